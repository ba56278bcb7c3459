package co.calvotro.clover.Discover.view;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.Profile.gift.GiftActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.GlobalDialogs;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Discover screen that moves through the profile feed, counts swipes against the device swipe
 * limit, shows a countdown once the limit is hit, and opens gift, conversation and menu screens.
 */
public class DiscoverFragment extends BasicFragment  {
    // Counters that select between equivalent code paths.
    static int flowCounter;
    static int flowIndex;
    private AppCompatImageView countdownIcon;
    private CloverButton giftButton;
    private RelativeLayout overlayLayout;
    int remainingSeconds;
    private ConstraintLayout countdownLayout;
    private AppCompatImageView avatarImage;
    private Runnable timerTask;
    private RecyclerView photoList;
    private AppCompatTextView subtitleText;
    private AppCompatTextView timerText;
    private AppCompatTextView infoText;
    private AppCompatTextView hintText;
    private AppCompatTextView titleText;
    private CloverView actionView;
    private ImageButton backButton;
    private Handler timerHandler;
    private int totalSeconds;
    private CarouselPhotoAdapter photoAdapter;
    private AnimatorSet countdownAnimator;
    private CloverButton cancelAllButton;
    private CarouselCircleButton circleButton;
    private boolean isFetching = false;
    private final long lastRefreshTime;
    private final int refreshDelay;

