/*
 * Names the SharedPreferences files and the key strings the preference managers read and write;
 * PreferenceManager opens defaultPrefsFile and SignInPreferenceManager opens onboardPrefsFile.
 */
package co.calvotro.clover.Utilities.Preference;

public class PreferenceConstant {

    /**
     * File names passed to getSharedPreferences; after a rename, values stored under the old name
     * are no longer read.
     */
    public static String defaultPrefsFile = "prefs";
    public static String onboardPrefsFile = "prefs_onboard";
    public static String earnedBadgesPrefsFile = "prefs_earned_badges";



    /**
     * Kept across preserveAndResetPreferences, which reads it and writes it back after the clear.
     */
    public static String pushTokenSent = "PUSH_TOKEN_SENT";

    public static String facebookTokenUpdate = "facebook_token_update";

    public static String appVersion = "APP_VER";

    /**
     * These three first-time dialog flags default to true when absent and survive a reset.
     */
    public static String showDialogFirstLike = "show_dialog_first_like";
    public static String showDialogFirstChat = "show_dialog_first_chat";
    public static String showDialogFirstFav = "show_dialog_first_fav";

    /**
     * preserveAndResetPreferences does not put karmaBoostCount back, so a reset drops it, while
     * karmaBoostEnabled and enableInviteFriends are kept.
     */
    public static String karmaBoostCount = "karma_boost_count";
    public static String karmaBoostEnabled = "karma_boost_enable";
    public static String enableInviteFriends = "enable_invite_friends";

    public static String reminderCountInviteFriends = "reminder_count_invite_friends";

    public static String facebookUserHasPhotos = "facebook_user_has_photos";

    public static String pushNotificationCount = "push_notification_count";

    public static String showNotificationDisabledModal = "show_notification_disabled_modal";

    public static String carouselExplanationEnabledFirst = "CAROUSEL_EXPLANATION_ENABLED_FIRST";
    public static String ondemandFirstEnable = "ONDEMAND_FIRST_ENABLE";

    public static String mixerFirstTime = "MIXER_FIRST_TIME";

    public static String isFilterCurrentLoc = "is_filter_current_loc";

    public static String profileIncompleteFirstPopup = "profile_incomplete_first_popup";
    public static String profileCompleteAwardedBoost = "profile_complete_awarded_boost";

    /**
     * Written through the encrypting setPreference, so the stored name is the encrypted form of
     * this string, unlike the boolean keys, which are written directly.
     */
    public static String preFillEmail = "pre_fill_email";

    /**
     * The reset does not put any badge key back, so a reset drops those held in the default file.
     */
    public static String badgeLikesUserCount = "BADGE_LIKES_USER_COUNT";
    public static String badgeUserMatchCount = "BADGE_USER_MATCH_COUNT";
    public static String badgeFeatured = "BADGE_FEATURED";
    public static String badgeAppLaunchesInRowCount = "BADGE_APP_LAUNCHES_IN_ROW_COUNT";
    public static String badgeAppLaunchesLastTs = "BADGE_APP_LAUNCHES_LAST_TS";
    public static String badgeUserLikeCount = "BADGE_USER_LIKE_COUNT";
    public static String badgeMixerInviteCount = "BADGE_MIXER_INVITE_COUNT";

    public static String whatsNewLastAppVersion = "WHATS_NEW_LAST_APP_VER";

    public static String photoLikeShowFirstTimeExplainer = "PHOTO_LIKE_SHOW_FIRST_TIME_EXPLAINER";
    public static String locationFirstCheck = "LOCATION_FIRST_CHECK";
    public static String locationServiceEnabled = "LOCATION_SERVICE_ENABLED";
    public static String locationPermissionEnabled = "LOCATION_PERMISSION_ENABLED";
    /**
     * Read once when PreferenceManagerHelper is constructed; a reset clears it.
     */
    public static String debugMode = "debug_mode";


    public static String onboardEmailName = "onboard_email_name";
    public static String onboardEmailBirthYear = "onboard_email_birth_year";
    public static String onboardEmailBirthMonth = "onboard_email_birth_month";
    public static String onboardEmailBirthDay = "onboard_email_birth_day";
    public static String onboardEmailGender = "onboard_email_gender";
    public static String onboardEmailOrientation = "onboard_email_orientation";

}
