/*
 * Polling step for the Facebook login. When DeviceHelper is neither processing nor syncing, it
 * sends the stored access token to the server login with LoginSecondActivity$15; otherwise it
 * reposts itself on the activity's handler one second later.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

import com.facebook.login.LoginResult;

class LoginSecondActivity$14 implements Runnable {
	final LoginSecondActivity activity;
	final LoginResult result;
	@Override
	public void run() {
		if (!(DeviceHelper.isProcessing || DeviceHelper.isSyncing)) {
			// request login
			String accessToken = this.result.getAccessToken().getToken();
			new CloverAPI(
					this.activity
			).loginWithFacebook(
					accessToken,
					new LoginSecondActivity$15(
							this.activity	// activity
					)
			);
		} else { // processing
			this.activity.handler.postDelayed(this, 1000L);
		}
	} 

	LoginSecondActivity$14(LoginSecondActivity loginSecondActivity, LoginResult result) {
		super();
		this.activity = loginSecondActivity;
		this.result = result;
	}
}
