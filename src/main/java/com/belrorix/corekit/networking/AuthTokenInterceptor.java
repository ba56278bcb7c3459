/*
 * Adds a bearer access token to outgoing requests and watches the responses for token errors.
 * buildRequest takes the request headers from the parent HeaderInterceptor and adds an
 * authorization header built from the session store's token. intercept runs the parent's chain
 * call and, on a 401, parses the body as a TokenErrorResponse. An invalid_token error clears the
 * session only in auth states that map like 1 or 2. A force_logout error always clears it. Either
 * way, logout is then posted to the controller's handler.
 */
package com.belrorix.corekit.networking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belrorix.corekit.SessionStore;
import com.belrorix.corekit.controller.LogoutRunnable;
import com.belrorix.corekit.controller.SnapKitController;
import com.belrorix.corekit.internal.ErrorCodeMapper;
import com.belrorix.corekit.models.TokenErrorResponse;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AuthTokenInterceptor extends HeaderInterceptor {

  private final SessionStore tokenStore;
  private final SnapKitController snapKitController;
  private final Gson gson;

  AuthTokenInterceptor(
      SessionStore tokenStore,
      SnapKitController snapKitController,
      String userAgent,
      Gson gson) {
    super(userAgent);
    this.tokenStore = tokenStore;
    this.snapKitController = snapKitController;
    this.gson = gson;
  }

  @Override
  protected final Request.Builder buildRequest(Interceptor.Chain chain) {
    // Runs before getAccessToken, so the store loads its token before the header value is read.
    tokenStore.ensureTokenLoaded();
    Headers build =
        super.headersBuilder()
            .add("authorization", "Bearer " + tokenStore.getAccessToken())
            .build();
    Headers build2 = super.headersBuilder().build();
    Request.Builder newBuilder = chain.request().newBuilder();
    // headers() replaces the whole header set, so the next call overwrites this one. The final
    // request carries the parent's headers plus authorization.
    newBuilder.headers(build2);
    newBuilder.headers(build);
    return newBuilder;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain)
      throws IOException {
    boolean isInvalidToken;
    boolean isTokenForceLogout;
    Response intercept = super.intercept(chain);
    // On a 401, clear the session when the server reports an invalid token or a forced logout.
    if (intercept != null && intercept.body() != null && intercept.code() == 401) {
      ResponseBody body = intercept.body();
      TokenErrorResponse tokenErrorResponse = null;
      try {
        // Malformed JSON leaves tokenErrorResponse null, which falls through to the path that does
        // not log out.
        tokenErrorResponse = gson.fromJson(body.charStream(), TokenErrorResponse.class);
      } catch (JsonParseException unused) {
      }
      if (tokenErrorResponse == null
          || TextUtils.isEmpty(tokenErrorResponse.getError())
          || !TextUtils.equals(tokenErrorResponse.getError().toLowerCase(), "invalid_token")) {
        isInvalidToken = false;
      } else {
        isInvalidToken = true;
      }
      if (isInvalidToken) {
        int authState = tokenStore.getAuthState();
        // The check compares mapped error types, so any auth state that maps to the same type as 1
        // or 2 qualifies. In any other state an invalid token is left in place.
        if (ErrorCodeMapper.mapErrorType(authState) == ErrorCodeMapper.mapErrorType(1)
            || ErrorCodeMapper.mapErrorType(authState) == ErrorCodeMapper.mapErrorType(2)) {
          tokenStore.clearToken();
          // Logout runs on the controller's handler, not on the network thread that called
          // intercept.
          snapKitController.handler.post(new LogoutRunnable(snapKitController));
        }
      } else {
        if (tokenErrorResponse == null
            || TextUtils.isEmpty(tokenErrorResponse.getError())
            || !TextUtils.equals(tokenErrorResponse.getError().toLowerCase(), "force_logout")) {
          isTokenForceLogout = false;
        } else {
          isTokenForceLogout = true;
        }
        if (isTokenForceLogout) {
          tokenStore.clearToken();
          snapKitController.handler.post(new LogoutRunnable(snapKitController));
        }
      }
    }
    return intercept;
  }
}
