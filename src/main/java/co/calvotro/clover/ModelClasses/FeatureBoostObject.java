package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * The "boost_info" part of a feature reply: how many boosts the user still holds.
 */
public class FeatureBoostObject {
    private int balance = 0;

    /**
     * A null or empty object leaves the balance at 0.
     */
    public FeatureBoostObject(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            // A missing, JSON null or non-numeric balance reads as 0.
            if (!jsonObject.isNull("balance"))
                balance = jsonObject.optInt("balance");
        }
    }

    public int getBalance() {
        return balance;
    }
}
