/*
 * Shows two checkboxes for choosing a gender, pre-checks them from an int extra on the launching
 * Intent, and, when the user goes back or taps close, returns the chosen value as an extra with
 * RESULT_OK and finishes. Neither extra key is a literal: decodeString builds the incoming key
 * from static tables and keys, and the back callback's decodeChars builds the outgoing one, both
 * through helpers found by reflection and cached in ReflectionCache.methodCache under fixed int
 * ids. Static int pairs are stepped modulo 128 as control passes through most methods, and their
 * parity picks between branches. onCreate must bind the checkbox fields before the back callback
 * or close button can read them.
 */
package co.calvotro.clover.More.view.Account;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CharCursor;
import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

/**
 * Extends BaseSessionActivity, whose recoverAppNow() can end onCreate before any view is set up.
 */
public class PrivacyGenderActivity extends BaseSessionActivity {

    /**
     * Read by decodeString only when byteTable is null, each entry XORed with the long constant
     * and cast to short before use.
     */
    private static short[] shortTable;

    public static final byte[] stringData = {};

    public static final int stringLength;

    /**
     * Each update adds a constant to one member of a pair and stores the result mod 128 in the
     * other, so all four counters stay in 0..127.
     */
    private static int stateCounter;
    private static int stateIndex;
    private static int flipIndex;
    private static int flipCounter;
    /**
     * When non-null, decodeString reads its characters and its fallback length from this table
     * instead of shortTable.
     */
    private static byte[] byteTable;
    /**
     * Each key is either passed as the second argument to a reflective helper or XORed with the
     * long constant and cast to int, which keeps only its low 32 bits, to form an index offset.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;

    private ImageButton closeButton;
    private CheckBox femaleBox;
    /**
     * Incoming value from the Intent: 1 checks the female box and 2 the male box.
     */
    private int selectedGender;
    private CheckBox maleBox;

