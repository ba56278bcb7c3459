/*
 * Shows the options menu for a prospect's profile inside ProspectsDetailActivity: block or
 * unblock, report, share by SMS and go premium. The go-premium item appears only for non-premium
 * users and only when block/report-only mode is off. Every action first calls onBackPressed on the
 * host to close the menu, then does its work. The profile is read from the host's profileUser
 * field through context, which the attach and create callbacks keep pointing at the host.
 */
package co.calvotro.clover.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.Activity.ProspectsDetailActivity$5;
import co.calvotro.clover.Activity.ProspectsDetailActivity$6;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProspectDetailMenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the host activity. It is set by whichever onAttach overload matches the SDK level,
     * before onCreateView runs, and is refreshed in onCreate and onActivityCreated.
     */
    private Context context;
    /**
     * When the "MENU_BLOCK_REPORT_ONLY" argument is true, the go-premium item is removed; it stays
     * false when no arguments are given.
     */
    private boolean blockReportOnly = false;

    View rootView;
    RelativeLayout slidePanel;
    RelativeLayout reportMenu;
    RelativeLayout blockMenu;
    RelativeLayout shareMenu;
    RelativeLayout goPremiumMenu;
    RelativeLayout menuBackground;
    ProfileUser profileUser;

    public ProspectDetailMenuFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload and the Activity overload each act only on their own side of API
        // 23, so context is assigned once per attach.
        if (Build.VERSION.SDK_INT >= 23) {
            this.context = context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            this.context = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 23) {
            if (getContext() != null) {
                context = getContext();
            }
        } else {
            if (getActivity() != null) {
                context = getActivity();
            }
        }

        Bundle args = getArguments();
        if (args != null) {
            blockReportOnly = args.getBoolean("MENU_BLOCK_REPORT_ONLY", false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            context = getContext();
        } else {
            context = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_prospect_detail_menu, container, false);

        // The host must be a ProspectsDetailActivity; any other host throws ClassCastException
        // here. profileUser is captured once per view creation.
        profileUser = ((ProspectsDetailActivity) context).profileUser;

        menuBackground = (RelativeLayout) rootView.findViewById(R.id.menu_background);
        slidePanel = (RelativeLayout) rootView.findViewById(R.id.slide_panel);
        blockMenu = (RelativeLayout) rootView.findViewById(R.id.block);
        reportMenu = (RelativeLayout) rootView.findViewById(R.id.report);
        shareMenu = (RelativeLayout) rootView.findViewById(R.id.share);
        goPremiumMenu = (RelativeLayout) rootView.findViewById(R.id.go_premium);

        Animation slideAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_slide_up);
        slidePanel.startAnimation(slideAnimation);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_fade_in);
        menuBackground.startAnimation(animation);

        ((RelativeLayout) rootView.findViewById(R.id.menu_container)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.block_text)).setText(profileUser.is_blocked() ? "Unblock" : "Block");
        // The block item was just labelled Unblock or Block from is_blocked at inflation. The
        // block click reads the same flag to choose which API call to make.
        blockMenu.setOnClickListener(this);
        reportMenu.setOnClickListener(this);
        shareMenu.setOnClickListener(this);

        // The go-premium item is removed from item_container for premium users and for
        // block/report-only menus; its listener is attached only when it stays.
        if (SessionHelper.isPremiumUser() || blockReportOnly) {
            ((LinearLayout) rootView.findViewById(R.id.item_container)).removeView(goPremiumMenu);
        } else {
            goPremiumMenu.setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.menu_container:
                // Skips the back press once the fragment is hidden or being removed, so a tap
                // during its exit does not pop a further entry.
                if (isVisible() && !isRemoving()) {
                    ((AppCompatActivity) context).onBackPressed();
                }
                break;
            case R.id.report:
                ((AppCompatActivity) context).onBackPressed();
                // The menu is popped first. Then ReportMenuFragment is added to activity_container
                // with a back stack entry, so back can close the report menu.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                Bundle args = new Bundle();
                args.putString(ReportOption.menuType, "PROFILE");
                args.putString(ReportOption.userId, profileUser.getUser_id());
                Fragment newFragment = new ReportMenuFragment();
                newFragment.setArguments(args);
                fragmentTransaction.add(R.id.activity_container, newFragment).addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.block:
                ((AppCompatActivity) context).onBackPressed();
                // The target state is the inverse of is_blocked. A blocked user is stored as false
                // in Global.blockStates and unblocked through the API; any other user is stored as
                // true and blocked. The state is recorded before the request is sent, with a
                // callback built from the host activity.
                if (context instanceof ProspectsDetailActivity) {
                    ProspectsDetailActivity prospectsDetailActivity = ((ProspectsDetailActivity) context);
                    CloverAPI cloverAPI = new CloverAPI(prospectsDetailActivity);



                    if(prospectsDetailActivity.profileUser.is_blocked())
                    {
                        Global.getInstance().blockStates.put(prospectsDetailActivity.profileUser.getUser_id(), false);
                        cloverAPI.unblockUser(prospectsDetailActivity.profileUser.getUser_id(), new ProspectsDetailActivity$5(prospectsDetailActivity));
                    }
                    else
                    {
                        Global.getInstance().blockStates.put(prospectsDetailActivity.profileUser.getUser_id(), true);
                        cloverAPI.blockUser(prospectsDetailActivity.profileUser.getUser_id(), new ProspectsDetailActivity$6(prospectsDetailActivity));
                    }
                }

                // isBlockAction mirrors the same choice: false for a user who is currently
                // blocked, true otherwise. It reads the fragment's profileUser, captured in
                // onCreateView.
                if (profileUser.is_blocked()) {
                    Global.getInstance().isBlockAction = false;
                } else {
                    Global.getInstance().isBlockAction = true;
                }
                break;
            case R.id.share:
                ((AppCompatActivity) context).onBackPressed();
                try {
                    // shareStarted is set before the SMS app launches.
                    Global.getInstance().shareStarted = true;
                    AppEvent.logSmsShareWithContent(profileUser.getUser_id());
                    DeviceSettings deviceSettings = DeviceSettings.getInstance();

                    String smsShareMessage = deviceSettings.smsShareTemplate;
                    // For example, the template "Meet <user_name>, ID <clover_id>" becomes "Meet
                    // Lee, ID 42" for a profile named Lee with id 42. formatShareMessage runs
                    // after this.
                    smsShareMessage = smsShareMessage.replace("<user_name>", profileUser.getName());
                    smsShareMessage = smsShareMessage.replace("<clover_id>", profileUser.getClover_id());

                    //Format the share message
                    smsShareMessage = Utilities.formatShareMessage(smsShareMessage);

                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);

                    // The bare "sms:" URI names no recipient, so the SMS app opens with only the
                    // body filled in.
                    smsIntent.setData(Uri.parse("sms:"));

                    //sms_body: The body of the SMS message
                    smsIntent.putExtra("sms_body", smsShareMessage);

                    // this parameter asks the SMS app to return once the message is sent
                    smsIntent.putExtra("exit_on_sent", true);

                    // Finally dispatch the intent
                    context.startActivity(smsIntent);
                } catch (Exception ex) {
                    // Any failure here is printed and logged, such as a null template or no app to
                    // handle the intent. The menu has already closed, and nothing else happens.
                    ex.printStackTrace();
                    BugReport.logError(ex);
                }
                break;
            case R.id.go_premium:
                ((AppCompatActivity) context).onBackPressed();
                // "Profile/Menu" is passed to the premium page as the source tag.
                Utilities.openPremiumPage(context, "Profile/Menu");
                break;
        }
    }
}
