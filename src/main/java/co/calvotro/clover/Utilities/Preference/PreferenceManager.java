/*
 * Lazily creates one shared handle to the default preferences file and a single editor that every
 * caller reuses, so edits staged by one caller are written by whoever next calls commit or apply.
 * String values go through Keys.encrypt with Keys.getKey() for both name and value, so they can be
 * read back only through getPreference.
 */
package co.calvotro.clover.Utilities.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Utilities.CloverApp;

public class PreferenceManager {

    private static PreferenceManager instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static PreferenceManager getInstance() {
        if (instance == null) {
            instance = new PreferenceManager();
        }
        return instance;
    }

    private PreferenceManager() {
        preferences = CloverApp
                .getInstance()
                .getApplicationContext()
                .getSharedPreferences(PreferenceConstant.defaultPrefsFile,
                        Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Encrypts the key the same way setPreference does so the lookup matches. An absent key passes
     * defaultStr through Keys.decrypt, and any exception returns defaultStr unchanged.
     */
    public static String getPreference(String keyParam, String defaultStr) {
        String key = null;
        String value = null;
        try {
            key = Keys.encrypt(keyParam, Keys.getKey().toString());
            if (instance == null) {
                instance = new PreferenceManager();
            }
            value = instance.preferences.getString(key, defaultStr);
            return Keys.decrypt(value, Keys.getKey().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultStr;
    }

    /**
     * Only stages the write on the shared editor and returns this for chaining; nothing reaches
     * storage until commit or apply.
     */
    public final PreferenceManager setPreference(final String keyParam, final String valueParam) {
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

}
