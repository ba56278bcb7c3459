/*
 * Handles a button press in the delete dialog for a failed outgoing photo. While
 * ConversationActivity reports busy it only dismisses. Otherwise it removes the holder's row from
 * the adapter's message list, notifies the adapter, and asks the activity to remove the photo
 * message by its URL.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.DialogInterface
import android.view.View

class OutgoingPhotoDeleteDialogListener(
    private val view: View,
    private val adapter: ConversationAdapter,
    private val holder: ConversationAdapter.OutgoingPhotoViewHolder
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if ((view.context as ConversationActivity).isBusy()) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
            // The backing list is changed before notifyItemRemoved, so the adapter's item count
            // already matches when it animates the removal.
            ConversationAdapter.getMessages(adapter)
                .removeAt(holder.bindingAdapterPosition)
            adapter.notifyItemRemoved(holder.bindingAdapterPosition)
            (ConversationAdapter.getContext(adapter) as ConversationActivity)
                .removePhotoMessage(
                    (holder.conversation ?: throw UninitializedPropertyAccessException(
                        "lateinit property  has not been initialized"
                    )).message().photoUrl()
                )
        }
    }
}
