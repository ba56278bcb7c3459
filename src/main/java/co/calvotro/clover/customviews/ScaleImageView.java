/*
 * Sizes an image view to the aspect ratio of its drawable, and tells an optional listener each
 * time a bitmap or drawable is set, including whether it was null. onMeasure first records in
 * exactWidth whether the width is bounded. If it is, the width sets the height through the image
 * ratio and the view switches to CENTER_CROP. If only the height is bounded, it sets the width,
 * and the grandparent layout's vertical padding is taken off the height. If neither is bounded, it
 * throws an IllegalStateException whose message is built at run time by decrypt, which gets helper
 * methods by reflection and names them through decodeName.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.MethodCache;

/**
 * ImageView that sizes itself to the aspect ratio of the drawable being loaded.
 */
public class ScaleImageView extends AppCompatImageView  {

    public static final byte[] encodedBytes = {};
    public static final int xorKey = 221;
    /**
     * XORed with a fixed constant in decrypt to unmask each long returned for a character.
     */
    private static long decodeKey = 1023584410867793756L;

    /**
     * Set at the start of every onMeasure that gets past the bounds check, so it never carries
     * over from an earlier pass.
     */
    private boolean exactWidth = false;
    private ImageChangeListener listener;

    public ScaleImageView(Context context) {
        super(context);
        configure();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * Every constructor calls this, so CENTER_INSIDE holds until a bounded-width measure switches
     * to CENTER_CROP; nothing here switches it back.
     */
    private void configure() {
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        // The listener is called only after the superclass has taken the bitmap; the flag is true
        // when null was set, that is, the view was cleared.
        super.setImageBitmap(bmp);

        if (listener != null){
            listener.onImageChanged(bmp == null);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (listener != null){
            listener.onImageChanged(drawable == null);
        }
    }

    /**
     * Unlike the bitmap and drawable setters, this one makes no listener call.
     */
    @Override
    public void setImageResource(int rsc) {
        super.setImageResource(rsc);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null turns notifications off.
     */
    public void setImageChangeListener(ImageChangeListener listener){
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode       = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode      = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize       = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize      = MeasureSpec.getSize(heightMeasureSpec);

        // Width takes precedence, so when both specs are bounded exactWidth is true and the height
        // size only caps the result below.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            exactWidth      = true;
        } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            exactWidth      = false;
        } else {
            // Neither width nor height is bounded
            char[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The seed is a fixed base plus the sign of elapsedRealtime (-1, 0 or 1), handed to
            // decrypt together with the encoded chars.
            int seed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64018;
            Object[] result = new Object[1];
            decrypt(encoded, seed, result);
            // decrypt leaves the built string in result[0].
            String message = ((String) result[0]).intern();
            throw new IllegalStateException(message);
        }

        if (getDrawable() != null) {
            // Guards the division by iw in the bounded-width branch; the height-only branch
            // divides by the intrinsic height instead.
            if (getDrawable().getIntrinsicWidth() == 0){
                // Default handling
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            else if (exactWidth) {
                // The width is bounded, the height follows the image ratio
                int iw          = getDrawable().getIntrinsicWidth();
                int ih          = getDrawable().getIntrinsicHeight();
                // Integer math truncates. Example: widthSize 1080 with a 400x300 image gives
                // height 1080*300/400 = 810.
                int height      = widthSize * ih / iw;

                // A height size of 0 means no cap. Continuing the example, heightSize 600 < 810
                // gives widthSize 400*600/300 = 800 and height 600.
                if (heightSize > 0 && height > heightSize) {
                    // The height bound is exceeded, so the width has to shrink according to the image ratio
                    widthSize           = iw * heightSize / ih;
                    height              = heightSize;
                }

                // Cropping covers the view if truncation in the ratio math leaves the box slightly
                // off the image ratio.
                setScaleType(ImageView.ScaleType.CENTER_CROP);
                setMeasuredDimension(widthSize, height);

            } else {
                // Only the height is bounded
                int padding = 0;

                // Padding is taken from two levels up; if either parent is missing it stays 0.
                if (getParent() != null && getParent().getParent() != null){
                    // The grandparent must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    RelativeLayout parentsParent = (RelativeLayout) getParent().getParent();
                    // Example: a 400x300 image with heightSize 600 and grandparent padding 20+20
                    // measures 800 wide by 560 high; the width uses the full height before
                    // padding.
                    padding = parentsParent.getPaddingTop() + parentsParent.getPaddingBottom();
                }
                // Adjust the width to the original image ratio
                setMeasuredDimension(getDrawable().getIntrinsicWidth() * heightSize / getDrawable().getIntrinsicHeight(),
                        heightSize - padding);
            }
        } else {
            // No drawable, no need to perform any math
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Builds target[0] from encoded one char at a time. For each position, a method loaded by
     * reflection is given the char code and the state and returns a long, which is then unmasked
     * with decodeKey. A second method is then called with the state. A final pass narrows each
     * long to a char. state.position is never advanced here, so each loop ends only when the
     * invoked method moves it on.
     */
    private static void decrypt(char[] encoded, int seed, Object[] target) {
        try {
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encoded.length;
            long[] data = new long[length];
            state.position = 0;
            while (state.position < encoded.length) {
                // The index is taken before the calls, so the value lands in the slot of the char
                // just read even if the state moves.
                int position = state.position;
                char c = encoded[state.position];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The Method is cached under a fixed key, so the class load and name lookup
                    // happen only on the first miss.
                    Object method = MethodCache.methods.get(-1988969826);
                    if (method == null) {
                        int classId = 1304 - TextUtils.lastIndexOf("", '0', 0);
                        char classKey = (char) (20249 - (android.os.Process.myPid() >> 22));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class cls = (Class) MethodCache.loadClass(classId, classKey,
                                41 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeName(zero, one, (byte) (one - 1), name);
                        method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                        MethodCache.methods.put(-1988969826, method);
                    }
                    // A null receiver because the target is static; the returned Object is unboxed
                    // as a Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                data[position] = value ^ (decodeKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The same cache key is used in the second loop, so whichever lookup runs
                    // first fills it for both.
                    Object method = MethodCache.methods.get(2057350650);
                    if (method == null) {
                        Class cls = (Class) MethodCache.loadClass(1345 - MotionEvent.axisFromString(""),
                                (char) (52502 - TextUtils.getOffsetAfter("", 0)),
                                TextUtils.indexOf("", '0') + 44);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, same, (byte) same, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(2057350650, method);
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

            char[] chars = new char[length];

            state.position = 0;
            while (state.position < encoded.length) {
                // Each long is cut to its low 16 bits.
                chars[state.position] = (char) (int) data[state.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.methods.get(2057350650);
                    if (method == null) {
                        int classId = 1346 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cls = (Class) MethodCache.loadClass(classId,
                                (char) (52502 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, same, (byte) same, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(2057350650, method);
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

            target[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike, without wrapping them.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a string of length 1 - 2*count to target[0]. Its first byte is 111 - 3*start, and
     * each later byte adds the next byte of encodedBytes, starting at index 4 - 3*offset. Both
     * callers pass count 0, so the length is 1 and the method returns before it reads
     * encodedBytes. new String(dst, 0) maps each byte to a char with high byte 0.
     */
    private static void decodeName(byte offset, short start, int count, Object[] target) {
        int index = 4 - offset * 3;
        int length = 1 - count * 2;
        int value = 111 - start * 3;
        byte[] source = encodedBytes;
        byte[] dst = new byte[length];
        int position = -1;
        int last = length - 1;
        if (source == null) {
            index++;
            value += last;
            position = -1;
        }
        while (true) {
            position++;
            dst[position] = (byte) value;
            if (position == last) {
                target[0] = new String(dst, 0);
                return;
            }
            byte step = source[index];
            index++;
            value += step;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave undeclared. The RuntimeException
        // return type lets callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * isEmpty is true when null was set.
     */
    public interface ImageChangeListener {
        public void onImageChanged(boolean isEmpty);
    }
}
