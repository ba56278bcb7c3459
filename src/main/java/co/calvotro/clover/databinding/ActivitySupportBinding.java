/*
 * Gives typed access to the views of a support screen and builds them either by inflating the
 * activity_support layout or by binding an existing view tree. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then passes the root to bind. bind
 * looks up each child by id and fails on the first one that is missing. The failure message is
 * rebuilt at run time by decodeString. It turns a char array into text one character at a time
 * through static methods that it resolves reflectively, names with decodeName and caches in
 * ReflectionCache.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.ReflectionCache;
import unnamed.StringCipherState;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Per-byte increments that decodeName reads; with the one-byte names requested here, no entry is
   * read.
   */
  public static final byte[] NAME_TABLE = {};

  public static final int NAME_SEED = 231;

  /**
   * Read by every decoding step: XORed with a fixed constant, it seeds StringCipherState.prepare,
   * and its raw value is passed as the third argument to each per-character call.
   */
  private static long cipherKey = -289357524500853023L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView debugModeIcon;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView debugModeText;

  @NonNull
  public final TextView privacyCodeText;

  @NonNull
  public final TextView reportBugText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View underlineDebug;

  @NonNull
  public final View underlineReport;

  @NonNull
  public final View underlineSupport;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatImageView debugModeIcon,
      @NonNull TextView contactText, @NonNull TextView debugModeText,
      @NonNull TextView privacyCodeText, @NonNull TextView reportBugText,
      @NonNull TextView titleText, @NonNull View underlineDebug, @NonNull View underlineReport,
      @NonNull View underlineSupport) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.debugModeIcon = debugModeIcon;
    this.contactText = contactText;
    this.debugModeText = debugModeText;
    this.privacyCodeText = privacyCodeText;
    this.reportBugText = reportBugText;
    this.titleText = titleText;
    this.underlineDebug = underlineDebug;
    this.underlineReport = underlineReport;
    this.underlineSupport = underlineSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; if attachment is requested, the
    // next line does it, so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id of the first view that
    // was not found.
    int id;
    // Lookups run in a fixed order and stop at the first null; any break skips the constructor and
    // falls through to the error below.
    missingId: {
      id = R.id.ib_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_support_debug_mode;
      AppCompatImageView debugModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (debugModeIcon == null) {
        break missingId;
      }

      id = R.id.tv_support_contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.tv_support_debug_mode;
      TextView debugModeText = ViewBindings.findChildViewById(rootView, id);
      if (debugModeText == null) {
        break missingId;
      }

      id = R.id.tv_support_privacy_code;
      TextView privacyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (privacyCodeText == null) {
        break missingId;
      }

      id = R.id.tv_support_report_bug;
      TextView reportBugText = ViewBindings.findChildViewById(rootView, id);
      if (reportBugText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_underline_debug;
      View underlineDebug = ViewBindings.findChildViewById(rootView, id);
      if (underlineDebug == null) {
        break missingId;
      }

      id = R.id.view_underline_report;
      View underlineReport = ViewBindings.findChildViewById(rootView, id);
      if (underlineReport == null) {
        break missingId;
      }

      id = R.id.view_underline_support;
      View underlineSupport = ViewBindings.findChildViewById(rootView, id);
      if (underlineSupport == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySupportBinding((ConstraintLayout) rootView, closeButton, debugModeIcon,
          contactText, debugModeText, privacyCodeText, reportBugText, titleText, underlineDebug,
          underlineReport, underlineSupport);
    }
    // For example, if tv_support_contact is absent, id still equals R.id.tv_support_contact, and
    // its full resource name becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    int offset = TextUtils.lastIndexOf("", '0') + 1;
    Object[] decoded = new Object[1];
    decodeString(encoded, offset, decoded);
    // The decoded prefix arrives in decoded[0]; it is interned, the missing resource name is
    // appended, and the whole text is thrown as a NullPointerException.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string and stores the result in out[0].
  private static void decodeString(char[] encoded, int offset, Object[] out) {
    try {
      StringCipherState state = new StringCipherState();
      // The first four chars of the prepared array act as a key: the index starts at 4, each later
      // char is XORed with chars[index % 4], and the final string drops those four.
      char[] chars = StringCipherState.prepare(cipherKey ^ 0x440c0a7f3e4f22c7L, encoded, offset);
      state.index = 4;
      // Nothing in the loop body changes state.index except through the state object handed to the
      // second reflective call, so the loop ends only if that call advances it.
      while (state.index < chars.length) {
        // previous is always the index minus four, so the first decoded char gets previous 0.
        state.previous = state.index - 4;
        int position = state.index;
        // With index 6, for example, the char is XORed with chars[2] before it is passed on.
        long value = chars[state.index] ^ chars[state.index % 4];
        long previous = state.previous;
        long key = cipherKey;
        char decodedChar;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = previous;
          args[0] = value;
          // The decoding step is resolved reflectively once and cached.
          Object method = ReflectionCache.methods.get(-1889512434);
          // On first use, the static method is found by class and decoded name with a signature of
          // three longs, then cached under a fixed key so later characters skip the lookup.
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Class cls = (Class) ReflectionCache.loadClass(1261
                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (char) (8618 - View.resolveSizeAndState(0, 0, 0)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1);
            Object[] name = new Object[1];
            decodeName((byte) -1, (byte) 1, (byte) 0, name);
            method = cls.getMethod((String) name[0], long.class, long.class, long.class);
            ReflectionCache.methods.put(-1889512434, method);
          }
          decodedChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Written back at the position captured before the call, so the array holds the decoded
        // text once the loop finishes.
        chars[position] = decodedChar;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          // Advances the decoding state, also resolved reflectively and cached.
          Object method = ReflectionCache.methods.get(2100891592);
          // Resolved the same way as the first method, but with a signature of two Objects and its
          // own cache key; state is passed as both arguments.
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class cls = (Class) ReflectionCache.loadClass(803
                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (char) Color.green(0), View.MeasureSpec.getSize(0) + 40);
            Object[] name = new Object[1];
            decodeName((byte) -1, (byte) 0, (byte) 0, name);
            method = cls.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(2100891592, method);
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
      // The result skips the four key chars at the front of the array.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves through rethrow unchanged.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from NAME_TABLE and stores it in out[0].
  private static void decodeName(byte startSeed, int valueSeed, int lengthSeed, Object[] out) {
    // With lengthSeed 0, as in both calls here, length is 1, so one byte is written and the method
    // returns before it ever reads the table.
    int length = 1 - lengthSeed * 2;
    byte[] table = NAME_TABLE;
    int index = startSeed + 4;
    // For valueSeed 1 the byte is 116, and for valueSeed 0 it is 112; when length exceeds 1, each
    // later byte adds the next table entry to the running value.
    int value = valueSeed * 4 + 112;
    byte[] bytes = new byte[length];
    int last = length - 1;
    int position = 0;
    if (table == null) {
      value = index + last;
    }
    while (true) {
      bytes[position] = (byte) value;
      index++;
      if (position == last) {
        // Uses the String(byte[], int hibyte) constructor, so each byte becomes the low eight bits
        // of a char whose high byte is zero.
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      value = table[index] + value;
    }
  }

  /**
   * The generic throw lets checked throwables pass without a throws clause; the RuntimeException
   * return type only lets callers write throw rethrow(...), and the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
