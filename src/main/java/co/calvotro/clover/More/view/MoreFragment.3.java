package co.calvotro.clover.More.view;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.customviews.RowTextView;

public class MoreFragment
        extends BasicFragment
        implements BaseParamCallback {
    // Rolling counters, updated on every call
    static int stateIndex;
    static int stateOffset;
    private RowTextView deleteRow;
    private RowTextView referFriendRow;
    private RowTextView accountIdRow;
    private RowTextView deactivateRow;
    private RowTextView legalRow;
    private AppCompatTextView lifetimeGemsText;
    private AppCompatTextView modsText;
    private RowTextView passwordRow;
    private RowTextView vipLoungeRow;
    private AppCompatTextView boostRemainingTimeText;
    private AppCompatImageView logoImage;
    private AppCompatTextView followerText;
    private AppCompatTextView accountNameDetail;
    private AppCompatTextView viewedYouText;
    private AppCompatTextView profileCompletePercentText;
    private AppCompatImageView viewedYouBadge;
    private View profileContainer;
    private RowTextView privacyRow;
    private RowTextView notificationsRow;
    private AppCompatImageView followerBadge;
    private AppCompatTextView accountEmailDetail;
    private AppCompatTextView profileNameText;
    private AppCompatTextView accountIdDetail;
    private AppCompatImageView profileVipIcon;
    private RowTextView accountNameRow;
    private RowTextView faveRow;
    private AppCompatImageView profileImage;
    private AppCompatImageView profileBadge;
    private RowTextView restorePurchaseRow;
    private TextView boostText;


    private RowTextView feedbackRow;
    private RowTextView emailRow;
    private RowTextView blockedUsersRow;
    private View boostView;
    private AppCompatImageView vipLoungeBadge;
    private ProgressBar boostProgress;

    private RowTextView earnBonusGemsRow;
    private AppCompatImageView boostIcon;
    private RowTextView filterRow;
    private AppCompatTextView versionNameText;

    private AppCompatTextView titleShareText;

    private View boostUnderlineView;
    private RowTextView supportRow;
    private AppCompatTextView paymentPinCodeText;
    private RowTextView rateUsRow;
    ProgressBar restorePurchasesProgress;
    private ProgressBar paymentPinProgress;
    private RowTextView logoutRow;
    private RowTextView premiumRow;
    private RowTextView gemsRow;
    private AppCompatTextView passedText;
    private final int fragmentMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = stateIndex + 31;
        stateOffset = i % 128;
        int i1 = i % 2;
        View inflate = inflater.inflate(R.layout.fragment_more, container, false);
        this.profileContainer = inflate.findViewById(R.id.container_profile);
        this.profileImage = (AppCompatImageView) inflate.findViewById(R.id.iv_profile);
        this.profileNameText = (AppCompatTextView) inflate.findViewById(R.id.tv_profile);
        this.profileVipIcon = (AppCompatImageView) inflate.findViewById(R.id.iv_profile_vip);
        this.profileCompletePercentText = (AppCompatTextView) inflate.findViewById(R.id.tv_profile_complete_percent);
        this.profileBadge = (AppCompatImageView) inflate.findViewById(R.id.iv_badge_profile);
        this.earnBonusGemsRow = (RowTextView) inflate.findViewById(R.id.tv_earn_bonus_gems);
        this.filterRow = (RowTextView) inflate.findViewById(R.id.tv_filter);
        this.premiumRow = (RowTextView) inflate.findViewById(R.id.tv_premium);
        this.boostView = inflate.findViewById(R.id.view_boost);
        this.boostIcon = (AppCompatImageView) inflate.findViewById(R.id.iv_boost);
        this.boostText = (TextView) inflate.findViewById(R.id.tv_boost);
        this.boostRemainingTimeText = (AppCompatTextView) inflate.findViewById(R.id.tv_boost_remaining_time);
        this.boostProgress = (ProgressBar) inflate.findViewById(R.id.pb_boost);
        this.boostUnderlineView = inflate.findViewById(R.id.view_underline_boost);
        this.gemsRow = (RowTextView) inflate.findViewById(R.id.tv_gems);
        this.lifetimeGemsText = (AppCompatTextView) inflate.findViewById(R.id.tv_lifetime_gems);

        this.vipLoungeRow = (RowTextView) inflate.findViewById(R.id.tv_vip_lounge);
        this.vipLoungeBadge = (AppCompatImageView) inflate.findViewById(R.id.iv_badge_vip_lounge);
        this.faveRow = (RowTextView) inflate.findViewById(R.id.tv_fave);
        this.passedText = (AppCompatTextView) inflate.findViewById(R.id.tv_passed);
        this.viewedYouText = (AppCompatTextView) inflate.findViewById(R.id.tv_viewed_you);
        this.viewedYouBadge = (AppCompatImageView) inflate.findViewById(R.id.iv_badge_viewed_you);
        this.followerText = (AppCompatTextView) inflate.findViewById(R.id.tv_follower);
        this.followerBadge = (AppCompatImageView) inflate.findViewById(R.id.iv_badge_follower);
        this.modsText = (AppCompatTextView) inflate.findViewById(R.id.tv_mods);


        this.titleShareText = (AppCompatTextView) inflate.findViewById(R.id.tv_title_share);
        this.rateUsRow = (RowTextView) inflate.findViewById(R.id.tv_rate_us);
        this.referFriendRow = (RowTextView) inflate.findViewById(R.id.tv_refer_friend);
        this.accountIdRow = (RowTextView) inflate.findViewById(R.id.tv_account_id);
        this.accountIdDetail = (AppCompatTextView) inflate.findViewById(R.id.tv_account_id_detail);
        this.accountNameRow = (RowTextView) inflate.findViewById(R.id.tv_account_name);
        this.accountNameDetail = (AppCompatTextView) inflate.findViewById(R.id.tv_account_name_detail);
        this.emailRow = (RowTextView) inflate.findViewById(R.id.tv_account_email);
        this.accountEmailDetail = (AppCompatTextView) inflate.findViewById(R.id.tv_account_email_detail);
        this.passwordRow = (RowTextView) inflate.findViewById(R.id.tv_account_password);
        this.notificationsRow = (RowTextView) inflate.findViewById(R.id.tv_account_notifications);
        this.privacyRow = (RowTextView) inflate.findViewById(R.id.tv_account_privacy);
        this.blockedUsersRow = (RowTextView) inflate.findViewById(R.id.tv_account_blocked_user);
        this.paymentPinCodeText = (AppCompatTextView) inflate.findViewById(R.id.tv_account_payment_pin_code);
        this.legalRow = (RowTextView) inflate.findViewById(R.id.tv_legal);
        this.supportRow = (RowTextView) inflate.findViewById(R.id.tv_support);
        this.feedbackRow = (RowTextView) inflate.findViewById(R.id.tv_feedback);
        this.restorePurchaseRow = (RowTextView) inflate.findViewById(R.id.tv_restore_purchase);
        this.restorePurchasesProgress = (ProgressBar) inflate.findViewById(R.id.pb_restore_purchases);
        this.paymentPinProgress = (ProgressBar) inflate.findViewById(R.id.pb_payment_pin);
        this.logoutRow = (RowTextView) inflate.findViewById(R.id.tv_logout);
        this.logoImage = (AppCompatImageView) inflate.findViewById(R.id.iv_logo);
        this.versionNameText = (AppCompatTextView) inflate.findViewById(R.id.tv_version_name);
        this.versionNameText.setText(Config.getVersionName());
        this.deactivateRow = (RowTextView) inflate.findViewById(R.id.tv_deactivate);
        this.deleteRow = (RowTextView) inflate.findViewById(R.id.tv_delete);
        int i2 = stateOffset + 121;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i = stateIndex + 79;
        stateOffset = i % 128;
        int i1 = i % 2;
        super.onViewCreated(view, savedInstanceState);
        bindSessionData();
        setupListeners();
        onCallback(Integer.valueOf(3));
        try {
            int i2 = stateIndex + 71;
            stateOffset = i2 % 128;
            int i3 = i2 % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    private void bindSessionData() {
        boolean isLoggedOut = SessionHelper.isLoggedOut();
        if (isLoggedOut) {
            return;
        }
        boolean isPremium = SessionHelper.isPremium();
        String fullName = SessionHelper.getUserName();
        if (fullName != null && !fullName.trim().isEmpty()) {
            SpannableStringBuilder nameText = new SpannableStringBuilder();
            // Names longer than 20 characters are cut to their first 17
            if (fullName.length() > 20) {
                StringBuilder sb = new StringBuilder().append(fullName.substring(0, 17));
                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
                byte key = (byte) (Color.rgb(0, 0, 0) + 16777312);
                char[] chars = {'\u3614', '\u3614', '\u3614'};
                Object[] result = new Object[1];
                decodeString(length, key, chars, result);
                fullName = sb.append(((String) result[0]).intern()).toString();
            }
            nameText.append(fullName);
            this.profileNameText.setText(nameText);

            this.accountNameDetail.setText(SessionHelper.getUserName());
            nameText.clear();
            if (!SessionHelper.isProfileComplete()) {
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 2;
                float floatVal = TypedValue.complexToFloat(0);
                byte key = (byte) (58 - (floatVal > 0.0f ? 1 : (floatVal == 0.0f ? 0 : -1)));
                char[] chars = {'\u35f4', '\u35f4'};
                Object[] result = new Object[1];
                decodeString(length, key, chars, result);
                SpannableStringBuilder percentText = nameText.append(((String) result[0]).intern())
                        .append(String.valueOf(SessionHelper.getProfileCompletion()));

                int length2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
                long val = ExpandableListView.getPackedPositionForChild(0, 0);
                byte key2 = (byte) (12 - (val < 0L ? -1 : (val == 0L ? 0 : 1)));
                char[] chars2 = {};
                Object[] result2 = new Object[1];
                decodeString(length2, key2, chars2, result2);
                percentText.append(((String) result2[0]).intern());

                this.profileCompletePercentText.setVisibility(0);
                this.profileCompletePercentText.setText(nameText);
                this.profileBadge.setVisibility(0);
            } else {
                this.profileCompletePercentText.setVisibility(8);
                this.profileCompletePercentText.setText("");
                this.profileBadge.setVisibility(8);
            }
        }
        vipIcon: {
            if (SessionHelper.getUser().isVip()) {
                int i2 = stateIndex + 53;
                stateOffset = i2 % 128;
                if (i2 % 2 != 0) {
                    boolean isBlackVip = SessionHelper.getUser().isBlackVip();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (isBlackVip) {
                        this.profileVipIcon.setVisibility(0);
                        this.profileVipIcon.setImageResource(R.drawable.ic_vip_black_outline_no);
                        break vipIcon;
                    }
                } else if (SessionHelper.getUser().isBlackVip()) {
                    this.profileVipIcon.setVisibility(0);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_black_outline_no);
                    break vipIcon;
                }
                if (SessionHelper.getUser().isGoldVip()) {
                    int i6 = stateIndex + 39;
                    stateOffset = i6 % 128;
                    int i7 = i6 % 2;
                    this.profileVipIcon.setVisibility(0);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_gold_outline_no);
                } else if ((SessionHelper.getUser().isSilverVip() ? 90 : 43) != 43) {
                    this.profileVipIcon.setVisibility(0);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_silver_outline_no);
                } else if (SessionHelper.getUser().isBronzeVip()) {
                    int i4 = stateIndex + 95;
                    stateOffset = i4 % 128;
                    int i5 = i4 % 2;
                    this.profileVipIcon.setVisibility(0);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_bronze_outline_no);
                } else {
                    this.profileVipIcon.setImageDrawable(null);
                    this.profileVipIcon.setVisibility(8);
                }
            } else {
                this.profileVipIcon.setImageDrawable(null);
                this.profileVipIcon.setVisibility(8);
            }
        }
        updateBadges();
        int showBonusGems;
        if (SessionHelper.getUser().getPrimaryBonusState() != 1
                && SessionHelper.getUser().getSecondaryBonusState() != 1) {
            int i3 = stateOffset + 93;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0 ? SessionHelper.getUser().getTertiaryBonusState() != 1
                    : (SessionHelper.getUser().getTertiaryBonusState() == 1 ? 1 : 0) != 1) {
                showBonusGems = 0;
            } else {
                showBonusGems = 1;
            }
        } else {
            showBonusGems = 1;
        }
        this.earnBonusGemsRow.setVisibility(showBonusGems != 0 ? 0 : 8);
        if (!isPremium) {
            this.premiumRow.setVisibility(0);
        } else {
            this.premiumRow.setVisibility(8);
        }
        this.boostView.setVisibility(0);
        this.boostIcon.setVisibility(0);
        this.boostText.setVisibility(0);
        this.boostRemainingTimeText.setVisibility(0);
        this.boostProgress.setVisibility(8);
        this.boostUnderlineView.setVisibility(0);
        updateStatusColor();
        if (SessionHelper.getUser().getLifetimeGems() > 0) {
            this.lifetimeGemsText.setVisibility(0);
            this.lifetimeGemsText.setText(SessionHelper.getUser().getLifetimeGemsText());
        }

        this.vipLoungeBadge.setVisibility(Global.getInstance().getNotificationCount().getVipLoungeCount() <= 0 ? 4 : 0);
        if ((DeviceSettings.getInstance().isShareEnabled() ? 34 : 95) != 95) {
            this.titleShareText.setVisibility(0);
            this.rateUsRow.setVisibility(0);
            if (SessionHelper.getUser().getReferralCount() >= 10) {
                this.referFriendRow.setVisibility(8);
            } else {
                this.referFriendRow.setVisibility(0);
                int i4 = stateIndex + 29;
                stateOffset = i4 % 128;
                int i5 = i4 % 2;
            }
        } else {
            this.titleShareText.setVisibility(8);
            this.rateUsRow.setVisibility(8);
            this.referFriendRow.setVisibility(8);
        }
        String fullId = SessionHelper.getUser().getAccountId();
        if ((fullId != null) && !fullId.trim().isEmpty()) {
            this.accountIdDetail.setText(fullId);
        }
        String email = SessionHelper.getUser().getEmail();
        if (email != null && !email.trim().isEmpty()) {
            this.accountEmailDetail.setText(email);
        }
        passwordRow: {
            if ((!SessionHelper.getUser().isPasswordless() ? 68 : 88) == 68) {
                int i6 = stateOffset + 43;
                stateIndex = i6 % 128;
                if (i6 % 2 == 0) {
                    boolean isSocialLogin = SessionHelper.getUser().isSocialLogin();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (isSocialLogin) {
                        this.passwordRow.setVisibility(8);
                        break passwordRow;
                    }
                } else if (SessionHelper.getUser().isSocialLogin()) {
                    this.passwordRow.setVisibility(8);
                    break passwordRow;
                }
                if (SessionHelper.getUser().isExternalLogin()) {
                    this.passwordRow.setVisibility(8);
                }
            } else {
                this.passwordRow.setVisibility(8);
            }
        }
        if (SessionHelper.getSettings().isPaymentPinEnabled()) {
            this.paymentPinCodeText.setVisibility(0);
        } else {
            this.paymentPinCodeText.setVisibility(8);
        }
        this.filterRow.setVisibility(0);
        this.passedText.setVisibility(0);
        this.privacyRow.setVisibility(0);
    }

}
