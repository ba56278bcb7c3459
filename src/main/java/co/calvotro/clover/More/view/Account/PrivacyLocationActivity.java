/*
 * Shows four radio buttons for how precisely the user's location is shared, preselects one from an
 * integer intent extra, and returns the chosen level as a result extra when the user leaves.
 * onCreate maps the incoming extra (1 continent, 2 country, 3 city, anything else everywhere) onto
 * the buttons, and the back callback maps the checked button back onto the same 0–3 scale before
 * setResult and finish. Both extra key names are built at runtime by the static decoders, which
 * find helper methods by reflection and cache them in ReflectionCache.methods under fixed integer
 * ids. Static counters kept below 128 by % 128 are bumped on most calls, and their parity selects
 * between branches in several methods.
 */
package co.calvotro.clover.More.view.Account;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.OnBackPressedCallback;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.CharDecodeState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

public class PrivacyLocationActivity extends BaseSessionActivity {
    /**
     * Byte deltas that buildMethodName adds, one per output byte after the first, when it builds
     * the names of reflective helper methods.
     */
    public static final byte[] stringData = {};
    public static final int stringKey;
    /**
     * Counters shared by the static methods and onCreate; every update is a sum taken % 128, so
     * each stays in 0..127. stateA and stateB drive decodeChars, while stateC and stateD drive
     * onCreate, getResources and the button getters.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Key chars for decodeChars. B and C are XORed with a long constant and cut to 16 bits before
     * entering a round's mix, while A and D are passed unchanged to the reflective round helper.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;

    /**
     * Set in onCreate only after setContentView, and read from the back callback through the
     * static getters below, so they stay null if onCreate returns early.
     */
    private RadioButton cityButton;
    private RadioButton continentButton;
    private RadioButton countryButton;
    private ImageButton closeButton;
    private RadioButton everywhereButton;
    private RadioGroup privacyGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Parity picks the branch: with the initial stateC of 0 the counter is 41, which is odd,
        // so the first call takes the branch directly below and stores 41 in stateD.
        int counter = stateC + 41;
        stateD = counter % 128;
        if (counter % 2 != 0) {
            super.onCreate(savedInstanceState);
            // recoverAppNow comes from BaseSessionActivity; when it returns true onCreate stops
            // here, before the layout is inflated and before the view fields are assigned.
            if (recoverAppNow()) {
                counter = stateC + 3;
                stateD = counter % 128;
                return;
            }
        } else {
            super.onCreate(savedInstanceState);
            boolean flag = recoverAppNow();
            // always throws ArithmeticException
            int trap = 76 / 0;
            if (flag) {
                counter = stateC + 3;
                stateD = counter % 128;
                return;
            }
        }
        // The layout has to be inflated before the findViewById calls further down can find the
        // buttons.
        setContentView(R.layout.activity_privacy_location);
        Intent intent = getIntent();
        Object[] decoded = new Object[1];
        // The decoded key is truncated to targetSdkVersion - 12 characters, so the key read here
        // depends on the app's target SDK level.
        decodeChars(new char[]{}, getApplicationInfo().targetSdkVersion - 12, decoded);
        // When the extra is absent, getIntExtra returns the default 0, which the switch below
        // treats as the everywhere option.
        final int stringExtra = intent.getIntExtra(((String) decoded[0]).intern(), 0);

        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // handles both the system back gesture and the close button's dispatcher call.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Byte deltas that buildCallbackMethodName subtracts, one per output byte after the
            // first, when it builds reflective method names for decodeIntString.
            public static final byte[] callbackStringData = {};
            public static final int callbackStringKey;
            private static int innerStateA;
            private static int innerStateB;
            private static int innerStateC;
            private static int innerStateD;
            // Source of decodeIntString's round keys; each entry passes through a reflective
            // helper before use, and at least 18 entries are needed because the final step reads
            // indices 16 and 17.
            private static int[] keyTable;

            static {
                callbackStringKey = 95;
                innerStateA = 0;
                innerStateB = 1;
                innerStateC = 0;
                innerStateD = 1;
                keyTable = new int[]{};
            }

