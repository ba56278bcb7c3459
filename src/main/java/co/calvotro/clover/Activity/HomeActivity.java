/*
 * Hosts the app's main screen: a tab bar with five fixed positions, one fragment container that
 * shows one screen at a time, and a picture-in-picture overlay for the video of a bound live
 * stream service. onCreate builds only the views and listeners; resetState then runs initHome,
 * either at once when the screen is resumed or from the next onPostResume. initHome registers
 * receivers, starts location updates, sends the home, config and read requests, and routes the
 * launch intent to a tab. Intent routing leaves per-tab callbacks and bundles in fields, and the
 * tab selection listener reads them back through the static accessors, which also let the
 * HomeActivity$N helper classes reach private state and clear the one-shot request flags. Billing
 * runs through bankManager, which initHome creates; checkFragments connects it and queries
 * purchases, and submitBankPurchase and submitProfileBoost post purchases to the server, each
 * behind a flag that is cleared through an accessor.
 */
package co.calvotro.clover.Activity;

import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.Live.LoadAllGiftGuideResponseCallback;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.party.PartyFragment;
import com.google.android.material.tabs.TabLayout;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.customviews.GlobalDialogs;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import co.calvotro.clover.Discover.view.DiscoverFragment;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Fragments.FragmentTransactionHelper;
import co.calvotro.clover.Live.LiveStreamActivity;
import co.calvotro.clover.Live.LiveStreamFragment;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import co.calvotro.clover.Live.host.LiveStreamBroadcastClickListener;
import co.calvotro.clover.More.view.FavoritesFragment;
import co.calvotro.clover.More.view.FollowersFragment;
import co.calvotro.clover.More.view.LiveStreamVIPAccessCodeFragment;
import co.calvotro.clover.More.view.LiveStreamVIPLadderFragment;
import co.calvotro.clover.More.view.LiveStreamVIPLoungeFragment;
import co.calvotro.clover.More.view.LiveStreamVIPPerksFragment;
import co.calvotro.clover.More.view.ModsFragment;
import co.calvotro.clover.More.view.PassedFragment;
import co.calvotro.clover.More.view.ViewedYouFragment;
import co.calvotro.clover.Profile.view.ProfileActivity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import co.calvotro.clover.More.view.FavoritesActivity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import androidx.core.content.ContextCompat;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverDialog;
import java.util.concurrent.Executors;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Profile.model.ProfileBoostItem;
import co.calvotro.clover.Purchase.BillSubscriptionManager;
import com.android.billingclient.api.Purchase;
import java.util.AbstractMap;
import java.util.TreeMap;
import org.json.JSONObject;
import android.content.Context;
import android.content.IntentFilter;
import android.view.TextureView;
import co.calvotro.clover.Utilities.BugReport;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.TypedValue;
import java.lang.reflect.Method;
import unnamed.CipherBlock;
import unnamed.MethodFinder;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.widget.ExpandableListView;
import unnamed.DecodeState;
import unnamed.DynamicLoader;
import android.content.res.Resources;

/**
 * Main screen hosting the tabbed sections of the app.
 */
public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_OFFSET = 171;
    private static int stringIndex = 0;
    private static int stringStep = 1;
    static int branchCounter = 0;
    static int branchSeed = 1;
    private static int[] charTable = {};
    private static long charKey = 701440795177022176L;
    /**
     * Holds exactly five tabs in fixed positions: 0 Live, 1 Party, 2 Discover, 3 Messages, 4 More.
     * selectTab, updateTabIcons, updateMoreTab and both intent routers address tabs by these
     * numbers, so inserting or reordering a tab means changing every one of those literals
     * together.
     */
    private TabLayout tabLayout;
    /**
     * Icon views inside each tab's custom layout. The four plain ones swap between on and off
     * drawables in updateTabIcons, while moreTabIcon shows the profile photo and is restyled by
     * updateMoreTab instead.
     */
    private AppCompatImageView liveTabIcon, partyTabIcon, discoverTabIcon, messagesTabIcon, moreTabIcon;
    /**
     * Dot view of the Messages tab, handed out through getNotificationBadge so other classes can
     * show or hide it.
     */
    private AppCompatImageView messagesTabDot;
    /**
     * Dot view of the More tab. getMoreBadge and getViewedYouBadge both return this same view, so
     * anything that toggles one of those badges toggles the other as well.
     */
    AppCompatImageView tabDotCircle;
    /**
     * Loading overlay over the home screen, hidden through the static hideLoading accessor.
     */
    private ConstraintLayout progressContainer;
    private ConstraintLayout errorContainer;
    private AppCompatImageView pipCloseButton;
    private AppCompatImageView vsIcon;
    private AppCompatTextView streamEndedLabel;
    AppCompatImageView nsfwWarningIcon;
    private AppCompatImageView nsfwBlocker;
    private BaseTextView nsfwWarningMessage;
    BaseParamCallback<Bundle> bundleCallback;
    /**
     * Created at the end of initHome and passed to unbindService by releaseService;
     * getServiceConnection hands it to the binding code. It stays null when initHome returns early
     * at the paywall check.
     */
    ServiceConnection serviceConnection = null;
    private BroadcastReceiver networkReceiver;
    /**
     * Receiver for the live screens' hand-off broadcast. It is registered together with
     * localReceiver, and releaseListeners unregisters both under the single test of localReceiver,
     * so the two must always be registered as a pair.
     */
    private BroadcastReceiver serviceReceiver;
    /**
     * Null until initHome creates it, which is why onPause, onDestroy and checkLocation test it
     * before use.
     */
    private LocationHelper locationHelper;
    private long lastActionTime;
    /**
     * Holds the profile photo URL that was last loaded into the More tab, not a session token;
     * updateMoreTab compares the current URL with it to skip loading the same photo again.
     */
    private String lastSessionToken = "";
    private boolean isServiceStarting = false;
    private boolean hasStarted = false;
    // State
    private final long startDelayMillis = 500;
    private boolean onConnectionFailed = false;
    boolean firstRun = true;
    boolean hasLoaded = false;
    private boolean deviceReady = false;
    private boolean isVisible = true;
    boolean isPaused = false;
    boolean hasPendingAction = false;
    String pendingTag = "";
    private boolean isBound = false;
    int retryCount = 0;
    private boolean isConnected = false;
    int lastTabIndex = 0;
    private boolean isSpinnerShown = false;
    boolean isLiveMode = false;
    private boolean isPartyMode = false;
    private boolean isCallbackRegistered = false;
    private boolean isNsfwShown = false;
    private boolean isDirty = false;
    boolean isTabsReady = false;
    private boolean isPipVisible = false;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     * onDestroy removes every callback and message on it, pendingRunnable included.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted with a two second delay by each onPostResume that gets past the init step. Each such
     * resume posts it again, and only onDestroy removes queued runs.
     */
    Runnable pendingRunnable = new HomePollRunnable(this);
    private boolean isNsfwBlocked = false;
    /**
     * Added to Foreground in initHome and removed in releaseListeners, which onDestroy calls, so
     * every add is matched by a remove.
     */
    Foreground.Listener foregroundListener = new HomeForegroundListener(this);
    /**
     * Final, created with the activity and returned by getLiveCallback, so the live stream code
     * always receives the same callback object for the life of this screen.
     */
    private final LiveStreamCallback liveStreamCallback = new HomeLiveStreamCallback(this);
    private BaseParamCallback<Bundle> bundleCallbackApi26;
    BaseParamCallback<Bundle> bundleCallbackApi23;
    private BaseParamCallback<Bundle> pipCallback;
    /**
     * Created in initHome and null before it. initManager, onConnected, observeBankState and
     * onConnectionFailed use it directly and so must only run after initHome; releaseManager tests
     * it for null.
     */
    private BankManager bankManager;
    private Bundle savedBundle;
    private Bundle pendingBundle;
    private BaseParamCallback<Bundle> defaultBundleCallback;
    private BaseParamCallback<Bundle> proxyBundleCallback;
    private BaseParamCallback<Bundle> fetchCallback;
    private BaseParamCallback<Bundle> cancelCallback;
    /**
     * Sets up only the views and listeners. Receivers, network requests, billing and intent
     * routing all wait for initHome, which is started through resetState.
     */
    @Override
