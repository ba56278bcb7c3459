/*
 * Loads an image file as a downsampled Bitmap and passes it to a callback, for running on whatever
 * thread the Runnable is given to. It decodes twice: first only the image bounds, then the pixels
 * at a sample size that PhotoManager computes from those bounds. When the file is null or does not
 * exist, the callback is never called.
 */
package co.calvotro.clover.MS.FileManager;

import android.graphics.BitmapFactory;

import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.io.File;

class FileManager$1 implements Runnable {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Receives the decoded bitmap, or null when BitmapFactory cannot decode the file.
     */
    final BaseParamCallback callback;
    /**
     * Image to load; a null or missing file makes run() skip the callback entirely.
     */
    final File file;

    FileManager$1(File file, BaseParamCallback baseParamCallback) {
        this.file = file;
        this.callback = baseParamCallback;
    }

    @Override
    public void run() {
        try {
            int i = flowSeed + 39;
            flowState = i % 128;
            int i1 = i % 2;
            if (this.file != null) {
                File file = this.file;
                if (file.exists()) {
                    String absolutePath = file.getAbsolutePath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
                    // outWidth and outHeight, which the sample-size calculation below needs.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(absolutePath, options);
                    // inSampleSize must be set before the second decode; a value such as 4 makes
                    // BitmapFactory return roughly a quarter of the width and height, cutting
                    // memory use by about sixteen.
                    options.inSampleSize = PhotoManager.getInstance().calculateSampleSize(options, options.outWidth, options.outHeight);
                    // Must be reset, or the second decodeFile would also return only bounds and
                    // the callback would get null.
                    options.inJustDecodeBounds = false;
                    this.callback.onResult(BitmapFactory.decodeFile(absolutePath, options));
                }
            }
            int i2 = flowState + 57;
            flowSeed = i2 % 128;
            if (!(i2 % 2 == 0)) {
                return;
            }
            ((Object) null).hashCode();
        } catch (Exception e) {
            throw e;
        }
    }
}
