/*
 * Rebuilds the Faved You list from the first page after a full reload and updates the unread dot.
 * Unlike the paged ActivityResponseCallback, it clears favedYouItems and resets paging before
 * parsing, ends a pending pull-to-refresh, and on error 2102 retries through
 * FavedYouRetryRunnable, which reruns the whole loadFavedYou request. The pageOffset counter and
 * the activityPending flag are shared with the paged path.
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

class FavedYouResponseCallback implements ApiResponseCallback {
    final FavedYouLoader loader;

    FavedYouResponseCallback(FavedYouLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object data) {
        // Parse response
        JSONObject json = (JSONObject) data;
        NotificationCenterFragment.stopRefreshing(loader.owner);
        // The flag is cleared whichever tab is showing, but the spinner is stopped only when tab 1
        // owns the shared pull-refresh layout, since each tab sets it from its own flag when
        // selected.
        if (loader.owner.favedYouRefreshing) { // If refreshing pending
            loader.owner.favedYouRefreshing = false; // Mark reset
            if (loader.owner.isTabSelected(1)) { // If in this context
                loader.owner.pullRefreshLayout.setRefreshing(false);
            }
        }

        // Paging state is reset and the list emptied before parsing, so a reload always starts
        // empty; if the reply has no users array the list stays empty.
        NotificationCenterFragment.resetPagingState(loader.owner);
        loader.owner.favedYouItems.clear();

        long local = System.currentTimeMillis() / 1000L;
        long timestamp = !json.isNull("ts") ? NotificationCenterFragment.parseTimestamp(json.opt("ts")) : local;
        FavedYouAdapter adapter = loader.owner.favedYouAdapter;
        adapter.timestamp = timestamp;
        // A zero or negative timestamp falls back to the current time in seconds, as a missing
        // "ts" does.
        if (adapter.timestamp < 1L) { // Fall back to the current time in seconds
            adapter.timestamp = System.currentTimeMillis() / 1000L;
        }

        if (!json.isNull("is_last_page")) {
            loader.owner.activityPending = NotificationCenterFragment.parseIntValue(json.opt("is_last_page")) == 1;
        }

        if (!json.isNull("unread")) {
            int count = NotificationCenterFragment.parseIntValue(json.opt("unread"));
            // INVISIBLE keeps the dot's space in the layout; a zero or negative count hides it,
            // and a missing key leaves it as it was.
            loader.owner.favedYouDot.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        JSONArray users = json.optJSONArray("users");
        if (users != null) {
            for (int i = 0, length = users.length(); i < length; i++) {
                JSONObject user = users.optJSONObject(i);
                BaseUser item = new ActivityUser(user);
                if (item.isDataValid()) {
                    loader.owner.favedYouItems.add(item);
                }
            }
        }

        if (loader.owner.isTabSelected(1)) { // If in this context
            NotificationCenterFragment.updateTabPosition(loader.owner, 1);

            // A full dataset change is sent in both branches because the list was replaced, not
            // extended.
            if (loader.owner.notificationRecycler.getAdapter() instanceof FavedYouAdapter) {
                loader.owner.favedYouAdapter.notifyDataSetChanged();
            } else {
                loader.owner.notificationRecycler.setAdapter(loader.owner.favedYouAdapter);
                loader.owner.favedYouAdapter.notifyDataSetChanged();
            }

            NotificationCenterFragment.finishLoading(loader.owner);
            NotificationCenterFragment.setLastPageState(loader.owner,
                    loader.owner.activityPending);
        }
    }

    @Override
    public void onError(Object data, int status, String message) {
        // Shares pageOffset with the paged callback; at 500 ms times the new offset, the first
        // retry waits 500 ms and the tenth 5000 ms.
        if (status == 2102 && loader.owner.pageOffset < 10) { // Retry error 2102 up to 10 times
            loader.owner.pageOffset++;

            // Retry load after 500ms with multiplier
            Handler handler = new Handler();
            handler.postDelayed(new FavedYouRetryRunnable(FavedYouResponseCallback.this),
                    (500 * loader.owner.pageOffset));
        } else {
            // On final failure, refresh and paging state are cleared, the spinner stopped and
            // Faved You polling cancelled before reporting, so no later poll fires after the
            // error.
            NotificationCenterFragment.stopRefreshing(loader.owner);
            NotificationCenterFragment.resetPagingState(loader.owner);

            if (loader.owner.favedYouRefreshing) { // If refreshing pending
                loader.owner.favedYouRefreshing = false; // Mark refresh complete
                if (loader.owner.isTabSelected(1)) { // If in this context
                    loader.owner.pullRefreshLayout.setRefreshing(false);
                }
            }

            if (loader.owner.favedYouPolling) { // Cancel pending polling
                loader.owner.favedYouPolling = false;
                loader.owner.favedYouPollHandler.removeCallbacksAndMessages(null);
            }

            if (loader.owner.isTabSelected(1)) { // If in this context
                NotificationCenterFragment.hideFavedYouLoading(loader.owner);
                NotificationCenterFragment.handleLoadError(loader.owner, status, message);
            }
        }
    }
}
