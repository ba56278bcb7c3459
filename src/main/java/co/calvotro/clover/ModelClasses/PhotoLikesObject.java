/*
 * Holds one photo-like entry: who liked it, which photo, when, and whether it was viewed, read
 * from a JSON object. The private constructor installs placeholder ActivityUser and Photo objects
 * and zeroed scalars. The public constructor replaces each of them whose key is present and
 * non-null.
 */
package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

public class PhotoLikesObject {
    private ActivityUser user;
    private Photo photo;
    private String pointer;
    private int viewed;
    private double created_ts;
    private int total;

    /**
     * The user and photo placeholders are built from a null and an empty JSON object, so getUser
     * and getPhoto return non-null objects whenever the input lacks those keys.
     */
    private PhotoLikesObject() {
        user = new ActivityUser(null);
        photo = new Photo(new JSONObject());
        pointer = "";
        viewed = 0;
        created_ts = 0;
        total = 0;
    }

    public PhotoLikesObject(JSONObject jsonObject) {
        this();
        if (jsonObject != null && jsonObject.length() > 0) {

            // If "user" holds a non-object value, optJSONObject yields null and an ActivityUser is
            // built from null, as in the placeholder.
            if (!jsonObject.isNull("user"))
                user = new ActivityUser(jsonObject.optJSONObject("user"));
            if (!jsonObject.isNull("photo"))
                photo = new Photo(jsonObject.optJSONObject("photo"));

            if (!jsonObject.isNull("total"))
                total = jsonObject.optInt("total");

            // Kept as a double. org.json's optDouble returns NaN for a value that is not numeric.
            if (!jsonObject.isNull("created_ts"))
                created_ts = jsonObject.optDouble("created_ts");

            if (!jsonObject.isNull("viewed"))
                viewed = jsonObject.optInt("viewed");

            if (!jsonObject.isNull("pointer"))
                pointer = jsonObject.optString("pointer");

        }
    }

    public void setUser(ActivityUser user) {
        this.user = user;
    }


    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public ActivityUser getUser() {
        return user;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getPointer() {
        return pointer;
    }

    public double getCreated_ts() {
        return created_ts;
    }

    public int getViewed() {
        return viewed;
    }

}
