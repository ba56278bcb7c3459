/*
 * Holds one attendee search result read from a JSON object. The private no-arg constructor sets
 * defaults of "" and 0, and the public constructor overwrites each field whose key is present and
 * non-null. isDataValid lets callers drop results that lack a user id or username.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

public class MixerSearchAttendee {
    String user_id;
    String username;
    Integer total_comments;
    String url;
    String info_gender;

    private MixerSearchAttendee()
    {
        user_id = "";
        username = "";
        total_comments = 0;
        url = "";
        info_gender = "";
    }

    /**
     * A null or empty object leaves every field at its default, which then fails isDataValid.
     */
    public MixerSearchAttendee(JSONObject jsonObject)
    {
        this();
        if(jsonObject != null && jsonObject.length() > 0)
        {
            if (!jsonObject.isNull("user_id"))
                user_id = jsonObject.optString("user_id");

            if (!jsonObject.isNull("username"))
                username = jsonObject.optString("username");

            // The raw value goes through Utilities.toInt and is then boxed into the Integer field.
            if (!jsonObject.isNull("total_comments"))
                total_comments = Utilities.toInt(jsonObject.opt("total_comments"));

            if (!jsonObject.isNull("url"))
                url = jsonObject.optString("url");

            if (!jsonObject.isNull("info_gender"))
                info_gender = jsonObject.optString("info_gender");


        }
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public Integer getTotal_comments() {
        return total_comments;
    }

    public String getUrl() {
        return url;
    }

    public String getInfo_gender() {
        return info_gender;
    }

    public boolean isDataValid()
    {
        // Both user_id and username must contain a non-whitespace character. The other fields are
        // not checked.
        return !(user_id == null || user_id.trim().isEmpty() || username == null || username.trim().isEmpty());
    }
}
