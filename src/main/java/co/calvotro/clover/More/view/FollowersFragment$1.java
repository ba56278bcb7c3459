/*
 * Handles a callback carrying a list position. It removes that follower from the fragment's list,
 * tells the adapter how the rows changed, lowers the stored follower count without letting it drop
 * below zero, and rewrites the count label. The label text comes from strings built at run time by
 * decodeString. decodeString passes each character through two static helpers that are found by
 * reflection and cached in ReflectionCache, and decodeBytes builds the helper method names.
 * Because removeItem touches a TextView and a RecyclerView-style adapter, it has to run on the
 * main thread.
 */
package co.calvotro.clover.More.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class FollowersFragment$1 implements BaseParamCallback {
    /**
     * Source bytes that decodeBytes adds up, reading from index offset + 5. Every caller asks for
     * a one-byte result, so this array is never indexed.
     */
    public static final byte[] encodedBytes = {};

    public static final int maskValue = 216;

    /**
     * decodeString writes stateSeedB as stateSeedA plus a constant, modulo 128, so it stays in
     * 0..127.
     */
    private static int stateSeedA = 0;

    private static int stateSeedB = 1;

    /**
     * onResult and removeItem write one of this pair from the other plus a constant, modulo 128.
     * removeItem picks its branch by the parity of stateIndexA + 67. For example, 0 gives 67,
     * which is odd, so the first branch runs.
     */
    private static int stateIndexA = 0;

    private static int stateIndexB = 1;

    /**
     * Mixed with a fixed constant and XORed into every value the first helper returns. Changing
     * either one changes every decoded character.
     */
    private static long xorKey = -7859051941678557813L;

    /**
     * The fragment whose follower list, adapter, count and label this callback edits through
     * FollowersFragment's static accessors.
     */
    final FollowersFragment fragment;

    /**
     * Stores the owning fragment; the surrounding try/catch only rethrows.
     */
    FollowersFragment$1(FollowersFragment followersFragment) {
        try {
            this.fragment = followersFragment;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The payload must be an Integer list position, since any other type fails the cast with
     * ClassCastException. Any Throwable leaves unchecked through sneakyRethrow.
     */
    @Override // co.calvotro.clover.Interfaces.BaseParamCallback
    public void onResult(Object obj) {
        try {
            int counter = stateIndexB + 71;
            stateIndexA = counter % 128;
            int parity = counter % 2;
            try {
                removeItem((Integer) obj);
                int nextCounter = stateIndexB + 65;
                stateIndexA = nextCounter % 128;
                int nextParity = nextCounter % 2;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * A null num returns before anything changes. Otherwise num must be a valid index, because
     * List.remove(int) throws for anything out of range.
     */
    public void removeItem(final Integer num) {
        int counter = stateIndexA + 67;
        stateIndexB = counter % 128;
        if (counter % 2 != 0) {
            if (num == null) {
                return;
            }
        } else {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (num == null) {
                return;
            }
        }
        int position = num.intValue();
        // Removal happens first, so the isEmpty check below sees the shortened list.
        FollowersFragment.getFollowers(this.fragment).remove(position);
        // the last one leaves the empty-state row, which changes instead of going
        if (FollowersFragment.getFollowers(this.fragment).isEmpty()) {
            FollowersFragment.getAdapter(this.fragment).notifyItemChanged(position);
        } else {
            FollowersFragment.getAdapter(this.fragment).notifyItemRemoved(position);
        }
        // Rows after the removed one shift up, so their bound positions are refreshed. For
        // example, removing index 2 from five followers calls notifyItemRangeChanged(2, 4).
        FollowersFragment.getAdapter(this.fragment).notifyItemRangeChanged(position, FollowersFragment.getFollowers(this.fragment).size());
        FollowersFragment.setFollowerCount(this.fragment, FollowersFragment.getFollowerCount(this.fragment) - 1);
        // Clamps at zero, so a count that was already 0 shows 0 rather than -1.
        if (FollowersFragment.getFollowerCount(this.fragment) < 0) {
            FollowersFragment.setFollowerCount(this.fragment, 0);
        }
        TextView countView = FollowersFragment.getFollowerCountView(this.fragment);
        String text;
        // Both sides compare as chars, so this only tests whether the count is exactly 1. A count
        // of 1 takes the else branch and shows a standalone decoded string. Any other count,
        // including 0, gets the number followed by a decoded suffix.
        if ((FollowersFragment.getFollowerCount(this.fragment) == 1 ? '\f' : 21) != '\f') {
            StringBuilder builder = new StringBuilder().append(FollowersFragment.getFollowerCount(this.fragment));
            char[] encoded = new char[0];
            // 11953 minus the upper 16 bits of the key-repeat timeout, which stays 11953 for any
            // timeout below 65536 ms.
            int key = 11953 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] result = new Object[1];
            decodeString(encoded, key, result);
            text = builder.append(((String) result[0]).intern()).toString();
        } else {
            char[] encoded = new char[0];
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Subtracts the sign of the global action key timeout, so a positive timeout gives
            // 23581.
            int key = 23582 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(encoded, key, result);
            text = ((String) result[0]).intern();
            int nextCounter = stateIndexA + 59;
            stateIndexB = nextCounter % 128;
            int nextParity = nextCounter % 2;
        }
        countView.setText(text);
    }

    // Decodes an obfuscated string; every character passes through reflectively resolved helpers.
    private static void decodeString(char[] encoded, int key, Object[] out) {
        try {
            // DecodeState carries the key and the running index. The loops below never change the
            // index themselves, so they end only when the second reflected helper advances
            // decodeState.index.
            DecodeState decodeState = new DecodeState();
            decodeState.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            decodeState.index = 0;
            while (decodeState.index < encoded.length) {
                int counter = stateSeedA + 125;
                stateSeedB = counter % 128;
                int parity = counter % 2;
                // The index is captured before the helpers run, so each result lands in its own
                // character's slot even after the index moves.
                int position = decodeState.index;
                char c = encoded[decodeState.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeState;
                    args[1] = decodeState;
                    args[0] = (int) c;
                    // Looked-up Method objects are cached under an integer key. On a miss, the
                    // class is loaded, the method is found by a name built in decodeBytes, and it
                    // is stored so later characters reuse it.
                    Object method = ReflectionCache.methods.get(-1988969826);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(1305 - (ViewConfiguration.getEdgeSlop() >> 16), (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20249), 41 - (android.os.Process.myTid() >> 22));
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) lengthSeed;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameHolder);
                        method = cls.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions from the helper in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception instead.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Keeps the helper's result XORed with the mask formed from xorKey and the fixed
                // constant.
                decoded[position] = value ^ (xorKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    // The second helper receives the same state object twice. It is the only step
                    // in this loop that can move decodeState.index.
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.loadClass(1347 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), (char) (52502 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), MotionEvent.axisFromString("") + 44);
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) (lengthSeed + 1);
                        Object[] nameHolder = new Object[1];
                        decodeBytes(lengthSeed, valueSeed, (byte) (-valueSeed), nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass narrows each long to a char, keeping its low 16 bits, and steps the
            // index with the same cached helper.
            char[] chars = new char[length];
            decodeState.index = 0;
            int counter = stateSeedA + 97;
            stateSeedB = counter % 128;
            int parity = counter % 2;
            while (decodeState.index < encoded.length) {
                int stepCounter = stateSeedA + 59;
                stateSeedB = stepCounter % 128;
                // Both parity branches store the same narrowed char and call the same helper under
                // the same cache key.
                if (stepCounter % 2 == 0) {
                    chars[decodeState.index] = (char) (int) decoded[decodeState.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ReflectionCache.methods.get(2057350650);
                        if (method == null) {
                            int classSeed = Color.argb(0, 0, 0, 0) + 1346;
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(classSeed, (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 52501), 43 - ExpandableListView.getPackedPositionType(0L));
                            byte lengthSeed = (byte) 0;
                            byte valueSeed = (byte) (lengthSeed + 1);
                            Object[] nameHolder = new Object[1];
                            decodeBytes(lengthSeed, valueSeed, (byte) (-valueSeed), nameHolder);
                            method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methods.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int unused = ((Object[]) null).length;
                    continue;
                }
                chars[decodeState.index] = (char) (int) decoded[decodeState.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1347, (char) (52502 - ExpandableListView.getPackedPositionType(0L)), Color.rgb(0, 0, 0) + 16777259);
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) (lengthSeed + 1);
                        Object[] nameHolder = new Object[1];
                        decodeBytes(lengthSeed, valueSeed, (byte) (-valueSeed), nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The string is built from exactly length chars, one per input character.
            out[0] = new String(chars);
        } catch (Throwable th) {
            // Reflection and helper failures all leave as unchecked throws, so the method needs no
            // throws clause.
            throw sneakyRethrow(th);
        }
    }

    /**
     * Builds a string of lengthSeed * 3 + 1 bytes. The first byte is valueSeed * 3 + 108, and each
     * later byte adds the next byte of encodedBytes. With lengthSeed 0 and valueSeed 1, the result
     * is the single byte 111.
     */
    private static void decodeBytes(short lengthSeed, int valueSeed, int offset, Object[] out) {
        byte[] source = encodedBytes;
        int value = valueSeed * 3 + 108;
        int length = lengthSeed * 3 + 1;
        int position = offset + 4;
        byte[] result = new byte[length];
        int count;
        if (source == null) {
            count = 0;
            // A null source only shifts the first byte by length. With length 1, the loop returns
            // before source would be read.
            value = length + value;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            result[count] = (byte) value;
            if (++count == length) {
                // The hibyte constructor String(byte[], int) turns each byte b into the char (b &
                // 0xff) with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            value += source[position];
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the cast to T is erased.
     * The RuntimeException return type lets callers write throw sneakyRethrow(th), although
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
