package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import co.calvotro.clover.DataModel.BaseUser;

import org.json.JSONObject;

/**
 * A user as listed in the activity screens (faved you, favorites, followers, viewed you, passed,
 * likes, mods) and in live streams. The screens of several app versions read the same data under
 * different names, so several getters below return the same field: the id (getUserId, getUser_id,
 * userId, getProfileId, getProfileKey), the name (getName, name, getFullName), the photo URL
 * (getPhotoUrl, getPhoto_url, getProfilePhoto, imageUrl, photoPath), the photo id (getPhotoId,
 * getPhotoKey) and the paging key (getCursor, getPointer, getPagingKey, read).
 * Unset texts stay "" and unset numbers 0.
 */
public class ActivityUser extends BaseUser {
    /**
     * Text fields start as "", so a fresh or JSON-read user never returns null text.
     */
    private String display_name = "";
    private String username = "";
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private String status = "";
    private String info = "";
    private String profile_info = "";
    private String gender = "";
    private String photo_id = "";
    private String aus_code = "";
    private String pointer = "";
    private long timestamp = 0;
    private long favorite_time = 0;
    private int favorite_type = 0;
    private int relationship = 0;
    private int is_blocked = 0;
    private int blocked_me = 0;
    private int viewed = 0;
    private int read_status = 0;
    private int badge = 0;
    private int can_chat = 0;
    private int flag = 0;
    private int display_number = 0;
    private int fave_count = 0;
    private int follower_count = 0;
    private int like_count = 0;
    private int gift_count = 0;
    private int fan_count = 0;
    private int score = 0;
    private int type = 0;
    private int is_live = 0;
    /**
     * These three default to 1, so a reply without the key counts as visible, active and menu
     * enabled.
     */
    private int is_visible = 1;
    private int is_active = 1;
    private int is_restricted = 0;
    private int menu_enabled = 1;
    private int fave_disabled = 0;
    private int fav_option_hidden = 0;

    // Local state while a request about this user runs; not part of the server data.
    private boolean removed = false;
    private boolean updating = false;

    public ActivityUser() {
        super();
    }

    /**
     * Reads the keys that are present and not JSON null; a null or empty object leaves an empty,
     * invalid user. Where two keys name the same value the first one present wins.
     */
    public ActivityUser(JSONObject jsonObject) {
        super();
        // Returns before any field is set, so the id stays unset and every default above holds.
        if (jsonObject == null || jsonObject.length() == 0) {
            return;
        }
        // user_id wins over id when both are present.
        setId(firstString(jsonObject, "user_id", "id"));
        username = firstString(jsonObject, "username");
        // The nickname falls back from info_first_name to name to username; a present "" counts
        // and stops the search.
        setNickname(firstString(jsonObject, "info_first_name", "name", "username"));
        setAvatarUrl(firstString(jsonObject, "url", "avatar", "photo_url"));
        setBio(firstString(jsonObject, "bio"));
        setRank(jsonObject.optInt("rank"));
        display_name = firstString(jsonObject, "display_name");
        title = firstString(jsonObject, "title");
        subtitle = firstString(jsonObject, "subtitle");
        description = firstString(jsonObject, "description");
        // "status" is an object (online state) in some replies; only a text status is kept.
        Object statusValue = jsonObject.opt("status");
        if (statusValue instanceof String) {
            status = (String) statusValue;
        }
        info = firstString(jsonObject, "info");
        profile_info = firstString(jsonObject, "profile_info");
        gender = firstString(jsonObject, "info_gender", "gender");
        photo_id = firstString(jsonObject, "photo_id");
        aus_code = firstString(jsonObject, "aus_code");
        pointer = firstString(jsonObject, "pointer", "cursor");
        // isNull is true both for a missing key and for JSON null, and only then is ts read; if
        // both are missing the result is 0. A non-numeric created_ts gives 0 and does not fall
        // back to ts.
        timestamp = jsonObject.isNull("created_ts") ? jsonObject.optLong("ts") : jsonObject.optLong("created_ts");
        favorite_time = jsonObject.optLong("favorite_time");
        favorite_type = jsonObject.optInt("favorite_type");
        relationship = jsonObject.optInt("relationship");
        is_blocked = jsonObject.optInt("is_blocked");
        blocked_me = jsonObject.optInt("blocked_me");
        viewed = jsonObject.optInt("viewed");
        read_status = jsonObject.optInt("read_status");
        badge = jsonObject.optInt("badge");
        can_chat = jsonObject.optInt("can_chat");
        flag = jsonObject.optInt("flag");
        display_number = jsonObject.optInt("display_number");
        fave_count = jsonObject.optInt("fave_count");
        follower_count = jsonObject.optInt("follower_count");
        like_count = jsonObject.optInt("like_count");
        gift_count = jsonObject.optInt("gift_count");
        fan_count = jsonObject.optInt("fan_count");
        score = jsonObject.optInt("score");
        type = jsonObject.optInt("type");
        is_live = jsonObject.optInt("is_live");
        // Missing or JSON null reads as 1 for these three, not 0.
        is_visible = jsonObject.optInt("is_visible", 1);
        is_active = jsonObject.optInt("is_active", 1);
        is_restricted = jsonObject.optInt("is_restricted");
        menu_enabled = jsonObject.optInt("menu_enabled", 1);
        fave_disabled = jsonObject.optInt("fave_disabled");
        fav_option_hidden = jsonObject.optInt("fav_option_hidden");
    }

