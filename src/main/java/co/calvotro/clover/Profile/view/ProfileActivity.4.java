package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BubbleTextView;

public class ProfileActivity extends BaseSessionActivity {
    // Counters that drive the opaque branches spread over the class.
    static int branchCounter;
    static int branchSeed;

    private final int requestCode;

    private ImageButton backButton;
    LinearLayout itemContainer;
    private BubbleTextView primaryBubble;
    private BubbleTextView notifyBubble;

    private ProgressBar loadingBar;
    private ConstraintLayout errorLayout;
    private ConstraintLayout contentLayout;

    private Handler handler;

    private boolean loading;

    AppCompatImageView[] iconViews;
    TextView[] labelViews;

    private void populateTabs() {
        int i = branchSeed + 115;
        branchCounter = i % 128;
        int i1 = i % 2;

        itemContainer.getChildAt(1).setVisibility(View.GONE);
        iconViews[1].setAlpha(0.3f);
        labelViews[1].setAlpha(0.3f);
        Object[] label1 = new Object[1];
        decodeIntArray(new int[]{}, 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16), label1);
        labelViews[1].setText(((String) label1[0]).intern());

        iconViews[2].setAlpha(0.3f);
        labelViews[2].setAlpha(0.3f);
        Object[] label2 = new Object[1];
        decodeCharArray(new char[]{}, 30826 + getApplicationInfo().targetSdkVersion, label2);
        labelViews[2].setText(((String) label2[0]).intern());

        iconViews[3].setAlpha(0.3f);
        iconViews[3].setImageResource(profileDetailSetting().getThirdRowIcons()[1]);
        labelViews[3].setAlpha(0.3f);
        Object[] label3 = new Object[1];
        decodeCharArray(new char[]{}, 10534 + getApplicationInfo().targetSdkVersion, label3);
        labelViews[3].setText(((String) label3[0]).intern());

        iconViews[4].setAlpha(0.3f);
        iconViews[4].setImageResource(profileDetailSetting().getFourthRowIcons()[0]);
        labelViews[4].setAlpha(0.3f);
        Object[] label4 = new Object[1];
        decodeIntArray(new int[]{}, android.os.Process.getGidForName("") + 10, label4);
        labelViews[4].setText(((String) label4[0]).intern());

        iconViews[5].setAlpha(0.3f);
        labelViews[5].setAlpha(0.3f);
        Object[] label5 = new Object[1];
        decodeCharArray(new char[]{}, 64319 - View.combineMeasuredStates(0, 0), label5);
        labelViews[5].setText(((String) label5[0]).intern());

        iconViews[6].setAlpha(0.3f);
        labelViews[6].setAlpha(0.3f);
        Object[] label6 = new Object[1];
        decodeCharArray(new char[]{}, 11600 + getApplicationInfo().targetSdkVersion, label6);
        labelViews[6].setText(((String) label6[0]).intern());

        iconViews[7].setAlpha(0.3f);
        labelViews[7].setAlpha(0.3f);
        Object[] label7 = new Object[1];
        decodeCharArray(new char[]{}, super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 57618, label7);
        labelViews[7].setText(((String) label7[0]).intern());

        iconViews[8].setAlpha(0.3f);
        labelViews[8].setAlpha(0.3f);
        Object[] label8 = new Object[1];
        decodeCharArray(new char[]{}, 33488 + getApplicationInfo().targetSdkVersion, label8);
        labelViews[8].setText(((String) label8[0]).intern());

        iconViews[9].setAlpha(0.3f);
        labelViews[9].setAlpha(0.3f);
        Object[] label9 = new Object[1];
        decodeIntArray(new int[]{}, TextUtils.getTrimmedLength("") + 8, label9);
        labelViews[9].setText(((String) label9[0]).intern());

        iconViews[10].setAlpha(0.3f);
        labelViews[10].setAlpha(0.3f);
        Object[] label10 = new Object[1];
        decodeIntArray(new int[]{}, getApplicationInfo().targetSdkVersion - 25, label10);
        labelViews[10].setText(((String) label10[0]).intern());

        iconViews[11].setAlpha(0.3f);
        iconViews[11].setImageResource(profileDetailSetting().getEleventhRowIcons()[0]);
        labelViews[11].setAlpha(0.3f);
        Object[] label11 = new Object[1];
        decodeCharArray(new char[]{}, 44967 + getPackageName().length(), label11);
        labelViews[11].setText(((String) label11[0]).intern());

        iconViews[12].setAlpha(0.3f);
        labelViews[12].setAlpha(0.3f);
        Object[] label12 = new Object[1];
        decodeCharArray(new char[]{}, 46933 + (ViewConfiguration.getTapTimeout() >> 16), label12);
        labelViews[12].setText(((String) label12[0]).intern());

        iconViews[13].setAlpha(0.3f);
        labelViews[13].setAlpha(0.3f);
        Object[] label13 = new Object[1];
        decodeIntArray(new int[]{}, 6 - (ViewConfiguration.getEdgeSlop() >> 16), label13);
        labelViews[13].setText(((String) label13[0]).intern());

        iconViews[14].setAlpha(0.3f);
        labelViews[14].setAlpha(0.3f);
        Object[] label14 = new Object[1];
        decodeIntArray(new int[]{}, super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 31, label14);
        labelViews[14].setText(((String) label14[0]).intern());

