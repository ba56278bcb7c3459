/*
 * Static creation hook that builds a HeaderInterceptor carrying the given user agent string.
 */
package com.belrorix.corekit.networking;

import dagger.internal.Factory;

// Provides: HeaderInterceptor
public abstract class HeaderInterceptorFactory implements Factory {
  public static HeaderInterceptor create(String userAgent) {
    return new HeaderInterceptor(userAgent);
  }
}
