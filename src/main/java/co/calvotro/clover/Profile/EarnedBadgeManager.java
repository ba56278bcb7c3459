/*
 * Decides which profile badges the current user has earned, using counters and flags kept in a
 * private preferences file and fields of the session user's profile. Callers go through the single
 * shared instance and normally call checkAndAwardBadges, which first updates the daily launch
 * streak and then runs checkBadge once for every badge known to BadgeProfileManager. Each check
 * first looks at the badge's own preference flag. If the badge profile is already marked earned,
 * the check copies that into the flag. Otherwise it tests the badge's condition, and when the
 * condition holds awardBadge marks it locally and CloverAPI reports it to the server.
 * showBadgeActivity then opens the badge screen for a type that checkAndAwardBadges returned.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BadgeProfile;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.BadgeProfileManager;
import co.calvotro.clover.Profile.view.ProfileBadgesActivity;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EarnedBadgeManager {
    /**
     * When true, showBadgeActivity opens nothing even for an earned badge; badge checks and awards
     * still happen as usual.
     */
    public boolean suppressBadgeDialog;
    /**
     * One editor is shared by every write in this class, and each write calls apply() at once, so
     * values reach the preferences file one after another without a separate commit step.
     */
    public SharedPreferences.Editor editor;
    /**
     * Created on the first getInstance call and kept for the life of the process, so all callers
     * share the same prefs, editor and lastEarnedType.
     */
    private static EarnedBadgeManager instance;
    /**
     * A positive value makes checkAndAwardBadges report that badge ahead of anything found in the
     * current pass. checkAndAwardBadges sets it back to 0 whenever it does not return early, and
     * the constructor starts it at 0.
     */
    public int lastEarnedType;
    /**
     * Private preferences file named by PreferenceConstant.earnedBadgesPrefsFile. It holds one
     * boolean per badge, keyed by the enum's PREF_NAME, plus the counters and the streak timestamp
     * that the checks read.
     */
    public SharedPreferences prefs;
    /**
     * Touched only by checkSocialiteBadge, which creates the list or empties it. Nothing in this
     * class adds to it.
     */
    public List<String> earnedBadgeNames;

    /**
     * Lazy initialisation: the first call builds the instance, and every later call returns that
     * same object.
     */
    public static EarnedBadgeManager getInstance(){
        if (instance == null){
            instance = new EarnedBadgeManager();
        }
        return instance;
    }
    /**
     * Needs CloverApp's instance to exist already, since the preferences file is opened through
     * its application context.
     */
    private EarnedBadgeManager(){
        prefs = CloverApp.getInstance().getApplicationContext()
                .getSharedPreferences(PreferenceConstant.earnedBadgesPrefsFile, Context.MODE_PRIVATE);
        // A single editor is taken here and reused for the life of the singleton instead of
        // calling prefs.edit() for each write.
        editor = prefs.edit();
        lastEarnedType = 0;
        suppressBadgeDialog = false;
    }
    /**
     * Awards the adventurous badge once the badgeFeatured preference is true. Returns true only
     * when the badge is awarded during this call; returns false when the flag is already set or
     * when the earned state is only being copied into preferences.
     */
    public final boolean checkAdventurousBadge(final Context context){
        boolean earned = false;
        final int badgeType = BadgeProfileEnum.ADVENTUROUS.NUM;
        // The badge's own flag short-circuits everything. Once true, the badge is never checked or
        // reported again.
        if (!prefs.getBoolean(BadgeProfileEnum.ADVENTUROUS.PREF_NAME, false)){
            BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeType);
            // The profile can already be marked earned, for example by an earlier award in this
            // session. In that case only the local flag is written, and the server is not called
            // again.
            if (badgeProfile != null && badgeProfile.isEarned()){
                //already earned, save in pref for next time
                BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);
                if (badgeEnum != null){
                    editor.putBoolean(badgeEnum.PREF_NAME,true).apply();
                }
            }
            else{
                // badgeFeatured is only read here. The badge is earned once that flag is true.
                if (prefs.getBoolean(PreferenceConstant.badgeFeatured, false)){
                    // The result turns true before the server replies, so the caller sees the
                    // award even if the network call later fails.
                    earned = true;
                    // Marks the badge locally first, so the flag and in-memory state are set even
                    // if the server request fails. Nothing is rolled back in onError.
                    awardBadge(badgeType);
                    CloverAPI api = new CloverAPI(context);
                    // Sends the award for the session user. The reply is passed to
                    // handleVoidResponse, which chooses between onSuccess and onError.
                    api.addEarnedBadge(SessionHelper.getUserId(),
                            badgeType, new ApiAskCallback() {
                                @Override
                                public void onResponse(String json) {
                                    ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            // Re-applies the same local award after the server
                                            // accepts it. Because awardBadge only sets values to
                                            // true, doing it twice changes nothing.
                                            awardBadge(badgeType);
                                        }

                                        @Override
                                        public void onError(Object response, int errCode, String errMes) {

                                        }
                                    });
                                }
                            });
                }
            }
        }
        // false covers three cases: the flag was already set, the earned state was only synced, or
        // badgeFeatured is not yet true.
        return earned;
    }
    /**
     * Awards the socialite badge once the mixer invite counter in preferences is above 2. Returns
     * true only when awarded in this call.
     */
    public final boolean checkSocialiteBadge(final Context context){
        boolean earned = false;
        final int badgeType = BadgeProfileEnum.SOCIALITE.NUM;
        if (!prefs.getBoolean(BadgeProfileEnum.SOCIALITE.PREF_NAME, false)){
            BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeType);
            if (badgeProfile != null && badgeProfile.isEarned()){
                //already earned, save in pref for next time
                if (earnedBadgeNames == null){
                    earnedBadgeNames = new ArrayList<>();
                }
                else{
                    earnedBadgeNames.clear();
                }
                BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);
                if (badgeEnum != null){
                    editor.putBoolean(badgeEnum.PREF_NAME,true).apply();
                }
            }
            else{
                // The counter defaults to 0 when it has never been stored, so a new install does
                // not qualify.
                int visitCount = prefs.getInt(PreferenceConstant.badgeMixerInviteCount, 0);
                // Strictly greater than 2: a count of 3 earns the badge, a count of 2 does not.
                if (visitCount > 2){
                    // The list is created or emptied before the award, so after an award in this
                    // call it exists and is empty.
                    if (earnedBadgeNames == null){
                        earnedBadgeNames = new ArrayList<>();
                    }
                    else{
                        earnedBadgeNames.clear();
                    }
                    earned = true;
                    awardBadge(badgeType);
                    CloverAPI api = new CloverAPI(context);
                    api.addEarnedBadge(SessionHelper.getUserId(),
                            badgeType, new ApiAskCallback() {
                                @Override
                                public void onResponse(String json) {
                                    ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            awardBadge(badgeType);
                                        }

                                        @Override
                                        public void onError(Object response, int errCode, String errMes) {

                                        }
                                    });
                                }
                            });
                }
            }
        }
        return earned;
    }
    /**
     * Awards the perfectionist badge when the session user has a non-blank bio, a photo count
     * above 4 and more than 2 comma-separated interests. Returns true only when awarded in this
     * call.
     */
    public final boolean checkPerfectionistBadge(final Context context){
        boolean earning = false;
        final int badgeType = BadgeProfileEnum.PERFECTIONIST.NUM;
        if (!prefs.getBoolean(BadgeProfileEnum.PERFECTIONIST.PREF_NAME, false)){
            BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeType);
            if (badgeProfile != null && badgeProfile.isEarned()){
                //already earned, save in pref for next time
                BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);
                if (badgeEnum != null){
                    editor.putBoolean(badgeEnum.PREF_NAME,true).apply();
                }
            }
            else{
                //filled out bio, more than 4 photos and more than 2 interests
                String bio = SessionHelper.getCurrentUser().getBio();
                // trim() makes a bio made only of spaces count as missing.
                boolean hasBio = (bio != null && !bio.trim().isEmpty());
                // The photo count is converted with Utilities.toInt and must be above 4, so at
                // least 5 photos are needed despite the variable's name.
                boolean hasThree = Utilities.toInt(SessionHelper.getCurrentUser().getPhoto_count())>4;
                String interest = SessionHelper.getCurrentUser().getInterests();
                int interestCount = 0;
                if (interest != null && !interest.isEmpty()) {
                    // Every comma-separated piece counts, so "music,art,film" gives 3 and passes
                    // the check below. A null or empty string leaves the count at 0.
                    String[] splitInt = interest.split(",");
                    interestCount = splitInt.length;
                }
                // More than 2 interests are needed, so 3 is the minimum.
                boolean hasFour = interestCount > 2;

                // All three profile conditions must hold at once; missing any one leaves the badge
                // unearned and returns false.
                if (hasBio && hasThree && hasFour) {
                    earning = true;
                    awardBadge(badgeType);
                    CloverAPI api = new CloverAPI(context);
                    api.addEarnedBadge(SessionHelper.getUserId(),
                            badgeType, new ApiAskCallback() {
                                @Override
                                public void onResponse(String json) {
                                    ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            awardBadge(badgeType);
                                        }

                                        @Override
                                        public void onError(Object response, int errCode, String errMes) {

                                        }
                                    });
                                }
                            });
                }
            }
        }
        return earning;
    }
    /**
     * Questions are stored as "key:value" pairs joined by commas. A pair with no value after a
     * colon is skipped. Only values "1" and "2" count, and more than 19 such answers (20 or
     * more) earn the badge.
     */
    public final boolean checkOpenBookBadge(final Context context){
        // Unlike the other checks, this one returns true directly from inside the award branch and
        // false everywhere else. The sync path therefore also returns false.
        final int badgeType = BadgeProfileEnum.OPENBOOK.NUM;
        if (!prefs.getBoolean(BadgeProfileEnum.OPENBOOK.PREF_NAME, false)){
            BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeType);
            if (badgeProfile != null && badgeProfile.isEarned()){
                //already earned, save in pref for next time
                BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);
                if (badgeEnum != null){
                    editor.putBoolean(badgeEnum.PREF_NAME,true).apply();
                }
            }
            else{
                // The questions string is null-checked here before it is split, so a user with no
                // answers never reaches the split.
                if (!TextUtils.isEmpty(SessionHelper.getCurrentUser().getQuestions())){
                    String csv = SessionHelper.getCurrentUser().getQuestions();
                    String pairs[] = csv.split(",");
                    int count = 0;
                    for (int i = 0;i<pairs.length;i++){
                        // Splits one pair on ':'. For "q7:2" encKey is ["q7","2"]. For "q7:" the
                        // trailing empty string is dropped by String.split, leaving length 1, so
                        // that pair is skipped.
                        String encKey[] = pairs[i].split(":");
                        // Only the exact values "1" and "2" count. With "a:1,b:2,c:3,d:" the count
                        // is 2, since "3" does not match and "d:" has no value.
                        if (encKey.length > 1 && (encKey[1].equals("1") || encKey[1].equals("2"))) {
                            count++;
                        }
                    }
                    // Needs 20 or more qualifying answers; 19 is not enough.
                    if (count > 19){
                        awardBadge(badgeType);
                        CloverAPI api = new CloverAPI(context);
                        api.addEarnedBadge(SessionHelper.getUserId(),
                            badgeType, new ApiAskCallback() {
                                @Override
                                public void onResponse(String json) {
                                    ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            awardBadge(badgeType);
                                        }

                                        @Override
                                        public void onError(Object response, int errCode, String errMes) {

                                        }
                                    });
                                }
                            });
                        // Reports the award as soon as it is made locally, without waiting for the
                        // server's answer.
                        return true;

                    }
                }
            }
        }
        return false;
    }
    /**
     * Runs the check for one badge type. Some types go to a public check method. Others have their
     * rule inline, and a few only copy an existing earned state into preferences. Returns true
     * when the branch set earned. Types that match no case return false.
     */
    private boolean checkBadge(Context context, int type) {
        boolean earned = false;
        // type is the badge's number
        switch (type){
            // The cases use literal numbers, while each branch reads its enum's NUM field for the
            // preference key and API calls. A change to an enum number must be mirrored in these
            // case labels.
            case 7:
                earned = checkAdventurousBadge(context);
                break;
            case 1:
                // This branch and the one for case 5, 10 and 6 contain no rule of their own. They
                // only copy an earned state already on the profile into the preference flag, and
                // award nothing.
                int badgeType = BadgeProfileEnum.CELEBRITY.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.CELEBRITY.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeType);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        // Here, and in the case 10 branch, a badge already earned on the profile
                        // makes this call return true. The other sync paths leave earned false.
                        earned = true;
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    }
                }
                break;
            case 3:
                int badgeTypeIr = BadgeProfileEnum.IRRESISTIBLE.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.IRRESISTIBLE.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeIr);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeIr);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        // Shares the badgeLikesUserCount counter with the case 2 branch, but
                        // requires more than 999 (at least 1000) against that branch's more than
                        // 99.
                        int visitCount = prefs.getInt(PreferenceConstant.badgeLikesUserCount, 0);
                        if (visitCount > 999) {
                            earned = true;
                            awardBadge(badgeTypeIr);
                            CloverAPI api = new CloverAPI(context);
                            api.addEarnedBadge(SessionHelper.getUserId(),
                                    badgeTypeIr, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String json) {
                                            ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    awardBadge(badgeTypeIr);
                                                }

                                                @Override
                                                public void onError(Object response, int errCode, String errMes) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                }
                break;
            case 4:
                int badgeTypeLe = BadgeProfileEnum.LEGENDARY.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.LEGENDARY.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeLe);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeLe);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        // Earned when the match counter stored in preferences is above 99, meaning
                        // 100 matches or more.
                        int visitCount = prefs.getInt(PreferenceConstant.badgeUserMatchCount, 0);
                        if (visitCount > 99) {
                            earned = true;
                            awardBadge(badgeTypeLe);
                            CloverAPI api = new CloverAPI(context);
                            api.addEarnedBadge(SessionHelper.getUserId(),
                                    badgeTypeLe, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String json) {
                                            ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    awardBadge(badgeTypeLe);
                                                }

                                                @Override
                                                public void onError(Object response, int errCode, String errMes) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                }
                break;
            case 2:
                int badgeTypeDe = BadgeProfileEnum.DESIRABLE.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.DESIRABLE.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeDe);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeDe);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        // Same counter as the case 3 branch. At a count of 1000 both badges
                        // qualify in the same pass, unless one was already flagged.
                        int visitCount = prefs.getInt(PreferenceConstant.badgeLikesUserCount, 0);
                        if (visitCount > 99) {
                            earned = true;
                            awardBadge(badgeTypeDe);
                            CloverAPI api = new CloverAPI(context);
                            api.addEarnedBadge(SessionHelper.getUserId(),
                                    badgeTypeDe, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String json) {
                                            ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    awardBadge(badgeTypeDe);
                                                }

                                                @Override
                                                public void onError(Object response, int errCode, String errMes) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                }
                break;
            case 5:
                int badgeTypeCh = BadgeProfileEnum.CHARMER.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.CHARMER.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeCh);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        // Only the earned state is synced here. Even when the profile is earned,
                        // earned stays false and the method returns false.
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeCh);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    }
                }
                break;
            case 10:
                int badgeTypeMa = BadgeProfileEnum.MATCHMAKER.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.MATCHMAKER.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeMa);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        // Returning true for a badge that was already earned lets
                        // checkAndAwardBadges report it as the first earned badge of the pass.
                        earned = true;
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeMa);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    }
                }
                break;
            case 6:
                int badgeTypeCom = BadgeProfileEnum.COMEDIAN.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.COMEDIAN.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeCom);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeCom);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    }
                }
                break;
            case 11:
                int badgeTypeOu = BadgeProfileEnum.OUTGOING.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.OUTGOING.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeOu);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeOu);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        // Reads the counter that incrementOutgoingCount raises by one per call.
                        // Above 99 means the 100th increment qualifies.
                        int likeCount = prefs.getInt(PreferenceConstant.badgeUserLikeCount, 0);
                        if (likeCount > 99) {
                            earned = true;
                            awardBadge(badgeTypeOu);
                            CloverAPI api = new CloverAPI(context);
                            api.addEarnedBadge(SessionHelper.getUserId(),
                                    badgeTypeOu, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String json) {
                                            ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    awardBadge(badgeTypeOu);
                                                }

                                                @Override
                                                public void onError(Object response, int errCode, String errMes) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                }
                break;
            case 8:
                int badgeTypeDed = BadgeProfileEnum.DEDICATED.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.DEDICATED.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeDed);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeDed);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        // Defaults to 1 when no streak is stored. updateDailyStreak has already
                        // run by the time checkAndAwardBadges reaches here, so the count includes
                        // today.
                        int loginStreak = prefs.getInt(PreferenceConstant.badgeAppLaunchesInRowCount, 1);
                        // Covers streaks of 7 to 29 days. At 30 days this branch stops matching
                        // and the case 9 branch takes over, so a streak starting at 7 can earn
                        // this badge before reaching 30.
                        if (loginStreak > 6 && loginStreak < 30) {
                            earned = true;
                            awardBadge(badgeTypeDed);
                            CloverAPI api = new CloverAPI(context);
                            api.addEarnedBadge(SessionHelper.getUserId(),
                                    badgeTypeDed, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String json) {
                                            ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    awardBadge(badgeTypeDed);
                                                }

                                                @Override
                                                public void onError(Object response, int errCode, String errMes) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                }
                break;
            case 9:
                int badgeTypeGu = BadgeProfileEnum.GURU.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.GURU.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeGu);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeGu);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        int loginStreak = prefs.getInt(PreferenceConstant.badgeAppLaunchesInRowCount, 1);
                        // At least 30 consecutive launch days, as counted by updateDailyStreak.
                        if (loginStreak > 29) {
                            earned = true;
                            awardBadge(badgeTypeGu);
                            CloverAPI api = new CloverAPI(context);
                            api.addEarnedBadge(SessionHelper.getUserId(),
                                    badgeTypeGu, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String json) {
                                            ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    awardBadge(badgeTypeGu);
                                                }

                                                @Override
                                                public void onError(Object response, int errCode, String errMes) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                }
                break;
            case 14:
                int badgeTypeNight = BadgeProfileEnum.NIGHTOWL.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.NIGHTOWL.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeNight);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeNight);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        // The Locale argument does not change the time zone, so the hour and
                        // minute come from the device's default time zone.
                        Calendar c = Calendar.getInstance(Locale.US);
                        int hour = c.get(Calendar.HOUR_OF_DAY);
                        int min = c.get(Calendar.MINUTE);
                        // Hours 22 and 23 and hours 0 through 6 pass this first test. Hour 6 is
                        // narrowed again below.
                        if (hour > 21 || hour < 7) {
                            // At hour 6 only minute 0 counts, so the window ends at 06:00 exactly.
                            // For example 06:00 earns the badge, while 06:01 does not.
                            if (hour == 6) {
                                if (min == 0) {
                                    earned = true;
                                    awardBadge(badgeTypeNight);
                                    CloverAPI api = new CloverAPI(context);
                                    api.addEarnedBadge(SessionHelper.getUserId(),
                                            badgeTypeNight, new ApiAskCallback() {
                                                @Override
                                                public void onResponse(String json) {
                                                    ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                        @Override
                                                        public void onSuccess(Object response) {
                                                            awardBadge(badgeTypeNight);
                                                        }

                                                        @Override
                                                        public void onError(Object response, int errCode, String errMes) {

                                                        }
                                                    });
                                                }
                                            });
                                }
                            } else {
                                // Any time from 22:00 up to 05:59 lands here and earns the badge
                                // immediately; 23:15 earns it, for example.
                                earned = true;
                                awardBadge(badgeTypeNight);
                                CloverAPI api = new CloverAPI(context);
                                api.addEarnedBadge(SessionHelper.getUserId(),
                                        badgeTypeNight, new ApiAskCallback() {
                                            @Override
                                            public void onResponse(String json) {
                                                ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                    @Override
                                                    public void onSuccess(Object response) {
                                                        awardBadge(badgeTypeNight);
                                                    }

                                                    @Override
                                                    public void onError(Object response, int errCode, String errMes) {

                                                    }
                                                });
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
            case 15:
                int badgeTypeEarly = BadgeProfileEnum.EARLYBIRD.NUM;
                if (!prefs.getBoolean(BadgeProfileEnum.EARLYBIRD.PREF_NAME, false)) {
                    BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeTypeEarly);
                    if (badgeProfile != null && badgeProfile.isEarned()) {
                        //already earned, save in pref for next time
                        BadgeProfileEnum badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeTypeEarly);
                        if (badgeEnum != null) {
                            editor.putBoolean(badgeEnum.PREF_NAME, true).apply();
                        }
                    } else {
                        // Reads the local hour and minute again, in the device's default time
                        // zone.
                        Calendar c = Calendar.getInstance(Locale.US);
                        int hour = c.get(Calendar.HOUR_OF_DAY);
                        int min = c.get(Calendar.MINUTE);
                        // Hours 6 through 10 pass this first test, with hour 10 narrowed below.
                        if (hour > 5 && hour < 11) {
                            // At hour 10 only minute 0 counts, so the window runs from 06:00 to
                            // 10:00 exactly. For example 10:00 earns the badge, while 10:05 does
                            // not.
                            if (hour == 10) {
                                if (min == 0) {
                                    earned = true;
                                    awardBadge(badgeTypeEarly);
                                    CloverAPI api = new CloverAPI(context);
                                    api.addEarnedBadge(SessionHelper.getUserId(),
                                            badgeTypeEarly, new ApiAskCallback() {
                                                @Override
                                                public void onResponse(String json) {
                                                    ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                        @Override
                                                        public void onSuccess(Object response) {
                                                            awardBadge(badgeTypeEarly);
                                                        }

                                                        @Override
                                                        public void onError(Object response, int errCode, String errMes) {

                                                        }
                                                    });
                                                }
                                            });
                                }
                            } else {
                                // Hours 6 to 9, any minute, earn the badge; 07:30 earns it, for
                                // example.
                                earned = true;
                                awardBadge(badgeTypeEarly);
                                CloverAPI api = new CloverAPI(context);
                                api.addEarnedBadge(SessionHelper.getUserId(),
                                        badgeTypeEarly, new ApiAskCallback() {
                                            @Override
                                            public void onResponse(String json) {
                                                ApiResponse.handleVoidResponse(context, json, new ApiResponseCallback() {
                                                    @Override
                                                    public void onSuccess(Object response) {
                                                        awardBadge(badgeTypeEarly);
                                                    }

                                                    @Override
                                                    public void onError(Object response, int errCode, String errMes) {

                                                    }
                                                });
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
            case 16:
                // This case and the next two delegate to the public check methods, so each of
                // those rules is written only once.
                earned = checkPerfectionistBadge(context);
                break;
            case 17:
                earned = checkOpenBookBadge(context);
                break;
            case 12:
                earned = checkSocialiteBadge(context);
                break;
        }
        return earned;
    }
    /**
     * Returns the badge type to show, or -1 when nothing qualifies. Every badge is checked even
     * after one succeeds, so several badges can be awarded in one call while only one type is
     * returned.
     */
    public final int checkAndAwardBadges(Context context){
        // Must run before the checks so that the streak badges see today's launch in
        // badgeAppLaunchesInRowCount.
        updateDailyStreak();
        // every badge is checked; the first one earned now is returned
        BadgeProfile badgeProfile = null;
        // The order of getBadges decides which earned badge is "first" when several qualify in the
        // same pass.
        for (BadgeProfile badge : BadgeProfileManager.getInstance().getBadges()) {
            if (checkBadge(context, badge.getType())){
                if (badgeProfile == null)
                    badgeProfile = badge;
            }
        }
        // A positive lastEarnedType that matches a known badge takes priority over anything found
        // in this pass, and is returned without being cleared.
        if (lastEarnedType > 0) {
            BadgeProfile badgeProfile1 = BadgeProfileManager.getInstance().getBadge(lastEarnedType);
            if (badgeProfile1 != null){
                BadgeProfileManager.getInstance().getBadge(lastEarnedType).setEarnedBadge();
                return lastEarnedType;
            }
        }
        // Cleared both when it was 0 and when it named an unknown badge. The next call then starts
        // fresh.
        lastEarnedType = 0;
        if (badgeProfile != null){
            // The badge is marked earned again on the profile before its type is returned, so a
            // caller that passes the type to showBadgeActivity finds it earned.
            badgeProfile.setEarnedBadge();
            return badgeProfile.getType() ;
        }
        // -1 means no check returned true in this pass and there was no pending lastEarnedType.
        return -1;
    }
    /**
     * Opens the badge screen only for a known badge that is already earned, and only while
     * suppressBadgeDialog is false. In any other case the call does nothing.
     */
    public final void showBadgeActivity(Context context, int badgeType) {
        BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadge(badgeType);
        if (badgeProfile != null){
            if (badgeProfile.isEarned() && !suppressBadgeDialog) {
                Intent intent = new Intent(context,
                        ProfileBadgesActivity.class);
                // The receiving activity reads the badge type under the "BADGES_TYPE" key.
                intent.putExtra("BADGES_TYPE", badgeType);
                context.startActivity(intent);
            }
        }
    }
    /**
     * Sets the badge's preference flag, which makes every later check skip it, and marks its
     * in-memory profile earned. Both steps are skipped when no enum matches the type.
     */
    private void awardBadge(int badgeType){
        BadgeProfileEnum badgeEnum;
        badgeEnum = BadgeProfileManager.getInstance().getBadgeProfileEnum(badgeType);
        if (badgeEnum != null){
            editor.putBoolean(badgeEnum.PREF_NAME,true).apply();
            // The profile is fetched again by type and marked earned, so a later getBadge in
            // checkAndAwardBadges or showBadgeActivity sees it as earned.
            BadgeProfileManager.getInstance().getBadge(badgeType).setEarnedBadge();
        }
    }
    /**
     * Sets the streak to 1 and stores the current time, so today counts as day one of a new
     * streak.
     */
    private void resetStreak(){
        Calendar date = Calendar.getInstance(Locale.US);
        long ms = date.getTimeInMillis();
        editor.putInt(PreferenceConstant.badgeAppLaunchesInRowCount,1).putLong(PreferenceConstant.badgeAppLaunchesLastTs,ms).apply();
    }
    /**
     * Keeps a count of consecutive calendar days with a launch, and the time of the last one. The
     * next day adds 1, the same day only refreshes the timestamp, and a gap restarts the count at
     * 1.
     */
    private void updateDailyStreak(){
        Calendar date = Calendar.getInstance(Locale.US);
        long todayLongDate = date.getTimeInMillis();
        // 0 is the default when no timestamp has ever been stored.
        long yesterdayLongDate = prefs.getLong(PreferenceConstant.badgeAppLaunchesLastTs, 0);

        // Any value below 1 is treated as no earlier launch.
        if (yesterdayLongDate < 1) {
            //no previous login stored
            resetStreak();
        }
        else{
            Calendar dateYesterday = Calendar.getInstance(Locale.US);
            dateYesterday.setTimeInMillis(yesterdayLongDate);
            // The year difference and the day-of-year difference are compared separately, so the
            // day difference alone is only meaningful within one year.
            int year = date.get(Calendar.YEAR) - dateYesterday.get(Calendar.YEAR);
            int day =  date.get(Calendar.DAY_OF_YEAR) - dateYesterday.get(Calendar.DAY_OF_YEAR);
            if (year == 0){
                // Next calendar day in the same year. For example, day 100 to day 101 with a
                // stored count of 5 stores 6.
                if (day == 1){
                    int currentCount = prefs.getInt(PreferenceConstant.badgeAppLaunchesInRowCount, 1);
                    editor.putInt(PreferenceConstant.badgeAppLaunchesInRowCount, ++currentCount).putLong(PreferenceConstant.badgeAppLaunchesLastTs, todayLongDate).apply();
                }
                else if (day == 0){
                    // A second launch on the same day keeps the count unchanged and only moves the
                    // timestamp forward.
                    editor.putLong(PreferenceConstant.badgeAppLaunchesLastTs, todayLongDate).apply();
                }
                else{
                    // Covers gaps of 2 or more days and also negative differences, such as a clock
                    // moved backwards; all restart at 1.
                    resetStreak();
                }
            }
            else if (year == 1){
                //if it is first day of year
                if (date.get(Calendar.DAY_OF_YEAR) == date.getActualMinimum(Calendar.DAY_OF_YEAR) && dateYesterday.get(Calendar.DAY_OF_YEAR) == dateYesterday.getActualMaximum(Calendar.DAY_OF_YEAR)){
                    // Reached only when the last launch was on the final day of its year (365 or
                    // 366) and today is day 1 of the next year, for example 31 December to 1
                    // January. The streak then continues as on any other next day.
                    int currentCount = prefs.getInt(PreferenceConstant.badgeAppLaunchesInRowCount, 1);
                    editor.putInt(PreferenceConstant.badgeAppLaunchesInRowCount, ++currentCount).putLong(PreferenceConstant.badgeAppLaunchesLastTs, todayLongDate).apply();

                }
                else{
                    // Any other pair of days across the year boundary is a gap, for example 30
                    // December to 1 January, and restarts the streak.
                    resetStreak();
                }

            }
            else {
                // A year difference other than 0 or 1, including a negative one, always restarts
                // the streak.
                resetStreak();

            }

        }
    }

    /**
     * Adds one to the counter that the case 11 branch of checkBadge reads. The value is read and
     * rewritten without locking, so calls that overlap can share the same starting count.
     */
    public final void incrementOutgoingCount(){
        int currentCount = prefs.getInt(PreferenceConstant.badgeUserLikeCount, 0);
        editor.putInt(PreferenceConstant.badgeUserLikeCount, ++currentCount).apply();
    }
}
