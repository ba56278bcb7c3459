package com.belrorix.loginkit;

/**
 * Optional features a login asks for.
 */
public class LoginFeatureOptions {
  /** Asks for the link to the user's profile. */
  public boolean profileLinkEnabled;

  /**
   * Every feature starts off: profileLinkEnabled stays false until set.
   */
  public LoginFeatureOptions() {}
}
