package com.belrorix.loginkit;

import com.belrorix.loginkit.exceptions.LoginException;

/**
 * Told how a login goes: when it starts, when it gives an access token, when it fails and when the
 * user logs out.
 */
public interface LoginStateCallback {
  void onStart();

  void onSuccess(String accessToken);

  /**
   * The exception's status tells a refused authorization from other errors.
   */
  void onFailure(LoginException exception);

  void onLogout();
}
