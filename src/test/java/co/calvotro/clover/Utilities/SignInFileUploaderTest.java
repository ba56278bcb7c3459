package co.calvotro.clover.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-up photo upload queue: files go one after the other, each is answered and none is skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class SignInFileUploaderTest {

    @Test
    public void aSecondPhotoQueuedBeforeTheServiceStartsWaitsItsTurn() {
        SignInFileUploader.context = RuntimeEnvironment.getApplication();
        // Neither upload finishes in between, so the first file must stay current.
        SignInFileUploader.enqueueMedia("a.jpg", null, null, null);
        SignInFileUploader.enqueueMedia("b.jpg", null, null, null);
        assertEquals("a.jpg", SignInFileUploader.currentObject.filePath);

        // Each failure answers the current file and moves to the next. After the last one, nothing
        // is current.
        SignInFileUploader.failUpload(SignInFileUploader.failureResponse);
        assertEquals("b.jpg", SignInFileUploader.currentObject.filePath);

        SignInFileUploader.failUpload(SignInFileUploader.failureResponse);
        assertNull(SignInFileUploader.currentObject);
    }
}
