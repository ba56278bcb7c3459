/*
 * Binds a security-question screen. inflate builds the view tree from the layout resource, and
 * bind finds the close button, question list and title by id and wraps them with the root
 * ConstraintLayout. If any of the three is absent, bind asks decodeText for a message prefix,
 * appends the failed id's resource name and throws NullPointerException. decodeText turns a slice
 * of encodedText into characters through three static methods found by reflection and cached in
 * ClassResolver.methodCache, and decodeName builds those method names from keyBytes. Static
 * counters are advanced modulo 128 by most methods and are shared by every instance.
 */
package co.calvotro.clover.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.IndexHolder;

@SuppressWarnings("ConstantConditions")
public final class FragmentSecurityQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentSecurityQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView questionList,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.questionList = questionList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Advances the shared counter pair; the values go only into parity tests and later counter
    // steps, never into the returned view.
    int step = callCounter + 57;
    savedCounter = step % 128;
    // getRootLayout advances the counters again, so one getRoot call updates both fields twice.
    ConstraintLayout layout = getRootLayout();
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return layout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = callCounter + 47;
    savedCounter = step % 128;
    ConstraintLayout layout = rootView;
    int nextStep = savedCounter + 57;
    callCounter = nextStep % 128;
    return layout;
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout params and bind
   * always sees the detached root. The view is added to parent afterwards only when attachToParent
   * is true, and that case requires a non-null parent.
   */
  @NonNull
  public static FragmentSecurityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = savedCounter + 77;
    callCounter = step % 128;
    View root = inflater.inflate(R.layout.fragment_security_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when the layout lacks any of the three ids, so inflate never returns a partial
    // binding.
    FragmentSecurityQuestionListBinding binding = bind(root);
    int nextStep = callCounter + 39;
    savedCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return binding;
  }

  @NonNull
  public static FragmentSecurityQuestionListBinding bind(@NonNull View rootView) {
    int step = callCounter + 37;
    savedCounter = step % 128;
    int id;
    // Labeled block: each lookup breaks out on a null view and leaves id holding the id that
    // failed, so the code after the block can name it.
    missingId: {
      // id is reassigned before each lookup; this order is what lets the error path report the
      // first missing view.
      id = R.id.ib_close;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      int listStep = callCounter + 37;
      savedCounter = listStep % 128;

      id = R.id.rv_question_list;
      RecyclerView questionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }
      int titleStep = savedCounter + 99;
      callCounter = titleStep % 128;

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleStep % 2 != 0) {
        ((Object) null).hashCode();
      }
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given this layout's root; any other
      // view type fails with ClassCastException.
      return new FragmentSecurityQuestionListBinding((ConstraintLayout) rootView, closeButton,
          questionList, titleView);
    }
    // getResourceName turns the failed id into its full resource name; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // These three values choose how decodeText converts encodedText and which part of it; the
    // resulting string lands in result[0].
    char key = (char) (-1 - android.os.Process.getGidForName(""));
    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
    int offset = android.os.Process.myTid() >> 22;
    Object[] result = new Object[1];
    decodeText(key, length, offset, result);
    // The decoded text is interned and the resource name is appended after it to form the
    // exception message.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a slice of encodedText through helper methods resolved by reflection.
  private static void decodeText(char key, int length, int offset, Object[] out) {
    // One outer try catches every Throwable and passes it through rethrow, so checked exceptions
    // from reflection reach the caller without a throws clause.
    try {
      // The loop index lives in an IndexHolder. The loop body never changes counter.index itself,
      // so progress depends on the reflected call that receives counter as both arguments.
      IndexHolder counter = new IndexHolder();
      // One long per output character: the first loop fills it and the second narrows each entry
      // to char.
      long[] values = new long[length];
      counter.index = 0;
      while (counter.index < length) {
        int step = stateIndex + 119;
        stateNext = step % 128;
        if (step % 2 != 0) {
          int position = counter.index;
          char encoded = encodedText[offset + counter.index];
          long code;
          try {
            Object[] args = {(int) encoded};
            // Each reflected method is resolved once. On a cache miss, resolveClass gives the
            // class and decodeName gives the name, and the Method is stored under the same key for
            // later calls.
            Object method = ClassResolver.methodCache.get(-400040601);
            if (method == null) {
              Class type = (Class) ClassResolver.resolveClass(View.MeasureSpec.getSize(0)
                  + 718, (char) (ViewConfiguration.getTapTimeout() >> 16),
                  42 - TextUtils.getOffsetBefore("", 0));
              byte zero = (byte) 0;
              Object[] name = new Object[1];
              decodeName((byte) 53, zero, (byte) (zero - 1), name);
              method = type.getMethod((String) name[0], int.class);
              ClassResolver.methodCache.put(-400040601, method);
            }
            // invoke with a null receiver requires a static target; its boxed Long result is
            // unboxed into code.
            code = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          long index = counter.index;
          long seed = decodeSeed;
          long decoded;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            // The arguments go in the order code, index, seed, key, matching the long, long, long,
            // int signature looked up below.
            args[2] = seed;
            args[1] = index;
            args[0] = code;
            Object method = ClassResolver.methodCache.get(-1399445463);
            if (method == null) {
              Class type = (Class) ClassResolver.resolveClass(1538
                  - TextUtils.indexOf("", '0'), (char) View.getDefaultSize(0, 0),
                  1 - KeyEvent.normalizeMetaState(0));
              byte zero = (byte) 0;
              byte start = (byte) zero;
              Object[] name = new Object[1];
              decodeName(zero, start, (byte) (start - 1), name);
              method = type.getMethod((String) name[0], long.class, long.class, long.class,
                  int.class);
              ClassResolver.methodCache.put(-1399445463, method);
            }
            decoded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Stored at the index read before the advance call, so a change to counter.index cannot
          // shift where the value goes.
          values[position] = decoded;
          try {
            Object[] args = new Object[2];
            args[1] = counter;
            args[0] = counter;
            Object method = ClassResolver.methodCache.get(-961145294);
            if (method == null) {
              int first = 1585 - TextUtils.lastIndexOf("", '0');
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class type = (Class) ClassResolver.resolveClass(first,
                  (char) (48117 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1);
              byte two = (byte) 2;
              byte zero = (byte) (two - 2);
              Object[] name = new Object[1];
              decodeName(two, zero, (byte) (zero - 1), name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              ClassResolver.methodCache.put(-961145294, method);
            }
            ((Method) method).invoke(null, args);
            // continue skips the second copy of the step below, so each iteration runs one copy
            // only.
            continue;
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        // Same convert, combine and advance sequence using the same cache keys, so whichever copy
        // runs first fills the cache for the other.
        int position = counter.index;
        char encoded = encodedText[offset % counter.index];
        long code;
        try {
          Object[] args = {(int) encoded};
          Object method = ClassResolver.methodCache.get(-400040601);
          if (method == null) {
            Class type = (Class) ClassResolver.resolveClass(717
                - android.os.Process.getGidForName(""), (char) TextUtils.getTrimmedLength(""),
                View.combineMeasuredStates(0, 0) + 42);
            byte zero = (byte) 0;
            Object[] name = new Object[1];
            decodeName((byte) 53, zero, (byte) (zero - 1), name);
            method = type.getMethod((String) name[0], int.class);
            ClassResolver.methodCache.put(-400040601, method);
          }
          code = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long index = counter.index;
        long seed = decodeSeed;
        long decoded;
        try {
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = seed;
          args[1] = index;
          args[0] = code;
          Object method = ClassResolver.methodCache.get(-1399445463);
          if (method == null) {
            Class type = (Class) ClassResolver.resolveClass((ViewConfiguration.getScrollBarSize()
                >> 8) + 1539, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                -ImageFormat.getBitsPerPixel(0));
            byte zero = (byte) 0;
            byte start = (byte) zero;
            Object[] name = new Object[1];
            decodeName(zero, start, (byte) (start - 1), name);
            method = type.getMethod((String) name[0], long.class, long.class, long.class,
                int.class);
            ClassResolver.methodCache.put(-1399445463, method);
          }
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        values[position] = decoded;
        try {
          Object[] args = new Object[2];
          args[1] = counter;
          args[0] = counter;
          Object method = ClassResolver.methodCache.get(-961145294);
          if (method == null) {
            Class type = (Class) ClassResolver.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                + 1587, (char) (48116 - (byte) KeyEvent.getModifierMetaStateMask()),
                1 - (ViewConfiguration.getTouchSlop() >> 8));
            byte two = (byte) 2;
            byte zero = (byte) (two - 2);
            Object[] name = new Object[1];
            decodeName(two, zero, (byte) (zero - 1), name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            ClassResolver.methodCache.put(-961145294, method);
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
      // Second pass: with counter reset to 0, each stored long becomes one char.
      char[] chars = new char[length];
      counter.index = 0;
      while (true) {
        // Once every index is converted, the chars become the String written to out[0], which is
        // how the caller receives the result.
        if (counter.index >= length) {
          String text = new String(chars);
          int endStep = stateIndex + 23;
          stateNext = endStep % 128;
          if (endStep % 2 == 0) {
            ((Object) null).hashCode();
          }
          out[0] = text;
          return;
        }
        int step = stateNext + 45;
        stateIndex = step % 128;
        // Narrowing to char keeps only the low 16 bits of each decoded long.
        chars[counter.index] = (char) (int) values[counter.index];
        try {
          Object[] args = new Object[2];
          args[1] = counter;
          args[0] = counter;
          Object method = ClassResolver.methodCache.get(-961145294);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Class type = (Class) ClassResolver.resolveClass((pointLength > 0.0F ? 1
                : pointLength == 0.0F ? 0 : -1) + 1586,
                (char) (48118 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                1 - ExpandableListView.getPackedPositionType(0L));
            byte two = (byte) 2;
            byte zero = (byte) (two - 2);
            Object[] name = new Object[1];
            decodeName(two, zero, (byte) (zero - 1), name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            ClassResolver.methodCache.put(-961145294, method);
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
    } catch (Throwable undeclared) {
      // The result is thrown rather than returned, because rethrow always throws.
      throw rethrow(undeclared);
    }
  }

  // Builds a method name from keyBytes.
  private static void decodeName(int base, int count, short start, Object[] out) {
    int length = count * 4 + 1;
    int value = base + 66;
    byte[] source = keyBytes;
    int index = start + 4;
    byte[] bytes = new byte[length];
    int position = -1;
    int last = length - 1;
    // With no source array, value is raised by last before the first write.
    if (source == null) {
      value += last;
      position = -1;
    }
    while (true) {
      position++;
      bytes[position] = (byte) value;
      if (position == last) {
        // new String(bytes, 0) is the deprecated constructor that sets each char's high byte to 0,
        // so each char equals its byte's low 8 bits.
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      value += source[index];
    }
  }

  /**
   * The cast to the type variable is unchecked, so thrown leaves unchanged while the compiler
   * treats it as unchecked; the RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final int keyLength = 13;

  public static final byte[] keyBytes = {};

  @NonNull
  private static char[] encodedText = {};

  /**
   * Passed as the third argument to the combining method for every character.
   */
  private static long decodeSeed = 7217022923322771948L;

  // Parity counters; the branches that test them are never taken.
  private static int stateIndex = 0;

  /**
   * Paired with stateIndex; decodeText sets each one from the other plus a constant, modulo 128.
   */
  private static int stateNext = 1;

  /**
   * callCounter and savedCounter are set alternately by the binding methods; each starts
   * non-negative and is reduced with % 128, so it stays within 0 to 127.
   */
  private static int callCounter = 0;

  private static int savedCounter = 1;
}
