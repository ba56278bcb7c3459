package co.calvotro.clover.NotificationCenter.Messages

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.R
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.CloverProgressBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.lang.reflect.Method
import java.util.Date
import unnamed.CipherState
import unnamed.MethodCache

class ConversationAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val outgoingTextType: Int
    private val incomingTextType: Int
    private val outgoingPhotoType: Int
    private val incomingPhotoType: Int
    private val outgoingGifType: Int
    private val incomingGifType: Int
    private val outgoingAudioType: Int
    private val incomingAudioType: Int
    private val outgoingVideoType: Int
    private val incomingVideoType: Int
    private val outgoingStickerType: Int
    private val incomingStickerType: Int
    private val dateHeaderType: Int
    private val typingIndicatorType: Int
    private val systemMessageType: Int
    private var context: Context
    private var currentPosition: Int

    inner class OutgoingGifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var boundMessage: ConversationObject? = null
        private val gifImageView: AppCompatImageView = itemView.findViewById(R.id.gifImageView)
        private val timeStampView: TextView = itemView.findViewById(R.id.time_stamp)
        private val gifProgress: CloverProgressBar = itemView.findViewById(R.id.gif_progress)
        private val deliveredIcon: AppCompatImageView =
            itemView.findViewById(R.id.message_delivered)
        private val notDeliveredIcon: AppCompatImageView =
            itemView.findViewById(R.id.message_not_delivered)
        private val messageRead: Group = itemView.findViewById(R.id.message_read)
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        private val constraints: ConstraintSet = ConstraintSet()

        init {
            gifImageView.setOnClickListener {
                onPhotoClicked(this@OutgoingGifViewHolder, this@ConversationAdapter)
            }
        }


    }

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
        val progressAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(seekBar, View.TRANSLATION_X, 0f)

        init {
            roundedBg.setOnClickListener {
                attachPlayerListener(this@ConversationAdapter,this ,it )
            }

        }

        private fun attachPlayerListener(adapter: ConversationAdapter,holder: OutgoingAudioViewHolder ,it: View) {
            if (adapter.currentPosition == holder.bindingAdapterPosition) {
                // Same item clicked again: toggle playback
                adapter.getPlayer().`ICustomTabsCallback$Stub`(
                    !adapter.getPlayer().`MediaBrowserCompat$Api21Impl`()
                )
            } else {

                if(adapter.currentPosition > 0 && adapter.currentPosition != holder.bindingAdapterPosition) {
                    adapter.notifyItemChanged(adapter.currentPosition)
                }
                holder.progressAnimator.setFloatValues(
                    (it.width - Utilities.dpToPx(it.context, 9f)).toFloat()
                )
                holder.mediaSource?.let { source ->
                    val player = adapter.getPlayer()
                    player.a.asInterface()
                    player.asInterface.`ICustomTabsCallback$Stub`(source, true)
                }
                adapter.getPlayer().`ICustomTabsCallback$Stub`(true)
                adapter.markSelected(holder)
                adapter.currentPosition = holder.bindingAdapterPosition
            }
            holder.playButtonGroup.visibility = if (adapter.getPlayer().`MediaBrowserCompat$Api21Impl`())
                View.GONE else View.VISIBLE

        }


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
            decodeString(charArrayOf(), Color.blue(0), decoded)
            val dataSourceFactory = DefaultDataSourceFactory(
                this@ConversationAdapter.context, Util.getUserAgent(
                    this@ConversationAdapter.context,
                    (decoded[0] as String).intern()
                )
            )

            val uri = Uri.parse(message.getAttachment().getUrl())
            val item = MediaItem.Builder().setUri(uri).build()
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item)

            if(message.shouldShowTimestamp()) {
                timeStamp.visibility = View.VISIBLE
                timeStamp.text = this@ConversationAdapter.formatDate(Date(message.getTimestamp()))
            }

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

        fun release() {
            this@ConversationAdapter.getPlayer().`ICustomTabsCallback$Stub`(false)
            this@ConversationAdapter.getPlayer().asInterface(
                this@ConversationAdapter.getPlayer().read(),
                0L,
                5,
                false
            )
            this@ConversationAdapter.getPlayer().a.asInterface()
            this@ConversationAdapter.getPlayer().asInterface.ICustomTabsCallback(true)
            this@ConversationAdapter.currentPosition = -1
            progressAnimator.setFloatValues(0f)
            progressAnimator.duration = 0
            progressAnimator.start()
            playButtonGroup.visibility = View.VISIBLE
        }

        // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached
        private fun decodeString(chars: CharArray, offset: Int, out: Array<Any?>) {
            val state = CipherState()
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


}
