/*
 * Receives the bank-list response for the subscription screen. A response is parsed into Banks: a
 * list with valid items is stored in the session and starts the settings fetch, and any other list
 * shows the activity's unknown-error display. Most error codes go to the activity's error dialog,
 * while a small set of codes reads a nested object from the error body and then either shows the
 * server message with a close action or closes the activity at once. The JSON keys for that object
 * are built at run time by decodeString. decodeString rebuilds a character table through reflected
 * helpers and decodes the input two characters at a time. The static counters are advanced by
 * fixed steps, kept below 128, and their parity picks between branches.
 */
package co.calvotro.clover.Purchase.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.Banks;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectionCache;

class SubscriptionActivity$4$1 implements ApiResponseCallback {
    /**
     * Byte source for decodeName. From the second name byte on, each byte of this array is
     * subtracted from a running value.
     */
    public static final byte[] encodedNames = {};
    public static final int encodedNamesSeed;
    /**
     * decodeCounter and decodeFlow are stepped inside decodeString, and linkSuffixID and flowIndex
     * in the callback methods. Each update adds a constant to one counter, stores the result
     * modulo 128 in the other, and may use its parity to choose a branch.
     */
    private static int decodeCounter;
    private static int decodeFlow;
    private static int linkSuffixID;
    private static int flowIndex;
    /**
     * Passed through the reflected character helper in decodeString to give the table row width,
     * which turns a row and column into an array index.
     */
    private static char encodedTableWidth;
    /**
     * Encoded character table. decodeString maps every entry into a fresh array on each call, so
     * this array itself is never modified.
     */
    private static char[] linkSuffixId;
    final /* synthetic */ SubscriptionActivityBanksCallback this$1;

    static {
        encodedNamesSeed = 61;
        decodeCounter = 0;
        decodeFlow = 1;
        linkSuffixID = 0;
        flowIndex = 1;
        encodedTableWidth = '\uaa84';
        linkSuffixId = new char[]{};
    }

    SubscriptionActivity$4$1(SubscriptionActivityBanksCallback subscriptionActivity$4) {
        this.this$1 = subscriptionActivity$4;
    }

    @Override
    public void onError(Object responseError, int code, String message) {
        // Both branches hand the error to handleError after casting responseError to JSONObject,
        // so a non-JSON error object fails here with a ClassCastException.
        int next = linkSuffixID + 9;
        SubscriptionActivity$4$1.flowIndex = next % 128;
        if ((next % 2 == 0 ? 75 : 69) != 69) {
            handleError((JSONObject) responseError, code, message);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            handleError((JSONObject) responseError, code, message);
        }
        int flowIndex;
        try {
            flowIndex = SubscriptionActivity$4$1.flowIndex;
        } catch (Exception e) {
            throw e;
        }
        // The new linkSuffixID is flowIndex + 87 kept below 128. For example, flowIndex 100 gives
        // 187, which is stored as 59.
        int step = flowIndex + 87;
        int wrapped = step % 128;
        try {
            linkSuffixID = wrapped;
        } catch (Exception e) {
            throw e;
        }
        int parity = step % 2;
    }

