/*
 * Binds the views of the empty-profile item layout: a RelativeLayout root holding an image, a text
 * view and a center anchor view. inflate builds the view tree and hands it to bind, which looks up
 * the three children in order. bind either builds the binding or throws a NullPointerException
 * naming the first missing id, with a message prefix built by decodeString. decodeString resolves
 * its keys and round helpers through reflective methods cached in DynamicLoader.methodCache. Most
 * methods also advance shared static counters, and the parity of each new value picks a branch, so
 * call order affects later branches.
 */
package co.calvotro.clover.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherBlock;
import unnamed.DynamicLoader;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * item_profile_empty.xml.
 */
@SuppressWarnings("unchecked")
public final class ItemProfileEmptyBinding implements ViewBinding {
  /**
   * The layout root; bind builds a binding only when the root view is a RelativeLayout, because it
   * casts it.
   */
  private final RelativeLayout rootLayout;

  public final AppCompatImageView ivEmpty;

  public final View anchorCenter;

  public final AppCompatTextView tvEmpty;

  /**
   * Parameters arrive as image, text, anchor, which is not the field order; bind passes them in
   * this order.
   */
  private ItemProfileEmptyBinding(RelativeLayout rootLayout, AppCompatImageView ivEmpty,
      AppCompatTextView tvEmpty, View anchorCenter) {
    this.rootLayout = rootLayout;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.anchorCenter = anchorCenter;
  }

  public static final int KEY;
  /**
   * counterA and counterB are stepped only inside decodeString; each write takes a sum modulo 128,
   * so both stay in 0 to 127 and their parity selects loop branches.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  public static final byte[] EMPTY_BYTES = new byte[]{};
  /**
   * stateIndex and flagIndex are shared by getRootLayout, getRoot, inflate and bind; each write
   * sets one of them from the other plus a constant, modulo 128, keeping both in 0 to 127.
   */
  private static int stateIndex = 0;
  private static int flagIndex = 1;
  /**
   * Source for both key passes in decodeString; the block loop reads resolved round keys up to
   * index 17.
   */
  private static int[] keyTable = new int[]{};

  static {
    KEY = 179;
  }

