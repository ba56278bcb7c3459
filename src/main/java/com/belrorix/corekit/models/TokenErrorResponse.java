package com.belrorix.corekit.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.FieldReader;
import unnamed.FieldWriter;

/**
 * The body of a rejected token request, such as {"error": "invalid_token"}.
 */
public class TokenErrorResponse {

  /**
   * Id of the "error" name in the adapters' field-name table: the one id no other kit model
   * reads or writes.
   */
  private static final int FIELD_ERROR = 23;

  @SerializedName("error")
  String error;

  public TokenErrorResponse() {}

  public String getError() {
    return error;
  }

  /** Writes this response as a JSON object, naming fields through fieldWriter. */
  public final void asInterface(JsonWriter out, FieldWriter fieldWriter) throws IOException {
    out.beginObject();
    // A null error is left out rather than written as JSON null.
    if (error != null) {
      fieldWriter.writeName(out, FIELD_ERROR);
      out.value(error);
    }
    out.endObject();
  }

  /** Reads this response's fields from a JSON object; unknown fields are skipped. */
  public final void asInterface(JsonReader in, FieldReader fieldReader) throws IOException {
    in.beginObject();
    while (in.hasNext()) {
      int fieldId = fieldReader.readFieldId(in);
      // Peeked before the branch so that a JSON null can be consumed with nextNull.
      boolean isNull = in.peek() == JsonToken.NULL;
      if (fieldId == FIELD_ERROR) {
        if (isNull) {
          in.nextNull();
          error = null;
        } else {
          // A boolean is kept as its text, "true" or "false". A number comes back as its text
          // through nextString, and an object or array throws IllegalStateException.
          error = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
        }
      } else {
        // Every other field is skipped whole, nested values included.
        in.skipValue();
      }
    }
    in.endObject();
  }
}
