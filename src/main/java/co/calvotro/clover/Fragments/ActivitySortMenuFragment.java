/*
 * A sort menu that slides its options up over a fading backdrop and reports the user's choice as
 * an integer code. Tapping the backdrop only closes the menu. Tapping one of the five options
 * closes it and then passes that option's code to sortCallback, when one is set. Closing goes
 * through the inherited hideMenu with both containers. The inherited context must be ready before
 * the view is built, since the entry animations start there.
 */
package co.calvotro.clover.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.R;

public class ActivitySortMenuFragment extends BasicMenuFragment {

    RelativeLayout menuContainer;
    LinearLayout itemContainer;
    private  View rootView;
    private TextView sortRecentView;
    private TextView sortOnlineView;
    private TextView sortDistanceView;
    private TextView sortAgeView;
    private TextView sortNameView;
    /**
     * Set by whoever shows the menu and may stay null; in that case each option still closes the
     * menu but reports nothing.
     */
    public BaseParamCallback<Integer> sortCallback;

    public ActivitySortMenuFragment() {
        // Fixed for every instance, since the constructor takes no arguments and screenName is
        // inherited.
        screenName = "More/ViewedYou/Menu/Sort";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment.
        rootView = inflater.inflate(R.layout.fragment_menu_activity_sort, container, false);
        menuContainer = (RelativeLayout) rootView.findViewById(R.id.menu_container);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);

        // Views
        sortRecentView = (TextView) rootView.findViewById(R.id.tv_sort_recent);
        sortOnlineView = (TextView) rootView.findViewById(R.id.tv_sort_online);
        sortDistanceView = (TextView) rootView.findViewById(R.id.tv_sort_distance);
        sortAgeView = (TextView) rootView.findViewById(R.id.tv_sort_age);
        sortNameView = (TextView) rootView.findViewById(R.id.tv_sort_name);

        // Close Sort Menu
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
            }
        });

        // Sort
        sortRecentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding starts before the code is reported, and every option handler keeps this
                // same order.
                hideMenu(itemContainer, menuContainer);
                if (sortCallback != null) {
                    // The codes do not follow the order of the views: recent 1, age 2, distance 4,
                    // online 5, name 7. Callers must match these values.
                    sortCallback.onResult(1);
                }
            }
        });

        // Sort
        sortOnlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
                if (sortCallback != null) {
                    sortCallback.onResult(5);
                }
            }
        });

        // Sort
        sortDistanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
                if (sortCallback != null) {
                    sortCallback.onResult(4);
                }
            }
        });

        // Sort
        sortAgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
                if (sortCallback != null) {
                    sortCallback.onResult(2);
                }
            }
        });

        // Sort
        sortNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
                if (sortCallback != null) {
                    sortCallback.onResult(7);
                }
            }
        });

            // Show Views.
        itemContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_slide_up));
        menuContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_fade_in));

        return rootView;
    }

}
