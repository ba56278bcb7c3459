/*
 * Holds the user fields common to server JSON, filled either by Gson through the @SerializedName
 * names and alternates or by the JSONObject constructor, which applies the same fallbacks by hand.
 * Fields start as empty strings and 0, so keys that are missing or JSON null keep those defaults.
 * The int flags mean true only when equal to 1 for isSubscriber and isValidated.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class BaseUser {
    protected String user_id = "";

    /**
     * Gson writes the value name and accepts either name when reading.
     */
    @SerializedName(value = "info_first_name", alternate = {"username"})
    protected String name = "";

    @SerializedName("info_gender")
    protected String gender = "";

    @SerializedName(value = "url", alternate = {"avatar"})
    protected String photo_url = "";

    @SerializedName(value = "is_online", alternate = {"online"})
    protected int is_online = 0;

    protected int show_online = 0;
    protected int is_subscriber = 0;
    protected int is_validated = 0;


    protected BaseUser(){
        user_id = "";
        name = "";
        gender = "";
        photo_url = "";
        is_online = 0;
        is_subscriber = 0;
        is_validated = 0;
    }

    /**
     * Priority order is info_first_name over username, url over avatar, and is_online over online
     * over the nested status.is_online. org.json's isNull is true for missing keys as well as JSON
     * null, so either case falls through to the next key. A null or empty object leaves every
     * default.
     */
    public BaseUser(JSONObject jsonObject){
        this();

        if (jsonObject!=null && jsonObject.length()>0) {
            if (!jsonObject.isNull("user_id")) {
                user_id = jsonObject.optString("user_id");
            }
            if (!jsonObject.isNull("info_first_name")) {
                name = jsonObject.optString("info_first_name");
            }
            else if (!jsonObject.isNull("username")) {
                name = jsonObject.optString("username");
            }
            if (!jsonObject.isNull("info_gender")) {
                gender = jsonObject.optString("info_gender");
            }
            if (!jsonObject.isNull("url")) {
                photo_url = jsonObject.optString("url");
            }
            else if (!jsonObject.isNull("avatar")) {
                photo_url = jsonObject.optString("avatar");
            }
            if (!jsonObject.isNull("is_online")) {
                is_online = toInt(jsonObject.opt("is_online"));
            }
            else if (!jsonObject.isNull("online")) {
                is_online = toInt(jsonObject.opt("online"));
            }
            else if (!jsonObject.isNull("status")) {
                JSONObject statusJsonObject = jsonObject.optJSONObject("status");
                if (statusJsonObject!=null){
                    if (!statusJsonObject.isNull("is_online")) {
                        is_online = toInt(statusJsonObject.opt("is_online"));
                    }
                }
            }
            if (!jsonObject.isNull("show_online")) {
                show_online = toInt(jsonObject.opt("show_online"));
            }
            if (!jsonObject.isNull("is_subscriber")) {
                is_subscriber = toInt(jsonObject.opt("is_subscriber"));
            }
            if (!jsonObject.isNull("is_validated")) {
                is_validated = toInt(jsonObject.opt("is_validated"));
            }
        }
    }

    /**
     * Compares case-insensitively with "m" (and "f" below); any other value, including an empty
     * one, makes both isMale and isFemale false.
     */
    public boolean isMale(){ return "m".equalsIgnoreCase(gender); }

    public boolean isFemale(){ return "f".equalsIgnoreCase(gender); }

    public void setName(String name){ this.name = name; }

    public void setGender(String gender){ this.gender = gender; }

    public void setPhoto_url(String photo_url){ this.photo_url = photo_url; }

    public String getUser_id(){ return user_id; }

    public String getName(){ return name; }

    public String getGender(){ return gender; }

    public String getPhoto_url(){ return photo_url; }

    public int getIs_online(){ return is_online; }

    public int getShow_online(){ return show_online; }

    public int getIs_subscriber(){ return is_subscriber; }

    public int getIs_validated(){ return is_validated; }

    public boolean isSubscriber(){ return is_subscriber == 1; }

    public boolean isValidated(){ return is_validated == 1; }

    private int toInt(Object value) {
        return Utilities.toInt(value);
    }

    /**
     * Requires a user_id that isn't null or blank; an id made only of whitespace counts as
     * missing.
     */
    public boolean isDataValid(){
        return user_id!=null && !user_id.trim().isEmpty();
    }
}
