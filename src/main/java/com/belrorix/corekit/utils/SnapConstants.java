/*
 * Holds the Android package name of the Snapchat app as a constant.
 */
package com.belrorix.corekit.utils;

public class SnapConstants {
  public static final String SNAPCHAT_PACKAGE = "com.snapchat.android";
}
