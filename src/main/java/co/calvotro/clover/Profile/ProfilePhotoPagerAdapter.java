/*
 * Shows the session's profile photos one per page in a RecyclerView, taking the list from
 * SessionHelper when the adapter is built. Each page is inflated from one layout and its photo is
 * requested through PhotoManager with the session token and the photo's URL. A progress bar stays
 * visible until the load listener hides it and shows either the bitmap or a placeholder drawable.
 * Tapping any page calls playAnimation on the context, so the context must be a
 * ProfilePhotoListEditActivity.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.view.ProfilePhotoListEditActivity;
import co.calvotro.clover.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ProfilePhotoPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ProfilePhoto> photos;
    private RecyclerView recyclerView;

    public ProfilePhotoPagerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // getItemCount and onBindViewHolder both read this list, so the page count and the indexes
        // used for binding come from the same source.
        this.photos = SessionHelper.getProfilePhotos();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = this.layoutInflater.inflate(R.layout.item_profile_photo_pager, viewGroup, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        itemViewHolder.progressBar = view.findViewById(R.id.pb_photo);
        itemViewHolder.photoView = view.findViewById(R.id.iv_photo);
        // The listener does not depend on position, so it is attached once per holder here rather
        // than on every bind.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProfilePhotoListEditActivity) context)
                        .playAnimation();
            }
        });

        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // This adapter position is used as the index into photos.
        final int position = holder.getAdapterPosition();

        // Attempt to download and set the image on the imageview
        holder.progressBar.setVisibility(View.VISIBLE);
        // Clearing the old drawable keeps a recycled page from showing its previous photo while
        // the new one loads.
        holder.photoView.setImageDrawable(null);
        PhotoManager.getInstance()
                .loadPhotoListenerPlaceholder(
                        context,
                        holder.photoView,
                        SessionHelper.getSessionToken(),
                        photos.get(position).getUrl(),
                        new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                // On failure the spinner is hidden and a fixed placeholder is
                                // shown, so the page does not stay blank.
                                holder.progressBar.setVisibility(View.GONE);
                                holder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                holder.photoView.setImageResource(R.drawable.clover_white_photo_holder);
                                // Returning false leaves Glide's normal handling of the target in
                                // place after this listener runs.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                holder.photoView.setImageBitmap(bitmap);
                                return false;
                            }
                        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * The fields are filled by onCreateViewHolder after construction, not by this constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView photoView;
        ProgressBar progressBar;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
