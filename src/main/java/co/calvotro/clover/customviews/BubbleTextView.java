/*
 * Draws a text view as a rounded button whose background fill switches between a pressed and a
 * non-pressed color, with an optional stroke and helpers that place a sized icon left of the text.
 * Every constructor runs initAttributes, which reads XML attributes into the fields and then
 * configures the single shared mBackground. On API 21 and later the fill is a ColorStateList,
 * rebuilt whenever a color setter runs; on older versions a touch listener swaps the fill on down
 * and up. setTwitterDrawable gets its tint string from decodeString, which rewrites characters
 * through methods found by reflection and cached in ReflectionCache, using buildName for the
 * method names.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

/**
 * It is buttons in selected and non selected states
 */

public class BubbleTextView extends BaseTextView {
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED = 161;
    /**
     * XORed with a fixed constant to form the first argument of the char-array setup, and passed
     * unchanged as the third argument of every per-character call.
     */
    private static final long DECODE_KEY = 6118058133815881160L;
    /**
     * The only drawable ever set as background; setters mutate it in place, so their changes show
     * without calling setBackground again.
     */
    private GradientDrawable mBackground = new GradientDrawable();
    /**
     * Both colors stay 0, a fully transparent color int, when the matching attributes are absent.
     */
    private int mPressedColor = 0;
    private int mNonPressedColor = 0;
    /**
     * Used as raw pixels when the attribute is missing, because getDimension returns its default
     * unconverted; setCornerRadius instead passes its argument through dpToPx.
     */
    private float mCornerRadius = 16;
    private int mIconSize = 16;
    private int mIconPadding = 2;
    private float mStrokeWidth = 0;
    /**
     * Holds a color resource id, not a color, and is resolved with ContextCompat.getColor only
     * when a stroke is drawn.
     */
    private int mStrokeColorRes = R.color.cloverGrayLight;