    static {
        stringLength = 88;
        stateCounter = 0;
        stateIndex = 1;
        flipIndex = 0;
        flipCounter = 1;
        byteTable = new byte[]{};
        // Fixed values; nothing in the shown code reassigns them.
        keyA = 1834035378;
        keyB = 1948542913;
        keyC = -1000930161;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parity of flipIndex + 51 only picks between two branches that both call
        // super.onCreate and then recoverAppNow().
        int i = flipIndex + 51;
        flipCounter = i % 128;
        if (i % 2 == 0) {
            super.onCreate(savedInstanceState);
            boolean z = recoverAppNow();
            ((Object) null).hashCode();
            // When recoverAppNow() returns true, onCreate returns before setContentView, so no
            // view, back callback or click listener is set up.
            if (z) {
                return;
            }
        } else {
            super.onCreate(savedInstanceState);
            if (recoverAppNow()) {
                return;
            }
        }
        setContentView(R.layout.activity_privacy_gender);
        Intent intent = getIntent();
        // substring(0, 4) has length 4 whenever the string has at least four characters, so s is
        // 0; a shorter string makes substring throw.
        short s = (short) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4);

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts up from boot, so its sign term is 1 and i2 comes to
        // -427118425.
        int i2 = -427118424 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
        // getScrollBarSize() >> 8 is 0 for any size below 256, leaving i3 at 1459213388.
        int i3 = 1459213388 - (ViewConfiguration.getScrollBarSize() >> 8);
        // getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536 ms, so b is 120.
        byte b = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 120);
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        // With a positive clock reading the sign is 1, so i4 is -43.
        int i4 = (elapsedRealtimeNanos2 < 0L ? -1 : (elapsedRealtimeNanos2 == 0L ? 0 : 1)) - 44;
        Object[] decoded = new Object[1];
        decodeString(s, i2, i3, b, i4, decoded);
        // The interned decoded string is the extra key; 0 is used when the extra is absent.
        selectedGender = intent.getIntExtra(((String) decoded[0]).intern(), 0);
        this.closeButton = findViewById(R.id.ib_close);
        this.maleBox = findViewById(R.id.cb_privacy_gender_male);
        this.femaleBox = findViewById(R.id.cb_privacy_gender_female);
        if (this.selectedGender == 1) {
            this.femaleBox.setChecked(true);
        } else if (this.selectedGender != 2) {
            int i5 = flipCounter + 17;
            flipIndex = i5 % 128;
            this.maleBox.setChecked(true);
            this.femaleBox.setChecked(true);
        } else {
            this.maleBox.setChecked(true);
        }
        // Registered with this activity as lifecycle owner and enabled from the start, so it takes
        // the system back press and the close button's dispatched press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            // byteData feeds decodeReflectName, and keyD is the second argument to the
            // per-character helper in decodeChars.
            public static final byte[] byteData = {};
            public static final int dataLength;
            private static int flowCounter;
            private static int flowState;
            private static int flowToggle;
            private static int flowIndex;
            private static int keyD;

            static {
                dataLength = 20;
                flowCounter = 0;
                flowState = 1;
                flowToggle = 0;
                flowIndex = 1;
                keyD = 1932100780;
            }

            @Override
            public void handleOnBackPressed() {
                int i;
                // Both boxes checked gives 0 and only the male box gives 2. Only the female box
                // gives 1 when flowToggle + 9 is odd, else 0; from the initial flowToggle of 0, 9
                // is odd, so i is 1 and flowIndex becomes 9.
                if (PrivacyGenderActivity.getMaleBox(PrivacyGenderActivity.this).isChecked()
                        && PrivacyGenderActivity.getFemaleBox(PrivacyGenderActivity.this).isChecked()) {
                    i = 0;
                } else if (PrivacyGenderActivity.getMaleBox(PrivacyGenderActivity.this).isChecked()) {
                    int i3 = flowIndex + 13;
                    flowToggle = i3 % 128;
                    int i4 = i3 % 2;
                    i = 2;
                } else if (PrivacyGenderActivity.getFemaleBox(PrivacyGenderActivity.this).isChecked()) {
                    int i5 = flowToggle + 9;
                    flowIndex = i5 % 128;
                    if (i5 % 2 != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                Intent intent = new Intent();
                // getScrollDefaultDelay() >> 16 is 0 for small delays, so length is 19.
                // TextUtils.lastIndexOf on an empty range finds nothing and returns -1, so
                // rotation is 15. offset is 225 for scroll bar sizes under 256.
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                int rotation = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
                int offset = 225 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] decoded = new Object[1];
                decodeChars(length, new char[]{}, false, rotation, offset, decoded);
                // The decoded string is the result key, and the caller reads the chosen value
                // under it.
                Intent data = intent.putExtra(((String) decoded[0]).intern(), i);
                // setResult must come before finish() so the caller receives RESULT_OK with this
                // data.
                PrivacyGenderActivity.this.setResult(Activity.RESULT_OK, data);
                PrivacyGenderActivity.this.finish();
            }

            // Decodes the given characters through reflectively resolved helpers into result[0].
            private static void decodeChars(int length, char[] source, boolean reverse, int rotation, int offset,
                    Object[] result) {
                // Each output character is offset plus the source character, run through a
                // reflective (int, int) helper with keyD. The array is then rotated left by
                // rotation and, if reverse is set, reversed.
                try {
                    CharCursor cursor = new CharCursor();
                    char[] chars = new char[length];
                    cursor.index = 0;
                    // The loop never increments cursor.index itself, so it ends only because
                    // advanceCursor moves the index on.
                    while (cursor.index < length) {
                        cursor.value = source[cursor.index];
                        chars[cursor.index] = (char) (offset + cursor.value);
                        int position = cursor.index;
                        char c = chars[position];
                        char decodedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyD;
                            args[0] = (int) c;
                            // Looked up by a fixed id; the reflective lookup runs only on a cache
                            // miss, and its result is stored for later calls.
                            Object method = ReflectionCache.methodCache.get(1741952746);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(1739
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (char) (1012 - Color.argb(0, 0, 0, 0)), 62 - Drawable.resolveOpacity(0, 0)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1741952746, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chars[position] = decodedChar;
                        advanceCursor(cursor, KeyEvent.keyCodeFromString("") + 1540,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 30486),
                                zoomControlsSign());
                    }
                    // Left rotation by shift, which must not exceed length or arraycopy throws.
                    // For "abcde" with shift 2, copy[0..2) lands at chars[3..5) and copy[2..5) at
                    // chars[0..3), giving "cdeab".
                    if (rotation > 0) {
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                    }
                    // The only caller passes false, so this block does not run from the back
                    // callback.
                    if (reverse) {
                        int i4 = flowCounter + 65;
                        flowState = i4 % 128;
                        int i5 = i4 % 2;
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            reversed[cursor.index] = chars[length - cursor.index - 1];
                            advanceCursor(cursor, TextUtils.indexOf("", '0') + 1541,
                                    (char) (AndroidCharacter.getMirror('0') + 30437), Color.green(0) + 1);
                            int i6 = flowCounter + 39;
                            flowState = i6 % 128;
                            int i7 = i6 % 2;
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                } catch (Throwable thrown) {
                    // Rethrows any Throwable, checked ones included, without declaring it.
                    throw PrivacyGenderActivity.sneakyThrow(thrown);
                }
            }

            // Returns the sign of the zoom controls timeout as -1, 0 or 1, used as the class flag
            // for advanceCursor.
            private static int zoomControlsSign() {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                return zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1);
            }

            // Moves the cursor on through a reflectively resolved helper.
            private static void advanceCursor(CharCursor cursor, int classId, char classKey, int classFlag)
                    throws Throwable {
                // Passes the same cursor as both arguments. On a cache miss the class comes from
                // classId, classKey and classFlag, and the method name from decodeReflectName.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(1215437583);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.resolveClass(classId, classKey, classFlag);
                        // Both name parameters come from byteData[3] - 1, so byteData needs at
                        // least four entries on the first lookup.
                        byte first = (byte) (byteData[3] - 1);
                        byte second = (byte) first;
                        Object[] names = new Object[1];
                        decodeReflectName(first, second, (byte) second, names);
                        method = cls.getMethod((String) names[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1215437583, method);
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

            // Builds s * 4 + 1 bytes. The first is 104 - b * 4, and each next byte subtracts the
            // next byteData entry, starting at index 4 - i * 3; with s = 2, nine bytes are
            // produced and eight entries read.
            private static void decodeReflectName(int i, byte b, short s, Object[] result) {
                int index = 4 - i * 3;
                int value = 104 - b * 4;
                int length = s * 4 + 1;
                byte[] data = byteData;
                byte[] bytes = new byte[length];
                int last = length - 1;
                int position = 0;
                if (data == null) {
                    index++;
                    value += -last;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (position == last) {
                        // The hibyte-0 String constructor maps each byte b to the char (b & 0xff).
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    byte delta = data[index];
                    index++;
                    value += -delta;
                }
            }
        });
        // Routes through the dispatcher so the close button runs the same result-setting callback
        // as a hardware back press.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyGenderActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    // Decodes a string from the lookup tables into result[0].
    private static void decodeString(short s, int i, int i1, byte b, int i2, Object[] result) {
        // Gets a length from a reflective (int, int) helper, recomputing it from the tables when
        // the helper returns -1 and flag is set. Then it appends one character through a second
        // helper and derives each remaining character from the previous one plus a table entry,
        // walking the table backward.
        try {
            DecodeCursor state = new DecodeCursor();
            StringBuilder builder = new StringBuilder();
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = keyA;
                args[0] = i2;
                Object method = ReflectionCache.methodCache.get(449664032);
                if (method == null) {
                    int classId = 1591 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class cls = (Class) ReflectionCache.resolveClass(classId,
                            (char) ((packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 52667),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 - 1);
                    Object[] names = new Object[1];
                    decodeMethodName(b1, b2, (byte) -b2, names);
                    method = cls.getMethod((String) names[0], int.class, int.class);
                    ReflectionCache.methodCache.put(449664032, method);
                }
                // Any exception from the helper leaves through the catch below and then through
                // sneakyThrow.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int flag;
            // flag is 1 only when the helper returned -1 and stateCounter + 63 is odd.
            if (length == -1) {
                int i6 = stateCounter + 63;
                stateIndex = i6 % 128;
                if (i6 % 2 != 0) {
                    flag = 1;
                } else {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
            if (flag != 0) {
                // Each byteTable entry is mapped through a reflective int-to-Byte helper into a
                // new array, leaving the static table unchanged.
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        byte value = table[j];
                        byte decodedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(1863615137);
                            if (method == null) {
                                int classId = 129 - Color.alpha(0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass(classId,
                                        (char) ((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) - 1),
                                        31 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1))))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(1863615137, method);
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[j] = decodedValue;
                    }
                    table = decodedTable;
                }
                // Casting the long XOR to short keeps its low 16 bits (0x2898), and the cast of
                // the key XOR keeps the low 32 bits (0x6d512898).
                if (table == null) {
                    length = (short) ((short) (int) (shortTable[i + (int) (keyB ^ 0x789c80a26d512898L)]
                            ^ 0x789c80a26d512898L) + (int) (keyA ^ 0x789c80a26d512898L));
                } else {
                    byte[] staticTable = byteTable;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyB;
                        args[0] = i;
                        Object method = ReflectionCache.methodCache.get(449664032);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.resolveClass(1591
                                    - (android.os.Process.myTid() >> 22),
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 52666),
                                    Color.blue(0) + 1);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 - 1);
                            Object[] names = new Object[1];
                            decodeMethodName(b1, b2, (byte) -b2, names);
                            method = cls.getMethod((String) names[0], int.class, int.class);
                            ReflectionCache.methodCache.put(449664032, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Only the low 8 bits of the constant (0x98) survive the byte cast.
                    byte b1 = (byte) (int) (staticTable[tableIndex] ^ 0x789c80a26d512898L);
                    length = (byte) (b1 + (int) (keyA ^ 0x789c80a26d512898L));
                }
            }
            if (length > 0) {
                // The start is the caller's offset i, plus length - 2, plus the keyB offset, and
                // is raised by 1 when flag is set.
                int start = i + length - 2 + (int) (keyB ^ 0x789c80a26d512898L);
                int extra;
                if (flag != 0) {
                    int i8 = stateIndex + 119;
                    stateCounter = i8 % 128;
                    int i9 = i8 % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                state.position = start + extra;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = keyC;
                    args[1] = i1;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1545653321);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.resolveClass(160
                                - TextUtils.indexOf("", "", 0, 0), (char) Drawable.resolveOpacity(0, 0),
                                View.MeasureSpec.getSize(0) + 35);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 - 1);
                        Object[] names = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 1), names);
                        method = cls.getMethod((String) names[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(1545653321, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                // This decoded copy only decides useTable; the loop below reads byteTable
                // directly.
                byte[] table = byteTable;
                if (table != null) {
                    int i9 = stateIndex + 55;
                    stateCounter = i9 % 128;
                    int i10 = i9 % 2;
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        decodedTable[j] = (byte) (int) (table[j] ^ 0x789c80a26d512898L);
                    }
                    table = decodedTable;
                }
                int useTable;
                if (table != null) {
                    int i10 = stateCounter + 17;
                    stateIndex = i10 % 128;
                    int i11 = i10 % 2;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                // Count starts at 1 because one character is already appended; each pass adds one,
                // giving length characters in total.
                state.count = 1;
                while (state.count < length) {
                    int i10 = stateIndex + 121;
                    stateCounter = i10 % 128;
                    if (i10 % 2 != 0) {
                        int nullLength = ((Object[]) null).length;
                        if (useTable == 0) {
                            short s1 = (short) (int) (shortTable[state.position--] ^ 0x789c80a26d512898L);
                            // Each character is the previous one plus ((entry + s) ^ b). With
                            // previous 100, an XORed entry of 7, s 0 and b 120, 7 ^ 120 is 127, so
                            // the next char is 227.
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        } else {
                            byte b1 = (byte) (int) (byteTable[state.position--] ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        }
                    } else if (useTable == 0) {
                        // position is post-decremented, so consecutive characters read
                        // consecutively lower table indices.
                        short s1 = (short) (int) (shortTable[state.position--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                    } else {
                        byte b1 = (byte) (int) (byteTable[state.position--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives the back callback access to the private male checkbox while stepping the flip
     * counters.
     */
    static CheckBox getMaleBox(PrivacyGenderActivity activity) {
        int i = flipCounter + 85;
        flipIndex = i % 128;
        int i1 = i % 2;
        CheckBox box = activity.maleBox;
        int i2 = flipIndex + 33;
        flipCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return box;
    }

    /**
     * Gives the back callback access to the private female checkbox, stepping flipIndex on the
     * way.
     */
    static CheckBox getFemaleBox(PrivacyGenderActivity activity) {
        int i = flipCounter + 81;
        flipIndex = i % 128;
        CheckBox box = activity.femaleBox;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return box;
    }

    /**
     * Builds s * 3 + 1 bytes from the start value 110 - i, subtracting stringData entries, with
     * index moved up before each read. Every call here passes s = 0, so length is 1 and the method
     * returns after writing the start value, without reading stringData.
     */
    private static void decodeMethodName(short s, short s1, int i, Object[] result) {
        int length = s * 3 + 1;
        byte[] data = stringData;
        int index = s1 + 4;
        int value = 110 - i;
        byte[] bytes = new byte[length];
        int position = 0;
        if (data == null) {
            value = length + -value;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            // position is incremented before the check, so exactly length bytes are written before
            // returning.
            if (++position == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value += -data[index];
        }
    }

    /**
     * Every lookup through this activity's getResources() gets the object returned by
     * ResourcesWrapper.wrap; onCreate's super.getResources() call goes around it.
     */
    @Override
    public Resources getResources() {
        int i = flipCounter + 87;
        flipIndex = i % 128;
        int i2 = i % 2;
        Resources resources = unnamed.ResourcesWrapper.wrap(super.getResources());
        int i3 = flipCounter + 65;
        flipIndex = i3 % 128;
        int i4 = i3 % 2;
        return resources;
    }

    /**
     * Generic erasure makes the cast unchecked at runtime, so any Throwable is rethrown
     * undeclared; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
