/*
 * Retry step posted by LoginSecondActivity$12 after error 99999. It turns the Facebook login flag
 * and spinner back on and runs device preparation again, using a fresh LoginSecondActivity$12 that
 * holds the same LoginResult.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.Utilities.DeviceHelper;

class LoginSecondActivity$12$1 implements Runnable {
	final LoginSecondActivity$12 outer;
	@Override
	public void run() {
		outer.activity.facebookLoginInProgress = true;
		outer.activity.progressBarContainer.setVisibility(View.VISIBLE);
		DeviceHelper.prepareDevice(
				outer.activity,	// activity
				new LoginSecondActivity$12(	// ApiResponseCallback
						outer.activity,	// activity
						outer.result
				)
		);
	}

	LoginSecondActivity$12$1(LoginSecondActivity$12 callback) {
		super();
		this.outer = callback;
	}
}
