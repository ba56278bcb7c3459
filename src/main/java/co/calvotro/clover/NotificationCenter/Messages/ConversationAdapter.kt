/*
 * Shows one chat conversation in a RecyclerView: getItemViewType turns each ConversationObject's
 * sender and numeric message type into a view type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the holder back by that same number and calls its
 * bind method. All audio rows share one SimpleExoPlayer built when the adapter is constructed. A
 * tap loads the row's media source, swaps in a single Player.Listener that drives the row's
 * progress animator, and records the playing row so that detaching, stopping or reaching the end
 * can reset it. The delivered or read mark on own messages appears only on the row at
 * selectedIndex, which notifyOwnMessagesChanged picks; read is chosen when the row's id value
 * equals the descriptor passed to setDescriptor. Some display strings and intent extra keys are
 * produced at bind or click time by decoder routines that look up per-character helper methods by
 * reflection and keep them in caches keyed by integers.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Profile.SessionHelper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.media.MediaPlayer
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.More.view.GemsActivity
import co.calvotro.clover.Profile.gift.GiftActivity
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.UtilMethods
import java.lang.reflect.Method
import java.util.Date
import unnamed.DecodeState
import unnamed.MethodCache
import android.graphics.ImageFormat
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import kotlin.math.sign
import unnamed.ReflectionCache
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Process
import androidx.constraintlayout.widget.Group
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import unnamed.AudioAttributesImplApi21Parcelizer
import android.view.Gravity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import co.calvotro.clover.NotificationCenter.Messages.view.MessagePhotoActivity
import co.calvotro.clover.customviews.CloverProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import unnamed.CipherState
import java.util.Locale
import unnamed.DynamicLoader
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import co.calvotro.clover.Interfaces.ClickListener
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import unnamed.BlockCipherState
import unnamed.ClassResolver

// Part of the conversation adapter: it holds the adapter's layout fields and the
// audio message view holder, with its bind, click and text decoding helpers.
/** A [RecyclerView.Adapter] that builds the views for a list of [ConversationObject]s. */
@Suppress("FunctionName")
class ConversationAdapter(context: Context, conversations: ArrayList<ConversationObject>,
                          viewerId: String, private val converstationId: String,
                          private val primaryValue: Int, private val secondaryValue: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and read by updateUploadProgress; as a lateinit property it
     * throws UninitializedPropertyAccessException if read before the adapter is attached to a
     * RecyclerView.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * The one listener these methods have registered on player. attachPlayerListener and
     * markSelected both remove it before adding their own, so at most one audio row at a time gets
     * playback state callbacks through them.
     */
    private var listener: Player.Listener? = null


    /**
     * Id that the read mark is matched against; null until setDescriptor is called. Bind methods
     * read it through lastReadMessageId, and changing it redraws no row by itself.
     */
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
    /**
     * Also the layout that onCreateViewHolder falls back to for any view type number it does not
     * recognise, such as a raw message type code that getItemViewType passed through unchanged.
     */
    private val SYSTEM_MESSAGE = 13
    private val OUTGOING_ONLY_IB = 14
    private val INCOMING_LIVE_CALL_MISSED = 15
    private val INCOMING_LIVE_CALL_ENDED = 16
    private val INCOMING_GIFT = 19
    private val OUTGOING_GIFT = 20
    /**
     * Used only to build the player in the first init block; holders and activity launches use the
     * context property instead.
     */
    private var mContext = context
    private val clonversations = conversations
    /**
     * Created once from the constructor context and reused for every row that onCreateViewHolder
     * inflates, so assigning the context property later does not change the context the inflater
     * uses.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * A single player for the whole adapter: every audio row loads its source into this instance,
     * so starting one row replaces whatever another row had loaded. It is built in init and never
     * rebuilt; releaseAudioPlayer releases it but leaves this field pointing at the released
     * instance.
     */
    private var player: SimpleExoPlayer

    private var selectedPosition: Int = -1
    private var notify: Int = -1

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block runs before
     * the fields declared further down exist; it needs only mContext, which is already set above.
     */
    init {
        player = SimpleExoPlayer.Builder(mContext).build()
    }


    /** A message's time as the rows show it. */
    fun formatTime(date: Date): String = UtilMethods.formatTimestamp(date)

    /** The id of the last own message the other member has read, for the read mark: the pull sets it as the descriptor. */
    val lastReadMessageId: String?
        get() = descriptor

    /**
     * Returns the field as it is; holders go through this getter, and it hands back the same
     * instance before and after releaseAudioPlayer.
     */
    fun getPlayer(): SimpleExoPlayer = player

    /** Opens an outgoing gif full screen, as the incoming gif row does. */
    private fun onPhotoClicked(holder: OutgoingGifViewHolder, adapter: ConversationAdapter) {
        // A tap that arrives before the holder was ever bound has no message and is ignored.
        val message = holder.boundMessage ?: return
        val intent = Intent(adapter.context, MessagePhotoActivity::class.java)
        val extraKey = arrayOfNulls<Any>(1)
        // The decoder writes the extra's key into extraKey[0];
        // IncomingGifViewHolder.openPhotoActivity builds its key with the same call and arguments,
        // so both gif row kinds hand MessagePhotoActivity the URL under one key.
        decodeHolderString(charArrayOf(), Gravity.getAbsoluteGravity(0, 0), extraKey)
        // The media URL is passed as a String extra; intern() returns the pooled copy of the key
        // and does not change its value. A null left in extraKey[0] would make the cast throw.
        intent.putExtra((extraKey[0] as String).intern(), message.media().mediaUrl())
        // Starts the activity from the adapter's context property without FLAG_ACTIVITY_NEW_TASK,
        // so that context has to be an Activity.
        adapter.context.startActivity(intent)
    }

    /** The own message that carries the delivered or read mark. */
    fun getSelectedPosition(): Int = selectedIndex

    /** Runs the incoming audio row's progress while it plays, and resets the row at the end. */
    private fun attachPlayerListener(holder: IncomingAudioViewHolder) {
        // Drops the listener of the previously tapped row first; without this, that row would also
        // restart its animator on the next ready state and reset itself when this row's audio
        // ends.
        listener?.let { player.removeListener(it) }
        // The listener captures this holder, so its callbacks act on this holder object even if
        // RecyclerView later rebinds it to another message.
        val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // Progress starts only when the source is ready and playWhenReady is true, so a
                // source that becomes ready while paused leaves the animator idle. The animator's
                // duration is set to player.duration so the bar reaches the end value that
                // bindClick set at the moment the audio finishes; a 12 s clip gives a 12000 ms
                // animation.
                if (state == Player.STATE_READY && player.playWhenReady) {
                    holder.getAnimator().duration = player.duration
                    holder.getAnimator().start()
                } else if (state == Player.STATE_ENDED) {
                    // At the end resetPlayback pauses, rewinds and stops the player and clears
                    // playingPosition, which puts the row back in its idle look.
                    holder.resetPlayback()
                }
            }
        }
        // Remembered so the next call, from either audio row kind, can remove it.
        listener = playerListener
        player.addListener(playerListener)
    }

    /** The outgoing audio row's counterpart of [attachPlayerListener]. */
    private fun markSelected(holder: OutgoingAudioViewHolder) {
        // Same replacement rule as attachPlayerListener: the previous listener, whichever row kind
        // added it, is removed so only this outgoing row reacts.
        listener?.let { player.removeListener(it) }
        val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY && player.playWhenReady) {
                    holder.progressAnimator.duration = player.duration
                    holder.progressAnimator.start()
                } else if (state == Player.STATE_ENDED) {
                    // release also clears the player's media items and resets currentPosition,
                    // whereas the incoming row's resetPlayback keeps the media items.
                    holder.release()
                }
            }
        }
        listener = playerListener
        player.addListener(playerListener)
    }

    /**
     * Only stores the id; rows show the new read state once they are rebound, for example after
     * notifyOwnMessagesChanged.
     */
    fun setDescriptor(descriptor: String?) {
        this.descriptor = descriptor
    }


    /**
     * Returns the same value as lastReadMessageId.
     */
    fun getDescriptor(): String? {
        return descriptor
    }

    /**
     * RecyclerView calls this once per new holder with a number from getItemViewType; each named
     * view type gets its own layout resource and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Nullable only while the chain runs: every branch, the final else included, assigns it,
        // so the !! on return cannot throw.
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
            // Missed and ended live calls inflate the same layout but get different holder
            // classes, so only their binding differs.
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
            // A number that matches none of the named types, for instance a raw message type code
            // of 200 passed through by getItemViewType, still gets a row here with the system
            // layout.
            viewHolder = SystemMsgViewHolder(v)
        }

        return viewHolder!!

    }






    /**
     * Holder for own messages of message type 10, which getItemViewType maps to OUTGOING_ONLY_IB;
     * it shows only the message text.
     */
    private inner class OutgoingOnlyIbViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val textOutgoing = v.findViewById<BubbleTextView>(R.id.text_outgoing)

        fun bind(item: ConversationObject) {
            textView.text = ""
            val temp = item.messageContent()

            textView.text = temp.text()
        }
        /**
         * Initialised when the holder is constructed even though it is declared after bind; bind
         * writes the message text to this view.
         */
        private val textView: BubbleTextView =
            itemView.findViewById(R.id.text_outgoing)
    }
    /**
     * Aliases of the constants above. getItemViewType returns them and onBindViewHolder matches on
     * them, while onCreateViewHolder compares the originals; because each alias equals its
     * constant, the holder class created for a number is the one cast for it at bind time.
     */
    private val viewTypeIncomingText: Int = INCOMING_TEXT
    private val viewTypeOutgoingText: Int = OUTGOING_TEXT
    private val viewTypeIncomingPhoto: Int = INCOMING_PHOTO
    private val viewTypeOutgoingPhoto: Int = OUTGOING_PHOTO
    private val viewTypeIncomingAudio: Int = INCOMING_AUDIO
    private val viewTypeOutgoingAudio: Int = OUTGOING_AUDIO
    private val viewTypeIncomingVideo: Int = INCOMING_VIDEO
    private val viewTypeOutgoingVideo: Int = OUTGOING_VIDEO
    private val viewTypeIncomingSticker: Int = INCOMING_STICKER
    private val viewTypeOutgoingSticker: Int = OUTGOING_STICKER
    private val viewTypeIncomingGif: Int = INCOMING_GIF
    private val viewTypeOutgoingGif: Int = OUTGOING_GIF
    private val viewTypeOutgoingOnlyIb: Int = OUTGOING_ONLY_IB
    private val viewTypeLiveCallMissed: Int = INCOMING_LIVE_CALL_MISSED
    private val viewTypeLiveCallEnded: Int = INCOMING_LIVE_CALL_ENDED
    private val viewTypeGiftIncoming: Int = INCOMING_GIFT
    private val viewTypeGiftOutgoing: Int = OUTGOING_GIFT
    private val viewTypeSystemMsg: Int = SYSTEM_MESSAGE
    /**
     * The context that holders use for image loading, media data sources, dp conversion and
     * starting activities. It is public and mutable, and the companion's getContext and
     * getOwnerContext both return it.
     */
    var context: Context = context
    /**
     * The same list object the caller passed in, not a copy; rows, counts and view types are all
     * read from it, so changes to it must be followed by the matching notify call.
     */
    private val conversations: ArrayList<ConversationObject> = conversations
    /**
     * Adapter position of the own message that carries the delivered or read mark; -1 until
     * notifyOwnMessagesChanged finds one. Outgoing holders compare their bindingAdapterPosition
     * with it during bind.
     */
    private var selectedIndex: Int = -1
    /**
     * Position of the incoming audio row whose source is in the player, or -1. bindClick sets it;
     * resetPlayback and stopPlayback set it back to -1.
     */
    private var playingPosition = -1

    /**
     * Reads the message at this position and hands it to the holder's own bind method; the branch
     * is chosen by the holder's itemViewType, which RecyclerView recorded from getItemViewType
     * when the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = conversations[position]
        when (holder.itemViewType) {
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
            // The outgoing gift holder names its bind method bindMessage; otherwise this call
            // works like the others.
            viewTypeGiftOutgoing -> (holder as GiftOutgoingViewHolder).bindMessage(item)
        }
    }

    /**
     * Compares the message's sender id with the signed-in user's id from SessionHelper to pick the
     * outgoing or incoming family, then maps the numeric message type within that family.
     */
    override fun getItemViewType(position: Int): Int {
        val item = conversations[position]
        // Messages sent by the current user use the outgoing layouts
        if (item.sender().id() == SessionHelper.getUserId()) {
            // For example an own message of type 4 gets viewTypeOutgoingAudio, which is 6. Live
            // call codes 202 and 212 give the ended row and 203 and 213 the missed row, for own
            // and incoming messages alike. Any other code is returned unchanged.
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
        // Incoming mapping: type 6 gives viewTypeIncomingPhoto, which is 3, and type 3 gives the
        // system message row. Type 3 is mapped only in this branch; type 10 has no incoming
        // mapping, and type 11 gives the incoming gift row.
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

    /**
     * Counts the list held in conversations.
     */
    override fun getItemCount(): Int {
        return conversations.size
    }

    /**
     * RecyclerView calls this when a row scrolls out of or is removed from the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stop the audio when the playing item leaves the screen
        if (holder is OutgoingAudioViewHolder) {
            if (playingPosition == holder.bindingAdapterPosition) {
                holder.release()
            }
        } else if (holder is IncomingAudioViewHolder) {
            // When the incoming row that holds the player leaves the screen, its playback is
            // reset, so audio does not go on for a row the user can no longer see.
            if (playingPosition == holder.bindingAdapterPosition) {
                holder.resetPlayback()
            }
        }
    }

    /**
     * Kept so updateUploadProgress can reach laid-out row views through the layout manager.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Stops and empties the shared player. If an incoming row was playing, notifyItemChanged
     * rebinds it, so its bind snaps the animator back and shows the wave form again, and
     * playingPosition returns to -1.
     */
    fun stopPlayback() {
        player.stop()
        player.clearMediaItems()
        if (playingPosition >= 0) {
            notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }

    /**
     * Frees the player's resources; a failure is printed and swallowed so the caller carries on.
     * The player field is not replaced afterwards.
     */
    fun releaseAudioPlayer() {
        try {
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the first own message from the start index, stores its position in selectedIndex as
     * the row that carries the delivered or read mark, and notes the next own message as end.
     * Example: with no leading item and senders other, own, other, own, selectedIndex becomes 1
     * and end becomes 3. With no own message at all, selectedIndex keeps its previous value and
     * end stays -1.
     */
    fun notifyOwnMessagesChanged() {
        // The context must be a ConversationActivity, or the cast throws ClassCastException. When
        // the activity reports a leading item, position 0 is skipped by starting the scan at 1.
        val start = if ((context!! as ConversationActivity).hasLeadingItem()) 1 else 0
        val size = conversations.size
        var found = false
        var end = -1
        var index = start
        // Remember the first own message and stop at the next one
        while (index < size) {
            if (conversations[index].sender().id() == SessionHelper.getUserId() && !found) {
                selectedIndex = index
                found = true
            } else if (conversations[index].sender().id() == SessionHelper.getUserId()) {
                end = index
                break
            }
            index++
        }
        notifyItemRangeChanged(selectedIndex, end + 1)
    }

    /**
     * Shrinks the upload mask of the row at adapter position 0 in proportion to progress, taken as
     * a percentage: 30 gives scaleX 0.7, 100 gives 0.
     */
    fun updateUploadProgress(progress: Int) {
        // The cast accepts a null layout manager, and findViewByPosition(0) gives null when that
        // row is not laid out, for example after scrolling away; in both cases nothing changes.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val mask = layoutManager.findViewByPosition(0)?.findViewById<View>(R.id.upload_progress_mask)
            if (mask != null) {
                // Shrink the mask from the left as the upload advances
                mask.pivotX = mask.width.toFloat()
                // With the pivot on the right edge the mask keeps its right side fixed while it
                // narrows, so 75 percent progress leaves a quarter of the width covered at the
                // right.
                mask.scaleX = (100.0f - progress) / 100.0f
            }
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    private var playButtonVisibility: Boolean = false
    private var objects: MutableList<ConversationObject> = mutableListOf()
    /**
     * Both names are read once at construction; later changes of the stored user or viewer are not
     * picked up.
     */
    private val username: String
    private val usernameForViewerID: String

    private val minBubbleWidth = (context.resources.displayMetrics.widthPixels * 0.25).toInt()
    private val maxBubbleWidth = (context.resources.displayMetrics.widthPixels * 0.7).toInt()
    private val avatarSize = context.resources.getDimensionPixelSize(R.dimen.conversation_avatar_low_size)
    private val bubbleRadius = context.resources.getDimensionPixelSize(R.dimen.conversation_bubble_radius)
    private val textInset = context.resources.getDimensionPixelSize(R.dimen.conversation_item_text_inset)
    private val iconSize = context.resources.getDimensionPixelSize(R.dimen.default_icon_size)
    private val stripeWidth = context.resources.getDimensionPixelSize(R.dimen.default_magin)
    private val badgeMargin = context.resources.getDimensionPixelSize(R.dimen.default_magin)
    private val bubblePadding = context.resources.getDimensionPixelSize(R.dimen.default_margin_padding)
    private val rowGap = context.resources.getDimensionPixelSize(R.dimen.default_padding_twelve)
    private val labelGap = context.resources.getDimensionPixelSize(R.dimen.conversation_badge_gap)
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.conversation_badge_height)
    private val bubbleShadow = context.resources.getDimensionPixelSize(R.dimen.default_corner_radius)

    /**
     * This second init block runs after the first one and after every property initializer
     * declared above it, in source order.
     */
    init {
        val username = Prefs.getUser()?.getUsername()
        if (username == null) {
            // With no stored user the field holds a single dollar sign; the backslash only stops
            // Kotlin from treating it as a string template.
            this.username = "\$"
        } else {
            this.username = username
        }

        // Resolved once from the viewerId passed to the constructor.
        usernameForViewerID = UserManager.getUsernameForViewerID(viewerId)
    }

    /**
     * Stores the new list and calls notifyDataSetChanged, which makes RecyclerView rebind every
     * visible row and read getItemCount again, with no change animations.
     */
    fun changeItems(objects: MutableList<ConversationObject>) {
        this.objects = objects
        notifyDataSetChanged()
    }

    /**
     * Holder for an incoming gift: shows the time, the sender and gift text, the gems label, the
     * gift image and a play icon. Clicks are wired once in init and act on the message stored by
     * the latest bind.
     */
    inner class GiftIncomingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val incomingText: AppCompatTextView
        private val gemsText: AppCompatTextView
        private val timeStamp: TextView
        private val giftImage: AppCompatImageView
        private val playIcon: AppCompatImageView
        /**
         * Set by bind and read by the gift image click, so the click acts on the message of the
         * latest bind rather than the one the holder was created for.
         */
        private lateinit var conversation: ConversationObject

        init {
            val adapter: ConversationAdapter = this@ConversationAdapter

            this.incomingText = view.findViewById<AppCompatTextView>(R.id.text_incoming)
            this.gemsText = view.findViewById<AppCompatTextView>(R.id.text_gems)
            this.timeStamp = view.findViewById<TextView>(R.id.time_stamp)
            this.giftImage = view.findViewById<AppCompatImageView>(R.id.gift)
            this.playIcon = view.findViewById<AppCompatImageView>(R.id.iv_play)

                // Listeners are set once per holder, not on every bind, because they read the
                // holder's state only at click time.
                this.gemsText.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    openGemsActivity(adapter)
                }
            })

            this.giftImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openGiftActivity(this@GiftIncomingViewHolder, adapter)
                }
            })
        }

        fun bind(conversationObject: ConversationObject) {
            val conversation = conversationObject
            this.conversation = conversation
            // Reset before the visibility check so a recycled row starts without the previous
            // message's time.
            this.timeStamp.setText("")
            if (conversation.isDateVisible()) {
                this.timeStamp.setVisibility(View.VISIBLE)
                val view = timeStamp
                // The message's epoch milliseconds become a Date for formatTime.
                val date = Date(conversation.getTimeMillis())
                view.setText(formatTime(date))
            } else {
                this.timeStamp.setVisibility(View.GONE)
            }

            //play icon visibility logic
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val openedState = arrayOfNulls<Any>(1)
            decryptInts(
                intArrayOf(1546157733, -1995736949),
                4 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                openedState
            )
            if (conversation.getKey() == (openedState[0] as String).intern()) {
                playIcon.visibility = View.GONE
            } else {
                playIcon.visibility = View.VISIBLE
            }

            if ((conversation.getGift().getItem().getName()).isEmpty()) {
                val sender = conversation.getSender().getDisplayName()
                val subtitle = conversation.getGift().getItem().getSubtitle()
                val separator = arrayOfNulls<Any>(1)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                decryptInts(intArrayOf(), 11 - globalActionKeyTimeout.compareTo(0L), separator)
                val ending = arrayOfNulls<Any>(1)
                decryptChars(
                    (ViewConfiguration.getTapTimeout() shr 16) + 1,
                    charArrayOf('\u361d'),
                    (Color.red(0) + 98).toByte(),
                    ending
                )
                this.incomingText.setText(
                    sender +
                            (separator[0] as String).intern() + subtitle + (ending[0] as String).intern()
                )
            } else {
                val sender = conversation.getSender().getDisplayName()
                val name = conversation.getGift().getItem().getName()
                val subtitle = conversation.getGift().getItem().getSubtitle()
                val separator = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(), TextUtils.lastIndexOf("", '0', 0, 0) + 11, separator)
                val middle = arrayOfNulls<Any>(1)
                decryptChars(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    charArrayOf('\u35df'),
                    (ExpandableListView.getPackedPositionGroup(0L) + 37).toByte(),
                    middle
                )
                val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val ending = arrayOfNulls<Any>(1)
                decryptChars(
                    (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1) + 1,
                    charArrayOf('\u361d'),
                    (KeyEvent.keyCodeFromString("") + 98).toByte(),
                    ending
                )
                this.incomingText.setText(
                    sender +
                            (separator[0] as String).intern() + name + (middle[0] as String).intern() +
                            subtitle + (ending[0] as String).intern()
                )
            }

            val amount = Utilities.formatAmount(conversation.getGift().getItem().getLabel())
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(
                MotionEvent.axisFromString("") + 12,
                charArrayOf(),
                (View.MeasureSpec.getMode(0) + 110).toByte(),
                prefix
            )
            val suffix = arrayOfNulls<Any>(1)
            decryptChars(
                KeyEvent.normalizeMetaState(0) + 5,
                charArrayOf(),
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2).toByte(),
                suffix
            )
            val gem = StringBuilder((prefix[0] as String).intern()).append(amount)
                .append((suffix[0] as String).intern()).toString()
            this.gemsText.setText(gem)

            PhotoManager.getInstance().loadUrlWithFallback(
                context,
                this.giftImage,
                conversation.getGift().getItem().getImageUrl(),
                null as Drawable?
            )
        }

        // The gift is opened now: its play icon goes.
        fun onGiftClicked() {
            // Hidden at once so the row looks opened before the adapter rebinds it.
            playIcon.visibility = View.GONE
        }

        // Decoders of hidden strings whose tables this build does not hold: a path that needs one
        // fails here, as the unnamed runtime does.
        private fun decryptInts(encoded: IntArray, length: Int, out: Array<Any?>) {
            throw IllegalStateException("string table is empty in this build")
        }

        private fun decryptChars(length: Int, encoded: CharArray, key: Byte, out: Array<Any?>) {
            throw IllegalStateException("string table is empty in this build")
        }

        /**
         * FLAG_ACTIVITY_SINGLE_TOP reuses a GemsActivity already at the top of the task instead of
         * stacking another copy, so repeated taps do not open several screens.
         */
        private fun openGemsActivity(adapter: ConversationAdapter) {
            val intent: Intent = Intent(adapter.context, GemsActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            adapter.context.startActivity(intent)
        }

        /**
         * Marks the gift as opened and shows it in [GiftActivity]; does nothing if it is already opened.
         */
        private fun openGiftActivity(holder:GiftIncomingViewHolder, adapter : ConversationAdapter) {
            val openedState = arrayOfNulls<Any>(1)
            decryptInts(intArrayOf(1546157733, -1995736949), TextUtils.getOffsetAfter("", 0) + 4, openedState)
            if ((holder.conversation.getKey()) == ((openedState[0] as String).intern())) {
                return
            }

            val minVolume = AudioTrack.getMinVolume()
            val newState = arrayOfNulls<Any>(1)
            decryptInts(
                intArrayOf(1546157733, -1995736949),
                4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                newState
            )
            holder.conversation.setKey((newState[0] as String).intern())

                holder.onGiftClicked()

                val intent: Intent =
                    Intent(adapter.context, GiftActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                val extraKey = arrayOfNulls<Any>(1)
                decryptChars(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                    charArrayOf(),
                    (44 - Drawable.resolveOpacity(0, 0)).toByte(),
                    extraKey
                )
                val intent1 = intent.putExtra(
                    (extraKey[0] as String).intern(),
                    holder.conversation.getGift().getItem() as Parcelable
                )

                adapter.context.startActivity(intent1)
                adapter.notifyItemChanged(holder!!.bindingAdapterPosition)

        }
    }

    companion object {
        /**
         * Static accessors for callers that need the adapter's context or list; getContext and
         * getOwnerContext return the same property.
         */
        @JvmStatic
        fun getContext(adapter: ConversationAdapter): Context = adapter.context

        @JvmStatic
        fun getOwnerContext(adapter: ConversationAdapter): Context = adapter.context

        /**
         * Returns the live list, not a copy, so a caller that changes it must notify the adapter.
         */
        @JvmStatic
        fun getMessages(adapter: ConversationAdapter): ArrayList<ConversationObject> = adapter.conversations

        private var branchCounter: Int = 0
        private var branchSeed: Int = 0

        // State of the string decoder used by SystemMsgViewHolder
        private var holderBranchCounter: Int = 0
        private var holderBranchSeed: Int = 0
        private var holderCallCount: Int = 0
        private var holderCallParity: Int = 0
        private var cipherKey0: Char = '\u0000'
        private var cipherKey1: Char = '\u0000'
        private var cipherKey2: Char = '\u0000'
        private var cipherKey3: Char = '\u0000'

        // Decrypts the encoded characters and stores the first outputLength of them as a String in out[0]
        private fun decodeString(encoded: CharArray, outputLength: Int, out: Array<Any?>) {
            // Works through the encoded chars two at a time: each pair goes through 16 rounds that
            // alternately replace its right and left char through a cached reflective method, the
            // pair is written back to the same two positions, and a second reflective method
            // advances state.position.
            val state = DecodeState()
            val decoded = CharArray(encoded.size)
            state.position = 0
            val pair = CharArray(2)
            val seed = holderBranchSeed + 43
            holderBranchCounter = seed % 128
            val seedParity = seed % 2
            // The loop only tests state.position against the array size; it depends on the
            // reflective step at the bottom of the body to move the position forward.
            while ((if (state.position < encoded.size) 87 else 9) != 9) {
                val step = holderBranchCounter + 27
                holderBranchSeed = step % 128
                val evenStep = if (step % 2 == 0) 1 else 0
                var sum = 58224
                if (evenStep != 1) {
                    pair[0] = encoded[state.position]
                    pair[1] = encoded[state.position + 1]
                } else {
                    pair[0] = encoded[state.position]
                    pair[1] = encoded[state.position shr 0]
                }
                // Each round mixes one half with the running sum and with a shifted copy of
                // itself, then passes four ints to the cached method, which returns the new char
                // for the other half.
                for (round in 0 until 16) {
                    val right = pair[1]
                    val mixedLeft = (pair[0].code + sum) xor
                            ((pair[0].code shl 4) + (cipherKey0.code.toLong() xor 0x91CC56F5AE6B9A0BuL.toLong()).toInt().toChar().code)
                    val shiftedLeft = pair[0].code ushr 5
                    val keyLeft = cipherKey1
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyLeft.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // Looked up once: the Method is stored in MethodCache.methods under a
                        // fixed integer key and reused on every later round and call.
                        var method: Any? = MethodCache.methods[87103898]
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 1085,
                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                97 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero.toShort(), zero, nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.methods.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the helper's exception in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception, and a Throwable without a cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[1] = newRight
                    val left = pair[0]
                    val mixedRight = (pair[1].code + sum) xor
                            ((pair[1].code shl 4) + (cipherKey2.code.toLong() xor 0x91CC56F5AE6B9A0BuL.toLong()).toInt().toChar().code)
                    val shiftedRight = pair[1].code ushr 5
                    val keyRight = cipherKey3
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyRight.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = left.code
                        var method: Any? = MethodCache.methods[87103898]
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                1085 - Color.red(0),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                49 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero.toShort(), zero, nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.methods.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[0] = newLeft
                    // The sum drops by the same step after each round, so each of the 16 rounds
                    // uses a different sum.
                    sum -= 40503
                }
                // The finished pair replaces the two positions it was read from.
                decoded[state.position] = pair[0]
                decoded[state.position + 1] = pair[1]
                // Advances the decoder position
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = MethodCache.methods[-371574924]
                    if (method == null) {
                        val zeroLength = PointF.length(0.0f, 0.0f)
                        val uptime = SystemClock.uptimeMillis()
                        val owner = MethodCache.loadClass(
                            1590 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1),
                            (204 - uptime.compareTo(0L)).toChar(),
                            KeyEvent.keyCodeFromString("") + 1
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zero.toShort(), (zero.toInt() or 0x37).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(-371574924, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first outputLength chars are kept, so an even-length buffer can carry a
            // shorter string; an outputLength larger than the buffer makes the String constructor
            // throw StringIndexOutOfBoundsException.
            out[0] = String(decoded, 0, outputLength)
        }
        /** Encoded bytes read by [decodeBytes]. */
        @JvmField
        val cipherBytes: ByteArray = byteArrayOf()

        @JvmField
        var cipherSeed: Int = 0

        private var cipherChar: Char = '\u0000'

        /** Second argument of the per-char mixing step in [decodeShifted]. */
        private var charKey: Int = 0

        /**
         * Decodes [length] chars of [input]: each gets [offset] added and is mixed with [charKey]
         * by a reflectively loaded method, then the result is rotated by [rotation] and reversed
         * when [reverse] is set. The string is written to out[0].
         */
        private fun decodeShifted(
            length: Int,
            reverse: Boolean,
            offset: Int,
            input: CharArray,
            rotation: Int,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = charKey
                val mixed: Char = try {
                    var method = MethodCache.methods[1741952746]
                    if (method == null) {
                        method = (MethodCache.loadClass(
                            1739 - (ViewConfiguration.getTapTimeout() shr 16),
                            (1012 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            62 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.methods[1741952746] = method
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = mixed
                // advances state.index
                try {
                    var method = MethodCache.methods[1215437583]
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val cursorClass = MethodCache.loadClass(
                            1540 - packedPositionForGroup.compareTo(0L),
                            (30485 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            1 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val b = (cipherBytes[3] - 1).toByte()
                        val b1: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1, (b1 + 1).toByte().toInt(), name)
                        method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods[1215437583] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MethodCache.methods[1215437583]
                        if (method == null) {
                            val classId = 1540 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val classKey = (MotionEvent.axisFromString("") + 30486).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cursorClass = MethodCache.loadClass(
                                classId,
                                classKey,
                                globalActionKeyTimeout.compareTo(0L)
                            ) as Class<*>
                            val b = (cipherBytes[3] - 1).toByte()
                            val b1: Byte = -1
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1, (b1 + 1).toByte().toInt(), name)
                            method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods[1215437583] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /** Builds a string from [cipherBytes], each char being a running difference of them. */
        private fun decodeBytes(b: Byte, b1: Byte, i: Int, out: Array<Any?>) {
            val source = cipherBytes
            val length = 1 - i * 2
            var value = b + 67
            var index = b1 + 4
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                value = -index + length
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val current = source[index]
                position = next
                value = -current + value
            }
        }
        @JvmField
        val lookupBytes = byteArrayOf()

        // Key for the gif holder's encoded strings
        private const val HOLDER_STRING_KEY: Long = 5401379156178278575L

        /**
         * Source of the step values that decodeHolderMethodName adds when it builds a name longer
         * than one byte.
         */
        private val HOLDER_NAME_BYTES: ByteArray = byteArrayOf()

        // Decodes an encoded string into out[0]; each character step is a method resolved by reflection and cached
        private fun decodeHolderString(chars: CharArray, offset: Int, out: Array<Any?>) {
            // The parcelizer object serves here only as mutable state: ICustomTabsCallback holds
            // the read position, and state.a is set to that position minus 4 before each step.
            val state = AudioAttributesImplApi21Parcelizer()
            // The static ICustomTabsCallback call turns the key, chars and offset into the working
            // char array that the loop rewrites in place.
            val decoded = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(
                HOLDER_STRING_KEY xor 0x440c0a7f3e4f22c7L,
                chars,
                offset
            )
            // Starts at 4 because positions 0 to 3 form the block that every later char is XORed
            // with; the result leaves those four out.
            state.ICustomTabsCallback = 4
            while (state.ICustomTabsCallback < decoded.size) {
                state.a = state.ICustomTabsCallback - 4
                val position = state.ICustomTabsCallback
                // Each char is XORed with the block char at its index modulo 4, so position 6 uses
                // block char 2; the result, the offset from 4 and the key go to the cached helper,
                // which returns the decoded char.
                val args = arrayOf<Any?>(
                    (decoded[state.ICustomTabsCallback].code xor decoded[state.ICustomTabsCallback % 4].code).toLong(),
                    state.a.toLong(),
                    HOLDER_STRING_KEY
                )
                val decodedChar = try {
                    // ReflectionCache.cache keeps the resolved Method under a fixed key, so the
                    // class lookup and the name building run only on the first use.
                    var charStep = ReflectionCache.cache.get(-1889512434)
                    if (charStep == null) {
                        val type = ReflectionCache.resolveClass(
                            1260 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (TextUtils.indexOf("", '0', 0, 0) + 8619).toChar(),
                            java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeHolderMethodName(0, -1, 1, name)
                        charStep = type.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.cache.put(-1889512434, charStep)
                    }
                    (charStep as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
                // The second cached method takes the state twice and is what moves
                // ICustomTabsCallback forward; the while condition depends on it.
                try {
                    var stateStep = ReflectionCache.cache.get(2100891592)
                    if (stateStep == null) {
                        val classId = TextUtils.getCapsMode("", 0, 0) + 803
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.resolveClass(
                            classId,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            Color.rgb(0, 0, 0) + 16777256
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeHolderMethodName(0, -1, 0, name)
                        stateStep = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(2100891592, stateStep)
                    }
                    (stateStep as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four block chars, so a working array of length 10 gives a 6-char string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decoder of hidden method names whose table this build does not hold: a path that needs it
        // fails here, as the unnamed runtime does.
        private fun decodeMethodName(length: Byte, offset: Short, start: Byte, out: Array<Any?>) {
            throw IllegalStateException("string table is empty in this build")
        }

        // Builds a reflected method name from HOLDER_NAME_BYTES into out[0]
        private fun decodeHolderMethodName(countSeed: Short, offset: Int, valueSeed: Byte, out: Array<Any?>) {
            // Every call in decodeHolderString passes countSeed 0, so size is 1 and the loop
            // stores the starting value and returns before it reads HOLDER_NAME_BYTES.
            val size = 1 - countSeed * 3
            var value = valueSeed * 4 + 112
            var index = offset + 4
            val source = HOLDER_NAME_BYTES
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (source == null) {
                value = index + -last
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // The String constructor that takes a high byte of 0 turns each byte into the
                    // char with the same low eight bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -source[index]
            }
        }
        @JvmField
        val encodedBytes = byteArrayOf()
        private var decodeChar: Char = '\u0000'
        @JvmField
        val keyBytes: ByteArray = byteArrayOf()

        const val xorKey: Int = 230

        private var counterA: Int = 0
        private var counterB: Int = 1

        private var stepIndex: Int = 0
        private var stepNext: Int = 1

        private var xorSeed: Long = 546800674965711603L

        /**
         * Decodes p0 into result[0] in two passes: the first turns each char into a Long through
         * exportData and XORs it with a key derived from xorSeed, and the second narrows each Long
         * to a char. importData advances ds.index after each element in both passes, so each loop
         * depends on it to end; ds.key carries p1 into the helpers.
         */
        private fun decryptStrings(p0: CharArray, p1: Int, result: Array<Any?>) {
            val ds = DecodeState()
            ds.key = p1
            val size = p0.size
            val longBuffer = LongArray(size)
            ds.index = 0
            counterB = (counterA + 113) % 128
            while (ds.index < p0.size) {
                val idx = ds.index
                longBuffer[idx] = exportData(p0[ds.index].code, ds) xor (xorSeed xor 0xA461AC454A659B94uL.toLong())
                importData(ds, ds)
            }
            val outBuffer = CharArray(size)
            ds.index = 0
            while (ds.index < p0.size) {
                counterA = (counterB + 41) % 128
                // toInt().toChar() keeps the low 16 bits of each Long.
                outBuffer[ds.index] = (longBuffer[ds.index].toInt()).toChar()
                importData(ds, ds)
            }
            result[0] = String(outBuffer)
        }

        // Advances the decode state through a method resolved and cached by reflection.
        private fun importData(ds: DecodeState, dz: DecodeState) {
            try {
                val args = arrayOf<Any?>(ds, dz)
                var method = ReflectionCache.cache[2057350650]
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val cls = ReflectionCache.resolveClass(
                        1346 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        (TextUtils.indexOf("", '0', 0) + 52503).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 43
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any>(1)
                    buildStringFromBytes(b.toShort(), b1, b1.toShort(), name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.cache[2057350650] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Transforms one encoded char through a method resolved and cached by reflection.
        private fun exportData(b: Int, ds: DecodeState): Long {
            try {
                val args = arrayOf<Any?>(b, ds, ds)
                var method = ReflectionCache.cache[-1988969826]
                if (method == null) {
                    val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1305
                    val second = (20249 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = ReflectionCache.resolveClass(
                        first,
                        second,
                        42 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                    ) as Class<*>
                    val b0: Byte = 1
                    val b1: Byte = (b0 - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildStringFromBytes(b0.toShort(), b1, b1.toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ReflectionCache.cache[-1988969826] = method
                }
                return (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds totalSize bytes from a starting value plus running steps taken from encodedBytes.
         * Both callers pass seed 0, so totalSize is 1 and only the starting value is written;
         * encodedBytes is not read.
         */
        private fun buildStringFromBytes(length: Short, seed: Byte, offsetSeed: Short, out: Array<Any?>) {
            var offsetIndex = 3 - (offsetSeed * 3)
            var value = 111 - (length * 3)
            val arr = encodedBytes
            val totalSize = 1 - (seed * 2)
            val resultBytes = ByteArray(totalSize)
            val loopEnd = totalSize - 1
            val idx = if (arr == null) { value += loopEnd; 0 } else 0
            var i = idx
            while (true) {
                resultBytes[i] = value.toByte()
                if (i == loopEnd) break
                offsetIndex++
                value += arr[offsetIndex]
                i++
            }
            out[0] = String(resultBytes, Charsets.ISO_8859_1)
        }

        // ---- String Decryption End ----

        private fun clickCallBack(conversationAdapter: ConversationAdapter) {
            val i = stepIndex + 89
            stepNext = i % 128
            // The adapter's context must be a ConversationActivity, or the cast throws
            // ClassCastException.
            val context = (getContext(conversationAdapter)!! as ConversationActivity)
            // callOnClick runs the button's click listener directly, so the call back goes through
            // the activity's own call menu handling, without the click sound and accessibility
            // event that performClick adds.
            context.getBinding().callMenuButton.callOnClick()
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val i1 = stepIndex + 45
            stepNext = i1 % 128
        }
    }

    private var playerListener: Player.Listener? = null

    private val maxWidth = 250
    private var notifyValue = 0

    /**
     * Holder for an own gift message: shows the time, a text composed from the payload's text and
     * link with decoded pieces around them, and the payload's thumbnail.
     */
    private inner class GiftOutgoingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val textView: AppCompatTextView = itemView.findViewById(R.id.text_outgoing)
        private val timeStampView: TextView = itemView.findViewById(R.id.time_stamp)
        private val giftView: AppCompatImageView = itemView.findViewById(R.id.gift)

        fun bindMessage(conversation: ConversationObject) {
            val step = GiftOutgoingCipher.bindState + 57
            GiftOutgoingCipher.bindStep = step % 128

            if (step % 2 != 0) {
                timeStampView.visibility = View.GONE
            } else {
                timeStampView.visibility = 17
            }
            // The old time is cleared so a recycled row starts without it; only a message whose
            // isVisible is true gets the time back below.
            timeStampView.text = ""

            // The time is filled in only for a visible message, from getTimestamp milliseconds.
            if (conversation.isVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTime(Date(conversation.getTimestamp()))
            }

            var textMissing = 0
            if (conversation.getPayload().getBody().getText().isEmpty()) {
                val nextStep = GiftOutgoingCipher.bindStep + 35
                GiftOutgoingCipher.bindState = nextStep % 128
                textMissing = if (nextStep % 2 == 0) 1 else 0
            }

            // Two shapes of the text: the first joins a decoded prefix, the link and a decoded
            // suffix; the second joins a prefix, the text, a separator, the link and a suffix,
            // with each decoded piece interned before it is appended.
            textView.text = if (textMissing != 0) {
                val link = conversation.getPayload().getBody().getLink()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val prefixOut = arrayOfNulls<Any>(1)
                GiftOutgoingCipher.decryptText(
                    (elapsedRealtime.sign - 1).toShort(),
                    2116662238 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                    -2098120929 - (ViewConfiguration.getTouchSlop() shr 8),
                    (40 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                    View.MeasureSpec.getSize(0) - 92,
                    prefixOut
                )
                val builder = StringBuilder((prefixOut[0] as String).intern()).append(link)
                val scrollBarFade = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort()
                val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                val suffixOut = arrayOfNulls<Any>(1)
                GiftOutgoingCipher.decryptText(
                    scrollBarFade,
                    2116662246 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 2098120985,
                    (AndroidCharacter.getMirror('0').code - 32).toByte(),
                    -92 - Color.argb(0, 0, 0, 0),
                    suffixOut
                )
                builder.append((suffixOut[0] as String).intern()).toString()
            } else {
                val text = conversation.getPayload().getBody().getText()
                val link = conversation.getPayload().getBody().getLink()
                val touchSlop = (ViewConfiguration.getTouchSlop() shr 8).toShort()
                val pointLength = PointF.length(0f, 0f)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val prefixOut = arrayOfNulls<Any>(1)
                GiftOutgoingCipher.decryptText(
                    touchSlop,
                    (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 2116662237,
                    -2098120929 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    (42 - zoomControlsTimeout.sign).toByte(),
                    (ViewConfiguration.getTapTimeout() shr 16) - 92,
                    prefixOut
                )
                val builder = StringBuilder((prefixOut[0] as String).intern()).append(text)
                val separatorOut = arrayOfNulls<Any>(1)
                GiftOutgoingCipher.decryptText(
                    TextUtils.getOffsetAfter("", 0).toShort(),
                    2116662246 - TextUtils.indexOf("", '0', 0),
                    -2098120986 - View.resolveSize(0, 0),
                    (KeyEvent.getDeadChar(0, 0) + 48).toByte(),
                    Color.argb(0, 0, 0, 0) - 92,
                    separatorOut
                )
                builder.append((separatorOut[0] as String).intern()).append(link)
                val minVolume = AudioTrack.getMinVolume()
                val volumeSign = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toShort()
                val threadPriority = (android.os.Process.getThreadPriority(0) + 20 shr 6) + 2116662246
                val lastIndex = -2098120986 - TextUtils.lastIndexOf("", '0')
                val offsetBefore = (16 - TextUtils.getOffsetBefore("", 0)).toByte()
                val zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                val suffixOut = arrayOfNulls<Any>(1)
                GiftOutgoingCipher.decryptText(
                    volumeSign,
                    threadPriority,
                    lastIndex,
                    offsetBefore,
                    -91 - zoomControlsTimeoutAgain.sign,
                    suffixOut
                )
                builder.append((suffixOut[0] as String).intern()).toString()
            }

            // The thumbnail is loaded after the text is set; passing null means no fallback
            // drawable is given.
            PhotoManager.getInstance().loadUrlWithFallback(
                context,
                giftView,
                conversation.getPayload().getBody().getThumbUrl(),
                null
            )
        }
    }

    // Holds the string tables and counters used by GiftOutgoingViewHolder to decode its texts.
    private object GiftOutgoingCipher {
        private const val XOR_KEY = 0x789c80a26d512898L

        private var shortTable: ShortArray? = null
        val emptyBytes = byteArrayOf()
        val keyLength = 167
        private var cipherState = 0
        private var cipherStep = 1
        var bindState = 0
        var bindStep = 1
        private var byteTable: ByteArray? = byteArrayOf()
        private var keySeed = 1834035395
        private var indexSeed = -326671173
        private var builderSeed = 274719138

        // Decodes an encoded string and stores it in result[0].
        fun decryptText(shift: Short, start: Int, seed: Int, mask: Byte, encodedLength: Int, result: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()

            // The first cached helper turns encodedLength and keySeed into the output length; a
            // result of -1 means the length has to be read from one of the tables instead.
            var length = try {
                val args = arrayOf<Any?>(encodedLength, keySeed)
                var method = ReflectionCache.methodCache.get(449664032)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        1590 - ImageFormat.getBitsPerPixel(0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 52667).toChar(),
                        -TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeLookupName(0, 0, 0, nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(449664032, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val fromTable = length == -1
            // When the length comes from a table, byteTable is first passed byte by byte through
            // another cached helper; shortTable is read instead only when that table is null.
            if (fromTable) {
                val counter = cipherStep + 117
                cipherState = counter % 128

                val original = byteTable
                var table: ByteArray? = original
                if (original != null) {
                    val decoded = ByteArray(original.size)
                    for (n in original.indices) {
                        val loopCounter = cipherStep + 91
                        cipherState = loopCounter % 128
                        val value = try {
                            val args = arrayOf<Any?>(original[n].toInt())
                            var method = ReflectionCache.methodCache.get(1863615137)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    129 - Color.red(0),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 31
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1863615137, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[n] = value
                    }
                    table = decoded
                }

                if (table != null) {
                    val tableCounter = cipherState + 7
                    cipherStep = tableCounter % 128
                    val source = byteTable
                    val index = try {
                        val args = arrayOf<Any?>(start, indexSeed)
                        var method = ReflectionCache.methodCache.get(449664032)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1591,
                                (52666 - View.getDefaultSize(0, 0)).toChar(),
                                android.os.Process.getElapsedCpuTime().sign
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeLookupName(0, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(449664032, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (keySeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![start + (indexSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (keySeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // Nothing is appended for a length of zero or less, so result[0] then gets an empty
            // builder's string.
            if (length > 0) {
                val counter = cipherStep + 25
                cipherState = counter % 128
                val base = if (counter % 2 != 0) {
                    start shr length shr 5 shr (indexSeed / XOR_KEY).toInt()
                } else {
                    start + length - 2 + (indexSeed.toLong() xor XOR_KEY).toInt()
                }
                val extra = if (fromTable) {
                    val extraCounter = cipherState + 37
                    cipherStep = extraCounter % 128
                    1
                } else {
                    0
                }

                // state.index is the starting table position; the loop below reads backwards from
                // it with state.index--.
                state.index = base + extra
                val currentBuilderSeed = builderSeed
                // The third cached helper receives the state, seed, builderSeed and builder and
                // returns a StringBuilder, to which state.cursorChar is appended as the first char
                // of the result.
                val appended = try {
                    val args = arrayOf<Any?>(state, seed, currentBuilderSeed, builder)
                    var method = ReflectionCache.methodCache.get(1545653321)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 160,
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            35 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(0, 1, 0, nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(1545653321, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.cursorChar)
                state.previousChar = state.cursorChar

                val original = byteTable
                var table: ByteArray? = original
                if (original != null) {
                    val decoded = ByteArray(original.size)
                    var n = 0
                    while (n < original.size) {
                        val loopCounter = cipherState + 77
                        cipherStep = loopCounter % 128
                        if (loopCounter % 2 == 0) {
                            decoded[n] = (original[n] - XOR_KEY).toInt().toByte()
                            n /= 1
                            continue
                        }
                        decoded[n] = (original[n].toLong() xor XOR_KEY).toInt().toByte()
                        n++
                    }
                    table = decoded
                }

                val useBytes = if (table != null) {
                    val useCounter = cipherState + 67
                    cipherStep = useCounter % 128
                    useCounter % 2 != 0
                } else {
                    false
                }

                // Each further char is the previous char plus the next table entry, offset by
                // shift and XORed with mask, so each char depends on the one before it. With a
                // previous char code of 100 and a term of 5 after shift and mask, the next char
                // code is 105.
                state.position = 1
                while (state.position < length) {
                    val loopCounter = cipherStep + 71
                    cipherState = loopCounter % 128
                    if (useBytes) {
                        // Reads the byte table when useBytes is set and the short table otherwise;
                        // the post-decrement walks the table from the high index down.
                        val encoded = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.cursorChar = (state.previousChar.code +
                                ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.cursorChar = (state.previousChar.code +
                                ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.cursorChar)
                    state.previousChar = state.cursorChar
                    state.position++
                }
            }

            // Whatever the builder holds is stored even when no char was appended.
            result[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method and stores it in result[0].
        private fun decodeLookupName(sourceOffset: Int, base: Int, halfLength: Byte, result: Array<Any?>) {
            // Every call passes halfLength 0, so size is 1 and only the starting value base + 109
            // is written; emptyBytes is not read.
            val size = halfLength * 2 + 1
            val source = emptyBytes
            var sourceIndex = 4 - sourceOffset * 3
            var value = base + 109
            val bytes = ByteArray(size)
            val last = size - 1
            if (source == null) {
                value += last
                sourceIndex++
            }
            var n = 0
            while (true) {
                bytes[n] = value.toByte()
                if (n == last) {
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                n++
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }
    private val incomingPadding = 8
    private val outgoingPadding = 9
    private val minWidth = 100
    private val gapSize = 22
    private val textPadding = 5

  /**
   * Holder for an incoming voice message: tapping the rounded background plays or pauses it
   * through the adapter's shared player, the progress view slides across while the animator runs,
   * and the wave form group hides while playing.
   */
  inner class IncomingAudioViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val timeStamp: TextView = itemView.findViewById(R.id.time_stamp)
        private val progressView: View = itemView.findViewById(R.id.progress_seek)
        private val roundedBg: View = itemView.findViewById(R.id.rounded_bg)
        /**
         * Built in bind for the current message's URL and loaded into the player only when this
         * row is tapped.
         */
        private var mediaSource: MediaSource? = null
        /**
         * Moves progressView along the x axis; each first tap sets its end value, and the
         * adapter's listener sets its duration from the player once playback is ready.
         */
        private val animator: ObjectAnimator = ObjectAnimator.ofFloat(progressView, View.TRANSLATION_X, (0).toFloat())

        val waveFormGroup: Group = itemView.findViewById(R.id.play_button_wave_form_group)

        init {
            // Set once per holder; the handler reads bindingAdapterPosition at tap time, so it
            // follows whichever message is bound then.
            roundedBg.setOnClickListener { view: View ->
                bindClick(this, view)
            }

        }

        fun getAnimator(): ObjectAnimator {
            return animator
        }

        /**
         * A tap on a row that is not the playing one loads this row's source and starts it; a
         * further tap on the playing row only flips playWhenReady between play and pause.
         */
        private fun bindClick(vh: IncomingAudioViewHolder, view: View) {
            if (playingPosition != vh.bindingAdapterPosition) {
                // The previously playing row is rebound so its bind snaps the animator back and
                // shows the wave form again.
                if (playingPosition > 0 && playingPosition != vh.bindingAdapterPosition) {
                    notifyItemChanged(playingPosition)
                }
                // The bar ends 9 dp short of the tapped view's right edge: for a 300 px wide
                // background where 9 dp is 27 px, the end translationX is 273.
                vh.animator.setFloatValues(view.width - Utilities.dpToPx(view.context, 9f).toFloat())
                val source = vh.mediaSource
                if (source != null) {
                    // setMediaSource with resetPosition true starts the new source from its
                    // beginning.
                    getPlayer().setMediaSource(source, true)
                }
                getPlayer().playWhenReady = true
                // Registers this row's listener so the ready state starts this row's animator and
                // the end of playback resets this row.
                attachPlayerListener(vh)
                playingPosition = vh.bindingAdapterPosition
            } else {
                getPlayer().playWhenReady = !getPlayer().playWhenReady
            }
            // The wave form is hidden while playing and shown while paused, following the player
            // state just set.
            vh.waveFormGroup.visibility = if (getPlayer().playWhenReady) View.GONE else View.VISIBLE
        }

        /**
         * Resets the row to its idle look first, since the holder may have been playing another
         * message: running the animator with duration 0 snaps the bar back to 0.
         */
        fun bind(item: ConversationObject) {
            timeStamp.visibility = View.GONE
            timeStamp.text = ""
            animator.setFloatValues((0).toFloat())
            animator.duration = 0
            animator.start()
            waveFormGroup.visibility = View.VISIBLE
            val appName = arrayOfNulls<Any>(1)
            // The decoded value is the application name handed to Util.getUserAgent, which builds
            // the User-Agent used by the data source factory.
            AudioHolderCipher.decode(charArrayOf(), 1 - ExpandableListView.getPackedPositionGroup(0L), appName)
            val dataSourceFactory = DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, (appName[0] as String).intern())
            )
            // The message's attachment item is parsed as the media URI for the progressive source.
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(item.attachment.item)).build()
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            // The time shows only for a message marked read; otherwise it stays hidden from the
            // reset at the top.
            if (item.read) {
                timeStamp.visibility = View.VISIBLE
                timeStamp.text = formatTime(Date(item.timestamp))
            }
        }

        /**
         * Pauses, rewinds and stops the shared player, clears playingPosition and puts the row
         * back in its idle look; the end of playback and leaving the screen both call it. The
         * player's media items are kept.
         */
        fun resetPlayback() {
            getPlayer().playWhenReady = false
            getPlayer().seekTo(0L)
            getPlayer().stop()
            playingPosition = -1
            animator.setFloatValues((0).toFloat())
            animator.duration = 0
            animator.start()
            waveFormGroup.visibility = View.VISIBLE
        }
    }
    private var itemState = 0


    /**
     * Holder for an incoming gif: sizes the card to the gif's aspect ratio, loads the emoji URL
     * when there is one and the media URL otherwise, and opens the full view on tap.
     */
    inner class IncomingGifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeStamp: TextView = itemView.findViewById(R.id.time_stamp)

        private val progressBar: CloverProgressBar = itemView.findViewById(R.id.gif_progress)

        private val gifImageView: AppCompatImageView = itemView.findViewById(R.id.gifImageView)

        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        /**
         * Reused for every bind: each bind clones the parent's current constraints, changes only
         * the card's ratio and applies them back.
         */
        private val constraintSet = ConstraintSet()

        private lateinit var conversation: ConversationObject

        init {
            // One listener per holder, set at construction; a failed load in bind removes it.
            gifImageView.setOnClickListener(this::onGifClicked)
        }

        fun bind(conversation: ConversationObject) {
            this.conversation = conversation

            timeStamp.visibility = View.GONE
            timeStamp.text = ""

            // Cloning the ConstraintLayout parent copies its current constraints, so applyTo below
            // changes nothing but the card's ratio.
            constraintSet.clone(cardView.parent as ConstraintLayout)
            val width = conversation.media().width()
            val height = conversation.media().height()
            val ratioSeparator = arrayOfNulls<Any>(1)
            decodeHolderString(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0), ratioSeparator)
            // The ratio string is the width, the decoded separator, then the height; a 480 by 270
            // gif gives 480, the separator and 270.
            constraintSet.setDimensionRatio(
                cardView.id,
                "$width${(ratioSeparator[0] as String).intern()}$height"
            )
            constraintSet.applyTo(cardView.parent as ConstraintLayout)

            val emojiUrl = conversation.media().emojiUrl()
            val emoji =
                if (emojiUrl.isNotEmpty()) {
                    emojiUrl
                } else {
                    conversation.media().mediaUrl()
                }

            // Returning false from both callbacks lets Glide go on to put the drawable, or its
            // error handling, on the target itself.
            PhotoManager.getInstance().loadGifWithHeight(
                context,
                emoji,
                gifImageView,
                Int.MIN_VALUE,
                object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        gifImageView.setOnClickListener(null)
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The progress bar hides only once the gif is ready.
                        progressBar.visibility = View.GONE
                        return false
                    }
                })

            if (conversation.isTimestampVisible()) {
                timeStamp.visibility = View.VISIBLE
                timeStamp.text = this@ConversationAdapter.formatTime(Date(conversation.timestamp()))

            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onGifClicked(view: View) {
            openPhotoActivity()
        }

        /**
         * Opens MessagePhotoActivity with the gif's media URL, not the emoji URL that bind may
         * have loaded, under the key from the same decode call as onPhotoClicked.
         */
        private fun openPhotoActivity() {
            val intent = Intent(context, MessagePhotoActivity::class.java)
            val current = conversation
            val extraKey = arrayOfNulls<Any>(1)
            decodeHolderString(charArrayOf(), Gravity.getAbsoluteGravity(0, 0), extraKey)
            intent.putExtra((extraKey[0] as String).intern(), current.media().mediaUrl())
            context.startActivity(intent)
        }
    }

    inner class IncomingTextViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val bubbleView: BubbleTextView
        private val timeStampView: TextView

        init {
            bubbleView = itemView.findViewById<BubbleTextView>(R.id.text_income)
            timeStampView = itemView.findViewById<TextView>(R.id.time_stamp)
        }

        /**
         * The time is cleared and hidden first so a recycled row shows it only when this message
         * asks for it.
         */
        fun bind(conversationObject: ConversationObject) {
            timeStampView.apply{
                visibility = View.GONE
                text = ""
            }
            bubbleView.text = conversationObject.getMessage().getText()
            if (conversationObject.isTimestampVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTime(Date(conversationObject.getTimestamp()))
            }
        }
    }

    inner class IncomingVideoViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private var conversation: ConversationObject? = null
        private val thumbView: AppCompatImageView
        private val progressBar: CloverProgressBar
        private val timeStampView: TextView

        init {
            timeStampView = itemView.findViewById<TextView>(R.id.time_stamp)
            progressBar = itemView.findViewById<CloverProgressBar>(R.id.progress_bar)
            thumbView = itemView.findViewById<AppCompatImageView>(R.id.thumb_nail)
            thumbView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })
        }

        /**
         * Keeps the message, resets the time, loads the thumbnail URL into the image view and then
         * shows the time if the message asks for it.
         */
        fun bind(conversationVideo: ConversationObject) {
            conversation = conversationVideo
            timeStampView.visibility = View.GONE
            timeStampView.text = ""
            PhotoManager.getInstance()
                .loadPhotoWithCaption(this@ConversationAdapter.context, thumbView, "", conversationVideo.getMessage().getThumbnailUrl())
             if(conversationVideo.isTimestampVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTime(Date(conversationVideo.getTimestamp()))
             }
        }
    }

    inner class IncomingPhotoViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private var conversation: ConversationObject? = null
        private val photoView: AppCompatImageView
        private val progressBar: CloverProgressBar
        private val timeStampView: TextView
        private val constraintSet: ConstraintSet

        init {
            photoView = itemView.findViewById(R.id.photo)
            progressBar =itemView.findViewById(R.id.photo_progress)
            timeStampView = itemView.findViewById(R.id.time_stamp)
            constraintSet = ConstraintSet()
            photoView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })
        }

        fun bind(conversationPhoto: ConversationObject) {
            conversation = conversationPhoto
            // The progress bar shows until Glide reports the bitmap ready.
            progressBar.setVisibility(View.VISIBLE )
            timeStampView.setVisibility(View.GONE )
            timeStampView.setText("")
            photoView.layout(0, 0, 0, 0)
            constraintSet.clone(photoView.parent!! as ConstraintLayout)
            // Arguments for the encoded text placed between width and height of the ratio
            val length = PointF.length(0.0f, 0.0f)
            val key = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val decodedLength = if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1
            val decodedOffset = android.os.Process.myPid() shr 22
            val decoded = arrayOfNulls<Any>(1)
            // Writes the ratio separator into decoded[0]; the key, length and offset arguments
            // come from the platform calls above.
            PhotoDecoder.decodeString(key, decodedLength, decodedOffset, decoded)
            // A 1080 by 1350 photo gives the ratio 1080, the separator, then 1350.
            constraintSet.setDimensionRatio(photoView.id,
                    conversationPhoto.getMessage().getImageWidth().toString() + (decoded[0] as String).intern() + conversationPhoto.getMessage().getImageHeight())
            constraintSet.applyTo(photoView.parent!! as ConstraintLayout)
            PhotoManager.getInstance()
                    .loadPhotoWithListener(itemView.context, photoView,
                        "", conversationPhoto.getMessage().getMediaUrl(), object : RequestListener<Bitmap> {
                            // Returning false lets Glide set the bitmap on the view itself after
                            // the progress bar is hidden.
                            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                progressBar.setVisibility(View.GONE )
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
            if (conversationPhoto.isTimestampVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTime(Date(conversationPhoto.getTimestamp()))
            }
            val exit = PhotoDecoder.bindCounter + 85
            PhotoDecoder.bindParity = exit % 128
            val exitParity = exit % 2
        }
    }

    /**
     * Holds the encoded chars, key and counters for IncomingPhotoViewHolder's ratio separator,
     * together with the decoder that produces it.
     */
    private object PhotoDecoder {
        @JvmField
        val encodedBytes = byteArrayOf()
        @JvmField
        val methodNameBase = 48
        private var decodeCounter = 0
        private var decodeParity = 1
        var bindCounter = 0
        var bindParity = 1
        private var encodedChars = charArrayOf('\u3882')
        private var decodeKey = -8578627603078900173L

        /**
         * Turns length chars of encodedChars into a string: each char goes through two cached
         * helpers, first to a seed and then, with its index, decodeKey and key, to a Long, and a
         * third helper advances state.index. A second loop narrows each Long to a char.
         */
        fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val state = CipherState()
            val values = LongArray(length)
            state.index = 0
            val entry = decodeCounter + 23
            decodeParity = entry % 128
            val entryParity = entry % 2
            while (state.index < length) {
                val round = decodeCounter + 85
                decodeParity = round % 128
                // Both branches run the same three helpers; they differ only in how the char's
                // index is formed, offset + index here and index * offset in the other branch.
                if (round % 2 != 0) {
                    val position = state.index
                    val encoded = encodedChars[offset + state.index]
                    val seed = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = ReflectionCache.methodCache.get(-400040601)
                        if (method == null) {
                            val classIndex = 718 - Color.red(0)
                            val classKey = (android.os.Process.myTid() shr 22).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(classIndex, classKey,
                                    41 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)) as Class<*>
                            val nameBase = (methodNameBase + 5).toByte()
                            val nameStep: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameBase.toInt(), nameStep.toShort(), nameStep, name)
                            method = cls.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-400040601, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val indexValue = state.index.toLong()
                    val keyValue = decodeKey
                    val decodedValue = try {
                        val args = arrayOf<Any?>(seed, indexValue, keyValue, key.code)
                        var method: Any? = ReflectionCache.methodCache.get(-1399445463)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() shr 16) + 1539,
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    -KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                            val nameBase: Byte = 0
                            val nameStep = nameBase
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameBase.toInt(), nameStep.toShort(), nameStep, name)
                            method = cls.getMethod(name[0] as String, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            ReflectionCache.methodCache.put(-1399445463, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    values[position] = decodedValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-961145294)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(1586
                                    - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (48116 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    -TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                            val nameBase: Byte = 2
                            val nameStep = (nameBase - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameBase.toInt(), nameStep.toShort(), nameStep, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    val position = state.index
                    val encoded = encodedChars[state.index * offset]
                    val seed = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = ReflectionCache.methodCache.get(-400040601)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 718,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    ExpandableListView.getPackedPositionGroup(0L) + 42) as Class<*>
                            val nameBase = (methodNameBase + 5).toByte()
                            val nameStep: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameBase.toInt(), nameStep.toShort(), nameStep, name)
                            method = cls.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-400040601, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val indexValue = state.index.toLong()
                    val keyValue = decodeKey
                    val decodedValue = try {
                        val args = arrayOf<Any?>(seed, indexValue, keyValue, key.code)
                        var method: Any? = ReflectionCache.methodCache.get(-1399445463)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(1539 - Color.green(0),
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    -TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                            val nameBase: Byte = 0
                            val nameStep = nameBase
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameBase.toInt(), nameStep.toShort(), nameStep, name)
                            method = cls.getMethod(name[0] as String, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            ReflectionCache.methodCache.put(-1399445463, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    values[position] = decodedValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-961145294)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() shr 8) + 1586,
                                    (48117 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    1 - Color.argb(0, 0, 0, 0)) as Class<*>
                            val nameBase: Byte = 2
                            val nameStep = (nameBase - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameBase.toInt(), nameStep.toShort(), nameStep, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                val step = decodeCounter + 49
                decodeParity = step % 128
                val stepParity = step % 2
            }
            // Second pass: the low 16 bits of each Long become one char, and the same cached step
            // advances state.index.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1587,
                                (KeyEvent.normalizeMetaState(0) + 48117).toChar(),
                                1 - TextUtils.indexOf("", "", 0)) as Class<*>
                        val nameBase: Byte = 2
                        val nameStep = (nameBase - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameBase.toInt(), nameStep.toShort(), nameStep, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(chars)
        }

        fun decodeName(base: Int, size: Short, step: Byte, out: Array<Any?>) {
            var value = base + 66
            var tableIndex = step * 3 + 4
            // Builds size * 4 + 1 bytes: the first is base + 66 and each further one adds the next
            // entry of encodedBytes. Every call here passes size 0, so only the first byte is
            // written and the table is not read.
            val nameLength = size * 4 + 1
            val table: ByteArray? = encodedBytes
            val bytes = ByteArray(nameLength)
            val last = nameLength - 1
            var position: Int
            if (table == null) {
                value += last
                position = 0
                tableIndex++
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The String constructor that takes a high byte of 0 maps each byte to the
                    // char with the same low eight bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = table!![tableIndex] + value
                position = next
                tableIndex++
            }
        }
    }

    inner class IncomingStickerViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val timeStampView: TextView
        private val imageView: AppCompatImageView

        init {
            imageView = itemView.findViewById(R.id.image)
            timeStampView = itemView.findViewById(R.id.time_stamp)
        }

        fun bind(conversationPhoto: ConversationObject) {
            timeStampView.visibility = View.GONE
            timeStampView.text = ""
            // Loads the sticker URL with SessionHelper's session token as the third argument and
            // no listener.
            PhotoManager.getInstance()
                .loadPhotoWithListener(itemView.context, imageView, SessionHelper.getSessionToken(),
                    conversationPhoto.getMessage().getStickerUrl(), null)
            if (conversationPhoto.isTimestampVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTime(
                        Date(conversationPhoto.getTimestamp()))
            }
        }
    }



    inner class LiveCallEndedViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        private val callTimestampView: AppCompatTextView = itemView.findViewById(R.id.tv_call_timestamp)
        private val callBackView: AppCompatTextView = itemView.findViewById(R.id.btn_call_back)

        /**
         * Formats the decoded pattern with the call's formatted time under Locale.US, so the
         * formatting does not depend on the device locale; copyOf(1) passes the single argument
         * on.
         */
        fun bind(messageObject: ConversationObject) {
            val args = arrayOf<Any?>(formatTime(Date(messageObject.timestamp)))
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46757
            val format = arrayOfNulls<Any>(1)
            decryptStrings(charArrayOf(), key, format)
            callTimestampView.text = String.format(Locale.US, (format[0] as String).intern(), *args.copyOf(1))
            val i1 = stepIndex + 31
            stepNext = i1 % 128
        }

        /**
         * The title is decoded once per holder, in init, since it does not depend on the message.
         */
        init {
            val key = 44917 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val title = arrayOfNulls<Any>(1)
            decryptStrings(charArrayOf(), key, title)
            titleView.text = (title[0] as String).intern()
            // A tap on the call back view goes through clickCallBack, which clicks the activity's
            // call menu button.
            callBackView.setOnClickListener {
                val i1 = stepIndex + 57
                stepNext = i1 % 128
                val i2 = if (i1 % 2 == 0) 0 else 1
                clickCallBack(this@ConversationAdapter)
                if (i2 == 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val unused = 61 / 0
                }
                val i3 = stepNext + 57
                stepIndex = i3 % 128
            }
        }
    }
    /**
     * Position of the outgoing audio row whose source is in the player, or -1;
     * OutgoingAudioViewHolder sets and clears it, apart from playingPosition, which incoming rows
     * use.
     */
    private var currentPosition: Int = -1

    /**
     * Holder for own gif messages: loads the gif, shows the time and the failed, delivered or read
     * mark, and opens the full view through onPhotoClicked.
     */
    inner class OutgoingGifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Seed data for names decoded by this holder.
        val nameData = byteArrayOf()
        private val cardView: CardView = itemView.findViewById(R.id.cardView)

        private fun decodeName(offsetSeed: Int, valueSeed: Short, lengthSeed: Short, out: Array<Any?>) {
            var offset = 3 - offsetSeed * 3
            val data = nameData
            val length = 1 - lengthSeed * 4
            var value = 110 - valueSeed
            val result = ByteArray(length)
            var index = -1
            val last = length - 1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                offset++
                value += data[offset]
            }
        }
        /**
         * Set by bind and read by onPhotoClicked, which ignores taps until it is set.
         */
        var boundMessage: ConversationObject? = null
        private val gifImageView: AppCompatImageView = itemView.findViewById(R.id.gifImageView)
        private val timeStampView: TextView = itemView.findViewById(R.id.time_stamp)
        private val gifProgress: CloverProgressBar = itemView.findViewById(R.id.gif_progress)
        private val deliveredIcon: AppCompatImageView =
            itemView.findViewById(R.id.message_delivered)
        private val notDeliveredIcon: AppCompatImageView =
            itemView.findViewById(R.id.message_not_delivered)
        private val messageRead: Group = itemView.findViewById(R.id.message_read)
        private val constraints: ConstraintSet = ConstraintSet()

        fun bind(message: ConversationObject) {
            boundMessage = message
            gifProgress.visibility = View.VISIBLE
            // Both callbacks hide the progress bar, so it goes away after a failure too, and both
            // return false so Glide handles the view.
            PhotoManager.getInstance().loadGifUrl(context, gifImageView, message.media().mediaUrl(),
                object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                        gifProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        gifProgress.visibility = View.GONE
                        return false
                    }
                })
            // The time text is set even when it is hidden; only its visibility depends on
            // isTimestampVisible.
            timeStampView.visibility = if (message.isTimestampVisible()) View.VISIBLE else View.GONE
            timeStampView.text = formatTime(Date(message.getTimestamp()))
            deliveredIcon.visibility = View.GONE
            messageRead.visibility = View.GONE
            notDeliveredIcon.visibility = if (message.isFailed()) View.VISIBLE else View.GONE
            // The mark is considered only on the row at selectedIndex and only for a message that
            // did not fail: read when its message id equals lastReadMessageId, delivered
            // otherwise. A failed message shows only the not-delivered icon.
            if (!message.isFailed() && bindingAdapterPosition == selectedIndex) {
                if (message.getMessageId() == lastReadMessageId) messageRead.visibility = View.VISIBLE
                else deliveredIcon.visibility = View.VISIBLE
            }
        }

        init {
            gifImageView.setOnClickListener {
                onPhotoClicked(this@OutgoingGifViewHolder, this@ConversationAdapter)
            }
        }
    }

    /**
     * Holder for own voice messages: the same play and pause flow as the incoming audio row,
     * tracked in currentPosition, plus the failed, delivered or read mark.
     */
    inner class OutgoingAudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Lookup table and key for the holder's string decoding
        private val nameTable = byteArrayOf()
        private val cipherKey = -2787200929661656721L

        private val timeStamp: TextView = itemView.findViewById(R.id.time_stamp)
        private val seekBar: View = itemView.findViewById(R.id.progress_seek)
        private val progressBar: CloverProgressBar =
            itemView.findViewById(R.id.pb_audio_uploading_progress)
        private val playButtonGroup: Group = itemView.findViewById(R.id.play_button_wave_form_group)
        private val roundedBg: View = itemView.findViewById(R.id.rounded_bg)
        private val deliveredIcon: AppCompatImageView =
            itemView.findViewById(R.id.message_delivered)
        private val notDeliveredIcon: AppCompatImageView =
            itemView.findViewById(R.id.message_not_delivered)
        private val messageRead: Group = itemView.findViewById(R.id.message_read)

        private var mediaSource: MediaSource? = null
        /**
         * Public because the adapter's markSelected sets its duration and starts it once playback
         * is ready.
         */
        val progressAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(seekBar, View.TRANSLATION_X, 0f)

        init {
            roundedBg.setOnClickListener {
                // The holder's own attachPlayerListener handles the tap; it is a different method
                // from the adapter's attachPlayerListener for incoming rows.
                attachPlayerListener(this@ConversationAdapter,this ,it )
            }

        }

        private fun attachPlayerListener(adapter: ConversationAdapter,holder: OutgoingAudioViewHolder ,it: View) {
            // Compares against currentPosition, so the incoming rows' playingPosition does not
            // affect this choice.
            if (adapter.currentPosition == holder.bindingAdapterPosition) {
                // Same item clicked again: toggle playback
                adapter.getPlayer().setPlayWhenReady(
                    !adapter.getPlayer().playWhenReady
                )
            } else {

                // The previously playing outgoing row is rebound so its bind snaps the animator
                // back and shows the play button again.
                if(adapter.currentPosition > 0 && adapter.currentPosition != holder.bindingAdapterPosition) {
                    adapter.notifyItemChanged(adapter.currentPosition)
                }
                // Same end value rule as the incoming row: the tapped view's width minus 9 dp.
                holder.progressAnimator.setFloatValues(
                    (it.width - Utilities.dpToPx(it.context, 9f)).toFloat()
                )
                holder.mediaSource?.let { source ->
                    val player = adapter.getPlayer()
                    player.setMediaSource(source, true)
                }
                adapter.getPlayer().setPlayWhenReady(true)
                // markSelected swaps in the listener that drives this holder's animator and
                // releases the row at the end of playback.
                adapter.markSelected(holder)
                adapter.currentPosition = holder.bindingAdapterPosition
            }
            // The play button group hides while playing and shows while paused, following the
            // player state just set.
            holder.playButtonGroup.visibility = if (adapter.getPlayer().playWhenReady)
                View.GONE else View.VISIBLE

        }


        /**
         * Resets every mark, the animator and the play button first so a recycled row starts
         * clean, then builds the media source and picks at most one mark.
         */
        fun bind(message: ConversationObject,) {
            timeStamp.visibility = View.GONE
            timeStamp.text = ""
            progressAnimator.setFloatValues(0f)
            progressAnimator.duration = 0
            progressAnimator.start()
            deliveredIcon.visibility = View.GONE
            messageRead.visibility = View.GONE
            notDeliveredIcon.visibility = View.GONE
            playButtonGroup.visibility = View.VISIBLE

            val decoded = arrayOfNulls<Any>(1)
            // The decoded value serves as the application name for the User-Agent, as in the
            // incoming row.
            decodeString(charArrayOf(), Color.blue(0), decoded)
            val dataSourceFactory = DefaultDataSourceFactory(
                this@ConversationAdapter.context, Util.getUserAgent(
                    this@ConversationAdapter.context,
                    (decoded[0] as String).intern()
                )
            )

            // The attachment's URL is parsed as the media URI for the progressive source.
            val uri = Uri.parse(message.getAttachment().getUrl())
            val item = MediaItem.Builder().setUri(uri).build()
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item)

            if(message.shouldShowTimestamp()) {
                timeStamp.visibility = View.VISIBLE
                timeStamp.text = this@ConversationAdapter.formatTime(Date(message.getTimestamp()))
            }

            // A failed message shows only the not-delivered icon; otherwise the row at
            // getSelectedPosition shows read when its message id equals lastReadMessageId and
            // delivered when it does not.
            if(message.isFailed()) {
                notDeliveredIcon.visibility = View.VISIBLE
            }
            else if(this.bindingAdapterPosition ==
                this@ConversationAdapter.getSelectedPosition()) {
                if(message.getMessageId() == this@ConversationAdapter.lastReadMessageId) {
                    messageRead.visibility = View.VISIBLE
                }
                else {
                    deliveredIcon.visibility = View.VISIBLE
                }
            }

        }

        /**
         * Pauses, seeks the current item to the start, stops the player and clears its media
         * items, then resets currentPosition, the animator and the play button.
         */
        fun release() {
            this@ConversationAdapter.getPlayer().setPlayWhenReady(false)
            this@ConversationAdapter.getPlayer().seekTo(
                this@ConversationAdapter.getPlayer().currentMediaItemIndex,
                0L,
                5,
                false
            )
            this@ConversationAdapter.getPlayer().stop()
            this@ConversationAdapter.getPlayer().clearMediaItems()
            this@ConversationAdapter.currentPosition = -1
            progressAnimator.setFloatValues(0f)
            progressAnimator.duration = 0
            progressAnimator.start()
            playButtonGroup.visibility = View.VISIBLE
        }

        // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached
        private fun decodeString(chars: CharArray, offset: Int, out: Array<Any?>) {
            val state = CipherState()
            // CipherState.prepare builds the working array; the same four-char block scheme as
            // AudioHolderCipher.decode follows, with positions 0 to 3 XORed into later chars and
            // left out of the result.
            val decoded = CipherState.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val shift = state.offset.toLong()
                val key = cipherKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = shift
                    args[0] = mixed
                    var method = MethodCache.methods.get(-1889512434)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = MethodCache.loadClass(
                            1260 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (View.getDefaultSize(0, 0) + 8618).toChar(),
                            1 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val first = (nameTable[3] - 1).toByte()
                        val second = (-nameTable[3]).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), first.toInt(), second.toShort(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(-1889512434, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[position] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodCache.methods.get(2100891592)
                    if (method == null) {
                        val cls = MethodCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0) + 804,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 41
                        ) as Class<*>
                        val first = (nameTable[3] - 1).toByte()
                        val second = nameTable[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toInt(), (-second).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(2100891592, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from the lookup table into out[0]
        private fun decodeMethodName(length: Short, offset: Int, start: Short, out: Array<Any?>) {
            var index = start + 4
            val table: ByteArray? = nameTable
            // size is 1 - length * 4, so a length of 0 gives a one-byte name and the table is not
            // read.
            val size = 1 - length * 4
            var value = 116 - offset * 4
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            if (table == null) {
                value = last + index
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                position = next
                value += step
            }
        }
    }
    private var mSelectedPosition: Int = -1

    /**
     * Holder for own photo messages: while sending or after a failure it shows the upload mask and
     * loads the photo with loadFixedPhoto; once sent it loads the photo with a progress bar and
     * can show the delivered or read mark.
     */
    inner class OutgoingPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Seed data for the names of the reflectively resolved decoding helpers.
        val nameData = byteArrayOf()
        private val decodeKey = 5782195557910152418L
        private val photoView: AppCompatImageView = view.findViewById(R.id.photo)
        private val progressBar: CloverProgressBar = view.findViewById(R.id.photo_progress)
        private val deliveredIcon: AppCompatImageView = view.findViewById(R.id.message_delivered)
        private val notDeliveredIcon: AppCompatImageView = view.findViewById(R.id.message_not_delivered)
        private val readGroup: Group = view.findViewById(R.id.message_read)
        private val uploadMask: View = view.findViewById(R.id.upload_progress_mask)
        private val timeStampView: TextView = view.findViewById(R.id.time_stamp)
        /**
         * Set by bind; the photo click does nothing until it is set.
         */
        var conversation: ConversationObject? = null
        private val constraintSet = ConstraintSet()

        init {
            photoView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (conversation != null) {
                        // A new OutgoingPhotoClickListener is built for each tap and run at once
                        // with the tapped view.
                        OutgoingPhotoClickListener(this@OutgoingPhotoViewHolder, this@ConversationAdapter, v).onClick(v)
                    }
                }
            })
        }

        fun bind(conversationObject: ConversationObject) {
            conversation = conversationObject
            progressBar.visibility = View.INVISIBLE
            deliveredIcon.visibility = View.GONE
            readGroup.visibility = View.GONE
            notDeliveredIcon.visibility = View.GONE
            // Shown by default; only the sent branch below hides it. updateUploadProgress scales
            // this view while an upload runs.
            uploadMask.visibility = View.VISIBLE
            timeStampView.visibility = View.GONE
            timeStampView.text = ""
            photoView.layout(0, 0, 0, 0)
            constraintSet.clone(photoView.parent as ConstraintLayout)
            val separator = arrayOfNulls<Any>(1)
            // Decodes the ratio separator placed between the content's width and height.
            decodeString(charArrayOf('\u1f4c'), 35950 - ImageFormat.getBitsPerPixel(0), separator)
            constraintSet.setDimensionRatio(photoView.id,
                "${conversationObject.getContent().getWidth()}${(separator[0] as String).intern()}${conversationObject.getContent().getHeight()}")
            constraintSet.applyTo(photoView.parent as ConstraintLayout)
            if (conversationObject.shouldShowTimeStamp()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTime(Date(conversationObject.getTimestamp()))
            }
            when {
                // Failure is checked before sending, so a message that reports both gets the
                // failed look.
                conversationObject.isFailed() -> {
                    uploadMask.visibility = View.VISIBLE
                    notDeliveredIcon.visibility = View.VISIBLE
                    PhotoManager.getInstance()
                        .loadFixedPhoto(context,
                            photoView,
                            conversationObject.getContent().getPhotoUrl())
                }
                conversationObject.isSending() -> {
                    uploadMask.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadFixedPhoto(context,
                        photoView,
                        conversationObject.getContent().getPhotoUrl())
                }
                else -> {
                    uploadMask.visibility = View.GONE
                    // The progress bar shows only in the sent branch, until Glide reports the
                    // bitmap ready.
                    progressBar.visibility = View.VISIBLE
                    PhotoManager.getInstance()
                        .loadPhotoListenerPlaceholder(itemView.context,
                            photoView,
                            SessionHelper.getSessionToken(),
                            conversationObject.getContent().getPhotoUrl(),
                            object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    dataSource: com.bumptech.glide.load.DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    progressBar.visibility = View.GONE
                                    return false
                                }

                            })
                    // Only sent photos can carry the mark, and only on the row at selectedIndex.
                    if (bindingAdapterPosition == selectedIndex) {
                        if (conversationObject.getMessageId() == lastReadMessageId){
                            readGroup.visibility = View.VISIBLE
                        }
                        else{
                            deliveredIcon.visibility = View.VISIBLE
                        }
                    }

                }
            }
        }

        // Decodes an obfuscated string; the per-character helpers are resolved reflectively and cached.
        private fun decodeString(chars: CharArray, seed: Int, out: Array<Any?>) {
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Each char goes to the first cached helper with the state; the result is XORed with a
            // key derived from decodeKey, and the second helper advances state.index.
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    var method: Any? = DynamicLoader.methodCache.get(-1988969826)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val loaderClass = DynamicLoader.loadClass(packedPositionForGroup.compareTo(0L) + 1305,
                            (TextUtils.lastIndexOf("", '0', 0) + 20250).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 41) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), one.toShort(), (one - 1).toByte(), name)
                        method = loaderClass.getMethod(name[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-1988969826, method)
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The stored Long is later narrowed to its low 16 bits to give the output char.
                values[position] = value xor (decodeKey xor 0xa461ac454a659b94UL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = DynamicLoader.methodCache.get(2057350650)
                    if (method == null) {
                        val classId = 1346 - View.getDefaultSize(0, 0)
                        val code = (AndroidCharacter.getMirror('0').code + 52454).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val loaderClass = DynamicLoader.loadClass(classId, code,
                            44 - elapsedRealtime.compareTo(0L)) as Class<*>
                        val zero: Byte = 0
                        val same = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), same.toShort(), same, name)
                        method = loaderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Second pass: each stored value becomes one char, with the same cached step moving
            // state.index.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = DynamicLoader.methodCache.get(2057350650)
                    if (method == null) {
                        val classId = 1346 - TextUtils.getTrimmedLength("")
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val loaderClass = DynamicLoader.loadClass(classId,
                            (52503 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                            44 - currentThreadTimeMillis.compareTo(-1L)) as Class<*>
                        val zero: Byte = 0
                        val same = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), same.toShort(), same, name)
                        method = loaderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result)
        }

        private fun decodeName(lengthSeed: Short, valueSeed: Short, offsetSeed: Byte, out: Array<Any?>) {
            // Both calls pass lengthSeed 0, so length is 1 and only the starting byte is written;
            // nameData is not read.
            val length = 1 - lengthSeed * 2
            var value = 111 - valueSeed * 3
            var offset = offsetSeed * 3 + 4
            val result = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = nameData[offset]
                offset++
                index = next
                value += delta
            }
        }
    }

    /**
     * Holder for own stickers; it has no not-delivered icon, and its mark follows the same
     * selectedIndex rule as the other own rows.
     */
    inner class OutgoingStickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val stickerView: AppCompatImageView = view.findViewById(R.id.image)
        private val timeStamp: TextView = view.findViewById(R.id.time_stamp)
        private val readGroup: Group = view.findViewById(R.id.message_read)
        private val deliveredIcon: AppCompatImageView = view.findViewById(R.id.message_delivered)

        fun bind(conversationObject: ConversationObject) {
            timeStamp.visibility = View.GONE
            timeStamp.text = ""
            readGroup.visibility = View.GONE
            deliveredIcon.visibility = View.GONE
            PhotoManager.getInstance()
                .loadPhotoListenerPlaceholder(itemView.context,
                    stickerView,
                    SessionHelper.getSessionToken(),
                    conversationObject.getContent().getStickerUrl(),
                    null)
            if (conversationObject.shouldShowTimeStamp()) {
                timeStamp.visibility = View.VISIBLE
                timeStamp.text = formatTime(Date(conversationObject.getTimestamp()))
            }
            // On the selected row, read shows when the message id equals lastReadMessageId and
            // delivered when it does not.
            if (bindingAdapterPosition == selectedIndex){
                if (conversationObject.getMessageId() == lastReadMessageId){
                    readGroup.visibility = View.VISIBLE
                }
                else{
                    deliveredIcon.visibility = View.VISIBLE
                }

            }
        }

    }

    /**
     * A holder for a system message.
     * @param view the root view of the layout.
     */
    // ======== View Holders ========
    inner class SystemMsgViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private lateinit var textView: TextView
        private lateinit var bubbleView: BubbleTextView

        /**
         * Builds the welcome tips text: a header with the user's name, an intro line, and tip
         * lines each followed by a bold, clickable label, then puts it on the system text view.
         */
        private fun setDefaultSystemMessage(view: View) {
            val blockSeparatorOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf('\ue628', '\u9fe2'),
                2 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                blockSeparatorOut
            )
            val blockSeparator: String = (blockSeparatorOut[0] as String).intern()
            val itemSeparatorOut = arrayOfNulls<Any>(1)
            decodeString(charArrayOf('\u471b', '\u8ed9'), KeyEvent.normalizeMetaState(0) + 1, itemSeparatorOut)
            val itemSeparator: String = (itemSeparatorOut[0] as String).intern()

            val builder: SpannableStringBuilder = SpannableStringBuilder()
            val userName: String = SessionHelper.getUserName()

            val headerPrefixOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                headerPrefixOut
            )
            val headerPrefix: String = (headerPrefixOut[0] as String).intern()

            // The header is the decoded prefix followed by the signed-in user's name from
            // SessionHelper.
            val header: String = StringBuilder(headerPrefix).append(userName).toString()

            builder.append(header).append(blockSeparator)
            val headerSize: Int = Utilities.dpToPx(
                context,
                18.0f
            ).toInt()
            // The header, the user name included, is drawn at 18 dp converted to pixels, because
            // AbsoluteSizeSpan takes pixels here.
            builder.setSpan(
                AbsoluteSizeSpan(headerSize),
                0,
                header.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.context

            builder.append("Here are a few useful tips to get the most out of Clover:").append(blockSeparator)

            val fontFamilyOut = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), 18 - SystemClock.elapsedRealtime().compareTo(0L), fontFamilyOut)
            val fontFamily: String = (fontFamilyOut[0] as String).intern()

            val fontSpan: TypefaceSpan = TypefaceSpan(fontFamily)
            // 57 is the length of the intro sentence, so the typeface span covers exactly that
            // line.
            builder.setSpan(
                fontSpan,
                builder.indexOf("Here are a few useful tips to get the most out of Clover:"),
                builder.indexOf("Here are a few useful tips to get the most out of Clover:") + 57,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.context

            builder.append("Post a variety of photos that show people who you are").append(itemSeparator)
            view.context

            builder.append("Manage Photos").append(blockSeparator)
            view.context

            builder.append("Improve the quality of your matches by adding a bio, interests and more").append(
                itemSeparator
            )
            view.context

            builder.append("Complete Your Profile").append(blockSeparator)
            view.context

            builder.append("Check out some inspiring success stories from real Clover users").append(
                itemSeparator
            )
            view.context

            builder.append("Success Stories").append(blockSeparator)
            view.context

            builder.append("Activate Premium to get unlimited access!").append(itemSeparator)
            view.context

            builder.append("Start Your 7-Day Free Trial").append(itemSeparator)

            // The click spans get the adapter or the view so they have a context to work with when
            // tapped.
            val spanClickPhoto: SystemMsgSpanClickPhoto =
                SystemMsgSpanClickPhoto(this@ConversationAdapter, view)
            val spanClickProfile: ProfileClickSpan =
                ProfileClickSpan(view)
            val spanClickViewStory: SpanClickViewStory =
                SpanClickViewStory(this@ConversationAdapter)
            val spanClickPremium: PremiumClickSpan =
                PremiumClickSpan(view)
            view.context

            val photosStart: Int = builder.indexOf("Manage Photos")
            view.context
            val photosBold: StyleSpan = StyleSpan(Typeface.BOLD)
            // 13 is the length of the Manage Photos label; the bold and click spans share that
            // range.
            builder.setSpan(
                photosBold,
                photosStart,
                photosStart + 13,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                spanClickPhoto,
                photosStart,
                photosStart + 13,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            view.context

            val profileStart: Int =
                builder.indexOf("Complete Your Profile")
            view.context
            val profileBold: StyleSpan = StyleSpan(Typeface.BOLD)
            // 21 is the length of the Complete Your Profile label; bold and click cover the same
            // range.
            builder.setSpan(
                profileBold,
                profileStart,
                profileStart + 21,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                spanClickProfile,
                profileStart,
                profileStart + 21,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // indexOf finds the first occurrence, so each label must not also appear earlier in
            // the text, for example in the user's name in the header.
            val textForStories: String =
                builder.toString()
            view.context

            val storiesStart: Int =
                textForStories.indexOf("Success Stories")
            view.context
            val storiesBold: StyleSpan = StyleSpan(Typeface.BOLD)
            // 15 is the length of the Success Stories label; bold and click cover the same range.
            builder.setSpan(
                storiesBold,
                storiesStart,
                storiesStart + 15,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                spanClickViewStory,
                storiesStart,
                storiesStart + 15,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val textForTrial: String =
                builder.toString()
            view.context

            val trialStart: Int = textForTrial.indexOf("Start Your 7-Day Free Trial")
            view.context
            val trialBold: StyleSpan = StyleSpan(Typeface.BOLD)

            // 27 is the length of the Start Your 7-Day Free Trial label; bold and click cover the
            // same range.
            builder.setSpan(
                trialBold,
                trialStart,
                trialStart + 27,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            builder.setSpan(
                spanClickPremium,
                trialStart,
                trialStart + 27,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // LinkMovementMethod routes taps on the text to its clickable spans; the text is set
            // after it.
            systemText.movementMethod = LinkMovementMethod.getInstance()
            systemText.text = builder
            val callStep = holderCallCount + 85
            holderCallParity = callStep % 128
            val callParity = callStep % 2
        }

        /** The [TextView] that displays the message's time stamp. */
        private val timeStamp = itemView.findViewById<TextView>(R.id.time_stamp)

        /** The [BubbleTextView] that displays the system message's text */
        private val systemText = itemView.findViewById<BubbleTextView>(R.id.system_text)

        /** A system message shows its text; one without text is the welcome tips message. */
        fun bind(item: ConversationObject) {
            // The time text is set even when it is hidden.
            timeStamp.visibility = if (item.isTimestampVisible()) View.VISIBLE else View.GONE
            timeStamp.text = formatTime(Date(item.getTimestamp()))
            val text = item.message().text()
            // Null or empty text switches to the tips message; any other text replaces the whole
            // content, which also clears the tips spans from a recycled row.
            if (text.isNullOrEmpty()) {
                setDefaultSystemMessage(itemView)
            } else {
                systemText.text = text
            }
        }


    }

    // Moved out of SystemMsgViewHolder: an inner class can hold no companion object.
    private object SystemMsgCipher {
            @JvmField
            val keyBytes: ByteArray = byteArrayOf()
            private var counterA = 0
            private var counterB = 0
            private var intKeys: IntArray? = null

            // Decodes the packed ints two at a time with a 16-round Feistel scheme and
            // stores the first `length` characters as a String in out[0].
            private fun decryptText(encrypted: IntArray, length: Int, out: Array<Any?>) {
                val state = BlockCipherState()
                val block = CharArray(4)
                val chars = CharArray(encrypted.size * 2)
                var keys = intKeys
                if (keys != null) {
                    val keyCount = keys.size
                    val decoded = IntArray(keyCount)
                    for (i in 0 until keyCount) {
                        val key = keys[i]
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = ClassResolver.methodCache.get(343352785)
                            if (method == null) {
                                val classId = 1633 - ImageFormat.getBitsPerPixel(0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = (ClassResolver.resolveClass(
                                    classId,
                                    (60461 - elapsedRealtimeNanos.sign).toChar(),
                                    65 - elapsedRealtime.sign
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(343352785, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[i] = intValue
                    }
                    keys = decoded
                }
                val size = keys!!.size
                val keySchedule = IntArray(size)
                var source = intKeys
                if (source != null) {
                    val startCounter = counterA + 99
                    counterB = startCounter % 128
                    val sourceSize = source.size
                    val decoded = IntArray(sourceSize)
                    var i = if (startCounter % 2 != 0) 0 else 1
                    while (i < sourceSize) {
                        counterB = (counterA + 105) % 128
                        val key = source[i]
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = ClassResolver.methodCache.get(343352785)
                            if (method == null) {
                                method = (ClassResolver.resolveClass(
                                    1634 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (View.MeasureSpec.getMode(0) + 60460).toChar(),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 65
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(343352785, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[i] = intValue
                        i++
                    }
                    counterB = (counterA + 89) % 128
                    source = decoded
                }
                System.arraycopy(source, 0, keySchedule, 0, size)
                state.index = 0
                while (state.index < encrypted.size) {
                    counterA = (counterB + 45) % 128
                    block[0] = (encrypted[state.index] shr 16).toChar()
                    block[1] = encrypted[state.index].toChar()
                    block[2] = (encrypted[state.index + 1] shr 16).toChar()
                    block[3] = encrypted[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    BlockCipherState.prepareKeys(keySchedule)
                    var round = 0
                    while (true) {
                        if (round >= 16) {
                            val previousLeft = state.left
                            state.left = state.right
                            state.right = previousLeft
                            state.right = state.right xor keySchedule[16]
                            state.left = state.left xor keySchedule[17]
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            BlockCipherState.prepareKeys(keySchedule)
                            chars[state.index * 2] = block[0]
                            chars[state.index * 2 + 1] = block[1]
                            chars[state.index * 2 + 2] = block[2]
                            chars[state.index * 2 + 3] = block[3]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ClassResolver.methodCache.get(-1149249803)
                                if (method == null) {
                                    val classId = TextUtils.getTrimmedLength("") + 1346
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val resolved = ClassResolver.resolveClass(
                                        classId,
                                        (elapsedCpuTime.sign + 52501).toChar(),
                                        android.os.Process.getGidForName("") + 44
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    unpackString(b, b1.toShort(), (b1.toInt() or 0x10).toByte(), name)
                                    method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ClassResolver.methodCache.put(-1149249803, method)
                                }
                                (method as Method).invoke(null, *args)
                                break
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        state.left = state.left xor keySchedule[round]
                        val roundOutput = BlockCipherState.applyRound(state.left)
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(state, roundOutput, state, state)
                            var method = ClassResolver.methodCache.get(172641193)
                            if (method == null) {
                                val resolved = ClassResolver.resolveClass(
                                    View.MeasureSpec.getSize(0) + 632,
                                    (3787 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    View.getDefaultSize(0, 0) + 44
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val name = arrayOfNulls<Any>(1)
                                unpackString(b, b1.toShort(), (b1.toInt() or 0x13).toByte(), name)
                                method = resolved.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ClassResolver.methodCache.put(172641193, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        state.left = state.right
                        state.right = intValue
                        round++
                        counterB = (counterA + 59) % 128
                    }
                }
                out[0] = String(chars, 0, length)
            }

            // Builds a string from a running byte value advanced by the deltas in keyBytes.
            private fun unpackString(b: Byte, s: Short, b1: Byte, out: Array<Any?>) {
                var value = 122 - b1
                val size = 1 - s * 4
                var position = 3 - b * 3
                val source = keyBytes
                val result = ByteArray(size)
                var index: Int
                if (source == null) {
                    value = size + position
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    result[index] = value.toByte()
                    if (next == size) {
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    position++
                    value += source[position]
                    index = next
                }
            }
        }

    /**
     * A holder for a [ConversationObject] that is an outgoing text message.
     * @param view the root view of the layout.
     */
    inner class OutgoingTextViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /** The message that will be bound to the Views within this layout. */
        var message: ConversationObject? = null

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
            override fun onClicked(view: View) { onSingleClickItem(view) }

            // Performs a long click on the bubble, so a tap on an unsent message triggers the same
            // handling as pressing it.
            fun onSingleClickItem(view: View): View.OnLongClickListener {
                return itemView.findViewById<BubbleTextView?>(R.id.text_outgoing).run {
                    performLongClick()
                    View.OnLongClickListener { false }
                }
            }
        }

        /** Bind an outgoing, text [conversation] to this layout. */
        fun bind(conversation: ConversationObject) {
            // also runs the block with the message and then assigns the message to the property.
            message = conversation.also {
                deliveredIcon.visibility = GONE
                readGroup.visibility = GONE
                // The click listener is cleared on every bind and set again only for unsent
                // messages, so a recycled row of a sent message does not forward taps.
                messageText.setOnClickListener(null)
                notDeliveredIcon.visibility = GONE
                timeStamp.visibility = GONE
                timeStamp.text = ""
                messageText.text = it.getContent().getText()
                if (it.showsTimeStamp()) {
                    timeStamp.visibility = VISIBLE
                    timeStamp.text = formatTime(Date(it.getTimeMillis()))
                }
                if (it.isUnsent()) {
                    notDeliveredIcon.visibility = VISIBLE
                    messageText.setTextColor(ContextCompat.getColor(itemView.context,
                            R.color.unsent_message))
                    messageText.setOnClickListener(unsentMessageClickListener)
                } else {
                    messageText.setTextColor(ContextCompat.getColor(itemView.context,
                            R.color.outgoing_text_message))
                    // On the selected row this holder matches getTitle() against lastReadMessageId
                    // to choose read over delivered.
                    if (bindingAdapterPosition == getSelectedPosition()) {
                        if (it.getTitle() == lastReadMessageId) readGroup.visibility = VISIBLE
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
    inner class OutgoingVideoViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /** The message that will be bound to the Views within this layout. */
        var message: ConversationObject? = null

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
                override fun onClicked(v: View) { onSingleClickItem(v) }

                // message?.isUnsent() == false holds only for a bound, sent message, which does
                // nothing on tap; for an unsent message, or before the first bind when message is
                // null, the thumbnail's long-press handling runs.
                fun onSingleClickItem(v: View): View.OnLongClickListener {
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
                PhotoManager.getInstance().loadPhotoWithCaption(itemView.context, thumbNail, "",
                        it.getContent().getThumbnailUrl())
                if (it.showsTimeStamp()) {
                    timeStamp.visibility = VISIBLE
                    timeStamp.text = formatTime(Date(it.getTimeMillis()))
                }
                // An unsent video shows only the not-delivered icon; otherwise the selectedIndex
                // rule picks read or delivered.
                if (it.isUnsent()) notDeliveredIcon.visibility = VISIBLE
                else {
                    if (bindingAdapterPosition == getSelectedPosition()) {
                        if (it.getTitle() == lastReadMessageId) readGroup.visibility = VISIBLE
                        else deliveredIcon.visibility = VISIBLE
                    }
                }
            }
        }
    }

    private val gapWidth = 0
    private val padding = 0
    private val margin = 0
    private val minHeight = 0
    private val cornerSize = 0
    private val lineSpacing = 0

}

// Decodes the holder's encrypted strings; each character is restored through
// methods that are looked up by reflection and kept in a cache.
private object AudioHolderCipher {
    /**
     * Source of the step values that methodName adds when it builds a name longer than one byte.
     */
    private val methodNameData = byteArrayOf()
    private const val KEY = 5436695407805207840L

    /**
     * Used by IncomingAudioViewHolder for the application name in the User-Agent. Positions 0 to 3
     * of the working array form a block that is XORed into every later char and left out of the
     * result.
     */
    fun decode(chars: CharArray, count: Int, out: Array<Any?>) {
        val state = AudioAttributesImplApi21Parcelizer()
        val decoded = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(KEY xor 0x440c0a7f3e4f22c7L, chars, count)
        state.ICustomTabsCallback = 4
        while (state.ICustomTabsCallback < decoded.size) {
            state.a = state.ICustomTabsCallback - 4
            val position = state.ICustomTabsCallback
            // Each char is XORed with the block char at its index modulo 4, so position 9 uses
            // block char 1.
            val mixed = (decoded[state.ICustomTabsCallback].code xor decoded[state.ICustomTabsCallback % 4].code).toLong()
            val offset = state.a.toLong()
            val key = KEY
            val charValue: Char = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = key
                args[1] = offset
                args[0] = mixed
                var method: Any? = ReflectionCache.methodCache.get(-1889512434)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        1260 - ExpandableListView.getPackedPositionType(0L),
                        (8618 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 1
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    methodName(zero, zero.toInt(), zero.toShort(), nameOut)
                    method = type.getMethod(
                        nameOut[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1889512434, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            decoded[position] = charValue
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method: Any? = ReflectionCache.methodCache.get(2100891592)
                if (method == null) {
                    val classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 803
                    val classKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                        classId,
                        classKey,
                        java.lang.Long.signum(elapsedRealtime) + 39
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = zero + 1
                    val nameOut = arrayOfNulls<Any>(1)
                    methodName(zero, one, (one - 1).toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(2100891592, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Drops the four block chars, so a working array of length 12 gives an 8-char string.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    // Builds a reflective method name from the encoded byte data.
    private fun methodName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
        var index = 4 - b * 2
        // Both calls pass s as 0, so length is 1 and only the starting value is written;
        // methodNameData is not read.
        val length = 1 - s * 4
        var value = 116 - i * 4
        val data: ByteArray? = methodNameData
        val bytes = ByteArray(length)
        val last = length - 1
        var position = 0
        if (data == null) {
            value += -index++
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            position++
            val next = data!![index]
            index++
            value += -next
        }
    }
}
