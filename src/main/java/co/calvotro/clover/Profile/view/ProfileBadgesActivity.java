/*
 * Shows the detail screen for one badge, styled as earned or unearned. onCreate takes an integer
 * badge type from a push-notification bundle or an intent extra and looks up a BadgeProfile and a
 * BadgeProfileEnum from the BadgeProfileManager singleton. It then fills the views through one
 * switch per branch. Earned badges get a coloured background, a date note and a share button that
 * adds a BadgeMenuFragment. Unearned badges get outline artwork and, for some types, an action
 * button that returns a result, starts another screen or shows an offline dialog. The
 * suppressBadgeDialog flag on EarnedBadgeManager is set true in onCreate and false in onDestroy,
 * and finish deletes a temporary screenshot file.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Activity.TwentyQuestionsActivity;
import co.calvotro.clover.Fragments.BadgeMenuFragment;
import co.calvotro.clover.ModelClasses.BadgeProfile;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.BadgeProfileManager;
import co.calvotro.clover.More.view.FavoritesActivity;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.FileManager.FileManager;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

/***
 * This View is use to display Badges related detail.
 */

public class ProfileBadgesActivity extends BaseSessionActivity {

    /**
     * Its icon changes with the branch: a white back chevron for earned badges, a selectable back
     * button for unearned ones. Its click goes through onBackPressed, so an open badge menu is
     * hidden first instead of the screen closing.
     */
    private ImageButton closeButton;
    /**
     * Package-private, unlike the other views. The share click reads its text at click time and
     * passes it on as BADGES_NAME, so the switch must set the title before the button can be
     * tapped.
     */
    TextView titleText;
    private TextView subtitleText;
    private ImageView badgeImage;
    private TextView contentText;
    private TextView contentNoteText;
    private Button badgeButton;
    private RelativeLayout rootContainer;
    /**
     * Null when the manager finds no badge for badgeType. In that case onCreate leaves the
     * inflated layout as it is, and only the close button is wired.
     */
    private BadgeProfile badgeProfile;
    /**
     * -1 when neither the push bundle key nor the BADGES_TYPE extra is present. It is passed on to
     * BadgeMenuFragment as BADGES_TYPE when the share menu opens.
     */
    int badgeType;

