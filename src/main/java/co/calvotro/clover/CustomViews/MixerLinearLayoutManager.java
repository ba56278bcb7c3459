/*
 * Vertical, non-reversed LinearLayoutManager whose smooth scrolls leave the target item topOffset
 * pixels below the top of the list instead of flush with it. Each smoothScrollToPosition call
 * builds a new TopSmoothScroller. That scroller asks for start snapping, and its calculateDtToFit
 * adds topOffset whenever that snap is used.
 */
package co.calvotro.clover.CustomViews;

import android.content.Context;
import android.graphics.PointF;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Utilities.UtilMethods;

public class MixerLinearLayoutManager extends LinearLayoutManager {

    public boolean snapToTop = false;
    /**
     * 53 dp, converted once per instance by UtilMethods.dpToPx.
     */
    private final int topOffset = UtilMethods.dpToPx(53);

    public MixerLinearLayoutManager() {
        super(null, VERTICAL, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }
    
    class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public final int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // For SNAP_TO_START the base result is boxStart - viewStart, and the scroller moves by
            // its negative, so adding topOffset stops the item lower. With viewStart 300, boxStart
            // 0 and a topOffset of 159 px, dt is -141 and the item ends at 159.
            int parent = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            switch (snapPreference) {
                case SNAP_TO_START:
                    return parent + topOffset;
                // Any other snap preference gets the base result unchanged.
                default:
                    return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }
        }
    }
}
