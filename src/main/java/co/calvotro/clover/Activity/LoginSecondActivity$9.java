/*
 * Polling form of the email login request. While DeviceHelper is processing or syncing, it reposts
 * itself on the activity's handler every second. Once both flags are false, it sends the login
 * with LoginSecondActivity$10 and wipes the password builder.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceHelper;

class LoginSecondActivity$9 implements Runnable {
	final LoginSecondActivity activity;
	final String email;
	final StringBuilder passwordBuilder;
	@Override
	public void run() {
		if (!(DeviceHelper.isProcessing || DeviceHelper.isSyncing)) {
			// request login
			new CloverAPI(
					this.activity
			).login(
					this.email,	// email
					this.passwordBuilder.toString(),	// password
					new LoginSecondActivity$10(	// ApiAskCallback
							activity	// activity
					)
			);

			// clear the password from memory
			for (int i = 0; i < this.passwordBuilder.length(); i++) {
				this.passwordBuilder.setCharAt(i, '0');
			}
			this.passwordBuilder.delete(0, this.passwordBuilder.length());
			this.passwordBuilder.setLength(0);
		} else { // processing
			// Reposting this same instance keeps the email and the still-unwiped password builder
			// until the request is sent.
			this.activity.handler.postDelayed(this, 1000L);
		}
	} 

	LoginSecondActivity$9(LoginSecondActivity loginSecondActivity, String email, StringBuilder passwordBuilder) {
		super();
		this.activity = loginSecondActivity;
		this.email = email;
		this.passwordBuilder = passwordBuilder;
	}
}
