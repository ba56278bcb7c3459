/*
 * Holds the views of the giphy item layout: a ConstraintLayout root and its AppCompatImageView
 * child. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * then passes the root to bind. bind looks up the image view by id and either builds the binding
 * or throws NullPointerException naming the missing id. Each method steps the shared static
 * counters stateIndex and stateCounter, and their parity chooses between branches, so the branch
 * taken depends on earlier calls. The error message prefix comes from decryptString, which
 * rewrites a char array one char at a time through methods found by reflection and cached in
 * ReflectionCache.
 */
package co.calvotro.clover.databinding;

import android.media.AudioTrack;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CharCursor;
import unnamed.ReflectionCache;

public final class GiphyItemViewBinding implements ViewBinding {
  public static final byte[] encodedBytes = {};
  public static final int encodedLength;
  private static int decodeStateA;
  private static int decodeStateB;
  /**
   * Shared by all instances and static methods: each call adds a constant to one counter and
   * stores the sum modulo 128 in the other, so both stay in 0..127.
   */
  private static int stateIndex;
  private static int stateCounter;
  private static long decodeKey;
  private final ConstraintLayout rootLayout;
  public final AppCompatImageView giphyView;

  static {
    encodedLength = 140;
    decodeStateA = 0;
    decodeStateB = 1;
    stateIndex = 0;
    stateCounter = 1;
    decodeKey = -5755226909956005855L;
  }

  @Override
  public final View getRoot() {
    // With the initial stateCounter of 1, next is 10, so stateIndex becomes 10 and the even parity
    // selects the else branch.
    int next = stateCounter + 9;
    stateIndex = next % 128;
    ConstraintLayout layout;
    if ((next % 2 != 0 ? 0 : 1) != 1) {
      layout = getRootLayout();
      // this branch deliberately throws a NullPointerException
      int length = ((Object[]) null).length;
    } else {
      layout = getRootLayout();
    }
    return layout;
  }

  private GiphyItemViewBinding(ConstraintLayout rootLayout, AppCompatImageView giphyView) {
    this.rootLayout = rootLayout;
    this.giphyView = giphyView;
  }

  public final ConstraintLayout getRootLayout() {
    // Continuing from stateIndex 10, next is 133, so stateCounter becomes 5; next2 is then 78,
    // which is even, so the layout is returned at once.
    int next = stateIndex + 123;
    stateCounter = next % 128;
    int parity = next % 2;
    ConstraintLayout layout = rootLayout;
    int next2 = stateCounter + 73;
    stateIndex = next2 % 128;
    if ((next2 % 2 != 0 ? 1 : 0) != 1) {
      return layout;
    }
    // odd counter values deliberately throw a NullPointerException
    int length = ((Object[]) null).length;
    return layout;
  }

