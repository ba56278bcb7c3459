/*
 * Produces a success story photo for its caller, with no layout of its own, using the action in
 * "extra_success_story_photo_action". Action 1 has a camera app write straight into the screenshot
 * file through a FileProvider URI. Action 2 lets the user pick a gallery image, resolves its file
 * path and copies it into that file. Action 3 downloads an image at 1200 by 630 and saves it.
 * After a capture or pick, correctCapturedPhoto rewrites the file downsampled, turned to its EXIF
 * orientation and limited to 6000 pixels a side. The result tells the caller which action ran and,
 * for a pick, the gallery path; any result other than OK is passed back as cancelled.
 */
package co.calvotro.clover.SuccessStory;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.exifinterface.media.ExifInterface;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.FileManager.FileManager;
import co.calvotro.clover.Utilities.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.ImageLoader.AsyncImageLoader;
import co.calvotro.clover.Utilities.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class SuccessStoryShareDetailsPhotoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An invalid session is handed to Utilities, and the return stops all photo handling.
        if (SessionHelper.isSessionInvalid()) {
            Utilities.handleInvalidSession(this);
            return;
        }
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Output file for the camera action; the other actions do not use this reference.
            File file = FileManagerHelper.getScreenshotFile();
            int action = bundle.getInt("extra_success_story_photo_action");
            if (action == 1) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A null resolveActivity means no app handles the intent, so nothing is started.
                if (intent.resolveActivity(SuccessStoryShareDetailsPhotoActivity.this.getPackageManager()) != null) {
                    try {
                        Uri uri = FileProvider.getUriForFile(SuccessStoryShareDetailsPhotoActivity.this, "co.calvotro.fileprovider", file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // The grant flags let the camera app write through the provider URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // On Jelly Bean up to, but not including, Lollipop, grants reach only the
                        // intent's data and ClipData, so the output URI is also attached as
                        // ClipData.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            intent.setClipData(ClipData.newUri(this.getContentResolver(), "tmp_screenshot_ss.jpg", uri));
                        }

                        // Request code 10 marks a camera result in onActivityResult; 11 below
                        // marks a gallery pick.
                        SuccessStoryShareDetailsPhotoActivity.this.startActivityForResult(intent, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (action == 2) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (intent.resolveActivity(SuccessStoryShareDetailsPhotoActivity.this.getPackageManager()) != null) {
                    startActivityForResult(intent, 11);
                }
            } else if (action == 3) {
                String gallery_path = bundle.getString("extra_success_story_photo_gallery_path");
                // The callback sets OK with the launching intent and finishes even when the bitmap
                // is null, so the caller cannot tell a failed download apart from a good one.
                new AsyncImageLoader(this).downloadImage(gallery_path, 1200, 630, new AsyncImageLoader.ImageCallback() {
                    @Override
                    public byte[] onImageLoaded(Bitmap bitmap, String s) {
                        if (bitmap != null)
                            FileManagerHelper.saveScreenshotBitmap(bitmap);
                        SuccessStoryShareDetailsPhotoActivity.this.setResult(Activity.RESULT_OK, getIntent());
                        SuccessStoryShareDetailsPhotoActivity.this.finish();
                        return new byte[0];
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, from either request, is passed back as cancelled with the data
        // as received, which may be null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                correctCapturedPhoto();
                Intent intent = new Intent();
                intent.putExtra("extra_success_story_photo_action", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (requestCode == 11) {
                // copy image to camera file

                // get gallery real path
                Uri selectedImageUri = data.getData();
                String picturePath = null;
                if (selectedImageUri != null) {
                    // Asks the provider for the DATA column, the image's file path; if the query
                    // returns no cursor, the URI's own path is used instead.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = this.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        picturePath = cursor.getString(columnIndex);
                        cursor.close();
                    } else {
                        picturePath = selectedImageUri.getPath();
                    }
                }
                // With no path, the empty File does not exist and the copy is skipped.
                File src = new File(picturePath != null ? picturePath : "");
                File dst = FileManagerHelper.getScreenshotFile();
                if (src.exists()) {
                    FileChannel inChannel = null, outChannel = null;
                    try {
                        // Parent directories and the file are created first so the output stream
                        // has a place to write.
                        if (!dst.getParentFile().exists())
                            dst.getParentFile().mkdirs();
                        if (!dst.exists())
                            dst.createNewFile();

                        inChannel = new FileInputStream(src).getChannel();
                        outChannel = new FileOutputStream(dst).getChannel();
                        // Copies the whole source, from position 0 through its current size, into
                        // the screenshot file.
                        outChannel.transferFrom(inChannel, 0, inChannel.size());
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Both channels are closed even after a failed copy; errors while closing
                        // are only logged.
                        try {
                            if (inChannel != null)
                                inChannel.close();
                            if (outChannel != null)
                                outChannel.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs on whatever the screenshot file holds, whether or not the copy above
                // happened.
                correctCapturedPhoto();

                // return the picked path with the received data intent
                data.putExtra("extra_success_story_photo_action", 2);
                data.putExtra("extra_success_story_photo_gallery_path", picturePath);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else {
            setResult(Activity.RESULT_CANCELED, data);
            finish();
        }
    }


    /**
     * Decodes twice: first only the bounds, to choose a sample size, then the pixels at that size.
     * It acts only when "tmp_screenshot_ss.jpg" exists.
     */
    private static void correctCapturedPhoto() {
        if (FileManager.fileExists("tmp_screenshot_ss.jpg")) {
            File file = FileManagerHelper.getScreenshotFile();
            int rotate = getExifRotation(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            options.inSampleSize = calculateInSampleSize(options);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            Bitmap croppedBitmap = rotateAndCrop(bitmap, rotate);
            if (croppedBitmap != null)
                FileManagerHelper.saveScreenshotBitmap(croppedBitmap);
        }
    }

    /**
     * Doubles the sample size while both halved sides stay at or above 630 high and 1200 wide. For
     * 4000 by 3000: half is 2000 by 1500; with size 1 both pass, so it becomes 2; then 1000 is
     * below 1200, so it returns 2 and the image decodes at 2000 by 1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > 630 || width > 1200) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= 630 && (halfWidth / inSampleSize) >= 1200) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Maps EXIF orientation to clockwise degrees; any other value, or a failed read, gives 0.
     */
    private static int getExifRotation(File imageFile) {
        int result = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // We can then use the Exif.Orientation attribute to rotate the Bitmap.

            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each side over 6000 is cut to a centred 6000 window before rotation: a width of 8000 gives x
     * = 4000 - 3000 = 1000, keeping columns 1000 to 6999. Sides of 6000 or less are kept whole
     * from 0.
     */
    private static Bitmap rotateAndCrop(Bitmap original, float angle) {
        Matrix mtx = new Matrix();
        mtx.postRotate(angle);
        int x = original.getWidth() > 6000 ? (original.getWidth() / 2) - 3000 : 0;
        int y = original.getHeight() > 6000 ? (original.getHeight() / 2) - 3000 : 0;
        int width = original.getWidth() > 6000 ? 6000 : original.getWidth();
        int height = original.getHeight() > 6000 ? 6000 : original.getHeight();

        return Bitmap.createBitmap(original, x, y, width, height, mtx, true);
    }
}
