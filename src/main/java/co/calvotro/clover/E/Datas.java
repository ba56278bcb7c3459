/*
 * Builds three interned string constants in Reports when the class loads, by running character
 * arrays through a two-stage decoder. decode takes the key that initKey sets and asks a helper for
 * a working character array. It rewrites each character after the first four through a method
 * found by reflection and cached in ReflectionCache, then drops that four-character prefix.
 * decodeName supplies the reflected method names from NAME_TABLE, and sneakyThrow lets decode
 * rethrow any throwable unchanged. The static block must call initKey before the first decode,
 * because decode reads decodeKey.
 */
package co.calvotro.clover.E;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

public class Datas {

    public static class ActivityStreams {}

    public static class Conversations {}

    public static class LiveComms {}

    public static class Reports {
        /**
         * Read by decode on every call and 0 until initKey sets it, so the static block calls
         * initKey before any decode.
         */
        private static long decodeKey;
        public static final byte[] NAME_TABLE = {};
        public static final int NAME_TABLE_SEED;
        /**
         * decodeCounter and initCounter are always stored as (step + constant) % 128, so they stay
         * within 0 to 127; for example decodeStep 1 gives (1 + 69) % 128 = 70.
         */
        private static int decodeCounter;
        private static int decodeStep;
        private static int initCounter;
        private static int initStep;
        public static final String REPORT_PRIMARY;
        public static final String REPORT_SECONDARY;
        public static final String REPORT_TERTIARY;

        static {
            NAME_TABLE_SEED = 16;
            decodeCounter = 0;
            decodeStep = 1;
            initCounter = 0;
            initStep = 1;
            initKey();
            char[] primaryChars = {};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Gives 1 minus the sign of the timeout: a positive timeout makes mode 0, zero makes 1
            // and a negative value makes 2.
            int primaryMode = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] primaryResult = new Object[1];
            decode(primaryChars, primaryMode, primaryResult);
            // intern returns the pooled instance, so an equal string interned elsewhere is the
            // same object and compares equal with ==.
            REPORT_PRIMARY = ((String) primaryResult[0]).intern();
            char[] secondaryChars = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int secondaryMode = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] secondaryResult = new Object[1];
            decode(secondaryChars, secondaryMode, secondaryResult);
            REPORT_SECONDARY = ((String) secondaryResult[0]).intern();
            char[] tertiaryChars = {};
            // 48 is the character code of '0', so the mode is 0 whenever getMirror returns '0'
            // unchanged.
            int tertiaryMode = 48 - AndroidCharacter.getMirror('0');
            Object[] tertiaryResult = new Object[1];
            decode(tertiaryChars, tertiaryMode, tertiaryResult);
            REPORT_TERTIARY = ((String) tertiaryResult[0]).intern();
            int nextCounter = initStep + 97;
            initCounter = nextCounter % 128;
            int parity = nextCounter % 2;
        }

        // Decodes an encoded character array into a string stored in result[0].
        private static void decode(char[] encoded, int mode, Object[] result) {
            try {
                AudioAttributesImplApi21Parcelizer state = new AudioAttributesImplApi21Parcelizer();
                char[] chars;
                try {
                    // The helper gets decodeKey XORed with a fixed mask. Its array starts with
                    // four characters that seed the mixing and are dropped at the end, so
                    // rewriting starts at index 4.
                    chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(decodeKey
                            ^ 0x440c0a7f3e4f22c7L, encoded, mode);
                    state.ICustomTabsCallback = 4;
                } catch (Exception e) {
                    throw e;
                }
                // The ternary is compared with 20, so the loop runs while
                // state.ICustomTabsCallback is below chars.length. Nothing in this method raises
                // that field, so the loop ends only through a change made by the second reflective
                // call or through an exception.
                while ((state.ICustomTabsCallback < chars.length ? 19 : 20) != 20) {
                    int nextCounter = decodeStep + 69;
                    decodeCounter = nextCounter % 128;
                    int parity = nextCounter % 2;
                    state.a = state.ICustomTabsCallback - 4;
                    int index = state.ICustomTabsCallback;
                    // Each character is XORed with one of the first four, chosen by index % 4;
                    // index 9 uses chars[1].
                    long mixed = chars[state.ICustomTabsCallback] ^ chars[state.ICustomTabsCallback % 4];
                    long offset = state.a;
                    long key = decodeKey;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is resolved once and kept in ReflectionCache.methodCache
                        // under this fixed key, so later characters skip class loading and name
                        // building.
                        Object method = ReflectionCache.methodCache.get(-1889512434);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 1260, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 8619),
                                    View.MeasureSpec.getSize(0) + 1);
                            byte nameBase = (byte) 0;
                            byte nameLength = (byte) nameBase;
                            Object[] nameResult = new Object[1];
                            // With length 0, decodeName returns a one-byte name and never reads
                            // NAME_TABLE.
                            decodeName(nameBase, nameLength, (byte) nameLength, nameResult);
                            method = decoderClass.getMethod((String) nameResult[0], long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(-1889512434, method);
                        }
                        // A static call (null receiver) with the mixed value, the offset from the
                        // start of the payload and the key; its Character result replaces the
                        // character in place.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[index] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(2100891592);
                        if (method == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 803;
                            char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                    40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte nameBase = (byte) 1;
                            byte nameLength = (byte) (nameBase - 1);
                            Object[] nameResult = new Object[1];
                            decodeName(nameBase, nameLength, (byte) nameLength, nameResult);
                            method = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int loopCounter = decodeStep + 113;
                    decodeCounter = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                }
                // Needs at least four characters. The prefix is dropped and the rest becomes the
                // string.
                result[0] = new String(chars, 4, chars.length - 4);
            } catch (Throwable thrown) {
                // The original throwable escapes without wrapping; the RuntimeException return
                // type only lets the call be written after throw.
                throw sneakyThrow(thrown);
            }
        }

        static void initKey() {
            decodeKey = 6201982341530888999L;
        }

        // Builds a method name from NAME_TABLE and stores it in result[0].
        private static void decodeName(byte base, short length, short start, Object[] result) {
            byte[] table = NAME_TABLE;
            int value = 116 - base * 4;
            int position = start * 2 + 4;
            // Builds length * 2 + 1 bytes. The first is the start value, and each later one adds
            // the next table entry, read from index start * 2 + 4 onward. With length 0 the single
            // byte is written and the method returns before reading the table.
            int size = length * 2 + 1;
            byte[] nameBytes = new byte[size];
            int written = -1;
            int last = size - 1;
            if (table == null) {
                value += position++;
            }
            while (true) {
                written++;
                nameBytes[written] = (byte) value;
                if (written == last) {
                    // The String(byte[], int) constructor puts hibyte 0 above each byte, so each
                    // byte becomes one character from 0 to 255.
                    result[0] = new String(nameBytes, 0);
                    return;
                }
                byte step = table[position];
                position++;
                value += step;
            }
        }

        /**
         * Throwing through the type parameter T makes the compiler treat the throwable as
         * unchecked at the call site, while the runtime throws the original object.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
