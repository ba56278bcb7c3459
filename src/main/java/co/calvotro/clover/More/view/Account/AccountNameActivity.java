/*
 * Lets the user edit the display name kept by SessionHelper: the field is prefilled, and Save is
 * enabled only when the text is non-empty and differs from the stored name. Save sends the text to
 * CloverAPI.checkName through the shared apiCallback; a successful check opens a confirmation
 * dialog, and confirming calls updateName, which posts a one-entry map to updateProfile and, on
 * success, stores the name and finishes. The nameChanged flag is true while that update is
 * pending; it blocks further updates and back navigation. Some dialog text, a map key and the
 * input pattern are built at runtime by static decoders whose reflective helpers are cached in
 * onConnectionSuspended.notify. The static counters are shared by every method and by every
 * instance of the activity.
 */
package co.calvotro.clover.More.view.Account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.TreeMap;

import unnamed.MediaBrowserCompat;
import unnamed.RemoteActionCompatParcelizer;
import unnamed.onConnectionSuspended;

/**
 * Per-screen state lives in the instance fields below. The static counters and tables belong to
 * the class, so every instance in the process reads and writes the same values.
 */
public class AccountNameActivity extends BaseSessionActivity {

    /**
     * Close button. Its click goes through the back dispatcher, so closing and the system back
     * gesture follow the same rules.
     */
    private ImageButton closeButton;
    /**
     * Save control. It is a TextView, and enableSaveButton and disableSaveButton change its color
     * and clickable flag.
     */
    private TextView saveButton;
    /**
     * Single input field. checkName, the confirmation dialog and updateName each read its current
     * text at the moment they run rather than keeping a copy.
     */
    private BaseEditText nameEditText;
    /**
     * Progress overlay. setProgressVisible switches it between VISIBLE and GONE for the duration
     * of each request.
     */
    private ConstraintLayout progressLayout;
    /**
     * Built once in onCreate and passed to every checkName call from performSave, so all name
     * checks share the same success and error handling.
     */
    private ApiCallback apiCallback;

    /**
     * Set to true by updateName just before the profile request and reset to false in both
     * response branches. While it is true, back presses are swallowed and repeated updateName
     * calls return at once.
     */
    private boolean nameChanged = false;
    /**
     * Used only for checkName. updateName creates its own CloverAPI instance for each profile
     * update.
     */
    private CloverAPI cloverApi;

    // Tables and keys used by the string decoders below.
    private static short[] entry;
    /**
     * Byte source for decodeMethodName. Each byte is added to a running value to produce the next
     * character of a reflective method name.
     */
    public static final byte[] methodNameBytes = {};
    public static final int methodNameSeed;
    // Flow counters; their parity decides which branches run.
    private static int ctrA;
    private static int ctrB;
    /**
     * Every assignment to counterA and counterB has the form (other counter + constant) % 128,
     * starting from 0 and 1, so both counters stay in 0..127. For example, counterB 1 plus 61
     * gives counterA 62.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Table read by decodeString. The class assigns it only in the static block, and decodeString
     * places transformed copies in local arrays rather than writing back here.
     */
    private static byte[] data;
    /**
     * Passed with lengthSeed to the cached helper under key 449664032 to obtain the character
     * count in decodeString.
     */
    private static int cipherKey;
    /**
     * Passed with the caller's index to the same helper to find the table position for the
     * fallback count, and folded into the start position of the read.
     */
    private static int cipherOffset;
    /**
     * Handed to the append helper under key 1545653321 together with the caller's seed.
     */
    private static int cipherSeed;

    static {
        // Runs once when the class loads, so all later parity checks begin from counters of 0 and
        // 1.
        methodNameSeed = 147;
        ctrA = 0;
        ctrB = 1;
        counterA = 0;
        counterB = 1;
        data = new byte[]{};
        cipherKey = 1834035405;
        cipherOffset = -1224007680;
        cipherSeed = 1419746295;
    }

