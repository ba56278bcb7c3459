package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.CountAnimationTextView
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var isSuppressed = false
    private var scaleFactor = 0f
    private var chatAdapter: LiveChatStreamAdapter? = null
    private var counterValue = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var isAnimating = false
    private var needsReset = false
    private var isPaused = false
    private var isHidden = false

    private var binding: FragmentLiveStreamHostBinding? = null


    private var isFinished = false
    private var pendingGift: LiveStreamSpecialGift? = null
    private var isLoaded = false
    private var gifts = mutableListOf<LiveStreamGift>()

    // Animation
    private val fadeAnimation = AlphaAnimation( 0f, 1f )
    private var mShowAnimator: AnimatorSet? = AnimatorSet()
    private var mHideAnimator: AnimatorSet? = AnimatorSet()

    private var isLabelEnabled = true
    private var isLiveMode = true
    private var isInitial = true
    private var styleState = 1

    private fun animateLoveBomb(gift: LiveStreamSpecialGift) {
        // Each condition returns before isAnimating is set, so a blocked call leaves no state
        // behind and the gift stays in the list.
        if( isBlocked() || isAnimating || isLoaded || isFinished || !liveStreamCount().isReady() ) {
            return
        }

        // This is set before any other work, so a second call during this animation returns early
        // at the guard above.
        isAnimating = true
        // The gift leaves the list here, before the empty-count check below. An early return after
        // this point still consumes the gift, and it is not retried.
        removeGift(gift)

        requireBinding().giftImage.visibility = View.VISIBLE
        requireBinding().giftImage.setImageDrawable(null)


        // The background, header, footer and loading state are shown only when the current user
        // owns the gift. Other viewers get the image and counter only.
        if( SessionHelper.currentUserId() == gift.owner().ownerKey() ) {
            giftFragment()?.setActivityMode(false)
            toggleLoading(true)

            requireBinding().giftBackground.visibility = View.VISIBLE
            requireBinding().giftHeader.visibility = View.VISIBLE
            requireBinding().giftFooter.visibility = View.VISIBLE

            // Stale animation state from a pause, or from a requested reset, is cleared only on
            // the owner path. needsReset is consumed here.
            if( isPaused || needsReset ) {
                clearAnimationState()
                needsReset = false
            }
        }

        // With an empty count nothing is rendered. The animation is reset right away, so no
        // dismiss is scheduled and no sound plays.
        if( liveStreamCount().isEmpty ) {
            resetAnimation()
            return
        }

        // Render gift animation
        pendingGift = gift

        // This stays 0 when the gift matches none of the red, purple or orange checks. In that
        // case the title, subtitle and outline colour keep their previous values.
        var style = 0
        if( liveStreamHelper().isRedGift(gift) ) {
            // decodeLabel writes its result into slot 0 of this one-element array. The cast to
            // String fails if the slot is left null.
            val titleText = arrayOfNulls<Any>(1)
            decodeLabel((KeyEvent.normalizeMetaState(0) + 58600).toChar(),
                java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 8,
                4 - (ViewConfiguration.getFadingEdgeLength() shr 16), titleText)
            requireBinding().giftTitleText.text = (titleText[0] as String).intern()
            val subtitleText = arrayOfNulls<Any>(1)
            decodeLabel(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 58600).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 9,
                4 - (ViewConfiguration.getWindowTouchSlop() shr 8), subtitleText)
            requireBinding().giftSubtitleText.text = (subtitleText[0] as String).intern()

            requireBinding().giftTitleText.setOutlineColor( ContextCompat.getColor(fragmentContext, R.color.cloverRed))
            requireBinding().giftSubtitleText.setOutlineColor( ContextCompat.getColor(fragmentContext, R.color.cloverRed))
            style = CountAnimationTextView.redStyle()


        } else if( liveStreamHelper().isPurpleGift(gift) ) {
            val titleText = arrayOfNulls<Any>(1)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            decodeLabel((51144 - TextUtils.getOffsetAfter("", 0)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 13,
                5 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1), titleText)
            requireBinding().giftTitleText.text = (titleText[0] as String).intern()
            val subtitleText = arrayOfNulls<Any>(1)
            decodeLabel((51145 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13,
                5 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()), subtitleText)
            requireBinding().giftSubtitleText.text = (subtitleText[0] as String).intern()

            requireBinding().giftTitleText.setOutlineColor( ContextCompat.getColor(fragmentContext, R.color.cloverPurple))
            requireBinding().giftSubtitleText.setOutlineColor( ContextCompat.getColor(fragmentContext, R.color.cloverPurple))
            style = CountAnimationTextView.purpleStyle()

        } else if( liveStreamHelper().isOrangeGift(gift) ) {
            val titleText = arrayOfNulls<Any>(1)
            decodeLabel((51591 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                TextUtils.getTrimmedLength("") + 17,
                3 - java.lang.Long.signum(SystemClock.uptimeMillis()), titleText)
            requireBinding().giftTitleText.text = (titleText[0] as String).intern()
            val subtitleText = arrayOfNulls<Any>(1)
            decodeLabel((java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 51590).toChar(),
                17 - View.MeasureSpec.getMode(0),
                ImageFormat.getBitsPerPixel(0) + 3, subtitleText)
            requireBinding().giftSubtitleText.text = (subtitleText[0] as String).intern()

            requireBinding().giftTitleText.setOutlineColor( ContextCompat.getColor( fragmentContext, R.color.cloverOrange))
            requireBinding().giftSubtitleText.setOutlineColor( ContextCompat.getColor( fragmentContext, R.color.cloverOrange))
            style = CountAnimationTextView.orangeStyle()

        }

        // This encodes which counters are active: 7 means likes and gifts, 5 means likes only, 2
        // means gifts only, and 1 means neither. It is passed to animateMultiplier together with
        // style.
        styleState = 1

        // Likes take precedence over gifts when choosing the icon. Any positive like count gives
        // the orange icon.
        if( SessionHelper.likeCounter().value() > 0  && SessionHelper.giftCounter().value() > 0){
            requireBinding().likesIcon.setImageResource( R.drawable.icon_livestreaming_stats_likes_orange )
            val multiplierText = arrayOfNulls<Any>(1)
            val complexValue = TypedValue.complexToFloat(0)
            decodeLabel((TextUtils.indexOf("", '0', 0) + 1).toChar(),
                18 - TextUtils.lastIndexOf("", '0', 0),
                9 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1), multiplierText)
            requireBinding().multiplierText.text = (multiplierText[0] as String).intern()
            val labelText = arrayOfNulls<Any>(1)
            val complexValue1 = TypedValue.complexToFloat(0)
            decodeLabel((ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                19 - (if (complexValue1 > 0f) 1 else if (complexValue1 == 0f) 0 else -1),
                9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), labelText)
            requireBinding().multiplierLabelText.text = (labelText[0] as String).intern()
            styleState = 7

        }else if( SessionHelper.likeCounter().value() > 0 ) {
            requireBinding().likesIcon.setImageResource( R.drawable.icon_livestreaming_stats_likes_orange )
            val multiplierText = arrayOfNulls<Any>(1)
            decodeLabel(Color.alpha(0).toChar(),
                28 - TextUtils.getCapsMode("", 0, 0),
                9 - View.MeasureSpec.makeMeasureSpec(0, 0), multiplierText)
            requireBinding().multiplierText.text = (multiplierText[0] as String).intern()
            val labelText = arrayOfNulls<Any>(1)
            decodeLabel((ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 28,
                9 - View.getDefaultSize(0, 0), labelText)
            requireBinding().multiplierLabelText.text = (labelText[0] as String).intern()
            styleState = 5

        }else{

            if ( SessionHelper.giftCounter().value() > 0 ) {
                requireBinding().likesIcon.setImageResource( R.drawable.icon_livestreaming_stats_likes_purple)
                val multiplierText = arrayOfNulls<Any>(1)
                decodeLabel(ExpandableListView.getPackedPositionType(0L).toChar(),
                    -16777179 - Color.rgb(0, 0, 0),
                    9 - (ViewConfiguration.getTouchSlop() shr 8), multiplierText)
                requireBinding().multiplierText.text = (multiplierText[0] as String).intern()
                val labelText = arrayOfNulls<Any>(1)
                decodeLabel(Color.blue(0).toChar(),
                    37 - TextUtils.getOffsetBefore("", 0),
                    Gravity.getAbsoluteGravity(0, 0) + 9, labelText)
                requireBinding().multiplierLabelText.text = (labelText[0] as String).intern()
                styleState = 2
            }else{
                // With no like or gift counter there is no multiplier to show, so the icon follows
                // the gift's colour instead.
                requireBinding().multiplierText.visibility = View.INVISIBLE

                if (liveStreamHelper().isRedGift(gift)) {
                    requireBinding().likesIcon.setImageResource( R.drawable.icon_livestreaming_stats_likes )
                } else if (liveStreamHelper().isPurpleGift(gift)) {
                    requireBinding().likesIcon.setImageResource( R.drawable.icon_livestreaming_stats_likes_purple)
                } else if (liveStreamHelper().isOrangeGift(gift)) {
                    requireBinding().likesIcon.setImageResource( R.drawable.icon_livestreaming_stats_likes_orange )
                }
            }
        }

        // The counter animates only when this gift raises the maximum. For example, with a max of
        // 10 and a gift count of 25, it counts from 10 to 25 and the max becomes 25. An equal or
        // lower count leaves both unchanged.
        if ( gift.count() > liveStreamCount().maxCount() ) {
            requireBinding().loveCounter.animateMultiplier(liveStreamCount().maxCount(), gift.count(), style, styleState, object : CountAnimationTextView.AnimateMultiplierBonusListener {
                override fun onMultiplierBonus(){
                    multiplierBonusAnimationStart()
                }
            })

            // The new max is stored right after the animation starts, so a later gift with the
            // same count does not animate again.
            liveStreamCount().setCount(gift.count())
        }


        // Dismissal is scheduled whether or not the image loads, so the overlay does not depend on
        // the network.
        scheduleDismiss( 1500L)
        // Both service and player may be absent, in which case no sound plays.
        liveStreamService()?.audioPlayer()?.playGift(gift.soundId())

        PhotoManager.getInstance().loadUrlWithListener(fragmentContext, requireBinding().giftImage as AppCompatImageView, gift.imageUrl(), object : RequestListener<Drawable> {
            // Returning false lets Glide continue its normal failure handling after the reset.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                resetAnimation()
                return false
            }

            // The fade starts only once the image is available, so an empty view is never faded
            // in.
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                requireBinding().giftImage.startAnimation(fadeAnimation)
                return false
            }
        })
    }

    /**
     * This runs from the counter's bonus callback. The multiplier views become visible only for
     * the length of the shake.
     */
    private fun multiplierBonusAnimationStart(){
        requireBinding().multiplierText.visibility = View.VISIBLE
        requireBinding().multiplierLabelText.visibility = View.VISIBLE

        val shaker = AnimationUtils.loadAnimation( fragmentContext, R.anim.multiplier_animation )
        shaker.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart( animation: Animation ){}
            override fun onAnimationRepeat( animation: Animation ){}
            // The multiplier is hidden again and the whole animation is reset only after the shake
            // finishes. This ends the gift sequence for the bonus path.
            override fun onAnimationEnd( animation: Animation ){
                requireBinding().multiplierText.visibility = View.INVISIBLE
                requireBinding().multiplierLabelText.visibility = View.INVISIBLE
                resetAnimation()
            }
        })
        requireBinding().multiplierText.startAnimation( shaker )
    }

    /**
     * This is a linear scan that returns the first match, or -1 when nothing matches.
     */
    private fun indexOfGift(gift: LiveStreamSpecialGift): Int {
        val count = gifts.size

        for (i in 0 until count) {
            // An entry must be a special gift and pass matchesGift before its id is compared.
            // Entries with an equal id that fail either check are skipped.
            if (gifts[i] is LiveStreamSpecialGift &&
                liveStreamHelper().matchesGift(gifts[i] as LiveStreamSpecialGift) &&
                (gifts[i] as LiveStreamSpecialGift).giftId() == gift.giftId()) {
                return i
            }
        }

        return -1
    }

    private fun removeGift(gift: LiveStreamSpecialGift): Boolean {
        var index = -1

        // Any exception during lookup is treated as "not found", and index stays -1.
        try {
            index = indexOfGift(gift)

        } catch (ex: Exception) {
        }

        // This returns false when the gift is not in the list, and the list is left unchanged.
        if (index < 0 || index >= gifts.size) {
            return false
        }

        gifts.removeAt(index)
        return true
    }
}
