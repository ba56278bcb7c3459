/*
 * Receives the raw email-login response. Unless the activity is finishing, it passes the response
 * to ApiResponse.handle with LoginSecondActivity$10$1 as the callback, so no dialog or navigation
 * runs on a closing screen.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class LoginSecondActivity$10 implements ApiAskCallback {
	final LoginSecondActivity activity;
	@Override
	public void onResponse(String response) {
		if (!this.activity.isFinishing()) {
			ApiResponse.handle(
					this.activity,
					response,
					new LoginSecondActivity$10$1(this)
			);
		}
	} 

	LoginSecondActivity$10(LoginSecondActivity loginSecondActivity) {
		super();
		this.activity = loginSecondActivity;
	}
}
