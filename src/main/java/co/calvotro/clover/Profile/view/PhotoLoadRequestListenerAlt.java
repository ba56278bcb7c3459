/*
 * Glide listener for the photo shown on the crop screen. A loaded bitmap's width and height are
 * written to the activity, the crop view is redrawn from them and the loading view is hidden. A
 * failed load hides the loading view and opens an error dialog; either pressing its button or
 * dismissing it finishes the activity.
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

class PhotoLoadRequestListenerAlt implements RequestListener {
    final ProfilePhotoCropActivity activity;

    PhotoLoadRequestListenerAlt(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap original = (Bitmap) resource;
        // Width and height must be set before updateCropView is called; a finishing screen skips
        // both steps.
        if (!this.activity.isFinishing()) {
            this.activity.photoWidth = original.getWidth();
            this.activity.photoHeight = original.getHeight();
            ProfilePhotoCropActivity.updateCropView(this.activity);
            this.activity.hideLoadingView();
        }
        // A false return means Glide still hands the bitmap to its target.
        return false;
    }

    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        if (!this.activity.isFinishing()) {
            this.activity.hideLoadingView();
            GlobalDialogs.getInstance().showDialog(this.activity, null, "There is a problem loading photo. Please try again later", "OK", R.color.text_blue, new MaterialDialog.SingleButtonCallback() {
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    PhotoLoadRequestListenerAlt.this.activity.finish();
                }
            }, null, 0, null, new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    PhotoLoadRequestListenerAlt.this.activity.finish();
                }
            }, false);
        }
        // A false return leaves Glide's own error handling for the target in place.
        return false;
    }
}
