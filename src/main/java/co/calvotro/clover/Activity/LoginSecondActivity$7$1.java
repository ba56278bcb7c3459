/*
 * Retry step posted by LoginSecondActivity$7 after error 99999. It marks the email login as
 * running again, shows the spinner, and repeats device preparation with a new
 * LoginSecondActivity$7 holding the same email and password builder.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.Utilities.DeviceHelper;

class LoginSecondActivity$7$1 implements Runnable {
	final LoginSecondActivity$7 outer;
	@Override
	public void run() {
		outer.activity.emailLoginInProgress = true;
		outer.activity.progressBarContainer.setVisibility(View.VISIBLE);
		DeviceHelper.prepareDevice(
				outer.activity,	// activity
				new LoginSecondActivity$7(
						outer.activity,	// activity
						outer.email,	// email
						outer.passwordBuilder	// password string builder
				)
		);
	} 
	LoginSecondActivity$7$1(LoginSecondActivity$7 callback) {
		super();
		this.outer = callback;
	}
}
