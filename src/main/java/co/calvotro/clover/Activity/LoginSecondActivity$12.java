/*
 * Callback for device preparation during a Facebook login. Success moves on to the device check
 * with LoginSecondActivity$13. Error 99999 reruns the whole preparation one second later through
 * LoginSecondActivity$12$1, and the code sets no cap on how many times this happens. Any other
 * error ends the attempt.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.facebook.login.LoginResult;

class LoginSecondActivity$12 implements ApiResponseCallback {
	final LoginSecondActivity activity;
	final LoginResult result;
	@Override
	public void onSuccess(Object obj) {
		DeviceHelper.checkDevice(this.activity,
				new LoginSecondActivity$13(
						this.activity,	// activity
						result
				)
		);
	} 

	@Override
	public void onError(Object errorObj, final int errorCode, final String errorString) {
		if (errorCode == 99999) {
			// if blocked by sign in event restriction, keep trying
			activity.handler.postDelayed(new LoginSecondActivity$12$1(this), 1000L);
		} else { // non-event restriction errors
			// Other errors reset the flag and spinner and apply the same 1000/1001 and
			// handleErrorCode rules as the server-login callbacks, but leave the keys and session
			// untouched.
			activity.facebookLoginInProgress = false;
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
	LoginSecondActivity$12(LoginSecondActivity loginSecondActivity, LoginResult result) {
		super();
		activity = loginSecondActivity;
		this.result = result;
	}

}
