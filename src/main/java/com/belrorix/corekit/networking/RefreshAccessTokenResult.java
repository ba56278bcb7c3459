/*
 * Callback for a token refresh: success delivers a string, and failure delivers an error object.
 */
package com.belrorix.corekit.networking;

public interface RefreshAccessTokenResult {
  void onRefreshError(RefreshAccessTokenResultError refreshAccessTokenResultError);

  void onRefreshSuccess(String str);
}
