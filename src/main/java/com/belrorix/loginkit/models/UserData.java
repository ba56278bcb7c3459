package com.belrorix.loginkit.models;

import com.google.gson.annotations.SerializedName;

/**
 * The data part of a user data answer.
 */
public class UserData {
  /** The logged-in user. */
  @SerializedName("me")
  public MeData asInterface;
}
