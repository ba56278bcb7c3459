/*
 * Contract for reading, clearing and refreshing the access token, checking login state, logging
 * out and setting feature options.
 */
package com.belrorix.corekit.networking;

import com.belrorix.corekit.models.SnapKitFeatureOptions;

public interface AuthTokenManager {

  void clearToken();

  String getAccessToken();

  boolean isLoggedIn();

  void logout();

  void refreshAccessToken(RefreshAccessTokenResult refreshAccessTokenResult);

  void setFeatureOptions(SnapKitFeatureOptions snapKitFeatureOptions);
}
