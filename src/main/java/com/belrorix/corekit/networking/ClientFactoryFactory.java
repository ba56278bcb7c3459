/*
 * Builds a ClientFactory from the cache, Gson and auth interceptor. The last argument is cast to
 * HeaderInterceptor, so an object of any other type throws ClassCastException.
 */
package com.belrorix.corekit.networking;

import com.google.gson.Gson;

import dagger.internal.Factory;

import okhttp3.Cache;

// Provides: ClientFactory
public abstract class ClientFactoryFactory implements Factory {
  public static ClientFactory create(
      Cache cache,
      Gson gson,
      AuthTokenInterceptor authTokenInterceptor,
      Object obj
      ) {
    return new ClientFactory(cache, gson, authTokenInterceptor, (HeaderInterceptor) obj);
  }
}
