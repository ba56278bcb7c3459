/*
 * Shows a screen whose layout depends on a boolean Intent extra: either a Get started action, or a
 * Continue button with a styled phone number. onCreate binds the views, reads the extras, records
 * validation status 1 and then calls setupListeners. The extra names, a format pattern and a font
 * family are built at run time by decode. decode rebuilds text from encodedChars through static
 * methods that are looked up by reflection and cached in ReflectionHelper.methodCache.
 * decodeMethodName supplies the names of those methods. getResources hands callers a wrapped
 * Resources object.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.Group;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;
import java.util.Locale;

import unnamed.DecodeCursor;
import unnamed.ReflectionHelper;

public class ProfileValidationSuccessActivity extends BaseSessionActivity {
    /**
     * Byte table read by decodeMethodName for every byte after the first one of a name.
     */
    public static final byte[] NAME_DATA = {};
    public static final int NAME_SEED;
    /**
     * Counters used only inside decode: decoderSeed is read there and decoderState is written from
     * it.
     */
    private static int decoderState;
    private static int decoderSeed;
    /**
     * Counters advanced by onCreate, setupListeners and getResources in fixed steps modulo 128, so
     * both stay in 0..127; their values only pick branches and later steps.
     */
    private static int flowSeed;
    private static int flowState;
    /**
     * Source characters for decode, read starting at the caller's offset, one per output
     * character.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the four-argument mixing method on every character decode produces.
     */
    private static long decodeKey;

    private TextView titleText;

    private CloverButton continueButton;
    /**
     * Constraint group whose member views are hidden together when the flag extra is true.
     */
    private Group hideGroup;

    /**
     * Made visible only in the flag path, and given text only when a non-empty number arrives.
     */
    private TextView phoneNumberText;

    private CloverButton getStartedButton;

    static {
        // Runs once when the class loads, so every counter and the key are set before the first
        // decode.
        NAME_SEED = 149;
        decoderState = 0;
        decoderSeed = 1;
        flowSeed = 0;
        flowState = 1;
        encodedChars = new char[]{};
        decodeKey = -1602460318096714239L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starting from flowSeed 0, step is 87 and flowState becomes 87 % 128 = 87.
        int step = flowSeed + 87;
        flowState = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        // On true, returns before any view is bound, so no listeners are set and the validation
        // status is not recorded.
        if (recoverAppNow()) {
            return;
        }
        // Must precede the findViewById calls below, which return null until the layout is set.
        setContentView(R.layout.activity_profile_validation_success);

        titleText = findViewById(R.id.tv_title);
        getStartedButton = findViewById(R.id.btn_get_started);
        phoneNumberText = findViewById(R.id.tv_phone_number_validated);
        continueButton = findViewById(R.id.btn_continue);
        hideGroup = findViewById(R.id.viewsToHideOnConfirm);

        Intent intent = getIntent();
        // Uses super.getResources(), so the key is read from the unwrapped resources rather than
        // through this class's override. The key is the code point at index 1 of the string's
        // first four characters plus 15478. The length is targetSdkVersion minus 28, for example 5
        // for a target of 33.
        char flagKey = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 15478);
        int flagLength = getApplicationInfo().targetSdkVersion - 28;
        // Any touch slop below 256 shifts to 0, giving offset 0.
        int flagOffset = ViewConfiguration.getTouchSlop() >> 8;
        Object[] flagResult = new Object[1];
        decode(flagKey, flagLength, flagOffset, flagResult);
        // Compares to 56 only to test the boolean. A missing extra reads as false, so the plain
        // layout stays.
        if ((intent.getBooleanExtra(((String) flagResult[0]).intern(), false) ? 56 : 55) == 56) {
            int branchStep = flowSeed + 125;
            flowState = branchStep % 128;
            int branchParity = branchStep % 2;
            titleText.setText("VALIDATE PHONE NUMBER");
            continueButton.setVisibility(View.VISIBLE);
            phoneNumberText.setVisibility(View.VISIBLE);
            // Hides the group's members in one call instead of one by one.
            hideGroup.setVisibility(View.GONE);
            Intent intent1 = getIntent();
            // Pressed-state and fade durations below 65536 shift to 0, giving key 29819 and length
            // 4.
            char phoneKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 29819);
            int phoneKeyLength = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int phoneKeyOffset = TextUtils.indexOf("", "", 0, 0) + 5;
            Object[] phoneKeyResult = new Object[1];
            decode(phoneKey, phoneKeyLength, phoneKeyOffset, phoneKeyResult);
            String phoneNumber = intent1.getStringExtra(((String) phoneKeyResult[0]).intern());
            // isEmpty treats a null extra and "" alike, so both skip the styling and leave the
            // phone text as laid out.
            if (!TextUtils.isEmpty(phoneNumber)) {
                Object[] formatArgs = {phoneNumber};
                // The decoded pattern's length depends on the code point at index 14 of the
                // package name, and its offset on targetSdkVersion minus 24. Changing either
                // changes which characters are read.
                int formatLength = getPackageName().codePointAt(14) - 60;
                int formatOffset = getApplicationInfo().targetSdkVersion - 24;
                Object[] formatResult = new Object[1];
                decode((char) 46296, formatLength, formatOffset, formatResult);
                // Locale.US keeps number formatting independent of the device locale. The phone
                // number is the only format argument.
                String fullString = String.format(Locale.US, ((String) formatResult[0]).intern(), formatArgs);
                // View.MeasureSpec.getMode(0) masks the mode bits of 0, which are 0, so the key is
                // 45678.
                char focusKey = (char) (45678 - View.MeasureSpec.getMode(0));
                int focusLength = "".codePointAt(1) - 48;
                int focusOffset = 50 - TextUtils.getCapsMode("", 0, 0);
                Object[] focusResult = new Object[1];
                decode(focusKey, focusLength, focusOffset, focusResult);
                // Position of the first occurrence of the decoded text in the formatted sentence.
                // It becomes the start of the span.
                int startIndex = fullString.indexOf(((String) focusResult[0]).intern());

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);
                char fontKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int fontLength = getApplicationInfo().targetSdkVersion - 17;
                int fontOffset = getApplicationInfo().targetSdkVersion + 18;
                Object[] fontResult = new Object[1];
                decode(fontKey, fontLength, fontOffset, fontResult);
                String fontFamily = ((String) fontResult[0]).intern();
                // The span runs from startIndex up to startIndex + number length + 1, one
                // character past the number. For a 7-character number found at 10, it covers 10 to
                // 18. INCLUSIVE_INCLUSIVE also extends the span over text inserted at either edge.
                spannableStringBuilder.setSpan(
                        new TypefaceSpan(fontFamily),
                        startIndex,
                        phoneNumber.length() + startIndex + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                // Passing the builder itself, not its toString(), keeps the typeface span on the
                // view.
                phoneNumberText.setText(spannableStringBuilder);
            }
        }
        // Reached whatever the flag says, so both layouts record status 1.
        SessionHelper.setValidationStatus(1);
        // Must come after the view binding, because setupListeners dereferences both buttons.
        setupListeners();
        // With flowState 87 this gives 166, so flowSeed becomes 38. 166 is even, so the comparison
        // picks 56 and the block is skipped.
        int endStep = flowState + 79;
        flowSeed = endStep % 128;
        if ((endStep % 2 != 0 ? 40 : 56) != 56) {
            try {
                int unused = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void setupListeners() {
        // Back navigation is disabled on this screen
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The callback is created enabled and tied to this activity's lifecycle. Its empty
            // handler consumes each back press, so the default back behavior never runs while the
            // activity is started.
            @Override
            public void handleOnBackPressed() {
            }
        });

        // Lets the anonymous listener below reach the activity. It is the same object as
        // ProfileValidationSuccessActivity.this, used by the continue listener.
        ProfileValidationSuccessActivity activity = this;

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK empties the current task before HomeActivity
                // starts, so HomeActivity becomes the root and back from it cannot reach this
                // screen again.
                Intent intent = new Intent(activity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity, returning to whatever lies beneath it in the task.
                ProfileValidationSuccessActivity.this.finish();
            }
        });
        // Another fixed step. For example, flowState 87 gives 150, flowSeed 22, and 150 is even,
        // so the block is skipped.
        int step = flowState + 63;
        flowSeed = step % 128;
        if ((step % 2 != 0 ? 44 : 11) != 11) {
            try {
                int unused = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars} starting at {@code offset},
     * using reflectively resolved helper methods, and stores the resulting string in {@code out[0]}.
     */
    private static void decode(char key, int length, int offset, Object[] out) {
        // Any Throwable from the body, checked ones included, leaves through rethrow without a
        // throws clause.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // One long per output character. A length of 0 skips both loops and yields an empty
            // string with no reflective call. A negative length throws here.
            long[] values = new long[length];
            Exception failure;
            try {
                cursor.index = 0;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            // From decoderSeed 1, step is 102 and decoderState becomes 102.
            int step = decoderSeed + 101;
            decoderState = step % 128;
            int parity = step % 2;
            while (true) {
                int index;
                Exception loopFailure;
                try {
                    index = cursor.index;
                } catch (Exception caught) {
                    loopFailure = caught;
                    throw loopFailure;
                }
                // Each pass fills values at the current cursor index. Once the index reaches
                // length, control falls through to the copy phase below.
                if (index < length) {
                    int seed;
                    try {
                        seed = decoderSeed;
                    } catch (Exception caught) {
                        failure = caught;
                        break;
                    }
                    int branchStep = seed + 71;
                    int nextState = branchStep % 128;
                    try {
                        decoderState = nextState;
                    } catch (Exception caught) {
                        loopFailure = caught;
                        throw loopFailure;
                    }
                    if ((branchStep % 2 != 0 ? 1 : 0) != 0) {
                        int position = cursor.index;
                        char encoded = encodedChars[offset << cursor.index];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionHelper.methodCache.get(-400040601);
                            if (method == null) {
                                Class type = (Class) ReflectionHelper.loadClass(View.resolveSizeAndState(0,
                                        0, 0) + 718, (char) (-1 - android.os.Process.getGidForName("")),
                                        42 - View.MeasureSpec.getMode(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-400040601, method);
                            }
                            // A null receiver means the target is static. Its result is cast to
                            // Long, so any other return type throws ClassCastException.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException, so the target's own exception is
                            // rethrown. A throwable without a cause, such as a failed lookup, is
                            // rethrown as it is.
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        long indexValue = cursor.index;
                        long keyValue = ProfileValidationSuccessActivity.decodeKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = indexValue;
                            args[0] = charValue;
                            Object method = ReflectionHelper.methodCache.get(-1399445463);
                            if (method == null) {
                                Class type = (Class) ReflectionHelper.loadClass(TextUtils.getOffsetAfter("",
                                        0) + 1539, (char) Color.green(0),
                                        1 - ExpandableListView.getPackedPositionGroup(0L));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 53, zero, (byte) zero, name);
                                method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                ReflectionHelper.methodCache.put(-1399445463, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        values[position] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionHelper.methodCache.get(-961145294);
                            if (method == null) {
                                Class type = (Class) ReflectionHelper.loadClass(Color.rgb(0, 0, 0)
                                        + 16778802, (char) (Color.alpha(0) + 48117), 1 - TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 51, zero, (byte) zero, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                    }
                    int position = cursor.index;
                    // offset plus every index below length must fall inside encodedChars.
                    // Otherwise an ArrayIndexOutOfBoundsException is thrown and passed on through
                    // rethrow.
                    char encoded = encodedChars[offset + cursor.index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // On a cache miss, the class is loaded, the method name is built, the
                        // method is resolved with getMethod and stored under the same key, so
                        // later characters and later decode calls skip the lookup.
                        Object method = ReflectionHelper.methodCache.get(-400040601);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The sign of the thread time is mapped to -1, 0 or 1 before adding
                            // 717. A positive time gives 718.
                            Class type = (Class) ReflectionHelper.loadClass((currentThreadTimeMillis < -1L
                                    ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 717,
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionHelper.methodCache.put(-400040601, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    long indexValue = cursor.index;
                    long keyValue = ProfileValidationSuccessActivity.decodeKey;
                    long mixed;
                    try {
                        // The array is filled from the last slot down, but each slot must match
                        // the parameter list (long, long, long, int): character value, index,
                        // decodeKey, then key.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = indexValue;
                        args[0] = charValue;
                        Object method = ReflectionHelper.methodCache.get(-1399445463);
                        if (method == null) {
                            // Any pid below 4194304 shifts to 0, giving class id 1539.
                            int classId = 1539 - (android.os.Process.myPid() >> 22);
                            char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionHelper.loadClass(classId, classKey,
                                    elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 53, zero, (byte) zero, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionHelper.methodCache.put(-1399445463, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    // position was captured before the advance call below, so the result lands in
                    // the slot for this pass's index.
                    values[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // Passes the cursor in both argument slots. This call is the only thing in
                        // the loop that changes cursor.index, so the loop's exit depends on it.
                        // The continue then re-tests the index at the top.
                        Object method = ReflectionHelper.methodCache.get(-961145294);
                        if (method == null) {
                            // A scroll delay below 65536 ms shifts to 0, giving class id 1586.
                            int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1586;
                            char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 48117);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionHelper.loadClass(classId, classKey,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 51, zero, (byte) zero, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                }
                // Second phase: resets the cursor and steps through the values with the same
                // cached advance method.
                char[] chars = new char[length];
                cursor.index = 0;
                while ((cursor.index < length ? 1 : 0) != 0) {
                    // The double cast keeps only the low 16 bits. For example, 0x10041 becomes the
                    // char 0x0041.
                    chars[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionHelper.methodCache.get(-961145294);
                        if (method == null) {
                            int classId = 1586 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionHelper.loadClass(classId,
                                    (char) (48118
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    (android.os.Process.myTid() >> 22) + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 51, zero, (byte) zero, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                }
                // The single slot of out carries the result back. Callers intern it before use.
                out[0] = new String(chars);
                return;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a method name from {@link #NAME_DATA} and stores it in {@code out[0]}.
     */
    private static void decodeMethodName(int first, int second, int lengthFactor, Object[] out) {
        // Every call in decode passes 0 as lengthFactor, so length is 1 and last is 0. The loop
        // stores one byte with value 119 minus first and returns before reading data.
        int length = lengthFactor * 4 + 1;
        byte[] data = NAME_DATA;
        // For a second argument of 0, dataIndex starts at 3, so the first byte read from data is
        // at index 4.
        int dataIndex = 3 - second * 2;
        int value = 119 - first;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // Since NAME_DATA is a non-null constant, the else branch runs here and the first byte
        // stays 119 minus first.
        if (data == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // String(byte[], int) with hibyte 0 turns each byte b into the char b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            dataIndex++;
            // Each further byte is the running value minus the next data byte, truncated to 8 bits
            // when stored.
            value = -data[dataIndex] + value;
            position = next;
        }
    }

    @Override
    public Resources getResources() {
        int step = flowSeed + 11;
        flowState = step % 128;
        int parity = step % 2;
        Resources resources = super.getResources();
        Resources wrapped;
        try {
            wrapped = unnamed.ResourcesWrapper.wrap(resources);
        } catch (Exception e) {
            throw e;
        }
        // Advances the counter. For example, flowSeed 38 gives 123 and flowState 123. 123 is odd,
        // so the comparison picks 86 and the block is skipped.
        int nextStep = flowSeed + 85;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 99 : 86) != 86) {
            try {
                ((Object) null).hashCode();
                return wrapped;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wrapped;
    }

    /**
     * At the call site T is inferred as RuntimeException, and the cast is erased, so the original
     * throwable is thrown unchanged even if it is checked. The return type only lets callers write
     * throw rethrow(...), so the compiler treats that point as unreachable.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
