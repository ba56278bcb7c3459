package co.calvotro.clover.Mixers.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Comment filter dialog of MixerDetailActivity. Arguments: "pos", the filter in use (its row is
 * shown selected), and "mixer_id", for the search of a poster's name. Men, women and photos &
 * videos set filter types 2, 3 and 4; the name row opens the username search over the screen.
 * Filtering needs a logged-in user.
 */
public class FilterDialogFragment extends DialogFragment {

    /**
     * 0 when no arguments came; 1 marks the name row as selected, 2 to 4 the men, women and photos
     * & videos rows.
     */
    int selectedFilter;
    String mixerId;

    public FilterDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The default 0 matches no row, so nothing shows as selected.
            selectedFilter = args.getInt("pos", 0);
            mixerId = args.getString("mixer_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mixer_comment_filters_menu, container, false);

        // A tap on the container itself closes the menu and leaves the filter unchanged.
        rootView.findViewById(R.id.menu_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView filterName = rootView.findViewById(R.id.tv_menu_filter_name);
        filterName.setSelected(selectedFilter == 1);
        filterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before anything else, so the login prompt or the username search
                // replaces it.
                dismiss();
                if (!SessionHelper.isLoggedIn()) {
                    Utilities.showLoginRequired(getActivity(), "MixerComment/Filter/Username");
                } else if (getActivity() instanceof MixerDetailActivity) {
                    MixerCommentFilterUsernameFragment fragment = new MixerCommentFilterUsernameFragment();
                    fragment.mixerId = mixerId;
                    ((MixerDetailActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                            .add(R.id.root_container, fragment, "Mixers/Details/Filter/Menu").commit();
                }
            }
        });

        setFilterRow(rootView, R.id.tv_menu_filter_men, 2, "MixerComment/Filter/Men");
        setFilterRow(rootView, R.id.tv_menu_filter_women, 3, "MixerComment/Filter/Women");
        setFilterRow(rootView, R.id.tv_menu_filter_photo_video, 4, "MixerComment/Filter/Photos&Videos");
        return rootView;
    }

    /**
     * Wires one filter row: it shows as selected when filterType is the filter in use, and a tap
     * closes the menu, then either shows the login prompt (with loginTag) to a guest or applies
     * filterType on MixerDetailActivity.
     */
    private void setFilterRow(View rootView, int rowId, final int filterType, final String loginTag) {
        View row = rootView.findViewById(rowId);
        row.setSelected(selectedFilter == filterType);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!SessionHelper.isLoggedIn()) {
                    Utilities.showLoginRequired(getActivity(), loginTag);
                } else if (getActivity() instanceof MixerDetailActivity) {
                    ((MixerDetailActivity) getActivity()).setFilter(filterType);
                }
            }
        });
    }
}
