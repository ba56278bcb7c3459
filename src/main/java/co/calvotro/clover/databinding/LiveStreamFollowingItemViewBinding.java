/*
 * Binds the views of one following-list item layout. inflate inflates the layout, attaches it to
 * the parent only on request, and hands the root to bind. bind looks up each required child by id
 * in a fixed order and either builds a holder of all of them or throws NullPointerException naming
 * the first missing id. The message prefix is produced at run time by decode, which fetches its
 * helper methods reflectively through ClassResolver and caches them in ClassResolver.methodCache
 * under fixed integer keys. The static counters are shared by every call and advanced modulo 128
 * along the way.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverView;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ClassResolver;

public final class LiveStreamFollowingItemViewBinding implements ViewBinding {
  /**
   * Byte deltas that decodeName adds up to build method names, read from index 4 - position * 2
   * onward; a name of one byte never reads it.
   */
  public static final byte[] nameTable = {};

  /**
   * Only the low bit is used, as the base decode passes to decodeName; with 55 that bit is 1, so
   * the offset computed from it is 0.
   */
  public static final int nameSeed;

  /**
   * decode writes each of this pair as (the other + constant) % 128, so both stay in 0..127, and
   * their parity selects between equivalent-looking branches.
   */
  private static int decodeCounter;

  private static int decodeCounterMirror;

  /**
   * Same modulo-128 stepping as the decode pair, but advanced by getRoot, getRootLayout, inflate
   * and bind.
   */
  private static int flowCounter;

  private static int flowCounterMirror;

  /**
   * Source key for decode; each entry goes through a reflectively fetched int-to-int method before
   * use, and its length sizes the round key.
   */
  private static int[] decodeKey;

  /**
   * The inflated item root, returned by getRoot and getRootLayout.
   */
  private final ConstraintLayout rootLayout;

  /**
   * This and the other public view fields are set once by the constructor and are non-null,
   * because bind throws before constructing when any lookup fails.
   */
  public final AppCompatImageView ibRemoveFollowing;

  public final ShapeableImageView imageView;

  public final CloverView imageViewOutline;

  public final AppCompatImageView ivProfileBadge;

  public final AppCompatImageView ivSpotlightIcon;

  public final AppCompatTextView tvFollowerCount;

  public final BubbleTextView tvLive;

  public final AppCompatTextView tvUsername;

  public final BubbleTextView tvViewed;

  /**
   * Private, and called only from bind after every child lookup has succeeded and the root has
   * been cast.
   */
  private LiveStreamFollowingItemViewBinding(ConstraintLayout rootLayout,
      AppCompatImageView ibRemoveFollowing, ShapeableImageView imageView,
      CloverView imageViewOutline, AppCompatImageView ivProfileBadge,
      AppCompatImageView ivSpotlightIcon, AppCompatTextView tvFollowerCount,
      BubbleTextView tvLive, AppCompatTextView tvUsername,
      BubbleTextView tvViewed) {
    this.rootLayout = rootLayout;
    this.ibRemoveFollowing = ibRemoveFollowing;
    this.imageView = imageView;
    this.imageViewOutline = imageViewOutline;
    this.ivProfileBadge = ivProfileBadge;
    this.ivSpotlightIcon = ivSpotlightIcon;
    this.tvFollowerCount = tvFollowerCount;
    this.tvLive = tvLive;
    this.tvUsername = tvUsername;
    this.tvViewed = tvViewed;
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, widened to View for the ViewBinding
   * interface, besides stepping the shared flow counters.
   */
  @Override
  public final View getRoot() {
    int step = flowCounter + 77;
    flowCounterMirror = step % 128;
    int parity = step % 2;
    ConstraintLayout rawValue = getRootLayout();
    int nextStep = flowCounterMirror + 103;
    flowCounter = nextStep % 128;
    if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
      try {
        int length = ((Object[]) null).length;
        return rawValue;
      } catch (Throwable e) {
        throw e;
      }
    }
    return rawValue;
  }

  /**
   * Hands back the rootLayout field stored by the constructor; the counter steps around it do not
   * change which object is returned.
   */
  public final ConstraintLayout getRootLayout() {
    int step = flowCounter + 45;
    flowCounterMirror = step % 128;
    ConstraintLayout layout;
    if ((step % 2 == 0 ? 23 : 12) != 12) {
      layout = rootLayout;
      try {
        ((Object) null).hashCode();
      } catch (Throwable e) {
        throw e;
      }
    } else {
      layout = rootLayout;
    }
    int nextStep = flowCounter + 73;
    flowCounterMirror = nextStep % 128;
    if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
      return layout;
    }
    try {
      ((Object) null).hashCode();
      return layout;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Callers that pass attachToParent as true must pass a non-null parent, since addView is then
   * called on it directly.
   */
  public static LiveStreamFollowingItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated item root, which bind later casts to
    // ConstraintLayout; with true and a parent it would return the parent instead.
    View localView = inflater.inflate(R.layout.live_stream_following_item_view, parent, false);
    if ((attachToParent ? 41 : 56) == 41) {
      int i6 = flowCounterMirror + 29;
      flowCounter = i6 % 128;
      int parity = i6 % 2;
      // Attaching happens before bind, so if bind then throws for a missing child, the view is
      // already in the parent.
      parent.addView(localView);
    }
    LiveStreamFollowingItemViewBinding localViewBinding = bind(localView);
    int i6 = flowCounterMirror + 29;
    flowCounter = i6 % 128;
    int parity = i6 % 2;
    return localViewBinding;
  }

  /**
   * Children are looked up in the order ib_remove_following, image_view, image_view_outline,
   * iv_profile_badge, iv_spotlight_icon, tv_follower_count, tv_live, tv_username, tv_viewed, and
   * the first null one stops the search. For example, with image_view and tv_live both absent, id
   * ends as image_view and only that name appears in the error.
   */
  public static LiveStreamFollowingItemViewBinding bind(View rootView) {
    // Preset to the first child's id so that falling out of the lookup block when that first
    // lookup fails already reports the right id.
    int id = R.id.ib_remove_following;
    AppCompatImageView ibRemoveFollowing = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
        R.id.ib_remove_following);
    // Success returns from inside this block; every failure either breaks out of it or reaches its
    // end with id holding the missing child's resource id.
    lookup: {
      if ((ibRemoveFollowing != null ? 18 : 2) == 18) {
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
            R.id.image_view);
        if (imageView != null) {
          int imageStep = flowCounterMirror + 59;
          flowCounter = imageStep % 128;
          CloverView imageViewOutline;
          // Each branch looks up image_view_outline and, on null, records its id and leaves the
          // lookup block.
          if (imageStep % 2 != 0) {
            imageViewOutline = (CloverView) ViewBindings.findChildViewById(rootView, R.id.image_view_outline);
            try {
              ((Object) null).hashCode();
            } catch (Throwable e) {
              throw e;
            }
            if (imageViewOutline == null) {
              id = R.id.image_view_outline;
              break lookup;
            }
          } else {
            imageViewOutline = (CloverView) ViewBindings.findChildViewById(rootView, R.id.image_view_outline);
            if (imageViewOutline == null) {
              id = R.id.image_view_outline;
              break lookup;
            }
          }
          AppCompatImageView ivProfileBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
              R.id.iv_profile_badge);
          if ((ivProfileBadge != null ? 0 : 1) != 1) {
            int badgeStep = flowCounterMirror + 101;
            flowCounter = badgeStep % 128;
            int badgeParity = badgeStep % 2;
            AppCompatImageView ivSpotlightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                R.id.iv_spotlight_icon);
            if ((ivSpotlightIcon != null ? 0 : 1) != 1) {
              int spotlightStep = flowCounter + 7;
              flowCounterMirror = spotlightStep % 128;
              int spotlightParity = spotlightStep % 2;
              AppCompatTextView tvFollowerCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                  R.id.tv_follower_count);
              if ((tvFollowerCount != null ? 46 : 21) == 46) {
                BubbleTextView tvLive = (BubbleTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_live);
                if (tvLive != null) {
                  AppCompatTextView tvUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                      R.id.tv_username);
                  if ((tvUsername != null ? 0 : 1) != 1) {
                    int usernameStep = flowCounterMirror + 93;
                    flowCounter = usernameStep % 128;
                    // Breaking out of this inner block skips construction and lands on the
                    // assignment that reports tv_viewed.
                    viewedLookup: {
                      BubbleTextView tvViewed;
                      if (usernameStep % 2 != 0) {
                        tvViewed = (BubbleTextView) ViewBindings.findChildViewById(rootView,
                            R.id.tv_viewed);
                        try {
                          int trap = 76 / 0;
                        } catch (Throwable e) {
                          throw e;
                        }
                        if (tvViewed == null) {
                          break viewedLookup;
                        }
                      } else {
                        tvViewed = (BubbleTextView) ViewBindings.findChildViewById(rootView,
                            R.id.tv_viewed);
                        if (tvViewed == null) {
                          break viewedLookup;
                        }
                      }
                      // The root itself must be a ConstraintLayout; any other root type makes this
                      // cast throw ClassCastException.
                      ConstraintLayout layout = (ConstraintLayout) rootView;
                      return new LiveStreamFollowingItemViewBinding(layout, ibRemoveFollowing, imageView,
                          imageViewOutline, ivProfileBadge, ivSpotlightIcon, tvFollowerCount, tvLive,
                          tvUsername, tvViewed);
                    }
                    // Reached only by breaking out of viewedLookup when tv_viewed was not found.
                    id = R.id.tv_viewed;
                  } else {
                    id = R.id.tv_username;
                  }
                } else {
                  id = R.id.tv_live;
                }
              } else {
                id = R.id.tv_follower_count;
              }
            } else {
              id = R.id.iv_spotlight_icon;
            }
          } else {
            id = R.id.iv_profile_badge;
          }
        } else {
          id = R.id.image_view;
        }
      }
    }
    // A required child view is missing: report it by its resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if id has no resource.
    int[] encoded = {};
    // combineMeasuredStates(0, 0) is the bitwise OR of two zeros, so messageLength is 31, the
    // number of chars decode keeps.
    int messageLength = 31 - View.combineMeasuredStates(0, 0);
    Object[] out = new Object[1];
    decode(encoded, messageLength, out);
    // The decoded prefix is interned, then the resource name is appended to form the exception
    // text.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  static {
    // Each counter pair starts at 0 and 1, so the first step in either pair begins from known
    // values.
    nameSeed = 55;
    decodeCounter = 0;
    decodeCounterMirror = 1;
    flowCounter = 0;
    flowCounterMirror = 1;
    decodeKey = new int[]{};
  }

  // Decrypts pairs of ints from encoded with a 16-round block cipher and stores the first length chars in out[0].
  private static void decode(int[] encoded, int length, Object[] out) {
    // Every throwable raised here, including unwrapped causes of reflective calls, is passed
    // through rethrow at the end.
    try {
      // Holds the block index and the left and right halves; the same object is handed to the
      // reflective round and finishing methods, which read and update it.
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Each encoded int yields two 16-bit chars, so encoded must hold at least length / 2 ints
      // for the final String to be built.
      char[] chars = new char[encoded.length * 2];
      int[] key = LiveStreamFollowingItemViewBinding.decodeKey;
      // The transformed copy built here is used below only for its length, which sizes roundKey.
      if ((key != null ? 52 : 62) == 52) {
        int step = decodeCounter + 71;
        decodeCounterMirror = step % 128;
        int parity = step % 2;
        int count = key.length;
        int[] transformed = new int[count];
        int index = 0;
        while (true) {
          if ((index < count ? 1 : 0) != 1) {
            key = transformed;
            break;
          }
          int loopStep = decodeCounterMirror + 33;
          decodeCounter = loopStep % 128;
          // Each branch fetches the cached int-to-int method, resolving and storing it under
          // 343352785 on first use, then applies it to key[index].
          if (loopStep % 2 != 0) {
            int entry = key[index];
            int value;
            try {
              Object[] args = {entry};
              // Once the method is in methodCache, later calls skip ClassResolver.resolve and
              // getMethod entirely.
              Object method = ClassResolver.methodCache.get(343352785);
              if (method == null) {
                int classId = Color.red(0) + 1634;
                char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 60461);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                method = ((Class) ClassResolver.resolve(classId, classKey,
                    65
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                    .getMethod("", int.class);
                ClassResolver.methodCache.put(343352785, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // A reflective failure arrives as InvocationTargetException; rethrowing its cause
              // surfaces the helper's own exception instead of the wrapper.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            transformed[index] = value;
            index >>= 1;
            continue;
          }
          int entry = key[index];
          int value;
          try {
            Object[] args = {entry};
            Object method = ClassResolver.methodCache.get(343352785);
            if (method == null) {
              // With usual platform values the arguments evaluate to 1634, 60460 and 64: uptime is
              // positive, and the fling velocity and scroll delay are far below 65536, so both
              // shifts give 0.
              long elapsedRealtime = SystemClock.elapsedRealtime();
              method = ((Class) ClassResolver.resolve((elapsedRealtime < 0L ? -1
                  : elapsedRealtime == 0L ? 0 : 1) + 1633,
                  (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 60460),
                  64 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
              ClassResolver.methodCache.put(343352785, method);
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            try {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            } catch (Exception rethrown) {
              throw rethrown;
            }
          }
          transformed[index] = value;
          index++;
        }
      }
      int keyLength = key.length;
      int[] roundKey = new int[keyLength];
      // The key is transformed a second time from decodeKey; this result is what actually fills
      // roundKey.
      int[] sourceKey = LiveStreamFollowingItemViewBinding.decodeKey;
      if (sourceKey != null) {
        int sourceLength = sourceKey.length;
        int[] transformedKey = new int[sourceLength];
        for (int index = 0; index < sourceLength; index++) {
          int entry = sourceKey[index];
          int value;
          try {
            Object[] args = {entry};
            Object method = ClassResolver.methodCache.get(343352785);
            if (method == null) {
              method = ((Class) ClassResolver.resolve(1633
                  - TextUtils.indexOf("", '0', 0, 0), (char) (KeyEvent.getDeadChar(0, 0) + 60460),
                  (KeyEvent.getMaxKeyCode() >> 16) + 64)).getMethod("", int.class);
              ClassResolver.methodCache.put(343352785, method);
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          transformedKey[index] = value;
        }
        sourceKey = transformedKey;
      }
      // Both transformed arrays come from the same decodeKey, so sourceKey is exactly keyLength
      // long and the copy fits.
      System.arraycopy(sourceKey, 0, roundKey, 0, keyLength);
      // Nothing in this method advances state.index after this line; the loop's exit depends on
      // the finishing method invoked with state at the end of each block.
      state.index = 0;
      while (state.index < encoded.length) {
        int step = decodeCounterMirror + 75;
        decodeCounter = step % 128;
        int parity = step % 2;
        // Each block is two ints split into four 16-bit chars and rebuilt into 32-bit halves; for
        // example an int 0x00410042 gives chars 0x0041 and 0x0042 and left 0x00410042. The read of
        // state.index + 1 means encoded needs an even length.
        block[0] = (char) (encoded[state.index] >> 16);
        block[1] = (char) encoded[state.index];
        block[2] = (char) (encoded[state.index + 1] >> 16);
        block[3] = (char) encoded[state.index + 1];
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        // roundKey goes through reverseKey once before the rounds and once after them, so every
        // block starts from the same key order.
        CipherState.reverseKey(roundKey);
        int round = 0;
        while (true) {
          // After 16 rounds the last swap is undone and the halves are XORed with roundKey[16] and
          // roundKey[17], so roundKey must have at least 18 entries.
          if ((round < 16 ? 39 : 67) != 39) {
            int temp = state.left;
            state.left = state.right;
            state.right = temp;
            state.right ^= roundKey[16];
            state.left ^= roundKey[17];
            int leftHalf = state.left;
            int rightHalf = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.reverseKey(roundKey);
            // Block ints i and i + 1 fill chars 2i through 2i + 3, keeping output in input order.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ClassResolver.methodCache.get(-1149249803);
              if (method == null) {
                // With usual platform values these arguments are 1346, 52502 and 43: getGidForName
                // of an empty name gives -1, and the shifted scrollbar size and max key code are
                // 0.
                Class cipherClass = (Class) ClassResolver.resolve(android.os.Process.getGidForName("")
                    + 1347, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 52502),
                    43 - (KeyEvent.getMaxKeyCode() >> 16));
                // With size 0 decodeName builds a 1 - 0 * 3 = 1 byte name, storing one byte and
                // returning before it reads nameTable.
                byte nameBase = (byte) 0;
                byte nameOffset = (byte) nameBase;
                Object[] nameOut = new Object[1];
                decodeName(nameBase, nameOffset, (byte) nameOffset, nameOut);
                method = cipherClass.getMethod((String) nameOut[0], Object.class, Object.class);
                ClassResolver.methodCache.put(-1149249803, method);
              }
              ((Method) method).invoke(null, args);
              break;
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          int roundStep = decodeCounter + 29;
          decodeCounterMirror = roundStep % 128;
          if (roundStep % 2 == 0) {
            state.left &= roundKey[round];
            int mixed = CipherState.mix(state.left);
            int value;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              Object method = ClassResolver.methodCache.get(172641193);
              if (method == null) {
                // With usual platform values this gives 632, 3788 and 44, the same arguments as
                // the other round branch, where getMirror('0') returns '0' (48) and 48 + 584 is
                // 632.
                Class cipherClass = (Class) ClassResolver.resolve(Color.blue(0) + 632,
                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 3788),
                    44 - TextUtils.getTrimmedLength(""));
                byte nameBase = (byte) (nameSeed & 1);
                byte nameOffset = (byte) (nameBase - 1);
                Object[] nameOut = new Object[1];
                decodeName(nameBase, nameOffset, (byte) nameOffset, nameOut);
                method = cipherClass.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                    Object.class);
                ClassResolver.methodCache.put(172641193, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            state.left = state.right;
            state.right = value;
            round += 20;
            continue;
          }
          // One round: left is XORed with roundKey[round], mixed, and passed with the state to the
          // reflective round function, whose result becomes the new right while the old right
          // moves to left.
          state.left ^= roundKey[round];
          int mixed = CipherState.mix(state.left);
          int value;
          try {
            Object[] args = new Object[4];
            args[3] = state;
            args[2] = state;
            args[1] = mixed;
            args[0] = state;
            Object method = ClassResolver.methodCache.get(172641193);
            if (method == null) {
              int classId = AndroidCharacter.getMirror('0') + 584;
              char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 3788);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class cipherClass = (Class) ClassResolver.resolve(classId, classKey,
                  44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              byte nameBase = (byte) (nameSeed & 1);
              byte nameOffset = (byte) (nameBase - 1);
              Object[] nameOut = new Object[1];
              decodeName(nameBase, nameOffset, (byte) nameOffset, nameOut);
              method = cipherClass.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                  Object.class);
              ClassResolver.methodCache.put(172641193, method);
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          state.left = state.right;
          state.right = value;
          round++;
        }
      }
      // Only the first length chars are kept, so any padding beyond them in the last block is
      // dropped.
      out[0] = new String(chars, 0, length);
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword only satisfies the compiler's flow analysis.
      throw rethrow(thrown);
    }
  }

  // Builds a short name from nameTable as a running sum of byte deltas and stores it in out[0].
  private static void decodeName(int base, short position, byte size, Object[] out) {
    // Each output byte is the previous one plus the next table delta, truncated to a byte; for
    // example a start of 10 with deltas 3 and -1 gives bytes 10, 13 and 12.
    byte[] table = nameTable;
    // The first byte is 106 - base * 3, so base 1 gives a different first byte than base 0.
    int value = 106 - base * 3;
    // The byte count is 1 - size * 3, so size must be 0 or negative; size -2 gives 7 bytes.
    int length = 1 - size * 3;
    int index = 4 - position * 2;
    byte[] bytes = new byte[length];
    int last = length - 1;
    int pos;
    // A null table shifts the start index by one and the first byte by last; pos starts at 0 in
    // both branches.
    if (table == null) {
      index++;
      value += last;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      bytes[pos] = (byte) value;
      // When length is 1, last is 0, so this returns on the first pass without touching the table.
      if (pos == last) {
        // This String constructor takes a high byte of 0, so each char equals its byte read as
        // unsigned (0..255).
        out[0] = new String(bytes, 0);
        return;
      }
      pos++;
      byte delta = table[index];
      index++;
      value = delta + value;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves the method
    // without a throws clause naming it.
    throw (T) thrown;
  }
}
