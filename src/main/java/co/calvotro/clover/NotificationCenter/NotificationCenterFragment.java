/*
 * Shows three notification tabs (messages, faved-you users, activity stream) in one RecyclerView
 * by swapping adapters, above a strip of featured users that the current user can join, buying a
 * boost through Play Billing if the server refuses. Each tab has a full load that replaces its
 * list behind a progress view, a poll refresh run by its own Handler every 5000 ms, and a paging
 * load when the last row is reached; in-flight flags keep these from overlapping. Static Tab
 * flags, set when a badge count arrives for an unselected tab, make that tab reload when next
 * shown. onCreate builds the lists, adapters and poll tasks that the view and lifecycle methods
 * use.
 */
package co.calvotro.clover.NotificationCenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.PullRefreshDrawable;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.ModelClasses.FeatureObject;
import co.calvotro.clover.ModelClasses.FeatureUserObject;
import co.calvotro.clover.ModelClasses.MessageObject;
import co.calvotro.clover.Profile.model.ProfileNotificationCount;
import co.calvotro.clover.ModelClasses.StreamObject;
import co.calvotro.clover.NotificationCenter.FavedYou.FavedYouAdapter;
import co.calvotro.clover.NotificationCenter.Messages.MessageAdapter;
import co.calvotro.clover.NotificationCenter.Stream.StreamAdapter;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.ConsumableManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.android.billingclient.api.Purchase;
import com.baoyz.widget.PullRefreshLayout;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements BaseParamCallback so other code can pass in a tab index whose badge dot should be
 * re-evaluated through updateBadge.
 */
public class NotificationCenterFragment extends BasicFragment implements BaseParamCallback {

    /**
     * Self-rescheduling poll runnables, one per tab, built in onCreate and posted on that tab's
     * own Handler by the start*Polling methods.
     */
    private Runnable messagesPollTask;
    private Runnable favedYouPollTask;
    private Runnable activityPollTask;
    /**
     * Staleness threshold used by refreshFeatureIfStale: once this much time has passed since the
     * last check, the featured strip is reloaded.
     */
    private final long refreshIntervalMs = 300000; // 5 minutes
    /**
     * Set while loadMessages is in flight; it blocks a second full load and makes refreshMessages
     * skip its tick and drop any result that arrives meanwhile.
     */
    private boolean messagesLoading = false;
    /**
     * Set by pull-to-refresh before loadMessages, so that load drives the pull spinner instead of
     * the full-screen progress view; the load's response clears it.
     */
    boolean messagesRefreshing = false;
    boolean favedYouLoading = false;
    boolean favedYouRefreshing = false;
    boolean activityLoading = false;
    boolean activityRefreshing = false;
    /**
     * Gap between poll ticks after the first one; the first tick's delay is whatever is passed to
     * the start*Polling method.
     */
    private final long pollIntervalMs = 5000; // 5 seconds
    /**
     * Set while a messages poll request is in flight, so a tick that fires before the previous
     * response arrives sends nothing.
     */
    private boolean messagesRefreshPending = false;
    /**
     * Set while loadMoreFavedYou waits for its page; blocks another page request and makes
     * refreshFavedYou skip.
     */
    boolean favedYouPageLoading = false;
    /**
     * Set while a faved-you poll request is in flight, so overlapping ticks do not stack requests.
     */
    boolean favedYouFetching = false;
    /**
     * Set while loadMoreActivity waits for its page; refreshActivity skips its tick while this is
     * true.
     */
    boolean activityPaging = false;
    /**
     * Set while an activity poll request is in flight, so overlapping ticks do not stack requests.
     */
    boolean activityPolling = false;
    /**
     * Taken from the server's is_last_page field (1 means true); the bottom-scroll listener stops
     * paging once it is true, and setPadding picks the bottom padding from it.
     */
    boolean messagesLastPage = false;
    /**
     * Set while loadMoreMessages waits for its page; blocks another page request and makes
     * refreshMessages skip.
     */
    boolean messagesPaging = false;
    boolean favedYouLastPage = false;
    boolean activityLastPage = false;
    /**
     * Guards loadMoreFeaturedUsers so repeated horizontal scroll events send one page request at a
     * time.
     */
    boolean featuredPageLoading = false;
    /**
     * Guards loadBoostItems so a purchase update and a history result cannot both start the server
     * item lookup.
     */
    boolean boostItemsLoading = false;
    /**
     * Guards consumePurchase so the same purchase token is not sent for consumption twice at once.
     */
    boolean consumeInProgress = false;

    /**
     * Static per-tab flags meaning the tab must reload behind a progress view the next time it is
     * shown; being static, they are shared by every instance and outlive any one fragment.
     */
    public static class Tab {
        static boolean messagesPending = true;
        static boolean favedYouPending = true;
        static boolean activityPending = true;

        private Tab() {}

        /**
         * Called from onCreate, so a new fragment treats all three tabs as needing their first
         * load.
         */
        public static void markAllPending() {
            messagesPending = true;
            favedYouPending = true;
            activityPending = true;
        }

        public static void markMessagesPending() {
            messagesPending = true;
        }

        public static void markFavedYouPending() {
            favedYouPending = true;
        }

        public static void markActivityPending() {
            activityPending = true;
        }
    }

    private View rootView;
    /**
     * Matched in onActivityResult to update the relationship value of one faved-you row.
     */
    private static final int REQ_CODE_FAVED_YOU = 502;
    /**
     * Matched in onActivityResult to re-run checkCanFeatureUser after an OK result.
     */
    private static final int REQ_CODE_FEATURE_USER = 504;

    private ImageButton favButton;
    private ConstraintLayout featureContainer;
    ImageView featureBoostView;
    CloverProgressBar featureProgressBar;
    private ConstraintLayout featureProgressContainer;
    public TabLayout tabLayout;
    private ImageView messagesDot;
    ImageView favedYouDot;
    ImageView activityDot;
    /**
     * One pull-to-refresh wrapper for all tabs; onRefresh decides which tab's load to run from the
     * selected tab position.
     */
    PullRefreshLayout pullRefreshLayout;
    private PullRefreshDrawable refreshDrawable;
    /**
     * One list view for all three tabs; the selected tab's adapter is attached, and code that
     * updates a tab checks the attached adapter's type before notifying it.
     */
    RecyclerView notificationRecycler;
    LinearLayoutManager notificationLayoutManager;
    /**
     * Small bar shown while any tab's paging request runs; each paging response hides it again
     * when the fragment is still attached.
     */
    ProgressBar pagingProgressBar;
    RelativeLayout progressView;
    RelativeLayout tapRetryView;

    /**
     * True until the first onResume pass that gets past the menu checks; that pass delays the
     * first poll tick by 5000 ms instead of 0.
     */
    private boolean firstResume = true;

    /**
     * Asks the next refreshFeatureIfStale to reload the featured strip even before
     * refreshIntervalMs has passed; the flag is static, so it can be set without a reference to an
     * instance.
     */
    public static void setRefreshPending(boolean pending) {
        sRefreshPending = pending;
    }
    private static boolean sRefreshPending = false;

    /**
     * Billing wrapper created in onCreate and used by the boost purchase flow from loadConsumables
     * to consumePurchase.
     */
    ConsumableManager consumableManager;
    /**
     * Boost products returned by the server's bank/items call; loadBoostItems refills it and
     * sendBoostPurchase removes the item that was bought.
     */
    List<BoostItem> boostItems = new ArrayList<>();

    int retryCount = 0;

    /**
     * While a flag is true, that tab's poll runnable keeps rescheduling; start*Polling sets it,
     * and onPause, hiding, and any load or refresh error for that tab clear it.
     */
    public boolean messagesPollActive = false;
    public boolean favedYouPollActive = false;
    public boolean activityPollActive = false;

    /**
     * Sets the tag field inherited from BasicFragment to the same string onActivityResult uses to
     * look this fragment up.
     */
    public NotificationCenterFragment() {
        fragmentTag = "NotificationCenter";
    }

