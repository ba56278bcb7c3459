/*
 * Binds the item_live_stream_vip_ladder_empty layout to typed references. inflate inflates the
 * layout and hands the view to bind. bind finds the tv_empty child and wraps it together with the
 * root ConstraintLayout. If tv_empty is missing, bind throws a NullPointerException whose message
 * is built by resolveMember plus the missing id's resource name. Static counters shared by every
 * instance are rewritten on each call as sums modulo 128, and their parity chooses between
 * branches. resolveMember turns a char array into a String through two methods found by
 * reflection, caches them in ReflectionCache and gets their names from fillLookupKey.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class ItemLiveStreamVipLadderEmptyBinding implements ViewBinding {
  /**
   * Root view passed to bind; getRoot and getRootLayout both return it unchanged.
   */
  private final ConstraintLayout rootLayout;

  /**
   * counter and index are written alternately by getRoot, getRootLayout, inflate and bind. Each is
   * set to the other plus a constant, modulo 128, so both stay in 0 to 127.
   */
  private static int counter = 1;
  private static int index = 0;

  /**
   * Mixed into every decoded value in resolveMember. One branch adds it and the other XORs it,
   * each after combining it with a fixed constant.
   */
  private static long seed = 491685360565726869L;

  /**
   * Set by resolveMember from step plus a constant, modulo 128.
   */
  private static int cursor = 0;

  private ItemLiveStreamVipLadderEmptyBinding(ConstraintLayout rootLayout
  , AppCompatTextView tvEmpty ) {
    this.rootLayout = rootLayout;
    this. tvEmpty = tvEmpty;
  }

  @Override
  public final View getRoot() {
    // With index 0, next is 117 and counter becomes 117. The odd value takes the else branch,
    // which returns getRootLayout's result.
    int next = index + 117;
    counter = next % 128;
    ConstraintLayout layout;
    if (next % 2 == 0) {
      layout = getRootLayout();
      // intentionally dereferences null
      int nullLength = ((Object[]) null).length;
    } else {
      layout = getRootLayout();
    }
    return layout;
  }

  public final ConstraintLayout getRootLayout() {
    // With counter 117, next is 146 and index becomes 18, so the even value skips the first block.
    // after is then 87 and counter becomes 87, so the odd value skips the second block and
    // rootLayout is returned.
    int next = counter + 29;
    index = next % 128;
    ConstraintLayout layout = rootLayout;
    if (next % 2 != 0) {
      // intentionally dereferences null
      int nullLength = ((Object[]) null).length;
    }
    int after = index + 69;
    counter = after % 128;
    if (after % 2 == 0) {
      // intentionally dereferences null
      ((Object) null).hashCode();
    }
    return layout;
  }

  public static final byte[] encodedBytes = {};

  /**
   * Read by resolveMember to set cursor and to choose how each decoded value meets seed. The shown
   * code never changes it, so every position in a run takes the same branch.
   */
  private static int step = 1;

  /**
   * Works in two passes driven by state.position. The first pass calls the reflected decode method
   * with each char code and the state, combines the Long it returns with seed, stores it, then
   * calls the reflected advance method. The second pass narrows each stored long to a char and
   * again calls advance. Nothing else here changes position, so both loops depend on advance
   * moving it forward. With an empty array the first check passes at once, and out[0] gets a
   * zero-length string without any reflective call.
   */
  private static void resolveMember(char[] encoded, int offset, Object[] out) {
    try {
      // state carries offset and position between this method and the two reflected methods, which
      // receive it as their arguments.
      DecodeState state = new DecodeState();
      state.offset = offset;
      int length = encoded.length;
      long[] decoded = new long[length];
      state.position = 0;
      while (true) {
        // Reached once advance has moved position to the end. position is rewound to 0 for the
        // second pass.
        if (state.position >= encoded.length) {
          char[] chars = new char[length];
          state.position = 0;
          while (state.position < encoded.length) {
            // The (int) then (char) casts keep only the low 16 bits of each decoded long.
            chars[state.position] = (char) (int) decoded[state.position];
            // advances the decode state through a reflectively resolved method
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = state;
              advanceArgs[0] = state;
              // The advance Method is cached under this fixed key, so the class load and getMethod
              // run only on a cache miss. Every lookup of advance in this method uses the same
              // key.
              Object advance = ReflectionCache.cache.get(2057350650);
              if (advance == null) {
                int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1346;
                char classKey = (char) (52502 - Gravity.getAbsoluteGravity(0, 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                    44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                Object[] nameHolder = new Object[1];
                fillLookupKey((byte) 0, (byte) 0, (byte) 1, nameHolder);
                advance = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                ReflectionCache.cache.put(2057350650, advance);
              }
              ((Method) advance).invoke(null, advanceArgs);
            } catch (Throwable t) {
              // Method.invoke wraps an exception thrown by the target in
              // InvocationTargetException. The cause is rethrown when present so the target's own
              // failure surfaces.
              Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
          }
          String result = new String(chars);
          int finalStep = step + 97;
          cursor = finalStep % 128;
          if (finalStep % 2 != 0) {
            // intentionally dereferences null
            int nullLength = ((Object[]) null).length;
          }
          out[0] = result;
          return;
        }
        int next = step + 25;
        cursor = next % 128;
        // With step 1, next is 26 and even, so the else branch runs and each value is XORed rather
        // than added.
        if (next % 2 != 0) {
          int position = state.position;
          char current = encoded[state.position];
          long value;
          try {
            Object[] decodeArgs = new Object[3];
            decodeArgs[2] = state;
            decodeArgs[1] = state;
            decodeArgs[0] = (int) current;
            // decode is cached under a key separate from advance. It takes the char code and the
            // state twice and returns a Long, which is unboxed here.
            Object decode = ReflectionCache.cache.get(-1988969826);
            if (decode == null) {
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class<?> owner = (Class<?>) ReflectionCache.loadClass((fraction > 0.0F ? 1
                      : fraction == 0.0F ? 0 : -1) + 1305,
                  (char) (ImageFormat.getBitsPerPixel(0) + 20250),
                  KeyEvent.keyCodeFromString("") + 41);
              Object[] nameHolder = new Object[1];
              fillLookupKey((byte) 0, (byte) 0, (byte) 0, nameHolder);
              decode = owner.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
              ReflectionCache.cache.put(-1988969826, decode);
            }
            value = (Long) ((Method) decode).invoke(null, decodeArgs);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          // Adds seed plus a constant; long overflow wraps silently.
          decoded[position] = value + (seed + -6601806165147542636L);
          try {
            Object[] advanceArgs = new Object[2];
            advanceArgs[1] = state;
            advanceArgs[0] = state;
            Object advance = ReflectionCache.cache.get(2057350650);
            if (advance == null) {
              int classId = 1346 - View.resolveSizeAndState(0, 0, 0);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId,
                  (char) (52503 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                  (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42);
              Object[] nameHolder = new Object[1];
              fillLookupKey((byte) 0, (byte) 0, (byte) 1, nameHolder);
              advance = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
              ReflectionCache.cache.put(2057350650, advance);
            }
            ((Method) advance).invoke(null, advanceArgs);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
        } else {
          int position = state.position;
          char current = encoded[state.position];
          long value;
          try {
            Object[] decodeArgs = new Object[3];
            decodeArgs[2] = state;
            decodeArgs[1] = state;
            decodeArgs[0] = (int) current;
            Object decode = ReflectionCache.cache.get(-1988969826);
            if (decode == null) {
              int classId = Color.blue(0) + 1305;
              char classKey = (char) ((android.os.Process.myPid() >> 22) + 20249);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                  42 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
              Object[] nameHolder = new Object[1];
              fillLookupKey((byte) 0, (byte) 0, (byte) 0, nameHolder);
              decode = owner.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
              ReflectionCache.cache.put(-1988969826, decode);
            }
            value = (Long) ((Method) decode).invoke(null, decodeArgs);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          // XORs the value with seed XOR a constant; decoded keeps the full long until the second
          // pass.
          decoded[position] = value ^ (seed ^ 0xa461ac454a659b94L);
          try {
            Object[] advanceArgs = new Object[2];
            advanceArgs[1] = state;
            advanceArgs[0] = state;
            Object advance = ReflectionCache.cache.get(2057350650);
            if (advance == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(1346
                      - Gravity.getAbsoluteGravity(0, 0), (char) (TextUtils.indexOf("", '0') + 52503),
                  KeyEvent.keyCodeFromString("") + 43);
              Object[] nameHolder = new Object[1];
              fillLookupKey((byte) 0, (byte) 0, (byte) 1, nameHolder);
              advance = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
              ReflectionCache.cache.put(2057350650, advance);
            }
            ((Method) advance).invoke(null, advanceArgs);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
        }
      }
    } catch (Throwable thrown) {
      // rethrow lets checked throwables from reflection or the targets leave without a throws
      // clause.
      throw rethrow(thrown);
    }
  }

  public static final int xorKey = 243;

  /**
   * Builds a String of length 1 - 2 * lengthSeed. Its first byte is valueSeed * 3 + 108, and each
   * later byte subtracts the next encodedBytes entry from the previous value. Every call here
   * passes lengthSeed 0, so length is 1 and the loop returns after the first byte, before
   * encodedBytes is indexed. valueSeed 0 gives 108 and valueSeed 1 gives 111.
   */
  private static void fillLookupKey(byte lengthSeed, byte indexSeed, byte valueSeed, Object[] out) {
    int position = 3 - indexSeed * 2;
    byte[] source = encodedBytes;
    int length = 1 - lengthSeed * 2;
    int value = valueSeed * 3 + 108;
    byte[] result = new byte[length];
    int written;
    if (source == null) {
      // value is reset to length minus position only when source is null.
      value = length + -position;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      position++;
      int nextWritten = written + 1;
      result[written] = (byte) value;
      if (nextWritten == length) {
        // The hibyte constructor forms each char from hibyte 0 and the byte's low 8 bits.
        out[0] = new String(result, 0);
        return;
      }
      value += -source[position];
      written = nextWritten;
    }
  }

  // throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
    // RuntimeException return type only lets callers write throw rethrow(x).
    throw (T) thrown;
  }

  /**
   * The tv_empty child found by bind; a binding is constructed only when it is non-null.
   */
  public final AppCompatTextView tvEmpty;

  public static ItemLiveStreamVipLadderEmptyBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With counter 87, next is 136 and even. The else branch then inflates without attaching and
    // adds the view to parent only when attachToParent is true.
    int next = counter + 49;
    index = next % 128;
    View root;
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.item_live_stream_vip_ladder_empty, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.item_live_stream_vip_ladder_empty, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    ItemLiveStreamVipLadderEmptyBinding binding = bind(root);
    // Advances the shared index after binding; this value does not choose a branch here.
    int after = counter + 113;
    index = after % 128;
    return binding;
  }

  public static ItemLiveStreamVipLadderEmptyBinding bind(View rootView) {
    int next = counter + 35;
    index = next % 128;
    // findChildViewById searches rootView's descendants for the id and yields null when it is
    // absent, which leads to the failure path below.
    AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
    if (tvEmpty != null) {
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      ItemLiveStreamVipLadderEmptyBinding binding = new ItemLiveStreamVipLadderEmptyBinding(layout, tvEmpty);
      int after = counter + 21;
      index = after % 128;
      if (after % 2 != 0) {
        // intentionally dereferences null
        int nullLength = ((Object[]) null).length;
      }
      return binding;
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(R.id.tv_empty);
    char[] encodedMessage = {};
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // Passed to resolveMember, where it becomes state.offset for the reflected calls.
    int offset = 15426 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    Object[] result = new Object[1];
    resolveMember(encodedMessage, offset, result);
    // The resolved text is interned, then joined with the resource name to form the
    // NullPointerException message.
    String message = ((String) result[0]).intern();
    throw new NullPointerException(message.concat(missingId));
  }
}
