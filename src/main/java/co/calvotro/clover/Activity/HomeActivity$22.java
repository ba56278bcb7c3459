/*
 * Reacts to the app moving between foreground and background on behalf of one HomeActivity, and
 * carries a private string decoder that produces the preference keys and permission name it needs.
 * On foreground it records a resume, may show a reminder, refreshes messages, matches, likes,
 * notifications and fragment state, reloads the feed after a long absence and loads content if the
 * activity is not yet initialized. On background it stamps the last active time, may save a
 * permission flag and a location flag, and saves a timestamp when the app is not visible. The
 * stamp written on background is the one read on the next foreground, so the gap measured there is
 * the time spent away. decryptChars turns char arrays into strings through helper methods found by
 * reflection, and decodeBytes builds those helpers' method names.
 */
package co.calvotro.clover.Activity;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import unnamed.IconCompatParcelizer;
import unnamed.ReflectionCache;

/**
 * Listener bound to a single activity; every call it makes goes through HomeActivity's static
 * accessors with that activity passed in.
 */
class HomeActivity$22 implements Foreground.Listener {
    final HomeActivity homeActivity;

    HomeActivity$22(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onBecameForeground() {
        try {
            int step = counterLow + 55;
            counterHigh = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        CloverStat.trackResume();
        // The reminder path needs a logged-in user who is not banned: isLoggedIn true yields 68,
        // which differs from 75, and a user who is not banned yields 0, which differs from 1.
        if ((SessionHelper.isLoggedIn() ? 68 : 75) != 75
                && (!HomeActivity.getUserManager(this.homeActivity).getCurrentUser().isBanned()
                ? 0 : 1) != 1) {
            int reminderDismissed;
            try {
                reminderDismissed = !HomeActivity.getUserManager(this.homeActivity).getSettings().isReminderDismissed() ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            // A value of 0 means the user has not dismissed the reminder, so it is shown on this
            // resume and again on later ones until dismissed.
            if (reminderDismissed == 0) {
                HomeActivity.showReminder(this.homeActivity);
                int reminderStep = counterLow + 107;
                counterHigh = reminderStep % 128;
                int reminderParity = reminderStep % 2;
            }
        }
        // These refreshes run on every resume, whether or not the user is logged in.
        HomeActivity.refreshMessages(this.homeActivity);
        HomeActivity.refreshMatches(this.homeActivity);
        HomeActivity.refreshLikes(this.homeActivity);
        HomeActivity.refreshNotifications(this.homeActivity);
        this.homeActivity.refreshFragmentsState(false);
        // Reload the feed when the app was away for more than 15 minutes
        if (System.currentTimeMillis() - HomeActivity.getLastActiveTime(this.homeActivity) > 900000L) {
            int reloadStep = counterHigh + 117;
            counterLow = reloadStep % 128;
            int reloadParity = reloadStep % 2;
            // The stamp is reset before the reload, so a second resume soon after does not reload
            // the feed again.
            HomeActivity.setLastActiveTime(this.homeActivity, System.currentTimeMillis());
            HomeActivity.getFeedLoader(this.homeActivity).reload();
        }
        // loadContent runs only while the activity reports itself as not initialized; once it is,
        // later resumes skip this step.
        if ((!HomeActivity.isInitialized(this.homeActivity) ? 0 : 1) != 1) {
            int loadStep = counterLow + 103;
            counterHigh = loadStep % 128;
            int loadParity = loadStep % 2;
            this.homeActivity.loadContent(false);
        }
    }

    @Override
    public void onBecameBackground() {
        int step = counterHigh + 39;
        counterLow = step % 128;
        int parity = step % 2;
        // Written on every background so the next onBecameForeground can measure how long the app
        // was away.
        HomeActivity.setLastActiveTime(this.homeActivity, System.currentTimeMillis());
        // The flags are recorded only when the prompt has not been shown and no location request
        // is in progress, so a pending request is not disturbed.
        if (!HomeActivity.isLocationPromptShown(this.homeActivity)
                && !LocationHelper.isLocationRequestActive(this.homeActivity.context)) {
            int checkStep = counterLow + 115;
            counterHigh = checkStep % 128;
            boolean locationEnabled;
            boolean permissionGranted;
            // The labeled block gives permissionGranted exactly one value: a break sets it false,
            // and falling out of either branch sets it true.
            checkPermission: {
                // The parity of checkStep only picks a branch; both branches read the location
                // state, decode a permission name and check it, and they differ only in how the
                // length argument is computed.
                if (checkStep % 2 == 0) {
                    locationEnabled = LocationHelper.isLocationEnabled();
                    Context context = this.homeActivity.context;
                    char[] encrypted = {};
                    int length = 38 >>> android.os.Process.getGidForName("");
                    Object[] result = new Object[1];
                    decryptChars(encrypted, length, result);
                    // checkSelfPermission returns 0 when the permission is granted, so any other
                    // result leaves the flag false.
                    if ((ContextCompat.checkSelfPermission(context, ((String) result[0]).intern()) == 0 ? 0 : 1) == 1) {
                        permissionGranted = false;
                        break checkPermission;
                    }
                } else {
                    locationEnabled = LocationHelper.isLocationEnabled();
                    Context context = this.homeActivity.context;
                    char[] encrypted = {};
                    int length = 40 - android.os.Process.getGidForName("");
                    Object[] result = new Object[1];
                    decryptChars(encrypted, length, result);
                    // Same test as the other branch, written as a direct comparison with 0.
                    if (ContextCompat.checkSelfPermission(context, ((String) result[0]).intern()) != 0) {
                        permissionGranted = false;
                        break checkPermission;
                    }
                }
                int grantedStep = counterLow + 93;
                counterHigh = grantedStep % 128;
                int grantedParity = grantedStep % 2;
                permissionGranted = true;
            }
            PreferencesManager manager = PreferencesManager.getInstance();
            char[] permissionKey = {};
            int permissionKeyLength = 16 - KeyEvent.getDeadChar(0, 0);
            Object[] permissionKeyResult = new Object[1];
            decryptChars(permissionKey, permissionKeyLength, permissionKeyResult);
            // Each put returns a PreferencesManager that the next call chains on, and apply is
            // called once at the end, after both flags have been added.
            PreferencesManager updated = manager.put(((String) permissionKeyResult[0]).intern(), Boolean.valueOf(permissionGranted));
            char[] locationKey = {};
            int locationKeyLength = -16777200 - Color.rgb(0, 0, 0);
            Object[] locationKeyResult = new Object[1];
            decryptChars(locationKey, locationKeyLength, locationKeyResult);
            updated.put(((String) locationKeyResult[0]).intern(), Boolean.valueOf(locationEnabled)).apply();
        }
        // Only when the app is not visible is the current time saved, as a decimal string of epoch
        // milliseconds under a decoded key.
        if ((!Utilities.isAppVisible(this.homeActivity.context) ? 0 : 1) != 1) {
            int timeStep = counterLow + 91;
            counterHigh = timeStep % 128;
            int timeParity = timeStep % 2;
            PreferencesManager manager = PreferencesManager.getInstance();
            char[] timeKey = {};
            int timeKeyLength = View.resolveSizeAndState(0, 0, 0) + 20;
            Object[] timeKeyResult = new Object[1];
            decryptChars(timeKey, timeKeyLength, timeKeyResult);
            manager.put(((String) timeKeyResult[0]).intern(), String.valueOf(System.currentTimeMillis()))
                    .apply();
        }
    }

    /**
     * Byte source that decodeBytes reads while building method names.
     */
    public static final byte[] keyBytes = new byte[]{};

    public static final int keySize = 216;

    /**
     * The four counters are plain static ints changed by the step arithmetic throughout; their
     * values never affect which result a method returns.
     */
    private static int cipherCounterLow = 0;

    private static int cipherCounterHigh = 1;

    private static int counterLow = 0;

    private static int counterHigh = 1;

    /**
     * The four key chars feed the mixing steps in decryptChars, keyCharB and keyCharC through an
     * XOR with a long constant cast to char, keyCharA and keyCharD directly.
     */
    private static char keyCharA = '\ueb4d';

    private static char keyCharB = '\ua94e';

    private static char keyCharC = '\u02d2';

    private static char keyCharD = '\u6e43';

    // Decrypts two chars per block in 16 rounds, using helper methods looked up by reflection
    private static void decryptChars(char[] encrypted, int length, Object[] result) {
        try {
            IconCompatParcelizer parcelizer = new IconCompatParcelizer();
            char[] decoded = new char[encrypted.length];
            // The parcelizer's field ICustomTabsCallback serves as the read position into
            // encrypted; it starts at 0 and only the reflective advance call changes it.
            parcelizer.ICustomTabsCallback = 0;
            char[] block = new char[2];
            int step = cipherCounterLow + 67;
            cipherCounterHigh = step % 128;
            int parity = step % 2;
            while (true) {
                // The loop ends once the position reaches the array length, and only the first
                // length chars of decoded become the result.
                if ((parcelizer.ICustomTabsCallback < encrypted.length ? 0 : 1) != 0) {
                    result[0] = new String(decoded, 0, length);
                    return;
                }
                int blockStep = cipherCounterLow + 59;
                cipherCounterHigh = blockStep % 128;
                int blockParity = blockStep % 2;
                block[0] = encrypted[parcelizer.ICustomTabsCallback];
                block[1] = encrypted[parcelizer.ICustomTabsCallback + 1];
                // sum is reset for each block and falls by 40503 after each of the 16 rounds, so
                // it runs from 58224 down to 58224 - 16 * 40503 = -589824.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int roundStep = cipherCounterHigh + 33;
                    cipherCounterLow = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char high = block[1];
                    // Operator precedence groups this as (block[0] + sum) ^ ((block[0] << 4) +
                    // key), and the shifted value is passed to the helper as a separate argument.
                    int mixedLow = block[0] + sum ^ (block[0] << 4) + (char) (int) (keyCharB ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedLow = block[0] >>> 5;
                    char keyD = keyCharD;
                    char newHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = shiftedLow;
                        args[1] = mixedLow;
                        args[0] = (int) high;
                        // The helper is cached under a fixed id, so the class load and name lookup
                        // happen only while the cache has no entry for that id.
                        Object method = ReflectionCache.methodCache.get(87103898);
                        if (method == null) {
                            int classId = 1085 - (android.os.Process.myPid() >> 22);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cipherClass = (Class) ReflectionCache.loadClass(classId,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    49 - Color.alpha(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                            // The name comes from decodeBytes, and the helper must be a public
                            // method taking four int parameters; it is called as a static method
                            // with a null receiver.
                            method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, method);
                        }
                        // The helper's Character result replaces block[1] before block[0] is
                        // mixed, so the second half of the round uses the updated value.
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps errors thrown by the helper, so the underlying cause is
                        // rethrown when there is one and the caller sees the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newHigh;
                    char low = block[0];
                    // Mirrors the first half of the round with the halves swapped, using keyCharC
                    // in the mix and keyCharA as the helper's last argument.
                    int mixedHigh = block[1] + sum ^ (block[1] << 4) + (char) (int) (keyCharC ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedHigh = block[1] >>> 5;
                    char keyA = keyCharA;
                    char newLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyA;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) low;
                        // Both halves read the same cache id, so whichever half runs first fills
                        // the entry that the other one then reuses.
                        Object method = ReflectionCache.methodCache.get(87103898);
                        if (method == null) {
                            int classId = 1085 - View.MeasureSpec.getSize(0);
                            char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class cipherClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                    50 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                            method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLow;
                    sum -= 40503;
                }
                // The finished pair is written back at the same position it was read from, so
                // decoded keeps the layout of encrypted.
                decoded[parcelizer.ICustomTabsCallback] = block[0];
                decoded[parcelizer.ICustomTabsCallback + 1] = block[1];
                // Moves the parcelizer's index on to the next block
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = parcelizer;
                    advanceArgs[0] = parcelizer;
                    Object method = ReflectionCache.methodCache.get(-371574924);
                    if (method == null) {
                        // The advance helper has its own cache id and takes two Object parameters,
                        // both given the parcelizer.
                        int classId = 1590 - View.resolveSize(0, 0);
                        char classKey = (char) (203 - (ViewConfiguration.getTapTimeout() >> 16));
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class advanceClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        // Without this call the position would never change and the outer loop
                        // would keep processing the same block.
                        method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-371574924, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable error) {
            // Any Throwable, checked ones included, leaves through rethrowUnchecked, so the method
            // declares no checked exceptions.
            throw rethrowUnchecked(error);
        }
    }

    // Builds a method name from keyBytes
    private static void decodeBytes(byte offsetSeed, short lengthSeed, short valueSeed, Object[] result) {
        // Index, output length and first byte value are each derived linearly from the seeds: 3 -
        // 4 * offsetSeed, 1 - 3 * lengthSeed and 122 - 55 * valueSeed.
        int index = 3 - offsetSeed * 4;
        int length = 1 - lengthSeed * 3;
        int value = 122 - valueSeed * 55;
        byte[] source = keyBytes;
        byte[] decoded = new byte[length];
        int position;
        // With no source array the length is kept and the start value becomes index minus length.
        if (source == null) {
            int count;
            length = count = length;
            position = 0;
            value = index + -count;
        } else {
            position = 0;
        }
        while (true) {
            // index is advanced before each read, so the first byte taken from source is one past
            // the starting index.
            index++;
            int next = position + 1;
            decoded[position] = (byte) value;
            // The length is checked right after each byte is stored, so a length of 1 returns
            // before source is read at all.
            if (next == length) {
                // This String constructor takes each byte as the low eight bits of a char, with
                // the high bits set to 0.
                result[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[index];
            position = next;
            // Each later byte equals the previous value minus the next source byte, truncated to a
            // byte when it is stored.
            value += -delta;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable, checked or not, is thrown as is; the
     * method never returns, and its return type only lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
