/*
 * Converts AuthToken objects to and from JSON objects through Gson's streaming JsonReader and
 * JsonWriter. Key names are never spelled out here: write passes a numeric id to the FieldWriter
 * before each value, and read gets one id per key from the FieldReader and switches on it. The two
 * long fields go through adapters from the shared Gson instance, while the string fields are
 * written and read directly. A top-level JSON null maps to a null object in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.belrorix.corekit.models.AuthToken;

import java.io.IOException;

/**
 * Gson TypeAdapter for {@link AuthToken}.
 */
public final class AuthTokenAdapter extends com.google.gson.TypeAdapter implements ModelTypeAdapter {

  /**
   * Supplies the adapters used for the two long fields, both when writing and when reading.
   */
  private com.google.gson.Gson gson;

  private FieldReader fieldReader;

  private FieldWriter fieldWriter;

  public AuthTokenAdapter(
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

    AuthToken model = (AuthToken) value;
    com.google.gson.Gson gson = this.gson;
    FieldWriter fieldWriter = this.fieldWriter;

    out.beginObject();

    // The model is compared by identity with its own field, so a null access token also passes and
    // is written as a JSON null value; the other guarded string fields behave the same way.
    if ((Object) model != model.mAccessToken) {
      fieldWriter.writeName(out, 4);
      out.value(model.mAccessToken);
    }

    fieldWriter.writeName(out, 12);
    // The long is boxed to a Long, so RuntimeTypeAdapters looks up the adapter for Long rather
    // than for long.
    RuntimeTypeAdapters.getRuntimeAdapter(gson, long.class, model.mExpiresIn).write(out, model.mExpiresIn);

    fieldWriter.writeName(out, 19);
    RuntimeTypeAdapters.getRuntimeAdapter(gson, long.class, model.mLastUpdated).write(out, model.mLastUpdated);

    if ((Object) model != model.mRefreshToken) {
      fieldWriter.writeName(out, 8);
      out.value(model.mRefreshToken);
    }

    if ((Object) model != model.mScope) {
      fieldWriter.writeName(out, 17);
      out.value(model.mScope);
    }

    if ((Object) model != model.mTokenType) {
      fieldWriter.writeName(out, 11);
      out.value(model.mTokenType);
    }

    out.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object read(JsonReader in) throws IOException {
    // The null token is consumed so the reader stands after it when null is returned.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }

    AuthToken model = new AuthToken();
    com.google.gson.Gson gson = this.gson;
    FieldReader fieldReader = this.fieldReader;

    in.beginObject();

    // A key repeated in the input is read again, and its later value overwrites the earlier one.
    while (in.hasNext()) {
      int fieldName = fieldReader.readFieldId(in);

      // Taken before any value is consumed, so each case can tell a JSON null from a real value
      // without peeking again.
      boolean hasSetToken = in.peek() != JsonToken.NULL;

      switch (fieldName) {
        case 11: {  // even if we see nulls, only set members which appear in the json input
          if (hasSetToken) {
            // A JSON boolean is stored as the text "true" or "false"; numbers are kept as their
            // text by nextString, while an object or array makes nextString throw
            // IllegalStateException.
            model.mAccessToken = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mAccessToken = null;
          in.nextNull();
          break;
        }
        case 2: {
          if (hasSetToken) {
            model.mLastUpdated = gson.getAdapter(Long.class).read(in);
            break;
          }

          // A null leaves the long field at the value the constructor gave it, whereas the string
          // fields are set to null.
          in.nextNull();
          break;
        }
        case 5: {
          if (hasSetToken) {
            model.mRefreshToken = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mRefreshToken = null;
          in.nextNull();
          break;
        }
        case 7: {
          if (hasSetToken) {
            model.mTokenType = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mTokenType = null;
          in.nextNull();
          break;
        }
        case 9: {
          if (hasSetToken) {
            model.mScope = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mScope = null;
          in.nextNull();
          break;
        }
        case 20: {
          if (hasSetToken) {
            model.mExpiresIn = gson.getAdapter(Long.class).read(in);
            break;
          }

          in.nextNull();
          break;
        }
        default: {
          // Keys whose id matches no case have their whole value skipped, nested objects included,
          // so unknown keys are ignored.
          in.skipValue();
          break;
        }
      }
    }

    in.endObject();

    return model;
  }
}
