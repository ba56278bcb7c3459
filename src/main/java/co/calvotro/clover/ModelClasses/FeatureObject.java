package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * The boost and bank state that decide which "feature me" offer is shown. Both parts start empty,
 * so the getters never return null before a reply arrives.
 */
public class FeatureObject {
    private FeatureBoostObject boostObject;
    private FeatureBankObject bankObject;

    public FeatureObject() {
        // Built from empty objects, which gives a balance of 0 and no free trial until a reply
        // replaces them.
        boostObject = new FeatureBoostObject(new JSONObject());
        bankObject = new FeatureBankObject(new JSONObject());
    }

    public FeatureBoostObject getBoostObject() {
        return boostObject;
    }

    /**
     * Accepts null as given, after which the getter can return null. The same holds for
     * setBankObject.
     */
    public void setBoostObject(FeatureBoostObject boostObject) {
        this.boostObject = boostObject;
    }

    public FeatureBankObject getBankObject() {
        return bankObject;
    }

    public void setBankObject(FeatureBankObject bankObject) {
        this.bankObject = bankObject;
    }
}
