/*
 * Describes one participant of a conversation, read from a response map, from an id alone, or from
 * a Parcel, and writes itself back to a Parcel. Conversation builds these from its "users" list
 * and parcels them through CREATOR. The parcel layout depends on user_id: for the id "system"
 * three fields are left out on both sides, so the reader checks the id it has just read before
 * deciding what follows. is_typing is not parcelled, so a copy read back has it null and has every
 * Double field set.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import co.calvotro.clover.Utilities.Utilities;

import java.util.Map;

public class ConversationUser implements Parcelable {
    String user_id;
    String user_name;
    String info_gender;
    String name;
    String avatar;
    Double is_subscriber;
    Double is_verified;
    int show_online;
    Double is_blocking;
    Double is_blocked;
    int likes_user;
    Double is_online;
    String is_typing;

    /**
     * Leaves every other field at its default. The Double fields stay null, and writeToParcel
     * writes them as 0.
     */
    public ConversationUser(String id) {
        this.user_id = id;
    }

    /** The signed-in user as a message's producer: only the id is carried over. */
    public ConversationUser(SessionUser user) {
        this(user.getId());
    }

    /**
     * The user name comes from the key "username". show_online and likes_user keep 0 when their
     * keys are absent. is_online and is_typing are read only from the nested "status" map and stay
     * null when that map or its keys are missing; "status" must hold a map or the cast fails.
     */
    public ConversationUser(Map map) {
        this.user_id = toString(map.get("user_id"));
        this.user_name = toString(map.get("username"));
        this.info_gender = toString(map.get("info_gender"));
        this.name = toString(map.get("name"));
        this.avatar = toString(map.get("avatar"));
        this.is_subscriber = toDouble(map.get("is_subscriber"));
        this.is_verified = toDouble(map.get("is_verified"));
        if (map.containsKey("show_online")) {
            this.show_online = Utilities.toInt(map.get("show_online"));
        }
        this.is_blocking = toDouble(map.get("is_blocking"));
        this.is_blocked = toDouble(map.get("is_blocked"));
        if (map.containsKey("likes_user")) {
            this.likes_user = Utilities.toInt(map.get("likes_user"));
        }
        if (map.containsKey("status")) {
            Map status = (Map) map.get("status");
            if (status != null) {
                if (status.containsKey("is_online")) {
                    this.is_online = toDouble(status.get("is_online"));
                }
                if (status.containsKey("is_typing")) {
                    this.is_typing = toString(status.get("is_typing"));
                }
            }
        }
    }

    /**
     * user_id is read first because it decides the layout. For "system" the reader skips
     * info_gender, show_online and likes_user, which stay null or 0, matching what writeToParcel
     * left out.
     */
    protected ConversationUser(Parcel in) {
        user_id = in.readString();
        user_name = in.readString();
        if (!user_id.equals("system")) {
            info_gender = in.readString();
        }
        name = in.readString();
        avatar = in.readString();
        is_subscriber = in.readDouble();
        is_verified = in.readDouble();
        if (!user_id.equals("system")) {
            show_online = in.readInt();
        }
        is_blocking = in.readDouble();
        is_blocked = in.readDouble();
        if (!user_id.equals("system")) {
            likes_user = in.readInt();
        }
        is_online = in.readDouble();
    }

    public static final Creator<ConversationUser> CREATOR = new Creator<ConversationUser>() {
        @Override
        public ConversationUser createFromParcel(Parcel in) {
            return new ConversationUser(in);
        }

        @Override
        public ConversationUser[] newArray(int size) {
            return new ConversationUser[size];
        }
    };

    private String toString(Object value) {
        return Utilities.toText(value);
    }

    private double toDouble(Object value) {
        return Utilities.toDouble(value);
    }

    /**
     * Unboxes a Double for Parcel.writeDouble, mapping null to 0; a present value such as 1.0
     * passes through unchanged.
     */
    private static double orZero(Double value) {
        return value != null ? value : 0;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getInfo_gender() {
        return info_gender;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Double getIs_subscriber() {
        return is_subscriber;
    }

    public Double getIs_verified() {
        return is_verified;
    }

    public int getShow_online() {
        return show_online;
    }

    public Double getIs_blocking() {
        return is_blocking;
    }

    public Double getIs_blocked() {
        return is_blocked;
    }

    public int getLikes_user() {
        return likes_user;
    }

    public Double getIs_online() {
        return is_online;
    }

    public String getIs_typing() {
        return is_typing;
    }

    /**
     * Lets callers change the block state after creation; the new value goes into the next
     * writeToParcel.
     */
    public void setIs_blocking(double is_blocking) {
        this.is_blocking = is_blocking;
    }

    public void setIs_blocked(double is_blocked) { this.is_blocked = is_blocked; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor: for "system" users info_gender, show_online
     * and likes_user are left out, as the reader expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        if (!"system".equals(this.user_id)) {
            dest.writeString(this.info_gender);
        }
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeDouble(orZero(this.is_subscriber));
        dest.writeDouble(orZero(this.is_verified));
        if (!"system".equals(this.user_id)) {
            dest.writeInt(this.show_online);
        }
        dest.writeDouble(orZero(this.is_blocking));
        dest.writeDouble(orZero(this.is_blocked));
        if (!"system".equals(this.user_id)) {
            dest.writeInt(this.likes_user);
        }
        // is_online is null unless the map's status block held it; null is written as 0.
        dest.writeDouble(orZero(this.is_online));
    }
}