  /**
   * Stores stateIndex plus 51, modulo 128, in flagIndex and branches on the parity of the sum;
   * when stateIndex is 102 the sum is 153, flagIndex becomes 25 and the odd path returns
   * rootLayout.
   */
  public final RelativeLayout getRootLayout() {
    int checkFlag;
    try {
      int next = stateIndex + 51;
      flagIndex = next % 128;
      checkFlag = next % 2 == 0 ? 0 : 1;
    } catch (Exception e) {
      throw e;
    }
    RelativeLayout layout;
    if (checkFlag != 0) {
      layout = rootLayout;
    } else {
      layout = rootLayout;
      try {
        int trap = 13 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return layout;
  }

  /**
   * Delegates to getRootLayout and steps stateIndex before and after. With flagIndex at its
   * initial 1, stateIndex becomes 102, getRootLayout sets flagIndex to 25, and the final step
   * leaves stateIndex at 90.
   */
  @Override
  public final View getRoot() {
    int next = flagIndex + 101;
    stateIndex = next % 128;
    int parity = next % 2;
    RelativeLayout layout = getRootLayout();
    int after = flagIndex + 65;
    stateIndex = after % 128;
    int afterParity = after % 2;
    return layout;
  }

  /**
   * Inflates item_profile_empty and binds it, choosing a branch by the parity of flagIndex plus
   * 29. With flagIndex 1 the sum is 30, so the even branch inflates without attaching and adds the
   * root to parent only when attachToParent is true, which then needs a non-null parent.
   */
  public static ItemProfileEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int next = flagIndex + 29;
    stateIndex = next % 128;
    View root;
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.item_profile_empty, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.item_profile_empty, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // If bind throws for a missing child, the counter step below does not run.
    final ItemProfileEmptyBinding binding = bind(root);
    int after = stateIndex + 13;
    flagIndex = after % 128;
    int afterParity = after % 2;
    return binding;
  }

  /**
   * Looks up iv_empty, tv_empty and view_anchor_center under rootView in that order; the first one
   * missing is recorded in id, and control leaves the labelled block to report it.
   */
  public static ItemProfileEmptyBinding bind(View rootView) {
    // Starts as the first id checked, so when the image view is absent nothing else needs to set
    // it.
    int id = R.id.iv_empty;
    AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
    missingId: {
      if (ivEmpty != null) {
        int next = stateIndex + 71;
        flagIndex = next % 128;
        AppCompatTextView tvEmpty;
        if (next % 2 == 0) {
          tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
          boolean found;
          try {
            int trap = 80 / 0;
            found = tvEmpty != null;
          } catch (Throwable e) {
            throw e;
          }
          if (!found) {
            id = R.id.tv_empty;
            break missingId;
          }
        } else {
          // A missing text view records its id and breaks out before the anchor is looked up.
          tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
          if (tvEmpty == null) {
            id = R.id.tv_empty;
            break missingId;
          }
        }
        View viewAnchorCenter = ViewBindings.findChildViewById(rootView, R.id.view_anchor_center);
        if (viewAnchorCenter != null) {
          // Needs rootView itself to be a RelativeLayout; any other type throws ClassCastException
          // here instead of the missing-view error.
          RelativeLayout layout = (RelativeLayout) rootView;
          ItemProfileEmptyBinding binding =
              new ItemProfileEmptyBinding(layout, ivEmpty, tvEmpty, viewAnchorCenter);
          int after = flagIndex + 107;
          stateIndex = after % 128;
          int afterParity = after % 2;
          return binding;
        }
        // Reached only when both earlier views exist but the anchor does not, so the anchor's id
        // is the one reported.
        id = R.id.view_anchor_center;
      }
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    int[] encoded = {};
    float maxVolume = AudioTrack.getMaxVolume();
    int length = 32 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] result = new Object[1];
    decodeString(encoded, length, result);
    // intern returns the canonical instance of the decoded prefix, and the missing name is then
    // appended to form the exception message.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decrypts packed char pairs with a key table resolved through reflection.
  private static void decodeString(int[] encoded, int length, Object[] result) {
    // All the work runs inside one try, so any Throwable, including checked ones from reflective
    // calls, leaves unchanged through rethrow.
    try {
      CipherBlock block = new CipherBlock();
      char[] chunk = new char[4];
      char[] decoded = new char[encoded.length * 2];
      int[] keys = ItemProfileEmptyBinding.keyTable;
      // First pass: each key is mapped through a static int-to-int method found by reflection; the
      // Method is cached under a fixed key, so its class is loaded only on the first miss.
      if (keys != null) {
        int keyCount = keys.length;
        int[] resolved = new int[keyCount];
        for (int i = 0; i < keyCount; i++) {
          int next = counterA + 123;
          counterB = next % 128;
          int parity = next % 2;
          int key = keys[i];
          int value;
          try {
            Object[] args = {key};
            Object method = DynamicLoader.methodCache.get(343352785);
            if (method == null) {
              int classOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1634;
              float minVolume = AudioTrack.getMinVolume();
              method = ((Class) DynamicLoader.loadClass(classOffset,
                  (char) (60460 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                  64 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
              DynamicLoader.methodCache.put(343352785, method);
            }
            // invoke is given a null receiver, which works only for a static method; its Integer
            // result is unboxed into the resolved table.
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflective failures arrive wrapped in InvocationTargetException; rethrowing the
            // cause surfaces the method's own exception, and an error with no cause is rethrown as
            // is.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          resolved[i] = value;
        }
        // The resolved values replace keys, so keyCount below is the resolved table's length,
        // which equals keyTable's.
        keys = resolved;
      }
      int keyCount = keys.length;
      int[] roundKeys = new int[keyCount];
      // Second pass reads keyTable again and resolves it through the same cached method into
      // mixedKeys, which then supplies the round keys.
      int[] mixedKeys = ItemProfileEmptyBinding.keyTable;
      if (mixedKeys != null) {
        int next = counterA + 93;
        counterB = next % 128;
        int parity = next % 2;
        int mixedCount = mixedKeys.length;
        int[] resolved = new int[mixedCount];
        int i = 0;
        while (true) {
          // At the end of the table the resolved array replaces mixedKeys and the loop exits,
          // after one more counter step modulo 128.
          if (i >= mixedCount) {
            int done = counterB + 51;
            counterA = done % 128;
            int doneParity = done % 2;
            mixedKeys = resolved;
            break;
          }
          int step = counterA + 83;
          counterB = step % 128;
          if (step % 2 == 0) {
            int key = mixedKeys[i];
            int value;
            try {
              Object[] args = {key};
              Object method = DynamicLoader.methodCache.get(343352785);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ((Class) DynamicLoader.loadClass((complexToFloat > 0.0F ? 1
                    : complexToFloat == 0.0F ? 0 : -1) + 1634,
                    (char) (60460 - TextUtils.getOffsetBefore("", 0)),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 64)).getMethod("", int.class);
                DynamicLoader.methodCache.put(343352785, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            resolved[i] = value;
            i += 0;
          } else {
            int key = mixedKeys[i];
            int value;
            try {
              Object[] args = {key};
              Object method = DynamicLoader.methodCache.get(343352785);
              if (method == null) {
                method = ((Class) DynamicLoader.loadClass(TextUtils.lastIndexOf("", '0', 0,
                    0) + 1635, (char) (TextUtils.indexOf("", "", 0, 0) + 60460),
                    64 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                DynamicLoader.methodCache.put(343352785, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            resolved[i] = value;
            i++;
          }
        }
      }
      // Copies keyCount resolved keys into roundKeys; both passes start from the same keyTable, so
      // the lengths agree.
      System.arraycopy(mixedKeys, 0, roundKeys, 0, keyCount);
      block.index = 0;
      // Each step reads encoded[index] and encoded[index + 1] as the left and right halves of one
      // block, so encoded needs an even number of ints.
      while (block.index < encoded.length) {
        // Each int is split into its high and low 16-bit chars and then rejoined, so left and
        // right end up equal to the two source ints.
        chunk[0] = (char) (encoded[block.index] >> 16);
        chunk[1] = (char) encoded[block.index];
        chunk[2] = (char) (encoded[block.index + 1] >> 16);
        chunk[3] = (char) encoded[block.index + 1];
        block.left = (chunk[0] << 16) + chunk[1];
        block.right = (chunk[2] << 16) + chunk[3];
        CipherBlock.prepareKeys(roundKeys);
        // Each of the sixteen rounds xors left with that round's key and mixes it; a reflective
        // helper combines the mixed value with the block, then the halves shift so right takes the
        // helper's result.
        for (int round = 0; round < 16; round++) {
          block.left ^= roundKeys[round];
          int mixed = CipherBlock.mix(block.left);
          int value;
          try {
            Object[] args = new Object[4];
            args[3] = block;
            args[2] = block;
            args[1] = mixed;
            args[0] = block;
            Object method = DynamicLoader.methodCache.get(172641193);
            if (method == null) {
              int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 632;
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class loaded = (Class) DynamicLoader.loadClass(classOffset,
                  (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3787),
                  TextUtils.indexOf("", '0', 0, 0) + 45);
              byte seed = (byte) 0;
              byte seedCopy = (byte) seed;
              Object[] name = new Object[1];
              decodeName(seed, seedCopy, (byte) seedCopy, name);
              method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class,
                  Object.class);
              DynamicLoader.methodCache.put(172641193, method);
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          block.left = block.right;
          block.right = value;
        }
        try {
          // Undoes the last round's half swap, then xors right with roundKeys[16] and left with
          // roundKeys[17], so the key table needs at least 18 entries.
          int swap = block.left;
          block.left = block.right;
          block.right = swap;
          block.right ^= roundKeys[16];
          block.left ^= roundKeys[17];
          int finalLeft = block.left;
          int finalRight = block.right;
          // Unsigned shifts split each half back into two chars, which are written from index*2
          // onward, so each pair of ints yields four chars.
          chunk[0] = (char) (block.left >>> 16);
          chunk[1] = (char) block.left;
          chunk[2] = (char) (block.right >>> 16);
          chunk[3] = (char) block.right;
          CipherBlock.prepareKeys(roundKeys);
          decoded[block.index * 2] = chunk[0];
          decoded[block.index * 2 + 1] = chunk[1];
          decoded[block.index * 2 + 2] = chunk[2];
          decoded[block.index * 2 + 3] = chunk[3];
          try {
            Object[] args = new Object[2];
            args[1] = block;
            args[0] = block;
            // This helper receives the block twice; nothing in the loop body changes block.index
            // directly, so the loop advances only through this call.
            Object method = DynamicLoader.methodCache.get(-1149249803);
            if (method == null) {
              Class loaded = (Class) DynamicLoader.loadClass(1346 - View.getDefaultSize(0, 0),
                  (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 52502),
                  43 - View.MeasureSpec.getSize(0));
              byte seed = (byte) 0;
              byte seedNext = (byte) (seed + 1);
              Object[] name = new Object[1];
              decodeName(seed, seedNext, (byte) (seedNext - 1), name);
              method = loaded.getMethod((String) name[0], Object.class, Object.class);
              DynamicLoader.methodCache.put(-1149249803, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        } catch (Exception e) {
          throw e;
        }
        int next = counterB + 121;
        counterA = next % 128;
        int parity = next % 2;
      }
      // Keeps the first length chars; decoded holds two chars per encoded int, so length must not
      // exceed that count.
      result[0] = new String(decoded, 0, length);
    } catch (Throwable undeclaredThrowable) {
      // rethrow lets checked Throwables escape even though this method declares none.
      throw rethrow(undeclaredThrowable);
    }
  }

  // Builds a reflective method name from offsets into EMPTY_BYTES.
  private static void decodeName(short lengthSeed, int valueSeed, int offsetSeed, Object[] result) {
    // Each seed scales the start offset, first byte value or length by 3; both callers pass a
    // length seed of 0, giving a length of 1.
    int offset = 4 - offsetSeed * 3;
    int value = valueSeed * 3 + 103;
    int length = 1 - lengthSeed * 3;
    byte[] table = EMPTY_BYTES;
    byte[] name = new byte[length];
    int last = length - 1;
    int index;
    // EMPTY_BYTES is a final non-null array, so the else branch runs and index starts at 0.
    if (table == null) {
      int start = offset;
      index = 0;
      offset++;
      value = last + start;
    } else {
      index = 0;
    }
    while (true) {
      name[index] = (byte) value;
      // With length 1, last is 0 and the loop returns after the first byte, before any table read,
      // so the empty EMPTY_BYTES is never indexed.
      if (index == last) {
        // The String(byte[], int) constructor puts the given high byte, here 0, above each byte to
        // form each char.
        result[0] = new String(name, 0);
        return;
      }
      index++;
      byte delta = table[offset];
      offset++;
      value += delta;
    }
  }

  /**
   * Declares a generic throws T; the cast is erased at run time, so any Throwable is thrown
   * unchanged, while callers still write throw rethrow(e) to end the path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable undeclaredThrowable) throws T {
    throw (T) undeclaredThrowable;
  }
}
