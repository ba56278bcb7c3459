package co.calvotro.clover.Profile.view;
import android.content.res.Resources;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.Purchase.BankManager;
import com.android.billingclient.api.Purchase;
import java.util.List;
import unnamed.ResourcesHelper;

public class ProfileEditDetailsActivity extends BaseSessionActivity {

    public static final byte[] emptyBytes = new byte[0];
    static int stateCounter;
    static int stateIndex;

    private ProfileDetails profileDetails;
    private BankManager subscriptionManager;
    private TextView readView;
    private int selectedIndex;
    boolean dirty;
    private final String label;
    TextView statusView;
    private boolean enabled;

    @Override
    public Resources getResources() {
        Resources resources;
        int i = stateIndex + 65;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 87 : 31) != 31) {
            resources = ResourcesHelper.wrap(super.getResources());
            ((Object) null).hashCode();
        } else {
            resources = ResourcesHelper.wrap(super.getResources());
        }
        return resources;
    }

    static ProfileDetails getProfileDetails(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateCounter + 1;
        stateIndex = i % 128;
        int i2 = i % 2 != 0 ? 0 : 1;
        ProfileDetails profileDetails = profileEditDetailsActivity.profileDetails;
        if (i2 != 0) {
            int i3 = 15 / 0;
        }
        return profileDetails;
    }

    static boolean callIsReady(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateCounter + 115;
        stateIndex = i % 128;
        int i2 = i % 2;
        boolean z = profileEditDetailsActivity.isReady();
        int i3 = stateIndex + 87;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    static ProfileDetailSetting getDetailSetting(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateCounter + 47;
        stateIndex = i % 128;
        int i2 = i % 2;
        ProfileDetailSetting detailSetting = loadDetailSetting();
        int i3 = stateCounter + 119;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return detailSetting;
        }
        int length = ((Object[]) null).length;
        return detailSetting;
    }

    static TextView getReadView(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateCounter + 31;
        stateIndex = i % 128;
        int i2 = i % 2;
        TextView textView = profileEditDetailsActivity.readView;
        int i3 = stateIndex + 55;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 56 : 34) != 56) {
            return textView;
        }
        int length = ((Object[]) null).length;
        return textView;
    }

    static void callUpdateViews(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateIndex + 123;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 69 : 87;
        profileEditDetailsActivity.updateViews();
        if (i2 != 87) {
            int i3 = 24 / 0;
        }
    }

    static void callCancelAll(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateCounter + 63;
        stateIndex = i % 128;
        int i2 = i % 2 == 0 ? 11 : 5;
        profileEditDetailsActivity.cancelAll();
        if (i2 == 11) {
            int length = ((Object[]) null).length;
        }
    }

    static void refresh(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateIndex + 65;
        stateCounter = i % 128;
        int i2 = i % 2;
        profileEditDetailsActivity.refreshDetails();
        int i3 = stateIndex + 83;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 78 : 33) != 78) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    static int getSelectedIndex(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateCounter + 121;
        stateIndex = i % 128;
        int i2 = i % 2;
        int i3 = profileEditDetailsActivity.selectedIndex;
        int i4 = stateIndex + 59;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    static void callHandlePurchase(ProfileEditDetailsActivity profileEditDetailsActivity, Purchase purchase) {
        int i = stateCounter + 125;
        stateIndex = i % 128;
        int i2 = i % 2 == 0 ? 7 : 20;
        profileEditDetailsActivity.handlePurchase(purchase);
        if (i2 == 7) {
            int length = ((Object[]) null).length;
        }
        int i3 = stateIndex + 81;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    static void callHandlePurchaseResult(ProfileEditDetailsActivity profileEditDetailsActivity, Purchase purchase, int i, String s) {
        int i1 = stateIndex + 63;
        stateCounter = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        profileEditDetailsActivity.handlePurchaseResult(purchase, i, s);
        if (i2 == 1) {
            int length = ((Object[]) null).length;
        }
        int i3 = stateIndex + 35;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 56 : 99) != 56) {
            return;
        }
        int i4 = 6 / 0;
    }

    static void setEnabled(ProfileEditDetailsActivity profileEditDetailsActivity, boolean z) {
        int i = stateIndex + 61;
        stateCounter = i % 128;
        int i2 = i % 2;
        profileEditDetailsActivity.enabled = z;
        int i3 = stateIndex + 121;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            int i4 = 51 / 0;
        }
    }

    static void setSelectedIndex(ProfileEditDetailsActivity profileEditDetailsActivity, int i) {
        int i2 = stateIndex + 21;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        profileEditDetailsActivity.selectedIndex = i;
        int i4 = stateCounter + 51;
        stateIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 73 : 67) != 67) {
            int length = ((Object[]) null).length;
        }
    }

    static void callApplyDetailLists(ProfileEditDetailsActivity profileEditDetailsActivity, int i, List list, List list1) {
        int i1 = stateCounter + 19;
        stateIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 46 : 41;
        profileEditDetailsActivity.applyDetailLists(i, list, list1);
        if (i2 != 41) {
            ((Object) null).hashCode();
        }
        int i3 = stateIndex + 27;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    static void callUpdateState(ProfileEditDetailsActivity profileEditDetailsActivity, boolean z) {
        int i = stateIndex + 111;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 50 : 92;
        profileEditDetailsActivity.updateState(z);
        if (i2 == 50) {
            int length = ((Object[]) null).length;
        }
    }

    static boolean isDirty(ProfileEditDetailsActivity profileEditDetailsActivity) {
        boolean z;
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if (!(i % 2 != 0)) {
            z = profileEditDetailsActivity.dirty;
        } else {
            z = profileEditDetailsActivity.dirty;
            int length = ((Object[]) null).length;
        }
        int i2 = stateIndex + 77;
        stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 21 : 3) == 3) {
            return z;
        }
        int length = ((Object[]) null).length;
        return z;
    }

    static void showStatus(ProfileEditDetailsActivity profileEditDetailsActivity, int i) {
        int i2 = stateIndex + 13;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        profileEditDetailsActivity.showStatus(i);
        int i4 = stateCounter + 51;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    static void setDirty(ProfileEditDetailsActivity profileEditDetailsActivity, boolean z) {
        int i = stateCounter + 47;
        stateIndex = i % 128;
        int i2 = i % 2;
        profileEditDetailsActivity.dirty = z;
        int i3 = stateCounter + 1;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        ((Object) null).hashCode();
    }

    static boolean isEnabled(ProfileEditDetailsActivity profileEditDetailsActivity) {
        boolean z;
        int i = stateIndex + 41;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            z = profileEditDetailsActivity.enabled;
            ((Object) null).hashCode();
        } else {
            z = profileEditDetailsActivity.enabled;
        }
        int i2 = stateCounter + 11;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return z;
        }
        int length = ((Object[]) null).length;
        return z;
    }

    // Builds a string from the byte table; the result is returned in objects[0].
    private static void decodeString(int i, int i2, int k, Object[] objects) {
        int i3 = (k * 3) + 1;
        byte[] bArr = emptyBytes;
        int i4 = (i2 * 3) + 4;
        int i5 = 121 - i;
        byte[] bArr2 = new byte[i3];
        int j = 0;

        if (bArr == null) {
            i5 += i4;
            i4++;
        }
        while (true) {
            int l = j + 1;
            bArr2[j] = (byte) i5;
            if (l == i3) {
                objects[0] = new String(bArr2, 0);
                return;
            }
            i5 += bArr[i4];
            i4++;
            j = l;
        }
    }

    static void callCancel(ProfileEditDetailsActivity profileEditDetailsActivity) {
        int i = stateIndex + 83;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 36 : 18;
        profileEditDetailsActivity.cancel();
        if (i2 != 18) {
            ((Object) null).hashCode();
        }
    }
}
