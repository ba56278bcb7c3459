/*
 * Holds the views of the streamer banner menu layout and builds that holder from an inflated view
 * tree. `inflate` inflates the layout, optionally adds it to a parent, then hands the root to
 * `bind`. `bind` looks up each required child by id and either returns a new binding or throws
 * `NullPointerException` naming the first absent view. The message prefix comes from
 * `decodeString`, which transforms a char array through two reflectively resolved methods cached
 * in `ReflectionCache`; one of those names is built by `buildMethodName`. Every public entry point
 * also advances the static counters `stateA` and `stateB`, which are shared across all instances.
 */
package co.calvotro.clover.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class FragmentMenuLiveStreamBannerStreamerBinding implements ViewBinding {
   /**
    * Byte table read by `buildMethodName`, indexed from its cursor argument onward.
    */
   public static final byte[] NAME_KEY = {};
   public static final int NAME_SEED;
   /**
    * Counters stepped only inside `decodeString`'s loops, kept apart from `stateA` and `stateB`.
    */
   private static int decodeStateA;
   private static int decodeStateB;
   /**
    * Shared static counters: each method adds a constant to one and stores the result modulo 128
    * in the other, and the parity picks a branch.
    */
   private static int stateA;
   private static int stateB;
   /**
    * Second argument passed to the reflective per-char transform in `decodeString`, the same for
    * every character.
    */
   private static int charKey;
   /**
    * Same object as `rootLayout`, because `bind` passes the inflated root for both parameters.
    */
   private final RelativeLayout rootView;
   public final LinearLayout itemContainer;
   public final RelativeLayout rootLayout;
   public final BaseTextView tvStreamerBan;
   public final BaseTextView tvStreamerMod;
   public final BaseTextView tvStreamerModRevoke;
   public final BaseTextView tvStreamerReport;

   static {
      NAME_SEED = 54;
      decodeStateA = 0;
      decodeStateB = 1;
      stateA = 0;
      stateB = 1;
      charKey = 1932100627;
   }

   /**
    * Satisfies `ViewBinding` by returning the layout from `getRootView`, so callers get the exact
    * root that `bind` received.
    */
   @Override
   public final View getRoot() {
      // parity counter; on an even value the null dereference below throws
      int next = stateA + 9;
      stateB = next % 128;
      RelativeLayout layout;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
         // Both branches fetch the same layout through `getRootView`, which itself advances
         // `stateA` before the parity here is re-derived.
         layout = getRootView();
      } else {
         layout = getRootView();
         try {
            ((Object)null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int after = stateA + 51;
      stateB = after % 128;
      int parity = after % 2;
      return layout;
   }

   /**
    * Private so instances come only from `bind`, which passes a view for every parameter only
    * after each lookup has succeeded.
    */
   private FragmentMenuLiveStreamBannerStreamerBinding(RelativeLayout rootView, LinearLayout itemContainer, RelativeLayout rootLayout, BaseTextView tvStreamerBan, BaseTextView tvStreamerMod, BaseTextView tvStreamerModRevoke, BaseTextView tvStreamerReport) {
      this.rootView = rootView;
      this.itemContainer = itemContainer;
      this.rootLayout = rootLayout;
      this.tvStreamerBan = tvStreamerBan;
      this.tvStreamerMod = tvStreamerMod;
      this.tvStreamerModRevoke = tvStreamerModRevoke;
      this.tvStreamerReport = tvStreamerReport;
   }

   public final RelativeLayout getRootView() {
      int marker;
      try {
         // With the initial `stateB` of 1 this gives 82, stores 82 in `stateA`, and, being even,
         // picks marker 63, the branch that returns `rootView` directly.
         int next = stateB + 81;
         stateA = next % 128;
         marker = next % 2 != 0 ? 22 : 63;
      } catch (Exception e) {
         throw e;
      }
      RelativeLayout layout;
      if (marker != 63) {
         layout = this.rootView;
         try {
            int length = ((Object[])null).length;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         layout = this.rootView;
      }
      return layout;
   }

   /**
    * Returns a binding whose root is the inflated layout itself, whether or not it is attached to
    * `parent`.
    */
   public static FragmentMenuLiveStreamBannerStreamerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int zero = 0;
      // Inflates with attach set to false so the returned view is the layout root rather than the
      // parent; attaching is then done by hand below. Calling `inflate` with attach true would
      // return `parent`, and `bind` would search the wrong tree.
      View root = inflater.inflate(R.layout.fragment_menu_live_stream_banner_streamer, parent, false);
      if (attachToParent) {
         int next = stateB + 83;
         stateA = next % 128;
         int marker = next % 2 != 0 ? 76 : 21;
         // When `attachToParent` is true, `parent` must be non-null, or this call throws.
         parent.addView(root);
         if (marker != 21) {
            try {
               int length = ((Object[])null).length;
            } catch (Throwable e) {
               throw e;
            }
         }
      }

      FragmentMenuLiveStreamBannerStreamerBinding binding = bind(root);
      int after = stateA + 29;
      stateB = after % 128;
      if ((after % 2 == 0 ? 1 : zero) != 0) {
         try {
            ((Object)null).hashCode();
            return binding;
         } catch (Throwable e) {
            throw e;
         }
      }
      return binding;
   }

   /**
    * Checks the required children in a fixed order: item container, ban, mod, mod-revoke, report.
    * Any lookup that returns null leaves the labelled block with `id` set to that view's id. The
    * first missing view in this order is the one named in the exception.
    */
   public static FragmentMenuLiveStreamBannerStreamerBinding bind(View rootView) {
      int next = stateB + 89;
      stateA = next % 128;
      // On the first call `stateB` is 1, so `next` is 90, `stateA` becomes 90 and the marker is
      // 50, which selects the plain lookup branch below.
      int marker = next % 2 != 0 ? 86 : 50;
      // Preset to the last view's id: when only the report lookup fails, control falls out of the
      // block without a `break`, and this value is the one reported.
      int id = R.id.tv_streamer_report;
      missing: {
         LinearLayout itemContainer;
         if (marker != 86) {
            itemContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.item_container);
            if ((itemContainer != null ? 1 : 0) != 1) {
               id = R.id.item_container;
               break missing;
            }
         } else {
            itemContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.item_container);
            int found;
            try {
               int trap = 87 / 0;
               found = itemContainer != null ? 48 : 88;
            } catch (Throwable e) {
               throw e;
            }
            if (found == 88) {
               id = R.id.item_container;
               break missing;
            }
         }
         // The root itself serves as `rootLayout`, so `bind` only accepts a view that is a
         // `RelativeLayout`; any other type fails this cast with `ClassCastException`.
         RelativeLayout rootLayout = (RelativeLayout)rootView;
         BaseTextView tvStreamerBan = (BaseTextView)ViewBindings.findChildViewById(rootView, R.id.tv_streamer_ban);
         if (tvStreamerBan != null) {
            BaseTextView tvStreamerMod = (BaseTextView)ViewBindings.findChildViewById(rootView, R.id.tv_streamer_mod);
            if (tvStreamerMod != null) {
               // Re-derives `stateA` from `stateB` to choose between two lookups of the same
               // mod-revoke view.
               int step = stateB + 81;
               stateA = step % 128;
               BaseTextView tvStreamerModRevoke;
               if (step % 2 != 0) {
                  tvStreamerModRevoke = (BaseTextView)ViewBindings.findChildViewById(rootView, R.id.tv_streamer_mod_revoke);
                  int found;
                  try {
                     int length = ((Object[])null).length;
                     found = tvStreamerModRevoke != null ? 49 : 99;
                  } catch (Throwable e) {
                     throw e;
                  }
                  if (found != 49) {
                     id = R.id.tv_streamer_mod_revoke;
                     break missing;
                  }
               } else {
                  tvStreamerModRevoke = (BaseTextView)ViewBindings.findChildViewById(rootView, R.id.tv_streamer_mod_revoke);
                  if (tvStreamerModRevoke == null) {
                     id = R.id.tv_streamer_mod_revoke;
                     break missing;
                  }
               }
               BaseTextView tvStreamerReport = (BaseTextView)ViewBindings.findChildViewById(rootView, R.id.tv_streamer_report);
               if (tvStreamerReport != null) {
                  // `rootLayout` is passed twice, once as the binding's root and once as the
                  // public `rootLayout` field.
                  return new FragmentMenuLiveStreamBannerStreamerBinding(rootLayout, itemContainer, rootLayout, tvStreamerBan, tvStreamerMod, tvStreamerModRevoke, tvStreamerReport);
               }
            } else {
               id = R.id.tv_streamer_mod;
            }
         } else {
            id = R.id.tv_streamer_ban;
         }
      }

      // `getResources().getResourceName` returns the fully qualified resource name, for example in
      // package:type/entry form, so the message identifies the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      int decodedLength = TextUtils.lastIndexOf("", '0') + 32;
      char[] encoded = {};
      int rotation = 16 - KeyEvent.normalizeMetaState(0);
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // Adds the sign of the fraction (-1, 0 or 1) to 290 to form the offset that `decodeString`
      // adds to every encoded char.
      int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 290;
      Object[] result = new Object[1];
      decodeString(decodedLength, encoded, true, rotation, offset, result);
      // Interns the decoded prefix and appends the resource name, then throws it as the reason the
      // binding could not be built.
      String message = ((String)result[0]).intern().concat(missingId);
      throw new NullPointerException(message);
   }

   // Decodes an encoded char array into out[0]; the per-char transform and index step are looked up reflectively
   private static void decodeString(int length, char[] encoded, boolean reverse, int rotation, int offset, Object[] out) {
      try {
         DecodeState state = new DecodeState();
         char[] chars = new char[length];
         state.index = 0;
         Exception failure;
         // The loop body never increments `state.index` itself. It depends on the reflectively
         // invoked method, which receives `state` twice, to move the index forward.
         while (state.index < length) {
            try {
               state.current = encoded[state.index];
               chars[state.index] = (char)(offset + state.current);
               int position = state.index;
               char ch = chars[position];
               int key = charKey;
               char decoded;
               try {
                  Object[] args = new Object[2];
                  args[1] = key;
                  args[0] = (int)ch;
                  // Lookups are keyed by a fixed int, so each method is resolved once and then
                  // reused from `ReflectionCache.methods` on later calls.
                  Object method = ReflectionCache.methods.get(1741952746);
                  if (method == null) {
                     method = ((Class)ReflectionCache.resolveClass(1739
                           - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                           (char)(1011 - TextUtils.lastIndexOf("", '0')),
                           62 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class, int.class);
                     ReflectionCache.methods.put(1741952746, method);
                  }
                  decoded = (Character)((Method)method).invoke(null, args);
               } catch (Throwable error) {
                  // `Method.invoke` wraps exceptions from the target in
                  // `InvocationTargetException`; rethrowing the cause lets callers see the
                  // original exception instead of the wrapper.
                  Throwable cause = error.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw error;
               }
               chars[position] = decoded;
               try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.methods.get(1215437583);
                  if (method == null) {
                     Class decoderClass = (Class)ReflectionCache.resolveClass(1540
                           - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                           (char)(30485 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                           1 - TextUtils.getOffsetAfter("", 0));
                     byte first = (byte)0;
                     byte second = (byte)(first - 1);
                     Object[] name = new Object[1];
                     buildMethodName(first, second, (byte)(second + 1), name);
                     // Looks up a static method taking two `Object` parameters on the resolved
                     // class. The name comes from `buildMethodName`.
                     method = decoderClass.getMethod((String)name[0], Object.class, Object.class);
                     ReflectionCache.methods.put(1215437583, method);
                  }
                  ((Method)method).invoke(null, args);
               } catch (Throwable error) {
                  Throwable cause = error.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw error;
               }
            } catch (Exception e) {
               failure = e;
               throw failure;
            }
            int step = decodeStateA + 75;
            decodeStateB = step % 128;
            int parity = step % 2;
         }
         // A positive `rotation` rotates the chars left by that many places. For example, with
         // length 5 and rotation 2, "abcde" becomes "cdeab": copy[0..1] go to chars[3..4] and
         // copy[2..4] go to chars[0..2].
         if ((rotation > 0 ? 22 : 7) != 7) {
            state.rotation = rotation;
            // A separate copy is needed because both `arraycopy` calls write into `chars` while
            // reading positions that an in-place move would already have overwritten.
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
         }
         // When `reverse` is true, builds a reversed array. The index is again advanced only by
         // the reflective call, so each iteration depends on that call to end the loop.
         if ((reverse ? 0 : 1) != 1) {
            char[] reversed = new char[length];
            state.index = 0;
            while ((state.index < length ? 0 : 1) != 1) {
               int step = decodeStateB + 61;
               decodeStateA = step % 128;
               if (step % 2 != 0) {
                  int position;
                  try {
                     position = state.index;
                  } catch (Exception e) {
                     failure = e;
                     throw failure;
                  }
                  try {
                     reversed[position] = chars[length - state.index >> 1];
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                           float minVolume = AudioTrack.getMinVolume();
                           Class decoderClass = (Class)ReflectionCache.resolveClass(1540
                                 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                 (char)(30485 - KeyEvent.normalizeMetaState(0)),
                                 1 - TextUtils.indexOf("", ""));
                           byte first = (byte)0;
                           byte second = (byte)(first - 1);
                           Object[] name = new Object[1];
                           buildMethodName(first, second, (byte)(second + 1), name);
                           method = decoderClass.getMethod((String)name[0], Object.class, Object.class);
                           ReflectionCache.methods.put(1215437583, method);
                        }
                        ((Method)method).invoke(null, args);
                        continue;
                     } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw error;
                     }
                  } catch (Exception e) {
                     throw e;
                  }
               }
               // Mirrors position i to length - i - 1. For example, with length 4, index 0 takes
               // chars[3] and index 3 takes chars[0].
               reversed[state.index] = chars[length - state.index - 1];
               try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.methods.get(1215437583);
                  if (method == null) {
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     float pointLength = PointF.length(0.0F, 0.0F);
                     Class decoderClass = (Class)ReflectionCache.resolveClass((packedPositionForGroup < 0L
                           ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1540,
                           (char)(30485 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                           1 - Gravity.getAbsoluteGravity(0, 0));
                     byte first = (byte)0;
                     byte second = (byte)(first - 1);
                     Object[] name = new Object[1];
                     buildMethodName(first, second, (byte)(second + 1), name);
                     method = decoderClass.getMethod((String)name[0], Object.class, Object.class);
                     ReflectionCache.methods.put(1215437583, method);
                  }
                  ((Method)method).invoke(null, args);
               } catch (Throwable error) {
                  Throwable cause = error.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw error;
               }
            }
            // Swaps in the reversed array, so the string built below reflects the reversal.
            chars = reversed;
         }
         out[0] = new String(chars);
      } catch (Throwable thrown) {
         // Routes any throwable, checked or not, out of this method without a `throws` clause.
         throw sneakyThrow(thrown);
      }
   }

   // Builds a method name from NAME_KEY into out[0]
   private static void buildMethodName(short seedA, short seedB, short seedC, Object[] out) {
      int value = seedC * 3 + 104;
      int count = 1 - seedA * 3;
      int cursor = seedB + 4;
      byte[] key = NAME_KEY;
      byte[] bytes = new byte[count];
      int written;
      if (key == null) {
         // With no key table, the start value is instead derived from the cursor and count. Only a
         // single-byte name can then be built, because the loop would otherwise read the key.
         value = cursor + -count;
         written = 0;
      } else {
         written = 0;
      }
      while (true) {
         int nextWritten = written + 1;
         bytes[written] = (byte)value;
         if (nextWritten == count) {
            // The two-argument byte constructor with high byte 0 maps each byte directly to a char
            // with the same low eight bits.
            out[0] = new String(bytes, 0);
            return;
         }
         cursor++;
         value += -key[cursor];
         written = nextWritten;
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
