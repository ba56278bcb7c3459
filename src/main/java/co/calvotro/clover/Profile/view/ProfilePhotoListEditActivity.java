/*
 * Shows the user's profile photos in a horizontal pager that snaps to one photo at a time, and
 * lets the user close it, make the visible photo primary, crop it or delete it. onCreate reads the
 * start index from the launching intent and the photo list and count from SessionHelper. A scroll
 * listener keeps the "n of count" title and the button visibility in step with the visible page.
 * Successful primary or delete calls change that same list in place, update the session's main
 * photo URL and finish with RESULT_OK. Intent keys, request parameter names and the title
 * separator are built at runtime by decodeString and decodeText, which call helper methods found
 * by reflection and cached in ReflectionCache.methods.
 */
package co.calvotro.clover.Profile.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.ProfilePhotoPagerAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.ArrayDecodeState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

public class ProfilePhotoListEditActivity extends BaseSessionActivity {

    /**
     * Delta table read by decodeMethodName; every call in this class passes a count of 0, which
     * gives a one-byte name, so the table is never indexed.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_SEED = 30;
    /**
     * Static and non-final key that decodeString XORs, together with a fixed constant, into every
     * decoded value; changing it changes every string this class decodes.
     */
    private static long stringKey = 2544399926686476792L;

    /**
     * Reused buffer for the title; the scroll listener clears it with setLength(0) before
     * rebuilding, so no new builder is allocated per scroll.
     */
    private StringBuilder titleBuilder;
    private TextView titleView;
    private View bottomBar;
    private ImageButton closeButton;
    private ImageButton primaryButton;
    private AppCompatImageView cropButton;
    private ImageButton deleteButton;

    private ConstraintLayout progressLayout;
    private ConstraintLayout errorLayout;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;

    private ProfilePhotoPagerAdapter adapter;

    /**
     * The two sets animate the same six views in opposite directions; playAnimation chooses
     * between them.
     */
    private AnimatorSet fadeOutAnimator;
    private AnimatorSet fadeInAnimator;
    /**
     * Flipped before each start in playAnimation; starting at true means the first call flips it
     * to false and runs the fade-out.
     */
    private boolean fadeInNext = true;

    private List<ProfilePhoto> photos;
    /**
     * Read once in onCreate and used only as the title's denominator; it is not refreshed after a
     * delete because the activity finishes on success.
     */
    private int photoCount;
    /**
     * Index of the current page: taken from the intent extra (default 0), overwritten by the
     * scroll listener and sent to the crop screen.
     */
    private int position;

    /**
     * Guards that drop repeat taps while a primary or delete request is in flight; each is cleared
     * only when its response arrives.
     */
    private boolean loading = false;
    private boolean deleting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If recoverAppNow reports true, onCreate returns before the layout is set, so none of the
        // view fields below are assigned.
        if (recoverAppNow()) return;

        setContentView(R.layout.activity_profile_photo_edit);
        titleBuilder = new StringBuilder();

        Intent intent = getIntent();
        Object[] extraKey = new Object[1];
        decodeString(new char[]{}, getApplicationInfo().targetSdkVersion + 23566, extraKey);
        // A missing extra gives 0, which opens on the first photo and hides the primary and delete
        // buttons.
        position = intent.getIntExtra(((String) extraKey[0]).intern(), 0);
        photoCount = SessionHelper.getPhotoCount();
        // Later swaps and removals work on the list returned here, so its order must match the
        // adapter's pages.
        photos = SessionHelper.getPhotos();

        adapter = new ProfilePhotoPagerAdapter(this);

        closeButton = findViewById(R.id.ib_close);
        titleView = findViewById(R.id.tv_title_bar);
        recyclerView = findViewById(R.id.recycler_view);
        bottomBar = findViewById(R.id.view_bottom_bar);
        primaryButton = findViewById(R.id.ib_photo_primary);
        cropButton = findViewById(R.id.ib_photo_crop);
        deleteButton = findViewById(R.id.ib_photo_delete);
        progressLayout = findViewById(R.id.layout_progress);
        errorLayout = findViewById(R.id.layout_error);

