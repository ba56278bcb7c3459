/*
 * Acts as the profile edit hub: each row opens one editor screen, all under one request code.
 * Editors that return RESULT_OK set hasEdited. A result flagged data_updated also sets
 * dataUpdated. Interest results are written straight into the session user. A bio result carrying
 * the badge flag runs the Perfectionist badge check. On back or close, the screen returns
 * RESULT_OK, with a data_updated extra when any editor flagged one, but only if something was
 * edited; otherwise it leaves through the default back handling.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.InterestPickerActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotosActivity;
import co.calvotro.clover.Activity.TwentyQuestionsActivity;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;

public class ProfileEditActivity extends BaseActivity {
    /**
     * Every editor shares this code, so onActivityResult tells results apart by their extras, not
     * by request code.
     */
    private static final int REQUEST_CODE_PROFILE_EDIT = 501;

    private TextView photosText;
    private TextView locationText;
    private TextView aboutMeText;
    private TextView personalDetailsText;
    private TextView interestsText;
    private TextView socialMediaText;
    private TextView twentyQuestionsText;
    private ImageButton closeButton;

    /**
     * Both flags stay true once set, so one flagged editor result is enough for the caller to see
     * data_updated.
     */
    private boolean hasEdited = false;
    private boolean dataUpdated = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        closeButton = findViewById(R.id.ib_close);
        photosText = findViewById(R.id.tv_profile_photos);
        locationText = findViewById(R.id.tv_profile_location);
        aboutMeText = findViewById(R.id.tv_profile_about_me);
        personalDetailsText = findViewById(R.id.tv_profile_personal_details);
        interestsText = findViewById(R.id.tv_profile_interests);
        socialMediaText = findViewById(R.id.tv_profile_social_media);
        twentyQuestionsText = findViewById(R.id.tv_profile_20q);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed makes closing report the same result as the system
                // back key.
                onBackPressed();
            }
        });

        photosText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProfileEditActivity.this, MoreProfileEditManagePhotosActivity.class);
                // With SINGLE_TOP, an editor already on top of the task is reused instead of
                // stacked again.
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivityForResult(i, REQUEST_CODE_PROFILE_EDIT);
            }
        });


        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProfileEditActivity.this, ProfileEditLocationActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivityForResult(i, REQUEST_CODE_PROFILE_EDIT);
            }
        });


        aboutMeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProfileEditActivity.this, ProfileEditBioActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The result branch below runs the badge check only when the returned intent
                // carries this key as true.
                i.putExtra("BADGE_CHECK_PERFECTIONIST", true);

                startActivityForResult(i, REQUEST_CODE_PROFILE_EDIT);
            }
        });

        personalDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProfileEditActivity.this, ProfileEditDetailsActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivityForResult(i, REQUEST_CODE_PROFILE_EDIT);
            }
        });

        interestsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProfileEditActivity.this, InterestPickerActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The picker starts from the stored interests. Its "interests" result is written
                // back in onActivityResult.
                i.putExtra("interests", SessionHelper.getCurrentUser().getInterests());
                i.putExtra("isCameFromProfile", true);
                startActivityForResult(i, REQUEST_CODE_PROFILE_EDIT);
            }
        });

        socialMediaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProfileEditActivity.this, ProfileEditSocialMediaActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivityForResult(i, REQUEST_CODE_PROFILE_EDIT);
            }
        });


        twentyQuestionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProfileEditActivity.this, TwentyQuestionsActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("from_edit_profile", true);
                startActivityForResult(i, REQUEST_CODE_PROFILE_EDIT);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from an editor tracks this screen again.
        AnalyticTracker.trackScreen("editProfile");
    }


    @Override
    public void onBackPressed() {
        // With no accepted edit, the default back handling finishes with Android's default result,
        // RESULT_CANCELED, unless a result was already set.
        if (hasEdited) {
            if (dataUpdated) {
                Intent intent = new Intent();
                intent.putExtra("data_updated", true);
                // The caller reads this flag to know profile data changed.
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
            }

            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled editors are ignored and do not count as edits.
        if (requestCode == REQUEST_CODE_PROFILE_EDIT && resultCode == RESULT_OK) {
            hasEdited = true;

            if (data != null) {
                // Only the first matching extra is handled. A result with both data_updated and
                // interests sets only the flag and skips storing interests.
                if (data.hasExtra("data_updated")) {
                    dataUpdated = true;

                } else if (data.hasExtra("interests")) {

                    String interestsString = data.getStringExtra("interests");
                    if (interestsString == null || interestsString.trim().isEmpty()) {
                        // A null or whitespace-only result is stored as the empty string.
                        interestsString = "";
                    }


                    // This updates the session user directly and does not set dataUpdated.
                    SessionHelper.getCurrentUser().setInterests(interestsString);

                } else if (data.getBooleanExtra("BADGE_CHECK_PERFECTIONIST", false)) {

                    // The manager's check awards the badge when it passes, so repeated bio edits go
                    // through the same check each time; the badge screen shows it.
                    if (EarnedBadgeManager.getInstance().checkPerfectionistBadge(this)) {
                        EarnedBadgeManager.getInstance().showBadgeActivity(this, BadgeProfileEnum.PERFECTIONIST.NUM);
                    }
                }
            }
        }
    }
}
