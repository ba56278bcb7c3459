package co.calvotro.clover.NotificationCenter.Messages.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ConversationUser;
import co.calvotro.clover.ModelClasses.Message;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Utilities;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Polls the open conversation and reschedules itself; all shared state lives on the activity.
 */
class LaunchedMessageActivityPoller implements Runnable {
    final LaunchedMessageActivity activity;

    LaunchedMessageActivityPoller(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // While fromPause is true the request is skipped and nothing is rescheduled, so the
        // polling chain stops.
        if (!activity.fromPause) {
            // isRealtime is 1 only if the text changed within the last 3000 ms, e.g. 2500 ms ago
            // gives 1 and 4000 ms ago gives null.
            Integer isRealtime = (System.currentTimeMillis() - activity.lastUpdateTime) > 3000 ? null : 1;
            // Records the last current index before the response arrives and the list grows.
            activity.pendingIndex = activity.messages.size() - 1;

            activity.api.listMessages(activity.conversationId, 20, null, activity.cursorId, isRealtime, 1, new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    // Responses that arrive after the activity starts finishing are dropped
                    // without touching views.
                    if (activity.isFinishing()) return;

                    activity.logResponse(response);
                    // Unsuccessful responses are ignored silently; the next scheduled poll
                    // retries.
                    if (!LaunchedMessageActivity.isSuccess(response)) {
                        return;
                    }
                    ApiResponse.handleMapResponse(activity, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object result, int code, String errorMessage) {
                            activity.adapter.removeLoadingItem();
                            activity.adapter.rebuildItems();
                            activity.adapter.notifyDataSetChanged();
                            activity.showError(code, errorMessage);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            final Map<String, Object> map = (Map<String, Object>) result;
                            ArrayList<Object> users = (ArrayList<Object>) map.get("users");
                            // Only the first entry matching activity.userId updates the header and
                            // the block flag.
                            for (int i=0; i<users.size(); i++) {
                                ConversationUser user = new ConversationUser((Map<String, Object>) users.get(i));
                                if (user.getUser_id().equals(activity.userId)) {
                                    String is_typing = user.getIs_typing();
                                    // Any non-empty value other than "0" counts as typing;
                                    // otherwise the stored name is restored if one exists.
                                    if ((is_typing != null) && !is_typing.equals("") && !is_typing.equals("0")) {
                                        activity.userNameView.setText("TYPING...");
                                    } else if (activity.userName != null) {
                                        activity.userNameView.setText(activity.userName);
                                    }
                                    // Only a value equal to exactly 1 marks the user as blocked.
                                    activity.userBlocked = (Utilities.toDouble(user.getIs_blocking()) == 1);
                                    break;
                                }
                            }
                            //get unseen message count
                            if (map.containsKey("total_unread_messages_count")) {
                                double unreadMessageCount = Utilities.toDouble(map.get("total_unread_messages_count"));
                                // Counts of 999 or less leave the view unchanged; e.g. 1234
                                // becomes "(1.2k)".
                                if(unreadMessageCount>999) {
                                    DecimalFormat df = new DecimalFormat("0.0");
                                    String formate = df.format(unreadMessageCount/1000);
                                    String unreadMessage = "(" + formate + "k)";
                                    activity.unreadCountView.setText(unreadMessage);
                                }
                            }

                            ArrayList<Object> messages1 = (ArrayList<Object>) map.get("messages");
                            if (messages1.size() > 0) {
                                ArrayList<Message> newMessages = new ArrayList<>();
                                // Walks the page from last to first; the list is sorted again
                                // below, so insertion order does not matter.
                                for (int i = (messages1.size() - 1); i >= 0; i--) {
                                    Message message = new Message((Map<String, Object>) messages1.get(i));
                                    boolean seen = false;

                                    double outgoingTrackingId = Double.MAX_VALUE;
                                    double incomingTrackingId = 0;
                                    int messageType = 0;

                                    // A parse failure leaves the defaults already set, so one bad
                                    // field does not drop the message.
                                    try {
                                        if (activity.outgoingMessages.size() > 0) {
                                            outgoingTrackingId = Double.MAX_VALUE;
                                        } else {
                                            outgoingTrackingId = Double.parseDouble(activity.outgoingMessages.get(0).getTracking_id());
                                        }
                                        incomingTrackingId = Double.parseDouble(message.getTracking_id());
                                        messageType = Integer.parseInt(message.getType());
                                    } catch (Exception e) {
                                    }

                                    if (SessionHelper.getUserId().equals(message.getProducer().getUser_id())) {
                                        if ((incomingTrackingId > outgoingTrackingId) && (messageType != 4) && (messageType != 1) && (messageType != 6)) {
                                            seen = true;
                                        } else if ((incomingTrackingId < outgoingTrackingId) && (messageType != 4) && (messageType != 1) && (messageType != 6)) {
                                            seen = true;
                                        }
                                    } else {
                                        seen = true;
                                    }

                                    if (seen) newMessages.add(message);
                                }

                                if (newMessages.size() > 0) {
                                    // The cursor must come from the last element after sorting, so
                                    // the next poll continues from the newest message.
                                    Collections.sort(newMessages);

                                    activity.cursorId = newMessages.get(newMessages.size() - 1).getCursor_id();

                                    // Duplicates are removed before appending, so messages already
                                    // shown are not added twice.
                                    activity.removeDuplicateMessages(newMessages);
                                    activity.messages.addAll(newMessages);
                                    activity.adapter.rebuildItems();
                                    activity.adapter.notifyDataSetChanged();

                                    // Posted so the scroll runs after the adapter change has been
                                    // laid out.
                                    activity.recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.recyclerView.scrollToPosition(activity.messages.size() - 1);
                                        }
                                    });
                                }
                            } else {
                                // An empty page only updates the read marker, and only when it
                                // differs from draftText ignoring case.
                                String most_recent_read = (String)map.get("most_recent_read_other");
                                if ((most_recent_read != null) && !most_recent_read.equalsIgnoreCase(activity.draftText)) {
                                    activity.draftText = most_recent_read;
                                    activity.adapter.mostRecentRead = most_recent_read;
                                    activity.adapter.rebuildItems();
                                    activity.adapter.updateReadStatus();
                                }
                            }
                        }
                    });
                }
            });
            // Rescheduled at once, without waiting for this response, so a slow or failed request
            // does not stop polling.
            activity.pollHandler.postDelayed(activity.pollRunnable, activity.pollInterval);
        }
    }
}
