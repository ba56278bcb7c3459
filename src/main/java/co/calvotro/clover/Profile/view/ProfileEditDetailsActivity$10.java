/*
 * Opens SchoolActivity from the profile-edit screen when a view is clicked, passing the user's
 * school and this activity's class name as extras and asking for a result with request code 802.
 * The two extra keys are produced at run time by decodeString, which pushes each pair of chars
 * through 16 rounds whose halves come from helper methods resolved by reflection and kept in
 * ReflectionCache.methodCache. buildString makes those helper method names from encodedBytes. The
 * static counters are shared by every instance of this listener.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Discover.view.SchoolActivity;
import co.calvotro.clover.Profile.SessionHelper;

import java.lang.reflect.Method;

import unnamed.IconCompatParcelizer;
import unnamed.ReflectionCache;

/**
 * Holds the enclosing activity so the click can build the intent and start the next screen from
 * it.
 */
class ProfileEditDetailsActivity$10 implements View.OnClickListener {
    /**
     * Source bytes that buildString adds up, one per output byte after the first, to make helper
     * method names.
     */
    public static final byte[] encodedBytes = {};
    public static final int encodedSeed;
    /**
     * cursor and nextCursor are only moved by decodeString and do not change its output.
     */
    private static int cursor;
    private static int nextCursor;
    /**
     * Only onClick writes phase here; phaseCounter keeps its initial 1, since nothing in this
     * class assigns it after the static block.
     */
    private static int phase;
    private static int phaseCounter;
    /**
     * Round key chars for decodeString: keyTwo and keyThree are XORed with a long constant and cut
     * to 16 bits, while keyOne and keyFour go straight to the helper as its fourth argument.
     */
    private static char keyFour;
    private static char keyTwo;
    private static char keyThree;
    private static char keyOne;
    final ProfileEditDetailsActivity outerActivity;

    static {
        encodedSeed = 187;
        cursor = 0;
        nextCursor = 1;
        phase = 0;
        phaseCounter = 1;
        keyFour = '\ub28a';
        keyTwo = '\ufce0';
        keyThree = '\u937d';
        keyOne = '\ua251';
    }