    /**
     * Returns the text of the first key that is present and not JSON null. A present "" still wins
     * over later keys, and numbers come back as text, so 42 gives "42". No key present gives "".
     */
    private static String firstString(JSONObject jsonObject, String... keys) {
        for (String key : keys) {
            if (!jsonObject.isNull(key)) {
                return jsonObject.optString(key);
            }
        }
        return "";
    }

    // Id

    public String getUserId() {
        return getId();
    }

    public String getUser_id() {
        return getId();
    }

    public String userId() {
        return getId();
    }

    public String getProfileId() {
        return getId();
    }

    public String getProfileKey() {
        return getId();
    }

    /**
     * The code that opens the user's profile; the user id when the reply has none.
     */
    public String getAusCode() {
        return aus_code.isEmpty() ? getId() : aus_code;
    }

    // Names and texts

    public String getName() {
        return getNickname();
    }

    public String name() {
        return getNickname();
    }

    public String getFullName() {
        return getNickname();
    }

    /**
     * The user name when the reply has one, else the first name.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Falls back to the nickname only when username is empty; getUsername returns the field as it
     * is.
     */
    public String getUserName() {
        return username.isEmpty() ? getNickname() : username;
    }

    public String userName() {
        return getUserName();
    }

    /**
     * The display name when set, else the first name.
     */
    public String getDisplayName() {
        return display_name.isEmpty() ? getNickname() : display_name;
    }