    public BubbleTextView(Context context) {
        super(context);

        // A null attribute set makes obtainStyledAttributes yield only the field defaults.
        initAttributes(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // Each read uses the field's current value as its fallback, and the TypedArray is recycled
        // before the drawable is touched.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView);
        mCornerRadius = a.getDimension(R.styleable.BubbleTextView_bubble_cornerradius, mCornerRadius);
        mPressedColor = a.getColor(R.styleable.BubbleTextView_bubble_pressedcolor, mPressedColor);
        mNonPressedColor = a.getColor(R.styleable.BubbleTextView_bubble_nonpressedcolor, mNonPressedColor);
        mStrokeWidth = a.getDimension(R.styleable.BubbleTextView_bubble_strokeWidth, mStrokeWidth);
        mStrokeColorRes = a.getResourceId(R.styleable.BubbleTextView_bubble_strokeColor, mStrokeColorRes);
        a.recycle();

        // A stroke is added only for a positive width, rounded to whole pixels, so 1.6 becomes 2.
        if (mStrokeWidth > 0) {
            mBackground.setStroke(Math.round(mStrokeWidth), ContextCompat.getColor(context, mStrokeColorRes));

        }

        mBackground.setCornerRadius(mCornerRadius);

        // GradientDrawable.setColor(ColorStateList) exists only from API 21, so older versions get
        // a plain color plus manual touch handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBackground.setColor(createColorStateList());
        } else {
            mBackground.setColor(mNonPressedColor);
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mBackground.setColor(mPressedColor);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        mBackground.setColor(mNonPressedColor);
                    }
                    // Returning false leaves the event unconsumed, so normal click handling still
                    // runs.
                    return false;
                }
            });
        }
        setBackground(mBackground);
    }

    /**
     * Set drawable to the left side from text
     */
    public void setCompoundDrawableOnLeft(Context context, int drawableResId) {
        Drawable compoundDrawable = ContextCompat.getDrawable(context, drawableResId);

        if (compoundDrawable != null) {
            // Bounds must be set because setCompoundDrawables uses them as given; with the default
            // size of 16 this gives 18 by 14 before conversion.
            int w = mIconSize + 2;
            int h = mIconSize - 2;
            compoundDrawable.setBounds(0, 0, Utilities.dpToPx(context, w), Utilities.dpToPx(context, h));
            setCompoundDrawables(compoundDrawable, null, null, null);
        }
        // Padding is applied only when text is present and is never reset, so it stays after the
        // text is cleared.
        if (!TextUtils.isEmpty(getText())) {
            setCompoundDrawablePadding(Utilities.dpToPx(context, mIconPadding));
        }
    }

    /**
     * Set tinted twitter icon to the left side from text
     */
    public void setTwitterDrawable(Context context) {
        Drawable compoundDrawable = ContextCompat.getDrawable(context, R.drawable.ic_twitter);
        if (compoundDrawable != null) {
            char[] encodedColor = {};
            Object[] decoded = new Object[1];
            // The decoded string comes back in decoded[0]; Color.parseColor throws
            // IllegalArgumentException if it cannot be parsed.
            decodeString(encodedColor, -ImageFormat.getBitsPerPixel(0), decoded);
            compoundDrawable.setColorFilter(
                    Color.parseColor(((String) decoded[0]).intern()),
                    PorterDuff.Mode.SRC_ATOP);
            compoundDrawable.setBounds(0, 0, Utilities.dpToPx(context, mIconSize + 2),
                    Utilities.dpToPx(context, mIconSize - 2));
            setCompoundDrawables(compoundDrawable, null, null, null);
        }
        if (!TextUtils.isEmpty(getText())) {
            setCompoundDrawablePadding(Utilities.dpToPx(context, mIconPadding));
        }
    }

    /**
     * Set instagram icon to the left side from text
     */
    public void setInstagramDrawable(Context context) {

        Drawable compoundDrawable = ContextCompat.getDrawable(context, R.drawable.profile_social_instagramicon);
        if (compoundDrawable != null) {
            // Unlike the other icon helpers, this one makes the icon square, mIconSize on both
            // sides.
            compoundDrawable.setBounds(0, 0, Utilities.dpToPx(context, mIconSize),
                    Utilities.dpToPx(context, mIconSize));
            setCompoundDrawables(compoundDrawable, null, null, null);
        }

        if (!TextUtils.isEmpty(getText())) {
            setCompoundDrawablePadding(Utilities.dpToPx(context, mIconPadding));
        }
    }

    /**
     * Set snap chat icon to the left side from text
     */
    public void setSnapChatDrawable(Context context) {
        Drawable compoundDrawable = ContextCompat.getDrawable(context, R.drawable.profile_social_snapchaticon);
        if (compoundDrawable != null) {
            compoundDrawable.setBounds(0, 0, Utilities.dpToPx(context, mIconSize),
                    Utilities.dpToPx(context, mIconSize));
            setCompoundDrawables(compoundDrawable, null, null, null);
        }

        if (!TextUtils.isEmpty(getText())) {
            setCompoundDrawablePadding(Utilities.dpToPx(context, mIconPadding));
        }
    }

    /**
     * Set corner redius of button
     */
    public void setCornerRadius(Context context, float radius) {
        // The radius is converted here, whereas the XML path already yields pixels from
        // getDimension.
        mBackground.setCornerRadius(Utilities.dpToPx(context, radius));
    }

    /**
     * Set stroke of button
     */
    public void setStroke(Context context, float width, int color) {
        mBackground.setStroke(Utilities.dpToPx(context, width), color);
    }

    /**
     * Selected state gives bold text, a 1-unit dark stroke and dark text; unselected gives normal
     * weight, a 0.5-unit light gray stroke and gray text.
     */
    public void setCommon(Context context, boolean isSelected) {
        if (isSelected) {
            setTypeface(getTypeface(), Typeface.BOLD);
            setStroke(context, 1, ContextCompat.getColor(context, R.color.text_black));
            setTextColor(ContextCompat.getColor(context, R.color.text_black));
        } else {
            setTypeface(getTypeface(), Typeface.NORMAL);
            setStroke(context, 0.5f, ContextCompat.getColor(context, R.color.cloverGrayLight));
            setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        }
    }

    public void setPressedColor(int pressedColor) {
        this.mPressedColor = pressedColor;
        // Below API 21 only the field changes; the touch listener reads it on the next touch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBackground.setColor(createColorStateList());
        }
    }

    public void setNonPressedColor(int nonPressedColor) {
        this.mNonPressedColor = nonPressedColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBackground.setColor(createColorStateList());
        }
    }

    /**
     * The first matching state set wins, so pressed is listed first and the negated entry covers
     * every other state.
     */
    private ColorStateList createColorStateList() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{-android.R.attr.state_pressed}, // not pressed
        };

        int[] colors = new int[]{
                mPressedColor,
                mNonPressedColor
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Decodes an obfuscated string into out[0]; the per-character transform and the
     * step method are looked up by reflection and cached.
     */
    private static void decodeString(char[] data, int variant, Object[] out) {
        try {
            AudioAttributesImplApi21Parcelizer state = new AudioAttributesImplApi21Parcelizer();
            // The first four chars of the working array act as a header: the loop starts at index
            // 4, and the result omits them.
            char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(DECODE_KEY
                    ^ 0x440c0a7f3e4f22c7L, data, variant);
            state.ICustomTabsCallback = 4;
            // The loop never increments the index itself, so it ends only when the second
            // reflective call advances state.ICustomTabsCallback.
            while (state.ICustomTabsCallback < chars.length) {
                state.a = state.ICustomTabsCallback - 4;
                int target = state.ICustomTabsCallback;
                // Each char is XORed with one of the four header chars chosen by index modulo 4;
                // index 6, for example, pairs with index 2.
                long mixed = chars[state.ICustomTabsCallback] ^ chars[state.ICustomTabsCallback % 4];
                long position = state.a;
                long key = DECODE_KEY;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // On a cache miss the class is loaded, its name built and the method cached
                    // under this fixed key, so later iterations and calls skip the lookup.
                    Object method = ReflectionCache.methodCache.get(-1889512434);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 1260, (char) (8618 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                1 - View.resolveSizeAndState(0, 0, 0));
                        byte nameBase = (byte) (NAME_SEED & 7);
                        byte nameCount = (byte) (nameBase - 1);
                        Object[] name = new Object[1];
                        buildName(nameBase, nameCount, (byte) nameCount, name);
                        method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1889512434, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[target] = decodedChar;
                // Passes the shared state object twice; its return value is ignored.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2100891592);
                    if (method == null) {
                        int classIndex = 803 - TextUtils.getCapsMode("", 0, 0);
                        char classKey = (char) View.resolveSize(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class stepClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte nameBase = (byte) 0;
                        byte nameCount = (byte) nameBase;
                        Object[] name = new Object[1];
                        buildName(nameBase, nameCount, (byte) nameCount, name);
                        method = stepClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2100891592, method);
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
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchecked and unwrapped; its RuntimeException return
            // type lets this throw statement compile.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a method name from NAME_BYTES into out[0].
     */
    private static void buildName(int base, byte count, int start, Object[] out) {
        // With base 0, count 0 and start 0, as in the second lookup, length is 1 and value is 112,
        // so one byte is written and NAME_BYTES is never read; the first lookup (base 1) likewise
        // gives length 1.
        int index = start * 4 + 4;
        int length = 1 - count * 3;
        int value = base * 4 + 112;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        // When the source is null, the first byte becomes last plus the start index, and the read
        // index moves up by one.
        if (source == null) {
            int previous = index;
            position = 0;
            index++;
            value = last + previous;
        } else {
            position = 0;
        }
        // Each later byte is the previous value plus the next source byte, so the source holds
        // running deltas, not the bytes themselves.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor makes each char hibyte shifted left 8
                // ORed with the low 8 bits of the byte; with hibyte 0 every char falls in the
                // range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            position++;
            index++;
            value += delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
