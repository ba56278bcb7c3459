/*
 * Grid adapter that shows a list of image URLs as thumbnails, each cell as tall as a third of the
 * screen width, and loads each image through PhotoManager. Tapping a cell looks up its URL by
 * adapter position and passes it to onPhotoSelected on the hosting InstagramGalleryActivity. For
 * that reason the context given to the constructor has to be that activity.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.Profile.view.InstagramGalleryActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import com.bumptech.glide.request.RequestListener;

import java.util.List;

public class InstagramGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private int thumbnailHeight;
    private List<String> pages;

    public InstagramGalleryAdapter(Context context, List<String> pages) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // For example, a 1080 px wide screen gives 360 px tall cells.
        this.thumbnailHeight = Utilities.getScreenWidth(context) / 3;
        this.pages = pages;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        View view = inflater.inflate(R.layout.item_instagram_cell, viewgroup, false);
        // The cast only holds when the parent RecyclerView uses a GridLayoutManager, which
        // supplies params of that type.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        params.height = thumbnailHeight;
        view.setLayoutParams(params);
        final InstagramGalleryAdapter.ItemViewHolder holder = new InstagramGalleryAdapter.ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because rows may have moved since binding; NO_POSITION (-1)
                // or an index past the list end is ignored.
                int adapterPos = holder.getAdapterPosition();
                if (adapterPos >= 0 && adapterPos < pages.size()) {
                    // The cast requires the constructor's context to be an
                    // InstagramGalleryActivity.
                    String url = pages.get(adapterPos);
                    ((InstagramGalleryActivity) context).onPhotoSelected(url);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bound position is used; the adapter position may be -1 during layout updates.
        int index = position;
        InstagramGalleryAdapter.ItemViewHolder itemHolder = (InstagramGalleryAdapter.ItemViewHolder) holder;
        // With a null listener, load success or failure isn't reported back here.
        PhotoManager.getInstance().loadUrlWithListener(context, itemHolder.thumbnail, pages.get(index), (RequestListener) null);
    }

    @Override
    public int getItemCount() {
        // A null list reports no items, so onBindViewHolder, which doesn't check for null, is
        // never reached.
        return pages == null ? 0 : pages.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView thumbnail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_cell);
        }
    }
}
