package co.calvotro.clover.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Slide-up share menu of an earned badge (BADGES_NAME, BADGES_TYPE): every item shares the badge
 * name with the app's share link. Tapping outside the items closes it.
 */
public class BadgeMenuFragment extends BasicMenuFragment implements View.OnClickListener {

    public LinearLayout menuContainer;
    public View menuBackground;
    /**
     * This stays empty when BADGES_NAME is absent, and the share then holds only the link.
     */
    private String badgeName = "";

    public BadgeMenuFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getString("BADGES_NAME") != null) {
            badgeName = args.getString("BADGES_NAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_share, container, false);
        menuBackground = rootView.findViewById(R.id.menu_container);
        menuContainer = rootView.findViewById(R.id.item_container);
        animateMenuIn(menuContainer, menuBackground);
        menuBackground.setOnClickListener(this);
        rootView.findViewById(R.id.tv_menu_share_facebook).setOnClickListener(this);
        rootView.findViewById(R.id.tv_menu_share_twitter).setOnClickListener(this);
        rootView.findViewById(R.id.tv_menu_share_email).setOnClickListener(this);
        rootView.findViewById(R.id.tv_menu_share_message).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The menu closes on every tap, whether on an item or on the background.
        hideMenu(menuContainer, menuBackground);
        if (view.getId() == R.id.menu_container) {
            return;
        }
        try {
            String shareUrl = DeviceSettings.getInstance().shareUrl;
            // Every item shares the same text: the badge name and the share link joined by the
            // <new_line> marker.
            Utilities.shareText(context, Utilities.formatShareMessage(badgeName + "<new_line>" + shareUrl));
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
        }
    }
}
