/*
 * Lets the user edit the profile bio cached by SessionHelper and saves it through CloverAPI.
 * onCreate loads the bio into the editor, shows how many of 200 characters remain, wires the back,
 * close, save and text listeners in initBackHandler, disables saving, and installs a layout
 * listener that fits the screen to the area the keyboard leaves visible. Each text change runs
 * isContentValid to enable or disable save and refreshes the counter. save sets the saving flag,
 * shows progress and posts the text; success updates the cached profile and finishes with
 * RESULT_OK, while an error clears the flag and shows a dialog. The anonymous listeners reach
 * private state through the static access methods at the end.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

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

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectionCache;
import unnamed.ResourceWrapper;

/**
 * onCreate calls recoverAppNow() from the BaseSessionActivity parent before building any views.
 */
public class ProfileEditBioActivity extends BaseSessionActivity {
    public static final byte[] NAME_KEY = {};
    public static final int DECODER_SEED = 130;

    // Counters driving the obfuscated string decoder
    private static int decodeCounter = 0;
    private static int decodeIndex = 1;
    // Counters driving the obfuscated control flow
    private static int flowCounter = 0;
    private static int flowIndex = 1;
    /**
     * XORed with a constant to seed CipherState.prepare, and passed unchanged as the third
     * argument of the reflected per-character call in decodeString.
     */
    private static long cipherKey = -4402575411208219882L;

    private TextView saveText;
    private ImageButton closeButton;
    private ConstraintLayout progressLayout;
    private BaseEditText editText;
    private TextView letterCount;
    private ConstraintLayout rootView;
    /**
     * Set at the start of save() and cleared only by the error handler, because success finishes
     * the activity; while true, back presses and further save taps do nothing.
     */
    private boolean saving = false;