            @Override
            public void handleOnBackPressed() {
                // Starts at 2 so that the country case needs no assignment. Continent gives 1,
                // country keeps 2, city gives 3, and when none of these three is checked (the
                // everywhere button) the result is 0. Continent is tested first, so if it is
                // checked the other buttons are not consulted.
                int level = 2;
                if (PrivacyLocationActivity.getContinentButton(PrivacyLocationActivity.this).isChecked()) {
                    int counter = innerStateC + 75;
                    innerStateD = counter % 128;
                    level = 1;
                } else if (!PrivacyLocationActivity.getCountryButton(PrivacyLocationActivity.this).isChecked()) {
                    level = PrivacyLocationActivity.getCityButton(PrivacyLocationActivity.this).isChecked() ? 3 : 0;
                } else {
                    int counter = innerStateD + 85;
                    innerStateC = counter % 128;
                }
                Intent intent = new Intent();
                // A child position sets the top bit of the packed long, so the value is negative,
                // the comparison yields -1, and length becomes 21.
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 22;
                Object[] decoded = new Object[1];
                decodeIntString(new int[]{}, length, decoded);
                // The key decoded here is the one under which the caller receives the 0–3 level.
                Intent result = intent.putExtra(((String) decoded[0]).intern(), level);
                // The result has to be set before finish so that the caller's result handler
                // receives RESULT_OK together with this intent.
                PrivacyLocationActivity.this.setResult(RESULT_OK, result);
                PrivacyLocationActivity.this.finish();
            }

            // Decodes a string packed two chars per int with a 16-round block cipher.
            private static void decodeIntString(int[] encoded, int length, Object[] out) {
                try {
                    // Carries the block index and the two 32-bit halves, and is handed to the
                    // reflective helpers, which read and update it.
                    BlockCipherState state = new BlockCipherState();
                    char[] block = new char[4];
                    char[] result = new char[encoded.length * 2];
                    int[] keys = keyTable;
                    // First pass: each keyTable entry is replaced with the output of the helper
                    // cached under 343352785; only the length of this pass is used later, as the
                    // copy length.
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] decodedKeys = new int[keyCount];
                        int counter = innerStateA + 57;
                        innerStateB = counter % 128;
                        for (int k = 0; k < keyCount; k++) {
                            int key;
                            try {
                                Object[] args = {keys[k]};
                                // The cache is checked first, so the class is resolved and
                                // getMethod is called only on the first miss for this id.
                                Object method = ReflectionCache.methods.get(343352785);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(1634
                                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            (char) (60460 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            64 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
                                    ReflectionCache.methods.put(343352785, method);
                                }
                                key = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedKeys[k] = key;
                            counter = innerStateA + 71;
                            innerStateB = counter % 128;
                        }
                        keys = decodedKeys;
                    }
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    // Second pass over keyTable through the same cached helper; its output is what
                    // actually fills roundKeys.
                    int[] source = keyTable;
                    if (source != null) {
                        int sourceCount = source.length;
                        int[] decodedSource = new int[sourceCount];
                        for (int k = 0; k < sourceCount; k++) {
                            int key;
                            try {
                                Object[] args = {source[k]};
                                Object method = ReflectionCache.methods.get(343352785);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(1633
                                            - MotionEvent.axisFromString(""),
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 60460), 64 - Color.red(0)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(343352785, method);
                                }
                                key = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedSource[k] = key;
                        }
                        source = decodedSource;
                    }
                    // Copies keyCount entries from the second pass; both passes read the same
                    // keyTable, so the lengths match.
                    System.arraycopy(source, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    // The loop itself never advances state.index; only the helper called at the
                    // end of each block does. The body reads encoded[index + 1], so encoded needs
                    // an even length.
                    while (state.index < encoded.length) {
                        int counter = innerStateA + 123;
                        innerStateB = counter % 128;
                        // Each int holds two chars, high 16 bits then low 16, so a pair of ints
                        // gives four chars, and those rebuild two 32-bit halves.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Called on roundKeys before the rounds and again after each block's
                        // output, so any change it makes to the array carries over into the next
                        // block.
                        BlockCipherState.prepareKeys(roundKeys);
                        // In each round left is XORed with that round's key, mixed by
                        // roundFunction, and combined by the reflective helper; then the halves
                        // shift so that left takes the old right and right takes the helper's
                        // result.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(172641193);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class type = (Class) ReflectionCache.resolveClass(633
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 3787),
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 43);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    buildCallbackMethodName(first, second, (byte) (second - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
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
                            state.left = state.right;
                            state.right = value;
                        }
                        // The swap undoes the exchange made by the last round; after it, keys 16
                        // and 17 are XORed into right and left respectively.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        // The halves are split back into four chars, which are written to result
                        // at positions index*2 through index*2+3, so each input int yields two
                        // output chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.prepareKeys(roundKeys);
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        // This helper receives the state twice and is the only step that moves
                        // state.index forward; the while loop depends on it to end.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-1149249803);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 1347, (char) (52501 - TextUtils.lastIndexOf("", '0', 0)),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildCallbackMethodName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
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
                    // Only the first length chars are kept, so length must not exceed
                    // encoded.length * 2 or the String constructor throws.
                    String decoded = new String(result, 0, length);
                    int counter = innerStateA + 121;
                    innerStateB = counter % 128;
                    out[0] = decoded;
                } catch (Throwable thrown) {
                    // Lets any Throwable, checked or not, leave this method without a throws
                    // clause.
                    throw rethrowUnchecked(thrown);
                }
            }

            // The first byte is 106 - second*3; each later byte subtracts data[dataIndex] from the
            // previous one, with dataIndex starting at 3 - first*4; the output length is third*3 +
            // 1. For the call with (0, 1, 0) the length is 1, so the loop returns after storing
            // only the starting value.
            private static void buildCallbackMethodName(int first, int second, int third, Object[] out) {
                int value = 106 - second * 3;
                int dataIndex = 3 - first * 4;
                byte[] data = callbackStringData;
                int size = third * 3 + 1;
                byte[] bytes = new byte[size];
                int position;
                if (data == null) {
                    // When no data array is present, the starting byte is size - dataIndex instead
                    // of the value derived from second.
                    value = -dataIndex + size;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    dataIndex++;
                    if (++position == size) {
                        // The hibyte constructor with 0 turns each byte into a char with a zero
                        // high byte, one char per byte.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = -data[dataIndex] + value;
                }
            }
        });

