/*
 * Process-wide store of mutable state that screens read and write directly: flags, counters,
 * pending posts, id sets, notification counts and a live stream helper. Callers reach the one
 * Global through getInstance, and reset drops it so the next getInstance builds a fresh one with
 * each field back at its default. Most collections are handed out as the live object rather than a
 * copy, so one caller's change is seen by every other. No field or method here guards against
 * access from several threads at once.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Live.LiveStreamHelper;
import co.calvotro.clover.Profile.model.ProfileNotificationCount;

import co.calvotro.clover.ModelClasses.MixerPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class Global {
    /**
     * Public and built eagerly; code that reads this field directly after reset sees null, while
     * getInstance rebuilds it.
     */
    public static Global instance = new Global();
    public ProfileNotificationCount notificationCount = new ProfileNotificationCount();
    // On-demand dates counts (pending and confirmed) that the Dates tab shows and updates.
    public co.calvotro.clover.ModelClasses.NotificationCountObject userStats = new co.calvotro.clover.ModelClasses.NotificationCountObject();


    public static Global getInstance() {
        // Rebuilds lazily after reset, so the new instance starts from default values.
        if (instance == null){
            instance = new Global();

        }
        return instance;
    }

    public static Global instance() {
        return getInstance();
    }

    public void reset(){
        // Clears the shared reference, not this object's fields; a caller still holding the old
        // Global keeps its stale state while getInstance returns a new one.
        instance = null;
    }

    public ProfileNotificationCount getNotificationCount() {
        return this.notificationCount;
    }

    public void setNotificationCount(ProfileNotificationCount count) {
        // Replaces the shared object; code that cached the old one from a getter keeps updating
        // that old copy.
        this.notificationCount = count;
    }
    /** When the last update-required dialog was shown, in milliseconds. */
    public long lastUpgradeDialogTime = 0;
    /** Whether the subscription screen is the one on top. */
    public boolean subscriptionScreenShown = false;

    public void setSubscriptionScreenShown(boolean shown) {
        subscriptionScreenShown = shown;
    }

    public long startTime = 0;
    /**
     * Linear scan using equals, so the time grows with the list and a null str matches nothing.
     */
    public boolean containsString(String str){

        for(String s: stringList){
            if(s.equals(str)){
                return true;
            }
        }
        return false;
    }
    public ArrayList<String> stringList = new ArrayList<>();
    public String name = "";
    public boolean refreshing = false;
    public boolean pendingDialog = false;
    public int count = 1;
    public int scale = 1;
    private boolean cancel = false;
    public boolean flagFive = false;

    /**
     * Insertion-ordered, so getTags iterates tags in the order they were first added.
     */
    private LinkedHashSet<String> tagSet = new LinkedHashSet<>();


    public void setCancel(boolean canceling){
        this.cancel = canceling;
    }
    public boolean isCancel(){
        return this.cancel;
    }
    public LinkedHashSet<String> getTags() {
        // Returns the live set; changes made by the caller change this Global's tags.
        return tagSet;
    }

    public boolean hasTag(String tag) {
        // Null or whitespace-only tags count as absent; for example, " " returns false without a
        // lookup.
        if (tag == null || tag.trim().isEmpty()) {
            return false;
        }
        return tagSet.contains(tag);
    }

    public void addTag(String tag) {
        // The early return keeps the first insertion position; LinkedHashSet.add would also leave
        // an existing entry where it is.
        if(hasTag(tag)){
            return;
        }
        tagSet.add(tag);
    }

    public void removeTag(String tag) {
        // Null or blank tags are ignored rather than looked up.
        if (tag == null || tag.trim().isEmpty()){
            return;
        }
        tagSet.remove(tag);
    }
    public void clearTags() {
        tagSet.clear();
    }

    public boolean flagThree = false;
    public boolean flagFour = false;
    public long endTime = 0;







    private LiveStreamHelper liveStreamHelper = new LiveStreamHelper();
    public boolean flagSix = false;
    public boolean flagSeven = false;



    public LiveStreamHelper getLiveStreamHelper(){
        // Same helper for the life of this Global; after reset, the next instance gets a new one.
        return liveStreamHelper;
    }

    // ---------------------------------------------------------------- state the screens share

    public boolean suppressNextDialog = false;
    public boolean suppressDialogDismiss = false;
    public boolean appBlocked = false;
    public boolean reselectTab = false;
    public boolean purchaseInProgress = false;
    public boolean purchaseFlowActive = false;
    public boolean isBlockAction = false;
    public boolean inAppCallNotificationShowing = false;
    public boolean enabled = false;
    public boolean vipLoungeUpdated = false;
    public boolean shareStarted = false;
    public boolean isSharing = false;
    public boolean serviceAvailable = true;
    public boolean resetRequested = false;
    public boolean refreshRequired = false;
    public boolean locationRequested = false;
    public boolean isFirstRun = false;
    public boolean externalLinkOpened = false;
    public boolean showVipLounge = false;
    // Set when the chat engine reports this account logged in on another device.
    public boolean loggedInOnOtherDevice = false;
    /** Block state per user id as last set in this session; it wins over a post's own flag. */
    public HashMap<String, Boolean> blockedUsers = new HashMap<>();
    /** The place last confirmed on the mixer location map. */
    public co.calvotro.clover.ModelClasses.CloverLocation mixerLocation = null;
    public String profilePhotoUrl = null;
    /** The user on the other end of the call in progress ("" when there is none). */
    public String activeCallUserId = "";
    public int viewedYouSortType = 0;
    public int favoritesSortOrder = 0;

    /** Mixer posts made on one screen and shown on the next one opened. */
    public MixerPost pendingMixerPost = new MixerPost(new org.json.JSONObject());
    public MixerPost pendingMixerComment = new MixerPost(new org.json.JSONObject());
    public MixerPost pendingMixerReply = new MixerPost(new org.json.JSONObject());
    public MixerPost pendingPost = new MixerPost(new org.json.JSONObject());
    public MixerPost pendingTopPost = new MixerPost(new org.json.JSONObject());
    public MixerPost currentMixerPost = null;

    public HashSet<String> bannedUserIds = new HashSet<>();
    public HashSet<String> battleFragments = new HashSet<>();
    public HashSet<String> reportedUserIds = new HashSet<>();
    public HashSet<String> notifications = new HashSet<>();
    public HashSet<String> hiddenTags = new HashSet<>();
    public HashSet<String> pendingRequests = new HashSet<>();
    public HashSet<String> tokens = new HashSet<>();
    public HashMap<String, Boolean> blockStatusMap = new HashMap<>();
    public HashMap<String, Boolean> blockStates = new HashMap<>();
    /**
     * These sets stay private and are changed only through the methods below, though
     * getBlockedUserIds still exposes the live set.
     */
    private final HashSet<String> blockedUserIds = new HashSet<>();
    private final HashSet<String> favoriteIds = new HashSet<>();
    private final HashSet<String> favedUserIds = new HashSet<>();
    private final HashSet<String> declinedCallUserIds = new HashSet<>();

    // Banner keys whose banner shows the user highlighted
    public static class Settings {
        /**
         * One Settings per Global; getHighlightedKeys returns this live set, so callers change it
         * in place.
         */
        private final HashSet<String> highlightedKeys = new HashSet<>();

        public HashSet<String> getHighlightedKeys() {
            return highlightedKeys;
        }
    }

    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    public HashSet<String> getBlockedUserIds() {
        // Live set: changes made by the caller show up for addBlockedUser, removeBlockedUser and
        // unblock.
        return blockedUserIds;
    }

    public void addBlockedUser(String userId) {
        blockedUserIds.add(userId);
    }

    public void removeBlockedUser(String userId) {
        blockedUserIds.remove(userId);
    }

    public void unblock(String userId) {
        // Removing an id that is not in the set does nothing.
        removeBlockedUser(userId);
    }

    public HashSet<String> getBannedUsers() {
        // Returns the public bannedUserIds set itself.
        return bannedUserIds;
    }

    public void addFavorite(String userId) {
        favoriteIds.add(userId);
    }

    public void removeFavorite(String userId) {
        favoriteIds.remove(userId);
    }

    public boolean isFavorite(String userId) {
        return favoriteIds.contains(userId);
    }

    public void addFavedUser(String userId) {
        favedUserIds.add(userId);
    }

    public void removeFavedUser(String userId) {
        favedUserIds.remove(userId);
    }

    public boolean hasToken(String token) {
        return tokens.contains(token);
    }

    public void markCallDeclined(String userId) {
        // Adding the same id twice leaves one entry.
        declinedCallUserIds.add(userId);
    }

    public boolean isInCall() {
        // activeCallUserId starts as "", so a fresh Global reports no call, and null also counts
        // as no call.
        return activeCallUserId != null && !activeCallUserId.isEmpty();
    }

    /** The notification and badge counts, under the names the screens use. */
    public ProfileNotificationCount getNotificationCounts() {
        return notificationCount;
    }

    public ProfileNotificationCount getBadgeCounts() {
        // All three getters return the same object, so an update made through one shows through
        // the others.
        return notificationCount;
    }

    public ProfileNotificationCount getBadgeCounter() {
        return notificationCount;
    }
}
