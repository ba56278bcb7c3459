/*
 * Shows a paged, pull-to-refresh list of ActivityUser entries fetched with
 * CloverAPI.getPassedUsers, with full-screen progress and error layouts and a close button that
 * goes back through HomeActivity. loadData asks for the first page with the current offset and
 * hands the reply to PassedFragment$5. fetchPage runs when the list is scrolled to its bottom,
 * asks for the page after the last user and parses that reply inline, either appending to the list
 * or, for error codes 7001 and 7002, rebuilding it. The users list is created once in onCreate and
 * given to the adapter, so every load changes that one list in place. The loading, fetching and
 * refreshing flags keep requests from overlapping, and field keys, tags and reflected method names
 * are built at run time by the two decrypt routines and decodeName rather than written as
 * literals.
 */
package co.calvotro.clover.More.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.More.PassedAdapter;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BlockCipherState;
import unnamed.ReflectionCache;
import unnamed.StreamCipherState;

public class PassedFragment
        extends BasicFragment {

    /**
     * Step table for the outer decodeName, which reads it only when the requested name is longer
     * than one char; with length 1 its loop returns before the first read.
     */
    public static final byte[] NAME_BYTES = {};

    // Masks applied by the string decoder
    private static long xorLong = -224262475958077301L;
    /**
     * Each of these masks is XORed with the same long constant inside decrypt, and all three
     * results are XORed into every output char, so changing any of them changes every decoded
     * string.
     */
    private static char xorChar = '\ub88b';
    private static int xorInt = 780209721;

    /**
     * Root of the inflated layout; every view field below is found inside it in onCreateView.
     */
    private View rootView;
    private ConstraintLayout progressLayout, errorLayout;
    private ImageButton closeButton;

    private LinearLayoutManager layoutManager;
    /**
     * Sent to getPassedUsers by loadData, and a value of 0 or less makes a non-refresh load show
     * the full-screen progress and scroll to the top. Outside loadData, only getRetryCount and
     * setRetryCount read or write it.
     */
    private int offset = 0;

    private RecyclerView recyclerView;
    private CloverPullRefreshLayout pullRefreshLayout;
    private ProgressBar pagingProgressBar;

    /**
     * Created once in onCreate, so the adapter and its list outlive a view rebuild and each new
     * RecyclerView is bound to the same instance.
     */
    private PassedAdapter adapter;
    /**
     * The one list the adapter shows. Parsing appends to it or clears it in place and then
     * notifies the adapter, so it must not be swapped for another list.
     */
    private List<ActivityUser> users;
    /**
     * Stops loadData from starting a second first-page request. It is set in loadData and cleared
     * only through setLoadingFlag.
     */
    private boolean loading = false;
    /**
     * True during a pull-to-refresh load. It suppresses the full-screen progress in loadData and
     * blocks paging in the scroll listener.
     */
    private boolean refreshing = false;
    /**
     * True while fetchPage's request is in flight, and cleared as the first step of its response.
     */
    private boolean fetching = false;
    /**
     * Set from the reply's last-page field. Only a value of 1 makes it true, and once it is true
     * the scroll listener stops asking for pages.
     */
    boolean endReached = false;
    /**
     * Set from the reply's refresh field in handleError, or through setResponseFlag.
     */
    private boolean pendingRefresh = false;

    public PassedFragment() {
        Object[] screenName = new Object[1];
        // The char and int arguments are computed from platform calls and choose the string that
        // decrypt builds. The interned result becomes the fragment tag.
        decrypt((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{}, new char[]{},
                1909005316 + (byte) KeyEvent.getModifierMetaStateMask(), new char[]{}, screenName);
        setFragmentTag(((String) screenName[0]).intern());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list and adapter must exist before onCreateView, which binds this adapter to the
        // RecyclerView.
        users = new ArrayList<>();
        adapter = new PassedAdapter(context, users);

        Object[] screenName = new Object[1];
        decrypt((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}, new char[]{},
                1909005315 + (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}, screenName);
        // Passes the decoded screen name to ControlCenter.touch; onResume and onHiddenChanged do
        // the same before they reload.
        ControlCenter.getInstance().touch(((String) screenName[0]).intern());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_passed, container, false);

        closeButton = rootView.findViewById(R.id.ib_close);

        layoutManager = new LinearLayoutManager(context);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Tells RecyclerView that adapter changes do not alter its own size, so inserts and
        // removals need no relayout of its parent.
        recyclerView.setHasFixedSize(true);
        // Scrolls are not handed to a nested-scrolling parent; the scroll listener below still
        // receives every dy.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before loadData so the full-screen progress is skipped and paging stays
                // blocked until setRefreshing clears the flag.
                refreshing = true;
                loadData();
            }
        }
        );
        pagingProgressBar = rootView.findViewById(R.id.pb_paging);
        progressLayout = rootView.findViewById(R.id.layout_progress);
        errorLayout = rootView.findViewById(R.id.layout_error);

        // Listeners are attached before the first load, so close, paging and retry already work
        // while that request is in flight.
        setupListeners();


        // Runs on every view creation; if an earlier request is still marked as loading, this call
        // returns without sending a new one.
        loadData();


        return rootView;
    }

    private void setupListeners() {

        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                // Halts any running fling before leaving, so no further onScrolled call can start
                // a page request.
                recyclerView.stopScroll();

                ((HomeActivity) context)
                        .getOnBackPressedDispatcher()
                        .onBackPressed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll that can go no further asks for the next page. For
                // example, dy = 12 at the last row passes, while an upward scroll (dy < 0) never
                // does.
                if (dy > 0 && !(recyclerView.canScrollVertically(dy))) {
                    // Paging waits while a refresh or another page is in flight, after the last
                    // page, and while the list is empty. The emptiness check also keeps
                    // users.get(size - 1) from throwing.
                    if (!refreshing && !fetching && !endReached && !users.isEmpty()) {
                        // The last user's read() value is the cursor, so each page follows
                        // whatever row is currently at the end of the list.
                        String after = users.get(users.size() - 1).read();
                        fetchPage(after);
                    }
                }
            }
        });

        errorLayout.setOnClickListener(new ClickListener() {
                   @Override
                   public void onClicked(View view) {
                       // Tapping the error layout retries the first-page load, and the loading
                       // guard in loadData still applies.
                       loadData();
                   }
               }
        );
    }


    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not reload here; onHiddenChanged makes the same check when the
        // fragment is shown again.
        if (isHidden()) {
            return;
        }
        // Reloads only when ControlCenter reports that a refresh is needed, after touching it with
        // the decoded screen name.
        if (ControlCenter.getInstance().needsRefresh()) {
            Object[] screenName = new Object[1];
            float maxVolume = AudioTrack.getMaxVolume();
            decrypt((char) TextUtils.indexOf("", ""), new char[]{}, new char[]{},
                    1909005314 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), new char[]{}, screenName);
            ControlCenter.getInstance().touch(((String) screenName[0]).intern());
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reached through show and hide transactions; while hidden nothing is reloaded, and the
        // check waits until the fragment is shown.
        if (hidden) {
            return;
        }
        if (ControlCenter.getInstance().needsRefresh()) {
            Object[] screenName = new Object[1];
            decrypt((char) (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, new char[]{},
                    1909005315 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, screenName);
            ControlCenter.getInstance().touch(((String) screenName[0]).intern());
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 502 with RESULT_OK removes one row. A decoded extra key reads a string from the
        // result intent, and the adapter's selected position names the row.
        if (requestCode == 502) {
            if (resultCode == Activity.RESULT_OK) {
                Object[] extraKey = new Object[1];
                float minVolume = AudioTrack.getMinVolume();
                decrypt((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), new char[]{}, new char[]{},
                        -1589099329 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, extraKey);
                String extra = intent.getStringExtra(((String) extraKey[0]).intern());
                PassedAdapter passedAdapter = this.adapter;
                // Passes both the string and the position to removeUser; the adapter field is read
                // once into a local.
                passedAdapter.removeUser(extra, passedAdapter.getSelectedPosition());
            }
        } else if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    final void loadData() {
        // Repeated triggers such as a pull, a retry tap or a resume send at most one first-page
        // request until setLoadingFlag clears the flag.
        if (loading) {
            return;
        }
        this.loading = true;

        // The full-screen progress is only shown for a first, non pull-to-refresh load
        if (!refreshing && offset <= 0) {
            // Jumps to the top so the first page is seen from its first row.
            showProgressLayout();
            recyclerView.scrollToPosition(0);
        }
        // First-page request with a null cursor, true, and the current offset; the reply goes to
        // PassedFragment$5.
        new CloverAPI(context).getPassedUsers(null, true, offset, new PassedFragment$5(this));
    }

    private void fetchPage(String after) {
        // A second bottom-of-list scroll while a page is in flight returns here, so only one page
        // request runs at a time.
        if (fetching) {
            return;
        }
        fetching = true;
        // This request shows the small paging bar rather than the full-screen layout; the response
        // hides it again.
        pagingProgressBar.setVisibility(View.VISIBLE);

        // Paging request with the last user's cursor, false, and an offset of 0.
        new CloverAPI(context).getPassedUsers(
                after, false, 0,
                new ApiCallback() {
                    @Override
                    public void onResponse(@Nullable String response) {
                        // Cleared before the isAdded check, so a reply that arrives after the
                        // fragment is detached does not leave paging blocked for good.
                        fetching = false;
                        // Once detached, the fragment touches none of its views or its list for
                        // this reply.
                        if (!isAdded()) {
                            return;
                        }
                        pagingProgressBar.setVisibility(View.GONE);
                        // ApiResponse.parse gets the raw reply and this callback. Both onSuccess
                        // and onError cast their result to JSONObject.
                        ApiResponse.parse(context, response, new ApiResponseCallback() {
                                            public static final byte[] NAME_BYTES = {};
                                            // NAME_SEED & 5 is 1, because 35 is binary 100011. The
                                            // block decrypt passes that 1 to decodeName as its
                                            // first seed.
                                            public static final int NAME_SEED = 35;

                                            // Round keys of the string decoder
                                            private static char key0 = '\u6896';
                                            private static char key1 = '\u0e03';
                                            private static char key2 = '\ufdd7';
                                            private static char key3 = '\uc330';

                                            @Override
                                            public void onSuccess(@NonNull Object result) {
                                                // The cast fails with ClassCastException if the
                                                // success result is not a JSONObject.
                                                parseUsers((JSONObject) result);
                                            }

                                            public void parseUsers(JSONObject rootObj) {
                                                // The default base time is the device clock in whole
                                                // seconds; for example 5,250 ms becomes 5. A
                                                // non-null time field in the reply replaces it.
                                                long timestamp = System.currentTimeMillis() / 1000L;
                                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                Object[] timeKey = new Object[1];
                                                // Decodes the time field's key. The same encoded
                                                // chars are decoded again below, once for the null
                                                // test and once for opt.
                                                decrypt(new char[]{'\u5b96', '\ue3df'},
                                                        3 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1), timeKey);
                                                // isNull is true for a missing key as well as for
                                                // JSON null, and in both cases the clock default is
                                                // kept.
                                                if (!rootObj.isNull(((String) timeKey[0]).intern())) {
                                                    Object[] key = new Object[1];
                                                    decrypt(new char[]{'\u5b96', '\ue3df'},
                                                            1 - TextUtils.lastIndexOf("", '0', 0), key);
                                                    timestamp = Utilities.toLong(
                                                            rootObj.opt(((String) key[0]).intern()));
                                                }
                                                // The adapter gets a base time even when the page
                                                // brings no users.
                                                adapter.setBaseTime(timestamp);

                                                Object[] lastPageKey = new Object[1];
                                                decrypt(new char[]{},
                                                        12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                        lastPageKey);
                                                // endReached is left unchanged when the last-page
                                                // key is absent or null. Otherwise it becomes true
                                                // only when Utilities.toInt gives 1, and false for
                                                // any other value.
                                                if (!rootObj.isNull(((String) lastPageKey[0]).intern())) {
                                                    Object[] key = new Object[1];
                                                    decrypt(new char[]{}, TextUtils.getTrimmedLength("") + 12, key);
                                                    endReached = Utilities.toInt(
                                                            rootObj.opt(((String) key[0]).intern())) == 1;
                                                }

                                                // The old size is kept so that only the appended
                                                // range is reported to the adapter.
                                                int currentSize = users.size();
                                                Object[] listKey = new Object[1];
                                                decrypt(new char[]{}, View.getDefaultSize(0, 0) + 5, listKey);
                                                // optJSONArray returns null for a missing or
                                                // non-array value, and then no users are added.
                                                JSONArray objArray = rootObj.optJSONArray(
                                                        ((String) listKey[0]).intern());
                                                if (objArray != null) {
                                                    int length = objArray.length();
                                                    for (int index = 0; index < length; index++) {
                                                        // Each entry becomes an ActivityUser and is appended
                                                        // only if isValid is true, so fewer rows than length
                                                        // may be added.
                                                        ActivityUser user = new ActivityUser(objArray.optJSONObject(index));
                                                        if (user.isValid()) {
                                                            users.add(user);
                                                        }
                                                    }
                                                }

                                                // Example: with 20 users before and 6 entries of
                                                // which 5 are valid, newItemCount is 5 and rows 20
                                                // to 24 are reported as inserted. If no entry is
                                                // valid, the adapter is not notified.
                                                int newItemCount = users.size() - currentSize;
                                                if (newItemCount > 0) {
                                                    adapter.notifyItemRangeInserted(currentSize, newItemCount);
                                                }
                                            }

                                            @Override
                                            public void onError(@NonNull Object result, int errorCode,
                                                                @NonNull String errorMessage) {
                                                // The error result is cast to JSONObject as well and
                                                // passed on with its code and message.
                                                handleError((JSONObject) result, errorCode, errorMessage);
                                            }

                                            public void handleError(JSONObject rootObj,
                                                                    int errorCode,
                                                                    @NonNull String errorMessage
                                            ) {
                                                // Only codes 7001 and 7002 are read as data. Every
                                                // other code shows the error dialog and leaves the
                                                // list, flags and layouts as they were.
                                                if ((errorCode != 7001) && (errorCode != 7002)) {
                                                    showErrorDialog(errorCode, errorMessage);
                                                    return;
                                                }
                                                // For 7001 and 7002 the list is cleared and refilled
                                                // from this reply, so it replaces the rows on screen
                                                // instead of extending them.
                                                users.clear();

                                                // Same clock default in seconds as parseUsers,
                                                // replaced by a non-null time field.
                                                long timestamp = System.currentTimeMillis() / 1000L;
                                                Object[] timeKey = new Object[1];
                                                decrypt(new char[]{'\u5b96', '\ue3df'},
                                                        TextUtils.lastIndexOf("", '0', 0, 0) + 3, timeKey);
                                                if (!rootObj.isNull(((String) timeKey[0]).intern())) {
                                                    Object[] key = new Object[1];
                                                    decrypt(new char[]{'\u5b96', '\ue3df'},
                                                            android.os.Process.getGidForName("") + 3, key);
                                                    timestamp = Utilities.toLong(
                                                            rootObj.opt(((String) key[0]).intern()));
                                                }
                                                adapter.setBaseTime(timestamp);

                                                Object[] lastPageKey = new Object[1];
                                                // Same last-page rule as parseUsers: only a toInt
                                                // value of 1 sets endReached to true.
                                                decrypt(new char[]{}, 12 - View.resolveSizeAndState(0, 0, 0), lastPageKey);
                                                if (!rootObj.isNull(((String) lastPageKey[0]).intern())) {
                                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                    Object[] key = new Object[1];
                                                    decrypt(new char[]{},
                                                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 11, key);
                                                    endReached = Utilities.toInt(
                                                            rootObj.opt(((String) key[0]).intern())) == 1;
                                                }

                                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                Object[] refreshKey = new Object[1];
                                                decrypt(new char[]{},
                                                        17 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), refreshKey);
                                                // The refresh field is read only on this path, and
                                                // pendingRefresh becomes true only for a value of 1.
                                                if (!rootObj.isNull(((String) refreshKey[0]).intern())) {
                                                    Object[] key = new Object[1];
                                                    decrypt(new char[]{},
                                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17, key);
                                                    pendingRefresh = Utilities.toInt(
                                                            rootObj.opt(((String) key[0]).intern())) == 1;
                                                }

                                                Object[] listKey = new Object[1];
                                                decrypt(new char[]{}, Color.blue(0) + 5, listKey);
                                                JSONArray objArray = rootObj.optJSONArray(
                                                        ((String) listKey[0]).intern());
                                                if (objArray != null) {
                                                    int length = objArray.length();
                                                    for (int index = 0; index < length; index++) {
                                                        ActivityUser user = new ActivityUser(objArray.optJSONObject(index));
                                                        if (user.isValid()) {
                                                            users.add(user);
                                                        }
                                                    }
                                                }

                                                // A full notifyDataSetChanged is needed because the
                                                // list was cleared and refilled, which a single
                                                // range insert cannot describe.
                                                adapter.notifyDataSetChanged();
                                                // Hides both the progress and error layouts; the
                                                // onSuccess path does not do this.
                                                hideLoadingState();
                                            }

                                            // Decodes an obfuscated string into out[0], two chars per block
                                            private static void decrypt(char[] input, int length, Object[] out) {
                                                // Works on pairs of chars, so input.length must be
                                                // even, and each pair goes through 16 rounds that
                                                // first replace the right half from the left, then
                                                // the left from the new right. The decoded chars are
                                                // cut to length, so length must not exceed
                                                // input.length.
                                                try {
                                                    BlockCipherState state = new BlockCipherState();
                                                    char[] output = new char[input.length];
                                                    state.index = 0;
                                                    char[] block = new char[2];
                                                    // state.index is never incremented in this method;
                                                    // it can change only through the reflected call that
                                                    // receives state after each pair.
                                                    while (state.index < input.length) {
                                                        block[0] = input[state.index];
                                                        block[1] = input[state.index + 1];
                                                        // sum starts at 58224 and drops by 40503 each round:
                                                        // 17721 after round one, then -22782. It is an int,
                                                        // so going negative is harmless.
                                                        int sum = 58224;
                                                        int round = 0;
                                                        while (round < 16) {
                                                            char right = block[1];
                                                            // + binds tighter than ^, so this is (block[0] +
                                                            // sum) ^ ((block[0] << 4) + masked key0), not a
                                                            // left-to-right evaluation.
                                                            int mixed = block[0] + sum ^ (block[0] << 4)
                                                                    + (char) (int) (key0 ^ 0x91cc56f5ae6b9a0bL);
                                                            // block[0] is a char and never negative, so >>> here
                                                            // gives the same result as >>.
                                                            int shifted = block[0] >>> 5;
                                                            char roundKey = key1;
                                                            char newRight;
                                                            try {
                                                                // The arguments are right, mixed, shifted and
                                                                // roundKey, matching a static method that takes four
                                                                // ints.
                                                                Object[] args = new Object[4];
                                                                args[3] = (int) roundKey;
                                                                args[2] = shifted;
                                                                args[1] = mixed;
                                                                args[0] = (int) right;
                                                                // The method is resolved once, stored under 87103898
                                                                // in ReflectionCache.methods, and reused for every
                                                                // later round and call. The second half-round reads
                                                                // the same entry.
                                                                Object method = ReflectionCache.methods.get(87103898);
                                                                if (method == null) {
                                                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                                    Class type = (Class) ReflectionCache.loadClass(
                                                                            1085 - ExpandableListView.getPackedPositionGroup(0L),
                                                                            (char) TextUtils.indexOf("", "", 0, 0),
                                                                            49 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                                                    // With seed 1 and next 0, decodeName gets lengthSeed
                                                                    // 0, so the name it builds is one char long (1 - 0 *
                                                                    // 4).
                                                                    byte seed = (byte) (NAME_SEED & 5);
                                                                    byte next = (byte) (seed - 1);
                                                                    Object[] name = new Object[1];
                                                                    decodeName(seed, next, next, name);
                                                                    method = type.getMethod((String) name[0],
                                                                            int.class, int.class, int.class, int.class);
                                                                    ReflectionCache.methods.put(87103898, method);
                                                                }
                                                                // A null receiver means a static target. The Object
                                                                // result is cast to Character and unboxed into the
                                                                // new right half.
                                                                newRight = (Character) ((Method) method).invoke(null, args);
                                                            } catch (Throwable e) {
                                                                // Reflection wraps an exception thrown by the target
                                                                // in InvocationTargetException, so its cause is
                                                                // rethrown. Errors without a cause, such as a failed
                                                                // lookup, propagate as they are.
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                            block[1] = newRight;
                                                            char left = block[0];
                                                            // Same precedence as the first half: (block[1] +
                                                            // sum) ^ ((block[1] << 4) + masked key2).
                                                            int mixedRight = block[1] + sum ^ (block[1] << 4)
                                                                    + (char) (int) (key2 ^ 0x91cc56f5ae6b9a0bL);
                                                            int shiftedRight = block[1] >>> 5;
                                                            char secondKey = key3;
                                                            char newLeft;
                                                            try {
                                                                Object[] args = new Object[4];
                                                                args[3] = (int) secondKey;
                                                                args[2] = shiftedRight;
                                                                args[1] = mixedRight;
                                                                args[0] = (int) left;
                                                                // Reads the same cache entry as the right half-round
                                                                // above.
                                                                Object method = ReflectionCache.methods.get(87103898);
                                                                if (method == null) {
                                                                    Class type = (Class) ReflectionCache.loadClass(
                                                                            1085 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                                            48 - (byte) KeyEvent.getModifierMetaStateMask());
                                                                    byte seed = (byte) (NAME_SEED & 5);
                                                                    byte next = (byte) (seed - 1);
                                                                    Object[] name = new Object[1];
                                                                    decodeName(seed, next, next, name);
                                                                    method = type.getMethod((String) name[0],
                                                                            int.class, int.class, int.class, int.class);
                                                                    ReflectionCache.methods.put(87103898, method);
                                                                }
                                                                newLeft = (Character) ((Method) method).invoke(null, args);
                                                            } catch (Throwable e) {
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                            block[0] = newLeft;
                                                            // sum changes only after both halves of the round,
                                                            // so the two halves of a round see the same value.
                                                            sum -= 40503;
                                                            round++;
                                                        }
                                                        // The finished pair goes back to the positions it
                                                        // was read from.
                                                        output[state.index] = block[0];
                                                        output[state.index + 1] = block[1];
                                                        try {
                                                            Object[] args = new Object[2];
                                                            args[1] = state;
                                                            args[0] = state;
                                                            // A second cached method, under -371574924, receives
                                                            // state in both argument slots and runs once per
                                                            // pair.
                                                            Object method = ReflectionCache.methods.get(-371574924);
                                                            if (method == null) {
                                                                float pointLength = PointF.length(0.0F, 0.0F);
                                                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                                Class type = (Class) ReflectionCache.loadClass(
                                                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1590,
                                                                        (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 203),
                                                                        TextUtils.getTrimmedLength("") + 1);
                                                                Object[] name = new Object[1];
                                                                // All-zero seeds also give a length of 1, so this
                                                                // name is built without reading NAME_BYTES.
                                                                decodeName((byte) 0, (byte) 0, (byte) 0, name);
                                                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                                                ReflectionCache.methods.put(-371574924, method);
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
                                                    // Keeps the first length chars of output, which
                                                    // drops any trailing padding char from the last
                                                    // pair.
                                                    out[0] = new String(output, 0, length);
                                                } catch (Throwable thrown) {
                                                    // Any failure, checked or unchecked, leaves through
                                                    // sneakyThrow without being wrapped.
                                                    throw sneakyThrow(thrown);
                                                }
                                            }

                                            // Builds a reflected method name from NAME_BYTES into out[0]
                                            private static void decodeName(short valueSeed, byte positionSeed,
                                                                           byte lengthSeed, Object[] out) {
                                                // Each step stores value as the next byte, then adds
                                                // the NAME_BYTES entry at the advanced position.
                                                // With positionSeed 0, position starts at 3 and the
                                                // first read is at index 4.
                                                int position = 3 - positionSeed * 4;
                                                int value = valueSeed * 55 + 67;
                                                // lengthSeed must be 0 or below: 0 gives length 1
                                                // and -1 gives 5, while a positive seed would make a
                                                // negative array size.
                                                int length = 1 - lengthSeed * 4;
                                                byte[] source = NAME_BYTES;
                                                byte[] bytes = new byte[length];
                                                int last = length - 1;
                                                int index;
                                                if (source == null) {
                                                    value += last;
                                                    index = 0;
                                                } else {
                                                    index = 0;
                                                }
                                                while (true) {
                                                    bytes[index] = (byte) value;
                                                    position++;
                                                    if (index == last) {
                                                        // new String(bytes, 0) uses the hibyte constructor,
                                                        // so each char has 0 in its upper eight bits and the
                                                        // byte, taken unsigned, in its lower eight.
                                                        out[0] = new String(bytes, 0);
                                                        return;
                                                    }
                                                    index++;
                                                    value += source[position];
                                                }
                                            }

                                            // T is erased, so any Throwable, checked ones
                                            // included, is thrown without a throws clause. The
                                            // RuntimeException return type lets callers write
                                            // throw sneakyThrow(...) so the compiler sees the path
                                            // end.
                                            private static <T extends Throwable> RuntimeException sneakyThrow(
                                                    Throwable thrown) throws T {
                                                throw (T) thrown;
                                            }
                                        });
                    }
                }
        );
    }

    private void hideLoadingState() {
        // Hides both the progress and error layouts and shows no empty-state view of its own.
        hideStateLayouts();
    }

    private void hideStateLayouts() {
        // Both state layouts are hidden before either one is shown, so at most one of them is ever
        // visible.
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showProgressLayout() {
        hideStateLayouts();
        // The error layout is hidden first, leaving the progress layout as the only visible state.
        progressLayout.setVisibility(View.VISIBLE);
    }

    final void showErrorLayout() {
        hideStateLayouts();
        // The progress layout is hidden first, leaving the error layout as the only visible state.
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showErrorDialog(int errorCode, String errorMessage) {
        // Skipped once the fragment is detached, since there is then no host to show the dialog
        // in.
        if (!isAdded()) {
            return;
        }
        GlobalDialogs.getInstance().showError(context, errorCode, errorMessage, true);
    }

    // The fragment state that the first-page callback (PassedFragment$5 and $5$1) reads and sets.
    static Context getContext(PassedFragment fragment) { return fragment.context; }
    /**
     * Returns the pull-to-refresh layout, so a response handler can end the refresh animation.
     */
    static CloverPullRefreshLayout getSwipeRefresh(PassedFragment fragment) { return fragment.pullRefreshLayout; }
    static RecyclerView getRecyclerView(PassedFragment fragment) { return fragment.recyclerView; }
    static List getUserList(PassedFragment fragment) { return fragment.users; }
    static PassedAdapter getAdapter(PassedFragment fragment) { return fragment.adapter; }
    /**
     * Reports whether the current load came from pull-to-refresh.
     */
    static boolean isRefreshing(PassedFragment fragment) { return fragment.refreshing; }
    /**
     * Returns offset, despite its name; loadData sends offset and treats 0 or less as a first
     * load.
     */
    static int getRetryCount(PassedFragment fragment) { return fragment.offset; }
    /**
     * The only shown way to clear loading. Until it is called with false, loadData sends no new
     * request.
     */
    static void setLoadingFlag(PassedFragment fragment, boolean loading) { fragment.loading = loading; }
    static void setRefreshing(PassedFragment fragment, boolean refreshing) { fragment.refreshing = refreshing; }
    /**
     * Writes offset, despite its name, which changes the offset sent by the next loadData and
     * whether it shows the full-screen progress.
     */
    static void setRetryCount(PassedFragment fragment, int retryCount) { fragment.offset = retryCount; }
    /**
     * Setting this to false lets the scroll listener request pages again.
     */
    static void setEndReached(PassedFragment fragment, boolean endReached) { fragment.endReached = endReached; }
    static void setResponseFlag(PassedFragment fragment, boolean pendingRefresh) { fragment.pendingRefresh = pendingRefresh; }
    /**
     * Only hides the progress and error layouts.
     */
    static void updateEmptyView(PassedFragment fragment) { fragment.hideLoadingState(); }
    /**
     * Goes through showErrorDialog, so the isAdded check still applies.
     */
    static void showErrorDialogFor(PassedFragment fragment, int errorCode, String errorMessage) { fragment.showErrorDialog(errorCode, errorMessage); }

    // Decodes an obfuscated string into out[0]
    private static void decrypt(char mask, char[] input, char[] table, int tableOffset, char[] key, Object[] out) {
        // Works on copies of key and table. mask is XORed into key[0] and tableOffset is added to
        // table[2]; then, for each input char, reflected calls on cipherState pick a table index
        // and a key index, update the state, and mix in a table char before the output XOR.
        try {
            StreamCipherState cipherState = new StreamCipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // System.arraycopy makes separate arrays, so the changes below never reach the
            // caller's key and table.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // key needs at least one entry and table at least three before the loop starts; the
            // per-char step below also reads key entries 0 to 3.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) tableOffset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            cipherState.index = 0;
            // Unlike the block decrypt, this loop moves cipherState.index on itself, one char per
            // pass.
            while (cipherState.index < inputLength) {
                int tableIndex;
                try {
                    Object[] args = {cipherState};
                    // The table index comes from a method that receives only cipherState, cached
                    // under -178979811.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1175 - TextUtils.lastIndexOf("", '0'),
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                42 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 1, name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {cipherState};
                    // The key index comes from another one-argument method, cached under
                    // 1019122579.
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1135 - Color.alpha(0),
                                (char) (android.os.Process.myTid() >> 22), -TextUtils.lastIndexOf("", '0', 0));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index % 4 cycles through the first four key entries; index 6 reads keyCopy[2],
                // for example. Even 65535 * 32718 = 2,144,174,130 stays below Integer.MAX_VALUE.
                int scaledKey = keyCopy[cipherState.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scaledKey;
                    args[0] = cipherState;
                    // The third call gets state, the scaled key and the table char. Its return
                    // value is not kept, and cipherState.value is read after it.
                    Object method = ReflectionCache.methods.get(1892419394);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass(1585
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (View.combineMeasuredStates(0, 0) + 48117),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 2, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Uses the entry chosen by keyIndex, not the cycling index above, with the same
                // multiplier and the same int range.
                int scaledEntry = keyCopy[keyIndex] * 32718;
                char entryChar = tableCopy[tableIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) entryChar;
                    args[0] = scaledEntry;
                    // Mixes the scaled key entry with the table char into one char; the method is
                    // cached under 554253936.
                    Object method = ReflectionCache.methods.get(554253936);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 1842,
                                (char) (42938 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                64 - TextUtils.indexOf("", ""))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(554253936, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed char goes into the table copy at keyIndex and cipherState.value into
                // the key copy at keyIndex, so every later char sees both changes.
                tableCopy[keyIndex] = mixed;
                keyCopy[keyIndex] = cipherState.value;
                int position = cipherState.index;
                char inputChar = input[cipherState.index];
                // The output char is the updated key entry XORed with the input char and the three
                // unmasked field constants, cut to 16 bits by the char cast.
                output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar
                        ^ (xorLong ^ 0xfce342776011b88bL)
                        ^ (int) (xorInt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (xorChar ^ 0xfce342776011b88bL));
                cipherState.index++;
            }
            // Unlike the block decrypt, the result keeps all input.length chars.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflected method name from NAME_BYTES into out[0]
    private static void decodeName(short lengthSeed, int positionSeed, short valueSeed, Object[] out) {
        // position starts at 3 - positionSeed * 3 and value at valueSeed + 98. Each step stores
        // value, then subtracts the NAME_BYTES entry read after position moves forward.
        int position = 3 - positionSeed * 3;
        int value = valueSeed + 98;
        byte[] source = NAME_BYTES;
        // Every call in this class passes lengthSeed 0, so length is 1 and the name is the single
        // char from value; valueSeed 2, for example, gives value 100.
        int length = 1 - lengthSeed * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // Same hibyte constructor as the inner decodeName: a zero upper byte and the
                // unsigned byte below it.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = source[position];
            index = next;
            value = -step + value;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged and unchecked, as in the inner
        // copy.
        throw (T) thrown;
    }
}
