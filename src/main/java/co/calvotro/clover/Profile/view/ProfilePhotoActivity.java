/*
 * Lets the user review, reorder and add profile photos in a three-column grid, and sends the
 * chosen order to the server. If DeviceHelper reports that device settings are still loading,
 * onCreate stops before building any UI, and its callback later recreates or finishes the
 * activity. Otherwise session photos are copied into originalPhotos, which the grid adapter shows,
 * and into currentPhotos. The menu text toggles an edit mode in which ItemTouchHelperCallback
 * allows dragging. Leaving edit mode compares order strings built from both lists, and
 * uploadPhotos posts one through CloverAPI; picked images go to ProfilePhotoPreviewActivity under
 * request code 504, whose result reloads both lists.
 */
package co.calvotro.clover.Profile.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.ManagePhotosGridAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BlockState;
import unnamed.CharState;
import unnamed.CipherState;
import unnamed.DecodeState;
import unnamed.ReflectionHelper;
import unnamed.ResourcesWrapper;

public class ProfilePhotoActivity extends BaseActivity {
    /**
     * Byte deltas that buildName walks to assemble helper method names for decodeString; buildName
     * has a separate starting value for when this array is null.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Only the low three bits (nameSeed & 7) are used, as the base passed to buildName for the
     * helper cached under 2057350650. The anonymous classes below declare their own nameSeed
     * fields, which shadow this one inside them.
     */
    public static final int nameSeed = 177;
    /**
     * Each static accessor at the bottom of the class steps stateCounter and stateIndex with
     * additions modulo 128. The shown code reads them only inside those same updates, and they
     * start at 0 and 1 and only have positive numbers added, so both stay within 0 to 127.
     */
    static int stateCounter = 0;
    static int stateIndex = 1;
    /**
     * XORed with a fixed constant in decodeString to mask every long the first helper returns,
     * before that long is narrowed to a char.
     */
    private static long keyMask = 7125233256108504091L;

    /**
     * Working copy of the photo list used by currentSignature and originalSignature. In onCreate
     * each session copy is added to both lists, so the two lists hold the same ProfilePhoto
     * instances until a 504 result refills them with separately built objects.
     */
    private List<ProfilePhoto> currentPhotos = new ArrayList<>();
    /**
     * The list handed to ManagePhotosGridAdapter, so it is what the grid shows. removePhoto edits
     * only this list, and updateMenuState enables the menu text only when the list holds more than
     * one photo.
     */
    List<ProfilePhoto> originalPhotos = new ArrayList<>();

    private RecyclerView photoGrid;
    private ConstraintLayout progressLayout;
    private ConstraintLayout errorLayout;
    private ManagePhotosGridAdapter photoGridAdapter;
    private ImageButton closeButton;
    private TextView menuText;
    private TextView headerText;
    private AppCompatImageView addPhotoButton;

    /**
     * Registered in onCreate and handed to each new ProfilePhotoMenuFragment, so the image it
     * returns comes back through the lambda in onCreate rather than through onActivityResult.
     */
    private ActivityResultLauncher<Intent> photoPickerLauncher;
    private int whiteColor;
    /**
     * Semi-transparent black that showProgress paints behind the spinner, dimming the grid while
     * an upload runs.
     */
    private int dimColor;
    /**
     * True when fetchDeviceSettings reported a pending fetch. In that case the layout is never
     * inflated and the view fields stay null, so onActivityResult checks this flag before touching
     * them.
     */
    private boolean settingsLoading = false;

    /**
     * Read through isBusy; while it is true, back presses and menu-text taps are ignored.
     */
    private boolean busy = false;

    /**
     * Set by uploadPhotos and cleared through setUploading in both API callbacks. While it is
     * true, a second upload, back presses and menu-text taps are all ignored.
     */
    private boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback recreates the activity on success and finishes it on error
        settingsLoading = DeviceHelper.fetchDeviceSettings(this, new ApiResponseCallback() {
            @Override
            public void onError(Object response, int statusCode, String errorMessage) {
                // The response is cast to JSONObject here, so a callback that delivers another
                // response type would throw ClassCastException before handleError runs.
                handleError((JSONObject) response, statusCode, errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((JSONObject) response);
            }

            public void handleSuccess(JSONObject response) {
                // Once device settings are retrieved, recreate the UI
                ProfilePhotoActivity.this.recreate();
            }

            public void handleError(JSONObject response, int statusCode, String errorMessage) {
                // Finishing on error means the screen is never built without device settings,
                // because onCreate already returned before setContentView.
                ProfilePhotoActivity.this.finish();
            }
        });

        // Stops here with no layout, views or adapter. The callback's recreate() later runs
        // onCreate again from the start, and finish() ends the screen instead.
        if (settingsLoading)
            return;

        setContentView(R.layout.activity_more_profile_edit_manage_photos);

        whiteColor = ContextCompat.getColor(this, R.color.white);
        // whiteColor and dimColor are resolved once here, so layout helpers such as showProgress
        // can reuse dimColor without another lookup.
        dimColor = ContextCompat.getColor(this, R.color.transparent_black_percent_30);

        closeButton = findViewById(R.id.ib_close);
        menuText = findViewById(R.id.tv_menu);
        headerText = findViewById(R.id.tv_header);
        photoGrid = findViewById(R.id.recycler_grid_view);
        addPhotoButton = findViewById(R.id.iv_add_photo);
        progressLayout = findViewById(R.id.layout_progress);
        errorLayout = findViewById(R.id.layout_error);

        photoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only the presence of a data Intent and URI is checked, not the result code.
                    // Any returned Intent that carries a URI opens the preview single-top, with
                    // the URI string under a decoded extra key and request code 504, so the
                    // preview's outcome returns through onActivityResult.
                    if (result.getData() == null) return;
                    Uri uri = result.getData().getData();
                    if (uri != null) {
                        Intent intent = new Intent(this, ProfilePhotoPreviewActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        char[] keyChars = {};
                        Object[] key = new Object[1];
                        decodeString(keyChars, TextUtils.getCapsMode("", 0, 0) + 63113, key);
                        startActivityForResult(intent.putExtra(((String) key[0]).intern(), uri.toString()), 504);
                    }
                }
        );

        SpannableStringBuilder spannableString =
                new SpannableStringBuilder("Get more activity by adding at least 3 photos of yourself.\nTap to edit a photo. Hold and drag to sort.\nSee photo tips");

