/*
 * Runs a branching onboarding questionnaire as a one-item RecyclerView whose current screen is
 * decided by the shared fields isMale, isStraight, selection and step. The constructor restores
 * those fields from an underscore-separated search key. getItemViewType then picks one of three
 * layouts, and onBindViewHolder fills in its title and picture options for the current step. Each
 * continue button joins the positions of the checked options into an answer and hands it to
 * sendAnswers, which chooses an OnBoardHelper request from the same state. Only after that does it
 * increment step, move the progress bar and rebind item 0; once step reaches maxStep the final
 * answer is sent and openPaywall ends the flow. The constructor, getItemViewType, selectionMode,
 * onBindViewHolder and sendAnswers all branch on the same state table, so a change to one path has
 * to be made in every one of them.
 */
package co.calvotro.clover.Paywall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.calvotro.clover.C.APIAuthorization;
import co.calvotro.clover.customviews.OnBoardingImageView;
import co.calvotro.clover.Paywall.view.SignOnBoardActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.SignInPreferenceManager;
import co.calvotro.clover.Utilities.UtilMethods;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter reports a single item, and the questionnaire moves forward by changing the view type
 * and bound content of that item rather than by adding rows. The context is cast to
 * SignOnBoardActivity in updateProgress and in every answer callback, and to AppCompatActivity in
 * openPaywall. It must therefore be that activity, or those casts throw ClassCastException.
 */
