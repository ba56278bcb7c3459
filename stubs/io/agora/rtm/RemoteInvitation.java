/*
 * Stand-in for io.agora.rtm.RemoteInvitation (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A call invitation another client sent to this one; the project's code only reads it.
 */
package io.agora.rtm;

public interface RemoteInvitation {

    String getCallerId();

    String getContent();

    String getChannelId();
}
