package co.calvotro.clover.NotificationCenter.Messages

import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.R
import unnamed.DecodeState
import unnamed.ReflectionCache
import java.lang.reflect.Method
import java.util.Date
import java.util.Locale

@Suppress("FunctionName")
class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private val seedA: Int
    private val seedB: Int
    private val seedC: Int
    private val seedD: Int
    private val seedE: Int

    private var decodeMode: Int
    private var notifyState: Int


    companion object {
        // ---- String Decryption Start ----

        @JvmField
        val keyBytes = byteArrayOf()

        @JvmField
        val encodedBytes = byteArrayOf()

        const val xorKey: Int = 230

        private var counterA: Int = 0
        private var counterB: Int = 1

        private var stepIndex: Int = 0
        private var stepNext: Int = 1

        private var xorSeed: Long = 546800674965711603L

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
            val context = (contextOf(conversationAdapter)!! as ConversationActivity)
            context.getBinding().callButton.callOnClick()
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val i1 = stepIndex + 45
            stepNext = i1 % 128
        }
    }

    inner class LiveCallEndedViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        private val callTimestampView: AppCompatTextView = itemView.findViewById(R.id.tv_call_timestamp)
        private val callBackView: AppCompatTextView = itemView.findViewById(R.id.btn_call_back)

        fun bind(messageObject: ConversationObject) {
            val args = arrayOf<Any?>(formatDate(this@ConversationAdapter, Date(messageObject.timestamp)))
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46757
            val format = arrayOfNulls<Any>(1)
            decryptStrings(charArrayOf(), key, format)
            callTimestampView.text = String.format(Locale.US, (format[0] as String).intern(), *args.copyOf(1))
            val i1 = stepIndex + 31
            stepNext = i1 % 128
        }

        init {
            val key = 44917 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val title = arrayOfNulls<Any>(1)
            decryptStrings(charArrayOf(), key, title)
            titleView.text = (title[0] as String).intern()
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

}
