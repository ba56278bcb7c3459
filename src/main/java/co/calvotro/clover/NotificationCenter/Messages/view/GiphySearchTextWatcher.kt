/*
 * Debounces search typing: each edit cancels the pending search, scrolls results to the top,
 * toggles the clear button and schedules the search again after searchDelayMs, so only the last
 * edit in a quick burst runs a query.
 */
package co.calvotro.clover.NotificationCenter.Messages.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View

internal class GiphySearchTextWatcher(
    private val giphyPickerActivity: GiphyPickerActivity
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Not used, but required by the interface.
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Not used, but required by the interface.
    }

    override fun afterTextChanged(s: Editable) {
        // Removing first keeps at most one search pending; otherwise every keystroke would fire
        // its own query.
        giphyPickerActivity.handler.removeCallbacks(
            giphyPickerActivity.searchRunnable
        )
        if (giphyPickerActivity.binding.giphyRecyclerView.computeVerticalScrollOffset() >
            0
        ) {
            giphyPickerActivity.binding.giphyRecyclerView.scrollToPosition(
                0
            )
        }
        // Trimmed, so text of only spaces counts as empty and hides the clear button.
        val query = s.toString().trim()
        giphyPickerActivity.binding.ivCancelButton.visibility =
            if (query.isEmpty()) View.GONE else View.VISIBLE
        giphyPickerActivity.handler.postDelayed(
            giphyPickerActivity.searchRunnable,
            giphyPickerActivity.searchDelayMs.toLong()
        )
    }
}
