/*
 * Shows one photo on the photo-editing screen and tells its host activity about taps and about the
 * photo finishing loading. The image is loaded through PhotoManager with the session user's id. On
 * success the host is asked to show the bottom toolbar for this fragment's photoPosition, and a
 * tap on the image asks the host to toggle its controllers. Both calls happen only when the
 * attached context is that edit-photo activity, so under any other host the photo is only
 * displayed.
 */
package co.calvotro.clover.Fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotoEditPhotoActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class EditPhotoImageFragment extends Fragment {

    /**
     * Captured in onAttach and used for the host checks and the image load.
     */
    private Context context;
    private ImageView imageView;
    /**
     * Set by the creator before the view is built, and taken again from the arguments when
     * there are any; read only once, when the image load starts.
     */
    public String imageUrl;
    /**
     * Passed unchanged to the host's showBottomToolBar once the image is ready.
     */
    public int photoPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreated has only its arguments, not the fields its creator set.
        if (getArguments() != null) {
            // A missing key overwrites the field with null here and with 0 on the next line, even
            // if the creator set the fields.
            imageUrl = getArguments().getString("imageUrl");
            photoPosition = getArguments().getInt("photoPosition");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.edit_photo_single_image, container, false);
        imageView = (ImageView) v.findViewById(R.id.image_view);

        // Click On Photo
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (context instanceof MoreProfileEditManagePhotoEditPhotoActivity) {
                    final MoreProfileEditManagePhotoEditPhotoActivity activity = (MoreProfileEditManagePhotoEditPhotoActivity) context;
                    activity.toggleControllers();
                }

            }
        });

        // Load image.
        PhotoManager.getInstance().loadMediumWithListener(context, imageView, imageUrl, SessionHelper.getUserId(), new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                if (context instanceof MoreProfileEditManagePhotoEditPhotoActivity) {
                    final MoreProfileEditManagePhotoEditPhotoActivity activity = (MoreProfileEditManagePhotoEditPhotoActivity) context;
                    activity.showBottomToolBar(photoPosition);
                }

                // Returning false lets Glide still place the image in the view; true would mean
                // this listener had handled it.
                return false;
            }
        });

        return v;
    }
}
