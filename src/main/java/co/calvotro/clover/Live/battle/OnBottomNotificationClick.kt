package co.calvotro.clover.Live.battle

import android.view.View

/**
 * Tap on the "new messages" notice at the bottom of the battle chat: hides the notice and scrolls the chat to
 * its newest message.
 */
class OnBottomNotificationClick(private val fragment: LiveStreamBattleViewerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.requireBinding()
        binding.messBottomLyt.visibility = View.GONE
        val count = binding.recyclerView.adapter?.itemCount ?: 0
        if (count > 0) {
            binding.recyclerView.scrollToPosition(count - 1)
        }
    }
}
