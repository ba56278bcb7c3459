package co.calvotro.clover.Profile.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Slide-up menu of another user's profile (block or unblock, report, share, go premium). The
 * profile is read from the host OthersProfileActivity.
 */
public class OthersProfileMenuFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private ProfileUser profileUser;

    public OthersProfileMenuFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prospect_detail_menu, container, false);
        // The host must be OthersProfileActivity or this cast throws. The profile is read again
        // each time the view is created.
        profileUser = OthersProfileActivity.getProfileUser((OthersProfileActivity) context);

        RelativeLayout menuBackground = rootView.findViewById(R.id.menu_background);
        RelativeLayout slidePanel = rootView.findViewById(R.id.slide_panel);
        slidePanel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_slide_up));
        menuBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_fade_in));

        rootView.findViewById(R.id.menu_container).setOnClickListener(this);
        rootView.findViewById(R.id.block).setOnClickListener(this);
        rootView.findViewById(R.id.report).setOnClickListener(this);
        rootView.findViewById(R.id.share).setOnClickListener(this);
        // For premium users the go-premium row is removed from the layout, so it never gets a
        // click listener.
        if (SessionHelper.isPremium()) {
            ((LinearLayout) rootView.findViewById(R.id.item_container)).removeView(rootView.findViewById(R.id.go_premium));
        } else {
            rootView.findViewById(R.id.go_premium).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        final AppCompatActivity activity = (AppCompatActivity) context;
        int id = view.getId();
        if (id == R.id.menu_container) {
            // A tap on the backdrop pops only while the menu is shown and not already leaving.
            // This keeps a double tap from popping a second back-stack entry.
            if (isVisible() && !isRemoving()) {
                activity.onBackPressed();
            }
        } else if (id == R.id.report) {
            // Each action first closes the menu with a back press and then does its work.
            activity.onBackPressed();
            Bundle args = new Bundle();
            args.putString(ReportOption.menuType, "PROFILE");
            args.putString(ReportOption.userId, profileUser.getUser_id());
            Fragment reportFragment = new ReportMenuFragment();
            reportFragment.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.root_view, reportFragment).addToBackStack(null).commit();
        } else if (id == R.id.block) {
            activity.onBackPressed();
            // The old state is captured before the request. The shared block state is set to the
            // new value at once and restored to the old one on error. The profile's own flag
            // changes only on success.
            final boolean blocked = profileUser.isBlocked();
            Global.getInstance().blockStates.put(profileUser.getUser_id(), !blocked);
            Global.getInstance().isBlockAction = !blocked;
            ApiAskCallback callback = new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    // The reply is dropped once the activity is finishing, so neither state is
                    // touched then.
                    if (activity.isFinishing()) return;
                    ApiResponse.handleVoidResponse(activity, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            profileUser.setIs_blocked(!blocked);
                        }

                        @Override
                        public void onError(Object data, int error, String message) {
                            Global.getInstance().blockStates.put(profileUser.getUser_id(), blocked);
                        }
                    });
                }
            };
            // One callback serves both calls, because it flips relative to the captured state.
            if (blocked) {
                new CloverAPI(activity).unblockUser(profileUser.getUser_id(), callback);
            } else {
                new CloverAPI(activity).blockUser(profileUser.getUser_id(), callback);
            }
        } else if (id == R.id.share) {
            // Sharing reuses the activity's own share button rather than repeating its logic here.
            activity.onBackPressed();
            ((OthersProfileActivity) context).findViewById(R.id.share_profile).performClick();
        } else if (id == R.id.go_premium) {
            activity.onBackPressed();
            Utilities.openPremiumPage(context, "Profile/Menu");
        }
    }
}
