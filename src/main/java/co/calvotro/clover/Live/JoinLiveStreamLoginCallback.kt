package co.calvotro.clover.Live

import co.calvotro.clover.Utilities.CloverApp

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Result of the RTM login made while joining a stream: once logged in (and marked so, for the next stream), the
 * stream's channel is made and joined (or, when the join answer holds no channel yet, the RTC channel alone is
 * joined), as after a join answer that found the client logged in already.
 *
 * @param service LiveStreamServiceNew instance
 */
class JoinLiveStreamLoginCallback(private val service: LiveStreamServiceNew) : ResultCallback<Void> {

    override fun onSuccess(unused: Void?) {
        CloverApp.getInstance().setPhaseThree()
        // The channel work runs on the service's handler, not on the thread of the RTM callback.
        service.handler.post {
            service.createRtmChannel(service.streamConfig.channelName)
            // Without a ready config, only RTC is joined and streaming starts. No RTM channel join
            // is made.
            if (!service.streamConfig.isReady()) {
                service.joinRtcChannel()
                service.startStreaming()
            } else {
                service.rtmChannel?.join(LiveStreamJoinResultCallback(service))
            }
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        // A null error reports nothing, and the caller is not told.
        errorInfo?.apply {
            service.handler.post {
                service.reportError(errorCode, errorDescription)
                service.callback?.onError(errorCode, errorDescription)
            }
        }
    }
}
