/*
 * Stand-in for io.agora.rtc.IRtcEngineEventHandler (Agora RTC SDK 3.x, which Maven Central does not serve).
 * The events of an RTC engine, as the project's handlers override them; the stand-in engine sends none.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }
}
