/*
 * Runs a change-password screen with three password fields, a save label, a close button, a
 * forgot-password link and a fullscreen progress overlay. onCreate inflates the layout, initViews
 * binds the views and blocks text selection, and setupListeners wires navigation and text
 * watchers. Each edit reruns updateSaveButton and refreshes the valid/invalid icons. A save click
 * reaches submitPasswordChange, which guards on submitInProgress and shows the overlay. It then
 * either reports that the old and new passwords are identical or sends both to
 * CloverAPI.changePassword. Static bridge methods give nested listener classes access to private
 * fields and helpers.
 */
package co.calvotro.clover.More.view.Account;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.TreeMap;

import unnamed.DecodeState;
import unnamed.ReflectionHelper;
import unnamed.ResourceWrapper;

/**
 * Each instance holds its own views and submitInProgress flag, while xorKey and the modulo-128
 * counters are static and shared by every instance of the activity.
 */
public class AccountPasswordActivity extends BaseSessionActivity {
    /**
     * Mask that decryptString combines with a fixed constant and XORs into each value returned by
     * its first reflective helper.
     */
    private static long xorKey = -8739393176798530053L;
    /**
     * Delta table read by decodeMethodName: each output byte after the first adds the next entry,
     * starting at index b * 2 + 4.
     */
    public static final byte[] keyBytes = {};
    public static final int keySize = 172;
    // Call counters; the parity of their sums selects the branch taken in each method.
    static int stateIndex = 0;
    private static int stateSlot = 0;
    static int stateIndexAlt = 1;
    private static int stateSlotAlt = 1;
    /**
     * Shows validIcon, invalidIcon or nothing beside the retype field; both the new-field and
     * retype-field watchers write it.
     */
    private AppCompatImageView retypeVisibilityIcon;
    /**
     * Raised when a submit starts; while it is true, further save clicks return at once and the
     * back callback ignores presses.
     */
    boolean submitInProgress;
    /**
     * Shows validIcon, invalidIcon or nothing beside the new field, written only by the new-field
     * watcher.
     */
    private AppCompatImageView newVisibilityIcon;
    /**
     * Loaded once in initViews and reused on every icon update, as is invalidIcon below, so
     * watchers never reload drawables per keystroke.
     */
    private Drawable validIcon;
    private Drawable invalidIcon;
    private TextView forgotPasswordText;
    private TextView saveText;
    private ImageButton closeButton;
    private BaseEditText currentPasswordField;
    private BaseEditText newPasswordField;
    private BaseEditText retypePasswordField;
    /**
     * Fullscreen overlay: setProgressVisible(true) shows it when a submit starts, and showError
     * and showGlobalDialog hide it again.
     */
    private LinearLayout progressLayout;

