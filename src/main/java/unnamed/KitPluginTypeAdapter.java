package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.belrorix.corekit.metrics.models.KitPluginType;

import java.io.IOException;

/**
 * Gson TypeAdapter for {@link KitPluginType}.
 */
public final class KitPluginTypeAdapter extends com.google.gson.TypeAdapter implements ModelTypeAdapter {

  private com.google.gson.Gson gson;

  private FieldReader fieldReader;

  private FieldWriter fieldWriter;

  public KitPluginTypeAdapter(
      com.google.gson.Gson gson,
      FieldReader fieldReader,
      FieldWriter fieldWriter
  ) {
    this.gson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  /**
   * Encodes the constant as a numeric code chosen by identity: NO_PLUGIN is 7, UNITY is 22,
   * anything else is -1.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    FieldWriter fieldWriter = this.fieldWriter;

    // Writes the code of the constant matched by identity, or -1 if none matches.
    fieldWriter.writeCode(
        out,
        value == KitPluginType.NO_PLUGIN
            ? 7
            : value == KitPluginType.UNITY ? 22 : -1);

    return;
  }

  /**
   * No null-token check is made here; the whole value is handed to readCode. Codes other than 1
   * and 16 map to null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Object read(JsonReader in) throws IOException {
    FieldReader fieldReader = this.fieldReader;

    // Check whether the `fieldReader.readCode(in)` result matches any known enum codes,
    // and return the corresponding enum, or null if nothing matches.
    switch (fieldReader.readCode(in)) {
      case 1: {
        return KitPluginType.UNITY;
      }

      case 16: {
        return KitPluginType.NO_PLUGIN;
      }

      default: {
        return null;
      }
    }
  }
}
