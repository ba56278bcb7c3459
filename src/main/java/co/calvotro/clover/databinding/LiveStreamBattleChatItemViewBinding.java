/*
 * Binds the views of a chat-item layout to final fields: a ConstraintLayout root, three
 * AppCompatImageViews, one CloverView and two BaseTextViews. inflate builds the view tree and
 * passes it to bind, which looks up each child by ID in a fixed order and creates a binding only
 * when all six are found. When one is missing, bind runs decryptString to produce a message
 * prefix, appends the missing view's resource name, and throws NullPointerException. decryptString
 * depends on the static key state set in the static initializer and on buildName, which derives
 * method names from encodedBytes. Nearly every method reads and updates the shared static
 * counters.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.CloverView;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public final class LiveStreamBattleChatItemViewBinding implements ViewBinding {
    /**
     * Source bytes for buildName; element 3 supplies the start and base arguments for every
     * reflective method-name lookup in decryptString.
     */
    public static final byte[] encodedBytes = {};
    public static final int encodedLength;
    
    // Counters used by the string decoder; their values only steer branches.
    private static int decodeCounter;
    private static int decodeCounterMirror;
    // Counters used by the binding methods; their values only steer branches.
    private static int flowCounter;
    
    private static int flowCounterMirror;
    /**
     * Checked first in decryptString; decodeFromChars is consulted only when this is false, and
     * the int path runs only when both are false.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    /**
     * Lookup table indexed by encoded input values; each entry is first passed through a
     * reflectively resolved char-to-char method before any lookup.
     */
    private static char[] keyChars;
    /**
     * Passed through a reflective int-to-int method; the result is subtracted from every key
     * character the decoder looks up.
     */
    private static int keySeed;

    /**
     * Returned by getRoot and getRootLayout; bind casts the supplied view to ConstraintLayout, so
     * the layout's root element must be one.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivProfile;

    public final AppCompatImageView ivProfileBadge;

    public final CloverView ivProfileOutline;

    public final AppCompatImageView ivUsernameVip;

    public final BaseTextView tvChat;

    public final BaseTextView tvProfile;

    /**
     * Private, so instances come only from bind, which passes the constructor only non-null
     * children.
     */
    private LiveStreamBattleChatItemViewBinding(ConstraintLayout rootView,
            AppCompatImageView ivProfile, AppCompatImageView ivProfileBadge,
            CloverView ivProfileOutline, AppCompatImageView ivUsernameVip,
            BaseTextView tvChat, BaseTextView tvProfile) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.ivProfileBadge = ivProfileBadge;
        this.ivProfileOutline = ivProfileOutline;
        this.ivUsernameVip = ivUsernameVip;
        this.tvChat = tvChat;
        this.tvProfile = tvProfile;
    }

    @Override
    public final View getRoot(){
        flowCounter = (flowCounterMirror + 83) % 128;
        ConstraintLayout layout = getRootLayout();
        int step = flowCounterMirror + 49;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return layout;
        }
        int i = 81 / 0;
        return layout;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type, so callers avoid a cast.
     */
    public final ConstraintLayout getRootLayout(){
        int step = flowCounter + 5;
        flowCounterMirror = step % 128;
        ConstraintLayout layout = rootView;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int next = flowCounterMirror + 109;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return layout;
        }

        ((Object) null).hashCode();
        return layout;
    }

    /**
     * Inflates the layout and then binds it; when attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    public static LiveStreamBattleChatItemViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        flowCounter = (flowCounterMirror + 93) % 128;
        // Passing false lets the parent supply layout params without attaching the view; attaching
        // happens only in the next step, so the view is never added twice.
        View view = inflater.inflate(R.layout.live_stream_battle_chat_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after any attach, so a missing child throws only after the view is already
        // in the parent.
        LiveStreamBattleChatItemViewBinding bind = bind(view);
        int step = flowCounter + 59;
        flowCounterMirror = step % 128;
        if (step % 2 == 0) {
            int i = 9 / 0;
        }

        return bind;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the first missing child
     * decides which ID reaches the error path. For example, if iv_profile_outline is absent, id
     * becomes R.id.iv_profile_outline and the later lookups never run.
     */
    public static LiveStreamBattleChatItemViewBinding bind(View rootView){
        int id;
        flowCounter = (flowCounterMirror + 43) % 128;
        // id is set before the first lookup because a missing iv_profile reaches the error path
        // without entering any else branch that would set it.
        id = R.id.iv_profile;
        AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, R.id.iv_profile);
        if (ivProfile != null) {
            flowCounter = (flowCounterMirror + 43) % 128;
            AppCompatImageView ivProfileBadge = ViewBindings.findChildViewById(rootView, R.id.iv_profile_badge);
            if (ivProfileBadge != null) {
                flowCounterMirror = (flowCounter + 21) % 128;
                CloverView ivProfileOutline = ViewBindings.findChildViewById(rootView, R.id.iv_profile_outline);
                if (ivProfileOutline != null) {
                    // The ID must match the layout's resource name iv_usename_vip exactly, even
                    // though the field is named ivUsernameVip.
                    AppCompatImageView ivUsernameVip = ViewBindings.findChildViewById(rootView, R.id.iv_usename_vip);
                    if (ivUsernameVip != null) {
                        BaseTextView tvChat = ViewBindings.findChildViewById(rootView, R.id.tv_chat);
                        if (tvChat != null) {
                            flowCounterMirror = (flowCounter + 35) % 128;
                            BaseTextView tvProfile = ViewBindings.findChildViewById(rootView, R.id.tv_profile);
                            if (tvProfile != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout, even when all six children exist.
                                return new LiveStreamBattleChatItemViewBinding((ConstraintLayout) rootView, ivProfile, ivProfileBadge, ivProfileOutline, ivUsernameVip, tvChat, tvProfile);
                            }
                            id = R.id.tv_profile;
                        } else {
                            id = R.id.tv_chat;
                        }
                    } else {
                        id = R.id.iv_usename_vip;
                    }
                } else {
                    id = R.id.iv_profile_outline;
                }
            } else {
                id = R.id.iv_profile_badge;
            }
        }
        // The message is an encoded prefix followed by the missing view's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        byte[] encodedMessage = {};
        Object[] result = new Object[1];
        // The offset argument comes from a platform call; the byte path adds it to each encoded
        // value before indexing the key table.
        decryptString(null, null, encodedMessage, 127 - KeyEvent.getDeadChar(0, 0), result);
        // The decoded prefix is interned and then joined with the full resource name, so the
        // message names the first view that was missing.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string into result[0]; the input array read depends on the decode flags.
    // In the byte and char paths the cursor index is advanced by a reflectively resolved method.
    private static void decryptString(int[] intInput, char[] charInput, byte[] byteInput, int offset, Object[] result) {
        // The whole body is wrapped so that any Throwable, including checked reflection
        // exceptions, leaves through rethrow without a throws clause.
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] keyCharsFinal = keyChars;
            char valueFrom;
            // Each key character is mapped through a method that is resolved once, stored in
            // ReflectionCache.methodCache under a fixed int key, and reused on later calls when
            // present.
            if (keyCharsFinal != null) {
                int length = keyCharsFinal.length;
                char[] decryptedString = new char[length];
                for (int j = 0; j < length; j++) {
                    char numeralValue = keyCharsFinal[j];
                    try {
                        Object[] args = {Integer.valueOf(numeralValue)};
                        Method method = (Method) ReflectionCache.methodCache.get(-1773083432);
                        if (method == null) {
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(1996 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1), (char) Color.green(0), 28 - KeyEvent.getDeadChar(0, 0))).getMethod("", Integer.TYPE);
                            ReflectionCache.methodCache.put(-1773083432, method);
                        }
                        valueFrom = ((Character) method.invoke(null, args)).charValue();
                    } catch (Throwable error) {
                        // Reflection wraps the target's exception; rethrowing the cause surfaces
                        // the real failure, and the wrapper itself is thrown only when it has no
                        // cause.
                        Throwable cause = error.getCause();
                        if (cause == null) {
                            throw error;
                        }
                        throw cause;
                    }
                    decryptedString[j] = valueFrom;
                }
                keyCharsFinal = decryptedString;
            }
            int valueFromKey = keySeed;
            try {
                Object[] args = {Integer.valueOf(valueFromKey)};
                Method method2 = (Method) ReflectionCache.methodCache.get(-1180936822);
                if (method2 == null) {
                    // The class and the method name are both resolved at runtime, and the method
                    // name comes from buildName.
                    Class owner = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 885, (char) View.resolveSize(0, 0), MotionEvent.axisFromString("") + 43);
                    byte nameStart = (byte) (encodedBytes[3] + 1);
                    Object[] methodName = new Object[1];
                    buildName(nameStart, nameStart, nameStart, methodName);
                    method2 = owner.getMethod((String) methodName[0], Integer.TYPE);
                    ReflectionCache.methodCache.put(-1180936822, method2);
                }
                valueFromKey = ((Integer) method2.invoke(null, args)).intValue();
            } catch (Throwable error) {
                Throwable cause2 = error.getCause();
                if (cause2 == null) {
                    throw error;
                }
                throw cause2;
            }
            // Reads the input from end to start. For example, with limit 3, output slot 0 takes
            // byteInput[2] plus offset as its key index, then subtracts the transformed seed.
            if (decodeFromBytes) {
                decodeCounterMirror = (decodeCounter + 81) % 128;
                cursor.limit = byteInput.length;
                char[] decryptedString2 = new char[cursor.limit];
                cursor.rawValue = 0;
                while (cursor.rawValue < cursor.limit) {
                    decryptedString2[cursor.rawValue] = (char) (keyCharsFinal[byteInput[(cursor.limit - 1) - cursor.rawValue] + offset] - valueFromKey);
                    try {
                        // The cursor is passed as both arguments to a reflective method that must
                        // advance rawValue, because the loop ends only when rawValue reaches
                        // limit.
                        Object[] args = {cursor, cursor};
                        Method method3 = (Method) ReflectionCache.methodCache.get(1090187998);
                        if (method3 == null) {
                            float complexValue = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1582, (char) (-16763849 - Color.rgb(0, 0, 0)), 1 - (android.os.Process.myTid() >> 22));
                            byte nameStart = (byte) (encodedBytes[3] + 1);
                            byte nameBase = (byte) -encodedBytes[3];
                            Object[] methodName = new Object[1];
                            buildName(nameStart, nameStart, nameBase, methodName);
                            method3 = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1090187998, method3);
                        }
                        method3.invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause3 = error.getCause();
                        if (cause3 == null) {
                            throw error;
                        }
                        throw cause3;
                    }
                }
                result[0] = new String(decryptedString2);
                return;
            }
            // Mirrors the byte path in reverse order, but subtracts offset from each input char
            // instead of adding it.
            if (decodeFromChars) {
                cursor.limit = charInput.length;
                char[] decryptedString4 = new char[cursor.limit];
                cursor.rawValue = 0;
                while (cursor.rawValue < cursor.limit) {
                    decryptedString4[cursor.rawValue] = (char) (keyCharsFinal[charInput[(cursor.limit - 1) - cursor.rawValue] - offset] - valueFromKey);
                    try {
                        Object[] args = {cursor, cursor};
                        Method method4 = (Method) ReflectionCache.methodCache.get(1090187998);
                        if (method4 == null) {
                            long threadMillis = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) ReflectionCache.loadClass(1583 - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1), (char) (Gravity.getAbsoluteGravity(0, 0) + 13367), Color.rgb(0, 0, 0) + 16777217);
                            byte nameStart = (byte) (encodedBytes[3] + 1);
                            byte nameBase = (byte) -encodedBytes[3];
                            Object[] methodName = new Object[1];
                            buildName(nameStart, nameStart, nameBase, methodName);
                            method4 = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1090187998, method4);
                        }
                        method4.invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause4 = error.getCause();
                        if (cause4 == null) {
                            throw error;
                        }
                        throw cause4;
                    }
                    decodeCounter = (decodeCounterMirror + 119) % 128;
                }
                result[0] = new String(decryptedString4);
                return;
            }
            // Reached only when both decode flags are false; the parity of the shared counter
            // picks the branch for each iteration.
            cursor.limit = intInput.length;
            char[] decryptedString3 = new char[cursor.limit];
            cursor.rawValue = 0;
            while (cursor.rawValue < cursor.limit) {
                int step = decodeCounter + 101;
                decodeCounterMirror = step % 128;
                if (step % 2 == 0) {
                    decryptedString3[cursor.rawValue] = (char) (keyCharsFinal[intInput[cursor.limit >>> 1 >>> cursor.rawValue] % offset] * valueFromKey);
                    cursor.rawValue >>>= 0;
                } else {
                    // Same reverse-order lookup as the char path; this branch advances the index
                    // by one.
                    decryptedString3[cursor.rawValue] = (char) (keyCharsFinal[intInput[(cursor.limit - 1) - cursor.rawValue] - offset] - valueFromKey);
                    cursor.rawValue++;
                }
            }
            result[0] = new String(decryptedString3);
        } catch (Throwable error) {
            // Routes every failure through rethrow, so checked exceptions escape unchanged.
            throw rethrow(error);
        }
    }

    // Builds a method name from encodedBytes as running sums, written into result[0].
    private static void buildName(int start, int count, short base, Object[] result) {
        byte[] source = encodedBytes;
        int value = base + 113;
        int position = 4 - start * 3;
        // The name length is count times 4 plus 1, so count 1 yields a five-character name.
        int size = count * 4 + 1;
        byte[] nameBytes = new byte[size];
        int index = -1;
        int last = size - 1;
        if (source == null) {
            position++;
            index = -1;
            value = last + value;
        }
        while (true) {
            index++;
            nameBytes[index] = (byte) value;
            if (index == last) {
                // This String constructor forms each char from the byte's low 8 bits, with 0 as
                // the high byte.
                result[0] = new String(nameBytes, 0);
                return;
            }
            byte next = source[position];
            position++;
            value = next + value;
        }
    }

    /**
     * The unchecked cast is erased, so any Throwable is thrown without being declared; the
     * RuntimeException return type lets callers write throw rethrow(e) so their code paths end
     * there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }

    static {
        // Sets the decode state before any binding method runs, because decryptString and
        // buildName read these fields.
        encodedLength = 226;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        flowCounter = 0;
        flowCounterMirror = 1;
        // Both flags are true and no shown code reassigns them, so decryptString takes the byte
        // path.
        decodeFromBytes = true;
        decodeFromChars = true;
        keyChars = new char[]{};
        // Seed passed to the reflective int transform whose result decryptString subtracts from
        // each key character.
        keySeed = 434479539;
    }
}
