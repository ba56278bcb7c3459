/*
 * Callback that treats a server response as a file path, queues it with its stored callback,
 * request item and thumbnail, then clears the stopped flag.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiCallBack;

final class SignInFileUploader$3 implements ApiCallBack
{
  SignInFileUploader.UrlUploadRequestItem requestItem;
  byte[] thumbnailBytes;
  ApiCallBack callback;

  @Override
  public final void onResponse(Object response)
  {
    SignInFileUploader.enqueueMedia(response.toString(), this.callback, requestItem, thumbnailBytes);
    SignInFileUploader.stopped = false;
  }
}
