package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * One photo from a Facebook album listing, known by its Graph id.
 */
public class FacebookPhoto {
    private String id = "";

    /**
     * A null or empty object leaves the id empty, which makes the photo invalid.
     */
    public FacebookPhoto(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            // Checked with isNull first, so a JSON null never replaces the empty default.
            if (!jsonObject.isNull("id"))
                id = jsonObject.optString("id");
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Blank means empty or only whitespace.
     */
    public boolean isValid() {
        return id != null && !id.trim().isEmpty();
    }
}
