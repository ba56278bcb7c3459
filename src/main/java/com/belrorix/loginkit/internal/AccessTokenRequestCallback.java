package com.belrorix.loginkit.internal;

import com.belrorix.corekit.networking.RefreshAccessTokenResult;
import com.belrorix.corekit.networking.RefreshAccessTokenResultError;
import com.belrorix.loginkit.AccessTokenResultCallback;

/**
 * Hands the outcome of a token refresh to an AccessTokenResultCallback.
 */
final class AccessTokenRequestCallback implements RefreshAccessTokenResult {
  private final SnapLoginImpl snapLogin;
  private final AccessTokenResultCallback callback;

  AccessTokenRequestCallback(SnapLoginImpl snapLogin, AccessTokenResultCallback callback) {
    this.snapLogin = snapLogin;
    this.callback = callback;
  }

  /**
   * Both NO_REFRESH_TOKEN and UNKNOWN_ERROR end in the same onFailure(); the reason is dropped.
   */
  @Override
  public final void onRefreshError(RefreshAccessTokenResultError refreshAccessTokenResultError) {
    callback.onFailure();
  }

  @Override
  public final void onRefreshSuccess(String accessToken) {
    callback.onSuccess(accessToken);
  }
}
