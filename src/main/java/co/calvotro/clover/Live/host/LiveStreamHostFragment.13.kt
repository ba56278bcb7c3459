package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private lateinit var binding: FragmentLiveStreamHostBinding

    private var isLoading : Boolean = false
    private var isStreaming : Boolean = false
    private var isChatVisible : Boolean = false
    private var pendingCount : Int = 0
    private var retryCount : Int = 0
    private var pendingState : Int = 0
    internal var counter : Int = 0
    private var giftPending : Boolean = false
    private var stubOffset : Float = 0f
    private var scaleFactor = 0f
    private var chatAdapter: LiveChatStreamAdapter? = null
    // fadeIn、fadeOut、fadeInAlt、fadeOutAlt：透明度動畫，用於淡入淡出顯示效果。
    // mainHandler：主執行緒 Handler，用來安排延遲動作。

    private val fadeIn: AlphaAnimation = AlphaAnimation(0f, 1f)
    private val fadeOut: AlphaAnimation = AlphaAnimation(1f, 0f)
    private val fadeInAlt: AlphaAnimation = AlphaAnimation(0f, 1f)
    private val fadeOutAlt: AlphaAnimation = AlphaAnimation(1f, 0f)

    private var animatorSetA = AnimatorSet()
    private var flagShown: Boolean = true
    private var animatorSetB = AnimatorSet()
    private var flagVisible: Boolean = true

    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    private fun animateIn3(fragment: LiveStreamHostFragment) {
        // Both views are made VISIBLE before animating, because animateOut3 leaves them GONE and
        // an alpha animation alone would not show them.
        fragment.requireBinding().headerView.visibility = View.VISIBLE
        fragment.requireBinding().statusView.visibility = View.VISIBLE

        val animationDuration : Long = 200

        // Each holder is shared by two ObjectAnimators, one on headerView and one on statusView,
        // so both views move by the same 50 px offset and fade on the same curve.
        val valuesHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 50f, 0f
        )
        val opacityHolder = PropertyValuesHolder.ofFloat(
            View.ALPHA, 0f, 1f
        )

        val overlayAnimation = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().headerView,
            valuesHolder
        )
        val fadeOutOverlay = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().headerView,
            opacityHolder
        )
        val overlayFadeIn = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().statusView,
            valuesHolder
        )
        val fadeInStatus = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().statusView,
            opacityHolder
        )
        // All four animators run together, so the header and the status bar enter as one motion.
        val animSet = AnimatorSet()

        animSet.playTogether(
            overlayAnimation,
            fadeOutOverlay,
            overlayFadeIn,
            fadeInStatus
        )

        animSet.duration = animationDuration
        animSet.start()

    }

    private fun scheduleScrollToTop() {
        // The callback is posted so it runs after the header has been laid out, not during the
        // current frame.
        binding.headerView.post {
            onScrollReady(this)
        }
    }

    // 標題列與狀態列淡出並下移，結束後隱藏。
    private fun animateOut3(fragment: LiveStreamHostFragment) {
        val animationDuration : Long = 200

        val valuesHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 0f, 50f
        )
        val opacityHolder = PropertyValuesHolder.ofFloat(
            View.ALPHA, 1f, 0f
        )
        val overlayAnimation = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().headerView,
            valuesHolder
        )
        val fadeOutOverlay = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().headerView,
            opacityHolder
        )
        val overlayFadeIn = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().statusView,
            valuesHolder
        )
        val fadeInStatus = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().statusView,
            opacityHolder
        )
        val animSet = AnimatorSet()
        animSet.playTogether(
            overlayAnimation,
            fadeOutOverlay,
            overlayFadeIn,
            fadeInStatus
        )
        animSet.duration = animationDuration
        animSet.start()
        //建立一個動畫集合，將這些動畫加入並同時播放，動畫持續時間由 animationDuration 控制
        fragment.mainHandler.postDelayed(
            { updateVisibility(fragment) }, 200
        )
        //設定延遲 200 毫秒執行
    }

    private fun updateVisibility(fragment: LiveStreamHostFragment) {
        fragment.requireBinding().headerView.visibility = View.GONE
        fragment.requireBinding().statusView.visibility = View.GONE
    }

    private fun canScrollDown(): Boolean { // 列表已無法再向下捲動時回傳 true
        // canScrollVertically(1) is also false when the content fits without scrolling, so a short
        // list counts as scrolled to the end.
        return !binding.chatList.canScrollVertically(1)
    }

    private fun updateHeaderText() { // 更新標題文字與會員等級顯示
        binding.headerText.text = streamInfo().title()
        // The checks go from most to least specific. Both memberships active gives level 7,
        // primary only gives 5, secondary only gives 2, and neither clears the level. Testing
        // primary alone first would give 5 to users who hold both.
        if (SessionHelper.primaryMembership().expiryTime() > 0L) {
            if (SessionHelper.secondaryMembership().expiryTime() > 0L) {
                binding.chatPanel.setLevel(false, 7)
                return
            }
        }

        // This is reached only when the secondary membership is not active, because the combined
        // case returned above.
        if (SessionHelper.primaryMembership().expiryTime() > 0L) {
            binding.chatPanel.setLevel(false, 5)
            return
        }

        if (SessionHelper.secondaryMembership().expiryTime() > 0L) {
            binding.chatPanel.setLevel(false, 2)
            return
        }

        binding.chatPanel.clearLevel(false)
    }

    // 顯示聊天訊息
    private fun showChat(obj: LiveChatStreamObject, animate: Boolean = false) {
        //操作 RecyclerView 的 adapter (chatAdapter)，並更新 RecyclerView（binding.chatList）顯示聊天訊息。
        val adapter = chatAdapter ?: return
        // The new message is inserted at position 0, so the newest item is at the top of the list.
        adapter.notifyItemInserted(0)
        // The current user's own message causes no scroll unless animate is true. Messages from
        // others always go on to the scroll logic.
        if (obj.userId() == SessionHelper.currentUserId() ) {
            if (!animate) {
                return
            }
        }

        // When the list can no longer scroll down, the scroll is posted so it runs after the
        // insertion has been laid out. Otherwise the default scroll runs immediately.
        if (canScrollDown()) {
            binding.chatList.post {
                scrollToTop(this)}
        } else {
            scrollToTopDefault()
        }
    }

    private fun scrollToTop(fragment: LiveStreamHostFragment) {
        // 捲動 fragment.requireBinding().chatList（RecyclerView）到位置 0
        fragment.requireBinding().chatList.scrollToPosition(0)
    }

    private fun fadeTabs(show: Boolean) { // 控制聊天列表與 footerView 的淡入與淡出
        if (show) {
            // One AlphaAnimation instance is started on both views, so they share its timing and
            // fade in sync.
            binding.chatList.startAnimation(fadeIn)
            binding.footerView.startAnimation(fadeIn)
        } else {
            binding.chatList.startAnimation(fadeOut)
            binding.footerView.startAnimation(fadeOut)
        }
    }

    private fun animateBinderFade(show: Boolean) { // 控制 bannerView 的淡入與淡出
        if (show) {
            // fadeInAlt and fadeOutAlt are also used by animateFade, so the banner, gift and
            // overlay views share the same animation objects.
            binding.bannerView.startAnimation(fadeInAlt)
        } else {
            binding.bannerView.startAnimation(fadeOutAlt)
        }
    }

    private fun animateFade(show: Boolean) { // 控制 giftView 與 overlayView 的淡入與淡出動畫
        if (show) {
            binding.giftView.startAnimation(fadeInAlt)
            binding.overlayView.startAnimation(fadeInAlt)
        } else {
            binding.giftView.startAnimation(fadeOutAlt)
            binding.overlayView.startAnimation(fadeOutAlt)
        }
    }

    private fun handleGift(gift: LiveStreamGift) { //處理禮物動畫
        // Every guard must pass before the gift is shown. If any fails, the gift is dropped
        // without queuing or a retry.
        if (!shouldSkipGift()) {
            if (!isStreaming) {
                if (!giftPending) {
                    if (!isLoading) {
                        if (streamInfo().showsGifts()) {
                            showGiftImage(gift)
                            // Both target views are hidden first, so at most one of them is shown
                            // again by the bindGift call below.
                            binding.countView.visibility = View.GONE
                            binding.imageView.visibility = View.GONE
                            // 解出用來比對禮物類型的字串
                            val keyChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val offset = -1 - MotionEvent.axisFromString("")
                            val length = 9 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val result = arrayOfNulls<Any>(1)
                            decryptString(keyChar, offset, length, result)
                            // A gift of the matched type only toggles the overlay fade and is
                            // bound to neither view.
                            if (gift.type() == (result[0] as String).intern()) {
                                animateFade(streamInfo().giftOverlayVisible())
                                return
                            }
                            // Scaled gifts are bound to imageView, and all others to countView.
                            if (gift.isScaled()) {
                                bindGift(gift, binding.imageView)
                                return
                            }
                            bindGift(gift, binding.countView)
                        }
                    }
                }
            }
        }
    }

}
