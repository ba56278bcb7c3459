/*
 * Runnable that calls FileUploader.saveMultipart when it runs.
 */
package co.calvotro.clover.Utilities;

final class SaveMultipartRunnable implements Runnable{

    @Override
    public void run() {
        FileUploader.saveMultipart();
    }

}
