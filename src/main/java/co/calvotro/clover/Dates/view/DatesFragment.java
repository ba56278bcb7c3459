/*
 * Shows the user's on-demand dates as three tabs, available, pending and confirmed, that all share
 * one RecyclerView and one DatesAdapter, whose datesMode picks which list it draws. Selecting a
 * tab runs onTabChanged, which reads the shared DatesConstants flags (NeedsReload, Loading,
 * autoSearch, resetRequested) and the session state to choose between a network load, the loading
 * spinner, the cached list or the enable panel. The three loaders call the ondemand endpoints,
 * parse the replies into the DODObject lists and touch the adapter only if their tab is still
 * selected when the reply arrives. A page load starts when the user scrolls past the bottom, using
 * the last item's pointer, and each tab keeps its own saved scroll position. Pull-to-refresh,
 * resume, unhide, filter results and detail-screen results all feed back through selectTab or
 * updateItemAfterAction.
 */
package co.calvotro.clover.Dates.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.AccountValidationActivities.ValidationOptionsActivity;
import co.calvotro.clover.C.DatesConstants;
import co.calvotro.clover.customviews.LinearExtraLayoutManager;
import co.calvotro.clover.customviews.PullRefreshDrawable;
import co.calvotro.clover.Discover.view.FiltersActivity;
import co.calvotro.clover.Dates.DatesAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.DODObject;
import co.calvotro.clover.ModelClasses.DODPlace;
import co.calvotro.clover.ModelClasses.Filters;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.widget.PullRefreshLayout;

import java.util.AbstractMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Implements BaseParamCallback so the adapter can pass a tab position back through onParamCallback
 * and have that tab's unread dot recomputed.
 */
@SuppressWarnings("unchecked")
public class DatesFragment extends BasicFragment implements BaseParamCallback {

    private View rootView;

    /**
     * Request code for FiltersActivity; an OK result forces the available list to reload and
     * switches to the first tab.
     */
    private final static int REQUEST_FILTER = 900;
    /**
     * Request code passed to startActivityForResult when the no-photos dialog sends the user to
     * ProfilePhotoActivity.
     */
    private final static int REQUEST_PHOTO = 504;
    /**
     * Results under this code carry the date_from, date_pos_from_list and date_exists extras that
     * onActivityResult reads to patch a single row in place.
     */
    private final static int REQUEST_REFRESH_LIST = 202;

    /**
     * True from onCreate until the first onResume or onTabChanged. While it is true,
     * maybeShowEnableDialog tests the session's dates-enabled flag instead of
     * DatesConstants.autoSearch.
     */
    private boolean firstLaunch;
    /**
     * Set only by a pull-to-refresh. While it is set, showLoadingState leaves the list on screen
     * because the pull spinner already shows progress. The finally block of whichever loader
     * answers first clears it and stops the refresh animation.
     */
    boolean refreshRequested;
    /**
     * Stops a second page request while one is in flight. onScrolled sets it, and each loader's
     * response clears it, as does the available branch when is_last_page says there is nothing
     * more.
     */
    boolean pagingInProgress;
    /**
     * Receives the pull drawable's ongoing state as a Boolean and locks the tabs while a pull is
     * running, so the selected tab cannot change underneath the refresh.
     */
    private BaseParamCallback<Boolean> refreshCallback;

    private PullRefreshDrawable pullDrawable;
    TabLayout tabLayout;
    PullRefreshLayout pullRefreshLayout;
    RecyclerView recyclerView;
    LinearExtraLayoutManager layoutManager;

    /**
     * Per-tab LayoutManager snapshots. They are written on every scroll, when scrolling goes idle
     * and when a tab is left, and restoreScrollState consumes and nulls them. A first-page load
     * also nulls its tab's snapshot so the fresh list opens at the top.
     */
    Parcelable availableScrollState;
    Parcelable pendingScrollState;
    Parcelable confirmedScrollState;

    /**
     * The loading container holds both the spinner and the tap-to-retry view; each is shown or
     * hidden on its own together with the container.
     */
    RelativeLayout loadingContainer;
    private RelativeLayout loadingProgressContainer;
    RelativeLayout retryContainer;
    ProgressBar pagingProgress;

    /**
     * Session-enabled value last seen by this fragment; onHiddenChanged compares it with the
     * current value to detect a change that happened while the fragment was hidden.
     */
    private boolean wasSessionEnabled = false;
    private RelativeLayout enableContainer;

    private Button enableButton;
    private TextView enableText;

    /**
     * Hidden while the enable panel is shown and made visible again whenever a list is shown.
     */
    ImageButton filterButton;

    /**
     * Counts consecutive 2102 retries of the available request. A success or the seventh such
     * failure resets it to zero.
     */
    int retryCount;
    /**
     * Created in onCreate, so the delayed retries of the available request are posted to the
     * looper of the thread that runs onCreate.
     */
    Handler handler;
    /**
     * One adapter serves all three tabs; datesMode 0, 1 or 2 tells it whether to draw the
     * available, pending or confirmed list.
     */
    DatesAdapter datesAdapter;


