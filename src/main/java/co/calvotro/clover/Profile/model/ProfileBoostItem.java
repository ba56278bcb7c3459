package co.calvotro.clover.Profile.model;

import org.json.JSONObject;

/**
 * A profile boost product sold in the store (SKU, title, subtitle, duration), parsed from one item
 * of the server's boost list.
 */
public class ProfileBoostItem {
    private String sku = "";
    private String title = "";
    private String subtitle = "";
    private int duration;

    public ProfileBoostItem(JSONObject jsonObject) {
        // A null or empty object leaves every string empty and duration 0, so subtitleFlag() is
        // false.
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }
        // Missing keys fall back to empty strings, never null.
        sku = jsonObject.optString("sku", "");
        title = jsonObject.optString("title", "");
        subtitle = jsonObject.optString("subtitle", "");
        // A missing or non-numeric duration reads as 0.
        duration = jsonObject.optInt("duration");
    }

    public String getSku() {
        return sku;
    }

    /**
     * The billing product id is the SKU.
     */
    public String getProductId() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * True for an item the store can sell (one with a SKU).
     */
    public boolean subtitleFlag() {
        return !sku.isEmpty();
    }
}
