/*
 * Represents a mixer event listing with its location, timing, banner, counters and one page of
 * attendees, parsed from a server JSON object and passed between Android components as a
 * Parcelable. Every field has a non-null default, so keys that are absent or JSON null leave empty
 * strings, zeros, an empty attendee list, and viewed set to 1. Attendees come from a nested
 * object, and each is kept only if MixerAttendeeUser.isDataValid accepts it. The Parcel
 * constructor reads fields in the exact order writeToParcel writes them, with the attendee list
 * stored as a typed list in the middle.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixerItem implements Parcelable {

    private String id="", title="", tags="", user_id="", place="", city="", state_code="", country="", pointer="", banner_id="", banner_url="";
    private double lat=0.0, lng=0.0, time=0.0, updated_ts=0.0, created_ts=0.0;
    /**
     * viewed starts at 1, so an item whose JSON lacks "viewed" counts as already viewed; the other
     * flags and counters start at 0.
     */
    private int status=0, is_last_page=0, total=0, host=0, total_comments=0, subscribed=0, attending=0, viewed=1 ;
    /**
     * getListAttendees hands out this same list, so changes made through it alter the item.
     */
    private List<MixerAttendeeUser> listAttendees=new ArrayList<>();

    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public String getTags() {
        return tags;
    }
    public String getUser_id() {
        return user_id;
    }
    public double getLat() {
        return lat;
    }
    public double getLng() {
        return lng;
    }
    public double getTime() {
        return time;
    }
    public String getPlace() {
        return place;
    }
    public String getCity() {
        return city;
    }
    public String getState_code() {
        return state_code;
    }
    public String getCountry() {
        return country;
    }
    public int getStatus() {
        return status;
    }
    public double getUpdated_ts() {
        return updated_ts;
    }
    public double getCreated_ts() {
        return created_ts;
    }
    public String getPointer() {
        return pointer;
    }
    public int getIs_last_page() {
        return is_last_page;
    }
    public int getTotal() {
        return total;
    }
    public List<MixerAttendeeUser> getListAttendees() {
        return listAttendees;
    }
    public String getBanner_id() {
        return banner_id;
    }
    public String getBanner_url() {
        return banner_url;
    }
    public int getHost() {
        return host;
    }
    public int getTotal_comments() {
        return total_comments;
    }
    public int getSubscribed() {
        return subscribed;
    }
    public int getAttending() {
        return attending;
    }
    public int getViewed() {
        return viewed;
    }

    public void setAttending(int attending) {
        this.attending = attending;
    }

    public void setHost(int host) {
        this.host = host;
    }
    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }
    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Replaces the contents in place rather than the reference, so lists already returned by
     * getListAttendees see the new users; the argument must not be null, since addAll would throw.
     */
    public void setUsers(List<MixerAttendeeUser> listUsers) {
        this.listAttendees.clear();
        this.listAttendees.addAll(listUsers);
    }
    /**
     * Stored as an int flag, where true becomes 1 and false 0, the same form used in the JSON and
     * the parcel.
     */
    public void setViewed(boolean viewed) {
        this.viewed = viewed ? 1 : 0;
    }

    /**
     * Requires a non-blank id, title and pointer; because the defaults are "", an item built from
     * an empty JSON object fails.
     */
    public boolean isDataValid() {
        return id != null && !id.trim().isEmpty()
                && title != null && !title.trim().isEmpty()
                && pointer != null && !pointer.trim().isEmpty();
    }

    private int toInt(Object value){
        return Utilities.toInt(value);
    }
    private double toDouble(Object value){
        return Utilities.toDouble(value);
    }

    public MixerItem() {}

    /**
     * Starts from the field defaults and overwrites only keys that are present and non-null; a
     * null or empty object leaves the default item, which isDataValid rejects.
     */
    public MixerItem(JSONObject obej) {
      this();

        if (obej != null && obej.length() > 0) {
            if (!obej.isNull("id")) {
                id = obej.optString("id");
            }
            if (!obej.isNull("title")) {
                title = obej.optString("title");
            }
            if (!obej.isNull("tags")) {
                tags = obej.optString("tags");
            }
            if (!obej.isNull("user_id")) {
                user_id = obej.optString("user_id");
            }
            // Numbers are read with opt and converted by the Utilities helpers rather than with
            // optDouble or optInt.
            if (!obej.isNull("lat")) {
                lat = toDouble(obej.opt("lat"));
            }
            if (!obej.isNull("lng")) {
                lng = toDouble(obej.opt("lng"));
            }
            if (!obej.isNull("time")) {
                time = toDouble(obej.opt("time"));
            }
            if (!obej.isNull("place")) {
                place = obej.optString("place");
            }
            if (!obej.isNull("city")) {
                city = obej.optString("city");
            }
            if (!obej.isNull("state_code")) {
                state_code = obej.optString("state_code");
            }
            if (!obej.isNull("country")) {
                country = obej.optString("country");
            }
            if (!obej.isNull("status")) {
                status = toInt(obej.opt("status"));
            }
            if (!obej.isNull("created_ts")) {
                created_ts = toDouble(obej.opt("created_ts"));
            }
            if (!obej.isNull("updated_ts")) {
                updated_ts = toDouble(obej.opt("updated_ts"));
            }
            if (!obej.isNull("pointer")) {
                pointer = obej.optString("pointer");
            }
            // Attendee data is nested: is_last_page and total describe paging, and users holds
            // this page's entries. total comes from the server and need not equal the kept list
            // size, because invalid entries are dropped.
            JSONObject attendeesObj = obej.optJSONObject("attendees");
            if (attendeesObj != null) {
                if (!attendeesObj.isNull("is_last_page")) {
                    is_last_page = toInt(attendeesObj.opt("is_last_page"));
                }
                if (!attendeesObj.isNull("total")) {
                    total = toInt(attendeesObj.opt("total"));
                }
                JSONArray attendeesArr = attendeesObj.optJSONArray("users");
                if (attendeesArr != null) {
                    int arrLength = attendeesArr.length();
                    for (int attendeesIndex = 0; attendeesIndex < arrLength; attendeesIndex++) {
                        // optJSONObject gives null for an entry that is not an object;
                        // MixerAttendeeUser then leaves id and name null, so isDataValid rejects
                        // the entry and it is skipped.
                        JSONObject item = attendeesArr.optJSONObject(attendeesIndex);
                        MixerAttendeeUser attendeeUser = new MixerAttendeeUser(item);
                        if (attendeeUser.isDataValid()) {
                            listAttendees.add(attendeeUser);
                        }
                    }
                }
            }

            // The banner id and url sit in their own nested object and stay "" when that object is
            // absent.
            JSONObject banner = obej.optJSONObject("banner");
            if (banner != null) {
                if (!banner.isNull("id")) {
                    banner_id = banner.optString("id");
                }
                if (!banner.isNull("url")) {
                    banner_url = banner.optString("url");
                }
            }

            if (!obej.isNull("host")) {
                host = toInt(obej.opt("host"));
            }

            if (!obej.isNull("total_comments")) {
                total_comments = toInt(obej.opt("total_comments"));
            }

            if (!obej.isNull("subscribed")) {
                subscribed = toInt(obej.opt("subscribed"));
            }

            if (!obej.isNull("attending")) {
                attending = toInt(obej.opt("attending"));
            }

            if (!obej.isNull("viewed")) {
                viewed = toInt(obej.opt("viewed"));
            }
        }
    }


    // region Parcelable

    protected MixerItem(Parcel in) {
        // Reads in the order writeToParcel writes; both methods must change together, or later
        // fields read shifted values.
        id = in.readString();
        title = in.readString();
        tags = in.readString();
        user_id = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        time = in.readDouble();
        place = in.readString();
        city = in.readString();
        state_code = in.readString();
        country = in.readString();
        status =  in.readInt();
        updated_ts = in.readDouble();
        created_ts = in.readDouble();
        pointer = in.readString();
        is_last_page =  in.readInt();
        total =  in.readInt();

        // A fresh list is filled here because readTypedList adds into the list it is given,
        // building each attendee with its CREATOR.
        listAttendees = new ArrayList<>();
        in.readTypedList(listAttendees, MixerAttendeeUser.CREATOR);

        banner_id = in.readString();
        banner_url = in.readString();
        host =  in.readInt();
        total_comments = in.readInt();
        subscribed =  in.readInt();
        attending = in.readInt();
        viewed =  in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout that the Parcel constructor expects.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(tags);
        dest.writeString(user_id);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(time);
        dest.writeString(place);
        dest.writeString(city);
        dest.writeString(state_code);
        dest.writeString(country);
        dest.writeInt(status);
        dest.writeDouble(updated_ts);
        dest.writeDouble(created_ts);
        dest.writeString(pointer);
        dest.writeInt(is_last_page);
        dest.writeInt(total);
        // Writes the count and then each attendee through MixerAttendeeUser.writeToParcel,
        // matching readTypedList in the Parcel constructor.
        dest.writeTypedList(listAttendees);
        dest.writeString(banner_id);
        dest.writeString(banner_url);
        dest.writeInt(host);
        dest.writeInt(total_comments);
        dest.writeInt(subscribed);
        dest.writeInt(attending);
        dest.writeInt(viewed);
    }

    /**
     * Android uses this to rebuild a MixerItem, attendees included, from a Parcel.
     */
    public static final Parcelable.Creator<MixerItem> CREATOR = new Parcelable.Creator<MixerItem>() {
        @Override
        public MixerItem createFromParcel(Parcel in) {
            return new MixerItem(in);
        }

        @Override
        public MixerItem[] newArray(int size) {
            return new MixerItem[size];
        }
    };

    // endregion
}
