package co.calvotro.clover.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.party.PartyFragment;

import com.android.billingclient.api.Purchase;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    public static final byte[] emptyBytes = {};
    static final class Tab {
        private Tab() {}
    }

    // Rolling counters that every accessor below advances; their parity picks the branch taken.
    static int counter;
    private ConstraintLayout containerLayout;
    AppCompatImageView iconView;

    private AppCompatTextView titleView;

    private AppCompatImageView cancelIconView;
    ConstraintLayout layout;
    LiveStreamServiceNew liveStreamService = null;

    static int cursor;

    BaseParamCallback<Bundle> bundleCallback;
    private BaseParamCallback<Bundle> resultCallback;
    private BaseParamCallback<Bundle> pendingCallback;

    private Bundle extras;

    private boolean active = false;
    private boolean connectionFailed;
    private boolean pendingUpdate;
    boolean statusFlag;
    int position;
    boolean remoteEnabled;
    boolean notificationsEnabled;

    private Handler handler;
    private LocationHelper locationHelper;

    private long lastTimestamp;

    int state;
    boolean parcelFlag;

    static void invokeHandleAction(HomeActivity homeActivity, String s, Bundle bundle) {
        counter = (cursor + 57) % 128;
        boolean odd = counter % 2 != 0;
        homeActivity.handleAction(s, bundle);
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

    static BaseParamCallback getPendingCallback(HomeActivity homeActivity) {
        BaseParamCallback<Bundle> callback;
        counter = (cursor + 13) % 128;
        if (counter % 2 != 0) {
            callback = homeActivity.pendingCallback;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            callback = homeActivity.pendingCallback;
        }
        counter = (cursor + 87) % 128;
        if (counter % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return callback;
    }

    static Handler getHandler(HomeActivity homeActivity) {
        cursor = (counter + 47) % 128;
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

    static void setBundleCallback(HomeActivity homeActivity, BaseParamCallback baseParamCallback) {
        try {
            counter = (cursor + 3) % 128;
            try {
                homeActivity.bundleCallback = baseParamCallback;
                counter = (cursor + 95) % 128;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    static void invokeApplyValue(HomeActivity homeActivity, String s, boolean z) {
        counter = (cursor + 67) % 128;
        boolean odd = counter % 2 != 0;
        homeActivity.applyValue(s, z);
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
        homeActivity.handlePurchase(purchase, i, s);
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
                j = homeActivity.lastTimestamp;
                int[] iArr = null;
                int length = iArr.length;
            } else {
                j = homeActivity.lastTimestamp;
            }
            return j;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void invokeRefreshViews(HomeActivity homeActivity) {
        counter = (cursor + 67) % 128;
        boolean odd = counter % 2 != 0;
        homeActivity.refreshViews();
        if (odd) {
            Object[] objArr = null;
            int length = objArr.length;
        }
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

    static void invokeUpdateState(HomeActivity homeActivity) {
        cursor = (counter + 91) % 128;
        homeActivity.updateState();
        counter = (cursor + 105) % 128;
        if (counter % 2 == 0) {
            return;
        }
        int i = 15 / 0;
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
