/*
 * Shows a profile's photos as a horizontal list that snaps one photo per page and, when a stored
 * preference flag is set, fades an explainer overlay in over it. onCreate reads four arguments
 * from the bundle: an explainer switch, the profile, the photo list and a start position, each
 * under a key that decryptString builds at run time. onCreateView inflates the layout, reads the
 * flag under another derived key, builds the adapter and scrolls to the start page. The overlay's
 * show animation starts after the first layout, and a tap then plays the hide animation, whose end
 * or cancel calls markSeen and refreshes one adapter item. decryptString gets its helper methods
 * by reflection through ReflectionCache, with method names built by decodeName.
 */
package co.calvotro.clover.Discover.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Discover.DiscoveryZoomImageAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.DecryptState;
import unnamed.ReflectionCache;

public class DiscoveryZoomImageFragment extends BasicFragment {

    /**
     * Source values that decryptString reads when encodedBytes is null; each entry is XORed with
     * the low bits of the shared 64-bit constant before use.
     */
    private static short[] encodedShorts;
    /**
     * Byte steps that decodeName subtracts, one after another, from its running character value.
     */
    public static final byte[] NAME_DATA = {};
    public static final int NAME_OFFSET = 226;
    /**
     * Byte source for decryptString; while it is non-null it is used instead of encodedShorts,
     * both for the length lookup and for the character loop.
     */
    private static byte[] encodedBytes = new byte[]{};
    /**
     * Passed to the reflective length helper; XORed with the shared constant, it is also added to
     * any length read from a table.
     */
    private static int lengthKey = 1834035422;
    /**
     * XORed with the shared constant, it offsets the table slot that holds the length and also the
     * index where reading starts.
     */
    private static int indexKey = -1434050960;
    /**
     * Passed unchanged as the third argument of the reflective helper that produces the first
     * character.
     */
    private static int stepKey = -351078316;

    /**
     * Filled from the arguments in onCreate and handed to the adapter; stays null when the
     * fragment has no arguments.
     */
    private ArrayList<Photo> photos;
    private ProfileUser profileUser;

    /**
     * Created in onCreateView; the explainer's end and cancel callbacks call refreshItem on it,
     * and onDestroyView detaches its scroll listener.
     */
    DiscoveryZoomImageAdapter zoomAdapter;
    private RecyclerView recyclerView;
    private boolean showExplainer = false;

    /**
     * Start page taken from the arguments, 0 by default; the explainer refreshes this same index
     * when it closes, whichever page is showing at that moment.
     */
    int scrollPosition = 0;

    /**
     * Dimming layer, faded to 0.7 alpha while the explainer is shown.
     */
    private View background;
    RelativeLayout explainerContainer;
    private AppCompatTextView contentText;
    private AppCompatTextView gotItText;
    private AppCompatImageView likesIcon;

    /**
     * Preference read in onCreateView; when true the explainer is prepared, and the same value is
     * passed to the adapter.
     */
    private boolean flagSet = false;

