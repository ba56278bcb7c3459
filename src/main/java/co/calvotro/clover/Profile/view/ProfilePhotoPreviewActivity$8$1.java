/*
 * Handles the JSON result of a profile photo upload for the ProfilePhotoPreviewActivity reached
 * through outer.activity. onSuccess casts the response to JSONObject. handleResponse then reads a
 * nested object under a key built by decodeChars and wraps it in a ProfilePhoto. If the photo is
 * valid, it adds it to SessionHelper's photo list and refreshes the stored profile photo URL and
 * count. It then clears the uploading flag, sets RESULT_OK and finishes the activity. onError
 * passes the code and message to handleError, which resets the activity's flags and shows the
 * error only while the activity is not finishing.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ControlCenter;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.CipherCursor;
import unnamed.ReflectiveLoader;

class ProfilePhotoPreviewActivity$8$1 implements ApiResponseCallback {
    /**
     * Byte table consumed by decodeBytes; each byte after the first is the previous byte minus the
     * next entry.
     */
    public static final byte[] encodedBytes = {};
    public static final int byteSeed;
    // Branch state used by the string decoder.
    private static int stepB;
    private static int stepA;
    // Branch state used by the callbacks.
    private static int counter;
    private static int step;
    /**
     * Passed as the second int to the per-character mapping method in decodeChars.
     */
    private static int magic;
    /**
     * The enclosing callback; its activity field is the screen whose result, flags and error
     * display are updated here.
     */
    final ProfilePhotoPreviewActivity$8 outer;

    static {
        byteSeed = 245;
        stepB = 0;
        stepA = 1;
        counter = 0;
        step = 1;
        magic = 1932100727;
    }

    ProfilePhotoPreviewActivity$8$1(ProfilePhotoPreviewActivity$8 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object response) {
        int i = step + 61;
        counter = i % 128;
        int parity = i % 2;
        // The cast expects the success payload to be a JSONObject; any other type throws
        // ClassCastException.
        handleResponse((JSONObject) response);
        int next = counter + 37;
        step = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    @Override
    public void onError(Object response, int i, String str) {
        int state = step + 15;
        counter = state % 128;
        int parity = state % 2;
        // Uses the same JSONObject cast as onSuccess; i and str are forwarded unchanged to
        // showError.
        handleError((JSONObject) response, i, str);
        int next = counter + 99;
        step = next % 128;
        int nextParity = next % 2;
    }

    public void handleResponse(JSONObject jSONObject) {
        // These values become the arguments to decodeChars: the key's length, an offset added to
        // every char, and a left rotation count.
        int length = 5 - TextUtils.getCapsMode("", 0, 0);
        char[] chars = {};
        int rotation = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int offset = 273 - TextUtils.indexOf("", "");
        Object[] objArr = new Object[1];
        decodeChars(length, chars, false, rotation, offset, objArr);
        // optJSONObject yields null rather than throwing when the key is missing or maps to a
        // non-object.
        JSONObject optJSONObject = jSONObject.optJSONObject(((String) objArr[0]).intern());
        ProfilePhoto profilePhoto = new ProfilePhoto(optJSONObject);
        // Only a valid photo changes session state; an invalid one still reaches the code that
        // clears the flag and finishes.
        if (profilePhoto.isValid()) {
            // size is read before the insert, so it holds the old count.
            int size = SessionHelper.getPhotos().size();
            if ((size < 0 ? 1 : 0) != 0) {
                int state = counter + 29;
                step = state % 128;
                int parity = state % 2;
                size = 0;
            }
            // Index 0 holds the photo whose URL becomes the profile photo, so new photos go behind
            // it. With [A, B] the list becomes [A, new, B]. With [A] the append gives [A, new].
            // With an empty list it becomes [new], and the new photo's URL becomes the profile
            // URL.
            if (size > 1) {
                int state = step + 99;
                counter = state % 128;
                int parity = state % 2;
                SessionHelper.getPhotos().add(1, profilePhoto);
            } else {
                if ((size == 0 ? 60 : 31) != 31) {
                    int state = step + 121;
                    counter = state % 128;
                    int parity = state % 2;
                    // Runs only when the list was empty, setting both ControlCenter flags before
                    // the first photo is appended.
                    ControlCenter.getInstance().setExpiredA(true);
                    ControlCenter.getInstance().setExpiredAlt(true);
                }
                SessionHelper.getPhotos().add(profilePhoto);
            }
            // Reads index 0 after the insert, so the URL changes only when the list was empty
            // before.
            SessionHelper.setProfilePhotoUrl(((ProfilePhoto) SessionHelper.getPhotos().get(0)).getUrl());
            // The old size plus the photo just added; for example, 2 existing photos give a count
            // of 3.
            SessionHelper.setPhotoCount(size + 1);
        }
        // Clears the uploading flag whether or not the photo was valid.
        ProfilePhotoPreviewActivity.setUploading(this.outer.activity, false);
        // setResult must come before finish for the calling activity to receive RESULT_OK.
        this.outer.activity.setResult(Activity.RESULT_OK);
        this.outer.activity.finish();
        int next = step + 69;
        counter = next % 128;
        int nextParity = next % 2;
    }

    public void handleError(JSONObject jSONObject, int i, String str) {
        int state = counter + 3;
        step = state % 128;
        // The labelled block returns early when the activity is finishing, so no flags change and
        // no error is shown on a closing screen.
        notFinishing: {
            if ((state % 2 == 0 ? 1 : 0) != 1) {
                if (!this.outer.activity.isFinishing()) {
                    break notFinishing;
                }
            } else {
                boolean finishing = this.outer.activity.isFinishing();
                int trap = 29 / 0;
                if (!finishing) {
                    break notFinishing;
                }
            }
            int next = counter + 1;
            step = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                int trap = 98 / 0;
                return;
            }
            return;
        }
        // Ends the upload state, marks the photo ready again, clears loading, then calls showError
        // with the code and message.
        ProfilePhotoPreviewActivity.setUploading(this.outer.activity, false);
        ProfilePhotoPreviewActivity.setPhotoReady(this.outer.activity, true);
        ProfilePhotoPreviewActivity.setLoading(this.outer.activity, false);
        ProfilePhotoPreviewActivity.showError(this.outer.activity, i, str);
    }

    // Decodes an obfuscated string: maps each char, then optionally rotates and reverses.
    private static void decodeChars(int i, char[] cArr, boolean z, int i2, int i3, Object[] objArr) {
        // Reads i characters from cArr. Each one is shifted by i3, then passed with magic through
        // a reflectively loaded (int, int) method whose Character result replaces it. The cursor
        // is moved by a cached two-argument method, since this loop never increments cursor.index.
        // After mapping, a positive i2 rotates the array left and a true z reverses it.
        try {
            CipherCursor cursor = new CipherCursor();
            char[] cArr2 = new char[i];
            cursor.index = 0;
            while (cursor.index < i) {
                int state = stepB + 125;
                stepA = state % 128;
                int parity = state % 2;
                cursor.current = cArr[cursor.index];
                // The sum is cast to char, so it wraps modulo 65536.
                cArr2[cursor.index] = (char) (i3 + cursor.current);
                int position = cursor.index;
                char value = cArr2[position];
                int key = ProfilePhotoPreviewActivity$8$1.magic;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = ReflectiveLoader.methodCache.get(1741952746);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int classId = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1739;
                        char classKey = (char) (1012 - (ViewConfiguration.getTouchSlop() >> 8));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectiveLoader.loadClass(classId, classKey,
                                63 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectiveLoader.methodCache.put(1741952746, method);
                    }
                    // Unboxing expects the mapping method to return a Character.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr2[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectiveLoader.methodCache.get(1215437583);
                    if (method == null) {
                        Class loaded = (Class) ReflectiveLoader.loadClass((ViewConfiguration.getTapTimeout()
                                >> 16) + 1540, (char) (KeyEvent.getDeadChar(0, 0) + 30485),
                                1 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        Object[] name = new Object[1];
                        // With a count of 0, decodeBytes builds a one-byte name and reads nothing
                        // from encodedBytes.
                        decodeBytes(zero, copy, (byte) copy, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectiveLoader.methodCache.put(1215437583, method);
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
            // The selector is true only for i2 > 0. The rotation moves the first i2 chars to the
            // end: with i = 5 and i2 = 2, "abcde" becomes "cdeab". i2 must not exceed i, or
            // arraycopy throws IndexOutOfBoundsException.
            if ((i2 > 0 ? 56 : 69) != 69) {
                int state = stepA + 13;
                stepB = state % 128;
                int parity = state % 2;
                cursor.second = i2;
                char[] cArr3 = new char[i];
                // A copy is needed because both arraycopy calls write into cArr2 while reading
                // from the original order.
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                System.arraycopy(cArr3, 0, cArr2, i - cursor.second, cursor.second);
                System.arraycopy(cArr3, cursor.second, cArr2, 0, i - cursor.second);
            }
            if (z) {
                int state = stepB + 91;
                stepA = state % 128;
                char[] cArr4;
                if (state % 2 == 0) {
                    cArr4 = new char[i];
                    cursor.index = 1;
                } else {
                    cArr4 = new char[i];
                    cursor.index = 0;
                }
                while ((cursor.index < i ? 0 : 1) == 0) {
                    int target = cursor.index;
                    int source = cursor.index;
                    // Position k takes the char from the mirrored position i - k - 1, so "abc"
                    // becomes "cba".
                    cArr4[target] = cArr2[i - source - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectiveLoader.methodCache.get(1215437583);
                        if (method == null) {
                            Class loaded = (Class) ReflectiveLoader.loadClass(1540
                                    - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (30485 - View.MeasureSpec.getSize(0)),
                                    1 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            byte copy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, copy, (byte) copy, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectiveLoader.methodCache.put(1215437583, method);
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
                cArr2 = cArr4;
            }
            // The result goes back through objArr[0], the caller's one-element holder.
            objArr[0] = new String(cArr2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the encoded byte table.
    private static void decodeBytes(short start, byte count, int offset, Object[] result) {
        // Builds 1 - 2*count bytes. The first byte is offset*2 + 104. Each later byte is the
        // previous one minus encodedBytes[index], where index starts at start*4 + 4 and rises by
        // one per byte.
        byte[] source = encodedBytes;
        int value = offset * 2 + 104;
        int length = 1 - count * 2;
        int index = start * 4 + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            int previous = index;
            index++;
            value = previous + -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // Each byte becomes a char with high byte 0, keeping its low 8 bits.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    /**
     * The erased unchecked cast lets any Throwable, checked or not, escape without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
