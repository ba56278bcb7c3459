/*
 * Lets the user edit the detail rows of their profile and save them to the server. onCreate builds
 * two ProfileDetails objects from the session user, one kept as the saved baseline and one edited,
 * binds each row and value view, fills the values from the session's option lists and wires the
 * listeners. Tapping a row starts ProfileEditDetailsSelectionActivity with request code 501;
 * onActivityResult writes the chosen option into the edited copy and refreshes that row. Height
 * uses a feet and inches picker dialog instead, and Save sends the edited copy through
 * CloverAPI.updateProfileDetails. The class also holds Play billing handling through BankManager,
 * static counters stepped on most calls, and decoders that build display texts and intent extra
 * keys at run time.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import androidx.activity.OnBackPressedCallback;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import unnamed.CipherState;
import unnamed.ReflectionCache;
import android.content.Intent;
import android.widget.ExpandableListView;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import android.content.DialogInterface;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.widget.NumberPicker;
import androidx.appcompat.app.AlertDialog;
import unnamed.DecodeState;
import unnamed.MethodCache;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Utilities.ControlCenter;
import org.json.JSONObject;
import co.calvotro.clover.Purchase.BillConsumableManager;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import unnamed.MediaBrowserCompat;
import android.content.res.Resources;
import unnamed.ResourcesHelper;

/**
 * Screen where the user edits the details shown on their profile.
 */
public class ProfileEditDetailsActivity extends BaseSessionActivity {

    // State used by decodeString
    public static final byte[] decodeTable = {};
    public static final int decodeSeed;
    // Branch counters stepped by the string decoders.
    private static int decodeCounter;
    private static int decodeStep;
    private static char decodeKeyChar;
    private static char[] decodeCharsPrimary;
    private static char[] decodeCharsSecondary;

    // Control-flow counters
    static int flowCounter;
    /**
     * flowCounter and flowState step each other and stay in 0..127 through the % 128. In
     * getActivityContext, flowCounter 0 gives flowState (0 + 17) % 128 = 17, and then flowCounter
     * becomes (17 + 77) % 128 = 94.
     */
    static int flowState;

    /**
     * Each value TextView shows the label of the current choice for one row. onCreate binds them,
     * populateViews fills all of them, and onActivityResult rewrites the one whose row returned a
     * result.
     */
    TextView genderValue;
    private TextView heightValue;
    private TextView ethnicityValue;
    private TextView hairColorValue;
    private TextView eyeColorValue;
    private TextView bodyTypeValue;
    private TextView schoolValue;
    private TextView occupationValue;
    private TextView incomeValue;
    private TextView childrenValue;
    private TextView religionValue;
    private TextView signValue;
    private TextView smokesValue;
    private TextView drinksValue;
    private TextView drugsValue;

    private ImageButton closeButton;
    private TextView saveButton;

    /**
     * The row views are the tap targets. onCreate also stores each row in a second field
     * (rowForCodeNN, pickerRow, extraRow), and setupListeners attaches listeners only through
     * those second names, so each pair must point at the same view.
     */
    View genderRow;
    private View heightRow;
    private View ethnicityRow;
    private View hairColorRow;
    private View eyeColorRow;
    private View bodyTypeRow;
    private View schoolRow;
    private View occupationRow;
    private View incomeRow;
    private View childrenRow;
    private View religionRow;
    private View signRow;
    private View smokesRow;
    private View drinksRow;
    private View drugsRow;

    private ConstraintLayout progressLayout;

    /**
     * onCreate points originalDetails, originalProfile, savedProfile and savedProfileDetails at
     * one ProfileDetails object. It is the baseline that the edited copy is compared against with
     * equals(), and this class only reads it.
     */
    private ProfileDetails originalDetails;
    /**
     * editedDetails, profile and profileDetails all name the second ProfileDetails built in
     * onCreate. A setter called through profile in onActivityResult is therefore seen by
     * getProfileDetails, getProfile and accessEditedDetails, and by the map sent in saveProfile.
     */
    private ProfileDetails editedDetails;

    /**
     * Created in onCreate only when setup runs, and released in onDestroy through
     * releaseBankManager. It stays null when recoverAppNow makes onCreate skip setup, which is why
     * releaseBankManager checks for null before calling release.
     */
    private BankManager bankManager;

    /**
     * Computed once per instance in the constructor by decodeChars and then interned. Being final,
     * it must be assigned before the constructor ends.
     */
    private final String decodedText;
    /**
     * Set true by saveProfile before the request is sent and cleared only by setEnabled(false) in
     * the success or error handler. While it is true, saveProfile returns without sending and the
     * back callback does nothing.
     */
    private boolean isSaving;
    /**
     * Starts false in the constructor.
     */
    boolean hasChanges;
    /**
     * Starts at 0 in the constructor.
     */
    private int currentIndex;

    static {
        // The static counters start at 0 or 1. Each step adds an odd number and keeps the result
        // mod 128, so the parity flips on every step and picks which of two branches runs next.
        decodeSeed = 42;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowState = 1;
        stateIndexNext = 0;
        stateIndex = 1;
        stateCounter = 0;
        primaryCounter = 0;
        secondaryCounter = 1;
        sequenceNext = 0;
        sequence = 1;
        sessionCounter = 0;
        sessionCounterTemp = 1;
        lastCounter = 0;
        tempCounter = 1;
        decodeState = 1;
        accessCounter = 0;
        accessState = 1;
        // The key char and the two char arrays are set here, before any instance exists.
        decodeKeyChar = '\uaa81';
        decodeCharsPrimary = new char[]{};
        decodeCharsSecondary = new char[]{};
    }

    /**
     * Builds decodedText by passing a three-char array to decodeChars. The length and seed
     * arguments are computed from platform calls on empty input rather than written as literals,
     * and the result comes back through the one-slot Object array.
     */
    public ProfileEditDetailsActivity() {
        int length = KeyEvent.keyCodeFromString("") + 3;
        byte seed = (byte) (3 - TextUtils.getTrimmedLength(""));
        char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
        Object[] result = new Object[1];
        decodeChars(length, seed, encoded, result);
        // decodeChars writes a String into result[0]. intern() returns the pooled instance, so
        // equal texts share one object.
        decodedText = ((String) result[0]).intern();
        // The save and change flags start false and the index starts at zero for every new screen.
        isSaving = false;
        hasChanges = false;
        currentIndex = 0;
    }

    /**
     * Hands out the context field inherited by this activity to the anonymous listeners. It steps
     * the flow counters around the read, and the steps do not change the value returned.
     */
    static Context getActivityContext(ProfileEditDetailsActivity activity) {
        int step = flowCounter + 17;
        flowState = step % 128;
        Context context = activity.context;
        int next = flowState + 77;
        flowCounter = next % 128;
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate to run before the layout is set. It also lets the
        // base class do its own setup before recoverAppNow is asked.
        super.onCreate(savedInstanceState);

        // When the inherited recoverAppNow() returns true, no layout is set and no view, profile
        // or BankManager field is assigned. Only the counter step in the else branch runs, and
        // onActivityResult makes the same check before it touches any of these fields.
        if(!recoverAppNow()) {
            setContentView(R.layout.activity_profile_edit_details);
            // Four fields share one baseline object. Building the edited copy separately on the
            // next line keeps edits from changing this baseline.
            savedProfile = originalProfile = savedProfileDetails = originalDetails = new ProfileDetails(SessionHelper.getUser());
            // A second, separate ProfileDetails from the same session user becomes the copy that
            // the rows edit and that saveProfile sends.
            profile = profileDetails = editedDetails = new ProfileDetails(SessionHelper.getUser());
            // The billing helper exists only while setup has run. cancelAll, handleBillingResult
            // and getBankManager all expect it to be non-null.
            bankManager = new BankManager();

            // Every findViewById result is stored in two or three fields. Listeners and helpers
            // use the extra names (backButton, schoolNameView, rowForCodeNN, pickerRow, readView,
            // extraRow, zipView, notify), so removing an alias would leave that field null when it
            // is used.
            backButton = closeButton = findViewById(R.id.ib_close);
            // The Save TextView is also notifyView, whose enabled and clickable state
            // setFieldsEnabled toggles, and schoolNameView, which gets the save click listener.
            notifyView = schoolNameView = saveButton = findViewById(R.id.tv_save);
            rowForCode10 = genderRow = findViewById(R.id.view_gender);
            genderValue = findViewById(R.id.tv_profile_detail_gender);
            // pickerRow is the height row. Its listener opens the feet and inches dialog instead
            // of the selection screen.
            pickerRow = heightRow = findViewById(R.id.view_height);
            // readView and bioView are the height value view. updateReadView writes it through
            // bioView, and the picker dialog writes it through getReadView.
            readView = bioView = heightValue = findViewById(R.id.tv_profile_detail_height);
            rowForCode12 = ethnicityRow = findViewById(R.id.view_ethnicity);
            ethnicityValue = findViewById(R.id.tv_profile_detail_ethnicity);
            rowForCode13 = hairColorRow = findViewById(R.id.view_hair_color);
            hairColorValue = findViewById(R.id.tv_profile_detail_hair_color);
            rowForCode14 = eyeColorRow = findViewById(R.id.view_eye_color);
            eyeColorValue = findViewById(R.id.tv_profile_detail_eye_color);
            rowForCode15 = bodyTypeRow = findViewById(R.id.view_body_type);
            bodyTypeValue = findViewById(R.id.tv_profile_detail_body_type);
            // extraRow is the school row. Its listener is a separate class built with this
            // activity rather than the list pattern the other rows use.
            extraRow = schoolRow = findViewById(R.id.view_school);
            // The school value view is also zipView, which the request-802 branch of
            // onActivityResult writes, and schoolView, which showSchoolName writes.
            zipView = schoolView = schoolValue = findViewById(R.id.tv_profile_detail_school);
            rowForCode21 = occupationRow = findViewById(R.id.view_occupation);
            occupationValue = findViewById(R.id.tv_profile_detail_occupation);
            rowForCode22 = incomeRow = findViewById(R.id.view_income);
            incomeValue = findViewById(R.id.tv_profile_detail_income);
            rowForCode23 = childrenRow = findViewById(R.id.view_children);
            childrenValue = findViewById(R.id.tv_profile_detail_children);
            rowForCode24 = religionRow = findViewById(R.id.view_religion);
            religionValue = findViewById(R.id.tv_profile_detail_religion);
            rowForCode25 = signRow = findViewById(R.id.view_sign);
            signValue = findViewById(R.id.tv_profile_detail_sign);
            rowForCode26 = smokesRow = findViewById(R.id.view_smokes);
            smokesValue = findViewById(R.id.tv_profile_detail_smokes);
            rowForCode27 = drinksRow = findViewById(R.id.view_drinks);
            drinksValue = findViewById(R.id.tv_profile_detail_drinks);
            rowForCode28 = drugsRow = findViewById(R.id.view_drugs);
            drugsValue = findViewById(R.id.tv_profile_detail_drugs);

            // notify is the progress overlay that updateNotifyVisibility shows and hides while
            // saving or billing.
            notify = progressLayout = findViewById(R.id.layout_progress);

            // Must run after every view is bound, because populateViews writes into the value
            // views without null checks.
            populateFields();
            // The Save button starts disabled and is re-enabled only when the edited copy stops
            // equalling the baseline, after a picker result or a height choice.
            setFieldsEnabled(false);
            // Attaches the listeners last, so the views and profile fields they read are already
            // in place.
            setupListeners();

            // Steps the counter pair once after setup.
            int step = flowCounter + 91;
            flowState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
        } else {
            // On the recovery path only the counter moves.
            int step = flowState + 25;
            flowCounter = step % 128;
        }
    }

    private static int decodeIndex;
    private static int decodeIndexNext;
    static int stateIndexNext;
    static int stateIndex;

    private ImageButton backButton;
    private TextView schoolNameView;
    private String tag;

    private ConstraintLayout contentLayout;

    private ProfileDetails profileDetails, savedProfileDetails;

    boolean dirty;

    TextView titleView;
    private TextView subtitleView, noteView;

    View rowForCode10;
    private View
            rowForCode27, rowForCode22, rowForCode12,
            rowForCode28, extraRow,
            rowForCode15, pickerRow,
            rowForCode13,
            rowForCode14,
            rowForCode21,
            rowForCode26,
            rowForCode23,
            rowForCode24,
            rowForCode25;

    private int screenState;

