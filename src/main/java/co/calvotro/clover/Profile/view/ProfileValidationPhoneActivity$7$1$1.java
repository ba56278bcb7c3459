/*
 * Handles the result of the phone-validation request. On success it opens
 * ProfileValidationPhoneCodeActivity with the phone number and a replace-screen flag as extras. On
 * error it shows an error dialog through GlobalDialogs. The extra key names come from decode,
 * which expands a char array with CharCipherState.prepare and then rewrites each char after a
 * four-char header through cached methods found by reflection. The static counters are updated as
 * (other + constant) % 128 on each call.
 */
package co.calvotro.clover.Profile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CharCipherState;
import unnamed.ReflectionCache;

class ProfileValidationPhoneActivity$7$1$1 implements ApiResponseCallback {
 public static final byte[] encodedBytes = {};
 public static final int seed;
 private static int stateA;
 private static int stateB;
 private static int sequence;
 private static int phase;
 /**
  * XORed with a fixed constant for prepare, and passed raw to the per-char method.
  */
 private static long secretKey;

 /**
  * Enclosing callback. The activity is reached through outer.this$1.this$0 and the phone number
  * through val$phone.
  */
 final ProfileValidationPhoneActivity$7$1 outer;

 static {
  seed = 93;
  stateA = 0;
  stateB = 1;
  sequence = 0;
  phase = 1;
  secretKey = 221450726812578111L;
 }

 ProfileValidationPhoneActivity$7$1$1(final ProfileValidationPhoneActivity$7$1 outer) {
  this.outer = outer;
 }

 @Override
 public void onError(final Object response, final int error, final String message) {
  // Both parity branches forward to showError, casting response to Void.
  final int next = sequence + 19;
  phase = next % 128;
  if (next % 2 != 0) {
   this.showError((Void) response, error, message);
  } else {
   this.showError((Void) response, error, message);
   int failure = 35 / 0;
  }
  final int after = sequence + 93;
  phase = after % 128;
  if (after % 2 == 0) {
   ((Object) null).hashCode();
  }
 }

 @Override
 public void onSuccess(final Object response) {
  // Forwards to openPhoneCodeScreen. The counter updates around the call do not affect it.
  final int next = sequence + 43;
  phase = next % 128;
  int parity = next % 2;
  this.openPhoneCodeScreen((Void) response);
  final int after = sequence + 3;
  phase = after % 128;
  int afterParity = after % 2;
 }

