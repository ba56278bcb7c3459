/*
 * Cancel click handler that fully closes the search. MixerFragment$17, $20 and $21 repeat the same
 * reset steps, so any change to what closing the search does has to be made in each of them.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

class MixerFragment$19 implements View.OnClickListener {
    final MixerFragment fragment;

    MixerFragment$19(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dismissSearchKeyboard();
        this.fragment.searchPending = false;
        this.fragment.searchEditText.setText("");
        this.fragment.searchCancelButton.setVisibility(View.GONE);
        this.fragment.searchContainer.setVisibility(View.GONE);
    }
}
