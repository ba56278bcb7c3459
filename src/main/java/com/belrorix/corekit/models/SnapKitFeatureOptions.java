package com.belrorix.corekit.models;

/**
 * Optional features asked for when the session is granted.
 */
public class SnapKitFeatureOptions {
  /** Asks for the link to the user's profile. */
  public boolean profileLinkEnabled;

  /**
   * profileLinkEnabled is false until it is set.
   */
  public SnapKitFeatureOptions() {}
}
