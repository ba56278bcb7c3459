/*
 * Lets the user pick a gallery image or take a camera photo, previews it, and uploads it as a
 * photo for a mixer. onCreate builds the screen and starts the gallery or the camera according to
 * the photo_from extra. onActivityResult then reads the returned image, scales it to at most 1500
 * px wide, turns it upright from its EXIF orientation, and caches it as mixer_comment_file; only
 * after that does it attach the save listener. Save and the tap-to-retry layer both upload that
 * cached file together with the photoWidth and photoHeight fields. Both read the status code in
 * the JSON reply to close with RESULT_OK, re-enable the button, or show a dialog.
 */
package co.calvotro.clover.Mixers.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class MixerCommentCatchPhotoActivity extends BaseSessionActivity {
    /**
     * Read from the mixer_id extra in onCreate and sent in every upload request; getStringExtra
     * leaves it null when the extra is absent.
     */
    String mixerId;

    TextView saveButton;
    Button cancelButton;

    CropImageView cropImageView;
    RelativeLayout retryLayer;

    /**
     * Upright, scaled image built in onActivityResult; it is shown in cropImageView and written to
     * the cache file, and the uploads read that file rather than this field.
     */
    Bitmap photoBitmap = null;

    /**
     * Size of photoBitmap after rotation, sent with the upload request; both stay 0 until an image
     * has been processed.
     */
    int photoWidth = 0;
    int photoHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // recoverAppNow comes from BaseSessionActivity; when it returns true no layout or views
        // are set up, which is why onActivityResult first checks cancelButton for null.
        if (recoverAppNow()) {
            return;
        }

        setContentView(R.layout.activity_mixer_photo_preview);
        cropImageView = findViewById(R.id.image_to_crop);
        // With the crop overlay hidden the view only previews the image.
        cropImageView.setShowCropOverlay(false);

        cancelButton = findViewById(R.id.cancel_button);
        saveButton = findViewById(R.id.save_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller receives the default cancelled
                // result.
                finish();
            }
        });


        // The retry layer repeats the same upload as the save button; it hides itself and shows
        // the progress layer before the network check.
        retryLayer = findViewById(R.id.tab_to_retry);
        retryLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLayer.setVisibility(View.GONE);
                findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);

                // getActiveNetworkInfo is null when no network is active, which takes the
                // no-connection branch below.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {


                    // Disabling and dimming the save button keeps a second upload from starting
                    // while this one runs; the reply branches below re-enable it when the screen
                    // stays open.
                    saveButton.setEnabled(false);
                    saveButton.setAlpha(0.3f);

                    // The same cache file that onActivityResult writes with saveBitmapToCache; the
                    // names must match or the upload sends a different file.
                    File imageFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_comment_file");

                    // uploadFileWithItem sends imageFile with a request item holding the session
                    // id, mixerId, the mixer and photo strings, and photoWidth and photoHeight;
                    // onResponse handles the reply and onUploadProgress ignores progress.
                    FileUploader.uploadFileWithItem(imageFile, new MediaUploadApiCallback() {

                                @Override
                                public void onResponse(Object response) {
                                    try {

                                        if (response != null) {

                                            // The reply is parsed as JSON and status.code is read
                                            // as a string; a non-JSON reply or a missing status
                                            // throws, is logged by the outer catch, and leaves the
                                            // button disabled and the progress layer showing.
                                            JSONObject jsonObject = new JSONObject(response.toString());
                                            String code = jsonObject.getJSONObject("status").getString("code");

                                            switch (code) {
                                                // Success hands RESULT_OK to the caller and closes;
                                                // deleteOnExit only registers the named file for
                                                // removal when the VM exits and deletes nothing now.
                                                case "2000":

                                                    File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
                                                    file.deleteOnExit();

                                                    setResult(RESULT_OK);
                                                    finish();

                                                    break;
                                                // These codes change nothing here: the button stays
                                                // disabled and the progress layer stays visible.
                                                case "2100":
                                                case "2600":
                                                case "2601":
                                                    break;
                                                // These codes re-enable the button and hide the
                                                // progress layer without any message, so the user
                                                // can tap again.
                                                case "4400":
                                                case "4405":
                                                case "4410":
                                                case "4417":
                                                    saveButton.setEnabled(true);
                                                    saveButton.setAlpha(1f);
                                                    findViewById(R.id.progress_layer).setVisibility(View.GONE);

                                                    break;
                                                // Codes in this group re-enable the button and show
                                                // the server's status message in a dialog.
                                                case "4305":
                                                case "4306":
                                                case "4314":
                                                case "4315":
                                                case "9000":
                                                case "9001":
                                                case "9002":
                                                case "9003":
                                                case "9004":
                                                case "9005":
                                                case "9006":
                                                case "9007":
                                                case "9008":
                                                case "9009":
                                                case "9010":
                                                case "9011":
                                                case "9012":
                                                case "9013":
                                                case "9014":
                                                case "9015":
                                                case "9016":
                                                case "9017":
                                                case "9018":
                                                case "9019":
                                                case "10011":
                                                    saveButton.setEnabled(true);
                                                    saveButton.setAlpha(1f);
                                                    findViewById(R.id.progress_layer).setVisibility(View.GONE);


                                                    // The dialog is skipped when the activity is already
                                                    // finishing.
                                                    if (!isFinishing()) {

                                                        try {
                                                            JSONObject status = jsonObject.optJSONObject("status");
                                                            String message = status.optString("message");

                                                            // For 9017 the screen closes once the dialog is confirmed or dismissed
                                                            if (code.equals("9017")) {
                                                                GlobalDialogs.getInstance().showDialog(MixerCommentCatchPhotoActivity.this, null, message, "OK", R.color.text_blue, new MaterialDialog.SingleButtonCallback() {
                                                                    @Override
                                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                        finish();
                                                                    }
                                                                }, null, 0, null, new DialogInterface.OnDismissListener() {
                                                                    @Override
                                                                    public void onDismiss(DialogInterface dialog) {
                                                                        finish();
                                                                    }
                                                                }, true);
                                                            } else {
                                                                GlobalDialogs.getInstance().showDialog(MixerCommentCatchPhotoActivity.this, null, message, "OK", R.color.text_blue, null, null, 0, null, null, true);
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            BugReport.logError(e);
                                                        }
                                                    }
                                                    break;
                                                // Any other code re-enables the button and hands the
                                                // numeric code and message to showErrorCodeMessage;
                                                // optInt turns a code string such as "5000" into
                                                // 5000 and gives 0 when it is not numeric.
                                                default:
                                                    saveButton.setEnabled(true);
                                                    saveButton.setAlpha(1f);
                                                    findViewById(R.id.progress_layer).setVisibility(View.GONE);


                                                    if (!isFinishing()) {
                                                        try {
                                                            JSONObject errorObject = jsonObject.optJSONObject("status");
                                                            int errorCode = errorObject.optInt("code");
                                                            String errorMessage = errorObject.optString("message");
                                                            GlobalDialogs.getInstance().showErrorCodeMessage(MixerCommentCatchPhotoActivity.this, errorCode, errorMessage, true);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            BugReport.logError(e);
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        BugReport.logError(e);
                                    }
                                }

                                @Override
                                public final void onUploadProgress(int percent) {
                                }
                            }, new FileUploader.MediaUrlUploadRequestItem("Content-Type: image/jpeg", "media", SessionHelper.getSessionId(), null,
                                    mixerId, "mixer", "photo", photoWidth, photoHeight, false));
                } else {
                    // Without a connection the progress layer is hidden and a message is shown;
                    // the retry layer hidden above stays hidden, and the button is left as it was.
                    findViewById(R.id.progress_layer).setVisibility(View.GONE);
                    GlobalDialogs.getInstance().showDialog(MixerCommentCatchPhotoActivity.this, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);

                }


            }
        });

        // Read before the picker returns, so mixerId is set by the time any upload can run.
        mixerId = getIntent().getStringExtra("mixer_id");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt gives 0 when photo_from is absent, so neither branch runs and nothing is
            // launched; 2 opens the gallery under request 1001 and 1 the camera under request
            // 1002.
            Integer fromGallery = extras.getInt("photo_from");

            if (fromGallery == 2) {
                // A gallery result carries the chosen image's URI in its intent, which
                // onActivityResult reads with getData.
                startActivityForResult(Utilities.getGalleryIntent(), 1001);
            } else if (fromGallery == 1) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its picture to this fixed cache file, which onActivityResult
                // reads back for request 1002; the file exists before its content URI is made.
                File photoFile = new File(getCacheDir(), "temp_photo_mixer.jpg");
                if (!photoFile.exists()) {
                    try {
                        // If creating the file fails, the error is only printed and the camera is
                        // still launched.
                        photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // FileProvider turns the cache file into a content URI under the
                // co.calvotro.fileprovider authority, which the camera app can write to.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "co.calvotro.fileprovider", photoFile));
                // resolveActivity returns null when no app handles image capture; then nothing is
                // launched and the screen stays open.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, 1002);
                }
            }



        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // cancelButton is null only when onCreate returned early after recoverAppNow; in that case
        // there are no views to fill.
        if (cancelButton == null) {
            return;
        }

        // A taken photo (request 1002) is read from the file the camera wrote, as the camera may
        // return no intent. Otherwise a null intent means the pick was cancelled, so the screen
        // closes. Gallery and camera results then take the same path.
        boolean photoTaken = requestCode == 1002 && resultCode == RESULT_OK;
        if (data != null || photoTaken) {
            Uri filePath = photoTaken ? Uri.fromFile(new File(getCacheDir(), "temp_photo_mixer.jpg")) : data.getData();
            // A result intent that carries no URI closes the screen.
            if (filePath == null) {
                finish();
                return;
            }

            Bitmap originalBitmap;

            try {
                // getImageFile resolves the URI to a File so that ExifInterface can read the
                // orientation tag by path; a null result closes the screen.
                File imageFile = UtilMethods.getImageFile(filePath);

                if (imageFile == null) {
                    finish();
                    return;
                }

                ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                // A missing orientation tag reads as ORIENTATION_NORMAL, which takes the default
                // branch below.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);

                int origWidth = originalBitmap.getWidth();
                // heightRatio keeps the aspect ratio for the scaled size; for example, a 4000x3000
                // image gives 0.75.
                double heightRatio = originalBitmap.getHeight() * 1.0 / origWidth;

                // Scale to at most 1500 px wide, keeping the aspect ratio
                int finalWidth = origWidth <= 1500 ? origWidth : 1500;
                // Continuing the example, finalWidth is 1500 and finalHeight is (int)(0.75 * 1500)
                // = 1125; the cast truncates, and an image 1500 px wide or narrower keeps its own
                // size.
                int finalHeight = (int) (heightRatio * finalWidth);

                // Scaling happens before rotation, so the 1500 px limit applies to the stored
                // width, not to the upright width.
                Bitmap resizedOriginalBitmap = Bitmap.createScaledBitmap(originalBitmap, finalWidth, finalHeight, true);

                // For 90 and 270 degrees the rotated image's sides swap, so photoWidth and
                // photoHeight are swapped: the 1500x1125 example is uploaded as 1125 wide and 1500
                // tall; 180 and the default keep the order.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90: {
                        photoBitmap = rotateBitmap(resizedOriginalBitmap, 90f);
                        photoWidth = finalHeight;
                        photoHeight = finalWidth;
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_180: {
                        photoBitmap = rotateBitmap(resizedOriginalBitmap, 180f);
                        photoWidth = finalWidth;
                        photoHeight = finalHeight;
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_270: {
                        photoBitmap = rotateBitmap(resizedOriginalBitmap, 270f);
                        photoWidth = finalHeight;
                        photoHeight = finalWidth;
                        break;
                    }
                    default: {
                        // Even a 0 degree turn passes through rotateBitmap, so its 6000 px crop
                        // applies to every orientation; after scaling, only the height can exceed
                        // 6000, since the width is at most 1500.
                        photoBitmap = rotateBitmap(resizedOriginalBitmap, 0f);
                        photoWidth = finalWidth;
                        photoHeight = finalHeight;
                        break;
                    }
                }

                // The upload reads this cached file, not photoBitmap. If decoding throws
                // IOException earlier, the file is not rewritten and the screen closes without
                // attaching the save listener.
                UtilMethods.saveBitmapToCache(photoBitmap, "mixer_comment_file");

                // The preview shows the same bitmap that was just cached.
                cropImageView.setImageBitmap(photoBitmap);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
                return;
            }

            // The save listener is attached only after a successful decode, so tapping save before
            // then does nothing; a later result replaces this listener with a new one.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the same upload and reply handling as the retry layer, showing the
                    // progress layer before the network check.
                    findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        saveButton.setEnabled(false);
                        saveButton.setAlpha(0.3f);


                        // Reads the file written above, so the upload sends the latest processed
                        // image.
                        File imageFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_comment_file");

                        FileUploader.uploadFileWithItem(imageFile, new MediaUploadApiCallback() {
                                    @Override
                                    public final void onUploadProgress(int percent) {
                                    }

                                    @Override
                                    public void onResponse(Object response) {
                                        try {
                                            if (response != null) {
                                                JSONObject jsonObject = new JSONObject(response.toString());
                                                String code = jsonObject.getJSONObject("status").getString("code");

                                                // The codes fall into the same groups as on the
                                                // retry path: 2000 closes with RESULT_OK, 2100, 2600
                                                // and 2601 change nothing, the 44xx group re-enables
                                                // silently, this list shows the server message, and
                                                // any other code goes to showErrorCodeMessage.
                                                switch (code) {
                                                    case "2000":

                                                        File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
                                                        file.deleteOnExit();

                                                        setResult(RESULT_OK);
                                                        finish();

                                                        break;
                                                    case "2100":
                                                    case "2600":
                                                    case "2601":
                                                        break;
                                                    case "4400":
                                                    case "4405":
                                                    case "4410":
                                                    case "4417":
                                                        saveButton.setEnabled(true);
                                                        saveButton.setAlpha(1f);
                                                        findViewById(R.id.progress_layer).setVisibility(View.GONE);

                                                        break;
                                                    case "4305":
                                                    case "4306":
                                                    case "4314":
                                                    case "4315":
                                                    case "9000":
                                                    case "9001":
                                                    case "9002":
                                                    case "9003":
                                                    case "9004":
                                                    case "9005":
                                                    case "9006":
                                                    case "9007":
                                                    case "9008":
                                                    case "9009":
                                                    case "9010":
                                                    case "9011":
                                                    case "9012":
                                                    case "9013":
                                                    case "9014":
                                                    case "9015":
                                                    case "9016":
                                                    case "9017":
                                                    case "9018":
                                                    case "9019":
                                                    case "10011":
                                                        saveButton.setEnabled(true);
                                                        saveButton.setAlpha(1f);
                                                        findViewById(R.id.progress_layer).setVisibility(View.GONE);


                                                        // Codes here other than 9017 leave the screen open
                                                        // after their dialog, so the user can save again.
                                                        if (!isFinishing()) {

                                                            try {
                                                                JSONObject status = jsonObject.optJSONObject("status");
                                                                String message = status.optString("message");

                                                                // For 9017 the screen closes once the dialog is confirmed or dismissed
                                                                if (code.equals("9017")) {
                                                                    GlobalDialogs.getInstance().showDialog(MixerCommentCatchPhotoActivity.this, null, message, "OK", R.color.text_blue, new MaterialDialog.SingleButtonCallback() {
                                                                        @Override
                                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                            finish();
                                                                        }
                                                                    }, null, 0, null, new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            finish();
                                                                        }
                                                                    }, true);
                                                                } else {
                                                                    GlobalDialogs.getInstance().showDialog(MixerCommentCatchPhotoActivity.this, null, message, "OK", R.color.text_blue, null, null, 0, null, null, true);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                BugReport.logError(e);
                                                            }
                                                        }

                                                        break;
                                                    // A status whose code is not numeric reaches
                                                    // showErrorCodeMessage as 0 through optInt.
                                                    default:
                                                        saveButton.setEnabled(true);
                                                        saveButton.setAlpha(1f);
                                                        findViewById(R.id.progress_layer).setVisibility(View.GONE);


                                                        if (!isFinishing()) {
                                                            try {
                                                                JSONObject errorObject = jsonObject.optJSONObject("status");
                                                                int errorCode = errorObject.optInt("code");
                                                                String errorMessage = errorObject.optString("message");
                                                                GlobalDialogs.getInstance().showErrorCodeMessage(MixerCommentCatchPhotoActivity.this, errorCode, errorMessage, true);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                BugReport.logError(e);
                                                            }
                                                        }
                                                        break;

                                                }
                                            }
                                        } catch (Exception e) {
                                            BugReport.logError(e);
                                        }
                                    }
                                },
                                new FileUploader.MediaUrlUploadRequestItem("Content-Type: image/jpeg", "media", SessionHelper.getSessionId(), null, mixerId,
                                        "mixer", "photo", photoWidth, photoHeight, false));
                    } else {
                        // The progress layer shown at the start of the tap is hidden again before
                        // the message appears.
                        findViewById(R.id.progress_layer).setVisibility(View.GONE);
                        GlobalDialogs.getInstance().showDialog(MixerCommentCatchPhotoActivity.this, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
                    }


                }
            });


        } else {
            finish();
        }
    }


    // Rotates the bitmap, cropping it to at most 6000x6000 around its centre
    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        // The matrix rotates about the origin; createBitmap then draws the cropped region through
        // it with filtering, so for 90 and 270 degrees the result's width and height come out
        // swapped.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        int width = source.getWidth();
        int posWidth = 0;

        if (width > 6000) {
            // The crop window is centred: a width of 8000 gives posWidth 4000 - 3000 = 1000 and
            // keeps columns 1000 to 6999; for an odd width the halving rounds down.
            posWidth = width / 2 - 3000;
            width = 6000;
        }

        int height = source.getHeight();
        int posHeight = 0;

        if (height > 6000) {
            posHeight = height / 2 - 3000;
            height = 6000;
        }


        // Cropping is done in the source's coordinates before the rotation is applied.
        return Bitmap.createBitmap(source, posWidth, posHeight, width, height, matrix, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // deleteOnExit does not remove the cached image when the screen closes; it only registers
        // it for deletion when the VM exits, so the file can remain until the next image
        // overwrites it.
        File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_comment_file");
        file.deleteOnExit();

    }


}
