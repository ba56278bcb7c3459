/*
 * Runs when the user accepts the Facebook login prompt shown after an email login error. It marks
 * a Facebook login as running and shows the spinner. It then creates the activity's
 * CallbackManager if needed, registers LoginSecondActivity$11 on it, and starts the Facebook
 * read-permission login.
 */
package co.calvotro.clover.Activity;

import androidx.annotation.NonNull;
import android.view.View;

import co.calvotro.clover.C.KeyStrings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

class LoginSecondActivity$10$1$1 implements MaterialDialog.SingleButtonCallback {
	final LoginSecondActivity$10$1 outer;
	@Override
	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
		outer.outer.activity.facebookLoginInProgress = true;
		outer.outer.activity.progressBarContainer.setVisibility(View.VISIBLE);
		// The manager and its callback are set up once per activity, so later prompts reuse them
		// instead of registering LoginSecondActivity$11 again.
		if (outer.outer.activity.callbackManager == null) {
			outer.outer.activity.callbackManager = CallbackManager.Factory.create();
			LoginManager.getInstance().registerCallback(outer.outer.activity.callbackManager, new LoginSecondActivity$11(
					outer.outer.activity	// activity
			));
		}
		LoginManager.getInstance().logInWithReadPermissions(outer.outer.activity, KeyStrings.FACEBOOK_PERMISSIONS);	// start the Facebook login
	}

	LoginSecondActivity$10$1$1(LoginSecondActivity$10$1 callback) {
		super();
		this.outer = callback;
	}
}
