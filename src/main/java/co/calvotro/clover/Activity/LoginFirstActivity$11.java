/*
 * Handles the server's reply to the Facebook login request. The raw string goes through
 * ApiResponse.parse. On success a SessionObject is built and, if valid, stored in SessionHelper,
 * the photo flag is written to preferences and the user's key pair goes to Keys. The new_user flag
 * and SessionHelper.needsWelcomeSteps then choose between SignOnBoardActivity and HomeActivity.
 * Invalid data, a thrown exception and an API error all clear loginInProgress, hide the progress
 * overlay, clear the keys and install an empty session.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.view.SignOnBoardActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

class LoginFirstActivity$11 implements ApiAskCallback {
    final LoginFirstActivity activity;

    LoginFirstActivity$11(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The whole reply is ignored once the activity is finishing, so no dialog or navigation is
        // started on a closing screen, and loginInProgress and the overlay are left untouched.
        if (!this.activity.isFinishing()) {
            ApiResponse.parse(this.activity, response, new ApiResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    JSONObject respObj = (JSONObject) response;
                    try {
                        SessionObject sessionObject = new SessionObject(respObj);
                        if (sessionObject.isDataValid()) {
                            SessionHelper.setSession(sessionObject);
                            PreferenceManager preferenceManager = PreferenceManager.getInstance();
                            preferenceManager.editor.putBoolean(PreferenceConstant.facebookUserHasPhotos, SessionHelper.getUser().isUser_has_photos());
                            preferenceManager.editor.commit();
                            JSONObject user = respObj.optJSONObject("user");
                            // getString throws a JSONException when a key is missing, and a null
                            // "user" from optJSONObject makes this call throw. Either way the
                            // catch below runs, and the session already stored above is replaced
                            // by an empty one.
                            String publicKey = user.getString("public_key");
                            Keys.setPublicKey(publicKey);
                            String privateKey = user.getString("private_key");
                            Keys.setPrivateKey(privateKey);
                            // Stays 0 when "new_user" is missing or JSON null; otherwise the raw
                            // value is converted by Utilities.toInt.
                            int new_user = 0;
                            if (!user.isNull("new_user")) {
                                new_user = Utilities.toInt(user.opt("new_user"));
                            }
                            // Routing example: new_user 1 always opens onboarding, and only in
                            // that case is user_restricted recorded. With new_user 0, onboarding
                            // still opens if needsWelcomeSteps returns true, otherwise
                            // HomeActivity opens.
                            if (new_user == 1) {
                                if (!user.isNull("user_restricted")) {
                                    SessionHelper.setUserRestricted(Utilities.toBoolean(user.opt("user_restricted")));
                                }
                                // setFlags replaces any flags on the Intent with this single
                                // value, the same one used for all three destinations.
                                activity.startActivity(new Intent(activity, SignOnBoardActivity.class).setFlags(268468224));
                            } else if (SessionHelper.needsWelcomeSteps()) {
                                activity.startActivity(new Intent(activity, SignOnBoardActivity.class).setFlags(268468224));
                            } else {
                                activity.startActivity(new Intent(activity, HomeActivity.class).setFlags(268468224));
                            }
                        } else {
                            // Reached when the parsed SessionObject reports invalid data; this
                            // gets the same cleanup as the exception path below.
                            activity.loginInProgress = false;
                            activity.progressBarContainer.setVisibility(false ? View.VISIBLE : View.GONE);
                            GlobalDialogs.getInstance().showDialog(activity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);
                            Keys.clearKeys();
                            SessionHelper.setSession(new SessionObject(null));
                        }
                    } catch (Exception e) {
                        activity.loginInProgress = false;
                        activity.progressBarContainer.setVisibility(false ? View.VISIBLE : View.GONE);
                        GlobalDialogs.getInstance().showDialog(activity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);
                        Keys.clearKeys();
                        SessionHelper.setSession(new SessionObject(null));
                        e.printStackTrace();
                        BugReport.report(e);
                    }
                }

                @Override
                public void onError(Object response, int errorCode, String body) {
                    activity.loginInProgress = false;
                    activity.progressBarContainer.setVisibility(false ? View.VISIBLE : View.GONE);
                    GlobalDialogs dialogs = GlobalDialogs.getInstance();
                    LoginFirstActivity activity = LoginFirstActivity$11.this.activity;
                    // Codes 1000 and 1001 get no dialog. Any other code shows the body only when
                    // handleErrorCode returns false.
                    if (errorCode != 1000 && errorCode != 1001 && !dialogs.handleErrorCode(activity, errorCode)) {
                        dialogs.showDialog(activity, null, body, "OK", R.color.text_blue, null, null, 0, null, null, true);
                    }
                    Keys.clearKeys();
                    SessionHelper.setSession(new SessionObject(null));
                }
            });
        }
    }
}
