package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * One like on the user's stream photo: its id (also the paging key for older likes), who liked
 * it, and when.
 */
public class StreamPhotoLikeObject {
    private String id = "";
    private ActivityUser user;
    private long created_ts = 0;

    /**
     * The user starts as an empty placeholder, so getUser never returns null when "user" is
     * absent.
     */
    public StreamPhotoLikeObject(JSONObject jsonObject) {
        user = new ActivityUser(null);
        if (jsonObject != null && jsonObject.length() > 0) {
            if (!jsonObject.isNull("id"))
                id = jsonObject.optString("id");
            if (!jsonObject.isNull("user"))
                user = new ActivityUser(jsonObject.optJSONObject("user"));
            if (!jsonObject.isNull("created_ts"))
                created_ts = jsonObject.optLong("created_ts");
        }
    }

    public String getId() {
        return id;
    }

    public ActivityUser getUser() {
        return user;
    }

    public long getTime() {
        return created_ts;
    }
}
