/*
 * Builds typed references to the views of the live-stream gift item layout: eight gift slots, each
 * with an icon, a coin image, a name text and a label view, plus divider lines. inflate creates
 * the layout and hands its root to bind, which looks up every child by id and stops at the first
 * one not found. When a child is missing, bind builds an exception message with decodeString,
 * which maps keys through a character table using methods fetched by reflection and cached in
 * ReflectionCache. decodeMethodName supplies the names of those reflected methods, and rethrow
 * lets checked throwables escape without being declared. The private static fields hold the shared
 * state that decodeString reads and updates on every call.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import unnamed.DecoderState;
import unnamed.ReflectionCache;

public final class LiveStreamGiftItemViewBinding implements ViewBinding {
  /**
   * Step values for decodeMethodName: each byte read is subtracted from the running value to form
   * the next character.
   */
  public static final byte[] METHOD_NAME_DATA = {};

  public static final int DECODE_SEED = 153;

  /**
   * Shared counter that decodeString rewrites as (value + constant) % 128, so it stays in 0..127;
   * it is read and written together with decodeTurn.
   */
  private static int decodeStep = 0;

  private static int decodeTurn = 1;

  /**
   * When true, decodeString takes the byte-key branch and returns before either of the other
   * branches is reached.
   */
  private static boolean useByteKeys = true;

  private static boolean useCharKeys = true;

  /**
   * Source table for decodeString; each entry is passed through a reflected method into a fresh
   * array, and keys index that mapped copy, so this array is never written.
   */
  private static char[] charTable = new char[]{};

  /**
   * Given to a reflected method in decodeString; the int it returns is subtracted from every
   * looked-up character.
   */
  private static int charOffsetSeed = 434479149;

  /**
   * Root of the inflated layout; bind passes the same object as layout, so the two fields refer to
   * one view.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final View horizontalLine;

  public final AppCompatImageView ivGift1;

  public final AppCompatImageView ivGift2;

  public final AppCompatImageView ivGift3;

  public final AppCompatImageView ivGift4;

  public final AppCompatImageView ivGift5;

  public final AppCompatImageView ivGift6;

  public final AppCompatImageView ivGift7;

  public final AppCompatImageView ivGift8;

  public final AppCompatImageView ivGiftCoin1;

  public final AppCompatImageView ivGiftCoin2;

  public final AppCompatImageView ivGiftCoin3;

  public final AppCompatImageView ivGiftCoin4;

  public final AppCompatImageView ivGiftCoin5;

  public final AppCompatImageView ivGiftCoin6;

  public final AppCompatImageView ivGiftCoin7;

  public final AppCompatImageView ivGiftCoin8;

  public final AppCompatTextView tvGiftName1;

  public final AppCompatTextView tvGiftName2;

  public final AppCompatTextView tvGiftName3;

  public final AppCompatTextView tvGiftName4;

  public final AppCompatTextView tvGiftName5;

  public final AppCompatTextView tvGiftName6;

  public final AppCompatTextView tvGiftName7;

  public final AppCompatTextView tvGiftName8;

  public final View verticalLine1;

  public final View verticalLine2;

  public final View verticalLine3;

  public final View viewGiftLabel1;

  public final View viewGiftLabel2;

  public final View viewGiftLabel3;

  public final View viewGiftLabel4;

  public final View viewGiftLabel5;

  public final View viewGiftLabel6;

  public final View viewGiftLabel7;

  public final View viewGiftLabel8;

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
  private LiveStreamGiftItemViewBinding(ConstraintLayout rootView,
      ConstraintLayout layout, View horizontalLine,
      AppCompatImageView ivGift1, AppCompatImageView ivGift2,
      AppCompatImageView ivGift3, AppCompatImageView ivGift4,
      AppCompatImageView ivGift5, AppCompatImageView ivGift6,
      AppCompatImageView ivGift7, AppCompatImageView ivGift8,
      AppCompatImageView ivGiftCoin1, AppCompatImageView ivGiftCoin2,
      AppCompatImageView ivGiftCoin3, AppCompatImageView ivGiftCoin4,
      AppCompatImageView ivGiftCoin5, AppCompatImageView ivGiftCoin6,
      AppCompatImageView ivGiftCoin7, AppCompatImageView ivGiftCoin8,
      AppCompatTextView tvGiftName1, AppCompatTextView tvGiftName2,
      AppCompatTextView tvGiftName3, AppCompatTextView tvGiftName4,
      AppCompatTextView tvGiftName5, AppCompatTextView tvGiftName6,
      AppCompatTextView tvGiftName7, AppCompatTextView tvGiftName8,
      View verticalLine1, View verticalLine2, View verticalLine3,
      View viewGiftLabel1, View viewGiftLabel2, View viewGiftLabel3,
      View viewGiftLabel4, View viewGiftLabel5, View viewGiftLabel6,
      View viewGiftLabel7, View viewGiftLabel8) {
    this.rootView = rootView;
    this.layout = layout;
    this.horizontalLine = horizontalLine;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGift4 = ivGift4;
    this.ivGift5 = ivGift5;
    this.ivGift6 = ivGift6;
    this.ivGift7 = ivGift7;
    this.ivGift8 = ivGift8;
    this.ivGiftCoin1 = ivGiftCoin1;
    this.ivGiftCoin2 = ivGiftCoin2;
    this.ivGiftCoin3 = ivGiftCoin3;
    this.ivGiftCoin4 = ivGiftCoin4;
    this.ivGiftCoin5 = ivGiftCoin5;
    this.ivGiftCoin6 = ivGiftCoin6;
    this.ivGiftCoin7 = ivGiftCoin7;
    this.ivGiftCoin8 = ivGiftCoin8;
    this.tvGiftName1 = tvGiftName1;
    this.tvGiftName2 = tvGiftName2;
    this.tvGiftName3 = tvGiftName3;
    this.tvGiftName4 = tvGiftName4;
    this.tvGiftName5 = tvGiftName5;
    this.tvGiftName6 = tvGiftName6;
    this.tvGiftName7 = tvGiftName7;
    this.tvGiftName8 = tvGiftName8;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.viewGiftLabel1 = viewGiftLabel1;
    this.viewGiftLabel2 = viewGiftLabel2;
    this.viewGiftLabel3 = viewGiftLabel3;
    this.viewGiftLabel4 = viewGiftLabel4;
    this.viewGiftLabel5 = viewGiftLabel5;
    this.viewGiftLabel6 = viewGiftLabel6;
    this.viewGiftLabel7 = viewGiftLabel7;
    this.viewGiftLabel8 = viewGiftLabel8;
  }

  @Override
  public final View getRoot() {
    // Returns the root typed as a ConstraintLayout; bind's cast has already guaranteed that type.
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static LiveStreamGiftItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout parameters; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.live_stream_gift_item_view, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child is reported only after the view has
    // been added to parent.
    return bind(root);
  }

  /**
   * Callers may pass a root from any source, but it must be a ConstraintLayout and must contain
   * every id below, or bind throws.
   */
  public static LiveStreamGiftItemViewBinding bind(View rootView) {
    int id;
    // Each lookup breaks out of this labelled block at the first null; id is assigned before every
    // lookup, so after the break it holds the id that was not found.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup is attempted.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.horizontal_line;
      // findChildViewById searches the root's descendants; a view of the right id but another type
      // fails at the implicit generic cast, not with null.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_gift_1;
      AppCompatImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift_2;
      AppCompatImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_3;
      AppCompatImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_4;
      AppCompatImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
        break missingId;
      }

      id = R.id.iv_gift_5;
      AppCompatImageView ivGift5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift5 == null) {
        break missingId;
      }

      id = R.id.iv_gift_6;
      AppCompatImageView ivGift6 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift6 == null) {
        break missingId;
      }

      id = R.id.iv_gift_7;
      AppCompatImageView ivGift7 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift7 == null) {
        break missingId;
      }

      id = R.id.iv_gift_8;
      AppCompatImageView ivGift8 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift8 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin1;
      AppCompatImageView ivGiftCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin1 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin2;
      AppCompatImageView ivGiftCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin3;
      AppCompatImageView ivGiftCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin4;
      AppCompatImageView ivGiftCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin4 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin5;
      AppCompatImageView ivGiftCoin5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin5 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin6;
      AppCompatImageView ivGiftCoin6 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin6 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin7;
      AppCompatImageView ivGiftCoin7 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin7 == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin8;
      AppCompatImageView ivGiftCoin8 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin8 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_1;
      AppCompatTextView tvGiftName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_2;
      AppCompatTextView tvGiftName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_3;
      AppCompatTextView tvGiftName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_4;
      AppCompatTextView tvGiftName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName4 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_5;
      AppCompatTextView tvGiftName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName5 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_6;
      AppCompatTextView tvGiftName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName6 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_7;
      AppCompatTextView tvGiftName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName7 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_8;
      AppCompatTextView tvGiftName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName8 == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.vertical_line3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      id = R.id.view_gift_label1;
      View viewGiftLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel1 == null) {
        break missingId;
      }

      id = R.id.view_gift_label2;
      View viewGiftLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel2 == null) {
        break missingId;
      }

      id = R.id.view_gift_label3;
      View viewGiftLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel3 == null) {
        break missingId;
      }

      id = R.id.view_gift_label4;
      View viewGiftLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel4 == null) {
        break missingId;
      }

      id = R.id.view_gift_label5;
      View viewGiftLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel5 == null) {
        break missingId;
      }

      id = R.id.view_gift_label6;
      View viewGiftLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel6 == null) {
        break missingId;
      }

      id = R.id.view_gift_label7;
      View viewGiftLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel7 == null) {
        break missingId;
      }

      id = R.id.view_gift_label8;
      View viewGiftLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftLabel8 == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned a view, so none of the public fields can be
      // null.
      return new LiveStreamGiftItemViewBinding((ConstraintLayout) rootView, layout,
          horizontalLine, ivGift1, ivGift2, ivGift3, ivGift4, ivGift5, ivGift6, ivGift7, ivGift8,
          ivGiftCoin1, ivGiftCoin2, ivGiftCoin3, ivGiftCoin4, ivGiftCoin5, ivGiftCoin6, ivGiftCoin7,
          ivGiftCoin8, tvGiftName1, tvGiftName2, tvGiftName3, tvGiftName4, tvGiftName5, tvGiftName6,
          tvGiftName7, tvGiftName8, verticalLine1, verticalLine2, verticalLine3, viewGiftLabel1,
          viewGiftLabel2, viewGiftLabel3, viewGiftLabel4, viewGiftLabel5, viewGiftLabel6,
          viewGiftLabel7, viewGiftLabel8);
    }
    // Resolves the missing id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageKeys = {};
    // Together with the empty key array this picks the decoding input; messageKeys goes in the
    // byte-key argument and the other key arrays are null.
    int messageOffset = 127 - Color.blue(0);
    Object[] message = new Object[1];
    decodeString(null, null, messageKeys, messageOffset, message);
    // The decoded text is interned and the resource name appended, and the result becomes the
    // NullPointerException message.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes a string from the character table using one of the key arrays; the result goes to result[0].
  private static void decodeString(int[] intKeys, char[] charKeys, byte[] byteKeys, int keyOffset,
      Object[] result) {
    // Everything thrown inside, checked or not, ends at the outer catch and leaves through
    // rethrow, so the method needs no throws clause.
    try {
      DecoderState state = new DecoderState();
      char[] table = LiveStreamGiftItemViewBinding.charTable;
      // Equivalent to table != null; if the static table is null, table stays null and is not
      // remapped.
      if ((table != null ? 0 : 1) == 0) {
        int length = table.length;
        char[] decodedTable = new char[length];
        int pos = 0;
        while (true) {
          // True once pos reaches length, that is, after every entry has been mapped; the loop
          // then replaces table with the mapped copy.
          if ((pos < length ? 86 : 31) != 86) {
            int step = decodeStep + 51;
            decodeTurn = step % 128;
            int parity = step % 2;
            table = decodedTable;
            break;
          }
          char c = table[pos];
          char charValue;
          try {
            Object[] args = {(int) c};
            // Looks up the reflected Method by a fixed integer key; on a miss it is resolved once
            // and stored, so later calls skip the class and method lookup.
            Object o = ReflectionCache.methodCache.get(-1773083432);
            if (o == null) {
              o = ((Class) ReflectionCache.resolveClass(1995
                  - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  (char) (ViewConfiguration.getScrollBarSize() >> 8),
                  View.resolveSizeAndState(0, 0, 0) + 28)).getMethod("", int.class);
              ReflectionCache.methodCache.put(-1773083432, o);
            }
            // The mapping method is static (invoked with a null receiver) and takes one int, so
            // each char is widened to int and the boxed Character result is unboxed.
            charValue = (Character) ((Method) o).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps an exception from the called method in another exception; throwing
            // the cause when present makes the original exception surface instead of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedTable[pos] = charValue;
          pos++;
        }
      }
      // The offset is computed once per call, before any branch, so one value applies to every
      // character of the result.
      int seed = charOffsetSeed;
      int charOffset;
      try {
        Object[] args = {seed};
        Object o = ReflectionCache.methodCache.get(-1180936822);
        if (o == null) {
          Class owner = (Class) ReflectionCache.resolveClass(883
              - (byte) KeyEvent.getModifierMetaStateMask(), (char) (-1 - MotionEvent.axisFromString("")),
              42 - Color.green(0));
          byte first = (byte) 0;
          byte second = (byte) first;
          Object[] name = new Object[1];
          // Seeds of (0, 0, 1) select the method name; decodeMethodName writes it into name[0] for
          // getMethod.
          decodeMethodName(first, second, (byte) (second + 1), name);
          o = owner.getMethod((String) name[0], int.class);
          ReflectionCache.methodCache.put(-1180936822, o);
        }
        // The reflected method returns a boxed Integer that is unboxed into charOffset.
        charOffset = (Integer) ((Method) o).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // On this branch keyOffset is added to each byte key before indexing; the int-key and
      // char-key branches subtract it instead.
      if (useByteKeys) {
        int step = decodeStep + 29;
        decodeTurn = step % 128;
        int parity = step % 2;
        // state carries the length and current index so that the reflected method invoked below
        // receives them in the same object.
        state.length = byteKeys.length;
        char[] chars = new char[state.length];
        state.index = 0;
        while (true) {
          int index = state.index;
          // The loop ends only when state.index reaches state.length, and then the collected
          // characters become result[0].
          if ((index < state.length ? 47 : 9) != 47) {
            result[0] = new String(chars);
            return;
          }
          int loopStep = decodeStep + 65;
          decodeTurn = loopStep % 128;
          int loopParity = loopStep % 2;
          // Keys are read from last to first: with length 3, chars[0] comes from byteKeys[2] and
          // chars[2] from byteKeys[0], so the output is the keys reversed.
          chars[state.index] = (char) (table[byteKeys[state.length - 1 - state.index] + keyOffset] - charOffset);
          try {
            // No line in this loop increments state.index; the same state object is passed as both
            // arguments to the cached method.
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object o = ReflectionCache.methodCache.get(1090187998);
            if (o == null) {
              Class owner = (Class) ReflectionCache.resolveClass(1581
                  - TextUtils.indexOf("", '0', 0, 0),
                  (char) (13367 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                  1 - (ViewConfiguration.getWindowTouchSlop() >> 8));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeMethodName(first, second, (byte) second, name);
              o = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(1090187998, o);
            }
            ((Method) o).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
      }
      // True when useCharKeys is false; that selects the int-key branch, which advances its index
      // itself and needs no reflection.
      if ((useCharKeys ? 43 : 21) != 43) {
        state.length = intKeys.length;
        char[] chars = new char[state.length];
        state.index = 0;
        while ((state.index < state.length ? 1 : 0) == 1) {
          // As in the byte branch keys are read in reverse, but keyOffset is subtracted: with
          // keyOffset 5, key 12 reads table[7] before charOffset is removed.
          chars[state.index] = (char) (table[intKeys[state.length - 1 - state.index] - keyOffset] - charOffset);
          state.index++;
        }
        result[0] = new String(chars);
        return;
      }
      // Here the counters swap roles: decodeStep is derived from decodeTurn, while the loop below
      // writes decodeTurn from decodeStep.
      int step = decodeTurn + 37;
      decodeStep = step % 128;
      int parity = step % 2;
      state.length = charKeys.length;
      char[] chars = new char[state.length];
      state.index = 0;
      // The branch taken on each pass depends on the parity of decodeStep + 39, recomputed on
      // every pass.
      while (state.index < state.length) {
        int loopStep = decodeStep + 39;
        decodeTurn = loopStep % 128;
        if ((loopStep % 2 == 0 ? 17 : 21) != 17) {
          // An odd sum (for example decodeStep 0 gives 39) takes this reversed lookup, like the
          // int branch but indexed by char keys.
          chars[state.index] = (char) (table[charKeys[state.length - 1 - state.index] - keyOffset] - charOffset);
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object o = ReflectionCache.methodCache.get(1090187998);
            if (o == null) {
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class owner = (Class) ReflectionCache.resolveClass(1583
                  - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                  (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 13367),
                  1 - (ViewConfiguration.getPressedStateDuration() >> 16));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeMethodName(first, second, (byte) second, name);
              o = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(1090187998, o);
            }
            ((Method) o).invoke(null, args);
            // After the reflected call the loop restarts its test without running the alternative
            // lookup below.
            continue;
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        chars[state.index] = (char) (table[charKeys[state.length >>> 1 >>> state.index] << keyOffset] - charOffset);
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          // Shares cache key 1090187998 with the other branches, so whichever branch resolves the
          // method first fills the cache for the rest.
          Object o = ReflectionCache.methodCache.get(1090187998);
          if (o == null) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class owner = (Class) ReflectionCache.resolveClass(1582
                - (convertQuartSecToDecDegrees > 0.0 ? 1
                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                (char) (TextUtils.indexOf("", '0') + 13368),
                (ViewConfiguration.getScrollBarSize() >> 8) + 1);
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) second, name);
            o = owner.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(1090187998, o);
          }
          ((Method) o).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Reached after the char-key loop ends; the collected characters become result[0] as in the
      // other branches.
      result[0] = new String(chars);
    } catch (Throwable undeclared) {
      // rethrow never returns normally; the throw keyword here only lets the compiler treat the
      // path as ending.
      throw rethrow(undeclared);
    }
  }

  // Builds a method name from METHOD_NAME_DATA; the result goes to result[0].
  private static void decodeMethodName(int offsetSeed, byte lengthSeed, byte valueSeed, Object[] result) {
    // The data is read from a fixed starting position onward; each output byte is the running
    // value before the next step is applied.
    byte[] data = METHOD_NAME_DATA;
    // The start index is offsetSeed * 3 + 4, so seed 0 begins at position 4 and seed 1 at position
    // 7.
    int index = offsetSeed * 3 + 4;
    // The name always has an odd length of lengthSeed * 2 + 1 bytes, for example 5 bytes for a
    // lengthSeed of 2.
    int length = lengthSeed * 2 + 1;
    int value = 114 - valueSeed;
    byte[] chars = new byte[length];
    int last = length - 1;
    int pos;
    // The null branch changes the starting value and index but still uses data in the loop below.
    if (data == null) {
      value = index + -value;
      index++;
      pos = 0;
    } else {
      pos = 0;
    }
    // The current value is stored before the end test, so the final byte is written without
    // reading another step.
    while (true) {
      chars[pos] = (byte) value;
      int next = pos + 1;
      // Exits after writing position last; with a length of 1 the loop ends on its first pass
      // without reading data.
      if (pos == last) {
        // The String(byte[], int hibyte) constructor makes each char from hibyte 0 and one byte,
        // so every char is in 0..255.
        result[0] = new String(chars, 0);
        return;
      }
      // Each step subtracts the next data byte, which is signed, so a negative entry raises the
      // value.
      value += -data[index];
      index++;
      pos = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
    // unchanged and undeclared.
    throw (T) thrown;
  }
}
