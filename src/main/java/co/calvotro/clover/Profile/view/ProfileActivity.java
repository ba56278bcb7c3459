/*
 * Shows the session user's own profile screen: a swipeable photo carousel, name, age and ID, bio,
 * location, fifteen personal-detail rows, interests and social sections, with close, menu, boost,
 * premium and edit controls. onCreate must run first, because it sets the layout, finds the views,
 * builds the detail rows, binds the user's text through getUserDetails and fills the carousel from
 * SessionHelper. Edit icons start ProfileEditActivity with request code 501, and onActivityResult
 * re-binds the details, and the photos too when the result asks for it. The boost button either
 * opens ProfileBoostActivity or asks CloverAPI for the boost status, with the loading flag and
 * editFeatureSpinner as shared state. Most methods advance one of several static counter pairs
 * modulo 128, and the parity of the result picks a branch. Intent keys, the fragment tag, labels
 * and a font name are produced at run time by the decode helpers, which return their result in a
 * one-element Object array.
 */
package co.calvotro.clover.Profile.view;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.Fragments.ProfileMeMenuFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.C.Constants;
import co.calvotro.clover.ModelClasses.SessionUser;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import android.content.res.Resources;
import unnamed.ResourcesWrapper;

/**
 * Uses context, recoverAppNow and isPermissionGranted from BaseSessionActivity. The static
 * counters declared in this class are shared by every instance, so calls made on one screen shift
 * the branches taken on another.
 */
public class ProfileActivity extends BaseSessionActivity
{

    /**
     * Byte table read by the four-argument decodeString, which subtracts successive entries from a
     * running value to build each output byte.
     */
    public static final byte[] encodedKeyBytes = { };
    public static final int keySeed;
    private static int pendingCounterA = 0, pendingCounterB = 1;
    // Rolling counters that decide which branch throws on purpose.
    static int counterA = 0, counterB = 1;
    private static int[] decodeTable = new int[0];
    private static long decodeMask = 5215930261156956190L;

    static
    {
        // keySeed is a blank static final, so Java requires this single assignment in a static
        // initializer before the class is used.
        keySeed = 89;
    }

    private AppCompatImageView photoView;
    private AppCompatImageView photoViewSecond;
    private AppCompatImageView photoViewThird;
    CloverButton actionButton;
    private BubbleTextView primaryBubble;
    private ConstraintLayout headerLayout;
    private Drawable placeholderDrawable;
    AppCompatImageView[] photoViews;
    TextView[] labelViews;
    private TextView titleText;
    private AppCompatImageView coverImage;
    private AppCompatImageView avatarImage;
    private AppCompatImageView closeImage;
    private Runnable pendingRunnable;
    private AppCompatTextView locationText;
    private int selectedIndex;
    private DiscoverScrollView scrollView;
    private AppCompatTextView nameText;
    private int photoCount;
    private AppCompatTextView subtitleText;
    private AppCompatTextView ageText;
    private AppCompatTextView bioText;
    private TextView statusText;
    private AppCompatTextView heightText;
    private View footerView;
    private String tagValue;
    private View headerView;
    private View dividerView;
    private FlowLayout tagLayout;
    private RelativeLayout toolbarLayout;
    LinearLayout buttonContainer;
    private AppCompatImageView shareIcon;
    private Handler handler;
    private BubbleTextView secondaryBubble;
    private AppCompatImageView badgeImage;
    private ConstraintLayout contentLayout;
    private ImageButton menuButton;
    private FlowLayout interestsLayout;
    private ConstraintLayout infoLayout;
    private boolean hasLoaded;
    /**
     * Backing list for the carousel adapter. It is changed in place by loadPhotosIfNeeded and
     * refreshPhotos, each followed by an adapter notification, and is never reassigned in this
     * class.
     */
    List<ProfilePhoto> photos;
    private boolean isPaused;
    private boolean isActive;
    private boolean isExpanded;
    /**
     * Blank final, so Java needs it set on every normal constructor path; the catch block ends in
     * a throw, which satisfies that rule.
     */
    private final int maxLength;

