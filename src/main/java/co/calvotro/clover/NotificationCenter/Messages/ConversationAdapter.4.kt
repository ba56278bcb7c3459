package co.calvotro.clover.NotificationCenter.Messages

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.R
import com.google.android.exoplayer2.Player
import java.lang.reflect.Method
import java.util.Date
import kotlin.math.sign
import unnamed.DecodeState
import unnamed.ReflectionCache

class ConversationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var playerListener: Player.Listener? = null

    private val leftInset: Int
    private val rightInset: Int
    private val sideMargin: Int
    private val topInset: Int
    private val bubbleRadius: Int
    private val contentGap: Int
    private val avatarSize: Int
    private val timeOffset: Int
    private val maxWidth: Int
    private var notifyValue = 0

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
            timeStampView.text = ""

            if (conversation.isVisible()) {
                timeStampView.visibility = View.VISIBLE
                timeStampView.text = formatDate(Date(conversation.getTimestamp()))
            }

            var textMissing = 0
            if (conversation.getPayload().getBody().getText().isEmpty()) {
                val nextStep = GiftOutgoingCipher.bindStep + 35
                GiftOutgoingCipher.bindState = nextStep % 128
                textMissing = if (nextStep % 2 == 0) 1 else 0
            }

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

            PhotoManager.getInstance().loadPhoto(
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

                state.index = base + extra
                val currentBuilderSeed = builderSeed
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

                state.position = 1
                while (state.position < length) {
                    val loopCounter = cipherStep + 71
                    cipherState = loopCounter % 128
                    if (useBytes) {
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

            result[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method and stores it in result[0].
        private fun decodeLookupName(sourceOffset: Int, base: Int, halfLength: Byte, result: Array<Any?>) {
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

    companion object {
        @JvmField
        val lookupBytes = byteArrayOf()
    }
}
