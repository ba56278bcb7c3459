package co.calvotro.clover.NotificationCenter.Messages

import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.R

/**
 * The row of a missed live call, on the same layout as the ended call: the message's title and
 * the call's time. Call back opens the screen's call menu, as on the ended call's row.
 */
class LiveCallMissedViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
    private val callTimestampView: AppCompatTextView = itemView.findViewById(R.id.tv_call_timestamp)
    private val callBackView: AppCompatTextView = itemView.findViewById(R.id.btn_call_back)

    fun bind(messageObject: ConversationObject) {
        titleView.text = messageObject.getTitle()
        // The timestamp is read as epoch milliseconds and shown with both date and time.
        callTimestampView.text = DateUtils.formatDateTime(itemView.context, messageObject.getTimestamp(),
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE)
    }

    init {
        // Forwards to the screen's call button, so its checks and disabled state apply; outside a
        // ConversationActivity the tap does nothing.
        callBackView.setOnClickListener {
            (itemView.context as? ConversationActivity)?.getBinding()?.callMenuButton?.callOnClick()
        }
    }
}
