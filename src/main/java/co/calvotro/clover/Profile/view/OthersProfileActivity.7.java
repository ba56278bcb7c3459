package co.calvotro.clover.Profile.view;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.gift.GiftActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.FlowLayout;
import co.calvotro.clover.customviews.GlobalDialogs;

public class OthersProfileActivity extends BaseSessionActivity {

    // Control-flow counters stepped on every call; some parities lead into deliberate faults.
    static int branchCounter;
    static int branchMirror;

    ///////// VIEWS //////////
    private ConstraintLayout contentLayout;
    private AppCompatImageView profileImage;
    private AppCompatImageView coverImage;
    private RelativeLayout emptyLayout;
    private RelativeLayout statsLayout;
    private RelativeLayout infoLayout;
    private AppCompatImageView[] cardPhotos;
    private FlowLayout tagsLayout;

    ///////// INTERACTION VIEWS //////////
    private CarouselCircleButton likeButton;
    private AppCompatImageView likeIcon;
    private ImageButton optionsButton;

    ///////// USER DATA //////////
    private ProfileUser profileUser;
    private boolean isLoaded = false;
    private boolean isRefreshing = false;

    private void populateLinks(LinearLayout container) {
        int i = branchCounter + 83;
        branchMirror = i % 128;
        int children = tagsLayout.getChildCount();
        boolean none = children <= 0;
        if (!none) {
            int i2 = branchMirror + 117;
            branchCounter = i2 % 128;
        }
        container.setVisibility(none ? View.GONE : View.VISIBLE);
        if (tagsLayout.getChildCount() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        int i3 = branchCounter + 109;
        branchMirror = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    private void openConversation() {
        BaseUser user = new ActivityUser();
        user.setUserId(this.profileUser.getUserId());
        user.setName(this.profileUser.getName());
        user.setAvatar(this.profileUser.getAvatar());
        user.setStatus(this.profileUser.getStatus());
        Intent intent = new Intent(this, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Object[] sourceKey = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, sourceKey);
        intent = intent.putExtra(((String) sourceKey[0]).intern(), getClass().getSimpleName());
        Object[] userKey = new Object[1];
        decodeString(new byte[]{1, 1, 1, 1}, true, new int[]{}, userKey);
        startActivityForResult(intent.putExtra(((String) userKey[0]).intern(), user), 502);
        int i = branchCounter + 75;
        branchMirror = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void openGiftScreen() {
        int i = branchMirror + 81;
        branchCounter = i % 128;
        if (!SessionHelper.isGiftingEnabled()) {
            return;
        }
        BaseUser user = this.profileUser;
        Intent intent = new Intent(activityContext, GiftActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Object[] idKey = new Object[1];
        decodeString(new byte[]{}, true, new int[]{}, idKey);
        intent = intent.putExtra(((String) idKey[0]).intern(), user.getUserId());
        Object[] nameKey = new Object[1];
        decodeString(new byte[]{1, 1, 1, 0, 0, 0, 0, 0, 1}, false, new int[]{}, nameKey);
        intent = intent.putExtra(((String) nameKey[0]).intern(), user.getName());
        Object[] sourceKey = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, sourceKey);
        String sourceName = ((String) sourceKey[0]).intern();
        Object[] sourceValue = new Object[1];
        decodeString(new byte[]{0, 0, 1, 1, 1, 1, 1}, false, new int[]{}, sourceValue);
        intent = intent.putExtra(sourceName, ((String) sourceValue[0]).intern());
        Object[] firstCountKey = new Object[1];
        decodeString(new byte[]{1, 1, 1, 1, 1, 0, 1, 1, 1}, true, new int[]{}, firstCountKey);
        intent = intent.putExtra(((String) firstCountKey[0]).intern(), 0);
        Object[] secondCountKey = new Object[1];
        decodeXorString(new char[]{}, getApplicationInfo().targetSdkVersion - 32, secondCountKey);
        intent = intent.putExtra(((String) secondCountKey[0]).intern(), 0);
        Object[] thirdCountKey = new Object[1];
        decodeXorString(new char[]{}, getPackageName().length() - 15, thirdCountKey);
        startActivity(intent.putExtra(((String) thirdCountKey[0]).intern(), 0));
        int i2 = branchCounter + 7;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    private void refreshProfile() {
        int i = branchCounter + 95;
        branchMirror = i % 128;
        fetchProfile(this.profileUser.getUserId());
        playLikeAnimation();
        int i2 = branchMirror + 61;
        branchCounter = i2 % 128;
    }

    private void fetchProfile(String uid) {
        this.profileUser.markLoading();
        CloverAPI api = new CloverAPI(this);
        Object[] fieldsKey = new Object[1];
        decodeString(new byte[]{1, 0, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1}, true, new int[]{}, fieldsKey);
        api.fetchUserProfile(uid, ((String) fieldsKey[0]).intern(), new ApiCallback() {
            @Override
            public void onResponse(String json) {
                if (OthersProfileActivity.this.isFinishing()) {
                    return;
                }
                ApiResponse.parse(OthersProfileActivity.getResponseContext(OthersProfileActivity.this), json, new ApiResponseCallback() {
                    @Override
                    public void onError(Object error, int status, String msg) {
                        handleError((Void) error, status, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((Void) result);
                    }

                    public void handleSuccess(Void result) {
                        OthersProfileActivity.setProfileLoaded(OthersProfileActivity.this, true);
                    }

                    public void handleError(Void error, int status, String msg) {
                        if (status == 4012) {
                            return;
                        }
                        OthersProfileActivity.getProfileUser(OthersProfileActivity.this).markLoadFailed();
                        if (!OthersProfileActivity.this.isFinishing()) {
                            GlobalDialogs.getInstance().showErrorDialog(OthersProfileActivity.getDialogContext(OthersProfileActivity.this), status, msg, true);
                        }
                    }
                });
            }
        });
        int i = branchCounter + 119;
        branchMirror = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    final void playLikeAnimation() {
        likeButton.setVisibility(View.GONE);
        likeButton.setEnabled(false);
        likeIcon.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.like_button_clicked);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                OthersProfileActivity.getLikeIcon(OthersProfileActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        likeIcon.startAnimation(anim);
        int i = branchMirror + 13;
        branchCounter = i % 128;
    }

    private void reportEvent(String event, String category) {
        int i = branchCounter + 23;
        branchMirror = i % 128;
        Utilities.trackEvent(activityContext, event, category);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static boolean isInStoredList(String myId) {
        String list = SessionHelper.getSession().getStoredIdList();
        if (myId != null) {
            int i = branchMirror + 85;
            branchCounter = i % 128;
            if (list != null) {
                int i2 = branchCounter + 13;
                branchMirror = i2 % 128;
                if (!list.isEmpty()) {
                    Object[] separator = new Object[1];
                    decodeString(new byte[]{0}, false, new int[]{}, separator);
                    for (String s : list.split(((String) separator[0]).intern())) {
                        if (myId.equals(s)) {
                            int i3 = branchCounter + 11;
                            branchMirror = i3 % 128;
                            if (i3 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return true;
                        }
                        int i4 = branchMirror + 99;
                        branchCounter = i4 % 128;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    final void hideLayouts() {
        int i = branchCounter + 75;
        branchMirror = i % 128;
        emptyLayout.setVisibility(View.GONE);
        statsLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        int i2 = branchMirror + 75;
        branchCounter = i2 % 128;
    }

    private void showPlaceholder() {
        int i = branchCounter + 33;
        branchMirror = i % 128;
        hideLayouts();
        emptyLayout.setVisibility(View.VISIBLE);
        int i2 = branchMirror + 67;
        branchCounter = i2 % 128;
    }

    final void showStats() {
        int i = branchCounter + 55;
        branchMirror = i % 128;
        hideLayouts();
        statsLayout.setVisibility(View.VISIBLE);
        int i2 = branchCounter + 65;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    private void showInfo() {
        int i = branchMirror + 25;
        branchCounter = i % 128;
        hideLayouts();
        infoLayout.setVisibility(View.VISIBLE);
    }

    private boolean checkAndShowDialog() {
        if (profileUser.isBlocked()) {
            GlobalDialogs.getInstance().showUserUnavailableDialog(activityContext, true);
            int i = branchCounter + 49;
            branchMirror = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return true;
        }
        if (profileUser.isDeactivated()) {
            GlobalDialogs.getInstance().showUserUnavailableDialog(activityContext, false);
            return true;
        }
        int i = branchCounter + 49;
        branchMirror = i % 128;
        if (i % 2 == 0) {
            int trap = 99 / 0;
        }
        return false;
    }

    private void showDialog(int code, String msg) {
        int i = branchCounter + 93;
        branchMirror = i % 128;
        GlobalDialogs.getInstance().showErrorDialog(this, code, msg, true);
        int i2 = branchCounter + 29;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 37 / 0;
        }
    }

}
