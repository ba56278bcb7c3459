/*
 * Wraps the views of the party_chat_banned_item layout so callers can reach the profile image, the
 * moderator image and three text views through final fields. inflate builds the layout, optionally
 * adds it to a parent, and hands it to bind, which looks up each child by id and builds the
 * binding only when all five exist. When a child is missing, bind gets a message prefix from
 * decodeMessage and throws NullPointerException. decodeMessage runs an int array through a
 * 16-round Feistel block loop with helpers loaded by reflection, and uses decodeMethodName to
 * build the helper method names. The public methods advance the shared static counters stateLow
 * and stateHigh, and each stored value is kept in 0 to 127 by the modulo.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.ReflectionCache;

public final class PartyChatBannedItemBinding implements ViewBinding {
    /**
     * Delta table read by decodeMethodName. After the first output byte, each further byte is the
     * previous one minus the next entry here.
     */
    public static final byte[] NAME_BYTES = new byte[]{};
    public static final int NAME_SEED = 160;
    /**
     * Counter pair advanced only inside decodeMessage, always stored modulo 128.
     */
    private static int decodeStateLow = 0;
    private static int decodeStateHigh = 1;
    /**
     * Counter pair shared by getRootLayout, getRoot, inflate and bind; every update stores a value
     * modulo 128.
     */
    private static int stateLow = 0;
    private static int stateHigh = 1;
    /**
     * Key material for decodeMessage. Each entry passes through a reflective transform before use,
     * and the block loop reads workKey indices 0 to 17, so the transformed key needs at least 18
     * entries.
     */
    private static int[] cipherKey = new int[]{};
    /**
     * Root view passed to the constructor; bind supplies the inflated view cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final AppCompatImageView senderModImage;
    @NonNull
    public final BaseTextView receiverText;
    @NonNull
    public final BaseTextView senderText;
    @NonNull
    public final BaseTextView bannedText;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private PartyChatBannedItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView profileImage,
                                       @NonNull AppCompatImageView senderModImage, @NonNull BaseTextView receiverText,
                                       @NonNull BaseTextView senderText, @NonNull BaseTextView bannedText) {
        this.rootLayout = rootView;
        this.profileImage = profileImage;
        this.senderModImage = senderModImage;
        this.receiverText = receiverText;
        this.senderText = senderText;
        this.bannedText = bannedText;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // With stateHigh at its initial value 1, counter is 16 and stateLow becomes 16.
        int counter = stateHigh + 15;
        stateLow = counter % 128;
        ConstraintLayout constraintLayout = this.rootLayout;
        if (counter % 2 != 0) {
            // deliberately dereferences null
            int length = ((Object[]) null).length;
        }
        return constraintLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // getRoot delegates to getRootLayout, so one call writes stateLow twice: here and again
        // inside getRootLayout.
        int counter = stateHigh + 113;
        stateLow = counter % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        // Reads the stateLow just written by getRootLayout, so the result depends on that call
        // running first; for example, stateLow 16 gives counter 57 and stateHigh 57.
        counter = stateLow + 41;
        stateHigh = counter % 128;
        if (counter % 2 != 0) {
            return constraintLayout;
        }
        // deliberately dereferences null
        int length = ((Object[]) null).length;
        return constraintLayout;
    }

    @NonNull
    public static PartyChatBannedItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        int counter = stateHigh + 27;
        stateLow = counter % 128;
        // Always inflates with attachToParent false, so layout params come from parent but the
        // view is added below only when requested.
        View layout = layoutInflater.inflate(R.layout.party_chat_banned_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            counter = stateLow + 123;
            stateHigh = counter % 128;
            if (counter % 2 == 0) {
                parent.addView(layout);
                // deliberately dereferences null
                int length = ((Object[]) null).length;
            } else {
                parent.addView(layout);
            }

            counter = stateHigh + 85;
            stateLow = counter % 128;
        }

        // bind casts this view to ConstraintLayout, so the layout's root element must be one.
        return bind(layout);
    }


    @NonNull
    public static PartyChatBannedItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Because the lookups are nested, a failure leaves
        // it at the first missing child, whose resource name goes into the exception.
        int id;

        id = R.id.iv_banned_profile;
        AppCompatImageView imageProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_banned_profile);
        if (imageProfile != null) {
            id = R.id.iv_banned_sender_mod;
            AppCompatImageView imageMod = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_banned_sender_mod);
            if (imageMod != null) {
                id = R.id.tv_banned_receiver;
                BaseTextView textReceiver = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_banned_receiver);
                if (textReceiver != null) {
                    id = R.id.tv_banned_sender;
                    BaseTextView textSender = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_banned_sender);
                    if (textSender != null) {
                        int counter = stateLow + 61;
                        stateHigh = counter % 128;
                        id = R.id.tv_banned_text;
                        BaseTextView textBanned = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_banned_text);
                        if (textBanned != null) {
                            // Reached only when all five lookups returned non-null views; rootView
                            // must be a ConstraintLayout or the cast throws ClassCastException.
                            PartyChatBannedItemBinding binding = new PartyChatBannedItemBinding((ConstraintLayout) rootView, imageProfile, imageMod, textReceiver, textSender, textBanned);
                            counter = stateHigh + 73;
                            stateLow = counter % 128;
                            return binding;
                        }
                    }
                }
            }
        }

        // Resolves the missing child's id to its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        int[] encodedMessage = {};
        // Number of decoded chars kept as the message prefix, taken as 31 minus the dead-char
        // result.
        int messageLength = 31 - KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        decodeMessage(encodedMessage, messageLength, decoded);
        // The decoded prefix is interned and the resource name appended, so the thrown message
        // names the view that was not found.
        String s = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    // Decrypts an encoded message block by block with a 16-round Feistel cipher
    private static void decodeMessage(int[] encoded, int length, Object[] result) {
        // The final catch sends any Throwable, checked or not, through rethrow, so the method
        // needs no throws clause; the decoded text comes back through result[0].
        try {
            // state holds the block index and the two 32-bit halves, and the reflective helpers
            // receive this same object as arguments.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each encoded int yields two chars, so the output buffer has twice the input length.
            char[] decodedChars = new char[encoded.length * 2];
            int[] key = cipherKey;
            // This first pass sets key, whose length then sizes workKey.
            if (key != null) {
                int keyLength = key.length;
                int[] transformedKey = new int[keyLength];
                for (int k = 0; k < keyLength; k++) {
                    int counter = decodeStateHigh + 49;
                    decodeStateLow = counter % 128;
                    int keyValue = key[k];
                    int intValue;
                    try {
                        Object[] args = {keyValue};
                        // The method is looked up once and cached under a fixed id in
                        // ReflectionCache.cache, so later calls skip loadClass and getMethod.
                        Object method = ReflectionCache.cache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 1634, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 60460),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 64)).getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, method);
                        }
                        // Static call (null receiver) with one int argument; its Integer result
                        // replaces the key entry.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformedKey[k] = intValue;
                }
                key = transformedKey;
            }
            int keyLength = key.length;
            int[] workKey = new int[keyLength];
            // Second pass over cipherKey builds the values actually copied into workKey.
            int[] sourceKey = cipherKey;
            if (sourceKey != null) {
                int counter = decodeStateHigh + 105;
                decodeStateLow = counter % 128;
                int sourceLength = sourceKey.length;
                int[] transformedKey = new int[sourceLength];
                counter = decodeStateLow + 35;
                decodeStateHigh = counter % 128;
                for (int k = 0; k < sourceLength; k++) {
                    int keyValue = sourceKey[k];
                    int intValue;
                    try {
                        Object[] args = {keyValue};
                        Object method = ReflectionCache.cache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1634
                                    - View.resolveSizeAndState(0, 0, 0),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 60460),
                                    64 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformedKey[k] = intValue;
                }
                sourceKey = transformedKey;
            }
            // Copies keyLength entries; both passes start from cipherKey, so the lengths agree.
            System.arraycopy(sourceKey, 0, workKey, 0, keyLength);
            state.index = 0;
            // state.index is not advanced anywhere in this method. The loop moves on only through
            // the helper invoked after each block, which receives state.
            while (state.index < encoded.length) {
                int counter = decodeStateLow + 13;
                decodeStateHigh = counter % 128;
                // Each step reads encoded[index] and encoded[index + 1] and splits each into its
                // high and low 16-bit chars, so encoded is consumed in pairs.
                block[0] = (char) (encoded[state.index] >> 16);
                block[1] = (char) encoded[state.index];
                block[2] = (char) (encoded[state.index + 1] >> 16);
                block[3] = (char) encoded[state.index + 1];
                // Rebuilds the two 32-bit halves; for example, chars 0x0001 and 0x0002 give left
                // 0x00010002.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The same workKey array is used for every block, so whatever shuffleKey does to
                // it carries into the next block, and blocks must be processed in order.
                BlockCipherState.shuffleKey(workKey);
                int round = 0;
                while (true) {
                    // After round 16 the halves are swapped back to undo the last round's swap,
                    // then XORed with workKey[16] and workKey[17].
                    if (round >= 16) {
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= workKey[16];
                        state.left ^= workKey[17];
                        // The unsigned shift keeps sign bits out of the high char when a half is
                        // negative.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.shuffleKey(workKey);
                        // Writes four chars starting at twice the block index, which fits
                        // decodedChars while index + 1 is below encoded.length, the same bound the
                        // reads above need.
                        decodedChars[state.index * 2] = block[0];
                        decodedChars[state.index * 2 + 1] = block[1];
                        decodedChars[state.index * 2 + 2] = block[2];
                        decodedChars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-1149249803);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The class id adds the sign of elapsedRealtime (-1, 0 or 1) to
                                // 1345.
                                int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1345;
                                char classKey = (char) (52502 - Color.green(0));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // Builds the helper's method name from NAME_BYTES. With all three
                                // arguments 0, the length is 0 * 3 + 1 = 1, so the name is one
                                // char and NAME_BYTES is not read.
                                decodeMethodName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-1149249803, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop once the block is written and the helper has
                            // run.
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // One Feistel round: the left half is XORed with this round's key word and
                    // passed through roundFunction, and the reflective helper combines that with
                    // state to give the new right half.
                    state.left ^= workKey[round];
                    int mixed = BlockCipherState.roundFunction(state.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(172641193);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class owner = (Class) ReflectionCache.loadClass(633
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (3789 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    44 - KeyEvent.keyCodeFromString(""));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            // Arguments 0, 1 and 0 give index 4, a starting value of 106 - 3 =
                            // 103, and length 1.
                            decodeMethodName(first, second, (byte) (second - 1), name);
                            // The signature (Object, int, Object, Object) matches args: state,
                            // mixed, state, state.
                            method = owner.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(172641193, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The halves rotate: the old right becomes left, and the helper result becomes
                    // right.
                    state.left = state.right;
                    state.right = intValue;
                    round++;
                }
            }
            // Keeps only the first length chars of the decoded buffer.
            result[0] = new String(decodedChars, 0, length);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    private static void decodeMethodName(int offset, short seed, byte lengthFactor, Object[] result) {
        // Worked start: offset 0 and seed 0 give index 4 and value 106, while offset 0 and seed 1
        // give value 103.
        int index = 4 - offset * 2;
        int value = 106 - seed * 3;
        byte[] source = NAME_BYTES;
        // Output length is lengthFactor * 3 + 1, so a factor of 0 yields a one-byte name.
        int length = lengthFactor * 3 + 1;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is stored before the end check, so the last byte is written before
            // returning.
            out[position] = (byte) value;
            if (position == last) {
                // This constructor maps each byte to a char whose high byte is the given hibyte,
                // here zero.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            // Each further byte is the running value minus the next delta, and the byte cast
            // wraps. For example, value 10 and delta 20 give -10, which the String constructor
            // turns into char 246.
            byte delta = source[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown unchanged.
     * Declaring a RuntimeException return lets callers write throw rethrow(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
