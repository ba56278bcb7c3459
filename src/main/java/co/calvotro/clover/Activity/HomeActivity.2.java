package co.calvotro.clover.Activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.party.PartyFragment;

public class HomeActivity
        extends BaseActivity
        implements
            PartyFragment.OnPartyTabKeyboardOpen
{
    private AppCompatImageView statusIcon;
    boolean tabsEnabled;
    private boolean navigationEnabled;

    String pendingTag;
    private boolean initDone = false;

    boolean resumed;

    private BaseParamCallback<Bundle> menuCallback;
    private BaseParamCallback<Bundle> cancelCallback;
    private BaseParamCallback<Bundle> resultCallback;
    private BaseParamCallback<Bundle> primaryCallback;
    private BaseParamCallback<Bundle> tertiaryCallback;
    BaseParamCallback<Bundle> secondaryCallback;

    ConstraintLayout             panelLayout;

    boolean initRequested;
    private boolean pendingSync;

    private       boolean          receiverRegistered;
    private       BroadcastReceiver localReceiver;
    private       BroadcastReceiver connectivityReceiver;
    private final LiveStreamCallback liveCallback;

    private ServiceConnection serviceConnection = null;

    Foreground.Listener          foregroundListener;
    private LocationHelper       locationHelper;
    private Handler              handler;
    private long                 startTime;
    private BankManager          bankManager;

    static int lastState;
    static int nextState;
    private boolean suppressResume;
    boolean mapReady;
    private boolean searchOpen;

    // One-time setup of the home screen, run from onPostResume when requested
    private void initHome()
    {
        PreferencesManager.getPreferences()
                .setCurrentUser(SessionHelper.getSessionState()
                        .getUserId());
        (this.locationHelper = new LocationHelper(this)).setCallback(new HomeActivity$8(this));
        this.startTime = System.currentTimeMillis();
        this.bankManager = new BankManager();
        Foreground.getForeground()
                .addListener(this.foregroundListener);
        initNotifications();
        initBroadcastReceivers();
        DiscoverHelper.getInstance()
                .init(this);
        CloverStat.initialize();
        initCallbacks();
        initTabs();
        setTabStyle(false);
        initViews();
        if (PaywallHelper.checkPaywall(currentActivity)) {
            return;
        }
        initPurchases();
        if (!hasValidSession()) {
            int i = nextState + 53;
            lastState = i % 128;
            refreshAuthState(false);
        }
        this.locationHelper.startTracking();
        initLiveStream();
        initListeners();
        CloverApp.getInstance()
                .addAppListener(new HomeActivity$9(this));
        if (!CloverApp.getInstance()
                .getConnection()
                .isConnected()) {
            int i2 = lastState + 89;
            nextState = i2 % 128;
            if (i2 % 2 != 0) {
                CloverApp.getInstance()
                        .getConnection()
                        .connect();
            } else {
                CloverApp.getInstance()
                        .getConnection()
                        .connect();
                int length = ((Object[]) null).length;
            }
        }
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

    @Override
    public void onPostResume()
    {
        super.onPostResume();
        this.resumed = true;
        if (this.suppressResume) {
            return;
        }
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
        updateBadges();
        Global.getGlobal().refreshing = false;
        PreferencesManager preferences = PreferencesManager.getPreferences();
        char[] cArr = new char[0];
        int length2 = super.getResources().getString(R.string.exo_item_list)
                .substring(0, 4)
                .length() + 415;
        Object[] objArr = new Object[1];
        decryptString(cArr, length2, objArr);
        if (preferences.getBoolean(((String) objArr[0]).intern(), true)) {
            showPendingDialog();
        }
        CloverApp.getInstance()
                .flush();
        if (SessionHelper.getProfile()
                .getAccount()
                .isLoggedIn()) {
            if (SessionHelper.getPending()
                    .isActive()) {
                SessionHelper.getPending()
                        .startSession(0L);
            }
        }
        if (SessionHelper.getTimer()
                .isActive()) {
            int i2 = nextState + 115;
            lastState = i2 % 128;
            SessionHelper.getTimer()
                    .startSession(0L);
        }
        if (SessionHelper.getStore()
                .isActive()) {
            int i3 = lastState + 99;
            nextState = i3 % 128;
            SessionHelper.getStore()
                    .startSession(0L);
        }
        if (SessionHelper.getCache()
                .isActive()) {
            SessionHelper.getCache()
                    .startSession(0L);
        }
        if (SessionHelper.getAlerts()
                .isActive()) {
            SessionHelper.getAlerts()
                    .startSession(0L);
        }
        updateLiveStatus();
        checkLocation();
        if (this.pendingSync) {
            this.pendingSync = false;
            refreshAuthState(false);
        }
    }

    public void showPendingDialog()
    {
        boolean matches = SessionHelper.getSessionState()
                .getAccountStatus() == 1;
        if (!matches) {
            int i = nextState + 47;
            lastState = i % 128;
            matches = SessionHelper.getSessionState()
                    .getProfileStatus() == 1;
        }
        boolean z = matches && SessionHelper.getSessionState()
                .getWarningCount() == 0;
        if (Global.getGlobal().pendingDialog) {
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
                    .show(currentActivity);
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
        this.resumed = false;
        if (this.locationHelper != null) {
            this.locationHelper.stopTracking();
        }
        if (SessionHelper.getProfile()
                .getAccount()
                .isLoggedIn()) {
            if (SessionHelper.getPending()
                    .isActive()) {
                int i2 = lastState + 1;
                nextState = i2 % 128;
                SessionHelper.getPending()
                        .resetSession();
                int i3 = lastState + 9;
                nextState = i3 % 128;
            }
        }
        if (SessionHelper.getTimer()
                .isActive()) {
            int i4 = nextState + 3;
            lastState = i4 % 128;
            SessionHelper.getTimer()
                    .resetSession();
        }
        if (SessionHelper.getStore()
                .isActive()) {
            SessionHelper.getStore()
                    .resetSession();
        }
        if (SessionHelper.getCache()
                .isActive()) {
            SessionHelper.getCache()
                    .resetSession();
        }
        if (SessionHelper.getAlerts()
                .isActive()) {
            int i5 = nextState + 93;
            lastState = i5 % 128;
            if (i5 % 2 != 0) {
                SessionHelper.getAlerts()
                        .resetSession();
                int i6 = 3 / 0;
                return;
            }
            SessionHelper.getAlerts()
                    .resetSession();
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
        if (this.locationHelper != null) {
            this.locationHelper.release();
            int i = nextState + 5;
            lastState = i % 128;
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        clearCallbacks();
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
        if(!(requestCode != 40)) {
            if (grantResults.length > 0) {
                int i = lastState + 109;
                nextState = i % 128;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            onPermissionDenied();
            int i2 = nextState + 43;
            lastState = i2 % 128;
        }
    }

    /*
     *  ==== HELPER ====
     */

    private void releaseListeners()
    {
        if (this.foregroundListener != null) {
            Foreground.getForeground()
                    .removeListener(this.foregroundListener);
        }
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
        if(!(this.localReceiver == null)) {
            int i = nextState + 43;
            lastState = i % 128;
           LocalBroadcastManager.getInstance(this)
                   .unregisterReceiver(this.localReceiver);
            int i2 = lastState + 83;
            nextState = i2 % 128;
        }
        unbindServices();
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
            MoreFragment moreFragment = (MoreFragment) supportFragmentManager.findFragmentByTag(((String) objArr3[0]).intern());
            if (!(moreFragment == null)) {
                if (moreFragment.isAdded()) {
                    moreFragment.updateStatus();
                }
            }
        }
    }

}
