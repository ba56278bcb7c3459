/*
 * Configures Glide's caches and log level for the app. applyOptions sizes an in-memory LRU cache
 * from the heap limit, then puts a disk LRU cache under the app's files directory, with a folder
 * name that decryptString builds at run time. decryptString walks the encoded characters one at a
 * time and calls four static helper methods through reflection. Each helper is looked up once and
 * then kept in ReflectionCache.methods under a fixed integer key. buildName supplies the helper
 * method names from keyBytes. sneakyThrow lets checked exceptions from the reflective calls leave
 * decryptString without a throws clause.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.Config;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class CloverAppGlideModule extends AppGlideModule {
    public static final int magicNumber = 171;
    /**
     * Together with mask and salt, XORed with the same 64-bit constant and folded into every
     * character that decryptString decodes.
     */
    private static long seed = -224262475958077301L;
    private static char mask = '\u7f60';
    private static int salt = 1611774091;

    private static int counter = 1;
    private static int nextCounter = 0;
    private static int flag = 0;
    private static int index = 1;


    /**
     * Read by buildName, which subtracts the next byte of this array from its running value for
     * each name byte after the first.
     */
    public static final byte[] keyBytes = new byte[] {};

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // The memory cache gets one thirty-second of the most heap the runtime will try to use;
        // for example, a 256 MB limit gives an 8 MB cache.
        long memoryCacheSize = Runtime.getRuntime().maxMemory() / 32;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        // The disk cache directory sits under the app's internal files directory, so it is private
        // to the app and removed when the app is uninstalled.
        String path = context.getFilesDir().getPath();

        // Passed on as keyMask, which decryptString XORs into keys[0] before decoding starts.
        char keyMask = (char)((KeyEvent.getMaxKeyCode() >> 16) + 47719);
        char[] encoded = new char[] {};
        char[] stateSeed = new char[] {};
        // Passed on as stateOffset, which decryptString adds to states[2] before the loop.
        int stateOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
        char[] keySeed = new char[] {};
        Object[] result = new Object[1];
        decryptString(keyMask, encoded, stateSeed, stateOffset, keySeed, result);
        // intern returns the pooled instance of the decoded name, so equal names share a single
        // String object.
        String diskCacheName = ((String)result[0]).intern();

        // Caps the disk cache at 1024 * 1024 * 1024 bytes, which is 1 GiB.
        builder.setDiskCache(new DiskLruCacheFactory(path, diskCacheName, 1024 * 1024 * 1024L));

        if (!Config.isDebug()) {
            index = (flag + 13) % 128;
            // Outside debug builds, Glide's log level is set to 4, the value of
            // android.util.Log.INFO.
            builder.setLogLevel(4);
            index = (flag + 61) % 128;
        }
    }

    // Decodes the given characters and stores the resulting string in result[0]
    private static void decryptString(char keyMask, char[] encoded, char[] stateSeed, int stateOffset, char[] keySeed, Object[] result) {
        // Works on copies of keySeed and stateSeed, so the caller's arrays are left unchanged.
        // keySeed needs at least four entries, because keys is indexed with state.index % 4, and
        // stateSeed needs at least three, because states[2] is adjusted. Shorter arrays raise
        // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
        try {
            CipherState state = new CipherState();
            int keyLength = keySeed.length;
            char[] keys = new char[keyLength];
            int stateLength = stateSeed.length;
            char[] states = new char[stateLength];
            System.arraycopy(keySeed, 0, keys, 0, keyLength);
            System.arraycopy(stateSeed, 0, states, 0, stateLength);
            keys[0] ^= keyMask;
            states[2] += (char) stateOffset;
            int encodedLength = encoded.length;
            char[] output = new char[encodedLength];
            // The cursor lives in state rather than in a local variable because state is the
            // argument handed to each reflective helper.
            state.index = 0;
            counter = (nextCounter + 25) % 128;
            while (true) {
                // The loop ends once the cursor reaches encodedLength, so an empty encoded array
                // returns an empty string at once.
                if (state.index >= encodedLength) {
                    result[0] = new String(output);
                    return;
                }
                counter = (nextCounter + 61) % 128;

                int firstIndex;
                try {
                    Object[] args = {state};
                    // Resolves the first helper once and caches it under this key; the name comes
                    // from buildName with valueSeed 1. The helper's Integer result becomes
                    // firstIndex, which selects the entry of states used below.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 1176,
                                (char) View.resolveSizeAndState(0, 0, 0),
                                (android.os.Process.myTid() >> 22) + 42);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildName(zero, zero, (byte) (zero + 1), name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    // The null receiver means the looked-up method must be static.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException, so the cause is unwrapped to rethrow the helper's
                    // own exception. Lookup failures that have no cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int secondIndex;
                try {
                    Object[] args = {state};
                    // The second helper is cached under its own key and named with valueSeed 2.
                    // Its result, secondIndex, picks the slot of keys and states that this step
                    // overwrites.
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1134;
                        char classKey = (char) KeyEvent.normalizeMetaState(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildName(zero, zero, (byte) (zero + 2), name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Multiplies the key at the cursor modulo 4 by 32718; for example, a key of 2
                // gives 65436. This value and states[firstIndex] go to the third helper, which
                // returns nothing, so it can only act through state.
                int mixedKey = keys[state.index % 4] * 32718;
                char stateChar = states[firstIndex];
                try {
                    Object[] args = {state, mixedKey, (int) stateChar};
                    Object method = ReflectionCache.methods.get(1892419394);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1587
                                - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 48118),
                                (ViewConfiguration.getTapTimeout() >> 16) + 1);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildName(zero, zero, (byte) zero, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Uses keys[secondIndex], and reads states[firstIndex] again because states is not
                // passed to the helpers.
                int nextMixedKey = keys[secondIndex] * 32718;
                char nextStateChar = states[firstIndex];
                char nextChar;
                try {
                    Object[] args = {nextMixedKey, (int) nextStateChar};
                    Object method = ReflectionCache.methods.get(554253936);
                    if (method == null) {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class<?>) ReflectionCache.loadClass((packedGroup < 0L ? -1
                                : packedGroup == 0L ? 0 : 1) + 1842,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 42938),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 64))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(554253936, method);
                    }
                    nextChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Writes the fourth helper's character and state.current back into slot
                // secondIndex, so later steps read the updated key and state material.
                states[secondIndex] = nextChar;
                keys[secondIndex] = state.current;
                int position = state.index;
                char encodedChar = encoded[state.index];
                // Each output character is the updated key XOR the encoded character XOR the three
                // masked statics. The int and char casts keep only the low 16 bits.
                output[position] = (char) (int) (keys[secondIndex] ^ encodedChar
                        ^ (seed ^ 0xfce342776011b88bL)
                        ^ (int) (salt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (mask ^ 0xfce342776011b88bL));
                state.index++;
            }
        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged, checked or not; writing throw here tells the
            // compiler the method ends.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name from keyBytes and stores it in result[0]
    private static void buildName(int lengthSeed, short offsetSeed, short valueSeed, Object[] result) {
        // Starts from 100 - valueSeed and makes length 1 - lengthSeed * 3 bytes. For example,
        // buildName(0, 0, 1) gives a length of 1, stores the single byte 99 and returns without
        // reading keyBytes. A longer name subtracts keyBytes[keyIndex] per byte, starting after
        // index 3 - offsetSeed * 4.
        int value = 100 - valueSeed;
        int keyIndex = 3 - offsetSeed * 4;
        int length = 1 - lengthSeed * 3;
        byte[] key = keyBytes;
        byte[] nameBytes = new byte[length];
        int last = length - 1;
        int position = 0;
        if (key == null) {
            // With no key array, the start value becomes last - keyIndex; a one-byte name never
            // dereferences key.
            value = last - keyIndex;
        }
        while (true) {
            keyIndex++;
            nameBytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with high byte 0 turns each byte into the char with
                // that low byte.
                result[0] = new String(nameBytes, 0);
                return;
            }
            position++;
            value -= key[keyIndex];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through without a throws declaration.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
