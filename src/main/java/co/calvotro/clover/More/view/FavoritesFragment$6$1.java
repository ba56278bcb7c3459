/*
 * Handles the server reply to a favorites-list request: onSuccess and onError cast the response to
 * a JSONObject and pass it to handleSuccess or handleError. handleSuccess resets the page counter,
 * clears the fragment's item list, reads a timestamp, an end-reached flag and a user array under
 * keys that identity builds at runtime, keeps the valid users and refreshes the adapter and
 * headers. handleError either schedules a delayed retry for one result code, raising the page
 * counter each time, or resets the page and shows the error layout. The static counters stateA to
 * stateD are shared by every instance and advanced on each call, and their parity chooses between
 * branches.
 */
package co.calvotro.clover.More.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RemoteActionCompatParcelizer;
import unnamed.onConnectionSuspended;

/**
 * Callback given to ApiResponse.fetchJson by FavoritesFragment$6; it reaches the fragment through
 * outer.fragment.
 */
class FavoritesFragment$6$1 implements ApiResponseCallback {
   /**
    * Alternate character source that identity reads when decodeTable is null; entries are XORed
    * with a long constant and truncated.
    */
   private static short[] shortTable;
   /**
    * Byte source that log walks; element 1, plus one or negated, becomes the key arguments passed
    * to log.
    */
   public static final byte[] encodedBytes = {};
   public static final int keyByte;
   /**
    * The four state counters are each stored as a sum modulo 128, so once updated they stay in
    * 0..127; they start at 0 or 1.
    */
   private static int stateA;
   private static int stateB;
   private static int stateC;
   private static int stateD;
   /**
    * Byte table that identity reads backwards when it is non-null, after XORing each entry with
    * the long constant.
    */
   private static byte[] decodeTable;
   /**
    * keyA, keyB and keyC are salts passed as the second int to the reflected helpers, and are also
    * XORed with the long constant to shift lengths and indexes.
    */
   private static int keyC;
   private static int keyA;
   private static int keyB;
   /**
    * Enclosing request callback, used only to reach its fragment field.
    */
   final FavoritesFragment$6 outer;

   static {
      keyByte = 133;
      stateA = 0;
      stateB = 1;
      stateC = 0;
      stateD = 1;
      decodeTable = new byte[]{};
      keyC = 1834035376;
      keyA = -1500130728;
      keyB = -2107278379;
   }

   /**
    * Stores the enclosing callback so every handler can reach the same fragment.
    */
   FavoritesFragment$6$1(FavoritesFragment$6 outer) {
      this.outer = outer;
   }

