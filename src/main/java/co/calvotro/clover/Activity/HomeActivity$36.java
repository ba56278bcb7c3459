/*
 * Handles a broadcast for HomeActivity by reading extras from the intent, updating the live-mode
 * flag and status, then either binding the live stream service or passing the live callback to an
 * existing session. The video container is faded in when it is visible. Each extra key is built at
 * run time by decodeString. decodeString maps key indices through a character table and subtracts
 * a shift, and both the table and the shift come from methods looked up by reflection. decodeName
 * supplies those method names from NAME_BYTES. Static counters shared by all calls advance modulo
 * 128 on each pass.
 */
package co.calvotro.clover.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Live.LiveStreamActivity;
import co.calvotro.clover.Live.LiveStreamServiceNew;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

class HomeActivity$36 extends BroadcastReceiver {
    /**
     * Source bytes for decodeName, which subtracts successive entries from a running value to form
     * each byte of a name.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    /**
     * decodeCounter/decodeSeed and receiveCounter/receiveSeed are advanced by adding a constant
     * and taking the remainder modulo 128, so they stay in 0..127. For example, receiveSeed 1 plus
     * 23 gives 24, which sets receiveCounter to 24 with parity 0.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    private static int receiveCounter;
    private static int receiveSeed;
    /**
     * decodeString tries byteKeys when this is true, then charKeys when useCharKeys is true, and
     * falls back to intKeys only when both are false.
     */
    private static boolean useByteKeys;
    private static boolean useCharKeys;
    /**
     * When non-null, each character of this table is replaced through a reflected int-to-char
     * method before keys index into it. alphabetShift is likewise converted into the shift
     * subtracted from every decoded character.
     */
    private static char[] alphabet;
    private static int alphabetShift;
    final HomeActivity this$0;

    static {
        NAME_SEED = 92;
        decodeCounter = 0;
        decodeSeed = 1;
        receiveCounter = 0;
        receiveSeed = 1;
        useByteKeys = true;
        useCharKeys = true;
        alphabet = new char[]{};
        alphabetShift = 434479435;
    }

