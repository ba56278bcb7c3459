/*
 * Handles the server's answer to a conversation lookup for LaunchedMessageActivity. A parsed JSON
 * body either describes an existing conversation or only the other user, and in both cases the
 * activity's user fields are filled in before setupConversation is called. Codes 7001 and 7002 are
 * passed to handleConversationGone. Any other error shows a one-button dialog, and closing that
 * dialog finishes the activity.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.DialogInterface;
import androidx.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.ModelClasses.MessageObject;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import org.json.JSONObject;

class ConversationResponseCallback implements ApiAskCallback {
	private final LaunchedMessageActivity activity;

	ConversationResponseCallback(LaunchedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// A response that arrives after the activity has started finishing is dropped, so no views
		// or fields of a closing screen are touched.
		if (!activity.isFinishing()) {
			ApiResponse.handleContextJsonResponse(activity, response, new ApiResponseCallback() {
				@Override
				public void onSuccess(Object obj) {
					JSONObject body = (JSONObject) obj;
					// The loading screen is hidden before the data is checked. If neither key
					// holds valid data, setupConversation is not called and nothing else is shown.
					activity.loadingScreen.setVisibility(View.GONE);
					JSONObject conversation = body.optJSONObject("conversation");
					if (conversation != null) {
						MessageObject conversationObject = new MessageObject(conversation);
						if (conversationObject.isDataValid()) {
							activity.conversationId = conversationObject.getConversation_id();
							// The first entry of the conversation's user list is taken as the
							// other participant. The blocked state is read only on this path, and
							// only a value of 1 counts as blocked.
							ActivityUser user = conversationObject.getListUser().get(0);
							activity.userId = user.getUser_id();
							activity.userName = user.getName();
							activity.userGender = user.getGender();
							activity.userPhotoUrl = user.getPhoto_url();
							activity.userBlocked = user.getIs_blocked() == 1;
							activity.setupConversation();
						}
					} else {
						// Without a conversation object the body may carry just a user. In that
						// case conversationId stays unset and userBlocked keeps its previous
						// value.
						JSONObject userJson = body.optJSONObject("user");
						if (userJson != null) {
							BaseUser user = new ActivityUser(userJson);
							if (user.isDataValid()) {
								activity.userId = user.getUser_id();
								activity.userName = user.getName();
								activity.userGender = user.getGender();
								activity.userPhotoUrl = user.getPhoto_url();
								activity.setupConversation();
							}
						}
					}
				}

				@Override
				public void onError(Object obj, int errorCode, String message) {
					switch (errorCode) {
						case 7001:
						case 7002:
							LaunchedMessageActivity.handleConversationGone(activity);
							break;
						default:
							activity.loadingScreen.setVisibility(View.GONE);
							// Both the button callback and the dismiss listener finish the
							// activity, so leaving the dialog either way closes the screen.
							GlobalDialogs.getInstance().showDialog(activity,
									null,
									message,
									"OK",
									R.color.text_blue,
									new MaterialDialog.SingleButtonCallback() {
										@Override
										public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
											activity.finish();
										}
									},
									null,
									0,
									null,
									new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(DialogInterface dialog) {
											activity.finish();
										}
									},
									false);
							break;
					}
				}
			});
		}
	}
}
