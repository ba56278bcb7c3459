/*
 * Stand-in for io.agora.rtm.RtmClientListener (Agora RTM SDK 1.x, which Maven Central does not serve).
 * The events of an RTM client, as the project's listeners implement them.
 */
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {

    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
