/*
 * Describes which device conditions a background task needs (a network, an unmetered network, idle
 * state, charging and storage that is not low) as a bit set in one int, and checks them against
 * the live device. getNotMetRequirements starts from the network check and then ORs in a bit for
 * each further required condition the device fails, so a zero result means every requirement
 * holds. Instances are immutable, compared and hashed by their flags, and carried across processes
 * through Parcel as that single int. The charging check reads its intent extra by a key that
 * decrypt builds at run time from static key chars set at class load and helper methods found by
 * reflection and cached in ReflectionCache.
 */
package com.google.android.exoplayer2.scheduler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.exoplayer2.util.Util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class Requirements implements Parcelable {

    /** A set of requirement flags. */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE,
            ElementType.TYPE_USE})
    public @interface RequirementFlags {}

    /**
     * Each flag is a distinct single bit, so any combination fits in one int and each check masks
     * out one bit; for example NETWORK | DEVICE_CHARGING is 1 | 8 = 9.
     */
    public static final int NETWORK = 1 << 0;

    /**
     * Setting this bit also makes the constructor add NETWORK, so an unmetered requirement always
     * includes the plain network requirement.
     */
    public static final int NETWORK_UNMETERED = 1 << 1;

    public static final int DEVICE_IDLE = 1 << 2;

    public static final int DEVICE_CHARGING = 1 << 3;

    public static final int DEVICE_STORAGE_NOT_LOW = 1 << 4;

    /** Byte table used to decode reflective method names. */
    public static final byte[] methodNameBytes = {};

    /**
     * Only its lowest bit is read, to form the seed handed to decodeName.
     */
    public static final int methodNameSeed = 247;

    /**
     * The four key chars below are written once by initKeys during class initialization and are
     * only read by decrypt afterwards.
     */
    private static char firstKey;
    private static char secondKey;
    private static char firstMixKey;
    private static char secondMixKey;

    static {
        // Runs when the class is first loaded, so the keys are set before isCharging can reach
        // decrypt.
        initKeys();
    }

    /**
     * The constructor is the only place this is assigned, so NETWORK is always present whenever
     * NETWORK_UNMETERED is.
     */
    private final @RequirementFlags int flags;

    /**
     * @param requirementFlags A combination of requirement flags that define the device state
     *     requirements that must be met for tasks to be executed.
     */
    public Requirements(@RequirementFlags int requirementFlags) {
        // Example: passing NETWORK_UNMETERED (2) stores 2 | 1 = 3, so isNetworkRequired also
        // reports true.
        if ((requirementFlags & NETWORK_UNMETERED) != 0) {
            requirementFlags |= NETWORK;
        }
        this.flags = requirementFlags;
    }

    /** Returns the device state requirement flags. */
    public @RequirementFlags int getFlags() {
        return flags;
    }

    /**
     * Returns a copy that keeps only those flags that are also set in {@code requirementFlags}.
     *
     * @param requirementFlags The requirement flags to keep.
     * @return This instance if no flag is removed, otherwise a copy with the remaining flags.
     */
    public Requirements withFlags(@RequirementFlags int requirementFlags) {
        // With flags 3 and requirementFlags 1 the result 1 differs, so a new instance holding only
        // NETWORK is returned. With flags 3 and requirementFlags 2 the result 2 also differs, but
        // the constructor adds NETWORK back, giving a new instance equal to this one.
        int filteredFlags = requirementFlags & flags;
        return filteredFlags == flags ? this : new Requirements(filteredFlags);
    }

    /** Returns whether network connectivity is required. */
    public boolean isNetworkRequired() {
        return (flags & NETWORK) != 0;
    }

    /** Returns whether unmetered network connectivity is required. */
    public boolean isNetworkUnmetered() {
        return (flags & NETWORK_UNMETERED) != 0;
    }

    /** Returns whether the device being connected to power is required. */
    public boolean isChargingRequired() {
        return (flags & DEVICE_CHARGING) != 0;
    }

    /** Returns whether the device being idle is required. */
    public boolean isIdleRequired() {
        return (flags & DEVICE_IDLE) != 0;
    }

    /** Returns whether the device not being low on storage is required. */
    public boolean isStorageNotLowRequired() {
        return (flags & DEVICE_STORAGE_NOT_LOW) != 0;
    }

    /**
     * Returns the requirements that are not met.
     *
     * @param context Any context.
     * @return The requirements that are not met.
     */
    public int getNotMetRequirements(Context context) {
        // Each device check below only runs when its flag is set, so conditions that are not
        // required never cause a system query.
        int notMetRequirements = getNotMetNetworkRequirements(context);
        if (isChargingRequired() && !isCharging(context)) {
            notMetRequirements |= DEVICE_CHARGING;
        }
        if (isIdleRequired() && !isDeviceIdle(context)) {
            notMetRequirements |= DEVICE_IDLE;
        }
        if (isStorageNotLowRequired() && !isStorageNotLow(context)) {
            notMetRequirements |= DEVICE_STORAGE_NOT_LOW;
        }
        return notMetRequirements;
    }

    private int getNotMetNetworkRequirements(Context context) {
        if (!isNetworkRequired()) {
            return 0; // Requirement met.
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing, disconnected or unvalidated network fails every network flag that was asked
        // for: flags 3 yield 3, flags 1 yield 1.
        if (networkInfo == null || !networkInfo.isConnected() || !isNetworkSuitable(connectivityManager)) {
            return flags & (NETWORK | NETWORK_UNMETERED);
        }

        // Network is connected and, if required, validated.
        if (isNetworkUnmetered()) {
            // Check if active network is unmetered.
            boolean isMetered = connectivityManager.isActiveNetworkMetered();
            // Only reached when the network is connected and suitable, so the unmetered bit is the
            // only one that can fail here.
            return isMetered ? NETWORK_UNMETERED : 0;
        }

        return 0; // Requirement met.
    }

    private static boolean isCharging(Context context) {
        // A null receiver only fetches the current sticky battery intent without registering
        // anything; a null result means no such intent exists, and the device then counts as not
        // charging.
        Intent batteryStatus =
                context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return false;
        }
        char[] encodedKey = {};
        Object[] decoded = new Object[1];
        // The extra's key is produced at run time: decrypt writes a String of length 6 into
        // decoded[0].
        decrypt(encodedKey, 6, decoded);
        int extraValue = batteryStatus.getIntExtra(((String) decoded[0]).intern(), -1);
        // Only the values 2 and 5 count as charging; any other value, including the default -1 for
        // a missing extra, counts as not charging.
        return extraValue == 2 || extraValue == 5;
    }

    private static boolean isDeviceIdle(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // API 23 and above report the platform's idle mode directly; older levels fall back to the
        // screen state, using isInteractive from API 20 and isScreenOn below it, so a screen that
        // is off or not interactive counts as idle.
        if (Util.SDK_INT >= 23) {
            return powerManager.isDeviceIdleMode();
        }
        return Util.SDK_INT >= 20
                ? !powerManager.isInteractive()
                : !powerManager.isScreenOn();
    }

    private static boolean isStorageNotLow(Context context) {
        // Same sticky-intent lookup as isCharging, but for the storage-low broadcast: while that
        // intent is present storage is low, so only a null result meets the requirement.
        Intent stickyBatteryIntent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
        return stickyBatteryIntent == null;
    }

    private static boolean isNetworkSuitable(ConnectivityManager connectivityManager) {
        // Below API 24 no validation check is made, and any connected network counts as suitable.
        if (Util.SDK_INT >= 24) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            try {
                NetworkCapabilities networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork);
                // A network only counts once the platform has validated it; capabilities that come
                // back null count as unsuitable.
                return networkCapabilities != null
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } catch (SecurityException e) {
                // Without permission to read the capabilities the network is treated as suitable.
            }
        }
        // Reached below API 24, or after a SecurityException at any level.
        return true;
    }

    // Object implementation.

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Requirements that = (Requirements) other;
        // Equality rests only on the flags, which matches hashCode returning them directly.
        return flags == that.flags;
    }

    @Override
    public int hashCode() {
        return flags;
    }

    // Parcelable implementation.

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Requirements> CREATOR =
            new Creator<Requirements>() {

                @Override
                public Requirements createFromParcel(Parcel in) {
                    // Building through the constructor re-applies the rule that NETWORK_UNMETERED
                    // implies NETWORK.
                    return new Requirements(in.readInt());
                }

                @Override
                public Requirements[] newArray(int size) {
                    return new Requirements[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parameter named flags holds the Parcelable write flags and shadows the field, so
        // this.flags is needed to write the requirement bits.
        dest.writeInt(this.flags);
    }

    /** Decodes {@code input} block by block and stores the first {@code length} chars in out[0]. */
    private static void decrypt(char[] input, int length, Object[] out) {
        // Processes the input as pairs of chars through 16 Feistel-style rounds: each round
        // replaces block[1] and then block[0] with the output of a reflective method fed the other
        // half mixed with the running sum and a key char. The input length has to be even, since
        // each step reads two chars.
        CipherState state = new CipherState();
        char[] result = new char[input.length];
        state.index = 0;
        char[] block = new char[2];
        // state.index is never advanced within this method, so progress through the input depends
        // on the method invoked after the 16 rounds of each block.
        while (state.index < input.length) {
            int sum = 58224;
            block[0] = input[state.index];
            block[1] = input[state.index + 1];
            int round = 0;
            while (true) {
                if (round >= 16) {
                    // After the last round the finished pair is stored at the block's position
                    // before the state method runs.
                    result[state.index] = block[0];
                    result[state.index + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Each reflective method is resolved once and cached in
                        // ReflectionCache.methods under a fixed int key, so later blocks and calls
                        // skip the class and name lookups.
                        Object method = ReflectionCache.methods.get(-371574924);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The class lookup arguments come from the signs of platform values,
                            // each folded to -1, 0 or 1 before its offset is added.
                            int classId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 1589;
                            char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 203);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                    uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            byte seed = (byte) 0;
                            byte count = seed;
                            Object[] name = new Object[1];
                            decodeName(seed, count, (byte) (count - 1), name);
                            method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-371574924, method);
                        }
                        ((Method) method).invoke(null, args);
                        break;
                    } catch (Throwable e) {
                        // Reflection wraps the target's exceptions, so the cause is rethrown when
                        // present to surface the original failure; otherwise the reflection error
                        // itself propagates.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(e);
                    }
                }
                char upper = block[1];
                // Computes (block[0] + sum) XOR ((block[0] << 4) + key), because + binds tighter
                // than ^; the key is the low 16 bits of firstKey XORed with the long constant.
                int upperMixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (firstKey ^ 0x91cc56f5ae6b9a0bL);
                int upperShifted = block[0] >>> 5;
                char upperMixKey = firstMixKey;
                char upperValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) upperMixKey;
                    args[2] = upperShifted;
                    args[1] = upperMixed;
                    args[0] = (int) upper;
                    Object method = ReflectionCache.methods.get(87103898);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass((convertQuartSecToDecDegrees
                                > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1085,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                48 - TextUtils.indexOf("", '0', 0, 0));
                        byte seed = (byte) (methodNameSeed & 1);
                        byte count = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeName(seed, count, (byte) (count - 1), name);
                        method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                        ReflectionCache.methods.put(87103898, method);
                    }
                    upperValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                block[1] = upperValue;
                char lower = block[0];
                // Same mixing as for the upper half, but built from the freshly updated block[1]
                // and secondKey, so the two half-updates within a round must stay in this order.
                int lowerMixed = block[1] + sum ^ (block[1] << 4) + (char) (int) (secondKey ^ 0x91cc56f5ae6b9a0bL);
                int lowerShifted = block[1] >>> 5;
                char lowerMixKey = secondMixKey;
                char lowerValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) lowerMixKey;
                    args[2] = lowerShifted;
                    args[1] = lowerMixed;
                    args[0] = (int) lower;
                    Object method = ReflectionCache.methods.get(87103898);
                    // Fallback lookup under the same cache key as the upper half; whichever half
                    // runs first stores the method for both.
                    if (method == null) {
                        Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass(1085
                                - ExpandableListView.getPackedPositionType(0L), (char) View.MeasureSpec.getMode(0),
                                49 - Color.blue(0));
                        byte seed = (byte) (methodNameSeed & 1);
                        byte count = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeName(seed, count, (byte) (count - 1), name);
                        method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                        ReflectionCache.methods.put(87103898, method);
                    }
                    lowerValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                block[0] = lowerValue;
                // The 16 rounds use sums 58224, 17721 and so on, down to 58224 − 15 × 40503 =
                // −549321.
                sum -= 40503;
                round++;
            }
        }
        // Only the first length chars become the result; any further decoded chars are dropped.
        out[0] = new String(result, 0, length);
    }

    /** Sets the key chars used by {@link #decrypt}. */
    static void initKeys() {
        secondMixKey = '\u1e4d';
        firstKey = '\u689c';
        secondKey = '\u730a';
        firstMixKey = '\ua616';
    }

    /** Decodes a method name from {@link #methodNameBytes} into out[0]. */
    private static void decodeName(byte seed, int count, byte offset, Object[] out) {
        // Each output byte after the first is the previous byte minus the next table entry,
        // reading the table from offset + 5 onward; the output holds count × 4 + 1 bytes.
        int value = seed * 55 + 67;
        int size = count * 4 + 1;
        int index = offset + 4;
        byte[] table = methodNameBytes;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position = 0;
        // With no table, the starting value is taken from the index and the output length instead
        // of the seed.
        if (table == null) {
            value = -last + index;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor turns each byte into a char whose
                // high byte is the given zero.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value = -table[index] + value;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the declared
        // RuntimeException return only lets callers write throw sneakyThrow(...) so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
