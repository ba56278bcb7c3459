/*
 * Drives a three-tab mixer list (explore, suggested, attending) with a search overlay,
 * pull-to-refresh, paging and a toolbar for filtering and creating mixers. Each tab keeps its own
 * item list, loading flag, end-of-list flag and saved scroll position, while a single RecyclerView
 * adapter shows currentItems, which is refilled from the selected tab's list on each tab switch or
 * load result. First-page loads go through loadExploreMixers, loadSuggestedMixers and
 * loadAttendingMixers, whose API callbacks redraw the shared list only if their tab is still
 * selected. The static Tab staleness flags decide whether returning to a tab reloads it, and the
 * lifecycle hooks reset them after fifteen minutes or on login, interest and activity-result
 * changes. Typing in the search field sends a keyword request whose result is shown only if the
 * field still holds that keyword.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.CustomViews.CustomBackButtonEditText;
import co.calvotro.clover.customviews.PullRefreshDrawable;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Mixers.MixerAdapter;
import co.calvotro.clover.Mixers.MixerSearchAdapter;
import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.ModelClasses.MixerSearchItem;
import co.calvotro.clover.ModelClasses.SessionUser;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Display 3 tabs : explore/ suggestion/ attending
 * Toolbar: filter button + create mixer button
 */

public class MixerFragment extends BasicFragment {

    /**
     * Static staleness flags shared by every instance of this fragment; a set flag makes the next
     * selection of that tab reload instead of showing its cached list. Each load method clears its
     * own flag when it starts.
     */
    public static final class Tab {
        static boolean exploreStale = true;
        static boolean suggestedStale = true;
        static boolean attendingStale = true;

        /**
         * Marks all three tabs for reload; used on create, after the fifteen-minute timeout, and
         * at the start of selectTab, refreshCurrentTab and updateMixerItem, which then settle
         * which tab is fresh.
         */
        public static void resetStale() {
            exploreStale = true;
            suggestedStale = true;
            attendingStale = true;
        }
    }

    /**
     * Set by pullRefreshCallback when a pull starts while the selected tab is already loading; the
     * load method then keeps the pull spinner instead of the full-screen placeholder, and the
     * tab's result and error callbacks clear it.
     */
    boolean exploreResumeRefresh = false;
    boolean suggestedResumeRefresh = false;
    boolean attendingResumeRefresh = false;

    // Content view
    View rootView;

    //Toolbar
    private ImageButton filterButton;
    private ImageButton createButton;
    private ImageButton searchButton;

    //Search view
    RelativeLayout searchContainer;
    CustomBackButtonEditText searchEditText;
    ImageButton searchBackButton;
    ImageButton searchCancelButton;
    ProgressBar searchProgressBar;
    RecyclerView searchRecyclerView;
    /**
     * One layout manager serves all three tabs, which is why each tab's scroll state is saved and
     * restored separately.
     */
    LinearLayoutManager layoutManager;
    MixerSearchAdapter searchAdapter;
    ArrayList<MixerSearchItem> searchItems;
    RelativeLayout.LayoutParams searchContainerParams;

    // Tab Layout
    public TabLayout tabLayout;

    // Pull to refresh
    PullRefreshLayout pullRefreshLayout;
    PullRefreshDrawable refreshDrawable;
    BaseParamCallback<Boolean> pullRefreshCallback;

    /**
     * Shown by the loadMore methods and hidden by the paging callbacks on result or error.
     */
    ProgressBar pagingProgressBar;

    /**
     * The list the adapter displays; it is refilled from one of the three per-tab lists on
     * switches and load results, or patched in place by updateMixerItem.
     */
    ArrayList<MixerItem> currentItems;
    ArrayList<MixerItem> exploreItems;
    ArrayList<MixerItem> suggestedItems;
    ArrayList<MixerItem> attendingItems;

    MixerAdapter mixerAdapter;
    RecyclerView recyclerView;

    /**
     * Placeholder panels: hideContentViews hides them all, then showLoading or showRetry reveals
     * one inner panel.
     */
    RelativeLayout loadingContainer;
    RelativeLayout loadingProgressContainer;
    RelativeLayout loadingRetryContainer;

    /**
     * Guards against overlapping first-page loads: each load method returns early while its flag
     * is set, and its callbacks clear it on result or error.
     */
    boolean exploreLoading = false;
    boolean suggestedLoading = false;
    boolean attendingLoading = false;

    /**
     * These three flags guard paging requests, not search: keywordSearchLoading for explore,
     * locationSearchLoading for suggested and attendingSearchLoading for attending. Each loadMore
     * method skips while its flag is set, and the matching paging callback clears it.
     */
    boolean keywordSearchLoading = false;
    boolean locationSearchLoading = false;
    boolean attendingSearchLoading = false;

    /**
     * Set when a paging request returns an empty page, which stops the scroll listener from asking
     * that tab for more; the tab's next first-page result clears it.
     */
    boolean suggestedPending = false;
    boolean attendingPending = false;

    boolean explorePending = false;
    boolean searchPending = false;

    private boolean loggedIn = false;
    private String interests;

    /**
     * Page values passed to the list APIs alongside the last item id.
     */
    int pageOffset = 0;
    int suggestedPage = 0;
    int attendingPage = 0;

    /**
     * Updated from each search result and cleared when the search text becomes empty.
     */
    boolean searchHasMore = false;
    /**
     * Keyword-to-results map filled by MixerSearchCallback; searchRunnable empties it before every
     * request and on empty text.
     */
    Map<String, List<MixerSearchItem>> searchCache;

    /**
     * Filter values sent to the explore and suggested list APIs and to the filter screen; replaced
     * from the filter screen's result under request code 301.
     */
    public int order = 1;
    public int location = 0;

    /**
     * Request code for login results, handled in onActivityResult by showing the suggested tab.
     */
    private final int loginRequestCode = 3001;

    /**
     * Per-tab layout manager state saved on unselect and restored on reselection; a full load of
     * the selected tab sets it to null so the fresh list opens at the top.
     */
    Parcelable exploreScrollState;
    Parcelable suggestedScrollState;
    Parcelable attendingScrollState;