        // Clicking calls the dispatcher rather than finish, so the close button runs the same
        // callback as system back and still returns the selected level.
        closeButton = findViewById(R.id.ib_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        privacyGroup = findViewById(R.id.rg_privacy_location);
        everywhereButton = findViewById(R.id.rb_privacy_location_everywhere);
        continentButton = findViewById(R.id.rb_privacy_location_continent);
        countryButton = findViewById(R.id.rb_privacy_location_country);
        cityButton = findViewById(R.id.rb_privacy_location_city);

        // Restores the caller's previous choice; values outside 1–3, including the default 0 for a
        // missing extra, check the everywhere button.
        switch (stringExtra){
            case 1:
                continentButton.setChecked(true);
                break;
            case 2:
                countryButton.setChecked(true);
                break;
            case 3:
                cityButton.setChecked(true);
                break;
            default:
                // Reuses onCreate's local counter only to advance stateC.
                counter = stateD + 11;
                stateC = counter % 128;
                if (counter % 2 != 0) {
                    everywhereButton.setChecked(true);
                } else {
                    everywhereButton.setChecked(true);
                }
        }

    }


    // Decodes a string stored as char pairs with a 16-round Feistel cipher.
    private static void decodeChars(char[] encoded, int length, Object[] out) {
        try {
            CharDecodeState state = new CharDecodeState();
            char[] result = new char[encoded.length];
            state.position = 0;
            char[] pair = new char[2];
            // On the first call stateB is 1, so stateA becomes 22; the check below then computes
            // 22 + 7 = 29, which is odd, so the pair is read in order and all 16 rounds run.
            int counter = stateB + 21;
            stateA = counter % 128;
            while (true) {
                if (state.position >= encoded.length) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                counter = stateA + 7;
                stateB = counter % 128;
                int delta = 58224;
                int round;
                // An even counter reverses the read order, takes the first char from position >>
                // 1, and starts at round 1, so it runs 15 rounds.
                if (counter % 2 != 0) {
                    pair[0] = encoded[state.position];
                    pair[1] = encoded[state.position + 1];
                    round = 0;
                } else {
                    pair[1] = encoded[state.position];
                    pair[0] = encoded[state.position >> 1];
                    round = 1;
                }
                for (; round < 16; round++) {
                    counter = stateA + 105;
                    stateB = counter % 128;
                    char right = pair[1];
                    // Because + binds tighter than ^, this computes (pair[0] + delta) XOR
                    // ((pair[0] << 4) + k), where k is the low 16 bits of charKeyB XORed with the
                    // long constant.
                    int mixed = pair[0] + delta ^ (pair[0] << 4) + (char) (int) (charKeyB ^ 0x91cc56f5ae6b9a0bL);
                    int shifted = pair[0] >>> 5;
                    char key = charKeyD;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Both half-updates share cache id 87103898, so whichever resolves the
                        // method first stores it and every later lookup reuses it.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                    + 1085, (char) Color.red(0), ExpandableListView.getPackedPositionType(0L) + 49);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            buildMethodName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        // The helper returns a boxed Character, which is unboxed here into the new
                        // right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newRight;
                    char left = pair[0];
                    int mixedLeft = pair[1] + delta
                            ^ (pair[1] << 4) + (char) (int) (charKeyC ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedLeft = pair[1] >>> 5;
                    char leftKey = charKeyA;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) left;
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = 1085 - (ViewConfiguration.getTouchSlop() >> 8);
                            char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.resolveClass(classId, classKey,
                                    50 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            buildMethodName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    // delta is an int, so it turns negative during the rounds instead of wrapping
                    // at 16 bits.
                    delta -= 40503;
                }
                // The decoded pair goes back to the same position it was read from, so positions
                // in the output match positions in the input.
                result[state.position] = pair[0];
                result[state.position + 1] = pair[1];
                // The helper cached under -371574924 receives the state twice and is the only step
                // that advances state.position; without it the while loop would never reach its
                // exit test.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-371574924);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) ReflectionCache.resolveClass(1591
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (203 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 1 - Color.green(0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        buildMethodName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-371574924, method);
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
        } catch (Throwable thrown) {
            // Passes any checked exception from reflection, or from a helper, to the caller
            // unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }




    @Override
    public Resources getResources() {
        int counter = stateC + 37;
        stateD = counter % 128;
        Resources resources;
        if (counter % 2 == 0) {
            resources = ResourcesWrapper.wrap(super.getResources());
            ((Object) null).hashCode();
        } else {
            resources = ResourcesWrapper.wrap(super.getResources());
        }
        return resources;
    }



    /**
     * The first byte is second*55 + 67; each later byte adds data[dataIndex] to the previous one,
     * with dataIndex starting at 4 - third*3; the output length is 1 - first*4. The calls in
     * decodeChars pass first = 0, which gives a length of 1, so only the starting byte is
     * produced.
     */
    private static void buildMethodName(short first, byte second, byte third, Object[] out) {
        byte[] data = stringData;
        int value = second * 55 + 67;
        int size = 1 - first * 4;
        int dataIndex = 4 - third * 3;
        byte[] bytes = new byte[size];
        int position;
        if (data == null) {
            value += dataIndex;
            dataIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = data[dataIndex] + value;
            dataIndex++;
            position = next;
        }
    }

    /**
     * Static accessor used by the anonymous back callback to read the continent button; it also
     * advances stateC as a side effect.
     */
    static RadioButton getContinentButton(PrivacyLocationActivity activity) {
        int counter = stateD + 111;
        stateC = counter % 128;
        RadioButton button = activity.continentButton;
        counter = stateD + 23;
        stateC = counter % 128;
        return button;
    }

    /**
     * Accessor for the country button used by the back callback; it updates stateD twice on its
     * way to returning the field.
     */
    static RadioButton getCountryButton(PrivacyLocationActivity activity) {
        int counter = stateC + 71;
        stateD = counter % 128;
        RadioButton button = activity.countryButton;
        counter = stateC + 39;
        stateD = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
            return button;
        }
        return button;
    }

    /**
     * Accessor for the city button used by the back callback; it updates stateC and then stateD
     * around the field read.
     */
    static RadioButton getCityButton(PrivacyLocationActivity activity) {
        int counter = stateD + 119;
        stateC = counter % 128;
        RadioButton button = activity.cityButton;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        counter = stateC + 103;
        stateD = counter % 128;
        return button;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }


    static {
        // These starting values (A and C at 0, B and D at 1) fix the parity of the first counters,
        // and so decide the branches taken on the first calls traced above.
        stringKey = 110;
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        charKeyA = 778;
        charKeyB = '\u259a';
        charKeyC = '\ufee1';
        charKeyD = '\ud4e8';
    }


}
