/*
 * Loads featured users. Once the raw response arrives and the fragment is still attached, it calls
 * startFeatureLoad and parses the JSON. Each valid entry in users is appended to featuredUsers
 * without a duplicate check, and featureAdapter is told about only the appended range.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.FeatureUserObject;
import co.calvotro.clover.Utilities.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationCenterFragment$24 implements ApiAskCallback {
    final NotificationCenterFragment fragment;

    NotificationCenterFragment$24(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        if (this.fragment.isAdded()) {
            NotificationCenterFragment.startFeatureLoad(this.fragment);
            ApiResponse.handleContextJsonResponse(this.fragment.context, result, new ApiResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                    // With 12 users before and 4 valid new ones, this gives
                    // notifyItemRangeInserted(12, 4). Invalid entries are skipped and never
                    // counted.
                    int oldCount = NotificationCenterFragment$24.this.fragment.featuredUsers.size();
                    JSONArray users = jsonObject.optJSONArray("users");
                    if (users != null) {
                        int length = users.length();
                        for (int i = 0; i < length; i++) {
                            FeatureUserObject featureUserObject = new FeatureUserObject(users.optJSONObject(i));
                            if (featureUserObject.isDataValid()) {
                                NotificationCenterFragment$24.this.fragment.featuredUsers.add(featureUserObject);
                            }
                        }
                    }
                    int itemsAdded = NotificationCenterFragment$24.this.fragment.featuredUsers.size() - oldCount;
                    if (itemsAdded > 0) {
                        NotificationCenterFragment$24.this.fragment.featureAdapter.notifyItemRangeInserted(oldCount, itemsAdded);
                    }
                }

                // This callback does nothing on error, so featuredUsers and featureAdapter stay
                // unchanged.
                @Override
                public void onError(Object request, int error_code, String server_error) {
                }
            });
        }
    }
}
