/*
 * Lets a signed-in user change the account email address and save it to the server. onCreate
 * builds the screen from the session's current email. A text watcher keeps the save button, the
 * validity icon and the back handling in step with hasValidChange. On save, submitChange either
 * asks for the password in a dialog and sends it with the new email, or sends the email alone when
 * the user has no password. The `submitting` flag, the progress layout and the save button are set
 * together on each path so a request cannot be sent twice while one is in flight. The static
 * helpers near the end let the anonymous listeners reach private members.
 */
package co.calvotro.clover.More.view.Account;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.TreeMap;

import unnamed.DecoderState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

public class AccountEmailActivity extends BaseSessionActivity {
    /**
     * Entry table that decodeString reads when encryptedBytes is null, indexed from its `start`
     * argument downward.
     */
    private static short[] encryptedShorts;
    /**
     * Byte table that decodeMethodName walks to build names for reflective lookups.
     */
    public static final byte[] encryptedNames;
    public static final int maskValue;
    private static int seqA;
    private static int seqB;
    private static int stateCounter;
    private static int opCounter;
    /**
     * Primary entry table for decodeString; when it is non-null it takes precedence over
     * encryptedShorts for both the length fallback and the character loop.
     */
    private static byte[] encryptedBytes;
    /**
     * Key values passed to the reflectively resolved helpers and mixed into table lookups in
     * decodeString; their values are fixed by the static initializer.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;

    static {
        encryptedNames = new byte[]{};
        maskValue = 245;
        seqA = 0;
        seqB = 1;
        stateCounter = 0;
        opCounter = 1;
        encryptedBytes = new byte[]{};
        keyA = 1834035347;
        keyB = 611002535;
        keyC = -609739000;
    }

    /**
     * Email held by the session when the screen opened; it is the baseline for change detection,
     * so it is never null after initViews.
     */
    private String originalEmail;
    /**
     * Set while a save is in flight, so repeated taps on save are ignored and the text watcher
     * keeps save disabled until a response or the dialog's positive button clears it.
     */
    private boolean submitting = false;

