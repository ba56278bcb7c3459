package co.calvotro.clover.NotificationCenter.Messages.view

import android.view.View

import co.calvotro.clover.Interfaces.ClickListener

internal class GiphyPickerActivitySetListeners3(
    private val giphyPickerActivity: GiphyPickerActivity
) : ClickListener() {
    override fun onClicked(view: View) {
        // Swaps the spinner for the results list before reloading.
        giphyPickerActivity.binding.progressBar.visibility = View.GONE
        giphyPickerActivity.binding.resultsView.visibility = View.VISIBLE
        giphyPickerActivity.refreshGifs()
    }
}
