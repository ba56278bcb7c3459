/*
 * Holds string properties of an item read from a JSONObject. The constructor looks up five
 * properties whose key names are rebuilt at runtime by decryptString, and the getters return four
 * of them. For each property, decryptString runs twice, once for the presence check and once for
 * the read, each time with arguments built from platform calls and constants, and writes the key
 * into a one-element array. decryptString resolves helper methods by reflection, caches each in
 * ReflectionCache.cache under an integer key, and gets their member names from buildName. The
 * static key tables and counters are set once in the static initializer and shared by all
 * instances and calls.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.RemoteActionCompatParcelizer;
import unnamed.ReflectionCache;

public class BoostItem
{
   /**
    * Every field starts as an empty string, so an item built from null or empty JSON, or from JSON
    * missing a key, reports empty values rather than null.
    */
   private String fieldOne = "";
   private String fieldTwo = "";
   private String tertiaryValue = "";
   private String fieldFour = "";
   private String fieldFive = "";
   public static final int dataSeed;
   public static final byte[] encodedData = {};
   /**
    * These counters are only ever assigned (x + k) % 128 with x already in range and k positive,
    * so they always stay within 0..127.
    */
   private static int cursorA;
   private static int cursorB;
   private static int postCounterA;
   private static int postCounterB;
   /**
    * Assigned only in the static initializer, so byteKey is non-null whenever decryptString runs,
    * and the byte-table branches are the ones taken.
    */
   private static byte[] byteKey;
   /**
    * The keys are XORed with a 64-bit constant before use; casting that result to int keeps only
    * its low 32 bits.
    */
   private static int keyA;
   private static int keyB;
   private static short[] shortKey;
   /**
    * Passed as the third argument of the four-argument reflective helper in decryptString.
    */
   private static int transactCode;

   /**
    * A key that is absent or maps to JSON null leaves its field empty, and a present but blank
    * value is also stored as empty.
    */
   public BoostItem(JSONObject jsonObject)
   {
      if (jsonObject != null)
      {
         // Null or empty input returns before any key is decoded, leaving all five fields at their
         // empty defaults.
         if (jsonObject.length() <= 0)
         {
            return;
         }

         // Each JSON key is decoded at runtime before it is looked up
         short offset;
         int index;
         int seed;
         byte mask;
         int lengthKey;
         Object[] key;

         // The five arguments must reach decryptString with exactly these values, because changing
         // any one of them yields a different key string.
         offset = (short) View.resolveSize(0, 0);
         index = 1606411965 - Color.blue(0);
         float maxVolume = AudioTrack.getMaxVolume();
         // The nested ternary maps the volume to its sign. A positive value, for example, gives
         // -336180092 - 1 = -336180093.
         seed = -336180092 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
         mask = (byte) (Color.green(0) - 18);
         lengthKey = Color.green(0) - 67;
         key = new Object[1];
         decryptString(offset, index, seed, mask, lengthKey, key);
         // JSONObject.isNull is true both for a missing key and for one mapped to JSONObject.NULL,
         // so either case skips the read and the field keeps its default.
         if (!jsonObject.isNull(((String) key[0]).intern()))
         {
            offset = (short) (-1 - TextUtils.lastIndexOf("", '0'));
            index = 1606411965 - View.MeasureSpec.getSize(0);
            seed = -336180093 - ExpandableListView.getPackedPositionGroup(0L);
            mask = (byte) (TextUtils.indexOf("", '0', 0) - 17);
            lengthKey = -67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            key = new Object[1];
            decryptString(offset, index, seed, mask, lengthKey, key);
            String value = jsonObject.optString(((String) key[0]).intern());
            fieldOne = value;
            if (value != null)
            {
               // With postCounterA at 0, postCounterB becomes (0 + 117) % 128 = 117.
               postCounterB = (postCounterA + 117) % 128;
            }
            // A whitespace-only value counts as missing, so trim().isEmpty() resets the field to
            // an empty string. The null test comes first so that trim is never called on null.
            if (value == null || value.trim().isEmpty())
            {
               fieldOne = "";
               postCounterB = (postCounterA + 53) % 128;
            }
         }

         float minVolume = AudioTrack.getMinVolume();
         offset = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
         index = 1606411967 - TextUtils.getOffsetBefore("", 0);
         long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
         seed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 336180089;
         mask = (byte) (ExpandableListView.getPackedPositionGroup(0L) - 105);
         lengthKey = MotionEvent.axisFromString("") - 66;
         key = new Object[1];
         decryptString(offset, index, seed, mask, lengthKey, key);
         // The second property follows the same pattern: one decode for the presence check, then a
         // separate decode for the key passed to optString.
         if (!jsonObject.isNull(((String) key[0]).intern()))
         {
            offset = (short) TextUtils.getTrimmedLength("");
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            index = 1606411967 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            seed = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 336180088;
            mask = (byte) (-105 - View.resolveSize(0, 0));
            lengthKey = View.MeasureSpec.makeMeasureSpec(0, 0) - 67;
            key = new Object[1];
            decryptString(offset, index, seed, mask, lengthKey, key);
            String value = jsonObject.optString(((String) key[0]).intern());
            fieldTwo = value;
            if (value == null || value.trim().isEmpty())
            {
               fieldTwo = "";
               postCounterA = (postCounterB + 121) % 128;
            }
         }

         offset = (short) Gravity.getAbsoluteGravity(0, 0);
         index = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1606411971;
         float complexToFloat = TypedValue.complexToFloat(0);
         seed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 336180086;
         mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 39);
         lengthKey = -67 - (KeyEvent.getMaxKeyCode() >> 16);
         key = new Object[1];
         decryptString(offset, index, seed, mask, lengthKey, key);
         if (!jsonObject.isNull(((String) key[0]).intern()))
         {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The comparison is against -1 rather than 0. A time above -1 gives a sign of 1, so
            // offset becomes 1 - 1 = 0.
            offset = (short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            index = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1606411971;
            seed = -336180086 - View.MeasureSpec.getSize(0);
            mask = (byte) (9 - AndroidCharacter.getMirror('0'));
            lengthKey = -67 - (ViewConfiguration.getLongPressTimeout() >> 16);
            key = new Object[1];
            decryptString(offset, index, seed, mask, lengthKey, key);
            String value = jsonObject.optString(((String) key[0]).intern());
            tertiaryValue = value;
            if (value == null || value.trim().isEmpty())
            {
               tertiaryValue = "";
            }
         }

         float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         offset = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
         index = 1606411976 - Color.red(0);
         seed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 336180099;
         mask = (byte) (-75 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
         long elapsedRealtime = SystemClock.elapsedRealtime();
         lengthKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 68;
         key = new Object[1];
         decryptString(offset, index, seed, mask, lengthKey, key);
         // The fourth property is read like the others. Its result is returned by
         // getCurrency_code.
         if (!jsonObject.isNull(((String) key[0]).intern()))
         {
            offset = (short) (KeyEvent.getMaxKeyCode() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            index = 1606411977 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            seed = View.MeasureSpec.makeMeasureSpec(0, 0) - 336180099;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            mask = (byte) (-75 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
            lengthKey = (ViewConfiguration.getJumpTapTimeout() >> 16) - 67;
            key = new Object[1];
            decryptString(offset, index, seed, mask, lengthKey, key);
            String value = jsonObject.optString(((String) key[0]).intern());
            fieldFour = value;
            if (value == null || value.trim().isEmpty())
            {
               fieldFour = "";
            }
         }

         offset = (short) (ViewConfiguration.getTouchSlop() >> 8);
         index = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1606411989;
         seed = -336180094 - (ViewConfiguration.getFadingEdgeLength() >> 16);
         mask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 40);
         lengthKey = MotionEvent.axisFromString("") - 66;
         key = new Object[1];
         decryptString(offset, index, seed, mask, lengthKey, key);
         // The fifth property is stored in fieldFive and follows the same blank-to-empty rule.
         if (!jsonObject.isNull(((String) key[0]).intern()))
         {
            offset = (short) (ViewConfiguration.getEdgeSlop() >> 16);
            index = Color.blue(0) + 1606411989;
            seed = Color.argb(0, 0, 0, 0) - 336180094;
            mask = (byte) (-40 - TextUtils.indexOf("", ""));
            lengthKey = -68 - TextUtils.lastIndexOf("", '0', 0);
            key = new Object[1];
            decryptString(offset, index, seed, mask, lengthKey, key);
            String value = jsonObject.optString(((String) key[0]).intern());
            fieldFive = value;
            if (value == null || value.trim().isEmpty())
            {
               fieldFive = "";
            }
         }
      }
   }

   // The keys are hidden: the fields are taken in the order the constructor reads them
   public String getId()
   {
      return fieldOne;
   }

   public String getName()
   {
      return fieldTwo;
   }

   public String getPrice()
   {
      return tertiaryValue;
   }

   public String getCurrency_code()
   {
      return fieldFour;
   }

   // An item without a product id can't be bought
   public boolean isValid()
   {
      // The constructor leaves fieldOne non-null on every path, because a null value is replaced
      // with "", so isEmpty here cannot throw.
      return !fieldOne.isEmpty();
   }

   // Decodes an obfuscated string from the key tables and stores it in result[0]
   private static void decryptString(short offset, int index, int seed, byte mask, int lengthKey, Object[] result)
   {
      // Any failure, including the unwrapped cause of a reflective call, is rethrown unchanged
      // through sneakyThrow, so callers see the original exception type even though there is no
      // throws clause.
      try
      {
         RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
         StringBuilder builder = new StringBuilder();
         int firstKey = keyA;
         int length;
         try
         {
            Object[] args = new Object[2];
            args[1] = firstKey;
            args[0] = lengthKey;
            // The reflected method is looked up once and then cached under this integer key. The
            // same key is filled again further down, so whichever lookup runs first serves both
            // call sites.
            Object method = ReflectionCache.cache.get(449664032);
            if (method == null)
            {
               long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
               Class<?> type = (Class<?>) ReflectionCache.resolveClass((zoomControlsTimeout < 0L ? -1
                     : zoomControlsTimeout == 0L ? 0 : 1) + 1590, (char) (52666 - View.getDefaultSize(0, 0)),
                     (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
               byte first = (byte) 0;
               byte second = (byte) first;
               Object[] name = new Object[1];
               buildName(first, second, (byte) (second - 1), name);
               method = type.getMethod((String) name[0], int.class, int.class);
               ReflectionCache.cache.put(449664032, method);
            }
            // The method is invoked statically with (lengthKey, keyA). A result of -1 means the
            // length has to be read from a key table instead.
            length = (Integer) ((Method) method).invoke(null, args);
         }
         catch (Throwable e)
         {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the target's own exception.
            Throwable cause = e.getCause();
            if (cause != null)
            {
               throw cause;
            }
            throw e;
         }

         int fromTable;
         // fromTable records which path produced length. It also adds 1 to the start position
         // computed further down.
         if (length == -1)
         {
            cursorA = (cursorB + 89) % 128;
            fromTable = 1;
         }
         else
         {
            fromTable = 0;
         }

         if (fromTable != 0)
         {
            // Each table byte goes through another cached reflective method. This decoded copy
            // only decides which branch follows; the read below uses the original byteKey.
            byte[] keyBytes = byteKey;
            if (keyBytes != null)
            {
               cursorB = (cursorA + 89) % 128;
               int count = keyBytes.length;
               byte[] decoded = new byte[count];
               for (int position = 0; position < count; position++)
               {
                  byte raw = keyBytes[position];
                  byte decodedByte;
                  try
                  {
                     Object[] args = {(int) raw};
                     Object method = ReflectionCache.cache.get(1863615137);
                     if (method == null)
                     {
                        int metaState = KeyEvent.normalizeMetaState(0) + 129;
                        char marker = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class<?>) ReflectionCache.resolveClass(metaState, marker,
                              (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 31))
                              .getMethod("", int.class);
                        ReflectionCache.cache.put(1863615137, method);
                     }
                     decodedByte = (Byte) ((Method) method).invoke(null, args);
                  }
                  catch (Throwable e)
                  {
                     Throwable cause = e.getCause();
                     if (cause != null)
                     {
                        throw cause;
                     }
                     throw e;
                  }
                  decoded[position] = decodedByte;
               }
               keyBytes = decoded;
            }

            if (keyBytes != null)
            {
               byte[] table = byteKey;
               int secondKey = keyB;
               int tablePosition;
               try
               {
                  Object[] args = new Object[2];
                  args[1] = secondKey;
                  args[0] = index;
                  Object method = ReflectionCache.cache.get(449664032);
                  if (method == null)
                  {
                     Class<?> type = (Class<?>) ReflectionCache.resolveClass(1590
                           - TextUtils.lastIndexOf("", '0'), (char) (52666 - Color.green(0)),
                           (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1);
                     byte first = (byte) 0;
                     byte second = (byte) first;
                     Object[] name = new Object[1];
                     buildName(first, second, (byte) (second - 1), name);
                     method = type.getMethod((String) name[0], int.class, int.class);
                     ReflectionCache.cache.put(449664032, method);
                  }
                  tablePosition = (Integer) ((Method) method).invoke(null, args);
               }
               catch (Throwable e)
               {
                  Throwable cause = e.getCause();
                  if (cause != null)
                  {
                     throw cause;
                  }
                  throw e;
               }
               // Both terms are XORed with the 64-bit constant and then narrowed. The int cast
               // keeps the low 32 bits and the final byte cast keeps the low 8, so length here
               // lies in -128..127.
               length = (byte) ((byte) (int) (table[tablePosition] ^ 0x789c80a26d512898L)
                     + (int) (keyA ^ 0x789c80a26d512898L));
            }
            else
            {
               length = (short) ((short) (int) (shortKey[index
                     + (int) (keyB ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                     + (int) (keyA ^ 0x789c80a26d512898L));
            }
         }

         // A length of zero or less skips decoding entirely, and result[0] receives the empty
         // builder's string.
         if (length > 0)
         {
            // This is the start position in the table: index + length - 2 + the XORed keyB, plus 1
            // on the table path. For example, index 10 and length 3 with a zero key on the table
            // path give 12. Decoding then walks backward from this position.
            parcelizer.asInterface = index + length - 2 + (int) (keyB ^ 0x789c80a26d512898L)
                  + (fromTable != 0 ? 1 : 0);
            int code = transactCode;
            Object target;
            try
            {
               Object[] args = new Object[4];
               args[3] = builder;
               args[2] = code;
               args[1] = seed;
               args[0] = parcelizer;
               Object method = ReflectionCache.cache.get(1545653321);
               if (method == null)
               {
                  Class<?> type = (Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", "") + 160,
                        (char) (android.os.Process.myTid() >> 22), 35 - Gravity.getAbsoluteGravity(0, 0));
                  byte first = (byte) 1;
                  byte second = (byte) (first - 1);
                  Object[] name = new Object[1];
                  buildName(first, second, (byte) (second - 1), name);
                  method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                  ReflectionCache.cache.put(1545653321, method);
               }
               // The helper receives the parcelizer and the builder and returns a StringBuilder.
               // The character then held in ICustomTabsCallback$Stub is appended to it as the
               // first output character.
               target = ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
               Throwable cause = e.getCause();
               if (cause != null)
               {
                  throw cause;
               }
               throw e;
            }
            ((StringBuilder) target).append(parcelizer.ICustomTabsCallback$Stub);
            // parcelizer.a holds the previous character, and each later character is computed from
            // it. One wrong table entry therefore shifts every character after it.
            parcelizer.a = parcelizer.ICustomTabsCallback$Stub;

            byte[] keyBytes = byteKey;
            if (keyBytes != null)
            {
               int count = keyBytes.length;
               byte[] decoded = new byte[count];
               for (int position = 0; position < count; position++)
               {
                  // This XORed copy only decides useBytes. Because byteKey is non-null, useBytes
                  // becomes 1.
                  decoded[position] = (byte) (int) (keyBytes[position] ^ 0x789c80a26d512898L);
               }
               keyBytes = decoded;
            }

            int useBytes;
            if (keyBytes != null)
            {
               useBytes = 1;
            }
            else
            {
               cursorA = (cursorB + 15) % 128;
               useBytes = 0;
            }

            parcelizer.asBinder = 1;
            // asBinder counts characters and starts at 1 because the first one is already
            // appended. The loop adds length - 1 more, for example 4 more when length is 5.
            while (parcelizer.asBinder < length)
            {
               cursorA = (cursorB + 7) % 128;
               if (useBytes == 0)
               {
                  short value = (short) (int) (shortKey[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                  // The new character is previous + ((entry + offset) ^ mask), and the char cast
                  // truncates it to 16 bits.
                  parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((short) (value + offset) ^ mask));
                  cursorA = (cursorB + 91) % 128;
               }
               else
               {
                  int next = cursorA + 121;
                  cursorB = next % 128;
                  char previous;
                  int shifted;
                  // The parity of cursorA + 121 picks the branch. With cursorA at 0, next is 121,
                  // which is odd, so the XOR branch runs and moves the position back by one.
                  if (next % 2 == 0)
                  {
                     byte[] table = byteKey;
                     int position = parcelizer.asInterface;
                     // Shifting by zero returns the same value, so this branch reads the entry
                     // without moving the position.
                     parcelizer.asInterface = position >> 0;
                     byte value = (byte) (int) (table[position] * 8690962816025307288L);
                     previous = parcelizer.a;
                     // The byte is promoted to int before >>>, and offset is used here as a shift
                     // distance rather than as an addend.
                     shifted = value >>> offset;
                  }
                  else
                  {
                     byte value = (byte) (int) (byteKey[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                     previous = parcelizer.a;
                     shifted = value + offset;
                  }
                  parcelizer.ICustomTabsCallback$Stub = (char) (previous + ((byte) shifted ^ mask));
               }
               builder.append(parcelizer.ICustomTabsCallback$Stub);
               parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
               parcelizer.asBinder++;
            }
            // The string is complete once the loop ends. Returning here keeps result[0] from being
            // overwritten by the trailing assignment.
            result[0] = builder.toString();
            return;
         }
         result[0] = builder.toString();
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   // Builds a reflective member name from encodedData and stores it in out[0]
   private static void buildName(short base, short size, int start, Object[] out)
   {
      // Bytes are produced as a running sum. The first is base + 109, and each next one adds
      // data[position]; position is incremented before every read, so the first read is at start +
      // 5.
      int position = start + 4;
      byte[] data = encodedData;
      int value = base + 109;
      // count is size * 2 + 1. Every call in this class passes size 0, so only one byte is written
      // and the loop returns before encodedData is read.
      int count = size * 2 + 1;
      byte[] chars = new byte[count];
      int written = -1;
      int last = count - 1;
      if (data == null)
      {
         value += position;
         written = -1;
      }

      while (true)
      {
         written++;
         chars[written] = (byte) value;
         if (written == last)
         {
            // The String(byte[], int hibyte) constructor puts the given high byte, here 0, above
            // each byte's low 8 bits, so every byte becomes one char in 0..255.
            out[0] = new String(chars, 0);
            return;
         }
         position++;
         value = data[position] + value;
      }
   }

   /**
    * Erasure makes the cast to T unchecked, so any Throwable can be thrown without being declared.
    * The RuntimeException return type only lets callers write throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }

   /**
    * This block runs once at class load, before any constructor can call decryptString, so the
    * keys and counters are in place for the first decode.
    */
   static
   {
      dataSeed = 218;
      cursorA = 0;
      cursorB = 1;
      postCounterA = 0;
      postCounterB = 1;
      byteKey = new byte[]{};
      keyA = 1834035418;
      keyB = -854511141;
      transactCode = 2035850110;
   }
}
