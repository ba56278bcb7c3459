/*
 * Acts on the parsed API reply for the enclosing crop activity. onSuccess treats the result as a
 * JSONObject, takes a nested object from it, wraps that as a ProfilePhoto and, if valid, puts it
 * at the head of the session photo list before finishing the activity with RESULT_OK. onResponse
 * checks that the activity is still alive, then passes the code and message to two activity
 * accessors. The key for the nested object is rebuilt at run time by decodeString, which finds
 * helper methods by reflection and caches them. All instances share the static counters, which the
 * methods advance modulo 128.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

class ProfilePhotosCropActivity$9$1 implements ApiResponseCallback {
	public static final byte[] ENCODED_BYTES = {};
	public static final int ENCODED_SEED;
	/**
	 * Enclosing callback, used only to reach its activity.
	 */
	final ProfilePhotosCropActivity$9 outer;
	/**
	 * These static counters are shared by all instances; each update keeps them in 0..127 through
	 * the modulo, and they feed only the parity checks, never the photo or response handling.
	 */
	private static int counterA;
	private static int counterB;
	private static int position;
	private static int state;
	private static long xorKey;

	static {
		ENCODED_SEED = 14;
		counterA = 0;
		counterB = 1;
		position = 0;
		state = 1;
		xorKey = -4674359222048970612L;
	}

	ProfilePhotosCropActivity$9$1(final ProfilePhotosCropActivity$9 outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(final Object object) {
		final int n = position + 89;
		state = n % 128;
		// The cast throws ClassCastException if the parser hands over anything other than a
		// JSONObject.
		this.handlePhoto((JSONObject)object);
		if (n % 2 == 0) {
			((Object)null).hashCode();
		}
		final int n2 = state + 109;
		position = n2 % 128;
		if (n2 % 2 != 0) {
			((Object)null).hashCode();
		}
	}

	public void handleResponse(final JSONObject jsonObject, final int n, final String s) {
		final int n2 = position + 21;
		state = n2 % 128;
		// An activity that is already finishing gets no UI updates, so the handler returns at
		// once.
		if (this.outer.activity.isFinishing()) {
			final int n3 = state + 39;
			position = n3 % 128;
			return;
		}
		ProfilePhotosCropActivity.access$4200(this.outer.activity, false);
		// Forwards the code and message from the reply unchanged to the activity.
		ProfilePhotosCropActivity.access$3900(this.outer.activity, n, s);
		final int n3 = state + 17;
		position = n3 % 128;
	}

	@Override
	public void onResponse(final Object o, final int n, final String s) {
		final int n1 = position + 99;
		state = n1 % 128;
		final int n2 = (n1 % 2 == 0) ? 83 : 63;
		this.handleResponse((JSONObject)o, n, s);
		final int n3 = 83;
		if (n2 == n3) {
			try {
				((Object)null).hashCode();
			}
			catch (Throwable t) {
				throw t;
			}
		}
		final int n4 = position + 117;
		state = n4 % 128;
		if (n4 % 2 == 0) {
			try {
				((Object)null).hashCode();
			}
			catch (Throwable t) {
				throw t;
			}
		}
	}

	public void handlePhoto(final JSONObject jsonObject) {
		final char[] encodedKey = {};
		final Object[] decodedKey = new Object[1];
		// On return, decodedKey[0] holds the key string for the nested photo object.
		decodeString(encodedKey, 1 - TextUtils.getTrimmedLength(""), decodedKey);
		// optJSONObject returns null when the key is absent or its value is not an object, and
		// that null goes straight to the ProfilePhoto constructor.
		final JSONObject optJSONObject = jsonObject.optJSONObject(((String)decodedKey[0]).intern());
		final ProfilePhoto profilePhoto = new ProfilePhoto(optJSONObject);
		final boolean isValid = profilePhoto.isValid();
		if (isValid) {
			int count = SessionHelper.getCount();
			// A negative stored count is reset to 0, so the count saved below is at least 1: for
			// example -3 becomes 0 and then 1.
			if (count < 0) {
				final int n = state + 107;
				position = n % 128;
				count = 0;
			}
			SessionHelper.getPhotos().add(0, profilePhoto);
			// Because the photo was just inserted at index 0, reading index 0 makes it the current
			// photo.
			SessionHelper.setCurrentId(((ProfilePhoto)SessionHelper.getPhotos().get(0)).getValue());
			SessionHelper.setCount(count + 1);
		}
		// The OK result and finish happen whether or not the photo was valid.
		this.outer.activity.setResult(Activity.RESULT_OK);
		this.outer.activity.finish();
		final int n2 = state + 63;
		position = n2 % 128;
		if (n2 % 2 != 0) {
			((Object)null).hashCode();
		}
	}

	// Decodes an obfuscated string and stores the result in array2[0].
	private static void decodeString(final char[] array, final int n, final Object[] array2) {
		// The first four chars of the buffer are left in place and dropped at the end; each
		// position from 4 on is rewritten by a reflective call.
		try {
			final AudioAttributesImplApi21Parcelizer parcelizer = new AudioAttributesImplApi21Parcelizer();
			final char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(ProfilePhotosCropActivity$9$1.xorKey
					^ 0x440c0a7f3e4f22c7L, array, n);
			parcelizer.ICustomTabsCallback = 4;
			while (parcelizer.ICustomTabsCallback < chars.length) {
				final int n1 = counterA + 5;
				counterB = n1 % 128;
				parcelizer.a = parcelizer.ICustomTabsCallback - 4;
				final int index = parcelizer.ICustomTabsCallback;
				// Each char is XORed with one of the first four chars, chosen by index % 4.
				final long mixed = chars[parcelizer.ICustomTabsCallback] ^ chars[parcelizer.ICustomTabsCallback % 4];
				final long step = parcelizer.a;
				final long key = ProfilePhotosCropActivity$9$1.xorKey;
				char decoded;
				try {
					final Object[] args = new Object[3];
					args[2] = key;
					args[1] = step;
					args[0] = mixed;
					// Methods are cached in a shared map under an integer key, so each class is
					// loaded and its method found only once.
					Object method = ReflectionCache.methods.get(-1889512434);
					if (method == null) {
						final Class c = (Class)ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
								>> 16) + 1260, (char)(View.resolveSize(0, 0) + 8618),
								ExpandableListView.getPackedPositionGroup(0L) + 1);
						final byte b = (byte)0;
						final byte b1 = (byte)(b + 1);
						final Object[] name = new Object[1];
						decodeName(b, b1, (byte)(b1 - 1), name);
						method = c.getMethod((String)name[0], long.class, long.class, long.class);
						ReflectionCache.methods.put(-1889512434, method);
					}
					decoded = (Character)((Method)method).invoke(null, args);
				}
				catch (Throwable t) {
					// Method.invoke wraps failures in InvocationTargetException; rethrowing the
					// cause lets callers see the original error.
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				chars[index] = decoded;
				try {
					final Object[] args = new Object[2];
					args[1] = parcelizer;
					args[0] = parcelizer;
					// The return value is ignored, yet the loop depends on this call to advance
					// parcelizer.ICustomTabsCallback, since nothing else in the loop body changes
					// it.
					Object method = ReflectionCache.methods.get(2100891592);
					if (method == null) {
						final long uptimeMillis = SystemClock.uptimeMillis();
						final Class c = (Class)ReflectionCache.loadClass((uptimeMillis < 0L ? -1
								: uptimeMillis == 0L ? 0 : 1) + 802, (char)TextUtils.indexOf("", "", 0),
								40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
						final byte b = (byte)0;
						final byte b1 = (byte)b;
						final Object[] name = new Object[1];
						decodeName(b, b1, (byte)b1, name);
						method = c.getMethod((String)name[0], Object.class, Object.class);
						ReflectionCache.methods.put(2100891592, method);
					}
					((Method)method).invoke(null, args);
				}
				catch (Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				final int n3 = counterA + 7;
				counterB = n3 % 128;
			}
			// Only the rewritten part, from index 4 to the end, becomes the result.
			final String s = new String(chars, 4, chars.length - 4);
			final int n4 = counterB + 119;
			counterA = n4 % 128;
			if (n4 % 2 != 0) {
				((Object)null).hashCode();
			}
			array2[0] = s;
		}
		catch (Throwable t) {
			// rethrow lets checked throwables leave a method that declares none.
			throw rethrow(t);
		}
	}

	// Decodes a name from ENCODED_BYTES and stores it in array[0].
	private static void decodeName(final short n, final int n2, final short n3, final Object[] array) {
		final byte[] bytes = ENCODED_BYTES;
		// Output length is 2*n3+1, so n3 of 0 gives one byte: the loop writes the start value and
		// returns without reading the array.
		final int length = n3 * 2 + 1;
		int index = n * 2 + 4;
		// The first byte is n2*4+112; each later byte is the previous value minus the next array
		// byte.
		int value = n2 * 4 + 112;
		final byte[] out = new byte[length];
		final int last = length - 1;
		int pos;
		if (bytes == null) {
			value = index++ + -value;
			pos = 0;
		}
		else {
			pos = 0;
		}
		while (true) {
			out[pos] = (byte)value;
			final int next = pos + 1;
			if (pos == last) {
				// This String constructor uses 0 as the high byte, so each byte becomes one char.
				array[0] = new String(out, 0);
				return;
			}
			final byte b = bytes[index];
			index++;
			value += -b;
			pos = next;
		}
	}

	/**
	 * Because of erasure the cast does nothing at run time, so t is thrown unchanged; the return
	 * type only allows callers to write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		throw (T)t;
	}
}
