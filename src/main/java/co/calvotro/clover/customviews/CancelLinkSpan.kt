/*
 * Makes a span of text act as a link drawn in the actionBlue color with no underline, whose click
 * hands the stored context to Utilities.cancel.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities

class CancelLinkSpan(private val context: Context) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.actionBlue)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        Utilities.cancel(context)
    }
}
