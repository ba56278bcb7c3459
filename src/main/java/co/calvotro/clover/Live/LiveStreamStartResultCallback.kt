package co.calvotro.clover.Live

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Result callback used while starting the live stream
 *
 * @param service LiveStreamServiceNew instance
 */
class LiveStreamStartResultCallback(private val service: LiveStreamServiceNew) : ResultCallback<Void> {

    /**
     * Update the service state once the call succeeded
     */
    override fun onSuccess(unused: Void?) {
        service.notifyStarted()
        service.prepareChannel()
        service.rtmClientHandler.post(service.createPostRunnable())
    }

    /**
     * Reports the failure to the service and its callback
     *
     * @param errorInfo information on the error
     */
    override fun onFailure(errorInfo: ErrorInfo?) {
        errorInfo?.apply {
            service.apply {
                reportError(errorCode, errorDescription)
                callback?.onError(errorCode, errorDescription)
            }
        }
    }
}
