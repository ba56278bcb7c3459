/*
 * Shows profile photos in a grid followed by empty add-photo slots, and switches into a draggable
 * edit mode where photo cells wobble, show delete buttons and can be reordered through an
 * ItemTouchHelper. Photo cells bind in two stages: the payload overload loads the image only when
 * no payload is given, then delegates to the plain overload, which applies the wobble and
 * delete-button state. Taps and long presses call back into the hosting ProfilePhotoActivity or
 * MoreProfileEditManagePhotosActivity, which handle removal, the add-photo menu and their own menu
 * state. The item count depends on isDraggable, so setDraggable refreshes the whole list.
 */
package co.calvotro.clover.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotosActivity;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoListEditActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.Utilities.PhotoManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

public class ManagePhotosGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProfilePhoto> photos;
    private ItemTouchHelper itemTouchHelper;

    private boolean isDraggable = false;
    private RotateAnimation rotationAnim, reverseRotationAnim;

    /**
     * View type for every slot at or past photos.size(); ITEM_VIEWHOLDER marks positions that hold
     * a photo.
     */
    public static final int EMPTY_VIEWHOLDER = -1;
    private static final int ITEM_VIEWHOLDER = 0;
    public static final String DO_NOT_RE_LOAD_PHOTO = "DO_NOT_RE-LOAD_PHOTO";

    public ManagePhotosGridAdapter(Context context, List<ProfilePhoto> photos, ItemTouchHelper itemHelper) {
        this.context = context;
        this.photos = photos;
        this.itemTouchHelper = itemHelper;
    }


    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same cell layout and differ only in the holder wrapping it;
        // any other view type leaves the holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_VIEWHOLDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.gridview_single_cell, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == EMPTY_VIEWHOLDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.gridview_single_cell, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == ITEM_VIEWHOLDER) {
            if (isDraggable()) {
                // Even and odd positions wobble in opposite directions, so neighbouring cells
                // rotate against each other.
                if (holder.getAdapterPosition() % 2 == 0) animateWobble(holder.itemView);
                else animateWobbleInverse(holder.itemView);

                // The photo at position 0 never shows a delete button, even in drag mode.
                if (position == 0) ((ItemViewHolder) holder).btnDelete.setVisibility(View.GONE);
                else ((ItemViewHolder) holder).btnDelete.setVisibility(View.VISIBLE);
            } else {
                // Leaving drag mode stops the wobble explicitly, because a recycled view would
                // otherwise keep running the shared animation.
                holder.itemView.clearAnimation();
                ((ItemViewHolder) holder).btnDelete.setVisibility(View.GONE);
            }

        } else if (viewType == EMPTY_VIEWHOLDER) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (getItemViewType(position) == ITEM_VIEWHOLDER) {

            // Any payload means only the state changed, so the photo is not reloaded
            if (payloads.isEmpty()) {
                PhotoManager instance = PhotoManager.getInstance();
                ImageView imageView = ((ItemViewHolder) holder).imageView;
                // Safe to index here because ITEM_VIEWHOLDER is only returned for positions below
                // photos.size().
                String url = photos.get(position).getUrl();

                Drawable placeholder = instance.getSmallAvatar(SessionHelper.getGender());

                // A missing or blank URL shows the gender-based small avatar instead of attempting
                // a load.
                if (url == null || url.trim().isEmpty()) {
                    GlideApp.with(context).load(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                } else  {
                     // Loads the URL with the "_s" suffix appended, centre-cropped, showing the
                     // generic photo while loading and the gender avatar if the load fails.
                     GlideApp.with(context).asBitmap()
                            .centerCrop()
                            .placeholder(instance.genericPhoto)
                            .error(placeholder)
                            .load(url + "_s").diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(instance.defaultOptions).into(imageView);
                }
            }

            // Runs on every bind, with or without a payload, so drag-mode animation and
            // delete-button state are always applied.
            onBindViewHolder(holder, position);
        } else {
            ((EmptyViewHolder) holder).imageView.setImageDrawable(null);
            // Position 0 is an empty slot only when there are no photos, so only then does the
            // first cell show the centred add-photo drawable; other empty slots are cleared.
            if (position == 0) {
                ((EmptyViewHolder) holder).imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.managephotos_addphoto));
                ((EmptyViewHolder) holder).imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
            
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Restarts the wobble for a photo cell that comes back on screen without an animation
        // while drag mode is on; the null check avoids restarting one already running.
        if (getItemViewType(holder.getAdapterPosition()) == ITEM_VIEWHOLDER && isDraggable() && holder.itemView.getAnimation() == null) {
            if (holder.getAdapterPosition() % 2 == 0) animateWobble(holder.itemView);
            else animateWobbleInverse(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        // In drag mode the count is fixed at 102 whatever the number of photos; outside it the
        // count is computed below.
        int adapterSize = 102;

        if (!isDraggable()) {
            // Fewer than 15 photos always gives 15 cells; from 15 up, empty cells are added to
            // reach the next multiple of three, always at least one: 15 gives 18, 16 gives 18, 17
            // gives 18.
            if (!photos.isEmpty() && photos.size() >= 15) {
                // Pad the grid up to the next full row of three
                if (photos.size() % 3 == 0) adapterSize = photos.size() + 3;
                else if ((photos.size() % 3) == 1) adapterSize = photos.size() + 2;
                else if ((photos.size() % 3) == 2) adapterSize = photos.size() + 1;
            }
            else adapterSize = 15;
        }

        return adapterSize;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Example: with 4 photos and 15 cells, positions 0–3 are photos and 4–14 are empty slots.
        if (position < photos.size()) {
            viewType = ITEM_VIEWHOLDER;
        } else {
            viewType = EMPTY_VIEWHOLDER;
        }
        return viewType;
    }

    /**
     * Moves one photo by adjacent swaps so the photos in between shift one place: moving 0 to 3
     * swaps (0,1), (1,2), (2,3), leaving the old first photo at index 3 and the old items 1–3 at
     * 0–2, which matches the single notifyItemMoved below.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(photos, i, i + 1);
                photos.get(i).getPhoto_id();
                photos.get(i).getPosition();

            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(photos, i, i - 1);
                photos.get(i).getPhoto_id();
                photos.get(i).getPosition();

            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }


    public void setDraggable(boolean draggable) {
        // Only the switch from drag mode to normal mode cancels the shared wobble animations; the
        // full refresh that follows rebinds every cell, hiding delete buttons and changing the
        // item count between 102 and the computed size.
        if (isDraggable != draggable && !draggable) stopAnimation();
        isDraggable = draggable;
        notifyDataSetChanged();
    }

    public boolean isDraggable() {
        return isDraggable;
    }

    private void animateWobble(View view) {
        // Built lazily and shared by every cell wobbling this way, so one cancel stops them all:
        // it rotates from −2° to 2° about the view centre over 180 ms and reverses forever.
        if (rotationAnim == null) {
            rotationAnim = new RotateAnimation(-2, 2, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotationAnim.setDuration(180);
            rotationAnim.setRepeatMode(Animation.REVERSE);
            rotationAnim.setRepeatCount(Animation.INFINITE);
        }

        view.startAnimation(rotationAnim);
    }

    private void animateWobbleInverse(View view) {
        if (reverseRotationAnim == null) {
            // Mirror of rotationAnim, starting at +2°, used for odd positions.
            reverseRotationAnim = new RotateAnimation(2, -2, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            reverseRotationAnim.setDuration(180);
            reverseRotationAnim.setRepeatMode(Animation.REVERSE);
            reverseRotationAnim.setRepeatCount(Animation.INFINITE);
        }

        view.startAnimation(reverseRotationAnim);
    }

    private void stopAnimation() {
        if (rotationAnim != null) rotationAnim.cancel();
        if (reverseRotationAnim != null) reverseRotationAnim.cancel();
    }

    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_gridview_picture);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty slots ignore taps while in drag mode; otherwise whichever host
                    // activity is showing opens its add-photo menu.
                    if (!isDraggable()) {
                        if (context instanceof ProfilePhotoActivity) {
                            ((ProfilePhotoActivity) context).showAddPhotoMenu();
                        } else if (context instanceof MoreProfileEditManagePhotosActivity) {
                            ((MoreProfileEditManagePhotosActivity) context).showAddPhotoMenu();
                        }
                    }

                }
            });
        }
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView btnDelete;
        ImageView imageView;

        ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_gridview_picture);
            btnDelete = itemView.findViewById(R.id.iv_gridview_single_cell_delete);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Only cells that still hold a photo open the list editor at that position;
                    // the request code is 504 from ProfilePhotoActivity and 99 from
                    // MoreProfileEditManagePhotosActivity.
                    if (position >= 0 && position < photos.size()) {

                        if (context instanceof ProfilePhotoActivity) {
                            Intent intent = new Intent(context, ProfilePhotoListEditActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("position", position);
                            ((ProfilePhotoActivity)context).startActivityForResult(intent, 504);
                        } else if (context instanceof MoreProfileEditManagePhotosActivity) {
                            Intent intent = new Intent(context, ProfilePhotoListEditActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("position", position);
                            ((MoreProfileEditManagePhotosActivity)context).startActivityForResult(intent, 99);
                        }

                    }
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The adapter leaves the photos list unchanged here; the host activity removes
                    // the photo at the holder's current adapter position.
                    if (context instanceof ProfilePhotoActivity) {
                        ((ProfilePhotoActivity)context).removePhoto(getAdapterPosition());
                    } else if (context instanceof MoreProfileEditManagePhotosActivity) {
                        ((MoreProfileEditManagePhotosActivity)context).removePhoto(getAdapterPosition());
                    }
                }
            });

            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each press starts an ItemTouchHelper drag of this holder; returning false
                    // leaves the event to the click and long-click listeners.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                       itemTouchHelper.startDrag(ItemViewHolder.this);
                    }
                    return false;
                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // A long press enters drag mode only when it is not already on and there are
                    // at least two photos, then asks the host to update its menu or UI state.
                    if (!isDraggable() && photos.size() > 1) {
                        setDraggable(true);
                        if (context instanceof ProfilePhotoActivity) ((ProfilePhotoActivity) context).updateMenuState();
                        else if (context instanceof MoreProfileEditManagePhotosActivity) ((MoreProfileEditManagePhotosActivity) context).switchUIState();
                    }

                    return false;
                }
            });
        }
    }
}
