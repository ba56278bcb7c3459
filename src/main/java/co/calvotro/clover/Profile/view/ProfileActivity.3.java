package co.calvotro.clover.Profile.view;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.ProfileMeMenuFragment;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BubbleTextView;
import java.util.List;

public class ProfileActivity extends BaseSessionActivity {

    // Rolling counters, advanced on every call of the methods below.
    static int stateCounter;
    static int stateIndex;
    List<ProfilePhoto> photos;
    LinearLayout cancel;
    private BubbleTextView bubbleText;
    private Drawable background;
    private CarouselPhotoAdapter photoAdapter;
    private RecyclerView recyclerView;

    private void addProfileMeFragment() {
        char[] cArr = {'\u13da', '\ub7f7', '\u5bfb', '\uffc1', '\u83df', '\u27ad', '\ucbb5', '\u6fae', '\u3397', '\ud722',
                '\u7b51', '\u1f4a', '\ua350', '\u473c'};
        // The decode key depends on the app's target SDK level, so changing targetSdkVersion
        // changes the decoded tag.
        int i = getApplicationInfo().targetSdkVersion + 41966;
        Object[] objArr = new Object[1];
        // Decodes the fragment's tag into objArr[0].
        decodeCharArray(cArr, i, objArr);
        // Adding to the back stack lets the back button pop the menu fragment off root_view.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.root_view, new ProfileMeMenuFragment(), ((String) objArr[0]).intern())
                .addToBackStack(null)
                .commit();
        int i1 = stateCounter + 107;
        // The modulo keeps the counter within 0 to 127.
        stateIndex = i1 % 128;
    }

    private void applyProfileText() {
        int i = stateIndex + 1;
        // Only the parity of the counter picks the branch, and both branches resolve the same link
        // text.
        stateCounter = i % 128;
        String str;
        if (i % 2 != 0) {
            str = Utilities.resolveText(DeviceSettings.getInstance().getValue());
            String userId = SessionHelper.getCurrentUser().getUserId();
            int length = ((Object[]) null).length;
            // Without a user id the resolved link is opened as is, because String.replace would
            // throw on a null replacement.
            if (userId == null) {
                CloverStat.record();
                Utilities.openLink(linkContext, str);
                return;
            }
        } else {
            str = Utilities.resolveText(DeviceSettings.getInstance().getValue());
            if (SessionHelper.getCurrentUser().getUserId() == null) {
                CloverStat.record();
                Utilities.openLink(linkContext, str);
                return;
            }
        }
        int[] iArr = {183869852, 1916748303, 1855429081, 1427030910, -1556935058, -88376888};
        // The package name must be at least 14 characters long, or codePointAt throws; its 14th
        // character feeds the decode key.
        int codePointAt = getPackageName().codePointAt(13) - 107;
        Object[] objArr = new Object[1];
        // Decodes the placeholder to be replaced into objArr[0].
        decodeIntArray(iArr, codePointAt, objArr);
        // Every occurrence of the decoded placeholder is replaced with the current user's id
        // before the link opens.
        str = str.replace(((String) objArr[0]).intern(), SessionHelper.getCurrentUser().getUserId());
        int i2 = stateCounter + 63;
        stateIndex = i2 % 128;
        CloverStat.record();
        Utilities.openLink(linkContext, str);
    }

    private void refreshPhotos() {
        try {
            int i = stateCounter + 5;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                // Clearing first makes the list mirror the session's photos exactly instead of
                // appending duplicates on each refresh.
                this.photos.clear();
                boolean empty = SessionHelper.getProfilePhotos().isEmpty();
                int i2 = 19 / 0;
                if (!empty) {
                    this.photos.addAll(SessionHelper.getProfilePhotos());
                }
            } else {
                this.photos.clear();
                if (!SessionHelper.getProfilePhotos().isEmpty()) {
                    this.photos.addAll(SessionHelper.getProfilePhotos());
                }
            }
            // The adapter is notified only after the list is rebuilt, so it never binds a
            // half-filled list.
            this.photoAdapter.setEditMode(true);
            this.photoAdapter.notifyDataSetChanged();
            // The carousel returns to the first photo after each refresh.
            this.recyclerView.scrollToPosition(0);
            int i1 = stateIndex + 9;
            stateCounter = i1 % 128;
        } catch (Exception e) {
            // Any exception is passed on to the caller unchanged.
            throw e;
        }
    }

    private static ProfileDetailSetting cancel() {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        // The detail setting is read from the session on every call, not cached here.
        ProfileDetailSetting profileDetailSetting = SessionHelper.getProfileDetailSetting();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateCounter + 73;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
        return profileDetailSetting;
    }
}
