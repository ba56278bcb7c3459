package com.belrorix.corekit.metrics.models;

/**
 * The plug-in the kit is used through, if any.
 */
public enum KitPluginType {
  NO_PLUGIN,
  /**
   * Gson writes enum constants by name, so renaming one changes the values that are saved and
   * sent.
   */
  UNITY
}
