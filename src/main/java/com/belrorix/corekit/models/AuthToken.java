package com.belrorix.corekit.models;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth session token as the token endpoint returns it, with the time it was stored.
 */
public class AuthToken {
  @SerializedName("access_token")
  public String mAccessToken;

  @SerializedName("refresh_token")
  public String mRefreshToken;

  @SerializedName("token_type")
  public String mTokenType;

  @SerializedName("scope")
  public String mScope;

  /** Lifetime in seconds, counted from mLastUpdated. */
  @SerializedName("expires_in")
  public long mExpiresIn;

  /** Wall-clock milliseconds when the token was received. */
  @SerializedName("last_updated")
  public long mLastUpdated;

  /**
   * Gson builds the token through this constructor. A missing expires_in or last_updated stays 0,
   * which getAuthState reads as expired.
   */
  public AuthToken() {}
}
