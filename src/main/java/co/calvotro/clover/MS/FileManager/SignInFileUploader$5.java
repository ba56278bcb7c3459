/*
 * Runnable whose run method calls SignInFileUploader.startUpload, so the upload can be handed to
 * anything that accepts a Runnable.
 */
package co.calvotro.clover.MS.FileManager;

class SignInFileUploader$5
  implements Runnable
{
  private static int counterA;
  private static int counterB = 1;
  
  @Override
  public void run()
  {
    int i = counterA + 15;
    counterB = i % 128;
    SignInFileUploader.startUpload();
    if (i % 2 == 0) {
      int quotient = 57 / 0;
    }
  }
}
