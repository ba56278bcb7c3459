package co.calvotro.clover.Profile.view;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.List;

public class ProfileActivity extends BaseSessionActivity {

    // counters that pick between equivalent code paths
    static int controlFlowSeed;
    static int controlFlowState;

    private boolean openedFromExtra;
    private String extraString;
    private boolean contentReady;
    private Handler handler;
    private Runnable delayedRunnable;
    private ConstraintLayout progressLayout;
    private ConstraintLayout errorLayout;

    private ConstraintLayout nameAgeContainer; // container holding the profile name and age
    private ImageButton closeButton;
    private ImageButton menuButton;
    private AppCompatTextView nameText;
    private AppCompatImageView profileBadgeIcon;
    private AppCompatTextView ageText;
    private AppCompatTextView cloverIdText;
    private DiscoverScrollView carouselScrollView;
    private CarouselPhotoAdapter carouselAdapter;
    private RecyclerView carouselRecyclerView;
    private AppCompatImageView arrowIcon;
    private ProgressBar editFeatureSpinner;
    private BubbleTextView featureBoostButton;
    private BubbleTextView upgradePremiumButton;
    private AppCompatImageView editBioIcon; // edit icon for bio
    private TextView bioText;

    private AppCompatImageView editLocationIcon; // edit icon for location
    private AppCompatImageView locationIcon;
    private AppCompatTextView locationText;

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

    private Drawable editProfileDrawable;

    private int blueColor;
    private int blackColor;

    List<ProfilePhoto> photos;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        int seed = controlFlowSeed + 107;
        controlFlowState = seed % 128;
        if (seed % 2 == 0) {
            super.onCreate(savedInstanceState);
            boolean redirected = redirectIfNeeded();
            ((Object) null).hashCode();
            if (redirected)
                return;
        } else {
            super.onCreate(savedInstanceState);
            if (redirectIfNeeded())
                return;
        }

        setContentView(R.layout.activity_profile);
        contentReady = true;

        final Intent intent = getIntent();
        char[] booleanExtraKeyChars = {};
        int booleanExtraKeyOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 37655;
        Object[] booleanExtraKey = new Object[1];
        decodeString(booleanExtraKeyChars, booleanExtraKeyOffset, booleanExtraKey);
        openedFromExtra = intent.getBooleanExtra(((String) booleanExtraKey[0]).intern(), false);
        if (openedFromExtra) {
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
            if (stringExtra == null || stringExtra.trim().isEmpty())
                extraString = "";
        }

        handler = new Handler();
        final ProfileActivity activity = this;
        delayedRunnable = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                ProfileActivity.showErrorScreen(activity, false);
            }
        };

        blueColor = ContextCompat.getColor(this, R.color.text_blue);
        blackColor = ContextCompat.getColor(this, R.color.text_black);

        editProfileDrawable = ContextCompat.getDrawable(this, R.drawable.editprofileicon);
        if (editProfileDrawable != null) {
            editProfileDrawable.setColorFilter(blueColor, PorterDuff.Mode.SRC_IN);
        }

        closeButton = findViewById(R.id.ib_close);
        menuButton = findViewById(R.id.ib_menu);

        nameAgeContainer = findViewById(R.id.circle_button_name_age_container);
        carouselScrollView = findViewById(R.id.parent_carousel_scroll_view);
        carouselScrollView.setStickyView((AppCompatImageView) findViewById(R.id.stickyView));
        carouselScrollView.setLayoutMode(DiscoverScrollView.LayoutMode.MY_PROFILE);
        carouselScrollView.setCircleButtonNameAgeContainer(nameAgeContainer);
        carouselScrollView.setIv_edit_photo(findViewById(R.id.iv_edit_photo));
        carouselRecyclerView = carouselScrollView.findViewById(R.id.carousel_recycler_view);
        carouselRecyclerView.setLayoutManager(new LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false));
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(carouselRecyclerView);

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
        View[] personalDetailViews = new View[15]; // one row per personal detail
        personalDetailIcons = new AppCompatImageView[15];
        personalDetailTexts = new TextView[15];
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < 15; ++i) {
            personalDetailViews[i] = inflater.inflate(
                    R.layout.item_personal_details, personalDetailsContainer, false);
            personalDetailIcons[i] = personalDetailViews[i].findViewById(R.id.icon);
            personalDetailTexts[i] = personalDetailViews[i].findViewById(R.id.item_text);
            personalDetailsContainer.addView(personalDetailViews[i]);
        }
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
        interestInCommonText.setVisibility(View.GONE);

        getUserDetails();
        loadPhotosIfNeeded();

        View childScrollView = findViewById(R.id.child_carousel_scroll_view);
        childScrollView.setPadding(0, Utilities.dpToPixel(context, 100.0F), 0, 0);
    }
}
