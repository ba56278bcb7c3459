/*
 * A LinearLayoutManager whose smooth scrolling can land the target item centred in the list or
 * snapped to the top, chosen by scrollMode. smoothScrollToPosition routes to one of two scroller
 * instances. Every constructor creates both, and each is reused for every scroll after its target
 * is reset. The default scrollMode of 0 keeps the stock behaviour.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class BaseLinearLayoutManager : LinearLayoutManager {

    private val topScroller: TopSmoothScroller
    private val centerScroller: CenterSmoothScroller
    /**
     * 0 uses the parent's scroller, 1 the top scroller and 2 the centre scroller; any other value
     * also falls through to the parent.
     */
    var scrollMode = 0
    private val topMode = 1
    private val centerMode = 2

    constructor(context: Context) : super(context) {
        centerScroller = CenterSmoothScroller(context)
        topScroller = TopSmoothScroller(context)
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        centerScroller = CenterSmoothScroller(context)
        topScroller = TopSmoothScroller(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        centerScroller = CenterSmoothScroller(context)
        topScroller = TopSmoothScroller(context)
    }

    fun useCenterMode() {
        scrollMode = centerMode
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Negative positions are ignored instead of being passed to a scroller.
        if (position < 0 || position == -1) return
        if (scrollMode == topMode) {
            topScroller.setTargetPosition(position)
            startSmoothScroll(topScroller)
        } else if (scrollMode == centerMode) {
            centerScroller.setTargetPosition(position)
            startSmoothScroll(centerScroller)
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    override fun startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller?) {
        super.startSmoothScroll(smoothScroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Returns the box centre minus the view centre. For a box of 0..1000 and a view at
         * 1200..1400 this gives 500 - 1300 = -800, the shift that centres the view.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }

    private class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Extra pixels added to the snap-to-start distance; at 0 the item lands exactly at the
         * top.
         */
        var offset = 0
        override fun getVerticalSnapPreference() = SNAP_TO_START

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset
    }
}
