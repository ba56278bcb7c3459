/*
 * Spaces Giphy grid items evenly by putting half of 4 dp on every side of each item and the same
 * amount as padding on the RecyclerView, so inner and outer gaps match.
 */
package co.calvotro.clover.NotificationCenter.Messages.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Utilities.Utilities

internal class GiphyItemSpacingDecoration(
    private val giphyPickerActivity: GiphyPickerActivity
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val padding = Utilities.dpToPx(giphyPickerActivity, 4f) / 2
        // Padding is set only when it differs, so later layout passes skip setPadding;
        // clipToPadding false lets items scroll through the padded edge.
        if (parent.paddingLeft != padding) {
            parent.setPadding(padding, padding, padding, padding)
            parent.clipToPadding = false
        }
        outRect.top = padding
        outRect.bottom = padding
        outRect.left = padding
        outRect.right = padding
    }
}