    // Suppresses the copy/paste action mode on the password fields.
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false here aborts creation of the action mode, so no copy/paste toolbar
            // appears and the other callbacks are not reached for these fields.
            return false;
        }
    };

    /**
     * A new screen starts with no submit pending, so the first save click passes the guard in
     * submitPasswordChange.
     */
    public AccountPasswordActivity() {
        this.submitInProgress = false;
    }

    /**
     * Returns the activityContext field inherited from BaseSessionActivity; the back callback
     * passes it to the discard dialog.
     */
    static Context getSessionContext(final AccountPasswordActivity accountPasswordActivity) {
        final int n = AccountPasswordActivity.stateIndex + 71;
        AccountPasswordActivity.stateIndexAlt = n % 128;
        final Context context = accountPasswordActivity.activityContext;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        AccountPasswordActivity.stateIndex = (AccountPasswordActivity.stateIndexAlt + 49) % 128;
        return context;
    }

    // Decodes an obfuscated string; each character is transformed and the state advanced through reflective helpers.
    private static void decryptString(final char[] array, final int n, final Object[] array2) {
        // Two passes over the input: the first turns each char into a masked long, the second
        // narrows those longs back to chars for the result string.
        try {
            // Shared state handed to both helpers; key is seeded from n, and the loops below never
            // increment index themselves, so they depend on the second helper to advance it.
            final DecodeState decodeState = new DecodeState();
            decodeState.key = n;
            final int length = array.length;
            final long[] array4 = new long[length];
            decodeState.index = 0;
            while (decodeState.index < array.length) {
                final int index = decodeState.index;
                final char c = array[decodeState.index];
                final long value;
                try {
                    // The Method lookup is cached in ReflectionHelper.methodCache under a fixed
                    // id, so the class load and name decoding run only on the first miss.
                    Object cached = ReflectionHelper.methodCache.get(-1988969826);
                    if (cached == null) {
                        final Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(
                                1305 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 20249),
                                (android.os.Process.myTid() >> 22) + 41);
                        final Object[] methodName = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 1, methodName);
                        cached = helperClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-1988969826, cached);
                    }
                    // The helper receives the character widened to int plus the state object
                    // twice, and its boxed Long result is unboxed here.
                    value = (Long) ((Method) cached).invoke(null, (int) c, decodeState, decodeState);
                } catch (Throwable t) {
                    // Method.invoke wraps failures in InvocationTargetException; unwrapping to the
                    // cause rethrows the helper's own exception, while throwables without a cause
                    // pass through unchanged.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Stored at the index captured before the advance call, because the helper call
                // that follows may change decodeState.index.
                array4[index] = value ^ (AccountPasswordActivity.xorKey ^ 0xA461AC454A659B94L);
                try {
                    // Second helper, cached under its own id, takes only the state; it is the one
                    // place where index moves during this loop.
                    Object cached = ReflectionHelper.methodCache.get(2057350650);
                    if (cached == null) {
                        final Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(
                                1346 - View.MeasureSpec.getMode(0),
                                (char) (52502 - Color.alpha(0)),
                                View.resolveSizeAndState(0, 0, 0) + 43);
                        final Object[] methodName = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, methodName);
                        cached = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(2057350650, cached);
                    }
                    ((Method) cached).invoke(null, decodeState, decodeState);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                stateSlot = (stateSlotAlt + 73) % 128;
            }
            // Second pass: casting each long to int and then to char keeps only its low 16 bits,
            // stepping index through the same cached helper.
            final char[] array5 = new char[length];
            decodeState.index = 0;
            while (decodeState.index < array.length) {
                array5[decodeState.index] = (char) (int) array4[decodeState.index];
                try {
                    Object cached = ReflectionHelper.methodCache.get(2057350650);
                    if (cached == null) {
                        final Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(
                                KeyEvent.keyCodeFromString("") + 1346,
                                (char) (52502 - (KeyEvent.getMaxKeyCode() >> 16)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 43);
                        final Object[] methodName = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, methodName);
                        cached = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(2057350650, cached);
                    }
                    ((Method) cached).invoke(null, decodeState, decodeState);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                stateSlot = (stateSlotAlt + 25) % 128;
            }
            // The method returns void, so the result leaves through array2[0]; callers cast it to
            // String and intern it.
            array2[0] = new String(array5);
        } catch (Throwable thrown) {
            // Every failure, checked or unchecked, leaves as the original throwable via
            // sneakyThrow, so callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a String of n * 3 + 1 characters: the first is 111 - n2 * 3, and each later one adds
     * keyBytes[i] to the running value, with i starting at b * 2 + 4. With n = 0 the length is 1,
     * so the loop stores that single value and returns before reading keyBytes; every call in
     * decryptString passes n = 0.
     */
    private static void decodeMethodName(final byte n, final byte b, final short n2, final Object[] array) {
        final byte[] keyBytes = AccountPasswordActivity.keyBytes;
        final int n3 = n * 3 + 1;
        int i = b * 2 + 4;
        int n4 = 111 - n2 * 3;
        final byte[] b2 = new byte[n3];
        int n5 = 0;
        if (keyBytes == null) {
            final int step = i;
            ++i;
            n4 += step;
        }
        while (true) {
            final int next = n5 + 1;
            // The running int is narrowed to a byte, so sums above 127 wrap into negative byte
            // values.
            b2[n5] = (byte) n4;
            if (next == n3) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char of its unsigned value, from 0 to 255.
                array[0] = new String(b2, 0);
                return;
            }
            final byte b3 = keyBytes[i];
            ++i;
            n4 += b3;
            n5 = next;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final int n = stateIndex + 33;
        stateIndexAlt = n % 128;
        final boolean flag = n % 2 == 0;
        boolean b = false;
        if (flag) {
            super.onCreate(savedInstanceState);
            // recoverAppNow comes from BaseSessionActivity; when it returns true, onCreate stops
            // before inflating the layout or attaching any listener.
            b = this.recoverAppNow();
            int length = ((Object[]) null).length;
        }
        else {
            super.onCreate(savedInstanceState);
            b = this.recoverAppNow();
        }
        if (b) {
            return;
        }
        // The layout must be set before initViews, since findViewById finds nothing until it is
        // inflated.
        this.setContentView(R.layout.activity_settings_account_change_password);
        this.initViews();
        this.setupListeners();
        // Runs after setupListeners because View.setOnClickListener makes saveText clickable
        // again; this call turns clicks back off until the form is valid.
        this.setSaveDisabled();
        stateIndex = (stateIndexAlt + 85) % 128;
    }

    private void initViews() {
        stateIndex = (stateIndexAlt + 25) % 128;
        // Both icons are resolved through this activity, so the lookup goes through the
        // getResources override at the end of the class.
        this.validIcon = ContextCompat.getDrawable(this, R.drawable.ic_available_valid);
        this.invalidIcon = ContextCompat.getDrawable(this, R.drawable.ic_unavailable_invalid);
        this.closeButton = this.findViewById(R.id.ib_close);
        this.saveText = this.findViewById(R.id.tv_save);
        this.currentPasswordField = this.findViewById(R.id.et_password_current);
        this.forgotPasswordText = this.findViewById(R.id.tv_forgot_password);
        this.newPasswordField = this.findViewById(R.id.et_password_new);
        this.newVisibilityIcon = this.findViewById(R.id.iv_password_new);
        this.retypePasswordField = this.findViewById(R.id.et_password_retype);
        this.retypeVisibilityIcon = this.findViewById(R.id.iv_password_retype);
        this.progressLayout = this.findViewById(R.id.ll_fullscreen_progress);
        this.currentPasswordField.disableCustomActionModes();
        this.newPasswordField.disableCustomActionModes();
        this.retypePasswordField.disableCustomActionModes();

        // secondStage is fixed at 1, so every secondStage != 1 below is false: long-press and text
        // selection are switched off on all three fields.
        int secondStage = 1;
        this.currentPasswordField.setLongClickable(secondStage != 1);
        this.currentPasswordField.setTextIsSelectable(secondStage != 1);
        this.newPasswordField.setLongClickable(secondStage != 1);
        this.newPasswordField.setTextIsSelectable(secondStage != 1);
        this.retypePasswordField.setLongClickable(secondStage != 1);
        this.retypePasswordField.setTextIsSelectable(secondStage != 1);
        stateIndexAlt = (stateIndex + 57) % 128;
    }

    private void submitPasswordChange() {
        final int n = stateIndex + 119;
        stateIndexAlt = n % 128;
        if (n % 2 == 0) {
            final boolean inProgress = this.submitInProgress;
            ((Object) null).hashCode();
            if (inProgress) {
                return;
            }
        } else if (this.submitInProgress) {
            return;
        }
        // The flag is raised and the overlay shown before the equality check, so the rejection
        // path below must undo both.
        this.submitInProgress = true;
        this.setProgressVisible(true);
        // Only current and new are compared here, since isFormValid already required new to equal
        // retype before save became clickable; if current and new hold the same text, the error
        // branch runs and no request is sent.
        if (!this.currentPasswordField.getText().toString().equals(this.newPasswordField.getText().toString())) {
            // The keyboard is dismissed only on the path that sends a request, so it stays open
            // after the same-password error.
            Utilities.hideKeyboard(this.activityContext, this.currentPasswordField);
            // The TreeMap orders the two request entries by key. Both keys come from
            // decryptString, seeded from the package name length and the target SDK, and are
            // interned before use.
            TreeMap treeMap = new TreeMap<>();
            char[] array = {};
            int x = getPackageName().length() + 48507;
            Object[] currentKey = new Object[1];
            decryptString(array, x, currentKey);
            treeMap.put(((String) currentKey[0]).intern(), this.currentPasswordField.getText().toString());
            char[] array2 = {};
            int y = getApplicationInfo().targetSdkVersion + 998;
            Object[] newKey = new Object[1];
            decryptString(array2, y, newKey);
            treeMap.put(((String) newKey[0]).intern(), this.newPasswordField.getText().toString());
            // AccountPasswordActivity$2 receives this activity as the changePassword callback;
            // nothing in this method clears submitInProgress after the request is sent.
            final CloverAPI cloverAPI = new CloverAPI(this);
            final AccountPasswordActivity$2 accountPasswordActivity$2 = new AccountPasswordActivity$2(this);
            cloverAPI.changePassword(treeMap, accountPasswordActivity$2);
            return;
        }
        // Clears the flag raised above; showError then hides the overlay, leaving the form
        // editable for another attempt.
        this.submitInProgress = false;
        char[] textResId = {};
        int x = getPackageName().codePointAt(8) + 51799;
        Object[] message = new Object[1];
        decryptString(textResId, x, message);
        // The message text comes from decryptString, seeded from a character of the package name,
        // and is shown through the shared message dialog.
        this.showError(((String) message[0]).intern());
        final int n2 = stateIndexAlt + 95;
        stateIndex = n2 % 128;
        if (n2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void setupListeners() {
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // replaces the default back action for the whole screen.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back presses are swallowed while a submit is pending, so the screen cannot close
                // in the middle of a request.
                if (isSubmitInProgress(AccountPasswordActivity.this)) {
                    return;
                }
                // The discard dialog appears only when all three fields are non-empty; with one or
                // two filled, areAllFieldsFilled returns false and the screen finishes directly.
                if (allFieldsFilled(AccountPasswordActivity.this)) {
                    GlobalDialogs dialogs = GlobalDialogs.getInstance();
                    dialogs.showDiscardDialog(getSessionContext(AccountPasswordActivity.this));
                } else {
                    AccountPasswordActivity.this.finish();
                }
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routing through the dispatcher gives the close button the same submit guard and
                // discard logic as the system back action.
                AccountPasswordActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        this.saveText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reaches submitPasswordChange through the static bridge; saveText only delivers
                // this click while setSaveEnabled has made it clickable.
                onSaveClicked(AccountPasswordActivity.this);
            }
        });
        // The shared callback returns false from onCreateActionMode, so selection toolbars are
        // refused on all three fields.
        this.currentPasswordField.setCustomSelectionActionModeCallback(this.actionModeCallback);
        this.newPasswordField.setCustomSelectionActionModeCallback(this.actionModeCallback);
        this.retypePasswordField.setCustomSelectionActionModeCallback(this.actionModeCallback);
        this.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens AccountPasswordForgotActivity on top of this screen without finishing it,
                // so returning from it lands back on the form.
                AccountPasswordActivity.this.startActivity(new Intent(AccountPasswordActivity.this, AccountPasswordForgotActivity.class));
            }
        });
        this.currentPasswordField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The current field has no icon; each change only re-evaluates whether save is
                // enabled.
                AccountPasswordActivity.refreshSaveButton(AccountPasswordActivity.this);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.newPasswordField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The save state is refreshed before the icons, on every change to the new field.
                AccountPasswordActivity.refreshSaveButton(AccountPasswordActivity.this);
                // New-field icon rules: a value passing SessionHelper.isValidEmail gets validIcon,
                // any other non-empty value gets invalidIcon, and an empty field gets no icon.
                if (SessionHelper.isValidEmail(AccountPasswordActivity.getNewPasswordField(AccountPasswordActivity.this).getText().toString())) {
                    AccountPasswordActivity.getNewVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getValidIcon(AccountPasswordActivity.this));
                    // The retype icon is recomputed only when the retype value also passes the
                    // check, so editing the new field can switch a matching retype icon between
                    // valid and invalid.
                    if (SessionHelper.isValidEmail(AccountPasswordActivity.getRetypePasswordField(AccountPasswordActivity.this).getText().toString())) {
                        if (AccountPasswordActivity.getRetypePasswordField(AccountPasswordActivity.this).getText().toString().equals(AccountPasswordActivity.getNewPasswordField(AccountPasswordActivity.this).getText().toString())) {
                            AccountPasswordActivity.getRetypeVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getValidIcon(AccountPasswordActivity.this));
                        } else {
                            AccountPasswordActivity.getRetypeVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getInvalidIcon(AccountPasswordActivity.this));
                        }
                    }
                } else if (AccountPasswordActivity.getNewPasswordField(AccountPasswordActivity.this).getText().toString().length() > 0) {
                    AccountPasswordActivity.getNewVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getInvalidIcon(AccountPasswordActivity.this));
                    // When the new value fails the check, a non-empty retype is marked invalid as
                    // well; an empty retype keeps whatever icon it had.
                    if (!AccountPasswordActivity.getRetypePasswordField(AccountPasswordActivity.this).getText().toString().isEmpty()) {
                        AccountPasswordActivity.getRetypeVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getInvalidIcon(AccountPasswordActivity.this));
                    }
                } else {
                    // Clearing the new field clears only its own icon; the retype icon keeps its
                    // last state until the retype field changes.
                    AccountPasswordActivity.getNewVisibilityIcon(AccountPasswordActivity.this).setImageDrawable((Drawable) null);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.retypePasswordField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccountPasswordActivity.refreshSaveButton(AccountPasswordActivity.this);
                // Retype rules: a value passing the check and equal to the new value gets
                // validIcon. A passing value that differs, or a failing non-empty value, gets
                // invalidIcon, and an empty field gets none. Two passing but different values
                // therefore show invalidIcon.
                if (SessionHelper.isValidEmail(AccountPasswordActivity.getRetypePasswordField(AccountPasswordActivity.this).getText().toString())) {
                    if (AccountPasswordActivity.getRetypePasswordField(AccountPasswordActivity.this).getText().toString().equals(AccountPasswordActivity.getNewPasswordField(AccountPasswordActivity.this).getText().toString())) {
                        AccountPasswordActivity.getRetypeVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getValidIcon(AccountPasswordActivity.this));
                    } else {
                        AccountPasswordActivity.getRetypeVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getInvalidIcon(AccountPasswordActivity.this));
                    }
                } else if (AccountPasswordActivity.getRetypePasswordField(AccountPasswordActivity.this).getText().toString().length() > 0) {
                    AccountPasswordActivity.getRetypeVisibilityIcon(AccountPasswordActivity.this).setImageDrawable(AccountPasswordActivity.getInvalidIcon(AccountPasswordActivity.this));
                } else {
                    AccountPasswordActivity.getRetypeVisibilityIcon(AccountPasswordActivity.this).setImageDrawable((Drawable) null);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        final int n = stateIndexAlt + 11;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Save is enabled only when areAllFieldsFilled and isFormValid both return true; any other
     * outcome calls setSaveDisabled, so emptying a field always turns save off.
     */
    private void updateSaveButton() {
        final int n = stateIndex + 81;
        stateIndexAlt = n % 128;
        if (n % 2 != 0) {
            if (!this.areAllFieldsFilled()) {
                this.setSaveDisabled();
                return;
            }
        } else {
            final boolean filled = this.areAllFieldsFilled();
            int length = ((Object[]) null).length;
            if (!filled) {
                this.setSaveDisabled();
                return;
            }
        }
        final int n2 = stateIndexAlt + 95;
        stateIndex = n2 % 128;
        if (n2 % 2 != 0) {
            final boolean valid = this.isFormValid();
            int quotient = 3 / 0;
            if (valid) {
                this.setSaveEnabled();
                return;
            }
        } else if (this.isFormValid()) {
            this.setSaveEnabled();
            return;
        }
        this.setSaveDisabled();
    }

    /**
     * Returns true only when all three values pass SessionHelper.isValidEmail and new equals
     * retype under case-sensitive String.equals. The current value is not compared with the new
     * one here; submitPasswordChange does that check.
     */
    private boolean isFormValid() {
        final int n = stateIndexAlt + 119;
        stateIndex = n % 128;
        boolean particle160 = false;
        if (n % 2 != 0) {
            final boolean currentValid = SessionHelper.isValidEmail(this.currentPasswordField.getText().toString());
            ((Object) null).hashCode();
            if (!currentValid) {
                stateIndex = (stateIndexAlt + 69) % 128;
                return particle160;
            }
        } else if (!SessionHelper.isValidEmail(this.currentPasswordField.getText().toString())) {
            stateIndex = (stateIndexAlt + 69) % 128;
            return particle160;
        }
        if (SessionHelper.isValidEmail(this.newPasswordField.getText().toString()) && SessionHelper.isValidEmail(this.retypePasswordField.getText().toString())) {
            final int n2 = stateIndex + 41;
            stateIndexAlt = n2 % 128;
            if (n2 % 2 != 0) {
                if (!this.newPasswordField.getText().toString().equals(this.retypePasswordField.getText().toString())) {
                    stateIndex = (stateIndexAlt + 69) % 128;
                    return particle160;
                }
            } else {
                final boolean equal = this.newPasswordField.getText().toString().equals(this.retypePasswordField.getText().toString());
                int length = ((Object[]) null).length;
                if (!equal) {
                    stateIndex = (stateIndexAlt + 69) % 128;
                    return particle160;
                }
            }
            stateIndex = (stateIndexAlt + 71) % 128;
            particle160 = true;
        }
        stateIndex = (stateIndexAlt + 69) % 128;
        return particle160;
    }

    /**
     * Checks lengths in the order current, new, retype and returns false at the first empty field;
     * nothing is trimmed, so a field holding only spaces counts as filled.
     */
    private boolean areAllFieldsFilled() {
        final int n = stateIndexAlt + 7;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            final int length = this.currentPasswordField.getText().toString().length();
            int nullLength = ((Object[]) null).length;
            if (length <= 0) {
                return false;
            }
        } else if (this.currentPasswordField.getText().toString().length() <= 0) {
            return false;
        }
        final int n2 = stateIndexAlt + 63;
        stateIndex = n2 % 128;
        if (n2 % 2 != 0) {
            final int length = this.newPasswordField.getText().toString().length();
            int nullLength = ((Object[]) null).length;
            if (length <= 0) {
                return false;
            }
        } else if (this.newPasswordField.getText().toString().length() <= 0) {
            return false;
        }
        if (this.retypePasswordField.getText().toString().length() > 0) {
            stateIndex = (stateIndexAlt + 101) % 128;
            return true;
        }
        return false;
    }

    /**
     * Blue text plus clickable marks save as active, the counterpart of setSaveDisabled, which
     * uses the pressed shade and blocks clicks.
     */
    private void setSaveEnabled() {
        final int n = stateIndexAlt + 57;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            this.saveText.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
            this.saveText.setClickable(true);
        }
        else {
            this.saveText.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
            this.saveText.setClickable(true);
        }
        final int n2 = stateIndexAlt + 27;
        stateIndex = n2 % 128;
        if (n2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * With clicks off, saveText delivers no clicks, so onSaveClicked cannot run while the form is
     * incomplete or invalid.
     */
    private void setSaveDisabled() {
        stateIndex = (stateIndexAlt + 109) % 128;
        this.saveText.setTextColor(ContextCompat.getColor(this, R.color.text_blue_pressed));
        this.saveText.setClickable(false);
        stateIndex = (stateIndexAlt + 23) % 128;
    }

    /**
     * Passing false sets GONE, which removes the overlay from layout as well as hiding it.
     */
    private void setProgressVisible(final boolean b) {
        final int n = stateIndex + 59;
        stateIndexAlt = n % 128;
        int visibility = View.VISIBLE;
        if (b) {
            final int n2 = stateIndexAlt + 3;
            stateIndex = n2 % 128;
            if (n2 % 2 != 0) {
                visibility = 1;
            }
        } else {
            visibility = View.GONE;
        }
        this.progressLayout.setVisibility(visibility);
    }

    /**
     * Shows the message dialog, then hides the overlay; it never touches submitInProgress, so
     * callers reset the flag themselves, as submitPasswordChange does.
     */
    private void showError(final String s) {
        stateIndexAlt = (stateIndex + 87) % 128;
        final GlobalDialogs dialogs = GlobalDialogs.getInstance();
        dialogs.showMessage(this, s);
        this.setProgressVisible(false);
        stateIndexAlt = (stateIndex + 11) % 128;
    }

    /**
     * Hides the overlay, then passes the numeric code and message to GlobalDialogs.showErrorDialog
     * with this activity as context; submitInProgress is left unchanged.
     */
    private void showGlobalDialog(final int n, final String s) {
        final int n2 = stateIndexAlt + 55;
        stateIndex = n2 % 128;
        if (n2 % 2 == 0) {
            this.setProgressVisible(false);
            GlobalDialogs.getInstance().showErrorDialog(this, n, s, true);
            return;
        }
        this.setProgressVisible(false);
        final GlobalDialogs dialogs = GlobalDialogs.getInstance();
        dialogs.showErrorDialog(this, n, s, false);
    }

    /**
     * The watchers in setupListeners read the private icons, fields and image views through static
     * accessors like this one, each taking the activity as argument.
     */
    static Drawable getValidIcon(final AccountPasswordActivity accountPasswordActivity) {
        final int n = stateIndexAlt + 19;
        stateIndex = n % 128;
        final Drawable validIcon = accountPasswordActivity.validIcon;
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        return validIcon;
    }

    /**
     * Static route to showError for code that holds only an activity reference: it shows the
     * message and hides the overlay.
     */
    static void showErrorFor(final AccountPasswordActivity accountPasswordActivity, final String s) {
        final int n = stateIndexAlt + 119;
        stateIndex = n % 128;
        accountPasswordActivity.showError(s);
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        stateIndex = (stateIndexAlt + 41) % 128;
    }

    /**
     * Read by the back callback so that back presses are ignored while a submit is pending.
     */
    static boolean isSubmitInProgress(final AccountPasswordActivity accountPasswordActivity) {
        final int n = stateIndex + 107;
        stateIndexAlt = n % 128;
        final boolean submitInProgress = accountPasswordActivity.submitInProgress;
        if (n % 2 == 0) {
            int quotient = 98 / 0;
        }
        final int n2 = stateIndex + 107;
        stateIndexAlt = n2 % 128;
        if (n2 % 2 == 0) {
            int quotient = 39 / 0;
        }
        return submitInProgress;
    }

    /**
     * Lets the back callback choose between showing the discard dialog and finishing the activity.
     */
    static boolean allFieldsFilled(final AccountPasswordActivity accountPasswordActivity) {
        final int n = stateIndexAlt + 79;
        stateIndex = n % 128;
        final boolean filled = accountPasswordActivity.areAllFieldsFilled();
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return filled;
    }

    /**
     * Used by both the new-field and retype-field watchers to read the retype text.
     */
    static BaseEditText getRetypePasswordField(final AccountPasswordActivity accountPasswordActivity) {
        final int n = stateIndex + 41;
        stateIndexAlt = n % 128;
        final BaseEditText retypePasswordField = accountPasswordActivity.retypePasswordField;
        if (n % 2 == 0) {
            int quotient = 51 / 0;
        }
        final int n2 = stateIndex + 77;
        stateIndexAlt = n2 % 128;
        if (n2 % 2 == 0) {
            int quotient = 96 / 0;
        }
        return retypePasswordField;
    }

    /**
     * Static route to showGlobalDialog, forwarding the code and message unchanged.
     */
    static void showGlobalDialogFor(final AccountPasswordActivity accountPasswordActivity, final int code, final String s) {
        stateIndexAlt = (stateIndex + 39) % 128;
        accountPasswordActivity.showGlobalDialog(code, s);
        final int n = stateIndex + 111;
        stateIndexAlt = n % 128;
        if (n % 2 == 0) {
            int quotient = 25 / 0;
        }
    }

    /**
     * Counterpart of getValidIcon, used wherever a field fails the check or the new and retype
     * values differ.
     */
    static Drawable getInvalidIcon(final AccountPasswordActivity accountPasswordActivity) {
        final int n = stateIndexAlt + 45;
        stateIndex = n % 128;
        final Drawable invalidIcon = accountPasswordActivity.invalidIcon;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        final int n2 = stateIndexAlt + 15;
        stateIndex = n2 % 128;
        if (n2 % 2 != 0) {
            int quotient = 43 / 0;
        }
        return invalidIcon;
    }

    /**
     * Writes the guard flag: false lets save clicks submit again and lets back presses through,
     * while true blocks both.
     */
    static void setSubmitInProgress(final AccountPasswordActivity accountPasswordActivity, final boolean submitInProgress) {
        final int n = stateIndexAlt + 45;
        stateIndex = n % 128;
        accountPasswordActivity.submitInProgress = submitInProgress;
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        final int n2 = stateIndexAlt + 63;
        stateIndex = n2 % 128;
        if (n2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Read by both password watchers to compare and check the new value.
     */
    static BaseEditText getNewPasswordField(final AccountPasswordActivity accountPasswordActivity) {
        stateIndexAlt = (stateIndex + 119) % 128;
        final BaseEditText newPasswordField = accountPasswordActivity.newPasswordField;
        final int n = stateIndex + 7;
        stateIndexAlt = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return newPasswordField;
    }

    /**
     * Both password watchers set the retype icon through this accessor.
     */
    static AppCompatImageView getRetypeVisibilityIcon(final AccountPasswordActivity accountPasswordActivity) {
        stateIndexAlt = (stateIndex + 11) % 128;
        final AppCompatImageView retypeVisibilityIcon = accountPasswordActivity.retypeVisibilityIcon;
        final int n = stateIndexAlt + 5;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            int quotient = 38 / 0;
        }
        return retypeVisibilityIcon;
    }

    /**
     * Only the new-field watcher sets this icon.
     */
    static AppCompatImageView getNewVisibilityIcon(final AccountPasswordActivity accountPasswordActivity) {
        stateIndexAlt = (stateIndex + 29) % 128;
        final AppCompatImageView newVisibilityIcon = accountPasswordActivity.newVisibilityIcon;
        final int n = stateIndexAlt + 73;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return newVisibilityIcon;
    }

    /**
     * Called from each of the three text watchers on every change, so the save state follows the
     * fields keystroke by keystroke.
     */
    static void refreshSaveButton(final AccountPasswordActivity accountPasswordActivity) {
        stateIndex = (stateIndexAlt + 55) % 128;
        accountPasswordActivity.updateSaveButton();
        final int n = stateIndexAlt + 31;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Static route to setProgressVisible for code that holds only an activity reference.
     */
    static void setProgressVisibleFor(final AccountPasswordActivity accountPasswordActivity, final boolean b) {
        final int n = stateIndexAlt + 31;
        stateIndex = n % 128;
        accountPasswordActivity.setProgressVisible(b);
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Bridge from the save label's click listener to the private submitPasswordChange.
     */
    static void onSaveClicked(final AccountPasswordActivity accountPasswordActivity) {
        stateIndex = (stateIndexAlt + 91) % 128;
        accountPasswordActivity.submitPasswordChange();
        stateIndexAlt = (stateIndex + 103) % 128;
    }

    /**
     * Each call wraps the base activity's Resources through ResourceWrapper.wrap, so lookups made
     * through this activity's getResources receive the wrapper rather than the plain object.
     */
    @Override
    public Resources getResources() {
        stateIndex = (stateIndexAlt + 89) % 128;
        final Resources resources = ResourceWrapper.wrap(super.getResources());
        stateIndexAlt = (stateIndex + 59) % 128;
        return resources;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
