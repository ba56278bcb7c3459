package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * An interface to read a keyed field.
 */
public interface FieldReader {

  /**
   * Read field id.
   */
  int readFieldId(JsonReader in) throws IOException;

  /** Reads the code of a constant. */
  int readCode(JsonReader in) throws IOException;
}
