/*
 * Loads older messages when the user scrolls up and the conversation list is already at its top.
 * It takes a cursor id from one of the first two entries of the activity's list, shows the
 * progress bar and asks CloverAPI.listMessages for 20 messages with that cursor. On success it
 * merges the page through addMessages, refreshes the adapter and scrolls back near the earlier
 * position.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.Message;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.UtilMethods;

import java.util.ArrayList;
import java.util.Map;

class LaunchedMessageActivityScrollListener extends RecyclerView.OnScrollListener {
    final LaunchedMessageActivity activity;

    LaunchedMessageActivityScrollListener(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        // dy < 0 means an upward scroll, and canScrollVertically(-1) being false means the list
        // cannot move further up.
        if ((dy < 0) && !recyclerView.canScrollVertically(-1)) {
            // Index 1 is used whenever it holds a Message; index 0 is used only if index 1 is
            // absent or not a Message, and with neither the method returns before showing the
            // progress bar or making a request.
            if ((activity.messages.size() > 1) && (activity.messages.get(1) instanceof Message)) {
                activity.unusedText = ((Message) activity.messages.get(1)).getCursor_id();
                activity.progressBar.setVisibility(View.VISIBLE);
            } else if ((activity.messages.size() > 0) &&(activity.messages.get(0) instanceof Message)) {
                activity.unusedText = ((Message) activity.messages.get(0)).getCursor_id();
                activity.progressBar.setVisibility(View.VISIBLE);
            } else {
                return;
            }

            CloverAPI capi = new CloverAPI(activity);
            capi.listMessages(activity.conversationId, 20, activity.unusedText, null, null, null, new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    // The reply can arrive after the activity has begun finishing, and its views
                    // are then left alone.
                    if (activity.isFinishing()) return;
                    activity.progressBar.setVisibility(View.GONE);
                    // Replies that isMessageAccepted rejects are dropped, with the progress bar
                    // already hidden.
                    if (!LaunchedMessageActivity.isMessageAccepted(response)) {
                        return;
                    }
                    ApiResponse.handleMapResponse(activity, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object result, int code, String errorMessage) {
                            activity.showError(code, errorMessage);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            Map<String, Object> map = (Map<String, Object>)result;
                            ArrayList<Object> messages1 = (ArrayList<Object>)map.get("messages");

                            int currentPosition = activity.addMessages(messages1, true);
                            // One past the position returned by addMessages, kept 18dp from
                            // the top so the view stays near where the user was.
                            int toPosition = currentPosition + 1;

                            // The adapter is refreshed and then told the whole data set changed,
                            // since messages merged in at the top shift the positions of the
                            // existing rows.
                            activity.adapter.refreshItems();
                            activity.adapter.notifyDataSetChanged();
                            // An empty page skips the scroll. E.g. if addMessages returns 20, the
                            // list jumps to position 21 with that row 18dp below the top.
                            if (messages1.size() > 0) {
                                activity.layoutManager.scrollToPositionWithOffset(toPosition, UtilMethods.dpToPx(18));
                            }
                        }
                    });
                }
            });
        }
    }
}
