package com.belrorix.loginkit.internal;

/**
 * Holds the login kit's state for one login component.
 */
public class LoginStateStore {
  /**
   * SnapLoginProvider creates one instance for each SnapLoginImpl.
   */
  public LoginStateStore() {}
}
