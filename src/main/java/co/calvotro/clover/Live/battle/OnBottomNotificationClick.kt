package co.calvotro.clover.Live.battle

import android.view.View

/**
 * Tap on the "new messages" notice at the bottom of the battle chat: hides the notice and scrolls the chat to
 * its newest message (position 0: the chat list is laid out from the bottom up).
 */
class OnBottomNotificationClick(private val fragment: LiveStreamBattleViewerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.requireBinding()
        binding.tvNewMessage.visibility = View.GONE
        binding.ivNewMessageArrow.visibility = View.GONE
        // The notice is hidden even with no adapter or an empty list; only the scroll needs an
        // item.
        val count = binding.recyclerViewChat.adapter?.itemCount ?: 0
        if (count > 0) {
            binding.recyclerViewChat.scrollToPosition(0)
        }
    }
}
