/*
 * Builds a promotion card from a JSON payload, on top of defaults chosen from the current
 * session's gender and orientation. The private constructor fills default texts, list position 20,
 * a 599-second timer and, for two gender and orientation groups, a title and image URL under
 * Config.BASE_URL. The public constructor runs it first, then overwrites each field the JSON
 * supplies, keeping the default for most null, blank or out-of-range values. isDataValid then
 * decides whether the card can be used. After construction, only position and timer seconds can
 * change, through setters.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

public class DiscoverPromotion {

    /**
     * Any category outside the two known codes collapses to this value, which makes isDataValid
     * return false.
     */
    private final int TYPE_UNKNOWN = -1;

    /**
     * Category codes from the "category" field: 0 is tested by isCategoryFreeTrial and 1 by
     * isCategorySubscription.
     */
    private final int TYPE_FT  = 0;
    private final int TYPE_SUB = 1;


    private String tracking_id;
    private String campaign_id;
    /**
     * Zero-based index in the list where the card is placed.
     */
    private int position;
    private String media_uri;
    private String timer_text;
    /**
     * Countdown length in seconds; the constructors keep it at zero or above.
     */
    private int timer_seconds;
    private String title_text;
    private String description_text;
    private String start_button_text;
    private String cancel_button_text;
    private String subscription_item_id;
    private String media_url;
    private int category;


    /**
     * Sets defaults only. If the session matches neither gender and orientation branch,
     * title_text, media_uri and media_url stay null unless the JSON supplies them.
     */
    private DiscoverPromotion() {
        tracking_id         = "";
        campaign_id         = "";

        position            = 20;
        timer_text          = "LIMITED TIME OFFER!";
        // 10 * 60 - 1 = 599 seconds, one second short of ten minutes.
        timer_seconds       = 10 * 60 - 1;
        description_text    = "FREE for 7 days!";
        start_button_text   = "Start Now";
        cancel_button_text  = "NO THANKS";
        subscription_item_id = "";

        // A male who is straight or bisexual, or a female who is gay, gets the chat offer with
        // female.jpg. The opposite group below gets the filters offer with male.jpg.
        if ((SessionHelper.isMale() && (SessionHelper.isStraight() || SessionHelper.isBisexual())) ||
                (SessionHelper.isFemale() && SessionHelper.isGay())) {

            title_text  = "Get Unlimited Chat";
            media_uri   = "female.jpg";
            // The URL is the base URL plus the fixed path and the file name, for example BASE_URL
            // + "/v2/photo/fixed/female.jpg".
            media_url   = Config.BASE_URL +"/v2/photo/fixed/"+media_uri;

        } else if ((SessionHelper.isFemale() && (SessionHelper.isStraight() || SessionHelper.isBisexual())) ||
                (SessionHelper.isMale() && SessionHelper.isGay())) {

            title_text  = "Get Advanced Filters";
            media_uri   = "male.jpg";
            media_url   = Config.BASE_URL +"/v2/photo/fixed/"+media_uri;

        }

        // Starts unknown, so the card is invalid unless the JSON supplies category 0 or 1.
        category            = TYPE_UNKNOWN;
    }


    public DiscoverPromotion(JSONObject data) {
        // The defaults must be in place before the JSON overrides, because every override below is
        // optional.
        this();

        // A null or empty object leaves every default in place.
        if (data != null && data.length() > 0) {

            // isNull is true for a missing key and for JSON null. The ids are taken even when
            // blank, and isDataValid rejects blank ones later.
            if (!data.isNull("tracking_id")) {
                tracking_id = data.optString("tracking_id");
            }

            if (!data.isNull("campaign_id")) {
                campaign_id = data.optString("campaign_id");
            }


            // The “position” to show the promotion on the list.
            // If the resulting index is negative, default to 20.
            if (!data.isNull("position")) {
                // Example: "position": 3 becomes index 2. A value of 0 becomes -1, which falls
                // back to 20.
                position = Utilities.toInt(data.opt("position"));

                position = position - 1;        // To convert to a zero-based index

                if (position < 0) {
                    position = 20;
                }
            }


            if (!data.isNull("timer_text")) {
                // Whitespace-only text is ignored, so "  " keeps "LIMITED TIME OFFER!".
                String tmp = data.optString("timer_text");

                if (tmp != null && !tmp.trim().isEmpty()) {
                    timer_text = tmp;
                }
            }


            if (!data.isNull("timer_seconds")) {
                // A negative value resets to 599; zero is kept.
                timer_seconds = Utilities.toInt(data.opt("timer_seconds"));

                if (timer_seconds < 0) {
                    timer_seconds = 10 * 60 - 1;
                }
            }


            // This can also give a title to a session that matched neither default branch.
            if (!data.isNull("title_text")) {
                String tmp = data.optString("title_text");

                if (tmp != null && !tmp.trim().isEmpty()) {
                    title_text = tmp;
                }
            }


            if (!data.isNull("description_text")) {
                String tmp = data.optString("description_text");

                if (tmp != null && !tmp.trim().isEmpty()) {
                    description_text = tmp;
                }
            }


            if (!data.isNull("start_button_text")) {
                String tmp = data.optString("start_button_text");

                if (tmp != null && !tmp.trim().isEmpty()) {
                    start_button_text = tmp;
                }
            }


            if (!data.isNull("cancel_button_text")) {
                String tmp = data.optString("cancel_button_text");

                if (tmp != null && !tmp.trim().isEmpty()) {
                    cancel_button_text = tmp;
                }
            }


            if (!data.isNull("subscription_item_id")) {
                // Taken as-is, even when blank. isDataValid requires a non-blank value only for
                // free trials.
                subscription_item_id = data.optString("subscription_item_id");
            }


            // The “media_url” points to the image shown for the promotion. If the field is
            // not provided or blank, the default image chosen from the user's session stays.
            if (!data.isNull("media_url")) {
                String tmp = data.optString("media_url");

                if (tmp != null && !tmp.trim().isEmpty()) {
                    // Only the URL is replaced. media_uri keeps the file name chosen from the
                    // session.
                    media_url = tmp;
                }
            }


            if (!data.isNull("category")) {
                // Example: 2 is neither 0 nor 1, so it becomes -1.
                category = Utilities.toInt(data.opt("category"));


                if (category != TYPE_FT && category != TYPE_SUB) {
                    category = TYPE_UNKNOWN;
                }
            }
        }
    }


    /**
     * Setters skip the constructor's range checks, so negative values are stored unchanged.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimer_seconds(int timer_seconds) {
        this.timer_seconds = timer_seconds;
    }


    public String getTracking_id() {
        return tracking_id;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The bare file name from the session defaults, not the full URL.
     */
    public String getMedia_uri() {
        return media_uri;
    }

    public String getTimer_text() {
        return timer_text;
    }

    public int getTimer_seconds() {
        return timer_seconds;
    }

    public String getTitle_text() {
        return title_text;
    }

    public String getDescription_text() {
        return description_text;
    }

    public String getStart_button_text() {
        return start_button_text;
    }

    public String getCancel_button_text() {
        return cancel_button_text;
    }

    public String getSubscription_item_id() {
        return subscription_item_id;
    }

    public String getMedia_url() {
        return media_url;
    }

    public int getCategory() {
        return category;
    }


    public boolean isCategoryFreeTrial() {
        return category == TYPE_FT;
    }


    public boolean isCategorySubscription() {
        return category == TYPE_SUB;
    }


    /**
     * Example: tracking "t", campaign "c", category 0 and a blank subscription id gives false. The
     * same data with category 1 gives true.
     */
    public boolean isDataValid() {
        boolean valid           = (tracking_id != null && !tracking_id.trim().isEmpty()) &&
                                  (campaign_id != null && !campaign_id.trim().isEmpty()) &&
                                  (category == TYPE_FT || category == TYPE_SUB);

        if (isCategoryFreeTrial()) {
            valid               = valid && subscription_item_id != null && !subscription_item_id.trim().isEmpty();
        }

        return valid;
    }
}