    /**
     * The parameter is cast to Integer and used as a tab index, so a caller passing any other type
     * gets a ClassCastException here.
     */
    @Override
    public final void onCallback(Object param) {
        updateBadge((Integer) param);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on each creation so the first resume of this instance uses the 5000 ms initial
        // poll delay.
        firstResume = true;

        consumableManager = new ConsumableManager(context);

        // The add_me_to_feature_list argument makes the first successful featured load insert the
        // current user at the front of the strip.
        Bundle bundle = getArguments();
        if(bundle != null) {
            addMeToFeatureList = bundle.getBoolean("add_me_to_feature_list");
        }

        // The featured list and its adapter are made here, before onCreateView attaches the
        // adapter; the adapter holds this same list object, which is only ever mutated in place.
        featureObject = new FeatureObject();
        featuredUsers = new ArrayList<>();
        featureAdapter = new FeatureListAdapter(context, featuredUsers);
        // Starting point for refreshFeatureIfStale's elapsed-time check, so a resume within 5
        // minutes of creation does not reload the strip unless asked.
        lastResumeTime = System.currentTimeMillis();
        // A new instance starts with no pending featured refresh and every tab pending, so each
        // tab's first showing goes through the progress view.
        sRefreshPending = false;
        NotificationCenterFragment.Tab.markAllPending();

        messageItems = new ArrayList<>();
        messageAdapter = new MessageAdapter(context, messageItems);

        favedYouItems = new ArrayList<>();
        // The faved-you adapter also receives pageSize, the same value sent as the page size of
        // every faved-you request.
        favedYouAdapter = new FavedYouAdapter(context, favedYouItems, pageSize);

        activityItems = new ArrayList<>();
        activityAdapter = new StreamAdapter(context, activityItems);

        // A no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so poll ticks and the UI updates in their responses run there.
        messagesHandler = new Handler();
        // Each poll task reschedules itself every pollIntervalMs (5000 ms) only while its active
        // flag is set. Clearing the flag stops the chain at the next tick.
        // removeCallbacksAndMessages also drops a tick that is already queued. The three tabs have
        // separate handlers, so stopping one tab's polling leaves the others running.
        messagesPollTask = new Runnable() {
            @Override
            public void run() {
                if (messagesPollActive) {
                    refreshMessages();
                    messagesHandler.postDelayed(messagesPollTask, pollIntervalMs);
                }
            }
        };

        activityHandler = new Handler();
        activityPollTask = new Runnable() {
            @Override
            public void run() {
                if (activityPollActive) {
                    refreshActivity();
                    activityHandler.postDelayed(activityPollTask, pollIntervalMs);
                }
            }
        };

        favedYouHandler = new Handler();
        favedYouPollTask = new Runnable() {
            @Override
            public void run() {
                if (favedYouPollActive) {
                    refreshFavedYou();
                    favedYouHandler.postDelayed(favedYouPollTask, pollIntervalMs);
                }
            }
        };

        // All messages requests go through messagesApi and the full activity load through
        // activityApi; the other requests in this class build a new CloverAPI each time.
        messagesApi = new CloverAPI(context);
        activityApi = new CloverAPI(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification_center, container, false);
        favButton = rootView.findViewById(R.id.ib_fav);
        featureContainer = rootView.findViewById(R.id.feature_container);
        featureBoostView = rootView.findViewById(R.id.iv_feature_boost);
        // Gives the boost button separate pressed and normal drawables, loaded as small rounded
        // images.
        PhotoManager.getInstance().loadSelectableSmallRoundedImage(context, featureBoostView, R.drawable.featuredslider_button_press, R.drawable.featuredslider_button);

        featureProgressBar = rootView.findViewById(R.id.pb_feature_boost);

        featureRecycler = rootView.findViewById(R.id.rv_feature);
        // Horizontal layout for the featured strip; its scroll listener below pages to the right.
        featureRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        featureRecycler.setHasFixedSize(true);
        featureRecycler.setAdapter(featureAdapter);
        featureProgressContainer = rootView.findViewById(R.id.feature_progress_container);

        tabLayout = rootView.findViewById(R.id.tab_layout);

        // Each tab gets the same custom view so it can carry its own badge dot, stored in
        // messagesDot, favedYouDot and activityDot for updateBadge and the loaders.
        TabLayout.Tab messagesTab = tabLayout.newTab();
        messagesTab.setCustomView(R.layout.tab_view);
        View messagesTabView = messagesTab.getCustomView();
        messagesDot = messagesTabView.findViewById(R.id.tab_dot);
        TextView messagesTabText = messagesTabView.findViewById(R.id.tab_title);
        TextViewCompat.setTextAppearance(messagesTabText, R.style.tab_text_notification_center);
        messagesTabText.setText("MESSAGES");
        // Adding with true selects the messages tab; this happens before the tab listener is
        // registered, so onTabSelected does not run for it. Tab positions 0, 1 and 2 match 0,
        // FAVED_YOU_TAB_INDEX and STREAM_TAB_INDEX.
        tabLayout.addTab(messagesTab, true);

        TabLayout.Tab favedYouTab = tabLayout.newTab();
        favedYouTab.setCustomView(R.layout.tab_view);
        View favedYouTabView = favedYouTab.getCustomView();
        favedYouDot = favedYouTabView.findViewById(R.id.tab_dot);
        TextView favedYouTabText = favedYouTabView.findViewById(R.id.tab_title);
        TextViewCompat.setTextAppearance(favedYouTabText, R.style.tab_text_notification_center);
        favedYouTabText.setText("FAVED YOU");
        tabLayout.addTab(favedYouTab);

        TabLayout.Tab activityTab = tabLayout.newTab();
        activityTab.setCustomView(R.layout.tab_view);
        View activityTabView = activityTab.getCustomView();
        activityDot = activityTabView.findViewById(R.id.tab_dot);
        TextView activityTabText = activityTabView.findViewById(R.id.tab_title);
        TextViewCompat.setTextAppearance(activityTabText, R.style.tab_text_notification_center);
        activityTabText.setText("ACTIVITY");
        tabLayout.addTab(activityTab);

        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh);
        pullRefreshLayout.setColor(ContextCompat.getColor(context, R.color.cloverGrayLight));
        refreshDrawable = new PullRefreshDrawable(pullRefreshLayout);
        pullRefreshLayout.setRefreshDrawable(refreshDrawable);

        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while the list is locked (menu open or Home loading) is cancelled at once
                // instead of starting a load.
                if (!listEnabled) {
                    pullRefreshLayout.setRefreshing(false);
                    return;
                }

                final boolean isLoggedIn = SessionHelper.isLoggedIn();
                final int tabIndex = tabLayout.getSelectedTabPosition();

