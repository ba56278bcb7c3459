/*
 * Reacts to RTM call-invitation events by updating the service's shared invitation list and the
 * status codes on its entries, and passes outcomes to the service's optional callback. An incoming
 * invitation is parsed from its JSON content, tagged with its RTM object and caller, and placed at
 * the front of the list. A refusal of an outgoing invitation resets the matching entry. An
 * acceptance on either side is handed to the service. The remaining callbacks are empty.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Live.model.LiveStreamInvitation
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles RTM call invitation events for [LiveStreamServiceNew].
 */
class LiveStreamRtmCallEventListener constructor(private val service: LiveStreamServiceNew) : RtmCallEventListener {
    @Override
    override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {
    }

    @Override
    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, remotePeerId: String?) {
        // A null invitation is ignored, and only the callee id reaches the service.
        localInvitation?.let {
            service.onCalleeAccepted(it.calleeId)
        }
    }

    @Override
    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, remotePeerId: String?) {
        localInvitation?.let {
            if (it.content != null) {
                // Only the first entry with status 2 and the same callee is reset to 0, and the
                // callback fires once for it. A refusal whose content is null changes nothing.
                for (i in 0 until service.invitations.size) {
                    val invite = service.invitations[i]
                    if (invite.status == 2 && invite.calleeId == it.calleeId) {
                        invite.status = 0
                        service.callbackOf?.onInvitationRefused(invite)
                        break
                    }
                }
            }
        }
    }

    @Override
    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
    }

    @Override
    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, i: Int) {
    }

    @Override
    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {
        remoteInvitation?.let {
            // Content that is not valid JSON drops the invitation silently, as does JSON for which
            // hasData() is false.
            val json = try {
                JSONObject(it.content)
            } catch (e: JSONException) {
                return
            }
            val invite = LiveStreamInvitation(json)
            if (!invite.hasData()) return
            invite.status = 3
            invite.remoteInvitation = it
            invite.callerId = it.callerId
            // The first existing entry with the same user id is removed, so a repeated invitation
            // from a user replaces the old entry rather than adding a second one.
            var i = 0
            while (i < service.invitations.size) {
                if (service.invitations[i].getUserId() == invite.getUserId()) {
                    service.invitations.removeAt(i)
                    break
                }
                i++
            }
            // The newest invitation always goes to index 0.
            service.invitations.add(0, invite)
            // While busy, the invitation is still stored, but the callback is not notified.
            if (service.liveStreamInfo.state.isBusy) return
            service.callbackOf?.onInvitationReceived()
        }
    }

    @Override
    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
        // Pending state is cleared before the caller id is handed to the service.
        service.clearPending()
        service.onRemoteCallerAccepted(remoteInvitation?.callerId!!)
    }

    @Override
    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
    }

    @Override
    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
    }

    @Override
    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, i: Int) {
    }
}
