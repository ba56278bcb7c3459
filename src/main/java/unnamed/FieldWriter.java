package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * An interface to write a keyed field.
 */
public interface FieldWriter {

  /**
   * Writes the name of the field with the given id.
   */
  void writeName(JsonWriter out, int fieldName) throws IOException;

  /** Writes the code of a constant. */
  void writeCode(JsonWriter out, int fieldCode) throws IOException;
}
