/*
 * Handles taps on an outgoing text message that was not sent. If the adapter holds any messages,
 * it opens ConversationActivity's delete dialog with an inline button handler. That handler
 * dismisses the dialog, and when the activity is not busy it removes the row and tells the
 * activity to remove the text message by URL.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.DialogInterface
import android.view.View
import co.calvotro.clover.Interfaces.ClickListener

class UnsentMessageClickListener(
    private val adapter: ConversationAdapter,
    private val holder: ConversationAdapter.OutgoingTextViewHolder
) :
    ClickListener() {
    override fun onClicked(view: View) {
        // An empty message list means there is nothing to delete, so the tap is ignored.
        if (ConversationAdapter.getMessages(adapter).size <= 0) {
            return
        }
        (ConversationAdapter.getContext(adapter) as ConversationActivity)
            .showDeleteDialog(
                ConversationAdapter.getContext(
                    adapter
                ),
                object : DialogInterface.OnClickListener {
                    // The `which` argument is never checked, so every dialog button that reaches
                    // this listener runs the same path.
                    public override fun onClick(dialog: DialogInterface, which: Int) {
                        if ((ConversationAdapter.getContext(adapter) as ConversationActivity).isBusy()) {
                            dialog.dismiss()
                        } else {
                            dialog.dismiss()
                            // The URL is read from the holder's message before the row is removed.
                            // A null message throws UninitializedPropertyAccessException before
                            // any list change.
                            val url: String? =
                                (holder.message ?: throw UninitializedPropertyAccessException(
                                    "lateinit property  has not been initialized"
                                )).message().getUrl()
                            // Removal and the notify call both use the holder's binding position,
                            // and the list is updated first so the adapter's count matches.
                            ConversationAdapter.getMessages(adapter)
                                .removeAt(holder.bindingAdapterPosition)
                            adapter.notifyItemRemoved(holder.bindingAdapterPosition)
                            (ConversationAdapter.getContext(adapter) as ConversationActivity).removeTextMessage(
                                url
                            )
                        }
                    }
                })
    }
}
