/*
 * Receives the result of a profile-details API request for ProfileEditDetailsActivity. On success
 * it updates ControlCenter's expiry flags, logs an analytic event and sets the session state to
 * one of two run-time decoded strings chosen by premium status. It then copies the edited details
 * into the original profile and either finishes with RESULT_OK or calls saveProfile. On failure,
 * codes 7000 and 7012 are re-posted through ProfileEditDetailsActivity$22$1$1 while the activity's
 * cancelAll count stays under 5; any other failure reports the error and resets that count.
 * decodeString and buildString produce the decoded strings and helper method names with
 * reflection.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ControlCenter;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

class ProfileEditDetailsActivity$22$1 implements ApiResponseCallback {
    public static final byte[] encodedBytes = {};
    public static final int encodedSeed;
    private static int cursor;
    private static int nextCursor;
    private static int phase;
    private static int phaseCounter;
    /**
     * Key for decodeString: XORed with a constant to unpack the encoded chars, and passed
     * unchanged to the per-char helper.
     */
    private static long magicValue;
    /**
     * Enclosing request; its outerActivity and capturedValue are the only members read here.
     */
    final ProfileEditDetailsActivity$22 outer;

    static {
        encodedSeed = 152;
        cursor = 0;
        nextCursor = 1;
        phase = 0;
        phaseCounter = 1;
        magicValue = 8001075842462014081L;
    }

    ProfileEditDetailsActivity$22$1(ProfileEditDetailsActivity$22 request) {
        this.outer = request;
    }

    @Override
    public void onFailure(Object response, int code, String message) {
        int next = phase + 119;
        phaseCounter = next % 128;
        // Both branches call handleFailure in the same way; the counter only decides whether the
        // trap after it runs.
        if (next % 2 != 0) {
            handleFailure((Void) response, code, message);
        } else {
            handleFailure((Void) response, code, message);
            // Integrity trap: throws NullPointerException when the counter is even
            Object[] trap = null;
            int trapLength = trap.length;
        }
        int second = phase + 95;
        phaseCounter = second % 128;
        if (second % 2 == 0) {
            Object[] trap = null;
            int trapLength = trap.length;
        }
    }

    @Override
    public void onSuccess(Object response) {
        int counter = phaseCounter;
        phase = (counter + 5) % 128;
        // handleSuccess runs on both paths; the counter's parity only decides whether the trap
        // follows it.
        if (counter % 2 == 0) {
            handleSuccess((Void) response);
            Object[] trap = null;
            int trapLength = trap.length;
            return;
        }
        handleSuccess((Void) response);
    }

    public void handleSuccess(Void response) {
        String state;
        int next = phaseCounter + 63;
        phase = next % 128;
        // The two branches differ only in setExpiredA's value; setExpiredAlt is true on both.
        if (next % 2 != 0) {
            ControlCenter.getInstance().setExpiredA(false);
            ControlCenter.getInstance().setExpiredAlt(true);
            Object[] eventOut = new Object[1];
            // getTrimmedLength("") is 0, so the length argument is 0.
            decodeString(new char[]{}, TextUtils.getTrimmedLength(""), eventOut);
            AnalyticTracker.trackStringEvent(this.outer.outerActivity, ((String) eventOut[0]).intern());
            if (SessionHelper.isPremium()) {
                Object[] stateOut = new Object[1];
                // TextUtils.indexOf("", "") returns its start, 0.
                decodeString(new char[]{}, TextUtils.indexOf("", ""), stateOut);
                state = (String) stateOut[0];
            } else {
                Object[] stateOut = new Object[1];
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so adding 16777216 gives
                // 0.
                decodeString(new char[]{}, Color.rgb(0, 0, 0) + 16777216, stateOut);
                state = (String) stateOut[0];
            }
        } else {
            ControlCenter.getInstance().setExpiredA(true);
            ControlCenter.getInstance().setExpiredAlt(true);
            Object[] eventOut = new Object[1];
            decodeString(new char[]{}, TextUtils.getTrimmedLength(""), eventOut);
            AnalyticTracker.trackStringEvent(this.outer.outerActivity, ((String) eventOut[0]).intern());
            if (SessionHelper.isPremium()) {
                Object[] stateOut = new Object[1];
                decodeString(new char[]{}, TextUtils.indexOf("", ""), stateOut);
                state = (String) stateOut[0];
            } else {
                Object[] stateOut = new Object[1];
                decodeString(new char[]{}, Color.rgb(0, 0, 0) + 16777216, stateOut);
                state = (String) stateOut[0];
            }
        }
        // Whichever string the premium check picked is interned and stored as the session state.
        SessionHelper.getInstance().setState(state.intern());
        // The server has accepted the edited details, so they become the baseline the equality
        // check below compares against.
        ProfileEditDetailsActivity.getOriginalProfile(this.outer.outerActivity).setDetails(ProfileEditDetailsActivity.getEditedProfile(this.outer.outerActivity).getDetails());
        // Resets the retry count so a later failure again gets its full set of retries.
        ProfileEditDetailsActivity.setCancelAll(this.outer.outerActivity, 0);
        // If nothing else differs, the screen closes with RESULT_OK; otherwise saveProfile is
        // called on the activity with the remaining differences.
        if (ProfileEditDetailsActivity.getEditedProfile(this.outer.outerActivity).equals(ProfileEditDetailsActivity.getOriginalProfile(this.outer.outerActivity))) {
            int finishCounter = phaseCounter + 47;
            phase = finishCounter % 128;
            if (finishCounter % 2 == 0) {
                this.outer.outerActivity.setResult(Activity.RESULT_OK);
                this.outer.outerActivity.finish();
                return;
            }
            this.outer.outerActivity.setResult(Activity.RESULT_OK);
            this.outer.outerActivity.finish();
            // Integrity trap: throws ArithmeticException when the counter is odd
            int trapValue = 96 / 0;
            return;
        }
        this.outer.outerActivity.saveProfile();
    }

    public void handleFailure(Void response, int code, String message) {
        phase = (phaseCounter + 105) % 128;
        // Codes 7000 and 7012 are retried up to five times with a growing delay
        if ((code == 7000 || code == 7012) && ProfileEditDetailsActivity.getCancelAll(this.outer.outerActivity) < 5) {
            ProfileEditDetailsActivity.setCancelAll(this.outer.outerActivity, ProfileEditDetailsActivity.getCancelAll(this.outer.outerActivity) + 1);
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // run on a thread that has one.
            new Handler().postDelayed(new ProfileEditDetailsActivity$22$1$1(this), ((long) ProfileEditDetailsActivity.getCancelAll(this.outer.outerActivity)) * 100);
            int next = phase + 41;
            phaseCounter = next % 128;
            if (next % 2 == 0) {
                int trapValue = 42 / 0;
                return;
            }
            return;
        }
        // Final failure: the captured value, code and message go to access$4400, the retry count
        // is cleared, and the UI is updated.
        ProfileEditDetailsActivity.access$4400(this.outer.outerActivity, this.outer.capturedValue, code, message);
        ProfileEditDetailsActivity.setCancelAll(this.outer.outerActivity, 0);
        ProfileEditDetailsActivity.callUpdateNotifyVisibility(this.outer.outerActivity, false);
        // Passes true when the edited profile still differs from the original.
        ProfileEditDetailsActivity.callApplyState(this.outer.outerActivity, !ProfileEditDetailsActivity.getEditedProfile(this.outer.outerActivity).equals(ProfileEditDetailsActivity.getOriginalProfile(this.outer.outerActivity)));
        ProfileEditDetailsActivity.showError(this.outer.outerActivity, code, message);
    }

    // Decodes an encoded string; each character runs through helper methods looked up by reflection.
    private static void decodeString(char[] encoded, int length, Object[] out) {
        try {
            AudioAttributesImplApi21Parcelizer position = new AudioAttributesImplApi21Parcelizer();
            // The first four chars of the unpacked array form a key block; the loop decodes only
            // the chars after them.
            char[] decoded = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(magicValue
                    ^ 0x440c0a7f3e4f22c7L, encoded, length);
            position.ICustomTabsCallback = 4;
            while (position.ICustomTabsCallback < decoded.length) {
                int next = cursor + 57;
                nextCursor = next % 128;
                // Field a holds the offset from the key block, passed to the helper as its second
                // argument.
                position.a = position.ICustomTabsCallback - 4;
                int index = position.ICustomTabsCallback;
                // Each char is XORed with the key-block char at index % 4; for index 5, that is
                // decoded[1].
                long mixed = decoded[position.ICustomTabsCallback] ^ decoded[position.ICustomTabsCallback % 4];
                long offset = position.a;
                long key = magicValue;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(-1889512434);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // These arguments are fixed in practice: max volume 1.0 gives 1260, thread
                        // time is never below -1, giving char 8618, and the packed group position
                        // for 0 is 0, giving 1.
                        Class helperClass = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 1259,
                                (char) (8619
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte start = (byte) (encodedBytes[1] + 1);
                        byte seed = (byte) -encodedBytes[1];
                        Object[] nameOut = new Object[1];
                        buildString(start, seed, (byte) (seed - 1), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1889512434, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes start at index 4, so the key block at 0–3 is never overwritten and every
                // char is mixed with the original key chars.
                decoded[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Object method = ReflectionCache.methodCache.get(2100891592);
                    if (method == null) {
                        // getDefaultSize(0, 0), getMode(0) and PointF.length(0, 0) are all 0, so
                        // the arguments are 803, 0 and 40.
                        int classId = View.getDefaultSize(0, 0) + 803;
                        char classKey = (char) View.MeasureSpec.getMode(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 40);
                        byte start = (byte) (encodedBytes[1] + 1);
                        byte seed = (byte) start;
                        Object[] nameOut = new Object[1];
                        buildString(start, seed, (byte) seed, nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2100891592, method);
                    }
                    // Advances the position to the next character
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key-block chars, so the unpacked array must hold at least four.
            String result = new String(decoded, 4, decoded.length - 4);
            int next = cursor + 59;
            nextCursor = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                out[0] = result;
                return;
            }
            // Both counter paths store the same result string.
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Output length is 1 - size × 2, so size must be 0 or negative: 0 gives 1 byte, -1 gives 3.
     * The first byte is seed × 4 + 112, and each later byte subtracts the next encodedBytes entry,
     * starting after index 3 - start × 3.
     */
    private static void buildString(int start, byte seed, int size, Object[] out) {
        int length = 1 - size * 2;
        int index = 3 - start * 3;
        byte[] source = encodedBytes;
        int value = seed * 4 + 112;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int written = 0;
        if (source == null) {
            value = -value + last;
        }
        while (true) {
            index++;
            bytes[written] = (byte) value;
            if (written == last) {
                // Each byte becomes the char (byte & 0xff) through the hibyte-0 constructor.
                out[0] = new String(bytes, 0);
                return;
            }
            written++;
            value = -source[index] + value;
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it in another exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
