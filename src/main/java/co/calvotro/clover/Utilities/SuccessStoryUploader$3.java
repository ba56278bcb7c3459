/*
 * Runnable that starts the save request by calling SuccessStoryUploader.saveUpload.
 */
package co.calvotro.clover.Utilities;

final class SuccessStoryUploader$3 implements Runnable {
    @Override
    public final void run() {
        SuccessStoryUploader.saveUpload();
    }
}
