/*
 * Shows a list of profile detail options for one selection type, with the user's current choices
 * already marked, and hands any changed choices back to the caller. onCreate reads the type, the
 * full option list and the current selection from the launching Intent, keeps two separate copies
 * of the selection (an untouched snapshot and a working list given to the adapter), finds where
 * the first selected item sits, then builds the list, title and back handling. Back presses and
 * the close button both go through tryFinishWithResult into finishWithResult, which sets RESULT_OK
 * with extras only when the working list no longer equals the snapshot. Intent keys and titles are
 * built at run time by decodeChars and decodeBytes, which reach helper methods by reflection and
 * cache them in RuntimeClasses.methodCache. The static counters are shared by all instances and
 * change as calls pass through.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.Profile.ProfileEditDetailsSelectionAdapter;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.DecodeCursor;
import unnamed.DecodeState;
import unnamed.ResourceHooks;
import unnamed.RuntimeClasses;

/**
 * Each instance handles one selection screen; all list state is set in onCreate, and the views and
 * adapter stay null when onCreate finishes early.
 */
public class ProfileEditDetailsSelectionActivity extends BaseSessionActivity {
    /**
     * Read from the Intent with default 0; any value at or below zero closes the screen. It also
     * picks the title in setupView, is passed to the adapter, and is written back into the result
     * Intent.
     */
    private int selectionType;
    /**
     * Full list of options for this type; a null or empty list closes the screen before any view
     * is set up.
     */
    private List<ProfileDetailObject> details;
    /**
     * Working list handed to the adapter; at finish it is compared with originalDetails, and it is
     * the list returned to the caller.
     */
    private List<ProfileDetailObject> selectedDetails;
    /**
     * Snapshot of the incoming selection, built from its own new ProfileDetailObject instances, so
     * the working list's elements are never the same objects as these.
     */
    private List<ProfileDetailObject> originalDetails;
    /**
     * Stays -1 when nothing matches, and setupView scrolls only for values of 0 or more.
     */
    private int initialPosition = -1;
    private ProfileEditDetailsSelectionAdapter adapter;
    private TextView titleView;
    private ImageButton closeButton;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the inherited recoverAppNow() returns true, setup stops before any layout is set,
        // and no field below is filled.
        if (recoverAppNow()) {
            return;
        }

        setContentView(R.layout.activity_profile_edit_details_selection);

        Intent intentTypeSelected = getIntent();
        // super.getResources() calls the parent's method directly, so the ResourceHooks wrapper in
        // this class's getResources() override is not involved here.
        String resolution = super.getResources().getString(R.string.exo_track_resolution);
        Object[] typeKey = new Object[1];
        // The key for the type extra is built at run time; its offset comes from a code point of a
        // resource string, so the key depends on that resource's text.
        decodeChars(new char[]{}, resolution.substring(0, 4).codePointAt(2) + 11491, typeKey);
        // A missing extra yields 0, which fails the positive-type check below and finishes the
        // screen.
        selectionType = intentTypeSelected.getIntExtra(((String) typeKey[0]).intern(), 0);

