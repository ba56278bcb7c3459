/*
 * Drives LiveStreamServiceNew as a stream host, using a LiveStreamInfo marked as host and a
 * callback that counts three of its events. Each test calls one entry point: a chat text, the
 * start notice, a mute, or an invitation passed through LiveStreamRtmCallEventListener. It then
 * checks the counters, a stub engine, or the service's own lists. JUnit makes a new test instance
 * for every test, so the counters start at zero each time.
 */
package co.calvotro.clover.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.calvotro.clover.Live.model.LiveStreamInfo;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RemoteInvitation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Hosting a stream: a chat message reaches the host's screen once (the host's addChatObject puts it in the
 * list, the service does not), the start answer refreshes the screen instead of its disconnect, the mute
 * reaches the engine, and an invitation whose content is no JSON is ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class LiveStreamServiceHostTest {

    /**
     * Each one-element array counts calls to one callback method: chats for onChatObject,
     * refreshes for onRefresh and resets for onStatusReset.
     */
    private final int[] chats = new int[1];
    private final int[] refreshes = new int[1];
    private final int[] resets = new int[1];

    /**
     * Builds a host-mode service whose callback bumps the counters above. Both onModeQuery
     * overloads and onGiftIndex do nothing, so calls to them go unnoticed.
     */
    private LiveStreamServiceNew hostService() {
        LiveStreamServiceNew service = new LiveStreamServiceNew();
        LiveStreamInfo info = new LiveStreamInfo();
        info.setHost(true);
        service.setLiveStreamInfo(info);
        service.setCallback(new LiveStreamCallback() {
            @Override public void onModeQuery(int mode, String value) {}
            @Override public void onModeQuery(LiveChatStreamObject chat) {}
            @Override public void onGiftIndex(int index, String value) {}
            @Override public void onChatObject(LiveChatStreamObject chat) { chats[0]++; }
            @Override public void onRefresh() { refreshes[0]++; }
            @Override public void onStatusReset() { resets[0]++; }
        });
        return service;
    }

    @Test
    public void aMessageToTheHostIsListedOnlyByTheHostScreen() {
        LiveStreamServiceNew service = hostService();
        service.onChatText("hello", "7");
        assertEquals(1, chats[0]);
        // The message must be counted once, through the callback, while the service's own chat
        // list stays empty.
        assertTrue(service.getChatList().isEmpty());
    }

    @Test
    public void theStartAnswerRefreshesTheHostScreen() {
        hostService().notifyStarted();
        assertEquals(1, refreshes[0]);
        // resets must stay 0: the start notice has to refresh the screen, not reset its status.
        assertEquals(0, resets[0]);
    }

    @Test
    public void theHostsMuteReachesTheEngine() {
        LiveStreamServiceNew service = hostService();
        boolean[] muted = new boolean[1];
        // A stub engine that records the value given to muteLocalAudioStream and reports 0.
        service.setRtcEngine(new RtcEngine() {
            @Override public int muteLocalAudioStream(boolean value) { muted[0] = value; return 0; }
        });
        service.applyMuted(true);
        assertTrue(muted[0]);
    }

    @Test
    public void anInvitationWithoutJsonIsIgnored() {
        LiveStreamServiceNew service = hostService();
        // The listener is built over the same service and handed an invitation whose content is
        // not JSON. The invitation must be dropped without throwing, leaving the invitations list
        // empty.
        new LiveStreamRtmCallEventListener(service).onRemoteInvitationReceived(new RemoteInvitation() {
            @Override public String getCallerId() { return "7"; }
            @Override public String getContent() { return ""; }
            @Override public String getChannelId() { return "c"; }
        });
        assertTrue(service.getInvitations().isEmpty());
    }
}
