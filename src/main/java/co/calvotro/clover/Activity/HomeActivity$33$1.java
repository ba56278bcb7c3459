/*
 * Handles the result of a profile-boost purchase request for the enclosing HomeActivity$33, which
 * holds the activity, the ProfileBoostItem and the Purchase. onSuccess records an analytics event
 * through trackProfileBoost, whose label text is produced by decode. onError goes to handleError,
 * which either schedules a retry on a Handler or passes the code and message to
 * HomeActivity.invokeHandlePurchase. The static counters branchState/branchSeed and
 * decodeState/decodeSeed are shared by all instances and stepped by the callbacks, so which branch
 * runs depends on earlier calls in the process. decode and decodeName resolve reflective methods
 * once and reuse them from ClassResolver.methodCache.
 */
package co.calvotro.clover.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.model.ProfileBoostItem;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ClassResolver;

class HomeActivity$33$1 implements ApiResponseCallback {
    /**
     * Outer callback; its activity, item and purchase fields are what both result paths read.
     */
    final HomeActivity$33 this$1;
    /**
     * Byte deltas read by decodeName, starting at offset*3 + 4; each one is added to a running
     * value to form the next byte.
     */
    public static final byte[] methodNameData = {};
    /**
     * Masked with 0x1e in decode: 40 & 30 = 8, the base for one decodeName call.
     */
    public static final int nameKey;
    /**
     * decodeState/decodeSeed are counters kept in 0..127 by % 128 and stepped inside decode.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * branchState/branchSeed use the same scheme for the callbacks; handleError uses their parity
     * to choose which error codes are retried, so the outcome depends on every earlier step.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * Passed through the cached char-mapping method in decode to give the grid width.
     */
    private static char cipherKey;
    /**
     * Symbol grid read by decode; entries are remapped before use, and row r, column c sits at
     * index r*width + c.
     */
    private static char[] alphabet;

    static {
        nameKey = 40;
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        cipherKey = '\uaa84';
        alphabet = new char[]{};
    }

    /**
     * Created by HomeActivity$33.onResult for each response it forwards.
     */
    HomeActivity$33$1(HomeActivity$33 callback) {
        this.this$1 = callback;
    }

