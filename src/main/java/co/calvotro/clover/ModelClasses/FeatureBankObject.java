package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * The "bank_info" part of a feature reply: whether the user may still take the free trial.
 */
public class FeatureBankObject {
    private int free_trial = 0;

    /**
     * A null or empty object leaves free_trial at 0 (no trial).
     */
    public FeatureBankObject(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            // A missing or JSON null value keeps 0, so no trial is offered unless the reply says
            // so.
            if (!jsonObject.isNull("free_trial"))
                free_trial = jsonObject.optInt("free_trial");
        }
    }

    /**
     * Only the exact value 1 counts as true.
     */
    public boolean isFree_trial() {
        return free_trial == 1;
    }
}
