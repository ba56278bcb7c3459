/*
 * Binds the views of the account-id screen layout into one object and, when a required child view
 * is absent, throws a NullPointerException. The inflate overloads inflate the layout and hand the
 * root to bind, which looks up each child by id and passes all of them to the private constructor.
 * The failure message is built by buildMessage. That method calls three static methods resolved by
 * reflection, with state shared through a CipherState. It caches each resolved Method in
 * ReflectionCache.methods, and readName supplies the method names. Any throwable from that work is
 * rethrown unchecked through sneakyThrow.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Holds direct references to the inflated views, so callers need no findViewById calls. Instances
 * come only from bind, which checks that every view is present before the constructor runs.
 */
public final class ActivityAccountCloverIdBinding implements ViewBinding {
  @NonNull
  public final CloverButton btnProfile;

  @NonNull
  public final CloverButton btnShare;

  @NonNull
  public final BaseEditText editText;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final AppCompatImageView ivCheckmark;

  @NonNull
  public final CloverProgressBar pbEditText;

  /**
   * The same ConstraintLayout object as rootViewCopy, because bind passes one cast root for both
   * parameters; it is kept private and exposed through getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootViewCopy;

  /**
   * A nested binding for the included progress layout, created by LayoutProgressBinding.bind on
   * the view found under R.id.layout_progress rather than the raw view itself.
   */
  @NonNull
  public final LayoutProgressBinding rootViewCopy2;

  @NonNull
  public final View spaceBottomEndBtnProfile;

  @NonNull
  public final View spaceBottomEndBtnShare;

  @NonNull
  public final View spaceBottomStartBtnProfile;

  @NonNull
  public final View spaceBottomStartBtnShare;

  @NonNull
  public final View spaceTopEndEditText;

  @NonNull
  public final View spaceTopEndHeader;

  @NonNull
  public final View spaceTopEndInfo;

  @NonNull
  public final View spaceTopStartEditText;

  @NonNull
  public final View spaceTopStartHeader;

  @NonNull
  public final View spaceTopStartInfo;

  @NonNull
  public final AppCompatTextView tvEditTextPrefix;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitleText;

