package co.calvotro.clover.Profile.model;

import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

/**
 * Badge counters of the signed-in profile (messages, pending dates, notifications, faves,
 * profile views, VIP lounge), parsed from the server's count object; a missing key stays 0.
 */
public class ProfileNotificationCount {
    private int unreadCount;
    private int pendingCount;
    private int pendingNotifications;
    private int unreadNotifications;
    private int faved_you;
    private int viewedYouCount;
    private int vipLoungeCount;

    /**
     * Every counter starts at 0.
     */
    public ProfileNotificationCount() {
    }

    public ProfileNotificationCount(JSONObject jsonObject) {
        this();
        // A key that is absent or JSON null is skipped and its counter stays 0; any other value
        // goes through Utilities.toInt.
        if (jsonObject != null && jsonObject.length() > 0) {
            if (!jsonObject.isNull("messages"))
                unreadCount = Utilities.toInt(jsonObject.opt("messages"));
            if (!jsonObject.isNull("od_pending"))
                pendingCount = Utilities.toInt(jsonObject.opt("od_pending"));
            if (!jsonObject.isNull("pending_notifications"))
                pendingNotifications = Utilities.toInt(jsonObject.opt("pending_notifications"));
            if (!jsonObject.isNull("notifications"))
                unreadNotifications = Utilities.toInt(jsonObject.opt("notifications"));
            if (!jsonObject.isNull("favorites"))
                faved_you = Utilities.toInt(jsonObject.opt("favorites"));
            if (!jsonObject.isNull("profile_views"))
                viewedYouCount = Utilities.toInt(jsonObject.opt("profile_views"));
            if (!jsonObject.isNull("vip_lounge"))
                vipLoungeCount = Utilities.toInt(jsonObject.opt("vip_lounge"));
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getPendingNotifications() {
        return pendingNotifications;
    }

    public void setPendingNotifications(int pendingNotifications) {
        this.pendingNotifications = pendingNotifications;
    }

    public int getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setUnreadNotifications(int unreadNotifications) {
        this.unreadNotifications = unreadNotifications;
    }

    public int getFaved_you() {
        return faved_you;
    }

    public void setFaved_you(int faved_you) {
        this.faved_you = faved_you;
    }

    public int getViewedYouCount() {
        return viewedYouCount;
    }

    public void setViewedYouCount(int viewedYouCount) {
        this.viewedYouCount = viewedYouCount;
    }

    /**
     * The profile-views ("viewed you") counter.
     */
    public void setCount(int count) {
        this.viewedYouCount = count;
    }

    /**
     * Same as setCount: only the profile-views counter takes the given value.
     */
    public void resetCount(int count) {
        setCount(count);
    }

    public int getVipLoungeCount() {
        return vipLoungeCount;
    }

    public void setVipLoungeCount(int vipLoungeCount) {
        this.vipLoungeCount = vipLoungeCount;
    }

    /**
     * The More tab shows profile views and the VIP lounge.
     */
    public int getMoreBadgeCount() {
        // For example, 3 views and 2 lounge entries give a badge of 5.
        return viewedYouCount + vipLoungeCount;
    }

    /**
     * What the notification center lists: messages, pending dates, notifications and faves.
     */
    public int getTotalCountInNotificationCenter() {
        // Profile views and the VIP lounge are left out because they count on the More tab;
        // pendingNotifications counts here, and unreadNotifications is in none of the sums.
        return unreadCount + pendingCount + pendingNotifications + faved_you;
    }

    /**
     * The app icon badge: everything unread.
     */
    public int getTotalCount() {
        // Each counter is added once. For example, 4 messages, 1 pending date, 0 pending
        // notifications and 2 faves give 7; adding 3 views and 1 lounge gives 11.
        return getTotalCountInNotificationCenter() + getMoreBadgeCount();
    }
}
