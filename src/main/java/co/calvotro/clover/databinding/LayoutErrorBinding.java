/*
 * Holds typed references to an error layout: a ConstraintLayout root with an image view and a text
 * view, which only bind fills in. bind looks up each child by id. If one is missing, it throws a
 * NullPointerException whose message is a string from decode followed by that child's resource
 * name. decode passes keyTable through a reflectively found method, reads the chosen key array in
 * reverse to index the result, and subtracts a mask derived from keySeed from each character.
 * Reflected Method objects are cached in ClassResolver.cache under fixed int keys, and bind,
 * getRoot, getRootView and decode also update static counter fields shared by every instance.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.DecodeState;

public final class LayoutErrorBinding implements ViewBinding {
  /**
   * Byte deltas that decodeName adds one by one after its first byte; it reads them only when the
   * requested length exceeds 1, so the one-byte names built here never touch this array.
   */
  public static final byte[] NAME_DATA = {};

  public static final int NAME_KEY = 15;

  /**
   * Counter pair rotated by decode: each update adds a constant to one and stores the sum modulo
   * 128 in the other, keeping both in 0 to 127.
   */
  private static int decodeCounterA = 0;

  private static int decodeCounterB = 1;

  /**
   * Same rotating scheme for bind and the root getters; stateA and stateB also stay in 0 to 127.
   */
  private static int stateB = 0;

  private static int stateA = 1;

  /**
   * Branch selectors for decode: with useByteKeys true the byte-key branch runs and returns, so
   * the char and int branches are reached only when it is false.
   */
  private static boolean useByteKeys = true;

  private static boolean useCharKeys = true;

  /**
   * Source characters for decode; each entry is remapped through a reflective call, and key values
   * shifted by the offset index into the remapped copy, so they must stay within its length.
   */
  private static char[] keyTable = {};

  /**
   * Argument to the reflective call that yields the mask subtracted from every decoded character.
   */
  private static int keySeed = 434479502;

  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot and getRootView return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same object as rootView, since bind casts the passed view itself rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Private, so instances come only from bind, which has already checked both children for null.
   */
  private LayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  /**
   * Meets the ViewBinding contract by delegating to getRootView; the counter updates around the
   * call do not change the returned view.
   */
  @Override
  @NonNull
  public View getRoot() {
    int i = stateB + 57;
    stateA = i % 128;
    ConstraintLayout layout = getRootView();
    int i3 = stateB + 31;
    stateA = i3 % 128;
    if (i3 % 2 == 0) {
      ((Object) null).hashCode();
    }
    return layout;
  }

  /**
   * Gives callers the root typed as ConstraintLayout; also advances stateA and stateB.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    int i = stateB + 5;
    stateA = i % 128;
    int i2 = stateA + 5;
    stateB = i2 % 128;
    if (i2 % 2 == 0) {
      return rootView;
    } else {
      int i3 = 77 / 0;
      return rootView;
    }
  }

  /**
   * Lookups run inside the labeled block missingId: success returns from within it, and any break
   * or fall-through leaves id holding the resource id of the child that was not found.
   */
  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // z is true when the counter sum is even; both branches perform the same iv_error lookup.
      boolean z = true;
      int i = stateA + 11;
      stateB = i % 128;
      if (i % 2 != 0) {
        z = false;
      }
      AppCompatImageView imageView;
      if (z) {
        imageView = ViewBindings.findChildViewById(rootView, R.id.iv_error);
        if (imageView == null) {
          id = R.id.iv_error;
          break missingId;
        }
      } else {
        imageView = ViewBindings.findChildViewById(rootView, R.id.iv_error);
        Object obj = null;
        obj.hashCode();
        if (imageView == null) {
          id = R.id.iv_error;
          break missingId;
        }
      }
      // The root itself is the layout; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // id is set before the lookup so a null text view falls out of the block with tv_error as
      // the missing id.
      id = R.id.tv_error;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_error);
      if (textView != null) {
        LayoutErrorBinding layoutErrorBinding = new LayoutErrorBinding((ConstraintLayout) rootView, imageView, rootLayout, textView);
        int i2 = stateA + 77;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
          ((Object) null).hashCode();
        }
        return layoutErrorBinding;
      }
    }
    // getResourceName returns the full package:type/entry name of the missing id, which becomes
    // the tail of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    Object[] decoded = new Object[1];
    // The offset is 127 plus the scroll delay shifted right by 16, so it stays 127 for any delay
    // below 65536.
    decode(null, null, new byte[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
  }

  // Decodes a string from the key table using whichever key array is active.
  private static void decode(int[] intKeys, char[] charKeys, byte[] byteKeys, int offset, Object[] out) {
    try {
      // state carries index and length between this method and the reflective step call that
      // advances index.
      DecodeState state = new DecodeState();
      char[] table = keyTable;
      // Remaps each table character through a static int-to-Character method, resolved once and
      // cached under its int key; only the local copy is replaced, and keyTable itself is left
      // unchanged.
      if (table != null) {
        int i1 = decodeCounterB + 81;
        decodeCounterA = i1 % 128;
        int length = table.length;
        char[] mapped = new char[length];
        for (int i3 = 0; i3 < length; i3++) {
          char ch = table[i3];
          char charValue;
          try {
            Object[] args = {(int) ch};
            Object o = ClassResolver.cache.get(-1773083432);
            if (o == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              o = ((Class) ClassResolver.resolve(1996
                  - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                  (char) KeyEvent.normalizeMetaState(0),
                  28 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
              ClassResolver.cache.put(-1773083432, o);
            }
            charValue = (Character) ((Method) o).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mapped[i3] = charValue;
        }
        table = mapped;
      }
      // The mask comes from a static int method applied to keySeed, found by a name that
      // decodeName builds and cached under its own key.
      int seed = keySeed;
      int mask;
      try {
        Object[] args = {seed};
        Object o = ClassResolver.cache.get(-1180936822);
        if (o == null) {
          int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 884;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          Class target = (Class) ClassResolver.resolve(classId,
              (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
              42 - View.MeasureSpec.makeMeasureSpec(0, 0));
          byte b = (byte) 0;
          byte b1 = b;
          Object[] name = new Object[1];
          // Both bytes are 0, so decodeName builds a one-byte name; the third argument differs
          // from the one in the step-method lookups below, so the names differ.
          decodeName(b, b1, (byte) (b1 + 1), name);
          o = target.getMethod((String) name[0], int.class);
          ClassResolver.cache.put(-1180936822, o);
        }
        mask = (Integer) ((Method) o).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Keys are read from the end: for three keys, result[0] uses byteKeys[2]; bytes are signed,
      // so adding offset 127 turns a key of -127 into table index 0.
      if (useByteKeys) {
        state.length = byteKeys.length;
        char[] result = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          result[state.index] = (char) (table[byteKeys[state.length - 1 - state.index] + offset] - mask);
          try {
            Object[] args = {state, state};
            Object o = ClassResolver.cache.get(1090187998);
            if (o == null) {
              Class target = (Class) ClassResolver.resolve(1582
                  - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                  (char) (13367 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                  -TextUtils.indexOf("", '0', 0, 0));
              byte b = (byte) 0;
              byte b1 = b;
              Object[] name = new Object[1];
              decodeName(b, b1, b1, name);
              o = target.getMethod((String) name[0], Object.class, Object.class);
              ClassResolver.cache.put(1090187998, o);
            }
            // advances state.index
            ((Method) o).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        out[0] = new String(result);
        return;
      }
      // Same reversed read as the byte branch, but the offset is subtracted: a char key of 127
      // with offset 127 reads table index 0.
      if (useCharKeys) {
        int i2 = decodeCounterA + 107;
        decodeCounterB = i2 % 128;
        state.length = charKeys.length;
        char[] result = new char[state.length];
        state.index = 0;
        int i4 = decodeCounterB + 119;
        decodeCounterA = i4 % 128;
        while (state.index < state.length) {
          result[state.index] = (char) (table[charKeys[state.length - 1 - state.index] - offset] - mask);
          try {
            Object[] args = {state, state};
            Object o = ClassResolver.cache.get(1090187998);
            if (o == null) {
              Class target = (Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0, 0)
                  + 1583, (char) (13367 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                  -TextUtils.lastIndexOf("", '0', 0, 0));
              byte b = (byte) 0;
              byte b1 = b;
              Object[] name = new Object[1];
              decodeName(b, b1, b1, name);
              o = target.getMethod((String) name[0], Object.class, Object.class);
              ClassResolver.cache.put(1090187998, o);
            }
            // advances state.index
            ((Method) o).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        out[0] = new String(result);
        return;
      }
      // Reached only when neither flag is set: int keys, offset subtracted, and index advanced
      // inline instead of through the reflective step.
      state.length = intKeys.length;
      char[] result = new char[state.length];
      state.index = 0;
      while (state.index < state.length) {
        result[state.index] = (char) (table[intKeys[state.length - 1 - state.index] - offset] - mask);
        state.index++;
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword only satisfies the compiler's reachability
      // check.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a reflective member name from NAME_DATA.
  private static void decodeName(byte b, int i, short s, Object[] out) {
    // The first byte is 114 minus s; each later byte adds the next NAME_DATA delta to the running
    // value.
    int value = 114 - s;
    // pos starts at 3 for b = 0 and is pre-incremented, so the first delta read would be
    // NAME_DATA[4].
    int pos = 3 - b * 3;
    // Length is 1 minus 4i; i = 0 gives 1, so the loop writes one byte and returns before reading
    // NAME_DATA.
    int length = 1 - i * 4;
    byte[] data = NAME_DATA;
    byte[] result = new byte[length];
    int count = 0;
    if (data == null) {
      value = length + value;
    }
    while (true) {
      pos++;
      int next = count + 1;
      result[count] = (byte) value;
      if (next == length) {
        // The String(byte[], int) constructor with high byte 0 maps each byte to the char with the
        // same low 8 bits.
        out[0] = new String(result, 0);
        return;
      }
      byte delta = data[pos];
      count = next;
      value = delta + value;
    }
  }

  /**
   * T is erased, so the cast performs no check and any Throwable, checked or not, leaves without a
   * throws clause; the RuntimeException return type lets callers write throw sneakyThrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
