/*
 * Handles the server reply to a Facebook login when the activity is not finishing. A valid
 * SessionObject is stored along with the user's photo flag and key pair, then the user is sent to
 * onboarding or home. Invalid data or any exception shows a generic error and clears the keys and
 * session. Errors reset the Facebook flag and spinner, pass through the shared error-code
 * handling, and clear the keys and session.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.view.SignOnBoardActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

class LoginSecondActivity$15 implements ApiAskCallback {
	final LoginSecondActivity activity;
	@Override
	public void onResponse(String response) {
		if (!this.activity.isFinishing()) {
			ApiResponse.handle(this.activity, response, new ApiResponseCallback() {
				@Override
				public void onSuccess(Object obj) {
					JSONObject jsonObject = (JSONObject) obj;
					try {
						SessionObject session = new SessionObject(jsonObject);
						if (!session.isDataValid()) {
							activity.facebookLoginInProgress = false;
							activity.progressBarContainer.setVisibility(View.GONE);
							GlobalDialogs.getInstance().showDialog(activity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);
							Keys.clear();
							SessionHelper.setSession(new SessionObject(null));
						} else { // data is valid
							// Stored before the photo flag and keys are read; if any later step
							// throws, the catch replaces this session with an empty one.
							SessionHelper.setSession(session);		// update session
							PreferenceManager preferenceManager = PreferenceManager.getInstance();	// shared instance
							// The user's photo flag is written through the shared
							// PreferenceManager editor and committed before any routing happens.
							String key = PreferenceConstant.facebookUserHasPhotos;
							boolean value = SessionHelper.getUser().isUser_has_photos();
							preferenceManager.editor.putBoolean(key, value);
							preferenceManager.editor.commit();
							JSONObject json = jsonObject.optJSONObject("user");
							Keys.setPublicKey(json.getString("public_key"));
							Keys.setPrivateKey(json.getString("private_key"));
							// An absent or JSON-null new_user counts as 0. For example, a reply
							// without the key is routed by SessionHelper.isUserRestricted() to
							// onboarding or home.
							int new_user = 0;
							if (!json.isNull("new_user")) {
								new_user = Utilities.toInt(json.opt("new_user"));
							}
							if (new_user == 1) {
								// NEW USER => to run through registration
								if (!json.isNull("user_restricted")) {
									SessionHelper.setUserRestricted(Utilities.toBoolean(json.opt("user_restricted")));
								}
								Intent intent = new Intent(activity, SignOnBoardActivity.class);
								// On success, facebookLoginInProgress is not reset; the cleared
								// task removes this activity from the back stack.
								activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
							} else { // !new_user
								// OLD USER => to skip registration
								// restricted users go through the welcome steps instead of Home
								if (SessionHelper.isUserRestricted()) {
									Intent intent = new Intent(activity, SignOnBoardActivity.class);
									activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
								} else { // !user_restricted (default state)
									Intent intent = new Intent(activity, HomeActivity.class);
									activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
								}
							}
						}
					} catch (Exception e) {
						activity.facebookLoginInProgress = false;
						activity.progressBarContainer.setVisibility(View.GONE);
						GlobalDialogs.getInstance().showDialog(activity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);
						Keys.clear();
						SessionHelper.setSession(new SessionObject(null));
						e.printStackTrace();
						BugReport.report(e);
					}
				}

				@Override
				public void onError(Object errorObj, int fbErrorCode, String errorString) {
					// Resetting first makes back navigation work again whatever the error.
					activity.facebookLoginInProgress = false;
					activity.progressBarContainer.setVisibility(View.GONE);
					GlobalDialogs globalDialogs = GlobalDialogs.getInstance();	// Singleton class
					// Codes 1000 and 1001 get no dialog; other codes go to handleErrorCode, which
					// falls back to showing errorString.
					if (fbErrorCode != 1000 && fbErrorCode != 1001) {
						boolean handled = globalDialogs.handleErrorCode(activity, fbErrorCode);
						if (!handled) {
							globalDialogs.showDialog(activity, null, errorString, "OK", R.color.text_blue, null, null, 0, null, null, true);
						}
					}
					// Unlike device-preparation errors, a rejected server login always drops the
					// stored keys and session.
					Keys.clear();
					SessionHelper.setSession(new SessionObject(null));
				}
			});
		} // !isFinishing()
	} // onResponse()

	LoginSecondActivity$15(LoginSecondActivity loginSecondActivity) {
		super();
		this.activity = loginSecondActivity;
	}
}
