/*
 * Loads the message history into LaunchedMessageActivity from a map-shaped server response. On
 * success it fills in missing details of the other user from the users list and replaces messages
 * via addMessages. It then updates the unread label, rebuilds the adapter and scrolls to the end
 * on a posted runnable. Finally it stores the last message's cursor id and runs pollRunnable. On
 * error it rebuilds the adapter with the current messages and shows the error.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ConversationUser;
import co.calvotro.clover.ModelClasses.Message;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.Utilities;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

class MessagesResponseCallback implements ApiAskCallback {
	private final LaunchedMessageActivity activity;

	MessagesResponseCallback(LaunchedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (!activity.isFinishing()) {
			ApiResponse.handleMapResponse(activity, response, new ApiResponseCallback() {
				@Override
				public void onSuccess(Object obj) {
					Map<String, Object> body = (Map<String, Object>)obj;
					// The user lookup runs only when the id or name is null or the photo URL is
					// null or empty.
					if (activity.userId == null || activity.userName == null || activity.userPhotoUrl == null || activity.userPhotoUrl.isEmpty()) {
						// get user details from users
						ArrayList<Map<String, Object>> users = (ArrayList<Map<String, Object>>)body.get("users");
						for (int i = 0; i < users.size(); ++i) {
							ConversationUser user = new ConversationUser(users.get(i));
							// The session user is skipped with a case-insensitive match, so the
							// first other participant fills the fields. If every entry is the
							// session user, the fields stay as they were and the thumbnail still
							// loads with them.
							if (user.getUser_id().equalsIgnoreCase(SessionHelper.getSessionUserId())) {
								continue;
							}
							activity.userId = user.getUser_id();
							activity.userName = user.getUser_name();
							activity.userNameView.setText(activity.userName);
							activity.userPhotoUrl = user.getAvatar();
							user.getInfo_gender();
							break;
						}
						// The thumbnail uses the userGender already stored in the activity, which
						// this loop does not set.
						PhotoManager.getInstance().loadThumbnail(activity,
								activity.profileImage,
								activity.userPhotoUrl,
								activity.userGender);
					}
					// Clearing first makes the fetch replace any existing entries, including date
					// separators added earlier, rather than append to them.
					activity.messages.clear();
					ArrayList<Map<String, Object>> messages = (ArrayList<Map<String, Object>>)body.get("messages");
					LaunchedMessageActivity.addMessages(activity, messages, false);

					if (body.containsKey("total_unread_messages_count")) {
						int unreadCount = Utilities.toInt(body.get("total_unread_messages_count"));
						// Only counts above 999 update the label, shown in thousands with one
						// decimal. For example, 1500 / 1000f gives 1.5 and the text (1.5k);
						// smaller counts leave the label unchanged.
						if (unreadCount > 999) {
							DecimalFormat decimalFormat = new DecimalFormat("0.0");
							String unreadText = "(" + decimalFormat.format(unreadCount / 1000f) + "k)";
							activity.unreadCountView.setText(unreadText);
						}
					}

					// prepareItems and finalizeItems run in this order before
					// notifyDataSetChanged, the same as on the error path.
					activity.adapter.prepareItems();
					activity.adapter.finalizeItems();
					activity.adapter.notifyDataSetChanged();
					// Posting defers the scroll and the hiding of the loading screen until after
					// the current pass over the new items.
					activity.recyclerView.post(new Runnable() {
						@Override
						public void run() {
							activity.recyclerView.scrollToPosition(activity.messages.size() - 1);
							activity.loadingScreen.setVisibility(View.GONE);
							LaunchedMessageActivity.scrollToLatestMessage(activity);
						}
					});

					if (messages.size() > 0) {
						// When the response has messages, the last entry of activity.messages
						// after addMessages is cast to Message and its cursor id is stored.
						activity.cursorId = ((Message)activity.messages.get(activity.messages.size() - 1)).getCursor_id();
					}
					// Polling starts only after a successful load; the error path never runs
					// pollRunnable.
					activity.pollRunnable.run();
				}

				@Override
				public void onError(Object obj, int errorCode, String message) {
					// Here the loading screen is hidden at once, whereas on success it is hidden
					// inside the posted runnable.
					activity.loadingScreen.setVisibility(View.GONE);
					activity.adapter.prepareItems();
					activity.adapter.finalizeItems();
					activity.adapter.notifyDataSetChanged();
					LaunchedMessageActivity.showError(activity, errorCode, message);
				}
			});
		}
	}
}
