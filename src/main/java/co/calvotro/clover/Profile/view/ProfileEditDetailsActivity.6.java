package co.calvotro.clover.Profile.view;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.Purchase.BillConsumableManager;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class ProfileEditDetailsActivity extends BaseSessionActivity
{
    private BankManager bankManager;
    private ProfileDetails profileDetails;
    private ProfileDetails savedProfile;
    private boolean profileChanged;
    private ConstraintLayout notify;
    private ImageButton actionButton;
    boolean purchaseHandled;
    private int cancelAll;
    static int tempCounter;
    static int lastCounter;

    @Override
    public void onDestroy() {
        int i = lastCounter + 117;
        tempCounter = i % 128;
        int i1 = i % 2;
        super.onDestroy();
        try {
            releaseBankManager();
        } catch (Exception e) {
            throw e;
        }
        int i2 = lastCounter + 43;
        tempCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 57 : 38) != 57) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Sends the purchase once to the server for verification.
    private void handlePurchase(Purchase purchase) {
        int i = tempCounter + 69;
        lastCounter = i % 128;
        int i1 = i % 2;
        if (this.purchaseHandled) {
            return;
        }
        this.purchaseHandled = true;
        TreeMap treeMap = new TreeMap<>();
        Object sessionValue;
        if ((SessionHelper.read() ? 59 : 14) != 14) {
            int i2 = lastCounter + 29;
            tempCounter = i2 % 128;
            int i3 = i2 % 2;
            int[] is = {};
            byte[] bs = {0};
            Object[] objArr = new Object[1];
            decryptWithKey(false, is, bs, objArr);
            sessionValue = objArr[0];
        } else {
            int[] is = {};
            byte[] bs = {1};
            Object[] objArr = new Object[1];
            decryptWithKey(true, is, bs, objArr);
            sessionValue = objArr[0];
        }
        String intern = ((String) sessionValue).intern();
        int[] is = {};
        byte[] bs = {1, 1, 0, 1, 1, 1};
        Object[] objArr3 = new Object[1];
        decryptWithKey(false, is, bs, objArr3);
        treeMap.put(((String) objArr3[0]).intern(), intern);
        int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 8;
        byte b = (byte) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 32);
        char[] cs = {};
        Object[] objArr4 = new Object[1];
        decryptChars(i2, b, cs, objArr4);
        String intern2 = ((String) objArr4[0]).intern();
        String optString = purchase.asBinder.optString("orderId");
        if (TextUtils.isEmpty(optString)) {
            int i3 = lastCounter + 59;
            tempCounter = i3 % 128;
            int i4 = i3 % 2;
            optString = null;
        }
        treeMap.put(intern2, optString);
        int[] is1 = {};
        byte[] bs1 = {0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1};
        Object[] objArr5 = new Object[1];
        decryptWithKey(false, is1, bs1, objArr5);
        String intern3 = ((String) objArr5[0]).intern();
        int purchaseState;
        if (purchase.asBinder.optInt("purchaseState", 1) != 4) {
            int i4 = tempCounter + 103;
            lastCounter = i4 % 128;
            if (i4 % 2 != 0) {}
            purchaseState = 1;
        } else {
            purchaseState = 2;
        }
        treeMap.put(intern3, purchaseState);
        int i4 = getPackageName().codePointAt(5) - 98;
        byte b1 = (byte) (getPackageName().length() + 57);
        char[] cs1 = {};
        Object[] objArr6 = new Object[1];
        decryptChars(i4, b1, cs1, objArr6);
        treeMap.put(((String) objArr6[0]).intern(), purchase.asBinder.optLong("purchaseTime"));
        int[] is2 = {};
        byte[] bs2 = {};
        Object[] objArr7 = new Object[1];
        decryptWithKey(false, is2, bs2, objArr7);
        treeMap.put(((String) objArr7[0]).intern(), purchase.ICustomTabsCallback$Stub().get(0));
        int i5 = getApplicationInfo().targetSdkVersion - 28;
        byte b2 = (byte) ("".codePointAt(2) + 71);
        char[] cs2 = {};
        Object[] objArr8 = new Object[1];
        decryptChars(i5, b2, cs2, objArr8);
        String intern4 = ((String) objArr8[0]).intern();
        JSONObject jSONObject = purchase.asBinder;
        treeMap.put(intern4, jSONObject.optString("token", jSONObject.optString("purchaseToken")));
        int[] is3 = {};
        byte[] bs3 = {0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0};
        Object[] objArr9 = new Object[1];
        decryptWithKey(false, is3, bs3, objArr9);
        treeMap.put(((String) objArr9[0]).intern(), "");
        CloverAPI cloverAPI = new CloverAPI(this);
        cloverAPI.verifyPurchase(treeMap, new ProfileEditDetailsActivity$22(this, purchase));
    }

    // Reports a failed purchase together with its response code and message.
    private void reportPurchase(Purchase purchase, int i, String str) {
        AbstractMap linkedHashMap = new LinkedHashMap<>();
        int i1 = TextUtils.getTrimmedLength("") + 13;
        byte b = (byte) (KeyEvent.normalizeMetaState(0) + 117);
        char[] cs = {};
        Object[] objArr = new Object[1];
        decryptChars(i1, b, cs, objArr);
        linkedHashMap.put(((String) objArr[0]).intern(), i);
        float minVolume = AudioTrack.getMinVolume();
        int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
        byte b1 = (byte) (66 - View.getDefaultSize(0, 0));
        char[] cs1 = {};
        Object[] objArr2 = new Object[1];
        decryptChars(i2, b1, cs1, objArr2);
        linkedHashMap.put(((String) objArr2[0]).intern(), str);
        byte b2 = (byte) (getPackageName().length() + 20);
        char[] cs2 = {};
        Object[] objArr3 = new Object[1];
        decryptChars(8, b2, cs2, objArr3);
        String intern = ((String) objArr3[0]).intern();
        String optString = purchase.asBinder.optString("orderId");
        if ((TextUtils.isEmpty(optString) ? 1 : 0) == 1) {
            int i3 = tempCounter + 119;
            lastCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) == 1) {
                try {
                    int i4 = 57 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i4 = lastCounter + 45;
            tempCounter = i4 % 128;
            int i5 = i4 % 2;
            optString = null;
        }
        linkedHashMap.put(intern, optString);
        int i3 = 12 - ExpandableListView.getPackedPositionChild(0L);
        float minVolume1 = AudioTrack.getMinVolume();
        byte b3 = (byte) (73 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1));
        char[] cs3 = {};
        Object[] objArr4 = new Object[1];
        decryptChars(i3, b3, cs3, objArr4);
        linkedHashMap.put(((String) objArr4[0]).intern(), purchase.asBinder.optLong("purchaseTime"));
        int[] is = {};
        byte[] bs = {};
        Object[] objArr5 = new Object[1];
        decryptWithKey(false, is, bs, objArr5);
        linkedHashMap.put(((String) objArr5[0]).intern(), purchase.ICustomTabsCallback$Stub().get(0));
        int i4 = getApplicationInfo().targetSdkVersion - 28;
        byte b4 = (byte) (getApplicationInfo().targetSdkVersion + 74);
        char[] cs4 = {};
        Object[] objArr6 = new Object[1];
        decryptChars(i4, b4, cs4, objArr6);
        String intern2 = ((String) objArr6[0]).intern();
        JSONObject jSONObject = purchase.asBinder;
        linkedHashMap.put(intern2, jSONObject.optString("token", jSONObject.optString("purchaseToken")));
        CloverAPI cloverAPI = new CloverAPI(this);
        cloverAPI.reportPurchaseError(linkedHashMap, null);
    }

    private void updateNotifyVisibility(boolean z) {
        int i = lastCounter + 33;
        tempCounter = i % 128;
        int i1 = i % 2 == 0 ? 43 : 25;
        int i2 = 1;
        int visibility = 0;
        View notifyView;
        int i4;
        if (i1 != 43) {
            notifyView = this.notify;
            if ((z ? 0 : i2) == 0) {
                i4 = tempCounter + 85;
                lastCounter = i4 % 128;
                int i5 = i4 % 2;
            } else {
                visibility = 8;
            }
        } else {
            notifyView = this.notify;
            int i5;
            try {
                int i6 = 8 / 0;
                i5 = z ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (i5 == 1) {
                i4 = tempCounter + 85;
                lastCounter = i4 % 128;
                int i6 = i4 % 2;
            } else {
                visibility = 8;
            }
        }
        notifyView.setVisibility(visibility);
    }

    private void showMessageDialog(int i, String str) {
        int i1 = tempCounter + 1;
        lastCounter = i1 % 128;
        int i2 = i1 % 2;
        GlobalDialogs.getInstance().showMessage(this, i, str, true);
        int i3 = lastCounter + 73;
        tempCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 53 : 35) != 35) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void showGlobalDialog() {
        int i = tempCounter + 57;
        lastCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            try {
                GlobalDialogs.getInstance().showDialog(this);
            } catch (Exception e) {
                throw e;
            }
        } else {
            GlobalDialogs.getInstance().showDialog(this);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = tempCounter + 125;
        lastCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void dismissGlobalDialog() {
        int i = lastCounter + 109;
        tempCounter = i % 128;
        int i1 = i % 2;
        GlobalDialogs.getInstance().dismissDialog(this);
        int i2 = lastCounter + 27;
        tempCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void cancelAll() {
        int i = lastCounter + 63;
        tempCounter = i % 128;
        if ((i % 2 == 0 ? 57 : 33) != 57 ? isPurchasePending(true) : isPurchasePending(false)) {
            return;
        }
        updateNotifyVisibility(true);
        setBusy(false);
        if ((bankManager.getConsumableManager().isConnected() ? 0 : 1) != 1) {
            int i1 = tempCounter + 9;
            lastCounter = i1 % 128;
            int i2 = i1 % 2;
            BillConsumableManager consumableManager = bankManager.getConsumableManager();
            int i3 = (ViewConfiguration.getEdgeSlop() >> 16) + 28;
            byte b = (byte) (getApplicationInfo().targetSdkVersion + 20);
            char[] cs = {};
            Object[] objArr = new Object[1];
            decryptChars(i3, b, cs, objArr);
            consumableManager.queryProduct(((String) objArr[0]).intern());
            return;
        }
        ProfileEditDetailsActivity profileEditDetailsActivity = this;
        // Connects the billing client first, then loads the product and starts the purchase.
        bankManager.getConsumableManager().setPurchaseListener(new ProfileEditDetailsActivity$25(this))
                .setProductCallback(new BankManager.BillingCallback() {
            @Override
            public void onFailure(Object o, int code, String message) {
                onProductDetailsError((ProductDetails) o, code, message);
            }

            @Override
            public void onSuccess(Object o) {
                onProductDetails((ProductDetails) o);
            }

            public void onProductDetails(ProductDetails details) {
                ProfileEditDetailsActivity.getBankManager(profileEditDetailsActivity).getConsumableManager()
                        .launchPurchase(profileEditDetailsActivity, details);
            }

            public void onProductDetailsError(ProductDetails details, int code, String message) {
                ProfileEditDetailsActivity.showPurchaseResult(profileEditDetailsActivity, code);
            }
        }).setConnectionListener(new ProfileEditDetailsActivity$23(this)).connect();
    }

    private void handleBillingResult(int i) {
        updateNotifyVisibility(false);
        boolean handled;
        try {
            setBusy(!profileDetails.equals(savedProfile));
            handled = bankManager.getConsumableManager().handleResponseCode(i);
        } catch (Exception e) {
            throw e;
        }
        if (handled) {
            int i1 = lastCounter + 27;
            tempCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        if (isPurchasePending(true)) {
            return;
        }
        if ((i == 3 ? 7 : 23) != 23) {
            try {
                int i1 = lastCounter + 91;
                tempCounter = i1 % 128;
                int i2 = i1 % 2;
            } catch (Exception e) {
                throw e;
            }
            retryPurchase();
            return;
        }
        if (i == 10001) {
            GlobalDialogs.getInstance().showAlert(this.dialogHost,
                    "Your transaction is currently in progress. Please try again after your transaction is complete");
            return;
        }
        if ((i == 10002 ? 42 : 49) != 42) {
            showGlobalDialog();
            return;
        }
        int i1 = tempCounter + 65;
        lastCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 63 : 84) != 84) {
            GlobalDialogs.getInstance().showAlert(this.dialogHost,
                    "Your transaction is not successful. Please check your payment method and try again");
            try {
                int i2 = 41 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        GlobalDialogs.getInstance().showAlert(this.dialogHost,
                "Your transaction is not successful. Please check your payment method and try again");
    }

    public void releaseBankManager() {
        BankManager manager = this.bankManager;
        int i = 1;
        if ((manager != null ? 1 : 0) != 0) {
            int i1 = lastCounter + 103;
            tempCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 32 : i) != 32) {
                manager.release();
                try {
                    int i2 = 26 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                try {
                    manager.release();
                } catch (Exception e) {
                    throw e;
                }
            }
            int i2 = lastCounter + 65;
            tempCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }
}
