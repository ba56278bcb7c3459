/*
 * Inflates or wraps a banner layout, looks up thirteen child views by ID and keeps them, with the
 * root ConstraintLayout, in final fields. inflate hands the new view to bind, which either returns
 * a complete binding or throws NullPointerException naming the first ID it could not find. The
 * message prefix for that exception comes from decodeString, which runs sixteen-round block
 * decryption over packed ints using round keys that reflectively loaded static methods derive from
 * keySchedule. Those methods are cached in ReflectionCache.methods under fixed int keys, and
 * decodeName builds their names. Several methods read and rewrite the shared static counters, and
 * none of this is synchronized.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.GradientView;

import java.lang.reflect.Method;

import unnamed.CipherBlock;
import unnamed.ReflectionCache;

public final class FragmentPartyBannerBinding implements ViewBinding {
    /**
     * Delta table for decodeName: after the first output byte, each byte is the previous one plus
     * the next entry read from here.
     */
    public static final byte[] nameBytes = {};
    /**
     * Only the low three bits are used: 49 & 7 gives decodeName a shift of 1, and shift minus one,
     * here 0, serves as both start and count.
     */
    public static final int nameSeed = 49;
    // Branch counters: decodeCounter and flowCounter stay even, decodeState and flowState stay odd,
    // so the trap branches guarded by them are never taken.
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Raw key words; decodeString maps each through a reflectively loaded int-to-int method, and
     * the rounds index roundKeys up to 17, so at least 18 entries are needed.
     */
    private static int[] keySchedule = new int[]{};

    /**
     * Same instance as rootLayout, because bind passes the cast root view for both parameters.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnFave;
    public final AppCompatImageView btnMenu;
    public final CardView cardView;
    public final AppCompatImageView ivProfileBadge;
    public final AppCompatImageView ivStatusMod;
    public final AppCompatImageView ivStatusVip;
    public final CloverProgressBar pbBanner;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView userName;
    public final AppCompatImageView userPhoto;
    public final AppCompatTextView userQuickInfo;
    public final View viewBannerAlpha;
    public final GradientView viewBlocker;
    public final View viewPhotoStroke;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field of a
     * constructed binding is null.
     */
    private FragmentPartyBannerBinding(ConstraintLayout rootView, AppCompatImageView btnFave, AppCompatImageView btnMenu, CardView cardView, AppCompatImageView ivProfileBadge, AppCompatImageView ivStatusMod, AppCompatImageView ivStatusVip, CloverProgressBar pbBanner, ConstraintLayout rootLayout, AppCompatTextView userName, AppCompatImageView userPhoto, AppCompatTextView userQuickInfo, View viewBannerAlpha, GradientView viewBlocker, View viewPhotoStroke) {
        this.rootView = rootView;
        this.btnFave = btnFave;
        this.btnMenu = btnMenu;
        this.cardView = cardView;
        this.ivProfileBadge = ivProfileBadge;
        this.ivStatusMod = ivStatusMod;
        this.ivStatusVip = ivStatusVip;
        this.pbBanner = pbBanner;
        this.rootLayout = rootLayout;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.userQuickInfo = userQuickInfo;
        this.viewBannerAlpha = viewBannerAlpha;
        this.viewBlocker = viewBlocker;
        this.viewPhotoStroke = viewPhotoStroke;
    }

    /**
     * Delegates to getRootLayout. With flowState odd, step is even (1 + 79 = 80), so the test
     * gives 89 and the first branch runs; flowCounter stays even.
     */
    @Override
    public final View getRoot() {
        int step = flowState + 79;
        flowCounter = step % 128;
        ConstraintLayout layout;
        if ((step % 2 != 0 ? 85 : 89) != 85) {
            layout = getRootLayout();
        } else {
            layout = getRootLayout();
            int trap = 4 / 0;
        }
        int next = flowState + 33;
        flowCounter = next % 128;
        int parity = next % 2;
        return layout;
    }

    /**
     * Returns rootView. flowCounter is even, so step is odd (0 + 91 = 91) and the else branch
     * assigns the layout; next is odd too, so marker is 53 and the method returns normally.
     */
    public final ConstraintLayout getRootLayout() {
        int step = flowCounter + 91;
        flowState = step % 128;
        ConstraintLayout layout;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            layout = rootView;
            int trap = 30 / 0;
        } else {
            layout = rootView;
        }
        int next = flowCounter + 79;
        flowState = next % 128;
        int marker = next % 2 == 0 ? 22 : 53;
        if (marker != 53) {
            ((Object) null).hashCode();
            return layout;
        }
        return layout;
    }

    /**
     * Inflates with viewGroup as the parent but without attaching, so LayoutInflater still builds
     * layout params from viewGroup while leaving the add to the code below. A null viewGroup
     * combined with attachToParent true fails at addView.
     */
    public static FragmentPartyBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_party_banner, viewGroup, false);
        if (attachToParent) {
            int step = flowCounter + 43;
            flowState = step % 128;
            // flowCounter is even, so step is odd (0 + 43 = 43), the test yields 0 and the first
            // branch adds the view.
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                viewGroup.addView(inflate);
            } else {
                viewGroup.addView(inflate);
                int length = ((Object[]) null).length;
            }
            int next = flowCounter + 109;
            flowState = next % 128;
            int parity = next % 2;
        }
        // bind runs after any attach, so when a child is missing the exception is thrown with the
        // view already inside viewGroup.
        FragmentPartyBannerBinding bind = bind(inflate);
        int step = flowState + 81;
        flowCounter = step % 128;
        // flowState is odd here, so step is even (1 + 81 = 82) and this block is skipped.
        if (step % 2 != 0) {
            int trap = 90 / 0;
            return bind;
        }
        return bind;
    }

    public static FragmentPartyBannerBinding bind(View view) {
        // Each lookup runs only if the previous one found its view; findChildViewById searches
        // view's children by ID. The root view itself must be a ConstraintLayout, or the cast
        // further down throws ClassCastException.
        AppCompatImageView btnFave = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_fave);
        int id;
        // Leaving this block, whether by break or by falling through an else, means id holds the
        // ID of the first view that was missing; only the complete path returns from inside it.
        missingView: {
            if ((btnFave != null ? 64 : 52) != 52) {
                AppCompatImageView btnMenu = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_menu);
                if ((btnMenu != null ? 1 : 0) == 1) {
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView);
                    if ((cardView != null ? 58 : 41) == 58) {
                        AppCompatImageView ivProfileBadge = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_badge);
                        if (ivProfileBadge != null) {
                            AppCompatImageView ivStatusMod = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_status_mod);
                            if (ivStatusMod != null) {
                                AppCompatImageView ivStatusVip = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_status_vip);
                                if ((ivStatusVip != null ? 48 : 39) == 48) {
                                    CloverProgressBar pbBanner = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.pb_banner);
                                    if (pbBanner != null) {
                                        // The root is cast only after the first seven lookups
                                        // succeed, and the same reference is later passed as both
                                        // rootView and rootLayout.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.user_name);
                                        if (userName != null) {
                                            AppCompatImageView userPhoto = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.user_photo);
                                            if (userPhoto != null) {
                                                // flowState is odd, so step is even (1 + 7 = 8) and
                                                // the else branch performs the lookup.
                                                int step = flowState + 7;
                                                flowCounter = step % 128;
                                                AppCompatTextView userQuickInfo;
                                                if (step % 2 != 0) {
                                                    userQuickInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.user_quick_info);
                                                    ((Object) null).hashCode();
                                                    if (userQuickInfo == null) {
                                                        id = R.id.user_quick_info;
                                                        break missingView;
                                                    }
                                                } else {
                                                    userQuickInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.user_quick_info);
                                                    if (userQuickInfo == null) {
                                                        id = R.id.user_quick_info;
                                                        break missingView;
                                                    }
                                                }
                                                View viewBannerAlpha = ViewBindings.findChildViewById(view, R.id.view_banner_alpha);
                                                if ((viewBannerAlpha != null ? 12 : 58) == 12) {
                                                    GradientView viewBlocker = (GradientView) ViewBindings.findChildViewById(view, R.id.view_blocker);
                                                    if (viewBlocker != null) {
                                                        // As above, flowState odd gives an even next (1 + 29
                                                        // = 30), so the else branch runs.
                                                        int next = flowState + 29;
                                                        flowCounter = next % 128;
                                                        View viewPhotoStroke;
                                                        if (next % 2 != 0) {
                                                            id = R.id.view_photo_stroke;
                                                            viewPhotoStroke = ViewBindings.findChildViewById(view, R.id.view_photo_stroke);
                                                            int length = ((Object[]) null).length;
                                                            if (viewPhotoStroke == null) {
                                                                break missingView;
                                                            }
                                                        } else {
                                                            // id is set before the lookup so that a null result
                                                            // can break straight out to the throw.
                                                            id = R.id.view_photo_stroke;
                                                            viewPhotoStroke = ViewBindings.findChildViewById(view, R.id.view_photo_stroke);
                                                            if (viewPhotoStroke == null) {
                                                                break missingView;
                                                            }
                                                        }
                                                        return new FragmentPartyBannerBinding(constraintLayout, btnFave, btnMenu, cardView, ivProfileBadge, ivStatusMod, ivStatusVip, pbBanner, constraintLayout, userName, userPhoto, userQuickInfo, viewBannerAlpha, viewBlocker, viewPhotoStroke);
                                                    }
                                                    id = R.id.view_blocker;
                                                } else {
                                                    id = R.id.view_banner_alpha;
                                                }
                                            } else {
                                                id = R.id.user_photo;
                                            }
                                        } else {
                                            id = R.id.user_name;
                                        }
                                    } else {
                                        id = R.id.pb_banner;
                                    }
                                } else {
                                    id = R.id.iv_status_vip;
                                }
                            } else {
                                id = R.id.iv_status_mod;
                            }
                        } else {
                            id = R.id.iv_profile_badge;
                        }
                    } else {
                        id = R.id.cardView;
                    }
                } else {
                    id = R.id.btn_menu;
                }
            } else {
                id = R.id.btn_fave;
            }
        }
        // getResourceName returns the full package:type/entry name of the missing ID, which
        // becomes the tail of the message.
        String resourceName = view.getResources().getResourceName(id);
        int[] encoded = {};
        int messageLength = MotionEvent.axisFromString("") + 32;
        Object[] result = new Object[1];
        // decodeString stores the prefix in result[0]; it is interned before concatenation.
        decodeString(encoded, messageLength, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a partially filled binding.
        throw new NullPointerException(message);
    }

    // Decrypts the packed ints block by block with the round keys and stores a string of the given length in result[0].
    private static void decodeString(int[] encoded, int length, Object[] result) {
        try {
            // block carries index, left and right through the whole loop and is handed to the
            // reflective calls, which read and change it.
            CipherBlock block = new CipherBlock();
            char[] chunk = new char[4];
            // Each packed int yields two 16-bit chars; for example, 6 ints leave room for 12
            // chars.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = keySchedule;
            // This first pass maps every key through the cached method; the array it produces only
            // supplies keyCount, the size of roundKeys.
            if ((keys != null ? 96 : 88) != 88) {
                int keyCount = keys.length;
                int[] transformed = new int[keyCount];
                int k = 0;
                while (true) {
                    if ((k < keyCount ? 55 : 28) != 55) {
                        keys = transformed;
                        break;
                    }
                    int step = decodeCounter + 69;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int key = keys[k];
                    int value;
                    try {
                        Object[] args = {key};
                        // Cache lookup under a fixed int key; on a miss the class is loaded
                        // through ReflectionCache.loadClass and the method is stored, so later
                        // keys reuse it.
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 1634, (char) (60460 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    64 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps the callee's exceptions in InvocationTargetException, so
                        // the cause, when present, is rethrown to surface the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[k] = value;
                    k++;
                }
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = keySchedule;
            // This second pass maps keySchedule again, and its result is what actually fills
            // roundKeys.
            if (sourceKeys != null) {
                int step = decodeCounter + 65;
                decodeState = step % 128;
                int parity = step % 2;
                int sourceCount = sourceKeys.length;
                int[] transformed = new int[sourceCount];
                for (int k = 0; k < sourceCount; k++) {
                    int key = sourceKeys[k];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1633
                                    - TextUtils.indexOf("", '0', 0, 0), (char) (60460 - KeyEvent.keyCodeFromString("")),
                                    TextUtils.indexOf("", '0', 0) + 65)).getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[k] = value;
                }
                sourceKeys = transformed;
            }
            // Both passes map the same keySchedule, so exactly keyCount entries are available to
            // copy.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            block.index = 0;
            // Each iteration consumes encoded[index] and encoded[index + 1], so encoded needs an
            // even length. For index 2, ints 2 and 3 become chars 4 to 7 of decoded.
            while (block.index < encoded.length) {
                // Splits each int into high and low 16-bit chars and rejoins them; because char is
                // unsigned, left and right end up with exactly the bits of the source ints.
                chunk[0] = (char) (encoded[block.index] >> 16);
                chunk[1] = (char) encoded[block.index];
                chunk[2] = (char) (encoded[block.index + 1] >> 16);
                chunk[3] = (char) encoded[block.index + 1];
                block.left = (chunk[0] << 16) + chunk[1];
                block.right = (chunk[2] << 16) + chunk[3];
                // reverseKeys is applied here and again after the block's output is taken, so the
                // two calls bracket every block.
                CipherBlock.reverseKeys(roundKeys);
                int round = 0;
                // In each round, left is combined with roundKeys[round] and passed through
                // roundFunction, and the reflective method combines that result with block to give
                // the new right half; the old right half becomes left.
                while (round < 16) {
                    int step = decodeState + 61;
                    decodeCounter = step % 128;
                    // decodeState is odd, so step is even (1 + 61 = 62); this branch is skipped
                    // and the xor path below runs.
                    if (step % 2 != 0) {
                        block.left |= roundKeys[round];
                        int mixed = CipherBlock.roundFunction(block.left);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = block;
                            args[2] = block;
                            args[1] = mixed;
                            args[0] = block;
                            Object method = ReflectionCache.methods.get(172641193);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 632, (char) (TextUtils.indexOf("", "") + 3788),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 44);
                                byte shift = (byte) (nameSeed & 7);
                                byte start = (byte) (shift - 1);
                                Object[] name = new Object[1];
                                decodeName(shift, start, (byte) start, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(172641193, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block.left = block.right;
                        block.right = value;
                        round += 74;
                        continue;
                    }
                    block.left ^= roundKeys[round];
                    int mixed = CipherBlock.roundFunction(block.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = block;
                        args[2] = block;
                        args[1] = mixed;
                        args[0] = block;
                        Object method = ReflectionCache.methods.get(172641193);
                        if (method == null) {
                            // The combining method's name comes from decodeName with shift taken
                            // from nameSeed, and its signature (Object, int, Object, Object)
                            // matches the args built above.
                            int classId = 632 - Color.blue(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3788),
                                    44 - (android.os.Process.myTid() >> 22));
                            byte shift = (byte) (nameSeed & 7);
                            byte start = (byte) (shift - 1);
                            Object[] name = new Object[1];
                            decodeName(shift, start, (byte) start, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block.left = block.right;
                    block.right = value;
                    round++;
                }
                // After the rounds the halves are swapped back, then xored with roundKeys[16] and
                // roundKeys[17].
                int swap = block.left;
                block.left = block.right;
                block.right = swap;
                block.right ^= roundKeys[16];
                block.left ^= roundKeys[17];
                int finalLeft = block.left;
                int finalRight = block.right;
                // >>> keeps sign bits out of the high char; the char cast keeps only the low 16
                // bits in either case.
                chunk[0] = (char) (block.left >>> 16);
                chunk[1] = (char) block.left;
                chunk[2] = (char) (block.right >>> 16);
                chunk[3] = (char) block.right;
                CipherBlock.reverseKeys(roundKeys);
                // The output offset is block.index * 2 because each pair of input ints produces
                // four chars.
                decoded[block.index * 2] = chunk[0];
                decoded[block.index * 2 + 1] = chunk[1];
                decoded[block.index * 2 + 2] = chunk[2];
                decoded[block.index * 2 + 3] = chunk[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = block;
                    args[0] = block;
                    Object method = ReflectionCache.methods.get(-1149249803);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(1347
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 52502),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43);
                        // Unlike the round method, this name is built with shift and start of 0,
                        // and the method takes (Object, Object).
                        byte shift = (byte) 0;
                        byte start = (byte) shift;
                        Object[] name = new Object[1];
                        decodeName(shift, start, (byte) start, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1149249803, method);
                    }
                    // Advances block.index to the next pair.
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, which drops unused chars from the last block;
            // length must not exceed encoded.length * 2.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow, so the method needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from nameBytes and stores it in result[0].
    private static void decodeName(short shift, byte start, byte count, Object[] result) {
        // start and count set the read offset and the output size: for start 0 and count 0,
        // reading would begin at index 4 and exactly one byte is produced, while a count of -1
        // would give 4 bytes.
        int index = start * 4 + 4;
        int size = 1 - count * 3;
        int value = 106 - shift * 3;
        byte[] source = nameBytes;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (source == null) {
            int previous = index;
            position = 0;
            index++;
            value += previous;
        } else {
            position = 0;
        }
        // Each pass writes the running value and, unless the buffer is full, adds the next signed
        // delta from source; with size 1 the loop returns before source is read at all.
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) uses 0 as the high byte of every char, so each char is its
                // byte read as a value from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime and the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...), and
        // the method never returns.
        throw (T) thrown;
    }
}
