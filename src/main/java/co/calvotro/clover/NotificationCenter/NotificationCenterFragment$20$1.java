package co.calvotro.clover.NotificationCenter;

import android.os.Handler;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.StreamObject;
import co.calvotro.clover.NotificationCenter.Stream.StreamAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationCenterFragment$20$1 implements ApiResponseCallback {
    final NotificationCenterFragment$20 this$1;

    NotificationCenterFragment$20$1(NotificationCenterFragment$20 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Ends the loading state before parsing so a later load is not blocked.
        NotificationCenterFragment.endActivityLoad(this.this$1.this$0);
        if (this.this$1.this$0.activityRefreshing) {
            this.this$1.this$0.activityRefreshing = false;
            if (this.this$1.this$0.isTabSelected(2)) {
                this.this$1.this$0.pullRefreshLayout.setRefreshing(false);
            }
        }
        // A full load replaces the whole list; the paging and top-refresh callbacks append or
        // prepend instead.
        this.this$1.this$0.activityItems.clear();
        long currentTime = System.currentTimeMillis() / 1000;
        if (!jsonObject.isNull("ts")) {
            currentTime = NotificationCenterFragment.parseTimestamp(jsonObject.opt("ts"));
        }
        this.this$1.this$0.activityAdapter.lastTimestamp = currentTime;
        if (!jsonObject.isNull("is_last_page")) {
            // A value of exactly 1 sets the flag; any other number clears it, and a missing key
            // leaves it unchanged.
            this.this$1.this$0.activityLastPage = NotificationCenterFragment.parseIntValue(jsonObject.opt("is_last_page")) == 1;
        }
        if (!jsonObject.isNull("unread")) {
            // Any unread count above zero shows the dot.
            this.this$1.this$0.activityDot.setVisibility(NotificationCenterFragment.parseIntValue(jsonObject.opt("unread")) > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        JSONArray results = jsonObject.optJSONArray("results");
        if (results != null) {
            int length = results.length();
            for (int i = 0; i < length; i++) {
                StreamObject streamObject = new StreamObject(results.optJSONObject(i));
                if (streamObject.isDataValid()) {
                    boolean insertItem = true;
                    String dataStreamId = streamObject.getStream_id();
                    int j = 0;
                    // Only items already in the list are checked, so a duplicate stream id later
                    // in the same response is skipped. The size is read once before the inner loop
                    // because that loop never adds items.
                    int sz = this.this$1.this$0.activityItems.size();
                    while (j < sz) {
                        if (dataStreamId.equals(((StreamObject) this.this$1.this$0.activityItems.get(j)).getStream_id())) {
                            insertItem = false;
                            break;
                        } else {
                            j++;
                        }
                    }
                    if (insertItem) {
                        this.this$1.this$0.activityItems.add(streamObject);
                    }
                }
            }
        }
        if (this.this$1.this$0.isTabSelected(2)) {
            NotificationCenterFragment.notifyTabChanged(this.this$1.this$0, 2);
            if (this.this$1.this$0.notificationRecycler.getAdapter() instanceof StreamAdapter) {
                this.this$1.this$0.activityAdapter.notifyDataSetChanged();
            } else {
                this.this$1.this$0.notificationRecycler.setAdapter(this.this$1.this$0.activityAdapter);
                this.this$1.this$0.activityAdapter.notifyDataSetChanged();
            }
            NotificationCenterFragment.updateLoadingState(this.this$1.this$0);
            // Paging visibility follows the last-page flag, so it is updated only after that flag
            // is parsed.
            NotificationCenterFragment.setPagingVisible(this.this$1.this$0, this.this$1.this$0.activityLastPage);
        }
    }

    @Override
    public void onError(Object request, int error_code, String server_error) {
        // Only error 2102 is retried, at most 10 times. sortOrder serves as the retry counter and
        // is shared with the paging and top-refresh requests.
        if (error_code != 2102 || this.this$1.this$0.sortOrder >= 10) {
            NotificationCenterFragment.endActivityLoad(this.this$1.this$0);
            if (this.this$1.this$0.activityRefreshing) {
                this.this$1.this$0.activityRefreshing = false;
                if (this.this$1.this$0.isTabSelected(2)) {
                    this.this$1.this$0.pullRefreshLayout.setRefreshing(false);
                }
            }
            NotificationCenterFragment.resetRefreshing(this.this$1.this$0);
            if (this.this$1.this$0.activityPollActive) {
                this.this$1.this$0.activityPollActive = false;
                this.this$1.this$0.activityHandler.removeCallbacksAndMessages(null);
            }
            if (this.this$1.this$0.isTabSelected(2)) {
                NotificationCenterFragment.clearLoadingState(this.this$1.this$0);
                NotificationCenterFragment.handleLoadError(this.this$1.this$0, error_code, server_error);
                return;
            }
            return;
        }
        this.this$1.this$0.sortOrder++;
        // Linear backoff: 500 ms times the count, e.g. 1500 ms on the third retry.
        new Handler().postDelayed(new NotificationCenterFragment$20$1$1(this), 500L * this.this$1.this$0.sortOrder);
    }
}