        // Color and link the text from the decoded marker to the end
        String text = spannableString.toString();
        char[] markerChars = {};
        Object[] marker = new Object[1];
        decodeString(markerChars, "".codePointAt(0) + 32802, marker);
        // lastIndexOf picks the final occurrence of the decoded marker. When the marker is absent
        // the result is -1, no span is added, and the whole header stays plain, unclickable text.
        int start = text.lastIndexOf(((String) marker[0]).intern());
        if (start >= 0) {
            // Both spans run from the marker to the end of the text. SPAN_INCLUSIVE_INCLUSIVE lets
            // them widen if text is inserted at either boundary.
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)),
                    start,
                    spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

            // Tapping the coloured tail of the header opens a dialog listing six photo tips, with
            // a decoded suffix placed between consecutive tips.
            spannableString.setSpan(new ClickableSpan() {
                // Read only by buildSpanName below. These static fields belong to the anonymous
                // span class, not to the activity.
                public static final byte[] nameBytes = {};
                // Shadows the activity's nameSeed inside this class. Only nameSeed & 0xf is used,
                // as the base for the name of the helper cached under 1892419394.
                public static final int nameSeed = 162;
                // longKey, charKey and intKey are each XORed with the same long constant in
                // decodeSpanString and folded into every output char.
                private static long longKey = -224262475958077301L;
                private static char charKey = '\u7cc6';
                private static int intKey = 1611774091;

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called, so ClickableSpan's default link colour and underline
                    // are skipped. The blue from the ForegroundColorSpan stays, and no underline
                    // is drawn.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    char key = (char) (View.MeasureSpec.getMode(0) + 36282);
                    char[] input = {'\u5b26'};
                    char[] table = {};
                    int offset = -406597977 + Color.rgb(0, 0, 0);
                    char[] mask = {};
                    Object[] decoded = new Object[1];
                    decodeSpanString(key, input, table, offset, mask, decoded);
                    // The decoded suffix is appended after every tip except the last, so it
                    // separates entries without trailing the list.
                    String tipSuffix = ((String) decoded[0]).intern();
                    // Dismissing the current dialog first keeps GlobalDialogs tracking a single
                    // dialog, and setDialog then hands it the new one.
                    GlobalDialogs.getInstance().dismissCurrent();
                    CloverDialog dialog = new CloverDialog.Builder(ProfilePhotoActivity.dialogContext(ProfilePhotoActivity.this))
                            .setLayoutRes(R.layout.dialog_profile_photo_tips)
                            .setClearable(true)
                            .build();
                    View rootView = dialog.getRootView();
                    // When the built dialog has no root view, no text is filled in and the dialog
                    // is never passed to setDialog.
                    if (rootView != null) {
                        StringBuilder photoTipList = new StringBuilder();
                        // The tipContext calls' return values are discarded; each call only steps
                        // stateCounter and stateIndex.
                        ProfilePhotoActivity.tipContext1(ProfilePhotoActivity.this);
                        photoTipList.append("1. Use clear images of your face").append(tipSuffix);
                        ProfilePhotoActivity.tipContext2(ProfilePhotoActivity.this);
                        photoTipList.append("2. Look at the camera").append(tipSuffix);
                        ProfilePhotoActivity.tipContext3(ProfilePhotoActivity.this);
                        photoTipList.append("3. Use group shots sparingly").append(tipSuffix);
                        ProfilePhotoActivity.tipContext4(ProfilePhotoActivity.this);
                        photoTipList.append("4. Take off your sunglasses").append(tipSuffix);
                        ProfilePhotoActivity.tipContext5(ProfilePhotoActivity.this);
                        photoTipList.append("5. Try to use pics that include you").append(tipSuffix);
                        ProfilePhotoActivity.tipContext6(ProfilePhotoActivity.this);
                        photoTipList.append("6. Avoid over-filtering");
                        TextView textView = rootView.findViewById(R.id.tv_content_list);
                        textView.setText(photoTipList.toString());
                        GlobalDialogs.getInstance().setDialog(dialog);
                    }
                }

                // Decodes an obfuscated string through reflectively loaded helpers
                private static void decodeSpanString(char key, char[] input, char[] table, int offset, char[] mask,
                                                     Object[] output) {
                    // Works on copies of mask and table, so the caller's arrays are left as they
                    // were. The first mask char is XORed with key and table[2] is shifted by
                    // offset before any character is produced. In each pass, two helpers derive a
                    // table index and a mask index from state, a third mixes state with a mask
                    // value and a table entry, and a fourth combines a mask value and a table
                    // entry into a char. That char replaces both the table entry and the mask
                    // entry, so later characters depend on earlier ones.
                    try {
                        CharState state = new CharState();
                        int maskLength = mask.length;
                        char[] maskCopy = new char[maskLength];
                        int tableLength = table.length;
                        char[] tableCopy = new char[tableLength];
                        System.arraycopy(mask, 0, maskCopy, 0, maskLength);
                        System.arraycopy(table, 0, tableCopy, 0, tableLength);
                        maskCopy[0] ^= key;
                        tableCopy[2] += (char) offset;
                        int length = input.length;
                        char[] decoded = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int firstIndex;
                            try {
                                Object[] args = {state};
                                // Each helper Method is found once: ReflectionHelper.loadClass
                                // yields the class and buildSpanName yields the method name. The
                                // Method is then stored in ReflectionHelper.cache under a fixed
                                // integer, so later calls skip the lookup and invoke it directly.
                                Object method = ReflectionHelper.cache.get(-178979811);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass((uptimeMillis < 0L ? -1
                                            : uptimeMillis == 0L ? 0 : 1) + 1175, (char) Color.argb(0, 0, 0, 0),
                                            41 - TextUtils.indexOf("", '0'));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] nameOutput = new Object[1];
                                    buildSpanName(first, second, (byte) second, nameOutput);
                                    method = loadedClass.getMethod((String) nameOutput[0], Object.class);
                                    ReflectionHelper.cache.put(-178979811, method);
                                }
                                // The helpers are static, so invoke gets a null receiver; the
                                // boxed Integer result is unboxed into firstIndex.
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex;
                            try {
                                Object[] args = {state};
                                Object method = ReflectionHelper.cache.get(1019122579);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1135
                                            - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                            1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOutput = new Object[1];
                                    buildSpanName(first, second, (byte) second, nameOutput);
                                    method = loadedClass.getMethod((String) nameOutput[0], Object.class);
                                    ReflectionHelper.cache.put(1019122579, method);
                                }
                                secondIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The mask position cycles 0, 1, 2, 3 as state.index grows; for
                            // example, index 6 reads maskCopy[2]. The product with 32718 is plain
                            // int arithmetic.
                            int maskValue = maskCopy[state.index % 4] * 32718;
                            char tableValue = tableCopy[firstIndex];
                            try {
                                Object[] args = {state, maskValue, (int) tableValue};
                                Object method = ReflectionHelper.cache.get(1892419394);
                                if (method == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1587
                                            - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                            (char) (Drawable.resolveOpacity(0, 0) + 48117),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 1);
                                    byte first = (byte) (nameSeed & 0xf);
                                    byte second = (byte) (first - 2);
                                    Object[] nameOutput = new Object[1];
                                    buildSpanName(first, second, (byte) second, nameOutput);
                                    method = loadedClass.getMethod((String) nameOutput[0], Object.class, int.class,
                                            int.class);
                                    ReflectionHelper.cache.put(1892419394, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int mixedMask = maskCopy[secondIndex] * 32718;
                            char mixedTable = tableCopy[firstIndex];
                            char mixedValue;
                            try {
                                Object[] args = {mixedMask, (int) mixedTable};
                                Object method = ReflectionHelper.cache.get(554253936);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionHelper.loadClass(TextUtils.indexOf("", "") + 1842,
                                            (char) (42938 - Drawable.resolveOpacity(0, 0)),
                                            64 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionHelper.cache.put(554253936, method);
                                }
                                mixedValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Writing the mixed char back into tableCopy and the state value into
                            // maskCopy, both at secondIndex, makes the next character's lookups
                            // depend on this one.
                            tableCopy[secondIndex] = mixedValue;
                            maskCopy[secondIndex] = state.value;
                            int outputIndex = state.index;
                            char inputChar = input[state.index];
                            // The long and int keys reach the char only through the final
                            // narrowing cast, which keeps the low 16 bits of the whole XOR chain.
                            decoded[outputIndex] = (char) (int) (maskCopy[secondIndex] ^ inputChar
                                    ^ (longKey ^ 0xfce342776011b88bL)
                                    ^ (int) (intKey ^ 0xfce342776011b88bL)
                                    ^ (char) (int) (charKey ^ 0xfce342776011b88bL));
                            // Unlike decodeString, this loop advances state.index itself, one
                            // input char per pass.
                            state.index++;
                        }
                        output[0] = new String(decoded);
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }

                // Builds a reflective method name from the name bytes
                private static void buildSpanName(byte base, short start, int size, Object[] output) {
                    // Emits length bytes. The first byte is base + 98, and each later byte adds
                    // the next nameBytes entry, read from one past the computed position. Every
                    // call above passes size 0, so length is 1, only the first byte is produced,
                    // and nameBytes is not read.
                    int length = 1 - size * 2;
                    byte[] source = nameBytes;
                    int position = 3 - start * 4;
                    int value = base + 98;
                    byte[] name = new byte[length];
                    int last = length - 1;
                    int index = 0;
                    if (source == null) {
                        value = position + last;
                    }
                    while (true) {
                        position++;
                        name[index] = (byte) value;
                        if (index == last) {
                            // The String(byte[], int hibyte) constructor with hibyte 0 turns each
                            // byte b into the char (b & 0xff), so negative bytes become chars 128
                            // to 255.
                            output[0] = new String(name, 0);
                            return;
                        }
                        index++;
                        value += source[position];
                    }
                }
            }, start, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        headerText.setText(spannableString);
        headerText.setMovementMethod(LinkMovementMethod.getInstance());
        headerText.setHighlightColor(Color.TRANSPARENT);

        // Attach ItemTouchHelper to RecyclerView
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback());
        photoGridAdapter = new ManagePhotosGridAdapter(this, originalPhotos, itemTouchHelper);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        photoGrid.setAdapter(photoGridAdapter);

        itemTouchHelper.attachToRecyclerView(photoGrid);

        setupBackPressHandling();

        for (ProfilePhoto photo : SessionHelper.getPhotos()) {
            ProfilePhoto copy = new ProfilePhoto(photo);
            if (copy.isValid()) {
                currentPhotos.add(copy);
                originalPhotos.add(copy);
            }
        }

        photoGridAdapter.notifyDataSetChanged();

        updateMenuState();

        if (originalPhotos.isEmpty())
            showAddPhotoMenu();
    }

    private void setupBackPressHandling() {
        // Created enabled, so this callback takes every back press while the activity is resumed
        // and calls finish() itself outside edit mode.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public static final byte[] nameBytes = {};
            // Round keys for decodeTagString. They pass through a reflective helper before use,
            // and the schedule is built from a converted copy rather than from this array.
            private static int[] roundKeys = {};

            @Override
            public void handleOnBackPressed() {
                // Back is ignored entirely while isBusy or isUploading is true, and also when
                // closeButton is null.
                if (getCloseButton(ProfilePhotoActivity.this) == null || isBusy(ProfilePhotoActivity.this)
                        || isUploading(ProfilePhotoActivity.this)) return;

                FragmentManager fragmentManager = ProfilePhotoActivity.this.getSupportFragmentManager();
                int[] tagInts = {};
                Object[] tag = new Object[1];
                decodeTagString(tagInts, TextUtils.indexOf("", "", 0) + 20, tag);
                // If a ProfilePhotoMenuFragment is found under the decoded tag, this back press
                // only dismisses it and leaves edit mode and the grid untouched.
                Fragment menuFragment = fragmentManager.findFragmentByTag(((String) tag[0]).intern());
                if (menuFragment instanceof ProfilePhotoMenuFragment) {
                    ((ProfilePhotoMenuFragment) menuFragment).dismissMenu();
                    return;
                }

                // Stopping any fling first means the edit-mode switch and list comparison below
                // run on settled item positions.
                getPhotoGrid(ProfilePhotoActivity.this).stopScroll();

                if (getPhotoGridAdapter(ProfilePhotoActivity.this).isEditMode()) {
                    getPhotoGridAdapter(ProfilePhotoActivity.this).setEditMode(false);
                    // Despite its name, this becomes true only when both lists have the same size
                    // and, at some index, both the label and the URL differ. For example, original
                    // [A, B] against current [B, A] with distinct labels and URLs sets it at index
                    // 0. A size difference, or a change in only one of the two fields, leaves it
                    // false and just refreshes the menu.
                    boolean hasDifferentLabels = false;

                    if (getOriginalPhotos(ProfilePhotoActivity.this).size()
                            == getCurrentPhotos(ProfilePhotoActivity.this).size()) {
                        int size = getOriginalPhotos(ProfilePhotoActivity.this).size();
                        for (int i = 0; i < size; i++) {
                            if (!((ProfilePhoto) getOriginalPhotos(ProfilePhotoActivity.this).get(i)).getLabel()
                                    .equals(((ProfilePhoto) getCurrentPhotos(ProfilePhotoActivity.this).get(i)).getLabel())
                                    && !((ProfilePhoto) getOriginalPhotos(ProfilePhotoActivity.this).get(i)).getUrl()
                                    .equals(((ProfilePhoto) getCurrentPhotos(ProfilePhotoActivity.this).get(i)).getUrl())) {
                                hasDifferentLabels = true;
                                break;
                            }
                        }
                    }

                    // This path saves only after the per-index check above, while the menu-text
                    // path saves on every exit from edit mode.
                    if (hasDifferentLabels) triggerSaveIfChanged(ProfilePhotoActivity.this);
                    else ProfilePhotoActivity.this.updateMenuState();
                } else {
                    ProfilePhotoActivity.this.finish();
                }
            }

            // Decodes an obfuscated string with a block cipher through reflectively loaded helpers
            private static void decodeTagString(int[] input, int length, Object[] output) {
                // Reads input as pairs of ints forming 64-bit blocks. Each block runs 16
                // Feistel-style rounds: left is XORed with a schedule entry and passed through
                // BlockState.roundFunction, a helper turns that into the new right half, and the
                // halves swap. After the rounds, the last swap is undone and schedule[16] and
                // schedule[17] are XORed in. Each block yields four chars, and the result is cut
                // to length chars at the end.
                try {
                    BlockState state = new BlockState();
                    char[] block = new char[4];
                    char[] result = new char[input.length * 2];
                    int[] keys = roundKeys;
                    // roundKeys is passed through the same helper twice. The first converted array
                    // only sets keyCount, and the schedule is copied from the second.
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] converted = new int[keyCount];
                        int i = 0;
                        while (i < keyCount) {
                            int key = keys[i];
                            int value;
                            try {
                                Object[] args = {key};
                                // Uses the same cache key as the conversion loop below, so
                                // whichever loop runs first stores the Method and the other reuses
                                // it.
                                Object method = ReflectionHelper.cache.get(343352785);
                                if (method == null) {
                                    int classId = 1634 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class<?>) ReflectionHelper.loadClass(classId,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 60459),
                                            63 - TextUtils.indexOf("", '0'))).getMethod("", int.class);
                                    ReflectionHelper.cache.put(343352785, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            converted[i] = value;
                            i++;
                        }
                        keys = converted;
                    }
                    int keyCount = keys.length;
                    int[] schedule = new int[keyCount];
                    int[] source = roundKeys;
                    if (source != null) {
                        int sourceLength = source.length;
                        int[] converted = new int[sourceLength];
                        int i = 0;
                        while (i < sourceLength) {
                            int key = source[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionHelper.cache.get(343352785);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionHelper.loadClass(1634
                                            - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (char) (TextUtils.getTrimmedLength("") + 60460),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64))
                                            .getMethod("", int.class);
                                    ReflectionHelper.cache.put(343352785, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            converted[i] = value;
                            i++;
                        }
                        source = converted;
                    }
                    // Copying into schedule means reorderKeys rearranges this local array, not
                    // roundKeys.
                    System.arraycopy(source, 0, schedule, 0, keyCount);
                    state.index = 0;
                    // Nothing in this loop body increments state.index; only the helper invoked at
                    // the end of each block can move it. Each block writes result[state.index * 2]
                    // through result[state.index * 2 + 3]. For blocks to land back to back, the
                    // helper must add 2: index 0 fills chars 0 to 3, and index 2 fills chars 4 to
                    // 7.
                    while (state.index < input.length) {
                        block[0] = (char) (input[state.index] >> 16);
                        block[1] = (char) input[state.index];
                        block[2] = (char) (input[state.index + 1] >> 16);
                        block[3] = (char) input[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reorderKeys runs on schedule before and after each block's rounds, so
                        // the order it leaves behind carries into the next block.
                        BlockState.reorderKeys(schedule);
                        for (int round = 0; round < 16; round++) {
                            state.left ^= schedule[round];
                            int mixed = BlockState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = {state, mixed, state, state};
                                Object method = ReflectionHelper.cache.get(172641193);
                                if (method == null) {
                                    int classId = 631 - TextUtils.indexOf("", '0', 0, 0);
                                    char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 3788);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(classId, classKey,
                                            44 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] nameOutput = new Object[1];
                                    buildTagName(first, second, (byte) second, nameOutput);
                                    method = loadedClass.getMethod((String) nameOutput[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionHelper.cache.put(172641193, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Standard Feistel step: the old right half becomes the new left half,
                            // and the helper's result becomes the new right half.
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swapping the halves back cancels the swap made at the end of round 16,
                        // before the two final schedule entries are XORed in.
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= schedule[16];
                        state.left ^= schedule[17];
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockState.reorderKeys(schedule);
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.cache.get(-1149249803);
                            if (method == null) {
                                Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1346
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (52502 - Gravity.getAbsoluteGravity(0, 0)),
                                        View.MeasureSpec.getSize(0) + 43);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOutput = new Object[1];
                                buildTagName(first, second, (byte) second, nameOutput);
                                method = loadedClass.getMethod((String) nameOutput[0], Object.class, Object.class);
                                ReflectionHelper.cache.put(-1149249803, method);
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
                    // Every block fills four chars, so result can be longer than needed; only the
                    // first length chars become the output string.
                    output[0] = new String(result, 0, length);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Builds a reflective method name from the name bytes
            private static void buildTagName(short base, int start, short size, Object[] output) {
                // Starts at 106 - base * 3 and subtracts successive nameBytes entries. Both calls
                // pass size 0, so length is 1 and only the starting value is emitted.
                int value = 106 - base * 3;
                int length = 1 - size * 4;
                int position = 3 - start * 3;
                byte[] source = nameBytes;
                byte[] name = new byte[length];
                int index = -1;
                int last = length - 1;
                if (source == null) {
                    value = -value + last;
                    index = -1;
                }
                while (true) {
                    index++;
                    position++;
                    name[index] = (byte) value;
                    if (index == last) {
                        output[0] = new String(name, 0);
                        return;
                    }
                    value = -source[position] + value;
                }
            }
        });

        // Routing the close button through the dispatcher makes it follow the same back logic:
        // menu dismissal first, then leaving edit mode, then finishing.
        closeButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Ignored while busy or uploading. Leaving edit mode always calls triggerSaveIfChanged,
        // which compares whole order strings, and entering edit mode only refreshes the menu
        // state.
        menuText.setOnClickListener(view -> {
            if (!isBusy(ProfilePhotoActivity.this) && !isUploading(ProfilePhotoActivity.this)) {
                getPhotoGrid(ProfilePhotoActivity.this).stopScroll();

                if (getPhotoGridAdapter(ProfilePhotoActivity.this).isEditMode()) {
                    getPhotoGridAdapter(ProfilePhotoActivity.this).setEditMode(false);
                    triggerSaveIfChanged(ProfilePhotoActivity.this);
                } else {
                    getPhotoGridAdapter(ProfilePhotoActivity.this).setEditMode(true);
                    ProfilePhotoActivity.this.updateMenuState();
                }
            }
        });

        // Adds 4 dp gaps so the grid has even gutters: every cell gets left and top spacing, only
        // the last column gets right spacing, and only cells in the row index totalItems /
        // spanCount get bottom spacing.
        photoGrid.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int pos = parent.getChildAdapterPosition(view);
                int totalItems = state.getItemCount();
                int spacing = Utilities.dpToPx(4);

                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                // Integer division: with 7 items and 3 columns, totalRows is 2.
                int totalRows = totalItems / spanCount;

                outRect.left = spacing;
                // With 3 columns, positions 2, 5 and 8 satisfy pos % 3 == 2 and get right spacing
                // to close the grid's right edge.
                outRect.right = (pos % spanCount == spanCount - 1) ? spacing : 0;
                outRect.top = spacing;
                // With 7 items, only position 6 is in row 2 and gets bottom spacing. With 6 items,
                // totalRows is still 2, but positions reach only row 1, so no cell gets bottom
                // spacing.
                outRect.bottom = ((pos / spanCount == totalRows)) ? spacing : 0;
            }
        });

        // Scrolling is stopped before the menu opens, as in the other grid-changing actions.
        addPhotoButton.setOnClickListener(v -> {
            getPhotoGrid(ProfilePhotoActivity.this).stopScroll();
            ProfilePhotoActivity.this.showAddPhotoMenu();
        });

        // The error layout appears after a failed upload. Tapping it shows an error dialog whose
        // button closes the screen with a result.
        errorLayout.setOnClickListener(v -> GlobalDialogs.getInstance().showError(ProfilePhotoActivity.this,
                "An unknown error has occurred.\nPlease try again later.", new DialogInterface.OnClickListener() {
                    public static final byte[] nameBytes = {};
                    // Shadows the activity's nameSeed inside this listener. Only nameSeed & 0x3c
                    // is used, as the base for the helper name cached under 1380883970.
                    public static final int nameSeed = 74;
                    // Passed through the alphabet helper in decodeDialogString to obtain gridSize,
                    // the number of columns in the letter grid.
                    private static char gridSeed = '\uaa84';
                    private static char[] alphabet = {};

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The dialog is dismissed first. The activity then returns RESULT_OK with
                        // a boolean true extra under a decoded key and finishes, so the caller
                        // gets a result even after a failed save.
                        dialogInterface.dismiss();
                        Intent intent = new Intent();
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte offset = (byte) (19 - TextUtils.lastIndexOf("", '0', 0, 0));
                        char[] encoded = {};
                        Object[] key = new Object[1];
                        decodeDialogString((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 6, offset, encoded, key);
                        Intent resultIntent = intent.putExtra(((String) key[0]).intern(), true);
                        ProfilePhotoActivity.this.setResult(RESULT_OK, resultIntent);
                        ProfilePhotoActivity.this.finish();
                    }

                    // Decodes an obfuscated string with a letter-pair grid through reflectively loaded helpers
                    private static void decodeDialogString(int length, byte offset, char[] input, Object[] output) {
                        // Decodes pairs of chars with a square grid. table is the alphabet after
                        // each entry passes through a helper, and gridSize comes from gridSeed
                        // through the same helper. For each unequal pair, a helper locates both
                        // chars and records their rows and columns in state. Same-row pairs take
                        // the entries one column to the left, and other pairs take the opposite
                        // corners of their rectangle. Every output char is finally XORed with
                        // 0x359a.
                        try {
                            CipherState state = new CipherState();
                            char[] table = alphabet;
                            if (table != null) {
                                int tableLength = table.length;
                                char[] converted = new char[tableLength];
                                int i = 0;
                                while (i < tableLength) {
                                    char entry = table[i];
                                    char convertedEntry;
                                    try {
                                        Object[] args = {(int) entry};
                                        Object method = ReflectionHelper.cache.get(1380883970);
                                        if (method == null) {
                                            Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1260
                                                    - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 8618),
                                                    -TextUtils.lastIndexOf("", '0', 0));
                                            byte first = (byte) (nameSeed & 0x3c);
                                            byte second = (byte) 0;
                                            Object[] nameOutput = new Object[1];
                                            buildDialogName(first, second, (byte) (second - 1), nameOutput);
                                            method = loadedClass.getMethod((String) nameOutput[0], int.class);
                                            ReflectionHelper.cache.put(1380883970, method);
                                        }
                                        convertedEntry = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    converted[i] = convertedEntry;
                                    i++;
                                }
                                table = converted;
                            }
                            char seed = gridSeed;
                            char gridSize;
                            try {
                                Object[] args = {(int) seed};
                                // Uses the same cache key as the alphabet loop. If alphabet was
                                // not null, that loop has already stored the Method and this
                                // lookup reuses it.
                                Object method = ReflectionHelper.cache.get(1380883970);
                                if (method == null) {
                                    int classId = TextUtils.lastIndexOf("", '0') + 1261;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(classId,
                                            (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 8619), 1 - View.MeasureSpec.getMode(0));
                                    byte first = (byte) (nameSeed & 0x3c);
                                    byte second = (byte) 0;
                                    Object[] nameOutput = new Object[1];
                                    buildDialogName(first, second, (byte) (second - 1), nameOutput);
                                    method = loadedClass.getMethod((String) nameOutput[0], int.class);
                                    ReflectionHelper.cache.put(1380883970, method);
                                }
                                gridSize = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            char[] result = new char[length];
                            int pairLength;
                            // An odd length leaves the last char without a partner. For example,
                            // length 7 pairs indices 0 to 5 and only shifts index 6 back by
                            // offset.
                            if (length % 2 != 0) {
                                pairLength = length - 1;
                                result[pairLength] = (char) (input[pairLength] - offset);
                            } else {
                                pairLength = length;
                            }
                            // For length 0 or 1 the pair loop is skipped; only the odd-tail step
                            // and the final XOR apply.
                            if (pairLength > 1) {
                                state.index = 0;
                                while (state.index < pairLength) {
                                    state.first = input[state.index];
                                    state.second = input[state.index + 1];
                                    // Two equal chars are not looked up in the grid; each is just
                                    // shifted back by offset.
                                    if (state.first == state.second) {
                                        result[state.index] = (char) (state.first - offset);
                                        result[state.index + 1] = (char) (state.second - offset);
                                    } else {
                                        int position;
                                        try {
                                            // The helper receives state and gridSize repeatedly.
                                            // The firstRow, secondRow, firstColumn and
                                            // secondColumn it leaves in state drive the branches
                                            // below, since this method never sets them itself.
                                            Object[] args = {state, state, (int) gridSize, state, state, (int) gridSize,
                                                    state, state, (int) gridSize, state, state, (int) gridSize, state};
                                            Object method = ReflectionHelper.cache.get(1756549893);
                                            if (method == null) {
                                                Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1543
                                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                        (char) (49388 - KeyEvent.keyCodeFromString("")),
                                                        38 - MotionEvent.axisFromString(""));
                                                byte first = (byte) 0;
                                                byte second = (byte) first;
                                                Object[] nameOutput = new Object[1];
                                                buildDialogName(first, second, (byte) (second - 1), nameOutput);
                                                method = loadedClass.getMethod((String) nameOutput[0], Object.class,
                                                        Object.class, int.class, Object.class, Object.class, int.class,
                                                        Object.class, Object.class, int.class, Object.class,
                                                        Object.class, int.class, Object.class);
                                                ReflectionHelper.cache.put(1756549893, method);
                                            }
                                            position = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        // When the helper's position equals the second column, a
                                        // further helper yields the first char's grid position,
                                        // while the second char's position is computed from its
                                        // row and column.
                                        if (position == state.secondColumn) {
                                            int firstPosition;
                                            try {
                                                Object[] args = {state, state, (int) gridSize, (int) gridSize, state,
                                                        state, (int) gridSize, (int) gridSize, state, (int) gridSize,
                                                        state};
                                                Object method = ReflectionHelper.cache.get(1281391569);
                                                if (method == null) {
                                                    int classId = 1543 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                                    Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(classId,
                                                            (char) ((scrollFriction > 0.0F ? 1
                                                            : scrollFriction == 0.0F ? 0 : -1) + 49387),
                                                            39 - TextUtils.indexOf("", "", 0));
                                                    byte first = (byte) 1;
                                                    byte second = (byte) (first - 1);
                                                    Object[] nameOutput = new Object[1];
                                                    buildDialogName(first, second, (byte) (second - 1), nameOutput);
                                                    method = loadedClass.getMethod((String) nameOutput[0], Object.class,
                                                            Object.class, int.class, int.class, Object.class,
                                                            Object.class, int.class, int.class, Object.class,
                                                            int.class, Object.class);
                                                    ReflectionHelper.cache.put(1281391569, method);
                                                }
                                                firstPosition = (Integer) ((Method) method).invoke(null, args);
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                            int secondPosition = state.secondRow * gridSize + state.secondColumn;
                                            result[state.index] = table[firstPosition];
                                            result[state.index + 1] = table[secondPosition];
                                        } else if (state.firstRow == state.secondRow) {
                                            // Same-row pairs step one column left with
                                            // wrap-around. With gridSize 5, column 0 becomes (0 +
                                            // 5 - 1) % 5 = 4, the last column.
                                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                            int firstPosition = state.firstRow * gridSize + state.firstColumn;
                                            int secondPosition = state.secondRow * gridSize + state.secondColumn;
                                            result[state.index] = table[firstPosition];
                                            result[state.index + 1] = table[secondPosition];
                                        } else {
                                            // Rectangle rule: each char keeps its row and takes
                                            // the other's column. With gridSize 5, rows 1 and 3
                                            // and columns 0 and 2 give positions 1*5+2 = 7 and
                                            // 3*5+0 = 15.
                                            int firstPosition = state.firstRow * gridSize + state.secondColumn;
                                            int secondPosition = state.secondRow * gridSize + state.firstColumn;
                                            result[state.index] = table[firstPosition];
                                            result[state.index + 1] = table[secondPosition];
                                        }
                                    }
                                    state.index = state.index + 2;
                                }
                            }
                            // The XOR also covers the odd tail and the equal-pair chars, not just
                            // the grid lookups.
                            for (int i = 0; i < length; i++) {
                                result[i] ^= 0x359a;
                            }
                            output[0] = new String(result);
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }

                    // Builds a reflective method name from the name bytes
                    private static void buildDialogName(short base, int size, int start, Object[] output) {
                        // Starts at 73 - base and adds successive nameBytes entries. Every call
                        // passes size 0, so length is 1, the pre-increment check ends the loop
                        // after the first byte, and nameBytes is not read.
                        int position = start + 4;
                        byte[] source = nameBytes;
                        int value = 73 - base;
                        int length = 1 - size * 3;
                        byte[] name = new byte[length];
                        int index = 0;
                        if (source == null) {
                            value = length + position;
                        }
                        while (true) {
                            position++;
                            name[index] = (byte) value;
                            if (++index == length) {
                                output[0] = new String(name, 0);
                                return;
                            }
                            value += source[position];
                        }
                    }
                }));
    }

    private void uploadPhotos(String currentPhotoOrder) {
        // Returns early while a previous upload is in flight, so repeated saves cannot overlap.
        if (uploading) return;

        uploading = true;
        // The dimmed progress layout covers the grid and hides any earlier error layout for the
        // duration of the request.
        showProgress();

        CloverAPI api = new CloverAPI(this);
        api.updatePhotoOrder(currentPhotoOrder, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // On success the flag is cleared, the caller gets RESULT_OK, the menu shows the
                // non-edit state again and both overlays are hidden.
                setUploading(ProfilePhotoActivity.this, false);
                setResult(RESULT_OK);
                ProfilePhotoActivity.this.updateMenuState();
                triggerHideLoading(ProfilePhotoActivity.this);
            }

            @Override
            public void onError(Object response, int statusCode, String errorMessage) {
                // On failure, progress is replaced by the error layout; tapping that layout leads
                // to the dialog that finishes the activity.
                setUploading(ProfilePhotoActivity.this, false);
                triggerShowErrorLayout(ProfilePhotoActivity.this);
            }
        });
    }

    private void saveIfChanged() {

        // Nothing is sent when the original order string is null or blank, for example when there
        // are no photos at all.
        String originalOrder = originalSignature();
        if (originalOrder == null || originalOrder.trim().isEmpty())
            return;

        String currentOrder = currentSignature();
        // An upload happens when the current string is blank or differs from the original one. The
        // string sent is originalOrder, which also lists photos found only in currentPhotos.
        if (currentOrder == null || currentOrder.trim().isEmpty() ||
                !currentOrder.equals(originalOrder)
        ) {
            uploadPhotos(originalOrder);
        } else {
            updateMenuState();
        }
    }

    private String currentSignature() {
        StringBuilder currentString = new StringBuilder();
        // Builds label-plus-order text from currentPhotos. The first photo gets only its label and
        // a decoded separator. Each later photo gets its label, a separator, a descending order
        // number and a terminator. With 3 photos, maxOrder starts at 30000, so the second photo
        // gets 30000 and the third 20000.
        int maxOrder = currentPhotos.size() * 10000;

        for (int i = 0, n = currentPhotos.size(); i < n; i++) {
            ProfilePhoto current = currentPhotos.get(i);
            if (i == 0) {
                currentString.append(current.getLabel());
                char[] encoded = {};
                Object[] decoded = new Object[1];
                decodeString(encoded, getApplicationInfo().targetSdkVersion + 47984, decoded);
                currentString.append(((String) decoded[0]).intern());
            } else {
                currentString.append(current.getLabel());
                char[] encoded = {'\u2fb5'};
                Object[] decoded = new Object[1];
                decodeString(encoded, super.getResources().getString(R.string.exo_item_list).substring(0, 4)
                        .codePointAt(1) + 13672, decoded);
                currentString.append(((String) decoded[0]).intern());
                currentString.append(maxOrder);
                char[] encodedEnd = {'\u2fa3'};
                Object[] decodedEnd = new Object[1];
                decodeString(encodedEnd, getPackageName().length() + 18601, decodedEnd);
                currentString.append(((String) decodedEnd[0]).intern());
                maxOrder -= 10000;
            }
        }
        // Drops the final character, the last char of whatever closed the final entry; an empty
        // list is left as is.
        if (currentString.length() > 0) {
            currentString.deleteCharAt(currentString.length() - 1);
        }
        return currentString.toString();
    }

    private String originalSignature() {
        StringBuilder updateString = new StringBuilder();
        // Same layout as currentSignature, built from originalPhotos, with order numbers starting
        // at size * 10000 from the second photo onward.
        int updateMaxOrder = originalPhotos.size() * 10000;

        // Fetch originalPhotos first, preserving order
        for (int i = 0, n = originalPhotos.size(); i < n; i++) {
            ProfilePhoto photo = originalPhotos.get(i);
            if (i == 0) {
                updateString.append(photo.getLabel());
                char[] encoded = {};
                Object[] decoded = new Object[1];
                decodeString(encoded, getApplicationInfo().targetSdkVersion + 47984, decoded);
                updateString.append(((String) decoded[0]).intern());
            } else {
                updateString.append(photo.getLabel());
                char[] encoded = {'\u2fb5'};
                Object[] decoded = new Object[1];
                decodeString(encoded, 13721, decoded);
                updateString.append(((String) decoded[0]).intern());
                updateString.append(updateMaxOrder);
                char[] encodedEnd = {'\u2fa3'};
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object[] decodedEnd = new Object[1];
                decodeString(encodedEnd, 18618 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), decodedEnd);
                updateString.append(((String) decodedEnd[0]).intern());
                updateMaxOrder -= 10000;
            }
        }
        // Fetch currentPhotos, anything new gets added last
        for (int i = 0, n = currentPhotos.size(); i < n; i++) {
            ProfilePhoto photo = currentPhotos.get(i);
            boolean found = false;
            for (int j = 0, m = originalPhotos.size(); j < m; j++) {
                ProfilePhoto originalPhoto = originalPhotos.get(j);
                if (photo.equals(originalPhoto)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                updateString.append(photo.getLabel());
                char[] encoded = {};
                Object[] decoded = new Object[1];
                decodeString(encoded, getApplicationInfo().targetSdkVersion + 41308, decoded);
                updateString.append(((String) decoded[0]).intern());
            }
        }
        // Remove the last character
        if ((updateString.length() > 0 ? 76 : 42) != 42) {
            updateString.deleteCharAt(updateString.length() - 1);
        }
        return updateString.toString();
    }

    public void removePhoto(int position) {

        // Out-of-range positions, including any position on an empty list, are ignored.
        if (position < 0 || position >= originalPhotos.size())
            return;

        // Only originalPhotos loses the photo, and currentPhotos keeps it. notifyItemRemoved lets
        // the grid animate just that cell instead of rebinding everything.
        originalPhotos.remove(position);
        photoGridAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If onCreate returned early, the adapter and views were never set up, so all results are
        // ignored.
        if (settingsLoading)
            return;

        // A successful preview reloads both lists from the session and rewrites each session
        // photo's order in place. With 3 photos, the first gets 10000, the second 30000 and the
        // third 20000. Each list receives its own new ProfilePhoto built from the session photo.
        if (requestCode == 504) {
            if (resultCode != RESULT_OK) return;

            setResult(RESULT_OK);

            currentPhotos.clear();
            originalPhotos.clear();

            // size is read once before the loop, but getPhotos() is called again for each element.
            int size = SessionHelper.getPhotos().size();
            int maxOrder = size * 10000;
            for (int i = 0; i < size; i++) {
                ProfilePhoto photo = SessionHelper.getPhotos().get(i);
                if (i == 0) {
                    photo.setOrder(10000);
                } else {
                    photo.setOrder(maxOrder);
                    maxOrder -= 10000;
                }
                currentPhotos.add(new ProfilePhoto(photo));
                originalPhotos.add(new ProfilePhoto(photo));
            }
            photoGridAdapter.notifyDataSetChanged();
            updateMenuState();
            return;
        }

        // A successful result for request 10 opens the preview with an empty string under the
        // decoded key instead of a URI.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                Intent previewPictureActivity = new Intent(this, ProfilePhotoPreviewActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                char[] keyChars = {};
                Object[] key = new Object[1];
                decodeString(keyChars, 63113 - TextUtils.getTrimmedLength(""), key);
                startActivityForResult(previewPictureActivity.putExtra(((String) key[0]).intern(), ""), 504);
                return;
            }
        }

        // The ternary reduces to requestCode == 11. A successful result with a data URI opens the
        // preview with that URI string, as the launcher callback does.
        if ((requestCode == 11 ? 0 : 1) == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri photoUri = data.getData();
                if (photoUri != null) {
                    Intent previewPictureActivity = new Intent(this, ProfilePhotoPreviewActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    char[] keyChars = {};
                    Object[] key = new Object[1];
                    decodeString(keyChars, 63113 - Color.blue(0), key);
                    startActivityForResult(previewPictureActivity.putExtra(((String) key[0]).intern(),
                            photoUri.toString()), 504);
                }
            }
        }
    }

    public void showAddPhotoMenu() {
        // Does nothing once the activity is finishing, avoiding a fragment transaction on a
        // closing activity.
        if (isFinishing()) return;

        // When SessionHelper reports a high photo count, a message is shown and no menu is added.
        if (SessionHelper.hasHighCount()) {
            GlobalDialogs.getInstance().showMessage(context, "You have reached the maximum amount of photos");
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) return;

        // A fresh fragment is created on each call, so isAdded() is false for it and the
        // add-with-tag branch is taken; it receives photoPickerLauncher before being added.
        ProfilePhotoMenuFragment frag = new ProfilePhotoMenuFragment();
        try {
            if (!frag.isAdded()) {
                frag.setResultLauncher(photoPickerLauncher);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                char[] tagChars = {};
                Object[] tag = new Object[1];
                decodeString(tagChars, getPackageName().length() + 21561, tag);
                FragmentTransaction added = transaction.add(R.id.rl_more_profile_edit_manage_photo, frag,
                        ((String) tag[0]).intern());
                char[] backStackChars = {};
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] backStackName = new Object[1];
                decodeString(backStackChars, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 21577, backStackName);
                // Added to the back stack under a decoded name, so popping the stack removes the
                // menu fragment.
                added.addToBackStack(((String) backStackName[0]).intern()).commit();
            } else {
                fragmentManager.beginTransaction()
                        .show(frag)
                        .commit();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void updateMenuState() {
        // In edit mode the close button turns INVISIBLE, keeping its layout space, while the add
        // button is GONE. The menu text switches between two decoded labels.
        if (photoGridAdapter.isEditMode()) {
            closeButton.setVisibility(View.INVISIBLE);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, 11311, decoded);
            menuText.setText(((String) decoded[0]).intern());
            addPhotoButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, 10853 - Drawable.resolveOpacity(0, 0), decoded);
            menuText.setText(((String) decoded[0]).intern());
            addPhotoButton.setVisibility(View.VISIBLE);
        }
        // Editing needs at least two photos: with one photo the menu text is disabled, and with
        // two it is enabled, in either mode.
        boolean canEdit = originalPhotos.size() > 1;
        menuText.setEnabled(canEdit);
        menuText.setClickable(canEdit);
    }

    private void hideLoadingLayouts() {
        // Clears both overlays; called after a successful upload.
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showProgress() {
        // The background is reset to dimColor each time, so the overlay is always drawn
        // semi-transparent.
        progressLayout.setBackgroundColor(dimColor);
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    final void showErrorLayout() {
        // Shows only the error overlay, whose click handler in setupBackPressHandling leads to the
        // closing dialog.
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    // Decodes an obfuscated string through reflectively loaded helpers
    private static void decodeString(char[] encodedChars, int key, Object[] output) {
        // Makes two passes over encodedChars. The first asks a helper for a long per char, given
        // the char and a state seeded with key, and masks it with keyMask XOR a constant into
        // intermediateBuffer. The second narrows each long to a char. Neither loop body increments
        // state.index; the helper cached under 2057350650, called at the end of each pass, is what
        // moves both loops forward.
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encodedChars.length;
            long[] intermediateBuffer = new long[length];
            state.index = 0;
            while (state.index < encodedChars.length) {
                int currentIndex = state.index;
                char encoded = encodedChars[state.index];
                long decodedValue;
                try {
                    Object[] args = {(int) encoded, state, state};
                    Object method = ReflectionHelper.cache.get(-1988969826);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass((pointLength > 0.0F ? 1
                                : pointLength == 0.0F ? 0 : -1) + 1305,
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 20249), Color.green(0) + 41);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] nameOutput = new Object[1];
                        buildName(first, second, (byte) (second + 1), nameOutput);
                        method = loadedClass.getMethod((String) nameOutput[0], int.class, Object.class, Object.class);
                        ReflectionHelper.cache.put(-1988969826, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // keyMask is XORed with the constant here on every char rather than once, because
                // it is a non-final static field.
                intermediateBuffer[currentIndex] = decodedValue ^ (keyMask ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionHelper.cache.get(2057350650);
                    if (method == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        int classId = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1346;
                        char classKey = (char) (Color.red(0) + 52502);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(classId, classKey,
                                44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte first = (byte) (nameSeed & 7);
                        byte second = (byte) -first;
                        Object[] nameOutput = new Object[1];
                        buildName(first, second, (byte) (second + 1), nameOutput);
                        method = loadedClass.getMethod((String) nameOutput[0], Object.class, Object.class);
                        ReflectionHelper.cache.put(2057350650, method);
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

            char[] newlyDecoded = new char[length];
            state.index = 0;
            while (state.index < encodedChars.length) {
                // The cast keeps only the low 16 bits of each masked long.
                newlyDecoded[state.index] = (char) (int) intermediateBuffer[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionHelper.cache.get(2057350650);
                    if (method == null) {
                        Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1346
                                - TextUtils.indexOf("", "", 0), (char) (View.MeasureSpec.getSize(0) + 52502),
                                Color.alpha(0) + 43);
                        byte first = (byte) (nameSeed & 7);
                        byte second = (byte) -first;
                        Object[] nameOutput = new Object[1];
                        buildName(first, second, (byte) (second + 1), nameOutput);
                        method = loadedClass.getMethod((String) nameOutput[0], Object.class, Object.class);
                        ReflectionHelper.cache.put(2057350650, method);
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

            output[0] = new String(newlyDecoded);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a reflective method name from the encoded bytes
    private static void buildName(short base, int start, short size, Object[] output) {
        // Starts at base * 3 + 108 and subtracts successive encodedBytes entries. Both calls pass
        // size 0, so length is 1, only the starting value is emitted, and encodedBytes is not
        // read.
        byte[] source = encodedBytes;
        int position = start + 4;
        int length = size * 4 + 1;
        int value = base * 3 + 108;
        byte[] name = new byte[length];
        int last = length - 1;
        int index = 0;
        if (source == null) {
            value = position + -last;
        }
        while (true) {
            position++;
            name[index] = (byte) value;
            if (index == last) {
                output[0] = new String(name, 0);
                return;
            }
            index++;
            value += -source[position];
        }
    }

    /**
     * Static accessors for the anonymous and inner classes. Each returns or sets one activity
     * member and also steps stateCounter and stateIndex modulo 128. Here, with stateIndex 1,
     * stateCounter becomes 6 and then stateIndex becomes 83.
     */
    static List getOriginalPhotos(ProfilePhotoActivity activity) {
        stateCounter = (stateIndex + 5) % 128;
        List list = activity.originalPhotos;
        stateIndex = (stateCounter + 77) % 128;
        return list;
    }

    /**
     * Returns closeButton, which the back callback checks for null before handling anything.
     */
    static ImageButton getCloseButton(ProfilePhotoActivity activity) {
        ImageButton button = activity.closeButton;
        stateIndex = (stateCounter + 47) % 128;
        stateCounter = (stateIndex + 13) % 128;
        return button;
    }

    /**
     * Runs saveIfChanged, which may start an upload or just refresh the menu.
     */
    static void triggerSaveIfChanged(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 59) % 128;
        activity.saveIfChanged();
        stateCounter = (stateIndex + 65) % 128;
    }

    /**
     * Gives callbacks access to the RecyclerView so they can stop scrolling before changing state.
     */
    static RecyclerView getPhotoGrid(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 105) % 128;
        RecyclerView photoGrid = activity.photoGrid;
        stateCounter = (stateIndex + 35) % 128;
        return photoGrid;
    }

    /**
     * Returns the working list that the back callback compares index by index against
     * originalPhotos.
     */
    static List getCurrentPhotos(ProfilePhotoActivity activity) {
        List list = activity.currentPhotos;
        stateIndex = (stateCounter + 67) % 128;
        stateCounter = (stateIndex + 125) % 128;
        return list;
    }

    /**
     * Hides both overlays after a successful upload. Only stateIndex is assigned here, twice.
     */
    static void triggerHideLoading(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 67) % 128;
        activity.hideLoadingLayouts();
        stateIndex = (stateCounter + 121) % 128;
    }

    /**
     * Returns the adapter whose edit mode gates dragging, menu toggling and back handling.
     */
    static ManagePhotosGridAdapter getPhotoGridAdapter(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 17) % 128;
        ManagePhotosGridAdapter photoGridAdapter = activity.photoGridAdapter;
        stateCounter = (stateIndex + 37) % 128;
        return photoGridAdapter;
    }

    /**
     * Lets callbacks read the uploading flag, which blocks back presses and menu taps.
     */
    static boolean isUploading(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 37) % 128;
        boolean uploading = activity.uploading;
        stateCounter = (stateIndex + 37) % 128;
        return uploading;
    }

    /**
     * Used by both API callbacks to clear the flag, so a later save can start a new upload.
     */
    static void setUploading(ProfilePhotoActivity activity, boolean value) {
        stateIndex = (stateCounter + 47) % 128;
        activity.uploading = value;
        stateIndex = (stateCounter + 61) % 128;
    }

    /**
     * Returns the context member from BaseActivity; the tip dialog code discards the value.
     */
    static Context tipContext1(ProfilePhotoActivity activity) {
        stateCounter = (stateIndex + 41) % 128;
        Context context = activity.context;
        stateCounter = (stateIndex + 77) % 128;
        return context;
    }

    static Context tipContext2(ProfilePhotoActivity activity) {
        stateCounter = (stateIndex + 99) % 128;
        stateIndex = (stateCounter + 47) % 128;
        return activity.context;
    }

    static Context tipContext3(ProfilePhotoActivity activity) {
        stateCounter = (stateIndex + 21) % 128;
        stateIndex = (stateCounter + 13) % 128;
        return activity.context;
    }

    static Context tipContext4(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 19) % 128;
        Context context = activity.context;
        stateCounter = (stateIndex + 63) % 128;
        return context;
    }

    static Context tipContext5(ProfilePhotoActivity activity) {
        // Unlike the other accessors, only stateCounter is updated here.
        stateCounter = (stateIndex + 21) % 128;
        Context context = activity.context;
        return context;
    }

    static Context tipContext6(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 121) % 128;
        Context context = activity.context;
        stateIndex = (stateCounter + 47) % 128;
        return context;
    }

    /**
     * Lets callbacks read busy, which blocks back handling and menu toggling when true.
     */
    static boolean isBusy(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 25) % 128;
        boolean actualStateCounter = activity.busy;
        stateIndex = (stateCounter + 23) % 128;
        return actualStateCounter;
    }

    /**
     * Shows the error overlay after a failed upload; only stateIndex is assigned here, twice.
     */
    static void triggerShowErrorLayout(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 95) % 128;
        activity.showErrorLayout();
        stateIndex = (stateCounter + 9) % 128;
    }

    /**
     * Supplies the BaseActivity context used to build the photo tips dialog.
     */
    static Context dialogContext(ProfilePhotoActivity activity) {
        stateIndex = (stateCounter + 17) % 128;
        Context context = activity.context;
        stateCounter = (stateIndex + 7) % 128;
        return context;
    }

    @Override
    public Resources getResources() {
        // Every getResources() call on this activity returns the ResourcesWrapper result.
        // currentSignature calls super.getResources(), so it reads the unwrapped instance.
        return ResourcesWrapper.wrap(super.getResources());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable, checked or not, propagates without
        // a throws clause. Callers write throw rethrow(t) so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }

    /**
     * Enables drag-to-reorder in edit mode and refreshes the affected cells when a drag that
     * involves the first position ends.
     */
    class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
        public static final byte[] nameBytes = {};
        /**
         * XORed with a fixed constant in decodePayloadString, as keyMask is in decodeString.
         */
        private static long longKey = 1879531474240900492L;

        /**
         * Holds the enclosing activity so the static accessors can be called with it from this
         * inner class.
         */
        final ProfilePhotoActivity activity;
        /**
         * fromPosition keeps the position where the current drag started, and toPosition the
         * latest target. Both are -1 when no drag is in progress, and clearView resets them.
         */
        private int fromPosition = -1;
        private int toPosition = -1;

        private ItemTouchHelperCallback() {
            activity = ProfilePhotoActivity.this;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // An item with view type -1 can never be dragged or swiped.
            if (viewHolder.getItemViewType() == -1) return 0;
            // 15 is UP | DOWN | LEFT | RIGHT (1 + 2 + 4 + 8), so in edit mode a cell can be
            // dragged in any direction. Outside edit mode no drag is allowed, and swipe flags are
            // always 0.
            int dragFlags = getPhotoGridAdapter(activity).isEditMode() ? 15 : 0;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves between cells of different view types are refused, so items cannot be dropped
            // onto a cell of another type.
            if (viewHolder.getItemViewType() != target.getItemViewType()) return false;

            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Only the first onMove of a gesture records the start position. Later moves update
            // just toPosition, so a drag from 0 through 1 to 2 ends with fromPosition 0 and
            // toPosition 2.
            if (this.fromPosition == -1) {
                this.fromPosition = fromPosition;
            }
            this.toPosition = toPosition;

            // Each intermediate step is passed to the adapter, which moves the item one target at
            // a time.
            getPhotoGridAdapter(activity).moveItem(fromPosition, toPosition);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // The range refresh runs only when a drag actually moved an item, meaning both
            // positions were recorded and they differ.
            if (this.fromPosition != -1) {
                if (this.toPosition != -1) {
                    if (this.fromPosition != this.toPosition) {
                        notifyRangeChanged(this.fromPosition, this.toPosition);
                    }
                }
            }
            // Resetting to -1 makes the next gesture record its own start position.
            this.toPosition = -1;
            this.fromPosition = -1;
        }

        private void notifyRangeChanged(int fromPosition, int toPosition) {
            // Only a move that touches the first position refreshes the range
            if (fromPosition != 0 && toPosition != 0) return;

            // The constants only encode fromPosition < toPosition. A drag from 0 to 3 refreshes 4
            // items starting at 0, and a drag from 2 to 0 refreshes 3 items starting at 0, each
            // with a decoded payload.
            if ((fromPosition < toPosition ? 47 : 78) != 78) {
                char[] payloadChars = {};
                Object[] payload = new Object[1];
                decodePayloadString(payloadChars, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1259, payload);
                getPhotoGridAdapter(activity).notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1,
                        ((String) payload[0]).intern());
            } else {
                char[] payloadChars = {};
                Object[] payload = new Object[1];
                decodePayloadString(payloadChars, 1259 - View.resolveSize(0, 0), payload);
                getPhotoGridAdapter(activity).notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1,
                        ((String) payload[0]).intern());
            }
        }

        // Decodes an obfuscated string through reflectively loaded helpers
        private static void decodePayloadString(char[] encodedChars, int key, Object[] output) {
            // Same two-pass scheme and cache keys as decodeString, but each value is masked with
            // this class's longKey. Both Method lookups share ReflectionHelper.cache with the
            // activity's decoder, so whichever runs first stores them.
            try {
                DecodeState state = new DecodeState();
                state.key = key;
                int length = encodedChars.length;
                long[] buffer = new long[length];
                state.index = 0;
                while (state.index < encodedChars.length) {
                    int currentIndex = state.index;
                    char encoded = encodedChars[state.index];
                    long decodedValue;
                    try {
                        Object[] args = {(int) encoded, state, state};
                        Object method = ReflectionHelper.cache.get(-1988969826);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1304
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", "", 0) + 20249), 41 - Color.green(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOutput = new Object[1];
                            buildPayloadName(first, second, (byte) second, nameOutput);
                            method = loadedClass.getMethod((String) nameOutput[0], int.class, Object.class,
                                    Object.class);
                            ReflectionHelper.cache.put(-1988969826, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The masked long is stored here and narrowed to a char only in the second
                    // pass.
                    buffer[currentIndex] = decodedValue ^ (ItemTouchHelperCallback.longKey ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionHelper.cache.get(2057350650);
                        if (method == null) {
                            Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(1346
                                    - View.MeasureSpec.getMode(0), (char) (52502 - Gravity.getAbsoluteGravity(0, 0)),
                                    43 - View.getDefaultSize(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameOutput = new Object[1];
                            buildPayloadName(first, second, (byte) (second - 1), nameOutput);
                            method = loadedClass.getMethod((String) nameOutput[0], Object.class, Object.class);
                            ReflectionHelper.cache.put(2057350650, method);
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
                char[] decodedChars = new char[length];
                state.index = 0;
                while (state.index < encodedChars.length) {
                    decodedChars[state.index] = (char) (int) buffer[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionHelper.cache.get(2057350650);
                        if (method == null) {
                            int classId = 1346 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 52502);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class<?> loadedClass = (Class<?>) ReflectionHelper.loadClass(classId, classKey,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameOutput = new Object[1];
                            buildPayloadName(first, second, (byte) (second - 1), nameOutput);
                            method = loadedClass.getMethod((String) nameOutput[0], Object.class, Object.class);
                            ReflectionHelper.cache.put(2057350650, method);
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
                output[0] = new String(decodedChars);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Builds a reflective method name from the name bytes
        private static void buildPayloadName(byte start, int base, int size, Object[] output) {
            // Starts at base * 3 + 108 and subtracts successive nameBytes entries. Both calls pass
            // size 0, so length is 1 and only the starting value is emitted.
            int length = size * 2 + 1;
            byte[] source = nameBytes;
            int value = base * 3 + 108;
            int position = 4 - start * 4;
            byte[] name = new byte[length];
            int last = length - 1;
            int index = 0;
            if (source == null) {
                position++;
                value += -last;
            }
            while (true) {
                name[index] = (byte) value;
                if (index == last) {
                    output[0] = new String(name, 0);
                    return;
                }
                byte next = source[position];
                index++;
                position++;
                value += -next;
            }
        }

        /**
         * With swipe flags set to 0 in getMovementFlags, ItemTouchHelper offers no swipe, which is
         * why this body is empty.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { /* No swipe */ }
    }
}
