/*
 * Shows a paged list of users who share one interest, taken from the launching intent and also
 * shown as the title. onCreate binds the views, hands the adapter the users list and starts the
 * first load. loadInterestUsers replaces the list. Scrolling near the end calls loadMore with the
 * last user's cursor, which appends a page. Three boolean flags keep requests from overlapping.
 * Every intent extra key, request parameter name, JSON field name and fragment tag is built at
 * runtime by the static decode helpers, which find their per-character routines by reflection and
 * cache them in ReflectionCache.methods.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Fragments.InterestUserListMenuFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Profile.ProfileSameInterestAdapter;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;
import unnamed.StreamState;

/**
 * Each network callback and view state change runs through instance fields, so these methods
 * expect onCreate to have bound every view first.
 */
public class ProfileSameInterestActivity extends BaseSessionActivity {
    public static final byte[] methodNameBytes = {};
    /**
     * Not used as a width directly: decode passes it through the same reflected char routine as
     * cipherTable, and the result sets how many columns each table row has.
     */
    private static char encodedTableWidth = '\uaa82';
    /**
     * Each character is mapped through a reflected routine before use, so decode always reads a
     * freshly mapped copy and never changes this array.
     */
    private static char[] cipherTable = new char[]{};

    private static final byte[] firstPageNameBytes = {};
    /**
     * decodeFirstPageKey subtracts 5 from this to get the first argument for
     * decodeFirstPageMethodName.
     */
    private static final int firstPageNameSeed = 6;
    /**
     * Used in two ways: XORed with a fixed mask before StreamState.prepare, and passed unchanged
     * to the reflected per-character routine.
     */
    private static final long firstPageKeySeed = -3871220414960313802L;

    private static final byte[] nextPageNameBytes = {};
    /**
     * Used like firstPageKeySeed, but for the pagination response keys read in parseMoreUsers.
     */
    private static final long nextPageKeySeed = 8960802615529821535L;

    private CloverPullRefreshLayout pullRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProfileSameInterestAdapter adapter;
    private List<ActivityUser> users;
    private ProgressBar pagingProgress; // Bottom paging progress
    private RelativeLayout loadingContainer, progressContainer;
    private RelativeLayout retryContainer;
    private ImageButton closeButton;
    private AppCompatTextView titleView;
    private String interestValue;

    /**
     * Set while the first-page request is in flight, so loadInterestUsers returns early if called
     * again. It is cleared when any response arrives.
     */
    private boolean requestSent = false;
    /**
     * True only during a pull-to-refresh. It skips the full-screen progress state and tells the
     * response handler to stop the refresh indicator.
     */
    private boolean refreshing = false;
    /**
     * Guards pagination on its own, so a page request can run alongside a first-page request.
     */
    private boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base class reports recovery, onCreate returns before setContentView, so no view
        // fields are bound and no load starts.
        if (recoverAppNow()) {
            return;
        }

        setContentView(R.layout.activity_interest_user_list);

        Intent intent = getIntent();
        Object[] interestKey = new Object[1];
        // super.getResources() skips this class's getResources override. View.resolveSize(0, 0)
        // returns 0 for an unspecified spec, so the offset byte is 64.
        decode(super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 34,
                (byte) (64 - View.resolveSize(0, 0)), new char[]{}, interestKey);
        // The decoded key is interned before the lookup. The extra's value is used both as the
        // title and as the interest parameter of every request.
        interestValue = intent.getStringExtra(((String) interestKey[0]).intern());
        users = new ArrayList<>();

        closeButton = findViewById(R.id.ib_close);
        titleView = findViewById(R.id.tv_title);
        pullRefreshLayout = findViewById(R.id.pull_refresh);
        recyclerView = findViewById(R.id.rv_interest);
        // Kept as a field because the scroll listener asks it for the first visible position.
        layoutManager = new LinearLayoutManager(this);
        pagingProgress = findViewById(R.id.pb_paging);
        loadingContainer = findViewById(R.id.loading_container);
        progressContainer = findViewById(R.id.loading_progress_container);
        retryContainer = findViewById(R.id.loading_retry_tap_container);

        titleView.setText(interestValue);

