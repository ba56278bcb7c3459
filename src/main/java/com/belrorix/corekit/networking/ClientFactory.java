package com.belrorix.corekit.networking;

import com.google.gson.Gson;

import okhttp3.Cache;

/**
 * Holds what the kit's HTTP clients are made from: the response cache, the JSON codec and the two
 * header interceptors.
 */
public class ClientFactory {

  final Cache cache;
  final Gson gson;
  final AuthTokenInterceptor authTokenInterceptor;
  final HeaderInterceptor headerInterceptor;

  /**
   * Package-private, so only this package builds a factory; the final fields are never reassigned
   * afterwards.
   */
  ClientFactory(
      Cache cache,
      Gson gson,
      AuthTokenInterceptor authTokenInterceptor,
      HeaderInterceptor headerInterceptor) {
    this.cache = cache;
    this.gson = gson;
    this.authTokenInterceptor = authTokenInterceptor;
    this.headerInterceptor = headerInterceptor;
  }
}
