/*
 * Shows a list of photo URLs as a grid of cells whose height is a third of the screen width,
 * loading each image through PhotoManager. Tapping a cell reads the URL at the holder's current
 * adapter position and opens ProfilePhotoPreviewActivity from the hosting InstagramGalleryActivity
 * with request code 504, adding a sign-in flag when that activity has fromSignInDetail set. The
 * adapter keeps the caller's list reference, so it shows list changes only after the caller
 * notifies it.
 */
package co.calvotro.clover.Adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.calvotro.clover.Activity.InstagramGalleryActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoPreviewActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.Utilities;

import com.bumptech.glide.request.RequestListener;

import java.util.List;

public class InstagramGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int cellHeight;
    private Context context;
    private List<String> listPhotoUrl;
    private LayoutInflater inflater;


    public InstagramGalleryAdapter(Context context, List<String> listPhotoUrls) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Fixed row height derived once from the screen width, e.g. a 1080 px wide screen gives
        // 360 px cells.
        cellHeight = Utilities.getScreenWidth(context) / 3;
        this.listPhotoUrl = listPhotoUrls;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = inflater.inflate(R.layout.item_instagram_cell, parent, false);

        // The cast requires the RecyclerView to use a GridLayoutManager; inflating against the
        // parent is what supplies these layout params.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        lp.height = cellHeight;
        view.setLayoutParams(lp);
        final ItemViewHolder vh = new ItemViewHolder(view);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = vh.getAdapterPosition();
                // Taps are ignored when the position is NO_POSITION (-1), as during a pending
                // layout change, or past the end of a list that has shrunk.
                if (position < 0 || position >= listPhotoUrl.size()) return;
                String url = listPhotoUrl.get(position);

                // The adapter must be built with an InstagramGalleryActivity as its context,
                // otherwise this cast throws ClassCastException.
                InstagramGalleryActivity instagramGalleryActivity = (InstagramGalleryActivity) context;
                Intent intent = new Intent(instagramGalleryActivity, ProfilePhotoPreviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("EXTRA_PHOTO_URL", url);

                if (instagramGalleryActivity.fromSignInDetail) intent.putExtra("from_sign_in_detail", true);

                instagramGalleryActivity.startActivityForResult(intent, 504);
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String photoUrl = listPhotoUrl.get(holder.getAdapterPosition());
        ItemViewHolder vh = (ItemViewHolder) holder;
        PhotoManager.getInstance().loadUrl(context, vh.iv_grid, photoUrl, (RequestListener) null);
    }

    private void showProfileEditPhoto(String url) {
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the grid simply shows no cells.
        return listPhotoUrl == null ? 0 : listPhotoUrl.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_grid;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_grid = itemView.findViewById(R.id.iv_cell);

        }
    }
}
