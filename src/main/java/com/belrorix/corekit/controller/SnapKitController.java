package com.belrorix.corekit.controller;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the kit's session changes on the main thread.
 */
public class SnapKitController {

  /** Bound to the main looper, so posted work leaves the network thread. */
  public final Handler handler;
  final LoginStateController loginStateController;

  public SnapKitController(LoginStateController loginStateController) {
    // Bound to the main looper, so the controller can be created on any thread, even one without a
    // looper.
    this.handler = new Handler(Looper.getMainLooper());
    this.loginStateController = loginStateController;
  }
}