    /**
     * Initialises the photo list and flags. Any Throwable raised here is passed through rethrow,
     * so checked exceptions leave the constructor without a throws clause.
     */
    public ProfileActivity() {
        try {
            photos = new ArrayList<>();
            isPaused = false;
            isActive = true;
            isExpanded = false;
            maxLength = 15;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the activity's context; both arms of the ternary read the same field. Example with
     * counterA at 0: counterB becomes 47, which is odd, so the null dereference is skipped, and
     * counterA becomes (47 + 121) % 128 = 40. An even counterB raises NullPointerException before
     * counterA is updated.
     */
    static Context getContextA(ProfileActivity activity)
    {
        counterB = (counterA + 47) % 128;
        boolean isEven = counterB % 2 == 0;
        Context cxt = isEven ? activity.context : activity.context;
        if(isEven) {
            Object o = null;
            o.hashCode();
        }
        counterA =
                (counterB + 121) % 128;
        return cxt;
    }

    /**
     * Same pattern with other steps. With counterA at 0, counterB = 49 is odd and the call
     * returns, leaving counterA = (49 + 39) % 128 = 88.
     */
    static Context getContextB(ProfileActivity activity)
    {
        counterB = (counterA + 49) % 128;
        boolean isEven = counterB % 2 == 0;
        Context cxt = isEven ? activity.context : activity.context;
        if(isEven) {
            Object o = null;
            o.hashCode();
        }
        counterA = (counterB + 39) % 128;
        return cxt;
    }

    /**
     * counterA is not advanced here, so repeated calls with an unchanged counterA always pick the
     * same branch. With counterA at 0, counterB = 13 is odd and the context is returned.
     */
    static Context getContextC(ProfileActivity activity)
    {
        counterB = (counterA + 13) % 128;
        boolean expr = counterB % 2 == 0;
        Context cxt = expr ? activity.context : activity.context;
        if(expr) {
            Object o = null;
            o.hashCode();
        }
        return cxt;
    }

    /**
     * Reads the context before the parity check. With counterA at 0, counterB = 39 is odd; an even
     * value leads into reading the length of a null array.
     */
    static Context getActivityContext(ProfileActivity activity)
    {
        counterB = (counterA + 39) % 128;
        boolean isEven = counterB % 2 == 0;
        Context cxt = activity.context;
        if(isEven) {
            Object[] arr = null;
            int length = arr.length;
        }
        return cxt;
    }

    /**
     * Works in the opposite direction from the others: it reads counterB and writes counterA. With
     * counterB at 1, counterA = 86 is even and the context is returned; an odd value reaches the
     * division by zero and raises ArithmeticException.
     */
    static Context getSessionContext(ProfileActivity activity)
    {
        counterA = (counterB + 85) % 128;
        boolean isOdd = counterA % 2 != 0;
        Context cxt = activity.context;
        if(isOdd) {
            int quotient = 69 / 0;
        }
        return cxt;
    }

    /**
     * Updates both counters before checking. With counterA at 0, counterB = 57 and then counterA =
     * (57 + 5) % 128 = 62, which is even, so the context is returned.
     */
    static Context getHostContext(ProfileActivity activity)
    {
        counterB = (counterA + 57) % 128;
        Context cxt = activity.context;
        counterA = (counterB + 5) % 128;
        if(counterA % 2 != 0) {
            int quotient = 99 / 0;
        }
        return cxt;
    }

    /**
     * The try/catch hands any Throwable to rethrow unchanged. With counterA at 0, counterB = 125
     * is odd and the context is returned.
     */
    static Context getOwnerContext(ProfileActivity activity)
    {
        try {
            counterB = (counterA + 125) % 128;
            boolean isEven = counterB % 2 == 0;
            Context cxt = activity.context;
            if(isEven) {
                Object o = null;
                o.hashCode();
            }
            return cxt;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // counters that pick between equivalent code paths
    static int controlFlowSeed = 0;
    /**
     * Set in onCreate to the seed modulo 128, then read back when the boolean extra is present, to
     * choose which key decodes the string extra.
     */
    static int controlFlowState = 1;

    /**
     * Read from a boolean intent extra in onCreate, default false. When it is true, extraString
     * holds the matching string extra, or "" when that extra is missing or blank.
     */
    private boolean openedFromExtra;
    private String extraString;
    private boolean contentReady;
    /**
     * Built in onCreate. It hides the content unless the activity is already finishing, which
     * keeps it from touching views of a screen that is being closed.
     */
    private Runnable delayedRunnable;
    private ConstraintLayout progressLayout;
    private ConstraintLayout errorLayout;

    private ConstraintLayout nameAgeContainer; // container holding the profile name and age

    private ImageButton closeButton;
    private AppCompatImageView profileBadgeIcon;
    private AppCompatTextView cloverIdText;
    private DiscoverScrollView carouselScrollView;
    private CarouselPhotoAdapter carouselAdapter;
    private RecyclerView carouselRecyclerView;
    private AppCompatImageView arrowIcon;
    /**
     * Made visible while loadProfile waits for the boost status; hideLoading makes it GONE again.
     */
    private ProgressBar editFeatureSpinner;
    private BubbleTextView featureBoostButton;
    private BubbleTextView upgradePremiumButton;
    private AppCompatImageView editBioIcon; // edit icon for bio

    private AppCompatImageView editLocationIcon; // edit icon for location
    private AppCompatImageView locationIcon;

    private AppCompatImageView editDetailsIcon; // edit icon for personal details
    private View editDetailsView;
    LinearLayout personalDetailsContainer; // wrapper for personalDetail rows
    AppCompatImageView[] personalDetailIcons; // icon for each row
    TextView[] personalDetailTexts; // text data for each row

    private AppCompatImageView editInterestsIcon;
    private AppCompatTextView interestsText;
    private TextView interestInCommonText;
    private FlowLayout interestContainer;
    private View editInterestsView;

    private AppCompatImageView editSocialIcon;
    private AppCompatTextView socialText;
    private FlowLayout socialContainer;
    private View editSocialView;
    private RelativeLayout profileSocialContainer;

    CloverButton shareProfileButton;

    /**
     * Loaded once in onCreate and tinted blue. The same Drawable object is set on all five edit
     * icons, so they share its tint and state.
     */
    private Drawable editProfileDrawable;

    private int blueColor;
    private int blackColor;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // With controlFlowSeed at 0, seed = 107 is odd, so the else branch runs and
        // controlFlowState becomes 107. An even seed calls super.onCreate and recoverAppNow and
        // then dereferences null.
        int seed = controlFlowSeed + 107;
        controlFlowState = seed % 128;
        if (seed % 2 == 0) {
            super.onCreate(savedInstanceState);
            boolean redirected = recoverAppNow();
            ((Object) null).hashCode();
            if (redirected)
                return;
        } else {
            super.onCreate(savedInstanceState);
            // When recoverAppNow returns true, setup stops before any layout is set, so none of
            // the view fields below are assigned for this instance.
            if (recoverAppNow())
                return;
        }

        // Must come before every findViewById below, or the lookups return null and the setters
        // that follow throw.
        setContentView(R.layout.activity_profile);
        contentReady = true;

        final Intent intent = getIntent();
        char[] booleanExtraKeyChars = {};
        // The decode key comes from the code point at index 2 of the first four characters of a
        // string resource, plus 37655. It reads super.getResources(), so the ResourcesWrapper in
        // the getResources override is bypassed here.
        int booleanExtraKeyOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 37655;
        Object[] booleanExtraKey = new Object[1];
        decodeString(booleanExtraKeyChars, booleanExtraKeyOffset, booleanExtraKey);
        openedFromExtra = intent.getBooleanExtra(((String) booleanExtraKey[0]).intern(), false);
        if (openedFromExtra) {
            // Example: controlFlowState 107 gives next = 226, so controlFlowSeed becomes 98 and,
            // since 226 is even, the key 44201 decodes the extra's name.
            int next = controlFlowState + 119;
            controlFlowSeed = next % 128;
            String stringExtra;
            if (next % 2 != 0) {
                Object[] stringExtraKey = new Object[1];
                decodeString(new char[]{}, 132591, stringExtraKey);
                stringExtra = getIntent().getStringExtra(((String) stringExtraKey[0]).intern());
            } else {
                Object[] stringExtraKey = new Object[1];
                decodeString(new char[]{}, 44201, stringExtraKey);
                stringExtra = getIntent().getStringExtra(((String) stringExtraKey[0]).intern());
            }
            extraString = stringExtra;
            // Keeps extraString non-null from here on: a missing or whitespace-only extra becomes
            // the empty string.
            if (stringExtra == null || stringExtra.trim().isEmpty())
                extraString = "";
        }

        // The no-argument Handler binds to the calling thread's Looper, which here is the main
        // thread that runs onCreate, so its callbacks may touch views.
        handler = new Handler();
        final ProfileActivity activity = this;
        delayedRunnable = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                activity.setContentVisible(false);
            }
        };

        // Both colours are resolved once; blueColor is the tint for the shared edit drawable.
        blueColor = ContextCompat.getColor(this, R.color.text_blue);
        blackColor = ContextCompat.getColor(this, R.color.text_black);

        editProfileDrawable = ContextCompat.getDrawable(this, R.drawable.editprofileicon);
        // ContextCompat.getDrawable may return null, so the tint is applied only when a drawable
        // came back; the icons then get the untinted result or null.
        if (editProfileDrawable != null) {
            editProfileDrawable.setColorFilter(blueColor, PorterDuff.Mode.SRC_IN);
        }

        closeButton = findViewById(R.id.ib_close);
        menuButton = findViewById(R.id.ib_menu);

        nameAgeContainer = findViewById(R.id.circle_button_name_age_container);
        carouselScrollView = findViewById(R.id.parent_carousel_scroll_view);
        // The scroll view gets its sticky view, layout mode, name/age container and fade view
        // before the carousel inside it is wired.
        carouselScrollView.setStickyView((AppCompatImageView) findViewById(R.id.stickyView));
        carouselScrollView.setLayoutMode(DiscoverScrollView.LayoutMode.MY_PROFILE);
        carouselScrollView.setCircleButtonNameAgeContainer(nameAgeContainer);
        carouselScrollView.setFadeView(findViewById(R.id.iv_edit_photo));
        carouselRecyclerView = carouselScrollView.findViewById(R.id.carousel_recycler_view);
        // Horizontal, not reversed, so photo 0 is the leftmost page.
        carouselRecyclerView.setLayoutManager(new LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper makes a fling stop on exactly one photo page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(carouselRecyclerView);

        // The adapter receives the photos list, which is still empty here; loadPhotosIfNeeded at
        // the end of onCreate fills it.
        carouselAdapter = new CarouselPhotoAdapter(this, photos);
        carouselRecyclerView.setAdapter(carouselAdapter);

        arrowIcon = nameAgeContainer.findViewById(R.id.arrow);

        editFeatureSpinner = findViewById(R.id.pb_more_profile_edit_feature_spinning);
        featureBoostButton = findViewById(R.id.btn_feature_boost);
        upgradePremiumButton = findViewById(R.id.btn_upgrade_premium);

        nameText = findViewById(R.id.tv_profile);
        profileBadgeIcon = findViewById(R.id.iv_profile_badge);
        ageText = findViewById(R.id.tv_profile_age);
        cloverIdText = findViewById(R.id.tv_clover_id);

        editBioIcon = findViewById(R.id.iv_edit_bio);
        bioText = findViewById(R.id.tv_profile_bio);

        editLocationIcon = findViewById(R.id.iv_edit_location);
        locationIcon = findViewById(R.id.iv_location);
        locationText = findViewById(R.id.tv_profile_location);

        editDetailsIcon = findViewById(R.id.iv_edit_details);
        editDetailsView = findViewById(R.id.view_edit_details);
        personalDetailsContainer = carouselScrollView.findViewById(R.id.personal_details_container);
        // All three arrays and the loop use 15, matching the fifteen fixed icon assignments below;
        // changing one count without the others leaves rows without an icon or runs past an array
        // end.
        View[] personalDetailViews = new View[15]; // one row per personal detail
        personalDetailIcons = new AppCompatImageView[15];
        personalDetailTexts = new TextView[15];
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < 15; ++i) {
            // Inflated with attachToRoot false so the row gets the container's layout params
            // without being attached, then attached explicitly by addView below.
            personalDetailViews[i] = inflater.inflate(
                    R.layout.item_personal_details, personalDetailsContainer, false);
            personalDetailIcons[i] = personalDetailViews[i].findViewById(R.id.icon);
            personalDetailTexts[i] = personalDetailViews[i].findViewById(R.id.item_text);
            personalDetailsContainer.addView(personalDetailViews[i]);
        }
        // The row order is fixed by index: gender, height, ethnicity, hair, eyes, body type,
        // school, occupation, income, children, religion, sign, smoking, drinking, drugs.
        personalDetailIcons[0].setImageResource(R.drawable.icon_personaldetails_male);
        personalDetailIcons[1].setImageResource(R.drawable.icon_personaldetails_height);
        personalDetailIcons[2].setImageResource(R.drawable.icon_personaldetails_ethnicity);
        personalDetailIcons[3].setImageResource(R.drawable.icon_personaldetails_haircolour_black);
        personalDetailIcons[4].setImageResource(R.drawable.icon_personaldetails_eyecolour_amber);
        personalDetailIcons[5].setImageResource(R.drawable.icon_personaldetails_bodytype);
        personalDetailIcons[6].setImageResource(R.drawable.icon_personaldetails_school);
        personalDetailIcons[7].setImageResource(R.drawable.icon_personaldetails_occupation);
        personalDetailIcons[8].setImageResource(R.drawable.icon_personaldetails_income);
        personalDetailIcons[9].setImageResource(R.drawable.icon_personaldetails_children);
        personalDetailIcons[10].setImageResource(R.drawable.icon_personaldetails_religion);
        personalDetailIcons[11].setImageResource(R.drawable.icon_personaldetails_sign);
        personalDetailIcons[12].setImageResource(R.drawable.icon_personaldetails_smoking);
        personalDetailIcons[13].setImageResource(R.drawable.icon_personaldetails_drinking);
        personalDetailIcons[14].setImageResource(R.drawable.icon_personaldetails_drugs);

        editInterestsIcon = findViewById(R.id.iv_edit_interests);
        editInterestsView = findViewById(R.id.view_edit_interests);
        interestsText = findViewById(R.id.tv_profile_interests);
        interestInCommonText = findViewById(R.id.interest_in_common);
        interestContainer = carouselScrollView.findViewById(R.id.container_interest);

        profileSocialContainer = findViewById(R.id.container_profile_social);
        editSocialIcon = findViewById(R.id.iv_edit_social);
        editSocialView = findViewById(R.id.view_edit_social);
        socialText = findViewById(R.id.tv_profile_social);
        socialContainer = carouselScrollView.findViewById(R.id.container_social);
        shareProfileButton = carouselScrollView.findViewById(R.id.share_profile);

        errorLayout = findViewById(R.id.layout_error);
        progressLayout = findViewById(R.id.layout_progress);

        editBioIcon.setImageDrawable(editProfileDrawable);
        editLocationIcon.setImageDrawable(editProfileDrawable);
        editDetailsIcon.setImageDrawable(editProfileDrawable);
        editInterestsIcon.setImageDrawable(editProfileDrawable);
        editSocialIcon.setImageDrawable(editProfileDrawable);
        // Hidden from the start; nothing in this class makes it visible again.
        interestInCommonText.setVisibility(View.GONE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProfileMeFragment();
            }
        });
        // This button starts the boost flow in loadProfile; it does not reload the user's text.
        featureBoostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProfile();
            }
        });
        upgradePremiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubscribeClick();
            }
        });
        // Each section's edit icon opens the profile editor, which says on return whether anything changed
        View.OnClickListener editListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 501 is the one onActivityResult checks; FLAG_ACTIVITY_SINGLE_TOP
                // reuses the editor if it is already on top instead of stacking a second copy.
                startActivityForResult(new Intent(ProfileActivity.this, ProfileEditActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 501);
            }
        };
        editBioIcon.setOnClickListener(editListener);
        editLocationIcon.setOnClickListener(editListener);
        editDetailsIcon.setOnClickListener(editListener);
        editInterestsIcon.setOnClickListener(editListener);
        editSocialIcon.setOnClickListener(editListener);

        // Runs after every view is found, since both methods write into views and the carousel
        // adapter.
        getUserDetails();
        loadPhotosIfNeeded();

        View childScrollView = findViewById(R.id.child_carousel_scroll_view);
        // Pushes the scrolled content down by 100 dp, converted to pixels for the device density.
        childScrollView.setPadding(0, Utilities.dpToPixel(context, 100.0F), 0, 0);
    }

    // Rolling counters, advanced on every call of the methods below.
    static int stateCounter = 0;
    /**
     * Paired with stateCounter; each method below reads one of the two and writes the other.
     */
    static int stateIndex = 1;
    LinearLayout cancel;
    private BubbleTextView bubbleText;
    private Drawable background;

    /**
     * Opens the profile menu as a fragment over root_view. Adding it to the back stack lets Back
     * remove the menu and return to the profile.
     */
    private void addProfileMeFragment() {
        char[] cArr = {'\u13da', '\ub7f7', '\u5bfb', '\uffc1', '\u83df', '\u27ad', '\ucbb5', '\u6fae', '\u3397', '\ud722',
                '\u7b51', '\u1f4a', '\ua350', '\u473c'};
        // The key that decodes the tag is the app's targetSdkVersion plus 41966.
        int i = getApplicationInfo().targetSdkVersion + 41966;
        Object[] objArr = new Object[1];
        // Decodes the fragment's tag into objArr[0].
        decodeCharArray(cArr, i, objArr);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.root_view, new ProfileMeMenuFragment(), ((String) objArr[0]).intern())
                .addToBackStack(null)
                .commit();
        // Advances the counters only after the transaction is committed. Example: stateCounter 0
        // gives stateIndex 107.
        int i1 = stateCounter + 107;
        stateIndex = i1 % 128;
    }

    /**
     * Builds a link from the device settings' template and opens it, tracking a session event
     * first. Example: stateIndex 1 gives i = 2, so stateCounter becomes 2 and the even branch
     * runs.
     */
    private void applyProfileText() {
        int i = stateIndex + 1;
        stateCounter = i % 128;
        String str;
        if (i % 2 != 0) {
            str = Utilities.resolveText(DeviceSettings.getInstance().getLinkTemplate());
            String userId = SessionHelper.getCurrentUser().getUserId();
            int length = ((Object[]) null).length;
            if (userId == null) {
                CloverStat.trackSessionEvent();
                Utilities.openLink(context, str);
                return;
            }
        } else {
            str = Utilities.resolveText(DeviceSettings.getInstance().getLinkTemplate());
            // Without a user id the template is opened as resolved, with no placeholder replaced.
            if (SessionHelper.getCurrentUser().getUserId() == null) {
                CloverStat.trackSessionEvent();
                Utilities.openLink(context, str);
                return;
            }
        }
        int[] iArr = {183869852, 1916748303, 1855429081, 1427030910, -1556935058, -88376888};
        // The decode key is the code point at index 13 of the package name minus 107, so the
        // package name must have at least 14 characters.
        int codePointAt = getPackageName().codePointAt(13) - 107;
        Object[] objArr = new Object[1];
        // Decodes the placeholder to be replaced into objArr[0].
        decodeIntArray(iArr, codePointAt, objArr);
        // Every occurrence of the decoded placeholder is replaced with the current user's id.
        // Afterwards stateIndex becomes (2 + 63) % 128 = 65 in the example above.
        str = str.replace(((String) objArr[0]).intern(), SessionHelper.getCurrentUser().getUserId());
        int i2 = stateCounter + 63;
        stateIndex = i2 % 128;
        CloverStat.trackSessionEvent();
        Utilities.openLink(context, str);
    }

    /**
     * Replaces the carousel's photos with the session's current list and returns to the first
     * page. Example: stateCounter 0 gives i = 5, odd, so the else branch runs; afterwards
     * stateCounter = (5 + 9) % 128 = 14.
     */
    private void refreshPhotos() {
        try {
            int i = stateCounter + 5;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                this.photos.clear();
                boolean empty = SessionHelper.getProfilePhotos().isEmpty();
                int i2 = 19 / 0;
                if (!empty) {
                    this.photos.addAll(SessionHelper.getProfilePhotos());
                }
            } else {
                this.photos.clear();
                // Clearing first and then adding means the list never holds duplicates of earlier
                // photos; an empty session list leaves the carousel empty.
                if (!SessionHelper.getProfilePhotos().isEmpty()) {
                    this.photos.addAll(SessionHelper.getProfilePhotos());
                }
            }
            // The adapter is flagged before notifyDataSetChanged so the rebinding that follows
            // sees the pending update.
            this.carouselAdapter.setUpdatePending(true);
            this.carouselAdapter.notifyDataSetChanged();
            // Without this the carousel could stay on an index past the end of a shorter list.
            this.carouselRecyclerView.scrollToPosition(0);
            int i1 = stateIndex + 9;
            stateCounter = i1 % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the session's ProfileDetailSetting. Example: stateIndex 1 gives i = 90, even, so the
     * null array read is skipped; i2 = 163 sets stateIndex to 35, and 163 is odd, so the division
     * is skipped and the setting is returned.
     */
    private static ProfileDetailSetting cancel() {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        ProfileDetailSetting profileDetailSetting = SessionHelper.getProfileDetailSetting();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateCounter + 73;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
        return profileDetailSetting;
    }
    // Counters that drive the opaque branches spread over the class.
    static int branchCounter = 0;
    /**
     * Paired with branchCounter; the methods below read one and write the other.
     */
    static int branchSeed = 1;

    private int requestCode;
    LinearLayout itemContainer;
    private BubbleTextView notifyBubble;

    /**
     * Guard against starting a second boost request while one is running. In this class it is
     * written only by loadProfile and setLoading.
     */
    private boolean loading;

    AppCompatImageView[] iconViews;

    /**
     * Puts the detail rows into a dimmed placeholder state: rows 1 to 14 drop to 30% alpha and get
     * decoded labels, and rows 3, 4 and 11 also get placeholder icons. Row 0 is left alone.
     * Example: branchSeed 1 gives branchCounter 116.
     */
    private void populateTabs() {
        int i = branchSeed + 115;
        branchCounter = i % 128;
        int i1 = i % 2;

        // Hides the second child of itemContainer while its icon and label are dimmed.
        itemContainer.getChildAt(1).setVisibility(View.GONE);
        iconViews[1].setAlpha(0.3f);
        labelViews[1].setAlpha(0.3f);
        Object[] label1 = new Object[1];
        // For any double-tap timeout below 65536 ms the shift yields 0, so the key is 6; the same
        // holds for the tap timeout and edge slop keys further down.
        decodeIntArray(new int[]{}, 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16), label1);
        labelViews[1].setText(((String) label1[0]).intern());

        iconViews[2].setAlpha(0.3f);
        labelViews[2].setAlpha(0.3f);
        Object[] label2 = new Object[1];
        decodeCharArray(new char[]{}, 30826 + getApplicationInfo().targetSdkVersion, label2);
        labelViews[2].setText(((String) label2[0]).intern());

        iconViews[3].setAlpha(0.3f);
        // Rows 3, 4 and 11 take fixed entries from the Constants icon arrays, so those arrays must
        // have at least two, one and one entries.
        iconViews[3].setImageResource(Constants.hairColourIcons[1]);
        labelViews[3].setAlpha(0.3f);
        Object[] label3 = new Object[1];
        decodeCharArray(new char[]{}, 10534 + getApplicationInfo().targetSdkVersion, label3);
        labelViews[3].setText(((String) label3[0]).intern());

        iconViews[4].setAlpha(0.3f);
        iconViews[4].setImageResource(Constants.eyeColourIcons[0]);
        labelViews[4].setAlpha(0.3f);
        Object[] label4 = new Object[1];
        decodeIntArray(new int[]{}, android.os.Process.getGidForName("") + 10, label4);
        labelViews[4].setText(((String) label4[0]).intern());

        iconViews[5].setAlpha(0.3f);
        labelViews[5].setAlpha(0.3f);
        Object[] label5 = new Object[1];
        // combineMeasuredStates(0, 0) ORs two zeros, so this key is always 64319.
        decodeCharArray(new char[]{}, 64319 - View.combineMeasuredStates(0, 0), label5);
        labelViews[5].setText(((String) label5[0]).intern());

        iconViews[6].setAlpha(0.3f);
        labelViews[6].setAlpha(0.3f);
        Object[] label6 = new Object[1];
        decodeCharArray(new char[]{}, 11600 + getApplicationInfo().targetSdkVersion, label6);
        labelViews[6].setText(((String) label6[0]).intern());

        iconViews[7].setAlpha(0.3f);
        labelViews[7].setAlpha(0.3f);
        Object[] label7 = new Object[1];
        decodeCharArray(new char[]{}, super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 57618, label7);
        labelViews[7].setText(((String) label7[0]).intern());

        iconViews[8].setAlpha(0.3f);
        labelViews[8].setAlpha(0.3f);
        Object[] label8 = new Object[1];
        decodeCharArray(new char[]{}, 33488 + getApplicationInfo().targetSdkVersion, label8);
        labelViews[8].setText(((String) label8[0]).intern());

        iconViews[9].setAlpha(0.3f);
        labelViews[9].setAlpha(0.3f);
        Object[] label9 = new Object[1];
        // The trimmed length of an empty string is 0, so this key is always 8.
        decodeIntArray(new int[]{}, TextUtils.getTrimmedLength("") + 8, label9);
        labelViews[9].setText(((String) label9[0]).intern());

        iconViews[10].setAlpha(0.3f);
        labelViews[10].setAlpha(0.3f);
        Object[] label10 = new Object[1];
        decodeIntArray(new int[]{}, getApplicationInfo().targetSdkVersion - 25, label10);
        labelViews[10].setText(((String) label10[0]).intern());

        iconViews[11].setAlpha(0.3f);
        iconViews[11].setImageResource(Constants.zodiacSignIcons[0]);
        labelViews[11].setAlpha(0.3f);
        Object[] label11 = new Object[1];
        decodeCharArray(new char[]{}, 44967 + getPackageName().length(), label11);
        labelViews[11].setText(((String) label11[0]).intern());

        iconViews[12].setAlpha(0.3f);
        labelViews[12].setAlpha(0.3f);
        Object[] label12 = new Object[1];
        decodeCharArray(new char[]{}, 46933 + (ViewConfiguration.getTapTimeout() >> 16), label12);
        labelViews[12].setText(((String) label12[0]).intern());

        iconViews[13].setAlpha(0.3f);
        labelViews[13].setAlpha(0.3f);
        Object[] label13 = new Object[1];
        decodeIntArray(new int[]{}, 6 - (ViewConfiguration.getEdgeSlop() >> 16), label13);
        labelViews[13].setText(((String) label13[0]).intern());

        iconViews[14].setAlpha(0.3f);
        labelViews[14].setAlpha(0.3f);
        Object[] label14 = new Object[1];
        decodeIntArray(new int[]{}, super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 31, label14);
        labelViews[14].setText(((String) label14[0]).intern());

        // Example: branchSeed 1 gives next = 68, so branchCounter becomes 68; the parity is
        // computed but not used.
        int next = branchSeed + 67;
        branchCounter = next % 128;
        int next1 = next % 2;
    }

    /**
     * Creates a clickable 16 sp blue text label. Example: branchCounter 0 gives i = 103, odd, so
     * the label is returned before the division; an even value divides by zero.
     */
    private TextView createLabel(String text, View.OnClickListener listener) {
        TextView label = new TextView(this);
        label.setOnClickListener(listener);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setText(text);
        label.setTextColor(ContextCompat.getColor(this, R.color.cloverBlue));
        int i = branchCounter + 103;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return label;
        }
        int fault = 44 / 0;
        return label;
    }

    /**
     * Styles a bubble as a one-line, all-caps 13 sp chip with a 16 dp corner radius, a half-width
     * light-gray stroke and a pressed colour.
     */
    private void styleBubble(BubbleTextView bubble) {
        int i = branchSeed + 7;
        branchCounter = i % 128;
        int i1 = i % 2;
        bubble.setAllCaps(true);
        bubble.setMaxLines(1);
        bubble.setCornerRadius(context, Utilities.dpToPx(context, 16.0F));
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bubble.setGravity(Gravity.CENTER);
        bubble.setStroke(context, 0.5f, ContextCompat.getColor(context, R.color.cloverGrayLight));
        bubble.setClickable(true);
        Object[] fontName = new Object[1];
        // The typeface family name is decoded with a key of targetSdkVersion plus 24248 and
        // created with style 0, which is Typeface.NORMAL.
        decodeCharArray(new char[]{}, 24248 + getApplicationInfo().targetSdkVersion, fontName);
        bubble.setTypeface(Typeface.create(((String) fontName[0]).intern(), 0));
        bubble.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        bubble.setPressedColor(ContextCompat.getColor(this, R.color.btn_white_pressed));
        // Padding is 13 dp left and right and 7 dp top and bottom.
        bubble.setPadding(
                Utilities.dpToPx(context, 13.0F),
                Utilities.dpToPx(context, 7.0F),
                Utilities.dpToPx(context, 13.0F),
                Utilities.dpToPx(context, 7.0F)
        );
        // Example: branchSeed 1 gives next = 96, even, so the method returns; an odd value reads
        // the length of a null array.
        int next = branchSeed + 95;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Delegates to Utilities.showMessage with this activity; the counter updates around it have no
     * branch.
     */
    private void showMessage(String title, String message) {
        int i = branchCounter + 93;
        branchSeed = i % 128;
        int i1 = i % 2;
        Utilities.showMessage(this, title, message);
        int next = branchCounter + 25;
        branchSeed = next % 128;
        int next1 = next % 2;
    }

    /**
     * Example with no unread notifications: branchSeed 1 makes branchCounter 82, next = 173 is
     * odd, so the bubble is set to GONE, branchSeed becomes 45, and after = 132 is even, so the
     * method returns.
     */
    private void updateNotifyVisibility() {
        int i = branchSeed + 81;
        branchCounter = i % 128;
        int i1 = i % 2;
        // The bubble shows only while there are unread notifications
        if (Global.getInstance().getNotificationCount().getUnreadNotifications() <= 0) {
            int next = branchCounter + 91;
            branchSeed = next % 128;
            notifyBubble.setVisibility(next % 2 == 0 ? 120 : View.GONE);
            int after = branchSeed + 87;
            branchCounter = after % 128;
            if (after % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        notifyBubble.setVisibility(View.VISIBLE);
    }

    /**
     * 1 << 29 equals Intent.FLAG_ACTIVITY_SINGLE_TOP. Both the extra's key and its value are
     * decoded with keys based on targetSdkVersion.
     */
    private void openSubscription() {
        Intent intent = new Intent(this, SubscriptionActivity.class)
                .setFlags(1 << 29);
        Object[] extraKey = new Object[1];
        decodeCharArray(new char[]{}, getApplicationInfo().targetSdkVersion + 20, extraKey);
        String key = ((String) extraKey[0]).intern();
        Object[] extraValue = new Object[1];
        decodeCharArray(new char[]{}, getApplicationInfo().targetSdkVersion + 63208, extraValue);
        // Request code 700; onActivityResult acts only on 501, so this result is passed to the
        // superclass only.
        startActivityForResult(intent.putExtra(key, ((String) extraValue[0]).intern()), 700);
        int next = branchSeed + 19;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 38 / 0;
        }
    }

    /**
     * Public entry for the premium button. Example: branchCounter 0 makes branchSeed 21;
     * openSubscription then sets branchCounter to 40, and afterwards branchCounter becomes 62.
     */
    public void onSubscribeClick() {
        int i = branchCounter + 21;
        branchSeed = i % 128;
        int i1 = i % 2;
        openSubscription();
        int next = branchSeed + 41;
        branchCounter = next % 128;
        int next1 = next % 2;
    }

    /**
     * Example: branchSeed 1 gives i = 70, even, so primaryBubble is made VISIBLE.
     */
    private void updateBubbleVisibility() {
        int i = branchSeed + 69;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            primaryBubble.setVisibility(1);
        } else {
            primaryBubble.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the boost flow, returning at once when a request is already running. Example:
     * branchSeed 1 gives i = 32, even, so the plain loading check runs.
     */
    private void loadProfile() {
        int i = branchSeed + 31;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            boolean wasLoading = loading;
            ((Object) null).hashCode();
            if (wasLoading) return;
        } else if (loading) {
            return;
        }
        // Set before any branch so a second tap during the request returns early.
        loading = true;

        // A profile that already has a boost skips the network call: loading is cleared at once
        // and ProfileBoostActivity opens single-top with request code 701.
        if (SessionHelper.getSession().getProfile().hasBoost()) {
            loading = false;
            Intent intent = new Intent(context, ProfileBoostActivity.class);
            Object[] extraKey = new Object[1];
            decodeCharArray(new char[]{}, 52 - (byte) KeyEvent.getModifierMetaStateMask(), extraKey);
            String key = ((String) extraKey[0]).intern();
            Object[] extraValue = new Object[1];
            decodeIntArray(new int[]{-933416120, -224788020}, Gravity.getAbsoluteGravity(0, 0) + 4, extraValue);
            startActivityForResult(intent.putExtra(key, ((String) extraValue[0]).intern()).setFlags(1 << 29), 701);
            return;
        }
        // Otherwise the spinner shows and CloverAPI fetches the boost status with a
        // BoostStatusCallback bound to this activity; loading stays true here, and in this class
        // only setLoading clears it on this path.
        editFeatureSpinner.setVisibility(View.VISIBLE);
        new CloverAPI(this).fetchBoostStatus(new BoostStatusCallback(this));
        // Continuing the example, next = 32 + 91 = 123 is odd, so the method returns; an even
        // value dereferences null.
        int next = branchCounter + 91;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    // The session user's own details: name, age, bio, the location they set and their Clover ID
    private void getUserDetails() {
        // Writes directly into the text views, so it may run only after onCreate has found them.
        // The age view shows the user's getUserCode value converted with String.valueOf.
        SessionUser user = SessionHelper.getUser();
        nameText.setText(user.getUserName());
        ageText.setText(String.valueOf(user.getUserCode()));
        bioText.setText(user.getBio());
        // The location shows the city, state code and country the user set, combined by
        // LocationHelper.formatLocation.
        locationText.setText(LocationHelper.formatLocation(user.getSet_location_city(),
                user.getSet_location_state_code(), user.getSet_location_country()));
        cloverIdText.setText(user.getCloverId());
    }

    // Back from the profile editor with a change: the details are shown again, and the photos when
    // an editor updated them
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor request 501 triggers a refresh; cancelled edits and
        // other request codes change nothing here.
        if (requestCode == 501 && resultCode == RESULT_OK) {
            getUserDetails();
            // data may be null when the editor returns no intent, so the flag is read only from a
            // non-null result, defaulting to false.
            if (data != null && data.getBooleanExtra("data_updated", false)) {
                refreshPhotos();
            }
        }
    }

    // The carousel shows the session's photos; they are added once, when the list is still empty
    private void loadPhotosIfNeeded() {
        // Returning when the list already has items keeps repeated calls, such as through
        // loadData, from adding the same photos twice.
        if (!photos.isEmpty()) return;
        photos.addAll(SessionHelper.getProfilePhotos());
        carouselAdapter.notifyDataSetChanged();
    }

    // Drops the delayed error screen and any other pending callback
    private void cancelAll() {
        // Passing null removes every pending callback and message of this handler, not only one
        // runnable.
        handler.removeCallbacksAndMessages(null);
    }

    private void hideLoading() {
        editFeatureSpinner.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner first so it does not keep spinning behind the API error dialog.
     */
    private void handleError(int code, String message) {
        hideLoading();
        GlobalDialogs.getInstance().showApiError(this, code, message, true);
    }

    /**
     * Shows or hides the main content; the error layout is hidden in both cases. Showing also sets
     * a white background before making the layout VISIBLE, and hiding sets it to GONE.
     */
    private void setContentVisible(boolean visible) {
        errorLayout.setVisibility(View.GONE);
        if (visible) {
            contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        int visibility = View.GONE;
        if (visible) {
            int i = branchCounter + 93;
            branchSeed = i % 128;
            int i1 = i % 2;
            visibility = View.VISIBLE;
            int next = branchCounter + 115;
            branchSeed = next % 128;
            int next1 = next % 2;
        }
        contentLayout.setVisibility(visibility);
    }

    private BubbleTextView nameBubble;
    private boolean editMode;
    private Drawable placeholder;
    private ImageButton favoriteButton;
    private boolean liked;
    TextView[] labels;

    private AppCompatImageView shareButton;
    private AppCompatImageView editButton;
    @Override
    public android.content.res.Resources getResources() {
        counterB = (counterA + 69)%128;
        // Each call wraps the superclass resources anew. Only the second counter assignment
        // survives: with counterA 0 it gives 33, odd, so the wrapper is returned; an even value
        // dereferences null.
        Resources a = ResourcesWrapper.wrap(super.getResources());
        counterB = (counterA + 33)%128;
        if (counterB % 2 == 0) {
         ((Object) null).hashCode();
        }
        return a;
    }

    // Decoders of hidden strings whose tables this build does not hold: a path that needs one
    // fails here, as the unnamed runtime does.
    private static void decodeCharArray(char[] encoded, int key, Object[] out) {
        throw new IllegalStateException("string table is empty in this build");
    }

    private static void decodeIntArray(int[] encoded, int key, Object[] out) {
        throw new IllegalStateException("string table is empty in this build");
    }

    /**
     * The char-array overload of decodeString delegates to decodeCharArray with the same key and
     * output slot.
     */
    private static void decodeString(char[] encoded, int key, Object[] out) {
        decodeCharArray(encoded, key, out);
    }

    /**
     * Builds a byte string of length b * 4 + 1. The first byte is 111 minus b2, and each following
     * byte is the previous value minus the next table entry, starting at index s + 5. Example: s =
     * 0 and b = 1 give 5 bytes, built from table entries 5 to 8.
     */
    private static void decodeString(short s, byte b, byte b2, Object[] out) {
        byte[] table = encodedKeyBytes;
        int length = b * 4 + 1;
        int index = s + 4;
        int value = 111 - b2;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        // With a null table the starting value becomes last minus index instead of 111 minus b2.
        if (table == null) {
            value = last + -index;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The high-byte String constructor with 0 maps each byte to the character code 0
                // to 255, so each output char matches one byte.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -table[index];
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown without
     * being declared. The RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler treats the path as ended.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Static setter for editMode. Both counter writes read counterA, so only the second value,
     * counterA plus 77, remains.
     */
    static void setEditMode(ProfileActivity profileActivity, boolean z) {
        counterB = (counterA + 73)%128;
        profileActivity.editMode = z;
        counterB = (counterA + 77)%128;
    }

    /**
     * Calls isPermissionGranted before the parity check. Example: counterB 1 gives counterA 16,
     * even, so the result is returned.
     */
    static boolean hasPermission(ProfileActivity profileActivity) {
        counterA = (counterB + 15)%128;
        boolean trap = counterA % 2 != 0;
        boolean z = profileActivity.isPermissionGranted();
        if (trap) {
         int length = ((Object[]) null).length;
        }
        return z;
    }

    /**
     * Returns the editButton field. Example: counterB 1 gives counterA 74 and then counterB (74 +
     * 49) % 128 = 123.
     */
    static AppCompatImageView getEditButton(ProfileActivity profileActivity) {
        counterA = (counterB + 73)%128;
        AppCompatImageView appCompatImageView = profileActivity.editButton;
        counterB = (counterA + 49)%128;
        return appCompatImageView;
    }

    /**
     * Runs populateTabs for another class. Example: counterB 1 gives counterA 64, then counterB
     * 111.
     */
    static void updateTags(ProfileActivity profileActivity) {
        counterA = (counterB + 63)%128;
        profileActivity.populateTabs();
        counterB = (counterA + 47)%128;
    }

    /**
     * Re-binds the user's text through getUserDetails before the check. Example: counterB 1 gives
     * counterA 104, even, so no exception follows.
     */
    static void bindViews(ProfileActivity profileActivity) {
        counterA = (counterB + 103)%128;
        boolean trap = counterA % 2 != 0;
        profileActivity.getUserDetails();
        if (trap) {
         ((Object) null).hashCode();
        }
    }

    /**
     * loadProfile runs before the trap flag is tested, so its effects happen on both branches.
     * Example: counterA 0 gives counterB 1, odd, so the call returns normally.
     */
    static void reloadProfile(ProfileActivity profileActivity) {
        counterB = (counterA + 1)%128;
        boolean trap = counterB % 2 == 0;
        profileActivity.loadProfile();
        if (trap) {
         int length = ((Object[]) null).length;
        }
    }

    /**
     * Clears all pending handler callbacks, then checks parity. Example: counterA 0 gives counterB
     * 1, odd, so the division is skipped.
     */
    static void cancelAll(ProfileActivity profileActivity) {
        counterB = (counterA + 1)%128;
        boolean trap = counterB % 2 == 0;
        profileActivity.cancelAll();
        if (trap) {
         int result = 5 / 0;
        }
    }

    /**
     * Sets liked before either check. Example: counterB 1 gives counterA 14, even, then counterB
     * (14 + 105) % 128 = 119, odd, so both checks pass.
     */
    static void setLiked(ProfileActivity profileActivity, boolean z) {
        counterA= (counterB + 13)%128;
        profileActivity.liked = z;
        if (counterA%2 != 0) {
         int length = ((Object[]) null).length;
        }
        counterB= (counterA + 105)%128;
        if (counterB%2 == 0) {
         int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the boost spinner. Example: counterB 1 gives counterA 50, then counterB 115.
     */
    static ProgressBar getLoadingBar(ProfileActivity profileActivity) {
        counterA= (counterB + 49)%128;
        ProgressBar progressBar = profileActivity.editFeatureSpinner;
        counterB= (counterA + 65)%128;
        return progressBar;
    }

    /**
     * The only method besides loadProfile that writes loading, so code outside this class clears
     * it through here; no counter is touched.
     */
    static void setLoading(ProfileActivity profileActivity, boolean z) {
        profileActivity.loading = z;
    }

    /**
     * Delegates to setContentVisible. Example: counterB 1 gives counterA 68, then counterB 109.
     */
    static void setUpView(ProfileActivity profileActivity, boolean z) {
        counterA= (counterB + 67)%128;
        profileActivity.setContentVisible(z);
        counterB= (counterA + 41)%128;
    }

    /**
     * Returns the scrollView field, not carouselScrollView, which is the one onCreate assigns.
     * Example: counterA 0 gives counterB 51, then counterA 22.
     */
    static DiscoverScrollView getScrollView(ProfileActivity profileActivity) {
        counterB= (counterA + 51)%128;
        DiscoverScrollView discoverScrollView = profileActivity.scrollView;
        counterA= (counterB + 99)%128;
        return discoverScrollView;
    }

    /**
     * Fills the carousel only when it is empty. Example: counterB 1 gives counterA 14, then
     * counterB 41, odd, so no exception follows.
     */
    static void loadData(ProfileActivity profileActivity) {
        counterA= (counterB + 13)%128;
        profileActivity.loadPhotosIfNeeded();
        counterB= (counterA + 27)%128;
        if (counterB%2 == 0) {
         int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns closeButton; both counterB writes read counterA, so only the second, counterA plus
     * 43, remains.
     */
    static ImageButton getBackButton(ProfileActivity profileActivity) {
        counterB= (counterA + 65)%128;
        ImageButton imageButton = profileActivity.closeButton;
        counterB= (counterA + 43)%128;
        return imageButton;
    }

    /**
     * Returns shareButton. Example: counterB 1 gives counterA 18, even, and then counterA 88, also
     * even, so both checks pass.
     */
    static AppCompatImageView getShareButton(ProfileActivity profileActivity) {
        counterA= (counterB + 17)%128;
        boolean trap = counterA%2 != 0;
        AppCompatImageView appCompatImageView = profileActivity.shareButton;
        if (trap) {
         int length = ((Object[]) null).length;
        }
        counterA= (counterB + 87)%128;
        if (counterA%2 != 0) {
         int length = ((Object[]) null).length;
        }
        return appCompatImageView;
    }

    /**
     * Runs updateBubbleVisibility, then checks parity. Example: counterB 1 gives counterA 118,
     * even, so the call returns normally.
     */
    static void updateHeader(ProfileActivity profileActivity) {
        counterA= (counterB + 117)%128;
        boolean trap = counterA%2 != 0;
        profileActivity.updateBubbleVisibility();
        if (trap) {
         int length = ((Object[]) null).length;
        }
    }

    /**
     * Refreshes the carousel. Both writes read counterB, so counterA ends as counterB plus 119,
     * for example 120 when counterB is 1.
     */
    static void showPhotos(ProfileActivity profileActivity) {
        counterA= (counterB + 99)%128;
        profileActivity.refreshPhotos();
        counterA= (counterB + 119)%128;
    }

    /**
     * Shows a message dialog, then checks parity. Example: counterB 1 gives counterA 62, even, so
     * the division is skipped.
     */
    static void showAlert(ProfileActivity profileActivity, String s, String s1) {
        counterA= (counterB + 61)%128;
        boolean trap = counterA%2 != 0;
        profileActivity.showMessage(s, s1);
        if (trap) {
         int result = 74 / 0;
        }
    }

    /**
     * Shows the API error and hides the spinner. Example: counterA 0 gives counterB 1, then
     * counterA 58, even, so no exception follows.
     */
    static void handleError(ProfileActivity profileActivity, int i, String s) {
        counterB= (counterA + 1)%128;
        profileActivity.handleError(i, s);
        counterA= (counterB + 57)%128;
        if (counterA%2 != 0) {
         int length = ((Object[]) null).length;
        }
    }

    /**
     * Hides the spinner. Example: counterB 1 gives counterA 90, then counterB (90 + 119) % 128 =
     * 81, odd, so the division is skipped.
     */
    static void hideLoading(ProfileActivity profileActivity) {
        counterA= (counterB + 89)%128;
        profileActivity.hideLoading();
        counterB= (counterA + 119)%128;
        if (counterB%2 == 0) {
         int result = 83 / 0;
        }
    }

    // The profile menu's refresh row loads the profile again
    public void refresh() {
        // Only the text details are bound again; the photos and the boost state stay as they are.
        getUserDetails();
    }

    /**
     * Re-binds the user's text first. Example: counterB 1 gives counterA 40, even, then counterB
     * 105, odd, so neither check throws.
     */
    static void refreshProfile(ProfileActivity profileActivity) {
        counterA= (counterB + 39)%128;
        boolean trap = counterA%2 != 0;
        profileActivity.getUserDetails();
        if (trap) {
         int length = ((Object[]) null).length;
        }
        counterB= (counterA + 65)%128;
        if (counterB%2 == 0) {
         ((Object) null).hashCode();
        }
    }
}
