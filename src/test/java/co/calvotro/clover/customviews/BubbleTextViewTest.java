package co.calvotro.clover.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.R;

/** Bubble buttons: a stroke width set in the layout is drawn at that width, converted from dp once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "xhdpi") // CloverApp stops in its hidden strings (README)
public class BubbleTextViewTest {

    @Test
    public void layoutStrokeWidthIsConvertedOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bubble_strokeWidth, "2dp").build();
        BubbleTextView view = new BubbleTextView(host, attrs);
        assertEquals(4, shadowOf((GradientDrawable) view.getBackground()).getStrokeWidth());
    }
}
