/*
 * Shows a list of favorite users fetched through CloverAPI, with a sort label, pull-to-refresh, a
 * full-screen progress view, a tap-to-retry error view and a small progress bar for paging.
 * loadPage sends the first request and is gated by the started flag. Scrolling to the bottom calls
 * fetchItems with the last item's cursor, gated by fetching and endReached, and its parser appends
 * users who are not blocked to items, the list that was handed to the adapter in onCreate. The
 * paging and sort fields are shared state, and the static helpers at the end read and write them
 * for any caller holding the fragment. The fragment tag, the JSON keys, the ControlCenter touch
 * value and the opened link have no literals here; decrypt and decryptChars build them at run time
 * through methods found by reflection and cached in ReflectiveLoader.cache.
 */
package co.calvotro.clover.More.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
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
import co.calvotro.clover.More.FavoritesAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CharCipher;
import unnamed.DecodeState;
import unnamed.ReflectiveLoader;

/**
 * Favorites list screen.
 * Displays favorite users with sort controls and pagination.
 */
public class FavoritesFragment extends BasicFragment {

    // Byte table used to build the names of the reflectively resolved decoding methods.
    public static final byte[] nameTable = {};
    /**
     * Mixed with a fixed constant at the end of decrypt for every decoded value. It is assigned
     * only in the static initializer, so its value is in place before the constructor first calls
     * decrypt.
     */
    private static long cipherKey;

    private View rootView;
    private ImageButton closeButton;
    AppCompatTextView sortHeader;
    private TextView sortText;
    private RecyclerView recyclerView;
    private CloverPullRefreshLayout pullRefreshLayout;
    private ProgressBar pagingProgress;
    private ConstraintLayout progressLayout;
    private ConstraintLayout errorLayout;

    private FavoritesAdapter adapter;
    private List<ActivityUser> items;
    private LinearLayoutManager layoutManager;

    /**
     * Selects both the request ordering and the header label. updateSortLabel recognises 1, 2, 4,
     * 5 and 7, and any other value leaves the label text as it was.
     */
    private int sortOrder;
    /**
     * Passed unchanged to every getFavorites call. Within this class only setPage changes it, and
     * loadPage shows the full-screen progress only while it is zero or below.
     */
    int page = 0;
    /**
     * Set by loadPage before it sends its request. Only setStarted clears it, so every later
     * loadPage call, whether from refresh, retry, resume or becoming visible, does nothing until
     * that happens.
     */
    private boolean started = false;

    /**
     * True during a pull-to-refresh load. It stops loadPage from covering the list with the
     * progress view and jumping to the top, and it blocks paging in the scroll listener.
     */
    private boolean resetting = false;
    /**
     * Keeps a single paging request in flight. fetchItems sets it, and its response handler clears
     * it before any other check.
     */
    private boolean fetching = false;
    /**
     * Once true, scrolling no longer asks for more pages. The parser sets it only when the
     * response carries the end flag, and it keeps its old value when that key is absent.
     */
    private boolean endReached = false;

    static {
        // Runs once when the class is loaded, ahead of any decrypt call that reads this key.
        cipherKey = 7365711502129138466L;
    }