public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is deliberately not passed on
        super.onCreate(null);
        // The layout must be inflated before setupTabs, which looks up every view by id, and
        // setupTabs must finish before setupListeners, which attaches listeners to the tab bar,
        // error view, close button and video container that setupTabs found.
        setContentView(R.layout.activity_home);
        // Foreground is set up here because initHome later calls Foreground.getInstance() to add
        // the foreground listener, and checkPromptLimit and the other prompt checks ask it whether
        // the app is resumed.
        Foreground.init(getApplication());
        Keys.init();
        setupTabs();
        setupListeners();
        // The boolean result is stored in deviceReady; nothing else in onCreate starts initHome,
        // which waits for resetState.
        deviceReady = DeviceHelper.checkDevice(this, new HomeActivity$2(this));
    }

    /**
     * Builds the five tabs in order, each from an inflated custom view whose icon and dot are
     * looked up once and kept in fields, then caches every overlay view used by the live player
     * and the NSFW warning.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        // Tab 0 — Live (default)
        TabLayout.Tab liveTab = tabLayout.newTab();
        liveTab.setCustomView(R.layout.tab_main_view);
        liveTabIcon = liveTab.getCustomView().findViewById(R.id.tab_image);
        liveTabIcon.setImageResource(R.drawable.tabbar_live_on);
        // Adding the first tab with the selected flag makes it the initial selection before
        // setupListeners attaches the selection listener, so no selection callback runs for this
        // start-up choice.
        tabLayout.addTab(liveTab, true);
        // Tab 1 — Party
        TabLayout.Tab partyTab = tabLayout.newTab();
        partyTab.setCustomView(R.layout.tab_main_view);
        partyTabIcon = partyTab.getCustomView().findViewById(R.id.tab_image);
        partyTabIcon.setImageResource(R.drawable.tabbar_party_off);
        tabLayout.addTab(partyTab);
        // Tab 2 — Discover
        TabLayout.Tab discoverTab = tabLayout.newTab();
        discoverTab.setCustomView(R.layout.tab_main_view);
        discoverTabIcon = discoverTab.getCustomView().findViewById(R.id.tab_image);
        discoverTabIcon.setImageResource(R.drawable.tabbar_discover_off);
        tabLayout.addTab(discoverTab);
        // Tab 3 — Messages
        TabLayout.Tab messagesTab = tabLayout.newTab();
        messagesTab.setCustomView(R.layout.tab_main_view);
        messagesTabIcon = messagesTab.getCustomView().findViewById(R.id.tab_image);
        messagesTabIcon.setImageResource(R.drawable.tabbar_messages_off);
        messagesTabDot = messagesTab.getCustomView().findViewById(R.id.tab_dot);
        tabLayout.addTab(messagesTab);
        // Tab 4 — More
        TabLayout.Tab moreTab = tabLayout.newTab();
        // The More tab uses the circle layout and gets no fixed drawable; its image is the profile
        // photo that updateMoreTab loads.
        moreTab.setCustomView(R.layout.tab_main_circle_view);
        moreTabIcon = moreTab.getCustomView().findViewById(R.id.tab_image);
        tabDotCircle = moreTab.getCustomView().findViewById(R.id.tab_dot);
        tabLayout.addTab(moreTab);
        // Tab 0 is selected at this point, so updateMoreTab applies the small, half-transparent
        // unselected style and starts the first photo load.
        updateMoreTab();
        progressContainer = findViewById(R.id.home_progress_container);
        errorContainer = findViewById(R.id.home_error_container);
        // PIP overlay
        videoContainer = findViewById(R.id.pip_container);
        pipCloseButton = findViewById(R.id.pip_close);
        subtitleText = findViewById(R.id.tv_streamer_name);
        titleText = findViewById(R.id.tv_pip_title);
        statusText = findViewById(R.id.tv_pip_status);
        timerText = findViewById(R.id.tv_pip_timer);
        viewerCountIcon = findViewById(R.id.iv_pip_viewers);
        reactionIcon = findViewById(R.id.iv_pip_reaction);
        loadingIcon = findViewById(R.id.iv_pip_loading);
        // Mute indicator icon
        pauseIcon = findViewById(R.id.ic_mute);
        liveBadge = findViewById(R.id.tv_live);
        vsIcon = findViewById(R.id.iv_vs);
        // The cancel field holds the spinner image view; updateLiveUi shows it with the loading
        // animation whenever no video can be shown.
        cancel = findViewById(R.id.clover_spinner);
        streamEndedLabel = findViewById(R.id.tv_stream_ended);
        // NSFW warning views
        nsfwBlocker = findViewById(R.id.iv_nsfw_full_screen_blocker);
        nsfwWarningIcon = findViewById(R.id.iv_nsfw_warning_icon);
        nsfwWarningMessage = findViewById(R.id.tv_nsfw_warning_message);
        // The tab bar starts visible; onPartyTabKeyboardOpen later hides it by setting it GONE.
        setTabsVisible(true);
    }

    /**
     * Registers the back handler, the tab selection listener, which is where the per-tab callbacks
     * left by the intent routers are read back, retry on the error view, and close and drag
     * handling on the overlay. All of them need the views that setupTabs looked up.
     */
    private void setupListeners() {
        // The callback is added enabled and tied to this activity as lifecycle owner, so the
        // dispatcher removes it by itself when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new HomeActivity$3(this, true));
        tabLayout.addOnTabSelectedListener(new HomeActivity$4(this));
        // Error view: tap to retry
        errorContainer.setOnClickListener(new HomeActivity$5(this));
        pipCloseButton.setOnClickListener(new PipCloseClickListener(this));
        // The PIP overlay can be dragged
        videoContainer.setOnTouchListener(new PipTouchListener(this));
    }

    // The picture-in-picture live view shows only while a live stream service is bound
    public void updateLiveStatus() {
        if (liveStreamService == null) {
            hideVideoContainer();
            return;
        }
        updateLiveUi();
    }

    // Resumes the location reports that onPause stopped; initHome starts them the first time
    private void checkLocation() {
        // Before initHome has run there is no helper and the call does nothing.
        if (locationHelper != null) {
            locationHelper.startTracking();
        }
    }

    private void setTabsVisible(boolean visible) {
        // GONE takes the bar out of layout rather than only making it invisible.
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Hides the tab bar while the party keyboard (or Discover's location check) is open.
    @Override
    public void onPartyTabKeyboardOpen(boolean keyboardOpen) {
        setTabsVisible(!keyboardOpen);
    }

    // Discover turns the tabs off while its location prompt covers Home
    public void setNavigationEnabled(boolean enabled) {
        // Each tab's view is disabled rather than the bar hidden, so the tabs stay on screen but
        // ignore taps; the loop covers every tab present, which is five after setupTabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).view.setEnabled(enabled);
        }
    }

    // True when a signed-in session is loaded
    private boolean hasValidSession() {
        return SessionHelper.isLoggedIn();
    }

    /**
     * Index 0 to 4 selects that tab; any other value, for example 7 or -1, falls back to Discover
     * at index 2. Selecting the tab that is already current makes TabLayout report a reselection
     * instead of a selection, which is why the intent routers run a deferred callback themselves
     * when the target tab is already showing.
     */
    private void selectTab(int index) {
        if (index >= 0 && index < tabLayout.getTabCount()) {
            tabLayout.getTabAt(index).select();
        } else {
            // Fall back to the Discover tab for an out-of-range index
            tabLayout.getTabAt(2).select();
        }
    }

    public void navigateToMore() {
        // Goes through normal tab selection, so the same listener work runs as for a tap on More.
        selectTab(4);
    }

    /**
     * Restyles the More tab's photo frame from the bar's current selection and reloads the profile
     * photo only when its URL has changed or is unusable.
     */
    private void updateMoreTab() {
        final String url = SessionHelper.getProfilePhotoUrl();
        // The real selected position is read here, so when updateTabIcons is given an index that
        // differs from the selected tab, More is still styled by the actual selection.
        boolean isMoreSelected = tabLayout.getSelectedTabPosition() == 4;
        if (isMoreSelected) {
            // Selected style: 1.5 dp padding, the selected ring background, scale 1.2 and full
            // alpha 255. The unselected branch uses 1.15 dp padding, the plain ring, scale 0.9 and
            // alpha 128, about half opacity.
            int pad = Utilities.dpToPx(context, 1.5f);
            moreTabIcon.setBackgroundResource(R.drawable.tab_more_circle_selected);
            moreTabIcon.setPadding(pad, pad, pad, pad);
            moreTabIcon.setScaleX(1.2f);
            moreTabIcon.setScaleY(1.2f);
            moreTabIcon.setImageAlpha(255);
            // Only load the image if the URL is empty or has changed
            if (url == null || url.trim().isEmpty() || !url.equals(lastSessionToken)) {
                // The stored value is read from SessionHelper again rather than copied from url;
                // both come from the same getter within this one call.
                lastSessionToken = SessionHelper.getProfilePhotoUrl();
                PhotoManager.getInstance().loadProfilePhoto(context, moreTabIcon, true);
            }
        } else {
            int pad = Utilities.dpToPx(context, 1.15f);
            moreTabIcon.setBackgroundResource(R.drawable.tab_more_circle);
            moreTabIcon.setPadding(pad, pad, pad, pad);
            moreTabIcon.setScaleX(0.9f);
            moreTabIcon.setScaleY(0.9f);
            moreTabIcon.setImageAlpha(128);
            if (url == null || url.trim().isEmpty() || !url.equals(lastSessionToken)) {
                lastSessionToken = SessionHelper.getProfilePhotoUrl();
                PhotoManager.getInstance().loadProfilePhoto(context, moreTabIcon, false);
            }
        }
    }

    /**
     * Resets the four icon tabs to their off drawables, then turns on the one for selectedIndex.
     * Index 4, or any value outside 0 to 3, leaves all four off, and the More tab is then restyled
     * from the real selection by updateMoreTab.
     */
    private void updateTabIcons(int selectedIndex) {
        discoverTabIcon.setImageResource(R.drawable.tabbar_discover_off);
        liveTabIcon.setImageResource(R.drawable.tabbar_live_off);
        partyTabIcon.setImageResource(R.drawable.tabbar_party_off);
        messagesTabIcon.setImageResource(R.drawable.tabbar_messages_off);
        switch(selectedIndex) {
            case 0:
                liveTabIcon.setImageResource(R.drawable.tabbar_live_on);
                break;
            case 1:
                partyTabIcon.setImageResource(R.drawable.tabbar_party_on);
                break;
            case 2:
                discoverTabIcon.setImageResource(R.drawable.tabbar_discover_on);
                break;
            case 3:
                messagesTabIcon.setImageResource(R.drawable.tabbar_messages_on);
                break;
        }
        updateMoreTab();
    }
    private AppCompatImageView statusIcon;
    boolean tabsEnabled;
    private boolean navigationEnabled;
    private boolean initDone = false;

    /**
     * True between onPostResume and onPause; resetState reads it to decide whether initHome can
     * run at once, and isResumedState exposes it.
     */
    boolean resumed;

    private BaseParamCallback<Bundle> menuCallback;
    private BaseParamCallback<Bundle> resultCallback;
    private BaseParamCallback<Bundle> primaryCallback;
    private BaseParamCallback<Bundle> tertiaryCallback;
    BaseParamCallback<Bundle> secondaryCallback;

    ConstraintLayout             panelLayout;

    /**
     * Set by resetState when initHome has to wait for the next onPostResume; onPostResume checks
     * it before its refresh steps.
     */
    boolean initRequested;
    /**
     * When set, the next resume past the init step refreshes the fragment status once.
     */
    private boolean pendingSync;

    private       boolean          receiverRegistered;
    private       BroadcastReceiver localReceiver;
    private       BroadcastReceiver connectivityReceiver;

    private long                 startTime;

    static int lastState = 0;
    static int nextState = 1;
    /**
     * While true, onPostResume does nothing and resetState only records its request; it is set
     * through the static cancel accessor.
     */
    private boolean suppressResume;
    boolean mapReady;
    private boolean searchOpen;

    // One-time setup of the home screen, run from onPostResume when requested
    private void initHome()
    {
        // Stores the signed-in user's id in preferences before any other preference work in this
        // method.
        PreferencesManager.getInstance()
                .setCurrentUser(SessionHelper.getSessionState()
                        .getUserId());
        (this.locationHelper = new LocationHelper(this)).setCallback(new HomeActivity$8(this));
        this.startTime = System.currentTimeMillis();
        // bankManager is created before checkFragments can reach initManager or observeBankState,
        // which both use it.
        this.bankManager = new BankManager();
        Foreground.getInstance()
                .addListener(this.foregroundListener);
        checkNotificationPermission();
        registerLocalReceiver();
        DiscoverHelper.getInstance()
                .load(this);
        CloverStat.trackSessionEvent();
        fetchRemoteConfig();
        // Routes the launch intent. In this class handleIntent is reached only from here, so an
        // intent that arrives later through onNewIntent is stored by setIntent but not routed by
        // this method.
        handleIntent();
        updateMoreTab();
        requestHomeData();
        // When the paywall check returns true the rest is skipped: no billing check, no location
        // tracking, no overlay reset, no polling start and no serviceConnection, which then stays
        // null.
        if (PaywallHelper.checkPaywall(this)) {
            return;
        }
        checkFragments();
        // Without a logged-in session the fragments are refreshed with showClubWelcome false;
        // refreshFragmentsState itself chooses between the member check and an immediate notify.
        if (!hasValidSession()) {
            int i = nextState + 53;
            lastState = i % 128;
            refreshFragmentsState(false);
        }
        // Starts location updates; from here on onPause stops them and checkLocation restarts them
        // on each resume.
        this.locationHelper.startTracking();
        // Clears any leftover video view and hides the overlay until a live service is bound.
        hideVideoContainer();
        syncIfConfigChanged();
        CloverApp.getInstance()
                .setCallback(new HomeActivity$9(this));
        // Polling starts only when it is not already running, so running initHome again does not
        // start a second poll.
        if (!CloverApp.getInstance()
                .getPolling()
                .isRunning()) {
            int i2 = lastState + 89;
            nextState = i2 % 128;
            if (i2 % 2 != 0) {
                CloverApp.getInstance()
                        .getPolling()
                        .start();
            } else {
                CloverApp.getInstance()
                        .getPolling()
                        .start();
                int length = ((Object[]) null).length;
            }
        }
        // Created last, so the connection exists only after a full run of initHome.
        this.serviceConnection = new HomeActivity$10(this);
    }

    @Override
    public void onResume()
    {
        int i = lastState + 121;
        nextState = i % 128;
        int i2 = i % 2 == 0 ? 70 : 97;
        super.onResume();
        if (i2 == 70) {
            int i3 = 36 / 0;
        }
    }

    /**
     * Drives the per-resume work once the activity is fully resumed.
     */
    @Override
    public void onPostResume()
    {
        // resumed is set first, so resetState, called from now on, knows it may run initHome
        // directly.
        super.onPostResume();
        this.resumed = true;
        // While suppressResume is set every resume step is skipped, including a pending initHome.
        if (this.suppressResume) {
            return;
        }
        // A requested init runs here and the method returns, so that resume does not also do the
        // refresh steps below; those run from the following resume on.
        if (this.initRequested) {
            int i = nextState + 23;
            lastState = i % 128;
            if (i % 2 != 0) {
                this.initRequested = true;
            } else {
                this.initRequested = false;
            }
            initHome();
            return;
        }
        // The rest refreshes state on each return to Home: notification count, the pending dialog,
        // the app refresh, the session tasks, the overlay and location.
        loadNotificationCount();
        Global.getInstance().refreshing = false;
        PreferencesManager preferences = PreferencesManager.getInstance();
        char[] cArr = new char[0];
        int length2 = super.getResources().getString(R.string.exo_item_list)
                .substring(0, 4)
                .length() + 415;
        Object[] objArr = new Object[1];
        decryptString(cArr, length2, objArr);
        // showPendingDialog runs only while this stored flag is true; it counts as true when the
        // flag was never written.
        if (preferences.getBoolean(((String) objArr[0]).intern(), true)) {
            showPendingDialog();
        }
        CloverApp.getInstance()
                .refresh();
        // Each of the five session tasks that reports running is restarted with zero delay,
        // mirroring onPause, which resets each running task. In both methods the pending task is
        // handled only for a logged-in session.
        if (SessionHelper.isLoggedIn()) {
            if (SessionHelper.getPending()
                    .isRunning()) {
                SessionHelper.getPending()
                        .start(0L);
            }
        }
        if (SessionHelper.getTimer()
                .isRunning()) {
            int i2 = nextState + 115;
            lastState = i2 % 128;
            SessionHelper.getTimer()
                    .start(0L);
        }
        if (SessionHelper.getStore()
                .isRunning()) {
            int i3 = lastState + 99;
            nextState = i3 % 128;
            SessionHelper.getStore()
                    .start(0L);
        }
        if (SessionHelper.getCache()
                .isRunning()) {
            SessionHelper.getCache()
                    .start(0L);
        }
        if (SessionHelper.getAlerts()
                .isRunning()) {
            SessionHelper.getAlerts()
                    .start(0L);
        }
        updateLiveStatus();
        checkLocation();
        // The read status (message/read_status) is asked again on each return to Home
        this.handler.postDelayed(this.pendingRunnable, 2000L);
        // pendingSync asks for one status refresh on the next resume; it is cleared before the
        // call so the refresh runs once.
        if (this.pendingSync) {
            this.pendingSync = false;
            refreshFragmentsState(false);
        }
    }

    /**
     * Shows the global dialog only when three things hold: Global's pendingDialog flag is set, the
     * session status or code equals 1, and the warning count is 0. For example status 0, code 1
     * and 0 warnings with the flag set shows it, while status 1 with 2 warnings does not. The flag
     * is left unchanged here.
     */
    public void showPendingDialog()
    {
        boolean matches = SessionHelper.getSessionState()
                .getStatus() == 1;
        if (!matches) {
            int i = nextState + 47;
            lastState = i % 128;
            // The code is read only when the status is not 1, so either value being 1 is enough.
            matches = SessionHelper.getSessionState()
                    .getCode() == 1;
        }
        boolean z = matches && SessionHelper.getSessionState()
                .getWarningCount() == 0;
        if (Global.getInstance().pendingDialog) {
            int i2 = lastState + 35;
            nextState = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 51 / 0;
            }
            if (!z) {
                return;
            }
            int i4 = nextState + 49;
            lastState = i4 % 128;
            GlobalDialogs.getInstance()
                    .show(this);
            int i5 = nextState + 27;
            lastState = i5 % 128;
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        int i = nextState + 109;
        lastState = i % 128;
        super.onNewIntent(intent);
        // setIntent replaces what getIntent returns, so the routers and clearPendingExtras work on
        // the newest intent from now on.
        setIntent(intent);
        int i2 = lastState + 121;
        nextState = i2 % 128;
        boolean z = i2 % 2 != 0;
        if (!z) {
            int i3 = 62 / 0;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Cleared first, so a resetState that arrives while paused only sets initRequested and
        // waits for onPostResume.
        this.resumed = false;
        if (this.locationHelper != null) {
            // Location updates stop for the pause; checkLocation starts them again on resume.
            this.locationHelper.stopTracking();
        }
        // Resets each session task that is running, the pending one only when logged in, matching
        // the restarts in onPostResume.
        if (SessionHelper.isLoggedIn()) {
            if (SessionHelper.getPending()
                    .isRunning()) {
                int i2 = lastState + 1;
                nextState = i2 % 128;
                SessionHelper.getPending()
                        .reset();
                int i3 = lastState + 9;
                nextState = i3 % 128;
            }
        }
        if (SessionHelper.getTimer()
                .isRunning()) {
            int i4 = nextState + 3;
            lastState = i4 % 128;
            SessionHelper.getTimer()
                    .reset();
        }
        if (SessionHelper.getStore()
                .isRunning()) {
            SessionHelper.getStore()
                    .reset();
        }
        if (SessionHelper.getCache()
                .isRunning()) {
            SessionHelper.getCache()
                    .reset();
        }
        if (SessionHelper.getAlerts()
                .isRunning()) {
            int i5 = nextState + 93;
            lastState = i5 % 128;
            if (i5 % 2 != 0) {
                SessionHelper.getAlerts()
                        .reset();
                int i6 = 3 / 0;
                return;
            }
            SessionHelper.getAlerts()
                    .reset();
        }
    }

    @Override
    public void onDestroy()
    {
        int lastState1 = lastState + 19;
        nextState = lastState1 % 128;
        boolean z = lastState1 % 2 == 0;
        super.onDestroy();
        if (z) {
            int i = 8 / 0;
        }
        // Releases the location helper, then drops every handler callback so no delayed runnable
        // runs against the destroyed activity, then releases billing and finally unregisters
        // listeners and the live service.
        if (this.locationHelper != null) {
            this.locationHelper.release();
            int i = nextState + 5;
            lastState = i % 128;
        }
        if (this.handler != null) {
            // A null token removes all callbacks and messages on the handler, not only
            // pendingRunnable.
            this.handler.removeCallbacksAndMessages(null);
        }
        releaseManager();
        releaseListeners();
        int i2 = nextState + 57;
        lastState = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent)
    {
        int i3 = nextState + 25;
        lastState = i3 % 128;
        super.onActivityResult(i, i2, intent);
        int i4 = nextState + 55;
        lastState = i4 % 128;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 40 is handled. An empty results array, which Android delivers when the
        // request is interrupted, is treated like a denial and also shows the dialog; only a grant
        // of the first permission returns quietly.
        if(!(requestCode != 40)) {
            if (grantResults.length > 0) {
                int i = lastState + 109;
                nextState = i % 128;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            showNotificationDisabledDialog();
            int i2 = nextState + 43;
            lastState = i2 % 128;
        }
    }

    /*
     *  ==== HELPER ====
     */

    private void releaseListeners()
    {
        // Undoes the registrations made in initHome and registerLocalReceiver, releases the live
        // service, and lets the More screen refresh its status if it is still added.
        if (this.foregroundListener != null) {
            Foreground.getInstance()
                    .removeListener(this.foregroundListener);
        }
        // The connectivity receiver is unregistered only when receiverRegistered says it was
        // registered, and the flag is cleared so a second call skips it; unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        if(!(this.connectivityReceiver == null)) {
            if (this.receiverRegistered) {
                int i = lastState + 45;
                nextState = i % 128;
                unregisterReceiver(this.connectivityReceiver);
                this.receiverRegistered = false;
            }
        }
        CloverApp.getInstance()
                .resetBadge();
        // localReceiver guards all three registrations made together in registerLocalReceiver: the
        // local receiver, the service receiver and the app's cancel receiver.
        if(!(this.localReceiver == null)) {
            int i = nextState + 43;
            lastState = i % 128;
           LocalBroadcastManager.getInstance(this)
                   .unregisterReceiver(this.localReceiver);
           LocalBroadcastManager.getInstance(this)
                   .unregisterReceiver(this.serviceReceiver);
           CloverApp.getInstance().unregisterCancelReceiver();
            int i2 = lastState + 83;
            nextState = i2 % 128;
        }
        releaseService();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!(supportFragmentManager == null)) {
            int i3 = nextState + 47;
            lastState = i3 % 128;
            if (!(i3 % 2 == 0)) {
                int[] iArr = new int[0];
                Object[] objArr = new Object[1];
                decodeString(iArr, 460, objArr);
                NotificationCenterFragment notificationCenterFragment = (NotificationCenterFragment) supportFragmentManager.findFragmentByTag(((String) objArr[0]).intern());
                if (notificationCenterFragment != null) {
                    notificationCenterFragment.isAdded();
                }
            } else {
                int[] iArr2 = new int[0];
                Object[] objArr2 = new Object[1];
                decodeString(iArr2, 18, objArr2);
                NotificationCenterFragment notificationCenterFragment2 = (NotificationCenterFragment) supportFragmentManager.findFragmentByTag(((String) objArr2[0]).intern());
                if (!(notificationCenterFragment2 == null)) notificationCenterFragment2.isAdded();
            }
            char[] cArr = new char[0];
            Object[] objArr3 = new Object[1];
            decryptString(cArr, View.combineMeasuredStates(0, 0) + 59113, objArr3);
            // Looks up the More screen under its tag and calls updateStatus only while it is still
            // added to the manager.
            MoreFragment moreFragment = (MoreFragment) supportFragmentManager.findFragmentByTag(((String) objArr3[0]).intern());
            if (!(moreFragment == null)) {
                if (moreFragment.isAdded()) {
                    moreFragment.updateStatus();
                }
            }
        }
    }
    static int stateCounter = 0;
    static int stateIndex = 1;
    private AppCompatImageView headerImageView;
    private long lastClickTime;
    private Bundle pendingExtras;
    LiveStreamServiceNew liveStreamService = null;
    boolean panelVisible;

    /**
     * Builds a fresh helper on the support fragment manager for the home container on each call;
     * callers chain beginAndHideAll, showFragment and commit on it, so no transaction is held
     * between calls.
     */
    public FragmentTransactionHelper createFragmentHelper() {
        FragmentTransactionHelper fragmentTransactionHelper = new FragmentTransactionHelper(getSupportFragmentManager(),
                R.id.home_fragment_container);
        int next = stateIndex + 23;
        stateCounter = next % 128;
        int parity = next % 2;
        return fragmentTransactionHelper;
    }

    /**
     * Every screen change in this class goes through here: one transaction hides all fragments in
     * the container and shows the given one, so only one home screen is visible at a time.
     */
    public void showFragment(BasicFragment basicFragment) {
        int next = stateCounter + 115;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            createFragmentHelper().beginAndHideAll().showFragment(basicFragment).commit();
        } else {
            createFragmentHelper().beginAndHideAll().showFragment(basicFragment).commit();
            try {
                int unused = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    void openDiscover() {
        // Each call shows a new DiscoverFragment instead of reusing an existing one.
        showFragment(new DiscoverFragment());
        int next = stateCounter + 117;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    void openLiveStream() {
        // Each call shows a new LiveStreamFragment instead of reusing an existing one.
        showFragment(new LiveStreamFragment());
        int next = stateCounter + 45;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    // Opens the profile screen when the stream belongs to the signed-in user, else the stream itself.
    private void routeLiveStreamBundle(String key, Bundle bundle) {
        // The Live screen is switched to first in every case. If a LiveStreamFragment is already
        // registered under its tag, the shared Tab state is reset before a new instance is shown;
        // otherwise the newInstance factory is used.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int[] encoded = {2002407407, -1921865808};
        int length = 4 - View.combineMeasuredStates(0, 0);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        if ((supportFragmentManager.findFragmentByTag(((String) result[0]).intern()) instanceof LiveStreamFragment ? 2 : 22)
                != 22) {
            LiveStreamFragment.Tab.INSTANCE.reset();
            openLiveStream();
            int next = stateIndex + 101;
            stateCounter = next % 128;
            int parity = next % 2;
        } else {
            showFragment(LiveStreamFragment.Companion.newInstance());
        }
        // Only the icons change to show Live; the bar's selection itself is not touched here.
        updateTabIcons(0);
        LiveStreamInfo liveStreamInfo;
        // From API 33 the typed getParcelable overload is used, older versions use the untyped one
        // with a cast; both read the same key and can return null.
        if (Build.VERSION.SDK_INT >= 33) {
            int next = stateCounter + 7;
            stateIndex = next % 128;
            Object infoKey;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                int[] encodedKey = {-1419415895, 754542097};
                int keyLength = TextUtils.indexOf("", "", 1) * 3;
                Object[] keyResult = new Object[1];
                decodeString(encodedKey, keyLength, keyResult);
                infoKey = keyResult[0];
            } else {
                int[] encodedKey = {-1419415895, 754542097};
                int keyLength = TextUtils.indexOf("", "", 0) + 4;
                Object[] keyResult = new Object[1];
                decodeString(encodedKey, keyLength, keyResult);
                infoKey = keyResult[0];
            }
            liveStreamInfo = bundle.getParcelable(((String) infoKey).intern(), LiveStreamInfo.class);
        } else {
            int[] encodedKey = {-1419415895, 754542097};
            Object[] keyResult = new Object[1];
            decodeString(encodedKey, 4, keyResult);
            liveStreamInfo = (LiveStreamInfo) bundle.getParcelable(((String) keyResult[0]).intern());
        }
        // A bundle without stream info stops after the fragment switch, with no activity started.
        if (liveStreamInfo == null) {
            return;
        }
        // The test groups as (id match) or (name match). Each side requires the streamer's value
        // to be non-empty, so an empty streamer id never matches, while the same stream can still
        // match on username.
        if (!liveStreamInfo.getStreamer().getUserId().isEmpty()
                && SessionHelper.getUserId().equals(liveStreamInfo.getStreamer().getUserId())
                || !liveStreamInfo.getStreamer().getUsername().isEmpty()
                && SessionHelper.getUser().getUserName().equals(liveStreamInfo.getStreamer().getUsername())) {
            // The user's own stream opens the profile screen instead of the viewer, reusing it
            // when it is already on top.
            startActivity(new Intent(activityContext, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            int next = stateIndex + 125;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                try {
                    int unused = 8 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        // 805306368 is 0x30000000, FLAG_ACTIVITY_NEW_TASK (0x10000000) together with
        // FLAG_ACTIVITY_SINGLE_TOP (0x20000000); the whole bundle travels as an extra under the
        // caller's key.
        startActivity(new Intent(activityContext, LiveStreamActivity.class).setFlags(805306368).putExtra(key, bundle));
    }

    /**
     * Nests the caller's bundle under key inside a new arguments bundle, so it is read back with
     * getBundle(key) from the fragment's arguments; the keyboard listener lets the screen hide the
     * tab bar through onPartyTabKeyboardOpen.
     */
    private void openPartyFragmentWithArgs(String key, Bundle bundle) {
        Bundle bundle2 = new Bundle();
        bundle2.putBundle(key, bundle);
        PartyFragment partyFragment = new PartyFragment();
        partyFragment.setOnKeyboardOpenListener(this);
        partyFragment.setArguments(bundle2);
        showFragment(partyFragment);
        int current;
        try {
            current = stateIndex;
        } catch (Exception e) {
            throw e;
        }
        int next = current + 81;
        int wrapped = next % 128;
        try {
            stateCounter = wrapped;
        } catch (Exception e) {
            throw e;
        }
        int parity = next % 2;
    }

    /**
     * Same as openPartyFragmentWithArgs without arguments; the keyboard listener is set before the
     * fragment is shown.
     */
    void openPartyFragment() {
        PartyFragment partyFragment = new PartyFragment();
        try {
            partyFragment.setOnKeyboardOpenListener(this);
        } catch (Exception e) {
            throw e;
        }
        try {
            showFragment(partyFragment);
        } catch (Exception e) {
            throw e;
        }
        int next = stateIndex + 3;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Tells the Notifications and More screens the member status, asking the server first when the
     * current user has an id. fragmentsShowing blocks overlapping requests: a second call while
     * one is in flight returns at once, and each of the three answers clears it before notifying.
     */
    public void refreshFragmentsState(final boolean showClubWelcome) {
        int i = stateIndex + 35;
        stateCounter = i % 128;
        int i1 = i % 2;
        if (fragmentsShowing) {
            int i2 = stateCounter + 113;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        fragmentsShowing = true;
        // Without an id the fragments are notified at once with an empty tier and the caller's
        // showClubWelcome.
        if (SessionHelper.getInstance().getCurrentUser().hasId()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            int[] is = {-1599494685, 991327029, -2059118147, -1192349450, -2093770584, -298157046, 1585489506,
                    -820805977, -806886094, -88045924};
            Object[] os = new Object[1];
            decodeString(is, 18, os);
            NotificationCenterFragment notificationFragment = (NotificationCenterFragment) supportFragmentManager
                    .findFragmentByTag(((String) os[0]).intern());
            if (notificationFragment != null) {
                // Both screens, when present, show loading until notifyFragments clears it.
                notificationFragment.setLoading(true);
            }
            char[] cs = {'\ue939', '\u0ff2', '\u24d4', '\u5daa'};
            int offset = "%1$s".codePointAt(1) + 59064;
            Object[] os1 = new Object[1];
            decryptString(cs, offset, os1);
            MoreFragment moreFragment = (MoreFragment) supportFragmentManager
                    .findFragmentByTag(((String) os1[0]).intern());
            if (moreFragment != null) {
                moreFragment.setLoading(true);
            }
            new CloverAPI(context).checkMemberPermission(new CloverAPI.OnMemberPermissionListener() {
                @Override
                public void onYes(boolean isMember) {
                    // A yes answer always passes an empty tier and true, whatever isMember and
                    // showClubWelcome are; a no answer passes the tier with false; an error falls
                    // back to the caller's showClubWelcome.
                    fragmentsShowing = false;
                    notifyFragments("", true);
                }

                @Override
                public void onNo(String tier) {
                    fragmentsShowing = false;
                    notifyFragments(tier, false);
                }

                @Override
                public void onError(String error) {
                    fragmentsShowing = false;
                    notifyFragments("", showClubWelcome);
                }
            });
            return;
        }
        fragmentsShowing = false;
        notifyFragments("", showClubWelcome);
    }

    public void showNotifications() {
        // Always shows a new NotificationCenterFragment with no arguments, so it opens on its
        // default inner tab.
        showFragment(new NotificationCenterFragment());
        try {
            int next = stateCounter + 125;
            stateIndex = next % 128;
            int parity = next % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Opens the notification center on a given inner tab. When no NotificationCenterFragment is
     * registered under the tag, a new one is created with the tab stored as an int argument and
     * shown, so the fragment receives the tab at creation.
     */
    public void showNotificationCenter(int tab) {
        int next = stateIndex + 11;
        stateCounter = next % 128;
        Fragment fragment;
        existing: {
            if ((next % 2 != 0 ? 37 : 26) != 26) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                int[] encoded = {};
                int length = 74 % super.getResources().getString(R.string.exo_track_resolution).substring(1, 4).length();
                Object[] result = new Object[1];
                decodeString(encoded, length, result);
                fragment = supportFragmentManager.findFragmentByTag(((String) result[0]).intern());
                if (fragment instanceof NotificationCenterFragment) {
                    break existing;
                }
            } else {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                int[] encoded = {};
                int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 14;
                Object[] result = new Object[1];
                decodeString(encoded, length, result);
                fragment = supportFragmentManager.findFragmentByTag(((String) result[0]).intern());
                if ((fragment instanceof NotificationCenterFragment ? 98 : 51) == 98) {
                    break existing;
                }
            }
            Bundle bundle = new Bundle();
            int[] encoded = {};
            int length = getApplicationInfo().targetSdkVersion - 25;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            bundle.putInt(((String) result[0]).intern(), tab);
            NotificationCenterFragment notificationCenterFragment = new NotificationCenterFragment();
            notificationCenterFragment.setArguments(bundle);
            showFragment(notificationCenterFragment);
            return;
        }
        int next2 = stateIndex + 89;
        stateCounter = next2 % 128;
        int parity = next2 % 2;
        showNotifications();
        ((NotificationCenterFragment) fragment).selectTab(tab);
    }

    // Shows the first More-tab screen that is still held by the fragment manager, else a new MoreFragment.
    void showCurrentTabFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        char[] chars = {};
        int length = getPackageName().length() + 2983;
        Object[] result = new Object[1];
        decryptString(chars, length, result);
        LiveStreamVIPLadderFragment liveStreamVIPLadderFragment = (LiveStreamVIPLadderFragment) supportFragmentManager.findFragmentByTag(((String) result[0])
                .intern());
        // The screens are checked in a fixed order: VIP ladder, access code, perks, lounge,
        // favorites, passed, viewed you, followers, mods. The first one still registered is shown
        // and the search stops, so with both Favorites and Followers present Favorites wins; only
        // when none is found is a new MoreFragment shown.
        if ((liveStreamVIPLadderFragment != null ? 1 : 0) != 1) {
            int[] encoded = {};
            int accessCodeLength = Gravity.getAbsoluteGravity(0, 0) + 28;
            Object[] accessCodeResult = new Object[1];
            decodeString(encoded, accessCodeLength, accessCodeResult);
            LiveStreamVIPAccessCodeFragment liveStreamVIPAccessCodeFragment = (LiveStreamVIPAccessCodeFragment) supportFragmentManager.findFragmentByTag(((String) accessCodeResult[0])
                    .intern());
            if ((liveStreamVIPAccessCodeFragment != null ? 1 : 0) != 0) {
                int next = stateIndex + 115;
                stateCounter = next % 128;
                int parity = next % 2;
                createFragmentHelper().beginAndHideAll().showFragment(liveStreamVIPAccessCodeFragment).commit();
                return;
            }
            char[] perksChars = {};
            int perksLength = getApplicationInfo().targetSdkVersion + 29030;
            Object[] perksResult = new Object[1];
            decryptString(perksChars, perksLength, perksResult);
            LiveStreamVIPPerksFragment liveStreamVIPPerksFragment = (LiveStreamVIPPerksFragment) supportFragmentManager.findFragmentByTag(((String) perksResult[0])
                    .intern());
            if (liveStreamVIPPerksFragment != null) {
                createFragmentHelper().beginAndHideAll().showFragment(liveStreamVIPPerksFragment).commit();
                return;
            }
            int[] loungeEncoded = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int loungeLength = 15 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] loungeResult = new Object[1];
            decodeString(loungeEncoded, loungeLength, loungeResult);
            LiveStreamVIPLoungeFragment liveStreamVIPLoungeFragment = (LiveStreamVIPLoungeFragment) supportFragmentManager.findFragmentByTag(((String) loungeResult[0])
                    .intern());
            if (liveStreamVIPLoungeFragment != null) {
                int next = stateIndex + 67;
                stateCounter = next % 128;
                int parity = next % 2;
                createFragmentHelper().beginAndHideAll().showFragment(liveStreamVIPLoungeFragment).commit();
                return;
            }
            char[] favoritesChars = {};
            int favoritesLength = getApplicationInfo().targetSdkVersion + 61178;
            Object[] favoritesResult = new Object[1];
            decryptString(favoritesChars, favoritesLength, favoritesResult);
            FavoritesFragment favoritesFragment = (FavoritesFragment) supportFragmentManager.findFragmentByTag(((String) favoritesResult[0])
                    .intern());
            if (favoritesFragment != null) {
                createFragmentHelper().beginAndHideAll().showFragment(favoritesFragment).commit();
                return;
            }
            char[] passedChars = {};
            int passedLength = getApplicationInfo().targetSdkVersion + 31354;
            Object[] passedResult = new Object[1];
            decryptString(passedChars, passedLength, passedResult);
            PassedFragment passedFragment = (PassedFragment) supportFragmentManager.findFragmentByTag(((String) passedResult[0])
                    .intern());
            if ((passedFragment != null ? 0 : 1) != 0) {
                char[] viewedChars = {};
                int viewedLength = getApplicationInfo().targetSdkVersion + 43100;
                Object[] viewedResult = new Object[1];
                decryptString(viewedChars, viewedLength, viewedResult);
                ViewedYouFragment viewedYouFragment = (ViewedYouFragment) supportFragmentManager.findFragmentByTag(((String) viewedResult[0])
                        .intern());
                if (viewedYouFragment != null) {
                    createFragmentHelper().beginAndHideAll().showFragment(viewedYouFragment).commit();
                    return;
                }
                int[] followersEncoded = {};
                int followersLength = 13 - MotionEvent.axisFromString("");
                Object[] followersResult = new Object[1];
                decodeString(followersEncoded, followersLength, followersResult);
                FollowersFragment followersFragment = (FollowersFragment) supportFragmentManager.findFragmentByTag(((String) followersResult[0])
                        .intern());
                if (followersFragment != null) {
                    createFragmentHelper().beginAndHideAll().showFragment(followersFragment).commit();
                    int next = stateCounter + 97;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    return;
                }
                char[] modsChars = {};
                int modsLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 17113;
                Object[] modsResult = new Object[1];
                decryptString(modsChars, modsLength, modsResult);
                ModsFragment modsFragment = (ModsFragment) supportFragmentManager.findFragmentByTag(((String) modsResult[0])
                        .intern());
                if (modsFragment != null) {
                    createFragmentHelper().beginAndHideAll().showFragment(modsFragment).commit();
                    return;
                }
                createFragmentHelper().beginAndHideAll().showFragment(new MoreFragment()).commit();
                return;
            }
            int next = stateCounter + 85;
            stateIndex = next % 128;
            int parity = next % 2;
            createFragmentHelper().beginAndHideAll().showFragment(passedFragment).commit();
            return;
        }
        createFragmentHelper().beginAndHideAll().showFragment(liveStreamVIPLadderFragment).commit();
    }
    static int rollingSeed = 0;
    static int rollingState = 1;
    AppCompatImageView iconView;
    /**
     * Public and used by processPendingBundle for its tab 4 targets and by the fifth-tab result
     * accessors; it is set to null once its bundle is delivered.
     */
    public BaseParamCallback<Bundle> pendingCallback;
    /**
     * Bundle read from the launch intent by processPendingBundle; getPendingResult hands it to the
     * tab listener, and clearPendingExtras does not reset it.
     */
    private Bundle extrasBundle;
    BaseParamCallback<Bundle> tabZeroCallback;
    private BaseParamCallback<Bundle> tabThreeCallback;
    private BaseParamCallback<Bundle> tabOneCallback;

    /**
     * Routes the bundle passed in the launch intent to the tab it targets.
     * Returns true when the bundle was handled or deferred until the tab is shown.
     */
    private boolean processPendingBundle() {
        int seed = rollingSeed + 39;
        rollingState = seed % 128;
        Bundle bundleExtra;
        if (seed % 2 == 0) {
            // The extra is read into extrasBundle first; a missing bundle clears the pending
            // extras and reports not handled, so handleIntent can try its other routes.
            Intent intent = getIntent();
            int[] bundleKeyData = {};
            int bundleKey = super.getResources().getString(R.string.exo_item_list).substring(0, 2).codePointAt(2) * 88;
            Object[] bundleKeyName = new Object[1];
            decodeString(bundleKeyData, bundleKey, bundleKeyName);
            bundleExtra = intent.getBundleExtra(((String) bundleKeyName[0]).intern());
            extrasBundle = bundleExtra;
            if (bundleExtra == null) {
                clearPendingExtras();
                return false;
            }
        } else {
            Intent intent = getIntent();
            int[] bundleKeyData = {};
            int bundleKey = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 25;
            Object[] bundleKeyName = new Object[1];
            decodeString(bundleKeyData, bundleKey, bundleKeyName);
            bundleExtra = intent.getBundleExtra(((String) bundleKeyName[0]).intern());
            extrasBundle = bundleExtra;
            if ((bundleExtra != null ? 19 : 97) == 97) {
                clearPendingExtras();
                return false;
            }
        }
        // An empty bundle is treated like a missing one and ends in the not-handled exit at the
        // bottom.
        if (!bundleExtra.isEmpty()) {
            int nextSeed = rollingSeed + 95;
            rollingState = nextSeed % 128;
            int parity = nextSeed % 2;
            Bundle bundle = extrasBundle;
            int[] typeKeyData = {};
            int typeKey = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 7;
            Object[] typeKeyName = new Object[1];
            decodeString(typeKeyData, typeKey, typeKeyName);
            // A bundle without the type key opens the Live screen and counts as handled.
            if ((bundle.containsKey(((String) typeKeyName[0]).intern()) ? 0 : 1) != 1) {
                Bundle source = extrasBundle;
                int[] valueKeyData = {};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int valueKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10;
                Object[] valueKeyName = new Object[1];
                decodeString(valueKeyData, valueKey, valueKeyName);
                String target = source.getString(((String) valueKeyName[0]).intern());
                // A missing target string returns false without clearing anything, unlike the
                // other not-handled exits.
                if (target == null) {
                    return false;
                }
                // The current selection decides whether a matched target is delivered now or
                // deferred until its tab is selected.
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                char[] tabZeroData = {};
                int tabZeroKey = TextUtils.getOffsetBefore("", 0) + 11801;
                Object[] tabZeroName = new Object[1];
                decryptString(tabZeroData, tabZeroKey, tabZeroName);
                if (target.equals(((String) tabZeroName[0]).intern())) {
                    // The callback is stored in its field before the check, so when tab 0 is not
                    // current the selection listener finds it after selectTab. When tab 0 is
                    // already current no selection event would follow, so it runs here and is
                    // cleared along with the pending extras.
                    BaseParamCallback<Bundle> callback = tabZeroCallback = new BaseParamCallback<Bundle>() {
                        @Override
                        public void onResult(Bundle result) {
                        }
                    };
                    if (selectedTabPosition == 0) {
                        callback.onResult(extrasBundle);
                        tabZeroCallback = null;
                        clearPendingExtras();
                    } else {
                        selectTab(0);
                    }
                } else {
                    int[] tabOneData = {};
                    int tabOneKey = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] tabOneName = new Object[1];
                    decodeString(tabOneData, tabOneKey, tabOneName);
                    // Same pattern for tab 1, keeping the callback in tabOneCallback.
                    if (target.equals(((String) tabOneName[0]).intern())) {
                        BaseParamCallback<Bundle> callback = tabOneCallback = new BaseParamCallback<Bundle>() {
                            @Override
                            public void onResult(Bundle result) {
                            }
                        };
                        if (selectedTabPosition == 1) {
                            callback.onResult(extrasBundle);
                            tabOneCallback = null;
                            clearPendingExtras();
                        } else {
                            selectTab(1);
                        }
                    } else {
                        int[] tabThreeData = {};
                        int tabThreeKey = getApplicationInfo().targetSdkVersion - 10;
                        Object[] tabThreeName = new Object[1];
                        decodeString(tabThreeData, tabThreeKey, tabThreeName);
                        // Same pattern for tab 3 in tabThreeCallback, the field
                        // processIntentExtras also uses for tab 3, so the router that runs later
                        // replaces an earlier deferred callback.
                        if (target.equals(((String) tabThreeName[0]).intern())) {
                            BaseParamCallback<Bundle> callback = tabThreeCallback = new BaseParamCallback<Bundle>() {
                                @Override
                                public void onResult(Bundle result) {
                                }
                            };
                            if (selectedTabPosition == 3) {
                                callback.onResult(extrasBundle);
                                tabThreeCallback = null;
                                clearPendingExtras();
                                int stepSeed = rollingSeed + 33;
                                rollingState = stepSeed % 128;
                                int stepParity = stepSeed % 2;
                            } else {
                                selectTab(3);
                            }
                        } else {
                            char[] redirectData = {};
                            int redirectKey = KeyEvent.getDeadChar(0, 0) + 29077;
                            Object[] redirectName = new Object[1];
                            decryptString(redirectData, redirectKey, redirectName);
                            // This target selects More with pendingCallback cleared, so More opens
                            // with nothing to deliver and the extras stay until cleared elsewhere.
                            if ((target.equals(((String) redirectName[0]).intern()) ? 16 : 24) != 16) {
                                int[] tabFourData = {};
                                int tabFourKey = getApplicationInfo().targetSdkVersion - 19;
                                Object[] tabFourName = new Object[1];
                                decodeString(tabFourData, tabFourKey, tabFourName);
                                // Two targets lead to More; both store pendingCallback and deliver
                                // at once only when tab 4 is already selected.
                                if (target.equals(((String) tabFourName[0]).intern())) {
                                    BaseParamCallback<Bundle> callback = new BaseParamCallback<Bundle>() {
                                        @Override
                                        public void onResult(Bundle result) {
                                        }
                                    };
                                    pendingCallback = callback;
                                    if ((selectedTabPosition == 4 ? 25 : 79) != 79) {
                                        int stepSeed = rollingSeed + 43;
                                        rollingState = stepSeed % 128;
                                        if (stepSeed % 2 == 0) {
                                            callback.onResult(extrasBundle);
                                            pendingCallback = null;
                                            clearPendingExtras();
                                            try {
                                                int quotient = 87 / 0;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        } else {
                                            callback.onResult(extrasBundle);
                                            pendingCallback = null;
                                            clearPendingExtras();
                                        }
                                    } else {
                                        selectTab(4);
                                    }
                                } else {
                                    int[] tabFourAltData = {};
                                    Object[] tabFourAltName = new Object[1];
                                    decodeString(tabFourAltData, 14, tabFourAltName);
                                    if (target.equals(((String) tabFourAltName[0]).intern())) {
                                        BaseParamCallback<Bundle> callback = pendingCallback = new BaseParamCallback<Bundle>() {
                                            @Override
                                            public void onResult(Bundle result) {
                                            }
                                        };
                                        if (selectedTabPosition == 4) {
                                            callback.onResult(extrasBundle);
                                            pendingCallback = null;
                                            clearPendingExtras();
                                        } else {
                                            selectTab(4);
                                        }
                                    } else {
                                        // An unrecognised target opens Live and drops the pending
                                        // extras.
                                        openLiveStream();
                                        clearPendingExtras();
                                    }
                                }
                            } else {
                                pendingCallback = null;
                                selectTab(4);
                                int stepSeed = rollingSeed + 73;
                                rollingState = stepSeed % 128;
                                int stepParity = stepSeed % 2;
                            }
                        }
                    }
                }
            } else {
                openLiveStream();
                clearPendingExtras();
            }
            // Any non-empty bundle that got this far counts as handled, including deferred targets
            // whose bundle waits for the tab listener.
            return true;
        }
        clearPendingExtras();
        return false;
    }

    // Drops the pending extras bundle and removes the consumed extra from the launch intent.
    private void clearPendingExtras() {
        int flow = lastSequence + 53;
        recentSequence = flow % 128;
        int flowParity = flow % 2;
        // pendingExtras is emptied in place before the reference is dropped, so any other holder
        // of the same Bundle sees it empty; callbacks must be given the bundle before this runs.
        Bundle bundle = this.pendingExtras;
        if (bundle != null) {
            int clearFlow = recentSequence + 17;
            lastSequence = clearFlow % 128;
            int clearParity = clearFlow % 2;
            bundle.clear();
            this.pendingExtras = null;
            int doneFlow = lastSequence + 71;
            recentSequence = doneFlow % 128;
            int doneParity = doneFlow % 2;
        }
        Intent intent = getIntent();
        char[] extrasKey = {};
        int extrasOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 37629;
        Object[] extrasResult = new Object[1];
        decryptString(extrasKey, extrasOffset, extrasResult);
        // Removing the consumed extra from the intent keeps a later read of getIntent from routing
        // the same request twice.
        if (intent.hasExtra(((String) extrasResult[0]).intern())) {
            Intent launchIntent = getIntent();
            char[] removeKey = {};
            int removeOffset = getApplicationInfo().targetSdkVersion + 37600;
            Object[] removeResult = new Object[1];
            decryptString(removeKey, removeOffset, removeResult);
            launchIntent.removeExtra(((String) removeResult[0]).intern());
        }
    }

    // Routes the action carried in the launch intent's extras to a tab, a dialog or an activity.
    private boolean processIntentExtras() {
        int flow = recentSequence + 61;
        lastSequence = flow % 128;
        int flowParity = flow % 2;
        Intent intent = getIntent();
        char[] pendingKey = {};
        double quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int pendingOffset = (quartSeconds > 0.0 ? 1 : quartSeconds == 0.0 ? 0 : -1) + 37633;
        Object[] pendingResult = new Object[1];
        decryptString(pendingKey, pendingOffset, pendingResult);
        // pendingExtras is the bundle later handed to tab callbacks through getPendingParam;
        // baseExtras, read separately, decides the action.
        this.pendingExtras = intent.getBundleExtra(((String) pendingResult[0]).intern());
        Intent launchIntent = getIntent();
        char[] extrasKey = {};
        int extrasOffset = KeyEvent.normalizeMetaState(0) + 37633;
        Object[] extrasResult = new Object[1];
        decryptString(extrasKey, extrasOffset, extrasResult);
        Bundle baseExtras = launchIntent.getBundleExtra(((String) extrasResult[0]).intern());
        // A missing or empty bundle ends in the not-handled exit at the bottom.
        if (baseExtras != null && !baseExtras.isEmpty()) {
            int keyFlow = recentSequence + 83;
            lastSequence = keyFlow % 128;
            if (keyFlow % 2 != 0) {
                char[] actionKey = {};
                int actionOffset = "1$".codePointAt(1) << 27600;
                Object[] actionResult = new Object[1];
                decryptString(actionKey, actionOffset, actionResult);
                // Extras without an action key open Live and count as handled.
                if (!baseExtras.containsKey(((String) actionResult[0]).intern())) {
                    openLiveStream();
                    clearPendingExtras();
                    return true;
                }
            } else {
                char[] actionKey = {};
                int actionOffset = "".codePointAt(1) + 708;
                Object[] actionResult = new Object[1];
                decryptString(actionKey, actionOffset, actionResult);
                if (!baseExtras.containsKey(((String) actionResult[0]).intern())) {
                    openLiveStream();
                    clearPendingExtras();
                    return true;
                }
            }
            int valueFlow = lastSequence + 33;
            recentSequence = valueFlow % 128;
            String action;
            if (valueFlow % 2 == 0) {
                char[] valueKey = {};
                int valueOffset = 20925 - ViewConfiguration.getKeyRepeatTimeout() / 75;
                Object[] valueResult = new Object[1];
                decryptString(valueKey, valueOffset, valueResult);
                action = baseExtras.getString(((String) valueResult[0]).intern());
                // A null action clears the extras and reports not handled.
                if (action == null) {
                    clearPendingExtras();
                    return false;
                }
            } else {
                char[] valueKey = {};
                int valueOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 757;
                Object[] valueResult = new Object[1];
                decryptString(valueKey, valueOffset, valueResult);
                action = baseExtras.getString(((String) valueResult[0]).intern());
                if (action == null) {
                    clearPendingExtras();
                    return false;
                }
            }
            int selectedTabPosition = this.tabLayout.getSelectedTabPosition();
            char[] messageActionKey = {};
            int messageActionOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) + 40462;
            Object[] messageActionResult = new Object[1];
            decryptString(messageActionKey, messageActionOffset, messageActionResult);
            // The message action shows one of two messages, through GlobalDialogs for a restricted
            // session and as a plain message otherwise, then opens Live.
            if (action.equals(((String) messageActionResult[0]).intern())) {
                if (SessionHelper.isRestricted()) {
                    int dialogFlow = recentSequence + 29;
                    lastSequence = dialogFlow % 128;
                    GlobalDialogs dialogs;
                    Object message;
                    if (dialogFlow % 2 != 0) {
                        dialogs = GlobalDialogs.getInstance();
                        char[] messageKey = {};
                        int messageOffset = 18452 >>> getApplicationInfo().targetSdkVersion;
                        Object[] messageResult = new Object[1];
                        decryptString(messageKey, messageOffset, messageResult);
                        message = messageResult[0];
                    } else {
                        dialogs = GlobalDialogs.getInstance();
                        char[] messageKey = {};
                        int messageOffset = getApplicationInfo().targetSdkVersion + 15040;
                        Object[] messageResult = new Object[1];
                        decryptString(messageKey, messageOffset, messageResult);
                        message = messageResult[0];
                    }
                    dialogs.showMessage(this, ((String) message).intern());
                } else {
                    char[] messageKey = {};
                    int messageOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 44347;
                    Object[] messageResult = new Object[1];
                    decryptString(messageKey, messageOffset, messageResult);
                    Utilities.showMessage(this, ((String) messageResult[0]).intern());
                }
                openLiveStream();
            } else {
                char[] firstTabKey = {};
                int firstTabOffset = 49639 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] firstTabResult = new Object[1];
                decryptString(firstTabKey, firstTabOffset, firstTabResult);
                // Tab actions store a callback, run it at once when the tab is current and
                // otherwise select the tab. Material TabLayout calls its selection listeners
                // synchronously from select, so the listener can read the callback and
                // pendingExtras before the clear at the end of this method.
                if (action.equals(((String) firstTabResult[0]).intern())) {
                    this.proxyCallback = new BaseParamCallback<Bundle>() {
                        @Override
                        public void onResult(Bundle bundle) {
                        }
                    };
                    // Unlike the other tab branches this one does not clear the extras itself; the
                    // clear at the end of the method covers it.
                    if (selectedTabPosition == 0) {
                        this.proxyCallback.onResult(this.pendingExtras);
                        this.proxyCallback = null;
                    } else {
                        selectTab(0);
                    }
                } else {
                    char[] secondTabKey = {};
                    int secondTabOffset = getApplicationInfo().targetSdkVersion + 23786;
                    Object[] secondTabResult = new Object[1];
                    decryptString(secondTabKey, secondTabOffset, secondTabResult);
                    if (action.equals(((String) secondTabResult[0]).intern())) {
                        this.defaultCallback = new BaseParamCallback<Bundle>() {
                            @Override
                            public void onResult(Bundle bundle) {
                            }
                        };
                        if (selectedTabPosition == 1) {
                            this.defaultCallback.onResult(this.pendingExtras);
                            this.defaultCallback = null;
                            clearPendingExtras();
                        } else {
                            selectTab(1);
                        }
                    } else {
                        int[] fourthTabKey = {};
                        int fourthTabOffset = getApplicationInfo().targetSdkVersion - 6;
                        Object[] fourthTabResult = new Object[1];
                        decodeString(fourthTabKey, fourthTabOffset, fourthTabResult);
                        if (action.equals(((String) fourthTabResult[0]).intern())) {
                            this.tabThreeCallback = new BaseParamCallback<Bundle>() {
                                @Override
                                public void onResult(Bundle bundle) {
                                }
                            };
                            if (selectedTabPosition == 3) {
                                this.tabThreeCallback.onResult(this.pendingExtras);
                                this.tabThreeCallback = null;
                                clearPendingExtras();
                            } else {
                                selectTab(3);
                            }
                        } else {
                            char[] fifthTabKey = {};
                            int fifthTabOffset = "".codePointAt(3) + 18858;
                            Object[] fifthTabResult = new Object[1];
                            decryptString(fifthTabKey, fifthTabOffset, fifthTabResult);
                            if (action.equals(((String) fifthTabResult[0]).intern())) {
                                this.stubCallback = new BaseParamCallback<Bundle>() {
                                    @Override
                                    public void onResult(Bundle bundle) {
                                    }
                                };
                                if (selectedTabPosition == 4) {
                                    int tabFlow = recentSequence + 51;
                                    lastSequence = tabFlow % 128;
                                    int tabParity = tabFlow % 2;
                                    this.stubCallback.onResult(this.pendingExtras);
                                    this.stubCallback = null;
                                    clearPendingExtras();
                                } else {
                                    selectTab(4);
                                }
                            } else {
                                char[] favoritesKey = {};
                                int favoritesOffset = getPackageName().codePointAt(8) + 13253;
                                Object[] favoritesResult = new Object[1];
                                decryptString(favoritesKey, favoritesOffset, favoritesResult);
                                // The favorites action selects More and opens FavoritesActivity on
                                // top, reusing it when it is already the top activity.
                                if (action.equals(((String) favoritesResult[0]).intern())) {
                                    selectTab(4);
                                    Intent favoritesIntent = new Intent(this, FavoritesActivity.class);
                                    favoritesIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(favoritesIntent);
                                } else {
                                    openLiveStream();
                                }
                            }
                        }
                    }
                }
            }
            // Every routed action ends with the extras cleared and reports handled.
            clearPendingExtras();
            return true;
        }
        clearPendingExtras();
        return false;
    }

    /**
     * Runs both routers in turn, and both always run. Only when neither handled the intent does it
     * fall back to showing Live, with a boolean argument when the intent carries one particular
     * extra.
     */
    private void handleIntent() {
        int flow = recentSequence + 41;
        lastSequence = flow % 128;
        int flowParity = flow % 2;
        boolean startupHandled = processPendingBundle();
        boolean extrasHandled = processIntentExtras();
        if (!startupHandled) {
            int checkFlow = recentSequence + 89;
            lastSequence = checkFlow % 128;
            if (checkFlow % 2 != 0) {
                ((Object) null).hashCode();
                if (extrasHandled) {
                    return;
                }
            } else if (extrasHandled) {
                return;
            }
            int liveFlow = recentSequence + 31;
            lastSequence = liveFlow % 128;
            int liveParity = liveFlow % 2;
            Intent intent = getIntent();
            int[] liveKey = {};
            int liveOffset = Color.rgb(0, 0, 0) + 16777238;
            Object[] liveResult = new Object[1];
            decodeString(liveKey, liveOffset, liveResult);
            // The extra is removed before the fragment is created, so routing the same intent
            // again does not repeat this step; the fragment receives a single boolean argument set
            // to true.
            if (intent.hasExtra(((String) liveResult[0]).intern())) {
                Intent launchIntent = getIntent();
                int[] removeKey = {};
                Object[] removeResult = new Object[1];
                decodeString(removeKey, 22, removeResult);
                launchIntent.removeExtra(((String) removeResult[0]).intern());
                Bundle argumentBundle = new Bundle();
                int[] argumentKey = {};
                int argumentOffset = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] argumentResult = new Object[1];
                decodeString(argumentKey, argumentOffset, argumentResult);
                argumentBundle.putBoolean(((String) argumentResult[0]).intern(), true);
                LiveStreamFragment streamFragment = new LiveStreamFragment();
                streamFragment.setArguments(argumentBundle);
                showFragment(streamFragment);
                return;
            }
            // Default screen when nothing was routed.
            openLiveStream();
        }
    }
    static int lastSequence = 0;
    private BaseParamCallback<Bundle> defaultCallback;
    BaseParamCallback<Bundle> stubCallback;
    private BaseParamCallback<Bundle> proxyCallback;
    private boolean isHandled;
    private long pendingTimestamp;
    private AppCompatImageView imageView;

    static int recentSequence = 1;
    // Branch counters, updated from each other along every path
    static int callCounter = 0;
    static int callIndex = 1;
    ConstraintLayout rootLayout;
    boolean hasLaunched;
    /**
     * Must be true for checkNotificationPermission to show its dialog.
     */
    boolean isReady;
    private boolean useTypedData;
    boolean showRetry;
    private boolean isLoading;
    /**
     * In-flight flag of requestHomeData, cleared through setHomeRequested.
     */
    boolean isRequested;
    /**
     * Set once syncIfConfigChanged sends its read, so later calls do not send another.
     */
    private boolean isSyncRequested;

    /**
     * Counts calls in preferences and shows the prompt dialog once the count reaches the
     * DeviceSettings limit. The stored value plus one is compared with the limit: for a limit of
     * 3, a stored 1 gives 2, which is below the limit, so 2 is written; a stored 2 gives 3, so the
     * dialog path runs.
     */
    private void checkPromptLimit() {
        int limit = DeviceSettings.getInstance().getPromptLimit();
        PreferencesManager manager = PreferencesManager.getInstance();
        Integer integer = 0;
        char[] cs = {};
        int i = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3) + 41133;
        Object[] os = new Object[1];
        decryptString(cs, i, os);
        int i1 = Utilities.toInt(manager.getValue(((String) os[0]).intern(), integer)) + 1;
        // With a stored count of 0 or more, a limit of 0 or 1 sends every call down the dialog
        // path, since the incremented count is at least 1.
        if ((i1 < limit ? 1 : 0) != 1) {
            if (DeviceSettings.getInstance().isPromptEnabled()) {
                int i2 = callIndex + 9;
                callCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    boolean suppress = Global.getInstance().suppressNextDialog;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    // A set suppressNextDialog flag is used up here: it is cleared and the dialog
                    // skipped, and nothing is written, so the next call reaches the limit again.
                    if (suppress) {
                        Global.getInstance().suppressNextDialog = false;
                        return;
                    }
                } else if (Global.getInstance().suppressNextDialog) {
                    Global.getInstance().suppressNextDialog = false;
                    return;
                }
                // Outside the foreground nothing is shown or written. Otherwise the counter is
                // reset to 0 and applied, then the dialog opens with true, where
                // checkAlternatePromptLimit passes false.
                if ((Foreground.getInstance().isResumed() ? 1 : 0) == 1) {
                    // Reset the stored count before showing the dialog
                    PreferencesManager manager1 = PreferencesManager.getInstance();
                    char[] cs1 = {};
                    int i3 = 41233 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] os1 = new Object[1];
                    decryptString(cs1, i3, os1);
                    manager1.put(((String) os1[0]).intern(), integer).apply();
                    GlobalDialogs.getInstance().showPromptDialog(this, true);
                }
            }
            return;
        }
        // Below the limit only the incremented count is stored.
        int i2 = callCounter + 67;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        // Store the increased count
        PreferencesManager manager1 = PreferencesManager.getInstance();
        char[] cs1 = {};
        int i4 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 41229;
        Object[] os1 = new Object[1];
        decryptString(cs1, i4, os1);
        manager1.put(((String) os1[0]).intern(), Integer.valueOf(i1)).apply();
    }

    /**
     * Same counting as checkPromptLimit, with the alternate limit and showPromptDialog(false). A
     * set suppressNextDialog flag is cleared and the dialog skipped; outside the foreground
     * nothing happens; otherwise the counter is reset and the dialog opens. Below the limit the
     * incremented count is written.
     */
    private void checkAlternatePromptLimit() {
        int i = DeviceSettings.getInstance().getAlternatePromptLimit();
        PreferencesManager manager = PreferencesManager.getInstance();
        Integer integer = 0;
        int[] is = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15;
        Object[] os = new Object[1];
        decodeString(is, i1, os);
        int i2 = Utilities.toInt(manager.getValue(((String) os[0]).intern(), integer)) + 1;
        if ((i2 < i ? 1 : 0) != 1) {
            if (DeviceSettings.getInstance().isPromptEnabled()) {
                int i3 = callIndex + 75;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
                if ((Global.getInstance().suppressNextDialog ? 53 : 10) != 53) {
                    if (Foreground.getInstance().isResumed()) {
                        int i5 = callIndex + 113;
                        callCounter = i5 % 128;
                        PreferencesManager manager1;
                        Object o;
                        if (i5 % 2 != 0) {
                            manager1 = PreferencesManager.getInstance();
                            int[] is1 = {};
                            int i6 = getApplicationInfo().targetSdkVersion << 46;
                            Object[] os1 = new Object[1];
                            decodeString(is1, i6, os1);
                            o = os1[0];
                        } else {
                            manager1 = PreferencesManager.getInstance();
                            int[] is1 = {};
                            int i6 = getApplicationInfo().targetSdkVersion - 17;
                            Object[] os1 = new Object[1];
                            decodeString(is1, i6, os1);
                            o = os1[0];
                        }
                        manager1.put(((String) o).intern(), integer).apply();
                        GlobalDialogs.getInstance().showPromptDialog(this, false);
                    }
                } else {
                    Global.getInstance().suppressNextDialog = false;
                    int i5 = callIndex + 107;
                    callCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        try {
                            int i6 = 72 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }
            return;
        }
        int i3 = callIndex + 51;
        callCounter = i3 % 128;
        PreferencesManager manager1;
        Object o;
        if (i3 % 2 != 0) {
            manager1 = PreferencesManager.getInstance();
            int[] is1 = {};
            int i4 = 12 / getApplicationInfo().targetSdkVersion;
            Object[] os1 = new Object[1];
            decodeString(is1, i4, os1);
            o = os1[0];
        } else {
            manager1 = PreferencesManager.getInstance();
            int[] is1 = {};
            int i4 = getApplicationInfo().targetSdkVersion - 17;
            Object[] os1 = new Object[1];
            decodeString(is1, i4, os1);
            o = os1[0];
        }
        manager1.put(((String) o).intern(), Integer.valueOf(i2)).apply();
    }

    /**
     * Decides whether to show the notifications-disabled dialog. It stops when Utilities says to
     * skip, when on API 33 or newer the first permission is already granted, or when a stored flag
     * is false. Otherwise the stored count plus one is written while it is at most the
     * notification limit: for a limit of 2, stored 0 and 1 become 1 and 2, and stored 2 gives 3,
     * over the limit.
     */
    private void checkNotificationPermission() {
        int i = callCounter + 69;
        callIndex = i % 128;
        int i1 = i % 2;
        if (Utilities.shouldSkipNotificationCheck()) {
            return;
        }
        // Before API 33 there is no notification permission to check at runtime, so only the flag
        // and counter logic applies.
        if ((Build.VERSION.SDK_INT >= 33 ? 4 : 98) == 4) {
            int i2 = callIndex + 3;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, permissions[0]) == 0) {
                return;
            }
        }
        PreferencesManager manager = PreferencesManager.getInstance();
        char[] cs = {};
        int i2 = 14009 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] os = new Object[1];
        decryptString(cs, i2, os);
        if (!manager.getFlag(((String) os[0]).intern())) {
            return;
        }
        PreferencesManager manager1 = PreferencesManager.getInstance();
        int[] is = {};
        int i3 = View.combineMeasuredStates(0, 0) + 16;
        Object[] os1 = new Object[1];
        decodeString(is, i3, os1);
        int i4 = Utilities.toInt(manager1.getValue(((String) os1[0]).intern(), Integer.valueOf(0))) + 1;
        if (i4 <= DeviceSettings.getInstance().getNotificationPromptLimit()) {
            int i5 = callIndex + 11;
            callCounter = i5 % 128;
            PreferencesManager manager2;
            Object o;
            if ((i5 % 2 != 0 ? 1 : 0) != 1) {
                manager2 = PreferencesManager.getInstance();
                int[] is1 = {};
                int i6 = getPackageName().length() + 0;
                Object[] os2 = new Object[1];
                decodeString(is1, i6, os2);
                o = os2[0];
            } else {
                manager2 = PreferencesManager.getInstance();
                int[] is1 = {};
                int i6 = 0 % getPackageName().length();
                Object[] os2 = new Object[1];
                decodeString(is1, i6, os2);
                o = os2[0];
            }
            manager2.put(((String) o).intern(), Integer.valueOf(i4)).apply();
            return;
        }
        // Over the limit the dialog shows only in the foreground with isReady set. The counter is
        // reset to 0 and the flag set to false in one apply, so later calls stop at the flag check
        // until something sets it true again.
        if (Foreground.getInstance().isResumed() && isReady) {
            int i5 = callIndex + 41;
            callCounter = i5 % 128;
            int i6 = i5 % 2;
            PreferencesManager manager2 = PreferencesManager.getInstance();
            int[] is1 = {};
            int i7 = getPackageName().codePointAt(14) - 85;
            Object[] os2 = new Object[1];
            decodeString(is1, i7, os2);
            // put returns the manager, letting both writes share one apply.
            PreferencesManager manager3 = manager2.put(((String) os2[0]).intern(), Integer.valueOf(0));
            char[] cs1 = {};
            int i8 = getApplicationInfo().targetSdkVersion + 13976;
            Object[] os3 = new Object[1];
            decryptString(cs1, i8, os3);
            manager3.put(((String) os3[0]).intern(), Boolean.FALSE).apply();
            showNotificationDisabledDialog();
        }
    }

    /**
     * Builds the dialog from its layout and wires the positive and negative actions; when the
     * dialog has no root view nothing is wired or shown.
     */
    private void showNotificationDisabledDialog() {
        CloverDialog dialog = new CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_notification_disabled).setCancelable(true)
                .build();
        View view = dialog.getRootView();
        if (view != null) {
            ((CloverButton) view.findViewById(R.id.btn_dialog_positive)).setOnClickListener(new HomeActivity$20(this));
            ((AppCompatTextView) view.findViewById(R.id.tv_dialog_negative))
                    .setOnClickListener(new HomeActivity$21(this));
            GlobalDialogs.getInstance().show(dialog);
        }
        int i = callCounter + 79;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 30 : 71) != 71) {
            try {
                int i1 = 74 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sends the home request at most once at a time: isRequested is set before the call and
     * cleared from the response handling through setHomeRequested, so calls in between return at
     * once.
     */
    private void requestHomeData() {
        int i = callCounter + 113;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 88 : 79) != 79) {
            boolean z;
            try {
                z = isRequested;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (z) {
                return;
            }
        } else if (isRequested) {
            return;
        }
        isRequested = true;
        // useTypedData selects the request variant passed to loadHome; HomeActivity$23 handles the
        // answer.
        new CloverAPI(this).loadHome(useTypedData, new HomeActivity$23(this));
        int i1 = callCounter + 91;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    private void fetchRemoteConfig() {
        // Requests the remote config with null and -1 as its first two arguments; HomeActivity$24
        // handles the answer.
        new CloverAPI(context).fetchConfig(null, -1, new HomeActivity$24(this));
        int i = callCounter + 67;
        callIndex = i % 128;
        int i1 = i % 2;
    }

    /**
     * Tears down the signed-in state: releases the live service when the context is a
     * HomeActivity, clears the session, runs a background task and removes all cookies. Each step
     * has its own try block, so one failure is logged and the remaining steps still run.
     */
    private void resetSession() {
        int i = callCounter + 83;
        callIndex = i % 128;
        int i1 = i % 2;
        // context is an inherited field; the service is released only when it refers to a
        // HomeActivity.
        if ((context instanceof HomeActivity ? 0 : 1) != 1) {
            int i2 = callIndex + 23;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
            HomeActivity homeActivity;
            try {
                homeActivity = (HomeActivity) context;
            } catch (Exception e) {
                throw e;
            }
            try {
                homeActivity.releaseService();
            } catch (Exception e) {
                throw e;
            }
        }
        l1: {
            try {
                SessionHelper.clear(context);
            } catch (Throwable e) {
                e.printStackTrace();
                break l1;
            }
            int i2 = callCounter + 7;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        try {
            // A new single-thread executor runs HomeActivity$25 off the main thread.
            Executors.newSingleThreadExecutor().execute(new HomeActivity$25(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // From API 21 cookies are removed asynchronously with HomeActivity$26 as the callback;
            // older versions sync through CookieSyncManager around the removal.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().removeAllCookies(new HomeActivity$26(this));
                return;
            }
            CookieSyncManager manager = CookieSyncManager.createInstance(context);
            manager.startSync();
            CookieManager.getInstance().removeAllCookie();
            manager.stopSync();
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Asks the server to read again when the stored value no longer equals
     * Config.getConfigValue(). A stored null or a different value leads to the read, and equal
     * values return. For stored X and config Y the read is sent once, since isSyncRequested then
     * blocks further calls.
     */
    private void syncIfConfigChanged() {
        int i = callCounter + 53;
        callIndex = i % 128;
        int i1 = i % 2 == 0 ? 86 : 34;
        int i2 = 0;
        l1: {
            String s;
            if (i1 != 86) {
                PreferencesManager manager = PreferencesManager.getInstance();
                int[] is = {};
                int i3 = getApplicationInfo().targetSdkVersion - 17;
                Object[] os = new Object[1];
                decodeString(is, i3, os);
                s = Utilities.toStringValue(manager.getValue(((String) os[0]).intern(), ""));
                if ((s != null ? 1 : i2) != 1) {
                    break l1;
                }
            } else {
                PreferencesManager manager = PreferencesManager.getInstance();
                int[] is = {};
                int i3 = getApplicationInfo().targetSdkVersion - 44;
                Object[] os = new Object[1];
                decodeString(is, i3, os);
                s = Utilities.toStringValue(manager.getValue(((String) os[0]).intern(), ""));
                if (s == null) {
                    break l1;
                }
            }
            // Nothing to do while the stored value still matches
            if (s.equals(Config.getConfigValue())) {
                return;
            }
        }
        // isSyncRequested is set but never cleared in this class, so the read runs at most once
        // per activity instance.
        if (isSyncRequested) {
            int i3 = callIndex + 47;
            callCounter = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        isSyncRequested = true;
        new CloverAPI(this).read(new HomeActivity$27(this));
    }

    // Counters stepped on every guarded branch; their parity selects the path taken.
    static int sequenceCounter = 0;
    static int sequenceCounterNext = 1;
    private boolean onConnected;
    private boolean disposed;
    private boolean loadRequested;
    private boolean submitting;
    boolean initStarted;
    boolean read;
    BaseParamCallback<Bundle> secondaryBundleCallback;

    /**
     * Chooses how purchases are checked. Nothing runs while a purchase is in progress. Without an
     * active session the billing manager is set up through initManager. With a session the check
     * is left alone when the Notifications screen is added, or when the More screen is added with
     * a connected subscription manager; otherwise observeBankState checks the bank connection.
     */
    final void checkFragments() {
        if (Global.getInstance().purchaseInProgress) {
            return;
        }
        if ((!SessionHelper.isSessionActive() ? 1 : 0) != 0) {
            int next = sequenceCounterNext + 103;
            sequenceCounter = next % 128;
            int parity = next % 2;
            initManager();
            if (parity != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if ((fragmentManager != null ? 70 : 20) == 70) {
            int[] notificationKeys = {};
            int notificationOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 18;
            Object[] notificationTag = new Object[1];
            decodeString(notificationKeys, notificationOffset, notificationTag);
            Fragment notificationFragment = (NotificationCenterFragment) fragmentManager.findFragmentByTag(((String) notificationTag[0])
                    .intern());
            if ((notificationFragment != null ? 0 : 1) != 1 && notificationFragment.isAdded()) {
                return;
            }
            char[] moreKeys = {};
            int moreOffset = getApplicationInfo().targetSdkVersion + 59080;
            Object[] moreTag = new Object[1];
            decryptString(moreKeys, moreOffset, moreTag);
            MoreFragment moreFragment = (MoreFragment) fragmentManager.findFragmentByTag(((String) moreTag[0]).intern());
            if (moreFragment != null && moreFragment.isAdded() && moreFragment.getSubscriptionManager() != null) {
                int next = sequenceCounterNext + 51;
                sequenceCounter = next % 128;
                int parity = next % 2;
                if (moreFragment.getSubscriptionManager().getConnection().isConnected()) {
                    return;
                }
            }
        }
        observeBankState();
    }

    /**
     * Connects the billing manager once, until setBillingStarted clears initStarted. If the
     * manager is ready the purchase history is queried at once; otherwise HomeActivity$28 is set
     * as callback and connect is called. Needs bankManager from initHome.
     */
    private void initManager() {
        try {
            int next = sequenceCounterNext + 7;
            sequenceCounter = next % 128;
            Exception failure;
            if ((next % 2 != 0 ? 96 : 77) != 96) {
                if (initStarted) {
                    return;
                }
            } else {
                boolean started;
                try {
                    started = initStarted;
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (started) {
                    return;
                }
            }
            try {
                initStarted = true;
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            BillSubscriptionManager billingManager;
            try {
                billingManager = bankManager.getBillingManager();
            } catch (Exception e) {
                throw e;
            }
            int ready;
            try {
                ready = billingManager.isReady() ? 1 : 0;
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            if (ready != 1) {
                bankManager.getBillingManager().setCallback(new HomeActivity$28(this)).connect();
                return;
            }
            onConnected();
            int after = sequenceCounter + 27;
            sequenceCounterNext = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets any Throwable leave unchanged, checked or not.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Queries the purchase history through the billing manager; HomeActivity$29 receives the
     * results.
     */
    private void onConnected() {
        try {
            bankManager.getBillingManager().queryPurchaseHistory(new HomeActivity$29(this));
        } catch (Exception e) {
            throw e;
        }
        int next = sequenceCounter + 115;
        sequenceCounterNext = next % 128;
        if ((next % 2 == 0 ? 96 : 19) != 19) {
            try {
                int trap = 71 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Posts a subscription purchase to the server. submitting stops a second post until
     * setSubmitting clears it. Parameters go into a TreeMap, which keeps keys sorted and accepts
     * null values, so an empty order id is sent as null.
     */
    final void submitBankPurchase(BankItem bankItem, Purchase purchase, boolean restored) {
        int next = sequenceCounter + 17;
        sequenceCounterNext = next % 128;
        int parity = next % 2;
        boolean alreadySubmitting = submitting;
        String orderId = null;
        if (alreadySubmitting) {
            int skip = sequenceCounter + 85;
            sequenceCounterNext = skip % 128;
            if ((skip % 2 == 0 ? 82 : 16) != 16) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        submitting = true;
        TreeMap params = new TreeMap<>();
        int[] orderKeys = {};
        int orderOffset = getPackageName().length() - 8;
        Object[] orderKey = new Object[1];
        decodeString(orderKeys, orderOffset, orderKey);
        String orderIdKey = ((String) orderKey[0]).intern();
        String rawOrderId = purchase.getOrderId();
        if (TextUtils.isEmpty(rawOrderId)) {
            int empty = sequenceCounterNext + 61;
            sequenceCounter = empty % 128;
            if ((empty % 2 != 0 ? 98 : 97) == 98) {
                try {
                    int trap = 44 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            orderId = rawOrderId;
        }
        params.put(orderIdKey, orderId);
        char[] timeKeys = {};
        int timeOffset = getPackageName().codePointAt(6) + 24513;
        Object[] timeKey = new Object[1];
        decryptString(timeKeys, timeOffset, timeKey);
        params.put(((String) timeKey[0]).intern(), purchase.getPurchaseTime());
        int[] stateKeys = {};
        Object[] stateKey = new Object[1];
        decodeString(stateKeys, 14, stateKey);
        // State is 2 for a pending purchase and 1 for every other state.
        params.put(((String) stateKey[0]).intern(), purchase.getPurchaseState() != Purchase.PurchaseState.PENDING ? 1 : 2);
        char[] productKeys = {};
        int productOffset = 17783 - KeyEvent.getDeadChar(0, 0);
        Object[] productKey = new Object[1];
        decryptString(productKeys, productOffset, productKey);
        // Only the first product id of the purchase is sent.
        params.put(((String) productKey[0]).intern(), purchase.getProducts().get(0));
        char[] tokenKeys = {};
        int tokenOffset = Color.rgb(0, 0, 0) + 16798427;
        Object[] tokenKey = new Object[1];
        decryptString(tokenKeys, tokenOffset, tokenKey);
        String tokenKeyName = ((String) tokenKey[0]).intern();
        params.put(tokenKeyName, purchase.getPurchaseToken());
        String flagValue;
        // The flag parameter takes one of two fixed strings, chosen by whether the purchase is
        // auto-renewing.
        if ((purchase.isAutoRenewing() ? 1 : 0) != 1) {
            int[] valueKeys = {-212468064, -629878960};
            int valueOffset = -TextUtils.lastIndexOf("", '0');
            Object[] value = new Object[1];
            decodeString(valueKeys, valueOffset, value);
            flagValue = ((String) value[0]).intern();
        } else {
            int flagged = sequenceCounter + 87;
            sequenceCounterNext = flagged % 128;
            int flaggedParity = flagged % 2;
            char[] valueKeys = {'\ue945'};
            int valueOffset = getApplicationInfo().targetSdkVersion + 40310;
            Object[] value = new Object[1];
            decryptString(valueKeys, valueOffset, value);
            flagValue = ((String) value[0]).intern();
        }
        char[] flagKeys = {};
        int flagOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) + 50178;
        Object[] flagKey = new Object[1];
        decryptString(flagKeys, flagOffset, flagKey);
        params.put(((String) flagKey[0]).intern(), flagValue);
        // A purchase that was not restored gets one more parameter with the value 1.
        if ((!restored ? 91 : 12) == 91) {
            int[] extraKeys = {};
            int extraOffset = getPackageName().length() - 11;
            Object[] extraKey = new Object[1];
            decodeString(extraKeys, extraOffset, extraKey);
            params.put(((String) extraKey[0]).intern(), 1);
        }
        // The callback keeps the item, purchase and restored flag for handling the response.
        new CloverAPI(context).sendSubscriptionPurchase(params, new HomeActivity$30(this, bankItem, purchase, restored));
    }

    /**
     * Checks the bank connection: when connected it calls onConnectionFailed, which queries
     * purchases; otherwise it sets HomeActivity$31 as callback and connects.
     */
    private void observeBankState() {
        int next = sequenceCounterNext + 19;
        sequenceCounter = next % 128;
        connected: {
            if ((next % 2 != 0 ? 84 : 65) != 84) {
                if (!bankManager.getConnection().isConnected()) {
                    break connected;
                }
            } else {
                boolean isConnected = bankManager.getConnection().isConnected();
                try {
                    int trap = 31 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!isConnected) {
                    break connected;
                }
            }
            int after = sequenceCounterNext + 99;
            sequenceCounter = after % 128;
            if ((after % 2 != 0 ? 22 : 28) != 28) {
                onConnectionFailed();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                onConnectionFailed();
            }
            return;
        }
        bankManager.getConnection().setCallback(new HomeActivity$31(this)).connect();
    }

    private void onConnectionFailed() {
        // Queries current purchases through the bank connection; HomeActivity$32 receives the
        // results.
        bankManager.getConnection().queryPurchases(new HomeActivity$32(this));
        int branch;
        try {
            int next = sequenceCounter + 43;
            sequenceCounterNext = next % 128;
            branch = next % 2 == 0 ? 16 : 58;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 16) {
            return;
        }
        try {
            int trap = 63 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts a boost purchase like submitBankPurchase, without the auto-renew and restored
     * parameters. Its guard is the onConnected field, not the method of that name, and
     * setOnConnected clears it. State is 2 for pending and 1 otherwise, and an empty order id is
     * sent as null.
     */
    final void submitProfileBoost(ProfileBoostItem profileBoostItem, Purchase purchase) {
        int next = sequenceCounter + 49;
        sequenceCounterNext = next % 128;
        int parity = next % 2;
        if (onConnected) {
            return;
        }
        onConnected = true;
        TreeMap params = new TreeMap<>();
        int[] orderKeys = {};
        int orderOffset = 8 - View.resolveSizeAndState(0, 0, 0);
        Object[] orderKey = new Object[1];
        decodeString(orderKeys, orderOffset, orderKey);
        String orderIdKey = ((String) orderKey[0]).intern();
        String orderId = purchase.getOrderId();
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
            int empty = sequenceCounterNext + 95;
            sequenceCounter = empty % 128;
            int emptyParity = empty % 2;
        }
        params.put(orderIdKey, orderId);
        char[] timeKeys = {};
        int timeOffset = getPackageName().codePointAt(8) + 24517;
        Object[] timeKey = new Object[1];
        decryptString(timeKeys, timeOffset, timeKey);
        params.put(((String) timeKey[0]).intern(), purchase.getPurchaseTime());
        int[] stateKeys = {};
        int stateOffset = "".codePointAt(2) - 22;
        Object[] stateKey = new Object[1];
        decodeString(stateKeys, stateOffset, stateKey);
        String stateKeyName = ((String) stateKey[0]).intern();
        int state;
        if ((purchase.getPurchaseState() != Purchase.PurchaseState.PENDING ? 0 : 1) != 0) {
            state = 2;
        } else {
            int first = sequenceCounter + 35;
            sequenceCounterNext = first % 128;
            int firstParity = first % 2;
            int second = sequenceCounter + 57;
            sequenceCounterNext = second % 128;
            int secondParity = second % 2;
            state = 1;
        }
        params.put(stateKeyName, state);
        char[] productKeys = {};
        int productOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) + 17734;
        Object[] productKey = new Object[1];
        decryptString(productKeys, productOffset, productKey);
        params.put(((String) productKey[0]).intern(), purchase.getProducts().get(0));
        char[] tokenKeys = {};
        int tokenOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 21162;
        Object[] tokenKey = new Object[1];
        decryptString(tokenKeys, tokenOffset, tokenKey);
        String tokenKeyName = ((String) tokenKey[0]).intern();
        params.put(tokenKeyName, purchase.getPurchaseToken());
        new CloverAPI(context).sendBoostPurchase(params, new HomeActivity$33(this, profileBoostItem, purchase));
        int after = sequenceCounterNext + 47;
        sequenceCounter = after % 128;
        if ((after % 2 != 0 ? 72 : 20) != 20) {
            try {
                int trap = 63 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reports a purchase outcome. Code and message are always sent; order id, time, first product
     * and token only when a purchase is given. The null callback means the response is not
     * handled.
     */
    final void sendPurchaseEvent(Purchase purchase, int code, String message) {
        AbstractMap map = new TreeMap<>();
        char[] codeKeys = {};
        int codeOffset = 8419 - KeyEvent.getDeadChar(0, 0);
        Object[] codeKey = new Object[1];
        decryptString(codeKeys, codeOffset, codeKey);
        map.put(((String) codeKey[0]).intern(), code);
        char[] messageKeys = {};
        int messageOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 34119;
        Object[] messageKey = new Object[1];
        decryptString(messageKeys, messageOffset, messageKey);
        map.put(((String) messageKey[0]).intern(), message);
        if ((purchase != null ? 9 : 16) != 16) {
            int[] orderKeys = {};
            int orderOffset = getApplicationInfo().targetSdkVersion - 25;
            Object[] orderKey = new Object[1];
            decodeString(orderKeys, orderOffset, orderKey);
            String orderIdKey = ((String) orderKey[0]).intern();
            String orderId = purchase.getOrderId();
            if ((TextUtils.isEmpty(orderId) ? 43 : 51) == 43) {
                int empty = sequenceCounterNext + 55;
                sequenceCounter = empty % 128;
                int emptyParity = empty % 2;
                orderId = null;
            }
            map.put(orderIdKey, orderId);
            char[] timeKeys = {};
            int timeOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2)
                    + 24595;
            Object[] timeKey = new Object[1];
            decryptString(timeKeys, timeOffset, timeKey);
            map.put(((String) timeKey[0]).intern(), purchase.getPurchaseTime());
            char[] productKeys = {};
            int productOffset = "".codePointAt(0) + 17746;
            Object[] productKey = new Object[1];
            decryptString(productKeys, productOffset, productKey);
            map.put(((String) productKey[0]).intern(), purchase.getProducts().get(0));
            char[] tokenKeys = {};
            int tokenOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 21207;
            Object[] tokenKey = new Object[1];
            decryptString(tokenKeys, tokenOffset, tokenKey);
            String tokenKeyName = ((String) tokenKey[0]).intern();
            map.put(tokenKeyName, purchase.getPurchaseToken());
            int after = sequenceCounterNext + 85;
            sequenceCounter = after % 128;
            int afterParity = after % 2;
        }
        new CloverAPI(this).reportPurchase(map, null);
    }

    /**
     * Releases the bank manager when it exists; the field keeps its reference afterwards.
     */
    private void releaseManager() {
        int next = sequenceCounter + 123;
        sequenceCounterNext = next % 128;
        int parity = next % 2;
        int absent = 0;
        BankManager manager;
        if (parity == 0) {
            manager = bankManager;
            int present;
            try {
                ((Object) null).hashCode();
                present = manager != null ? 1 : absent;
            } catch (Throwable e) {
                throw e;
            }
            if (present == 0) {
                return;
            }
        } else {
            manager = bankManager;
            if ((manager != null ? 1 : absent) != 1) {
                return;
            }
        }
        manager.release();
        int after = sequenceCounterNext + 31;
        sequenceCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Loads the read status at most once at a time: loadRequested is set before the call and
     * cleared through setReadRequested; HomeActivity$34 handles the answer.
     */
    final void read() {
        int zero;
        guarded: {
            oddBranch: {
                boolean requested;
                try {
                    int next = sequenceCounter + 35;
                    sequenceCounterNext = next % 128;
                    int parity = next % 2;
                    zero = 0;
                    if ((parity == 0 ? 1 : 0) != 1) {
                        break oddBranch;
                    }
                    requested = loadRequested;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int trap = 15 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (requested) {
                    return;
                }
                break guarded;
            }
            if (loadRequested) {
                return;
            }
        }
        loadRequested = true;
        new CloverAPI(this).loadReadStatus(new HomeActivity$34(this));
        int after = sequenceCounter + 111;
        sequenceCounterNext = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
    private AppCompatTextView liveBadge;
    AppCompatImageView viewerCountIcon;
    private AppCompatImageView reactionIcon;
    private AppCompatImageView pauseIcon;
    /**
     * Overlay container; index 0 is reserved for the video TextureView, which hideVideoContainer
     * and createRemoteVideoView remove by that index.
     */
    ConstraintLayout videoContainer;
    private AppCompatImageView loadingIcon;
    private AppCompatTextView statusText;
    private BaseTextView timerText;
    private AppCompatTextView titleText;
    private AppCompatTextView subtitleText;
    private AppCompatImageView cancel;
    private AppCompatImageView placeholderImage;
    /**
     * When true the mute icon stays hidden even while a stream is joined.
     */
    private boolean chatHidden = false;
    private boolean loadingFinished = false;
    private boolean mediaReady;
    /**
     * In-flight flag of loadNotificationCount, cleared on the UI thread in both listener outcomes.
     */
    private boolean notificationsRequested;
    /**
     * In-flight flag of refreshFragmentsState's member check.
     */
    private boolean fragmentsShowing;

    /**
     * Registers the local receiver of the pushes Home handles (HomeActivity$41).
     */
    private void registerLocalReceiver() {
        localReceiver = new HomeActivity$41(this);
        // LocalBroadcastManager delivers only broadcasts sent inside this process, so these
        // receivers never see system or other-app broadcasts.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = localReceiver;
        char[] cs = {'\ue918', '\u91bc', '\u1840', '\u80f2', '\u0baf', '\ub222', '\u3ac6', '\ua561', '\u2c19', '\ud4bc',
                '\u5f53', '\uc7c0', '\u4e88', '\uc930', '\u71ca'};
        int offset = getApplicationInfo().targetSdkVersion + 30848;
        Object[] os = new Object[1];
        decryptString(cs, offset, os);
        String action = ((String) os[0]).intern();
        instance.registerReceiver(receiver, new IntentFilter(action));
        // The live screens hand their stream to the picture-in-picture view (HomeActivity$36); the
        // action is the hidden one LiveStreamBroadcastClickListener sends, built by the same call.
        serviceReceiver = new HomeActivity$36(this);
        instance.registerReceiver(serviceReceiver, new IntentFilter(LiveStreamBroadcastClickListener.broadcastAction()));
        // The app's cancel receiver is registered together with the other two; releaseListeners
        // unregisters all three together.
        CloverApp.getInstance().registerCancelReceiver();
        int i = stateIndex + 15;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Removes the video view at index 0 when it is a TextureView, then hides the overlay. An empty
     * container returns null from getChildAt, so nothing is removed. If videoContainer is null,
     * the lookup throws a NullPointerException that the inner catch reports, and the later null
     * check skips setVisibility, so the method still returns normally.
     */
    private void hideVideoContainer() {
        try {
            try {
                try {
                    if (videoContainer.getChildAt(0) instanceof TextureView) {
                        int i = stateIndex + 77;
                        stateCounter = i % 128;
                        int i1 = i % 2;
                        videoContainer.removeViewAt(0);
                        int i2 = stateIndex + 11;
                        stateCounter = i2 % 128;
                        int i3 = i2 % 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.report(e);
                }
            } catch (Throwable e) {
                if (videoContainer == null) {
                    throw e;
                }
                videoContainer.setVisibility(View.GONE);
                int i = stateIndex + 89;
                stateCounter = i % 128;
                int i1 = i % 2;
                throw e;
            }
            if (videoContainer != null) {
                videoContainer.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rebuilds the overlay from the bound service. The container is shown at full alpha with every
     * indicator hidden first. In the state that matches the name from decodeString, a joined host
     * or guest gets the video, name, status and mute icon, plus live markers for a live stream,
     * and with no one joined the spinner shows; in other states a joined host or guest sets
     * showVideo, and otherwise the spinner shows.
     */
    private void updateLiveUi() {
        try {
            videoContainer.setVisibility(View.VISIBLE);
            loadingIcon.setVisibility(View.VISIBLE);
            videoContainer.setAlpha(1f);
            cancel.setVisibility(View.GONE);
            // With no service there is nothing to render, so only the spinner with the loading
            // animation shows.
            if (liveStreamService == null) {
                int i = stateCounter + 53;
                stateIndex = i % 128;
                int i1 = i % 2;
                cancel.setVisibility(View.VISIBLE);
                PhotoManager.getInstance().loadImage(context, cancel, R.drawable.clover_loading, null);
                return;
            }
            liveBadge.setVisibility(View.INVISIBLE);
            viewerCountIcon.setVisibility(View.INVISIBLE);
            timerText.setVisibility(View.INVISIBLE);
            pauseIcon.setVisibility(View.INVISIBLE);
            subtitleText.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            reactionIcon.setVisibility(View.INVISIBLE);
            cancel.setVisibility(View.GONE);
            titleText.setVisibility(View.INVISIBLE);
            String state = liveStreamService.getStreamState();
            int[] is = {-1960026076, 1322461530, -1660511203, 649173539, -483146548, -2093146040};
            int length = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 8;
            Object[] os = new Object[1];
            decodeString(is, length, os);
            // Set when the remote video view still has to be added and faded in
            boolean showVideo = false;
            if (state.equals(((String) os[0]).intern())) {
                if (!liveStreamService.isHostJoined() && !liveStreamService.isRemoteJoined()) {
                    cancel.setVisibility(View.VISIBLE);
                    PhotoManager.getInstance().loadImage(context, cancel, R.drawable.clover_loading, null);
                } else {
                    pauseIcon.setVisibility(chatHidden ? View.GONE : View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                    subtitleText.setVisibility(View.VISIBLE);
                    subtitleText.setText(liveStreamService.getStreamInfo().getHost().getName());
                    // Index 0 keeps the video under the overlay's other children, which draw after
                    // it; createRemoteVideoView removes an earlier video view first, so only one
                    // stays.
                    videoContainer.addView(createRemoteVideoView(), 0);
                    videoContainer.animate().alpha(1f).setDuration(500L).start();
                    if (liveStreamService.getStreamInfo().isLive()) {
                        liveBadge.setVisibility(View.VISIBLE);
                        viewerCountIcon.setVisibility(View.VISIBLE);
                        timerText.setVisibility(View.VISIBLE);
                    }
                }
            } else if (liveStreamService.isHostJoined()) {
                showVideo = true;
            } else {
                int i = stateCounter + 117;
                stateIndex = i % 128;
                int i1 = i % 2;
                if (liveStreamService.isRemoteJoined()) {
                    showVideo = true;
                } else {
                    cancel.setVisibility(View.VISIBLE);
                    PhotoManager.getInstance().loadImage(context, cancel, R.drawable.clover_loading, null);
                    int i2 = stateCounter + 105;
                    stateIndex = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            // The new view starts transparent. A video stream that is live shows at once with live
            // badge, viewer icon and timer; a video stream that is not live fades in over 500 ms;
            // an audio-only stream shows the reaction icon and fades its view in the same way.
            if (showVideo) {
                TextureView videoView = createRemoteVideoView();
                videoView.setAlpha(0f);
                videoContainer.addView(videoView, 0);
                if (!liveStreamService.getStreamInfo().getSettings().isAudioOnly()) {
                    if (liveStreamService.getStreamInfo().isLive()) {
                        videoView.setAlpha(1f);
                        liveBadge.setVisibility(View.VISIBLE);
                        viewerCountIcon.setVisibility(View.VISIBLE);
                        timerText.setVisibility(View.VISIBLE);
                    } else {
                        videoView.animate().alpha(1f).setDuration(500L).start();
                    }
                } else {
                    reactionIcon.setVisibility(View.VISIBLE);
                    videoView.animate().alpha(1f).setDuration(500L).start();
                    int i = stateCounter + 75;
                    stateIndex = i % 128;
                    int i1 = i % 2;
                }
            }
            loadingFinished = false;
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
        }
    }

    /**
     * Creates the Agora texture view for the remote stream and binds it. A host stream or a guest
     * stream uses the stream's remote uid; any other stream passes uid 0. Render mode 1 is Agora's
     * RENDER_MODE_HIDDEN, and the canvas also carries the stream's channel id.
     */
    private TextureView createRemoteVideoView() {
        try {
            // An earlier texture view at index 0 is removed first, so repeated calls do not stack
            // video views.
            if (videoContainer.getChildCount() > 0 && videoContainer.getChildAt(0) instanceof TextureView) {
                int i = stateCounter + 101;
                stateIndex = i % 128;
                int i1 = i % 2;
                videoContainer.removeViewAt(0);
                int i2 = stateCounter + 47;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
            }
            TextureView view = RtcEngine.CreateTextureView(context);
            int uid = 0;
            boolean useRemoteUid = true;
            if (!liveStreamService.getStreamInfo().isHostStream()) {
                int i = stateCounter + 71;
                stateIndex = i % 128;
                int i1 = i % 2;
                useRemoteUid = liveStreamService.getStreamInfo().isGuestStream();
            }
            if (useRemoteUid) {
                uid = liveStreamService.getStreamInfo().getRemoteUid();
                int i = stateIndex + 5;
                stateCounter = i % 128;
                int i1 = i % 2;
            }
            VideoCanvas canvas = new VideoCanvas(view, 1, liveStreamService.getStreamInfo().getChannelId(), uid);
            liveStreamService.getRtcEngine().setupRemoteVideo(canvas);
            return view;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Clears the loading state on the Notifications and More screens, then hands the status to one
     * of them: Notifications if it is visible, else More if it is visible. With both visible only
     * Notifications gets it; with neither visible only loading is cleared.
     */
    private void notifyFragments(String tier, boolean showClubWelcome) {
        int i = stateIndex + 123;
        stateCounter = i % 128;
        int i1 = i % 2;
        FragmentManager fragmentManager;
        if (i1 == 0) {
            fragmentManager = getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }
        } else {
            fragmentManager = getSupportFragmentManager();
            ((Object) null).hashCode();
            if (fragmentManager == null) {
                return;
            }
        }
        int[] is = {-1599494685, 991327029, -2059118147, -1192349450, -2093770584, -298157046, 1585489506, -820805977,
                -806886094, -88045924};
        int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 14;
        Object[] os = new Object[1];
        decodeString(is, length, os);
        NotificationCenterFragment notificationFragment = (NotificationCenterFragment) fragmentManager
                .findFragmentByTag(((String) os[0]).intern());
        if (notificationFragment != null) {
            int i2 = stateIndex + 121;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            notificationFragment.setLoading(false);
        }
        char[] cs = {'\ue939', '\u0ff2', '\u24d4', '\u5daa'};
        Object[] os1 = new Object[1];
        decryptString(cs, 59113, os1);
        MoreFragment moreFragment = (MoreFragment) fragmentManager.findFragmentByTag(((String) os1[0]).intern());
        if (moreFragment != null) {
            moreFragment.setLoading(false);
        }
        if (notificationFragment != null) {
            int i4 = stateCounter + 107;
            stateIndex = i4 % 128;
            if (i4 % 2 == 0) {
                boolean visible = notificationFragment.isVisible();
                ((Object) null).hashCode();
                if (visible) {
                    notificationFragment.onStatusLoaded(tier, showClubWelcome);
                    return;
                }
            } else if (notificationFragment.isVisible()) {
                notificationFragment.onStatusLoaded(tier, showClubWelcome);
                return;
            }
        }
        if (moreFragment != null && moreFragment.isVisible()) {
            int i6 = stateCounter + 101;
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
            moreFragment.onStatusLoaded(tier, showClubWelcome);
            if (i7 == 0) {
                int nullLength = ((Object[]) null).length;
            }
        }
    }

    /**
     * Requests the notification count at most once at a time. Both outcomes switch to the UI
     * thread before clearing notificationsRequested, and a successful answer refreshes the
     * fragments with an empty tier and false.
     */
    private void loadNotificationCount() {
        int i = stateCounter + 45;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            if (notificationsRequested) {
                return;
            }
        } else {
            boolean z = notificationsRequested;
            ((Object) null).hashCode();
            if (z) {
                return;
            }
        }
        notificationsRequested = true;
        new CloverAPI(this).fetchNotificationCount(new CloverAPI.OnNotificationCountListener() {
            @Override
            public void onNotificationCount(final int count) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyFragments("", false);
                        notificationsRequested = false;
                    }
                });
            }

            @Override
            public void onNotificationCountError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notificationsRequested = false;
                    }
                });
            }
        });
        int i2 = stateIndex + 97;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
    private static int complextint1 = 0;
    private static int complextint2 = 1;
    static int subscriptionCounter = 0;
    static int descriptionCounter = 1;
    private static int[] encodedInts;
    boolean flag;
    public static final byte[] emptyByteArray7 = {};
    private boolean keyboardOpen = false;

    public LiveStreamServiceNew getLiveSession() {
        // Returns the bound live service, or null when none is bound.
        return liveStreamService;
    }

    /**
     * Unbinds from the live service only when one is set and it is streaming. The finally block
     * always releases the context and sets liveStreamService to null, even if unbinding throws, so
     * the next updateLiveStatus hides the overlay.
     */
    public void releaseService() {
        int i = subscriptionCounter + 69;
        descriptionCounter = i % 128;
        int i1 = i % 2;
        try {
            if (liveStreamService != null) {
                int i2 = subscriptionCounter + 87;
                descriptionCounter = i2 % 128;
                int i3 = i2 % 2;
                if (liveStreamService.isStreaming()) {
                    int i4 = descriptionCounter + 67;
                    subscriptionCounter = i4 % 128;
                    int i5 = i4 % 2;
                    unbindService(serviceConnection);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            Utilities.releaseContext(context);
            liveStreamService = null;
        }
    }

    /**
     * Works only while a live service is set; it finds the party screen by its tag and calls
     * setKeyboardVisible(true) on it when it is a PartyFragment.
     */
    public void closePartyFragment() {
        if (liveStreamService == null) {
            int i = descriptionCounter + 9;
            subscriptionCounter = i % 128;
            if (i % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        int[] iArr = {};
        int codePointAt = getPackageName().codePointAt(3) - 94;
        Object[] objArr = new Object[1];
        decodeString(iArr, codePointAt, objArr);
        Fragment partyTabFragment = fragmentManager.findFragmentByTag(((String) objArr[0]).intern());
        if (partyTabFragment instanceof PartyFragment) {
            int i2 = subscriptionCounter + 35;
            descriptionCounter = i2 % 128;
            int i3 = i2 % 2;
            ((PartyFragment) partyTabFragment).setKeyboardVisible(true);
        }
        int i4 = descriptionCounter + 77;
        subscriptionCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Returns the party screen's keyboard state, or false when no PartyFragment is registered
     * under its tag; callIsConnectedState returns this value.
     */
    private boolean isPartyFragmentActive() {
        int i = subscriptionCounter + 67;
        descriptionCounter = i % 128;
        int i1 = i % 2;
        FragmentManager fragmentManager = getSupportFragmentManager();
        int[] iArr = {};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int codePointAt = 6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString(iArr, codePointAt, objArr);
        Fragment partyTabFragment = fragmentManager.findFragmentByTag(((String) objArr[0]).intern());
        if (partyTabFragment instanceof PartyFragment) {
            int i3 = descriptionCounter + 43;
            subscriptionCounter = i3 % 128;
            int i4 = i3 % 2 != 0 ? 46 : 86;
            boolean keyboardVisible = ((PartyFragment) partyTabFragment).isKeyboardVisible();
            if (i4 != 86) {
                int length = ((Object[]) null).length;
                return keyboardVisible;
            }
            return keyboardVisible;
        }
        return false;
    }

    /**
     * Stops any vibration. Before API 31 the Vibrator system service is used; from 31 the default
     * vibrator of VibratorManager, a class that exists only from that level. A missing service or
     * any exception ends the method quietly.
     */
    private void cancelVibration() {
        Vibrator vibrator;
        try {
            if (Build.VERSION.SDK_INT < 31) {
                int[] iArr = {-1002783426, -29683578, 1086318719, 1971421008};
                int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .codePointAt(3) - 92;
                Object[] objArr = new Object[1];
                decodeString(iArr, length, objArr);
                vibrator = (Vibrator) getSystemService(((String) objArr[0]).intern());
            } else {
                int[] iArr = {};
                int length = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] objArr = new Object[1];
                decodeString(iArr, length, objArr);
                VibratorManager vibratorManager = (VibratorManager) getSystemService(((String) objArr[0]).intern());
                if (vibratorManager == null) {
                    vibrator = null;
                } else {
                    vibrator = vibratorManager.getDefaultVibrator();
                    int i = descriptionCounter + 105;
                    subscriptionCounter = i % 128;
                    int i1 = i % 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (vibrator == null) {
            return;
        }
        int i = subscriptionCounter + 85;
        descriptionCounter = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                vibrator.cancel();
                return;
            }
            vibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            ((Object) null).hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decodes an encrypted string: each pair of ints runs through 16 Feistel rounds whose
    // helpers are looked up by reflection and cached.
    private static void decodeString(int[] iArr, int i, Object[] objArr) {
        try {
            CipherBlock block = new CipherBlock();
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            int[] iArr2 = encodedInts;
            if (iArr2 != null) {
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                for (int i1 = 0; i1 < length; i1++) {
                    int i2 = iArr2[i1];
                    int intValue;
                    try {
                        Object[] args = {i2};
                        // Reflective methods are looked up once and cached under a fixed id, so
                        // later calls skip class loading and getMethod.
                        Object o = MethodFinder.cache.get(343352785);
                        if (o == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            o = ((Class) MethodFinder.loadClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 1634,
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60460),
                                    Drawable.resolveOpacity(0, 0) + 64)).getMethod("", int.class);
                            MethodFinder.cache.put(343352785, o);
                        }
                        // invoke wraps the target's exceptions in InvocationTargetException; the
                        // catch rethrows the cause so callers see the original exception.
                        intValue = (Integer) ((Method) o).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr3[i1] = intValue;
                }
                iArr2 = iArr3;
            }
            int length = iArr2.length;
            int[] key = new int[length];
            int[] iArr4 = encodedInts;
            if (iArr4 != null) {
                int i1 = complextint2 + 121;
                complextint1 = i1 % 128;
                int length1;
                int[] iArr5;
                if (i1 % 2 != 0) {
                    length1 = iArr4.length;
                    iArr5 = new int[length1];
                } else {
                    length1 = iArr4.length;
                    iArr5 = new int[length1];
                }
                for (int i2 = 0; i2 < length1; i2++) {
                    int i3 = iArr4[i2];
                    int intValue;
                    try {
                        Object[] args = {i3};
                        Object o = MethodFinder.cache.get(343352785);
                        if (o == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            o = ((Class) MethodFinder.loadClass((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 1633,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 60459),
                                    64 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                            MethodFinder.cache.put(343352785, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr5[i2] = intValue;
                }
                iArr4 = iArr5;
            }
            System.arraycopy(iArr4, 0, key, 0, length);
            block.position = 0;
            while (block.position < iArr.length) {
                int i2 = complextint1 + 81;
                complextint2 = i2 % 128;
                int i3 = i2 % 2;
                cArr[0] = (char) (iArr[block.position] >> 16);
                cArr[1] = (char) iArr[block.position];
                cArr[2] = (char) (iArr[block.position + 1] >> 16);
                cArr[3] = (char) iArr[block.position + 1];
                block.left = (cArr[0] << 16) + cArr[1];
                block.right = (cArr[2] << 16) + cArr[3];
                CipherBlock.reverseKey(key);
                for (int i4 = 0; i4 < 16; i4++) {
                    block.left ^= key[i4];
                    int roundValue = CipherBlock.feistel(block.left);
                    int intValue;
                    try {
                        Object[] args = {block, roundValue, block, block};
                        Object o = MethodFinder.cache.get(172641193);
                        if (o == null) {
                            Class c = (Class) MethodFinder.loadClass(TextUtils.getCapsMode("", 0, 0) + 632,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 3788),
                                    44 - KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            decryptString(b, (byte) (b | 8), b, nameHolder);
                            o = c.getMethod((String) nameHolder[0], Object.class, int.class, Object.class, Object.class);
                            MethodFinder.cache.put(172641193, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    block.left = block.right;
                    block.right = intValue;
                }
                int i11 = block.left;
                block.left = block.right;
                block.right = i11;
                block.right ^= key[16];
                block.left ^= key[17];
                int i12 = block.left;
                int i13 = block.right;
                cArr[0] = (char) (block.left >>> 16);
                cArr[1] = (char) block.left;
                cArr[2] = (char) (block.right >>> 16);
                cArr[3] = (char) block.right;
                CipherBlock.reverseKey(key);
                cArr2[block.position * 2] = cArr[0];
                cArr2[(block.position * 2) + 1] = cArr[1];
                cArr2[(block.position * 2) + 2] = cArr[2];
                cArr2[(block.position * 2) + 3] = cArr[3];
                try {
                    Object[] args = {block, block};
                    Object o = MethodFinder.cache.get(-1149249803);
                    if (o == null) {
                        Class c = (Class) MethodFinder.loadClass(1346 - TextUtils.getCapsMode("", 0, 0),
                                (char) (MotionEvent.axisFromString("") + 52503),
                                KeyEvent.normalizeMetaState(0) + 43);
                        byte b = (byte) -emptyByteArray7[2];
                        Object[] nameHolder = new Object[1];
                        decryptString((byte) 0, b, (byte) (b - 5), nameHolder);
                        o = c.getMethod((String) nameHolder[0], Object.class, Object.class);
                        MethodFinder.cache.put(-1149249803, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first i chars of the output are used, so i must not exceed twice the input
            // length, or the String constructor throws.
            String str = new String(cArr2, 0, i);
            int i6 = complextint2 + 1;
            complextint1 = i6 % 128;
            int i7 = i6 % 2;
            objArr[0] = str;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private static int decodeCounterB = 0;
    private static int decodeCounterA = 1;
    static int tokenIndexB = 0;
    static int tokenIndexA = 1;
    private static long xorSeed;
    private long timestamp;
    private AppCompatTextView titleView;
    private BaseTextView subtitleView;
    private boolean pendingState = false;
    boolean refreshing;
    String pendingAction;
    int mode;
    private boolean visible;
    private boolean panelOpen;
    boolean initialized;

    // Rebuilds a string from its encoded characters through reflectively loaded helpers.
    private static void decryptString(char[] encoded, int seed, Object[] output) {
        try {
            DecodeState state = new DecodeState();
            // DecodeState carries the seed and the index across the reflective calls; the loops
            // never change state.index themselves, so the invoked methods advance it.
            state.seed = seed;
            int length = encoded.length;
            long[] decodedChars = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int counter = decodeCounterB + 59;
                decodeCounterA = counter % 128;
                if (counter % 2 != 0) {
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    long value;
                    try {
                        Object[] tempParams = new Object[3];
                        tempParams[2] = state;
                        tempParams[1] = state;
                        tempParams[0] = (int) encodedChar;
                        Object method = DynamicLoader.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = View.resolveSize(0, 0) + 1305;
                            char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 20250);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) DynamicLoader.loadClass(classId, classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40);
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 3, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1988969826, method);
                        }
                        value = (Long) ((Method) method).invoke(null, tempParams);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedChars[position] = value ^ (xorSeed ^ 0xa461ac454a659b94L);
                    try {
                        Object[] tempParams1 = new Object[2];
                        tempParams1[1] = state;
                        tempParams1[0] = state;
                        Object method = DynamicLoader.methodCache.get(2057350650);
                        if (method == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 1346;
                            float minVolume = AudioTrack.getMinVolume();
                            Class loaded = (Class) DynamicLoader.loadClass(classId,
                                    (char) (52502 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    43 - ExpandableListView.getPackedPositionGroup(0L));
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 0, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, tempParams1);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } else {
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    long value;
                    try {
                        Object[] tempParams = new Object[3];
                        tempParams[2] = state;
                        tempParams[1] = state;
                        tempParams[0] = (int) encodedChar;
                        Object method = DynamicLoader.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 1305;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loaded = (Class) DynamicLoader.loadClass(classId,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20249),
                                    42 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 3, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1988969826, method);
                        }
                        value = (Long) ((Method) method).invoke(null, tempParams);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedChars[position] = value % (xorSeed * (-6601806165147542636L));
                    try {
                        Object[] tempParams1 = new Object[2];
                        tempParams1[1] = state;
                        tempParams1[0] = state;
                        Object method = DynamicLoader.methodCache.get(2057350650);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loaded = (Class) DynamicLoader.loadClass(
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1346,
                                    (char) (52501 - android.os.Process.getGidForName("")),
                                    43 - (ViewConfiguration.getTapTimeout() >> 16));
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 0, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, tempParams1);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            // The second pass narrows each long to a char, keeping its low 16 bits.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int counter = decodeCounterA + 57;
                decodeCounterB = counter % 128;
                int i = counter % 2;
                chars[state.index] = (char) decodedChars[state.index];
                try {
                    Object[] tempParams = new Object[2];
                    tempParams[1] = state;
                    tempParams[0] = state;
                    Object method = DynamicLoader.methodCache.get(2057350650);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1345;
                        char classKey = (char) (52501 - TextUtils.lastIndexOf("", '0', 0));
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class loaded = (Class) DynamicLoader.loadClass(classId, classKey,
                                (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 43);
                        Object[] methodName = new Object[1];
                        decryptString((short) 0, 0, (byte) 0, methodName);
                        method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, tempParams);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            output[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // The accessors below step the token counters; on some parities they throw on purpose.
    static ServiceConnection getServiceConnection(HomeActivity homeActivity) {
        int counter = tokenIndexA + 29;
        tokenIndexB = counter % 128;
        boolean odd = counter % 2 != 0;
        // The connection created at the end of initHome, null before that.
        ServiceConnection connection = homeActivity.serviceConnection;
        if (odd) {
            int i = 87 / 0;
        }
        return connection;
    }

    static Runnable getPendingRunnable(HomeActivity homeActivity) {
        int counter = tokenIndexA + 113;
        tokenIndexB = counter % 128;
        int i = counter % 2;
        // The runnable that onPostResume posts; returned so other code can post or remove it on
        // the same handler.
        Runnable runnable = homeActivity.pendingRunnable;
        int counter2 = tokenIndexA + 25;
        tokenIndexB = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return runnable;
    }

    static AppCompatTextView getTitleView(HomeActivity homeActivity) {
        AppCompatTextView appCompatTextView;
        try {
            counter = (cursor + 41) % 128;
            try {
                appCompatTextView = homeActivity.titleView;
                int i = cursor;
                counter = (i + 15) % 128;
                int i2 = i % 2;
                return appCompatTextView;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    static BaseTextView getSubtitleView(HomeActivity homeActivity) {
        int counter = tokenIndexB + 29;
        tokenIndexA = counter % 128;
        int i = counter % 2;
        BaseTextView view = homeActivity.subtitleView;
        int counter2 = tokenIndexA + 59;
        tokenIndexB = counter2 % 128;
        if (counter2 % 2 != 0) {
            int i2 = 17 / 0;
        }
        return view;
    }

    static Bundle getSavedBundle(HomeActivity homeActivity) {
        int counter = tokenIndexA + 91;
        tokenIndexB = counter % 128;
        int i = counter % 2;
        Bundle bundle = homeActivity.savedBundle;
        int counter2 = tokenIndexB + 7;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
        return bundle;
    }

    static void setMode(HomeActivity homeActivity, int i) {
        int counter = tokenIndexB + 23;
        tokenIndexA = counter % 128;
        int i1 = counter % 2;
        homeActivity.mode = i;
        int counter2 = tokenIndexB + 29;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
    }

    static void setBundleCallback(HomeActivity homeActivity, BaseParamCallback callback) {
        boolean z;
        int i2 = sequenceA + 79;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        homeActivity.bundleCallback = callback;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static void invokeSubmitProfileBoost(HomeActivity homeActivity, ProfileBoostItem profileBoostItem, Purchase purchase) {
        int counter = tokenIndexB + 61;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        // Forwards to submitProfileBoost, whose onConnected guard still applies.
        homeActivity.submitProfileBoost(profileBoostItem, purchase);
        if (even) {
            int i = 40 / 0;
        }
        int counter2 = tokenIndexA + 73;
        tokenIndexB = counter2 % 128;
        if (counter2 % 2 == 0) {
            return;
        }
        int i = 64 / 0;
    }

    static void setPendingAction(HomeActivity homeActivity, String s) {
        int counter = tokenIndexA + 19;
        tokenIndexB = counter % 128;
        if (counter % 2 == 0) {
            homeActivity.pendingAction = s;
        } else {
            homeActivity.pendingAction = s;
            int length = ((Object[]) null).length;
        }
        int counter2 = tokenIndexB + 17;
        tokenIndexA = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    static void invokeApplyBundle(HomeActivity homeActivity, String s, Bundle bundle) {
        int counter = tokenIndexB + 5;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        // Forwards to openPartyFragmentWithArgs, which nests the bundle under key s.
        homeActivity.openPartyFragmentWithArgs(s, bundle);
        if (even) {
            ((Object) null).hashCode();
        }
        int counter2 = tokenIndexA + 109;
        tokenIndexB = counter2 % 128;
        int i = counter2 % 2;
    }

    static void setPendingState(HomeActivity homeActivity, boolean z) {
        int counter = tokenIndexB + 35;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        homeActivity.pendingState = z;
        if (even) {
            int i = 79 / 0;
        }
        int counter2 = tokenIndexB + 83;
        tokenIndexA = counter2 % 128;
        int i = counter2 % 2;
    }

    static BankManager getSubscriptionManager(HomeActivity homeActivity) {
        int counter = tokenIndexB + 125;
        tokenIndexA = counter % 128;
        int i = counter % 2;
        // Returns bankManager, which is null before initHome.
        BankManager bankManager = homeActivity.bankManager;
        int counter2 = tokenIndexB + 103;
        tokenIndexA = counter2 % 128;
        if (counter2 % 2 != 0) {
            return bankManager;
        }
        int i2 = 12 / 0;
        return bankManager;
    }

    static void invokeSetSelectedTab(HomeActivity homeActivity, int i) {
        int counter = tokenIndexB + 79;
        tokenIndexA = counter % 128;
        int i1 = counter % 2;
        // Changes only the tab icons for index i; the bar's selection stays as it is.
        homeActivity.updateTabIcons(i);
        int counter2 = tokenIndexB + 41;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
    }

    static void setTimestamp(HomeActivity homeActivity, long j) {
        int counter = tokenIndexA + 91;
        tokenIndexB = counter % 128;
        if (counter % 2 == 0) {
            homeActivity.timestamp = j;
        } else {
            homeActivity.timestamp = j;
            int i = 83 / 0;
        }
        int counter2 = tokenIndexB + 59;
        tokenIndexA = counter2 % 128;
        int i = counter2 % 2;
    }

    static void setSecondaryCallback(HomeActivity homeActivity, BaseParamCallback baseParamCallback) {
        int counter = tokenIndexB + 45;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        homeActivity.secondaryCallback = baseParamCallback;
        if (even) {
            ((Object) null).hashCode();
        }
        int counter2 = tokenIndexB + 47;
        tokenIndexA = counter2 % 128;
        if (counter2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    static void setLiveService(HomeActivity homeActivity, LiveStreamServiceNew liveStreamServiceNew) {
        int counter = tokenIndexA + 77;
        tokenIndexB = counter % 128;
        int i = counter % 2;
        // liveStreamService is package-visible and is set here on every call. This setter has no
        // throwing path.
        homeActivity.liveStreamService = liveStreamServiceNew;
        int counter2 = tokenIndexB + 79;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
    }
    // Stepped by the static accessors on every call; on some parities a branch deliberately faults.
    static int counterA = 0;
    static int counterB = 1;
    private Bundle extras;
    private AppCompatImageView callbackView;
    AppCompatImageView connectionView;
    private AppCompatImageView itemView;
    private AppCompatImageView itemViewApi23;
    BaseParamCallback<Bundle> implApi23Callback;
    private BaseParamCallback<Bundle> implApi26Callback;
    private BaseParamCallback<Bundle> implBaseCallback;
    private BaseParamCallback<Bundle> cancelAll;
    private boolean active = false;
    boolean baseFlag;
    boolean api21Flag;
    String actionResult;
    private boolean api21Enabled;
    boolean pendingFlag;
    private boolean connectionFlag;
    private boolean api26Flag;
    private boolean write;
    boolean compatFlag;
    private boolean iconFlag;
    private boolean mediaItemFlag;

    static void setVisibleFlag(HomeActivity activity, boolean value) {
        int i = counterB + 123;
        counterA = i % 128;
        int i1 = i % 2;
        activity.visible = value;
        int i2 = counterB + 113;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            ((Object) null).hashCode();
        }
    }

    static void setProxyCallback(HomeActivity activity, BaseParamCallback callback) {
        int i = counterB + 89;
        counterA = i % 128;
        int i1 = i % 2;
        // Writes implApi26Callback, the same field getImplApi26Callback reads, not proxyCallback.
        activity.implApi26Callback = callback;
        int i2 = counterA + 77;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 22 : 26) != 26) {
            int length = ((Object[]) null).length;
        }
    }

    static void setIconFlag(HomeActivity activity, boolean value) {
        int i = counterB + 45;
        counterA = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            activity.iconFlag = value;
            int i1 = 37 / 0;
        } else {
            activity.iconFlag = value;
        }
    }

    static boolean isActive(HomeActivity activity) {
        int i = counterA + 115;
        counterB = i % 128;
        int i1 = i % 2;
        boolean value = activity.active;
        int i3 = counterA + 99;
        counterB = i3 % 128;
        if ((i3 % 2 == 0 ? 91 : 22) != 22) {
            ((Object) null).hashCode();
        }
        return value;
    }

    static void setImplBaseCallback(HomeActivity activity, BaseParamCallback callback) {
        int i = counterA + 97;
        counterB = i % 128;
        int i1 = i % 2;
        activity.implBaseCallback = callback;
        int i2 = counterB + 123;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    static void setActive(HomeActivity activity, boolean value) {
        try {
            int i = counterB + 55;
            counterA = i % 128;
            int i1 = i % 2;
            activity.active = value;
            int i2 = counterA + 5;
            counterB = i2 % 128;
            if ((i2 % 2 == 0 ? 16 : 97) == 97) {
                return;
            }
            int i3 = 84 / 0;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static boolean isBaseFlag(HomeActivity activity) {
        int i = counterB + 15;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        boolean value = activity.baseFlag;
        if (i1 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    static BaseParamCallback getDefaultCallback(HomeActivity activity) {
        int i = counterA + 67;
        counterB = i % 128;
        int i1 = i % 2;
        // Returns defaultCallback, the tab 1 callback of processIntentExtras, the same field
        // getSecondTabPendingCallback returns.
        BaseParamCallback<Bundle> callback = activity.defaultCallback;
        int i2 = counterB + 43;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 23 : 0) == 23) {
            int i3 = 41 / 0;
        }
        return callback;
    }

    static void setApi26Flag(HomeActivity activity, boolean value) {
        int i = counterA + 111;
        counterB = i % 128;
        int i1 = i % 2;
        activity.api26Flag = value;
        int i2 = counterA + 71;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    static BaseParamCallback getCancelAll(HomeActivity activity) {
        int i = counterB + 31;
        counterA = i % 128;
        int i1 = i % 2;
        BaseParamCallback<Bundle> callback = activity.cancelAll;
        int i2 = counterA + 17;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return callback;
    }

    static void setWrite(HomeActivity activity, boolean value) {
        int i1 = counterA + 53;
        counterB = i1 % 128;
        int i = i1 % 2 == 0 ? 0 : 1;
        if (i != 0) {
            activity.write = value;
        } else {
            activity.write = value;
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 119;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 49 : 22) != 49) {
            return;
        }
        int i3 = 78 / 0;
    }

    static AppCompatImageView getConnectionView(HomeActivity activity) {
        try {
            int i1 = counterB + 25;
            counterA = i1 % 128;
            int i3 = i1 % 2 != 0 ? 0 : 1;
            AppCompatImageView view = activity.connectionView;
            if (i3 != 1) {
                ((Object) null).hashCode();
            }
            return view;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void setCompatFlag(HomeActivity activity, boolean value) {
        int i = counterB + 43;
        counterA = i % 128;
        int i1 = i % 2;
        activity.compatFlag = value;
        int i2 = counterB + 59;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    static String getActionResult(HomeActivity activity) {
        int i = counterB + 33;
        counterA = i % 128;
        int i1 = i % 2;
        String str = activity.actionResult;
        int i2 = counterA + 73;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    static AppCompatImageView getItemViewApi23(HomeActivity activity) {
        try {
            int i = counterA + 47;
            counterB = i % 128;
            int i1 = i % 2;
            AppCompatImageView view = activity.itemViewApi23;
            int i3 = counterA + 99;
            counterB = i3 % 128;
            int i5 = i3 % 2;
            return view;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void setMediaItemFlag(HomeActivity activity, boolean value) {
        int i1 = counterB + 81;
        counterA = i1 % 128;
        int i = i1 % 2 != 0 ? 60 : 17;
        activity.mediaItemFlag = value;
        if (i == 60) {
            ((Object) null).hashCode();
        }
    }

    static LiveStreamCallback getLiveCallback(HomeActivity activity) {
        int i = counterA + 51;
        counterB = i % 128;
        LiveStreamCallback liveStreamCallback;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            liveStreamCallback = activity.liveStreamCallback;
            int length = ((Object[]) null).length;
        } else {
            liveStreamCallback = activity.liveStreamCallback;
        }
        return liveStreamCallback;
    }

    static BaseParamCallback getImplApi23Callback(HomeActivity activity) {
        int i = counterB + 91;
        counterA = i % 128;
        BaseParamCallback<Bundle> callback;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            callback = activity.implApi23Callback;
        } else {
            callback = activity.implApi23Callback;
            int length = ((Object[]) null).length;
        }
        int i2 = counterB + 97;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            return callback;
        }
        int length = ((Object[]) null).length;
        return callback;
    }

    static void setOnConnected(HomeActivity activity, boolean value) {
        int i = counterB + 113;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 81 : 34;
        if (i1 == 34) {
            // Writes the guard of submitProfileBoost; false lets the next boost post go out.
            activity.onConnected = value;
            return;
        }
        activity.onConnected = value;
        int length = ((Object[]) null).length;
    }

    static boolean isApi21Flag(HomeActivity activity) {
        int i = counterB + 11;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        boolean value = activity.api21Flag;
        if (i1 != 1) {
            int i2 = 80 / 0;
        }
        int i3 = counterA + 69;
        counterB = i3 % 128;
        if ((i3 % 2 == 0 ? 6 : 61) != 6) {
            return value;
        }
        ((Object) null).hashCode();
        return value;
    }

    static AppCompatImageView getItemView(HomeActivity activity) {
        int i = counterB + 41;
        counterA = i % 128;
        int i1 = i % 2;
        AppCompatImageView appCompatImageView = activity.itemView;
        int i2 = counterB + 43;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 13 : 21) != 21) {
            ((Object) null).hashCode();
        }
        return appCompatImageView;
    }

    static void setConnectionFlag(HomeActivity activity, boolean value) {
        int i = counterB + 105;
        counterA = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            activity.connectionFlag = value;
        } else {
            activity.connectionFlag = value;
            int i1 = 93 / 0;
        }
        int i2 = counterB + 117;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    static AppCompatImageView getCallbackView(HomeActivity activity) {
        int i = counterB + 33;
        counterA = i % 128;
        int i1 = i % 2;
        AppCompatImageView appCompatImageView = activity.callbackView;
        int i2 = counterA + 87;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return appCompatImageView;
    }

    static void setApi21Enabled(HomeActivity activity, boolean value) {
        int i = counterA + 97;
        counterB = i % 128;
        int i1 = i % 2;
        activity.api21Enabled = value;
        int i2 = counterA + 103;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int i3 = 73 / 0;
    }

    static BaseParamCallback getImplApi26Callback(HomeActivity activity) {
        int i1 = counterA + 121;
        counterB = i1 % 128;
        int i = i1 % 2 == 0 ? 73 : 49;
        BaseParamCallback<Bundle> callback = activity.implApi26Callback;
        if (i != 49) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterB + 87;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 24) != 1) {
            return callback;
        }
        int i3 = 49 / 0;
        return callback;
    }

    static TabLayout getTabLayout(HomeActivity activity) {
        int i = counterB + 27;
        counterA = i % 128;
        int i1 = i % 2;
        // Returns the five-tab bar built in setupTabs.
        TabLayout tabLayout = activity.tabLayout;
        int i2 = counterA + 67;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 39 : 92) != 92) {
            int length = ((Object[]) null).length;
        }
        return tabLayout;
    }

    // Counters stepped by every static accessor below; their parity decides the guard branches.
    static int sequenceA = 0;
    static int sequenceB = 1;
    int baseIndex;
    AppCompatImageView apiIcon;
    boolean audioImplBaseEnabled;
    String resultKey;
    private AppCompatImageView backIcon;
    private AppCompatImageView callbackIcon;
    private AppCompatImageView customActionIcon;
    private AppCompatImageView connectionIcon;
    private BaseParamCallback<Bundle> fragmentCallback;
    private AppCompatImageView internalIcon;
    private BaseParamCallback<Bundle> pendingBundleCallback;
    private AppCompatImageView receiverIcon;
    private AppCompatImageView mediaIcon;
    private AppCompatImageView itemIconApi23;
    private boolean connectionFailed;
    private boolean stateRead;
    private boolean needsRefresh;
    private boolean connected;
    private boolean writePending;
    private AppCompatImageView itemIcon;
    private Bundle savedState;
    boolean remoteActionsReady;
    boolean sideChannelActive;

    static void cancelPendingTasks(HomeActivity homeActivity) {
        int i2 = sequenceA + 91;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            // Only stops vibration; the handler queue is left untouched.
            homeActivity.cancelVibration();
            int i3 = ((Object[]) null).length;
            return;
        }
        homeActivity.cancelVibration();
    }

    static AppCompatTextView getTitleText(HomeActivity homeActivity) {
        boolean z;
        AppCompatTextView titleText2;
        int i2 = sequenceB + 121;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            titleText2 = homeActivity.titleText;
            int i3 = ((Object[]) null).length;
        } else {
            titleText2 = homeActivity.titleText;
        }
        int i4 = sequenceA + 63;
        sequenceB = i4 % 128;
        if (i4 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return titleText2;
        }
        Object obj = null;
        obj.hashCode();
        return titleText2;
    }

    static void callReadTypedObject(HomeActivity homeActivity) {
        int i;
        int i3 = sequenceB + 23;
        sequenceA = i3 % 128;
        if (i3 % 2 != 0) {
            i = 20;
        } else {
            i = 54;
        }
        // Forwards to read, which sends the read-status request unless one is in flight.
        homeActivity.read();
        if (i == 20) {
            int i4 = ((Object[]) null).length;
        }
    }

    static void callOnConnected(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceA + 79;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        // Forwards to onConnected, which queries the purchase history.
        homeActivity.onConnected();
        if (z) {
            int i3 = 38 / 0;
        }
        int i4 = sequenceA + 125;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
    }

    static void callClearCallbacks(HomeActivity homeActivity) {
        int i2 = sequenceB + 37;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        // Forwards to releaseManager, which releases the bank manager.
        homeActivity.releaseManager();
        int i4 = sequenceB + 9;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = ((Object[]) null).length;
        }
    }

    static void callOnConnectionFailed(HomeActivity homeActivity) {
        int i2 = sequenceA + 95;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        // Forwards to onConnectionFailed, which queries current purchases.
        homeActivity.onConnectionFailed();
        int i4 = sequenceA + 97;
        sequenceB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = ((Object[]) null).length;
        }
    }

    static boolean callIsConnectedState(HomeActivity homeActivity) {
        boolean z;
        int i2 = sequenceB + 73;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        boolean isConnectedState = homeActivity.isPartyFragmentActive();
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = sequenceA + 57;
        sequenceB = i3 % 128;
        int i4 = i3 % 2;
        return isConnectedState;
    }

    static void callUpdateBadges(HomeActivity homeActivity) {
        int i2 = sequenceB + 101;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        // Forwards to loadNotificationCount, which skips when a request is in flight.
        homeActivity.loadNotificationCount();
        int i4 = sequenceB + 39;
        sequenceA = i4 % 128;
        int i5 = i4 % 2;
    }

    static void callLoadLiveStream(HomeActivity homeActivity) {
        int i2 = sequenceB + 115;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        // Rebuilds the overlay directly, without the service check updateLiveStatus does first;
        // updateLiveUi handles a null service itself by showing the spinner.
        homeActivity.updateLiveUi();
        try {
            int i4 = sequenceB + 63;
            sequenceA = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = ((Object[]) null).length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    static BaseParamCallback getFragmentCallback(HomeActivity homeActivity) {
        int i2 = sequenceB + 123;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        BaseParamCallback<Bundle> baseParamCallback = homeActivity.fragmentCallback;
        int i4 = sequenceA + 23;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
        return baseParamCallback;
    }

    static BaseParamCallback getPendingCallback(HomeActivity homeActivity) {
        try {
            int i2 = sequenceB + 7;
            sequenceA = i2 % 128;
            i2 %= 2;
            BaseParamCallback<Bundle> baseParamCallback = homeActivity.pendingCallback;
            int i3 = sequenceA + 17;
            sequenceB = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = ((Object[]) null).length;
            }
            return baseParamCallback;
        } catch (Exception e) {
            throw e;
        }
    }

    static void callHandleBankPurchase(HomeActivity homeActivity, BankItem item, Purchase purchase, boolean flag) {
        int i2 = sequenceB + 73;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        // Forwards to submitBankPurchase, whose submitting guard still applies.
        homeActivity.submitBankPurchase(item, purchase, flag);
        int i4 = sequenceB + 65;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public static final byte[] emptyBytes = {};
    static final class Tab {
        /**
         * Private constructor and no members, so this nested class cannot be instantiated.
         */
        private Tab() {}
    }

    // Rolling counters that every accessor below advances; their parity picks the branch taken.
    static int counter = 0;
    private ConstraintLayout containerLayout;

    private AppCompatImageView cancelIconView;
    ConstraintLayout layout;

    static int cursor = 1;
    private boolean pendingUpdate;
    boolean statusFlag;
    int position;
    boolean remoteEnabled;
    boolean notificationsEnabled;

    int state;
    boolean parcelFlag;

    static void invokeHandleAction(HomeActivity homeActivity, String s, Bundle bundle) {
        counter = (cursor + 57) % 128;
        boolean odd = counter % 2 != 0;
        // Forwards to routeLiveStreamBundle, which switches to Live and opens the profile or the
        // stream.
        homeActivity.routeLiveStreamBundle(s, bundle);
        if (odd) {
            int i = 40 / 0;
        }
    }

    static void setParcelFlag(HomeActivity homeActivity, boolean z) {
        counter = (cursor + 81) % 128;
        homeActivity.parcelFlag = z;
        cursor = (counter + 5) % 128;
        if (cursor % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static Handler getHandler(HomeActivity homeActivity) {
        cursor = (counter + 47) % 128;
        // Returns the main-thread handler that onDestroy clears.
        Handler result = homeActivity.handler;
        cursor = (counter + 103) % 128;
        return result;
    }

    static void setPosition(HomeActivity homeActivity, int position) {
        try {
            int i = 2;
            int i2 = (cursor + 119) % 128;
            counter = i2;
            boolean z = i2 % i == 0;
            homeActivity.position = position;
            if (!z) {
                Object obj = null;
                obj.hashCode();
            }
            cursor = (counter + 65) % 128;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void invokeApplyValue(HomeActivity homeActivity, String s, boolean z) {
        counter = (cursor + 67) % 128;
        boolean odd = counter % 2 != 0;
        // Forwards to notifyFragments with tier s and showClubWelcome z.
        homeActivity.notifyFragments(s, z);
        if (odd) {
            int i = 86 / 0;
        }
    }

    static void setPendingUpdate(HomeActivity homeActivity, boolean z) {
        try {
            cursor = (counter + 87) % 128;
            homeActivity.pendingUpdate = z;
            cursor = (counter + 101) % 128;
        } catch (Throwable th) {
            throw th;
        }
    }

    static BaseParamCallback getBundleCallback(HomeActivity homeActivity) {
        counter = (cursor + 57) % 128;
        BaseParamCallback<Bundle> callback = homeActivity.bundleCallback;
        cursor = (counter + 37) % 128;
        if (cursor % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return callback;
    }

    static void setResultCallback(HomeActivity homeActivity, BaseParamCallback baseParamCallback) {
        try {
            counter = (cursor + 9) % 128;
            homeActivity.resultCallback = baseParamCallback;
            counter = (cursor + 61) % 128;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void invokeHandlePurchase(HomeActivity homeActivity, Purchase purchase, int i, String s) {
        counter = (cursor + 67) % 128;
        // Forwards to sendPurchaseEvent; purchase may be null.
        homeActivity.sendPurchaseEvent(purchase, i, s);
        cursor = (counter + 97) % 128;
    }

    static AppCompatImageView getCancelIconView(HomeActivity homeActivity) {
        AppCompatImageView appCompatImageView;
        try {
            cursor = (counter + 101) % 128;
            if (!(cursor % 2 == 0)) {
                appCompatImageView = homeActivity.cancelIconView;
            } else {
                appCompatImageView = homeActivity.cancelIconView;
                Object[] objArr = null;
                int length = objArr.length;
            }
            return appCompatImageView;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void setStatusFlag(HomeActivity homeActivity, boolean z) {
        try {
            counter = (cursor + 69) % 128;
            if (counter % 2 == 0) {
                homeActivity.statusFlag = z;
            } else {
                homeActivity.statusFlag = z;
                int i2 = 33 / 0;
            }
            counter = (cursor + 73) % 128;
            if (counter % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    static AppCompatImageView getIconView(HomeActivity homeActivity) {
        cursor = (counter + 117) % 128;
        boolean even = cursor % 2 == 0;
        AppCompatImageView view = homeActivity.iconView;
        if (even) {
            Object obj = null;
            obj.hashCode();
        }
        counter = (cursor + 119) % 128;
        return view;
    }

    static void setNotificationsEnabled(HomeActivity homeActivity, boolean z) {
        try {
            cursor = (counter + 97) % 128;
            homeActivity.notificationsEnabled = z;
            int i2 = (cursor + 49) % 128;
            counter = i2;
            if (i2 % 2 != 0) {
                try {
                    int i3 = 6;
                    int i4 = i3 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable th2) {
            throw th2;
        }
    }

    static LiveStreamServiceNew getLiveStreamService(HomeActivity homeActivity) {
        cursor = (counter + 23) % 128;
        // Returns the bound service or null.
        LiveStreamServiceNew service = homeActivity.liveStreamService;
        cursor = (counter + 49) % 128;
        if (cursor % 2 != 0) {
            return service;
        }
        Object obj = null;
        obj.hashCode();
        return service;
    }

    // Decodes a string from emptyBytes and stores it in out[0].
    private static void decryptString(short s, int i, byte b, Object[] out) {
        byte[] data = emptyBytes;
        // The output has s * 2 + 1 bytes and reading of the table starts at index b * 4 + 4; the
        // first byte is 111 - i and each later byte adds the next table byte to the previous
        // value.
        int length = s * 2 + 1;
        int index = b * 4 + 4;
        int value = 111 - i;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            int previous = index;
            index++;
            pos = 0;
            value = last + previous;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // new String(bytes, 0) uses 0 as the high byte of every char, so each byte becomes
                // a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            pos = next;
            value += delta;
        }
    }

    static LocationHelper getHelper(HomeActivity homeActivity) {
        LocationHelper locationHelper;
        try {
            counter = (cursor + 37) % 128;
            // Returns the location helper, null before initHome.
            locationHelper = homeActivity.locationHelper;
            int i = counter;
            cursor = (i + 117) % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        return locationHelper;
    }

    static long getLastTimestamp(HomeActivity homeActivity) {
        long j;
        try {
            int i = (cursor + 19) % 128;
            counter = i;
            int i2 = i % 2;
            if (!(i2 == 0)) {
                j = homeActivity.timestamp;
                int[] iArr = null;
                int length = iArr.length;
            } else {
                j = homeActivity.timestamp;
            }
            return j;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void setPendingCallback(HomeActivity homeActivity, BaseParamCallback baseParamCallback) {
        try {
            cursor = (counter + 11) % 128;
            if (!(cursor % 2 == 0)) {
                homeActivity.pendingCallback = baseParamCallback;
            } else {
                homeActivity.pendingCallback = baseParamCallback;
                Object[] objArr = null;
                int length = objArr.length;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    static void setRemoteEnabled(HomeActivity homeActivity, boolean z) {
        counter = (cursor + 29) % 128;
        boolean odd = counter % 2 != 0;
        homeActivity.remoteEnabled = z;
        if (odd) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static boolean getStatusFlag(HomeActivity homeActivity) {
        cursor = (counter + 111) % 128;
        boolean even = cursor % 2 == 0;
        boolean value = homeActivity.statusFlag;
        if (even) {
            Object obj = null;
            obj.hashCode();
        }
        return value;
    }

    static int getPosition(HomeActivity homeActivity) {
        counter = (cursor + 19) % 128;
        boolean odd = counter % 2 != 0;
        int value = homeActivity.position;
        if (odd) {
            Object obj = null;
            obj.hashCode();
        }
        cursor = (counter + 27) % 128;
        return value;
    }

    static Bundle getExtras(HomeActivity homeActivity) {
        try {
            cursor = (counter + 85) % 128;
            Bundle bundle = homeActivity.extras;
            cursor = (counter + 21) % 128;
            return bundle;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void invokeResetState(HomeActivity homeActivity) {
        counter = (cursor + 97) % 128;
        // Forwards to resetState.
        homeActivity.resetState();
        counter = (cursor + 1) % 128;
    }

    static int getState(HomeActivity homeActivity) {
        counter = (cursor + 119) % 128;
        int value = homeActivity.state;
        cursor = (counter + 67) % 128;
        if (cursor % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return value;
    }

    static ConstraintLayout getLayout(HomeActivity homeActivity) {
        cursor = (counter + 11) % 128;
        ConstraintLayout result = homeActivity.layout;
        cursor = (counter + 69) % 128;
        if (cursor % 2 != 0) {
            return result;
        }
        Object obj = null;
        obj.hashCode();
        return result;
    }

    // Run by the device check (HomeActivity$2) once the device is accepted: the one-time home setup
    // runs now if the screen is already resumed, else at the next onPostResume.
    public void resetState() {
        // initRequested is set first, so when the screen is not resumed or resume is suppressed,
        // onPostResume runs initHome later; when it runs now the flag is cleared so onPostResume
        // does not run it a second time.
        initRequested = true;
        if (resumed && !suppressResume) {
            initRequested = false;
            initHome();
        }
    }

    static void cancel(HomeActivity homeActivity, boolean z) {
        // Sets suppressResume; while true, onPostResume does nothing and resetState only records
        // its request.
        homeActivity.suppressResume = z;
    }

    static void hideLoading(HomeActivity homeActivity) {
        // Hides the loading overlay for good, by setting it GONE.
        homeActivity.progressContainer.setVisibility(View.GONE);
    }

    // Tab callbacks for HomeActivity$4: the result callbacks are set from the launch bundle
    // (processPendingBundle, extrasBundle), the pending ones from the action extras
    // (processIntentExtras, pendingExtras).
    static BaseParamCallback<Bundle> getFirstTabResultCallback(HomeActivity homeActivity) {
        return homeActivity.tabZeroCallback;
    }

    static void setFirstTabResultCallback(HomeActivity homeActivity, BaseParamCallback<Bundle> callback) {
        homeActivity.tabZeroCallback = callback;
    }

    static BaseParamCallback<Bundle> getSecondTabResultCallback(HomeActivity homeActivity) {
        return homeActivity.tabOneCallback;
    }

    static void setSecondTabResultCallback(HomeActivity homeActivity, BaseParamCallback<Bundle> callback) {
        homeActivity.tabOneCallback = callback;
    }

    /**
     * getFourthTabResultCallback and getFourthTabPendingCallback both use tabThreeCallback, so
     * each router's tab 3 callback replaces the other's.
     */
    static BaseParamCallback<Bundle> getFourthTabResultCallback(HomeActivity homeActivity) {
        return homeActivity.tabThreeCallback;
    }

    static void setFourthTabResultCallback(HomeActivity homeActivity, BaseParamCallback<Bundle> callback) {
        homeActivity.tabThreeCallback = callback;
    }

    /**
     * The fifth-tab result callback is pendingCallback, set by processPendingBundle; the fifth-tab
     * pending callback is stubCallback, set by processIntentExtras.
     */
    static BaseParamCallback<Bundle> getFifthTabResultCallback(HomeActivity homeActivity) {
        return homeActivity.pendingCallback;
    }

    static void setFifthTabResultCallback(HomeActivity homeActivity, BaseParamCallback<Bundle> callback) {
        homeActivity.pendingCallback = callback;
    }

    static BaseParamCallback<Bundle> getSecondTabPendingCallback(HomeActivity homeActivity) {
        return homeActivity.defaultCallback;
    }

    static void setSecondTabPendingCallback(HomeActivity homeActivity, BaseParamCallback<Bundle> callback) {
        homeActivity.defaultCallback = callback;
    }

    static BaseParamCallback<Bundle> getFourthTabPendingCallback(HomeActivity homeActivity) {
        return homeActivity.tabThreeCallback;
    }

    static void setFourthTabPendingCallback(HomeActivity homeActivity, BaseParamCallback<Bundle> callback) {
        homeActivity.tabThreeCallback = callback;
    }

    static BaseParamCallback<Bundle> getFifthTabPendingCallback(HomeActivity homeActivity) {
        return homeActivity.stubCallback;
    }

    static void setFifthTabPendingCallback(HomeActivity homeActivity, BaseParamCallback<Bundle> callback) {
        homeActivity.stubCallback = callback;
    }

    /**
     * Returns extrasBundle, which neither clear accessor resets.
     */
    static Bundle getPendingResult(HomeActivity homeActivity) {
        return homeActivity.extrasBundle;
    }

    static Bundle getPendingParam(HomeActivity homeActivity) {
        return homeActivity.pendingExtras;
    }

    /**
     * Both clear accessors call clearPendingExtras, which empties pendingExtras only; extrasBundle
     * keeps its bundle.
     */
    static void clearPendingResult(HomeActivity homeActivity) {
        homeActivity.clearPendingExtras();
    }

    static void clearPendingParam(HomeActivity homeActivity) {
        homeActivity.clearPendingExtras();
    }

    // Flags the network callbacks clear once their answer is in
    static void setHomeRequested(HomeActivity homeActivity, boolean z) {
        homeActivity.isRequested = z;
    }

    static void setReadRequested(HomeActivity homeActivity, boolean z) {
        homeActivity.loadRequested = z;
    }

    static void setBillingStarted(HomeActivity homeActivity, boolean z) {
        homeActivity.initStarted = z;
    }

    private boolean bankItemsRequested;

    /**
     * This flag is read and written only through these two accessors in this class.
     */
    static boolean isBankItemsRequested(HomeActivity homeActivity) {
        return homeActivity.bankItemsRequested;
    }

    static void setBankItemsRequested(HomeActivity homeActivity, boolean z) {
        homeActivity.bankItemsRequested = z;
    }

    static int getRetryCount(HomeActivity homeActivity) {
        // retryCount is read and written only through these accessors and is not changed elsewhere
        // in this class.
        return homeActivity.retryCount;
    }

    static void setRetryCount(HomeActivity homeActivity, int count) {
        homeActivity.retryCount = count;
    }

    static void setSubmitting(HomeActivity homeActivity, boolean z) {
        homeActivity.submitting = z;
    }

    // When the app last went to the background (HomeForegroundListener)
    static long getLastActiveTime(HomeActivity homeActivity) {
        return homeActivity.lastActionTime;
    }

    static void setLastActiveTime(HomeActivity homeActivity, long time) {
        homeActivity.lastActionTime = time;
    }

    static boolean isResumedState(HomeActivity homeActivity) {
        // True between onPostResume and onPause.
        return homeActivity.resumed;
    }

    // The dots on the Messages and More tabs
    public static AppCompatImageView getNotificationBadge(HomeActivity homeActivity) {
        return homeActivity.messagesTabDot;
    }

    static AppCompatImageView getMoreBadge(HomeActivity homeActivity) {
        return homeActivity.tabDotCircle;
    }

    // Code 4327 of the home request (HomeActivity$23$1) resets the session
    static void refreshSession(HomeActivity homeActivity) {
        homeActivity.resetSession();
    }

    // The prompt counters, run after the read status (HomeActivity$34$1) as its flags say
    static void openPrimaryScreen(HomeActivity homeActivity) {
        homeActivity.checkPromptLimit();
    }

    static void openSecondaryScreen(HomeActivity homeActivity) {
        homeActivity.checkAlternatePromptLimit();
    }

    // An offline-gift push (HomeActivity$41): the gift guide is loaded again into LiveStreamHelper
    static void runAllGiftsTask(HomeActivity homeActivity) {
        // The gift request is asynchronous; ApiResponse.handle passes the answer to a gift-guide
        // callback built on Global's live stream helper and this activity.
        new CloverAPI(homeActivity).getGifts(response -> ApiResponse.handle(homeActivity, response,
                new LoadAllGiftGuideResponseCallback(Global.getInstance().getLiveStreamHelper(), homeActivity)));
    }

    // Viewed You sits in the More tab: its count shows on the More dot
    public AppCompatImageView getViewedYouBadge() {
        // Returns the same view as getMoreBadge.
        return tabDotCircle;
    }

    /**
     * Passes the base resources through ResourcesWrapper.wrap on every call. Code in this class
     * that reads resource strings calls super.getResources(), which goes straight to the inherited
     * implementation and skips the wrapper.
     */
    @Override
    public Resources getResources() {
        Resources resources;
        try {
            cursor = (counter + 7) % 128;
            try {
                resources = unnamed.ResourcesWrapper.wrap(super.getResources());
                counter = (cursor + 87) % 128;
                if (counter % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
        return resources;
    }

    /**
     * Throws the given Throwable unchanged. At the call sites T is inferred as RuntimeException,
     * so checked exceptions pass without a throws clause; the RuntimeException return type only
     * lets callers write throw rethrowUnchecked(t), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
