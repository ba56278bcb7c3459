package co.calvotro.clover.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;

import java.util.List;

import co.calvotro.clover.ModelClasses.FacebookPhoto;
import co.calvotro.clover.Profile.view.ProfilePhotoFacebookGridActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Grid of the photos of one Facebook album; a tap opens the photo's preview in the hosting
 * activity.
 */
public class ProfilePhotoFacebookPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private int thumbnailHeight;
    private List<FacebookPhoto> photos;

    public ProfilePhotoFacebookPhotoAdapter(ProfilePhotoFacebookGridActivity activity, List<FacebookPhoto> photos) {
        // The context is always the grid activity, which the click handler relies on when it casts
        // back.
        this.context = activity;
        inflater = LayoutInflater.from(context);
        // Each cell is a third of the screen width tall. For example, a 1080 px wide screen gives
        // 360 px cells.
        this.thumbnailHeight = Utilities.getScreenWidth(context) / 3;
        this.photos = photos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        View view = inflater.inflate(R.layout.item_instagram_cell, viewgroup, false);
        // The view is inflated with the RecyclerView as parent, so it carries its layout manager's
        // params. Any layout manager other than GridLayoutManager makes this cast throw.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        params.height = thumbnailHeight;
        view.setLayoutParams(params);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is NO_POSITION (-1) while the item is being removed or a
                // change is pending, so such taps are dropped.
                int adapterPos = holder.getAdapterPosition();
                if (adapterPos >= 0 && adapterPos < photos.size()) {
                    ((ProfilePhotoFacebookGridActivity) context).openPreview(adapterPos);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = holder.getAdapterPosition();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        PhotoManager.getInstance().loadUrlWithListener(context, itemHolder.thumbnail, photos.get(index).getId(), (RequestListener) null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return photos == null ? 0 : photos.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView thumbnail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_cell);
        }
    }
}