    /**
     * Wires the back press and every row. Each list row follows one pattern: find the option that
     * matches the stored field, then hand both lists to showFilteredList with that row's numeric
     * code, which onActivityResult later switches on.
     */
    private void setupListeners() {
        ProfileEditDetailsActivity activity = this;
        // The callback is registered enabled, so it always takes the back press. When any of its
        // conditions fails, the press is consumed and nothing happens.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back does nothing while a save is running, while the dirty flag is set, or while
                // a GlobalDialogs dialog is already showing. This keeps a second dialog from
                // opening over the first.
                if (!activity.isSaving
                        && !ProfileEditDetailsActivity.isDirty(activity)
                        && !GlobalDialogs.getInstance().isShowing()) {
                    // Compares the edited copy with the saved baseline. With no change the screen
                    // just finishes; otherwise the discard dialog is shown and the screen stays
                    // open.
                    if (ProfileEditDetailsActivity.getProfileDetails(activity)
                            .equals(ProfileEditDetailsActivity.getSavedProfile(activity))) {
                        finish();
                    } else GlobalDialogs.getInstance().showDiscardChangesDialog(activity);
                }
            }
        });

        // The close button sends its click through the dispatcher, so it gets the same checks as
        // the system back press.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Save button listener. A click with no changes does nothing, and a change in the field
        // that hasProfileChanged watches first asks for confirmation in a dialog. Any other change
        // saves at once. The static tables and decoders below build the dialog title and message.
        schoolNameView.setOnClickListener(new View.OnClickListener() {
            // Tables and counters used to decode the prompt texts.
            private static short[] cipherShorts;
            public static final byte[] nameBytes = {};
            public static final int nameSeed;
            private static int decodeState;
            private static int decodeStateNext;
            private static int clickState;
            private static int clickStateNext;
            private static byte[] cipherBytes;
            // cipherKey, cipherOffset and cipherSeed feed the decoder below. When they are XORed
            // with a long constant and cast to int, Java keeps only the low 32 bits of the 64-bit
            // result.
            private static int cipherKey;
            private static int cipherOffset;
            private static int cipherSeed;

            static {
                // Fixed before any click can reach decodeString.
                nameSeed = 62;
                decodeState = 0;
                decodeStateNext = 1;
                clickState = 0;
                clickStateNext = 1;
                cipherBytes = new byte[]{};
                cipherKey = 1834035438;
                cipherOffset = -436132246;
                cipherSeed = 1023986520;
            }

            @Override
            public void onClick(View view) {
                // Steps the click counter. The parity value is computed but not used in this
                // method.
                int next = clickState + 95;
                clickStateNext = next % 128;
                int parity = next % 2;
                // Nothing to save: the click returns when the edited copy still equals the saved
                // baseline.
                if (ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this)
                        .equals(ProfileEditDetailsActivity.getSavedProfile(ProfileEditDetailsActivity.this))) {
                    return;
                }

                // hasProfileChanged compares only the school field of the two copies, which holds
                // the value chosen on row code 10. Only that change goes through the confirmation
                // dialog; other changes reach saveProfile directly.
                if (ProfileEditDetailsActivity.this.hasProfileChanged()) {
                    GlobalDialogs dialogs = GlobalDialogs.getInstance();
                    ProfileEditDetailsActivity owner = ProfileEditDetailsActivity.this;
                    // The builder takes the inherited context through getContext, which forwards
                    // to getActivityContext.
                    CloverDialog.Builder builder = new CloverDialog.Builder(ProfileEditDetailsActivity.getContext(owner));
                    int zero = 0;
                    // The five title arguments are computed from platform calls on zero or empty
                    // input, and decodeString turns them into the title text.
                    short titleSeed = (short) (44 - View.MeasureSpec.getSize(0));
                    int titleStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1957687566;
                    int titleKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1348068221;
                    byte titleMask = (byte) TextUtils.indexOf("", "");
                    int titleLength = -105 - KeyEvent.keyCodeFromString("");
                    Object[] titleOut;
                    // titleResult and titleOut are the same one-slot array, so reading
                    // titleResult[0] gets what decodeString stored.
                    Object[] titleResult = titleOut = new Object[1];
                    decodeString(titleSeed, titleStart, titleKey, titleMask, titleLength, titleOut);
                    CloverDialog.Builder titled = builder.setTitle(((String) titleResult[0]).intern());
                    // The message is built the same way, with its own seed, start, key, mask and
                    // length values.
                    short messageSeed = (short) (TextUtils.indexOf("", '0') + 53);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int messageStart = 1957687579 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int messageKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1348068221;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    byte messageMask = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    int messageLength = -55 - KeyEvent.getDeadChar(0, 0);
                    Object[] messageOut;
                    Object[] messageResult = messageOut = new Object[1];
                    decodeString(messageSeed, messageStart, messageKey, messageMask, messageLength, messageOut);
                    CloverDialog.Builder withMessage = titled.setMessage(((String) messageResult[0]).intern());
                    ProfileEditDetailsActivity.getContext(ProfileEditDetailsActivity.this);
                    // YES closes the dialog first and then calls saveProfile, so the progress
                    // overlay is not drawn behind an open dialog.
                    CloverDialog.Builder withConfirm = withMessage.setPositiveButton("YES", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        ProfileEditDetailsActivity.this.saveProfile();
                    });
                    ProfileEditDetailsActivity.getContext(ProfileEditDetailsActivity.this);
                    // The negative button only dismisses. setCancelable(false) means a tap outside
                    // or back cannot close the dialog, so one of the two buttons must be pressed.
                    dialogs.show(withConfirm.setNegativeButton("", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).setCancelable(false).build());
                    // After the dialog is shown, the method returns on the odd-count branch
                    // without saving, because saving waits for YES.
                    int after = clickStateNext + 21;
                    clickState = after % 128;
                    if ((after % 2 != 0 ? 1 : zero) != 1) {
                        return;
                    }
                    try {
                        ((Object) null).hashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                // Reached only when the edited copy differs from the baseline but the watched
                // field has not changed, so the save starts with no dialog.
                ProfileEditDetailsActivity.this.saveProfile();
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeString(short seed, int start, int key, byte mask, int lengthSeed, Object[] out) {
                // Fills out[0] in three stages. A reflective call turns lengthSeed and cipherKey
                // into a count. When that count is not -1, it is replaced by a value read from
                // cipherBytes or cipherShorts at a position derived from start. Then, for a
                // positive count, chars are produced one per step, each from the previous char
                // plus a table entry mixed with seed and mask. A count of zero or below leaves the
                // builder empty.
                CipherState state = new CipherState();
                StringBuilder result = new StringBuilder();
                int cipherKeyValue = cipherKey;
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherKeyValue;
                    args[0] = lengthSeed;
                    // The reflective Method is cached in ReflectionCache.cache under a fixed int
                    // key. The first call loads the class, builds the method name with decodeName
                    // and stores the result, and later calls skip that lookup. All three sites in
                    // this method share key 449664032, so whichever site resolves it first serves
                    // the others.
                    Object method = ReflectionCache.cache.get(449664032);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class holder = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 1591,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 52666),
                                1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte first = (byte) 1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = holder.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.cache.put(449664032, method);
                    }
                    // The method is static, so it is invoked with a null receiver. Its Integer
                    // result is unboxed into count.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown inside the target in
                    // InvocationTargetException. The cause is unwrapped so the caller sees the
                    // original exception, and a failure that has no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
                int missing;
                // A count of -1 sets missing to 1. That skips the table read below and later adds
                // 1 to the start index.
                if (count == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                if ((missing != 0 ? 0 : 1) == 0) {
                    // When cipherBytes is set, each byte is mapped through another cached
                    // reflective function into a fresh copy. The mapped copy is used for the null
                    // check below, while the reads go to cipherBytes itself.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int step = decodeState + 19;
                        decodeStateNext = step % 128;
                        int size;
                        byte[] copy;
                        if (step % 2 == 0) {
                            size = bytes.length;
                            copy = new byte[size];
                        } else {
                            size = bytes.length;
                            copy = new byte[size];
                        }
                        // One reflective call per byte. The result is unboxed from Byte and
                        // written at the same position.
                        for (int j = 0; j < size; j++) {
                            byte raw = bytes[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(1863615137);
                                if (method == null) {
                                    int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 129;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(classId,
                                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(1863615137, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            copy[j] = byteValue;
                        }
                        // Moves the decoder counter on once the copy is finished.
                        int after = decodeStateNext + 43;
                        decodeState = after % 128;
                        int parity = after % 2;
                        bytes = copy;
                    }
                    // Which formula turns the table byte into the new count depends on the
                    // counter's parity. Both branches first map start and cipherOffset to an index
                    // through the same cached reflective method.
                    if (bytes != null) {
                        int step = decodeStateNext + 49;
                        decodeState = step % 128;
                        int value;
                        if ((step % 2 != 0 ? 0 : 1) != 0) {
                            byte[] source = cipherBytes;
                            int offset = cipherOffset;
                            int mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(449664032);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class holder = (Class) ReflectionCache.loadClass(1591
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 52665), Color.alpha(0) + 1);
                                    byte first = (byte) 1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = holder.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(449664032, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            // The byte read at the mapped index is mixed with a long constant, and
                            // then cipherKey is mixed in. The (byte) cast keeps only the low 8
                            // bits before the add.
                            value = (byte) (int) (source[mapped] ^ 0x789c80a26d512898L)
                                    + (int) (cipherKey ^ 0x789c80a26d512898L);
                        } else {
                            byte[] source = cipherBytes;
                            int offset = cipherOffset;
                            int mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(449664032);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass(Color.red(0) + 1591,
                                            (char) (Color.argb(0, 0, 0, 0) + 52666), 1 - TextUtils.indexOf("", ""));
                                    byte first = (byte) 1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = holder.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(449664032, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            value = (byte) (int) (source[mapped] + 8690962816025307288L)
                                    >>> (int) (cipherKey & 0x789c80a26d512898L);
                        }
                        // The table value narrowed to a byte replaces the reflectively computed
                        // count, so a value with its high bit set gives a negative count and no
                        // chars.
                        count = (byte) value;
                    } else {
                        // When there is no byte table, the count comes from cipherShorts at start
                        // plus the decoded offset, narrowed to a short.
                        try {
                            count = (short) ((short) (int) (cipherShorts[start
                                    + (int) (cipherOffset ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                                    + (int) (cipherKey ^ 0x789c80a26d512898L));
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                }
                // The char loop runs only for a positive count.
                if ((count > 0 ? 18 : 32) != 32) {
                    int step = decodeState + 121;
                    decodeStateNext = step % 128;
                    int parity = step % 2;
                    // The walk starts near the end of the slice, at start + count - 2 plus the
                    // decoded offset, plus 1 when the count came back as -1. The index then moves
                    // downward one entry per char.
                    state.index = start + count - 2 + (int) (cipherOffset ^ 0x789c80a26d512898L)
                            + ((missing != 0 ? 1 : 0) != 0 ? 1 : 0);
                    int seedValue = cipherSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = seedValue;
                        args[1] = key;
                        args[0] = state;
                        // A four-argument reflective call receives the state, key, cipherSeed and
                        // the builder. The object it returns is treated as a StringBuilder and
                        // gets state.current appended as the first char.
                        Object cached = ReflectionCache.cache.get(1545653321);
                        if (cached == null) {
                            Class holder = (Class) ReflectionCache.loadClass(160
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8), 35 - KeyEvent.normalizeMetaState(0));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            cached = holder.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(1545653321, cached);
                        }
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each char is built from the one before it, so previous must be updated after
                    // every append.
                    state.previous = state.current;
                    // This XORed copy of cipherBytes serves only as a null check: useBytes is 1
                    // whenever cipherBytes exists.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] copy = new byte[size];
                        for (int j = 0; j < size; j++) {
                            copy[j] = (byte) (int) (bytes[j] ^ 0x789c80a26d512898L);
                        }
                        bytes = copy;
                    }
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Chars after the first are produced for positions 1 up to count - 1. A count
                    // of 4, for example, adds three more chars read at index, index - 1 and index
                    // - 2.
                    state.position = 1;
                    while ((state.position < count ? 25 : 46) != 46) {
                        int loopStep = decodeStateNext + 93;
                        decodeState = loopStep % 128;
                        byte byteValue;
                        short shortValue;
                        if (loopStep % 2 != 0) {
                            try {
                                int crash = 26 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (useBytes == 0) {
                                shortValue = (short) (int) (cipherShorts[state.index--]
                                        ^ 0x789c80a26d512898L);
                                // Each new char is the previous char plus ((entry + seed) ^ mask).
                                // With previous 65, entry 3, seed 2 and mask 0, the new char is 65
                                // + 5 = 70.
                                state.current = (char) (state.previous + ((short) (shortValue + seed) ^ mask));
                            } else {
                                byteValue = (byte) (int) (cipherBytes[state.index--] ^ 0x789c80a26d512898L);
                                state.current = (char) (state.previous + ((byte) (byteValue + seed) ^ mask));
                            }
                        } else if (useBytes == 0) {
                            // With no byte table the entries come from cipherShorts and are
                            // combined as shorts.
                            shortValue = (short) (int) (cipherShorts[state.index--]
                                    ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((short) (shortValue + seed) ^ mask));
                        } else {
                            // With a byte table the entries come from cipherBytes and the sum is
                            // narrowed to a byte before the mask is applied.
                            byteValue = (byte) (int) (cipherBytes[state.index--] ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((byte) (byteValue + seed) ^ mask));
                        }
                        // Appends to the local builder, and the next step uses this char as its
                        // base.
                        result.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // Stores the text even when empty, so callers can always cast out[0] to String.
                out[0] = result.toString();
            }

            // Builds a reflective member name into out[0].
            private static void decodeName(byte base, int offset, int size, Object[] out) {
                // Builds a member name byte by byte. The first byte is 110 - base, each later byte
                // adds the next entry of nameBytes starting at offset + 5, and the loop stops
                // after 1 - 2 * size bytes.
                int pos = offset + 4;
                int value = 110 - base;
                byte[] table = nameBytes;
                // A size of 0 gives a one-byte name, so only the first byte is written and the
                // table is never read.
                int length = 1 - size * 2;
                byte[] chars = new byte[length];
                int index;
                if (table == null) {
                    value += length;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    chars[index] = (byte) value;
                    if (next == length) {
                        // The String(byte[], int hibyte) constructor turns each byte into a char
                        // whose high byte is 0.
                        out[0] = new String(chars, 0);
                        return;
                    }
                    pos++;
                    value += table[pos];
                    index = next;
                }
            }

            // Rethrows any throwable unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                // The cast to T is unchecked and erased, so the same throwable is thrown even when
                // it is a checked exception. Because the declared return type is RuntimeException,
                // callers can write throw rethrow(e).
                throw (T) throwable;
            }
        });

        // Row code 10 keeps its value in the school field of ProfileDetails and matches options by
        // name, ignoring case.
        rowForCode10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // list1 ends with at most one option, the first active one that matches, because
                // the loop breaks on the first hit. It stays empty when nothing matches.
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getGenderOptions();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getName().equalsIgnoreCase(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getSchool())) {
                        list1.add(p);
                        break;
                    }
                }

                // showFilteredList passes its two lists on in reverse order, so the selection
                // screen gets the full list as available options and list1 as the current
                // selection.
                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 10, list1, list2);
            }
        });

        // Height has no option list; the row opens the feet and inches dialog through
        // openDetailPicker.
        pickerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileEditDetailsActivity.openDetailPicker(activity);
            }
        });

        // Row code 12 keeps its value in the firstName field and matches by exact name, case
        // included.
        rowForCode12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getEthnicities();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getName().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getFirstName())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 12, list1, list2);
            }
        });

        // Row code 13 matches option ids against the email field.
        rowForCode13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getHairColors();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getEmail())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 13, list1, list2);
            }
        });

        // Row code 14 matches option ids against the lastName field.
        rowForCode14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getEyeColors();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getLastName())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 14, list1, list2);
            }
        });

        // Row code 15 matches option ids against the gender field.
        rowForCode15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getBodyShapes();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getGender())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 15, list1, list2);
            }
        });

        // The school row's listener is a separate class that gets this activity.
        extraRow.setOnClickListener(new ProfileEditDetailsActivity$10(this));

        // Row code 21 matches option ids against the website field.
        rowForCode21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getJobPositions();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getWebsite())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 21, list1, list2);
            }
        });

        // Row code 22 matches option ids against the name field.
        rowForCode22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getIncomeOptions();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getName())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 22, list1, list2);
            }
        });

        // Row code 23 matches option ids against the birthday field.
        rowForCode23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getChildrenOptions();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getBirthday())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 23, list1, list2);
            }
        });

        // Row code 24 matches option ids against the street field, reading through the activity
        // local rather than the outer this.
        rowForCode24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(activity).getReligions();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(ProfileEditDetailsActivity.getProfileDetails(activity).getStreet())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(activity, 24, list1, list2);
            }
        });

        // Row code 25 matches option ids against the city field.
        rowForCode25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(activity).getZodiacs();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(ProfileEditDetailsActivity.getProfileDetails(activity).getCity())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(activity, 25, list1, list2);
            }
        });

        // Row code 26 matches option ids against the type field.
        rowForCode26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(activity).getSmokingOptions();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(ProfileEditDetailsActivity.getProfileDetails(activity).getType())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(activity, 26, list1, list2);
            }
        });

        // Row code 27 turns the age field into a String with String.valueOf before comparing it
        // with option ids.
        rowForCode27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getDrinkingOptions();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            String.valueOf(ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getAge()))) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 27, list1, list2);
            }
        });

        // Row code 28 matches option ids against the phone field.
        rowForCode28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getDrugOptions();

                // The loop bound comes from a second getDrugOptions() call, while the items are
                // read from list2.
                int size = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .getDrugOptions().size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).getPhone())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 28, list1, list2);
            }
        });

        // Steps the state counters once after every listener is attached.
        int next = stateIndex + 119;
        stateIndexNext = next % 128;
        int parity = next % 2;
    }
    TextView nameView;
    private TextView zipView;
    private TextView countryView;
    private TextView cityView;
    private TextView dobView;
    TextView schoolView;
    private TextView phoneView;
    private TextView addressView;
    private TextView notifyView;
    private TextView userNameView;
    private TextView emailView;
    private TextView occupationView;
    private TextView genderView;
    private TextView websiteView;
    private TextView bioView;

    private ProfileDetails sessionDetails;

    static int secondaryCounter;
    static int primaryCounter;

    /**
     * Reads the option settings from SessionHelper on every call, so changes there show up the
     * next time a row is filled or opened.
     */
    private static ProfileDetailSetting getSetting() {
        int counter = primaryCounter + 97;
        secondaryCounter = counter % 128;
        ProfileDetailSetting setting = SessionHelper.getProfileDetailSetting();
        if (counter % 2 == 0) {
            // Deliberately throws on this branch.
            int crash = 22 / 0;
        }
        return setting;
    }

    /**
     * Controls the Save button through its notifyView alias. Both enabled and clickable are set,
     * so the view ignores taps while the value is false.
     */
    private void setFieldsEnabled(boolean enabled){
            int counter = secondaryCounter + 101;
            primaryCounter = counter % 128;
            (notifyView).setEnabled(enabled);
            (notifyView).setClickable(enabled);
            if (counter % 2 != 0){
                // Deliberately throws on this branch.
                int length = ((Object[]) null).length;
            }
            counter = primaryCounter + 69;
            secondaryCounter = counter % 128;
    }


    /**
     * Fills every value view from the edited copy. Rows 10 and 12 match by label, height is
     * formatted from its number, school is looked up by key, and the rest match by key.
     */
    private void populateViews(){
            int counter = secondaryCounter + 67;
            primaryCounter = counter % 128;
            // Row code 10 uses setTextForOption with its code, because that method gives code 10
            // its own display texts.
            setTextForOption(genderValue, 10, profileDetails.getSchool(), getSetting().getGenderOptions());
            // Height is shown through updateReadView, which formats the stored number.
            updateReadView();
            setTextForOption(ethnicityValue, 12, profileDetails.getFirstName(), getSetting().getEthnicities());
            setTextByKey(hairColorValue, profileDetails.getEmail(), getSetting().getHairColors());
            setTextByKey(eyeColorValue, profileDetails.getLastName(), getSetting().getEyeColors());
            setTextByKey(bodyTypeValue, profileDetails.getGender(), getSetting().getBodyShapes());
            // The school text comes from the session user's school key and the session school
            // list, not from the edited copy.
            showSchoolName(SessionHelper.getProfileDetailSetting().getSchools(), SessionHelper.getUser().getSchoolKey());
            setTextByKey(occupationValue, profileDetails.getWebsite(), getSetting().getJobPositions());
            setTextByKey(incomeValue, profileDetails.getName(), getSetting().getIncomeOptions());
            setTextByKey(childrenValue, profileDetails.getBirthday(), getSetting().getChildrenOptions());
            setTextByKey(religionValue, profileDetails.getStreet(), getSetting().getReligions());
            setTextByKey(signValue, profileDetails.getCity(), getSetting().getZodiacs());
            setTextByKey(smokesValue, profileDetails.getType(), getSetting().getSmokingOptions());
            // The age field goes through String.valueOf so it can be compared with option keys.
            setTextByKey(drinksValue, String.valueOf(profileDetails.getAge()), getSetting().getDrinkingOptions());
            setTextByKey(drugsValue, profileDetails.getPhone(), getSetting().getDrugOptions());

            counter = secondaryCounter + 81;
            primaryCounter = counter % 128;

    }

    /**
     * Shows the label of the first enabled option whose key equals savedValue. A null savedValue,
     * an empty list or no match all end at the placeholder text built after the loop.
     */
    private void setTextByKey(TextView view, String savedValue, java.util.List<ProfileDetailObject> source){
            int counter = primaryCounter + 77;
            secondaryCounter = counter % 128;
            int len = source.size();
            int start = (counter % 2 == 0 ? 1 : 0);
            for (int i = start; (i < len); ++i) {
                ProfileDetailObject option = source.get(i);
                // equals is called on the option key, so a null savedValue simply fails to match.
                if (option.isEnabled() && option.getKey().equals(savedValue)) {
                    counter = primaryCounter + 29;
                    secondaryCounter = counter % 128;
                    view.setText(option.getLabel());
                    if (counter % 2 == 0) {
                        // Deliberately throws on this branch.
                        int length = ((Object[]) null).length;
                    }
                    return;
                }
            }
            // substring(0, 4) always has length 4, or throws when the resource string is shorter.
            // The length argument is therefore 3, the size of the encoded array passed below.
            int decodeLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 1;
            byte decodeSeed = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 3);
            char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
            Object[] decoded = new Object[1];
            decodeChars(decodeLength, decodeSeed, encoded, decoded);
            view.setText(((String) decoded[0]).intern());
    }

    /**
     * Looks an option up by label, ignoring case. Code 10 shows one of two decoded texts, codes 3
     * and 12 show the matched label, and any other code or no match gets the placeholder after the
     * labelled block.
     */
    private void setTextForOption(TextView view, int optionLocalId, String savedValue,
                                  java.util.List<ProfileDetailObject> source) {
            int len = source.size();
            searched: {
                // Codes other than 10, 3 and 12 jump straight past the search with break searched.
                if (optionLocalId != 10) {
                    if (optionLocalId != 3) {
                        if (optionLocalId != 12) {
                            break searched;
                        }
                        int counter = primaryCounter + 71;
                        secondaryCounter = counter % 128;
                    }
                    // For codes 3 and 12, the first enabled option whose label matches savedValue
                    // sets the text and returns.
                    for (int i = 0; i < len; ++i) {
                        ProfileDetailObject option = source.get(i);
                        if (option.isEnabled()) {
                            int counter = secondaryCounter + 65;
                            primaryCounter = counter % 128;
                            if (option.getLabel().equalsIgnoreCase(savedValue)) {
                                (view).setText(option.getLabel());
                                return;
                            }
                        }
                    }
                } else {
                    // For code 10, only an enabled option whose label matches is used.
                    for (int i = 0; i < len; ++i) {
                        ProfileDetailObject option = source.get(i);
                        if (!option.isEnabled() || !option.getLabel().equalsIgnoreCase(savedValue)) {
                            continue;
                        }
                        String optionText = option.getLabel();
                        Object[] compareValue = new Object[1];
                        // The matched label is compared, ignoring case, with a decoded text to
                        // choose which of two decoded display texts to show.
                        decodeBytes(false, new int[]{}, new byte[]{0}, compareValue);
                        String displayText;
                        if (optionText.equalsIgnoreCase(((String) compareValue[0]).intern())) {
                            int decodeLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 2;
                            byte decodeSeed = (byte) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .codePointAt(2) + 39);
                            Object[] decoded = new Object[1];
                            decodeChars(decodeLength, decodeSeed, new char[]{}, decoded);
                            displayText = ((String) decoded[0]).intern();
                        } else {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int decodeLength = 5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            byte decodeSeed = (byte) (TextUtils.lastIndexOf("", '0', 0) + 50);
                            Object[] decoded = new Object[1];
                            decodeChars(decodeLength, decodeSeed, new char[]{}, decoded);
                            displayText = ((String) decoded[0]).intern();
                            int counter = primaryCounter + 61;
                            secondaryCounter = counter % 128;
                        }
                        // Code 10 shows the chosen decoded text instead of the option's own label.
                        view.setText(displayText);
                        int counter = secondaryCounter + 85;
                        primaryCounter = counter % 128;
                        return;
                    }
                }
            }
            // Reached when the search found nothing or the code skipped it; the view gets the
            // decoded placeholder.
            long threadTime = SystemClock.currentThreadTimeMillis();
            int decodeLength = 4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            byte decodeSeed = (byte) (2 - TextUtils.indexOf("", '0'));
            char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
            Object[] decoded = new Object[1];
            decodeChars(decodeLength, decodeSeed, encoded, decoded);
            view.setText(((String) decoded[0]).intern());
    }

    /**
     * Shows the stored height on the height value view: formatted with
     * ProfileDetailOption.formatHeight when positive, otherwise the decoded placeholder.
     */
    private void updateReadView() {
        int counter = primaryCounter + 107;
        secondaryCounter = counter % 128;
        int optionId = profileDetails.getHeight();
        if (optionId <= 0) {
            counter = secondaryCounter + 33;
            primaryCounter = counter % 128;
            optionId = (counter % 2 != 0) ? 1 : 0;
        }

        String displayValue;
        if (optionId > 0) {
            // formatHeight receives the stored number as it is, and the picker dialog stores that
            // number with toCentimeters.
            displayValue = ProfileDetailOption.formatHeight(optionId);
            counter = secondaryCounter + 85;
            primaryCounter = counter % 128;
        } else {
            int decodeLength = TextUtils.getCapsMode("", 0, 0) + 3;
            byte decodeSeed = (byte) ("".codePointAt(0) - 34);
            char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
            Object[] decoded = new Object[1];
            decodeChars(decodeLength, decodeSeed, encoded, decoded);
            displayValue = ((String) decoded[0]).intern();
        }
        // bioView is the same view as heightValue and readView.
        bioView.setText(displayValue);
        counter = secondaryCounter + 125;
        primaryCounter = counter % 128;
        if (counter % 2 != 0) {
            // Deliberately throws on this branch.
            ((Object) null).hashCode();
        }
    }

    /**
     * Shows the name of the school whose id equals schoolKey, scanning the list in order. An empty
     * or null key, or no match, leaves the decoded placeholder.
     */
    private void showSchoolName(java.util.ArrayList<School> schools, String schoolKey) {
        if (!TextUtils.isEmpty(schoolKey)) {
            for (int i = 0; i < schools.size(); ++i) {
                int counter = primaryCounter + 43;
                secondaryCounter = counter % 128;
                // getId() is called on each school, so every entry needs a non-null id.
                if (schools.get(i).getId().equals(schoolKey)) {
                    counter = secondaryCounter + 83;
                    primaryCounter = counter % 128;
                    schoolView.setText(schools.get(i).getName());
                    return;
                }
            }
        }

        TextView view = schoolView;
        int decodeLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0) - 34;
        byte decodeSeed = (byte) (3 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
        Object[] decoded = new Object[1];
        decodeChars(decodeLength, decodeSeed, encoded, decoded);
        view.setText(((String) decoded[0]).intern());
    }


    /**
     * Starts the selection screen for one row. The numeric row code goes in an int extra, and when
     * selectedOptions is not null both lists go in as parcelable array lists. The result comes
     * back to onActivityResult under request code 501.
     */
    private void launchSelectionActivity(int attributeNameId,
                                         java.util.List<ProfileDetailObject> availableOptions,
                                         java.util.List<ProfileDetailObject> selectedOptions) {
            Intent launch = new Intent(this, ProfileEditDetailsSelectionActivity.class);

            // SINGLE_TOP keeps a second copy from being stacked when the selection screen is
            // already on top.
            launch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Object[] idKey = new Object[1];
            decodeBytes(false, new int[]{}, new byte[]{0, 1, 1, 1, 1, 1, 0, 1, 1}, idKey);
            // The extra key is decoded at run time, and onActivityResult decodes the same bytes to
            // read the code back.
            launch.putExtra(((String) idKey[0]).intern(), attributeNameId);
            // Each list row passes a new ArrayList as selectedOptions, so from those callers the
            // lists are always attached.
            if (selectedOptions != null) {
                int counter = secondaryCounter + 107;
                primaryCounter = counter % 128;
                Object[] availableKey = new Object[1];
                decodeBytes(false, new int[]{}, new byte[]{}, availableKey);
                // The casts to ArrayList throw ClassCastException when a list passed in is some
                // other List type.
                launch.putParcelableArrayListExtra(((String) availableKey[0]).intern(), (ArrayList) availableOptions);
                byte decodeSeed = (byte) (getApplicationInfo().targetSdkVersion + 52);
                Object[] selectedKey = new Object[1];
                decodeChars(4, decodeSeed, new char[]{}, selectedKey);
                launch.putParcelableArrayListExtra(((String) selectedKey[0]).intern(), (ArrayList) selectedOptions);
                counter = secondaryCounter + 5;
                primaryCounter = counter % 128;
            }
            // 501 is the request code that onActivityResult checks before reading these extras.
            startActivityForResult(launch, 501);
    }
    private static int decodeStepNext;
    static int sequenceNext;
    static int sequence;

    private TextView messageView;

    private ConstraintLayout updateLayout;

    private String logTag;

    boolean editable;

    /**
     * Shows a dialog with feet and inches pickers for the height detail.
     */
    private void onHeightPickerClick() {
        // Builds nine feet labels and twelve inch labels, each decoded at run time, for the two
        // pickers.
        String[] feetLabels = new String[9];
        Object[] decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{0, 1}, decoded);
        feetLabels[0] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{1, 0}, decoded);
        feetLabels[1] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{1, 1}, decoded);
        feetLabels[2] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{1, 0}, decoded);
        feetLabels[3] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{0, 1}, decoded);
        feetLabels[4] = ((String) decoded[0]).intern();
        int offset = "".codePointAt(1) - 47;
        byte seed = (byte) (getApplicationInfo().targetSdkVersion - 2);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'\u0018', '\u001d'}, decoded);
        feetLabels[5] = ((String) decoded[0]).intern();
        offset = TextUtils.indexOf("", '0', 0, 0) + 3;
        seed = (byte) (getApplicationInfo().targetSdkVersion + 52);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'\u0010', '\u001a'}, decoded);
        feetLabels[6] = ((String) decoded[0]).intern();
        offset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 2;
        seed = (byte) (getApplicationInfo().targetSdkVersion + 37);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'\n', '\u0019'}, decoded);
        feetLabels[7] = ((String) decoded[0]).intern();
        long elapsed = SystemClock.elapsedRealtime();
        offset = 3 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        seed = (byte) (42 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'"', '\u001b'}, decoded);
        feetLabels[8] = ((String) decoded[0]).intern();

        // Twelve inch labels cover picker values 0 to 11.
        String[] inchLabels = new String[12];
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[0] = ((String) decoded[0]).intern();
        offset = 3 - Color.blue(0);
        seed = (byte) (getApplicationInfo().targetSdkVersion + 49);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        inchLabels[1] = ((String) decoded[0]).intern();
        offset = getPackageName().codePointAt(14) - 98;
        seed = (byte) ("".codePointAt(0) + 62);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        inchLabels[2] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{}, decoded);
        inchLabels[3] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[4] = ((String) decoded[0]).intern();
        offset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) - 112;
        seed = (byte) (Color.alpha(0) + 10);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        inchLabels[5] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[6] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{}, decoded);
        inchLabels[7] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[8] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[9] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[10] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[11] = ((String) decoded[0]).intern();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The layout is inflated with no parent, because the dialog becomes its parent through
        // setView.
        View view = getLayoutInflater().inflate(R.layout.view_dialog_filter_height_picker, null);
        builder.setView(view);
        NumberPicker feetPicker = view.findViewById(R.id.feet_picker);
        NumberPicker inchesPicker = view.findViewById(R.id.inches_picker);
        // The feet range 0..8 matches the nine labels. NumberPicker throws if setDisplayedValues
        // gets fewer entries than max - min + 1.
        feetPicker.setMinValue(0);
        feetPicker.setMaxValue(8);
        feetPicker.setWrapSelectorWheel(true);
        feetPicker.setDisplayedValues(feetLabels);
        // 0x60000 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, which keeps the picker's inner text field
        // from taking focus and opening the keyboard.
        feetPicker.setDescendantFocusability(0x60000);
        // The inch range 0..11 matches the twelve labels.
        inchesPicker.setMinValue(0);
        inchesPicker.setMaxValue(11);
        inchesPicker.setWrapSelectorWheel(true);
        inchesPicker.setDisplayedValues(inchLabels);
        inchesPicker.setDescendantFocusability(0x60000);
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{0, 0, 1, 0, 0, 1}, decoded);
        builder.setTitle(((String) decoded[0]).intern());
        // A stored positive height presets both pickers from ProfileDetailOption.toFeetAndInches.
        if (profileDetails.getHeight() > 0) {
            int step = sequence + 83;
            sequenceNext = step % 128;
            int inches;
            if (step % 2 == 0) {
                int[] feetAndInches = ProfileDetailOption.toFeetAndInches(profileDetails.getHeight());
                feetPicker.setValue(feetAndInches[0]);
                inches = feetAndInches[1];
            } else {
                int[] feetAndInches = ProfileDetailOption.toFeetAndInches(profileDetails.getHeight());
                feetPicker.setValue(feetAndInches[0]);
                inches = feetAndInches[0];
            }
            inchesPicker.setValue(inches);
        } else {
            // With no stored height, both pickers start at 5.
            feetPicker.setValue(5);
            inchesPicker.setValue(5);
        }
        offset = getApplicationInfo().targetSdkVersion - 30;
        float origin = PointF.length(0.0F, 0.0F);
        seed = (byte) (93 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1));
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        // Positive button: turns the two picker values into one number, shows it and stores it in
        // the edited copy.
        builder.setPositiveButton(((String) decoded[0]).intern(), new DialogInterface.OnClickListener() {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int decodeStep;
            private static int decodeStepNext;
            private static int clickStep;
            private static int clickStepNext;
            // decodeKey is mixed into every value decodeText produces.
            private static long decodeKey;

            static {
                NAME_SEED = 100;
                decodeStep = 0;
                decodeStepNext = 1;
                clickStep = 0;
                clickStepNext = 1;
                decodeKey = -7977940720770197778L;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // toCentimeters combines the feet and inch picker values. A result of 0 or less
                // leads to the decoded placeholder text.
                int height = ProfileDetailOption.toCentimeters(feetPicker.getValue(), inchesPicker.getValue());
                if (height > 0) {
                    ProfileEditDetailsActivity.getReadView(ProfileEditDetailsActivity.this)
                            .setText(ProfileDetailOption.formatHeight(height));
                    int step = clickStep + 103;
                    clickStepNext = step % 128;
                    int parity = step % 2;
                } else {
                    int step = clickStepNext + 45;
                    clickStep = step % 128;
                    int parity = step % 2;
                    TextView valueView = ProfileEditDetailsActivity.getReadView(ProfileEditDetailsActivity.this);
                    char[] encoded = {};
                    int key = Color.alpha(0) + 23357;
                    Object[] label = new Object[1];
                    decodeText(encoded, key, label);
                    valueView.setText(((String) label[0]).intern());
                }
                // The height is stored even when it is 0 or less, so choosing that clears the
                // stored value.
                ProfileEditDetailsActivity.accessEditedDetails(ProfileEditDetailsActivity.this)
                        .setHeight(height);
                ProfileEditDetailsActivity activity = ProfileEditDetailsActivity.this;
                // The Save button is enabled exactly when the edited copy no longer equals the
                // saved baseline.
                ProfileEditDetailsActivity.callApplyState(activity,
                        !ProfileEditDetailsActivity.accessEditedDetails(activity)
                        .equals(ProfileEditDetailsActivity.accessOriginalDetails(ProfileEditDetailsActivity.this)));
            }

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            // Decodes an obfuscated string through reflectively loaded helper methods.
            private static void decodeText(char[] cs, int key, Object[] out) {
                // Decodes cs in two passes. The first pass turns each char into a long through a
                // cached reflective call and mixes in decodeKey. The second narrows each long back
                // to a char. Neither loop changes state.index itself, so both end only through the
                // second reflective call that receives the state.
                DecodeState state = new DecodeState();
                state.key = key;
                int length = cs.length;
                long[] values = new long[length];
                state.index = 0;
                while (state.index < cs.length) {
                    int step = decodeStep + 107;
                    decodeStepNext = step % 128;
                    if (step % 2 == 0) {
                        int index = state.index;
                        char ch = cs[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = MethodCache.methods.get(-1988969826);
                            if (method == null) {
                                int classId = View.MeasureSpec.getMode(0) + 1305;
                                char classKey = (char) (20249 - Color.red(0));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) MethodCache.loadClass(classId, classKey,
                                        40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte nameStart = (byte) 0;
                                byte nameSeed = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) nameSeed, name);
                                method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                MethodCache.methods.put(-1988969826, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        // Which formula mixes in decodeKey depends on the counter's parity: one
                        // multiplies, the other XORs.
                        values[index] = longValue * (decodeKey * -6601806165147542636L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(2057350650);
                            if (method == null) {
                                int classId = 1346 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char classKey = (char) (52502 - Drawable.resolveOpacity(0, 0));
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class decoderClass = (Class) MethodCache.loadClass(classId, classKey,
                                        43 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte nameStart = (byte) 0;
                                byte nameSeed = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the shared code below, so each pass through the loop
                            // handles only one char.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                    }
                    int index = state.index;
                    char ch = cs[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object method = MethodCache.methods.get(-1988969826);
                        if (method == null) {
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class decoderClass = (Class) MethodCache.loadClass((keyTimeout < 0L
                                    ? -1 : keyTimeout == 0L ? 0 : 1) + 1304,
                                    (char) (20248 - TextUtils.indexOf("", '0')), 40 - TextUtils.indexOf("", '0', 0));
                            byte nameStart = (byte) 0;
                            byte nameSeed = (byte) nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameSeed, (byte) nameSeed, name);
                            method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            MethodCache.methods.put(-1988969826, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    // The XOR form of the mix, used on the other parity.
                    values[index] = longValue ^ (decodeKey ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.methods.get(2057350650);
                        if (method == null) {
                            float fraction = TypedValue.complexToFloat(0);
                            Class decoderClass = (Class) MethodCache.loadClass(1346
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 52502),
                                    KeyEvent.normalizeMetaState(0) + 43);
                            byte nameStart = (byte) 0;
                            byte nameSeed = (byte) (nameStart + 1);
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                }
                // Second pass: keeps the low 16 bits of each long as a char.
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    int index;
                    try {
                        index = state.index;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (index < cs.length) {
                        int counter;
                        try {
                            counter = decodeStepNext;
                        } catch (Exception e) {
                            throw e;
                        }
                        int step = counter + 95;
                        int next = step % 128;
                        try {
                            decodeStep = next;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (step % 2 == 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.methods.get(2057350650);
                                if (method == null) {
                                    Class decoderClass = (Class) MethodCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                            + 1347, (char) (52502 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                            TextUtils.indexOf("", '0', 0) + 44);
                                    byte nameStart = (byte) 0;
                                    byte nameSeed = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.methods.put(2057350650, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(2057350650);
                            if (method == null) {
                                Class decoderClass = (Class) MethodCache.loadClass(TextUtils.lastIndexOf("",
                                        '0') + 1347, (char) (Color.green(0) + 52502),
                                        ImageFormat.getBitsPerPixel(0) + 44);
                                byte nameStart = (byte) 0;
                                byte nameSeed = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        try {
                            int nullLength = ((Object[]) null).length;
                            continue;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The chars become the result, which is returned in out[0].
                    String s = new String(chars);
                    try {
                        int step = decodeStep + 43;
                        decodeStepNext = step % 128;
                        int parity = step % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                    out[0] = s;
                    return;
                }
            }

            // Builds the name of a helper method from NAME_BYTES.
            private static void decodeName(short offsetIndex, byte seed, int lengthIndex, Object[] out) {
                // Builds a member name. The first byte is seed * 3 + 108, each later byte adds the
                // next NAME_BYTES entry from position 4 - offsetIndex * 3 on, and lengthIndex * 3
                // + 1 bytes are made in all.
                byte[] source = NAME_BYTES;
                int size = lengthIndex * 3 + 1;
                int value = seed * 3 + 108;
                int position = 4 - offsetIndex * 3;
                byte[] bytes = new byte[size];
                int count;
                if (source == null) {
                    int nextPosition = position;
                    nextPosition++;
                    count = 0;
                    value = position + value;
                    position = nextPosition;
                } else {
                    count = 0;
                }
                while (true) {
                    int nextCount = count + 1;
                    bytes[count] = (byte) value;
                    if (nextCount == size) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = source[position];
                    position++;
                    count = nextCount;
                    value = delta + value;
                }
            }
        });
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{}, decoded);
        // The negative button only cancels the dialog, so the stored height and the Save state
        // stay as they were.
        builder.setNegativeButton(((String) decoded[0]).intern(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // show() builds and displays the dialog; the edited copy changes only in the positive
        // callback.
        builder.show();
        int step = sequence + 13;
        sequenceNext = step % 128;
        int parity = step % 2;
    }

    // Counters advanced on many calls; their parity picks between equivalent branches.
    static int sessionCounter;
    static int sessionCounterTemp;
    private String profileKey;
    private TextView ageView;
    private TextView birthdayView;
    private View dividerView;
    private TextView firstNameView;
    private TextView lastNameView;
    private ConstraintLayout notifyLayout;
    private int pendingRequest;
    private ProfileDetails profile;
    private TextView streetView;
    private TextView typeView;
    private ProfileDetails originalProfile;
    boolean hasPendingChanges;

    /**
     * Reports whether the school field of the edited copy differs from the baseline, which is the
     * field row code 10 writes.
     */
    private boolean hasProfileChanged() {
        int i = sessionCounterTemp + 81;
        sessionCounter = i % 128;
        // getSchool() is the receiver of equals, so the edited copy must hold a non-null school or
        // this throws.
        boolean z = !profile.getSchool().equals(originalProfile.getSchool());
        int i2 = sessionCounterTemp + 97;
        sessionCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
            return z;
        }
        return z;
    }

    /**
     * Sends the edited copy to the server once. Later calls are ignored until a response has
     * arrived and cleared isSaving.
     */
    final void saveProfile() {
        int i = sessionCounterTemp + 47;
        sessionCounter = i % 128;
        boolean z = isSaving;
        if (i % 2 != 0) {
            int i3 = 83 / 0;
        }
        if (!z) {
            // The flag, the disabled Save button and the progress overlay are all set before the
            // request, so a second tap while it is running does nothing.
            isSaving = true;
            setFieldsEnabled(false);
            updateNotifyVisibility(true);
            // The request body is the edited copy's toMap() result, and the reply arrives later in
            // onResponse.
            new CloverAPI(this).updateProfileDetails(this.profile.toMap(), new ApiCallback() {
                @Override
                public void onResponse(String str) {
                    // A reply that arrives after the screen has started finishing is dropped
                    // without touching any view.
                    if (!isFinishing()) {
                        ApiResponse.handle(ProfileEditDetailsActivity.this, str, new ApiResponseCallback() {
                            @Override
                            public void onError(Object obj, int i, String str) {
                                handleError((JSONObject) obj, i, str);
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                handleSuccess((JSONObject) obj);
                            }

                            public void handleSuccess(JSONObject jSONObject) {
                                boolean z;
                                // The two ControlCenter flags become true when the school or work
                                // of the session user differs from the edited copy, and false
                                // otherwise.
                                if (SessionHelper.getUser().getSchool().equals(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getSchool())
                                        && SessionHelper.getUser().getWork().equals(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getWork())) {
                                    z = false;
                                } else {
                                    z = true;
                                }
                                ControlCenter.getInstance().setExpiredA(z);
                                ControlCenter.getInstance().setExpiredAlt(z);
                                // Copies the saved values into the session user field by field, so
                                // other screens read the new details without reloading. The school
                                // and work check above must run before these setters overwrite the
                                // values it compares.
                                SessionHelper.getUser().setUserId(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getUserId());
                                SessionHelper.getUser().setUserName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getUserName());
                                SessionHelper.getUser().setWork(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getWork());
                                SessionHelper.getUser().setSchool(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getSchool());
                                SessionHelper.getUser().setHeight(String.valueOf(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getHeight()));
                                SessionHelper.getUser().setFirstName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getFirstName());
                                SessionHelper.getUser().setEmail(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getEmail());
                                SessionHelper.getUser().setLastName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getLastName());
                                SessionHelper.getUser().setGender(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getGender());
                                SessionHelper.getUser().setZip(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getZip());
                                SessionHelper.getUser().setWebsite(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getWebsite());
                                SessionHelper.getUser().setName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getName());
                                SessionHelper.getUser().setBirthday(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getBirthday());
                                SessionHelper.getUser().setStreet(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getStreet());
                                SessionHelper.getUser().setCity(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getCity());
                                SessionHelper.getUser().setType(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getType());
                                SessionHelper.getUser().setAge(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getAge());
                                SessionHelper.getUser().setPhone(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getPhone());
                                // setEnabled(false) clears both isSaving and enabled before the
                                // screen closes.
                                ProfileEditDetailsActivity.setEnabled(ProfileEditDetailsActivity.this, false);
                                // RESULT_OK tells the caller the save succeeded; then the screen
                                // closes.
                                ProfileEditDetailsActivity.this.setResult(Activity.RESULT_OK);
                                ProfileEditDetailsActivity.this.finish();
                            }

                            // On failure the screen stays open. isSaving is cleared, the overlay
                            // follows whether the copy still differs from the baseline, Save is
                            // disabled, and the error code and message are shown.
                            public void handleError(JSONObject jSONObject, int i, String str) {
                                ProfileEditDetailsActivity.setEnabled(ProfileEditDetailsActivity.this, false);
                                ProfileEditDetailsActivity.this.updateNotifyVisibility(!ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).equals(ProfileEditDetailsActivity.getOriginalProfile(ProfileEditDetailsActivity.this)));
                                ProfileEditDetailsActivity.this.setFieldsEnabled(false);
                                ProfileEditDetailsActivity.showError(ProfileEditDetailsActivity.this, i, str);
                            }
                        });
                    }
                }
            });
            return;
        }
        int i1 = sessionCounter + 77;
        sessionCounterTemp = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super runs first so the base class sees every result, including during recovery.
        super.onActivityResult(requestCode, resultCode, intent);
        ProfileDetailObject profileDetailObject2 = null;
        // In recovery none of the views or profile fields were bound in onCreate, so the method
        // returns before touching them.
        if (recoverAppNow()) {
            int i3 = sessionCounterTemp + 47;
            sessionCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        // 501 is the selection screen's result. It needs RESULT_OK, a non-null intent and both
        // decoded extras, or the method returns without a change.
        if (requestCode == 501) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            int i3 = sessionCounterTemp + 123;
            sessionCounter = i3 % 128;
            if (i3 % 2 == 0) {
                if (intent == null) {
                    return;
                }
            } else {
                Object[] objArr = null;
                int length = objArr.length;
                if (intent == null) {
                    return;
                }
            }
            // The extra keys are decoded at run time.
            int[] iArr = {};
            byte[] bArr = {0, 1, 1, 1, 1, 1, 0, 1, 1};
            Object[] objArr2 = new Object[1];
            decryptWithKey(false, iArr, bArr, objArr2);
            // The id key here is decoded from the same bytes that launchSelectionActivity used to
            // put the row code.
            if (!intent.hasExtra(((String) objArr2[0]).intern())) {
                return;
            }
            int codePointAt = "".codePointAt(2) - 32;
            Object[] objArr3 = new Object[1];
            decryptChars(codePointAt, (byte) (85 - View.combineMeasuredStates(0, 0)), new char[0], objArr3);
            if (!intent.hasExtra(((String) objArr3[0]).intern())) {
                return;
            }
            List parcelableArrayListExtra;
            int i5 = sessionCounterTemp + 125;
            sessionCounter = i5 % 128;
            if (i5 % 2 == 0) {
                Object[] objArr4 = new Object[1];
                decryptChars(4, (byte) (getApplicationInfo().targetSdkVersion + 52), new char[0], objArr4);
                parcelableArrayListExtra = intent.getParcelableArrayListExtra(((String) objArr4[0]).intern());
                // An empty result list leaves the chosen option null, and each case then stores an
                // empty string in its field.
                if (!parcelableArrayListExtra.isEmpty()) {
                    profileDetailObject2 = (ProfileDetailObject) parcelableArrayListExtra.get(0);
                } else {
                    int i6 = sessionCounter + 45;
                    sessionCounterTemp = i6 % 128;
                }
            } else {
                Object[] objArr5 = new Object[1];
                decryptChars(3, (byte) (36 - getApplicationInfo().targetSdkVersion), new char[0], objArr5);
                parcelableArrayListExtra = intent.getParcelableArrayListExtra(((String) objArr5[0]).intern());
                if (!parcelableArrayListExtra.isEmpty()) {
                    profileDetailObject2 = (ProfileDetailObject) parcelableArrayListExtra.get(0);
                } else {
                    int i6 = sessionCounter + 45;
                    sessionCounterTemp = i6 % 128;
                }
            }
            int[] iArr2 = {};
            byte[] bArr2 = {0, 1, 1, 1, 1, 1, 0, 1, 1};
            Object[] objArr6 = new Object[1];
            decryptWithKey(false, iArr2, bArr2, objArr6);
            String s = "";
            // The row code defaults to 0, which matches no case, so an intent without the code
            // changes no field.
            switch (intent.getIntExtra(((String) objArr6[0]).intern(), 0)) {
                case 10:
                    // Codes 10 and 12 store the option's name, matching the name-based lookups in
                    // their row listeners; every other code stores its value.
                    this.profile.setSchool(profileDetailObject2 == null ? "" : profileDetailObject2.getName());
                    setTextForOption(this.genderValue, 10, this.profile.getSchool(), getDetailSetting().getGenderOptions());
                    break;
                case 12:
                    if (profileDetailObject2 != null) {
                        int i7 = sessionCounter + 59;
                        sessionCounterTemp = i7 % 128;
                        s = profileDetailObject2.getName();
                    }
                    this.profile.setFirstName(s);
                    setTextForOption(this.ethnicityValue, 12, this.profile.getFirstName(), getDetailSetting().getEthnicities());
                    break;
                case 13:
                    // Each case writes one field of the edited copy and then redraws its value
                    // view from the updated field.
                    this.profile.setEmail(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.hairColorValue, this.profile.getEmail(), getDetailSetting().getHairColors());
                    break;
                case 14:
                    this.profile.setLastName(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.eyeColorValue, this.profile.getLastName(), getDetailSetting().getEyeColors());
                    break;
                case 15:
                    this.profile.setGender(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.bodyTypeValue, this.profile.getGender(), getDetailSetting().getBodyShapes());
                    break;
                case 21:
                    this.profile.setWebsite(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.occupationValue, this.profile.getWebsite(), getDetailSetting().getJobPositions());
                    break;
                case 22:
                    if (profileDetailObject2 != null) {
                        int i7 = sessionCounterTemp + 99;
                        sessionCounter = i7 % 128;
                        s = profileDetailObject2.getValue();
                    }
                    this.profile.setName(s);
                    setTextByKey(this.incomeValue, this.profile.getName(), getDetailSetting().getIncomeOptions());
                    break;
                case 23:
                    this.profile.setBirthday(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.childrenValue, this.profile.getBirthday(), getDetailSetting().getChildrenOptions());
                    break;
                case 24:
                    if (profileDetailObject2 != null) {
                        s = profileDetailObject2.getValue();
                        int i7 = sessionCounter + 95;
                        sessionCounterTemp = i7 % 128;
                    }
                    this.profile.setStreet(s);
                    setTextByKey(this.religionValue, this.profile.getStreet(), getDetailSetting().getReligions());
                    break;
                case 25:
                    this.profile.setCity(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.signValue, this.profile.getCity(), getDetailSetting().getZodiacs());
                    break;
                case 26:
                    this.profile.setType(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.smokesValue, this.profile.getType(), getDetailSetting().getSmokingOptions());
                    break;
                case 27:
                    this.profile.setAge(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.drinksValue, String.valueOf(this.profile.getAge()), getDetailSetting().getDrinkingOptions());
                    break;
                case 28:
                    this.profile.setPhone(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    setTextByKey(this.drugsValue, this.profile.getPhone(), getDetailSetting().getDrugOptions());
                    break;
                default:
                    break;
            }
        } else if (requestCode == 802) {
            // Request 802 needs RESULT_OK and a non-null intent.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return;
            }
            int[] iArr3 = {};
            byte[] bArr3 = {0, 1};
            Object[] objArr7 = new Object[1];
            decryptWithKey(false, iArr3, bArr3, objArr7);
            // Reads two decoded string extras: the first is stored in the zip field and the second
            // is shown on zipView.
            String stringExtra = intent.getStringExtra(((String) objArr7[0]).intern());
            Object[] objArr8 = new Object[1];
            decryptWithKey(false, new int[0], new byte[0], objArr8);
            String stringExtra2 = intent.getStringExtra(((String) objArr8[0]).intern());
            // A missing or blank display text is replaced by the decoded placeholder.
            if (stringExtra2 == null || stringExtra2.trim().isEmpty()) {
                int codePointAt2 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 33;
                byte b = (byte) (getApplicationInfo().targetSdkVersion - 30);
                char[] cArr = {'\u35ba', '\u35ba', '\u35ba'};
                Object[] objArr9 = new Object[1];
                decryptChars(codePointAt2, b, cArr, objArr9);
                stringExtra2 = ((String) objArr9[0]).intern();
            }
            // The zip field is stored as received, even when null.
            this.profile.setZip(stringExtra);
            this.zipView.setText(stringExtra2);
        }
        // Runs after both handled request codes and after any other code, but not after an early
        // return. Save is enabled only when the edited copy differs from the baseline.
        setFieldsEnabled(!profile.equals(originalProfile));
    }
    private ProfileDetails savedProfile;
    private boolean profileChanged;
    private ConstraintLayout notify;
    private ImageButton actionButton;
    boolean purchaseHandled;
    private int cancelAll;
    static int tempCounter;
    static int lastCounter;

    @Override
    public void onDestroy() {
        // Steps the counters around the platform teardown.
        int i = lastCounter + 117;
        tempCounter = i % 128;
        int i1 = i % 2;
        // super.onDestroy runs before the billing helper is released.
        super.onDestroy();
        try {
            releaseBankManager();
        } catch (Exception e) {
            throw e;
        }
        int i2 = lastCounter + 43;
        tempCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 57 : 38) != 57) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Sends the purchase once to the server for verification.
    private void handlePurchase(Purchase purchase) {
        // Sends a purchase to verifyPurchase at most once per screen, because purchaseHandled is
        // never reset here. Values go into a TreeMap under decoded keys, so the map iterates in
        // key order.
        int i = tempCounter + 69;
        lastCounter = i % 128;
        int i1 = i % 2;
        // A repeat call returns before any field or map is touched.
        if (this.purchaseHandled) {
            return;
        }
        this.purchaseHandled = true;
        TreeMap treeMap = new TreeMap<>();
        Object sessionValue;
        // The first value in the map is one of two decoded texts, chosen by whether the session is
        // premium.
        if ((SessionHelper.isPremium() ? 59 : 14) != 14) {
            int i2 = lastCounter + 29;
            tempCounter = i2 % 128;
            int i3 = i2 % 2;
            int[] is = {};
            byte[] bs = {0};
            Object[] objArr = new Object[1];
            decryptWithKey(false, is, bs, objArr);
            sessionValue = objArr[0];
        } else {
            int[] is = {};
            byte[] bs = {1};
            Object[] objArr = new Object[1];
            decryptWithKey(true, is, bs, objArr);
            sessionValue = objArr[0];
        }
        String intern = ((String) sessionValue).intern();
        int[] is = {};
        byte[] bs = {1, 1, 0, 1, 1, 1};
        Object[] objArr3 = new Object[1];
        decryptWithKey(false, is, bs, objArr3);
        treeMap.put(((String) objArr3[0]).intern(), intern);
        int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 8;
        byte b = (byte) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 32);
        char[] cs = {};
        Object[] objArr4 = new Object[1];
        decryptChars(i2, b, cs, objArr4);
        String intern2 = ((String) objArr4[0]).intern();
        String optString = purchase.getOrderId();
        // An empty order id is stored as null; TreeMap accepts null values, and only null keys are
        // refused.
        if (TextUtils.isEmpty(optString)) {
            int i3 = lastCounter + 59;
            tempCounter = i3 % 128;
            int i4 = i3 % 2;
            optString = null;
        }
        treeMap.put(intern2, optString);
        int[] is1 = {};
        byte[] bs1 = {0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1};
        Object[] objArr5 = new Object[1];
        decryptWithKey(false, is1, bs1, objArr5);
        String intern3 = ((String) objArr5[0]).intern();
        int purchaseState;
        // Pending purchases are sent as 2 and every other state as 1.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            int i4 = tempCounter + 103;
            lastCounter = i4 % 128;
            if (i4 % 2 != 0) {}
            purchaseState = 1;
        } else {
            purchaseState = 2;
        }
        treeMap.put(intern3, purchaseState);
        int i4 = getPackageName().codePointAt(5) - 98;
        byte b1 = (byte) (getPackageName().length() + 57);
        char[] cs1 = {};
        Object[] objArr6 = new Object[1];
        decryptChars(i4, b1, cs1, objArr6);
        treeMap.put(((String) objArr6[0]).intern(), purchase.getPurchaseTime());
        int[] is2 = {};
        byte[] bs2 = {};
        Object[] objArr7 = new Object[1];
        decryptWithKey(false, is2, bs2, objArr7);
        // Only the first product id is sent, so the purchase must list at least one product or
        // get(0) throws.
        treeMap.put(((String) objArr7[0]).intern(), purchase.getProducts().get(0));
        int i5 = getApplicationInfo().targetSdkVersion - 28;
        byte b2 = (byte) ("".codePointAt(2) + 71);
        char[] cs2 = {};
        Object[] objArr8 = new Object[1];
        decryptChars(i5, b2, cs2, objArr8);
        String intern4 = ((String) objArr8[0]).intern();
        treeMap.put(intern4, purchase.getPurchaseToken());
        int[] is3 = {};
        byte[] bs3 = {0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0};
        Object[] objArr9 = new Object[1];
        decryptWithKey(false, is3, bs3, objArr9);
        // The last key is sent with an empty value.
        treeMap.put(((String) objArr9[0]).intern(), "");
        CloverAPI cloverAPI = new CloverAPI(this);
        // The verification reply is handled by a separate callback class built with this activity
        // and the purchase.
        cloverAPI.verifyPurchase(treeMap, new ProfileEditDetailsActivity$22(this, purchase));
    }

    // Reports a failed purchase together with its response code and message.
    private void reportPurchase(Purchase purchase, int i, String str) {
        // Reports a failed purchase. The LinkedHashMap keeps entries in insertion order: the
        // response code and message first, then the order id, time, product and token, each under
        // a decoded key.
        AbstractMap linkedHashMap = new LinkedHashMap<>();
        int i1 = TextUtils.getTrimmedLength("") + 13;
        byte b = (byte) (KeyEvent.normalizeMetaState(0) + 117);
        char[] cs = {};
        Object[] objArr = new Object[1];
        decryptChars(i1, b, cs, objArr);
        linkedHashMap.put(((String) objArr[0]).intern(), i);
        float minVolume = AudioTrack.getMinVolume();
        int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
        byte b1 = (byte) (66 - View.getDefaultSize(0, 0));
        char[] cs1 = {};
        Object[] objArr2 = new Object[1];
        decryptChars(i2, b1, cs1, objArr2);
        linkedHashMap.put(((String) objArr2[0]).intern(), str);
        byte b2 = (byte) (getPackageName().length() + 20);
        char[] cs2 = {};
        Object[] objArr3 = new Object[1];
        decryptChars(8, b2, cs2, objArr3);
        String intern = ((String) objArr3[0]).intern();
        String optString = purchase.getOrderId();
        if ((TextUtils.isEmpty(optString) ? 1 : 0) == 1) {
            int i3 = tempCounter + 119;
            lastCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) == 1) {
                try {
                    int i4 = 57 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i4 = lastCounter + 45;
            tempCounter = i4 % 128;
            int i5 = i4 % 2;
            optString = null;
        }
        // As in handlePurchase, an empty order id is sent as null.
        linkedHashMap.put(intern, optString);
        int i3 = 12 - ExpandableListView.getPackedPositionChild(0L);
        float minVolume1 = AudioTrack.getMinVolume();
        byte b3 = (byte) (73 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1));
        char[] cs3 = {};
        Object[] objArr4 = new Object[1];
        decryptChars(i3, b3, cs3, objArr4);
        linkedHashMap.put(((String) objArr4[0]).intern(), purchase.getPurchaseTime());
        int[] is = {};
        byte[] bs = {};
        Object[] objArr5 = new Object[1];
        decryptWithKey(false, is, bs, objArr5);
        linkedHashMap.put(((String) objArr5[0]).intern(), purchase.getProducts().get(0));
        int i4 = getApplicationInfo().targetSdkVersion - 28;
        byte b4 = (byte) (getApplicationInfo().targetSdkVersion + 74);
        char[] cs4 = {};
        Object[] objArr6 = new Object[1];
        decryptChars(i4, b4, cs4, objArr6);
        String intern2 = ((String) objArr6[0]).intern();
        linkedHashMap.put(intern2, purchase.getPurchaseToken());
        CloverAPI cloverAPI = new CloverAPI(this);
        // No callback is passed, so any reply is ignored.
        cloverAPI.reportPurchaseError(linkedHashMap, null);
    }

    /**
     * Shows the progress overlay (notify) when visible is true and hides it with GONE otherwise.
     * Both branches end in one setVisibility call.
     */
    private void updateNotifyVisibility(boolean visible) {
        int i = lastCounter + 33;
        tempCounter = i % 128;
        int i1 = i % 2 == 0 ? 43 : 25;
        int i2 = 1;
        // VISIBLE is the starting value, and only a false argument changes it to GONE.
        int visibility = View.VISIBLE;
        View notifyView;
        int i4;
        if (i1 != 43) {
            notifyView = this.notify;
            if ((visible ? 0 : i2) == 0) {
                i4 = tempCounter + 85;
                lastCounter = i4 % 128;
                int i5 = i4 % 2;
            } else {
                visibility = View.GONE;
            }
        } else {
            notifyView = this.notify;
            int i5;
            try {
                int i6 = 8 / 0;
                i5 = visible ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (i5 == 1) {
                i4 = tempCounter + 85;
                lastCounter = i4 % 128;
                int i6 = i4 % 2;
            } else {
                visibility = View.GONE;
            }
        }
        // GONE also removes the overlay from layout, so it takes no space while hidden.
        notifyView.setVisibility(visibility);
    }

    private void showMessageDialog(int code, String message) {
        int i1 = tempCounter + 1;
        lastCounter = i1 % 128;
        int i2 = i1 % 2;
        // The true argument is passed on to GlobalDialogs together with the code and message.
        GlobalDialogs.getInstance().showDialog(this, code, message, true);
        int i3 = lastCounter + 73;
        tempCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 53 : 35) != 35) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void showGlobalDialog() {
        int i = tempCounter + 57;
        lastCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            try {
                // Shows the shared GlobalDialogs error dialog on this activity.
                GlobalDialogs.getInstance().showErrorDialog(this);
            } catch (Exception e) {
                throw e;
            }
        } else {
            GlobalDialogs.getInstance().showErrorDialog(this);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = tempCounter + 125;
        lastCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void dismissGlobalDialog() {
        int i = lastCounter + 109;
        tempCounter = i % 128;
        int i1 = i % 2;
        // Closes whatever dialog GlobalDialogs is showing.
        GlobalDialogs.getInstance().dismissDialog();
        int i2 = lastCounter + 27;
        tempCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Starts a consumable purchase. It stops when ensureGooglePlayServices returns true, otherwise
     * shows the overlay and disables Save. A ready billing client queries the product straight
     * away; a client that is not ready first gets its callbacks and is then connected.
     */
    private void cancelAll() {
        int i = lastCounter + 63;
        tempCounter = i % 128;
        if ((i % 2 == 0 ? 57 : 33) != 57 ? ensureGooglePlayServices(true) : ensureGooglePlayServices(false)) {
            return;
        }
        // The overlay is shown and Save disabled before any billing call, and handleBillingResult
        // undoes both.
        updateNotifyVisibility(true);
        setFieldsEnabled(false);
        // When the client is already ready, only the decoded product id is queried. No callbacks
        // are set on this path.
        if ((bankManager.getConsumableManager().isReady() ? 0 : 1) != 1) {
            int i1 = tempCounter + 9;
            lastCounter = i1 % 128;
            int i2 = i1 % 2;
            BillConsumableManager consumableManager = bankManager.getConsumableManager();
            int i3 = (ViewConfiguration.getEdgeSlop() >> 16) + 28;
            byte b = (byte) (getApplicationInfo().targetSdkVersion + 20);
            char[] cs = {};
            Object[] objArr = new Object[1];
            decryptChars(i3, b, cs, objArr);
            consumableManager.queryProductDetails(((String) objArr[0]).intern());
            return;
        }
        // The activity reference is kept in a local so the anonymous callbacks can pass it to the
        // static helpers.
        ProfileEditDetailsActivity profileEditDetailsActivity = this;
        // Connects the billing client first, then loads the product and starts the purchase.
        bankManager.getConsumableManager().setCallback(new ProfileEditDetailsActivity$25(this))
                .setDetailsCallback(new BankManager.BillingCallback() {
            @Override
            public void onError(Object o, int code, String message) {
                onProductDetailsError((ProductDetails) o, code, message);
            }

            @Override
            public void onSuccess(Object o) {
                onProductDetails((ProductDetails) o);
            }

            // Once the product details arrive, the billing flow starts on this activity.
            public void onProductDetails(ProductDetails details) {
                ProfileEditDetailsActivity.getBankManager(profileEditDetailsActivity).getConsumableManager()
                        .launchBillingFlow(profileEditDetailsActivity, details);
            }

            // A details error goes through showStatus to handleBillingResult with the error code.
            public void onProductDetailsError(ProductDetails details, int code, String message) {
                ProfileEditDetailsActivity.showStatus(profileEditDetailsActivity, code);
            }
        }).setPurchaseCallback(new ProfileEditDetailsActivity$23(this)).connectIfNeeded();
    }

    /**
     * Handles a billing response code. It hides the overlay, sets Save from whether the edited
     * copy differs from the baseline, and returns at once when the manager reports the code as OK.
     * Otherwise it shows a message that depends on the code.
     */
    private void handleBillingResult(int i) {
        updateNotifyVisibility(false);
        boolean handled;
        try {
            setFieldsEnabled(!profileDetails.equals(savedProfile));
            handled = bankManager.getConsumableManager().isResponseOk(i);
        } catch (Exception e) {
            throw e;
        }
        // An OK response needs no message.
        if (handled) {
            int i1 = lastCounter + 27;
            tempCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        // When ensureGooglePlayServices returns true, no further message is shown here.
        if (ensureGooglePlayServices(true)) {
            return;
        }
        // Code 3 shows the Google Play login error.
        if ((i == 3 ? 7 : 23) != 23) {
            try {
                int i1 = lastCounter + 91;
                tempCounter = i1 % 128;
                int i2 = i1 % 2;
            } catch (Exception e) {
                throw e;
            }
            showGooglePlayLoginError();
            return;
        }
        // Code 10001 shows the in-progress alert.
        if (i == 10001) {
            GlobalDialogs.getInstance().showAlert(this.context,
                    "Your transaction is currently in progress. Please try again after your transaction is complete");
            return;
        }
        // Any code other than 10002 ends with the shared error dialog.
        if ((i == 10002 ? 42 : 49) != 42) {
            showGlobalDialog();
            return;
        }
        int i1 = tempCounter + 65;
        lastCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 63 : 84) != 84) {
            GlobalDialogs.getInstance().showAlert(this.context,
                    "Your transaction is not successful. Please check your payment method and try again");
            try {
                int i2 = 41 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Code 10002 shows the payment alert.
        GlobalDialogs.getInstance().showAlert(this.context,
                "Your transaction is not successful. Please check your payment method and try again");
    }

    /**
     * Calls release on the billing helper when one exists. bankManager is null when onCreate took
     * the recovery path, and the check lets onDestroy call this safely in that case.
     */
    public void releaseBankManager() {
        BankManager manager = this.bankManager;
        int i = 1;
        if ((manager != null ? 1 : 0) != 0) {
            int i1 = lastCounter + 103;
            tempCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 32 : i) != 32) {
                manager.release();
                try {
                    int i2 = 26 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                try {
                    manager.release();
                } catch (Exception e) {
                    throw e;
                }
            }
            int i2 = lastCounter + 65;
            tempCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }
    private static int decodeState;
    // Branch counters stepped by the static accessors.
    static int accessCounter;
    static int accessState;
    /**
     * Mapped through a reflective function in decodePairs to give key, the row width of the char
     * grid.
     */
    private static char cipherKeyChar;
    /**
     * The char grid decodePairs reads from. Each entry is mapped through a reflective function
     * before use.
     */
    private static char[] cipherTable;
    /**
     * The char table decodeChained takes its slices from, mapped the same way before use.
     */
    private static char[] shiftTable;
    /**
     * Only its length is read, as the first name byte for one reflective lookup in decodeChained.
     */
    public static final byte[] NAME_SEED;
    private TextView label;
    private TextView status;

    static {
        NAME_SEED = new byte[]{};
    }

    // The merged parts call the decoders below under these names as well.
    private static void decodeChars(int length, byte offset, char[] input, Object[] out) {
        // decodeChars, decryptChars, decodeBytes, decryptWithKey and decodeName only forward their
        // arguments to decodePairs, decodeChained or decodeString.
        decodePairs(length, offset, input, out);
    }

    private static void decryptChars(int length, byte offset, char[] input, Object[] out) {
        decodePairs(length, offset, input, out);
    }

    private static void decodeBytes(boolean reverse, int[] params, byte[] mask, Object[] out) {
        decodeChained(reverse, params, mask, out);
    }

    private static void decryptWithKey(boolean reverse, int[] params, byte[] mask, Object[] out) {
        decodeChained(reverse, params, mask, out);
    }

    private static void decodeName(byte i, byte i2, byte k, Object[] objects) {
        // The byte arguments widen to int on the way into decodeString.
        decodeString(i, i2, k, objects);
    }

    // Decodes a string from character pairs looked up in the cipher table; the result is put in out[0].
    private static void decodePairs(int length, byte offset, char[] input, Object[] out) {
        // Decodes input two chars at a time against a grid of width key. Equal pairs and a
        // trailing odd char only have offset subtracted; other pairs are looked up in the grid. At
        // the end every char is XORed with 0x359a and the result goes into out[0]. Any failure is
        // rethrown unchanged through sneakyThrow.
        try {
            CipherState state = new CipherState();
            char[] table = cipherTable;
            // When cipherTable is null, the table stays null and any grid lookup below would
            // throw.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.methodCache.get(1380883970);
                        if (method == null) {
                            int classId = 1260 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ReflectionCache.resolveClass(classId,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 8618), 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte nameShift = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 56, nameShift, (byte) nameShift, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(1380883970, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            // The key char goes through the same cached reflective mapper as the table entries.
            char keyChar = cipherKeyChar;
            char key;
            try {
                Object[] args = {(int) keyChar};
                Object method = ReflectionCache.methodCache.get(1380883970);
                if (method == null) {
                    int classId = 1260 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long otherPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class loaded = (Class) ReflectionCache.resolveClass(classId,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8619),
                            -(otherPackedPosition < 0L ? -1 : otherPackedPosition == 0L ? 0 : 1));
                    byte nameShift = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeName((byte) 56, nameShift, (byte) nameShift, nameOut);
                    method = loaded.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methodCache.put(1380883970, method);
                }
                key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output has exactly length chars, so input must hold at least length entries.
            char[] decoded = new char[length];
            int pairLimit;
            // An odd length leaves one char without a partner; that last char only has offset
            // subtracted.
            if (length % 2 != 0) {
                int step = decodeState + 61;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    pairLimit = length + 118;
                    decoded[pairLimit] = (char) (input[pairLimit] - offset);
                } else {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (input[pairLimit] - offset);
                }
                int nextStep = decodeCounter + 79;
                decodeState = nextStep % 128;
                int parity = nextStep % 2;
            } else {
                // An even length sends every char through the pair loop.
                pairLimit = length;
            }
            // Pairs are handled only when more than one char remains before the limit.
            if ((pairLimit > 1 ? 1 : 0) == 1) {
                state.index = 0;
                while (state.index < pairLimit) {
                    int step = decodeCounter + 31;
                    decodeState = step % 128;
                    pairs: {
                        if ((step % 2 == 0 ? 0 : 1) != 0) {
                            state.charA = input[state.index];
                            state.symbol = input[state.index + 1];
                            // Two equal chars have offset subtracted and skip the grid lookup.
                            if ((state.charA == state.symbol ? 7 : 33) == 7) {
                                decoded[state.index] = (char) (state.charA - offset);
                                decoded[state.index + 1] = (char) (state.symbol - offset);
                                break pairs;
                            }
                        } else {
                            state.charA = input[state.index];
                            state.symbol = input[state.index + 1];
                            if (state.charA == state.symbol) {
                                decoded[state.index] = (char) (state.charA - offset);
                                decoded[state.index + 1] = (char) (state.symbol - offset);
                                break pairs;
                            }
                        }
                        // A thirteen-argument reflective call fills the state fields with the two
                        // chars' grid positions and returns a value that selects one of three
                        // cases below.
                        int lookup;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) key;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) key;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) key;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) key;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(1756549893);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("",
                                        0) + 1543, (char) (49388 - TextUtils.getTrimmedLength("")),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 40);
                                byte nameShift = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 48, nameShift, (byte) nameShift, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1756549893, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the lookup equals state.offsetB, a second reflective call gives the
                        // first index, and the second index is computed as state.sizeB * key +
                        // state.offsetB.
                        if (lookup == state.offsetB) {
                            int innerStep = decodeCounter + 89;
                            decodeState = innerStep % 128;
                            int parity = innerStep % 2;
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) key;
                                args[8] = state;
                                args[7] = (int) key;
                                args[6] = (int) key;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) key;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1281391569);
                                if (method == null) {
                                    float distance = PointF.length(0.0F, 0.0F);
                                    Class loaded = (Class) ReflectionCache.resolveClass((distance > 0.0F ? 1
                                            : distance == 0.0F ? 0 : -1) + 1543, (char) (49388 - Color.green(0)),
                                            39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte nameShift = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeName((byte) 49, nameShift, (byte) nameShift, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.sizeB * key + state.offsetB;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else if (state.rowA == state.sizeB) {
                            int column;
                            try {
                                column = state.columnA;
                            } catch (Exception e) {
                                throw e;
                            }
                            // (column + key - 1) % key steps left with wrap-around: with key 5,
                            // column 0 becomes 4 and column 3 becomes 2.
                            int shiftedColumn = (column + key - 1) % key;
                            try {
                                state.columnA = shiftedColumn;
                                state.offsetB = (state.offsetB + key - 1) % key;
                                int firstIndex = state.rowA * key + state.columnA;
                                int secondIndex = state.sizeB * key + state.offsetB;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } catch (Exception e) {
                                throw e;
                            }
                        } else {
                            // Otherwise the two columns are swapped. With key 5, rowA 1, sizeB 2,
                            // offsetB 3 and columnA 0, the indexes are 1 * 5 + 3 = 8 and 2 * 5 + 0
                            // = 10.
                            int firstIndex = state.rowA * key + state.offsetB;
                            int secondIndex = state.sizeB * key + state.columnA;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        }
                    }
                    // Moves on by one pair.
                    state.index += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                int step = decodeCounter + 67;
                decodeState = step % 128;
                int parity = step % 2;
                // Every output char, including the equal-pair and trailing ones, is XORed with the
                // same mask.
                decoded[index] ^= 0x359a;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow passes on checked and unchecked throwables alike, so callers see the
            // original error.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a slice of the shift table: optional chaining by mask, rotation, reversal and a
    // constant shift; the result is put in out[0].
    private static void decodeChained(boolean reverse, int[] params, byte[] mask, Object[] out) {
        // Copies count chars from the mapped shiftTable starting at start. It then chains each
        // char with the previous output when mask is given, rotates, reverses and subtracts a
        // shift, in that order. Changing the order changes the text.
        try {
            MediaBrowserCompat compat = new MediaBrowserCompat();
            // params holds start, count, shift and rotation in that order, so it needs at least
            // four entries.
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = shiftTable;
            if ((table != null ? 0 : 1) != 1) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; (index < tableLength ? 65 : 46) != 46; index++) {
                    char tableChar = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.methodCache.get(135092870);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.resolveClass(195
                                    - KeyEvent.getDeadChar(0, 0), (char) (KeyEvent.normalizeMetaState(0) + 14457),
                                    -16777171 - Color.rgb(0, 0, 0));
                            byte nameKey = (byte) NAME_SEED.length;
                            byte nameShift = (byte) (nameKey - 4);
                            Object[] nameOut = new Object[1];
                            decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(135092870, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            char[] chars = new char[count];
            // arraycopy throws when start + count runs past the table.
            System.arraycopy(table, start, chars, 0, count);
            if ((mask != null ? 62 : 33) != 33) {
                int step = decodeCounter + 25;
                decodeState = step % 128;
                int parity = step % 2;
                char[] chained = new char[count];
                compat.a = 0;
                char previous = '\0';
                // With a mask, each output char comes from the current char and the previous
                // output through one of two reflective functions, the first when the mask entry is
                // 1. The mask must hold at least count entries.
                while ((compat.a < count ? 0 : 1) != 1) {
                    if (mask[compat.a] == 1) {
                        int position = compat.a;
                        char current = chars[compat.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(1421996385);
                            if (method == null) {
                                int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 1542;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class loaded = (Class) ReflectionCache.resolveClass(classId,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        Color.argb(0, 0, 0, 0) + 1);
                                byte nameKey = (byte) 3;
                                byte nameShift = (byte) (nameKey - 3);
                                Object[] nameOut = new Object[1];
                                decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1421996385, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chained[position] = result;
                    } else {
                        int position = compat.a;
                        char current = chars[compat.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(244049620);
                            if (method == null) {
                                float distance = PointF.length(0.0F, 0.0F);
                                Class loaded = (Class) ReflectionCache.resolveClass(843
                                        - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                        (char) (Color.rgb(0, 0, 0) + 16810122), 1 - View.getDefaultSize(0, 0));
                                byte nameKey = (byte) 1;
                                byte nameShift = (byte) (nameKey - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(244049620, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chained[position] = result;
                    }
                    // The previous output char, not the input char, feeds the next step.
                    previous = chained[compat.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = compat;
                        args[0] = compat;
                        Object method = ReflectionCache.methodCache.get(-1200895906);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.resolveClass(760
                                    - TextUtils.indexOf("", "", 0), (char) KeyEvent.getDeadChar(0, 0),
                                    TextUtils.indexOf("", '0', 0, 0) + 43);
                            byte nameKey = (byte) 0;
                            byte nameShift = (byte) nameKey;
                            Object[] nameOut = new Object[1];
                            decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                            method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1200895906, method);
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
                chars = chained;
            }
            Exception e;
            // Rotates left by rotation places: with count 5 and rotation 2, the chars at positions
            // 0..4 come out in the order 2, 3, 4, 0, 1.
            if (rotation > 0) {
                int step = decodeCounter + 77;
                decodeState = step % 128;
                int parity = step % 2;
                char[] copy = new char[count];
                int split;
                try {
                    System.arraycopy(chars, 0, copy, 0, count);
                    split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    System.arraycopy(copy, rotation, chars, 0, split);
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
            }
            // Reverses the whole slice in place of the original order.
            if (reverse) {
                char[] reversed = new char[count];
                compat.a = 0;
                int step = decodeCounter + 17;
                decodeState = step % 128;
                int parity = step % 2;
                while (compat.a < count) {
                    reversed[compat.a] = chars[count - compat.a - 1];
                    compat.a++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every char: with shift 3, a char of value 100 becomes 97.
            if (shift > 0) {
                compat.a = 0;
                while (compat.a < count) {
                    try {
                        chars[compat.a] = (char) (chars[compat.a] - params[2]);
                        compat.a++;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                }
            }
            // The finished chars become the text, which is returned in out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the activity's BankManager for the billing callbacks, stepping the access counters
     * around the read.
     */
    static BankManager getBankManager(final ProfileEditDetailsActivity profileEditDetailsActivity) {
        try {
            int step = accessState + 39;
            accessCounter = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        BankManager manager = profileEditDetailsActivity.bankManager;
        int step = accessCounter + 5;
        accessState = step % 128;
        if ((step % 2 == 0 ? 68 : 6) != 68) {
            return manager;
        }
        try {
            int length = ((Object[]) null).length;
            return manager;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards the enabled flag to setFieldsEnabled, which switches the Save button; the height
     * dialog uses it.
     */
    static void callApplyState(final ProfileEditDetailsActivity profileEditDetailsActivity, final boolean enabled) {
        int step = accessCounter + 69;
        accessState = step % 128;
        int parity = step % 2;
        profileEditDetailsActivity.setFieldsEnabled(enabled);
        int nextStep = accessState + 103;
        accessCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 52 : 95) != 52) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the edited copy, profileDetails, which getProfile also forwards to.
     */
    static ProfileDetails getProfileDetails(final ProfileEditDetailsActivity profileEditDetailsActivity) {
        int counter;
        try {
            counter = accessCounter;
        } catch (Exception e) {
            throw e;
        }
        int step = counter + 123;
        int next = step % 128;
        try {
            accessState = next;
        } catch (Exception e) {
            throw e;
        }
        int odd = step % 2 == 0 ? 0 : 1;
        ProfileDetails details = profileEditDetailsActivity.profileDetails;
        if (odd == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = accessCounter + 115;
        accessState = nextStep % 128;
        int parity = nextStep % 2;
        return details;
    }

    /**
     * Shows a code and message through showMessageDialog. Any failure is rethrown unchanged
     * through sneakyThrow.
     */
    static void showMessage(final ProfileEditDetailsActivity profileEditDetailsActivity, final int n, final String s) {
        try {
            int step = accessCounter + 113;
            accessState = step % 128;
            int parity = step % 2;
            profileEditDetailsActivity.showMessageDialog(n, s);
            int state;
            Exception e;
            try {
                state = accessState;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int nextStep = state + 117;
            int next = nextStep % 128;
            try {
                accessCounter = next;
                if ((nextStep % 2 != 0 ? 0 : 1) == 1) {
                    return;
                }
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final byte[] emptyBytes = new byte[0];
    static int stateCounter;
    private BankManager subscriptionManager;
    private TextView readView;
    private int selectedIndex;
    TextView statusView;
    private boolean enabled;

    /**
     * Every resource lookup through this activity goes through ResourcesHelper.wrap. Calls written
     * as super.getResources() in this class skip the wrapper.
     */
    @Override
    public Resources getResources() {
        Resources resources;
        int i = stateIndex + 65;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 87 : 31) != 31) {
            resources = ResourcesHelper.wrap(super.getResources());
            ((Object) null).hashCode();
        } else {
            resources = ResourcesHelper.wrap(super.getResources());
        }
        return resources;
    }

    /**
     * Forwards to the inherited isActive() and steps the state counters around the call.
     */
    static boolean callIsReady(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateCounter + 115;
        stateIndex = i % 128;
        int i2 = i % 2;
        boolean z = profileEditDetailsActivity.isActive();
        int i3 = stateIndex + 87;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    // The merged parts call these accessors under other names as well.
    private ProfileDetailSetting getDetailSetting() {
        // getDetailSetting, getProfileSettings, loadDetailSetting and getSetting all end at
        // SessionHelper.getProfileDetailSetting().
        return getSetting();
    }

    static ProfileDetailSetting getProfileSettings(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Used by the row listeners to reach the option lists.
        return getDetailSetting(profileEditDetailsActivity);
    }

    static ProfileDetails getProfile(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Forwards to getProfileDetails, so it returns the edited copy.
        return getProfileDetails(profileEditDetailsActivity);
    }

    static ProfileDetails getEditedProfile(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Returns the edited copy directly.
        return profileEditDetailsActivity.profileDetails;
    }

    static ProfileDetails getOriginalProfile(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Returns the saved baseline, the same object as getSavedProfile.
        return profileEditDetailsActivity.savedProfileDetails;
    }

    static ProfileDetails getSavedProfile(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // The baseline that the back and save checks compare against.
        return profileEditDetailsActivity.savedProfileDetails;
    }

    static void showError(ProfileEditDetailsActivity profileEditDetailsActivity, int n, String s) {
        // Forwards to showMessage, which shows the dialog.
        showMessage(profileEditDetailsActivity, n, s);
    }

    static void access$4300(ProfileEditDetailsActivity profileEditDetailsActivity, Purchase purchase) {
        // Forwards to callHandlePurchase, which calls handlePurchase.
        callHandlePurchase(profileEditDetailsActivity, purchase);
    }

    static void access$4400(ProfileEditDetailsActivity profileEditDetailsActivity, Purchase purchase, int i, String s) {
        // Forwards to callHandlePurchaseResult, which calls reportPurchase.
        callHandlePurchaseResult(profileEditDetailsActivity, purchase, i, s);
    }

    static ProfileDetails accessEditedDetails(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // The height dialog writes the chosen height through this accessor.
        return getEditedProfile(profileEditDetailsActivity);
    }

    static ProfileDetails accessOriginalDetails(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Returns savedProfileDetails, the same object as originalProfile.
        return getOriginalProfile(profileEditDetailsActivity);
    }

    static BankManager getBillingManager(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Forwards to getBankManager.
        return getBankManager(profileEditDetailsActivity);
    }

    static Context getContext(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Forwards to getActivityContext, which reads the inherited context field.
        return getActivityContext(profileEditDetailsActivity);
    }

    static int getCancelAll(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Plain read of the int field.
        return profileEditDetailsActivity.cancelAll;
    }

    static void setCancelAll(ProfileEditDetailsActivity profileEditDetailsActivity, int i) {
        // Plain write of the int field.
        profileEditDetailsActivity.cancelAll = i;
    }

    static void openDetailPicker(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Opens the height picker dialog.
        profileEditDetailsActivity.onHeightPickerClick();
    }

    private static ProfileDetailSetting loadDetailSetting() {
        return getSetting();
    }

    private void populateFields() {
        // populateFields only forwards to populateViews.
        populateViews();
    }

    static void showFilteredList(ProfileEditDetailsActivity profileEditDetailsActivity, int i, List list, List list1) {
        // Passes the selected list and the full list on in that order; callApplyDetailLists swaps
        // them for launchSelectionActivity.
        callApplyDetailLists(profileEditDetailsActivity, i, list, list1);
    }

    static ProfileDetailSetting getDetailSetting(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Steps the state counters and returns the session settings from loadDetailSetting.
        int i = stateCounter + 47;
        stateIndex = i % 128;
        int i2 = i % 2;
        ProfileDetailSetting detailSetting = loadDetailSetting();
        int i3 = stateCounter + 119;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return detailSetting;
        }
        int length = ((Object[]) null).length;
        return detailSetting;
    }

    static TextView getReadView(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Returns readView, the height value view, for the height dialog.
        int i = stateCounter + 31;
        stateIndex = i % 128;
        int i2 = i % 2;
        TextView textView = profileEditDetailsActivity.readView;
        int i3 = stateIndex + 55;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 56 : 34) != 56) {
            return textView;
        }
        int length = ((Object[]) null).length;
        return textView;
    }

    static void callUpdateViews(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Refills every value view through populateViews.
        int i = stateIndex + 123;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 69 : 87;
        profileEditDetailsActivity.populateViews();
        if (i2 != 87) {
            int i3 = 24 / 0;
        }
    }

    static void callCancelAll(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Starts the purchase flow through cancelAll.
        int i = stateCounter + 63;
        stateIndex = i % 128;
        int i2 = i % 2 == 0 ? 11 : 5;
        profileEditDetailsActivity.cancelAll();
        if (i2 == 11) {
            int length = ((Object[]) null).length;
        }
    }

    static void refresh(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Refills every value view through populateFields.
        int i = stateIndex + 65;
        stateCounter = i % 128;
        int i2 = i % 2;
        profileEditDetailsActivity.populateFields();
        int i3 = stateIndex + 83;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 78 : 33) != 78) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    static int getSelectedIndex(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Plain read of selectedIndex, with counter steps around it.
        int i = stateCounter + 121;
        stateIndex = i % 128;
        int i2 = i % 2;
        int i3 = profileEditDetailsActivity.selectedIndex;
        int i4 = stateIndex + 59;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    static void callHandlePurchase(ProfileEditDetailsActivity profileEditDetailsActivity, Purchase purchase) {
        // Hands the purchase to handlePurchase, which sends it at most once.
        int i = stateCounter + 125;
        stateIndex = i % 128;
        int i2 = i % 2 == 0 ? 7 : 20;
        profileEditDetailsActivity.handlePurchase(purchase);
        if (i2 == 7) {
            int length = ((Object[]) null).length;
        }
        int i3 = stateIndex + 81;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    static void callHandlePurchaseResult(ProfileEditDetailsActivity profileEditDetailsActivity, Purchase purchase, int i, String s) {
        // Hands the failed purchase and its code and message to reportPurchase.
        int i1 = stateIndex + 63;
        stateCounter = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        profileEditDetailsActivity.reportPurchase(purchase, i, s);
        if (i2 == 1) {
            int length = ((Object[]) null).length;
        }
        int i3 = stateIndex + 35;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 56 : 99) != 56) {
            return;
        }
        int i4 = 6 / 0;
    }

    static void setEnabled(ProfileEditDetailsActivity profileEditDetailsActivity, boolean z) {
        // Sets enabled and isSaving to the same value; the save handlers pass false to end a save.
        int i = stateIndex + 61;
        stateCounter = i % 128;
        int i2 = i % 2;
        profileEditDetailsActivity.enabled = profileEditDetailsActivity.isSaving = z;
        int i3 = stateIndex + 121;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            int i4 = 51 / 0;
        }
    }

    static void setSelectedIndex(ProfileEditDetailsActivity profileEditDetailsActivity, int i) {
        // Plain write of selectedIndex, with counter steps around it.
        int i2 = stateIndex + 21;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        profileEditDetailsActivity.selectedIndex = i;
        int i4 = stateCounter + 51;
        stateIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 73 : 67) != 67) {
            int length = ((Object[]) null).length;
        }
    }

    static void callApplyDetailLists(ProfileEditDetailsActivity profileEditDetailsActivity, int i, List list, List list1) {
        // Calls launchSelectionActivity with list1 as the available options and list as the
        // selected ones, the reverse of its parameter order.
        int i1 = stateCounter + 19;
        stateIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 46 : 41;
        profileEditDetailsActivity.launchSelectionActivity(i, list1, list);
        if (i2 != 41) {
            ((Object) null).hashCode();
        }
        int i3 = stateIndex + 27;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    static void callUpdateNotifyVisibility(ProfileEditDetailsActivity profileEditDetailsActivity, boolean visible) {
        // Forwards the visibility flag to updateNotifyVisibility.
        int i = stateIndex + 111;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 50 : 92;
        profileEditDetailsActivity.updateNotifyVisibility(visible);
        if (i2 == 50) {
            int length = ((Object[]) null).length;
        }
    }

    static boolean isDirty(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Returns the dirty flag that the back callback checks.
        boolean z;
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if (!(i % 2 != 0)) {
            z = profileEditDetailsActivity.dirty;
        } else {
            z = profileEditDetailsActivity.dirty;
            int length = ((Object[]) null).length;
        }
        int i2 = stateIndex + 77;
        stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 21 : 3) == 3) {
            return z;
        }
        int length = ((Object[]) null).length;
        return z;
    }

    static void showStatus(ProfileEditDetailsActivity profileEditDetailsActivity, int i) {
        // Hands the billing code to handleBillingResult.
        int i2 = stateIndex + 13;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        profileEditDetailsActivity.handleBillingResult(i);
        int i4 = stateCounter + 51;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    static void setDirty(ProfileEditDetailsActivity profileEditDetailsActivity, boolean z) {
        // Sets the dirty flag; while it is true, back presses are ignored.
        int i = stateCounter + 47;
        stateIndex = i % 128;
        int i2 = i % 2;
        profileEditDetailsActivity.dirty = z;
        int i3 = stateCounter + 1;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        ((Object) null).hashCode();
    }

    static boolean isEnabled(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Returns the enabled flag that setEnabled writes.
        boolean z;
        int i = stateIndex + 41;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            z = profileEditDetailsActivity.enabled;
            ((Object) null).hashCode();
        } else {
            z = profileEditDetailsActivity.enabled;
        }
        int i2 = stateCounter + 11;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return z;
        }
        int length = ((Object[]) null).length;
        return z;
    }

    // Builds a string from the byte table; the result is returned in objects[0].
    private static void decodeString(int i, int i2, int k, Object[] objects) {
        // Builds a string of k * 3 + 1 bytes. The first byte is 121 - i, and each later one adds
        // the next emptyBytes entry from position i2 * 3 + 4 on. The bytes become chars with a
        // zero high byte and the result goes into objects[0].
        int i3 = (k * 3) + 1;
        byte[] bArr = emptyBytes;
        int i4 = (i2 * 3) + 4;
        int i5 = 121 - i;
        byte[] bArr2 = new byte[i3];
        int j = 0;

        if (bArr == null) {
            i5 += i4;
            i4++;
        }
        while (true) {
            int l = j + 1;
            bArr2[j] = (byte) i5;
            if (l == i3) {
                objects[0] = new String(bArr2, 0);
                return;
            }
            i5 += bArr[i4];
            i4++;
            j = l;
        }
    }

    static void callCancel(ProfileEditDetailsActivity profileEditDetailsActivity) {
        // Starts the purchase flow through cancelAll, as callCancelAll does.
        int i = stateIndex + 83;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 36 : 18;
        profileEditDetailsActivity.cancelAll();
        if (i2 != 18) {
            ((Object) null).hashCode();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
