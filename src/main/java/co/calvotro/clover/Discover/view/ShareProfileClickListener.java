package co.calvotro.clover.Discover.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Shares the profile shown on the Discover card by text message, from the server's SMS share
 * template.
 */
class ShareProfileClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    ShareProfileClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfileUser user = fragment.getFirstProfile();
        if (user == null || fragment.getActivity() == null) {
            return;
        }
        try {
            // The flag is set before the SMS app opens, and it stays set even if the launch below
            // fails.
            Global.getInstance().shareStarted = true;
            String message = DeviceSettings.getInstance().smsShareTemplate;
            // The template's placeholders are replaced by the profile's name and id.
            message = message.replace("<user_name>", user.getName());
            message = message.replace("<clover_id>", user.getClover_id());
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            // An sms: address with no number opens a new message without a recipient.
            smsIntent.setData(Uri.parse("sms:"));
            smsIntent.putExtra("sms_body", Utilities.formatShareMessage(message));
            smsIntent.putExtra("exit_on_sent", true);
            fragment.startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
        }
    }
}
