/*
 * Shows a two-option bottom menu for one entry of the available-dates list, picked by the
 * "date_pos_from_list" argument. onCreate looks up the user at that position and removes this
 * fragment if the position is missing or the user is absent or invalid. onCreateView repeats that
 * check before it wires any views. The suggest option opens DatesSuggestActivity for a result
 * through the fragment tagged "Dates". The other option posts the user's id to "ondemand/set_date"
 * and, on success or on error code 8014, asks that same Dates fragment to refresh the item at the
 * same position.
 */
package co.calvotro.clover.Dates.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.C.DatesConstants;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.DODObject;
import co.calvotro.clover.ModelClasses.DODUser;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import java.util.TreeMap;

public class DatesSuggestMenuFragment extends BasicMenuFragment {

    private TextView suggestTextView;
    private TextView letUserTextView;

    RelativeLayout menuContainer;
    LinearLayout itemContainer;

    DatesFragment datesFragment;

    DODUser user;

    /**
     * Index into DODObject.getAvailable(); -1 means no usable argument was given, which makes
     * onCreate remove the fragment.
     */
    int datePosition;

    {
        // Instance initializer, so the inherited screenName is set during construction, before any
        // lifecycle callback runs.
        screenName = "Dates/Available/Menu";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing Bundle or a missing key both fall back to -1.
        datePosition = getArguments() != null ? getArguments().getInt("date_pos_from_list", -1) : -1;

        if (datePosition >= 0) {
            user = DODObject.getAvailable().getUser(datePosition);
        }

        // The removal is only committed here; the fragment's later callbacks can still run, so
        // onCreateView repeats these three checks and returns the bare layout with no listeners
        // when they fail.
        if (datePosition < 0 || user == null || !user.isValid()) {
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_dates_suggest, container, false);

        if (datePosition >= 0 && user != null && user.isValid()) {

            menuContainer = view.findViewById(R.id.menu_container);
            itemContainer = view.findViewById(R.id.item_container);
            suggestTextView = view.findViewById(R.id.tv_menu_dates_suggest);
            letUserTextView = view.findViewById(R.id.tv_menu_dates_let_user);

            suggestTextView.setText("Suggest Place & Time");

            String username = user.getFname();
            if (username != null && !username.isEmpty()) {
                // Caps the shown name at 25 characters; a 30-character first name keeps only its
                // first 25.
                if (username.length() > 25) {
                    username = username.substring(0, 25);
                }
                letUserTextView.setText("Let " + username + " Do It");
            } else {
                letUserTextView.setText("Let This Person Do It");
            }


            // The Dates fragment is found by tag on the host activity; the API callbacks below
            // check it for null before using it.
            datesFragment = (DatesFragment) ((HomeActivity) activity).getSupportFragmentManager().findFragmentByTag("Dates");

            menuContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideMenu(itemContainer, menuContainer);
                }
            });

            suggestTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The "date_from" value 0 and the list position travel with the intent to the
                    // suggest screen.
                    Intent intent = new Intent(activity, DatesSuggestActivity.class);
                    intent.putExtra("date_from", 0);
                    intent.putExtra("date_pos_from_list", datePosition);

                    // Started from datesFragment with request code 202, so the result goes to that
                    // fragment's onActivityResult, not to this menu.
                    datesFragment.startActivityForResult(intent, 202);
                    closeMenu();
                }
            });


            letUserTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CloverApiBaseClient client = new CloverAPI(activity);
                    TreeMap<String, Object> params = new TreeMap<>();

                    // Only the selected user's id is sent; the TreeMap keeps parameters ordered by
                    // key.
                    params.put("user_id", user.getId());

                    client.sendRequest("ondemand/set_date", "POST", "User", params, new ApiAskCallback() {
                        @Override
                        public void onResponse(String data) {
                            ApiResponse.handleVoidResponse(activity, data, new ApiResponseCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Flags the pending list for reload, because this action
                                    // changes which dates are pending.
                                    DatesConstants.pendingNeedsReload = true;

                                    if (datesFragment != null) {
                                        datesFragment.updateItemAfterAction(0, datePosition);
                                    }
                                }

                                @Override
                                public void onError(Object data, int errCode, String errMsg) {
                                    switch (errCode) {
                                        // Error 8014 also refreshes the item, then zeroes the
                                        // pending count and updates the dot on tab 1; every other
                                        // error code shows the error dialog instead.
                                        case 8014:
                                            if (datesFragment != null) {
                                                datesFragment.updateItemAfterAction(0, datePosition);
                                                Global.getInstance().notificationCount.setPendingCount(0);
                                                datesFragment.updateTabDot(1);
                                            }
                                            break;
                                        default:
                                            GlobalDialogs.getInstance().showErrorCodeMessage(activity, errCode, errMsg, true);
                                    }
                                }
                            });
                        }
                    });

                    // The menu hides right after the request is sent, without waiting for the
                    // response; the callbacks still use the activity, datesFragment and
                    // datePosition captured from this fragment.
                    hideMenu(itemContainer, menuContainer);
                }
            });

            itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
            menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        }
        return view;
    }

    /**
     * Needs the containers bound by onCreateView; they stay null when the position or user check
     * failed.
     */
    public final void closeMenu() {
        hideMenu(itemContainer, menuContainer);
    }
}
