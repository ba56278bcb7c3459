package com.belrorix.corekit;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belrorix.corekit.models.AuthToken;
import com.belrorix.corekit.models.SnapKitFeatureOptions;
import com.belrorix.corekit.networking.AuthTokenManager;
import com.belrorix.corekit.networking.RefreshAccessTokenResult;
import com.belrorix.corekit.networking.RefreshAccessTokenResultError;

/**
 * Keeps the session's auth token in shared preferences and answers for its login state. The token
 * grant and refresh go to the sign-in service, which is not part of this kit's code here, so no
 * token is fetched; a stored token is read and cleared.
 */
public class SessionStore implements AuthTokenManager {

  /** No token is held. */
  public static final int AUTH_STATE_NONE = 0;
  /** A token is held and has not expired. */
  public static final int AUTH_STATE_VALID = 1;
  /** A token is held but its lifetime has passed. */
  public static final int AUTH_STATE_EXPIRED = 2;

  private static final String PREF_AUTH_TOKEN = "auth_token";

  private final SharedPreferences preferences;
  private final Gson gson;
  private AuthToken authToken;
  /**
   * Set once the stored token has been read or cleared, so preferences are read at most once.
   */
  private boolean tokenLoaded;
  private SnapKitFeatureOptions featureOptions;

  public SessionStore(SharedPreferences preferences, Gson gson) {
    this.preferences = preferences;
    this.gson = gson;
  }

  /** Reads the stored token once; later calls keep what is in memory. */
  public final synchronized void ensureTokenLoaded() {
    if (tokenLoaded) {
      return;
    }
    // Marked loaded before parsing, so a stored value that does not parse is not parsed again on
    // later calls.
    tokenLoaded = true;
    String json = preferences.getString(PREF_AUTH_TOKEN, null);
    if (json == null) {
      return;
    }
    try {
      authToken = gson.fromJson(json, AuthToken.class);
    } catch (JsonParseException unused) {
      // A token that does not parse counts as no token. Its entry stays in preferences until
      // clearToken removes it.
      authToken = null;
    }
  }

  @Override
  public final synchronized String getAccessToken() {
    ensureTokenLoaded();
    return authToken == null ? null : authToken.mAccessToken;
  }

  /** One of AUTH_STATE_NONE, AUTH_STATE_VALID or AUTH_STATE_EXPIRED. */
  public final synchronized int getAuthState() {
    ensureTokenLoaded();
    if (authToken == null || authToken.mAccessToken == null) {
      return AUTH_STATE_NONE;
    }
    // Example: mLastUpdated 1,000,000 ms and mExpiresIn 3,600 s give expiry at 4,600,000 ms. A
    // zero lifetime reads as already expired.
    long expiresAtMillis = authToken.mLastUpdated + authToken.mExpiresIn * 1000L;
    return System.currentTimeMillis() < expiresAtMillis ? AUTH_STATE_VALID : AUTH_STATE_EXPIRED;
  }

  @Override
  public final synchronized void clearToken() {
    authToken = null;
    // Marked loaded so that later calls do not read preferences again after the token is cleared.
    tokenLoaded = true;
    // apply changes the in-memory preferences at once and writes to disk in the background.
    preferences.edit().remove(PREF_AUTH_TOKEN).apply();
  }

  @Override
  public final boolean isLoggedIn() {
    // Also true for an expired token. Only getAuthState tells expired from valid.
    return getAccessToken() != null;
  }

  @Override
  public final void logout() {
    clearToken();
  }

  @Override
  public final void refreshAccessToken(RefreshAccessTokenResult refreshAccessTokenResult) {
    ensureTokenLoaded();
    AuthToken token;
    // Only the read of authToken holds the lock, and the callback runs without it.
    synchronized (this) {
      token = authToken;
    }
    if (token == null || token.mRefreshToken == null || token.mRefreshToken.isEmpty()) {
      refreshAccessTokenResult.onRefreshError(RefreshAccessTokenResultError.NO_REFRESH_TOKEN);
      return;
    }
    // The refresh itself is a request to the sign-in service, which is not rebuilt.
    refreshAccessTokenResult.onRefreshError(RefreshAccessTokenResultError.UNKNOWN_ERROR);
  }

  @Override
  public final synchronized void setFeatureOptions(SnapKitFeatureOptions snapKitFeatureOptions) {
    this.featureOptions = snapKitFeatureOptions;
  }
}
