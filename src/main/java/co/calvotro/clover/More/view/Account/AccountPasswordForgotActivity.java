/*
 * Runs the forgot-password screen: an email field with a checkmark icon, a reset button, a close
 * button, and a message view that replaces the form once the request is answered. As the user
 * types, the text watcher checks the address through isEmailValid, which calls
 * SessionHelper.isValidEmail, and switches the icon between the valid and invalid drawables. A
 * reset tap goes through triggerReset to submitReset. That method shows an error dialog for an
 * empty or rejected address; otherwise it calls CloverAPI.forgotPassword once, with requestPending
 * blocking repeat taps. When the callback arrives, the flag is cleared and showSentMessage builds
 * a styled confirmation with a bold run and a tappable span that starts an email. Dialog texts and
 * span strings are built at runtime by decodeString and the span's decodeSpanString, which look up
 * helper methods by reflection and keep them in ReflectionLoader.methodCache; most methods also
 * step the shared static counters modulo 128.
 */
package co.calvotro.clover.More.view.Account;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CipherBlock;
import unnamed.DecodeState;
import unnamed.ReflectionLoader;
import unnamed.ResourceWrapper;

/**
 * The instance fields hold the views looked up in onCreate and the drawables they show. onCreate
 * must therefore finish before any listener, static accessor or showSentMessage reads them.
 */
public class AccountPasswordForgotActivity extends BaseActivity {

  // Encoded bytes used to rebuild reflective method names
  public static final byte[] NAME_DATA = {};

  public static final int NAME_SEED;

  /**
   * cipherCounterA and cipherCounterB are stepped only inside decodeString. Each update stores a
   * small positive sum modulo 128, so starting from 0 and 1 they stay within 0 to 127.
   */
  private static int cipherCounterA;

  private static int cipherCounterB;

  /**
   * flowCounterA and flowCounterB are stepped by the lifecycle methods, submitReset,
   * showSentMessage and the static accessors. The same modulo keeps them within 0 to 127.
   */
  private static int flowCounterA;

  private static int flowCounterB;

  /**
   * decodeString reads this array twice: once as the key it transforms entry by entry, and once as
   * the source that is transformed and copied into the round keys.
   */
  private static int[] keyTable;

  /**
   * Loaded in onCreate and handed to the text watcher through getInvalidDrawable when the typed
   * address is rejected.
   */
  private Drawable invalidDrawable;

  /**
   * Loaded in onCreate and handed to the text watcher through getValidDrawable when the typed
   * address passes isEmailValid.
   */
  private Drawable validDrawable;

  private Button resetButton;

  private AppCompatImageView checkmarkView;

  private BaseEditText emailEdit;

  private ImageButton closeButton;

  /**
   * submitReset sets this before calling the API, and setRequestPending clears it when the
   * callback runs. Reset taps that come in while a request is outstanding are dropped.
   */
  private boolean requestPending = false;

  /**
   * Stays out of use until showSentMessage makes it visible and gives it the spannable
   * confirmation text.
   */
  private TextView messageView;

  static {
    NAME_SEED = 236;
    cipherCounterA = 0;
    cipherCounterB = 1;
    flowCounterA = 0;
    flowCounterB = 1;
    keyTable = new int[]{};
  }

