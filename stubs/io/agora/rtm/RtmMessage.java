/*
 * Stand-in for io.agora.rtm.RtmMessage (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A message received through RTM; the project's code only reads its text.
 */
package io.agora.rtm;

public abstract class RtmMessage {

    public abstract String getText();
}
