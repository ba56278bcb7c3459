package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    // =========================================================================
    // View Binding
    // =========================================================================

    private var binding: FragmentLiveStreamBattleHostBinding? = null
    /**
     * Throws if read before onCreateView or after binding is cleared; only use while the view
     * exists.
     */
    private val b get() = binding!!

    // =========================================================================
    // Colors
    // =========================================================================

    private var redColor = 0
    private var blueColor = 0
    private var dimFilter: PorterDuffColorFilter? = null
    private var colorBlack90 = 0
    private var strokeWidth = 0
    private var colorBlack50 = 0

    // =========================================================================
    // Adapters
    // =========================================================================

    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    // =========================================================================
    // State Flags
    // =========================================================================

    private var isScrolling = false
    private var isGiftShowing = false
    private var isBattleActive = false
    private var needsReset = false
    private var isBattleOver = false
    private var isConnected = false
    private var currentGiftIndex = 0

    // =========================================================================
    // Battle Animations
    // =========================================================================

    private var pulseAnimatorSet: AnimatorSet? = null
    private var barAnimator: ObjectAnimator? = null
    private var giftAnimatorSet: AnimatorSet? = null
    private var leftAnimators: List<ObjectAnimator> = emptyList()
    private var rightAnimators: List<ObjectAnimator> = emptyList()
    private var leftGiftAnimators: List<ObjectAnimator> = emptyList()
    private var rightGiftAnimators: List<ObjectAnimator> = emptyList()

    private val constraintSet = ConstraintSet()

    // =========================================================================
    // Gift Animations
    // =========================================================================

    private val fadeIn = AlphaAnimation(0f, 1f)
    private val fadeOut = AlphaAnimation(1f, 0f)

    private val fadeInSlow = AlphaAnimation(0f, 1f)
    private val fadeOutSlow = AlphaAnimation(1f, 0f)

    // =========================================================================
    // Gift Queues
    // =========================================================================

    private var giftQueue: MutableList<LiveStreamGift> = mutableListOf()
    private var specialGiftQueue: MutableList<LiveStreamGift> = mutableListOf()

    // =========================================================================
    // Lifecycle: onCreate & onCreateView
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colors are resolved once in onCreate from mContext, so the later view code reuses ints
        // instead of looking up resources repeatedly.
        redColor = ContextCompat.getColor(mContext, R.color.cloverRed)
        blueColor = ContextCompat.getColor(mContext, R.color.actionBlue)
        // Alpha 180 of 255 (about 70%) grey drawn with SRC_ATOP tints only the non-transparent
        // pixels of whatever it is applied to.
        dimFilter = PorterDuffColorFilter(Color.argb(180, 155, 155, 155), PorterDuff.Mode.SRC_ATOP)
        // Stroke width is held in pixels: 2dp becomes 2px at mdpi and 6px at xxhdpi.
        strokeWidth = Utilities.dpToPx(mContext, 2f)
        // All four fades last 200 ms, so the "Slow" pair currently runs at the same speed as the
        // normal pair.
        fadeIn.duration = 200L
        fadeOut.duration = 200L
        fadeInSlow.duration = 200L
        colorBlack90 = ContextCompat.getColor(mContext, R.color.transparent_black_percent_90)
        fadeOutSlow.duration = 200L
        colorBlack50 = ContextCompat.getColor(mContext, R.color.transparent_black_percent_50)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentLiveStreamBattleHostBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recycler views and click listeners are set up before any reset so resetData works on
        // configured views.
        setupRecyclerViews()
        setupClickListeners()

        // The flag is set outside this view setup and consumed once here, so a reset requested
        // before the view existed runs against fresh views after listeners are wired.
        if (needsReset) {
            needsReset = false
            resetData()
        }
    }
}
