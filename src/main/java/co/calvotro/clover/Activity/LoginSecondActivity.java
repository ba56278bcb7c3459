/*
 * Login screen for email and Facebook sign-in. A valid email and password start a chain of
 * callbacks: device preparation, a device check, then a server login deferred until DeviceHelper
 * is idle, and finally routing to onboarding or home. Certain server errors offer a Facebook login
 * instead. The package-visible fields hold the state those callbacks share: the spinner container,
 * the handler for one-second retries, the Facebook CallbackManager, and the two in-progress flags.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.More.view.Account.AccountPasswordForgotActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalAccountSettings;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.facebook.CallbackManager;

public class LoginSecondActivity extends AppCompatActivity {

	RelativeLayout progressBarContainer;

	/**
	 * Created when the Facebook login is first started from LoginSecondActivity$10$1$1;
	 * onActivityResult forwards results to it.
	 */
	CallbackManager callbackManager;
	/**
	 * Handler made in onCreate; the retry and polling steps post to it with a one-second delay.
	 */
	Handler handler;
	/**
	 * Each in-progress flag is set when its login starts and reset by the error paths; while
	 * either is true, onBackPressed does nothing.
	 */
	boolean facebookLoginInProgress = false;
	boolean emailLoginInProgress = false;

	/**
	 * Top margin for the login button in pixels, taken from the sb_position extra, or 0 when there
	 * are no extras.
	 */
	private int sbPosition;

	Button loginButton;
	EditText emailEdit;
	EditText passwordEdit;
	private TextView forgotPasswordText;
	private ImageButton closeButton;
	private Button privacyButton;
	private Button termsButton;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_login_second);

		handler = new Handler();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			sbPosition = extras.getInt("sb_position", 0);
		} else {
			sbPosition = 0;
		}

		closeButton = (ImageButton) findViewById(R.id.ib_close);
		emailEdit = (EditText) findViewById(R.id.login_sec_et1);
		passwordEdit = (EditText) findViewById(R.id.login_sec_et2);
		forgotPasswordText = (TextView) findViewById(R.id.forgot);
		loginButton = (Button) findViewById(R.id.login_sec_btn1);
		termsButton = (Button) findViewById(R.id.login_sec_btn2);
		privacyButton = (Button) findViewById(R.id.login_sec_btn3);

		progressBarContainer = (RelativeLayout) findViewById(R.id.progress_bar_container);

		PreferenceManagerHelper.getInstance();
		String preEmail = PreferenceManagerHelper.getPreFillEmail();
		emailEdit.setText(preEmail);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		forgotPasswordText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(LoginSecondActivity.this, AccountPasswordForgotActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});

		passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
				// Submits when the action is Done or the key event is Enter; any other action
				// returns false so the system handles it.
				if ((i != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER))) {
					return false;
				} else {
					loginButton.performClick();
					return true;
				}
			}
		});

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loginButton.getLayoutParams();
			// The side margins are 20dp converted to pixels, while sbPosition is used as given;
			// for example, sb_position 48 gives a 48-pixel top margin.
			params.setMargins(
					/* left: */	UtilMethods.dpToPx(20),
					/* top: */	sbPosition,
					/* right: */	UtilMethods.dpToPx(20),
					/* bottom: */	0
		);
		loginButton.setLayoutParams(params);

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ignore clicks while an email login is running
				if (!emailLoginInProgress) {
					// Checks run in order: empty email, blank password, email format, then the
					// password rule; only the first failure is shown.
					String email = emailEdit.getText().toString();
					// The password is carried in a StringBuilder, which LoginSecondActivity$8 or
					// $9 overwrites after sending.
					StringBuilder passwordBuilder = new StringBuilder().append(passwordEdit.getText().toString());
					if (email.trim().isEmpty()) {
						GlobalDialogs.getInstance().showDialog(LoginSecondActivity.this, null, "An email address is required.", "OK", R.color.text_blue, null, null, 0, null, null, true);
					} else if (passwordBuilder.toString().trim().isEmpty()) {
						GlobalDialogs.getInstance().showDialog(LoginSecondActivity.this, null, "A password is required.", "OK", R.color.text_blue, null, null, 0, null, null, true);
					} else if (!GlobalAccountSettings.isValidEmail(email)) {
						GlobalDialogs.getInstance().showDialog(LoginSecondActivity.this, null, "You have entered an invalid email.\nPlease try again.", "OK", R.color.text_blue, null, null, 0, null, null, true);
					} else if (!GlobalAccountSettings.isValidPassword(passwordBuilder.toString())) {
						GlobalDialogs.getInstance().showDialog(LoginSecondActivity.this, null, "Password must be at least 6 characters.", "OK", R.color.text_blue, null, null, 0, null, null, true);
					} else {
						Utilities.hideKeyboard(LoginSecondActivity.this, getCurrentFocus());
						adjustSoftInput();

						// The flag and spinner go on before the async chain starts, so further
						// clicks and back presses are ignored until an error resets the flag.
						emailLoginInProgress = true;
						progressBarContainer.setVisibility(View.VISIBLE);
						DeviceHelper.prepareDevice(LoginSecondActivity.this,	// activity
								new LoginSecondActivity$7(LoginSecondActivity.this, email, passwordBuilder));
					}
				}
			}
}

);

termsButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(LoginSecondActivity.this, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The terms and privacy buttons open WebViewActivity with a page address and a title in
        // the "webview" and "webview title" extras.
        intent.putExtra("webview", "https://app.example/terms");
        intent.putExtra("webview title", "TERMS OF USE");
        startActivity(intent);
    }
}
);

privacyButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(LoginSecondActivity.this, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("webview", "https://app.example/privacy");
        intent.putExtra("webview title", "PRIVACY POLICY");
        startActivity(intent);
    }
}


);

emailEdit.requestFocus();
}

@Override
public void onPostResume() {
super.onPostResume();
}

@Override
public void onPause() {
super.onPause();
// Reapplies the hidden, pan-adjusting keyboard mode when the screen is paused.
adjustSoftInput();
}

@Override
public void onBackPressed() {
// Back is ignored while either login is running, so the screen stays until the attempt ends.
if (!(facebookLoginInProgress || emailLoginInProgress)) {
super.onBackPressed();
}
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent intent) {
super.onActivityResult(requestCode, resultCode, intent);
// Passing the result on lets the Facebook SDK deliver it to LoginSecondActivity$11.
callbackManager.onActivityResult(requestCode, resultCode, intent);
}

final void adjustSoftInput() {
// Sets the keyboard to stay hidden and the window to pan, only when a window exists and that exact
// mode isn't already set.
if (getWindow() != null && getWindow().getAttributes().softInputMode != (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)) {
getWindow().setSoftInputMode(
WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
);
}
}
}