    /**
     * Used for the remaining-character counter; the 201 bound in isContentValid allows the same
     * 200-character maximum.
     */
    private final int maxLength = 200;
    /**
     * Reused on every layout pass so onGlobalLayout does not allocate a new Rect each time.
     */
    private Rect visibleFrame = new Rect();
    /**
     * Captured on the first layout pass; the cast there requires the root view's layout params to
     * be FrameLayout.LayoutParams.
     */
    private FrameLayout.LayoutParams contentLayoutParams = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        flowIndex = (flowCounter + 111) % 128;
        super.onCreate(savedInstanceState);
        // When recoverAppNow() returns true, setup stops before setContentView, so none of the
        // view fields are assigned.
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_profile_bio);
        this.rootView = findViewById(R.id.root_view);
        this.closeButton = findViewById(R.id.ib_close);
        this.saveText = findViewById(R.id.tv_save);
        this.editText = findViewById(R.id.edit_text);
        this.letterCount = findViewById(R.id.tv_letter_count);
        this.progressLayout = findViewById(R.id.layout_progress);

        this.editText.setMovementMethod(new ScrollingMovementMethod());
        this.editText.setText(SessionHelper.getProfile().getBio());
        // Puts the caret after the existing bio so typing appends to it.
        this.editText.setSelection(this.editText.getText().length());
        this.editText.disableCustomActionModes();
        this.editText.requestFocus();

        // Shows the characters left, e.g. a 150-character bio shows 50; a stored bio longer than
        // 200 shows a negative number.
        this.letterCount.setText(String.valueOf(this.maxLength - this.editText.getText().length()));

        this.initBackHandler();
        // Save starts disabled because the unchanged bio is not a valid edit; onTextChanged
        // enables it later.
        this.setSubmitEnabled(false);

        Utilities.showKeyboard(this.editText);
        this.setupLayoutListener();
        flowCounter = (flowIndex + 19) % 128;
    }

    @Override public void onPause() {
        flowIndex = (flowCounter + 105) % 128;
        super.onPause();
        // Hides the keyboard when the screen loses the foreground, using whichever view currently
        // has focus.
        Utilities.hideKeyboard(this, getCurrentFocus());
        flowCounter = (flowIndex + 65) % 128;
    }

    private void initBackHandler()
    {
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // handles every back press while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                // While a save request is in flight, back is swallowed so the user cannot leave
                // mid-request.
                if (accessIsSaving(ProfileEditBioActivity.this))
                {
                    return;
                }

                // Otherwise closeOrDiscard decides between a discard confirmation and finishing.
                accessCloseOrDiscard(ProfileEditBioActivity.this);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The close button goes through the dispatcher so it follows exactly the same
                // saving check and discard logic as the system back gesture.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        saveText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                accessSave(ProfileEditBioActivity.this);
            }
        });

        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Re-evaluated on every keystroke, so the save button always reflects whether the
                // current text is a valid change.
                if (isContentValidFor(ProfileEditBioActivity.this))
                {
                    accessSetSubmitEnabled(ProfileEditBioActivity.this, true);
                }
                else
                {
                    accessSetSubmitEnabled(ProfileEditBioActivity.this, false);
                }

                // Recomputed from the editor's full text, not from the change counts passed in.
                accessLetterCount(ProfileEditBioActivity.this)
                        .setText(String.valueOf(maxLength - getEditText(ProfileEditBioActivity.this).getText().length()));
            }
        });

        flowIndex = (flowCounter + 77) % 128;
    }

    private void save()
    {
        flowCounter = (flowIndex + 27) % 128;
        // A second save while one is in flight returns without sending another request.
        if (saving)
        {
            flowCounter = (flowIndex + 53) % 128;
            if (flowCounter % 2 == 0)
            {
                return;
            }

            int length = ((Object[]) null).length;
            return;
        }

        // The flag is set before the request is sent so taps and back presses that arrive during
        // the network call are ignored.
        saving = true;
        setProgressVisible(true);
        Utilities.hideKeyboard(this, getCurrentFocus());

        // TreeMap keeps the request parameters sorted by key.
        TreeMap params = new TreeMap<>();
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // Produces the parameter name the bio is sent under; the offset handed to decodeString
        // depends on the package name's length.
        decodeString(encoded, getPackageName().length() - 15, decoded);

        params.put(((String) decoded[0]).intern(), editText.getText().toString());
        new CloverAPI(this).updateProfile(params, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // A response arriving after the activity started finishing is dropped so no views
                // or results are touched.
                if (ProfileEditBioActivity.this.isFinishing()) {
                    return;
                }

                ApiResponse.handle(
                    ProfileEditBioActivity.this,
                    response,
                    new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object results)
                        {
                            saveSuccess((JSONObject) results);
                        }

                        @Override
                        public void onError(Object results, int statusCode, String message)
                        {
                            showError((JSONObject) results, statusCode, message);
                        }

                        public void saveSuccess(JSONObject results)
                        {
                            // Copies the editor's text into the cached profile, so later
                            // comparisons in isContentValid treat it as the saved bio.
                            SessionHelper.getProfile().setBio(getEditText(ProfileEditBioActivity.this).getText().toString());

                            // Returns the launching intent with RESULT_OK so the caller knows the
                            // bio changed.
                            ProfileEditBioActivity.this.setResult(Activity.RESULT_OK, ProfileEditBioActivity.this.getIntent());
                            ProfileEditBioActivity.this.finish();
                        }

                        public void showError(JSONObject results, int statusCode, String message)
                        {
                            // Clearing the flag and hiding progress lets the user edit and retry
                            // after the error dialog.
                            accessSetSaving(ProfileEditBioActivity.this, false);
                            accessSetProgressVisible(ProfileEditBioActivity.this, false);
                            GlobalDialogs.getInstance().showApiError(ProfileEditBioActivity.this, statusCode, message, true);
                        }
                    }
                );
            }
        });

        flowIndex = (flowCounter + 29) % 128;
    }

    /**
     * Asks for discard confirmation only when isContentValid reports a saveable change; unchanged
     * text, or text too long to save, closes the screen without asking.
     */
    private void closeOrDiscard()
    {
        flowIndex = (flowCounter + 21) % 128;
        if (flowIndex % 2 == 0)
        {
            boolean changed = isContentValid();
            ((Object) null).hashCode();
            if (changed)
            {
                GlobalDialogs.getInstance().showDiscardConfirm(this);
                return;
            }
        }
        else if (isContentValid())
        {
            GlobalDialogs.getInstance().showDiscardConfirm(this);
            return;
        }

        finish();
        flowIndex = (flowCounter + 41) % 128;
        if (flowIndex % 2 != 0)
        {
            return;
        }

        int length = ((Object[]) null).length;
    }

    /**
     * True only when the text differs from the cached bio and is within the length bound of the
     * branch taken; an emptied bio counts as a change.
     */
    private boolean isContentValid()
    {
        String text = editText.getText().toString();
        boolean different = !text.equals(SessionHelper.getProfile().getBio());
        boolean miniMaxLength = false;

        if (different)
        {
            flowIndex = (flowCounter + 123) % 128;
            if (flowIndex % 2 == 0)
            {
                if (text.length() < 12666)
                {
                    miniMaxLength = true;
                }
            }
            else if (text.length() < 201)
            {
                // On this branch up to 200 characters pass: 200 characters is valid, 201 is not.
                miniMaxLength = true;
            }
        }

        flowCounter = (flowIndex + 83) % 128;
        return miniMaxLength;
    }

    private void setSubmitEnabled(boolean enabled)
    {
        flowIndex = (flowCounter + 113) % 128;
        // The button is both disabled and made unclickable, so neither its state nor its click
        // listener fires while off.
        saveText.setEnabled(enabled);
        saveText.setClickable(enabled);

        flowCounter = (flowIndex + 71) % 128;
        if (flowCounter % 2 != 0)
        {
            ((Object) null).hashCode();
        }
    }

    /**
     * Shows the progress overlay for true and sets GONE for false, so the hidden overlay takes no
     * layout space.
     */
    private void setProgressVisible(boolean visible)
    {
        flowIndex = (flowCounter + 5) % 128;
        if (flowIndex % 2 != 0)
        {
            if (visible)
            {
                progressLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        else
        {
            int quotient = 83 / 0;
            if (visible)
            {
                progressLayout.setVisibility(View.VISIBLE);
                return;
            }
        }

        flowIndex = (flowCounter + 99) % 128;
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * On every layout pass, sets the root view's height to the visible window frame height, which
     * shrinks when the soft keyboard opens and grows back when it closes.
     */
    private void setupLayoutListener()
    {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Guards against a layout pass arriving when the root view is not set.
                if (accessRootView(ProfileEditBioActivity.this) == null) {
                    return;
                }

                // The params object is fetched once and then mutated in place on later passes.
                if (accessContentLayoutParams(ProfileEditBioActivity.this) == null) {
                    ProfileEditBioActivity activity = ProfileEditBioActivity.this;
                    accessSetContentLayoutParams(activity,
                            (FrameLayout.LayoutParams) accessRootView(activity).getLayoutParams());
                }

                // Fit the root view to the area left visible by the keyboard
                accessVisibleFrame(ProfileEditBioActivity.this).setEmpty();
                // Fills visibleFrame with the window area not covered by system UI such as the
                // keyboard; setEmpty above clears the previous pass's values first.
                accessRootView(ProfileEditBioActivity.this)
                        .getWindowVisibleDisplayFrame(accessVisibleFrame(ProfileEditBioActivity.this));
                accessContentLayoutParams(ProfileEditBioActivity.this).height =
                        accessVisibleFrame(ProfileEditBioActivity.this).height();
                accessRootView(ProfileEditBioActivity.this)
                        .setLayoutParams(accessContentLayoutParams(ProfileEditBioActivity.this));
            }
        });
        flowCounter = (flowIndex + 39) % 128;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeString(char[] encoded, int offset, Object[] out) {
        CipherState state = new CipherState();
        // Returns the working buffer; its first four chars act as a mask and are never
        // overwritten, and the decoded text starts at index 4.
        char[] chars = CipherState.prepare(cipherKey ^ 0x440C0A7F3E4F22C7L, encoded, offset);
        state.index = 4;
        while (state.index < chars.length) {
            decodeIndex = (decodeCounter + 93) % 128;
            state.position = state.index - 4;
            int target = state.index;
            // Each char is XORed with one of the four mask chars, e.g. index 9 uses chars[1],
            // before the reflected call transforms it.
            long mixed = chars[state.index] ^ chars[state.index % 4];
            long position = state.position;
            long key = cipherKey;
            char value;
            try {
                Object[] args = new Object[3];
                args[2] = key;
                args[1] = position;
                args[0] = mixed;
                // The Method is cached in ReflectionCache.methods under a fixed integer key; on a
                // miss the class is loaded and the method name built by decodeName, so the lookup
                // runs once per key.
                Object method = ReflectionCache.methods.get(-1889512434);
                if (method == null) {
                    Class cls = (Class) ReflectionCache.loadClass(1260
                            - TextUtils.indexOf("", "", 0, 0),
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 8618),
                            Color.argb(0, 0, 0, 0) + 1);
                    byte lengthSeed = (byte) (NAME_KEY[1] + 1);
                    byte valueSeed = (byte) -NAME_KEY[1];
                    byte offsetSeed = (byte) NAME_KEY[1];
                    Object[] name = new Object[1];
                    decodeName(lengthSeed, valueSeed, offsetSeed, name);
                    method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                    ReflectionCache.methods.put(-1889512434, method);
                }
                // Static invocation; the result is unboxed from Character and written back at the
                // position saved in target.
                value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown when
                // present to surface the real error.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(thrown);
            }
            chars[target] = value;
            // This call receives the state object and is the only step that can advance
            // state.index, so the loop ends only because it does.
            try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.methods.get(2100891592);
                if (method == null) {
                    Class cls = (Class) ReflectionCache.loadClass(803
                            - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            40 - TextUtils.indexOf("", "", 0, 0));
                    byte seed = (byte) (NAME_KEY[1] + 1);
                    byte offsetSeed = (byte) NAME_KEY[1];
                    Object[] name = new Object[1];
                    decodeName(seed, (byte) seed, offsetSeed, name);
                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(2100891592, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(thrown);
            }
        }
        // Drops the four mask chars and keeps the decoded tail.
        String str = new String(chars, 4, chars.length - 4);
        decodeIndex = (decodeCounter + 111) % 128;
        if (decodeIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        out[0] = str;
    }

    /**
     * Static read access to letterCount for the text watcher.
     */
    static TextView accessLetterCount(ProfileEditBioActivity activity) {
        flowIndex = (flowCounter + 87) % 128;
        TextView letterCount = activity.letterCount;
        flowCounter = (flowIndex + 37) % 128;
        if (flowCounter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return letterCount;
    }

    /**
     * Stores the params captured on the first layout pass.
     */
    static void accessSetContentLayoutParams(ProfileEditBioActivity activity, FrameLayout.LayoutParams params) {
        flowIndex = (flowCounter + 1) % 128;
        activity.contentLayoutParams = params;
        flowIndex = (flowCounter + 123) % 128;
        if (flowIndex % 2 != 0) {
            return;
        }
        int quotient = 90 / 0;
    }

    /**
     * Lets the API error handler hide the progress overlay.
     */
    static void accessSetProgressVisible(ProfileEditBioActivity activity, boolean visible) {
        flowCounter = (flowIndex + 61) % 128;
        boolean odd = flowCounter % 2 != 0;
        activity.setProgressVisible(visible);
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Static access to rootView for the layout listener.
     */
    static ConstraintLayout accessRootView(ProfileEditBioActivity activity) {
        flowIndex = (flowCounter + 77) % 128;
        ConstraintLayout rootView = activity.rootView;
        flowIndex = (flowCounter + 109) % 128;
        return rootView;
    }

    /**
     * Entry point from the back callback into closeOrDiscard.
     */
    static void accessCloseOrDiscard(ProfileEditBioActivity activity) {
        flowCounter = (flowIndex + 65) % 128;
        boolean odd = flowCounter % 2 != 0;
        activity.closeOrDiscard();
        if (odd) {
            int quotient = 70 / 0;
        }
        flowCounter = (flowIndex + 27) % 128;
        if (flowCounter % 2 != 0) {
            int quotient = 81 / 0;
        }
    }

    /**
     * Returns the shared Rect that onGlobalLayout fills each pass.
     */
    static Rect accessVisibleFrame(ProfileEditBioActivity activity) {
        flowIndex = (flowCounter + 47) % 128;
        Rect rect = activity.visibleFrame;
        if (flowIndex % 2 == 0) {
            int quotient = 69 / 0;
        }
        flowIndex = (flowCounter + 23) % 128;
        if (flowIndex % 2 != 0) {
            return rect;
        }
        int quotient = 55 / 0;
        return rect;
    }

    /**
     * Static wrapper over isContentValid for the text watcher.
     */
    static boolean isContentValidFor(ProfileEditBioActivity activity)
    {
        flowCounter = (flowIndex + 23) % 128;
        boolean odd = flowCounter % 2 != 0;
        boolean valid = activity.isContentValid();
        if (odd)
        {
            int length = ((Object[]) null).length;
        }

        flowCounter = (flowIndex + 41) % 128;
        return valid;
    }

    /**
     * Returns null until the first layout pass stores the params.
     */
    static FrameLayout.LayoutParams accessContentLayoutParams(ProfileEditBioActivity activity) {
        flowIndex = (flowCounter + 3) % 128;
        FrameLayout.LayoutParams params = activity.contentLayoutParams;
        if (flowIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        flowIndex = (flowCounter + 85) % 128;
        return params;
    }

    /**
     * Lets the text watcher toggle the save button.
     */
    static void accessSetSubmitEnabled(ProfileEditBioActivity activity, boolean enabled) {
        flowIndex = (flowCounter + 79) % 128;
        activity.setSubmitEnabled(enabled);
        flowIndex = (flowCounter + 51) % 128;
    }

    /**
     * Lets the back callback check the in-flight flag.
     */
    static boolean accessIsSaving(ProfileEditBioActivity activity) {
        flowCounter = (flowIndex + 5) % 128;
        boolean saving = activity.saving;
        flowIndex = (flowCounter + 75) % 128;
        return saving;
    }

    /**
     * Used by both the text watcher and the success handler to read the editor.
     */
    static BaseEditText getEditText(ProfileEditBioActivity activity) {
        flowIndex = (flowCounter + 75) % 128;
        BaseEditText editText = activity.editText;
        flowCounter = (flowIndex + 83) % 128;
        return editText;
    }

    /**
     * Used by the error handler to clear the in-flight flag.
     */
    static void accessSetSaving(ProfileEditBioActivity activity, boolean saving) {
        flowCounter = (flowIndex + 47) % 128;
        activity.saving = saving;
        flowIndex = (flowCounter + 73) % 128;
    }

    // Builds a reflected method name from NAME_KEY into out[0]
    private static void decodeName(byte lengthSeed, byte valueSeed, byte offsetSeed, Object[] out) {
        byte[] key = NAME_KEY;
        int index = offsetSeed + 4;
        int length = 1 - lengthSeed * 2;
        int value = valueSeed * 4 + 112;
        // A positive lengthSeed makes the length negative and the allocation throws, so callers
        // must pass zero or less.
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (key == null) {
            value = last + index;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // This String constructor sets each char's high byte to 0, so every byte maps to
                // the char with the same unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = key[index];
            pos = next;
            value = step + value;
        }
    }

    /**
     * Static wrapper over save for the save button's listener.
     */
    static void accessSave(ProfileEditBioActivity activity) {
        flowCounter = (flowIndex + 71) % 128;
        boolean odd = flowCounter % 2 != 0;
        activity.save();
        if (odd) {
            ((Object) null).hashCode();
        }
        flowCounter = (flowIndex + 27) % 128;
        if (flowCounter % 2 == 0) {
            return;
        }
        int quotient = 71 / 0;
    }

    @Override
    public Resources getResources() {
        flowCounter = (flowIndex + 115) % 128;
        // Every resource lookup from this activity goes through ResourceWrapper.wrap applied to
        // the superclass's Resources.
        Resources resources = ResourceWrapper.wrap(super.getResources());
        flowCounter = (flowIndex + 11) % 128;
        if (flowCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return resources;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
