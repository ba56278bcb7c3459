/*
 * Opens the camera as soon as the screen is created. When a photo comes back it turns the image
 * upright from its EXIF orientation, caches it as mixer_media_file, and uploads it straight away
 * for the mixer given by the mixer_id extra. There is no preview or save button; onActivityResult
 * drives the whole flow, and the reply decides whether the screen closes. Success deletes the
 * cached file, returns RESULT_OK and finishes, and because back presses are ignored, leaving
 * depends on the finish calls.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import android.view.View;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;

import java.io.File;
import java.io.IOException;

public class MixerCommentCatchPhotoActivity2 extends BaseSessionActivity {

    /**
     * Read in onCreate through getExtras(), which is used without a null check, so the launching
     * intent must carry extras.
     */
    String mixerId;
    /**
     * Upright image from the last result; it is cached to mixer_media_file, and that file is what
     * the upload reads.
     */
    Bitmap rotatedBitmap = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When recoverAppNow returns true, the layout is not set and the camera is not launched.
        if (recoverAppNow()) {
            return;
        }

        setContentView(R.layout.activity_mixer_upload_white_screen);
        mixerId = getIntent().getExtras().getString("mixer_id");

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its picture to this fixed cache file, which onActivityResult reads back;
        // the file exists before its content URI is made.
        File photoFile = new File(getCacheDir(), "temp_photo_mixer.jpg");
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "co.calvotro.fileprovider", photoFile));
        // If no app handles image capture, nothing is launched and the white screen stays, with
        // back presses ignored.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, 1002);

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A taken photo is read from the file the camera wrote, as the camera may return no
        // intent. A cancelled capture closes the screen. The request code is not checked.
        boolean photoTaken = resultCode == RESULT_OK;
        if (data != null || photoTaken) {
            Uri filePath = photoTaken ? Uri.fromFile(new File(getCacheDir(), "temp_photo_mixer.jpg")) : data.getData();
            if (filePath == null) {
                finish();
                return;
            }

            Bitmap originalBitmap;
            try {
                // The bitmap is not scaled before rotation; only rotateBitmap's 6000 px centre
                // crop limits its size.
                originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                // getFileFromUri gives a path for ExifInterface; a missing orientation tag reads
                // as ORIENTATION_NORMAL and takes the default branch.
                File imageFile = UtilMethods.getFileFromUri(this, filePath);

                ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotatedBitmap = rotateBitmap(originalBitmap, 90f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotatedBitmap = rotateBitmap(originalBitmap, 180f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotatedBitmap = rotateBitmap(originalBitmap, 270f);
                        break;
                    default:
                        rotatedBitmap = rotateBitmap(originalBitmap, 0f);
                        break;
                }


                // This cache name must match the file uploaded below and deleted in onSuccess and
                // onDestroy.
                UtilMethods.saveBitmapToCache(rotatedBitmap, "mixer_media_file");


            } catch (IOException e) {
                e.printStackTrace();
            }



            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                File imageFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");

                // This request item carries the session id, mixerId and the mixer and photo
                // strings, with no image dimensions.
                FileUploader.uploadFileWithItem(imageFile, new MediaUploadApiCallback() {
                            @Override
                            public final void onUploadProgress(int percent) {
                            }

                            @Override
                            public void onResponse(Object response) {
                                // The reply is cast to String and passed to
                                // ApiResponse.handleVoidResponse, which reports back through
                                // onError with a numeric code or through onSuccess.
                                ApiResponse.handleVoidResponse(MixerCommentCatchPhotoActivity2.this, (String) response, new ApiResponseCallback() {
                                    @Override
                                    public void onError(Object apiResponse, int errorCode, String errorMessage) {
                                        // 2600, 2601 and the 44xx codes leave the screen open; any
                                        // other error closes it without setResult, so the caller
                                        // gets the cancelled default.
                                        switch (errorCode) {
                                            case 2600:
                                            case 2601:
                                            case 4400:
                                            case 4405:
                                            case 4410:
                                            case 4417:
                                                break;
                                            default:
                                                finish();


                                                break;
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object baseModel) {

                                        // The finally block returns RESULT_OK and closes even when
                                        // deleting the cache file throws.
                                        try {
                                            File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
                                            file.delete();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            BugReport.logError(e);
                                        } finally {
                                            setResult(RESULT_OK);
                                            finish();
                                        }


                                    }
                                });

                            }
                        },
                        new FileUploader.MediaUrlUploadRequestItem("Content-Type: image/jpeg", "media", SessionHelper.getSessionId(),
                                mixerId, "mixer", "photo"));

            } else {
                // Without a connection the screen stays open behind the message dialog, and no
                // upload is attempted.
                findViewById(R.id.progress_layer).setVisibility(View.GONE);
                GlobalDialogs.getInstance().showDialog(MixerCommentCatchPhotoActivity2.this, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);

            }


        } else {
            finish();
        }
    }


    // Rotates the bitmap, cropping it to at most 6000x6000 around its centre
    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        // Same transform as on the preview screen: a centre crop to at most 6000 px per side, then
        // rotation, which swaps the sides for 90 and 270 degrees.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        int width = source.getWidth();
        int posWidth = 0;

        if (width > 6000) {
            // For example, a height or width of 7000 gives an offset of 3500 - 3000 = 500, which
            // keeps pixels 500 to 6499.
            posWidth = width / 2 - 3000;
            width = 6000;
        }

        int height = source.getHeight();
        int posHeight = 0;

        if (height > 6000) {
            posHeight = height / 2 - 3000;
            height = 6000;
        }


        return Bitmap.createBitmap(source, posWidth, posHeight, width, height, matrix, true);
    }

    // Back press is ignored on this screen
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Here delete removes the cached image right away, so a later launch starts without it.
        File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
        file.delete();

    }
}