    /**
     * Both are assigned at the end of onCreateView and are read only inside listeners that fire in
     * response to later events.
     */
    Handler searchHandler;
    Runnable searchRunnable;

    // Keyboard detection
    final Rect visibleFrame;
    /**
     * Height gap seen on the previous layout pass; starting at -1 guarantees the first pass is
     * evaluated.
     */
    int lastHeightDiff;

    /**
     * Tags the fragment "Mixers" and allocates the search cache and the rectangle reused by every
     * keyboard-detection pass.
     */
    public MixerFragment() {
        super();
        searchCache = new HashMap<>();
        visibleFrame = new Rect();
        lastHeightDiff = -1;
        setFragmentTag("Mixers");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives the pull state from the refresh drawable; a null result counts as not pulling.
        // When a pull begins while the selected tab's first-page load is still running, it sets
        // that tab's resume-refresh flag so the load keeps the pull spinner rather than swapping
        // in the placeholder.
        pullRefreshCallback = new BaseParamCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                boolean refresh = result != null && result;
                pullRefreshLayout.setPullToRefreshOngoing(refresh);
                if (refresh) {
                    if (exploreLoading && tabLayout.getSelectedTabPosition() == 0) {
                        exploreResumeRefresh = true;
                    } else if (suggestedLoading && tabLayout.getSelectedTabPosition() == 1) {
                        suggestedResumeRefresh = true;
                    } else if (attendingLoading && tabLayout.getSelectedTabPosition() == 2) {
                        attendingResumeRefresh = true;
                    }
                }
            }
        };
        // A null interest string becomes empty so onHiddenChanged can compare it with later
        // values.
        interests = SessionHelper.getUser().getInterests();
        if (interests == null) {
            interests = "";
        }
        // Flags left by an earlier instance are reset so every tab loads the first time it is
        // shown.
        Tab.resetStale();
        ControlCenter.getInstance().setCurrentScreen("Mixers");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mixer, container, false);

        filterButton = rootView.findViewById(R.id.filter_button);
        // Filtering needs a session: when logged in, the current order and location go to the
        // filter screen and its result returns under code 301; otherwise the login dialog is
        // shown.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionHelper.isLoggedIn()) {
                    Intent intent = new Intent(context, MixerFilterActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("location", location);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 301);
                } else {
                    showLoginDialog();
                }
            }
        });

        createButton = rootView.findViewById(R.id.create_button);
        // Logged-in users open the create screen under code 302, whose result switches to the
        // attending tab.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionHelper.isLoggedIn()) {
                    Intent intent = new Intent(context, MixerCreateActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 302);
                } else {
                    showLoginDialog();
                }
            }
        });

        searchButton = rootView.findViewById(R.id.search_button);
        searchContainer = rootView.findViewById(R.id.search_container);
        searchBackButton = rootView.findViewById(R.id.search_back_button);
        searchCancelButton = rootView.findViewById(R.id.search_cancel_button);
        searchEditText = rootView.findViewById(R.id.search_text);
        searchProgressBar = rootView.findViewById(R.id.search_progress_bar);
        // Opens the search overlay, focuses the field and forces the soft keyboard up.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchContainer.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                searchEditText.setCursorVisible(true);
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
            }
        });
        // The back key inside the field behaves like the overlay's back button.
        searchEditText.setBackButtonCallback(new BaseCallback() {
            @Override
            public void onCallback() {
                searchBackButton.performClick();
            }
        });
        // Clearing the text fires the text watcher, whose runnable empties the results for the
        // empty keyword.
        searchCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.getText().clear();
            }
        });
        // Clears the text first, so results are emptied through the watcher, then hides the
        // overlay and the keyboard.
        searchBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.getText().clear();
                searchContainer.setVisibility(View.INVISIBLE);
                hideSearchKeyboard();
            }
        });

        // On the keyboard's search action any queued run is dropped and the search runs at once;
        // returning false leaves the default action handling in place.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, final int actionId, final KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchHandler.removeCallbacks(searchRunnable);
                    searchRunnable.run();
                    hideSearchKeyboard();
                }
                return false;
            }
        });

        searchRecyclerView = rootView.findViewById(R.id.search_recycler_view);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(context);
        searchRecyclerView.setLayoutManager(searchLayoutManager);
        //populate search result
        searchItems = new ArrayList<>();
        searchAdapter = new MixerSearchAdapter(context, searchItems);
        searchRecyclerView.setAdapter(searchAdapter);
        // Touching the result list hides the keyboard; returning false lets the touch reach the
        // rows.
        searchRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSearchKeyboard();
                }
                return false;
            }
        });

        // Every text change drops a queued run and runs the search immediately, so each keystroke
        // sends one request for the full current text.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable.run();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //TabLayout
        tabLayout = rootView.findViewById(R.id.tab_layout);

        // Tabs share one custom view layout; their positions 0, 1 and 2 are the indices every
        // switch in this class uses for explore, suggested and attending.
        TabLayout.Tab exploreTab = tabLayout.newTab();
        exploreTab.setCustomView(R.layout.tab_view);
        TextViewCompat.setTextAppearance((TextView) exploreTab.getCustomView().findViewById(R.id.tab_title), R.style.tab_text_mixer);
        ((TextView) exploreTab.getCustomView().findViewById(R.id.tab_title)).setText("EXPLORE");
        // Only the first tab is added selected; for the next two the tab count is already nonzero,
        // so the select flag is false.
        tabLayout.addTab(exploreTab, tabLayout.getTabCount(), true);

        TabLayout.Tab suggestedTab = tabLayout.newTab();
        suggestedTab.setCustomView(R.layout.tab_view);
        TextViewCompat.setTextAppearance((TextView) suggestedTab.getCustomView().findViewById(R.id.tab_title), R.style.tab_text_mixer);
        ((TextView) suggestedTab.getCustomView().findViewById(R.id.tab_title)).setText("SUGGESTED");
        tabLayout.addTab(suggestedTab, tabLayout.getTabCount(), tabLayout.getTabCount() == 0);

        TabLayout.Tab attendingTab = tabLayout.newTab();
        attendingTab.setCustomView(R.layout.tab_view);
        TextViewCompat.setTextAppearance((TextView) attendingTab.getCustomView().findViewById(R.id.tab_title), R.style.tab_text_mixer);
        ((TextView) attendingTab.getCustomView().findViewById(R.id.tab_title)).setText("ATTENDING");
        tabLayout.addTab(attendingTab, tabLayout.getTabCount(), tabLayout.getTabCount() == 0);

        // The listener is added after the tabs, so the initial selection of EXPLORE does not reach
        // it; the first load comes from the login check further down.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Swaps the adapter's list to the chosen tab's cache, then shows the placeholder if
            // that tab is mid-load, reloads it if stale or empty, or shows the cache and restores
            // its saved scroll position.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trackCurrentTab();
                currentItems.clear();
                switch (tab.getPosition()) {
                    case 0: {
                        currentItems.addAll(exploreItems);
                        mixerAdapter.notifyDataSetChanged();
                        if (exploreLoading) {
                            showLoading();
                        } else if (Tab.exploreStale || exploreItems.isEmpty()) {
                            loadExploreMixers();
                        } else {
                            showContent();
                            layoutManager.onRestoreInstanceState(exploreScrollState);
                        }
                        break;
                    }
                    case 1: {
                        currentItems.addAll(suggestedItems);
                        mixerAdapter.notifyDataSetChanged();
                        if (suggestedLoading) {
                            showLoading();
                        } else if (Tab.suggestedStale || suggestedItems.isEmpty()) {
                            loadSuggestedMixers();
                        } else {
                            showContent();
                            layoutManager.onRestoreInstanceState(suggestedScrollState);
                        }
                        break;
                    }
                    case 2: {
                        currentItems.addAll(attendingItems);
                        mixerAdapter.notifyDataSetChanged();
                        if (attendingLoading) {
                            showLoading();
                        } else if (Tab.attendingStale || attendingItems.isEmpty()) {
                            loadAttendingMixers();
                        } else {
                            showContent();
                            layoutManager.onRestoreInstanceState(attendingScrollState);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            // The shared layout manager's state is captured here, before the next tab's rows
            // replace currentItems.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Remember the scroll position of the tab being left
                switch (tab.getPosition()) {
                    case 0:
                        exploreScrollState = layoutManager.onSaveInstanceState();
                        break;
                    case 1:
                        suggestedScrollState = layoutManager.onSaveInstanceState();
                        break;
                    case 2:
                        attendingScrollState = layoutManager.onSaveInstanceState();
                        break;
                    default:
                        break;
                }
            }

            // Tapping the tab that is already selected reloads its first page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: {
                        loadExploreMixers();
                        break;
                    }
                    case 1: {
                        loadSuggestedMixers();
                        break;
                    }
                    case 2: {
                        loadAttendingMixers();
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        //Recycler view
        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //populate the items
        currentItems = new ArrayList<>();
        exploreItems = new ArrayList<>();
        suggestedItems = new ArrayList<>();
        attendingItems = new ArrayList<>();

        mixerAdapter = new MixerAdapter(context, currentItems);
        recyclerView.setAdapter(mixerAdapter);

        //OnScrollListener: load the next page when the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Pages only when scrolling down with the last row visible. With 20 rows,
            // findLastVisibleItemPosition must reach 19 (count minus one); the id of row 19 is
            // then sent as the cursor, unless that tab already returned an empty page.
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || currentItems.isEmpty()
                        || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) {
                    return;
                }
                String lastId = currentItems.get(currentItems.size() - 1).getId();
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0: {
                        if (!explorePending) {
                            loadMoreExploreMixers(lastId);
                        }
                        break;
                    }
                    case 1: {
                        if (!suggestedPending) {
                            loadMoreSuggestedMixers(lastId);
                        }
                        break;
                    }
                    case 2: {
                        if (!attendingPending) {
                            loadMoreAttendingMixers(lastId);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        pagingProgressBar = rootView.findViewById(R.id.pb_paging);
        // Pull to refresh
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh);
        pullRefreshLayout.setColor(ContextCompat.getColor(context, R.color.cloverGrayLight));
        // The drawable reports pull state through stateCallback, which pullRefreshCallback turns
        // into resume-refresh flags.
        refreshDrawable = new PullRefreshDrawable(pullRefreshLayout);
        refreshDrawable.stateCallback = pullRefreshCallback;
        pullRefreshLayout.setRefreshDrawable(refreshDrawable);
        // A pull reloads the first page of the selected tab.
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0: {
                        loadExploreMixers();
                        break;
                    }
                    case 1: {
                        loadSuggestedMixers();
                        break;
                    }
                    case 2: {
                        loadAttendingMixers();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // Loading placeholder
        loadingContainer = rootView.findViewById(R.id.loading_container);
        loadingProgressContainer = loadingContainer.findViewById(R.id.loading_progress_container);
        loadingRetryContainer = loadingContainer.findViewById(R.id.loading_retry_tap_container);
        // Retry reloads the first page of whichever tab is selected.
        loadingRetryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selected = tabLayout.getSelectedTabPosition();
                if (selected == 0) {
                    loadExploreMixers();
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    loadSuggestedMixers();
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    loadAttendingMixers();
                }
            }
        });

        // Load the first tab
        loggedIn = SessionHelper.isLoggedIn();
        // Logged-in users get the explore load and pull-to-refresh; others get refresh disabled
        // and the login dialog. The loggedIn value kept here lets onHiddenChanged detect a session
        // change.
        if (loggedIn) {
            loadExploreMixers();
            pullRefreshLayout.setEnabled(true);
            // First-visit explainer: shown while the mixerFirstTime preference is absent or true,
            // and not on top of another dialog tracked by GlobalDialogs.
            if (PreferenceManager.getInstance().preferences.getBoolean(PreferenceConstant.mixerFirstTime, true)) {
                final GlobalDialogs dialogs = GlobalDialogs.getInstance();
                if (!(dialogs.currentDialog != null && dialogs.currentDialog.isShowing())) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                            .customView(R.layout.view_initiated_dialog_without_title_and_negative_button, false).backgroundColorRes(R.color.white);
                    dialogs.currentDialog = builder.build();
                    View dialogView = dialogs.currentDialog.getCustomView();
                    if (dialogView != null) {
                        ((ImageView) dialogView.findViewById(R.id.dialog_icon))
                                .setImageResource(R.drawable.cloverdialog_mixer_explainer);
                        ((TextView) dialogView.findViewById(R.id.dialog_content))
                                .setText("Clover Mixers are\na fun way to meet singles\nwith similar interests");
                        Button button = dialogView.findViewById(R.id.dialog_pos_button);
                        button.setBackgroundResource(R.color.cloverOrange);
                        button.setText("Got it!");
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialogs.currentDialog != null) {
                                    dialogs.currentDialog.dismiss();
                                }
                            }
                        });
                        // The dialog is built a second time from the same builder after its custom
                        // view is filled in; this second instance is the one given the dismiss
                        // listener and shown.
                        dialogs.currentDialog = builder.build();
                        dialogs.currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // The explainer is only shown once
                                PreferenceManager.getInstance().preferences.edit()
                                        .putBoolean(PreferenceConstant.mixerFirstTime, false).apply();
                            }
                        });
                        // Any exception thrown while showing is printed and otherwise ignored, so
                        // the view is still returned.
                        try {
                            if (dialogs.currentDialog != null && !dialogs.currentDialog.isShowing()) {
                                dialogs.currentDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            pullRefreshLayout.setEnabled(false);
            showLoginDialog();
        }

        // Treats the soft keyboard as open when the gap between this view's height and the visible
        // window frame exceeds a quarter of the root view's height. Example: root 2000 px, view
        // 1800, visible frame 1000 gives a gap of 800, above 500, so the search views are enabled;
        // a frame of 1750 gives 50 and disables them. Passes with an unchanged gap are skipped.
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Determine keyboard status
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int heightDiff = rootView.getHeight() - visibleFrame.height();
                if (heightDiff == lastHeightDiff) {
                    return;
                }
                lastHeightDiff = heightDiff;
                if (heightDiff > rootView.getRootView().getHeight() / 4) {
                    searchContainer.setEnabled(true);
                    searchCancelButton.setEnabled(true);
                    searchBackButton.setEnabled(true);
                } else {
                    searchContainer.setEnabled(false);
                    searchCancelButton.setEnabled(false);
                    searchBackButton.setEnabled(false);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Removed while the view is still attached, so it comes off the window's observer.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) { }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                // Also unregisters itself so this cleanup runs once.
                view.removeOnAttachStateChangeListener(this);
            }
        });

        searchHandler = new Handler();
        // Reads the whole field: empty text clears the results, the cache and the more-results
        // flag and hides the spinner; otherwise the cache is cleared and a request is sent for
        // that text.
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                final String keyword = searchEditText.getText().toString();
                if (keyword.isEmpty()) {
                    searchItems.clear();
                    searchCache.clear();
                    searchHasMore = false;
                    searchAdapter.notifyDataSetChanged();
                    searchProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    searchCache.clear();
                    searchMixers(keyword);
                }
            }
        };

        return rootView;
    }

    /**
     * While visible, reloads the selected tab when the last refresh recorded by ControlCenter is
     * at least 900000 ms (fifteen minutes) old or lies in the future. Otherwise only a stale
     * selected tab is reloaded, and with nothing to reload an open search overlay gets its
     * keyboard back.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!isHidden()) {
            trackCurrentTab();
            // Data older than 15 minutes is reloaded
            long elapsed = System.currentTimeMillis() - ControlCenter.getInstance().lastRefreshTime;
            // The threshold is measured against ControlCenter's lastRefreshTime, so any screen that
            // updates that time also delays this reload.
            if (elapsed < 0L || elapsed >= 900000L) {
                ControlCenter.getInstance().setCurrentScreen("Mixers");
                Tab.resetStale();
                refreshCurrentTab();
            } else {
                if (tabLayout.getSelectedTabPosition() == 0 && Tab.exploreStale) {
                    loadExploreMixers();
                } else if (tabLayout.getSelectedTabPosition() == 1 && Tab.suggestedStale) {
                    loadSuggestedMixers();
                } else if (tabLayout.getSelectedTabPosition() == 2 && Tab.attendingStale) {
                    loadAttendingMixers();
                } else if (searchContainer != null && searchContainer.getVisibility() == View.VISIBLE) {
                    showSearchKeyboard();
                }
            }
        }
    }

    /**
     * Leaving the screen closes an open search overlay through its back button, which also clears
     * the query.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (searchContainer.getVisibility() == View.VISIBLE) {
            searchBackButton.performClick();
        }
    }

    /**
     * Runs when the fragment is shown again inside its activity. The same fifteen-minute check
     * applies; within it, the current session and interests are compared with the values kept from
     * last time, the lists are adjusted for each change, and then a pending request from Global to
     * jump to the first tab is honoured.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            trackCurrentTab();
            // Data older than 15 minutes is reloaded
            long elapsed = System.currentTimeMillis() - ControlCenter.getInstance().lastRefreshTime;
            if (elapsed < 0L || elapsed >= 900000L) {
                ControlCenter.getInstance().setCurrentScreen("Mixers");
                Tab.resetStale();
                refreshCurrentTab();
            } else {
                // Determine if authentication status or interests have changed
                boolean newLoggedIn = SessionHelper.isLoggedIn();
                // loggedIn and interests are overwritten at once, so each change is acted on only
                // once.
                boolean isLoginChanged = (newLoggedIn != loggedIn);
                loggedIn = newLoggedIn;
                String newInterests = SessionHelper.getUser().getInterests();
                // Blank interests are normalised to empty so null and whitespace-only values
                // compare equal.
                if (newInterests == null || newInterests.trim().isEmpty()) {
                    newInterests = "";
                }
                boolean areInterestsChanged = !newInterests.equals(interests);
                interests = newInterests;

                if (newLoggedIn) {
                    // After a new login every cached list is dropped and explore is selected and
                    // reloaded through selectTab.
                    if (isLoginChanged) {
                        // Log in status has changed, reload the mixers
                        exploreItems.clear();
                        suggestedItems.clear();
                        attendingItems.clear();
                        currentItems.clear();
                        pullRefreshLayout.setEnabled(true);
                        selectTab(0);
                    }
                    if (areInterestsChanged) {
                        // With no interests the suggested tab's cache and scroll position are
                        // dropped; if that tab is showing, its rows are cleared and
                        // pull-to-refresh is disabled.
                        if (interests.isEmpty()) {
                            suggestedItems.clear();
                            suggestedScrollState = null;
                            if (tabLayout.getSelectedTabPosition() == 1) {
                                pullRefreshLayout.setEnabled(false);
                                currentItems.clear();
                                suggestedItems.clear();
                                mixerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // New interests reload the suggested tab at once if it is showing;
                            // otherwise it is marked stale for its next selection.
                            if (tabLayout.getSelectedTabPosition() == 1) {
                                loadSuggestedMixers();
                                pullRefreshLayout.setEnabled(true);
                            } else {
                                Tab.suggestedStale = true;
                            }
                        }
                    }
                } else {
                    // After logout all lists are dropped and the adapter redrawn; the login dialog
                    // is shown on every return while logged out.
                    if (isLoginChanged) {
                        exploreItems.clear();
                        suggestedItems.clear();
                        attendingItems.clear();
                        currentItems.clear();
                        pullRefreshLayout.setEnabled(false);
                        mixerAdapter.notifyDataSetChanged();
                    }
                    showLoginDialog();
                }
                // A one-shot flag held by Global: it is cleared before the first tab is selected,
                // so it acts once.
                if (Global.getInstance().reselectTab) {
                    Global.getInstance().reselectTab = false;
                    if (tabLayout != null) {
                        if (tabLayout.getTabAt(0) != null) {
                            TabLayout.Tab tab = tabLayout.getTabAt(0);
                            tab.select();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles results by request code, ignoring anything not RESULT_OK: 301 applies the returned
     * order and location (defaults 1 and 0) and reloads explore, 302 shows attending, 303 reloads
     * the current tab, the login code shows suggested and enables pull-to-refresh only when
     * interests are non-blank, and 300 either patches one item or routes to the notification
     * center.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 301) {
                order = dataIntent.getIntExtra("order", 1);
                location = dataIntent.getIntExtra("location", 0);
                selectTab(0);
            } else if (requestCode == 302) {
                selectTab(2);
            } else if (requestCode == 303) {
                selectTab(tabLayout.getSelectedTabPosition());
            } else if (requestCode == loginRequestCode) {
                selectTab(1);
                interests = SessionHelper.getUser().getInterests();
                pullRefreshLayout.setEnabled(interests != null && !interests.trim().isEmpty());
            } else if (requestCode == 300) {
                // A valid returned item is patched in place; an invalid one is skipped here.
                if (dataIntent != null && dataIntent.hasExtra("mixer_item_should_update")) {
                    MixerItem mItem = dataIntent.getParcelableExtra("mixer_item");
                    if (mItem != null && mItem.isDataValid()) {
                        updateMixerItem(mItem);
                    }
                } else if (dataIntent != null && dataIntent.hasExtra("add_me_to_feature_list")
                        && dataIntent.getBooleanExtra("add_me_to_feature_list", false)) {
                    ((HomeActivity) context).pendingCallback = new BaseParamCallback() {
                        @Override
                        public void onResult(Object result) {
                            // Stored as HomeActivity's pendingCallback before
                            // showNotificationCenter is called. If a NotificationCenter fragment
                            // already exists under that tag it is asked to add the user to the
                            // feature list; otherwise a new one receives the request through its
                            // arguments.
                            NotificationCenterFragment fragment = (NotificationCenterFragment) ((HomeActivity) context).getSupportFragmentManager().findFragmentByTag("NotificationCenter");
                            if (fragment != null) {
                                (((HomeActivity) context)).showFragment(new NotificationCenterFragment());
                                fragment.addMeToFeature();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("add_me_to_feature_list", true);
                                final NotificationCenterFragment notificationCenterFragment = new NotificationCenterFragment();
                                notificationCenterFragment.setArguments(bundle);
                                (((HomeActivity) context)).showFragment(notificationCenterFragment);
                            }
                        }
                    };
                    ((HomeActivity) context).showNotificationCenter(0);
                }
            }
        }
    }

    /**
     * First-page result for explore: clears the loading, refresh and end-of-list flags, replaces
     * the cache (null counts as empty) and redraws only if explore is still selected, so a late
     * result for a tab the user left just refreshes its cache.
     */
    class MixerCallback extends MixerApiCallback {
        @Override
        public void onResult(ArrayList<MixerItem> list) {
            exploreLoading = false;
            pullRefreshLayout.setRefreshing(false);
            exploreResumeRefresh = false;
            explorePending = false;
            exploreItems.clear();
            if (list != null) {
                exploreItems.addAll(list);
            }
            if (tabLayout.getSelectedTabPosition() == 0) {
                currentItems.clear();
                currentItems.addAll(exploreItems);
                mixerAdapter.notifyDataSetChanged();
                showContent();
            }
        }

        /**
         * On error the previous explore cache is kept; the retry view appears only if explore is
         * selected.
         */
        @Override
        public void onError(int code, String message) {
            exploreLoading = false;
            pullRefreshLayout.setRefreshing(false);
            exploreResumeRefresh = false;
            if (tabLayout.getSelectedTabPosition() == 0) {
                showRetry();
            }
        }
    }

    /**
     * Appends one more explore page, remembering the id the request was made after.
     */
    class ExplorePagingCallback extends MixerApiCallback {

        private final String lastId;

        ExplorePagingCallback(String lastId) {
            this.lastId = lastId;
        }

        /**
         * Example of the stale-page check below: a pull refresh replaces the list while a page
         * after id A is in flight; the new last id differs from A, so that page is ignored.
         */
        @Override
        public void onResult(ArrayList<MixerItem> list) {
            keywordSearchLoading = false;
            pagingProgressBar.setVisibility(View.GONE);
            // Drop the page if the list has been reloaded meanwhile
            if (exploreItems.isEmpty() || !lastId.equals(exploreItems.get(exploreItems.size() - 1).getId())) {
                return;
            }
            // A null or empty page marks explore's end, so scrolling stops requesting more.
            if (list == null || list.isEmpty()) {
                explorePending = true;
                return;
            }
            exploreItems.addAll(list);
            // Only the new range is announced, keeping the rows on screen in place; with 20 rows
            // and a 10-item page, positions 20 to 29 are inserted.
            if (tabLayout.getSelectedTabPosition() == 0) {
                int start = currentItems.size();
                currentItems.addAll(list);
                mixerAdapter.notifyItemRangeInserted(start, list.size());
            }
        }

        /**
         * Paging errors surface as a dialog rather than the retry view, leaving the loaded rows
         * visible.
         */
        @Override
        public void onError(int code, String message) {
            keywordSearchLoading = false;
            pagingProgressBar.setVisibility(View.GONE);
            showErrorDialog(code, message);
        }
    }

    /**
     * Same flow as MixerCallback for the suggested tab at position 1.
     */
    class SuggestedCallback extends MixerApiCallback {
        @Override
        public void onResult(ArrayList<MixerItem> list) {
            suggestedLoading = false;
            pullRefreshLayout.setRefreshing(false);
            suggestedResumeRefresh = false;
            suggestedPending = false;
            suggestedItems.clear();
            if (list != null) {
                suggestedItems.addAll(list);
            }
            if (tabLayout.getSelectedTabPosition() == 1) {
                currentItems.clear();
                currentItems.addAll(suggestedItems);
                mixerAdapter.notifyDataSetChanged();
                showContent();
            }
        }

        @Override
        public void onError(int code, String message) {
            suggestedLoading = false;
            pullRefreshLayout.setRefreshing(false);
            suggestedResumeRefresh = false;
            if (tabLayout.getSelectedTabPosition() == 1) {
                showRetry();
            }
        }
    }

    /**
     * Suggested paging with the same stale-page and end-of-list rules as explore, guarded by
     * locationSearchLoading.
     */
    class SuggestedPagingCallback extends MixerApiCallback {

        private final String lastId;

        SuggestedPagingCallback(String lastId) {
            this.lastId = lastId;
        }

        @Override
        public void onResult(ArrayList<MixerItem> list) {
            locationSearchLoading = false;
            pagingProgressBar.setVisibility(View.GONE);
            // Drop the page if the list has been reloaded meanwhile
            if (suggestedItems.isEmpty() || !lastId.equals(suggestedItems.get(suggestedItems.size() - 1).getId())) {
                return;
            }
            if (list == null || list.isEmpty()) {
                suggestedPending = true;
                return;
            }
            suggestedItems.addAll(list);
            if (tabLayout.getSelectedTabPosition() == 1) {
                int start = currentItems.size();
                currentItems.addAll(list);
                mixerAdapter.notifyItemRangeInserted(start, list.size());
            }
        }

        @Override
        public void onError(int code, String message) {
            locationSearchLoading = false;
            pagingProgressBar.setVisibility(View.GONE);
            showErrorDialog(code, message);
        }
    }

    /**
     * Same flow as MixerCallback for the attending tab at position 2.
     */
    class AttendingCallback extends MixerApiCallback {
        @Override
        public void onResult(ArrayList<MixerItem> list) {
            attendingLoading = false;
            pullRefreshLayout.setRefreshing(false);
            attendingResumeRefresh = false;
            attendingPending = false;
            attendingItems.clear();
            if (list != null) {
                attendingItems.addAll(list);
            }
            if (tabLayout.getSelectedTabPosition() == 2) {
                currentItems.clear();
                currentItems.addAll(attendingItems);
                mixerAdapter.notifyDataSetChanged();
                showContent();
            }
        }

        @Override
        public void onError(int code, String message) {
            attendingLoading = false;
            pullRefreshLayout.setRefreshing(false);
            attendingResumeRefresh = false;
            if (tabLayout.getSelectedTabPosition() == 2) {
                showRetry();
            }
        }
    }

    /**
     * Attending paging appends any non-empty page without comparing against the id the request was
     * made after; an empty or null page marks the end.
     */
    class AttendingPagingCallback extends MixerApiCallback {
        @Override
        public void onResult(ArrayList<MixerItem> list) {
            attendingSearchLoading = false;
            pagingProgressBar.setVisibility(View.GONE);
            if (list == null || list.isEmpty()) {
                attendingPending = true;
                return;
            }
            attendingItems.addAll(list);
            if (tabLayout.getSelectedTabPosition() == 2) {
                int start = currentItems.size();
                currentItems.addAll(list);
                mixerAdapter.notifyItemRangeInserted(start, list.size());
            }
        }

        @Override
        public void onError(int code, String message) {
            attendingSearchLoading = false;
            pagingProgressBar.setVisibility(View.GONE);
            showErrorDialog(code, message);
        }
    }

    /**
     * Bound to the keyword it was sent for, so the result can be matched against the field's text
     * when it arrives.
     */
    class MixerSearchCallback extends MixerSearchApiCallback {

        private final String keyword;

        MixerSearchCallback(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public void onResult(List<MixerSearchItem> list, boolean hasMore) {
            // The more-results flag and spinner are updated before the null and keyword checks, so
            // even a discarded result stops the spinner. For example, a result for "ca" arriving
            // after the user typed "cat" is dropped below.
            searchHasMore = hasMore;
            searchPending = false;
            searchProgressBar.setVisibility(View.INVISIBLE);
            if (list == null) {
                return;
            }
            String currentQuery = searchEditText.getText().toString();
            // If the field was cleared or changed while the request was in flight, the result is
            // discarded so that it does not refill the list with results for other text.
            if (!keyword.equals(currentQuery)) {
                return;
            }
            // The result is cached and shown under the keyword that was sent, which matches the
            // text in the field now.
            searchCache.put(keyword, list);
            searchItems.clear();
            searchItems.addAll(list);
            searchAdapter.notifyDataSetChanged();
        }

        /**
         * On error the previous results stay on screen.
         */
        @Override
        public void onError(String error) {
            searchPending = false;
            searchProgressBar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * After the dialog's button, re-reads the session; if now logged in, enables pull-to-refresh
     * and reloads explore through selectTab.
     */
    class LoginDialogCallback implements MaterialDialog.SingleButtonCallback {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            loggedIn = SessionHelper.isLoggedIn();
            if (loggedIn) {
                pullRefreshLayout.setEnabled(true);
                selectTab(0);
            }
        }
    }

    /**
     * Requests the suggested page after lastId unless one is already in flight, showing the paging
     * spinner until the callback hides it.
     */
    private void loadMoreSuggestedMixers(String lastId) {
        if (!locationSearchLoading) {
            locationSearchLoading = true;
            pagingProgressBar.setVisibility(View.VISIBLE);
            new CloverAPI(context)
                    .listSuggestedMixers(order, location, lastId, suggestedPage, new SuggestedPagingCallback(lastId));
        }
    }

    /**
     * Shows the placeholder with its retry panel in place of the list.
     */
    private void showRetry() {
        hideContentViews();
        loadingContainer.setVisibility(View.VISIBLE);
        loadingRetryContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the dialog through GlobalDialogs.showLocationSettingsDialog, with LoginDialogCallback
     * handling its button.
     */
    private void showLoginDialog() {
        GlobalDialogs.getInstance().showLocationSettingsDialog(context, new LoginDialogCallback());
    }

    /**
     * Skipped when isAdded() is false, for instance when a paging response arrives after the
     * fragment has been removed.
     */
    private void showErrorDialog(int code, String message) {
        if (isAdded()) {
            co.calvotro.clover.customviews.GlobalDialogs.getInstance().showErrorDialog(context, code, message, true);
        }
    }

    /**
     * Attending paging with the same guard and spinner pattern, using attendingSearchLoading; it
     * sends no filter values.
     */
    private void loadMoreAttendingMixers(String lastId) {
        if (!attendingSearchLoading) {
            attendingSearchLoading = true;
            pagingProgressBar.setVisibility(View.VISIBLE);
            new CloverAPI(context).listAttendingMixers(lastId, attendingPage, new AttendingPagingCallback());
        }
    }

    /**
     * Explore paging with the current filter, guarded by keywordSearchLoading; the callback keeps
     * lastId to check that the page still fits.
     */
    private void loadMoreExploreMixers(String lastId) {
        if (!keywordSearchLoading) {
            keywordSearchLoading = true;
            pagingProgressBar.setVisibility(View.VISIBLE);
            new CloverAPI(context)
                    .listMixers(order, location, lastId, pageOffset, new ExplorePagingCallback(lastId));
        }
    }

    /**
     * Sends a GET to "mixer/search" with the keyword as its only parameter; the spinner stays
     * until MixerSearchCallback hides it.
     */
    private void searchMixers(String keyword) {
        searchProgressBar.setVisibility(View.VISIBLE);
        CloverApiBaseClient client = new CloverAPI(context);
        MixerSearchCallback callback = new MixerSearchCallback(keyword);
        Map<String, Object> parameters = new TreeMap<>();
        parameters.put("keyword", keyword);
        client.sendRequest("mixer/search", "GET", "User", parameters, callback);
    }

    private void showContent() {
        hideContentViews();
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        hideContentViews();
        loadingContainer.setVisibility(View.VISIBLE);
        loadingProgressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Requests focus on the field, then hides the keyboard using the field's window token.
     */
    private void hideSearchKeyboard() {
        searchEditText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * Resets the content area: the list goes INVISIBLE, keeping its layout, and all loading and
     * retry panels go GONE, so each show method that follows leaves one of them visible.
     */
    final void hideContentViews() {
        recyclerView.setVisibility(View.INVISIBLE);
        loadingContainer.setVisibility(View.GONE);
        loadingProgressContainer.setVisibility(View.GONE);
        loadingRetryContainer.setVisibility(View.GONE);
    }

    // Load mixers (explore)
    final void loadExploreMixers() {
        // Returns while a first-page load is running, so taps, pulls and resumes during a load
        // send no second request.
        if (exploreLoading) {
            return;
        }
        exploreLoading = true;
        // The stale flag is cleared when the request starts, not on success, so after a failed
        // load a tab switch reloads only if the list is empty.
        Tab.exploreStale = false;
        // Only the selected tab touches the views: during a pull the spinner is kept; otherwise
        // the placeholder replaces the list and the scroll state is discarded so the fresh list
        // opens at the top.
        if (tabLayout.getSelectedTabPosition() == 0) {
            if (exploreResumeRefresh) {
                pullRefreshLayout.setRefreshing(true);
            } else {
                hideContentViews();
                loadingContainer.setVisibility(View.VISIBLE);
                loadingProgressContainer.setVisibility(View.VISIBLE);
                exploreScrollState = null;
                layoutManager.onRestoreInstanceState(exploreScrollState);
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        // A null lastId asks for the first page.
        new CloverAPI(context)
                .listMixers(order, location, null, pageOffset, new MixerCallback());
    }

    // Load mixers (suggestions)
    final void loadSuggestedMixers() {
        // Same sequence as loadExploreMixers for the suggested tab.
        if (suggestedLoading) {
            return;
        }
        suggestedLoading = true;
        Tab.suggestedStale = false;
        if (tabLayout.getSelectedTabPosition() == 1) {
            if (suggestedResumeRefresh) {
                pullRefreshLayout.setRefreshing(true);
            } else {
                hideContentViews();
                loadingContainer.setVisibility(View.VISIBLE);
                loadingProgressContainer.setVisibility(View.VISIBLE);
                suggestedScrollState = null;
                layoutManager.onRestoreInstanceState(suggestedScrollState);
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        new CloverAPI(context).listSuggestedMixers(order, location, null, suggestedPage, new SuggestedCallback());
    }

    // Load mixers (attending)
    final void loadAttendingMixers() {
        // Same sequence for the attending tab; its request carries only the cursor and
        // attendingPage.
        if (attendingLoading) {
            return;
        }
        attendingLoading = true;
        Tab.attendingStale = false;
        if (tabLayout.getSelectedTabPosition() == 2) {
            if (attendingResumeRefresh) {
                pullRefreshLayout.setRefreshing(true);
            } else {
                hideContentViews();
                loadingContainer.setVisibility(View.VISIBLE);
                loadingProgressContainer.setVisibility(View.VISIBLE);
                attendingScrollState = null;
                layoutManager.onRestoreInstanceState(attendingScrollState);
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        new CloverAPI(context).listAttendingMixers(null, attendingPage, new AttendingCallback());
    }

    /**
     * Applies a changed mixer returned from another screen. A null or invalid item forces a reload
     * of the selected tab; a valid one is patched into the visible list without a request.
     */
    public final void updateMixerItem(MixerItem mItem) {
        if (mItem == null || !mItem.isDataValid()) {
            // All tabs go stale, then the selected tab's own flag is cleared just before its load.
            Tab.resetStale();
            if (tabLayout.getSelectedTabPosition() == 0) {
                Tab.exploreStale = false;
                loadExploreMixers();
            } else if (tabLayout.getSelectedTabPosition() == 1) {
                Tab.suggestedStale = false;
                loadSuggestedMixers();
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                Tab.attendingStale = false;
                loadAttendingMixers();
            }
        } else {
            //Let's just update the item in current session memory
            String detailId = mItem.getId();
            int size = currentItems.size();
            for (int k = 0; k < size; k++) {
                MixerItem item = currentItems.get(k);
                String mixerId = item.getId();
                if (mixerId != null && mixerId.equals(detailId)) {
                    // getAttending() other than 1 means the user is no longer attending: the first
                    // valid attendee matching the session user id is removed and the total drops
                    // by one, floored at zero (3 becomes 2, 0 stays 0). Otherwise a
                    // MixerAttendeeUser(true) entry goes to the front and the total rises by one,
                    // with zero or negative becoming 1.
                    if (mItem.getAttending() != 1) {
                        // remove attending
                        int attendees_size = mItem.getListAttendees().size();
                        for (int j = 0; j < attendees_size; j++) {
                            MixerAttendeeUser attendee = mItem.getListAttendees().get(j);
                            if (attendee.isDataValid() && SessionHelper.getUserId().equals(attendee.getUser_id())) {
                                mItem.getListAttendees().remove(j);
                                break;
                            }
                        }
                        mItem.setTotal(mItem.getTotal() <= 0 ? 0 : mItem.getTotal() - 1);
                    } else {
                        // add attending
                        MixerAttendeeUser attendee = new MixerAttendeeUser(true);
                        mItem.getListAttendees().add(0, attendee);
                        mItem.setTotal(mItem.getTotal() <= 0 ? 1 : mItem.getTotal() + 1);
                    }
                    currentItems.set(k, mItem);
                    // On the attending tab an item whose attending value is 0 leaves the list;
                    // anywhere else the row is redrawn in place.
                    if (tabLayout.getSelectedTabPosition() == 2
                            && mItem.getAttending() == 0) {
                        currentItems.remove(k);
                        mixerAdapter.notifyItemRemoved(k);
                    } else {
                        mixerAdapter.notifyItemChanged(k);
                    }
                    break;
                }
            }

            // All tabs go stale, then the selected tab's cache is replaced with the patched list.
            // Explore and attending are marked fresh; suggested keeps its flag set, so it reloads
            // on its next selection.
            Tab.resetStale();
            if (tabLayout.getSelectedTabPosition() == 0) {
                Tab.exploreStale = false;
                exploreItems.clear();
                exploreItems.addAll(currentItems);
            } else if (tabLayout.getSelectedTabPosition() == 1) {
                suggestedItems.clear();
                suggestedItems.addAll(currentItems);
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                Tab.attendingStale = false;
                attendingItems.clear();
                attendingItems.addAll(currentItems);
            }

            // Keeps the session's mixer list in step: an attending mixer is appended, otherwise
            // the first entry with the same id is removed.
            String mixerId = mItem.getId();
            if (mItem.getAttending() == 1) {
                SessionHelper.getInstance().getListMixers().add(new SessionUser.MixerInfo(mixerId, mItem.getTitle()));
            } else {
                ArrayList<SessionUser.MixerInfo> list = SessionHelper.getInstance().getListMixers();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getMixer_id().equals(mixerId)) {
                        list.remove(j);
                        break;
                    }
                }
                SessionHelper.getInstance().setListMixers(list);
            }
        }
    }

    /**
     * Reloads the tab directly if it is already selected; otherwise selecting it fires
     * onTabSelected, which reloads because resetStale marked it stale. Example: on suggested with
     * index 0, no branch returns, tab 0 is selected and explore loads.
     */
    private void selectTab(final int index) {
        Tab.resetStale();
        if (tabLayout.getSelectedTabPosition() == 0) {
            if (index == 0) {
                loadExploreMixers();
                return;
            }
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            if (index == 1) {
                loadSuggestedMixers();
                return;
            }
        } else if (tabLayout.getSelectedTabPosition() == 2 && index == 2) {
            loadAttendingMixers();
            return;
        }

        TabLayout.Tab tab = tabLayout.getTabAt(index);
        tab.select();
    }

    /**
     * Marks every tab stale and reloads only the selected one; the others reload when next
     * selected.
     */
    private void refreshCurrentTab() {
        Tab.resetStale();
        if (tabLayout.getSelectedTabPosition() == 0) {
            loadExploreMixers();
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            loadSuggestedMixers();
        } else if (tabLayout.getSelectedTabPosition() == 2) {
            loadAttendingMixers();
        }
    }

    /**
     * Sends one analytics event for the selected tab; the suggested tab reports "mixers/invited".
     */
    final void trackCurrentTab() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            AnalyticTracker.trackEvent("mixers/explore");
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            AnalyticTracker.trackEvent("mixers/invited");
        } else if (tabLayout.getSelectedTabPosition() == 2) {
            AnalyticTracker.trackEvent("mixers/attending");
        }
    }

    /**
     * Uses SHOW_IMPLICIT, unlike the forced request when the overlay opens, and does nothing while
     * the overlay is hidden.
     */
    final void showSearchKeyboard() {
        if (searchContainer.getVisibility() == View.VISIBLE) {
            searchEditText.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

}
