/*
 * Stores a config value in preferences when an API call succeeds, as long as the activity does not
 * report itself active. First it refreshes the fragments with false, then builds the preference
 * key with decodeChars and writes Config.getConfigValue() under it. decodeChars maps each char of
 * the static charKey through static methods it looks up by reflection, copies a slice of the
 * result, and then transforms each char against the char decoded before it. After that it can
 * rotate, reverse and shift the slice. Method objects are cached in ClassResolver.methodCache by
 * integer id, so each lookup runs only on a cache miss.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.ApiCallback;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.IndexHolder;

class HomeActivity$27 implements ApiCallback {
    /**
     * Byte source that decodeName reads for running sums; its length also feeds the base argument
     * of the first method-name lookup in decodeChars.
     */
    public static final byte[] table = {};
    public static final int SEED;
    /**
     * decodeState is recomputed in decodeChars as decodeSeed plus a constant, modulo 128, so it
     * stays in 0..127; the parity of that sum picks between branches.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * onSuccess sets successSeed from successState + 71 and successState from successSeed + 37,
     * each modulo 128; starting from 0 and 1, a call gives successSeed 71, then successState 108.
     */
    private static int successState;
    private static int successSeed;
    /**
     * Chars that decodeChars maps one by one into a new array, so this array itself is never
     * modified.
     */
    private static char[] charKey;
    final HomeActivity this$0;

    static {
        SEED = 14;
        decodeState = 0;
        decodeSeed = 1;
        successState = 0;
        successSeed = 1;
        charKey = new char[]{};
    }

    HomeActivity$27(HomeActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Ignores the response text. The parity check at the end returns at once on an even sum: with
     * the starting counters, next is 71 + 37 = 108, which is even, so 83 is chosen and the method
     * returns.
     */
    @Override
    public void onSuccess(String response) {
        int step = successState + 71;
        successSeed = step % 128;
        int parity = step % 2;
        // When the activity reports active, only successSeed has changed and no preference is
        // written.
        if (this.this$0.isActive()) {
            return;
        }
        this.this$0.refreshFragmentsState(false);
        PreferencesManager manager = PreferencesManager.getInstance();
        // Gives one flag per decoded char: a 0 selects the method cached under 244049620, and a 1
        // the one under 1421996385, so this array must be at least as long as the decoded slice.
        byte[] flags = {1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0, 0, 1};
        int[] params = {};
        Object[] key = new Object[1];
        // reverse is true, so the slice is reversed after decoding; the key comes back in key[0].
        decodeChars(flags, true, params, key);
        // intern() returns the canonical String instance for the key, and the entry is committed
        // with apply() on the object that put returns.
        manager.put(((String) key[0]).intern(), Config.getConfigValue()).apply();
        // The sum is taken from the successSeed set above, so the two counters change in turn
        // within a single call.
        int next = successSeed + 37;
        successState = next % 128;
        if ((next % 2 != 0 ? 50 : 83) != 50) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from charKey; params holds start, length, shift and rotation.
    private static void decodeChars(byte[] flags, boolean reverse, int[] params, Object[] result) {
        // Builds a String in steps: map the chars of charKey, copy a slice, decode each char
        // against the previous one, rotate, reverse, then shift. Any Throwable is rethrown
        // unchecked through rethrow.
        try {
            // The loop index lives in an IndexHolder so that the reflective call at the end of
            // each decode step can change it; the loop reads holder.index instead of a local.
            IndexHolder holder = new IndexHolder();
            // params needs at least four entries, and start + length must lie within the mapped
            // key, or the arraycopy below throws.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = charKey;
            Exception error;
            // When charKey is null the mapping is skipped and source stays null, so the arraycopy
            // below would throw.
            if (source != null) {
                int step = decodeSeed + 93;
                decodeState = step % 128;
                int sourceLength;
                char[] mapped;
                // Both parity branches allocate the same array; the only effect of the branch is
                // the update to decodeState.
                if (step % 2 != 0) {
                    sourceLength = source.length;
                    mapped = new char[sourceLength];
                } else {
                    sourceLength = source.length;
                    mapped = new char[sourceLength];
                }
                int index = 0;
                while ((index < sourceLength ? 1 : 0) != 0) {
                    char original = source[index];
                    char converted;
                    try {
                        Object[] args = {(int) original};
                        // On a cache miss, the class comes from ClassResolver.resolve and the name
                        // from decodeName; the Method is then cached so later chars skip the
                        // lookup.
                        Object method = ClassResolver.methodCache.get(135092870);
                        if (method == null) {
                            Class type = (Class) ClassResolver.resolve(195
                                    - TextUtils.getCapsMode("", 0, 0), (char) (Color.red(0) + 14457),
                                    View.MeasureSpec.getMode(0) + 45);
                            byte tableLength = (byte) table.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, tableLength, (byte) (tableLength - 5), name);
                            method = type.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(135092870, method);
                        }
                        // A null receiver means the method is static; its boxed result is cast to
                        // Character and unboxed.
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        try {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        } catch (Exception inner) {
                            error = inner;
                            throw error;
                        }
                    }
                    try {
                        mapped[index] = converted;
                        index++;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                }
                source = mapped;
            }
            // Copies length chars, starting at start, from the mapped key into a fresh buffer.
            char[] buffer = new char[length];
            System.arraycopy(source, start, buffer, 0, length);
            Exception failure;
            // Each char is replaced by a static method of (current, previous), where previous is
            // the last decoded char and starts at '\0', so every output char depends on the ones
            // before it.
            if ((flags != null ? 1 : 0) != 0) {
                char[] decoded = new char[length];
                holder.index = 0;
                char previous = '\0';
                while (true) {
                    // Once the index reaches length, decoded becomes the working buffer.
                    if ((holder.index < length ? 0 : 1) == 1) {
                        buffer = decoded;
                        break;
                    }
                    // A flag of 1 gives 2, which fails the test, so 1 takes the else branch and 0
                    // takes this one.
                    if ((flags[holder.index] == 1 ? 2 : 65) != 2) {
                        int position = holder.index;
                        char current = buffer[holder.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ClassResolver.methodCache.get(244049620);
                            if (method == null) {
                                int classId = 843 - TextUtils.getOffsetBefore("", 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ClassResolver.resolve(classId,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 32905), -ExpandableListView.getPackedPositionChild(0L));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) -second, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(244049620, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        decoded[position] = value;
                    } else {
                        // Only the flag-1 path moves decodeState; the parity value it computes is
                        // not read.
                        int step = decodeSeed + 1;
                        decodeState = step % 128;
                        int parity = step % 2;
                        int position = holder.index;
                        char current = buffer[holder.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ClassResolver.methodCache.get(1421996385);
                            if (method == null) {
                                int classId = 1541 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ClassResolver.resolve(classId, classKey,
                                        maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 4), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(1421996385, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        decoded[position] = value;
                    }
                    int position;
                    try {
                        position = holder.index;
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                    // Reads back the char just written so it becomes the second argument for the
                    // next position.
                    previous = decoded[position];
                    // Advances the holder's index through a reflectively resolved method.
                    try {
                        // Both arguments are the same holder, and the loop ends only if this call
                        // raises holder.index to length.
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = ClassResolver.methodCache.get(-1200895906);
                        if (method == null) {
                            int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 760;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ClassResolver.resolve(classId,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        try {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        } catch (Exception inner) {
                            error = inner;
                            throw error;
                        }
                    }
                }
            }
            int counter;
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
            // rotation must not exceed length, or split goes negative.
            if (rotation > 0) {
                char[] copy = new char[length];
                counter = 0;
                System.arraycopy(buffer, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, buffer, split, rotation);
                System.arraycopy(copy, rotation, buffer, 0, split);
            } else {
                counter = 0;
            }
            // counter is 0 on both paths above, so reversal starts at the first char: "abc"
            // becomes "cba".
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    holder.index = counter;
                    if ((holder.index < length ? 1 : 0) == 0) {
                        break;
                    }
                    reversed[holder.index] = buffer[length - holder.index - 1];
                    counter = holder.index + 1;
                }
                buffer = reversed;
            }
            // With decodeSeed at 1, step is 100, which is even, so 27 is picked and shifting
            // starts at index 0; an odd step would start at 1 and leave the first char unshifted.
            if (shift > 0) {
                int step = decodeSeed + 99;
                decodeState = step % 128;
                if ((step % 2 != 0 ? 70 : 27) != 27) {
                    try {
                        holder.index = 1;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                } else {
                    try {
                        holder.index = 0;
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                }
                while ((holder.index < length ? 22 : 80) == 22) {
                    // Subtracts params[2], which is the same value as shift, from each char; the
                    // result wraps within the char range.
                    buffer[holder.index] = (char) (buffer[holder.index] - params[2]);
                    holder.index++;
                }
            }
            result[0] = new String(buffer);
        } catch (Throwable thrown) {
            // Passes any Throwable, checked or not, on to the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Builds a name from the running sum of the table's bytes.
    private static void decodeName(short count, byte base, byte offset, Object[] result) {
        // Each output byte is the low 8 bits of value, which starts at 121 - base; after each
        // byte, value grows by table[index], with index starting at offset + 4 and advanced first.
        int value = 121 - base;
        int index = offset + 4;
        // Produces count * 2 + 1 bytes; with count 0 a single byte is written and the method
        // returns before reading table.
        int size = count * 2 + 1;
        byte[] source = table;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        // With no table, index is folded into the starting value, and position starts at 0 on both
        // paths.
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            index++;
            if (position == last) {
                // The hibyte constructor turns each byte b into the char (b & 0xff), so values up
                // to 255 map one to one.
                result[0] = new String(bytes, 0);
                return;
            }
            value = source[index] + value;
            position = next;
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause; at
     * runtime the original object is thrown as is. Callers write throw rethrow(...) so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
