/*
 * Runnable that sends the stored callback, cast to MediaUploadApiCallback, an upload progress of
 * 100 / SignInFileUploader.progressMax, integer-divided.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;

final class SignInFileUploader$2 implements Runnable
{
  ApiCallBack callback;

  @Override
  public final void run()
  {
    ((MediaUploadApiCallback) this.callback).onUploadProgress(100 / SignInFileUploader.progressMax);
  }
}
