/*
 * Routes a click on a gift message row. A fully transparent chat list reduces the click to
 * toggling a visible viewer fragment's details. Otherwise the item at the row's binding position,
 * if neither skipped nor blocked, is passed to showBanner on a LiveStreamActivity.
 */
package co.calvotro.clover.Live

import android.view.View
import co.calvotro.clover.Profile.SessionHelper

class GiftMessageViewHolderItemClickListener(
    private val adapter: LiveChatStreamAdapter,
    private val holder: LiveChatStreamAdapter.GiftMessageViewHolder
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
            // Only the item's user is compared here, so the session user's own gifts never open a
            // banner.
            if (item.user() == SessionHelper.getUserId()) return
            if (activity is LiveStreamActivity) {
                activity.showBanner(item)
            }
        }
    }
}
