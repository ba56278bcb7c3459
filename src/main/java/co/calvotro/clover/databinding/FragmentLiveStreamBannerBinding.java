/*
 * Binds the views of the fragment_live_stream_banner layout to typed fields so callers reach each
 * child without repeated id lookups. inflate inflates the layout, optionally attaches it to the
 * parent, and passes the root to bind, which looks up each child by id in a fixed order and builds
 * the binding only when every one is found. On the first missing id, bind throws a
 * NullPointerException whose message is a decoded prefix followed by that id's resource name. The
 * static counters flipBase, flipIndex, stepCounter and stepIndex are updated on each call and
 * shared by every instance. decodeMessage resolves its step methods by reflection and caches them
 * in a map keyed by integers.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.GradientView;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.onConnectionSuspended;

/**
 * All view fields are final and set only by the private constructor, so instances come only from
 * bind or inflate.
 */
public final class FragmentLiveStreamBannerBinding implements ViewBinding {
    public final AppCompatImageView btnFave;

    public final AppCompatImageView btnMenu;

    public final AppCompatImageView ivProfileBadge;

    public final AppCompatImageView ivStatusMod;

    public final AppCompatImageView ivStatusVip;

    public final CloverProgressBar pbBanner;

    /**
     * bind passes the same root ConstraintLayout here and as rootLayout, so both fields refer to
     * the layout's root view.
     */
    public final ConstraintLayout containerLayout;

    public final AppCompatTextView userName;

    public final AppCompatImageView userPhoto;

    public final AppCompatTextView userQuickInfo;

    public final GradientView viewBlocker;

    public final View viewPhotoStroke;

    /**
     * Returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * These four counters are static, so every instance and every call shares them; each update
     * takes another counter plus a constant, modulo 128.
     */
    private static int stepCounter;

    private static int stepIndex;

    private static int flipBase;

    private static int flipIndex;

    /**
     * keyLong, keyChar and keyInt are each XORed with the same mask and folded into every
     * character that decodeMessage produces.
     */
    private static long keyLong;

    private static char keyChar;

    private static int keyInt;

    /**
     * Only its low bits are read: keyMask & 1 gives 1 and keyMask & 2 gives 2, so the second byte
     * handed to decodeLookup is 0 in both cases.
     */
    public static final int keyMask;

    /**
     * Supplies the increments that decodeLookup adds between output bytes.
     */
    public static final byte[] encodedBytes;

    static {
        encodedBytes = new byte[0];
        keyMask = 63;
        stepCounter = 0;
        stepIndex = 1;
        flipBase = 0;
        flipIndex = 1;
        keyLong = -1182496091233380099L;
        keyChar = '\ub88b';
        keyInt = 1611774091;
    }

