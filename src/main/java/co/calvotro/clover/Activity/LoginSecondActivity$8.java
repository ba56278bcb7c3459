/*
 * Runs after the device check in the email flow. When DeviceHelper is idle, it sends the email and
 * password to the server login with LoginSecondActivity$10 and then wipes the password builder.
 * Otherwise LoginSecondActivity$9 checks again once a second until DeviceHelper is idle.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

class LoginSecondActivity$8 implements BaseParamCallback {
	final LoginSecondActivity activity;
	final String email;
	final StringBuilder passwordBuilder;
	@Override
	public final void onCallback(Object obj) {
		if (!(DeviceHelper.isProcessing || DeviceHelper.isSyncing)) {
			// request Login
			new CloverAPI(
					this.activity
			).login(
					this.email,	// email
					this.passwordBuilder.toString(),	// password
					new LoginSecondActivity$10(this.activity)
			);

			// clear the password from memory
			for (int i = 0; i < this.passwordBuilder.length(); i++) {
				this.passwordBuilder.setCharAt(i, '0');
			}
			// toString() above produced a separate String for the request, so overwriting each
			// char with '0' and emptying the builder does not change what was sent.
			this.passwordBuilder.delete(0, this.passwordBuilder.length());
			this.passwordBuilder.setLength(0);
		} else { // processing
			activity.handler.postDelayed(
				new LoginSecondActivity$9(
						this.activity,	// activity
						this.email,	// email
						this.passwordBuilder	// password string builder
				), 1000L
			);
		}
	}

	LoginSecondActivity$8(LoginSecondActivity loginSecondActivity, String email, StringBuilder passwordBuilder) {
		super();
		this.activity = loginSecondActivity;
		this.email = email;
		this.passwordBuilder = passwordBuilder;
	}
}
