package co.calvotro.clover.Live.battle

import android.animation.ObjectAnimator
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LiveStreamBattleViewerFragment: LiveStreamBaseFragment(), LiveStreamCallback, KeyboardHeightProvider.KeyboardHeightObserver {

    private var handler = Handler(Looper.getMainLooper())

    private var binding: FragmentLiveStreamBattleViewerBinding? = null

    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    /**
     * Reverse layout, so item 0 sits at the bottom and the newest chat line shows there.
     */
    private var layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)

    private var visibleCount: Int = 3

    private var giftLimit: Int = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var isStarted = false
    private var lastIndex = 0

    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var pendingCount = 0
    private var isFirstLoad = true
    private val fadeInView = AlphaAnimation(0.0f, 1.0f)
    private val fadeOutView = AlphaAnimation(1.0f, 0.0f)
    private val fadeInError = AlphaAnimation(0.0f, 1.0f)
    private var vibrator: Vibrator? = null
    private var animator = ObjectAnimator()

    private fun vibrate(durationMillis: Long) {
        // Does nothing when no vibrator was set or the device has none.
        vibrator?.let { vibrator ->
            if (!vibrator.hasVibrator())
                return
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // 96 is the amplitude on the 1..255 scale that VibrationEffect accepts.
                    vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, 96))
                else
                    vibrator.vibrate(durationMillis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun cancelVibration() {
        vibrator?.let { vibrator ->
            if (!vibrator.hasVibrator())
                return
            vibrator.cancel()
        }
    }

    private fun playGiftAnimation(gift: LiveStreamGift, image: AppCompatImageView) {
        image.visibility = View.VISIBLE
        // Clears the previous gift's frame so it does not show while the new image loads.
        image.setImageDrawable(null)
        // Only gifts with status 1 and a positive duration vibrate. The duration also bounds the
        // one-shot vibration.
        if (gift.status == 1) {
            if (gift.durationMs > 0L) {
                vibrate(gift.durationMs)
            }
        }
        PhotoManager.instance.loadUrlWithListener(
            context, image, gift.imageUrl,
            object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Once the battle has ended, the queues are left untouched and no next gift is
                    // scheduled.
                    if (isBattleEnded()) return false
                    image.visibility = View.GONE
                    cancelVibration()
                    // Drop the failed gift from its side's queue and continue with the next one
                    if (gift.label == firstStreamer().userId) {
                        // The playing flag is cleared before the empty check, so an empty queue
                        // still leaves this side free to play its next gift.
                        isFirstGiftPlaying = false
                        if (firstStreamerGifts.isEmpty()) return false
                        removeGift(firstStreamerGifts, gift)
                        // Posted rather than called directly, so the next gift starts after this
                        // Glide callback returns, on the main looper.
                        handler.post {
                            handleGifts(firstStreamerGifts)
                        }
                    } else if (gift.label == secondStreamer().userId) {
                        isSecondGiftPlaying = false
                        if (secondStreamerGifts.isEmpty()) return false
                        removeGift(secondStreamerGifts, gift)
                        handler.post {
                            handleGifts(secondStreamerGifts)
                        }
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (isBattleEnded()) return false
                    // Plays the GIF once, so onAnimationEnd fires and the vibration started in
                    // playGiftAnimation is cancelled.
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback(){
                        override fun onAnimationEnd(drawable: Drawable?) {
                            cancelVibration() // GIF animation이 끝나면 vibration도 cancel
                        }
                    })
                    // Returning false leaves Glide to set the resource on the target itself.
                    return false
                }
            }
        )
    }

    /**
     * Drops special gifts the tracker reports as already shown from the head, then hands at most
     * one gift to handleGift. A head gift whose label matches neither streamer is left in place
     * and stops the loop, so that queue does not advance. An empty list does nothing.
     */
    private fun handleGifts(gifts: MutableList<LiveStreamGift>) {
        while (gifts.isNotEmpty()) {
            val gift = gifts[0]
            if (gift is LiveStreamSpecialGift) {
                if (specialGiftTracker().isSpecialGiftShown(gift)) {
                    gifts.removeAt(0)
                    continue
                }
            }
            if (gift.label == firstStreamer().userId || gift.label == secondStreamer().userId) {
                handleGift(gift)
            }
            break
        }
    }

    override fun onTimeUpdate(ms: Long, mode: Int) {
        // Timer updates arriving after the battle ends are dropped. The update is posted to the
        // main thread because views are touched.
        if (isBattleEnded()) return
        handler.post {
            updateTimer(mode, ms)
        }
    }

    companion object {
        /**
         * Returns false instead of throwing when the gift is not found or the list changes under
         * the call. The bounds check guards the removeAt index.
         */
        private fun removeGift(gifts: MutableList<LiveStreamGift>, gift: LiveStreamGift): Boolean {
            try {
                val position = indexOfGift(gifts, gift)
                if (position < 0) return false
                if (position >= gifts.size) return false
                gifts.removeAt(position)
                return true
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Matches by id but skips LiveStreamSpecialGift entries, so a special gift is never found
         * here and returns -1. Special gifts leave the queue only through the tracker check in
         * handleGifts.
         */
        private fun indexOfGift(gifts: List<LiveStreamGift>, gift: LiveStreamGift): Int {
            for (i in gifts.indices) {
                if (gifts[i].id == gift.id) {
                    if (gifts[i] !is LiveStreamSpecialGift) {
                        return i
                    }
                }
            }
            return -1
        }
    }

}
