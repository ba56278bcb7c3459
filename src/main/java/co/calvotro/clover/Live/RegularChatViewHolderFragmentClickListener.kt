/*
 * A click toggles the viewer fragment's details if the adapter returns one that is visible;
 * otherwise nothing happens.
 */
package co.calvotro.clover.Live

import android.view.View

class RegularChatViewHolderFragmentClickListener(
    private val adapter: LiveChatStreamAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LiveChatStreamAdapter.viewerFragment(adapter)
            ?.let {
                if (it.isVisible) {
                    it.toggleDetails()
                }
            }
    }
}
