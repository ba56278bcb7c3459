/*
 * Handles the server's list of boost items for a purchase found earlier and matches that purchase
 * to a listed item so it can be processed. Each successful reply rebuilds the fragment's
 * boostItems list, keeping only items that report valid. If an item id equals the purchase's first
 * product id, processBoostPurchase takes over. Otherwise loading is cleared and the fragment is
 * told either that the boost is checked or that there are no items.
 */
package co.calvotro.clover.NotificationCenter;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONObject;

class BoostItemsAskCallback implements ApiAskCallback {
    final NotificationCenterFragment fragment;
    final Purchase purchase;

    BoostItemsAskCallback(NotificationCenterFragment fragment, Purchase purchase) {
        this.fragment = fragment;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String response) {
        // Replies that arrive after the fragment has detached are dropped without touching its
        // views.
        if (fragment.isAdded()) {
            NotificationCenterFragment.showProgress(fragment);
            ApiResponse.handleContextJsonResponse(fragment.activity, response, new ApiResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    JSONObject jsonResponse = (JSONObject) response;

                    // Cleared first so that an empty or invalid reply leaves no items from an
                    // earlier load.
                    fragment.boostItems.clear();

                    JSONArray itemArray = jsonResponse.optJSONArray("boost_items");
                    if (itemArray != null && itemArray.length() > 0) {
                        JSONObject itemObject;
                        BoostItem boostItem;
                        int size = itemArray.length();
                        for (int i = 0; i < size; i ++) {
                            // optJSONObject returns null for a missing or non-object entry.
                            // BoostItem then judges validity, and invalid items are skipped.
                            itemObject = itemArray.optJSONObject(i);

                            boostItem = new BoostItem(itemObject);
                            if (boostItem.isValid()) {
                                fragment.boostItems.add(boostItem);
                            }
                        }

                        // Example: three entries, one of them invalid, leave two items. If neither
                        // id matches the purchase, the user is treated as checked rather than as
                        // having no items.
                        if (fragment.boostItems.size() > 0) {
                            String itemId;
                            for (BoostItem item : fragment.boostItems) {
                                itemId = item.getId();
                                if (itemId != null) {
                                    if (itemId.equals(purchase.getProducts().get(0))) {
                                        NotificationCenterFragment.processBoostPurchase(fragment, item, purchase);
                                        // Returning skips the loading reset below and leaves it to
                                        // the purchase processing path.
                                        return;
                                    }
                                }
                            }

                            fragment.featureUserLoading = false;
                            fragment.featureProgressBar.setVisibility(View.GONE);
                            NotificationCenterFragment.onBoostChecked(fragment);
                        } else {
                            fragment.featureUserLoading = false;
                            fragment.featureProgressBar.setVisibility(View.GONE);
                            NotificationCenterFragment.onNoBoostItems(fragment);
                        }
                    } else {
                        // A missing or empty boost_items array ends the same way as an array with
                        // no valid items.
                        fragment.featureUserLoading = false;
                        fragment.featureProgressBar.setVisibility(View.GONE);
                        NotificationCenterFragment.onNoBoostItems(fragment);
                    }
                }

                @Override
                public void onError(Object response, int errorCode, String errorMessage) {
                    fragment.featureUserLoading = false;
                    fragment.featureProgressBar.setVisibility(View.GONE);
                    NotificationCenterFragment.showBoostItemsError(fragment, errorCode, errorMessage);
                }
            });
        }
    }
}
