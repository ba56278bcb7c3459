/*
 * Handles the JSON result of a request started by HomeActivity$24: on success it rebuilds the
 * global tag list from an array in that JSON. onSuccess casts the payload and hands it to
 * processTags, while onFailure forwards to onResponse, which only moves a counter. processTags
 * gets each JSON key from decryptString. decryptString assembles characters from the static tables
 * with helper methods found by reflection and kept in ReflectionCache.methodCache. The static
 * counters indexA/indexB and counterA/counterB are shared by all instances and advanced modulo 128
 * on each call.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Global;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ReflectionCache;
import unnamed.RemoteActionCompatParcelizer;

class HomeActivity$24$1
  implements ApiResponseCallback
{
  /**
   * Element source for decoding when byteTable is null; it is not assigned anywhere in this class.
   */
  private static short[] shortTable;
  /**
   * Read by decodeName from index start + 5 onward, but only when a name longer than one character
   * is requested.
   */
  public static final byte[] nameBytes = {};
  public static final int nameSeed = 56;
  /**
   * These four counters are shared by every instance; each step sets one to the other plus a
   * constant, modulo 128, so they stay in 0..127.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  private static int indexA = 0;
  private static int indexB = 1;
  private static byte[] byteTable = new byte[] {};
  /**
   * Passed as the second argument to the length helper and, XORed with the same 64-bit constant as
   * the tables, added when a length is read from a table.
   */
  private static int keySeed = 1834035342;
  /**
   * Used with offset to find where in a table the length and the characters are read.
   */
  private static int keyOffset = -1519944154;
  /**
   * Passed to the helper cached under 1545653321 together with seed.
   */
  private static int keyBase = -62730681;

  /**
   * The callback that created this object.
   */
  final HomeActivity$24 apiCallback;

  HomeActivity$24$1(HomeActivity$24 paramCallback)
  {
    apiCallback = paramCallback;
  }

  /**
   * A null payload passes the cast, but any other non-JSONObject payload throws ClassCastException
   * before onResponse runs.
   */
  @Override
  public void onFailure(Object paramObject, int paramInt, String paramString)
  {
    int i1 = indexB + 15;
    indexA = i1 % 128;
    int i2 = i1 % 2;
    onResponse((JSONObject) paramObject, paramInt, paramString);
    int i3 = indexB + 101;
    indexA = i3 % 128;
    int i4 = i3 % 2;
  }

  /**
   * The catch rethrows the same Throwable unchanged, so a ClassCastException or an error from
   * processTags reaches the caller.
   */
  @Override
  public void onSuccess(Object paramObject)
  {
    try
    {
      int i1 = indexA + 29;
      indexB = i1 % 128;
      int i2 = i1 % 2;
      processTags((JSONObject) paramObject);
      int i3 = indexB + 37;
      indexA = i3 % 128;
      int i4 = i3 % 2;
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }

  /**
   * Only advances indexA from indexB; the three arguments are not read.
   */
  public void onResponse(JSONObject paramJSONObject, int paramInt, String paramString)
  {
    int i1 = indexB + 25;
    indexA = i1 % 128;
    int i2 = i1 % 2;
  }

  // Replaces the stored tags with the entries of the response's array.
  public void processTags(JSONObject paramJSONObject)
  {
    int i = indexB + 57;
    indexA = i % 128;
    int i1 = i % 2;
    // A null response leaves the stored tags untouched.
    if (paramJSONObject == null) {
      return;
    }
    int j = 0;
    // The key name is built into keyOut[0] from arguments that come from platform calls with fixed
    // inputs, for example resolveSizeAndState(0, 0, 0), which gives 0.
    short salt = (short) View.resolveSizeAndState(0, 0, 0);
    int offset = 935962946 - (android.os.Process.myTid() >> 22);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int seed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1860966805;
    byte mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int encodedLength = -23 - KeyEvent.normalizeMetaState(0);
    Object[] keyOut = new Object[1];
    decryptString(salt, offset, seed, mask, encodedLength, keyOut);
    // The tag array is read only when this key exists and is not JSON null; otherwise control
    // drops to the counter update at the end.
    if (!paramJSONObject.isNull(((String) keyOut[0]).intern())) {
      int i6 = indexA + 5;
      indexB = i6 % 128;
      int i7 = i6 % 2;
      // A second key is decoded the same way, and it names the array whose entries become the
      // tags.
      short arraySalt = (short) TextUtils.indexOf("", "", 0, 0);
      int arrayOffset = Color.argb(0, 0, 0, 0) + 935962946;
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int arraySeed = 1860966806 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      byte arrayMask = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      int arrayLength = -24 - TextUtils.indexOf("", '0', 0, 0);
      Object[] arrayKeyOut = new Object[1];
      decryptString(arraySalt, arrayOffset, arraySeed, arrayMask, arrayLength, arrayKeyOut);
      JSONArray localJSONArray = paramJSONObject.optJSONArray(((String) arrayKeyOut[0]).intern());
      // optJSONArray gives null for a missing or non-array value, and this returns before
      // clearTags, so the old tags survive.
      if (localJSONArray == null) {
        return;
      }
      // Clearing happens only once the array is confirmed, so an empty array leaves no tags at
      // all.
      Global.getInstance().clearTags();
      while (j < localJSONArray.length()) {
        int i11 = indexB + 45;
        indexA = i11 % 128;
        if (i11 % 2 != 0) {
          Global.getInstance().addTag(localJSONArray.optString(j));
          j += 119;
          continue;
        }
        // optString turns each entry into its string form, so non-string entries are still added.
        Global.getInstance().addTag(localJSONArray.optString(j));
        j++;
      }
    }
    int i6 = indexB + 125;
    indexA = i6 % 128;
    if (i6 % 2 != 0) {
      int length = ((Object[]) null).length;
      return;
    }
  }

  // Decodes an obfuscated string and stores it in resultOut[0].
  private static void decryptString(short salt, int offset, int seed, byte mask, int encodedLength, Object[] resultOut)
  {
    try {
      RemoteActionCompatParcelizer session = new RemoteActionCompatParcelizer();
      StringBuilder builder = new StringBuilder();
      // The helper cached under 449664032 maps encodedLength and keySeed to the character count. A
      // result of -1 switches to reading the count from the tables instead.
      int keySeedValue = keySeed;
      int length;
      try {
        Object[] args = new Object[2];
        args[1] = keySeedValue;
        args[0] = encodedLength;
        // Each reflective Method is looked up once and stored in methodCache under a fixed key;
        // this key is shared with the position lookup below.
        Object method = ReflectionCache.methodCache.get(449664032);
        if (method == null) {
          int classIndex = 1591 - KeyEvent.keyCodeFromString("");
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          Class type = (Class) ReflectionCache.loadClass(classIndex,
                  (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 52665),
                  1 - (android.os.Process.myTid() >> 22));
          byte first = (byte) -1;
          byte second = (byte) (first + 1);
          Object[] nameOut = new Object[1];
          decodeName(first, second, (byte) second, nameOut);
          method = type.getMethod((String) nameOut[0], int.class, int.class);
          ReflectionCache.methodCache.put(449664032, method);
        }
        length = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int useBytes;
      if (length == -1) {
        int i5 = counterB + 101;
        counterA = i5 % 128;
        int i6 = i5 % 2;
        useBytes = 1;
      } else {
        int i5 = counterA + 9;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        useBytes = 0;
      }
      if (useBytes != 0) {
        // Each byte is passed through the helper cached under 1863615137 into a new array, so the
        // static byteTable itself is not modified.
        byte[] table = byteTable;
        if (table != null) {
          int i6 = counterA + 31;
          counterB = i6 % 128;
          int i8 = i6 % 2;
          int tableLength = table.length;
          byte[] converted = new byte[tableLength];
          for (int k = 0; k < tableLength; k++) {
            byte value = table[k];
            byte convertedValue;
            try {
              Object[] args = {(int) value};
              Object method = ReflectionCache.methodCache.get(1863615137);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 129, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 31)).getMethod("", int.class);
                ReflectionCache.methodCache.put(1863615137, method);
              }
              convertedValue = (Byte) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            converted[k] = convertedValue;
          }
          table = converted;
        }
        if (table != null) {
          int i5 = counterB + 29;
          counterA = i5 % 128;
          int i6 = i5 % 2;
          // The count is byteTable[position] XORed with the constant, plus keySeed XORed likewise;
          // each part is narrowed by int and byte casts, so the count lies in -128..127.
          byte[] encoded = byteTable;
          int offsetKey = keyOffset;
          int position;
          try {
            Object[] args = new Object[2];
            args[1] = offsetKey;
            args[0] = offset;
            Object method = ReflectionCache.methodCache.get(449664032);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1590;
              char classKey = (char) (52666 - (ViewConfiguration.getEdgeSlop() >> 16));
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
                      1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              byte first = (byte) -1;
              byte second = (byte) (first + 1);
              Object[] nameOut = new Object[1];
              decodeName(first, second, (byte) second, nameOut);
              method = type.getMethod((String) nameOut[0], int.class, int.class);
              ReflectionCache.methodCache.put(449664032, method);
            }
            position = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          length = (byte) ((byte) (int) (encoded[position] ^ 0x789c80a26d512898L)
                  + (int) (keySeed ^ 0x789c80a26d512898L));
        } else {
          // Without a byte table, the count comes from shortTable at offset plus the decoded
          // keyOffset and is narrowed to a short.
          length = (short) ((short) (int) (shortTable[offset
                  + (int) (keyOffset ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                  + (int) (keySeed ^ 0x789c80a26d512898L));
        }
      }
      // A count of zero or less skips decoding, so resultOut[0] receives an empty string.
      if (length > 0) {
        // Reading starts at offset + length - 2 plus the decoded keyOffset, plus 1 more on an even
        // counter when bytes are used. It then moves down one element per character, because
        // asInterface is post-decremented.
        int start = offset + length - 2;
        int shifted = start + (int) (keyOffset ^ 0x789c80a26d512898L);
        int extra;
        if (useBytes != 0) {
          int i9 = counterB + 111;
          counterA = i9 % 128;
          if (i9 % 2 == 0) {
            extra = 1;
          } else {
            extra = 0;
          }
        } else {
          extra = 0;
        }
        session.asInterface = shifted + extra;
        int keyBaseValue = keyBase;
        Object result;
        try {
          // The helper cached under 1545653321 receives the session, seed, keyBase and the
          // builder. Its result is treated as the StringBuilder, the session's current char is
          // appended to it, and that char is kept in session.a as the previous one.
          Object[] args = new Object[4];
          args[3] = builder;
          args[2] = keyBaseValue;
          args[1] = seed;
          args[0] = session;
          Object method = ReflectionCache.methodCache.get(1545653321);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int classIndex = 161 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char classKey = (char) Color.red(0);
            float maxVolume = AudioTrack.getMaxVolume();
            Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34);
            byte first = (byte) -1;
            byte second = (byte) (first + 1);
            Object[] nameOut = new Object[1];
            decodeName(first, second, (byte) (second + 1), nameOut);
            method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
            ReflectionCache.methodCache.put(1545653321, method);
          }
          result = ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((StringBuilder) result).append(session.ICustomTabsCallback$Stub);
        session.a = session.ICustomTabsCallback$Stub;
        byte[] table = byteTable;
        if (table != null) {
          int i10 = counterB + 59;
          counterA = i10 % 128;
          int tableLength;
          byte[] decoded;
          int k;
          // On an odd counter the copy starts at index 1, leaving decoded[0] as 0.
          if (i10 % 2 != 0) {
            tableLength = table.length;
            decoded = new byte[tableLength];
            k = 1;
          } else {
            tableLength = table.length;
            decoded = new byte[tableLength];
            k = 0;
          }
          for (; k < tableLength; k++) {
            decoded[k] = (byte) (int) (table[k] ^ 0x789c80a26d512898L);
          }
          table = decoded;
        }
        int hasBytes;
        if (table != null) {
          int i11 = counterA + 109;
          counterB = i11 % 128;
          int i12 = i11 % 2;
          hasBytes = 1;
        } else {
          hasBytes = 0;
        }
        // asBinder counts from 1 up to length - 1. Each character is the previous one plus
        // ((element + salt) XOR mask); for example, previous 65, element + salt 2 and mask 0 give
        // char 67.
        session.asBinder = 1;
        while (session.asBinder < length) {
          int i11 = counterB + 59;
          counterA = i11 % 128;
          int i12 = i11 % 2;
          if (hasBytes != 0) {
            int i13 = counterA + 33;
            counterB = i13 % 128;
            int i14 = i13 % 2;
            byte value = (byte) (int) (byteTable[session.asInterface--] ^ 0x789c80a26d512898L);
            session.ICustomTabsCallback$Stub = (char) (session.a + ((byte) (value + salt) ^ mask));
          } else {
            short value = (short) (int) (shortTable[session.asInterface--] ^ 0x789c80a26d512898L);
            session.ICustomTabsCallback$Stub = (char) (session.a + ((short) (value + salt) ^ mask));
          }
          builder.append(session.ICustomTabsCallback$Stub);
          session.a = session.ICustomTabsCallback$Stub;
          session.asBinder++;
        }
      }
      // The caller reads the decoded text from resultOut[0].
      resultOut[0] = builder.toString();
    } catch (Throwable t) {
      // rethrow passes any Throwable on unchecked, so this method declares no exceptions.
      throw rethrow(t);
    }
  }

  // Builds a reflective method name from nameBytes.
  private static void decodeName(int start, short count, byte seed, Object[] resultOut)
  {
    // Every call here passes count 0, so nameLength is 1 and the loop stores the single value seed
    // + 109, returning before source is read.
    int nameLength = count * 3 + 1;
    int position = start + 4;
    byte[] source = nameBytes;
    int value = seed + 109;
    byte[] chars = new byte[nameLength];
    int last = nameLength - 1;
    int k = 0;
    // A null source only shifts the first value by position.
    if (source == null) {
      value = position + value;
    }
    while (true) {
      position++;
      chars[k] = (byte) value;
      if (k == last) {
        // The hibyte constructor with 0 maps each byte to the char 0..255 of its unsigned value.
        resultOut[0] = new String(chars, 0);
        return;
      }
      byte next = source[position];
      k++;
      value = next + value;
    }
  }

  /**
   * Casting to the type parameter lets a checked Throwable escape without a throws clause. The
   * RuntimeException return type lets callers write throw rethrow(t).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
