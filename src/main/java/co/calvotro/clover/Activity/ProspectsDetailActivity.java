/*
 * Shows another member's profile. onCreate takes the target from the intent (a push bundle, a
 * clover_id or a user_id) and sends the member to their own profile when the clover_id is theirs.
 * It then calls bindViews before fetchUser, because the fetch callback writes into the views,
 * arrays and adapter that bindViews creates. A successful fetch stores profileUser, fills the
 * carousel, header, subtitle, bio, detail rows and the interest, social and mixer chips, and wires
 * the chat and favourite buttons. Favourite outcomes kept in hasFaved and hasUserChanged are
 * turned by finish into the result for the caller.
 */
package co.calvotro.clover.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.FlowLayout;
import co.calvotro.clover.Dates.view.DatesSuggestActivity;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.Fragments.ProspectDetailMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.KV.ProfileDetailOption;
import co.calvotro.clover.Mixers.view.MixerDetailActivity;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.DODModelOther;
import co.calvotro.clover.ModelClasses.MessageObject;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfileSameInterestActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.C.Constants;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class ProspectsDetailActivity extends AppCompatActivity {
    /**
     * Spinner shown over the chat button while canSendMessageTo is pending. It is also slid to the
     * horizontal centre, together with the button, when the favourite animation ends.
     */
    CloverProgressBar chatProgressBar;
    CarouselCircleButton chatButton;
    /**
     * Set when the dates button is tapped and cleared only when a response arrives while the
     * activity is not finishing. Taps while it is true are ignored, so one get_date request runs
     * at a time.
     */
    boolean isDatesRequestInFlight = false;
    private RecyclerView carouselRecyclerView;
    /**
     * Backing list of the photo carousel, handed to CarouselPhotoAdapter in bindViews. It is
     * refilled in place with clear and addAll rather than replaced. It is set to null in
     * onDestroy, which is why the fetch callback checks it before refilling.
     */
    ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Keys for showLayout. The loading key shows the progress bar, the show key reveals the
     * profile container, and the nouser key reveals the deactivated-user view.
     */
    private final String loadLayoutState = "loadlayout";
    private final String showLayoutState = "showlayout";
    private final String noUserLayoutState = "nouserlayout";

    /**
     * Holds personalDetailsCount rows inflated in bindViews. Row i pairs with detailIcons[i] and
     * detailTexts[i] and stands for a fixed attribute, so the fetch callback addresses rows by
     * index.
     */
    private LinearLayout personalDetailsContainer;
    /**
     * Chip containers that the fetch callback fills with one BubbleTextView per interest, social
     * handle or mixer.
     */
    private FlowLayout interestContainer;
    private FlowLayout socialContainer;
    private FlowLayout mixerContainer;

    private ConstraintLayout nameAgeContainer;
    private LinearLayout errorLayout;
    private CarouselCircleButton favButton;
    private ImageButton closeButton;
    private ImageButton menuButton;
    private TextView profileText;
    private TextView profileInfoText;
    private TextView bioText;

    private RelativeLayout datesContainer;
    /**
     * Parallel arrays indexed like the rows of personalDetailsContainer. They are built in
     * bindViews and are null until then, so bindViews must run before any fetch response.
     */
    private TextView[] detailTexts;
    private ImageView[] detailIcons;
    private ImageView datesIcon;
    private ImageView favInfoIcon;
    private ImageView arrowIcon;
    private ProgressBar datesProgressBar;
    private DiscoverScrollView scrollView;
    private CarouselPhotoAdapter photoAdapter;
    private RelativeLayout recommendContainer;
    private RelativeLayout twentyQuestionsContainer;
    private Button blockReportButton;
    private ImageView favAnimation;
    /**
     * Null until a fetch returns valid data. The separate block callback classes read and toggle
     * its blocked flag through this public field.
     */
    public ProfileUser profileUser;
    /**
     * Target id taken from the push bundle or the plain extras. fetchUser uses it only when no
     * clover_id extra is present.
     */
    private String userId;
    /**
     * Set in this class by a successful favourite sent without the first-favourite dialog.
     * Together with request code tag 54321, it makes finish return the updated relationship level.
     */
    boolean hasUserChanged = false;

    /**
     * Set true in onCreate and cleared by the first onResume when no redirect is in progress.
     */
    boolean isResumePending;

    /**
     * Read from the is_from_chat extra. When true, the chat button finishes this screen instead of
     * requesting a conversation.
     */
    boolean isFromChat = false;
    /**
     * Guards the chat button. It is set before canSendMessageTo and cleared when the response
     * arrives, so repeated taps send one request.
     */
    boolean isChatRequestInFlight = false;

    /**
     * Display width in pixels, read in onCreate. playFavAnimation uses it to centre the chat
     * button.
     */
    private int screenWidth = 0;

    /**
     * Set by a successful favourite or by a 502 result carrying hasFaved. finish reads it to
     * report the favourite back.
     */
    boolean hasFaved = false;

    /**
     * Outcome of Utilities.shouldRedirect. When true, onCreate stops after showing the loading
     * layout, so no views are bound and nothing is fetched; onResume also skips its bookkeeping.
     */
    private boolean isRedirecting = false;

    /**
     * Number of detail rows. Index 0 is online or last active, 1 location, 2 relationship status,
     * 3 interested in, 4 height, 5 ethnicity, 6 hair, 7 eyes, 8 body type, 9 school, 10
     * occupation, 11 income, 12 children, 13 religion, 14 zodiac, 15 smoking, 16 drinking, 17
     * drugs and 18 looking for.
     */
    private final int personalDetailsCount = 19;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prospects_detail);

        // The loading layout is shown first, so the spinner is up during the redirect check and
        // the fetch.
        showLayout(loadLayoutState);

        isRedirecting = Utilities.shouldRedirect(this);
        if (isRedirecting) {
            return;
        }

        // A push bundle wins. Its user_id is used, and the clover_id and is_from_chat extras are
        // not read on that path.
        Bundle bundle = getIntent().getBundleExtra("PUSH_BUNDLE_DATA");
        if (bundle == null) {
            if (getIntent().hasExtra("clover_id")) { //we don't have a user_id, but we might have a clover_id. if so, check if it's own.
                String cloverId = getIntent().getStringExtra("clover_id");
                if (cloverId != null && !cloverId.trim().isEmpty()) {
                    String ownCloverId = SessionHelper.getCurrentUser().getCloverId();
                    if (cloverId.equals(ownCloverId)) { //if it's our own, redirect to profile
                        // The own-profile screen opens with FLAG_ACTIVITY_SINGLE_TOP, reusing an
                        // instance already at the top, and this screen finishes before any view is
                        // bound. This check matches case-sensitively, while fetchUser repeats it
                        // ignoring case.
                        Intent i = new Intent(this, ProfileActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                        finish();
                        return;
                    }
                }
            }
            // Without a push bundle, the ids come from the plain extras. is_from_chat is read only
            // when its key exists and otherwise keeps false.
            bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.get("is_from_chat") != null)
                    isFromChat = bundle.getBoolean("is_from_chat");
                userId = bundle.getString("user_id");
            }
        } else {
            userId = bundle.getString("user_id");
        }

        isResumePending = true;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        closeButton = findViewById(R.id.ib_close);
        menuButton = findViewById(R.id.ib_menu);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Menu taps do nothing until profileUser is loaded. The menu fragment is added over
        // activity_container with the user's id and blocked flag and put on the back stack, so
        // Back removes it.
        menuButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (profileUser != null) {
                    Fragment menu;
                    menu = new ProspectDetailMenuFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("selected user id", profileUser.getUser_id());
                    bundle.putBoolean("is selected user blocked", profileUser.is_blocked());
                    menu.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.activity_container, menu).addToBackStack(null).commit();
                }
            }
        });
        // The error layout doubles as a retry button: tapping it runs fetchUser again.
        errorLayout = findViewById(R.id.ll_error_loading);
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchUser();
            }
        });

        if (datesContainer != null) {
            datesContainer.setVisibility(View.GONE);
        }

        bindViews();
        fetchUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen on every resume, including while redirecting.
        AnalyticTracker.logScreen("profile");
        if (!isRedirecting) {
            if (isResumePending) {
                isResumePending = false;
            }
        }
    }

    @Override
    public void onStop() {
        HandlerThread.currentThread().interrupt();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the photo list. Because photos becomes null, a fetch response arriving after
        // this skips the carousel refill.
        if (photos != null) {
            photos.clear();
            photos.trimToSize();
            photos = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 601 returns a replacement photo list under photo_list. An absent or empty list
        // leaves the carousel unchanged; otherwise the list is swapped in place and the adapter
        // redraws.
        if (requestCode == 601) {
            if (resultCode == RESULT_OK && data != null) {
                List<Photo> photoList = data.getParcelableArrayListExtra("photo_list");
                if (photoList != null && !photoList.isEmpty()) {
                    photos.clear();
                    photos.trimToSize();
                    photos.addAll(photoList);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 502 && resultCode == RESULT_OK && data != null &&
                data.hasExtra("hasFaved") && data.getBooleanExtra("hasFaved", false)) {
            // Request 502 is the conversation screen opened by the chat button. When it reports
            // hasFaved, the favourite button is hidden and the flag is kept for finish.
            favButton.setVisibility(View.GONE);
            hasFaved = true;
        }
    }

    @Override
    public void finish() {
        // The result depends on the caller. With hasUserChanged and request code tag 54321, the
        // result carries the caller's list id, its list position and the relationship level.
        // Otherwise, if hasFaved, the launching intent is returned with hasFaved true. Otherwise
        // no result is set. In this class hasUserChanged is set by the favourite callback, which
        // exists once profileUser is loaded, so profileUser is non-null in the first branch.
        int tag = getIntent().getIntExtra("request code tag", 0);
        if (hasUserChanged && tag == 54321) {
            Intent result = new Intent();
            result.putExtra("from which list", getIntent().getIntExtra("from which list", -1));
            int level = profileUser.getRelationship();
            // A new favourite raises level 0 to 1 and 2 to 3. Levels 1 and 3 are the values for
            // which the favourite button is hidden, so they stay as they are. For example, level 2
            // with hasFaved returns 3.
            if (hasFaved && (level == 0 || level == 2)) level++;
            result.putExtra("relationship level", level);
            result.putExtra("user list position", getIntent().getIntExtra("user list position", -1));
            setResult(RESULT_OK, result);
        } else if (hasFaved) {
            // Returns the launching intent itself with hasFaved added, not a fresh one.
            setResult(RESULT_OK, getIntent().putExtra("hasFaved", true));
            super.finish();
            return;
        }
        super.finish();
    }


    final void setDatesLoading(boolean isLoading) {
        // Returns early only when both views are missing. While loading, the dates icon is swapped
        // for the spinner, and INVISIBLE keeps the icon's space.
        if (datesIcon == null && datesProgressBar == null) return;
        if (isLoading) {
            datesIcon.setVisibility(View.INVISIBLE);
            datesProgressBar.setVisibility(View.VISIBLE);
        } else {
            datesIcon.setVisibility(View.VISIBLE);
            datesProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The error layout is hidden on every call. The three other views are each shown only for
     * their own state, so an unknown state hides all four.
     */
    private void showLayout(String layoutState) {
        findViewById(R.id.progress_bar).setVisibility(layoutState.equals(loadLayoutState) ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_error_loading).setVisibility(View.GONE);
        findViewById(R.id.prospect_container).setVisibility(layoutState.equals(showLayoutState) ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_prospects_detail_user_deactivated).setVisibility(layoutState.equals(noUserLayoutState) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one response callback, then chooses the request. A clover_id extra takes precedence
     * over userId, and with neither the error layout is shown without any request.
     */
    private void fetchUser() {
        ApiAskCallback callback = new ApiAskCallback() {
            @Override
            public void onResponse(String ops) {

                // Ignores replies that arrive after the activity has started finishing.
                if (isFinishing()) return;
                final ProspectsDetailActivity activity = ProspectsDetailActivity.this;

                // handleContextJsonResponse delivers either the parsed JSONObject to onSuccess or
                // an error code and message to onError.
                ApiResponse.handleContextJsonResponse(activity, ops, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        JSONObject jsonData = ((JSONObject) data);

                        // optJSONObject yields null when there is no user object. The ProfileUser
                        // is still built, and isDataValid decides whether to continue.
                        JSONObject usrJSON = jsonData.optJSONObject("user");

                        final ProfileUser user = new ProfileUser(usrJSON);

                        if (user.isDataValid()) {
                            profileUser = user;
                            // Removing clover_id means a later retry from the error layout no
                            // longer takes the clover_id branch of fetchUser.
                            getIntent().removeExtra("clover_id");
                            
                            //add the new photo list
                            if (photos != null) {
                                // Clearing first lets a repeated fetch replace the photos instead
                                // of appending to them. The adapter is given the new user before
                                // it is told to redraw.
                                photos.clear();
                                photos.trimToSize();

                                if (profileUser.getListPhotos() != null && profileUser.getListPhotos().size() > 0)
                                    photos.addAll(profileUser.getListPhotos());
                                photoAdapter.setUser(profileUser);
                                photoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An invalid user shows the tap-to-retry error layout and leaves every
                            // other view untouched.
                            errorLayout.setVisibility(View.VISIBLE);
                            return; //user is invalid, we must not continue
                        }

                        // personal details

                        String name = user.getName();
                        // Null or blank names become empty and negative ages become 0, so the
                        // header code below needs no null checks.
                        if(name == null || name.trim().isEmpty()) name = "";
                        int age = user.getInfo_age();
                        if(age < 0) age = 0;

                        SpannableStringBuilder ssb = new SpannableStringBuilder();


                        // Names of 19 or more characters are cut to their first 16 plus an
                        // ellipsis, so the header name is at most 19 characters. For example, a
                        // 20-character name shows 16 characters and '...', while an 18-character
                        // name is kept whole.
                        if(name.length() >= 19) {
                            ssb.append(name.substring(0,16)).append("...");
                        } else {
                            ssb.append(name);
                        }

                        // The medium typeface covers only the name part, from 0 to its length,
                        // before the age is appended.
                        int nameLength = ssb.length();
                        ssb.setSpan(new TypefaceSpan("sans-serif-medium"), 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The age is shown only if the value returned by Utilities.toLevel is
                        // positive. With name Ann and a result of 25, the text becomes 'Ann, 25'.
                        // lastIndexOf finds 3, so the light, 0.89-size spans cover ', 25', indices
                        // 3 to 7.
                        age = Utilities.toLevel(age);
                        if (age > 0) {
                            ssb.append(", ").append(String.valueOf(age));
                            // lastIndexOf is used rather than indexOf because the name itself may
                            // contain ', '. The separator just appended is always the last one,
                            // since the age digits cannot contain it.
                            int start = ssb.toString().lastIndexOf(", ");
                            int end = ssb.length();
                            ssb.setSpan(new TypefaceSpan("sans-serif-light"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new RelativeSizeSpan(0.89f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        profileText.setText(ssb);


                        // Relationship values 2 and 3, after Utilities.toLevel, show the orange
                        // FAVED YOU! note with its icon. Any other value shows the buildSubtitle
                        // text in gray. An empty subtitle makes the text INVISIBLE rather than
                        // GONE, so the header keeps its height.
                        int relationship = Utilities.toLevel(profileUser.getRelationship());
                        if(relationship == 2 || relationship == 3){
                            favInfoIcon.setVisibility(View.VISIBLE);
                            profileInfoText.setVisibility(View.VISIBLE);
                            profileInfoText.setTextColor(ContextCompat.getColor(ProspectsDetailActivity.this, R.color.cloverOrange));
                            profileInfoText.setText("FAVED YOU!");
                        }
                        else {
                            favInfoIcon.setVisibility(View.GONE);
                            String subtitle = buildSubtitle(profileUser);
                            if (subtitle == null || subtitle.trim().isEmpty()) {
                                profileInfoText.setVisibility(View.INVISIBLE);
                            } else {
                                profileInfoText.setVisibility(View.VISIBLE);
                                profileInfoText.setTextColor(ContextCompat.getColor(ProspectsDetailActivity.this, R.color.text_gray));
                                profileInfoText.setText(subtitle);
                            }
                        }

                        // A blank bio removes its view with GONE; otherwise the text is shown as
                        // given.
                        String bio = user.getInfo_bio();
                        if(bio == null || bio.trim().isEmpty()){
                            bioText.setVisibility(View.GONE);
                        }
                        else{
                            bioText.setVisibility(View.VISIBLE);
                            bioText.setText(bio);
                        }


                        // All rows are hidden first, so a repeated fetch cannot leave rows visible
                        // from earlier data. Each block below reveals its row only when it has a
                        // value to show.
                        for (int i =0; i<personalDetailsCount; i++){
                            personalDetailsContainer.getChildAt(i).setVisibility(View.GONE);
                        }

                        // Being online (is_online equal to 1) takes priority over the last-active
                        // text. With neither, row 0 stays hidden.
                        boolean isOnline = user.getIs_online() == 1;
                        String active = user.getActive();
                        if(isOnline){
                            personalDetailsContainer.getChildAt(0).setVisibility(View.VISIBLE);
                            detailTexts[0].setText("Online");
                        }
                        else if(active != null && !active.trim().isEmpty()){
                            personalDetailsContainer.getChildAt(0).setVisibility(View.VISIBLE);
                            detailTexts[0].setText("Active " + active);
                        }

                        String location = user.getGeo_location_city();
                        if(location != null && !location.trim().isEmpty()){
                            personalDetailsContainer.getChildAt(1).setVisibility(View.VISIBLE);
                            detailTexts[1].setText(location);
                        }

                        String relationshipStatus = user.getInfo_relationship_status();
                        if(relationshipStatus != null && !relationshipStatus.trim().isEmpty()){
                            // Lookups map stored keys to display text. The row is shown with the
                            // matching value, and a key with no match leaves the row hidden. Rows
                            // 8, 10 to 13 and 15 to 18 follow the same pattern.
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getRelationshipStatuses()) {
                                if (pdo.getKey().equals(relationshipStatus)) {
                                    personalDetailsContainer.getChildAt(2).setVisibility(View.VISIBLE);
                                    detailTexts[2].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        String interestedIn = user.getInfo_sexual_preference();
                        // The row is shown only for a male or female profile. The gender decides
                        // the icon and the word appended to the preference text.
                        if(interestedIn != null && !interestedIn.trim().isEmpty() && (user.isMale() || user.isFemale())) {
                            if(user.isMale()){
                                personalDetailsContainer.getChildAt(3).setVisibility(View.VISIBLE);
                                detailIcons[3].setImageResource(R.drawable.icon_personaldetails_male);
                                detailTexts[3].setText(interestedIn + " male");
                            }
                            else if(user.isFemale()){
                                personalDetailsContainer.getChildAt(3).setVisibility(View.VISIBLE);
                                detailIcons[3].setImageResource(R.drawable.icon_personaldetails_female);
                                detailTexts[3].setText(interestedIn + " female");
                            }
                        }

                        String height = user.getInfo_height();
                        if(height != null && !height.trim().isEmpty()){
                            // The stored height is parsed with Utilities.toInt and formatted by
                            // ProfileDetailOption.formatHeight. A blank formatted value leaves row
                            // 4 hidden.
                            int iHeight = Utilities.toInt(height);
                            String printableHeight = ProfileDetailOption.formatHeight(iHeight);
                            if(printableHeight != null && !printableHeight.trim().isEmpty()){
                                personalDetailsContainer.getChildAt(4).setVisibility(View.VISIBLE);
                                detailTexts[4].setText(printableHeight);
                            }
                        }

                        // Ethnicity is matched against lookup values, not keys. Once a value
                        // matches, the user's own string is shown.
                        String ethnicity = user.getInfo_ethnicity();
                        if(ethnicity != null && !ethnicity.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getEthnicities()) {
                                if (pdo.getValue().equals(ethnicity)) {
                                    personalDetailsContainer.getChildAt(5).setVisibility(View.VISIBLE);
                                    detailTexts[5].setText(ethnicity);
                                    break;
                                }
                            }
                        }

                        // Hair colour needs both a lookup match on the raw key and an icon. The
                        // icon index is the trimmed key as a number minus 2, so key 3 picks
                        // hairColourIcons[1]. An index outside the icon array leaves the row
                        // hidden, and the loop stops at the first matching key either way.
                        String haircolor = user.getInfo_hair_color();
                        if(haircolor != null && !haircolor.trim().isEmpty()){
                            String trimmedHairColor = haircolor.trim();
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getHairColors()) {
                                if (pdo.getKey().equals(haircolor)) {
                                    int hairColorIndex = Utilities.toInt(trimmedHairColor) - 2;
                                    if (hairColorIndex >= 0 && hairColorIndex < Constants.hairColourIcons.length) {
                                        personalDetailsContainer.getChildAt(6).setVisibility(View.VISIBLE);
                                        detailIcons[6].setImageResource(Constants.hairColourIcons[hairColorIndex]);
                                        detailTexts[6].setText(pdo.getValue());
                                    }
                                    break;
                                }
                            }
                        }

                        // Eye colour uses the same key-minus-2 mapping into eyeColourIcons, so key
                        // 2 picks the first icon.
                        String eyecolor = user.getInfo_eye_color();
                        if(eyecolor != null && !eyecolor.trim().isEmpty()){
                            String trimmedEyeColor = eyecolor.trim();
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getEyeColors()) {
                                if (pdo.getKey().equals(eyecolor)) {
                                    int eyeColorIndex = Utilities.toInt(trimmedEyeColor) - 2;
                                    if (eyeColorIndex >= 0 && eyeColorIndex < Constants.eyeColourIcons.length) {
                                        personalDetailsContainer.getChildAt(7).setVisibility(View.VISIBLE);
                                        detailIcons[7].setImageResource(Constants.eyeColourIcons[eyeColorIndex]);
                                        detailTexts[7].setText(pdo.getValue());
                                    }
                                    break;
                                }
                            }
                        }

                        String bodytype = user.getInfo_body_type();
                        if(bodytype != null && !bodytype.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getBodyShapes()) {
                                if (pdo.getKey().equals(bodytype)) {
                                    personalDetailsContainer.getChildAt(8).setVisibility(View.VISIBLE);
                                    detailTexts[8].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        // School id 0 means no school. Otherwise the id is looked up in the school
                        // list, and a missing school or a blank or '---' name leaves row 9 hidden.
                        String school = user.getInfo_school_id();
                        if(school != null && !school.trim().isEmpty()){
                            if(!school.equals("0")){
                                School output = null;

                                for (School o : SessionHelper.getLookups().getSchools()) {
                                    if (o.getId().equals(school)) {
                                        output = o;
                                        break;
                                    }
                                }

                                if(output != null && output.getName() != null && !output.getName().trim().isEmpty() && !output.getName().equals("---")){
                                    personalDetailsContainer.getChildAt(9).setVisibility(View.VISIBLE);
                                    detailTexts[9].setText(output.getName());
                                }
                            }
                        }

                        String occupation = user.getInfo_occupation();
                        if(occupation != null && !occupation.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getJobPositions()) {
                                if (pdo.getKey().equals(occupation)) {
                                    personalDetailsContainer.getChildAt(10).setVisibility(View.VISIBLE);
                                    detailTexts[10].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        String income = user.getInfo_income();
                        if(income != null && !income.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getIncomeOptions()) {
                                if (pdo.getKey().equals(income)) {
                                    personalDetailsContainer.getChildAt(11).setVisibility(View.VISIBLE);
                                    detailTexts[11].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        String children = user.getInfo_children();
                        if(children != null && !children.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getChildrenOptions()) {
                                if (pdo.getKey().equals(children)) {
                                    personalDetailsContainer.getChildAt(12).setVisibility(View.VISIBLE);
                                    detailTexts[12].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        String religion = user.getInfo_religion();
                        if(religion != null && !religion.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getReligions()) {
                                if (pdo.getKey().equals(religion)) {
                                    personalDetailsContainer.getChildAt(13).setVisibility(View.VISIBLE);
                                    detailTexts[13].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        // Zodiac also maps its key minus 2 into zodiacSignIcons; for example, key
                        // 5 picks index 3. It shows nothing when the index falls outside the
                        // array.
                        String zodiac = user.getInfo_zodiac();
                        if(zodiac != null && !zodiac.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getZodiacs()) {
                                if (pdo.getKey().equals(zodiac)) {
                                    int zodiacIndex = Utilities.toInt(zodiac.trim()) -2;
                                    if (zodiacIndex >= 0 && zodiacIndex < Constants.zodiacSignIcons.length) {
                                        personalDetailsContainer.getChildAt(14).setVisibility(View.VISIBLE);
                                        detailIcons[14].setImageResource(Constants.zodiacSignIcons[zodiacIndex]);
                                        detailTexts[14].setText(pdo.getValue());
                                    }
                                    break;
                                }
                            }
                        }

                        String smoke = user.getInfo_smokes();
                        if(smoke != null && !smoke.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getSmokingOptions()) {
                                if (pdo.getKey().equals(smoke)) {
                                    personalDetailsContainer.getChildAt(15).setVisibility(View.VISIBLE);
                                    detailTexts[15].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        String drink = user.getInfo_drinks();
                        if(drink != null && !drink.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getDrinkingOptions()) {
                                if (pdo.getKey().equals(drink)) {
                                    personalDetailsContainer.getChildAt(16).setVisibility(View.VISIBLE);
                                    detailTexts[16].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        String drug = user.getInfo_drugs();
                        if(drug != null && !drug.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getDrugOptions()) {
                                if (pdo.getKey().equals(drug)) {
                                    personalDetailsContainer.getChildAt(17).setVisibility(View.VISIBLE);
                                    detailTexts[17].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        String lookingFor = user.getLooking_for();
                        if(lookingFor != null && !lookingFor.trim().isEmpty()){
                            for (ProfileDetailObject pdo : SessionHelper.getLookups().getLookingForOptions()) {
                                if (pdo.getKey().equals(lookingFor)) {
                                    personalDetailsContainer.getChildAt(18).setVisibility(View.VISIBLE);
                                    detailTexts[18].setText(pdo.getValue());
                                    break;
                                }
                            }
                        }

                        // interests

                        String interests = profileUser.getInterests();
                        // The section titles and the interest counter live in tag_container inside
                        // the scroll view.
                        LinearLayout tagCont = scrollView.findViewById(R.id.tag_container);
                        LinearLayout interestTitle = tagCont.findViewById(R.id.interest_title);
                        TextView commonInterestText = tagCont.findViewById(R.id.interest_in_common);
                        LinearLayout socialTitle = tagCont.findViewById(R.id.social_title);

                        // Interests arrive as one comma-separated string. Each piece becomes a
                        // chip, highlighted when the current user lists exactly the same text.
                        if (interests != null && !interests.isEmpty()) {
                            interestTitle.setVisibility(View.VISIBLE);
                            commonInterestText.setVisibility(View.VISIBLE);
                            final String[] chips = interests.split(",");
                            int inCommon = 0;
                            for (int i = 0; i < chips.length; i++) {
                                BubbleTextView chip = new BubbleTextView(ProspectsDetailActivity.this);
                                chip.setText(chips[i]);
                                if (hasCommonInterest(chips[i])) {
                                    inCommon++;
                                    chip.setCommon(ProspectsDetailActivity.this, true);
                                } else {
                                    chip.setCommon(ProspectsDetailActivity.this, false);
                                }
                                // A final copy of the index lets the click listener pick this
                                // chip's interest later.
                                final int chipIndex = i;
                                // Tapping an interest opens ProfileSameInterestActivity for that
                                // interest, reusing an instance already on top.
                                chip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ProspectsDetailActivity.this, ProfileSameInterestActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("common_interest", chips[chipIndex]);
                                        startActivity(intent);
                                    }
                                });
                                interestContainer.addView(chip);
                            }
                            interestContainer.setVisibility(View.VISIBLE);
                            // Zero common interests hides the counter. One uses the singular and
                            // more use the plural; for example, 3 gives 'YOU HAVE 3 INTERESTS IN
                            // COMMON'.
                            if (inCommon == 0) {
                                commonInterestText.setVisibility(View.GONE);
                            } else if (inCommon == 1) {
                                commonInterestText.setText("YOU HAVE " + inCommon + " INTEREST IN COMMON");
                            } else {
                                commonInterestText.setText("YOU HAVE " + inCommon + " INTERESTS IN COMMON");
                            }
                        } else {
                            interestTitle.setVisibility(View.GONE);
                            commonInterestText.setVisibility(View.GONE);
                        }


                        // social
                        boolean isMaskedMode = DeviceSettings.getInstance().socialLinksMode == 1;
                        // socialLinksMode 1 suppresses social handles. No chips are built, and the
                        // title follows whatever the container already holds.
                        if (isMaskedMode) {
                            //means we should not see any social links, even if they exist
                            if (socialContainer.getChildCount() == 0) {
                                socialTitle.setVisibility(View.GONE);
                            } else {
                                socialTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Instagram and Twitter chips open the handle's profile page in
                            // WebViewActivity, titled with the handle after an @. activity is the
                            // final local from the top of the callback.
                            final String instagram = profileUser.getInstagram();
                            if (instagram != null && !instagram.isEmpty()) {
                                BubbleTextView chip = new BubbleTextView(ProspectsDetailActivity.this);
                                chip.setText(instagram);
                                chip.setInstagramDrawable(ProspectsDetailActivity.this);
                                chip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, WebViewActivity.class);
                                        intent.putExtra("webview", "https://www.instagram.com/" + instagram);
                                        intent.putExtra("webview title", "@" + instagram);
                                        startActivity(intent);
                                    }
                                });
                                socialContainer.addView(chip);
                            }

                            final String twitter = profileUser.getTwitter();
                            if (twitter != null && !twitter.isEmpty()) {
                                BubbleTextView chip = new BubbleTextView(ProspectsDetailActivity.this);
                                chip.setText(twitter);
                                chip.setTwitterDrawable(ProspectsDetailActivity.this);
                                chip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, WebViewActivity.class);
                                        intent.putExtra("webview", "https://www.twitter.com/" + twitter);
                                        intent.putExtra("webview title", "@" + twitter);
                                        startActivity(intent);
                                    }
                                });
                                socialContainer.addView(chip);
                            }

                            // A Snapchat handle is not opened. Tapping copies it to the clipboard
                            // as plain text and confirms with a short toast.
                            final String snapchat = profileUser.getSnapchat();
                            if (snapchat != null && !snapchat.isEmpty()) {
                                BubbleTextView chip = new BubbleTextView(ProspectsDetailActivity.this);
                                chip.setText(snapchat);
                                chip.setSnapChatDrawable(ProspectsDetailActivity.this);
                                chip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClipboardManager clipBoard = (ClipboardManager) ProspectsDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("snap chat", snapchat);
                                        clipBoard.setPrimaryClip(clip);
                                        Toast.makeText(ProspectsDetailActivity.this, "Snapchat username copied to clipboard", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                socialContainer.addView(chip);
                            }

                            // The title and container disappear together when no handle produced a
                            // chip.
                            if (socialContainer.getChildCount() == 0) {
                                socialTitle.setVisibility(View.GONE);
                                socialContainer.setVisibility(View.GONE);
                            } else {
                                socialContainer.setVisibility(View.VISIBLE);
                                socialTitle.setVisibility(View.VISIBLE);
                            }
                        }

                        // mixers
                        LinearLayout mixerTitle = tagCont.findViewById(R.id.mixer_title);
                        TextView mixerInCommon = tagCont.findViewById(R.id.tv_mixer_in_common);
                        // Mixers carry their own common flag. getCommon equal to 1 highlights the
                        // chip and counts toward the counter, which uses the same zero, singular
                        // and plural rules as interests.
                        final List<ProfileUser.MixerInfo> mixers = profileUser.getListMixers();
                        if (mixers != null && mixers.size() > 0) {
                            mixerTitle.setVisibility(View.VISIBLE);
                            mixerInCommon.setVisibility(View.VISIBLE);
                            int inCommon = 0;
                            for (int i = 0; i < mixers.size(); i++) {
                                BubbleTextView chip = new BubbleTextView(ProspectsDetailActivity.this);
                                chip.setText(mixers.get(i).getTitle());
                                if (mixers.get(i).getCommon() == 1) {
                                    inCommon++;
                                    chip.setCommon(ProspectsDetailActivity.this, true);
                                } else {
                                    chip.setCommon(ProspectsDetailActivity.this, false);
                                }
                                final int mixerIndex = i;
                                chip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, MixerDetailActivity.class);
                                        intent.putExtra("mixer_id", mixers.get(mixerIndex).getMixer_id());
                                        intent.putExtra("mixer_title", mixers.get(mixerIndex).getTitle());
                                        startActivity(intent);
                                    }
                                });
                                mixerContainer.addView(chip);
                            }
                            mixerContainer.setVisibility(View.VISIBLE);
                            if (inCommon == 0) {
                                mixerInCommon.setVisibility(View.GONE);
                            } else if (inCommon == 1) {
                                mixerInCommon.setText("YOU HAVE " + inCommon + " MIXER IN COMMON");
                            } else {
                                mixerInCommon.setText("YOU HAVE " + inCommon + " MIXERS IN COMMON");
                            }
                        } else {
                            mixerTitle.setVisibility(View.GONE);
                            mixerInCommon.setVisibility(View.GONE);
                        }


                        //add the listeners.

                        chatButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When opened from a chat, the button simply finishes this screen.
                                // Otherwise one canSendMessageTo request runs at a time, with the
                                // button icon swapped for a spinner until it replies.
                                if (isFromChat) {
                                    activity.finish();
                                } else {
                                    if (isChatRequestInFlight) return;
                                    isChatRequestInFlight = true;
                                    chatButton.setImageResource(R.drawable.profile_chat_noicon);
                                    chatProgressBar.setVisibility(View.VISIBLE);
                                    new CloverAPI(activity).canSendMessageTo(profileUser.getUser_id(), new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String ops) {
                                            // A reply after finishing is ignored and the in-flight
                                            // flag stays set. Otherwise the flag, icon and spinner
                                            // are restored before the reply is parsed.
                                            if (activity.isFinishing()) return;
                                            isChatRequestInFlight = false;
                                            chatButton.setImageResource(R.drawable.selectable_chat_button);
                                            chatProgressBar.setVisibility(View.INVISIBLE);

                                            ApiResponse.handleContextJsonResponse(activity, ops, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object data) {
                                                    JSONObject json = ((JSONObject) data);
                                                    Intent intent = new Intent(ProspectsDetailActivity.this, LaunchedMessageActivity.class);

                                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                    Bundle profileExtra = new Bundle();

                                                    // A conversation object means an existing thread.
                                                    // Its id and the first listed user's details and
                                                    // blocked state are passed on. Request code 502 lets
                                                    // a favourite made there come back through
                                                    // onActivityResult.
                                                    JSONObject convJSON = json.optJSONObject("conversation");
                                                    if (convJSON != null) {
                                                        MessageObject message = new MessageObject(convJSON);
                                                        String conId = message.getConversation_id();

                                                        if (message.isDataValid() && conId != null && !conId.trim().isEmpty()) {
                                                            // The first element of getListUser is cast to
                                                            // ActivityUser and used as the other party.
                                                            ActivityUser usr = (ActivityUser) message.getListUser().get(0);
                                                            profileExtra.putString("conversation_id", message.getConversation_id());
                                                            profileExtra.putString("user_id", usr.getUser_id());
                                                            profileExtra.putString("user_name", usr.getName());
                                                            profileExtra.putString("user_gender", usr.getGender());
                                                            profileExtra.putString("user_photo_url", usr.getPhoto_url());
                                                            profileExtra.putBoolean("is_blocked", usr.getIs_blocked() == 1);
                                                            intent.putExtra("bundle_messages", profileExtra);
                                                            startActivityForResult(intent, 502);
                                                            return;
                                                        }

                                                    } else {
                                                        // Without a conversation, a valid user object opens
                                                        // a new thread, so no conversation id or blocked
                                                        // flag is passed.
                                                        JSONObject usrJSON = json.optJSONObject("user");
                                                        if (usrJSON != null) {
                                                            ActivityUser usr = new ActivityUser(usrJSON);
                                                            if (usr.isDataValid()) {
                                                                profileExtra.putString("user_id", usr.getUser_id());
                                                                profileExtra.putString("user_name", usr.getName());
                                                                profileExtra.putString("user_gender", usr.getGender());
                                                                profileExtra.putString("user_photo_url", usr.getPhoto_url());

                                                                intent.putExtra("bundle_messages", profileExtra);
                                                                startActivityForResult(intent, 502);
                                                                return;
                                                            }
                                                        }
                                                    }

                                                    // Reached when neither branch started the message
                                                    // screen. This includes a conversation object that
                                                    // is present but invalid, since the user branch is
                                                    // then not tried.
                                                    GlobalDialogs.getInstance().showDialog(activity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, false);
                                                }


                                                // Codes 7001 and 7002 only log a screen event and
                                                // show no dialog. Any other code shows the error
                                                // message while the activity is alive.
                                                public void onError(Object data, int error, String strError) {
                                                    switch (error) {
                                                        case 7001:
                                                        case 7002:
                                                            Utilities.logScreenEvent(activity, "Profile/ChatButton");
                                                            break;
                                                        default:
                                                            if (!activity.isFinishing()) {
                                                                GlobalDialogs.getInstance().showErrorCodeMessage(activity, error, strError, true);
                                                            }
                                                            break;
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });

                        // The raw relationship value decides the favourite button. A value of 1 or
                        // 3 hides it; anything else keeps it and attaches the listener.
                        int rel = profileUser.getRelationship();
                        if (rel == 1 || rel == 3) {
                            favButton.setVisibility(View.GONE);
                        } else {
                            favButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Favouriting a blocked user is refused with a dialog and no
                                    // request.
                                    if (profileUser.is_blocked()) {
                                        GlobalDialogs.getInstance().showDialog(activity, null, "You are currently blocking this user", "OK", R.color.text_blue, null, null, 0, null, null, false);
                                    } else {
                                        // showFirstFavoriteDialog receives the confirm action.
                                        // When it returns false, the favourite is sent straight
                                        // away in the block below. When it returns true, nothing
                                        // more happens until the confirm listener runs.
                                        if (!GlobalDialogs.getInstance().showFirstFavoriteDialog(activity, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirm path: sends the favourite with source
                                                // user_profile, then plays the animation and
                                                // dismisses the dialog at once, without waiting for
                                                // the reply.
                                                new CloverAPI(activity).createFavorite(profileUser.getUser_id(), "user_profile", new ApiAskCallback() {
                                                    @Override
                                                    public void onResponse(String ops) {
                                                        if (activity.isFinishing()) return;
                                                        ApiResponse.handleVoidResponse(activity, ops, new ApiResponseCallback() {
                                                            @Override
                                                            public void onError(Object data, int error, String strError) {
                                                                if (!activity.isFinishing()) {
                                                                    GlobalDialogs.getInstance().showKnownErrorDialog(activity, error);
                                                                }
                                                            }

                                                            @Override
                                                            public void onSuccess(Object data) {
                                                                // A successful favourite increments the outgoing
                                                                // count in EarnedBadgeManager.
                                                                EarnedBadgeManager.getInstance().incrementOutgoingCount();
                                                                hasFaved = true;
                                                            }
                                                        });
                                                    }
                                                });
                                                // The animation starts before the reply arrives, and
                                                // playFavAnimation hides and disables the button
                                                // whatever the outcome.
                                                playFavAnimation();
                                                GlobalDialogs.getInstance().dismissDialog();
                                            }
                                        })) {
                                            // Direct path, taken when showFirstFavoriteDialog
                                            // returns false. The request and animation match the
                                            // confirm path.
                                            String userId = profileUser.getUser_id();
                                            new CloverAPI(ProspectsDetailActivity.this).createFavorite(userId, "user_profile", new ApiAskCallback() {
                                                @Override
                                                public void onResponse(String ops) {
                                                    if (activity.isFinishing()) return;
                                                    ApiResponse.handleVoidResponse(activity, ops, new ApiResponseCallback() {
                                                        @Override
                                                        public void onError(Object data, int error, String strError) {
                                                            if (!activity.isFinishing()) {
                                                                GlobalDialogs.getInstance().showKnownErrorDialog(activity, error);
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(Object data) {
                                                            EarnedBadgeManager.getInstance().incrementOutgoingCount();
                                                            hasFaved = true;
                                                            hasUserChanged = true;
                                                        }
                                                    });
                                                }
                                            });
                                            playFavAnimation();
                                            // Only the direct path sets hasUserChanged, on success;
                                            // the dialog path sets hasFaved only on success.
                                        }
                                    }
                                }
                            });
                        }

                        // The dates button is visible only for a loaded profile with dates
                        // enabled.
                        if (datesContainer != null) {
                            datesContainer.setVisibility(profileUser != null && profileUser.isDatesEnabled() ? View.VISIBLE : View.GONE);
                        }
                        // The profile container is revealed only after every section above has
                        // been filled.
                        showLayout(showLayoutState);
                    }

                    @Override
                    public void onError(Object data, int error, String strError) {
                        switch (error) {
                            // Code 4314 switches to the deactivated-user view. Any other code
                            // shows the retry layout together with the error message.
                            case 4314:
                                showLayout(noUserLayoutState);
                                return;
                            default:
                                //show a error view
                                errorLayout.setVisibility(View.VISIBLE);
                                GlobalDialogs.getInstance().showErrorCodeMessage(activity, error, strError, true);
                                return;
                        }
                    }
                });
            }
        };

        //check if there's a user_id or check if we have a clover_id
        String cloverId = getIntent().getStringExtra("clover_id");

        // A clover_id extra takes precedence over userId, even when both are present.
        if (cloverId != null && !cloverId.trim().isEmpty()) {
            //there's a clover_id
            String ownCloverId = SessionHelper.getCurrentUser().getCloverId();
            // The clover_id is compared with the current user's own id, ignoring case. A match
            // opens ProfileActivity and finishes. When the own id is blank, no request is sent.
            if (ownCloverId != null && !ownCloverId.trim().isEmpty()) {
                if (ownCloverId.equalsIgnoreCase(cloverId)) {
                    Intent i = new Intent(this, ProfileActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    CloverAPI api = new CloverAPI(this);
                    api.getProfileByClover(cloverId, callback);
                }
            }

        } else if (userId != null && !userId.trim().isEmpty()) {
            //there's a user_id
            CloverAPI api = new CloverAPI(this);
            // Profiles are fetched by user id when no clover_id is present.
            api.getProfile(userId, callback);
        } else {
            //there's no user_id
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the views, sets up the carousel and the detail rows, and attaches the listeners that
     * do not depend on fetched data. Apart from handing the still-null profileUser to the adapter,
     * it reads profileUser only inside click handlers.
     */
    private void bindViews() {
        nameAgeContainer = findViewById(R.id.circle_button_name_age_container);

        // The scroll view is told it shows another member's profile and is given the header
        // container and fade view. The chat and favourite buttons are linked to it below.
        scrollView = findViewById(R.id.parent_carousel_scroll_view);
        scrollView.setLayoutMode(DiscoverScrollView.LayoutMode.OTHERS_PROFILE);
        scrollView.setCircleButtonNameAgeContainer(nameAgeContainer);
        scrollView.setFadeView(findViewById(R.id.v_fade));
        carouselRecyclerView = (RecyclerView) scrollView.findViewById(R.id.carousel_recycler_view);
        chatProgressBar = findViewById(R.id.chat_progress_bar);
        favAnimation = findViewById(R.id.fav_animation);
        chatButton = findViewById(R.id.ib_profile_chat);
        chatButton.setScrollView(scrollView);
        favButton = findViewById(R.id.ib_profile_fav);
        favButton.setScrollView(scrollView);
        arrowIcon = nameAgeContainer.findViewById(R.id.arrow);
        favInfoIcon = findViewById(R.id.iv_profile_info_fav);
        profileText = findViewById(R.id.tv_profile);
        profileInfoText = findViewById(R.id.tv_profile_info);
        bioText = scrollView.findViewById(R.id.tv_profile_bio);
        personalDetailsContainer = scrollView.findViewById(R.id.personal_details_container);
        interestContainer = scrollView.findViewById(R.id.container_interest);
        socialContainer = scrollView.findViewById(R.id.container_social);
        mixerContainer = scrollView.findViewById(R.id.container_mixer);
        datesContainer = scrollView.findViewById(R.id.container_btn_dates);
        datesIcon = scrollView.findViewById(R.id.iv_dates);
        datesProgressBar = scrollView.findViewById(R.id.pb_dates);
        recommendContainer = scrollView.findViewById(R.id.container_btn_recommend);
        twentyQuestionsContainer = scrollView.findViewById(R.id.container_btn_20q);
        blockReportButton = scrollView.findViewById(R.id.btn_block_report);

        // A horizontal LinearLayoutManager with a PagerSnapHelper makes the carousel settle on one
        // photo per swipe.
        carouselRecyclerView.setLayoutManager(new LinearLayoutManager(scrollView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // profileUser is still null here. The fetch callback hands the loaded user to the adapter
        // through setUser.
        photoAdapter = new CarouselPhotoAdapter(this, profileUser, photos);
        carouselRecyclerView.setAdapter(photoAdapter);

        //snap helper
        new PagerSnapHelper().attachToRecyclerView(carouselRecyclerView);


        // Rows are inflated without attaching (attachToRoot false) and then added in order. Child
        // i of personalDetailsContainer therefore matches detailIcons[i] and detailTexts[i].
        View[] personalDetailViews = new View[personalDetailsCount];
        detailIcons = new ImageView[personalDetailsCount];
        detailTexts = new TextView[personalDetailsCount];
        
        for (int i = 0; i<personalDetailViews.length; i++){
            personalDetailViews[i] = getLayoutInflater().inflate(R.layout.item_personal_details, personalDetailsContainer, false);
            detailIcons[i] = personalDetailViews[i].findViewById(R.id.icon);
            detailTexts[i] = (TextView) personalDetailViews[i].findViewById(R.id.item_text);
            personalDetailsContainer.addView(personalDetailViews[i]);
        }

        // Fixed icons are set once here. Rows 3, 6 and 7 get theirs in the fetch callback because
        // they depend on gender or value.
        detailIcons[0].setImageResource(R.drawable.icon_personaldetails_active);
        detailIcons[1].setImageResource(R.drawable.icon_personaldetails_location);
        detailIcons[2].setImageResource(R.drawable.icon_personaldetails_relationshipstatus);
        detailIcons[4].setImageResource(R.drawable.icon_personaldetails_height);
        detailIcons[5].setImageResource(R.drawable.icon_personaldetails_ethnicity);
        detailIcons[8].setImageResource(R.drawable.icon_personaldetails_bodytype);
        detailIcons[9].setImageResource(R.drawable.icon_personaldetails_school);
        detailIcons[10].setImageResource(R.drawable.icon_personaldetails_occupation);
        detailIcons[11].setImageResource(R.drawable.icon_personaldetails_income);
        detailIcons[12].setImageResource(R.drawable.icon_personaldetails_children);
        detailIcons[13].setImageResource(R.drawable.icon_personaldetails_religion);
        detailIcons[14].setImageResource(R.drawable.icon_personaldetails_sign);
        detailIcons[15].setImageResource(R.drawable.icon_personaldetails_smoking);
        detailIcons[16].setImageResource(R.drawable.icon_personaldetails_drinking);
        detailIcons[17].setImageResource(R.drawable.icon_personaldetails_drugs);
        detailIcons[18].setImageResource(R.drawable.icon_personaldetails_intention);

        // Opens TwentyQuestionsActivity with the profile's id, photo, gender and name packed into
        // a TwentyQuestionUserObject.
        twentyQuestionsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProspectsDetailActivity.this, TwentyQuestionsActivity.class);
                intent.putExtra("20 question user", new TwentyQuestionsActivity.TwentyQuestionUserObject(profileUser.getUser_id(),
                        profileUser.getPhoto_url(), profileUser.getGender(), profileUser.getName()));
                ProspectsDetailActivity.this.startActivity(intent);
            }
        });

        // Dates button: one get_date request at a time, with the dates icon replaced by a spinner
        // until a reply arrives.
        datesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProspectsDetailActivity activity = ProspectsDetailActivity.this;
                if (isDatesRequestInFlight) return;
                isDatesRequestInFlight = true;
                setDatesLoading(true);
                final String userId = profileUser.getUser_id();
                if (!userId.trim().isEmpty()) {
                    CloverApiBaseClient api = new CloverAPI(activity);
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("user_id", userId);
                    // Sends a GET to ondemand/get_date with user_id as its only parameter.
                    api.sendRequest("ondemand/get_date", "GET", "User", map, new ApiAskCallback() {
                        @Override
                        public void onResponse(String ops) {


                            // A reply after finishing is ignored. Otherwise the flag and spinner
                            // are reset before the reply is handled.
                            if (activity.isFinishing()) return;
                            isDatesRequestInFlight = false;
                            setDatesLoading(false);

                            ApiResponse.handleContextJsonResponse(activity, ops, new ApiResponseCallback() {
                                @Override
                                public void onError(Object data, int error, String strError) {
                                    // 7001 and 7002 only log a screen event. 8001 stores
                                    // profileUser in the DODModelOther singleton and opens
                                    // DatesSuggestActivity with date_exists false. A success
                                    // parses the reply into the same singleton and opens it with
                                    // date_exists true. Both launches use date_from 14 and request
                                    // code 1048.
                                    switch (error) {
                                        case 7001:
                                        case 7002:
                                            Utilities.logScreenEvent(activity, "Profile/RequestDateButton");
                                            break;
                                        case 8001:
                                            DODModelOther.getInstance().setUser(profileUser);
                                            Intent intent = new Intent(activity, DatesSuggestActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("date_from", 14);
                                            intent.putExtra("date_exists", false);
                                            startActivityForResult(intent, 1048);
                                            break;
                                        default:
                                            GlobalDialogs.getInstance().showErrorCodeMessage(activity, error, strError, true);
                                            break;
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    JSONObject jsonData = ((JSONObject) data);
                                    DODModelOther.getInstance().parse(jsonData.toString());
                                    Intent intent = new Intent(activity, DatesSuggestActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("date_from", 14);
                                    intent.putExtra("date_exists",true);
                                    startActivityForResult(intent, 1048);
                                }
                            });
                        }
                    });
                }
            }
        });

        // Recommend: fills the <user_name> and <clover_id> placeholders of the SMS template with
        // this profile's values, sanitizes the text and hands it to an sms: intent with
        // exit_on_sent. Any exception, such as ActivityNotFoundException when nothing handles
        // sms:, is printed and sent to BugReport instead of crashing.
        recommendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    AppEvent.logSmsShareWithContent(profileUser.getUser_id());
                    String smsBody = Utilities.sanitizeText(DeviceSettings.getInstance().smsTemplate.replace("<user_name>", profileUser.getName()).replace("<clover_id>", profileUser.getClover_id()));
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("sms:"));
                    sendIntent.putExtra("sms_body", smsBody);
                    sendIntent.putExtra("exit_on_sent", true);
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.logError(e);
                }
            }
        });

        // Opens the same menu fragment as the menu button, with MENU_BLOCK_REPORT_ONLY set to true
        // in its arguments.
        blockReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileUser != null) {
                    Fragment fragment;
                    androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    fragment = new ProspectDetailMenuFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("selected user id", profileUser.getUser_id());
                    bundle.putBoolean("is selected user blocked", profileUser.is_blocked());
                    bundle.putBoolean("MENU_BLOCK_REPORT_ONLY", true);
                    fragment.setArguments(bundle);
                    ft.add(R.id.activity_container, fragment).addToBackStack(null);
                    ft.commit();
                }
            }
        });

        // Toggles between the top and the details. When scrolled at all, it scrolls back to the
        // top; otherwise it scrolls to below the carousel. smartScrollTo is passed the target
        // minus the current scroll position on each axis.
        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollView.getScrollY() > 0) {
                    scrollView.smartScrollTo(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                } else {
                    // Scroll to just below the photo carousel
                    int y = scrollView.carouselRecyclerView.getHeight() - scrollView.nameAgeContainer.getHeight() + UtilMethods.dipToPixels(scrollView.context, 22f);
                    // With a 1080px carousel, a 200px header and 22dp equal to 66px, y is 946, and
                    // from scrollY 0 the vertical argument is 946.
                    scrollView.smartScrollTo(0 - scrollView.getScrollX(), y - scrollView.getScrollY());
                }
            }
        });

    }

    /**
     * Hides and disables the favourite button and plays like_button_clicked on the overlay. When
     * the animation ends, the overlay is hidden and the chat button and its spinner slide to the
     * horizontal centre over 150 ms. Integer division gives x = screenWidth/2 - width/2, for
     * example 540 - 84 = 456 for a 168px button on a 1080px screen.
     */
    final void playFavAnimation() {
        favButton.setVisibility(View.INVISIBLE);
        favButton.setEnabled(false);
        favAnimation.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.like_button_clicked);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                favAnimation.setVisibility(View.GONE);

                chatButton.animate()
                        .x(screenWidth / 2 - chatButton.getWidth() / 2)
                        .setDuration(150).start();

                chatProgressBar.animate()
                        .x(screenWidth / 2 - chatProgressBar.getWidth() / 2)
                        .setDuration(150).start();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        favAnimation.startAnimation(anim);
    }

    /**
     * Picks the first available subtitle: the occupation's display text unless it is Other (in any
     * case), then the school name, then 'Likes ' plus the first interest. It never returns null;
     * with nothing available it returns an empty string, which the caller treats as no subtitle.
     */
    private static String buildSubtitle(ProfileUser profileUser) {
        String subtitle = null;


        String occupation = profileUser.getInfo_occupation();
        if (occupation != null && !occupation.trim().isEmpty()) {
            for (ProfileDetailObject pdo : SessionHelper.getLookups().getJobPositions()) {
                if (pdo.getKey().equals(occupation) && !pdo.getValue().equalsIgnoreCase("Other")) {
                    subtitle = pdo.getValue();
                    break;
                }
            }
        }

        // The school fallback applies the same rules as detail row 9: id 0, a missing school, or a
        // blank or '---' name give nothing.
        if (subtitle == null) {
            String schoolId = profileUser.getInfo_school_id();
            if (schoolId != null && !schoolId.trim().isEmpty() && !schoolId.equals("0")) {
                School output = null;

                for (School o : SessionHelper.getLookups().getSchools()) {
                    if (o.getId().equals(schoolId)) {
                        output = o;
                        break;
                    }
                }

                if (output != null && output.getName() != null && !output.getName().trim().isEmpty() && !output.getName().equals("---")) {
                    subtitle = output.getName();
                }
            }
        }

        if (subtitle == null) {
            String firstInterest = profileUser.getFirstInterest();
            if (firstInterest != null && !firstInterest.trim().isEmpty())
                subtitle = "Likes " + firstInterest;
        }

        if (subtitle == null) subtitle = "";


        return subtitle;
    }

    /**
     * True only when chip equals, case-sensitively and without trimming, one comma-separated entry
     * of the current user's interests. It is false for a null chip or an empty own list, and the
     * own list is split again for every chip.
     */
    private static boolean hasCommonInterest(String chip) {
        boolean hasCommonInterest = false;
        String interests = SessionHelper.getCurrentUser().getInterests();

        if (chip != null && interests != null && !interests.isEmpty()) {
            String[] interestsList = interests.split(",");

            for (String s : interestsList) {
                if (chip.equals(s)) {
                    hasCommonInterest = true;
                    break;
                }
            }
        }

        return hasCommonInterest;
    }
}