    ProfileEditDetailsActivity$10(ProfileEditDetailsActivity activity) {
        this.outerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outerActivity, SchoolActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP an existing SchoolActivity at the top of the task is
        // reused rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final Object[] schoolKeyOut = new Object[1];
        // MeasureSpec.getSize(0) is 0, so the requested length is 19.
        decodeString(new char[]{}, 19 - View.MeasureSpec.getSize(0), schoolKeyOut);
        // The decoded key is interned and carries the school taken from the current session user.
        intent.putExtra(((String) schoolKeyOut[0]).intern(), SessionHelper.getUser().getSchool());
        final Object[] sourceKeyOut = new Object[1];
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and the length is 10 - 1 =
        // 9.
        decodeString(new char[]{}, 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), sourceKeyOut);
        intent.putExtra(((String) sourceKeyOut[0]).intern(), ProfileEditDetailsActivity.class.getName());
        // Request code 802 identifies this launch when SchoolActivity's result is delivered back
        // to outerActivity.
        outerActivity.startActivityForResult(intent, 802);
        // With phaseCounter at 1, next is 110, so phase becomes 110 and the odd branch below is
        // skipped.
        int next = phaseCounter + 109;
        phase = next % 128;
        if (next % 2 != 0) {
            // Integrity trap: throws ArithmeticException when the counter is odd
            int trapValue = 23 / 0;
        }
    }

    // Decodes an encoded string; each cipher round runs through helper methods looked up by reflection.
    private static void decodeString(char[] encoded, int length, Object[] out) {
        try {
            // The position object's ICustomTabsCallback field is the index into encoded; a
            // reflected helper moves it forward after each pair.
            IconCompatParcelizer position = new IconCompatParcelizer();
            // Only the first length chars of this array become the result string.
            char[] decoded = new char[encoded.length];
            position.ICustomTabsCallback = 0;
            char[] pair = new char[2];
            // Chars are handled two at a time, so encoded is expected to have an even length for
            // the index + 1 read.
            while (position.ICustomTabsCallback < encoded.length) {
                int next = nextCursor + 99;
                cursor = next % 128;
                pair[0] = encoded[position.ICustomTabsCallback];
                pair[1] = encoded[position.ICustomTabsCallback + 1];
                // sum is an int that drops by 40503 each round: 58224 - 16 × 40503 = -589824 after
                // the last round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    // Addition binds tighter than ^, so this is (left + sum) ^ ((left << 4) + low
                    // 16 bits of keyTwo ^ constant).
                    int mixedRight = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (keyTwo ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedRight = pair[0] >>> 5;
                    char roundKeyRight = keyOne;
                    char decodedRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyRight;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) right;
                        // Both halves share cache key 87103898, so whichever lookup runs first
                        // resolves the helper and every later one reuses it.
                        Object method = ReflectionCache.methodCache.get(87103898);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // These arguments are fixed in practice: elapsedRealtimeNanos is
                            // positive, giving 1085; scroll friction is positive, giving char 0;
                            // normalizeMetaState(0) is 0, giving 49.
                            Class helperClass = (Class) ReflectionCache.loadClass(1086
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                    KeyEvent.normalizeMetaState(0) + 49);
                            // With size 0, buildString returns a one-byte name made from the seed
                            // alone, without reading encodedBytes.
                            byte size = (byte) 0;
                            byte start = (byte) (size - 1);
                            Object[] nameOut = new Object[1];
                            buildString(size, start, (byte) -start, nameOut);
                            method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, method);
                        }
                        // The helper is static, so it is invoked on null, and its Character result
                        // is unboxed into the new right half.
                        decodedRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's own exception in
                        // InvocationTargetException; rethrowing the cause surfaces the real error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The right half is replaced first because the left half's mixing below reads
                    // the new pair[1].
                    pair[1] = decodedRight;
                    char left = pair[0];
                    int mixedLeft = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (keyThree ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedLeft = pair[1] >>> 5;
                    char roundKeyLeft = keyFour;
                    char decodedLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyLeft;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) left;
                        Object method = ReflectionCache.methodCache.get(87103898);
                        if (method == null) {
                            // Resolves to the same arguments as the first half: scroll delay and
                            // key-repeat timeout shifted right by 16 are 0, giving 1085, 0 and 49.
                            Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 1085, (char) Gravity.getAbsoluteGravity(0, 0),
                                    49 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte size = (byte) 0;
                            byte start = (byte) (size - 1);
                            Object[] nameOut = new Object[1];
                            buildString(size, start, (byte) -start, nameOut);
                            method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, method);
                        }
                        decodedLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = decodedLeft;
                    sum -= 40503;
                    int roundCounter = cursor + 15;
                    nextCursor = roundCounter % 128;
                }
                // Both halves go back at the index they were read from, before the helper advances
                // the position.
                decoded[position.ICustomTabsCallback] = pair[0];
                decoded[position.ICustomTabsCallback + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Object method = ReflectionCache.methodCache.get(-371574924);
                    if (method == null) {
                        // Key-repeat delay and jump-tap timeout shifted right by 16 are 0, and
                        // getMirror('0') returns '0' (48), so the arguments are 1590, 203 and 1.
                        Class helperClass = (Class) ReflectionCache.loadClass(1590
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 203),
                                49 - AndroidCharacter.getMirror('0'));
                        byte size = (byte) 0;
                        byte start = (byte) (size - 1);
                        Object[] nameOut = new Object[1];
                        // Seed is start + 1 = 0, so this name differs from the one built with seed
                        // 1 for the round helper.
                        buildString(size, start, (byte) (start + 1), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-371574924, method);
                    }
                    // Advances the position to the next pair
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Any throwable from the loop, checked or not, reaches the catch below and is rethrown
            // unchanged.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Output length is size × 4 + 1; the first byte is seed × 55 + 67, and each further byte adds
     * encodedBytes[start + 5], encodedBytes[start + 6] and so on.
     */
    private static void buildString(byte size, byte start, byte seed, Object[] out) {
        int length = size * 4 + 1;
        int value = seed * 55 + 67;
        int index = start + 4;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[length];
        int written = 0;
        if (source == null) {
            value = index + value;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (++written == length) {
                // The hibyte constructor with 0 maps each byte to the char (byte & 0xff).
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += source[index];
        }
    }

    /**
     * Casting to the type parameter T lets a checked Throwable be thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
