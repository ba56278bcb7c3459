/*
 * Binds the views of the party layout so callers reach them as typed fields instead of repeated id
 * lookups. inflate inflates the layout without attaching it, adds it to the parent itself when
 * asked, then hands the root to bind. bind looks up every child id in a fixed order and either
 * builds the binding or, at the first view it cannot find, throws a NullPointerException whose
 * message is a prefix built by decodeChars followed by that view's resource name. decodeChars and
 * decodeName resolve helper methods by reflection and keep them in ReflectionCache.methods under
 * integer keys. The static counters are advanced modulo 128 on each call, and their parity picks
 * between paired branches.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CustomRecyclerView;

import java.lang.reflect.Method;

import unnamed.IndexHolder;
import unnamed.ReflectionCache;

public final class FragmentPartyBinding implements ViewBinding {
  /**
   * Byte table read by decodeName: each output byte after the first adds one entry of this table
   * to a running sum.
   */
  public static final byte[] NAME_TABLE = {};
  public static final int NAME_SEED;
  /**
   * decodeChars advances these two counters; their parity chooses which of its two per-character
   * branches runs.
   */
  private static int decodeCallIndex;
  private static int decodeLastIndex;
  /**
   * Every instance and static method here rewrites these two counters as (other counter +
   * constant) % 128, so both stay in 0..127; the parity of the sum chooses a branch.
   */
  private static int lastIndex;
  private static int callIndex;
  /**
   * Source characters for decodeChars, read from index offset upward, one per output character.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument of the four-argument helper that decodeChars calls for
   * every character.
   */
  private static long charKey;

  /**
   * Holds the same ConstraintLayout as partyLayout, because bind passes the root view for both
   * constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView bannerFragmentContainer;

  @NonNull
  public final View blockerBg;

  @NonNull
  public final CloverButton btnPartyValidate;

  @NonNull
  public final AppCompatImageView btnSendChat;

  @NonNull
  public final ConstraintLayout containerChat;

  @NonNull
  public final BaseEditText etChat;

  @NonNull
  public final ConstraintLayout featureProgressContainer;

  @NonNull
  public final AppCompatImageView ivParty;

  @NonNull
  public final ConstraintLayout partyLayout;

  @NonNull
  public final RelativeLayout partyValidateContainer;

  @NonNull
  public final CloverProgressBar pbFeatureLoading;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFeatureStrip;

  @NonNull
  public final CustomRecyclerView rvPartyChat;

  @NonNull
  public final View spaceBottomButtons;

  @NonNull
  public final BubbleTextView tvChat;

  @NonNull
  public final AppCompatTextView tvPartyValidate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnavailableBanned;

  static {
    NAME_SEED = 245;
    decodeCallIndex = 0;
    decodeLastIndex = 1;
    lastIndex = 0;
    callIndex = 1;
    encodedChars = new char[]{};
    charKey = -1666421777234779859L;
  }

  /**
   * Satisfies the ViewBinding contract by handing back the root ConstraintLayout through
   * getRootLayout; the counters are updated on the way in and out.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int i = lastIndex + 89;
    callIndex = i % 128;
    ConstraintLayout layout;
    if ((i % 2 == 0 ? 55 : 67) != 55) {
      layout = getRootLayout();
    } else {
      layout = getRootLayout();
      try {
        int i1 = 88 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int i1 = callIndex + 33;
    lastIndex = i1 % 128;
    int i2 = i1 % 2;
    return layout;
  }

  private FragmentPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bannerFragmentContainer, @NonNull View blockerBg,
      @NonNull CloverButton btnPartyValidate, @NonNull AppCompatImageView btnSendChat,
      @NonNull ConstraintLayout containerChat, @NonNull BaseEditText etChat,
      @NonNull ConstraintLayout featureProgressContainer, @NonNull AppCompatImageView ivParty,
      @NonNull ConstraintLayout partyLayout, @NonNull RelativeLayout partyValidateContainer,
      @NonNull CloverProgressBar pbFeatureLoading, @NonNull CloverProgressBar progressBar,
      @NonNull RecyclerView rvFeatureStrip, @NonNull CustomRecyclerView rvPartyChat,
      @NonNull View spaceBottomButtons, @NonNull BubbleTextView tvChat,
      @NonNull AppCompatTextView tvPartyValidate, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnavailableBanned) {
    this.rootLayout = rootView;
    this.bannerFragmentContainer = bannerFragmentContainer;
    this.blockerBg = blockerBg;
    this.btnPartyValidate = btnPartyValidate;
    this.btnSendChat = btnSendChat;
    this.containerChat = containerChat;
    this.etChat = etChat;
    this.featureProgressContainer = featureProgressContainer;
    this.ivParty = ivParty;
    this.partyLayout = partyLayout;
    this.partyValidateContainer = partyValidateContainer;
    this.pbFeatureLoading = pbFeatureLoading;
    this.progressBar = progressBar;
    this.rvFeatureStrip = rvFeatureStrip;
    this.rvPartyChat = rvPartyChat;
    this.spaceBottomButtons = spaceBottomButtons;
    this.tvChat = tvChat;
    this.tvPartyValidate = tvPartyValidate;
    this.tvTitle = tvTitle;
    this.tvUnavailableBanned = tvUnavailableBanned;
  }

  /**
   * Returns the stored root; the same object is also exposed as the public field partyLayout.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int i = lastIndex + 39;
    callIndex = i % 128;
    int i1 = i % 2;
    ConstraintLayout layout = this.rootLayout;
    try {
      int i2 = lastIndex + 83;
      callIndex = i2 % 128;
      int i3 = i2 % 2;
      return layout;
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * The layout is always inflated with attachToParent false so inflate returns the inflated root
   * itself rather than the parent; the root is then added by hand when attachToParent is true, in
   * which case parent must not be null.
   */
  @NonNull
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_party, parent, false);
    // True only when attachToParent is true, since that choice yields 94 and the other yields 19.
    if ((attachToParent ? 94 : 19) != 19) {
      parent.addView(root);
      int i = lastIndex + 99;
      callIndex = i % 128;
      int i1 = i % 2;
    }
    // bind walks the inflated tree; if the layout lacks any expected id it throws here and the
    // view already added to parent stays attached.
    FragmentPartyBinding binding = bind(root);
    int i = lastIndex + 91;
    callIndex = i % 128;
    if ((i % 2 == 0 ? 65 : 31) != 65) {
      return binding;
    }
    try {
      int length = ((Object[]) null).length;
      return binding;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Works on any root view, not only one made by inflate, but the root must be a ConstraintLayout,
   * because it is cast to one when partyLayout is assigned, and every id listed below must resolve
   * to a view of the cast type.
   */
  @NonNull
  public static FragmentPartyBinding bind(@NonNull View rootView) {
    // Starts out as the first id so that, when the banner container is missing, falling out of the
    // labeled block reports that id without an explicit assignment.
    int id = R.id.banner_fragment_container;
    FragmentContainerView bannerFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView,
        R.id.banner_fragment_container);
    // Each failed lookup either sets id and breaks out of this block or falls into the matching
    // else, which sets id; in both cases control reaches the error path after the block, and the
    // only exit that skips it is the successful return.
    missingId: {
      if (bannerFragmentContainer != null) {
        View blockerBg = ViewBindings.findChildViewById(rootView, R.id.blocker_bg);
        // Yields 55 when blockerBg was found, so the comparison against 82 means found.
        if ((blockerBg != null ? 55 : 82) != 82) {
          int i1 = lastIndex + 45;
          callIndex = i1 % 128;
          CloverButton btnPartyValidate;
          if ((i1 % 2 == 0 ? 48 : 68) != 68) {
            btnPartyValidate = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.btn_party_validate);
            int i2;
            try {
              ((Object) null).hashCode();
              i2 = btnPartyValidate != null ? 65 : 3;
            } catch (Throwable e) {
              throw e;
            }
            if (i2 == 3) {
              id = R.id.btn_party_validate;
              break missingId;
            }
          } else {
            btnPartyValidate = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.btn_party_validate);
            if (btnPartyValidate == null) {
              id = R.id.btn_party_validate;
              break missingId;
            }
          }
          // Lookups run in a fixed order, so only the first missing id is ever reported; for
          // example, with both et_chat and tv_title absent, the message names et_chat.
          AppCompatImageView btnSendChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
              R.id.btn_send_chat);
          if (btnSendChat != null) {
            int i2 = lastIndex + 91;
            callIndex = i2 % 128;
            ConstraintLayout containerChat;
            if (i2 % 2 == 0) {
              containerChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_chat);
              int i3;
              try {
                int length = ((Object[]) null).length;
                i3 = containerChat != null ? 0 : 1;
              } catch (Throwable e) {
                throw e;
              }
              if (i3 == 1) {
                id = R.id.container_chat;
                break missingId;
              }
            } else {
              containerChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_chat);
              if (containerChat == null) {
                id = R.id.container_chat;
                break missingId;
              }
            }
            BaseEditText etChat = (BaseEditText) ViewBindings.findChildViewById(rootView, R.id.et_chat);
            // The ternary yields 33 only for a non-null etChat, so this branch means the edit text
            // was found.
            if ((etChat != null ? 33 : 84) == 33) {
              int i3 = lastIndex + 35;
              callIndex = i3 % 128;
              ConstraintLayout featureProgressContainer;
              if (i3 % 2 == 0) {
                featureProgressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    R.id.feature_progress_container);
                try {
                  int i4 = 44 / 0;
                } catch (Throwable e) {
                  throw e;
                }
                if (featureProgressContainer == null) {
                  id = R.id.feature_progress_container;
                  break missingId;
                }
              } else {
                featureProgressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    R.id.feature_progress_container);
                if (featureProgressContainer == null) {
                  id = R.id.feature_progress_container;
                  break missingId;
                }
              }
              AppCompatImageView ivParty = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                  R.id.iv_party);
              if (ivParty != null) {
                int i4 = lastIndex + 27;
                callIndex = i4 % 128;
                ConstraintLayout partyLayout;
                RelativeLayout partyValidateContainer;
                if (i4 % 2 == 0) {
                  // partyLayout is the root view itself, not a child looked up by id, so its cast
                  // is where a non-ConstraintLayout root would fail.
                  partyLayout = (ConstraintLayout) rootView;
                  partyValidateContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                      R.id.party_validate_container);
                  try {
                    ((Object) null).hashCode();
                  } catch (Throwable e) {
                    throw e;
                  }
                  if (partyValidateContainer == null) {
                    id = R.id.party_validate_container;
                    break missingId;
                  }
                } else {
                  partyLayout = (ConstraintLayout) rootView;
                  partyValidateContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                      R.id.party_validate_container);
                  // Maps found to 1 and missing to 0, so this condition is the missing case.
                  if ((partyValidateContainer != null ? 1 : 0) != 1) {
                    id = R.id.party_validate_container;
                    break missingId;
                  }
                }
                CloverProgressBar pbFeatureLoading = (CloverProgressBar) ViewBindings.findChildViewById(rootView,
                    R.id.pb_feature_loading);
                if (pbFeatureLoading != null) {
                  int i5 = lastIndex + 53;
                  callIndex = i5 % 128;
                  int i6 = i5 % 2;
                  CloverProgressBar progressBar = (CloverProgressBar) ViewBindings.findChildViewById(rootView,
                      R.id.progress_bar);
                  if (progressBar != null) {
                    RecyclerView rvFeatureStrip = (RecyclerView) ViewBindings.findChildViewById(rootView,
                        R.id.rv_feature_strip);
                    // A found rvFeatureStrip yields 1, which lets the lookups continue.
                    if ((rvFeatureStrip != null ? 1 : 0) == 1) {
                      CustomRecyclerView rvPartyChat = (CustomRecyclerView) ViewBindings.findChildViewById(rootView,
                          R.id.rv_party_chat);
                      if (rvPartyChat != null) {
                        View spaceBottomButtons = ViewBindings.findChildViewById(rootView,
                            R.id.space_bottom_buttons);
                        if (spaceBottomButtons != null) {
                          int i7 = callIndex + 69;
                          lastIndex = i7 % 128;
                          BubbleTextView tvChat;
                          if (i7 % 2 != 0) {
                            tvChat = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat);
                            try {
                              ((Object) null).hashCode();
                            } catch (Throwable e) {
                              throw e;
                            }
                            if (tvChat == null) {
                              id = R.id.tv_chat;
                              break missingId;
                            }
                          } else {
                            tvChat = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat);
                            if (tvChat == null) {
                              id = R.id.tv_chat;
                              break missingId;
                            }
                          }
                          int i8 = callIndex + 7;
                          lastIndex = i8 % 128;
                          AppCompatTextView tvPartyValidate;
                          if (i8 % 2 != 0) {
                            tvPartyValidate = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                R.id.tv_party_validate);
                            try {
                              int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                              throw e;
                            }
                            if (tvPartyValidate == null) {
                              id = R.id.tv_party_validate;
                              break missingId;
                            }
                          } else {
                            tvPartyValidate = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                R.id.tv_party_validate);
                            // Maps a missing tvPartyValidate to 0, which records its id and leaves
                            // the block.
                            if ((tvPartyValidate != null ? 1 : 0) == 0) {
                              id = R.id.tv_party_validate;
                              break missingId;
                            }
                          }
                          AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                              R.id.tv_title);
                          if (tvTitle != null) {
                            AppCompatTextView tvUnavailableBanned = (AppCompatTextView) ViewBindings
                                .findChildViewById(rootView, R.id.tv_unavailable_banned);
                            if (tvUnavailableBanned != null) {
                              // partyLayout is passed twice, as the root and as the partyLayout
                              // field, so getRoot and partyLayout return the same view.
                              return new FragmentPartyBinding(partyLayout, bannerFragmentContainer, blockerBg,
                                  btnPartyValidate, btnSendChat, containerChat, etChat, featureProgressContainer,
                                  ivParty, partyLayout, partyValidateContainer, pbFeatureLoading, progressBar,
                                  rvFeatureStrip, rvPartyChat, spaceBottomButtons, tvChat, tvPartyValidate,
                                  tvTitle, tvUnavailableBanned);
                            }
                            id = R.id.tv_unavailable_banned;
                          } else {
                            id = R.id.tv_title;
                          }
                        } else {
                          id = R.id.space_bottom_buttons;
                        }
                      } else {
                        id = R.id.rv_party_chat;
                      }
                    } else {
                      id = R.id.rv_feature_strip;
                    }
                  } else {
                    id = R.id.progress_bar;
                  }
                } else {
                  id = R.id.pb_feature_loading;
                }
              } else {
                id = R.id.iv_party;
              }
            } else {
              id = R.id.et_chat;
            }
          } else {
            id = R.id.btn_send_chat;
          }
        } else {
          id = R.id.blocker_bg;
        }
      }
    }
    // getResourceName gives the full package:type/entry name for the first missing id, which
    // becomes the tail of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    // key, length and offset are worked out from platform calls at run time and fix which slice of
    // encodedChars decodeChars reads and how it is transformed.
    char key = (char) (42460 - KeyEvent.normalizeMetaState(0));
    int length = TextUtils.indexOf("", '0', 0, 0) + 32;
    int offset = KeyEvent.keyCodeFromString("");
    Object[] out = new Object[1];
    // decodeChars writes its result into out[0] instead of returning it.
    decodeChars(key, length, offset, out);
    // The decoded prefix is interned and the resource name appended, giving one message for the
    // exception.
    String message = ((String) out[0]).intern().concat(resourceName);
    // Reached only when a required view is absent.
    throw new NullPointerException(message);
  }

  // Builds the missing-view message prefix from the encoded chars through reflectively resolved helpers.
  private static void decodeChars(char key, int length, int offset, Object[] out) {
    // Two passes: the first fills values with one long per character from encodedChars through two
    // reflective helpers, and the second narrows each long to a char and builds the string
    // returned in out[0].
    try {
      // The index is kept in a holder object rather than a local so the reflective helper, which
      // receives the holder, can act on it; nothing else in either loop changes holder.index, so
      // both loops rely on that call to move it forward.
      IndexHolder holder = new IndexHolder();
      long[] values = new long[length];
      Exception e;
      try {
        holder.index = 0;
      } catch (Exception e1) {
        e = e1;
        throw e;
      }
      // First pass; it ends when holder.index reaches length, at which point done becomes 1 and
      // the second pass runs.
      while (true) {
        int done;
        try {
          done = holder.index < length ? 0 : 1;
        } catch (Exception e1) {
          e = e1;
          break;
        }
        if (done != 0) {
          // Second pass: each long is narrowed to a char by dropping its upper bits, for example a
          // long of 0x10041 becomes the char 0x0041.
          char[] chars = new char[length];
          holder.index = 0;
          while ((holder.index < length ? 1 : 0) != 0) {
            int i3 = decodeLastIndex + 23;
            decodeCallIndex = i3 % 128;
            // Both branches copy the same value and call the same cached helper, differing only in
            // how loadClass's arguments are computed on a cache miss.
            if ((i3 % 2 != 0 ? 1 : 0) != 0) {
              try {
                chars[holder.index] = (char) (int) values[holder.index];
                try {
                  Object[] args = new Object[2];
                  args[1] = holder;
                  args[0] = holder;
                  // Looked up by integer key first; only on a miss is the owner class loaded, the
                  // name built by decodeName and the Method stored, so later characters reuse it.
                  Object method = ReflectionCache.methods.get(-961145294);
                  if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class owner = (Class) ReflectionCache.loadClass(1587
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (View.resolveSizeAndState(0, 0, 0) + 48117),
                        -TextUtils.lastIndexOf("", '0', 0, 0));
                    byte zero = (byte) 0;
                    byte base = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeName(zero, base, (byte) (base + 2), nameOut);
                    method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-961145294, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  // Method.invoke wraps what the helper throws in InvocationTargetException;
                  // rethrowing the cause lets callers see the original exception, and a Throwable
                  // without a cause is rethrown as is.
                  Throwable cause = e1.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e1;
                }
              } catch (Exception e1) {
                e = e1;
                throw e;
              }
              try {
                int i4 = 76 / 0;
              } catch (Throwable e1) {
                throw e1;
              }
            } else {
              chars[holder.index] = (char) (int) values[holder.index];
              try {
                Object[] args = new Object[2];
                args[1] = holder;
                args[0] = holder;
                Object method = ReflectionCache.methods.get(-961145294);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass(1586
                      - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      (char) (48117 - (ViewConfiguration.getEdgeSlop() >> 16)),
                      (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1);
                  byte zero = (byte) 0;
                  byte base = (byte) zero;
                  Object[] nameOut = new Object[1];
                  decodeName(zero, base, (byte) (base + 2), nameOut);
                  method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-961145294, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e1;
              }
            }
            int i4 = decodeLastIndex + 59;
            decodeCallIndex = i4 % 128;
            int i5 = i4 % 2;
          }
          // The built string covers exactly length characters, one per entry of values.
          out[0] = new String(chars);
          return;
        }
        // The slot is saved before the helpers run so the result lands at the index this iteration
        // started on.
        int index = holder.index;
        // Reads from offset onward, so encodedChars must hold at least offset + length entries or
        // this read throws ArrayIndexOutOfBoundsException.
        char encoded = encodedChars[offset + holder.index];
        long longValue;
        try {
          // The char is widened to int because the single-argument helper is looked up with
          // int.class and is invoked statically with a null receiver.
          Object[] args = {(int) encoded};
          Object method = ReflectionCache.methods.get(-400040601);
          if (method == null) {
            int i3 = 717 - TextUtils.indexOf("", '0', 0, 0);
            char c2 = (char) (-1 - TextUtils.indexOf("", '0'));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class owner = (Class) ReflectionCache.loadClass(i3, c2,
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41);
            byte zero = (byte) 0;
            byte base = (byte) zero;
            Object[] nameOut = new Object[1];
            decodeName(zero, base, (byte) (base | 0x35), nameOut);
            method = owner.getMethod((String) nameOut[0], int.class);
            ReflectionCache.methods.put(-400040601, method);
          }
          // The helper's boxed Long result is unboxed here; the cast fails if it returns any other
          // type.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          Throwable cause = e1.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e1;
        }
        long position = holder.index;
        long keyValue = charKey;
        long decoded;
        try {
          // Four arguments in the order of the lookup signature (long, long, long, int): the value
          // from the first helper, the position, charKey and the key widened to int.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = position;
          args[0] = longValue;
          Object method = ReflectionCache.methods.get(-1399445463);
          if (method == null) {
            int i3 = 1539 - KeyEvent.getDeadChar(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class owner = (Class) ReflectionCache.loadClass(i3,
                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1);
            byte zero = (byte) 0;
            byte base = (byte) zero;
            Object[] nameOut = new Object[1];
            decodeName(zero, base, (byte) base, nameOut);
            method = owner.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
            ReflectionCache.methods.put(-1399445463, method);
          }
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          Throwable cause = e1.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e1;
        }
        // Stored before the holder helper runs, since that helper is what moves the loop to the
        // next slot.
        values[index] = decoded;
        try {
          Object[] args = new Object[2];
          args[1] = holder;
          args[0] = holder;
          Object method = ReflectionCache.methods.get(-961145294);
          if (method == null) {
            Class owner = (Class) ReflectionCache.loadClass(1586 - View.MeasureSpec.getSize(0),
                (char) (48117 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                -TextUtils.lastIndexOf("", '0', 0));
            byte zero = (byte) 0;
            byte base = (byte) zero;
            Object[] nameOut = new Object[1];
            decodeName(zero, base, (byte) (base + 2), nameOut);
            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
            ReflectionCache.methods.put(-961145294, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          Throwable cause = e1.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e1;
        }
      }
      throw e;
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows any checked Throwable without wrapping, so the method needs no throws
      // clause and callers see the original exception type.
      throw sneakyThrow(undeclared);
    }
  }

  // Rebuilds a method name from NAME_TABLE as running sums.
  private static void decodeName(byte count, int offset, short seed, Object[] out) {
    // Builds count * 2 + 1 bytes: the first is seed + 66 and each later byte adds the next table
    // entry to the running value; with count 0 only that first byte is produced and the table is
    // never read.
    int value = seed + 66;
    // index is incremented before each read, so the first table entry used is 4 - offset * 2; with
    // count 1 and offset 0 the three bytes are v, v + table[4] and v + table[4] + table[5].
    int index = 3 - offset * 2;
    byte[] table = NAME_TABLE;
    int size = count * 2 + 1;
    byte[] result = new byte[size];
    int pos = -1;
    int last = size - 1;
    if (table == null) {
      value = index + value;
    }
    while (true) {
      pos++;
      index++;
      // Each byte is the running value truncated to 8 bits, so sums past 127 wrap into negative
      // bytes.
      result[pos] = (byte) value;
      // The check comes before the table read, so the last byte written never reads an entry past
      // the ones it needs.
      if (pos == last) {
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the char b
        // & 0xff with no charset decoding.
        out[0] = new String(result, 0);
        return;
      }
      value += table[index];
    }
  }

  /**
   * The unchecked cast to T is erased at run time, so any Throwable, checked or not, passes
   * through unchanged; the RuntimeException return type lets callers write throw sneakyThrow(x) so
   * the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
