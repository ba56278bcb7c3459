package co.calvotro.clover.More.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.More.view.Account.PaymentPINCodeActivity;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.customviews.RowTextView;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectCache;

public class MoreFragment extends BasicFragment implements BaseParamCallback {
    public static final byte[] decodeTable = {};
    public static final int decodeSeed;
    private static int decodeCounterA;
    private static int decodeCounterB;
    static int scratchA;
    static int scratchB;

    private View contentView;
    private AppCompatImageView iconView;
    private AppCompatImageView badgeView;
    private RowTextView contextRow;
    private RowTextView dialogRow;
    private AppCompatTextView retryText;
    private AppCompatTextView profileText;
    private BankManager bankManager;
    private ProgressBar loadingBar;
    private AppCompatImageView statusIcon;
    ProgressBar progressBar;
    private boolean shouldRefresh = true;
    private boolean busy = false;
    private boolean loading = false;
    private final int primaryColor;
    private final int secondaryColor;
    private final int accentColor;

    private void sendPurchaseTokens(JSONObject object) {
        new CloverAPI(context).post(object, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
            }
        });
        int i = scratchB + 99;
        scratchA = i % 128;
        if (i % 2 != 0) {
            int i1 = 91 / 0;
        }
    }

    private void refreshSubscriptions() {
        int i0 = scratchA + 117;
        scratchB = i0 % 128;
        if (loading) return;
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        if (!bankManager.getBillingClient().isReady()) {
            bankManager.getBillingClient().connect(new BaseCallback() {
                @Override
                public void onComplete() {
                    MoreFragment.loadPurchases(MoreFragment.this);
                }
            }).start();
            int i = scratchA + 13;
            scratchB = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        queryPurchases();
    }

    private void queryPurchases() {
        final MoreFragment fragment = this;
        bankManager.getBillingClient().queryPurchaseHistory(new BankManager.BillingCallback() {
            public static final byte[] keyBytes = {};
            public static final int keySeed;
            private static int loopCounterA;
            private static int loopCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            private static long cipherKey;

            static {
                keySeed = 53;
                loopCounterA = 0;
                loopCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                cipherKey = -1795949585635584105L;
            }

            @Override
            public void onError(Object o, int i, String message) {
                int i1 = flowCounterA + 35;
                flowCounterB = i1 % 128;
                handleFailure((List) o, i, message);
                int i2 = flowCounterA + 31;
                flowCounterB = i2 % 128;
            }

            @Override
            public void onSuccess(Object o) {
                int i0 = flowCounterA + 99;
                flowCounterB = i0 % 128;
                handlePurchases((List) o);
                int i2 = flowCounterB + 55;
                flowCounterA = i2 % 128;
                if (i2 % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }

            public void handlePurchases(List<PurchaseHistoryRecord> purchases) {
                int i = flowCounterB + 71;
                flowCounterA = i % 128;
                if (purchases != null && !purchases.isEmpty()) {
                    JSONObject newPayload = new JSONObject();
                    try {
                        for (PurchaseHistoryRecord record : purchases) {
                            List<String> skuList = new ArrayList<>();
                            if (record.asInterface.has("productIds")) {
                                int i3 = flowCounterA + 49;
                                flowCounterB = i3 % 128;
                                JSONArray arr = record.asInterface.optJSONArray("productIds");
                                if (arr != null) {
                                    for (int i2 = 0; i2 < arr.length(); i2++) {
                                        int i4 = flowCounterB + 17;
                                        flowCounterA = i4 % 128;
                                        skuList.add(arr.optString(i2));
                                    }
                                }
                            } else if (record.asInterface.has("productId")) {
                                skuList.add(record.asInterface.optString("productId"));
                            }

                            // Records without any product id carry nothing to send
                            if (skuList.isEmpty()) {
                                continue;
                            }
                            String key = skuList.get(0);
                            if (key == null) {
                                continue;
                            }
                            int i5 = flowCounterA + 1;
                            flowCounterB = i5 % 128;
                            if (i5 % 2 != 0) {
                                if (key.trim().isEmpty()) {
                                    continue;
                                }
                            } else {
                                boolean empty = key.trim().isEmpty();
                                ((Object) null).hashCode();
                                if (empty) {
                                    continue;
                                }
                            }
                            int i6 = flowCounterA + 75;
                            flowCounterB = i6 % 128;
                            String token = record.asInterface.optString("token", record.asInterface.optString("purchaseToken"));
                            if (token == null) {
                                continue;
                            }
                            // Only the first token found for a product is kept
                            if (token.trim().isEmpty() || !newPayload.optString(key).trim().isEmpty()) {
                                continue;
                            }
                            int i8 = flowCounterB + 49;
                            flowCounterA = i8 % 128;
                            newPayload.put(key, record.asInterface.optString("token", record.asInterface.optString("purchaseToken")));
                            if (i8 % 2 != 0) {
                                ((Object) null).hashCode();
                            }
                        }
                        if (newPayload.length() > 0) {
                            MoreFragment.sendJson(fragment, newPayload);
                            MoreFragment.getBankManager(fragment).getBillingClient().endConnection();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                MoreFragment.setLoading(fragment, false);
                MoreFragment.getBankManager(fragment).getBillingClient().endConnection();
                if (!MoreFragment.isBusy(fragment)) {
                    int i4 = flowCounterA + 17;
                    flowCounterB = i4 % 128;
                    GlobalDialogs dialogs;
                    Context hostContext;
                    Object message;
                    if (i4 % 2 == 0) {
                        MoreFragment.getPurchaseSpinner(fragment).setVisibility(19);
                        dialogs = GlobalDialogs.getInstance();
                        hostContext = MoreFragment.getHostContext(fragment);
                        char[] encoded = {};
                        int seed = View.combineMeasuredStates(1, 1);
                        Object[] out = new Object[1];
                        decode(encoded, seed, out);
                        message = out[0];
                    } else {
                        MoreFragment.getPurchaseSpinner(fragment).setVisibility(View.GONE);
                        dialogs = GlobalDialogs.getInstance();
                        hostContext = MoreFragment.getHostContext(fragment);
                        char[] encoded = {};
                        int seed = View.combineMeasuredStates(0, 0);
                        Object[] out = new Object[1];
                        decode(encoded, seed, out);
                        message = out[0];
                    }
                    dialogs.showMessage(hostContext, ((String) message).intern());
                }
            }

            public void handleFailure(List<PurchaseHistoryRecord> purchases, int billingResponseCode, String errorMessage) {
                int i = flowCounterB + 61;
                flowCounterA = i % 128;
                MoreFragment.setLoading(fragment, false);
                MoreFragment.getBankManager(fragment).getBillingClient().endConnection();
                if (!MoreFragment.isBusy(fragment)) {
                    MoreFragment.getPurchaseSpinner(fragment).setVisibility(View.GONE);
                    MoreFragment.finishLoading(fragment);
                    int i2 = flowCounterB + 37;
                    flowCounterA = i2 % 128;
                }
            }

            // Decodes an encoded character array into the string stored in out[0]
            private static void decode(char[] encoded, int seed, Object[] out) {
                CipherState state = new CipherState();
                char[] chars = CipherState.prepare(cipherKey ^ 0x440c0a7f3e4f22c7L, encoded, seed);
                state.index = 4;
                while (state.index < chars.length) {
                    int i1 = loopCounterA + 59;
                    loopCounterB = i1 % 128;
                    state.offset = state.index - 4;
                    int position = state.index;
                    long mixed = chars[state.index] ^ chars[state.index % 4];
                    long offset = state.offset;
                    long key = cipherKey;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = ReflectCache.methodCache.get(-1889512434);
                        if (method == null) {
                            int classId = -16775956 - Color.rgb(0, 0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> cls = (Class<?>) ReflectCache.loadClass(classId,
                                    (char) (8619 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    1 - Color.alpha(0));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, b1, name);
                            method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectCache.methodCache.put(-1889512434, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectCache.methodCache.get(2100891592);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectCache.loadClass((android.os.Process.myPid()
                                    >> 22) + 803, (char) Color.alpha(0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40);
                            byte b = (byte) (keySeed & 3);
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, b1, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectCache.methodCache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    int i4 = loopCounterA + 53;
                    loopCounterB = i4 % 128;
                }
                out[0] = new String(chars, 4, chars.length - 4);
            }

            // Builds a method name from keyBytes and stores it in out[0]
            private static void decodeName(int i, short s, short s1, Object[] out) {
                byte[] bytes = keyBytes;
                int length = s1 * 4 + 1;
                int index = 4 - s * 4;
                int value = 116 - i * 4;
                byte[] result = new byte[length];
                int last = length - 1;
                int pos;
                if (bytes == null) {
                    value = index + -last;
                    index++;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    result[pos] = (byte) value;
                    int next = pos + 1;
                    if (pos == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value += -bytes[index];
                    index++;
                    pos = next;
                }
            }

            // Throws the given throwable unchanged without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
        int i = scratchB + 71;
        scratchA = i % 128;
    }

    private void postJson(JSONObject payload) {
        new CloverAPI(context).post(payload, new ApiCallback() {
            @Override
            public void onResponse(String value) {
                if (!isAdded()) {
                    return;
                }
                loadProfile();
            }
        });
        int i = scratchB + 105;
        scratchA = i % 128;
    }

    private void loadProfile() {
        loadingBar.setVisibility(View.VISIBLE);
        new CloverAPI(context).fetchStatus(new ApiCallback() {
            @Override
            public void onResponse(String value) {
                if (!MoreFragment.this.isAdded()) {
                    return;
                }
                MoreFragment.getSpinner(MoreFragment.this).setVisibility(View.INVISIBLE);
                ApiResponse.parse(MoreFragment.getProfileContext(MoreFragment.this),
                        value, new ApiResponseCallback() {
                    @Override
                    public void onFailure(Object o, int statusCode, String message) {
                        handleFailure((Void) o, statusCode, message);
                    }

                    @Override
                    public void onResult(Object o) {
                        handleResult((Void) o);
                    }

                    public void handleResult(Void object) {
                        MoreFragment.reloadProfile(MoreFragment.this);
                    }

                    public void handleFailure(Void object, int statusCode, String message) {
                        if (statusCode != 7103) {
                            if (statusCode != 7105 && statusCode != 7106) {
                                GlobalDialogs.getInstance()
                                        .showMessage(MoreFragment.getDialogContext(MoreFragment.this), message);
                                return;
                            }
                            MoreFragment.reloadProfile(MoreFragment.this);
                            return;
                        }
                        GlobalDialogs.getInstance()
                                .showRetryDialog(MoreFragment.getRetryContext(MoreFragment.this));
                    }
                });
            }
        });
        int i = scratchA + 117;
        scratchB = i % 128;
    }

    private void openPinCode() {
        Intent intent = new Intent(context, PaymentPINCodeActivity.class);
        intent.setFlags(1 << 29);
        startActivity(intent);
        int i = scratchA + 25;
        scratchB = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
