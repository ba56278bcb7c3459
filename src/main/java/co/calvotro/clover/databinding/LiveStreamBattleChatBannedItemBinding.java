/*
 * Binds the views of one chat list row, inflated from the live_stream_battle_chat_banned_item
 * layout, to typed fields. inflate builds the view tree, adds it to the parent only when asked,
 * and hands the root to bind. bind looks up six children by id in a fixed order and, once all are
 * found, passes them and the root, cast to ConstraintLayout, to the private constructor. When a
 * lookup returns null, bind keeps that id, builds an exception message from a prefix made by
 * decode plus the view's resource name, and throws NullPointerException. Most methods also step
 * the static stateA and stateB counters, which all bindings share.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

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

/**
 * Callers get the row through getRoot or the public view fields; instances come only from bind,
 * which calls the private constructor.
 */
public final class LiveStreamBattleChatBannedItemBinding implements ViewBinding {
    /**
     * Byte deltas read by buildName: each byte after the first is the previous byte plus the next
     * entry, starting at index offsetSeed*3+4.
     */
    public static final byte[] nameTable = {};
    public static final int nameSeed;
    /**
     * decodeCounterA and decodeCounterB are used only inside decode; each update adds a constant
     * to one and stores the result modulo 128 in the other.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    // Branch counters updated on every call.
    private static int stateA;
    /**
     * stateA and stateB feed each other in the same way, one plus a constant modulo 128 into the
     * other; being static, their values depend on every earlier call from any binding.
     */
    private static int stateB;
    /**
     * Pick the decode source: with decodeFromBytes true the seed array is read; otherwise
     * decodeFromChars chooses between the data array and the keyBits array.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    /**
     * Alphabet indexed by decode; each char is first passed through a reflected int-to-char
     * method, and the results go into a new array.
     */
    private static char[] keyChars;
    /**
     * Passed to a reflected int method whose result, keyShift, is subtracted from every char
     * decode produces.
     */
    private static int keyValue;

    /**
     * Root of the inflated row; bind casts the root view to ConstraintLayout, so a different root
     * type fails with ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView profileImage;

    public final CloverView profileOutline;

    public final AppCompatImageView senderModeratorIcon;

    public final BaseTextView bannedText;

    public final BaseTextView receiverText;

    public final BaseTextView senderText;

    static {
        nameSeed = 44;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateA = 0;
        stateB = 1;
        // Both switches start true, so decode takes the seed path and ignores its keyBits and data
        // arguments.
        decodeFromBytes = true;
        decodeFromChars = true;
        keyChars = new char[]{};
        keyValue = 434479591;
    }

    @Override
    public final View getRoot() {
        // Example: with stateA at 0, step is 121, so stateB becomes 121.
        int step = stateA + 121;
        stateB = step % 128;
        int parity = step % 2;
        // getRootLayout moves stateA and stateB too, so one getRoot call changes the counters
        // several times.
        ConstraintLayout rootView = getRootLayout();
        int nextStep = stateA + 109;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootView;
    }

    /**
     * Reached only from bind, after every child lookup has returned non-null.
     */
    private LiveStreamBattleChatBannedItemBinding(ConstraintLayout rootView, AppCompatImageView profileImage, CloverView profileOutline, AppCompatImageView senderModeratorIcon, BaseTextView bannedText, BaseTextView receiverText, BaseTextView senderText) {
        this.rootLayout = rootView;
        this.profileImage = profileImage;
        this.profileOutline = profileOutline;
        this.senderModeratorIcon = senderModeratorIcon;
        this.bannedText = bannedText;
        this.receiverText = receiverText;
        this.senderText = senderText;
    }

    public final ConstraintLayout getRootLayout() {
        // Example: with stateB at 121, step is 158 and stateA becomes 30; then nextStep is 77 and
        // stateB becomes 77.
        int step = stateB + 37;
        stateA = step % 128;
        int parity = step % 2;
        ConstraintLayout rootLayout = this.rootLayout;
        int nextStep = stateA + 47;
        stateB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return rootLayout;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rootLayout;
    }

