/*
 * Stand-in for io.agora.rtm.RtmMessage (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A text message sent or received through RTM; the project's code only makes it from text and reads its text.
 */
package io.agora.rtm;

public class RtmMessage {

    private final String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
