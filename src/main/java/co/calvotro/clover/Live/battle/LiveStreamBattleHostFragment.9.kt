package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.R
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding

class LiveStreamBattleHostFragment :
    LiveStreamBaseFragment(),
    LiveStreamCallback {

    private companion object {
        private const val CHAT_BANNER_ANIMATION_DURATION = 200L
    }

    private var _binding: FragmentLiveStreamBattleHostBinding? = null
    private var visibleFlag: Boolean = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var isVipFrameRegistered: Boolean = false
    private var objectAnimator: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null
    private var secondAnimatorSet: AnimatorSet? = null
    private var objectAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var secondObjectAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var chatBannerHandler: Handler = Handler(Looper.getMainLooper())

    // Chat list fade animations
    private val chatFadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 200L }
    /**
     * Fade instances are shared by chatList and chatFooter, so both views run the same timing.
     */
    private val chatFadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 200L }

    private var pendingGifts: MutableList<LiveStreamGift> = mutableListOf()
    private var shownGifts: MutableList<LiveStreamGift> = mutableListOf()

    // Blink animations for the chat overlay
    private val blinkFadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 200L }
    private val blinkFadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 200L }

    private fun playVipPulseAnimation(userObj: LiveChatStreamObject){
        // Tiers are checked from highest to lowest, so the first matching flag picks the color;
        // with no match the frame falls back to bronze.
        val frameColor = when{
            userObj.RemoteActionCompatParcelizer() -> {
                R.color.live_stream_vip_ladder_frame_black
            }
            unnamed.IconCompatParcelizer() -> {
                R.color.live_stream_vip_ladder_frame_gold
            }
            userObj.write() -> {
                R.color.live_stream_vip_ladder_frame_silver
            }

            userObj.read() -> R.color.live_stream_vip_ladder_frame_bronze
            else -> R.color.live_stream_vip_ladder_frame_bronze
        }
        write().vipFrame.applyFrameColor(frameColor) { }
    }

    private fun showBannerIfNeeded() {
        // A banner already on screen is left alone so the slide-in does not restart on every new
        // message.
        if (write().banner.visibility == View.VISIBLE) return

        val shouldShowBanner = when {
            // Skips the banner while the list is settling from a fling or smooth scroll, since its
            // position is not final yet.
            write().chatList.visibility == View.VISIBLE &&
                write().chatList.scrollState != RecyclerView.SCROLL_STATE_SETTLING -> {
                true
            }
            else -> false
        }

        if (!shouldShowBanner) return

        // A list already at its newest end needs no banner; onChatItemInserted scrolls that case
        // instead.
        if (isAtBottom()) return

        // Posted so the slide-in runs after the current layout pass.
        write().banner.post {
            slideInBanner()
        }
    }

    private fun slideInBanner() {
        write().banner.visibility = View.VISIBLE
        write().bannerBackdrop.visibility = View.VISIBLE

        // Banner and backdrop get the same slide and fade so they move together; they start 50 px
        // lower and transparent.
        val animSlideUp =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50f, 0f)
        val animFade = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)

        AnimatorSet()
            .apply {
                play(ObjectAnimator.ofPropertyValuesHolder(write().banner, animSlideUp))
                    .with(ObjectAnimator.ofPropertyValuesHolder(write().banner, animFade))
                    .with(ObjectAnimator.ofPropertyValuesHolder(write().bannerBackdrop, animSlideUp))
                    .with(ObjectAnimator.ofPropertyValuesHolder(write().bannerBackdrop, animFade))
                duration = CHAT_BANNER_ANIMATION_DURATION
                start()
            }
    }

    private fun scheduleBannerReset() {
        write().banner.post {
            resetBanner(this)
        }
    }

    private fun hideBannerWithAnimation() {
        // Mirror of the slide-in: moves 50 px down while fading out over the same duration.
        val animSlideDown =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f)
        val animFade = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)

        AnimatorSet()
            .apply {
                play(ObjectAnimator.ofPropertyValuesHolder(write().banner, animSlideDown))
                    .with(ObjectAnimator.ofPropertyValuesHolder(write().banner, animFade))
                    .with(ObjectAnimator.ofPropertyValuesHolder(write().bannerBackdrop, animSlideDown))
                    .with(ObjectAnimator.ofPropertyValuesHolder(write().bannerBackdrop, animFade))
                duration = CHAT_BANNER_ANIMATION_DURATION
                start()
            }

        // Hides the views only after the 200 ms slide-out has run, so the fade stays visible;
        // hiding at once would cut the animation short.
        chatBannerHandler.postDelayed(
            {
                hideBannerCompletely()
            },
            CHAT_BANNER_ANIMATION_DURATION,
        )
    }

    private fun hideBannerCompletely() {
        write().banner.visibility = View.GONE
        write().bannerBackdrop.visibility = View.GONE
    }

    private fun isAtBottom(): Boolean =
        // canScrollVertically(1) is false once the list cannot scroll any further down
        !write().chatList.canScrollVertically(1)

    private fun onChatItemInserted(){
        // With no adapter there is nothing to notify and no list state worth acting on.
        chatAdapter ?: return
            // New messages go in at position 0, so the newest end of the list is its start, not
            // its end.
            chatAdapter!!.notifyItemInserted(0)
            // This check runs right after the insert, before the layout pass; the scroll is posted
            // so it uses the updated layout.
            if (isAtBottom()){
                write().chatList.post{
                    scrollChatToTop()
                }
            }
            else{
                showBannerIfNeeded()
            }
        }
    private fun scrollChatToTop() {
        write().chatList.scrollToPosition(0)
    }
    private fun fadeChat(show: Boolean) {
        if (show) {
            write().chatList.startAnimation(chatFadeInAnimation)
            write().chatFooter.startAnimation(chatFadeInAnimation)
        } else {
            write().chatList.startAnimation(chatFadeOutAnimation)
            write().chatFooter.startAnimation(chatFadeOutAnimation)
        }
    }
    private fun blinkChat(show: Boolean) {
        if (show){
            // Blink animations reuse the same 200 ms fades on chatOverlay only, separate from the
            // list fades.
            write().chatOverlay.startAnimation(blinkFadeInAnimation)
        }
        else{
            write().chatOverlay.startAnimation(blinkFadeOutAnimation)
        }
    }
}
