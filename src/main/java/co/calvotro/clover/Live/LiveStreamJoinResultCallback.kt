package co.calvotro.clover.Live

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Callback for RTM join
 *
 * @param service Instance of LiveStreamServiceNew
 */
class LiveStreamJoinResultCallback(private val service: LiveStreamServiceNew) : ResultCallback<Void> {

    /**
     * Joined the channel
     */
    override fun onSuccess(unused: Void?) {
        service.handler.post {
            service.notifyStarted()
            service.prepareChannel()
            service.rtmClientHandler.post(service.createPostRunnable())
        }
    }

    /**
     * Failed to join the channel
     *
     * @param errorInfo info on the error
     */
    override fun onFailure(errorInfo: ErrorInfo?) {
        errorInfo?.apply {
            service.handler.post {
                service.apply {
                    reportError(errorCode, errorDescription)
                    callback?.onError(errorCode, errorDescription)
                }
            }
        }
    }

}
