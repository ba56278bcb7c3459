package co.calvotro.clover.CustomViews;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * After every resize, such as the keyboard opening, it calls scrollToPosition with the last adapter index.
 * Failures, for example when there is no adapter, are only logged.
 */
public class KeepLastItemRecyclerView extends RecyclerView {

    public KeepLastItemRecyclerView(Context context) {
        super(context);
    }

    public KeepLastItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepLastItemRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            scrollToPosition(getAdapter().getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
