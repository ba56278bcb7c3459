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
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {
    private var selectedIndex: Int = 0
    private var binding: FragmentLiveStreamBattleViewerBinding? = null
    private var overlayMode = 0
    private var stepCount = 0
    private var errorFilter: PorterDuffColorFilter? = null
    private var visible = false
    private var tintColor = 0
    private var active = false
    private var pendingCount = 0
    private var maxItems = 0
    private var vibrator: Vibrator? = null
    private var dirty = false
    private var highlighted = false
    private var loading = false
    private var overlayVisible = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var ready = false
    private var didScroll = false
    private var typedReady = false
    private var keyboardProvider: KeyboardHeightProvider? = null
    private var rotationEnabled = true
    private var maxCount = 3
    private var fadeInSet = AnimatorSet()
    private var notifySet = AnimatorSet()
    private var pulseAnimator = ObjectAnimator()
    private var connectSet = AnimatorSet()
    private var slideSet = AnimatorSet()
    private var leftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var rightAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var suspended = true
    private var rotation = 1
    private var failSet = AnimatorSet()
    private var resetSet = AnimatorSet()
    private var scaleAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var fadeAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var animating = true
    private var layoutManager = LinearLayoutManager(activityContext, 1, true)
    private val overlayFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val overlayFadeOut = AlphaAnimation(1.0f, 0.0f)
    private var cancelAllPending = true
    private var gifts: MutableList<LiveStreamGift> = mutableListOf()
    private var pendingGifts: MutableList<LiveStreamGift> = mutableListOf()
    private val fragmentFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fragmentFadeOut = AlphaAnimation(1.0f, 0.0f)
    private var handler: Handler = Handler(Looper.getMainLooper())
    private val constraintSet = ConstraintSet()

    companion object {
        fun newInstance(): LiveStreamBattleViewerFragment {
            return LiveStreamBattleViewerFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
