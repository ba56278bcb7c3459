/*
 * Holds one paged list of users or date events for each of three shared slots, each created on
 * first use: 0 is available, 1 pending and 2 confirmed. parse reads the page header into the
 * inherited fields and then appends the valid users or dates from the response, so a fresh load
 * needs resetUsers or resetEvents first. Positional getters never return null; when the index is
 * out of range they return a shared empty placeholder. A new event can be staged with setNewEvent
 * and written into the list by setDate.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DODObject extends DODModel {
    private static DODObject available, pending, confirmed;
    private boolean isNewDataAdded;
    private int is_last_page;
    private List<DODUser> userArray;
    private List<DODEvent> eventArray;
    private DODEvent newEvent;
    private DODUser emptyUser;
    private DODEvent emptyEvent;

    private DODObject() {
        super();
        this.isNewDataAdded = false;
        this.is_last_page = 0;
        this.userArray = new ArrayList<>();
        this.eventArray = new ArrayList<>();
        this.emptyUser = new DODUser();
        this.emptyEvent = new DODEvent();
    }

    /**
     * Any number other than 0, 1 or 2 returns null, so callers must check for it.
     */
    public static DODObject getInstance(int arrayNumber) {
        switch (arrayNumber) {
            case 0:
                return getAvailable();
            case 1:
                return getPending();
            case 2:
                return getConfirmed();
        }
        return null;
    }

    public static DODObject getAvailable() {
        if (available == null) available = new DODObject();
        return available;
    }

    public static DODObject getPending() {
        if (pending == null) pending = new DODObject();
        return pending;
    }

    public static DODObject getConfirmed() {
        if (confirmed == null) confirmed = new DODObject();
        return confirmed;
    }

    /**
     * Absent or JSON-null header keys become 0. arrayNumber alone picks whether users or dates are
     * read; parse does not compare it with the slot this instance came from. A string that is not
     * valid JSON throws in the JSONObject constructor before any field changes, and the opt calls
     * after it do not throw.
     */
    public void parse(String response, int arrayNumber) {
        try {
            JSONObject responseObject = new JSONObject(response);

            if (responseObject.isNull("page_size")) this.setPageSize(0);
            else this.setPageSize(toInt(responseObject.opt("page_size")));

            if (responseObject.isNull("total")) this.setTotal(0);
            else this.setTotal(toInt(responseObject.opt("total")));

            if (responseObject.isNull("auto_search")) this.setAutoSearch(0);
            else this.setAutoSearch(toInt(responseObject.opt("auto_search")));

            if (responseObject.isNull("is_subscriber")) this.setIsSub(0);
            else this.setIsSub(toInt(responseObject.opt("is_subscriber")));

            if (responseObject.isNull("is_validated")) this.setIsVal(0);
            else this.setIsVal(toInt(responseObject.opt("is_validated")));

            if (arrayNumber == 0) {
                if (responseObject.isNull("is_last_page")) {
                    this.is_last_page = 0;
                } else {
                    this.is_last_page = toInt(responseObject.opt("is_last_page"));
                }
                addUsers(responseObject.optJSONArray("users"));

            } else if (arrayNumber == 1 || arrayNumber == 2) {
                addDates(responseObject.optJSONArray("dates"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry is parsed once to test isValid and again to store it, and entries that are not
     * objects or not valid are skipped. The flag reflects only whether the array had entries. An
     * array of three with one invalid user adds two and sets it true, one whose entries are all
     * rejected still sets it true, and a missing or empty array sets it false.
     */
    private void addUsers(JSONArray jsonArrayAvailable) {
        if (userArray == null) {
            userArray = new ArrayList<>();
        }

        int k;
        if (jsonArrayAvailable != null && jsonArrayAvailable.length() > 0) {
            for (k = 0; k < jsonArrayAvailable.length(); k++) {
                JSONObject object = jsonArrayAvailable.optJSONObject(k);
                if (object != null && new DODUser(object).isValid()) {
                    userArray.add(new DODUser(object));
                }
            }
            isNewDataAdded = true;
        } else {
            isNewDataAdded = false;
        }
    }

    public List<DODUser> getUsers() {
        if (userArray == null) userArray = new ArrayList<>();
        return userArray;
    }

    /**
     * Every out-of-range position, negative ones included, gets the same emptyUser instance, so a
     * change to it shows in later out-of-range calls.
     */
    public DODUser getUser(int position) {
        if (userArray == null) userArray = new ArrayList<>();
        DODUser user;
        if (position >= 0 && position < userArray.size()) {
            user = userArray.get(position);
        } else {
            if (emptyUser == null) {
                emptyUser = new DODUser();
            }
            user = emptyUser;
        }
        return user;
    }

    public DODUser getLastUser() {
        if (userArray == null) userArray = new ArrayList<>();
        DODUser user;
        if (userArray.size() == 0) {
            if (emptyUser == null) {
                emptyUser = new DODUser();
            }
            user = emptyUser;
        } else {
            user = userArray.get(userArray.size() - 1);
        }
        return user;
    }

    private void setIs_last_page(int is_last_page) {
        this.is_last_page = is_last_page;
    }

    public int getIs_last_page() {
        return is_last_page;
    }

    /**
     * Clears only the page size, total and auto-search; the subscriber and validation flags keep
     * their last values.
     */
    public void reset() {
        setPageSize(0);
        setTotal(0);
        setAutoSearch(0);
    }

    /**
     * Also zeroes is_last_page, which resetEvents leaves alone.
     */
    public void resetUsers() {
        if (userArray != null) {
            userArray.clear();
        } else {
            userArray = new ArrayList<>();
        }
        reset();
        is_last_page = 0;
    }

    /**
     * Follows the same rules as addUsers for events: invalid entries are skipped, and the flag
     * depends only on whether the array had entries.
     */
    private void addDates(JSONArray eventRows) {
        if (eventArray == null) eventArray = new ArrayList<>();

        int k;
        if (eventRows != null && eventRows.length() > 0) {
            for (k = 0; k < eventRows.length(); k++) {
                JSONObject object = eventRows.optJSONObject(k);
                if (object != null && new DODEvent(object).isValid()) {
                    eventArray.add(new DODEvent(object));
                }
            }
            isNewDataAdded = true;
        } else {
            isNewDataAdded = false;
        }
    }

    /**
     * Inserts at position and shifts later events along. ArrayList.add throws
     * IndexOutOfBoundsException when position is below 0 or above the size. When the list had to
     * be created, the position is forced to 0, the only valid index.
     */
    public void addDate(DODEvent dodEvent, int position) {
        if (eventArray == null) {
            eventArray = new ArrayList<>();
            position = 0;
        }
        eventArray.add(position, dodEvent);
    }

    public List<DODEvent> getDates() {
        if (eventArray == null) eventArray = new ArrayList<>();
        return eventArray;
    }

    public DODEvent getDate(int position) {
        if (eventArray == null) eventArray = new ArrayList<>();
        DODEvent event;
        if (position >= 0 && position < eventArray.size()) {
            event = eventArray.get(position);
        } else {
            if (emptyEvent == null) {
                emptyEvent = new DODEvent();
            }
            event = emptyEvent;
        }
        return event;
    }

    /**
     * Writes the staged newEvent only if it is valid: into a newly created list, or over the event
     * at position when that index exists. Other positions are ignored, and newEvent stays staged
     * until clearNewEvent.
     */
    public void setDate(int position) {
        if (newEvent != null && newEvent.isValid()) {
            if (eventArray == null) {
                eventArray = new ArrayList<>();
                eventArray.add(newEvent);
            } else if (position >= 0 && position < eventArray.size()) {
                eventArray.set(position, newEvent);
            }
        }
    }

    public DODEvent getLastDate() {
        if (eventArray == null) eventArray = new ArrayList<>();
        DODEvent event;
        if (eventArray.size() == 0) {
            if (emptyEvent == null) {
                emptyEvent = new DODEvent();
            }
            event = emptyEvent;
        } else {
            event = eventArray.get(eventArray.size() - 1);
        }
        return event;
    }

    public void resetEvents() {
        if (eventArray != null) {
            eventArray.clear();
        } else {
            eventArray = new ArrayList<>();
        }
        reset();
    }

    public void setNewEvent(DODEvent newEvent) {
        this.newEvent = newEvent;
    }

    public DODEvent getNewEvent() {
        return newEvent;
    }

    public void clearNewEvent() {
        this.newEvent = null;
    }

    public boolean isNewDataAdded() {
        return isNewDataAdded;
    }

    private int toInt(Object value) {
        return Utilities.toInt(value);
    }
}
