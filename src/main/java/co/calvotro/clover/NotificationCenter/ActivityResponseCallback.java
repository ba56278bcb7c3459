/*
 * Appends one page of Faved You users to the fragment's shared list after a paged request
 * succeeds, and retries or reports failures. The loader supplies the fragment and the page
 * pointer, and on error 2102 an ActivityRetryRunnable re-requests that same pointer. The list and
 * the adapter timestamp are updated whichever tab is showing, but adapter notifications, the
 * progress bar and paging state are changed only while tab 1 is selected.
 */
package co.calvotro.clover.NotificationCenter;

import android.os.Handler;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.NotificationCenter.FavedYou.FavedYouAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class ActivityResponseCallback implements ApiResponseCallback {
    final ActivityLoader loader;

    ActivityResponseCallback(ActivityLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object data) {
        // Get response
        JSONObject json = (JSONObject) data;
        NotificationCenterFragment.stopActivityRefresh(loader.fragment);
        if (loader.fragment.isTabSelected(1)) { // If in this context
            loader.fragment.pagingProgressBar.setVisibility(View.GONE);
        }

        long local = System.currentTimeMillis() / 1000L;
        long timestamp = !json.isNull("ts") ? NotificationCenterFragment.parseTimestamp(json.opt("ts")) : local;
        FavedYouAdapter adapter = loader.fragment.favedYouAdapter;
        adapter.timestamp = timestamp;
        if (adapter.timestamp < 1L) { // Fall back to the current time in seconds
            adapter.timestamp = System.currentTimeMillis() / 1000L;
        }

        if (!json.isNull("is_last_page")) {
            // Only a parsed value of exactly 1 sets the flag and any other number clears it, while
            // a missing key keeps the previous state; the scroll listener checks this flag before
            // paging on.
            loader.fragment.activityPending = NotificationCenterFragment.parseIntValue(json.opt("is_last_page")) == 1;
        }

        // Taken before appending so the new rows can be reported as a range: 20 stored items plus
        // 5 valid users give notifyItemRangeInserted(20, 5).
        int initialCount = loader.fragment.favedYouItems.size();

        // Loop faved you users and add valid items
        JSONArray users = json.optJSONArray("users");
        if (users != null) {
            for (int i = 0, length = users.length(); i < length; i++) {
                JSONObject user = users.optJSONObject(i);
                BaseUser item = new ActivityUser(user);
                // Entries that fail isDataValid are skipped, so loadedCount can be smaller than
                // the array length.
                if (item.isDataValid()) {
                    loader.fragment.favedYouItems.add(item);
                }
            }
        }

        if (loader.fragment.isTabSelected(1)) { // If in this context
            if (loader.fragment.notificationRecycler.getAdapter() instanceof FavedYouAdapter) {
                int loadedCount = loader.fragment.favedYouItems.size() - initialCount;
                if (loadedCount > 0) {
                    // Notify adapter
                    loader.fragment.favedYouAdapter.notifyItemRangeInserted(initialCount, loadedCount);
                }
            } else { // If another adapter is set
                // Replace adapter
                loader.fragment.notificationRecycler.setAdapter(loader.fragment.favedYouAdapter);
                // A full refresh is used because the newly attached adapter has no earlier range
                // to insert into.
                loader.fragment.favedYouAdapter.notifyDataSetChanged();
            }

            // Reset paging state
            NotificationCenterFragment.finishLoading(loader.fragment);
            NotificationCenterFragment.setLastPageState(loader.fragment, loader.fragment.activityPending);
        }
    }

    @Override
    public void onError(Object data, int status, String message) {
        // The offset is checked before it is incremented, so offsets 0 to 9 each allow one more
        // attempt, with delays of 500, 1000, up to 5000 ms.
        if (status == 2102 && loader.fragment.pageOffset < 10) { // Retry error 2102 up to 10 times
            loader.fragment.pageOffset++;

            // Retry load after 500ms with multiplier
            Handler handler = new Handler();
            handler.postDelayed(new ActivityRetryRunnable(ActivityResponseCallback.this),
                    (500 * loader.fragment.pageOffset));
        } else {
            // Any other error, or 2102 after ten attempts, ends paging and stops Faved You polling
            // even when another tab is showing.
            NotificationCenterFragment.resetPagingState(loader.fragment);
            if (loader.fragment.favedYouPolling) { // Cancel pending polling
                loader.fragment.favedYouPolling = false;
                loader.fragment.favedYouPollHandler.removeCallbacksAndMessages(null);
            }

            if (loader.fragment.isTabSelected(1)) { // If in this context
                // Handle error response
                loader.fragment.pagingProgressBar.setVisibility(View.GONE);
                NotificationCenterFragment.handleLoadError(loader.fragment, status, message);
            }
        }
    }
}
