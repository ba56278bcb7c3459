/*
 * Handles the parsed JSON of a poll for new activity at the top of the list. On success it stores
 * the timestamp and inserts each valid result above the existing items, in response order and
 * without a stream_id check. It then resets the recycler and rebinds the list on tab 2. On error
 * 2102 it retries through NotificationCenterFragment$22$1$1 while sortOrder is below 10. Other
 * errors end the refresh, stop activity polling and report the error on tab 2.
 */
package co.calvotro.clover.NotificationCenter;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.StreamObject;
import co.calvotro.clover.NotificationCenter.Stream.StreamAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationCenterFragment$22$1 implements ApiResponseCallback {
    final NotificationCenterFragment$22 outer;

    NotificationCenterFragment$22$1(NotificationCenterFragment$22 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        long currentTime = System.currentTimeMillis() / 1000;
        if (!jsonObject.isNull("ts")) {
            currentTime = NotificationCenterFragment.parseTimestamp(jsonObject.opt("ts"));
        }
        this.outer.fragment.activityAdapter.lastTimestamp = currentTime;
        // For example, the list [X,Y] with results [P,Q] becomes [P,Q,X,Y].
        int insertIndex = 0;
        JSONArray results = jsonObject.optJSONArray("results");
        if (results != null) {
            int length = results.length();
            for (int i = 0; i < length; i++) {
                StreamObject streamObject = new StreamObject(results.optJSONObject(i));
                if (streamObject.isDataValid()) {
                    // The emptiness check also sees items inserted earlier in this loop. On an
                    // empty list, only the first valid result keeps a positive other_users_count,
                    // and later ones are set to 0.
                    if (!this.outer.fragment.activityItems.isEmpty()) {
                        if (streamObject.getOther_users_count() > 0) {
                            streamObject.setOther_users_count(0);
                        }
                    }
                    this.outer.fragment.activityItems.add(insertIndex, streamObject);
                    insertIndex++;
                }
            }
        }
        if (this.outer.fragment.isTabSelected(2)) {
            this.outer.fragment.notificationRecycler.resetState();
            if (this.outer.fragment.notificationRecycler.getAdapter() instanceof StreamAdapter) {
                this.outer.fragment.activityAdapter.notifyDataSetChanged();
                return;
            }
            this.outer.fragment.notificationRecycler.setAdapter(this.outer.fragment.activityAdapter);
            this.outer.fragment.activityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Object request, int error_code, String server_error) {
        // Errors are handled as in the full-load callback, with the same sortOrder counter.
        if (error_code != 2102 || this.outer.fragment.sortOrder >= 10) {
            NotificationCenterFragment.endActivityRefresh(this.outer.fragment);
            NotificationCenterFragment.resetRefreshing(this.outer.fragment);
            if (this.outer.fragment.activityPollActive) {
                this.outer.fragment.activityPollActive = false;
                this.outer.fragment.activityHandler.removeCallbacksAndMessages(null);
            }
            if (this.outer.fragment.isTabSelected(2)) {
                NotificationCenterFragment.clearLoadingState(this.outer.fragment);
                NotificationCenterFragment.handleLoadError(this.outer.fragment, error_code, server_error);
                return;
            }
            return;
        }
        // The delay is 500 ms times sortOrder after the increment.
        this.outer.fragment.sortOrder++;
        new Handler().postDelayed(new NotificationCenterFragment$22$1$1(this), 500L * this.outer.fragment.sortOrder);
    }
}
