/*
 * Passes the raw unblock reply to JSON parsing, with a result callback bound to the same user id.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.Utilities.ApiResponse

class UnblockUserCallback(
    private val userId: String
) : ApiCallback {

    override fun onRequest(response: String) {
        ApiResponse.fetchJson(response, UnblockUserResponseCallback(userId))
    }
}
