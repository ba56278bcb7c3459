package co.calvotro.clover.More.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.R;

/**
 * Action menu for one user of the viewed-you list: message, view profile, report, and remove from the viewed-you list.
 * setUser must be called before the fragment is added; the callback hears of the removal.
 */
public class ViewedYouMenuFragment extends BasicMenuFragment {
    private ActivityUser user;
    private BaseCallback callback;
    private LinearLayout itemContainer;
    private View menuContainer;

    public ViewedYouMenuFragment() {
    }

    public void setUser(ActivityUser user) {
        this.user = user;
    }

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_passed, container, false);
        menuContainer = rootView.findViewById(R.id.menu_container);
        itemContainer = rootView.findViewById(R.id.item_container);
        // This menu shares the passed list's layout, so its block and favourite rows are hidden
        // here too.
        rootView.findViewById(R.id.menu_block).setVisibility(View.GONE);
        rootView.findViewById(R.id.menu_fav).setVisibility(View.GONE);
        animateMenuIn(itemContainer, menuContainer);

        // A tap outside the item rows closes the menu with no action.
        menuContainer.setOnClickListener(view -> hideMenu(itemContainer, menuContainer));
        rootView.findViewById(R.id.menu_message).setOnClickListener(view -> {
            hideMenu(itemContainer, menuContainer);
            Intent intent = new Intent(context, LaunchedMessageActivity.class);
            // With SINGLE_TOP, an activity of that class already on top gets the intent through
            // onNewIntent instead of a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("user_id", user.getUserId());
            ((AppCompatActivity) context).startActivityForResult(intent, 502);
        });
        rootView.findViewById(R.id.menu_view_profile).setOnClickListener(view -> {
            hideMenu(itemContainer, menuContainer);
            Intent intent = new Intent(context, ProspectsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("user_id", user.getUserId());
            ((AppCompatActivity) context).startActivityForResult(intent, 502);
        });
        rootView.findViewById(R.id.menu_report).setOnClickListener(view -> {
            hideMenu(itemContainer, menuContainer);
            Bundle args = new Bundle();
            // The report is filed as a profile report on this user.
            args.putString(ReportOption.menuType, "PROFILE");
            args.putString(ReportOption.userId, user.getUserId());
            ReportMenuFragment reportMenuFragment = new ReportMenuFragment();
            reportMenuFragment.setArguments(args);
            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, reportMenuFragment).addToBackStack(null).commit();
        });
        rootView.findViewById(R.id.menu_delete).setOnClickListener(view -> {
            hideMenu(itemContainer, menuContainer);
            remove();
        });
        return rootView;
    }

    private void remove() {
        // "viewed" names the list the user leaves; the reply is ignored, and the callback below
        // runs without waiting for it.
        new CloverAPI(context).removeUser(user.getUserId(), "viewed", new ApiCallback() {
            @Override
            public void onResponse(String response) {
            }
        });
        // The callback is optional; without one, only the server hears of the removal.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
