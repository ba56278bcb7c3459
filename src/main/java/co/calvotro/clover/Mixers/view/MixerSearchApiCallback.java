package co.calvotro.clover.Mixers.view;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerSearchItem;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Reply to mixer/search: the valid rows of "results", and whether the server holds more (a total
 * of 1000 or more).
 */
abstract class MixerSearchApiCallback implements ApiAskCallback {

    public abstract void onResult(List<MixerSearchItem> list, boolean hasMore);

    public abstract void onError(String error);

    @Override
    public void onResponse(String response) {
        ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                List<MixerSearchItem> list = new ArrayList<>();
                JSONArray results = data.optJSONArray("results");
                if (results != null) {
                    for (int i = 0; i < results.length(); i++) {
                        // Rows failing isDataValid are skipped, so the list can be shorter than
                        // "results".
                        MixerSearchItem item = new MixerSearchItem(results.optJSONObject(i));
                        if (item.isDataValid()) {
                            list.add(item);
                        }
                    }
                }
                // isNull is true for a missing key as well as a JSON null, so either counts as
                // total 0 and hasMore is false.
                int total = data.isNull("total") ? 0 : Utilities.toInt(data.opt("total"));
                // hasMore depends on total alone, not on the list size: total 1000 gives true, 999
                // gives false.
                MixerSearchApiCallback.this.onResult(list, total >= 1000);
            }

            @Override
            public void onError(JSONObject data, int requestCode, String message) {
                // Only the message is handed on; the status code and the error body are dropped.
                MixerSearchApiCallback.this.onError(message);
            }
        });
    }
}
