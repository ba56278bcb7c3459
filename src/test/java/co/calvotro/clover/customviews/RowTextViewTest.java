package co.calvotro.clover.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.R;

/** Setting rows: a bitmap start drawable or toggle with no size attributes keeps its own size, and the text clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class RowTextViewTest {

    @Test
    public void bitmapDrawablesWithoutSizeKeepTheirOwnSize() throws Exception {
        RowTextView row = rowWithStartDrawableAndToggle();

        assertEquals(48, drawable(row, "startDrawable").getBounds().width());
        assertEquals(48, drawable(row, "endDrawable").getBounds().width());
    }

    @Test
    public void textClearsDrawablesWithoutSize() {
        RowTextView row = rowWithStartDrawableAndToggle();

        assertEquals(48, row.getPaddingLeft());
        assertEquals(48, row.getPaddingRight());
    }

    /** A laid-out row with a 48 px bitmap start drawable and toggle, neither given a size. */
    private static RowTextView rowWithStartDrawableAndToggle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rtv_startDrawable, "@drawable/toggle_off").build();
        RowTextView row = new RowTextView(host, attrs);
        FrameLayout parent = new FrameLayout(host);
        parent.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        host.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        row.setToggle(true);
        return row;
    }

    private static Drawable drawable(RowTextView row, String name) throws Exception {
        Field field = RowTextView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Drawable) field.get(row);
    }
}