        int next = branchSeed + 67;
        branchCounter = next % 128;
        int next1 = next % 2;
    }

    private TextView createLabel(String text, View.OnClickListener listener) {
        TextView label = new TextView(this);
        label.setOnClickListener(listener);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setText(text);
        label.setTextColor(ContextCompat.getColor(this, R.color.cloverBlue));
        int i = branchCounter + 103;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return label;
        }
        int fault = 44 / 0;
        return label;
    }

    private void styleBubble(BubbleTextView bubble) {
        int i = branchSeed + 7;
        branchCounter = i % 128;
        int i1 = i % 2;
        bubble.setAllCaps(true);
        bubble.setMaxLines(1);
        bubble.setCornerRadius(context, Utilities.dpToPx(context, 16.0F));
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bubble.setGravity(Gravity.CENTER);
        bubble.setStroke(context, 0.5f, ContextCompat.getColor(context, R.color.cloverGrayLight));
        bubble.setClickable(true);
        Object[] fontName = new Object[1];
        decodeCharArray(new char[]{}, 24248 + getApplicationInfo().targetSdkVersion, fontName);
        bubble.setTypeface(Typeface.create(((String) fontName[0]).intern(), 0));
        bubble.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        bubble.setPressedColor(ContextCompat.getColor(this, R.color.btn_white_pressed));
        bubble.setPadding(
                Utilities.dpToPx(context, 13.0F),
                Utilities.dpToPx(context, 7.0F),
                Utilities.dpToPx(context, 13.0F),
                Utilities.dpToPx(context, 7.0F)
        );
        int next = branchSeed + 95;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private void showMessage(String title, String message) {
        int i = branchCounter + 93;
        branchSeed = i % 128;
        int i1 = i % 2;
        Utilities.showMessage(this, title, message);
        int next = branchCounter + 25;
        branchSeed = next % 128;
        int next1 = next % 2;
    }

    private void updateNotifyVisibility() {
        int i = branchSeed + 81;
        branchCounter = i % 128;
        int i1 = i % 2;
        if (SessionHelper.isNotifyHidden()) {
            int next = branchCounter + 91;
            branchSeed = next % 128;
            notifyBubble.setVisibility(next % 2 == 0 ? 120 : View.GONE);
            int after = branchSeed + 87;
            branchCounter = after % 128;
            if (after % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        notifyBubble.setVisibility(View.VISIBLE);
    }

    private void openSubscription() {
        Intent intent = new Intent(this, SubscriptionActivity.class)
                .setFlags(1 << 29);
        Object[] extraKey = new Object[1];
        decodeCharArray(new char[]{}, getApplicationInfo().targetSdkVersion + 20, extraKey);
        String key = ((String) extraKey[0]).intern();
        Object[] extraValue = new Object[1];
        decodeCharArray(new char[]{}, getApplicationInfo().targetSdkVersion + 63208, extraValue);
        startActivityForResult(intent.putExtra(key, ((String) extraValue[0]).intern()), 700);
        int next = branchSeed + 19;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 38 / 0;
        }
    }

    public void onSubscribeClick() {
        int i = branchCounter + 21;
        branchSeed = i % 128;
        int i1 = i % 2;
        openSubscription();
        int next = branchSeed + 41;
        branchCounter = next % 128;
        int next1 = next % 2;
    }

    private void updateBubbleVisibility() {
        int i = branchSeed + 69;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            primaryBubble.setVisibility(1);
        } else {
            primaryBubble.setVisibility(View.VISIBLE);
        }
    }

    private void loadProfile() {
        int i = branchSeed + 31;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            boolean wasLoading = loading;
            ((Object) null).hashCode();
            if (wasLoading) return;
        } else if (loading) {
            return;
        }
        loading = true;

        if (SessionHelper.getSession().getProfile().hasBoost()) {
            loading = false;
            Intent intent = new Intent(context, ProfileBoostActivity.class);
            Object[] extraKey = new Object[1];
            decodeCharArray(new char[]{}, 52 - (byte) KeyEvent.getModifierMetaStateMask(), extraKey);
            String key = ((String) extraKey[0]).intern();
            Object[] extraValue = new Object[1];
            decodeIntArray(new int[]{-933416120, -224788020}, Gravity.getAbsoluteGravity(0, 0) + 4, extraValue);
            startActivityForResult(intent.putExtra(key, ((String) extraValue[0]).intern()).setFlags(1 << 29), 701);
            return;
        }
        loadingBar.setVisibility(View.VISIBLE);
        new CloverAPI(this).fetchBoostStatus(new BoostStatusCallback(this));
        int next = branchCounter + 91;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    private void setContentVisible(boolean visible) {
        errorLayout.setVisibility(View.GONE);
        if (visible) {
            contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        int visibility = View.GONE;
        if (visible) {
            int i = branchCounter + 93;
            branchSeed = i % 128;
            int i1 = i % 2;
            visibility = View.VISIBLE;
            int next = branchCounter + 115;
            branchSeed = next % 128;
            int next1 = next % 2;
        }
        contentLayout.setVisibility(visibility);
    }

}