  private ActivityAccountCloverIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloverButton btnProfile, @NonNull CloverButton btnShare,
      @NonNull BaseEditText editText, @NonNull ImageButton ibClose,
      @NonNull AppCompatImageView ivCheckmark, @NonNull LayoutProgressBinding rootViewCopy2,
      @NonNull CloverProgressBar pbEditText, @NonNull ConstraintLayout rootViewCopy,
      @NonNull AppCompatTextView tvEditTextPrefix, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvInfo, @NonNull TextView tvSave, @NonNull TextView tvTitleText,
      @NonNull View spaceBottomEndBtnProfile, @NonNull View spaceBottomEndBtnShare,
      @NonNull View spaceBottomStartBtnProfile, @NonNull View spaceBottomStartBtnShare,
      @NonNull View spaceTopEndEditText, @NonNull View spaceTopEndHeader,
      @NonNull View spaceTopEndInfo, @NonNull View spaceTopStartEditText,
      @NonNull View spaceTopStartHeader, @NonNull View spaceTopStartInfo) {
    // Assignments follow the constructor's parameter order, which differs from the field
    // declaration order, so a new view must be added to the parameters, the assignments and the
    // call in bind together.
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.btnShare = btnShare;
    this.editText = editText;
    this.ibClose = ibClose;
    this.ivCheckmark = ivCheckmark;
    this.rootViewCopy2 = rootViewCopy2;
    this.pbEditText = pbEditText;
    this.rootViewCopy = rootViewCopy;
    this.tvEditTextPrefix = tvEditTextPrefix;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
    this.tvSave = tvSave;
    this.tvTitleText = tvTitleText;
    this.spaceBottomEndBtnProfile = spaceBottomEndBtnProfile;
    this.spaceBottomEndBtnShare = spaceBottomEndBtnShare;
    this.spaceBottomStartBtnProfile = spaceBottomStartBtnProfile;
    this.spaceBottomStartBtnShare = spaceBottomStartBtnShare;
    this.spaceTopEndEditText = spaceTopEndEditText;
    this.spaceTopEndHeader = spaceTopEndHeader;
    this.spaceTopEndInfo = spaceTopEndInfo;
    this.spaceTopStartEditText = spaceTopStartEditText;
    this.spaceTopStartHeader = spaceTopStartHeader;
    this.spaceTopStartInfo = spaceTopStartInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root as a plain View to satisfy ViewBinding, delegating to the typed getter.
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCloverIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCloverIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params for the root, but
    // attachToRoot is always false here; attaching is done by hand below so that bind receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_account_clover_id, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCloverIdBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block turns each failed lookup into a jump to the error path; id always holds
    // the resource id of the most recent lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.btn_profile;
      // findChildViewById searches the descendants of rootView; a null result here means the
      // layout has no view with this id.
      CloverButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CloverButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edit_text;
      BaseEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      AppCompatImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View first, then wrapped; if the include is
      // absent the break happens before LayoutProgressBinding.bind can run.
      id = R.id.layout_progress;
      View rootViewCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (rootViewCopy2 == null) {
        break missingId;
      }
      LayoutProgressBinding binding_RootViewCopy2 = LayoutProgressBinding.bind(rootViewCopy2);

      id = R.id.pb_edit_text;
      CloverProgressBar pbEditText = ViewBindings.findChildViewById(rootView, id);
      if (pbEditText == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast directly; a root that is not a ConstraintLayout
      // would throw ClassCastException here instead of the NullPointerException below.
      ConstraintLayout rootViewCopy = (ConstraintLayout) rootView;

      id = R.id.tv_edit_text_prefix;
      AppCompatTextView tvEditTextPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextPrefix == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.view_space_bottom_end_btn_profile;
      View spaceBottomEndBtnProfile = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomEndBtnProfile == null) {
        break missingId;
      }

      id = R.id.view_space_bottom_end_btn_share;
      View spaceBottomEndBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomEndBtnShare == null) {
        break missingId;
      }

      id = R.id.view_space_bottom_start_btn_profile;
      View spaceBottomStartBtnProfile = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomStartBtnProfile == null) {
        break missingId;
      }

      id = R.id.view_space_bottom_start_btn_share;
      View spaceBottomStartBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomStartBtnShare == null) {
        break missingId;
      }

      id = R.id.view_space_top_end_edit_text;
      View spaceTopEndEditText = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopEndEditText == null) {
        break missingId;
      }

      id = R.id.view_space_top_end_header;
      View spaceTopEndHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopEndHeader == null) {
        break missingId;
      }

      id = R.id.view_space_top_end_info;
      View spaceTopEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopEndInfo == null) {
        break missingId;
      }

      id = R.id.view_space_top_start_edit_text;
      View spaceTopStartEditText = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopStartEditText == null) {
        break missingId;
      }

      id = R.id.view_space_top_start_header;
      View spaceTopStartHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopStartHeader == null) {
        break missingId;
      }

      id = R.id.view_space_top_start_info;
      View spaceTopStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopStartInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootViewCopy is passed twice, once as the
      // private root and once as the public field.
      return new ActivityAccountCloverIdBinding(rootViewCopy, btnProfile, btnShare,
          editText, ibClose, ivCheckmark, binding_RootViewCopy2, pbEditText, rootViewCopy,
          tvEditTextPrefix, tvHeader, tvInfo, tvSave, tvTitleText, spaceBottomEndBtnProfile,
          spaceBottomEndBtnShare, spaceBottomStartBtnProfile, spaceBottomStartBtnShare,
          spaceTopEndEditText, spaceTopEndHeader, spaceTopEndInfo, spaceTopStartEditText,
          spaceTopStartHeader, spaceTopStartInfo);
    }
    // Turns the failing id into its full resource name, which is appended to the decoded message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // The sign of the zoom controls timeout is folded to -1, 0 or 1 and subtracted from a
    // constant; for example a positive timeout gives 54852 - 1 = 54851 as the first character
    // argument.
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    char first = (char) (54852 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
    char[] input = {};
    char[] mix = {};
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // Same sign-folding on scroll friction, added to a large constant; only the low 16 bits
    // survive later, because buildMessage casts offset to char.
    int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 929629386;
    char[] seed = {};
    // buildMessage returns its string through this one-slot array instead of a return value.
    Object[] message = new Object[1];
    buildMessage(first, input, mix, offset, seed, message);
    // The decoded text is interned before the resource name is concatenated, and the result is
    // thrown as a NullPointerException rather than returned.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  /**
   * Serves as the byte table that readName walks when it builds method names.
   */
  public static final byte[] emptyBytes = {};

  public static final int key = 22;

  /**
   * keyLong, keyInt and keyChar are each combined with the same 64-bit mask in buildMessage's
   * final XOR, so changing any of them changes every decoded character.
   */
  private static long keyLong = -5612215765711282424L;

  private static char keyChar = '\ub88b';

  private static int keyInt = 1611774091;

  // Decodes a string from the given character tables; the result is stored in out[0].
  private static void buildMessage(char first, char[] input, char[] mix, int offset, char[] seed,
      Object[] out) {
    try {
      // state carries the loop counter (index) and an output value that is read back after the
      // reflective calls; it is the first argument passed to each of them.
      CipherState state = new CipherState();
      int seedLength = seed.length;
      char[] seedBuf = new char[seedLength];
      int mixLength = mix.length;
      char[] mixBuf = new char[mixLength];
      // The seed and mix tables are copied, so the modifications below never touch the caller's
      // arrays.
      System.arraycopy(seed, 0, seedBuf, 0, seedLength);
      System.arraycopy(mix, 0, mixBuf, 0, mixLength);
      // Perturbs the copied tables with the caller's two derived numbers before decoding starts.
      seedBuf[0] ^= first;
      mixBuf[2] += (char) offset;
      int length = input.length;
      char[] result = new char[length];
      state.index = 0;

      // One output character is produced per input character, and state.index is advanced only at
      // the bottom of the body, so the reflective calls see the current position.
      while (state.index < length) {
        int firstIndex;
        try {
          Object[] args = {state};
          // Each reflective Method is resolved once and cached under a fixed int key, so only the
          // first pass through the loop pays for class loading and lookup.
          Object cached = ReflectionCache.methods.get(-178979811);
          if (cached == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The class to search is chosen by ReflectionCache.loadClass from three numbers
            // computed from platform constants.
            Class type = (Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                : zoomControlsTimeout == 0L ? 0 : 1) + 1175,
                (char) (-1 - ImageFormat.getBitsPerPixel(0)), -16777174 - Color.rgb(0, 0, 0));
            byte start = (byte) -1;
            byte base = (byte) -start;
            Object[] name = new Object[1];
            // readName writes the method name into name[0]; its first byte is taken from base and
            // the table supplies the rest.
            readName(start, base, (byte) (base - 1), name);
            cached = type.getMethod((String) name[0], Object.class);
            ReflectionCache.methods.put(-178979811, cached);
          }
          firstIndex = (Integer) ((Method) cached).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        int secondIndex;
        try {
          Object[] args = {state};
          Object cached = ReflectionCache.methods.get(1019122579);
          if (cached == null) {
            int classId = ExpandableListView.getPackedPositionChild(0L) + 1136;
            char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1);
            byte start = (byte) -1;
            byte base = (byte) (start + 1);
            Object[] name = new Object[1];
            readName(start, base, (byte) base, name);
            cached = type.getMethod((String) name[0], Object.class);
            ReflectionCache.methods.put(1019122579, cached);
          }
          secondIndex = (Integer) ((Method) cached).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        // The seed entry is picked by index modulo 4, so positions 0 to 3 are used in turn; for
        // example index 5 reads entry 1.
        int seedValue = seedBuf[state.index % 4] * 32718;
        char mixValue = mixBuf[firstIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) mixValue;
          args[1] = seedValue;
          args[0] = state;
          Object cached = ReflectionCache.methods.get(1892419394);
          if (cached == null) {
            int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 1587;
            char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 48117);
            float complexToFloat = TypedValue.complexToFloat(0);
            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            byte start = (byte) -1;
            byte base = (byte) (start + 3);
            Object[] name = new Object[1];
            readName(start, base, (byte) (base - 2), name);
            cached = type.getMethod((String) name[0], Object.class, int.class, int.class);
            ReflectionCache.methods.put(1892419394, cached);
          }
          ((Method) cached).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        // Uses secondIndex instead of the index-modulo-4 position, so this seed entry comes from
        // the second reflective call's result.
        int mixedSeed = seedBuf[secondIndex] * 32718;
        char mixed = mixBuf[firstIndex];
        char mixedChar;
        try {
          Object[] args = new Object[2];
          args[1] = (int) mixed;
          args[0] = mixedSeed;
          Object cached = ReflectionCache.methods.get(554253936);
          if (cached == null) {
            cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8)
                + 1842, (char) (42938 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                (ViewConfiguration.getTapTimeout() >> 16) + 64)).getMethod("", int.class, int.class);
            ReflectionCache.methods.put(554253936, cached);
          }
          // The reflected method takes two ints and returns a boxed Character, which is unboxed
          // here; a null result would throw.
          mixedChar = (Character) ((Method) cached).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        // Writing back into both working tables at secondIndex makes each later character depend
        // on earlier ones, so positions cannot be decoded out of order.
        mixBuf[secondIndex] = mixedChar;
        seedBuf[secondIndex] = state.output;
        int position = state.index;
        char inputChar = input[state.index];
        // Each result character is the XOR of the updated seed entry, the input character and
        // three masked key values, truncated to 16 bits by the char cast.
        result[position] = (char) (int) (seedBuf[secondIndex] ^ inputChar
            ^ (keyLong ^ 0xfce342776011b88bL)
            ^ (int) (keyInt ^ 0xfce342776011b88bL)
            ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
        state.index++;
      }
      // The decoded characters become the message string in the caller's one-slot array.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // The declared RuntimeException return type lets callers write throw sneakyThrow(...), while
      // the thrown object keeps its original type, checked or not.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name from the byte table; the result is stored in out[0].
  private static void readName(int start, int base, short count, Object[] out) {
    // index starts at start + 4 and is incremented before each table read, so the first byte read
    // comes from table position start + 5.
    int index = start + 4;
    int value = base + 98;
    byte[] table = emptyBytes;
    // The output length is count * 3 + 1; for example a count of 2 gives 7 bytes.
    int size = count * 3 + 1;
    byte[] bytes = new byte[size];
    int last = size - 1;
    int position;
    // With a null table the starting value is shifted by the last position; with the shared table
    // the branch only zeroes position.
    if (table == null) {
      value += last;
      position = 0;
    } else {
      position = 0;
    }

    while (true) {
      index++;
      // Each byte is the running sum of table bytes added to the starting value, truncated to 8
      // bits when stored.
      bytes[position] = (byte) value;
      if (position == last) {
        // The two-argument String constructor uses 0 as the high byte, so each stored byte becomes
        // one character in the range 0 to 255.
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      value = table[index] + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable escape a method that declares none.
    throw (T) thrown;
  }
}
