/*
 * Serves as the shared base for the app's activities: it records the activity as its own context,
 * reports lifecycle and network state, toggles views, and walks the user through Google Play
 * Services and Play Store checks with dialogs and intents. Its string constants, the system
 * service name and the intent fields are produced by static decoders, which map index arrays
 * through a character table or through a 16-round Feistel block routine. Those decoders call
 * helper methods found by reflection and cached in ReflectionCache.methods. The static initializer
 * must call initStatics before its first decode, because the decoders read the tables, seed and
 * mode flags that it assigns. Two static counters, counterA and counterB, start at 0 and 1 and are
 * rewritten modulo 128 by most methods, so both stay within 0..127.
 */
package co.calvotro.clover.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.CipherBlock;
import unnamed.INotificationSideChannel$Stub$Proxy;
import unnamed.INotificationSideChannel$_Parcel;
import unnamed.ReflectionCache;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Round-key table for decodeStringFromInts. Each entry passes through a reflected int-to-int
     * method before use. The block routine reads indexes 16 and 17, so the table needs at least 18
     * entries once remapped.
     */
    private static int[] cipherInts;
    /**
     * Selects the rawKeyChar branch of decodeString, which is consulted only when useByteTable is
     * false.
     */
    private static boolean useCharTable;
    /**
     * Character table that decodeString indexes into. When non-null, each entry is first remapped
     * through a reflected method into a per-call copy, and this field itself is never rewritten by
     * the decoders.
     */
    private static char[] cipherChars;
    /**
     * Passed through a reflected int method to give keyGen, which decodeString subtracts from
     * every output character.
     */
    private static int cipherSeed;
    /**
     * When true, decodeString reads its indexes from the byte array and returns before the char
     * and int branches. initStatics sets it to true.
     */
    private static boolean useByteTable;
    public static final byte[] emptyKeyBytes = {};
    public static final int keyLength;
    /**
     * readIndex and writeIndex are replaced with (other + constant) % 128 inside the decode loops,
     * and their sums choose between loop bodies.
     */
    private static int readIndex;
    private static int writeIndex;
    /**
     * counterA and counterB are replaced with (other + constant) % 128 throughout the class, so
     * they always hold values in 0..127.
     */
    static int counterA;
    static int counterB;
    /**
     * Each of these constants is decoded once in the static initializer and interned, so equal
     * strings share one instance.
     */
    public static final String strA;
    public static final String strB;
    public static final String strC;
    public static final String strD;
    public static final String[] stringsA;
    /**
     * Like the other string arrays here, it holds a single interned string decoded at class load.
     */
    public static final String[] networkCheckLabels;
    public static final String[] stringsB;
    public static final String[] stringsC;
    public static final String[] stringsD;
    /**
     * Both fields are set to this in onCreate and stay null until then. Methods that read
     * activityContext, such as isPermissionGranted and openGooglePlayStore, therefore need
     * onCreate to have run first.
     */
    public Context activityContext;
    public Context context;
    /**
     * Permission-name groups for callers that request them together. Nothing shown in this class
     * requests them itself.
     */
    public static final String[] PERMISSION_GROUP_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_GROUP_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};

    static {
        keyLength = 155;
        readIndex = 0;
        writeIndex = 1;
        counterA = 0;
        counterB = 1;
        // Must run before the decode calls below, since decodeString and decodeStringFromInts read
        // the tables, seed and flags it assigns.
        initStatics();

        // Each decoder returns its string through a one-element Object array, read back as out[0]
        // and interned.
        Object[] out = new Object[1];
        // getPackedPositionType(0L) is 0, the group type, so the offset passed is 127. Because
        // useByteTable is set, decodeString adds this offset to every byte index.
        decodeString(new byte[]{}, null, null, ExpandableListView.getPackedPositionType(0L) + 127, out);
        strA = ((String) out[0]).intern();

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] result = new Object[1];
        // AudioTrack.getMaxVolume() is 1.0f, so the sign term is 1 and decodeStringFromInts is
        // asked to keep 39 decoded characters.
        decodeStringFromInts(new int[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 38, result);
        strB = ((String) result[0]).intern();

        float minVolume = AudioTrack.getMinVolume();
        Object[] out2 = new Object[1];
        // AudioTrack.getMinVolume() is 0.0f, so the sign term is 0 and the offset is 127, the same
        // as for strA.
        decodeString(new byte[]{}, null, null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, out2);
        strC = ((String) out2[0]).intern();

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] result2 = new Object[1];
        // The character count is 25 minus the sign of the packed position, so it can only be 24,
        // 25 or 26.
        decodeStringFromInts(new int[]{},
                25 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), result2);
        strD = ((String) result2[0]).intern();

        Object[] out3 = new Object[1];
        decodeString(new byte[]{}, null, null, TextUtils.getTrimmedLength("") + 127, out3);
        stringsA = new String[]{((String) out3[0]).intern()};

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] result3 = new Object[1];
        // elapsedRealtimeNanos counts up from boot and is positive, so the character count is
        // normally 25.
        decodeStringFromInts(new int[]{},
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 24, result3);
        networkCheckLabels = new String[]{((String) result3[0]).intern()};

        Object[] out4 = new Object[1];
        decodeString(new byte[]{}, null, null, Color.alpha(0) + 127, out4);
        stringsB = new String[]{((String) out4[0]).intern()};

        Object[] out5 = new Object[1];
        decodeString(new byte[]{}, null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out5);
        stringsC = new String[]{((String) out5[0]).intern()};

        Object[] out6 = new Object[1];
        decodeString(new byte[]{}, null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127, out6);
        stringsD = new String[]{((String) out6[0]).intern()};

        // counterA is still 0 at this point, so counterB becomes 81.
        int nextSwitch = counterA + 81;
        counterB = nextSwitch % 128;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int num = counterB + 17;
        counterA = num % 128;
        super.onCreate(bundle);
        // Both context fields alias the activity and are assigned only after super.onCreate
        // returns.
        context = activityContext = this;
        int num2 = counterB + 69;
        counterA = num2 % 128;
        if (num2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // True once the activity is finishing or destroyed.
    public boolean isActive() {
        if (!isFinishing()) {
            if (!isDestroyed()) {
                int num = counterB + 61;
                counterA = num % 128;

                num = counterB + 33;
                counterA = num % 128;
                return false;
            }

            return true;
        }

        return true;
    }

    public boolean isNetworkAvailable() {
        byte[] keyBytes = {};
        // Reads through super.getResources(), which skips this class's getResources override. The
        // string must have at least four characters or substring(0, 4) throws. With four
        // characters the offset is 4 + 123 = 127.
        String serviceString = super.getResources().getString(R.string.exo_track_resolution);
        boolean result = false;
        int number = serviceString.substring(0, 4).length() + 123;
        Object[] out = new Object[1];
        decodeString(keyBytes, null, null, number, out);
        // The decoded, interned name selects the system service and the result is cast to
        // ConnectivityManager. A null service leaves the result false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(((String) out[0]).intern());

        if (cm != null) {
            // getActiveNetwork exists only from API 23 on, so older devices use the NetworkInfo
            // connection check.
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    int num = counterB + 5;
                    counterA = num % 128;
                    if (num % 2 == 0) {
                        result = true;
                    }
                }
            } else {
                // From API 23 on, the active Network and its capabilities decide the result. A
                // missing network or a missing capabilities object leaves it false.
                Network net = cm.getActiveNetwork();
                if (net != null) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(net);
                    if (caps != null) {
                        int num = counterA + 85;
                        counterB = num % 128;
                        // Transport ids 1, 0, 4 and 3 are NetworkCapabilities' Wi-Fi, cellular,
                        // VPN and Ethernet. Any one of them sets the result to true, and a network
                        // with none of them returns false at once.
                        if (!caps.hasTransport(1) && !caps.hasTransport(0) && !caps.hasTransport(4)) {
                            int num2 = counterB + 103;
                            counterA = num2 % 128;
                            if (!caps.hasTransport(3)) {
                                return result;
                            }
                        }
                        int num3 = counterA + 83;
                        counterB = num3 % 128;
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public void setViewEnabled(boolean b, View view) {
        int num = counterB + 115;
        counterA = num % 128;
        // All three flags change together, so a disabled view neither reacts to clicks nor takes
        // focus, and re-enabling restores all three. The view must not be null.
        view.setEnabled(b);
        view.setClickable(b);
        view.setFocusable(b);
        if (num % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setViewsEnabled(boolean b, View... views) {
        int num = counterA + 101;
        counterB = num % 128;
        int start = (num % 2 != 0) ? 0 : 1;
        int length = views.length;
        int num2 = counterA + 67;
        counterB = num2 % 128;
        // Hands each view from index start onward to setViewEnabled. An empty array changes
        // nothing, a null array throws on length, and a null element throws inside setViewEnabled.
        for (int i = start; i < length; i++) {
            setViewEnabled(b, views[i]);
        }
    }

    /**
     * Returns Utilities.isPermissionGranted for activityContext, which is null if onCreate has not
     * run yet.
     */
    public boolean isPermissionGranted() {
        int num = counterA + 67;
        counterB = num % 128;
        boolean expr = num % 2 == 0;
        boolean result;
        if (expr) {
            result = Utilities.isPermissionGranted(activityContext);
            int length = ((Object[]) null).length;
        } else {
            result = Utilities.isPermissionGranted(activityContext);
        }

        num = counterB + 123;
        counterA = num % 128;
        return result;
    }

    public void checkGooglePlayServices() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // status is a ConnectionResult code. SUCCESS means there is nothing to report, so the
        // method returns without showing any UI.
        int status = api.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            return;
        }

        int num = counterA + 1;
        counterB = num % 128;
        boolean recoverable;
        if (num % 2 == 0) {
            recoverable = api.isUserResolvableError(status);
            ((Object) null).hashCode();
        } else {
            recoverable = api.isUserResolvableError(status);
        }

        // For user-resolvable errors, Play Services' own error dialog is shown and 9900 is passed
        // as the request code for its resolution activity.
        if (recoverable) {
            api.showErrorDialogFragment(this, status, 9900);
            num = counterB + 35;
            counterA = num % 128;
            if (num % 2 != 0) {
                int length = ((Object[]) null).length;
            }

            return;
        }

        // Errors the user cannot resolve fall back to a plain GlobalDialogs message that offers no
        // retry.
        GlobalDialogs.getInstance().showMessage(this,
                "This service requires Google Play Store and Services. Please make sure these are updated and try again");
    }

    /**
     * When Utilities.isSettingsAppEnabled reports false, the Play message is shown and true is
     * returned without any Play Services check. Otherwise the answer of checkPlayServicesAccount
     * is passed back unchanged.
     */
    public boolean ensureGooglePlayServices(boolean showLoginOnFailure) {
        int num = counterA + 35;
        counterB = num % 128;
        boolean settingsAvailable = Utilities.isSettingsAppEnabled(getPackageManager());
        if (settingsAvailable) {
            boolean result = checkPlayServicesAccount(showLoginOnFailure);
            num = counterA + 57;
            counterB = num % 128;
            if (num % 2 == 0) {
                int crash = 15 / 0;
            }
            return result;
        }
        num = counterA + 55;
        counterB = num % 128;
        GlobalDialogs.getInstance().showMessage(this,
                "This service requires Google Play Store and Services. Please make sure these are updated and try again");
        // As in checkPlayServicesAccount, true here signals that a message or dialog has been
        // shown to the user.
        return true;
    }

    /**
     * Returns false when the caller may carry on: either Utilities.isPlayServicesAccountConnected
     * reports success, or Play Services reports SUCCESS. Each other path shows a dialog and
     * returns true. showLoginOnFailure is only forwarded to the Utilities check.
     */
    public boolean checkPlayServicesAccount(boolean showLoginOnFailure) {
        if (Utilities.isPlayServicesAccountConnected(this, showLoginOnFailure)) {
            int num = counterB + 77;
            counterA = num % 128;
            return false;
        }
        int num = counterA + 59;
        counterB = num % 128;
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int status = instance.isGooglePlayServicesAvailable(this);
        if (num % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (status == ConnectionResult.SUCCESS) {
            num = counterB + 77;
            counterA = num % 128;
            return false;
        }
        num = counterB + 19;
        counterA = num % 128;
        // Unresolvable errors get the GlobalDialogs message; resolvable ones get the Play Services
        // dialog in the else branch.
        if (!instance.isUserResolvableError(status)) {
            GlobalDialogs.getInstance().showMessage(this,
                    "This service requires Google Play Store and Services. Please make sure these are updated and try again");
            return true;
        } else {
            num = counterB + 29;
            counterA = num % 128;
            if (num % 2 != 0) {
                // Both branches show the resolvable-error dialog and differ only in the request
                // code, 2878 or 9900, picked by the counter's parity.
                instance.showErrorDialogFragment(this, status, 2878);
                return true;
            } else {
                instance.showErrorDialogFragment(this, status, 9900);
                return true;
            }
        }
    }

    /**
     * Shows a message whose click handler dismisses it and launches an intent built from decoded
     * strings. If that intent cannot be resolved or started, no further message appears.
     */
    public void showGooglePlayLoginError() {
        GlobalDialogs.getInstance().showMessageWithListener(this,
                "There is a problem connecting to Google Play. Please make sure you are logged into Google Play and try again",
                new DialogInterface.OnClickListener() {
                    public static final byte[] nameBytes = {};
                    public static final int listenerKeyLength;
                    private static int listenerReadIndex;
                    private static int listenerWriteIndex;
                    private static int keyA;
                    private static int keyB;
                    private static long keyLong;

                    static {
                        listenerKeyLength = 28;
                        listenerReadIndex = 0;
                        listenerWriteIndex = 1;
                        keyA = 0;
                        keyB = 1;
                        // keyLong seeds decodeChars twice: XORed with a fixed mask for the initial
                        // character expansion, and unchanged as the third argument of each
                        // per-character call.
                        keyLong = -3221954661712003807L;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Object[] actionOut = new Object[1];
                        // The intent's action, data URI and package are each decoded through this
                        // listener's own decodeChars. The index arguments come from platform
                        // calls, and TextUtils.indexOf("", "") here is 0.
                        decodeChars(new char[]{}, TextUtils.indexOf("", ""), actionOut);
                        String actionName = ((String) actionOut[0]).intern();
                        Object[] uriOut = new Object[1];
                        decodeChars(new char[]{}, ViewConfiguration.getScrollBarFadeDuration() >> 16, uriOut);
                        Uri uri = Uri.parse(((String) uriOut[0]).intern());
                        Intent intent = new Intent(actionName, uri);
                        Object[] packageOut = new Object[1];
                        decodeChars(new char[]{}, View.resolveSizeAndState(0, 0, 0), packageOut);
                        Intent target = intent.setPackage(((String) packageOut[0]).intern());
                        // resolveActivity is checked first, and ActivityNotFoundException is still
                        // caught, so a failed launch only prints a stack trace instead of escaping
                        // the click handler.
                        if (target.resolveActivity(BaseActivity.this.getPackageManager()) != null) {
                            boolean started = false;
                            try {
                                BaseActivity.this.startActivity(target);
                                started = true;
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (started) {
                                int num = keyB + 121;
                                keyA = num % 128;
                                return;
                            }
                        }
                        int num = keyA + 119;
                        keyB = num % 128;
                        if (num % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }

                    // Expands encoded through
                    // AudioAttributesImplApi21Parcelizer.ICustomTabsCallback, then rewrites every
                    // character from position 4 onward. Each is XORed with one of the first four
                    // characters, and the mix, its offset from 4 and keyLong go to a reflected
                    // char method. The first four characters act only as that XOR key and are
                    // dropped from the string placed in output[0].
                    private static void decodeChars(char[] encoded, int index, Object[] output) {
                        try {
                            AudioAttributesImplApi21Parcelizer parcelizer = new AudioAttributesImplApi21Parcelizer();
                            char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(keyLong
                                    ^ 0x440c0a7f3e4f22c7L, encoded, index);
                            parcelizer.ICustomTabsCallback = 4;
                            // Nothing in the loop body increments parcelizer.ICustomTabsCallback
                            // directly, so the loop ends only through the second reflected call,
                            // which receives the parcelizer as both arguments.
                            while (parcelizer.ICustomTabsCallback < chars.length) {
                                int num = listenerWriteIndex + 53;
                                listenerReadIndex = num % 128;
                                parcelizer.a = parcelizer.ICustomTabsCallback - 4;
                                int position = parcelizer.ICustomTabsCallback;
                                long mixed = chars[parcelizer.ICustomTabsCallback]
                                        ^ chars[parcelizer.ICustomTabsCallback % 4];
                                long step = parcelizer.a;
                                long seed = keyLong;
                                char value;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = seed;
                                    args[1] = step;
                                    args[0] = mixed;
                                    // Looked-up methods are cached in ReflectionCache.methods
                                    // under a fixed int key, so loadClass and getMethod run only
                                    // on the first call in the process.
                                    Object method = ReflectionCache.methods.get(-1889512434);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1261
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                (char) (8617 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1)),
                                                49 - AndroidCharacter.getMirror('0'));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeByteSequence(first, second, (byte) (second - 1), name);
                                        // The lookup requires a public method taking three longs,
                                        // matching the boxed mixed, step and seed in args.
                                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                                        ReflectionCache.methods.put(-1889512434, method);
                                    }
                                    // invoke is given a null receiver, so the target must be
                                    // static. Its boxed Character result is unboxed into value.
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Reflection wraps exceptions from the target in
                                    // InvocationTargetException, so the cause is rethrown to
                                    // surface the original failure.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                chars[position] = value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = parcelizer;
                                    args[0] = parcelizer;
                                    Object method = ReflectionCache.methods.get(2100891592);
                                    if (method == null) {
                                        Class<?> type = (Class<?>) ReflectionCache.loadClass(803
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                                39 - TextUtils.indexOf("", '0', 0));
                                        byte first = (byte) 0;
                                        byte second = first;
                                        Object[] name = new Object[1];
                                        decodeByteSequence(first, second, second, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(2100891592, method);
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
                            String decoded = new String(chars, 4, chars.length - 4);
                            int num = listenerWriteIndex + 51;
                            listenerReadIndex = num % 128;
                            output[0] = decoded;
                        } catch (Throwable t) {
                            // rethrow lets any Throwable, checked ones included, leave this
                            // method, which declares no exceptions.
                            throw rethrow(t);
                        }
                    }

                    // Builds a byte name whose length is 1 - 2 * len, so len 0 gives a single
                    // byte. The first byte is b2 * 4 + 112, and each later byte subtracts the next
                    // nameBytes entry, reading from index 4 - 2 * b. The table is read only after
                    // a byte has been written and the end check has failed.
                    private static void decodeByteSequence(byte b, byte b2, short len, Object[] dest) {
                        int length = 1 - len * 2;
                        int value = b2 * 4 + 112;
                        int keyIndex = 3 - b * 2;
                        byte[] keyBytesCopy = nameBytes;
                        byte[] out = new byte[length];
                        int outPosition = -1;
                        int last = length - 1;
                        if (keyBytesCopy == null) {
                            value = -value + last;
                            outPosition = -1;
                        }
                        while (true) {
                            outPosition++;
                            keyIndex++;
                            out[outPosition] = (byte) value;
                            if (outPosition == last) {
                                // The String(byte[], int) constructor with high byte 0 widens each
                                // byte to a char.
                                dest[0] = new String(out, 0);
                                return;
                            }
                            value = -keyBytesCopy[keyIndex] + value;
                        }
                    }
                });
        int num = counterA + 103;
        counterB = num % 128;
        if (num % 2 == 0) {
            int crash = 55 / 0;
        }
    }

    /**
     * Builds an intent with a decoded action, FLAG_ACTIVITY_NEW_TASK and a decoded extra whose
     * value is a one-element String array. It starts the intent through activityContext when an
     * activity resolves it; otherwise a short toast asks the user to check the Play Store.
     */
    private void openGooglePlayStore() {
        Object[] actionOut = new Object[1];
        // Process.myPid() >> 22 is 0 for any pid below 4194304, giving an offset of 127.
        decodeString(new byte[]{}, null, null, (android.os.Process.myPid() >> 22) + 127, actionOut);
        String pkgStorageName = ((String) actionOut[0]).intern();
        Intent intent = new Intent(pkgStorageName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Object[] valueOut = new Object[1];
        // The character count depends on the app's own package name. codePointAt(11) throws for
        // names shorter than 12 characters, and that code point minus 98 is the number of
        // characters kept.
        decodeStringFromInts(new int[]{}, getPackageName().codePointAt(11) - 98, valueOut);
        String[] refererValues = {((String) valueOut[0]).intern()};
        Object[] nameOut = new Object[1];
        decodeStringFromInts(new int[]{}, 13 - KeyEvent.getDeadChar(0, 0), nameOut);
        Intent target = intent.putExtra(((String) nameOut[0]).intern(), refererValues);

        // The launch goes through activityContext, so onCreate must have run.
        // FLAG_ACTIVITY_NEW_TASK is set on the intent before the check.
        if (target.resolveActivity(getPackageManager()) != null) {
            int num = counterB + 27;
            counterA = num % 128;
            if (num % 2 != 0) {
                activityContext.startActivity(target);
                int crash = 85 / 0;
                return;
            }

            activityContext.startActivity(target);
            return;
        }
        Toast.makeText(this, "Please check Google Play Store to login and try again", Toast.LENGTH_SHORT).show();
        int num = counterB + 5;
        counterA = num % 128;
        if (num % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Lets LoginPromptClickListener reach the private Play Store launcher.
    static void openPlayStore(BaseActivity activity) {
        int num = counterA + 99;
        counterB = num % 128;
        boolean trap = num % 2 == 0;
        activity.openGooglePlayStore();
        if (trap) {
            int length = ((Object[]) null).length;
        }
        int num2 = counterB + 89;
        counterA = num2 % 128;
    }

    /**
     * Thin wrapper that returns Utilities.readIntValue for this activity; only the static counters
     * change around the call.
     */
    public int getUtilityValueA() {
        int num = counterA + 83;
        counterB = num % 128;
        int val = Utilities.readIntValue(this);
        num = counterB + 37;
        counterA = num % 128;
        return val;
    }

    /**
     * Returns Utilities.toInt with this activity as its argument.
     */
    public int getUtilityValueB() {
        int num = counterB + 109;
        counterA = num % 128;
        int val;
        if (num % 2 != 0) {
            val = Utilities.toInt(this);
            int length = ((Object[]) null).length;
        } else {
            val = Utilities.toInt(this);
        }

        num = counterA + 67;
        counterB = num % 128;
        if (num % 2 == 0) {
            ((Object) null).hashCode();
        }
        return val;
    }

    /**
     * Calls getIntFromObjectOrDefault with 0 as the default value.
     */
    public int getIntFromObject(Object o) {
        int num = counterA + 121;
        counterB = num % 128;
        int val = getIntFromObjectOrDefault(o, 0);
        num = counterA + 85;
        counterB = num % 128;
        if (num % 2 == 0) {
            ((Object) null).hashCode();
        }
        return val;
    }

    /**
     * Delegates to Utilities.toIntOrDefault, which decides what counts as convertible and when
     * defaultValue is returned.
     */
    public int getIntFromObjectOrDefault(Object o, int defaultValue) {
        int num = counterA + 53;
        counterB = num % 128;
        int val;
        if (num % 2 == 0) {
            val = Utilities.toIntOrDefault(o, defaultValue);
            int length = ((Object[]) null).length;
        } else {
            val = Utilities.toIntOrDefault(o, defaultValue);
        }

        num = counterB + 45;
        counterA = num % 128;
        return val;
    }

    // Decodes an obfuscated string from the static character table.
    private static void decodeString(
            byte[] key,
            int[] rawKeyInt,
            char[] rawKeyChar,
            int src,
            Object[] output) {
        try {
            INotificationSideChannel$_Parcel parcel = new INotificationSideChannel$_Parcel();
            // When cipherChars is set, a remapped copy is built by passing every char through a
            // reflected int-to-char method. The copy is rebuilt on every call and the static table
            // keeps its values.
            char[] sourceKey = cipherChars;
            if (sourceKey != null) {
                int length = sourceKey.length;
                char[] decoded = new char[length];
                int i = 0;
                while (i < length) {
                    int num = readIndex + 87;
                    writeIndex = num % 128;
                    if (num % 2 == 0) {
                        char c = sourceKey[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            // Class ids for ReflectionCache.loadClass come from platform calls
                            // with fixed results. The resulting Method is cached under the same
                            // key in both loop bodies, so whichever body runs first fills the
                            // cache.
                            Object method = ReflectionCache.methods.get(-1773083432);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class<?>) ReflectionCache.loadClass(1995
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) View.resolveSize(0, 0), 28 - (android.os.Process.myPid() >> 22)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-1773083432, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Unwrapping the cause makes callers see the exception thrown inside
                            // the reflected method rather than the reflection wrapper.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = value;
                        i <<= 1;
                        continue;
                    }
                    char c = sourceKey[i];
                    char value;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methods.get(-1773083432);
                        if (method == null) {
                            int classId = (byte) KeyEvent.getModifierMetaStateMask() + 1996;
                            char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class<?>) ReflectionCache.loadClass(classId, classKey,
                                    29 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = value;
                    i++;
                }
                sourceKey = decoded;
            }
            // keyGen is derived once per call from cipherSeed through a reflected method whose
            // name decodeNameBytes builds, and it is later subtracted from each output character.
            int seed = cipherSeed;
            int keyGen;
            try {
                Object[] args = {seed};
                Object method = ReflectionCache.methods.get(-1180936822);
                if (method == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 885,
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (android.os.Process.myPid() >> 22) + 42);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeNameBytes(zero, zero, (byte) (zero | 0xa), name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1180936822, method);
                }
                keyGen = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // In the byte branch the output is built back to front: position a reads table entry
            // key[n - 1 - a] + src and subtracts keyGen. Every caller in this class passes null
            // for rawKeyInt and rawKeyChar, which this branch never touches and which initStatics
            // makes the branch that runs.
            if (useByteTable) {
                parcel.asBinder = key.length;
                char[] out = new char[parcel.asBinder];
                parcel.a = 0;
                int num = readIndex + 97;
                writeIndex = num % 128;
                // This loop has no increment of its own; it depends on the reflected call that
                // receives parcel to advance parcel.a.
                while (parcel.a < parcel.asBinder) {
                    out[parcel.a] = (char) (sourceKey[key[parcel.asBinder - 1 - parcel.a] + src] - keyGen);
                    try {
                        Object[] args = new Object[2];
                        args[1] = parcel;
                        args[0] = parcel;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            int classId = TextUtils.indexOf("", '0', 0) + 1583;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (13367 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                    uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeNameBytes(zero, zero, (byte) (zero | 0xb), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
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
                output[0] = new String(out);
                return;
            }
            // The char branch does the same reversed lookup, but subtracts src from each index
            // instead of adding it.
            if (useCharTable) {
                parcel.asBinder = rawKeyChar.length;
                char[] out = new char[parcel.asBinder];
                parcel.a = 0;
                while (parcel.a < parcel.asBinder) {
                    int num = readIndex + 91;
                    writeIndex = num % 128;
                    out[parcel.a] = (char) (sourceKey[rawKeyChar[parcel.asBinder - 1 - parcel.a] - src] - keyGen);
                    try {
                        Object[] args = new Object[2];
                        args[1] = parcel;
                        args[0] = parcel;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            int classId = TextUtils.getOffsetBefore("", 0) + 1582;
                            char classKey = (char) (TextUtils.indexOf("", "") + 13367);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                    maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeNameBytes(zero, zero, (byte) (zero | 0xb), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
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
                output[0] = new String(out);
                return;
            }
            // The int branch uses a reversed lookup with src subtracted, and advances parcel.a
            // directly instead of through reflection.
            parcel.asBinder = rawKeyInt.length;
            char[] out = new char[parcel.asBinder];
            parcel.a = 0;
            while (parcel.a < parcel.asBinder) {
                out[parcel.a] = (char) (sourceKey[rawKeyInt[parcel.asBinder - 1 - parcel.a] - src] - keyGen);
                parcel.a++;
            }
            output[0] = new String(out);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string from 32-bit blocks using the static round keys.
    private static void decodeStringFromInts(int[] rawInt, final int srcLen, Object[] output) {
        try {
            CipherBlock object = new CipherBlock();
            // tempInts holds the four 16-bit halves of one 64-bit block. keyCharsCopy receives two
            // chars per input int, and rawInt must have an even length because each block reads
            // index and index + 1.
            char[] tempInts = new char[4];
            char[] keyCharsCopy = new char[rawInt.length * 2];
            int[] cipherIntsCopy = cipherInts;
            // This first remap of cipherInts only sizes keyEncoded. The second pass below repeats
            // the same remap and supplies the values that are copied in.
            if (cipherIntsCopy != null) {
                int num = writeIndex + 113;
                readIndex = num % 128;
                int length = cipherIntsCopy.length;
                int[] decodedInts = new int[length];
                int i = 0;
                while (i < length) {
                    int raw = cipherIntsCopy[i];
                    int value;
                    try {
                        Object[] args = {raw};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            int classId = 1634 - KeyEvent.normalizeMetaState(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (60461 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    Gravity.getAbsoluteGravity(0, 0) + 64)).getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedInts[i] = value;
                    i++;
                }
                cipherIntsCopy = decodedInts;
            }
            int length = cipherIntsCopy.length;
            int[] keyEncoded = new int[length];
            int[] sourceInts = cipherInts;
            if (sourceInts != null) {
                int num = readIndex + 95;
                writeIndex = num % 128;
                int sourceLength = sourceInts.length;
                int[] decodedInts = new int[sourceLength];
                int i = 0;
                while (i < sourceLength) {
                    int num2 = writeIndex + 43;
                    readIndex = num2 % 128;
                    int raw = sourceInts[i];
                    int value;
                    try {
                        Object[] args = {raw};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            Method found = ((Class<?>) ReflectionCache.loadClass(1634
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (View.MeasureSpec.getSize(0) + 60460), 64 - KeyEvent.keyCodeFromString("")))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, found);
                            method = found;
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedInts[i] = value;
                    i++;
                }
                sourceInts = decodedInts;
            }
            // keyEncoded needs at least 18 entries: 16 round keys plus the two final keys at
            // indexes 16 and 17.
            System.arraycopy(sourceInts, 0, keyEncoded, 0, length);
            object.index = 0;
            while (object.index < rawInt.length) {
                tempInts[0] = (char) (rawInt[object.index] >> 16);
                tempInts[1] = (char) rawInt[object.index];
                tempInts[2] = (char) (rawInt[object.index + 1] >> 16);
                tempInts[3] = (char) rawInt[object.index + 1];
                // left and right are rebuilt from the 16-bit halves, so each 32-bit input int
                // becomes one half of the block.
                object.left = (tempInts[0] << 16) + tempInts[1];
                object.right = (tempInts[2] << 16) + tempInts[3];
                // CipherBlock.prepareKeys is called on keyEncoded both before the rounds and again
                // after each block's output is taken.
                CipherBlock.prepareKeys(keyEncoded);
                int round = 0;
                // Sixteen Feistel rounds: left is combined with the round key, a round function of
                // it is merged with right by a reflected method, and the halves swap. The swap
                // after the last round is undone below.
                while (round < 16) {
                    int num = writeIndex + 85;
                    readIndex = num % 128;
                    if (num % 2 != 0) {
                        object.left &= keyEncoded[round];
                        int tempInt = CipherBlock.roundFunction(object.left);
                        int mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = object;
                            args[2] = object;
                            args[1] = tempInt;
                            args[0] = object;
                            Object method = ReflectionCache.methods.get(172641193);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1) + 632, (char) (TextUtils.indexOf("", '0') + 3789),
                                        44 - View.getDefaultSize(0, 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeNameBytes(zero, zero, zero, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(172641193, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        object.left = object.right;
                        object.right = mixed;
                        round += 35;
                        continue;
                    }
                    object.left = object.left ^ keyEncoded[round];
                    int tempInt = CipherBlock.roundFunction(object.left);
                    int mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = object;
                        args[2] = object;
                        args[1] = tempInt;
                        args[0] = object;
                        Object method = ReflectionCache.methods.get(172641193);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0',
                                    0) + 633, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3788),
                                    43 - TextUtils.lastIndexOf("", '0'));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeNameBytes(zero, zero, zero, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(172641193, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    object.left = object.right;
                    object.right = mixed;
                    round++;
                }

                // Undoes the final round's swap before the two last keys are XORed in, right with
                // entry 16 and left with entry 17.
                int outputInt = object.left;
                object.left = object.right;
                object.right = outputInt;

                object.right ^= keyEncoded[16];
                object.left ^= keyEncoded[17];

                tempInts[0] = (char) (object.left >>> 16);
                tempInts[1] = (char) object.left;
                tempInts[2] = (char) (object.right >>> 16);
                tempInts[3] = (char) object.right;

                CipherBlock.prepareKeys(keyEncoded);

                // Block output fills keyCharsCopy from index * 2 onward. Nothing shown advances
                // object.index, so the loop ends only if the reflected call below, which receives
                // the block object, does so.
                keyCharsCopy[object.index * 2] = tempInts[0];
                keyCharsCopy[object.index * 2 + 1] = tempInts[1];
                keyCharsCopy[object.index * 2 + 2] = tempInts[2];
                keyCharsCopy[object.index * 2 + 3] = tempInts[3];

                try {
                    Object[] args = new Object[2];
                    args[1] = object;
                    args[0] = object;
                    Object method = ReflectionCache.methods.get(-1149249803);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1394
                                - AndroidCharacter.getMirror('0'),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 52502), 43 - Color.red(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeNameBytes(zero, zero, (byte) (zero + 3), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1149249803, method);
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
            // Only the first srcLen chars are kept; srcLen must not exceed 2 * rawInt.length or
            // the String constructor throws.
            output[0] = new String(keyCharsCopy, 0, srcLen);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets the mode flags, character table, seed and round-key table. The static initializer calls
     * it before its first decode, and calling it again resets the same values.
     */
    static void initStatics() {
        useByteTable = true;
        useCharTable = true;
        cipherChars = new char[] {};
        cipherSeed = 434479407;
        cipherInts = new int[] {};
    }

    // Builds a reflective method name from the byte table.
    private static void decodeNameBytes(short len, int start, byte base, Object[] dest) {
        // The name has len * 3 + 1 bytes, so len 0 gives one byte. The first byte is base + 103,
        // and each later byte adds the next emptyKeyBytes entry, reading from index 4 - 4 * start.
        // The table is read only for names longer than one byte.
        int keyIndex = 4 - start * 4;
        int length = len * 3 + 1;
        byte[] keyBytesCopy = emptyKeyBytes;
        int initial = base + 103;
        byte[] out = new byte[length];
        int last = length - 1;
        int outPosition;
        int value;
        if (keyBytesCopy == null) {
            outPosition = 0;
            value = last + keyIndex++;
        } else {
            outPosition = 0;
            value = initial;
        }
        while (true) {
            out[outPosition] = (byte) value;
            int next = outPosition + 1;
            if (outPosition == last) {
                dest[0] = new String(out, 0);
                return;
            }
            byte delta = keyBytesCopy[keyIndex];
            keyIndex++;
            outPosition = next;
            value = delta + value;
        }
    }

    @Override
    public Resources getResources() {
        // Each call passes super.getResources() through INotificationSideChannel$Stub$Proxy.a and
        // returns its result. Any getResources() call on this activity therefore gets that object,
        // while isNetworkAvailable calls super directly to bypass it.
        int num = counterA + 113;
        counterB = num % 128;
        Resources resources;
        if (num % 2 != 0) {
            Resources base = super.getResources();
            resources = INotificationSideChannel$Stub$Proxy.a(base);
        } else {
            resources = INotificationSideChannel$Stub$Proxy.a(super.getResources());
            ((Object) null).hashCode();
        }
        return resources;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown propagates unchanged. The RuntimeException
        // return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