    /**
     * Inflates with attachToParent false, so parent supplies the layout params but the framework
     * does not add the view; adding it is done by hand below when requested.
     */
    public static LiveStreamBattleChatBannedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = stateB + 75;
        stateA = step % 128;
        int parity = step % 2;
        View view = inflater.inflate(R.layout.live_stream_battle_chat_banned_item, parent, false);
        // The 4/55 choice only tests attachToParent; on this path parent must be non-null because
        // addView is called on it.
        if ((attachToParent ? 4 : 55) != 55) {
            int nextStep = stateA + 65;
            stateB = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 74) != 1) {
                parent.addView(view);
            } else {
                parent.addView(view);
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // bind runs whether or not the view was added, so a layout with a missing child still
        // throws after it has been attached.
        return bind(view);
    }

    public static LiveStreamBattleChatBannedItemBinding bind(View rootView) {
        // missingId starts as the first child's id, so when iv_profile is absent the labelled
        // block is skipped and the throw below reports this id.
        int missingId = R.id.iv_profile;
        AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile);
        // Each failed lookup stores its id in missingId and leaves this block, falling through to
        // the exception code; only a complete lookup returns from inside it.
        missing: {
            // 27 versus 30 stands for profileImage being non-null.
            if ((profileImage != null ? 27 : 30) != 30) {
                int step = stateB + 43;
                stateA = step % 128;
                CloverView profileOutline;
                if (step % 2 != 0) {
                    profileOutline = (CloverView) ViewBindings.findChildViewById(rootView, R.id.iv_profile_outline);
                    try {
                        int quotient = 79 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (profileOutline == null) {
                        missingId = R.id.iv_profile_outline;
                        break missing;
                    }
                } else {
                    // Lookups follow a fixed order: image, outline, moderator icon, banned,
                    // receiver, sender; the first null one decides the reported id.
                    profileOutline = (CloverView) ViewBindings.findChildViewById(rootView, R.id.iv_profile_outline);
                    if ((profileOutline != null ? 1 : 0) == 0) {
                        missingId = R.id.iv_profile_outline;
                        break missing;
                    }
                }
                AppCompatImageView senderModeratorIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        R.id.iv_sender_moderator_icon);
                if (senderModeratorIcon != null) {
                    BaseTextView bannedText = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_banned);
                    // 99 versus 51 stands for bannedText being non-null.
                    if ((bannedText != null ? 99 : 51) == 99) {
                        BaseTextView receiverText = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_receiver);
                        if (receiverText != null) {
                            int nextStep = stateB + 93;
                            stateA = nextStep % 128;
                            int parity = nextStep % 2;
                            BaseTextView senderText = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sender);
                            if (senderText != null) {
                                // Cast assumes the layout root is a ConstraintLayout, matching the
                                // rootLayout field.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                LiveStreamBattleChatBannedItemBinding liveStreamBattleChatBannedItemBinding = new LiveStreamBattleChatBannedItemBinding(constraintLayout,
                                        profileImage, profileOutline, senderModeratorIcon, bannedText, receiverText, senderText);
                                int finalStep = stateA + 83;
                                stateB = finalStep % 128;
                                if (finalStep % 2 == 0) {
                                    try {
                                        ((Object) null).hashCode();
                                        return liveStreamBattleChatBannedItemBinding;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                return liveStreamBattleChatBannedItemBinding;
                            }
                            missingId = R.id.tv_sender;
                        } else {
                            missingId = R.id.tv_receiver;
                        }
                    } else {
                        missingId = R.id.tv_banned;
                    }
                } else {
                    missingId = R.id.iv_sender_moderator_icon;
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id; the name is
        // appended to the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The message prefix is decoded at runtime and the missing view's name appended.
        byte[] encoded = {};
        // offset becomes srcOffset in decode, where on the seed path it is added to each seed byte
        // before indexing the key alphabet.
        int offset = 126 - ImageFormat.getBitsPerPixel(0);
        Object[] decoded = new Object[1];
        // decode writes its String into decoded[0]; its first two arguments are read only on the
        // paths that decodeFromBytes being false would select.
        decode(null, null, encoded, offset, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        // A missing child is reported as NullPointerException whose message names the child's
        // resource.
        throw new NullPointerException(message);
    }

    /**
     * Builds a String into out[0]: each char is an entry of the mapped key alphabet, chosen by a
     * source value adjusted by srcOffset, minus keyShift, with the source read from its last
     * element back. Three sources exist, chosen by decodeFromBytes and decodeFromChars: keyBits,
     * data or seed. Any Throwable, checked ones from reflection included, leaves through rethrow$
     * without being wrapped.
     */
    private static void decode(int[] keyBits, char[] data, byte[] seed, int srcOffset, Object[] out) {
        try {
            // The cursor holds length and index; in the data and seed loops only the reflected
            // call, which gets the cursor as both arguments, can change index, so those loops end
            // only if that call advances it.
            DecodeCursor cursor = new DecodeCursor();
            char[] key = keyChars;
            // The shared keyChars array is not changed; each mapped char goes into the new mapped
            // array, which replaces the local key afterwards.
            if (key != null) {
                int step = decodeCounterB + 5;
                decodeCounterA = step % 128;
                int length;
                char[] mapped;
                if (step % 2 != 0) {
                    length = key.length;
                    mapped = new char[length];
                } else {
                    length = key.length;
                    mapped = new char[length];
                }
                for (int index = 0; index < length; index++) {
                    char original = key[index];
                    char charValue;
                    try {
                        Object[] args = {(int) original};
                        // Method objects are cached in ReflectionCache.methodCache under fixed int
                        // keys, so class lookup and getMethod run only on a miss and later chars
                        // reuse the result.
                        Object method = ReflectionCache.methodCache.get(-1773083432);
                        if (method == null) {
                            int classId = 1994 - (byte) KeyEvent.getModifierMetaStateMask();
                            char classKey = (char) Color.blue(0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // lookupClass gets three arguments computed from platform calls at
                            // lookup time, and the Method found on that class is cached below.
                            method = ((Class) ReflectionCache.lookupClass(classId, classKey,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 27))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps what the target throws in InvocationTargetException;
                        // rethrowing the cause hands the caller the target's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                key = mapped;
            }
            // keyShift comes from a second reflected int method applied to keyValue, cached under
            // its own key, and is computed once per decode call.
            int keyParam = keyValue;
            int keyShift;
            try {
                Object[] args = {keyParam};
                Object method = ReflectionCache.methodCache.get(-1180936822);
                if (method == null) {
                    int classId = 884 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class owner = (Class) ReflectionCache.lookupClass(classId,
                            (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            42 - KeyEvent.getDeadChar(0, 0));
                    byte zero = (byte) 0;
                    byte nameOffset = (byte) zero;
                    Object[] name = new Object[1];
                    // buildName writes the method name into name[0]; with zero seeds it produces a
                    // one-char name.
                    buildName(zero, nameOffset, (byte) nameOffset, name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-1180936822, method);
                }
                keyShift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The keyBits and data paths run only when decodeFromBytes is false.
            if ((decodeFromBytes ? 1 : 0) != 1) {
                Exception failure;
                if (!decodeFromChars) {
                    cursor.length = keyBits.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while ((cursor.index < cursor.length ? 74 : 73) != 73) {
                        int branch;
                        try {
                            int step = decodeCounterA + 35;
                            decodeCounterB = step % 128;
                            branch = step % 2 == 0 ? 1 : 0;
                        } catch (Exception e) {
                            failure = e;
                            throw failure;
                        }
                        int next;
                        if (branch != 1) {
                            // Indices run backwards: with length 3, index 0 reads keyBits[2] and
                            // index 2 reads keyBits[0]; srcOffset is subtracted before indexing
                            // key.
                            result[cursor.index] = (char) (key[keyBits[cursor.length - 1 - cursor.index] - srcOffset] - keyShift);
                            next = cursor.index + 1;
                        } else {
                            result[cursor.index] = (char) (key[keyBits[cursor.length * 1 - cursor.index] - srcOffset] / keyShift);
                            next = cursor.index / 1;
                        }
                        cursor.index = next;
                    }
                    out[0] = new String(result);
                    return;
                }
                cursor.length = data.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (true) {
                    // 34 versus 25 stands for index < length; reaching the end stores the finished
                    // string and returns.
                    if ((cursor.index < cursor.length ? 34 : 25) == 25) {
                        out[0] = new String(result);
                        return;
                    }
                    int step = decodeCounterA + 115;
                    decodeCounterB = step % 128;
                    if (step % 2 == 0) {
                        try {
                            result[cursor.index] = (char) (key[data[cursor.length >> 0 >> cursor.index] << srcOffset] - keyShift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methodCache.get(1090187998);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1582;
                                    char classKey = (char) (13366 - TextUtils.indexOf("", '0', 0, 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class owner = (Class) ReflectionCache.lookupClass(classId, classKey,
                                            uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    byte nameOffset = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildName(zero, nameOffset, (byte) (nameOffset + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1090187998, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception e) {
                            // An Exception on the even branch is kept and the loop exits, so the
                            // throw after the loop rethrows it; the odd branch lets exceptions
                            // pass to the outer handler.
                            failure = e;
                            break;
                        }
                    } else {
                        // Same backward order as the keyBits path: with length 3, index 0 reads
                        // data[2].
                        result[cursor.index] = (char) (key[data[cursor.length - 1 - cursor.index] - srcOffset] - keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(1090187998);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.lookupClass((complexToFloat > 0.0F ? 1
                                        : complexToFloat == 0.0F ? 0 : -1) + 1582,
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 13367),
                                        View.MeasureSpec.getSize(0) + 1);
                                byte zero = (byte) 0;
                                byte nameOffset = (byte) zero;
                                Object[] name = new Object[1];
                                buildName(zero, nameOffset, (byte) (nameOffset + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1090187998, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                throw failure;
            }
            int step = decodeCounterA + 93;
            decodeCounterB = step % 128;
            char[] result;
            // On an even step the loop starts at index 1, so result[0] is never written and stays
            // the char zero.
            if (step % 2 == 0) {
                cursor.length = seed.length;
                result = new char[cursor.length];
                cursor.index = 1;
            } else {
                cursor.length = seed.length;
                result = new char[cursor.length];
                cursor.index = 0;
            }
            // The reflected call advances the cursor.
            while (cursor.index < cursor.length) {
                // Here srcOffset is added to the seed byte, whereas the keyBits and data paths
                // subtract it; a sum outside the key alphabet's range throws
                // ArrayIndexOutOfBoundsException.
                result[cursor.index] = (char) (key[seed[cursor.length - 1 - cursor.index] + srcOffset] - keyShift);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(1090187998);
                    if (method == null) {
                        int classId = KeyEvent.normalizeMetaState(0) + 1582;
                        char classKey = (char) (13366 - TextUtils.lastIndexOf("", '0'));
                        float minVolume = AudioTrack.getMinVolume();
                        Class owner = (Class) ReflectionCache.lookupClass(classId, classKey,
                                1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte nameOffset = (byte) zero;
                        Object[] name = new Object[1];
                        buildName(zero, nameOffset, (byte) (nameOffset + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1090187998, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes lengthSeed*3+1 bytes: the first is base+113 and each later one adds the next
     * nameTable entry. Every caller passes zero seeds, so length is 1, the loop returns after one
     * byte and the table is not read. String(bytes, 0) sets each char's high byte to zero.
     */
    private static void buildName(int lengthSeed, int offsetSeed, byte base, Object[] out) {
        int position = offsetSeed * 3 + 4;
        byte[] table = nameTable;
        int value = base + 113;
        int length = lengthSeed * 3 + 1;
        byte[] bytes = new byte[length];
        int written;
        // With no table, value is increased by the starting position and position moves on by one
        // before writing starts.
        if (table == null) {
            int previous = position;
            position++;
            value += previous;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            // The exit test comes after the write, so at least one byte is always written.
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
            written = next;
        }
    }

    /**
     * The unchecked cast to T lets decode throw any Throwable without declaring it; the
     * RuntimeException return type only allows callers to write throw rethrow$(...), since this
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
