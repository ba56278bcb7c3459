package co.calvotro.clover.Live

import co.calvotro.clover.Live.model.LiveStreamInvitation
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import org.json.JSONObject

/**
 * Handles RTM call invitation events for [LiveStreamServiceNew].
 */
class LiveStreamRtmCallEventListener constructor(private val lssn: LiveStreamServiceNew) : RtmCallEventListener {
    @Override
    override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {
    }

    @Override
    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, remotePeerId: String?) {
        localInvitation?.let {
            lssn.onCalleeAccepted(it.calleeId)
        }
    }

    @Override
    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, remotePeerId: String?) {
        localInvitation?.let {
            if (it.content != null) {
                for (i in 0 until lssn.invitations.size) {
                    val invite = lssn.invitations[i]
                    if (invite.status == 2 && invite.calleeId == it.calleeId) {
                        invite.status = 0
                        lssn.callbackOf?.onInvitationRefused(invite)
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
            val json = JSONObject(it.content)
            val invite = LiveStreamInvitation(json)
            if (!invite.hasData()) return
            invite.status = 3
            invite.remoteInvitation = it
            invite.callerId = it.callerId
            var i = 0
            while (i < lssn.invitations.size) {
                if (lssn.invitations[i].getUserId() == invite.getUserId()) {
                    lssn.invitations.removeAt(i)
                    break
                }
                i++
            }
            lssn.invitations.add(0, invite)
            if (lssn.liveStreamInfo.state.isBusy) return
            lssn.callbackOf?.onInvitationReceived()
        }
    }

    @Override
    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
        lssn.clearPending()
        lssn.onRemoteCallerAccepted(remoteInvitation?.callerId!!)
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
