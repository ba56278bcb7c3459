/*
 * Callback for HomeActivity that reads an integer type from the activity's bundle, hands it to
 * handleNotificationType, and then may start ConversationActivity or OthersProfileActivity with
 * that bundle attached as an extra. Every bundle key and extra name is built at run time by
 * decryptString from a char array and an int seed. decryptString calls two static methods that it
 * looks up by reflection through ClassResolver, caches in ClassResolver.methodCache, and names
 * with decodeName. Static counters change by modulo-128 arithmetic, and branchCounter and
 * branchState also decide the parity tests in onResult and openFromBundle.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.Profile.view.OthersProfileActivity;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.DecodeState;

class HomeActivity$18 implements BaseParamCallback 
{
 
  /**
   * Activity whose bundle is read and from which every new screen is started; the constructor sets
   * it once.
   */
  final HomeActivity homeActivity;

  HomeActivity$18(HomeActivity paramHomeActivity)
  {
    this.homeActivity = paramHomeActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    // With the initial branchCounter of 0, branchState becomes 97 here, which later makes the
    // closing test in openFromBundle take its plain return.
    int i = branchCounter + 97;
    branchState = i % 128;
    int parity = i % 2;
    // The argument must be a Bundle, or the cast throws ClassCastException before any navigation
    // happens.
    openFromBundle((Bundle) paramObject);
    int j = branchCounter + 63;
    branchState = j % 128;
    // With branchCounter 0, j is 63, which is odd, so this block is skipped and the method returns
    // normally.
    if ((j % 2 == 0 ? 1 : 0) != 0)
    {
      try
      {
        int k = ((Object[]) null).length;
        return;
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
  }

  // Opens the conversation or profile screen depending on the type stored in the activity's bundle
  public void openFromBundle(Bundle paramBundle)
  {
    // The type and all keys are read from the activity's own bundle through
    // HomeActivity.getBundle.
    Bundle localBundle1 = HomeActivity.getBundle(this.homeActivity);
    char[] arrayOfChar1 = {};
    int zero = 0;
    // Color.alpha(0) is 0, so the seed is 29191.
    int j = Color.alpha(0) + 29191;
    Object[] arrayOfObject1 = new Object[1];
    decryptString(arrayOfChar1, j, arrayOfObject1);
    // Bundle.getInt returns 0 for an absent key, so a bundle without this entry takes the
    // conversation branch.
    int i = localBundle1.getInt(((String) arrayOfObject1[0]).intern());
    // The type reaches handleNotificationType before any screen is started, whatever its value.
    this.homeActivity.handleNotificationType(i);
    // Type 0 leads to the conversation screen and type 1 to the profile screen; any other type
    // goes through the parity test below.
    if (i != 0)
    {
      int i3 = branchCounter + 59;
      branchState = i3 % 128;
      int i4 = i3 % 2;
      if (i != 1)
      {
        int i5 = branchCounter + 57;
        branchState = i5 % 128;
        // An even i5 accepts type 4 and an odd i5 accepts type 2. For example, branchCounter 0
        // gives i5 = 57, which is odd, so only type 2 opens the profile.
        if ((i5 % 2 == 0 ? 1 : 0) != 0 ? (i == 4 ? 12 : 1) != 1 : i == 2)
        {
          Bundle localBundle2 = HomeActivity.getBundle(this.homeActivity);
          char[] arrayOfChar2 = {};
          // For an edge slop below 65536 the shift yields 0, giving seed 56443, the same key that
          // the type-1 branch checks.
          int i6 = (ViewConfiguration.getEdgeSlop() >> 16) + 56443;
          Object[] arrayOfObject2 = new Object[1];
          decryptString(arrayOfChar2, i6, arrayOfObject2);
          if (localBundle2.containsKey(((String) arrayOfObject2[0]).intern()))
          {
            Intent localIntent1 = new Intent(this.homeActivity, OthersProfileActivity.class);
            // CLEAR_TOP removes activities above an existing profile instance instead of stacking
            // another one.
            localIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            char[] arrayOfChar3 = {};
            int i7 = 19993 - TextUtils.getOffsetAfter("", 0);
            Object[] arrayOfObject3 = new Object[1];
            decryptString(arrayOfChar3, i7, arrayOfObject3);
            // In every branch the extra name comes from seed 19993, and the whole activity bundle
            // is passed as its value.
            localIntent1.putExtra(((String) arrayOfObject3[0]).intern(), HomeActivity.getBundle(this.homeActivity));
            this.homeActivity.startActivity(localIntent1);
            int i8 = branchState + 113;
            branchCounter = i8 % 128;
            int i9 = i8 % 2;
            return;
          }
        }
      }
      else
      {
        Bundle localBundle2 = HomeActivity.getBundle(this.homeActivity);
        char[] arrayOfChar2 = {};
        // TextUtils.indexOf on an empty string returns -1, so the seed is 56443.
        int i5 = TextUtils.indexOf("", '0', 0) + 56444;
        Object[] arrayOfObject2 = new Object[1];
        decryptString(arrayOfChar2, i5, arrayOfObject2);
        if (localBundle2.containsKey(((String) arrayOfObject2[0]).intern()))
        {
          Intent localIntent1 = new Intent(this.homeActivity, OthersProfileActivity.class);
          localIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          char[] arrayOfChar3 = {};
          // For a window touch slop below 256 the shift is 0, giving seed 19993.
          int i6 = 19993 - (ViewConfiguration.getWindowTouchSlop() >> 8);
          Object[] arrayOfObject3 = new Object[1];
          decryptString(arrayOfChar3, i6, arrayOfObject3);
          localIntent1.putExtra(((String) arrayOfObject3[0]).intern(), HomeActivity.getBundle(this.homeActivity));
          this.homeActivity.startActivity(localIntent1);
          return;
        }
      }
    }
    else
    {
      Bundle localBundle2 = HomeActivity.getBundle(this.homeActivity);
      char[] arrayOfChar2 = {};
      // MeasureSpec.getSize(0) is 0, so this key uses seed 10937.
      int i3 = 10937 - View.MeasureSpec.getSize(0);
      Object[] arrayOfObject2 = new Object[1];
      decryptString(arrayOfChar2, i3, arrayOfObject2);
      if (localBundle2.containsKey(((String) arrayOfObject2[0]).intern()))
      {
        Intent localIntent2 = new Intent(this.homeActivity, ConversationActivity.class);
        // SINGLE_TOP reuses a ConversationActivity that is already on top and delivers the intent
        // to it instead of creating a new one.
        localIntent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        char[] arrayOfChar3 = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread time is never below -1, so the comparison adds 1 and the seed is 19993.
        int i5 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 19992;
        Object[] arrayOfObject3 = new Object[1];
        decryptString(arrayOfChar3, i5, arrayOfObject3);
        localIntent2.putExtra(((String) arrayOfObject3[0]).intern(), HomeActivity.getBundle(this.homeActivity));
        this.homeActivity.startActivity(localIntent2);
        // Returning here means at most one conversation screen starts when both keys are present.
        return;
      }
      Bundle localBundle3 = HomeActivity.getBundle(this.homeActivity);
      char[] arrayOfChar4 = {};
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // A positive timeout subtracts 1, giving seed 56443, so this second chance checks the
      // profile branch's key.
      int i4 = 56444 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      Object[] arrayOfObject4 = new Object[1];
      decryptString(arrayOfChar4, i4, arrayOfObject4);
      if (localBundle3.containsKey(((String) arrayOfObject4[0]).intern()))
      {
        Intent localIntent3 = new Intent(this.homeActivity, ConversationActivity.class);
        localIntent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        char[] arrayOfChar5 = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom timeout gives seed 19993, the same extra name as the other branches.
        int i6 = 19994 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] arrayOfObject5 = new Object[1];
        decryptString(arrayOfChar5, i6, arrayOfObject5);
        localIntent3.putExtra(((String) arrayOfObject5[0]).intern(), HomeActivity.getBundle(this.homeActivity));
        this.homeActivity.startActivity(localIntent3);
      }
    }
    // Only reached when no screen was started on a returning path. With branchState 97, l is 178,
    // which is even, so the null dereference is skipped.
    int l = branchState + 81;
    branchCounter = l % 128;
    if ((l % 2 == 0 ? 1 : zero) != 1)
    {
      try
      {
        ((Object) null).hashCode();
        return;
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
  }

	private static int wrapCounter = 0;

	/**
	 * wrapStep stays 1 in the shown code, so wrapCounter is only ever assigned 60, 46 or 48.
	 */
	private static int wrapStep = 1;

	private static int branchCounter;

	private static int branchState;

	/**
	 * Set only in the static block, so the XOR mask in decryptString is fixed for the life of the
	 * process.
	 */
	private static long decodeKey;

	public static final int maskValue;

	public static final byte[] encodedData = new byte[]{};

	// Builds a method name from encodedData; the result is stored in out[0]
	private static void decodeName(byte lengthKey, byte offsetKey, int startKey, Object[] out) {
		// Each name byte after the first is the previous byte minus the next data byte. nameLength
		// is lengthKey*3+1, so lengthKey 0 yields a one-byte name and the data is never read.
		int dataIndex = offsetKey * 3 + 4;
		byte[] data = encodedData;
		int nameLength = lengthKey * 3 + 1;
		// startKey 0 gives byte 108 and startKey 1 gives byte 111, which is why the two cached
		// lookups get different names.
		int value = startKey * 3 + 108;
		byte[] name = new byte[nameLength];
		int pos = -1;
		int last = nameLength - 1;
		if (data == null) {
			dataIndex++;
			pos = -1;
			value = -last + value;
		}
		while (true) {
			pos++;
			name[pos] = (byte) value;
			if (pos == last) {
				// The deprecated String(byte[], hibyte) constructor maps each byte to a char with
				// high byte 0.
				out[0] = new String(name, 0);
				return;
			}
			byte delta = data[dataIndex];
			dataIndex++;
			value = -delta + value;
		}
	}

	// Decodes an encoded char array with the given seed; the result string is stored in out[0]
	private static void decryptString(char[] encoded, int seed, Object[] out) {
		try {
			// state carries the seed and the running index; the reflected methods update it.
			DecodeState state = new DecodeState();
			state.seed = seed;
			int length = encoded.length;
			long[] values = new long[length];
			state.index = 0;
			// Neither loop increments the index itself; it relies on the second reflected method
			// to advance state.index.
			while ((state.index < encoded.length ? 79 : 60) != 60) {
				int step = wrapStep + 59;
				wrapCounter = step % 128;
				int parity = step % 2;
				int index = state.index;
				char ch = encoded[state.index];
				long longValue;
				try {
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) ch;
					// Each reflected Method is resolved once per process and then reused from the
					// shared cache under its int key.
					Object cached = ClassResolver.methodCache.get(-1988969826);
					if (cached == null) {
						// getAbsoluteGravity(0,0) is 0 and axisFromString("") is -1, so the
						// arguments are 1305 and 20249, plus 41 for any positive uptime.
						int classId = Gravity.getAbsoluteGravity(0, 0) + 1305;
						char classKey = (char) (20248 - MotionEvent.axisFromString(""));
						long uptimeMillis = SystemClock.uptimeMillis();
						Class resolved = (Class) ClassResolver.loadClass(classId, classKey,
								42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
						byte zeroByte = (byte) 0;
						byte nameByte = (byte) zeroByte;
						Object[] nameOut = new Object[1];
						decodeName(zeroByte, nameByte, (byte) nameByte, nameOut);
						cached = resolved.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
						ClassResolver.methodCache.put(-1988969826, cached);
					}
					longValue = (Long) ((Method) cached).invoke(null, args);
				} catch (Throwable s) {
					// Reflection wraps the callee's exception in InvocationTargetException, so its
					// cause is rethrown to surface the real error.
					Throwable cause = s.getCause();
					if (cause != null) {
						throw cause;
					}
					throw s;
				}
				// Each raw long is unmasked by XOR with decodeKey combined with a constant.
				values[index] = longValue ^ (decodeKey ^ 0xa461ac454a659b94L);
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object cached = ClassResolver.methodCache.get(2057350650);
					if (cached == null) {
						float complexToFloat = TypedValue.complexToFloat(0);
						// complexToFloat(0) is 0, and the shifted configuration values are 0 for
						// small settings, giving the arguments 1346, 52502 and 43.
						Class resolved = (Class) ClassResolver.loadClass(1346
								- (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
								(char) (52502 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
								(ViewConfiguration.getTouchSlop() >> 8) + 43);
						byte zeroByte = (byte) 0;
						byte nameByte = (byte) zeroByte;
						Object[] nameOut = new Object[1];
						decodeName(zeroByte, nameByte, (byte) (nameByte + 1), nameOut);
						cached = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
						ClassResolver.methodCache.put(2057350650, cached);
					}
					((Method) cached).invoke(null, args);
				} catch (Throwable s) {
					Throwable cause = s.getCause();
					if (cause != null) {
						throw cause;
					}
					throw s;
				}
			}
			char[] decoded = new char[length];
			Exception failure;
			try {
				state.index = 0;
			} catch (Exception e) {
				failure = e;
				throw failure;
			}
			while (true) {
				int marker;
				try {
					marker = state.index < encoded.length ? 85 : 81;
				} catch (Exception e) {
					failure = e;
					break;
				}
				if (marker != 85) {
					String result = new String(decoded);
					int step = wrapStep + 45;
					wrapCounter = step % 128;
					int parity = step % 2;
					out[0] = result;
					return;
				}
				int step = wrapStep + 47;
				wrapCounter = step % 128;
				int parity = step % 2;
				// The char cast keeps only the low 16 bits of each unmasked long.
				decoded[state.index] = (char) (int) values[state.index];
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object cached = ClassResolver.methodCache.get(2057350650);
					if (cached == null) {
						// indexOf and lastIndexOf on an empty string both return -1, so these
						// arguments are also 1346, 52502 and 43, consistent with reusing cache key
						// 2057350650.
						Class resolved = (Class) ClassResolver.loadClass(TextUtils.indexOf("", '0', 0, 0)
								+ 1347, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 52502),
								TextUtils.lastIndexOf("", '0', 0) + 44);
						byte zeroByte = (byte) 0;
						byte nameByte = (byte) zeroByte;
						Object[] nameOut = new Object[1];
						decodeName(zeroByte, nameByte, (byte) (nameByte + 1), nameOut);
						cached = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
						ClassResolver.methodCache.put(2057350650, cached);
					}
					((Method) cached).invoke(null, args);
				} catch (Throwable s) {
					Throwable cause = s.getCause();
					if (cause != null) {
						throw cause;
					}
					throw s;
				}
			}
			throw failure;
		} catch (Throwable thrown) {
			// Any failure, checked or not, leaves through rethrow without being wrapped.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked generic cast lets a checked Throwable be thrown from a method that
		// declares none. The RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}

  /**
   * These values must be in place before decryptString runs, since decodeKey feeds its mask and
   * branchState starts at 1.
   */
  static
  {
    maskValue = 102;
    wrapCounter = 0;
    wrapStep = 1;
    branchCounter = 0;
    branchState = 1;
    decodeKey = 8679773631270827177L;
  }
}
