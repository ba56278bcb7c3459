/*
 * Turns the parsed boost info reply into boost and bank model objects stored on the fragment's
 * featureObject. It then decides whether the user already holds boost balance or should be offered
 * a purchase. Error replies are shown as dialogs.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.FeatureBankObject;
import co.calvotro.clover.ModelClasses.FeatureBoostObject;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import org.json.JSONObject;

class BoostInfoResponseCallback implements ApiResponseCallback {
    final BoostInfoAskCallback askCallback;

    BoostInfoResponseCallback(BoostInfoAskCallback askCallback) {
        this.askCallback = askCallback;
    }


    @Override
    public void onSuccess(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        // optJSONObject returns null when the key is absent, so each model constructor gets null
        // in that case.
        FeatureBoostObject boostObject = new FeatureBoostObject(jsonResponse.optJSONObject("boost_info"));
        askCallback.fragment.featureObject.setBoostObject(boostObject);

        FeatureBankObject bankObject = new FeatureBankObject(jsonResponse.optJSONObject("bank_info"));
        askCallback.fragment.featureObject.setBankObject(bankObject);

        // A balance of 1 or more goes straight to the checked state. Zero or below sets
        // featureUserLoading back to true and shows the boost offer.
        if (askCallback.fragment.featureObject.getBoostObject().getBalance() > 0) {
            NotificationCenterFragment.onBoostChecked(askCallback.fragment);
        } else {
            askCallback.fragment.featureUserLoading = true;
            NotificationCenterFragment.showBoostOffer(askCallback.fragment);
        }
    }

    @Override
    public void onError(Object response, int errorCode, String errorMessage) {
        switch (errorCode) {
            // Error code 4025 gets the no-photos dialog driven by NoPhotosDialogCallback. Every
            // other code uses the generic error message dialog.
            case 4025:
                GlobalDialogs.getInstance().showNoPhotosDialog(askCallback.fragment.activity, errorMessage,
                        new NoPhotosDialogCallback(this), null, null);
                break;
            default:
                GlobalDialogs.getInstance().showErrorCodeMessage(askCallback.fragment.activity, errorCode, errorMessage, true);
                break;
        }
    }
}
