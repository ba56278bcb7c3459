/*
 * Shows the user's favorites in a RecyclerView, fetching them through CloverAPI.fetchFavorites and
 * switching the screen between progress, error and list states. onCreate wires the views and
 * starts loadFavorites, which replaces the whole list. Reaching the bottom of the list calls
 * loadMore, which appends the next batch keyed by the last entry's paging key, while
 * pull-to-refresh and a tap on the error layout both rerun loadFavorites. The flags isFetching,
 * isRefreshing, isLoadingMore and isEndReached, plus the pageNumber retry counter, are shared by
 * these paths, and the anonymous callbacks reach them through static accessors. JSON field names
 * and an outgoing string are built at run time by decryptString and decodeString, which call
 * helper methods found by reflection and cached in ReflectionCache.
 */
package co.calvotro.clover.More.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.More.FavoritesAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CharCipherState;
import unnamed.ReflectionCache;
import unnamed.ResourceWrapper;
import unnamed.ShiftCipherState;

/**
 * Both CloverAPI callbacks check isFinishing before touching views or flags, so a response that
 * arrives after the screen starts closing is dropped.
 */
public class FavoritesActivity extends BaseSessionActivity {

    // ── Views ─────────────────────────────────────────────────────────────────
    private ImageButton closeButton;
    private TextView sortButton;
    private TextView sortHeader;
    private CloverPullRefreshLayout pullRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private ConstraintLayout progressLayout;
    private ConstraintLayout errorLayout;

    // ── State ─────────────────────────────────────────────────────────────────
    private FavoritesAdapter adapter;
    /**
     * This same list object is passed to the adapter. The code keeps that instance, clears or
     * appends to it, and then calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<ActivityUser> favorites;
    /**
     * Counts consecutive retries after error code 2102 and scales the retry delay; it is also
     * passed to fetchFavorites. Each success and every other error reset it to 0.
     */
    private int pageNumber = 0;
    private boolean isFetching = false;    // lock — prevents simultaneous fetches
    /**
     * Set by the pull-to-refresh listener before loadFavorites runs, so that load keeps the pull
     * spinner instead of the full-screen progress layout; cleared when the response arrives.
     */
    private boolean isRefreshing = false;  // pull-to-refresh flag
    /**
     * Stops loadMore from starting a second request while one is in flight; cleared as soon as
     * that response arrives, before its body is handled.
     */
    private boolean isLoadingMore = false; // load-more flag
    /**
     * Set only from the response's end field; when true, the scroll listener stops asking for
     * pages. It changes only when a later response carries that field again.
     */
    private boolean isEndReached = false;
    /**
     * Sort mode sent with each fetch and given to the adapter: 1 for non-premium users, otherwise
     * the value held in Global.
     */
    int sortOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow returns true, onCreate returns before any layout is set, so no view
        // field is assigned and no fetch starts.
        if (recoverAppNow()) return;
        setContentView(R.layout.activity_favorites);

        // Only premium users get the stored sort choice; everyone else is fixed to 1, which
        // updateSortLabel labels as most recent.
        sortOrder = SessionHelper.isPremiumUser()
                ? Global.getInstance().favoritesSortOrder
                : 1;

        favorites = new ArrayList<>();
        // The adapter gets the sort mode now and again through setMode after each full load.
        adapter = new FavoritesAdapter(this, favorites, sortOrder);

