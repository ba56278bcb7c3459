/*
 * Adds an earned flag and two image names derived from Badge's type. Constructors set isEarned
 * first (from a non-zero timestamp in the two-argument form), then derive url from type and
 * isEarned and urlBackground from type alone. setEarnedBadge marks the badge earned now and
 * re-derives url only. Types 1 to 12 and 14 to 17 have names; any other type, including 13, gets
 * empty names, and getDrawableResId falls back to a placeholder drawable.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.R;

public class BadgeProfile extends Badge {
    /**
     * Must be assigned before setUrl runs, because setUrl picks the earned or unearned name from
     * it.
     */
    private boolean isEarned  = false;
    private String url = "";
    private String urlBackground = "";


    /**
     * Leaves type at -1, so both image names stay empty; because it is private, only this class
     * can create such an instance.
     */
    private BadgeProfile(){
        super();
        isEarned  = false;
        url = "";
        urlBackground = "";
    }
    /**
     * Timestamp stays 0, so the badge is unearned and url gets the "unearned_" name for the type.
     */
    public BadgeProfile(int type) {
        super(type);
        isEarned  = false;
        setUrl();
        setUrlBackground();
    }

    public BadgeProfile(int type, long ts) {
        super(type, ts);
        // Any non-zero timestamp, even a negative one, counts as earned: (7, 1234) gives url
        // "earned_badge_img_adventurous", while (7, 0) gives "unearned_badge_img_adventurous".
        isEarned  = ts==0 ? false : true;
        setUrl();
        setUrlBackground();
    }

    public void setEarnedBadge(){
        // Seconds, not milliseconds, so the value matches the timestamps parsed from the badge
        // string and compared when sorting.
        ts_earned = System.currentTimeMillis() / 1000L;
        isEarned  = true;
        // urlBackground is not refreshed because it doesn't depend on the earned state.
        setUrl();
    }

    public boolean isEarned(){
        return isEarned;
    }

    public String getUrl(){ return url; }

    public String getUrlBackground() { return urlBackground;  }

    /**
     * Both branches cover the same type numbers and differ only in the "earned_" or "unearned_"
     * prefix; the result is correct only if isEarned was set before the call.
     */
    private void setUrl(){

        if (isEarned) {
            switch (type) {
                case 1:
                    url = "earned_badge_img_celebrity";
                    break;
                case 2:
                    url = "earned_badge_img_desirable";
                    break;
                case 3:
                    url = "earned_badge_img_irresistible";
                    break;
                case 4:
                    url = "earned_badge_img_legendary";
                    break;
                case 5:
                    url = "earned_badge_img_charmer";
                    break;
                case 6:
                    url = "earned_badge_img_comedian";
                    break;
                case 7:
                    url = "earned_badge_img_adventurous";
                    break;
                case 8:
                    url = "earned_badge_img_dedicated";
                    break;
                case 9:
                    url = "earned_badge_img_guru";
                    break;
                case 10:
                    url = "earned_badge_img_matchmaker";
                    break;
                case 11:
                    url = "earned_badge_img_outgoing";
                    break;
                case 12:
                    url = "earned_badge_img_socialite";
                    break;
                // The numbering skips 13, so a type of 13 reaches default and gets an empty url.
                case 14:
                    url = "earned_badge_img_nightowl";
                    break;
                case 15:
                    url = "earned_badge_img_earlybird";
                    break;
                case 16:
                    url = "earned_badge_img_perfectionist";
                    break;
                case 17:
                    url = "earned_badge_img_openbook";
                    break;

                default:
                    url = "";
                    break;
            }
        }
        else{
            switch (type) {
                case 1:
                    url = "unearned_badge_img_celebrity";
                    break;
                case 2:
                    url = "unearned_badge_img_desirable";
                    break;
                case 3:
                    url = "unearned_badge_img_irresistible";
                    break;
                case 4:
                    url = "unearned_badge_img_legendary";
                    break;
                case 5:
                    url = "unearned_badge_img_charmer";
                    break;
                case 6:
                    url = "unearned_badge_img_comedian";
                    break;
                case 7:
                    url = "unearned_badge_img_adventurous";
                    break;
                case 8:
                    url = "unearned_badge_img_dedicated";
                    break;
                case 9:
                    url = "unearned_badge_img_guru";
                    break;
                case 10:
                    url = "unearned_badge_img_matchmaker";
                    break;
                case 11:
                    url = "unearned_badge_img_outgoing";
                    break;
                case 12:
                    url = "unearned_badge_img_socialite";
                    break;
                case 14:
                    url = "unearned_badge_img_nightowl";
                    break;
                case 15:
                    url = "unearned_badge_img_earlybird";
                    break;
                case 16:
                    url = "unearned_badge_img_perfectionist";
                    break;
                case 17:
                    url = "unearned_badge_img_openbook";
                    break;
                default:
                    url = "";
                    break;
            }
        }
    }


    /**
     * Depends on type only, so constructors set it once and nothing recomputes it.
     */
    private void setUrlBackground() {
        switch (type) {
            case 1:
                urlBackground = "profile_badge_img_celebrity";
                break;
            case 2:
                urlBackground = "profile_badge_img_desirable";
                break;
            case 3:
                urlBackground = "profile_badge_img_irresistible";
                break;
            case 4:
                urlBackground = "profile_badge_img_legendary";
                break;
            case 5:
                urlBackground = "profile_badge_img_charmer";
                break;
            case 6:
                urlBackground = "profile_badge_img_comedian";
                break;
            case 7:
                urlBackground = "profile_badge_img_adventurous";
                break;
            case 8:
                urlBackground = "profile_badge_img_dedicated";
                break;
            case 9:
                urlBackground = "profile_badge_img_guru";
                break;
            case 10:
                urlBackground = "profile_badge_img_matchmaker";
                break;
            case 11:
                urlBackground = "profile_badge_img_outgoing";
                break;
            case 12:
                urlBackground = "profile_badge_img_socialite";
                break;
            case 14:
                urlBackground = "profile_badge_img_nightowl";
                break;
            case 15:
                urlBackground = "profile_badge_img_earlybird";
                break;
            case 16:
                urlBackground = "profile_badge_img_perfectionist";
                break;
            case 17:
                urlBackground = "profile_badge_img_openbook";
                break;
            default:
                urlBackground = "";
                break;
        }
    }

    /**
     * Computed from type on each call, whatever the earned state. Unknown types, including 13 and
     * the default -1, get R.drawable.clover_white_photo_holder rather than the initial 0.
     */
    public int getDrawableResId(){
        int resId = 0;
        switch (type){
            case 1:
                resId = R.drawable.modal_badge_celebrity;
                break;
            case 2:
                resId = R.drawable.modal_badge_desirable;
                break;
            case 3:
                resId = R.drawable.modal_badge_irresistible;
                break;
            case 4:
                resId = R.drawable.modal_badge_legendary;
                break;
            case 5:
                resId = R.drawable.modal_badge_charmer;
                break;
            case 6:
                resId = R.drawable.modal_badge_comedian;
                break;
            case 7:
                resId = R.drawable.modal_badge_adventurous;
                break;
            case 8:
                resId = R.drawable.modal_badge_dedicated;
                break;
            case 9:
                resId = R.drawable.modal_badge_guru;
                break;
            case 10:
                resId = R.drawable.modal_badge_matchmaker;
                break;
            case 11:
                resId = R.drawable.modal_badge_outgoing;
                break;
            case 12:
                resId = R.drawable.modal_badge_socialite;
                break;
            case 14:
                resId = R.drawable.modal_badge_nightowl;
                break;
            case 15:
                resId = R.drawable.modal_badge_earlybird;
                break;
            case 16:
                resId = R.drawable.modal_badge_perfectionist;
                break;
            case 17:
                resId = R.drawable.modal_badge_openbook;
                break;
            default:
                resId = R.drawable.clover_white_photo_holder;
                break;
        }
        return resId;
    }
}
