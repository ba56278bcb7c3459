package co.calvotro.clover.Live.host

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global

/**
 * Host-side live stream screen that shows a VIP entry banner when a viewer joins, then fades it
 * out again.
 */
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    private var readFlag = false
    private var pendingState = 0
    private var overlayAlpha = 0f
    private var backgroundAlpha = 0f
    private val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
    private var giftIndex = 0
    private var joinStarted = false
    private var joinEnded = false
    private var pulseSet = AnimatorSet()
    private var joinSet = AnimatorSet()
    private var animating = false
    private var canAnimate = true
    /**
     * Fills the VIP banner (avatar, tier icon, gradient, badge, label, name and caption) from one
     * chat entry. It returns early, leaving the banner untouched, when there is no stream service.
     */
    private fun updateVipBadge(userChat: LiveChatStreamObject) {
        val entryState = counterB + 125
        counterA = entryState % 128
        if (entryState % 2 == 0) {
            val streamService = getStreamService()
            val zeroCheck = 43 / 0
            if (streamService == null) {
                return
            }
        } else if (getStreamService() == null) {
            return
        }
        val loadState = counterB + 115
        counterA = loadState % 128
        PhotoManager.getInstance().loadPhotoSimple(
            mContext,
            hostBinding().vipAvatarImage, userChat.getUserId(), userChat.getPhotoUrl()
        )
        // Membership in the VIP user map decides whether the tier icon and gradient are shown at
        // all. The tier flags on the chat object only pick which style is used.
        val containsBlack: Boolean = Global.getInstance().getUserStore().getVipUsers()
            .containsKey(userChat.getUserId())
        // Membership in the labelled user ids is checked separately and only controls the label
        // view further down.
        val containsGold: Boolean = Global.getInstance().getUserStore().getLabelledUserIds()
            .contains(userChat.getUserId())
        var backgroundColor: Int
        // A non-VIP user gets the icon cleared as well as hidden, so a previous user's tier icon
        // cannot reappear when the view is shown again.
        if (!containsBlack) {
            hostBinding().vipIconImage.setImageDrawable(null)
            hostBinding().vipIconImage.setVisibility(View.GONE)
            hostBinding().gradientView.setVisibility(View.GONE)
        } else {
            hostBinding().vipIconImage.setVisibility(View.VISIBLE)
            hostBinding().gradientView.setVisibility(View.VISIBLE)
            // Tiers are tested in order black, gold, silver, bronze, and the first match wins. If
            // the user is in the VIP map but no tier flag is set, the icon and gradient stay
            // visible with whatever they showed before.
            if (userChat.isBlackVip()) {
                val tierState = counterA + 93
                counterB = tierState % 128
                if (tierState % 2 != 0) {
                    hostBinding().vipIconImage.setImageResource(R.drawable.ic_vip_black_outline_yes)
                    backgroundColor =
                        ContextCompat.getColor(mContext, R.color.transparent_black_percent_40)
                    hostBinding().gradientView.setColors(backgroundColor, backgroundColor)
                    (null as Array<Any>?)!!.size
                } else {
                    hostBinding().vipIconImage.setImageResource(R.drawable.ic_vip_black_outline_yes)
                    backgroundColor =
                        ContextCompat.getColor(mContext, R.color.transparent_black_percent_40)
                    hostBinding().gradientView.setColors(backgroundColor, backgroundColor)
                }
            } else if (userChat.isGoldVip()) {
                hostBinding().vipIconImage.setImageResource(R.drawable.ic_vip_gold_outline_yes)
                val gradientView = hostBinding().gradientView
                val startKey = (49923 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                val startOffset = Color.rgb(0, 0, 0) + 16777602
                val startLength = 9 - TextUtils.indexOf("", "", 0, 0)
                val startResult = arrayOfNulls<Any>(1)
                decodeString(startKey, startOffset, startLength, startResult)
                backgroundColor = Color.parseColor((startResult[0] as String).intern())
                val endKey = (49923 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                val endOffset = 386 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val endLength = TextUtils.indexOf("", "", 0) + 9
                val endResult = arrayOfNulls<Any>(1)
                decodeString(endKey, endOffset, endLength, endResult)
                gradientView.setColors(
                    backgroundColor,
                    Color.parseColor((endResult[0] as String).intern())
                )
                val goldState = counterB + 19
                counterA = goldState % 128
            } else if (userChat.isSilverVip()) {
                hostBinding().vipIconImage.setImageResource(R.drawable.ic_vip_silver_outline_yes)
                val gradientView = hostBinding().gradientView
                val startKey = (Process.getGidForName("") + 5087).toChar()
                val startOffset = Process.getGidForName("") + 396
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val startLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 8
                val startResult = arrayOfNulls<Any>(1)
                decodeString(startKey, startOffset, startLength, startResult)
                backgroundColor = Color.parseColor((startResult[0] as String).intern())
                val endKey = (5086 - View.resolveSize(0, 0)).toChar()
                val endOffset = 394 - Process.getGidForName("")
                val endLength = 9 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val endResult = arrayOfNulls<Any>(1)
                decodeString(endKey, endOffset, endLength, endResult)
                gradientView.setColors(
                    backgroundColor,
                    Color.parseColor((endResult[0] as String).intern())
                )
            } else if (userChat.isBronzeVip()) {
                val bronzeState = counterA + 77
                counterB = bronzeState % 128
                hostBinding().vipIconImage.setImageResource(R.drawable.ic_vip_bronze_outline_yes)
                val gradientView = hostBinding().gradientView
                val startKey = (((Process.getThreadPriority(0) + 20) shr 6) + 53003).toChar()
                val startOffset = 404 - Color.alpha(0)
                val minVolume = AudioTrack.getMinVolume()
                val startLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 9
                val startResult = arrayOfNulls<Any>(1)
                decodeString(startKey, startOffset, startLength, startResult)
                backgroundColor = Color.parseColor((startResult[0] as String).intern())
                val endKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53003).toChar()
                val endOffset = 403 - TextUtils.indexOf("", '0')
                val endLength = (KeyEvent.getMaxKeyCode() shr 16) + 9
                val endResult = arrayOfNulls<Any>(1)
                decodeString(endKey, endOffset, endLength, endResult)
                gradientView.setColors(
                    backgroundColor,
                    Color.parseColor((endResult[0] as String).intern())
                )
            }
        }
        // A vip status of zero means no badge. INVISIBLE is used here rather than GONE, so the
        // badge keeps its space in the layout.
        if (userChat.getVipStatus() != 0) {
            val badgeState = counterA + 69
            counterB = badgeState % 128
            if (badgeState % 2 != 0) {
                hostBinding().vipBadgeImage.setVisibility(1)
            } else {
                hostBinding().vipBadgeImage.setVisibility(View.VISIBLE)
            }
            hostBinding().vipBadgeImage.setImageResource(userChat.getBadgeResId())
        } else {
            hostBinding().vipBadgeImage.setImageDrawable(null)
            hostBinding().vipBadgeImage.setVisibility(View.INVISIBLE)
        }
        if (!containsGold) {
            hostBinding().vipLabel.setVisibility(View.GONE)
        } else {
            val labelState = counterA + 51
            counterB = labelState % 128
            hostBinding().vipLabel.setVisibility(View.VISIBLE)
        }
        // The display name is passed through formatDisplayName with a limit of 24 and an empty
        // suffix.
        hostBinding().vipNameText.setText(
            userChat.formatDisplayName(userChat.getDisplayName(), 24, "")
        )
        val captionView = hostBinding().vipCaptionText
        val captionKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val captionOffset = 414 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val captionLength = 7 - (KeyEvent.getMaxKeyCode() shr 16)
        val captionResult = arrayOfNulls<Any>(1)
        decodeString(captionKey, captionOffset, captionLength, captionResult)
        captionView.setText((captionResult[0] as String).intern())
    }

    /**
     * Starts the join banner for the first entry in the chat list. The silent flag suppresses only
     * the pulse effect, not the slide-in.
     */
    private fun animateJoinStart(silent: Boolean = false) {
        // Set before any early work so callers can tell a join animation is in progress. It is
        // cleared only when the fade-out in animateJoinEnd finishes.
        joinStarted = true
        val streamService = getStreamService()
        var lastUserObject: LiveChatStreamObject? = null
        if (streamService != null) {
            counterB = (counterA + 11) % 128
            val chatList = streamService.getChatList()
            var chatListIsNull = if (chatList != null) 0 else 1
            if (chatListIsNull == 0) {
                counterA = (counterB + 55) % 128
                // The first element of the list is treated as the newest joiner. An empty list
                // yields null, and then the banner keeps its previous content.
                lastUserObject = chatList!!.firstOrNull()
            }
        }
        if (lastUserObject != null) {
            updateVipBadge(lastUserObject)
        }
        val translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50f, 0f)
        val fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        // The frame and pulse views slide up 50 px while fading in, all over 200 ms.
        val joinStartSet = AnimatorSet()
        joinStartSet.setDuration(200)
        val animators = arrayOf(
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().vipFrameView, translateY),
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().vipFrameView, fadeIn),
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().vipPulseView, translateY),
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().vipPulseView, fadeIn)
        )
        joinStartSet.playTogether(*animators)
        // The exit animation is chained from the end of the entry animation, so the banner always
        // leaves on its own after appearing.
        joinStartSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animateJoinEnd()
            }
        })
        joinStartSet.start()
        // The pulse plays only for a featured user, and only when silent is false.
        val shouldUpdateFrame: Boolean =
            if (lastUserObject != null && (if (!lastUserObject.isFeatured()) 11 else 81) != 11) true else false
        if ((if (shouldUpdateFrame) 44 else 34) != 34 && (if (silent) 1 else 0) != 1) {
            val pulseState = counterB + 15
            counterA = pulseState % 128
            playVipPulseAnimation(lastUserObject!!)
            if (pulseState % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            counterA = (counterB + 49) % 128
        }
    }

    /**
     * Slides the frame back down 50 px and fades it out over 200 ms. The 1000 ms start delay keeps
     * the banner on screen for about one second after it has fully appeared.
     */
    private fun animateJoinEnd() {
        counterA = (counterB + 5) % 128
        // Guards against starting a second exit while one is running. A repeated call during the
        // exit is ignored.
        if (animating) {
            counterA = (counterB + 121) % 128
            return
        } else {
            animating = true
            val translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f)
            val fadeOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            val outFrame = ObjectAnimator.ofPropertyValuesHolder(
                hostBinding().vipFrameView, translateY, fadeOut
            )
            outFrame.setDuration(200)
            outFrame.setStartDelay(1000)
            outFrame.addListener(object : AnimatorListenerAdapter() {
                // Both flags are reset only here, after the frame is fully hidden, so a new join
                // can start from a clean state.
                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    joinStarted = false
                }
            })
            outFrame.start()
        }
    }

    /**
     * Chooses the pulse frame colour from the user's tier, checked in the same order as the
     * banner: black, gold, silver, then bronze.
     */
    private fun playVipPulseAnimation(userChat: LiveChatStreamObject) {
        val entryState = counterB + 101
        counterA = entryState % 128
        val isBlack: Boolean
        if (entryState % 2 != 0) {
            isBlack = userChat.isBlackVip()
        } else {
            isBlack = userChat.isBlackVip()
            (null as Any?)!!.hashCode()
        }
        val frameColor: Int
        if (isBlack) {
            val blackState = counterA + 43
            counterB = blackState % 128
            if (blackState % 2 != 0) {
                (null as Any?)!!.hashCode()
            }
            frameColor = R.color.live_stream_vip_ladder_frame_black
        } else if (userChat.isGoldVip()) {
            frameColor = R.color.live_stream_vip_ladder_frame_gold
        } else if (userChat.isSilverVip()) {
            frameColor = R.color.live_stream_vip_ladder_frame_silver
        } else {
            // Bronze is also the fallback, because its result is not checked and any user that is
            // not black, gold or silver gets the bronze colour.
            userChat.isBronzeVip()
            frameColor = R.color.live_stream_vip_ladder_frame_bronze
        }
        // The completion callback is empty, so nothing depends on the pulse ending.
        hostBinding().vipPulseView.startPulse(frameColor) { }
    }

    /**
     * Reveals the post view again, unless it is already visible.
     */
    private fun resetAfterPost() {
        val entryState = counterA + 35
        counterB = entryState % 128
        if (entryState % 2 == 0) {
            if (hostBinding().postView.getVisibility() == View.VISIBLE) {
                return
            }
        } else {
            val visibility = hostBinding().postView.getVisibility()
            (null as Any?)!!.hashCode()
            if (visibility == View.VISIBLE) {
                return
            }
        }
        counterA = (counterB + 25) % 128
        // A scroll state of 2 is RecyclerView's settling state. The reveal is skipped while a
        // fling is still moving the chat list.
        if (hostBinding().chatRecyclerView.getScrollState() != 2) {
            val binding = hostBinding()
            // Posting to the view defers the reveal until after the current layout pass.
            binding.postView.post {
                counterB = (counterA + 99) % 128
                revealPostView(this)
                counterA = (counterB + 75) % 128
            }
            counterB = (counterA + 45) % 128
        }
    }

    companion object {
        // Step counters read and written by the branch checks throughout this class
        private var counterA = 0
        private var counterB = 0

        /**
         * Dialog button handler: the dialog is dismissed before the fragment handles the confirm.
         */
        private fun dismissDialogAndReset(fragment: LiveStreamHostFragment, dialogInterface: DialogInterface) {
            val openState = counterA + 29
            counterB = openState % 128
            dialogInterface.dismiss()
            fragment.handleDialogConfirm()
            val closeState = counterA + 57
            counterB = closeState % 128
            if (closeState % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
        }

        private fun dismissDialogAlt(fragment: LiveStreamHostFragment, dialogInterface: DialogInterface) {
            val openState = counterA + 77
            counterB = openState % 128
            if (openState % 2 != 0) {
                dialogInterface.dismiss()
                fragment.handleDialogConfirm()
                (null as Any?)!!.hashCode()
            } else {
                dialogInterface.dismiss()
                fragment.handleDialogConfirm()
            }
        }

        /**
         * Dialog button handler that dismisses the dialog and then resets the fragment state
         * instead of confirming.
         */
        private fun dismissDialogAndRestart(fragment: LiveStreamHostFragment, dialogInterface: DialogInterface) {
            counterB = (counterA + 87) % 128
            dialogInterface.dismiss()
            fragment.resetState()
            counterA = (counterB + 77) % 128
        }

    }
}