    /**
     * Returns the context field inherited from BaseSessionActivity. updateName hands it to
     * ApiResponse.handle when processing the profile-update response.
     */
    static Context getActivityContext(AccountNameActivity activity) {
        int step = counterB + 61;
        counterA = step % 128;
        int parity = step % 2;
        // The context is read before any counter arithmetic, so the returned value does not depend
        // on which branch runs.
        Context context = activity.context;
        int next = counterB + 33;
        counterA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return context;
        }
        try {
            int trap = 18 / 0;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Supplies the inherited context to the back handler, which passes it to
     * GlobalDialogs.showDiscardDialog.
     */
    static Context getContextForDialog(AccountNameActivity activity) {
        int step = counterB + 29;
        counterA = step % 128;
        int parity = step % 2;
        Context context = activity.context;
        int next = counterB + 111;
        counterA = next % 128;
        if ((next % 2 != 0 ? 49 : 8) != 8) {
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    /**
     * Order matters here. The views must be bound before setText and setupListeners use them, and
     * resetState must run after setupListeners, because setOnClickListener makes the save button
     * clickable again and disableSaveButton has to undo that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int step = counterB + 109;
        counterA = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        // When recoverAppNow() reports true, the method returns before the layout is inflated. No
        // view fields are bound and no listeners are registered in that case.
        if (recoverAppNow()) {
            int skipStep = counterB + 49;
            counterA = skipStep % 128;
            int skipParity = skipStep % 2;
            return;
        }
        setContentView(R.layout.activity_account_name);
        cloverApi = new CloverAPI(this);
        // A single callback handles every checkName response. Because it is created here,
        // performSave can only be used after onCreate has completed normally.
        apiCallback = new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // Responses that arrive after finish() are dropped, so no dialog or view update
                // targets a screen that is closing.
                if (AccountNameActivity.this.isFinishing()) {
                    return;
                }
                ApiResponse.handle(AccountNameActivity.this, response, new ApiResponseCallback<Void>() {
                    @Override
                    public void onError(Void result, int errorCode, String errorMessage) {
                        handleError(result, errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        handleSuccess(result);
                    }

                    // A successful check only hides progress and opens the confirmation dialog.
                    // The stored name does not change until the user confirms.
                    public void handleSuccess(Void result) {
                        AccountNameActivity.callSetProgressVisible(AccountNameActivity.this, false);
                        AccountNameActivity.callShowNameDialog(AccountNameActivity.this);
                    }

                    // On a failed check, progress is hidden first, the save button is re-evaluated
                    // against the current text, and then the error dialog opens.
                    public void handleError(Void result, int errorCode, String errorMessage) {
                        AccountNameActivity.callSetProgressVisible(AccountNameActivity.this, false);
                        AccountNameActivity.callUpdateSaveButton(AccountNameActivity.this);
                        AccountNameActivity.callShowError(AccountNameActivity.this, errorCode, errorMessage);
                    }
                });
            }
        };
        closeButton = findViewById(R.id.ib_close);
        saveButton = findViewById(R.id.tv_save);
        nameEditText = findViewById(R.id.edit_text);
        progressLayout = findViewById(R.id.layout_progress);
        // Prefills the stored name. isNameValid compares against the same SessionHelper value, so
        // Save starts disabled until the text changes.
        nameEditText.setText(SessionHelper.getName());
        // Puts the cursor after the last character; for a prefilled name "Ana", the selection
        // becomes 3.
        nameEditText.setSelection(nameEditText.getText().length());
        Utilities.showKeyboard(nameEditText);
        setupListeners();
        resetState();
    }

    /**
     * All registration runs inside one try block. Any Throwable is rethrown unchecked through
     * sneakyThrow, so a failure here surfaces as it is rather than being swallowed.
     */
    private void setupListeners() {
        try {
            // The callback is created enabled and tied to this activity's lifecycle, so it
            // intercepts every back press while the activity is started. The checks run in a fixed
            // order: pending update first, then unsaved edit, then finish.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // While an update request is pending, the press is consumed and nothing
                    // happens, so the user cannot leave mid-update.
                    if (AccountNameActivity.getNameChanged(AccountNameActivity.this)) {
                        return;
                    }
                    // A valid name means an unsaved edit, for example stored "Ana" and typed
                    // "Anna". The discard dialog opens instead of closing the screen.
                    if (AccountNameActivity.callIsNameValid(AccountNameActivity.this)) {
                        GlobalDialogs.getInstance().showDiscardDialog(
                                AccountNameActivity.getContextForDialog(AccountNameActivity.this));
                        return;
                    }
                    // When the field is empty or still equals the stored name, nothing would be
                    // lost, so the activity finishes directly.
                    AccountNameActivity.this.finish();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatching through the back dispatcher runs the callback registered above,
                    // so the close button obeys the same three rules as the system back gesture.
                    AccountNameActivity.this.getOnBackPressedDispatcher().onBackPressed();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountNameActivity.callPerformSave(AccountNameActivity.this);
                }
            });

            nameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit, so the save button's state always follows the latest
                    // text. The other two watcher methods have no work to do.
                    AccountNameActivity.callUpdateSaveButton(AccountNameActivity.this);
                }

                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            });

            AccountNameActivity activity = this;
            // Dark text while the field has focus and gray text when it loses focus. The activity
            // reference is captured once in the local variable above.
            nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        AccountNameActivity.getNameEditText(activity)
                                .setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                        return;
                    }
                    AccountNameActivity.getNameEditText(activity)
                            .setTextColor(ContextCompat.getColor(activity, R.color.text_gray_8c));
                }
            });

            // Installs a single filter that accepts or rejects each edit as a whole, based on a
            // pattern decoded at call time.
            nameEditText.setFilters(new InputFilter[]{new InputFilter() {
                public static final byte[] filterMethodNameBytes = {};
                public static final int filterMethodNameSeed;
                private static int filterCtrA;
                private static int filterCtrB;
                private static int filterCounterA;
                private static int filterCounterB;
                private static char[] filterData;

                static {
                    filterMethodNameSeed = 250;
                    filterCtrA = 0;
                    filterCtrB = 1;
                    filterCounterA = 0;
                    filterCounterB = 1;
                    filterData = new char[]{};
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int step = filterCounterB + 39;
                    filterCounterA = step % 128;
                    int parity = step % 2;
                    // The whole source sequence is converted to a string and matched, not only the
                    // start..end range passed to the filter.
                    String text = source.toString();
                    byte[] flags = {};
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeFilterString(flags, true, params, out);
                    int zero = 0;
                    // A source that does not match the decoded pattern returns "", so the edit
                    // inserts nothing. A match falls through to return the source, which keeps the
                    // typed text.
                    if ((text.matches(((String) out[0]).intern()) ? 40 : 76) != 40) {
                        return "";
                    }
                    int next = filterCounterB + 121;
                    filterCounterA = next % 128;
                    if ((next % 2 == 0 ? 1 : zero) != 1) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return source;
                }

                // Decodes the allowed-input pattern through reflective helper lookups.
                private static void decodeFilterString(byte[] flags, boolean reverse, int[] params, Object[] out) {
                    try {
                        MediaBrowserCompat position = new MediaBrowserCompat();
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] chars;
                        Exception failure;
                        try {
                            chars = filterData;
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        // When filterData is null, this per-character mapping stage is skipped and
                        // the slice is copied straight from the null array.
                        if (chars != null) {
                            int step = filterCtrA + 47;
                            filterCtrB = step % 128;
                            int count;
                            char[] decoded;
                            int index;
                            if (step % 2 == 0) {
                                count = chars.length;
                                decoded = new char[count];
                                index = 1;
                            } else {
                                count = chars.length;
                                decoded = new char[count];
                                index = 0;
                            }
                            for (; index < count; index++) {
                                char current = chars[index];
                                char converted;
                                try {
                                    Object[] args = {(int) current};
                                    // Reflective helpers are cached in
                                    // onConnectionSuspended.notify under fixed integer keys. On
                                    // the first miss, the class is resolved, the method name is
                                    // built, getMethod looks it up and put stores it; later calls
                                    // go straight to invoke.
                                    Object method = onConnectionSuspended.notify.get(135092870);
                                    if (method == null) {
                                        Class type = (Class) onConnectionSuspended.ICustomTabsCallback(195
                                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                (char) (14457 - (android.os.Process.myPid() >> 22)),
                                                45 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeFilterMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class);
                                        onConnectionSuspended.notify.put(135092870, method);
                                    }
                                    converted = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                decoded[index] = converted;
                            }
                            chars = decoded;
                        }
                        // Copies length characters starting at offset. System.arraycopy throws if
                        // offset plus length runs past the end of the source array.
                        char[] result = new char[length];
                        System.arraycopy(chars, offset, result, 0, length);
                        Exception loopFailure;
                        if (flags != null) {
                            int step = filterCtrA + 7;
                            filterCtrB = step % 128;
                            int parity = step % 2;
                            char[] mixed = new char[length];
                            // The chaining pass writes to a separate array, so every step reads
                            // the original character from result while mixed collects the output.
                            position.a = 0;
                            char previous = '\0';
                            while (true) {
                                int current;
                                try {
                                    current = position.a;
                                } catch (Exception caught) {
                                    failure = caught;
                                    throw failure;
                                }
                                if (current < length) {
                                    int flagIndex;
                                    try {
                                        flagIndex = position.a;
                                    } catch (Exception caught) {
                                        loopFailure = caught;
                                        throw loopFailure;
                                    }
                                    // A flag of 1 sends the character to the helper under key
                                    // 1421996385; any other flag value sends it to the helper
                                    // under key 244049620. Both receive the original character and
                                    // the previous output character.
                                    if ((flags[flagIndex] == 1 ? 34 : 21) != 34) {
                                        int target = position.a;
                                        char original = result[position.a];
                                        char converted;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) original;
                                            Object method = onConnectionSuspended.notify.get(244049620);
                                            if (method == null) {
                                                Class type = (Class) onConnectionSuspended.ICustomTabsCallback(MotionEvent.axisFromString("")
                                                        + 844, (char) (32906 - KeyEvent.keyCodeFromString("")),
                                                        -android.os.Process.getGidForName(""));
                                                byte zero = (byte) 0;
                                                byte zeroCopy = (byte) zero;
                                                Object[] nameOut = new Object[1];
                                                decodeFilterMethodName(zero, zeroCopy, (byte) (zeroCopy + 3), nameOut);
                                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                                onConnectionSuspended.notify.put(244049620, method);
                                            }
                                            converted = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        }
                                        mixed[target] = converted;
                                    } else {
                                        int target = position.a;
                                        char original = result[position.a];
                                        char converted;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) original;
                                            Object method = onConnectionSuspended.notify.get(1421996385);
                                            if (method == null) {
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                Class type = (Class) onConnectionSuspended.ICustomTabsCallback((elapsedCpuTime
                                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1541,
                                                        (char) (android.os.Process.myTid() >> 22),
                                                        1 - TextUtils.indexOf("", "", 0, 0));
                                                byte zero = (byte) 0;
                                                byte zeroCopy = (byte) zero;
                                                Object[] nameOut = new Object[1];
                                                decodeFilterMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                                onConnectionSuspended.notify.put(1421996385, method);
                                            }
                                            converted = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        }
                                        mixed[target] = converted;
                                    }
                                    // Each output character becomes the previous value for the
                                    // next position. Positions must therefore be processed
                                    // strictly in order, and changing any one character changes
                                    // every character after it.
                                    previous = mixed[position.a];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = position;
                                        args[0] = position;
                                        // The third helper takes two Object parameters and
                                        // receives the same position object for both; its return
                                        // value is discarded, and continue re-enters the loop
                                        // check.
                                        Object method = onConnectionSuspended.notify.get(-1200895906);
                                        if (method == null) {
                                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(760 - Color.blue(0),
                                                    (char) TextUtils.indexOf("", "", 0),
                                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42);
                                            byte zero = (byte) 0;
                                            byte nameLength = (byte) filterMethodNameBytes.length;
                                            Object[] nameOut = new Object[1];
                                            decodeFilterMethodName(zero, (byte) zero, nameLength, nameOut);
                                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                            onConnectionSuspended.notify.put(-1200895906, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                        continue;
                                    } catch (Throwable thrown) {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                }
                                // Once the loop check fails, the chained characters replace the
                                // copied slice.
                                result = mixed;
                                break;
                            }
                        }
                        // A positive rotation moves the first rotation characters to the end. With
                        // length 5 and rotation 2, split is 3, and "abcde" becomes "cdeab".
                        if ((rotation > 0 ? 38 : 31) == 38) {
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, result, split, rotation);
                            System.arraycopy(copy, rotation, result, 0, split);
                        }
                        // Reverses the slice into a new array; for example, "abc" becomes "cba".
                        if ((reverse ? 39 : 84) == 39) {
                            char[] reversed = new char[length];
                            position.a = 0;
                            try {
                                int step = filterCtrA + 101;
                                filterCtrB = step % 128;
                                int parity = step % 2;
                            } catch (Exception caught) {
                                loopFailure = caught;
                                throw loopFailure;
                            }
                            while (position.a < length) {
                                reversed[position.a] = result[length - position.a - 1];
                                position.a++;
                            }
                            result = reversed;
                        }
                        // Subtracts the same amount from every character; with a shift of 3, 'd'
                        // becomes 'a'. The check uses the local variable while the loop reads
                        // params[2], which holds the same value.
                        if (shift > 0) {
                            int step = filterCtrB + 117;
                            filterCtrA = step % 128;
                            int parity = step % 2;
                            int index = 0;
                            while (true) {
                                position.a = index;
                                if (position.a >= length) {
                                    break;
                                }
                                int innerStep = filterCtrA + 71;
                                filterCtrB = innerStep % 128;
                                int innerParity = innerStep % 2;
                                result[position.a] = (char) (result[position.a] - params[2]);
                                index = position.a + 1;
                            }
                        }
                        out[0] = new String(result);
                    } catch (Throwable thrown) {
                        // Every failure in this decoder is rethrown unchecked, so the filter call
                        // propagates it to the caller.
                        throw AccountNameActivity.sneakyThrow(thrown);
                    }
                }

                // Builds a reflective method name from the seed bytes.
                private static void decodeFilterMethodName(byte offsetSeed, int lengthSeed, short valueSeed, Object[] out) {
                    byte[] source = filterMethodNameBytes;
                    int length = 1 - lengthSeed * 4;
                    int value = valueSeed + 117;
                    int position = 3 - offsetSeed * 4;
                    byte[] result = new byte[length];
                    int index;
                    // Only when there is no source array does the start position also get added to
                    // the first value.
                    if (source == null) {
                        index = 0;
                        value = position + value;
                    } else {
                        index = 0;
                    }
                    while (true) {
                        int next = index + 1;
                        result[index] = (byte) value;
                        if (next == length) {
                            // The String(byte[], int) constructor uses the given high byte for
                            // every character, so each character is the unsigned byte value; 0x41
                            // becomes 'A'.
                            out[0] = new String(result, 0);
                            return;
                        }
                        position++;
                        byte step = source[position];
                        index = next;
                        value = step + value;
                    }
                }
            }});
            int current;
            Exception failure;
            try {
                current = counterB;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            // Advances counterA from counterB after all listeners are registered; for example,
            // counterB 5 gives step 18 and counterA 18.
            int step = current + 13;
            int next = step % 128;
            try {
                counterA = next;
                if ((step % 2 != 0 ? 80 : 98) != 80) {
                    return;
                }
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows any failure from registration unchecked, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hides the keyboard from whichever view currently has focus whenever the screen pauses, so it
     * does not stay open over the next screen. Both parity branches call super.onPause() first.
     */
    @Override
    public void onPause() {
        int step = counterB + 11;
        counterA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            super.onPause();
            View currentFocus;
            try {
                currentFocus = getCurrentFocus();
            } catch (Exception e) {
                throw e;
            }
            try {
                Utilities.hideKeyboard(this, currentFocus);
            } catch (Exception e) {
                throw e;
            }
            try {
                int trap = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            super.onPause();
            Utilities.hideKeyboard(this, getCurrentFocus());
        }
        int next = counterB + 11;
        counterA = next % 128;
        int parity = next % 2;
    }

    /**
     * Performs only the framework's destroy work plus the counter update. Pending API callbacks
     * are not cancelled here; they rely on the isFinishing checks instead.
     */
    @Override
    public void onDestroy() {
        int step = counterB + 105;
        counterA = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        super.onDestroy();
        if (odd == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterB + 43;
        counterA = next % 128;
        int parity = next % 2;
    }

    /**
     * Starts a name check: the progress overlay is shown, the keyboard is closed through the
     * application window token, and the current text goes to checkName. The response arrives in
     * apiCallback, which either opens the confirmation dialog or shows an error.
     */
    private void performSave() {
        try {
            int step = counterA + 103;
            counterB = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        setProgressVisible(true);
        Utilities.hideKeyboardForToken(this, nameEditText.getApplicationWindowToken());
        cloverApi.checkName(nameEditText.getText().toString(), apiCallback);
        int next = counterB + 39;
        counterA = next % 128;
        if ((next % 2 != 0 ? 66 : 3) != 66) {
            return;
        }
        try {
            int trap = 86 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the confirmation message from a literal prefix, a decoded piece, the entered name and
     * a second decoded piece. The button label is decoded the same way, and the title is a
     * literal.
     */
    private void showNameDialog() {
        Utilities.hideKeyboardForToken(this, nameEditText.getApplicationWindowToken());
        StringBuilder builder = new StringBuilder().append("Change your name to");
        // The six decodeString arguments are derived at runtime from the package name, the target
        // SDK level, a string resource and the sign of a clock value. The decoded text therefore
        // depends on those values as well as on the static tables.
        short adjust = (short) (getPackageName().length() - 89);
        int index = getPackageName().codePointAt(0) + 631633669;
        int seed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 969847680;
        byte xorKey = (byte) (getApplicationInfo().targetSdkVersion - 33);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int lengthSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 85;
        Object[] prefixOut = new Object[1];
        decodeString(adjust, index, seed, xorKey, lengthSeed, prefixOut);
        // The name is appended between the two decoded pieces, so the message shows exactly what
        // is in the field when the dialog opens.
        StringBuilder withName = builder.append(((String) prefixOut[0]).intern()).append(nameEditText.getText().toString());
        short suffixAdjust = (short) (getApplicationInfo().targetSdkVersion + 54);
        int suffixIndex = 631633767 - TextUtils.indexOf("", '0');
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int suffixSeed = -969847601 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        byte suffixXorKey = (byte) (-1 - TextUtils.lastIndexOf("", '0'));
        int suffixLengthSeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 133;
        Object[] suffixOut = new Object[1];
        decodeString(suffixAdjust, suffixIndex, suffixSeed, suffixXorKey, suffixLengthSeed, suffixOut);
        String message = withName.append(((String) suffixOut[0]).intern()).toString();
        GlobalDialogs dialogs = GlobalDialogs.getInstance();
        short buttonAdjust = (short) (getApplicationInfo().targetSdkVersion - 79);
        int buttonIndex = 631633768 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int buttonSeed = getPackageName().codePointAt(2) - 969847642;
        byte buttonXorKey = (byte) (getApplicationInfo().targetSdkVersion - 33);
        int buttonLengthSeed = getPackageName().codePointAt(5) - 188;
        Object[] buttonOut = new Object[1];
        decodeString(buttonAdjust, buttonIndex, buttonSeed, buttonXorKey, buttonLengthSeed, buttonOut);
        AccountNameActivity activity = this;
        // Opens the dialog through GlobalDialogs with this activity as its context. Only the
        // positive button's listener is supplied here.
        dialogs.showDialog(this, "Change Name", message, ((String) buttonOut[0]).intern(),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the update starts. The name is read from the
                // field again at click time rather than taken from the message text.
                dialog.dismiss();
                AccountNameActivity target = activity;
                AccountNameActivity.callUpdateName(target, AccountNameActivity.getNameEditText(target).getText().toString());
            }
        });
        int next = counterA + 55;
        counterB = next % 128;
        if ((next % 2 == 0 ? 51 : 17) != 51) {
            return;
        }
        try {
            int trap = 77 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sends the confirmed name to updateProfile. The nameChanged flag stops overlapping requests,
     * and both response paths clear it again.
     */
    private void updateName(String name) {
        int step = counterA + 63;
        counterB = step % 128;
        int skipStep;
        // Both parity branches end in the same rule: when an update is already pending, the method
        // returns without sending another request.
        if ((step % 2 == 0 ? 59 : 17) != 17) {
            boolean saving = nameChanged;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (saving) {
                skipStep = counterA + 81;
                counterB = skipStep % 128;
                int parity = skipStep % 2;
                return;
            }
        } else if (nameChanged) {
            skipStep = counterA + 81;
            counterB = skipStep % 128;
            int parity = skipStep % 2;
            return;
        }
        // The flag is set before the request is sent, so a second confirmation or a back press
        // during the request is ignored.
        nameChanged = true;
        setProgressVisible(true);
        // A one-entry map whose key is produced by decodeString and whose value is the new name.
        // This map is the whole updateProfile payload.
        TreeMap map = new TreeMap<>();
        // The key's decoding arguments come from the target SDK level, a fixed offset and the
        // length of a resource prefix.
        short adjust = (short) (getApplicationInfo().targetSdkVersion - 138);
        int index = TextUtils.indexOf("", '0', 0) + 631633776;
        int seed = -969847546 + TextUtils.getOffsetAfter("", 0);
        byte xorKey = (byte) KeyEvent.keyCodeFromString("");
        int lengthSeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 81;
        Object[] keyOut = new Object[1];
        decodeString(adjust, index, seed, xorKey, lengthSeed, keyOut);
        map.put(((String) keyOut[0]).intern(), name);
        // A fresh CloverAPI instance is created for each update, separate from the cloverApi
        // instance used for name checks.
        new CloverAPI(this).updateProfile(map, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // As with the check callback, responses that arrive after finish() are ignored.
                if (AccountNameActivity.this.isFinishing()) {
                    return;
                }
                ApiResponse.handle(AccountNameActivity.getActivityContext(AccountNameActivity.this),
                        response, new ApiResponseCallback<Void>() {
                    @Override
                    public void onError(Void result, int errorCode, String errorMessage) {
                        handleUpdateError(result, errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        handleUpdateSuccess(result);
                    }

                    // Clears the pending flag, saves the name in SessionHelper so the next visit
                    // prefills it and compares against it, hides progress and closes the screen.
                    public void handleUpdateSuccess(Void result) {
                        AccountNameActivity.setNameChanged(AccountNameActivity.this, false);
                        SessionHelper.setName(name);
                        AccountNameActivity.callSetProgressVisible(AccountNameActivity.this, false);
                        AccountNameActivity.this.finish();
                    }

                    // Clears the pending flag so the user can retry or back out, hides progress
                    // and shows the error. The screen stays open with the text unchanged.
                    public void handleUpdateError(Void result, int errorCode, String errorMessage) {
                        AccountNameActivity.setNameChanged(AccountNameActivity.this, false);
                        AccountNameActivity.callSetProgressVisible(AccountNameActivity.this, false);
                        AccountNameActivity.callShowError(AccountNameActivity.this, errorCode, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Delegates to GlobalDialogs.showErrorDialog, passing the code and message through unchanged
     * along with a true flag.
     */
    private void showError(int errorCode, String errorMessage) {
        int step = counterA + 23;
        counterB = step % 128;
        int parity = step % 2;
        GlobalDialogs.getInstance().showErrorDialog(this, errorCode, errorMessage, true);
        int next = counterA + 1;
        counterB = next % 128;
        if ((next % 2 == 0 ? 59 : 82) != 82) {
            try {
                int trap = 79 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Mirrors isNameValid: an invalid name disables Save and a valid one enables it. Called on
     * every text change and after a failed name check.
     */
    private void updateSaveButton() {
        int step = counterA + 41;
        counterB = step % 128;
        if (step % 2 == 0) {
            boolean valid = isNameValid();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (!valid) {
                disableSaveButton();
                return;
            }
        } else if ((isNameValid() ? 67 : 94) == 94) {
            disableSaveButton();
            return;
        }
        int next = counterA + 115;
        counterB = next % 128;
        if (next % 2 == 0) {
            enableSaveButton();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            enableSaveButton();
        }
        int last = counterB + 49;
        counterA = last % 128;
        if ((last % 2 != 0 ? 69 : 66) != 69) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * True only when the field is non-empty and differs from SessionHelper.getName(). With stored
     * "Ana": "" gives false, "Ana" gives false, and "Anna" gives true.
     */
    private boolean isNameValid() {
        int step = counterA + 77;
        counterB = step % 128;
        int parity = step % 2;
        // An empty field is rejected without comparing against the stored name.
        int hasText = nameEditText.getText().length() > 0 ? 70 : 22;
        boolean valid = false;
        if (hasText == 70) {
            int next = counterB + 43;
            counterA = next % 128;
            if ((next % 2 != 0 ? 60 : 69) != 60) {
                // The comparison is an exact, case-sensitive String.equals, so "ana" counts as a
                // change from "Ana".
                if ((!nameEditText.getText().toString().equals(SessionHelper.getName()) ? 74 : 48) == 48) {
                    return valid;
                }
            } else {
                boolean unchanged;
                try {
                    unchanged = nameEditText.getText().toString().equals(SessionHelper.getName());
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int trap = 91 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (unchanged) {
                    return valid;
                }
            }
            valid = true;
        }
        return valid;
    }

    /**
     * Counterpart of disableSaveButton. It switches the label to the normal blue color.
     */
    private void enableSaveButton() {
        int step = counterA + 41;
        counterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            saveButton.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
            saveButton.setClickable(true);
        } else {
            saveButton.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
            saveButton.setClickable(false);
        }
    }

    /**
     * Gives the label the pressed-blue color and makes it unclickable, so taps on Save do nothing
     * until the text becomes valid again.
     */
    private void disableSaveButton() {
        int step = counterB + 53;
        counterA = step % 128;
        if (step % 2 != 0) {}
        saveButton.setTextColor(ContextCompat.getColor(this, R.color.text_blue_pressed));
        saveButton.setClickable(false);
    }

    /**
     * Shows the overlay when visible is true and hides it with GONE otherwise. Both parity
     * branches apply the same mapping.
     */
    private void setProgressVisible(boolean visible) {
        int step = counterB + 9;
        counterA = step % 128;
        int parity = step % 2;
        int visibility = View.VISIBLE;
        int shown = 1;
        View view;
        int next;
        if ((parity != 0 ? 0 : 1) != 1) {
            view = progressLayout;
            int flag;
            try {
                int length = ((Object[]) null).length;
                flag = !visible ? 0 : shown;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 0) {
                visibility = View.GONE;
            } else {
                next = counterA + 85;
                counterB = next % 128;
                int nextParity = next % 2;
            }
        } else {
            view = progressLayout;
            if ((visible ? 77 : 34) == 34) {
                visibility = View.GONE;
            } else {
                next = counterA + 85;
                counterB = next % 128;
                int nextParity = next % 2;
            }
        }
        view.setVisibility(visibility);
    }

    /**
     * Puts the screen into its idle state with no overlay and Save disabled. onCreate calls it
     * last, after listener registration.
     */
    private void resetState() {
        int step = counterB + 81;
        counterA = step % 128;
        if (step % 2 != 0) {}
        setProgressVisible(false);
        disableSaveButton();
    }

    // Decodes a string from the static tables through reflective helper lookups.
    private static void decodeString(short adjust, int index, int seed, byte xorKey, int lengthSeed, Object[] out) {
        try {
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            StringBuilder builder = new StringBuilder();
            int key = cipherKey;
            int count;
            int missing;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthSeed;
                // The same cache key 449664032 is looked up in three places with the same method
                // signature, so whichever call runs first fills the cache for the others.
                Object method = onConnectionSuspended.notify.get(449664032);
                if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int classIndex = 1590 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    char classKey = (char) (android.os.Process.getGidForName("") + 52667);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class type = (Class) onConnectionSuspended.ICustomTabsCallback(classIndex, classKey,
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                    method = type.getMethod((String) nameOut[0], int.class, int.class);
                    onConnectionSuspended.notify.put(449664032, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
                // A result of -1 from the helper marks the count as missing and selects the
                // table-based fallback below.
                missing = count == -1 ? 1 : 0;
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int useTable;
            if (missing != 1) {
                useTable = 0;
            } else {
                useTable = 1;
            }
            Exception failure;
            if (useTable != 0) {
                // When data is non-null, each byte is passed through the helper under key
                // 1863615137 into a new local array. The static table itself is left unchanged.
                byte[] table = AccountNameActivity.data;
                if ((table != null ? 1 : 0) != 0) {
                    int length = table.length;
                    byte[] decoded = new byte[length];
                    int position = 0;
                    while (position < length) {
                        byte value = table[position];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = onConnectionSuspended.notify.get(1863615137);
                            if (method == null) {
                                method = ((Class) onConnectionSuspended.ICustomTabsCallback(129 - Color.alpha(0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                        ExpandableListView.getPackedPositionGroup(0L) + 31)).getMethod("", int.class);
                                onConnectionSuspended.notify.put(1863615137, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decoded[position] = converted;
                        position++;
                        int step = ctrA + 113;
                        ctrB = step % 128;
                        int parity = step % 2;
                    }
                    table = decoded;
                }
                if (table != null) {
                    int parity;
                    try {
                        int step = ctrB + 63;
                        ctrA = step % 128;
                        parity = step % 2;
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                    int shifted;
                    // The parity of ctrB + 63 picks one of two ways to derive the count from data.
                    // Both use the cached helper to turn the caller's index and cipherOffset into
                    // a position in the array.
                    if (parity != 0) {
                        byte[] source = AccountNameActivity.data;
                        int offset = AccountNameActivity.cipherOffset;
                        int sourceIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = index;
                            Object method = onConnectionSuspended.notify.get(449664032);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1590;
                                char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 52666);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) onConnectionSuspended.ICustomTabsCallback(classIndex, classKey,
                                        elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                onConnectionSuspended.notify.put(449664032, method);
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        shifted = (byte) (int) (source[sourceIndex] & 0x789c80a26d512898L)
                                >> (int) (cipherKey & 0x789c80a26d512898L);
                    } else {
                        byte[] source = AccountNameActivity.data;
                        int offset = AccountNameActivity.cipherOffset;
                        int sourceIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = index;
                            Object method = onConnectionSuspended.notify.get(449664032);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 1591;
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) onConnectionSuspended.ICustomTabsCallback(classIndex,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 52666),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                onConnectionSuspended.notify.put(449664032, method);
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        shifted = (byte) (int) (source[sourceIndex] ^ 0x789c80a26d512898L)
                                + (int) (cipherKey ^ 0x789c80a26d512898L);
                    }
                    count = (byte) shifted;
                } else {
                    // Without a data table, the count comes from the entry table, at the caller's
                    // index combined with cipherOffset.
                    count = (short) ((short) (int) (entry[index
                            + (int) (AccountNameActivity.cipherOffset ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (cipherKey ^ 0x789c80a26d512898L));
                }
            }
            // When count is 0 or less, nothing is appended.
            if (count > 0) {
                int step = ctrA + 47;
                ctrB = step % 128;
                int start;
                int extra;
                // The parity of ctrA + 47 picks the formula for the start position, and one more
                // is added whenever the table fallback was used.
                if (step % 2 == 0) {
                    start = (index << count) + 4 - (int) (AccountNameActivity.cipherOffset * 8690962816025307288L);
                    if ((useTable != 0 ? 16 : 71) == 16) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                } else {
                    start = index + count - 2 + (int) (AccountNameActivity.cipherOffset ^ 0x789c80a26d512898L);
                    if ((useTable != 0 ? 86 : 83) == 86) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                }
                int position = start + extra;
                byte[] table;
                int noTable;
                try {
                    // The start position is stored in the parcelizer's asInterface field. Every
                    // later character reads at that position and then decrements it, so characters
                    // come from the table in descending order.
                    parcelizer.asInterface = position;
                    int seedValue = cipherSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValue;
                        args[1] = seed;
                        args[0] = parcelizer;
                        // The helper under key 1545653321 receives the parcelizer, the caller's
                        // seed, cipherSeed and the builder. It returns the StringBuilder that
                        // receives the first character.
                        Object method = onConnectionSuspended.notify.get(1545653321);
                        if (method == null) {
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(160
                                    - TextUtils.getOffsetBefore("", 0), (char) Color.green(0), 35 - Color.green(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                            onConnectionSuspended.notify.put(1545653321, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) appended).append(parcelizer.ICustomTabsCallback$Stub);
                    parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                    table = AccountNameActivity.data;
                    noTable = table != null ? 0 : 1;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                if (noTable == 0) {
                    int length = table.length;
                    byte[] decoded = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int innerStep = ctrA + 1;
                        ctrB = innerStep % 128;
                        int innerParity = innerStep % 2;
                        decoded[i] = (byte) (int) (table[i] ^ 0x789c80a26d512898L);
                    }
                    table = decoded;
                }
                // Selects the byte table path when data is non-null and the short table path when
                // it is null. Each path combines the table value with adjust and xorKey.
                int hasTable = (table != null ? 42 : 43) != 43 ? 1 : 0;
                parcelizer.asBinder = 1;
                // asBinder counts from 1, and the first character was already appended above, so
                // count 4 produces four characters in total.
                while (parcelizer.asBinder < count) {
                    if (hasTable != 0) {
                        byte value = (byte) (int) (AccountNameActivity.data[parcelizer.asInterface--]
                                ^ 0x789c80a26d512898L);
                        // Each character is (value + adjust) ^ xorKey added to the character
                        // produced in the step before, so characters must be produced in order.
                        parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((byte) (value + adjust) ^ xorKey));
                    } else {
                        short value = (short) (int) (entry[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                        parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((short) (value + adjust) ^ xorKey));
                    }
                    builder.append(parcelizer.ICustomTabsCallback$Stub);
                    parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                    parcelizer.asBinder++;
                }
            }
            // Publishes the built string through the single-element out array, the calling
            // convention shared by all decoders here.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets the text watcher and the check-error path reach the private updateSaveButton.
     */
    static void callUpdateSaveButton(AccountNameActivity activity) {
        int step = counterB + 59;
        counterA = step % 128;
        int even = step % 2 != 0 ? 0 : 1;
        activity.updateSaveButton();
        if (even != 1) {
            try {
                int trap = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterB + 37;
        counterA = next % 128;
        int parity = next % 2;
    }

    /**
     * Used by both error paths, the failed name check and the failed profile update, to open the
     * error dialog.
     */
    static void callShowError(AccountNameActivity activity, int errorCode, String errorMessage) {
        int odd;
        try {
            int step = counterA + 57;
            counterB = step % 128;
            odd = step % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        activity.showError(errorCode, errorMessage);
        if (odd != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterA + 63;
        counterB = next % 128;
        if ((next % 2 == 0 ? 10 : 75) != 75) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Called from every response branch, so the overlay is hidden after each request, whether it
     * succeeded or failed.
     */
    static void callSetProgressVisible(AccountNameActivity activity, boolean visible) {
        int step = counterB + 11;
        counterA = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        activity.setProgressVisible(visible);
        if (odd == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Read by the back handler; true means a profile update is still pending.
     */
    static boolean getNameChanged(AccountNameActivity activity) {
        int step = counterA + 107;
        counterB = step % 128;
        int marker = step % 2 == 0 ? 25 : 44;
        boolean changed = activity.nameChanged;
        if (marker == 25) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterB + 51;
        counterA = next % 128;
        int parity = next % 2;
        return changed;
    }

    /**
     * Called by the save button's click listener. Any failure from performSave is rethrown
     * unchecked through sneakyThrow.
     */
    static void callPerformSave(AccountNameActivity activity) {
        try {
            int current;
            Exception failure;
            try {
                current = counterA;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int step = current + 91;
            int next = step % 128;
            int odd;
            try {
                counterB = next;
                odd = step % 2 == 0 ? 0 : 1;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            activity.performSave();
            if (odd != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both updateProfile response branches call this with false, which reopens back navigation and
     * allows another update.
     */
    static void setNameChanged(AccountNameActivity activity, boolean changed) {
        int step = counterB + 11;
        counterA = step % 128;
        int even = step % 2 != 0 ? 0 : 1;
        activity.nameChanged = changed;
        if (even == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Read by the back handler to decide between showing the discard dialog and finishing.
     */
    static boolean callIsNameValid(AccountNameActivity activity) {
        int step = counterB + 73;
        counterA = step % 128;
        int marker = step % 2 != 0 ? 1 : 85;
        boolean valid = activity.isNameValid();
        if (marker != 85) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return valid;
    }

    /**
     * Gives the focus listener and the dialog's click listener access to the private input field.
     */
    static BaseEditText getNameEditText(AccountNameActivity activity) {
        int step = counterB + 47;
        counterA = step % 128;
        int parity = step % 2;
        BaseEditText editText = activity.nameEditText;
        int next = counterB + 71;
        counterA = next % 128;
        int nextParity = next % 2;
        return editText;
    }

    /**
     * Called from the confirmation dialog's positive button with the text read at click time.
     */
    static void callUpdateName(AccountNameActivity activity, String name) {
        int step = counterA + 75;
        counterB = step % 128;
        int marker = step % 2 == 0 ? 20 : 61;
        activity.updateName(name);
        if (marker != 61) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterB + 83;
        counterA = next % 128;
        if ((next % 2 != 0 ? 16 : 96) != 96) {
            try {
                int trap = 1 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Called after a successful name check to open the confirmation dialog.
     */
    static void callShowNameDialog(AccountNameActivity activity) {
        int step = counterA + 87;
        counterB = step % 128;
        int marker = step % 2 == 0 ? 70 : 38;
        activity.showNameDialog();
        if (marker == 70) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterA + 35;
        counterB = next % 128;
        int parity = next % 2;
    }

    // Builds a reflective method name from the seed bytes.
    private static void decodeMethodName(byte offsetSeed, short lengthSeed, byte valueSeed, Object[] out) {
        int value = 110 - valueSeed;
        int length = lengthSeed * 2 + 1;
        int position = 4 - offsetSeed * 4;
        byte[] source = methodNameBytes;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        // Only when the source array is null are the start position folded into the first value
        // and the read position advanced by one.
        if (source == null) {
            int next = position;
            next++;
            value = position + value;
            position = next;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // As in the filter's decoder, the high-byte String constructor turns each byte
                // into the character with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            byte step = source[position];
            position++;
            value += step;
        }
    }

    /**
     * Returns whatever the INotificationSideChannel$Stub$Proxy helper produces for the base
     * Resources. showNameDialog and updateName call super.getResources() directly, so their
     * resource reads skip this override.
     */
    @Override
    public Resources getResources() {
        try {
            int step = counterA + 119;
            counterB = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        Resources resources = unnamed.INotificationSideChannel$Stub$Proxy.a(super.getResources());
        int next = counterB + 85;
        counterA = next % 128;
        if ((next % 2 != 0 ? 23 : 89) != 89) {
            try {
                int length = ((Object[]) null).length;
                return resources;
            } catch (Throwable e) {
                throw e;
            }
        }
        return resources;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
