/*
 * Runs after the device check in the Facebook flow and sends the Facebook access token to the
 * server login, with LoginSecondActivity$15 handling the reply.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

import com.facebook.login.LoginResult;

class LoginSecondActivity$13 implements BaseParamCallback {
	final LoginSecondActivity activity;
	final LoginResult result;
	@Override
	public final void onCallback(Object obj) {
		// While DeviceHelper reports processing or syncing, the request is deferred to
		// LoginSecondActivity$14, which checks again every second until both flags are false.
		if (!(DeviceHelper.isProcessing || DeviceHelper.isSyncing)) {
			// request login
			String accessToken = result.getAccessToken().getToken();
			new CloverAPI(
					this.activity	// activity
			).loginWithFacebook(
					accessToken,
					new LoginSecondActivity$15(this.activity)
			);
		} else { // processing
			activity.handler.postDelayed(
					new LoginSecondActivity$14(
							this.activity,	// activity
							result
					), 1000L
			);
		}
	} 

	LoginSecondActivity$13(LoginSecondActivity loginSecondActivity, LoginResult result) {
		super();
		this.activity = loginSecondActivity;
		this.result = result;
	}
}
