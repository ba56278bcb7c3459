/*
 * Shows and edits the user's email notification settings. onCreate fetches the profile with a GET
 * to profile/get, then reads each email setting from the session into local fields: 0/1 ints for
 * the simple rows and two-character codes for the photo-likes and faved rows. It also draws a
 * checked or unchecked icon on each row. onClick changes only those fields and icons, so nothing
 * is stored until saveSettings runs from the close button or the back key. saveSettings finishes
 * at once if nothing differs from the session; otherwise it writes the fields into the session,
 * POSTs them to profile/update/a and finishes when the reply arrives.
 */
package co.calvotro.clover.More.view.Account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.AssetsLoad;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.ProfileResponseCallback;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import java.util.AbstractMap;
import java.util.TreeMap;

/**
 * The activity is the click listener for the close button and every row, so onClick dispatches on
 * the clicked view's id.
 */
public class AccountNotificationsEmailActivity extends BaseSessionActivity implements View.OnClickListener {

    /**
     * Local 0/1 copies of the session's email flags. onSuccess fills them, onClick flips them, and
     * saveSettings compares them with the session and sends them. They stay 0 until the profile
     * request succeeds, so a click before that toggles from off.
     */
    int emailLikes = 0;
    int emailProfileViews = 0;
    int emailChat = 0;
    int emailMatches = 0;
    int emailMixerLikes = 0;
    int emailMixerInvites = 0;
    int emailMixerMessages = 0;
    int emailSuggestions = 0;
    int emailOndemand = 0;
    int emailUpdates = 0;
    int emailBadges = 0;
    /**
     * Two-character codes for the photo-likes and faved rows, in the format given above
     * updatePhotoLikes. They start as "00" (off, as they happen) until the profile loads.
     */
    String photoLikesState = "00";
    String favedState = "00";

    /**
     * Toggle images from AssetsLoad, set as the right-hand compound drawable of a row to show
     * whether its emails are on or off.
     */
    Drawable checkedIcon;
    Drawable uncheckedIcon;

    private ImageButton closeButton;

    /**
     * Containers handed to setHolderEnabled by the update methods. Whether the matching row's
     * emails are off decides whether their later children are dimmed.
     */
    private LinearLayout photoLikesHolder;
    private LinearLayout favedYouHolder;

