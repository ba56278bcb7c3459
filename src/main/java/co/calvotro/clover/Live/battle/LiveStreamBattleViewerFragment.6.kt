package co.calvotro.clover.Live.battle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.customviews.GradientView
import co.calvotro.clover.customviews.KeyboardHeightProvider

/**
 * Viewer screen for a live-stream battle. It shows incoming chat messages one at a time in a
 * header with a slide and fade, adds VIP styling, and keeps the chat list pinned to the newest
 * message.
 */
class LiveStreamBattleViewerFragment :
    LiveStreamBaseFragment(), LiveStreamCallback, KeyboardHeightProvider.KeyboardHeightObserver {

    /**
     * These values live in the companion object, so every instance of this fragment shares them.
     * Each update steps one of them and keeps it in the range 0..127.
     */
    companion object {
        private lateinit var stringTable: CharArray
        private var flowCounter: Int = 0
        private var flowIndex: Int = 0
    }

    private var strokeColorForType3 = 0
    private var strokeColorForType4 = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var isStateLocked = false
    private var isChatExiting = false
    private var stateCounter = 0
    private var isChatEntering = false
    private var isInputRaised = false
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var animator = ObjectAnimator()
    private var currentIndex = 1
    private var animators: MutableList<ObjectAnimator> = ArrayList()
    private var pendingAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var layoutManager = LinearLayoutManager(mContext, 1, true)
    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private val secondaryFadeInAnimation = AlphaAnimation(0.0f, 1.0f)

    // Fills the chat message header with the sender's photo, VIP badge, level and label
    private fun bindChatMessage(chat: LiveChatStreamObject) {
        // Nothing is bound while the stream service is null, so the header keeps whatever it
        // showed before.
        if (streamService != null) {
            PhotoManager.getInstance()
                .loadPhotoSimple(mContext, binding.userPhoto, chat.getUserId(), chat.getPhotoId())
            // Whether the user is VIP comes from the user cache, but the tier comes from the
            // chat's own flags. If the user is cached as VIP and no tier flag matches, the badge
            // stays visible with its previous image and gradient.
            if (Global.getInstance().getUserCache().getVipUsers().containsKey(chat.getUserId())) {
                binding.vipBadge.setVisibility(View.VISIBLE)
                binding.vipGradient.setVisibility(View.VISIBLE)
                if (chat.isBlackVip()) {
                    binding.vipBadge.setImageResource(R.drawable.ic_vip_black_outline_yes)
                    val color = ContextCompat.getColor(mContext, R.color.transparent_black_percent_40)
                    binding.vipGradient.setColors(color, color)
                } else if (chat.isGoldVip()) {
                    binding.vipBadge.setImageResource(R.drawable.ic_vip_gold_outline_yes)
                    val gradientView: GradientView = binding.vipGradient
                    val key = (64414 - TextUtils.getOffsetBefore("", 0)).toChar()
                    val start = 211 - AndroidCharacter.getMirror('0').code
                    val length = 9 - TextUtils.getOffsetAfter("", 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, start, length, out)
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a colour string it accepts.
                    val startColor = Color.parseColor((out[0] as String).intern())
                    val endKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 64414).toChar()
                    val endStart = 163 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val endLength = 9 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val endOut = arrayOfNulls<Any>(1)
                    decodeString(endKey, endStart, endLength, endOut)
                    gradientView.setColors(startColor, Color.parseColor((endOut[0] as String).intern()))
                } else if (chat.isSilverVip()) {
                    val next = flowCounter + 67
                    flowIndex = next % 128
                    val parity = next % 2
                    binding.vipBadge.setImageResource(R.drawable.ic_vip_silver_outline_yes)
                    val gradientView: GradientView = binding.vipGradient
                    val key = (59003 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val start = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 171
                    val length = (ViewConfiguration.getEdgeSlop() shr 16) + 9
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, start, length, out)
                    val startColor = Color.parseColor((out[0] as String).intern())
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val endKey = (59004 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                    val endStart = View.getDefaultSize(0, 0) + 172
                    val endLength = View.resolveSizeAndState(0, 0, 0) + 9
                    val endOut = arrayOfNulls<Any>(1)
                    decodeString(endKey, endStart, endLength, endOut)
                    gradientView.setColors(startColor, Color.parseColor((endOut[0] as String).intern()))
                } else if (chat.isBronzeVip()) {
                    val next = flowCounter + 1
                    flowIndex = next % 128
                    val parity = next % 2
                    binding.vipBadge.setImageResource(R.drawable.ic_vip_bronze_outline_yes)
                    val gradientView: GradientView = binding.vipGradient
                    val key = (53716 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                    val start = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 181
                    val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, start, length, out)
                    val startColor = Color.parseColor((out[0] as String).intern())
                    val endKey = (53764 - AndroidCharacter.getMirror('0').code).toChar()
                    val endStart = 181 - Color.green(0)
                    val endLength = -16777207 - Color.rgb(0, 0, 0)
                    val endOut = arrayOfNulls<Any>(1)
                    decodeString(endKey, endStart, endLength, endOut)
                    gradientView.setColors(startColor, Color.parseColor((endOut[0] as String).intern()))
                }
            } else {
                // The image is cleared as well as hidden, so the header cannot later reappear with
                // an earlier sender's tier.
                binding.vipBadge.setImageDrawable(null)
                binding.vipBadge.setVisibility(View.GONE)
                binding.vipGradient.setVisibility(View.GONE)
            }
            // Level 0 means the sender has no level badge, so the icon is hidden.
            if (chat.getLevel() != 0) {
                val next = flowIndex + 5
                flowCounter = next % 128
                if (next % 2 != 0) {
                    binding.levelIcon.setVisibility(1)
                } else {
                    binding.levelIcon.setVisibility(View.VISIBLE)
                }
                binding.levelIcon.setImageResource(chat.getBadgeResId())
            } else {
                binding.levelIcon.setVisibility(View.GONE)
            }
            // Only user types 3 and 4 get an outline. Each uses a stroke colour stored on the
            // fragment. Every other type hides the stroke view.
            if (chat.getUserType() == 3) {
                val next = flowCounter + 65
                flowIndex = next % 128
                val parity = next % 2
                binding.strokeView.setVisibility(View.VISIBLE)
                val strokeView: CloverView = binding.strokeView
                strokeView.setStrokeColor(strokeColorForType3)
            } else if (chat.getUserType() == 4) {
                binding.strokeView.setVisibility(View.VISIBLE)
                val strokeView: CloverView = binding.strokeView
                strokeView.setStrokeColor(strokeColorForType4)
            } else {
                binding.strokeView.setVisibility(View.GONE)
            }
            binding.descriptionText.setText(chat.buildLabel(chat.getLabelSource(), 24, ""))
            val timeView: TextView = binding.timeText
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 38134).toChar()
            val start = TextUtils.getCapsMode("", 0, 0) + 190
            val length = 7 - TextUtils.indexOf("", "", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, start, length, out)
            timeView.setText((out[0] as String).intern())
        }
    }

    // Slides in the first queued chat message
    private fun playChatEntryAnimation(skipPulse: Boolean = false) {
        val next = flowCounter + 15
        flowIndex = next % 128
        val parity = next % 2
        // This flag stays set until the entry animation ends, where it is cleared through
        // setChatEntering.
        isChatEntering = true
        val service: LiveStreamServiceNew? = streamService
        var chat: LiveChatStreamObject? = null
        if (service != null) {
            val nextFlow = flowIndex + 33
            flowCounter = nextFlow % 128
            val queue: List<LiveChatStreamObject>?
            if (nextFlow % 2 != 0) {
                queue = service.chatQueue
                try {
                    val size = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
                if (queue != null) {
                    // The message is read from the head of the queue but not removed. The exit
                    // animation removes it later. If the queue is empty, chat stays null and the
                    // animation replays whatever content the header already shows.
                    chat = queue.firstOrNull()
                }
            } else {
                queue = service.chatQueue
                if (queue != null) {
                    chat = queue.firstOrNull()
                }
            }
        }
        if (chat != null) {
            bindChatMessage(chat)
        }
        // When the input bar is raised, the message must land at the bar's current height. For
        // example, with translationY -300, inputBar.top 1200 and chatContainer.top 1000, the
        // offset is -300 + 200 = -100. The animation then runs from -50 to -100.
        val offset: Float = if (!isInputRaised) {
            0.0f
        } else {
            binding.inputBar.translationY + (binding.inputBar.top - binding.chatContainer.top)
        }
        // The same holders drive both the message layout and the pulse view, so the two move and
        // fade in step over 200 ms.
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50.0f + offset, offset)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
        val set = AnimatorSet()
        set.setDuration(200L)
        set.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding.chatMessageLayout, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.chatMessageLayout, alpha),
            ObjectAnimator.ofPropertyValuesHolder(binding.vipPulseView, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.vipPulseView, alpha)
        )
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener can fire after the view is torn down. Touching binding at that
                // point would fail, so it returns early.
                if (this@LiveStreamBattleViewerFragment.isViewDestroyed()) {
                    return
                }
                setChatEntering(this@LiveStreamBattleViewerFragment, false)
                // Alpha is forced to fully opaque in case the animation was cut short before
                // reaching 1.
                binding.chatMessageLayout.setAlpha(1.0f)
                val service: LiveStreamServiceNew? = this@LiveStreamBattleViewerFragment.streamService
                if (service != null) {
                    val queue = service.chatQueue
                    if (queue != null) {
                        val fragment = this@LiveStreamBattleViewerFragment
                        // The next message is started only when another one is waiting behind the
                        // one on screen. The shown message stays at the head of the queue.
                        if (queue.size > 1) {
                            showNextChatMessage(fragment)
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        set.start()
        // The pulse runs only for VIP senders, and callers can suppress it with skipPulse.
        if (chat != null && chat.isVip() && !skipPulse) {
            playVipPulseAnimation(chat)
        }
    }

    // Fades out the current chat message and moves on to the next queued one
    private fun playChatExitAnimation() {
        // This guard stops a second exit from starting while one is pending. Without it, two end
        // callbacks would each remove a queue entry. The flag is cleared only in onAnimationEnd.
        if (isChatExiting) {
            return
        }
        isChatExiting = true
        val offset: Float
        if (isInputRaised) {
            val next = flowIndex + 101
            flowCounter = next % 128
            offset = if (next % 2 != 0) {
                binding.inputBar.translationY /
                    (binding.inputBar.top % binding.chatContainer.top)
            } else {
                binding.inputBar.translationY +
                    (binding.inputBar.top - binding.chatContainer.top)
            }
        } else {
            val next = flowCounter + 47
            flowIndex = next % 128
            val parity = next % 2
            offset = 0.0f
        }
        // The exit mirrors the entry. The message slides from 0 down to offset + 50 while fading
        // from 1 to 0.
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, offset + 50.0f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
        val exitAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.chatMessageLayout, translation, alpha)
        exitAnimator.setDuration(200L)
        // The message stays fully visible for 1000 ms before the 200 ms fade starts, so each
        // message is on screen for at least 1.2 s.
        exitAnimator.setStartDelay(1000L)
        exitAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (this@LiveStreamBattleViewerFragment.isViewDestroyed()) {
                    return
                }
                setChatExiting(this@LiveStreamBattleViewerFragment, false)
                val service: LiveStreamServiceNew? = this@LiveStreamBattleViewerFragment.streamService
                if (service != null) {
                    val queue = service.chatQueue
                    if (queue != null) {
                        val fragment = this@LiveStreamBattleViewerFragment
                        if (queue.size > 1) {
                            // The displayed head is dropped and the new head is animated in. With
                            // a single message left, it is neither removed nor replaced, and the
                            // queue is never emptied here.
                            queue.removeFirstOrNull()
                            fragment.playChatEntryAnimation()
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        exitAnimator.start()
    }

    private fun playVipPulseAnimation(chat: LiveChatStreamObject) {
        val colorRes: Int
        if (chat.isBlackVip()) {
            val next = flowIndex + 97
            flowCounter = next % 128
            val parity = next % 2
            colorRes = R.color.live_stream_vip_ladder_frame_black
        } else if (chat.isGoldVip()) {
            colorRes = R.color.live_stream_vip_ladder_frame_gold
        } else if (chat.isSilverVip()) {
            colorRes = R.color.live_stream_vip_ladder_frame_silver
        } else {
            // Any VIP chat that is not black, gold or silver falls through to the bronze frame
            // colour. The value returned by isBronzeVip is not used.
            chat.isBronzeVip()
            colorRes = R.color.live_stream_vip_ladder_frame_bronze
            val next = flowCounter + 109
            flowIndex = next % 128
            val parity = next % 2
        }
        // The completion callback passed to startPulse is empty, so nothing waits on the pulse
        // finishing.
        binding.vipPulseView.startPulse(colorRes) {}
    }

    // Scrolls the chat to the latest message unless the user is reading older ones
    private fun scrollToLatestIfIdle() {
        val next = flowCounter + 93
        flowIndex = next % 128
        val parity = next % 2
        // A visible new-messages indicator means the user has scrolled back into older messages,
        // so no automatic scroll happens.
        if (binding.newMessagesView.getVisibility() != View.VISIBLE) {
            val nextCheck = flowIndex + 49
            flowCounter = nextCheck % 128
            val checkParity = nextCheck % 2
            // Scrolling is skipped while the list is hidden or still settling after a fling, so it
            // does not fight the user's own scroll.
            if (binding.chatRecyclerView.getVisibility() == View.VISIBLE
                && binding.chatRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_SETTLING
            ) {
                val nextScroll = flowIndex + 125
                flowCounter = nextScroll % 128
                if (nextScroll % 2 != 0) {
                    val scrolledAway = isScrolledAway()
                    try {
                        (null as Any?)!!.hashCode()
                    } catch (e: Throwable) {
                        throw e
                    }
                    if (scrolledAway) {
                        return
                    }
                } else if (isScrolledAway()) {
                    return
                }
                val fragment = this
                // Posting defers the scroll until after the pending layout pass, so the newest
                // item has been laid out before the list jumps to it.
                binding.newMessagesView.post {
                    val nextPost = flowIndex + 81
                    flowCounter = nextPost % 128
                    if (nextPost % 2 == 0) {
                        try {
                            scrollChatToLatest(fragment)
                        } catch (e: Exception) {
                            throw e
                        }
                    } else {
                        scrollChatToLatest(fragment)
                        try {
                            val result = 67 / 0
                        } catch (e: Throwable) {
                            throw e
                        }
                    }
                }
            }
        }
    }
}
