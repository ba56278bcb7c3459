/*
 * Receives the result of joining a live stream and posts both outcomes through the service's
 * handler, rather than acting on the calling thread.
 */
package co.calvotro.clover.Live

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class JoinLiveStreamResultCallback : ResultCallback<Void?> {

    internal val service: LiveStreamServiceNew

    internal constructor(service: LiveStreamServiceNew) {
        this.service = service
    }

    override fun onSuccess(p0: Void?) {
        service.handler().post(Runnable {
            service.onLiveStreamJoined()
        })
    }

    override fun onFailure(p0: ErrorInfo?) {
        service.handler().post(Runnable {
            // A null error is ignored: no error state is set and no callback is told.
            if (p0 != null) {
                service.setError(p0.getErrorCode(), p0.getErrorDescription())
                // The callback is read when the runnable runs; if it is null, only the service's
                // error is recorded.
                val callback: LiveStreamCallback? = service.getCallback()
                callback?.onError(p0.getErrorCode(), p0.getErrorDescription())
            }
        })
    }




}
