package co.calvotro.clover.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.party.PartyFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen hosting the tabbed sections of the app.
 */
public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    static int rollingSeed;
    static int rollingState;
    private AppCompatImageView iconView;
    private BaseParamCallback<Bundle> pendingCallback;
    private Bundle extrasBundle;
    BaseParamCallback<Bundle> tabZeroCallback;
    private BaseParamCallback<Bundle> tabThreeCallback;
    private BaseParamCallback<Bundle> tabOneCallback;
    private TabLayout tabLayout;
    private final LiveStreamCallback liveStreamCallback;

    /**
     * Routes the bundle passed in the launch intent to the tab it targets.
     * Returns true when the bundle was handled or deferred until the tab is shown.
     */
    private boolean processPendingBundle() {
        int seed = rollingSeed + 39;
        rollingState = seed % 128;
        Bundle bundleExtra;
        if (seed % 2 == 0) {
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
        if (!bundleExtra.isEmpty()) {
            int nextSeed = rollingSeed + 95;
            rollingState = nextSeed % 128;
            int parity = nextSeed % 2;
            Bundle bundle = extrasBundle;
            int[] typeKeyData = {};
            int typeKey = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 7;
            Object[] typeKeyName = new Object[1];
            decodeString(typeKeyData, typeKey, typeKeyName);
            if ((bundle.containsKey(((String) typeKeyName[0]).intern()) ? 0 : 1) != 1) {
                Bundle source = extrasBundle;
                int[] valueKeyData = {};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int valueKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10;
                Object[] valueKeyName = new Object[1];
                decodeString(valueKeyData, valueKey, valueKeyName);
                String target = source.getString(((String) valueKeyName[0]).intern());
                if (target == null) {
                    return false;
                }
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                char[] tabZeroData = {};
                int tabZeroKey = TextUtils.getOffsetBefore("", 0) + 11801;
                Object[] tabZeroName = new Object[1];
                decodeCharString(tabZeroData, tabZeroKey, tabZeroName);
                if (target.equals(((String) tabZeroName[0]).intern())) {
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
                            decodeCharString(redirectData, redirectKey, redirectName);
                            if ((target.equals(((String) redirectName[0]).intern()) ? 16 : 24) != 16) {
                                int[] tabFourData = {};
                                int tabFourKey = getApplicationInfo().targetSdkVersion - 19;
                                Object[] tabFourName = new Object[1];
                                decodeString(tabFourData, tabFourKey, tabFourName);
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
                                        openDefaultScreen();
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
                openDefaultScreen();
                clearPendingExtras();
            }
            return true;
        }
        clearPendingExtras();
        return false;
    }

    /**
     * Drops the pending bundle and removes it from the launch intent so it is not handled twice.
     */
    final void clearPendingExtras() {
        int seed = rollingState + 117;
        rollingSeed = seed % 128;
        int parity = seed % 2;
        Bundle bundle = extrasBundle;
        if ((bundle != null ? 0 : 1) == 0) {
            int nextSeed = rollingState + 93;
            rollingSeed = nextSeed % 128;
            int nextParity = nextSeed % 2;
            bundle.clear();
            extrasBundle = null;
        }
        Intent intent = getIntent();
        int[] checkKeyData = {};
        int checkKey = 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] checkKeyName = new Object[1];
        decodeString(checkKeyData, checkKey, checkKeyName);
        if ((intent.hasExtra(((String) checkKeyName[0]).intern()) ? 32 : 13) == 32) {
            Intent launchIntent = getIntent();
            int[] removeKeyData = {};
            int removeKey = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 25;
            Object[] removeKeyName = new Object[1];
            decodeString(removeKeyData, removeKey, removeKeyName);
            launchIntent.removeExtra(((String) removeKeyName[0]).intern());
        }
    }
}
