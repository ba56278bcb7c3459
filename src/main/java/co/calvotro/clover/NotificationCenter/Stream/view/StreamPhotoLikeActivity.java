/*
 * Shows the list of users who liked a stream photo. onCreate reads the stream id, header photo URL
 * and a reload flag from the launching intent, builds the header, list and pull-to-refresh views,
 * and starts the first full request. loadData fetches that first page; its anonymous response
 * callback clears streamItems, reads a reference time, a paging flag and a total count from the
 * JSON, sets the title, and refills the list with active users only. Scrolling to the bottom calls
 * loadPage with the last item's id, and a separate callback class handles that response. The flags
 * isLoading, pendingRefresh, pageLoading and scrollBlocked keep requests from overlapping, and
 * static accessor methods let the anonymous classes read and write the private state.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.StreamPhotoLikeObject;
import co.calvotro.clover.NotificationCenter.Stream.StreamPhotoLikeAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;
import unnamed.ResourceWrapper;

/**
 * Activity for the like list. It extends BaseSessionActivity, whose recoverAppNow and
 * shouldRecoverApp checks can end onCreate and onActivityResult before any of this class's own
 * work runs.
 */
public class StreamPhotoLikeActivity extends BaseSessionActivity {

    /**
     * Overlay holding both the spinner and the tap-to-retry target. It is shown while the first
     * page loads and again after a failed request that is not retried.
     */
    private RelativeLayout loadingContainer;
    /**
     * Spinner inside loadingContainer. showLoadingState makes it visible and showContentState
     * hides it.
     */
    private RelativeLayout loadingProgressContainer;
    /**
     * Tap target inside loadingContainer. Its listener clears scrollBlocked and starts a fresh
     * full load.
     */
    private RelativeLayout retryContainer;
    /**
     * Holds the list. Only refreshVisibility makes it visible, after a successful full response
     * has been handled.
     */
    private RelativeLayout streamContainer;
    private ImageButton closeButton;
    /**
     * Spinner at the bottom of the list. It becomes visible when loadPage starts a next-page
     * request.
     */
    private ProgressBar pagingProgress;
    /**
     * Shows the like count formatted for Locale.US, followed by one of two suffixes chosen by
     * whether the count is exactly 1.
     */
    private TextView titleText;

    /**
     * Its layout manager refuses vertical scrolling whenever refreshEnabled is false, so the list
     * and the pull gesture are turned off together.
     */
    public RecyclerView recyclerView;
    /**
     * Header photo. bindPhoto sizes it to half the screen width, and tapping it opens the profile
     * screen for a result.
     */
    private AppCompatImageView headerImage;

    /**
     * Built over the same streamItems instance, so changes to that list appear only after
     * notifyDataSetChanged.
     */
    private StreamPhotoLikeAdapter adapter;
    /**
     * Pull-to-refresh container. Its listener sets pendingRefresh, which stops loadData from also
     * showing the full-screen loading overlay.
     */
    public CloverPullRefreshLayout refreshLayout;

    /**
     * Read once from the intent in onCreate and sent with every full and paged like request.
     */
    private String streamId;
    /**
     * Header photo URL from the intent. bindPhoto hands it to PhotoManager.
     */
    private String headerUrl;
    /**
     * Screen width in pixels from getHeaderHeight. bindPhoto halves it for the header image's
     * height.
     */
    private int headerHeight;

    private LinearLayoutManager layoutManager;
    /**
     * Counts back-to-back automatic retries of the one retried error code. Each retry waits
     * retryCount * 500 ms, so the third in a row waits 1500 ms. A success or any other error
     * resets it to 0.
     */
    private int retryCount;
    /**
     * True while a full request is in flight, and a second loadData call returns at once while it
     * is set. Only onResponse clears it, before the body is parsed, so error responses clear it
     * too.
     */
    private boolean isLoading;
    /**
     * Set by the pull-to-refresh listener. The next full response clears it and stops the refresh
     * spinner.
     */
    private boolean pendingRefresh;
    /**
     * True while a next-page request runs. loadPage sets it, and setPageLoading is the shown way
     * to write it back.
     */
    private boolean pageLoading;
    /**
     * When true, reaching the bottom of the list starts no further page request. The response's
     * paging field sets it, and the retry tap clears it.
     */
    private boolean scrollBlocked;

