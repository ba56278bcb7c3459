/*
 * Lets the user pick a video from the gallery, shows its thumbnail, plays it on a tap, and uploads
 * the video with a JPEG thumbnail as a comment on a mixer. onCreate builds the views and opens the
 * picker only when the starting intent has extras. onActivityResult then wires the thumbnail tap
 * and the save button, and both share the Uri, File and Bitmap captured there. Saving checks the
 * thumbnail, shows a progress layer and checks the network before handing the file and thumbnail
 * bytes to FileUploader, whose reply either finishes with RESULT_OK or runs error handling.
 * onDestroy deletes a file named "mixer_media_file" in the app cache.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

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

/**
 * Picks a video, previews it and uploads it as a comment on a mixer.
 */
public class MixerCommentCatchVideoActivity extends BaseSessionActivity {
    Button cancelButton;
    ImageView thumbnailView;
    RelativeLayout thumbnailContainer;
    VideoView videoView;
    MediaController mediaController;
    TextView saveButton;

    /**
     * Read from the "mixer_id" extra and passed as-is into the upload request, so it is null when
     * that extra is absent.
     */
    String mixerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs only when recoverAppNow returns false; otherwise no layout is set and
        // every view field stays null.
        if(!recoverAppNow()){
            setContentView(R.layout.activity_mixer_video_preview);

            cancelButton = findViewById(R.id.cancel_button);
            saveButton = findViewById(R.id.save_button);

            // Cancel finishes without calling setResult, so the caller gets Android's default
            // RESULT_CANCELED.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            thumbnailContainer = findViewById(R.id.video_thumbnail_container);
            thumbnailView = findViewById(R.id.thumb_nail);
            videoView = findViewById(R.id.video_view);

            // The controller is anchored to the VideoView so play and seek controls appear over it
            // once playback starts.
            mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);

            Bundle bundle = this.getIntent().getExtras();
            // With no extras the picker is never opened, and the screen stays on an empty preview.
            if(bundle!=null){
                mixerId = bundle.getString("mixer_id");

                // pick a video from the gallery
                Intent videoPickIntent  = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                // The request code is not checked when the result comes back.
                startActivityForResult(videoPickIntent, 2002);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not read: any result carrying data is treated as a picked video, and
        // only null data closes the screen.
        if(data != null){
            thumbnailContainer.setVisibility(View.VISIBLE);

            final Uri videoUri = data.getData();
            // Both the thumbnail and the upload use this File, while playback uses the original
            // Uri.
            final File file = UtilMethods.getFileFromUri(MixerCommentCatchVideoActivity.this, videoUri);

            // init thumb nail
            final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
            // Android's createVideoThumbnail returns null when it cannot decode the video, so
            // bitmap may be null here; the save handler checks for that.
            thumbnailView.setImageBitmap(bitmap);
            // Tapping the thumbnail hides it and plays the video in place; nothing in this class
            // shows the thumbnail again.
            thumbnailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thumbnailContainer.setVisibility(View.GONE);
                    videoView.setVideoURI(videoUri);
                    videoView.start();

                    // remove mask when start video
                    findViewById(R.id.mask).setVisibility(View.GONE);
                }
            });

            // save post
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null thumbnail stops the save before the progress layer appears, because
                    // the compression step needs a bitmap.
                    if (bitmap == null) {
                        GlobalDialogs.getInstance().showDialog(
                                MixerCommentCatchVideoActivity.this,
                                null,
                                "This video cannot be uploaded",
                                "OK",
                                R.color.text_blue,
                                null, null, 0, null, null, false);
                        return;
                    }

                    // The progress layer is shown before the network check, so the offline branch
                    // must hide it again.
                    findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);
                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        // getByteCount gives the raw bitmap size and serves only as the starting
                        // buffer capacity; JPEG at quality 100 usually comes out smaller.
                        ByteArrayOutputStream outstr = new ByteArrayOutputStream(bitmap.getByteCount());
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
                        byte [] bitmapBytes = outstr.toByteArray(); // thumbnail byte array

                        // Progress reports are ignored, and only the final response drives the
                        // screen.
                        FileUploader.uploadFileWithThumbnail(file, new MediaUploadApiCallback() {
                            @Override
                            public void onUploadProgress(int progress) {}

                            @Override
                            public void onResponse(Object response) {
                                // The response is cast to String before parsing;
                                // handleVoidResponse then calls onSuccess or onError.
                                ApiResponse.handleVoidResponse(MixerCommentCatchVideoActivity.this, (String)response, new ApiResponseCallback() {
                                    @Override
                                    public void onSuccess(Object response) {
                                        // The layer is hidden before finishing, and RESULT_OK
                                        // tells the caller a comment was posted.
                                        findViewById(R.id.progress_layer).setVisibility(View.GONE);
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onError(Object response, int errorCode, String errorMsg) {
                                        // These four codes only clear the progress layer and leave
                                        // the screen open for another try; any other code also
                                        // clears it and shows the server's message.
                                        switch (errorCode) {
                                            case 4400:
                                            case 4405:
                                            case 4410:
                                            case 4417:
                                                findViewById(R.id.progress_layer).setVisibility(View.GONE);
                                                break;
                                            // For 10011 the progress layer stays visible, and both
                                            // the OK button and the dialog's dismiss listener
                                            // close the screen.
                                            case 10011:
                                                GlobalDialogs.getInstance().showDialog(
                                                        MixerCommentCatchVideoActivity.this,
                                                        null,
                                                        "The video size exceeded the limitation",
                                                        "OK",
                                                        R.color.text_blue,
                                                        new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                dialog.dismiss();
                                                                finish();
                                                            }
                                                        }, null, 0, null, new DialogInterface.OnDismissListener() {
                                                            @Override
                                                            public void onDismiss(DialogInterface dialogInterface) {
                                                                dialogInterface.dismiss();
                                                                finish();
                                                            }
                                                        }, true);
                                                break;
                                            default:
                                                // The error code and message go to the shared
                                                // handler; the screen stays open for another try.
                                                findViewById(R.id.progress_layer).setVisibility(View.GONE);
                                                GlobalDialogs.getInstance().showErrorCodeMessage(MixerCommentCatchVideoActivity.this, errorCode, errorMsg, true);
                                                break;
                                        }
                                    }
                                });
                            }

                        }, new FileUploader.MediaUrlUploadRequestItem("Content-Type: video/mp4", "media", SessionHelper.getSessionToken(),
                                mixerId, "mixer", "video"), bitmapBytes);

                    } else {
                        // No upload is attempted; the user can tap save again once the network is
                        // back.
                        findViewById(R.id.progress_layer).setVisibility(View.GONE);

                        GlobalDialogs.getInstance().showDialog(
                                MixerCommentCatchVideoActivity.this,
                                null,
                                "Please check your connection and try again",
                                "OK",
                                R.color.text_blue,
                                null, null, 0, null, null, false);
                    }
                }
            });
        }else{
            // Null data closes the screen, for example when no video came back from the picker.
            this.finish();
        }
    }

    /**
     * File.delete returns false when the file does not exist, so this is harmless when no temp
     * file was made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // remove temp media file
        File mediaFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
        mediaFile.delete();

    }
}
