package co.calvotro.clover.Live.battle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.GlobalDialogs

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var primaryColor = 0
    private var secondaryColor = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var streamEnded = false
    private var bannerShown = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var introPlayed = false
    private var battleStarted = false
    private var bannerAnimator: ObjectAnimator? = null
    private var enterAnimators: List<ObjectAnimator>? = null
    private var exitAnimators: List<ObjectAnimator>? = null
    /**
     * Bound to the main looper so posted callbacks always touch views on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Reusable view animations; each one fixes its alpha range here, and durations are set where
     * they are used.
     */
    private val fadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut = AlphaAnimation(1.0f, 0.0f)
    private var isDestroyed = false
    private val dimAnimation = AlphaAnimation(0.0f, 1.0f)
    private val pulseAnimation = AlphaAnimation(1.0f, 0.0f)

    companion object {
        // The arguments bundle is empty; it is attached so the fragment is created with non-null
        // arguments.
        fun newInstance(): LiveStreamBattleHostFragment {
            val bundle = Bundle()
            val fragment = LiveStreamBattleHostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onChatHighlighted(chat: LiveChatStreamObject) {
        // Runs on the main looper, so the view and dialog work below is on the UI thread whatever
        // thread delivered the callback.
        handler.post {
            // The event concerns the signed-in user: stop the stream and show a notice
            if (SessionHelper.currentUserId() == chat.userId()) {
                val name = streamOwnerName()
                // The owner's name is read before the stream is stopped, and the dialog text is
                // built from it afterwards.
                stopStream()
                val dialogs = GlobalDialogs.getInstance()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // decodeString writes its result into slot 0 of this one-element array, which is
                // then read back as a String; a null or non-String slot would throw on the cast.
                val suffix = arrayOfNulls<Any>(1)
                decodeString(
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                    52 - TextUtils.lastIndexOf("", '0', 0),
                    69 - TextUtils.lastIndexOf("", '0'),
                    suffix
                )
                dialogs.showMessage(
                    fragmentContext,
                    name + (suffix[0] as String).intern(),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                        closeScreen()
                    }
                )
                // The highlight concerns the signed-in user, so the battle is not reset; the
                // screen closes only when the dialog button is pressed.
                return@post
            }
            resetBattle()
        }
    }

    private fun updateBadges(chat: LiveChatStreamObject) {
        // Without a live service nothing is updated, and the banner keeps whatever the previous
        // chat left in it.
        liveService() ?: return

        PhotoManager.getInstance().loadPhotoSimple(fragmentContext, binding().avatarImage, chat.userId(), chat.photoUrl())

        // VIP tier icon and gradient
        if (Global.getInstance().userData().vipUsers().containsKey(chat.userId())) {
            binding().vipBadge.visibility = View.VISIBLE
            binding().vipGradient.visibility = View.VISIBLE

            if (chat.isBlackVip() == true) {
                binding().vipBadge.setImageResource(R.drawable.ic_vip_black_outline_yes)
                val c = ContextCompat.getColor(fragmentContext, R.color.transparent_black_percent_40)
                binding().vipGradient.setColors(c, c)
            } else if (chat.isGoldVip() == true) {
                binding().vipBadge.setImageResource(R.drawable.ic_vip_gold_outline_yes)
                val minVolume = AudioTrack.getMinVolume()
                val startColor = arrayOfNulls<Any>(1)
                decodeString(
                    View.combineMeasuredStates(0, 0).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 123,
                    9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    startColor
                )
                val endColor = arrayOfNulls<Any>(1)
                decodeString(
                    Color.argb(0, 0, 0, 0).toChar(),
                    Color.rgb(0, 0, 0) + 16777339,
                    View.resolveSize(0, 0) + 9,
                    endColor
                )
                // Color.parseColor throws IllegalArgumentException if either decoded string is not
                // a valid color.
                binding().vipGradient.setColors(
                    Color.parseColor((startColor[0] as String).intern()),
                    Color.parseColor((endColor[0] as String).intern())
                )
            } else if (chat.isSilverVip() != true) {
                // Reached only when the chat is VIP but not black, gold or silver. If it is not
                // bronze either, the badge stays visible and keeps its previous image and
                // gradient.
                if ((if (chat.isBronzeVip() == true) 1 else 79) == 1) {
                    binding().vipBadge.setImageResource(R.drawable.ic_vip_bronze_outline_yes)
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val startColor = arrayOfNulls<Any>(1)
                    decodeString(
                        ((if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) - 1).toChar(),
                        Color.green(0) + 141,
                        Color.green(0) + 9,
                        startColor
                    )
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val endColor = arrayOfNulls<Any>(1)
                    decodeString(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        TextUtils.indexOf("", "", 0) + 141,
                        9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        endColor
                    )
                    binding().vipGradient.setColors(
                        Color.parseColor((startColor[0] as String).intern()),
                        Color.parseColor((endColor[0] as String).intern())
                    )
                }
            } else {
                binding().vipBadge.setImageResource(R.drawable.ic_vip_silver_outline_yes)
                val startColor = arrayOfNulls<Any>(1)
                decodeString(
                    View.MeasureSpec.getMode(0).toChar(),
                    132 - View.resolveSize(0, 0),
                    Color.green(0) + 9,
                    startColor
                )
                val length = PointF.length(0.0f, 0.0f)
                val endColor = arrayOfNulls<Any>(1)
                decodeString(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    View.combineMeasuredStates(0, 0) + 132,
                    9 - View.getDefaultSize(0, 0),
                    endColor
                )
                binding().vipGradient.setColors(
                    Color.parseColor((startColor[0] as String).intern()),
                    Color.parseColor((endColor[0] as String).intern())
                )
            }
        } else {
            // The image is cleared as well as hidden, so a later VIP chat cannot briefly show a
            // stale badge.
            binding().vipBadge.setImageDrawable(null)
            binding().vipBadge.visibility = View.GONE
            binding().vipGradient.visibility = View.GONE
        }

        // A badge type of 0 means no level badge is shown.
        if (chat.badgeType() != 0) {
            binding().levelBadge.visibility = View.VISIBLE
            binding().levelBadge.setImageResource(chat.badgeImageRes())
        } else {
            binding().levelBadge.visibility = View.GONE
        }

        when {
            // Member type 3 gets a border in the secondary color and type 4 one in the primary
            // color; every other type hides the border.
            chat.memberType() == 3 -> {
                binding().avatarBorder.visibility = View.VISIBLE
                binding().avatarBorder.setStrokeColor(secondaryColor)
            }
            chat.memberType() == 4 -> {
                binding().avatarBorder.visibility = View.VISIBLE
                binding().avatarBorder.setStrokeColor(primaryColor)
            }
            else -> {
                binding().avatarBorder.visibility = View.GONE
            }
        }

        // The message is formatted with a value of 24 and an empty string as the final argument.
        binding().bannerTitle.text = chat.formatMessage(chat.messageKey(), 24, "")
        val subtitle = arrayOfNulls<Any>(1)
        decodeString(
            (24035 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            150 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 7,
            subtitle
        )
        binding().bannerSubtitle.text = (subtitle[0] as String).intern()
    }

    private fun showBanner(forceBottom: Boolean = false) {
        // The flag is set before any queue check, so it is true even when the queue is empty and
        // no chat is bound.
        bannerShown = true

        val service = liveService()
        // Only the head of the queue is bound to the banner; an empty or missing queue leaves the
        // previous contents in place.
        val chat = service?.chatQueue()?.firstOrNull()

        if (chat != null) {
            updateBadges(chat)
        }

        // Both holders are shared by the banner and its background, so the two views slide up 50
        // px and fade in together over the same 200 ms.
        val slideUp = android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50f, 0f)
        val fadeIn = android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)

        AnimatorSet().apply {
            duration = 200
            playTogether(
                ObjectAnimator.ofPropertyValuesHolder(binding().banner, slideUp),
                ObjectAnimator.ofPropertyValuesHolder(binding().banner, fadeIn),
                ObjectAnimator.ofPropertyValuesHolder(binding().bannerBackground, slideUp),
                ObjectAnimator.ofPropertyValuesHolder(binding().bannerBackground, fadeIn)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The animation can end after the screen has started closing; touching the
                    // binding then is skipped.
                    if (isClosing()) return
                    setLoading(false)
                    binding().banner.alpha = 1f

                    val service = liveService()
                    val chat = service?.chatQueue()

                    if (chat != null) {
                        // The queue advances only while more than one chat is waiting, so the last
                        // chat stays on screen.
                        if (chat.size > 1) {
                            advanceQueue()
                        }
                    }
                }
            })
            start()
        }

        // Host chats get extra handling unless the caller forces the banner to the bottom
        // position.
        if (chat?.isHost() == true && !forceBottom) {
            handleHostChat(chat)
        }
    }

    private fun playIntro() {
        // Guarded so the intro runs at most once per fragment instance, even if it is called
        // repeatedly.
        if (!introPlayed) {
            introPlayed = true
            val slideUp = android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f)
            val fadeOut = android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            ObjectAnimator.ofPropertyValuesHolder(binding().banner, slideUp, fadeOut).apply {
                duration = 200
                // The banner stays fully visible for 1 s before sliding down 50 px and fading out
                // over 200 ms, about 1.2 s in total.
                startDelay = 1000

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {

                        if (isClosing()) return

                        updateFlag(false)

                        val service = liveService()
                        val chat = service?.chatQueue()

                        if (chat != null) {
                            if (chat.size > 1) {
                                // The shown head is dropped only when another chat follows, then
                                // showBanner binds the new head; a single remaining chat is kept.
                                chat.removeFirstOrNull()
                                showBanner()
                            }
                        }

                    }
                })
                start()
            }
        }
    }

}
