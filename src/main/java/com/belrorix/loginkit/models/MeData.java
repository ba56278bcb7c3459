package com.belrorix.loginkit.models;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's fields that a user data query asked for.
 */
public class MeData {
  /** The user's display name. */
  @SerializedName("displayName")
  public String a;

  /** The user's id as this app's client sees it. */
  @SerializedName("externalId")
  public String asBinder;
}
