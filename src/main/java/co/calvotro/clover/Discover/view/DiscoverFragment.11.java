package co.calvotro.clover.Discover.view;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;
import java.util.ArrayList;

public class DiscoverFragment extends BasicFragment {
    static int branchCounter;
    static int branchIndex;
    private int positionRemoved;
    private ArrayList<ProfileUser> profiles;
    private CarouselPhotoAdapter photoAdapter;

    private ImageButton refreshButton;
    private RelativeLayout errorLayout;
    private RelativeLayout noResultsLayout;
    private RelativeLayout emptyLayout;
    private ConstraintLayout contentLayout;
    private ConstraintLayout footerLayout;
    private RelativeLayout loadingLayout;
    private AppCompatImageView iconView;
    private CloverButton secondaryButton, primaryButton;
    private AnimatorSet animatorSet;
    private final long createdAt;
    private final int pageSize;

    /**
     * The bubble is styled as a single, centred, upper-case line at 13sp with a 16dp corner radius
     * and 13dp by 7dp padding. It is clickable, with a pressed colour, so it reacts to taps.
     */
    private void styleBubble(BubbleTextView bubble) {
        bubble.setAllCaps(true);
        bubble.setMaxLines(1);
        bubble.setCornerRadius(context, Utilities.dpToPx(context, 16f));
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        bubble.setStroke(context, 0.5f, ContextCompat.getColor(context, R.color.cloverGrayLight));
        bubble.setClickable(true);
        // The typeface family name is decoded at runtime.
        char key = (char) (61230 - TextUtils.lastIndexOf("", '0'));
        int span = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
        long elapsed = SystemClock.elapsedRealtime();
        int shift = 12 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(key, span, shift, result);
        // The typeface is set after the text size and colours, and only the family name varies at
        // runtime. The style is always NORMAL.
        bubble.setTypeface(Typeface.create(((String) result[0]).intern(), Typeface.NORMAL));
        bubble.setPressedColor(ContextCompat.getColor(context, R.color.btn_white_pressed));
        bubble.setPadding(Utilities.dpToPx(context, 13f), Utilities.dpToPx(context, 7f),
                Utilities.dpToPx(context, 13f), Utilities.dpToPx(context, 7f));
    }

    /**
     * Returns false when the stored session list is null or empty. Otherwise the list is split and
     * the recipient must equal one entry exactly; case and surrounding spaces count.
     */
    private static boolean isInSessionList(String recipient) {
        String sessionEmails = SessionHelper.getInstance().getSessionEmails();
        boolean exists = false;
        if (sessionEmails == null) return false;
        if (!sessionEmails.equals("")) {
            // The separator is decoded at runtime.
            int[] separatorData = {-1678619286, -1045041573};
            int separatorLength = 1 - KeyEvent.getDeadChar(0, 0);
            Object[] separator = new Object[1];
            decodeBlocks(separatorData, separatorLength, separator);
            // The session list is read a second time here instead of reusing sessionEmails, so the
            // split uses the current stored value.
            String[] sessionList = SessionHelper.getInstance().getSessionEmails().split(((String) separator[0]).intern());
            for (String aSessionList : sessionList) {
                if (recipient.equals(aSessionList)) {
                    exists = true;
                    break;
                }
            }
        }
        return exists;
    }

    /**
     * Returns null when there is no first profile.
     */
    public String getUserName() {
        BaseUser baseUser = getFirstProfile();
        if (baseUser != null) return baseUser.getName();
        else return null;
    }

    /**
     * Returns null when the list is null or empty, so callers must check for null before using the
     * result.
     */
    public ProfileUser getFirstProfile() {
        ProfileUser profile = null;
        if (profiles != null) {
            if (!profiles.isEmpty()) {
                profile = profiles.get(0);
            }
        }
        return profile;
    }

    /**
     * The value is passed straight to Utilities.storeValue under the given key in this fragment's
     * context.
     */
    final void saveSetting(String setting, String value) {
        Utilities.storeValue(context, setting, value);
    }

    private boolean handleDialogState() {
        boolean dialogShown = false;
        // An active profile takes precedence over online and marks the dialog as shown; an
        // online-only profile records it as not shown. Returns false only when the first profile
        // is neither active nor online.
        if (getFirstProfile().isActive()) {
            GlobalDialogs.getInstance().setDialogShown(context, true);
            dialogShown = true;
        } else {
            if (getFirstProfile().isOnline()) {
                GlobalDialogs.getInstance().setDialogShown(context, false);
                dialogShown = true;
            }
        }
        return dialogShown;
    }

