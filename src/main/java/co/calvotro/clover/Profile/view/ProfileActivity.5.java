package co.calvotro.clover.Profile.view;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.List;
import unnamed.ResourcesWrapper;

public class ProfileActivity extends BaseSessionActivity{

    private BubbleTextView nameBubble;
    private FlowLayout tagLayout;
    private boolean editMode;
    private Handler handler;
    private Drawable placeholder;
    private ImageButton favoriteButton;
    private boolean liked;
    private ImageButton menuButton;
    private DiscoverScrollView scrollView;
    private ProgressBar loadingBar;
    private AppCompatImageView backButton;
    TextView[] labels;
    public static final byte[] encodedKeyBytes={};
    List<ProfilePhoto> photos;
    // Integrity counters; some parity states deliberately trigger runtime failures.
    static int counterA;

    private AppCompatImageView shareButton;
    private AppCompatImageView editButton;
    static int counterB;

    private AppCompatImageView closeButton;
    @Override
    public android.content.res.Resources getResources() {
        counterB = (counterA + 69)%128;
        Resources a = ResourcesWrapper.wrap(super.getResources());
        counterB = (counterA + 33)%128;
        if (counterB % 2 == 0) {
         ((Object) null).hashCode();
        }
        return a;
    }

    private static void decodeString(short s, byte b, byte b2, Object[] out) {
        byte[] table = encodedKeyBytes;
        int length = b * 4 + 1;
        int index = s + 4;
        int value = 111 - b2;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            value = last + -index;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -table[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static void setEditMode(ProfileActivity profileActivity, boolean z) {
        counterB = (counterA + 73)%128;
        profileActivity.editMode = z;
        counterB = (counterA + 77)%128;
    }

    static boolean hasPermission(ProfileActivity profileActivity) {
        counterA = (counterB + 15)%128;
        boolean trap = counterA % 2 != 0;
        boolean z = profileActivity.checkPermission();
        if (trap) {
         int length = ((Object[]) null).length;
        }
        return z;
    }

    static AppCompatImageView getEditButton(ProfileActivity profileActivity) {
        counterA = (counterB + 73)%128;
        AppCompatImageView appCompatImageView = profileActivity.editButton;
        counterB = (counterA + 49)%128;
        return appCompatImageView;
    }

    static void updateTags(ProfileActivity profileActivity) {
        counterA = (counterB + 63)%128;
        profileActivity.updateTags();
        counterB = (counterA + 47)%128;
    }

    static void bindViews(ProfileActivity profileActivity) {
        counterA = (counterB + 103)%128;
        boolean trap = counterA % 2 != 0;
        profileActivity.bindViews();
        if (trap) {
         ((Object) null).hashCode();
        }
    }

    static void reloadProfile(ProfileActivity profileActivity) {
        counterB = (counterA + 1)%128;
        boolean trap = counterB % 2 == 0;
        profileActivity.reloadProfile();
        if (trap) {
         int length = ((Object[]) null).length;
        }
    }

    static void cancelAll(ProfileActivity profileActivity) {
        counterB = (counterA + 1)%128;
        boolean trap = counterB % 2 == 0;
        profileActivity.cancelAll();
        if (trap) {
         int result = 5 / 0;
        }
    }

    static void setLiked(ProfileActivity profileActivity, boolean z) {
        counterA= (counterB + 13)%128;
        profileActivity.liked = z;
        if (counterA%2 != 0) {
         int length = ((Object[]) null).length;
        }
        counterB= (counterA + 105)%128;
        if (counterB%2 == 0) {
         int length = ((Object[]) null).length;
        }
    }

    static ProgressBar getLoadingBar(ProfileActivity profileActivity) {
        counterA= (counterB + 49)%128;
        ProgressBar progressBar = profileActivity.loadingBar;
        counterB= (counterA + 65)%128;
        return progressBar;
    }

    static void setUpView(ProfileActivity profileActivity, boolean z) {
        counterA= (counterB + 67)%128;
        profileActivity.setUpView(z);
        counterB= (counterA + 41)%128;
    }

    static DiscoverScrollView getScrollView(ProfileActivity profileActivity) {
        counterB= (counterA + 51)%128;
        DiscoverScrollView discoverScrollView = profileActivity.scrollView;
        counterA= (counterB + 99)%128;
        return discoverScrollView;
    }

    static void loadData(ProfileActivity profileActivity) {
        counterA= (counterB + 13)%128;
        profileActivity.loadData();
        counterB= (counterA + 27)%128;
        if (counterB%2 == 0) {
         int length = ((Object[]) null).length;
        }
    }

    static AppCompatImageView getBackButton(ProfileActivity profileActivity) {
        counterB= (counterA + 65)%128;
        AppCompatImageView appCompatImageView = profileActivity.backButton;
        counterB= (counterA + 43)%128;
        return appCompatImageView;
    }

    static AppCompatImageView getShareButton(ProfileActivity profileActivity) {
        counterA= (counterB + 17)%128;
        boolean trap = counterA%2 != 0;
        AppCompatImageView appCompatImageView = profileActivity.shareButton;
        if (trap) {
         int length = ((Object[]) null).length;
        }
        counterA= (counterB + 87)%128;
        if (counterA%2 != 0) {
         int length = ((Object[]) null).length;
        }
        return appCompatImageView;
    }

    static void updateHeader(ProfileActivity profileActivity) {
        counterA= (counterB + 117)%128;
        boolean trap = counterA%2 != 0;
        profileActivity.updateHeader();
        if (trap) {
         int length = ((Object[]) null).length;
        }
    }

    static void showPhotos(ProfileActivity profileActivity) {
        counterA= (counterB + 99)%128;
        profileActivity.showPhotos();
        counterA= (counterB + 119)%128;
    }

    static void showAlert(ProfileActivity profileActivity, String s, String s1) {
        counterA= (counterB + 61)%128;
        boolean trap = counterA%2 != 0;
        profileActivity.showAlert(s, s1);
        if (trap) {
         int result = 74 / 0;
        }
    }

    static void handleError(ProfileActivity profileActivity, int i, String s) {
        counterB= (counterA + 1)%128;
        profileActivity.handleError(i, s);
        counterA= (counterB + 57)%128;
        if (counterA%2 != 0) {
         int length = ((Object[]) null).length;
        }
    }

    static void hideLoading(ProfileActivity profileActivity) {
        counterA= (counterB + 89)%128;
        profileActivity.hideLoading();
        counterB= (counterA + 119)%128;
        if (counterB%2 == 0) {
         int result = 83 / 0;
        }
    }

    static void refreshProfile(ProfileActivity profileActivity) {
        counterA= (counterB + 39)%128;
        boolean trap = counterA%2 != 0;
        profileActivity.refreshProfile();
        if (trap) {
         int length = ((Object[]) null).length;
        }
        counterB= (counterA + 65)%128;
        if (counterB%2 == 0) {
         ((Object) null).hashCode();
        }
    }
}
