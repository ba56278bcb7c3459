/*
 * Receives the JSON result of a HomeActivity request and, when it holds a nested object with a
 * count field, syncs that count into the session cache. onSuccess passes the response to
 * parseResponse. parseResponse goes down through a key on the response, then an object under a
 * second key, then a field in that object. When that field is present it clears Global's
 * refreshRequired flag, stores a changed count in SessionHelper and asks the MoreFragment found by
 * tag to refresh. Every key and tag is built at run time by decodeString, whose helper methods are
 * looked up by reflection and kept in ReflectionCache.methodCache. onError forwards to
 * handleError, and every method steps the static flow counters, which all instances share, modulo
 * 128.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Global;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

class HomeActivity$39$1 implements ApiResponseCallback {
    /**
     * Read by decodeName, which walks it from a fixed start position and adds each byte to a
     * running value to produce one character per step.
     */
    public static final byte[] ENCODED_NAME_BYTES = {};
    public static final int ENCODED_NAME_SEED = 50;
    // decoderFlowState/decoderFlowSeed and flowState/flowSeed only steer the opaque branches below.
    private static int decoderFlowState = 0;
    private static int decoderFlowSeed = 1;
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Source characters for decodeString, which reads the slice starting at its offset argument
     * for as many characters as its length argument.
     */
    private static char[] encodedChars = {};
    /**
     * Mixed into every character by decodeString, together with the character's position and the
     * per-call key.
     */
    private static long decodeKey = 5460233449838853626L;
    /**
     * Enclosing callback; parseResponse reaches the activity through it as this$1.this$0.
     */
    final HomeActivity$39 this$1;

    HomeActivity$39$1(HomeActivity$39 homeActivity$39) {
        this.this$1 = homeActivity$39;
    }

    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onError(Object response, int code, String message) {
        int flow = flowState + 33;
        flowSeed = flow % 128;
        if ((flow % 2 != 0 ? 77 : 2) != 77) {
            handleError((JSONObject) response, code, message);
            try {
                int trap = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                // Same call as the other branch; the counter value only chooses which of the two
                // paths is taken.
                handleError((JSONObject) response, code, message);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onSuccess(Object response) {
        int flow = flowSeed + 113;
        flowState = flow % 128;
        int branch = flow % 2 != 0 ? 10 : 9;
        parseResponse((JSONObject) response);
        if (branch != 9) {
            try {
                int trap = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitFlow = flowState + 117;
        flowSeed = exitFlow % 128;
        int exitParity = exitFlow % 2;
    }

    /**
     * Each level of the response is checked in turn, and the method quietly does nothing more once
     * a level is missing. The four decodeString calls each give a key or tag, and their results
     * are interned before use.
     */
    public void parseResponse(JSONObject response) {
        int flow = flowState + 79;
        flowSeed = flow % 128;
        int parity = flow % 2;
        // A null response skips all parsing, but the exit counter update at the end still runs.
        if ((response != null ? 11 : 47) == 11) {
            char key = (char) (KeyEvent.normalizeMetaState(0) + 16795);
            int length = (KeyEvent.getMaxKeyCode() >> 16) + 11;
            int offset = View.combineMeasuredStates(0, 0);
            Object[] decoded = new Object[1];
            // The key, length and offset values choose which slice of encodedChars is decoded and
            // with which key; the decoded name comes back in decoded[0].
            decodeString(key, length, offset, decoded);
            // JSONObject.isNull is true both for an absent key and for an explicit JSON null, so
            // either case ends the parsing here.
            if (!response.isNull(((String) decoded[0]).intern())) {
                char dataKey = (char) (TextUtils.indexOf("", "", 0) + 16795);
                int dataLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
                int dataOffset = KeyEvent.getDeadChar(0, 0);
                Object[] dataName = new Object[1];
                decodeString(dataKey, dataLength, dataOffset, dataName);
                // optJSONObject gives null when the key is missing or its value is not an object,
                // and the next check catches that case.
                JSONObject data = response.optJSONObject(((String) dataName[0]).intern());
                if ((data != null ? 23 : 81) != 81) {
                    int dataFlow = flowSeed + 107;
                    flowState = dataFlow % 128;
                    int dataParity = dataFlow % 2;
                    char fieldKey = (char) Color.blue(0);
                    int fieldLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
                    int fieldOffset = 10 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] fieldName = new Object[1];
                    decodeString(fieldKey, fieldLength, fieldOffset, fieldName);
                    // The count is read only when this field is present and not JSON null.
                    if ((!data.isNull(((String) fieldName[0]).intern()) ? 1 : 0) != 0) {
                        // The flag is cleared as soon as the field exists, whether or not the
                        // count turns out to have changed.
                        Global.getInstance().refreshRequired = false;
                        int storedCount = SessionHelper.getInstance().getCachedCount();
                        BaseActivity activity = this.this$1.this$0;
                        char countKey = (char) KeyEvent.normalizeMetaState(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int countLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3;
                        int countOffset = Color.rgb(0, 0, 0) + 16777227;
                        Object[] countName = new Object[1];
                        decodeString(countKey, countLength, countOffset, countName);
                        // The raw value is passed to the activity's getIntFromObject, so it can
                        // arrive as any JSON type that this method accepts.
                        int newCount = activity.getIntFromObject(data.opt(((String) countName[0]).intern()));
                        // Only a change does any work: with a cached 3 and a new 5, 5 is stored
                        // and the fragment is refreshed; with 5 and 5 nothing further happens.
                        if (storedCount != newCount) {
                            int updateFlow = flowSeed + 23;
                            flowState = updateFlow % 128;
                            int updateParity = updateFlow % 2;
                            // The cache is written before the fragment lookup, so it stays up to
                            // date even when no MoreFragment is attached.
                            SessionHelper.getInstance().setCachedCount(newCount);
                            FragmentManager supportFragmentManager = this.this$1.this$0.getSupportFragmentManager();
                            char tagKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 40999);
                            int tagLength = TextUtils.indexOf("", "") + 4;
                            int tagOffset = 15 - KeyEvent.getDeadChar(0, 0);
                            Object[] tag = new Object[1];
                            decodeString(tagKey, tagLength, tagOffset, tag);
                            // findFragmentByTag returns null when no fragment with this tag is
                            // added; a fragment of another type under the tag would fail the cast.
                            MoreFragment moreFragment = (MoreFragment) supportFragmentManager.findFragmentByTag(((String) tag[0])
                                    .intern());
                            if (moreFragment != null) {
                                int refreshFlow = flowSeed + 49;
                                flowState = refreshFlow % 128;
                                // Both branches call refresh on the fragment; the counter only
                                // picks the path.
                                if (refreshFlow % 2 != 0) {
                                    moreFragment.refresh();
                                    try {
                                        int trap = 39 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                } else {
                                    moreFragment.refresh();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exit counter update runs on every path, including the early ones that found nothing.
        int exitFlow = flowState + 13;
        flowSeed = exitFlow % 128;
        int exitParity = exitFlow % 2;
    }

    // Decodes a string from encodedChars; the helper methods are looked up by reflection and cached.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Any Throwable from the body, including checked reflection exceptions, is rethrown
        // unwrapped through sneakyThrow, so the method needs no throws clause.
        try {
            // The loops never increment cursor.index themselves; they count on the reflected
            // helper that receives the cursor to move it, so that cached method is what ends both
            // loops.
            DecodeCursor cursor = new DecodeCursor();
            long[] values = new long[length];
            cursor.index = 0;
            while (true) {
                // First phase: while index is below length, compute one mixed long per character.
                // When it reaches length, fall into the second phase, which turns the longs into a
                // String.
                if ((cursor.index < length ? 99 : 62) != 99) {
                    // Second phase: the index is reset so the same cursor, advanced by the same
                    // helper, walks the values array again.
                    char[] chars = new char[length];
                    cursor.index = 0;
                    try {
                        int flow = decoderFlowSeed + 121;
                        decoderFlowState = flow % 128;
                        int parity = flow % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                    while (cursor.index < length) {
                        int flow = decoderFlowSeed + 111;
                        decoderFlowState = flow % 128;
                        // Both branches narrow the value to a char and advance the cursor the same
                        // way; the counter only chooses between them.
                        if ((flow % 2 != 0 ? 73 : 65) != 65) {
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Each helper is looked up once per int key. On a miss the class
                                // comes from ReflectionCache.loadClass and the method name from
                                // decodeName, and the Method is cached so that later calls skip
                                // reflection.
                                Object method = ReflectionCache.methodCache.get(-961145294);
                                if (method == null) {
                                    Class helper = (Class) ReflectionCache.loadClass(View.getDefaultSize(0,
                                            0) + 1586, (char) (48117 - (KeyEvent.getMaxKeyCode() >> 16)),
                                            View.resolveSizeAndState(0, 0, 0) + 1);
                                    byte start = (byte) 0;
                                    byte halfLength = (byte) start;
                                    Object[] name = new Object[1];
                                    decodeName(start, halfLength, (byte) (halfLength | 0x33), name);
                                    method = helper.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-961145294, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps the helper's own exception in
                                // InvocationTargetException; rethrowing the cause lets callers see
                                // the original error.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                ((Object) null).hashCode();
                                continue;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // Narrowing keeps only the low 16 bits of each mixed long.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-961145294);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                        '0', 0, 0) + 1587, (char) (TextUtils.indexOf("", "", 0, 0) + 48117),
                                        1 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte start = (byte) 0;
                                byte halfLength = (byte) start;
                                Object[] name = new Object[1];
                                decodeName(start, halfLength, (byte) (halfLength | 0x33), name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-961145294, method);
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
                    // The result goes back through out[0] rather than a return value, and callers
                    // intern it before using it as a JSON key or fragment tag.
                    String result = new String(chars);
                    int flow = decoderFlowSeed + 1;
                    decoderFlowState = flow % 128;
                    int parity = flow % 2;
                    out[0] = result;
                    return;
                }
                // The slot is taken before the helper calls, so the mixed value is stored at the
                // index it was computed for.
                int slot = cursor.index;
                // offset plus length must stay within encodedChars, or this read throws
                // ArrayIndexOutOfBoundsException, which reaches the caller unchecked.
                char encoded = encodedChars[offset + cursor.index];
                long charValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-400040601);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                >> 16) + 718, (char) (48 - AndroidCharacter.getMirror('0')),
                                42 - View.resolveSizeAndState(0, 0, 0));
                        byte start = (byte) 0;
                        byte halfLength = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, halfLength, (byte) halfLength, name);
                        method = helper.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, method);
                    }
                    // The helper returns a boxed Long, which is unboxed here; a null return would
                    // throw NullPointerException.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = cursor.index;
                long keyValue = decodeKey;
                long mixed;
                try {
                    // Arguments are placed to match the reflected signature (long, long, long,
                    // int): the character value, its position, decodeKey, then the call's key
                    // widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = ReflectionCache.methodCache.get(-1399445463);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(1539
                                - Drawable.resolveOpacity(0, 0), (char) TextUtils.getOffsetBefore("", 0),
                                1 - TextUtils.getOffsetAfter("", 0));
                        byte start = (byte) 0;
                        byte halfLength = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, halfLength, (byte) (halfLength | 0x35), name);
                        method = helper.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The values array is filled one slot per step and read back in the second phase.
                values[slot] = mixed;
                // Advancing the cursor uses the same cached helper as the second phase, so both
                // phases move through the array in the same way.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        int classId = 1586 - (KeyEvent.getMaxKeyCode() >> 16);
                        char classKey = (char) (48116 - android.os.Process.getGidForName(""));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class helper = (Class) ReflectionCache.loadClass(classId, classKey,
                                1
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte start = (byte) 0;
                        byte halfLength = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, halfLength, (byte) (halfLength | 0x33), name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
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
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a reflected method name from ENCODED_NAME_BYTES.
    private static void decodeName(short start, short halfLength, byte base, Object[] out) {
        // The first output byte is 119 minus base, and length is always odd: halfLength 0 gives
        // length 1, so one byte is written and the loop returns before reading source.
        int value = 119 - base;
        int length = halfLength * 2 + 1;
        byte[] source = ENCODED_NAME_BYTES;
        int position = 3 - start * 2;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        // A null source shifts the starting value by the start position; an array source leaves it
        // unchanged.
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int hibyte) constructor uses 0 as the high byte, so each byte
                // becomes the character with that byte's unsigned value, from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Later bytes are deltas: each output byte is the previous one plus the next source
            // byte, read from position 4 onward when start is 0.
            position++;
            byte delta = source[position];
            index = next;
            value = delta + value;
        }
    }

    /**
     * Steps the shared counters; the response, code and message are not read.
     */
    public void handleError(JSONObject response, int code, String message) {
        int flow = flowState + 21;
        flowSeed = flow % 128;
        if ((flow % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the original Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
