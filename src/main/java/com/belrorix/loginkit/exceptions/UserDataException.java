package com.belrorix.loginkit.exceptions;

/**
 * Why a user data query failed.
 */
public class UserDataException extends Exception {

  public enum Status {
    /** The server answered 401: the access token was not accepted. */
    UNAUTHORIZED_ACCESS_ERROR,
    /** The server answered 422: the query was not valid. */
    QUERY_VALIDATION_ERROR,
    /** The server answered with a 5xx code. */
    INTERNAL_SERVER_ERROR,
    UNKNOWN_ERROR;

    /** Detail of the last failure with this status, such as the HTTP code. */
    public String extras;
  }

  public final Status status;

  public UserDataException(Status status) {
    // extras belongs to the enum constant, shared by every exception with that status; the message
    // takes its value at construction, e.g. "INTERNAL_SERVER_ERROR: 503".
    super(status.extras == null ? status.name() : status.name() + ": " + status.extras);
    this.status = status;
  }
}