        closeButton = findViewById(R.id.ib_close);
        sortButton = findViewById(R.id.tv_sort);
        sortHeader = findViewById(R.id.tv_sort_header);
        // Must follow the lookup of sortHeader, because it writes that view's text.
        updateSortLabel();

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        pullRefreshLayout = findViewById(R.id.pull_refresh_layout);
        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before loadFavorites so that call skips showProgress and the
                // jump to the top, leaving the pull spinner as the only indicator.
                setRefreshingFlag(FavoritesActivity.this, true);
                loadFavorites();
            }
        });

        progressBar = findViewById(R.id.pb_paging);
        progressLayout = findViewById(R.id.layout_progress);
        errorLayout = findViewById(R.id.layout_error);

        setupListeners();

        // Show progress on initial load, then fetch the first page
        showProgress();
        loadFavorites();
    }

    /**
     * Attaches the close, sort, scroll and error-retry handlers; it needs the view fields that
     * onCreate assigns first.
     */
    private void setupListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { finish(); }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The sort button does not change sortOrder here; it calls openFavoritesLink.
                openFavoritesLink();
            }
        });

        final FavoritesActivity activity = this;
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 limits this to downward scrolls, and canScrollVertically(dy) being false
                // means the list cannot move further down, so the last row is on screen.
                if (dy > 0 && !recyclerView.canScrollVertically(dy)) {
                    // A page is requested only when no pull refresh or load-more is running, the
                    // server has not signalled the end, and the list has at least one entry to
                    // page from.
                    if (!FavoritesActivity.isRefreshing(activity) && !activity.isLoadingMore && !FavoritesActivity.isEndReached(activity) && !FavoritesActivity.getFavorites(activity).isEmpty()) {
                        // The last entry's paging key is the cursor for the next batch; the cast
                        // is needed because getFavorites returns a raw List.
                        loadMore(((ActivityUser) FavoritesActivity.getFavorites(activity).get(FavoritesActivity.getFavorites(activity).size()- 1)).getPagingKey());
                    }
                }
            }
        }; recyclerView.addOnScrollListener(onScrollListener);

        // A tap on the error layout retries the full load, with the progress layout replacing the
        // error.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showProgress();
                loadFavorites();
            }
        });

    }

    /**
     * Replaces the whole list with the first batch. A call is ignored while isFetching is set.
     * When the load is not a pull refresh, it first shows the progress layout and scrolls to the
     * top.
     */
    final void loadFavorites() {
        if (isFetching) return;
        isFetching = true;
        if (!isRefreshing) { showProgress(); recyclerView.scrollToPosition(0); }

        // A null paging key asks for the first batch, and pageNumber carries the current retry
        // count.
        new CloverAPI(this).fetchFavorites(null, true, sortOrder, pageNumber, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // A late response is dropped here without clearing any flag or touching views.
                if (isFinishing()) return;
                // The fetch lock is released before the body is handled, so the delayed retry in
                // handleError can pass the guard in loadFavorites.
                setFetching(FavoritesActivity.this, false);
                // Stops the pull spinner only when this load came from a pull refresh.
                if (isRefreshing(FavoritesActivity.this)) {
                    setRefreshingFlag(FavoritesActivity.this, false);
                    getPullRefreshLayout(FavoritesActivity.this).setRefreshing(false);
                }
                // ApiResponse.handle gets a callback whose onSuccess and onError pass the data,
                // cast to JSONObject, to parseFavorites and handleError.
                ApiResponse.handle(getActivityContext(FavoritesActivity.this), response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        parseFavorites((JSONObject) data);
                    }

                    @Override
                    public void onError(Object data, int errorDialogCode, String response) {
                        handleError((JSONObject) data, errorDialogCode, response);
                    }

                    public void parseFavorites(JSONObject data) {
                        // A successful load ends any retry sequence, so the counter returns to 0,
                        // and the old entries are dropped before the new batch is added.
                        FavoritesActivity.setPageNumber(FavoritesActivity.this, 0);
                        getFavorites(FavoritesActivity.this).clear();
                        // Device time is the fallback timestamp for the adapter when the response
                        // lacks the time field.
                        long serverTime = System.currentTimeMillis();
                        Object[] timeKey = new Object[1];
                        // decryptString writes the field name into timeKey[0], and intern returns
                        // the canonical String for it. isNull is true both for a missing field and
                        // for a JSON null, and either one keeps the fallback time.
                        decryptString((char) (TextUtils.getTrimmedLength("") + 31554), new char[]{'\uf68b', '\u44dc'}, new char[]{}, View.getDefaultSize(0, 0), new char[]{}, timeKey);
                        if (!data.isNull(((String) timeKey[0]).intern())) {
                            Object[] timeValueKey = new Object[1];
                            // The value is read under a second name built by decryptString in the
                            // same way.
                            decryptString((char) (TextUtils.indexOf("", "", 0, 0) + 31554), new char[]{'\uf68b', '\u44dc'}, new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8, new char[]{}, timeValueKey);
                            serverTime = Utilities.toLong(data.opt(((String) timeValueKey[0]).intern()));
                        }
                        adapter.setTimestamp(serverTime);
                        Object[] endKey = new Object[1];
                        decryptString((char) (1 - Long.signum(ViewConfiguration.getZoomControlsTimeout())), new char[]{}, new char[]{}, 1 - Long.signum(SystemClock.elapsedRealtime()), new char[]{}, endKey);
                        // If the end field is absent or null, isEndReached keeps its previous
                        // value.
                        if (!data.isNull(((String) endKey[0]).intern())) {
                            Object[] endValueKey = new Object[1];
                            decryptString((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), new char[]{}, new char[]{}, KeyEvent.normalizeMetaState(0), new char[]{}, endValueKey);
                            // Only a value of exactly 1, after Utilities.toInt converts it, marks
                            // the end; any other value clears the flag.
                            FavoritesActivity.setEndReached(FavoritesActivity.this,1 == Utilities.toInt(data.opt(((String) endValueKey[0]).intern())));
                        }
                        Object[] usersKey = new Object[1];
                        decryptString((char) (30218 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())), new char[]{}, new char[]{}, -603877543 - View.resolveSizeAndState(0, 0, 0), new char[]{}, usersKey);
                        // optJSONArray returns null when the users field is missing or is not an
                        // array, and then the list stays empty after the clear above.
                        JSONArray jsonArray = data.optJSONArray(((String) usersKey[0]).intern());
                        if (jsonArray != null) {
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                // Each element is wrapped in an ActivityUser, and entries that
                                // fail isValid are skipped, so the list can end up shorter than
                                // the array.
                                BaseUser favorite = new ActivityUser(jsonArray.optJSONObject(i));
                                if (favorite.isValid()) getFavorites(FavoritesActivity.this).add(favorite);
                            }
                        }
                        sortHeader.setVisibility(getFavorites(FavoritesActivity.this).size() > 0 ? View.VISIBLE : View.GONE);
                        // The adapter mode is refreshed from sortOrder before the full redraw.
                        getAdapter(FavoritesActivity.this).setMode(FavoritesActivity.getSortOrder(FavoritesActivity.this));
                        getAdapter(FavoritesActivity.this).notifyDataSetChanged();
                        // Hides the progress and error layouts and leaves the header visible only
                        // when at least one valid entry was added.
                        updateEmptyState();
                    }
                    public void handleError(JSONObject data, final int errorDialogCode, String response) {
                        // Code 2102 retries the full load with a delay that grows linearly. The
                        // counter goes to 1 and the retry runs after 500 ms; if it fails the same
                        // way, the next retry runs after 1000 ms, then 1500 ms.
                        if (errorDialogCode == 2102) {
                            FavoritesActivity.setPageNumber(FavoritesActivity.this, FavoritesActivity.getPageNumber(FavoritesActivity.this) + 1);
                            // A Handler built with no Looper argument binds to the Looper of the
                            // thread running this callback, and the retry is posted there.
                            new Handler().postDelayed(new Runnable() {
                                public void run() { loadFavorites(); }
                            }, 500L * FavoritesActivity.getPageNumber(FavoritesActivity.this));
                        } else {
                            // Any other code ends the retry sequence, switches the screen to the
                            // error layout (a tap on it reloads) and shows the error dialog.
                            FavoritesActivity.setPageNumber(FavoritesActivity.this, 0);
                            showErrorState(FavoritesActivity.this);
                            showErrorDialog(errorDialogCode, response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Appends the batch that follows lastReadGroupKey. Only one such request runs at a time, and
     * the small paging progress bar shows while it is in flight.
     */
    private void loadMore(String lastReadGroupKey) {
        if (isLoadingMore) return;
        isLoadingMore = true;
        progressBar.setVisibility(View.VISIBLE);

        // Sends the last entry's paging key together with sortOrder and the retry counter.
        new CloverAPI(this).fetchFavorites(lastReadGroupKey, true, sortOrder, pageNumber, new ApiCallback() {
            public void onResponse(String response) {
                if (isFinishing()) return;
                // The flag is cleared before the result is handled, so a delayed retry can enter
                // loadMore again.
                isLoadingMore = false;
                progressBar.setVisibility(View.GONE);
                ApiResponse.handle(getSessionContext(FavoritesActivity.this), response, new ApiResponseCallback() {
                    public void onSuccess(Object object) {
                        // Success resets the retry counter. Unlike parseFavorites, this keeps the
                        // existing entries and appends the new ones.
                        FavoritesActivity.setPageNumber(FavoritesActivity.this, 0);
                        JSONObject data = (JSONObject) object;
                        Object[] usersKey = new Object[1];
                        decryptString((char) (30218 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())), new char[]{}, new char[]{}, -603877543 - View.resolveSizeAndState(0, 0, 0), new char[]{}, usersKey);
                        JSONArray jsonArray = data.optJSONArray(((String) usersKey[0]).intern());
                        if (jsonArray != null) {
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                BaseUser favorite = new ActivityUser(jsonArray.optJSONObject(i));
                                if (favorite.isValid()) getFavorites(FavoritesActivity.this).add(favorite);
                            }
                            // The adapter is notified only when the users array is present,
                            // because the list is unchanged otherwise.
                            getAdapter(FavoritesActivity.this).notifyDataSetChanged();
                        }
                        Object[] endKey = new Object[1];
                        decryptString((char) (1 - Long.signum(ViewConfiguration.getZoomControlsTimeout())), new char[]{}, new char[]{}, 1 - Long.signum(SystemClock.elapsedRealtime()), new char[]{}, endKey);
                        // The end flag is updated only when the field is present and not null; a
                        // value of 1 stops further paging.
                        if (!data.isNull(((String) endKey[0]).intern())) {
                            isEndReached = 1 == Utilities.toInt(data.opt(((String) endKey[0]).intern()));
                        }
                    }
                    public void onError(Object data, final int errorDialogCode, String response) {
                        // Code 2102 retries the same request with the same key after 500 ms times
                        // the new counter, so 500 ms on the first retry, then 1000 ms.
                        if (errorDialogCode == 2102) {
                            FavoritesActivity.setPageNumber(FavoritesActivity.this, pageNumber + 1);
                            new Handler().postDelayed(new Runnable() {
                                public void run() { loadMore(lastReadGroupKey); }
                            }, 500L * FavoritesActivity.getPageNumber(FavoritesActivity.this));
                        } else {
                            // Other errors reset the counter and show only the dialog. The list
                            // already on screen stays, no error layout appears, and scrolling to
                            // the bottom again starts a new request.
                            FavoritesActivity.setPageNumber(FavoritesActivity.this, 0);
                            showErrorDialog(errorDialogCode, response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets the header text for the current sortOrder. Modes 1, 2, 3, 5 and 7 have labels; any
     * other value leaves the header's existing text as it is.
     */
    private void updateSortLabel() {
        // Mode 1 returns early, so the switch below handles only the other modes.
        if (sortOrder == 1) { sortHeader.setText("SORTED BY MOST RECENT"); return; }
        switch (sortOrder) {
            case 2: sortHeader.setText("SORTED BY AGE");      break;
            case 3: sortHeader.setText("SORTED BY DISTANCE"); break;
            case 5: sortHeader.setText("SORTED BY ONLINE");   break;
            case 7: sortHeader.setText("SORTED BY NAME");     break;
            default: break;
        }
    }

    /**
     * Builds a string with decodeString and passes it to Utilities.openLink. Its length is the
     * app's target SDK level minus 21, and the offset added to each char is the second code point
     * of the first four chars of a string resource, plus 59.
     */
    private void openFavoritesLink() {
        int length = getApplicationInfo().targetSdkVersion - 21;
        char[] chars = {};
        int shift = 2 - Gravity.getAbsoluteGravity(0, 0);
        // Calls super.getResources so this lookup skips the ResourceWrapper applied by this
        // class's own getResources.
        int offset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) + 59;
        Object[] out = new Object[1];
        decodeString(length, chars, true, shift, offset, out);
        // intern returns the canonical String for the decoded value before it is passed on.
        Utilities.openLink(this, ((String) out[0]).intern());
    }

    // ── State methods ─────────────────────────────────────────────────────────
    final void updateEmptyState() {
        hideStates();    // ← hide ALL first
        sortHeader.setVisibility(favorites.size() > 0 ? View.VISIBLE : View.GONE);
    }
    final void showProgress() {
        hideStates();    // ← hide ALL first
        progressLayout.setVisibility(View.VISIBLE);
    }
    private void showErrorState() {
        hideStates();
        errorLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Every state method calls this first, so at most one of the progress and error layouts is
     * visible, and the sort header stays hidden until updateEmptyState shows it again.
     */
    private void hideStates() {
        sortHeader.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }
    private void showErrorDialog(int errorDialogCode, String response) {
        // Skipped while the activity is finishing, so no dialog is attached to an activity that is
        // closing.
        boolean result = isFinishing();
        if (result) return;
        GlobalDialogs.getInstance().showErrorDialog(this, errorDialogCode, response, true);
    }

    /**
     * Every resource request made through this activity's getResources passes through
     * ResourceWrapper.wrap, which is called again on each request.
     */
    @Override
    public Resources getResources() {
        return ResourceWrapper.wrap(super.getResources());
    }

    // ── Static helpers ────────────────────────────────────────────────────────
    static Context getActivityContext(FavoritesActivity activity) { return activity.context; }
    static Context getSessionContext(FavoritesActivity activity) { return activity.context; }
    static RecyclerView getRecyclerView(FavoritesActivity activity) { return activity.recyclerView; }
    static CloverPullRefreshLayout getPullRefreshLayout(FavoritesActivity activity) { return activity.pullRefreshLayout; }
    static ProgressBar getProgressBar(FavoritesActivity activity) { return activity.progressBar; }
    static TextView getSortHeader(FavoritesActivity activity) { return activity.sortHeader; }
    static List getFavorites(FavoritesActivity activity) { return activity.favorites; }
    static FavoritesAdapter getAdapter(FavoritesActivity activity) { return activity.adapter; }
    static boolean isEndReached(FavoritesActivity activity) { return activity.isEndReached; }
    static boolean isRefreshing(FavoritesActivity activity) { return activity.isRefreshing; }
    static boolean isLoadingMore(FavoritesActivity activity) { return activity.isLoadingMore; }
    static int getPageNumber(FavoritesActivity activity) { return activity.pageNumber; }
    static int getSortOrder(FavoritesActivity activity) { return activity.sortOrder; }

    // ── Static setters ────────────────────────────────────────────────────────
    static void setPageNumber(FavoritesActivity activity, int pageNumber) { activity.pageNumber = pageNumber; }
    static void setEndReached(FavoritesActivity activity, boolean isEndReached) { activity.isEndReached = isEndReached; }
    static void setFetching(FavoritesActivity activity, boolean isFetching) { activity.isFetching = isFetching; }
    static void setRefreshingFlag(FavoritesActivity activity, boolean isRefreshing) { activity.isRefreshing = isRefreshing; }
    static void setLoadingMore(FavoritesActivity activity, boolean isLoadingMore) { activity.isLoadingMore = isLoadingMore; }
    static void setSortOrder(FavoritesActivity activity, int sortOrder) { activity.sortOrder = sortOrder; }

    // ── Static actions ────────────────────────────────────────────────────────
    static void loadFavorites(FavoritesActivity activity) { activity.loadFavorites(); }
    static void loadMore(FavoritesActivity activity, String lastReadGroupKey) { activity.loadMore(lastReadGroupKey); }
    static void showProgress(FavoritesActivity activity) { activity.showProgress(); }
    static void showErrorState(FavoritesActivity activity) { activity.showErrorState(); }
    static void updateEmptyState(FavoritesActivity activity) { activity.updateEmptyState(); }
    static void showErrorDialog(FavoritesActivity activity, int errorDialogCode, String response) { activity.showErrorDialog(errorDialogCode, response); }
    static void openFavoritesLink(FavoritesActivity activity) { activity.openFavoritesLink(); }
    static void updateSortLabel(FavoritesActivity activity) { activity.updateSortLabel(); }

    /**
     * Byte table that decodeBytesText reads from after storing the first byte of each name.
     */
    public static final byte[] emptyBytes = new byte[0];
    public static final int SEED_BYTE = 236;

    static int sessionCounter = 0;
    static int stateCounter = 1;

    /**
     * Second argument of the reflective char mapping in decodeString, passed with every char.
     */
    private static int decodeKey = 1932100831;

    /**
     * Table of byte steps that decodeMethodName adds after the first byte. The low bits of
     * NAME_SEED set the arguments for two of the method names used in decryptString.
     */
    public static final byte[] nameTable = {};
    public static final int NAME_SEED = 143;
    /**
     * startValue, digitTest and cycleState are each XORed with the same 64-bit constant when
     * decryptString forms an output char.
     */
    private static long startValue = 4369852929082059149L;
    private static char digitTest = '\ub88b';
    private static int cycleState = 1611774091;

    /**
     * Builds a byte array of skip * 2 + 1 entries and turns it into a String. The first byte is
     * 104 - offset * 3, and each later byte is the previous one minus the next entry of
     * emptyBytes, starting at index count * 4 + 4. With skip 0 the array has one byte: the loop
     * stores it and returns before reading the table.
     */
    private static void decodeBytesText(byte offset, byte count, byte skip, Object[] out) {
        int i = count * 4 + 4;
        int j = 104 - offset * 3;
        int k = skip * 2 + 1;
        byte[] s = emptyBytes;
        byte[] data = new byte[k];
        int limit = k - 1;
        int idx = 0;

        if (s == null) {
            j = -j + i++;
        }

        while (true) {
            data[idx] = (byte) j;
            int next = idx + 1;
            // The end test comes after the store, so the last byte is written before the method
            // returns.
            if (idx == limit) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes one char from 0 to 255.
                out[0] = new String(data, 0);
                return;
            }
            byte b = s[i];
            i++;
            j = -b + j;
            idx = next;
        }
    }

    /**
     * Uses the same scheme as decodeBytesText with other constants. The first byte is 100 -
     * offset, later bytes add entries of nameTable starting at index 4 - skip * 3, and the length
     * is count * 2 + 1. The three calls in decryptString pass count 0, so each gets a one-byte
     * name and never reads the table.
     */
    private static void decodeMethodName(byte offset, short count, short skip, Object[] out) {
        int value = 100 - offset;
        int index = 4 - skip * 3;
        int size = count * 2 + 1;
        byte[] table = nameTable;
        byte[] data = new byte[size];
        int limit = size - 1;
        int position = 0;

        if (table == null) {
            value += index;
            index++;
        }

        while (true) {
            data[position] = (byte) value;
            if (position == limit) {
                out[0] = new String(data, 0);
                return;
            }
            position++;
            value = table[index] + value;
            index++;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decryptString(char key, char[] input, char[] table, int tableOffset, char[] seed, Object[] out) {
        CharCipherState state = new CharCipherState();
        int seedLength = seed.length;
        char[] seedCopy = new char[seedLength];
        int tableLength = table.length;
        char[] tableCopy = new char[tableLength];

        System.arraycopy(seed, 0, seedCopy, 0, seedLength);
        System.arraycopy(table, 0, tableCopy, 0, tableLength);

        // key is XORed into the first seed entry and tableOffset is added to the third table
        // entry, so both arguments change the result without being stored.
        seedCopy[0] ^= key;
        tableCopy[2] += (char) tableOffset;
        int len = input.length;
        char[] chars = new char[len];
        state.index = 0;

        // Each pass calls four helper methods by reflection. Two return indices taken from state,
        // one updates state from a mixed seed value and a table char, and one returns the char
        // written back into the table.
        while (state.index < len) {
            int keyIndex;
            try {
                Object[] args = {state};
                // The Method is looked up once and cached under this int key in
                // ReflectionCache.methods, so later passes and later calls skip the class lookup
                // and the name decoding.
                Object method = ReflectionCache.methods.get(-178979811);
                if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(1176 - Color.blue(0),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            42 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    byte first = (byte) (NAME_SEED & 1);
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    decodeMethodName(first, second, (byte) second, name);
                    // getMethod only finds a public method taking a single Object, so the helper
                    // must have exactly that signature.
                    method = type.getMethod((String) name[0], Object.class);
                    ReflectionCache.methods.put(-178979811, method);
                }
                // The null target means the helper is static; its Integer result is unboxed into
                // keyIndex.
                keyIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                // Method.invoke wraps any exception the helper throws in an
                // InvocationTargetException, so the cause is rethrown to surface the helper's own
                // exception; other failures, such as a missing method, are rethrown as they are.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(thrown);
            }

            int secondIndex;
            try {
                Object[] args = {state};
                Object method = ReflectionCache.methods.get(1019122579);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(1135 - TextUtils.getOffsetAfter("", 0),
                            (char) (1 - Long.signum(ViewConfiguration.getZoomControlsTimeout())),
                            1 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    byte first = (byte) (NAME_SEED & 2);
                    byte second = (byte) (first - 2);
                    Object[] name = new Object[1];
                    decodeMethodName(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], Object.class);
                    ReflectionCache.methods.put(1019122579, method);
                }
                secondIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(thrown);
            }

            // state.index % 4 cycles through the first four seed entries, so the seed needs at
            // least four chars when the input has four or more.
            int mixed = seedCopy[state.index % 4] * 32718;
            char tableChar = tableCopy[keyIndex];
            try {
                Object[] args = {state, mixed, (int) tableChar};
                Object method = ReflectionCache.methods.get(1892419394);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(View.resolveSize(0, 0) + 1586,
                            (char) (48117 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                            49 - AndroidCharacter.getMirror('0'));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeMethodName(first, second, (byte) second, name);
                    // This helper takes the state and two ints and its return value is not used;
                    // it is called for its effect on state.
                    method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                    ReflectionCache.methods.put(1892419394, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(thrown);
            }

            int seedMixed = seedCopy[secondIndex] * 32718;
            char value = tableCopy[keyIndex];
            char currentChar;
            try {
                Object[] args = {seedMixed, (int) value};
                Object method = ReflectionCache.methods.get(554253936);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1843,
                            (char) (42938 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))),
                            64 - View.resolveSizeAndState(0, 0, 0)))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(554253936, method);
                }
                currentChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(thrown);
            }

            // The helper's char replaces the table entry at secondIndex and the state's value
            // replaces the seed entry there, so each char depends on those decoded before it.
            tableCopy[secondIndex] = currentChar;
            seedCopy[secondIndex] = state.value;

            int charIndex = state.index;
            char fullChar = input[state.index];
            // The output char XORs the updated seed entry, the input char and three fields, each
            // masked with the same constant; the final cast to char keeps only the low 16 bits.
            long keyHash = seedCopy[secondIndex] ^ fullChar ^ (startValue ^ 0xfce342776011b88bL);

            chars[charIndex] = (char) (int) ((int) (cycleState ^ 0xfce342776011b88bL) ^ keyHash
                    ^ (char) (int) (digitTest ^ 0xfce342776011b88bL));

            // Advancing the shared index also moves the position the helpers read from state on
            // the next pass.
            state.index++;
        }

        out[0] = new String(chars);
    }

    /**
     * Turns a char array into a String of the given length in three stages. For each char it adds
     * offset, maps the sum through a reflective helper with decodeKey, and lets a second helper
     * advance state. It then rotates the result left by shift and, if reverse is set, reverses the
     * order.
     */
    private static void decodeString(int length, char[] input, boolean reverse, int shift, int offset, Object[] out) {
        ShiftCipherState state = new ShiftCipherState();
        char[] result = new char[length];
        state.index = 0;
        // This loop never increments state.index itself; it relies on the helper invoked with
        // state to move it forward.
        while (state.index < length) {
            state.current = input[state.index];
            result[state.index] = (char) (offset + state.current);
            int position = state.index;
            char value = result[position];
            char mapped;
            try {
                Object[] args = {(int) value, decodeKey};
                Object method = ReflectionCache.methods.get(1741952746);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1740,
                            (char) (1012 - KeyEvent.keyCodeFromString("")), Drawable.resolveOpacity(0, 0) + 62))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(1741952746, method);
                }
                // The helper returns a Character, and the mapped value replaces the offset char at
                // the same position.
                mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(thrown);
            }
            result[position] = mapped;
            try {
                // state is passed twice to the helper cached under 1215437583, whose name comes
                // from decodeBytesText.
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(1215437583);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                            + 1540, (char) (ExpandableListView.getPackedPositionChild(0L) + 30486),
                            (ViewConfiguration.getTapTimeout() >> 16) + 1);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeBytesText(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1215437583, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(thrown);
            }
        }

        // Rotation example with length 5 and shift 2: [a,b,c,d,e] is copied, the first 2 chars go
        // to the end and the rest to the front, giving [c,d,e,a,b]. A shift of 0 or less keeps the
        // order.
        if (shift > 0) {
            state.shift = shift;
            // The copy is needed because both arraycopy calls would otherwise read from result
            // while writing into it.
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, result, 0, length - state.shift);
        }

        // Reversal reads from the far end, so [c,d,e,a,b] becomes [b,a,e,d,c]. As in the first
        // loop, state.index moves only through the reflective call.
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        // This is the same cached method as in the first loop; the lookup runs
                        // only if that cache entry is still empty.
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1540 - Color.argb(0, 0, 0, 0),
                                (char) (30485 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                Color.blue(0) + 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeBytesText(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(thrown);
                }
            }
            result = reversed;
        }

        out[0] = new String(result);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
