/*
 * Handles the result of the email login request. On success it turns the JSON reply into a
 * SessionObject and stores the session and two keys from a nested object. It then opens the home
 * screen, a named screen or the paywall, depending on subscription state. On failure it resets the
 * activity's request state and shows either a general error or, for code 4612, a two-button dialog
 * whose positive button starts Facebook login. Every screen name, JSON key and dialog text is
 * built at run time by decodeString from a char array and a length.
 */
package co.calvotro.clover.Paywall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.RuntimeLoader;

class LoginEmailActivity$13$1 implements ApiResponseCallback {
    /**
     * Byte source for decodeBytes. It is read only when decodeBytes is asked for more than one
     * byte.
     */
    public static final byte[] keyBytes = {};
    public static final int keyLength = 40;
    /**
     * cursor is rewritten from cursorBase plus a constant mod 128 inside decodeString. cursorBase
     * itself is never changed, so each such step gives the same value every time.
     */
    private static int cursor = 0;
    private static int cursorBase = 1;
    /**
     * stateA and stateB are static, so all instances share them. Each step adds a constant to one
     * and stores the result mod 128 in the other; for example, in onFailure stateB 1 + 69 = 70
     * makes stateA 70. Their parity picks branches in the handlers below.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * These four chars are mixed into the decodeString rounds. keyB and keyC are XORed with a long
     * and cast to char, so only that long's low 16 bits affect the result.
     */
    private static char keyA = 20065;
    private static char keyB = 54640;
    private static char keyC = 29633;
    private static char keyD = 42689;
    final LoginEmailActivity$13 owner;

