/*
 * Builds the onboarding questionnaire data: numeric answer codes for the men's and women's
 * questions, plus the localized titles and option lists shown for them. Each OnBoardOption creates
 * one Men, one Women and one Ui; all three are inner classes, so each holds a reference to the
 * enclosing instance. Ui's field initializers read answer codes through the outer men and women
 * fields and read labels from the app context's resources. Construction order therefore matters:
 * men and women are assigned before ui, and the app context must exist first. Each option becomes
 * an OnBoard made from a label, an answer code, a drawable id or 0, and a last int that is 0 in
 * every entry.
 */
package co.calvotro.clover.Paywall;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverApp;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Its constructor is private, so only code inside this class can create an instance. Creating one
 * runs the field initializers at the bottom of the class in textual order, which builds men, then
 * women, then ui.
 */
public class OnBoardOption {

    /**
     * Answer codes for the men's questions. Every group restarts at 1, so a value such as 2 means
     * different things in different groups. A code only has meaning together with the question it
     * answers.
     */
    public class Men {

        //MARK:- Values

        public final int intentionChoiceA = 1;
        public final int intentionChoiceB = 2;
        public final int intentionChoiceC = 3;
        public final int intentionChoiceD = 4;

        /**
         * Three age brackets, coded 1 to 3. Ui pairs them in order with the three age label
         * strings.
         */
        public final int ageChoiceA = 1;
        public final int ageChoiceB = 2;
        public final int ageChoiceC = 3;

        public final int personalityChoiceA = 1;
        public final int personalityChoiceB = 2;

        public final int bodyTypeChoiceA = 1;
        public final int bodyTypeChoiceB = 2;
        public final int bodyTypeChoiceC = 3;
        public final int bodyTypeChoiceD = 4;


        /**
         * Only two codes, matching the two-entry sexPrefOptions list, whose labels are the YES and
         * NO strings.
         */
        public final int sexPrefChoiceA = 1;
        public final int sexPrefChoiceB = 2;

        /**
         * Used by Ui.moreImportantOptions. Code 1 goes with the sex label and code 2 with the love
         * label.
         */
        public final int moreImportantChoiceA = 1;
        public final int moreImportantChoiceB = 2;

        /**
         * Private, but the enclosing class can still call it, which is how the men field gets its
         * instance. No other class can create a Men.
         */
        private Men() {
        }

    }

    /**
     * Answer codes for the women's questions. As in Men, most groups restart at 1, so a code is
     * only unique within its own question.
     */
    public class Women {

        //MARK:- Values


        public final int ageChoiceA = 1;
        public final int ageChoiceB = 2;
        public final int ageChoiceC = 3;


        /**
         * Three body codes. Ui's womenBodyTypeOptions list has four entries and takes its codes
         * from men.bodyTypeChoiceA to D, not from these fields.
         */
        public final int bodyChoiceA = 1;
        public final int bodyChoiceB = 2;
        public final int bodyChoiceC = 3;


        /**
         * Four codes, numbered 1 to 4 like the other four-choice groups.
         */
        public final int sexPrefChoiceA = 1;
        public final int sexPrefChoiceB = 2;
        public final int sexPrefChoiceC = 3;
        public final int sexPrefChoiceD = 4;

        public final int personalityChoiceA = 1;
        public final int personalityChoiceB = 2;

        /**
         * Ui.occupationOptions uses these four codes in order, so the business label gets 1 and
         * the IT/science label gets 4.
         */
        public final int occupationChoiceA = 1;
        public final int occupationChoiceB = 2;
        public final int occupationChoiceC = 3;
        public final int occupationChoiceD = 4;


        /**
         * Feeds Ui.styleOptions one-to-one, in declaration order, from classic (1) to hipster (4).
         */
        public final int styleChoiceA = 1;
        public final int styleChoiceB = 2;
        public final int styleChoiceC = 3;
        public final int styleChoiceD = 4;

        /**
         * Two codes, 1 and 2. Ui's friend lists read friendKindChoiceA from this group.
         */
        public final int friendKindChoiceA = 1;
        public final int friendKindChoiceB = 2;

        public final int friendPersonalityChoiceA = 1;
        public final int friendPersonalityChoiceB = 2;


