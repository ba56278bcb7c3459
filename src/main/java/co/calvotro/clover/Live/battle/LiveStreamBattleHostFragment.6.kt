package co.calvotro.clover.Live.battle

import android.animation.ObjectAnimator
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.view.animation.AlphaAnimation
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

/**
 * Host-side battle screen: places remote video into the team containers and toggles the four gift
 * cards between enabled and dimmed states.
 */
class LiveStreamBattleHostFragment: LiveStreamBaseFragment(), LiveStreamCallback{
    private var binding: FragmentLiveStreamBattleHostBinding? = null
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private lateinit var colorFilter: PorterDuffColorFilter
    private var battleActive: Boolean = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var itemWidth: Int = 0

    private var giftQueue = mutableListOf<LiveStreamGift>()
    private var isShowingGift = false
    private var handler: Handler = Handler(Looper.getMainLooper())

    private var hostAnimator: ObjectAnimator? = null
    private var haloAnimators = mutableListOf<ObjectAnimator>()
    private var dotAnimators = mutableListOf<ObjectAnimator>()
    private val fadeIn = AlphaAnimation(0.0F, 1.0F)
    private val fadeOut = AlphaAnimation(1.0F, 0.0F)

    private fun enableDisableViews(enable: Boolean) {
        updateCardState(requireBinding().cardOne, enable)
        updateCardState(requireBinding().cardTwo, enable)
        updateCardState(requireBinding().cardThree, enable)
        updateCardState(requireBinding().cardFour, enable)
    }

    /**
     * A nonzero color draws a stroke of strokeWidth in that color; the default 0 removes the
     * stroke, so every call without a color clears any existing highlight.
     */
    private fun updateCardState(view: CloverView, enable: Boolean, color: Int = 0) {
        if(enable) {
            // Cards are matched by identity against the binding, so a view that is not one of the
            // four cards changes only its stroke.
            when (view) {
                requireBinding().cardOne -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().overlayOne.clearColorFilter()
                    requireBinding().overlayOne.alpha = 1f
                }
                requireBinding().cardTwo -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().overlayTwo.clearColorFilter()
                    requireBinding().overlayTwo.alpha = 1f
                }
                requireBinding().cardThree -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().overlayThree.clearColorFilter()
                    requireBinding().overlayThree.alpha = 1f
                }
                requireBinding().cardFour -> {
                    view.clearViewColorFilter()
                    view.alpha = 1f
                    view.isClickable = true
                    requireBinding().overlayFour.clearColorFilter()
                    requireBinding().overlayFour.alpha = 1f
                }
            }
        }else{
            // The disabled branch leaves alpha untouched, so a card dimmed only by the filter
            // keeps whatever alpha it had; only the enabled branch restores alpha to 1.
            when (view) {
                requireBinding().cardOne -> {
                    // colorFilter is lateinit and must be assigned before any card is disabled, or
                    // this throws.
                    view.setViewColorFilter(colorFilter)
                    view.isClickable = false
                    requireBinding().overlayOne.setColorFilter(colorFilter)
                }
                requireBinding().cardTwo -> {
                    view.setViewColorFilter(colorFilter)
                    view.isClickable = false
                    requireBinding().overlayTwo.setColorFilter(colorFilter)
                }
                requireBinding().cardThree-> {
                    view.setViewColorFilter(colorFilter)
                    view.isClickable = false
                    requireBinding().overlayThree.setColorFilter(colorFilter)
                }
                requireBinding().cardFour -> {
                    view.setViewColorFilter(colorFilter)
                    view.isClickable = false
                    requireBinding().overlayFour.setColorFilter(colorFilter )
                }
            }
        }
        if(color != 0){
            view.setStroke(strokeWidth, color)
        }else{
            view.setStrokeWidth(0)
        }
    }

    override fun onRemoteUserJoined(streamid: Int, uid: String) {
        // Posted to the main looper because the callback can arrive off the UI thread and views
        // are created and attached here.
        handler.post {
            val view = RtcEngine.CreateRendererView(attachedContext)
            view.setZOrderMediaOverlay(true)
            val service = liveStreamService()
            if (service != null) {
                // A remote user is added to only one container; if the session is neither first
                // nor second team the view is created but never attached.
                if (currentSession().isFirstTeam()) {
                    requireBinding().teamOneVideoContainer.addView(view)
                } else if (currentSession().isSecondTeam()) {
                    requireBinding().teamTwoVideoContainer.addView(view)
                }
                // Without a channel id the remote canvas is bound by uid only
                if (uid.isEmpty()) {
                    service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, streamid))
                } else {
                    service.rtcEngine()?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid, streamid))
                }
                // Runs after the canvas is set up so the UI reflects the newly bound remote
                // stream.
                renderRemoteUi(service.hostUid(), service.opponentUid())
            }
        }
    }

    override fun onRemoteUserLeft( i: Int, b: Boolean) {
        // The callback is detached immediately, before the posted reset runs, so no further
        // service events reach this fragment during teardown.
        liveStreamService()?.setCallback(null)
        handler.post { resetAfterUserLeft(this) }
    }
}
