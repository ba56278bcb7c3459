/*
 * Receives the Facebook LoginManager result on the callback registered by
 * LoginSecondActivity$10$1$1. Success keeps the Facebook login flag and spinner on and starts
 * device preparation with LoginSecondActivity$12, which carries the LoginResult on to the server
 * login. Cancel and most errors reset the flag and spinner and show a short message.
 */
package co.calvotro.clover.Activity;

import android.view.View;

import co.calvotro.clover.C.KeyStrings;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

class LoginSecondActivity$11 implements FacebookCallback {
	final LoginSecondActivity activity;
	@Override
	public void onSuccess(Object object) {
		LoginResult loginResult = (LoginResult) object;
				this.activity.facebookLoginInProgress = true;
				this.activity.progressBarContainer.setVisibility(View.VISIBLE);
				DeviceHelper.prepareDevice(
						this.activity,	// activity
						new LoginSecondActivity$12(	// ApiResponseCallback
								this.activity,	// activity
						        loginResult
						)
				);
	}
	@Override
	public void onCancel() {
		activity.facebookLoginInProgress = false;
		activity.progressBarContainer.setVisibility(View.GONE);
		GlobalDialogs.getInstance().showMessage(activity, "Facebook Login Cancelled");
	}
	@Override
	public void onError(FacebookException facebookException) {
		// An authorization error while a current access token exists logs out and restarts the
		// login with the same permissions, leaving the flag and spinner on.
		if (facebookException instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
			// log out and try the login again
			LoginManager loginManager = LoginManager.getInstance();		// shared instance
			loginManager.logOut();
			LoginManager.getInstance().logInWithReadPermissions(activity, KeyStrings.FACEBOOK_PERMISSIONS);
		} else { // Display a dialog
			activity.facebookLoginInProgress = false;
			activity.progressBarContainer.setVisibility(View.GONE);
			GlobalDialogs.getInstance().showMessage(activity, "Facebook Login Error");
			LoginManager loginManager = LoginManager.getInstance();		// shared instance
			// After the logout no access token remains, so a following authorization error takes
			// this branch instead of the retry.
			loginManager.logOut();
		}
	}

	LoginSecondActivity$11(LoginSecondActivity loginSecondActivity) {
		super();
		activity = loginSecondActivity;
	}
}
