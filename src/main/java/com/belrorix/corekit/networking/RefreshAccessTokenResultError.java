package com.belrorix.corekit.networking;

/**
 * Why an access token could not be refreshed.
 */
public enum RefreshAccessTokenResultError {
  /** No token with a refresh token is stored. */
  NO_REFRESH_TOKEN,
  /** The refresh request did not give a new token. */
  UNKNOWN_ERROR
}
