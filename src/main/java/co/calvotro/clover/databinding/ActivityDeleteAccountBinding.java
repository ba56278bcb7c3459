/*
 * Turns the delete-account layout into a typed object that holds a reference to each required
 * child view. inflate creates the view tree and hands its root to bind, which finds every child by
 * id and then builds the binding through the private constructor. When a child is absent, bind
 * builds a NullPointerException message from a string produced by decode plus the missing view's
 * resource name. decode calls buildName to form the names of methods it looks up reflectively, and
 * it caches each Method in MethodCache.cache under a fixed int key, so a lookup runs only when the
 * cache has no entry for it.
 */
package co.calvotro.clover.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.MethodCache;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Holds the increments that buildName reads starting at index offset+1; with the seeds decode
   * passes, the name length is 1, so the loop returns before reading this array.
   */
  public static final byte[] nameTable = {};
  /**
   * Combined by XOR with a fixed constant and then with each value from the per-character
   * transform, so changing it changes every string decode produces.
   */
  private static long decodeKey = 3912636234977120890L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloverButton deleteButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Binding for the included progress layout, created in bind from the child with id
   * layout_progress rather than kept as a plain View.
   */
  @NonNull
  public final LayoutProgressBinding progressBinding;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The six reason buttons are looked up one by one from the root, not through reasonGroup, so
   * each must exist somewhere under rootView.
   */
  @NonNull
  public final RadioButton reason3;

  @NonNull
  public final RadioButton reason4;

  @NonNull
  public final RadioButton reason5;

  @NonNull
  public final RadioButton reason6;

  @NonNull
  public final RadioButton reason7;

  @NonNull
  public final RadioButton reason8;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView title;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloverButton deleteButton, @NonNull ImageButton closeButton,
      @NonNull LayoutProgressBinding progressBinding, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton reason3, @NonNull RadioButton reason4, @NonNull RadioButton reason5,
      @NonNull RadioButton reason6, @NonNull RadioButton reason7, @NonNull RadioButton reason8,
      @NonNull RadioGroup reasonGroup, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.closeButton = closeButton;
    this.progressBinding = progressBinding;
    this.nestedScrollView = nestedScrollView;
    this.reason3 = reason3;
    this.reason4 = reason4;
    this.reason5 = reason5;
    this.reason6 = reason6;
    this.reason7 = reason7;
    this.reason8 = reason8;
    this.reasonGroup = reasonGroup;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated layout gets no parent-generated layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root and bind can search it. The view is then added by hand, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it holds the id of
    // the first missing view.
    int id;
    // Every lookup breaks out of this block on null; falling out reaches the error path, while a
    // complete set of views returns from inside the block.
    missingId: {
      id = R.id.btn_delete;
      CloverButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Bound right after its lookup, so a failure inside the nested bind surfaces before later
      // children are checked; if a later child is missing, this binding is discarded.
      LayoutProgressBinding progressBinding = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rb_reason3;
      RadioButton reason3 = ViewBindings.findChildViewById(rootView, id);
      if (reason3 == null) {
        break missingId;
      }

      id = R.id.rb_reason4;
      RadioButton reason4 = ViewBindings.findChildViewById(rootView, id);
      if (reason4 == null) {
        break missingId;
      }

      id = R.id.rb_reason5;
      RadioButton reason5 = ViewBindings.findChildViewById(rootView, id);
      if (reason5 == null) {
        break missingId;
      }

      id = R.id.rb_reason6;
      RadioButton reason6 = ViewBindings.findChildViewById(rootView, id);
      if (reason6 == null) {
        break missingId;
      }

      id = R.id.rb_reason7;
      RadioButton reason7 = ViewBindings.findChildViewById(rootView, id);
      if (reason7 == null) {
        break missingId;
      }

      id = R.id.rb_reason8;
      RadioButton reason8 = ViewBindings.findChildViewById(rootView, id);
      if (reason8 == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, deleteButton, closeButton,
          progressBinding, nestedScrollView, reason3, reason4, reason5, reason6, reason7, reason8,
          reasonGroup, header, title);
    }
    // The name comes back in package:type/entry form and is appended to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    // The key subtracts the upper 16 bits of the scroll-bar fade duration from a fixed base.
    int key = 49009 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    Object[] decoded = new Object[1];
    decode(encoded, key, decoded);
    // intern returns the canonical instance of the decoded text before the missing name is
    // concatenated.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string; the per-character transform and the step that
  // advances state.index are resolved reflectively and cached.
  private static void decode(char[] chars, int key, Object[] out) {
    try {
      // The state object is passed as arguments to both reflected methods; key and index are set
      // here before the first call.
      DecodeState state = new DecodeState();
      state.key = key;
      int length = chars.length;
      // The first pass stores one long per input char; output chars are made only in the second
      // pass.
      long[] values = new long[length];
      state.index = 0;
      while (state.index < chars.length) {
        // Captured before the calls because the advancing step changes state.index, and the result
        // must land in the slot of the char just read.
        int index = state.index;
        char c = chars[state.index];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          // Looked up by a fixed int key; only on a miss is the class loaded and the method
          // resolved and stored, so later chars reuse the cached Method.
          Object method = MethodCache.cache.get(-1988969826);
          if (method == null) {
            Class cls = (Class) MethodCache.loadClass(Drawable.resolveOpacity(0, 0) + 1305,
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20249),
                (KeyEvent.getMaxKeyCode() >> 16) + 41);
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            Object[] name = new Object[1];
            // With these seeds buildName makes a one-byte name: length is 1 - 0*4 = 1 and the byte
            // is 111 - 1*3 = 108, so nameTable is not read.
            buildName(zero, one, (byte) (one - 1), name);
            method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
            MethodCache.cache.put(-1988969826, method);
          }
          // Invoked statically with the char code and the state object twice; the transform
          // returns a boxed Long.
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps exceptions from the called method in InvocationTargetException, so
          // the cause is rethrown to surface the original error; failures with no cause propagate
          // unchanged.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Masks the transform's output with decodeKey XOR a fixed constant; only the low 16 bits
        // survive the later char cast.
        values[index] = value ^ (decodeKey ^ 0xa461ac454a659b94L);
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = MethodCache.cache.get(2057350650);
          if (method == null) {
            int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1346;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class cls = (Class) MethodCache.loadClass(classId,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 52501),
                42 - TextUtils.indexOf("", '0'));
            byte zero = (byte) 0;
            byte same = (byte) zero;
            Object[] name = new Object[1];
            // With all seeds zero, buildName yields a one-byte name of value 111 for the
            // two-argument step method.
            buildName(zero, same, (byte) same, name);
            method = cls.getMethod((String) name[0], Object.class, Object.class);
            MethodCache.cache.put(2057350650, method);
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
      // The second pass walks the same indices again, so index is reset to zero and advanced by
      // the same cached step.
      char[] result = new char[length];
      state.index = 0;
      while (state.index < chars.length) {
        // Narrowing keeps only the low 16 bits of each long; for example 0x10041 becomes 0x0041.
        result[state.index] = (char) (int) values[state.index];
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = MethodCache.cache.get(2057350650);
          if (method == null) {
            // This uses the same cache key as the first pass, so the Method stored there is
            // normally reused and this branch is skipped.
            Class cls = (Class) MethodCache.loadClass(1345 - TextUtils.indexOf("", '0', 0),
                (char) (52502 - TextUtils.indexOf("", "", 0)), 43 - TextUtils.getOffsetAfter("", 0));
            byte zero = (byte) 0;
            byte same = (byte) zero;
            Object[] name = new Object[1];
            buildName(zero, same, (byte) same, name);
            method = cls.getMethod((String) name[0], Object.class, Object.class);
            MethodCache.cache.put(2057350650, method);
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
      // The string is returned through the out array, and callers read it at index 0.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // rethrow never returns; writing throw in front of it lets the compiler see that this branch
      // ends the method.
      throw rethrow(thrown);
    }
  }

  // Builds a reflective method name from the seeds and nameTable.
  private static void buildName(byte lengthSeed, byte valueSeed, byte offsetSeed, Object[] out) {
    // Each seed scales a base value: seeds of zero give length 1 and offset 3, and the starting
    // byte is 111 minus three times valueSeed.
    int length = 1 - lengthSeed * 4;
    int offset = 3 - offsetSeed * 4;
    byte[] table = nameTable;
    int value = 111 - valueSeed * 3;
    byte[] bytes = new byte[length];
    int pos;
    if (table == null) {
      value += offset;
      pos = 0;
    } else {
      pos = 0;
    }
    // Writes the current value first and checks the length before reading the table, so a one-byte
    // name never touches nameTable.
    while (true) {
      offset++;
      int next = pos + 1;
      bytes[pos] = (byte) value;
      if (next == length) {
        // The String constructor with hibyte 0 maps each byte to the char with the same unsigned
        // value.
        out[0] = new String(bytes, 0);
        return;
      }
      value += table[offset];
      pos = next;
    }
  }

  /**
   * Because the cast to T is erased, any Throwable, checked or not, is thrown without a throws
   * clause at the call site; the declared return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
