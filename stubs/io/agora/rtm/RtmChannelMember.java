/*
 * Stand-in for io.agora.rtm.RtmChannelMember (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A member of an RTM channel; the project's code only counts members, so it stays abstract.
 */
package io.agora.rtm;

public abstract class RtmChannelMember {
}
