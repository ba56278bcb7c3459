/*
 * Glide listener for loading the photo to be cropped. When the bitmap arrives it records the
 * photo's width and height on the activity, redraws the crop view and hides the loading view. When
 * loading fails it hides the loading view and shows an error dialog whose button and whose
 * dismissal both close the screen.
 */
package co.calvotro.clover.Profile.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoLoadRequestListener implements RequestListener {
    final ProfilePhotoCropActivity activity;

    PhotoLoadRequestListener(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap original = (Bitmap) resource;
        // The size is stored before updateCropView runs, and nothing happens at all if the screen
        // is already closing.
        if (!this.activity.isFinishing()) {
            this.activity.photoWidth = original.getWidth();
            this.activity.photoHeight = original.getHeight();
            ProfilePhotoCropActivity.updateCropView(this.activity);
            this.activity.hideLoadingView();
        }
        // Returning false lets Glide go on to deliver the bitmap to its target as usual.
        return false;
    }

    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        if (!this.activity.isFinishing()) {
            this.activity.hideLoadingView();
            GlobalDialogs.getInstance().showDialog(this.activity, null, "There is a problem loading photo. Please try again later", "OK", R.color.text_blue, new MaterialDialog.SingleButtonCallback() {
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    PhotoLoadRequestListener.this.activity.finish();
                }
            }, null, 0, null, new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    PhotoLoadRequestListener.this.activity.finish();
                }
            }, false);
        }
        // Returning false lets Glide run its normal failure handling for the target as well.
        return false;
    }
}