    /**
     * Builds the whole screen in one pass, in a fixed order: recovery check, flag, badge type,
     * layout inflation, view binding, close wiring, then the earned or unearned branch. Binding
     * has to come after setContentView, and every branch uses the bound fields.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When recovery takes over, the method returns before the flag is set or any view is
        // bound. onDestroy still sets the flag to false.
        if (recoverAppNow()) {
            return;
        }

        //Flag - suppress badge dialog
        EarnedBadgeManager.getInstance().suppressBadgeDialog = true;

        //Check for push notification data
        Bundle pushNotificationData = getIntent().getBundleExtra("PUSH_BUNDLE_DATA");
        // The push bundle takes priority. If PUSH_BUNDLE_DATA is present, any BADGES_TYPE extra is
        // ignored. For example, a bundle whose push_notification_tab is 3 gives badgeType 3, and a
        // bundle without that key gives -1.
        if (pushNotificationData != null) {
            badgeType = pushNotificationData.getInt("push_notification_tab", -1);
        }
        else {
            // Used only when the intent carries no push bundle. It defaults to -1 when the extra
            // is missing.
            badgeType = getIntent().getIntExtra("BADGES_TYPE", -1);
        }
        // The result may be null, which is tested below. The earned-date lookup later fetches the
        // badge from the manager again instead of reusing this field.
        badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeType);

        //Reset last earned badge type
        EarnedBadgeManager.getInstance().lastEarnedType = 0;

        //Create view
        setContentView(R.layout.activity_badges);
        // findViewById searches the layout inflated just above, so these lookups must stay after
        // setContentView or they return null.
        rootContainer = findViewById(R.id.root_container);
        closeButton = findViewById(R.id.ib_close);
        titleText = findViewById(R.id.tv_title);
        subtitleText = findViewById(R.id.tv_subtitle);
        badgeImage = findViewById(R.id.iv_badge);
        contentText = findViewById(R.id.tv_content);
        contentNoteText = findViewById(R.id.tv_content_note);
        badgeButton = findViewById(R.id.btn_badge);

        //Display badge detail by enum type
        closeButton.setOnClickListener(new View.OnClickListener() {
            // Delegating to onBackPressed gives the close button and the system back key the same
            // behaviour.
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });

        // With no profile, neither branch runs. Titles, image and button keep whatever the layout
        // declares.
        if (badgeProfile != null) {
            if (badgeProfile.isEarned()) {
                // The prefix is shared, and each enum case appends its own suffix. For ADVENTUROUS
                // the content becomes the prefix string followed by " adventurous!". The builder
                // is replaced, not appended to, when the earned date is written.
                StringBuilder stringBuilder = new StringBuilder(Utilities.getString(R.string.badge_message_prefix));

                //Earned badge, set views
                clearViews();
                // Earned styling uses white text and icons on a badge-specific background colour,
                // which each case sets.
                closeButton.setImageResource(R.drawable.navigation_appbar_backchevron_white);
                titleText.setTextColor(Color.WHITE);
                subtitleText.setTextColor(Color.WHITE);
                contentText.setTextColor(Color.WHITE);
                contentNoteText.setTextColor(Color.WHITE);
                badgeButton.setTextColor(Color.WHITE);
                // The share button is built here but kept INVISIBLE until its text and listener
                // are assigned after the switch.
                badgeButton.setBackground(co.calvotro.clover.CustomViews.CustomViews.createPressedDrawable(this, R.color.transparent_white_percent_20, .10f));
                badgeButton.setVisibility(View.INVISIBLE);

                //Display by Enum Type

                BadgeProfileEnum type = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);

                // There is no default case. An enum constant not listed here keeps the state set
                // by clearViews: white background and empty title, subtitle and content. OPENBOOK
                // is the last case, so it needs no break.
                switch (type) {
                    case ADVENTUROUS:
                        // The background colour, title, subtitle, filled artwork and content
                        // suffix all come from the same badge type. Each case sets these five
                        // values in the same order.
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_adventurous));
                        titleText.setText(Utilities.getText(R.string.badge_title_adventurous));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_adventurous));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_adventurous));
                        contentText.setText(stringBuilder.append(" adventurous!").toString());

                        break;

                    case CELEBRITY:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_celebrity));
                        titleText.setText(Utilities.getText(R.string.badge_title_celebrity));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_celebrity));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_celebrity));
                        contentText.setText(stringBuilder.append(" a celebrity!").toString());

                        break;

                    case DESIRABLE:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_desirable));
                        titleText.setText(Utilities.getText(R.string.badge_title_desirable));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_desirable));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_desirable));
                        contentText.setText(stringBuilder.append(" a desirable!").toString());

                        break;

                    case IRRESISTIBLE:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_irresistible));
                        titleText.setText(Utilities.getText(R.string.badge_title_irresistible));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_irresistible));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_irresistible));
                        contentText.setText(stringBuilder.append(" irresistible!").toString());

                        break;

                    case LEGENDARY:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_legendary));
                        titleText.setText(Utilities.getText(R.string.badge_title_legendary));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_legendary));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_legendary));
                        contentText.setText(stringBuilder.append(" legendary!").toString());

                        break;

                    case CHARMER:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_charmer));
                        titleText.setText(Utilities.getText(R.string.badge_title_charmer));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_charmer));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_charmer));
                        contentText.setText(stringBuilder.append(" a charmer!").toString());

                        break;

                    case COMEDIAN:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_comedian));
                        titleText.setText(Utilities.getText(R.string.badge_title_comedian));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_comedian));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_comedian));
                        contentText.setText(stringBuilder.append(" a comedian!").toString());

                        break;

                    case DEDICATED:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_dedicated));
                        titleText.setText(Utilities.getText(R.string.badge_title_dedicated));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_dedicated));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_dedicated));
                        contentText.setText(stringBuilder.append(" dedicated!").toString());

                        break;

                    case GURU:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_guru));
                        titleText.setText(Utilities.getText(R.string.badge_title_guru));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_guru));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_guru));
                        contentText.setText(stringBuilder.append(" a guru!").toString());

                        break;

                    case MATCHMAKER:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_matchmaker));
                        titleText.setText(Utilities.getText(R.string.badge_title_matchmaker));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_matchmaker));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_matchmaker));
                        contentText.setText(stringBuilder.append(" a matchmaker!").toString());

                        break;

                    case OUTGOING:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_outgoing));
                        titleText.setText(Utilities.getText(R.string.badge_title_outgoing));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_outgoing));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_outgoing));
                        contentText.setText(stringBuilder.append(" outgoing!").toString());

                        break;

                    case SOCIALITE:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_socialite));
                        titleText.setText(Utilities.getText(R.string.badge_title_socialite));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_socialite));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_socialite));
                        contentText.setText(stringBuilder.append(" a socialite!").toString());

                        break;

                    case NIGHTOWL:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_night_owl));
                        titleText.setText(Utilities.getText(R.string.badge_title_nightowl));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_nightowl));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_nightowl));
                        contentText.setText(stringBuilder.append(" a night owl!").toString());

                        break;

                    case EARLYBIRD:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_early_bird));
                        titleText.setText(Utilities.getText(R.string.badge_title_earlybird));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_earlybird));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_earlybird));
                        contentText.setText(stringBuilder.append(" an early bird!").toString());

                        break;

                    case PERFECTIONIST:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_perfectionist));
                        titleText.setText(Utilities.getText(R.string.badge_title_perfectionist));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_perfectionist));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_perfectionist));
                        contentText.setText(stringBuilder.append(" a perfectionist!").toString());

                        break;

                    case OPENBOOK:
                        rootContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.badge_earned_background_open_book));
                        titleText.setText(Utilities.getText(R.string.badge_title_openbook));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_openbook));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_openbook));
                        contentText.setText(stringBuilder.append(" an open book!").toString());
                }

                // A timestamp of 0 means no earned date. The note then stays empty, as clearViews
                // left it. For a non-zero value the note reads "Earned " followed by
                // Utilities.formatDate of that value.
                long earnedTs = BadgeProfileManager.getInstance().getBadge(badgeType).getEarnedTs();
                if (earnedTs != 0) {
                    stringBuilder = new StringBuilder("Earned ").append(Utilities.formatDate(earnedTs));
                    contentNoteText.setText(stringBuilder.toString());
                }
                //Share button
                badgeButton.setText(Utilities.getString(R.string.btn_share));
                // Opens the share menu as a fragment over root_container instead of starting a new
                // screen.
                badgeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        FragmentManager manager = getSupportFragmentManager();

                        // Guards against repeated taps stacking a second menu. The tag
                        // "Badges/Menu" must match the one onBackPressed looks up, or back and
                        // close would finish the screen while the menu is showing.
                        if (manager.findFragmentByTag("Badges/Menu") == null) {
                            Bundle extras = new Bundle();
                            // The badge name is taken from the title as displayed, so it follows
                            // whatever text the switch set.
                            extras.putString("BADGES_NAME", titleText.getText().toString());
                            extras.putInt("BADGES_TYPE", badgeType);
                            BadgeMenuFragment fragment = new BadgeMenuFragment();
                            fragment.setArguments(extras);
                            // The fragment is added on top of the badge views, not swapped in for
                            // them, and is recorded on the back stack under the same name as its
                            // tag.
                            manager
                                    .beginTransaction()
                                    .add(R.id.root_container, fragment, "Badges/Menu")
                                    .addToBackStack("Badges/Menu")
                                    .commit();
                        }
                    }
                });
                // Shown only now, after its text and listener are in place.
                badgeButton.setVisibility(View.VISIBLE);
            } else {

                //Unearned badge, set views
                clearViews();
                // Unearned styling keeps the white background from clearViews and uses one muted
                // colour for all text.
                closeButton.setImageResource(R.drawable.selectable_back_button);
                // One resolved colour is shared by the title, subtitle, content, note and button
                // text.
                int buttonColor = ContextCompat.getColor(this, R.color.badge_unearned_text);
                titleText.setTextColor(buttonColor);
                subtitleText.setTextColor(buttonColor);
                contentText.setTextColor(buttonColor);
                contentNoteText.setTextColor(buttonColor);
                badgeButton.setTextColor(buttonColor);
                badgeButton.setBackground(co.calvotro.clover.CustomViews.CustomViews.createPressedDrawable(this, R.color.badge_unearned_button, 0.6f));
                // Alpha is reset to fully opaque so the button's look depends only on its
                // background drawable.
                badgeButton.setAlpha(1.0f);
                // Hidden by default. Only the cases below that set VISIBLE show it, so types with
                // no action keep an invisible, empty button.
                badgeButton.setVisibility(View.INVISIBLE);

                // Shared by ADVENTUROUS, CELEBRITY, DESIRABLE and IRRESISTIBLE. It hands the
                // caller RESULT_OK with FEATURE_BOOST_DIALOG set to true, then closes. setResult
                // does not start ProfileActivity; the intent only carries the extras back to
                // whichever activity started this one for a result.
                View.OnClickListener buttonClickListener = new View.OnClickListener() {
                        @Override public void onClick(View view) {
                        Intent intent = new Intent(ProfileBadgesActivity.this, ProfileActivity.class);
                        intent.putExtra("FEATURE_BOOST_DIALOG", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                };

                //Display by Enum Type
                BadgeProfileEnum type = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);

                // After this switch, every unearned case, listed or not, gets the same unearned
                // message in the content text. Only some cases also set the note.
                switch (type) {
                    // Unlike CELEBRITY, DESIRABLE and IRRESISTIBLE, this case sets no info note,
                    // so the note stays empty.
                    case ADVENTUROUS:
                        titleText.setText(Utilities.getText(R.string.badge_title_adventurous));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_adventurous));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_adventurous_outline));
                        badgeButton.setText(Utilities.getString(R.string.btn_feature_me_now));
                        badgeButton.setVisibility(View.VISIBLE);
                        badgeButton.setOnClickListener(buttonClickListener);

                        break;

                    case CELEBRITY:
                        titleText.setText(Utilities.getText(R.string.badge_title_celebrity));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_celebrity));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_celebrity_outline));
                        // The same feature info note is used by CELEBRITY, DESIRABLE and
                        // IRRESISTIBLE.
                        contentNoteText.setText(Utilities.getString(R.string.badge_unearned_info_feature));
                        badgeButton.setText(Utilities.getString(R.string.btn_feature_me_now));
                        badgeButton.setVisibility(View.VISIBLE);
                        badgeButton.setOnClickListener(buttonClickListener);

                        break;

                    case DESIRABLE:
                        titleText.setText(Utilities.getText(R.string.badge_title_desirable));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_desirable));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_desirable_outline));
                        contentNoteText.setText(Utilities.getString(R.string.badge_unearned_info_feature));
                        badgeButton.setText(Utilities.getString(R.string.btn_feature_me_now));
                        badgeButton.setVisibility(View.VISIBLE);
                        badgeButton.setOnClickListener(buttonClickListener);

                        break;

                    case IRRESISTIBLE:
                        titleText.setText(Utilities.getText(R.string.badge_title_irresistible));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_irresistible));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_irresistible_outline));
                        contentNoteText.setText(Utilities.getString(R.string.badge_unearned_info_feature));
                        badgeButton.setText(Utilities.getString(R.string.btn_feature_me_now));
                        badgeButton.setVisibility(View.VISIBLE);
                        badgeButton.setOnClickListener(buttonClickListener);

                        break;

                    case LEGENDARY:
                        titleText.setText(Utilities.getText(R.string.badge_title_legendary));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_legendary));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_legendary_outline));
                        // LEGENDARY uses its own note and button text and opens a different screen
                        // from the feature cases.
                        contentNoteText.setText(Utilities.getString(R.string.badge_unearned_info_who_liked));
                        badgeButton.setText(Utilities.getString(R.string.btn_see_who_liked));
                        badgeButton.setVisibility(View.VISIBLE);
                        badgeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts FavoritesActivity directly and finishes without calling
                                // setResult. The caller therefore sees the activity's default
                                // result, RESULT_CANCELED.
                                startActivity(new Intent(ProfileBadgesActivity.this, FavoritesActivity.class));
                                finish();
                            }
                        });

                        break;

                    // CHARMER sets no button text or listener, so its button stays invisible.
                    // COMEDIAN, DEDICATED, GURU, OUTGOING, NIGHTOWL and EARLYBIRD behave the same
                    // way.
                    case CHARMER:
                        titleText.setText(Utilities.getText(R.string.badge_title_charmer));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_charmer));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.modal_badge_charmer_outline));

                        break;

                    case COMEDIAN:
                        titleText.setText(Utilities.getText(R.string.badge_title_comedian));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_comedian));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_comedian_outline));

                        break;

                    case DEDICATED:
                        titleText.setText(Utilities.getText(R.string.badge_title_dedicated));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_dedicated));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_dedicated_outline));

                        break;

                    case GURU:
                        titleText.setText(Utilities.getText(R.string.badge_title_guru));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_guru));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_guru_outline));

                        break;

                    case MATCHMAKER:
                        titleText.setText(Utilities.getText(R.string.badge_title_matchmaker));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_matchmaker));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_matchmaker_outline));
                        badgeButton.setText(Utilities.getString(R.string.btn_refer_friends));
                        badgeButton.setVisibility(View.VISIBLE);
                        // Same result pattern as the feature cases, but with REFER_FRIEND_DIALOG
                        // instead of FEATURE_BOOST_DIALOG.
                        badgeButton.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                Intent intent = new Intent(ProfileBadgesActivity.this, ProfileActivity.class);
                                intent.putExtra("REFER_FRIEND_DIALOG", true);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });

                        break;

                    case OUTGOING:
                        titleText.setText(Utilities.getText(R.string.badge_title_outgoing));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_outgoing));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_outgoing_outline));

                        break;

                    case SOCIALITE:
                        titleText.setText(Utilities.getText(R.string.badge_title_socialite));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_socialite));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_socialite_outline));
                        badgeButton.setText(Utilities.getString(R.string.btn_mixer_browse));
                        badgeButton.setVisibility(View.VISIBLE);
                        // Starts HomeActivity with START_MIXER and does not call finish here. With
                        // FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task below
                        // this screen, the activities above it, this one included, are cleared.
                        badgeButton.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                Intent intent = new Intent(ProfileBadgesActivity.this, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("START_MIXER", true);
                                ProfileBadgesActivity.this.startActivity(intent);
                            }
                        });

                        break;

                    case NIGHTOWL:
                        titleText.setText(Utilities.getText(R.string.badge_title_nightowl));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_nightowl));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_nightowl_outline));

                        break;

                    case EARLYBIRD:
                        titleText.setText(Utilities.getText(R.string.badge_title_earlybird));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_earlybird));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_earlybird_outline));

                        break;

                    case PERFECTIONIST:
                        titleText.setText(Utilities.getText(R.string.badge_title_perfectionist));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_perfectionist));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_perfectionist_outline));
                        // The button text is set, but this case neither makes the button visible
                        // nor gives it a listener, so it stays hidden.
                        badgeButton.setText(Utilities.getString(R.string.btn_edit_profile));

                        break;

                    case OPENBOOK:
                        titleText.setText(Utilities.getText(R.string.badge_title_openbook));
                        subtitleText.setText(Utilities.getString(R.string.badge_subtitle_openbook));
                        badgeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.modal_badge_openbook_outline));
                        badgeButton.setText(Utilities.getString(R.string.btn_msg_20_questions));
                        badgeButton.setVisibility(View.VISIBLE);
                        badgeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The 20-questions screen opens only when isNetworkAvailable()
                                // returns true. In that case this screen finishes, and
                                // from_edit_profile is passed as true.
                                if (isNetworkAvailable()) {
                                    Intent intent = new Intent(ProfileBadgesActivity.this, TwentyQuestionsActivity.class);
                                    intent.putExtra("from_edit_profile", true);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Offline path: the screen stays open and a one-button dialog
                                    // with the connection message is shown.
                                    GlobalDialogs.getInstance().showDialog(ProfileBadgesActivity.this, null, "Please check your connection and try again", "OK", R.color.text_blue , null, null, 0, null, null, false);
                                }
                            }
                        });

                }

                //Shared content string
                contentText.setText(Utilities.getString(R.string.badge_unearned_message));
            }
        }
    }

    /**
     * Resets the background to white and empties the title, subtitle, content, note and button
     * text. It does not reset the image, the button visibility or any listener. Each branch calls
     * it once before styling, so a case that omits a field leaves that field empty rather than
     * keeping layout text.
     */
    private void clearViews() {
        rootContainer.setBackgroundColor(Color.WHITE);
        titleText.setText("");
        subtitleText.setText("");
        contentText.setText("");
        contentNoteText.setText("");
        badgeButton.setText("");
    }

