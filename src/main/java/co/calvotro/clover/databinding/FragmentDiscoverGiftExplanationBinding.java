/*
 * Binds the gift explanation layout. inflate loads the layout without attaching it, adds it to the
 * parent when asked, then passes the root to bind. bind looks up four child views by id and uses
 * the root, cast to ConstraintLayout, as both the root and the content layout. If a view is
 * missing, bind builds a message with decode, appends the resource name of the missing id and
 * throws NullPointerException. The static counters stateA/stateB and callIndexA/callIndexB are
 * shared by every instance and method; each step adds a constant and keeps the result modulo 128.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionHelper;

public final class FragmentDiscoverGiftExplanationBinding implements ViewBinding {

  /**
   * Root of this binding, held separately from the public contentLayout even though bind passes
   * the same object for both.
   */
  private final ConstraintLayout rootLayout;

  public final View giftAnimBackground;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView giftAnimImage;

  public final AppCompatTextView giftAnimContent;

  public final AppCompatTextView gotItText;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is null when it comes
   * through that path.
   */
  private FragmentDiscoverGiftExplanationBinding(ConstraintLayout rootLayout, View giftAnimBackground,
      ConstraintLayout contentLayout, AppCompatImageView giftAnimImage,
      AppCompatTextView giftAnimContent, AppCompatTextView gotItText) {
    this.rootLayout = rootLayout;
    this.giftAnimBackground = giftAnimBackground;
    this.contentLayout = contentLayout;
    this.giftAnimImage = giftAnimImage;
    this.giftAnimContent = giftAnimContent;
    this.gotItText = gotItText;
  }

  @Override
  public final View getRoot() {
    try {
      // Advances the shared counters: stateA becomes (stateB + 21) mod 128, which is 22 when
      // stateB still has its starting value of 1.
      int counter = stateB + 21;
      stateA = counter % 128;
      int parity = counter % 2;
    } catch (Exception e) {
      throw e;
    }
    ConstraintLayout layout = getRootLayout();
    // A second step: stateB becomes (stateA + 103) mod 128; from stateA 22 that is 125.
    int counter = stateA + 103;
    stateB = counter % 128;
    int parity = counter % 2;
    return layout;
  }

  /**
   * Inflating with the parent but without attaching lets the inflater build layout params from the
   * parent. When attachToParent is true, parent must be non-null or addView throws.
   */
  public static FragmentDiscoverGiftExplanationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int counter = stateA + 17;
    stateB = counter % 128;
    View root = inflater.inflate(R.layout.fragment_discover_gift_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required child is missing, so the view may already sit in the parent when
    // that exception escapes.
    FragmentDiscoverGiftExplanationBinding binding = bind(root);
    int nextCounter = stateA + 95;
    stateB = nextCounter % 128;
    int parity = nextCounter % 2;
    return binding;
  }

  /**
   * Each lookup either fills a local or records the missing id and breaks out of the labelled
   * block. The first missing view, in the order background, image, content, got-it, decides which
   * id ends up in the message.
   */
  public static FragmentDiscoverGiftExplanationBinding bind(View rootView) {
    int id;
    missingId: {
      View containerGiftAnimBackground = ViewBindings.findChildViewById(rootView, R.id.container_gift_anim_background);
      if (containerGiftAnimBackground == null) {
        id = R.id.container_gift_anim_background;
        break missingId;
      }
      int counter = stateA + 73;
      stateB = counter % 128;
      int parity = counter % 2;

      // The cast happens after only the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      AppCompatImageView giftAnimImage = ViewBindings.findChildViewById(rootView, R.id.iv_gift_anim);
      if (giftAnimImage == null) {
        id = R.id.iv_gift_anim;
        break missingId;
      }
      counter = stateA + 85;
      stateB = counter % 128;
      parity = counter % 2;

      AppCompatTextView giftAnimContent = ViewBindings.findChildViewById(rootView, R.id.tv_gift_anim_content);
      if (giftAnimContent == null) {
        id = R.id.tv_gift_anim_content;
        break missingId;
      }

      AppCompatTextView gotItText = ViewBindings.findChildViewById(rootView, R.id.tv_gift_anim_got_it);
      if (gotItText == null) {
        id = R.id.tv_gift_anim_got_it;
        break missingId;
      }

      // rootView is passed twice, as the root and as contentLayout, so both fields refer to one
      // object.
      return new FragmentDiscoverGiftExplanationBinding((ConstraintLayout) rootView, containerGiftAnimBackground,
          contentLayout, giftAnimImage, giftAnimContent, gotItText);
    }
    // Reached only through a break. getResourceName returns the full package:type/name form of the
    // id, and throws Resources.NotFoundException if the id is unknown.
    String resourceName = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    int offset = TextUtils.indexOf("", '0', 0) + 128;
    Object[] decoded = new Object[1];
    // With flagA starting as true, decode takes its byte-array path, which reads only the encoded
    // array and the offset; the two null arguments are not touched on that path.
    decode(null, null, encoded, offset, decoded);
    // The decoded text is interned, and the resource name is appended after it.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Bytes that buildMethodName adds one by one to its running value when it needs more than one
   * character.
   */
  public static final byte[] encryptedData = {};

  public static final int dataKey;

  /**
   * callIndexA and callIndexB are the shared counters that decode steps; stateA and stateB are
   * stepped by the binding methods.
   */
  private static int callIndexA;

  private static int callIndexB;

  private static int stateA;

  private static int stateB;

  private static boolean flagA;

  private static boolean flagB;

  private static char[] keyChars;

  private static int seedValue;

  static {
    // Start values: stateA 0, stateB 1, callIndexA 0, callIndexB 1, and both flags true, which
    // fixes the branch decode takes.
    dataKey = 116;
    callIndexA = 0;
    callIndexB = 1;
    stateA = 0;
    stateB = 1;
    flagA = true;
    flagB = true;
    keyChars = new char[] {};
    seedValue = (int) 434479154;
  }

  // Builds a method name from encryptedData, starting at a value derived from the seeds.
  private static void buildMethodName(byte seedA, byte seedB, byte seedC, Object[] out) {
    // Worked case: with all seeds 0, value is 113, length 1 and dataIndex 4. The loop writes
    // result[0] = 113 and returns before reading dataArray, so the result is a single character.
    int value = seedA + 113;
    int length = seedB * 4 + 1;
    int dataIndex = seedC * 3 + 4;
    byte[] dataArray = encryptedData;
    byte[] result = new byte[length];
    int position;
    if (dataArray == null) {
      value += dataIndex;
      dataIndex++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      result[position] = (byte) value;
      if (next == length) {
        // The String(byte[], int) constructor with hibyte 0 turns each byte into a char in the
        // range 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      value += dataArray[dataIndex];
      dataIndex++;
      position = next;
    }
  }

  // Decodes a string by reading keyChars at reversed positions from one of the index arrays,
  // shifted by a key obtained through reflection.
  private static void decode(int[] intIndices, char[] charIndices, byte[] byteIndices, int offset, Object[] out) {
    // Every Throwable, checked or not, ends at rethrow, so decode declares no exceptions yet can
    // throw any of them.
    try {
      DecodeState state = new DecodeState();
      char[] chars = keyChars;
      // keyChars starts as an empty array, so unless it is reassigned this mapping loop runs zero
      // times and chars stays empty.
      if (chars != null) {
        int counter = callIndexA + 45;
        callIndexB = counter % 128;
        int parity = counter % 2;
        int length = chars.length;
        char[] mappedChars = new char[length];
        for (int index = 0; index < length; index++) {
          char mapped;
          try {
            Object[] args = {(int) chars[index]};
            // Methods are cached under fixed int keys, so the class lookup and getMethod run only
            // on first use, and later calls reuse the cached Method.
            Object method = ReflectionHelper.methodCache.get(-1773083432);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              method = ((Class) ReflectionHelper.loadClass((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1995,
                  (char) (ViewConfiguration.getScrollBarSize() >> 8), 27 - TextUtils.indexOf("", '0')))
                  .getMethod("", int.class);
              ReflectionHelper.methodCache.put(-1773083432, method);
            }
            mapped = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mappedChars[index] = mapped;
        }
        chars = mappedChars;
      }

      // The key that is subtracted from every output character comes from a reflected static
      // method, called with seedValue.
      int seed = seedValue;
      int key;
      try {
        Object[] args = {seed};
        Object method = ReflectionHelper.methodCache.get(-1180936822);
        if (method == null) {
          Class loaded = (Class) ReflectionHelper.loadClass((android.os.Process.myTid() >> 22) + 884,
              (char) Color.red(0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 42);
          byte nameSeed = (byte) 0;
          byte nameLength = (byte) nameSeed;
          Object[] name = new Object[1];
          buildMethodName(nameSeed, nameLength, (byte) nameLength, name);
          method = loaded.getMethod((String) name[0], int.class);
          ReflectionHelper.methodCache.put(-1180936822, method);
        }
        key = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      // The branch depends on the two flags: the int and char paths run only when flagA is false,
      // and flagB chooses between them.
      if (!flagA) {
        if (flagB) {
          int counter = callIndexB + 21;
          callIndexA = counter % 128;
          int parity = counter % 2;
          state.length = charIndices.length;
          char[] result = new char[state.length];
          state.rawValue = 0;
          while (state.rawValue < state.length) {
            try {
              int loopCounter = callIndexB + 17;
              callIndexA = loopCounter % 128;
              int loopParity = loopCounter % 2;
            } catch (Exception e) {
              throw e;
            }
            // Indices are read from the end of the array, so the output order is the reverse of
            // the index order. The char and int paths subtract offset from each index.
            result[state.rawValue] = (char) (chars[charIndices[state.length - 1 - state.rawValue] - offset] - key);
            try {
              Object[] args = {state, state};
              Object method = ReflectionHelper.methodCache.get(1090187998);
              if (method == null) {
                Class loaded = (Class) ReflectionHelper.loadClass(Color.green(0) + 1582,
                    (char) (13367 - (android.os.Process.myTid() >> 22)),
                    1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte nameSeed = (byte) 1;
                byte nameLength = (byte) (nameSeed - 1);
                Object[] name = new Object[1];
                buildMethodName(nameSeed, nameLength, (byte) nameLength, name);
                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                ReflectionHelper.methodCache.put(1090187998, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            int stepCounter = callIndexA + 83;
            callIndexB = stepCounter % 128;
            int stepParity = stepCounter % 2;
          }
          out[0] = new String(result);
          return;
        }
        // Unlike the other two paths, this loop advances rawValue itself and makes no reflective
        // call for each step.
        state.length = intIndices.length;
        char[] result = new char[state.length];
        state.rawValue = 0;
        while (state.rawValue < state.length) {
          result[state.rawValue] = (char) (chars[intIndices[state.length - 1 - state.rawValue] - offset] - key);
          state.rawValue++;
        }
        out[0] = new String(result);
        return;
      }

      // This path adds offset to each index instead of subtracting it. rawValue is never
      // incremented here, so the loop ends only if the reflected method moves it forward through
      // the state it receives.
      state.length = byteIndices.length;
      char[] result = new char[state.length];
      state.rawValue = 0;
      while (state.rawValue < state.length) {
        result[state.rawValue] = (char) (chars[byteIndices[state.length - 1 - state.rawValue] + offset] - key);
        try {
          Object[] args = {state, state};
          Object method = ReflectionHelper.methodCache.get(1090187998);
          if (method == null) {
            int classId = TextUtils.lastIndexOf("", '0') + 1583;
            float minVolume = AudioTrack.getMinVolume();
            Class loaded = (Class) ReflectionHelper.loadClass(classId,
                (char) (13367 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), Color.blue(0) + 1);
            byte nameSeed = (byte) 1;
            byte nameLength = (byte) (nameSeed - 1);
            Object[] name = new Object[1];
            buildMethodName(nameSeed, nameLength, (byte) nameLength, name);
            method = loaded.getMethod((String) name[0], Object.class, Object.class);
            ReflectionHelper.methodCache.put(1090187998, method);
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
      out[0] = new String(result);
    } catch (Throwable undeclared) {
      // The result of rethrow is never reached; the throw keyword only tells the compiler that
      // this path does not complete normally.
      throw rethrow(undeclared);
    }
  }

  /**
   * The parity of the counter chooses the branch, and both branches read the same field. From
   * stateA 0, stateB becomes 123 (odd) and stateA then becomes (123 + 37) mod 128 = 32.
   */
  public final ConstraintLayout getRootLayout() {
    int counter = stateA + 123;
    stateB = counter % 128;
    ConstraintLayout rootLayout;
    if (counter % 2 == 0) {
      rootLayout = this.rootLayout;
      try {
        ((Object) null).hashCode();
      } catch (Throwable e) {
        throw e;
      }
    } else {
      rootLayout = this.rootLayout;
    }
    int nextCounter = stateB + 37;
    stateA = nextCounter % 128;
    int parity = nextCounter % 2;
    return rootLayout;
  }

  /**
   * The unchecked cast to a type variable is erased at runtime, so a checked exception passes
   * through without being declared. The RuntimeException return type only lets callers write
   * "throw rethrow(...)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
