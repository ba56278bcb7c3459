/*
 * Shows a two-row list for choosing a minimum and a maximum age. A number-picker dialog changes
 * either bound, and the chosen range goes back to the calling activity as a result. onCreate reads
 * the starting bounds from the launching intent (defaults 18 and 60), builds PrivacyAgeAdapter
 * with them, and registers a back callback that the close button also triggers. On back, the
 * callback compares the activity's starting bounds with the adapter's current ones, sets RESULT_OK
 * with both values only if one changed, and then finishes. Intent keys, titles and button labels
 * are built at run time by decodeCharPairs, decodeChars and decodeString, which call helper
 * methods looked up by reflection and cached in ReflectionCache.methods.
 */
package co.calvotro.clover.More.view.Account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.BlockCipherState;
import unnamed.CharCipherState;
import unnamed.PairCipherState;
import unnamed.ReflectionCache;
import unnamed.ResourceWrapper;

/**
 * Keeps the caller's starting bounds in selectedMin and selectedMax, while the adapter keeps its
 * own copies, so the two pairs can only differ after the user confirms a new value in the picker
 * dialog.
 */
public class PrivacyAgeActivity extends BaseSessionActivity {
    public static final byte[] METHOD_NAME_DATA = {};
    /**
     * Only its low two bits are used: decodeCharPairs takes METHOD_NAME_SEED & 3, which for 197
     * (binary 11000101) is 1, and passes it to buildMethodName as the value seed.
     */
    public static final int METHOD_NAME_SEED;
    /**
     * decodeCounter and decodeToggle in this class are stepped only inside decodeCharPairs; each
     * update stores (other + constant) % 128, so both stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * flowCounter and flowToggle are stepped by onCreate, the close-button listener, the static
     * accessors and getResources; each holds a value in 0..127, and its parity picks between the
     * branches written in several of these methods.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * The four chars are the round keys and masks for decodeCharPairs: the first-round pair feeds
     * the update of pair[1], and the second-round pair feeds the update of pair[0].
     */
    private static char secondRoundKey;
    private static char firstRoundMask;
    private static char secondRoundMask;
    private static char firstRoundKey;

    private ImageButton closeButton;
    private RecyclerView recyclerView;
    private PrivacyAgeAdapter adapter;
    /**
     * These are the starting bounds from the launching intent and are never updated when the
     * picker changes; the back callback compares them with the adapter's values to decide whether
     * to set a result.
     */
    private int selectedMin;
    private int selectedMax;

