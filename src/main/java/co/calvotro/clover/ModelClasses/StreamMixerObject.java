/*
 * Parses a creation timestamp, a pointer string and an ActivityUser out of a JSON object and
 * reports whether the result is usable. Each field starts from a default set by the private
 * constructor, and the JSON constructor replaces only keys that are present and not JSON null.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

public class StreamMixerObject {
    private long created_ts = java.lang.System.currentTimeMillis();
    private String pointer = "";
    private ActivityUser user;
    private StreamMixerObject() {
        user = new ActivityUser(null);
    }

    public StreamMixerObject(JSONObject json) {
        this();

        if(json != null && json.length() > 0) {
            if(!json.isNull("created_ts")) {
                created_ts = Utilities.toLong(json.opt("created_ts"));
            }
            if(!json.isNull("pointer")) {
                pointer = json.optString("pointer");
            }
            if(!json.isNull("user")) {
                user = new ActivityUser(json.optJSONObject("user"));
            }
        }
    }

    public void setPointer(String newPointer) {
        pointer = newPointer;
    }

    public long getCreated_ts() {
        return created_ts;
    }

    public String getPointer() {
        return pointer;
    }

    public ActivityUser getUser() {
        return user;
    }

    public boolean isDataValid() {
        // Valid means a pointer that is non-null and not blank after trimming, plus a valid user;
        // user is never null here because both constructors assign one.
        return pointer != null && !pointer.trim().isEmpty() && user.isDataValid();
    }
}
