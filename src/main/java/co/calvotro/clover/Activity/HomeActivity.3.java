package co.calvotro.clover.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import co.calvotro.clover.Discover.view.DiscoverFragment;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Fragments.FragmentTransactionHelper;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamActivity;
import co.calvotro.clover.Live.LiveStreamFragment;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import co.calvotro.clover.More.view.FavoritesFragment;
import co.calvotro.clover.More.view.FollowersFragment;
import co.calvotro.clover.More.view.LiveStreamVIPAccessCodeFragment;
import co.calvotro.clover.More.view.LiveStreamVIPLadderFragment;
import co.calvotro.clover.More.view.LiveStreamVIPLoungeFragment;
import co.calvotro.clover.More.view.LiveStreamVIPPerksFragment;
import co.calvotro.clover.More.view.ModsFragment;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.More.view.PassedFragment;
import co.calvotro.clover.More.view.ViewedYouFragment;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.party.PartyFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    static int stateCounter;
    static int stateIndex;
    private BaseParamCallback<Bundle> bundleCallback;
    private AppCompatImageView headerImageView;
    private long lastClickTime;
    private Bundle pendingExtras;
    private TabLayout tabLayout;
    LiveStreamServiceNew liveStreamService = null;
    boolean panelVisible;

    public FragmentTransactionHelper createFragmentHelper() {
        FragmentTransactionHelper fragmentTransactionHelper = new FragmentTransactionHelper(getSupportFragmentManager(),
                R.id.home_fragment_container);
        int next = stateIndex + 23;
        stateCounter = next % 128;
        int parity = next % 2;
        return fragmentTransactionHelper;
    }

    public void showFragment(BasicFragment basicFragment) {
        int next = stateCounter + 115;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            createFragmentHelper().beginTransaction().showFragment(basicFragment).commit();
        } else {
            createFragmentHelper().beginTransaction().showFragment(basicFragment).commit();
            try {
                int unused = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void openDiscover() {
        showFragment(new DiscoverFragment());
        int next = stateCounter + 117;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    private void openLiveStream() {
        showFragment(new LiveStreamFragment());
        int next = stateCounter + 45;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    // Opens the profile screen when the stream belongs to the signed-in user, else the stream itself.
    private void routeLiveStreamBundle(String key, Bundle bundle) {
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
        setupToolbar();
        setupTabs();
        LiveStreamInfo liveStreamInfo;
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
        if (liveStreamInfo == null) {
            return;
        }
        if (!liveStreamInfo.getStreamer().getUserId().isEmpty()
                && SessionHelper.getUserId().equals(liveStreamInfo.getStreamer().getUserId())
                || !liveStreamInfo.getStreamer().getUsername().isEmpty()
                && SessionHelper.getUser().getUsername().equals(liveStreamInfo.getStreamer().getUsername())) {
            startActivity(new Intent(activityContext, ProfileActivity.class).setFlags(536870912));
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
        startActivity(new Intent(activityContext, LiveStreamActivity.class).setFlags(805306368).putExtra(key, bundle));
    }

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

    private void openPartyFragment() {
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

    // Hides the tab bar while the party keyboard is open.
    @Override
    public void refreshFragmentsState(boolean keyboardOpen) {
        int next = stateIndex + 41;
        stateCounter = next % 128;
        int parity = next % 2;
        if ((keyboardOpen ? 0 : 1) != 1) {
            int next2 = stateCounter + 117;
            stateIndex = next2 % 128;
            View view;
            int visibility;
            if ((next2 % 2 == 0 ? 22 : 17) != 17) {
                view = tabLayout;
                visibility = 9;
            } else {
                view = tabLayout;
                visibility = 8;
            }
            view.setVisibility(visibility);
            return;
        }
        View view;
        try {
            view = tabLayout;
        } catch (Exception e) {
            throw e;
        }
        try {
            view.setVisibility(0);
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public void showNotifications() {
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
    private void showCurrentTabFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        char[] chars = {};
        int length = getPackageName().length() + 2983;
        Object[] result = new Object[1];
        decryptString(chars, length, result);
        LiveStreamVIPLadderFragment liveStreamVIPLadderFragment = (LiveStreamVIPLadderFragment) supportFragmentManager.findFragmentByTag(((String) result[0])
                .intern());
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
                createFragmentHelper().beginTransaction().showFragment(liveStreamVIPAccessCodeFragment).commit();
                return;
            }
            char[] perksChars = {};
            int perksLength = getApplicationInfo().targetSdkVersion + 29030;
            Object[] perksResult = new Object[1];
            decryptString(perksChars, perksLength, perksResult);
            LiveStreamVIPPerksFragment liveStreamVIPPerksFragment = (LiveStreamVIPPerksFragment) supportFragmentManager.findFragmentByTag(((String) perksResult[0])
                    .intern());
            if (liveStreamVIPPerksFragment != null) {
                createFragmentHelper().beginTransaction().showFragment(liveStreamVIPPerksFragment).commit();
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
                createFragmentHelper().beginTransaction().showFragment(liveStreamVIPLoungeFragment).commit();
                return;
            }
            char[] favoritesChars = {};
            int favoritesLength = getApplicationInfo().targetSdkVersion + 61178;
            Object[] favoritesResult = new Object[1];
            decryptString(favoritesChars, favoritesLength, favoritesResult);
            FavoritesFragment favoritesFragment = (FavoritesFragment) supportFragmentManager.findFragmentByTag(((String) favoritesResult[0])
                    .intern());
            if (favoritesFragment != null) {
                createFragmentHelper().beginTransaction().showFragment(favoritesFragment).commit();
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
                    createFragmentHelper().beginTransaction().showFragment(viewedYouFragment).commit();
                    return;
                }
                int[] followersEncoded = {};
                int followersLength = 13 - MotionEvent.axisFromString("");
                Object[] followersResult = new Object[1];
                decodeString(followersEncoded, followersLength, followersResult);
                FollowersFragment followersFragment = (FollowersFragment) supportFragmentManager.findFragmentByTag(((String) followersResult[0])
                        .intern());
                if (followersFragment != null) {
                    createFragmentHelper().beginTransaction().showFragment(followersFragment).commit();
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
                    createFragmentHelper().beginTransaction().showFragment(modsFragment).commit();
                    return;
                }
                createFragmentHelper().beginTransaction().showFragment(new MoreFragment()).commit();
                return;
            }
            int next = stateCounter + 85;
            stateIndex = next % 128;
            int parity = next % 2;
            createFragmentHelper().beginTransaction().showFragment(passedFragment).commit();
            return;
        }
        createFragmentHelper().beginTransaction().showFragment(liveStreamVIPLadderFragment).commit();
    }
}
