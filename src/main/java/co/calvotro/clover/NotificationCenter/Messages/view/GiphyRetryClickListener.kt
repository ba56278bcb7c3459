/*
 * On a retry tap, hides the loading spinner, shows the result list again and runs the search at
 * once instead of waiting for the typing delay.
 */
package co.calvotro.clover.NotificationCenter.Messages.view

import android.view.View

import co.calvotro.clover.Interfaces.ClickListener

internal class GiphyRetryClickListener(
    private val giphyPickerActivity: GiphyPickerActivity
) : ClickListener() {
    override fun onClicked(view: View) {
        giphyPickerActivity.binding.loadingSpinner.visibility = View.GONE
        giphyPickerActivity.binding.giphyRecyclerView.visibility = View.VISIBLE
        giphyPickerActivity.searchRunnable.run()
    }
}
