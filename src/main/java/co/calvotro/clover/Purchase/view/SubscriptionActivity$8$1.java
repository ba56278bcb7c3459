/*
 * Handles the server's answer to a purchase registration and updates the subscription screen. On
 * success it sets the session's subscription and purchase statuses to 1, records an analytics
 * purchase, resets the activity mode, hides progress and completes the flow. On error codes 7000
 * or 7012 it retries with a growing delay while the mode is below 5. Any other case reports the
 * purchase, updates the fragment UI, and then either shows an error dialog or reads a nested JSON
 * flag. Fragment tags and JSON keys are built at run time by decryptString, whose reflective
 * helpers are cached in ReflectionCache.methods.
 */
package co.calvotro.clover.Purchase.view;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.template.SubscriptionFragment;
import co.calvotro.clover.Purchase.template.SubscriptionOnBoardFragment;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.ReflectionCache;
import unnamed.RemoteActionCompatParcelizer;

class SubscriptionActivity$8$1 implements ApiResponseCallback {
    /**
     * Source table for decryptString when cipherBytes is null: it supplies both the fallback
     * character count and each character value.
     */
    private static short[] shortTable;
    /**
     * Increment table read by buildString; entries are added to a running byte value, starting at
     * the index derived from its third argument.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Only its low two bits are used, as the first buildString argument for the name of the
     * string-building helper: 93 & 3 is 1, so the second argument becomes 0.
     */
    public static final int keyMask;
    /**
     * slotA and slotB are step counters in decryptString whose parity selects between branches
     * that compute the same result.
     */
    private static int slotA;
    private static int slotB;
    // Counters that only steer the obfuscated control flow
    private static int stepCounter;
    private static int stepState;
    /**
     * Byte source for decryptString; when non-null it is used instead of shortTable, after each
     * byte is XOR-ed with the long mask.
     */
    private static byte[] cipherBytes;
    /**
     * Passed with padC to the count helper, and XOR-ed with the long mask when the count is
     * recomputed.
     */
    private static int keyStart;
    /**
     * Passed with pad to the offset helper; XOR-ed with the mask, it also shifts the starting read
     * index.
     */
    private static int keyBase;
    private static int mixKey;
    /**
     * Enclosing callback that supplies the activity, the item for analytics and the purchase for
     * error reporting.
     */
    final SubscriptionActivityPurchaseCallback this$0;

    static {
        keyMask = 93;
        slotA = 0;
        slotB = 1;
        stepCounter = 0;
        stepState = 1;
        cipherBytes = new byte[]{};
        keyStart = 1834035435;
        keyBase = 1841812369;
        mixKey = 1662877857;
    }

    SubscriptionActivity$8$1(SubscriptionActivityPurchaseCallback callback) {
        this.this$0 = callback;
    }

    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onError(Object obj, int i, String str) {
        int step = stepCounter + 5;
        stepState = step % 128;
        int parity = step % 2;
        handleError((JSONObject) obj, i, str);
        step = stepCounter + 63;
        stepState = step % 128;
        parity = step % 2;
    }

    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onSuccess(Object obj) {
        int step = stepCounter + 81;
        stepState = step % 128;
        int parity = step % 2;
        handleResponse((JSONObject) obj);
        step = stepState + 73;
        stepCounter = step % 128;
        parity = step % 2;
    }

