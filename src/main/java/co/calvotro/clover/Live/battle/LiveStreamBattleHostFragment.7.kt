package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintSet
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.host.LiveStreamHostFragment
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding

/**
 * Battle screen for the host: mirrors both players' scores and gift counts and shows chat and
 * gifts, with all view updates done on the main thread.
 */
class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var _binding: FragmentLiveStreamBattleHostBinding? = null

    private var mPhase: Int = 0
    private var isUserView = true
    private var isBanner = false
    private var endBattle = false
    private var mAdapter: LiveStreamBattleChatAdapter? = null
    private var mBiggerHost = false
    private var mExpand = false
    private var mObjectAnimator: ObjectAnimator? = null
    private var mAnimatorSet: AnimatorSet? = null
    private var animators = listOf<ObjectAnimator>()
    private val constraintSet = ConstraintSet()
    /**
     * Callbacks may come from any thread, so every UI change is posted through this main-looper
     * handler.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val fadeIn = AlphaAnimation(0f, 1f)
    private val fadeOut = AlphaAnimation(1f, 0f)
    private var timerStarted: Boolean = false
    private var giftsA: MutableList<LiveStreamGift> = ArrayList()
    private var giftsB: MutableList<LiveStreamGift> = ArrayList()
    private val fading = AlphaAnimation(1f, 0f)

    companion object {
        fun newInstance() : LiveStreamBattleHostFragment {
            val args = Bundle()
            val fragment = LiveStreamBattleHostFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Swaps this screen for the plain host screen in the root content container; a failed commit,
     * such as one attempted after state is saved, is only logged.
     */
    private fun openHostFragment() {
        if (!isReleased()) {
            try {
                parentFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    LiveStreamHostFragment.newInstance()
                ).commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refreshes only the player whose userId equals the given id; an id matching neither player
     * changes nothing.
     */
    private fun checkPlayerA(name: String) {
        if (name == playerA().userId()) {
            binding.battlePlayerAInfo.text =
                Utilities.removeStartZero(playerA().score())
            binding.battlePlayerACount.text =
                Utilities.removeStartZero(playerA().giftCount())
        } else if (name == playerB().userId()) {
            binding.battlePlayerBInfo.text =
                Utilities.removeStartZero(playerB().score())
            binding.battlePlayerBCount.text =
                Utilities.removeStartZero(playerB().giftCount())
        }
    }

    override fun onChatMessage(p0: LiveChatStreamObject) {
        if (isReleased()) return
        // The released check runs before posting, so a release that happens while the post is
        // queued still lets the message through.
        handler.post {
            // The first message after timerStarted is set refreshes the whole list and clears the
            // flag, so that path runs once per set.
            if (timerStarted) {
                timerStarted = false
                service()?.chatList()?.add(p0)
                updateChatList()
            } else {
                val list = service()?.chatList() ?: return@post
                list.add(p0)
                // The banner needs at least two messages, no banner already showing, and the host
                // view not enlarged.
                if (list.size > 1 && !isBanner) {
                    if (!mBiggerHost) {
                        showChatBanner()
                    }
                }
            }
        }
    }

    override fun onChatUpdated(p0: LiveChatStreamObject) {
        handler.post {
            updateBattleState()
        }
    }

    override fun onGiftReceived(p0: LiveStreamGift) {
        // An empty count cannot match either player's id, so the gift is dropped before posting.
        if (p0.count().isEmpty()) return
        handler.post {
            if (isReleased()) return@post
            if (p0.isBattleGift()) {
                if (!p0.item().isActive()) return@post
                // A gift counts for player A or B when its count equals that player's userId; a
                // gift matching neither is not shown.
                if (p0.count() == playerA().userId()) {
                    binding.battlePlayerAInfo.text =
                        Utilities.removeStartZero(playerA().score())
                    binding.battlePlayerACount.text =
                        Utilities.removeStartZero(playerA().giftCount())
                    p0.item()
                    updateBattleState()
                    giftsA.add(p0)
                    showGift(p0)
                    return@post
                }
                if (p0.count() == playerB().userId()) {
                    binding.battlePlayerBInfo.text =
                        Utilities.removeStartZero(playerB().score())
                    binding.battlePlayerBCount.text =
                        Utilities.removeStartZero(playerB().giftCount())
                    p0.item()
                    updateBattleState()
                    giftsB.add(p0)
                    showGift(p0)
                }
            }
        }
    }

    override fun onPlayerUpdated(p0: String) {
        handler.post {
            checkPlayerA(p0)
        }
    }
}
