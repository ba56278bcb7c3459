package com.belrorix.corekit.internal;

import com.belrorix.corekit.SessionStore;

/**
 * Maps a session auth state to the error type a rejected token stands for.
 */
public final class ErrorCodeMapper {

  /** No session was held, so a rejected token ends nothing. */
  public static final int ERROR_TYPE_NO_SESSION = 0;
  /** A session was held, valid or expired; a rejected token ends it. */
  public static final int ERROR_TYPE_SESSION = 1;

  private ErrorCodeMapper() {}

  public static int mapErrorType(int authState) {
    switch (authState) {
      case SessionStore.AUTH_STATE_VALID:
      case SessionStore.AUTH_STATE_EXPIRED:
        return ERROR_TYPE_SESSION;
      // AUTH_STATE_NONE, and any value outside the three states, maps to no session.
      default:
        return ERROR_TYPE_NO_SESSION;
    }
  }
}
