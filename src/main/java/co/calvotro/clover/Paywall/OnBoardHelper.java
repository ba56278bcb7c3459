/*
 * Keeps onboarding request state in one lazily created shared instance and posts onboarding
 * answers through CloverAPI.setOnboardingValue. Every send method checks a boolean guard, sets it,
 * and records keyString in searchKey before calling the server, so a repeated call is dropped
 * until a response callback sets that guard back to false. The request callback classes each clear
 * a single guard, while OnAnswerSentListener clears all eleven. getSearchKey turns the last key
 * into a "_searching" search key, and the static methods test or copy onboarding answers saved in
 * SignInPreferenceManager.
 */
package co.calvotro.clover.Paywall;

import android.content.Context;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.SignInPreferenceManager;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

public class OnBoardHelper {
    /**
     * The single shared instance, built on the first getInstance call. It is public and non-final,
     * so any code can read or replace it.
     */
    public static OnBoardHelper instance = null;
    /**
     * The key string of the most recent send. Send methods store it raw; getSearchKey adds the
     * suffix and writes the result back here.
     */
    String searchKey = "";
    /**
     * Guard flags. A send method sets one to true before calling the server and a response
     * callback sets it back to false. While a flag is true, a send guarded by it is skipped.
     */
    boolean firstRequestSent = false;
    boolean secondRequestSent = false;
    boolean thirdRequestSent = false;
    boolean fourthRequestSent = false;
    boolean fifthRequestSent = false;
    boolean sixthRequestSent = false;
    boolean seventhRequestSent = false;
    boolean eighthRequestSent = false;
    boolean ninthRequestSent = false;
    boolean tenthRequestSent = false;
    boolean eleventhRequestSent = false;

    /**
     * Private, so instances come only from getInstance.
     */
    private OnBoardHelper() {
    }

    public static OnBoardHelper getInstance() {
        // The first call builds the helper and every later call returns that same object, so flags
        // and searchKey are shared by all callers.
        if (instance == null) {
            instance = new OnBoardHelper();
        }
        return instance;
    }

