/*
 * Records an audio comment for a mixer and uploads it. onCreate starts the system sound recorder
 * for a result when the intent has extras, and keeps mixer_id for the upload. Any result that has
 * data is handled, whatever its request code, and is uploaded through FileUploader as an AAC media
 * item tied to the current user and the mixer. A successful upload returns RESULT_OK and closes
 * the screen. A result with no data just closes it, and having no network returns result code
 * 3009.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.UtilMethods;

import java.io.File;

public class MixerCommentCatchAudioActivity extends BaseSessionActivity {

    /**
     * Sent as the target id of the upload; it stays null if the intent carried no extras.
     */
    String mixerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_mixer_audio_preview);

        Bundle extras = getIntent().getExtras();
        // Without extras no recorder is started, and the screen stays on its layout.
        if (extras != null) {
            mixerId = extras.getString("mixer_id");

            Intent intent = new Intent("android.provider.MediaStore.RECORD_SOUND");
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result, as when recording is cancelled, just closes the screen.
        if (data != null) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Counts as connected only when an active network exists and reports itself connected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (isConnected) {
                // The progress layer covers the screen until the upload response decides whether
                // to hide it.
                findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);

                FileUploader.MediaUrlUploadRequestItem uploadRequestItem = new FileUploader.MediaUrlUploadRequestItem(
                        "Content-Type: audio/aac",
                        "media",
                        SessionHelper.getUserId(),
                        mixerId,
                        "mixer",
                        "audio");

                // The recorder's content URI is turned into a file path for the uploader.
                String pathstr = UtilMethods.getPathFromUri(this, data.getData());
                MediaUploadApiCallback callback = new MediaUploadApiCallback() {
                    @Override
                    public void onResponse(Object response) {
                        ApiResponse.handleUploadResponse(MixerCommentCatchAudioActivity.this, (String) response, new ApiResponseCallback() {
                            @Override
                            public void onError(Object responseData, int code, String details) {
                                // Only these four error codes hide the progress layer; for any
                                // other code it stays visible.
                                switch (code) {
                                    case 4400:
                                    case 4405:
                                    case 4410:
                                    case 4417: {
                                        findViewById(R.id.progress_layer).setVisibility(View.GONE);
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(Object responseData) {
                                findViewById(R.id.progress_layer).setVisibility(View.GONE);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    public final void onUploadProgress(int length) {

                    }
                };

                FileUploader.uploadMedia(pathstr, callback, uploadRequestItem);
            } else {
                setResult(3009);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Deletes the file named mixer_media_file from the app cache when the screen is destroyed.
        // The boolean returned by delete is ignored, so a missing file causes no error.
        File cachedFile = new File(CloverApp.getInstance().appContext.getCacheDir(), "mixer_media_file");
        cachedFile.delete();
    }
}
