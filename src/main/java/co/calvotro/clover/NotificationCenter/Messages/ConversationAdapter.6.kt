package co.calvotro.clover.NotificationCenter.Messages

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.NotificationCenter.Messages.view.MessagePhotoActivity
import co.calvotro.clover.R
import co.calvotro.clover.customviews.CloverProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.reflect.Method
import java.util.Date
import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.ReflectionCache

class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemState = 0


    inner class IncomingGifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeStamp: TextView = itemView.findViewById(R.id.time_stamp)

        private val progressBar: CloverProgressBar = itemView.findViewById(R.id.gif_progress)

        private val gifImageView: AppCompatImageView = itemView.findViewById(R.id.gifImageView)

        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        private val constraintSet = ConstraintSet()

        private lateinit var conversation: ConversationObject

        init {
            gifImageView.setOnClickListener(this::onGifClicked)
        }

        fun bind(conversation: ConversationObject) {
            this.conversation = conversation

            timeStamp.visibility = View.GONE
            timeStamp.text = ""

            constraintSet.clone(cardView.parent as ConstraintLayout)
            val width = conversation.media().width()
            val height = conversation.media().height()
            val ratioSeparator = arrayOfNulls<Any>(1)
            decodeHolderString(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0), ratioSeparator)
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

            PhotoManager.getInstance().loadGif(
                ctx,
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

        private fun openPhotoActivity() {
            val intent = Intent(ctx, MessagePhotoActivity::class.java)
            val current = conversation
            val extraKey = arrayOfNulls<Any>(1)
            decodeHolderString(charArrayOf(), Gravity.getAbsoluteGravity(0, 0), extraKey)
            intent.putExtra((extraKey[0] as String).intern(), current.media().mediaUrl())
            ctx.startActivity(intent)
        }
    }
    companion object {

        // Key for the gif holder's encoded strings
        private const val HOLDER_STRING_KEY: Long = 5401379156178278575L

        private val HOLDER_NAME_BYTES: ByteArray = byteArrayOf()

        // Decodes an encoded string into out[0]; each character step is a method resolved by reflection and cached
        private fun decodeHolderString(chars: CharArray, offset: Int, out: Array<Any?>) {
            val state = AudioAttributesImplApi21Parcelizer()
            val decoded = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(
                HOLDER_STRING_KEY xor 0x440c0a7f3e4f22c7L,
                chars,
                offset
            )
            state.ICustomTabsCallback = 4
            while (state.ICustomTabsCallback < decoded.size) {
                state.a = state.ICustomTabsCallback - 4
                val position = state.ICustomTabsCallback
                val args = arrayOf<Any?>(
                    (decoded[state.ICustomTabsCallback].code xor decoded[state.ICustomTabsCallback % 4].code).toLong(),
                    state.a.toLong(),
                    HOLDER_STRING_KEY
                )
                val decodedChar = try {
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
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflected method name from HOLDER_NAME_BYTES into out[0]
        private fun decodeHolderMethodName(countSeed: Short, offset: Int, valueSeed: Byte, out: Array<Any?>) {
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
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -source[index]
            }
        }
    }
}