    /**
     * The tag is stored through BasicFragment so the host can refer to this fragment under that
     * name.
     */
    public DatesFragment() {
        setFragmentTag("Dates");
    }
    @Override
    public final void onParamCallback(Object param) {
        // The param must be an Integer tab position. Only 1 and 2 change a dot; any other number
        // is ignored by updateTabDot.
        updateTabDot((Integer)param);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this screen as current in ControlCenter and resets the shared DatesConstants
        // state, so a new fragment instance does not inherit flags left by an earlier one.
        ControlCenter.getInstance().setCurrentScreen("Dates");
        DatesConstants.resetDefaults();
        firstLaunch = true;
        refreshRequested = false;
        pagingInProgress = false;
        retryCount = 0;
        handler = new Handler();
        // A null state counts as not ongoing, so the tabs are enabled again and the layout's
        // ongoing flag is cleared.
        refreshCallback = new BaseParamCallback() {
            @Override
            public void onParamCallback(Object param) {
                final Boolean ongoing = (Boolean)param;
                boolean isOngoing = ongoing != null && ongoing;
                setTabsEnabled(!isOngoing);
                pullRefreshLayout.setPullToRefreshOngoing(isOngoing);
            }
        };
        wasSessionEnabled = SessionHelper.isSessionEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view lookup below needs the inflated root. The listeners capture these fields, so
        // they must be assigned before any callback can fire.
        rootView = inflater.inflate(R.layout.fragment_dates, container, false);
        filterButton = rootView.findViewById(R.id.ib_filter);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        // The tabs are added in the order available, pending, confirmed, which fixes positions 0,
        // 1 and 2 used by every switch in this class.
        final TabLayout.Tab available = tabLayout.newTab();
        available.setCustomView(R.layout.tab_view);
        final TextView tabTextAvailable = available.getCustomView().findViewById(R.id.tab_title);
        TextViewCompat.setTextAppearance(tabTextAvailable, R.style.tab_text_dating);
        tabTextAvailable.setText("AVAILABLE");
        // The available tab is added as selected. The selection listener is attached only later,
        // so no onTabChanged runs here; the selectTab call at the end of this method covers that.
        tabLayout.addTab(available, tabLayout.getTabCount(), true);
        final TabLayout.Tab pending = tabLayout.newTab();
        pending.setCustomView(R.layout.tab_view);
        final TextView tabTextPending = pending.getCustomView().findViewById(R.id.tab_title);
        TextViewCompat.setTextAppearance(tabTextPending, R.style.tab_text_dating);
        tabTextPending.setText("PENDING");
        // At this point the tab count is already 1, so the comparison is false and pending is
        // added unselected; the same holds for confirmed below.
        tabLayout.addTab(pending, tabLayout.getTabCount(), tabLayout.getTabCount() == 0);
        final TabLayout.Tab confirmed = tabLayout.newTab();
        confirmed.setCustomView(R.layout.tab_view);
        final TextView tabTextConfirmed = confirmed.getCustomView().findViewById(R.id.tab_title);
        TextViewCompat.setTextAppearance(tabTextConfirmed, R.style.tab_text_dating);
        tabTextConfirmed.setText("CONFIRMED");
        tabLayout.addTab(confirmed, tabLayout.getTabCount(), tabLayout.getTabCount() == 0);
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh);
        pullRefreshLayout.setColor(ContextCompat.getColor(context, R.color.cloverGrayLight));
        pullDrawable = new PullRefreshDrawable(pullRefreshLayout, 101);
        // The drawable reports its ongoing state through refreshCallback, which disables the tabs
        // and updates the layout's ongoing flag.
        pullDrawable.stateCallback = refreshCallback;
        pullRefreshLayout.setRefreshDrawable(pullDrawable);
        // Sets refreshRequested before calling the loader so showLoadingState keeps the list
        // visible. Each reload starts from the first page (null pointer) with viewed true, which
        // sends set_viewed=1.
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRequested = true;
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                switch (selectedTabPosition){
                    case 0:
                        AnalyticTracker.trackEvent("onDemandDating/available");
                        break;
                    case 1:
                        AnalyticTracker.trackEvent("onDemandDating/pending");
                        break;
                    case 2:
                        AnalyticTracker.trackEvent("onDemandDating/confirmed");
                        break;
                    default:
                        break;
                }
                if(selectedTabPosition == 0){
                    loadAvailable(null,true);
                }
                else if(selectedTabPosition == 1){
                    loadPending(null,true);
                }
                else if(selectedTabPosition == 2){
                    loadConfirmed(null,true);
                }
            }
        });
        recyclerView = rootView.findViewById(R.id.rv_dating);
        layoutManager = new LinearExtraLayoutManager(context);
        layoutManager.extraItemCount = Utilities.getExtraItemCount(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that adapter changes never change its own size, so inserts and
        // removals skip a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                if(selectedTabPosition == 0){
                    availableScrollState = layoutManager.onSaveInstanceState();
                }
                else if(selectedTabPosition == 1){
                    pendingScrollState = layoutManager.onSaveInstanceState();
                }
                else if(selectedTabPosition == 2){
                    confirmedScrollState = layoutManager.onSaveInstanceState();
                }
                if(dy > 0){
                    // With dy positive, canScrollVertically(dy) is false only when the list cannot
                    // move further down, meaning its last item has been reached.
                    if(!pagingInProgress && !recyclerView.canScrollVertically(dy)){
                        boolean isNewEventAvailable = false;
                        // Paging goes ahead only if the list the adapter is showing reports new
                        // data from its last load; an unexpected datesMode lets it go ahead
                        // anyway.
                        if(datesAdapter.datesMode == 0){
                            if(DODObject.getAvailable().isNewDataAdded()){
                                isNewEventAvailable = true;
                            }
                        }
                        else if(datesAdapter.datesMode == 1){
                            if(DODObject.getPending().isNewDataAdded()){
                                isNewEventAvailable = true;
                            }
                        }
                        else if(datesAdapter.datesMode == 2){
                            if(DODObject.getConfirmed().isNewDataAdded()){
                                isNewEventAvailable = true;
                            }
                        }
                        else {
                            isNewEventAvailable = true;
                        }
                        if(isNewEventAvailable){
                            pagingInProgress = true;
                            pagingProgress.setVisibility(View.VISIBLE);
                            // The selected tab is read again here to choose which endpoint to
                            // page.
                            selectedTabPosition = tabLayout.getSelectedTabPosition();
                            if(selectedTabPosition == 0){
                                // The available tab pages only while is_last_page is 0; otherwise
                                // the spinner that was just shown is hidden again and
                                // pagingInProgress is cleared.
                                if(DODObject.getAvailable().getIs_last_page() == 0){
                                    // Without a last user there is no pointer, so this loads the
                                    // first page again, which clears the list and resets the
                                    // scroll position.
                                    if(DODObject.getAvailable().getLastUser() == null) {
                                        loadAvailable(null,false);
                                    }
                                    else loadAvailable(DODObject.getAvailable().getLastUser().getPointer(), false);
                                }
                                else {
                                    pagingInProgress = false;
                                    pagingProgress.setVisibility(View.GONE);
                                }
                            }
                            else if(selectedTabPosition == 1){
                                // Pending has no last-page check here, so a load is always sent,
                                // and pagingInProgress stays set until that response arrives. A
                                // missing last date or missing user falls back to the first page.
                                if(DODObject.getPending().getLastDate() == null || DODObject.getPending().getLastDate().getUser() == null){
                                    loadPending(null, false);
                                }
                                else loadPending(DODObject.getPending().getLastDate().getPointer(), false);
                            }
                            else if(selectedTabPosition == 2){
                                // Same fallback as pending: without a last date that has a user,
                                // the first page of confirmed dates is fetched again.
                                if(DODObject.getConfirmed().getLastDate() == null || DODObject.getConfirmed().getLastDate().getUser() == null){
                                    loadConfirmed(null, false);
                                }
                                else loadConfirmed(DODObject.getConfirmed().getLastDate().getPointer(), false);
                            }
                        }
                    }
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if(state == RecyclerView.SCROLL_STATE_IDLE){
                    final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                    if(selectedTabPosition == 0){
                        availableScrollState = layoutManager.onSaveInstanceState();
                    }
                    else if(selectedTabPosition == 1){
                        pendingScrollState = layoutManager.onSaveInstanceState();
                    }
                    else if(selectedTabPosition == 2){
                        confirmedScrollState = layoutManager.onSaveInstanceState();
                    }
                }
            }
        });
        datesAdapter = new DatesAdapter(context);
        datesAdapter.tabCallback = this;
        // The adapter passes an optional Integer scroll position. An empty list for the selected
        // tab is reloaded from its first page with viewed set. Otherwise the list jumps to the
        // given position, and a null position does nothing.
        datesAdapter.unreadCallback = new BaseParamCallback() {
            @Override
            public void onParamCallback(Object param) {
                final Integer scrollPosition = (Integer) param;
                final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                if(selectedTabPosition == 0){
                    if(DODObject.getAvailable().getUsers().size() <= 0){
                        loadAvailable(null,true);
                    }
                    else if(scrollPosition != null){
                        recyclerView.scrollToPosition(scrollPosition);
                    }
                }
                else if(selectedTabPosition == 1){
                    if(DODObject.getPending().getDates().size() <= 0){
                        loadPending(null,true);
                    }
                    else if(scrollPosition != null){
                        recyclerView.scrollToPosition(scrollPosition);
                    }
                }
                else if(selectedTabPosition == 2){
                    if(DODObject.getConfirmed().getDates().size() <= 0){
                        loadConfirmed(null,true);
                    }
                    else if(scrollPosition != null){
                        recyclerView.scrollToPosition(scrollPosition);
                    }
                }
                else if(scrollPosition != null){
                    recyclerView.scrollToPosition(scrollPosition);
                }
            }
        };
        recyclerView.setAdapter(datesAdapter);
        enableContainer = rootView.findViewById(R.id.dating_enable_container);
        enableText = enableContainer.findViewById(R.id.dates_fragment_enable_tv);
        enableButton = enableContainer.findViewById(R.id.dates_fragment_enable_btn);
        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling needs an enabled session. If a reset was requested, the shared state is
                // cleared and the first tab is selected before the request goes out.
                if(SessionHelper.isSessionEnabled()){
                    // A reset request makes the fragment drop all tab state and return to the first
                    // tab before enabling.
                    if(DatesConstants.resetRequested){
                        DatesConstants.resetRequested = false;
                        DatesConstants.resetDefaults();
                        selectTab(0);
                    }
                    showLoadingState();
                    final CloverApiBaseClient cloverAPI = new CloverAPI(context);
                    // POSTs ondemand/enable with no parameters while the loading state is shown.
                    cloverAPI.sendRequest("ondemand/enable", "POST", "User", new TreeMap<String,Object>(), new ApiAskCallback() {
                        @Override
                        public void onResponse(String response) {
                            // Replies that arrive after the fragment has been detached are
                            // dropped, since the context and views they would touch may be gone.
                            if(isAdded()){
                                ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                                    @Override
                                    public void onSuccess(Object message) {
                                        final JSONObject dataJson = (JSONObject)message;
                                        DatesConstants.resetDefaults();
                                        // optInt yields 0 when auto_search is missing. The value
                                        // is saved as a string in the session and drives every
                                        // later optedIn check.
                                        DatesConstants.autoSearch = dataJson.optInt("auto_search");
                                        SessionHelper.getSession().setOd_has_opted(String.valueOf(DatesConstants.autoSearch));
                                        // After resetDefaults, selecting the first tab lets
                                        // onTabChanged decide again from the new autoSearch value.
                                        selectTab(0);
                                    }
                                    @Override
                                    public void onError(Object message, int code, String msg) {
                                        // Every error branch puts the enable panel back for the
                                        // tab that is selected now. Code 8016 also offers the
                                        // profile photo screen, and 8017 offers account
                                        // validation.
                                        final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                                        switch (code) {
                                            case 8016:
                                                GlobalDialogs.getInstance().showNoPhotosDialog(context, msg, new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();
                                                        final Intent goToPic = new Intent(context, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        startActivityForResult(goToPic, REQUEST_PHOTO);
                                                    }
                                                }, null, null);
                                                showEmptyState(selectedTabPosition);
                                                break;
                                            case 8017:
                                                GlobalDialogs.getInstance().showValidateAccountDialog(context, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        context.startActivity(new Intent(context, ValidationOptionsActivity.class));
                                                    }
                                                });
                                                showEmptyState(selectedTabPosition);
                                                break;
                                            default:
                                                // For any other code, the shared flags are reset
                                                // before the panel and the error message are shown.
                                                DatesConstants.resetDefaults();
                                                showEmptyState(selectedTabPosition);
                                                GlobalDialogs.getInstance().showErrorCodeMessage(context, code, msg, true);
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                else {
                    if(SessionHelper.isSessionEnabled()){

                    }
                    else {
                        // When the session is not enabled, the account-validation dialog is shown
                        // instead, and its button opens ValidationOptionsActivity.
                        GlobalDialogs.getInstance().showValidateAccountDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, ValidationOptionsActivity.class));
                            }
                        });
                    }
                }
            }
        });
        loadingContainer = rootView.findViewById(R.id.loading_container);
        loadingProgressContainer = loadingContainer.findViewById(R.id.loading_progress_container);
        retryContainer = loadingContainer.findViewById(R.id.loading_retry_tap_container);
        pagingProgress = rootView.findViewById(R.id.pb_paging);
        filterButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                // Stops any fling before leaving, so the saved scroll position matches what was on
                // screen.
                recyclerView.stopScroll();
                if(SessionHelper.isSessionEnabled()){
                    // Opens FiltersActivity with the Dates extra set; the result comes back under
                    // REQUEST_FILTER.
                    Intent subIntent = new Intent(context, FiltersActivity.class);
                    subIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    subIntent.putExtra("Dates", true);
                    startActivityForResult(subIntent, REQUEST_FILTER);
                }
                else {
                    if(SessionHelper.isSessionEnabled()){

                    }
                    else {
                        GlobalDialogs.getInstance().showValidateAccountDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, ValidationOptionsActivity.class));
                            }
                        });
                    }
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Entering a tab hides its dot and zeroes its unread counter in userStats (pending
                // for 1, confirmed for 2). onTabChanged then loads or shows the tab.
                ImageView viewById = tab.getCustomView().findViewById(R.id.tab_dot);
                viewById.setVisibility(View.GONE);
                switch (tab.getPosition()) {
                    case 1:
                        Global.getInstance().userStats.setOd_pending(0);
                        break;
                    case 2:
                        Global.getInstance().userStats.setOd_confirmed(0);
                        break;
                    default:
                        break;
                }
                recyclerView.stopScroll();
                onTabChanged(tab.getPosition());
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((ImageView)tab.getCustomView().findViewById(R.id.tab_dot)).setVisibility(View.GONE);
                switch (tab.getPosition()) {
                    case 1:
                        Global.getInstance().userStats.setOd_pending(0);
                        break;
                    case 2:
                        Global.getInstance().userStats.setOd_confirmed(0);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Stores the snapshot under the tab being left, taken from the tab argument, so
                // the next visit to that tab can restore it.
                recyclerView.stopScroll();
                int selectedTabPosition = tab.getPosition();
                if(selectedTabPosition == 0){
                    availableScrollState = layoutManager.onSaveInstanceState();
                }
                else if(selectedTabPosition == 1){
                    pendingScrollState = layoutManager.onSaveInstanceState();
                }
                else if(selectedTabPosition == 2){
                    confirmedScrollState = layoutManager.onSaveInstanceState();
                }
            }
        });
        retryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sets the selected tab's reload flag and clears its loading flag, so
                // onTabChanged reloads instead of showing the spinner.
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                if(selectedTabPosition == 0){
                    DatesConstants.availableNeedsReload = true;
                    DatesConstants.availableLoading = false;
                }
                else if(selectedTabPosition == 1){
                    DatesConstants.pendingNeedsReload = true;
                    DatesConstants.pendingLoading = false;
                }
                else if(selectedTabPosition == 2){
                    DatesConstants.confirmedNeedsReload = true;
                    DatesConstants.confirmedLoading = false;
                }
                // selectTab on the tab that is already selected calls onTabChanged directly, which
                // now sees the reload flag and sends the request.
                selectTab(selectedTabPosition);
            }
        });
        // On every view creation, an enabled session may get the one-time enable dialog, and a
        // disabled one gets the account-validation dialog.
        if(SessionHelper.isSessionEnabled()){
            maybeShowEnableDialog();
        }
        else {
            if(SessionHelper.isSessionEnabled()){

            }
            else {
                GlobalDialogs.getInstance().showValidateAccountDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ValidationOptionsActivity.class));
                    }
                });
            }
        }
        // The tab_type argument chooses the starting tab. selectTab turns a negative value into 0,
        // and a value of 3 or more matches no tab, so nothing is selected or loaded.
        final Bundle args = getArguments();
        if(args != null && args.containsKey("tab_type")){
            selectTab(args.getInt("tab_type"));
        }
        else selectTab(0);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, maybeShowEnableDialog judges by autoSearch instead of the
        // session's dates-enabled flag.
        if(firstLaunch)firstLaunch = false;
        // Both DODPlace instances are reset and emptied on each resume, whether or not the
        // fragment is hidden.
        DODPlace.getPlaceInstance().resetFlags();
        DODPlace.getCustomPlaceInstance().resetFlags();
        DODPlace.getPlaceInstance().clearAll();
        DODPlace.getCustomPlaceInstance().clearCustomPlaceFromApi();
        // A hidden fragment skips analytics and the staleness check; onHiddenChanged runs the same
        // steps when it is shown again.
        if(!isHidden()){
            final int selectedTabPosition = tabLayout.getSelectedTabPosition();
            switch (selectedTabPosition) {
                case 0:
                    AnalyticTracker.trackEvent("onDemandDating/available");
                    break;
                case 1:
                    AnalyticTracker.trackEvent("onDemandDating/pending");
                    break;
                case 2:
                    AnalyticTracker.trackEvent("onDemandDating/confirmed");
                    break;
                default:
                    break;
            }
            // A pending refresh flag from Filters forces a reload. Otherwise the age of the data
            // decides: for example, a lastRefreshTime 660000 ms ago gives elapsed ≥ 600000, so a
            // reload is due.
            boolean refreshDue = Filters.shouldRefreshDates();
            if(!refreshDue){
                // data older than ten minutes (or a clock change) forces a reload
                final long elapsed = System.currentTimeMillis() - ControlCenter.getInstance().lastRefreshTime;
                refreshDue = elapsed < 0L || elapsed >= 600000L;
            }
            if(refreshDue){
                // The flag is cleared first so it triggers a single reload. The forced reload
                // always lands on the available tab, whatever tab was open.
                Filters.setShouldRefreshDates(false);
                ControlCenter.getInstance().setCurrentScreen("Dates");
                DatesConstants.availableNeedsReload = true;
                selectTab(0);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden) {
            // The view may not exist yet when this is called, hence the null check before stopping
            // the fling.
            if(recyclerView != null)recyclerView.stopScroll();
        }
        else {
            final int selectedTabPosition = tabLayout.getSelectedTabPosition();
            switch (selectedTabPosition) {
                case 0:
                    AnalyticTracker.trackEvent("onDemandDating/available");
                    break;
                case 1:
                    AnalyticTracker.trackEvent("onDemandDating/pending");
                    break;
                case 2:
                    AnalyticTracker.trackEvent("onDemandDating/confirmed");
                    break;
                default:
                    break;
            }
            // Same staleness rule as onResume; when a reload is due it wins over the reset and
            // reload-flag handling below.
            boolean refreshDue = Filters.shouldRefreshDates();
            if(!refreshDue){
                // data older than ten minutes (or a clock change) forces a reload
                final long elapsed = System.currentTimeMillis() - ControlCenter.getInstance().lastRefreshTime;
                refreshDue = elapsed < 0L || elapsed >= 600000L;
            }
            if(refreshDue){
                Filters.setShouldRefreshDates(false);
                ControlCenter.getInstance().setCurrentScreen("Dates");
                DatesConstants.availableNeedsReload = true;
                selectTab(0);
            }
            else {
                // Back from hiding, a reset request wins over the pending or confirmed reload flags of the
                // current tab.
                if(DatesConstants.resetRequested){
                    DatesConstants.resetRequested = false;
                    DatesConstants.resetDefaults();
                    selectTab(0);
                    return;
                }
                else {
                    if(tabLayout != null){
                        // Each reload flag is honoured only when its own tab is selected;
                        // otherwise it waits for onTabChanged on a later visit.
                        if(DatesConstants.pendingNeedsReload && tabLayout.getSelectedTabPosition() == 1){
                            onTabChanged(1);
                            return;
                        }
                        else if(DatesConstants.confirmedNeedsReload && tabLayout.getSelectedTabPosition() == 2){
                            onTabChanged(2);
                            return;
                        }
                    }
                }
                if(SessionHelper.isSessionEnabled()){

                }
                else {
                    if(SessionHelper.isSessionEnabled()){

                    }
                    else {
                        GlobalDialogs.getInstance().showValidateAccountDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, ValidationOptionsActivity.class));
                            }
                        });
                    }
                }
                // Only when no enable dialog is shown and the session-enabled value has changed
                // since the fragment last saw it does the fragment reset and reselect the current
                // tab. It then clears the reset and filter flags, because that reset has already
                // been done.
                if(!maybeShowEnableDialog()){
                    if(wasSessionEnabled != SessionHelper.isSessionEnabled()){
                        wasSessionEnabled = SessionHelper.isSessionEnabled();
                        DatesConstants.resetDefaults();
                        final int tabPosition = tabLayout.getSelectedTabPosition();
                        selectTab(tabPosition);
                        DatesConstants.resetRequested = false;
                        Filters.setShouldRefreshDates(false);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK filter result marks Discover for refresh as well, then forces a fresh first page
        // of available dates on the first tab.
        if(requestCode == REQUEST_FILTER){
            if(resultCode == Activity.RESULT_OK){
                Filters.setShouldRefreshDiscover(true);
                ControlCenter.getInstance().setCurrentScreen("Dates");
                DatesConstants.availableNeedsReload = true;
                selectTab(0);
            }
        }
        else if(requestCode == REQUEST_REFRESH_LIST){
            if(resultCode == Activity.RESULT_OK){
                // A missing extra gives -1 for date_from and for the position.
                // updateItemAfterAction ignores a negative position.
                final int date_from = data.getIntExtra("date_from", -1);
                final int date_pos_from_list = data.getIntExtra("date_pos_from_list", -1);
                final boolean resultExists = data.getBooleanExtra("date_exists", false);

                // date_from values 0 to 2 name the tab the detail screen came from. For 12 and 14
                // the row is patched only when date_exists is true; otherwise pending is only
                // marked for reload.
                if(date_from == 0 || date_from == 1 || date_from == 2){
                    updateItemAfterAction(date_from, date_pos_from_list);
                }
                else if(date_from == 12 || date_from == 14) {
                    if(resultExists) {
                        updateItemAfterAction(date_from, date_pos_from_list);
                    }
                    else DatesConstants.pendingNeedsReload = true;
                }
            }
        }
    }
    /**
     * Returns true only when it has just shown the dialog. It requires the trigger condition, an
     * enabled session and the ondemandFirstEnable preference still true, which defaults to true
     * when absent.
     */
    private boolean maybeShowEnableDialog(){
        boolean condition;
        if(firstLaunch){
            condition = !SessionHelper.getSession().isDatesEnabled();
        }
        else {
            condition = DatesConstants.autoSearch != 1;
        }
        if(condition && SessionHelper.isSessionEnabled()){
            final PreferenceManager preferenceManager = PreferenceManager.getInstance();
            if(preferenceManager.preferences.getBoolean(PreferenceConstant.ondemandFirstEnable, true)){
                final PreferenceManager editManager = PreferenceManager.getInstance();
                // The preference is written false before the dialog appears, so the dialog is
                // offered once per preference store, whether the user accepts it or not.
                editManager.editor.putBoolean(PreferenceConstant.ondemandFirstEnable, false);
                editManager.editor.apply();
                // Accepting dismisses the dialog and sends the same enable request as the enable
                // button, with the same success and error handling.
                GlobalDialogs.getInstance().showOnDemandDatingDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GlobalDialogs.getInstance().dismissDialog();
                        showLoadingState();
                        final CloverApiBaseClient cloverAPI = new CloverAPI(context);
                        cloverAPI.sendRequest("ondemand/enable", "POST", "User", new TreeMap<String,Object>(), new ApiAskCallback() {
                            @Override
                            public void onResponse(String response) {
                                if(isAdded()){
                                    ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                                        @Override
                                        public void onSuccess(Object message) {
                                            final JSONObject dataJson = (JSONObject)message;
                                            DatesConstants.resetDefaults();
                                            DatesConstants.autoSearch = dataJson.optInt("auto_search");
                                            SessionHelper.getSession().setOd_has_opted(String.valueOf(DatesConstants.autoSearch));
                                            selectTab(0);
                                        }
                                        @Override
                                        public void onError(Object message, int code, String msg) {
                                            final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                                            switch (code) {
                                                case 8016:
                                                    GlobalDialogs.getInstance().showNoPhotosDialog(context, msg, new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            dialog.dismiss();
                                                            final Intent goToPic = new Intent(context, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                            startActivityForResult(goToPic, REQUEST_PHOTO);
                                                        }
                                                    }, null, null);
                                                    showEmptyState(selectedTabPosition);
                                                    break;
                                                case 8017:
                                                    GlobalDialogs.getInstance().showValidateAccountDialog(context, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            context.startActivity(new Intent(context, ValidationOptionsActivity.class));
                                                        }
                                                    });
                                                    showEmptyState(selectedTabPosition);
                                                    break;
                                                default:
                                                    DatesConstants.resetDefaults();
                                                    showEmptyState(selectedTabPosition);
                                                    GlobalDialogs.getInstance().showErrorCodeMessage(context, code, msg, true);
                                                    break;
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
                return true;
            }
        }
        return false;
    }
    /**
     * A null or blank pointer loads the first page, clearing the saved scroll position and showing
     * the spinner only if this tab is selected. A pointer requests the next page. viewed adds
     * set_viewed=1, and the TreeMap keeps the parameters sorted by key.
     */
    final void loadAvailable(final String pointer, final boolean viewed) {// also used for pagination
        recyclerView.stopScroll();
        // availableLoading stays true until the response arrives, so reselecting this tab meanwhile shows
        // the spinner and does not send a second request.
        DatesConstants.availableLoading = true;
        DatesConstants.availableNeedsReload = false;
        final AbstractMap<String, Object> params = new TreeMap<>();
        if(viewed) {
            params.put("set_viewed", 1);
        }
        final boolean hasPointer = pointer != null && !pointer.trim().isEmpty();
        if(hasPointer){
            params.put("pointer", pointer);
        }
        else {
            final int selectedTabPosition = tabLayout.getSelectedTabPosition();
            if(selectedTabPosition == 0) {
                showLoadingState();
            }
            availableScrollState = null;
        }
        // The reply is handled even if another tab is selected by then: the list is updated in
        // DODObject, and only the adapter and view updates depend on the tab.
        new CloverAPI(context).sendRequest("ondemand/get_available", "GET", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // The loading and paging flags are cleared before parsing, so later selections
                    // are not stuck on the spinner even when the handling below throws.
                    DatesConstants.availableLoading = false;
                    pagingInProgress = false;
                    pagingProgress.setVisibility(View.GONE);
                    ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object message) {
                            final JSONObject dataJson = (JSONObject)message;
                            // oldSize is read before a first-page reset. For example, a 20-user
                            // list that receives a page of 10 gives newSize 30 and an insert of 10
                            // rows at position 20.
                            final int oldSize = DODObject.getAvailable().getUsers().size();
                            if(!hasPointer){
                                DODObject.getAvailable().resetUsers();
                            }
                            DODObject.getAvailable().parse(dataJson.toString(), 0);
                            final int newSize = DODObject.getAvailable().getUsers().size();
                            // The auto_search value from this reply replaces the shared one and so
                            // decides whether this tab and the others count as opted in.
                            DatesConstants.autoSearch = DODObject.getAvailable().getAutoSearch();
                            final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                            if(selectedTabPosition == 0){
                                datesAdapter.datesMode = 0;
                                if(DatesConstants.autoSearch == 1) {
                                    if(pointer != null && !pointer.isEmpty()){
                                        // If a paged reply adds no users, the list jumps to the
                                        // top and fully redraws instead of inserting an empty
                                        // range.
                                        if(newSize > oldSize){
                                            datesAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                                        }
                                        else {
                                            recyclerView.scrollToPosition(0);
                                            datesAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    else {
                                        recyclerView.scrollToPosition(0);
                                        datesAdapter.notifyDataSetChanged();
                                    }
                                    hideAllContent();
                                    filterButton.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                else {
                                    // When not opted in, the panel replaces the list and the
                                    // cached users are cleared.
                                    showEmptyState(0);
                                    DODObject.getAvailable().resetUsers();
                                }
                            }
                            // A success resets the retry counter even if the user has moved to
                            // another tab.
                            retryCount = 0;
                        }
                        @Override
                        public void onError(Object message, int code, String msg) {
                            // Marks the list stale so the next visit retries. Codes 2102 and 8001
                            // undo this below; the profile-dialog codes and the default branch
                            // leave it set.
                            DatesConstants.availableNeedsReload = true;
                            switch (code) {
                                case 2102: {
                                    DatesConstants.availableNeedsReload = false;
                                    // Up to six delayed retries. With retryCount raised first, the
                                    // delays are 500, 1000, … 3000 ms, 10.5 s in total. A seventh
                                    // 2102 resets the counter and shows tap-to-retry if this tab
                                    // is selected.
                                    if (retryCount < 6) {
                                        final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                                        if(selectedTabPosition == 0){
                                            showLoadingState();
                                        }
                                        retryCount += 1;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Each retry requests the first page without
                                                // set_viewed, which clears the list again and
                                                // reshows the spinner if this tab is selected.
                                                loadAvailable(null, false);
                                            }
                                        }, retryCount * 500);
                                    }
                                    else {
                                        retryCount = 0;
                                        final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                                        if(selectedTabPosition == 0) {
                                            hideAllContent();
                                            loadingContainer.setVisibility(View.VISIBLE);
                                            retryContainer.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                }
                                case 8001: {
                                    DatesConstants.availableNeedsReload = false;
                                    final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                                    if(selectedTabPosition == 0) {
                                        // For code 8001 the adapter is only redrawn in available
                                        // mode when that tab is selected; no retry view or dialog
                                        // is shown.
                                        datesAdapter.datesMode = 0;
                                        datesAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                }
                                case 8002:
                                    GlobalDialogs.getInstance().showEditProfileDialog(context, "You must add a gender to your profile before you can use this feature");
                                    break;
                                case 8003:
                                    GlobalDialogs.getInstance().showEditProfileDialog(context, "You must add an orientation to your profile before you can use this feature");
                                    break;
                                case 8010:
                                    GlobalDialogs.getInstance().showEditProfileDialog(context, "You must add a location to your profile before you can use this feature");
                                    break;
                                case 8015:
                                    GlobalDialogs.getInstance().showEditProfileDialog(context, "You must add a gender and location to your profile before you can use this feature");
                                    break;
                                default:
                                    // The retry view is shown without checking which tab is
                                    // selected, together with the server's error message.
                                    hideAllContent();
                                    loadingContainer.setVisibility(View.VISIBLE);
                                    retryContainer.setVisibility(View.VISIBLE);
                                    GlobalDialogs.getInstance().showErrorCodeMessage(context, code, msg, true);
                                    break;
                            }
                        }
                    });
                }
                catch (Exception e) {e.printStackTrace();}
                finally {
                    // Runs after every reply, including ones whose handling threw, so the pull
                    // animation always stops once a load answers.
                    if(refreshRequested) {
                        refreshRequested = false;
                        pullRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }
    /**
     * Same flow as loadAvailable, against ondemand/get_pending, filling the pending list and using
     * datesMode 1. A first-page load shows the loading state whichever tab is selected.
     */
    private void loadPending(final String pointer, final boolean viewed) {// also used for pagination
        recyclerView.stopScroll();
        DatesConstants.pendingLoading = true;
        DatesConstants.pendingNeedsReload = false;
        final AbstractMap<String, Object> params = new TreeMap<>();
        if(viewed) {
            params.put("set_viewed", 1);
        }
        final boolean hasPointer = pointer != null && !pointer.trim().isEmpty();
        if(hasPointer){
            params.put("pointer", pointer);
        }
        else {
            showLoadingState();
            pendingScrollState = null;
        }
        new CloverAPI(context).sendRequest("ondemand/get_pending", "GET", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    DatesConstants.pendingLoading = false;
                    pagingInProgress = false;
                    pagingProgress.setVisibility(View.GONE);
                    ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object message) {
                            final JSONObject dataJson = (JSONObject)message;
                            // On a paged reply the difference in size is inserted at the old end;
                            // for example, 15 dates growing to 25 inserts 10 rows at position 15.
                            final int oldSize = DODObject.getPending().getDates().size();
                            if(!hasPointer){
                                DODObject.getPending().resetEvents();
                            }
                            DODObject.getPending().parse(dataJson.toString(), 1);
                            final int newSize = DODObject.getPending().getDates().size();
                            DatesConstants.autoSearch = DODObject.getPending().getAutoSearch();
                            if(tabLayout.getSelectedTabPosition() == 1){
                                datesAdapter.datesMode = 1;
                                if(DatesConstants.autoSearch == 1) {
                                    if(pointer != null && !pointer.isEmpty()){
                                        datesAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                                    }
                                    else {
                                        recyclerView.scrollToPosition(0);
                                        datesAdapter.notifyDataSetChanged();
                                    }
                                    hideAllContent();
                                    filterButton.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                else {
                                    // When not opted in, pending dates that already exist are
                                    // still listed; only an empty list falls back to the enable
                                    // panel.
                                    if(DODObject.getPending().getDates() != null && DODObject.getPending().getDates().size() > 0){
                                        filterButton.setVisibility(View.INVISIBLE);
                                        datesAdapter.notifyDataSetChanged();
                                        hideAllContent();
                                        filterButton.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    else showEmptyState(1);
                                }
                            }
                        }
                        @Override
                        public void onError(Object message, int code, String msg) {
                            // Any error marks pending stale and shows tap-to-retry with the
                            // message; unlike available, there is no automatic retry.
                            DatesConstants.pendingNeedsReload = true;
                            hideAllContent();
                            loadingContainer.setVisibility(View.VISIBLE);
                            retryContainer.setVisibility(View.VISIBLE);
                            GlobalDialogs.getInstance().showErrorCodeMessage(context, code, msg, true);
                        }
                    });
                }
                catch (Exception e) {e.printStackTrace();}
                finally {
                    if(refreshRequested) {
                        refreshRequested = false;
                        pullRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }
    /**
     * Same flow as loadPending, against ondemand/get_confirmed, filling the confirmed list and
     * using datesMode 2.
     */
    private void loadConfirmed(final String pointer, final boolean viewed) {// also used for pagination
        recyclerView.stopScroll();
        DatesConstants.confirmedNeedsReload = false;
        DatesConstants.confirmedLoading = true;
        final AbstractMap<String, Object> params = new TreeMap<>();
        if(viewed) {
            params.put("set_viewed", 1);
        }
        final boolean hasPointer = pointer != null && !pointer.trim().isEmpty();
        if(hasPointer){
            params.put("pointer", pointer);
        }
        else {
            showLoadingState();
            confirmedScrollState = null;
        }
        new CloverAPI(context).sendRequest("ondemand/get_confirmed", "GET", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    DatesConstants.confirmedLoading = false;
                    pagingInProgress = false;
                    pagingProgress.setVisibility(View.GONE);
                    ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object message) {
                            final JSONObject dataJson = (JSONObject)message;
                            // As with pending, oldSize comes before the first-page reset, so a
                            // paged reply inserts rows from oldSize to newSize.
                            final int oldSize = DODObject.getConfirmed().getDates().size();
                            if(!hasPointer){
                                DODObject.getConfirmed().resetEvents();
                            }
                            DODObject.getConfirmed().parse(dataJson.toString(), 2);
                            final int newSize = DODObject.getConfirmed().getDates().size();
                            DatesConstants.autoSearch = DODObject.getConfirmed().getAutoSearch();
                            final int selectedTabPosition = tabLayout.getSelectedTabPosition();
                            if(selectedTabPosition == 2){
                                datesAdapter.datesMode = 2;
                                if(DatesConstants.autoSearch == 1) {
                                    if(pointer != null && !pointer.isEmpty()){
                                        datesAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                                    }
                                    else {
                                        recyclerView.scrollToPosition(0);
                                        datesAdapter.notifyDataSetChanged();
                                    }
                                    hideAllContent();
                                    filterButton.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                else {
                                    if(DODObject.getConfirmed().getDates() != null && DODObject.getConfirmed().getDates().size() > 0){
                                        filterButton.setVisibility(View.INVISIBLE);
                                        datesAdapter.notifyDataSetChanged();
                                        hideAllContent();
                                        filterButton.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    else showEmptyState(2);
                                }
                            }
                        }
                        @Override
                        public void onError(Object message, int code, String msg) {
                            // Any error marks confirmed stale and shows tap-to-retry with the
                            // message.
                            DatesConstants.confirmedNeedsReload = true;
                            hideAllContent();
                            loadingContainer.setVisibility(View.VISIBLE);
                            retryContainer.setVisibility(View.VISIBLE);
                            GlobalDialogs.getInstance().showErrorCodeMessage(context, code, msg, true);
                        }
                    });
                }
                catch (Exception e) {e.printStackTrace();}
                finally {
                    if(refreshRequested) {
                        refreshRequested = false;
                        pullRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }
    /**
     * Only tabs 1 and 2 carry dots. A dot is updated only when that tab is not selected. It
     * becomes visible when its count is positive and INVISIBLE otherwise; selecting the tab sets
     * it GONE instead.
     */
    public final void updateTabDot(final Integer position) {
        final TabLayout.Tab tab;
        if(position == 1){
            // The bounds check keeps getTabAt from being called before the tabs exist.
            if (1 >= tabLayout.getTabCount()) {
                tab = null;
            } else {
                tab = tabLayout.getTabAt(1);
            }
            if (tab != null && tab.getCustomView() != null) {
                ImageView viewById = tab.getCustomView().findViewById(R.id.tab_dot);
                if(tabLayout.getSelectedTabPosition() != position){
                    // The pending dot follows Global's notificationCount, while the confirmed dot
                    // below follows userStats.
                    viewById.setVisibility(Global.getInstance().notificationCount.getPendingCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
        else if(position == 2){
            if (2 >= tabLayout.getTabCount()) {
                tab = null;
            } else {
                tab = tabLayout.getTabAt(2);
            }
            if (tab != null && tab.getCustomView() != null) {
                ImageView viewById = tab.getCustomView().findViewById(R.id.tab_dot);
                if(tabLayout.getSelectedTabPosition() != position){
                    viewById.setVisibility(Global.getInstance().userStats.getOd_confirmed() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }
    /**
     * position names the source tab or code, and id is the row index in that list. A negative id,
     * such as the -1 default for a missing extra, changes nothing.
     */
    public final void updateItemAfterAction(final int position, final int id) {
        if(id >= 0){
            if(position == 0) {
                final int index = id;
                final int limit = DODObject.getAvailable().getUsers().size();
                // For example, index 3 in a list of 5 users removes that user, leaving 4. Pending
                // is then marked stale, its count raised by one and its dot refreshed; an emptied
                // list reloads its first page.
                if (limit > 0 && index < limit) {
                    recyclerView.scrollToPosition(index);
                    DODObject.getAvailable().getUsers().remove(index);

                    datesAdapter.notifyItemRemoved(index);
                    if(DODObject.getAvailable().getUsers().size() <= 0) {
                        loadAvailable(null,true);
                    }
                    DatesConstants.pendingNeedsReload = true;
                    Global.getInstance().notificationCount.setPendingCount(Global.getInstance().notificationCount.getPendingCount() + 1);
                    updateTabDot(1);
                }
            }
            else if(position == 1) {
                final int index = id;
                if (index < DODObject.getPending().getDates().size()) {
                    recyclerView.scrollToPosition(index);
                    // setDate(index) runs before the status is read, so the status checks below
                    // see that date's stored values.
                    DODObject.getPending().setDate(index);
                    final int temp_status = DODObject.getPending().getDate(index).getStatus();
                    final int temp_details_status = DODObject.getPending().getDate(index).getDetails_status();

                    // Statuses 1, 2 and 4, and status 3 with details 1 or 2, only redraw the row.
                    // Status 3 with details 3 moves the date out of pending into the head of
                    // confirmed and raises the confirmed count and dot.
                    switch (temp_status) {
                        case 1:
                        case 2:
                        case 4:
                            datesAdapter.notifyItemChanged(index);
                            break;
                        case 3:
                            if(temp_details_status == 1 || temp_details_status == 2){
                                datesAdapter.notifyItemChanged(index);
                            }
                            else if(temp_details_status == 3){
                                if (DODObject.getPending().getDates().size() > 0) {
                                    DODObject.getPending().getDates().remove(index);
                                    datesAdapter.notifyItemRemoved(index);
                                    if(DODObject.getPending().getDates().size() <= 0) {
                                        loadPending(null,true);
                                    }
                                    DODObject.getConfirmed().addDate(DODObject.getPending().getNewEvent(), 0);
                                    Global.getInstance().userStats.setOd_confirmed(Global.getInstance().userStats.getOd_confirmed() + 1);
                                    updateTabDot(2);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            else if(position == 2) {
                final int index = id;
                if (index < DODObject.getConfirmed().getDates().size()) {
                    recyclerView.scrollToPosition(index);
                    DODObject.getConfirmed().setDate(index);
                    final int temp_status = DODObject.getConfirmed().getDate(index).getStatus();
                    final int temp_details_status = DODObject.getConfirmed().getDate(index).getDetails_status();

                    // Here the move runs the other way: status 3 with details 1 or 2 takes the
                    // date out of confirmed and puts it at the head of pending. Status 3 with
                    // details 3, like statuses 1, 2 and 4, only redraws the row.
                    switch (temp_status) {
                        case 1:
                        case 2:
                        case 4:
                            datesAdapter.notifyItemChanged(index);
                            break;
                        case 3:
                            if (temp_details_status == 1 || temp_details_status == 2) {
                                if (DODObject.getConfirmed().getDates().size() > 0) {
                                    DODObject.getConfirmed().getDates().remove(index);
                                    datesAdapter.notifyItemRemoved(index);
                                    if (DODObject.getConfirmed().getDates().size() <= 0) {
                                        loadConfirmed(null, true);
                                    }
                                    DODObject.getPending().addDate(DODObject.getConfirmed().getNewEvent(), 0);
                                    // The confirmed list's new event is cleared once it has been
                                    // handed to pending.
                                    DODObject.getConfirmed().clearNewEvent();
                                    Global.getInstance().notificationCount.setPendingCount(Global.getInstance().notificationCount.getPendingCount() + 1);
                                    updateTabDot(1);
                                }
                            } else if (temp_details_status == 3) {
                                datesAdapter.notifyItemChanged(index);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            else if(position == 12 || position == 14) {
                // For these codes no row is patched; both lists are only marked stale, to be
                // reloaded on the next visit to each tab.
                DatesConstants.pendingNeedsReload = true;
                DatesConstants.confirmedNeedsReload = true;
            }
        }
    }
    public final void setTabsEnabled(final boolean enabled) {
        if (tabLayout != null) {
            // Casts each direct child of the TabLayout to LinearLayout and toggles enabled on that
            // child's children, the individual tab views.
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                final ViewGroup tabViewContainer = (LinearLayout) tabLayout.getChildAt(i);
                if (tabViewContainer != null) {
                    for (int j = 0; j < tabViewContainer.getChildCount(); j++) {
                        final View child = tabViewContainer.getChildAt(j);
                        if (child != null) {
                            child.setEnabled(enabled);
                        }
                    }
                }
            }
        }
    }
    public final void selectTab(final int position) {
        // Negative positions become 0. A position with no matching tab leaves the loop without
        // selecting or loading anything.
        final int index = Math.max(position, 0);
        for (int i = 0, size = tabLayout.getTabCount(); i < size; i++) {
            final TabLayout.Tab tab;
            if (i < 0 || i >= tabLayout.getTabCount()) {
                tab = null;
            } else {
                tab = tabLayout.getTabAt(i);
            }
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    if (i == index) {
                        ImageView viewById = tab.getCustomView().findViewById(R.id.tab_dot);
                        viewById.setVisibility(View.GONE);
                        // TabLayout fires onTabSelected only for a change of tab, and the reselect
                        // handler does not load, so an already-selected tab has onTabChanged
                        // called directly. Any other tab is selected through its parent TabLayout,
                        // whose listener then calls onTabChanged.
                        if(tab.isSelected()){
                            onTabChanged(tab.getPosition());
                        }
                        else {
                            if (tab.parent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            tab.parent.selectTab(tab);
                        }
                    }
                }
            }
        }
    }
    /**
     * The single place that decides what a tab shows. Every caller goes through it: the tab
     * listener, selectTab and the unhide reload checks.
     */
    final void onTabChanged(final int selectedTabPosition) {
        switch (selectedTabPosition) {
            case 1:
                Global.getInstance().userStats.setOd_pending(0);
                break;
            case 2:
                Global.getInstance().userStats.setOd_confirmed(0);
                break;
            default:
                break;
        }
        // Session state and opt-in are read once, so every branch below decides from the same
        // values.
        boolean sessionEnabled = SessionHelper.isSessionEnabled();
        boolean optedIn = DatesConstants.autoSearch == 1;

        // Showing any tab ends the first-launch period for maybeShowEnableDialog.
        if(firstLaunch)firstLaunch = false;
        switch (selectedTabPosition){
            case 0:
                AnalyticTracker.trackEvent("onDemandDating/available");
                break;
            case 1:
                AnalyticTracker.trackEvent("onDemandDating/pending");
                break;
            case 2:
                AnalyticTracker.trackEvent("onDemandDating/confirmed");
                break;
            default:
                break;
        }
        switch (selectedTabPosition){
            case 0:
                // For available, availableNeedsReload forces a reload and availableLoading shows only the spinner
                // until the pending request sets it back. With neither flag set, the cached list
                // is shown.
                if(DatesConstants.availableNeedsReload){
                    loadAvailable(null,true);
                }
                else if(DatesConstants.availableLoading){
                    showLoadingState();
                }
                else {
                    if(sessionEnabled){
                        if(optedIn){
                            datesAdapter.datesMode = selectedTabPosition;
                            restoreScrollState(selectedTabPosition);
                            hideAllContent();
                            filterButton.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        else showEmptyState(selectedTabPosition);
                    }
                    else showEmptyState(selectedTabPosition);
                }
                break;
            case 1:
                if(DatesConstants.pendingNeedsReload) {
                    loadPending(null, true);
                }
                else if(DatesConstants.pendingLoading){
                    showLoadingState();
                }
                else {
                    if(sessionEnabled){
                        boolean datesAvailable = DODObject.getPending().getDates().size() > 0;
                        if(!optedIn && !datesAvailable){
                            showEmptyState(selectedTabPosition);
                        }
                        else {
                            datesAdapter.datesMode = selectedTabPosition;
                            restoreScrollState(selectedTabPosition);
                            hideAllContent();
                            filterButton.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    else showEmptyState(selectedTabPosition);
                }
                break;
            case 2:
                if(DatesConstants.confirmedNeedsReload) {
                    loadConfirmed(null, true);
                }
                else if(DatesConstants.confirmedLoading){
                    showLoadingState();
                }
                else {
                    if(sessionEnabled){
                        boolean datesAvailable = DODObject.getConfirmed().getDates().size() > 0;
                        if(!optedIn && !datesAvailable){
                            showEmptyState(selectedTabPosition);
                        }
                        else {
                            datesAdapter.datesMode = selectedTabPosition;
                            restoreScrollState(selectedTabPosition);
                            hideAllContent();
                            filterButton.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    else showEmptyState(selectedTabPosition);
                }
                break;
            default:
                // A position outside 0 to 2 falls back to the first tab, if it exists.
                if(tabLayout != null){
                    if ((tabLayout.getTabCount() <= 0 ? null : tabLayout.getTabAt(0)) != null) {
                        selectTab(0);
                    }
                }
                break;
        }
    }
    /**
     * Base step for every visible state. The list becomes INVISIBLE rather than GONE, and the
     * filter button is left for the caller to set.
     */
    final void hideAllContent() {
        recyclerView.setVisibility(View.INVISIBLE);
        enableContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        loadingProgressContainer.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
    }
    final void showLoadingState() {
        // During a pull-to-refresh the list stays visible and the pull indicator shows progress;
        // otherwise the full-screen spinner replaces the content.
        if(refreshRequested) {
            hideAllContent();
            filterButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            hideAllContent();
            loadingContainer.setVisibility(View.VISIBLE);
            loadingProgressContainer.setVisibility(View.VISIBLE);
        }
    }
    private void showEmptyState(int position){
        // getSelectedTabPosition returns -1 when no tab is selected, and that case is ignored
        // here. Positions above 2 show the panel with whatever text it already had.
        if(position >= 0) {
            hideAllContent();
            filterButton.setVisibility(View.INVISIBLE);
            enableContainer.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    enableText.setText("Enable On-Demand to see\npeople looking for dates");
                    break;
                case 1:
                    enableText.setText("No pending dates.\nEnable On-Demand so we can\nintroduce you to others!");
                    break;
                case 2:
                    enableText.setText("No confirmed dates.\nEnable On-Demand so we can\nintroduce you to others!");
                    break;
                default:
                    break;
            }
            // Visiting the panel may offer the one-time enable dialog, but only when the fragment
            // is not hidden.
            if(!isHidden())maybeShowEnableDialog();
        }
    }

    /**
     * Each snapshot is applied once and then dropped. A later visit without new scrolling passes
     * null, and a first-page load has already nulled the snapshot so the new list starts at the
     * top.
     */
    private void restoreScrollState(int position) {
        if(position == 0){
            layoutManager.onRestoreInstanceState(availableScrollState);
            availableScrollState = null;
        }
        else if(position == 1){
            layoutManager.onRestoreInstanceState(pendingScrollState);
            pendingScrollState = null;
        }
        else if(position == 2){
            layoutManager.onRestoreInstanceState(confirmedScrollState);
            confirmedScrollState = null;
        }
    }
}
