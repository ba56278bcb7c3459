/*
 * Binds a store screen's inflated layout into typed view fields, with a ConstraintLayout root and
 * 25 child views. bind looks up each child by resource id in a fixed order and stops at the first
 * one it cannot find; only a complete set of views reaches the private constructor, which just
 * stores them. When a view is missing, bind builds the exception message prefix at runtime with
 * decryptString. decryptString runs a sixteen-round block loop over packed int data, using round
 * keys derived from cipherKey, and calls helper methods through reflection that are cached in
 * ReflectionCache.methods under fixed integer keys. decodeName builds some of those helper method
 * names from encryptedData.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.StreamArrowBorderView;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.ReflectionCache;

public final class LiveStreamHostStoreBinding implements ViewBinding {
  /**
   * Byte table read by decodeName: after the first output byte, each following byte is the
   * previous value minus the next table entry.
   */
  public static final byte[] encryptedData = {};

  public static final int encryptedDataSeed = 226;

  /**
   * Key words read twice by decryptString. Each word is passed through a reflected int-to-int
   * method first, and the loop reads roundKeys[16] and roundKeys[17], so this array must hold at
   * least 18 words.
   */
  private static int[] cipherKey = new int[]{};

  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton btnStore;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStoreItem1;

  @NonNull
  public final AppCompatImageView ivStoreItem2;

  @NonNull
  public final AppCompatImageView ivStoreItem3;

  @NonNull
  public final CloverProgressBar pbStore;

  @NonNull
  public final View spaceBottomButton;

  @NonNull
  public final View spaceTopItem1;

  @NonNull
  public final AppCompatTextView tvStoreContent;

  @NonNull
  public final AppCompatTextView tvStoreTitle;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewBottomSpace2;

  @NonNull
  public final ConstraintLayout viewMain;

  @NonNull
  public final View viewSpaceItem1;

  @NonNull
  public final View viewSpaceItem2;

  @NonNull
  public final CloverView viewStoreItem1;

  @NonNull
  public final StreamArrowBorderView viewStoreItem1Selected;

  @NonNull
  public final CloverView viewStoreItem2;

  @NonNull
  public final StreamArrowBorderView viewStoreItem2Selected;

  @NonNull
  public final CloverView viewStoreItem3;

  @NonNull
  public final StreamArrowBorderView viewStoreItem3Selected;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; no field
   * can hold null.
   */
  private LiveStreamHostStoreBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton btnStore, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivStoreItem1,
      @NonNull AppCompatImageView ivStoreItem2, @NonNull AppCompatImageView ivStoreItem3,
      @NonNull CloverProgressBar pbStore, @NonNull View spaceBottomButton,
      @NonNull View spaceTopItem1, @NonNull AppCompatTextView tvStoreContent,
      @NonNull AppCompatTextView tvStoreTitle, @NonNull View viewBack,
      @NonNull View viewBottomSpace, @NonNull View viewBottomSpace2,
      @NonNull ConstraintLayout viewMain, @NonNull View viewSpaceItem1,
      @NonNull View viewSpaceItem2, @NonNull CloverView viewStoreItem1,
      @NonNull StreamArrowBorderView viewStoreItem1Selected, @NonNull CloverView viewStoreItem2,
      @NonNull StreamArrowBorderView viewStoreItem2Selected, @NonNull CloverView viewStoreItem3,
      @NonNull StreamArrowBorderView viewStoreItem3Selected) {
    this.rootLayout = rootLayout;
    this.btnStore = btnStore;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.ivStoreItem1 = ivStoreItem1;
    this.ivStoreItem2 = ivStoreItem2;
    this.ivStoreItem3 = ivStoreItem3;
    this.pbStore = pbStore;
    this.spaceBottomButton = spaceBottomButton;
    this.spaceTopItem1 = spaceTopItem1;
    this.tvStoreContent = tvStoreContent;
    this.tvStoreTitle = tvStoreTitle;
    this.viewBack = viewBack;
    this.viewBottomSpace = viewBottomSpace;
    this.viewBottomSpace2 = viewBottomSpace2;
    this.viewMain = viewMain;
    this.viewSpaceItem1 = viewSpaceItem1;
    this.viewSpaceItem2 = viewSpaceItem2;
    this.viewStoreItem1 = viewStoreItem1;
    this.viewStoreItem1Selected = viewStoreItem1Selected;
    this.viewStoreItem2 = viewStoreItem2;
    this.viewStoreItem2Selected = viewStoreItem2Selected;
    this.viewStoreItem3 = viewStoreItem3;
    this.viewStoreItem3Selected = viewStoreItem3Selected;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveStreamHostStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below it. Falling
    // through to the return means all 25 views were found.
    missingId: {
      id = R.id.btn_store;
      // findChildViewById searches the children of rootView and returns null when no view has this
      // id. The generic result is cast to the declared type, so a view of a different class fails
      // with a ClassCastException, not a null.
      CloverButton btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_store_item1;
      AppCompatImageView ivStoreItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItem1 == null) {
        break missingId;
      }

      id = R.id.iv_store_item2;
      AppCompatImageView ivStoreItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItem2 == null) {
        break missingId;
      }

      id = R.id.iv_store_item3;
      AppCompatImageView ivStoreItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItem3 == null) {
        break missingId;
      }

      id = R.id.pb_store;
      CloverProgressBar pbStore = ViewBindings.findChildViewById(rootView, id);
      if (pbStore == null) {
        break missingId;
      }

      id = R.id.space_bottom_button;
      View spaceBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomButton == null) {
        break missingId;
      }

      id = R.id.space_top_item1;
      View spaceTopItem1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopItem1 == null) {
        break missingId;
      }

      id = R.id.tv_store_content;
      AppCompatTextView tvStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreContent == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      AppCompatTextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_bottom_space;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.view_bottom_space2;
      View viewBottomSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace2 == null) {
        break missingId;
      }

      // A nested ConstraintLayout separate from the root layout; the two must not be confused when
      // adding constraints.
      id = R.id.view_main;
      ConstraintLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view_space_item1;
      View viewSpaceItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceItem1 == null) {
        break missingId;
      }

      id = R.id.view_space_item2;
      View viewSpaceItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceItem2 == null) {
        break missingId;
      }

      id = R.id.view_store_item1;
      CloverView viewStoreItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreItem1 == null) {
        break missingId;
      }

      id = R.id.view_store_item1_selected;
      StreamArrowBorderView viewStoreItem1Selected = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreItem1Selected == null) {
        break missingId;
      }

      id = R.id.view_store_item2;
      CloverView viewStoreItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreItem2 == null) {
        break missingId;
      }

      id = R.id.view_store_item2_selected;
      StreamArrowBorderView viewStoreItem2Selected = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreItem2Selected == null) {
        break missingId;
      }

      id = R.id.view_store_item3;
      CloverView viewStoreItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreItem3 == null) {
        break missingId;
      }

      id = R.id.view_store_item3_selected;
      StreamArrowBorderView viewStoreItem3Selected = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreItem3Selected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new LiveStreamHostStoreBinding((ConstraintLayout) rootView, btnStore, guidelineEnd,
          guidelineStart, guidelineTop, ivBack, ivStoreItem1, ivStoreItem2, ivStoreItem3, pbStore,
          spaceBottomButton, spaceTopItem1, tvStoreContent, tvStoreTitle, viewBack, viewBottomSpace,
          viewBottomSpace2, viewMain, viewSpaceItem1, viewSpaceItem2, viewStoreItem1,
          viewStoreItem1Selected, viewStoreItem2, viewStoreItem2Selected, viewStoreItem3,
          viewStoreItem3Selected);
    }
    // getResourceName returns the full package:type/entry name of the id whose lookup failed,
    // which makes the message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    int[] messageData = {};
    // Number of chars kept from the decrypted buffer. It must not exceed twice the length of
    // messageData, or the String constructor in decryptString throws.
    int messageLength = 31 - TextUtils.getCapsMode("", 0, 0);
    // One-element array used as an out-parameter, because decryptString returns its result through
    // out[0].
    Object[] message = new Object[1];
    decryptString(messageData, messageLength, message);
    // The decrypted prefix is interned and joined with the missing resource name, so a bad layout
    // fails fast here and not later on a null field.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decrypts a block-encoded string with the class key and stores the result in out[0].
  private static void decryptString(int[] data, int length, Object[] out) {
    // Every Throwable from the steps below, checked ones included, is rethrown unchanged through
    // sneakyThrow, so callers see the original exception type.
    try {
      BlockCipherState state = new BlockCipherState();
      // One 64-bit block, held as four 16-bit chars taken from two consecutive ints of data.
      char[] block = new char[4];
      // Each int yields two chars, so the output buffer is twice as long as the input.
      char[] chars = new char[data.length * 2];
      int[] key = cipherKey;
      // First pass: maps every cipherKey word through the cached reflected method. Only the length
      // of this decoded copy is used afterwards, to size roundKeys.
      if (key != null) {
        int keyLength = key.length;
        int[] decodedKey = new int[keyLength];
        for (int index = 0; index < keyLength; index++) {
          int word = key[index];
          int decodedWord;
          try {
            Object[] args = {word};
            // The method is resolved and stored only on a cache miss; later calls reuse the same
            // Method object, so the class arguments below are evaluated at most once per key.
            Object method = ReflectionCache.methods.get(343352785);
            if (method == null) {
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              int classId = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1635;
              char classKey = (char) (60460 - TextUtils.getOffsetAfter("", 0));
              float scrollFriction = ViewConfiguration.getScrollFriction();
              method = ((Class<?>) ReflectionCache.resolveClass(classId, classKey,
                  65 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                  .getMethod("", int.class);
              ReflectionCache.methods.put(343352785, method);
            }
            // A null receiver means the reflected method is static; its Integer result is unboxed
            // into the decoded word.
            decodedWord = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedKey[index] = decodedWord;
        }
        key = decodedKey;
      }
      int keyLength = key.length;
      int[] roundKeys = new int[keyLength];
      // Second pass over cipherKey through the same cached method; this decoded copy supplies the
      // values that are copied into roundKeys.
      int[] keySource = cipherKey;
      if (keySource != null) {
        int sourceLength = keySource.length;
        int[] decodedSource = new int[sourceLength];
        int index = 0;
        while (index < sourceLength) {
          int word = keySource[index];
          int decodedWord;
          try {
            Object[] args = {word};
            Object method = ReflectionCache.methods.get(343352785);
            if (method == null) {
              method = ((Class<?>) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0) + 1634,
                  (char) (ExpandableListView.getPackedPositionGroup(0L) + 60460),
                  Color.rgb(0, 0, 0) + 16777280)).getMethod("", int.class);
              ReflectionCache.methods.put(343352785, method);
            }
            decodedWord = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedSource[index] = decodedWord;
          index++;
        }
        keySource = decodedSource;
      }
      System.arraycopy(keySource, 0, roundKeys, 0, keyLength);
      // position counts ints in data. This method never increments it; the loop relies on the
      // reflected two-argument call at the end of each block to move it forward.
      state.position = 0;
      while (state.position < data.length) {
        // Each int is split into its high and low 16 bits and then reassembled. For example, a
        // data word 0x00410042 gives the chars 0x0041 and 0x0042 and a left half of 0x00410042.
        // Reading position + 1 requires data to hold whole pairs of ints.
        block[0] = (char) (data[state.position] >> 16);
        block[1] = (char) data[state.position];
        block[2] = (char) (data[state.position + 1] >> 16);
        block[3] = (char) data[state.position + 1];
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        // mixKey runs before and after each block, so roundKeys changes from block to block;
        // blocks must be processed in order for the output to come out right.
        BlockCipherState.mixKey(roundKeys);
        // Each round XORs the left half with one round key and passes it through roundFunction; a
        // reflected call then produces the new right half from that value and the state, and the
        // halves shift.
        for (int round = 0; round < 16; round++) {
          state.left = state.left ^ roundKeys[round];
          int mixed = BlockCipherState.roundFunction(state.left);
          int next;
          try {
            Object[] args = new Object[4];
            args[3] = state;
            args[2] = state;
            args[1] = mixed;
            args[0] = state;
            Object method = ReflectionCache.methods.get(172641193);
            if (method == null) {
              int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 632;
              float pointLength = PointF.length(0.0F, 0.0F);
              Class<?> type = (Class<?>) ReflectionCache.resolveClass(classId,
                  (char) (3788 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                  43 - TextUtils.indexOf("", '0', 0, 0));
              Object[] name = new Object[1];
              decodeName((byte) 1, (byte) 0, (byte) 0, name);
              method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                  Object.class);
              ReflectionCache.methods.put(172641193, method);
            }
            next = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          state.left = state.right;
          state.right = next;
        }
        // Swaps the halves back after the last round, then XORs in the two final round keys, which
        // are entries 16 and 17.
        int previousLeft = state.left;
        state.left = state.right;
        state.right = previousLeft;
        state.right ^= roundKeys[16];
        state.left ^= roundKeys[17];
        // Unsigned shifts split each half into two 16-bit chars without sign extension.
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;
        BlockCipherState.mixKey(roundKeys);
        // The block at int position p fills chars 2p through 2p+3. This matches the buffer size
        // when position advances by two ints per block.
        chars[state.position * 2] = block[0];
        chars[state.position * 2 + 1] = block[1];
        chars[state.position * 2 + 2] = block[2];
        chars[state.position * 2 + 3] = block[3];
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.methods.get(-1149249803);
          if (method == null) {
            int classId = 1346 - (ViewConfiguration.getLongPressTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            Class<?> type = (Class<?>) ReflectionCache.resolveClass(classId,
                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 52502),
                43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            Object[] name = new Object[1];
            decodeName((byte) 0, (byte) 0, (byte) 0, name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1149249803, method);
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
      // Only the first length chars are kept; any padding left in the last block is dropped.
      out[0] = new String(chars, 0, length);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Builds a method name from the encrypted byte table and stores it in out[0].
  private static void decodeName(byte offsetSeed, byte indexSeed, short lengthSeed, Object[] out) {
    // For example, a lengthSeed of 0 gives a length of 1, so the loop writes only the starting
    // value and returns without reading source.
    int length = 1 - lengthSeed * 4;
    int value = 106 - offsetSeed * 3;
    int index = 4 - indexSeed * 3;
    byte[] source = encryptedData;
    byte[] result = new byte[length];
    int position = -1;
    int last = length - 1;
    if (source == null) {
      int previousIndex = index;
      index++;
      value = previousIndex + -last;
      position = -1;
    }
    // Writes the current value and then derives the next one by subtracting the next table byte;
    // it stops as soon as the last slot of result is filled.
    while (true) {
      position++;
      result[position] = (byte) value;
      if (position == last) {
        // The hibyte constructor builds each char as (0 << 8) | (byte & 0xFF), so every byte maps
        // to a char from 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      byte delta = source[index];
      index++;
      value += -delta;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
   * RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler treats
   * that path as ending; the method itself never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
