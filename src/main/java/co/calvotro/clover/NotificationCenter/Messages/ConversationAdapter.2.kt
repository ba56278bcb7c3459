package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.BubbleTextView
import com.google.android.exoplayer2.SimpleExoPlayer

class ConversationAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var recyclerView: RecyclerView
    private val viewTypeIncomingText: Int
    private val viewTypeOutgoingText: Int
    private val viewTypeIncomingPhoto: Int
    private val viewTypeOutgoingPhoto: Int
    private val viewTypeIncomingAudio: Int
    private val viewTypeOutgoingAudio: Int
    private val viewTypeIncomingVideo: Int
    private val viewTypeOutgoingVideo: Int
    private val viewTypeIncomingSticker: Int
    private val viewTypeOutgoingSticker: Int
    private val viewTypeIncomingGif: Int
    private val viewTypeOutgoingGif: Int
    private val viewTypeOutgoingOnlyIb: Int
    private val viewTypeLiveCallMissed: Int
    private val viewTypeLiveCallEnded: Int
    private val viewTypeGiftIncoming: Int
    private val viewTypeGiftOutgoing: Int
    private val viewTypeSystemMsg: Int

    private var context: Context?
    private val conversations: ArrayList<ConversationObject>
    private var selectedIndex: Int
    private var playingPosition: Int
    private var player: SimpleExoPlayer

    private inner class OutgoingOnlyIbViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: BubbleTextView =
            itemView.findViewById(R.id.text_outgoing)

        fun bind(item: ConversationObject) {
            // The text is cleared first so a recycled holder never briefly shows the previous
            // message's text.
            textView.text = ""
            val temp = item.messageContent()

            textView.text = temp.text()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = conversations[position]
        when (holder.itemViewType) {
            // Any view type without a case here, such as a raw message type passed through by
            // getItemViewType, is left unbound.
            viewTypeSystemMsg -> (holder as SystemMsgViewHolder).bind(item)
            viewTypeIncomingText -> (holder as IncomingTextViewHolder).bind(item)
            viewTypeOutgoingText -> (holder as OutgoingTextViewHolder).bind(item)
            viewTypeIncomingPhoto -> (holder as IncomingPhotoViewHolder).bind(item)
            viewTypeOutgoingPhoto -> (holder as OutgoingPhotoViewHolder).bind(item)
            viewTypeIncomingSticker -> (holder as IncomingStickerViewHolder).bind(item)
            viewTypeOutgoingSticker -> (holder as OutgoingStickerViewHolder).bind(item)
            viewTypeIncomingAudio -> (holder as IncomingAudioViewHolder).bind(item)
            viewTypeOutgoingAudio -> (holder as OutgoingAudioViewHolder).bind(item)
            viewTypeIncomingVideo -> (holder as IncomingVideoViewHolder).bind(item)
            viewTypeOutgoingVideo -> (holder as OutgoingVideoViewHolder).bind(item)
            viewTypeIncomingGif -> (holder as IncomingGifViewHolder).bind(item)
            viewTypeOutgoingGif -> (holder as OutgoingGifViewHolder).bind(item)
            viewTypeOutgoingOnlyIb -> (holder as OutgoingOnlyIbViewHolder).bind(item)
            viewTypeLiveCallMissed -> (holder as LiveCallMissedViewHolder).bind(item)
            viewTypeLiveCallEnded -> (holder as LiveCallEndedViewHolder).bind(item)
            viewTypeGiftIncoming -> (holder as GiftIncomingViewHolder).bind(item)
            // The outgoing gift holder is bound through bindMessage rather than bind.
            viewTypeGiftOutgoing -> (holder as GiftOutgoingViewHolder).bindMessage(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = conversations[position]
        // Messages sent by the current user use the outgoing layouts
        if (item.sender().id() == SessionHelper.currentUserId()) {
            return when (item.messageType()) {
                1 -> viewTypeOutgoingVideo
                2 -> viewTypeOutgoingText
                4 -> viewTypeOutgoingAudio
                5 -> viewTypeOutgoingSticker
                6 -> viewTypeOutgoingPhoto
                8 -> viewTypeOutgoingGif
                10 -> viewTypeOutgoingOnlyIb
                11 -> viewTypeGiftOutgoing
                202 -> viewTypeLiveCallEnded
                203 -> viewTypeLiveCallMissed
                212 -> viewTypeLiveCallEnded
                213 -> viewTypeLiveCallMissed
                else -> conversations[position].messageType()
            }
        }
        // Incoming messages map type 3 to the system layout. Types 10 and 11 differ here: 10 has
        // no incoming case, and 11 uses the incoming gift layout.
        return when (item.messageType()) {
            8 -> viewTypeIncomingGif
            11 -> viewTypeGiftIncoming
            202 -> viewTypeLiveCallEnded
            203 -> viewTypeLiveCallMissed
            212 -> viewTypeLiveCallEnded
            213 -> viewTypeLiveCallMissed
            1 -> viewTypeIncomingVideo
            2 -> viewTypeIncomingText
            3 -> viewTypeSystemMsg
            4 -> viewTypeIncomingAudio
            5 -> viewTypeIncomingSticker
            6 -> viewTypeIncomingPhoto
            else -> conversations[position].messageType()
        }
    }

    override fun getItemCount(): Int {
        return conversations.size
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stop the audio when the playing item leaves the screen
        if (holder is OutgoingAudioViewHolder) {
            // Only the holder at playingPosition releases its player. Other audio rows leaving the
            // screen keep their state.
            if (playingPosition == holder.bindingAdapterPosition) {
                holder.releasePlayer()
            }
        } else if (holder is IncomingAudioViewHolder) {
            if (playingPosition == holder.bindingAdapterPosition) {
                holder.releasePlayer()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so updateUploadProgress can reach the layout manager. Calling that method before
        // attachment throws, because this field is lateinit.
        this.recyclerView = recyclerView
    }

    fun stopPlayback() {
        player.a.asInterface()
        player.asInterface.ICustomTabsCallback(true)
        // A negative playingPosition means nothing is playing. The row is refreshed before the
        // position is reset to -1, so its controls redraw as stopped.
        if (playingPosition >= 0) {
            notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }

    /**
     * Errors while releasing are printed and swallowed, so teardown can continue even if the
     * player is already released.
     */
    fun releaseAudioPlayer() {
        try {
            player.`MediaBrowserCompat$MediaBrowserImplApi21$3`()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notifyOwnMessagesChanged() {
        // Index 0 is skipped when the activity reports a leading item, so the scan starts at the
        // first real message. The context must be a ConversationActivity or this cast throws.
        val start = if ((context!! as ConversationActivity).hasLeadingItem()) 1 else 0
        val size = conversations.size
        var found = false
        var end = -1
        var index = start
        // Remember the first own message and stop at the next one
        while (index < size) {
            if (conversations[index].sender().id() == SessionHelper.currentUserId() && !found) {
                selectedIndex = index
                found = true
            } else if (conversations[index].sender().id() == SessionHelper.currentUserId()) {
                end = index
                break
            }
            index++
        }
        // Marks the first own message found at or after start, ending at the second. The range
        // count is end + 1, not a length from selectedIndex. If only one own message exists, end
        // stays -1 and the count is 0. If none exists, selectedIndex keeps its previous value.
        notifyItemRangeChanged(selectedIndex, end + 1)
    }

    /**
     * Only the view at adapter position 0 is updated, which assumes the uploading message sits
     * there. If that row is off screen or lacks the mask, nothing happens.
     */
    fun updateUploadProgress(progress: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val mask = layoutManager.findViewByPosition(0)?.findViewById<View>(R.id.upload_progress_mask)
            if (mask != null) {
                // Shrink the mask from the left as the upload advances
                mask.pivotX = mask.width.toFloat()
                // For example, progress 30 gives scaleX 0.7. With the pivot at the right edge, the
                // left 30% is uncovered. Progress 100 gives 0, and values above 100 give a
                // negative scale.
                mask.scaleX = (100.0f - progress) / 100.0f
            }
        }
    }

}
