/*
 * Static helpers that strip text down to ASCII and check whether an installed package is enabled
 * and recent enough.
 */
package com.belrorix.corekit.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.Normalizer;

public class SnapUtils {

  public static String removeNonAscii(String str) {
    // NFKD splits an accented letter into its base letter plus a combining mark. After the filter,
    // "é" becomes "e" instead of being dropped.
    String normalize = Normalizer.normalize(str, Normalizer.Form.NFKD);
    int length = normalize.length();
    StringBuilder sb = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      char charAt = normalize.charAt(i);
      if (charAt < 128) {
        sb.append(charAt);
      }
    }
    return sb.toString();
  }

  public static boolean isPackageSupported(PackageManager packageManager, String str) {
    try {
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
      PackageInfo packageInfo = packageManager.getPackageInfo(str, 0);
      // A package is supported only if it is installed, enabled and has a versionCode of at least
      // 1729. For example, 1728 returns false, and an unknown package ends in the catch block.
      if (!applicationInfo.enabled
          || packageInfo.versionCode < 1729) {
        return false;
      }
      return true;
    } catch (PackageManager.NameNotFoundException unused) {
      return false;
    }
  }
}
