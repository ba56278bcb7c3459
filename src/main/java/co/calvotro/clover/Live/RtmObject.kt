package co.calvotro.clover.Live

import co.calvotro.clover.DataModel.BaseObject

import io.agora.rtm.RtmMessage

/**
 * A message received from a peer over RTM, as handed to the RtmManager's callbacks.
 */
class RtmObject(val peerId: String, val message: RtmMessage) : BaseObject() {
    /**
     * A message without text reads as an empty string, never null.
     */
    val text: String
        get() = message.text ?: ""
}
