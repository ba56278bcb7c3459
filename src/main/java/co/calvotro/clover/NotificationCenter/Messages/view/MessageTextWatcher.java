/*
 * Reacts to edits in the message input. It thickens and recolors the underline while text is
 * present, grows the send bar with the input's line count up to four lines, and sets the send
 * button image and flagUnused from whether the trimmed text is non-empty. The bar's base heights
 * are measured once and cached in the activity's pendingRequestA and pendingRequestB.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import co.calvotro.clover.R;

class MessageTextWatcher implements TextWatcher {
    final LaunchedMessageActivity activity;

    MessageTextWatcher(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        final int MAX_LINES = 4;
        // The underline heights are raw pixels, 3 when non-empty and 1 when empty, not dp.
        if (charSequence.length() > 0) {
            activity.messageInputLine.getLayoutParams().height = 3;
            activity.messageInputLine.setBackgroundColor(activity.highlightColor);
        } else {
            activity.messageInputLine.getLayoutParams().height = 1;
            activity.messageInputLine.setBackgroundColor(activity.unhighlightColor);
        }
        activity.messageInputLine.requestLayout();

        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.message_send_container);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // -1 marks the base heights as not yet captured. The first change stores the bar's
        // single-line height in A, and in B that height minus the input's content area (height
        // less vertical padding).
        if (activity.pendingRequestA == -1) {
            activity.pendingRequestA = lp.height;
            activity.pendingRequestB = activity.pendingRequestA - activity.messageInput.getHeight() + activity.messageInput.getPaddingTop() + activity.messageInput.getPaddingBottom();
        }

        if (activity.messageInput.getLineCount() > 1) {
            int lineHeight = activity.messageInput.getLineCount() * activity.messageInput.getLineHeight();
            // E.g. with 40px lines and 6 lines of text, the growth is capped at 4 * 40 = 160,
            // giving a height of B + 160.
            if (activity.messageInput.getLineCount() > MAX_LINES) {
                lineHeight = MAX_LINES * activity.messageInput.getLineHeight();
            }
            int height = activity.pendingRequestB + lineHeight;
            activity.messageInput.setHeight(height);
            lp.height = height;
        } else {
            // At one line the bar goes back to its cached single-line height.
            lp.height = activity.pendingRequestA;
        }
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.findViewById(R.id.message_send_container).setLayoutParams(lp);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.lastUpdateTime = System.currentTimeMillis();
        // Whitespace-only text counts as empty, so it shows the disabled send image.
        if (!editable.toString().trim().isEmpty()) {
            activity.sendButton.setImageResource(R.drawable.messages_send_enabled);
            activity.flagUnused = true;
        } else {
            activity.sendButton.setImageResource(R.drawable.messages_send_disabled);
            activity.flagUnused = false;
        }
    }
}