    /**
     * Sends one answer through CloverAPI.setOnboardingValue with the given callback, at most once
     * until firstRequestSent is cleared. Example: two calls made before any reply send one
     * request, and the second call returns without doing anything.
     */
    public final void sendFirstRequest(Context context, String keyString, String key, ApiAskCallback firstRequestCallback) {
        if (!this.firstRequestSent) {
            // The flag is set before the network call so that a call made while the request is
            // pending is ignored.
            this.firstRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, firstRequestCallback);
        }
    }

    public final void sendSecondRequest(Context context, String keyString, String key, ApiAskCallback secondRequestCallback) {
        if (!this.secondRequestSent) {
            this.secondRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, secondRequestCallback);
        }
    }

    public final void sendThirdRequest(Context context, String keyString, String key, ApiAskCallback thirdRequestCallback) {
        if (!this.thirdRequestSent) {
            this.thirdRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, thirdRequestCallback);
        }
    }

    public final void sendFourthRequest(Context context, String keyString, String key, ApiAskCallback fourthRequestCallback) {
        if (!this.fourthRequestSent) {
            this.fourthRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, fourthRequestCallback);
        }
    }

    public final void sendFifthRequest(Context context, String keyString, String key, ApiAskCallback fifthRequestCallback) {
        if (!this.ninthRequestSent) {
            this.ninthRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, fifthRequestCallback);
        }
    }

    public final void sendSixthRequest(Context context, String keyString, String key, ApiAskCallback sixthRequestCallback) {
        if (!this.sixthRequestSent) {
            this.sixthRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, sixthRequestCallback);
        }
    }

    public final void sendSeventhRequest(Context context, String keyString, String key, ApiAskCallback seventhRequestCallback) {
        if (!this.seventhRequestSent) {
            this.seventhRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, seventhRequestCallback);
        }
    }

    public final void sendEighthRequest(Context context, String keyString, String key, ApiAskCallback eighthRequestCallback) {
        if (!this.eighthRequestSent) {
            this.eighthRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, eighthRequestCallback);
        }
    }

    public final void sendNinthRequest(Context context, String keyString, String key, ApiAskCallback ninthRequestCallback) {
        if (!this.ninthRequestSent) {
            this.ninthRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, ninthRequestCallback);
        }
    }

    public final void sendTenthRequest(Context context, String keyString, String key, ApiAskCallback tenthRequestCallback) {
        if (!this.tenthRequestSent) {
            this.tenthRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, tenthRequestCallback);
        }
    }

    /**
     * eleventhRequestSent is only set back to false from a reply, by EleventhRequestCallback or
     * OnAnswerSentListener, never inside this class.
     */
    public final void sendEleventhRequest(Context context, String keyString, String key, ApiAskCallback eleventhRequestCallback) {
        if (!this.eleventhRequestSent) {
            this.eleventhRequestSent = true;
            this.searchKey = keyString;
            new CloverAPI(context).setOnboardingValue(keyString, key, eleventhRequestCallback);
        }
    }

    /**
     * Returns searchKey with a "_searching" suffix. If searchKey is null or blank, it falls back
     * to SessionHelper.getDefaultSearchKey() first, and it stores the result. Example: after
     * sending "music" it returns "music_searching", and calling it again returns that same string.
     */
    public final String getSearchKey() {
        if (this.searchKey == null || this.searchKey.trim().isEmpty()) {
            this.searchKey = SessionHelper.getDefaultSearchKey();
        }
        // The endsWith check stops repeated calls from stacking suffixes. A later send overwrites
        // searchKey with the raw key again.
        if (!this.searchKey.endsWith("_searching")) {
            this.searchKey += "_searching";
        }
        return this.searchKey;
    }

    /**
     * True if at least one saved onboarding answer exists. The birth date counts only when year,
     * month and day are all saved. Example: only year and month saved, and nothing else, gives
     * false.
     */
    public static boolean hasAnyOnBoardData() {
        return SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailName) ||
                (SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailBirthYear) &&
                        SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailBirthMonth) &&
                        SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailBirthDay)) ||
                SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailGender) ||
                SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailOrientation);
    }

    /**
     * True only when all six keys (name, birth year, month, day, gender, orientation) are saved.
     */
    public static boolean hasAllOnBoardData() {
        return SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailName) &&
                SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailBirthYear) &&
                SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailBirthMonth) &&
                SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailBirthDay) &&
                SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailGender) &&
                SignInPreferenceManager.getInstance().contains(PreferenceConstant.onboardEmailOrientation);
    }

    /**
     * Copies saved onboarding answers into SessionHelper and the current user. A missing key is
     * read as an empty string, so the session values are overwritten even when nothing was saved.
     */
    public static void restoreFromPreferences() {
        SessionHelper.setName(SignInPreferenceManager.getInstance().get(PreferenceConstant.onboardEmailName, ""));
        int last_birth_year = Utilities.parseInt(SignInPreferenceManager.getInstance().get(PreferenceConstant.onboardEmailBirthYear, ""));
        SessionHelper.getCurrentUser().setInfo_birth_year(last_birth_year);
        int last_birth_month = Utilities.parseInt(SignInPreferenceManager.getInstance().get(PreferenceConstant.onboardEmailBirthMonth, ""));
        SessionHelper.getCurrentUser().setInfo_birth_month(last_birth_month);
        int last_birth_day = Utilities.parseInt(SignInPreferenceManager.getInstance().get(PreferenceConstant.onboardEmailBirthDay, ""));
        SessionHelper.getCurrentUser().setInfo_birth_day(last_birth_day);
        // Gender is reduced to "f" or "m". A trimmed, case-insensitive "female" gives "f";
        // anything else, including an empty or missing value, gives "m". Example: " Female "
        // becomes "f" and "other" becomes "m".
        SessionHelper.setGender(SignInPreferenceManager.getInstance().get(PreferenceConstant.onboardEmailGender, "").trim().equalsIgnoreCase("female")? "f" : "m");
        String last_sexual_preference = SignInPreferenceManager.getInstance().get(PreferenceConstant.onboardEmailOrientation, "");
        SessionHelper.getCurrentUser().setInfo_sexual_preference(last_sexual_preference);
    }

    /**
     * Callback of one onboarding answer. The questionnaire sends one answer at a time, so any
     * response clears the sent flags; onAnswerSent runs only when the server accepted the answer.
     */
    public abstract static class OnAnswerSentListener implements ApiAskCallback {
        @Override
        public void onResponse(String response) {
            // Clears every guard, not just one, so after this reply all send methods accept a new
            // call.
            OnBoardHelper helper = OnBoardHelper.getInstance();
            helper.firstRequestSent = false;
            helper.secondRequestSent = false;
            helper.thirdRequestSent = false;
            helper.fourthRequestSent = false;
            helper.fifthRequestSent = false;
            helper.sixthRequestSent = false;
            helper.seventhRequestSent = false;
            helper.eighthRequestSent = false;
            helper.ninthRequestSent = false;
            helper.tenthRequestSent = false;
            helper.eleventhRequestSent = false;
            // The guards are cleared before the reply is parsed, so sending is re-enabled whatever
            // handleResponse decides. onAnswerSent is called only from the onSuccess handler.
            ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject data) {
                    onAnswerSent();
                }
            });
        }

        /**
         * A subclass hook run from onSuccess. The parsed JSONObject is not passed to it.
         */
        public abstract void onAnswerSent();
    }
}
