/*
 * Records a video with the camera app, at most 15 seconds long and at low quality, and uploads it
 * at once with a JPEG thumbnail as a comment on a mixer, with no preview step. onCreate starts the
 * capture only when the starting intent has extras. onActivityResult uploads when the network is
 * up; otherwise it shows a dialog and sets noConnection. The back button closes the screen only
 * when noConnection is set. onDestroy deletes a file named "mixer_media_file" in the app cache.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MixerCommentCatchVideoActivity2 extends BaseSessionActivity {
    /**
     * Comes from the "mixer_id" extra and is sent in the upload request; it is null when the extra
     * is missing.
     */
    String mixerId;
    /**
     * Set only when no network was found after recording, and onBackPressed reads it to allow
     * leaving.
     */
    boolean noConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!recoverAppNow()){
            // A blank screen stays behind the camera and while the upload runs.
            setContentView(R.layout.activity_mixer_upload_white_screen);
            Bundle bundle = this.getIntent().getExtras();
            if(bundle!=null){
                mixerId = bundle.getString("mixer_id");

                // invoke to catch record activity
                Intent videoRecIntent  = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // MediaStore reads this limit in seconds.
                videoRecIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                // Per MediaStore, 0 asks the camera app for low-quality video.
                videoRecIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                // The request code is not checked when the result returns.
                startActivityForResult(videoRecIntent , 1001);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed recording closes the activity right away.
        if(resultCode == Activity.RESULT_OK && data != null){
            Uri videoUri = data.getData();
            // The thumbnail and the upload both use this File rather than the Uri.
            File file = UtilMethods.getFileFromUri(MixerCommentCatchVideoActivity2.this, videoUri);
            // init thumb nail
            final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);

            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // getByteCount sets only the starting capacity of the buffer that holds the
                // quality-100 JPEG.
                ByteArrayOutputStream outstr = new ByteArrayOutputStream(bitmap.getByteCount());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
                byte [] bitmapBytes = outstr.toByteArray(); // thumbnail byte array

                // The upload runs in the background and this screen stays open until the response
                // arrives.
                FileUploader.uploadFileWithThumbnail(file, new MediaUploadApiCallback() {
                    @Override
                    public void onUploadProgress(int progress) {}

                    @Override
                    public void onResponse(Object response) {
                        ApiResponse.handleVoidResponse((MixerCommentCatchVideoActivity2.this), (String)response, new ApiResponseCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                // Success returns RESULT_OK; an error response closes the
                                // activity without it.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Object response, int errorCode, String errorMsg) {
                                // Any error code gets the same toast, and the screen closes
                                // without setting a result.
                                Toast.makeText(MixerCommentCatchVideoActivity2.this, "Upload failed, please try again", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }

                }, new FileUploader.MediaUrlUploadRequestItem("Content-Type: video/mp4", "media", SessionHelper.getSessionToken(),
                        mixerId, "mixer", "video"), bitmapBytes);

            } else {
                // The layout's progress layer is hidden so the connection dialog shows on a clear
                // screen.
                findViewById(R.id.progress_layer).setVisibility(View.GONE);
                // Lets the back button close the screen, since no upload will run.
                noConnection = true;

                GlobalDialogs.getInstance().showDialog(
                        MixerCommentCatchVideoActivity2.this,
                        null,
                        "Please check your connection and try again",
                        "OK",
                        R.color.text_blue,
                        null, null, 0, null, null, false);
            }

        }else{
            this.finish();
        }
    }

    /**
     * File.delete just returns false when the file is missing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // remove temp media file
        File mediaFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
        mediaFile.delete();

    }

    /**
     * super is never called, so the default back action does not run; back does nothing while a
     * capture result is pending or an upload is running.
     */
    @Override
    public void onBackPressed() {
        // back press is ignored unless the upload could not start
        if(noConnection){
            finish();
        }
    }
}
