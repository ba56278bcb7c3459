package co.calvotro.clover.NotificationCenter.Messages

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.R
import co.calvotro.clover.customviews.BubbleTextView
import java.util.Date

/** A [RecyclerView.Adapter] that builds the views for a list of [ConversationObject]s. */
class ConversationAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A holder for a system message.
     * @param view the root view of the layout.
     */
    private class SystemMsgViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /** The [TextView] that displays the message's time stamp. */
        private val timeStamp = itemView.findViewById<TextView>(R.id.time_stamp)

        /** The [BubbleTextView] that displays the system message's text */
        private val systemText = itemView.findViewById<BubbleTextView>(R.id.system_text)
    }

    /**
     * A holder for a [ConversationObject] that is an outgoing text message.
     * @param view the root view of the layout.
     */
    private inner class OutgoingTextViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /** The message that will be bound to the Views within this layout. */
        private var message: ConversationObject? = null

        /** The [BubbleTextView] that displays the content of the outgoing message. */
        private val messageText = itemView.findViewById<BubbleTextView>(R.id.text_outgoing)

        /** The [TextView] that displays the message's time stamp. */
        private val timeStamp = itemView.findViewById<TextView>(R.id.time_stamp)

        /** The [AppCompatImageView] that displays the delivered image. */
        private val deliveredIcon = itemView.
                findViewById<AppCompatImageView>(R.id.message_delivered)

        /** The [AppCompatImageView] that displays the not delivered image. */
        private val notDeliveredIcon = itemView
                .findViewById<AppCompatImageView>(R.id.message_not_delivered)

        /** The [Group] that contains the message read icon. */
        private val readGroup = itemView.findViewById<Group>(R.id.message_read)

        /** A [ClickListener] that initiates a long click on the message. */
        private val unsentMessageClickListener: ClickListener = object : ClickListener() {

            /** Initiates a long click on the message text. */
            override fun onSingleClickItem(view: View): View.OnLongClickListener {
                return itemView.findViewById<BubbleTextView?>(R.id.text_outgoing).run {
                    performLongClick()
                    View.OnLongClickListener { false }
                }
            }
        }

        /** Bind an outgoing, text [conversation] to this layout. */
        fun bind(conversation: ConversationObject) {
            message = conversation.also {
                deliveredIcon.visibility = GONE
                readGroup.visibility = GONE
                messageText.setOnClickListener(null)
                notDeliveredIcon.visibility = GONE
                timeStamp.visibility = GONE
                timeStamp.text = ""
                messageText.text = it.getContent().getText()
                if (it.showsTimeStamp()) {
                    timeStamp.visibility = VISIBLE
                    timeStamp.text = formatTimeStamp(Date(it.getTimeMillis()))
                }
                if (it.isUnsent()) {
                    notDeliveredIcon.visibility = VISIBLE
                    messageText.setTextColor(ContextCompat.getColor(itemView.context,
                            R.color.unsent_message))
                    messageText.setOnClickListener(unsentMessageClickListener)
                } else {
                    messageText.setTextColor(ContextCompat.getColor(itemView.context,
                            R.color.outgoing_text_message))
                    if (bindingAdapterPosition == getSelectedPosition()) {
                        if (it.getTitle() == getLastReadMessageId()) readGroup.visibility = VISIBLE
                        else deliveredIcon.visibility = VISIBLE
                    }
                }
            }
        }
    }

    /**
     * A holder for a [ConversationObject] that is an outgoing video message.
     * @param view the root view of the layout
     */
    private inner class OutgoingVideoViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /** The message that will be bound to the Views within this layout. */
        private var message: ConversationObject? = null

        /** The [AppCompatImageView] that displays the thumb nail. */
        private val thumbNail = itemView.findViewById<AppCompatImageView>(R.id.thumb_nail)

        /** The [TextView] that displays the message's time stamp. */
        private val timeStamp = itemView.findViewById<TextView>(R.id.time_stamp)

        /** The [AppCompatImageView] that displays the delivered image. */
        private val deliveredIcon = itemView
                .findViewById<AppCompatImageView>(R.id.message_delivered)

        /** The [AppCompatImageView] that displays the not delivered image. */
        private val notDeliveredIcon = itemView
                .findViewById<AppCompatImageView>(R.id.message_not_delivered)

        /** The [Group] that contains the message read icon. */
        private val readGroup = itemView.findViewById<Group>(R.id.message_read)

        init {
            thumbNail.setOnClickListener(object : ClickListener() {

                /** Initiates a long click on the thumb nail of an unsent message. */
                override fun onSingleClickItem(v: View): View.OnLongClickListener {
                    return if (message?.isUnsent() == false) View.OnLongClickListener { false } else {
                        view.findViewById<AppCompatImageView>(R.id.thumb_nail).run {
                            performLongClick()
                            View.OnLongClickListener { false }
                        }
                    }
                }
            })
        }

        /** Bind an outgoing, video [conversation] to this layout. */
        fun bind(conversation: ConversationObject) {
            message = conversation.also {
                timeStamp.text = ""
                timeStamp.visibility = GONE
                readGroup.visibility = GONE
                notDeliveredIcon.visibility = GONE
                deliveredIcon.visibility = GONE
                PhotoManager.getInstance().loadImage(itemView.context, thumbNail, "",
                        it.getContent().getThumbnailUrl())
                if (it.showsTimeStamp()) {
                    timeStamp.visibility = VISIBLE
                    timeStamp.text = formatTimeStamp(Date(it.getTimeMillis()))
                }
                if (it.isUnsent()) notDeliveredIcon.visibility = VISIBLE
                else {
                    if (bindingAdapterPosition == getSelectedPosition()) {
                        if (it.getTitle() == getLastReadMessageId()) readGroup.visibility = VISIBLE
                        else deliveredIcon.visibility = VISIBLE
                    }
                }
            }
        }
    }
}