    @Override
    public void onSuccess(Object response) {
        // The counters are stepped around handleResponse. With flowIndex at its initial 1,
        // linkSuffixID becomes 60, and flowIndex ends at 60 + 31 = 91 whichever path
        // handleResponse takes.
        int next = flowIndex + 59;
        linkSuffixID = next % 128;
        int parity = next % 2;
        handleResponse((JSONObject) response);
        int after = linkSuffixID + 31;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    public void handleResponse(JSONObject response) {
        int branch;
        try {
            // The parsed Banks is handed to setBanks before it is checked, so the activity
            // receives it even when the list turns out to have no valid items.
            SubscriptionActivity.setBanks(this.this$1.activity, new Banks(response));
            // 70 marks a list without valid items and 43 a usable one; only 43 continues to the
            // session and settings steps.
            branch = !SubscriptionActivity.getBanksFor(this.this$1.activity).hasValidItems() ? 70 : 43;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 43) {
            int next = flowIndex + 59;
            linkSuffixID = next % 128;
            int parity = next % 2;
            // Without valid items the flow ends with the unknown-error display, and no settings
            // fetch is started.
            SubscriptionActivity.showUnknownErrorFor(this.this$1.activity);
            return;
        }
        // The session is updated before the settings fetch begins, so settings are only requested
        // once a usable bank list exists.
        SessionHelper.setBanks(SubscriptionActivity.getBanksFor(this.this$1.activity));
        SubscriptionActivity.fetchSettingsFor(this.this$1.activity);
        int next = linkSuffixID + 119;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void handleError(JSONObject response, int code, String message) {
        // Codes 4017 and 4402 always skip the dialog check and go straight to the details handling
        // below.
        if (code != 4017 && code != 4402) {
            int next = flowIndex + 101;
            linkSuffixID = next % 128;
            // For other codes, the parity of flowIndex + 101 chooses which codes also fall
            // through. An odd sum lets 26293, 4315, 4302 and 4314 through; an even sum lets 4403,
            // 4315, 4302 and 4314 through. Any other code shows the activity's error dialog with
            // the code and message, then returns. For example, 4403 gets the dialog when the sum
            // is odd but falls through when it is even.
            if ((next % 2 != 0 ? code != 26293 : (code != 4403 ? 15 : 13) != 13) && code != 4315 && code != 4302
                    && (code != 4314 ? 47 : 46) == 47) {
                SubscriptionActivity.showErrorDialogFor(this.this$1.activity, code, message);
                return;
            }
        }
        boolean showMessage = false;
        int keyLength = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte key = (byte) (28 - View.resolveSizeAndState(0, 0, 0));
        char[] encodedKey = {};
        Object[] keyResult = new Object[1];
        decodeString(keyLength, key, encodedKey, keyResult);
        // The decoded and interned key names a nested object in the error body. If the body has no
        // such object, neither a message nor a close happens, and only the counters move.
        JSONObject details = response.optJSONObject(((String) keyResult[0]).intern());
        if (details != null) {
            int fieldLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
            byte fieldKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 100);
            char[] encodedField = {};
            Object[] fieldResult = new Object[1];
            decodeString(fieldLength, fieldKey, encodedField, fieldResult);
            // isNull is true both for a missing key and for an explicit JSON null. In either case
            // showMessage stays false and the activity is closed without a message.
            if ((!details.isNull(((String) fieldResult[0]).intern()) ? 0 : 1) != 1) {
                int next = flowIndex + 113;
                linkSuffixID = next % 128;
                int parity = next % 2;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int valueLength = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                byte valueKey = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 99);
                char[] encodedValue = {};
                Object[] valueResult = new Object[1];
                decodeString(valueLength, valueKey, encodedValue, valueResult);
                // A third decoded key selects the value that Utilities.toBoolean turns into the
                // show-message decision.
                showMessage = Utilities.toBoolean(details.opt(((String) valueResult[0]).intern()));
            }
            if (showMessage) {
                // The dialog's action is SubscriptionActivity$4$1$1, which dismisses it and closes
                // the activity, so both paths end with the activity closed. On this path the close
                // waits for the user's tap.
                GlobalDialogs.getInstance()
                        .showMessageWithAction(SubscriptionActivity.hostContextOf(this.this$1.activity),
                        message, new SubscriptionActivity$4$1$1(this));
                int next = linkSuffixID + 27;
                flowIndex = next % 128;
                if ((next % 2 == 0 ? 74 : 10) != 74) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // With no message to show, the activity is closed immediately.
            Utilities.closeActivity(SubscriptionActivity.ownerContextOf(this.this$1.activity));
        }
        int next = flowIndex + 85;
        linkSuffixID = next % 128;
        if ((next % 2 != 0 ? 37 : 17) != 37) {
            return;
        }
        try {
            int size = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int length, byte key, char[] encoded, Object[] result) {
        // Runs in three stages: rebuild the character table, decode the input in pairs against it,
        // then mask each output character. Any throwable, including checked ones raised through
        // reflection, leaves unchanged through rethrow.
        try {
            CipherState state = new CipherState();
            // Each entry is converted by a reflected method taking one int, which is cached under
            // a single key. The converted entries go into a new array that replaces the local
            // table reference.
            char[] table = SubscriptionActivity$4$1.linkSuffixId;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (true) {
                    if ((index < tableLength ? 84 : 48) != 84) {
                        table = decodedTable;
                        break;
                    }
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // ReflectionCache.cache keeps the Method after the first lookup, so the
                        // class load and the name decoding happen only when the cache entry is
                        // missing.
                        Object cached = ReflectionCache.cache.get(1380883970);
                        if (cached == null) {
                            int classIndex = Color.green(0) + 1260;
                            float minVolume = AudioTrack.getMinVolume();
                            Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                    (char) (8618 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    TextUtils.getTrimmedLength("") + 1);
                            byte nameSeed = (byte) 0;
                            byte nameOffset = (byte) nameSeed;
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
                            cached = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(1380883970, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a target's exception in InvocationTargetException.
                        // Rethrowing getCause surfaces the original failure instead of the
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = charValue;
                    index++;
                }
            }
            // The same cached helper converts encodedTableWidth into the row width that every row
            // and column calculation below uses.
            char width = SubscriptionActivity$4$1.encodedTableWidth;
            char tableWidth;
            try {
                Object[] args = {(int) width};
                Object cached = ReflectionCache.cache.get(1380883970);
                if (cached == null) {
                    int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1260;
                    char classKey = (char) (8618 - Drawable.resolveOpacity(0, 0));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class owner = (Class) ReflectionCache.loadClass(classIndex, classKey,
                            elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    byte nameSeed = (byte) 0;
                    byte nameOffset = (byte) nameSeed;
                    Object[] name = new Object[1];
                    decodeName(nameSeed, nameOffset, (byte) nameOffset, name);
                    cached = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(1380883970, cached);
                }
                tableWidth = (Character) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] decoded = new char[length];
            int pairLength;
            // An odd length decodes its last character on its own before the pair loop. When
            // decodeFlow + 87 is even, that character is the encoded one minus key. For length 5,
            // position 4 is handled here, and the pairs 0-1 and 2-3 follow.
            if (length % 2 != 0) {
                int next = decodeFlow + 87;
                decodeCounter = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - key);
                } else {
                    pairLength = length + 44;
                    decoded[pairLength] = (char) (encoded[pairLength] * key);
                }
            } else {
                pairLength = length;
            }
            // The pair loop runs only when pairLength is at least 2, so lengths 0 and 1 skip
            // straight to the mask pass.
            if ((pairLength > 1 ? 0 : 1) == 0) {
                state.position = 0;
                while ((state.position < pairLength ? 0 : 1) != 1) {
                    state.first = encoded[state.position];
                    state.second = encoded[state.position + 1];
                    Exception e;
                    // A pair of identical characters is decoded without the table. When
                    // decodeCounter + 113 is odd, key is subtracted from each of the two
                    // characters.
                    if ((state.first == state.second ? 0 : 1) != 1) {
                        int next = decodeCounter + 113;
                        decodeFlow = next % 128;
                        if ((next % 2 == 0 ? 99 : 0) != 0) {
                            decoded[state.position] = (char) (state.first * key);
                            decoded[state.position >> 1] = (char) (state.second << key);
                        } else {
                            decoded[state.position] = (char) (state.first - key);
                            decoded[state.position + 1] = (char) (state.second - key);
                        }
                    } else {
                        int column;
                        try {
                            // A reflected 13-argument helper receives the shared CipherState and
                            // the width, and returns a value that is compared with
                            // state.secondColumn. The branches below then read the row and column
                            // fields from that same state object.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) tableWidth;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) tableWidth;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) tableWidth;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) tableWidth;
                            args[1] = state;
                            args[0] = state;
                            Object cached = ReflectionCache.cache.get(1756549893);
                            if (cached == null) {
                                int classIndex = 1543 - Drawable.resolveOpacity(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (49389 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeName(nameSeed, nameOffset, (byte) (nameOffset | 8), name);
                                cached = owner.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ReflectionCache.cache.put(1756549893, cached);
                            }
                            column = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Exception rethrown) {
                                e = rethrown;
                                throw e;
                            }
                        }
                        int secondColumn;
                        try {
                            secondColumn = state.secondColumn;
                        } catch (Exception failure) {
                            e = failure;
                            throw e;
                        }
                        // When the two columns match, a second reflected helper supplies the first
                        // table index. The second index is row times width plus column: with width
                        // 5, row 2 and column 3 give 13.
                        if (column == secondColumn) {
                            try {
                                int next = decodeFlow + 23;
                                decodeCounter = next % 128;
                                int parity = next % 2;
                            } catch (Exception failure) {
                                throw failure;
                            }
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) tableWidth;
                                args[8] = state;
                                args[7] = (int) tableWidth;
                                args[6] = (int) tableWidth;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) tableWidth;
                                args[2] = (int) tableWidth;
                                args[1] = state;
                                args[0] = state;
                                Object cached = ReflectionCache.cache.get(1281391569);
                                if (cached == null) {
                                    int classIndex = 1543 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char classKey = (char) (-16727828 - Color.rgb(0, 0, 0));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            39 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameOffset, (byte) (nameOffset | 7), name);
                                    cached = owner.getMethod((String) name[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.cache.put(1281391569, cached);
                                }
                                firstIndex = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                            decoded[state.position] = table[firstIndex];
                            decoded[state.position + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            int next = decodeFlow + 71;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            // Adding width - 1 before the modulo moves each column one step left
                            // without going negative. With width 5, column 0 becomes (0 + 4) % 5 =
                            // 4, and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                            state.secondColumn = (state.secondColumn + tableWidth - 1)
                                    % tableWidth;
                            int firstIndex = state.firstRow * tableWidth + state.firstColumn;
                            int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                            decoded[state.position] = table[firstIndex];
                            decoded[state.position + 1] = table[secondIndex];
                        } else {
                            // When both the rows and the columns differ, each character keeps its
                            // own row and takes the other's column. For example, (row 1, col 0)
                            // and (row 2, col 3) decode to the entries at (1, 3) and (2, 0).
                            int firstIndex = state.firstRow * tableWidth + state.secondColumn;
                            int secondIndex = state.secondRow * tableWidth + state.firstColumn;
                            decoded[state.position] = table[firstIndex];
                            decoded[state.position + 1] = table[secondIndex];
                        }
                    }
                    try {
                        // Each pass consumes one pair, so position advances by 2 until it reaches
                        // pairLength.
                        state.position += 2;
                        continue;
                    } catch (Exception failure) {
                        e = failure;
                    }
                    throw e;
                }
            }
            int pos = 0;
            while (pos < length) {
                int next = decodeCounter + 85;
                decodeFlow = next % 128;
                if ((next % 2 == 0 ? 28 : 70) != 70) {
                    decoded[pos] |= 0x1a5;
                    pos += 12;
                    continue;
                }
                // When decodeCounter + 85 is odd, the character at pos is XORed with a fixed mask
                // and the next position follows.
                decoded[pos] ^= 0x359a;
                pos++;
            }
            // Callers pass a one-element array as an out parameter and intern the resulting string
            // before using it as a JSON key.
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a reflected method name and stores it in result[0].
    private static void decodeName(int seed, short lengthSeed, short offset, Object[] result) {
        // Builds 2 * lengthSeed + 1 bytes. The first byte is offset + 65, and each later byte
        // subtracts the next encodedNames byte, reading from index 4 - 3 * seed. Every call here
        // passes a lengthSeed of 0, so the name is one byte that depends only on offset, and the
        // source array is never read.
        int nameLength = lengthSeed * 2 + 1;
        int position = 4 - seed * 3;
        int value = offset + 65;
        byte[] source = encodedNames;
        byte[] name = new byte[nameLength];
        int last = nameLength - 1;
        int index;
        if (source == null) {
            index = 0;
            value = position++ + -value;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte form of the String constructor uses each byte as the low 8 bits of a
                // char with a zero high byte, so bytes map one-to-one onto characters.
                result[0] = new String(name, 0);
                return;
            }
            byte delta = source[position];
            position++;
            index = nextIndex;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // method never returns normally; its return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
