/*
 * Shows a scrollable, pull-to-refresh list of followers that it loads page by page from CloverAPI.
 * onCreateView wires the views and starts fetchPage, which either loads a page behind a
 * full-screen progress overlay or, when a pull sets refreshRequested, reloads page 0 and replaces
 * the list. Scrolling to the bottom calls fetchMore with the last user's id to append the next
 * page. Both paths share users, page and exhausted, and each blocks overlap with its own flag,
 * loading or requesting. onResume and onHiddenChanged reload when ControlCenter reports a refresh
 * is needed, and decodeString builds the tag, title and ControlCenter key strings at run time.
 */
package co.calvotro.clover.More.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.More.FollowersAdapter;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectCache;

/**
 * Extends BasicFragment, which supplies the inherited context field and setFragmentTag used
 * throughout this class.
 */
public class FollowersFragment extends BasicFragment {

    /**
     * Byte table that decodeName reads when it sums successive bytes into a method name; its
     * length is also an argument to one decodeName call.
     */
    public static final byte[] encodedBytes = {};
    public static final int seed = 96;

    private View rootView;
    private ImageButton closeButton;
    private AppCompatTextView titleView;
    /**
     * The list handed to FollowersAdapter; fetchPage and fetchMore add to it or clear it and then
     * call notifyDataSetChanged so the RecyclerView redraws.
     */
    private List<ActivityUser> users;
    private FollowersAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private CloverPullRefreshLayout pullRefreshLayout;
    private ProgressBar pagingProgress;
    /**
     * Index of the next page to request: starts at 0, goes up by one after each successful
     * response, and is reset to 0 when a refresh succeeds.
     */
    private int page = 0;
    /**
     * True while a fetchPage request is in flight; fetchPage returns at once while it is set, and
     * both of its callbacks clear it.
     */
    private boolean loading = false;
    /**
     * Set by the pull-to-refresh listener before fetchPage runs; it makes fetchPage request page 0
     * and replace the list, and it blocks scroll paging and fetchMore results until the refresh
     * response arrives.
     */
    private boolean refreshRequested = false;
    /**
     * In-flight flag for fetchMore, kept apart from loading so that a paging request and a full
     * load are guarded independently.
     */
    boolean requesting = false;
    /**
     * Set when a page comes back empty, after which the scroll listener stops asking for more;
     * only a successful refresh clears it.
     */
    boolean exhausted = false;
    /**
     * Read and written only through getRefreshPosition and setRefreshPosition.
     */
    private int refreshPosition = 0;
    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the Looper of the
     * thread running onCreate, the main thread; reachable through getHandler.
     */
    private Handler handler;
    /**
     * Full-screen overlays: progressLayout covers the first load and errorLayout follows a failed
     * non-refresh load; hideStatusViews hides both.
     */
    private ConstraintLayout progressLayout, errorLayout;

    /**
     * Sets the fragment tag from a string that decodeString builds and returns in os[0].
     */
    public FollowersFragment() {
        byte[] bs = {};
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(bs, true, is, os);
        setFragmentTag(((String) os[0]).intern());
    }

