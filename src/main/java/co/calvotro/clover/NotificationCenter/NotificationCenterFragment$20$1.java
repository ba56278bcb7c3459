/*
 * Handles the parsed JSON of a full activity load. On success it replaces activityItems with the
 * valid results, skipping any stream_id already in the list. It also stores the timestamp and
 * last-page flag, toggles activityDot and stops a running pull-to-refresh. When tab 2 is selected,
 * it attaches activityAdapter and updates the paging footer. On error 2102 it retries through
 * NotificationCenterFragment$20$1$1 while sortOrder is below 10. Other errors end loading and
 * refreshing, stop activity polling and report the error on tab 2.
 */
package co.calvotro.clover.NotificationCenter;

import android.os.Handler;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.StreamObject;
import co.calvotro.clover.NotificationCenter.Stream.StreamAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationCenterFragment$20$1 implements ApiResponseCallback {
    final NotificationCenterFragment$20 outer;

    NotificationCenterFragment$20$1(NotificationCenterFragment$20 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        NotificationCenterFragment.endActivityLoad(this.outer.fragment);
        // activityRefreshing is cleared on any tab, but the spinner is only told to stop when tab
        // 2 is selected.
        if (this.outer.fragment.activityRefreshing) {
            this.outer.fragment.activityRefreshing = false;
            if (this.outer.fragment.isTabSelected(2)) {
                this.outer.fragment.pullRefreshLayout.setRefreshing(false);
            }
        }
        // A full load discards the previous list, so the results below become the whole list.
        this.outer.fragment.activityItems.clear();
        long currentTime = System.currentTimeMillis() / 1000;
        if (!jsonObject.isNull("ts")) {
            currentTime = NotificationCenterFragment.parseTimestamp(jsonObject.opt("ts"));
        }
        this.outer.fragment.activityAdapter.lastTimestamp = currentTime;
        // activityLastPage keeps its previous value when is_last_page is absent, and only the
        // value 1 marks the last page.
        if (!jsonObject.isNull("is_last_page")) {
            this.outer.fragment.activityLastPage = NotificationCenterFragment.parseIntValue(jsonObject.opt("is_last_page")) == 1;
        }
        if (!jsonObject.isNull("unread")) {
            // Any unread count above zero shows the dot.
            this.outer.fragment.activityDot.setVisibility(NotificationCenterFragment.parseIntValue(jsonObject.opt("unread")) > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        JSONArray results = jsonObject.optJSONArray("results");
        if (results != null) {
            int length = results.length();
            for (int i = 0; i < length; i++) {
                StreamObject streamObject = new StreamObject(results.optJSONObject(i));
                if (streamObject.isDataValid()) {
                    // sz is read again for each result, so duplicates inside one response are
                    // dropped too. Results with stream_ids [a,b,a] give [a,b], keeping the first.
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
        // Off tab 2, only the data, timestamp, flag and dot are updated.
        if (this.outer.fragment.isTabSelected(2)) {
            NotificationCenterFragment.notifyTabChanged(this.outer.fragment, 2);
            if (this.outer.fragment.notificationRecycler.getAdapter() instanceof StreamAdapter) {
                this.outer.fragment.activityAdapter.notifyDataSetChanged();
            } else {
                this.outer.fragment.notificationRecycler.setAdapter(this.outer.fragment.activityAdapter);
                this.outer.fragment.activityAdapter.notifyDataSetChanged();
            }
            NotificationCenterFragment.updateLoadingState(this.outer.fragment);
            NotificationCenterFragment.setPagingVisible(this.outer.fragment, this.outer.fragment.activityLastPage);
        }
    }

    @Override
    public void onError(Object request, int error_code, String server_error) {
        // sortOrder is the same retry counter that the paging and top-refresh callbacks use, so
        // their attempts add up toward the limit of 10.
        if (error_code != 2102 || this.outer.fragment.sortOrder >= 10) {
            NotificationCenterFragment.endActivityLoad(this.outer.fragment);
            if (this.outer.fragment.activityRefreshing) {
                this.outer.fragment.activityRefreshing = false;
                if (this.outer.fragment.isTabSelected(2)) {
                    this.outer.fragment.pullRefreshLayout.setRefreshing(false);
                }
            }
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
        // The delay is 500 ms times sortOrder after the increment: going to 4 gives 2000 ms.
        this.outer.fragment.sortOrder++;
        new Handler().postDelayed(new NotificationCenterFragment$20$1$1(this), 500L * this.outer.fragment.sortOrder);
    }
}
