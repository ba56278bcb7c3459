/*
 * Handles a Bundle delivered through BaseParamCallback by opening a MoreFragment through the
 * HomeActivity's navigator and then showing a ViewedYouFragment through the returned transaction
 * helper. onCallback casts its argument and hands it to handleBundle. handleBundle looks up an
 * existing ViewedYouFragment by a tag string that buildLookupKey produces at runtime, and it reads
 * further bundle keys that are built the same way. buildLookupKey turns a char array into a string
 * by shifting each char, passing it through a static method found by reflection, rotating the
 * result and optionally reversing it, then hands the string back through a one-element out array.
 * fillKeyString supplies the name of one reflected method. Static counters, shared by all
 * instances, are stepped modulo 128 on several paths.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Fragments.FragmentTransactionHelper;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.More.view.ViewedYouFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class HomeActivity$15
        implements BaseParamCallback {

   /**
    * The activity whose presenter, fragment manager and context handleBundle uses; it is set once
    * in the constructor.
    */
   final HomeActivity homeActivity;

   HomeActivity$15(HomeActivity homeActivity) {

      try {

         this.homeActivity = homeActivity;
      } catch (Exception exception) {

         throw exception;
      }
   }

   /**
    * Results come back in out[0] rather than as a return value. length sets the size of both work
    * buffers, shift is added to every source char, index is the rotation amount, and init selects
    * the final reversal.
    */
   private static void buildLookupKey(final int length, final char[] source, final boolean init,
         final int index, final int shift, final Object[] out) {

      try {
         // Holds the loop position and the current char. It is passed to the reflected update
         // method, which is the only place helper.index can change inside the decode loop.
         final DecodeState helper = new DecodeState();
         char[] buffer = new char[length];

         try {
            helper.index = 0;
         } catch (Exception e) {
            throw e;
         }

         // Decode the characters
         while (helper.index < length) {

            helper.value = source[helper.index];
            // The shifted char is stored first, then read back and replaced by the reflected
            // method's result a few lines below.
            buffer[helper.index] = (char) (shift + helper.value);
            int position = helper.index;
            char current = buffer[position];
            int salt = HomeActivity$15.lookupSalt;
            char decoded;
            try {
               Object[] args = new Object[2];
               args[1] = salt;
               args[0] = (int) current;
               // Reflected methods are cached under fixed integer keys, so getMethod runs only on
               // the first lookup for each key.
               Object method = ReflectionCache.methodCache.get(1741952746);
               if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1739,
                        (char) (1011 - TextUtils.lastIndexOf("", '0',
                              0, 0)),
                        (ViewConfiguration.getMinimumFlingVelocity()
                              >> 16) + 62))
                        .getMethod("", int.class, int.class);
                  ReflectionCache.methodCache.put(1741952746, method);
               }
               decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable cause) {
               // Reflection wraps exceptions thrown by the target, so the underlying cause is
               // rethrown when one exists, and the original throwable otherwise.
               Throwable cause2 = cause.getCause();
               if (cause2 != null) {
                  throw cause2;
               }
               throw cause;
            }
            buffer[position] = decoded;

            // Hidden method updates the decode state
            try {
               Object[] objArr = new Object[2];
               objArr[1] = helper;
               objArr[0] = helper;
               // The same cache key is used in the reversal loop below, so both loops share one
               // resolved method.
               Object method = ReflectionCache.methodCache.get(1215437583);
               if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class hiddenClass = (Class) ReflectionCache.loadClass(1541
                              - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (ExpandableListView.getPackedPositionType(0L) + 30485),
                        View.resolveSizeAndState(0, 0, 0) + 1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] nameOut = new Object[1];
                  // The method name comes from fillKeyString; with all three arguments zero it
                  // produces a one-character name.
                  fillKeyString(zero, zeroCopy, (byte) zeroCopy, nameOut);
                  method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(1215437583, method);
               }
               ((Method) method).invoke(null, objArr);
            } catch (Throwable cause) {
               Throwable cause2 = cause.getCause();
               if (cause2 != null) {
                  throw cause2;
               }
               throw cause;
            }
         }

         // Rotate the characters
         if (index > 0) {

            helper.second = index;
            final char[] tmp = new char[length];
            System.arraycopy(buffer, 0, tmp, 0, length);
            // Left rotation: for "abcde" with index 2, tmp[0..2) goes to the end and tmp[2..5) to
            // the front, giving "cdeab".
            System.arraycopy(tmp, 0, buffer, length - helper.second, helper.second);
            System.arraycopy(tmp, helper.second, buffer, 0, length - helper.second);
         }

         // Reverse the characters
         if (init) {

            // Advances the shared counter pair. The parity value is computed but never read here.
            int step = nextIndex + 21;
            pendingIndex = step % 128;
            int parity = step % 2;

            final char[] buffer2 = new char[length];

            try {
               helper.index = 0;
            } catch (Exception e1) {
               throw e1;
            }

            while (helper.index < length) {
               // Mirrors the buffer, so buffer2[0] takes the last char. This relies on the
               // reflected call below to advance helper.index.
               buffer2[helper.index] = buffer[length - helper.index
                     - 1];
               try {
                  Object[] objArr = new Object[2];
                  objArr[1] = helper;
                  objArr[0] = helper;
                  Object method = ReflectionCache.methodCache.get(1215437583);
                  if (method == null) {
                     long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                     Class hiddenClass = (Class) ReflectionCache.loadClass(
                           1540 - (KeyEvent.getMaxKeyCode() >> 16),
                           (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                 + 30485),
                           Color.blue(0) + 1);
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     Object[] nameOut = new Object[1];
                     fillKeyString(zero, zeroCopy, (byte) zeroCopy, nameOut);
                     method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                     ReflectionCache.methodCache.put(1215437583, method);
                  }
                  ((Method) method).invoke(null, objArr);
               } catch (Throwable cause) {
                  Throwable cause2 = cause.getCause();
                  if (cause2 != null) {
                     throw cause2;
                  }
                  throw cause;
               }
            }
            buffer = buffer2;
         }

         // Store the result into object
         String result = new String(buffer);
         // Steps the counters back in the other direction. From the initial pendingIndex of 1,
         // step is 66, so nextIndex becomes 66.
         int step = pendingIndex + 65;
         nextIndex = step % 128;
         int parity = step % 2;
         out[0] = result;
      } catch (Throwable thrown) {
         // Rethrows any throwable unchanged, including checked ones, without declaring it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds bytes starting from (base * 4) + 104 and then subtracts successive keyBytes entries.
    * With count 0, size is 1, so one byte is written and the loop returns before reading source.
    */
   private static void fillKeyString(short offset, byte count, short base, Object[] out) {
      int size = (1 - (count * 3));
      byte[] source = HomeActivity$15.keyBytes;
      int position = (3 - (offset * 3));
      int value = (base * 4) + 104;
      byte[] result = new byte[size];
      int written = -1;
      int last = size - 1;
      if (source == null) {
         written = -1;
         value = -position + value;
      }
      while (true) {
         written++;
         result[written] = (byte) value;
         if (written != last) {
            position++;
            value = -source[position] + value;
         } else {
            // The hibyte constructor builds each char from a zero high byte and one result byte.
            out[0] = new String(result, 0);
            return;
         }
      }
   }

   /**
    * The unchecked cast lets a checked Throwable escape a method that does not declare it. The
    * RuntimeException return type only lets callers write "throw".
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Read by fillKeyString as the bytes to subtract.
    */
   public static final byte[] keyBytes = {};
   public static final int keySeed = 206;
   /**
    * nextIndex and pendingIndex are stepped alternately by buildLookupKey.
    */
   private static int nextIndex = 0;
   private static int pendingIndex = 1;
   /**
    * stateA is only read in this class, so it stays 0, while stateB is overwritten on each path.
    */
   private static int stateA = 0;
   private static int stateB = 1;
   private static int lookupSalt = 1932100718;

   @Override
   public void onCallback(Object o) {

      try {
         // With stateA at 0, step is 105, which is odd, so only the plain handleBundle call on the
         // else path runs.
         int step = stateA + 105;
         stateB = step % 128;
         if (step % 2 == 0) {

            handleBundle((Bundle) o);
            // Always throws a NullPointerException
            int length = ((Object[]) null).length;
         } else {

            handleBundle((Bundle) o);
         }

         // Here step is 91, also odd, so the block below is skipped.
         step = stateA + 91;
         stateB = step % 128;
         if (step % 2 == 0) {

            // Always throws a NullPointerException
            int length = ((Object[]) null).length;
         }
      } catch (Throwable cause) {
         throw cause;
      }
   }

   public void handleBundle(Bundle bundle) {

      // The MoreFragment is shown first, and the returned helper then carries the
      // ViewedYouFragment transaction.
      FragmentTransactionHelper fragmentTransactionHelper =
            this.homeActivity.getPresenter().getNavigator().showFragment(
                  new MoreFragment());
      FragmentManager fragmentManager = this.homeActivity.getSupportFragmentManager();

      long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      Object[] tagOut = new Object[1];
      // Each sign comparison yields only -1, 0 or 1, so every computed argument stays within one
      // of its base constant.
      buildLookupKey(View.getDefaultSize(0, 0) + 14, new char[] {}, false,
            9 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 284, tagOut);
      // The tag string is interned before the lookup, as are all the keys built below.
      ViewedYouFragment viewedYouFragment = (ViewedYouFragment) fragmentManager
            .findFragmentByTag(((String) tagOut[0]).intern());

      // No ViewedYouFragment exists under the tag, so a new one is created.
      if (viewedYouFragment == null) {

         long uptime = SystemClock.uptimeMillis();
         float complexValue = TypedValue.complexToFloat(0);
         float maxVolume = AudioTrack.getMaxVolume();
         Object[] keyOut = new Object[1];
         buildLookupKey((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 6, new char[] {}, false,
               (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 3,
               293 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), keyOut);
         String string2 = bundle.getString(((String) keyOut[0]).intern());

         // A null value and a blank value both fall through to the fragment without arguments at
         // the end of this branch.
         if (string2 != null) {
            int step = stateA + 105;
            stateB = step % 128;
            int parity = step % 2;
            if (!string2.trim().isEmpty()) {
               ViewedYouFragment argumentFragment = new ViewedYouFragment();
               // The whole incoming bundle becomes the new fragment's arguments.
               argumentFragment.setArguments(bundle);
               fragmentTransactionHelper.showFragment(argumentFragment).commit();
               return;
            }
         }

         fragmentTransactionHelper.showFragment(new ViewedYouFragment()).commit();
      } else {

         float maxVolume = AudioTrack.getMaxVolume();
         Object[] keyOut = new Object[1];
         buildLookupKey(TextUtils.lastIndexOf("", '0', 0) + 8, new char[] {}, false,
               (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2,
               -16776924 - Color.rgb(0, 0, 0), keyOut);
         String string3 = bundle.getString(((String) keyOut[0]).intern());

         // The existing fragment is shown before the bundle value is checked, so it appears
         // whether or not the profile screen is started.
         fragmentTransactionHelper.showFragment(viewedYouFragment).commit();

         if (string3 != null) {
            int step = stateA + 13;
            stateB = step % 128;
            int parity = step % 2;
            // Only a value that is non-blank after trimming opens OthersProfileActivity.
            if (!string3.trim().isEmpty()) {
               Intent intent = new Intent(this.homeActivity, OthersProfileActivity.class);
               Object[] extraOut = new Object[1];
               // Unlike the other key lookups, init is true here, so this key's characters are
               // also reversed.
               buildLookupKey(View.getDefaultSize(0, 0) + 11, new char[] {}, true,
                     (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11,
                     293 - (ViewConfiguration.getFadingEdgeLength() >> 16), extraOut);
               // The entire bundle is attached as a single Bundle extra under the built key.
               intent.putExtra(((String) extraOut[0]).intern(), bundle);
               this.homeActivity.startActivity(intent);
            }
         }
      }
   }
}
