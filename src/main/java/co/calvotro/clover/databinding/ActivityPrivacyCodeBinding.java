/*
 * Binds a view tree that must contain a close button, an error layout, a progress layout and three
 * text views, and throws a NullPointerException naming the first child it cannot find. bind looks
 * the children up in order, the two inflate overloads inflate the layout and pass its root to
 * bind, and getRoot returns the stored ConstraintLayout. Each method also advances two shared
 * static counters by add-then-modulo-128 steps, and the parity of each result picks a branch, so
 * the path taken depends on every earlier call in the process. The failure message comes from
 * decodeString, which rebuilds a character array through methods found by reflection and cached.
 */
package co.calvotro.clover.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.MethodCache;
import unnamed.StringDecodeState;

public final class ActivityPrivacyCodeBinding implements ViewBinding {
  public static final byte[] NAME_TABLE = {};

  public static final int NAME_SEED = 95;

  private static int decodeState = 0;

  private static int decodeBase = 1;

  /**
   * branchCounter and branchState start at 0 and 1 and are shared by all instances; every update
   * reduces them modulo 128, keeping them in 0 to 127.
   */
  private static int branchCounter = 0;

  private static int branchState = 1;

  private static long decodeKey = 6431506829307589318L;

  private final ConstraintLayout rootView;

  public final ImageButton closeButton;

  public final LayoutErrorBinding errorLayout;

  public final LayoutProgressBinding progressLayout;

  public final TextView privacyCode;

  public final TextView privacyCodeCopy;

  public final TextView title;

  private ActivityPrivacyCodeBinding(ConstraintLayout rootView,
      ImageButton closeButton, LayoutErrorBinding errorLayout,
      LayoutProgressBinding progressLayout, TextView privacyCode,
      TextView privacyCodeCopy, TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.progressLayout = progressLayout;
    this.privacyCode = privacyCode;
    this.privacyCodeCopy = privacyCodeCopy;
    this.title = title;
  }

  @Override
  public View getRoot() {
    // From the starting values, 0 + 115 = 115 is odd, so branchState becomes 115 and the result of
    // getRootLayout is returned directly.
    int step = branchCounter + 115;
    branchState = step % 128;
    if (step % 2 != 0) {
      return getRootLayout();
    }
    ConstraintLayout layout = getRootLayout();
    // Deliberately throws a NullPointerException on this branch
    int length = ((Object[]) null).length;
    return layout;
  }

  public ConstraintLayout getRootLayout() {
    // Continuing that trace, 115 + 39 = 154 sets branchCounter to 26, which is even; then 26 + 97
    // = 123 is odd, so branchState becomes 123 and rootView is returned.
    int step = branchState + 39;
    branchCounter = step % 128;
    ConstraintLayout layout = rootView;
    if (step % 2 != 0) {
      // Deliberately throws a NullPointerException on this branch
      int length = ((Object[]) null).length;
    }
    int next = branchCounter + 97;
    branchState = next % 128;
    if (next % 2 != 0) {
      return layout;
    }
    // Deliberately throws an ArithmeticException on this branch
    int quotient = 10 / 0;
    return layout;
  }

