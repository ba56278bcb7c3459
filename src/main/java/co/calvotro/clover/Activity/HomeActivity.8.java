package co.calvotro.clover.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.MS.FileManager.BugReport;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.party.PartyFragment;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Home screen that shows a live stream preview in videoContainer and passes membership status to
 * the notification and More fragments.
 */
public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    static int stateCounter;
    static int stateIndex;
    private AppCompatImageView liveBadge;
    AppCompatImageView viewerCountIcon;
    private AppCompatImageView statusIcon;
    private AppCompatImageView reactionIcon;
    private BroadcastReceiver localReceiver;
    private AppCompatImageView pauseIcon;
    ConstraintLayout videoContainer;
    private AppCompatImageView loadingIcon;
    private AppCompatTextView statusText;
    private BaseTextView timerText;
    private AppCompatTextView titleText;
    private AppCompatTextView subtitleText;
    private AppCompatImageView cancel;
    private AppCompatImageView placeholderImage;
    LiveStreamServiceNew liveStreamService = null;
    private boolean chatHidden = false;
    private boolean loadingFinished = false;
    private boolean mediaReady;
    private boolean notificationsRequested;
    private boolean fragmentsShowing;

    /**
     * Registers a local receiver whose onReceive does nothing, so broadcasts on this action are
     * received and ignored.
     */
    private void registerLocalReceiver() {
        localReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = localReceiver;
        char[] cs = {'\ue918', '\u91bc', '\u1840', '\u80f2', '\u0baf', '\ub222', '\u3ac6', '\ua561', '\u2c19', '\ud4bc',
                '\u5f53', '\uc7c0', '\u4e88', '\uc930', '\u71ca'};
        // The offset depends on targetSdkVersion, so changing the target SDK changes the decoded
        // action string and the receiver would listen on a different action.
        int offset = getApplicationInfo().targetSdkVersion + 30848;
        Object[] os = new Object[1];
        decodeChars(cs, offset, os);
        String action = ((String) os[0]).intern();
        instance.registerReceiver(receiver, new IntentFilter(action));
        int i = stateIndex + 15;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Removes the first child only when it is a TextureView, so other children stay. Exceptions
     * from the removal are reported and the container is still hidden. Other throwables hide it
     * and are then rethrown unchecked.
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
                // Hiding is skipped when the container is null, so the original throwable
                // propagates rather than a new one.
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
     * Hides every overlay first, then shows only the ones the current stream state needs. Without
     * a service it shows the loading animation in the cancel view and stops there.
     */
    private void updateLiveUi() {
        try {
            videoContainer.setVisibility(View.VISIBLE);
            loadingIcon.setVisibility(View.VISIBLE);
            videoContainer.setAlpha(1f);
            cancel.setVisibility(View.GONE);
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
            // Gives 4 + 8 = 12 whenever the resource string has at least 4 characters; a shorter
            // string makes substring throw, and updateLiveUi reports that.
            int length = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 8;
            Object[] os = new Object[1];
            decodeInts(is, length, os);
            // Set when the remote video view still has to be added and faded in
            boolean showVideo = false;
            // In this state the video is added and faded in right away once either side has
            // joined. With nobody joined only the loading animation is shown.
            if (state.equals(((String) os[0]).intern())) {
                if (!liveStreamService.isHostJoined() && !liveStreamService.isRemoteJoined()) {
                    cancel.setVisibility(View.VISIBLE);
                    PhotoManager.getInstance().loadImage(context, cancel, R.drawable.clover_loading, null);
                } else {
                    // The pause icon stays hidden while chat is hidden.
                    pauseIcon.setVisibility(chatHidden ? View.GONE : View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                    subtitleText.setVisibility(View.VISIBLE);
                    subtitleText.setText(liveStreamService.getStreamInfo().getHost().getName());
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
            // The new view starts transparent. Live video streams appear at once with the live
            // badge, viewer count and timer. Audio-only or non-live streams fade in over 500 ms,
            // and audio-only also shows the reaction icon.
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
            // Cleared after every update that gets this far, whatever the state.
            loadingFinished = false;
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
        }
    }

    /**
     * Replaces an existing TextureView at index 0, so repeated calls keep a single video view in
     * that slot.
     */
    private TextureView createRemoteVideoView() {
        try {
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
            // uid stays 0 unless the stream is a host stream or a guest stream, in which case the
            // stream's remote uid is used.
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
            // Binds the new view to the remote video through the service's engine. The view shows
            // nothing until it is added to a layout.
            liveStreamService.getRtcEngine().setupRemoteVideo(canvas);
            return view;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * fragmentsShowing keeps membership checks from overlapping; each callback clears it. Guests
     * skip the network call and are notified at once.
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
        // Set before the request so that a second call arriving before any callback returns early.
        fragmentsShowing = true;
        if (!SessionHelper.getInstance().getCurrentUser().isGuest()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            int[] is = {-1599494685, 991327029, -2059118147, -1192349450, -2093770584, -298157046, 1585489506,
                    -820805977, -806886094, -88045924};
            Object[] os = new Object[1];
            decodeInts(is, 18, os);
            NotificationCenterFragment notificationFragment = (NotificationCenterFragment) supportFragmentManager
                    .findFragmentByTag(((String) os[0]).intern());
            if (notificationFragment != null) {
                notificationFragment.setLoading(true);
            }
            char[] cs = {'\ue939', '\u0ff2', '\u24d4', '\u5daa'};
            // '1' is code point 49, and 49 + 59064 = 59113 matches the literal used in
            // notifyFragments, so both methods find the same MoreFragment.
            int offset = "%1$s".codePointAt(1) + 59064;
            Object[] os1 = new Object[1];
            decodeChars(cs, offset, os1);
            MoreFragment moreFragment = (MoreFragment) supportFragmentManager
                    .findFragmentByTag(((String) os1[0]).intern());
            if (moreFragment != null) {
                moreFragment.setLoading(true);
            }
            // Every outcome clears the flag before notifying. A member always gets showClubWelcome
            // true, a non-member always gets false with its tier, and an error falls back to the
            // caller's value.
            new CloverAPI(context).checkMemberPermission(new CloverAPI.OnMemberPermissionListener() {
                @Override
                public void onYes(boolean isMember) {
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

    /**
     * Clears loading on both fragments. The status then goes only to a visible one, with the
     * notification fragment taking priority over More.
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
        // Gives 4 + 14 = 18, the same key passed literally in refreshFragmentsState for the same
        // int array, so both methods look up the same notification fragment tag.
        int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 14;
        Object[] os = new Object[1];
        decodeInts(is, length, os);
        NotificationCenterFragment notificationFragment = (NotificationCenterFragment) fragmentManager
                .findFragmentByTag(((String) os[0]).intern());
        // Loading is cleared whether or not the fragment is visible, so a hidden fragment doesn't
        // stay in the loading state.
        if (notificationFragment != null) {
            int i2 = stateIndex + 121;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            notificationFragment.setLoading(false);
        }
        char[] cs = {'\ue939', '\u0ff2', '\u24d4', '\u5daa'};
        Object[] os1 = new Object[1];
        decodeChars(cs, 59113, os1);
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
     * notificationsRequested lets only one count request run at a time. It is cleared on the UI
     * thread once the response arrives.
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
                        // The count is not used here. The fragments are refreshed with an empty
                        // tier and showClubWelcome false.
                        notifyFragments("", false);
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
}
