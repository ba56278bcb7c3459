/*
 * Stand-in for io.agora.rtm.LocalInvitation (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A call invitation this client sent; the project's code only reads it.
 */
package io.agora.rtm;

public interface LocalInvitation {

    String getCalleeId();

    String getContent();
}
