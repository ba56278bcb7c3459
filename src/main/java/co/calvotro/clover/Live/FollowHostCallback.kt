package co.calvotro.clover.Live

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.Utilities.ApiResponse
import org.json.JSONObject

class FollowHostCallback : ApiCallback {
    override fun onResponse(response: String) {
        ApiResponse.fetchJson(response, object : ApiResponseCallback<Any?> {
            override fun onSuccess(data: Any?) {
                val json = data as JSONObject?
                handleSuccess(json)
            }

            override fun onError(data: Any?, statusCode: Int, response: String?) {
                val json = data as JSONObject?
                handleError(json, statusCode, response)
            }

            /**
             * Refreshes the live stream tab; the response content is not read
             *
             * @param json:  the response data
             */
            private fun handleSuccess(json: JSONObject?) {
                LiveStreamFragment.Tab.refreshHostHeader()
                LiveStreamFragment.Tab.refreshFollowState()
                LiveStreamFragment.Tab.refreshFollowCount()
            }

            /**
             * Ignores the error response
             *
             * @param json:       raw response data
             * @param statusCode: status code corresponding to the request
             * @param response:   raw response data as a string
             */
            private fun handleError(json: JSONObject?, statusCode: Int, response: String?) {
            }
        })
    }

}
