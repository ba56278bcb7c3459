/*
 * Holds the application's single login session in static state and offers getters, setters and
 * checks over the session user. That state is the SessionObject, a cached logged-in flag, five
 * Counter objects, a Banks object and a lazily built ProfileDetailSetting. Logging out runs
 * through fetchSettings or requestSettings: DeviceHelper.requestInProgress lets only one CloverAPI
 * request run at a time, stored data is wiped right away, and the session is replaced once the
 * callback arrives; initSession does the same reset with no request. The name, type, email and
 * pattern checks compare values against text that decryptText builds from charTable through
 * methods resolved by reflection, with notify building the method names from byteTable. A shared
 * instance, returned by getInstance and getEditSession, carries screen state such as the email,
 * location label and pending interests, and many alias methods map the names the screens use onto
 * the members above.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.ModelClasses.SessionUser;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.Purchase.Banks;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.Counter;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.belrorix.loginkit.SnapLoginProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

public class SessionHelper {

    /**
     * Built on first use by getProfileSetting and set back to null by clearSessionData, so the
     * first read after a logout builds a fresh ProfileDetailSetting.
     */
    private static ProfileDetailSetting profileSetting;
    /**
     * Source characters for decryptText, assigned by initCharTable from the static initializer;
     * decryptText maps every entry through a reflected method into a local copy and never writes
     * that copy back here.
     */
    private static char[] charTable;
    /**
     * Read by notify, which adds its entries one by one to build a method name; decryptText also
     * passes its length to notify as a byte.
     */
    public static final byte[] byteTable = {};
    public static final int seed = 98;
    /**
     * indexA and indexB are stepped only inside decryptText, while offsetA and offsetB are stepped
     * by the other methods; each update takes a sum modulo 128, so from these non-negative
     * starting values they stay within 0 to 127.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    private static int offsetA = 0;
    private static int offsetB = 1;
    //the session field is static and keeps track of the application level session
    private static SessionObject session;
    /**
     * Cached copy of the session's login state, recomputed only in setSession; isLoggedIn and
     * everything built on it read this flag rather than the SessionObject, so changes made through
     * getSession() are not seen until setSession runs again.
     */
    private static boolean loggedIn;
    /**
     * counterOne is replaced by resetSession on every logout, while counterTwo, primaryCounter,
     * counterThree and counterFour are created once in the static initializer and kept for the
     * life of the process.
     */
    private static Counter counterOne;
    private static Counter counterTwo;
    private static Counter primaryCounter;
    private static Counter counterThree;
    private static Counter counterFour;
    /**
     * Replaced by setBanks and reset to an empty Banks by resetSession.
     */
    private static Banks banks;

    static {
        // Runs first so charTable is assigned before any static method can reach decryptText.
        initCharTable();
        // Starting with an empty SessionObject rather than null lets getters such as getUser and
        // getCount dereference session before any login has been stored.
        session = new SessionObject(null);
        loggedIn = false;
        counterOne = new Counter();
        counterTwo = new Counter();
        primaryCounter = new Counter();
        counterThree = new Counter();
        counterFour = new Counter();
        banks = new Banks();
        // With offsetB at its starting value of 1, next is 106, so offsetA becomes 106 and, 106
        // being even, the branch below is skipped.
        int next = offsetB + 105;
        offsetA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The argument must not be null: it is stored first and then dereferenced, so a null would
     * leave session null and throw before loggedIn is updated.
     */
    public static void setSession(SessionObject session) {
        int next = offsetA + 49;
        offsetB = next % 128;
        SessionHelper.session = session;
        // A session that reports itself logged out always clears the cached flag; loggedIn can
        // become true only on the later path.
        if (!session.isLoggedIn()) {
            loggedIn = false;
            int step = offsetA + 77;
            offsetB = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        int step = offsetB + 45;
        offsetA = step % 128;
        if (step % 2 != 0) {
            loggedIn = false;
            return;
        }
        // Setting the flag here is what makes isLoggedIn, isGiftingEnabled and isSignInPending see
        // the new login.
        loggedIn = true;
    }

    public static SessionObject getSession() {
        int next = offsetA + 47;
        offsetB = next % 128;
        // Returns the shared object itself, so a caller that changes it changes the session every
        // other method reads.
        SessionObject current = session;
        int step = offsetB + 71;
        offsetA = step % 128;

        //retuns the SessionObject
        return current;
    }

    public static boolean isLoggedIn() {
        int next = offsetB + 51;
        offsetA = next % 128;
        boolean current = loggedIn;
        int step = offsetA + 39;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return current;
    }

    public static SessionUser getUser() {
        int next = offsetB + 125;
        offsetA = next % 128;
        // Looked up through the current session on every call, so after resetSession or setSession
        // callers get the user of the new session rather than a stale one.
        SessionUser user = session.getUser();
        int step = offsetB + 35;
        offsetA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return user;
    }

    public static ProfileDetailSetting getProfileSetting() {
        int next = offsetB + 101;
        offsetA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The first call after start, or after clearSessionData cleared the field, builds a new
        // instance; later calls return that same object.
        if (profileSetting == null) {
            profileSetting = new ProfileDetailSetting();
        }
        ProfileDetailSetting setting = profileSetting;
        int step = offsetA + 77;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return setting;
    }

    public static void setBanks(Banks banks) {
        int next = offsetA + 67;
        offsetB = next % 128;
        // Replaces the shared Banks for all callers until resetSession swaps in a fresh empty one.
        SessionHelper.banks = banks;
        int step = offsetA + 27;
        offsetB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public static Banks getBanks() {
        int next = offsetA + 81;
        offsetB = next % 128;
        Banks current = banks;
        int step = offsetA + 67;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return current;
    }

    public static boolean hasStoredKeys() {
        int next = offsetA + 115;
        offsetB = next % 128;
        // Whether keys exist in storage is decided entirely by Keys; no session state is
        // consulted.
        boolean stored = Keys.isStored();
        int step = offsetA + 95;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return stored;
    }

    /**
     * Returns false only when the keys are valid and the stored session has its logged in flag set.
     */
    public static boolean checkKeys() {
        // Starting at true means invalid keys give true without the session being looked at; valid
        // keys with a logged-out session also give true through the early returns.
        boolean result = true;
        int next = offsetB + 1;
        offsetA = next % 128;
        if (Keys.isValid()) {
            int step = offsetA + 89;
            offsetB = step % 128;
            if (step % 2 == 0) {
                boolean sessionFlag = session.isLoggedIn();
                ((Object) null).hashCode();
                if (!sessionFlag) {
                    return result;
                }
            } else if (!session.isLoggedIn()) {
                return result;
            }
            // Reached only with valid keys and a logged-in session, the one case that yields
            // false.
            result = false;
            int last = offsetB + 37;
            offsetA = last % 128;
        }
        return result;
    }

    public static Counter getCounterOne() {
        int next = offsetA + 69;
        offsetB = next % 128;
        // Always the current counterOne, which resetSession replaces, so a caller holding an older
        // reference keeps the old Counter after a logout.
        Counter counter = counterOne;
        int step = offsetA + 25;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return counter;
    }

    public static Counter getCounterTwo() {
        int next = offsetA + 89;
        offsetB = next % 128;
        // Unlike counterOne, this Counter is never replaced in this class, so a reference taken
        // once stays valid across logouts.
        Counter counter = counterTwo;
        int step = offsetA + 81;
        offsetB = step % 128;
        return counter;
    }

    public static Counter getPrimaryCounter() {
        int next = offsetB + 13;
        offsetA = next % 128;
        // Same object for the life of the process; resetSession leaves it untouched.
        Counter counter = primaryCounter;
        if (next % 2 != 0) {
            int result = 27 / 0;
        }
        return counter;
    }

    public static Counter getCounterThree() {
        int next = offsetA + 63;
        offsetB = next % 128;
        Counter counter = counterThree;
        int step = offsetB + 121;
        offsetA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return counter;
    }

    public static Counter getCounterFour() {
        int next = offsetA + 77;
        offsetB = next % 128;
        Counter counter = counterFour;
        int step = offsetB + 71;
        offsetA = step % 128;
        if (step % 2 != 0) {
            int result = 38 / 0;
        }
        return counter;
    }

    /**
     * Starts a logout with request type 0; the Context is needed both for the CloverAPI request
     * and for clearing stored data and sign-ins.
     */
    public static void fetchSettings(final Context context) {
        int next = offsetB + 59;
        offsetA = next % 128;

        // The flag is shared with requestSettings, so while any logout request is outstanding a
        // second call returns without sending or clearing anything.
        if (DeviceHelper.requestInProgress) {
            int step = offsetB + 109;
            offsetA = step % 128;
            return;
        }
        // Set before the request goes out so a call made while it runs hits the guard above; if
        // the callback never runs, the flag stays set and later calls keep returning early.
        DeviceHelper.requestInProgress = true;

        CloverAPI cloverAPI = new CloverAPI(context);
        cloverAPI.sendRequest(0, new ApiCallback() {

            @Override
            public void onResult(String result) {
                // Clearing the flag first lets fetchSettings and requestSettings run again before
                // the session is replaced.
                DeviceHelper.requestInProgress = false;
                // The in-memory session, banks and counterOne are replaced only when the server
                // answers, whatever the result string holds.
                resetSession();
            }
        });
        // Runs right after sendRequest returns, before the answer arrives, so stored keys,
        // preferences and sign-ins are wiped whether or not the request succeeds.
        clearSessionData(context);
    }


    /**
     * Chooses the request type from deviceCode: 1 sends request 1 here, and any other value goes
     * to fetchSettings, which sends request 0; deviceCode 2, for example, ends in fetchSettings.
     */
    public static void requestSettings(final Context context, int deviceCode) {
        int next = offsetA + 113;
        offsetB = next % 128;

        // Same guard as in fetchSettings; a call while a request is pending does nothing.
        if (DeviceHelper.requestInProgress) {
            int step = offsetB + 67;
            offsetA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }

        if (deviceCode == 1) {
            // Mirrors fetchSettings step for step and differs only in the request type passed to
            // sendRequest.
            DeviceHelper.requestInProgress = true;
            new CloverAPI(context).sendRequest(1, new ApiCallback() {
                @Override
                public void onResult(String result) {
                    DeviceHelper.requestInProgress = false;
                    resetSession();
                }
            });

            clearSessionData(context);
        } else {
            fetchSettings(context);
        }

    }

    /**
     * Clears only in-memory state; stored data is left to clearSessionData, which initSession and
     * the request paths call alongside it.
     */
    public static void resetSession() {
        // Going through setSession rather than assigning the field recomputes loggedIn from the
        // fresh session.
        setSession(new SessionObject(null));
        banks = new Banks();
        // Only counterOne is replaced; the other four counters keep their state across logouts.
        counterOne = new Counter();
        Keys.refreshSession();
        int next = offsetA + 79;
        offsetB = next % 128;
    }

    private static void refreshAll(Context context) {
        int next = offsetA + 111;
        offsetB = next % 128;

        // The Facebook sign-out runs before the provider token is cleared; each step catches its
        // own failure, so one failing does not stop the other.
        logOutFacebook();
        checkSnapLogin(context);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static void logOutFacebook() {
        int next = offsetB + 77;
        offsetA = next % 128;
        try {
            if (next % 2 == 0) {
                // LoginManager.logOut is called only when the Facebook SDK reports a current
                // profile, so a user who never signed in that way skips it.
                if (Profile.getCurrentProfile() != null) {
                    LoginManager.getInstance().logOut();
                    return;
                }
            } else {
                Profile currentProfile = Profile.getCurrentProfile();
                int length = ((Object[]) null).length;
                if (currentProfile != null) {
                    LoginManager.getInstance().logOut();
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure is printed and saved through BugReport instead of propagating, so
            // clearSessionData goes on with its remaining steps.
            e.printStackTrace();
            BugReport.saveStacktrace(e);
        }
        int step = offsetB + 91;
        offsetA = step % 128;
        if (step % 2 != 0) {
            int result = 44 / 0;
        }
    }


    private static void checkSnapLogin(Context context) {
        int next = offsetB + 101;
        offsetA = next % 128;
        // Below the API level this check selects, the method returns without touching the sign-in
        // provider.
        if (next % 2 == 0 ? Build.VERSION.SDK_INT < 23 : Build.VERSION.SDK_INT < 126) {
            int step = offsetB + 117;
            offsetA = step % 128;
            if (step % 2 != 0) {
                int result = 12 / 0;
            }
            return;
        }
        try {
            SnapLoginProvider.get(context).clearToken();
        } catch (Exception e) {
            // As with the Facebook sign-out, errors from clearing the token are logged and
            // swallowed.
            e.printStackTrace();
            BugReport.saveStacktrace(e);
        }
    }

    /**
     * Wipes stored and shared state in a fixed order: preferences go back to defaults, the cached
     * CloverAPI device is dropped, keys are cleared and third-party sign-ins ended, then the
     * profile settings and the ControlCenter, Global and DiscoverHelper singletons are reset
     * before the file manager directory and Utilities state. The session object itself is left as
     * it is, so callers pair this with resetSession.
     */
    private static void clearSessionData(Context context) {
        int next = offsetA + 107;
        offsetB = next % 128;
        PreferencesManager.getInstance().saveDefaults();
        CloverAPI.device = null;
        // Clearing keys here means checkKeys reports the logged-out result even before
        // resetSession runs on the request paths.
        Keys.clearKeys();
        refreshAll(context);
        // Nulling the field makes the next getProfileSetting call build a new one instead of
        // returning the previous user's settings.
        profileSetting = null;
        ControlCenter.clearInstance();
        Global.getInstance().reset();
        DiscoverHelper.reset();
        FileManagerHelper.openFileManagerDir();
        Utilities.resetState(context, 0);
        int step = offsetB + 79;
        offsetA = step % 128;
    }

    /**
     * Full local logout with no server request: the in-memory session is replaced first, then
     * stored data and sign-ins are cleared; clearSession(Context) and clear(Context) lead here.
     */
    public static void initSession(Context context) {
        int next = offsetB + 33;
        offsetA = next % 128;

        resetSession();
        clearSessionData(context);
        if (next % 2 != 0) {
            int result = 71 / 0;
        }
        int step = offsetB + 73;
        offsetA = step % 128;
    }

    /*
     * Clears the session user's values that fail the checks.
     * Returns false only when all stored values pass.
     * */
    public static boolean saveCredentials() {

        // The checks run in order and the first failure clears one field and returns true: a null
        // or blank raw name clears the user type, a blank or unmatched decoded name clears the
        // display name, and a user code under 18 is reset to 0.
        String decrypted = getRawName();
        if (decrypted != null) {
            int next = offsetB + 121;
            offsetA = next % 128;
            if (!decrypted.trim().isEmpty()) {
                // getDecryptedName yields one of the two decoded texts when the user type matches
                // it, and an empty string otherwise, which then fails the blank test below.
                String name = getDecryptedName();
                if (name != null) {
                    int step = offsetA + 23;
                    offsetB = step % 128;
                    if (step % 2 == 0) {
                        boolean empty = name.trim().isEmpty();
                        ((Object) null).hashCode();
                        if (empty) {
                            getUser().setDisplayName("");
                            return true;
                        }
                    } else if (name.trim().isEmpty()) {
                        getUser().setDisplayName("");
                        return true;
                    }
                    // The decoded name is compared, ignoring case, with both texts
                    // getDecryptedName can return; a match with either lets the checks go on.
                    Object[] first = new Object[1];
                    decryptText(new byte[]{1}, false, new int[]{}, first);
                    if (!name.equalsIgnoreCase(((String) first[0]).intern())) {
                        Object[] second = new Object[1];
                        decryptText(null, true, new int[]{}, second);
                        if (!name.equalsIgnoreCase(((String) second[0]).intern())) {
                            getUser().setDisplayName("");
                            return true;
                        }
                    }
                    // Example: with a matching name and a user code of 17, the code is set to 0
                    // and true is returned; a code of 18 or more passes.
                    if (getUser().getUserCode() < 18) {
                        getUser().setUserCode(0);
                        return true;
                    }
                    int last = offsetB + 7;
                    offsetA = last % 128;
                    if (last % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return false;
                }
                getUser().setDisplayName("");
                return true;
            }
        }
        // Reached for a null or blank raw name; it clears the user type, not the raw name, so a
        // later call takes the same path again.
        getUser().setUserType("");
        return true;
    }


    public static String getUserName() {
        int next = offsetB + 111;
        offsetA = next % 128;

        // Reads the user's name field, which setUserName does not write, since setUserName stores
        // the user type.
        String userName = session.getUser().getUserName();
        if (next % 2 != 0) {
            int result = 43 / 0;
        }
        int step = offsetA + 3;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int result = 28 / 0;
        }

        return userName;
    }

    /**
     * Example: null, "" and "  " give false, while " Al " gives true, because only emptiness after
     * trimming is tested.
     */
    public static boolean hasNonEmptyName() {
        String name = session.getUser().getUserName();
        boolean withoutWhiteSpaces = false;
        if (name != null) {
            int next = offsetB + 113;
            offsetA = next % 128;
            if (!name.trim().isEmpty()) {
                int step = offsetA + 91;
                offsetB = step % 128;
                withoutWhiteSpaces = true;
            }
        }
        int last = offsetA + 59;
        offsetB = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
        }
        return withoutWhiteSpaces;
    }

    public static String getRawName() {
        int next = offsetB + 41;
        offsetA = next % 128;

        // Read by saveCredentials as its first check.
        String rawName = session.getUser().getRawName();
        int step = offsetB + 15;
        offsetA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }

        return rawName;
    }

    /**
     * Maps the user type onto one of the two decoded texts: the first when matchesPrimary holds,
     * the second when only matchesAlt holds, and "" when neither does.
     */
    public static String getDecryptedName() {
        Object name;

        if (matchesPrimary()) {
            int next = offsetA + 53;
            offsetB = next % 128;
            Object[] result = new Object[1];
            // These arguments are the same as those matchesPrimary uses, so the text returned is
            // the one the user type just matched, ignoring case.
            decryptText(new byte[]{1}, false, new int[]{}, result);
            name = result[0];
        } else {
            if (!matchesAlt()) {
                int next = offsetB + 109;
                offsetA = next % 128;
                if (next % 2 != 0) {
                    int result = 85 / 0;
                }
                return "";
            }
            Object[] result = new Object[1];
            // Same arguments as in matchesAlt, giving the second text.
            decryptText(null, true, new int[]{}, result);
            name = result[0];
        }

        // intern returns the canonical instance, so equal texts from different calls are the same
        // String object.
        return ((String) name).intern();
    }

    public static int getUserCode() {
        int next = offsetB + 87;
        offsetA = next % 128;

        // Read fresh from the session user each time; saveCredentials may have reset it to 0.
        int studentCode = session.getUser().getUserCode();
        int step = offsetA + 79;
        offsetB = step % 128;

        return studentCode;
    }

    public static List<ProfilePhoto> getPhotos() {
        int next = offsetB + 81;
        offsetA = next % 128;
        // The list comes straight from the session user, so changes a caller makes to it change
        // the user's photos.
        List<ProfilePhoto> photos = session.getUser().getPhotos();
        int step = offsetA + 5;
        offsetB = step % 128;

        return photos;

    }

    public static int getPhotoCount() {
        int next = offsetA + 103;
        offsetB = next % 128;

        // The same count that hasHighCount, hasPositiveCount and checkSettingsFlag test.
        int sizePhotos = session.getUser().getPhotoCount();
        if (next % 2 == 0) {
            int result = 16 / 0;
        }

        return sizePhotos;
    }

    /**
     * Sets the level of the current session user; negative values are stored as 0.
     *
     * @param level
     */
    public static void setLevel(int level) {
        int next = offsetA + 125;
        offsetB = next % 128;

        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
            if (level >= 0) {
                session.getUser().setLevel(level);
                return;
            }
        } else if (level >= 0) {
            session.getUser().setLevel(level);
            return;
        }
        int step = offsetA + 77;
        offsetB = step % 128;
        // Reached only for a negative level; -3, for example, is stored as 0, while 0 and 5 are
        // stored unchanged above.
        level = 0;
        session.getUser().setLevel(level);
    }

    public static boolean hasHighCount() {
        boolean high;
        // The test is strictly greater than 100: a count of 100 gives false and 101 gives true.
        if (session.getUser().getPhotoCount() <= 100) {
            high = false;
            int next = offsetA + 29;
            offsetB = next % 128;
        } else {
            int next = offsetA + 35;
            offsetB = next % 128;
            high = true;
        }
        int step = offsetA + 13;
        offsetB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return high;
    }

    /**
     * Sets the name of the current session user
     *
     * @param name
     */
    public static void setName(String name) {
        int next = offsetA + 81;
        offsetB = next % 128;
        // Writes the name field that getNameOrDefault reads, which is not the user name that
        // getUserName returns.
        session.getUser().setName(name);
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public static String getNameOrDefault() {
        BaseUser user = session.getUser();
        String username = user.getName();

        // A non-blank name wins; a null or blank one falls through to the first photo's label.
        if (username != null) {
            int next = offsetA + 113;
            offsetB = next % 128;
            if (next % 2 != 0) {
                if (!username.trim().isEmpty()) {
                    int step = offsetA + 3;
                    offsetB = step % 128;
                    return username;
                }
            } else {
                boolean empty = username.trim().isEmpty();
                int length = ((Object[]) null).length;
                if (!empty) {
                    int step = offsetA + 3;
                    offsetB = step % 128;
                    return username;
                }
            }
        }

        // Example: a blank name with photos whose first label is "A" returns "A"; a null or empty
        // photo list, or a null first label, ends in the empty string.
        List<ProfilePhoto> photos = session.getUser().getPhotos();
        if (photos != null) {
            if (photos.isEmpty()) {
                int next = offsetB + 71;
                offsetA = next % 128;
                if (next % 2 != 0) {
                    int result = 19 / 0;
                }
            } else {
                String media = photos.get(0).getLabel();
                if (media != null) {
                    return media;
                }
            }
        }

        return "";
    }

    public static String getSessionValue() {
        int next = offsetA + 77;
        offsetB = next % 128;

        // The label is read from the session itself, not from the session user.
        String sessionData = session.getLabel();
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        int step = offsetB + 27;
        offsetA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return sessionData;
    }


    /**
     * Checks whether the current session user has at least one photo counted.
     *
     * @return true if the count is greater than 0
     */
    public static boolean hasPositiveCount() {
        // Example: counts of 0 or below give false, and 1 gives true.
        boolean hasPositiveCount = false;

        int next = offsetB + 23;
        offsetA = next % 128;
        if (next % 2 == 0) {
            if (session.getUser().getPhotoCount() > 0) {
                hasPositiveCount = true;
            }
        } else {
            int count = session.getUser().getPhotoCount();
            ((Object) null).hashCode();
            if (count > 0) {
                hasPositiveCount = true;
            }
        }
        int step = offsetB + 3;
        offsetA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }

        return hasPositiveCount;
    }

    /**
     * False whenever the user has a counted photo or DeviceSettings reports enabled; a true result
     * is possible only when the count is 0 or less and the setting is off.
     */
    public static boolean checkSettingsFlag() {
        boolean canvasSettings = hasPositiveCount();
        if (!canvasSettings) {
            int next = offsetB + 65;
            offsetA = next % 128;
            if (next % 2 != 0) {
                boolean enabled = DeviceSettings.getInstance().isEnabled();
                int length = ((Object[]) null).length;
                if (enabled) {
                    int step = offsetA + 115;
                    offsetB = step % 128;
                    return false;
                }
            } else if (DeviceSettings.getInstance().isEnabled()) {
                int step = offsetA + 115;
                offsetB = step % 128;
                return false;
            }
            int step = offsetA + 51;
            offsetB = step % 128;
            if (step % 2 == 0) {
                return false;
            }
            return true;
        }
        int next = offsetA + 115;
        offsetB = next % 128;
        return false;
    }

    public static boolean isPremium() {
        int next = offsetA + 111;
        offsetB = next % 128;
        // Read from the session user on every call, so setPurchaseStatus takes effect at once.
        boolean premium = session.getUser().isPremium();
        int step = offsetA + 35;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return premium;

    }

    public static boolean matchesPrimary() {
        int next = offsetA + 1;
        offsetB = next % 128;
        // The user type is what setUserName and setGender write.
        String name = session.getUser().getUserType();
        if (name != null) {
            int step = offsetB + 83;
            offsetA = step % 128;
            // Null and blank types return false without decoding anything.
            if (!name.trim().isEmpty()) {
                Object[] result = new Object[1];
                // The first text is built with a displacement array and no reversal; matchesAlt
                // uses no displacements but does reverse, so the two calls give different strings.
                decryptText(new byte[]{1}, false, new int[]{}, result);
                return name.equalsIgnoreCase(((String) result[0]).intern());
            }
        }
        int last = offsetB + 31;
        offsetA = last % 128;
        return false;
    }

    public static boolean matchesAlt() {
        // Works like matchesPrimary but against the second decoded text; null and blank types give
        // false.
        String name = session.getUser().getUserType();
        if (name != null) {
            int next = offsetA + 69;
            offsetB = next % 128;
            if (next % 2 == 0) {
                boolean empty = name.trim().isEmpty();
                int length = ((Object[]) null).length;
                if (empty) {
                    return false;
                }
            } else if (name.trim().isEmpty()) {
                return false;
            }
            Object[] result = new Object[1];
            decryptText(null, true, new int[]{}, result);
            boolean match = name.equalsIgnoreCase(((String) result[0]).intern());
            int step = offsetB + 45;
            offsetA = step % 128;
            if (step % 2 != 0) {
                int value = 33 / 0;
            }
            return match;
        }
        return false;
    }

    public static boolean matchesAltWithFlag() {
        // Compares the secondary type, not the user type, against a text decoded with an empty
        // displacement array and reversal.
        String name = session.getUser().getSecondaryType();
        if (name != null) {
            int next = offsetA + 15;
            offsetB = next % 128;
            if (!name.trim().isEmpty()) {
                int step = offsetA + 87;
                offsetB = step % 128;
                Object[] result = new Object[1];
                decryptText(new byte[]{}, true, new int[]{}, result);
                boolean match = name.equalsIgnoreCase(((String) result[0]).intern());
                int last = offsetB + 23;
                offsetA = last % 128;
                if (last % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return match;
            }
        }
        return false;
    }


    /**
     * Returns the count stored on the current session user.
     *
     * @return
     */
    public static int getCount() {
        int next = offsetA + 45;
        offsetB = next % 128;
        // getUser is the same lookup through the current session that the other accessors use.
        SessionUser user = getUser();

        int count = user.getCount();
        int step = offsetA + 125;
        offsetB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }

        return count;
    }

    public static boolean hasOverLimit() {
        boolean hasOverLimit = false;

        int next = offsetA + 85;
        offsetB = next % 128;
        // A true result needs the count to be exactly 100; counts of 99 or 101 give false.
        if (getUser().getCount() == 100) {
            int step = offsetA + 59;
            offsetB = step % 128;
            if (step % 2 != 0) {
                hasOverLimit = true;
            }
        }

        return hasOverLimit;
    }

    public static boolean isValidEmail(String email) {
        int next = offsetB + 85;
        offsetA = next % 128;

        // Null and empty input fail at once; the maximum length is then 68 or 50, depending on the
        // parity of offsetA + 5.
        if (email != null && email.length() > 0) {
            int step = offsetA + 5;
            offsetB = step % 128;
            if (step % 2 == 0 ? email.length() <= 68 : email.length() <= 50) {
                int last = offsetB + 81;
                offsetA = last % 128;
                Object[] result = new Object[1];
                decryptText(new byte[]{}, true, new int[]{}, result);

                // String.matches needs the whole email to fit the decoded pattern, not just a part
                // of it.
                if (email.matches(((String) result[0]).intern())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isValidName(String name) {
        int next = offsetA + 75;
        offsetB = next % 128;

        // Null fails, and other names must be 1 to 25 characters before the pattern is tried, so a
        // 26-character name is rejected without decoding.
        if (name != null) {
            int step = offsetB + 89;
            offsetA = step % 128;

            if (name.length() > 0 && name.length() <= 25) {
                int last = offsetA + 25;
                offsetB = last % 128;
                Object uname;
                Object[] result = new Object[1];
                // The parity of last picks whether the decoded pattern is reversed.
                if (last % 2 != 0) {
                    decryptText(new byte[]{}, false, new int[]{}, result);
                } else {
                    decryptText(new byte[]{}, true, new int[]{}, result);
                }
                uname = result[0];

                // Whole-string match, as in isValidEmail.
                return name.matches(((String) uname).intern());
            }
        }
        int step = offsetA + 87;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return false;
    }

    public static boolean isValidPattern(String pattern) {
        int next = offsetB + 105;
        offsetA = next % 128;

        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            if (pattern == null) {
                return false;
            }
        } else if (pattern == null) {
            return false;
        }
        // Blank input fails before any pattern is built; the pattern is compiled with
        // CASE_INSENSITIVE on every call and must match the whole input.
        if (!pattern.trim().isEmpty()) {
            int step = offsetB + 5;
            offsetA = step % 128;
            Object[] result = new Object[1];
            decryptText(new byte[]{}, false, new int[]{}, result);
            boolean isPattern = Pattern.compile(((String) result[0]).intern(), Pattern.CASE_INSENSITIVE)
                    .matcher(pattern).matches();
            int last = offsetA + 95;
            offsetB = last % 128;
            if (last % 2 == 0) {
                int value = 94 / 0;
            }
            return isPattern;
        }

        return false;
    }


    /**
     * A string with some boundaries
     * 1> minimum length
     * 2> length <= 50
     * 3> does not contain the decoded text
     *
     * @param input String to be checked
     * @return true if input is within the bounds and does not contain the decoded text, else false
     */
    public static boolean containsForbidden(String input) {
        boolean containsForbidden = false;
        if (input != null) {
            int next = offsetA + 117;
            offsetB = next % 128;
            // The minimum length is 25 or 6 depending on the parity of next, and the maximum is
            // always 50; a 10-character input can pass only on the branch where the minimum is 6.
            if ((next % 2 == 0 ? input.length() >= 25 : input.length() >= 6) && input.length() <= 50) {
                Object[] result = new Object[1];
                decryptText(new byte[]{0}, true, new int[]{}, result);

                // contains looks for the decoded text anywhere in the input and is case-sensitive.
                if (!input.contains(((String) result[0]).intern())) {
                    int step = offsetB + 41;
                    offsetA = step % 128;
                    if (step % 2 == 0) {
                        containsForbidden = true;
                    }
                    int last = offsetB + 47;
                    offsetA = last % 128;
                }
            }
        }
        return containsForbidden;
    }


    public static boolean isFlagSet() {
        int next = offsetB + 123;
        offsetA = next % 128;
        boolean flagSet;
        // The parity of next decides whether a flag value of 1 or of 0 counts as set.
        if (next % 2 == 0 ? session.getFlag() == 1 : session.getFlag() == 0) {
            flagSet = true;
        } else {
            flagSet = false;
        }
        int step = offsetA + 43;
        offsetB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return flagSet;
    }

    public static boolean checkCode() {
        boolean weirdCode = true;
        // Only a session code of exactly 1 gives true; setValidationSource writes this code, so
        // setValidationSource(1) makes the result true and 0 makes it false.
        if (session.getCode() != 1) {
            int next = offsetA + 1;
            offsetB = next % 128;
            weirdCode = false;
            int step = offsetA + 3;
            offsetB = step % 128;
        }
        return weirdCode;
    }

    public static void setUserName(String name) {
        int next = offsetA + 125;
        offsetB = next % 128;
        // Despite its name this writes the user type, the field that matchesPrimary, matchesAlt
        // and getGender read; getUserName reads a different field.
        session.getUser().setUserType(name);
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public static void setDisplayName(String filename) {
        int next = offsetB + 11;
        offsetA = next % 128;
        // Writes the display name that saveCredentials clears when the name check fails.
        session.getUser().setDisplayName(filename);
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int step = offsetA + 25;
        offsetB = step % 128;
    }

    public static void setPhotoCount(int count) {
        // photoCount backs getPhotoCount, hasHighCount and hasPositiveCount.
        session.getUser().setPhotoCount(count);
    }

    public static void setProfilePhotoUrl(String url) {
        // Stored as the avatar URL, which getProfilePhotoUrl returns.
        session.getUser().setAvatarUrl(url);
    }

    public static void setCount(int updatedCount) {
        int next = offsetA + 33;
        offsetB = next % 128;

        // The count that getCount, hasOverLimit and getProfileCompletion read.
        session.getUser().setCount(updatedCount);
        int step = offsetB + 41;
        offsetA = step % 128;
    }

    public static void setLimit(int value) {
        int next = offsetB + 111;
        offsetA = next % 128;

        // Stored on the session, not on the session user.
        session.setLimit(value);
        int step = offsetA + 15;
        offsetB = step % 128;
    }

    // The names the screens call the members above by.

    // The screens also reach the session through one shared instance; its own state stays static.
    private static final SessionHelper instance = new SessionHelper();

    /**
     * The instance holds only the non-static fields further down; every static member behaves the
     * same whether it is reached through the instance or not.
     */
    public static SessionHelper getInstance() { return instance; }

    public static SessionUser getCurrentUser() { return getUser(); }

    public static SessionUser getProfile() { return getUser(); }

    public static SessionUser getSessionUser() { return getUser(); }

    /**
     * Each user id alias reads the id of whichever session is current at the time of the call.
     */
    public static String getUserId() { return getUser().getId(); }

    public static String getCurrentUserId() { return getUserId(); }

    public static String currentUserId() { return getUserId(); }

    public static SessionUser currentUser() { return getUser(); }

    public static SessionUser localUser() { return getUser(); }

    /**
     * Both names return the same lazily built ProfileDetailSetting.
     */
    public static ProfileDetailSetting getProfileDetailSetting() { return getProfileSetting(); }

    public static ProfileDetailSetting getLookups() { return getProfileSetting(); }

    /**
     * Goes through setSession, so the cached login flag is recomputed.
     */
    public static void saveSession(SessionObject session) { setSession(session); }

    public static String getSessionUserId() { return getUserId(); }

    public static String getUsername() { return getUserName(); }

    public static String getName() { return getNameOrDefault(); }

    public static List<ProfilePhoto> getProfilePhotos() { return getPhotos(); }

    // A session with a paid subscription: the paid lists show, and Home re-submits boosts rather than a subscription.
    public static boolean isSessionActive() { return isPremium(); }

    /**
     * Inverts the cached flag, so it follows setSession and not later changes to the session
     * object.
     */
    public static boolean isLoggedOut() { return !isLoggedIn(); }

    /**
     * True when the keys are invalid or the session is not logged in, the same result that
     * isSessionExpired and isPaywallRequired give.
     */
    public static boolean isSessionInvalid() { return checkKeys(); }

    // Premium comes from the server's user data only.
    public static boolean isPremiumUser() { return isPremium(); }

    public static boolean isSubscribed() { return isPremium(); }

    /**
     * The id and token come from Keys, not from the SessionObject.
     */
    public static String getSessionId() { return getSessionToken(); }

    public static String getToken() { return getSessionToken(); }

    /**
     * Written to Keys; getToken reads back through Keys.getSessionId.
     */
    public static void setToken(String token) { Keys.saveSessionToken(token); }

    public static String getAppId() { return Keys.getAppId(); }

    /**
     * The same setter that setValidationStatus uses.
     */
    public static void setStatus(int status) { session.setStatus(status); }

    public static boolean isSessionEnabled() { return isFlagSet(); }

    // The user's count is the profile's completion in percent; 100 is a complete profile.
    public static int getProfileCompletion() { return getCount(); }

    /**
     * Both names return true only for a count of exactly 100, as hasOverLimit decides.
     */
    public static boolean isProfileComplete() { return hasOverLimit(); }

    public static boolean isFirstSession() { return hasOverLimit(); }

    public static boolean hasFullAccess() { return isPremium(); }

    // A sign-in whose steps are unfinished: it holds the session token the sign-up flow works with until it ends.
    public static boolean isSignedIn() { String token = getSessionToken(); return token != null && !token.trim().isEmpty(); }
    /** The session type of a message whose data names none (ConversationObject's default). */
    public static int defaultSessionType() { return 0; }

    public static boolean isSessionExpired() { return checkKeys(); }

    // The welcome screen (PaywallActivity) takes over while there is no valid signed in session.
    public static boolean isPaywallRequired() { return checkKeys(); }

    public static String getSessionToken() { return Keys.getSessionId(); }

    /**
     * The Context overloads also clear stored data and sign-ins, while the overloads without one
     * only reset in-memory state through resetSession.
     */
    public static void clearSession(Context context) { initSession(context); }

    public static void clearSession() { resetSession(); }

    public static void clear(Context context) { initSession(context); }

    public static void clear() { resetSession(); }

    // The name, gender and age checks of saveCredentials decide whether the welcome steps are due.
    public static boolean isOnboardingRequired() { return saveCredentials(); }

    /**
     * Each of these names runs saveCredentials, which clears the failing field as it checks, so
     * asking the question changes the session user.
     */
    public static boolean isOnboardingPending() { return saveCredentials(); }

    public static boolean needsWelcomeSteps() { return saveCredentials(); }

    /**
     * Read from Keys rather than from the session.
     */
    public static boolean isSetupFinished() { return Keys.isSetupComplete(); }

    // A user with at least one counted photo has finished registering.
    public static boolean isRegistered() { return hasPositiveCount(); }

    /**
     * Negative levels become 0 through setLevel.
     */
    public static void setValidationLevel(int level) { setLevel(level); }

    // what the server reports in a response's user block
    public static void setValidated(boolean validated) { session.getUser().setIs_validated(validated ? 1 : 0); }

    /**
     * Maps true to 1 and false to 0, while setSubscriptionStatus passes any int through unchanged.
     */
    public static void setSubscriber(boolean subscriber) { session.getUser().setIs_subscriber(subscriber ? 1 : 0); }

    // Written after the server confirms a subscription purchase.
    public static void setSubscriptionStatus(int status) { session.getUser().setIs_subscriber(status); }

    /**
     * Only status 1 sets premium; 0, 2 or any other value clears it, which isPremium and its
     * aliases then report.
     */
    public static void setPurchaseStatus(int status) { session.getUser().setPremium(status == 1); }

    public static void setValidationStatus(int status) { session.setStatus(status); }

    /**
     * Writes the code that checkCode reads.
     */
    public static void setValidationSource(int source) { session.setCode(source); }

    // The gender is kept in the user's type, which matchesPrimary and matchesAlt read.
    public static void setGender(String gender) { setUserName(gender); }

    public static void setUserRestricted(boolean restricted) { session.setVisible(restricted); }

    /**
     * Same result as isUserRestricted.
     */
    public static boolean isRestricted() { return session.isFlagged(); }

    public static boolean isUserRestricted() { return isRestricted(); }

    public static boolean useCustomPaywall() { return Keys.isPaywallEnabled(); }

    /**
     * Returns what setProfilePhotoUrl and setMainPhotoUrl store.
     */
    public static String getProfilePhotoUrl() { return session.getUser().getAvatarUrl(); }
    /** The gender that setGender stores in the session user. */
    public static String getGender() { return session.getUser().getUserType(); }

    public static void setMainPhotoUrl(String url) { setProfilePhotoUrl(url); }

    public static String getPhotoUrl() { return getProfilePhotoUrl(); }

    // The session's counters, in the order HomeActivity starts and stops them.
    public static Counter getPending() { return getCounterOne(); }

    public static Counter getTimer() { return getCounterTwo(); }

    public static Counter getStore() { return getPrimaryCounter(); }

    public static Counter getCache() { return getCounterThree(); }

    public static Counter getAlerts() { return getCounterFour(); }

    public static SessionObject getSessionState() { return getSession(); }

    public static String getDefaultSearchKey() { return getSessionValue(); }

    // A sign-in restored from the stored credentials that has not reached a session yet.
    private static String signInMechanism;

    /**
     * Stays as set until the next call; resetSession and clearSessionData leave it alone.
     */
    public static void setSignInMechanism(String mechanism) { signInMechanism = mechanism; }

    public static boolean isSignInPending() {
        // True only while the cached login flag is false and a non-blank mechanism is stored; a
        // null or blank mechanism always gives false.
        return !isLoggedIn() && signInMechanism != null && !signInMechanism.trim().isEmpty();
    }

    // The mixers the session user attends, kept in step by the mixer screens.
    private static ArrayList<SessionUser.MixerInfo> listMixers = new ArrayList<>();

    /**
     * The list is static, so every instance and every caller shares it; the getter returns it
     * directly.
     */
    public ArrayList<SessionUser.MixerInfo> getListMixers() { return listMixers; }

    /**
     * A null argument is replaced by a new empty list, so getListMixers never returns null; a
     * non-null list is kept as given, not copied.
     */
    public void setListMixers(ArrayList<SessionUser.MixerInfo> list) { listMixers = list != null ? list : new ArrayList<SessionUser.MixerInfo>(); }

    private static boolean consentGiven;

    /**
     * Once set it stays true for the life of the process, since no member here sets it back.
     */
    public void updateConsent() { consentGiven = true; }

    public boolean hasGivenConsent() { return consentGiven; }

    // The user's own standing in the Top 100 hearts list, as its last load reported it.
    private int heartCount;
    private long heartTotal;
    private int position;

    public void setHeartCount(int count) { heartCount = count; }

    public void setHeartTotal(long total) { heartTotal = total; }

    public void setPosition(int position) { this.position = position; }

    // The interests taken off in the picker, kept until the profile is saved.
    public ArrayList<Interest> unselectedInterests = new ArrayList<>();

    /**
     * The same object as getInstance.
     */
    public static SessionHelper getEditSession() { return instance; }

    /**
     * Returns the public list itself, so changes through the field or this getter act on one list.
     */
    public ArrayList<Interest> getPendingInterests() { return unselectedInterests; }

    // The email of a sign-in that has not reached a session yet (or the one the account screen changed).
    private String email;

    /**
     * Per instance; it is shared only because callers use the single instance.
     */
    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    // The stored sign-in loaded by PaywallHelper.loadSessionFromPrefs.
    private int pk, profileId;

    public void setPk(int pk) { this.pk = pk; }

    // Whether the server has Discover on for this user, as the discover response says.
    private boolean discoverEnabled;

    public void setDiscoverEnabled(boolean enabled) { this.discoverEnabled = enabled; }

    // The two totals of the cash-out history's summary, as the history response gives them.
    private int primarySummaryValue, secondarySummaryValue;

    public void setPrimarySummaryValue(int value) { this.primarySummaryValue = value; }

    public void setSecondarySummaryValue(int value) { this.secondarySummaryValue = value; }

    public void setProfileId(int profileId) { this.profileId = profileId; }

    // The kind of the pending sign-in, in the order PaywallHelper.routeSignIn numbers its routes:
    // 1 single sign-on, 2 a social account, 3 email. Which mechanism string means which is hidden.
    private int signInKind;

    /**
     * Each kind check also needs isSignInPending, so all three are false once the cached login
     * flag is set or the mechanism is blank.
     */
    public boolean isSsoSignIn() { return isSignInPending() && signInKind == 1; }

    public boolean isSocialSignIn() { return isSignInPending() && signInKind == 2; }

    public boolean isEmailSignIn() { return isSignInPending() && signInKind == 3; }

    /**
     * These read and write the session user through getUser, so they act on whichever session is
     * current.
     */
    public String getQuestions() { return getUser().getQuestions(); }

    public void setQuestions(String questions) { getUser().setQuestions(questions); }

    public String getInstagramHandle() { return getUser().getInstagramHandle(); }

    public void setInstagramHandle(String handle) { getUser().setInstagramHandle(handle); }

    public String getTwitterHandle() { return getUser().getTwitterHandle(); }

    public void setTwitterHandle(String handle) { getUser().setTwitterHandle(handle); }

    public String getSnapchatHandle() { return getUser().getSnapchatHandle(); }

    public void setSnapchatHandle(String handle) { getUser().setSnapchatHandle(handle); }

    // The location the user set (set_*), as the location screens read and write it
    public String getSavedCity() { return getUser().getSet_location_city(); }

    /**
     * The saved region is the set state name, while getCurrentRegion returns the current state
     * code.
     */
    public String getSavedRegion() { return getUser().getSet_location_state(); }

    public String getSavedCountry() { return getUser().getSet_location_country(); }

    public double getSavedLatitude() { return getUser().getSet_lat(); }

    public double getSavedLongitude() { return getUser().getSet_lng(); }

    /**
     * The location mode is the user's auto-update setting, which setLocationMode writes.
     */
    public int getSavedLocationMode() { return getUser().getLocation_auto_update(); }

    /**
     * The current-location getters read the fields without the set_ prefix.
     */
    public String getCurrentCity() { return getUser().getLocation_city(); }

    public String getCurrentRegion() { return getUser().getLocation_state_code(); }

    public String getCurrentCountry() { return getUser().getLocation_country(); }

    // The location the user sets on the location screen, written to the session user's set_* fields
    private String locationLabel;

    public void setLocationLabel(String label) { this.locationLabel = label; }

    /**
     * These setters write the set_ fields that the getSaved methods read.
     */
    public void setCity(String city) { getUser().setSet_location_city(city); }

    public void setRegion(String region) { getUser().setSet_location_state(region); }

    /**
     * Writes the same field as setRegion.
     */
    public void setState(String state) { getUser().setSet_location_state(state); }

    /**
     * The code goes to its own set_ state code field, not to the one setRegion writes.
     */
    public void setRegionCode(String regionCode) { getUser().setSet_location_state_code(regionCode); }

    public void setCountry(String country) { getUser().setSet_location_country(country); }

    public void setLatitude(double latitude) { getUser().setSet_lat(latitude); }

    public void setLongitude(double longitude) { getUser().setSet_lng(longitude); }

    public void setLocationMode(int mode) { getUser().setLocation_auto_update(mode); }

    public int getPhoto_count() { return getUser().getPhoto_count(); }

    public void setPhoto_count(int count) { getUser().setPhoto_count(count); }

    // The session user's gender (BaseUser) and the orientation the onboarding saved
    public static boolean isMale() { return getUser().isMale(); }

    public static boolean isFemale() { return getUser().isFemale(); }
    /**
     * True when BaseUser reports either gender.
     */
    public static boolean hasGender() { return isMale() || isFemale(); }

    /**
     * Calling equalsIgnoreCase on the literal handles a null preference, which gives false;
     * "Straight" also matches.
     */
    public static boolean isStraight() { return "straight".equalsIgnoreCase(getUser().getInfo_sexual_preference()); }

    public static boolean isGay() { return "gay".equalsIgnoreCase(getUser().getInfo_sexual_preference()); }

    // Sending a gift from a profile needs a signed-in session.
    public static boolean isGiftingEnabled() { return isLoggedIn(); }

    /**
     * Same case-insensitive compare, so at most one of isStraight, isGay and isBisexual can be
     * true.
     */
    public static boolean isBisexual() { return "bisexual".equalsIgnoreCase(getUser().getInfo_sexual_preference()); }


    /**
     * Builds a string into result[0] from charTable in up to five stages: each table entry is
     * mapped through a reflected method, params[1] characters are copied from position params[0],
     * the copy may run through reflected methods steered by displacements, then it is rotated by
     * params[3], reversed when doubleOffsett is set, and has params[2] subtracted from each
     * character. params must hold at least four ints, read by position.
     */
    private static void decryptText(byte[] displacements, boolean doubleOffsett, int[] params, Object[] result) {
        try {
            MediaBrowserCompat data = new MediaBrowserCompat();

            int offset = params[0];
            int length = params[1];
            int d1 = params[2];
            int d2 = params[3];
            char[] chars = charTable;
            // With a null table the entries are used as stored and the mapping stage is skipped.
            if (chars != null) {
                int next = indexB + 15;
                indexA = next % 128;
                int tableLength = chars.length;
                char[] decoded = new char[tableLength];
                int ii = next % 2 != 0 ? 1 : 0;
                while (ii < tableLength) {
                    int step = indexB + 121;
                    indexA = step % 128;
                    char current = chars[ii];
                    char value;
                    try {
                        Object[] args = {(int) current};
                        // The Method is looked up in ReflectionCache under a fixed key and stored
                        // there on first use, so later characters and later calls reuse it instead
                        // of loading the class again.
                        Object method = ReflectionCache.cache.get(135092870);
                        if (method == null) {
                            int classKey = 195 - View.MeasureSpec.getSize(0);
                            char classSeed = (char) (View.getDefaultSize(0, 0) + 14457);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class target = (Class) ReflectionCache.loadClass(classKey, classSeed,
                                    46 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte start = (byte) 0;
                            byte index = (byte) (start - 1);
                            Object[] name = new Object[1];
                            notify(start, index, (byte) (index + 1), name);
                            method = target.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(135092870, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Invocation failures are unwrapped to their cause, so callers see the
                        // exception the reflected method threw rather than the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[ii] = value;
                    ii++;
                }
                chars = decoded;
            }

            char[] segment = new char[length];
            // Throws if offset plus length runs past the table; the copy is taken from the mapped
            // characters, not from charTable.
            System.arraycopy(chars, offset, segment, 0, length);

            // Each character goes through one of two reflected two-argument methods, picked by
            // whether its displacement byte is 1, together with the previous output character, so
            // every output depends on the one before it.
            if (displacements != null) {
                char[] tempChars = new char[length];
                data.a = 0;
                int next = indexA + 57;
                indexB = next % 128;
                char previous = '\0';
                while (data.a < length) {
                    // displacements must be at least length long, since it is indexed at the same
                    // position as segment.
                    if (displacements[data.a] == 1) {
                        int step = indexB + 7;
                        indexA = step % 128;
                        int position = data.a;
                        char current = segment[data.a];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(1421996385);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class target = (Class) ReflectionCache.loadClass(1542
                                        - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1),
                                        (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        1 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte start = (byte) 0;
                                byte index = (byte) (start - 1);
                                Object[] name = new Object[1];
                                notify(start, index, (byte) -index, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(1421996385, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tempChars[position] = value;
                    } else {
                        int position = data.a;
                        char current = segment[data.a];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(244049620);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 843, (char) (View.getDefaultSize(0, 0) + 32906), 1 - Color.green(0));
                                byte start = (byte) 0;
                                byte index = (byte) (start - 1);
                                Object[] name = new Object[1];
                                notify(start, index, (byte) (index + 4), name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(244049620, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tempChars[position] = value;
                    }
                    // The character just produced becomes the second argument for the next
                    // position; the first position gets '\0'.
                    previous = tempChars[data.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = data;
                        args[0] = data;
                        // After each character a third reflected method receives data in both
                        // argument slots; the loop body never increments data.a itself.
                        Object method = ReflectionCache.cache.get(-1200895906);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0',
                                    0, 0) + 761, (char) Color.green(0), Color.green(0) + 42);
                            byte start = (byte) 0;
                            byte tableLength = (byte) byteTable.length;
                            Object[] name = new Object[1];
                            notify(start, (byte) (start - 1), tableLength, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                segment = tempChars;
            }

            if (d2 > 0) {
                int next = indexA + 109;
                indexB = next % 128;
                if (next % 2 == 0) {
                    char[] tempChars = new char[length];
                    System.arraycopy(segment, 0, tempChars, 1, length);
                    System.arraycopy(tempChars, 1, segment, length % d2, d2);
                    System.arraycopy(tempChars, d2, segment, 1, length + d2);
                } else {
                    char[] tempChars = new char[length];
                    System.arraycopy(segment, 0, tempChars, 0, length);
                    // Rotates left by d2: with length 5 and d2 2, split is 3, so "abcde" becomes
                    // "cdeab".
                    int split = length - d2;
                    System.arraycopy(tempChars, 0, segment, split, d2);
                    System.arraycopy(tempChars, d2, segment, 0, split);
                }
            }

            // reverse the characters
            if (doubleOffsett) {
                int next = indexB + 51;
                indexA = next % 128;
                // Example: "abc" becomes "cba"; the reversal runs after any rotation, so the order
                // of these stages changes the result.
                char[] tempChars = new char[length];
                data.a = 0;
                while (data.a < length) {
                    tempChars[data.a] = segment[length - data.a - 1];
                    data.a++;
                }
                int step = indexB + 35;
                indexA = step % 128;
                segment = tempChars;
            }
            // d1 is params[2], so the guard and the subtraction use the same value; with 3, for
            // example, 'd' (100) becomes 'a' (97).
            if (d1 > 0) {
                data.a = 0;
                while (data.a < length) {
                    segment[data.a] = (char) (segment[data.a] - params[2]);
                    data.a++;
                }
            }

            // Only the processed segment of length characters is returned, and result is written
            // last, so after a failure it keeps its earlier content.
            result[0] = new String(segment);
        } catch (Throwable thrown) {
            // Checked exceptions from reflection pass through rethrow unwrapped, though
            // decryptText declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces charTable with a new array; called from the static initializer before any other
     * static use.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Fills result[0] with a String of byteA * 2 + 1 characters: the first is byteC + 117 cut to a
     * byte, and each later one adds the byteTable entry at a cursor that starts at byteB + 5 and
     * moves up by one per character.
     */
    private static void notify(int byteA, int byteB, short byteC, Object[] result) {
        int rawByte = byteC + 117;
        int cursor = byteB + 4;
        int length = byteA * 2 + 1;
        byte[] table = byteTable;
        byte[] temp = new byte[length];
        int last = length - 1;
        int position = 0;
        // With a null table the start value is raised by length - 1 instead.
        if (table == null) {
            rawByte = last + rawByte;
        }
        while (true) {
            temp[position] = (byte) rawByte;
            cursor++;
            int nextPosition = position + 1;
            // Checked after the current byte is stored, so the loop writes exactly length bytes;
            // for byteA 1 it writes three and reads two table entries.
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // every character takes the unsigned value of its byte, from 0 to 255.
                result[0] = new String(temp, 0);
                return;
            }
            byte delta = table[cursor];
            position = nextPosition;
            rawByte += delta;
        }
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable passes through as it is, checked or not,
        // without a throws clause; the RuntimeException return type lets callers write throw
        // rethrow(thrown), and the method never returns normally.
        throw (T) thrown;
    }

}
