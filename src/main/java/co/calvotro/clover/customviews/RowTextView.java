/*
 * A list-row text view that draws its own pressed/normal background, optional divider lines at the
 * top and bottom edges, and a start and an end icon, and sets horizontal padding so the text stays
 * clear of the icons. Attributes are read once in the constructors. onSizeChanged, and setText
 * once the view has a size, then rebuild the background, place the icons against the current width
 * and height, and recompute padding, in that order. onDraw paints the dividers and icons over the
 * text. The static helpers at the end turn packed int arrays into strings through reflective calls
 * cached in ClassCache; setIndicator uses them for its colours.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ClassCache;

public class RowTextView extends AppCompatTextView {
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED = 21;
    /**
     * Raw key table for decodeString; each call runs every entry through transformKey before use,
     * and the rounds read schedule entries 0 to 17, so decoding needs at least 18 keys.
     */
    private static int[] cipherKeys = new int[]{};

    private int normalColor;
    private int pressedColor;
    private float cornerRadius;
    private float cornerRadiusPercent;
    private int borderWidth;
    private int normalStrokeColor;
    private int pressedStrokeColor;

    private int leftInset, rightInset;
    private int dividerMode, lineColor;
    private float lineWidth;

    private Drawable startDrawable;
    private Drawable endDrawable;

    private int startDrawableWidth;
    private int startDrawableHeight;
    private int startDrawablePadding;
    private int startDrawableMargin;
    private int startDrawableTint;

    private ColorFilter startTintFilter;

    private int endDrawableWidth;
    private int endDrawableHeight;
    private int endDrawablePadding;
    private int endDrawableMargin;
    private int endDrawableTint;

    private ColorFilter endTintFilter;

    private Paint linePaint;

    /**
     * START and LEFT share the value 0, and END and RIGHT share 2, so setDrawable treats
     * DRAWABLE_RIGHT as the end slot.
     */
    private final int DRAWABLE_LEFT = 0, DRAWABLE_TOP = 1, DRAWABLE_RIGHT = 2, DRAWABLE_BOTTOM = 3;
    private final int DRAWABLE_START = 0, DRAWABLE_END = 2;

    public RowTextView(Context c) {
        super(c);
        readAttributes(c, null);
    }

    public RowTextView(Context c, AttributeSet attrs) {
        super(c, attrs);
        readAttributes(c, attrs);
    }

    public RowTextView(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        readAttributes(c, attrs);
    }

    /**
     * Reads every styled attribute into fields by raw styleable index; sizes and colours default
     * to 0, so an unset colour is transparent and an unset radius gives square corners.
     */
    private void readAttributes(Context c, AttributeSet attrs) {
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.RowTextView);
        normalColor = a.getColor(2, 0);
        pressedColor = a.getColor(3, 0);
        cornerRadius = a.getDimensionPixelSize(4, 0);
        cornerRadiusPercent = a.getFloat(5, 0);
        borderWidth = a.getDimensionPixelSize(25, 0);
        normalStrokeColor = a.getColor(23, 0);
        pressedStrokeColor = a.getColor(24, 0);

        leftInset = a.getDimensionPixelSize(22, 0);
        rightInset = a.getDimensionPixelSize(21, 0);

        dividerMode = a.getInteger(18, 0);
        lineColor = a.getColor(19, 0);
        lineWidth = a.getDimensionPixelSize(20, 0);

        AppCompatDrawableManager adm = AppCompatDrawableManager.get();

        int startResId = a.getResourceId(12, 0);
        int endResId = a.getResourceId(6, 0);

        // Right-to-left layouts swap the start and end drawables
        if(ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL){
            if(startResId != 0)
                this.endDrawable = adm.getDrawable(c, startResId);
            if(endResId != 0)
                this.startDrawable = adm.getDrawable(c, endResId);
        }else {
            if(startResId != 0)
                this.startDrawable = adm.getDrawable(c, startResId);
            if(endResId != 0){
                this.endDrawable = adm.getDrawable(c, endResId);
            }
        }

        // Unset sizes default to -2; later code uses a size only when it is above 0, so -2 falls
        // back to the drawable's intrinsic size.
        this.startDrawableWidth = a.getDimensionPixelSize(17, -2);
        this.startDrawableHeight = a.getDimensionPixelSize(13, -2);
        this.startDrawablePadding = a.getDimensionPixelSize(15, 0);
        this.startDrawableMargin = a.getDimensionPixelSize(14, 0);
        this.startDrawableTint = a.getColor(16, 0);

        this.endDrawableWidth = a.getDimensionPixelSize(11, -2);
        this.endDrawableHeight = a.getDimensionPixelSize(7, -2);
        this.endDrawableMargin = a.getDimensionPixelSize(9, 0);
        this.endDrawablePadding = a.getDimensionPixelSize(8, 0);
        this.endDrawableTint = a.getColor(10, 0);

        a.recycle();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Both filters are built even when the tint is 0; placeDrawable applies a filter only when
        // its tint is non-zero, so tint 0 leaves the icon uncoloured.
        startTintFilter = new PorterDuffColorFilter(startDrawableTint, PorterDuff.Mode.SRC_ATOP);
        endTintFilter = new PorterDuffColorFilter(endDrawableTint, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The percent corner radius and the icon positions depend on the final width and height, so
     * the background, the icons and the padding are all rebuilt whenever the size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateBackground();

        if(startDrawable != null)
            setDrawable(DRAWABLE_START, startDrawable);

        if(endDrawable != null)
            setDrawable(DRAWABLE_END, endDrawable);

        // Padding comes last because computeLeftPadding and computeRightPadding read the icons
        // that setDrawable has just stored.
        updatePadding();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The icons are not TextView compound drawables; they are painted here after the text, at
     * bounds set by placeDrawable, and the padding keeps the text out of their way.
     */
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        drawDividers(canvas);

        if(startDrawable != null)
            startDrawable.draw(canvas);

        if(endDrawable != null)
            endDrawable.draw(canvas);
    }

    /**
     * TextView can call setText before readAttributes has run; thisImpl does nothing while the
     * width is 0, which leaves the fields alone until the view is laid out.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        thisImpl();
    }

    /**
     * Repeats the onSizeChanged rebuild, but only once both width and height are above 0; before
     * that, onSizeChanged does the work when the first size arrives.
     */
    private void thisImpl() {
        if(getWidth() > 0){
            if(getHeight() <= 0) return;
            updateBackground();
            if(startDrawable != null)
                setDrawable(DRAWABLE_START, startDrawable);

            if(endDrawable != null){
                setDrawable(DRAWABLE_RIGHT, endDrawable);
            }

            updatePadding();
        }
    }

    /**
     * Without a corner radius the states use flat ColorDrawables, and the border settings are
     * ignored; with one they use GradientDrawables with a stroke. The pressed state is added
     * before the wildcard because StateListDrawable picks the first state that matches, and the
     * wildcard matches every state.
     */
    private void updateBackground() {
        StateListDrawable bg = new StateListDrawable();

        if(cornerRadius <= 0 && cornerRadiusPercent <= 0) {

            bg.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressedColor));
            bg.addState(StateSet.WILD_CARD, new ColorDrawable(normalColor));
        }else{
            GradientDrawable gradient = new GradientDrawable();

            gradient.setColor(normalColor);
            gradient.setStroke(borderWidth, normalStrokeColor);

            GradientDrawable pressedGradient = new GradientDrawable();
            pressedGradient.setColor(pressedColor);
            pressedGradient.setStroke(borderWidth, pressedStrokeColor);

            // A fixed radius takes precedence over the percent radius; the percent is applied only
            // when no fixed radius is set.
            if(cornerRadius > 0) {
                gradient.setCornerRadius(cornerRadius);
                pressedGradient.setCornerRadius(cornerRadius);
            }else if(cornerRadiusPercent > 0){
                // The percent is a fraction of the current height: height 48 with 0.5 gives a
                // radius of 24, which rounds each end fully.
                float height = getHeight() * cornerRadiusPercent;

                height = Math.round(height);

                gradient.setCornerRadius(height);
                pressedGradient.setCornerRadius(height);
            }

            bg.addState(new int[]{android.R.attr.state_pressed}, pressedGradient);
            bg.addState(StateSet.WILD_CARD, gradient);
        }

        setBackgroundDrawable(bg);
    }

    /**
     * Only dividerMode 1 (top), 2 (bottom) and 3 (both) draw a visible line; any other value draws
     * nothing. The lines span from leftInset to width minus rightInset.
     */
    private void drawDividers(Canvas canvas){
        int width = getWidth();
        int height = getHeight();

        linePaint.setColor(Color.TRANSPARENT);
        linePaint.setStrokeWidth(lineWidth);

        canvas.drawLine(leftInset, 0, width - rightInset, 0, linePaint);
        canvas.drawLine(leftInset, height, width - rightInset, height, linePaint);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        switch (dividerMode){
            case 1:
                canvas.drawLine(leftInset, 0, width - rightInset, 0, linePaint);
                break;
            case 2:
                canvas.drawLine(leftInset, height, width - rightInset, height, linePaint);
                break;
            case 3:
                canvas.drawLine(leftInset, 0, width - rightInset, 0, linePaint);
                canvas.drawLine(leftInset, height, width - rightInset, height, linePaint);
                break;
        }
    }

    /**
     * Left padding is the inset, the gap before the icon, the icon width and the margin after it.
     * For example, inset 16, padding 8, width unset with an intrinsic width of 24, and margin 8
     * give 56.
     */
    private int computeLeftPadding(){
        if(startDrawable != null){
            return leftInset + startDrawablePadding + (startDrawableWidth > 0 ? startDrawableWidth : startDrawable.getIntrinsicWidth()) + startDrawableMargin;
        }

        return leftInset;
    }

    /**
     * Mirrors computeLeftPadding for the end side; with no end icon only rightInset is reserved.
     */
    private int computeRightPadding(){
        if(endDrawable != null){
            return rightInset + endDrawablePadding + (endDrawableWidth > 0 ? endDrawableWidth : endDrawable.getIntrinsicWidth()) + endDrawableMargin;
        }

        return rightInset;
    }

    /**
     * Sets the bounds of an icon for the given slot and returns the drawable to store. A
     * BitmapDrawable is replaced by a rescaled copy, so each later call rescales the previous
     * copy; any other drawable is tinted and positioned in place. It returns null when source is
     * null.
     */
    private Drawable placeDrawable(int drawableMode, Drawable source){
        if(source == null)
            return null;

        Drawable baseDrawable = source;

        int width = getWidth();
        int height = getHeight();

        switch (drawableMode){
            case DRAWABLE_START:
                if(source instanceof BitmapDrawable){
                    Bitmap drawableBitmap = ((BitmapDrawable)source).getBitmap();
                    // The copy is scaled to the configured size, or to the intrinsic size in each
                    // dimension that has no configured size.
                    baseDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(drawableBitmap,
                            this.startDrawableWidth > 0 ? this.startDrawableWidth : source.getIntrinsicWidth(),
                            this.startDrawableHeight > 0 ? this.startDrawableHeight : source.getIntrinsicHeight(), true));

                    if(startDrawableTint != 0)
                        baseDrawable.setColorFilter(startTintFilter);

                    Rect bitmapBounds = source.getBounds();
                    bitmapBounds.left = leftInset + startDrawablePadding;
                    bitmapBounds.right = this.startDrawableWidth > 0 ? bitmapBounds.left + this.startDrawableWidth :
                            bitmapBounds.left + baseDrawable.getIntrinsicWidth();

                    int heightValue = this.startDrawableHeight > 0 ? this.startDrawableHeight : baseDrawable.getIntrinsicHeight();

                    // Centres the icon vertically: height 48 and an icon height of 24 give top 12
                    // and bottom 36.
                    bitmapBounds.top = (height - heightValue) / 2;
                    bitmapBounds.bottom = this.startDrawableHeight > 0 ? bitmapBounds.top + this.startDrawableHeight :
                            bitmapBounds.top + baseDrawable.getIntrinsicHeight();

                    baseDrawable.setBounds(bitmapBounds);
                }else {
                    if(startDrawableTint != 0)
                        source.setColorFilter(startTintFilter);

                    Rect bounds = source.getBounds();
                    bounds.left = leftInset + startDrawablePadding;
                    bounds.right = this.startDrawableWidth > 0 ? bounds.left + this.startDrawableWidth :
                            bounds.left + source.getIntrinsicWidth();

                    int heightValue = this.startDrawableHeight > 0 ? this.startDrawableHeight : source.getIntrinsicHeight();

                    bounds.top = (height - heightValue) / 2;
                    bounds.bottom = this.startDrawableHeight > 0 ? bounds.top + this.startDrawableHeight :
                            bounds.top + source.getIntrinsicHeight();

                    source.setBounds(bounds);
                }

                break;
            case DRAWABLE_END:
                if(source instanceof BitmapDrawable){
                    Bitmap drawableBitmap = ((BitmapDrawable)source).getBitmap();
                    baseDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(drawableBitmap,
                            this.endDrawableWidth > 0 ? this.endDrawableWidth : source.getIntrinsicWidth(),
                            this.endDrawableHeight > 0 ? this.endDrawableHeight : source.getIntrinsicHeight(), true));

                    if(endDrawableTint != 0)
                        baseDrawable.setColorFilter(endTintFilter);

                    Rect bitmapBounds = source.getBounds();
                    // End icons are anchored from the right edge: width 320, rightInset 16 and
                    // padding 8 put the right edge at 296, and an icon 24 wide starts at 272.
                    bitmapBounds.right = width - rightInset - endDrawablePadding;
                    bitmapBounds.left = this.endDrawableWidth > 0 ? bitmapBounds.right - this.endDrawableWidth :
                            bitmapBounds.right - baseDrawable.getIntrinsicWidth();

                    int heightValue = this.endDrawableHeight > 0 ? this.endDrawableHeight : baseDrawable.getIntrinsicHeight();

                    bitmapBounds.top = (height - heightValue) / 2;
                    bitmapBounds.bottom = this.endDrawableHeight > 0 ? bitmapBounds.top + this.endDrawableHeight :
                            bitmapBounds.top + baseDrawable.getIntrinsicHeight();

                    baseDrawable.setBounds(bitmapBounds);
                }else {
                    if(endDrawableTint != 0)
                        source.setColorFilter(endTintFilter);

                    Rect bitmapBounds = source.getBounds();
                    bitmapBounds.right = width - rightInset - endDrawablePadding;
                    bitmapBounds.left = this.endDrawableWidth > 0 ? bitmapBounds.right - this.endDrawableWidth :
                            bitmapBounds.right - source.getIntrinsicWidth();

                    int heightValue = this.endDrawableHeight > 0 ? this.endDrawableHeight : source.getIntrinsicHeight();

                    bitmapBounds.top = (height - heightValue) / 2;
                    bitmapBounds.bottom = this.endDrawableHeight > 0 ? bitmapBounds.top + this.endDrawableHeight :
                            bitmapBounds.top + source.getIntrinsicHeight();

                    source.setBounds(bitmapBounds);
                }

                break;
        }

        return baseDrawable;
    }

    /**
     * Stores the placed drawable back into the matching field, so onDraw and the padding methods
     * see the new bounds. Modes other than START and END are ignored.
     */
    private void setDrawable(int drawableMode, Drawable source){
        switch (drawableMode){
            case DRAWABLE_START:
                startDrawable = placeDrawable(DRAWABLE_START, source);
                break;
            case DRAWABLE_END:
                endDrawable = placeDrawable(DRAWABLE_END, source);
                break;
        }
    }

    public void updatePadding() {
        setPadding(computeLeftPadding(), getPaddingTop(), computeRightPadding(), getPaddingBottom());
    }

    /**
     * Replaces the end icon and refits the padding. If the view has no size yet, the icon is
     * placed against width 0 until onSizeChanged places it again.
     */
    public void setToggle(boolean state){
        int resId = state ? R.drawable.toggle_on : R.drawable.toggle_off;
        setDrawable(DRAWABLE_END, ContextCompat.getDrawable(getContext(), resId));
        updatePadding();
    }

    /**
     * Builds a 16dp oval as the start icon; a circle gets a fill and a stroke, and otherwise only
     * a stroke ring is drawn. The colour strings come from decodeString and are parsed by
     * Color.parseColor.
     */
    public void setIndicator(boolean circle){
        final int size = dpToPx(16);
        final int stroke = dpToPx((float)0.5);
        GradientDrawable drawable = new GradientDrawable();
        if(circle){
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setSize(size, size);
            Object[] fillColor = new Object[1];
            decodeString(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 7, fillColor);
            drawable.setColor(Color.parseColor(((String) fillColor[0]).intern()));
            Object[] strokeColor = new Object[1];
            decodeString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7, strokeColor);
            drawable.setStroke(stroke, Color.parseColor(((String) strokeColor[0]).intern()));
        }else{
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setSize(size, size);
            Object[] strokeColor = new Object[1];
            decodeString(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7, strokeColor);
            drawable.setStroke(stroke, Color.parseColor(((String) strokeColor[0]).intern()));
        }

        // setSize set the intrinsic size, so copying it into the start size fields makes the
        // padding and bounds use exactly size by size pixels.
        startDrawableWidth = drawable.getIntrinsicWidth();
        startDrawableHeight = drawable.getIntrinsicHeight();
        setDrawable(DRAWABLE_START, drawable);
        updatePadding();
    }

    /**
     * Scales by screen density and rounds to the nearest pixel: 0.5dp at density 3 is 1.5, which
     * rounds to 2.
     */
    private int dpToPx(float dp){
        return (int) Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    // Decodes a string packed as pairs of 32-bit blocks into out[0]
    private static void decodeString(int[] data, int length, Object[] out) {
        // Each pair of ints is one 64-bit block. Each int is split into two 16-bit chars, rejoined
        // into left and right halves, mixed over 16 rounds, and written back as four chars. Only
        // the first length chars become the result.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = cipherKeys;
            if (keys != null) {
                int count = keys.length;
                int[] transformed = new int[count];
                for (int i = 0; i < count; i++) {
                    transformed[i] = transformKey(keys[i]);
                }
                keys = transformed;
            }
            // The first transformed array is used only for its length; the schedule itself is
            // filled from a second pass over cipherKeys.
            int keyCount = keys.length;
            int[] schedule = new int[keyCount];
            int[] source = cipherKeys;
            if (source != null) {
                int count = source.length;
                int[] transformed = new int[count];
                for (int i = 0; i < count; i++) {
                    transformed[i] = transformKey(source[i]);
                }
                source = transformed;
            }
            System.arraycopy(source, 0, schedule, 0, keyCount);
            state.index = 0;
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                CipherState.swapKeys(schedule);
                // Each round XORs left with the next schedule key, passes it through mix and
                // combine, and moves the halves along; the result becomes the new right half.
                for (int round = 0; round < 16; round++) {
                    state.left ^= schedule[round];
                    int mixed = CipherState.mix(state.left);
                    int value = combine(state, mixed);
                    state.left = state.right;
                    state.right = value;
                }
                // The last round's swap is undone, and then schedule entries 16 and 17 are XORed
                // into the halves.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                state.right ^= schedule[16];
                state.left ^= schedule[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.swapKeys(schedule);
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                // The loop ends only once advance has moved state.index past the end of data.
                advance(state);
            }
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up a static int-to-int method once, caches it under a fixed key in ClassCache.cache,
     * and calls it for each key. The loadClass arguments are computed from clock values at run
     * time.
     */
    private static int transformKey(int key) throws Throwable {
        try {
            Object method = ClassCache.cache.get(343352785);
            if (method == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                long threadTime1 = SystemClock.currentThreadTimeMillis();
                long uptime = SystemClock.uptimeMillis();
                method = ((Class) ClassCache.loadClass(1635
                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        (char) (60461 - (threadTime1 < -1L ? -1 : threadTime1 == -1L ? 0 : 1)),
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 63)).getMethod("", int.class);
                ClassCache.cache.put(343352785, method);
            }
            return (Integer) ((Method) method).invoke(null, new Object[]{key});
        } catch (Throwable e) {
            // Method.invoke wraps what the target throws; the cause is rethrown so callers see the
            // original exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Resolves a static four-argument method whose name comes from decodeName, caches it, and
     * calls it with the state in three argument slots; the int it returns becomes the next right
     * half.
     */
    private static int combine(CipherState state, int mixed) throws Throwable {
        try {
            Object method = ClassCache.cache.get(172641193);
            if (method == null) {
                Class type = (Class) ClassCache.loadClass(632 - TextUtils.getOffsetBefore("", 0),
                        (char) (3788 - TextUtils.indexOf("", "", 0)),
                        44 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                Object[] name = new Object[1];
                decodeName(0, (byte) 1, (byte) 0, name);
                method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                ClassCache.cache.put(172641193, method);
            }
            return (Integer) ((Method) method).invoke(null, new Object[]{state, mixed, state, state});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Resolves a two-argument static method once, caches it, and calls it with the state twice to
     * step decodeString to its next block.
     */
    private static void advance(CipherState state) throws Throwable {
        try {
            Object method = ClassCache.cache.get(-1149249803);
            if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Class type = (Class) ClassCache.loadClass((packedPosition < 0L
                        ? -1 : packedPosition == 0L ? 0 : 1) + 1347,
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 52502), 43 - Color.alpha(0));
                Object[] name = new Object[1];
                decodeName(0, (byte) 0, (byte) 0, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ClassCache.cache.put(-1149249803, method);
            }
            ((Method) method).invoke(null, new Object[]{state, state});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Builds a method name from the running sum of NAME_BYTES
    private static void decodeName(int offset, byte start, byte count, Object[] out) {
        // The first byte is 106 minus three times start, and each later byte adds the next
        // NAME_BYTES entry. With count 0 the size is 1, so the loop writes that first byte and
        // returns before reading NAME_BYTES.
        int value = 106 - start * 3;
        int index = offset * 4 + 4;
        byte[] source = NAME_BYTES;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i = 0;
        if (source == null) {
            value = index + last;
            index++;
        }
        while (true) {
            bytes[i] = (byte) value;
            if (i == last) {
                // The deprecated String(byte[], int) constructor sets each char's high byte to 0,
                // so each byte maps to one char.
                out[0] = new String(bytes, 0);
                return;
            }
            i++;
            byte next = source[index];
            index++;
            value += next;
        }
    }

    /**
     * The cast to T is unchecked, so any Throwable can leave without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
