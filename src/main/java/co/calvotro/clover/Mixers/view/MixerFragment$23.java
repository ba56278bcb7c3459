/*
 * Response callback for a mixer keyword search. If the fragment is still attached, it hides the
 * spinner and passes the raw body to ApiResponse.handleContextJsonResponse. The success branch
 * rebuilds searchItems from the "results" array and stores a copy in searchCache under the
 * returned keyword. The error branch hands the code and message to showSearchError.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MixerSearchItem;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MixerFragment$23 implements ApiAskCallback {
    final MixerFragment fragment;

    MixerFragment$23(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String body) {
        // A response that arrives after the fragment is detached is dropped, and the spinner is
        // left as it was.
        if (this.fragment.isAdded()) {
            this.fragment.searchProgressBar.setVisibility(8);
            ApiResponse.handleContextJsonResponse(this.fragment.activity, body, new ApiResponseCallback() {
                @Override
                public void onSuccess(Object jBody) {
                    JSONObject body = (JSONObject) jBody;
                    // A missing or null "keyword" stays empty, which matches only an empty search
                    // field.
                    String keyword = "";
                    if (!body.isNull("keyword")) {
                        keyword = body.optString("keyword");
                    }
                    // Ignore results for a keyword that is no longer in the search field
                    if (keyword.equalsIgnoreCase(MixerFragment$23.this.fragment.searchEditText.getText().toString())) {
                        int totalResults = 0;
                        if (!body.isNull("total")) {
                            totalResults = Utilities.toInt(body.opt("total"));
                        }
                        // A total of 1000 or more sets searchHasMore; a missing or null total
                        // counts as 0 and leaves it false.
                        MixerFragment$23.this.fragment.searchHasMore = totalResults >= 1000;
                        MixerFragment$23.this.fragment.searchItems.clear();
                        JSONArray results = body.optJSONArray("results");
                        if (results != null) {
                            int length = results.length();
                            for (int i = 0; i < length; i++) {
                                MixerSearchItem searchItem = new MixerSearchItem(results.optJSONObject(i));
                                // Rows that fail isDataValid are skipped, so the list can be
                                // shorter than the results array.
                                if (searchItem.isDataValid()) {
                                    MixerFragment$23.this.fragment.searchItems.add(searchItem);
                                }
                            }
                        }
                        // The cache gets its own list because the next response clears and refills
                        // searchItems; storing searchItems itself would make this cache entry
                        // change along with it.
                        List<MixerSearchItem> finalItems = new ArrayList<>();
                        finalItems.addAll(MixerFragment$23.this.fragment.searchItems);
                        MixerFragment$23.this.fragment.searchCache.put(keyword, finalItems);
                        MixerFragment$23.this.fragment.searchAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Object jBody, int code, String message) {
                    MixerFragment$23.this.fragment.showSearchError(code, message);
                }
            });
        }
    }
}
