package co.calvotro.clover.NotificationCenter.Messages

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.lang.reflect.Method
import java.util.Date
import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.ReflectionCache

// Part of the conversation adapter: it holds the adapter's layout fields and the
// audio message view holder, with its bind, click and text decoding helpers.
class ConversationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val incomingPadding = 8
    private val outgoingPadding = 9
    private val maxWidth = 250
    private val minWidth = 100
    private val bubbleRadius = 9
    private val gapSize = 22
    private val avatarSize = 17
    private val textPadding = 5
    private var playingPosition = -1

  inner class IncomingAudioViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val timeStamp: TextView = itemView.findViewById(R.id.time_stamp)
        private val progressView: View = itemView.findViewById(R.id.progress_seek)
        private val roundedBg: View = itemView.findViewById(R.id.rounded_bg)
        private var mediaSource: MediaSource? = null
        private val animator: ObjectAnimator = ObjectAnimator.ofFloat(progressView, View.TRANSLATION_X, (0).toFloat())

        val waveFormGroup: Group = itemView.findViewById(R.id.play_button_wave_form_group)

        init {
            roundedBg.setOnClickListener { view: View ->
                bindClick(this, view)
            }

        }

        fun getAnimator(): ObjectAnimator {
            return animator
        }

        private fun bindClick(vh: IncomingAudioViewHolder, view: View) {
            if (playingPosition != vh.bindingAdapterPosition) {
                if (playingPosition > 0 && playingPosition != vh.bindingAdapterPosition) {
                    notifyItemChanged(playingPosition)
                }
                vh.animator.setFloatValues(view.width - Utilities.dpToPx(view.context, 9f))
                val source = vh.mediaSource
                if (source != null) {
                    getPlayer().setMediaSource(source, true)
                }
                getPlayer().playWhenReady = true
                attachPlayerListener(vh)
                playingPosition = vh.bindingAdapterPosition
            } else {
                getPlayer().playWhenReady = !getPlayer().playWhenReady
            }
            vh.waveFormGroup.visibility = if (getPlayer().playWhenReady) View.GONE else View.VISIBLE
        }

        fun bind(item: ConversationObject) {
            timeStamp.visibility = View.GONE
            timeStamp.text = ""
            animator.setFloatValues((0).toFloat())
            animator.duration = 0
            animator.start()
            waveFormGroup.visibility = View.VISIBLE
            val appName = arrayOfNulls<Any>(1)
            AudioHolderCipher.decode(charArrayOf(), 1 - ExpandableListView.getPackedPositionGroup(0L), appName)
            val dataSourceFactory = DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, (appName[0] as String).intern())
            )
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(item.attachment.item)).build()
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            if (item.read) {
                timeStamp.visibility = View.VISIBLE
                timeStamp.text = formatTime(Date(item.timestamp))
            }
        }

        fun resetPlayback() {
            getPlayer().playWhenReady = false
            getPlayer().seekTo(0L)
            getPlayer().stop(true)
            playingPosition = -1
            animator.setFloatValues((0).toFloat())
            animator.duration = 0
            animator.start()
            waveFormGroup.visibility = View.VISIBLE
        }
    }
}

// Decodes the holder's encrypted strings; each character is restored through
// methods that are looked up by reflection and kept in a cache.
private object AudioHolderCipher {
    private val methodNameData = byteArrayOf()
    private const val KEY = 5436695407805207840L

    fun decode(chars: CharArray, count: Int, out: Array<Any?>) {
        val state = AudioAttributesImplApi21Parcelizer()
        val decoded = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(KEY xor 0x440c0a7f3e4f22c7L, chars, count)
        state.ICustomTabsCallback = 4
        while (state.ICustomTabsCallback < decoded.size) {
            state.a = state.ICustomTabsCallback - 4
            val position = state.ICustomTabsCallback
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
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    // Builds a reflective method name from the encoded byte data.
    private fun methodName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
        var index = 4 - b * 2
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
