/*
 * Callback for an RTM release request that ignores failure; success forwards to an empty hook.
 */
package co.calvotro.clover.Live

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class ReleaseAgoraCallback : ResultCallback<Any?> {

    override fun onSuccess(obj: Any?) {
        onAgoraReleased(obj as Void?)
    }

    fun onAgoraReleased(avoid: Void?) {
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
    }
}
