/*
 * Handles the reply to a viewer's battle leave request. Success removes the fragment's battle key
 * from the global battleFragments collection, undoing the add made on joining. Failure shows the
 * shared error dialog.
 */
package co.calvotro.clover.Live.battle

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.GlobalDialogs
import org.json.JSONObject

internal class ViewerRemoveCallback(private val fragment: LiveStreamBattleBannerMenuFragment) : ApiResponseCallback<JSONObject?> {
    //  Callbacks
    override fun onSuccess(data: JSONObject?) {
        // The key is removed only after the server confirms, so a failed request leaves it
        // registered.
        Global.getInstance().battleFragments.remove(LiveStreamBattleBannerMenuFragment.getBattleKey(fragment))
    }

    override fun onFailure(data: JSONObject?, code: Int, message: String?) {
        GlobalDialogs.getInstance().showDialog(LiveStreamBattleBannerMenuFragment.getFragmentContext(fragment), code, message, true)
    }
}