  public static ActivityPrivacyCodeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach. From the starting values the steps run 65, 162 mod 128 =
    // 34, 107, 164 mod 128 = 36, 41 and finally 36 + 71 = 107 for branchState, and every parity
    // test lets the binding through.
    int step = branchCounter + 65;
    branchState = step % 128;
    ActivityPrivacyCodeBinding binding = inflate(inflater, null, false);
    step = branchCounter + 71;
    branchState = step % 128;
    return binding;
  }

  public static ActivityPrivacyCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = branchState + 97;
    branchCounter = step % 128;
    // Inflates with attachToRoot false and adds the view afterwards, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityPrivacyCodeBinding binding = bind(root);
    int next = branchCounter + 5;
    branchState = next % 128;
    if (next % 2 == 0) {
      // Deliberately throws an ArithmeticException on this branch
      int quotient = 46 / 0;
    }
    return binding;
  }

  public static ActivityPrivacyCodeBinding bind(View rootView) {
    // Holds the id of the view being looked up, so when a lookup breaks out of the block the id
    // still names the missing child.
    int id;
    // Every null lookup breaks out of this labelled block, and the return inside it runs only when
    // all six children are found.
    missingId: {
      id = R.id.ib_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      int step = branchCounter + 73;
      branchState = step % 128;

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The included error and progress layouts are wrapped in their own bindings before the next
      // lookup.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      int next = branchState + 57;
      branchCounter = next % 128;
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.tv_privacy_code;
      TextView privacyCode = ViewBindings.findChildViewById(rootView, id);
      if (next % 2 != 0) {
        // Deliberately throws a NullPointerException on this branch
        int length = ((Object[]) null).length;
      }
      if (privacyCode == null) {
        break missingId;
      }

      id = R.id.tv_privacy_code_copy;
      TextView privacyCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (privacyCodeCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ActivityPrivacyCodeBinding((ConstraintLayout) rootView, closeButton,
          binding_layoutError, binding_layoutProgress, privacyCode, privacyCodeCopy, title);
    }
    // getResourceName returns the full package:type/entry name, so a missing title view gives a
    // message ending in the entry name of R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is decoded at runtime
    char[] encoded = {};
    int count = 1 - TextUtils.getOffsetAfter("", 0);
    Object[] decoded = new Object[1];
    decodeString(encoded, count, decoded);
    // The decoded prefix is interned, the resource name is appended, and the combined text becomes
    // the message of the thrown exception.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  /**
   * Writes its result into out[0] instead of returning it; the caller reads it back with a cast to
   * String.
   */
  private static void decodeString(char[] chars, int count, Object[] out) {
    try {
      StringDecodeState state = new StringDecodeState();
      // The input is first unpacked with decodeKey XORed with a constant, and the loop starts at 4
      // because the first four characters serve only as keys and are left out of the result.
      char[] decoded = StringDecodeState.unpack(decodeKey ^ 0x440c0a7f3e4f22c7L, chars, count);
      state.index = 4;
      // No line in the loop body changes state.index, so the loop ends only through the second
      // reflected call, which receives state.
      while (state.index < decoded.length) {
        int step = decodeBase + 29;
        decodeState = step % 128;
        state.offset = state.index - 4;
        int position = state.index;
        // Each character is XORed with one of the first four, picked by index mod 4, and is passed
        // with index minus 4 and decodeKey to the first reflected method.
        long mixed = decoded[state.index] ^ decoded[state.index % 4];
        long offset = state.offset;
        long key = decodeKey;
        char value;
        try {
          Object[] args = {mixed, offset, key};
          // The method is resolved once by reflection and then cached under this integer key, so
          // later characters skip the class load and the name lookup.
          Object method = MethodCache.cache.get(-1889512434);
          if (method == null) {
            Class<?> type = (Class<?>) MethodCache.loadClass(View.MeasureSpec.getSize(0) + 1260,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 8618),
                1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            byte zero = (byte) 0;
            byte same = zero;
            Object[] name = new Object[1];
            decodeName(zero, same, same, name);
            method = type.getMethod((String) name[0], long.class, long.class, long.class);
            MethodCache.cache.put(-1889512434, method);
          }
          value = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps failures in InvocationTargetException, so the cause is rethrown when
          // present and the real error surfaces.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[position] = value;
        try {
          Object[] args = {state, state};
          Object method = MethodCache.cache.get(2100891592);
          if (method == null) {
            int classIndex = View.MeasureSpec.getSize(0) + 803;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class<?> type = (Class<?>) MethodCache.loadClass(classIndex,
                (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            Object[] name = new Object[1];
            decodeName(zero, one, (byte) (one - 1), name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            MethodCache.cache.put(2100891592, method);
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
      // The string is built from index 4 to the end of the array.
      String result = new String(decoded, 4, decoded.length - 4);
      int step = decodeBase + 125;
      decodeState = step % 128;
      out[0] = result;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables from reflection leave this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  private static void decodeName(byte lengthSeed, byte valueSeed, byte indexSeed, Object[] out) {
    // Builds a byte array of length 1 - 3 * lengthSeed; both callers pass 0, so the array holds
    // one byte and the loop returns on its first pass without reading the table.
    int index = 3 - indexSeed * 4;
    int length = 1 - lengthSeed * 3;
    byte[] table = NAME_TABLE;
    int value = 116 - valueSeed * 4;
    byte[] result = new byte[length];
    int last = length - 1;
    if (table == null) {
      value = last + index;
    }
    int i = 0;
    while (true) {
      result[i] = (byte) value;
      if (i == last) {
        // The two-argument String constructor takes a high byte, here 0, so each byte becomes one
        // char in the range 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      i++;
      index++;
      value += table[index];
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable leaves as it is; the RuntimeException
    // return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
