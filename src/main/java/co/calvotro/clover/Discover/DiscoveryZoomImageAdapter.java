/*
 * Shows a list of photos full screen, one per item, with zoom and a like button, inside a
 * RecyclerView that scrolls along x. Binding loads each photo through PhotoManager; once the
 * bitmap is ready, the like button's visibility is set from hideLikes and the photo's liked flag.
 * Tapping like checks the user's restrictions, plays an animation that marks the photo liked and
 * triggers a payload-only rebind, and sends the like through CloverAPI. The scroll listener
 * records the last horizontal delta and uses it to reset zoom on the page being left. Any other
 * tap triggers the host activity's back press.
 */
package co.calvotro.clover.Discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.customviews.TouchImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryZoomImageAdapter extends RecyclerView.Adapter {

    /**
     * When true, every bind hides the like button; only refreshItem sets it back to false.
     */
    private boolean hideLikes = false;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Its id is passed to photo loading, and its restricted or limited state blocks liking.
     */
    private ProfileUser user ;
    private ArrayList<Photo> photos;
    /**
     * Sent with notifyItemChanged so that onBindViewHolder updates only the like button instead of
     * reloading the image.
     */
    private final int likeUpdatePayload = 82;
    /**
     * Holds the last horizontal scroll delta (dx) from onScrolled, not an adapter position.
     */
    private int scrollPosition;
    /**
     * Set only in onAttachedToRecyclerView, so removeScrollListener works only after the adapter
     * has been attached.
     */
    private RecyclerView recyclerView;

    public DiscoveryZoomImageAdapter(Context context, ProfileUser user, ArrayList<Photo> photos,
                                     boolean hideLikes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.user = user;
        this.photos = photos;
        this.hideLikes = hideLikes;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_zoom_image, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            bindPhoto((PhotoViewHolder) holder,position);
        } else {
            // Only the first payload is checked; it is compared as a boxed Integer. A non-empty
            // payload list with any other value leaves the holder unchanged.
            if (payloads.get(0).equals(likeUpdatePayload)) {
                // The position can be stale by the time a partial rebind runs, so it is checked
                // against the list before use.
                if(position < 0 || position >= photos.size()) return;
                if(photos.get(position) == null) return;

                if(hideLikes) {
                    ((PhotoViewHolder)holder).likeButton.setVisibility(View.GONE);
                    return;
                }
                if(photos.get(position).isLiked())
                    ((PhotoViewHolder)holder).likeButton.setVisibility(View.GONE);
                else
                    ((PhotoViewHolder)holder).likeButton.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto( (PhotoViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Uses the holder's binding position rather than the position argument, and captures it once
     * so the load callback reads the same item.
     */
    public void bindPhoto(final PhotoViewHolder holder, final int position){
        final int adapterPosition = holder.getBindingAdapterPosition();
        PhotoManager.getInstance().loadScreenSizedPhoto(context, holder.image, user.getUserId(),
                photos.get(adapterPosition).getUrl(), new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                                boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling;
                        // the like button keeps whatever visibility it already had.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The list may have shrunk while the image loaded, so the captured
                        // position is checked again before indexing.
                        if (adapterPosition < 0 || (adapterPosition >= photos.size()))
                            return false;

                        if(photos.get(adapterPosition) == null) return false;

                        if(hideLikes) {
                            holder.likeButton.setVisibility(View.GONE);
                            return false;
                        }
                        if(photos.get(adapterPosition).isLiked())
                            holder.likeButton.setVisibility(View.GONE);
                        else
                            holder.likeButton.setVisibility(View.VISIBLE);
                        // Returning false lets Glide still deliver the bitmap to the image view.
                        return false;
                    }
                });
    }

    /**
     * Clears hideLikes for the whole adapter, not just this item, so this and all later binds show
     * the button unless the photo is already liked.
     */
    public void refreshItem(int position) {
        hideLikes = false;
        notifyItemChanged(position, likeUpdatePayload);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TouchImageView image;
        private ImageButton likeButton;
        /**
         * Stays true from the tap until the API answers, so repeated taps send no further like
         * requests.
         */
        private boolean likeRequested = false;
        /**
         * Keeps a second tap from restarting the animation while it is still running.
         */
        private boolean animating = false;

        private PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            likeButton = itemView.findViewById(R.id.ib_like);
            likeButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
            image.setOnClickListener(this);
            image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When the zoomed area reaches either horizontal edge (left at or below 0,
                    // right at or above 1), the parent may take the gesture and page to the next
                    // photo. Otherwise the image keeps it so the user can pan. Returning false
                    // leaves the event for the image's own handling.
                    if (image.getZoomedRect().left <= 0 || image.getZoomedRect().right >= 1) {
                        image.allowParentIntercept();
                    } else {
                        image.disallowParentIntercept();
                    }
                    return false;
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ib_like) {
                if(showRestrictionDialogIfNeeded()) return;
                // The position is captured at tap time and used by both the animation end and the
                // API call.
                final int adapterPosition = getBindingAdapterPosition();
                if(!likeRequested) {
                    likeRequested = true;
                    if (!animating) {
                        animating = true;
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_button_clicked);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                animating = true;
                                // The button cannot be clicked again until the animation ends.
                                likeButton.setClickable(false);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                animating = false;
                                // The photo is marked liked locally as soon as the animation ends,
                                // whatever the API returns. A failed request only shows an error
                                // dialog.
                                photos.get(adapterPosition).setLiked(1);
                                likeButton.setVisibility(View.GONE);
                                likeButton.setClickable(true);
                                // The payload rebind then applies the same hide rule through
                                // onBindViewHolder.
                                notifyItemChanged(adapterPosition, likeUpdatePayload);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        likeButton.startAnimation(animation);
                    }
                    new CloverAPI(context)
                            .likePhoto(photos.get(adapterPosition).getId(),
                            new ApiCallback() {
                                @Override
                                public void onResult(String response) {
                                    // Skips handling when the context is gone or is an activity
                                    // that is finishing. A context that is not an
                                    // AppCompatActivity always passes the check.
                                    if (context != null)
                                        if (!(context instanceof AppCompatActivity) || (!((AppCompatActivity) context).isFinishing())) {
                                            likeRequested = false;

                                            ApiResponse.handleResponse(context, response,
                                                    new ApiResponseCallback<Void>() {
                                                        @Override
                                                        public void onSuccess(Void model) {
                                                        }

                                                        @Override
                                                        public void onFailure(Void model, int code, String message) {
                                                            GlobalDialogs.getInstance().showErrorDialog(context, code, message, true);
                                                        }
                                                    });
                                        }
                                }
                            });
                }


                return;
            }

            // Any tap other than like closes the viewer through the host's back dispatcher. A host
            // that is none of these three activity types must still be a BaseActivity, or the cast
            // throws.
            if (context instanceof OthersProfileActivity)
                ((OthersProfileActivity) context).getOnBackPressedDispatcher().onBackPressed();
            else if(context instanceof HomeActivity)
                ((HomeActivity) context).getOnBackPressedDispatcher().onBackPressed();
            else
                ((BaseActivity) context).getOnBackPressedDispatcher().onBackPressed();
        }
        /**
         * A restricted user is checked first and gets the dialog with true; a limited user gets it
         * with false. Either case returns true so the like is aborted.
         */
        private boolean showRestrictionDialogIfNeeded() {
            if(user.isRestricted()){
                GlobalDialogs
                        .getInstance().showRestrictionDialog(context, true);
                return true;
            }
            if(user.isLimited()){
                GlobalDialogs
                        .getInstance().showRestrictionDialog(context, false);
                return true;
            }
            return false;
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Zoom is reset when the fling starts settling, on the page being left. For example,
            // paging from photo 3 to photo 4 gives a positive dx, so the first visible item (photo
            // 3) is reset. A zero or negative dx picks the last visible item instead. Both lookups
            // assume a LinearLayoutManager.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                PhotoViewHolder holder = null;
                if (scrollPosition > 0) {
                    holder = (PhotoViewHolder) recyclerView.findViewHolderForAdapterPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                } else {
                    holder = (PhotoViewHolder) recyclerView.findViewHolderForAdapterPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
                }
                // The view holder can be null when that position has no view attached.
                if (holder != null) {
                    holder.image.resetZoom();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollPosition = dx;
        }
    };


    /**
     * The listener is never null, so the call depends only on recyclerView having been set by
     * attachment.
     */
    public void removeScrollListener() {
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
    }

}