        Intent intentDetailsSelected = getIntent();
        // Converting 0 quarter seconds gives 0.0, so the sign term below is 0 and the offset
        // passed to decodeBytes is 127.
        double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] detailsKey = new Object[1];
        decodeBytes(new byte[]{}, null, null,
                127 - (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1), detailsKey);
        details = intentDetailsSelected.getParcelableArrayListExtra(((String) detailsKey[0]).intern());
        // Only positive selection types go on; everything else falls through to finish() at the
        // end.
        if (selectionType > 0) {
            // Rolling counters drive the control-flow checks below.
            int step = callCounter + 109;
            callIndex = step % 128;
            if (step % 2 == 0) {
                // A null list means the extra was absent, so the screen closes with no result set.
                if (details == null) {
                    finish();
                    return;
                }
            } else {
                int unused = 54 / 0;
                if (details == null) {
                    finish();
                    return;
                }
            }

            // An empty option list also ends at the finish() below, since there is nothing to pick
            // from.
            if (!(details.isEmpty())) {
                originalDetails = new ArrayList<>();
                selectedDetails = new ArrayList<>();

                Intent intentDetailsSelectedByUser = getIntent();
                Object[] selectedKey = new Object[1];
                // The offset for the selection key depends on the app's targetSdkVersion.
                decodeBytes(new byte[]{}, null, null, getApplicationInfo().targetSdkVersion + 94, selectedKey);
                List<ProfileDetailObject> detailsSelectedByUser =
                        intentDetailsSelectedByUser.getParcelableArrayListExtra(((String) selectedKey[0]).intern());
                // The selected-list extra is required here: size() is called on it directly, so
                // the Intent must carry it, though it may be empty.
                for (int index = 0, length = detailsSelectedByUser.size(); index < length; index++) {
                    ProfileDetailObject detailsSelected = detailsSelectedByUser.get(index);
                    // Each entry is copied twice by id and value into two separate objects, so
                    // changing an element of the working list never changes the snapshot.
                    originalDetails.add(new ProfileDetailObject(detailsSelected.getId(), detailsSelected.getValue()));
                    selectedDetails.add(new ProfileDetailObject(detailsSelected.getId(), detailsSelected.getValue()));
                }

                // With no current selection, initialPosition stays -1 and the list opens at the
                // top.
                if (!(originalDetails.isEmpty())) {
                    // Only the first selected entry decides the scroll target, even when several
                    // are selected.
                    ProfileDetailObject detail = originalDetails.get(0);

                    for (int localIndex = 0, localLength = details.size(); localIndex < localLength; localIndex++) {
                        // Match by id with equals, so each option's getId() must be non-null.
                        // Example: option ids [a, b, c] with first selected id b give
                        // initialPosition 1.
                        if (details.get(localIndex).getId().equals(detail.getId())) {
                            initialPosition = localIndex;
                            break;
                        }
                        int loopStep = callCounter + 5;
                        callIndex = loopStep % 128;
                    }
                }

                // The adapter receives the working list itself, not a copy, so its changes show up
                // in the finishWithResult comparison.
                adapter = new ProfileEditDetailsSelectionAdapter(this, selectionType, selectedDetails, details);

                // The views must be looked up before setupView and setupBackHandling, which use
                // these fields right away.
                titleView = findViewById(R.id.tv_title);
                closeButton = findViewById(R.id.ib_close);
                recyclerView = findViewById(R.id.recycler_view);

                setupView();
                setupBackHandling();
                int endStep = callCounter + 61;
                callIndex = endStep % 128;
                // Returning here is what keeps the finish() below from closing a screen that set
                // up correctly.
                return;
            }
        }
        // Reached for a non-positive type or an empty option list; details being null returns
        // earlier.
        finish();
    }

    private void setupView() {
        // Vertical list; the adapter decides how each option looks.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The scroll target comes from onCreate's search by id; -1 skips scrolling.
        if (initialPosition >= 0) {
            recyclerView.scrollToPosition(initialPosition);
        }

        // Types 1 and 2 are handled before the switch, and the other listed values inside it; any
        // type not listed leaves whatever title the layout sets.
        int type = selectionType;
        if (type == 1) {
            Object[] title = new Object[1];
            decodeChars(new char[]{}, 53051, title);
            titleView.setText(((String) title[0]).intern());
            // Updates the shared counters; the parity of step decides which branch runs next.
            int step = callIndex + 59;
            callCounter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        if (type == 2) {
            Object[] title = new Object[1];
            decodeBytes(new byte[]{}, null, null, 127 - KeyEvent.keyCodeFromString(""), title);
            titleView.setText(((String) title[0]).intern());
            return;
        }
        int step = callIndex + 27;
        callCounter = step % 128;

        switch (type) {
            case 3: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, "".codePointAt(1) + 38812, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 10: {
                Object[] title = new Object[1];
                // Cases 10 and 23 call decodeBytes with the same arguments.
                decodeBytes(new byte[]{}, null, null, 127, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 11: {
                Object[] title = new Object[1];
                decodeBytes(new byte[]{}, null, null, getPackageName().codePointAt(2) + 81, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 12: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, getApplicationInfo().targetSdkVersion + 26120, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 13: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, super.getResources().getString(R.string.exo_track_resolution)
                        .substring(0, 4).length() + 53415, title);
                titleView.setText(((String) title[0]).intern());
                int titleStep = callIndex + 5;
                callCounter = titleStep % 128;
                if (titleStep % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                break;
            }
            case 14: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, getPackageName().codePointAt(11) + 45269, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 15: {
                Object[] title = new Object[1];
                decodeBytes(new byte[]{}, null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 21: {
                Object[] title = new Object[1];
                // Drawable.resolveOpacity returns its first argument when both are equal, so this
                // offset is 127, as in cases 10 and 23.
                decodeBytes(new byte[]{}, null, null, Drawable.resolveOpacity(0, 0) + 127, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 22: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, getApplicationInfo().targetSdkVersion + 37546, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 23: {
                Object[] title = new Object[1];
                decodeBytes(new byte[]{}, null, null, 127, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 24: {
                Object[] title = new Object[1];
                decodeBytes(new byte[]{}, null, null, getPackageName().codePointAt(13) + 9, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 25: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, getApplicationInfo().targetSdkVersion + 19726, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 26: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, super.getResources().getString(R.string.exo_track_resolution)
                        .substring(0, 4).length() + 63909, title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 27: {
                Object[] title = new Object[1];
                decodeChars(new char[]{}, 20707 - TextUtils.getCapsMode("", 0, 0), title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            case 28: {
                Object[] title = new Object[1];
                // lastIndexOf on an empty string finds nothing and returns -1, so the offset here
                // is 14767.
                decodeChars(new char[]{}, 14766 - TextUtils.lastIndexOf("", '0', 0), title);
                titleView.setText(((String) title[0]).intern());
                break;
            }
            default:
        }
    }

    private void setupBackHandling() {
        // The callback is enabled from the start and bound to this activity's lifecycle, so it is
        // removed when the activity is destroyed. When nothing changed it calls plain finish(),
        // and the caller gets the default cancelled result.
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (tryFinishWithResult(ProfileEditDetailsSelectionActivity.this)) {
                            return;
                        }
                        finish();
                    }
                }
        );

        // The close button sends a back event through the dispatcher, so both ways out share the
        // single callback above.
        closeButton.setOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
        int step = callCounter + 47;
        callIndex = step % 128;
    }

    private boolean finishWithResult() {
        // List.equals compares element by element with ProfileDetailObject.equals, so whether a
        // change is seen depends on that method; no change returns false and the caller finishes
        // without a result.
        if (!selectedDetails.equals(originalDetails)) {
            Intent resultIntent = new Intent();
            Object[] typeKey = new Object[1];
            decodeChars(new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 11527, typeKey);
            // The selection type goes back with the result so the caller can tell which kind of
            // detail came back.
            resultIntent.putExtra(((String) typeKey[0]).intern(), selectionType);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] detailsKey = new Object[1];
            decodeBytes(new byte[]{}, null, null,
                    128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), detailsKey);
            resultIntent.putParcelableArrayListExtra(((String) detailsKey[0]).intern(),
                    (ArrayList<? extends Parcelable>) selectedDetails);
            // setResult comes before finish() so the result is delivered when the screen closes.
            setResult(RESULT_OK, resultIntent);
            finish();
            int step = callIndex + 49;
            callCounter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // True tells the back callback that the screen has already finished.
            return true;
        }
        int step = callIndex + 63;
        callCounter = step % 128;
        return false;
    }

    /**
     * Static package-level entry point through which the anonymous back callback reaches the
     * private finishWithResult; it also updates the shared counters before and after that call.
     */
    static boolean tryFinishWithResult(ProfileEditDetailsSelectionActivity activity) {
        int step = callCounter + 83;
        callIndex = step % 128;
        boolean odd = step % 2 != 0;
        boolean finished = activity.finishWithResult();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int endStep = callIndex + 117;
        callCounter = endStep % 128;
        return finished;
    }

    /**
     * Every call to this activity's getResources(), including calls from the framework, gets the
     * object returned by ResourceHooks.wrap instead of the plain Resources. Calls written as
     * super.getResources() skip it.
     */
    @Override
    public Resources getResources() {
        int step = callIndex + 105;
        callCounter = step % 128;
        Resources resources = super.getResources();
        Resources wrapped = ResourceHooks.wrap(resources);
        int endStep = callIndex + 107;
        callCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapped;
    }

    /**
     * Byte table that decodeName reads as it walks positions after the first output byte.
     */
    public static final byte[] decodeData;
    public static final int decodeBase;
    /**
     * rotateIndex and rotateCounter are updated only by the decode methods. Taking each new value
     * % 128 keeps them between 0 and 127 as long as the sums stay non-negative.
     */
    private static int rotateIndex;
    private static int rotateCounter;
    /**
     * Shared by every activity method that updates counters; all updates use % 128, and the parity
     * of each new sum picks a branch.
     */
    private static int callIndex;
    private static int callCounter;
    /**
     * XOR mask combined with a fixed constant in decodeChars; every character in a call uses the
     * same mask.
     */
    private static long decodeKey;
    /**
     * Both flags are set only in the static initializer and both start true, so decodeBytes always
     * reads its encodedBytes argument.
     */
    private static boolean useByteLengthPath;
    private static boolean useCharLengthPath;
    /**
     * Lookup table for decodeBytes; each call builds a remapped copy and never writes the copy
     * back, so the remapping is repeated every time.
     */
    private static char[] encodedChars;
    /**
     * Seed given to a reflected helper in decodeBytes to produce the amount subtracted from each
     * output character.
     */
    private static int decodeSeed;

    static {
        decodeBase = 116;

        decodeData = new byte[]{};

        rotateIndex = 0;
        rotateCounter = 1;
        callIndex = 0;
        callCounter = 1;

        decodeKey = -6005783187649572537L;
        useByteLengthPath = true;
        useCharLengthPath = true;
        encodedChars = new char[]{};

        decodeSeed = 434479370;
    }

    // Builds a reflective method name from decodeData.
    private static void decodeName(short decodeXor, int pos, byte encodeXor, Object[] out) {
        byte[] decoded = decodeData;
        int key = decodeXor + 108;
        // The output length is 1 - 4 * encodeXor. Every call here passes 0, so the array holds one
        // byte, the starting key, and the loop ends before any decodeData entry is read.
        int xorKey = (1 - (encodeXor * 4));

        // The walk through decodeData starts at 3 - 3 * pos and moves forward one entry per output
        // byte after the first.
        int positionKey = ((3 - (pos * 3)));

        byte[] chars = new byte[xorKey];

        int encodedIndex = 0;
        if (decoded == null) {
            key = key + (-positionKey);
        }
        while (true) {
            byte potentialData = (byte) (key);
            chars[encodedIndex] = potentialData;
            ++encodedIndex;
            if (encodedIndex == xorKey) {
                break;
            }
            ++positionKey;
            int xorData = -decoded[positionKey];
            key = key + xorData;
        }
        // The high-byte String constructor with 0 maps each byte to a char from 0 to 255, with no
        // charset decoding.
        String decodedString = new String(chars, 0);
        out[0] = decodedString;
    }

    // Decodes a string through dynamically loaded helper methods.
    private static void decodeChars(char[] encodedChars, int pos, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // The state object carries the key and the current index. Both reflected helpers
            // receive it and read or change it in place.
            state.key = pos;
            int length = encodedChars.length;
            long[] temp = new long[length];
            state.index = 0;
            // Updates the shared rotation counters once per call.
            int step = rotateCounter + 69;
            rotateIndex = step % 128;
            while (state.index < encodedChars.length) {
                int t = state.index;
                char encodedChr = encodedChars[state.index];
                long xorLongResult;
                try {
                    Object[] args = {(int) encodedChr, state, state};
                    // Methods are cached under fixed integer keys. On a miss the class is loaded
                    // and the method looked up by name once, and later calls reuse the cached
                    // Method.
                    Object method = RuntimeClasses.methodCache.get(-1988969826);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) RuntimeClasses.loadClass(-16775911 - Color.rgb(0, 0, 0),
                                (char) (20249 - View.MeasureSpec.getSize(0)), 89 - AndroidCharacter.getMirror('0'));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        RuntimeClasses.methodCache.put(-1988969826, method);
                    }
                    // A null receiver means the helper is static. It returns one long for each
                    // encoded character.
                    xorLongResult = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the helper's exception in InvocationTargetException, so its
                    // cause is rethrown instead. The outer catch then passes it on unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is the same for every character, so this step only depends on the
                // helper's result.
                temp[t] = xorLongResult ^ (decodeKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = {state, state};
                    // The while loop has no increment of its own, so it ends only if this helper
                    // moves state.index forward.
                    Object method = RuntimeClasses.methodCache.get(2057350650);
                    if (method == null) {
                        int classId = 1346 - View.resolveSizeAndState(0, 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> decoderClass = (Class<?>) RuntimeClasses.loadClass(classId,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 52501),
                                Drawable.resolveOpacity(0, 0) + 43);
                        Object[] name = new Object[1];
                        decodeName((byte) 3, (byte) 0, (byte) 0, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeClasses.methodCache.put(2057350650, method);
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

            // The second pass keeps the low 16 bits of each masked long as one character.
            char[] decodedChars = new char[length];
            state.index = 0;

            while (state.index < encodedChars.length) {
                decodedChars[state.index] = (char) (int) temp[state.index];
                try {
                    Object[] args = {state, state};
                    // This uses the same cache key as the first loop, so both loops share one
                    // resolved advance method.
                    Object method = RuntimeClasses.methodCache.get(2057350650);
                    if (method == null) {
                        int classId = 1346 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> decoderClass = (Class<?>) RuntimeClasses.loadClass(classId,
                                (char) (52503 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                43 - Drawable.resolveOpacity(0, 0));
                        Object[] name = new Object[1];
                        decodeName((byte) 3, (byte) 0, (byte) 0, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeClasses.methodCache.put(2057350650, method);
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
            String decodedString = new String(decodedChars);
            int endStep = rotateIndex + 63;
            rotateCounter = endStep % 128;
            out[0] = decodedString;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keeps the compiler satisfied while the
            // original throwable goes on unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by looking up characters in the remapped encodedChars table.
    private static void decodeBytes(byte[] encodedBytes, char[] encodedCharLengthPath, int[] encodedCharIntLengthPath, int pos, Object[] out) {
        try {
            DecodeCursor state = new DecodeCursor();
            // The table is remapped into a new local array, one character per reflected call; the
            // static encodedChars keeps its old contents.
            char[] table = encodedChars;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char encoded = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = RuntimeClasses.methodCache.get(-1773083432);
                        if (method == null) {
                            int classId = 1995 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class<?>) RuntimeClasses.loadClass(classId,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                    29 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class);
                            RuntimeClasses.methodCache.put(-1773083432, method);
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
                int step = rotateIndex + 71;
                rotateCounter = step % 128;
                table = mapped;
            }

            // swapKey is worked out once per call from the static seed and subtracted from every
            // looked-up character.
            int seed = decodeSeed;
            int swapKey;
            try {
                Object[] args = {seed};
                Object method = RuntimeClasses.methodCache.get(-1180936822);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 883;
                    char classKey = (char) TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class<?> decoderClass = (Class<?>) RuntimeClasses.loadClass(classId, classKey,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41);
                    Object[] name = new Object[1];
                    decodeName((byte) 5, (byte) 0, (byte) 0, name);
                    method = decoderClass.getMethod((String) name[0], int.class);
                    RuntimeClasses.methodCache.put(-1180936822, method);
                }
                swapKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            char[] data;

            if (useByteLengthPath) {
                state.length = encodedBytes.length;
                data = new char[state.length];
                state.rawValue = 0;

                while (state.rawValue < state.length) {
                    // Input is read back to front: with length 3, slots 0, 1 and 2 take entries 2,
                    // 1 and 0, each shifted by pos into the table. The helper below must advance
                    // rawValue, or the loop never ends.
                    data[state.rawValue] = (char) (table[encodedBytes[state.length - 1 - state.rawValue] + pos] - swapKey);
                    try {
                        Object[] args = {state, state};
                        Object method = RuntimeClasses.methodCache.get(1090187998);
                        if (method == null) {
                            int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 1582;
                            char classKey = (char) (android.os.Process.getGidForName("") + 13368);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> decoderClass = (Class<?>) RuntimeClasses.loadClass(classId, classKey,
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] name = new Object[1];
                            decodeName((byte) 6, (byte) 0, (byte) 0, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            RuntimeClasses.methodCache.put(1090187998, method);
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
                out[0] = new String(data);
                return;
            }

            if (useCharLengthPath) {
                // This path subtracts pos instead of adding it before the table lookup.
                state.length = encodedCharLengthPath.length;
                data = new char[state.length];
                state.rawValue = 0;

                while (state.rawValue < state.length) {
                    data[state.rawValue] = (char) (table[encodedCharLengthPath[state.length - 1 - state.rawValue] - pos] - swapKey);
                    try {
                        Object[] args = {state, state};
                        Object method = RuntimeClasses.methodCache.get(1090187998);
                        if (method == null) {
                            int classId = 1582 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> decoderClass = (Class<?>) RuntimeClasses.loadClass(classId,
                                    (char) (13368 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    -TextUtils.lastIndexOf("", '0', 0, 0));
                            Object[] name = new Object[1];
                            decodeName((byte) 6, (byte) 0, (byte) 0, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            RuntimeClasses.methodCache.put(1090187998, method);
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
                out[0] = new String(data);
                return;
            }

            // Reached only when both path flags are false; here the counter's parity is checked on
            // every character.
            state.length = encodedCharIntLengthPath.length;
            data = new char[state.length];
            state.rawValue = 0;

            while (state.rawValue < state.length) {
                int step = rotateCounter + 1;
                rotateIndex = step % 128;
                int next;
                if (step % 2 == 0) {
                    data[state.rawValue] = (char) (table[encodedCharIntLengthPath[state.length - 1 - state.rawValue] - pos] - swapKey);
                    next = state.rawValue + 1;
                } else {
                    data[state.rawValue] = (char) (table[encodedCharIntLengthPath[state.length / 1 + state.rawValue] * pos] % swapKey);
                    next = state.rawValue + 0;
                }
                state.rawValue = next;
            }
            out[0] = new String(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
