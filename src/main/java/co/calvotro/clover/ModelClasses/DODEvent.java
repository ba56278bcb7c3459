/*
 * Holds one date event with its time, place, change flags, status values and the other user,
 * parsed from a JSON object. The no-argument constructor sets every field to an empty string, 0 or
 * a fresh DODUser. The JSON constructor starts from those defaults and overwrites only keys that
 * are present and not JSON null. DODObject uses isValid to decide whether a parsed event is kept.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

public class DODEvent {
    private String id;
    private long event_time;
    private String event_place;
    private int event_time_changed;
    private int event_place_changed;
    private int event_initial_change;
    private DODUser user;
    private int viewed;
    private long ts;
    private int status;
    private int details_status;
    private String pointer;
    private int has_canceled;
    private int is_expired;

    public DODEvent() {
        id = "";
        event_time = 0;
        event_place = "";
        event_time_changed = 0;
        event_place_changed = 0;
        event_initial_change = 0;
        user = new DODUser();
        viewed = 0;
        ts = 0;
        status = 0;
        details_status = 0;
        pointer = "";
        has_canceled = 0;
        is_expired = 0;
    }

    /**
     * Calling this() first means a null or empty object, or any missing key, leaves the defaults
     * in place rather than null. JSONObject.isNull is true both for an absent key and for an
     * explicit JSON null.
     */
    public DODEvent(JSONObject jsonEvent) {
        this();
        if (jsonEvent != null && jsonEvent.length() > 0) {
            if (!jsonEvent.isNull("id")) this.id = jsonEvent.optString("id");
            if (!jsonEvent.isNull("event_time")) {
                this.event_time = toLong(jsonEvent.opt("event_time"));
            }
            if (!jsonEvent.isNull("event_place")) {
                this.event_place = jsonEvent.optString("event_place");
            }
            if (!jsonEvent.isNull("event_time_changed")) {
                this.event_time_changed = toInt(jsonEvent.opt("event_time_changed"));
            }
            if (!jsonEvent.isNull("event_place_changed")) {
                this.event_place_changed = toInt(jsonEvent.opt("event_place_changed"));
            }
            if (!jsonEvent.isNull("event_initial_change")) {
                this.event_initial_change = toInt(jsonEvent.opt("event_initial_change"));
            }
            // optJSONObject returns null when "user" holds something other than an object, and
            // that null is what reaches the DODUser constructor.
            if (!jsonEvent.isNull("user")) {
                this.user = new DODUser(jsonEvent.optJSONObject("user"));
            }
            if (!jsonEvent.isNull("viewed")) {
                this.viewed = toInt(jsonEvent.opt("viewed"));
            }
            if (!jsonEvent.isNull("ts")) {
                // ts is first read with optLong, which gives 0 when the value cannot be read as a
                // number, and the boxed result then goes through toLong.
                this.ts = toLong(jsonEvent.optLong("ts"));
            }
            if (!jsonEvent.isNull("status")) {
                this.status = toInt(jsonEvent.opt("status"));
            }
            if (!jsonEvent.isNull("details_status")) {
                this.details_status = toInt(jsonEvent.opt("details_status"));
            }
            if (!jsonEvent.isNull("pointer")) {
                this.pointer = jsonEvent.optString("pointer");
            }
            if (!jsonEvent.isNull("has_canceled")) {
                this.has_canceled = toInt(jsonEvent.opt("has_canceled"));
            }
            if (!jsonEvent.isNull("is_expired")) {
                this.is_expired = toInt(jsonEvent.opt("is_expired"));
            }
        }


    }

    public String getId() {
        return id;
    }

    public long getEvent_time() {
        return event_time;
    }

    public String getEvent_place() {
        return event_place;
    }

    public int isEvent_time_changed() {
        return event_time_changed;
    }

    public int isEvent_place_changed() {
        return event_place_changed;
    }

    public int isEvent_initial_change() {
        return event_initial_change;
    }

    /**
     * Replaces a null user with an empty DODUser, so callers such as isValid never get null.
     */
    public DODUser getUser() {
        if (this.user == null) {
            this.user = new DODUser();
        }
        return user;
    }

    public int getViewed() {
        return viewed;
    }

    public long getTs() {
        return ts;
    }

    public int getStatus() {
        return status;
    }

    public int getDetails_status() {
        return details_status;
    }

    public String getPointer() {
        return pointer;
    }

    public int isHas_canceled() {
        return has_canceled;
    }

    public int is_expired() {
        return is_expired;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public void setEvent_time(long event_time) {
        this.event_time = event_time;
    }

    public void setEvent_place(String event_place) {
        this.event_place = event_place;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDetails_status(int details_status) {
        this.details_status = details_status;
    }

    /**
     * Needs a non-empty id and a user that passes DODUser.isValid. An event built from null JSON
     * keeps the empty default id, so it never passes.
     */
    public boolean isValid() {
        return (this.id != null
                && !this.id.isEmpty()
                && this.getUser().isValid());
    }

    private int toInt(Object value) {
        return Utilities.toInt(value);
    }

    private long toLong(Object value) {
        return Utilities.toLong(value);
    }
}
