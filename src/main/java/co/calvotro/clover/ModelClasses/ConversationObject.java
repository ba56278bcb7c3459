package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One chat message of a conversation as the server sends it: id, type, sender, times, delivery
 * state and its content (text, photo, video, sticker, audio, link or gift). The conversation
 * holders of several app versions read the same content under different names (getContent,
 * getMessage, getData, messageContent, message, media, getPayload().getBody(), getAttachment()),
 * so all of them return the one parsed Content. Unset texts stay "" and unset numbers 0.
 */
public class ConversationObject {
    private String message_id = "";
    private String key = "";
    private String title = "";
    private int type = 0;
    private int session_type = 0;
    private long timestamp = 0;
    private int is_mine = 0;
    private int read = 0;
    /**
     * Starts at 1 so a message without the key is shown; any sent value other than 1 hides it.
     */
    private int visible = 1;
    private int show_timestamp = 0;
    private int show_date = 0;
    private int failed = 0;
    private int sending = 0;
    private int unsent = 0;
    private final Sender sender;
    private final Content content;
    private final Gift gift;

    /**
     * Reads the keys that are present and not JSON null; a null object leaves an empty message
     * that shouldDisplay rejects. The content comes from the first of "content", "message",
     * "payload", "data", "media" and "attachment" that holds an object.
     */
    public ConversationObject(JSONObject jsonObject) {
        JSONObject senderJson = null, contentJson = null, giftJson = null;
        if (jsonObject != null && jsonObject.length() > 0) {
            // A missing or JSON-null message_id falls back to "id". If both are absent the id is
            // "", which shouldDisplay rejects.
            message_id = jsonObject.isNull("message_id") ? jsonObject.optString("id") : jsonObject.optString("message_id");
            key = jsonObject.optString("key");
            // isNull is true for a missing key and for JSON null; optString alone would turn JSON
            // null into the text "null".
            title = jsonObject.isNull("title") ? "" : jsonObject.optString("title");
            type = jsonObject.optInt("type");
            session_type = jsonObject.optInt("session_type");
            timestamp = jsonObject.optLong("timestamp");
            // optInt gives 0 for a missing or non-numeric value, so each flag reads as false
            // unless the server sends 1.
            is_mine = jsonObject.optInt("is_mine");
            read = jsonObject.optInt("read");
            visible = jsonObject.optInt("visible", 1);
            show_timestamp = jsonObject.optInt("show_timestamp");
            show_date = jsonObject.optInt("show_date");
            failed = jsonObject.optInt("failed");
            sending = jsonObject.optInt("sending");
            unsent = jsonObject.optInt("unsent");
            senderJson = jsonObject.optJSONObject("sender");
            // Order matters: the first of these keys that holds a JSON object wins, and a key
            // whose value is a string or number is skipped. So a text "message" beside a "data"
            // object reads the data.
            for (String name : new String[]{"content", "message", "payload", "data", "media", "attachment"}) {
                contentJson = jsonObject.optJSONObject(name);
                if (contentJson != null) {
                    // A payload keeps its content under "body".
                    if (contentJson.optJSONObject("body") != null) {
                        contentJson = contentJson.optJSONObject("body");
                    }
                    break;
                }
            }
            giftJson = jsonObject.optJSONObject("gift");
        }
        // These are built even when the JSON is null or empty, so getSender, getContent and
        // getGift never return null. Each one reads an empty object instead.
        sender = new Sender(senderJson);
        content = new Content(contentJson);
        gift = new Gift(giftJson);
    }

    // Identity and type

