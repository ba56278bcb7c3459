package co.calvotro.clover.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverAPI;

/**
 * Action menu for one user of the same-interest list: message, view profile, block and report.
 * setUser must be called before the fragment is added.
 */
public class InterestUserListMenuFragment extends BasicMenuFragment {
    private ActivityUser user;
    private String userId;
    private String username;
    private RelativeLayout menuContainer;
    private LinearLayout itemContainer;

    /**
     * The framework needs this empty constructor to recreate the fragment. A recreated fragment
     * has no user set.
     */
    public InterestUserListMenuFragment() {
    }

    public void setUser(ActivityUser user) {
        this.user = user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation user is null, so the id and name come from saved state. A fresh start
        // with no saved state needs setUser to have been called.
        if (user == null && savedInstanceState != null) {
            userId = savedInstanceState.getString("user_id");
            username = savedInstanceState.getString("username");
        } else {
            userId = user.getUserId();
            username = user.getName();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("user_id", userId);
        outState.putString("username", username);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mixer_attendee_list_menu, container, false);
        menuContainer = rootView.findViewById(R.id.menu_container);
        itemContainer = rootView.findViewById(R.id.item_container);
        ((TextView) rootView.findViewById(R.id.tv_menu_message)).setText("Message " + username);
        ((TextView) rootView.findViewById(R.id.tv_menu_view_profile)).setText("View " + username + "'s Profile");
        ((TextView) rootView.findViewById(R.id.tv_menu_block)).setText("Block " + username);
        ((TextView) rootView.findViewById(R.id.tv_menu_report)).setText("Report " + username);
        // The layout is shared with another menu; its favourite and kick rows do not apply here.
        rootView.findViewById(R.id.item_menu_fav).setVisibility(View.GONE);
        rootView.findViewById(R.id.item_menu_kick).setVisibility(View.GONE);
        animateMenuIn(itemContainer, menuContainer);

        // A tap on the backdrop outside the items closes the menu.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);
            }
        });
        rootView.findViewById(R.id.item_menu_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);
                // context must be an AppCompatActivity. The result of request 502 goes to that
                // activity, not to this fragment.
                Intent intent = new Intent(context, LaunchedMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("user_id", userId);
                ((AppCompatActivity) context).startActivityForResult(intent, 502);
            }
        });
        rootView.findViewById(R.id.item_menu_view_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);
                // The current user's own row opens their own profile screen, which takes no id.
                if (SessionHelper.getUserId().equals(userId)) {
                    context.startActivity(new Intent(context, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else {
                    Intent intent = new Intent(context, ProspectsDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("user_id", userId);
                    ((AppCompatActivity) context).startActivityForResult(intent, 502);
                }
            }
        });
        rootView.findViewById(R.id.item_menu_block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);
                // The answer to the block call is not handled here.
                new CloverAPI(context).blockUserSilently(userId);
            }
        });
        rootView.findViewById(R.id.item_menu_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);
                Bundle args = new Bundle();
                args.putString(ReportOption.menuType, "PROFILE");
                args.putString(ReportOption.userId, userId);
                ReportMenuFragment reportMenuFragment = new ReportMenuFragment();
                // Added over the whole content and put on the back stack, so Back removes the
                // report menu.
                reportMenuFragment.setArguments(args);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, reportMenuFragment).addToBackStack(null).commit();
            }
        });
        return rootView;
    }
}
