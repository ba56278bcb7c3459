/*
 * Holds one attendee's profile for a mixer, built either from the signed-in session or from a
 * server JSON object, and passed between Android components as a Parcelable. The JSON constructor
 * leaves strings null when their key is absent or JSON null, and fills the boxed counters through
 * optInt, so those are 0 rather than null. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and each nullable Integer is preceded by a presence byte.
 * MixerItem uses isDataValid to drop entries that lack an id or name.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.util.List;
import java.util.Locale;

import org.apache.commons.text.WordUtils;
import org.json.JSONObject;

public class MixerAttendeeUser implements Parcelable {
    String user_id,username,info_gender,avatar,pointer,city,state_code,country;
    /**
     * Boxed so they can be null, as after the session constructor; the parcel code writes a
     * presence byte for each one.
     */
    Integer  host,  distance_m, match_percentage, is_online;
    int info_school_id,info_occupation,looking_for;
    Integer is_blocked=0;
    int relationship;
    private String interests;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getInfo_gender() {
        return info_gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getHost() {
        return host;
    }

    public String getPointer() {
        return pointer;
    }

    public Integer getDistance_m() {
        return distance_m;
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

    public Integer getMatch_percentage() {
        return match_percentage;
    }

    public Integer getIs_online() {
        return is_online;
    }

    public Integer getIs_blocked() {
        return is_blocked;
    }

    public int getRelationship() {
        return relationship;
    }

    public int getLooking_for() {
        return looking_for;
    }

    public int getInfo_occupation() {
        return info_occupation;
    }

    public int getInfo_school_id() {
        return info_school_id;
    }

    public String getInterests() {
        return interests;
    }

    public void setIs_blocked(Integer is_blocked) {
        this.is_blocked = is_blocked;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    /**
     * Returns the first comma-separated entry, lowercased and capitalised word by word when it has
     * at least two characters. For example "hIKING,music" gives "Hiking" and "x,music" gives "x"
     * unchanged. Null, blank, " ,music" or "," (whose split yields no elements) all give "".
     */
    public String getFirstInterest() {
        if (interests != null && !interests.trim().isEmpty()) {
            String[] arrInterests = interests.split(",");
            if (arrInterests.length > 0) {
                String firstInterest = arrInterests[0];
                if (firstInterest != null && !firstInterest.trim().isEmpty()) {

                    if (firstInterest.length() >= 2) {
                        return WordUtils.capitalize(firstInterest.toLowerCase(Locale.US));
                    }

                    return firstInterest;
                }

                return "";
            }
        }
        return "";
    }

    /**
     * Both id and name must be non-blank; MixerItem drops attendees that fail this check.
     */
    public boolean isDataValid() {
        return user_id != null && !user_id.trim().isEmpty()
                && username != null && !username.trim().isEmpty();
    }





    /**
     * With true, copies the id, name, gender and first photo's URL from the session's current
     * user; with false, every field except is_blocked keeps its default. host, distance, match and
     * online stay null either way.
     */
    public MixerAttendeeUser(boolean forCurrentUser) {
        if (forCurrentUser) {
            List<ProfilePhoto> listPhotos = SessionHelper.getCurrentUser().getPhotos();
            if (listPhotos != null && !listPhotos.isEmpty()) {
                avatar = listPhotos.get(0).getUrl();
            }
            user_id = SessionHelper.getUserId();
            username = SessionHelper.getCurrentUser().getName();
            info_gender = SessionHelper.getCurrentUser().getGender();
        }
        is_blocked=0;
    }



    public MixerAttendeeUser(JSONObject obej) {
        if (obej != null) {
            if (!obej.isNull("user_id")) {
                user_id = obej.optString("user_id");
            }if (!obej.isNull("username")) {
                username = obej.optString("username");
            }if (!obej.isNull("info_gender")) {
                info_gender = obej.optString("info_gender");
            }if (!obej.isNull("avatar")) {
                avatar = obej.optString("avatar");
            }
            // optInt returns 0 for a missing or non-numeric value, so these boxed fields are never
            // null after JSON parsing, unlike the strings above.
            host=obej.optInt("host");
            if (!obej.isNull("pointer")) {
                pointer = obej.optString("pointer");
            }
            distance_m = obej.optInt("distance_m");
            if (!obej.isNull("city")) {
                city = obej.optString("city");
            }
            if (!obej.isNull("state_code")) {
                state_code = obej.optString("state_code");
            }
            if (!obej.isNull("country")) {
                country = obej.optString("country");
            }
            match_percentage=obej.optInt("match_percentage");
            is_online=obej.optInt("is_online");
            is_blocked=obej.optInt("is_blocked");
            relationship=obej.optInt("relationship");

            // These go through Utilities.toInt and stay 0 when the key is absent or null.
            if (!obej.isNull("info_occupation")) {
                info_occupation=Utilities.toInt(obej.opt("info_occupation"));
            }

            if (!obej.isNull("looking_for")) {
                looking_for=Utilities.toInt(obej.opt("looking_for"));
            }

            if (!obej.isNull("info_school_id")) {
                info_school_id=Utilities.toInt(obej.opt("info_school_id"));
            }


            // interests
            if (!obej.isNull("interests")) {
                // Set only when present, and whitespace-only text becomes "", so a null interests
                // value means the key was missing.
                interests = obej.optString("interests");
                if (interests == null || interests.trim().isEmpty()) {
                    interests = "";
                }
            }
        }
    }


    // region Parcelable

    protected MixerAttendeeUser(Parcel in) {
        // Reads in the same sequence writeToParcel writes; any reorder or added field must change
        // both methods, or every later field reads shifted data.
        user_id = in.readString();
        username = in.readString();
        info_gender = in.readString();
        avatar = in.readString();
        // A 0 byte marks a null Integer; otherwise the int follows. For example, a null host
        // writes only byte 0, while host 3 writes byte 1 and then 3.
        host = in.readByte() == 0 ? null : in.readInt();
        pointer = in.readString();
        distance_m = in.readByte() == 0 ? null : in.readInt();
        city = in.readString();
        state_code = in.readString();
        country = in.readString();
        // Primitive ints are written bare, with no presence byte.
        info_school_id = in.readInt();
        info_occupation = in.readInt();
        looking_for = in.readInt();
        match_percentage = in.readByte() == 0 ? null : in.readInt();
        is_online = in.readByte() == 0 ? null : in.readInt();
        is_blocked = in.readByte() == 0 ? null : in.readInt();
        relationship = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(user_id);
        dest.writeString(username);
        dest.writeString(info_gender);
        dest.writeString(avatar);
        if (host == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(host);
        }
        dest.writeString(pointer);
        if (distance_m == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(distance_m);
        }
        dest.writeString(city);
        dest.writeString(state_code);
        dest.writeString(country);
        dest.writeInt(info_school_id);
        dest.writeInt(info_occupation);
        dest.writeInt(looking_for);
        if (match_percentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(match_percentage);
        }
        if (is_online == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(is_online);
        }
        if (is_blocked == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(is_blocked);
        }
        dest.writeInt(relationship);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, including when MixerItem reads its
     * attendee list.
     */
    public static final Parcelable.Creator<MixerAttendeeUser> CREATOR = new Parcelable.Creator<MixerAttendeeUser>() {
        @Override
        public MixerAttendeeUser createFromParcel(Parcel in) {
            return new MixerAttendeeUser(in);
        }

        @Override
        public MixerAttendeeUser[] newArray(int size) {
            return new MixerAttendeeUser[size];
        }
    };

    // endregion
}
