package co.calvotro.clover.Live.host

import android.view.View

class NewMessageClickListener internal constructor(
  private val fragment: LiveStreamHostFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Jump close to the top first so the smooth scroll stays short
    if (fragment.chatLayoutManager.findFirstVisibleItemPosition() > 15) {
      // For example, with item 40 first visible, the list jumps to 15 and only 15 items are smooth
      // scrolled.
      fragment.binding.recyclerViewChat.scrollToPosition(15)
    }

    // Posting waits for the jump's layout pass before smooth scrolling starts.
    fragment.binding.recyclerViewChat.postOnAnimation {
      fragment.binding.recyclerViewChat.smoothScrollToPosition(0)
    }
  }
}
