/*
 * Holds unread counters for several categories, read from a JSON object and adjustable through
 * setters. Every counter starts at 0 and is overwritten only when its key is present and non-null.
 * getTotalCountInNotificationCenter sums three of the counters into a single figure.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

public class NotificationCountObject {
    private int matches;
    private int messages;
    private int od_pending;
    private int od_confirmed;
    private int stream;
    private int carousel;
    private int badge_count;
    private int favorites;
    private int photo_likes;
    private int profile_views;

    public NotificationCountObject() {
        matches = 0;
        messages = 0;
        od_confirmed = 0;
        od_pending = 0;
        stream = 0;
        carousel = 0;
        badge_count = 0;
        favorites = 0;
        photo_likes = 0;
        profile_views = 0;
    }

    /**
     * A null or empty object leaves all counters at 0. The keys are read independently, so a
     * partial object updates only the counters it names.
     */
    public NotificationCountObject(JSONObject jsonObject) {
        this();
        if (jsonObject != null && jsonObject.length() > 0) {

            // Each value is read raw with opt and converted by Utilities.toInt through the private
            // helper.
            if (!jsonObject.isNull("matches"))
                matches = toInt(jsonObject.opt("matches"));
            if (!jsonObject.isNull("messages"))
                messages = toInt(jsonObject.opt("messages"));
            if (!jsonObject.isNull("carousel"))
                carousel = toInt(jsonObject.opt("carousel"));
            if (!jsonObject.isNull("od_pending"))
                od_pending = toInt(jsonObject.opt("od_pending"));
            if (!jsonObject.isNull("od_confirmed"))
                od_confirmed = toInt(jsonObject.opt("od_confirmed"));
            if (!jsonObject.isNull("stream"))
                stream = toInt(jsonObject.opt("stream"));
            if (!jsonObject.isNull("badge_count"))
                badge_count = toInt(jsonObject.opt("badge_count"));
            if (!jsonObject.isNull("favorites"))
                favorites = toInt(jsonObject.opt("favorites"));
            if (!jsonObject.isNull("photo_likes"))
                photo_likes = toInt(jsonObject.opt("photo_likes"));
            if (!jsonObject.isNull("profile_views"))
                profile_views = toInt(jsonObject.opt("profile_views"));
        }
    }

    public int getMatches() {
        return matches;
    }

    /**
     * Returns the messages counter; the getter name lacks the trailing "s" of the field and of
     * setMessages.
     */
    public int getMessage() {
        return messages;
    }

    public int getOd_pending() {
        return od_pending;
    }

    public int getOd_confirmed() {
        return od_confirmed;
    }

    public int getStream() {
        return stream;
    }

    public int getCarousel() {
        return carousel;
    }

    public int getBadge_count() {
        return badge_count;
    }

    /**
     * Returns the favorites counter. setFaved_you writes the same field.
     */
    public int getFaved_you() {
        return favorites;
    }

    public int getProfile_views() {
        return profile_views;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public void setMessages(int messages) {
        this.messages = messages;
    }

    public void setOd_pending(int od_pending) {
        this.od_pending = od_pending;
    }

    public void setOd_confirmed(int od_confirmed) {
        this.od_confirmed = od_confirmed;
    }

    public void setCarousel(int carousel) {
        this.carousel = carousel;
    }

    public void setStream(int stream) {
        this.stream = stream;
    }

    public void setPhoto_likes(int photo_likes) {
        this.photo_likes = photo_likes;
    }

    public void setFaved_you(int favorites) {
        this.favorites = favorites;
    }

    public void setProfile_views(int profile_views) {
        this.profile_views = profile_views;
    }

    /**
     * Adds only messages, favorites and stream. For example, 3 + 2 + 5 gives 10, while matches,
     * carousel and the other counters are left out.
     */
    public int getTotalCountInNotificationCenter() {

        return messages + favorites + stream;
    }

    private int toInt(Object o) {
        return Utilities.toInt(o);
    }


}
