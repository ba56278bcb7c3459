/*
 * Holds one school record of seven strings and hands them out through getters. The constructor
 * first builds a four-character sentinel with decodeString, then stores each of subtitle, caption,
 * summary, footer and note only when it differs from that sentinel; otherwise that field stays
 * null, while title and label are always stored. The constructor and several getters also step the
 * shared static counters stubIndex and serviceIndex, each kept within 0–127 by taking a remainder
 * of 128. decodeString runs a sixteen-round block routine over packed ints, fetching some round
 * helpers by reflection and caching them in ReflectionCache, and decodeBytes builds the method
 * names those lookups use.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class School {

    /**
     * Package-private fields; subtitle through note stay null when the constructor was given the
     * sentinel for them.
     */
    String title, label, subtitle, caption, summary, footer, note;

    /**
     * Each of subtitle, caption, summary, footer and note is compared with equals before it is
     * stored, so passing null for any of them throws NullPointerException; title and label may be
     * null.
     */
    public School(String title, String label, String subtitle, String caption, String summary, String footer, String note) {
        int[] encoded = {256115601, -199990758};
        // Color.red(0) is 0, so charCount is 4: the two packed ints decode to four chars and all
        // four are kept.
        int charCount = Color.red(0) + 4;
        Object[] out = new Object[1];
        decodeString(encoded, charCount, out);
        // intern() returns the pooled instance, but the checks below use equals, so matching is by
        // content, not identity.
        String sentinel = ((String) out[0]).intern();

        this.title = title;
        this.label = label;
        if (!subtitle.equals(sentinel)) {
            this.subtitle = subtitle;
        }
        if (!caption.equals(sentinel)) {
            // Adding and taking the remainder of 128 keeps serviceIndex within 0–127; for example,
            // stubIndex 30 gives 135, which is stored as 7.
            int step = stubIndex + 105;
            serviceIndex = step % 128;
            if (step % 2 == 0) {
                this.caption = caption;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.caption = caption;
            }
        }
        if (!summary.equals(sentinel)) {
            int step = stubIndex + 37;
            serviceIndex = step % 128;
            if ((step % 2 == 0 ? 94 : 73) != 94) {
                this.summary = summary;
            } else {
                this.summary = summary;
                try {
                    int trap = 21 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        if (!footer.equals(sentinel)) {
            this.footer = footer;
        }
        if (!note.equals(sentinel)) {
            // Here the roles swap: serviceIndex is read and stubIndex written, so the two counters
            // feed each other across calls.
            int step = serviceIndex + 15;
            stubIndex = step % 128;
            int parity = step % 2 != 0 ? 0 : 1;
            this.note = note;
            if (parity != 1) {
                try {
                    int trap = 32 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = serviceIndex + 25;
            stubIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Returns title as stored, possibly null; every call also rewrites serviceIndex from
     * stubIndex, so reading a field changes shared static state.
     */
    public String getTitle() {
        int step = stubIndex + 67;
        serviceIndex = step % 128;
        int parity = step % 2;
        String value;
        try {
            value = this.title;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = stubIndex + 95;
        serviceIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Sets stubIndex from serviceIndex, then serviceIndex from the new stubIndex, each by 41
     * modulo 128, before returning label; starting from serviceIndex 1 this gives stubIndex 42 and
     * serviceIndex 83.
     */
    public String getLabel() {
        int step = serviceIndex + 41;
        stubIndex = step % 128;
        int parity = step % 2;
        String value = this.label;
        int nextStep = stubIndex + 41;
        serviceIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return value;
        }
        try {
            int length = ((Object[]) null).length;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    // The names the profile screens use: a school is looked up by the first field of its line and
    // shown by the second
    public String getId() { return title; }

    /**
     * getName and getDisplayName both return label, so they always agree.
     */
    public String getName() { return label; }

    public String getDisplayName() { return label; }

    /**
     * Returns null when the constructor received the sentinel as subtitle.
     */
    public String getSubtitle() {
        int step = stubIndex + 77;
        serviceIndex = step % 128;
        int parity = step % 2;
        String value;
        try {
            value = subtitle;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = stubIndex + 15;
        serviceIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 76 : 47) != 47) {
            try {
                int trap = 54 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Static, so shared by every instance and every thread.
     */
    private static int stubIndex = 0;

    private static int serviceIndex = 1;

    public static final byte[] EMPTY_BYTES = {};

    /**
     * Read only through KEY_SEED & 7, which keeps its low three bits.
     */
    public static final int KEY_SEED = 89;

    /**
     * Starts empty; decodeString transforms its entries into round keys and indexes the result by
     * round, 0 to 17.
     */
    private static int[] keyTable = new int[]{};

    private static int phaseA = 0;

    private static int phaseB = 1;

    // Decodes packed string data with a block cipher whose round helpers are loaded reflectively.
    private static void decodeString(int[] encoded, int charCount, Object[] out) {
        // Every throwable, checked or not, reaches sneakyThrow at the bottom, so callers see it
        // unwrapped even though no throws clause is declared.
        try {
            CipherState state = new CipherState();
            char[] packed = new char[4];
            // Each int carries two 16-bit chars, so the buffer holds twice as many chars as
            // encoded has ints; charCount trims it at the end.
            char[] result = new char[encoded.length * 2];
            int[] keys;
            int phase;
            Exception failure;
            try {
                keys = keyTable;
                // Phase 44 marks a present key table and selects the transform pass below.
                phase = keys != null ? 44 : 63;
            } catch (Exception e1) {
                failure = e1;
                throw failure;
            }
            if (phase == 44) {
                int step = phaseA + 83;
                phaseB = step % 128;
                int length;
                int[] decodedKeys;
                int index;
                // With phaseA at 0 the step is 83, which is odd, so the pass starts at index 0; an
                // even step would skip entry 0 and leave it as 0.
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    length = keys.length;
                    decodedKeys = new int[length];
                    index = 1;
                } else {
                    length = keys.length;
                    decodedKeys = new int[length];
                    index = 0;
                }
                for (; index < length; index++) {
                    int key = keys[index];
                    int intValue;
                    try {
                        Object[] args = {key};
                        // The reflected single-int transform is looked up once under its cache key
                        // and then reused for later entries and later calls.
                        Object method = ReflectionCache.cache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1634 - TextUtils.indexOf("", "", 0),
                                    (char) (60459 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    64 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        // Method.invoke wraps the target's exceptions in
                        // InvocationTargetException; rethrowing getCause passes the target's own
                        // exception on instead.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    decodedKeys[index] = intValue;
                }
                keys = decodedKeys;
            }
            // keyCount follows the first transformed array, while the copy below takes that many
            // entries from a second transform of keyTable.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = keyTable;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] decodedSource = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int key = sourceKeys[index];
                    int intValue;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.cache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 1634,
                                    (char) (60460 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    64 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    decodedSource[index] = intValue;
                }
                sourceKeys = decodedSource;
            }
            try {
                // arraycopy needs sourceKeys to hold at least keyCount entries; both arrays come
                // from keyTable, so their lengths match.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.position = 0;
            } catch (Exception e1) {
                failure = e1;
                throw failure;
            }
            // Each pass handles one 64-bit block made from two ints; nothing in this method
            // advances state.position, so the loop ends only through changes the reflected helper
            // makes to state.
            while (true) {
                if ((state.position < encoded.length ? 1 : 0) != 1) {
                    // Only the first charCount chars are returned, dropping any chars decoded
                    // beyond that count.
                    out[0] = new String(result, 0, charCount);
                    return;
                }
                // Splitting and rejoining yields left = encoded[p] and right = encoded[p + 1] as
                // 32-bit values; for example, 0x00410042 splits into 0x0041 and 0x0042 and rejoins
                // unchanged.
                packed[0] = (char) (encoded[state.position] >> 16);
                packed[1] = (char) encoded[state.position];
                packed[2] = (char) (encoded[state.position + 1] >> 16);
                packed[3] = (char) encoded[state.position + 1];
                state.left = (packed[0] << 16) + packed[1];
                state.right = (packed[2] << 16) + packed[3];
                CipherState.permuteKeys(roundKeys);
                int round = 0;
                while (true) {
                    // After sixteen rounds the halves are swapped back and mixed with keys 16 and
                    // 17, as in a Feistel output step, so roundKeys needs at least 18 entries.
                    if ((round < 16 ? 92 : 10) != 92) {
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        packed[0] = (char) (state.left >>> 16);
                        packed[1] = (char) state.left;
                        packed[2] = (char) (state.right >>> 16);
                        packed[3] = (char) state.right;
                        CipherState.permuteKeys(roundKeys);
                        // Block p fills chars 2p through 2p + 3, matching two chars per int.
                        result[state.position * 2] = packed[0];
                        result[state.position * 2 + 1] = packed[1];
                        result[state.position * 2 + 2] = packed[2];
                        result[state.position * 2 + 3] = packed[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-1149249803);
                            if (method == null) {
                                int classId = 1346 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char classKey = (char) (android.os.Process.getGidForName("") + 52503);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 43);
                                // 89 & 7 is 1, so seed is 1, lengthSeed is 0 and the offset is -1.
                                byte seed = (byte) (KEY_SEED & 7);
                                byte lengthSeed = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeBytes(seed, lengthSeed, (byte) (lengthSeed - 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-1149249803, method);
                            }
                            ((Method) method).invoke(null, args);
                            // break leaves the round loop, so the outer loop moves on to the next
                            // block.
                            break;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    try {
                        int step = phaseA + 87;
                        phaseB = step % 128;
                        int parity = step % 2;
                    } catch (Exception e1) {
                        failure = e1;
                        throw failure;
                    }
                    // One Feistel round: left is mixed with this round's key and passed through
                    // roundFunction, the reflected helper turns that into the new right, and the
                    // old right becomes left.
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(172641193);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class helperClass = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 632,
                                    (char) (3788 - (android.os.Process.myTid() >> 22)),
                                    44 - ExpandableListView.getPackedPositionGroup(0L));
                            // A zero seed and lengthSeed still yield a one-byte name, because the
                            // length formula gives 1.
                            byte seed = (byte) 0;
                            byte lengthSeed = (byte) seed;
                            Object[] name = new Object[1];
                            decodeBytes(seed, lengthSeed, (byte) (lengthSeed - 1), name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(172641193, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    state.left = state.right;
                    state.right = intValue;
                    round++;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this throw only lets the method end without a return
            // statement.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a byte string of length 1 - 3 * lengthSeed whose first byte is seed * 3 + 103; each
     * later byte is the previous one minus the next table entry, starting at table[offset + 5].
     */
    private static void decodeBytes(int seed, byte lengthSeed, short offset, Object[] out) {
        int index = offset + 4;
        byte[] table = EMPTY_BYTES;
        // lengthSeed 0 gives length 1, so the loop returns right after writing the first byte and
        // never reads table, which is empty.
        int length = 1 - lengthSeed * 3;
        int value = seed * 3 + 103;
        byte[] data = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = last + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            data[position] = (byte) value;
            index++;
            int next = position + 1;
            if (position == last) {
                // The String(byte[], int) constructor with hibyte 0 maps each byte to a char
                // between 0 and 255.
                out[0] = new String(data, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, including checked ones, leaves
        // here unchanged.
        throw (T) thrown;
    }
}