        // The adapter gets the same users list that the loads later fill. Every change made to
        // that list here is followed by a notify call.
        adapter = new ProfileSameInterestAdapter(this, users);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setupListeners();
        // Not a refresh, so this first call shows the full-screen progress state.
        loadInterestUsers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 502 with RESULT_OK and a non-null Intent are handled.
        // Other results are passed to the superclass only.
        if (requestCode == 502 && resultCode == RESULT_OK && data != null) {
            Object[] resultKey = new Object[1];
            decode(getPackageName().length() - 8, (byte) (getApplicationInfo().targetSdkVersion - 32),
                    new char[]{}, resultKey);
            // Two extras are involved: one key must be present, and a second decoded key must hold
            // a true boolean. A missing flag defaults to false.
            if (data.hasExtra(((String) resultKey[0]).intern())) {
                Object[] flagKey = new Object[1];
                decode(getPackageName().codePointAt(0) - 91, (byte) (getApplicationInfo().targetSdkVersion - 32),
                        new char[]{}, flagKey);
                if (data.getBooleanExtra(((String) flagKey[0]).intern(), false)) {
                    // A negative selected position means no row is selected, so nothing is
                    // updated. Otherwise only that row is marked and rebound.
                    int position = adapter.getSelectedPosition();
                    if (position < 0) return;

                    ActivityUser user = users.get(position);
                    user.markUpdated();
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    private void setupListeners() {
        // An enabled callback takes over back presses for this activity and finishes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close button through the dispatcher, so it goes through the same
                // handling as a system back press.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a first-page request is already in flight, loadInterestUsers returns early.
                // The pending response then clears refreshing and stops the indicator.
                if (!refreshing) {
                    refreshing = true;
                    loadInterestUsers();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging. With 30 items, 30 - 10 = 20, so a page
                // is requested once the first visible position is 21 or more.
                if (dy > 0) { // Scrolling down
                    if (!isLoadingMore() && layoutManager.findFirstVisibleItemPosition() > adapter.getItemCount() - 10) {
                        String cursor = users.get(users.size() - 1).getCursor();
                        // The cursor comes from the last stored user. A null or blank cursor means
                        // there is nothing to continue from.
                        if (cursor != null && !cursor.trim().isEmpty()) {
                            loadMore(cursor);
                        }
                    }
                }
            }
        });

        retryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the first-page load again. refreshing is false here, so the
                // full-screen progress state replaces the retry state.
                loadInterestUsers();
            }
        });
    }

    private void loadInterestUsers() {
        // Stops duplicate first-page requests from retry taps, refreshes or onCreate. The flag is
        // cleared only in onResponse.
        if (requestSent) {
            return;
        }
        requestSent = true;

        // During pull-to-refresh the refresh layout shows its own indicator, so the current list
        // stays visible instead of the full-screen progress state.
        if (!refreshing) {
            showProgress();
        }

        // TreeMap keeps the parameters in sorted key order. This request sends only the interest
        // entry.
        TreeMap params = new TreeMap<>();
        Object[] interestKey = new Object[1];
        decode(getApplicationInfo().targetSdkVersion - 25, (byte) (TextUtils.indexOf("", "", 0) + 99),
                new char[]{}, interestKey);
        params.put(((String) interestKey[0]).intern(), interestValue);

        CloverAPI api = new CloverAPI(this);
        api.getSameInterestUsers(params, new ApiCallback() {
            @Override
            public void onResponse(String message) {
                // Both flags are reset before ApiResponse.handle runs, so success and error paths
                // alike leave the activity ready for another load.
                requestSent = false;
                if (refreshing) {
                    refreshing = false;
                    pullRefreshLayout.setRefreshing(false);
                }

                ApiResponse.handle(ProfileSameInterestActivity.this, message, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        parseUsers((JSONObject) data);
                    }

                    @Override
                    public void onError(Object data, int errorCode, String msg) {
                        handleError((JSONObject) data, errorCode, msg);
                    }
                });
            }
        });
    }

    /**
     * The list is cleared before the payload is inspected. showRecycler and the full notify run
     * only when the outer response object is present.
     */
    private void parseUsers(JSONObject data) {
        users.clear();
        Object[] dataKey = new Object[1];
        // TextUtils.indexOf on an empty string returns -1, so the offset passed is 1. The outer
        // object and the array are looked up with keys decoded by identical calls.
        decodeFirstPageKey(new char[]{}, -TextUtils.indexOf("", '0'), dataKey);
        JSONObject responseData = data.optJSONObject(((String) dataKey[0]).intern());
        if (responseData != null) {
            Object[] listKey = new Object[1];
            decodeFirstPageKey(new char[]{}, -TextUtils.indexOf("", '0'), listKey);
            JSONArray arr = responseData.optJSONArray(((String) listKey[0]).intern());
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    ActivityUser user = new ActivityUser(arr.optJSONObject(i));
                    // Users that fail isValid or lack a non-blank cursor are dropped. So every
                    // stored user carries a cursor that loadMore can send.
                    if (user.isValid() && user.getCursor() != null && !user.getCursor().trim().isEmpty()) {
                        users.add(user);
                    }
                }
            }
            showRecycler();
            // A full notify is used because the whole list was replaced, not appended to.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used by both the first-page and paging loads. A failed page also hides the list behind the
     * retry state and shows an API error dialog; the data argument is ignored.
     */
    private void handleError(JSONObject data, int errorCode, String msg) {
        showRetry();
        showErrorDialog(errorCode, msg);
    }

    private boolean isLoadingMore() {
        return loadingMore;
    }

    private void loadMore(String cursor) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Shows only the bottom paging spinner; the list stays visible while the next page loads.
        pagingProgress.setVisibility(View.VISIBLE);

        TreeMap params = new TreeMap<>();

        Object[] interestKey = new Object[1];
        // substring(0, 4) has length 4, so the decoded length is 8, assuming the resource string
        // has at least four characters.
        decode(super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 4,
                (byte) (99 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), new char[]{}, interestKey);
        params.put(((String) interestKey[0]).intern(), interestValue);

        Object[] cursorKey = new Object[1];
        decode(7, (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10), new char[]{}, cursorKey);
        // The cursor of the last stored user tells the server where the next page starts.
        params.put(((String) cursorKey[0]).intern(), cursor);

        CloverAPI api = new CloverAPI(this);
        api.getSameInterestUsers(params, new ApiCallback() {
            @Override
            public void onResponse(String message) {
                // The spinner is hidden and the guard cleared before the result is handled, so a
                // failed page can be requested again on the next downward scroll.
                loadingMore = false;
                pagingProgress.setVisibility(View.GONE);

                ApiResponse.handle(ProfileSameInterestActivity.this, message, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        parseMoreUsers((JSONObject) data);
                    }

                    @Override
                    public void onError(Object data, int errorCode, String msg) {
                        handleError((JSONObject) data, errorCode, msg);
                    }
                });
            }
        });
    }

    /**
     * Appends instead of replacing. A missing outer object or array leaves the list and adapter as
     * they were.
     */
    void parseMoreUsers(JSONObject data) {
        int oldSize = users.size();
        Object[] dataKey = new Object[1];
        decodeNextPageKey(new char[]{}, ViewConfiguration.getJumpTapTimeout() >> 16, dataKey);
        JSONObject responseData = data.optJSONObject(((String) dataKey[0]).intern());
        if (responseData != null) {
            Object[] listKey = new Object[1];
            decodeNextPageKey(new char[]{}, Color.green(0), listKey);
            JSONArray arr = responseData.optJSONArray(((String) listKey[0]).intern());
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    ActivityUser user = new ActivityUser(arr.optJSONObject(i));
                    // Same filter as parseUsers, so appended users also keep the rule that each
                    // stored user has a non-blank cursor.
                    if (user.isValid() && user.getCursor() != null && !user.getCursor().trim().isEmpty()) {
                        users.add(user);
                    }
                }
            }
        }
        // Only appended rows are announced. With oldSize 20 and 7 users added, the adapter gets
        // notifyItemRangeInserted(20, 7). When nothing is added, no notify is sent.
        int newSize = users.size() - oldSize;
        if (newSize > 0) {
            adapter.notifyItemRangeInserted(oldSize, newSize);
        }
    }

    public void openUserFragment(int position) {
        // Stops any fling first, so the list does not keep scrolling, and possibly start paging,
        // under the overlay.
        recyclerView.stopScroll();
        try {
            InterestUserListMenuFragment fragment = new InterestUserListMenuFragment();
            fragment.setUser(users.get(position));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Object[] tag = new Object[1];
            decode(View.MeasureSpec.getMode(0) + 13, (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 113),
                    new char[]{}, tag);
            // Adding to android.R.id.content puts the fragment over the whole activity content. It
            // carries a decoded tag, and the next step adds it to the back stack under a decoded
            // name.
            FragmentTransaction added = transaction.add(android.R.id.content, fragment, ((String) tag[0]).intern());
            Object[] backStackName = new Object[1];
            decode(13 - TextUtils.getOffsetBefore("", 0), (byte) (getApplicationInfo().targetSdkVersion + 80),
                    new char[]{}, backStackName);
            added.addToBackStack(((String) backStackName[0]).intern()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each show method calls this first, so only the chosen state ends up visible. The list is
     * made INVISIBLE rather than GONE, so it keeps its layout.
     */
    private void hideAllStates() {
        recyclerView.setVisibility(View.INVISIBLE);
        loadingContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
    }

    private void showRecycler() {
        hideAllStates();
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        hideAllStates();
        // loadingContainer is made visible by both showProgress and showRetry, each time together
        // with one of the two state containers.
        loadingContainer.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
    }

    private void showRetry() {
        hideAllStates();
        loadingContainer.setVisibility(View.VISIBLE);
        retryContainer.setVisibility(View.VISIBLE);
    }

    final void showErrorDialog(int statusCode, String errorMessage) {
        // The dialog comes from the shared GlobalDialogs instance, with the status code and
        // message from the failed response.
        GlobalDialogs.getInstance().showApiError(this, statusCode, errorMessage, true);
    }

    // Decodes a string by pairs against a table whose characters and width are resolved at runtime
    private static void decode(int length, byte offset, char[] input, Object[] out) {
        // Decodes a string pair by pair from the mapped table and width, then XORs every character
        // with a fixed mask. Any failure, including one inside a reflected call, is rethrown
        // unchecked.
        try {
            CipherState state = new CipherState();
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    char encoded = table[index];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        // The routine is found once by reflection and cached under this key. The
                        // width step below uses the same key, so whichever runs first stores it.
                        Object method = ReflectionCache.methods.get(1380883970);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(1260 - Color.blue(0),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 8618),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(0, 0, (short) 8, name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1380883970, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown when there is one; otherwise the original throwable is.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedTable[index] = decoded;
                    index++;
                }
                // From here on, lookups read the mapped copy, not the static array.
                table = decodedTable;
            }

            char width;
            try {
                Object[] args = {(int) encodedTableWidth};
                Object method = ReflectionCache.methods.get(1380883970);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class decoderClass = (Class) ReflectionCache.loadClass(1259 - TextUtils.indexOf("", '0'),
                            (char) (8619 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            1 - TextUtils.getTrimmedLength(""));
                    Object[] name = new Object[1];
                    decodeMethodName(0, 0, (short) 8, name);
                    method = decoderClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            char[] output = new char[length];
            int pairLength;
            // An odd length leaves one trailing character with no partner. With length 5,
            // pairLength is 4, and output[4] is just input[4] minus offset.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.position = 0;
                // Two characters are consumed per step. A length of 0 or 1 skips this loop,
                // leaving at most the single tail character.
                while (state.position < pairLength) {
                    state.firstChar = input[state.position];
                    state.secondChar = input[state.position + 1];
                    // Equal characters in a pair bypass the table and are each shifted down by
                    // offset.
                    if (state.firstChar != state.secondChar) {
                        int column;
                        try {
                            // The row and column fields of state are read below but not set in
                            // this method before that. They are filled through this call, which
                            // receives the state object.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionCache.methods.get(1756549893);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class decoderClass = (Class) ReflectionCache.loadClass(
                                        1543 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 49388),
                                        39 - ExpandableListView.getPackedPositionGroup(0L));
                                Object[] name = new Object[1];
                                decodeMethodName(0, 0, (short) 0, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1756549893, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // When the computed column matches secondColumn, a second reflected call
                        // supplies the first table index. The second index is secondRow * width +
                        // secondColumn.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionCache.methods.get(1281391569);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(
                                            1542 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 49388),
                                            View.MeasureSpec.getMode(0) + 39);
                                    Object[] name = new Object[1];
                                    decodeMethodName(0, 0, (short) 1, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        } else if (state.firstRow != state.secondRow) {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        } else {
                            // Characters in the same row each move one column left and wrap
                            // around. Adding width - 1 before the modulo keeps the result
                            // non-negative, so with width 5 column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        }
                    } else {
                        output[state.position] = (char) (state.firstChar - offset);
                        output[state.position + 1] = (char) (state.secondChar - offset);
                    }
                    state.position += 2;
                }
            }
            // The mask is applied to every output character, including an odd tail, after all
            // pairs are decoded.
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a method name from a running byte value. count is length * 3 + 1, so a length of 0
     * gives a single byte, and the loop returns before reading the source.
     */
    private static void decodeMethodName(int length, int offset, short seed, Object[] out) {
        byte[] source = methodNameBytes;
        int count = length * 3 + 1;
        int index = 3 - offset * 4;
        int value = 73 - seed;
        byte[] result = new byte[count];
        int position = 0;
        // A null source replaces the start value with count + index.
        if (source == null) {
            value = count + index;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (++position == count) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte adds the next source delta to the previous value. index is advanced
            // before each read, so reading starts at offset 3 - offset * 4 plus 1.
            value += source[index];
        }
    }

    /**
     * Decodes a key from a prepared char array. The first four characters act as a rolling prefix,
     * and only characters from index 4 on form the result.
     */
    private static void decodeFirstPageKey(char[] input, int offset, Object[] out) {
        try {
            StreamState state = new StreamState();
            char[] chars = StreamState.prepare(firstPageKeySeed ^ 0x440c0a7f3e4f22c7L, input, offset);
            // Decoding starts after the four-character prefix; state.counter counts from 0 at that
            // point.
            state.index = 4;
            while (state.index < chars.length) {
                state.counter = state.index - 4;
                // The position is copied before the reflected calls, so the decoded character is
                // written back to the slot that was just read.
                int index = state.index;
                // Each character is XORed with one of the four prefix characters, picked by index
                // % 4: index 4 uses chars[0], 5 uses chars[1], and 9 uses chars[1] again.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long counter = state.counter;
                long seed = firstPageKeySeed;
                char decoded;
                try {
                    Object[] args = {mixed, counter, seed};
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class decoderClass = (Class) ReflectionCache.loadClass(1259 - MotionEvent.axisFromString(""),
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 8617),
                                Color.rgb(0, 0, 0) + 16777217);
                        byte first = (byte) (firstPageNameSeed - 5);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        // firstPageNameSeed - 5 gives 1, and first - 1 gives 0 for both the length
                        // and offset arguments.
                        decodeFirstPageMethodName(first, second, second, name);
                        method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[index] = decoded;
                try {
                    // Nothing in this loop body increments state.index directly. The state is
                    // passed to this second reflected call, and the loop stops only once
                    // state.index reaches chars.length.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class decoderClass = (Class) ReflectionCache.loadClass(802
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) View.getDefaultSize(0, 0),
                                40 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        Object[] name = new Object[1];
                        decodeFirstPageMethodName((byte) 0, (short) 0, (byte) 0, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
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
            // The four prefix characters are dropped. A 10-character prepared array gives a
            // 6-character key.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works like decodeMethodName, but subtracts each source delta. count is 1 - length * 3, so a
     * length of 0 gives one byte.
     */
    private static void decodeFirstPageMethodName(byte seed, short length, byte offset, Object[] out) {
        byte[] source = firstPageNameBytes;
        int count = 1 - length * 3;
        int index = 4 - offset * 4;
        int value = seed * 4 + 112;
        byte[] result = new byte[count];
        int position = 0;
        // A null source negates the start value, adds count and skips one source slot.
        if (source == null) {
            index++;
            value = -value + count;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == count) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value = -delta + value;
            position = next;
        }
    }

    /**
     * Works like decodeFirstPageKey, but with its own seed. It shares the same two ReflectionCache
     * keys, so whichever decoder runs first caches the routines both use.
     */
    private static void decodeNextPageKey(char[] input, int offset, Object[] out) {
        try {
            StreamState state = new StreamState();
            char[] chars = StreamState.prepare(nextPageKeySeed ^ 0x440c0a7f3e4f22c7L, input, offset);
            state.index = 4;
            while (state.index < chars.length) {
                state.counter = state.index - 4;
                int index = state.index;
                // Same prefix mixing as the first-page decoder: each character is XORed with
                // chars[index % 4].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long counter = state.counter;
                long seed = nextPageKeySeed;
                char decoded;
                try {
                    Object[] args = {mixed, counter, seed};
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(1260 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (TextUtils.indexOf("", '0', 0) + 8619),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1);
                        Object[] name = new Object[1];
                        decodeNextPageMethodName((byte) 0, (byte) 0, (short) 0, name);
                        method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[index] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(
                                803 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (ViewConfiguration.getTouchSlop() >> 8),
                                39 - android.os.Process.getGidForName(""));
                        Object[] name = new Object[1];
                        decodeNextPageMethodName((byte) 0, (byte) 0, (short) 1, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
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
            // As in decodeFirstPageKey, the four-character prefix is left out of the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Adds source deltas like decodeMethodName. count is length * 2 + 1, and position starts at -1
     * so the first increment writes slot 0.
     */
    private static void decodeNextPageMethodName(byte offset, byte length, short seed, Object[] out) {
        int index = offset * 3 + 4;
        int value = 116 - seed * 4;
        int count = length * 2 + 1;
        byte[] source = nextPageNameBytes;
        byte[] result = new byte[count];
        int position = -1;
        int last = count - 1;
        // A null source adds index to the start value and skips one source slot.
        if (source == null) {
            value = index + value;
            index++;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            // The string is built once the slot at count - 1 is written; for count 1 that is the
            // first byte, before any source read.
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += source[index];
            index++;
        }
    }

    @Override
    public Resources getResources() {
        return ResourcesWrapper.wrap(super.getResources());
    }

    /**
     * Erasure turns the cast into a no-op, so any throwable, checked or not, is thrown as is. The
     * method never returns; callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
