/*
 * Supplies cells for a three-column photo grid. The constructor sizes each column from the screen
 * width and pads the cell count out to whole rows, with a floor of 15 cells. getView then makes
 * every cell a square of that width and draws an empty-slot placeholder on positions past the end
 * of the photo list.
 */
package co.calvotro.clover.Adapters;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotosActivity;
import co.calvotro.clover.R;

import java.util.ArrayList;

public class GridViewBackAdapter extends BaseAdapter {

    private Context context;

    /**
     * Replaced by getGridWidth's result in the constructor before any cell is built.
     */
    private int iImageWidth = 226; // default.
    private ArrayList<MoreProfileEditManagePhotosActivity.DetailPhoto> photos;
    /**
     * Holds a cell count, not a row count; getCount returns it as is.
     */
    private int iRowCount;
    private LayoutInflater mLayoutInflater;

    public GridViewBackAdapter(ArrayList<MoreProfileEditManagePhotosActivity.DetailPhoto> photos, Context context) {
        this.context = context;
        this.photos = photos;
        mLayoutInflater = LayoutInflater.from(context);
        iImageWidth = getGridWidth(context);//Calculate the column width
        int totalItemsToDisplay = photos.size();
        // Rounds up to whole rows of three, then takes at least 15 cells: 7 photos give 2 rows
        // plus 1 for the remainder, which is 9 cells, raised to 15; 16 photos give 6 rows, which
        // is 18 cells.
        int requiredRows = totalItemsToDisplay/3;

        if(totalItemsToDisplay%3 !=0){
            requiredRows = requiredRows + 1;
        }

        int height = Math.max(15, 3 * requiredRows);//Always show at least 15 cells.
        this.iRowCount = height;
    }

    // Width of one of the three grid columns
    private int getGridWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float padding = 2.5f;
        int horizontalSpacePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                padding,
                dm);
        // Four 2.5dp gaps come off the screen width before it is split three ways: at density 2.0
        // each gap is 5px, so a 1080px screen leaves 1060px and a column of 353px after
        // truncation.
        int availableWidth = dm.widthPixels - horizontalSpacePx * 4; // 3 columns and 4 gaps
        int w = (int)  (availableWidth * (1/3.f)); // 1/3f means 3 columns
        return w;
    }

    @Override
    public int getCount() {
        return iRowCount;
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DragGridItemHolder holder = null;
        // A recycled cell reuses the holder kept in its tag, so it is not searched or resized
        // again.
        if(convertView==null){
            convertView = mLayoutInflater.inflate(R.layout.gridview_single_cell, parent, false);
            holder = new DragGridItemHolder(convertView, iImageWidth);
            convertView.setTag(holder);
        }else {
            holder = (DragGridItemHolder) convertView.getTag();
        }

        // Positions at or past photos.size() are padding cells and get the placeholder. Filled
        // positions have their background cleared, which also undoes a placeholder left on a
        // recycled view.
        if (position > photos.size()-1) {
            holder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_manage_photo_empty_holder));

        } else {
            holder.image.setBackground(null);
        }
        return convertView;
    }

    public ArrayList getItems(){
        return photos;
    }

    public class DragGridItemHolder{
        public View image;
        public DragGridItemHolder(View itemView,int width){
            image = itemView.findViewById(R.id.iv_gridview_picture);
            try {
                LinearLayout.LayoutParams mImageViewParams;
                // Makes the picture view a width-by-width square using LinearLayout params.
                mImageViewParams = new LinearLayout.LayoutParams(width, width);
                image.setLayoutParams(mImageViewParams);
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

}
