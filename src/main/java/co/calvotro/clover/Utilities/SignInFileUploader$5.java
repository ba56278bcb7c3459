/*
 * Runnable that sends the save request that finishes the current multipart upload.
 */
package co.calvotro.clover.Utilities;

final class SignInFileUploader$5 implements Runnable
{
  @Override
  public final void run()
  {
    SignInFileUploader.sendSaveRequest();
  }
}
