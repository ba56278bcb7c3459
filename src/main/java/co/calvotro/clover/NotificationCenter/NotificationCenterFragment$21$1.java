/*
 * Handles the parsed JSON of one further page of activity. On success it stores the timestamp and
 * last-page flag and appends valid results whose stream_id is not yet in activityItems. On tab 2
 * it also hides the paging progress bar and notifies only the inserted range. On error 2102 it
 * retries the same pageUrl through NotificationCenterFragment$21$1$1 while sortOrder is below 10.
 * Other errors end paging, stop activity polling and show the error on tab 2.
 */
package co.calvotro.clover.NotificationCenter;

import android.os.Handler;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.StreamObject;
import co.calvotro.clover.NotificationCenter.Stream.StreamAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationCenterFragment$21$1 implements ApiResponseCallback {
    final NotificationCenterFragment$21 outer;

    NotificationCenterFragment$21$1(NotificationCenterFragment$21 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        NotificationCenterFragment.endActivityPagingLoad(this.outer.fragment);
        if (this.outer.fragment.isTabSelected(2)) {
            // The paging progress bar is removed from the layout, not just hidden.
            this.outer.fragment.pagingProgressBar.setVisibility(View.GONE);
        }
        long currentTime = System.currentTimeMillis() / 1000;
        if (!jsonObject.isNull("ts")) {
            currentTime = NotificationCenterFragment.parseTimestamp(jsonObject.opt("ts"));
        }
        this.outer.fragment.activityAdapter.lastTimestamp = currentTime;
        if (!jsonObject.isNull("is_last_page")) {
            this.outer.fragment.activityLastPage = NotificationCenterFragment.parseIntValue(jsonObject.opt("is_last_page")) == 1;
        }
        // oldCount marks where the appended items start, for the range notification below.
        int oldCount = this.outer.fragment.activityItems.size();
        JSONArray results = jsonObject.optJSONArray("results");
        if (results != null) {
            int length = results.length();
            for (int i = 0; i < length; i++) {
                StreamObject streamObject = new StreamObject(results.optJSONObject(i));
                if (streamObject.isDataValid()) {
                    // Each result is checked against the whole current list, including items added
                    // earlier in this loop, so a repeated stream_id adds nothing.
                    boolean insertItem = true;
                    String dataStreamId = streamObject.getStream_id();
                    int j = 0;
                    int sz = this.outer.fragment.activityItems.size();
                    while (j < sz) {
                        if (dataStreamId.equals(((StreamObject) this.outer.fragment.activityItems.get(j)).getStream_id())) {
                            insertItem = false;
                            break;
                        } else {
                            j++;
                        }
                    }
                    if (insertItem) {
                        this.outer.fragment.activityItems.add(streamObject);
                    }
                }
            }
        }
        if (this.outer.fragment.isTabSelected(2)) {
            if (this.outer.fragment.notificationRecycler.getAdapter() instanceof StreamAdapter) {
                // With 20 items before and 5 new unique results, this gives
                // notifyItemRangeInserted(20, 5). If all results were duplicates, nothing is
                // notified.
                int itemsAdded = this.outer.fragment.activityItems.size() - oldCount;
                if (itemsAdded > 0) {
                    this.outer.fragment.activityAdapter.notifyItemRangeInserted(oldCount, itemsAdded);
                }
            } else {
                // When another adapter is attached, none of these rows are on screen, so the whole
                // list is bound instead of a range insert.
                this.outer.fragment.notificationRecycler.setAdapter(this.outer.fragment.activityAdapter);
                this.outer.fragment.activityAdapter.notifyDataSetChanged();
            }
            NotificationCenterFragment.setPagingVisible(this.outer.fragment, this.outer.fragment.activityLastPage);
        }
    }

    @Override
    public void onError(Object request, int error_code, String server_error) {
        // This uses the same 2102 limit and sortOrder counter as the full-load and top-refresh
        // callbacks.
        if (error_code != 2102 || this.outer.fragment.sortOrder >= 10) {
            NotificationCenterFragment.endActivityPagingLoad(this.outer.fragment);
            NotificationCenterFragment.resetRefreshing(this.outer.fragment);
            if (this.outer.fragment.activityPollActive) {
                this.outer.fragment.activityPollActive = false;
                this.outer.fragment.activityHandler.removeCallbacksAndMessages(null);
            }
            if (this.outer.fragment.isTabSelected(2)) {
                this.outer.fragment.pagingProgressBar.setVisibility(View.GONE);
                NotificationCenterFragment.handleLoadError(this.outer.fragment, error_code, server_error);
                return;
            }
            return;
        }
        // The delay grows linearly, as 500 ms times sortOrder after the increment.
        this.outer.fragment.sortOrder++;
        new Handler().postDelayed(new NotificationCenterFragment$21$1$1(this), 500L * this.outer.fragment.sortOrder);
    }
}
