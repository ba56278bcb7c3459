/*
 * Binds the security-question screen's views: inflate builds the view tree from
 * R.layout.security_question and adds it to the parent when asked, then bind finds each required
 * child by id and passes them to the private constructor, which keeps them in final fields. If a
 * child is absent, bind records its id and builds a message from a prefix produced by decodeString
 * plus the view's resource name. It then throws a NullPointerException with that message. The
 * static counter pairs bindFlow/bindFlowAlt and cipherFlow/cipherFlowAlt are shared mutable state;
 * each update stores a sum modulo 128, and the parity of the sum picks between two equivalent
 * branches. decodeString and decodeName resolve helper methods by reflection and cache them in
 * ReflectionCache.methodCache under fixed int keys.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class SecurityQuestionBinding implements ViewBinding {
  /**
   * Byte deltas read by decodeName; each entry read is subtracted from the running value to give
   * the next output byte.
   */
  public static final byte[] NAME_TABLE = {};

  public static final int NAME_SEED;

  /**
   * Paired with cipherFlowAlt: decodeString reads one of the two, adds a constant and stores the
   * sum modulo 128 in the other, so written values stay in 0..127.
   */
  private static int cipherFlow;

  private static int cipherFlowAlt;

  /**
   * Paired with bindFlowAlt in the same way, but updated by getRoot, getRootLayout, inflate and
   * bind.
   */
  private static int bindFlow;

  private static int bindFlowAlt;

  /**
   * Key words for decodeString; each is mapped through a reflected int-to-int method before it
   * becomes a round key.
   */
  private static int[] cipherKeys;

  /**
   * Root of the inflated layout; bind casts the view it receives, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloverButton btnConfirm;

  @NonNull
  public final BaseEditText etSecurityAnswer1;

  @NonNull
  public final BaseEditText etSecurityAnswer2;

  @NonNull
  public final TextView ibClose;

  /**
   * Binding of the included progress layout, created by LayoutProgressBinding.bind on the child
   * found under R.id.layout_progress.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final AppCompatTextView tvQuestionDescription;

  @NonNull
  public final AppCompatTextView tvSecurityQuestion1;

  @NonNull
  public final AppCompatTextView tvSecurityQuestion2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleSecurityQuestion1;

  @NonNull
  public final AppCompatTextView tvTitleSecurityQuestion2;

  @NonNull
  public final Group viewsToHideOnConfirm;

  static {
    // Counters start at 0 and 1; later updates keep them below 128 by taking each sum modulo 128.
    NAME_SEED = 180;
    cipherFlow = 0;
    cipherFlowAlt = 1;
    bindFlow = 0;
    bindFlowAlt = 1;
    cipherKeys = new int[] {};
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, after setting bindFlowAlt to (bindFlow +
   * 103) mod 128, e.g. bindFlow 0 gives 103 and the odd sum selects the branch with the single
   * plain call.
   */
  @NonNull
  @Override
  public final View getRoot() {
    try {
      int state;
      Exception e;
      try {
        state = bindFlow;
      } catch (Exception e1) {
        e = e1;
        throw e;
      }
      int next = state + 103;
      int wrapped = next % 128;
      int branch;
      try {
        bindFlowAlt = wrapped;
        branch = next % 2 == 0 ? 15 : 40;
      } catch (Exception e1) {
        e = e1;
        throw e;
      }
      ConstraintLayout layout;
      if (branch != 15) {
        layout = getRootLayout();
      } else {
        try {
          layout = getRootLayout();
        } catch (Exception e1) {
          throw e1;
        }
        try {
          int length = ((Object[]) null).length;
        } catch (Throwable e1) {
          throw e1;
        }
      }
      return layout;
    } catch (Throwable thrown) {
      // rethrow lets any Throwable, including checked ones, escape unchanged even though getRoot
      // declares no throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set from a found child.
   */
  private SecurityQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull CloverButton btnConfirm,
      @NonNull BaseEditText etSecurityAnswer1, @NonNull BaseEditText etSecurityAnswer2,
      @NonNull TextView ibClose, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull AppCompatTextView tvQuestionDescription, @NonNull AppCompatTextView tvSecurityQuestion1,
      @NonNull AppCompatTextView tvSecurityQuestion2, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTitleSecurityQuestion1,
      @NonNull AppCompatTextView tvTitleSecurityQuestion2, @NonNull Group viewsToHideOnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSecurityAnswer1 = etSecurityAnswer1;
    this.etSecurityAnswer2 = etSecurityAnswer2;
    this.ibClose = ibClose;
    this.layoutProgress = layoutProgress;
    this.tvQuestionDescription = tvQuestionDescription;
    this.tvSecurityQuestion1 = tvSecurityQuestion1;
    this.tvSecurityQuestion2 = tvSecurityQuestion2;
    this.tvTitle = tvTitle;
    this.tvTitleSecurityQuestion1 = tvTitleSecurityQuestion1;
    this.tvTitleSecurityQuestion2 = tvTitleSecurityQuestion2;
    this.viewsToHideOnConfirm = viewsToHideOnConfirm;
  }

  /**
   * Returns rootView and writes bindFlowAlt twice, first (bindFlow + 69) mod 128 and then
   * (bindFlow + 95) mod 128, so the second value remains; with bindFlow 0 the sums 69 and 95 are
   * odd and the plain return paths run, leaving bindFlowAlt at 95.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int next = bindFlow + 69;
    bindFlowAlt = next % 128;
    ConstraintLayout layout;
    if ((next % 2 == 0 ? 6 : 31) != 6) {
      layout = rootView;
    } else {
      layout = rootView;
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    int next1 = bindFlow + 95;
    bindFlowAlt = next1 % 128;
    if ((next1 % 2 == 0 ? 59 : 4) != 59) {
      return layout;
    }
    try {
      int quotient = 92 / 0;
      return layout;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Inflates with attachToParent false so bind receives the new root itself, then adds that root
   * to parent by hand when asked; parent must be non-null in that case.
   */
  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = bindFlow + 71;
    bindFlowAlt = next % 128;
    int parity = next % 2;
    View root = inflater.inflate(R.layout.security_question, parent, false);
    // The ternary gives 76 only when attachToParent is true, so this block runs exactly then.
    if ((attachToParent ? 76 : 27) != 27) {
      int next1 = bindFlow + 75;
      bindFlowAlt = next1 % 128;
      int parity1 = next1 % 2;
      parent.addView(root);
      int next2 = bindFlowAlt + 21;
      bindFlow = next2 % 128;
      int parity2 = next2 % 2;
    }
    // bind runs after any addView, so a missing child throws after the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing; missingId starts as
   * the button's id and is reassigned at each failure point, so after the lookup block it names
   * the absent view.
   */
  @NonNull
  public static SecurityQuestionBinding bind(@NonNull View rootView) {
    int next = bindFlowAlt + 101;
    bindFlow = next % 128;
    int parity = next % 2;
    int missingId = R.id.btn_confirm;
    CloverButton btnConfirm = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
    // Leaving this block, by break or by the else chain falling through, means some view was not
    // found; a complete match returns from inside it.
    lookup: {
      if (btnConfirm != null) {
        int next1 = bindFlow + 85;
        bindFlowAlt = next1 % 128;
        BaseEditText etSecurityAnswer1;
        // The ternary gives 26 for an even sum and 43 for an odd one; both branches look up the
        // same id and set the same missingId on failure.
        if ((next1 % 2 == 0 ? 26 : 43) != 43) {
          etSecurityAnswer1 = (BaseEditText) ViewBindings.findChildViewById(rootView,
              R.id.et_security_answer_1);
          try {
            int quotient = 3 / 0;
          } catch (Throwable e) {
            throw e;
          }
          if (etSecurityAnswer1 == null) {
            missingId = R.id.et_security_answer_1;
            break lookup;
          }
        } else {
          etSecurityAnswer1 = (BaseEditText) ViewBindings.findChildViewById(rootView,
              R.id.et_security_answer_1);
          // 94 stands for found, so any other result records the answer field's id and leaves the
          // lookup.
          if ((etSecurityAnswer1 != null ? 94 : 33) != 94) {
            missingId = R.id.et_security_answer_1;
            break lookup;
          }
        }
        BaseEditText etSecurityAnswer2 = (BaseEditText) ViewBindings.findChildViewById(rootView,
            R.id.et_security_answer_2);
        // 1 stands for non-null, so the nested lookups continue only when the second answer field
        // exists.
        if ((etSecurityAnswer2 != null ? 1 : 0) != 0) {
          TextView ibClose = (TextView) ViewBindings.findChildViewById(rootView, R.id.ib_close);
          if (ibClose != null) {
            View layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
            if (layoutProgress != null) {
              LayoutProgressBinding binding = LayoutProgressBinding.bind(layoutProgress);
              AppCompatTextView tvQuestionDescription = (AppCompatTextView) ViewBindings.findChildViewById(
                  rootView, R.id.tv_question_description);
              // 0 stands for found and 1 for null, so a missing description falls to the else that
              // records its id.
              if ((tvQuestionDescription != null ? 0 : 1) != 1) {
                AppCompatTextView tvSecurityQuestion1 = (AppCompatTextView) ViewBindings.findChildViewById(
                    rootView, R.id.tv_security_question_1);
                if (tvSecurityQuestion1 != null) {
                  int next2 = bindFlow + 17;
                  bindFlowAlt = next2 % 128;
                  AppCompatTextView tvSecurityQuestion2;
                  // Counter parity picks the branch, but both look up the second question and
                  // break out with its id when it is null.
                  if (next2 % 2 == 0) {
                    tvSecurityQuestion2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        R.id.tv_security_question_2);
                    try {
                      int quotient = 81 / 0;
                    } catch (Throwable e) {
                      throw e;
                    }
                    if (tvSecurityQuestion2 == null) {
                      missingId = R.id.tv_security_question_2;
                      break lookup;
                    }
                  } else {
                    tvSecurityQuestion2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        R.id.tv_security_question_2);
                    if (tvSecurityQuestion2 == null) {
                      missingId = R.id.tv_security_question_2;
                      break lookup;
                    }
                  }
                  TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                  if (tvTitle != null) {
                    AppCompatTextView tvTitleSecurityQuestion1 =
                        (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                            R.id.tv_title_security_question_1);
                    if (tvTitleSecurityQuestion1 != null) {
                      AppCompatTextView tvTitleSecurityQuestion2 =
                          (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                              R.id.tv_title_security_question_2);
                      if (tvTitleSecurityQuestion2 != null) {
                        int next3 = bindFlow + 91;
                        bindFlowAlt = next3 % 128;
                        // groupLookup is left by break only when the group is null, which falls
                        // through to the missingId assignment after the block.
                        groupLookup: {
                          Group viewsToHideOnConfirm;
                          if ((next3 % 2 == 0 ? 1 : 0) != 0) {
                            viewsToHideOnConfirm = (Group) ViewBindings.findChildViewById(rootView,
                                R.id.viewsToHideOnConfirm);
                            try {
                              ((Object) null).hashCode();
                            } catch (Throwable e) {
                              throw e;
                            }
                            if (viewsToHideOnConfirm == null) {
                              break groupLookup;
                            }
                          } else {
                            viewsToHideOnConfirm = (Group) ViewBindings.findChildViewById(rootView,
                                R.id.viewsToHideOnConfirm);
                            if (viewsToHideOnConfirm == null) {
                              break groupLookup;
                            }
                          }
                          // If the layout's root is not a ConstraintLayout, this cast throws
                          // ClassCastException instead of returning a binding.
                          ConstraintLayout root = (ConstraintLayout) rootView;
                          return new SecurityQuestionBinding(root, btnConfirm, etSecurityAnswer1,
                              etSecurityAnswer2, ibClose, binding, tvQuestionDescription,
                              tvSecurityQuestion1, tvSecurityQuestion2, tvTitle, tvTitleSecurityQuestion1,
                              tvTitleSecurityQuestion2, viewsToHideOnConfirm);
                        }
                        // Reached only after breaking out of groupLookup.
                        missingId = R.id.viewsToHideOnConfirm;
                      } else {
                        missingId = R.id.tv_title_security_question_2;
                      }
                    } else {
                      missingId = R.id.tv_title_security_question_1;
                    }
                  } else {
                    missingId = R.id.tv_title;
                  }
                } else {
                  missingId = R.id.tv_security_question_1;
                }
              } else {
                missingId = R.id.tv_question_description;
              }
            } else {
              missingId = R.id.layout_progress;
            }
          } else {
            missingId = R.id.ib_close;
          }
        } else {
          missingId = R.id.et_security_answer_2;
        }
      }
    }
    // getResourceName returns the fully qualified package:type/entry name of the missing view's
    // id, which becomes the message suffix.
    String resourceName = rootView.getResources().getResourceName(missingId);
    int[] encodedMessage = {};
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // The sign term is 1 for positive nanoseconds, 0 for zero and -1 for negative, so the length
    // passed on is 31, 30 or 29 chars.
    int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30;
    Object[] decoded = new Object[1];
    decodeString(encodedMessage, messageLength, decoded);
    // decodeString returns through decoded[0]; intern gives the canonical instance of that prefix
    // before the resource name is appended.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decrypts pairs of ints with a 16-round Feistel cipher; round helpers are looked up by reflection.
  private static void decodeString(int[] encoded, int length, Object[] result) {
    // Output goes to result[0] because the method returns void; each pair of ints yields four
    // chars, and length decides how many of them form the string.
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Two chars per int, holding its high and low 16 bits.
      char[] chars = new char[encoded.length * 2];
      int[] keys = cipherKeys;
      Exception e;
      Exception e1;
      if (keys != null) {
        int count = keys.length;
        int[] mappedKeys = new int[count];
        // The ternary gives 97 while k < count, so this is an ordinary loop over every key.
        for (int k = 0; (k < count ? 97 : 26) != 26; k++) {
          int key = keys[k];
          int intValue;
          try {
            Object[] args = {key};
            // The resolved Method is cached under a fixed int key, so the class load and getMethod
            // run only on a cache miss; the second mapping loop reuses the same entry.
            Object o = ReflectionCache.methodCache.get(343352785);
            if (o == null) {
              o = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1635,
                  (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 60460),
                  KeyEvent.getDeadChar(0, 0) + 64)).getMethod("", int.class);
              ReflectionCache.methodCache.put(343352785, o);
            }
            intValue = (Integer) ((Method) o).invoke(null, args);
          } catch (Throwable e2) {
            // Method.invoke wraps errors from the target in InvocationTargetException; throwing
            // its cause surfaces the original error, and other failures are rethrown as they are.
            Throwable cause = e2.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e2;
          }
          mappedKeys[k] = intValue;
        }
        int flow;
        try {
          flow = cipherFlowAlt;
        } catch (Exception e2) {
          e = e2;
          throw e;
        }
        int next = flow + 31;
        int wrapped = next % 128;
        try {
          cipherFlow = wrapped;
          int parity = next % 2;
          // Only the length of this mapped array is used below; the round keys themselves come
          // from the second mapping pass over cipherKeys.
          keys = mappedKeys;
        } catch (Exception e2) {
          e1 = e2;
          throw e1;
        }
      }
      int keyCount = keys.length;
      int[] roundKeys = new int[keyCount];
      int[] extraKeys = cipherKeys;
      if (extraKeys != null) {
        int extraCount = extraKeys.length;
        int[] mappedExtra = new int[extraCount];
        int next = cipherFlow + 97;
        cipherFlowAlt = next % 128;
        int parity = next % 2;
        int k = 0;
        while (true) {
          // 89 means keys remain; otherwise the mapped array replaces extraKeys and the loop ends.
          if ((k < extraCount ? 89 : 59) != 89) {
            extraKeys = mappedExtra;
            break;
          }
          int step = cipherFlow + 43;
          cipherFlowAlt = step % 128;
          if (step % 2 == 0) {
            int key = extraKeys[k];
            int intValue;
            try {
              Object[] args = {key};
              Object o = ReflectionCache.methodCache.get(343352785);
              if (o == null) {
                o = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                    + 1586, (char) (60460 - View.resolveSize(0, 0)),
                    63 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                ReflectionCache.methodCache.put(343352785, o);
              }
              intValue = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable e2) {
              Throwable cause = e2.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e2;
            }
            mappedExtra[k] = intValue;
            k *= 1;
          } else {
            int key = extraKeys[k];
            int intValue;
            try {
              Object[] args = {key};
              Object o = ReflectionCache.methodCache.get(343352785);
              if (o == null) {
                int classId = 1634 - TextUtils.getOffsetBefore("", 0);
                char seed = (char) (60460 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                o = ((Class) ReflectionCache.loadClass(classId, seed,
                    64 - (degrees > 0.0 ? 1
                    : degrees == 0.0 ? 0 : -1))).getMethod("", int.class);
                ReflectionCache.methodCache.put(343352785, o);
              }
              intValue = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable e2) {
              Throwable cause = e2.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e2;
            }
            mappedExtra[k] = intValue;
            k++;
          }
        }
      }
      // Both arrays derive from cipherKeys, so keyCount never exceeds extraKeys.length and the
      // copy stays in bounds.
      System.arraycopy(extraKeys, 0, roundKeys, 0, keyCount);
      // The loop ends once state.index reaches encoded.length; this method changes the index only
      // through the CipherState it passes to the reflected calls.
      state.index = 0;
      while (true) {
        int index;
        int encodedLength;
        try {
          index = state.index;
          encodedLength = encoded.length;
        } catch (Exception e2) {
          e1 = e2;
          break;
        }
        if (index < encodedLength) {
          int flow;
          try {
            flow = cipherFlow;
          } catch (Exception e2) {
            e = e2;
            throw e;
          }
          int next = flow + 3;
          int wrapped = next % 128;
          try {
            cipherFlowAlt = wrapped;
            int parity = next % 2;
          } catch (Exception e2) {
            e = e2;
            throw e;
          }
          // Splits two ints into four 16-bit chars and rebuilds the halves from them, e.g.
          // 0x00010002 gives block[0] = 1, block[1] = 2 and left = 0x00010002 again.
          block[0] = (char) (encoded[state.index] >> 16);
          block[1] = (char) encoded[state.index];
          block[2] = (char) (encoded[state.index + 1] >> 16);
          block[3] = (char) encoded[state.index + 1];
          state.left = (block[0] << 16) + block[1];
          state.right = (block[2] << 16) + block[3];
          CipherState.mixKeys(roundKeys);
          // Each of the 16 rounds XORs left with its round key, mixes it through roundFunction and
          // the reflected call, then moves right into left and stores the call's result as the new
          // right; with keys 16 and 17 used afterwards, roundKeys needs at least 18 entries.
          for (int round = 0; round < 16; round++) {
            state.left ^= roundKeys[round];
            int mixed = CipherState.roundFunction(state.left);
            int intValue;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              // A second cached method with its own key; on a miss, its name is built by
              // decodeName and it is looked up with the parameter types Object, int, Object,
              // Object.
              Object o = ReflectionCache.methodCache.get(172641193);
              if (o == null) {
                Class owner = (Class) ReflectionCache.loadClass(632
                    - TextUtils.getOffsetAfter("", 0),
                    (char) ((android.os.Process.myPid() >> 22) + 3788),
                    44 - View.combineMeasuredStates(0, 0));
                byte offset = (byte) 1;
                byte size = (byte) (offset - 1);
                Object[] nameHolder = new Object[1];
                decodeName(offset, size, (byte) size, nameHolder);
                o = owner.getMethod((String) nameHolder[0], Object.class, int.class, Object.class,
                    Object.class);
                ReflectionCache.methodCache.put(172641193, o);
              }
              intValue = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable e2) {
              Throwable cause = e2.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e2;
            }
            state.left = state.right;
            state.right = intValue;
          }
          // Swaps the halves back after the last round, then XORs right with key 16 and left with
          // key 17.
          int swap = state.left;
          state.left = state.right;
          state.right = swap;
          state.right ^= roundKeys[16];
          state.left ^= roundKeys[17];
          int left = state.left;
          int right = state.right;
          // >>> shifts the high half down without sign fill; the char cast keeps only 16 bits
          // either way.
          block[0] = (char) (state.left >>> 16);
          block[1] = (char) state.left;
          block[2] = (char) (state.right >>> 16);
          block[3] = (char) state.right;
          CipherState.mixKeys(roundKeys);
          // Stores the four chars at state.index * 2, which suits an index counting ints: ints i
          // and i + 1 fill chars 2i to 2i + 3.
          chars[state.index * 2] = block[0];
          chars[state.index * 2 + 1] = block[1];
          chars[state.index * 2 + 2] = block[2];
          chars[state.index * 2 + 3] = block[3];
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object o = ReflectionCache.methodCache.get(-1149249803);
            if (o == null) {
              Class owner = (Class) ReflectionCache.loadClass(1346
                  - View.MeasureSpec.getMode(0), (char) (Color.blue(0) + 52502),
                  43 - TextUtils.getOffsetAfter("", 0));
              byte offset = (byte) 0;
              byte size = (byte) offset;
              Object[] nameHolder = new Object[1];
              decodeName(offset, size, (byte) size, nameHolder);
              o = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1149249803, o);
            }
            ((Method) o).invoke(null, args);
            // continue returns to the bounds check for the next block without reaching the result
            // assignment.
            continue;
          } catch (Throwable e2) {
            Throwable cause = e2.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e2;
          }
        }
        // Only the first length chars form the string, so length must not exceed chars.length.
        result[0] = new String(chars, 0, length);
        return;
      }
      // Reached only when reading state.index or encoded.length threw, since that break is the
      // loop's single exit without a return.
      throw e1;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a method name from running differences in NAME_TABLE.
  private static void decodeName(byte offset, byte size, short start, Object[] result) {
    // start sets the first table index, two entries per unit; size sets the output length, four
    // bytes per unit plus one; offset lowers the first byte by 3 per unit, e.g. decodeString's
    // first call (offset 1, size 0, start 0) gives index 4 and length 1, so one byte is written
    // and the table is never read.
    int index = 4 - start * 2;
    int length = size * 4 + 1;
    int value = 106 - offset * 3;
    byte[] table = NAME_TABLE;
    byte[] bytes = new byte[length];
    int pos = -1;
    int last = length - 1;
    if (table == null) {
      value += -index++;
    }
    // Each pass writes the current value and returns after length bytes; otherwise it subtracts
    // the next delta, so the table needs length - 1 entries from index onward.
    while (true) {
      pos++;
      bytes[pos] = (byte) value;
      if (pos == last) {
        // The hibyte constructor with 0 turns each byte b into the char b & 0xFF, without any
        // charset.
        result[0] = new String(bytes, 0);
        return;
      }
      byte delta = table[index];
      index++;
      value += -delta;
    }
  }

  /**
   * Casting to the unchecked type parameter T lets any Throwable leave without a throws clause;
   * the RuntimeException return type only lets callers write throw rethrow(...) so the compiler
   * sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
