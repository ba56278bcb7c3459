package com.belrorix.loginkit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to a user data query: the data asked for, or the errors the query gave.
 */
public class UserDataResult {
  @SerializedName("data")
  public UserData a;

  @SerializedName("errors")
  public List<Object> errors;

  /** Whether the answer reports errors. */
  public boolean ICustomTabsCallback$Stub() {
    // False for a null or empty list; an answer can carry data and errors at once.
    return errors != null && !errors.isEmpty();
  }
}
