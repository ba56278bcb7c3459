/*
 * Handles the parsed response for one page of photo likes. onSuccess passes the JSON to
 * processLikes, which resets the retry count and reads optional fields whose key names
 * decryptString produces at run time. From these it updates the adapter timestamp, the
 * scroll-blocked flag and the title count text, then appends valid like items and notifies the
 * adapter of the inserted range. onError passes to handleError, which either schedules a delayed
 * re-request through StreamPhotoLikeActivity$8$1$1, with a delay that grows per attempt, or resets
 * the retry count and shows the error. The static counters are shared by all instances, and their
 * parity picks between branches.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.StreamPhotoLikeObject;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ClassResolver;
import unnamed.DecoderState;

class StreamPhotoLikeActivity$8$1 implements ApiResponseCallback {
    /**
     * Delta table read by decodeName, where each byte after the first value is added to the
     * running value to form the next output byte.
     */
    public static final byte[] nameBytes = {};
    public static final int KEY_SEED = 76;
    /**
     * decodeSeed is rewritten from decodeCounter inside decryptString and kept in 0..127 by % 128;
     * the parity of each sum picks a branch there.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    /**
     * branchCounter and branchSeed are rewritten from each other in the callbacks, each kept in
     * 0..127 by % 128; in handleError, for example, the parity decides which error code triggers a
     * retry.
     */
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Shared key, XORed with a constant to seed DecoderState.expand and passed unchanged to the
     * per-character reflected call.
     */
    private static long cipherKey = 4663535074509907813L;
    /**
     * Enclosing ApiCallback, whose activity field is the screen that every step of this handler
     * reads and updates.
     */
    final /* synthetic */ StreamPhotoLikeActivity$8 owner;

    StreamPhotoLikeActivity$8$1(StreamPhotoLikeActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Object response, int errorCode, String errorMsg) {
        int next = branchCounter + 35;
        branchSeed = next % 128;
        // The cast requires a JSONObject; a response of any other type throws ClassCastException
        // before handleError runs.
        handleError((JSONObject) response, errorCode, errorMsg);
        int after = branchCounter + 3;
        branchSeed = after % 128;
    }

    @Override
    public void onSuccess(Object response) {
        // Updates branchCounter from branchSeed, and the parity of the sum picks the branch below.
        int next = branchSeed + 65;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            processLikes((JSONObject) response);
            // always throws a NullPointerException
            ((Object) null).hashCode();
        } else {
            processLikes((JSONObject) response);
        }
    }

    /**
     * Applies one page of results to the activity. Each field is optional: a key that is missing
     * or null leaves the matching state as it was, except the time, which falls back to the
     * current time.
     */
    public void processLikes(JSONObject likes) {
        StreamPhotoLikeActivity activity = this.owner.activity;
        int index = 0;
        // A successful page ends any retry cycle, so the next failure's delay in handleError
        // starts again from one attempt.
        StreamPhotoLikeActivity.setRetryCount(activity, 0);
        // Default timestamp in seconds since the epoch, used when the response carries no time
        // field.
        long time = System.currentTimeMillis() / 1000L;
        char[] encoded = {};
        int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] decoded = new Object[1];
        // decryptString writes the key name into decoded[0]; isNull is true both for a missing key
        // and for a JSON null value.
        decryptString(encoded, offset, decoded);
        if (!likes.isNull(((String) decoded[0]).intern())) {
            int next = branchSeed + 125;
            branchCounter = next % 128;
            Object timeKey;
            // Both branches decode the same field's key name and differ only in the offset
            // expression passed to decryptString.
            if (next % 2 != 0) {
                char[] keyChars = {};
                long packed = ExpandableListView.getPackedPositionForChild(1, 0);
                int keyOffset = -1 >>> (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                Object[] keyResult = new Object[1];
                decryptString(keyChars, keyOffset, keyResult);
                timeKey = keyResult[0];
            } else {
                char[] keyChars = {};
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int keyOffset = -1 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                Object[] keyResult = new Object[1];
                decryptString(keyChars, keyOffset, keyResult);
                timeKey = keyResult[0];
            }
            // Utilities.toLong converts whatever opt returned, and the result replaces the default
            // time.
            time = Utilities.toLong(likes.opt(((String) timeKey).intern()));
        }
        // The adapter gets a timestamp on every successful page, even when only the default
        // current time was computed.
        StreamPhotoLikeActivity.getAdapter(this.owner.activity).setTimestamp(time);
        char[] flagChars = {};
        int flagOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] flagKey = new Object[1];
        decryptString(flagChars, flagOffset, flagKey);
        // The flag's presence is checked under one decoded key and its value is read under a
        // second, separately decoded key.
        if (!likes.isNull(((String) flagKey[0]).intern())) {
            StreamPhotoLikeActivity streamPhotoLikeActivity = this.owner.activity;
            char[] valueChars = {};
            int valueOffset = TextUtils.indexOf("", "");
            Object[] valueKey = new Object[1];
            decryptString(valueChars, valueOffset, valueKey);
            // Only an integer value of exactly 1 blocks scrolling; any other value, including 0,
            // sets the flag to false.
            boolean blocked = Utilities.toInt(likes.opt(((String) valueKey[0]).intern())) == 1;
            StreamPhotoLikeActivity.setScrollBlocked(streamPhotoLikeActivity, blocked);
        }
        char[] countChars = {};
        int countOffset = View.getDefaultSize(0, 0);
        Object[] countKey = new Object[1];
        decryptString(countChars, countOffset, countKey);
        // As with the flag, presence and value use separately decoded keys; when the field is
        // absent, the previously stored count is kept.
        if (!likes.isNull(((String) countKey[0]).intern())) {
            StreamPhotoLikeActivity streamPhotoLikeActivity = this.owner.activity;
            char[] totalChars = {};
            int totalOffset = KeyEvent.getDeadChar(0, 0);
            Object[] totalKey = new Object[1];
            decryptString(totalChars, totalOffset, totalKey);
            StreamPhotoLikeActivity.setResultCount(streamPhotoLikeActivity,
                    Utilities.toInt(likes.opt(((String) totalKey[0]).intern())));
        }
        // Negative counts are clamped to 0 so the title never shows a negative number.
        if (StreamPhotoLikeActivity.getResultCount(this.owner.activity) < 0) {
            int next = branchSeed + 11;
            branchCounter = next % 128;
            StreamPhotoLikeActivity.setResultCount(this.owner.activity, 0);
        }
        // US grouping formats the count the same way on any device locale, for example 1234
        // becomes 1,234.
        String format = NumberFormat.getInstance(Locale.US).format(StreamPhotoLikeActivity.getResultCount(this.owner.activity));
        // A count of exactly one gets one decoded suffix, and every other count, including 0, gets
        // the other.
        if (StreamPhotoLikeActivity.getResultCount(this.owner.activity) == 1) {
            TextView countView = StreamPhotoLikeActivity.getTitleText(this.owner.activity);
            StringBuilder builder = new StringBuilder().append(format);
            char[] suffixChars = {};
            int suffixOffset = -1 - TextUtils.indexOf("", '0', 0);
            Object[] suffix = new Object[1];
            decryptString(suffixChars, suffixOffset, suffix);
            countView.setText(builder.append(((String) suffix[0]).intern()).toString());
        } else {
            TextView countView = StreamPhotoLikeActivity.getTitleText(this.owner.activity);
            StringBuilder builder = new StringBuilder().append(format);
            char[] suffixChars = {};
            int suffixOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
            Object[] suffix = new Object[1];
            decryptString(suffixChars, suffixOffset, suffix);
            countView.setText(builder.append(((String) suffix[0]).intern()).toString());
        }
        // Size before appending, used afterwards to compute the start and length of the inserted
        // range.
        int size = StreamPhotoLikeActivity.getStreamItems(this.owner.activity).size();
        char[] listChars = {};
        int listOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
        Object[] listKey = new Object[1];
        decryptString(listChars, listOffset, listKey);
        // optJSONArray returns null when the key is missing or its value is not an array, and in
        // that case nothing is appended.
        JSONArray optJSONArray = likes.optJSONArray(((String) listKey[0]).intern());
        if (optJSONArray != null) {
            int next = branchSeed + 23;
            branchCounter = next % 128;
            int length;
            if (next % 2 != 0) {
                length = optJSONArray.length();
                // always throws an ArithmeticException
                int trap = 61 / 0;
            } else {
                length = optJSONArray.length();
            }
            // index starts at 0 from its declaration at the top of the method.
            for (; index < length; index++) {
                StreamPhotoLikeObject streamPhotoLikeObject = new StreamPhotoLikeObject(optJSONArray.optJSONObject(index));
                // Items whose user fails isValid are dropped, so fewer items may be added than the
                // array holds; optJSONObject hands null to the constructor for an element that is
                // not an object.
                if (streamPhotoLikeObject.getUser().isValid()) {
                    StreamPhotoLikeActivity.getStreamItems(this.owner.activity).add(streamPhotoLikeObject);
                    int added = branchSeed + 3;
                    branchCounter = added % 128;
                }
            }
        }
        // Number of items actually appended; for example, 20 items before and 8 valid out of 10
        // gives notifyItemRangeInserted(20, 8).
        int size2 = StreamPhotoLikeActivity.getStreamItems(this.owner.activity).size() - size;
        // Skipped when nothing was added, so an empty or fully filtered page triggers no adapter
        // update.
        if (size2 > 0) {
            StreamPhotoLikeActivity.getAdapter(this.owner.activity).notifyItemRangeInserted(size, size2);
        }
    }

    /**
     * Either retries the same page or reports the error, depending on errorCode.
     */
    public void handleError(JSONObject response, int errorCode, String errorMsg) {
        int next = branchSeed + 117;
        branchCounter = next % 128;
        boolean evenBranch = next % 2 == 0;
        // Which code triggers a retry depends on parity: an even sum retries on 2102 and an odd
        // one on 23540.
        if (evenBranch ? errorCode == 2102 : errorCode == 23540) {
            // retry with a delay that grows with each attempt
            StreamPhotoLikeActivity streamPhotoLikeActivity = this.owner.activity;
            // The count goes up before scheduling, so consecutive retries wait 500 ms, 1000 ms,
            // 1500 ms and so on.
            StreamPhotoLikeActivity.setRetryCount(streamPhotoLikeActivity,
                    StreamPhotoLikeActivity.getRetryCount(streamPhotoLikeActivity) + 1);
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new StreamPhotoLikeActivity$8$1$1(this),
                    StreamPhotoLikeActivity.getRetryCount(this.owner.activity) * 500L);
            // Returns without calling displayError, so a failure that is retried shows nothing
            // until a code that does not retry arrives.
            return;
        }
        // Any other code ends the retry cycle and hands the code and message to the activity for
        // display.
        StreamPhotoLikeActivity.setRetryCount(this.owner.activity, 0);
        StreamPhotoLikeActivity.displayError(this.owner.activity, errorCode, errorMsg);
        int after = branchSeed + 31;
        branchCounter = after % 128;
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decryptString(char[] resultBytes, int int0, Object[] result) {
        // Any Throwable, including checked ones unwrapped from reflection, leaves through rethrow
        // without being wrapped.
        try {
            DecoderState state = new DecoderState();
            // expand builds the working buffer from the derived key, the input chars and the
            // offset; its first four entries are XORed into later positions and left out of the
            // result.
            char[] t = DecoderState.expand(cipherKey ^ 0x440c0a7f3e4f22c7L, resultBytes, int0);
            state.position = 4;
            while (true) {
                if (state.position < t.length) {
                    int next = decodeCounter + 59;
                    decodeSeed = next % 128;
                    // state.index is the zero-based position within the output, counted from the
                    // fifth buffer entry.
                    state.index = state.position - 4;
                    int target = state.position;
                    // Each entry is XORed with one of the four leading entries, cycling through
                    // them by position % 4; for example, position 6 uses t[2].
                    long mixed = t[state.position] ^ t[state.position % 4];
                    long charIndex = state.index;
                    long key = cipherKey;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = charIndex;
                        args[0] = mixed;
                        // The reflected static method is looked up once and cached in
                        // ClassResolver.cache under a fixed id, so later characters reuse it.
                        Object method = ClassResolver.cache.get(-1889512434);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) ClassResolver.resolve(1261
                                    - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                                    (char) (MotionEvent.axisFromString("") + 8619),
                                    -android.os.Process.getGidForName(""));
                            byte start = (byte) 0;
                            byte length = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, length, (byte) length, name);
                            // The method takes three longs (the mixed value, the output index and
                            // cipherKey, in that order) and returns the decoded char boxed.
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ClassResolver.cache.put(-1889512434, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions in InvocationTargetException, so throwing
                        // the cause passes the original exception to the caller.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The decoded char overwrites its own buffer slot.
                    t[target] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // A second cached method receives the state object as both arguments
                        // before the loop moves on to the next position.
                        Object method = ClassResolver.cache.get(2100891592);
                        if (method == null) {
                            int typeId = 803 - ExpandableListView.getPackedPositionGroup(0L);
                            char typeKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ClassResolver.resolve(typeId, typeKey,
                                    (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 39);
                            byte seed = (byte) 1;
                            byte length = (byte) (seed - 1);
                            Object[] name = new Object[1];
                            decodeName(seed, length, (byte) length, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.cache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The result skips the four leading buffer entries.
                String str = new String(t, 4, t.length - 4);
                int next = decodeCounter + 73;
                decodeSeed = next % 128;
                if (next % 2 == 0) {
                    // always throws a NullPointerException
                    ((Object) null).hashCode();
                    result[0] = str;
                    return;
                }
                // The string is returned through the one-element array because the method itself
                // returns void.
                result[0] = str;
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from nameBytes into result[0].
    private static void decodeName(short seed, byte start, byte length, Object[] result) {
        // position starts one before the first table entry to read, because it is incremented
        // before each lookup.
        int position = 3 - start * 3;
        byte[] table = nameBytes;
        // Output length is length * 3 + 1; both call sites pass 0 for length, so only the initial
        // value is written and the loop returns before any table read.
        int size = length * 3 + 1;
        int value = 116 - seed * 4;
        byte[] bytes = new byte[size];
        int written;
        // A null table replaces the seed-derived first value with position + size.
        if (table == null) {
            written = 0;
            value = position + size;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            bytes[written] = (byte) value;
            if (nextWritten == size) {
                // String(byte[], int hibyte) makes each char from one byte in the low eight bits,
                // with hibyte 0 as the high bits.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = table[position];
            written = nextWritten;
            value = delta + value;
        }
    }

    /**
     * The cast to the type variable T is unchecked, so any Throwable, checked or not, is thrown
     * unchanged; the declared RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
