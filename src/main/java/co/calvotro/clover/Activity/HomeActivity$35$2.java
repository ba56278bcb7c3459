/*
 * Refreshes the home screen's live-stream entry point on the UI thread. run() checks the activity,
 * the live-stream service and the current user, then hides views or fades out the first child of a
 * container and hands off to a follow-up runnable. The choice between the two fades depends on
 * comparing the service's type with a string that decodeString() builds at runtime. decodeString()
 * prepares round keys from keyTable and then runs a 16-round Feistel loop over pairs of ints.
 * Along the way it calls reflectively loaded helpers whose Method objects are cached in
 * ReflectionCache.methodCache under fixed ids, so each class and method is looked up once.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

class HomeActivity$35$2 implements Runnable {
    /**
     * Byte table read by buildString(); sourceBytes[3] also seeds the reflective method names
     * looked up in decodeString().
     */
    public static final byte[] sourceBytes = {};
    public static final int blockSize = 88;
    /**
     * Counters shared by every call; each update reduces a sum modulo 128 before storing it.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * Source of the round keys; decodeString() reads roundKeys[16] and roundKeys[17], so this
     * table must hold at least 18 entries.
     */
    private static int[] keyTable = new int[]{};
    /**
     * Enclosing callback, used to reach the HomeActivity through this$0.
     */
    final HomeActivity$35 this$1;

    HomeActivity$35$2(HomeActivity$35 outer) {
        try {
            this$1 = outer;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void run()
    {
        int counter = indexA + 117;
        indexB = counter % 128;
        int parity = counter % 2;
        // When isActive() is true, the refresh is skipped and no view is touched.
        if (this$1.this$0.isActive())
        {
            return;
        }
        boolean bool;
        if (HomeActivity.getLiveStreamService(this$1.this$0) != null) {
            bool = true;
        } else {
            bool = false;
        }
        if (!bool)
        {
            // Without a live-stream service, only locationHelper() runs and the live views are
            // left unchanged.
            HomeActivity.locationHelper(this$1.this$0);
            return;
        }
        // A user flagged as live-stream disabled gets the entry view removed from layout (GONE,
        // not just invisible), and nothing is animated.
        if (this$1.this$0.getSessionManager().getCurrentUser().isLiveStreamDisabled())
        {
            counter = indexA + 31;
            indexB = counter % 128;
            parity = counter % 2;
            HomeActivity.getLiveEntryView(this$1.this$0).setVisibility(View.GONE);
            return;
        }
        String type = HomeActivity.getLiveStreamService(this$1.this$0).getType();
        int[] encoded = {};
        // With both arguments equal, resolveOpacity returns that value, so this length is 12 - 0 =
        // 12.
        int encodedLength = 12 - Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        decodeString(encoded, encodedLength, decoded);
        // The decoded text decides which of the two fade paths runs; any other type takes the
        // second path.
        if (type.equals(((String) decoded[0]).intern()))
        {
            // Fades the container's first child to fully transparent over 500 ms;
            // HomeActivity$35$2$1 runs only after the fade ends and receives this runnable.
            HomeActivity.access$6200(this$1.this$0).getChildAt(0).animate().alpha(0.0F).setDuration(500L).withEndAction(new HomeActivity$35$2$1(this)).start();
            return;
        }
        // The second path also hides the live indicator before starting the same fade, and it
        // finishes with HomeActivity$35$2$2 instead.
        HomeActivity.getLiveIndicatorView(this$1.this$0).setVisibility(View.GONE);
        HomeActivity.access$6200(this$1.this$0).getChildAt(0).animate().alpha(0.0F).setDuration(500L).withEndAction(new HomeActivity$35$2$2(this)).start();
    }

    /**
     * Builds a string from data and stores it in result[0]. Each int holds two 16-bit chars, and
     * each pair of ints forms one 64-bit block. The text is cut to finalLength chars.
     */
    private static void decodeString(int[] data, int finalLength, Object[] result)
    {
        try
        {
            CipherState state = new CipherState();
            char[] buffer = new char[4];
            // Two chars per input int; for example, 6 ints give a 12-char buffer.
            char[] result_ = new char[data.length * 2];
            int[] localKeyTable = keyTable;
            // Each key is passed through a reflectively loaded transform before use
            if ((localKeyTable != null ? 28 : 35) != 35)
            {
                int keyTableLength = localKeyTable.length;
                int[] resolvedKeys = new int[keyTableLength];
                for (int j = 0; j < keyTableLength; j++)
                {
                    int k = stateB + 69;
                    stateA = k % 128;
                    int m = k % 2;
                    int key = localKeyTable[j];
                    int resolved;
                    try
                    {
                        Object[] args = { key };
                        // Both key loops share cache id 343352785, so whichever loop runs first
                        // stores the Method and the other reuses it.
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null)
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(1634 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 60460),
                                    64 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        resolved = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the helper's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolvedKeys[j] = resolved;
                }
                localKeyTable = resolvedKeys;
            }
            int keyCount = localKeyTable.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = keyTable;
            if (sourceKeys != null)
            {
                int sourceLength = sourceKeys.length;
                int[] resolvedKeys = new int[sourceLength];
                int j = 0;
                while (true)
                {
                    if ((j < sourceLength ? 11 : 65) != 11)
                    {
                        sourceKeys = resolvedKeys;
                        break;
                    }
                    int key = sourceKeys[j];
                    int resolved;
                    try
                    {
                        Object[] args = { key };
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null)
                        {
                            int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 1634;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (char) (60460 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    KeyEvent.keyCodeFromString("") + 64)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        resolved = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolvedKeys[j] = resolved;
                    j++;
                }
            }
            // Only keyCount entries are copied; keyCount comes from the first resolved table, and
            // sourceKeys must hold at least that many.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.cursor = 0;
            while (true)
            {
                if ((state.cursor < data.length ? 66 : 89) != 66)
                {
                    result[0] = new String(result_, 0, finalLength);
                    return;
                }
                int k = stateA + 33;
                stateB = k % 128;
                int m = k % 2;
                int round;
                try
                {
                    buffer[0] = (char) (data[state.cursor] >> 16);
                    buffer[1] = (char) data[state.cursor];
                    buffer[2] = (char) (data[state.cursor + 1] >> 16);
                    buffer[3] = (char) data[state.cursor + 1];
                    state.left = (buffer[0] << 16) + buffer[1];
                    state.right = (buffer[2] << 16) + buffer[3];
                    CipherState.prepareKeys(roundKeys);
                    round = 0;
                }
                catch (Exception e)
                {
                    throw e;
                }
                // 16 rounds, each mixing one round key into the left half
                for (; (round < 16 ? 89 : 75) != 75; round++)
                {
                    // Each round XORs round key `round` into left, mixes it, and computes the new
                    // right half through the reflective helper; then the halves rotate (left takes
                    // the old right).
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int next;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(172641193);
                        if (method == null)
                        {
                            Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 632,
                                    (char) (3788 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    43 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte first = (byte) (sourceBytes[3] - 1);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            buildString(first, second, (byte) second, name);
                            method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(172641193, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                }
                // This swap undoes the rotation from the last round, and keys 16 and 17 are then
                // XORed in as a final whitening step.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                buffer[0] = (char) (state.left >>> 16);
                buffer[1] = (char) state.left;
                buffer[2] = (char) (state.right >>> 16);
                buffer[3] = (char) state.right;
                CipherState.prepareKeys(roundKeys);
                // Since cursor counts ints and each int yields two chars, block output starts at
                // cursor*2; cursor 2 writes chars 4 to 7.
                result_[state.cursor * 2] = buffer[0];
                result_[state.cursor * 2 + 1] = buffer[1];
                result_[state.cursor * 2 + 2] = buffer[2];
                result_[state.cursor * 2 + 3] = buffer[3];
                try
                {
                    // The state is passed to this helper after each block is written. The loop
                    // stops only when state.cursor reaches data.length, and no code in this method
                    // changes the cursor.
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1149249803);
                    if (method == null)
                    {
                        Class loaded = (Class) ReflectionCache.loadClass(1345 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (Color.argb(0, 0, 0, 0) + 52502),
                                43 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte first = (byte) (sourceBytes[3] - 1);
                        byte second = (byte) sourceBytes[3];
                        Object[] name = new Object[1];
                        buildString(first, second, (byte) (second - 1), name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        }
        catch (Throwable undeclared)
        {
            // Routes any Throwable, checked ones included, out of a method that declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Writes a string into out[0]. Its first byte is valueSeed*3+103, and each later byte is the
     * previous byte minus source[index], with index moving forward through sourceBytes. The length
     * is lengthSeed*4+1, so a seed of 2 gives 9 bytes.
     */
    private static void buildString(byte lengthSeed, byte valueSeed, short offsetSeed, Object[] out)
    {
        int index = 4 - offsetSeed * 2;
        int length = lengthSeed * 4 + 1;
        byte[] source = sourceBytes;
        int value = valueSeed * 3 + 103;
        byte[] bytes = new byte[length];

        int pos;
        if (source == null)
        {
            // With no table, the starting value is taken from index and length instead of
            // valueSeed.
            value = index + -length;
            pos = 0;
            index++;
        }
        else
        {
            pos = 0;
        }
        while (true)
        {
            int nextPos = pos + 1;
            bytes[pos] = (byte) value;
            if (nextPos == length)
            {
                // This constructor uses each byte as the low 8 bits of a char, with high byte 0,
                // so every char falls in 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -source[index];
            pos = nextPos;
            index++;
        }
    }

    /**
     * Casting to the inferred type parameter T lets a checked Throwable escape without a throws
     * clause. The RuntimeException return type lets callers write `throw`, so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
