package co.calvotro.clover.NotificationCenter.Messages

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.BubbleTextView
import co.calvotro.clover.customviews.CloverProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.reflect.Method
import java.util.Date
import unnamed.CipherState
import unnamed.ReflectionCache

class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val outgoingPhotoType: Int
    private val incomingTextType: Int
    private val incomingPhotoType: Int
    private val outgoingTextType: Int
    private val incomingStickerType: Int
    private val outgoingStickerType: Int
    private val defaultType: Int
    private val outgoingCallType: Int
    private val incomingVideoType: Int
    private val outgoingVideoType: Int
    private val incomingAudioType: Int
    private val outgoingAudioType: Int
    private val incomingCallType: Int
    private var selectedPosition: Int = 0

    inner class IncomingTextViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val bubbleView: BubbleTextView
        private val timeStampView: TextView

        init {
            bubbleView = itemView.findViewById<BubbleTextView>(R.id.text_income)
            timeStampView = itemView.findViewById<TextView>(R.id.time_stamp)
        }

        fun bind(conversationObject: ConversationObject) {
            timeStampView.apply{
                visibility = View.GONE
                text = ""
            }
            bubbleView.text = conversationObject.getMessage().getText()
            if (conversationObject.isTimestampVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTimestamp(Date(conversationObject.getTimestamp()))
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

        fun bind(conversationVideo: ConversationObject) {
            conversation = conversationVideo
            timeStampView.visibility = View.GONE
            timeStampView.text = ""
            PhotoManager.getInstance()
                .loadThumbnail(this@ConversationAdapter.context, thumbView, "", conversationVideo.getMessage().getThumbnailUrl())
             if(conversationVideo.isTimestampVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTimestamp(Date(conversationVideo.getTimestamp()))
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
            PhotoDecoder.decodeString(key, decodedLength, decodedOffset, decoded)
            constraintSet.setDimensionRatio(photoView.id,
                    conversationPhoto.getMessage().getImageWidth() + (decoded[0] as String).intern() + conversationPhoto.getMessage().getImageHeight())
            constraintSet.applyTo(photoView.parent!! as ConstraintLayout)
            PhotoManager.getInstance()
                    .loadImage(itemView.context, photoView,
                        "", conversationPhoto.getMessage().getMediaUrl(), object : RequestListener<Bitmap> {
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
                timeStampView.text = formatTimestamp(Date(conversationPhoto.getTimestamp()))
            }
            val exit = PhotoDecoder.bindCounter + 85
            PhotoDecoder.bindParity = exit % 128
            val exitParity = exit % 2
        }
    }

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
            PhotoManager.getInstance()
                .loadImage(itemView.context, imageView, SessionHelper.getAuthToken(),
                    conversationPhoto.getMessage().getStickerUrl(), null)
            if (conversationPhoto.isTimestampVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTimestamp(
                        Date(conversationPhoto.getTimestamp()))
            }
        }
    }

    companion object {
        @JvmField
        val encodedBytes = byteArrayOf()
        private var decodeChar: Char = '\u0000'
    }
}