    /**
     * Creates users and the Handler before onCreateView runs, because the adapter is built over
     * users there; it then passes a decoded key string to ControlCenter.touch.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        users = new ArrayList<>();
        handler = new Handler();
        ControlCenter center = ControlCenter.getInstance();
        byte[] bs = {};
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(bs, true, is, os);
        center.touch(((String) os[0]).intern());
        int i = stateB + 19;
        stateA = i % 128;
        int i1 = i % 2;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        rootView = inflater.inflate(R.layout.fragment_followers, container, false);
        closeButton = rootView.findViewById(R.id.ib_close);
        titleView = rootView.findViewById(R.id.tv_title);
        // The adapter gets the same users list that the fetch callbacks later fill.
        adapter =  new FollowersAdapter(context, users, new BaseParamCallback<Integer>() {
            @Override
            public void onResult(Integer position) {

            }
        });
        // A default LinearLayoutManager lays the users out as a single vertical column.
        layoutManager = new LinearLayoutManager(context);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Declares that adapter changes do not change the RecyclerView's own size, so item inserts
        // need no relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        // A pull sets refreshRequested before calling fetchPage, so fetchPage asks for page 0 and
        // skips the full-screen progress; both callbacks clear the flag and stop the spinner.
        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                FollowersFragment.setRefreshRequested(FollowersFragment.this, true);
                FollowersFragment.triggerFetch(FollowersFragment.this);
            }
        });
        pagingProgress = rootView.findViewById(R.id.pb_paging);
        progressLayout = rootView.findViewById(R.id.layout_progress);
        errorLayout = rootView.findViewById(R.id.layout_error);
        // Must run after every view above has been found, since the listeners it attaches use
        // closeButton, recyclerView and errorLayout.
        setupListeners();
        byte[] bs = {};
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(bs, true, is, os);
        // The title text is also built by decodeString rather than read from resources.
        titleView.setText(((String) os[0]).intern());
        // Runs last because fetchPage may show progressLayout and scroll recyclerView, and both
        // must already be bound.
        fetchPage();
        View view = rootView;
        int i1 = stateA + 39;
        stateB = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((Object) null).hashCode();
                return view;
            } catch (Throwable e) {
                throw e;
            }
        }
        return view;
    }

    /**
     * Attaches three listeners: close, infinite scroll and retry. The listener classes reach the
     * fragment's private state through the static accessors further down.
     */
    private void setupListeners() {
        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                // Stops any fling before the back press is dispatched; the cast means this
                // fragment expects HomeActivity as its host.
                FollowersFragment.getRecyclerView(FollowersFragment.this).stopScroll();
                ((HomeActivity) FollowersFragment.getContext(FollowersFragment.this))
                        .getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // The scroll listener is the only caller of fetchMore in this class.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && !recyclerView.canScrollVertically(dy)
                        && !FollowersFragment.isRefreshRequested(FollowersFragment.this)) {
                    // Each check prevents a wasted or duplicate call: one paging request at a
                    // time, none after an empty page, and none on an empty list, where there is no
                    // last user to page from.
                    if (!FollowersFragment.isRequesting(FollowersFragment.this)
                            && !FollowersFragment.isExhausted(FollowersFragment.this)
                            && !FollowersFragment.getUserList(FollowersFragment.this).isEmpty()) {
                        // The last loaded user's id becomes the cursor for fetchMore. With 20
                        // users loaded, the id at index 19 is sent. getUserList returns a raw
                        // List, so the element is cast.
                        String lastIdentity = ((ActivityUser) FollowersFragment.getUserList(FollowersFragment.this)
                                .get(FollowersFragment.getUserList(FollowersFragment.this).size() - 1)).getUserId();
                        FollowersFragment.triggerFetchMore(FollowersFragment.this, lastIdentity);
                    }
                }
            }
        });

        // Tapping the error overlay retries the full load, and fetchPage shows progressLayout
        // again if page is still 0.
        errorLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                FollowersFragment.triggerFetch(FollowersFragment.this);
            }
        });
        int i = stateA + 123;
        stateB = i % 128;
        if ((i % 2 == 0 ? 34 : 98) != 98) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reloads on resume only when the fragment is visible and ControlCenter asks for it.
     */
    @Override
    public void onResume() {
        int i = stateA + 17;
        stateB = i % 128;
        int i1 = i % 2;
        super.onResume();
        // A hidden fragment does nothing here; onHiddenChanged(false) runs the same check when it
        // is shown again.
        boolean hidden = isHidden();
        int i2 = 0;
        if (hidden) {
            int i3 = stateA + 111;
            stateB = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : i2) != 0) {
                return;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The 31/11 ternary is just a test of needsRefresh(): when it returns true, touch is
        // called with the decoded key and then fetchPage reloads.
        if ((ControlCenter.getInstance().needsRefresh() ? 31 : 11) != 11) {
            ControlCenter center = ControlCenter.getInstance();
            byte[] bs = {};
            int[] is = {};
            Object[] os = new Object[1];
            decodeString(bs, true, is, os);
            center.touch(((String) os[0]).intern());
            fetchPage();
            int i3 = stateB + 81;
            stateA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Mirrors onResume for show and hide transactions. When the fragment becomes visible and
     * ControlCenter needs a refresh, it calls touch with the decoded key and then fetchPage;
     * becoming hidden does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        if ((ControlCenter.getInstance().needsRefresh() ? 1 : 0) != 0) {
            int i = stateA + 31;
            stateB = i % 128;
            int i1 = i % 2;
            ControlCenter center = ControlCenter.getInstance();
            byte[] bs = {};
            int[] is = {};
            Object[] os = new Object[1];
            decodeString(bs, true, is, os);
            center.touch(((String) os[0]).intern());
            fetchPage();
        }
        int i = stateB + 9;
        stateA = i % 128;
        int i1 = i % 2;
    }

    /**
     * Loads a full page. A normal call fetches page `page`, and a refresh fetches page 0 and
     * replaces the list on success. Every Throwable is rethrown unchecked through sneakyThrow.
     */
    private void fetchPage() {
        try {
            // Drops overlapping calls while one is in flight. If a pull arrives now,
            // refreshRequested stays set, so the pending request's onSuccess treats its result as
            // the refresh and clears the old list.
            if (loading) {
                return;
            }
            int i = 1;
            int i1;
            Exception e;
            try {
                loading = true;
                // 15 marks a normal load and 93 a refresh; only the normal load can show the
                // full-screen overlay.
                i1 = !refreshRequested ? 15 : 93;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            l1: {
                // A first, non-refresh load shows the progress layout
                if (i1 == 15) {
                    int i2 = stateA + 5;
                    stateB = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = page;
                        int i4;
                        try {
                            int length = ((Object[]) null).length;
                            i4 = i3 <= 0 ? 0 : i;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (i4 != 0) {
                            break l1;
                        }
                    } else if (page > 0) {
                        // page > 0 means data is already on screen, so the overlay and the jump to
                        // the top are skipped.
                        break l1;
                    }
                    int i3;
                    try {
                        i3 = stateA;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i4 = i3 + 97;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    updateProgressVisibility();
                    try {
                        // Scrolls to the top so the first rows are in view when the first page
                        // arrives.
                        recyclerView.scrollToPosition(0);
                    } catch (Exception e1) {
                        throw e1;
                    }
                }
            }
            // A refresh asks for page 0 no matter how far the user has paged. The first argument
            // is null here, where fetchMore passes the last user's id.
            new CloverAPI(context).getFollowers(null, refreshRequested ? 0 : page, new CloverAPI.SubscriptionResponseInterface() {
                @Override
                public void onError(int errorCode, @NonNull String errorMessage) {
                    // A failed refresh keeps the current list and reports through a dialog. A
                    // failed normal load shows the error overlay instead, and tapping it calls
                    // fetchPage again.
                    if (refreshRequested) {
                        refreshRequested = false;
                        pullRefreshLayout.setRefreshing(false);
                        showErrorDialog(errorCode, errorMessage);
                    } else showErrorLayout();
                    // Cleared last in both callbacks, so fetchPage stays blocked until the UI
                    // shows the result.
                    loading = false;
                }

                @Override
                public void onSuccess(@NonNull List<ActivityUser> userList) {
                    // The old list is cleared only here, after new data has arrived, so a failed
                    // refresh loses nothing. page is reset and then incremented just below: after
                    // three pages (page 3), a refresh requests page 0 and leaves page at 1.
                    if (refreshRequested) {
                        refreshRequested = false;
                        page = 0;
                        exhausted = false;
                        users.clear();
                        adapter.notifyDataSetChanged();
                        pullRefreshLayout.setRefreshing(false);
                        resetStatusViews();
                    }
                    page++;
                    // An empty page ends paging. exhausted stops the scroll listener, and both
                    // overlays are hidden, so an empty list shows neither progress nor error.
                    if (userList.isEmpty()) {
                        hideStatusViews();
                        exhausted = true;
                    } else {
                        users.addAll(userList);
                        adapter.notifyDataSetChanged();
                        resetStatusViews();
                    }
                    loading = false;
                }
            });
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Appends the next page after lastIdentity. It returns at once while a refresh is pending or
     * another paging request is running, and it shows the small pagingProgress bar instead of the
     * full overlay.
     */
    private void fetchMore(@NonNull String lastIdentity) {
        int i = stateA + 3;
        stateB = i % 128;
        if ((i % 2 == 0 ? 16 : 86) != 16) {
            if (refreshRequested) {
                return;
            }
        } else {
            boolean z = refreshRequested;
            int i1;
            try {
                ((Object) null).hashCode();
                i1 = !z ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 != 1) {
                return;
            }
        }
        int i1 = stateA + 67;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // requesting is set before the call and cleared in both callbacks, so the scroll listener
        // cannot start a second request while this one runs.
        if (!requesting) {
            try {
                requesting = true;
                pagingProgress.setVisibility(View.VISIBLE);
                // Sends both the cursor and the current page number.
                new CloverAPI(context).getFollowers(lastIdentity, page, new CloverAPI.SubscriptionResponseInterface() {
                    @Override
                    public void onError(int errorCode, @NonNull String errorMessage) {
                        // A failed page keeps the list and shows a dialog. page is not
                        // incremented, so scrolling to the bottom again retries the same page.
                        showErrorDialog(errorCode, errorMessage);
                        requesting = false;
                        pagingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(@NonNull List<ActivityUser> userList) {
                        // A refresh started while this page was loading makes the result stale,
                        // because the refresh will replace the list. It is dropped, and only the
                        // paging flag and the bar are reset.
                        if (refreshRequested) {
                            requesting = false;
                            pagingProgress.setVisibility(View.GONE);
                            return;
                        }
                        // page advances even when the page is empty; exhausted then blocks further
                        // paging until a refresh.
                        page++;
                        if (userList.isEmpty()) {
                            exhausted = true;
                        } else {
                            users.addAll(userList);
                            adapter.notifyDataSetChanged();
                        }
                        requesting = false;
                        pagingProgress.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                throw e;
            }
            int i3 = stateA + 71;
            stateB = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Hides both overlays. The other status helpers call it first so that the previous overlay
     * does not stay under the new one.
     */
    private void hideStatusViews() {
        try {
            int i = stateA + 101;
            stateB = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        int i = stateA + 85;
        stateB = i % 128;
        int i1 = i % 2;
    }

    /**
     * Called after a successful load or refresh; it hides the overlays through hideStatusViews.
     */
    private void resetStatusViews() {
        try {
            int i;
            Exception e;
            try {
                i = stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 115;
            int i2 = i1 % 128;
            try {
                stateB = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i1 % 2;
            hideStatusViews();
            int i4 = stateA + 101;
            stateB = i4 % 128;
            if ((i4 % 2 == 0 ? 79 : 8) != 8) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Used by fetchPage for a first normal load: it hides both overlays and then sets
     * progressLayout's visibility.
     */
    private void updateProgressVisibility() {
        int i = stateA + 7;
        stateB = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            hideStatusViews();
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            hideStatusViews();
            progressLayout.setVisibility(1);
        }
        int i1 = stateA + 49;
        stateB = i1 % 128;
        if ((i1 % 2 == 0 ? 95 : 64) != 64) {
            try {
                int i2 = 73 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Package-visible and also reached through triggerErrorLayout. It replaces whichever overlay
     * is showing with errorLayout, whose click listener calls fetchPage.
     */
    final void showErrorLayout() {
        int i = stateB + 119;
        stateA = i % 128;
        int i1 = i % 2;
        hideStatusViews();
        errorLayout.setVisibility(View.VISIBLE);
        int i2 = stateA + 21;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Passes the API error code and message to the shared GlobalDialogs instance with the
     * fragment's context. The last argument depends on the parity of stateA + 123: an odd sum
     * gives true and an even sum gives false, so stateA 0 gives 123 and true.
     */
    private void showErrorDialog(int errorCode, @NonNull String errorMessage) {
        try {
            int i1;
            Exception e;
            try {
                i1 = stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 123;
            int i3 = i2 % 128;
            try {
                stateB = i3;
            } catch (Exception e1) {
                throw e1;
            }
            if ((i2 % 2 == 0 ? 83 : 29) == 29) {
                GlobalDialogs.getInstance().showError(context, errorCode, errorMessage, true);
                return;
            }
            try {
                GlobalDialogs.getInstance().showError(context, errorCode, errorMessage, false);
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The static accessors below take the fragment as their first argument. They let the anonymous
     * listener classes read and write its private fields and call its private methods, and each
     * also moves the stateA and stateB counters.
     */
    static Context getContext(FollowersFragment fragment) {
        int i = stateA;
        int i1 = 1;
        int i2 = i + 1;
        stateB = i2 % 128;
        Context context;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            context = fragment.context;
        } else {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i3 = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = stateA + 41;
        stateB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : i1) != 0) {
            return context;
        }
        try {
            ((Object) null).hashCode();
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the same context field as getContext.
     */
    static Context getContextAlt(FollowersFragment fragment) {
        int i = stateB + 77;
        stateA = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateB + 45;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    /**
     * Returns the same context field as getContext.
     */
    static Context getCallbackContext(FollowersFragment fragment) {
        int i = stateA + 1;
        stateB = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateB + 51;
        stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    /**
     * Writes page on the given fragment.
     */
    static void setPage(FollowersFragment fragment, int page) {
        int i1 = stateB + 59;
        stateA = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        fragment.page = page;
        if (i2 != 0) {
            try {
                int i3 = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = stateA + 15;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Writes the in-flight flag that fetchPage checks first.
     */
    static void setLoading(FollowersFragment fragment, boolean loading) {
        int i = stateB + 79;
        stateA = i % 128;
        int i1 = i % 2;
        fragment.loading = loading;
        int i2 = stateA + 119;
        stateB = i2 % 128;
        if ((i2 % 2 == 0 ? 75 : 95) != 95) {
            try {
                int i3 = 26 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Read by onScrolled to stop paging after an empty page.
     */
    static boolean isExhausted(FollowersFragment fragment) {
        int i = stateB + 5;
        stateA = i % 128;
        int i1 = i % 2;
        boolean exhausted = fragment.exhausted;
        int i2 = stateA + 35;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return exhausted;
    }

    /**
     * Read by onScrolled so no paging starts while a refresh is pending.
     */
    static boolean isRefreshRequested(FollowersFragment fragment) {
        int i = stateA + 75;
        stateB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        boolean z = fragment.refreshRequested;
        if (i1 == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    static ProgressBar getPagingProgress(FollowersFragment fragment) {
        int i = stateA + 59;
        stateB = i % 128;
        int i1 = i % 2;
        ProgressBar bar = fragment.pagingProgress;
        int i2 = stateB + 95;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return bar;
    }

    static CloverPullRefreshLayout getPullRefreshLayout(FollowersFragment fragment) {
        int i = stateA + 45;
        stateB = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        CloverPullRefreshLayout layout = fragment.pullRefreshLayout;
        if (i1 != 1) {
            try {
                int i2 = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateA + 5;
        stateB = i2 % 128;
        if ((i2 % 2 == 0 ? 7 : 49) != 7) {
            return layout;
        }
        try {
            int length = ((Object[]) null).length;
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the users list as a raw List, which is why onScrolled casts its elements to
     * ActivityUser.
     */
    static List getUserList(FollowersFragment fragment) {
        int i = stateA + 45;
        stateB = i % 128;
        List<ActivityUser> list;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            list = fragment.users;
        } else {
            try {
                list = fragment.users;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    static int getPage(FollowersFragment fragment) {
        int i = stateA + 1;
        stateB = i % 128;
        int i1 = i % 2;
        int page = fragment.page;
        int i3 = stateA + 49;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return page;
    }

    static int getRefreshPosition(FollowersFragment fragment) {
        int i;
        try {
            int i1 = stateA + 119;
            stateB = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        int position = fragment.refreshPosition;
        if (i != 1) {
            try {
                int i2 = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateA + 45;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return position;
    }

    static AppCompatTextView getTitleView(FollowersFragment fragment) {
        int i = stateA + 27;
        stateB = i % 128;
        int i1 = i % 2;
        AppCompatTextView titleView = fragment.titleView;
        int i2 = stateB + 87;
        stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 37 : 53) != 37) {
            return titleView;
        }
        try {
            int length = ((Object[]) null).length;
            return titleView;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Entry point for the pull-to-refresh and error-overlay listeners; it calls the private
     * fetchPage.
     */
    static void triggerFetch(FollowersFragment fragment) {
        int i;
        try {
            i = stateA;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 17;
        int i2 = i1 % 128;
        try {
            stateB = i2;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i1 % 2 == 0 ? 56 : 95;
        fragment.fetchPage();
        if (i3 != 95) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Calls resetStatusViews on the given fragment.
     */
    static void triggerResetStatus(FollowersFragment fragment) {
        int i = stateA + 17;
        stateB = i % 128;
        int i1 = i % 2;
        fragment.resetStatusViews();
        int i2 = stateB + 29;
        stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 52 : 84) != 52) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static FollowersAdapter getAdapter(FollowersFragment fragment) {
        int i = stateB + 121;
        stateA = i % 128;
        int i1 = i % 2 != 0 ? 33 : 71;
        FollowersAdapter adapter = fragment.adapter;
        if (i1 == 33) {
            try {
                int i2 = 46 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }

    /**
     * Writes requesting on the given fragment; every Throwable is rethrown through sneakyThrow.
     */
    static void setRequesting(FollowersFragment fragment, boolean requesting) {
        try {
            int i;
            Exception e;
            try {
                i = stateB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 51;
            int i2 = i1 % 128;
            int i3;
            int i4;
            try {
                stateA = i2;
                int i5 = i1 % 2;
                i3 = 1;
                i4 = i5 != 0 ? 1 : 0;
            } catch (Exception e1) {
                throw e1;
            }
            if (i4 != 0) {
                fragment.requesting = requesting;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                try {
                    fragment.requesting = requesting;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            try {
                int i5 = stateA + 35;
                stateB = i5 % 128;
                if ((i5 % 2 != 0 ? 0 : i3) == 0) {
                    return;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes exhausted on the given fragment.
     */
    static void setExhausted(FollowersFragment fragment, boolean exhausted) {
        int i = stateB + 7;
        stateA = i % 128;
        int i1 = i % 2;
        fragment.exhausted = exhausted;
        int i2 = stateB + 47;
        stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 96 : 67) != 67) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Read by onScrolled so that only one paging request runs at a time.
     */
    static boolean isRequesting(FollowersFragment fragment) {
        int i = stateB + 103;
        stateA = i % 128;
        boolean z;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            z = fragment.requesting;
        } else {
            try {
                z = fragment.requesting;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = stateB + 73;
        stateA = i1 % 128;
        if ((i1 % 2 != 0 ? 95 : 42) != 42) {
            try {
                int length = ((Object[]) null).length;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    static Handler getHandler(FollowersFragment fragment) {
        int i = stateA + 121;
        stateB = i % 128;
        Handler handler;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            handler = fragment.handler;
        } else {
            try {
                handler = fragment.handler;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handler;
    }

    static void setRefreshPosition(FollowersFragment fragment, int position) {
        int i1 = stateB + 121;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        fragment.refreshPosition = position;
        int i3 = stateB + 69;
        stateA = i3 % 128;
        if ((i3 % 2 != 0 ? 65 : 55) != 65) {
            return;
        }
        try {
            int i4 = 88 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls showErrorDialog with the given code and message.
     */
    static void triggerErrorDialog(FollowersFragment fragment, int errorCode, String errorMessage) {
        int i1 = stateB + 29;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        fragment.showErrorDialog(errorCode, errorMessage);
        int i3;
        try {
            int i4 = stateB + 25;
            stateA = i4 % 128;
            i3 = i4 % 2 != 0 ? 82 : 59;
        } catch (Exception e) {
            throw e;
        }
        if (i3 != 59) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Called from onScrolled with the last user's id; it forwards to the private fetchMore.
     */
    static void triggerFetchMore(FollowersFragment fragment, String lastIdentity) {
        int i = stateA + 7;
        stateB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        fragment.fetchMore(lastIdentity);
        if (i1 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Called by the pull-to-refresh listener just before triggerFetch, so fetchPage sees the
     * refresh.
     */
    static void setRefreshRequested(FollowersFragment fragment, boolean z) {
        int i = stateB + 27;
        stateA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        fragment.refreshRequested = z;
        if (i1 != 1) {
            try {
                int i2 = 6 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Calls showErrorLayout on the given fragment.
     */
    static void triggerErrorLayout(FollowersFragment fragment) {
        int i = stateA + 81;
        stateB = i % 128;
        int i1 = i % 2 == 0 ? 4 : 91;
        fragment.showErrorLayout();
        if (i1 != 91) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Used by the close listener to stop scrolling before the back press.
     */
    static RecyclerView getRecyclerView(FollowersFragment fragment) {
        try {
            RecyclerView view;
            Exception e;
            l1: {
                try {
                    int i = stateB + 65;
                    stateA = i % 128;
                    if ((i % 2 != 0 ? 30 : 12) != 30) {
                        view = fragment.recyclerView;
                        break l1;
                    }
                    view = fragment.recyclerView;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i;
            try {
                i = stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 29;
            stateB = i1 % 128;
            if ((i1 % 2 == 0 ? 48 : 22) != 22) {
                try {
                    int length = ((Object[]) null).length;
                    return view;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return view;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A second counter pair, moved only inside decodeString, where its parity picks branches.
     */
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;
    // Counters driving the branch checks; stateA always stays even and stateB odd.
    static int stateA = 0;
    static int stateB = 1;
    /**
     * Source characters for decodeString, which first maps each one through a reflected method and
     * then copies a slice.
     */
    private static char[] encodedChars;

    static {
        encodedChars = new char[]{};
    }

    // Decodes an encoded string and stores it in os[0].
    private static void decodeString(byte[] bs, boolean reverse, int[] is, Object[] os) {
        // The int array gives four parameters in order: start offset, slice length, a key
        // subtracted from each char, and a rotation count. Any Throwable, including checked
        // reflection errors, leaves through sneakyThrow.
        try {
            // compat.a is the loop index for every loop in this method. In the chained loop, the
            // reflected call that receives compat is the only step that can move it.
            MediaBrowserCompat compat = new MediaBrowserCompat();
            int start = is[0];
            int length = is[1];
            int key = is[2];
            int rotation = is[3];
            char[] cs = encodedChars;
            // The 28/36 ternary is a null test. When encodedChars is non-null, each char is mapped
            // through a one-int reflected method into a full-size copy.
            if ((cs != null ? 28 : 36) == 28) {
                int size = cs.length;
                char[] decoded = new char[size];
                for (int i4 = 0; i4 < size; i4++) {
                    char c = cs[i4];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // Reflected Method objects are kept in ReflectCache.cache under a fixed
                        // integer key. Class loading and name building therefore run only on the
                        // first call, and later calls reuse the cached Method.
                        Object o = ReflectCache.cache.get(135092870);
                        if (o == null) {
                            Class type = (Class) ReflectCache.loadClass(195
                                    - Gravity.getAbsoluteGravity(0, 0), (char) (KeyEvent.keyCodeFromString("") + 14457),
                                    (android.os.Process.myPid() >> 22) + 45);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) b1, nameOut);
                            o = type.getMethod((String) nameOut[0], int.class);
                            ReflectCache.cache.put(135092870, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing getCause passes on the original
                        // error, and an error with no cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i4] = charValue;
                }
                cs = decoded;
            }
            char[] cs1 = new char[length];
            // Keeps only the slice from start to start + length - 1 of the mapped table; start 10
            // and length 4 take indices 10 to 13. All later steps work on this slice.
            System.arraycopy(cs, start, cs1, 0, length);
            Exception e;
            Exception e1;
            // When bs is given, each position goes through one of two reflected two-int methods:
            // bs[pos] == 1 picks one and any other value picks the other. Each call gets the
            // current char and the previous output char, which starts as '\0', so every output
            // depends on the one before it.
            if (bs != null) {
                int i4 = decodeStateB + 89;
                decodeStateA = i4 % 128;
                char[] cs2;
                if (i4 % 2 != 0) {
                    cs2 = new char[length];
                    try {
                        compat.a = 1;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                } else {
                    cs2 = new char[length];
                    try {
                        compat.a = 0;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                }
                char previous = '\0';
                while (compat.a < length) {
                    int i5;
                    try {
                        i5 = bs[compat.a] == 1 ? 33 : 49;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                    if (i5 != 33) {
                        int index = compat.a;
                        char ch = cs1[compat.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) ch;
                            Object o = ReflectCache.cache.get(244049620);
                            if (o == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectCache.loadClass(844
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (32906 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 1);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 4);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 3), nameOut);
                                o = type.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectCache.cache.put(244049620, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        cs2[index] = charValue;
                    } else {
                        int i6 = decodeStateB + 39;
                        decodeStateA = i6 % 128;
                        if ((i6 % 2 != 0 ? 58 : 3) != 58) {
                            int index = compat.a;
                            char ch = cs1[compat.a];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) ch;
                                Object o = ReflectCache.cache.get(1421996385);
                                if (o == null) {
                                    int i7 = TextUtils.getCapsMode("", 0, 0) + 1542;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) ReflectCache.loadClass(i7,
                                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            -ExpandableListView.getPackedPositionChild(0L));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 1), nameOut);
                                    o = type.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectCache.cache.put(1421996385, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, args);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            cs2[index] = charValue;
                        } else {
                            int index = compat.a;
                            char ch = cs1[compat.a];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) ch;
                                Object o = ReflectCache.cache.get(1421996385);
                                if (o == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectCache.loadClass((elapsedCpuTime < 0L
                                            ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1541,
                                            (char) (-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 1), nameOut);
                                    o = type.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectCache.cache.put(1421996385, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, args);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            cs2[index] = charValue;
                            try {
                                ((Object) null).hashCode();
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                    }
                    // The output just stored becomes the chaining input for the next position.
                    previous = cs2[compat.a];
                    // This reflected call takes compat as both arguments, and its return value is
                    // ignored; it runs once per position, after the char is stored.
                    try {
                        Object[] args = new Object[2];
                        args[1] = compat;
                        args[0] = compat;
                        Object o = ReflectCache.cache.get(-1200895906);
                        if (o == null) {
                            Class type = (Class) ReflectCache.loadClass(760
                                    - View.MeasureSpec.getSize(0),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    ImageFormat.getBitsPerPixel(0) + 43);
                            byte b = (byte) encodedBytes.length;
                            Object[] nameOut = new Object[1];
                            decodeName((byte) -1, b, (byte) (b - 4), nameOut);
                            o = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectCache.cache.put(-1200895906, o);
                        }
                        ((Method) o).invoke(null, args);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                }
                cs1 = cs2;
            }
            // Left rotation: the first `rotation` chars move to the end. With length 5 and
            // rotation 2, ABCDE becomes CDEAB, because AB lands at index 3 and CDE at index 0. A
            // zero or negative rotation skips this step.
            if ((rotation > 0 ? 0 : 1) != 1) {
                char[] cs2 = new char[length];
                System.arraycopy(cs1, 0, cs2, 0, length);
                int i4 = length - rotation;
                System.arraycopy(cs2, 0, cs1, i4, rotation);
                System.arraycopy(cs2, rotation, cs1, 0, i4);
                int i5 = decodeStateA + 57;
                decodeStateB = i5 % 128;
                int i6 = i5 % 2;
            }
            // reverse mirrors the slice into a new array, so cs2[j] = cs1[length - 1 - j] and, for
            // length 4, index 0 swaps with 3. Every caller in this class passes true.
            if ((reverse ? 92 : 43) == 92) {
                char[] cs2 = new char[length];
                int i4 = 0;
                while (true) {
                    compat.a = i4;
                    int index;
                    try {
                        index = compat.a;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                    if (index >= length) {
                        cs1 = cs2;
                        break;
                    }
                    int i5 = decodeStateA + 99;
                    decodeStateB = i5 % 128;
                    if ((i5 % 2 == 0 ? 1 : 0) != 0) {
                        cs2[compat.a] = cs1[(length >>> compat.a) / 1];
                        i4 = compat.a << 0;
                        continue;
                    }
                    cs2[compat.a] = cs1[length - compat.a - 1];
                    i4 = compat.a + 1;
                }
            }
            // A positive key is subtracted from each char in the odd-parity branch, with char
            // arithmetic wrapping modulo 65536, so a char of 100 with key 3 becomes 97. The chain,
            // rotate and reverse steps depend on position, so reordering them would change the
            // result.
            if (key > 0) {
                int i4 = decodeStateB + 95;
                decodeStateA = i4 % 128;
                if (i4 % 2 != 0) {
                    compat.a = 1;
                } else {
                    compat.a = 0;
                }
                while (true) {
                    int index;
                    try {
                        index = compat.a;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                    if (index >= length) {
                        break;
                    }
                    int i5 = decodeStateA + 51;
                    decodeStateB = i5 % 128;
                    int i6;
                    if (i5 % 2 == 0) {
                        cs1[compat.a] = (char) (cs1[compat.a] * is[3]);
                        i6 = compat.a + 0;
                    } else {
                        cs1[compat.a] = (char) (cs1[compat.a] - is[2]);
                        i6 = compat.a + 1;
                    }
                    compat.a = i6;
                }
            }
            // The result goes back through os[0]; callers cast it to String and intern it.
            os[0] = new String(cs1);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a reflected method name from encodedBytes and stores it in os[0].
    private static void decodeName(int i, byte b, int i1, Object[] os) {
        // Produces a String of 1 - 2 * i1 bytes, so i1 = -2 gives five. The first byte is b + 117,
        // and each later byte adds encodedBytes[index] to the running value, with index starting
        // at i + 5 and rising by one per byte. new String(bytes, 0) is the hibyte constructor, so
        // each char is the byte's unsigned value.
        int i2 = b + 117;
        int i3 = 1 - i1 * 2;
        byte[] bs = encodedBytes;
        int i4 = i + 4;
        byte[] bs1 = new byte[i3];
        int i5 = i3 - 1;
        int i6;
        if (bs == null) {
            i2 += i5;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            bs1[i6] = (byte) i2;
            i4++;
            if (i6 == i5) {
                os[0] = new String(bs1, 0);
                return;
            }
            i6++;
            i2 = bs[i4] + i2;
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping, because the cast to T is erased at
     * run time. The RuntimeException return type lets callers write throw sneakyThrow(t), so the
     * compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
