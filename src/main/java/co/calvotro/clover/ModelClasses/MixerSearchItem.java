/*
 * Holds one search result with an id, a title and two totals, read from a JSON object. Defaults of
 * "" and 0 are set first, then each present, non-null key overwrites its field. isDataValid
 * requires a non-blank id and title.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

public class MixerSearchItem {

    private String id;
    private String title;
    private int total_comments;
    private int total_attendees;


    /**
     * Private, so instances can only be built from JSON.
     */
    private MixerSearchItem() {
        id = "";
        title = "";
        total_comments = 0;
        total_attendees = 0;
    }

    public MixerSearchItem(JSONObject jsonObject) {
        this();
        if (jsonObject != null && jsonObject.length() > 0) {
            if (!jsonObject.isNull("id"))
                id = jsonObject.optString("id");

            if (!jsonObject.isNull("title"))
                title = jsonObject.optString("title");

            // Both totals go through Utilities.toInt, so an absent or null key leaves 0.
            if (!jsonObject.isNull("total_comments"))
                total_comments = Utilities.toInt(jsonObject.opt("total_comments"));

            if (!jsonObject.isNull("total_attendees"))
                total_attendees = Utilities.toInt(jsonObject.opt("total_attendees"));
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_comments() {
        return total_comments;
    }

    public int getTotal_attendees() {
        return total_attendees;
    }

    public boolean isDataValid() {
        // A whitespace-only title such as " " trims to empty and makes the item invalid.
        return !(id == null || id.trim().isEmpty() || title == null || title.trim().isEmpty());
    }
}
