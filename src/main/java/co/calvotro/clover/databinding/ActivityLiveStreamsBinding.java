/*
 * Binds a layout whose root ConstraintLayout is exposed both as the root and as the container
 * field, either by inflating R.layout.activity_live_streams or by wrapping an existing view. The
 * one-argument inflate delegates to the three-argument inflate, which calls bind, and bind builds
 * the instance through the private constructor. Every public method also updates the shared static
 * counters stepCount and stepParity, and those updates never change which object is returned. On a
 * null root, bind builds its exception message through decryptChars, which uses decodeString and
 * methods looked up by reflection.
 */
package co.calvotro.clover.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

public final class ActivityLiveStreamsBinding implements ViewBinding {
  /**
   * Holds no bytes; decodeString reads from it only after storing its first byte, and decryptChars
   * passes its length as a decodeString argument.
   */
  public static final byte[] encodedBytes = {};
  public static final int encodedLength;
  // Opaque counters updated along the decoding path.
  private static int decodeStepCount;
  private static int decodeStepParity;
  // Opaque counters updated along the binding path.
  private static int stepCount;
  private static int stepParity;
  /**
   * The character set that decryptChars maps, one character at a time, on every call before it
   * slices out the requested range.
   */
  private static char[] encodedChars;
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;
  static {
    encodedLength = 196;
    // Counters start at 0 and parities at 1; every later update adds a positive constant and takes
    // % 128, so all four stay within 0..127.
    decodeStepCount = 0;
    decodeStepParity = 1;
    stepCount = 0;
    stepParity = 1;
    encodedChars = new char[] {};
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Worked trace from the initial state: step = 0 + 5 sets stepParity to 5; getRootLayout then
    // sets stepParity to 87 and stepCount to 106; back here stepAfter = 87 + 105 = 192, so
    // stepCount becomes 64.
    int step = stepCount + 5;
    stepParity = step % 128;
    int parity = step % 2;
    ConstraintLayout constraintLayout = getRootLayout();
    int stepAfter = stepParity + 105;
    stepCount = stepAfter % 128;
    int parityAfter = stepAfter % 2;
    return constraintLayout;
  }

