/*
 * Binds the item_live_stream_rules row layout to its one text view and exposes the row's root.
 * inflate inflates the layout, adds it to the parent itself when asked, and passes the view to
 * bind. bind looks up tv_item_rule and wraps the root and that child in a new instance. When the
 * child is absent, bind builds a message through decodeString and throws NullPointerException with
 * the resource name appended. decodeString rebuilds text one character at a time through methods
 * found by reflection and cached in ReflectionCache, while several methods advance shared static
 * counters modulo 128.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Implements ViewBinding, so getRoot hands callers the row's ConstraintLayout.
 */
public final class ItemLiveStreamRulesBinding implements ViewBinding {
    private static int decodeCounter = 0;
    private static int decodeIndex = 1;
    /**
     * Byte table read by buildName, starting at index 3 - 3*s.
     */
    public static final byte[] CIPHER_BYTES = {};
    public static final int CIPHER_SEED = 238;
    private static int flowCounter = 0;
    private static int flowIndex = 1;
    /**
     * XORed with a fixed constant for CipherState.prepare, and also passed unchanged as the third
     * argument of each per-character reflective call.
     */
    private static long cipherKey = 6599510676607814787L;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Non-null because bind constructs an instance only after a successful lookup.
     */
    @NonNull
    public final BaseTextView tvItemRule;

    /**
     * Private, so bind is the only way in and it checks the child view before calling here.
     */
    private ItemLiveStreamRulesBinding(
            @NonNull ConstraintLayout constraintLayout
            , @NonNull BaseTextView baseTextView) {
        this.rootView = constraintLayout;
        this.tvItemRule = baseTextView;
    }

    // Builds a short name from CIPHER_BYTES, used as the reflective method name.
    private static void buildName(short s, byte b, byte b2, Object[] objArr) {
        // With b = 0 the output holds one byte, so the loop writes that byte and returns before
        // reading the table.
        int length = 1 - (b * 4);
        byte[] bArr2 = CIPHER_BYTES;
        int i2 = 3 - (s * 3);
        // The first byte is 112 + 4*b2, so b2 selects the starting value.
        int i3 = (b2 * 4) + 112;
        byte[] bArr = new byte[length];
        int i;
        // With no table, the start value becomes length - i2 instead of the b2 formula.
        if (bArr2 == null) {
            i = 0;
            i3 = -i2 + length;
        } else {
            i = 0;
        }
        while (true) {
            int i5 = i + 1;
            bArr[i] = (byte) i3;
            i2++;
            if (i5 == length) {
                // This constructor turns each byte into a char with a zero high byte, giving one
                // char per byte.
                objArr[0] = new String(bArr, 0);
                return;
            }
            byte b3 = bArr2[i2];
            i = i5;
            // Each later byte is the running value minus the next table byte.
            i3 = (-b3) + i3;
        }
    }

    @NonNull
    public static ItemLiveStreamRulesBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean z) {
        int i = flowCounter + 11;
        flowIndex = i % 128;
        int i1 = i % 2;
        // attachToRoot is false, so the parent only supplies layout params and attaching is left
        // to the branch below.
        View inflate = layoutInflater.inflate(R.layout.item_live_stream_rules, viewGroup, false);
        // When z is false, the view comes back detached from viewGroup.
        if (!z) {
            return bind(inflate);
        }
        int i2 = flowCounter + 63;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        viewGroup.addView(inflate);
        int i4 = flowCounter + 81;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return bind(inflate);
    }

    @NonNull
    public static ItemLiveStreamRulesBinding bind(@NonNull View view) {
        int i = flowCounter + 15;
        flowIndex = i % 128;
        int i1 = i % 2;
        // Searches the children of view for the id and yields null when none matches.
        BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_item_rule);
        if (baseTextView != null) {
            // The cast requires the layout root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown.
            ItemLiveStreamRulesBinding itemLiveStreamRulesBinding = new ItemLiveStreamRulesBinding((ConstraintLayout) view, baseTextView);
            int i2 = flowIndex + 5;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            return itemLiveStreamRulesBinding;
        }
        // Gives the full package:type/entry name, which is appended to the message.
        String resourceName = view.getResources().getResourceName(R.id.tv_item_rule);
        char[] cArr = new char[0];
        // Color.rgb(0, 0, 0) is -16777216, so rgb is 0 and decodeString gets an empty array with
        // length 0.
        int rgb = Color.rgb(0, 0, 0) + 16777216;
        Object[] objArr = new Object[1];
        decodeString(cArr, rgb, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string using reflectively loaded cipher routines.
    private static void decodeString(char[] chars, int length, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] buffer = CipherState.prepare(cipherKey ^ 0x440c0a7f3e4f22c7L, chars, length);
            // The first four chars serve as a key block, so decoding and output both start at
            // index 4.
            state.index = 4;
            while (state.index < buffer.length) {
                int i1 = decodeCounter + 117;
                decodeIndex = i1 % 128;
                int i2 = i1 % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // Each char is XORed with one of the four key chars, chosen by index % 4.
                long l = buffer[state.index] ^ buffer[state.index % 4];
                long l1 = state.offset;
                long l2 = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = l2;
                    args[1] = l1;
                    args[0] = l;
                    // The method is resolved once under this int key, and later characters reuse
                    // the cached Method.
                    Object o = ReflectionCache.methods.get(-1889512434);
                    if (o == null) {
                        Class<?> c = (Class<?>) ReflectionCache.loadClass(1260 - View.resolveSize(0, 0),
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8618),
                                KeyEvent.normalizeMetaState(0) + 1);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] nameHolder = new Object[1];
                        buildName(b, b1, (byte) (b1 + 1), nameHolder);
                        o = c.getMethod((String) nameHolder[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, o);
                    }
                    // The reflective result is unboxed to a char and written back at the current
                    // position.
                    charValue = (Character) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the real failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Called once per character with the state object. Nothing else in the loop
                    // advances state.index, so the loop depends on this call to finish.
                    Object o = ReflectionCache.methods.get(2100891592);
                    if (o == null) {
                        int i4 = ExpandableListView.getPackedPositionChild(0L) + 804;
                        char c = (char) View.MeasureSpec.getSize(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is never negative, so the comparison yields 1 and the
                        // third argument is 40.
                        Class<?> c1 = (Class<?>) ReflectionCache.loadClass(i4, c,
                                41 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] nameHolder = new Object[1];
                        buildName(b, b1, b1, nameHolder);
                        o = c1.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key chars so that only the decoded text remains.
            String s = new String(buffer, 4, buffer.length - 4);
            int i2 = decodeCounter + 83;
            decodeIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int len = ((Object[]) null).length;
            }
            result[0] = s;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i = flowIndex + 17;
        flowCounter = i % 128;
        int i1 = i % 2;
        // Gives the root typed as ConstraintLayout, whereas getRoot returns it as a plain View.
        ConstraintLayout constraintLayout = this.rootView;
        int i2 = flowCounter + 37;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return constraintLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        int i = flowIndex + 121;
        flowCounter = i % 128;
        // Delegates to getRootLayout, so both accessors return the same view.
        ConstraintLayout rootLayout = getRootLayout();
        if (i % 2 != 0) {
            int i1 = 66 / 0;
        }
        int i3 = flowIndex + 77;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return rootLayout;
    }
}