public class OnBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    private LayoutInflater inflater;
    /**
     * These defaults remain in effect whenever the constructor does not recognise the search key,
     * so an unknown key runs the straight male questionnaire.
     */
    private boolean isMale = true;
    private boolean isStraight = true;
    /**
     * This is the index of the question on screen: 0 is the intention question and 1 is the age
     * question on every path, and later values mean different questions depending on isMale,
     * isStraight and selection. It is a float so updateProgress can divide it directly, but it is
     * only ever set to whole numbers and compared with them. It is public, so code outside this
     * class can read or change it.
     */
    public float step = 0f;
    /**
     * This is the last step index of the chosen path: a continue press at or beyond it sends the
     * final answer and opens the paywall instead of advancing. The step-0 continue handler sets it
     * from the intention answer, for example 3 for a man choosing either of the first two options.
     * The constructor also sets it when resuming.
     */
    private float maxStep = 3f;
    /**
     * These are progress-bar fractions. lastProgress is the start point of the next animation, so
     * each updateProgress call animates from where the previous one ended. Both start at 0.5,
     * which is the value the progress formula gives for step 0.
     */
    private float lastProgress = 0.5f;
    private float progress = 0.5f;
    /**
     * This is the intention chosen on the first screen, stored as the option position. For women,
     * 1, 2 and 3 are short term, long term and friends; for men, 2 is short term, 3 is long term,
     * and the first option stores 1 or 4 depending on DeviceSettings.intentionVariant. The value 0
     * means no intention is known. Every male branch later tests only whether it equals 3, so 1, 2
     * and 4 lead to the same screens.
     */
    private int selection = 0;

    //Item IDs
    private final int itemId1 = 1;
    private final int itemId2 = 2;
    private final int itemId3 = 3;
    private final int itemId4 = 4;
    /**
     * rowId1, columnId2 and rowId3 are the three view types that getItemViewType returns: three
     * stacked options, a 2x2 grid and two stacked options. Their values must stay distinct. They
     * are constant variables, which is what allows onBindViewHolder to use them as switch case
     * labels.
     */
    private final int rowId1 = 1;
    private final int rowId2 = 2;
    private final int rowId3 = 3;
    private final int columnId1 = 1;
    private final int columnId2 = 2;
    private final int columnId3 = 3;
    private final int gridId1 = 1;
    private final int gridId2 = 2;
    /**
     * These are passed as the fourth OnBoard argument. Each screen gives its first option
     * optionColor1, its second optionColor2, and so on in option order.
     */
    private final int optionColor2 = -2144167733;
    private final int optionColor1 = -2130759067;
    private final int optionColor3 = -2130727630;
    private final int optionColor4 = -2137273550;

    /**
     * Restores the questionnaire position from searchKey, which has the shape sendAnswers builds:
     * personalDetails, gender, orientation, intention, then one part per question reached. On a
     * valid path the number of parts minus four is the step to resume at. Example:
     * personalDetails_female_straight_intention_ageLongTerm_personality_occupation has seven
     * parts, giving selection 2, maxStep 5 and step 3. updateProgress then moves the bar to 0.5 +
     * 3 / 6 / 2 = 0.75. A null searchKey throws on split.
     */
    public OnBoardAdapter(Context context, String searchKey) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        // The key is split on every underscore, so no part can itself contain one; each question
        // name in the keys is a single camel-case word for this reason.
        String[] elements = searchKey.split("_");
        // Keys with three parts or fewer, or whose first part is not personalDetails (ignoring
        // case), fall to the outer else branch at step 0. In that case gender and orientation keep
        // their male and straight defaults.
        if (elements.length>3 && (elements[0].equalsIgnoreCase("personalDetails") || elements[0].equalsIgnoreCase("personalDetails_"))) {

            String gender = elements[1];
            String orientation = elements[2];
            // Any gender word other than female, including an unexpected one, is treated as male.
            // Likewise, any orientation other than gay is treated as straight.
            isMale = !gender.equalsIgnoreCase("female");
            isStraight = !orientation.equalsIgnoreCase("gay");

            // Exactly four parts means only the intention question was reached, so the matching
            // else branch restarts at step 0. With five or more parts, the fifth part is the age
            // question, and its name carries the intention: ageShortTerm, ageLongTerm or
            // ageFriends.
            if (elements.length != 4) {
                //Search for age information
                String age = elements[4].toLowerCase(Locale.US);
                // The matching ignores case because the part was lower-cased with a fixed locale.
                // A fifth part that does not start with age leaves selection at 0 and maxStep at
                // its default of 3.
                if (age.startsWith("age")) {

                    // For men, short term resumes as selection 2 with maxStep 3 and long term as
                    // selection 3 with maxStep 4. These are the values the step-0 continue handler
                    // gives the second and third options. A friends part is not matched for men,
                    // so selection stays 0.
                    if (isMale) {
                        if (age.contains("shortterm")) {
                            step = 1f;
                            selection = 2;
                            maxStep = 3f;
                        } else if (age.contains("longterm")) {
                            step = 1f;
                            selection = 3;
                            maxStep = 4f;
                        }
                    } else {
                        // For women, this mirrors the step-0 handler. Short term gives selection 1
                        // with maxStep 2; long term gives 2 with maxStep 5 if straight or 4 if
                        // gay; friends gives 3 with maxStep 3.
                        if (age.contains("shortterm")) {
                            step = 1f;
                            selection = 1;
                            maxStep = 2f;
                        } else if (age.contains("longterm")) {
                            step = 1f;
                            selection = 2;
                            maxStep = isStraight ? 5f : 4f;
                        } else if (age.contains("friend")) {
                            step = 1f;
                            selection = 3;
                            maxStep = 3f;
                        }
                    }
                }

                // Five parts resumes at the age question, step 1, whether or not the intention was
                // recognised. The inner block only matters for the unrecognised case, where step
                // would otherwise still be 0.
                if (elements.length == 5) {
                    if (selection == 0) {
                        step = 1f;
                        selection = 0;
                    }
                } else {
                    // From six parts on, each path accepts only part counts that lead to one of
                    // its screens, that is, the count minus four up to that path's last step. Any
                    // other count drops back to step 0 with selection cleared. Example: a man on
                    // the short-term path (selection 2) with eight parts is reset, because that
                    // path ends at step 3.
                    if (isMale) {

                        if (isStraight) {

                            if (selection == 2) {

                                if (elements.length == 6) {
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    //Last step: Bodytype
                                    //Current: Experiment
                                    step = 3f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            } else {

                                // This branch handles selection 3 and also selection 0, the
                                // unrecognised age part; in the latter case step advances while
                                // selection stays 0.
                                if (elements.length == 6) {
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    step = 3f;
                                } else if (elements.length == 8) {
                                    step = 4f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            }

                        } else {

                            if (selection == 2) {

                                if (elements.length == 6) {
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    //Bodytype - Next step: Experiment
                                    step = 3f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            } else {

                                if (elements.length == 6) {
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    step = 3f;
                                } else if (elements.length == 8) {
                                    step = 4f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            }
                        }

                    } else {

                        if (isStraight) {

                            // For straight women, the short-term path ends at step 2, the
                            // long-term path at step 5, and the friends path (or selection 0) at
                            // step 3.
                            if (selection == 1) {

                                if (elements.length == 6) {
                                    step = 2f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            } else if (selection == 2) {

                                if (elements.length == 6) {
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    step = 3f;
                                } else if (elements.length == 8) {
                                    step = 4f;
                                } else if (elements.length == 9) {
                                    step = 5f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            } else {

                                if (elements.length == 6) {
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    step = 3f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            }

                        } else {

                            // For gay women, the long-term path stops at step 4 instead of 5,
                            // because onBindViewHolder and sendAnswers give that path no style
                            // question.
                            if (selection == 1) {
                                if (elements.length == 6) {
                                    step = 2f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }
                            } else if (selection == 2) {
                                //Last step: Age
                                if (elements.length == 6) {
                                    //Personality Next step: Occupation
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    step = 3f;
                                } else if (elements.length == 8) {
                                    step = 4f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }

                            } else {
                                if (elements.length == 6) {
                                    step = 2f;
                                } else if (elements.length == 7) {
                                    step = 3f;
                                } else {
                                    step = 0f;
                                    selection = 0;
                                }
                            }

                        }

                    }
                }
            } else {
                step = 0f;
                selection = 0;
            }
        } else {
            step = 0f;
            selection = 0;
        }

        // Runs after step and maxStep are final, so the bar moves to the resumed position. The
        // animation starts from the initial 0.5, so resuming at step 0 animates from 0.5 to 0.5.
        updateProgress();
    }

    /**
     * Holds the views of the three-option layout. onCreateViewHolder assigns the fields right
     * after construction, not this constructor, so they are null until then.
     */
    static class Vertical3RowsViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        Button continueButton;
        OnBoardingImageView option1;
        OnBoardingImageView option2;
        OnBoardingImageView option3;

        Vertical3RowsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Two-option counterpart, whose fields are filled in the same way by onCreateViewHolder.
     */
    static class Vertical2RowsViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        Button continueButton;
        OnBoardingImageView option1;
        OnBoardingImageView option2;

        Vertical2RowsViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Four-option grid counterpart, whose fields are filled in the same way by onCreateViewHolder.
     */
    static class Grid2x2ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        Button continueButton;
        OnBoardingImageView option1;
        OnBoardingImageView option2;
        OnBoardingImageView option3;
        OnBoardingImageView option4;

        Grid2x2ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Inflates the layout for viewType and attaches the click listeners once per holder. The
     * listeners read selectionMode(), step, maxStep and selection when clicked rather than
     * capturing them. This lets a holder reused for a later step of the same layout act on the new
     * state. In all three layouts, option clicks keep the continue button enabled exactly while
     * some option is checked, and a continue click sends the answer and advances.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The three-option layout serves steps 0 and 1 on every path, and getItemViewType also
        // falls back to it for states outside its table.
        if (viewType == rowId1) {

            View newView = inflater.inflate(R.layout.onboard_vertical_3, parent, false);
            final Vertical3RowsViewHolder vertical3Holder = new Vertical3RowsViewHolder(newView);

            vertical3Holder.title = newView.findViewById(R.id.tv_title);
            vertical3Holder.option1 = newView.findViewById(R.id.iv_option1);
            vertical3Holder.option2 = newView.findViewById(R.id.iv_option2);
            vertical3Holder.option3 = newView.findViewById(R.id.iv_option3);
            vertical3Holder.continueButton = newView.findViewById(R.id.btn_continue);

            // Toggles this option. In single-choice mode (selectionMode 1) the other options are
            // unchecked, so at most one stays checked; unchecking the last one disables continue
            // and clears every option's hasEverChecked flag. In multiple-choice mode only the
            // button state changes. The option2 and option3 listeners follow the same rule with
            // the roles swapped.
            vertical3Holder.option1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    vertical3Holder.option1.setChecked(!vertical3Holder.option1.checked);
                    if (selectionMode() == 1) {
                        vertical3Holder.option2.setChecked(false);
                        vertical3Holder.option3.setChecked(false);
                        if (!vertical3Holder.option1.checked && !vertical3Holder.option2.checked && !vertical3Holder.option3.checked) {
                            vertical3Holder.continueButton.setEnabled(false);
                            vertical3Holder.option1.setHasEverChecked(false);
                            vertical3Holder.option2.setHasEverChecked(false);
                            vertical3Holder.option3.setHasEverChecked(false);
                        } else {
                            vertical3Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!vertical3Holder.option1.checked && !vertical3Holder.option2.checked && !vertical3Holder.option3.checked) {
                            vertical3Holder.continueButton.setEnabled(false);
                        } else {
                            vertical3Holder.continueButton.setEnabled(true);
                        }
                    }
                }
            });

            vertical3Holder.option2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    vertical3Holder.option2.setChecked(!vertical3Holder.option2.checked);
                    if (selectionMode() == 1) {
                        vertical3Holder.option1.setChecked(false);
                        vertical3Holder.option3.setChecked(false);
                        if (!vertical3Holder.option1.checked && !vertical3Holder.option2.checked && !vertical3Holder.option3.checked) {
                            vertical3Holder.continueButton.setEnabled(false);
                            vertical3Holder.option1.setHasEverChecked(false);
                            vertical3Holder.option2.setHasEverChecked(false);
                            vertical3Holder.option3.setHasEverChecked(false);
                        } else {
                            vertical3Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!vertical3Holder.option1.checked && !vertical3Holder.option2.checked && !vertical3Holder.option3.checked) {
                            vertical3Holder.continueButton.setEnabled(false);
                        } else {
                            vertical3Holder.continueButton.setEnabled(true);
                        }
                    }
                }
            });

            vertical3Holder.option3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    vertical3Holder.option3.setChecked(!vertical3Holder.option3.checked);
                    if (selectionMode() == 1) {
                        vertical3Holder.option2.setChecked(false);
                        vertical3Holder.option1.setChecked(false);
                        if (!vertical3Holder.option1.checked && !vertical3Holder.option2.checked&&!vertical3Holder.option3.checked) {
                            vertical3Holder.continueButton.setEnabled(false);
                            vertical3Holder.option1.setHasEverChecked(false);
                            vertical3Holder.option2.setHasEverChecked(false);
                            vertical3Holder.option3.setHasEverChecked(false);
                        } else {
                            vertical3Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!vertical3Holder.option1.checked && !vertical3Holder.option2.checked && !vertical3Holder.option3.checked) {
                            vertical3Holder.continueButton.setEnabled(false);
                        } else {
                            vertical3Holder.continueButton.setEnabled(true);
                        }
                    }
                }
            });

            // Handles continue with three cases. Step 0 also records the intention and sets
            // maxStep. A step at or beyond maxStep sends the last answer and opens the paywall.
            // Any other step sends the answer and advances.
            vertical3Holder.continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The connection is checked before any state changes, so an offline press only
                    // shows the dialog and leaves step, selection and maxStep untouched; the user
                    // can simply press again.
                    if (!UtilMethods.isNetworkConnected()) {
                        GlobalDialogs.getInstance().showDialog(context, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
                        return;
                    }
                    // The intention screen is single choice, so at most one option is checked
                    // here. The checked option sets selection and fixes the path length in maxStep
                    // before anything is sent.
                    if (step == 0) {
                        //Send request 1

                        if (isMale) {

                            if (vertical3Holder.option1.checked) {
                                // The first male option stores 1 or 4 by the same intentionVariant
                                // test that onBindViewHolder uses to label it hookups or romantic
                                // adventures. intentionVariant must therefore stay the same
                                // between bind and click for the stored value to match the label
                                // shown.
                                selection = DeviceSettings.getInstance().intentionVariant == 1 ? 1 : 4;
                            } else if (vertical3Holder.option2.checked) {
                                selection = 2;
                            } else if (vertical3Holder.option3.checked) {
                                selection = 3;
                            }

                            // Both orientations give the same result: long term (the third option)
                            // runs to step 4 and the other two intentions to step 3. With nothing
                            // checked, selection keeps its old value and maxStep becomes 3, but
                            // nothing is sent below.
                            if (isStraight) {
                                if (vertical3Holder.option3.checked) {
                                    maxStep = 4;
                                } else {
                                    maxStep = 3;
                                }
                            } else {
                                if (vertical3Holder.option3.checked) {
                                    maxStep = 4;
                                } else {
                                    maxStep = 3;
                                }
                            }

                            //Request
                            List<Integer> answerList = new ArrayList<>();
                            // The answer is the comma-joined positions of the checked options, for
                            // example 2 for the second option alone or 1,3 for the first and third
                            // on a multiple-choice screen. It always uses positions, not the 1 or
                            // 4 stored in selection.
                            if (vertical3Holder.option1.checked) {
                                answerList.add(1);
                            }
                            if (vertical3Holder.option2.checked) {
                                answerList.add(2);
                            }
                            if (vertical3Holder.option3.checked) {
                                answerList.add(3);
                            }
                            // sendAnswers must run before step++, because it picks the request and
                            // key from the current step. updateProgress needs the new step and the
                            // newly set maxStep. notifyItemChanged(0) rebinds the single item,
                            // which makes RecyclerView ask getItemViewType again and may swap in
                            // another layout.
                            if (!answerList.isEmpty()) {
                                String answerValue = TextUtils.join(",", answerList);
                                sendAnswers(answerValue);
                                step++;
                                updateProgress();
                                notifyItemChanged(0);
                            }

                        } else {

                            // Female selection is simply the option position, 1, 2 or 3, which are
                            // the values the female branches elsewhere test.
                            if (vertical3Holder.option1.checked) {
                                //Age of preferred partner for Short Term
                                selection = 1;
                            } else if (vertical3Holder.option2.checked) {
                                //Age of preferred partner for Long Term
                                selection = 2;
                            } else if (vertical3Holder.option3.checked) {
                                //Preferred friends age
                                selection = 3;
                            }

                            // Straight long term runs to step 5 and gay long term to step 4;
                            // friends runs to 3 and short term to 2. Example: a straight woman
                            // choosing long term gets maxStep 5, so the paywall opens on the
                            // continue press at step 5. These values must match the female table
                            // in the constructor.
                            if (isStraight) {
                                if (vertical3Holder.option2.checked) {
                                    maxStep = 5;
                                } else if (vertical3Holder.option3.checked) {
                                    maxStep = 3;
                                } else {
                                    maxStep = 2;
                                }
                            } else {
                                if (vertical3Holder.option2.checked) {
                                    maxStep = 4;
                                } else if (vertical3Holder.option3.checked) {
                                    maxStep = 3;
                                } else {
                                    maxStep = 2;
                                }
                            }

                            //Request
                            List<Integer> answerList = new ArrayList<>();
                            if (vertical3Holder.option1.checked) {
                                answerList.add(1);
                            }
                            if (vertical3Holder.option2.checked) {
                                answerList.add(2);
                            }
                            if (vertical3Holder.option3.checked) {
                                answerList.add(3);
                            }
                            if (!answerList.isEmpty()) {
                                String answerValue = TextUtils.join(",", answerList);
                                sendAnswers(answerValue);
                                step++;
                                updateProgress();
                                notifyItemChanged(0);
                            }

                        }

                    } else if (step >= maxStep) {
                        //Send last request

                        List<Integer> answerList = new ArrayList<>();
                        // On the last screen, the answer is sent, step moves past maxStep and the
                        // paywall opens. This branch neither updates the progress bar nor rebinds
                        // the item. With nothing checked, the press does nothing.
                        if (vertical3Holder.option1.checked) {
                            answerList.add(1);
                        }
                        if (vertical3Holder.option2.checked) {
                            answerList.add(2);
                        }
                        if (vertical3Holder.option3.checked) {
                            answerList.add(3);
                        }
                        if (!answerList.isEmpty()) {
                            //Request
                            String answerValue = TextUtils.join(",", answerList);
                            sendAnswers(answerValue);
                            step++;
                            //Open Paywall
                            openPaywall();
                        }

                    } else {
                        //Check state of any option is checked
                        if (!vertical3Holder.option1.checked && !vertical3Holder.option2.checked && !vertical3Holder.option3.checked) {
                            // With no option checked, nothing is sent and step stays where it is.
                            return;
                        }

                        //Send request
                        List<Integer> answerList = new ArrayList<>();
                        if (vertical3Holder.option1.checked) {
                            answerList.add(1);
                        }
                        if (vertical3Holder.option2.checked) {
                            answerList.add(2);
                        }
                        if (vertical3Holder.option3.checked) {
                            answerList.add(3);
                        }

                        // Uses the same order as the step-0 branch: send using the current step,
                        // then advance, re-animate and rebind.
                        if (!answerList.isEmpty()) {
                            String answerValue = TextUtils.join(",", answerList);
                            sendAnswers(answerValue);
                            step++;
                            updateProgress();
                            notifyItemChanged(0);
                        }

                    }
                }
            });

            return vertical3Holder;

        } else if (viewType == columnId2) {

            // The grid handler has no step-0 case, because getItemViewType only returns the grid
            // type from step 2 on.
            View newView = inflater.inflate(R.layout.onboard_grid_2x2, parent, false);
            final Grid2x2ViewHolder grid2x2Holder = new Grid2x2ViewHolder(newView);

            grid2x2Holder.title = newView.findViewById(R.id.tv_title);
            grid2x2Holder.option1 = newView.findViewById(R.id.iv_option1);
            grid2x2Holder.option2 = newView.findViewById(R.id.iv_option2);
            grid2x2Holder.option3 = newView.findViewById(R.id.iv_option3);
            grid2x2Holder.option4 = newView.findViewById(R.id.iv_option4);
            grid2x2Holder.continueButton = newView.findViewById(R.id.btn_continue);

            // Applies the same toggle rules as the three-option listeners, extended to four
            // options, with hasEverChecked cleared on all four when the last check is removed in
            // single-choice mode.
            grid2x2Holder.option1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //Check states
                    grid2x2Holder.option1.setChecked(!grid2x2Holder.option1.checked);
                    if (selectionMode() == 1) {
                        grid2x2Holder.option2.setChecked(false);
                        grid2x2Holder.option3.setChecked(false);
                        grid2x2Holder.option4.setChecked(false);
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                            grid2x2Holder.option1.setHasEverChecked(false);
                            grid2x2Holder.option2.setHasEverChecked(false);
                            grid2x2Holder.option3.setHasEverChecked(false);
                            grid2x2Holder.option4.setHasEverChecked(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    }

                }
            });

            grid2x2Holder.option2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    grid2x2Holder.option2.setChecked(!grid2x2Holder.option2.checked);
                    if (selectionMode() == 1) {
                        grid2x2Holder.option1.setChecked(false);
                        grid2x2Holder.option3.setChecked(false);
                        grid2x2Holder.option4.setChecked(false);
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                            grid2x2Holder.option1.setHasEverChecked(false);
                            grid2x2Holder.option2.setHasEverChecked(false);
                            grid2x2Holder.option3.setHasEverChecked(false);
                            grid2x2Holder.option4.setHasEverChecked(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    }
                }
            });

            grid2x2Holder.option3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    grid2x2Holder.option3.setChecked(!grid2x2Holder.option3.checked);
                    if (selectionMode() == 1) {
                        grid2x2Holder.option1.setChecked(false);
                        grid2x2Holder.option2.setChecked(false);
                        grid2x2Holder.option4.setChecked(false);
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                            grid2x2Holder.option1.setHasEverChecked(false);
                            grid2x2Holder.option2.setHasEverChecked(false);
                            grid2x2Holder.option3.setHasEverChecked(false);
                            grid2x2Holder.option4.setHasEverChecked(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    }
                }
            });

            grid2x2Holder.option4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    grid2x2Holder.option4.setChecked(!grid2x2Holder.option4.checked);
                    if (selectionMode() == 1) {
                        grid2x2Holder.option1.setChecked(false);
                        grid2x2Holder.option2.setChecked(false);
                        grid2x2Holder.option3.setChecked(false);
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                            grid2x2Holder.option1.setHasEverChecked(false);
                            grid2x2Holder.option2.setHasEverChecked(false);
                            grid2x2Holder.option3.setHasEverChecked(false);
                            grid2x2Holder.option4.setHasEverChecked(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!grid2x2Holder.option1.checked
                                && !grid2x2Holder.option2.checked
                                && !grid2x2Holder.option3.checked
                                && !grid2x2Holder.option4.checked) {
                            grid2x2Holder.continueButton.setEnabled(false);
                        } else {
                            grid2x2Holder.continueButton.setEnabled(true);
                        }
                    }
                }
            });

            // Uses the same network check and send-then-advance order as the three-option handler.
            grid2x2Holder.continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!UtilMethods.isNetworkConnected()) {
                        GlobalDialogs.getInstance().showDialog(context, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
                        return;
                    }

                    // A grid is the last screen on some paths, so this branch is reachable.
                    // Example: female short term has body type at step 2 with maxStep 2, and
                    // friends has qualities at step 3 with maxStep 3.
                    if (step >= maxStep) {
                        //Send last request

                        List<Integer> answerList = new ArrayList<>();
                        if (grid2x2Holder.option1.checked) {
                            answerList.add(1);
                        }
                        if (grid2x2Holder.option2.checked) {
                            answerList.add(2);
                        }
                        if (grid2x2Holder.option3.checked) {
                            answerList.add(3);
                        }
                        if (grid2x2Holder.option4.checked) {
                            answerList.add(4);
                        }
                        if (!answerList.isEmpty()) {
                            //Request
                            String answerValue = TextUtils.join(",", answerList);
                            sendAnswers(answerValue);
                            step++;
                            //Open Paywall
                            openPaywall();
                        }
                    } else {
                        //Check state of any option is checked
                        if (!grid2x2Holder.option1.checked && !grid2x2Holder.option2.checked && !grid2x2Holder.option3.checked && !grid2x2Holder.option4.checked) {
                            return;
                        }

                        //Send request
                        List<Integer> answerList = new ArrayList<>();
                        if (grid2x2Holder.option1.checked) {
                            answerList.add(1);
                        }
                        if (grid2x2Holder.option2.checked) {
                            answerList.add(2);
                        }
                        if (grid2x2Holder.option3.checked) {
                            answerList.add(3);
                        }
                        if (grid2x2Holder.option4.checked) {
                            answerList.add(4);
                        }

                        // Sends with the current step before incrementing it, as sendAnswers
                        // requires.
                        if (!answerList.isEmpty()) {
                            String answerValue = TextUtils.join(",", answerList);
                            sendAnswers(answerValue);
                            step++;
                            updateProgress();
                            notifyItemChanged(0);
                        }

                    }

                }
            });

            return grid2x2Holder;

        } else if (viewType == rowId3) {

            // The two-option layout is single choice on every state in the tables of
            // getItemViewType and selectionMode.
            View newView = inflater.inflate(R.layout.onboard_vertical_2, parent, false);
            final Vertical2RowsViewHolder vertical2Holder = new Vertical2RowsViewHolder(newView);

            vertical2Holder.title = newView.findViewById(R.id.tv_title);
            vertical2Holder.option1 = newView.findViewById(R.id.iv_option1);
            vertical2Holder.option2 = newView.findViewById(R.id.iv_option2);
            vertical2Holder.continueButton = newView.findViewById(R.id.btn_continue);

            // Applies the same toggle rules over two options: in single-choice mode, checking one
            // option unchecks the other.
            vertical2Holder.option1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    vertical2Holder.option1.setChecked(!vertical2Holder.option1.checked);
                    if (selectionMode() == 1) {
                        vertical2Holder.option2.setChecked(false);
                        if (!vertical2Holder.option1.checked && !vertical2Holder.option2.checked) {
                            vertical2Holder.continueButton.setEnabled(false);
                            vertical2Holder.option1.setHasEverChecked(false);
                            vertical2Holder.option2.setHasEverChecked(false);
                        } else {
                            vertical2Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!vertical2Holder.option1.checked && !vertical2Holder.option2.checked) {
                            vertical2Holder.continueButton.setEnabled(false);
                        } else {
                            vertical2Holder.continueButton.setEnabled(true);
                        }
                    }

                }
            });

            vertical2Holder.option2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Check states
                    vertical2Holder.option2.setChecked(!vertical2Holder.option2.checked);
                    if (selectionMode() == 1) {
                        vertical2Holder.option1.setChecked(false);
                        if (!vertical2Holder.option1.checked && !vertical2Holder.option2.checked) {
                            vertical2Holder.continueButton.setEnabled(false);
                            vertical2Holder.option1.setHasEverChecked(false);
                            vertical2Holder.option2.setHasEverChecked(false);
                        } else {
                            vertical2Holder.continueButton.setEnabled(true);
                        }
                    } else {
                        if (!vertical2Holder.option1.checked && !vertical2Holder.option2.checked) {
                            vertical2Holder.continueButton.setEnabled(false);
                        } else {
                            vertical2Holder.continueButton.setEnabled(true);
                        }
                    }
                }
            });

            vertical2Holder.continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!UtilMethods.isNetworkConnected()) {
                        GlobalDialogs.getInstance().showDialog(context, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
                        return;
                    }

                    // Two-option screens end several paths: the male experiment question at step 3
                    // (maxStep 3), the male more-important question at step 4 (maxStep 4), and the
                    // female living question at step 5 or 4.
                    if (step >= maxStep) {
                        //Send last request
                        List<Integer> answerList = new ArrayList<>();
                        if (vertical2Holder.option1.checked) {
                            answerList.add(1);
                        }
                        if (vertical2Holder.option2.checked) {
                            answerList.add(2);
                        }
                        if (!answerList.isEmpty()) {
                            //Request
                            String answerValue = TextUtils.join(",", answerList);
                            sendAnswers(answerValue);
                            //Open Paywall
                            openPaywall();
                        }
                    } else {
                        //Check state of any option is checked
                        if (!vertical2Holder.option1.checked && !vertical2Holder.option2.checked) {
                            return;
                        }

                        //Send request
                        List<Integer> answerList = new ArrayList<>();
                        if (vertical2Holder.option1.checked) {
                            answerList.add(1);
                        }
                        if (vertical2Holder.option2.checked) {
                            answerList.add(2);
                        }

                        // Non-final two-option screens, such as personality at step 2, advance in
                        // the same order as the other handlers.
                        if (!answerList.isEmpty()) {
                            String answerValue = TextUtils.join(",", answerList);
                            sendAnswers(answerValue);
                            step++;
                            updateProgress();
                            notifyItemChanged(0);
                        }

                    }

                }
            });

            return vertical2Holder;

        }

        // getItemViewType only returns the three types handled above, so with the current table
        // this return is not reached.
        return null;
    }

    /**
     * Fills the holder for the current state. Options are reset and continue is disabled on every
     * bind, so after each step the button stays off until an option click enables it again. Each
     * screen builds OnBoard values for its options and loads their pictures. Any state matching
     * none of the branches keeps only the reset views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type, which getItemViewType derived from the same fields
        // these branches read.
        switch (holder.getItemViewType()) {

            case rowId1: {

                final Vertical3RowsViewHolder vertical3Holder = (Vertical3RowsViewHolder) holder;
                // getAdapterPosition is NO_POSITION, which is negative, when the holder's position
                // cannot be determined. Binding is then skipped and the views keep their earlier
                // state.
                int pos = vertical3Holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                vertical3Holder.option1.reset();
                vertical3Holder.option2.reset();
                vertical3Holder.option3.reset();
                vertical3Holder.continueButton.setEnabled(false);
                // The mode comes from selectionMode() for the current step; true means single
                // choice for every option view of the screen.
                boolean selectionMode = selectionMode() == 1;
                vertical3Holder.option1.setSelectionMode(selectionMode);
                vertical3Holder.option2.setSelectionMode(selectionMode);
                vertical3Holder.option3.setSelectionMode(selectionMode);
                // This layout is reached at steps 0 and 1. For any other male step it is only the
                // getItemViewType fallback, and no options are set.
                if (isMale) {
                    if (step == 0) {
                        // hookups picks the label, the second OnBoard argument and the picture of
                        // the first option. The continue handler repeats the same test when it
                        // stores selection.
                        boolean hookups = DeviceSettings.getInstance().intentionVariant == 1;
                        vertical3Holder.title.setText("What are you\nlooking for?");
                        if (isStraight) {
                            OnBoard onBoard1 = new OnBoard(hookups ? "HOOKUPS" : "ROMANTIC ADVENTURES", hookups ? 1 : 4, hookups ? R.drawable.intention_ms_hookups : R.drawable.intention_ms_romanticadventures, optionColor1);
                            OnBoard onBoard2 = new OnBoard("SHORT TERM", 2, R.drawable.intention_ms_ws_shortterm, optionColor2);
                            OnBoard onBoard3 = new OnBoard("LONG TERM", 3, R.drawable.intention_ms_longterm, optionColor3);
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            // loadImage uses the int it receives, here the OnBoard's step field,
                            // as a drawable resource id.
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        } else {
                            OnBoard onBoard1 = new OnBoard(hookups ? "HOOKUPS" : "ROMANTIC ADVENTURES", hookups ? 1 : 4, hookups ? R.drawable.intention_mg_hookups : R.drawable.intention_mg_romanticadventures, optionColor1);
                            OnBoard onBoard2 = new OnBoard("SHORT TERM", 2, R.drawable.intention_mg_shortterm, optionColor2);
                            OnBoard onBoard3 = new OnBoard("LONG TERM", 3, R.drawable.intention_mg_longterm, optionColor3);
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        }
                    } else if (step == 1) {
                        // The age question is multiple choice, since selectionMode returns 2 at
                        // step 1. Both orientations offer the same three age ranges, with
                        // orientation-specific titles and pictures.
                        if (isStraight) {
                            OnBoard onBoard1 = new OnBoard("18–23", 1, R.drawable.age_ms_wg_18_23, optionColor1);
                            OnBoard onBoard2 = new OnBoard("24–29", 2, R.drawable.age_ms_wg_24_29, optionColor2);
                            OnBoard onBoard3 = new OnBoard("30+", 3, R.drawable.age_ms_wg_30, optionColor3);
                            vertical3Holder.title.setText("How old is your\npreferred partner?");
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        } else {
                            vertical3Holder.title.setText("How old is your\nperfect partner?");
                            OnBoard onBoard1 = new OnBoard("18–23", 1, R.drawable.age_mg_ws_18_23, optionColor1);
                            OnBoard onBoard2 = new OnBoard("24–29", 2, R.drawable.age_mg_ws_24_29, optionColor2);
                            OnBoard onBoard3 = new OnBoard("30+", 3, R.drawable.age_mg_ws_30, optionColor3);
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        }
                    }
                } else {
                    // The setSelectionMode calls here repeat those above. The labels carry 1 to 3,
                    // which match the positions the continue handler stores in selection.
                    if (step == 0) {
                        vertical3Holder.title.setText("What are you\nlooking for?");
                        vertical3Holder.option1.setSelectionMode(selectionMode);
                        vertical3Holder.option2.setSelectionMode(selectionMode);
                        vertical3Holder.option3.setSelectionMode(selectionMode);
                        if (isStraight) {
                            OnBoard onBoard1 = new OnBoard("SHORT TERM", 1, R.drawable.intention_ms_ws_shortterm, optionColor1);
                            OnBoard onBoard2 = new OnBoard("LONG TERM", 2, R.drawable.intention_ws_longterm, optionColor2);
                            OnBoard onBoard3 = new OnBoard("FRIENDS", 3, R.drawable.intention_ws_wg_friends, optionColor3);
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        } else {
                            OnBoard onBoard1 = new OnBoard("SHORT TERM", 1, R.drawable.intention_wg_shortterm, optionColor1);
                            OnBoard onBoard2 = new OnBoard("LONG TERM", 2, R.drawable.intention_wg_longterm, optionColor2);
                            OnBoard onBoard3 = new OnBoard("FRIENDS", 3, R.drawable.intention_ws_wg_friends, optionColor3);
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        }
                    } else if (step == 1) {
                        // friends is true when the third option was chosen on the intention
                        // screen, and it switches both the title and the pictures. The step-0
                        // handler or the constructor has already set selection before this rebind.
                        boolean friends = selection == 3;
                        if (isStraight) {
                            if (friends) {
                                vertical3Holder.title.setText("How old are your\nperfect friends?");
                            } else {
                                vertical3Holder.title.setText("How old is your\nperfect partner?");
                            }
                            OnBoard onBoard1 = new OnBoard("18–23", 1, friends ? R.drawable.intention_friends_age_ws_wg_18_23 : R.drawable.age_mg_ws_18_23, optionColor1);
                            OnBoard onBoard2 = new OnBoard("24–29", 2, friends ? R.drawable.intention_friends_age_ws_wg_24_29 : R.drawable.age_mg_ws_24_29, optionColor2);
                            OnBoard onBoard3 = new OnBoard("30+", 3, friends ? R.drawable.intention_friends_age_ws_wg_30 : R.drawable.age_mg_ws_30, optionColor3);
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        } else {
                            if (friends) {
                                vertical3Holder.title.setText("How old are your\nperfect friends?");
                            } else {
                                vertical3Holder.title.setText("How old is your\npreferred partner?");
                            }
                            OnBoard onBoard1 = new OnBoard("18–23", 1, friends ? R.drawable.intention_friends_age_ws_wg_18_23 : R.drawable.age_ms_wg_18_23, optionColor1);
                            OnBoard onBoard2 = new OnBoard("24–29", 2, friends ? R.drawable.intention_friends_age_ws_wg_24_29 : R.drawable.age_ms_wg_24_29, optionColor2);
                            OnBoard onBoard3 = new OnBoard("30+", 3, friends ? R.drawable.intention_friends_age_ws_wg_30 : R.drawable.age_ms_wg_30, optionColor3);
                            vertical3Holder.option1.setOnBoard(onBoard1);
                            loadImage(vertical3Holder.option1, onBoard1.step);
                            vertical3Holder.option2.setOnBoard(onBoard2);
                            loadImage(vertical3Holder.option2, onBoard2.step);
                            vertical3Holder.option3.setOnBoard(onBoard3);
                            loadImage(vertical3Holder.option3, onBoard3.step);
                        }
                    }
                }

                break;
            }

            // Every grid screen reached through getItemViewType is multiple choice, because
            // selectionMode returns 2 for each of those states.
            case columnId2: {

                Grid2x2ViewHolder grid2x2Holder = (Grid2x2ViewHolder) holder;
                int pos = grid2x2Holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                grid2x2Holder.option1.reset();
                grid2x2Holder.option2.reset();
                grid2x2Holder.option3.reset();
                grid2x2Holder.option4.reset();
                grid2x2Holder.continueButton.setEnabled(false);
                boolean selectionMode = selectionMode() == 1;
                grid2x2Holder.option1.setSelectionMode(selectionMode);
                grid2x2Holder.option2.setSelectionMode(selectionMode);
                grid2x2Holder.option3.setSelectionMode(selectionMode);
                grid2x2Holder.option4.setSelectionMode(selectionMode);
                // Male grids show only the body-type question. Straight users see SKINNY, AVERAGE,
                // FIT and CURVY; gay users see THIN, AVERAGE, MUSCULAR and EXTRA.
                if (isMale){
                    // On the long-term path, only step 3 fills the grid; steps 2 and 4 of that
                    // path use the two-option layout instead.
                    if (selection == 3) {
                        if (step == 3) {
                            grid2x2Holder.title.setText("What body type\ndo you prefer?");
                            if (isStraight) {
                                OnBoard onBoard1 = new OnBoard("SKINNY", 1, R.drawable.bodytype_ms_wg_skinny, optionColor1);
                                OnBoard onBoard2 = new OnBoard("AVERAGE", 2, R.drawable.bodytype_ms_wg_average, optionColor2);
                                OnBoard onBoard3 = new OnBoard("FIT", 3, R.drawable.bodytype_ms_wg_fit, optionColor3);
                                OnBoard onBoard4 = new OnBoard("CURVY", 4, R.drawable.bodytype_ms_wg_curvy, optionColor4);
                                grid2x2Holder.option1.setOnBoard(onBoard1);
                                loadImage(grid2x2Holder.option1, onBoard1.step);
                                grid2x2Holder.option2.setOnBoard(onBoard2);
                                loadImage(grid2x2Holder.option2, onBoard2.step);
                                grid2x2Holder.option3.setOnBoard(onBoard3);
                                loadImage(grid2x2Holder.option3, onBoard3.step);
                                grid2x2Holder.option4.setOnBoard(onBoard4);
                                loadImage(grid2x2Holder.option4, onBoard4.step);
                            } else {
                                OnBoard onBoard1 = new OnBoard("THIN", 1, R.drawable.bodytype_ws_mg_thin, optionColor1);
                                OnBoard onBoard2 = new OnBoard("AVERAGE", 2, R.drawable.bodytype_ws_mg_average, optionColor2);
                                OnBoard onBoard3 = new OnBoard("MUSCULAR", 3, R.drawable.bodytype_ws_mg_muscular, optionColor3);
                                OnBoard onBoard4 = new OnBoard("EXTRA", 4, R.drawable.bodytype_ws_mg_extra, optionColor4);
                                grid2x2Holder.option1.setOnBoard(onBoard1);
                                loadImage(grid2x2Holder.option1, onBoard1.step);
                                grid2x2Holder.option2.setOnBoard(onBoard2);
                                loadImage(grid2x2Holder.option2, onBoard2.step);
                                grid2x2Holder.option3.setOnBoard(onBoard3);
                                loadImage(grid2x2Holder.option3, onBoard3.step);
                                grid2x2Holder.option4.setOnBoard(onBoard4);
                                loadImage(grid2x2Holder.option4, onBoard4.step);
                            }
                        }
                    } else if (step == 2) {
                        grid2x2Holder.title.setText("What body type\ndo you prefer?");
                        if (isStraight) {
                            OnBoard onBoard1 = new OnBoard("SKINNY", 1, R.drawable.bodytype_ms_wg_skinny, optionColor1);
                            OnBoard onBoard2 = new OnBoard("AVERAGE", 2, R.drawable.bodytype_ms_wg_average, optionColor2);
                            OnBoard onBoard3 = new OnBoard("FIT", 3, R.drawable.bodytype_ms_wg_fit, optionColor3);
                            OnBoard onBoard4 = new OnBoard("CURVY", 4, R.drawable.bodytype_ms_wg_curvy, optionColor4);
                            grid2x2Holder.option1.setOnBoard(onBoard1);
                            loadImage(grid2x2Holder.option1, onBoard1.step);
                            grid2x2Holder.option2.setOnBoard(onBoard2);
                            loadImage(grid2x2Holder.option2, onBoard2.step);
                            grid2x2Holder.option3.setOnBoard(onBoard3);
                            loadImage(grid2x2Holder.option3, onBoard3.step);
                            grid2x2Holder.option4.setOnBoard(onBoard4);
                            loadImage(grid2x2Holder.option4, onBoard4.step);
                        } else {
                            OnBoard onBoard1 = new OnBoard("THIN", 1, R.drawable.bodytype_ws_mg_thin, optionColor1);
                            OnBoard onBoard2 = new OnBoard("AVERAGE", 2, R.drawable.bodytype_ws_mg_average, optionColor2);
                            OnBoard onBoard3 = new OnBoard("MUSCULAR", 3, R.drawable.bodytype_ws_mg_muscular, optionColor3);
                            OnBoard onBoard4 = new OnBoard("EXTRA", 4, R.drawable.bodytype_ws_mg_extra, optionColor4);
                            grid2x2Holder.option1.setOnBoard(onBoard1);
                            loadImage(grid2x2Holder.option1, onBoard1.step);
                            grid2x2Holder.option2.setOnBoard(onBoard2);
                            loadImage(grid2x2Holder.option2, onBoard2.step);
                            grid2x2Holder.option3.setOnBoard(onBoard3);
                            loadImage(grid2x2Holder.option3, onBoard3.step);
                            grid2x2Holder.option4.setOnBoard(onBoard4);
                            loadImage(grid2x2Holder.option4, onBoard4.step);
                        }
                    }
                } else {
                    // Female grids work as follows: short term asks body type at step 2; long term
                    // asks occupation at step 3 and, only if straight, style at step 4; friends
                    // asks what for at step 2 and qualities at step 3. The two body-type sets are
                    // swapped relative to the male branch.
                    if (selection == 1) {
                        if (step == 2) {
                            grid2x2Holder.title.setText("What body type\ndo you prefer?");
                            if (isStraight) {
                                OnBoard onBoard1 = new OnBoard("THIN", 1, R.drawable.bodytype_ws_mg_thin, optionColor1);
                                OnBoard onBoard2 = new OnBoard("AVERAGE", 2, R.drawable.bodytype_ws_mg_average, optionColor2);
                                OnBoard onBoard3 = new OnBoard("MUSCULAR", 3, R.drawable.bodytype_ws_mg_muscular, optionColor3);
                                OnBoard onBoard4 = new OnBoard("EXTRA", 4, R.drawable.bodytype_ws_mg_extra, optionColor4);
                                grid2x2Holder.option1.setOnBoard(onBoard1);
                                loadImage(grid2x2Holder.option1, onBoard1.step);
                                grid2x2Holder.option2.setOnBoard(onBoard2);
                                loadImage(grid2x2Holder.option2, onBoard2.step);
                                grid2x2Holder.option3.setOnBoard(onBoard3);
                                loadImage(grid2x2Holder.option3, onBoard3.step);
                                grid2x2Holder.option4.setOnBoard(onBoard4);
                                loadImage(grid2x2Holder.option4, onBoard4.step);
                            } else {
                                OnBoard onBoard1 = new OnBoard("SKINNY", 1, R.drawable.bodytype_ms_wg_skinny, optionColor1);
                                OnBoard onBoard2 = new OnBoard("AVERAGE", 2, R.drawable.bodytype_ms_wg_average, optionColor2);
                                OnBoard onBoard3 = new OnBoard("FIT", 3, R.drawable.bodytype_ms_wg_fit, optionColor3);
                                OnBoard onBoard4 = new OnBoard("CURVY", 4, R.drawable.bodytype_ms_wg_curvy, optionColor4);
                                grid2x2Holder.option1.setOnBoard(onBoard1);
                                loadImage(grid2x2Holder.option1, onBoard1.step);
                                grid2x2Holder.option2.setOnBoard(onBoard2);
                                loadImage(grid2x2Holder.option2, onBoard2.step);
                                grid2x2Holder.option3.setOnBoard(onBoard3);
                                loadImage(grid2x2Holder.option3, onBoard3.step);
                                grid2x2Holder.option4.setOnBoard(onBoard4);
                                loadImage(grid2x2Holder.option4, onBoard4.step);
                            }
                        }
                    } else if (selection == 2) {
                        //Occupation
                        if (step == 3) {
                            // The titles and fourth option differ by orientation: IT & SCIENCE for
                            // straight users and EDUCATION for gay users.
                            if (isStraight) {
                                grid2x2Holder.title.setText("What's his\noccupation?");
                                OnBoard onBoard1 = new OnBoard("BUSINESS", 1, R.drawable.occupation_ws_business, optionColor1);
                                OnBoard onBoard2 = new OnBoard("PUBLIC\nSERVICE", 2, R.drawable.occupation_ws_publicservice, optionColor2);
                                OnBoard onBoard3 = new OnBoard("ARTS", 3, R.drawable.occupation_ws_arts, optionColor3);
                                OnBoard onBoard4 = new OnBoard("IT & SCIENCE", 4, R.drawable.occupation_ws_itscience, optionColor4);
                                grid2x2Holder.option1.setOnBoard(onBoard1);
                                loadImage(grid2x2Holder.option1, onBoard1.step);
                                grid2x2Holder.option2.setOnBoard(onBoard2);
                                loadImage(grid2x2Holder.option2, onBoard2.step);
                                grid2x2Holder.option3.setOnBoard(onBoard3);
                                loadImage(grid2x2Holder.option3, onBoard3.step);
                                grid2x2Holder.option4.setOnBoard(onBoard4);
                                loadImage(grid2x2Holder.option4, onBoard4.step);
                            } else {
                                grid2x2Holder.title.setText("What's her\noccupation?");
                                OnBoard onBoard1 = new OnBoard("BUSINESS", 1, R.drawable.occupation_wg_business, optionColor1);
                                OnBoard onBoard2 = new OnBoard("PUBLIC\nSERVICE", 2, R.drawable.occupation_wg_publicservice, optionColor2);
                                OnBoard onBoard3 = new OnBoard("ARTS", 3, R.drawable.occupation_wg_arts, optionColor3);
                                OnBoard onBoard4 = new OnBoard("EDUCATION", 4, R.drawable.occupation_wg_education, optionColor4);
                                grid2x2Holder.option1.setOnBoard(onBoard1);
                                loadImage(grid2x2Holder.option1, onBoard1.step);
                                grid2x2Holder.option2.setOnBoard(onBoard2);
                                loadImage(grid2x2Holder.option2, onBoard2.step);
                                grid2x2Holder.option3.setOnBoard(onBoard3);
                                loadImage(grid2x2Holder.option3, onBoard3.step);
                                grid2x2Holder.option4.setOnBoard(onBoard4);
                                loadImage(grid2x2Holder.option4, onBoard4.step);
                            }
                        }
                        //Style
                        if (isStraight) {
                            // The gay long-term path has no style screen; it goes from occupation
                            // at step 3 straight to living at step 4.
                            if (step == 4) {
                                grid2x2Holder.title.setText("What's his\nstyle?");
                                OnBoard onBoard1 = new OnBoard("CLASSIC", 1, R.drawable.style_ws_classic, optionColor1);
                                OnBoard onBoard2 = new OnBoard("BAD BOY", 2, R.drawable.style_ws_badboy, optionColor2);
                                OnBoard onBoard3 = new OnBoard("CASUAL", 3, R.drawable.style_ws_casual, optionColor3);
                                OnBoard onBoard4 = new OnBoard("HIPSTER", 4, R.drawable.style_ws_hipster, optionColor4);
                                grid2x2Holder.option1.setOnBoard(onBoard1);
                                loadImage(grid2x2Holder.option1, onBoard1.step);
                                grid2x2Holder.option2.setOnBoard(onBoard2);
                                loadImage(grid2x2Holder.option2, onBoard2.step);
                                grid2x2Holder.option3.setOnBoard(onBoard3);
                                loadImage(grid2x2Holder.option3, onBoard3.step);
                                grid2x2Holder.option4.setOnBoard(onBoard4);
                                loadImage(grid2x2Holder.option4, onBoard4.step);
                            }
                        }
                    } else if (selection == 3) {
                        //Friends
                        if (step == 2) {
                            // Both friends screens use a grid, at steps 2 and 3, and both are
                            // multiple choice.
                            grid2x2Holder.title.setText("What do you want\nfriends for?");
                            OnBoard onBoard1 = new OnBoard("PARTYING", 1, R.drawable.whatfor_ws_wg_partying, optionColor1);
                            OnBoard onBoard2 = new OnBoard("SHOPPING", 2, R.drawable.whatfor_ws_wg_shopping, optionColor2);
                            OnBoard onBoard3 = new OnBoard("TRAVEL", 3, R.drawable.whatfor_ws_wg_travel, optionColor3);
                            OnBoard onBoard4 = new OnBoard("CHAT", 4, R.drawable.whatfor_ws_wg_chat, optionColor4);
                            grid2x2Holder.option1.setOnBoard(onBoard1);
                            loadImage(grid2x2Holder.option1, onBoard1.step);
                            grid2x2Holder.option2.setOnBoard(onBoard2);
                            loadImage(grid2x2Holder.option2, onBoard2.step);
                            grid2x2Holder.option3.setOnBoard(onBoard3);
                            loadImage(grid2x2Holder.option3, onBoard3.step);
                            grid2x2Holder.option4.setOnBoard(onBoard4);
                            loadImage(grid2x2Holder.option4, onBoard4.step);
                        }
                        // This is a separate if rather than an else-if; since step has a single
                        // value, at most one of the two friends blocks runs.
                        if (step == 3) {
                            grid2x2Holder.title.setText("What qualities\ndo they have?");
                            OnBoard onBoard1 = new OnBoard("SMART", 1, R.drawable.qualities_ws_wg_smart, optionColor1);
                            OnBoard onBoard2 = new OnBoard("FUNNY", 2, R.drawable.qualities_ws_wg_funny, optionColor2);
                            OnBoard onBoard3 = new OnBoard("HONEST", 3, R.drawable.qualities_ws_wg_honest, optionColor3);
                            OnBoard onBoard4 = new OnBoard("FRIENDLY", 4, R.drawable.qualities_ws_wg_friendly, optionColor4);
                            grid2x2Holder.option1.setOnBoard(onBoard1);
                            loadImage(grid2x2Holder.option1, onBoard1.step);
                            grid2x2Holder.option2.setOnBoard(onBoard2);
                            loadImage(grid2x2Holder.option2, onBoard2.step);
                            grid2x2Holder.option3.setOnBoard(onBoard3);
                            loadImage(grid2x2Holder.option3, onBoard3.step);
                            grid2x2Holder.option4.setOnBoard(onBoard4);
                            loadImage(grid2x2Holder.option4, onBoard4.step);
                        }
                    }
                }
                break;
            }

            // Every two-option screen reached through getItemViewType is single choice, because
            // selectionMode returns 1 for each of those states.
            case rowId3: {

                Vertical2RowsViewHolder vertical2Holder = (Vertical2RowsViewHolder) holder;
                int pos = vertical2Holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                vertical2Holder.option1.reset();
                vertical2Holder.option2.reset();
                vertical2Holder.continueButton.setEnabled(false);
                boolean selectionMode = selectionMode() == 1;
                vertical2Holder.option1.setSelectionMode(selectionMode);
                vertical2Holder.option2.setSelectionMode(selectionMode);
                // For men, long term shows personality at step 2 and the more-important question
                // at step 4, with the body-type grid between them at step 3. The other intentions
                // end with the experiment question at step 3, after the body-type grid at step 2.
                if (isMale) {
                    if (selection == 3) {
                        if (step == 2) {
                            //Personality
                            if (isStraight) {
                                vertical2Holder.title.setText("What personality type\ndo you prefer?");
                                OnBoard onBoard1 = new OnBoard("INTROVERT", 1, R.drawable.personality_ms_introvert, optionColor1);
                                OnBoard onBoard2 = new OnBoard("EXTROVERT", 2, R.drawable.personality_ms_extrovert, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            } else {
                                vertical2Holder.title.setText("What's his\npersonality?");
                                OnBoard onBoard1 = new OnBoard("INTROVERT", 1, R.drawable.personality_ws_mg_introvert, optionColor1);
                                OnBoard onBoard2 = new OnBoard("EXTROVERT", 2, R.drawable.personality_ws_mg_extrovert, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            }
                        }
                        // Step 4 is the last long-term male question (maxStep 4), so a continue
                        // press here opens the paywall.
                        if (step == 4) {
                            //More important
                            vertical2Holder.title.setText("What's more\nimportant to you?");
                            if (isStraight) {
                                OnBoard onBoard1 = new OnBoard("SEX", 1, R.drawable.moreimportant_ms_sex, optionColor1);
                                OnBoard onBoard2 = new OnBoard("LOVE", 2, R.drawable.moreimportant_ms_love, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            } else {

                                OnBoard onBoard1 = new OnBoard("SEX", 1, R.drawable.moreimportant_mg_sex, optionColor1);
                                OnBoard onBoard2 = new OnBoard("LOVE", 2, R.drawable.moreimportant_mg_love, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            }
                        }
                    } else {
                        //Experiment
                        if (step == 3) {
                            // This is reached on the non-long-term male paths at step 3, which is
                            // their last step under maxStep 3.
                            vertical2Holder.title.setText("Do you experiment\nin bed?");
                            if (isStraight) {
                                OnBoard onBoard1 = new OnBoard("YES", 1, R.drawable.experiment_ms_yes, optionColor1);
                                OnBoard onBoard2 = new OnBoard("NO", 2, R.drawable.experiment_ms_no, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            } else {
                                OnBoard onBoard1 = new OnBoard("YES", 1, R.drawable.experiment_mg_yes, optionColor1);
                                OnBoard onBoard2 = new OnBoard("NO", 2, R.drawable.experiment_mg_no, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            }
                        }
                    }
                } else {
                    // Every female two-option screen lies on the long-term path: personality at
                    // step 2, then the living question at step 4 for gay users or step 5 for
                    // straight users.
                    if (selection == 2) {
                        if (step == 2) {
                            if (isStraight) {
                                vertical2Holder.title.setText("What's his\npersonality?");
                                OnBoard onBoard1 = new OnBoard("INTROVERT", 1, R.drawable.personality_ws_mg_introvert, optionColor1);
                                OnBoard onBoard2 = new OnBoard("EXTROVERT", 2, R.drawable.personality_ws_mg_extrovert, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            } else {
                                vertical2Holder.title.setText("What's her\npersonality?");
                                OnBoard onBoard1 = new OnBoard("INTROVERT", 1, R.drawable.personality_ms_introvert, optionColor1);
                                OnBoard onBoard2 = new OnBoard("EXTROVERT", 2, R.drawable.personality_ms_extrovert, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            }
                        } else {
                            // The isStraight test keeps straight users out, because their step 4
                            // is the style grid. Step 5 exists only on the straight path, so the
                            // following else-if needs no orientation test.
                            if (step == 4 && !isStraight) {
                                vertical2Holder.title.setText("Where does\nshe live?");
                                OnBoard onBoard1 = new OnBoard("HOUSE", 1, R.drawable.live_ws_wg_house, optionColor1);
                                OnBoard onBoard2 = new OnBoard("APARTMENT", 2, R.drawable.live_ws_wg_apartment, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            } else if (step == 5) {
                                // This is the last straight long-term question (maxStep 5), so
                                // continue here opens the paywall.
                                vertical2Holder.title.setText("Where does\nhe live?");
                                OnBoard onBoard1 = new OnBoard("HOUSE", 1, R.drawable.live_ws_wg_house, optionColor1);
                                OnBoard onBoard2 = new OnBoard("APARTMENT", 2, R.drawable.live_ws_wg_apartment, optionColor2);
                                vertical2Holder.option1.setOnBoard(onBoard1);
                                loadImage(vertical2Holder.option1, onBoard1.step);
                                vertical2Holder.option2.setOnBoard(onBoard2);
                                loadImage(vertical2Holder.option2, onBoard2.step);
                            }
                        }
                    }
                }

                break;

            }

        }
    }

    /**
     * Chooses the layout from the shared state alone; position is ignored because there is only
     * one item. Steps 0 and 1 use three options. Male long term then goes two options, grid, two
     * options, and other male intentions go grid, then two options. Female short term is a grid;
     * female long term is two options then a grid, followed by a grid and two options if straight
     * or by two options if gay; friends is grid, grid.
     */
    @Override
    public int getItemViewType(int position) {
        // The male branches below distinguish only selection 3 from the rest, which matches how
        // sendAnswers builds male keys.
        if (isMale) {
            if (step < 2) {
                return rowId1;
            } else {
                if (selection == 3) {
                    if (step == 2) {
                        return rowId3;
                    } else if (step == 3) {
                        return columnId2;
                    }else if (step == 4) {
                        return rowId3;
                    }
                } else {
                    if (step == 2) {
                        return columnId2;
                    } else if (step == 3) {
                        return rowId3;
                    }
                }
            }
        } else {
            if (step < 2) {
                return rowId1;
            } else {
                // Female selection 0 beyond step 1 matches none of these cases and reaches the
                // final return.
                if (selection == 1) {
                    //Short Term
                    if (step == 2) {
                        return columnId2;
                    }
                } else if (selection == 2) {
                    //Long Term
                    if (step == 2) {
                        return rowId3;
                    } else if (step == 3) {
                        return columnId2;
                    } else if (isStraight) {
                        if (step == 4) {
                            return columnId2;
                        } else if (step == 5) {
                            return rowId3;
                        }
                    } else {
                        if (step == 4) {
                            return rowId3;
                        }
                    }
                } else if (selection == 3) {
                    //Friends
                    if (step == 2) {
                        return columnId2;
                    } else if (step == 3) {
                        return columnId2;
                    }
                }

            }
        }
        // This covers states outside the table, such as a female path with selection 0 beyond step
        // 1. The three-option layout is then bound with no options set for that step.
        return rowId1;
    }

    /**
     * Returns 1 for single choice and 2 for multiple choice; the option click listeners and
     * onBindViewHolder read it. The intention screen and every two-option screen return 1, while
     * the age screen and every grid return 2. States outside the table return 1.
     */
    private int selectionMode() {

        // Steps 0 and 1 behave the same on every path: one intention, then any number of age
        // ranges.
        if (step == 0) {
            return 1;
        } else if (step == 1) {
            return 2;
        }

        // Each branch below mirrors getItemViewType: a state that returns rowId3 there returns 1
        // here, and a state that returns columnId2 returns 2.
        if (isMale){
            if (selection == 3) {
                if (step == 2) {
                    return 1;
                } else if (step == 3) {
                    return 2;
                } else if (step == 4) {
                    return 1;
                }
            } else {
                if (step == 2) {
                    return 2;
                } else if (step == 3) {
                    return 1;
                }
            }
        } else {
            if (selection == 1) {
                if (step == 2) {
                    return 2;
                }
            } else if (selection == 2) {
                if (step == 2) {
                    return 1;
                } else if (step == 3) {
                    return 2;
                } else if (isStraight) {
                    if (step == 4) {
                        return 2;
                    } else if (step == 5) {
                        return 1;
                    }
                } else {
                    if (step == 4) {
                        return 1;
                    }
                }
            } else if (selection == 3) {
                if (step == 2) {
                    return 2;
                } else if (step == 3) {
                    return 2;
                }
            }
        }

        return 1;

    }

    /**
     * The answer callbacks check this before touching the activity. A context that is not an
     * Activity counts as not finishing.
     */
    private boolean isActivityFinishing() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * Loads drawable resource res into an option view through Glide, with a centre crop and 20 dp
     * rounded corners converted to pixels for the screen. The drawable is fetched with
     * ContextCompat and passed to Glide as a Drawable. dontAnimate stops a fade-in when pictures
     * change on a rebind.
     */
    private void loadImage(OnBoardingImageView imageView, int res) {
        // The transform call comes after dontTransform, so the crop and corner rounding are the
        // transformations applied.
        GlideApp.with(context)
                .asDrawable()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .load(ContextCompat.getDrawable(context, res))
                .transform(new CenterCrop(), new RoundedCorners(UtilMethods.dipToPixels(context, 20)))
                .into(imageView);
    }

    /**
     * Maps step onto the progress bar with progress = 0.5 + step / (maxStep + 1) / 2, which stays
     * below 1 even at step equal to maxStep. Example: maxStep 3 gives 0.5, 0.625, 0.75 and 0.875
     * for steps 0 to 3. The final-answer branches do not call this method, so the bar stays at its
     * step-equals-maxStep value when the paywall opens.
     */
    private void updateProgress() {
        // Steps fill the upper half of the progress bar
        progress = 0.5f + step / (maxStep + 1) / 2;
        ((SignOnBoardActivity) context).animateProgress(lastProgress, progress);
        // This must come after the animation call, which needs the old value as its start point.
        lastProgress = progress;
    }

    /**
     * There is exactly one item; every notifyItemChanged(0) in the continue handlers relies on the
     * questionnaire living at position 0.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Sends one answer through OnBoardHelper, choosing the request and key from isMale,
     * isStraight, selection and the step not yet advanced, so callers must call it before step++.
     * The key holds step plus four parts, the shape the constructor parses to resume. Example: a
     * straight woman's long-term occupation answer at step 3 goes under
     * personalDetails_female_straight_intention_ageLongTerm_personality_occupation. Each callback
     * posts the activity's preloadImages runnable to its imageHandler and clears its searchKeys
     * and answerValues.
     */
    private void sendAnswers(String value) {
        if (isMale) {
            // The male prefix records orientation, and from step 1 on only ageLongTerm or
            // ageShortTerm carries the intention.
            String preKey = "personalDetails_male" + "_" + (isStraight ? "straight" : "gay") + "_" + "intention";
            // The intention answer itself is sent under the four-part prefix, which the
            // constructor reads back as step 0.
            if (step == 0) {
                // Each question type always goes to the same OnBoardHelper method, whatever its
                // step or path: personality to sendFourthRequest, body type to sendThirdRequest
                // and living to sendFifthRequest. Match new questions by key part rather than by
                // the number in the method name.
                OnBoardHelper.getInstance().sendFirstRequest(context, preKey, value, new OnBoardHelper.OnAnswerSentListener() {
                    @Override
                    public void onAnswerSent() {
                        // If the activity has started finishing when the answer is confirmed, the
                        // callback returns without posting to its handler or changing its fields.
                        if (isActivityFinishing()) {
                            return;
                        }
                        ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                        ((SignOnBoardActivity) context).searchKeys = "";
                        ((SignOnBoardActivity) context).answerValues = "";
                    }
                });
            } else {
                // Only selection 3 produces ageLongTerm; selections 1, 2 and 4 all produce
                // ageShortTerm. The constructor reads that back as selection 2, so a resumed male
                // short-term flow continues as the second option.
                String searchKey = selection==3 ? preKey + "_ageLongTerm" : preKey + "_ageShortTerm";
                if (step == 1) {
                    OnBoardHelper.getInstance().sendSecondRequest(context, searchKey, value, new OnBoardHelper.OnAnswerSentListener() {
                        @Override
                        public void onAnswerSent() {
                            if (isActivityFinishing()) {
                                return;
                            }
                            ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                            ((SignOnBoardActivity) context).searchKeys = "";
                            ((SignOnBoardActivity) context).answerValues = "";
                        }
                    });
                } else if (selection == 3) {
                    // On the long-term male path, personality, body type and the more-important
                    // question each append one part to the key, matching steps 2, 3 and 4.
                    if (step == 2) {
                        OnBoardHelper.getInstance().sendFourthRequest(context, searchKey + "_personality", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    } else if (step == 3) {
                        OnBoardHelper.getInstance().sendThirdRequest(context, searchKey + "_personality_bodyType", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                   } else if (step == 4) {
                        OnBoardHelper.getInstance().sendSixthRequest(context, searchKey + "_personality_bodyType_moreImportant", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                   }
                } else {
                    // The other male intentions send body type at step 2, then experiment at step
                    // 3, which is their last step.
                    if (step == 2) {
                        OnBoardHelper.getInstance().sendThirdRequest(context, searchKey + "_bodyType", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    } else if (step == 3) {
                        OnBoardHelper.getInstance().sendNinthRequest(context, searchKey + "_bodyType_experiment", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    }
                }
            }
        } else {
            // The female prefix has the same four-part shape as the male one.
            String preKey = "personalDetails_female" + "_" + (isStraight ? "straight" : "gay") + "_" + "intention";
            if (step == 0) {
                OnBoardHelper.getInstance().sendFirstRequest(context, preKey, value, new OnBoardHelper.OnAnswerSentListener() {
                    @Override
                    public void onAnswerSent() {
                        if (isActivityFinishing()) {
                            return;
                        }
                        ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                        ((SignOnBoardActivity) context).searchKeys = "";
                        ((SignOnBoardActivity) context).answerValues = "";
                    }
                });
            } else {
                String searchKey;
                // Unlike the male branch, each female intention gets its own age part; the
                // constructor matches ageFriends through its friend test.
                if (selection == 1) {
                    //shortTerm
                    searchKey = preKey + "_ageShortTerm";
                } else if (selection == 2) {
                    //longTerm
                    searchKey = preKey + "_ageLongTerm";
                } else if (selection == 3) {
                    //friends
                    searchKey = preKey + "_ageFriends";
                } else {
                    // With no known intention, the age answer goes under the bare prefix, so a
                    // resume from that key lands at step 0. Later steps then send nothing, since
                    // each of them requires selection 1 to 3.
                    searchKey = preKey;
                }
                if (step == 1) {
                    OnBoardHelper.getInstance().sendSecondRequest(context, searchKey, value, new OnBoardHelper.OnAnswerSentListener() {
                        @Override
                        public void onAnswerSent() {
                            if (isActivityFinishing()) {
                                return;
                            }
                            ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                            ((SignOnBoardActivity) context).searchKeys = "";
                            ((SignOnBoardActivity) context).answerValues = "";
                        }
                    });
                } else if (selection == 1) {
                    if (step == 2) {
                        OnBoardHelper.getInstance().sendThirdRequest(context, searchKey + "_bodyType", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    }
                } else if (selection == 2) {
                    // On the female long-term path, the keys are personality, then occupation,
                    // then style and living if straight or living alone if gay. The two living
                    // keys differ only in whether the style part is present.
                    if (step == 2) {
                        OnBoardHelper.getInstance().sendFourthRequest(context, searchKey + "_personality", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    } else if (step == 3) {
                        OnBoardHelper.getInstance().sendSeventhRequest(context, searchKey + "_personality_occupation", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    } else if (isStraight) {
                        // These two cases match the straight steps that onBindViewHolder fills:
                        // the style grid at step 4 and the living question at step 5.
                        if (step == 4) {
                            OnBoardHelper.getInstance().sendEighthRequest(context, searchKey + "_personality_occupation_style", value, new OnBoardHelper.OnAnswerSentListener() {
                                @Override
                                public void onAnswerSent() {
                                    if (isActivityFinishing()) {
                                        return;
                                    }
                                    ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                    ((SignOnBoardActivity) context).searchKeys = "";
                                    ((SignOnBoardActivity) context).answerValues = "";
                                }
                            });
                        } else if (step == 5) {
                            OnBoardHelper.getInstance().sendFifthRequest(context, searchKey + "_personality_occupation_style_living", value, new OnBoardHelper.OnAnswerSentListener() {
                                @Override
                                public void onAnswerSent() {
                                    if (isActivityFinishing()) {
                                        return;
                                    }
                                    ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                    ((SignOnBoardActivity) context).searchKeys = "";
                                    ((SignOnBoardActivity) context).answerValues = "";
                                }
                            });
                        }
                    } else {
                        // On the gay path, step 4 is the living question, which is also the last
                        // step under maxStep 4.
                        if (step == 4) {
                            OnBoardHelper.getInstance().sendFifthRequest(context, searchKey + "_personality_occupation_living", value, new OnBoardHelper.OnAnswerSentListener() {
                                @Override
                                public void onAnswerSent() {
                                    if (isActivityFinishing()) {
                                        return;
                                    }
                                    ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                    ((SignOnBoardActivity) context).searchKeys = "";
                                    ((SignOnBoardActivity) context).answerValues = "";
                                }
                            });
                        }
                    }
                } else if (selection == 3) {
                    // The friends path sends what-for at step 2 and qualities at step 3, the
                    // latter under the whatKind part.
                    if (step == 2) {
                        OnBoardHelper.getInstance().sendTenthRequest(context, searchKey + "_whatFor", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    } else if (step == 3) {
                        OnBoardHelper.getInstance().sendEleventhRequest(context, searchKey + "_whatFor_whatKind", value, new OnBoardHelper.OnAnswerSentListener() {
                            @Override
                            public void onAnswerSent() {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                ((SignOnBoardActivity) context).imageHandler.post(((SignOnBoardActivity) context).preloadImages);
                                ((SignOnBoardActivity) context).searchKeys = "";
                                ((SignOnBoardActivity) context).answerValues = "";
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Opens either the custom paywall or the subscription screen. SINGLE_TOP reuses an existing
     * top instance. The "from" extra marks the entry point. The fade transition requires the
     * context to be an AppCompatActivity. The steps end here: the unfinished sign-in (its stored
     * credentials, mechanism and session token) and the saved onboarding answers are cleared.
     */
    private void openPaywall() {
        PaywallHelper.clearPreferences();
        SessionHelper.setSignInMechanism(null);
        APIAuthorization.clearSessionToken(context);
        SignInPreferenceManager.getInstance().editor.clear().apply();
        // Both branches run only after all the clearing above; neither path finishes the hosting
        // activity within this method.
        if (SessionHelper.useCustomPaywall()) {
            PaywallHelper.showPaywall(context);
        } else {
            Intent intent = new Intent(context, SubscriptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("from", "welcomeSteps");
            context.startActivity(intent);
            ((AppCompatActivity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

}
