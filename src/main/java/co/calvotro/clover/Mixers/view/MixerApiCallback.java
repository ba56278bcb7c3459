package co.calvotro.clover.Mixers.view;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.Utilities.ApiResponse;

/**
 * Reply to a mixer list request (explore, suggested, attending): the "mixers" array becomes a list
 * of the valid items, or the error code and message are handed on.
 */
abstract class MixerApiCallback implements ApiAskCallback {

    public abstract void onResult(ArrayList<MixerItem> list);

    public abstract void onError(int code, String message);

    @Override
    public void onResponse(String response) {
        ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                ArrayList<MixerItem> list = new ArrayList<>();
                // A missing or non-array "mixers" gives an empty list, which still goes to
                // onResult.
                JSONArray mixers = data.optJSONArray("mixers");
                if (mixers != null) {
                    for (int i = 0; i < mixers.length(); i++) {
                        // Entries failing isDataValid are skipped, so the list can be shorter than
                        // the array and indexes need not match.
                        MixerItem item = new MixerItem(mixers.optJSONObject(i));
                        if (item.isDataValid()) {
                            list.add(item);
                        }
                    }
                }
                MixerApiCallback.this.onResult(list);
            }

            @Override
            public void onError(JSONObject data, int requestCode, String message) {
                // The code and message are passed on as handleResponse gave them; the error body
                // is dropped.
                MixerApiCallback.this.onError(requestCode, message);
            }
        });
    }
}
