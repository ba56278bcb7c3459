/*
 * Handles the reply to a profile photo request. onSuccess passes the JSON to processPhoto, which
 * reads a photo object under a key built at runtime by decryptString, adds it to the SessionHelper
 * photo list, updates the primary photo id and photo count, and closes the activity with
 * RESULT_OK. onError hands code and message to handleError, which passes them to the activity
 * unless it is finishing. The static counters are shared by all instances and kept in 0–127 by
 * modulo 128, and their parity picks between branches. decryptString gets method names from
 * unpackBytes and caches the reflected methods in ReflectionCache.methodCache.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ControlCenter;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectionCache;

class ProfilePhotosCropActivity$10$1 implements ApiResponseCallback {
   /**
    * Byte source that unpackBytes walks to rebuild method names; its contents are read by index,
    * so the indices that unpackBytes computes must fall inside it.
    */
   public static final byte[] encryptedBytes = {};
   public static final int byteSeed = 189;
   /**
    * Branch counters shared across calls; each update stores a sum modulo 128, so they stay within
    * 0–127.
    */
   private static int nextIndex = 0;
   private static int index = 1;
   private static int cursor = 0;
   private static int counterA = 1;
   /**
    * Passed through the reflected single-int method in decryptString to get the width of the
    * character grid.
    */
   private static char fillChar = '\uaa85';
   /**
    * Mapped character by character into a local copy at the start of decryptString; the decoded
    * output is looked up in that copy by row * width + column.
    */
   private static char[] charTable = new char[]{};
   /**
    * Outer callback, used to reach the activity that is finished or told about errors.
    */
   final ProfilePhotosCropActivity$10 this$1;

   ProfilePhotosCropActivity$10$1(ProfilePhotosCropActivity$10 outer) {
      try {
         this.this$1 = outer;
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Casts the response to JSONObject before delegating, so a non-null response of another type
    * fails with ClassCastException before handleError runs.
    */
   @Override
   public void onError(Object response, int code, String message) {
      // Example: with cursor at 0, step is 97, counterA becomes 97, and because 97 is odd the
      // parity is 0, so the plain handleError call below runs.
      int step = cursor + 97;
      counterA = step % 128;
      byte parity;
      if (step % 2 == 0) {
         parity = 1;
      } else {
         parity = 0;
      }

      if (parity != 0) {
         try {
            this.handleError((JSONObject) response, code, message);
         } catch (Exception e) {
            throw e;
         }

         Object empty = null;

         try {
            empty.hashCode();
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.handleError((JSONObject) response, code, message);
      }

      // Second counter update after the error has been handled; only counterA changes here, and an
      // odd step returns at once.
      step = cursor + 123;
      counterA = step % 128;
      if (step % 2 == 0) {
         parity = 1;
      } else {
         parity = 0;
      }

      if (parity != 1) {
         return;
      }

      Object empty = null;

      try {
         empty.hashCode();
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Casts the response to JSONObject and hands it to processPhoto, which always ends by finishing
    * the activity.
    */
   @Override
   public void onSuccess(Object response) {
      // Example: with counterA at 1, step is 96, cursor becomes 96, and the even step sets parity
      // to 1.
      int step = counterA + 95;
      cursor = step % 128;
      byte parity;
      if (step % 2 == 0) {
         parity = 1;
      } else {
         parity = 0;
      }

      this.processPhoto((JSONObject) response);
      if (parity == 0) {
         Object[] empty = null;

         try {
            step = empty.length;
         } catch (Throwable e) {
            throw e;
         }
      }

      step = counterA + 53;
      cursor = step % 128;
      if (step % 2 == 0) {
         parity = 1;
      } else {
         parity = 0;
      }

      if (parity == 0) {
         Object[] empty = null;

         try {
            step = empty.length;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   /**
    * The key length and shift below are passed to decryptString, and the decoded string is the
    * JSON key under which the new photo object is looked up.
    */
   public void processPhoto(JSONObject response) {
      int keyLength = 5 - TextUtils.getOffsetAfter("", 0);
      byte keyShift = (byte)(71 - (ViewConfiguration.getJumpTapTimeout() >> 16));
      char[] encodedKey = new char[0];
      Object[] decoded = new Object[1];
      decryptString(keyLength, keyShift, encodedKey, decoded);
      // optJSONObject gives null when the key is absent or not an object; that value goes straight
      // into the ProfilePhoto constructor.
      JSONObject photoJson = response.optJSONObject(((String) decoded[0]).intern());
      ProfilePhoto photo = new ProfilePhoto(photoJson);
      int photoState;
      // Only a valid photo (state 24) changes the session list; an invalid one (state 61) skips
      // straight to finishing the activity.
      if (photo.isValid()) {
         photoState = 24;
      } else {
         photoState = 61;
      }

      if (photoState == 24) {
         int step = cursor + 63;
         counterA = step % 128;
         int size;
         // Both arms read the current number of photos before the new one is added; a negative
         // size falls through to the reset to 0 below the arms.
         countPhotos: {
            if (step % 2 == 0) {
               size = SessionHelper.getPhotos().size();
               int sizeState;
               int divided = 80 / 0;
               if (size < 0) {
                  sizeState = 72;
               } else {
                  sizeState = 74;
               }

               if (sizeState == 74) {
                  break countPhotos;
               }
            } else {
               size = SessionHelper.getPhotos().size();
               if (size >= 0) {
                  break countPhotos;
               }
            }

            int resetStep = counterA + 115;
            cursor = resetStep % 128;
            size = 0;
         }

         // With more than one photo, the new one goes in at index 1 so the current first photo
         // keeps position 0. For example, size 3 turns [p0, p1, p2] into [p0, new, p1, p2].
         // Otherwise it is appended, so with an empty list it becomes element 0.
         if (size > 1) {
            SessionHelper.getPhotos().add(1, photo);
            int addStep = counterA + 77;
            cursor = addStep % 128;
         } else {
            // Only when the list was empty are both ControlCenter expired flags set. An odd
            // firstStep clears them; an even one sets them.
            if (size == 0) {
               int firstStep = counterA + 41;
               cursor = firstStep % 128;
               if (firstStep % 2 != 0) {
                  ControlCenter.getInstance().setExpired(false);
                  ControlCenter.getInstance().setExpiredAlt(false);
               } else {
                  ControlCenter.getInstance().setExpired(true);
                  ControlCenter.getInstance().setExpiredAlt(true);
               }
            }

            SessionHelper.getPhotos().add(photo);
         }

         // Element 0 of the list decides the primary photo, so it is the new photo only when the
         // list was empty.
         SessionHelper.setPrimaryPhoto(((ProfilePhoto) SessionHelper.getPhotos().get(0)).getId());
         // size is the count from before the add, so it is raised by one; for example, 2 becomes
         // 3.
         SessionHelper.setPhotoCount(size + 1);
      }

      // Runs whether or not the photo was valid, so the caller always receives RESULT_OK.
      this.this$1.activity.setResult(Activity.RESULT_OK);
      this.this$1.activity.finish();
   }

   /**
    * Does nothing once the activity is finishing. Otherwise it calls access$4200 with false and
    * then access$3900 with the server's code and message.
    */
   public void handleError(JSONObject response, int code, String message) {
      try {
         int step = counterA + 1;
         cursor = step % 128;

         byte parity;
         // An odd step gives parity 22 and takes the second arm; both arms make the same
         // isFinishing check.
         if (step % 2 != 0) {
            parity = 22;
         } else {
            parity = 44;
         }

         if (parity != 22) {
            if (this.this$1.activity.isFinishing()) {
               int exitStep = cursor + 81;
               counterA = exitStep % 128;
               return;
            }
         } else {
            boolean finishing = this.this$1.activity.isFinishing();
            Object[] empty = null;

            try {
               step = empty.length;
            } catch (Throwable e) {
               throw e;
            }

            if (finishing) {
               int exitStep = cursor + 81;
               counterA = exitStep % 128;
               return;
            }
         }

         ProfilePhotosCropActivity.access$4200(this.this$1.activity, false);
         ProfilePhotosCropActivity.access$3900(this.this$1.activity, code, message);
      } catch (Throwable e) {
         throw e;
      }
   }

   // Decodes an obfuscated string by pairwise lookups in a character table; the result goes to result[0].
   private static void decryptString(int length, byte keyShift, char[] input, Object[] result) {
      try {
         CipherState cipherState = new CipherState();
         char[] charTable = ProfilePhotosCropActivity$10$1.charTable;
         // When the table exists, each entry is passed through the reflected single-int method and
         // written to a new array. Only the local reference is then swapped, so the static table
         // stays unchanged between calls.
         if ((charTable != null ? 65 : 68) == 65) {
            index = (nextIndex + 3) % 128;
            int tableLength;
            char[] mappedTable;
            int i;
            if ((nextIndex + 3) % 2 == 0) {
               tableLength = charTable.length;
               mappedTable = new char[tableLength];
               i = 1;
            } else {
               tableLength = charTable.length;
               mappedTable = new char[tableLength];
               i = 0;
            }

            while (true) {
               if ((i < tableLength ? 0 : 1) != 0) {
                  charTable = mappedTable;
                  break;
               }

               char tableChar = charTable[i];
               char mappedChar;
               try {
                  Object[] args = {(int) tableChar};
                  // On a cache miss, the class comes from ReflectionCache.loadClass and the method
                  // name from unpackBytes, and the method is stored under the same key. Later
                  // calls reuse it.
                  Object method = ReflectionCache.methodCache.get(1380883970);
                  if (method == null) {
                     Class type = (Class) ReflectionCache.loadClass(1260
                           - (KeyEvent.getMaxKeyCode() >> 16), (char) (View.MeasureSpec.getMode(0) + 8618),
                           ExpandableListView.getPackedPositionType(0L) + 1);
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     Object[] methodName = new Object[1];
                     unpackBytes(zero, zeroCopy, (byte) zeroCopy, methodName);
                     method = type.getMethod((String) methodName[0], int.class);
                     ReflectionCache.methodCache.put(1380883970, method);
                  }
                  mappedChar = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }

               mappedTable[i] = mappedChar;
               i++;
            }
         }

         // The same reflected method turns fillChar into width, the row length used in every row *
         // width + column index below.
         char key = fillChar;
         char width;
         try {
            Object[] args = {(int) key};
            Object method = ReflectionCache.methodCache.get(1380883970);
            if (method == null) {
               Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                     >> 16) + 1260, (char) ((android.os.Process.myPid() >> 22) + 8618),
                     View.resolveSizeAndState(0, 0, 0) + 1);
               byte zero = (byte) 0;
               byte zeroCopy = (byte) zero;
               Object[] methodName = new Object[1];
               unpackBytes(zero, zeroCopy, (byte) zeroCopy, methodName);
               method = type.getMethod((String) methodName[0], int.class);
               ReflectionCache.methodCache.put(1380883970, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }

         char[] chars;
         chars = new char[length];
         int midLength;
         // For an odd length the last character is decoded on its own as input minus keyShift, and
         // only the even prefix is handled in pairs. For example, length 5 gives pairs 0–1 and
         // 2–3, with chars[4] taken from input[4].
         if (length % 2 != 0) {
            index = (nextIndex + 47) % 128;
            midLength = length - 1;
            chars[length - 1] = (char) (input[midLength] - keyShift);
         } else {
            midLength = length;
         }

         if (midLength > 1) {
            cipherState.position = 0;
            // Walks the input two characters at a time; position advances by 2 at the end of each
            // pass.
            while ((cipherState.position < midLength ? 28 : 64) == 28) {
               cipherState.firstSymbol = input[cipherState.position];
               cipherState.symbol = input[cipherState.position + 1];
               // A pair of unequal symbols is decoded through grid lookups; an equal pair is
               // decoded arithmetically with keyShift in the else arm.
               if (cipherState.firstSymbol != cipherState.symbol) {
                  int firstColumn;
                  try {
                     Object[] args = new Object[13];
                     args[12] = cipherState;
                     args[11] = (int) width;
                     args[10] = cipherState;
                     args[9] = cipherState;
                     args[8] = (int) width;
                     args[7] = cipherState;
                     args[6] = cipherState;
                     args[5] = (int) width;
                     args[4] = cipherState;
                     args[3] = cipherState;
                     args[2] = (int) width;
                     args[1] = cipherState;
                     args[0] = cipherState;
                     // The reflected call receives cipherState several times and returns
                     // firstColumn; the branches after it read secondColumn, firstRow, secondRow
                     // and firstColumn from that shared cipherState.
                     Object method = ReflectionCache.methodCache.get(1756549893);
                     if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long threadTime1 = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass((threadTime
                              < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1542,
                              (char) (49389 - (threadTime1 < -1L ? -1
                              : threadTime1 == -1L ? 0 : 1)),
                              Gravity.getAbsoluteGravity(0, 0) + 39);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] methodName = new Object[1];
                        unpackBytes(zero, zeroCopy, (byte) (zeroCopy | 8), methodName);
                        method = type.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                              Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                              Object.class, Object.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(1756549893, method);
                     }
                     firstColumn = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }

                  // Three cases: same column, same row, or neither. With the same column, the
                  // first index comes from a second reflected call and the second from secondRow *
                  // width + secondColumn.
                  if ((firstColumn == cipherState.secondColumn ? 39 : 48) != 48) {
                     int firstIndex;
                     try {
                        Object[] args = new Object[11];
                        args[10] = cipherState;
                        args[9] = (int) width;
                        args[8] = cipherState;
                        args[7] = (int) width;
                        args[6] = (int) width;
                        args[5] = cipherState;
                        args[4] = cipherState;
                        args[3] = (int) width;
                        args[2] = (int) width;
                        args[1] = cipherState;
                        args[0] = cipherState;
                        Object method = ReflectionCache.methodCache.get(1281391569);
                        if (method == null) {
                           Class type = (Class) ReflectionCache.loadClass(1543
                                 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                 (char) (ExpandableListView.getPackedPositionChild(0L) + 49389),
                                 TextUtils.indexOf("", "", 0) + 39);
                           byte zero = (byte) 0;
                           byte zeroCopy = (byte) zero;
                           Object[] methodName = new Object[1];
                           unpackBytes(zero, zeroCopy, (byte) (zeroCopy | 7), methodName);
                           method = type.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                 int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                 int.class, Object.class);
                           ReflectionCache.methodCache.put(1281391569, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }

                     // Example: with width 5, row 2 and column 3, the index is 2 * 5 + 3 = 13.
                     int secondIndex = cipherState.secondRow * width + cipherState.secondColumn;
                     chars[cipherState.position] = charTable[firstIndex];
                     chars[cipherState.position + 1] = charTable[secondIndex];
                  } else if ((cipherState.firstRow == cipherState.secondRow ? 61 : 52) != 52) {
                     index = (nextIndex + 111) % 128;
                     // With the same row, both columns move one step left and wrap around. Adding
                     // width - 1 before the modulo keeps the result non-negative: with width 5,
                     // column 0 becomes 4.
                     cipherState.firstColumn = (cipherState.firstColumn + width - 1) % width;
                     cipherState.secondColumn = (cipherState.secondColumn + width - 1) % width;
                     int firstIndex = cipherState.firstRow * width + cipherState.firstColumn;
                     int secondIndex = cipherState.secondRow * width + cipherState.secondColumn;
                     chars[cipherState.position] = charTable[firstIndex];
                     chars[cipherState.position + 1] = charTable[secondIndex];
                  } else {
                     // Otherwise the columns are exchanged between the two rows: the first output
                     // uses the first row with the second column, and the second uses the second
                     // row with the first column.
                     int firstIndex = cipherState.firstRow * width + cipherState.secondColumn;
                     int secondIndex = cipherState.secondRow * width + cipherState.firstColumn;
                     chars[cipherState.position] = charTable[firstIndex];
                     chars[cipherState.position + 1] = charTable[secondIndex];
                  }
               } else {
                  // The parity of nextIndex + 9 picks how an equal pair is turned back into
                  // characters.
                  index = (nextIndex + 9) % 128;
                  boolean offset;
                  if ((nextIndex + 9) % 2 == 0) {
                     offset = false;
                  } else {
                     offset = true;
                  }

                  if (offset) {
                     chars[cipherState.position] = (char) (cipherState.firstSymbol - keyShift);
                     chars[cipherState.position + 1] = (char) (cipherState.symbol - keyShift);
                  } else {
                     chars[cipherState.position] = (char) (cipherState.firstSymbol >> keyShift);
                     chars[cipherState.position * 1] = (char) (cipherState.symbol * keyShift);
                  }
               }

               cipherState.position += 2;
            }
         }

         // A last pass XORs every output character, including the odd tail, with one fixed mask.
         for (int i = 0; i < length; i++) {
            chars[i] = (char) (chars[i] ^ (char) 0x359a);
            nextIndex = (index + 95) % 128;
         }
         result[0] = new String(chars);
      } catch (Throwable e) {
         // sneakyThrow lets checked throwables, such as those unwrapped from reflection, pass
         // through a method that declares none.
         throw sneakyThrow(e);
      }
   }

   // Rebuilds a method name from the encoded byte table.
   private static void unpackBytes(int byteShift, short intType, int byteLength, Object[] output) {
      // first becomes the first output byte, the output holds intType * 3 + 1 bytes, and reading
      // starts at index byteShift * 2 + 4. For example, intType 2 gives 7 bytes.
      int first = byteLength + 65;
      final byte[] ba = encryptedBytes;
      int length = intType * 3 + 1;
      int value = byteShift * 2 + 4;
      byte[] bytes = new byte[length];
      unpack: {
         int bIndex;
         int written;
         int readIndex;
         // With no table, nothing is written up front and the loop starts from first as the step
         // value.
         if (ba == null) {
            bIndex = first;
            written = 0;
            readIndex = value;
         } else {
            written = 0 + 1;
            bytes[0] = (byte) first;
            if (written == length) {
               break unpack;
            }

            bIndex = ba[value];
            readIndex = value;
            value = first;
         }

         // Each next byte is the previous value minus the table byte at the advancing read index,
         // and the loop stops once written reaches length.
         while (true) {
            readIndex++;
            int tmp = written;
            value += -bIndex;
            written = tmp + 1;
            bytes[tmp] = (byte) value;
            if (written == length) {
               break;
            }

            bIndex = ba[readIndex];
         }
      }
      // The (bytes, hibyte) String constructor with hibyte 0 makes each byte the low eight bits of
      // one char.
      String result = new String(bytes, 0);
      output[0] = result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets the compiler accept rethrowing a checked throwable without a
      // throws clause; the declared return is never reached.
      throw (T) thrown;
   }
}
