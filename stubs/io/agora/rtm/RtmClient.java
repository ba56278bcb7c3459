/*
 * Stand-in for io.agora.rtm.RtmClient (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A plain stand-in that lets the project's code run; it connects to nothing. The project's code only holds
 * references to a client, so it stays abstract.
 */
package io.agora.rtm;

public abstract class RtmClient {
}