 /**
  * The SINGLE_TOP flag reuses an existing code screen at the top of the task instead of stacking a
  * new one.
  */
 public void openPhoneCodeScreen(final Void void1) {
  final Intent intent = new Intent(ProfileValidationPhoneActivity.access$000(this.outer.this$1.this$0),
    ProfileValidationPhoneCodeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
  final String phone = this.outer.val$phone;
  final char[] phoneKey = {};
  final int phoneKeyOffset = Color.argb(0, 0, 0, 0);
  final Object[] phoneKeyName = new Object[1];
  decode(phoneKey, phoneKeyOffset, phoneKeyName);
  final Intent withPhone = intent.putExtra(((String) phoneKeyName[0]).intern(), phone);
  // shouldReplaceScreen is read once for the extra and again for the branch below.
  final boolean replaceScreen = ProfileValidationPhoneActivity.shouldReplaceScreen(this.outer.this$1.this$0);
  final char[] flagKey = {};
  final int flagKeyOffset = TextUtils.getTrimmedLength("");
  final Object[] flagKeyName = new Object[1];
  decode(flagKey, flagKeyOffset, flagKeyName);
  final Intent putExtra = withPhone.putExtra(((String) flagKeyName[0]).intern(), replaceScreen);
  // When not replacing, the screen is started for a result with request code 1234, so this
  // activity receives the outcome. Otherwise this activity finishes before the new screen starts,
  // which removes it from the back stack.
  if (!ProfileValidationPhoneActivity.shouldReplaceScreen(this.outer.this$1.this$0)) {
   this.outer.this$1.this$0.startActivityForResult(putExtra, 1234);
   return;
  }
  final int next = sequence + 25;
  phase = next % 128;
  int parity = next % 2;
  this.outer.this$1.this$0.finish();
  this.outer.this$1.this$0.startActivity(putExtra);
  final int after = sequence + 121;
  phase = after % 128;
  if (after % 2 == 0) {
   ((Object) null).hashCode();
  }
 }

 public void showError(final Void void1, final int error, final String s) {
  final int next = phase + 81;
  sequence = next % 128;
  int parity = next % 2;
  // The error code and message go straight to the shared dialog helper, with context from
  // access$100 and a final true.
  final GlobalDialogs dialogs = GlobalDialogs.getInstance();
  final Context context = ProfileValidationPhoneActivity.access$100(this.outer.this$1.this$0);
  dialogs.showErrorDialog(context, error, s, true);
  final int after = sequence + 53;
  phase = after % 128;
  if (after % 2 != 0) {
   return;
  }
  ((Object) null).hashCode();
 }

 // Decodes an encrypted string constant into object[0].
 private static void decode(char[] charArr, int digits, Object[] object) {
  // Any Throwable is rethrown unchanged through sneakyThrow.
  try {
   CharCipherState cipherState = new CharCipherState();
   // prepare returns a four-char header followed by the payload. The loop starts at 4, so the
   // header is only used as XOR input.
   char[] chars = CharCipherState.prepare(secretKey ^ 4907827674792877255L, charArr, digits);
   cipherState.index = 4;
   final int next = stateB + 111;
   stateA = next % 128;
   int parity = next % 2;
   while (cipherState.index < chars.length) {
    final int loopNext = stateB + 121;
    stateA = loopNext % 128;
    int loopParity = loopNext % 2;
    // offset is the position within the payload. At index 7, offset is 3 and mixed is chars[7] ^
    // chars[3].
    cipherState.offset = cipherState.index - 4;
    final int target = cipherState.index;
    final long mixed = chars[cipherState.index] ^ chars[cipherState.index % 4];
    final long offset = cipherState.offset;
    final long key = secretKey;
    char decoded;
    try {
     final Object[] args = new Object[3];
     args[2] = key;
     args[1] = offset;
     args[0] = mixed;
     Object method = ReflectionCache.methodCache.get(-1889512434);
     if (method == null) {
      final Class resolved = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0)
        + 1260, (char) (8618 - Color.alpha(0)), 1 - View.MeasureSpec.makeMeasureSpec(0, 0));
      final byte chunkSeed = (byte) 0;
      final byte chunkOffset = (byte) (chunkSeed + 1);
      final Object[] name = new Object[1];
      decodeChunk(chunkSeed, chunkOffset, (byte) -chunkOffset, name);
      method = resolved.getMethod((String) name[0], long.class, long.class, long.class);
      ReflectionCache.methodCache.put(-1889512434, method);
     }
     // A cached static (long, long, long) method that returns a char gives the replacement for
     // chars[target].
     decoded = (Character) ((Method) method).invoke(null, args);
    } catch (Throwable t) {
     final Throwable cause = t.getCause();
     if (cause != null) {
      throw cause;
     }
     throw t;
    }
    chars[target] = decoded;
    // The second cached call receives cipherState twice. The loop body never increments index
    // itself, so this call is what moves it forward.
    try {
     final Object[] args = new Object[2];
     args[1] = cipherState;
     args[0] = cipherState;
     Object method = ReflectionCache.methodCache.get(2100891592);
     if (method == null) {
      final Class resolved = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
        '0') + 804, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40);
      final byte chunkSeed = (byte) 0;
      final byte chunkOffset = chunkSeed;
      final Object[] name = new Object[1];
      decodeChunk(chunkSeed, chunkOffset, (byte) (chunkOffset - 1), name);
      method = resolved.getMethod((String) name[0], Object.class, Object.class);
      ReflectionCache.methodCache.put(2100891592, method);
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
   // Drops the header. chars must hold at least four entries or the String constructor throws.
   object[0] = new String(chars, 4, chars.length - 4);
  } catch (Throwable t) {
   throw sneakyThrow(t);
  }
 }

 /**
  * The first byte is encodedIndex * 4 + 112, and each later byte subtracts encodedBytes[position].
  * The output has desiredLength * 3 + 1 bytes. position is incremented before each read, so
  * reading starts at keyOffset + 5.
  */
 private static void decodeChunk(int desiredLength, byte encodedIndex, int keyOffset, Object[] object) {
  int decodedCharIndex = encodedIndex * 4 + 112;
  int length = desiredLength * 3 + 1;
  int position = keyOffset + 4;
  byte[] encodedBytes = ProfileValidationPhoneActivity$7$1$1.encodedBytes;
  byte[] decodedBytes = new byte[length];
  int last = length - 1;
  int counter = 0;
  // With no source array, the start value becomes last - position. Any length above 1 still reads
  // the array.
  if (encodedBytes == null) {
   decodedCharIndex = last + -position;
  }
  while (true) {
   decodedBytes[counter] = (byte) decodedCharIndex;
   int nextCounter = counter + 1;
   position++;
   if (counter == last) {
    break;
   }
   byte nextByte = encodedBytes[position];
   counter = nextCounter;
   decodedCharIndex += -nextByte;
  }
  // The hibyte constructor maps each byte to char byte & 0xFF.
  object[0] = new String(decodedBytes, 0);
 }

 /**
  * Lets checked throwables escape decode without a throws clause. The RuntimeException return type
  * exists only so callers can write throw.
  */
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
  throw (T) t;
 }

}
