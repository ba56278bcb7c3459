package co.calvotro.clover.More.view.Account;

import android.content.Intent;
import android.os.Bundle;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;

/**
 * The notification settings of the More tab: push notifications (AccountNotificationsPushActivity)
 * and email notifications (AccountNotificationsEmailActivity).
 */
public class AccountNotificationsActivity extends BaseSessionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_notifications);
        findViewById(R.id.ib_close).setOnClickListener(v -> finish());
        // With SINGLE_TOP, a second tap while that screen is already on top reuses it rather than
        // stacking another copy.
        findViewById(R.id.tv_notifications_push).setOnClickListener(v -> startActivity(
                new Intent(this, AccountNotificationsPushActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        findViewById(R.id.tv_notifications_email).setOnClickListener(v -> startActivity(
                new Intent(this, AccountNotificationsEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));
    }
}