    private ImageButton closeButton;
    private TextView saveButton;
    private BaseEditText emailInput;
    private AppCompatImageView checkmarkIcon;
    private LinearLayout progressLayout;
    /**
     * Gives the input gray text when unfocused and black text otherwise; it is built once in
     * initViews.
     */
    private ColorStateList textColors;
    /**
     * Icons for a valid new email and for an invalid one, loaded once and swapped into
     * checkmarkIcon by the text watcher.
     */
    private Drawable availableDrawable, unavailableDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = opCounter + 17;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 21 : 55) != 55) {
            super.onCreate(savedInstanceState);
            // If recoverAppNow reports true, onCreate returns before inflating the layout, so
            // initViews and setupListeners never run and the view fields stay null.
            boolean sessionInvalid = recoverAppNow();
            int length = ((Object[]) null).length;
            if (sessionInvalid) {
                return;
            }
        } else {
            super.onCreate(savedInstanceState);
            if (recoverAppNow()) {
                return;
            }
        }
        // The layout must be set before initViews, whose findViewById calls read from it, and
        // initViews must run before setupListeners, which attaches listeners to the views it
        // found.
        setContentView(R.layout.activity_settings_account_change_email);
        initViews();
        setupListeners();
        int i1 = opCounter + 123;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onResume() {
        int i = opCounter + 117;
        stateCounter = i % 128;
        int i1 = i % 2;
        super.onResume();
        // The result is ignored here, unlike in onCreate, so onResume continues the same way
        // either way.
        recoverAppNow();
        int i2 = stateCounter + 41;
        opCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 45 / 0;
        }
    }

    private void initViews() {
        int i = opCounter + 125;
        stateCounter = i % 128;
        int i1 = i % 2;
        // The session email seeds both the input and the baseline, so an unchanged field counts as
        // no change.
        originalEmail = SessionHelper.getInstance().getEmail();
        // A null email becomes "" so the later equals checks and setText have a real string. An
        // account with no email therefore treats any non-empty valid entry as a change.
        if (!(originalEmail != null)) {
            originalEmail = "";
            int i2 = stateCounter + 59;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
        }

        // ColorStateList takes the first matching state set. An unfocused field matches
        // {-state_focused} and turns gray; a focused one fails that set and falls to the empty
        // set, which matches anything, and turns black.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_focused},
                new int[]{}
        };
        int[] colors = new int[]{
                ContextCompat.getColor(this, R.color.text_gray_8c),
                ContextCompat.getColor(this, R.color.text_black)
        };
        textColors = new ColorStateList(states, colors);

        availableDrawable = ContextCompat.getDrawable(this, R.drawable.ic_available_valid);
        unavailableDrawable = ContextCompat.getDrawable(this, R.drawable.ic_unavailable_invalid);

        closeButton = findViewById(R.id.ib_close);
        saveButton = findViewById(R.id.tv_save);
        emailInput = findViewById(R.id.edit_text);
        checkmarkIcon = findViewById(R.id.iv_checkmark);
        progressLayout = findViewById(R.id.ll_fullscreen_progress);

        emailInput.setText(originalEmail);

        emailInput.setTextColor(textColors);

        // Puts the cursor after the prefilled email so typing appends to it instead of inserting
        // at the start.
        emailInput.setSelection(emailInput.getText().length());
        // Save starts disabled because the text equals originalEmail; the text watcher re-enables
        // it only for a valid change.
        setSubmitEnabled(false);

        checkmarkIcon.setVisibility(View.INVISIBLE);
    }

    private void setupListeners() {
        // The callback is bound to this activity's lifecycle and enabled from the start, so every
        // back press goes to handleBack, which can prompt before leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AccountEmailActivity.handleBackFor(AccountEmailActivity.this);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through the dispatcher instead of calling finish, so it
                // gets the same discard prompt as a system back press.
                AccountEmailActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountEmailActivity.submitChangeFor(AccountEmailActivity.this);
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccountEmailActivity activity = AccountEmailActivity.this;
                // Save is enabled only when no request is in flight and the text is a valid
                // change. Without the submitting check, typing during a save would turn the button
                // back on and allow a second submit.
                setSubmitEnabledFor(activity, !isSubmitting(activity) && hasValidChangeFor(AccountEmailActivity.this));

                if (getEmailInput(AccountEmailActivity.this).getText().toString()
                        .equals(getOriginalEmail(AccountEmailActivity.this))) {
                    getCheckmarkIcon(AccountEmailActivity.this).setVisibility(View.INVISIBLE);
                } else if (!Utilities.isValidEmail(getEmailInput(AccountEmailActivity.this).getText().toString())) {
                    getCheckmarkIcon(AccountEmailActivity.this).setVisibility(View.VISIBLE);
                    getCheckmarkIcon(AccountEmailActivity.this)
                            .setImageDrawable(getUnavailableDrawable(AccountEmailActivity.this));
                } else {
                    getCheckmarkIcon(AccountEmailActivity.this).setVisibility(View.VISIBLE);
                    getCheckmarkIcon(AccountEmailActivity.this)
                            .setImageDrawable(getAvailableDrawable(AccountEmailActivity.this));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        int i = stateCounter + 9;
        opCounter = i % 128;
        if ((i % 2 == 0 ? 99 : 33) != 99) {
            return;
        }
        ((Object) null).hashCode();
    }

    private void submitChange() {
        int i = stateCounter + 77;
        opCounter = i % 128;
        int i1 = i % 2;
        // Re-entry guard. A second tap while `submitting` is true returns at once, before any
        // dialog or request is created.
        if (submitting) return;

        // The flag, the disabled button and the visible progress layout are set together. Each
        // exit path below must undo all three: the positive dialog button, the network response,
        // or the failure handler.
        submitting = true;
        setSubmitEnabled(false);
        setProgressVisible(true);

        // Accounts that use a password must confirm with it before the email is sent. Passwordless
        // accounts skip the dialog and post the email directly.
        if (!SessionHelper.getUser().isPasswordless()) {
            // Any dialog already shown by GlobalDialogs is dismissed first, so the confirmation
            // dialog becomes the current one.
            GlobalDialogs.getInstance().dismissCurrent();
            CloverDialog.Builder builder = new CloverDialog.Builder(context);

            short s = (short) (android.os.Process.getGidForName("") + 1);
            int i2 = getPackageName().length() - 1228537935;
            int i3 = getApplicationInfo().targetSdkVersion + 1225181343;
            byte b = (byte) (getApplicationInfo().targetSdkVersion - 27);
            int i4 = TextUtils.lastIndexOf("", '0') - 11;
            // Each label is produced by decodeString into a one-element holder and interned before
            // the builder uses it. The numeric arguments are computed from runtime calls.
            Object[] titleHolder = new Object[1];
            decodeString(s, i2, i3, b, i4, titleHolder);
            CloverDialog.Builder builder1 = builder.setTitle(((String) titleHolder[0]).intern());

            short s1 = (short) TextUtils.getOffsetAfter("", 0);
            int i5 = KeyEvent.getDeadChar(0, 0) - 1228537911;
            int i6 = KeyEvent.normalizeMetaState(0) + 1225181376;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            byte b1 = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127);
            Object[] messageHolder = new Object[1];
            decodeString(s1, i5, i6, b1, -12, messageHolder);
            // Input type 129 is the Android text class combined with the password variation, so
            // the entry is masked.
            CloverDialog.Builder builder2 = builder1.setMessage(((String) messageHolder[0]).intern()).setInputType(129);

            AccountEmailActivity activity = this;

            // The left button only closes the dialog; it leaves `submitting`, the progress layout
            // and the disabled save button as they are.
            DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            // These two values come from the unwrapped resources, via super.getResources(), not
            // from the overridden getResources.
            int i7 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2)
                    - 1228537930;
            int i8 = 1225181326
                    + super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0);
            byte b2 = (byte) (getPackageName().length() + 106);
            int i9 = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 61;
            Object[] leftTextHolder = new Object[1];
            decodeString((short) 0, i7, i8, b2, i9, leftTextHolder);
            CloverDialog.Builder builder3 = builder2.setLeftButton(((String) leftTextHolder[0]).intern(),
                    dismissListener, R.color.text_red);

            // The positive button cancels the attempt. It clears the flag, hides the progress
            // layout, re-enables save and then dismisses the dialog, so the user can edit and try
            // again.
            DialogInterface.OnClickListener resetListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setSubmitting(AccountEmailActivity.this, false);
                    setProgressVisibleFor(AccountEmailActivity.this, false);
                    setSubmitEnabledFor(AccountEmailActivity.this, true);
                    dialog.dismiss();
                }
            };
            short s2 = (short) (android.os.Process.myPid() >> 22);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i10 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 1228537888;
            int i11 = getPackageName().length() + 1225181347;
            byte b3 = (byte) (getPackageName().length() - 5);
            int i12 = getApplicationInfo().targetSdkVersion - 45;
            Object[] rightTextHolder = new Object[1];
            decodeString(s2, i10, i11, b3, i12, rightTextHolder);

            CloverDialog confirmDialog = builder3.setPositiveButton(((String) rightTextHolder[0]).intern(),
                            resetListener, R.color.text_blue)
                    .callback(new BaseParamCallback() {
                        @Override
                        public void onResult(Object response) {
                            submitEmail((CharSequence) response);
                        }

                        public void submitEmail(CharSequence password) {
                            submitEmailFor(activity, password);
                        }
                    })
                    .minLength(6)
                    .setMaxLength(50)
                    .build();

            // The dialog is shown through the shared GlobalDialogs instance, which also tracks it
            // for the next dismissCurrent call.
            GlobalDialogs.getInstance().showDialog(confirmDialog);
            int i13 = stateCounter + 7;
            opCounter = i13 % 128;
            if ((i13 % 2 == 0 ? 83 : 98) != 83) {
                return;
            }
            int i14 = 14 / 0;
            return;
        } else {
            submitWithoutConfirm();
        }
    }

    /**
     * Lets the anonymous dialog callback call the private submitEmail on the given activity.
     */
    static void submitEmailFor(AccountEmailActivity activity, CharSequence password) {
        int i = stateCounter + 79;
        opCounter = i % 128;
        int i1 = i % 2;
        activity.submitEmail(password);
        int i2 = opCounter + 77;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void submitEmail(CharSequence password) {
        // The request parameters are a sorted map. The first entry holds the password from the
        // dialog, and the second holds the current input text, read at send time.
        TreeMap params = new TreeMap<>();
        long uptimeMillis = SystemClock.uptimeMillis();
        int i = -1228537878 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int i1 = 1225181395 + View.combineMeasuredStates(0, 0);
        int i2 = getApplicationInfo().targetSdkVersion - 45;
        Object[] passwordKeyHolder = new Object[1];
        // The parameter key is decoded at call time, not stored as a literal. The same applies to
        // the email key below.
        decodeString((short) 0, i, i1, (byte) -111, i2, passwordKeyHolder);
        params.put(((String) passwordKeyHolder[0]).intern(), password);
        short s = (short) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3)
                - 100);
        int i3 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 1228537886;
        int i4 = 1225181397 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte b = (byte) (ImageFormat.getBitsPerPixel(0) + 21);
        int i5 = getPackageName().codePointAt(1) - 123;
        Object[] emailKeyHolder = new Object[1];
        decodeString(s, i3, i4, b, i5, emailKeyHolder);
        params.put(((String) emailKeyHolder[0]).intern(), emailInput.getText().toString());

        new co.calvotro.clover.MS.Network.CloverAPI(this).updateProfile(params, new co.calvotro.clover.MS.Network.ApiCallback() {
            @Override
            public void onResponse(String response) {
                // `submitting` is cleared as soon as any response arrives, before it is classed as
                // success or failure, so a later tap on save can start a new request.
                setSubmitting(AccountEmailActivity.this, false);
                co.calvotro.clover.Utilities.ApiResponse.handle(AccountEmailActivity.this, response, new co.calvotro.clover.Interfaces.ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((org.json.JSONObject) data);
                    }

                    @Override
                    public void onFailure(Object error, int code, String message) {
                        handleFailure((org.json.JSONObject) error, code, message);
                    }

                    public void handleSuccess(org.json.JSONObject data) {
                        // The session email is updated before the isFinishing check, so the new
                        // address is stored even if the screen is already closing.
                        SessionHelper.getInstance().setEmail(getEmailInput(AccountEmailActivity.this).getText().toString());

                        if (isFinishing()) return;

                        // RESULT_OK tells the caller that the change was saved. The progress
                        // layout is left as it is because the activity finishes right away.
                        setResult(RESULT_OK);

                        finish();
                    }

                    public void handleFailure(org.json.JSONObject errorResponse, int statusCode, String message) {
                        // If the activity is finishing, the failure is dropped without touching
                        // views or showing a dialog.
                        if (isFinishing()) return;
                        setProgressVisibleFor(AccountEmailActivity.this, false);
                        setSubmitEnabledFor(AccountEmailActivity.this, true);
                        // The server's status code and message are passed to
                        // GlobalDialogs.showApiError through showErrorFor.
                        showErrorFor(AccountEmailActivity.this, statusCode, message);
                    }
                });
            }
        });
        int i6 = stateCounter + 31;
        opCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    private void submitWithoutConfirm() {
        // Same request as submitEmail, but with only the email entry and no password, for
        // passwordless accounts.
        TreeMap params = new TreeMap<>();
        short s = (short) (getPackageName().codePointAt(1) - 111);
        int i = -1228537993 + getPackageName().codePointAt(5);
        int i1 = 1225181360
                + super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0);
        byte b = (byte) (getPackageName().codePointAt(13) - 98);
        int i2 = getApplicationInfo().targetSdkVersion - 45;
        Object[] emailKeyHolder = new Object[1];
        decodeString(s, i, i1, b, i2, emailKeyHolder);
        // The value is read from the input when the request is built, so later edits do not change
        // a request already sent.
        params.put(((String) emailKeyHolder[0]).intern(), emailInput.getText().toString());

        new co.calvotro.clover.MS.Network.CloverAPI(this).updateProfile(params, new co.calvotro.clover.MS.Network.ApiCallback() {
            @Override
            public void onResponse(String response) {
                setSubmitting(AccountEmailActivity.this, false);
                co.calvotro.clover.Utilities.ApiResponse.handle(AccountEmailActivity.this, response, new co.calvotro.clover.Interfaces.ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((org.json.JSONObject) data);
                    }

                    @Override
                    public void onFailure(Object error, int code, String message) {
                        handleFailure((org.json.JSONObject) error, code, message);
                    }

                    public void handleSuccess(org.json.JSONObject data) {
                        // Same success handling as the password path: store the email, then return
                        // RESULT_OK and close.
                        SessionHelper.getInstance().setEmail(getEmailInput(AccountEmailActivity.this).getText().toString());

                        if (isFinishing()) return;

                        setResult(RESULT_OK);

                        finish();
                    }

                    public void handleFailure(org.json.JSONObject errorResponse, int statusCode, String message) {
                        // On failure the screen returns to its editable state: the progress layout
                        // is hidden, save is enabled again and the error is shown.
                        if (isFinishing()) return;
                        setProgressVisibleFor(AccountEmailActivity.this, false);
                        setSubmitEnabledFor(AccountEmailActivity.this, true);
                        showErrorFor(AccountEmailActivity.this, statusCode, message);
                    }
                });
            }
        });

        int i3 = opCounter + 23;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private boolean hasValidChange() {
        int i = stateCounter + 125;
        opCounter = i % 128;
        int i1 = i % 2;
        // The current text is judged against three rules, and all three must hold: it is not
        // empty, it differs from originalEmail, and Utilities.isValidEmail accepts it.
        String email = emailInput.getText().toString();
        if (i1 == 0) {
            int length = email.length();
            int i2 = 90 / 0;
        }
        if (email.length() > 0) {
            int i2 = opCounter + 37;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            if (!email.equals(originalEmail) && Utilities.isValidEmail(email)) {
                int i4 = stateCounter + 1;
                opCounter = i4 % 128;
                int i5 = i4 % 2;
                return true;
            }
        }
        int i2 = stateCounter + 61;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    private void handleBack() {
        int i = stateCounter + 115;
        opCounter = i % 128;
        int i1 = i % 2;
        // Leaving without a valid change needs no prompt. Unchanged text and text that is not a
        // valid email are both dropped silently by finish.
        if (!hasValidChange()) {
            finish();
            return;
        }
        int i3 = opCounter + 121;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 14 : 7) != 14) {
            // A valid unsaved change makes GlobalDialogs show its discard dialog instead of
            // closing.
            GlobalDialogs.getInstance().showDiscardDialog(this);
            return;
        }
        GlobalDialogs.getInstance().showDiscardDialog(this);
        ((Object) null).hashCode();
    }

    private void setSubmitEnabled(boolean enabled) {
        int i = stateCounter + 59;
        opCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            // Only the save button's enabled state changes here; its look follows from the view's
            // own state handling.
            saveButton.setEnabled(enabled);
            int i1 = 29 / 0;
        } else {
            saveButton.setEnabled(enabled);
        }
    }

    private void setProgressVisible(boolean visible) {
        int i = stateCounter + 35;
        opCounter = i % 128;
        if ((i % 2 == 0 ? 16 : 34) == 16) {
            ((Object) null).hashCode();
        }
        int visibility;
        // Hiding uses visibility 8, the value of View.GONE, so the progress layout takes no space.
        if (!visible) {
            visibility = 8;
        } else {
            int i1 = opCounter + 111;
            stateCounter = i1 % 128;
            visibility = (i1 % 2 != 0 ? 10 : 88) != 88 ? 1 : 0;
        }
        progressLayout.setVisibility(visibility);
    }

    private void showError(int code, String message) {
        int i1 = opCounter + 47;
        stateCounter = i1 % 128;
        GlobalDialogs dialogs;
        boolean flag;
        if ((i1 % 2 != 0 ? 17 : 35) != 35) {
            dialogs = GlobalDialogs.getInstance();
            flag = false;
        } else {
            dialogs = GlobalDialogs.getInstance();
            flag = true;
        }
        // Error display goes to GlobalDialogs.showApiError with this activity, the status code and
        // the server message.
        dialogs.showApiError(this, code, message, flag);
        int i2 = opCounter + 47;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    // Builds a string from the obfuscated tables, resolving helper methods reflectively.
    private static void decodeString(short offset, int start, int seed, byte mask, int lengthKey, Object[] out) {
        // Every failure inside, including a missing class or method, ends in rethrow, so callers
        // such as submitChange get the exception and no label is set.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = keyA;
                args[0] = lengthKey;
                // Reflective methods are cached in ReflectionCache.methods under integer keys. The
                // first call loads the class, names the method with decodeMethodName, resolves it
                // and caches it, and later calls reuse the cached Method.
                Object method = ReflectionCache.methods.get(449664032);
                if (method == null) {
                    Class c = (Class) ReflectionCache.loadClass(1591 - (android.os.Process.myTid() >> 22),
                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 52666),
                            1 - TextUtils.indexOf("", "", 0, 0));
                    byte b1 = (byte) 0;
                    byte b2 = b1;
                    Object[] nameHolder = new Object[1];
                    decodeMethodName(b1, b2, b2, nameHolder);
                    method = c.getMethod((String) nameHolder[0], int.class, int.class);
                    ReflectionCache.methods.put(449664032, method);
                }
                // The length comes from a static helper called with lengthKey and keyA. A result
                // of -1 triggers the table-based fallback below.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown
                // when present. Otherwise the reflective failure itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i3 = length == -1 ? 51 : 21;
            int i4;
            if (i3 != 51) {
                i4 = 0;
            } else {
                i4 = 1;
            }
            // This block runs only when the helper returned -1. The length is then read from one
            // table entry, taken from encryptedBytes when it is non-null and from encryptedShorts
            // otherwise.
            if ((i4 != 0 ? 1 : 0) == 1) {
                byte[] bs = encryptedBytes;
                if (bs != null) {
                    int i5 = seqA + 75;
                    seqB = i5 % 128;
                    int i6 = i5 % 2;
                    // Each byte of encryptedBytes is passed through a reflectively resolved
                    // single-argument helper, and the results form a new array. The static table
                    // itself is not modified.
                    int count = bs.length;
                    byte[] bs1 = new byte[count];
                    for (int i7 = 0; i7 < count; i7++) {
                        int i8 = seqB + 31;
                        seqA = i8 % 128;
                        int i9 = i8 % 2;
                        byte b1 = bs[i7];
                        byte byteValue;
                        try {
                            Object[] args = {(int) b1};
                            Object method = ReflectionCache.methods.get(1863615137);
                            if (method == null) {
                                int i10 = ExpandableListView.getPackedPositionGroup(0L) + 129;
                                char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(i10, c,
                                        32 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        bs1[i7] = byteValue;
                    }
                    bs = bs1;
                }
                if (bs != null) {
                    int i5 = seqB + 107;
                    seqA = i5 % 128;
                    int i6 = i5 % 2;
                    byte[] bs1 = encryptedBytes;
                    int key = keyB;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = start;
                        Object method = ReflectionCache.methods.get(449664032);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class c = (Class) ReflectionCache.loadClass(1591
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52666),
                                    1 - TextUtils.getOffsetBefore("", 0));
                            byte b1 = (byte) 0;
                            byte b2 = b1;
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(b1, b2, b2, nameHolder);
                            method = c.getMethod((String) nameHolder[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, method);
                        }
                        // The entry index for the fallback length is computed by the same two-int
                        // helper used for lengthKey, this time with start and keyB.
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (bs1[index] ^ 0x789c80a26d512898L)
                            + (int) (keyA ^ 0x789c80a26d512898L));
                } else {
                    length = (short) ((short) (int) (encryptedShorts[start
                            + (int) (keyB ^ 0x789c80a26d512898L)]
                            ^ 0x789c80a26d512898L)
                            + (int) (keyA ^ 0x789c80a26d512898L));
                }
            }
            // A length of zero or less skips the character loop, so out[0] gets the empty
            // builder's text.
            if ((length > 0 ? 1 : 0) == 1) {
                int i5 = start + length - 2;
                int key = keyB;
                // The first table index is derived from start, length and keyB, and also depends
                // on whether the fallback branch ran (i4).
                state.index = i5 + (int) (key ^ 0x789c80a26d512898L)
                        + ((i4 != 0 ? 0 : 1) != 1 ? 1 : 0);
                int i6 = keyC;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = i6;
                    args[1] = seed;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1545653321);
                    if (method == null) {
                        Class c = (Class) ReflectionCache.loadClass(160 - Color.alpha(0),
                                (char) (AndroidCharacter.getMirror('0') - 48),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35);
                        byte b1 = (byte) 0;
                        byte b2 = b1;
                        Object[] nameHolder = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 1), nameHolder);
                        method = c.getMethod((String) nameHolder[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(1545653321, method);
                    }
                    // A four-argument helper receives the shared DecoderState, the seed, keyC and
                    // the builder. It must return a StringBuilder, because the result is cast and
                    // state.currentChar is appended to it as the first character.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.currentChar);
                // Each later character is built from previousChar plus a delta, so this assignment
                // must happen before the loop starts.
                state.previousChar = state.currentChar;
                byte[] bs = encryptedBytes;
                if (bs != null) {
                    int count = bs.length;
                    byte[] bs1 = new byte[count];
                    for (int j = 0; j < count; j++) {
                        bs1[j] = (byte) (int) (bs[j] ^ 0x789c80a26d512898L);
                    }
                    bs = bs1;
                }
                int useBytes;
                if (bs != null) {
                    int i7 = seqB + 49;
                    seqA = i7 % 128;
                    int i8 = i7 % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // Position 1 is the first character after the one already appended, so the loop
                // adds length - 1 characters for a total of length.
                state.position = 1;
                while ((state.position < length ? 69 : 37) == 69) {
                    if (useBytes != 0) {
                        int i7 = seqA + 37;
                        seqB = i7 % 128;
                        char previous;
                        int delta;
                        if (i7 % 2 == 0) {
                            byte[] bs1 = encryptedBytes;
                            int index = state.index;
                            state.index = index >> 1;
                            byte b1 = (byte) (int) (bs1[index] / 8690962816025307288L);
                            previous = state.previousChar;
                            delta = (byte) (b1 / offset) | mask;
                        } else {
                            // In this branch the table is read at state.index, which then moves
                            // back by one. The delta comes from that entry, offset and mask, and
                            // is added to the previous character.
                            byte b1 = (byte) (int) (encryptedBytes[state.index--] ^ 0x789c80a26d512898L);
                            previous = state.previousChar;
                            delta = (byte) (b1 + offset) ^ mask;
                        }
                        state.currentChar = (char) (previous + delta);
                    } else {
                        // When encryptedBytes is null, the same step reads encryptedShorts at
                        // state.index, again moving the index back by one.
                        short s1 = (short) (int) (encryptedShorts[state.index--] ^ 0x789c80a26d512898L);
                        state.currentChar = (char) (state.previousChar + ((short) (s1 + offset) ^ mask));
                    }
                    builder.append(state.currentChar);
                    // previousChar carries each character into the next step, so every character
                    // depends on all the ones before it.
                    state.previousChar = state.currentChar;
                    state.position++;
                    int i8 = seqA + 27;
                    seqB = i8 % 128;
                    int i10 = i8 % 2;
                }
                out[0] = builder.toString();
                return;
            }
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the encrypted name table.
    private static void decodeMethodName(int i, byte b, short s, Object[] out) {
        // The length is 1 - i * 3 and the first byte is s + 109. Each later byte subtracts the
        // next table byte, starting at index 3 - b * 3 + 1. With i = 0, as every caller here
        // passes, the array has length 1 and the method returns after the first byte without
        // reading the table.
        int value = s + 109;
        int size = 1 - i * 3;
        int index = 3 - b * 3;
        byte[] bs = encryptedNames;
        byte[] bs1 = new byte[size];
        int last = size - 1;
        int position;
        if (bs == null) {
            value = index + -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bs1[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor makes each char from a byte, using
                // the given value as its high byte.
                out[0] = new String(bs1, 0);
                return;
            }
            index++;
            byte b1 = bs[index];
            position++;
            value += -b1;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, including a checked one, leave a method that
     * does not declare it. The RuntimeException return type lets callers write `throw rethrow(e)`
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads the private `submitting` flag for the text watcher, which checks it before enabling
     * save.
     */
    static boolean isSubmitting(AccountEmailActivity activity) {
        int i = opCounter + 49;
        stateCounter = i % 128;
        boolean value;
        if ((i % 2 != 0 ? 97 : 74) != 74) {
            value = activity.submitting;
            ((Object) null).hashCode();
        } else {
            value = activity.submitting;
        }
        int i1 = stateCounter + 65;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        return value;
    }

    /**
     * Returns the activity's input field so the anonymous listeners can read the current text.
     */
    static BaseEditText getEmailInput(AccountEmailActivity activity) {
        int i = opCounter + 61;
        stateCounter = i % 128;
        int i1 = i % 2;
        BaseEditText input = activity.emailInput;
        int i2 = opCounter + 63;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return input;
    }

    /**
     * Forwards to the private setSubmitEnabled; the text watcher, the dialog and the network
     * callbacks all use it.
     */
    static void setSubmitEnabledFor(AccountEmailActivity activity, boolean enabled) {
        int i = stateCounter + 119;
        opCounter = i % 128;
        int i1 = i % 2;
        activity.setSubmitEnabled(enabled);
        int i2 = stateCounter + 47;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Entry point for the back-press callback. It delegates to the private handleBack, which
     * decides between finishing and the discard prompt.
     */
    static void handleBackFor(AccountEmailActivity activity) {
        int i1 = stateCounter + 17;
        opCounter = i1 % 128;
        int i = i1 % 2 == 0 ? 1 : 0;
        activity.handleBack();
        if (i == 1) {
            int length = ((Object[]) null).length;
        }
        int i2 = opCounter + 99;
        stateCounter = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        if (i3 != 1) {
            int i4 = 30 / 0;
        }
    }

    /**
     * Returns the baseline email that the text watcher compares against to hide the icon.
     */
    static String getOriginalEmail(AccountEmailActivity activity) {
        int i = opCounter + 87;
        stateCounter = i % 128;
        int i1 = i % 2;
        String email = activity.originalEmail;
        int i2 = stateCounter + 69;
        opCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 84 : 67) != 67) {
            ((Object) null).hashCode();
            return email;
        }
        return email;
    }

    /**
     * Called by the save button's listener. The re-entry guard lives in submitChange, not here.
     */
    static void submitChangeFor(AccountEmailActivity activity) {
        int i = stateCounter + 61;
        opCounter = i % 128;
        int i1 = i % 2 == 0 ? 1 : 20;
        activity.submitChange();
        if (i1 != 20) {
            int i2 = 61 / 0;
        }
    }

    /**
     * Returns the validity icon whose visibility and drawable the text watcher sets.
     */
    static AppCompatImageView getCheckmarkIcon(AccountEmailActivity activity) {
        int i1 = opCounter + 55;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        AppCompatImageView view;
        if ((i2 != 0 ? 0 : 1) == 1) {
            view = activity.checkmarkIcon;
        } else {
            view = activity.checkmarkIcon;
            int length = ((Object[]) null).length;
        }
        int i3 = opCounter + 51;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return view;
        }
        int i4 = 27 / 0;
        return view;
    }

    /**
     * Writes the private in-flight flag. Network responses and the positive dialog button use it
     * to clear the flag.
     */
    static void setSubmitting(AccountEmailActivity activity, boolean submitting) {
        int i = opCounter + 81;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 84 : 97) != 84) {
            activity.submitting = submitting;
        } else {
            activity.submitting = submitting;
            int length = ((Object[]) null).length;
        }
        int i1 = opCounter + 69;
        stateCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 58) != 58) {
            int i2 = 32 / 0;
        }
    }

    /**
     * Returns the icon shown when the new text passes Utilities.isValidEmail.
     */
    static Drawable getAvailableDrawable(AccountEmailActivity activity) {
        int i = stateCounter + 25;
        opCounter = i % 128;
        int i1 = i % 2;
        Drawable drawable = activity.availableDrawable;
        int i2 = opCounter + 89;
        stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 70 : 19) != 70) {
            return drawable;
        }
        int i3 = 33 / 0;
        return drawable;
    }

    /**
     * Forwards to setProgressVisible so the dialog and network callbacks can hide the progress
     * layout.
     */
    static void setProgressVisibleFor(AccountEmailActivity activity, boolean visible) {
        int i = opCounter + 113;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        activity.setProgressVisible(visible);
        if (i2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = opCounter + 67;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 16 : 8) != 16) {
            return;
        }
        int i4 = 89 / 0;
    }

    /**
     * Returns the icon shown when the changed text fails Utilities.isValidEmail.
     */
    static Drawable getUnavailableDrawable(AccountEmailActivity activity) {
        int i = stateCounter + 125;
        opCounter = i % 128;
        int i1 = i % 2;
        Drawable drawable = activity.unavailableDrawable;
        int i2 = stateCounter + 31;
        opCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 2 : 36) != 2) {
            return drawable;
        }
        int length = ((Object[]) null).length;
        return drawable;
    }

    /**
     * Forwards a failed response's code and message to the private showError.
     */
    static void showErrorFor(AccountEmailActivity activity, int code, String message) {
        int i1 = opCounter + 49;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.showError(code, message);
        int i3 = opCounter + 47;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            int i4 = 44 / 0;
        }
    }

    /**
     * Lets the text watcher run the same three-part validity check that handleBack uses.
     */
    static boolean hasValidChangeFor(AccountEmailActivity activity) {
        int i = opCounter + 51;
        stateCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        boolean valid = activity.hasValidChange();
        if (i1 == 1) {
            int length = ((Object[]) null).length;
        }
        return valid;
    }

    @Override
    public Resources getResources() {
        int i = stateCounter + 7;
        opCounter = i % 128;
        int i1 = i % 2;
        // Every call to this override wraps the parent's resources in a new ResourcesWrapper,
        // while calls to super.getResources() elsewhere in the class read the resources directly.
        Resources resources = ResourcesWrapper.wrap(super.getResources());
        int i2 = opCounter + 11;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return resources;
    }
}