    /**
     * Pass "" rather than null: getDisplayName calls isEmpty on this field.
     */
    public void setDisplayName(String displayName) {
        this.display_name = displayName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    // The photo URL is the field getPhotoUrl and getPhoto_url read
    public void setUserPhoto(String url) {
        setAvatarUrl(url);
    }

    public void setUserStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getProfileInfo() {
        return profile_info;
    }

    public String getGender() {
        return gender;
    }

    // Photo

    public String getPhotoUrl() {
        return getAvatarUrl();
    }

    public String getPhoto_url() {
        return getAvatarUrl();
    }

    public String getProfilePhoto() {
        return getAvatarUrl();
    }

    public String imageUrl() {
        return getAvatarUrl();
    }

    public String photoPath() {
        return getAvatarUrl();
    }

    public String getPhotoId() {
        return photo_id;
    }

    public String getPhotoKey() {
        return photo_id;
    }

    // Paging and times

    public String getPointer() {
        return pointer;
    }

    public String getCursor() {
        return pointer;
    }

    public String getPagingKey() {
        return pointer;
    }

    public String read() {
        return pointer;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getFavoriteTime() {
        return favorite_time;
    }

    public int getFavoriteType() {
        return favorite_type;
    }

    // Counts and flags

    public int getBadge() {
        return badge;
    }

    public int getCanChat() {
        return can_chat;
    }

    public int getFlag() {
        return flag;
    }

    public int getDisplayNumber() {
        return display_number;
    }

    public int getFaveCount() {
        return fave_count;
    }

    public int followerCount() {
        return follower_count;
    }

    public int likeCount() {
        return like_count;
    }

    public int getGiftCount() {
        return gift_count;
    }

    public int giftCount() {
        return gift_count;
    }

    public int getFanCount() {
        return fan_count;
    }

    public int getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public boolean isLive() {
        // Only exactly 1 counts as live.
        return is_live == 1;
    }

    public boolean isRestricted() {
        return is_restricted == 1;
    }

    public boolean isMenuEnabled() {
        return menu_enabled == 1;
    }

    public boolean isFaveDisabled() {
        return fave_disabled == 1;
    }

    public boolean isFavOptionHidden() {
        return fav_option_hidden == 1;
    }

    public int getReadStatus() {
        return read_status;
    }

    public void setReadStatus(int readStatus) {
        this.read_status = readStatus;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    // Relationship: 0 none, 1 this user is faved by me, 2 this user faved me, 3 both.

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public boolean isFaved() {
        // Only 1 and 3 carry the "faved by me" part; any other value reads as not faved.
        return relationship == 1 || relationship == 3;
    }

    public boolean isFavorited() {
        return isFaved();
    }

    /**
     * Sets or clears the "faved by me" part of the relationship and keeps the "faved me" part.
     */
    public void setFaved(boolean faved) {
        // Example: 2 with setFaved(true) gives 3, and 3 with setFaved(false) gives 2. Any value
        // outside 0 to 3 becomes 0 or 1.
        boolean favedMe = relationship == 2 || relationship == 3;
        relationship = (faved ? 1 : 0) + (favedMe ? 2 : 0);
    }

    public void setFavorited(boolean favorited) {
        setFaved(favorited);
    }

    public void markFavorited() {
        setFaved(true);
    }

    public void unmarkFavorited() {
        setFaved(false);
    }

    // Blocking and removal

    public int getIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(int isBlocked) {
        this.is_blocked = isBlocked;
    }

    public boolean isBlocked() {
        return is_blocked == 1;
    }

    public void setBlocked(boolean blocked) {
        this.is_blocked = blocked ? 1 : 0;
    }

    public boolean hasBlockedMe() {
        return blocked_me == 1;
    }

    public void markRemoved() {
        removed = true;
    }

    public void unmarkRemoved() {
        removed = false;
    }

    /**
     * True once the user was removed from my list or has blocked me.
     */
    public boolean isUnavailable() {
        // removed is not parcelled, so a user read back from a parcel counts as available again
        // unless blocked_me is 1.
        return removed || hasBlockedMe();
    }

    // A request about this user (e.g. a like list reload) is running while updating is set.

    public void startUpdate() {
        updating = true;
    }

    public void cancelUpdate() {
        updating = false;
    }

    public void markUpdated() {
        updating = false;
    }

    // Validity

    /**
     * A user is valid only with a non-blank id.
     */
    public boolean isValid() {
        return hasId();
    }

    public boolean isDataValid() {
        return hasId();
    }

    public boolean isActive() {
        // Both need an id, so a user without one reports inactive and invisible although the
        // fields default to 1.
        return hasId() && is_active == 1;
    }

    public boolean isVisible() {
        return hasId() && is_visible == 1;
    }

    // Parcel: the base fields first, then the fields of this class in declaration order.

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // removed and updating are not written, so both are false after a parcel round trip.
        super.writeToParcel(dest, flags);
        dest.writeString(display_name);
        dest.writeString(username);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(info);
        dest.writeString(profile_info);
        dest.writeString(gender);
        dest.writeString(photo_id);
        dest.writeString(aus_code);
        dest.writeString(pointer);
        dest.writeLong(timestamp);
        dest.writeLong(favorite_time);
        // The 24 ints go as one array that the Parcel constructor reads back by index; a new field
        // must take the same index on both sides.
        dest.writeIntArray(new int[]{favorite_type, relationship, is_blocked, blocked_me, viewed,
                read_status, badge, can_chat, flag, display_number, fave_count, follower_count,
                like_count, gift_count, fan_count, score, type, is_live, is_visible, is_active,
                is_restricted, menu_enabled, fave_disabled, fav_option_hidden});
    }

    private ActivityUser(Parcel in) {
        // Reads must follow writeToParcel's order exactly, the base fields first through super.
        super(in);
        display_name = in.readString();
        username = in.readString();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        status = in.readString();
        info = in.readString();
        profile_info = in.readString();
        gender = in.readString();
        photo_id = in.readString();
        aus_code = in.readString();
        pointer = in.readString();
        timestamp = in.readLong();
        favorite_time = in.readLong();
        // The array must hold all 24 entries written above; a shorter one throws
        // ArrayIndexOutOfBoundsException.
        int[] numbers = in.createIntArray();
        favorite_type = numbers[0];
        relationship = numbers[1];
        is_blocked = numbers[2];
        blocked_me = numbers[3];
        viewed = numbers[4];
        read_status = numbers[5];
        badge = numbers[6];
        can_chat = numbers[7];
        flag = numbers[8];
        display_number = numbers[9];
        fave_count = numbers[10];
        follower_count = numbers[11];
        like_count = numbers[12];
        gift_count = numbers[13];
        fan_count = numbers[14];
        score = numbers[15];
        type = numbers[16];
        is_live = numbers[17];
        is_visible = numbers[18];
        is_active = numbers[19];
        is_restricted = numbers[20];
        menu_enabled = numbers[21];
        fave_disabled = numbers[22];
        fav_option_hidden = numbers[23];
    }

    public static final Parcelable.Creator<ActivityUser> CREATOR = new Parcelable.Creator<ActivityUser>() {
        @Override
        public ActivityUser createFromParcel(Parcel in) {
            return new ActivityUser(in);
        }

        @Override
        public ActivityUser[] newArray(int size) {
            return new ActivityUser[size];
        }
    };
}
