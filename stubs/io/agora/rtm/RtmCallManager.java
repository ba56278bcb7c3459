/*
 * Stand-in for io.agora.rtm.RtmCallManager (Agora RTM SDK 1.x, which Maven Central does not serve).
 * The call invitations of an RTM client; it connects to nothing, so no invitation arrives and accepting one fails.
 */
package io.agora.rtm;

public class RtmCallManager {

    private RtmCallEventListener listener;

    RtmCallManager() {
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    /** Accepts an invitation; the callback is told it failed, as no server answers. */
    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> resultCallback) {
        // Fails synchronously here; the SDK answers asynchronously.
        if (resultCallback != null) {
            resultCallback.onFailure(RtmClient.noServer());
        }
    }
}
