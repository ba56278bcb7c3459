/*
 * ViewGroup that places visible children left to right in rows, starting a new row when the next
 * child would run past the right padding. onMeasure and onLayout repeat the same wrapping walk, so
 * the positions set in layout match the height reported by measure. GONE children take no space in
 * either. The gap between children defaults to 5 dp and the gap between rows to 8 dp, unless
 * styled attributes set them.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

public class FlowLayout extends ViewGroup
{
    private int horizontalSpacing = 5;
    private int verticalSpacing = 8;

    public FlowLayout(Context context)
    {
        super(context);

        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        // At this point the fields hold the dp defaults, which are converted to pixels only when
        // the attribute is absent.
        horizontalSpacing = array.getDimensionPixelSize(0, Utilities.dpToPx(context, horizontalSpacing));
        verticalSpacing = array.getDimensionPixelSize(3, Utilities.dpToPx(context, verticalSpacing));

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = 0;
        int height = 0;
        int maxHeight = 0;
        int maxWidth = 100;

        // Width is the spec size for EXACTLY, at most 100 px for AT_MOST and 100 px when
        // UNSPECIFIED, so wrap_content never grows past 100 px.
        maxWidth = resolveSize( maxWidth, widthMeasureSpec );

        width = getPaddingLeft();
        height = getPaddingTop();

        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE)
            {
                // Each child is measured against the full content width and height, not against
                // the space left in its row.
                child.measure(
                        getChildMeasureSpec(
                                widthMeasureSpec,
                                getPaddingLeft() + getPaddingRight(),
                                child.getLayoutParams().width),
                        getChildMeasureSpec(
                                heightMeasureSpec,
                                getPaddingTop() + getPaddingBottom(),
                                child.getLayoutParams().height));

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                maxHeight = Math.max( childHeight, maxHeight );

                // For example, with width 300, padding 10 on each side, children 100 wide and a
                // gap of 5: the first child goes at 10. The second goes at 115, since 115+100+10
                // is 225. The third wraps, because 220+100+10 is 330, which is over 300.
                if ( width + childWidth + getPaddingRight() > maxWidth )
                {
                    width = getPaddingLeft();
                    // On a wrap, Y moves down by the row gap plus the tracked row height, and the
                    // new row starts from this child's height.
                    height += verticalSpacing + maxHeight;
                    maxHeight = childHeight;
                }

                width += childWidth + horizontalSpacing;
            }
        }

        height += maxHeight + getPaddingBottom() + 0;

        setMeasuredDimension( maxWidth, resolveSize( height, heightMeasureSpec ) );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Uses the width actually assigned and the children's measured sizes, so it relies on
        // onMeasure having run first.
        final int maxWidth = r - l;
        int width = getPaddingLeft();
        int height = getPaddingTop();
        int maxHeight = 0;

        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            if ( child.getVisibility() == GONE )
            {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            maxHeight = Math.max( childHeight, maxHeight );

            if ( width + childWidth + getPaddingRight() > maxWidth )
            {
                width = getPaddingLeft();
                height += verticalSpacing + maxHeight;
                maxHeight = childHeight;
            }

            child.layout(width, height, width + childWidth, height + childHeight);

            width += childWidth + horizontalSpacing;
        }
    }
}