    public void handleResponse(JSONObject jSONObject) {
        int step = stepCounter + 11;
        stepState = step % 128;
        int parity = step % 2;
        // Both session statuses are set to 1 before analytics and UI updates, so the session
        // already reflects the purchase when completeFlow runs.
        SessionHelper.setSubscriptionStatus(1);
        SessionHelper.setPurchaseStatus(1);
        AnalyticTracker.trackPurchase(SubscriptionActivity.baseContextOf(this.this$0.activity), this.this$0.val$item, SubscriptionActivity.getPendingAction(this.this$0.activity));
        // Resetting the mode, which handleError uses as its retry count, lets a later purchase
        // start retrying from zero.
        SubscriptionActivity.setMode(this.this$0.activity, 0);
        this.this$0.activity.setProgressVisible(false);
        this.this$0.activity.completeFlow();
        step = stepState + 23;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void handleError(JSONObject jSONObject, int i, String str) {
        int step = stepCounter + 21;
        stepState = step % 128;
        int parity = step % 2;
        // Only codes 7000 and 7012 can retry, and only while the mode is below 5. For example,
        // code 7000 with mode 2 retries, code 7000 with mode 5 reports, and any other code reports
        // at once.
        if ((i != 7000 && i != 7012) || SubscriptionActivity.getMode(this.this$0.activity) >= 5) {
            this.this$0.activity.reportPurchase(this.this$0.val$purchase, i, str);
            // z holds the nested server flag; it stays false unless the JSON sets it.
            boolean z = false;
            SubscriptionActivity.setMode(this.this$0.activity, 0);
            this.this$0.activity.setProgressVisible(false);
            FragmentManager supportFragmentManager = this.this$0.activity.getSupportFragmentManager();
            // The cancel flag selects which fragment to restore: the onboarding fragment gets its
            // close button back, and otherwise the subscription fragment loses its banner.
            if (SubscriptionActivity.getCancelFlow(this.this$0.activity)) {
                step = stepCounter + 43;
                stepState = step % 128;
                parity = step % 2;
                short tagShift = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
                int tagPad = -9894665 - TextUtils.indexOf("", "");
                int tagLength = (ViewConfiguration.getJumpTapTimeout() >> 16) - 239904742;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte tagType = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int tagPadC = -116 - (android.os.Process.myTid() >> 22);
                Object[] tag = new Object[1];
                // Each argument comes from platform calls and constants; decryptString writes the
                // fragment tag into tag[0].
                decryptString(tagShift, tagPad, tagLength, tagType, tagPadC, tag);
                // The tag is interned before lookup; findFragmentByTag returns null when no
                // fragment has that tag, and then nothing is changed.
                SubscriptionOnBoardFragment subscriptionOnBoardFragment = (SubscriptionOnBoardFragment) supportFragmentManager.findFragmentByTag(((String) tag[0]).intern());
                if (subscriptionOnBoardFragment != null) {
                    step = stepCounter + 125;
                    stepState = step % 128;
                    parity = step % 2;
                    subscriptionOnBoardFragment.setCloseButtonHidden(false);
                }
            } else {
                short tagShift = (short) Color.argb(0, 0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int tagPad = -9894644 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int tagLength = android.os.Process.getGidForName("") - 239904741;
                byte tagType = (byte) TextUtils.indexOf("", "", 0, 0);
                int tagPadC = (ViewConfiguration.getTapTimeout() >> 16) - 116;
                Object[] tag = new Object[1];
                // Same pattern as above, with different arguments, producing the subscription
                // fragment's tag.
                decryptString(tagShift, tagPad, tagLength, tagType, tagPadC, tag);
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) supportFragmentManager.findFragmentByTag(((String) tag[0]).intern());
                if (subscriptionFragment != null) {
                    subscriptionFragment.setBanner(false);
                }
            }
            // Codes 4017, 4402, 4403, 4315, 4302 and 4314 skip the error dialog and go on to the
            // JSON check; every other code shows the dialog and returns.
            if (i != 4017 && i != 4402 && i != 4403 && i != 4315) {
                step = stepState + 85;
                stepCounter = step % 128;
                parity = step % 2;
                if (i != 4302 && i != 4314) {
                    step = stepState + 51;
                    stepCounter = step % 128;
                    if (step % 2 != 0) {
                        SubscriptionActivity.showErrorDialogFor(this.this$0.activity, i, str);
                        int unreachable = 17 / 0;
                        return;
                    }
                    // The dialog is chosen from the error code and server message by the activity.
                    SubscriptionActivity.showErrorDialogFor(this.this$0.activity, i, str);
                    return;
                }
            }
            short keyShift = (short) KeyEvent.normalizeMetaState(0);
            int keyPad = -9894633 - TextUtils.getOffsetBefore("", 0);
            int keyLength = TextUtils.lastIndexOf("", '0') - 239904709;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte keyType = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int keyPadC = ExpandableListView.getPackedPositionChild(0L) - 115;
            Object[] key = new Object[1];
            // decryptString produces the key of the nested object that carries the alert flag.
            decryptString(keyShift, keyPad, keyLength, keyType, keyPadC, key);
            // optJSONObject gives null when the key is absent or its value is not an object; the
            // method then ends without any further UI change.
            JSONObject optJSONObject = jSONObject.optJSONObject(((String) key[0]).intern());
            if (optJSONObject != null) {
                short flagShift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int flagPad = Color.rgb(0, 0, 0) + 6882589;
                int flagLength = Color.rgb(0, 0, 0) - 223127512;
                byte flagType = (byte) TextUtils.indexOf("", "");
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int flagPadC = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 116;
                Object[] flagKey = new Object[1];
                decryptString(flagShift, flagPad, flagLength, flagType, flagPadC, flagKey);
                // isNull is true both for a missing key and for a JSON null, and in both cases z
                // stays false.
                if (!optJSONObject.isNull(((String) flagKey[0]).intern())) {
                    step = stepCounter + 107;
                    stepState = step % 128;
                    parity = step % 2;
                    short valueShift = (short) Color.red(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int valuePad = -9894626 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    int valueLength = KeyEvent.keyCodeFromString("") - 239904728;
                    byte valueType = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int valuePadC = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 116;
                    Object[] valueKey = new Object[1];
                    // A third produced key names the value inside the nested object that
                    // Utilities.toBoolean turns into the flag.
                    decryptString(valueShift, valuePad, valueLength, valueType, valuePadC, valueKey);
                    z = Utilities.toBoolean(optJSONObject.opt(((String) valueKey[0]).intern()));
                }
                // With the flag set, the server message is shown in an alert whose listener is
                // SubscriptionActivity$8$1$2; otherwise only the progress indicator is dismissed.
                if (z) {
                    GlobalDialogs.getInstance().showAlert(SubscriptionActivity.screenContextOf(this.this$0.activity), str, new SubscriptionActivity$8$1$2(this));
                    return;
                }
                Utilities.dismissProgress(SubscriptionActivity.viewContextOf(this.this$0.activity));
            }
            return;
        }
        // Retry with a delay that grows with every attempt
        SubscriptionActivity subscriptionActivity = this.this$0.activity;
        // The mode is raised before the delay is computed, so the delay is the new mode times 100
        // ms: 100, 200, 300, 400 and 500 ms. The sixth such error, at mode 5, is reported instead.
        SubscriptionActivity.setMode(subscriptionActivity, SubscriptionActivity.getMode(subscriptionActivity) + 1);
        // The retry runnable SubscriptionActivity$8$1$1 gets this callback, so it can reach the
        // same activity and purchase.
        new Handler().postDelayed(new SubscriptionActivity$8$1$1(this), SubscriptionActivity.getMode(this.this$0.activity) * 100L);
    }

    // Decodes an obfuscated string and stores it in output[0]
    private static void decryptString(short shift, int pad, int length, byte type, int padC, Object[] output) {
        try {
            // The parcelizer carries the decoding state: asInterface is the read index, asBinder
            // the character counter, a the previous character, and ICustomTabsCallback$Stub the
            // current one.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            StringBuilder sb = new StringBuilder();
            int start = keyStart;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = start;
                args[0] = padC;
                // Each helper is looked up reflectively once and then reused from
                // ReflectionCache.methods under a fixed integer key; the same key also serves the
                // offset lookup below.
                Object method = ReflectionCache.methods.get(449664032);
                if (method == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class cls = (Class) ReflectionCache.loadClass((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1591,
                            (char) (52666 - View.resolveSize(0, 0)), 1 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] nameOut = new Object[1];
                    buildString(b1, b2, (byte) b2, nameOut);
                    // buildString gives the helper's method name, which must take two ints.
                    method = cls.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(449664032, method);
                }
                // The helper's result, computed from padC and keyStart, is the number of
                // characters to produce.
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int fallback;
            // A count of -1 means the count must be recomputed from the tables, and it also adds
            // one to the starting index later.
            if (count == -1) {
                fallback = 1;
            } else {
                fallback = 0;
            }
            if (fallback != 0) {
                int slot = slotB + 75;
                slotA = slot % 128;
                byte[] bytes;
                decode: {
                    if (slot % 2 != 0) {
                        bytes = cipherBytes;
                        int missing;
                        try {
                            ((Object) null).hashCode();
                            missing = bytes != null ? 0 : 1;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (missing == 1) {
                            break decode;
                        }
                    } else {
                        bytes = cipherBytes;
                        if (bytes == null) {
                            break decode;
                        }
                    }
                    // Each byte goes through a second reflective helper that takes an int and
                    // returns a Byte, giving a converted copy of the table.
                    int len = bytes.length;
                    byte[] decoded = new byte[len];
                    for (int index = 0; index < len; index++) {
                        byte value = bytes[index];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(1863615137);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", '0', 0, 0) + 130;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        30 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[index] = converted;
                    }
                    bytes = decoded;
                }
                // When a byte table exists, the count is one table entry at an offset from the
                // helper; otherwise it is read from shortTable.
                if (bytes != null) {
                    int slot2 = slotB + 53;
                    slotA = slot2 % 128;
                    int value;
                    if (slot2 % 2 != 0) {
                        byte[] table = cipherBytes;
                        int base = keyBase;
                        int offset;
                        try {
                            Object[] args = new Object[2];
                            args[1] = base;
                            args[0] = pad;
                            Object method = ReflectionCache.methods.get(449664032);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 1591,
                                        (char) (52666 - TextUtils.getCapsMode("", 0, 0)),
                                        View.resolveSizeAndState(0, 0, 0) + 1);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] nameOut = new Object[1];
                                buildString(b1, b2, (byte) b2, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methods.put(449664032, method);
                            }
                            // The offset comes from pad and keyBase through the same cached helper
                            // used for the count.
                            offset = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        value = (byte) (int) (table[offset] + 8690962816025307288L)
                                % (int) (keyStart ^ 0x789c80a26d512898L);
                    } else {
                        byte[] table = cipherBytes;
                        int base = keyBase;
                        int offset;
                        try {
                            Object[] args = new Object[2];
                            args[1] = base;
                            args[0] = pad;
                            Object method = ReflectionCache.methods.get(449664032);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((android.os.Process.myPid() >> 22) + 1591,
                                        (char) (MotionEvent.axisFromString("") + 52667),
                                        TextUtils.indexOf("", "", 0) + 1);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] nameOut = new Object[1];
                                buildString(b1, b2, (byte) b2, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methods.put(449664032, method);
                            }
                            offset = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        value = (byte) (int) (table[offset] ^ 0x789c80a26d512898L)
                                + (int) (keyStart ^ 0x789c80a26d512898L);
                    }
                    count = (byte) value;
                } else {
                    // Here the shortTable index is pad plus keyBase XOR-ed with the mask, and the
                    // entry is unmasked and shifted by the masked keyStart.
                    count = (short) ((short) (int) (shortTable[pad + (int) (keyBase ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (keyStart ^ 0x789c80a26d512898L));
                }
            }
            // A count of zero or less yields an empty string in output[0].
            if (count > 0) {
                // The start index is derived from pad, count and keyBase; it is decremented for
                // each character, so the table is read backwards.
                parcelizer.asInterface = pad + count - 2 + (int) (keyBase ^ 0x789c80a26d512898L)
                        + (fallback != 0 ? 1 : 0);
                int mix = mixKey;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = mix;
                    args[1] = length;
                    args[0] = parcelizer;
                    Object method = ReflectionCache.methods.get(1545653321);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(160 - KeyEvent.normalizeMetaState(0),
                                (char) TextUtils.indexOf("", "", 0), 35 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte b1 = (byte) (keyMask & 3);
                        byte b2 = (byte) (b1 - 1);
                        Object[] nameOut = new Object[1];
                        buildString(b1, b2, (byte) b2, nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(1545653321, method);
                    }
                    // The helper receives the state, length, mixKey and builder, and returns a
                    // StringBuilder; the current character is appended to that returned builder.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((StringBuilder) result).append(parcelizer.ICustomTabsCallback$Stub);
                // Every later character is the previous one plus (entry + shift) XOR type. For
                // example, with previous 100, entry 3, shift 0 and type 0, the next character is
                // 103.
                parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    int len = bytes.length;
                    byte[] decoded = new byte[len];
                    int index = 0;
                    while (index < len) {
                        // The cast to int keeps only the low 32 bits of the mask, and the byte
                        // cast keeps its low byte.
                        decoded[index] = (byte) (int) (bytes[index] ^ 0x789c80a26d512898L);
                        index++;
                        int slot = slotB + 17;
                        slotA = slot % 128;
                        int parity = slot % 2;
                    }
                    bytes = decoded;
                }
                // The source is chosen once, from whether cipherBytes is present; useBytes selects
                // the byte table, otherwise shortTable is read.
                int useBytes = bytes != null ? 1 : 0;
                parcelizer.asBinder = 1;
                // The counter starts at 1 because the first character has already been appended,
                // so a count of 4 runs three iterations.
                while (parcelizer.asBinder < count) {
                    if (useBytes != 1) {
                        short value = (short) (int) (shortTable[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                        parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((short) (value + shift) ^ type));
                    } else {
                        byte value = (byte) (int) (cipherBytes[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                        parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((byte) (value + shift) ^ type));
                    }
                    sb.append(parcelizer.ICustomTabsCallback$Stub);
                    parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                    parcelizer.asBinder++;
                }
                // The finished text is returned through output[0], and callers read it as tag[0]
                // or key[0] and cast it to String.
                output[0] = sb.toString();
                return;
            }
            output[0] = sb.toString();
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is passed on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from encodedBytes and stores it in output[0]
    private static void buildString(short s, int i, byte b, Object[] output) {
        // Every shown call passes i = 0, so size is 1 and the loop writes a single byte and exits
        // without reading data.
        int size = i * 4 + 1;
        byte[] data = encodedBytes;
        // The index is incremented before each read, so the first entry read is at 4 - b * 3.
        int index = 3 - b * 3;
        int value = s + 109;
        byte[] bArr = new byte[size];
        int last = size - 1;
        int pos;
        if (data == null) {
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bArr[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // This String constructor sets each character's high byte to 0 and its low byte to
                // the array byte, so each char lies in 0..255.
                output[0] = new String(bArr, 0);
                return;
            }
            index++;
            value = data[index] + value;
            pos = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it; the
     * RuntimeException return type lets callers write throw rethrow(...), so the compiler treats
     * the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
