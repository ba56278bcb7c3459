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
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.party.PartyFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_OFFSET = 171;
    private static int stringIndex = 0;
    private static int stringStep = 1;
    static int branchCounter = 0;
    static int branchSeed = 1;
    private static int[] charTable = {};
    private static long charKey = 701440795177022176L;
    private TabLayout tabLayout;
    private AppCompatImageView liveTabIcon, partyTabIcon, discoverTabIcon, messagesTabIcon, moreTabIcon;
    private AppCompatImageView messagesTabDot;
    AppCompatImageView tabDotCircle;
    private ConstraintLayout progressContainer;
    private ConstraintLayout errorContainer;
    private AppCompatImageView pipCloseButton;
    private AppCompatTextView streamerNameLabel;
    private AppCompatImageView muteIcon;
    private AppCompatTextView liveLabel;
    private AppCompatImageView vsIcon;
    private AppCompatImageView spinnerIcon;
    private AppCompatTextView streamEndedLabel;
    AppCompatImageView nsfwWarningIcon;
    private AppCompatImageView nsfwBlocker;
    private BaseTextView nsfwWarningMessage;
    ConstraintLayout pipContainer;
    BaseParamCallback<Bundle> bundleCallback;
    LiveStreamServiceNew liveService = null;
    private ServiceConnection serviceConnection = null;
    private BroadcastReceiver networkReceiver;
    private BroadcastReceiver serviceReceiver;
    private LocationHelper locationHelper;
    private long lastActionTime;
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
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    Runnable pollRunnable = new HomePollRunnable(this);
    private boolean isNsfwBlocked = false;
    Foreground.Listener backgroundListener = new HomeForegroundListener(this);
    private final LiveStreamCallback liveStreamCallback = new HomeLiveStreamCallback(this);
    private BaseParamCallback<Bundle> bundleCallbackApi26;
    BaseParamCallback<Bundle> bundleCallbackApi23;
    private BaseParamCallback<Bundle> pipCallback;
    private BankManager bankManager;
    private Bundle savedBundle;
    private Bundle pendingBundle;
    private BaseParamCallback<Bundle> defaultBundleCallback;
    private BaseParamCallback<Bundle> proxyBundleCallback;
    private BaseParamCallback<Bundle> fetchCallback;
    private BaseParamCallback<Bundle> cancelCallback;
    @Override
public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is deliberately not passed on
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        Foreground.getInstance().init();
        Keys.init();
        setupTabs();
        setupListeners();
        deviceReady = DeviceHelper.checkDevice(this, new HomeDeviceCallback(this));
    }

    private void setupTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        // Tab 0 — Live (default)
        TabLayout.Tab liveTab = tabLayout.newTab();
        liveTab.setCustomView(R.layout.tab_main_view);
        liveTabIcon = liveTab.getCustomView().findViewById(R.id.tab_image);
        liveTabIcon.setImageResource(R.drawable.tabbar_live_on);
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
        moreTab.setCustomView(R.layout.tab_main_circle_view);
        moreTabIcon = moreTab.getCustomView().findViewById(R.id.tab_image);
        tabDotCircle = moreTab.getCustomView().findViewById(R.id.tab_dot);
        tabLayout.addTab(moreTab);
        updateMoreTab();
        progressContainer = findViewById(R.id.home_progress_container);
        errorContainer = findViewById(R.id.home_error_container);
        // PIP overlay
        pipContainer = findViewById(R.id.pip_container);
        pipCloseButton = findViewById(R.id.pip_close);
        streamerNameLabel = findViewById(R.id.tv_streamer_name);
        // Mute indicator icon
        muteIcon = findViewById(R.id.ic_mute);
        liveLabel = findViewById(R.id.tv_live);
        vsIcon = findViewById(R.id.iv_vs);
        spinnerIcon = findViewById(R.id.clover_spinner);
        streamEndedLabel = findViewById(R.id.tv_stream_ended);
        // NSFW warning views
        nsfwBlocker = findViewById(R.id.iv_nsfw_full_screen_blocker);
        nsfwWarningIcon = findViewById(R.id.iv_nsfw_warning_icon);
        nsfwWarningMessage = findViewById(R.id.tv_nsfw_warning_message);
        setTabsVisible(true);
    }

    private void setupListeners() {
        getOnBackPressedDispatcher().addCallback(this, new HomeBackPressedCallback(this, true));
        tabLayout.addOnTabSelectedListener(new HomeTabSelectedListener(this));
        // Error view: tap to retry
        errorContainer.setOnClickListener(new HomeErrorClickListener(this));
        pipCloseButton.setOnClickListener(new PipCloseClickListener(this));
        // The PIP overlay can be dragged
        pipContainer.setOnTouchListener(new PipTouchListener(this));
    }

    private void selectTab(int index) {
        if (index >= 0 && index < tabLayout.getTabCount()) {
            tabLayout.getTabAt(index).select();
        } else {
            // Fall back to the Discover tab for an out-of-range index
            tabLayout.getTabAt(2).select();
        }
    }

    private void updateMoreTab() {
        final String url = SessionHelper.getProfilePhotoUrl();
        boolean isMoreSelected = tabLayout.getSelectedTabPosition() == 4;
        if (isMoreSelected) {
            int pad = Utilities.dpToPx(context, 1.5f);
            moreTabIcon.setBackgroundResource(R.drawable.tab_more_circle_selected);
            moreTabIcon.setPadding(pad, pad, pad, pad);
            moreTabIcon.setScaleX(1.2f);
            moreTabIcon.setScaleY(1.2f);
            moreTabIcon.setImageAlpha(255);
            // Only load the image if the URL is empty or has changed
            if (url == null || url.trim().isEmpty() || !url.equals(lastSessionToken)) {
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
}
