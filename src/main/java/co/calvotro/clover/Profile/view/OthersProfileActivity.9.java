package co.calvotro.clover.Profile.view;
import android.content.res.Resources;
import android.widget.ImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.customviews.CarouselCircleButton;
import unnamed.ResourcesWrapper;

public class OthersProfileActivity extends BaseSessionActivity {

    private ImageButton closeButton;

    private CarouselCircleButton followButton;
    private CarouselCircleButton blockButton;
    private CarouselCircleButton notifyButton;
    private boolean isBlocked = false;
    private boolean isFollowing = false;

    private AppCompatImageView[] iconViews;
    private CarouselPhotoAdapter adapter;
    private final int cardPosition;

    public static final byte[] emptyBytes = {};
    static int tempIndex;
    static int tempIndexNext;

    private String pageTitle = "";
    private ProfileUser record;
    private DiscoverScrollView scrollView;
    private ConstraintLayout layout;
    private AppCompatImageView iconView;
    private AppCompatImageView backButton;
    private boolean isLoaded = false;
    private ImageButton cancelButton;

    @Override
    public Resources getResources() {
        int index = tempIndex + 51;
        tempIndexNext = index % 128;
        int parity = index % 2;
        Resources visibility = ResourcesWrapper.wrap(super.getResources());
        int index2 = tempIndexNext + 91;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 71 / 0;
        }
        return visibility;
    }

    // Decodes a string from emptyBytes into output[0].
    private static void decodeString(byte b, int offset, byte start, Object[] output) {
        byte[] table = emptyBytes;
        int length = 1 - offset * 2;
        int index = start + 4;
        int value = b + 112;
        byte[] bytes = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (table == null) {
            value = -value + last;
            pos = -1;
        }
        while (true) {
            pos++;
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                output[0] = new String(bytes, 0);
                return;
            }
            value = -table[index] + value;
        }
    }

    static void closeProfile(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 89;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.loadProfile();
        if (parity) {
            int value = 30 / 0;
        }
        int index2 = tempIndexNext + 73;
        tempIndex = index2 % 128;
        int parity2 = index2 % 2;
    }

    static void unfollow(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 45;
        tempIndex = index % 128;
        int value = index % 2;
        othersProfileActivity.hideButtons();
        int index2 = tempIndexNext + 123;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static void updateIcons(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 5;
        tempIndex = index % 128;
        int parity = index % 2;
        othersProfileActivity.loadIcons();
        int index2 = tempIndexNext + 41;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 11 / 0;
        }
    }

    static void cancelPending(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 85;
        tempIndex = index % 128;
        boolean parity = index % 2 != 0;
        othersProfileActivity.cancelAll();
        if (parity) {
            int index2 = 90 / 0;
        }
    }

    static DiscoverScrollView getScrollView(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 79;
        tempIndexNext = index % 128;
        int parity = index % 2;
        DiscoverScrollView discoverScrollView = othersProfileActivity.scrollView;
        int index2 = tempIndexNext + 45;
        tempIndex = index2 % 128;
        int parity2 = index2 % 2;
        return discoverScrollView;
    }

    static void refreshLayoutOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 81;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.refreshLayout();
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static CarouselPhotoAdapter getCarouselAdapter(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 45;
        tempIndex = index % 128;
        int parity = index % 2;
        CarouselPhotoAdapter carouselPhotoAdapter = othersProfileActivity.adapter;
        int index2 = tempIndex + 27;
        tempIndexNext = index2 % 128;
        if (index2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return carouselPhotoAdapter;
    }

    static void setRead(OthersProfileActivity othersProfileActivity, ProfileUser profileUser) {


        int index = tempIndex + 113;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.record = profileUser;
        if (parity) {
            try {
                int value = 50 / 0;
            } catch (Throwable th) {
                throw th;

            }
        }
    }

    static void showMessage(OthersProfileActivity othersProfileActivity, int i, String str) {
        int index = tempIndex + 125;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.reportError(i, str);
        if (parity) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int index2 = tempIndexNext + 41;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    static AppCompatImageView getIconView(OthersProfileActivity othersProfileActivity) {
        try {
            int index = tempIndex + 5;
            tempIndexNext = index % 128;
            boolean parity = index % 2 == 0;
            AppCompatImageView appCompatImageView = othersProfileActivity.iconView;
            if (parity) {
                int value = 41 / 0;
            }
            try {
                int index2 = tempIndexNext + 33;
                tempIndex = index2 % 128;
                if (index2 % 2 == 0) {
                }
                return appCompatImageView;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    static CarouselCircleButton getNotifyButton(OthersProfileActivity othersProfileActivity) {
        try {
            int index = tempIndex + 89;
            tempIndexNext = index % 128;
            int parity = index % 2;
            CarouselCircleButton carouselCircleButton = othersProfileActivity.notifyButton;
            int index2 = tempIndexNext + 13;
            tempIndex = index2 % 128;
            int parity2 = index2 % 2;
            return carouselCircleButton;
        } catch (Exception e) {
            throw e;
        }
    }

    static void setFlag(OthersProfileActivity othersProfileActivity, boolean flag) {
        int index = tempIndex + 19;
        tempIndexNext = index % 128;
        if (index % 2 == 0) {
            othersProfileActivity.isFollowing = flag;
            int value = 58 / 0;
        } else {
            othersProfileActivity.isFollowing = flag;
        }
        int index2 = tempIndex + 59;
        tempIndexNext = index2 % 128;
        if (index2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    static void reportEventIndex(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 93;
        tempIndexNext = index % 128;
        int parity = index % 2;
        othersProfileActivity.loadPage();
        int index2 = tempIndexNext + 119;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    static void updateLayout(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 87;
        tempIndex = index % 128;
        int parity = index % 2;
        othersProfileActivity.applyLayout();
        int index2 = tempIndexNext + 91;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 78 / 0;
        }
    }

    static void refreshProfileOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 33;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.refreshProfile();
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
        int index2 = tempIndexNext + 29;
        tempIndex = index2 % 128;
        int parity2 = index2 % 2;
    }

    static void showProfileOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 59;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.showProfile();
        if (parity) {
            int value = 29 / 0;
        }
    }

    static boolean isProfileReadyOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 85;
        tempIndex = index % 128;
        boolean parity = index % 2 != 0;
        boolean ready = othersProfileActivity.isProfileReady();
        if (parity) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return ready;
    }

    static void updateTitleOf(OthersProfileActivity othersProfileActivity, String str) {
        int index = tempIndex + 105;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.updateTitle(str);
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
        int index2 = tempIndexNext + 57;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 77 / 0;
        }
    }

    static void refreshButtonsOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 55;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.refreshButtons();
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
        int index2 = tempIndexNext + 35;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static void bindProfileOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 1;
        tempIndex = index % 128;
        boolean parity = index % 2 != 0;
        othersProfileActivity.bindProfile();
        if (parity) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int index2 = tempIndexNext + 83;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
