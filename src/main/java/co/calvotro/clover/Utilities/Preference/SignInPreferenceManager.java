/*
 * Singleton store for the onboarding preferences file. Its put, get and contains methods encrypt
 * each key name through Keys with Keys.getKey(), and put also encrypts the value. put only stages
 * on the public editor, so callers must commit or apply it.
 */
package co.calvotro.clover.Utilities.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Utilities.CloverApp;

public class SignInPreferenceManager {
    private SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    private static SignInPreferenceManager instance;

    public static SignInPreferenceManager getInstance() {
        if (instance == null) {
            instance = new SignInPreferenceManager();
        }
        return instance;
    }

    private SignInPreferenceManager() {
        preferences = CloverApp.getInstance().getApplicationContext().getSharedPreferences(PreferenceConstant.onboardPrefsFile, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Returns this for chaining; the encrypted pair is only staged on the editor.
     */
    public final SignInPreferenceManager put(final String keyParam, final String valueParam) {
        String key = null;
        String value = null;
        try {
            key = Keys.encrypt(keyParam, Keys.getKey().toString());
            value = Keys.encrypt(valueParam, Keys.getKey().toString());
            editor.putString(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Looks up the encrypted key. An absent key's default is passed through Keys.decrypt, and any
     * exception returns defaultStr.
     */
    public final String get(String keyParam, String defaultStr) {
        String key = null;
        String value = null;
        try {
            key = Keys.encrypt(keyParam, Keys.getKey().toString());
            value = preferences.getString(key, defaultStr);
            return Keys.decrypt(value, Keys.getKey().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultStr;
    }

    /**
     * Checks for the encrypted form of keyParam, so a plain key written directly through editor is
     * not found; errors return false.
     */
    public final boolean contains(String keyParam) {
        String key = null;
        try {
            key = Keys.encrypt(keyParam, Keys.getKey().toString());
            return preferences.contains(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