    TextView profileViewsText;
    TextView messagesText;
    TextView mixerLikeText;
    TextView mixerInvitesText;
    TextView mixerRepliesText;
    TextView suggestionsText;
    TextView dateRequestsText;
    TextView updatesText;
    TextView earnedBadgesText;
    /**
     * Each of the two code rows has a toggle text plus two frequency texts. After any call to an
     * update method, exactly one frequency text of the pair is selected.
     */
    private TextView photoLikesText;
    private TextView photoLikesInstantText;
    private TextView photoLikesOnceADayText;
    private TextView favedYouText;
    private TextView favedAsTheyHappenText;
    private TextView favedOnceADayText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow() returns true, onCreate stops before inflating the layout, so no
        // views, listeners or requests are set up.
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_settings_notifications_email);
        // The icons must be loaded before any setCompoundDrawablesWithIntrinsicBounds call below,
        // since every row reads them.
        checkedIcon = AssetsLoad.getToggleOnDrawable();
        uncheckedIcon = AssetsLoad.getToggleOffDrawable();

        closeButton = findViewById(R.id.ib_close);

        photoLikesHolder = findViewById(R.id.photo_likes_holder);
        favedYouHolder = findViewById(R.id.faved_you_holder);

        profileViewsText = findViewById(R.id.tv_settings_notifications_email_profile_views);
        messagesText = findViewById(R.id.tv_settings_notifications_email_messages);
        mixerLikeText = findViewById(R.id.tv_settings_notifications_email_mixer_like);
        mixerInvitesText = findViewById(R.id.tv_settings_notifications_email_mixer_invites);
        mixerRepliesText = findViewById(R.id.tv_settings_notifications_email_mixer_replies);
        suggestionsText = findViewById(R.id.tv_settings_notifications_email_suggestions);
        dateRequestsText = findViewById(R.id.tv_settings_notifications_email_date_requests);
        updatesText = findViewById(R.id.tv_settings_notifications_email_updates);
        earnedBadgesText = findViewById(R.id.tv_settings_notifications_email_earned_badges);

        photoLikesText = findViewById(R.id.tv_settings_email_photo_likes);
        photoLikesInstantText = findViewById(R.id.tv_settings_email_photo_likes_as_they_happen);
        photoLikesOnceADayText = findViewById(R.id.tv_settings_email_photo_likes_once_a_day);
        favedYouText = findViewById(R.id.tv_settings_email_faved_you);
        favedAsTheyHappenText = findViewById(R.id.tv_settings_email_faved_you_as_they_happen);
        favedOnceADayText = findViewById(R.id.tv_settings_email_faved_you_once_a_day);

        // The span runs from the index of "electronic" to the end of the string, so only
        // "electronic communications" on the second line is tappable. The literal appears three
        // times, and the offsets are right only while all three copies match.
        SpannableString spannableString = new SpannableString(
                "By enabling email notifications, you agree to receive\nelectronic communications");
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Utilities.openUrl(AccountNotificationsEmailActivity.this, "ELECTRONIC COMMUNICATIONS", "https://legal.example/ecommunication");
                    }

                    // The super call keeps the default link styling; only the underline is
                    // removed.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, "By enabling email notifications, you agree to receive\nelectronic communications".indexOf("electronic"),
                "By enabling email notifications, you agree to receive\nelectronic communications".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The highlight colour
        // shows while the link is pressed. The agreement is shown only when getIs_canadian()
        // returns 1 and is removed from layout otherwise.
        agreementText = findViewById(R.id.tv_settings_notifications_agreement);
        agreementText.setText(spannableString);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(ContextCompat.getColor(this, R.color.cloverBlue));
        agreementText.setVisibility(SessionHelper.getSession().getIs_canadian()==1 ? View.VISIBLE : View.GONE);

        // Every row shares this activity as its listener; onClick tells them apart by id.
        closeButton.setOnClickListener(this);
        profileViewsText.setOnClickListener(this);
        messagesText.setOnClickListener(this);
        mixerLikeText.setOnClickListener(this);
        mixerInvitesText.setOnClickListener(this);
        mixerRepliesText.setOnClickListener(this);
        suggestionsText.setOnClickListener(this);
        dateRequestsText.setOnClickListener(this);
        updatesText.setOnClickListener(this);
        earnedBadgesText.setOnClickListener(this);

        photoLikesText.setOnClickListener(this);
        photoLikesInstantText.setOnClickListener(this);
        photoLikesOnceADayText.setOnClickListener(this);
        favedYouText.setOnClickListener(this);
        favedAsTheyHappenText.setOnClickListener(this);
        favedOnceADayText.setOnClickListener(this);

        // All toggle rows start unchecked, so the screen shows off until the profile arrives. The
        // frequency texts are not selected until updatePhotoLikes and updateFavedYou run in
        // onSuccess.
        profileViewsText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        messagesText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        mixerLikeText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        mixerInvitesText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        mixerRepliesText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        suggestionsText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        dateRequestsText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        updatesText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        earnedBadgesText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);

        photoLikesText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);
        favedYouText.setCompoundDrawablesWithIntrinsicBounds(null,null, uncheckedIcon,null);

        // The full-screen progress overlay stays up while the profile loads; both callbacks below
        // hide it.
        findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
        CloverAPI api = new CloverAPI(AccountNotificationsEmailActivity.this);
        // The request carries an empty TreeMap as parameters, and the callback is wrapped in a
        // ProfileResponseCallback built with the same api object.
        api.sendRequest("profile/get", "GET", "User", new TreeMap<String, Object>(),
                new ProfileResponseCallback(api, new ApiResponseCallback() {
                    @Override
                    public void onError(Object buddy, int sc, String em) {
                        if (!isFinishing()) {
                            findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
                            GlobalDialogs.getInstance().showErrorCodeMessage(AccountNotificationsEmailActivity.this, sc, em, true);
                        }
                    }

                    @Override
                    public void onSuccess(Object buddy) {
                        if (!isFinishing()) {
                            findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
                            profileViewsText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_profile_views() == 1) ? checkedIcon : uncheckedIcon, null);
                            messagesText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_chat() == 1) ? checkedIcon : uncheckedIcon, null);
                            mixerLikeText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_mixer_likes() == 1) ? checkedIcon : uncheckedIcon, null);
                            mixerInvitesText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_mixer_invites() == 1) ? checkedIcon : uncheckedIcon, null);
                            mixerRepliesText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_mixer_messages() == 1) ? checkedIcon : uncheckedIcon, null);
                            suggestionsText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_suggestions() == 1) ? checkedIcon : uncheckedIcon, null);
                            dateRequestsText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_ondemand() == 1) ? checkedIcon : uncheckedIcon, null);
                            updatesText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_updates() == 1) ? checkedIcon : uncheckedIcon, null);
                            earnedBadgesText.setCompoundDrawablesWithIntrinsicBounds(null, null, (SessionHelper.getSession().getEmail_badges() == 1) ? checkedIcon : uncheckedIcon, null);

                            // The two code rows go through the update methods so that their
                            // frequency texts and holders are set as well as the icon.
                            updatePhotoLikes(SessionHelper.getSession().getEmail_photos_likes());
                            updateFavedYou(SessionHelper.getSession().getEmail_favorites());

                            // Once these copies are made, every field equals its session value, so
                            // closing right after load takes saveSettings' no-change branch and
                            // sends nothing. Until this runs, the fields keep their initial
                            // values.
                            emailLikes = SessionHelper.getSession().getEmail_likes();
                            emailProfileViews = SessionHelper.getSession().getEmail_profile_views();
                            emailChat = SessionHelper.getSession().getEmail_chat();
                            emailMatches = SessionHelper.getSession().getEmail_matches();
                            emailMixerLikes = SessionHelper.getSession().getEmail_mixer_likes();
                            emailMixerInvites = SessionHelper.getSession().getEmail_mixer_invites();
                            emailMixerMessages = SessionHelper.getSession().getEmail_mixer_messages();
                            emailSuggestions = SessionHelper.getSession().getEmail_suggestions();
                            emailOndemand = SessionHelper.getSession().getEmail_ondemand();
                            emailUpdates = SessionHelper.getSession().getEmail_updates();
                            emailBadges = SessionHelper.getSession().getEmail_badges();

                            // These assignments store the session's raw codes and replace what the
                            // update methods just stored. For the four known codes the two are
                            // equal; for any other code the field holds the raw value.
                            photoLikesState = SessionHelper.getSession().getEmail_photos_likes();
                            favedState = SessionHelper.getSession().getEmail_favorites();
                        }
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen is tracked only when shouldRecoverApp() is false.
        if ( ! shouldRecoverApp()) {
            AnalyticTracker.trackScreen("settings/notification/email");
        }
    }

    @Override
    public void onBackPressed() {
        saveSettings();
    }

    /**
     * Set only in onCreate, which also decides its visibility.
     */
    private TextView agreementText;

    // State codes: first digit 1 = once a day, 0 = as they happen; second digit 1 = emails on.
    final void updatePhotoLikes(String state) {
        // For each known code, the second digit picks the icon and the first picks which frequency
        // text is selected; the code is then stored and the holder dimmed while emails are off.
        // For example, "10" shows the unchecked icon, selects once a day and calls
        // setHolderEnabled with true, which dims the options.
        switch (state) {
            case "11":
                photoLikesText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                photoLikesOnceADayText.setSelected(true);
                photoLikesInstantText.setSelected(false);
                photoLikesState = "11";
                setHolderEnabled(photoLikesHolder, false);
                break;
            case "10":
                photoLikesText.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckedIcon, null);
                photoLikesOnceADayText.setSelected(true);
                photoLikesInstantText.setSelected(false);
                photoLikesState = "10";
                setHolderEnabled(photoLikesHolder, true);
                break;
            case "01":
                photoLikesText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                photoLikesInstantText.setSelected(true);
                photoLikesOnceADayText.setSelected(false);
                photoLikesState = "01";
                setHolderEnabled(photoLikesHolder, false);
                break;
            case "00":
                photoLikesText.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckedIcon, null);
                photoLikesInstantText.setSelected(true);
                photoLikesOnceADayText.setSelected(false);
                photoLikesState = "00";
                setHolderEnabled(photoLikesHolder, true);
                break;
            // Any other non-null code falls back to on: "01" (as they happen) when
            // isDatesEnabled() is true, else "11" (once a day). This branch leaves the holder's
            // dimming as it was. A null state throws NullPointerException at the switch, since a
            // String switch calls hashCode().
            default:
                if (SessionHelper.getSession().isDatesEnabled()) {
                    photoLikesText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                    photoLikesInstantText.setSelected(true);
                    photoLikesOnceADayText.setSelected(false);
                    photoLikesState = "01";
                } else {
                    photoLikesText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                    photoLikesOnceADayText.setSelected(true);
                    photoLikesInstantText.setSelected(false);
                    photoLikesState = "11";
                }
                break;
        }
    }

    /**
     * Uses the same code mapping as updatePhotoLikes, applied to the faved row's texts, holder and
     * favedState. It has the same isDatesEnabled() fallback for unknown codes.
     */
    final void updateFavedYou(String state) {
        switch (state) {
            case "11":
                favedYouText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                favedOnceADayText.setSelected(true);
                favedAsTheyHappenText.setSelected(false);
                favedState = "11";
                setHolderEnabled(favedYouHolder, false);
                break;
            case "10":
                favedYouText.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckedIcon, null);
                favedOnceADayText.setSelected(true);
                favedAsTheyHappenText.setSelected(false);
                favedState = "10";
                setHolderEnabled(favedYouHolder, true);
                break;
            case "01":
                favedYouText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                favedAsTheyHappenText.setSelected(true);
                favedOnceADayText.setSelected(false);
                favedState = "01";
                setHolderEnabled(favedYouHolder, false);
                break;
            case "00":
                favedYouText.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckedIcon, null);
                favedAsTheyHappenText.setSelected(true);
                favedOnceADayText.setSelected(false);
                favedState = "00";
                setHolderEnabled(favedYouHolder, true);
                break;
            default:
                if (SessionHelper.getSession().isDatesEnabled()) {
                    favedYouText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                    favedAsTheyHappenText.setSelected(true);
                    favedOnceADayText.setSelected(false);
                    favedState = "01";
                } else {
                    favedYouText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                    favedOnceADayText.setSelected(true);
                    favedAsTheyHappenText.setSelected(false);
                    favedState = "11";
                }
                break;
        }
    }

    // Passing true dims and disables every child after the first one.
    private static void setHolderEnabled(LinearLayout holder, boolean enabled) {
        // The loop starts at index 1, so the first child is never dimmed or disabled. For example,
        // a holder with three children called with false gives children 1 and 2 alpha 1 and
        // enabled true.
        for (int i = 1; i < holder.getChildCount(); i++) {
            holder.getChildAt(i).setAlpha(enabled ? 0.3f : 1f);
            holder.getChildAt(i).setEnabled(!enabled);
        }
    }

    @Override
    public void onClick(View view) {
        // Each simple row is a pure local toggle; the two code rows go through their update
        // methods so that icon, frequency texts, holder and stored code change together.
        switch (view.getId()) {
            // The close button shares the back key's path, so the screen closes only after
            // saveSettings decides whether anything must be sent.
            case R.id.ib_close:
                saveSettings();
                break;
            case R.id.tv_settings_notifications_email_profile_views:
                // The icon is picked from the old value before the field flips. For example, with
                // emailChat 1 the row gets the unchecked icon and emailChat becomes 0.
                profileViewsText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailProfileViews==1 ? uncheckedIcon: checkedIcon, null);
                emailProfileViews=emailProfileViews==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_messages:
                messagesText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailChat==1 ? uncheckedIcon: checkedIcon, null);
                emailChat=emailChat==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_mixer_like:
                mixerLikeText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailMixerLikes==1 ? uncheckedIcon: checkedIcon, null);
                emailMixerLikes=emailMixerLikes==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_mixer_invites:
                mixerInvitesText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailMixerInvites==1 ? uncheckedIcon: checkedIcon, null);
                emailMixerInvites=emailMixerInvites==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_mixer_replies:
                mixerRepliesText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailMixerMessages==1 ? uncheckedIcon: checkedIcon, null);
                emailMixerMessages =emailMixerMessages==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_suggestions:
                suggestionsText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailSuggestions==1 ? uncheckedIcon: checkedIcon, null);
                emailSuggestions=emailSuggestions==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_date_requests:
                dateRequestsText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailOndemand==1 ? uncheckedIcon: checkedIcon, null);
                emailOndemand=emailOndemand==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_updates:
                updatesText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailUpdates==1 ? uncheckedIcon: checkedIcon, null);
                emailUpdates=emailUpdates==1 ? 0: 1;
                break;
            case R.id.tv_settings_notifications_email_earned_badges:
                earnedBadgesText.setCompoundDrawablesWithIntrinsicBounds(null,null,emailBadges==1  ? uncheckedIcon: checkedIcon, null);
                emailBadges=emailBadges==1 ? 0: 1;
                break;
            // Tapping the toggle flips only the second digit and keeps the frequency: "10" becomes
            // "11" and "01" becomes "00". An unknown code matches no branch, so the tap does
            // nothing.
            case R.id.tv_settings_email_photo_likes:
                if ("00".equals(photoLikesState)) {
                    updatePhotoLikes("01");
                } else if ("10".equals(photoLikesState)) {
                    updatePhotoLikes("11");
                } else if ("01".equals(photoLikesState)) {
                    updatePhotoLikes("00");
                } else if ("11".equals(photoLikesState)) {
                    updatePhotoLikes("10");
                }
                break;
            // The code changes only if this frequency text is not already selected. Choosing it
            // always sets "01", which also turns emails on. For example, "10" becomes "01":
            // checked icon, as-they-happen selected, holder undimmed.
            case R.id.tv_settings_email_photo_likes_as_they_happen:
                if (!photoLikesInstantText.isSelected()) {
                    updatePhotoLikes("01");
                }
                break;
            // Same as the as-they-happen case, but it sets "11", once a day with emails on.
            case R.id.tv_settings_email_photo_likes_once_a_day:
                if (!photoLikesOnceADayText.isSelected()) {
                    updatePhotoLikes("11");
                }
                break;
            // Cycles the faved code in the same way as the photo-likes toggle: only the second
            // digit changes.
            case R.id.tv_settings_email_faved_you:
                if ("00".equals(favedState)) {
                    updateFavedYou("01");
                } else if ("10".equals(favedState)) {
                    updateFavedYou("11");
                } else if ("01".equals(favedState)) {
                    updateFavedYou("00");
                } else if ("11".equals(favedState)) {
                    updateFavedYou("10");
                }
                break;
            // Sets "01" only when the as-they-happen text is not yet selected, turning the faved
            // emails on.
            case R.id.tv_settings_email_faved_you_as_they_happen:
                if (!favedAsTheyHappenText.isSelected()) {
                    updateFavedYou("01");
                }
                break;
            // Sets "11" only when the once-a-day text is not yet selected.
            case R.id.tv_settings_email_faved_you_once_a_day:
                if (!favedOnceADayText.isSelected()) {
                    updateFavedYou("11");
                }
                break;
        }
    }

    private void saveSettings() {
        // params holds the session's chat and updates values and newParams the local ones, both as
        // strings. A TreeMap sorts its keys, so both toString() results list email_chat before
        // email_updates and match exactly when the values do. For example, session chat 1 and
        // updates 0 against equal local values gives "{email_chat=1, email_updates=0}" twice.
        AbstractMap<String, Object> params = new TreeMap<>();
        params.put("email_chat", String.valueOf(SessionHelper.getSession().getEmail_chat()));
        params.put("email_updates", String.valueOf(SessionHelper.getSession().getEmail_updates()));

        AbstractMap<String, Object> newParams = new TreeMap<>();
        newParams.put("email_chat", String.valueOf(emailChat));
        newParams.put("email_updates", String.valueOf(emailUpdates));

        // Every row is compared with the session values. When all are equal, the screen closes
        // without writing to the session or sending a request.
        if (params.toString().equals(newParams.toString())
                && emailProfileViews == SessionHelper.getSession().getEmail_profile_views()
                && emailMixerLikes == SessionHelper.getSession().getEmail_mixer_likes()
                && emailMixerInvites == SessionHelper.getSession().getEmail_mixer_invites()
                && emailMixerMessages == SessionHelper.getSession().getEmail_mixer_messages()
                && emailSuggestions == SessionHelper.getSession().getEmail_suggestions()
                && emailOndemand == SessionHelper.getSession().getEmail_ondemand()
                && emailBadges == SessionHelper.getSession().getEmail_badges()
                && photoLikesState.equals(SessionHelper.getSession().getEmail_photos_likes())
                && favedState.equals(SessionHelper.getSession().getEmail_favorites())) {
            // No request is made here, so the screen closes at once.
            finish();
        } else {
            // The session setters run before the request is sent, so the session keeps the new
            // values whichever way the server replies.
            findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);

            SessionHelper.getSession().setEmail_profile_views(emailProfileViews);
            SessionHelper.getSession().setEmail_chat(emailChat);
            SessionHelper.getSession().setEmail_mixer_likes(emailMixerLikes);
            SessionHelper.getSession().setEmail_mixer_invites(emailMixerInvites);
            SessionHelper.getSession().setEmail_mixer_messages(emailMixerMessages);
            SessionHelper.getSession().setEmail_suggestions(emailSuggestions);
            SessionHelper.getSession().setEmail_ondemand(emailOndemand);
            SessionHelper.getSession().setEmail_updates(emailUpdates);
            SessionHelper.getSession().setEmail_badges(emailBadges);

            // The two codes are stored exactly as held, including any raw code onSuccess copied
            // in.
            SessionHelper.getSession().setEmail_photos_likes(photoLikesState);
            SessionHelper.getSession().setEmail_favorites(favedState);

            CloverAPI api = new CloverAPI(AccountNotificationsEmailActivity.this);
            // The request body is newParams: the two keys above and every other row, under the
            // keys the session reads them from.
            newParams.put("email_profile_views", String.valueOf(emailProfileViews));
            newParams.put("email_mixer_likes", String.valueOf(emailMixerLikes));
            newParams.put("email_mixer_invites", String.valueOf(emailMixerInvites));
            newParams.put("email_mixer_messages", String.valueOf(emailMixerMessages));
            newParams.put("email_suggestions", String.valueOf(emailSuggestions));
            newParams.put("email_ondemand", String.valueOf(emailOndemand));
            newParams.put("email_badges", String.valueOf(emailBadges));
            // The two-character codes are sent unchanged as strings, beside the 0/1 values sent as
            // "0" or "1".
            newParams.put("email_photos_likes", photoLikesState);
            newParams.put("email_favorites", favedState);
            // The progress overlay stays up until the reply, and both outcomes of
            // handleVoidResponse call finish(). The screen therefore closes whether the update
            // succeeds or fails, with no error shown here.
            api.sendRequest("profile/update/a", "POST", "User", newParams, new ApiAskCallback(){
                @Override
                public void onResponse(String response) {
                    ApiResponse.handleVoidResponse(AccountNotificationsEmailActivity.this, response, new ApiResponseCallback(){
                        @Override
                        public void onError(Object buddy, int sc, String em) {
                            finish();
                        }

                        @Override
                        public void onSuccess(Object buddy) {
                            finish();
                        }
                    });
                }
            });
        }
    }
}
