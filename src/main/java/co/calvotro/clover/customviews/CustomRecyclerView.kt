/*
 * Subclasses RecyclerView only to turn off the bottom fading edge.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom recycler view that disables fade out at its end.
 */
class CustomRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A strength of zero means no bottom fade is drawn; the top edge keeps RecyclerView's own
     * strength.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
