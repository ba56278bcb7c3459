package co.calvotro.clover.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.party.PartyFragment;
import java.util.concurrent.Executors;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    // Branch counters, updated from each other along every path
    static int callCounter;
    static int callIndex;
    private BaseParamCallback<Bundle> defaultCallback;
    private BaseParamCallback<Bundle> proxyCallback;
    private AppCompatImageView iconView;
    private BaseParamCallback<Bundle> resultCallback;
    ConstraintLayout rootLayout;
    private BaseParamCallback<Bundle> cancelCallback;
    boolean hasLaunched;
    boolean isReady;
    private boolean useTypedData;
    boolean showRetry;
    private boolean isLoading;
    boolean isRequested;
    private boolean isSyncRequested;

    private void checkPromptLimit() {
        int limit = DeviceSettings.getInstance().getPromptLimit();
        PreferencesManager manager = PreferencesManager.getInstance();
        Integer integer = 0;
        char[] cs = {};
        int i = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3) + 41133;
        Object[] os = new Object[1];
        decodeChars(cs, i, os);
        int i1 = Utilities.toInt(manager.getValue(((String) os[0]).intern(), integer)) + 1;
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
                    if (suppress) {
                        Global.getInstance().suppressNextDialog = false;
                        return;
                    }
                } else if (Global.getInstance().suppressNextDialog) {
                    Global.getInstance().suppressNextDialog = false;
                    return;
                }
                if ((Foreground.getInstance().isForeground() ? 1 : 0) == 1) {
                    // Reset the stored count before showing the dialog
                    PreferencesManager manager1 = PreferencesManager.getInstance();
                    char[] cs1 = {};
                    int i3 = 41233 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] os1 = new Object[1];
                    decodeChars(cs1, i3, os1);
                    manager1.putValue(((String) os1[0]).intern(), integer).save();
                    GlobalDialogs.getInstance().showPromptLimitDialog(this);
                }
            }
            return;
        }
        int i2 = callCounter + 67;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        // Store the increased count
        PreferencesManager manager1 = PreferencesManager.getInstance();
        char[] cs1 = {};
        int i4 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 41229;
        Object[] os1 = new Object[1];
        decodeChars(cs1, i4, os1);
        manager1.putValue(((String) os1[0]).intern(), Integer.valueOf(i1)).save();
    }

    private void checkAlternatePromptLimit() {
        int i = DeviceSettings.getInstance().getAlternatePromptLimit();
        PreferencesManager manager = PreferencesManager.getInstance();
        Integer integer = 0;
        int[] is = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15;
        Object[] os = new Object[1];
        decodeInts(is, i1, os);
        int i2 = Utilities.toInt(manager.getValue(((String) os[0]).intern(), integer)) + 1;
        if ((i2 < i ? 1 : 0) != 1) {
            if (DeviceSettings.getInstance().isPromptEnabled()) {
                int i3 = callIndex + 75;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
                if ((Global.getInstance().suppressNextDialog ? 53 : 10) != 53) {
                    if (Foreground.getInstance().isForeground()) {
                        int i5 = callIndex + 113;
                        callCounter = i5 % 128;
                        PreferencesManager manager1;
                        Object o;
                        if (i5 % 2 != 0) {
                            manager1 = PreferencesManager.getInstance();
                            int[] is1 = {};
                            int i6 = getApplicationInfo().targetSdkVersion << 46;
                            Object[] os1 = new Object[1];
                            decodeInts(is1, i6, os1);
                            o = os1[0];
                        } else {
                            manager1 = PreferencesManager.getInstance();
                            int[] is1 = {};
                            int i6 = getApplicationInfo().targetSdkVersion - 17;
                            Object[] os1 = new Object[1];
                            decodeInts(is1, i6, os1);
                            o = os1[0];
                        }
                        manager1.putValue(((String) o).intern(), integer).save();
                        GlobalDialogs.getInstance().showAlternatePromptDialog(this);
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
            decodeInts(is1, i4, os1);
            o = os1[0];
        } else {
            manager1 = PreferencesManager.getInstance();
            int[] is1 = {};
            int i4 = getApplicationInfo().targetSdkVersion - 17;
            Object[] os1 = new Object[1];
            decodeInts(is1, i4, os1);
            o = os1[0];
        }
        manager1.putValue(((String) o).intern(), Integer.valueOf(i2)).save();
    }

    private void checkNotificationPermission() {
        int i = callCounter + 69;
        callIndex = i % 128;
        int i1 = i % 2;
        if (Utilities.shouldSkipNotificationCheck()) {
            return;
        }
        if ((Build.VERSION.SDK_INT >= 33 ? 4 : 98) == 4) {
            int i2 = callIndex + 3;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
            if (ContextCompat.checkSelfPermission(activity, permissions[0]) == 0) {
                return;
            }
        }
        PreferencesManager manager = PreferencesManager.getInstance();
        char[] cs = {};
        int i2 = 14009 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] os = new Object[1];
        decodeChars(cs, i2, os);
        if (!manager.getFlag(((String) os[0]).intern())) {
            return;
        }
        PreferencesManager manager1 = PreferencesManager.getInstance();
        int[] is = {};
        int i3 = View.combineMeasuredStates(0, 0) + 16;
        Object[] os1 = new Object[1];
        decodeInts(is, i3, os1);
        int i4 = parseCount(manager1.getValue(((String) os1[0]).intern(), Integer.valueOf(0))) + 1;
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
                decodeInts(is1, i6, os2);
                o = os2[0];
            } else {
                manager2 = PreferencesManager.getInstance();
                int[] is1 = {};
                int i6 = 0 % getPackageName().length();
                Object[] os2 = new Object[1];
                decodeInts(is1, i6, os2);
                o = os2[0];
            }
            manager2.putValue(((String) o).intern(), Integer.valueOf(i4)).save();
            return;
        }
        if (Foreground.getInstance().isForeground() && isReady) {
            int i5 = callIndex + 41;
            callCounter = i5 % 128;
            int i6 = i5 % 2;
            PreferencesManager manager2 = PreferencesManager.getInstance();
            int[] is1 = {};
            int i7 = getPackageName().codePointAt(14) - 85;
            Object[] os2 = new Object[1];
            decodeInts(is1, i7, os2);
            PreferencesManager manager3 = manager2.putValue(((String) os2[0]).intern(), Integer.valueOf(0));
            char[] cs1 = {};
            int i8 = getApplicationInfo().targetSdkVersion + 13976;
            Object[] os3 = new Object[1];
            decodeChars(cs1, i8, os3);
            manager3.putValue(((String) os3[0]).intern(), Boolean.FALSE).save();
            showNotificationDisabledDialog();
        }
    }

    private void showNotificationDisabledDialog() {
        CloverDialog dialog = new CloverDialog.Builder(activity)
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
        new CloverAPI(this).loadHome(useTypedData, new HomeActivity$23(this));
        int i1 = callCounter + 91;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    private void fetchRemoteConfig() {
        new CloverAPI(activity).fetchConfig(null, -1, new HomeActivity$24(this));
        int i = callCounter + 67;
        callIndex = i % 128;
        int i1 = i % 2;
    }

    private void resetSession() {
        int i = callCounter + 83;
        callIndex = i % 128;
        int i1 = i % 2;
        if ((activity instanceof HomeActivity ? 0 : 1) != 1) {
            int i2 = callIndex + 23;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
            HomeActivity homeActivity;
            try {
                homeActivity = (HomeActivity) activity;
            } catch (Exception e) {
                throw e;
            }
            try {
                homeActivity.onLogoutStarted();
            } catch (Exception e) {
                throw e;
            }
        }
        l1: {
            try {
                SessionHelper.clear(activity);
            } catch (Throwable e) {
                e.printStackTrace();
                break l1;
            }
            int i2 = callCounter + 7;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        try {
            Executors.newSingleThreadExecutor().execute(new HomeActivity$25(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().removeAllCookies(new HomeActivity$26(this));
                return;
            }
            CookieSyncManager manager = CookieSyncManager.createInstance(activity);
            manager.startSync();
            CookieManager.getInstance().removeAllCookie();
            manager.stopSync();
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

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
                decodeInts(is, i3, os);
                s = Utilities.toStringValue(manager.getValue(((String) os[0]).intern(), ""));
                if ((s != null ? 1 : i2) != 1) {
                    break l1;
                }
            } else {
                PreferencesManager manager = PreferencesManager.getInstance();
                int[] is = {};
                int i3 = getApplicationInfo().targetSdkVersion - 44;
                Object[] os = new Object[1];
                decodeInts(is, i3, os);
                s = Utilities.toStringValue(manager.getValue(((String) os[0]).intern(), ""));
                if (s == null) {
                    break l1;
                }
            }
            // Nothing to do while the stored value still matches
            if (s.equals(Config.getExpectedValue())) {
                return;
            }
        }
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
}
