/*
 * Receives RTM client events for the service. One specific connection-state transition is treated
 * as a login on another device. Incoming peer messages are forwarded through the service's
 * handler, and the other callbacks are empty.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Utilities.Global
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

class RtmEngineEventCallback constructor(private val service: LiveStreamServiceNew) : RtmClientListener {
    @Override
    override fun onConnectionStateChanged(i: Int, i2: Int) {
        // On that transition the global flag is set. If no callback is registered, the service
        // stops itself instead of reporting error 58.
        if (i == 5 && i2 == 8) {
            Global.instance().loggedInOnOtherDevice = true
            service.callbackOf?.let {
                it.onError(58, "We've detected you're logged into another device with this account. This may produce unexpected results on both devices.")
            } ?: service.stopSelf()
        }
    }

    @Override
    override fun onPeersOnlineStatusChanged(map: Map<String, Int>?) {
    }

    @Override
    override fun onTokenExpired() {
    }

    @Override
    override fun onTokenPrivilegeWillExpire() {
    }

    @Override
    override fun onMessageReceived(rtmMessage: RtmMessage, str: String) {
        // Posting runs peer registration and chat delivery on the handler's thread, in that order,
        // so the peer is known before its text is processed.
        service.handlerOf.post {
            service.liveStreamInfo.addPeer(str)
            service.onChatText(rtmMessage.text, str)
        }
    }
}
