/*
 * Stand-in for io.agora.rtm.RtmChannelMember (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A member of an RTM channel; the project's code counts members and reads their user ids.
 */
package io.agora.rtm;

public abstract class RtmChannelMember {

    public abstract String getUserId();
}