    public String getMessageId() {
        return message_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The read marker title; the adapters compare it with the last read one.
     */
    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int messageType() {
        return type;
    }

    /**
     * A new wrapper is made on every call, so compare getValue rather than the objects.
     */
    public SessionType getSessionType() {
        return new SessionType(session_type);
    }

    public boolean isMine() {
        return is_mine == 1;
    }

    public Sender getSender() {
        return sender;
    }

    public Sender sender() {
        return sender;
    }

    // Times

    public long getTimestamp() {
        return timestamp;
    }

    public long timestamp() {
        return timestamp;
    }

    public long getTimeMillis() {
        return timestamp;
    }

    public boolean shouldShowTimeStamp() {
        return show_timestamp == 1;
    }

    public boolean shouldShowTimestamp() {
        return show_timestamp == 1;
    }

    public boolean showsTimeStamp() {
        return show_timestamp == 1;
    }

    public boolean isTimestampVisible() {
        return show_timestamp == 1;
    }

    public boolean isDateVisible() {
        return show_date == 1;
    }

    // State

    public boolean getRead() {
        return read == 1;
    }

    public boolean isFailed() {
        return failed == 1;
    }

    public boolean isSending() {
        return sending == 1;
    }

    public boolean isUnsent() {
        return unsent == 1;
    }

    public boolean isVisible() {
        return visible == 1;
    }

    /**
     * A message is shown only with an id and when the server does not hide it.
     */
    public boolean shouldDisplay() {
        // An id made only of whitespace counts as missing.
        return message_id != null && !message_id.trim().isEmpty() && isVisible();
    }

    // Content

    public Content getContent() {
        return content;
    }

    public Content getMessage() {
        return content;
    }

    public Content message() {
        return content;
    }

    public Content getData() {
        return content;
    }

    public Content messageContent() {
        return content;
    }

    public Content media() {
        return content;
    }

    public Content getAttachment() {
        return content;
    }

    /**
     * Each call wraps the same Content, so getPayload().getBody() and getContent() return one
     * object.
     */
    public Payload getPayload() {
        return new Payload(content);
    }

    public Gift getGift() {
        return gift;
    }

    /**
     * The sender of a message.
     */
    public static class Sender {
        private final String user_id;
        private final String display_name;

        Sender(JSONObject jsonObject) {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // Prefers "user_id", then "id"; with neither the id is "".
            user_id = jsonObject.isNull("user_id") ? jsonObject.optString("id") : jsonObject.optString("user_id");
            // Prefers "display_name", then "name", else "".
            display_name = !jsonObject.isNull("display_name") ? jsonObject.optString("display_name") : jsonObject.isNull("name") ? "" : jsonObject.optString("name");
        }

        public String id() {
            return user_id;
        }

        public String getDisplayName() {
            return display_name;
        }
    }

    /**
     * The session (chat kind) a message belongs to.
     */
    public static class SessionType {
        private final int value;

        SessionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * What a message carries: its text or link, and the media URLs and size for photo, video,
     * sticker and audio messages.
     */
    public static class Content {
        private final String text, link, photo_url, thumb_url, media_url, sticker_url, emoji_url;
        private final int width, height;

        Content(JSONObject jsonObject) {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            text = jsonObject.isNull("text") ? "" : jsonObject.optString("text");
            link = jsonObject.isNull("link") ? "" : jsonObject.optString("link");
            photo_url = jsonObject.isNull("photo_url") ? "" : jsonObject.optString("photo_url");
            thumb_url = jsonObject.isNull("thumb_url") ? "" : jsonObject.optString("thumb_url");
            // Prefers "media_url", then "url"; this is also the fallback for getPhotoUrl.
            media_url = !jsonObject.isNull("media_url") ? jsonObject.optString("media_url") : jsonObject.isNull("url") ? "" : jsonObject.optString("url");
            sticker_url = jsonObject.isNull("sticker_url") ? "" : jsonObject.optString("sticker_url");
            emoji_url = jsonObject.isNull("emoji_url") ? "" : jsonObject.optString("emoji_url");
            // Both are 0 when the key is missing or not a number.
            width = jsonObject.optInt("width");
            height = jsonObject.optInt("height");
        }

        public String getText() {
            return text;
        }

        public String text() {
            return text;
        }

        public String getLink() {
            return link;
        }

        /** The photo URL, or the media URL when the message has no separate photo. */
        public String getPhotoUrl() {
            return photo_url.isEmpty() ? media_url : photo_url;
        }

        public String photoUrl() {
            return getPhotoUrl();
        }

        public String getThumbUrl() {
            return thumb_url;
        }

        public String getThumbnailUrl() {
            return thumb_url;
        }

        public String getMediaUrl() {
            return media_url;
        }

        public String mediaUrl() {
            return media_url;
        }

        public String getUrl() {
            return media_url;
        }

        public String getItem() {
            return media_url;
        }

        public String getStickerUrl() {
            return sticker_url;
        }

        public String emojiUrl() {
            return emoji_url;
        }

        public int getWidth() {
            return width;
        }

        public int width() {
            return width;
        }

        public int getImageWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int height() {
            return height;
        }

        public int getImageHeight() {
            return height;
        }
    }

    /**
     * The payload of a link message, whose content sits in its body.
     */
    public static class Payload {
        private final Content body;

        Payload(Content body) {
            this.body = body;
        }

        public Content getBody() {
            return body;
        }
    }

    /**
     * A gift sent in the conversation; its item is what was given.
     */
    public static class Gift {
        private final GiftItem item;

        Gift(JSONObject jsonObject) {
            // A gift with no "item" object, or no gift at all, still gets an item whose fields are
            // all "".
            item = new GiftItem(jsonObject == null ? null : jsonObject.optJSONObject("item"));
        }

        public GiftItem getItem() {
            return item;
        }
    }

    /**
     * The gift item: name, subtitle, price label and image. Parcelable, so the gift screen can be
     * opened with it.
     */
    public static class GiftItem implements Parcelable {
        private final String name, subtitle, label, image_url;

        GiftItem(JSONObject jsonObject) {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            name = jsonObject.isNull("name") ? "" : jsonObject.optString("name");
            subtitle = jsonObject.isNull("subtitle") ? "" : jsonObject.optString("subtitle");
            label = jsonObject.isNull("label") ? "" : jsonObject.optString("label");
            image_url = jsonObject.isNull("image_url") ? "" : jsonObject.optString("image_url");
        }

        /**
         * The read order must match writeToParcel exactly. Reordering one side without the other
         * swaps fields between name, subtitle, label and image_url.
         */
        protected GiftItem(Parcel in) {
            name = in.readString();
            subtitle = in.readString();
            label = in.readString();
            image_url = in.readString();
        }

        public static final Creator<GiftItem> CREATOR = new Creator<GiftItem>() {
            @Override
            public GiftItem createFromParcel(Parcel in) {
                return new GiftItem(in);
            }

            @Override
            public GiftItem[] newArray(int size) {
                return new GiftItem[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLabel() {
            return label;
        }

        public String getImageUrl() {
            return image_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor.
            dest.writeString(name);
            dest.writeString(subtitle);
            dest.writeString(label);
            dest.writeString(image_url);
        }
    }
}
