package com.belrorix.loginkit.exceptions;

/**
 * Why a login failed.
 */
public class LoginException extends Exception {

  public enum Status {
    /** The user or the server refused the authorization. */
    AUTHORIZATION_FAILURE,
    UNKNOWN_ERROR
  }

  public final Status status;

  public LoginException(Status status) {
    // The message is the status name, e.g. "UNKNOWN_ERROR"; a null status throws here.
    super(status.name());
    this.status = status;
  }
}
