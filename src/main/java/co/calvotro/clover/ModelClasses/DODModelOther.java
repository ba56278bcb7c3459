/*
 * Keeps one shared model for a date with another profile, created on the first getInstance call
 * and reused after that. parse fills the inherited counts and the event from a response, and the
 * profile user is set apart from it.
 */
package co.calvotro.clover.ModelClasses;

import org.json.JSONException;
import org.json.JSONObject;

public class DODModelOther extends DODModel {
    private static DODModelOther instance = null;
    private DODEvent event;
    private ProfileUser user;

    private DODModelOther() {
        super();
    }

    public static DODModelOther getInstance() {
        if (instance == null) instance = new DODModelOther();
        return instance;
    }

    public void parse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            // Missing or non-numeric keys give -1, where DODObject uses 0. is_validated is not
            // read here, so isVal stays 0.
            this.setPageSize(responseObject.optInt("page_size", -1));
            this.setTotal(responseObject.optInt("total", -1));
            this.setAutoSearch(responseObject.optInt("auto_search", -1));
            this.setIsSub(responseObject.optInt("is_subscriber", -1));
            this.event = new DODEvent(responseObject.optJSONObject("date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUser(ProfileUser user) {
        this.user = user;
    }

    public DODEvent getDate() {
        if (event == null) {
            event = new DODEvent();
        }
        return event;
    }

    public ProfileUser getUser() {
        return user;
    }
}
