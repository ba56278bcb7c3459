/*
 * Routes a click on a ban message row. When the chat list is fully transparent, the click only
 * toggles a visible viewer fragment's details. Otherwise the row's item is fetched by binding
 * position and, if it is neither skipped nor blocked, handed to the activity's showBanner.
 */
package co.calvotro.clover.Live

import android.view.View
import co.calvotro.clover.Profile.SessionHelper

class BanMessageViewHolderItemClickListener(
    private val adapter: LiveChatStreamAdapter,
    private val holder: LiveChatStreamAdapter.BanMessageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A hidden chat list only toggles the viewer's details
        if (LiveChatStreamAdapter.recyclerView(adapter).alpha == 0f) {
            LiveChatStreamAdapter.viewerFragment(adapter)?.let {
                if (it.isVisible) {
                    it.toggleDetails()
                }
            }
            return
        }
        adapter.run {
            if (LiveChatStreamAdapter.shouldSkip(adapter, holder.bindingAdapterPosition)) return
            val item = items[holder.bindingAdapterPosition]
            if (item.blocked()) return
            // No banner is shown when the session user is either the item's user or its target.
            if (item.user() != SessionHelper.getUserId() && item.target() != SessionHelper.getUserId()) {
                if (activity is LiveStreamActivity) {
                    activity.showBanner(item)
                }
            }
        }
    }
}
