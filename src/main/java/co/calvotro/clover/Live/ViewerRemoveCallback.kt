/*
 * Handles the response to a request that removes the fragment's streamer. On success it drops the
 * streamer id from the global notifications collection. On error it shows the code and message
 * through GlobalDialogs in the fragment's host context.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.GlobalDialogs
import org.json.JSONObject

internal class ViewerRemoveCallback(private val fragment: LiveStreamBannerMenuFragment) : ApiResponseCallback<JSONObject> {
    override fun onSuccess(p0: JSONObject?) {
        Global.getInstance().notifications.remove(LiveStreamBannerMenuFragment.getStreamerId(fragment))
    }

    override fun onError(json: JSONObject?, errorCode: Int, errorMessage: String?) {
        GlobalDialogs.getInstance().showError(LiveStreamBannerMenuFragment.getHostContext(fragment), errorCode, errorMessage, true)
    }
}
