/*
 * Round-trips a LiveStreamVIPUser through a Parcel and checks that its id, name and points come
 * back. It also checks that getDisplayName of the copy is an empty string when no display name was
 * set.
 */
package co.calvotro.clover.More.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A ladder user passed through an intent or saved state comes back whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class LiveStreamVIPUserTest {

    @Test
    public void aParcelledUserKeepsItsIdNameAndPoints() {
        LiveStreamVIPUser user = new LiveStreamVIPUser();
        user.setUserId("42");
        user.setName("Ann");
        user.points = 3;
        Parcel parcel = Parcel.obtain();
        // writeParcelable writes the class name ahead of the fields, so readParcelable needs a
        // loader that can find the class and its CREATOR.
        parcel.writeParcelable(user, 0);
        // Rewinds to the start; without it, reading would begin at the end of the written data.
        parcel.setDataPosition(0);

        LiveStreamVIPUser copy = parcel.readParcelable(LiveStreamVIPUser.class.getClassLoader());
        // recycle only after the copy is read, since it returns the parcel to the pool.
        parcel.recycle();

        assertEquals("42", copy.getUserId());
        assertEquals("Ann", copy.getName());
        assertEquals(3, copy.points);
        assertEquals("", copy.getDisplayName());
    }
}
