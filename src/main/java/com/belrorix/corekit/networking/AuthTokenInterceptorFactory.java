/*
 * Static creation hook that forwards the session store, controller, user agent and Gson unchanged
 * to the package-private AuthTokenInterceptor constructor.
 */
package com.belrorix.corekit.networking;

import com.google.gson.Gson;
import com.belrorix.corekit.SessionStore;
import com.belrorix.corekit.controller.SnapKitController;

import dagger.internal.Factory;

// Provides: AuthTokenInterceptor
public abstract class AuthTokenInterceptorFactory implements Factory {
  public static AuthTokenInterceptor create(
      SessionStore tokenStore,
      SnapKitController snapKitController,
      String userAgent,
      Gson gson) {
    return new AuthTokenInterceptor(tokenStore, snapKitController, userAgent, gson);
  }
}
