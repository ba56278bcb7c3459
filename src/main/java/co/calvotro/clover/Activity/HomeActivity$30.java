/*
 * Handles the server reply to a bank purchase submission for HomeActivity, keeping the activity,
 * bank item, purchase and refresh flag so a retry can resend the same request. onResponse clears
 * the activity's submitting flag and passes the reply to ApiResponse.fetchJson with a callback. On
 * success the callback marks the subscription active, records an analytics event and shows a
 * message. On error it either retries after a growing delay or hands the purchase and error to
 * HomeActivity.invokeHandlePurchase. The retry count lives on the activity, so finishPurchase and
 * both final error paths reset it to zero.
 */
package co.calvotro.clover.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.ReflectionCache;

class HomeActivity$30 implements ApiCallback {
    final HomeActivity activity;
    final BankItem item;
    final Purchase purchase;
    /**
     * Used only when a retry resends the request through HomeActivity.callHandleBankPurchase.
     */
    final boolean refresh;

    HomeActivity$30(HomeActivity activity, BankItem item, Purchase purchase, boolean refresh) {
        this.activity = activity;
        this.item = item;
        this.purchase = purchase;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(String response) {
        // Cleared before parsing, so the submitting flag is off whatever the outcome, including a
        // scheduled retry.
        HomeActivity.setSubmitting(this.activity, false);
        ApiResponse.fetchJson(this.activity.context, response, new ApiResponseCallback<Void>() {
            public static final byte[] encodedBytes = {};
            public static final int keyBase = 123;
            // Counters that only steer the opaque branches below.
            private static int loopToggle = 0;
            private static int loopCounter = 1;
            private static int callCounter = 0;
            private static int callToggle = 1;
            // keyMask, keyChar and keyInt are each XORed with the same long constant and folded
            // into every character decodeString writes.
            private static long keyMask = -224262475958077301L;
            private static char keyChar = '\u7321';
            private static int keyInt = 1611774091;

            @Override
            public void onSuccess(Void response) {
                // Both branches call finishPurchase; the counter update only decides which branch
                // runs.
                int counter = callCounter + 53;
                callToggle = counter % 128;
                if (counter % 2 == 0) {
                    finishPurchase(response);
                    int unused = 75 / 0;
                } else {
                    finishPurchase(response);
                }
            }

            public void finishPurchase(Void v) {
                int counter = callToggle + 37;
                callCounter = counter % 128;

                // Reset first, so the next purchase starts its retry budget from zero.
                HomeActivity.setRetryCount(HomeActivity$30.this.activity, 0);
                SessionHelper.setSubscriptionStatus(1);
                SessionHelper.setLevel(1);
                Context context = HomeActivity$30.this.activity.context;
                BankItem bankItem = HomeActivity$30.this.item;
                Object[] result = new Object[1];
                // The analytics label is built at run time by decodeString, which writes it into
                // result[0]; the first and fourth arguments come from the thread priority and the
                // maximum fling velocity, both shifted right.
                decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}, new char[]{},
                        ViewConfiguration.getMaximumFlingVelocity() >> 16, new char[]{}, result);
                // The label is interned and then sent with the context and bank item to
                // AnalyticTracker.trackBankEvent.
                AnalyticTracker.trackBankEvent(context, bankItem, ((String) result[0]).intern());
                // This lives on the shared Global instance, so any other code reading
                // serviceAvailable sees the change.
                Global.getInstance().serviceAvailable = false;
                Utilities.showMessage(HomeActivity$30.this.activity, "");
                int next = callCounter + 77;
                callToggle = next % 128;
            }

            public void handleError(Void v, int errorCode, String description) {
                int counter = callToggle + 97;
                callCounter = counter % 128;
                boolean odd = counter % 2 != 0;

                // Counter parity decides which code counts as retryable. An odd counter treats
                // 4553 as retryable, an even one treats 7000 as retryable, and 7012 is retryable
                // either way. Example: with an even counter, code 500 passes both != 7000 and !=
                // 7012, so it is reported at once.
                if (odd ? errorCode != 4553 : errorCode != 7000) {
                    int next = callCounter + 91;
                    callToggle = next % 128;
                    if (errorCode != 7012) {
                        HomeActivity.setRetryCount(HomeActivity$30.this.activity, 0);
                        HomeActivity.invokeHandlePurchase(HomeActivity$30.this.activity, HomeActivity$30.this.purchase, errorCode, description);
                        return;
                    }
                }

                // Retry with a delay that grows with each attempt, at most five times.
                if (HomeActivity.getRetryCount(HomeActivity$30.this.activity) < 5) {
                    // The count goes up before the delay is computed. Going from 0 to 1 makes the
                    // first retry wait 100 ms, and the fifth retry waits 500 ms. The next failure
                    // finds the count at 5 and falls through to the final report.
                    HomeActivity.setRetryCount(HomeActivity$30.this.activity, HomeActivity.getRetryCount(HomeActivity$30.this.activity) + 1);
                    // A Handler built without a Looper uses the current thread's looper, so this
                    // callback must run on a thread that has one, and the retry runs there too.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resends with the same item, purchase and refresh flag this object
                            // was built with.
                            HomeActivity.callHandleBankPurchase(HomeActivity$30.this.activity, HomeActivity$30.this.item, HomeActivity$30.this.purchase, HomeActivity$30.this.refresh);
                        }
                    }, ((long) HomeActivity.getRetryCount(HomeActivity$30.this.activity)) * 100);
                    int next = callCounter + 113;
                    callToggle = next % 128;
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                    }
                    return;
                }
                // Retries are used up, so the count is reset and the last code and description are
                // reported.
                HomeActivity.setRetryCount(HomeActivity$30.this.activity, 0);
                HomeActivity.invokeHandlePurchase(HomeActivity$30.this.activity, HomeActivity$30.this.purchase, errorCode, description);
            }

            // Copies start into keys and bufferSize into table, so the caller's arrays stay
            // unchanged. It then seeds keys[0] with keyStr and table[2] with cursor. For each
            // character of buffer it calls four methods looked up by reflection to pick read and
            // write slots, update state and refill table. The output character is the XOR of the
            // new key at the write slot, the input character and the three key constants.
            private static void decodeString(char keyStr, char[] buffer, char[] bufferSize, int cursor, char[] start, Object[] result) {
                try {
                    AudioAttributesImplBaseParcelizer state = new AudioAttributesImplBaseParcelizer();
                    char[] keys = new char[start.length];
                    char[] table = new char[bufferSize.length];
                    System.arraycopy(start, 0, keys, 0, start.length);
                    System.arraycopy(bufferSize, 0, table, 0, bufferSize.length);
                    keys[0] = (char) (keys[0] ^ keyStr);
                    table[2] = (char) (table[2] + ((char) cursor));
                    char[] decoded = new char[buffer.length];
                    // state.asBinder is the index into buffer and decoded and goes up once per
                    // character.
                    state.asBinder = 0;
                    while (true) {
                        int flag;
                        if (state.asBinder >= buffer.length) {
                            // The flag only chooses between leaving the loop with the finished
                            // string and decoding one more character.
                            flag = 35;
                        } else {
                            flag = 90;
                        }
                        if (flag != 90) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int counter = loopCounter + 31;
                        loopToggle = counter % 128;

                        try {
                            Object[] args = new Object[]{state};
                            // Each Method is resolved once, from class coordinates and a name
                            // built by decodeBytes, then stored in ReflectionCache.cache under a
                            // fixed integer key for later calls.
                            Object obj = ReflectionCache.cache.get(-178979811);
                            if (obj == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                obj = ((Class) ReflectionCache.resolveClass(1176 - (ViewConfiguration.getTouchSlop() >> 8), (char) (-1 - TextUtils.indexOf("", '0')), 41 + (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1))).getMethod(decodeBytes((byte) (keyBase & 5), (byte) ((keyBase & 5) - 1), (byte) ((keyBase & 5) - 1)), new Class[]{Object.class});
                                ReflectionCache.cache.put(-178979811, obj);
                            }
                            // readIndex selects the table entry used in both calls below.
                            int readIndex = (Integer) ((Method) obj).invoke(null, args);
                            Object[] args2 = new Object[]{state};
                            Object obj2 = ReflectionCache.cache.get(1019122579);
                            if (obj2 == null) {
                                float length = PointF.length(0.0f, 0.0f);
                                obj2 = ((Class) ReflectionCache.resolveClass(1135 + View.getDefaultSize(0, 0), (char) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod(decodeBytes((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class});
                                ReflectionCache.cache.put(1019122579, obj2);
                            }
                            int writeIndex = (Integer) ((Method) obj2).invoke(null, args2);
                            // The key entry chosen by asBinder modulo 4 is multiplied by 32718
                            // before being passed in.
                            Object[] args3 = new Object[]{state, Integer.valueOf(keys[state.asBinder % 4] * 32718), Integer.valueOf(table[readIndex])};
                            Object obj3 = ReflectionCache.cache.get(1892419394);
                            if (obj3 == null) {
                                obj3 = ((Class) ReflectionCache.resolveClass(1586 - Color.blue(0), (char) ((int) KeyEvent.normalizeMetaState(0) + 48117), 1 + TextUtils.indexOf("", ""))).getMethod(decodeBytes((byte) (keyBase & 6), (byte) ((keyBase & 6) - 2), (byte) ((keyBase & 6) - 2)), new Class[]{Object.class, Integer.TYPE, Integer.TYPE});
                                ReflectionCache.cache.put(1892419394, obj3);
                            }
                            ((Method) obj3).invoke(null, args3);
                            Object[] args4 = new Object[]{Integer.valueOf(keys[writeIndex] * 32718), Integer.valueOf(table[readIndex])};
                            Object obj4 = ReflectionCache.cache.get(554253936);
                            if (obj4 == null) {
                                obj4 = ((Class) ReflectionCache.resolveClass(1842 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (42938 - TextUtils.indexOf("", "")), 63 - ((int) ExpandableListView.getPackedPositionChild(0)))).getMethod("", new Class[]{Integer.TYPE, Integer.TYPE});
                                ReflectionCache.cache.put(554253936, obj4);
                            }
                            // The Character returned by the fourth method replaces the table entry
                            // at writeIndex.
                            table[writeIndex] = (Character) ((Method) obj4).invoke(null, args4);
                            // The key at writeIndex is replaced by the value left in state after
                            // these calls, and this new key is used on the next line.
                            keys[writeIndex] = state.ICustomTabsCallback;
                            decoded[state.asBinder] = (char) ((int) (keys[writeIndex] ^ buffer[state.asBinder] ^ (keyMask ^ 0xfce342776011b88bL) ^ ((int) (keyInt ^ 0xfce342776011b88bL)) ^ ((char) ((int) (keyChar ^ 0xfce342776011b88bL)))));
                            state.asBinder++;
                            int next = loopCounter + 37;
                            loopToggle = next % 128;

                        } catch (Throwable th) {
                            // Method.invoke wraps exceptions from the called method in
                            // InvocationTargetException, so the cause is rethrown when present to
                            // surface the real error.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                } catch (Throwable th2) {
                    // Every failure reaches the caller as it is, without being wrapped in a new
                    // exception.
                    throw rethrow(th2);
                }
            }

            // Builds a string whose length is 1 - 2*size and whose first byte is arg + 98. Each
            // later byte is the previous value minus the next encodedBytes entry, read from index
            // 3 - 2*start onward.
            private static String decodeBytes(byte arg, short start, int size) {
                int length = 1 - size * 2;
                int index = 3 - start * 2;
                int value = arg + 98;
                byte[] source = encodedBytes;
                byte[] bytes = new byte[length];
                int position = 0;
                if (source == null) {
                    value = index + -length;
                }
                while (true) {
                    int next = position + 1;
                    bytes[position] = (byte) value;
                    index++;
                    if (next == length) {
                        // The String(byte[], int) constructor uses 0 as the high byte of every
                        // character, so each byte becomes one character.
                        return new String(bytes, 0);
                    }
                    value += -source[index];
                    position = next;
                }
            }

            // Rethrows any throwable unchanged, checked or not.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Declaring RuntimeException as the return type lets callers write throw
                // rethrow(...), so the compiler sees that path end. The cast to T is unchecked, so
                // checked exceptions pass through without being wrapped.
                throw (T) thrown;
            }

            @Override
            public void onError(Void response, int errorCode, String description) {
                // Both branches pass the arguments to handleError unchanged; the counter update
                // only decides which branch runs.
                int counter = callCounter + 5;
                callToggle = counter % 128;
                if (counter % 2 != 0) {
                    handleError(response, errorCode, description);
                    return;
                }
                handleError(response, errorCode, description);
                ((Object) null).hashCode();
            }
        });
    }
}
