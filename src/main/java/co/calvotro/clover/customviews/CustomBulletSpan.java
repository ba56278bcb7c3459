/*
 * Paragraph span that reserves a leading margin and draws a filled circle in it, on the line where
 * the span starts, using the paint passed in by the text layout.
 */
package co.calvotro.clover.customviews;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class CustomBulletSpan implements LeadingMarginSpan {

    private Path circlePath;
    private final int indent;
    private final int extra;
    private final int radius;

    public CustomBulletSpan() {
        this(2, 0, 4);
    }

    public CustomBulletSpan(int indent) {
        this(indent, 0, 4);
    }

    public CustomBulletSpan(int indent, int extra) {
        this(indent, extra, 4);
    }

    public CustomBulletSpan(int indent, int extra, int radius) {
        this.indent = indent;
        this.radius = radius;
        this.extra = extra;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // With the default indent 2 and radius 4, the margin is 10 pixels on every line.
        return 2 * radius + indent;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // This is called for each line the span covers, so comparing the line start with the span
        // start limits the bullet to the first line; the text must be a Spanned.
        if (((Spanned) text).getSpanStart(this) == start) {
            p.setStyle(Paint.Style.FILL);

            // The centre sits one radius in from the margin edge; dir is -1 for right-to-left
            // text, so the bullet moves the other way.
            float xPosition = x + dir * radius;

            float yPosition = (top + bottom) / 2f;

            if (layout != null) {
                final int line = layout.getLineForOffset(start);
                // With a layout, the centre sits two radii above the baseline; for example,
                // baseline 40 and radius 4 give 32.
                yPosition = layout.getLineBaseline(line) - 2 * radius;
            }

            if (c.isHardwareAccelerated()) {
                if (circlePath == null) {
                    circlePath = new Path();
                    // The path is built once around the origin and moved into place with
                    // translate; save and restore keep the caller's canvas transform unchanged.
                    circlePath.addCircle(0.0f, 0.0f, radius, Path.Direction.CW);
                }
                c.save();
                c.translate(xPosition, yPosition);
                c.drawPath(circlePath, p);
                c.restore();
            } else {
                c.drawCircle(xPosition, yPosition, radius, p);
            }
        }
    }

}