    private boolean checkLocationPermission() {
        ((HomeActivity) context).refreshFragmentsState(true);
        // The permission name is decoded at runtime.
        int[] permissionData = {-1460098124, 1498170370, 443275846, -1613547955, 46084783, -1927367338, 1757996194,
                -1516644356, 253405272, 1433676462, 424363659, -1223497528, 1218554038, 282885626, 1098894305,
                -2121735237, -1486937835, -29609201, -283587150, -1804397433, 940412803, -1808132130};
        int permissionLength = 41 - KeyEvent.normalizeMetaState(0);
        Object[] permission = new Object[1];
        decodeBlocks(permissionData, permissionLength, permission);
        // Any result other than 0 (PERMISSION_GRANTED) requests the location permissions with
        // request code 25, so the outcome arrives in the permission result callback rather than
        // here. It returns true because an extra step is pending.
        if (ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) != 0) {
            requestPermissions(BaseActivity.locationPermissions, 25);
            return true;
        } else {
            // The permission is granted but location services are off, so a dialog asks the user
            // to open the settings. It returns true so callers treat this as still pending.
            if (!LocationHelper.isLocationEnabled()) {
                // Any dialog queued in GlobalDialogs is cleared first, so this one is the only one
                // shown.
                GlobalDialogs.getInstance().clear();
                CloverDialog.Builder builder = new CloverDialog.Builder(context).setMessage("We recommend enabling GPS with high accuracy mode to help Petalwise find potential matches in your area");
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openLocationSettings();
                    }
                };
                int[] positiveData = {606289815, 701196344, -310100932, 114112385};
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int positiveLength = 8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] positiveText = new Object[1];
                decodeBlocks(positiveData, positiveLength, positiveText);
                builder = builder.setPositiveButton(((String) positiveText[0]).intern(), positiveListener);
                DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((HomeActivity) context).refreshFragmentsState(false);
                        // On decline, the home screen is told no refresh is pending and this
                        // fragment's loading state is updated.
                        DiscoverFragment.updateLoadingState(DiscoverFragment.this, true);
                    }
                };
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 39165);
                int span = ExpandableListView.getPackedPositionType(0L) + 6;
                long elapsed = SystemClock.elapsedRealtime();
                int shift = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 88;
                Object[] negativeText = new Object[1];
                decodeString(key, span, shift, negativeText);
                final CloverDialog dialog = builder.setNegativeButton(((String) negativeText[0]).intern(), negativeListener).create();
                GlobalDialogs.getInstance().show(dialog);
                return true;
            }
            ((HomeActivity) context).refreshFragmentsState(false);
            return false;
        }
    }

    private void openLocationSettings() {
        boolean isLocationConfirmed = true;
        // The flag is set before the settings screen is launched, so it is already true if the
        // launch fails and the fallback runs.
        Global.getInstance().locationRequested = isLocationConfirmed;
        // If the first action cannot be started, the catch block launches a second action. Both
        // use request code 20, so the result handler sees the same code whichever screen opened.
        try {
            // The settings action is decoded at runtime.
            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 43267);
            float minVolume = AudioTrack.getMinVolume();
            int span = 41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int shift = 95 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] action = new Object[1];
            decodeString(key, span, shift, action);
            Intent intent = new Intent(((String) action[0]).intern());
            // Flags are reset to 0, so the settings screen opens with default launch behaviour.
            intent.setFlags(0);
            startActivityForResult(intent, 20);
        } catch (Exception e) {
            e.printStackTrace();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) (11904 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            float length = PointF.length(0.0F, 0.0F);
            int span = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25;
            int shift = (ViewConfiguration.getTouchSlop() >> 8) + 136;
            Object[] action = new Object[1];
            decodeString(key, span, shift, action);
            Intent intent = new Intent(((String) action[0]).intern());
            intent.setFlags(0);
            startActivityForResult(intent, 20);
        }
    }

    /**
     * Shows only the refresh button and hides every other state layout, including content and
     * footer. The show methods below call this first, so at most one state layer is visible at a
     * time.
     */
    final void showRefreshState() {
        refreshButton.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noResultsLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Passing false leaves only the refresh button visible; true adds the no-results layout on top
     * of it.
     */
    private void showNoResults(boolean show) {
        showRefreshState();
        if (show) {
            noResultsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing false clears the loading state, leaving the refresh button as the only visible
     * layer.
     */
    private void setLoadingVisible(boolean isLoading) {
        showRefreshState();
        if (isLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The error layout is shown together with the refresh button so the user can retry. Passing
     * false hides it.
     */
    private void setErrorVisible(boolean isError) {
        showRefreshState();
        if (isError) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