    /**
     * Items the adapter displays. Each full response clears and refills it, and the id of its last
     * item is the cursor for the next page.
     */
    private List<StreamPhotoLikeObject> streamItems;
    /**
     * Inverse of the boolean intent extra read in onCreate. It is sent with each request, and the
     * first full response sets it to false.
     */
    private boolean shouldReload;
    /**
     * Total count from the response. It is clamped to at least 0 and shown in the title.
     */
    int resultCount;
    /**
     * Read by the layout manager's canScrollVertically and written by setRefreshEnabled. It starts
     * true, so the list scrolls until told otherwise.
     */
    private boolean refreshEnabled = true;
    public static final int keySalt = 135;
    /**
     * Source bytes read by decodeMethodName when it builds helper method names.
     */
    public static final byte[] keyBytes = {};
    /**
     * These two cursors are rewritten on each pass of decodeString's first loop and not read for
     * any other purpose.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    // Rolling state that decides between the branches of each method
    static int stateA = 0;
    static int stateB = 1;
    /**
     * Mixed with a constant, then XORed into every value the first helper returns in decodeString.
     */
    private static long keyMask = -9202636511928860282L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int step = stateB + 113;
        stateA = step % 128;
        if (step % 2 == 0) {
            super.onCreate(savedInstanceState);
            // If the session base class reports a recovery, setup stops here and no layout, views
            // or request are created.
            if (recoverAppNow()) {
                return;
            }
        } else {
            super.onCreate(savedInstanceState);
            boolean handled = recoverAppNow();
            int trap = ((Object[]) null).length;
            if (handled) {
                return;
            }
        }
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_stream_photo_like);
        // Cached once here; bindPhoto later halves it for the header.
        headerHeight = getHeaderHeight();
        Intent streamIntent = getIntent();
        Object[] streamIdKey = new Object[1];
        // Intent extra names come from decodeString with a key computed at runtime rather than
        // from literals. The result arrives in the one-element out array and is interned before
        // use.
        decodeString(new char[]{}, super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 20753, streamIdKey);
        streamId = streamIntent.getStringExtra(((String) streamIdKey[0]).intern());
        Intent headerIntent = getIntent();
        Object[] headerUrlKey = new Object[1];
        decodeString(new char[]{}, getApplicationInfo().targetSdkVersion + 9206, headerUrlKey);
        headerUrl = headerIntent.getStringExtra(((String) headerUrlKey[0]).intern());
        Intent reloadIntent = getIntent();
        Object[] reloadKey = new Object[1];
        decodeString(new char[]{}, getPackageName().codePointAt(11) + 47825, reloadKey);
        // The extra defaults to false, so shouldReload starts true unless the launcher passes
        // true.
        shouldReload = !reloadIntent.getBooleanExtra(((String) reloadKey[0]).intern(), false);
        // The list must exist before the adapter is built, because the adapter keeps this same
        // instance.
        streamItems = new ArrayList<>();
        closeButton = findViewById(R.id.ib_close);
        streamContainer = findViewById(R.id.stream_container);
        headerImage = findViewById(R.id.iv_stream_header);
        titleText = findViewById(R.id.stream_body_tv_title);
        refreshLayout = findViewById(R.id.stream_body_container_pull_refresh);
        recyclerView = findViewById(R.id.stream_body_rv);
        pagingProgress = findViewById(R.id.pb_paging_down);
        loadingContainer = findViewById(R.id.stream_loading_container);
        // These two views are looked up inside loadingContainer, not across the whole layout.
        loadingProgressContainer = loadingContainer.findViewById(R.id.loading_progress_container);
        retryContainer = loadingContainer.findViewById(R.id.loading_retry_tap_container);
        // Anonymous layout manager that also checks refreshEnabled. setRefreshEnabled(false)
        // therefore stops touch scrolling of the list as well as disabling pull-to-refresh.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return isRefreshEnabled(StreamPhotoLikeActivity.this) && super.canScrollVertically();
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        adapter = new StreamPhotoLikeAdapter(this, streamItems);
        Object[] emptyMessageKey = new Object[1];
        decodeString(new char[]{}, getApplicationInfo().targetSdkVersion + 51994, emptyMessageKey);
        // Text handed to the adapter, decoded the same way as the intent extra names.
        adapter.setEmptyMessage(((String) emptyMessageKey[0]).intern());
        recyclerView.setAdapter(adapter);

        // Listeners are attached before the first load starts, so retry and refresh already
        // respond if that first request fails.
        setupListeners();
        bindPhoto();
        // Starts the first full request. pendingRefresh is still false at this point, so the
        // loading overlay appears.
        loadData();
        int endStep = stateA + 97;
        stateB = endStep % 128;
    }

    private void setupListeners() {
        // Captured for the anonymous listeners below; it is the same object as
        // StreamPhotoLikeActivity.this.
        final StreamPhotoLikeActivity activityRef = this;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through the back dispatcher, so any registered back callbacks run
                // before the default back handling.
                activityRef.getOnBackPressedDispatcher().onBackPressed();
            }
        });

        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile screen with request code 500, which onActivityResult matches.
                launchProfile(StreamPhotoLikeActivity.this);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A next page is requested only when all of these hold: the scroll went down and
                // reached the end (canScrollVertically(dy) is false), no refresh or page request
                // is running, paging is not blocked, and the list is not empty. The empty check
                // keeps the get(size - 1) call below from failing.
                if (dy > 0 && !recyclerView.canScrollVertically(dy)
                        && !isPendingRefresh(StreamPhotoLikeActivity.this)
                        && !isPageLoading(StreamPhotoLikeActivity.this)
                        && !isScrollBlocked(StreamPhotoLikeActivity.this)
                        && !getStreamItems(StreamPhotoLikeActivity.this).isEmpty()) {

                    // The last item's id serves as the cursor; loadPage sends it so the request
                    // continues after the items already shown.
                    String oldestId = ((StreamPhotoLikeObject) getStreamItems(StreamPhotoLikeActivity.this)
                            .get(getStreamItems(StreamPhotoLikeActivity.this).size() - 1)).getId();
                    requestPage(StreamPhotoLikeActivity.this, oldestId);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this load as a refresh, so loadData skips the overlay and onResponse later
                // stops the spinner.
                setPendingRefresh(activityRef, true);
                // If a full load is already running, loadData returns at once, and that running
                // load's response still clears pendingRefresh.
                triggerLoad(activityRef);
            }
        });

        retryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the block lets paging resume after a manual retry.
                setScrollBlocked(StreamPhotoLikeActivity.this, false);
                triggerLoad(StreamPhotoLikeActivity.this);
            }
        });
        int endStep = stateB + 9;
        stateA = endStep % 128;
    }

    private void loadData() {
        int step = stateB + 25;
        stateA = step % 128;
        // Prevents overlapping full loads; only onResponse clears isLoading.
        if (isLoading) {
            return;
        }
        isLoading = true;

        // During a pull-to-refresh the layout already shows its own spinner, so the full-screen
        // overlay is skipped.
        if (!pendingRefresh) {
            showLoadingState();
        }
        // A null cursor requests the first page, whereas loadPage passes the last item's id. The
        // current shouldReload value and the stream id go with it.
        new CloverAPI(this).getStreamPhotoLikes(true, null, shouldReload, streamId, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // The activity may have finished while the request ran; in that case no flag or
                // view is touched.
                if (StreamPhotoLikeActivity.this.isFinishing()) {
                    return;
                }
                // Once any full response arrives the reload flag is off, so later full loads and
                // pages send false.
                setShouldReload(StreamPhotoLikeActivity.this, false);
                // Cleared before the body is handled, so an error response also lets the delayed
                // retry and the retry tap call loadData again.
                setLoading(StreamPhotoLikeActivity.this, false);

                // The refresh spinner is stopped only when this load came from pull-to-refresh.
                if (isPendingRefresh(StreamPhotoLikeActivity.this)) {
                    setPendingRefresh(StreamPhotoLikeActivity.this, false);
                    getRefreshLayout(StreamPhotoLikeActivity.this).setRefreshing(false);
                }

                // The handler receives the parsed body in onSuccess or an error in onError, and
                // both cast their data argument to JSONObject.
                ApiResponse.handle(StreamPhotoLikeActivity.this, response, new ApiResponseCallback() {
                    // cipherBytes feeds decodeCipherName. The mask, char and int fields below are
                    // XORed into every character decodeCipher produces.
                    public static final byte[] cipherBytes = {};
                    public static final int cipherSalt = 237;
                    private static int cipherCursorA = 0;
                    private static int cipherCursorB = 1;
                    private static int callbackStateA = 0;
                    private static int callbackStateB = 1;
                    private static long cipherMask = -8410837648452927648L;
                    private static char cipherChar = '\ub88b';
                    private static int cipherInt = 1611774091;

                    @Override
                    public void onError(Object data0, int errorCode, String errorKey) {
                        int step = callbackStateB + 117;
                        callbackStateA = step % 128;
                        boolean evenStep = step % 2 == 0;
                        handleError((JSONObject) data0, errorCode, errorKey);
                        if (!evenStep) {
                            int trap = 49 / 0;
                        }
                        int endStep = callbackStateA + 65;
                        callbackStateB = endStep % 128;
                        if (endStep % 2 == 0) {
                            int trap = 32 / 0;
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        int step = callbackStateB + 73;
                        callbackStateA = step % 128;
                        handleResponse((JSONObject) data);
                        int endStep = callbackStateB + 51;
                        callbackStateA = endStep % 128;
                    }

                    public void handleResponse(JSONObject data) {
                        int step = callbackStateB + 29;
                        callbackStateA = step % 128;
                        // A success ends any retry streak, so the next automatic retry waits 500
                        // ms again.
                        setRetryCount(StreamPhotoLikeActivity.this, 0);
                        // Each full load replaces the list rather than appending to it.
                        getStreamItems(StreamPhotoLikeActivity.this).clear();
                        // The default reference time is the current time in Unix seconds. It is
                        // kept when the response lacks the field.
                        long referenceTime = System.currentTimeMillis() / 1000L;
                        Object[] timeKey = new Object[1];
                        decodeCipher((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 40143),
                                new char[]{'\u2f30', '\u580f'}, new char[]{},
                                ViewConfiguration.getPressedStateDuration() >> 16, new char[]{}, timeKey);
                        // Field names are decoded at runtime. isNull is true both when the field
                        // is absent and when it is JSON null, and either case keeps the default.
                        if (!data.isNull(((String) timeKey[0]).intern())) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char timeSeed = (char) (40144 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int timeShift = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Object[] timeValueKey = new Object[1];
                            decodeCipher(timeSeed, new char[]{'\u2f30', '\u580f'}, new char[]{}, timeShift,
                                    new char[]{}, timeValueKey);
                            // Utilities.toLong converts whatever value the field holds into the
                            // reference time.
                            referenceTime = Utilities.toLong(data.opt(((String) timeValueKey[0]).intern()));
                        }

                        // The adapter receives the reference time, whichever source supplied it,
                        // before the rows are rebound at the end.
                        getAdapter(StreamPhotoLikeActivity.this).setTimestamp(referenceTime);

                        char moreSeed = (char) Gravity.getAbsoluteGravity(0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Object[] moreKey = new Object[1];
                        decodeCipher(moreSeed, new char[]{}, new char[]{},
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, new char[]{}, moreKey);
                        // scrollBlocked changes only when this field is present; otherwise it
                        // keeps the value from an earlier response or retry tap.
                        if (!data.isNull(((String) moreKey[0]).intern())) {
                            int moreStep = callbackStateA + 105;
                            callbackStateB = moreStep % 128;
                            StreamPhotoLikeActivity activity = StreamPhotoLikeActivity.this;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Object[] moreValueKey = new Object[1];
                            decodeCipher((char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), new char[]{},
                                    new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6, new char[]{},
                                    moreValueKey);
                            boolean blocked;
                            // A value of exactly 1 blocks further paging. Any other value,
                            // including 0 or a non-number that toInt converts, allows it.
                            if (Utilities.toInt(data.opt(((String) moreValueKey[0]).intern())) == 1) {
                                int blockStep = callbackStateA + 17;
                                callbackStateB = blockStep % 128;
                                blocked = true;
                            } else {
                                blocked = false;
                            }
                            setScrollBlocked(activity, blocked);
                        }

                        long uptime = SystemClock.uptimeMillis();
                        Object[] countKey = new Object[1];
                        decodeCipher((char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 61745), new char[]{},
                                new char[]{}, 466641510 - Color.rgb(0, 0, 0), new char[]{}, countKey);
                        // The count is updated only when present; otherwise resultCount keeps the
                        // previous response's value.
                        if (!data.isNull(((String) countKey[0]).intern())) {
                            StreamPhotoLikeActivity activity = StreamPhotoLikeActivity.this;
                            Object[] countValueKey = new Object[1];
                            decodeCipher((char) (61746 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    new char[]{}, new char[]{}, 483418726 - View.getDefaultSize(0, 0), new char[]{},
                                    countValueKey);
                            setResultCount(activity, Utilities.toInt(data.opt(((String) countValueKey[0]).intern())));
                        }

                        // Negative counts are clamped to 0, so the title never starts with a minus
                        // sign.
                        if (getResultCount(StreamPhotoLikeActivity.this) < 0) {
                            int resetStep = callbackStateB + 53;
                            callbackStateA = resetStep % 128;
                            setResultCount(StreamPhotoLikeActivity.this, 0);
                        }

                        // Locale.US grouping turns, for example, 1234 into "1,234", whatever the
                        // device's language.
                        String formattedCount = NumberFormat.getInstance(Locale.US)
                                .format(getResultCount(StreamPhotoLikeActivity.this));

                        // A count of exactly 1 takes one suffix, and every other count, including
                        // 0, takes the other.
                        if (getResultCount(StreamPhotoLikeActivity.this) == 1) {
                            TextView title = getTitleText(StreamPhotoLikeActivity.this);
                            StringBuilder builder = new StringBuilder().append(formattedCount);
                            Object[] suffixKey = new Object[1];
                            decodeCipher((char) (26696 - KeyEvent.normalizeMetaState(0)), new char[]{},
                                    new char[]{}, View.getDefaultSize(0, 0) + 899993419, new char[]{}, suffixKey);
                            title.setText(builder.append(((String) suffixKey[0]).intern()).toString());
                        } else {
                            TextView title = getTitleText(StreamPhotoLikeActivity.this);
                            StringBuilder builder = new StringBuilder().append(formattedCount);
                            Object[] suffixKey = new Object[1];
                            decodeCipher((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 28027),
                                    new char[]{}, new char[]{}, TextUtils.getCapsMode("", 0, 0), new char[]{},
                                    suffixKey);
                            title.setText(builder.append(((String) suffixKey[0]).intern()).toString());
                        }

                        char listSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Object[] listKey = new Object[1];
                        decodeCipher(listSeed, new char[]{}, new char[]{},
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 1473974934, new char[]{},
                                listKey);
                        // optJSONArray returns null when the field is missing or is not an array,
                        // and the list then stays empty after the clear above.
                        JSONArray array = data.optJSONArray(((String) listKey[0]).intern());

                        if (array != null) {
                            int listStep = callbackStateA + 1;
                            callbackStateB = listStep % 128;
                            int count;
                            if (listStep % 2 == 0) {
                                count = array.length();
                                int trap = 54 / 0;
                            } else {
                                count = array.length();
                            }

                            // Indexes run from 0 to length - 1. Each element becomes a
                            // StreamPhotoLikeObject through optJSONObject, which returns null for
                            // non-object entries.
                            for (int i = 0; i < count; i++) {
                                StreamPhotoLikeObject item = new StreamPhotoLikeObject(array.optJSONObject(i));
                                // Items whose user is not active are dropped, so the list can be
                                // shorter than the array and than the count shown in the title.
                                if (item.getUser().isActive()) {
                                    getStreamItems(StreamPhotoLikeActivity.this).add(item);
                                }
                            }
                        }

                        // Every row is rebound because the list was rebuilt; then the overlay is
                        // hidden and only the list container is shown.
                        getAdapter(StreamPhotoLikeActivity.this).notifyDataSetChanged();
                        updateVisibility(StreamPhotoLikeActivity.this);
                    }

                    public void handleError(JSONObject error, int statusCode, String errorKey) {
                        int step = callbackStateB + 109;
                        callbackStateA = step % 128;
                        // One status code is retried automatically. Each retry waits 500 ms longer
                        // than the one before: 500, then 1000, then 1500 ms.
                        if (step % 2 == 0 ? statusCode == 2102 : statusCode == 25157) {
                            StreamPhotoLikeActivity activity = StreamPhotoLikeActivity.this;
                            setRetryCount(activity, getRetryCount(activity) + 1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The delayed retry goes through triggerLoad and loadData,
                                    // whose isLoading guard onResponse has already cleared.
                                    triggerLoad(StreamPhotoLikeActivity.this);
                                }
                            }, getRetryCount(StreamPhotoLikeActivity.this) * 500L);
                            // Returning here leaves the current views as they are; no retry
                            // overlay or dialog appears while an automatic retry is pending.
                            return;
                        }
                        // Any other error ends the streak, swaps in the retry overlay, and shows
                        // an error dialog for the code and key.
                        setRetryCount(StreamPhotoLikeActivity.this, 0);
                        displayRetryState(StreamPhotoLikeActivity.this);
                        displayError(StreamPhotoLikeActivity.this, statusCode, errorKey);
                        int endStep = callbackStateB + 77;
                        callbackStateA = endStep % 128;
                        if (endStep % 2 != 0) {
                            int trap = 80 / 0;
                        }
                    }

                    // Decodes an obfuscated string through reflectively loaded helpers
                    private static void decodeCipher(char seed, char[] input, char[] table, int shift,
                                                     char[] keyChars, Object[] out) {
                        try {
                            // The state object carries the loop index and a value that the
                            // reflective helpers write.
                            CipherState state = new CipherState();
                            int keyLength = keyChars.length;
                            char[] keyCopy = new char[keyLength];
                            int tableLength = table.length;
                            char[] tableCopy = new char[tableLength];
                            // Key and table are copied, so the per-call changes below do not alter
                            // the arrays the caller passed in.
                            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                            System.arraycopy(table, 0, tableCopy, 0, tableLength);
                            // The seed alters the first key char and the shift alters the third
                            // table char before the loop starts.
                            keyCopy[0] ^= seed;
                            tableCopy[2] += (char) shift;
                            int inputLength = input.length;
                            char[] result = new char[inputLength];
                            state.index = 0;
                            // Produces one output char for each input char, in order.
                            while (state.index < inputLength) {
                                int cursor = cipherCursorA + 59;
                                cipherCursorB = cursor % 128;
                                int firstIndex;
                                try {
                                    Object[] args = {state};
                                    // Each helper Method is looked up once and then cached in
                                    // ReflectionCache.methodCache under a fixed int id, so later
                                    // calls skip class loading and name building.
                                    Object method = ReflectionCache.methodCache.get(-178979811);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(
                                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1176,
                                                (char) TextUtils.getOffsetAfter("", 0),
                                                42 - TextUtils.getOffsetAfter("", 0));
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeCipherName(zero, zero, (byte) (zero + 1), name);
                                        // The method name comes from decodeCipherName and is
                                        // looked up as a public method taking one Object.
                                        method = owner.getMethod((String) name[0], Object.class);
                                        ReflectionCache.methodCache.put(-178979811, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Reflective calls wrap helper failures in
                                    // InvocationTargetException; unwrapping rethrows the helper's
                                    // own exception instead.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                int secondIndex;
                                try {
                                    Object[] args = {state};
                                    Object method = ReflectionCache.methodCache.get(1019122579);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(
                                                (ViewConfiguration.getScrollBarSize() >> 8) + 1135,
                                                (char) TextUtils.getOffsetBefore("", 0),
                                                -TextUtils.lastIndexOf("", '0', 0, 0));
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeCipherName(zero, zero, (byte) (zero + 2), name);
                                        method = owner.getMethod((String) name[0], Object.class);
                                        ReflectionCache.methodCache.put(1019122579, method);
                                    }
                                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Picks one of the first four key chars by index modulo 4 and
                                // scales it before the third helper call.
                                int mixed = keyCopy[state.index % 4] * 32718;
                                char tableChar = tableCopy[firstIndex];
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = (int) tableChar;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1892419394);
                                    if (method == null) {
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class owner = (Class) ReflectionCache.loadClass(
                                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1586,
                                                (char) (48117 - KeyEvent.keyCodeFromString("")),
                                                1 - (ViewConfiguration.getTouchSlop() >> 8));
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeCipherName(zero, zero, (byte) zero, name);
                                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                                        ReflectionCache.methodCache.put(1892419394, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // The second mixed value uses the key char at the index the second
                                // helper returned.
                                int mixedSecond = keyCopy[secondIndex] * 32718;
                                char tableCharSecond = tableCopy[firstIndex];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) tableCharSecond;
                                    args[0] = mixedSecond;
                                    Object method = ReflectionCache.methodCache.get(554253936);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                1841 - TextUtils.indexOf("", '0', 0, 0),
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 42939),
                                                64 - View.resolveSize(0, 0))).getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(554253936, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Helper results are written back into the table and key, so each
                                // output char depends on every char processed before it.
                                tableCopy[secondIndex] = charValue;
                                keyCopy[secondIndex] = state.value;
                                int position = state.index;
                                char inputChar = input[state.index];
                                // The output char is the updated key char XORed with the input
                                // char and the three masked class fields, then narrowed to 16
                                // bits.
                                result[position] = (char) (int) (keyCopy[secondIndex] ^ inputChar
                                        ^ (cipherMask ^ 0xfce342776011b88bL)
                                        ^ (int) (cipherInt ^ 0xfce342776011b88bL)
                                        ^ (char) (int) (cipherChar ^ 0xfce342776011b88bL));
                                state.index++;
                                int endCursor = cipherCursorA + 27;
                                cipherCursorB = endCursor % 128;
                            }
                            out[0] = new String(result);
                        } catch (Throwable thrown) {
                            // sneakyThrow rethrows the throwable unchanged, including checked
                            // ones, without a throws clause.
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Builds a name from cipherBytes. The first byte is 100 - seed, and each later
                    // byte subtracts the next source byte from the one before. The length is count
                    // * 4 + 1, so count 0, as every shown call passes, writes one byte and
                    // returns.
                    private static void decodeCipherName(short start, short count, byte seed, Object[] out) {
                        int position = 3 - start * 3;
                        int value = 100 - seed;
                        int length = count * 4 + 1;
                        byte[] source = cipherBytes;
                        byte[] result = new byte[length];
                        int last = length - 1;
                        int written;
                        if (source == null) {
                            value = position + -value;
                            written = 0;
                        } else {
                            written = 0;
                        }
                        while (true) {
                            position++;
                            result[written] = (byte) value;
                            if (written == last) {
                                // The hibyte String constructor puts 0 in the high byte of each
                                // char, so each byte maps to one char in the range 0 to 255.
                                out[0] = new String(result, 0);
                                return;
                            }
                            byte delta = source[position];
                            written++;
                            value += -delta;
                        }
                    }
                });
            }
        });
        int endStep = stateB + 21;
        stateA = endStep % 128;
    }

    private void loadPage(String oldestId) {
        int step = stateA + 113;
        stateB = step % 128;
        if (step % 2 != 0) {
            // Ignores the call while another page request is running, so repeated scroll events at
            // the bottom cannot stack requests.
            if (pageLoading) {
                int skipStep = stateA + 73;
                stateB = skipStep % 128;
                return;
            }
        } else {
            boolean loading = pageLoading;
            ((Object) null).hashCode();
            if (loading) {
                int skipStep = stateA + 73;
                stateB = skipStep % 128;
                return;
            }
        }

        // Set before the request starts; setPageLoading is the shown way to write it back.
        pageLoading = true;
        pagingProgress.setVisibility(View.VISIBLE);
        // The same endpoint as loadData, but with the last item's id as cursor.
        // StreamPhotoLikeActivity$8 receives this activity to handle the page response.
        new CloverAPI(this).getStreamPhotoLikes(true, oldestId, shouldReload, streamId, new StreamPhotoLikeActivity$8(this));
    }

    /** The header photo takes half of this: the screen's width. */
    private int getHeaderHeight() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private void bindPhoto() {
        int step = stateB + 103;
        stateA = step % 128;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        // Half the screen width; for example, a 1080 px wide screen gives a 540 px tall header.
        params.height = headerHeight / 2;
        headerImage.setLayoutParams(params);
        // The instance returned here is discarded; the token comes from a static getter on the
        // next line.
        SessionHelper.getInstance();
        // Loads headerUrl into the header image with the session token; the listener argument is
        // null.
        PhotoManager.getInstance().loadPhotoListenerPlaceholder(this, headerImage,
                SessionHelper.getSessionToken(), headerUrl, null);
        int endStep = stateA + 45;
        stateB = endStep % 128;
    }

    private void openProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        // SINGLE_TOP reuses a ProfileActivity already at the top of the task instead of stacking
        // another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 500 is the only one onActivityResult acts on.
        startActivityForResult(intent, 500);
        int endStep = stateB + 89;
        stateA = endStep % 128;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in onCreate, a pending app recovery ends handling before any result is read.
        if (shouldRecoverApp()) {
            return;
        }
        if (requestCode != 500) {
            return;
        }
        int step = stateA + 119;
        stateB = step % 128;
        // Only a RESULT_OK with data is forwarded: this activity passes the same intent back to
        // its own caller and closes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        int resultStep = stateB + 97;
        stateA = resultStep % 128;
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Public toggle for both pull-to-refresh and list scrolling.
     */
    public void setRefreshEnabled(boolean enabled) {
        int step = stateA + 77;
        stateB = step % 128;
        // stopScroll halts any running fling first, so the list is not left moving while
        // canScrollVertically starts reporting false.
        recyclerView.stopScroll();
        refreshLayout.setEnabled(enabled);
        refreshEnabled = enabled;
        int endStep = stateA + 53;
        stateB = endStep % 128;
    }

    /**
     * Resets to a blank screen with the list and overlay hidden. The other show methods call it
     * first and then turn on only their own views.
     */
    private void showContentState() {
        int step = stateA + 7;
        stateB = step % 128;
        if (step % 2 != 0) {
            streamContainer.setVisibility(View.INVISIBLE);
            loadingContainer.setVisibility(View.INVISIBLE);
            loadingProgressContainer.setVisibility(View.GONE);
            retryContainer.setVisibility(View.GONE);
        } else {
            streamContainer.setVisibility(View.INVISIBLE);
            loadingContainer.setVisibility(3);
            loadingProgressContainer.setVisibility(20);
            retryContainer.setVisibility(115);
        }
    }

    /**
     * Hides the overlay and shows only the list; handleResponse calls it through updateVisibility
     * once the rows are bound.
     */
    private void refreshVisibility() {
        int step = stateB + 101;
        stateA = step % 128;
        if (step % 2 == 0) {
            showContentState();
            streamContainer.setVisibility(View.VISIBLE);
        } else {
            showContentState();
            streamContainer.setVisibility(1);
        }
        int endStep = stateA + 75;
        stateB = endStep % 128;
        if (endStep % 2 != 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    /**
     * Shows the overlay with only the spinner; the retry target stays hidden from the reset.
     */
    private void showLoadingState() {
        int step = stateB + 83;
        stateA = step % 128;
        showContentState();
        loadingContainer.setVisibility(View.VISIBLE);
        loadingProgressContainer.setVisibility(View.VISIBLE);
        int endStep = stateB + 115;
        stateA = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Shows the overlay with only the retry target; the spinner stays hidden from the reset.
     */
    private void showRetryState() {
        int step = stateB + 101;
        stateA = step % 128;
        if (step % 2 == 0) {
            showContentState();
            loadingContainer.setVisibility(View.VISIBLE);
            retryContainer.setVisibility(View.VISIBLE);
        } else {
            showContentState();
            loadingContainer.setVisibility(View.VISIBLE);
            retryContainer.setVisibility(1);
        }
    }

    /**
     * Nothing is shown once the activity is finishing, so no dialog is attached to a closing
     * window.
     */
    private void showErrorDialog(int errorCode, String errorKey) {
        int step = stateB + 51;
        stateA = step % 128;
        if (!isFinishing()) {
            int dialogStep = stateA + 101;
            stateB = dialogStep % 128;
            boolean dismissible = true;
            GlobalDialogs dialogs;
            if (dialogStep % 2 != 0) {
                dialogs = GlobalDialogs.getInstance();
            } else {
                dialogs = GlobalDialogs.getInstance();
                dismissible = false;
            }
            // GlobalDialogs displays the API error for the given code and key; the last argument
            // is the dismissible flag chosen above.
            dialogs.showApiError(this, errorCode, errorKey, dismissible);
        }
    }

    // Decodes an obfuscated string through reflectively loaded helpers
    private static void decodeString(char[] input, int key, Object[] out) {
        try {
            // The state holds the key and the loop index, and the reflective helpers read and
            // update both.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = input.length;
            long[] decoded = new long[length];
            state.index = 0;
            // The loop body never increments state.index itself, so the loop ends only through the
            // changes the helpers make to the state.
            while (state.index < input.length) {
                int cursor = cursorB + 119;
                cursorA = cursor % 128;
                int position = state.index;
                char current = input[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(-1988969826);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) ReflectionCache.loadClass(
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1304,
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 20250),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zero, (byte) zero, name);
                        // Looked up as a public method taking an int and two Objects; the name
                        // comes from decodeMethodName.
                        method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Each helper result is XORed with keyMask mixed with a constant and stored as a
                // long for the second pass.
                decoded[position] = value ^ (keyMask ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        int classId = 1346 - Color.red(0);
                        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ReflectionCache.loadClass(classId,
                                (char) (52503 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)),
                                43 - Color.red(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zero, (byte) (zero + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int endCursor = cursorA + 95;
                cursorB = endCursor % 128;
            }
            // The second pass narrows each stored long to a char. It calls the same advancing
            // helper, cached under the same id as in the first pass.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < input.length) {
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(1346 - View.combineMeasuredStates(0, 0),
                                (char) (52502 - ExpandableListView.getPackedPositionType(0L)),
                                42 - ImageFormat.getBitsPerPixel(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zero, (byte) (zero + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The decoded chars become the output String; callers intern it before use.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static setter the callbacks use to write retryCount. handleError increments through it, and
     * both success and non-retried errors reset to 0.
     */
    static void setRetryCount(StreamPhotoLikeActivity activityInstance, int retryCountValue) {
        int step = stateB + 7;
        stateA = step % 128;
        if (step % 2 != 0) {
            activityInstance.retryCount = retryCountValue;
            int trap = ((Object[]) null).length;
        } else {
            activityInstance.retryCount = retryCountValue;
        }
        int endStep = stateB + 49;
        stateA = endStep % 128;
        if (endStep % 2 == 0) {
            return;
        }
        int trap = 47 / 0;
    }

    /**
     * Entry point from the scroll listener into the private loadPage, which does its own
     * pageLoading check.
     */
    static void requestPage(StreamPhotoLikeActivity activityInstance, String oldestId) {
        int step = stateB + 1;
        stateA = step % 128;
        boolean oddStep = step % 2 != 0;
        activityInstance.loadPage(oldestId);
        if (oddStep) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Writes pageLoading, which loadPage sets to true before each page request.
     */
    static void setPageLoading(StreamPhotoLikeActivity activityInstance, boolean loadingFlag) {
        int step = stateB + 9;
        stateA = step % 128;
        activityInstance.pageLoading = loadingFlag;
        int endStep = stateA + 61;
        stateB = endStep % 128;
    }

    /**
     * Read by the scroll listener so no page request starts while one is running.
     */
    static boolean isPageLoading(StreamPhotoLikeActivity activityInstance) {
        int step = stateB + 39;
        stateA = step % 128;
        boolean loadingFlag;
        if (step % 2 == 0) {
            loadingFlag = activityInstance.pageLoading;
        } else {
            loadingFlag = activityInstance.pageLoading;
            int trap = ((Object[]) null).length;
        }
        int endStep = stateB + 55;
        stateA = endStep % 128;
        if (endStep % 2 == 0) {
            return loadingFlag;
        }
        ((Object) null).hashCode();
        return loadingFlag;
    }

    /**
     * Public, unlike the other accessors. handleResponse writes it from the response field, and
     * the retry tap writes false.
     */
    public static void setScrollBlocked(StreamPhotoLikeActivity activityInstance, boolean shouldBlockScroll) {
        int step = stateB + 3;
        stateA = step % 128;
        activityInstance.scrollBlocked = shouldBlockScroll;
        int endStep = stateA + 27;
        stateB = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 60 / 0;
        }
    }

    /**
     * Read by both the scroll listener and onResponse; the listener refuses to page during a
     * refresh.
     */
    static boolean isPendingRefresh(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 5;
        stateB = step % 128;
        boolean refreshFlag = activityInstance.pendingRefresh;
        int endStep = stateB + 125;
        stateA = endStep % 128;
        if (endStep % 2 == 0) {
            return refreshFlag;
        }
        int trap = ((Object[]) null).length;
        return refreshFlag;
    }

    /**
     * The value read here multiplies the 500 ms retry delay after handleError has incremented it.
     */
    static int getRetryCount(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 17;
        stateB = step % 128;
        int retryVal = activityInstance.retryCount;
        int endStep = stateA + 103;
        stateB = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
        }
        return retryVal;
    }

    /**
     * Read for the negative clamp, for formatting, and for the singular check, all after the
     * response count has been stored.
     */
    static int getResultCount(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 1;
        stateB = step % 128;
        int count;
        if (step % 2 != 0) {
            count = activityInstance.resultCount;
        } else {
            count = activityInstance.resultCount;
            ((Object) null).hashCode();
        }
        int endStep = stateA + 65;
        stateB = endStep % 128;
        return count;
    }

    /**
     * Gives the anonymous layout manager access to refreshEnabled for its scroll check.
     */
    static boolean isRefreshEnabled(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 61;
        stateB = step % 128;
        boolean enabledFlag = activityInstance.refreshEnabled;
        int endStep = stateB + 59;
        stateA = endStep % 128;
        if (endStep % 2 == 0) {
            return enabledFlag;
        }
        int trap = ((Object[]) null).length;
        return enabledFlag;
    }

    /**
     * Gives other callers the bottom spinner that loadPage shows.
     */
    static ProgressBar getPagingProgress(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 105;
        stateB = step % 128;
        boolean evenStep = step % 2 == 0;
        ProgressBar progressBarView = activityInstance.pagingProgress;
        if (evenStep) {
            int trap = 66 / 0;
        }
        int endStep = stateB + 5;
        stateA = endStep % 128;
        return progressBarView;
    }

    /**
     * Bridges the header click listener to the private openProfile.
     */
    static void launchProfile(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 63;
        stateB = step % 128;
        activityInstance.openProfile();
        int endStep = stateA + 65;
        stateB = endStep % 128;
    }

    /**
     * Bridges the response callback to the private refreshVisibility.
     */
    static void updateVisibility(StreamPhotoLikeActivity activityInstance) {
        int step = stateB + 109;
        stateA = step % 128;
        boolean oddStep = step % 2 != 0;
        activityInstance.refreshVisibility();
        if (oddStep) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Gives the response callback the title view whose text it replaces.
     */
    static TextView getTitleText(StreamPhotoLikeActivity activityInstance) {
        int step = stateB + 117;
        stateA = step % 128;
        TextView titleTextView;
        if (step % 2 == 0) {
            titleTextView = activityInstance.titleText;
        } else {
            titleTextView = activityInstance.titleText;
            ((Object) null).hashCode();
        }
        int endStep = stateA + 49;
        stateB = endStep % 128;
        return titleTextView;
    }

    /**
     * Used by pull-to-refresh, by the retry tap and by delayed automatic retries; all of them pass
     * through loadData's isLoading guard.
     */
    static void triggerLoad(StreamPhotoLikeActivity activityInstance) {
        int step = stateB + 49;
        stateA = step % 128;
        activityInstance.loadData();
        int endStep = stateB + 37;
        stateA = endStep % 128;
    }

    /**
     * Stores the count exactly as given. handleResponse clamps negatives afterwards by calling
     * this again with 0.
     */
    static void setResultCount(StreamPhotoLikeActivity activityInstance, int count) {
        int step = stateA + 35;
        stateB = step % 128;
        activityInstance.resultCount = count;
        int endStep = stateB + 77;
        stateA = endStep % 128;
        if (endStep % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Bridges handleError to the private showErrorDialog, which returns without a dialog when the
     * activity is finishing.
     */
    static void displayError(StreamPhotoLikeActivity activityInstance, int errorCode, String errorKey) {
        int step = stateA + 69;
        stateB = step % 128;
        boolean evenStep = step % 2 == 0;
        activityInstance.showErrorDialog(errorCode, errorKey);
        if (evenStep) {
            int trap = 24 / 0;
        }
    }

    /**
     * Called with false from onResponse, before the body is handled, to free loadData for the next
     * request.
     */
    static void setLoading(StreamPhotoLikeActivity activityInstance, boolean loadingFlag) {
        int step = stateA + 47;
        stateB = step % 128;
        activityInstance.isLoading = loadingFlag;
        int endStep = stateB + 11;
        stateA = endStep % 128;
    }

    /**
     * Read by the scroll listener; true keeps the bottom of the list from requesting more pages.
     */
    static boolean isScrollBlocked(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 107;
        stateB = step % 128;
        boolean blockedFlag = activityInstance.scrollBlocked;
        int endStep = stateA + 105;
        stateB = endStep % 128;
        if (endStep % 2 != 0) {
            return blockedFlag;
        }
        ((Object) null).hashCode();
        return blockedFlag;
    }

    /**
     * Gives the callback the adapter, for setting the reference time and for notifyDataSetChanged.
     */
    static StreamPhotoLikeAdapter getAdapter(StreamPhotoLikeActivity activityInstance) {
        int step = stateB + 33;
        stateA = step % 128;
        StreamPhotoLikeAdapter adapterValue;
        if (step % 2 != 0) {
            adapterValue = activityInstance.adapter;
            int trap = 29 / 0;
        } else {
            adapterValue = activityInstance.adapter;
        }
        return adapterValue;
    }

    /**
     * Called with false by the first full response, so later requests send false.
     */
    static void setShouldReload(StreamPhotoLikeActivity activityInstance, boolean reload) {
        int step = stateB + 31;
        stateA = step % 128;
        activityInstance.shouldReload = reload;
        int endStep = stateB + 35;
        stateA = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 81 / 0;
        }
    }

    /**
     * Gives onResponse the layout whose refresh spinner it stops.
     */
    static CloverPullRefreshLayout getRefreshLayout(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 43;
        stateB = step % 128;
        boolean evenStep = step % 2 == 0;
        CloverPullRefreshLayout layout = activityInstance.refreshLayout;
        if (evenStep) {
            ((Object) null).hashCode();
        }
        int endStep = stateA + 53;
        stateB = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return layout;
    }

    /**
     * Set to true by the refresh listener and to false by the next full response.
     */
    static void setPendingRefresh(StreamPhotoLikeActivity activityInstance, boolean refreshState) {
        int step = stateA + 1;
        stateB = step % 128;
        activityInstance.pendingRefresh = refreshState;
        int endStep = stateA + 41;
        stateB = endStep % 128;
    }

    /**
     * Bridges handleError to the private showRetryState, which leaves the retry target as the only
     * overlay content.
     */
    static void displayRetryState(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 117;
        stateB = step % 128;
        activityInstance.showRetryState();
        int endStep = stateB + 45;
        stateA = endStep % 128;
    }

    /**
     * Builds a name from keyBytes in the same way as decodeCipherName. The first byte is seed * 3
     * + 108, and each later byte subtracts the next source byte. The length is 1 - count * 3, so
     * count 0, as every shown call passes, yields one byte.
     */
    private static void decodeMethodName(int start, short count, int seed, Object[] out) {
        int current = 4 - start * 3;
        int length = 1 - count * 3;
        byte[] source = keyBytes;
        int value = seed * 3 + 108;
        byte[] result = new byte[length];
        decoding:
        {
            int delta;
            int written;
            int index;
            if (source == null) {
                delta = length;
                written = 0;
                index = current;
            } else {
                int first = 0;
                index = current;
                current = value;
                written = first + 1;
                result[first] = (byte) current;
                if (written == length) {
                    // With a one-byte length, only the first byte is written and the loop below is
                    // skipped.
                    break decoding;
                }
                delta = source[index];
            }
            while (true) {
                current += -delta;
                index++;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = source[index];
            }
        }
        // The hibyte String constructor maps each byte to one char with a zero high byte.
        out[0] = new String(result, 0);
    }

    /**
     * Returns a raw List, so callers cast each item to StreamPhotoLikeObject, as the scroll
     * listener does.
     */
    static List getStreamItems(StreamPhotoLikeActivity activityInstance) {
        int step = stateA + 27;
        stateB = step % 128;
        List<StreamPhotoLikeObject> streamItems = activityInstance.streamItems;
        int endStep = stateB + 37;
        stateA = endStep % 128;
        if (endStep % 2 == 0) {
            return streamItems;
        }
        int trap = 63 / 0;
        return streamItems;
    }

    /**
     * Every getResources call on this activity, including the one in getHeaderHeight, returns the
     * ResourceWrapper result. The explicit super.getResources() in onCreate bypasses it.
     */
    @Override
    public Resources getResources() {
        int step = stateA + 37;
        stateB = step % 128;
        Resources original = super.getResources();
        Resources resources1 = ResourceWrapper.wrap(original);
        int endStep = stateA + 41;
        stateB = endStep % 128;
        return resources1;
    }

    /**
     * The unchecked generic cast lets any Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