                // Messages can be refreshed while logged out; the faved-you and activity tabs
                // cancel the spinner when there is no session.
                switch (tabIndex) {
                    case 0:
                        // Set before the load so loadMessages shows the pull spinner instead of
                        // the progress view; if a load is already running, loadMessages returns
                        // and that load's response clears the flag and the spinner.
                        messagesRefreshing = true;
                        loadMessages();
                        break;
                    case FAVED_YOU_TAB_INDEX:
                        if (!isLoggedIn) {
                            pullRefreshLayout.setRefreshing(false);
                            return;
                        }

                        favedYouRefreshing = true;
                        loadFavedYou();
                        break;
                    case STREAM_TAB_INDEX:
                        if (!isLoggedIn) {
                            pullRefreshLayout.setRefreshing(false);
                            return;
                        }

                        activityRefreshing = true;
                        loadActivity();
                        break;
                }
            }
        });

        // Vertical scrolling is refused while listEnabled is false, so the list stays still while
        // a row menu is open or Home is loading.
        notificationLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return listEnabled && super.canScrollVertically();
            }
        };

        notificationRecycler = rootView.findViewById(R.id.rv_notification_center);
        notificationRecycler.setLayoutManager(notificationLayoutManager);
        // Starts with the messages adapter because the messages tab is the one selected when the
        // tabs are built.
        notificationRecycler.setAdapter(messageAdapter);

        pagingProgressBar = rootView.findViewById(R.id.pb_paging);
        progressView = rootView.findViewById(R.id.view_progress);
        tapRetryView = rootView.findViewById(R.id.view_tap_retry);

        // Taps are ignored while the list is locked, like the other controls here.
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!listEnabled) {
                    return;
                }

                showFeatureDialog();
            }
        });

        // When the list is enabled this returns false, so the button's press state and the click
        // listener below still run.
        featureBoostView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow touches while the list is disabled.
                return !listEnabled;
            }
        });

        featureBoostView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!listEnabled) {
                    return;
                }

                // Logged in, the tap starts the eligibility check that leads either to joining the
                // strip or to the boost purchase dialog; logged out, the dialog's callback loads
                // the faved-you tab once a session exists.
                if (SessionHelper.isLoggedIn()) {
                    checkCanFeatureUser();
                }
                else {
                    GlobalDialogs.getInstance().showLocationSettingsDialog(context, new BaseParamCallback() {
                        @Override
                        public void onCallback(Object param) {
                            if (isAdded() && SessionHelper.isLoggedIn()) {
                                loadFavedYou();
                            }
                        }
                    });
                }
            }
        });
        // Pages the featured strip when scrolling right with items present and the last item
        // visible; the last user's display name is the pointer for the next page. Example: with 8
        // users, reaching position 7 requests more, and further events are dropped while
        // featuredPageLoading is set.
        featureRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx <= 0 || featuredUsers.isEmpty()) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findLastVisibleItemPosition() >= featuredUsers.size() - 1) {
                    loadMoreFeaturedUsers(featuredUsers.get(featuredUsers.size() - 1).getDisplayName());
                }
            }
        });
        // Tab switches decide between a full reload (tab pending) and reattaching the cached
        // adapter with its saved scroll position, and start that tab's polling; polling for the
        // previous tab keeps its own Handler.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int index = tab.getPosition();

                // Runs after the selection has changed, so the screen name reported is that of the
                // new tab.
                trackTabView();

                switch (index) {
                    case 0:
                        // A pending tab is cleared first, then the list is hidden behind the
                        // progress view and the first page is fetched by refreshMessages.
                        if (Tab.messagesPending) {
                            Tab.messagesPending = false;

                            // Same order as showProgress: hide both overlays, make the list
                            // invisible, then show the progress view.
                            progressView.setVisibility(View.GONE);
                            tapRetryView.setVisibility(View.GONE);
                            notificationRecycler.setVisibility(View.INVISIBLE);

                            progressView.setVisibility(View.VISIBLE);
                            refreshMessages();
                            // Runs right after refreshMessages and sets messagesPollActive, which
                            // refreshMessages' response requires before it applies the data.
                            startMessagesPolling(0);
                        } else {
                            // Not pending: the cached list is reattached and the scroll position
                            // saved by onTabUnselected is restored, with no request made here.
                            notificationRecycler.setAdapter(messageAdapter);
                            restoreScrollState(0);
                            startMessagesPolling(0);
                        }
                        break;
                    case FAVED_YOU_TAB_INDEX:
                        // Logged out, selecting this tab returns before any adapter swap, badge
                        // clearing or polling.
                        if(!SessionHelper.isLoggedIn()) return;

                        // Selecting the tab clears its unread count, dot and item flags, and tells
                        // the server the list was viewed.
                        markFavedYouViewed();

                        if (Tab.favedYouPending) {
                            Tab.favedYouPending = false;

                            progressView.setVisibility(View.GONE);
                            tapRetryView.setVisibility(View.GONE);
                            notificationRecycler.setVisibility(View.INVISIBLE);

                            progressView.setVisibility(View.VISIBLE);
                            refreshFavedYou();
                            startFavedYouPolling(0);
                        } else {
                            notificationRecycler.setAdapter(favedYouAdapter);
                            restoreScrollState(FAVED_YOU_TAB_INDEX);
                            startFavedYouPolling(0);
                        }
                        break;
                    case STREAM_TAB_INDEX:
                        if(!SessionHelper.isLoggedIn()) return;

                        // A pending activity tab shows the progress view and relies on the first
                        // poll tick (after 0 ms) for data; refreshActivity attaches the activity
                        // adapter and shows the list when items arrive.
                        if (Tab.activityPending) {
                            Tab.activityPending = false;

                            progressView.setVisibility(View.GONE);
                            tapRetryView.setVisibility(View.GONE);
                            notificationRecycler.setVisibility(View.INVISIBLE);

                            progressView.setVisibility(View.VISIBLE);
                        } else if (Foreground.getInstance().foreground) {
                            loadActivity();
                            startActivityPolling(0);
                            break;
                        }

                        startActivityPolling(0);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Saves the leaving tab's scroll position while its adapter is still attached, so
                // restoreScrollState can put it back on return.
                saveScrollState(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Pages the selected tab when scrolling down with the last row visible, unless its last
        // page was reached or its list is empty; the last row's key is the pointer: conversation
        // id, user id, or stream pointer.
        notificationRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(!isAdded() || dy <= 0) {
                    return;
                }

                // Example: with 10 rows, paging starts only once position 9 is visible.
                if(notificationLayoutManager.findLastVisibleItemPosition() < notificationLayoutManager.getItemCount() - 1) {
                    return;
                }

                if(isTabSelected(0) && !messagesLastPage && !messageItems.isEmpty()) {
                    loadMoreMessages(messageItems.get(messageItems.size() - 1).getConversation_id());
                }
                else if(isTabSelected(FAVED_YOU_TAB_INDEX) && SessionHelper.isLoggedIn() && !favedYouLastPage
                        && !favedYouItems.isEmpty()) {
                    loadMoreFavedYou(favedYouItems.get(favedYouItems.size() - 1).getUser_id());
                }
                else if(isTabSelected(STREAM_TAB_INDEX) && SessionHelper.isLoggedIn() && !activityLastPage
                        && !activityItems.isEmpty()) {
                    loadMoreActivity(activityItems.get(activityItems.size() - 1).getPointer());
                }
            }
        });

        // Retry shows the progress view, runs the tab's full load, and restarts polling, which a
        // load error had stopped.
        tapRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int index = tabLayout.getSelectedTabPosition();
                switch (index) {
                    case 0:
                        showProgress();
                        loadMessages();
                        startMessagesPolling(0);
                        break;
                    case FAVED_YOU_TAB_INDEX:
                        if(!SessionHelper.isLoggedIn()) {
                            return;
                        }

                        showProgress();
                        loadFavedYou();
                        startFavedYouPolling(0);
                        break;
                    case STREAM_TAB_INDEX:
                        if(!SessionHelper.isLoggedIn()) {
                            return;
                        }

                        showProgress();
                        loadActivity();
                        startActivityPolling(0);
                        break;
                }
                // Cleared on every retry tap that passes the selected-tab switch; logged-out taps
                // on the faved-you or activity tabs return before this line.
                retryCount = 0;
            }
        });

        // Records the login state so onResume and onHiddenChanged can notice a log-in or log-out
        // since the last check.
        wasLoggedIn = SessionHelper.isLoggedIn();

        // The featured strip and messages are loaded on every view creation; faved-you only with a
        // session, otherwise after the dialog's callback reports one.
        loadFeaturedUsers();
        loadMessages();

        if (SessionHelper.isLoggedIn()) {
            loadFavedYou();
        }
        else {
            GlobalDialogs.getInstance().showLocationSettingsDialog(context, new BaseParamCallback() {
                @Override
                public void onCallback(Object param) {
                    if (isAdded() && SessionHelper.isLoggedIn()) {
                        loadFavedYou();
                    }
                }
            });
        }

        // An optional tab_type argument opens a given tab; out-of-range values are ignored, e.g. 3
        // with three tabs. Selecting tab 1 or 2 runs onTabSelected, while 0 is already selected.
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("tab_type")) {
            final int tabType = bundle.getInt("tab_type");
            if(tabType >= 0 && tabType < tabLayout.getTabCount()) {
                tabLayout.getTabAt(tabType).select();
            }
        }

        // Each call shows a dot and marks the tab pending only when that tab is not selected and
        // its global count is positive.
        updateBadge(0);
        updateBadge(FAVED_YOU_TAB_INDEX);
        updateBadge(STREAM_TAB_INDEX);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment does nothing here; onHiddenChanged handles it becoming visible.
        if (isHidden()) {
            return;
        }

        trackTabView();

        // A log-out since the last check empties both login-only lists, attaching each adapter in
        // turn so its cleared data is shown.
        if (!SessionHelper.isLoggedIn() && wasLoggedIn) {
            favedYouItems.clear();

            if (notificationRecycler.getAdapter() instanceof FavedYouAdapter) {
                favedYouAdapter.notifyDataSetChanged();
            } else {
                notificationRecycler.setAdapter(favedYouAdapter);
                favedYouAdapter.notifyDataSetChanged();
            }

            activityItems.clear();

            if (notificationRecycler.getAdapter() instanceof StreamAdapter) {
                activityAdapter.notifyDataSetChanged();
            } else {
                notificationRecycler.setAdapter(activityAdapter);
                activityAdapter.notifyDataSetChanged();
            }
        }

        // Updated before refreshFeatureIfStale below, so from onResume that method sees the
        // current login state; onHiddenChanged updates it only at its end.
        wasLoggedIn = SessionHelper.isLoggedIn();

        // The host must be an AppCompatActivity; the cast throws otherwise.
        AppCompatActivity activity = (AppCompatActivity)context;
        FragmentManager manager = activity.getSupportFragmentManager();
        if(manager == null) return;

        // Check sub-fragments.
        Fragment subFragment = manager.findFragmentByTag("NotificationCenter/Messages/Menu");

        // If any of the three row menus is showing, the rest of onResume is skipped: no polling
        // starts and the featured strip is not checked.
        if (subFragment != null && subFragment.isVisible()) return;

        subFragment = manager.findFragmentByTag("NotificationCenter/FavedYou/Menu");

        if (subFragment != null && subFragment.isVisible()) return;

        subFragment = manager.findFragmentByTag("NotificationCenter/Stream/Menu");

        if (subFragment != null && subFragment.isVisible()) return;

        // Example: the first resume after creation posts the first poll tick after 5000 ms; later
        // resumes poll after 0 ms.
        final long initialDelay = firstResume ? 5000 : 0;

        // Also moves lastResumeTime forward, so the next staleness check measures from this
        // resume.
        refreshFeatureIfStale();
        firstResume = false;

        // Polling for messages starts whether or not the tab was pending; start*Polling returns
        // without posting when polling is already active.
        if (isTabSelected(0)) {
            if (Tab.messagesPending) {
                Tab.messagesPending = false;

                progressView.setVisibility(View.GONE);
                tapRetryView.setVisibility(View.GONE);
                notificationRecycler.setVisibility(View.INVISIBLE);

                progressView.setVisibility(View.VISIBLE);
                refreshMessages();
            }
            startMessagesPolling(initialDelay);
        }

        // The faved-you and activity tabs only load and poll with a session.
        if (SessionHelper.isLoggedIn()) {
            if (isTabSelected(FAVED_YOU_TAB_INDEX)) {
                if (Tab.favedYouPending) {
                    Tab.favedYouPending = false;

                    progressView.setVisibility(View.GONE);
                    tapRetryView.setVisibility(View.GONE);
                    notificationRecycler.setVisibility(View.INVISIBLE);

                    progressView.setVisibility(View.VISIBLE);
                    refreshFavedYou();
                }
                startFavedYouPolling(initialDelay);
            }

            if (isTabSelected(STREAM_TAB_INDEX)) {
                if (Tab.activityPending) {
                    Tab.activityPending = false;

                    progressView.setVisibility(View.GONE);
                    tapRetryView.setVisibility(View.GONE);
                    notificationRecycler.setVisibility(View.INVISIBLE);

                    progressView.setVisibility(View.VISIBLE);
                }
                else if(Foreground.getInstance().foreground) {
                    loadActivity();
                    startActivityPolling(initialDelay);
                    // The full load plus polling ends onResume, as in onTabSelected.
                    return;
                }

                startActivityPolling(initialDelay);
            }
        }
    }

    @Override
    public void onPause() {
        // Stops all three poll chains and drops queued ticks; requests already sent still answer,
        // and the messages and faved-you refreshes drop their data once polling is off.
        super.onPause();

        if (messagesPollActive) {
            messagesPollActive = false;
            messagesHandler.removeCallbacksAndMessages(null);
        }
        if (favedYouPollActive) {
            favedYouPollActive = false;
            favedYouHandler.removeCallbacksAndMessages(null);
        }
        if (activityPollActive) {
            activityPollActive = false;
            activityHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding halts any fling and stops polling the same way onPause does.
        if (hidden) {
            notificationRecycler.stopScroll();
            if (messagesPollActive) {
                messagesPollActive = false;
                messagesHandler.removeCallbacksAndMessages(null);
            }
            if (favedYouPollActive) {
                favedYouPollActive = false;
                favedYouHandler.removeCallbacksAndMessages(null);
            }
            if (activityPollActive) {
                activityPollActive = false;
                activityHandler.removeCallbacksAndMessages(null);
            }
        }
        else {
            trackTabView();

            // Read once and compared with wasLoggedIn, the state at the last check, to find a
            // log-in or log-out that happened while hidden.
            final boolean isLoggedIn = SessionHelper.isLoggedIn();

            // Reloads the featured strip if it is stale, pending, or the user logged in while
            // hidden, since wasLoggedIn still holds the old state here.
            refreshFeatureIfStale();

            if (isTabSelected(0)) {
                if (Tab.messagesPending) {
                    Tab.messagesPending = false;

                    progressView.setVisibility(View.GONE);
                    tapRetryView.setVisibility(View.GONE);
                    notificationRecycler.setVisibility(View.INVISIBLE);

                    progressView.setVisibility(View.VISIBLE);
                    refreshMessages();
                    startMessagesPolling(0);
                } else {
                    startMessagesPolling(0);
                }
            } else if (isLoggedIn && !wasLoggedIn) {
                Tab.messagesPending = false;

                progressView.setVisibility(View.GONE);
                tapRetryView.setVisibility(View.GONE);
                notificationRecycler.setVisibility(View.INVISIBLE);

                progressView.setVisibility(View.VISIBLE);
                refreshMessages();
                startMessagesPolling(0);
            }

            // The remaining tab logic needs a session; the else branch handles being logged out.
            if (SessionHelper.isLoggedIn()) {
                if (isTabSelected(FAVED_YOU_TAB_INDEX)) {
                    if (Tab.favedYouPending) {
                        Tab.favedYouPending = false;

                        progressView.setVisibility(View.GONE);
                        tapRetryView.setVisibility(View.GONE);
                        notificationRecycler.setVisibility(View.INVISIBLE);

                        progressView.setVisibility(View.VISIBLE);
                        refreshFavedYou();
                        startFavedYouPolling(0);
                    } else {
                        startFavedYouPolling(0);
                    }
                } else if (isLoggedIn) {
                    if (!wasLoggedIn) {
                        Tab.favedYouPending = false;

                        progressView.setVisibility(View.GONE);
                        tapRetryView.setVisibility(View.GONE);
                        notificationRecycler.setVisibility(View.INVISIBLE);

                        progressView.setVisibility(View.VISIBLE);
                        refreshFavedYou();
                        startFavedYouPolling(0);
                    }
                } else if (wasLoggedIn) {
                    favedYouItems.clear();

                    if (notificationRecycler.getAdapter() instanceof FavedYouAdapter) {
                        favedYouAdapter.notifyDataSetChanged();
                    } else {
                        notificationRecycler.setAdapter(favedYouAdapter);
                        favedYouAdapter.notifyDataSetChanged();
                    }
                }

                if (isTabSelected(STREAM_TAB_INDEX)) {
                    if (Tab.activityPending) {
                        Tab.activityPending = false;

                        progressView.setVisibility(View.GONE);
                        tapRetryView.setVisibility(View.GONE);
                        notificationRecycler.setVisibility(View.INVISIBLE);

                        progressView.setVisibility(View.VISIBLE);
                        startActivityPolling(0);
                    } else {
                        startActivityPolling(0);
                    }
                } else if (isLoggedIn) {
                    if (!wasLoggedIn) {
                        Tab.activityPending = false;

                        progressView.setVisibility(View.GONE);
                        tapRetryView.setVisibility(View.GONE);
                        notificationRecycler.setVisibility(View.INVISIBLE);

                        progressView.setVisibility(View.VISIBLE);
                        startActivityPolling(0);
                    }
                } else if (wasLoggedIn) {
                    activityItems.clear();

                    if (notificationRecycler.getAdapter() instanceof StreamAdapter) {
                        activityAdapter.notifyDataSetChanged();
                    } else {
                        notificationRecycler.setAdapter(activityAdapter);
                        activityAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (wasLoggedIn) {
                    favedYouItems.clear();
                    favedYouAdapter.notifyDataSetChanged();
                    activityItems.clear();
                    activityAdapter.notifyDataSetChanged();
                }
                GlobalDialogs.getInstance().showLocationSettingsDialog(context, new BaseParamCallback() {
                    @Override
                    public void onCallback(Object param) {
                        if (isAdded() && SessionHelper.isLoggedIn()) {
                            loadFavedYou();
                        }
                    }
                });
            }

            // Stored last, so every branch above compared against the login state from before the
            // fragment was hidden.
            wasLoggedIn = isLoggedIn;
        }
    }

    /**
     * Full reload of the first conversations page, replacing messageItems; with the tab selected
     * it shows the pull spinner or the progress view, then the list or the retry view.
     */
    void loadMessages() {
        // A second call while a load is in flight is dropped; the running load's response serves
        // both.
        if(messagesLoading) {
            return;
        }

        messagesLoading = true;

        // UI feedback only when messages is the visible tab; a background load updates data
        // quietly.
        if(isTabSelected(0)) {
            if (messagesRefreshing) {
                pullRefreshLayout.setRefreshing(true);
            } else {
                progressView.setVisibility(View.GONE);
                tapRetryView.setVisibility(View.GONE);
                notificationRecycler.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
            }
        }

        // No pointer means the top of the list; 10 conversations are requested per page, as in
        // refreshMessages and loadMoreMessages.
        messagesApi.getConversations(null, 10, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // If the fragment is detached when the response arrives, only the load flags are
                // reset (below), so a later load on this same instance can run.
                if (isAdded()) {
                    // Flags are cleared before the response is parsed, so a new load is possible
                    // even if the response reports an error.
                    messagesLoading = false;

                    if (messagesRefreshing) {
                        messagesRefreshing = false;
                        if (isTabSelected(0)) {
                            pullRefreshLayout.setRefreshing(false);
                        }
                    }

                    ApiResponse.handle(context, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            // An error stops messages polling, so a failing request is not
                            // repeated every 5000 ms; the retry view's tap restarts it.
                            if (messagesPollActive) {
                                messagesPollActive = false;
                                messagesHandler.removeCallbacksAndMessages(null);
                            }
                            if (isTabSelected(0)) {
                                showRetry();
                                showError(errorCode, errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            JSONObject jsonObj = (JSONObject) data;

                            messageItems.clear();

                            // Falls back to the device clock in seconds when the server sends no
                            // ts, e.g. 1,234,567 ms becomes 1,234 s, since the division truncates.
                            long dataTs = System.currentTimeMillis() / 1000L;
                            if (!jsonObj.isNull("ts")) {
                                dataTs = Utilities.toLong(jsonObj.opt("ts"));
                            }

                            messageAdapter.setReferenceTime(dataTs);

                            // Only a value of 1 marks the last page; a missing or null field keeps
                            // the previous flag.
                            if (!jsonObj.isNull("is_last_page")) {
                                messagesLastPage = Utilities.toInt(jsonObj.opt("is_last_page")) == 1;
                            }

                            int unread_messages_count = 0;
                            if (!jsonObj.isNull("unread_messages_count")) {
                                unread_messages_count = Utilities.toInt(jsonObj.opt("unread_messages_count"));
                            }
                            // INVISIBLE keeps the dot's space in the tab, so the title does not
                            // move as the dot toggles.
                            messagesDot.setVisibility(unread_messages_count > 0 ? View.VISIBLE : View.INVISIBLE);

                            JSONArray jSONArray = jsonObj.optJSONArray("conversations");
                            if (jSONArray != null) {
                                int length = jSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = jSONArray.optJSONObject(i);
                                    MessageObject messageObject = new MessageObject(jsonObject);
                                    // Invalid conversations are skipped, so the list can hold
                                    // fewer rows than the server sent.
                                    if (messageObject.isDataValid()) messageItems.add(messageObject);
                                }
                            }

                            if (isTabSelected(0)) {
                                // Records the current position before the data changes; it is
                                // restored only on a later tab switch.
                                saveScrollState(0);

                                // Another tab's adapter may still be attached, for example after a
                                // tab switch during the load, so it is replaced before notifying.
                                if (notificationRecycler.getAdapter() instanceof MessageAdapter) {
                                    messageAdapter.notifyDataSetChanged();
                                } else {
                                    notificationRecycler.setAdapter(messageAdapter);
                                    messageAdapter.notifyDataSetChanged();
                                }

                                showList();

                                // Adjusts the list's bottom padding for the last-page state just
                                // read.
                                setPadding(messagesLastPage);
                            }
                        }
                    });
                } else {
                    // A detached response still ends the load, so later loads on this
                    // instance are not blocked.
                    messagesLoading = false;
                    messagesRefreshing = false;
                }
            }
        });
    }

    /**
     * Poll refresh: fetches the first page and merges it on top of the current list, moving any
     * conversation already present to its new place instead of duplicating it.
     */
    private void refreshMessages() {
        // Skipped while a full load, pull refresh, page or earlier poll request for messages is
        // still running.
        if(messagesLoading || messagesRefreshing || messagesPaging || messagesRefreshPending) return;

        messagesRefreshPending = true;
        messagesApi.getConversations(null, 10, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared before the isAdded check, so a detached response cannot leave the next
                // refresh blocked.
                messagesRefreshPending = false;

                if (!isAdded()) return;

                // Removes the progress or retry overlay even when the data below is later dropped.
                if (isTabSelected(0)) {
                    showList();
                }

                // Data is dropped if polling stopped or another messages request started
                // meanwhile, so a poll result does not overwrite a full load or land between paged
                // rows.
                if (!messagesPollActive || messagesLoading
                        || messagesRefreshing || messagesPaging) return;

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        if (messagesPollActive) {
                            messagesPollActive = false;
                            messagesHandler.removeCallbacksAndMessages(null);
                        }
                        if (isTabSelected(0)) {
                            showRetry();
                            showError(errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        JSONObject jsonObj = (JSONObject) data;

                        long dataTs = System.currentTimeMillis() / 1000L;
                        if (!jsonObj.isNull("ts")) {
                            dataTs = Utilities.toLong(jsonObj.opt("ts"));
                        }

                        messageAdapter.setReferenceTime(dataTs);

                        int unread_messages_count = 0;
                        if (!jsonObj.isNull("unread_messages_count")) {
                            unread_messages_count = Utilities.toInt(jsonObj.opt("unread_messages_count"));
                        }
                        messagesDot.setVisibility(unread_messages_count > 0 ? View.VISIBLE : View.INVISIBLE);

                        // The merge works on a copy and then replaces messageItems' contents, so
                        // the adapter's list object stays the same.
                        List<MessageObject> insertedItems = new ArrayList<>(messageItems.size());
                        insertedItems.addAll(messageItems);

                        JSONArray jSONArray = jsonObj.optJSONArray("conversations");
                        // Without a conversations array the list is left as it is, though the
                        // reference time and the dot were already updated.
                        if (jSONArray == null) return;

                        int length = jSONArray.length();
                        // Worked example: current [A,B,C], server sends [C,D]. C is removed from
                        // the copy giving [A,B] and inserted at 0 for [C,A,B]; D goes in at 1,
                        // giving [C,D,A,B].
                        int insertIndex = 0;
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jSONArray.optJSONObject(i);
                            MessageObject messageObject = new MessageObject(jsonObject);
                            if (messageObject.isDataValid()) {

                                // Remove duplicates.
                                for (int j = 0; j < insertedItems.size(); j++) {
                                    // Breaks after the first match, so at most one earlier copy
                                    // per conversation id is removed for each incoming item.
                                    if (insertedItems.get(j).getConversation_id().equals(messageObject.getConversation_id())) {
                                        insertedItems.remove(j);
                                        break;
                                    }
                                }

                                // Insert top-most items.
                                insertedItems.add(insertIndex, messageObject);
                                insertIndex++;
                            }
                        }

                        messageItems.clear();
                        messageItems.addAll(insertedItems);

                        if (isTabSelected(0)) {
                            // Halts any fling so the list does not keep scrolling while rows shift
                            // under it.
                            notificationRecycler.stopScroll();

                            if (notificationRecycler.getAdapter() instanceof MessageAdapter) {
                                messageAdapter.notifyDataSetChanged();
                            } else {
                                notificationRecycler.setAdapter(messageAdapter);
                                messageAdapter.notifyDataSetChanged();
                            }

                            showList();
                        }
                    }
                });
            }
        });
    }

    /**
     * Appends the page after the given conversation id; unlike loadMessages it is not blocked by a
     * full load, only by a pull refresh or another page.
     */
    private void loadMoreMessages(String pointer) {
        if(messagesRefreshing || messagesPaging) return;

        messagesPaging = true;
        pagingProgressBar.setVisibility(View.VISIBLE);

        messagesApi.getConversations(pointer, 10, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared before the isAdded check, so a detached response still frees paging.
                messagesPaging = false;

                if (!isAdded()) return;
                pagingProgressBar.setVisibility(View.GONE);

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        // A paging error only shows the message; polling continues and the next
                        // scroll to the bottom tries again.
                        showError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        JSONObject jsonObj = (JSONObject) data;

                        if (!jsonObj.isNull("is_last_page")) {
                            messagesLastPage = Utilities.toInt(jsonObj.opt("is_last_page")) == 1;
                        }

                        JSONArray jSONArray = jsonObj.optJSONArray("conversations");
                        if (jSONArray != null) {
                            int length = jSONArray.length();
                            for (int i = 0; i < length; i++) {
                                MessageObject messageObject = new MessageObject(jSONArray.optJSONObject(i));
                                if (messageObject.isDataValid()) messageItems.add(messageObject);
                            }
                        }

                        // When another tab is shown, the messages adapter is detached and binds
                        // the grown list when it is attached again.
                        if (isTabSelected(0)) {
                            messageAdapter.notifyDataSetChanged();
                            setPadding(messagesLastPage);
                        }
                    }
                });
            }
        });
    }

    /**
     * Full reload of the first faved-you page with pageSize and pageOffset, replacing
     * favedYouItems; the UI handling mirrors loadMessages with the faved-you tab, flags and dot.
     */
    void loadFavedYou() {
        if(favedYouLoading) {
            return;
        }

        favedYouLoading = true;

        if(isTabSelected(FAVED_YOU_TAB_INDEX)) {
            if (favedYouRefreshing) {
                pullRefreshLayout.setRefreshing(true);
            } else {
                progressView.setVisibility(View.GONE);
                tapRetryView.setVisibility(View.GONE);
                notificationRecycler.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
            }
        }

        // A new client is made for each faved-you request.
        new CloverAPI(context).getFavedYouUsers(null, pageSize, pageOffset, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if(isAdded()) {
                    favedYouLoading = false;

                    if(favedYouRefreshing) {
                        favedYouRefreshing = false;
                        if(isTabSelected(FAVED_YOU_TAB_INDEX)) {
                            pullRefreshLayout.setRefreshing(false);
                        }
                    }

                    ApiResponse.handle(context, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            // An error stops faved-you polling until the retry view's tap restarts
                            // it.
                            if(favedYouPollActive) {
                                favedYouPollActive = false;
                                favedYouHandler.removeCallbacksAndMessages(null);
                            }

                            if(isTabSelected(FAVED_YOU_TAB_INDEX)) {
                                showRetry();
                                showError(errorCode, errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            JSONObject jsonObj = (JSONObject)data;

                            // Cleared before parsing, so an empty or missing users array leaves
                            // the tab empty.
                            favedYouItems.clear();
                            if(!jsonObj.isNull("is_last_page")) {
                                favedYouLastPage = Utilities.toInt(jsonObj.opt("is_last_page")) == 1;
                            }
                            JSONArray jSONArray = jsonObj.optJSONArray("users");
                            if(jSONArray != null) {
                                int length = jSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = jSONArray.optJSONObject(i);
                                    ActivityUser activityUser = new ActivityUser(jsonObject);
                                    if(activityUser.isDataValid()) {
                                        favedYouItems.add(activityUser);
                                    }
                                }
                            }

                            if(isTabSelected(FAVED_YOU_TAB_INDEX)) {
                                // Records the current position before the data changes; it is
                                // restored only on a later tab switch.
                                saveScrollState(FAVED_YOU_TAB_INDEX);

                                if (notificationRecycler.getAdapter() instanceof FavedYouAdapter) {
                                    favedYouAdapter.notifyDataSetChanged();
                                } else {
                                    notificationRecycler.setAdapter(favedYouAdapter);
                                    favedYouAdapter.notifyDataSetChanged();
                                }

                                showList();

                                setPadding(favedYouLastPage);
                            }
                        }
                    });
                } else {
                    // A detached response still ends the load, so later loads on this
                    // instance are not blocked.
                    favedYouLoading = false;
                    favedYouRefreshing = false;
                }
            }
        });
    }

    /**
     * Poll refresh for faved-you; unlike refreshMessages it replaces the whole list with the fresh
     * first page instead of merging.
     */
    void refreshFavedYou() {
        // Skipped while a full load, pull refresh, page or earlier poll request for faved-you is
        // running.
        if(favedYouLoading || favedYouRefreshing || favedYouPageLoading || favedYouFetching) return;
        favedYouFetching = true;

        new CloverAPI(context).getFavedYouUsers(null, pageSize, pageOffset, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared before the isAdded check, so a detached response cannot block later
                // refreshes.
                favedYouFetching = false;

                if (!isAdded()) return;

                if (isTabSelected(FAVED_YOU_TAB_INDEX)) {
                    showList();
                }

                // Data is dropped if polling stopped or another faved-you request started while
                // this one ran.
                if (!favedYouPollActive || favedYouLoading || favedYouRefreshing || favedYouPageLoading)
                    return;

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        // An error stops faved-you polling until the retry view's tap restarts it.
                        if (favedYouPollActive) {
                            favedYouPollActive = false;
                            favedYouHandler.removeCallbacksAndMessages(null);
                        }

                        if (isTabSelected(FAVED_YOU_TAB_INDEX)) {
                            showRetry();
                            showError(errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        JSONObject jsonObj = (JSONObject) data;

                        if (!jsonObj.isNull("is_last_page")) {
                            favedYouLastPage = Utilities.toInt(jsonObj.opt("is_last_page")) == 1;
                        }

                        List<ActivityUser> newItems = new ArrayList<>();
                        JSONArray jSONArray = jsonObj.optJSONArray("users");
                        if (jSONArray != null) {
                            int length = jSONArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = jSONArray.optJSONObject(i);
                                ActivityUser activityUser = new ActivityUser(jsonObject);
                                if (activityUser.isDataValid()) {
                                    newItems.add(activityUser);
                                }
                            }
                        }

                        // Replace the list with the fresh first page.
                        favedYouItems.clear();
                        favedYouItems.addAll(newItems);

                        if (isTabSelected(FAVED_YOU_TAB_INDEX)) {
                            if (notificationRecycler.getAdapter() instanceof FavedYouAdapter) {
                                favedYouAdapter.notifyDataSetChanged();
                            } else {
                                notificationRecycler.setAdapter(favedYouAdapter);
                                favedYouAdapter.notifyDataSetChanged();
                            }

                            showList();
                        }
                    }
                });
            }
        });
    }

    /**
     * Appends the faved-you page after the given user id; blocked only by a pull refresh or
     * another page.
     */
    private void loadMoreFavedYou(final String pointer) {
        if(favedYouRefreshing || favedYouPageLoading) return;

        favedYouPageLoading = true;
        pagingProgressBar.setVisibility(View.VISIBLE);

        new CloverAPI(context).getFavedYouUsers(pointer, pageSize, pageOffset, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared before the isAdded check, so a detached response still frees paging.
                favedYouPageLoading = false;

                if (!isAdded()) return;

                pagingProgressBar.setVisibility(View.GONE);

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        showError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The list was reloaded while this page was loading.
                        if (favedYouItems.isEmpty()
                                || !pointer.equals(favedYouItems.get(favedYouItems.size() - 1).getUser_id())) {
                            // E.g. paging from user id X while a poll refresh replaced the list so
                            // it now ends at Y: X differs from Y, so the page is discarded instead
                            // of being appended after unrelated rows.
                            return;
                        }

                        JSONObject jsonObj = (JSONObject) data;

                        if (!jsonObj.isNull("is_last_page")) {
                            favedYouLastPage = Utilities.toInt(jsonObj.opt("is_last_page")) == 1;
                        }

                        JSONArray jSONArray = jsonObj.optJSONArray("users");
                        if (jSONArray != null) {
                            int length = jSONArray.length();
                            for (int i = 0; i < length; i++) {
                                ActivityUser activityUser = new ActivityUser(jSONArray.optJSONObject(i));
                                if (activityUser.isDataValid()) favedYouItems.add(activityUser);
                            }
                        }

                        if (isTabSelected(FAVED_YOU_TAB_INDEX)) {
                            favedYouAdapter.notifyDataSetChanged();
                            setPadding(favedYouLastPage);
                        }
                    }
                });
            }
        });
    }

    /**
     * Full reload of the activity stream's first page with sortOrder, replacing activityItems; the
     * UI handling mirrors loadMessages with the activity tab and flags.
     */
    void loadActivity() {
        if(activityLoading) {
            return;
        }

        activityLoading = true;

        if(isTabSelected(STREAM_TAB_INDEX)) {
            if (activityRefreshing) {
                pullRefreshLayout.setRefreshing(true);
            } else {
                progressView.setVisibility(View.GONE);
                tapRetryView.setVisibility(View.GONE);
                notificationRecycler.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
            }
        }

        // The full load passes true as the first argument, like the paging load, while
        // refreshActivity passes false.
        activityApi.getStream(true, null, false, sortOrder, null, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if(isAdded()) {
                    activityLoading = false;

                    if(activityRefreshing) {
                        activityRefreshing = false;
                        if(isTabSelected(STREAM_TAB_INDEX)) {
                            pullRefreshLayout.setRefreshing(false);
                        }
                    }

                    ApiResponse.handle(context, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            // An error stops activity polling until the retry view's tap restarts
                            // it.
                            if(activityPollActive) {
                                activityPollActive = false;
                                activityHandler.removeCallbacksAndMessages(null);
                            }
                            if(isTabSelected(STREAM_TAB_INDEX)) {
                                showRetry();
                                showError(errorCode, errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            JSONObject jsonObj = (JSONObject)data;

                            // Cleared before parsing, so an empty or missing items array leaves
                            // the tab empty.
                            activityItems.clear();

                            if(!jsonObj.isNull("is_last_page")) {
                                activityLastPage = Utilities.toInt(jsonObj.opt("is_last_page")) == 1;
                            }
                            JSONArray jSONArray = jsonObj.optJSONArray("items");
                            if(jSONArray != null) {
                                int length = jSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = jSONArray.optJSONObject(i);
                                    StreamObject streamObject = new StreamObject(jsonObject);
                                    if(streamObject.isDataValid()) activityItems.add(streamObject);
                                }
                            }

                            if(isTabSelected(STREAM_TAB_INDEX)) {
                                // Records the current position before the data changes; it is
                                // restored only on a later tab switch.
                                saveScrollState(STREAM_TAB_INDEX);

                                if (notificationRecycler.getAdapter() instanceof StreamAdapter) {
                                    activityAdapter.notifyDataSetChanged();
                                } else {
                                    notificationRecycler.setAdapter(activityAdapter);
                                    activityAdapter.notifyDataSetChanged();
                                }

                                showList();

                                setPadding(activityLastPage);
                            }
                        }
                    });
                } else {
                    // A detached response still ends the load, so later loads on this
                    // instance are not blocked.
                    activityLoading = false;
                    activityRefreshing = false;
                }
            }
        });
    }

    /**
     * Poll refresh for the activity stream: asks for items relative to the newest pointer held and
     * merges them at the front, moving duplicates.
     */
    private void refreshActivity() {
        // Skipped while a full load, pull refresh, page or earlier poll request for activity is
        // running.
        if (activityLoading || activityRefreshing || activityPaging || activityPolling) return;

        activityPolling = true;
        // The first row holds the newest item, so its pointer is sent; with an empty list an empty
        // string is sent instead.
        String pointer = !activityItems.isEmpty() ? activityItems.get(0).getPointer() : "";
        new CloverAPI(context).getStream(false, pointer, false, sortOrder, null, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared first, so a detached or failed response cannot block later refreshes.
                activityPolling = false;

                // Unlike the messages and faved-you refreshes, the result is applied whenever the
                // fragment is attached, even if polling has stopped since the request.
                if (isAdded()) {
                    ApiResponse.handle(context, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            if (activityPollActive) {
                                activityPollActive = false;
                                activityHandler.removeCallbacksAndMessages(null);
                            }

                            if (isTabSelected(STREAM_TAB_INDEX)) {
                                showRetry();
                                showError(errorCode, errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            JSONObject jsonObj = (JSONObject)data;
                            List<StreamObject> newItems = new ArrayList<>();
                            JSONArray array = jsonObj.optJSONArray("items");
                            // Without an items array nothing changes.
                            if (array != null) {
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject item = array.optJSONObject(i);
                                    StreamObject streamObject = new StreamObject(item);
                                    if (streamObject.isDataValid()) newItems.add(streamObject);
                                }

                                // Insert each new item at the front of the list, in order, preserving newest-first.
                                // Remove any existing entries with the same pointer to prevent duplicates.
                                int insertPos = 0;
                                for (StreamObject newItem : newItems) {
                                    for (int i = 0; i < activityItems.size(); i++) {
                                        if (activityItems.get(i).getPointer().equals(newItem.getPointer())) {
                                            activityItems.remove(i);
                                            break;
                                        }
                                    }
                                    activityItems.add(insertPos, newItem);
                                    insertPos++;
                                }

                                if (isTabSelected(STREAM_TAB_INDEX)) {
                                    // Halts any fling so the list does not keep scrolling while
                                    // rows shift under it.
                                    notificationRecycler.stopScroll();
                                    if (notificationRecycler.getAdapter() instanceof StreamAdapter) {
                                        activityAdapter.notifyDataSetChanged();
                                    } else {
                                        notificationRecycler.setAdapter(activityAdapter);
                                        activityAdapter.notifyDataSetChanged();
                                    }

                                    showList();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Appends the stream page after the given pointer; blocked only by a pull refresh or another
     * page.
     */
    private void loadMoreActivity(final String pointer) {
        if(activityRefreshing || activityPaging) return;

        activityPaging = true;
        pagingProgressBar.setVisibility(View.VISIBLE);

        new CloverAPI(context).getStream(true, pointer, false, sortOrder, null, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared before the isAdded check, so a detached response still frees paging.
                activityPaging = false;

                if (!isAdded()) return;

                pagingProgressBar.setVisibility(View.GONE);

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        showError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The list was reloaded while this page was loading.
                        if (activityItems.isEmpty()
                                || !pointer.equals(activityItems.get(activityItems.size() - 1).getPointer())) {
                            // Example: paging from pointer X while a full load replaced the list
                            // so it ends at Y: the page is discarded instead of being appended to
                            // unrelated rows.
                            return;
                        }

                        JSONObject jsonObj = (JSONObject) data;

                        if (!jsonObj.isNull("is_last_page")) {
                            activityLastPage = Utilities.toInt(jsonObj.opt("is_last_page")) == 1;
                        }

                        JSONArray jSONArray = jsonObj.optJSONArray("items");
                        if (jSONArray != null) {
                            int length = jSONArray.length();
                            for (int i = 0; i < length; i++) {
                                StreamObject streamObject = new StreamObject(jSONArray.optJSONObject(i));
                                if (streamObject.isDataValid()) activityItems.add(streamObject);
                            }
                        }

                        if (isTabSelected(STREAM_TAB_INDEX)) {
                            activityAdapter.notifyDataSetChanged();
                            setPadding(activityLastPage);
                        }
                    }
                });
            }
        });
    }

    /**
     * Polling starts only for the selected tab and only if it is not already running. Calling this
     * again therefore never queues a second chain of ticks on the same handler. The delay applies
     * only to the first tick. Later ticks use pollIntervalMs.
     */
    public final void startMessagesPolling(long delay) {
        // Example: the first onResume passes 5000, so the first tick runs after 5 s and later
        // ticks every 5 s; a call while the tab is not selected posts nothing.
        if (isTabSelected(0) && !messagesPollActive) {
            messagesPollActive = true;
            messagesHandler.postDelayed(messagesPollTask, delay);
        }
    }

    /**
     * Same rule for the faved-you tab and its own Handler, so its ticks never share a queue with
     * the other tabs.
     */
    public final void startFavedYouPolling(long delay) {
        if (isTabSelected(FAVED_YOU_TAB_INDEX) && !favedYouPollActive) {
            favedYouPollActive = true;
            favedYouHandler.postDelayed(favedYouPollTask, delay);
        }
    }

    /**
     * Same rule for the activity tab and its own Handler.
     */
    public final void startActivityPolling(long delay) {
        if (isTabSelected(STREAM_TAB_INDEX) && !activityPollActive) {
            activityPollActive = true;
            activityHandler.postDelayed(activityPollTask, delay);
        }
    }

    /**
     * Horizontal list of featured users; featuredUsers is the list object held by featureAdapter.
     */
    private RecyclerView featureRecycler;
    List<FeatureUserObject> featuredUsers;
    FeatureObject featureObject;
    /**
     * Read from the add_me_to_feature_list argument in onCreate and cleared by the first
     * successful featured load, which then adds the current user.
     */
    private boolean addMeToFeatureList = false;
    /**
     * Guards checkCanFeatureUser so repeated taps send one eligibility check at a time.
     */
    boolean featureUserLoading = false;
    FeatureListAdapter featureAdapter;
    /**
     * Time of the last featured staleness check, in milliseconds from System.currentTimeMillis.
     */
    private long lastResumeTime;
    private boolean wasLoggedIn;

    /**
     * While true, loadFeaturedUsers does not show the strip or its progress container before the
     * request.
     */
    private boolean featureHidden = false;
    /**
     * Gate read by the pull refresh, the favourites and boost buttons, and vertical scrolling;
     * false while a row menu is open or Home is loading.
     */
    public boolean listEnabled = true;
    /**
     * Tracks whether the row menu is closed; resetMenuAfter unlocks the list only while this is
     * true.
     */
    private boolean menuClosed = true;

    /** The list takes no touches while a row's menu is open; the row adapters call this. */
    public void setInteractive(boolean interactive) {
        listEnabled = interactive;
    }

    /** Home holds the list still while it checks the member status. */
    public void setLoading(boolean loading) {
        setInteractive(!loading);
    }

    /** The member status is in; this screen has no member-only part, so it only leaves loading. */
    public void onStatusLoaded(String tier, boolean showClubWelcome) {
        setLoading(false);
    }

    /** Home opens a given tab; like the "tab_type" argument, out-of-range values are ignored. */
    public void selectTab(int tab) {
        if (tab >= 0 && tab < tabLayout.getTabCount()) {
            tabLayout.getTabAt(tab).select();
        }
    }

    /**
     * Locks the list and records an open menu, so a pending resetMenuAfter leaves the list locked
     * until setMenuClosed(true) is called.
     */
    public void onMenuShown() {
        menuClosed = false;
        setInteractive(false);
    }

    /**
     * Only records the state; the list is unlocked by resetMenuAfter, not here.
     */
    public void setMenuClosed(boolean closed) {
        menuClosed = closed;
    }

    /** Gives the list its touches back once the menu's closing animation has run. */
    public void resetMenuAfter(long delay) {
        // Example: setMenuClosed(true) then resetMenuAfter(300) unlocks the list after 300 ms; if
        // onMenuShown runs within that time, menuClosed is false and the list stays locked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (menuClosed) {
                    setInteractive(true);
                }
            }
        }, delay);
    }

    /** Drops a row of the activity stream, as its menu deletes the item on the server. */
    public void removeItem(int position) {
        // Out-of-range positions are ignored; notifyItemRemoved animates the single row out
        // instead of rebinding the whole list.
        if (position >= 0 && position < activityItems.size()) {
            activityItems.remove(position);
            activityAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * Decides whether the featured strip should reload on a resume or reveal, and moves
     * lastResumeTime to now on every call. Example: a call 120,000 ms after the last one is under
     * 300,000 ms, so it reloads only if sRefreshPending is set.
     */
    private void refreshFeatureIfStale() {
        long elapsed = System.currentTimeMillis() - lastResumeTime;
        lastResumeTime = System.currentTimeMillis();

        if (SessionHelper.isLoggedIn()) {
            if (!wasLoggedIn) {
                // Just logged in — always refresh immediately
                sRefreshPending = false;
                loadFeaturedUsers();
            } else if (elapsed < 0 || elapsed >= refreshIntervalMs) {
                // Away for the whole refresh interval (or the clock moved back) — refresh immediately
                loadFeaturedUsers();
            } else if (sRefreshPending) {
                // A refresh was requested while away — consume the pending flag and refresh
                sRefreshPending = false;
                loadFeaturedUsers();
            }
        }
        else {
            // Logged out, the strip and its progress container are hidden and nothing is
            // requested.
            featureContainer.setVisibility(View.GONE);
            featureProgressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Set while loadFeaturedUsers waits for its response, so overlapping calls from onCreateView,
     * resumes and reveals send one request.
     */
    private boolean featureLoading = false;

    private void loadFeaturedUsers() {
        if(featureLoading) return;

        featureLoading = true;

        // Shows the strip with its progress container while the request runs.
        if(!featureHidden) {
            featureContainer.setVisibility(View.VISIBLE);
            featureProgressContainer.setVisibility(View.VISIBLE);
        }

        new CloverAPI(context).getFeaturedUsers(null, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if(isAdded()) {
                    featureLoading = false;

                    ApiResponse.handle(context, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            // Any error hides the whole strip rather than showing a dialog.
                            hideFeature();
                        }

                        @Override
                        public void onSuccess(Object data) {
                            JSONObject jsonObj = (JSONObject) data;

                            featuredUsers.clear();
                            JSONArray jSONArray = jsonObj.optJSONArray("users");
                            if (jSONArray != null) {
                                int length = jSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = jSONArray.optJSONObject(i);
                                    FeatureUserObject featureUserObj = new FeatureUserObject(jsonObject);
                                    // Users without a display name are skipped; display names also
                                    // serve as the paging pointer.
                                    if (featureUserObj.isDisplayNameSet())
                                        featuredUsers.add(featureUserObj);
                                }
                            }

                            // Consumed once: the first successful load after an
                            // add_me_to_feature_list argument adds the current user and tells the
                            // server.
                            if (addMeToFeatureList) {
                                addMeToFeatureList = false;
                                addMeToFeature();
                            }

                            // An empty result hides the strip; otherwise showFeature hides the
                            // progress container and shows the strip.
                            if (featuredUsers.isEmpty()) {
                                featureAdapter.notifyDataSetChanged();
                                hideFeature();
                            } else {
                                showFeature();

                                featureAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    // A detached response still ends the load, so later loads on this
                    // instance are not blocked.
                    featureLoading = false;
                }
            }
        });
    }

    /**
     * Appends the featured page after the given display name; a failed page is simply retried by
     * the next scroll.
     */
    private void loadMoreFeaturedUsers(String pointer) {
        if(featuredPageLoading) return;

        featuredPageLoading = true;

        new CloverAPI(context).getFeaturedUsers(pointer, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared before the isAdded check, so a detached response still frees paging.
                featuredPageLoading = false;

                if(!isAdded()) return;

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        // Paging failures are ignored; the next scroll tries again.
                    }

                    @Override
                    public void onSuccess(Object data) {
                        JSONArray jSONArray = ((JSONObject) data).optJSONArray("users");
                        if (jSONArray == null) return;

                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            FeatureUserObject featureUserObj = new FeatureUserObject(jSONArray.optJSONObject(i));
                            if (featureUserObj.isDisplayNameSet()) featuredUsers.add(featureUserObj);
                        }
                        featureAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Asks the server whether the current user can be featured now: yes leads to addMeToFeature,
     * no to the boost purchase dialog. The boost progress bar shows while the check runs.
     */
    void checkCanFeatureUser() {
        if(featureUserLoading) return;

        featureUserLoading = true;

        featureProgressBar.setVisibility(View.VISIBLE);

        CloverApiBaseClient client = new CloverAPI(context);
        ApiAskCallback callback = new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if(isAdded()) {
                    // The flag is cleared and the progress bar hidden before parsing, so an error
                    // leaves the button usable again.
                    featureUserLoading = false;
                    featureProgressBar.setVisibility(View.GONE);

                    ApiResponse.handle(context, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            showError(errorCode, errorMessage);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            JSONObject jsonObj = (JSONObject)data;

                            // A missing can_feature field reads as false and leads to the purchase
                            // dialog.
                            if(jsonObj.optBoolean("can_feature")) {
                                addMeToFeature();
                            }
                            else {
                                showBoostPurchaseDialog();
                            }
                        }
                    });
                } else {
                    // A detached response still ends the load, so later loads on this
                    // instance are not blocked.
                    featureUserLoading = false;
                }
            }
        };
        // Sent with an empty parameter map.
        client.sendRequest("feature/can_feature_user", "GET", "User", new TreeMap<String, Object>(), callback);
    }

    /**
     * Puts the current user at the front of the featured strip before the server confirms, and
     * removes that entry again if the server returns an error.
     */
    public void addMeToFeature() {
        FeatureUserObject tempFeatureUserObj = new FeatureUserObject().reset();
        // Scrolls to the start so the inserted entry at position 0 is in view.
        featureRecycler.scrollToPosition(0);
        // Matches by display name and stops at the first hit, so the size read at the start stays
        // safe. Example: [A, Me, B] loses index 1 to give [A, B], then the insert below gives [Me,
        // A, B].
        for(int i = 0, size = featuredUsers.size(); i < size; i++) {
            if(featuredUsers.get(i).getDisplayName().equals(tempFeatureUserObj.getDisplayName())) {
                featuredUsers.remove(i);
                featureAdapter.notifyItemRemoved(i);
                break;
            }
        }
        featuredUsers.add(0, tempFeatureUserObj);
        featureAdapter.notifyItemInserted(0);

        CloverApiBaseClient client = new CloverAPI(context);
        ApiAskCallback callback = new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if(isAdded()) {
                    // This call uses ApiResponse.process instead of the handle method used
                    // elsewhere in the class.
                    ApiResponse.process(context, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            showError(errorCode, errorMessage);

                            featuredUsers.remove(0);
                            // The entry inserted at index 0 is reported as removed.
                            featureAdapter.notifyItemRemoved(0);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // Joining the strip successfully can award the badge handled below.
                            awardAdventurousBadge();
                        }
                    });
                }
            }
        };
        client.sendRequest("feature/add_featured_user", "POST", "User", new TreeMap<String, Object>(), callback);
    }

    /**
     * One-time badge step: the badgeFeatured preference is set before checkAdventurousBadge runs,
     * so a later successful feature does not reach the check again.
     */
    private void awardAdventurousBadge() {
        EarnedBadgeManager manager = EarnedBadgeManager.getInstance();
        String key = PreferenceConstant.badgeFeatured;
        if (!manager.prefs.getBoolean(key, false)) {
            EarnedBadgeManager badgeManager = EarnedBadgeManager.getInstance();
            badgeManager.editor.putBoolean(key, true);
            // apply writes the preference asynchronously; the value in the editor is already
            // visible to later reads in this process.
            badgeManager.editor.apply();
            if (EarnedBadgeManager.getInstance().checkAdventurousBadge(context)) {
                EarnedBadgeManager.getInstance().showBadgeActivity(context, BadgeProfileEnum.ADVENTUROUS.NUM);
            }
        }
    }

    private void showFeatureDialog() {
        GlobalDialogs.getInstance().showFeatureDialog(context, featureObject);
    }

    /**
     * The dialog's callback starts billing only when checkPlayServices passes; otherwise that
     * method has already shown its own dialog.
     */
    private void showBoostPurchaseDialog() {
        GlobalDialogs.getInstance().showBuyBoostDialog(context, new BaseParamCallback() {
            @Override
            public void onCallback(Object param) {
                if (checkPlayServices()) {
                    loadConsumables();
                }
            }
        }, null);
    }

    /**
     * Connects billing, then either resumes an owned boost from purchase history or starts a new
     * purchase; the progress bar stays visible until the flow ends or fails.
     */
    private void loadConsumables() {
        featureProgressBar.setVisibility(View.VISIBLE);
        consumableManager.connect(new ConsumableManager.BillingSetupListener() {
            @Override
            public void onSetupFinished() {
                consumableManager.queryPurchaseHistory(new ConsumableManager.BillingHistoryListener() {
                    @Override
                    public void onHistoryLoaded(List<Purchase> purchases) {
                        // A boost bought but not yet consumed goes on first, and its SKU is
                        // matched against the server items; otherwise a boost is bought, and the
                        // purchase comes back through onPurchaseUpdated.
                        if (purchases != null && !purchases.isEmpty()) {
                            // Only the first purchase in the history is used.
                            loadBoostItems(purchases.get(0));
                        } else {
                            consumableManager.purchaseConsumable(getActivity());
                        }
                    }

                    @Override
                    public void onHistoryError(int responseCode) {
                        featureProgressBar.setVisibility(View.GONE);
                        handlePurchaseError(responseCode, "The purchase could not be completed.");
                    }
                });
            }

            @Override
            public void onSetupError(int responseCode, String message) {
                featureProgressBar.setVisibility(View.GONE);
                handlePurchaseError(responseCode, "The purchase could not be completed.");
            }
        }, new ConsumableManager.BillingUpdateListener() {
            @Override
            public void onPurchaseUpdated(Purchase purchase) {
                // A completed purchase follows the same path as an owned one found in the history.
                loadBoostItems(purchase);
            }

            @Override
            public void onUpdateError(int responseCode, String message) {
                featureProgressBar.setVisibility(View.GONE);
                handlePurchaseError(responseCode, "The purchase could not be completed.");
            }
        });
    }

    /**
     * Loads the server's consumable boost items and consumes the purchase whose first product id
     * matches one of them. If none matches, the progress bar is hidden and the purchase is left
     * unconsumed.
     */
    private void loadBoostItems(final Purchase purchase) {
        if (boostItemsLoading) return;

        boostItemsLoading = true;
        CloverApiBaseClient client = new CloverAPI(context);
        ApiAskCallback callback = new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Cleared before the isAdded check, so a detached response still frees the lookup.
                boostItemsLoading = false;

                if (!isAdded()) return;

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        featureProgressBar.setVisibility(View.GONE);
                        showError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        boostItems.clear();
                        JSONArray jSONArray = ((JSONObject) data).optJSONArray("items");
                        if (jSONArray != null) {
                            int length = jSONArray.length();
                            for (int i = 0; i < length; i++) {
                                boostItems.add(new BoostItem(jSONArray.optJSONObject(i)));
                            }
                        }

                        for (BoostItem item : boostItems) {
                            // Only the first product id of the purchase is compared, as also sent
                            // in sendBoostPurchase and logFailedPurchase.
                            if (purchase.getProducts().get(0).equals(item.getId())) {
                                consumePurchase(item, purchase);
                                return;
                            }
                        }
                        featureProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        };
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("product_type", "Consumable");
        client.sendRequest("bank/items", "GET", "User", params, callback);
    }

    /**
     * Consumes the purchase through billing first and only then records it on the server.
     */
    private void consumePurchase(final BoostItem item, final Purchase purchase) {
        if (consumeInProgress) return;

        consumeInProgress = true;
        consumableManager.consume(purchase.getPurchaseToken(), new ConsumableManager.BillingResponseListener() {
            @Override
            public void onResponseSuccess() {
                consumeInProgress = false;
                sendBoostPurchase(item, purchase);
            }

            @Override
            public void onResponseError(int responseCode, String message) {
                // Cleared on both outcomes, so a failed consumption can be tried again.
                consumeInProgress = false;
                featureProgressBar.setVisibility(View.GONE);
                handlePurchaseError(responseCode, message);
            }
        });
    }

    /**
     * Reports the consumed purchase to the server; on success the boost item is dropped and
     * checkCanFeatureUser runs again, reaching addMeToFeature when the server now reports
     * can_feature.
     */
    private void sendBoostPurchase(final BoostItem item, final Purchase purchase) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("order_id", purchase.getOrderId());
        params.put("purchase_time", purchase.getPurchaseTime());
        // The purchase_state value is sent as a fixed string.
        params.put("purchase_state", "0");
        params.put("sku", purchase.getProducts().get(0));
        params.put("token", purchase.getPurchaseToken());
        new CloverAPI(context).request("bank/purchase_boosts", "POST", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;

                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object data, int errorCode, String errorMessage) {
                        featureProgressBar.setVisibility(View.GONE);
                        // A failed server record is reported to bank/log_failed with the order
                        // details, since the purchase was already consumed.
                        logFailedPurchase(purchase, errorCode, errorMessage);
                        showError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        featureProgressBar.setVisibility(View.GONE);
                        boostItems.remove(item);
                        checkCanFeatureUser();
                    }
                });
            }
        });
    }

    /**
     * Accepts a null purchase, in which case only the response code and message are sent; no
     * callback is passed, so the reply is not read.
     */
    private void logFailedPurchase(Purchase purchase, int responseCode, String responseMessage) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("response_code", responseCode);
        params.put("response_message", responseMessage);
        if (purchase != null) {
            params.put("order_id", purchase.getOrderId());
            params.put("purchase_time", purchase.getPurchaseTime());
            params.put("sku", purchase.getProducts().get(0));
            params.put("token", purchase.getPurchaseToken());
        }
        new CloverAPI(context).request("bank/log_failed", "POST", "User", params, null);
    }

    private void handlePurchaseError(int responseCode, String message) {
        // Response code 1: the user cancelled the purchase.
        if (responseCode != 1) {
            // The progress bar is hidden again when the message dialog calls back.
            GlobalDialogs.getInstance().showMessageDialog(context, message, new BaseParamCallback() {
                @Override
                public void onCallback(Object param) {
                    featureProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Returns true only when the Play Store and Play services are both enabled and
     * isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS); every other path shows a
     * dialog where one applies and returns false.
     */
    private boolean checkPlayServices() {
        PackageManager packageManager = context.getPackageManager();
        if (Utilities.isPlayStoreEnabled(packageManager) && Utilities.isPlayServicesEnabled(packageManager)) {
            int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (availability == 0) {
                return true;
            }
            // A user-resolvable result shows Google's error dialog if one is available and the
            // fragment is attached; otherwise the app's own Play services dialog is shown.
            if (GoogleApiAvailability.getInstance().isUserResolvableError(availability)) {
                Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog((Activity) context, availability, 9000);
                if (errorDialog != null && isAdded()) {
                    errorDialog.show();
                    return false;
                }
                GlobalDialogs.getInstance().showPlayServicesErrorDialog(context);
            }
        }
        // A disabled Play Store is reported before a disabled Play services package, so only one
        // settings dialog appears.
        if (!Utilities.isPlayStoreEnabled(packageManager)) {
            GlobalDialogs.getInstance().showSettingsDialog(context, "Please enable and update your\nGoogle Play Store and try again",
                    new BaseParamCallback() {
                        @Override
                        public void onCallback(Object param) {
                            openPlayStoreSettings();
                        }
                    }, new BaseParamCallback() {
                        @Override
                        public void onCallback(Object param) {
                            featureProgressBar.setVisibility(View.GONE);
                        }
                    });
        } else if (!Utilities.isPlayServicesEnabled(packageManager)) {
            GlobalDialogs.getInstance().showSettingsDialog(context, "Please enable and update your\nGoogle Play Service and try again",
                    new BaseParamCallback() {
                        @Override
                        public void onCallback(Object param) {
                            openPlayServicesSettings();
                        }
                    }, new BaseParamCallback() {
                        @Override
                        public void onCallback(Object param) {
                            featureProgressBar.setVisibility(View.GONE);
                        }
                    });
        }
        return false;
    }

    /**
     * Opens the system app-details screen for the Play Store package; a missing settings activity
     * is caught and logged instead of crashing.
     */
    private void openPlayStoreSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", "com.android.vending", null));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system app-details screen for the Play services package, with the same handling as
     * openPlayStoreSettings.
     */
    private void openPlayServicesSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", "com.google.android.gms", null));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the faved-you count is positive: it zeroes the local count, hides the dot,
     * marks every loaded row viewed, and tells the server, without reading its reply. Home's badge
     * hides once the total count reaches 0.
     */
    private void markFavedYouViewed() {
        if (Global.getInstance().notificationCount.getFaved_you() > 0) {
            Global.getInstance().notificationCount.setFaved_you(0);
            favedYouDot.setVisibility(View.INVISIBLE);
            for (int i = 0; i < favedYouItems.size(); i++) {
                favedYouItems.get(i).setViewed(1);
            }
            favedYouAdapter.notifyDataSetChanged();
            new CloverAPI(context).request("favorite/list_in_viewed", "POST", "User", null, null);
        }
        if (Global.getInstance().notificationCount.getTotalCountInNotificationCenter() <= 0) {
            HomeActivity.getNotificationBadge((HomeActivity) context).setVisibility(View.GONE);
        }
    }

    /**
     * Results from screens started elsewhere: two codes re-run the feature check after OK, one
     * updates a faved-you row, and one adds the current user to the strip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 701) {
            if(resultCode == Activity.RESULT_OK) {
                checkCanFeatureUser();
            }
        }
        else if(requestCode == REQ_CODE_FAVED_YOU) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                // A missing item_pos reads as -1 and is ignored.
                int itemPosition = data.getIntExtra("item_pos", -1);
                if(itemPosition >= 0) {
                    final int currentRelationship = favedYouItems.get(itemPosition).getRelationship();
                    int newRelationship = currentRelationship;

                    // Only 0 and 2 change, to 1 and 3; any other relationship value is written
                    // back unchanged.
                    switch (currentRelationship) {
                        case 0:
                            newRelationship = 1;
                            break;
                        case 2:
                            newRelationship = 3;
                            break;
                    }

                    favedYouItems.get(itemPosition).setRelationship(newRelationship);
                    favedYouAdapter.notifyItemChanged(itemPosition);
                }
            }
        }
        else if(requestCode == REQ_CODE_FEATURE_USER) {
            if(resultCode == Activity.RESULT_OK) {
                checkCanFeatureUser();
            }
        }
        else if(requestCode == 500) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                if (data.getBooleanExtra("add_me_to_feature_list", false)) {
                    // Looks the fragment up by the NotificationCenter tag and adds the user only
                    // if that fragment is currently visible.
                    Fragment fragment = ((HomeActivity) context).getSupportFragmentManager().findFragmentByTag("NotificationCenter");
                    if (fragment != null && fragment.isVisible()) {
                        NotificationCenterFragment notificationCenterFragment = (NotificationCenterFragment) fragment;
                        notificationCenterFragment.addMeToFeature();
                    }
                }
            }
        }
    }

    /**
     * Re-evaluates one tab's dot from the global notification counts. Example: index 1 with
     * faved_you 3 while messages is selected shows favedYouDot and marks the tab pending; a
     * selected tab or a zero count changes nothing here.
     */
    public void updateBadge(Integer index) {
        ProfileNotificationCount notiObj = Global.getInstance().notificationCount;
        switch (index.intValue()) {
            case 0: {
                int messages = notiObj.getUnreadCount();
                if(!isTabSelected(0) && messages > 0) {
                    // Inside this branch the count is positive, so the dot is set VISIBLE.
                    messagesDot.setVisibility(messages <= 0 ? View.GONE : View.VISIBLE);
                    Tab.markMessagesPending();
                }
                break;
            }
            case FAVED_YOU_TAB_INDEX: {
                int favedYou = notiObj.getFaved_you();
                if(!isTabSelected(FAVED_YOU_TAB_INDEX) && favedYou > 0) {
                    favedYouDot.setVisibility(favedYou <= 0 ? View.GONE : View.VISIBLE);
                    Tab.markFavedYouPending();
                }
                break;
            }
            case STREAM_TAB_INDEX: {
                int stream = notiObj.getPendingNotifications();
                if(!isTabSelected(STREAM_TAB_INDEX) && stream > 0) {
                    activityDot.setVisibility(stream <= 0 ? View.GONE : View.VISIBLE);
                    Tab.markActivityPending();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Needs tabLayout from onCreateView; TabLayout returns -1 when no tab is selected, which
     * matches none of the indexes.
     */
    public final boolean isTabSelected(final int tabIndex) {
        return tabIndex == tabLayout.getSelectedTabPosition();
    }

    /**
     * Reports the selected tab's screen name; with no tab selected nothing is reported.
     */
    private void trackTabView() {
        if (isTabSelected(0)) {
            AnalyticTracker.trackScreen("notifications/messages");
        }
        else if (isTabSelected(FAVED_YOU_TAB_INDEX)) {
            AnalyticTracker.trackScreen("notifications/favedYou");
        }
        else if (isTabSelected(STREAM_TAB_INDEX)) {
            AnalyticTracker.trackScreen("notifications/activity");
        }
    }

    /**
     * Leaves only the progress view visible over the list area.
     */
    private void showProgress() {
        progressView.setVisibility(View.GONE);
        tapRetryView.setVisibility(View.GONE);
        notificationRecycler.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves only the retry view visible; its tap runs the selected tab's full load again.
     */
    private void showRetry() {
        progressView.setVisibility(View.GONE);
        tapRetryView.setVisibility(View.GONE);
        notificationRecycler.setVisibility(View.INVISIBLE);
        tapRetryView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves only the list visible, hiding both the progress and retry views.
     */
    private void showList() {
        progressView.setVisibility(View.GONE);
        tapRetryView.setVisibility(View.GONE);
        notificationRecycler.setVisibility(View.INVISIBLE);
        notificationRecycler.setVisibility(View.VISIBLE);
    }

    private void hideFeature() {
        featureContainer.setVisibility(View.GONE);
        featureProgressContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the progress container and shows the strip itself.
     */
    private void showFeature() {
        featureContainer.setVisibility(View.GONE);
        featureProgressContainer.setVisibility(View.GONE);
        featureContainer.setVisibility(View.VISIBLE);
    }

    private void showError(int errorCode, String errorMessage) {
        GlobalDialogs.getInstance().showErrorCodeMessage(context, errorCode, errorMessage, true);
    }

    /**
     * Stores the layout manager's state in the given tab's slot, so it must be called while that
     * tab's data is in the list.
     */
    private void saveScrollState(int tabIndex) {
        switch (tabIndex) {
            case 0:
                messagesScrollState = notificationLayoutManager.onSaveInstanceState();
                break;
            case FAVED_YOU_TAB_INDEX:
                favedYouScrollState = notificationLayoutManager.onSaveInstanceState();
                break;
            case STREAM_TAB_INDEX:
                activityScrollState = notificationLayoutManager.onSaveInstanceState();
                break;
            default:
                break;
        }
    }

    /**
     * Applies the tab's saved state and clears the slot, so each saved position is restored once.
     */
    private void restoreScrollState(int tabIndex) {
        switch (tabIndex) {
            case 0:
                notificationLayoutManager.onRestoreInstanceState(messagesScrollState);
                messagesScrollState = null;
                break;
            case FAVED_YOU_TAB_INDEX:
                notificationLayoutManager.onRestoreInstanceState(favedYouScrollState);
                favedYouScrollState = null;
                break;
            case STREAM_TAB_INDEX:
                notificationLayoutManager.onRestoreInstanceState(activityScrollState);
                activityScrollState = null;
                break;
            default:
                break;
        }
    }

    /**
     * Sets the list's bottom padding for the selected tab: the navigation bar height on the last
     * page, otherwise 114 dp converted with UtilMethods.dpToPx. An empty list for the selected tab
     * leaves the padding unchanged.
     */
    private void setPadding(boolean isLastPage) {

        if ((isTabSelected(0) && (messageItems == null || messageItems.isEmpty()))
                    || (isTabSelected(FAVED_YOU_TAB_INDEX) && (favedYouItems == null || favedYouItems.isEmpty()))
                    || (isTabSelected(STREAM_TAB_INDEX) && (activityItems == null || activityItems.isEmpty()))) {
                return;
            }

            if (isLastPage) {

                notificationRecycler.setPadding(

                        notificationRecycler.getPaddingLeft(),
                        notificationRecycler.getPaddingTop(),
                        notificationRecycler.getPaddingRight(),
                        (int) getResources().getDimension(R.dimen.main_navigation_bar_height));

            } else {

                notificationRecycler.setPadding(

                        notificationRecycler.getPaddingLeft(),
                        notificationRecycler.getPaddingTop(),
                        notificationRecycler.getPaddingRight(),
                        UtilMethods.dpToPx(114));

            }
        }

    /* ---------- ---------- ---------- ---------- ---------- ---------- ---------- ----------*/

    Parcelable messagesScrollState;
    /**
     * Per-tab scroll states written by saveScrollState and cleared by restoreScrollState.
     */
    Parcelable favedYouScrollState;
    Parcelable activityScrollState;

    /**
     * One Handler per tab, so removeCallbacksAndMessages on one stops only that tab's poll ticks.
     */
    public Handler messagesHandler;
    public Handler favedYouHandler;
    public Handler activityHandler;

    CloverAPI messagesApi;
    private CloverAPI activityApi;

    /**
     * The adapters hold these same list objects, so the lists are always changed in place and the
     * adapter notified; assigning a new list would leave the adapter showing the old one.
     */
    public MessageAdapter messageAdapter;
    public List<MessageObject> messageItems;

    FavedYouAdapter favedYouAdapter;
    List<ActivityUser> favedYouItems;
    /**
     * Matches the position of the second tab added in onCreateView.
     */
    private static final int FAVED_YOU_TAB_INDEX = 1;

    public StreamAdapter activityAdapter;
    public List<StreamObject> activityItems;
    /**
     * Matches the position of the third tab added in onCreateView.
     */
    private static final int STREAM_TAB_INDEX = 2;
    /**
     * Sent with every stream request.
     */
    int sortOrder = 0;

    /**
     * Passed to the faved-you adapter and as the page size of every faved-you request.
     */
    int pageSize = 1;
    /**
     * Sent with every faved-you request; it starts at 0.
     */
    int pageOffset;

}