    /**
     * Opens the gift screen for the current user. When hasUserSession() is true,
     * handleRestrictedAction(true) runs instead and no activity starts.
     */
    private void openUserProfile() {
        boolean restricted = hasUserSession();
        int zero = 0;
        if ((restricted ? 1 : 0) != 0) {
            int next = flowIndex + 11;
            flowCounter = next % 128;
            int parity = next % 2;
            handleRestrictedAction(true);
            return;
        }
        BaseUser user = getCurrentUser();
        // SINGLE_TOP reuses an existing GiftActivity at the top of the stack rather than stacking
        // a second copy.
        Intent intent = new Intent(context, GiftActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int[] firstKeyData = {-2020195718, -1864764532, -1423659442, 1768170019};
        int firstKeyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 7;
        Object[] firstKey = new Object[1];
        decryptBlocks(firstKeyData, firstKeyLength, firstKey);
        // The user id and user name are taken from getCurrentUser(), which must not return null at
        // this point.
        Intent withFirst = intent.putExtra(((String) firstKey[0]).intern(), user.getUserId());
        int[] secondKeyData = {-2020195718, -1864764532, 962400789, -449323423, 1669395844, 944618418};
        int secondKeyLength = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] secondKey = new Object[1];
        decryptBlocks(secondKeyData, secondKeyLength, secondKey);
        Intent withSecond = withFirst.putExtra(((String) secondKey[0]).intern(), user.getUserName());
        char thirdKeySeed = (char) (57230 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float maxVolume = AudioTrack.getMaxVolume();
        int thirdKeyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8;
        int thirdKeyOffset = 160 - android.os.Process.getGidForName("");
        Object[] thirdKey = new Object[1];
        decryptString(thirdKeySeed, thirdKeyLength, thirdKeyOffset, thirdKey);
        String thirdExtra = ((String) thirdKey[0]).intern();
        int[] thirdValueData = {-353253720, -1538210661, -975469678, 1288337551};
        int thirdValueLength = TextUtils.lastIndexOf("", '0', 0) + 9;
        Object[] thirdValue = new Object[1];
        decryptBlocks(thirdValueData, thirdValueLength, thirdValue);
        Intent withThird = withSecond.putExtra(thirdExtra, ((String) thirdValue[0]).intern());
        char fourthKeySeed = (char) Color.red(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int fourthKeyLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fourthKeyOffset = 212 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] fourthKey = new Object[1];
        decryptString(fourthKeySeed, fourthKeyLength, fourthKeyOffset, fourthKey);
        // The last three extras are always 0.
        Intent withFourth = withThird.putExtra(((String) fourthKey[0]).intern(), 0);
        char fifthKeySeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int fifthKeyLength = 8 - View.resolveSize(0, 0);
        int fifthKeyOffset = 220 - Color.alpha(0);
        Object[] fifthKey = new Object[1];
        decryptString(fifthKeySeed, fifthKeyLength, fifthKeyOffset, fifthKey);
        Intent withFifth = withFourth.putExtra(((String) fifthKey[0]).intern(), 0);
        char sixthKeySeed = (char) KeyEvent.getDeadChar(0, 0);
        int sixthKeyLength = KeyEvent.getDeadChar(0, 0) + 22;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int sixthKeyOffset = 229 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] sixthKey = new Object[1];
        decryptString(sixthKeySeed, sixthKeyLength, sixthKeyOffset, sixthKey);
        startActivity(withFifth.putExtra(((String) sixthKey[0]).intern(), 0));
        int next = flowIndex + 55;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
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
     * Opens a conversation with the current user. The user is passed as a fresh ActivityUser
     * holding only id, name, photo and status, so other fields of the current user do not travel
     * with the Intent.
     */
    private void openConversation() {
        BaseUser user = new ActivityUser();
        user.setUserId(getCurrentUser().getUserId());
        user.setUserName(getCurrentUser().getUserName());
        user.setUserPhoto(getCurrentUser().getUserPhoto());
        user.setUserStatus(getCurrentUser().getUserStatus());
        Intent intent = new Intent(context, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        char firstKeySeed = (char) (57230 - Color.red(0));
        int firstKeyLength = TextUtils.getTrimmedLength("") + 9;
        int firstKeyOffset = 161 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] firstKey = new Object[1];
        decryptString(firstKeySeed, firstKeyLength, firstKeyOffset, firstKey);
        // The caller's simple class name is passed so the conversation screen can tell where it
        // was opened from.
        Intent withCaller = intent.putExtra(((String) firstKey[0]).intern(), getClass().getSimpleName());
        int[] secondKeyData = {1284572248, -1041116077};
        int secondKeyLength = TextUtils.indexOf("", "", 0, 0) + 4;
        Object[] secondKey = new Object[1];
        decryptBlocks(secondKeyData, secondKeyLength, secondKey);
        Intent withUser = withCaller.putExtra(((String) secondKey[0]).intern(), user);
        // This starts from the fragment's context, not through the fragment's own startActivity.
        context.startActivity(withUser);
        int next = flowCounter + 33;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int fault = 0 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shows the gift explanation at most once. A restricted session takes the
     * handleRestrictedAction path, and the explanation is skipped.
     */
    private void showGiftExplanation() {
        int next = flowIndex + 39;
        flowCounter = next % 128;
        restrictionCheck: {
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                if ((hasUserSession() ? 1 : 0) != 1) {
                    break restrictionCheck;
                }
            } else {
                boolean restricted = hasUserSession();
                try {
                    int fault = 4 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!restricted) {
                    break restrictionCheck;
                }
            }
            int following = flowCounter + 39;
            flowIndex = following % 128;
            int parity = following % 2;
            handleRestrictedAction(true);
            return;
        }
        PreferencesManager manager = PreferencesManager.getInstance();
        int[] flagKeyData = {-2074449714, 1700079398, 43431280, 1328884618, 192734273, -1042796058, 1120753600, -200302063};
        int flagKeyLength = Color.argb(0, 0, 0, 0) + 16;
        Object[] flagKey = new Object[1];
        decryptBlocks(flagKeyData, flagKeyLength, flagKey);
        // Only shown while the preference flag is still set; it is cleared right away
        if (manager.getFlag(((String) flagKey[0]).intern())) {
            PreferencesManager updateManager = PreferencesManager.getInstance();
            int[] updateKeyData = {-2074449714, 1700079398, 43431280, 1328884618, 192734273, -1042796058, 1120753600, -200302063};
            int updateKeyLength = 16 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] updateKey = new Object[1];
            decryptBlocks(updateKeyData, updateKeyLength, updateKey);
            // The flag is cleared and saved before the fragment is shown. If showing it throws,
            // the explanation will not be offered again.
            updateManager.setValue(((String) updateKey[0]).intern(), Boolean.FALSE).save();
            try {
                // The context is assumed to be an AppCompatActivity. A failed cast lands in the
                // catch below and only logs.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                GiftExplanationFragment fragment = new GiftExplanationFragment();
                // Dismisses the GiftExplanationFragment
                fragment.setOnDismissCallback(new BaseCallback() {
                    @Override
                    public void onCallback() {
                        try {
                            // The pop happens only when something is on the back stack, so
                            // dismissing with an empty stack does nothing.
                            if (fragmentManager.getBackStackEntryCount() > 0) {
                                fragmentManager.popBackStackImmediate();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                char tagSeed = (char) (View.getDefaultSize(0, 0) + 16852);
                int tagLength = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                int tagOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 186;
                Object[] tag = new Object[1];
                decryptString(tagSeed, tagLength, tagOffset, tag);
                // Replaces the whole activity content view and goes on the back stack, so Back
                // removes it again.
                FragmentTransaction replaced = fragmentTransaction.replace(android.R.id.content, fragment,
                        ((String) tag[0]).intern());
                char backStackSeed = (char) (16851 - ExpandableListView.getPackedPositionChild(0L));
                int backStackLength = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                long uptimeMillis = SystemClock.uptimeMillis();
                int backStackOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 185;
                Object[] backStackName = new Object[1];
                decryptString(backStackSeed, backStackLength, backStackOffset, backStackName);
                replaced.addToBackStack(((String) backStackName[0]).intern()).commit();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Records one swipe and requests the next profiles. Depending on the branch, the shared swipe
     * count goes up or down by one.
     */
    private boolean changePage(String filter, String uid) {
        int next = flowCounter + 77;
        flowIndex = next % 128;
        int parity = next % 2;
        boolean limitReached = false;
        firstSwipe: {
            int count;
            if (parity == 0) {
                DiscoverHelper.getInstance()
                        .setSwipeCount(DiscoverHelper.getInstance().getSwipeCount() - 1);
                count = DiscoverHelper.getInstance().getSwipeCount();
                if ((count == 1 ? 39 : 92) == 39) {
                    break firstSwipe;
                }
            } else {
                DiscoverHelper.getInstance()
                        .setSwipeCount(DiscoverHelper.getInstance().getSwipeCount() + 1);
                count = DiscoverHelper.getInstance().getSwipeCount();
                if ((count == 1 ? 86 : 13) == 86) {
                    break firstSwipe;
                }
            }
            // At or above the device swipe limit, profiles are still fetched, but isFetching is
            // set and the countdown overlay starts. The return value can be true only on this
            // path.
            if (count >= DeviceSettings.getInstance().getSwipeLimit()) {
                int following = flowCounter + 93;
                flowIndex = following % 128;
                if (following % 2 == 0) {
                    fetchProfiles(filter, uid);
                    isFetching = true;
                    startCountdown();
                } else {
                    fetchProfiles(filter, uid);
                    isFetching = true;
                    startCountdown();
                    limitReached = true;
                }
                return limitReached;
            }
            // Below the limit, the feed keeps loading normally.
            isFetching = false;
            fetchProfiles(filter, uid);
            return false;
        }
        // First swipe: show the countdown as hours, minutes and seconds and start the timer
        remainingSeconds = totalSeconds;
        Locale locale = Locale.US;
        // These are hours, minutes and seconds. For example, 3725 seconds gives 1, 2 and 5.
        Object[] timeParts = {remainingSeconds / 3600, remainingSeconds % 3600 / 60,
                remainingSeconds % 60};
        int[] formatData = {-1049749122, -1238629668, -1084214474, 1829575741, 1376205450, 1512009313, 68489411, 1658725552};
        int formatLength = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] format = new Object[1];
        decryptBlocks(formatData, formatLength, format);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        String timeText = String.format(locale, ((String) format[0]).intern(), timeParts);
        timerText.setText(timeText);
        // Callbacks that are already queued are cleared first, so only one timer chain ticks, and
        // the first tick comes after one second.
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler.postDelayed(timerTask, 1000L);
        isFetching = false;
        fetchProfiles(filter, uid);
        return false;
    }

    /**
     * Shows the limit-reached overlay. It runs only when countdownAnimator is neither started nor
     * running, so repeated calls do not restart the animation.
     */
    private void startCountdown() {
        boolean started;
        try {
            started = countdownAnimator.isStarted();
        } catch (Exception e) {
            throw e;
        }
        startCheck: {
            if (!started) {
                int next = flowCounter + 79;
                flowIndex = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    boolean running = countdownAnimator.isRunning();
                    int marker;
                    try {
                        int length = ((Object[]) null).length;
                        marker = !running ? 40 : 53;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 53) {
                        break startCheck;
                    }
                } else if ((!countdownAnimator.isRunning() ? 68 : 41) != 68) {
                    break startCheck;
                }
                try {
                    // Each overlay child starts fully transparent so the animator can fade it in.
                    // The action view stays unclickable until then.
                    countdownLayout.setVisibility(View.VISIBLE);
                    avatarImage.setAlpha(0.0F);
                    titleText.setAlpha(0.0F);
                    infoText.setAlpha(0.0F);
                    timerText.setAlpha(0.0F);
                    actionView.setAlpha(0.0F);
                    hintText.setAlpha(0.0F);
                    subtitleText.setAlpha(0.0F);
                    actionView.setClickable(false);
                    countdownAnimator.start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the overlay cannot be shown, the loading state is turned off so the
                    // screen is not left waiting.
                    setLoadingState(false);
                }
            }
        }
        try {
            int next = flowIndex + 41;
            flowCounter = next % 128;
            int parity = next % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends the profile action and tracks the filter in the global pending set until the server
     * answers.
     */
    private void fetchProfiles(String filter, String uid) {
        // The filter is removed only in handleSuccess. An error response leaves it in
        // pendingRequests.
        Global.getInstance().pendingRequests.add(filter);
        CloverAPI api = new CloverAPI(context);
        int[] typeData = {-507601734, 537388778, 3250550, -2046511161};
        float minVolume = AudioTrack.getMinVolume();
        int typeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
        Object[] type = new Object[1];
        decryptBlocks(typeData, typeLength, type);
        api.sendProfileAction(filter, uid, ((String) type[0]).intern(), new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // Responses that arrive after the fragment is detached are dropped, so no dialog
                // is built on a dead context.
                if (!DiscoverFragment.this.isAdded()) {
                    return;
                }
                ApiResponse.handle(DiscoverFragment.getResponseContext(DiscoverFragment.this),
                        response, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void handleError(JSONObject object, int errorCode, String errorMsg) {
                        // Error codes 4012 and 4328 are ignored silently. Every other code shows
                        // the global error dialog.
                        if (errorCode == 4012) {
                            return;
                        }
                        if (errorCode == 4328) {
                            return;
                        }
                        GlobalDialogs.getInstance()
                                .showErrorDialog(DiscoverFragment.getDialogContext(DiscoverFragment.this), errorCode);
                    }

                    @Override
                    public void handleSuccess(JSONObject object) {
                        Global.getInstance().pendingRequests.remove(filter);
                    }
                });
            }
        });
        int next = flowIndex + 77;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 77) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Adds the Discover menu on top of home_container with the given arguments. It does nothing
     * when the fragment has no FragmentManager.
     */
    private void showMenu(Bundle bundle) {
        int next = flowIndex + 29;
        flowCounter = next % 128;
        int parity = next % 2;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment menuFragment = new DiscoverMenuFragment();
        menuFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        char tagSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 39729);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int tagLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15;
        int tagOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 170;
        Object[] tag = new Object[1];
        decryptString(tagSeed, tagLength, tagOffset, tag);
        // This uses add rather than replace, so the Discover view stays underneath. The back stack
        // entry lets Back close the menu.
        FragmentTransaction added = fragmentTransaction.add(R.id.home_container, menuFragment, ((String) tag[0]).intern());
        char backStackSeed = (char) (39728 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int backStackLength = 16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int backStackOffset = 170 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] backStackName = new Object[1];
        decryptString(backStackSeed, backStackLength, backStackOffset, backStackName);
        added.addToBackStack(((String) backStackName[0]).intern()).commit();
        int following = flowCounter + 21;
        flowIndex = following % 128;
        int followingParity = following % 2;
    }

    /**
     * Loads the feed cached in DiscoverHelper and then clears it, so the same feed is not loaded
     * twice. It skips everything while the fragment is not added.
     */
    private void reloadFeed() {
        int next = flowIndex + 123;
        flowCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) != 1) {
            boolean added = isAdded();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!added) {
                return;
            }
        } else if (!isAdded()) {
            return;
        }
        loadFeed(DiscoverHelper.getInstance().getFeed());
        // The clear must come after loadFeed. Clearing first would hand loadFeed an emptied feed.
        DiscoverHelper.getInstance().clearFeed();
        int fault;
        try {
            int following = flowCounter + 69;
            flowIndex = following % 128;
            fault = following % 2 == 0 ? 1 : zero;
        } catch (Exception e) {
            throw e;
        }
        if (fault != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
