/*
 * Watches the phone-number field and switches the submit button between its enabled and disabled
 * looks, depending on how long the text is once a pattern is removed. afterTextChanged gets that
 * pattern from decode. decode maps a key table through a method loaded by reflection, then runs a
 * 16-round Feistel-style loop over int pairs using BlockCipherState and writes the string into a
 * one-element array. Methods found by reflection are stored in ReflectionCache.methodCache under
 * fixed int ids, so each lookup is resolved once and then reused. The static counters are
 * rewritten as (other counter + constant) % 128 on each callback, and their parity picks branches.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.ReflectionCache;

class ProfileValidationPhoneActivity$6 implements TextWatcher {
 /**
  * Byte source that decodeChunk reads at computed positions to build the names of methods found by
  * reflection.
  */
 public static final byte[] encodedBytes = {};
 /**
  * Mixed into decodeChunk arguments inside decode through seed & 5.
  */
 public static final int seed;
 /**
  * stateA and stateB are rewritten only inside decode. phase and sequence are shared by the three
  * TextWatcher callbacks, each of which updates one from the other.
  */
 private static int stateA;
 private static int stateB;
 private static int phase;
 private static int sequence;
 /**
  * Key table that decode maps through a method found by reflection before use. The block loop
  * reads roundKeys[16] and roundKeys[17], so decode needs at least 18 entries here.
  */
 private static int[] keys;

 /**
  * Owning screen. Its submit button and colour values are reached only through the activity's
  * static accessors.
  */
 final ProfileValidationPhoneActivity activity;

 static {
  seed = 187;
  stateA = 0;
  stateB = 1;
  phase = 0;
  sequence = 1;
  keys = new int[]{};
 }

 ProfileValidationPhoneActivity$6(final ProfileValidationPhoneActivity activity) {
  try {
   this.activity = activity;
  } finally {
  }
 }

 @Override
 public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
  // Only advances sequence from phase and does not read the text. An odd sum returns at once.
  final int next = phase + 91;
  sequence = next % 128;
  if (next % 2 != 0) {
   return;
  }
  int failure = 10 / 0;
 }

 @Override
 public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
  // Only moves phase on from sequence and leaves the text untouched.
  final int next = sequence + 77;
  phase = next % 128;
  int parity = next % 2;
 }

 @Override
 public void afterTextChanged(final Editable editable) {
  final String text = editable.toString();
  final int[] pattern = {};
  // Number of decoded chars decode keeps. Any minimum fling velocity below 65536 shifts to 0,
  // which leaves 9.
  final int patternLength = 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
  final Object[] decoded = new Object[1];
  decode(pattern, patternLength, decoded);
  // replaceAll treats the decoded string as a regular expression. Every match is removed before
  // trimming, so only what is left is measured.
  final int length = text.replaceAll(((String) decoded[0]).intern(), "").trim().length();
  // The button is enabled only while the cleaned number length is within range.
  if (length >= 7) {
   final int next = sequence + 71;
   phase = next % 128;
   // The parity of next picks the upper bound. With sequence 0, next is 71 (odd), so the bound is
   // 114. An even next gives 13.
   if (next % 2 != 0 ? length <= 114 : length <= 13) {
    // Enabled state sets clickability, normal colour, pressed colour and text colour together from
    // the activity's enabled values.
    ProfileValidationPhoneActivity.getSubmitButton(this.activity).setClickable(true);
    ProfileValidationPhoneActivity.getSubmitButton(this.activity).setButtonColor(ProfileValidationPhoneActivity.getEnabledButtonColor(this.activity));
    ProfileValidationPhoneActivity.getSubmitButton(this.activity).setButtonPressedColor(ProfileValidationPhoneActivity.getEnabledPressedColor(this.activity));
    ProfileValidationPhoneActivity.getSubmitButton(this.activity).setTextColor(ProfileValidationPhoneActivity.getEnabledTextColor(this.activity));
    return;
   }
  }
  // Reached when the length is under 7 or above the chosen bound. This branch changes
  // clickability, button colour and text colour, but not the pressed colour.
  ProfileValidationPhoneActivity.getSubmitButton(this.activity).setClickable(false);
  ProfileValidationPhoneActivity.getSubmitButton(this.activity).setButtonColor(ProfileValidationPhoneActivity.getDisabledButtonColor(this.activity));
  ProfileValidationPhoneActivity.getSubmitButton(this.activity).setTextColor(ProfileValidationPhoneActivity.getDisabledTextColor(this.activity));
  final int next = sequence + 53;
  phase = next % 128;
  int parity = next % 2;
 }

 // Decodes an encrypted string constant into result[0].
 private static void decode(final int[] input, final int length, final Object[] result) {
  // Any Throwable from the body, including checked ones raised by reflection, is rethrown
  // unchanged by sneakyThrow.
  try {
   final BlockCipherState state = new BlockCipherState();
   final char[] block = new char[4];
   // Two chars are allocated per input int. Each block reads input[index] and input[index + 1] and
   // writes four chars.
   final char[] output = new char[input.length * 2];
   int[] sourceKeys = ProfileValidationPhoneActivity$6.keys;
   // Each key is passed through a static int-to-int method found once and cached under id
   // 343352785.
   if (sourceKeys != null) {
    final int next = stateB + 7;
    stateA = next % 128;
    final int parity = next % 2;
    final int count;
    final int[] mappedKeys;
    // Both parity branches build the same array, so parity only updates stateA.
    if (parity != 0) {
     count = sourceKeys.length;
     mappedKeys = new int[count];
    } else {
     count = sourceKeys.length;
     mappedKeys = new int[count];
    }
    int j = 0;
    while (j < count) {
     final int key = sourceKeys[j];
     int mapped;
     try {
      final Object[] args = {key};
      Object method = ReflectionCache.methodCache.get(343352785);
      if (method == null) {
       final int classId = Color.argb(0, 0, 0, 0) + 1634;
       final char classKey = (char) (60459 - TextUtils.indexOf("", '0'));
       final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
       method = ((Class) ReflectionCache.loadClass(classId, classKey,
         64 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
         .getMethod("", int.class);
       ReflectionCache.methodCache.put(343352785, method);
      }
      mapped = (Integer) ((Method) method).invoke(null, args);
     } catch (Throwable t) {
      final Throwable cause = t.getCause();
      if (cause != null) {
       throw cause;
      }
      throw t;
     }
     mappedKeys[j] = mapped;
     j++;
    }
    sourceKeys = mappedKeys;
   }
   // roundKeys is sized from the first mapping. It is then filled with the first keyCount entries
   // of a second, separate mapping of keys.
   final int keyCount = sourceKeys.length;
   final int[] roundKeys = new int[keyCount];
   int[] currentKeys = ProfileValidationPhoneActivity$6.keys;
   if (currentKeys != null) {
    final int count = currentKeys.length;
    final int[] mappedKeys = new int[count];
    for (int j = 0; j < count; j++) {
     final int key = currentKeys[j];
     int mapped;
     try {
      final Object[] args = {key};
      Object method = ReflectionCache.methodCache.get(343352785);
      if (method == null) {
       final int classId = 1634 - View.resolveSizeAndState(0, 0, 0);
       final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
       final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
       final Method resolved = ((Class) ReflectionCache.loadClass(classId,
         (char) (60459
         - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
         (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 64))
         .getMethod("", int.class);
       ReflectionCache.methodCache.put(343352785, resolved);
       method = resolved;
      }
      mapped = (Integer) ((Method) method).invoke(null, args);
     } catch (Throwable t) {
      final Throwable cause = t.getCause();
      if (cause != null) {
       throw cause;
      }
      throw t;
     }
     mappedKeys[j] = mapped;
    }
    currentKeys = mappedKeys;
   }
   System.arraycopy(currentKeys, 0, roundKeys, 0, keyCount);
   state.index = 0;
   // state.index is never incremented in this body. It changes only through the method found by
   // reflection that receives state, so the loop ends only if that call advances it.
   while (state.index < input.length) {
    final int next = stateB + 7;
    stateA = next % 128;
    int parity = next % 2;
    // Each int is split into a high char and a low char, then joined back into left and right. For
    // example, 0x00410042 gives block[0] 0x0041, block[1] 0x0042 and left 0x00410042.
    block[0] = (char) (input[state.index] >> 16);
    block[1] = (char) input[state.index];
    block[2] = (char) (input[state.index + 1] >> 16);
    block[3] = (char) input[state.index + 1];
    state.left = (block[0] << 16) + block[1];
    state.right = (block[2] << 16) + block[3];
    // roundKeys is transformed in place both before and after every block, so later blocks see
    // different keys.
    BlockCipherState.mixKeys(roundKeys);
    // Each round XORs left with its round key and applies roundFunction. A cached method found by
    // reflection (id 172641193) then gives the new right half, and the old right half becomes
    // left.
    for (int round = 0; round < 16; round++) {
     state.left ^= roundKeys[round];
     final int mixed = BlockCipherState.roundFunction(state.left);
     int roundValue;
     try {
      final Object[] args = new Object[4];
      args[3] = state;
      args[2] = state;
      args[1] = mixed;
      args[0] = state;
      Object method = ReflectionCache.methodCache.get(172641193);
      if (method == null) {
       final Class resolved = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 632,
         (char) (3788 - TextUtils.indexOf("", "", 0, 0)), TextUtils.indexOf("", '0') + 45);
       final byte chunkSeed = (byte) 0;
       final byte chunkOffset = chunkSeed;
       final Object[] name = new Object[1];
       decodeChunk(chunkSeed, chunkOffset, (byte) chunkOffset, name);
       method = resolved.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
       ReflectionCache.methodCache.put(172641193, method);
      }
      roundValue = (Integer) ((Method) method).invoke(null, args);
     } catch (Throwable t) {
      final Throwable cause = t.getCause();
      if (cause != null) {
       throw cause;
      }
      throw t;
     }
     state.left = state.right;
     state.right = roundValue;
    }
    // Swaps the halves back after the final round, then XORs them with the two extra keys at index
    // 16 and 17.
    final int swap = state.left;
    state.left = state.right;
    state.right = swap;
    state.right ^= roundKeys[16];
    state.left ^= roundKeys[17];
    int leftValue = state.left;
    int rightValue = state.right;
    // Unsigned shifts keep the high char free of sign bits for negative halves.
    block[0] = (char) (state.left >>> 16);
    block[1] = (char) state.left;
    block[2] = (char) (state.right >>> 16);
    block[3] = (char) state.right;
    BlockCipherState.mixKeys(roundKeys);
    // The four chars land at output[index * 2] through output[index * 2 + 3].
    output[state.index * 2] = block[0];
    output[state.index * 2 + 1] = block[1];
    output[state.index * 2 + 2] = block[2];
    output[state.index * 2 + 3] = block[3];
    // Reflective step applied to the cipher state after each block.
    try {
     final Object[] args = new Object[2];
     args[1] = state;
     args[0] = state;
     Object method = ReflectionCache.methodCache.get(-1149249803);
     if (method == null) {
      final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      final Class resolved = (Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
        : zoomControlsTimeout == 0L ? 0 : 1) + 1345,
        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 52503),
        43 - KeyEvent.normalizeMetaState(0));
      final byte chunkSeed = (byte) (seed & 5);
      final byte chunkOffset = (byte) (chunkSeed - 1);
      final Object[] name = new Object[1];
      decodeChunk(chunkSeed, chunkOffset, (byte) chunkOffset, name);
      method = resolved.getMethod((String) name[0], Object.class, Object.class);
      ReflectionCache.methodCache.put(-1149249803, method);
     }
     ((Method) method).invoke(null, args);
    } catch (Throwable t) {
     final Throwable cause = t.getCause();
     if (cause != null) {
      throw cause;
     }
     throw t;
    }
   }
   // Only the first length chars are kept. A length larger than output makes the String
   // constructor throw StringIndexOutOfBoundsException.
   result[0] = new String(output, 0, length);
  } catch (Throwable t) {
   throw sneakyThrow(t);
  }
 }

 /**
  * Builds a string one byte at a time. The first byte is valueSeed * 3 + 103, and each next byte
  * adds source[position] to the previous one. The count is 1 - sizeSeed * 4, so a sizeSeed of -1
  * gives 5 bytes.
  */
 private static void decodeChunk(final short valueSeed, final byte offsetSeed, final int sizeSeed, final Object[] result) {
  final int count = 1 - sizeSeed * 4;
  int value = valueSeed * 3 + 103;
  int position = offsetSeed * 3 + 4;
  final byte[] source = ProfileValidationPhoneActivity$6.encodedBytes;
  final byte[] decodedBytes = new byte[count];
  final int last = count - 1;
  int index;
  // With no source, the position and start value are shifted, but the loop still indexes source
  // once count exceeds 1.
  if (source == null) {
   position++;
   value += last;
   index = 0;
  } else {
   index = 0;
  }
  while (true) {
   decodedBytes[index] = (byte) value;
   if (index == last) {
    // The deprecated hibyte constructor makes each char byte & 0xFF with a zero high byte.
    result[0] = new String(decodedBytes, 0);
    return;
   }
   index++;
   final byte nextByte = source[position];
   position++;
   value = nextByte + value;
  }
 }

 /**
  * The unchecked cast to T lets a checked Throwable leave a method that does not declare it. The
  * return type lets callers write throw sneakyThrow(t), although it never returns.
  */
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
  throw (T) thrown;
 }
}
