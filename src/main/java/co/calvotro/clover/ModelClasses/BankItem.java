package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * One purchasable item of a bank (subscription or pack): its store product id, prices and the
 * texts the purchase screens show for it. Unset texts stay "" and unset numbers 0.
 */
public class BankItem {
    private String id = "";
    private String product_id = "";
    private String identifier = "";
    private String header = "";
    private String duration = "";
    private String period = "";
    private String discount = "";
    private String disclaimer = "";
    private String price_text = "";
    private String price_text_v2 = "";
    private String currency_code = "";
    private int months = 0;
    private double price = 0;
    private double monthly_price = 0;
    private double unit_price = 0;
    private int is_v2_sale_item = 0;
    private int special_offer = 0;
    private int fixed_label = 0;

    /**
     * Starts from the defaults and overwrites only the keys that are present and not JSON null. The
     * store product id falls back to the item id when "product_id" is absent.
     */
    public BankItem(JSONObject jsonObject) {
        // A null or empty object keeps every default, so isValid and isDataValid are both false.
        if (jsonObject != null && jsonObject.length() > 0) {
            if (!jsonObject.isNull("id")) id = jsonObject.optString("id");
            // Read after "id" so the fallback sees it: {"id":"gold_1"} gives the product id
            // "gold_1". With neither key the product id is "" and isValid is false.
            product_id = jsonObject.isNull("product_id") ? id : jsonObject.optString("product_id");
            if (!jsonObject.isNull("identifier")) identifier = jsonObject.optString("identifier");
            if (!jsonObject.isNull("header")) header = jsonObject.optString("header");
            if (!jsonObject.isNull("duration")) duration = jsonObject.optString("duration");
            if (!jsonObject.isNull("period")) period = jsonObject.optString("period");
            if (!jsonObject.isNull("discount")) discount = jsonObject.optString("discount");
            if (!jsonObject.isNull("disclaimer")) disclaimer = jsonObject.optString("disclaimer");
            if (!jsonObject.isNull("price_text")) price_text = jsonObject.optString("price_text");
            if (!jsonObject.isNull("price_text_v2")) price_text_v2 = jsonObject.optString("price_text_v2");
            if (!jsonObject.isNull("currency_code")) currency_code = jsonObject.optString("currency_code");
            // optInt and optDouble give 0 for text that is not a number. For example,
            // "price":"abc" leaves 0, and isDataValid is then false.
            if (!jsonObject.isNull("months")) months = jsonObject.optInt("months");
            if (!jsonObject.isNull("price")) price = jsonObject.optDouble("price", 0);
            if (!jsonObject.isNull("monthly_price")) monthly_price = jsonObject.optDouble("monthly_price", 0);
            if (!jsonObject.isNull("unit_price")) unit_price = jsonObject.optDouble("unit_price", 0);
            if (!jsonObject.isNull("is_v2_sale_item")) is_v2_sale_item = jsonObject.optInt("is_v2_sale_item");
            if (!jsonObject.isNull("special_offer")) special_offer = jsonObject.optInt("special_offer");
            if (!jsonObject.isNull("fixed_label")) fixed_label = jsonObject.optInt("fixed_label");
        }
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return product_id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getHeader() {
        return header;
    }

    public String getDuration() {
        return duration;
    }

    public String getPeriod() {
        return period;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getPriceTextV1() {
        return price_text;
    }

    public String getPriceTextV2() {
        return price_text_v2;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getCurrencyCode() {
        return currency_code;
    }

    public int getMonths() {
        return months;
    }

    public double getPrice() {
        return price;
    }

    public double getMonthlyPrice() {
        return monthly_price;
    }

    public double getUnitPrice() {
        return unit_price;
    }

    public int getIs_v2_sale_item() {
        return is_v2_sale_item;
    }

    /**
     * Both offer flags count only at exactly 1.
     */
    public boolean isSpecialOffer() {
        return special_offer == 1;
    }

    public boolean hasFixedLabel() {
        return fixed_label == 1;
    }

    /**
     * An item can be bought only with a non-blank store product id.
     */
    public boolean isValid() {
        // Checks the store product id, while isDataValid and isDataValidV3 check the item id.
        return product_id != null && !product_id.trim().isEmpty();
    }

    /**
     * Pricing versions 1 and 2 also need a positive price to show.
     */
    public boolean isDataValid() {
        // Example: a price of 0, a negative price or no price at all means the item is not shown.
        return id != null && !id.trim().isEmpty() && price > 0;
    }

    /**
     * Pricing version 3 shows the header and duration texts instead of a price text, so it needs
     * those.
     */
    public boolean isDataValidV3() {
        return id != null && !id.trim().isEmpty()
                && header != null && !header.trim().isEmpty()
                && duration != null && !duration.trim().isEmpty();
    }
}
