/*
 * Loads a photo into a cropper that is fixed to a 2:1 rectangle, then saves the cropped bitmap to
 * the cache file "mixer_media_file" and returns RESULT_OK to the caller. The extras read in
 * onCreate pick the source. "crop_again" reopens that saved file. Otherwise "photo_from" either
 * starts the gallery (1001) or the camera (1002), whose results come back through
 * onActivityResult, or loads a remote URL with Glide. The camera request and its result share the
 * cache file "temp_photo_mixer.jpg", so the path passed as EXTRA_OUTPUT is the one read back
 * afterwards.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MixerCreateCatchPhotoActivity extends BaseSessionActivity {
    CropImageView cropImageView;
    TextView cancelButton;
    TextView cropButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When recoverAppNow() returns true, onCreate stops before the layout is set, so none of
        // the view fields below are assigned.
        if(recoverAppNow())
            return;
        setContentView(R.layout.activity_mixer_photo_crop_activity);

        cropImageView = findViewById(R.id.image_to_crop);
        cancelButton = findViewById(R.id.tv_cancel);
        cropButton = findViewById(R.id.tv_crop);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The full-size crop here only checks that an image has been loaded. Without a
                // loaded image the cropper returns null, so nothing is saved and the screen stays
                // open.
                if(cropImageView == null || cropImageView.getCroppedImage(0, 0, CropImageView.RequestSizeOptions.NONE) == null)
                    return;


                int reqWidth;
                int reqHeight;


                // Width and height are capped separately, so the 2:1 ratio holds unless a cap
                // applies. For example, if dpToPx(360) returns 1080 and dpToPx(180) returns 540,
                // the request is 1080x540; if they return 2400 and 1200, it becomes 2000x1000.
                if(UtilMethods.dpToPx(360) <= 2000)
                    reqWidth = UtilMethods.dpToPx(360);
                else
                    reqWidth = 2000;

                if(UtilMethods.dpToPx(180) <= 1000)
                    reqHeight = UtilMethods.dpToPx(180);
                else
                    reqHeight = 1000;



                // RESIZE_INSIDE scales the crop down to fit within reqWidth x reqHeight and keeps
                // its aspect ratio.
                Bitmap croppedBitmap = cropImageView.getCroppedImage(reqWidth, reqHeight, CropImageView.RequestSizeOptions.RESIZE_INSIDE);


                // The caller receives no data Intent. It has to read the crop from this cache
                // file, and this is the same file the "crop_again" branch reopens.
                UtilMethods.saveBitmapToCache(croppedBitmap, "mixer_media_file");
                setResult(RESULT_OK);
                finish();
            }
        });

        Bundle intentExtras = getIntent().getExtras();
        if(intentExtras != null)
        {
            if(intentExtras.getBoolean("crop_again"))
            {
                File imageFile = new File(CloverApp.getInstance().appContext.getCacheDir(), "mixer_media_file");
                // The authority string has to match a FileProvider declared for the app, or
                // getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(this, "co.calvotro.fileprovider", imageFile);
                loadImageIntoCropper(uri);
            }
            else
            {
                // A missing "photo_from" reads as 0, so it matches none of the branches and the
                // screen is left with no image loaded.
                int photoTakenFrom = intentExtras.getInt("photo_from");
                if(photoTakenFrom == 2) // from gallery
                {
                    startActivityForResult(Utilities.getGalleryPickIntent(), 1001);
                }
                else if(photoTakenFrom == 1) // from camera
                {

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File imageFile = new File(getCacheDir(), "temp_photo_mixer.jpg");

                    Uri uri = FileProvider.getUriForFile(this, "co.calvotro.fileprovider", imageFile);

                    // If creating the file fails, the error is only printed and the capture still
                    // starts with the same URI.
                    if (!imageFile.exists()) {
                        try {
                            imageFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    // The camera app runs in another package, so every activity that can handle
                    // this intent is granted read and write access to the output URI before
                    // launch.
                    List<ResolveInfo> resInfoList =
                            getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList)
                        grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);


                    // If no camera activity resolves, nothing is started and the screen stays open
                    // without an image.
                    if (cameraIntent.resolveActivity(getPackageManager()) != null)
                        startActivityForResult(cameraIntent, 1002);


                }
                else if(photoTakenFrom == 3) // from facebook
                {

                    String attachedMediaURL = intentExtras.getString("intent facebook url tag");
                    // dontTransform keeps Glide from resizing the bitmap, so the cropper receives
                    // the image at the size Glide decodes it.
                    RequestBuilder rb = GlideApp.with(MixerCreateCatchPhotoActivity.this).asBitmap().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).load(attachedMediaURL).listener(new RequestListener()
                    {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            // image successfully fetched
                            final Bitmap storedImage = (Bitmap) resource;
                            // A submitted request calls back on Glide's own thread, so the cropper
                            // is set on the main thread. The 2:1 fixed setup is repeated here
                            // because this path does not go through loadImageIntoCropper.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cropImageView.setImageBitmap(storedImage);
                                    cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                                    cropImageView.setAspectRatio(2, 1);
                                    cropImageView.setFixedAspectRatio(true);
                                }
                            });

                            // Returning false lets Glide go on and deliver the resource to its
                            // target as usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }
                    });
                    // submit() starts the load without a view target. The bitmap reaches the
                    // cropper only through the listener above.
                    RequestFutureTarget rmHolder = (RequestFutureTarget) rb.submit();
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A gallery result is taken whenever data is present. The picked URI is resolved to a File
        // and wrapped again in this app's FileProvider URI.
        if(requestCode == 1001 && data != null) {

            File imageFile = UtilMethods.getImageFile(data.getData());
            Uri uri = FileProvider.getUriForFile(this, "co.calvotro.fileprovider", imageFile);
            loadImageIntoCropper(uri);

        }
        else if(resultCode == RESULT_OK && requestCode == 1002) {
            // The camera wrote into the file passed as EXTRA_OUTPUT, so the image is read from
            // that file and not from data.
            File imageFile = new File(getCacheDir(), "temp_photo_mixer.jpg");
            Uri uri = FileProvider.getUriForFile(this, "co.calvotro.fileprovider", imageFile);
            loadImageIntoCropper(uri);
        }
        else
        {
            // Any other outcome closes the screen without setting a result, for example a
            // cancelled capture or a gallery result with no data.
            finish();
        }
    }

    /**
     * The 2:1 fixed rectangle is set before the image is loaded. setImageUriAsync decodes the URI
     * in the background and shows the image when it is ready.
     */
    private void loadImageIntoCropper(Uri uri)
    {
        View cropLayout = findViewById(R.id.crop_layout);
        cropLayout.setVisibility(View.VISIBLE);

        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setAspectRatio(2, 1);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setImageUriAsync(uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
