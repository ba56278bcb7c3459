/*
 * Handles the reply to a block request from the live-stream report menu: on success the viewer
 * held by that fragment is added to the global blocked users, and failures are ignored.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.Global

import org.json.JSONObject

class BlockViewerResponseCallback(
    private val fragment: LiveStreamReportMenuFragment
) : ApiResponseCallback<Any?> {

    override fun onSuccess(o: Any?) {
        handleBlockResponse(o as JSONObject?)
    }

    override fun onFailure(o: Any?, i: Int, s: String?) {
        handleFailure(o as JSONObject?, i, s)
    }

    /**
     * The JSON body is never read, so a success reply alone triggers the block.
     */
    fun handleBlockResponse(json: JSONObject?) {
        Global.getInstance()
            .addBlockedUser(LiveStreamReportMenuFragment.viewerOf(fragment).userId)
    }

    fun handleFailure(json: JSONObject?, i: Int, message: String?) {
    }
}
