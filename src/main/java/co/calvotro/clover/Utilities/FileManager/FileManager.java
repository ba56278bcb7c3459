/*
 * Stores app photos as files in a photos folder two levels under the app's internal files
 * directory, and creates those folders on demand. Each lookup, save or delete first runs the
 * folder chain (app folder, then photos folder) and gives a null file when either step fails.
 * Saving writes a bitmap as JPEG. Decoding reads a file back as a downsampled bitmap on a worker
 * thread and passes it to a callback. Errors are printed rather than thrown, so callers see
 * failure only as a null result or a callback that never comes.
 */
package co.calvotro.clover.Utilities.FileManager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.annotation.NonNull;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.PhotoManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

public class FileManager {

    private static final String photosFolderPath = "app_folder" + File.separator + "photos";

    /**
     * Returns true when the folder already exists or mkdir made it; mkdir creates one level only.
     */
    private static boolean createAppFolder() {
        File appFolder = new File(CloverApp.getInstance().getFilesDir(), "app_folder");
        boolean folderCreated = false;
        try {
            if (!appFolder.exists()) {
                folderCreated = appFolder.mkdir();
            } else {
                folderCreated = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderCreated;
    }

    private static boolean createPhotosFolder() {
        // The parent must be made first because mkdir does not create missing parents.
        if (createAppFolder()) {
            File photosFolder = new File(CloverApp.getInstance().getFilesDir(), photosFolderPath);
            boolean folderCreated = false;
            try {
                if (!photosFolder.exists()) {
                    folderCreated = photosFolder.mkdir();
                } else {
                    folderCreated = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return folderCreated;
        } else {
            return false;
        }
    }

    /**
     * Returns null only when the folders can't be made; if createNewFile fails, the File is still
     * returned even though nothing may exist on disk.
     */
    public static File getPhotoFile(@NonNull String fileName) {
        File photoFile = null;
        if (createPhotosFolder()) {

            photoFile = new File(CloverApp.getInstance().getFilesDir(), photosFolderPath + File.separator + fileName);
            if (!photoFile.exists()) {
                try {
                    photoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return photoFile;
    }

    public static void decodeBitmapAsync(File file, BaseParamCallback<Bitmap> callback) {
        if (file != null && file.exists()) {
            // A new single-thread executor is made on each call, so the callback runs on that
            // worker thread, not on the caller's thread.
            Executors.newSingleThreadExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    // The file is checked again on the worker because it can vanish after
                    // submission; in that case the callback is never called.
                    if (file != null && file.exists()) {
                        final String filePath = file.getAbsolutePath();
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only outWidth and outHeight without allocating
                        // pixels; they feed the sample size, and the second pass decodes the
                        // bitmap at that scale, or null if decoding fails.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        options.inSampleSize = PhotoManager.getInstance().calculateInSampleSize(options, options.outWidth, options.outHeight);
                        options.inJustDecodeBounds = false;
                        callback.onResult(BitmapFactory.decodeFile(filePath, options));
                    }
                }
            });
        }
    }

    /**
     * Unlike getPhotoFile, this returns null when the empty file can't be created; with a null
     * bitmap nothing is written and the file is returned as it is.
     */
    public static File savePhotoFile(@NonNull String fileName, Bitmap bitmap) {
        File photoFile = null;
        if (createPhotosFolder()) {

            photoFile = new File(CloverApp.getInstance().getFilesDir(), photosFolderPath + File.separator + fileName);
            if (!photoFile.exists()) {
                try {
                    photoFile.createNewFile();
                } catch (IOException e) {
                    photoFile = null;
                    e.printStackTrace();
                    return photoFile;
                }
            }

            if (bitmap != null) {
                FileOutputStream photoFileOutputStream = null;
                try {
                    // FileOutputStream truncates, so an earlier photo with this name is replaced;
                    // if opening fails, the error is printed and the file is still returned.
                    photoFileOutputStream = new FileOutputStream(photoFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, photoFileOutputStream);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (photoFileOutputStream != null) {
                        try {
                            photoFileOutputStream.flush();
                            photoFileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return photoFile;
    }

    /**
     * Same as getPhotoFile, except that any failure to create the file yields null instead of a
     * File that was never created.
     */
    public static File getPhotoFileSafe(@NonNull String fileName) {
        File photoFile = null;
        if (createPhotosFolder()) {

            photoFile = new File(CloverApp.getInstance().getFilesDir(), photosFolderPath + File.separator + fileName);
            if (!photoFile.exists()) {
                try {
                    photoFile.createNewFile();
                } catch (Exception e) {
                    photoFile = null;
                    e.printStackTrace();
                    return photoFile;
                }
            }
        }
        return photoFile;
    }

    /** True when the named photo exists; unlike getPhotoFile, this creates no file. */
    public static boolean fileExists(@NonNull String fileName) {
        File photoFile = new File(CloverApp.getInstance().getFilesDir(), photosFolderPath + File.separator + fileName);
        return photoFile.exists();
    }

    public static void deletePhoto(@NonNull String fileName) {
        // getPhotoFile creates an empty file when the photo is absent, and it is deleted straight
        // away; null here means the folders couldn't be made.
        File photoFile = getPhotoFile(fileName);
        if (photoFile != null) {
            try {
                photoFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Deletes the first two named photos
    public static void deletePhotos(String[] photoNames) {
        File file;
        // Reads indexes 0 and 1 only, so the array needs at least two entries or this throws
        // ArrayIndexOutOfBoundsException; further entries are ignored.
        for (int i = 0; i < 2; i++) {
            file = getPhotoFile(photoNames[i]);
            if (file != null) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
