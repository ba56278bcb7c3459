package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {

    private var _binding: FragmentLiveStreamBattleViewerBinding? = null
    private var lastCommentCount = 0
    private var giftOverlayShown = false
    private var isKeyboardVisible = false
    private var lastIndex = 0
    private var keyboardHeight = 0
    private var bannerShown = false
    private lateinit var chatAdapter: LiveStreamBattleChatAdapter
    private var isChatHidden = false
    private var isGiftPanelOpen = false
    private var isBattleEnded = false
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    private var giftAnimatorSet = AnimatorSet()
    private var giftAnimator = ObjectAnimator()
    private var currentPage = 1
    private var leftGiftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var rightGiftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    private val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
    private var isBattleInfoExpanded = true
    private var gifts: MutableList<LiveStreamGift> = mutableListOf()
    private var pendingGifts: MutableList<LiveStreamGift> = mutableListOf()
    private val giftFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val giftFadeOut = AlphaAnimation(1.0f, 0.0f)
    private var chatScrollHandler = Handler(Looper.getMainLooper())

    private fun animateBattleInfoIn() {
        binding.battleInfoPanel.visibility = View.VISIBLE
        binding.battleInfoOverlay.visibility = View.VISIBLE
        // The panel and overlay share one PropertyValuesHolder, so both slide up 50 px and fade in
        // together.
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50.0f, 0.0f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoPanel, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoPanel, alpha),
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoOverlay, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoOverlay, alpha)
        )
        set.duration = 200L
        set.start()
    }

    private fun showBattleInfo() {
        // Posting defers the animation until the panel has been laid out after becoming visible.
        binding.battleInfoPanel.post { animateBattleInfoIn() }
    }

    private fun hideBattleInfo() {
        val translation = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, 50.0f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoPanel, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoPanel, alpha),
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoOverlay, translation),
            ObjectAnimator.ofPropertyValuesHolder(binding.battleInfoOverlay, alpha)
        )
        set.duration = 200L
        set.start()
        // Remove the views from layout once the slide-out animation has finished.
        chatScrollHandler.postDelayed({
            binding.battleInfoPanel.visibility = View.GONE
            binding.battleInfoOverlay.visibility = View.GONE
        }, 200L)
    }

    private fun isChatAtBottom(): Boolean {
        // The list is at the bottom when it cannot scroll further downward (direction 1).
        return !binding.chatList.canScrollVertically(1)
    }

    private fun refreshChatList() {
        // The adapter may not exist yet if messages arrive before setup; those updates are
        // skipped.
        if (!::chatAdapter.isInitialized) return
        // New messages are inserted at adapter position 0, and position 0 is treated as the bottom
        // end of the list.
        chatAdapter.notifyItemInserted(0)
        // Keep the newest message in view only if the list was already at the bottom.
        if (isChatAtBottom()) {
            binding.chatList.post { binding.chatList.scrollToPosition(0) }
        } else {
            scrollToTopIndex()
        }
    }

    private fun animateErrorState(visible: Boolean) {
        if (visible) {
            // Both views share one Animation instance, so they run in step.
            binding.chatList.startAnimation(fadeInAnimation)
            binding.fadeTarget.startAnimation(fadeInAnimation)
        } else {
            binding.chatList.startAnimation(fadeOutAnimation)
            binding.fadeTarget.startAnimation(fadeOutAnimation)
        }
    }

    private fun animateOverlay(hasGift: Boolean) {
        if (hasGift) {
            binding.leftImage.startAnimation(giftFadeIn)
        } else {
            binding.leftImage.startAnimation(giftFadeOut)
        }
    }

    private fun showGift(gift: LiveStreamGift) {
        // While a gift is still pending, new gifts are dropped rather than queued.
        if (hasPendingGift()) {
            return
        }

        // Outside a running battle, all gift state is cleared and every gift view is emptied and
        // hidden. This stops leftover images or once-only flags from carrying into the next
        // battle.
        if (!battleState.isStarted || battleState.isStopped) {
            gifts.clear()

            bannerShown = false
            pendingGifts.clear()
            giftOverlayShown = false

            binding.giftImageTop.setImageDrawable(null)
            binding.giftImage.setImageDrawable(null)
            binding.giftImageTop.visibility = View.GONE
            binding.giftImage.visibility = View.GONE

            binding.rightImage.setImageDrawable(null)
            binding.rightGiftImage.setImageDrawable(null)
            binding.rightImage.visibility = View.GONE
            binding.rightGiftImage.visibility = View.GONE
            return
        }

        val s = liveServiceNew
        // Gifts are shown only while the service reports state 2. In any other state, or with no
        // service, the reset in the else branch runs instead.
        val isActive = s?.serviceState == 2
        if (isActive) {
            // A gift whose key matches the current side's gift drives the left banner and the main
            // player; a match on the opponent's gift drives the right images and the opponent
            // player. Any other key is ignored.
            if (gift.key == currentGift.id) {
                // bannerShown makes the left banner play once until the next reset, so repeated
                // events for the same gift do not restart it.
                if (bannerShown) return
                bannerShown = true
                binding.giftImageTop.visibility = View.GONE
                binding.giftImage.visibility = View.GONE
                // The flag picks which of the two image views gets the gift; both are hidden first
                // so that only the chosen view can show it.
                if (gift.isFlagSet) {
                    loadGiftImage(gift, binding.giftImage)
                } else {
                    loadGiftImage(gift, binding.giftImageTop)
                }
                liveServiceNew?.player?.play(gift.id)
            } else if (gift.key == currentGiftInfo.id) {
                // giftOverlayShown is the opponent-side counterpart of bannerShown: the right
                // overlay plays at most once until the next reset.
                if (giftOverlayShown) return
                giftOverlayShown = true

                binding.rightImage.visibility = View.GONE
                binding.rightGiftImage.visibility = View.GONE

                if (gift.isFlagSet) {
                    loadGiftImage(gift, binding.rightGiftImage)
                } else {
                    loadGiftImage(gift, binding.rightImage)
                }
                liveServiceNew?.opponentPlayer?.play(gift.id)
            }
        } else {
            gifts.clear()

            bannerShown = false
            pendingGifts.clear()
            giftOverlayShown = false

            binding.giftImageTop.setImageDrawable(null)
            binding.giftImage.setImageDrawable(null)
            binding.giftImageTop.visibility = View.GONE
            binding.giftImage.visibility = View.GONE

            binding.rightImage.setImageDrawable(null)
            binding.rightGiftImage.setImageDrawable(null)
            binding.rightImage.visibility = View.GONE
            binding.rightGiftImage.visibility = View.GONE
        }
    }
}
