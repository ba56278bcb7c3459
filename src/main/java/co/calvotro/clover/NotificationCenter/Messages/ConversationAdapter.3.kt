package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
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
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.More.view.GemsActivity
import co.calvotro.clover.Profile.gift.GiftActivity
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import java.lang.reflect.Method
import java.util.Date
import unnamed.DecodeState
import unnamed.MethodCache

class ConversationAdapter(private val context: Context, viewerId: String, private val converstationId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mediaPlayer: MediaPlayer? = null
    private var playButtonVisibility: Boolean = false
    private var objects: MutableList<ConversationObject> = mutableListOf()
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

    init {
        val username = Prefs.getUser()?.getUsername()
        if (username == null) {
            this.username = "\$"
        } else {
            this.username = username
        }

        usernameForViewerID = UserManager.getUsernameForViewerID(viewerId)
    }

    fun changeItems(objects: MutableList<ConversationObject>) {
        this.objects = objects
        notifyDataSetChanged()
    }

    inner class GiftIncomingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val incomingText: AppCompatTextView
        private val gemsText: AppCompatTextView
        private val timeStamp: TextView
        private val giftImage: AppCompatImageView
        private val playIcon: AppCompatImageView
        private lateinit var conversation: ConversationObject

        init {
            val adapter: ConversationAdapter = this@ConversationAdapter

            this.incomingText = view.findViewById<AppCompatTextView>(R.id.text_incoming)
            this.gemsText = view.findViewById<AppCompatTextView>(R.id.text_gems)
            this.timeStamp = view.findViewById<TextView>(R.id.time_stamp)
            this.giftImage = view.findViewById<AppCompatImageView>(R.id.gift)
            this.playIcon = view.findViewById<AppCompatImageView>(R.id.iv_play)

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
            this.timeStamp.setText("")
            if (conversation.isDateVisible()) {
                this.timeStamp.setVisibility(View.VISIBLE)
                val view = timeStamp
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

            PhotoManager.getInstance().loadPhoto(
                context,
                this.giftImage,
                conversation.getGift().getItem().getImageUrl(),
                null as Drawable?
            )
        }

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
    }
}
