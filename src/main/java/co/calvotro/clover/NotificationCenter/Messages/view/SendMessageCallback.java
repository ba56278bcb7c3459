/*
 * Handles the server reply to sending one chat message. On error it appends an UnsentMessage
 * carrying the tracking id and reports the error. On success it records the conversation id,
 * appends a local Message with the sent text and the current user, and starts polling if none is
 * pending. Both paths rebuild the adapter and scroll to the newest entry.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.Conversation;
import co.calvotro.clover.ModelClasses.ConversationUser;
import co.calvotro.clover.ModelClasses.Message;
import co.calvotro.clover.ModelClasses.UnsentMessage;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Utilities;

import java.util.Map;

class SendMessageCallback implements ApiAskCallback {
    final LaunchedMessageActivity activity;
    final String text;
    final String trackingId;

    SendMessageCallback(LaunchedMessageActivity activity, String text, String trackingId) {
        this.activity = activity;
        this.text = text;
        this.trackingId = trackingId;
    }

    @Override
    public void onResponse(String response) {
        // A reply arriving after the activity began finishing is ignored, so nothing is added to a
        // closing screen.
        if (activity.isFinishing()) return;

        ApiResponse.handleMapResponse(activity, response, new ApiResponseCallback() {
            @Override
            public void onError(Object result, int code, String errorMessage) {
                UnsentMessage unsent = new UnsentMessage(0, trackingId);
                activity.messages.add(unsent);
                activity.adapter.rebuildItems();
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.scrollToPosition(activity.messages.size() - 1);

                activity.showError(code, errorMessage);
            }

            @Override
            public void onSuccess(Object result) {
                Map<String, Object> map = (Map<String, Object>)result;

                // A "conversation" object in the reply takes precedence; otherwise the id comes
                // from message.conversation_id, and with neither the current conversationId is
                // kept.
                if (map.get("conversation") != null) {
                    Conversation conversation = new Conversation((Map<String, Object>) map.get("conversation"));
                    activity.conversationId = conversation.getConversation_id();
                } else if (map.get("message") != null) {
                    Map<String, Object> message = (Map<String, Object>) map.get("message");
                    if (message != null) {
                        activity.conversationId = Utilities.asString(message.get("conversation_id"));
                    }
                }
                // The message is built from the locally sent text, not from the server's copy, and
                // carries the same tracking id.
                Message message = new Message("2", new ConversationUser(SessionHelper.getUserId()), text, trackingId);
                activity.messages.add(message);
                activity.adapter.rebuildItems();
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.scrollToPosition(activity.messages.size() - 1);

                // waitingForPage guards pollRunnable, so a send while a poll is already pending
                // does not start a second one.
                if (!activity.waitingForPage) {
                    activity.waitingForPage = true;
                    activity.pollRunnable.run();
                }
            }
        });
    }
}
