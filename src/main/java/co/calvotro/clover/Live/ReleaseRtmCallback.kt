/*
 * Callback for an RTM release request that does nothing on failure or success.
 */
package co.calvotro.clover.Live

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class ReleaseRtmCallback : ResultCallback<Any?> {

    override fun onSuccess(obj: Any?) {
        onRtmReleased(obj as Void?)
    }

    fun onRtmReleased(avoid: Void?) {
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
    }
}
