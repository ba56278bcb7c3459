/*
 * Shows Facebook albums as rows with a cover image, the album name and a photo count, and reports
 * row taps to an OnItemClickListener with the row's adapter position. One StringBuilder is reset
 * and reused on every bind to format the count text. The album list is held, not copied, so its
 * size always decides the row count.
 */
package co.calvotro.clover.Adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumActivity;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;

import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

public class FacebookAlbumAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private ArrayList<MoreProfileEditFacebookAlbumActivity.FBAlbumElement> listAlubm;
    /**
     * Shared by all binds; it is cleared before each use, and bindings run one at a time on the UI
     * thread.
     */
    private StringBuilder totalPhotoBuilder = new StringBuilder();

    public FacebookAlbumAdapter(Context context, ArrayList<MoreProfileEditFacebookAlbumActivity.FBAlbumElement> list) {

        this.context = context;

        inflater = LayoutInflater.from(this.context);

        this.listAlubm = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.single_row_for_fb_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;

        // Uses the holder's adapter position rather than the position argument; during a normal
        // bind the two match.
        int rv_position = vh.getAdapterPosition();

        /* Start: Get Facebook Album objects */

        MoreProfileEditFacebookAlbumActivity.FBAlbumElement albumObj = listAlubm.get(rv_position);

        /* Get album cover picture */

        String url = albumObj.getAlbumCoverUrl();

        // Loads the cover with no listener, so load failures are left to PhotoManager's handling.
        PhotoManager.getInstance().loadUrl(context, vh.iv_fb_album_cover, url, (RequestListener) null);

        vh.tv_fb_album_name.setText(albumObj.name); /* Set album name */

        // Clearing the length first keeps text from the previous row out of this one.
        totalPhotoBuilder.setLength(0);
        totalPhotoBuilder.append(albumObj.count);
        totalPhotoBuilder.append(" photo");

        /* If there are more than 1 photo in the album, we will add a "s" to "photo", example: 1 photo; 2 photos */
        if (albumObj.count > 1)
            totalPhotoBuilder.append("s");

        vh.tv_fb_album_total_photos.setText(totalPhotoBuilder.toString());

         /* End: Get Facebook Album objects */

    }

    @Override
    public int getItemCount() {
        return listAlubm.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_fb_album_name;
        TextView tv_fb_album_total_photos;
        ImageView iv_fb_album_cover;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_fb_album_cover = itemView.findViewById(R.id.iv_fb_album_cover);
            tv_fb_album_name = itemView.findViewById(R.id.tv_fb_album_name);
            tv_fb_album_total_photos = itemView.findViewById(R.id.tv_fb_album_total_photos);

            // The whole row takes the tap, not only the cover image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Taps are ignored until a listener is set; the third argument is always null here.
            if (onItemClickListener != null) {

                onItemClickListener.onItemClick(v, getAdapterPosition(), null);
            }
        }
    }

    /**
     * May be set after the adapter is attached, because each tap reads the current listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
