package co.calvotro.clover.NotificationCenter.Messages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import co.calvotro.clover.R;

import static org.robolectric.Shadows.shadowOf;

/** Video in chat: the chosen video is previewed, and accepting it hands its path back to the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class MultiMediaVideoActivityTest {

    private MultiMediaVideoActivity open(String path) {
        Intent intent = new Intent().putExtra("video_url", path);
        ActivityController<MultiMediaVideoActivity> controller =
                Robolectric.buildActivity(MultiMediaVideoActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void acceptingThePreviewReturnsTheVideoToTheChat() {
        MultiMediaVideoActivity activity = open("/sdcard/DCIM/clip.mp4");
        // The progress view is visible right after setup, before any further step.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fullscreen_progress).getVisibility());

        activity.findViewById(R.id.ib_overflow).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The result code must be exactly 10101, and the path returns under "multimedia video
        // tag".
        assertEquals(10101, shadow.getResultCode());
        assertEquals("/sdcard/DCIM/clip.mp4", shadow.getResultIntent().getStringExtra("multimedia video tag"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingReturnsNothing() {
        MultiMediaVideoActivity activity = open("/sdcard/DCIM/clip.mp4");

        activity.findViewById(R.id.ib_cancel).performClick();

        assertTrue(activity.isFinishing());
        // Cancel sets no result, so the code stays RESULT_CANCELED.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
