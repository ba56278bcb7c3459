package co.calvotro.clover.Activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.Live.LiveStreamFragment;
import co.calvotro.clover.More.view.FavoritesActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.party.PartyFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    private final LiveStreamCallback liveStreamCallback;

    private BroadcastReceiver connectivityReceiver;

    // Drops the pending extras bundle and removes the consumed extra from the launch intent.
    private void clearPendingExtras() {
        int flow = lastSequence + 53;
        recentSequence = flow % 128;
        int flowParity = flow % 2;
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
        this.pendingExtras = intent.getBundleExtra(((String) pendingResult[0]).intern());
        Intent launchIntent = getIntent();
        char[] extrasKey = {};
        int extrasOffset = KeyEvent.normalizeMetaState(0) + 37633;
        Object[] extrasResult = new Object[1];
        decryptString(extrasKey, extrasOffset, extrasResult);
        Bundle baseExtras = launchIntent.getBundleExtra(((String) extrasResult[0]).intern());
        if (baseExtras != null && !baseExtras.isEmpty()) {
            int keyFlow = recentSequence + 83;
            lastSequence = keyFlow % 128;
            if (keyFlow % 2 != 0) {
                char[] actionKey = {};
                int actionOffset = "1$".codePointAt(1) << 27600;
                Object[] actionResult = new Object[1];
                decryptString(actionKey, actionOffset, actionResult);
                if (!baseExtras.containsKey(((String) actionResult[0]).intern())) {
                    finishIntentHandling();
                    clearPendingExtras();
                    return true;
                }
            } else {
                char[] actionKey = {};
                int actionOffset = "".codePointAt(1) + 708;
                Object[] actionResult = new Object[1];
                decryptString(actionKey, actionOffset, actionResult);
                if (!baseExtras.containsKey(((String) actionResult[0]).intern())) {
                    finishIntentHandling();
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
                finishIntentHandling();
            } else {
                char[] firstTabKey = {};
                int firstTabOffset = 49639 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] firstTabResult = new Object[1];
                decryptString(firstTabKey, firstTabOffset, firstTabResult);
                if (action.equals(((String) firstTabResult[0]).intern())) {
                    this.proxyCallback = new BaseParamCallback<Bundle>() {
                        @Override
                        public void onResult(Bundle bundle) {
                        }
                    };
                    if (selectedTabPosition == 0) {
                        this.proxyCallback.onResult(this.pendingExtras);
                        this.proxyCallback = null;
                    } else {
                        openTab(0);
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
                            openTab(1);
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
                                openTab(3);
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
                                    openTab(4);
                                }
                            } else {
                                char[] favoritesKey = {};
                                int favoritesOffset = getPackageName().codePointAt(8) + 13253;
                                Object[] favoritesResult = new Object[1];
                                decryptString(favoritesKey, favoritesOffset, favoritesResult);
                                if (action.equals(((String) favoritesResult[0]).intern())) {
                                    openTab(4);
                                    Intent favoritesIntent = new Intent(this, FavoritesActivity.class);
                                    favoritesIntent.setFlags(536870912);
                                    startActivity(favoritesIntent);
                                } else {
                                    finishIntentHandling();
                                }
                            }
                        }
                    }
                }
            }
            clearPendingExtras();
            return true;
        }
        clearPendingExtras();
        return false;
    }

    private void handleIntent() {
        int flow = recentSequence + 41;
        lastSequence = flow % 128;
        int flowParity = flow % 2;
        boolean startupHandled = checkStartupAction();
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
            openDefaultFragment();
        }
    }
    static int lastSequence;

    private LocationHelper locationHelper;
    private BaseParamCallback<Bundle> defaultCallback;
    BaseParamCallback<Bundle> stubCallback;
    private BaseParamCallback<Bundle> proxyCallback;
    private BaseParamCallback<Bundle> tabThreeCallback;
    private Bundle pendingExtras;
    private TabLayout tabLayout;
    private boolean isHandled;
    private long pendingTimestamp;
    private AppCompatImageView imageView;

    static int recentSequence;
}
