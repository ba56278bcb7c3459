/*
 * Handles the parsed reply to an email login. On success it builds a SessionObject. Invalid data,
 * or any exception thrown while handling valid data, resets the spinner and login flag, shows a
 * generic error, and clears the keys and session. Valid data stores the session and key pair, then
 * routes the user to onboarding or home. On error, code 4612 offers a Facebook login through
 * LoginSecondActivity$10$1$1; other codes go through the shared error handling before the keys and
 * session are cleared.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.view.SignOnBoardActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

class LoginSecondActivity$10$1 implements ApiResponseCallback {
	final LoginSecondActivity$10 outer;
	@Override
	public void onSuccess(Object obj) {
		JSONObject jsonObject = (JSONObject) obj;
		try {
			SessionObject session = new SessionObject(jsonObject);
			if (!session.isDataValid()) {
				outer.activity.emailLoginInProgress = false;
				outer.activity.progressBarContainer.setVisibility(View.GONE);
				GlobalDialogs.getInstance().showDialog(
						outer.activity,	// activity
						null,
						"An unknown error has occurred.\nPlease try again later.",
						"OK",
						R.color.text_blue,
						null,
						null,
						0,
						null,
						null,
						true
				);
				Keys.clear();
				SessionHelper.setSession(new SessionObject(null));
			} else { // data is valid
				// The session is stored before the keys are read. If the "user" object or either
				// key is missing, the exception lands in the catch below, which replaces this
				// session with an empty one.
				SessionHelper.setSession(session);		// update session
				JSONObject json = jsonObject.optJSONObject("user");
				Keys.setPublicKey(json.getString("public_key"));
				Keys.setPrivateKey(json.getString("private_key"));
				// An absent or JSON-null new_user counts as 0, which takes the existing-user path.
				int new_user = 0;
				if (!json.isNull("new_user")) {
					new_user = Utilities.toInt(json.opt("new_user"));
				}
				// Only the new-user branch refreshes the restricted flag from this reply; existing
				// users are routed by whatever SessionHelper already holds.
				if (new_user == 1) {
					// NEW USER => to run through registration
					if (!json.isNull("user_restricted")) {
						SessionHelper.setUserRestricted(
								Utilities.toBoolean(
										json.opt("user_restricted")
								)
						);
					}
					Intent intent = new Intent(
							outer.activity,	// context
							SignOnBoardActivity.class
					);
					// NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so
					// back cannot return here; emailLoginInProgress is not reset on this path.
					outer.activity.startActivity(
							intent.setFlags(
									Intent.FLAG_ACTIVITY_NEW_TASK	|
									Intent.FLAG_ACTIVITY_CLEAR_TASK
							)
					);
				} else { // !new_user
					// OLD USER => to skip registration
					// restricted users go through the welcome steps instead of Home
					if (SessionHelper.isUserRestricted()) {
						Intent intent = new Intent(
								outer.activity,
								SignOnBoardActivity.class
						);
						outer.activity.startActivity(
								intent.setFlags(
										Intent.FLAG_ACTIVITY_NEW_TASK	|
										Intent.FLAG_ACTIVITY_CLEAR_TASK
								)
						);
					} else { // !user_restricted (default state)
						Intent intent = new Intent(
								outer.activity,
								HomeActivity.class
						);
						outer.activity.startActivity(
								intent.setFlags(
										Intent.FLAG_ACTIVITY_NEW_TASK |
										Intent.FLAG_ACTIVITY_CLEAR_TASK
								)
						);
					}
				}
			}
		} catch (Exception e) {
			outer.activity.emailLoginInProgress = false;
			outer.activity.progressBarContainer.setVisibility(View.GONE);
			GlobalDialogs.getInstance().showDialog(
					outer.activity,	// activity
					null,
					"An unknown error has occurred.\nPlease try again later.",
					"OK",
					R.color.text_blue,
					null,
					null,
					0,
					null,
					null,
					true
			);
			Keys.clear();
			SessionHelper.setSession(new SessionObject(null));
			e.printStackTrace();
			BugReport.report(e);
		}
	}

	@Override
	public void onError(Object errorObj, final int errorCode, final String errorString) {
		// Resetting first lets the login button and back navigation work again on every error
		// path.
		outer.activity.emailLoginInProgress = false;
		outer.activity.progressBarContainer.setVisibility(View.GONE);
		switch (errorCode) {
			case 4612:
				// prompt user to login with facebook
				GlobalDialogs.getInstance().showFacebookLoginDialog(
						outer.activity,
						new LoginSecondActivity$10$1$1(this)
				);
				break;
			default:
				// pulled into global dialog handler
				GlobalDialogs globalDialogs = GlobalDialogs.getInstance();	// Singleton class
				// Codes 1000 and 1001 show no dialog here; any other code is offered to
				// handleErrorCode, and errorString is shown only when that call reports it
				// unhandled.
				if (errorCode != 1000 && errorCode != 1001) {
					boolean handled = globalDialogs.handleErrorCode(outer.activity, errorCode);
					if (!handled) {
						globalDialogs.showDialog(
								outer.activity,	// activity
								null,
								errorString,
								"OK",
								R.color.text_blue,
								null,
								null,
								0,
								null,
								null,
								true
						);
					}
				}
				Keys.clear();
				SessionHelper.setSession(new SessionObject(null));
				break;
		}
	}

	LoginSecondActivity$10$1(LoginSecondActivity$10 callback) {
		super();
		this.outer = callback;
	}
}
