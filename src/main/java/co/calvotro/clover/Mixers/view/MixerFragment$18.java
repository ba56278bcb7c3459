/*
 * Click handler that shows the search container with an empty query and the cancel button hidden;
 * unlike the closing handlers it leaves searchPending and the keyboard as they are.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFragment$18 implements View.OnClickListener {
    final MixerFragment fragment;

    MixerFragment$18(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.searchContainer.setVisibility(View.VISIBLE);
        this.fragment.searchEditText.setText("");
        this.fragment.searchCancelButton.setVisibility(View.GONE);
    }
}
