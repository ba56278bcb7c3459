/*
 * Send-button handler for LaunchedMessageActivity. Before sending, it may append a Date to the
 * messages list as a time separator. A separator is added when the list is empty, or when the last
 * entry is a Message whose created time UtilMethods.isThirtyMinutesApart reports as apart from
 * now. It then sends the trimmed, sanitized input text.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.Message;
import co.calvotro.clover.Utilities.UtilMethods;

import java.util.Date;

class MessageSendClickListener extends ClickListener {
	private final LaunchedMessageActivity activity;

	MessageSendClickListener(LaunchedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelayClick(View v) {
		Date now = new Date(System.currentTimeMillis());
		boolean append_date = false;
		if (activity.messages.size() == 0) {
			append_date = true;
		} else if (activity.messages.get(activity.messages.size() - 1) instanceof Message) {
			Message m = (Message) activity.messages.get(activity.messages.size() - 1);
			if (m.getCreated() != null) {
				Date m_created = new Date(m.getCreated().longValue());
				if (UtilMethods.isThirtyMinutesApart(now, m_created)) {
					append_date = true;
				}
			}
		}
		if (append_date) {
			activity.messages.add(now);
		}
		// The separator is appended regardless of isFlagUnused or whether the text turns out
		// empty.
		if (activity.isFlagUnused) {
			String message = activity.messageInput.getText().toString().trim();
			message = LaunchedMessageActivity.sanitizeMessage(activity, message);
			// The input is cleared before sending. A null or empty result from sanitizeMessage
			// sends nothing.
			activity.messageInput.setText("");
			if (message != null && !message.equals("")) {
				LaunchedMessageActivity.sendTextMessage(activity, message);
			}
		}
	}
}
