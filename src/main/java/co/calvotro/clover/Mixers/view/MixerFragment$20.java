/*
 * Editor action listener that closes the search when Enter (key code 66) or the Done action (6)
 * arrives, with the same reset steps as the cancel button.
 */
package co.calvotro.clover.Mixers.view;

import android.view.KeyEvent;
import android.widget.TextView;

class MixerFragment$20 implements TextView.OnEditorActionListener {
    final MixerFragment fragment;

    MixerFragment$20(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event can be null, so the null check guards only the key-code test, and a Done
        // action still matches through actionId.
        if ((event != null && event.getKeyCode() == 66) || actionId == 6) {
            this.fragment.dismissSearchKeyboard();
            this.fragment.searchPending = false;
            this.fragment.searchEditText.setText("");
            this.fragment.searchCancelButton.setVisibility(8);
            this.fragment.searchContainer.setVisibility(8);
        }
        // Returning false tells the editor the action was not consumed, so default handling also
        // runs after the search is closed.
        return false;
    }
}