  private ActivityLiveStreamsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = stepCount + 87;
    stepParity = step % 128;
    int parity = step % 2;
    // Reads the private root; the counter arithmetic around it never changes which object is
    // returned.
    ConstraintLayout constraintLayout = this.rootLayout;
    int stepAfter = stepParity + 19;
    stepCount = stepAfter % 128;
    if ((stepAfter % 2 == 0 ? 79 : 2) != 79) {
      try {
        ((Object) null).hashCode();
        return constraintLayout;
      } catch (Throwable e) {
        throw e;
      }
    }
    return constraintLayout;
  }

  @NonNull
  public static ActivityLiveStreamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Crosses the counters: it reads stepParity and writes stepCount here, then reads stepCount
    // and writes stepParity after delegating.
    int step = stepParity + 7;
    ActivityLiveStreamsBinding.stepCount = step % 128;
    int parity = step % 2;
    // Delegates with a null parent and false, so the new root is not attached to any ViewGroup.
    ActivityLiveStreamsBinding binding = inflate(inflater, null, false);
    int currentStep;
    try {
      currentStep = ActivityLiveStreamsBinding.stepCount;
    } catch (Exception e) {
      throw e;
    }
    int stepAfter = currentStep + 39;
    int nextParity = stepAfter % 128;
    try {
      stepParity = nextParity;
      int parityAfter = stepAfter % 2;
      return binding;
    } catch (Exception e) {
      throw e;
    }
  }

  @NonNull
  public static ActivityLiveStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = stepCount + 33;
    stepParity = step % 128;
    int parity = step % 2;
    // Inflation never attaches the view itself; when attachToParent is true the root is added to
    // parent afterwards, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_streams, parent, false);
    if ((!attachToParent ? 1 : 0) != 1) {
      parent.addView(root);
    }
    ActivityLiveStreamsBinding binding = bind(root);
    int stepAfter = stepParity + 55;
    stepCount = stepAfter % 128;
    int parityAfter = stepAfter % 2;
    return binding;
  }

  @NonNull
  public static ActivityLiveStreamsBinding bind(@NonNull View rootView) {
    int step = stepCount + 95;
    stepParity = step % 128;
    // Labelled block: a null rootView breaks out to the failure path after it, while a non-null
    // one returns a binding from inside the block.
    missingView: {
      if ((step % 2 == 0 ? 59 : 41) != 59) {
        if (rootView == null) {
          break missingView;
        }
      } else {
        try {
          ((Object) null).hashCode();
        } catch (Throwable e) {
          throw e;
        }
        if (rootView == null) {
          break missingView;
        }
      }
      // Throws ClassCastException if the root is not a ConstraintLayout; the same object fills
      // both rootLayout and container.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      ActivityLiveStreamsBinding binding = new ActivityLiveStreamsBinding(constraintLayout,
          constraintLayout);
      int stepAfter = stepParity + 35;
      stepCount = stepAfter % 128;
      int parityAfter = stepAfter % 2;
      return binding;
    }
    // Reached only for a null rootView: the message text comes back through result[0] from
    // decryptChars and is interned before it is thrown as a NullPointerException.
    byte[] flags = {};
    int[] params = {};
    Object[] result = new Object[1];
    decryptChars(flags, true, params, result);
    String message = ((String) result[0]).intern();
    throw new NullPointerException(message);
  }

  // Decodes a string from encodedChars; params holds offset, length, shift and rotation.
  private static void decryptChars(byte[] flags, boolean reverse, int[] params, Object[] result) {
    // Steps, in order: map every char of encodedChars, copy length chars starting at offset,
    // optionally rework them according to flags, rotate left by rotation, optionally reverse, then
    // subtract shift from each char; result[0] receives the final String.
    try {
      MediaBrowserCompat compat = new MediaBrowserCompat();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      // Each source char passes through a one-argument reflected method, and the mapped array
      // replaces source once the index reaches sourceLength.
      if (source != null) {
        int sourceLength = source.length;
        char[] mapped = new char[sourceLength];
        int index = 0;
        while (true) {
          if ((index < sourceLength ? 60 : 84) != 60) {
            source = mapped;
            break;
          }
          char original = source[index];
          char charValue;
          try {
            Object[] args = {(int) original};
            // Method lookups are cached in ReflectionCache.methodCache under a fixed integer key,
            // so the class and name are resolved only on the first miss and are reused for later
            // characters and calls.
            Object method = ReflectionCache.methodCache.get(135092870);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class targetClass = (Class) ReflectionCache.resolveClass(196
                  - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                  (char) (Gravity.getAbsoluteGravity(0, 0) + 14457),
                  TextUtils.lastIndexOf("", '0') + 46);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeString(zero, zeroCopy, (byte) zeroCopy, name);
              method = targetClass.getMethod((String) name[0], int.class);
              ReflectionCache.methodCache.put(135092870, method);
            }
            // Invoked with a null receiver, which Method.invoke accepts only for static methods;
            // the result is unboxed from Character.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            // InvocationTargetException wraps what the target method threw, so the cause, when
            // present, is rethrown in place of the wrapper.
            Throwable cause = caught.getCause();
            if (cause != null) {
              throw cause;
            }
            throw caught;
          }
          mapped[index] = charValue;
          index++;
        }
      }
      char[] chars = new char[length];
      // offset + length must lie within the mapped array, otherwise arraycopy throws
      // IndexOutOfBoundsException.
      System.arraycopy(source, offset, chars, 0, length);
      Exception failure;
      // Runs only when flags is non-null; compat.a is the shared position index for this loop and
      // for the later reverse and shift loops.
      if ((flags != null ? 0 : 1) != 1) {
        char[] decoded = new char[length];
        compat.a = 0;
        char previous = '\0';
        while (true) {
          int position;
          try {
            position = compat.a;
          } catch (Exception caught) {
            failure = caught;
            throw failure;
          }
          if (position < length) {
            // A flags value of 1 selects one two-argument method and any other value selects a
            // different one; flags must be at least length long.
            if ((flags[compat.a] == 1 ? 78 : 31) != 31) {
              int target = compat.a;
              char current = chars[compat.a];
              char charValue;
              try {
                Object[] args = new Object[2];
                // Each step passes the current char and the previously decoded char, so every
                // output depends on the one before it, starting from '\0'.
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(1421996385);
                if (method == null) {
                  int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1542;
                  char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                  float maxVolume = AudioTrack.getMaxVolume();
                  Class targetClass = (Class) ReflectionCache.resolveClass(classId, classKey,
                      maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeString(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                  method = targetClass.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methodCache.put(1421996385, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw caught;
              }
              decoded[target] = charValue;
            } else {
              int target = compat.a;
              char current = chars[compat.a];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(244049620);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.resolveClass(843
                      - ExpandableListView.getPackedPositionType(0L),
                      (char) (View.resolveSize(0, 0) + 32906),
                      TextUtils.getOffsetAfter("", 0) + 1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeString(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                  method = targetClass.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methodCache.put(244049620, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw caught;
              }
              decoded[target] = charValue;
            }
            previous = decoded[compat.a];
            // Nothing in this loop increments compat.a; the position moves on only through the
            // reflected call that receives compat twice, before continue checks it again.
            try {
              Object[] args = new Object[2];
              args[1] = compat;
              args[0] = compat;
              Object method = ReflectionCache.methodCache.get(-1200895906);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0)
                    + 760, (char) ExpandableListView.getPackedPositionType(0L),
                    42 - TextUtils.indexOf("", "", 0));
                byte zero = (byte) 0;
                byte nameLength = (byte) encodedBytes.length;
                Object[] name = new Object[1];
                decodeString(zero, (byte) zero, nameLength, name);
                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1200895906, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable caught) {
              Throwable cause = caught.getCause();
              if (cause != null) {
                throw cause;
              }
              throw caught;
            }
          }
          chars = decoded;
          break;
        }
      }
      Exception rotationFailure;
      // Left rotation: with length 5, rotation 2 and chars abcde, split is 3, copy[2..5) moves to
      // the front and copy[0..2) to the end, giving cdeab; rotation must not exceed length.
      if (rotation > 0) {
        int step = decodeStepCount + 35;
        decodeStepParity = step % 128;
        int parity = step % 2;
        char[] copy = new char[length];
        int split;
        try {
          System.arraycopy(chars, 0, copy, 0, length);
          split = length - rotation;
        } catch (Exception caught) {
          rotationFailure = caught;
          throw rotationFailure;
        }
        try {
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        } catch (Exception caught) {
          failure = caught;
          throw failure;
        }
      }
      if (reverse) {
        char[] reversed = new char[length];
        compat.a = 0;
        while (compat.a < length) {
          reversed[compat.a] = chars[length - compat.a - 1];
          compat.a++;
          int step = decodeStepCount + 107;
          decodeStepParity = step % 128;
          int parity = step % 2;
        }
        chars = reversed;
      }
      if ((shift > 0 ? 71 : 49) == 71) {
        compat.a = 0;
        while ((compat.a < length ? 0 : 1) == 0) {
          try {
            int step = decodeStepCount + 123;
            decodeStepParity = step % 128;
            int parity = step % 2;
          } catch (Exception caught) {
            rotationFailure = caught;
            throw rotationFailure;
          }
          // Subtracts params[2], the same value as shift, from every char; for example 'e' (101)
          // with shift 4 becomes 'a' (97).
          chars[compat.a] = (char) (chars[compat.a] - params[2]);
          compat.a++;
        }
      }
      result[0] = new String(chars);
    } catch (Throwable undeclared) {
      // Any throwable, checked ones included, leaves through rethrow without being wrapped.
      throw rethrow(undeclared);
    }
  }

  // Builds a short string from encodedBytes, starting at a value derived from base.
  private static void decodeString(short seed, byte offset, int base, Object[] result) {
    byte[] source = encodedBytes;
    // With offset 0, position starts at 3; with seed 0, length is 1, so the loop stores the single
    // byte base + 117 and returns before reading encodedBytes. For example, base 1 gives one byte
    // of value 118.
    int position = 3 - offset * 2;
    int length = 1 - seed * 2;
    int value = base + 117;
    byte[] decoded = new byte[length];
    int index;
    if (source == null) {
      value = length + value;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      decoded[index] = (byte) value;
      if (++index == length) {
        result[0] = new String(decoded, 0);
        return;
      }
      value += source[position];
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Callers write throw rethrow(t) so the compiler sees a throw; the unchecked cast lets T be
    // inferred as an unchecked type, and this method never returns normally.
    throw (T) thrown;
  }
}