  /**
   * The order matters here. The layout is inflated, the keyboard is requested, both drawables are
   * loaded and all five views are looked up before bindListeners runs, because the listeners and
   * accessors read these fields.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    int i = flowCounterA + 19;
    flowCounterB = i % 128;
    int parity = i % 2;
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_settings_account_forgot_password);
    // SOFT_INPUT_STATE_VISIBLE, together with requestFocus below, brings the keyboard up when the
    // screen opens. onPause switches the mode back to hidden.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    validDrawable = ContextCompat.getDrawable(this, R.drawable.ic_available_valid);
    invalidDrawable = ContextCompat.getDrawable(this, R.drawable.ic_unavailable_invalid);

    closeButton = findViewById(R.id.ib_close);
    emailEdit = findViewById(R.id.edit_text);
    checkmarkView = findViewById(R.id.iv_checkmark);
    resetButton = findViewById(R.id.btn_reset);
    messageView = findViewById(R.id.tv_message);

    // The icon starts visible but without an image. Its slot keeps its place in the layout, and a
    // drawable can appear as soon as text is typed.
    checkmarkView.setImageDrawable(null);
    checkmarkView.setVisibility(View.VISIBLE);

    // bindListeners calls setOnClickListener and addTextChangedListener on closeButton, emailEdit
    // and resetButton right away, so it must come after the findViewById calls above.
    bindListeners();

    emailEdit.requestFocus();
    int j = flowCounterB + 111;
    flowCounterA = j % 128;
    int parity2 = j % 2;
  }

  /**
   * Wires the three user inputs. Close finishes the activity, each text edit refreshes the
   * checkmark, and reset goes to submitReset through the static triggerReset.
   */
  private void bindListeners() {
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    emailEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // There are three outcomes. Empty text clears the icon, so a blank field shows neither
        // state. An address that isEmailValid accepts shows validDrawable, and anything else shows
        // invalidDrawable.
        String email = s.toString();
        if (email.isEmpty()) {
          getCheckmarkView(AccountPasswordForgotActivity.this).setImageDrawable(null);
        } else if (checkEmail(AccountPasswordForgotActivity.this, email)) {
          getCheckmarkView(AccountPasswordForgotActivity.this)
              .setImageDrawable(getValidDrawable(AccountPasswordForgotActivity.this));
        } else {
          getCheckmarkView(AccountPasswordForgotActivity.this)
              .setImageDrawable(getInvalidDrawable(AccountPasswordForgotActivity.this));
        }
      }
    });

    resetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The anonymous listener cannot call the private submitReset directly. triggerReset
        // reaches it through the activity reference.
        triggerReset(AccountPasswordForgotActivity.this);
      }
    });
    int j = flowCounterB + 95;
    flowCounterA = j % 128;
    if (j % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Reads the field and takes one of three paths. A non-empty rejected address gets an error
   * dialog. A non-empty accepted address starts the request unless one is pending. An empty field
   * gets an error dialog whose text comes from a decodeString call chosen by the parity of the
   * flow counter.
   */
  private void submitReset() {
    int i = flowCounterA + 19;
    flowCounterB = i % 128;
    int parity = i % 2;
    String email = emailEdit.getText().toString();
    if (!email.isEmpty()) {
      // Validation runs before the pending check, so a rejected address gets its dialog even while
      // an earlier request is still outstanding.
      if (!isEmailValid(email)) {
        GlobalDialogs dialogs = GlobalDialogs.getInstance();
        Object[] result = new Object[1];
        // decodeString writes the dialog text into result[0]. Its second argument sets how many
        // decoded characters are kept in the returned string.
        decodeString(new int[]{}, getApplicationInfo().targetSdkVersion + 1, result);
        dialogs.showError(this, ((String) result[0]).intern());
        return;
      }
      if (requestPending) {
        return;
      }
      // The flag is set before forgotPassword is called, so a second tap arriving before the
      // response returns at the check above.
      requestPending = true;

      CloverAPI api = new CloverAPI(this);
      // The callback never looks at errorMsg. Any response, success or failure, leads to the same
      // confirmation text.
      api.forgotPassword(email, new ApiCallback() {
        @Override
        public void onResponse(String errorMsg) {
          // If the screen is closing when the response arrives, the callback stops here. The flag
          // is then left set, but the activity is going away.
          if (isFinishing()) {
            return;
          }
          setRequestPending(AccountPasswordForgotActivity.this, false);
          displaySentMessage(AccountPasswordForgotActivity.this);
        }
      });
      // This return keeps the error dialogs below for the empty-field case only.
      return;
    }
    int j = flowCounterB + 11;
    flowCounterA = j % 128;
    if (j % 2 != 0) {
      GlobalDialogs dialogs = GlobalDialogs.getInstance();
      Object[] result = new Object[1];
      decodeString(new int[]{}, "%1".codePointAt(1) / 109, result);
      dialogs.showError(this, ((String) result[0]).intern());
      return;
    }
    GlobalDialogs dialogs = GlobalDialogs.getInstance();
    Object[] result = new Object[1];
    decodeString(new int[]{}, "".codePointAt(1) - 16, result);
    dialogs.showError(this, ((String) result[0]).intern());
  }

  /**
   * Clears focus from the field and switches the soft input mode to hidden, so the keyboard that
   * onCreate requested does not stay up once the activity is paused.
   */
  @Override
  public void onPause() {
    int i = flowCounterA + 85;
    flowCounterB = i % 128;
    int parity = i % 2;
    super.onPause();

    emailEdit.clearFocus();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    int j = flowCounterB + 107;
    flowCounterA = j % 128;
    int parity2 = j % 2;
  }

  /**
   * Finds two substrings inside the fixed confirmation text, using search strings produced by
   * decodeString. It then builds a SpannableStringBuilder over the same literal, applies the bold
   * and link spans at the found offsets, hides the form and shows messageView. The offsets are
   * only correct because all three copies of the text are identical.
   */
  private void showSentMessage() {
    Object[] accountResult = new Object[1];
    decodeString(new int[]{}, getPackageName().length() + 47, accountResult);
    // indexOf returns -1 when the decoded search string is not in the text. The setSpan guards
    // below then skip that span instead of failing.
    int indexOfAccount = "If an account exists with this email\naddress, an email will be sent with\ninstructions to reset your password.\nIf you do not receive this email, please check your spam folder or contact help@mail.example for assistance.".indexOf(((String) accountResult[0]).intern());
    Object[] supportResult = new Object[1];
    decodeString(new int[]{}, "".codePointAt(0) - 20, supportResult);
    int indexOfSupport = "If an account exists with this email\naddress, an email will be sent with\ninstructions to reset your password.\nIf you do not receive this email, please check your spam folder or contact help@mail.example for assistance.".indexOf(((String) supportResult[0]).intern());

    // The span is drawn in the link colour without an underline. A tap calls Utilities.sendEmail
    // with one recipient and a subject, both produced by decodeSpanString.
    final ClickableSpan supportLink = new ClickableSpan() {

      // Encoded bytes used to rebuild reflective method names
      public static final byte[] SPAN_NAME_DATA = {};

      public static final int SPAN_NAME_SEED;

      private static int spanCipherCounterA;

      private static int spanCipherCounterB;

      private static int spanFlowCounterA;

      private static int spanFlowCounterB;

      // These two flags pick the input array that decodeSpanString reads: bytes if useByteInput is
      // set, else chars if useCharInput is set, else ints. Both start true, so with their static
      // values the byte array is used.
      private static boolean useByteInput;

      private static boolean useCharInput;

      // decodeSpanString indexes this table by each input value plus or minus the offset. Before
      // use, each entry is first passed through a reflected char-returning method.
      private static char[] charTable;

      // Passed through a reflected int method. The integer it returns is subtracted from every
      // character looked up in the table.
      private static int charKey;

      static {
        SPAN_NAME_SEED = 11;
        spanCipherCounterA = 0;
        spanCipherCounterB = 1;
        spanFlowCounterA = 0;
        spanFlowCounterB = 1;
        useByteInput = true;
        useCharInput = true;
        charTable = new char[]{};
        charKey = 434479491;
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        int i = spanFlowCounterB + 71;
        spanFlowCounterA = i % 128;
        int parity = i % 2;
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
        int j = spanFlowCounterB + 23;
        spanFlowCounterA = j % 128;
        int parity2 = j % 2;
      }

      @Override
      public void onClick(View v) {
        int i = spanFlowCounterA + 1;
        spanFlowCounterB = i % 128;
        int parity = i % 2;
        AccountPasswordForgotActivity activity = AccountPasswordForgotActivity.this;
        String[] recipients = new String[1];
        Object[] addressResult = new Object[1];
        // Each decodeSpanString call fills slot 0 of its own result array. The recipients array
        // passed to sendEmail holds exactly one address.
        decodeSpanString(null, null, new byte[]{}, 127 - Color.red(0), addressResult);
        recipients[0] = ((String) addressResult[0]).intern();
        Object[] subjectResult = new Object[1];
        decodeSpanString(null, null, new byte[]{}, 127 - (android.os.Process.myTid() >> 22), subjectResult);
        Utilities.sendEmail(activity, recipients, ((String) subjectResult[0]).intern());
        int j = spanFlowCounterA + 5;
        spanFlowCounterB = j % 128;
        int parity2 = j % 2;
      }

      // Decodes a string from the given input through the character table
      private static void decodeSpanString(int[] ints, char[] chars, byte[] bytes, int offset, Object[] result) {
        try {
          DecodeState state = new DecodeState();
          char[] table = charTable;
          // With a null table the transform is skipped and charTable is used as it stands.
          if (table != null) {
            int k = spanCipherCounterB + 65;
            spanCipherCounterA = k % 128;
            int parity = k % 2;
            int length = table.length;
            char[] decodedTable = new char[length];
            int m = spanCipherCounterA + 83;
            spanCipherCounterB = m % 128;
            int parity2 = m % 2;
            for (int index = 0; index < length; index++) {
              char c = table[index];
              char charValue;
              try {
                Object[] args = {(int) c};
                // Each reflected Method is looked up on first use and stored in
                // ReflectionLoader.methodCache under a fixed integer key. Later characters and
                // later calls reuse it without another lookup.
                Object method = ReflectionLoader.methodCache.get(-1773083432);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  int classIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1994;
                  char classKey = (char) Color.red(0);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  method = ((Class) ReflectionLoader.loadClass(classIndex, classKey,
                      (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27))
                      .getMethod("", int.class);
                  ReflectionLoader.methodCache.put(-1773083432, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing getCause brings back the original
                // exception, and the outer catch passes it to rethrow unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decodedTable[index] = charValue;
            }
            table = decodedTable;
          }
          int key = charKey;
          int keyValue;
          try {
            Object[] args = {key};
            Object method = ReflectionLoader.methodCache.get(-1180936822);
            if (method == null) {
              Class loaded = (Class) ReflectionLoader.loadClass(ExpandableListView.getPackedPositionChild(0L)
                  + 885, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                  TextUtils.indexOf("", '0') + 43);
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] nameResult = new Object[1];
              decodeSpanMethodName(b, b1, (byte) (b1 + 1), nameResult);
              method = loaded.getMethod((String) nameResult[0], int.class);
              ReflectionLoader.methodCache.put(-1180936822, method);
            }
            keyValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          if (useByteInput) {
            state.length = bytes.length;
            char[] out = new char[state.length];
            state.position = 0;
            while (state.position < state.length) {
              int k = spanCipherCounterB + 81;
              spanCipherCounterA = k % 128;
              int parity = k % 2;
              // Input is read from the end. For a length of 3, position 0 reads bytes[2], position
              // 1 reads bytes[1] and position 2 reads bytes[0]. The output is the reversed
              // sequence, with each value turned into table[value + offset] minus keyValue.
              out[state.position] = (char) (table[bytes[state.length - 1 - state.position] + offset] - keyValue);
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionLoader.methodCache.get(1090187998);
                if (method == null) {
                  int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1582;
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class loaded = (Class) ReflectionLoader.loadClass(classIndex,
                      (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                      + 13367), Color.green(0) + 1);
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  Object[] nameResult = new Object[1];
                  decodeSpanMethodName(b, b1, (byte) -b1, nameResult);
                  method = loaded.getMethod((String) nameResult[0], Object.class, Object.class);
                  ReflectionLoader.methodCache.put(1090187998, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              int m = spanCipherCounterA + 55;
              spanCipherCounterB = m % 128;
              int parity2 = m % 2;
            }
            // The byte path returns here, so the char and int paths are reached only when
            // useByteInput is false.
            result[0] = new String(out);
            return;
          }
          if (useCharInput) {
            state.length = chars.length;
            char[] out = new char[state.length];
            state.position = 0;
            while (state.position < state.length) {
              int k = spanCipherCounterB + 9;
              spanCipherCounterA = k % 128;
              if (k % 2 == 0) {
                // On even steps the char path uses the byte path's rule with chars: reversed order
                // and table[value - offset] minus keyValue.
                out[state.position] = (char) (table[chars[state.length - 1 - state.position] - offset] - keyValue);
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionLoader.methodCache.get(1090187998);
                  if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1582;
                    char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 13367);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class loaded = (Class) ReflectionLoader.loadClass(classIndex, classKey,
                        1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b - 1);
                    Object[] nameResult = new Object[1];
                    decodeSpanMethodName(b, b1, (byte) -b1, nameResult);
                    method = loaded.getMethod((String) nameResult[0], Object.class, Object.class);
                    ReflectionLoader.methodCache.put(1090187998, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                continue;
              }
              out[state.position] = (char) (table[chars[state.length << 0 << state.position] * offset] - keyValue);
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionLoader.methodCache.get(1090187998);
                if (method == null) {
                  Class loaded = (Class) ReflectionLoader.loadClass(1582
                      - (ViewConfiguration.getPressedStateDuration() >> 16),
                      (char) (13367 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                      View.resolveSizeAndState(0, 0, 0) + 1);
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  Object[] nameResult = new Object[1];
                  decodeSpanMethodName(b, b1, (byte) -b1, nameResult);
                  method = loaded.getMethod((String) nameResult[0], Object.class, Object.class);
                  ReflectionLoader.methodCache.put(1090187998, method);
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
            result[0] = new String(out);
            return;
          }
          // The int path is used only when both flags are false. On odd steps it uses the reversed
          // lookup with table[value - offset] and moves position forward by one itself.
          int length = ints.length;
          state.length = length;
          char[] out = new char[state.length];
          state.position = 0;
          while (true) {
            if (state.position >= state.length) {
              String decoded = new String(out);
              int k = spanCipherCounterA + 15;
              spanCipherCounterB = k % 128;
              int parity = k % 2;
              result[0] = decoded;
              return;
            }
            int step = spanCipherCounterA + 3;
            spanCipherCounterB = step % 128;
            int nextPosition;
            if (step % 2 != 0) {
              out[state.position] = (char) (table[ints[state.length - 1 - state.position] - offset] - keyValue);
              nextPosition = state.position + 1;
            } else {
              out[state.position] = (char) (table[ints[(state.length - 0) * state.position] % offset] >>> keyValue);
              nextPosition = state.position >> 1;
            }
            state.position = nextPosition;
          }
        } catch (Throwable t) {
          // rethrow throws the caught Throwable unchecked, so checked exceptions from reflection
          // leave this method without being declared or wrapped.
          throw rethrow(t);
        }
      }

      // Rebuilds a method name from the encoded name bytes
      private static void decodeSpanMethodName(byte lengthSeed, short indexSeed, int valueSeed, Object[] result) {
        int length = 1 - lengthSeed * 4;
        int index = indexSeed + 4;
        byte[] data = SPAN_NAME_DATA;
        int value = valueSeed + 113;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (data == null) {
          value = index + value;
        }
        while (true) {
          out[pos] = (byte) value;
          index++;
          int next = pos + 1;
          if (pos == last) {
            // The String(byte[], int hibyte) constructor uses the int as the high byte of every
            // char. With 0, each char gets the low eight bits of its byte.
            result[0] = new String(out, 0);
            return;
          }
          value += data[index];
          pos = next;
        }
      }

    };

    // This literal must match the two searched copies above character for character, because the
    // span offsets come from indexOf on those copies.
    SpannableStringBuilder spannableString =
        new SpannableStringBuilder("If an account exists with this email\naddress, an email will be sent with\ninstructions to reset your password.\nIf you do not receive this email, please check your spam folder or contact help@mail.example for assistance.");
    if (indexOfAccount >= 0) {
      // The bold run ends at a fixed offset of 218, which is not derived from the search result or
      // the text length. setSpan throws if an end offset lies past the end of the text, so editing
      // the text means checking this number.
      spannableString.setSpan(new StyleSpan(Typeface.BOLD),
          indexOfAccount, 218,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE
      );
    }
    if (indexOfSupport >= 0) {
      int i = flowCounterA + 7;
      flowCounterB = i % 128;
      int parity = i % 2;
      // The link covers 17 characters starting at the found offset.
      spannableString.setSpan(supportLink,
          indexOfSupport, indexOfSupport + 17,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE
      );
      int j = flowCounterB + 111;
      flowCounterA = j % 128;
      int parity2 = j % 2;
    }

    // The keyboard is hidden using the field's window token before the field itself is set to
    // GONE.
    Utilities.hideKeyboard(this, emailEdit.getWindowToken());
    emailEdit.setVisibility(View.GONE);
    checkmarkView.setVisibility(View.GONE);
    resetButton.setVisibility(View.GONE);
    messageView.setVisibility(View.VISIBLE);

    // LinkMovementMethod is what routes taps to ClickableSpan.onClick. Without it the link would
    // be drawn but would not respond.
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    messageView.setText(spannableString);
  }

  /**
   * The address rule lives in SessionHelper.isValidEmail. Both the text watcher (through
   * checkEmail) and submitReset call this method, so the icon and the submit check agree.
   */
  private static boolean isEmailValid(String email) {
    int i = flowCounterB + 47;
    flowCounterA = i % 128;
    int parity = i % 2;
    boolean z = SessionHelper.isValidEmail(email);
    int j = flowCounterB + 39;
    flowCounterA = j % 128;
    if (j % 2 == 0) {
      return z;
    }
    ((Object) null).hashCode();
    return z;
  }

  // Decrypts a string from the packed block data with the key table
  private static void decodeString(int[] data, int length, Object[] result) {
    try {
      CipherBlock block = new CipherBlock();
      char[] chunk = new char[4];
      char[] out = new char[data.length * 2];
      int[] key = keyTable;
      if (key != null) {
        int keyLength = key.length;
        int[] decodedKey = new int[keyLength];
        // Each key entry is passed through a cached reflected int-to-int method before it is used.
        for (int index = 0; index < keyLength; index++) {
          int k = cipherCounterB + 11;
          cipherCounterA = k % 128;
          int parity = k % 2;
          int entry = key[index];
          int intValue;
          try {
            Object[] args = {entry};
            Object method = ReflectionLoader.methodCache.get(343352785);
            if (method == null) {
              method = ((Class) ReflectionLoader.loadClass(ExpandableListView.getPackedPositionChild(0L)
                  + 1635, (char) (60460 - (KeyEvent.getMaxKeyCode() >> 16)), Color.green(0) + 64))
                  .getMethod("", int.class);
              ReflectionLoader.methodCache.put(343352785, method);
            }
            intValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedKey[index] = intValue;
        }
        key = decodedKey;
      }
      // roundKeys receives keyLength entries from the separately transformed source. The rounds
      // and the final step read indexes 0 to 17, so the key needs at least 18 entries.
      int keyLength = key.length;
      int[] roundKeys = new int[keyLength];
      int[] source = keyTable;
      if (source != null) {
        int k = cipherCounterB + 67;
        cipherCounterA = k % 128;
        int sourceLength;
        int[] decodedSource;
        if (k % 2 != 0) {
          sourceLength = source.length;
          decodedSource = new int[sourceLength];
        } else {
          sourceLength = source.length;
          decodedSource = new int[sourceLength];
        }
        for (int index = 0; index < sourceLength; index++) {
          int entry = source[index];
          int intValue;
          try {
            Object[] args = {entry};
            Object method = ReflectionLoader.methodCache.get(343352785);
            if (method == null) {
              method = ((Class) ReflectionLoader.loadClass(AndroidCharacter.getMirror('0')
                  + 1586, (char) (ExpandableListView.getPackedPositionGroup(0L) + 60460),
                  64 - Color.green(0))).getMethod("", int.class);
              ReflectionLoader.methodCache.put(343352785, method);
            }
            intValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedSource[index] = intValue;
        }
        source = decodedSource;
      }
      System.arraycopy(source, 0, roundKeys, 0, keyLength);
      block.index = 0;
      // The loop body does not change block.index. At the end of each pass, block is handed to a
      // reflected call.
      while (block.index < data.length) {
        int k = cipherCounterA + 121;
        cipherCounterB = k % 128;
        int parity = k % 2;
        // Example: data[i] = 0x00410042 gives chunk[0] = 0x0041 and chunk[1] = 0x0042. Joining
        // them as (chunk[0] << 16) + chunk[1] gives back left = 0x00410042.
        chunk[0] = (char) (data[block.index] >> 16);
        chunk[1] = (char) data[block.index];
        chunk[2] = (char) (data[block.index + 1] >> 16);
        chunk[3] = (char) data[block.index + 1];
        block.left = (chunk[0] << 16) + chunk[1];
        block.right = (chunk[2] << 16) + chunk[3];
        CipherBlock.reverseKey(roundKeys);
        int round = 0;
        while (round < 16) {
          block.left ^= roundKeys[round];
          int mixed = CipherBlock.roundFunction(block.left);
          int intValue;
          try {
            Object[] args = new Object[4];
            args[3] = block;
            args[2] = block;
            args[1] = mixed;
            args[0] = block;
            Object method = ReflectionLoader.methodCache.get(172641193);
            if (method == null) {
              Class loaded = (Class) ReflectionLoader.loadClass(632
                  - View.resolveSizeAndState(0, 0, 0),
                  (char) (android.os.Process.getGidForName("") + 3789),
                  TextUtils.getOffsetBefore("", 0) + 44);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] nameResult = new Object[1];
              decodeMethodName(b, b1, (byte) b1, nameResult);
              method = loaded.getMethod((String) nameResult[0], Object.class, int.class, Object.class, Object.class);
              ReflectionLoader.methodCache.put(172641193, method);
            }
            intValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The halves trade places each round: the old right becomes left, and the result of the
          // reflected call becomes the new right.
          block.left = block.right;
          block.right = intValue;
          round++;
          int m = cipherCounterB + 3;
          cipherCounterA = m % 128;
          int parity2 = m % 2;
        }
        // After the 16 rounds, this swap reverses the exchange made by the last round. The two
        // XORs with roundKeys[16] and roundKeys[17] then finish the block.
        int swap = block.left;
        block.left = block.right;
        block.right = swap;
        block.right ^= roundKeys[16];
        block.left ^= roundKeys[17];
        int left = block.left;
        int right = block.right;
        // The unsigned shifts split each half back into its high and low 16-bit chars, the reverse
        // of the join done before the rounds.
        chunk[0] = (char) (block.left >>> 16);
        chunk[1] = (char) block.left;
        chunk[2] = (char) (block.right >>> 16);
        chunk[3] = (char) block.right;
        CipherBlock.reverseKey(roundKeys);
        // Each pass fills four chars in out starting at block.index * 2.
        out[block.index * 2] = chunk[0];
        out[block.index * 2 + 1] = chunk[1];
        out[block.index * 2 + 2] = chunk[2];
        out[block.index * 2 + 3] = chunk[3];
        try {
          Object[] args = new Object[2];
          args[1] = block;
          args[0] = block;
          Object method = ReflectionLoader.methodCache.get(-1149249803);
          if (method == null) {
            Class loaded = (Class) ReflectionLoader.loadClass((ViewConfiguration.getTouchSlop()
                >> 8) + 1346, (char) (52502 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                KeyEvent.keyCodeFromString("") + 43);
            byte b = (byte) 1;
            byte b1 = (byte) (b - 1);
            Object[] nameResult = new Object[1];
            decodeMethodName(b, b1, (byte) b1, nameResult);
            method = loaded.getMethod((String) nameResult[0], Object.class, Object.class);
            ReflectionLoader.methodCache.put(-1149249803, method);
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
      // The length argument trims out, so it must not exceed data.length * 2; String(char[], int,
      // int) throws if it does.
      result[0] = new String(out, 0, length);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * This accessor and the ones below give the anonymous listeners and the API callback access to
   * private fields and methods through the activity passed in.
   */
  static Drawable getInvalidDrawable(AccountPasswordForgotActivity activity) {
    int i = flowCounterB + 41;
    flowCounterA = i % 128;
    int parity = i % 2;
    Drawable drawable = activity.invalidDrawable;
    int j = flowCounterA + 111;
    flowCounterB = j % 128;
    int parity2 = j % 2;
    return drawable;
  }

  /**
   * The text watcher calls this to decide which checkmark drawable to show. It passes on the value
   * of isEmailValid.
   */
  static boolean checkEmail(AccountPasswordForgotActivity activity, String email) {
    int i = flowCounterB + 121;
    flowCounterA = i % 128;
    boolean odd = i % 2 != 0;
    boolean z = isEmailValid(email);
    if (odd) {
      ((Object) null).hashCode();
    }
    int j = flowCounterA + 51;
    flowCounterB = j % 128;
    if (j % 2 == 0) {
      int zero = 26 / 0;
      return z;
    }
    return z;
  }

  static Drawable getValidDrawable(AccountPasswordForgotActivity activity) {
    int i = flowCounterB + 47;
    flowCounterA = i % 128;
    boolean odd = i % 2 != 0;
    Drawable drawable = activity.validDrawable;
    if (odd) {
      int zero = 92 / 0;
    }
    int j = flowCounterA + 29;
    flowCounterB = j % 128;
    if (j % 2 != 0) {
      return drawable;
    }
    int length = ((Object[]) null).length;
    return drawable;
  }

  /**
   * Called from the forgotPassword callback right after the pending flag is cleared. It swaps the
   * form for the confirmation text.
   */
  static void displaySentMessage(AccountPasswordForgotActivity activity) {
    int i = flowCounterB + 51;
    flowCounterA = i % 128;
    int parity = i % 2;
    activity.showSentMessage();
    int j = flowCounterA + 115;
    flowCounterB = j % 128;
    if (j % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Lets the API callback clear requestPending, which allows a later reset tap to send another
   * request.
   */
  static void setRequestPending(AccountPasswordForgotActivity activity, boolean pending) {
    int i = flowCounterA + 47;
    flowCounterB = i % 128;
    activity.requestPending = pending;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Called by the reset button listener. It hands the tap to submitReset on the given activity.
   */
  static void triggerReset(AccountPasswordForgotActivity activity) {
    int i = flowCounterB + 57;
    flowCounterA = i % 128;
    boolean odd = i % 2 != 0;
    activity.submitReset();
    if (odd) {
      ((Object) null).hashCode();
    }
    int j = flowCounterB + 3;
    flowCounterA = j % 128;
    if (j % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * The text watcher calls this on every edit to reach the icon view whose drawable it replaces.
   */
  static AppCompatImageView getCheckmarkView(AccountPasswordForgotActivity activity) {
    int i = flowCounterB + 109;
    flowCounterA = i % 128;
    boolean odd = i % 2 != 0;
    AppCompatImageView appCompatImageView = activity.checkmarkView;
    if (odd) {
      int zero = 22 / 0;
    }
    return appCompatImageView;
  }

  // Rebuilds a method name from the encoded name bytes
  private static void decodeMethodName(byte valueSeed, int indexSeed, byte lengthSeed, Object[] result) {
    int value = valueSeed * 3 + 103;
    byte[] data = NAME_DATA;
    int length = 1 - lengthSeed * 2;
    int index = 4 - indexSeed * 2;
    byte[] out = new byte[length];
    int last = length - 1;
    int pos = 0;
    if (data == null) {
      value += index;
      index++;
    }
    while (true) {
      out[pos] = (byte) value;
      if (pos == last) {
        result[0] = new String(out, 0);
        return;
      }
      pos++;
      value += data[index];
      index++;
    }
  }

  @Override
  public Resources getResources() {
    int i = flowCounterA + 21;
    flowCounterB = i % 128;
    Resources resources = ResourceWrapper.wrap(super.getResources());
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return resources;
  }

  /**
   * Throws the given Throwable as it is. The cast to T is erased at runtime, so checked exceptions
   * need no declaration. The RuntimeException return type exists so callers can write throw
   * rethrow(t) and keep the compiler's flow analysis satisfied.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