    static {
        METHOD_NAME_SEED = 197;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        // Raw key material for decodeCharPairs; each mask is XORed with a 64-bit constant and then
        // cut to its low 16 bits by a char cast before it is used.
        secondRoundKey = '\u223f';
        firstRoundMask = '\uedff';
        secondRoundMask = '\u0afd';
        firstRoundKey = '\u8e5c';
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // flowCounter + 125 is stored mod 128 into flowToggle, and its parity picks the setup
        // branch; with flowCounter at 0, step is 125, which is odd, so the else branch runs.
        int step = flowCounter + 125;
        flowToggle = step % 128;
        int parity = step % 2;
        int one = 1;
        // The labelled block is left with break only when recoverAppNow() returns false; otherwise
        // control falls through to the returns below, and no layout, adapter or back callback is
        // set up.
        setup: {
            if ((parity == 0 ? 0 : 1) != 1) {
                super.onCreate(savedInstanceState);
                boolean skip = recoverAppNow();
                int length = ((Object[]) null).length;
                if (!skip) {
                    break setup;
                }
            } else {
                // recoverAppNow() comes from BaseSessionActivity; a true result makes onCreate
                // return before setContentView.
                super.onCreate(savedInstanceState);
                if (!recoverAppNow()) {
                    break setup;
                }
            }
            int step2 = flowCounter + 5;
            flowToggle = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : one) != 0) {
                int unused = 24 / 0;
                return;
            }
            return;
        }
        // The layout must be in place before the findViewById calls below.
        setContentView(R.layout.activity_privacy_age);

        Intent intent = getIntent();
        char[] minKey = {};
        // The requested length for the decoded key name is computed from targetSdkVersion, and
        // intern() returns the canonical String for the decoded key.
        int minKeyLength = getApplicationInfo().targetSdkVersion - 11;
        Object[] minKeyResult = new Object[1];
        decodeCharPairs(minKey, minKeyLength, minKeyResult);
        // A missing extra gives the default 18, which is also the lowest age the picker offers.
        selectedMin = intent.getIntExtra(((String) minKeyResult[0]).intern(), 18);
        Intent intent2 = getIntent();
        char[] maxKey = {};
        int maxKeyLength = TextUtils.getTrimmedLength("") + 20;
        Object[] maxKeyResult = new Object[1];
        decodeCharPairs(maxKey, maxKeyLength, maxKeyResult);
        // The default 60 matches the picker's top value, so an intent without extras opens with
        // the full 18..60 range.
        selectedMax = intent2.getIntExtra(((String) maxKeyResult[0]).intern(), 60);

        // Constructed enabled and never disabled, so every back press goes through
        // handleOnBackPressed instead of the default finish, including the presses sent by the
        // close button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            // These statics shadow the outer class's fields with the same names, so the callback's
            // counters and name table are separate from the activity's.
            public static final byte[] METHOD_NAME_DATA = {};
            public static final int METHOD_NAME_SEED;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int flowCounter;
            private static int flowToggle;
            // Character source for decodeChars; each char goes through a reflected int-to-char
            // method before the params slice is taken from it.
            private static char[] encodedChars;

            static {
                METHOD_NAME_SEED = 90;
                decodeCounter = 0;
                decodeToggle = 1;
                flowCounter = 0;
                flowToggle = 1;
                encodedChars = new char[]{};
            }

            @Override
            public void handleOnBackPressed() {
                // flowToggle + 47 is stored mod 128 into flowCounter, and its parity picks between
                // two versions of the min comparison.
                int step = flowToggle + 47;
                flowCounter = step % 128;
                // Leaving resultBlock skips straight to finish() with no result. Leaving only
                // compareBlock, which happens as soon as the min differs, goes on to build the
                // result intent.
                resultBlock: {
                    compareBlock: {
                        if ((step % 2 != 0 ? 1 : 0) != 0) {
                            int min = PrivacyAgeActivity.selectedMinOf(PrivacyAgeActivity.this);
                            int adapterMin = PrivacyAgeActivity.adapterOf(PrivacyAgeActivity.this).getSelectedMin();
                            ((Object) null).hashCode();
                            if (min != adapterMin) {
                                break compareBlock;
                            }
                        } else if ((PrivacyAgeActivity.selectedMinOf(PrivacyAgeActivity.this)
                                == PrivacyAgeActivity.adapterOf(PrivacyAgeActivity.this).getSelectedMin() ? 0 : 20)
                                != 0) {
                            break compareBlock;
                        }
                        // Reached only when the min matched; if the max also matches, neither
                        // bound changed and no result is set here.
                        if (PrivacyAgeActivity.selectedMaxOf(PrivacyAgeActivity.this)
                                == PrivacyAgeActivity.adapterOf(PrivacyAgeActivity.this).getSelectedMax()) {
                            break resultBlock;
                        }
                    }
                    // Example: starting range 18..60, user changes only the max to 45; the min
                    // check passes, the max check fails, and the intent carries min 18 and max 45.
                    Intent intent = new Intent();
                    {
                        // Both extras are read from the adapter, so an unchanged bound is sent
                        // along with the changed one. This key comes from decodeChars with reverse
                        // true, and the max key below uses false.
                        PrivacyAgeAdapter adapter = PrivacyAgeActivity.adapterOf(PrivacyAgeActivity.this);
                        byte[] flags = {};
                        int[] params = {};
                        Object[] decoded = new Object[1];
                        decodeChars(flags, true, params, decoded);
                        intent = intent.putExtra(((String) decoded[0]).intern(), adapter.getSelectedMin());
                    }
                    {
                        PrivacyAgeAdapter adapter = PrivacyAgeActivity.adapterOf(PrivacyAgeActivity.this);
                        byte[] flags = {};
                        int[] params = {};
                        Object[] decoded = new Object[1];
                        decodeChars(flags, false, params, decoded);
                        intent = intent.putExtra(((String) decoded[0]).intern(), adapter.getSelectedMax());
                    }
                    // The result has to be set before finish() to reach the caller.
                    PrivacyAgeActivity.this.setResult(RESULT_OK, intent);
                    int step2 = flowCounter + 93;
                    flowToggle = step2 % 128;
                    int parity2 = step2 % 2;
                }
                // Runs on both paths, so back always closes the screen whether or not a result was
                // set.
                PrivacyAgeActivity.this.finish();
                int step3 = flowToggle + 125;
                flowCounter = step3 % 128;
                int parity3 = step3 % 2;
            }

            // 암호화된 문자 배열을 복호화
            private static void decodeChars(byte[] flags, boolean reverse, int[] params, Object[] result) {
                // Builds a String from encodedChars in stages. It remaps every source char, copies
                // params[1] chars from params[0], chains chars when flags is non-null, rotates by
                // params[3], reverses when asked, and subtracts params[2] from each char. Any
                // Throwable from the reflective steps is rethrown through sneakyThrow.
                try {
                    CharCipherState state = new CharCipherState();
                    // params needs at least four ints: offset, length, shift and rotation, in that
                    // order. offset + length must not exceed the source length, or the arraycopy
                    // below throws.
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = encodedChars;
                    if (source != null) {
                        int step = decodeToggle + 111;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        int sourceLength = source.length;
                        char[] decodedSource = new char[sourceLength];
                        for (int i = 0; i < sourceLength; i++) {
                            char c = source[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // Each reflected method is cached under a fixed int key in
                                // ReflectionCache.methods, so the class loading and getMethod
                                // lookup run only while that key is absent; later passes reuse the
                                // cached Method.
                                Object method = ReflectionCache.methods.get(135092870);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(194
                                            - MotionEvent.axisFromString(""),
                                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14457),
                                            45 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte zero = (byte) 0;
                                    byte nameLength = (byte) METHOD_NAME_DATA.length;
                                    Object[] name = new Object[1];
                                    // A lengthSeed of 0 gives a one-character name; the value seed
                                    // here is METHOD_NAME_DATA.length.
                                    buildMethodName(zero, (byte) zero, nameLength, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(135092870, method);
                                }
                                // The reflected method is static, because it is invoked with a
                                // null receiver, and its Character return is unboxed into
                                // charValue.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps anything the target throws in
                                // InvocationTargetException; rethrowing getCause() surfaces the
                                // target's own exception, and the wrapper itself is rethrown when
                                // there is no cause.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedSource[i] = charValue;
                        }
                        source = decodedSource;
                    }
                    // Example: offset 2 and length 3 on a five-char source copies source[2..4]
                    // into chars[0..2].
                    char[] chars = new char[length];
                    System.arraycopy(source, offset, chars, 0, length);
                    // When flags is non-null it needs at least length entries. Each position is
                    // combined with the previous output char, starting from '\0', and flag value 1
                    // selects a different reflected two-int method than any other flag value.
                    if (flags != null) {
                        char[] mixed = new char[length];
                        state.value = 0;
                        char previous = '\0';
                        while (state.value < length) {
                            // Both parity branches of the flag-1 case call the method cached under
                            // 1421996385 with the same arguments; they differ only in how the
                            // class is located on a cache miss.
                            if (flags[state.value] == 1) {
                                int step = decodeCounter + 87;
                                decodeToggle = step % 128;
                                if ((step % 2 == 0 ? 0 : 1) != 1) {
                                    int index = state.value;
                                    char current = chars[state.value];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.methods.get(1421996385);
                                        if (method == null) {
                                            int classId = TextUtils.getOffsetAfter("", 0) + 1542;
                                            char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                                    threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1);
                                            byte zero = (byte) 0;
                                            byte start = (byte) zero;
                                            Object[] name = new Object[1];
                                            buildMethodName(zero, start, (byte) (start + 3), name);
                                            method = cls.getMethod((String) name[0], int.class, int.class);
                                            ReflectionCache.methods.put(1421996385, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    mixed[index] = charValue;
                                    ((Object) null).hashCode();
                                } else {
                                    int index = state.value;
                                    char current = chars[state.value];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.methods.get(1421996385);
                                        if (method == null) {
                                            Class cls = (Class) ReflectionCache.loadClass(1542
                                                    - TextUtils.indexOf("", ""), (char) (android.os.Process.myPid() >> 22),
                                                    1 - TextUtils.indexOf("", ""));
                                            byte zero = (byte) 0;
                                            byte start = (byte) zero;
                                            Object[] name = new Object[1];
                                            buildMethodName(zero, start, (byte) (start + 3), name);
                                            method = cls.getMethod((String) name[0], int.class, int.class);
                                            ReflectionCache.methods.put(1421996385, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    mixed[index] = charValue;
                                }
                            } else {
                                int index = state.value;
                                char current = chars[state.value];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(244049620);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                                >> 16) + 843,
                                                (char) (ExpandableListView.getPackedPositionChild(0L) + 32907),
                                                TextUtils.getOffsetAfter("", 0) + 1);
                                        byte zero = (byte) 0;
                                        byte start = (byte) zero;
                                        Object[] name = new Object[1];
                                        buildMethodName(zero, start, (byte) (start + 1), name);
                                        method = cls.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(244049620, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                mixed[index] = charValue;
                            }
                            // previous carries this position's output into the next position's
                            // call, so each output char depends on the one before it.
                            previous = mixed[state.value];
                            // Nothing else in this loop changes state.value, so ending the loop
                            // depends on this reflected call moving it forward.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1200895906);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(760 - Color.alpha(0),
                                            (char) (android.os.Process.myPid() >> 22),
                                            41 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildMethodName(zero, start, (byte) start, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1200895906, method);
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
                        chars = mixed;
                    }
                    // A positive rotation moves the first rotation chars to the end. With length 5
                    // and rotation 2, split is 3: copy[0..1] lands at chars[3..4] and copy[2..4]
                    // at chars[0..2], turning abcde into cdeab. The copy is needed because both
                    // arraycopy calls write into chars.
                    if ((rotation > 0 ? 36 : 68) != 68) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // reverse fills a new array back to front, so cdeab becomes baedc.
                    if ((reverse ? 1 : 0) == 1) {
                        char[] reversed = new char[length];
                        state.value = 0;
                        int step = decodeToggle + 71;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        while (state.value < length) {
                            reversed[state.value] = chars[length - state.value - 1];
                            state.value++;
                        }
                        int step2 = decodeToggle + 33;
                        decodeCounter = step2 % 128;
                        int parity2 = step2 % 2;
                        chars = reversed;
                    }
                    // A positive shift subtracts params[2] from every char, and the char cast
                    // wraps values below zero; for example, shift 3 turns 'd' into 'a'.
                    if ((shift > 0 ? 33 : 38) == 33) {
                        int i = 0;
                        while (true) {
                            state.value = (char) i;
                            if ((state.value < length ? 1 : 0) == 0) {
                                break;
                            }
                            chars[state.value] = (char) (chars[state.value] - params[2]);
                            i = state.value + 1;
                        }
                    }
                    // The method returns void, so the String goes out through result[0] and
                    // callers cast it back.
                    result[0] = new String(chars);
                } catch (Throwable undeclared) {
                    // sneakyThrow lets a checked Throwable leave a method that declares none; the
                    // throw in front only satisfies the compiler, because sneakyThrow itself
                    // always throws.
                    throw PrivacyAgeActivity.sneakyThrow(undeclared);
                }
            }

            // 리플렉션으로 호출할 메서드 이름 생성
            private static void buildMethodName(short lengthSeed, int indexSeed, int valueSeed, Object[] result) {
                // Makes a name of 1 - lengthSeed * 3 bytes. The first byte is 121 - valueSeed, and
                // each later byte subtracts the next METHOD_NAME_DATA byte, read from index 4 -
                // indexSeed * 2. Every call here passes lengthSeed 0, so the name is one byte and
                // the table is never read; valueSeed 0, 1 and 3 give 121, 120 and 118.
                int index = 4 - indexSeed * 2;
                int value = 121 - valueSeed;
                byte[] data = METHOD_NAME_DATA;
                int length = 1 - lengthSeed * 3;
                byte[] bytes = new byte[length];
                int position = -1;
                int last = length - 1;
                int current;
                if (data == null) {
                    position = -1;
                    current = -last + index++;
                } else {
                    current = value;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) current;
                    if (position == last) {
                        // new String(bytes, 0) is the hibyte constructor: each char is (0 << 8) |
                        // (byte & 0xff), so the bytes map directly to chars 0..255.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    byte b = data[index];
                    index++;
                    current = -b + current;
                }
            }
        };
        // With this activity passed as LifecycleOwner, the dispatcher removes the callback once
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        closeButton = findViewById(R.id.ib_close);
        // The close button goes through the dispatcher rather than calling finish(), so it runs
        // the same compare-and-set-result logic as a back press.
        closeButton.setOnClickListener(view -> {
            int clickStep = flowToggle + 25;
            flowCounter = clickStep % 128;
            int clickParity = clickStep % 2;
            getOnBackPressedDispatcher().onBackPressed();
            int nextStep = flowCounter + 53;
            flowToggle = nextStep % 128;
            if ((nextStep % 2 == 0 ? 82 : 1) != 82) {
                return;
            }
            int nullLength = ((Object[]) null).length;
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets its own copies of the bounds; from here on only its values change, when
        // the user confirms a pick.
        adapter = new PrivacyAgeAdapter(this, selectedMin, selectedMax);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // 두 글자씩 16라운드로 복호화
    private static void decodeCharPairs(char[] encoded, int length, Object[] result) {
        // Decodes encoded two chars at a time into decoded, running 16 rounds per pair, and
        // returns the first length chars in result[0]. encoded needs an even length so every
        // pair[0] has a partner, and length must not exceed encoded.length.
        try {
            PairCipherState state = new PairCipherState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            // Each pass re-reads state.index; after a pair is stored, a reflected call moves it
            // forward and continue pairs restarts the loop.
            pairs: while (true) {
                int index = state.index;
                int encodedLength = encoded.length;
                int one = 1;
                if ((index < encodedLength ? 0 : 1) != 1) {
                    int step = decodeToggle + 17;
                    decodeCounter = step % 128;
                    if ((step % 2 != 0 ? 0 : 57) != 0) {
                        pair[0] = encoded[state.index];
                        pair[1] = encoded[state.index + 1];
                    } else {
                        pair[0] = encoded[state.index];
                        pair[0] = encoded[state.index * 1];
                    }
                    // sum starts at 58224 and drops by 40503 after every round as a plain int:
                    // round 0 uses 58224, round 1 uses 17721, round 2 uses -22782, and so on for
                    // 16 rounds.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        // After the 16th round, the pair is written to decoded at state.index and
                        // state.index + 1, before the call that advances state.index.
                        if ((round < 16 ? 1 : 0) != 1) {
                            decoded[state.index] = pair[0];
                            decoded[state.index + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-371574924);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(1590
                                            - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 204),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1);
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildMethodName(zero, start, (byte) start, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-371574924, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue pairs;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        char right = pair[1];
                        // Java precedence makes this (pair[0] + sum) ^ ((pair[0] << 4) + c), since
                        // + binds tighter than ^; c is firstRoundMask XORed with the long constant
                        // and cut to 16 bits by the char cast.
                        int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (firstRoundMask ^ 0x91cc56f5ae6b9a0bL);
                        int shifted = pair[0] >>> 5;
                        // right, mixed, shifted and the key go to one reflected four-int method
                        // whose char result replaces pair[1]; the new pair[1] then drives the
                        // update of pair[0] below.
                        char key = firstRoundKey;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            Object method = ReflectionCache.methods.get(87103898);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(1133
                                        - AndroidCharacter.getMirror('0'),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        49 - Gravity.getAbsoluteGravity(0, 0));
                                // 197 & 3 is 1 and start is 0, so buildMethodName(1, 0, 0) starts
                                // from 1 * 55 + 67 = 122 with length 1.
                                byte seed = (byte) (METHOD_NAME_SEED & 3);
                                byte start = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                buildMethodName(seed, start, (byte) start, name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(87103898, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[1] = charValue;
                        char left = pair[0];
                        // Same shape as the first half, using the updated pair[1], secondRoundMask
                        // and secondRoundKey.
                        int mixed2 = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (secondRoundMask ^ 0x91cc56f5ae6b9a0bL);
                        int shifted2 = pair[1] >>> 5;
                        char key2 = secondRoundKey;
                        char charValue2;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key2;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) left;
                            // Both halves share the cache key 87103898, so whichever lookup runs
                            // first stores the method and the other finds it.
                            Object method = ReflectionCache.methods.get(87103898);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(1085
                                        - TextUtils.getOffsetAfter("", 0),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        49 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte seed = (byte) (METHOD_NAME_SEED & 3);
                                byte start = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                buildMethodName(seed, start, (byte) start, name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(87103898, method);
                            }
                            charValue2 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = charValue2;
                        sum -= 40503;
                        round++;
                    }
                }
                // length can be shorter than decoded, which drops the tail of the last pair.
                String text = new String(decoded, 0, length);
                int step = decodeCounter + 119;
                decodeToggle = step % 128;
                if ((step % 2 == 0 ? 0 : one) != 0) {
                    result[0] = text;
                    return;
                }
                int unused = 38 / 0;
                result[0] = text;
                return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static accessor that the back callback uses to read selectedMax; it also steps flowToggle
     * from flowCounter + 93.
     */
    static int selectedMaxOf(PrivacyAgeActivity activity) {
        int step = flowCounter + 93;
        flowToggle = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        int value = activity.selectedMax;
        if (even != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Static accessor for selectedMin, used by the back callback; it steps both flow counters.
     */
    static int selectedMinOf(PrivacyAgeActivity activity) {
        int step = flowCounter + 31;
        flowToggle = step % 128;
        int parity = step % 2;
        int value = activity.selectedMin;
        int step2 = flowToggle + 91;
        flowCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    /**
     * Static accessor that the back callback uses to reach the adapter's current bounds.
     */
    static PrivacyAgeAdapter adapterOf(PrivacyAgeActivity activity) {
        int step = flowToggle + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        PrivacyAgeAdapter adapter = activity.adapter;
        int step2 = flowCounter + 103;
        flowToggle = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return adapter;
        }
        int unused = 68 / 0;
        return adapter;
    }

    // 리플렉션으로 호출할 메서드 이름 생성
    private static void buildMethodName(byte valueSeed, short indexSeed, byte lengthSeed, Object[] result) {
        // Makes a name of 1 - lengthSeed * 3 bytes whose first byte is valueSeed * 55 + 67; later
        // bytes would subtract METHOD_NAME_DATA entries from index 4 - indexSeed * 4. Every call
        // passes lengthSeed 0, so the name is one byte: valueSeed 0 gives 67 and valueSeed 1 gives
        // 122.
        int index = 4 - indexSeed * 4;
        int current = valueSeed * 55 + 67;
        byte[] data = METHOD_NAME_DATA;
        int length = 1 - lengthSeed * 3;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            current += -index++;
        }
        while (true) {
            position++;
            bytes[position] = (byte) current;
            if (position == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte b = data[index];
            index++;
            current += -b;
        }
    }

    @Override
    public Resources getResources() {
        int step = flowToggle + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        // Each call fetches the base Resources again and returns whatever ResourceWrapper.wrap
        // builds around it.
        Resources resources = ResourceWrapper.wrap(super.getResources());
        int step2 = flowCounter + 45;
        flowToggle = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            int length = ((Object[]) null).length;
            return resources;
        }
        return resources;
    }

    /**
     * Relies on erasure: the cast to T does nothing at run time, so any Throwable, checked or not,
     * is thrown without a throws clause. The RuntimeException return type lets call sites write
     * throw sneakyThrow(e), although nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Two-row adapter: row 0 shows the minimum age and row 1 the maximum, and tapping a row opens
     * one shared NumberPicker dialog in that row's mode. Confirmed values live only here; the
     * activity reads them through getSelectedMin and getSelectedMax when back is pressed.
     */
    static class PrivacyAgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
        /**
         * Holds the two text views of a row; onCreateViewHolder fills them in after construction.
         */
        static class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView valueView;
            TextView titleView;
            ItemViewHolder(View itemView) { super(itemView);  }

        }
        /**
         * These statics shadow the activity's fields with the same names, so the adapter keeps its
         * own counters, name table and key source.
         */
        public static final byte[] METHOD_NAME_DATA = {};
        public static final int METHOD_NAME_SEED;
        private static int decodeCounter;
        private static int decodeToggle;
        private static int flowCounter;
        private static int flowToggle;
        private static int[] encodedInts;

        /**
         * minValue and maxValue bound the picker to 18..60, which is 43 positions. modeMin and
         * modeMax serve both as row view types and as picker modes, so a row's view type tells the
         * dialog which bound it edits.
         */
        private final int minValue = 18;
        private final int maxValue = 60;
        private final int modeMin = 100;
        private final int modeMax = 200;

        /**
         * The bound the dialog edits: set from the tapped row's view type before the dialog opens,
         * and read again when OK is pressed.
         */
        private int pickerMode;
        private LayoutInflater inflater;
        private int selectedMin;
        private int selectedMax;
        private List<String> values;
        /**
         * The picker and dialog are created once in the constructor and reused for both rows.
         */
        private NumberPicker picker;
        private AlertDialog dialog;

        static {
            METHOD_NAME_SEED = 252;
            decodeCounter = 0;
            decodeToggle = 1;
            flowCounter = 0;
            flowToggle = 1;
            encodedInts = new int[]{};
        }

        public PrivacyAgeAdapter(Context context, int selectedMin, int selectedMax) {
            // Starts in modeMin, so the dialog edits the minimum until a row click sets another
            // mode.
            pickerMode = modeMin;
            this.inflater = LayoutInflater.from(context);
            this.selectedMin = selectedMin;
            this.selectedMax = selectedMax;
            this.values = new ArrayList<>();

            // When flowToggle + 109 is even, each pass adds one label and steps age by one, which
            // gives 43 labels from 18 to 60. When it is odd, one label is added and age jumps by
            // 60, ending the loop. flowToggle does not change inside the loop, so every pass takes
            // the same branch.
            int age = 18;
            while (true) {
                int one = 1;
                if ((age < 61 ? 1 : 0) == 0) {
                    break;
                }
                int step = flowToggle + 109;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    one = 0;
                }
                if (one != 0) {
                    this.values.add(String.valueOf(age));
                    age += 60;
                    continue;
                }
                this.values.add(String.valueOf(age));
                age++;
            }
            // When all 43 labels were added, the last one, at index 42, is replaced by a decoded
            // three-char string, so the top position shows that text while its picker value stays
            // 60.
            List<String> labels = this.values;
            int lastIndex = labels.size() - 1;
            {
                int[] encoded = {1274464908, 637207035};
                int length = View.MeasureSpec.getMode(0) + 3;
                Object[] decoded = new Object[1];
                decodeString(encoded, length, decoded);
                labels.set(lastIndex, ((String) decoded[0]).intern());
            }

            // Picker values are ages rather than list indexes: value 18 shows values[0] and 60
            // shows values[42], because displayed values are indexed by value minus minValue.
            // NumberPicker needs at least maxValue - minValue + 1 displayed values.
            picker = new NumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setDisplayedValues(this.values.toArray(new String[0]));
            // 입력 필드에 포커스가 가지 않도록 차단
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Wrapping is off, so scrolling past 60 does not jump back to 18.
            picker.setWrapSelectorWheel(false);
            // Keeps min <= max while scrolling. In min mode a value above selectedMax snaps back
            // to it, and in max mode a value below selectedMin snaps back; for example, with
            // selectedMax 40, scrolling the min picker to 45 resets it to 40.
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    if (PrivacyAgeAdapter.pickerModeOf(PrivacyAgeAdapter.this) == modeMin) {
                        if (newVal > PrivacyAgeAdapter.selectedMaxOf(PrivacyAgeAdapter.this)) {
                            numberPicker.setValue(PrivacyAgeAdapter.selectedMaxOf(PrivacyAgeAdapter.this));
                            return;
                        }
                    } else if (newVal < PrivacyAgeAdapter.selectedMinOf(PrivacyAgeAdapter.this)) {
                        numberPicker.setValue(PrivacyAgeAdapter.selectedMinOf(PrivacyAgeAdapter.this));
                    }
                }
            });

            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setView(picker);

                // OK writes the picker's value into the bound chosen by pickerMode and refreshes
                // only that row: item 0 for the minimum, item 1 for the maximum.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        int value = PrivacyAgeAdapter.pickerOf(PrivacyAgeAdapter.this).getValue();
                        if (PrivacyAgeAdapter.pickerModeOf(PrivacyAgeAdapter.this) == modeMin) {
                            PrivacyAgeAdapter.setSelectedMin(PrivacyAgeAdapter.this, value);
                            PrivacyAgeAdapter.this.notifyItemChanged(0);
                        } else {
                            PrivacyAgeAdapter.setSelectedMax(PrivacyAgeAdapter.this, value);
                            PrivacyAgeAdapter.this.notifyItemChanged(1);
                        }
                        dialogInterface.dismiss();
                    }
                };
                {
                    int[] encoded = {200586551, 1775804562};
                    int length = 3 - View.MeasureSpec.getMode(0);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    // The positive label comes from a two-int block trimmed to 3 chars.
                    builder = builder.setPositiveButton(((String) decoded[0]).intern(), onClickListener);
                }
                // Cancel only dismisses the dialog; the adapter's bounds stay as they were.
                DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                };
                {
                    int[] encoded = {};
                    int length = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    // The dialog is built once here; showPickerDialog only changes its title and
                    // the picker value before each show.
                    dialog = builder.setNegativeButton(((String) decoded[0]).intern(), onClickListener2).create();
                }
            }
            int step = flowCounter + 19;
            flowToggle = step % 128;
            int parity = step % 2;
        }

        /**
         * Sets the dialog title and loads the picker with the bound being edited before showing
         * it. On the branch that compares pickerMode with modeMin, any mode other than modeMin
         * shows the max title and loads selectedMax, and modeMin loads selectedMin.
         */
        private void showPickerDialog() {
            int step = flowCounter + 1;
            flowToggle = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1 ? (pickerMode == 95 ? 1 : 0) == 0 : (pickerMode == modeMin ? 0 : 1) != 0) {
                Dialog pickerDialog = this.dialog;
                int[] encoded = {};
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11;
                Object[] decoded = new Object[1];
                decodeString(encoded, length, decoded);
                pickerDialog.setTitle(((String) decoded[0]).intern());
                // Loading the stored bound makes the dialog open on that value, not wherever the
                // shared picker was last left.
                picker.setValue(selectedMax);
                int step2 = flowToggle + 65;
                flowCounter = step2 % 128;
                int parity2 = step2 % 2;
            } else {
                int step2 = flowToggle + 125;
                flowCounter = step2 % 128;
                Dialog pickerDialog;
                Object title;
                if (step2 % 2 != 0) {
                    pickerDialog = this.dialog;
                    int[] encoded = {};
                    int length = 70 / (ViewConfiguration.getScrollBarSize() - 123);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    title = decoded[0];
                } else {
                    pickerDialog = this.dialog;
                    int[] encoded = {};
                    int length = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    title = decoded[0];
                }
                pickerDialog.setTitle(((String) title).intern());
                picker.setValue(selectedMin);
            }
            // show() runs only after the title and value are set, so the dialog does not appear
            // with the other row's state.
            this.dialog.show();
        }

        /**
         * Returns the adapter's current minimum; the activity's back callback reads it.
         */
        public int getSelectedMin() {
            int step = flowToggle + 3;
            flowCounter = step % 128;
            int parity = step % 2;
            int value = selectedMin;
            int step2 = flowToggle + 77;
            flowCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 37 : 65) != 37) {
                return value;
            }
            ((Object) null).hashCode();
            return value;
        }

        /**
         * Returns the adapter's current maximum for the activity's back callback.
         */
        public int getSelectedMax() {
            int step = flowToggle + 77;
            flowCounter = step % 128;
            int value;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                value = selectedMax;
            } else {
                value = selectedMax;
                int unused = 87 / 0;
            }
            return value;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still lets the row's layout params resolve.
            View itemView = inflater.inflate(R.layout.adapter_filter_age, parent, false);
            ItemViewHolder holder = new ItemViewHolder(itemView);
            // The listener keeps the viewType from creation time, so a row opens the dialog in its
            // own mode (modeMin for row 0, modeMax for row 1) even after the holder is rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivacyAgeAdapter.setPickerMode(PrivacyAgeAdapter.this, viewType);
                    PrivacyAgeAdapter.openPickerDialog(PrivacyAgeAdapter.this);
                }
            });
            holder.titleView = itemView.findViewById(R.id.tv_filter_item_title);
            holder.valueView = itemView.findViewById(R.id.tv_filter_item);
            int step = flowToggle + 55;
            flowCounter = step % 128;
            int parity = step % 2;
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int step = flowToggle + 79;
            flowCounter = step % 128;
            int parity = step % 2;
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Row 0 shows the minimum with its decoded title and returns early, and row 1 shows
            // the maximum; any other position leaves the holder untouched, and getItemCount
            // reports only 2 rows.
            if ((position == 0 ? 86 : 55) != 55) {
                int step2 = flowToggle + 87;
                flowCounter = step2 % 128;
                TextView titleView;
                Object title;
                if (step2 % 2 != 0) {
                    titleView = itemViewHolder.titleView;
                    int[] encoded = {};
                    int length = 47 / ExpandableListView.getPackedPositionType(1L);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    title = decoded[0];
                } else {
                    titleView = itemViewHolder.titleView;
                    int[] encoded = {};
                    int length = 7 - ExpandableListView.getPackedPositionType(0L);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    title = decoded[0];
                }
                titleView.setText(((String) title).intern());
                // String.valueOf shows the number even where the picker's last label is text,
                // because the stored value is the age itself.
                itemViewHolder.valueView.setText(String.valueOf(selectedMin));
                return;
            }
            if ((position == 1 ? 0 : 1) != 1) {
                TextView titleView = itemViewHolder.titleView;
                int[] encoded = {};
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = 7 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] decoded = new Object[1];
                decodeString(encoded, length, decoded);
                titleView.setText(((String) decoded[0]).intern());
                itemViewHolder.valueView.setText(String.valueOf(selectedMax));
            }
        }

        // 암호화된 정수 배열을 블록 단위로 복호화
        private static void decodeString(int[] encoded, int length, Object[] result) {
            // Decodes encoded as 64-bit blocks of two ints with a 16-round cipher keyed by
            // roundKeys, and returns the first length chars in result[0]. Each block yields four
            // chars, so chars holds encoded.length * 2 entries and encoded needs an even length.
            // The key schedule comes from encodedInts, remapped element by element through a
            // reflected int method.
            try {
                BlockCipherState state = new BlockCipherState();
                char[] block = new char[4];
                char[] chars = new char[encoded.length * 2];
                // keys is used only for its length; roundKeys is filled from a second remap of the
                // same encodedInts, so both loops call the same reflected method on the same
                // input.
                int[] keys = encodedInts;
                if ((keys != null ? 0 : 1) == 0) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int step = decodeCounter + 39;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(343352785);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                        + 1586, (char) (TextUtils.indexOf("", '0', 0, 0) + 60461),
                                        TextUtils.indexOf("", "") + 64)).getMethod("", int.class);
                                ReflectionCache.methods.put(343352785, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedKeys[i] = intValue;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = encodedInts;
                if ((source != null ? 0 : 1) == 0) {
                    int step = decodeToggle + 9;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    int i = 0;
                    while ((i < sourceLength ? 80 : 33) != 33) {
                        int key = source[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(343352785);
                            if (method == null) {
                                int classId = ImageFormat.getBitsPerPixel(0) + 1635;
                                char classKey = (char) (60460 - Drawable.resolveOpacity(0, 0));
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 63))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(343352785, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedSource[i] = intValue;
                        i++;
                    }
                    source = decodedSource;
                }
                // roundKeys needs at least 18 entries: rounds 0..15 read one each, and the output
                // step reads indexes 16 and 17.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                while ((state.index < encoded.length ? 1 : 0) != 0) {
                    int step = decodeToggle + 5;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    // Each int is split into high and low 16-bit halves and rejoined, so
                    // state.left is the first int and state.right the second; for example,
                    // 0x00010002 gives block[0] = 1, block[1] = 2 and left = (1 << 16) + 2.
                    block[0] = (char) (encoded[state.index] >> 16);
                    block[1] = (char) encoded[state.index];
                    block[2] = (char) (encoded[state.index + 1] >> 16);
                    block[3] = (char) encoded[state.index + 1];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // transformKey runs on the shared roundKeys before each block's rounds and
                    // again after them; because the array is reused, any change it makes carries
                    // into the next block.
                    BlockCipherState.transformKey(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        // Each round XORs the left half with that round's key and passes it
                        // through roundFunction. The result goes with state to a reflected method
                        // whose int return becomes the new right half, while the old right half
                        // becomes the left.
                        state.left ^= roundKeys[round];
                        int mixed = BlockCipherState.roundFunction(state.left);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(172641193);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cls = (Class) ReflectionCache.loadClass(633
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (3788 - ExpandableListView.getPackedPositionType(0L)),
                                        ExpandableListView.getPackedPositionChild(0L) + 45);
                                byte zero = (byte) 0;
                                byte start = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                buildMethodName(zero, start, (byte) (start - 1), name);
                                method = cls.getMethod((String) name[0], Object.class, int.class, Object.class,
                                        Object.class);
                                ReflectionCache.methods.put(172641193, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = intValue;
                    }
                    // After 16 rounds the last swap is undone, and then right is XORed with
                    // roundKeys[16] and left with roundKeys[17].
                    int left = state.left;
                    state.left = state.right;
                    state.right = left;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    int finalLeft = state.left;
                    int finalRight = state.right;
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    BlockCipherState.transformKey(roundKeys);
                    // The four chars land at state.index * 2 onward; with state.index at 2, that
                    // is chars[4..7].
                    chars[state.index * 2] = block[0];
                    chars[state.index * 2 + 1] = block[1];
                    chars[state.index * 2 + 2] = block[2];
                    chars[state.index * 2 + 3] = block[3];
                    // Nothing else in this loop changes state.index, so moving on to the next
                    // block depends on this reflected call.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1149249803);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.loadClass((fraction > 0.0F
                                    ? 1 : fraction == 0.0F ? 0 : -1) + 1346,
                                    (char) (View.MeasureSpec.getMode(0) + 52502),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildMethodName(zero, start, (byte) start, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1149249803, method);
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
                // length drops the padding: with the constructor's two-int input, chars holds 4
                // entries and length 3 keeps the first three.
                result[0] = new String(chars, 0, length);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Static accessor the value-change listener uses to clamp the max picker against the
         * current minimum.
         */
        static int selectedMinOf(PrivacyAgeAdapter adapter) {
            int step = flowToggle + 25;
            flowCounter = step % 128;
            int parity = step % 2;
            int value = adapter.selectedMin;
            int step2 = flowToggle + 75;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            return value;
        }

        /**
         * The row click listener calls this with the row's view type, so pickerMode becomes
         * modeMin or modeMax before the dialog opens.
         */
        static void setPickerMode(PrivacyAgeAdapter adapter, int pickerMode) {
            int step = flowCounter + 61;
            flowToggle = step % 128;
            int parity = step % 2;
            adapter.pickerMode = pickerMode;
            int step2 = flowCounter + 49;
            flowToggle = step2 % 128;
            int parity2 = step2 % 2;
        }

        /**
         * Static accessor the value-change listener uses to clamp the min picker against the
         * current maximum.
         */
        static int selectedMaxOf(PrivacyAgeAdapter adapter) {
            int step = flowCounter + 65;
            flowToggle = step % 128;
            int parity = step % 2;
            int value = adapter.selectedMax;
            int step2 = flowCounter + 103;
            flowToggle = step2 % 128;
            int parity2 = step2 % 2;
            return value;
        }

        /**
         * Read by both the value-change listener and the OK button to decide which bound they act
         * on.
         */
        static int pickerModeOf(PrivacyAgeAdapter adapter) {
            int step = flowCounter + 125;
            flowToggle = step % 128;
            int parity = step % 2;
            int mode = adapter.pickerMode;
            int step2 = flowToggle + 43;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            return mode;
        }

        /**
         * Only the OK button writes the maximum; the caller refreshes row 1 afterwards.
         */
        static void setSelectedMax(PrivacyAgeAdapter adapter, int value) {
            int step = flowToggle + 5;
            flowCounter = step % 128;
            int parity = step % 2;
            adapter.selectedMax = value;
            int step2 = flowToggle + 1;
            flowCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 40 : 77) != 77) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Gives the OK listener the shared picker whose value it stores.
         */
        static NumberPicker pickerOf(PrivacyAgeAdapter adapter) {
            int step = flowCounter + 49;
            flowToggle = step % 128;
            int marker = step % 2 == 0 ? 57 : 35;
            NumberPicker picker = adapter.picker;
            if (marker == 57) {
                ((Object) null).hashCode();
            }
            int step2 = flowToggle + 95;
            flowCounter = step2 % 128;
            int parity = step2 % 2;
            return picker;
        }

        /**
         * Entry point from the row click listener; it has to follow setPickerMode so that
         * showPickerDialog sees the new mode.
         */
        static void openPickerDialog(PrivacyAgeAdapter adapter) {
            int step = flowToggle + 115;
            flowCounter = step % 128;
            int marker = step % 2 != 0 ? 67 : 63;
            adapter.showPickerDialog();
            if (marker == 67) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Only the OK button writes the minimum; the caller refreshes row 0 afterwards.
         */
        static void setSelectedMin(PrivacyAgeAdapter adapter, int value) {
            int step = flowCounter + 53;
            flowToggle = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                adapter.selectedMin = value;
            } else {
                adapter.selectedMin = value;
                int length = ((Object[]) null).length;
            }
        }

        // 리플렉션으로 호출할 메서드 이름 생성
        private static void buildMethodName(short indexSeed, byte valueSeed, int lengthSeed, Object[] result) {
            // Makes a name of 1 - lengthSeed * 2 bytes starting at 106 - valueSeed * 3, with later
            // bytes subtracting METHOD_NAME_DATA entries from index indexSeed * 2 + 4.
            // decodeString passes lengthSeed 0 both times, so each name is one byte: valueSeed 1
            // gives 103 and valueSeed 0 gives 106.
            byte[] data = METHOD_NAME_DATA;
            int current = 106 - valueSeed * 3;
            int length = 1 - lengthSeed * 2;
            int index = indexSeed * 2 + 4;
            byte[] bytes = new byte[length];
            int position;
            if (data == null) {
                index++;
                current = -current + length;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                bytes[position] = (byte) current;
                if (next == length) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                byte b = data[index];
                index++;
                current = -b + current;
                position = next;
            }
        }

        /**
         * Two rows, minimum and maximum; onBindViewHolder and the OK button's notifyItemChanged(0
         * or 1) rely on these two positions.
         */
        @Override
        public int getItemCount() {
            int step = flowToggle + 57;
            flowCounter = step % 128;
            int step2 = flowToggle + 5;
            flowCounter = step2 % 128;
            int parity = step2 % 2;
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 maps to modeMin and any other position to modeMax; onCreateViewHolder
            // later reuses this view type as the picker mode.
            int step = flowCounter + 63;
            flowToggle = step % 128;
            if ((step % 2 == 0 ? 61 : 91) != 91) {
                int length = ((Object[]) null).length;
                if (position != 0) {
                    return modeMax;
                }
            } else if ((position == 0 ? 50 : 77) == 77) {
                return modeMax;
            }
            int step2 = flowCounter + 47;
            flowToggle = step2 % 128;
            int parity = step2 % 2;
            return modeMin;
        }

        /**
         * The same erasure-based rethrow as the activity's sneakyThrow, used by decodeString to
         * let checked Throwables escape.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