    /**
     * Clears the flag set in onCreate before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        EarnedBadgeManager.getInstance().suppressBadgeDialog = false;
        super.onDestroy();
    }

    /**
     * Back has two levels. If the share menu fragment is present, it is hidden through its own
     * hideMenu, using its menuContainer and menuBackground fields, and the screen stays open.
     * Otherwise the screen closes with RESULT_CANCELED. The superclass method is not called, so
     * the default back handling never runs here.
     */
    @Override
    public void onBackPressed() {

        Fragment menuFragment = getSupportFragmentManager().findFragmentByTag("Badges/Menu");
        // The instanceof test also covers the lookup returning null, when no menu was added.
        if (menuFragment instanceof BadgeMenuFragment) {
            ((BadgeMenuFragment) menuFragment).hideMenu(((BadgeMenuFragment) menuFragment).menuContainer, ((BadgeMenuFragment) menuFragment).menuBackground);
        } else {
            // Cancelling here means backing out returns no result extras, unlike the RESULT_OK
            // action buttons.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The explicit finish calls in this class all pass through here: close, back, the feature,
     * refer and favorites buttons, and the online 20-questions path. The temporary screenshot file
     * is deleted on each of them.
     */
    @Override
    public void finish() {
        // The superclass finish runs first. The file is deleted afterwards, whether or not the
        // share menu created it.
        super.finish();

        // Clean up temp files
        FileManager.deletePhoto("tmp_screenshot_eb_banner_ig.jpg");
    }
}