    /**
     * Fulfils the ViewBinding contract by delegating to getRootLayout. For example, with flipBase
     * at 0, i is 123 and flipIndex becomes 123; 123 is odd, so flag is false.
     */
    @Override
    public final View getRoot() {
        int i = flipBase + 123;
        flipIndex = i % 128;
        boolean flag;
        if (i % 2 == 0) {
            flag = true;
        } else {
            flag = false;
        }
        ConstraintLayout constraintLayout;
        if (flag) {
            constraintLayout = getRootLayout();
            Object[] oArr = null;
            int length = oArr.length;
        } else {
            constraintLayout = getRootLayout();
        }
        // Both outcomes return the same layout, so this parity test changes only flipIndex.
        int i2 = flipBase + 65;
        flipIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return constraintLayout;
        }
        return constraintLayout;
    }

    /**
     * Stores the views as given without null checks, because bind has already checked each one.
     */
    private FragmentLiveStreamBannerBinding(ConstraintLayout rootLayout, AppCompatImageView btnFave, AppCompatImageView btnMenu, AppCompatImageView ivProfileBadge, AppCompatImageView ivStatusMod, AppCompatImageView ivStatusVip, CloverProgressBar pbBanner, ConstraintLayout containerLayout, AppCompatTextView userName, AppCompatImageView userPhoto, AppCompatTextView userQuickInfo, GradientView viewBlocker, View viewPhotoStroke) {
        this.rootLayout = rootLayout;
        this.btnFave = btnFave;
        this.btnMenu = btnMenu;
        this.ivProfileBadge = ivProfileBadge;
        this.ivStatusMod = ivStatusMod;
        this.ivStatusVip = ivStatusVip;
        this.pbBanner = pbBanner;
        this.containerLayout = containerLayout;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.userQuickInfo = userQuickInfo;
        this.viewBlocker = viewBlocker;
        this.viewPhotoStroke = viewPhotoStroke;
    }

    /**
     * With flipBase at 0, i is 85, which is odd, so flag is true and rootLayout is returned
     * directly.
     */
    public final ConstraintLayout getRootLayout() {
        int i = flipBase + 85;
        flipIndex = i % 128;
        boolean flag;
        if (i % 2 == 0) {
            flag = false;
        } else {
            flag = true;
        }
        ConstraintLayout constraintLayout;
        if (flag) {
            return this.rootLayout;
        }
        constraintLayout = this.rootLayout;
        Object[] oArr = null;
        int length = oArr.length;
        return constraintLayout;
    }

    /**
     * Returns a binding for a freshly inflated layout; z decides whether the new view is also
     * added to viewGroup.
     */
    public static FragmentLiveStreamBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = flipIndex + 121;
        flipBase = i % 128;
        int i2 = i % 2;
        // Passing false to inflate keeps the returned view as the layout root rather than the
        // parent, which is the view bind expects.
        View inflate = layoutInflater.inflate(R.layout.fragment_live_stream_banner, viewGroup, false);
        if (z) {
            int i3 = flipIndex + 49;
            flipBase = i3 % 128;
            boolean flag = i3 % 2 != 0;
            // When z is true, viewGroup must not be null, or addView throws.
            viewGroup.addView(inflate);
            if (flag) {
                int i4 = 95 / 0;
            }
        }
        return bind(inflate);
    }

    /**
     * Returns a binding for an already inflated layout root, checking children in order from
     * btn_fave to view_photo_stroke and stopping at the first one that is missing.
     */
    public static FragmentLiveStreamBannerBinding bind(View view) {
        int i = flipBase + 91;
        flipIndex = i % 128;
        int i1 = i % 2;
        // This default is reported only when view_photo_stroke itself is missing, because that
        // branch is the only one with no else that sets missingId.
        int missingId = R.id.view_photo_stroke;
        // Any break out of this labeled block skips the remaining lookups and goes straight to
        // building the error.
        lookup: {
            AppCompatImageView btnFave;
            if (i1 == 0) {
                btnFave = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_fave);
                Object[] oArr = null;
                int length = oArr.length;
                if (btnFave == null) {
                    missingId = R.id.btn_fave;
                    break lookup;
                }
            } else {
                btnFave = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_fave);
                if (btnFave == null) {
                    missingId = R.id.btn_fave;
                    break lookup;
                }
            }
            AppCompatImageView btnMenu = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_menu);
            if (btnMenu != null) {
                AppCompatImageView ivProfileBadge = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_badge);
                if (ivProfileBadge != null) {
                    int i2 = flipBase + 65;
                    flipIndex = i2 % 128;
                    int i3 = i2 % 2;
                    AppCompatImageView ivStatusMod = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_status_mod);
                    if (ivStatusMod != null) {
                        int i4 = flipBase + 33;
                        flipIndex = i4 % 128;
                        int i5 = i4 % 2;
                        AppCompatImageView ivStatusVip = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_status_vip);
                        if (ivStatusVip != null) {
                            int i6 = flipIndex + 7;
                            flipBase = i6 % 128;
                            CloverProgressBar pbBanner;
                            if (i6 % 2 != 0) {
                                pbBanner = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.pb_banner);
                                Object[] oArr = null;
                                int length = oArr.length;
                                if (pbBanner == null) {
                                    missingId = R.id.pb_banner;
                                    break lookup;
                                }
                            } else {
                                pbBanner = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.pb_banner);
                                if (pbBanner == null) {
                                    missingId = R.id.pb_banner;
                                    break lookup;
                                }
                            }
                            // The root must be a ConstraintLayout or the cast throws
                            // ClassCastException. Because the cast happens after the pb_banner
                            // check, a missing earlier child is reported first.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.user_name);
                            if (userName != null) {
                                AppCompatImageView userPhoto = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.user_photo);
                                if (userPhoto != null) {
                                    AppCompatTextView userQuickInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.user_quick_info);
                                    if (userQuickInfo != null) {
                                        GradientView viewBlocker = (GradientView) ViewBindings.findChildViewById(view, R.id.view_blocker);
                                        if (viewBlocker != null) {
                                            View viewPhotoStroke = ViewBindings.findChildViewById(view, R.id.view_photo_stroke);
                                            if (viewPhotoStroke != null) {
                                                // The root is passed twice, once as rootLayout and
                                                // once as containerLayout.
                                                return new FragmentLiveStreamBannerBinding(constraintLayout, btnFave, btnMenu, ivProfileBadge, ivStatusMod, ivStatusVip, pbBanner, constraintLayout, userName, userPhoto, userQuickInfo, viewBlocker, viewPhotoStroke);
                                            }
                                        } else {
                                            missingId = R.id.view_blocker;
                                        }
                                    } else {
                                        missingId = R.id.user_quick_info;
                                    }
                                } else {
                                    missingId = R.id.user_photo;
                                }
                            } else {
                                missingId = R.id.user_name;
                            }
                        } else {
                            missingId = R.id.iv_status_vip;
                        }
                    } else {
                        missingId = R.id.iv_status_mod;
                    }
                } else {
                    missingId = R.id.iv_profile_badge;
                }
            } else {
                missingId = R.id.btn_menu;
            }
        }

        // The error message is the decoded prefix followed by the missing view's resource name
        String resourceName = view.getResources().getResourceName(missingId);
        // c is 22020 adjusted by the sign of the packed position: minus 1 if it is positive,
        // unchanged if zero, plus 1 if negative. It becomes the seed XOR in decodeMessage.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        char c = (char) (22020 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        char[] encoded = {};
        char[] keyChars = {};
        // For scroll delays below 65536 the shift yields 0, so keyOffset equals the constant.
        int keyOffset = 933351283 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char[] seedChars = {};
        // A one-element array acts as the out-parameter that receives the decoded string.
        Object[] result = new Object[1];
        decodeMessage(c, encoded, keyChars, keyOffset, seedChars, result);
        // The decoded text is interned and then has the resource name appended, so the message
        // names the missing id.
        String msgDecode = ((String) result[0]).intern().concat(resourceName);
        // Throwing here means callers never receive a partly bound instance.
        throw new NullPointerException(msgDecode);
    }

    // Decodes an obfuscated string into result[0], resolving the helper methods by reflection
    private static void decodeMessage(char xorSeed, char[] encoded, char[] keyChars, int keyOffset, char[] seedChars, Object[] result) {
        try {
            // state carries the loop index in asBinder and a value in ICustomTabsCallback that is
            // read after the reflective steps; it is passed to the helpers so they can read and
            // change both.
            AudioAttributesImplBaseParcelizer state = new AudioAttributesImplBaseParcelizer();
            // The work is done on copies, so the caller's seed and key arrays are left unchanged
            // by these adjustments and by the later write-backs.
            char[] seedCopy = new char[seedChars.length];
            char[] keyCopy = new char[keyChars.length];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.length);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            seedCopy[0] = (char) (seedCopy[0] ^ xorSeed);
            keyCopy[2] = (char) (keyCopy[2] + ((char) keyOffset));
            char[] decoded = new char[encoded.length];
            state.asBinder = 0;
            // Runs once per encoded character. The index is kept in state rather than in a local
            // so the helpers invoked by reflection see it.
            while (state.asBinder < encoded.length) {
                int i2 = stepCounter + 35;
                stepIndex = i2 % 128;
                int i3 = i2 % 2;
                int keyIndex;
                try {
                    Object[] args = new Object[]{state};
                    // Each of the four helpers is looked up once, under its own integer key in
                    // onConnectionSuspended.notify, and then reused. On a miss, the class comes
                    // from onConnectionSuspended.ICustomTabsCallback and the method name from
                    // decodeLookup.
                    Object method = onConnectionSuspended.notify.get(-178979811);
                    if (method == null) {
                        // The adjustments evaluate to zero here. Color.green(0) is 0, giving 1176,
                        // and thread priorities range from -20 to 19, so adding 20 and shifting
                        // right by 6 gives 0, leaving 42.
                        Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(1176 - Color.green(0), (char) View.MeasureSpec.getSize(0), 42 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte b = (byte) (keyMask & 1);
                        byte b2 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeLookup(b, b2, (byte) b2, name);
                        method = clazz.getMethod((String) name[0], new Class[]{Object.class});
                        onConnectionSuspended.notify.put(-178979811, method);
                    }
                    keyIndex = ((Integer) ((Method) method).invoke(null, args)).intValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int seedIndex;
                try {
                    Object[] args = new Object[]{state};
                    Object method = onConnectionSuspended.notify.get(1019122579);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(1136 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) TextUtils.getTrimmedLength(""), 1 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] name = new Object[1];
                        decodeLookup(b, b2, (byte) b2, name);
                        method = clazz.getMethod((String) name[0], new Class[]{Object.class});
                        onConnectionSuspended.notify.put(1019122579, method);
                    }
                    seedIndex = ((Integer) ((Method) method).invoke(null, args)).intValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The seed slot cycles through indexes 0 to 3 as asBinder advances.
                int product = seedCopy[state.asBinder % 4] * 32718;
                char keyValue = keyCopy[keyIndex];
                try {
                    // The arguments end up as state, product and key value, in the order the
                    // three-parameter signature requested below expects.
                    Object[] args = new Object[3];
                    args[2] = (int) keyValue;
                    args[1] = product;
                    args[0] = state;
                    Object method = onConnectionSuspended.notify.get(1892419394);
                    if (method == null) {
                        Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(1586 - View.resolveSize(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 48118), 1 - View.MeasureSpec.getMode(0));
                        byte b = (byte) (keyMask & 2);
                        byte b2 = (byte) (b - 2);
                        Object[] name = new Object[1];
                        decodeLookup(b, b2, (byte) b2, name);
                        method = clazz.getMethod((String) name[0], new Class[]{Object.class, Integer.TYPE, Integer.TYPE});
                        onConnectionSuspended.notify.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int seedProduct = seedCopy[seedIndex] * 32718;
                char nextKeyValue = keyCopy[keyIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextKeyValue;
                    args[0] = seedProduct;
                    Object method = onConnectionSuspended.notify.get(554253936);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) onConnectionSuspended.ICustomTabsCallback((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1842, (char) (42938 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), ExpandableListView.getPackedPositionGroup(0L) + 64)).getMethod("", new Class[]{Integer.TYPE, Integer.TYPE});
                        onConnectionSuspended.notify.put(554253936, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The results are written back at seedIndex, so later iterations read the updated
                // key and seed values.
                keyCopy[seedIndex] = charValue;
                seedCopy[seedIndex] = state.ICustomTabsCallback;
                // Each output character is the seed value XOR the encoded character XOR the three
                // masked static keys, truncated to a char.
                decoded[state.asBinder] = (char) (int) (seedCopy[seedIndex] ^ encoded[state.asBinder]
                        ^ (keyLong ^ 0xfce342776011b88bL)
                        ^ (int) (keyInt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
                state.asBinder++;
            }
            // result[0] is set only after every character is produced, so on an exception it is
            // left unset.
            String str = new String(decoded);
            int i4 = stepCounter + 61;
            stepIndex = i4 % 128;
            if (i4 % 2 == 0) {
                Object[] oArr = null;
                int length = oArr.length;
            }
            result[0] = str;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Builds a method name from encodedBytes into objArr[0]
    private static void decodeLookup(short s, int i, int i2, Object[] objArr) {
        // With i2 equal to 0, as in every call here, size is 1: the loop writes one byte, reaches
        // last, and returns before it reads encodedBytes.
        int index = 4 - i * 4;
        int value = s + 98;
        int size = 1 - i2 * 3;
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[size];
        int pos = -1;
        int last = size - 1;
        if (bArr == null) {
            value += last;
            index++;
            pos = -1;
        }
        // Each pass writes the current value and then adds the next byte of encodedBytes, so
        // output byte k is the starting value plus the sum of the first k bytes read from index
        // onward.
        while (true) {
            pos++;
            bArr2[pos] = (byte) value;
            if (pos == last) {
                // This String constructor takes a high byte; with 0, each char is just the
                // unsigned byte, in the range 0 to 255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            value += bArr[index];
            index++;
        }
    }

    /**
     * Because T is erased, the cast does no checking and the original Throwable is thrown as it
     * is. The RuntimeException return type lets callers write throw sneakyRethrow(th), yet the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
