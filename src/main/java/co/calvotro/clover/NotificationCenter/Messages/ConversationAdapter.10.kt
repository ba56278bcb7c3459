package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.BubbleTextView
import co.calvotro.clover.customviews.CloverProgressBar

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.lang.reflect.Method
import java.util.Date
import unnamed.DecodeState
import unnamed.DynamicLoader

class ConversationAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val MESSAGE_NO_TYPE: Int
    private val MESSAGE_SECTION_TYPE: Int
    private val MESSAGE_IN_TYPE_TEXT: Int
    private val MESSAGE_OUT_TYPE_TEXT: Int
    private val MESSAGE_IN_TYPE_ONLY_IB: Int
    private val MESSAGE_OUT_TYPE_ONLY_IB: Int
    private val MESSAGE_IN_TYPE_PHOTO: Int
    private val MESSAGE_OUT_TYPE_PHOTO: Int
    private val MESSAGE_IN_TYPE_GIF: Int
    private val MESSAGE_OUT_TYPE_GIF: Int
    private val MESSAGE_IN_TYPE_STICKER: Int
    private val MESSAGE_OUT_TYPE_STICKER: Int
    private val MESSAGE_TYPING_TYPE: Int
    private var context: Context = context
    private var mPlayingPosition: Int
    private var mSelectedPosition: Int

    inner class OutgoingOnlyIbViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textView: BubbleTextView = view.findViewById(R.id.text_outgoing)

        fun bind(conversation: ConversationObject) {
            textView.text = ""
            textView.text = conversation.getContent().getText()
        }

    }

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
        private var conversation: ConversationObject? = null
        private val constraintSet = ConstraintSet()

        init {
            photoView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (conversation != null) {
                        onItemClick(this@OutgoingPhotoViewHolder)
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
            uploadMask.visibility = View.VISIBLE
            timeStampView.visibility = View.GONE
            timeStampView.text = ""
            photoView.layout(0, 0, 0, 0)
            constraintSet.clone(photoView.parent as ConstraintLayout)
            val separator = arrayOfNulls<Any>(1)
            decodeString(charArrayOf('\u1f4c'), 35950 - ImageFormat.getBitsPerPixel(0), separator)
            constraintSet.setDimensionRatio(photoView.id,
                "${conversationObject.getContent().getWidth()}${(separator[0] as String).intern()}${conversationObject.getContent().getHeight()}")
            constraintSet.applyTo(photoView.parent as ConstraintLayout)
            if (conversationObject.shouldShowTimeStamp()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatTime(Date(conversationObject.getTimestamp()))
            }
            when {
                conversationObject.isFailed() -> {
                    uploadMask.visibility = View.VISIBLE
                    notDeliveredIcon.visibility = View.VISIBLE
                    PhotoManager.getInstance()
                        .loadPhoto(context,
                            photoView,
                            conversationObject.getContent().getPhotoUrl())
                }
                conversationObject.isSending() -> {
                    uploadMask.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadPhoto(context,
                        photoView,
                        conversationObject.getContent().getPhotoUrl())
                }
                else -> {
                    uploadMask.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    PhotoManager.getInstance()
                        .loadPhotoListenerPlaceholder(itemView.context,
                            photoView,
                            SessionHelper.getPlaceholder(),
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
                    if (bindingAdapterPosition == mSelectedPosition) {
                        if (conversationObject.getTitle() == getLastReadTitle()){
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

    inner class OutgoingGifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Seed data for names decoded by this holder.
        val nameData = byteArrayOf()
        private val photoView: AppCompatImageView
        private val cardView: CardView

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
    }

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
                    SessionHelper.getPlaceholder(),
                    conversationObject.getContent().getStickerUrl(),
                    null)
            if (conversationObject.shouldShowTimeStamp()) {
                timeStamp.visibility = View.VISIBLE
                timeStamp.text = formatTime(Date(conversationObject.getTimestamp()))
            }
            if (bindingAdapterPosition == mSelectedPosition){
                if (conversationObject.getTitle() == getLastReadTitle()){
                    readGroup.visibility = View.VISIBLE
                }
                else{
                    deliveredIcon.visibility = View.VISIBLE
                }

            }
        }

    }


}
