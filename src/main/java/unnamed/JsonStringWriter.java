package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the strings of a table into JSON by index.
 */
public interface JsonStringWriter {

  /** Writes the string with the given index as a value. */
  void writeValue(JsonWriter out, int index) throws IOException;

  /** Writes the string with the given index as a name. */
  void writeName(JsonWriter out, int index) throws IOException;
}
