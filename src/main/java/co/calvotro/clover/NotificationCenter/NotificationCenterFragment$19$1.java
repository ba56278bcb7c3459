/*
 * Handles the parsed JSON of a favedYou poll response. On success it stores the server timestamp
 * on favedYouAdapter, toggles favedYouDot from the unread count, merges the returned users to the
 * top of favedYouItems and redraws the list when tab 1 is selected. On error 2102 it schedules
 * NotificationCenterFragment$19$1$1 with a delay that grows with pageOffset. Any other error, or
 * pageOffset reaching 10, stops the favedYou poll and reports the error.
 */
package co.calvotro.clover.NotificationCenter;

import android.os.Handler;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.FavedYou.FavedYouAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationCenterFragment$19$1 implements ApiResponseCallback {
    final NotificationCenterFragment$19 outer;

    NotificationCenterFragment$19$1(NotificationCenterFragment$19 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        NotificationCenterFragment.endFavedYouLoad(this.outer.fragment);
        // The default is the current time in whole seconds, used when ts is absent or null.
        long newTs = System.currentTimeMillis() / 1000;
        if (!jsonObject.isNull("ts")) {
            newTs = NotificationCenterFragment.parseTimestamp(jsonObject.opt("ts"));
        }
        this.outer.fragment.favedYouAdapter.lastTimestamp = newTs;
        // A parsed value of 0 or less falls back to the current time in seconds.
        if (this.outer.fragment.favedYouAdapter.lastTimestamp < 1) {
            this.outer.fragment.favedYouAdapter.lastTimestamp = System.currentTimeMillis() / 1000;
        }
        if (!jsonObject.isNull("unread")) {
            // The hidden dot keeps its layout space; any unread count above zero shows it.
            this.outer.fragment.favedYouDot.setVisibility(NotificationCenterFragment.parseIntValue(jsonObject.opt("unread")) > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        // The merge works on a copy, so favedYouItems changes only once, after the merge is
        // finished.
        List<ActivityUser> favedYouDisplay = new ArrayList<>();
        favedYouDisplay.addAll(this.outer.fragment.favedYouItems);
        JSONArray users = jsonObject.optJSONArray("users");
        if (users != null) {
            int length = users.length();
            // insertIndex keeps new users in response order above the old ones. With existing
            // [A,B,C] and users [C,D], C is removed and put at 0, then D goes to 1, giving
            // [C,D,A,B].
            int insertIndex = 0;
            for (int i = 0; i < length; i++) {
                ActivityUser activityUser = new ActivityUser(users.optJSONObject(i));
                if (activityUser.isDataValid()) {
                    String dataUserId = activityUser.getPointer();
                    String dataUid = activityUser.getUser_id();
                    // An existing entry for the same user is replaced by the new one at the top
                    for (int j = 0; j < favedYouDisplay.size(); j++) {
                        String existingUserId = ((ActivityUser) favedYouDisplay.get(j)).getPointer();
                        String existingUid = ((ActivityUser) favedYouDisplay.get(j)).getUser_id();
                        if (dataUserId.equals(existingUserId) && dataUid.equals(existingUid)) {
                            favedYouDisplay.remove(j);
                            break;
                        }
                    }
                    favedYouDisplay.add(insertIndex, activityUser);
                    insertIndex++;
                }
            }
        }
        // The merged entries are copied back into the same list object, so every holder of
        // favedYouItems sees the result.
        this.outer.fragment.favedYouItems.clear();
        this.outer.fragment.favedYouItems.addAll(favedYouDisplay);
        // The recycler changes only when tab 1 is selected. If it shows another adapter,
        // favedYouAdapter is attached first.
        if (this.outer.fragment.isTabSelected(1)) {
            if (this.outer.fragment.notificationRecycler.getAdapter() instanceof FavedYouAdapter) {
                this.outer.fragment.favedYouAdapter.notifyDataSetChanged();
                return;
            }
            this.outer.fragment.notificationRecycler.setAdapter(this.outer.fragment.favedYouAdapter);
            this.outer.fragment.favedYouAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Object request, int error_code, String server_error) {
        // Only error 2102 is retried, and only while pageOffset is below 10. Otherwise pending
        // poll callbacks are removed and, on tab 1, the error is shown.
        if (error_code != 2102 || this.outer.fragment.pageOffset >= 10) {
            NotificationCenterFragment.endFavedYouLoad(this.outer.fragment);
            if (this.outer.fragment.favedYouPollActive) {
                this.outer.fragment.favedYouPollActive = false;
                this.outer.fragment.favedYouHandler.removeCallbacksAndMessages(null);
            }
            if (this.outer.fragment.isTabSelected(1)) {
                NotificationCenterFragment.clearLoadingState(this.outer.fragment);
                NotificationCenterFragment.handleLoadError(this.outer.fragment, error_code, server_error);
                return;
            }
            return;
        }
        // pageOffset is incremented before the delay is computed, so going from 2 to 3 gives 3 ×
        // 500 = 1500 ms. The no-argument Handler posts to the calling thread's Looper.
        this.outer.fragment.pageOffset++;
        new Handler().postDelayed(new NotificationCenterFragment$19$1$1(this), 500L * this.outer.fragment.pageOffset);
    }
}
