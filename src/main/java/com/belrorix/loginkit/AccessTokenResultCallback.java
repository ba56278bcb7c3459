package com.belrorix.loginkit;

/**
 * Receives an access token, or hears that none could be had.
 */
public interface AccessTokenResultCallback {
  void onSuccess(String accessToken);

  /**
   * Takes no reason, so a missing refresh token and other failures look the same here.
   */
  void onFailure();
}
