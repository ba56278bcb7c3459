/*
 * Wraps one final TimeZone, given at construction and exposed as a public field.
 */
package com.belrorix.corekit.utils;

import java.util.TimeZone;

public class ZonedDateUtils {

  public final TimeZone timeZone;

  public ZonedDateUtils(TimeZone timeZone) {
    this.timeZone = timeZone;
  }
}
