/*
 * Shows the pictures of a photo carousel from one of three sources, chosen by the constructor: the
 * photo list of the first ProfileUser (DISCOVER), a list of ProfilePhoto (MY_PROFILE) or a list of
 * Photo (PROSPECT). carouselType decides which list onBindViewHolder, getItemCount and the click
 * handler read; the other lists stay null. An empty source gives a single cell showing the gender
 * avatar from PhotoManager. A scroll listener, added on attach and removed on detach, records the
 * first fully visible position whenever scrolling stops and raises changedPhoto when that position
 * moves; callers read it with isChangedPhoto and getCurrentPosition and clear it with
 * setChangedPhoto.
 */
package co.calvotro.clover.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.calvotro.clover.Discover.view.DiscoveryZoomImageFragment;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.Utilities.PhotoManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class CarouselPhotoAdapter extends RecyclerView.Adapter<CarouselPhotoAdapter.ItemViewHolder> {

    /**
     * DISCOVER is private and only the ProfileUser constructor sets it, so outside callers pass
     * PROSPECT or MY_PROFILE to the three-argument constructor.
     */
    private static final int DISCOVER = 0;
    public static final int PROSPECT = 2;
    public static final int MY_PROFILE = 1;
    private ArrayList<ProfileUser> profileUsers;
    private ArrayList<Photo> photoArrayList;
    private List<ProfilePhoto> listMyProfilePhoto;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Stays -1 only if no constructor sets it; any value other than the three types binds nothing,
     * and getItemCount then returns 1.
     */
    private int carouselType = -1;
    private int currentPosition = 0;
    private int lastPosition = 0;
    private int screenWidth, screenHeight;
    /**
     * Null until setGender is called and passed to getAvatar as it is; DISCOVER loads photos with
     * the first user's own gender but uses this field for its empty placeholder.
     */
    private String gender;
    /**
     * Starts true, so the first isChangedPhoto read reports a change before any scroll has
     * happened.
     */
    private boolean changedPhoto = true;

    /**
     * MY_PROFILE source; the caller's list is held, not copied, so later edits to it show after
     * the adapter is notified.
     */
    public CarouselPhotoAdapter(Context context, List<ProfilePhoto> list) {

        this.context = context;

        carouselType = MY_PROFILE;

        listMyProfilePhoto = list;

        inflater = LayoutInflater.from(this.context);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The type is stored as given; only PROSPECT reads photoArrayList when binding.
     */
    public CarouselPhotoAdapter(Context context, ArrayList<Photo> list, int type) {

        this.context = context;

        this.photoArrayList = list;

        this.carouselType = type;

        inflater = LayoutInflater.from(this.context);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Only element 0 of this list is ever read; its photo list supplies every cell.
     */
    public CarouselPhotoAdapter(Context context, ArrayList<ProfileUser> list) {

        this.context = context;

        this.profileUsers = list;

        carouselType = DISCOVER;

        inflater = LayoutInflater.from(this.context);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every carousel type uses the same item layout.
        View v = inflater.inflate(R.layout.item_discover, parent, false);

        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder vh, int position) {

        switch (carouselType) {

            case DISCOVER:
                // An empty list still yields one cell (getItemCount returns 1), so position 0
                // shows the avatar, with no click listener set here.
                if (profileUsers.isEmpty()) {
                    vh.iv_discover.setImageDrawable(PhotoManager.getInstance().getAvatar(gender));
                } else {
                    String url;
                    // The position indexes the first user's photo list, the same list getItemCount
                    // counts.
                    url = profileUsers.get(0).getListPhotos().get(position).getUrl();
                    loadPhoto(url, vh, profileUsers.get(0).getGender());
                }
                break;

            case MY_PROFILE:
                // In MY_PROFILE the placeholder stays clickable, so a tap inside ProfileActivity
                // still opens ProfilePhotoActivity.
                if (listMyProfilePhoto.isEmpty()) {
                    vh.iv_discover.setImageDrawable(PhotoManager.getInstance().getAvatar(gender));
                    vh.iv_discover.setOnClickListener(vh.imageViewClickListener);
                } else {
                    ProfilePhoto photo = listMyProfilePhoto.get(position);
                    PhotoManager manager = PhotoManager.getInstance();
                    String url = photo.getUrl();
                    Drawable avatar = manager.getAvatar(gender);
                    // A null or blank URL falls back to loading the avatar drawable through Glide
                    // instead of a network request.
                    if (url != null && !url.trim().isEmpty()) {
                        // Requests the URL with "_m" appended, for example ".../p1" becomes
                        // ".../p1_m", and shows the avatar if that load fails.
                        GlideApp.with(context).asBitmap().dontAnimate().apply(manager.defaultOptions).error(avatar)
                                .load(url + "_m").diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(manager.defaultOptions).into(vh.iv_discover);
                    } else {
                        GlideApp.with(context).load(avatar).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.iv_discover);
                    }
                    // The click listener is set at once here, whatever the load outcome, unlike
                    // the DISCOVER and PROSPECT path.
                    vh.iv_discover.setOnClickListener(vh.imageViewClickListener);
                }

                break;

            case PROSPECT:
                if (photoArrayList.isEmpty()) {
                    vh.iv_discover.setImageDrawable(PhotoManager.getInstance().getAvatar(gender));
                } else {
                    String url = photoArrayList.get(position).getUrl();
                    loadPhoto(url, vh, gender);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clicks are enabled only once the bitmap is ready and removed on failure, so a cell whose
     * photo failed cannot open the zoom view; returning false lets Glide go on with its own
     * handling of the result.
     */
    private void loadPhoto(String url, final ItemViewHolder vh, String gender) {
        PhotoManager.getInstance().loadMediumWithListener(context, vh.iv_discover, url, gender, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                vh.iv_discover.setOnClickListener(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                vh.iv_discover.setOnClickListener(vh.imageViewClickListener);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Defaults to 1 so a null or empty source still shows one avatar cell; for example,
        // MY_PROFILE with 3 photos gives 3, with none gives 1.
        int count = 1;
        if (carouselType == DISCOVER) {
            if (profileUsers != null && !profileUsers.isEmpty())
                count = profileUsers.get(0).getListPhotos().size();
        } else if (carouselType == MY_PROFILE) {
            if (listMyProfilePhoto != null && !listMyProfilePhoto.isEmpty())
                count = listMyProfilePhoto.size();
        } else if (carouselType == PROSPECT) {
            if (photoArrayList != null && !photoArrayList.isEmpty())
                count = photoArrayList.size();
        }
        return count;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The same listener instance is added per RecyclerView and removed in
        // onDetachedFromRecyclerView, so one adapter does not keep reporting for a view it has
        // left.
        recyclerView.addOnScrollListener(onScrollChangeListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (onScrollChangeListener != null) {
            recyclerView.removeOnScrollListener(onScrollChangeListener);
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isChangedPhoto() {
        return changedPhoto;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Inner, not static, because the click handler reads the adapter's type, lists, gender and
     * context.
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_discover;
        View.OnClickListener imageViewClickListener;

        ItemViewHolder(View v) {
            super(v);

            iv_discover = v.findViewById(R.id.iv_item_discover);

            imageViewClickListener = new ClickListener() {
                @Override
                public void onDelayClick(View view) {

                    if (carouselType == DISCOVER || carouselType == PROSPECT) { // open the zoomable photo pager

                        // For DISCOVER and PROSPECT the context must be an AppCompatActivity, or
                        // this cast throws; nothing opens while the activity is finishing.
                        if (!((AppCompatActivity) context).isFinishing()) {
                            Bundle bundle = new Bundle();
                            // Packs the same list this carousel shows, plus the tapped adapter
                            // position and gender, as the zoom fragment's arguments.
                            bundle.putParcelableArrayList("photos", carouselType == DISCOVER ? profileUsers.get(0).getListPhotos() : photoArrayList);
                            bundle.putInt("position", getAdapterPosition());
                            bundle.putString("user_gender", gender);

                            // The fragment replaces the whole activity content and goes on the
                            // back stack, so Back returns to the carousel; a commit that throws,
                            // for example after state is saved, is only printed.
                            Fragment fragment = new DiscoveryZoomImageFragment();
                            fragment.setArguments(bundle);
                            try {
                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, "Discover/ZoomImage").addToBackStack("Discover/ZoomImage").commit();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }


                    } else if (context instanceof ProfileActivity) {

                        // SINGLE_TOP keeps a second ProfilePhotoActivity from stacking on one
                        // already on top; 501 is the request code ProfileActivity gets back.
                        Intent intent = new Intent(context, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ((ProfileActivity) context).startActivityForResult(intent, 501);
                    }

                }
            };
        }
    }

    private RecyclerView.OnScrollListener onScrollChangeListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);

            // RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING
            switch (newState) {

                case RecyclerView.SCROLL_STATE_IDLE:

                    // Assumes a LinearLayoutManager; with no layout manager the previous position
                    // is kept.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Becomes RecyclerView.NO_POSITION (-1) when no item is fully visible at rest.
                    currentPosition = layoutManager == null ? currentPosition : layoutManager.findFirstCompletelyVisibleItemPosition();

                    // Scrolling from photo 0 to photo 2 gives lastPosition 0 and currentPosition
                    // 2, so changedPhoto becomes true; it is never cleared here, only through
                    // setChangedPhoto.
                    if (lastPosition != currentPosition) {
                        changedPhoto = true;
                    }

                    lastPosition = currentPosition;

                    break;

                case RecyclerView.SCROLL_STATE_DRAGGING:

                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:

                    break;
            }
        }
    };

    /**
     * Callers reset the flag after handling a change, so the next settled scroll to a new photo
     * raises it again.
     */
    public void setChangedPhoto(boolean changedPhoto) {
        this.changedPhoto = changedPhoto;
    }
}
