package co.calvotro.clover.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelMember;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Watching a stream: each ping asks the stream's RTM channel for its members; the answer resets the count of
 * unanswered pings (which else ends the stream with error 6208) and lists the members for the view count, on the
 * main thread that the screen's view count is set on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class LiveStreamServicePingTest {

    private static RtmChannelMember member(String userId) {
        return new RtmChannelMember() {
            @Override public String getUserId() { return userId; }
        };
    }

    @Test
    public void aPingTheChannelAnswersResetsTheCountAndListsTheMembers() {
        LiveStreamServiceNew service = new LiveStreamServiceNew();
        service.setRtmChannel(new RtmChannel() {
            @Override
            public void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback) {
                // Answers synchronously, on the calling thread, before getMembers returns.
                resultCallback.onSuccess(Arrays.asList(member("1"), member("2")));
            }
        });
        // Starting from five unanswered pings makes the reset to zero visible.
        LiveStreamServiceNew.setPingCount(service, 5);

        new PingRunnable(service).run();
        // The member list is posted to the main looper; idle runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, LiveStreamServiceNew.pingCount(service));
        assertEquals(2, service.getMembers().size());
        // Member names come from the RTM user IDs, in the order of the answer.
        assertEquals("2", service.getMembers().get(1).getName());
    }

    @Test
    public void theChannelsAnswerReachesTheScreenOnTheMainThread() throws InterruptedException {
        LiveStreamServiceNew service = new LiveStreamServiceNew();
        Looper[] counted = new Looper[1];
        service.setCallback(new LiveStreamCallback() {
            @Override public void onModeQuery(int mode, String value) {}
            @Override public void onModeQuery(LiveChatStreamObject chat) {}
            @Override public void onGiftIndex(int index, String value) {}
            @Override public void onCountUpdate(long count, int members) { counted[0] = Looper.myLooper(); }
        });
        // The answer arrives on another thread; join ensures its post is queued before idle runs.
        Thread rtm = new Thread(() -> new RestartViewCountCallback(service).onSuccess(Arrays.asList(member("1"))));
        rtm.start();
        rtm.join();
        shadowOf(Looper.getMainLooper()).idle();

        // On the worker thread myLooper is null, so a count update made there fails this.
        assertSame(Looper.getMainLooper(), counted[0]);
    }
}
