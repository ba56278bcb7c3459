package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * A user offered or matched in the date-of-the-day lists. Every field has a non-null default, so
 * an object parsed from partial JSON is still usable.
 */
public class DODUser {
    private String user_id;
    private String info_first_name;
    private String info_gender;
    private String url;
    private int age;
    private String pointer;

    /**
     * Defaults: empty strings and age 0. isValid fails on these because the id is "".
     */
    public DODUser() {
        user_id = "";
        info_first_name = "";
        info_gender = "";
        url = "";
        age = 0;
        pointer = "";
    }

    /**
     * Starts from the defaults and overwrites only the keys that are present and not JSON null. A
     * null or empty object leaves a default user.
     */
    public DODUser(JSONObject jsonUser) {
        // Runs the no-argument constructor first, so keys missing from the JSON leave the defaults
        // instead of null.
        this();
        if (jsonUser != null && jsonUser.length() > 0) {
            // isNull is true for a missing key as well as for JSON null, so in both cases the
            // default stays.
            if (!jsonUser.isNull("user_id")) user_id = jsonUser.optString("user_id");
            if (!jsonUser.isNull("info_first_name")) info_first_name = jsonUser.optString("info_first_name");
            if (!jsonUser.isNull("info_gender")) info_gender = jsonUser.optString("info_gender");
            if (!jsonUser.isNull("url")) url = jsonUser.optString("url");
            // A non-numeric age also reads as 0, the same as the default.
            if (!jsonUser.isNull("age")) age = jsonUser.optInt("age");
            if (!jsonUser.isNull("pointer")) pointer = jsonUser.optString("pointer");
        }
    }

    public String getId() {
        return user_id;
    }

    public String getFname() {
        return info_first_name;
    }

    public String getGender() {
        return info_gender;
    }

    public String getUrl() {
        return url;
    }

    public int getAge() {
        return age;
    }

    public String getPointer() {
        return pointer;
    }

    /**
     * A user is valid only with a non-blank id.
     */
    public boolean isValid() {
        // Trimmed, so an id of only spaces is invalid too.
        return user_id != null && !user_id.trim().isEmpty();
    }
}
