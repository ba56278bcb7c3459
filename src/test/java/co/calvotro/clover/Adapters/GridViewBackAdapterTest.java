/*
 * Checks that GridViewBackAdapter inflates a cell from nothing, for a position past its single
 * photo, and that the cell measures without throwing and gives its picture view a background.
 */
package co.calvotro.clover.Adapters;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotosActivity;
import co.calvotro.clover.R;

import java.util.ArrayList;

/** Photo grid backdrop: the first cells, drawn with no view to recycle, are built and laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class GridViewBackAdapterTest {

    @Test
    public void aFreshCellIsInflatedAndLaysOut() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<MoreProfileEditManagePhotosActivity.DetailPhoto> photos = new ArrayList<>();
        photos.add(new MoreProfileEditManagePhotosActivity.DetailPhoto());
        GridViewBackAdapter adapter = new GridViewBackAdapter(photos, host);

        // Position 5 against a one-element list asks for a cell beyond the data. The null
        // convertView forces a fresh inflation, and the GridView parent supplies the cell's layout
        // params.
        View cell = adapter.getView(5, null, new GridView(host));
        // The width is fixed at exactly 300 px and the height is left unspecified, as a grid
        // column measures a cell. An exception during measuring fails the test before the
        // assertion.
        cell.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);

        assertNotNull(cell.findViewById(R.id.iv_gridview_picture).getBackground());
    }
}
