/*
 * Wraps the default preferences with a cached debug flag and helpers for reset, the pre-filled
 * sign-in email and a few flags. preserveAndResetPreferences takes a snapshot of selected values,
 * clears the shared editor, stages the snapshot again and commits once, so every other key in the
 * default file is lost. Boolean keys are read and written by their plain names, while the email
 * goes through the encrypting PreferenceManager methods.
 */
package co.calvotro.clover.Utilities.Preference;

import android.content.SharedPreferences;

import co.calvotro.clover.Profile.SessionHelper;

public class PreferenceManagerHelper {

    private static PreferenceManagerHelper instance;
    /**
     * Loaded from the default file at construction and not read again afterwards; a reset sets it
     * to false.
     */
    public boolean debugMode = false;

    public static PreferenceManagerHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceManagerHelper();
        }
        return instance;
    }

    private PreferenceManagerHelper() {
        debugMode = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.debugMode, false);
    }

    /**
     * Each value must be read before clear() because the snapshot comes from the live file; the
     * defaults here are what the flags become if they were never set.
     */
    public final void preserveAndResetPreferences() {
        debugMode = false;

        //preserve some preferences
        boolean pushTokenSent = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant
                .pushTokenSent, false);

        String whatsNewLastAppVersion = PreferenceManager.getInstance().preferences.getString(PreferenceConstant.whatsNewLastAppVersion, "");
        boolean carouselExplanationEnabledFirst = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.carouselExplanationEnabledFirst, false);

        boolean showDialogFirstFav = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.showDialogFirstFav, true);

        boolean photoLikeShowFirstTimeExplainer = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.photoLikeShowFirstTimeExplainer, false);

        boolean showDialogFirstChat = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.showDialogFirstChat, true);

        boolean showDialogFirstLike = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.showDialogFirstLike, true);

        boolean ondemandFirstEnable = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.ondemandFirstEnable, true);

        boolean mixerFirstTime = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.mixerFirstTime, true);

        boolean karmaBoostEnabled = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.karmaBoostEnabled, true);

        boolean enableInviteFriends = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.enableInviteFriends, true);

        boolean profileIncompleteFirstPopup = PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.profileIncompleteFirstPopup, true);

        // Read through the encrypted getPreference because the email is stored with an encrypted
        // key and value.
        String preFillEmail = PreferenceManager.getInstance().getPreference(PreferenceConstant.preFillEmail, "");

        //clear preferences
        PreferenceManager.getInstance().editor.clear();

        //set preferences (preserved)
        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.pushTokenSent, pushTokenSent);
        PreferenceManager.getInstance().editor.putString(PreferenceConstant.whatsNewLastAppVersion, whatsNewLastAppVersion);
        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.carouselExplanationEnabledFirst, carouselExplanationEnabledFirst);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.showDialogFirstFav, showDialogFirstFav);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.photoLikeShowFirstTimeExplainer, photoLikeShowFirstTimeExplainer);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.showDialogFirstChat, showDialogFirstChat);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.showDialogFirstLike, showDialogFirstLike);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.ondemandFirstEnable, ondemandFirstEnable);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.mixerFirstTime, mixerFirstTime);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.karmaBoostEnabled, karmaBoostEnabled);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.enableInviteFriends, enableInviteFriends);

        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.profileIncompleteFirstPopup, profileIncompleteFirstPopup);



        // Stages the email on the same shared editor, so the commit below includes it; a session
        // email takes precedence over the saved one.
        savePreFillEmail(preFillEmail); //save the email to prefill the sign in/register form

        // On commit the editor applies clear() before every put staged in it, so the values put
        // back and the email survive. commit writes synchronously and also flushes any other edits
        // pending on the shared editor.
        PreferenceManager.getInstance().editor.commit();
    }



    /**
     * Decrypting read of the saved email; returns an empty string when none is stored.
     */
    public static String getPreFillEmail() {
        return PreferenceManager.getInstance().getPreference(PreferenceConstant.preFillEmail, "");
    }

    /**
     * Prefers the email from SessionHelper over the argument, and stages nothing when both are
     * null or blank. It only stages the write, so the caller must commit or apply the shared
     * editor.
     */
    public static void savePreFillEmail(String email) {
        String storedEmail = SessionHelper.getInstance().getEmail();
        //if the email is already stored in session, then repop
        if (storedEmail != null && !storedEmail.trim().isEmpty()) {
            PreferenceManager.getInstance().setPreference(PreferenceConstant.preFillEmail, storedEmail);
            //needs to store passed in email
        } else if (email != null && !email.trim().isEmpty()) {
            PreferenceManager.getInstance().setPreference(PreferenceConstant.preFillEmail, email);
        }
    }


    public static boolean isProfileCompleteAwarded() {
        // Reads the plain boolean key, which stays false until markProfileCompleteAwarded runs.
        return PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.profileCompleteAwardedBoost, false);
    }

    public static void markProfileCompleteAwarded() {
        // apply writes asynchronously and also flushes anything else staged on the shared editor.
        PreferenceManager.getInstance().editor.putBoolean(PreferenceConstant.profileCompleteAwardedBoost, true).apply();
    }

    public static void setPushTokenSent(boolean pushTokenSent) {
        SharedPreferences.Editor editor = PreferenceManager.getInstance().editor;
        // Written under the plain key, which is one of the values preserveAndResetPreferences
        // carries over.
        editor.putBoolean(PreferenceConstant.pushTokenSent, pushTokenSent);
        editor.apply();
    }

    /** Makes sure the preferences are loaded. */
    public static void init() {
        // Creating the helper also creates PreferenceManager and reads debugMode from storage.
        getInstance();
    }

    /** The free boost for a complete profile has been offered. */
    public static void markFreeBoostDialogShown() {
        // Records the same flag as markProfileCompleteAwarded, so isProfileCompleteAwarded returns
        // true afterwards.
        markProfileCompleteAwarded();
    }

}