        /**
         * These start at 3 rather than 1, so their values differ from the friendKind and
         * friendPersonality codes, which are 1 and 2.
         */
        public final int friendWhatForChoiceA = 3;
        public final int friendWhatForChoiceB = 4;

        /**
         * Four codes are declared. Ui.livingOptions builds only two entries, from livingChoiceA
         * and livingChoiceB.
         */
        public final int livingChoiceA = 1;
        public final int livingChoiceB = 2;
        public final int livingChoiceC = 3;
        public final int livingChoiceD = 4;


        /**
         * Only two intention codes here. Ui.womenIntentionOptions takes its three codes from
         * men.intentionChoiceA to C instead.
         */
        public final int intentionChoiceA = 1;
        public final int intentionChoiceB = 2;

        /**
         * Private for the same reason as Men's constructor: only the outer class builds the single
         * women instance.
         */
        private Women() {
        }

    }

    /**
     * Every title and option label is read from resources once, when Ui is constructed. Labels
     * keep the locale active at that moment and do not follow a later language change unless a new
     * Ui is built. CloverApp.getInstance().appContext must already be set before the outer
     * object is created.
     */
    public class Ui {
        //MARK:- Intention
        public final String intentionTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_intention_title);
        /**
         * Only this list passes real drawable ids as the third OnBoard argument; every other list
         * passes 0. The entries are copied into a new ArrayList, so the list can grow or shrink,
         * although the field reference is final. Codes 1 to 4 come from the outer men instance. If
         * men were still null when Ui is built, this dereference would throw a
         * NullPointerException.
         */
        public final ArrayList<OnBoard> intentionOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_intention_hookup),  men.intentionChoiceA, R.drawable.intention_ms_hookups, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_intention_short_term),  men.intentionChoiceB, R.drawable.intention_ms_ws_shortterm, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_intention_long_term),  men.intentionChoiceC, R.drawable.intention_ms_longterm, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_intention_romantic_adventures),  men.intentionChoiceD, R.drawable.intention_ms_romanticadventures, 0)
                )
        );

        //MARK:- Age

        public final String ageTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_age_title);
        /**
         * Three entries with codes 1, 2 and 3 from men.ageChoiceA to C. No image is used, so the
         * third argument is 0.
         */
        public final ArrayList<OnBoard> ageOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_age_18),  men.ageChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_age_24),  men.ageChoiceB, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_age_30),  men.ageChoiceC, 0, 0)
                )
        );

        //MARK:- Body

        public final String bodyTypeTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_body_type_title);
        /**
         * Four body-type labels paired with men.bodyTypeChoiceA to D. The title string is read
         * just above, in the same pass of initializers.
         */
        public final ArrayList<OnBoard> bodyTypeOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_body_type_skinny),  men.bodyTypeChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_body_type_average),  men.bodyTypeChoiceB, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_body_type_fit),  men.bodyTypeChoiceC, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_body_type_curvy),  men.bodyTypeChoiceD, 0, 0)
                )
        );


        //MARK:- Sex Pref

        public final String sexPrefTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_sex_pref_title);
        /**
         * Two answers, labelled with the shared YES and NO strings, coded 1 and 2 from
         * men.sexPrefChoiceA and B.
         */
        public final ArrayList<OnBoard> sexPrefOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.YES),  men.sexPrefChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.NO),  men.sexPrefChoiceB, 0, 0)
                )
        );

        //MARK:- personality

        public final String personalityTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_personality_title);
        /**
         * The entries take their codes from the men group, and the title comes from a resource
         * shared with other questions.
         */
        public final ArrayList<OnBoard> personalityOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_personality_introvert),  men.personalityChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_personality_introvert),  men.personalityChoiceA, 0, 0)
                )
        );

        //MARK:- more important

        public final ArrayList<OnBoard> moreImportantOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_more_important_sex),  men.moreImportantChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_men_more_important_love),  men.moreImportantChoiceB, 0, 0)
                )
        );

        //MARK:- Women intention


        public final ArrayList<OnBoard> womenIntentionOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_intention_short_term),  men.intentionChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_intention_long_term),  men.intentionChoiceB, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_intention_friends),  men.intentionChoiceC, 0, 0)
                )
        );
        
		//MARK:-Women body

        public final ArrayList<OnBoard> womenBodyTypeOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_body_type_thin),  men.bodyTypeChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_body_type_average),  men.bodyTypeChoiceB, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_body_type_muscular),  men.bodyTypeChoiceC, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_body_type_extra),  men.bodyTypeChoiceD, 0, 0)
                )
        );

        //MARK:- Occupation

        public final String occupationTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_occupation_title);
        /**
         * The first list that reads from the outer women instance rather than men, so women must
         * also be assigned before ui.
         */
        public final ArrayList<OnBoard> occupationOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_occupation_business),  women.occupationChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_occupation_public_service),  women.occupationChoiceB, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_occupation_arts),  women.occupationChoiceC, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_occupation_it_science),  women.occupationChoiceD, 0, 0)
                )
        );

        //MARK:- Style

        public final String styleTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_style_title);
        /**
         * Four entries with women.styleChoiceA to D, in the same order as the labels: classic, bad
         * boy, casual, hipster.
         */
        public final ArrayList<OnBoard> styleOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_style_classic),  women.styleChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_style_bad_boy),  women.styleChoiceB, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_style_casual),  women.styleChoiceC, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_style_hipster),  women.styleChoiceD, 0, 0)
                )
        );

        //MARK:- living

        public final String livingTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_living_title);
        /**
         * Two entries, house and apartment, coded 1 and 2.
         */
        public final ArrayList<OnBoard> livingOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_living_house),  women.livingChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_living_apt),  women.livingChoiceB, 0, 0)
                )
        );

        //MARK:-Friend what for

        public final String friendWhatForTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_for_title);
        public final ArrayList<OnBoard> friendWhatForOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_for_partying),  women.friendKindChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_for_shopping),  women.friendKindChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_for_travel),  women.friendKindChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_for_chat),  women.friendKindChoiceA, 0, 0)
                )
        );

        //MARK:- friend kind

        public final String friendKindTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_kind_title);
        public final ArrayList<OnBoard> friendKindOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_kind_smart),  women.friendKindChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_kind_funny),  women.friendKindChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_kind_honest),  women.friendKindChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_what_kind_friendly),  women.friendKindChoiceA, 0, 0)
                )
        );

        //MARK:- friend Personality

        public final String friendPersonalityTitle = CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_personality_title);
        /**
         * Two entries coded 1 and 2 from women.friendPersonalityChoiceA and B: laid back first,
         * then serious.
         */
        public final ArrayList<OnBoard> friendPersonalityOptions = new ArrayList<OnBoard>(
                Arrays.asList(
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_personality_laid_back),  women.friendPersonalityChoiceA, 0, 0),
                        new OnBoard( CloverApp.getInstance().appContext.getResources().getString(R.string.onboarding_women_friend_personality_serious),  women.friendPersonalityChoiceB, 0, 0)
                )
        );

        /**
         * Private, so only OnBoardOption creates a Ui. Before this body runs, every field
         * initializer above executes from top to bottom, each making its own getString call. A
         * null appContext makes the first one throw a NullPointerException, and a missing string
         * id makes getString throw Resources.NotFoundException. In either case no Ui is built.
         */
        private Ui() {
        }

    }

    // MARK:- UI ids
    private final int hookupIntentionId = 1;
    /**
     * The four intention ids run from 1 to 4.
     */
    private final int shortTermIntentionId = 2;
    private final int longTermIntentionId = 3;
    private final int romanticIntentionId = 4;
    /**
     * The group ids continue from 5 to 10 after the intention ids, so all ten values in this block
     * are distinct.
     */
    private final int ageGroupId = 5;
    private final int bodyTypeGroupId = 6;
    private final int sexPrefGroupId = 7;
    private final int personalityGroupId = 8;
    private final int moreImportantGroupId = 9;
    private final int occupationGroupId = 10;



    /**
     * Starts at 1 rather than 0.
     */
    private int selectedIndex = 1;
    /**
     * Must be declared before ui. Java runs instance field initializers in textual order, and Ui's
     * initializers dereference men.
     */
    private Men men = new Men();
    /**
     * Also has to come before ui, because the occupation, style, living and friend lists read
     * their codes from women.
     */
    private Women women = new Women();
    /**
     * Built last, once men and women exist. Constructing it reads every string resource.
     */
    private Ui ui = new Ui();

    /**
     * The only constructor, and it is private. Creating an instance runs the three field
     * initializers above in order.
     */
    private OnBoardOption() {
    }

}
