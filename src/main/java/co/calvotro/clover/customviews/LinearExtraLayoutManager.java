/*
 * A LinearLayoutManager with three additions: an optional fixed amount of extra layout space, a
 * switch that turns off vertical scrolling, and a layout pass that does not propagate
 * IndexOutOfBoundsException. Saving and restoring state go straight to the superclass.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearExtraLayoutManager extends LinearLayoutManager
{
    /**
     * This value is returned from getExtraLayoutSpace, which the library reads as pixels; 0 or the
     * default -1 fall back to the superclass value.
     */
    public int extraItemCount = -1;
    private boolean verticalScrollEnabled = true;

    public LinearExtraLayoutManager(Context context)
    {
        super(context);
    }

    public LinearExtraLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public LinearExtraLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setVerticalScrollEnabled(boolean enabled)
    {
        verticalScrollEnabled = enabled;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state)
    {
        return extraItemCount > 0 ? extraItemCount : super.getExtraLayoutSpace(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable)
    {
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            // An IndexOutOfBoundsException here is printed and not rethrown, so the layout pass
            // ends early instead of crashing.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canScrollVertically()
    {
        // Both the flag and the superclass must allow it, so a horizontal manager stays
        // non-scrollable vertically whatever the flag says.
        return verticalScrollEnabled && super.canScrollVertically();
    }
}
