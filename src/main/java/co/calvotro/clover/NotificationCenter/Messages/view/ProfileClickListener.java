/*
 * Opens the other user's profile screen from the chat, passing the user id and an is_from_chat
 * flag, and asks for a result with request code 502. Nothing happens for a null id or the "system"
 * id.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.Interfaces.ClickListener;

class ProfileClickListener extends ClickListener {
    final LaunchedMessageActivity activity;

    ProfileClickListener(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelayClick(View view) {
        if (!"system".equals(activity.userId) && (activity.userId != null)) {
            Intent switchActivityIntent = new Intent(activity, ProspectsDetailActivity.class);
            switchActivityIntent.putExtra("user_id", activity.userId);
            switchActivityIntent.putExtra("is_from_chat", true);
            activity.startActivityForResult(switchActivityIntent, 502);
        }
    }
}