        Object[] titlePart = new Object[1];
        decodeString(new char[]{'\uf243'}, getPackageName().codePointAt(10) + 56234, titlePart);
        // The title is built as one-based index, separator, count; for example position 2 with 5
        // photos gives "3", then the separator, then "5".
        titleBuilder.append(position + 1)
                .append(((String) titlePart[0]).intern())
                .append(photoCount);
        titleView.setText(titleBuilder);

        // Horizontal and not reversed, so adapter index 0 is the leftmost page.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // PagerSnapHelper settles each fling on a single page, so the first visible item is also
        // the page on screen, which the listener and click handlers rely on.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setClickable(true);
        // Jumps straight to the starting page without animating through the earlier ones.
        recyclerView.scrollToPosition(position);

        setupAnimators();
        setupClickListeners();

        // Index 0 is the photo the success handlers treat as the main one, so making it primary or
        // deleting it is not offered.
        if (position == 0) {
            primaryButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void setupClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Inputs for decodeText; because useByteInput is true, decodeText always takes its
            // byte branch and reads only byteInput and charTable here.
            public static final byte[] INNER_NAME_TABLE = {};
            public static final int INNER_NAME_SEED = 232;
            private static boolean useByteInput = true;
            private static boolean useCharInput = true;
            private static char[] charTable = new char[]{'\ua070'};
            private static int charKey = 434479105;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out, which the next lines must handle.
                position = layoutManager.findFirstVisibleItemPosition();
                // Clamps the shown number to at least 1; for example NO_POSITION (-1) gives 0,
                // which is replaced by 1.
                int position1 = position + 1 > 0 ? position + 1 : 1;
                titleBuilder.setLength(0);
                Object[] titlePart = new Object[1];
                // On the byte branch each byte has the offset added and is used as an index into
                // charTable; with a pressed-state duration below 65536 ms the shift yields 0, so
                // -127 + 127 = 0 selects the table's only entry.
                decodeText(null, null, new byte[]{-127}, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), titlePart);
                titleBuilder.append(position1)
                        .append(((String) titlePart[0]).intern())
                        .append(photoCount);
                titleView.setText(titleBuilder);
                // The title is rebuilt before this bounds check, so it still refreshes when the
                // position is out of range; only the button update is skipped.
                if (position < 0 || position >= photos.size()) {
                    return;
                }
                // Button visibility follows the page, matching the rule applied in onCreate.
                boolean hide = position == 0;
                primaryButton.setVisibility(hide ? View.GONE : View.VISIBLE);
                deleteButton.setVisibility(hide ? View.GONE : View.VISIBLE);
            }

            // Decodes an obfuscated string through reflectively loaded helpers.
            private static void decodeText(int[] intInput, char[] charInput, byte[] byteInput, int offset, Object[] result) {
                try {
                    ArrayDecodeState state = new ArrayDecodeState();
                    // First maps every charTable entry through an int-to-char helper; the Method
                    // is cached under a fixed id, so reflection runs only on the first lookup.
                    char[] table = charTable;
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        int i = 0;
                        while (i < length) {
                            char c = table[i];
                            char value;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(-1773083432);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0)
                                            + 1995, (char) Gravity.getAbsoluteGravity(0, 0),
                                            TextUtils.getOffsetAfter("", 0) + 28)).getMethod("", int.class);
                                    ReflectionCache.methods.put(-1773083432, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            mapped[i] = value;
                            i++;
                        }
                        table = mapped;
                    }
                    int key;
                    // The per-character key comes from passing charKey through a second cached
                    // helper and is subtracted from every mapped table entry below.
                    try {
                        Object[] args = {charKey};
                        Object method = ReflectionCache.methods.get(-1180936822);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 884, (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 42);
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 1, (byte) 0, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1180936822, method);
                        }
                        key = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Chooses the input: the byte array when useByteInput is set, otherwise chars
                    // when useCharInput is set, otherwise ints.
                    if (!useByteInput) {
                        if (useCharInput) {
                            state.length = charInput.length;
                            char[] out = new char[state.length];
                            state.index = 0;
                            while (state.index < state.length) {
                                // Reads the input back to front, so output slot i takes
                                // input[length - 1 - i]; the char and int branches subtract the
                                // offset from the index, while the byte branch adds it.
                                out[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset] - key);
                                try {
                                    // The char and byte loops never change state.index themselves
                                    // and depend on this helper, given the state object twice, to
                                    // advance it; only the int loop increments it directly.
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(1090187998);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                                >> 16) + 1582, (char) (13367 - KeyEvent.keyCodeFromString("")),
                                                TextUtils.getCapsMode("", 0, 0) + 1);
                                        Object[] name = new Object[1];
                                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1090187998, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                            }
                            result[0] = new String(out);
                            return;
                        }
                        state.length = intInput.length;
                        char[] out = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            // The int loop increments the index itself and makes no reflective
                            // call per character.
                            out[state.index] = (char) (table[intInput[state.length - 1 - state.index] - offset] - key);
                            state.index++;
                        }
                        result[0] = new String(out);
                        return;
                    }
                    state.length = byteInput.length;
                    char[] out = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        out[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(1090187998);
                            if (method == null) {
                                // For the usual positive thread time, the sign term is 1, so
                                // classId is 1582, the same id the char branch uses when its
                                // timeout shift is 0.
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int classId = 1583
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 13367);
                                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                        elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
                                Object[] name = new Object[1];
                                decodeName((byte) 0, (byte) 0, (byte) 0, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1090187998, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    result[0] = new String(out);
                } catch (Throwable t) {
                    // Every failure leaves through rethrow, so checked exceptions from reflection
                    // propagate unchanged without being declared.
                    throw rethrow(t);
                }
            }

            // Builds a helper method name from the name table.
            private static void decodeName(int first, short second, byte count, Object[] result) {
                // Start index, first byte value and output size all come from the arguments; with
                // count 0 the size is 1.
                int tableIndex = 4 - first * 3;
                int value = 114 - second;
                int size = count * 3 + 1;
                byte[] table = INNER_NAME_TABLE;
                byte[] chars = new byte[size];
                int i = -1;
                int last = size - 1;
                // A null table moves the start index and lowers the first value by last before the
                // loop runs.
                if (table == null) {
                    tableIndex++;
                    value += -last;
                }
                while (true) {
                    i++;
                    chars[i] = (byte) value;
                    // Ends as soon as the last slot is written, so with size 1 the loop returns
                    // before table[tableIndex] is read.
                    if (i == last) {
                        // The String(byte[], int) constructor puts each byte in the low eight bits
                        // of a char, with the given value 0 as the high byte.
                        result[0] = new String(chars, 0);
                        return;
                    }
                    byte delta = table[tableIndex];
                    tableIndex++;
                    value += -delta;
                }
            }
        });

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the page currently on screen instead of the position field, then
                // bounds-checks it, so NO_POSITION or a stale index after a list change is
                // ignored.
                int index = layoutManager.findFirstVisibleItemPosition();
                if (index < 0 || index >= photos.size()) return;
                setPrimaryPhoto(index);
            }
        });

        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCropActivity();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same on-screen index check as the primary button, so a delete can only target a
                // page that exists in photos.
                int index = layoutManager.findFirstVisibleItemPosition();
                if (index < 0 || index >= photos.size()) return;
                deletePhoto(index);
            }
        });
    }

    private void setupAnimators() {
        // Each ObjectAnimator drives View.ALPHA on one control; the set runs all six together over
        // 500 ms.
        ObjectAnimator animatorClose1 = ObjectAnimator.ofFloat(closeButton, View.ALPHA, 1f, 0f);
        ObjectAnimator animatorTitle1 = ObjectAnimator.ofFloat(titleView, View.ALPHA, 1f, 0f);
        ObjectAnimator animatorBar = ObjectAnimator.ofFloat(bottomBar, View.ALPHA, 1f, 0f);
        ObjectAnimator animatorPrimary1 = ObjectAnimator.ofFloat(primaryButton, View.ALPHA, 1f, 0f);
        ObjectAnimator animatorCrop1 = ObjectAnimator.ofFloat(cropButton, View.ALPHA, 1f, 0f);
        ObjectAnimator animatorDelete1 = ObjectAnimator.ofFloat(deleteButton, View.ALPHA, 1f, 0f);
        fadeOutAnimator = new AnimatorSet();
        fadeOutAnimator.setDuration(500);
        fadeOutAnimator.playTogether(animatorClose1, animatorTitle1, animatorBar, animatorPrimary1, animatorCrop1, animatorDelete1);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Disabling when the fade-out starts means invisible controls cannot be tapped;
                // nothing in this listener turns them back on, so they stay disabled until a
                // fade-in ends or is cancelled.
                closeButton.setEnabled(false);
                closeButton.setClickable(false);
                titleView.setEnabled(false);
                titleView.setClickable(false);
                bottomBar.setEnabled(false);
                bottomBar.setClickable(false);
                primaryButton.setEnabled(false);
                primaryButton.setClickable(false);
                cropButton.setEnabled(false);
                cropButton.setClickable(false);
                deleteButton.setEnabled(false);
                deleteButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        ObjectAnimator animatorClose2 = ObjectAnimator.ofFloat(closeButton, View.ALPHA, 0f, 1f);
        ObjectAnimator animatorTitle2 = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f);
        ObjectAnimator animatorBar2 = ObjectAnimator.ofFloat(bottomBar, View.ALPHA, 0f, 1f);
        ObjectAnimator animatorPrimary2 = ObjectAnimator.ofFloat(primaryButton, View.ALPHA, 0f, 1f);
        ObjectAnimator animatorCrop2 = ObjectAnimator.ofFloat(cropButton, View.ALPHA, 0f, 1f);
        ObjectAnimator animatorDelete2 = ObjectAnimator.ofFloat(deleteButton, View.ALPHA, 0f, 1f);
        fadeInAnimator = new AnimatorSet();
        fadeInAnimator.setDuration(500);
        fadeInAnimator.playTogether(animatorClose2, animatorTitle2, animatorBar2, animatorPrimary2, animatorCrop2, animatorDelete2);
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Controls become usable again only once the fade-in has fully finished.
                closeButton.setEnabled(true);
                closeButton.setClickable(true);
                titleView.setEnabled(true);
                titleView.setClickable(true);
                bottomBar.setEnabled(true);
                bottomBar.setClickable(true);
                primaryButton.setEnabled(true);
                primaryButton.setClickable(true);
                cropButton.setEnabled(true);
                cropButton.setClickable(true);
                deleteButton.setEnabled(true);
                deleteButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancel re-enables as well, so a cancelled fade-in does not leave every control
                // disabled.
                closeButton.setEnabled(true);
                closeButton.setClickable(true);
                titleView.setEnabled(true);
                titleView.setClickable(true);
                bottomBar.setEnabled(true);
                bottomBar.setClickable(true);
                primaryButton.setEnabled(true);
                primaryButton.setClickable(true);
                cropButton.setEnabled(true);
                cropButton.setClickable(true);
                deleteButton.setEnabled(true);
                deleteButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public void playAnimation() {
        // Ignores the call while either set is started or running, so fades never overlap and the
        // toggle flips only when an animation actually starts.
        if (!fadeOutAnimator.isStarted() && !fadeOutAnimator.isRunning() && !fadeInAnimator.isStarted() && !fadeInAnimator.isRunning()) {
            // Assigns, then tests the new value: from true the first call gives false and fades
            // out, the second gives true and fades in, and so on.
            if (fadeInNext = !fadeInNext) {
                fadeInAnimator.start();
            } else {
                fadeOutAnimator.start();
            }
        }
    }

    private void setPrimaryPhoto(final int index) {
        // The flag is set before the request and cleared only in onResponse, so a second tap while
        // waiting does nothing.
        if (loading) return;
        loading = true;
        setProgressVisible(true);
        // TreeMap keeps the request parameters ordered by key.
        TreeMap params = new TreeMap<>();
        Object[] paramKey = new Object[1];
        // Calls super.getResources(), so the lookup skips this class's wrapping override;
        // substring(0, 4).length() is always 4 when it does not throw, giving key 26203.
        decodeString(new char[]{}, super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 26199, paramKey);
        // The request names the photo by its label, taken from the page index chosen at tap time.
        params.put(((String) paramKey[0]).intern(), photos.get(index).getLabel());
        new CloverAPI(this).setPrimaryPhoto(params, new ApiCallback() {
            @Override
            public void onResponse(String result) {
                // A response that arrives while the activity is finishing is dropped without
                // clearing the flag or touching the views.
                if (isFinishing()) return;
                loading = false;
                ApiResponse.handle(ProfilePhotoListEditActivity.this, result, new ApiResponseCallback() {

                    @Override
                    public void onSuccess(Object user) {
                        onPrimarySet((JSONObject) user);
                    }

                    @Override
                    public void onError(Object objError, int code, String errorMsg) {
                        onPrimaryFailed((JSONObject) objError, code, errorMsg);
                    }

                    public void onPrimarySet(JSONObject user) {
                        // Swaps the chosen photo with the one in slot 0; for example with index 3,
                        // slot 0 gets the old slot-3 photo and slot 3 gets the old slot-0 photo.
                        ProfilePhoto oldPrimary = photos.get(index);
                        ProfilePhoto first = photos.get(0);
                        photos.set(index, first);
                        photos.set(0, oldPrimary);
                        // The session's main URL is taken from the new slot 0 after the swap, so
                        // it matches the photo just made primary.
                        SessionHelper.setMainPhotoUrl(photos.get(0).getUrl());
                        // RESULT_OK tells the caller the list changed; the screen closes instead
                        // of redrawing.
                        setResult(RESULT_OK);
                        finish();
                    }

                    public void onPrimaryFailed(JSONObject error, int errorCode, String errorMsg) {
                        // loading was already cleared in onResponse, so after the dialog the user
                        // can tap again to retry.
                        setProgressVisible(false);
                        showError(errorCode, errorMsg);
                    }

                });
            }
        });
    }

    private void openCropActivity() {
        // SINGLE_TOP reuses an existing crop activity if one is already on top of the task.
        Intent intent = new Intent(this, ProfilePhotosCropActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Object[] extraKey = new Object[1];
        decodeString(new char[]{}, super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 23563, extraKey);
        // Passes the position field, which the scroll listener keeps current; request code 504 is
        // the value onActivityResult checks.
        startActivityForResult(intent.putExtra(((String) extraKey[0]).intern(), position), 504);
        // Passing 0 for both animations turns off the transition into the crop screen.
        overridePendingTransition(0, 0);
    }

    private void deletePhoto(final int index) {
        // Same single-request guard as setPrimaryPhoto, kept in its own flag so a delete and a
        // primary change are tracked separately.
        if (deleting) return;
        deleting = true;
        setProgressVisible(true);
        TreeMap params = new TreeMap<>();
        Object[] paramKey = new Object[1];
        decodeString(new char[]{}, "".codePointAt(0) + 26166, paramKey);
        params.put(((String) paramKey[0]).intern(), photos.get(index).getLabel());
        new CloverAPI(this).deletePhoto(params, new ApiCallback() {
            @Override
            public void onResponse(String result) {
                if (isFinishing()) return;
                deleting = false;
                ApiResponse.handle(ProfilePhotoListEditActivity.this, result, new ApiResponseCallback() {

                    @Override
                    public void onSuccess(Object user) {
                        onDeleteSuccess((JSONObject) user);
                    }

                    @Override
                    public void onError(Object objError, int code, String errorMsg) {
                        onDeleteFailed((JSONObject) objError, code, errorMsg);
                    }

                    public void onDeleteSuccess(JSONObject user) {
                        // remove shifts every later photo one slot left, so adapter indexes past
                        // the deleted one change.
                        photos.remove(index);
                        // With no photos left the main URL is cleared; otherwise it follows the
                        // new slot 0, which changes only when index 0 was removed.
                        if (photos.isEmpty()) SessionHelper.setMainPhotoUrl("");
                        else SessionHelper.setMainPhotoUrl(photos.get(0).getUrl());
                        // Reads the count from the session again instead of using photoCount, then
                        // floors at 0; for example a count of 0 gives -1, which becomes 0.
                        int count = SessionHelper.getPhotoCount() - 1;
                        count = count > 0 ? count : 0;
                        SessionHelper.getUser().setPhotoCount(count);
                        setResult(RESULT_OK);
                        finish();
                    }

                    // deleting was already cleared in onResponse, so the user can retry after the
                    // error dialog.
                    public void onDeleteFailed(JSONObject error, int errorCode, String errorMsg) {
                        setProgressVisible(false);
                        showError(errorCode, errorMsg);
                    }

                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop request is handled; results for other request codes reach super and
        // nothing more.
        if (requestCode == 504) {
            // Temp files are cleared whether or not cropping succeeded; only RESULT_OK is passed
            // on to this screen's caller and closes it.
            FileManagerHelper.clearTempFiles();
            FileManagerHelper.openFileManagerDir();
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void setProgressVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
        progressLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showError(int errorCode, String errorMsg) {
        // The error dialog gets the server's code and message from the callback unchanged.
        GlobalDialogs.getInstance().showErrorDialog(this, errorCode, errorMsg, true);
    }

    // Decodes an obfuscated string through reflectively loaded helpers.
    private static void decodeString(char[] encoded, int key, Object[] result) {
        try {
            // state carries the key and the running index; both helpers receive it and the loops
            // depend on them to advance state.index.
            DecodeState state = new DecodeState();
            state.key = key;
            // Each character becomes a long in the first pass and a char in the second; the input
            // array is only read.
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int index = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = {(int) c, state, state};
                    Object method = ReflectionCache.methods.get(-1988969826);
                    if (method == null) {
                        // For the usual positive uptime the sign term is 1, so the class id is
                        // 1305.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class cls = (Class) ReflectionCache.loadClass(1306
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 20249),
                                TextUtils.indexOf("", "") + 41);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1988969826, method);
                    }
                    // The helper gets the character code and the state and returns a long for this
                    // slot; the index was saved in index beforehand because the next helper moves
                    // state.index.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The value is XORed with stringKey combined with a fixed constant, so both static
                // values shape every decoded result.
                decoded[index] = value ^ (stringKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 1346, (char) (52502 - TextUtils.getOffsetBefore("", 0)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 44);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 1, (byte) 0, (byte) 0, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            char[] chars = new char[length];
            state.index = 0;
            while (true) {
                if (state.index >= encoded.length) {
                    result[0] = new String(chars);
                    return;
                }
                // Casting through int keeps the low 16 bits of each long as one char.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    // Both passes share cache id 2057350650, so after a non-empty first pass this
                    // lookup always finds the cached Method and skips the class load.
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 1346, (char) (View.getDefaultSize(0, 0) + 52502),
                                (byte) KeyEvent.getModifierMetaStateMask() + 44);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 1, (byte) 0, (byte) 0, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable t) {
            // Failures from either pass leave through rethrow, so callers see the underlying
            // exception and result[0] stays unset.
            throw rethrow(t);
        }
    }

    // Builds a helper method name from the name table.
    private static void decodeMethodName(int first, short count, byte offset, Object[] result) {
        // Size is count * 3 + 1, and the first value starts at 108 plus three times first, so
        // callers passing first 0 and first 1 get names three apart in their first byte.
        int size = count * 3 + 1;
        int tableIndex = 3 - offset * 3;
        byte[] table = NAME_TABLE;
        int value = first * 3 + 108;
        byte[] chars = new byte[size];
        int last = size - 1;
        int i = 0;
        // A null table raises the first value by last before the loop; the loop below still
        // indexes it whenever size exceeds 1.
        if (table == null) {
            value += last;
        }
        while (true) {
            // tableIndex advances before the end check, but with size 1 the method returns before
            // any table read.
            chars[i] = (byte) value;
            tableIndex++;
            if (i == last) {
                result[0] = new String(chars, 0);
                return;
            }
            byte delta = table[tableIndex];
            i++;
            value += delta;
        }
    }

    @Override
    public Resources getResources() {
        // Every getResources call on this activity returns the wrapper, except the
        // super.getResources() calls in this class, which skip it.
        return ResourcesWrapper.wrap(super.getResources());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
