/*
 * Holds typed references to the views of the fragment_transaction_list layout: a close button, an
 * included progress layout, a RecyclerView and a title TextView under a ConstraintLayout root.
 * inflate builds the view tree and passes it to bind, which looks up each child by id and
 * constructs the binding only when all four are present. When a lookup fails, bind builds a
 * message through decodeString, which uses decodeMethodName to name the methods it fetches by
 * reflection, then throws a NullPointerException that ends with the missing id's resource name.
 * The static counters are shared, unsynchronized state that getRoot, getRootLayout, inflate, bind
 * and decodeString advance modulo 128.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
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

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class FragmentTransactionListBinding implements ViewBinding {
  /**
   * Byte deltas that decodeMethodName adds to its running value. It is read only when a name
   * longer than one byte is requested, so the shown calls, which all pass length 0, read no entry.
   */
  public static final byte[] keyTable = {};

  public static final int tableLength = 13;

  // Rolling counters threaded through the string decoder
  private static int decodeCounter = 0;

  private static int decodeCursor = 1;

  // Rolling counters threaded through the binding methods
  private static int bindCounter = 0;

  private static int bindCursor = 1;

  /**
   * Encoded form of the grid width. decodeString runs it through the reflective char decoder to
   * get key, which is both the row stride and the column modulus.
   */
  private static char keyChar = '\uaa82';

  /**
   * Encoded lookup table. decodeString decodes each entry into a fresh local array and indexes
   * that array by row * key + column, so this field keeps its encoded contents.
   */
  private static char[] elementKey = {};

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView titleView;

  @NonNull
  @Override
  public final View getRoot() {
    int counter = bindCursor + 71;
    bindCounter = counter % 128;
    int parity = counter % 2;
    ConstraintLayout layout = getRootLayout();
    int nextCounter = bindCounter + 45;
    // bindCursor is written only here. getRootLayout leaves bindCounter at (bindCursor + 21) %
    // 128, and 45 is added to that. Starting from 1, this gives 22 + 45 = 67.
    bindCursor = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return layout;
  }

  private FragmentTransactionListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton closeButton, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView transactionList, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.layoutProgress = layoutProgress;
    this.transactionList = transactionList;
    this.titleView = titleView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = bindCursor + 79;
    bindCounter = counter % 128;
    int parity = counter % 2;
    ConstraintLayout layout = rootLayout;
    int nextCounter = bindCursor + 21;
    bindCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return layout;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, and adds the view
   * itself when attachToParent is true. In that case viewGroup must be non-null, because addView
   * is called on it directly. A layout that lacks a required child makes bind throw.
   */
  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    int counter = bindCursor + 83;
    bindCounter = counter % 128;
    int parity = counter % 2;
    View view = layoutInflater.inflate(R.layout.fragment_transaction_list, viewGroup, false);
    if (attachToParent) {
      int attachCounter = bindCursor + 103;
      bindCounter = attachCounter % 128;
      int attachParity = attachCounter % 2;
      viewGroup.addView(view);
    }
    return bind(view);
  }

  /**
   * Checks the children in a fixed order: ib_close, layout_progress, rv_transaction_list,
   * tv_title. The first absent child leaves its id in id and exits the labeled block. When all
   * four are found, a binding is returned.
   */
  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View view) {
    // Already holds the first id checked, so a missing close button reaches the throw with no
    // further assignment.
    int id = R.id.ib_close;
    ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
    missing: {
      if (closeButton != null) {
        int counter = bindCursor + 123;
        bindCounter = counter % 128;
        View progressView = ViewBindings.findChildViewById(view, R.id.layout_progress);
        if (counter % 2 != 0) {
          // Deliberately throws for odd counter values
          ((Object) null).hashCode();
        }
        if (progressView == null) {
          id = R.id.layout_progress;
          break missing;
        }
        int progressCounter = bindCursor + 101;
        bindCounter = progressCounter % 128;
        int progressParity = progressCounter % 2;
        // layout_progress is an included layout, so its root is wrapped in its own binding instead
        // of being cast to a widget.
        LayoutProgressBinding layoutProgress = LayoutProgressBinding.bind(progressView);
        RecyclerView transactionList =
            (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_transaction_list);
        if (transactionList != null) {
          int listCounter = bindCursor + 55;
          bindCounter = listCounter % 128;
          TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
          if (listCounter % 2 != 0) {
            // Deliberately throws for odd counter values
            int quotient = 38 / 0;
          }
          if (titleView != null) {
            // Expects the passed root to be this layout's ConstraintLayout; any other view type
            // throws ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            return new FragmentTransactionListBinding(rootLayout, closeButton, layoutProgress,
                transactionList, titleView);
          }
          id = R.id.tv_title;
        } else {
          id = R.id.rv_transaction_list;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    // Shifting right by 16 gives 0 for any value from 0 to 65535, so for such values the length is
    // 31.
    int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 31;
    // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the offset is 104.
    byte offset = (byte) (TextUtils.lastIndexOf("", '0') + 105);
    char[] encoded = {};
    Object[] message = new Object[1];
    decodeString(messageLength, offset, encoded, message);
    String text = ((String) message[0]).intern().concat(resourceName);
    throw new NullPointerException(text);
  }

  // Decodes a pair-substituted string using the character table in elementKey
  private static void decodeString(int length, byte offset, char[] encoded, Object[] result) {
    // Any Throwable from the steps below, checked or not, leaves through rethrow with its original
    // type.
    try {
      CipherState state = new CipherState();
      char[] table = elementKey;
      // Each table char is passed to a static int-to-Character method found by reflection. The
      // decoded copy replaces table only locally.
      if (table != null) {
        int tableSize = table.length;
        char[] decodedTable = new char[tableSize];
        for (int index = 0; index < tableSize; index++) {
          int counter = decodeCounter + 33;
          decodeCursor = counter % 128;
          int parity = counter % 2;
          char encodedChar = table[index];
          char decodedChar;
          try {
            Object[] args = {(int) encodedChar};
            // The Method is fetched once and cached in ReflectionCache.cache under a fixed int
            // key; later chars and the key lookup reuse it.
            Object method = ReflectionCache.cache.get(1380883970);
            if (method == null) {
              Class decoderClass = (Class) ReflectionCache.loadClass(
                  (ViewConfiguration.getLongPressTimeout() >> 16) + 1260,
                  (char) (TextUtils.indexOf("", "", 0, 0) + 8618),
                  1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
              Object[] name = new Object[1];
              decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
              method = decoderClass.getMethod((String) name[0], int.class);
              ReflectionCache.cache.put(1380883970, method);
            }
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Method.invoke wraps the target's exceptions in InvocationTargetException, so
            // rethrowing the cause surfaces the decoder's own exception. A lookup failure has no
            // cause and is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedTable[index] = decodedChar;
        }
        table = decodedTable;
      }
      char key;
      try {
        Object[] args = {(int) keyChar};
        Object method = ReflectionCache.cache.get(1380883970);
        if (method == null) {
          Class decoderClass = (Class) ReflectionCache.loadClass(1259 - TextUtils.indexOf("", '0'),
              (char) (View.resolveSize(0, 0) + 8618), -MotionEvent.axisFromString(""));
          Object[] name = new Object[1];
          decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
          method = decoderClass.getMethod((String) name[0], int.class);
          ReflectionCache.cache.put(1380883970, method);
        }
        key = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      char[] output = new char[length];
      int pairLength;
      // An odd length leaves one unpaired last char, which is only shifted down by offset. For
      // length 31, pairLength is 30 and output[30] is set here.
      if (length % 2 != 0) {
        pairLength = length - 1;
        output[pairLength] = (char) (encoded[pairLength] - offset);
      } else {
        pairLength = length;
      }
      if (pairLength > 1) {
        state.index = 0;
        // Walks the input two chars at a time. state holds the current pair and is handed to the
        // reflective helpers; its row and column fields are read after those calls.
        while (state.index < pairLength) {
          int pairCounter = decodeCursor + 91;
          decodeCounter = pairCounter % 128;
          int pairParity = pairCounter % 2;
          state.first = encoded[state.index];
          state.symbol = encoded[state.index + 1];
          // Two identical chars skip the grid lookup, and each is only shifted down by offset.
          if (state.first != state.symbol) {
            int lookup;
            try {
              // state fills every Object slot and key fills every int slot. The int result is
              // compared with state.secondColumn to choose the case.
              Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
                  (int) key, state, state, (int) key, state};
              Object method = ReflectionCache.cache.get(1756549893);
              if (method == null) {
                int classId = 1543 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49388);
                long uptimeMillis = SystemClock.uptimeMillis();
                Class decoderClass = (Class) ReflectionCache.loadClass(classId, classKey,
                    40 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                Object[] name = new Object[1];
                decodeMethodName((byte) 0, (byte) 8, (byte) 0, name);
                method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
                    int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                    int.class, Object.class, Object.class, int.class, Object.class);
                ReflectionCache.cache.put(1756549893, method);
              }
              lookup = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // Same-column case: the first index comes from a second reflective call, and the
            // second index is built from the second char's row and column.
            if (lookup == state.secondColumn) {
              int matchCounter = decodeCounter + 47;
              decodeCursor = matchCounter % 128;
              int matchParity = matchCounter % 2;
              int firstIndex;
              try {
                Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
                    (int) key, state, (int) key, state};
                Object method = ReflectionCache.cache.get(1281391569);
                if (method == null) {
                  Class decoderClass = (Class) ReflectionCache.loadClass(
                      1543 - TextUtils.getCapsMode("", 0, 0),
                      (char) (49388 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 39);
                  Object[] name = new Object[1];
                  decodeMethodName((byte) 0, (byte) 7, (byte) 0, name);
                  method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
                      int.class, int.class, Object.class, Object.class, int.class, int.class,
                      Object.class, int.class, Object.class);
                  ReflectionCache.cache.put(1281391569, method);
                }
                firstIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              int secondIndex = state.secondRow * key + state.secondColumn;
              output[state.index] = table[firstIndex];
              output[state.index + 1] = table[secondIndex];
            } else if (state.firstRow == state.secondRow) {
              state.firstColumn = (state.firstColumn + key - 1) % key;
              state.secondColumn = (state.secondColumn + key - 1) % key;
              int firstIndex = state.firstRow * key + state.firstColumn;
              int secondIndex = state.secondRow * key + state.secondColumn;
              output[state.index] = table[firstIndex];
              output[state.index + 1] = table[secondIndex];
            } else {
              int firstIndex = state.firstRow * key + state.secondColumn;
              int secondIndex = state.secondRow * key + state.firstColumn;
              output[state.index] = table[firstIndex];
              output[state.index + 1] = table[secondIndex];
            }
          } else {
            output[state.index] = (char) (state.first - offset);
            output[state.index + 1] = (char) (state.symbol - offset);
          }
          state.index += 2;
        }
      }
      int tailCounter = decodeCursor + 75;
      decodeCounter = tailCounter % 128;
      int tailParity = tailCounter % 2;
      // Each output char, paired or unpaired, is XORed with 0x359a. The substitution stage
      // produces intermediate values that become the final chars only after this step.
      for (int index = 0; index < length; index++) {
        int xorCounter = decodeCursor + 41;
        decodeCounter = xorCounter % 128;
        int xorParity = xorCounter % 2;
        output[index] ^= 0x359a;
        int nextCounter = decodeCounter + 57;
        decodeCursor = nextCounter % 128;
        int nextParity = nextCounter % 2;
      }
      String decoded = new String(output);
      int doneCounter = decodeCounter + 107;
      decodeCursor = doneCounter % 128;
      int doneParity = doneCounter % 2;
      result[0] = decoded;
    } catch (Throwable thrown) {
      // rethrow is declared to return RuntimeException so that this throw compiles, but it throws
      // the original Throwable.
      throw rethrow(thrown);
    }
  }

  // Builds a reflective method name from the byte deltas in keyTable
  private static void decodeMethodName(byte start, short base, byte length, Object[] result) {
    // position is incremented before each byte is stored. With start 0 it is 4 on the first pass,
    // so the first delta added is keyTable[4].
    int position = 3 - start * 4;
    byte[] table = keyTable;
    // The first byte is base + 65, and each later byte adds the next delta to the previous one.
    int value = base + 65;
    // length 0 gives a one-byte name; length 2 gives five bytes.
    int size = length * 2 + 1;
    byte[] name = new byte[size];
    int last = size - 1;
    int index = 0;
    if (table == null) {
      value += last;
    }
    while (true) {
      position++;
      name[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (b & 0xff).
        // With hibyte 0, each byte becomes the char with the same unsigned value.
        result[0] = new String(name, 0);
        return;
      }
      index++;
      value += table[position];
    }
  }

  /**
   * The cast to T is unchecked and erased, so the original Throwable propagates unchanged. Call
   * sites infer T as RuntimeException and need no throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
