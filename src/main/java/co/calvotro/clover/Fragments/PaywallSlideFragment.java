/*
 * One page of the paywall slider, chosen by pageType. Page 1, or the page right after
 * defaultPageType, uses the main layout with the intro logo. The other pages use a header-and-body
 * layout with a fixed image pair per type. The type comes from the setters or from the arguments
 * bundle, which onCreate reads and which overrides the setter values whenever the bundle is
 * present.
 */
package co.calvotro.clover.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import co.calvotro.clover.R;

public class PaywallSlideFragment extends Fragment {

    private int defaultPageType;
    private int pageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreated has only its arguments, not the fields its creator set.
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without these keys resets
            // both fields to 0 even after the setters ran.
            pageType = getArguments().getInt("pageType");
            defaultPageType = getArguments().getInt("defaultPageType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: with defaultPageType 5, pageType 6 takes this branch, and pageType 1 takes it
        // for any default.
        if (pageType == 1 || pageType == defaultPageType + 1) {
            View view = inflater.inflate(
                    R.layout.item_paywall_main,
                    container,
                    false
            );

            final AppCompatImageView iv_main = view.findViewById(
                    R.id.iv_main
            );

            iv_main.setImageResource(R.drawable.paywall_intro_logo);

            return view;
        }

        View view = inflater.inflate(
                R.layout.item_paywall,
                container,
                false
        );

        final ImageView iv_header = (AppCompatImageView) view.findViewById(
                R.id.iv_header
        );

        final ImageView iv_body = (AppCompatImageView) view.findViewById(
                R.id.iv_body
        );

        // Types 2 to 5 are checked before defaultPageType, so when the default is one of them,
        // that type keeps its own images. A type that matches no branch leaves the images as the
        // layout sets them.
        if (pageType == 2) {
            iv_header.setImageResource(R.drawable.paywall_jointheparty_title);
            iv_body.setImageResource(R.drawable.paywall_jointheparty_screenshot);
        }
        else if (pageType == 3) {
            iv_header.setImageResource(R.drawable.paywall_makefriends_title);
            iv_body.setImageResource(R.drawable.paywall_meetsingles_screenshot);
        }
        else if (pageType == 4) {
            iv_header.setImageResource(R.drawable.paywall_golive_title);
            iv_body.setImageResource(R.drawable.paywall_golive_screenshot);
        }
        else if (pageType == 5) {
            iv_header.setImageResource(R.drawable.paywall_livevideochat_title);
            iv_body.setImageResource(R.drawable.paywall_virtualdating_screenshot);
        }
        else if (pageType == 0 || pageType == defaultPageType) {
            iv_header.setImageResource(R.drawable.paywall_leaderboards_title);
            iv_body.setImageResource(R.drawable.paywall_leaderboards_screenshot);
        }

        return view;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setDefaultPageType(int defaultPageType) {
        this.defaultPageType = defaultPageType;
    }
}
