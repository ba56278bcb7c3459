/*
 * Holds the views of the mods menu layout in final fields: inflate inflates the layout and hands
 * its root to bind, which looks each child up by id and builds the binding only when every lookup
 * succeeds. When a lookup fails, bind joins a prefix produced by decode with the missing id's
 * resource name and throws NullPointerException. decode runs a 16-round cipher over pairs of
 * chars, with each half-round done by a method that is found by reflection, named by buildName and
 * cached in ReflectionCache.methods. The static counter pairs are rewritten modulo 128 on most
 * calls, and their parity picks some branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public final class FragmentMenuModsBinding implements ViewBinding {
  /**
   * Byte table that buildName reads to produce reflective method names: each byte after the first
   * is the previous byte minus the next table entry.
   */
  public static final byte[] NAME_BYTES = {};
  public static final int NAME_SEED;
  /**
   * decodeIndex and decodeCounter are only updated inside decode, always as a sum taken modulo
   * 128, so they stay within 0..127.
   */
  private static int decodeIndex;
  private static int decodeCounter;
  /**
   * Shared by getRoot, getRootView, inflate and bind, each of which writes one of these from the
   * other modulo 128.
   */
  private static int stateIndex;
  private static int stateCounter;
  /**
   * The four cipher keys used by decode; each add key is XORed with a long constant and cut down
   * to a char before use.
   */
  private static char secondRoundShiftKey;
  private static char firstRoundAddKey;
  private static char secondRoundAddKey;
  private static char firstRoundShiftKey;

  /**
   * The same ConstraintLayout object as rootLayout, because bind passes the inflated root for
   * both.
   */
  private final ConstraintLayout rootView;

  public final BaseTextView menuBlock;

  public final ConstraintLayout menuItemContainer;

  public final AppCompatTextView menuFav;

  public final BaseTextView menuMessage;

  public final BaseTextView menuReport;

  public final BaseTextView menuRevoke;

  public final AppCompatTextView menuViewProfile;

  public final ConstraintLayout rootLayout;

  static {
    NAME_SEED = 162;
    decodeIndex = 0;
    decodeCounter = 1;
    stateIndex = 0;
    stateCounter = 1;
    secondRoundShiftKey = '\u046f';
    firstRoundAddKey = '\u0655';
    secondRoundAddKey = '\u4092';
    firstRoundShiftKey = '\ucd92';
  }

  @Override
  public final View getRoot() {
    // The counter updates leave stateIndex in 0..127; the actual result comes straight from
    // getRootView.
    int i = stateCounter + 69;
    stateIndex = i % 128;
    int i1 = i % 2;
    ConstraintLayout rootView = getRootView();
    int i2 = stateCounter + 91;
    stateIndex = i2 % 128;
    int i3 = i2 % 2;
    return rootView;
  }

  private FragmentMenuModsBinding(ConstraintLayout rootView,
      BaseTextView menuBlock, ConstraintLayout rootLayout,
      AppCompatTextView menuFav, ConstraintLayout menuItemContainer,
      BaseTextView menuMessage, BaseTextView menuReport,
      BaseTextView menuRevoke, AppCompatTextView menuViewProfile) {
    this.rootView = rootView;
    this.menuBlock = menuBlock;
    this.rootLayout = rootLayout;
    this.menuFav = menuFav;
    this.menuItemContainer = menuItemContainer;
    this.menuMessage = menuMessage;
    this.menuReport = menuReport;
    this.menuRevoke = menuRevoke;
    this.menuViewProfile = menuViewProfile;
  }

  public final ConstraintLayout getRootView() {
    int i = stateIndex + 111;
    stateCounter = i % 128;
    int i1 = i % 2;
    ConstraintLayout rootView = this.rootView;
    int i2 = stateCounter + 71;
    stateIndex = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 40 / 0;
    }
    return rootView;
  }

  public static FragmentMenuModsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int secondValue = stateIndex + 101;
    stateCounter = secondValue % 128;
    View root;
    if (secondValue % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_menu_mods, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_menu_mods, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // The root is bound whichever inflate branch ran, so a layout missing any child fails here
    // with bind's NullPointerException.
    FragmentMenuModsBinding binding = bind(root);
    int i3 = stateCounter + 17;
    stateIndex = i3 % 128;
    int i4 = i3 % 2;
    return binding;
  }

  public static FragmentMenuModsBinding bind(View view) {
    // Starts as the first id checked, so a missing menu_block is reported without any further
    // assignment.
    int i4 = R.id.menu_block;
    BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_block);
    // Each failed lookup records its id in i4 and leaves this block, so control falls through to
    // the throw below, which names only the first id found missing.
    missing: {
      if (baseTextView != null) {
        // The root itself must be a ConstraintLayout; any other view type makes this cast throw
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.menu_fav);
        if (appCompatTextView != null) {
          ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.menu_item_container);
          if (constraintLayout2 != null) {
            int i7 = stateIndex + 17;
            stateCounter = i7 % 128;
            BaseTextView message = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_message);
            if (i7 % 2 == 0) {
              int i8 = 21 / 0;
            }
            if (message == null) {
              i4 = R.id.menu_message;
              break missing;
            }
            BaseTextView report = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_report);
            if (report != null) {
              int i2 = stateIndex + 11;
              stateCounter = i2 % 128;
              int i3 = i2 % 2;
              BaseTextView revoke = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_revoke);
              if (revoke != null) {
                AppCompatTextView viewProfile = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.menu_view_profile);
                if (viewProfile != null) {
                  // The root is passed twice, as rootView and as rootLayout, following the
                  // constructor's parameter order.
                  FragmentMenuModsBinding binding = new FragmentMenuModsBinding(constraintLayout, baseTextView, constraintLayout, appCompatTextView, constraintLayout2, message, report, revoke, viewProfile);
                  int i5 = stateCounter + 37;
                  stateIndex = i5 % 128;
                  int i6 = i5 % 2;
                  return binding;
                }
                i4 = R.id.menu_view_profile;
              } else {
                i4 = R.id.menu_revoke;
              }
            } else {
              i4 = R.id.menu_report;
            }
          } else {
            i4 = R.id.menu_item_container;
          }
        } else {
          i4 = R.id.menu_fav;
        }
      }
    }
    // Android returns the full "package:type/entry" name, which becomes the tail of the exception
    // message.
    String resourceName = view.getResources().getResourceName(i4);
    char[] encoded = {};
    int length = TextUtils.indexOf("", "", 0, 0) + 31;
    Object[] decoded = new Object[1];
    decode(encoded, length, decoded);
    // decode stores its result as an Object, so it is cast back to String before the resource name
    // is appended.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Deciphers the chars pair by pair in 16 rounds and stores the first `length` chars as a string in out[0].
  private static void decode(char[] encoded, int length, Object[] out) {
    // Every failure, checked or not, is rethrown through sneakyThrow, so the signature declares no
    // exceptions.
    try {
      DecodeCursor cursor = new DecodeCursor();
      char[] decoded = new char[encoded.length];
      cursor.position = 0;
      char[] pair = new char[2];
      // Reads two chars on each pass, so encoded needs an even length. The loop depends on the
      // reflective call at the end of each pass to move cursor.position; nothing else here changes
      // it.
      while (cursor.position < encoded.length) {
        int i1 = decodeIndex + 101;
        decodeCounter = i1 % 128;
        int i2 = i1 % 2;
        pair[0] = encoded[cursor.position];
        pair[1] = encoded[cursor.position + 1];
        // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
        // 58224 - 16 * 40503 = -589824.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          int i5 = decodeIndex + 57;
          decodeCounter = i5 % 128;
          int i6 = i5 % 2;
          char second = pair[1];
          // Java gives + a higher precedence than ^, so this evaluates as (pair[0] + sum) ^
          // ((pair[0] << 4) + key).
          int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (firstRoundAddKey ^ 0x91cc56f5ae6b9a0bL);
          int shifted = pair[0] >>> 5;
          char shiftKey = firstRoundShiftKey;
          char updatedSecond;
          try {
            Object[] args = new Object[4];
            args[3] = (int) shiftKey;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) second;
            // Looks the method up in the shared cache by a fixed int key. On a miss it resolves
            // the owner class, builds the name and stores the Method, so the lookup cost is paid
            // once.
            Object method = ReflectionCache.methods.get(87103898);
            if (method == null) {
              Class owner = (Class) ReflectionCache.resolveClass(1084
                  - TextUtils.indexOf("", '0'), (char) Color.green(0),
                  (ViewConfiguration.getScrollDefaultDelay() >> 16) + 49);
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              buildName(b, b1, (byte) (b1 + 1), name);
              method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
              ReflectionCache.methods.put(87103898, method);
            }
            // The invoked method must return a boxed char; any other return type makes this cast
            // throw ClassCastException.
            updatedSecond = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps the callee's exceptions, so the cause is rethrown when present and
            // the caller sees the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Both halves of each round are computed from values that are already updated: the
          // second char is written first, then used to recompute the first.
          pair[1] = updatedSecond;
          char first = pair[0];
          int mixed2 = pair[1] + sum
              ^ (pair[1] << 4) + (char) (int) (secondRoundAddKey ^ 0x91cc56f5ae6b9a0bL);
          int shifted2 = pair[1] >>> 5;
          char shiftKey2 = secondRoundShiftKey;
          char updatedFirst;
          try {
            Object[] args = new Object[4];
            args[3] = (int) shiftKey2;
            args[2] = shifted2;
            args[1] = mixed2;
            args[0] = (int) first;
            // Uses the same cache key as the first half-round, so once that lookup has run, this
            // miss branch is skipped.
            Object method = ReflectionCache.methods.get(87103898);
            if (method == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              Class owner = (Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1
                  : uptimeMillis == 0L ? 0 : 1) + 1084, (char) View.MeasureSpec.getMode(0),
                  97 - AndroidCharacter.getMirror('0'));
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              buildName(b, b1, (byte) (b1 + 1), name);
              method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
              ReflectionCache.methods.put(87103898, method);
            }
            updatedFirst = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          pair[0] = updatedFirst;
          sum -= 40503;
        }
        // The pair is written back in place at the same position it was read from.
        decoded[cursor.position] = pair[0];
        decoded[cursor.position + 1] = pair[1];
        try {
          Object[] args = new Object[2];
          args[1] = cursor;
          args[0] = cursor;
          // A separate cache key holds the method that receives the cursor in both argument slots.
          Object method = ReflectionCache.methods.get(-371574924);
          if (method == null) {
            Class owner = (Class) ReflectionCache.resolveClass(1590
                - View.MeasureSpec.getMode(0),
                (char) (203 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                -TextUtils.indexOf("", '0', 0, 0));
            byte b = (byte) 1;
            byte b1 = (byte) -b;
            Object[] name = new Object[1];
            buildName(b, b1, (byte) (b1 + 1), name);
            method = owner.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-371574924, method);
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
      // Only the first length chars are kept; a length larger than encoded.length makes the String
      // constructor throw.
      String result = new String(decoded, 0, length);
      int i1 = decodeCounter + 37;
      decodeIndex = i1 % 128;
      if (i1 % 2 != 0) {
        int unused = ((Object[]) null).length;
        out[0] = result;
        return;
      }
      out[0] = result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name for reflective lookup from NAME_BYTES and stores it in out[0].
  private static void buildName(short seed, byte start, byte lengthFactor, Object[] out) {
    int index = start + 4;
    byte[] table = NAME_BYTES;
    int value = 122 - seed * 55;
    int length = 1 - lengthFactor * 4;
    byte[] bytes = new byte[length];
    int position = -1;
    int last = length - 1;
    if (table == null) {
      value = -index + last;
      position = -1;
    }
    while (true) {
      position++;
      bytes[position] = (byte) value;
      if (position == last) {
        // The hibyte-0 String constructor turns each byte into the char with the same low eight
        // bits.
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      value = -table[index] + value;
    }
  }

  /**
   * The generic cast lets a checked Throwable escape without being declared. The RuntimeException
   * return type lets callers write "throw sneakyThrow(t)" so the compiler accepts the path as
   * ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
