/*
 * Binds the views of a chat bonus item layout. inflate builds the layout's view tree, optionally
 * attaches it to a parent, and passes the root to bind, which finds four child views by id and
 * keeps them with the root in an immutable holder. If a child is missing, bind builds an error
 * message by decoding characters through helper methods loaded by reflection and cached in a
 * shared method map, then throws. Each public method also steps static counters modulo 128, and
 * these are shared by all instances.
 */
package co.calvotro.clover.databinding;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DynamicClassCache;
import unnamed.IndexHolder;

public final class LiveStreamChatBonusBotItemViewBinding implements ViewBinding {
  public static final byte[] encryptedBytes = {};
  public static final int encodedSeed = 139;
  /**
   * The counters start non-negative and are always reduced modulo 128, so they stay in 0..127.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  private static int state = 0;
  private static int stateSeed = 1;
  /**
   * decryptString reads these characters starting at its offset argument.
   */
  private static char[] charData = {};
  /**
   * decryptString passes this key unchanged to decodeValue for every character.
   */
  private static long longKey = -3660282747239032694L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final BaseTextView chatText;

  @NonNull
  public final BaseTextView profileText;

  /**
   * The constructor is private, so instances come only from bind, and bind checks all four views
   * for null first.
   */
  private LiveStreamChatBonusBotItemViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView giftIcon, @NonNull AppCompatImageView profileIcon,
      @NonNull BaseTextView chatText, @NonNull BaseTextView profileText) {
    this.rootLayout = rootLayout;
    this.giftIcon = giftIcon;
    this.profileIcon = profileIcon;
    this.chatText = chatText;
    this.profileText = profileText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root returned here is the same ConstraintLayout that bind received.
    int b = stateSeed + 17;
    state = b % 128;
    ConstraintLayout layout = getRootLayout();
    int b2 = state + 85;
    stateSeed = b2 % 128;
    return layout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int b = stateSeed + 93;
    state = b % 128;
    ConstraintLayout layout = rootLayout;
    int b2 = stateSeed + 45;
    state = b2 % 128;
    if (b2 % 2 != 0) {
      ((Object) null).hashCode();
    }
    return layout;
  }

  @NonNull
  public static LiveStreamChatBonusBotItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int b = stateSeed + 59;
    state = b % 128;
    // The view is always inflated with attachToRoot false so that the item root is returned and
    // not the parent. Attaching is done by hand below so that bind receives the item root.
    View root = inflater.inflate(R.layout.live_stream_chat_bonus_bot_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      int b2 = stateSeed + 33;
      state = b2 % 128;
      parent.addView(root);
      int b3 = state + 93;
      stateSeed = b3 % 128;
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamChatBonusBotItemViewBinding bind(@NonNull View rootView) {
    int b = stateSeed + 39;
    state = b % 128;
    // id always holds the view being looked up, so after a failed lookup it names the first
    // missing child. For example, if iv_gift is found but iv_profile is not, id is still
    // R.id.iv_profile when the error is built.
    int id = R.id.iv_gift;
    AppCompatImageView iv_gift = ViewBindings.findChildViewById(rootView, id);
    if (b % 2 != 0) {
      ((Object) null).hashCode();
    }
    if (iv_gift != null) {
      int b2 = state + 33;
      stateSeed = b2 % 128;
      id = R.id.iv_profile;
      AppCompatImageView iv_profile = ViewBindings.findChildViewById(rootView, id);
      if (iv_profile != null) {
        id = R.id.tv_chat;
        BaseTextView tv_chat = ViewBindings.findChildViewById(rootView, id);
        if (tv_chat != null) {
          id = R.id.tv_profile;
          BaseTextView tv_profile = ViewBindings.findChildViewById(rootView, id);
          if (tv_profile != null) {
            // The cast assumes the layout's top element is a ConstraintLayout; any other root
            // throws ClassCastException.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            LiveStreamChatBonusBotItemViewBinding liveStreamChatBonusBotItemViewBinding = new LiveStreamChatBonusBotItemViewBinding(rootView2, iv_gift, iv_profile, tv_chat, tv_profile);
            int b3 = state + 13;
            stateSeed = b3 % 128;
            return liveStreamChatBonusBotItemViewBinding;
          }
        }
      }
    }
    // getResourceName turns the missing id into its full resource name, which is appended to the
    // decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] result = new Object[1];
    // For a zero packed position, the type and group calls return 0, and the tap timeout shifted
    // right by 16 is 0. This decodes 31 characters of charData from offset 0 with key 0.
    decryptString((char) ExpandableListView.getPackedPositionType(0L),
        (ViewConfiguration.getTapTimeout() >> 16) + 31,
        ExpandableListView.getPackedPositionGroup(0L), result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Advances the holder's index through a reflectively loaded helper.
  private static void notifyEntry(@NonNull Object[] args) {
    try {
      // After the Method is stored under this fixed key, later calls skip class loading and the
      // name lookup.
      Object object = DynamicClassCache.methodCache.get(-961145294);
      if (object == null) {
        Class<?> cls = (Class<?>) DynamicClassCache.loadClass(
            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1586,
            (char) (48117 - View.getDefaultSize(0, 0)),
            1 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        byte b = (byte) 0;
        Object[] arr = new Object[1];
        buildDecodedString(b, b, (byte) (b + 2), arr);
        // A static method taking two Object parameters is looked up by a decoded name and invoked
        // with a null receiver.
        object = cls.getMethod((String) arr[0], Object.class, Object.class);
        DynamicClassCache.methodCache.put(-961145294, object);
      }
      ((Method) object).invoke(null, args);
    } catch (Throwable th) {
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is rethrown unwrapped. Failures with no cause are rethrown as they are.
      Throwable cause = th.getCause();
      if (cause != null) {
        throw rethrow(cause);
      }
      throw rethrow(th);
    }
  }

  /**
   * This maps one character to a long through a reflected static method taking an int. The boxed
   * result is unboxed, so a null return throws NullPointerException.
   */
  private static long lookupCharCode(int ch) {
    try {
      Object object = DynamicClassCache.methodCache.get(-400040601);
      if (object == null) {
        Class<?> cls = (Class<?>) DynamicClassCache.loadClass(
            718 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
            (char) (-1 - MotionEvent.axisFromString("")),
            42 - ExpandableListView.getPackedPositionGroup(0L));
        byte b = (byte) 0;
        Object[] arr = new Object[1];
        buildDecodedString(b, b, (byte) (b | 0x35), arr);
        object = cls.getMethod((String) arr[0], int.class);
        DynamicClassCache.methodCache.put(-400040601, object);
      }
      return (Long) ((Method) object).invoke(null, new Object[]{ch});
    } catch (Throwable th) {
      Throwable cause = th.getCause();
      if (cause != null) {
        throw rethrow(cause);
      }
      throw rethrow(th);
    }
  }

  /**
   * This combines a character code, its position, the key and the seed through a reflected
   * four-argument static method, cached like the others.
   */
  private static long decodeValue(long code, long index, long keyValue, int seed) {
    try {
      Object object = DynamicClassCache.methodCache.get(-1399445463);
      if (object == null) {
        int classId = KeyEvent.keyCodeFromString("") + 1539;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Class<?> cls = (Class<?>) DynamicClassCache.loadClass(classId,
            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
            -ExpandableListView.getPackedPositionChild(0L));
        byte b = (byte) 0;
        Object[] arr = new Object[1];
        buildDecodedString(b, b, (byte) b, arr);
        object = cls.getMethod((String) arr[0], long.class, long.class, long.class, int.class);
        DynamicClassCache.methodCache.put(-1399445463, object);
      }
      return (Long) ((Method) object).invoke(null, new Object[]{code, index, keyValue, seed});
    } catch (Throwable th) {
      Throwable cause = th.getCause();
      if (cause != null) {
        throw rethrow(cause);
      }
      throw rethrow(th);
    }
  }

  // Decodes size chars of charData starting at offset into result[0].
  private static void decryptString(char key, int size, int offset, Object[] result) {
    // This works in two passes over holder.index. Both loops advance only through notifyEntry,
    // which receives the holder twice, so they end only if that helper moves the index forward.
    IndexHolder holder = new IndexHolder();
    long[] lArr = new long[size];
    holder.index = 0;
    while (holder.index < size) {
      int b = counterA + 1;
      counterB = b % 128;
      int i = holder.index;
      // offset + size must not exceed the length of charData, or an ArrayIndexOutOfBoundsException
      // is raised.
      char c = charData[offset + holder.index];
      long code = lookupCharCode((int) c);
      // The position is passed to decodeValue, so identical source characters at different
      // positions can decode differently.
      lArr[i] = decodeValue(code, (long) holder.index, longKey, (int) key);
      notifyEntry(new Object[]{holder, holder});
    }
    char[] cArr = new char[size];
    holder.index = 0;
    while (holder.index < size) {
      int b2 = counterB + 53;
      counterA = b2 % 128;
      // Narrowing a long to char keeps only its low 16 bits.
      cArr[holder.index] = (char) (int) lArr[holder.index];
      notifyEntry(new Object[]{holder, holder});
      if (b2 % 2 != 0) {
        int length = ((Object[]) null).length;
      }
    }
    String s = new String(cArr);
    int b3 = counterB + 3;
    counterA = b3 % 128;
    if (b3 % 2 != 0) {
      ((Object) null).hashCode();
    }
    // The string is returned through an array out-parameter, the same convention
    // buildDecodedString uses.
    result[0] = s;
  }

  /**
   * The length is 1 - 2 * off. Every caller here passes off 0, so len is 1, and the loop stores
   * one byte and returns before it reads encryptedBytes.
   */
  private static void buildDecodedString(int keyLen, short off, byte xOff, Object[] resultHolder) {
    int len = 1 - off * 2;
    int value = xOff + 66;
    int pos = keyLen * 4 + 4;
    byte[] xl = encryptedBytes;
    byte[] bytes = new byte[len];
    int last = len - 1;
    int i2 = 0;
    // A null table shifts the start position by one and adds last to the first value. With len 1,
    // the loop still returns before indexing.
    if (xl == null) {
      pos++;
      value = last + value;
    }
    while (true) {
      bytes[i2] = (byte) value;
      int next = i2 + 1;
      if (i2 == last) {
        // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every byte maps to a
        // char in 0..255.
        resultHolder[0] = new String(bytes, 0);
        return;
      }
      byte d = xl[pos];
      pos++;
      i2 = next;
      value = d + value;
    }
  }

  /**
   * The cast to T is erased, so any Throwable, checked or not, propagates without wrapping. The
   * RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(@NonNull Throwable th) throws T {
    throw (T) th;
  }
}
