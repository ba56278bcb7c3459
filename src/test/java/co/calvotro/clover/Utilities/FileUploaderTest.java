package co.calvotro.clover.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Media upload queue: one file at a time, the head of the queue is the one in flight. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class FileUploaderTest {

    /**
     * Only the path and the timestamp are set; the parcel test below must carry the null fields
     * across too.
     */
    private static FileUploader.MediaPendingObject pending(String path) {
        return new FileUploader.MediaPendingObject(path, null, null, null, "1");
    }

    @Test
    public void aFinishedUploadStartsTheNextAndDropsNoOther() {
        FileUploader.MediaPendingObject a = pending("a"), b = pending("b"), c = pending("c");
        // This list is static and shared across tests, so it is cleared first. The assertion below
        // reads this same list, so it must be the live queue.
        LinkedList<FileUploader.MediaPendingObject> queue = FileUploader.getPendingUploads();
        queue.clear();
        queue.addAll(Arrays.asList(a, b, c));
        FileUploader.appContext = RuntimeEnvironment.getApplication();
        // The head of the queue is the one in flight.
        FileUploader.currentObject = a;

        // A network failure still ends the upload. Only the head is removed, and the next one
        // starts.
        FileUploader.finishWithResponse(ApiResponse.networkFailureJson());

        assertEquals(Arrays.asList(b, c), queue);
        assertSame(b, FileUploader.currentObject);
    }

    @Test
    public void anUploadWithoutThumbnailCrossesToTheServiceIntact() {
        Parcel parcel = Parcel.obtain();
        pending("a").writeToParcel(parcel, 0);
        // Two objects go back to back, so reading the second proves the first read consumed
        // exactly its own bytes, nulls included.
        pending("b").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        FileUploader.MediaPendingObject.CREATOR.createFromParcel(parcel);
        FileUploader.MediaPendingObject second = FileUploader.MediaPendingObject.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("b", second.filePath);
        assertEquals("1", second.timestamp);
    }
}
