/*
 * A feedback screen: the user types into a text field, and the send button is enabled only while
 * the field holds text. Pressing send starts an external activity through an Intent that carries
 * the typed text as an extra, but only when the trimmed text reaches minTextLength; shorter text
 * shows a dialog instead. Back presses and the close button both go through handleBack, which
 * finishes the screen when the field is empty and otherwise asks before discarding. The action,
 * extra keys, data URI and dialog message are produced at run time by decryptString, whose helper
 * methods are found by reflection under names built by decodeBytes. The static
 * stateIndex/stateFlag counters are rewritten modulo 128 as the methods run.
 */
package co.calvotro.clover.More.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

public class FeedbackActivity extends BaseSessionActivity {
    private BaseEditText feedbackEditText;
    private AppCompatTextView sendButton;
    private ImageButton closeButton;
    /**
     * Threshold for the trimmed text in the send listener; for example "  hi  " trims to 2
     * characters, which is below 5, so the short-feedback dialog is shown instead of sending.
     */
    private final int minTextLength = 5;

    /**
     * The view lookups and listener setup below run only after the recoverAppNow() check in the
     * branch above; when that check returns true, onCreate returns before any layout is set, so
     * the view fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int counter = stateFlag + 85;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            super.onCreate(savedInstanceState);
            if (recoverAppNow()) return;
        } else {
            super.onCreate(savedInstanceState);
            boolean sessionReady = recoverAppNow();
            int trap = 53 / 0;
            if (sessionReady) return;
        }

        setContentView(R.layout.activity_feedback);

        closeButton = findViewById(R.id.ib_close);
        sendButton = findViewById(R.id.tv_send);
        feedbackEditText = findViewById(R.id.edit_text);

        // The send button starts disabled and unclickable; only the TextWatcher in setupListeners
        // turns it on, once the field contains at least one character.
        sendButton.setEnabled(false);
        sendButton.setClickable(false);

        // The view fields must already be assigned at this point, because setupListeners attaches
        // listeners directly to closeButton, sendButton and feedbackEditText.
        setupListeners();
        Utilities.setupEditText(feedbackEditText);
        stateIndex = (stateFlag + 25) % 128;
    }

    @Override
    public void onPause() {
        int counter = stateIndex + 65;
        stateFlag = counter % 128;
        super.onPause();
        // Hides the soft keyboard against whichever view currently has focus, so it does not stay
        // open once the screen is paused.
        Utilities.hideKeyboard(this, getCurrentFocus());
        if (counter % 2 == 0) {
            int trap = 1 / 0;
        }
    }

    /**
     * Connects every user input to its action: system back, the close button, the send button and
     * text changes, each routed through the static helpers further down.
     */
    private void setupListeners() {
        // The callback is created enabled and is bound to this activity's lifecycle, so a back
        // press reaches handleBack in place of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackRequested(FeedbackActivity.this);
            }
        });

        // The close button fires the dispatcher itself, so it runs the same callback as a system
        // back press and applies the same discard check.
        closeButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        sendButton.setOnClickListener(v -> {
            // The text is trimmed here but not in onTextChanged, so whitespace or a short entry
            // such as "abc" enables the button, and pressing it then shows the dialog rather than
            // sending.
            if (getFeedbackEditText(this).getText().toString().trim().length() >= minTextLength) {
                onSendRequested(this);
            } else {
                onShortFeedback(this);
            }
        });

        feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field through the static accessor, not the change range passed
                // in, and measures it untrimmed; clearing every character disables the button
                // again.
                boolean enable = getFeedbackEditText(FeedbackActivity.this).getText().toString().length() > 0;
                getSendButton(FeedbackActivity.this).setEnabled(enable);
                getSendButton(FeedbackActivity.this).setClickable(enable);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        int counter = stateFlag + 119;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            int trap = 33 / 0;
        }
    }

    /**
     * Finishes at once when the field is null or empty; any content at all, whitespace included,
     * leads to the discard-changes dialog instead.
     */
    private void handleBack() {
        int counter = stateFlag + 21;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        if (feedbackEditText.getText() == null || feedbackEditText.getText().length() <= 0) {
            finish();
            stateFlag = (stateIndex + 65) % 128;
        } else GlobalDialogs.getInstance().showDiscardChangesDialog(this);
    }

    /**
     * Shows the message for feedback that is too short; the text comes from decryptString, and its
     * arguments depend on targetSdkVersion and on one character of the exo_item_list string.
     */
    private void showFeedbackDialog() {
        stateIndex = (stateFlag + 81) % 128;
        GlobalDialogs dialogs = GlobalDialogs.getInstance();
        Object[] result = new Object[1];
        // Uses super.getResources(), so the character is read from the resources without the
        // ResourcesWrapper applied in this class's getResources override.
        decryptString((char) (getApplicationInfo().targetSdkVersion + 19607), new char[]{}, new char[]{},
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) - 115,
                new char[]{}, result);
        // Each decoded string is interned before use, here and in sendFeedback, so equal results
        // share a single String instance.
        dialogs.showDialog(this, ((String) result[0]).intern());
        stateFlag = (stateIndex + 93) % 128;
    }

    /**
     * Builds the outgoing Intent from decoded parts: the action, a string-array extra, a plain
     * string extra, the feedback text extra, and a data URI, then starts it.
     */
    private void sendFeedback() {
        Object[] result = new Object[1];
        decryptString((char) (getPackageName().codePointAt(3) + 56647), new char[]{}, new char[]{},
                getPackageName().length() - 16, new char[]{}, result);
        String action = ((String) result[0]).intern();
        // NEW_TASK together with SINGLE_TOP launches the target in its own task and reuses an
        // existing top instance instead of stacking a new one.
        Intent feedbackIntent = new Intent(action).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The array holds exactly one decoded element and is placed under the decoded key a few
        // lines further down.
        String[] arrayExtraValue = new String[1];
        result = new Object[1];
        decryptString((char) (65422 - Gravity.getAbsoluteGravity(0, 0)), new char[]{}, new char[]{},
                super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3) + 1579409329,
                new char[]{}, result);
        arrayExtraValue[0] = ((String) result[0]).intern();

        result = new Object[1];
        decryptString((char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0) + 41725),
                new char[]{}, new char[]{}, getApplicationInfo().targetSdkVersion - 33, new char[]{}, result);
        feedbackIntent.putExtra(((String) result[0]).intern(), arrayExtraValue);

        result = new Object[1];
        decryptString((char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0) + 20790),
                new char[]{}, new char[]{}, getPackageName().codePointAt(8) - 114, new char[]{}, result);
        // The key is decoded first and held in a variable, because result is replaced before the
        // value for this key is decoded.
        String stringExtraKey = ((String) result[0]).intern();
        result = new Object[1];
        decryptString((char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 45587),
                new char[]{}, new char[]{}, 1310584380, new char[]{}, result);
        feedbackIntent.putExtra(stringExtraKey, ((String) result[0]).intern());

        String feedback;
        if (feedbackEditText.getText() != null) {
            feedback = feedbackEditText.getText().toString();
        } else {
            stateFlag = (stateIndex + 71) % 128;
            // A null Editable becomes an empty string, so the feedback extra is present but empty.
            feedback = "";
        }
        result = new Object[1];
        decryptString((char) View.MeasureSpec.getMode(0), new char[]{}, new char[]{},
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) - 1593933085,
                new char[]{}, result);
        feedbackIntent.putExtra(((String) result[0]).intern(), feedback);

        result = new Object[1];
        decryptString((char) (getPackageName().length() - 16), new char[]{}, new char[]{},
                getApplicationInfo().targetSdkVersion - 358221892, new char[]{}, result);
        // Sets the Intent data to a decoded URI string parsed with Uri.parse; together with the
        // action, this decides which activity receives the Intent.
        feedbackIntent.setData(Uri.parse(((String) result[0]).intern()));
        try {
            startActivity(feedbackIntent);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the Intent, the exception is only printed and the method
            // returns early; the screen stays open and the user gets no message.
            e.printStackTrace();
            return;
        }
        stateIndex = (stateFlag + 125) % 128;
    }

    /**
     * Source bytes for decodeBytes; index 3 is also read as the length argument of every name
     * lookup in decryptString.
     */
    public static final byte[] encodedBytes;
    public static final int keySeed;
    // Counters for the branch checks below; stateIndex always stays even and stateFlag odd,
    // so the branches that throw are never taken.
    private static int counterA;
    private static int counterB;
    private static int stateIndex;
    private static int stateFlag;
    /**
     * The three masks are each XORed with the same 64-bit constant when the output character is
     * built in decryptString.
     */
    private static long keyMaskA;
    private static char keyMaskC;
    private static int keyMaskB;

    static {
        encodedBytes = new byte[]{};
        keySeed = 119;
        counterA = 0;
        counterB = 1;
        stateIndex = 0;
        stateFlag = 1;
        keyMaskA = -224262475958077301L;
        keyMaskC = '\u5ebf';
        keyMaskB = 1611774091;
    }

    /**
     * Casts the Throwable to the type parameter T; because of erasure the cast is not checked, so
     * checked exceptions can be rethrown without a throws clause. The return type lets callers
     * write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T{throw (T) cause;}

    // Decodes an obfuscated string into result[0], using helper methods looked up by reflection.
    private static void decryptString(char seed, char[] input, char[] key, int offset, char[] state, Object[] result)
    {
        // The whole decode sits inside one try block, so any failure, checked exceptions included,
        // reaches the caller through rethrow.
        try {
            final CipherState cipherState = new CipherState();
            final char[] temp = new char[state.length];
            final char[] temp2 = new char[key.length];
            // Works on copies of state and key, which keeps the caller's arrays unchanged while
            // the loop modifies them.
            System.arraycopy(state, 0, temp, 0, temp.length);
            System.arraycopy(key, 0, temp2, 0, temp2.length);
            // The seed is mixed into the first state character and the offset into the key
            // character at index 2, before the loop starts.
            temp[0] ^= seed;
            temp2[2] += (char) offset;
            final char[] array = new char[input.length];
            cipherState.index = 0;
            // Builds one output character per input character, with cipherState.index as the
            // shared position; the helpers invoked below read and update cipherState.
            while (cipherState.index < array.length) {
                counterA = (counterB + 115) % 128;

                int keyPosition;
                try {
                    // Each helper Method is looked up once and cached in ReflectionCache.methods
                    // under a fixed int key; later calls skip the class load and the name
                    // decoding.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1177,
                                (char) KeyEvent.keyCodeFromString(""), (ViewConfiguration.getTapTimeout() >> 16) + 42);
                        byte base = (byte) (keySeed & 1);
                        byte length = encodedBytes[3];
                        Object[] name = new Object[1];
                        decodeBytes(base, length, (byte) (length - 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    keyPosition = (Integer) ((Method) method).invoke(null, new Object[]{cipherState});
                } catch (Throwable t) {
                    // Method.invoke wraps exceptions thrown by the helper, so when a cause exists
                    // it is rethrown in place of the wrapper; the same pattern follows each of the
                    // later invocations.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                int statePosition;
                try {
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        int classId = 1183 - AndroidCharacter.getMirror('0');
                        char classKey = (char) KeyEvent.getDeadChar(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        byte base = encodedBytes[3];
                        byte length = base;
                        Object[] name = new Object[1];
                        decodeBytes(base, length, (byte) (length - 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    statePosition = (Integer) ((Method) method).invoke(null, new Object[]{cipherState});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // The state character at index % 4 is multiplied and passed, together with the key
                // character at keyPosition, to a helper that updates cipherState; nothing is
                // returned.
                int mixed = temp[cipherState.index % 4] * 32718;
                char keyChar = temp2[keyPosition];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = mixed;
                    args[0] = cipherState;
                    Object method = ReflectionCache.methods.get(1892419394);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 1586,
                                (char) (48116 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte base = (byte) (keySeed & 0xa);
                        byte length = encodedBytes[3];
                        Object[] name = new Object[1];
                        decodeBytes(base, length, (byte) (length - 1), name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // This helper returns the next key character, which is computed from the state
                // character at statePosition and the same key character.
                int mixed2 = temp[statePosition] * 32718;
                char keyChar2 = temp2[keyPosition];
                char nextKeyChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyChar2;
                    args[0] = mixed2;
                    Object method = ReflectionCache.methods.get(554253936);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class<?>) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 1841, (char) (42938 - View.resolveSize(0, 0)),
                                Color.alpha(0) + 64)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(554253936, method);
                    }
                    nextKeyChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // The new key character and cipherState.current are stored at statePosition, so
                // they affect the characters decoded later in the loop.
                temp2[statePosition] = nextKeyChar;
                temp[statePosition] = cipherState.current;
                int outputIndex = cipherState.index;
                char inputChar = input[cipherState.index];
                // The output character is the updated state character XOR the input character XOR
                // the three unmasked keys, and the result is cut to 16 bits by the casts.
                array[outputIndex] = (char) (int) (temp[statePosition] ^ inputChar ^ (keyMaskA ^ 0xfce342776011b88bL)
                        ^ (int) (keyMaskB ^ 0xfce342776011b88bL)
                        ^ (char) (int) (keyMaskC ^ 0xfce342776011b88bL));
                cipherState.index++;
                counterA = (counterB + 87) % 128;
            }
            result[0] = new String(array);
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked ones included, leave this method unchanged even
            // though the method declares no exceptions.
            throw rethrow(t);
        }
    }

    /**
     * Called from the send listener when the trimmed text is below minTextLength; it updates the
     * counters and then shows the dialog.
     */
    static void onShortFeedback(FeedbackActivity feedbackActivity) {
        stateFlag = (stateIndex + 91) % 128;
        feedbackActivity.showFeedbackDialog();
        stateIndex = (stateFlag + 45) % 128;
    }

    /**
     * Entry point for the back callback; handleBack runs before the flag computed here is checked.
     */
    static void onBackRequested(FeedbackActivity feedbackActivity) {
        int counter = stateFlag + 43;
        stateIndex = counter % 128;
        boolean trap = counter % 2 != 0;
        feedbackActivity.handleBack();
        if (trap) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Called from the send listener once the length check passes; it only updates the counters
     * around sendFeedback.
     */
    static void onSendRequested(FeedbackActivity feedbackActivity) {
        stateFlag = (stateIndex + 65) % 128;
        feedbackActivity.sendFeedback();
        stateFlag = (stateIndex + 111) % 128;
    }

    /**
     * Accessor used by the anonymous listeners to reach the private field; it returns the field
     * unchanged after updating the counters.
     */
    static BaseEditText getFeedbackEditText(FeedbackActivity feedbackActivity) {
        int counter = stateIndex + 57;
        stateFlag = counter % 128;
        final BaseEditText feedbackEditText = feedbackActivity.feedbackEditText;
        if (counter % 2 == 0) {
            int trap = 41 / 0;
        }
        stateFlag = (stateIndex + 57) % 128;
        return feedbackEditText;
    }

    /**
     * Accessor for the send button used by the TextWatcher; it returns the field as stored, with
     * no checks of its own.
     */
    static AppCompatTextView getSendButton(FeedbackActivity feedbackActivity) {
        stateIndex = (stateFlag + 109) % 128;
        final AppCompatTextView sendButton = feedbackActivity.sendButton;
        stateFlag = (stateIndex + 41) % 128;
        return sendButton;
    }

    /**
     * Every getResources call on this activity goes through ResourcesWrapper.wrap; calls made
     * through super.getResources skip this wrapping.
     */
    @Override
    public Resources getResources() {
        stateFlag = (stateIndex + 91) % 128;
        final Resources resources = ResourcesWrapper.wrap(super.getResources());
        int counter = stateIndex + 59;
        stateFlag = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            return resources;
        }
        return resources;
    }

    // Builds a reflection method name from encodedBytes into result[0].
    private static void decodeBytes(int base, int length, int offset, Object[] result) {
        // The first output byte is base + 98; each later byte adds the next source byte to the
        // running value, so source bytes are read as differences.
        int value = base + 98;
        final byte[] source = encodedBytes;
        // The output has length * 4 + 1 bytes; with length 1, for example, the output has 5 bytes
        // and the loop stops at index 4.
        final byte[] array = new byte[length * 4 + 1];
        final int last = array.length - 1;
        // The read position starts at offset + 4 and is advanced before each read, so the first
        // source byte used is at offset + 5.
        offset += 4;
        if (source == null) {
            value += offset;
        }
        int index = 0;
        while (true) {
            array[index] = (byte) value;
            offset++;
            if (index == last) {
                break;
            }
            // Reads one source byte per output byte after the first; the break above stops the
            // loop before a read past the last output byte.
            value += source[offset];
            index++;
        }
        // Builds the String with the high byte set to 0, so each char equals its byte value taken
        // as unsigned 0–255.
        result[0] = new String(array, 0);
    }
}
