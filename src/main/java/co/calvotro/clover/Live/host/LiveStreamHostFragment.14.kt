package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var chatAdapter: LiveChatStreamAdapter? = null

    private var isConnected = false

    private var isBusy = false

    private var showingGift = false

    private var likeCount = 1

    private var pendingCount = 0

    private var tintFilter: PorterDuffColorFilter? = null

    private var giftQueue: MutableList<LiveStreamGift> = mutableListOf()

    private var scale = 0f

    private var zoomAnimatorSet = AnimatorSet()

    private var likeAnimatorSet = AnimatorSet()

    private val fadeIn = AlphaAnimation(0f, 1f)

    private var shouldAnimate = true

    private var vibrator: Vibrator? = null

    private fun playGiftAnimation(gift: LiveStreamGift, view: AppCompatImageView) {
        showingGift = true
        getService()?.getAudioPlayer()?.play(gift.id)
        view.visibility = View.VISIBLE
        // Clearing the drawable keeps the previous gift's image from showing while the new URL
        // loads.
        view.setImageDrawable(null)

        // Only type 1 gifts with a positive duration vibrate.
        if (gift.type == 1) {
            if (gift.vibrationMs > 0L) {
                vibrate(gift.vibrationMs)
            }
        }

        PhotoManager.getInstance().loadUrlWithListener(
            hostContext,
            view,
            gift.imageUrl,
            PlayGiftAnimation1(this, view)
        )
    }

    private fun vibrate(durationMs: Long) {
        // Without a vibrator or hardware support the gift plays silently, with no error.
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) return

        try {
            // Before API 26 only the duration overload exists; from 26 on, the one-shot effect
            // takes an amplitude, and 96 lies in the allowed 1 to 255 range.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                vibrator.vibrate(durationMs)
            } else {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        durationMs,
                        96
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun stopVibration() {
        try {
            val vibrator = vibrator ?: return
            if (vibrator.hasVibrator()) vibrator.cancel()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun handleNextGift() {
        // The head gift is only inspected, never removed here, so an empty queue is a no-op and
        // removal is left to removeGift.
        if (giftQueue.isNotEmpty()) {
            val gift = giftQueue[0]
            if (gift is LiveStreamSpecialGift) {
                val helper = getHelper()
                // A playable special gift is shown at once; one that is not ready is dispatched;
                // one that is ready but cannot play yet stays queued untouched.
                if (helper.tryPlay(gift)) {
                    showSpecialGift(gift)
                } else if (!helper.isReady(gift)) {
                    helper.dispatch(gift)
                }
            } else {
                handleGift(gift)
            }
        }
    }

    private fun findGiftIndex(gift: LiveStreamGift): Int {
        val giftId = gift.id
        for (i in giftQueue.indices) {
            val item = giftQueue[i]
            // Special gifts never match by id alone, so a regular gift cannot remove a special one
            // that shares its id.
            if (item.id == giftId && item !is LiveStreamSpecialGift) return i

            // An item also matches when the gift's category equals a fixed encoded value.
            val category = gift.category
            // The comparison value is rebuilt through decodeString into this one-slot array on
            // every loop pass and interned before the equality check.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                Drawable.resolveOpacity(0, 0).toChar(),
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                57 - AndroidCharacter.getMirror('0').code,
                decoded
            )
            // This compares the argument's category, not the queued item's, so a match returns the
            // current index, which is 0 whenever the queue is non-empty and the first item fails
            // the id check.
            if (category == (decoded[0] as String).intern()) return i
        }
        return -1
    }

    private fun removeGift(gift: LiveStreamGift): Boolean {
        val index = findGiftIndex(gift)
        // A result of -1 means no match; the upper bound check guards against the queue shrinking
        // between lookup and removal.
        if (index < 0 || index >= giftQueue.size) return false

        giftQueue.removeAt(index)
        return true
    }

    private fun consumeGiftFromViewer(gift: LiveStreamSpecialGift) {
        val service = getService() ?: return
        service.consume(
            gift,
            false,
            ConsumeGiftFromViewer1(this, gift),
            ConsumeGiftFromViewer2(this),
            ConsumeGiftFromViewer3(this),
            ConsumeGiftFromViewer4(this),
            ConsumeGiftFromViewer5(this),
            ConsumeGiftFromViewer6(this)
        )
    }

    private fun updateLikeIcon() {
        // While a love bomb is active its own icon is kept, so stats changes do not overwrite it.
        if (isLoveBombActive()) return

        // Orange likes take precedence over purple; the plain icon shows only when both counts are
        // zero.
        if (likeStats().orangeLikes > 0) {
            binding().likeIcon.setImageResource(R.drawable.icon_livestreaming_stats_likes_orange)
        } else if (likeStats().purpleLikes > 0) {
            binding().likeIcon.setImageResource(R.drawable.icon_livestreaming_stats_likes_purple)
        } else {
            binding().likeIcon.setImageResource(R.drawable.icon_livestreaming_stats_likes)
        }
    }

    private fun animateLoveBombLikeText(showText: Boolean) {
        if (showText) {
            val zoomIn = AnimationUtils.loadAnimation(hostContext, R.anim.image_zoom_in)
            zoomIn.interpolator = AccelerateInterpolator()

            zoomIn.setAnimationListener(AnimateLoveBombLikeText1())

            binding().likeTextPrimary.visibility = View.VISIBLE
            binding().likeTextSecondary.visibility = View.VISIBLE
            // One animation instance drives both text views, so they zoom in step.
            binding().likeTextPrimary.startAnimation(zoomIn)
            binding().likeTextSecondary.startAnimation(zoomIn)
        } else {
            val fadeOut = AlphaAnimation(1f, 0f)
            fadeOut.interpolator = AccelerateInterpolator()
            fadeOut.duration = 750

            fadeOut.setAnimationListener(AnimateLoveBombLikeText2(this))

            binding().likeTextPrimary.startAnimation(fadeOut)
            binding().likeTextSecondary.startAnimation(fadeOut)
            // The third and fourth lines are faded only when more than one like is shown.
            if (likeCount > 1) {
                binding().likeTextThird.startAnimation(fadeOut)
                binding().likeTextFourth.startAnimation(fadeOut)
            }
        }
    }

}
