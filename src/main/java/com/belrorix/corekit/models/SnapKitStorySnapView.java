package com.belrorix.corekit.models;

/**
 * One view of a story snap shown by the kit.
 */
public final class SnapKitStorySnapView {
  /** The type saved views are read back as. */
  public static final Class<SnapKitStorySnapView> ADAPTER = SnapKitStorySnapView.class;
}
