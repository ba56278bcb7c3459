package co.calvotro.clover.More.view.Account;

import android.content.Intent;
import android.os.Bundle;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;

/**
 * The privacy settings of the More tab: who sees the user by age, gender and location
 * (PrivacyAgeActivity, PrivacyGenderActivity, PrivacyLocationActivity) and the blocked users.
 */
public class PrivacyActivity extends BaseSessionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.ib_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_privacy_age).setOnClickListener(v -> open(PrivacyAgeActivity.class));
        findViewById(R.id.tv_privacy_gender).setOnClickListener(v -> open(PrivacyGenderActivity.class));
        findViewById(R.id.tv_privacy_location).setOnClickListener(v -> open(PrivacyLocationActivity.class));
        findViewById(R.id.tv_privacy_blocked_users).setOnClickListener(v -> open(PrivacyBlockedUsersActivity.class));
    }

    /**
     * Every sub-screen opens single-top, so repeated taps while it is on top don't stack copies.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