    public DiscoveryZoomImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: no photos, no profile and position 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object[] showExplainerKey = new Object[1];
            // Each bundle key is written by decryptString into a one-element array; the arguments
            // mix constants with platform call results, so the key depends on both.
            decryptString((short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 23),
                    MotionEvent.axisFromString("") + 942197032,
                    2042376093 - Color.alpha(0),
                    (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    -57 - MotionEvent.axisFromString(""),
                    showExplainerKey);
            // intern() returns the canonical String instance for the key; a missing key gives
            // false.
            showExplainer = bundle.getBoolean(((String) showExplainerKey[0]).intern(), false);

            Object[] profileUserKey = new Object[1];
            decryptString((short) (Drawable.resolveOpacity(0, 0) - 122),
                    942197043 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 2042376088,
                    (byte) (android.os.Process.myPid() >> 22),
                    MotionEvent.axisFromString("") - 65,
                    profileUserKey);
            profileUser = bundle.getParcelable(((String) profileUserKey[0]).intern());

            // minVolume and elapsedRealtimeNanos are read only so their sign can feed the
            // decryptString arguments below.
            float minVolume = AudioTrack.getMinVolume();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] photosKey = new Object[1];
            decryptString((short) (-3 - (ViewConfiguration.getTapTimeout() >> 16)),
                    942197047 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (KeyEvent.getMaxKeyCode() >> 16) + 2042376088,
                    (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                    -65 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    photosKey);
            // getParcelableArrayList returns null for a missing key, and that null reaches the
            // adapter unchanged.
            photos = bundle.getParcelableArrayList(((String) photosKey[0]).intern());

            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] scrollPositionKey = new Object[1];
            decryptString((short) (MotionEvent.axisFromString("") + 21),
                    942197052 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    2042376087 - ImageFormat.getBitsPerPixel(0),
                    (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                    -62 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    scrollPositionKey);
            // A missing key gives 0, which is the first page.
            scrollPosition = bundle.getInt(((String) scrollPositionKey[0]).intern(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_discovery_zoom_image, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);

        // All five explainer views are looked up before prepareExplainer runs, since it uses each
        // of them.
        explainerContainer = view.findViewById(R.id.container_photo_likes_anim_explainer);
        background = view.findViewById(R.id.container_photo_likes_anim_background);
        contentText = view.findViewById(R.id.tv_photo_likes_anim_content);
        gotItText = view.findViewById(R.id.tv_photo_likes_anim_got_it);
        likesIcon = view.findViewById(R.id.iv_photo_likes_anim);

        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        // These three values only feed sign tests into the decryptString arguments that build the
        // flag key.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long uptimeMillis = SystemClock.uptimeMillis();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] flagKey = new Object[1];
        decryptString((short) (-18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 942197015,
                (android.os.Process.myTid() >> 22) + 2042376109,
                (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 54,
                flagKey);
        // This one value decides whether the overlay runs and what the adapter receives as its
        // last argument.
        flagSet = preferencesManager.getFlag(((String) flagKey[0]).intern());

        // prepareExplainer only registers a layout listener, so the animation starts after the
        // view is laid out, not here.
        if (flagSet) {
            prepareExplainer();
        }

        zoomAdapter = new DiscoveryZoomImageAdapter(context, profileUser, photos, flagSet);
        // A horizontal LinearLayoutManager without reverse layout places photos left to right; the
        // PagerSnapHelper below settles every drag or fling on one whole item.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(zoomAdapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // scrollToPosition jumps without animation; a negative value such as -1 is skipped, which
        // leaves the list at item 0.
        if (scrollPosition >= 0) {
            recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // zoomAdapter is only set in onCreateView, so this check covers a fragment whose view was
        // never created.
        if (zoomAdapter != null) {
            zoomAdapter.removeScrollListener();
        }
    }

    private void prepareExplainer() {
        // INVISIBLE, unlike GONE, keeps the container in layout so the global layout listener
        // below still fires; being clickable lets it take taps over the list beneath.
        explainerContainer.setVisibility(View.INVISIBLE);
        explainerContainer.setClickable(true);

        // Zero alpha on each child matches the start values of the show animators, so nothing
        // flashes when the container becomes visible.
        contentText.setAlpha(0);
        gotItText.setAlpha(0);
        likesIcon.setAlpha(0);

        explainerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every later layout pass as well, so the listener removes
                // itself first and the setup runs only once.
                explainerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Show list: the background dims to 0.7 while the text and icon fade in and the
                // icon grows to 1.35 times its size; the hide list below reverses each value
                // exactly.
                List<Animator> showAnimatorSet = new ArrayList<>();
                ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(background, View.ALPHA, 0f, 0.7f);
                ObjectAnimator contentTextObjectAnimator = ObjectAnimator.ofFloat(contentText, View.ALPHA, 0f, 1f);
                ObjectAnimator gotItObjectAnimator = ObjectAnimator.ofFloat(gotItText, View.ALPHA, 0f, 1f);
                ObjectAnimator likesIconObjectAnimator = ObjectAnimator.ofFloat(likesIcon, View.ALPHA, 0f, 1f);
                ObjectAnimator xObjectAnimator = ObjectAnimator.ofFloat(likesIcon, View.SCALE_X, 1.0f, 1.35f);
                ObjectAnimator yObjectAnimator = ObjectAnimator.ofFloat(likesIcon, View.SCALE_Y, 1.0f, 1.35f);
                showAnimatorSet.add(alphaObjectAnimator);
                showAnimatorSet.add(contentTextObjectAnimator);
                showAnimatorSet.add(gotItObjectAnimator);
                showAnimatorSet.add(likesIconObjectAnimator);
                showAnimatorSet.add(xObjectAnimator);
                showAnimatorSet.add(yObjectAnimator);

                List<Animator> hideAnimatorSet = new ArrayList<>();
                ObjectAnimator alphaObjectAnimator_ = ObjectAnimator.ofFloat(background, View.ALPHA, 0.7f, 0f);
                ObjectAnimator contentTextObjectAnimator_ = ObjectAnimator.ofFloat(contentText, View.ALPHA, 1f, 0f);
                ObjectAnimator gotItObjectAnimator_ = ObjectAnimator.ofFloat(gotItText, View.ALPHA, 1f, 0f);
                ObjectAnimator likesIconObjectAnimator_ = ObjectAnimator.ofFloat(likesIcon, View.ALPHA, 1f, 0f);
                ObjectAnimator xObjectAnimator_ = ObjectAnimator.ofFloat(likesIcon, View.SCALE_X, 1.35f, 1f);
                ObjectAnimator yObjectAnimator_ = ObjectAnimator.ofFloat(likesIcon, View.SCALE_Y, 1.35f, 1f);
                hideAnimatorSet.add(alphaObjectAnimator_);
                hideAnimatorSet.add(contentTextObjectAnimator_);
                hideAnimatorSet.add(gotItObjectAnimator_);
                hideAnimatorSet.add(likesIconObjectAnimator_);
                hideAnimatorSet.add(xObjectAnimator_);
                hideAnimatorSet.add(yObjectAnimator_);

                // set is the hide animation; it is only configured and started from the click
                // listener that set2 installs when it ends.
                final AnimatorSet set = new AnimatorSet();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        explainerContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        markSeen();
                        zoomAdapter.refreshItem(scrollPosition);
                        explainerContainer.setOnClickListener(null);
                        explainerContainer.setClickable(false);
                        explainerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        markSeen();
                        zoomAdapter.refreshItem(scrollPosition);
                        explainerContainer.setOnClickListener(null);
                        explainerContainer.setClickable(false);
                        explainerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                // set2 is the show animation and starts as soon as the first layout is done.
                final AnimatorSet set2 = new AnimatorSet();
                set2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        explainerContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The tap handler is attached only after the show animation has finished,
                        // so taps during the fade-in are taken by the clickable container and do
                        // nothing else.
                        explainerContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The hide animation waits 400 ms and then runs for 300 ms; the
                                // isStarted and isRunning test stops further taps from starting it
                                // again.
                                set.setStartDelay(400);
                                set.setDuration(300).playTogether(hideAnimatorSet);
                                if (!set.isStarted() && !set.isRunning()) {
                                    set.start();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                // A 400 ms delay plus 300 ms of animation means the overlay is fully shown about
                // 700 ms after the first layout; set2 is new here, so the guard lets it start.
                set2.setStartDelay(400);
                set2.setDuration(300).playTogether(showAnimatorSet);
                if (!set2.isStarted() && !set2.isRunning()) {
                    set2.start();
                }

            }
        });
    }

    /**
     * Static, so it uses no fragment state and is still valid when an animation callback fires
     * after the view is gone; it stores false under a key that decryptString derives.
     */
    private static void markSeen() {
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        // The five values are built from constants and platform results, in the order in which
        // decryptString takes its parameters.
        short delta = (short) (ExpandableListView.getPackedPositionType(0L) - 19);
        int index = 942197015 - (byte) KeyEvent.getModifierMetaStateMask();
        int seed = 2042376109 - ExpandableListView.getPackedPositionType(0L);
        byte mask = (byte) View.getDefaultSize(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int encodedLength = -54 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] seenKey = new Object[1];
        decryptString(delta, index, seed, mask, encodedLength, seenKey);

        preferencesManager
                .put(((String) seenKey[0]).intern(), false)
                .apply();
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(short delta, int index, int seed, byte mask, int encodedLength, Object[] out) {
        // Any failure, including checked exceptions from reflection, is rethrown unchecked through
        // sneakyThrow, so callers declare nothing.
        try {
            // state carries the read index, the count and the previous and current characters
            // between the reflective first step and the loop.
            DecryptState state = new DecryptState();
            StringBuilder builder = new StringBuilder();
            int currentLengthKey = lengthKey;
            int length;
            try {
                // The first step is a reflected static helper taking two ints, which maps
                // encodedLength and lengthKey to a character count; a result of -1 sends the code
                // to the table lookup below.
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = currentLengthKey;
                lengthArgs[0] = encodedLength;
                // Each Method is cached in ReflectionCache under an integer id, so the class
                // lookup and name building happen only the first time; the index lookup below
                // reuses the same id.
                Object method = ReflectionCache.cache.get(449664032);
                if (method == null) {
                    int classIndex = 1591 - View.MeasureSpec.getSize(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class type = (Class) ReflectionCache.loadClass(classIndex,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52665),
                            1 - View.resolveSize(0, 0));
                    Object[] name = new Object[1];
                    decodeName((byte) 0, (byte) 0, (byte) 0, name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.cache.put(449664032, method);
                }
                length = (Integer) ((Method) method).invoke(null, lengthArgs);
            } catch (Throwable e) {
                // invoke wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing getCause surfaces the helper's own exception, and otherwise the
                // reflective error itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Kept because a length read from a table moves the start index one slot further.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                // Each byte of the table goes through another reflected helper that takes one int,
                // and the results, unboxed as Byte, fill a fresh array; encodedBytes itself is
                // left unchanged.
                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        byte value = table[k];
                        byte decodedValue;
                        try {
                            Object[] byteArgs = {(int) value};
                            Object method = ReflectionCache.cache.get(1863615137);
                            if (method == null) {
                                int classIndex = View.MeasureSpec.getSize(0) + 129;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        31 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(1863615137, method);
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, byteArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[k] = decodedValue;
                    }
                    table = decoded;
                }
                // The slot comes from the same two-int helper, given index and indexKey; the
                // length is that byte XORed with the constant's low bits, plus lengthKey's
                // adjustment, cut to a byte.
                if (table != null) {
                    byte[] original = encodedBytes;
                    int currentIndexKey = indexKey;
                    int tableIndex;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = currentIndexKey;
                        indexArgs[0] = index;
                        Object method = ReflectionCache.cache.get(449664032);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 1591,
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 52666),
                                    -ExpandableListView.getPackedPositionChild(0L));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.cache.put(449664032, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (original[tableIndex] ^ 0x789c80a26d512898L)
                            + (int) (lengthKey ^ 0x789c80a26d512898L));
                } else {
                    // Without a byte table, the length comes from encodedShorts at index plus
                    // indexKey's adjustment, cut to a short.
                    length = (short) ((short) (int) (encodedShorts[index
                            + (int) (indexKey ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (lengthKey ^ 0x789c80a26d512898L));
                }
            }
            // A length of zero or below skips decoding, and out[0] then receives the untouched,
            // empty builder.
            if (length > 0) {
                // Reading runs backwards from the last slot; with index 10, length 5 and a zero
                // adjustment, the start is 13 and the loop reads slots 13, 12, 11 and 10 for the
                // four characters after the first.
                state.index = index + length - 2 + (int) (indexKey ^ 0x789c80a26d512898L)
                        + (lengthFromTable ? 1 : 0);
                int currentStepKey = stepKey;
                Object result;
                try {
                    // A reflected four-argument helper gets state, seed, stepKey and the builder;
                    // its return value is cast to StringBuilder, and state.current is appended to
                    // it as the first character.
                    Object[] firstArgs = new Object[4];
                    firstArgs[3] = builder;
                    firstArgs[2] = currentStepKey;
                    firstArgs[1] = seed;
                    firstArgs[0] = state;
                    Object method = ReflectionCache.cache.get(1545653321);
                    if (method == null) {
                        int classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 160;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(classIndex,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 34);
                        Object[] name = new Object[1];
                        decodeName((byte) 1, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(1545653321, method);
                    }
                    result = ((Method) method).invoke(null, firstArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                // previous seeds the running sum that each later character is built on.
                state.previous = state.current;
                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        decoded[k] = (byte) (int) (table[k] ^ 0x789c80a26d512898L);
                    }
                    table = decoded;
                }
                // useBytes is true whenever encodedBytes is non-null, and it picks which array the
                // loop reads.
                boolean useBytes = table != null;
                state.count = 1;
                // Each character is the previous one plus (value + delta) cut to the source width
                // and then XORed with mask; for example, previous 97, value + delta equal to 1 and
                // mask 0 give 98.
                while (state.count < length) {
                    if (!useBytes) {
                        short value = (short) (int) (encodedShorts[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                    } else {
                        byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Because of erasure the cast in sneakyThrow never checks, so the caught Throwable
            // leaves this method as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_DATA and stores it in out[0].
    private static void decodeName(short base, short lengthSeed, short offsetSeed, Object[] out) {
        // The running value starts at base plus 109, and each later character is the previous one
        // minus the next NAME_DATA entry; with lengthSeed 0 the length is 1, so it stores the
        // start value and returns without reading NAME_DATA.
        int value = base + 109;
        byte[] data = NAME_DATA;
        // offsetSeed moves the read start back in steps of four; lengthSeed adds four characters
        // per unit to the one-character minimum.
        int position = 4 - offsetSeed * 4;
        int length = lengthSeed * 4 + 1;
        byte[] chars = new byte[length];
        int count;
        // When data is null the start value is lowered by the length and reading begins one slot
        // later.
        if (data == null) {
            value += -length;
            count = 0;
            position++;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            chars[count] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor builds each char as hibyte shifted
                // left 8, OR the byte's low 8 bits; with hibyte 0, every byte maps to a char from
                // 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            value += -data[position];
            count = next;
            position++;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast hides checked
     * exceptions; the RuntimeException return type lets callers write throw sneakyThrow(x) to end
     * a path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
