package com.belrorix.loginkit;

/**
 * The login kit's entry point: starts a login, reports the login state and fetches the user's data.
 */
public interface SnapLogin {
  /** Starts a login with the default login options. */
  void initialize();

  boolean isUserLoggedIn();

  /** Ends the session by dropping its token. */
  void clearToken();

  /**
   * The callback gets either the result or a UserDataException with its status.
   */
  void fetchUserData(UserDataQuery query, UserDataResultCallback callback);

  void addLoginStateCallback(LoginStateCallback loginStateCallback);

  void removeLoginStateCallback(LoginStateCallback loginStateCallback);
}
