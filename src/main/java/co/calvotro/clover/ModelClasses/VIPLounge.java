package co.calvotro.clover.ModelClasses;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's state in the live stream VIP lounge: VIP level, points and amount spent, whether the
 * user is on the ladder, the lounge access code switch, and the badge levels of the ladder. It
 * starts empty and is filled by update() from the lounge reply.
 */
public class VIPLounge {
    /**
     * Public and mutable. update clears and refills this same list, so a caller holding it sees
     * the new levels.
     */
    public ArrayList<BadgeLevel> badgeLevels = new ArrayList<>();

    private String lounge_id = "";
    private int is_vip = 0;
    private int vip_level = 0;
    private int points = 0;
    private double amount = 0;
    private String date_text = "";
    private int on_ladder = 0;
    private int access_code_enabled = 0;

    public VIPLounge() {
    }

    /**
     * Overwrites only the keys that are present and not JSON null; a null reply changes nothing.
     * A "badge_levels" array replaces the badge list.
     */
    public void update(JSONObject jsonObject) {
        // An empty object is treated like null, so no field is reset to its default.
        if (jsonObject == null || jsonObject.length() == 0) {
            return;
        }
        if (!jsonObject.isNull("lounge_id")) lounge_id = jsonObject.optString("lounge_id");
        if (!jsonObject.isNull("is_vip")) is_vip = jsonObject.optInt("is_vip");
        if (!jsonObject.isNull("vip_level")) vip_level = jsonObject.optInt("vip_level");
        if (!jsonObject.isNull("points")) points = jsonObject.optInt("points");
        // The 0 fallback also covers a non-numeric amount.
        if (!jsonObject.isNull("amount")) amount = jsonObject.optDouble("amount", 0);
        if (!jsonObject.isNull("date_text")) date_text = jsonObject.optString("date_text");
        if (!jsonObject.isNull("on_ladder")) on_ladder = jsonObject.optInt("on_ladder");
        if (!jsonObject.isNull("access_code_enabled")) access_code_enabled = jsonObject.optInt("access_code_enabled");
        // A missing or non-array "badge_levels" keeps the old list; an empty array clears it.
        JSONArray levels = jsonObject.optJSONArray("badge_levels");
        if (levels != null) {
            badgeLevels.clear();
            for (int i = 0; i < levels.length(); i++) {
                JSONObject level = levels.optJSONObject(i);
                // Entries that are not objects are skipped. A missing level or pages reads as 0,
                // and a missing label as an empty string.
                if (level != null) {
                    badgeLevels.add(new BadgeLevel(level.optInt("level"), level.optString("label"),
                            level.optInt("pages")));
                }
            }
        }
    }

    public String loungeId() {
        return lounge_id;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * 1 black, 2 gold, 3 silver, 4 bronze; 0 when not VIP.
     */
    public int vipLevel() {
        return vip_level;
    }

    public int points() {
        return points;
    }

    public double amount() {
        return amount;
    }

    public String dateText() {
        return date_text;
    }

    public boolean isOnLadder() {
        return on_ladder == 1;
    }

    public boolean isAccessCodeEnabled() {
        return access_code_enabled == 1;
    }
}
