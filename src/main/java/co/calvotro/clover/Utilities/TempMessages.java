/*
 * Keeps one shared instance, created on first request, holding a public map from strings to raw
 * ArrayList values.
 */
package co.calvotro.clover.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TempMessages {
  private static TempMessages ourInstance = null;

  /**
   * Starts empty, and callers read and change it directly.
   */
  public Map<String, ArrayList> messages = new HashMap<>();

  public static TempMessages getInstance() {
    if (ourInstance == null) {
      ourInstance = new TempMessages();
    }
    return ourInstance;
  }
}
