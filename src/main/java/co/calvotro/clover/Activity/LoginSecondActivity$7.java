/*
 * Callback for device preparation during an email login. Success runs the device check with
 * LoginSecondActivity$8, passing on the email and the same password builder. Error 99999 reruns
 * preparation one second later through LoginSecondActivity$7$1, and any other error ends the
 * attempt.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

class LoginSecondActivity$7 implements ApiResponseCallback {
	final LoginSecondActivity activity;
	final String email;
	/**
	 * Shared by reference through the retry and check steps; it is emptied only after the login
	 * request has been sent.
	 */
	final StringBuilder passwordBuilder;
	@Override
	public void onSuccess(Object obj) {
		DeviceHelper.checkDevice(this.activity,
				new LoginSecondActivity$8(
						this.activity,	// activity
						email,	// email
						passwordBuilder	// password string builder
				)
		);
	}

	@Override
	public void onError(Object errorObj, final int errorCode, final String errorString) {
		if (errorCode == 99999) {
			// if blocked by sign in event restriction, keep trying
			activity.handler.postDelayed(new LoginSecondActivity$7$1(this), 1000L);
		} else { // non-event restriction errors
			// Resetting the flag lets the login button start a new attempt; the keys and session
			// are left as they are.
			activity.emailLoginInProgress = false;
			activity.progressBarContainer.setVisibility(View.GONE);
			GlobalDialogs globalDialogs = GlobalDialogs.getInstance();		// singleton class
			if (errorCode != 1000 && errorCode != 1001) {
				boolean handled = globalDialogs.handleErrorCode(activity, errorCode);
				if (!handled) {
					globalDialogs.showDialog(activity, null, errorString, "OK", R.color.text_blue, null, null, 0, null, null, true);
				}
			}
		}
	}

	LoginSecondActivity$7(LoginSecondActivity loginSecondActivity, String email, StringBuilder passwordBuilder) {
		super();
		this.activity = loginSecondActivity;
		this.email = email;
		this.passwordBuilder = passwordBuilder;
	}
}
