/*
 * Applies a parsed unblock reply: on success the stored user id is passed to Global.unblock
 * whatever the JSON holds, and failure replies have no effect.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.Global

import org.json.JSONObject

class UnblockUserResponseCallback(
    private val userId: String
) : ApiResponseCallback<Any?> {

    override fun onSuccess(o: Any?) {
        unblock(o as JSONObject?)
    }

    override fun onFailure(o: Any?, i: Int, s: String?) {
        handleFailure(o as JSONObject?, i, s)
    }

    fun unblock(json: JSONObject?) {
        Global.getInstance().unblock(userId)
    }

    fun handleFailure(json: JSONObject?, i: Int, message: String?) {
    }
}
