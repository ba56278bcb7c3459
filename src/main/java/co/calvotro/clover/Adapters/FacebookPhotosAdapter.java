package co.calvotro.clover.Adapters;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumPicturesActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;

import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

public class FacebookPhotosAdapter extends BaseAdapter {

    @SuppressWarnings("FieldCanBeLocal")
    private int iWidth;
    private LayoutInflater inflater;
    private ArrayList<?> list;
    private Context context;

    public FacebookPhotosAdapter(ArrayList<?> list, Context context) {

        /* data */
        this.list = list;

        /* Cell width for a three-column grid */
        iWidth = getGridWidth(context);

        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    private int getGridWidth(Context context) {

        // One third, for three columns.
        final float digit = 0.33333334f;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Unit 1 is dip, so the padding is 2.5dp converted to pixels.
        int dimension = 1; /* complex unit */
        float value = 2.5f;

        int padding = (int) TypedValue.applyDimension(dimension, value, metrics);

        // Four paddings: two outer edges and two gaps between three columns. E.g. 1080px wide with
        // 8px padding gives (1080 - 32) / 3 = 349px.
        return (int) ((metrics.widthPixels - (padding * 4)) * digit); /* Total_length / 3 */
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        /* Start: Initialize ViewHolder for extra performance */

        ViewHolder viewHolder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.gridview_single_cell, parent, false); /* Make sure set AttachToRoot is FALSE */

            /* Set touch listener on the cell view */
            convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The cell shows pressed only while the finger is down; returning false lets
                    // clicks still reach the grid.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setPressed(true);
                    } else {
                        v.setPressed(false);
                    }
                    return false;
                }
            });

            viewHolder = new ViewHolder(convertView, iWidth); /* finds the image view and sets its dimensions */

            convertView.setTag(viewHolder); /* Set tag, and starts caching (at first time) */

        } else {

            viewHolder = (ViewHolder) convertView.getTag(); /* Does the extra work at first caching; other than that, just retrieving the cache */
        }

        /* End: Initialize ViewHolder for extra performance */

        /* Get the image to add in current grid cell */

        Object object = list.get(position);

        String size_url = null;

        if (object != null) {
            if (object instanceof MoreProfileEditFacebookAlbumPicturesActivity.FBPhoto) {

                /* Facebook album photo */

                MoreProfileEditFacebookAlbumPicturesActivity.FBImage biggest_image = null;

                MoreProfileEditFacebookAlbumPicturesActivity.FBPhoto local = ((MoreProfileEditFacebookAlbumPicturesActivity.FBPhoto) object);

                // Picks the smallest image whose shorter side still fills the cell; if none is
                // large enough, the first image is kept. An empty images list leaves this null and
                // the source lookup throws.
                for (MoreProfileEditFacebookAlbumPicturesActivity.FBImage img : local.images) {

                    if (Math.min(img.width, img.height) >= iWidth) {

                        /* We are about to get the MIN of Width or Height (not width only or height only); because I m choosing the smallest image possible as long as it's higher/bigger than the requested_size */

                        if (biggest_image == null || Math.min(biggest_image.width, biggest_image.height) > Math.min(img.width, img.height)) {

                            /* if Img is smaller than the currently picked image (biggest_image) */
                            biggest_image = img;
                        }
                    } else if (biggest_image == null) {

                        /* A smaller image is only taken while nothing has been picked yet */
                        biggest_image = img;
                    }
                }

                /* String url: Picture url to download from internet */
                size_url = biggest_image.source;

            } else if (object instanceof String) {

               size_url = (String) object; /* Plain URL, used as is */
            }
        }

        /* Start: binding correct image to the current position */

        if (size_url != null) {
            // Skips reloading when a recycled cell already shows this URL, avoiding flicker while
            // scrolling.
            if (viewHolder.lastID == null || !viewHolder.lastID.equals(size_url)) {

                viewHolder.lastID = size_url;
                PhotoManager.getInstance().loadUrl(context, viewHolder.iv, viewHolder.lastID, (RequestListener) null);
            }
        }

        /* End: binding correct image to the current position */

        return convertView;
    }

    public ArrayList<?> getList() {
        return list;
    }

    class ViewHolder {

        ImageView iv;
        @SuppressWarnings("FieldCanBeLocal")
        String lastID;

        @SuppressWarnings("SuspiciousNameCombination")
        public ViewHolder(View parent, int iWidth) {

            iv = (ImageView) parent.findViewById(R.id.iv_gridview_picture);

            /* Start: Initialize Image dimensions */

            ConstraintLayout.LayoutParams image_parameters = new ConstraintLayout.LayoutParams(iWidth, iWidth);

            iv.setLayoutParams(image_parameters);

            /* End: Initialize Image dimensions */
        }
    }

}
