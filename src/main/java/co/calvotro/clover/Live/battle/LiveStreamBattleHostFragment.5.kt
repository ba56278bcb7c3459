package co.calvotro.clover.Live.battle

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Vibrator
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(),
      LiveStreamCallback {

    companion object {
        // Opens the first participant's profile unless it belongs to the signed-in user.
        @JvmStatic
        private fun openFirstParticipantProfile(fragment: LiveStreamBattleHostFragment) {
            // Skips opening a profile when the first participant is the signed-in user, so the
            // host never opens their own profile from the battle view.
            if (SessionHelper.currentUserId() == fragment.currentBattle().participants().firstParticipant().userId()) {
                return
            }
            // The cast is checked first because the fragment may be hosted by another context; in
            // that case the tap does nothing.
            if (fragment.hostContext is LiveStreamActivity) {
                (fragment.hostContext as LiveStreamActivity).showUserProfile(false)
            }
        }

        @JvmStatic
        private fun clickActionButton(fragment: LiveStreamBattleHostFragment) {
            // Routes the tap through the button's own click listener so both paths share one
            // handler.
            fragment.binding().actionButton.performClick()
        }

        // Opens the second participant's profile unless it belongs to the signed-in user.
        @JvmStatic
        private fun openSecondParticipantProfile(fragment: LiveStreamBattleHostFragment) {
            // Same self-check as the first participant; the true flag passed to showUserProfile
            // selects the second participant's side.
            if (SessionHelper.currentUserId() == fragment.currentBattle().participants().secondParticipant().userId()) {
                return
            }
            if (fragment.hostContext is LiveStreamActivity) {
                (fragment.hostContext as LiveStreamActivity).showUserProfile(true)
            }
        }

        @JvmStatic
        private fun clickMenuButton(fragment: LiveStreamBattleHostFragment) {
            fragment.binding().menuButton.performClick()
        }

        @JvmStatic
        private fun switchCamera(fragment: LiveStreamBattleHostFragment) {
            // Both safe calls make this a no-op while the service or its RTC engine is not
            // available.
            fragment.liveStreamService()?.rtcEngine()?.switchCamera()
        }

        // Opens the profile of the sender of the first chat message unless it is the signed-in user.
        @JvmStatic
        private fun openFirstChatSenderProfile(fragment: LiveStreamBattleHostFragment) {
            // Each step returns quietly when the service, the chat list or its first entry is
            // missing, so an empty chat never throws.
            val service = fragment.liveStreamService() ?: return
            val chatObjects = service.chatObjects() ?: return
            val chatObject = chatObjects.firstOrNull() ?: return
            // Tapping your own message does not open your profile.
            if (SessionHelper.currentUserId() == chatObject.userId()) {
                return
            }
            if (fragment.hostContext !is LiveStreamActivity) {
                return
            }
            (fragment.hostContext as LiveStreamActivity).showUserProfile(true, chatObject)
        }
    }

    private var handler: Handler? = null
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var blinkAnimators: MutableList<ObjectAnimator>? = null
    private var pulseAnimators: MutableList<ObjectAnimator>? = null
    private var cancelCount = 0
    private var connectionSuspended = false
    private var phaseIndex = 0
    private var pulseAnimator: ObjectAnimator? = null
    private var hasPendingFlag = false
    private var bannerVisible = false
    private lateinit var fadeIn: AlphaAnimation
    private lateinit var fadeOut: AlphaAnimation
    private var shownGifts= mutableListOf<LiveStreamGift>()
    private var giftQueue = mutableListOf<LiveStreamGift>()
    private var vibrator: Vibrator? = null
    private var fadeAnimators: MutableList<ObjectAnimator>? = null
    private lateinit var blinkFade: AlphaAnimation

    private fun updateMuteIcon(mute: Boolean) {
        // The icon shows the mute state passed in; callers must pass the current state, since
        // nothing here reads it.
        val iconRes = if (mute) R.drawable.icon_livestreaming_mute_yes else R.drawable.icon_livestreaming_mute_no
        binding().camMic.setImageResource(iconRes)
    }
}
