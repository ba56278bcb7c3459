/*
 * Gives fixed names to temporary photos (sign-up, upload, cropped and screenshot) and reaches each
 * one through FileManager. The getters create an empty file when none exists, and the savers
 * overwrite the file as JPEG. copyFile duplicates any file byte for byte.
 */
package co.calvotro.clover.Utilities.FileManager;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileManagerHelper {

    public static File getSignUpFile() {
        return FileManager.getPhotoFile("tmp_sign_up.jpg");
    }

    public static File saveUploadBitmap(Bitmap bitmap) {
        return FileManager.savePhotoFile("tmp_upload.jpg", bitmap);
    }

    public static File getUploadFile() {
        return FileManager.getPhotoFile("tmp_upload.jpg");
    }

    public static void deleteUploadFile() {
        FileManager.deletePhoto("tmp_upload.jpg");
    }

    public static File saveCroppedBitmap(Bitmap bitmap) {
        return FileManager.savePhotoFile("tmp_cropped.jpg", bitmap);
    }

    public static File getCroppedFile() {
        return FileManager.getPhotoFile("tmp_cropped.jpg");
    }

    public static void deleteCroppedFile() {
        FileManager.deletePhoto("tmp_cropped.jpg");
    }

    /**
     * Uses the null-on-failure lookup, so callers can test for null.
     */
    public static File getExistingSignUpFile() {
        return FileManager.getPhotoFileSafe("tmp_sign_up.jpg");
    }

    public static void deleteSignUpFile() {
        FileManager.deletePhoto("tmp_sign_up.jpg");
    }

    public static File getScreenshotFile(){
        return FileManager.getPhotoFile("tmp_screenshot_ss.jpg");
    }
    public static File saveScreenshotBitmap(Bitmap bitmap){
        return FileManager.savePhotoFile("tmp_screenshot_ss.jpg", bitmap);
    }

    public static void deleteScreenshots(){
        // deletePhotos reads exactly the first two entries, so this array must keep at least two
        // names.
        FileManager.deletePhotos(new String[]{"tmp_screenshot_ss.jpg", "tmp_screenshot_ss_banner.jpg"});
    }

    public static void copyFile(final File from, final File to){
        InputStream fromStream = null;
        OutputStream toStream = null;
        try{
            fromStream = new FileInputStream(from);
            // Opening the target truncates it; failures are printed, not thrown, so a partial copy
            // can remain.
            toStream = new FileOutputStream(to);
            final byte[] buffer = new byte[1024];
            int lengthWritten;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes read, e.g. a 2500-byte file takes writes of 1024, 1024 and 452.
            while((lengthWritten = fromStream.read(buffer)) > 0){
                toStream.write(buffer, 0, lengthWritten);
            }
        }catch(final Exception e){
            e.printStackTrace();
        }finally{
            try{
                if(fromStream != null){
                    fromStream.close();
                }
                if(toStream != null){
                    toStream.close();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
