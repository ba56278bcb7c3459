package com.belrorix.corekit.internal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.belrorix.corekit.metrics.PendingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the pending events of a metric queue into JSON and back, for saving between launches.
 */
public class JsonCodec {

  private final Gson gson;

  public JsonCodec(Gson gson) {
    this.gson = gson;
  }

  public final String encode(List events) {
    // decode reads back an array of objects, each with an "event" member and an optional
    // "retry_count".
    return gson.toJson(events);
  }

  /**
   * Null input, or JSON that does not parse, gives null: nothing to restore. Each event is read as
   * eventType.
   */
  public final <T> List<PendingEvent> decode(Class<T> eventType, String json) {
    if (json == null) {
      return null;
    }
    try {
      // A top-level value that is not an array throws IllegalStateException, which is caught
      // below.
      JsonArray array = JsonParser.parseString(json).getAsJsonArray();
      List<PendingEvent> events = new ArrayList<>(array.size());
      for (JsonElement element : array) {
        JsonObject object = element.getAsJsonObject();
        // A missing retry_count counts as 0 retries.
        JsonElement retryCount = object.get("retry_count");
        // A missing "event" member gives a null event rather than an error.
        T event = gson.fromJson(object.get("event"), eventType);
        events.add(new PendingEvent(event, retryCount == null ? 0 : retryCount.getAsInt()));
      }
      return events;
    } catch (JsonParseException | IllegalStateException e) {
      return null;
    }
  }
}
