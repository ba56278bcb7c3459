package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var battleActive: Boolean = false
    private var isConnected: Boolean = true
    private var modeIndex = 0
    private var binding: FragmentLiveStreamBattleHostBinding? = null

    private var bottomAnimators = mutableListOf<ObjectAnimator>()
    private var giftQueue = mutableListOf<LiveStreamGift>()
    private val fadeIn = AlphaAnimation(0f, 1f)
    private val fadeOut = AlphaAnimation(1f, 0f)
    private var topAnimators = mutableListOf<ObjectAnimator>()
    private var enabled = true
    private var leftAnimators = mutableListOf<ObjectAnimator>()
    private var rightAnimators = mutableListOf<ObjectAnimator>()
    private var bannerAnimator = AnimatorSet()
    private var scaleAnimator = AnimatorSet()
    private var fadeAnimator = AnimatorSet()
    private var phaseAnimator = AnimatorSet()
    private var pulseAnimator = ObjectAnimator()
    private var colorIndex = 0
    private var bannerShown = false
    private var overlayAnimator = AnimatorSet()
    private var timerAnimator = AnimatorSet()
    private var flagB = false
    private val constraints = ConstraintSet()
    private var handler: Handler = Handler(Looper.getMainLooper())
    // Reverse layout so the newest chat entries sit at the bottom
    private var layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, true)
    private val fadeInSecondary = AlphaAnimation(0f, 1f)
    private val fadeOutSecondary = AlphaAnimation(1f, 0f)


    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var counterA = 0
    private var chatEnabled = false
    private var phaseCounter = 0
    private var showingOverlay = false
    private var stage = 3
    private var firstRun = true

    private var isExpanded = true

    private var bgColorFilter: PorterDuffColorFilter? = null
    private var battleRunning = false

    private var vibrator: Vibrator? = null

    private var customCounter = 0
    private var retryCount = 0
    private var sequenceLength = 1
    private var pendingFlag = false
    private var pendingGifts = mutableListOf<LiveStreamGift>()
    private var bannerPending = false

    companion object {
        @JvmStatic fun isReady(fragment: LiveStreamBattleHostFragment) = fragment.checkReady()
        @JvmStatic fun setModeIndex(fragment: LiveStreamBattleHostFragment, value: Int) { fragment.modeIndex = value }
        @JvmStatic fun setBattleActive(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.battleActive = value }
        @JvmStatic fun isChatEnabled(fragment: LiveStreamBattleHostFragment) = fragment.chatEnabled
        @JvmStatic fun setBannerPending(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.bannerPending = value }
        @JvmStatic fun setChatEnabled(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.chatEnabled = value }
        @JvmStatic fun getContext(fragment: LiveStreamBattleHostFragment) = fragment.baseContext
        @JvmStatic fun refresh(fragment: LiveStreamBattleHostFragment) = fragment.refreshState()
        @JvmStatic fun getBinding(fragment: LiveStreamBattleHostFragment) = fragment.ensureBinding()
        @JvmStatic fun setBannerShown(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.bannerShown = value }
        @JvmStatic fun getModeIndex(fragment: LiveStreamBattleHostFragment) = fragment.modeIndex
        @JvmStatic fun isBattleRunning(fragment: LiveStreamBattleHostFragment) = fragment.battleRunning
        @JvmStatic fun getColorIndex(fragment: LiveStreamBattleHostFragment) = fragment.colorIndex
        @JvmStatic fun getLayoutManager(fragment: LiveStreamBattleHostFragment) = fragment.layoutManager
        @JvmStatic fun setConnected(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.isConnected = value }
        @JvmStatic fun const(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.applyFlag(value) }
        @JvmStatic fun getPhaseAnimator(fragment: LiveStreamBattleHostFragment) = fragment.phaseAnimator
        fun newInstance() = LiveStreamBattleHostFragment().apply { arguments = Bundle() }
        @JvmStatic fun showGift(fragment: LiveStreamBattleHostFragment, gift: LiveStreamGift) { fragment.showGiftOverlay(gift) }
        @JvmStatic fun setEnabled(fragment: LiveStreamBattleHostFragment, value: Boolean) { fragment.enabled = value }
    }
}
