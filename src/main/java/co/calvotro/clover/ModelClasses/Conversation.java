/*
 * Holds one chat conversation and its users, built from a decoded response map or from an Android
 * Parcel, and compared by value. The Map constructor converts each field through Utilities and
 * wraps each entry of the "users" list in a ConversationUser. writeToParcel and the Parcel
 * constructor must keep the same field order, and the users list is handled by ConversationUser's
 * own parcel code. isValid checks the id and only the first user.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.Map;

public class Conversation implements Parcelable {
    String conversation_id;
    Double messages_pending;
    Double created;
    Double last_updated;
    String caption;
    ArrayList<ConversationUser> users = new ArrayList<>();

    public Conversation(Map map) {
        this.conversation_id = toString(map.get("conversation_id"));
        this.messages_pending = toDouble(map.get("messages_pending"));
        this.created = toDouble(map.get("created"));
        this.last_updated = toDouble(map.get("last_updated"));
        this.caption = toString(map.get("caption"));
        if (map.containsKey("users")) {
            ArrayList arr = (ArrayList) map.get("users");
            if (arr != null) {
                int i = 0;
                while (i < arr.size()) {
                    this.users.add(new ConversationUser((Map) arr.get(i)));
                    i++;
                }
            }
        }
    }


    /**
     * Reads in exactly the order writeToParcel writes: the id, three doubles, the caption, then
     * the typed user list. readTypedList fills that list into the already created users list.
     */
    protected Conversation(Parcel in) {
        conversation_id = in.readString();
        messages_pending = in.readDouble();
        created = in.readDouble();
        last_updated = in.readDouble();
        caption = in.readString();
        in.readTypedList(users, ConversationUser.CREATOR);
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    public String getConversation_id() {
        return conversation_id;
    }

    public Double getMessages_pending() {
        return messages_pending;
    }

    public Double getCreated() {
        return created;
    }

    public Double getLast_updated() {
        return last_updated;
    }

    public String getCaption() {
        return caption;
    }

    public ArrayList<ConversationUser> getUsers() {
        return users;
    }

    public void setMessages_pending(double messages_pending) {
        this.messages_pending = messages_pending;
    }

    /**
     * Valid only with a non-blank id and at least one user whose id and user name are both
     * non-blank; users after the first are not checked. For example, an id of only spaces fails at
     * trim().isEmpty() before the users are looked at.
     */
    public boolean isValid() {
        if (conversation_id == null || conversation_id.trim().isEmpty() ||
                users == null || users.isEmpty())
            return false;
        else {
            ConversationUser user = users.get(0);
            String user_id = user.getUser_id();
            String user_name = user.getUser_name();
            return !(user_id == null || user_id.trim().isEmpty() || user_name == null || user_name.trim().isEmpty());
        }
    }

    private String toString(Object value) {
        return Utilities.toText(value);
    }

    private double toDouble(Object value) {
        return Utilities.toDouble(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conversation_id);
        dest.writeDouble(this.messages_pending);
        dest.writeDouble(this.created);
        dest.writeDouble(this.last_updated);
        dest.writeString(this.caption);
        dest.writeTypedList(this.users);
    }


    /**
     * Compares every field, with null matching null. Double.equals compares bit patterns, so two
     * NaN values are equal while 0.0 and -0.0 are not. The users lists match only when they have
     * the same length and each pair of elements is equal under ConversationUser.equals, which
     * ConversationUser leaves as Object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Conversation that = (Conversation) o;

        if (conversation_id != null ? !conversation_id.equals(that.conversation_id) : that.conversation_id != null)
            return false;
        if (messages_pending != null ? !messages_pending.equals(that.messages_pending) : that.messages_pending != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (last_updated != null ? !last_updated.equals(that.last_updated) : that.last_updated != null)
            return false;
        if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
        return users != null ? users.equals(that.users) : that.users == null;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals with the multiply-by-31 scheme, a null field adding
        // 0, so equal conversations get equal hashes.
        int result = conversation_id != null ? conversation_id.hashCode() : 0;
        result = 31 * result + (messages_pending != null ? messages_pending.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (last_updated != null ? last_updated.hashCode() : 0);
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (users != null ? users.hashCode() : 0);
        return result;
    }
}
