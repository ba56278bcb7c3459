/*
 * Maps AuthorizationRequest objects to and from JSON objects with Gson's streaming API. Each key
 * is represented by a numeric id: write hands the id to the FieldWriter before the value, and read
 * takes one id per key from the FieldReader and switches on it. Strings are copied directly, the
 * two boolean flags are written as literals and read through Gson's Boolean adapter, and the
 * plugin type is delegated to the adapter the shared Gson holds for KitPluginType. A top-level
 * JSON null stands for a null request in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.belrorix.corekit.metrics.models.KitPluginType;
import com.belrorix.corekit.models.AuthorizationRequest;

import java.io.IOException;

/**
 * Gson TypeAdapter for {@link AuthorizationRequest}.
 */
public final class AuthorizationRequestAdapter extends com.google.gson.TypeAdapter implements ModelTypeAdapter {

  /**
   * Source of the Boolean and KitPluginType adapters used while reading and of the plugin type
   * adapter used while writing.
   */
  private com.google.gson.Gson gson;

  private FieldReader fieldReader;

  private FieldWriter fieldWriter;

  public AuthorizationRequestAdapter(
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

    AuthorizationRequest model = (AuthorizationRequest) value;
    com.google.gson.Gson gson = this.gson;
    FieldWriter fieldWriter = this.fieldWriter;

    out.beginObject();

    // The model is compared by identity with its own field, so a null client id still passes and
    // is written as a JSON null; every other guarded field works the same way.
    if ((Object) model != model.mClientId) {
      fieldWriter.writeName(out, 16);
      out.value(model.mClientId);
    }

    if ((Object) model != model.mCodeChallenge) {
      fieldWriter.writeName(out, 1);
      out.value(model.mCodeChallenge);
    }

    if ((Object) model != model.mCodeChallengeMethod) {
      fieldWriter.writeName(out, 20);
      out.value(model.mCodeChallengeMethod);
    }

    if ((Object) model != model.mCodeVerifier) {
      fieldWriter.writeName(out, 3);
      out.value(model.mCodeVerifier);
    }

    if ((Object) model != model.mFeatures) {
      fieldWriter.writeName(out, 25);
      out.value(model.mFeatures);
    }

    // The two boolean flags have no guard and are written on every call.
    fieldWriter.writeName(out, 10);
    out.value(model.mIsForFirebaseAuthentication);

    if ((Object) model != model.mKitPluginType) {
      fieldWriter.writeName(out, 21);
      // When the plugin type is null, the lookup stays on the declared KitPluginType class and
      // that adapter's write receives the null.
      RuntimeTypeAdapters.getRuntimeAdapter(gson, KitPluginType.class, model.mKitPluginType).write(out, model.mKitPluginType);
    }

    if ((Object) model != model.mRedirectUri) {
      fieldWriter.writeName(out, 9);
      out.value(model.mRedirectUri);
    }

    if ((Object) model != model.mResponseType) {
      fieldWriter.writeName(out, 13);
      out.value(model.mResponseType);
    }

    if ((Object) model != model.mScope) {
      fieldWriter.writeName(out, 15);
      out.value(model.mScope);
    }

    fieldWriter.writeName(out, 24);
    out.value(model.mSdkIsFromReactNativePlugin);

    if ((Object) model != model.mState) {
      fieldWriter.writeName(out, 14);
      out.value(model.mState);
    }

    out.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object read(JsonReader in) throws IOException {
    // The null token is consumed so the reader is positioned after it when null is returned.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }

    AuthorizationRequest model = new AuthorizationRequest();
    com.google.gson.Gson gson = this.gson;
    FieldReader fieldReader = this.fieldReader;

    in.beginObject();

    // A key that appears twice is read twice, and the later value overwrites the earlier one.
    while (in.hasNext()) {
      int fieldName = fieldReader.readFieldId(in);

      // Taken before the value is consumed, so each case can tell a JSON null from a real value
      // without another peek.
      boolean hasSetToken = in.peek() != JsonToken.NULL;

      switch (fieldName) {
        case 14: {  // even if we see nulls, only set members which appear in the json input
          if (hasSetToken) {
            // A JSON boolean becomes the text "true" or "false"; numbers are kept as their text by
            // nextString, while an object or array makes nextString throw IllegalStateException.
            model.mClientId = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mClientId = null;
          in.nextNull();
          break;
        }
        case 21: {
          if (hasSetToken) {
            model.mCodeVerifier = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mCodeVerifier = null;
          in.nextNull();
          break;
        }
        case 3: {
          if (hasSetToken) {
            model.mResponseType = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mResponseType = null;
          in.nextNull();
          break;
        }
        case 4: {
          if (hasSetToken) {
            model.mRedirectUri = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mRedirectUri = null;
          in.nextNull();
          break;
        }
        case 0: {
          if (hasSetToken) {
            model.mState = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mState = null;
          in.nextNull();
          break;
        }
        case 13: {
          if (hasSetToken) {
            // The Boolean returned by Gson's adapter is stored in the flag; the null case is
            // handled below without reading a value.
            model.mIsForFirebaseAuthentication = gson.getAdapter(Boolean.class).read(in);
            break;
          }

          // A null leaves the flag at its constructor value, whereas the string fields and the
          // plugin type are explicitly set to null.
          in.nextNull();
          break;
        }
        case 17: {
          if (hasSetToken) {
            model.mScope = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mScope = null;
          in.nextNull();
          break;
        }
        case 25: {
          if (hasSetToken) {
            // Reading goes through the adapter Gson holds for KitPluginType, the same declared
            // type the write side looks up.
            model.mKitPluginType = (KitPluginType) gson.getAdapter(KitPluginType.class).read(in);
            break;
          }

          model.mKitPluginType = null;
          in.nextNull();
          break;
        }
        case 18: {
          if (hasSetToken) {
            model.mSdkIsFromReactNativePlugin = gson.getAdapter(Boolean.class).read(in);
            break;
          }

          in.nextNull();
          break;
        }
        case 22: {
          if (hasSetToken) {
            model.mCodeChallenge = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mCodeChallenge = null;
          in.nextNull();
          break;
        }
        case 19: {
          if (hasSetToken) {
            model.mFeatures = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mFeatures = null;
          in.nextNull();
          break;
        }
        case 24: {
          if (hasSetToken) {
            model.mCodeChallengeMethod = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            break;
          }

          model.mCodeChallengeMethod = null;
          in.nextNull();
          break;
        }
        default: {
          // Keys whose id matches no case have their whole value skipped, nested structures
          // included, so unknown keys are ignored.
          in.skipValue();
          break;
        }
      }
    }

    in.endObject();

    return model;
  }
}