    /**
     * The tag comes from a decoded string and is interned, so equal tags share one pooled String
     * instance.
     */
    public FavoritesFragment() {
        Object[] result = new Object[1];
        decrypt(new char[]{}, Color.green(0) + 35591, result);
        setFragmentTag(((String) result[0]).intern());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Non-premium users always start with sort order 1, whatever preference is stored in
        // Global.
        super.onCreate(savedInstanceState);

        if (SessionHelper.isPremium()) {
            sortOrder = Global.getInstance().favoritesSortOrder;
        } else {
            sortOrder = 1;
        }

        // The adapter is created here rather than in onCreateView, so the list and adapter survive
        // the view being rebuilt. Every parsed page is appended to this same list.
        items = new ArrayList<>();
        adapter = new FavoritesAdapter(context, items, sortOrder);
        ControlCenter center = ControlCenter.getInstance();
        Object[] result = new Object[1];
        float length = PointF.length(0.0F, 0.0F);
        // The seed is a fixed number adjusted by the sign of a zero-length vector. The decoded
        // value is passed to ControlCenter.touch before any view exists.
        decrypt(new char[]{}, 35591 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), result);
        center.touch(((String) result[0]).intern());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorites, container, false);

        closeButton = rootView.findViewById(R.id.ib_close);
        sortText = rootView.findViewById(R.id.tv_sort);
        sortHeader = rootView.findViewById(R.id.tv_sort_header);

        // Has to run after sortHeader is looked up just above, because updateSortLabel writes
        // straight into that view.
        updateSortLabel();

        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context);
        // Fixed size and disabled nested scrolling keep the list scrolling on its own. The scroll
        // listener added in setupListeners depends on that to see the bottom of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting resetting before loadPage means a pull-to-refresh keeps the current list
                // on screen instead of replacing it with the full-screen progress view.
                setResetting(FavoritesFragment.this, true);
                loadPage();
            }
        });

        pagingProgress = rootView.findViewById(R.id.pb_paging);
        progressLayout = rootView.findViewById(R.id.layout_progress);
        errorLayout = rootView.findViewById(R.id.layout_error);

        // All four views this wires up (close button, sort text, list, error layout) are looked up
        // before this call, so moving it earlier would dereference null fields.
        setupListeners();
        loadPage();

        return rootView;
    }

    private void setupListeners() {

        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                // Stopping the fling first keeps scroll callbacks from starting a page fetch while
                // the fragment is closing. The cast requires the host context to be a
                // HomeActivity.
                recyclerView.stopScroll();
                ((HomeActivity) context).getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // The sort control's click handling lives in a separate listener class that is given this
        // fragment.
        sortText.setOnClickListener(new FavoritesFragment$3(this));

        final FavoritesFragment fragment = this;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Request the next page once the list is scrolled to its end.
                if (dy > 0) {
                    // canScrollVertically(dy) with a positive dy is false only at the bottom edge.
                    // The other checks skip paging during a refresh, while a fetch is in flight,
                    // after the last page, and while the list is empty, which would make the
                    // last-item lookup below throw.
                    if (!recyclerView.canScrollVertically(dy)
                            && !isResetting(fragment) && !isFetching(fragment)
                            && !isEndReached(fragment) && !getItems(fragment).isEmpty()) {

                        // The cursor of the last loaded user tells the server where the next page
                        // begins. For example, with 20 items the cursor of the item at index 19 is
                        // sent.
                        String marker = ((ActivityUser) getItems(fragment).get(getItems(fragment).size() - 1)).getCursor();
                        fragment.fetchItems(marker);
                    }
                }
            }
        });

        errorLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                // This retry goes through loadPage, so it has no effect while started is still
                // true.
                loadPage();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment skips the refresh here; onHiddenChanged repeats the same check when
        // the fragment is shown again.
        if (isHidden()) {
            return;
        }

        // The same touch-then-reload sequence runs in onHiddenChanged, so a pending refresh is
        // handled whether the screen comes back by resuming or by being unhidden.
        if (ControlCenter.getInstance().needsRefresh()) {
            ControlCenter center = ControlCenter.getInstance();
            Object[] result = new Object[1];
            decrypt(new char[]{}, 35591 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), result);
            center.touch(((String) result[0]).intern());
            loadPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the change to visible matters; hiding the fragment triggers nothing.
        if (hidden) {
            return;
        }

        if (ControlCenter.getInstance().needsRefresh()) {
            ControlCenter center = ControlCenter.getInstance();
            Object[] result = new Object[1];
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            decrypt(new char[]{}, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35591, result);
            center.touch(((String) result[0]).intern());
            loadPage();
        }
    }

    /**
     * Load the first page of favorites.
     */
    final void loadPage() {

        if (started) {
            return;
        }

        started = true;

        // The full-screen progress and the scroll to the top happen only for a non-refresh load
        // with page zero or below. A pull-to-refresh keeps the existing rows visible under the
        // refresh indicator.
        if (!resetting) {
            if (page <= 0) {
                toggleProgress();
                recyclerView.scrollToPosition(0);
            }
        }

        CloverAPI api = new CloverAPI(context);
        // A null cursor asks for the start of the list, unlike fetchItems, which passes the last
        // item's cursor. The response is handled by a separate callback class given this fragment.
        api.getFavorites(null, true, sortOrder, page, new FavoritesFragment$6(this));
    }

    private void fetchItems(String cursor) {

        // Repeated scroll events at the bottom arrive before the response, and this guard drops
        // all of them after the first.
        if (fetching) {
            return;
        }

        fetching = true;
        pagingProgress.setVisibility(View.VISIBLE);

        CloverAPI api = new CloverAPI(context);
        api.getFavorites(cursor, true, sortOrder, page, new ApiCallback() {

            @Override
            public void onResponse(String response) {

                // Cleared before the isAdded check, so a response that arrives after the fragment
                // is detached still releases the guard.
                fetching = false;

                // A detached fragment has no usable context or views, so the UI work below is
                // skipped.
                if (!isAdded()) {
                    return;
                }

                pagingProgress.setVisibility(View.GONE);

                ApiResponse.parse(context, response, new ApiResponseCallback() {
                    // Byte table used to build the names of the reflectively resolved decoding methods.
                    public static final byte[] lookupTable = {};
                    private static long charKey;

                    static {
                        // Assigned in this callback's own static initializer, ahead of any
                        // decryptChars call that reads it.
                        charKey = -3217475985298156426L;
                    }

                    @Override
                    public void onSuccess(Object o) {
                        JSONObject data = (JSONObject) o;
                        parseResponse(data);
                    }

                    @Override
                    public void onFailure(Object o, int status, String message) {
                        JSONObject data = (JSONObject) o;
                        handleError(data, status, message);
                    }

                    public void parseResponse(JSONObject data) {
                        // The local clock is the fallback, used when the response holds no value
                        // under the decoded time key.
                        long timestamp = System.currentTimeMillis();

                        Object[] timeFlagKey = new Object[1];
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        decryptChars(new char[]{}, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, timeFlagKey);
                        // A missing key and a JSON null are treated the same way, and both keep
                        // the fallback.
                        if (!data.isNull(((String) timeFlagKey[0]).intern())) {
                            Object[] timeKey = new Object[1];
                            decryptChars(new char[]{}, TextUtils.getCapsMode("", 0, 0) + 1, timeKey);
                            timestamp = Utilities.toLong(data.opt(((String) timeKey[0]).intern()));
                        }

                        adapter.setTimestamp(timestamp);

                        Object[] endFlagKey = new Object[1];
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        decryptChars(new char[]{}, -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), endFlagKey);
                        if (!data.isNull(((String) endFlagKey[0]).intern())) {
                            Object[] endKey = new Object[1];
                            decryptChars(new char[]{}, Color.rgb(0, 0, 0) + 16777217, endKey);
                            // Only the integer 1 counts as the end of the list; any other number
                            // sets endReached to false.
                            endReached = Utilities.toInt(data.opt(((String) endKey[0]).intern())) == 1;
                        }

                        // The size before appending is recorded so that only the new rows are
                        // reported to the adapter.
                        int currentCount = items.size();
                        Object[] listKey = new Object[1];
                        decryptChars(new char[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, listKey);
                        JSONArray listArray = data.optJSONArray(((String) listKey[0]).intern());

                        if (listArray != null) {
                            for (int i = 0; i < listArray.length(); i++) {
                                ActivityUser activityUser = new ActivityUser(listArray.optJSONObject(i));

                                // Blocked users are dropped here, so the number of added rows can
                                // be smaller than the array length.
                                if (!activityUser.isBlocked()) {
                                    items.add(activityUser);
                                }
                            }
                        }

                        // Holds the number of rows added. For example, with 20 items before and a
                        // 10-entry array containing 2 blocked users, items grows to 28, this is 8,
                        // and the insert notice covers positions 20 through 27.
                        int pages = items.size() - currentCount;

                        adapter.setMode(sortOrder);

                        // When nothing was added, no insert notice is sent to the adapter.
                        if (pages > 0) {
                            adapter.notifyItemRangeInserted(currentCount, pages);
                        }

                        // Hides the progress and error views and shows the sort header only if the
                        // list is not empty.
                        updateHeaderVisibility();
                    }

                    public void handleError(JSONObject data, int status, String message) {
                        // Goes through showErrorDialog, which shows nothing once the fragment is
                        // no longer added.
                        notifyError(FavoritesFragment.this, status, message);
                    }

                    // Decodes an obfuscated string; the decoding steps are resolved reflectively and cached.
                    private static void decryptChars(char[] data, int seed, Object[] out) {
                        try {
                            CharCipher cipher = new CharCipher();
                            // The first four expanded chars act as a prefix. Each later char is
                            // mixed with one of them, chosen by its position modulo 4, and the
                            // prefix is dropped from the output.
                            char[] chars = CharCipher.expand(charKey ^ 0x440c0a7f3e4f22c7L, data, seed);
                            cipher.position = 4;
                            // Nothing in this loop increments cipher.position. The loop ends only
                            // because the second reflective call, which receives cipher, moves it
                            // forward.
                            while (cipher.position < chars.length) {
                                cipher.offset = cipher.position - 4;
                                int position = cipher.position;
                                long mixed = chars[cipher.position] ^ chars[cipher.position % 4];
                                long offset = cipher.offset;
                                long key = charKey;
                                char value;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = key;
                                    args[1] = offset;
                                    args[0] = mixed;
                                    // The Method is looked up on the first call and then cached
                                    // under this integer key, so later calls skip the class load
                                    // and the name build.
                                    Object method = ReflectiveLoader.cache.get(-1889512434);
                                    if (method == null) {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class type = (Class) ReflectiveLoader.loadClass(1260
                                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                (char) (Drawable.resolveOpacity(0, 0) + 8618), 1 - Color.blue(0));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        lookupName(first, second, (byte) (second + 1), name);
                                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                                        ReflectiveLoader.cache.put(-1889512434, method);
                                    }
                                    // The static target takes the mixed char, its offset past the
                                    // prefix and charKey, and returns the decoded char boxed as a
                                    // Character.
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Method.invoke wraps exceptions thrown by the target;
                                    // unwrapping the cause rethrows the target's own exception
                                    // instead of the wrapper.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                chars[position] = value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    Object method = ReflectiveLoader.cache.get(2100891592);
                                    if (method == null) {
                                        Class type = (Class) ReflectiveLoader.loadClass((ViewConfiguration.getEdgeSlop()
                                                >> 16) + 803, (char) Color.alpha(0),
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 40);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        lookupName(first, second, (byte) -second, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectiveLoader.cache.put(2100891592, method);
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
                            // Requires at least four expanded chars. With fewer, the count passed
                            // here is negative and the String constructor throws.
                            out[0] = new String(chars, 4, chars.length - 4);
                        } catch (Throwable undeclared$) {
                            // sneakyThrow passes any checked Throwable up without a throws clause
                            // on this method.
                            throw sneakyThrow(undeclared$);
                        }
                    }

                    private static void lookupName(int count, int start, short base, Object[] out) {
                        // The name is count*2+1 bytes long. With a count of 0 it is a single byte
                        // built from base alone, and the table is never read.
                        int size = count * 2 + 1;
                        byte[] table = lookupTable;
                        int index = start + 4;
                        int value = 116 - base * 4;
                        byte[] bytes = new byte[size];
                        int position = -1;
                        int last = size - 1;
                        // lookupTable is a final field that starts out non-null, so the shift by
                        // index is applied only if that changes.
                        if (table == null) {
                            value = index + value;
                        }
                        while (true) {
                            index++;
                            position++;
                            bytes[position] = (byte) value;
                            if (position == last) {
                                // The two-argument constructor with a high byte of 0 turns each
                                // byte into the char with the same low eight bits.
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            // Each later byte is the previous one plus the next table entry, so
                            // the table holds differences rather than characters.
                            value += table[index];
                        }
                    }
                });
            }
        });
    }

    private void updateVisibility() {
        // Every state switch starts by hiding all three views, which keeps the header, progress
        // and error views from showing at the same time.
        sortHeader.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void updateHeaderVisibility() {
        updateVisibility();

        // Plain 0 and 8 are View.VISIBLE and View.GONE, so an empty list hides the sort header.
        sortHeader.setVisibility(items.size() > 0 ? 0 : 8);
    }

    private void toggleProgress() {
        updateVisibility();
        progressLayout.setVisibility(View.VISIBLE);
    }

    final void showErrorLayout() {
        updateVisibility();
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showErrorDialog(int code, String message) {

        // Showing a dialog after detachment would use a stale context, so the error is dropped
        // instead.
        if (!isAdded()) {
            return;
        }

        GlobalDialogs.getInstance().showError(context, code, message, true);
    }

    private void updateSortLabel() {

        if (sortOrder == 1) {

            // Order 1 is also the fixed order that onCreate gives non-premium users.
            sortHeader.setText(getString(R.string.sort_by_most_recent));

        } else if (sortOrder == 2) {

            sortHeader.setText(getString(R.string.sort_by_age));

        } else if (sortOrder == 4) {

            sortHeader.setText(getString(R.string.sort_by_distance));
        } else {

            if (sortOrder == 5) {

                sortHeader.setText(getString(R.string.sort_by_online));
            } else {

                if (sortOrder == 7) {

                    sortHeader.setText(getString(R.string.sort_by_name));
                }
            }
        }
    }

    private void openSettings() {
        Object[] result = new Object[1];
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The seed subtracts the sign of the elapsed-realtime clock from a fixed number. The
        // decoded string is opened through Utilities.openLink.
        decrypt(new char[]{}, 22068 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), result);
        Utilities.openLink(context, ((String) result[0]).intern());
    }

    // Decodes an obfuscated string; the decoding steps are resolved reflectively and cached.
    private static void decrypt(char[] data, int seed, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // The seed is stored in the state object shared by both reflective calls, which is the
            // only way it reaches the decoding.
            state.seed = seed;
            int length = data.length;
            long[] values = new long[length];
            state.position = 0;
            // Like decryptChars, this loop has no increment of its own; the second reflective call
            // advances state.position, and the loop would not end without it.
            while (state.position < data.length) {
                int position = state.position;
                char c = data[state.position];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Cached under this integer key after the first lookup, so the class load and
                    // the name build happen once per process.
                    Object method = ReflectiveLoader.cache.get(-1988969826);
                    if (method == null) {
                        int classId = View.MeasureSpec.getSize(0) + 1305;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectiveLoader.loadClass(classId,
                                (char) (20250 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                Drawable.resolveOpacity(0, 0) + 41);
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        methodName(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectiveLoader.cache.put(-1988969826, method);
                    }
                    // The target gets the char as an int together with the state and returns a
                    // long, which is stored in values at the position read before the call.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The stored value is the reflective result XOR cipherKey XOR a fixed constant.
                // Only its low 16 bits survive the cast to char in the second loop.
                values[position] = value ^ (cipherKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The same key, 2057350650, is used in the second loop as well, so both loops
                    // share one cached Method.
                    Object method = ReflectiveLoader.cache.get(2057350650);
                    if (method == null) {
                        Class type = (Class) ReflectiveLoader.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                + 1346, (char) (TextUtils.indexOf("", '0', 0, 0) + 52503),
                                42 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        methodName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectiveLoader.cache.put(2057350650, method);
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
            char[] chars = new char[length];
            // Resetting to 0 restarts the walk, and the same cached call advances it again while
            // each long is narrowed to a char.
            state.position = 0;
            while (state.position < data.length) {
                chars[state.position] = (char) (int) values[state.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectiveLoader.cache.get(2057350650);
                    if (method == null) {
                        Class type = (Class) ReflectiveLoader.loadClass(1346
                                - View.resolveSize(0, 0), (char) (52502 - KeyEvent.getDeadChar(0, 0)),
                                43 - Gravity.getAbsoluteGravity(0, 0));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        methodName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectiveLoader.cache.put(2057350650, method);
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
            // Built from the full narrowed array; unlike decryptChars, no prefix is dropped.
            out[0] = new String(chars);
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }

    private static void methodName(int count, short start, byte base, Object[] out) {
        int value = 111 - base * 3;
        // The name is count*4+1 bytes long. All three callers pass a count of 0, so each builds a
        // one-byte name and returns before reading nameTable.
        int size = count * 4 + 1;
        int index = 4 - start * 3;
        byte[] table = nameTable;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        // Runs only when nameTable is null, which cannot happen while it stays the final, non-null
        // array it is initialised with.
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int following = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // For longer names each next byte adds the following table entry to the previous
            // value.
            byte step = table[index];
            index++;
            position = following;
            value = step + value;
        }
    }

    /**
     * The three context getters all return the same field under different names.
     */
    static Context getActivityContext(FavoritesFragment fragment) {
        return fragment.context;
    }

    static Context getResponseContext(FavoritesFragment fragment) {
        return fragment.context;
    }

    static Context getFragmentContext(FavoritesFragment fragment) {
        return fragment.context;
    }

    /**
     * Pairs with isResetting, which the scroll listener checks to block paging during a
     * pull-to-refresh.
     */
    static void setResetting(FavoritesFragment fragment, boolean resetting) {
        fragment.resetting = resetting;
    }

    static boolean isResetting(FavoritesFragment fragment) {
        return fragment.resetting;
    }

    /**
     * Returns the live list and not a copy, so changes through it reach the adapter's data and
     * must be followed by an adapter notice.
     */
    static List getItems(FavoritesFragment fragment) {
        return fragment.items;
    }

    static void notifyError(FavoritesFragment fragment, int code, String message) {
        fragment.showErrorDialog(code, message);
    }

    static void setEndReached(FavoritesFragment fragment, boolean endReached) {
        fragment.endReached = endReached;
    }

    static int getPage(FavoritesFragment fragment) {
        return fragment.page;
    }

    static ProgressBar getPagingProgress(FavoritesFragment fragment) {
        return fragment.pagingProgress;
    }

    static CloverPullRefreshLayout getPullRefreshLayout(FavoritesFragment fragment) {
        return fragment.pullRefreshLayout;
    }

    static int getSortOrder(FavoritesFragment fragment) {
        return fragment.sortOrder;
    }

    static AppCompatTextView getSortHeader(FavoritesFragment fragment) {
        return fragment.sortHeader;
    }

    /**
     * Updates only the label text; sortOrder has to be set first with setSortOrder.
     */
    static void refreshSortLabel(FavoritesFragment fragment) {
        fragment.updateSortLabel();
    }

    /**
     * Still subject to the started guard, so a caller has to clear it with setStarted for the
     * request to go out.
     */
    static void requestLoad(FavoritesFragment fragment) {
        fragment.loadPage();
    }

    static void launchSettings(FavoritesFragment fragment) {
        fragment.openSettings();
    }

    static void refreshHeaderVisibility(FavoritesFragment fragment) {
        fragment.updateHeaderVisibility();
    }

    static FavoritesAdapter getAdapter(FavoritesFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Subject to the fetching guard and shows the paging progress bar before the request is made.
     */
    static void requestNextPage(FavoritesFragment fragment, String cursor) {
        fragment.fetchItems(cursor);
    }

    static void setFetching(FavoritesFragment fragment, boolean fetching) {
        fragment.fetching = fetching;
    }

    static void setSortOrder(FavoritesFragment fragment, int sortOrder) {
        fragment.sortOrder = sortOrder;
    }

    /**
     * The only way to clear started, so any reload of the first page depends on a call here with
     * false.
     */
    static void setStarted(FavoritesFragment fragment, boolean started) {
        fragment.started = started;
    }

    static boolean isEndReached(FavoritesFragment fragment) {
        return fragment.endReached;
    }

    static void setPage(FavoritesFragment fragment, int page) {
        fragment.page = page;
    }

    static boolean isFetching(FavoritesFragment fragment) {
        return fragment.fetching;
    }

    static void displayErrorLayout(FavoritesFragment fragment) {
        fragment.showErrorLayout();
    }

    static RecyclerView getRecyclerView(FavoritesFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * The cast to the type variable is erased at run time, so a checked exception leaves without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(e) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
