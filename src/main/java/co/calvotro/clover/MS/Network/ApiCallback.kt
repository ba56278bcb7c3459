package co.calvotro.clover.MS.Network

import co.calvotro.clover.Interfaces.ApiAskCallback

/**
 * Receives the raw response text of an API call. Callers and implementers use several names for
 * its one method; each name hands on to the next, so a call under any name reaches the one an
 * implementer overrides (every implementer overrides one of them). It is an ApiAskCallback, so
 * the API clients take either kind.
 */
interface ApiCallback : ApiAskCallback {
    override fun onResponse(response: String) {
        onResult(response)
    }

    fun onResult(response: String) {
        response(response)
    }

    fun response(response: String) {
        onRequest(response)
    }

    fun onRequest(response: String) {
        onSuccess(response)
    }

    fun onSuccess(response: String) {
        onResponse(response)
    }
}
