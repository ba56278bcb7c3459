/*
 * Handles the positive button of the error dialog built in LoginEmailActivity$13$1.handleError by
 * starting a Facebook login for the activity, which it reaches through owner.owner.activity.
 */
package co.calvotro.clover.Paywall.view;

import android.content.DialogInterface;

import co.calvotro.clover.E.Values;

import com.facebook.login.LoginManager;

class LoginEmailActivity$13$1$1 implements DialogInterface.OnClickListener {
    final LoginEmailActivity$13$1 owner;

    LoginEmailActivity$13$1$1(LoginEmailActivity$13$1 loginEmailActivity$13$1) {
        this.owner = loginEmailActivity$13$1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed first. The activity is then marked as having a Facebook login in
        // progress before the login is requested.
        dialogInterface.dismiss();
        LoginEmailActivity.setFacebookLoginInProgress(this.owner.owner.activity, true);
        LoginEmailActivity.access$5500(this.owner.owner.activity, true);
        // Facebook login is set up only when access$5200 returns null, so repeated taps reuse the
        // existing setup.
        if (LoginEmailActivity.access$5200(this.owner.owner.activity) == null) {
            LoginEmailActivity.initFacebookLogin(this.owner.owner.activity);
        }
        LoginManager.getInstance().logInWithReadPermissions(this.owner.owner.activity, Values.VALUE_LIST);
    }
}