    LoginEmailActivity$13$1(LoginEmailActivity$13 loginEmailActivity$13) {
        try {
            this.owner = loginEmailActivity$13;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onFailure(Object obj, int i, String str) {
        int i1 = stateB + 69;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // obj is cast to JSONObject, so a non-null value of any other type throws
        // ClassCastException before handleError runs.
        handleError((JSONObject) obj, i, str);
        boolean z;
        try {
            int i3 = stateA + 71;
            stateB = i3 % 128;
            z = i3 % 2 == 0;
        } catch (Exception e) {
            throw e;
        }
        if (z) {
            int i4 = 73 / 0;
        }
    }

    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onSuccess(Object obj) {
        boolean z;
        try {
            int i = stateA + 109;
            stateB = i % 128;
            z = i % 2 == 0;
        } catch (Exception e) {
            throw e;
        }
        // As in onFailure, the cast means only a JSONObject or null reaches handleResponse.
        handleResponse((JSONObject) obj);
        if (z) {
            int i4 = 42 / 0;
        }
    }

    public void handleResponse(JSONObject jSONObject) {
        try {
            // If the reply's success check fails, the request state is reset, progress is hidden
            // and a generic message is shown, and no session is saved.
            SessionObject sessionObject = new SessionObject(jSONObject);
            if (!sessionObject.isSuccess()) {
                int i = stateA + 103;
                stateB = i % 128;
                int i1 = i % 2;
                LoginEmailActivity.setRequestInProgress(this.owner.activity, false);
                LoginEmailActivity.hideProgress(this.owner.activity);
                LoginEmailActivity.access$5500(this.owner.activity, false);
                LoginEmailActivity.access$5600(this.owner.activity, "An unknown error has occurred.\nPlease try again later.");
                return;
            }
            LoginEmailActivity.access$5500(this.owner.activity, false);
            // The session is saved before the keys are read. A later exception in this block still
            // leaves it saved while the catch shows the generic error.
            SessionHelper.saveSession(sessionObject);
            char[] cArr = {};
            // getTouchSlop() is far below 256, so the shift gives 0 and the decoded length is 4.
            int i = 4 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] objArr = new Object[1];
            decodeString(cArr, i, objArr);
            // optJSONObject returns null when the key is missing or is not an object. The
            // getString calls below then throw, and the catch handles that like any other failure.
            JSONObject optJSONObject = jSONObject.optJSONObject(((String) objArr[0]).intern());
            char[] cArr1 = {};
            // '0' has no mirror character, so getMirror returns 48 and the length is 48 - 38 = 10.
            int i1 = AndroidCharacter.getMirror('0') - 38;
            Object[] objArr1 = new Object[1];
            decodeString(cArr1, i1, objArr1);
            Keys.setAccessKey(optJSONObject.getString(((String) objArr1[0]).intern()));
            char[] cArr2 = {};
            // The fade duration is far below 65536, so the shift gives 0 and the length is 11.
            int i2 = 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] objArr2 = new Object[1];
            decodeString(cArr2, i2, objArr2);
            Keys.setAccountKey(optJSONObject.getString(((String) objArr2[0]).intern()));
            // Routing order: a subscribed user goes home; otherwise, if no paywall is needed, a
            // named screen opens; otherwise the paywall opens. Each call takes its context from a
            // different accessor on the activity.
            if (SessionHelper.isSubscribed()) {
                int i3 = stateA + 89;
                stateB = i3 % 128;
                // Both parity branches call openHome with the same context.
                if (i3 % 2 != 0) {
                    PaywallHelper.openHome(LoginEmailActivity.access$4700(this.owner.activity));
                    return;
                }
                PaywallHelper.openHome(LoginEmailActivity.access$4700(this.owner.activity));
                int length = ((Object[]) null).length;
                return;
            }
            if (!SessionHelper.shouldShowPaywall()) {
                Context context = LoginEmailActivity.access$4800(this.owner.activity);
                char[] cArr3 = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // getScrollFriction() is positive, so the comparison yields 1 and the length is 23
                // - 1 = 22.
                int i4 = 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] objArr3 = new Object[1];
                decodeString(cArr3, i4, objArr3);
                Utilities.openScreen(context, ((String) objArr3[0]).intern());
                return;
            }
            PaywallHelper.openPaywall(LoginEmailActivity.access$3900(this.owner.activity));
            int i5 = stateB + 49;
            stateA = i5 % 128;
            int i6 = i5 % 2;
        } catch (Exception e) {
            // Any exception from parsing, saving or navigation resets the activity as an
            // unsuccessful reply does, then is printed and passed to BugReport.
            LoginEmailActivity.setRequestInProgress(this.owner.activity, false);
            LoginEmailActivity.hideProgress(this.owner.activity);
            LoginEmailActivity.access$5500(this.owner.activity, false);
            LoginEmailActivity.access$5600(this.owner.activity, "An unknown error has occurred.\nPlease try again later.");
            e.printStackTrace();
            BugReport.report(e);
        }
    }

    public void handleError(JSONObject jSONObject, int i, String str) {
        int i1 = stateB + 89;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // The request state and access$5500 are cleared for every error code before the code is
        // examined.
        LoginEmailActivity.setRequestInProgress(this.owner.activity, false);
        LoginEmailActivity.access$5500(this.owner.activity, false);
        // For codes other than 4612, progress is hidden and showError runs. Counter parity only
        // decides its last boolean argument, which is true when stateA + 29 is odd.
        if (i != 4612) {
            int i3 = stateA + 29;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                LoginEmailActivity.hideProgress(this.owner.activity);
                GlobalDialogs.getInstance().showError(LoginEmailActivity.getDialogContext(this.owner.activity), i, str, true);
                return;
            }
            LoginEmailActivity.hideProgress(this.owner.activity);
            GlobalDialogs.getInstance().showError(LoginEmailActivity.getDialogContext(this.owner.activity), i, str, false);
            return;
        }
        // For code 4612, any dialog GlobalDialogs is showing is dismissed before the custom dialog
        // is built and shown.
        GlobalDialogs.getInstance().dismissCurrent();
        CloverDialog.Builder builder = new CloverDialog.Builder(LoginEmailActivity.access$4500(this.owner.activity));
        char[] cArr = {};
        // TextUtils.indexOf("", "", 0) is 0, giving a length of 13. Below, Color.alpha(0) is 0,
        // giving 106 and 6. getKeyRepeatTimeout() shifted right by 16 is 0, giving 19.
        int i3 = TextUtils.indexOf("", "", 0) + 13;
        Object[] objArr = new Object[1];
        decodeString(cArr, i3, objArr);
        CloverDialog.Builder builder1 = builder.setTitle(((String) objArr[0]).intern());
        char[] cArr1 = {};
        int i4 = 106 - Color.alpha(0);
        Object[] objArr1 = new Object[1];
        decodeString(cArr1, i4, objArr1);
        CloverDialog.Builder builder2 = builder1.setMessage(((String) objArr1[0]).intern());
        // The listener keeps this callback so it can reach the activity through
        // owner.owner.activity when tapped.
        LoginEmailActivity$13$1$1 listener = new LoginEmailActivity$13$1$1(this);
        char[] cArr2 = {};
        int i5 = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] objArr2 = new Object[1];
        decodeString(cArr2, i5, objArr2);
        CloverDialog.Builder builder3 = builder2.setPositiveButton(((String) objArr2[0]).intern(), listener);
        char[] cArr3 = {};
        int i6 = Color.alpha(0) + 6;
        Object[] objArr3 = new Object[1];
        decodeString(cArr3, i6, objArr3);
        // The negative button gets a null listener and the R.color.text_red color resource.
        CloverDialog dialog = builder3.setNegativeButton(((String) objArr3[0]).intern(), null, R.color.text_red)
                .build();
        GlobalDialogs.getInstance().show(dialog);
    }

    // Decodes an obfuscated string of the given length into objArr[0].
    private static void decodeString(char[] cArr, int i, Object[] objArr) {
        try {
            // Chars are processed in pairs through 16 rounds into cArr2. The result keeps the
            // first i chars of cArr2.
            CipherState cipherState = new CipherState();
            char[] cArr2 = new char[cArr.length];
            cipherState.index = 0;
            char[] cArr3 = new char[2];
            int i1 = cursorBase + 65;
            cursor = i1 % 128;
            int i2 = i1 % 2;
            while (true) {
                // The loop ends only when cipherState.index reaches cArr.length. This method never
                // assigns index after setting it to 0, and the only code that receives cipherState
                // is the reflective call made after each pair.
                if (cipherState.index >= cArr.length) {
                    objArr[0] = new String(cArr2, 0, i);
                    return;
                }
                int i3 = cursorBase + 91;
                cursor = i3 % 128;
                int round;
                // cursorBase stays 1, so 1 + 91 = 92 is even. The else branch is therefore the one
                // taken: it reads chars index and index + 1 and starts round at 0, giving 16
                // rounds.
                if (i3 % 2 != 0) {
                    cArr3[0] = cArr[cipherState.index];
                    cArr3[1] = cArr[cipherState.index >>> 0];
                    round = 1;
                } else {
                    cArr3[0] = cArr[cipherState.index];
                    cArr3[1] = cArr[cipherState.index + 1];
                    round = 0;
                }
                // The running sum starts at 58224 and drops by 40503 after each round.
                int sum = 58224;
                int i6 = cursorBase + 125;
                cursor = i6 % 128;
                int i7 = i6 % 2;
                while (true) {
                    if (round >= 16) {
                        // After the last round the pair is written back at index and index + 1.
                        // The cached two-argument method is then invoked with cipherState as both
                        // arguments.
                        cArr2[cipherState.index] = cArr3[0];
                        cArr2[cipherState.index + 1] = cArr3[1];
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = cipherState;
                            objArr2[0] = cipherState;
                            // The Method is cached in RuntimeLoader.cache under a fixed int key,
                            // so loadClass, name decoding and getMethod run only on first use.
                            // With positive CPU time, the loadClass arguments are (1590, 203, 1).
                            Object obj = RuntimeLoader.cache.get(-371574924);
                            if (obj == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class cls = (Class) RuntimeLoader.loadClass(1591
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 203),
                                        -TextUtils.indexOf("", '0', 0, 0));
                                byte b = (byte) 1;
                                byte b2 = (byte) (b - 1);
                                Object[] nameOut = new Object[1];
                                // Both decodeBytes calls in this method pass i2 = 0, so the method
                                // name is a single character.
                                decodeBytes(b, b2, (byte) b2, nameOut);
                                obj = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                RuntimeLoader.cache.put(-371574924, obj);
                            }
                            ((Method) obj).invoke(null, objArr2);
                            break;
                        } catch (Throwable th) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException. Rethrowing getCause surfaces the target's
                            // own exception.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    int i8 = cursorBase + 123;
                    cursor = i8 % 128;
                    int i9 = i8 % 2;
                    char c = cArr3[1];
                    // + binds tighter than ^, so this is (c0 + sum) ^ ((c0 << 4) + k), where k is
                    // the low 16 bits of keyB ^ constant.
                    int i10 = cArr3[0] + sum ^ (cArr3[0] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL);
                    int i11 = cArr3[0] >>> 5;
                    char c1 = keyD;
                    char decoded;
                    try {
                        // The four ints are the second half, the mixed value, the first half
                        // shifted right by 5, and keyD. The returned Character replaces the second
                        // half, and that new value feeds the update of the first half below.
                        Object[] args = new Object[4];
                        args[3] = (int) c1;
                        args[2] = i11;
                        args[1] = i10;
                        args[0] = (int) c;
                        Object obj = RuntimeLoader.cache.get(87103898);
                        if (obj == null) {
                            // This call shares cache key 87103898 with the next one, so whichever
                            // runs first fills the cache. getGidForName("") returns -1 for an
                            // unknown name, giving (1085, 0, 49). The second lookup computes the
                            // same three values.
                            Class cls = (Class) RuntimeLoader.loadClass(android.os.Process.getGidForName("")
                                    + 1086, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    49 - TextUtils.indexOf("", "", 0, 0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b2, (byte) b2, nameOut);
                            obj = cls.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            RuntimeLoader.cache.put(87103898, obj);
                        }
                        decoded = (Character) ((Method) obj).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr3[1] = decoded;
                    char c2 = cArr3[0];
                    int i12 = cArr3[1] + sum
                            ^ (cArr3[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL);
                    int i13 = cArr3[1] >>> 5;
                    char c3 = keyA;
                    char decoded1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c3;
                        args[2] = i13;
                        args[1] = i12;
                        args[0] = (int) c2;
                        Object obj = RuntimeLoader.cache.get(87103898);
                        if (obj == null) {
                            Class cls = (Class) RuntimeLoader.loadClass(1084
                                    - ImageFormat.getBitsPerPixel(0),
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                    View.MeasureSpec.getSize(0) + 49);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b2, (byte) b2, nameOut);
                            obj = cls.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            RuntimeLoader.cache.put(87103898, obj);
                        }
                        decoded1 = (Character) ((Method) obj).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr3[0] = decoded1;
                    // The sum changes only once both halves have been updated in this round.
                    sum -= 40503;
                    round++;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static void decodeBytes(byte b, int i, int i2, Object[] objArr) {
        // The output has 2 * i2 + 1 bytes, and reading starts at keyBytes[2 * i + 4]. The first
        // byte is 122 - 55 * b, and each later byte adds the next keyBytes entry with byte
        // wraparound. For i2 = 0 the loop returns after one byte and never reads keyBytes.
        int i3 = i2 * 2 + 1;
        byte[] bArr = keyBytes;
        int i4 = i * 2 + 4;
        int value = 122 - b * 55;
        byte[] bArr2 = new byte[i3];
        int i6 = i3 - 1;
        int i5;
        if (bArr == null) {
            value = i4 + i6;
            i4++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) value;
            if (i5 == i6) {
                // String(byte[], int hibyte) turns each byte into a char whose high byte is 0.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b3 = bArr[i4];
            i5++;
            value += b3;
            i4++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so checked throwables pass through undeclared. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