   /**
    * A response that is not a JSONObject fails the cast with ClassCastException, which rethrow
    * passes to the caller without wrapping.
    */
   @Override
   public void onError(Object response, int code, String message) {
      try {
         Exception error;
         try {
            // Advances the shared counters; the parity result is computed but no branch depends on
            // it here.
            int counter = stateD + 37;
            stateC = counter % 128;
            int parity = counter % 2;
         } catch (Exception caught) {
            error = caught;
            throw error;
         }
         this.handleError((JSONObject) response, code, message);
         int state;
         try {
            state = stateC;
         } catch (Exception caught) {
            error = caught;
            throw error;
         }
         // For example, stateC 50 gives 119, so stateD becomes 119.
         int next = state + 69;
         int nextState = next % 128;
         try {
            stateD = nextState;
         } catch (Exception caught) {
            throw caught;
         }
         int nextParity = next % 2;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Both parity branches call handleSuccess first, so the list is rebuilt whichever branch is
    * taken.
    */
   @Override
   public void onSuccess(Object response) {
      try {
         int state;
         Exception error;
         try {
            state = stateD;
         } catch (Exception caught) {
            error = caught;
            throw error;
         }
         // For example, stateD 10 gives counter 75, so stateC becomes 75 and the odd parity
         // selects the second branch.
         int counter = state + 65;
         int nextState = counter % 128;
         try {
            stateC = nextState;
         } catch (Exception caught) {
            error = caught;
            throw error;
         }
         if((counter % 2 != 0 ? 39 : 85) != 39) {
            this.handleSuccess((JSONObject) response);
         } else {
            this.handleSuccess((JSONObject) response);
            try {
               int length = ((Object[]) null).length;
            } catch (Throwable caught) {
               throw caught;
            }
         }
         // Advances stateD again after the list is rebuilt; the parity of next decides how the
         // method leaves.
         int next = stateC + 17;
         stateD = next % 128;
         if((next % 2 == 0 ? 0 : 1) != 0) {
            return;
         }
         try {
            ((Object) null).hashCode();
            return;
         } catch (Throwable caught) {
            throw caught;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rebuilds the favorites list from a successful response; each key string comes from a call to
    * identity whose result lands in element 0 of a one-element array.
    */
   public void handleSuccess(JSONObject response) {
      FavoritesFragment fragment = this.outer.fragment;
      // 0 is View.VISIBLE, used for the sort header when at least one item was added.
      int visibility = 0;
      // Resetting the page ends any retry sequence that handleError started, so a later error
      // begins again with a 500 ms delay.
      FavoritesFragment.setPage(fragment, 0);
      FavoritesFragment.getItems(this.outer.fragment).clear();
      // Default timestamp when the response has no usable time value: the current wall-clock time
      // in milliseconds.
      long lastUpdated = System.currentTimeMillis();
      Object[] timeCheckKey;
      // The platform calls in these arguments return fixed values for the given inputs, so each
      // call always yields the same key string.
      identity((short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 20), View.getDefaultSize(0, 0) + 876283200,
            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 281783591,
            (byte) (-106 - TextUtils.indexOf("", '0', 0)), KeyEvent.getDeadChar(0, 0) - 41,
            timeCheckKey = new Object[1]);
      // The branch runs only when the key is present and not JSON null; 98 and 49 merely encode
      // that test.
      if((!response.isNull(((String) timeCheckKey[0]).intern()) ? 98 : 49) != 49) {
         int counter = stateD + 51;
         stateC = counter % 128;
         int parity = counter % 2;
         // The key is built a second time with equal arguments before the read, since timeCheckKey
         // is not reused.
         short timeOffset = (short) (Color.rgb(0, 0, 0) + 16777196);
         int timeIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 876283200;
         int timeSeed = 281783590 - TextUtils.lastIndexOf("", '0', 0);
         byte timeMask = (byte) (KeyEvent.keyCodeFromString("") - 105);
         int timeLength = Gravity.getAbsoluteGravity(0, 0) - 41;
         Object[] timeKey = new Object[1];
         identity(timeOffset, timeIndex, timeSeed, timeMask, timeLength, timeKey);
         // Utilities.toLong converts whatever JSON value is stored under the key.
         lastUpdated = Utilities.toLong(response.opt(((String) timeKey[0]).intern()));
      }
      // The adapter gets the timestamp before the items are added, so the later
      // notifyDataSetChanged draws with it.
      FavoritesFragment.getAdapter(this.outer.fragment).setTimestamp(lastUpdated);
      short flagOffset = (short) (ExpandableListView.getPackedPositionChild(0L) + 17);
      int flagIndex = 859505986 - Color.rgb(0, 0, 0);
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int flagSeed = 281783579 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
      byte flagMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      float pointLength = PointF.length(0.0F, 0.0F);
      int flagLength = -41 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
      Object[] flagKey = new Object[1];
      identity(flagOffset, flagIndex, flagSeed, flagMask, flagLength, flagKey);
      // When the flag key is absent or null, endReached keeps whatever value the fragment already
      // held.
      if((!response.isNull(((String) flagKey[0]).intern()) ? 96 : 49) != 49) {
         FavoritesFragment target = this.outer.fragment;
         short valueOffset = (short) (16 - Color.argb(0, 0, 0, 0));
         long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
         int valueIndex = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 876283202;
         long uptimeMillis = SystemClock.uptimeMillis();
         int valueSeed = 281783581 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
         byte valueMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
         int valueLength = -41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
         Object[] valueKey = new Object[1];
         identity(valueOffset, valueIndex, valueSeed, valueMask, valueLength, valueKey);
         // endReached becomes true only when the value converts to the integer 1; any other value
         // sets it false.
         FavoritesFragment.setEndReached(target,
               Utilities.toInt(response.opt(((String) valueKey[0]).intern())) == 1);
      }
      short listOffset = (short) (63 - TextUtils.lastIndexOf("", '0', 0));
      int listIndex = 876283214 - ExpandableListView.getPackedPositionType(0L);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int listSeed = 281783593 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      byte listMask = (byte) (ImageFormat.getBitsPerPixel(0) - 41);
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int listLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 41;
      Object[] listOut;
      Object[] listKey = listOut = new Object[1];
      identity(listOffset, listIndex, listSeed, listMask, listLength, listOut);
      // optJSONArray returns null when the key is missing or its value is not an array, which the
      // null check below handles.
      JSONArray users = response.optJSONArray(((String) listKey[0]).intern());
      if(users != null) {
         int counter = stateC + 85;
         stateD = counter % 128;
         int parity = counter % 2;
         int count = users.length();
         for(int position = 0; position < count; position++) {
            // Every array element is wrapped; optJSONObject gives null for elements that are not
            // objects.
            BaseUser user = new ActivityUser(users.optJSONObject(position));
            // Users that fail isValid are dropped, so the list can hold fewer entries than the
            // array.
            if(user.isValid()) {
               int step = stateC + 71;
               stateD = step % 128;
               int stepParity = step % 2;
               FavoritesFragment.getItems(this.outer.fragment).add(user);
            }
         }
      }
      // The header shows with 0 (VISIBLE) when items exist and is hidden with 8 (View.GONE) when
      // the list is empty.
      FavoritesFragment.getSortHeader(this.outer.fragment)
            .setVisibility((FavoritesFragment.getItems(this.outer.fragment).size() > 0 ? 1 : 0) != 1 ? 8 : visibility);
      // Sort mode is set before notifyDataSetChanged so the rebound rows use the current order.
      FavoritesFragment.getAdapter(this.outer.fragment).setMode(FavoritesFragment.getSortOrder(this.outer.fragment));
      FavoritesFragment.getAdapter(this.outer.fragment).notifyDataSetChanged();
      FavoritesFragment.refreshHeaderVisibility(this.outer.fragment);
   }

   /**
    * Parity of the new counter chooses which code triggers a retry: odd checks 1065, even checks
    * 2102; for example, stateD 10 gives 49, odd, so 1065 retries.
    */
   public void handleError(JSONObject response, int code, String message) {
      int counter = stateD + 39;
      stateC = counter % 128;
      if((counter % 2 != 0 ? 39 : 22) != 39 ? code == 2102 : code == 1065) {
         FavoritesFragment fragment = this.outer.fragment;
         // The page is raised before the delay is computed, so the first retry waits 500 ms, the
         // second 1000 ms and so on.
         FavoritesFragment.setPage(fragment, FavoritesFragment.getPage(fragment) + 1);
         // Retry with a delay that grows with the retry count
         new Handler().postDelayed(new FavoritesFragment$6$1$1(this),
               FavoritesFragment.getPage(this.outer.fragment) * 500L);
         // Returning here skips the error layout while a retry is pending.
         return;
      }
      // Any other code ends retrying: the page goes back to 0 before the error layout appears and
      // the fragment is told the code and message.
      FavoritesFragment.setPage(this.outer.fragment, 0);
      FavoritesFragment.displayErrorLayout(this.outer.fragment);
      FavoritesFragment.notifyError(this.outer.fragment, code, message);
      int next = stateD + 41;
      stateC = next % 128;
      int parity = next % 2;
   }

   // Decodes an obfuscated string into out[0].
   private static void identity(short offset, int index, int seed, byte mask, int lengthKey, Object[] out) {
      // Result is built in builder; if the computed length is zero or below, the loop is skipped
      // and out[0] gets an empty string.
      try {
         RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
         StringBuilder builder = new StringBuilder();
         // First length comes from a reflected static helper given lengthKey and keyC; -1 from it
         // switches to the table path.
         int lengthSalt = keyC;
         int length;
         try {
            Object[] args = new Object[2];
            args[1] = lengthSalt;
            args[0] = lengthKey;
            // Reflected Method objects are cached in onConnectionSuspended.notify under fixed int
            // keys, so each lookup runs once and later calls reuse it.
            Object method = onConnectionSuspended.notify.get(449664032);
            if(method == null) {
               Class helper = (Class) onConnectionSuspended.ICustomTabsCallback(KeyEvent.normalizeMetaState(0) + 1591,
                     (char) (TextUtils.getTrimmedLength("") + 52666), TextUtils.getOffsetBefore("", 0) + 1);
               byte firstByte = (byte) (encodedBytes[1] + 1);
               byte secondByte = (byte) firstByte;
               Object[] name = new Object[1];
               log(firstByte, secondByte, (byte) secondByte, name);
               method = helper.getMethod((String) name[0], int.class, int.class);
               onConnectionSuspended.notify.put(449664032, method);
            }
            // invoke with a null receiver calls a static method; an InvocationTargetException is
            // unwrapped below so callers see the helper's own exception.
            length = (Integer) ((Method) method).invoke(null, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }
            throw e;
         }
         int fromTable;
         // A result of -1 sets fromTable, which also adds 1 to the starting index later.
         if(length == -1) {
            int counter = stateA + 7;
            stateB = counter % 128;
            int parity = counter % 2;
            fromTable = 1;
         } else {
            fromTable = 0;
         }
         Exception error;
         if(fromTable != 0) {
            // Before use, each table byte is passed through a reflected one-int helper into a
            // fresh array, leaving decodeTable itself unchanged.
            byte[] table = decodeTable;
            if(table != null) {
               int tableLength = table.length;
               byte[] decodedTable = new byte[tableLength];
               int position = 0;
               while(position < tableLength) {
                  int counter = stateB + 75;
                  stateA = counter % 128;
                  if((counter % 2 != 0 ? 43 : 18) != 43) {
                     byte value = table[position];
                     byte converted;
                     try {
                        Object[] args = {(int) value};
                        Object method = onConnectionSuspended.notify.get(1863615137);
                        if(method == null) {
                           int classKey = 129 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           method = ((Class) onConnectionSuspended.ICustomTabsCallback(classKey,
                                 (char) (1
                                 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                 TextUtils.indexOf("", "", 0, 0) + 31)).getMethod("", int.class);
                           onConnectionSuspended.notify.put(1863615137, method);
                        }
                        converted = (Byte) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        try {
                           Throwable cause = e.getCause();
                           if(cause != null) {
                              throw cause;
                           }
                           throw e;
                        } catch (Exception caught) {
                           error = caught;
                           throw error;
                        }
                     }
                     decodedTable[position] = converted;
                     position++;
                     continue;
                  }
                  byte value = table[position];
                  byte converted;
                  try {
                     Object[] args = {(int) value};
                     Object method = onConnectionSuspended.notify.get(1863615137);
                     if(method == null) {
                        method = ((Class) onConnectionSuspended.ICustomTabsCallback(128
                              - ImageFormat.getBitsPerPixel(0), (char) (MotionEvent.axisFromString("") + 1),
                              31 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                        onConnectionSuspended.notify.put(1863615137, method);
                     }
                     converted = (Byte) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if(cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  decodedTable[position] = converted;
                  position /= 0;
               }
               table = decodedTable;
            }
            // The length is then reread: from decodeTable at an index the helper derives from
            // index and keyA, or from shortTable when the table is null.
            if(table != null) {
               byte[] staticTable = decodeTable;
               int indexSalt = keyA;
               int tableIndex;
               try {
                  Object[] args = new Object[2];
                  args[1] = indexSalt;
                  args[0] = index;
                  Object method = onConnectionSuspended.notify.get(449664032);
                  if(method == null) {
                     Class helper = (Class) onConnectionSuspended.ICustomTabsCallback((ViewConfiguration.getTouchSlop()
                           >> 8) + 1591, (char) (52666 - Color.argb(0, 0, 0, 0)),
                           1 - View.MeasureSpec.makeMeasureSpec(0, 0));
                     byte firstByte = (byte) (encodedBytes[1] + 1);
                     byte secondByte = (byte) firstByte;
                     Object[] name = new Object[1];
                     log(firstByte, secondByte, (byte) secondByte, name);
                     method = helper.getMethod((String) name[0], int.class, int.class);
                     onConnectionSuspended.notify.put(449664032, method);
                  }
                  tableIndex = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               length = (byte) ((byte) (int) (staticTable[tableIndex] ^ 0x789c80a26d512898L)
                     + (int) (keyC ^ 0x789c80a26d512898L));
            } else {
               length = (short) ((short) (int) (shortTable[index
                     + (int) (keyA ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                     + (int) (keyC ^ 0x789c80a26d512898L));
            }
         }
         // Parity of the counter picks one of two formulas for the start index; fromTable adds 1
         // to either.
         if(length > 0) {
            int counter = stateA + 37;
            stateB = counter % 128;
            int start;
            int adjust;
            if(counter % 2 == 0) {
               start = (index >> length >>> 5) - (int) (keyA + 8690962816025307288L);
               if(fromTable == 0) {
                  adjust = 0;
               } else {
                  adjust = 1;
               }
            } else {
               start = index + length - 2 + (int) (keyA ^ 0x789c80a26d512898L);
               if(fromTable == 0) {
                  adjust = 0;
               } else {
                  adjust = 1;
               }
            }
            try {
               // asInterface is the read cursor; the loop decrements it per character, so the
               // table is read backwards from start.
               parcelizer.asInterface = start + adjust;
            } catch (Exception caught) {
               error = caught;
               throw error;
            }
            byte[] table;
            // A four-argument helper receives the parcelizer, seed, keyB and builder; its result
            // is treated as a StringBuilder and gets the parcelizer's current character appended.
            try {
               int seedSalt = keyB;
               Object first;
               try {
                  Object[] args = new Object[4];
                  args[3] = builder;
                  args[2] = seedSalt;
                  args[1] = seed;
                  args[0] = parcelizer;
                  Object method = onConnectionSuspended.notify.get(1545653321);
                  if(method == null) {
                     int classKey = TextUtils.indexOf("", '0', 0) + 161;
                     char classChar = (char) View.combineMeasuredStates(0, 0);
                     long uptimeMillis = SystemClock.uptimeMillis();
                     Class helper = (Class) onConnectionSuspended.ICustomTabsCallback(classKey, classChar,
                           (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34);
                     byte firstByte = (byte) (encodedBytes[1] + 1);
                     byte secondByte = (byte) -encodedBytes[1];
                     Object[] name = new Object[1];
                     log(firstByte, secondByte, (byte) (secondByte - 1), name);
                     method = helper.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                     onConnectionSuspended.notify.put(1545653321, method);
                  }
                  first = ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               ((StringBuilder) first).append(parcelizer.ICustomTabsCallback$Stub);
               // The character just appended becomes the previous character a, on which the next
               // one is built.
               parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
               table = decodeTable;
            } catch (Exception caught) {
               throw caught;
            }
            // Copy of decodeTable with every byte XORed with the long constant; only its nullness
            // is read afterwards, as the loop reads decodeTable directly.
            if(table != null) {
               int tableCounter = stateB + 7;
               stateA = tableCounter % 128;
               int tableParity = tableCounter % 2;
               int tableLength = table.length;
               byte[] decodedTable = new byte[tableLength];
               int position = 0;
               while(position < tableLength) {
                  decodedTable[position] = (byte) (int) (table[position] ^ 0x789c80a26d512898L);
                  position++;
                  int step = stateB + 81;
                  stateA = step % 128;
                  int stepParity = step % 2;
               }
               table = decodedTable;
            }
            // useBytes is 1 when a byte table exists, choosing decodeTable over shortTable in the
            // loop.
            int useBytes = (table != null ? 26 : 16) != 16 ? 1 : 0;
            // The counter starts at 1 because one character was appended before the loop, so the
            // loop adds length minus 1 more.
            parcelizer.asBinder = 1;
            while(parcelizer.asBinder < length) {
               if((useBytes != 0 ? 25 : 72) != 25) {
                  short value = (short) (int) (shortTable[parcelizer.asInterface--]
                        ^ 0x789c80a26d512898L);
                  // Each character is the previous one plus the entry, shifted by offset and XORed
                  // with mask, so one wrong entry alters every later character.
                  parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((short) (value + offset) ^ mask));
               } else {
                  byte value = (byte) (int) (decodeTable[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                  parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((byte) (value + offset) ^ mask));
               }
               builder.append(parcelizer.ICustomTabsCallback$Stub);
               parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
               parcelizer.asBinder++;
            }
         }
         // out[0] always receives a String; callers cast it and call intern on it.
         out[0] = builder.toString();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Builds a string from encodedBytes into out[0].
   private static void log(short countKey, short valueKey, byte positionKey, Object[] out) {
      int size = 1 - countKey * 4;
      byte[] source = encodedBytes;
      int position = 3 - positionKey * 3;
      int value = valueKey + 109;
      byte[] result = new byte[size];
      int last = size - 1;
      int index;
      // With a null source the first value is shifted by last, though the loop still reads source
      // when size exceeds 1.
      if(source == null) {
         index = 0;
         value = last + value;
      } else {
         index = 0;
      }
      while(true) {
         position++;
         result[index] = (byte) value;
         if(index == last) {
            // The String(byte[], int) constructor turns each byte into a char with high byte 0.
            out[0] = new String(result, 0);
            return;
         }
         index++;
         value += source[position];
      }
   }

   /**
    * Unchecked generic cast lets checked throwables leave methods that do not declare them; the
    * return type lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
