/*
 * Once a chat scroll comes to rest while the new-message label is visible, asks the fragment to
 * scroll to the top if its canScrollDown check passes.
 */
package co.calvotro.clover.Live.host

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener internal constructor(
  private val fragment: LiveStreamHostFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
        fragment.binding.tvNewMessage.visibility == View.VISIBLE
    ) {
      if (fragment.canScrollDown()) {
        fragment.scrollToTop(fragment)
      }
    }
  }
}
