package com.belrorix.corekit.models;

/**
 * Shared value types of the kit's models.
 */
public final class Types {
  private Types() {}

  /** A yes/no answer that may also be unknown. */
  public enum Trilean {
    /**
     * NONE is a third answer of its own, so an unknown value is never read as FALSE.
     */
    NONE,
    TRUE,
    FALSE
  }
}