    @Override
    public void onError(Object result, int code, String message) {
        try {
            // Steps the shared counters before and after handling, which shifts the parity
            // handleError sees.
            int step = branchSeed + 65;
            branchState = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        // The cast to Void means a non-null result of another type throws ClassCastException
        // before any error handling.
        this.handleError((Void) result, code, message);
        int step = branchState + 61;
        branchSeed = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onSuccess(Object result) {
        int step = branchState + 69;
        branchSeed = step % 128;
        int parity = step % 2;
        // Same Void cast as onError; only null or a Void passes.
        this.trackProfileBoost((Void) result);
        int next = branchSeed + 101;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    public void trackProfileBoost(Void result) {
        // The parity of step chooses between two ways of computing the label's length and shift;
        // both branches then decode the label and send it with the context and item to
        // AnalyticTracker.trackProfileBoost.
        int step = branchSeed + 119;
        branchState = step % 128;
        if ((step % 2 != 0 ? 45 : 56) != 56) {
            Context context = this.this$1.activity.context;
            ProfileBoostItem item = this.this$1.item;
            // resolveOpacity returns its argument when both match, so this is 41 / 1 = 41.
            int length = 41 / Drawable.resolveOpacity(1, 1);
            byte shift = (byte) (ViewConfiguration.getDoubleTapTimeout() - 45 + 38);
            char[] encoded = {};
            Object[] out = new Object[1];
            decode(length, shift, encoded, out);
            // intern returns the canonical shared instance of the decoded label.
            AnalyticTracker.trackProfileBoost(context, item, ((String) out[0]).intern());
        } else {
            Context context = this.this$1.activity.context;
            ProfileBoostItem item = this.this$1.item;
            // resolveOpacity(0, 0) is 0, so length is 8.
            int length = 8 - Drawable.resolveOpacity(0, 0);
            byte shift = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 16);
            char[] encoded = {};
            Object[] out = new Object[1];
            decode(length, shift, encoded, out);
            AnalyticTracker.trackProfileBoost(context, item, ((String) out[0]).intern());
        }
        // Steps branchSeed again; its parity picks which return path is taken.
        int next = branchState + 111;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 76 : 22) != 76) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void handleError(Void result, int code, String message) {
        int step = branchState + 49;
        branchSeed = step % 128;
        // An even step tests code against 5719 and an odd step against 7000; a match goes straight
        // to the retry logic. Example from fresh counters (branchState 0, branchSeed 1): onError
        // sets branchState to 66, so step is 115, odd, and 7000 is the code that matches here.
        if (step % 2 == 0 ? code != 5719 : (code != 7000 ? 0 : 1) != 1) {
            int marker;
            try {
                int next = branchState + 43;
                branchSeed = next % 128;
                // Even next gives marker 77 and the check below tests 3094; odd gives 58 and tests
                // 7012. Continuing the example, next is 66 + 43 = 109, odd, so code 7012 also
                // reaches the retry.
                marker = next % 2 == 0 ? 77 : 58;
            } catch (Exception e) {
                throw e;
            }
            if (marker != 58 ? (code == 3094 ? 27 : 8) == 8 : code != 7012) {
                // Codes not picked by either parity test are passed on at once with no retry.
                HomeActivity.invokeHandlePurchase(this.this$1.activity, this.this$1.purchase, code, message);
                return;
            }
        }
        // Retry up to five times, waiting 100 ms longer on each attempt.
        if (HomeActivity.getRetryCount(this.this$1.activity) < 5) {
            HomeActivity activity = this.this$1.activity;
            // The count is stored on the activity and isn't reset here; it is raised before the
            // delay is read, so the first wait is 100 ms and the fifth 500 ms.
            HomeActivity.setRetryCount(activity, HomeActivity.getRetryCount(activity) + 1);
            // new Handler() binds to the calling thread's Looper; the runnable gets this callback.
            new Handler().postDelayed(new HomeActivity$33$1$1(this), HomeActivity.getRetryCount(this.this$1.activity) * 100L);
            return;
        }
        // Once five retries are used up, the error goes the same way as an unmatched code.
        HomeActivity.invokeHandlePurchase(this.this$1.activity, this.this$1.purchase, code, message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int length, byte shift, char[] encoded, Object[] out) {
        // Any Throwable, checked or not, leaves through sneakyThrow unchanged, so callers see the
        // original exception type.
        try {
            CipherState state = new CipherState();
            char[] table = alphabet;
            // When alphabet is set, a remapped copy is built by passing each char through a static
            // int-to-char method found by reflection; the shared alphabet array is left as it is.
            if ((table != null ? 53 : 12) == 53) {
                int step = decodeSeed + 49;
                decodeState = step % 128;
                int parity = step % 2;
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char symbol = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) symbol};
                        // The Method is resolved once, cached under this key and reused for later
                        // chars and calls; the width lookup below shares the same key.
                        Object method = ClassResolver.methodCache.get(1380883970);
                        if (method == null) {
                            Class type = (Class) ClassResolver.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 1260, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8618),
                                    49 - AndroidCharacter.getMirror('0'));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            // getMethod needs a public method with a single int parameter, named
                            // by decodeName.
                            method = type.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(1380883970, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            char key = HomeActivity$33$1.cipherKey;
            char width;
            // cipherKey goes through the same cached method; the char returned is the grid width
            // used in every row*width + col index below.
            try {
                Object[] args = {(int) key};
                Object method = ClassResolver.methodCache.get(1380883970);
                if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class type = (Class) ClassResolver.loadClass(1260
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (8617 - TextUtils.indexOf("", '0', 0)),
                            1 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class);
                    ClassResolver.methodCache.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairLength;
            // With an odd length the last char has no partner, so it is only shifted back by shift
            // and pairLength leaves it out. Example: length 41 handles index 40 alone and 40 chars
            // in pairs.
            if (length % 2 != 0) {
                try {
                    int step = decodeState + 17;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                } catch (Exception e) {
                    throw e;
                }
                pairLength = length - 1;
                result[pairLength] = (char) (encoded[pairLength] - shift);
            } else {
                pairLength = length;
            }
            // state.index walks the pairs in steps of 2.
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    state.firstSymbol = encoded[state.index];
                    state.symbol = encoded[state.index + 1];
                    // Two identical symbols are just shifted back by shift, with no grid lookup.
                    if ((state.firstSymbol == state.symbol ? 16 : 44) != 44) {
                        result[state.index] = (char) (state.firstSymbol - shift);
                        result[state.index + 1] = (char) (state.symbol - shift);
                    } else {
                        int position;
                        try {
                            // The reflected method receives state and width several times; its
                            // return value is compared with state.colB, and the branches below
                            // read rowA, rowB, colA and colB from state.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassResolver.methodCache.get(1756549893);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ClassResolver.loadClass(1543
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 49388),
                                        39 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte first = (byte) (nameKey & 0x1e);
                                byte second = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ClassResolver.methodCache.put(1756549893, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the returned value equals state.colB, a second reflected method
                        // gives the first symbol's index, while the second is colA*width + colB.
                        if ((position == state.colB ? 0 : 30) != 30) {
                            int step = decodeSeed + 97;
                            decodeState = step % 128;
                            int parity = step % 2;
                            int firstPosition;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ClassResolver.methodCache.get(1281391569);
                                if (method == null) {
                                    Class type = (Class) ClassResolver.loadClass(1543
                                            - Drawable.resolveOpacity(0, 0), (char) (49388 - View.getDefaultSize(0, 0)),
                                            39 - ExpandableListView.getPackedPositionType(0L));
                                    byte first = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 7, first, (byte) first, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ClassResolver.methodCache.put(1281391569, method);
                                }
                                firstPosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondPosition = state.colA * width + state.colB;
                            result[state.index] = table[firstPosition];
                            result[state.index + 1] = table[secondPosition];
                        } else if (state.rowA == state.colA) {
                            // Adding width - 1 before % keeps the result non-negative: with width
                            // 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.rowB = (state.rowB + width - 1) % width;
                            state.colB = (state.colB + width - 1)
                                    % width;
                            int firstPosition = state.rowA * width + state.rowB;
                            int secondPosition = state.colA * width + state.colB;
                            result[state.index] = table[firstPosition];
                            result[state.index + 1] = table[secondPosition];
                        } else {
                            // Otherwise each symbol keeps its row and takes the other's column.
                            try {
                                int firstPosition = state.rowA * width + state.colB;
                                int secondPosition = state.colA * width + state.rowB;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            } catch (Exception e) {
                                throw e;
                            }
                            int step = decodeSeed + 119;
                            decodeState = step % 128;
                            int parity = step % 2;
                        }
                    }
                    state.index += 2;
                }
            }
            // Each char, the unpaired last one included, is XORed with 0x359a as the final step.
            for (int index = 0; (index < length ? 58 : 5) == 58; index++) {
                result[index] ^= 0x359a;
            }
            // The text is returned through out[0] because the method is void.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds 1 - 4*lengthFactor bytes: the first is base + 65 and each later one adds the next
     * delta from methodNameData, starting at offset*3 + 4. Every call here passes lengthFactor 0,
     * so only the first byte is written and no delta is read.
     */
    private static void decodeName(short base, int offset, byte lengthFactor, Object[] out) {
        byte[] data = methodNameData;
        int length = 1 - lengthFactor * 4;
        int value = base + 65;
        int position = offset * 3 + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            int start = position;
            position++;
            value = start + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) widens each byte to a char whose high byte is the given
                // value, here 0.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[position];
            index++;
            position++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to the type parameter lets checked exceptions escape with no throws
     * clause or wrapping; it never returns, and the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
