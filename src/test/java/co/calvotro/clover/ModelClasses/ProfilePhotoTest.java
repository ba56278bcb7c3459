package co.calvotro.clover.ModelClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Profile photos: a photo is the same photo by its id, also after it is moved to another place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class ProfilePhotoTest {

    @Test
    public void aMovedPhotoKeepsItsHashCode() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("p1");
        parcel.writeString("https://example.com/p1.jpg");
        parcel.writeInt(0);
        parcel.writeString("");
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        ProfilePhoto photo = ProfilePhoto.CREATOR.createFromParcel(parcel);
        ProfilePhoto moved = new ProfilePhoto(photo);
        moved.setPosition(2);

        assertEquals(photo, moved);
        assertEquals(photo.hashCode(), moved.hashCode());
        Set<ProfilePhoto> photos = new HashSet<>();
        photos.add(photo);
        assertTrue(photos.contains(moved));
    }
}
