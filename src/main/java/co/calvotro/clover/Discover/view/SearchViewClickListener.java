package co.calvotro.clover.Discover.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Discover search filters; the result comes back to the fragment (request 900).
 */
class SearchViewClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    SearchViewClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), FiltersActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, 0x384);
    }
}
