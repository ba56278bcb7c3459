/*
 * Handles the reply to a messages request. While the fragment is attached it marks messages as
 * loaded, hides the paging bar when the messages tab shows, and parses the JSON through an inline
 * callback. Conversations are appended to messageItems, skipping repeated conversation ids, and
 * the adapter is told only about the rows actually added. Errors are reported only when tab 0 is
 * selected and are never retried, unlike the Faved You callbacks.
 */
package co.calvotro.clover.NotificationCenter;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.MessageObject;
import co.calvotro.clover.NotificationCenter.Messages.MessageAdapter;
import co.calvotro.clover.Utilities.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class MessagesLoadCallback implements ApiAskCallback {
    private final NotificationCenterFragment fragment;

    MessagesLoadCallback(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.isAdded()) {
            // This runs before the JSON is checked, so the loaded mark and the hidden progress bar
            // apply to error replies as well.
            NotificationCenterFragment.markMessagesLoaded(fragment);

            if (fragment.isTabSelected(0)) { // If in this context
                fragment.pagingProgressBar.setVisibility(View.GONE);
            }

            ApiResponse.handleContextJsonResponse(fragment.activity, response,
                    new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // Parse response data
                            JSONObject json = (JSONObject) data;
                            long local = System.currentTimeMillis() / 1000L;
                            // When "ts" is missing or null, the local time in seconds is used
                            // instead.
                            long timestamp = !json.isNull("ts") ? NotificationCenterFragment.parseTimestamp(json.opt("ts")) : local;
                            // Unlike the Faved You callbacks, a zero or negative parsed value has
                            // no fallback and is stored as parsed.
                            fragment.messageAdapter.timestamp = timestamp;
                            // A parsed 1 marks the last page and any other number clears it; a
                            // missing key keeps the previous value, which the scroll listener
                            // reads before paging on.
                            if (!json.isNull("is_last_page")) {
                                fragment.messagesLastPage = NotificationCenterFragment.parseIntValue(
                                        json.opt("is_last_page")) == 1;
                            }

                            // Loop conversations list, parse and add valid items
                            int initialCount = fragment.messageItems.size();
                            JSONArray conversations = json.optJSONArray("conversations");
                            if (conversations != null) {
                                int count = conversations.length();
                                for (int i = 0; i < count; i++) {
                                    JSONObject conversation = conversations.optJSONObject(i);
                                    MessageObject item = new MessageObject(conversation);
                                    if (item.isDataValid()) {
                                        boolean unique = true;
                                        String conversationId = item.getConversation_id();
                                        // A null or blank id skips the check, so such
                                        // conversations are always added, even when they repeat.
                                        if (conversationId != null
                                                && !conversationId.trim().isEmpty()) {
                                            // The scan also covers items appended earlier in this
                                            // loop, so an id repeated within one response is added
                                            // once; the cost grows with list size times page size.
                                            for (int j = 0; j < fragment.messageItems.size(); j++) {
                                                String conversation_id = fragment.messageItems.get(j).getConversation_id();
                                                if (conversation_id != null
                                                        && conversation_id.equals(conversationId)) {
                                                    unique = false;
                                                    break;
                                                }
                                            }
                                        }

                                        if (unique) {
                                            fragment.messageItems.add(item);
                                        }
                                    }
                                }
                            }

                            int loadedCount = fragment.messageItems.size() - initialCount;
                            if (fragment.isTabSelected(0)) { // If in this context
                                // If the recycler holds a different adapter, the messages adapter
                                // is attached and fully refreshed instead of receiving a range
                                // insert.
                                if (fragment.notificationRecycler.getAdapter()
                                        instanceof MessageAdapter) {
                                    if (loadedCount > 0) {
                                        // Notify adapter
                                        fragment.messageAdapter.notifyItemRangeInserted(
                                                initialCount, loadedCount);
                                    }
                                } else { // If another adapter is set
                                    // Replace adapter
                                    fragment.notificationRecycler.setAdapter(
                                            fragment.messageAdapter);
                                    fragment.messageAdapter.notifyDataSetChanged();
                                }

                                // Reset paging state
                                NotificationCenterFragment.finishLoading(fragment);
                                NotificationCenterFragment.setLastPageState(fragment,
                                        fragment.messagesLastPage);
                            }
                        }

                        @Override
                        public void onError(Object data, int status, String message) {
                            // There is no retry and no state reset here, and with another tab
                            // showing the error is dropped.
                            if (fragment.isTabSelected(0)) { // If in this context
                                // Handle error response
                                NotificationCenterFragment.handleLoadError(
                                        fragment, status, message);
                            }
                        }
                    });
        }
    }
}
