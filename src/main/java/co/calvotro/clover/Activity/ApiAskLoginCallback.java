/*
 * Handles the server's reply to the Facebook-token login request, the last step of the sign-up
 * screen's login chain. ApiResponse.parse routes the reply to an error branch or a success branch.
 * Each failure branch clears the keys, stores an empty session, hides the progress overlay and
 * resets the activity's isLoggingIn flag, so the back button works again. On success it stores the
 * session, the photo flag and the key pair, then sends the user to onboarding or to the home
 * screen.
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
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

class ApiAskLoginCallback implements ApiAskCallback {
    /**
     * The screen that started the login; its package-private isLoggingIn flag and progress overlay
     * are changed directly from here.
     */
    final SignUpFirstActivity activity;

    ApiAskLoginCallback(final SignUpFirstActivity signupfirstactivity) {
        activity = signupfirstactivity;
    }

    @Override
    public final void onResponse(String response) {
        // A reply that arrives after the screen has begun finishing is dropped, so no dialog or
        // navigation is attempted from a closing activity.
        if (activity.isFinishing()) {
            return;
        } else {
            ApiResponse.parse(activity, response, new ApiResponseCallback() {
                @Override
                public final void onError(Object obj, int errorCode, String message) {
                    activity.isLoggingIn = false;
                    activity.progressBarContainer.setVisibility(View.GONE);
                    GlobalDialogs globaldialogs = GlobalDialogs.getInstance();
                    SignUpFirstActivity signupfirstactivity = activity;
                    // Codes 1000 and 1001 show no dialog, and neither does any code that
                    // handleErrorCode reports as handled; any other error shows the server's
                    // message.
                    if (errorCode != 1000 && errorCode != 1001 && !globaldialogs.handleErrorCode(signupfirstactivity, errorCode)) {
                        globaldialogs.showDialog(signupfirstactivity, null, message, "OK", R.color.text_blue, null, null, 0, null, null, true);
                    }
                    // Clearing the keys and storing an empty session leaves no partial login
                    // behind after a failure.
                    Keys.clearKeys();
                    SessionHelper.setSession(new SessionObject(null));
                }

                @Override
                public final void onSuccess(Object obj) {
                    JSONObject jsonobject = (JSONObject) obj;
                    try {
                        SessionObject sessionobject = new SessionObject(jsonobject);
                        // A reply that parsed but whose session data fails validation is treated
                        // like an error, with a generic message.
                        if (!sessionobject.isDataValid()) {
                            activity.isLoggingIn = false;
                            activity.progressBarContainer.setVisibility(View.GONE);
                            GlobalDialogs globaldialogs = GlobalDialogs.getInstance();
                            globaldialogs.showDialog(activity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);
                            Keys.clearKeys();
                            SessionHelper.setSession(new SessionObject(null));
                            return;
                        }
                        int newUser;
                        // The session is stored before the user's photo flag is read through
                        // SessionHelper on the next lines.
                        SessionHelper.setSession(sessionobject);
                        PreferenceManager preferencemanager = PreferenceManager.getInstance();
                        String preferenceKey = PreferenceConstant.facebookUserHasPhotos;
                        boolean hasPhotos = SessionHelper.getUser().isUser_has_photos();
                        preferencemanager.editor.putBoolean(preferenceKey, hasPhotos);
                        preferencemanager.editor.commit();
                        // optJSONObject yields null when "user" is missing, and getString throws
                        // when a key is absent; either failure lands in the catch block below,
                        // which undoes the session just stored.
                        JSONObject userJson = jsonobject.optJSONObject("user");
                        Keys.setPublicKey(userJson.getString("public_key"));
                        Keys.setPrivateKey(userJson.getString("private_key"));
                        AnalyticTracker.Facebook.trackLogin(activity);
                        // A missing or null new_user counts as 0, and anything else goes through
                        // Utilities.toInt. For example, an absent value gives 0, which skips the
                        // new-user branch and goes to the onboarding check.
                        if (userJson.isNull("new_user")) {
                            newUser = 0;
                        } else {
                            newUser = Utilities.toInt(userJson.opt("new_user"));
                        }
                        if (newUser == 1) {
                            // SessionHelper.setUserRestricted is called only when the reply
                            // carries a non-null user_restricted value.
                            if (!userJson.isNull("user_restricted"))
                                SessionHelper.setUserRestricted(Utilities.toBoolean(userJson.opt("user_restricted")));
                            // A new user goes straight to onboarding without the
                            // isOnboardingRequired check below.
                            activity.startActivity((new Intent(activity, SignOnBoardActivity.class)).setFlags(0x10008000));
                            return;
                        }
                        // Returning users see onboarding only while SessionHelper still requires
                        // it, and otherwise land on the home screen.
                        if (SessionHelper.isOnboardingRequired()) {
                            activity.startActivity((new Intent(activity, SignOnBoardActivity.class)).setFlags(0x10008000));
                            return;
                        } else {
                            activity.startActivity((new Intent(activity, HomeActivity.class)).setFlags(0x10008000));
                            return;
                        }
                    } catch (Exception exception) {
                        // Any exception from reading the reply, storing the session or navigating
                        // is reset the same way as a server error, then printed and reported
                        // through BugReport.
                        activity.isLoggingIn = false;
                        activity.progressBarContainer.setVisibility(View.GONE);
                        GlobalDialogs globaldialogs1 = GlobalDialogs.getInstance();
                        globaldialogs1.showDialog(activity, null, "An unknown error has occurred.\nPlease try again later.", "OK", R.color.text_blue, null, null, 0, null, null, true);
                        Keys.clearKeys();
                        SessionHelper.setSession(new SessionObject(null));
                        exception.printStackTrace();
                        BugReport.report(exception);
                    }
                }
            });
            return;
        }
    }
}
