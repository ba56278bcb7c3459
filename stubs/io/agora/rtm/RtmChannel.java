/*
 * Stand-in for io.agora.rtm.RtmChannel (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A plain stand-in that lets the project's code run; it connects to nothing. The project's code only holds
 * references to a channel, so it stays abstract.
 */
package io.agora.rtm;

public abstract class RtmChannel {

    /** Joins the channel; the callback is told the outcome. */
    public abstract void join(ResultCallback<Void> resultCallback);
}