    HomeActivity$36(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    // Binds the live stream service, or hands the listener to the already bound one.
    @Override
    public void onReceive(Context context, Intent intent) {
        // An odd step takes the first branch and an even one the second. Both compute the same
        // presence check, differing only in how the decode offset is derived. With the initial
        // receiveSeed 1, the step is 24 and the else branch runs.
        int step = receiveSeed + 23;
        receiveCounter = step % 128;
        int parity = step % 2;
        boolean hasSourceExtra;
        if (parity != 0) {
            // The packed position is reduced to its sign (-1, 0 or 1) and added to a constant,
            // giving the offset that decodeString applies to every key index.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 1);
            Object[] key = new Object[1];
            decodeString(null, null, new byte[]{}, 11902 - (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1), key);
            // intern yields the canonical instance of the decoded key before it is looked up as an
            // extra name.
            hasSourceExtra = intent.hasExtra(((String) key[0]).intern());
        } else {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] key = new Object[1];
            decodeString(null, null, new byte[]{}, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128, key);
            hasSourceExtra = intent.hasExtra(((String) key[0]).intern());
        }
        // isLiveMode becomes true only when the extra's text equals the fully qualified name of
        // LiveStreamActivity, and false for any other value.
        if (hasSourceExtra) {
            HomeActivity homeActivity = this.this$0;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] key = new Object[1];
            decodeString(null, null, new byte[]{}, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, key);
            homeActivity.isLiveMode = intent.getStringExtra(((String) key[0]).intern()).equals(LiveStreamActivity.class.getName());
        }
        // Status is refreshed with the possibly updated isLiveMode before the session check below.
        this.this$0.updateLiveStatus();
        // With no live session yet, the service is bound through the activity's serviceConnection.
        // Otherwise the existing session gets the activity's live callback directly, without
        // rebinding.
        if (this.this$0.getLiveSession() == null) {
            HomeActivity activity = this.this$0;
            activity.bindService(new Intent(context, LiveStreamServiceNew.class), activity.serviceConnection, 128);
        } else {
            this.this$0.getLiveSession().setCallback(HomeActivity.getLiveCallback(this.this$0));
        }
        Object[] viewKey = new Object[1];
        // Color.blue(0) is 0, so this key is decoded with offset 127.
        decodeString(null, null, new byte[]{}, Color.blue(0) + 127, viewKey);
        if (intent.hasExtra(((String) viewKey[0]).intern())) {
            int visibleStep = receiveSeed + 51;
            receiveCounter = visibleStep % 128;
            int visibleParity = visibleStep % 2;
            // Visibility 0 is View.VISIBLE. Only a visible container is reset to alpha 0 and
            // animated back to 1 over 500 ms.
            if (this.this$0.videoContainer.getVisibility() == 0) {
                int alphaStep = receiveSeed + 27;
                receiveCounter = alphaStep % 128;
                int alphaParity = alphaStep % 2;
                this.this$0.videoContainer.setAlpha(0.0f);
                this.this$0.videoContainer.animate().alpha(1f).setDuration(500L).start();
                // Writing receiveSeed here changes the step the next onReceive call starts from.
                int doneStep = receiveCounter + 101;
                receiveSeed = doneStep % 128;
                int doneParity = doneStep % 2;
            }
        }
    }

    // Decodes an obfuscated string into out[0], resolving its helper methods by reflection.
    private static void decodeString(int[] intKeys, char[] charKeys, byte[] byteKeys, int offset, Object[] out) {
        // Every exception from reflection reaches the outer catch and is rethrown unchanged
        // through rethrowUnchecked.
        try {
            // Holds the length and position of the key array. The byte and char loops never move
            // state.index themselves; they pass state to a reflected method on every pass.
            DecodeCursor state = new DecodeCursor();
            char[] table;
            int missing;
            Exception e;
            try {
                table = alphabet;
                // missing is 1 only when alphabet is null, in which case the character mapping
                // step is skipped.
                missing = table != null ? 0 : 1;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            if (missing != 1) {
                int step = decodeSeed + 125;
                decodeCounter = step % 128;
                int parity = step % 2;
                int length = table.length;
                char[] decoded = new char[length];
                int index = 0;
                while (index < length) {
                    int loopStep = decodeSeed + 113;
                    decodeCounter = loopStep % 128;
                    // An even loopStep yields 48 and takes the first block, and an odd one falls
                    // through to the second. decodeSeed does not change inside the loop, so every
                    // iteration takes the same block; starting from seed 1 gives 114, which is
                    // even.
                    if ((loopStep % 2 != 0 ? 26 : 48) != 26) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The resolved Method is cached in ReflectionCache.methods under a
                            // fixed integer key, so the class lookup runs only on the first miss.
                            Object method = ReflectionCache.methods.get(-1773083432);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // The sign of the thread clock is added to a constant to form the
                                // first argument of resolveClass.
                                method = ((Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L
                                        ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1994,
                                        (char) (TextUtils.indexOf("", '0') + 1), 28 - KeyEvent.normalizeMetaState(0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-1773083432, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Method.invoke wraps target exceptions, so the cause is thrown when
                            // present to surface the original error.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decoded[index] = charValue;
                        index++;
                        continue;
                    }
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methods.get(-1773083432);
                        if (method == null) {
                            int classId = 1994 - android.os.Process.getGidForName("");
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass(classId,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    TextUtils.lastIndexOf("", '0', 0) + 29)).getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception caught) {
                            e = caught;
                            throw e;
                        }
                    }
                    decoded[index] = charValue;
                    index *= 0;
                }
                table = decoded;
            }
            int shift;
            boolean byteMode;
            try {
                // The stored shift is passed through a reflected int-to-int method, and the result
                // is subtracted from every decoded character.
                int encodedShift = alphabetShift;
                try {
                    Object[] args = {encodedShift};
                    Object method = ReflectionCache.methods.get(-1180936822);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int classId = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 883;
                        char c = (char) TextUtils.indexOf("", "", 0);
                        long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                        Class decoderClass = (Class) ReflectionCache.resolveClass(classId, c,
                                (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1) + 41);
                        byte b = (byte) -1;
                        byte next = (byte) (b + 1);
                        Object[] name = new Object[1];
                        // The name of the shift method comes from decodeName with arguments -1, 0
                        // and 1.
                        decodeName(b, next, (byte) (next + 1), name);
                        method = decoderClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1180936822, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // byteMode is read only after the shift has been obtained, so a reflection failure
                // stops decoding before any keys are touched.
                byteMode = useByteKeys;
            } catch (Exception caught) {
                throw caught;
            }
            if (byteMode) {
                state.length = byteKeys.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // Keys are read back to front: for 3 keys, result[0] uses byteKeys[2]. Each
                    // key plus offset indexes the table, and then the shift is subtracted. The
                    // char and int paths subtract the offset instead of adding it.
                    result[state.index] = (char) (table[byteKeys[state.length - 1 - state.index] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The step method shares a cache key with the char path, so whichever path
                        // resolves it first serves both.
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.resolveClass(1582
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 13367),
                                    View.combineMeasuredStates(0, 0) + 1);
                            byte b = (byte) -1;
                            byte next = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, next, (byte) next, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // Returning here means the char and int paths never run while useByteKeys is true.
                out[0] = new String(result);
                return;
            }
            if (useCharKeys) {
                state.length = charKeys.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // Same back-to-front lookup as the byte path, but the offset is subtracted
                    // from each key.
                    result[state.index] = (char) (table[charKeys[state.length - 1 - state.index] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1582;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class decoderClass = (Class) ReflectionCache.resolveClass(classId,
                                    (char) (13368 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    1 - Color.green(0));
                            byte b = (byte) -1;
                            byte next = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, next, (byte) next, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int tick = decodeSeed + 93;
                    decodeCounter = tick % 128;
                    int tickParity = tick % 2;
                }
                String s = new String(result);
                // decodeSeed is updated only after the char path finishes, so it affects the next
                // decodeString call.
                int tick = decodeCounter + 59;
                decodeSeed = tick % 128;
                int tickParity = tick % 2;
                out[0] = s;
                return;
            }
            // Fallback path that advances state.index itself instead of calling the reflected step
            // method.
            state.length = intKeys.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[intKeys[state.length - 1 - state.index] - offset] - shift);
                state.index++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked exceptions leave this method without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes a reflective method name from NAME_BYTES into out[0].
    private static void decodeName(byte start, short count, byte base, Object[] out) {
        // Builds count*4+1 bytes. The first byte is 114 minus base, and each later byte subtracts
        // the next NAME_BYTES entry from the running value, starting at index start+5. For
        // example, count 1 gives 5 bytes.
        byte[] source = NAME_BYTES;
        int length = count * 4 + 1;
        int position = start + 4;
        int value = 114 - base;
        byte[] buffer = new byte[length];
        int written;
        if (source == null) {
            value = position + -value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            buffer[written] = (byte) value;
            position++;
            if (next == length) {
                // The high-byte constructor with 0 turns each byte into the character with code
                // byte & 0xFF.
                out[0] = new String(buffer, 0);
                return;
            }
            value += -source[position];
            written = next;
        }
    }

    /**
     * Because of type erasure the cast to T is unchecked, so any Throwable is thrown as is. The
     * RuntimeException return type lets callers write "throw rethrowUnchecked(t)" so that the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
