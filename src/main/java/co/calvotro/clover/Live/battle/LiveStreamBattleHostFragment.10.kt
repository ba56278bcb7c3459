package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Battle host screen: gift overlays for both sides, the gift queues and vibration.
class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    companion object {

        /**
         * Index of the first regular (non-special) gift in [gifts] whose count matches [gift], or -1.
         */
        private fun indexOfGift(gifts: List<LiveStreamGift>, gift: LiveStreamGift): Int {
            val size = gifts.size
            for (i in 0 until size) {
                // Special gifts are never matched, even when their count is equal; with equal
                // counts the first match wins.
                if (gifts[i].count == gift.count && gifts[i] !is LiveStreamSpecialGift) {
                    return i
                }
            }
            return -1
        }
    }

    private var liveReady = false

    private var pendingQueue = mutableListOf<LiveStreamGift>()
    private var giftVisible = false
    private var cancelCount = 0
    private var activeQueue = mutableListOf<LiveStreamGift>()
    private var bannerShown = false

    private val fadeIn: AlphaAnimation = AlphaAnimation(0f, 1f)

    private val fadeOut: AlphaAnimation = AlphaAnimation(1f, 0f)

    private val pulseIn: AlphaAnimation = AlphaAnimation(0f, 1f)

    private val pulseOut: AlphaAnimation = AlphaAnimation(1f, 0f)

    private var vibrator: Vibrator? = null


    private var animatorSet: AnimatorSet? = null
    private var pulseAnimator: ObjectAnimator? = null

    private var fadeAnimators: List<ObjectAnimator>? = null
    private var scaleAnimators: List<ObjectAnimator>? = null

    private val constraintSet: ConstraintSet = ConstraintSet()

    private var layoutManager: LinearLayoutManager? = null
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private lateinit var binding: FragmentLiveStreamBattleHostBinding
    private var battlePhase = 0


    /**
     * 显示礼物动画；直播未进行时清空两侧的礼物状态
     */
    private fun showGiftOverlay (gift:LiveStreamGift){
        if (isStopped()) return
        val isBattleActive = battleState().isBattleActive()
        if (isBattleActive && liveService()?.getStatus() == 2) {
            // A gift whose owner is neither host nor opponent matches no branch and is dropped
            // silently.
            when (gift.ownerId) {
                host().id ->{
                    // Host-side overlays are serialised by bannerShown: while one plays, later
                    // host gifts return here without display, and the flag is cleared again only
                    // by the load-failed or animation-end callbacks or by the reset branch below.
                    if (bannerShown) return else bannerShown = true
                    binding().bannerLeft.visibility = View.GONE
                    binding().bannerRight.visibility =View.GONE
                    // Local gifts go to the right-hand view and the others to the left; both views
                    // are hidden first so only one side shows for this owner.
                    if (gift.isLocal()) {
                        playGiftAnimation(gift, binding().bannerRight)
                    } else {
                        playGiftAnimation(gift, binding().bannerLeft)
                    }
                    liveService()?.getAudioPlayer()?.playGift( gift.count)
                }
                opponent().id ->{
                    // Opponent-side overlays use their own flag, giftVisible, so one host gift and
                    // one opponent gift can be on screen at once but never two from the same side.
                    if (giftVisible) return  else  giftVisible = true
                    binding().giftImageLeft.visibility = View.GONE
                    binding().giftImageRight.visibility = View.GONE
                    if (gift.isLocal()) {
                        playGiftAnimation(gift, binding().giftImageRight)
                    } else {
                        playGiftAnimation(gift, binding().giftImageLeft)
                    }
                    liveService()?.getOpponentAudioPlayer()?.playGift(gift.count)
                }
            }
        } else {
            // Outside an active battle with service status 2, both queues and both busy flags are
            // reset and all four views cleared, so stale gifts never replay when a battle resumes.
            pendingQueue.clear()
            bannerShown = false
            activeQueue.clear()
            giftVisible = false
            binding().bannerLeft.setImageDrawable(null)
            binding().bannerRight.setImageDrawable(null)
            binding().bannerLeft.visibility = View.GONE
            binding().bannerRight.visibility = View.GONE
            binding().giftImageLeft.setImageDrawable(null)
            binding().giftImageRight.setImageDrawable(null)
            binding().giftImageLeft.visibility = View.GONE
            binding().giftImageRight.visibility = View.GONE
        }
    }





    private fun vibrate(duration: Long) {
        if (vibrator == null || !vibrator!!.hasVibrator()) return
        try {
            // VibrationEffect needs API 26; older releases fall back to the deprecated
            // duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Amplitude 96 lies in the 1..255 range that createOneShot accepts.
                vibrator?.vibrate(VibrationEffect.createOneShot(duration, 96))
            } else {
                vibrator?.vibrate(duration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 取消震动
     */
    private fun cancelVibration() {
        // Cancelling is skipped when there is no vibrator or the device has none, the same guard
        // vibrate uses.
        if (vibrator != null && vibrator!!.hasVibrator()) {
            vibrator?.cancel()
        }
    }

    /**
     * 播放礼物动画
     */
    private fun playGiftAnimation(gift: LiveStreamGift, imageView: AppCompatImageView) {
        imageView.visibility = View.VISIBLE
        // The old drawable is cleared before loading so the previous gift is not shown while the
        // new one loads.
        imageView.setImageDrawable(null)
        // 处理震动
        if (gift.getType() == 1 && gift.getDuration() > 0) {
            vibrate(gift.getDuration())
        }
        // 加载动画
        PhotoManager.getInstance().loadUrlWithListener(mContext, imageView, gift.imageUrl, object : RequestListener<GifDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                if(isStopped()) {
                    return false
                }
                // A failed load frees the side the same way a finished animation does, so one bad
                // image URL does not block later gifts.
                imageView.visibility = View.GONE
                clearBattleState(this@LiveStreamBattleHostFragment)
                if (gift.ownerId == host().id) {
                    setBannerFlag(this@LiveStreamBattleHostFragment,false)
                    if (giftQueue(this@LiveStreamBattleHostFragment).isEmpty()) return false
                    containsGift(this@LiveStreamBattleHostFragment, giftQueue(this@LiveStreamBattleHostFragment), gift)
                    refreshGiftQueue(this@LiveStreamBattleHostFragment, giftQueue(this@LiveStreamBattleHostFragment))
                } else if (gift.ownerId == opponent().id) {
                    setGiftFlag(this@LiveStreamBattleHostFragment,false)
                    if (pendingGifts(this@LiveStreamBattleHostFragment).isEmpty()) return false
                    containsGift(this@LiveStreamBattleHostFragment, pendingGifts(this@LiveStreamBattleHostFragment), gift)
                    refreshGiftQueue(this@LiveStreamBattleHostFragment, pendingGifts(this@LiveStreamBattleHostFragment))
                }
                // Returning false lets Glide go on with its normal handling of the failure or the
                // loaded resource.
                return false
            }

            override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if(isStopped()) {
                    return false
                }
                // A loop count of 1 makes the GIF end after one pass, which is what triggers
                // onAnimationEnd and lets the queue advance; an endlessly looping GIF would keep
                // its side busy for good.
                resource?.setLoopCount(1)
                resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    // 动画播放完后隐藏并继续处理该侧的礼物队列
                    override fun onAnimationEnd(drawable: Drawable?) {
                        // The callback removes itself first so a reused drawable cannot run this
                        // queue step twice.
                        resource.unregisterAnimationCallback(this)
                        if (isStopped()) return
                        imageView.visibility = View.GONE
                        if (gift.ownerId == host().id) {
                            setBannerFlag(this@LiveStreamBattleHostFragment, false)
                            if (giftQueue(this@LiveStreamBattleHostFragment).isEmpty()) return
                            containsGift(this@LiveStreamBattleHostFragment, giftQueue(this@LiveStreamBattleHostFragment), gift)
                            refreshGiftQueue(this@LiveStreamBattleHostFragment, giftQueue(this@LiveStreamBattleHostFragment))
                        } else if (gift.ownerId == opponent().id) {
                            setGiftFlag(this@LiveStreamBattleHostFragment, false)
                            if (pendingGifts(this@LiveStreamBattleHostFragment).isEmpty()) return
                            containsGift(this@LiveStreamBattleHostFragment, pendingGifts(this@LiveStreamBattleHostFragment), gift)
                            refreshGiftQueue(this@LiveStreamBattleHostFragment, pendingGifts(this@LiveStreamBattleHostFragment))
                        }
                    }
                })
                return false
            }


        })
    }

    // ==================== 礼物处理 ====================

    /**
     * 处理下一个礼物
     */
    private fun processGiftQueue(queue: MutableList<LiveStreamGift>) {
        while (!queue.isEmpty()){
            val gift = queue[0]
            // Special gifts that their handler already took are removed and skipped, so the loop
            // moves on to the next gift; a regular gift stops the loop.
            if (gift is LiveStreamSpecialGift && this.specialGiftHandler().isSpecialHandled(gift)) {
                queue.removeAt(0)
                continue
            }
            if ((gift.ownerId == host().id) || (gift.ownerId == opponent().id)) {
                showGiftOverlay(gift)
            }
            // At most one gift is shown per call and it is not removed here; the queue is advanced
            // from the animation callbacks.
            break
        }
    }
}
