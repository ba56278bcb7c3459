package com.belrorix.corekit.controller;

/**
 * Tells the login state listeners that the session ended; posted to the controller's handler once
 * the token has been cleared.
 */
public final class LogoutRunnable implements Runnable {
  private final SnapKitController controller;

  public LogoutRunnable(SnapKitController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    // Listeners run on the thread that runs this, which is the main thread when it is posted to
    // the controller's handler.
    controller.loginStateController.onLogout();
  }
}
