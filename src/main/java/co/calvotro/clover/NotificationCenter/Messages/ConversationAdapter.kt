package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.R
import co.calvotro.clover.customviews.BubbleTextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class ConversationAdapter(context: Context, conversations: ArrayList<ConversationObject>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerView: RecyclerView? = null
    private var listener: Player.Listener? = null


    private var descriptor: String? = null

    // view types
    private val INCOMING_TEXT = 1
    private val OUTGOING_TEXT = 2
    private val INCOMING_PHOTO = 3
    private val OUTGOING_PHOTO = 4
    private val INCOMING_AUDIO = 5
    private val OUTGOING_AUDIO = 6
    private val INCOMING_VIDEO = 7
    private val OUTGOING_VIDEO = 8
    private val INCOMING_STICKER = 9
    private val OUTGOING_STICKER = 10
    private val INCOMING_GIF = 11
    private val OUTGOING_GIF = 12
    private val SYSTEM_MESSAGE = 13
    private val OUTGOING_ONLY_IB = 14
    private val INCOMING_LIVE_CALL_MISSED = 15
    private val INCOMING_LIVE_CALL_ENDED = 16
    private val INCOMING_GIFT = 19
    private val OUTGOING_GIFT = 20
    private var mContext = context
    private val clonversations = conversations
    private val inflater = LayoutInflater.from(context)

    private var player: SimpleExoPlayer

    private var selectedPosition: Int = -1
    private var notify: Int = -1

    init {
        player = SimpleExoPlayer.Builder(mContext).build()
    }


    fun setDescriptor(descriptor: String?) {
        this.descriptor = descriptor
    }


    fun getDescriptor(): String? {
        return descriptor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder? = null

        if (viewType == SYSTEM_MESSAGE) {
            val v = inflater.inflate(R.layout.item_message_system, parent, false)
            viewHolder = SystemMsgViewHolder(v)
        }

        else if (viewType == INCOMING_TEXT) {
            val v = inflater.inflate(R.layout.item_message_text_incoming, parent, false)
            viewHolder = IncomingTextViewHolder(v)
        } else if (viewType == OUTGOING_TEXT) {
            val v = inflater.inflate(R.layout.item_message_text_outgoing, parent, false)
            viewHolder = OutgoingTextViewHolder(v)

        } else if (viewType == INCOMING_PHOTO) {
            val v = inflater.inflate(R.layout.item_message_photo_incoming, parent, false)
            viewHolder = IncomingPhotoViewHolder(v)
        } else if (viewType == OUTGOING_PHOTO) {
            val v = inflater.inflate(R.layout.item_message_photo_outgoing, parent, false)
            viewHolder = OutgoingPhotoViewHolder(v)
        } else if (viewType == INCOMING_STICKER) {
            val v = inflater.inflate(R.layout.item_message_sticker_incoming, parent, false)
            viewHolder = IncomingStickerViewHolder(v)
        } else if (viewType == OUTGOING_STICKER) {
            val v = inflater.inflate(R.layout.item_message_sticker_outgoing, parent, false)
            viewHolder = OutgoingStickerViewHolder(v)
        } else if (viewType == INCOMING_AUDIO) {
            val v = inflater.inflate(R.layout.item_message_audio_incoming, parent, false)
            viewHolder = IncomingAudioViewHolder(v)
        } else if (viewType == OUTGOING_AUDIO) {
            val v = inflater.inflate(R.layout.item_message_audio_outgoing, parent, false)
            viewHolder = OutgoingAudioViewHolder(v)
        } else if (viewType == INCOMING_VIDEO) {
            val v = inflater.inflate(R.layout.item_message_video_incoming, parent, false)
            viewHolder = IncomingVideoViewHolder(v)
        } else if (viewType == OUTGOING_VIDEO) {
            val v = inflater.inflate(R.layout.item_message_video_outgoing, parent, false)
            viewHolder = OutgoingVideoViewHolder(v)
        } else if (viewType == INCOMING_GIF) {
            val v = inflater.inflate(R.layout.item_message_gif_incoming, parent, false)
            viewHolder = IncomingGifViewHolder(v)
        } else if (viewType == OUTGOING_GIF) {
            val v = inflater.inflate(R.layout.item_message_gif_outgoing, parent, false)
            viewHolder = OutgoingGifViewHolder(v)

        } else if (viewType == OUTGOING_ONLY_IB) {
            val v = inflater.inflate(R.layout.item_message_only_ib_outgoing, parent, false)
            viewHolder = OutgoingOnlyIbViewHolder(v)

        } else if (viewType == INCOMING_LIVE_CALL_MISSED) {
            val v = inflater.inflate(R.layout.item_message_live_call_missed_ended, parent, false)
            viewHolder = LiveCallMissedViewHolder(v)

        } else if (viewType == INCOMING_LIVE_CALL_ENDED) {
            val v = inflater.inflate(R.layout.item_message_live_call_missed_ended, parent, false)
            viewHolder = LiveCallEndedViewHolder(v)

        }else if (viewType == INCOMING_GIFT) {
            val v = inflater.inflate(R.layout.item_message_gift_incoming, parent, false)
            viewHolder = GiftIncomingViewHolder(v)

        }else if (viewType == OUTGOING_GIFT) {
            val v = inflater.inflate(R.layout.item_message_gift_outgoing, parent, false)
            viewHolder = GiftOutgoingViewHolder(v)
        }
        else {
            //INCORRECT, RETURN SYSTEM INSTEAD
            val v = inflater.inflate(R.layout.item_message_system, parent, false)
            viewHolder = SystemMsgViewHolder(v)
        }

        return viewHolder!!

    }






    private inner class OutgoingOnlyIbViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val textOutgoing = v.findViewById<BubbleTextView>(R.id.text_outgoing)


        fun bind(data: ConversationObject) {
            textOutgoing.setText("")
            textOutgoing.setText(data.getData().getText())

        }
    }

}
