/*
 * Loads the next page of Giphy search results when a downward scroll reaches the bottom of the
 * list, and hides the keyboard while the list scrolls.
 */
package co.calvotro.clover.NotificationCenter.Messages.view

import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Utilities.Utilities

internal class GiphyPagingScrollListener(
    private val giphyPickerActivity: GiphyPickerActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            // With dy positive, canScrollVertically(dy) returning false means the end of the list
            // has been reached.
            if (!recyclerView.canScrollVertically(
                    dy
                )
            ) {
                val searchQuery =
                    giphyPickerActivity.binding.etGiphySearch.text
                        .toString()
                // Fetches only for a non-empty query, with no load running and fewer results held
                // than totalGifCount; the offset is giphys.size, so with 25 loaded the next page
                // starts at 25.
                if (searchQuery.isNotEmpty() && !giphyPickerActivity.isLoadingGifs() && giphyPickerActivity.giphys.size < giphyPickerActivity.totalGifCount) {
                    SearchGiphyTask(
                        giphyPickerActivity,
                        searchQuery,
                        giphyPickerActivity.giphys.size,
                        false
                    ).execute()
                }
            }
        }
        // Hide the keyboard whenever the list is scrolled
        if (dy != 0) {
            if (dy > 0 || giphyPickerActivity.binding.etGiphySearch != null) {
                Utilities.hideKeyboard(
                    giphyPickerActivity,
                    giphyPickerActivity.binding.etGiphySearch
                )
            }
        }
    }
}
