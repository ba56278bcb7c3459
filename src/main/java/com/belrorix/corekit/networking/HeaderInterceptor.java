package com.belrorix.corekit.networking;

import com.belrorix.corekit.utils.SnapUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the kit's own headers on every request.
 */
public class HeaderInterceptor implements Interceptor {

  private final String userAgent;

  public HeaderInterceptor(String userAgent) {
    this.userAgent = userAgent;
  }

  /**
   * The headers every request carries; OkHttp rejects non-ASCII header values, so those characters
   * are dropped from the user agent.
   */
  protected Headers.Builder headersBuilder() {
    // A null user agent is sent as an empty User-Agent value rather than failing.
    return new Headers.Builder()
        .add("User-Agent", SnapUtils.removeNonAscii(userAgent == null ? "" : userAgent));
  }

  protected Request.Builder buildRequest(Interceptor.Chain chain) {
    // headers() replaces the request's whole header set, so the request goes on carrying only the
    // headers built above.
    return chain.request().newBuilder().headers(headersBuilder().build());
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return chain.proceed(buildRequest(chain).build());
  }
}
