/*
 * Completion callback that closes the mixer search: it hides the keyboard, clears searchPending
 * and the query text, and hides the cancel button and the search container (8 is View.GONE).
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.BaseCallback;

class MixerFragment$17 implements BaseCallback {
    final MixerFragment fragment;

    MixerFragment$17(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.dismissSearchKeyboard();
        this.fragment.searchPending = false;
        this.fragment.searchEditText.setText("");
        this.fragment.searchCancelButton.setVisibility(8);
        this.fragment.searchContainer.setVisibility(8);
    }
}
