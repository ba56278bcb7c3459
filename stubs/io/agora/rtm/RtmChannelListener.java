/*
 * Stand-in for io.agora.rtm.RtmChannelListener (Agora RTM SDK 1.x, which Maven Central does not serve).
 * The events of an RTM channel; the project's code makes its channels with none, so only the type is here.
 */
package io.agora.rtm;

public interface RtmChannelListener {
}
