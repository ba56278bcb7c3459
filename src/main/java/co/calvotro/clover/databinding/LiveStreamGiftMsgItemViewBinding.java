/*
 * Binds the live-stream gift message item layout to typed view fields and builds a text string
 * used when a required child view is missing. inflate creates the layout and passes it to bind,
 * which looks up each child id in a fixed order and either builds the binding or throws for the
 * first id it cannot find. To build the error text, decodeString walks an encoded char array,
 * asking cached reflective methods for indexes and mixed chars on each step, and XORs each char
 * with keys kept in static fields. decodeBytes builds the method names for those reflective
 * lookups. The static tick counters are updated along the way but no result depends on them except
 * the branch choices in inflate and bind.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectiveLoader;

public final class LiveStreamGiftMsgItemViewBinding implements ViewBinding {
   public static final int magicNumber = 43;
   public static final byte[] emptyBytes = new byte[0];
   // Rolling counters advanced by the string decoder
   private static int decodeTick;
   private static int decodeTock = 1;
   /**
    * keyLong, keyChar and keyInt are each XORed with the same long constant inside decodeString's
    * loop, and every decoded char also takes in all three results.
    */
   private static long keyLong = -224262475958077301L;
   private static char keyChar = '\ub88b';
   private static int keyInt = 1891418863;
   public final ConstraintLayout innerLayout;
   public final AppCompatImageView ivGift;
   public final AppCompatImageView ivGiftProfile;
   public final AppCompatImageView ivGiftProfileMod;
   public final AppCompatImageView ivGiftProfileVip;
   public final AppCompatImageView ivProfileBadge;
   /**
    * Kept private and exposed through getRootLayout, so getRoot and getRootLayout return the same
    * view.
    */
   private final ConstraintLayout rootLayout;
   public final BaseTextView tvGiftChat;
   public final BaseTextView tvGiftProfile;
   // Rolling counters advanced by the binding methods
   private static int bindTick = 0;
   private static int bindTock = 1;

   @Override
   public final View getRoot() {
      // The counter updates are mod 128 and do not change the returned value.
      bindTick = (bindTock + 89) % 128;
      ConstraintLayout layout = this.getRootLayout();
      bindTock = (bindTick + 121) % 128;
      return layout;
   }

   /**
    * Private, so bind is the only way to get an instance, and it calls this only after every child
    * lookup has returned a non-null view.
    */
   private LiveStreamGiftMsgItemViewBinding(ConstraintLayout rootLayout, ConstraintLayout innerLayout, AppCompatImageView ivGift, AppCompatImageView ivGiftProfile, AppCompatImageView ivGiftProfileMod, AppCompatImageView ivGiftProfileVip, AppCompatImageView ivProfileBadge, BaseTextView tvGiftChat, BaseTextView tvGiftProfile) {
      this.rootLayout = rootLayout;
      this.innerLayout = innerLayout;
      this.ivGift = ivGift;
      this.ivGiftProfile = ivGiftProfile;
      this.ivGiftProfileMod = ivGiftProfileMod;
      this.ivGiftProfileVip = ivGiftProfileVip;
      this.ivProfileBadge = ivProfileBadge;
      this.tvGiftChat = tvGiftChat;
      this.tvGiftProfile = tvGiftProfile;
   }

   public final ConstraintLayout getRootLayout() {
      bindTock = (bindTick + 83) % 128;
      ConstraintLayout layout = this.rootLayout;
      bindTick = (bindTock + 9) % 128;
      return layout;
   }

   /**
    * The parity of bindTock + 109 picks the branch: with bindTock at its starting value of 1 the
    * sum is 110, which is even, so the first branch runs. When attachToParent is false, either
    * branch returns bind(view) right away; otherwise control falls through to the addView call.
    */
   public static LiveStreamGiftMsgItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int tick = bindTock + 109;
      bindTick = tick % 128;
      View view;
      if (tick % 2 == 0) {
         view = inflater.inflate(R.layout.live_stream_gift_msg_item_view, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      } else {
         view = inflater.inflate(R.layout.live_stream_gift_msg_item_view, parent, true);
         if (!attachToParent) {
            return bind(view);
         }
      }

      // Reached only when attachToParent is true, so parent must be non-null on that path.
      parent.addView(view);
      bindTock = (bindTick + 99) % 128;
      return bind(view);
   }

   /**
    * Each lookup runs only if the one before it succeeded, so missingId always names the first id
    * in this order that has no matching view. rootView must be a ConstraintLayout, because the
    * success path casts it to one.
    */
   public static LiveStreamGiftMsgItemViewBinding bind(View rootView) {
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, R.id.inner_layout);
      int missingId;
      if (innerLayout != null) {
         AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
         if (ivGift != null) {
            AppCompatImageView ivGiftProfile = ViewBindings.findChildViewById(rootView, R.id.iv_gift_profile);
            if (ivGiftProfile != null) {
               // This sum sets bindTock, and its parity decides whether the statement below runs.
               int tick = bindTick + 65;
               bindTock = tick % 128;
               AppCompatImageView ivGiftProfileMod = ViewBindings.findChildViewById(rootView, R.id.iv_gift_profile_mod);
               if (tick % 2 == 0) {
                  // Deliberately throws ArithmeticException on this path
                  int trap = 75 / 0;
               }
               if (ivGiftProfileMod != null) {
                  AppCompatImageView ivGiftProfileVip = ViewBindings.findChildViewById(rootView, R.id.iv_gift_profile_vip);
                  if (ivGiftProfileVip != null) {
                     AppCompatImageView ivProfileBadge = ViewBindings.findChildViewById(rootView, R.id.iv_profile_badge);
                     if (ivProfileBadge != null) {
                        BaseTextView tvGiftChat = ViewBindings.findChildViewById(rootView, R.id.tv_gift_chat);
                        if (tvGiftChat != null) {
                           BaseTextView tvGiftProfile = ViewBindings.findChildViewById(rootView, R.id.tv_gift_profile);
                           if (tvGiftProfile != null) {
                              // All eight child views have been found here, so the binding holds
                              // no null fields.
                              LiveStreamGiftMsgItemViewBinding binding = new LiveStreamGiftMsgItemViewBinding((ConstraintLayout)rootView, innerLayout, ivGift, ivGiftProfile, ivGiftProfileMod, ivGiftProfileVip, ivProfileBadge, tvGiftChat, tvGiftProfile);
                              bindTick = (bindTock + 35) % 128;
                              return binding;
                           } else {
                              missingId = R.id.tv_gift_profile;
                           }
                        } else {
                           missingId = R.id.tv_gift_chat;
                        }
                     } else {
                        missingId = R.id.iv_profile_badge;
                     }
                  } else {
                     missingId = R.id.iv_gift_profile_vip;
                  }
               } else {
                  missingId = R.id.iv_gift_profile_mod;
               }
            } else {
               missingId = R.id.iv_gift_profile;
            }
         } else {
            missingId = R.id.iv_gift;
         }
      } else {
         missingId = R.id.inner_layout;
      }

      // getResourceName resolves the id into its full package:type/name form, which is appended to
      // the decoded prefix in the exception message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      char seed = (char)(18707 - android.os.Process.getGidForName(""));
      int keyOffset = -1338028544 + TextUtils.indexOf("", "", 0);
      Object[] result = new Object[1];
      decodeString(seed, new char[]{}, new char[]{}, keyOffset, new char[]{}, result);
      // The decoded text is interned and then the resource name is appended to it, giving one
      // message per missing id.
      throw (new NullPointerException(((String)result[0]).intern().concat(resourceName)));
   }

   /**
    * The input arrays are copied before they are changed, so the caller's arrays keep their
    * contents. DecodeState carries the loop index and the current char between the reflective
    * calls, and the loop writes one output char per encoded char.
    */
   private static void decodeString(char seed, char[] encoded, char[] keySource, int keyOffset, char[] stateSource, Object[] result) {
      try {
         DecodeState state = new DecodeState();
         int stateLength = stateSource.length;
         char[] stateChars = new char[stateLength];
         int keyLength = keySource.length;
         char[] keyChars = new char[keyLength];
         System.arraycopy(stateSource, 0, stateChars, 0, stateLength);
         System.arraycopy(keySource, 0, keyChars, 0, keyLength);
         // Only the working copies are seeded: the state copy is XORed with seed at slot 0 and
         // keyOffset is added to the key copy at slot 2.
         stateChars[0] ^= seed;
         keyChars[2] += (char)keyOffset;
         int length = encoded.length;
         char[] decoded = new char[length];
         state.index = 0;

         while (state.index < length) {
            decodeTick = (decodeTock + 81) % 128;

            int keyIndex;
            try {
               Object[] args = {state};
               // Each reflective method is cached in ReflectiveLoader.methodCache under a fixed
               // int key. The class lookup and the decodeBytes call that builds the method name
               // therefore run only the first time that key is missing.
               Object method = ReflectiveLoader.methodCache.get(-178979811);
               if (method == null) {
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class type = (Class) ReflectiveLoader.resolveClass(1176
                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                        (char)(ViewConfiguration.getWindowTouchSlop() >> 8),
                        42 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                  Object[] name = new Object[1];
                  decodeBytes((byte)0, (byte)0, (byte)1, name);
                  method = type.getMethod((String)name[0], Object.class);
                  ReflectiveLoader.methodCache.put(-178979811, method);
               }
               keyIndex = (Integer)((Method)method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }

            int mixIndex;
            try {
               Object[] args = {state};
               Object method = ReflectiveLoader.methodCache.get(1019122579);
               if (method == null) {
                  Class type = (Class) ReflectiveLoader.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 1136,
                        (char)(android.os.Process.myPid() >> 22), 49 - AndroidCharacter.getMirror('0'));
                  Object[] name = new Object[1];
                  decodeBytes((byte)0, (byte)0, (byte)2, name);
                  method = type.getMethod((String)name[0], Object.class);
                  ReflectiveLoader.methodCache.put(1019122579, method);
               }
               mixIndex = (Integer)((Method)method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }

            // The state char is multiplied as an int, so the product can be far outside the char
            // range before the reflective call gets it.
            int scaledState = stateChars[state.index % 4] * 32718;
            char keyChar1 = keyChars[keyIndex];
            try {
               Object[] args = new Object[3];
               args[2] = (int)keyChar1;
               args[1] = scaledState;
               args[0] = state;
               Object method = ReflectiveLoader.methodCache.get(1892419394);
               if (method == null) {
                  Class type = (Class) ReflectiveLoader.resolveClass(Color.red(0) + 1586,
                        (char)(View.getDefaultSize(0, 0) + 48117), 1 - (android.os.Process.myPid() >> 22));
                  Object[] name = new Object[1];
                  decodeBytes((byte)0, (byte)0, (byte)0, name);
                  method = type.getMethod((String)name[0], Object.class, int.class, int.class);
                  ReflectiveLoader.methodCache.put(1892419394, method);
               }
               ((Method)method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }

            int scaledMix = stateChars[mixIndex] * 32718;
            char keyChar2 = keyChars[keyIndex];
            char mixed;
            try {
               Object[] args = new Object[2];
               args[1] = (int)keyChar2;
               args[0] = scaledMix;
               Object method = ReflectiveLoader.methodCache.get(554253936);
               if (method == null) {
                  method = ((Class) ReflectiveLoader.resolveClass(1842
                        - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char)((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42938),
                        64 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class, int.class);
                  ReflectiveLoader.methodCache.put(554253936, method);
               }
               mixed = (Character)((Method)method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }

            // keyIndex and mixIndex come from state, and both arrays are updated at mixIndex, so
            // later passes read the changed key and state entries.
            keyChars[mixIndex] = mixed;
            stateChars[mixIndex] = state.current;
            int index = state.index;
            char encodedChar = encoded[state.index];
            // Each output char is the XOR of the updated state char, the encoded char and the
            // three static keys, each XORed with the same constant; the cast back to char keeps
            // only the low 16 bits.
            decoded[index] = (char)(int)(stateChars[mixIndex] ^ encodedChar
                  ^ (keyLong ^ 0xfce342776011b88bL)
                  ^ (int)(keyInt ^ 0xfce342776011b88bL)
                  ^ (char)(int)(keyChar ^ 0xfce342776011b88bL));
            ++state.index;
         }

         String text = new String(decoded);
         // decodeTock is set only after the whole array has been decoded, and the result is stored
         // in result[0] for the caller to read.
         decodeTock = (decodeTick + 21) % 128;
         result[0] = text;
      } catch (Throwable thrown) {
         // rethrow lets a checked Throwable from the reflective calls leave this method without a
         // throws clause.
         throw rethrow(thrown);
      }
   }

   /**
    * The output length is 1 - count * 2, so count 0 gives one byte: 100 minus base, stored before
    * the loop reads the table at all. Each later byte is the previous value minus the table entry
    * at the next position.
    */
   private static void decodeBytes(int offset, short count, byte base, Object[] result) {
      byte[] table = emptyBytes;
      int value = 100 - base;
      int length = 1 - count * 2;
      int position = 3 - offset * 4;
      byte[] out = new byte[length];
      int last = length - 1;
      int index = 0;
      if (null == table) {
         value = -position + value;
      }

      while (true) {
         out[index] = (byte)value;
         ++position;
         // The exit check follows the store, so the last byte is always written before the String
         // is built.
         if (index == last) {
            // The two-argument constructor with hibyte 0 turns each byte into the char with the
            // same low 8 bits.
            result[0] = new String(out, 0);
            return;
         }

         ++index;
         value = -table[position] + value;
      }
   }

   /**
    * The unchecked cast to T is erased, so the throw passes through the caller's exception checks,
    * and the RuntimeException return type lets a caller write throw rethrow(...).
    */
   private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
