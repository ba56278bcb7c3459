/*
 * Converts TokenErrorResponse to and from JSON by handing the stream, together with the field
 * writer or field reader, to the model's own asInterface overloads, which produce or consume the
 * object itself. This adapter only handles the top-level null case in each direction.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.belrorix.corekit.models.TokenErrorResponse;

import java.io.IOException;

/**
 * Gson TypeAdapter for {@link TokenErrorResponse}.
 */
public final class TokenErrorResponseAdapter extends com.google.gson.TypeAdapter implements ModelTypeAdapter {

  private com.google.gson.Gson gson;

  private FieldReader fieldReader;

  private FieldWriter fieldWriter;

  public TokenErrorResponseAdapter(
      com.google.gson.Gson gson,
      FieldReader fieldReader,
      FieldWriter fieldWriter
  ) {
    this.gson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    TokenErrorResponse model = (TokenErrorResponse) value;

    model.asInterface(out, fieldWriter);

    return;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object read(JsonReader in) throws IOException {
    // The null token is consumed first, so no model is created for a JSON null.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }

    TokenErrorResponse model = new TokenErrorResponse();

    // The model is built empty with its no-arg constructor, then asInterface fills it from the
    // reader.
    model.asInterface(in, fieldReader);

    return model;
  }
}