  public static GiphyItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Both branches below inflate the same layout and differ only in how they test attachToParent.
    int next = stateCounter + 33;
    stateIndex = next % 128;
    int parity = next % 2;
    int attached = 1;
    View root;
    if ((parity != 0 ? 0 : 1) != 1) {
      // attachToRoot is always false, so parent only supplies layout params here; when
      // attachToParent is true the root is added by addView below, which then needs a non-null
      // parent.
      root = inflater.inflate(R.layout.giphy_item_view, parent, false);
      if ((attachToParent ? 87 : 77) != 87) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.giphy_item_view, parent, false);
      if ((!attachToParent ? 0 : attached) == 0) {
        return bind(root);
      }
    }
    int next2 = stateIndex + 45;
    stateCounter = next2 % 128;
    int parity2 = next2 % 2;
    // Reached only when attachToParent is true.
    parent.addView(root);
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of giphy_item_view; any other root type fails the
   * cast below with ClassCastException.
   */
  public static GiphyItemViewBinding bind(View rootView) {
    int next = stateCounter + 37;
    stateIndex = next % 128;
    lookup: {
      AppCompatImageView giphyView;
      if ((next % 2 != 0 ? 26 : 96) != 96) {
        giphyView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.giphyView);
        // this branch deliberately throws an ArithmeticException
        int quotient = 55 / 0;
        if (giphyView == null) {
          break lookup;
        }
      } else {
        // findChildViewById searches below rootView for the id; a null result skips construction
        // and falls through to the error path after the block.
        giphyView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.giphyView);
        if (giphyView == null) {
          break lookup;
        }
      }
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      GiphyItemViewBinding giphyItemViewBinding = new GiphyItemViewBinding(rootLayout, giphyView);
      int next2 = stateIndex + 25;
      stateCounter = next2 % 128;
      int parity = next2 % 2;
      return giphyItemViewBinding;
    }
    // The message joins the decoded prefix with the full resource name of the missing id, so the
    // failure names which view was absent.
    String resourceName = rootView.getResources().getResourceName(R.id.giphyView);
    char[] encoded = {};
    int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
    Object[] out = new Object[1];
    decryptString(encoded, offset, out);
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * After CharCursor.prepare, the first four chars act as a repeating key: every later char is
   * XORed with key[position % 4] and passed, with its offset past the key and decodeKey, to a
   * reflected method whose char result replaces it.
   */
  private static void decryptString(char[] array, int key, Object[] out) {
    try {
      CharCursor cursor = new CharCursor();
      char[] array2 = CharCursor.prepare(decodeKey ^ 0x440c0a7f3e4f22c7L, array, key);
      cursor.position = 4;
      while (cursor.position < array2.length) {
        int next = decodeStateA + 87;
        decodeStateB = next % 128;
        int parity = next % 2;
        cursor.offset = cursor.position - 4;
        int index = cursor.position;
        long mixed = array2[cursor.position] ^ array2[cursor.position % 4];
        long offset = cursor.offset;
        long seed = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = seed;
          args[1] = offset;
          args[0] = mixed;
          // Each reflected method is looked up once under its own int key in ReflectionCache.cache
          // and reused on later passes.
          Object method = ReflectionCache.cache.get(-1889512434);
          if (method == null) {
            int classId = 1260 - (ViewConfiguration.getEdgeSlop() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            Class type = (Class) ReflectionCache.loadClass(classId,
                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8617),
                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            byte first = (byte) encodedBytes[2];
            byte second = (byte) (first - 1);
            Object[] name = new Object[1];
            decodeName(first, second, (byte) second, name);
            method = type.getMethod((String) name[0], long.class, long.class, long.class);
            ReflectionCache.cache.put(-1889512434, method);
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        array2[index] = decoded;
        try {
          Object[] args = new Object[2];
          // Nothing else in the loop changes cursor.position, so the loop's progress rests on this
          // call, which receives the cursor as both arguments.
          args[1] = cursor;
          args[0] = cursor;
          Object method = ReflectionCache.cache.get(2100891592);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            Class type = (Class) ReflectionCache.loadClass(803
                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            byte first = (byte) (encodedBytes[2] - 1);
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeName(first, second, (byte) second, name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.cache.put(2100891592, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        int next2 = decodeStateA + 119;
        decodeStateB = next2 % 128;
        int parity2 = next2 % 2;
      }
      // Skips the four key chars.
      out[0] = new String(array2, 4, array2.length - 4);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables from reflection leave this method, which declares no
      // throws clause, without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The first byte is base * 4 + 112 and each later byte adds the next byte of encodedBytes to the
   * running value; the result holds 1 - lengthSeed * 3 bytes.
   */
  private static void decodeName(int base, int indexSeed, int lengthSeed, Object[] out) {
    byte[] source = encodedBytes;
    int sourceIndex = 4 - indexSeed * 4;
    int value = base * 4 + 112;
    int length = 1 - lengthSeed * 3;
    byte[] result = new byte[length];
    int position;
    if (source == null) {
      value = sourceIndex + length;
      sourceIndex++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (++position == length) {
        // With a high byte of 0, this constructor maps each byte b to the char b & 0xff.
        out[0] = new String(result, 0);
        return;
      }
      value += source[sourceIndex];
      sourceIndex++;
    }
  }

  // rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
