package co.calvotro.clover.Interfaces;

/**
 * Adds upload progress reporting to the plain response callback.
 */
public interface MediaUploadApiCallback extends ApiCallBack {
    void onUploadProgress(int progress);
}
