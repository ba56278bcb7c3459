/*
 * Runnable that checks the captured file with SignInFileUploader.isValidPhoto. When the check
 * fails, it hides the app's loading indicator and passes a message built from the "Photo is
 * invalid" text to the upload API client. A valid photo, or an IOException during the check, ends
 * run with nothing reported.
 */
package co.calvotro.clover.MS.FileManager;

import co.calvotro.clover.Utilities.CloverApp;

import java.io.File;
import java.io.IOException;

class SignInFileUploader$7
  implements Runnable
{
  private static int counterA;
  private static int counterB = 1;
  /**
   * Path source for the photo check; fixed when the runnable is built.
   */
  final File file;
  
  SignInFileUploader$7(File file)
  {
    this.file = file;
  }
  
  @Override
  public void run()
  {
    try
    {
      if (SignInFileUploader.isValidPhoto(file.getAbsolutePath())) {
        return;
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return;
    }
    int i = counterB + 29;
    counterA = i % 128;
    try
    {
      String message;
      SignInFileUploader.UploadApiBaseClient client;
      // Both branches hide loading, build the message and fetch the client; they differ only in
      // the number passed with the text to access$4600.
      if (i % 2 == 0)
      {
        CloverApp.getInstance().hideLoading();
        message = SignInFileUploader.access$4600(10001, "Photo is invalid");
        client = SignInFileUploader.getApiClient();
      }
      else
      {
        CloverApp.getInstance().hideLoading();
        message = SignInFileUploader.access$4600(24833, "Photo is invalid");
        client = SignInFileUploader.getApiClient();
      }
      // Hands the built message to the client through access$3800; an IOException here is printed
      // and ends run.
      SignInFileUploader.UploadApiBaseClient.access$3800(client, message);
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return;
    }
    int j = counterB + 75;
    counterA = j % 128;
  }
}
