package com.belrorix.loginkit;

import com.belrorix.loginkit.exceptions.UserDataException;
import com.belrorix.loginkit.models.UserDataResult;

/**
 * Receives the answer to a user data query.
 */
public interface UserDataResultCallback {
  void onSuccess(UserDataResult userDataResult);

  /**
   * The status tells a refused token (401) from an invalid query (422).
   */
  void onFailure(UserDataException exception);
}
