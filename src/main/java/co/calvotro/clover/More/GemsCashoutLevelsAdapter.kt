package co.calvotro.clover.More

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.ModelClasses.GemsCashoutLevels
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.PartialCashoutLevelsBinding

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale

import unnamed.Counter
import unnamed.MethodCache

class GemsCashoutLevelsAdapter(private val levels: ArrayList<GemsCashoutLevels>) : RecyclerView.Adapter<GemsCashoutLevelsAdapter.GemsCashOutLevelsViewHolder>() {

    /**
     * Holds the binding of one cash-out level row.
     */
    inner class GemsCashOutLevelsViewHolder(val binding: PartialCashoutLevelsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the cash-out level row.
     */
    fun createLevelViewHolder(parent: ViewGroup, viewType: Int): GemsCashOutLevelsViewHolder {
        // Inflate the layout XML using binding.
        val binding = PartialCashoutLevelsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GemsCashOutLevelsViewHolder(binding)
    }

    /**
     * Shows the values of the cash-out level at the given position.
     */
    fun bindLevel(holder: GemsCashOutLevelsViewHolder, position: Int) {
        val level = levels[position]
        val amountFormat = arrayOfNulls<Any>(1)
        decode('\u54E8', 7, 0, amountFormat)
        holder.binding.tvGems.text = String.format(Locale.US, (amountFormat[0] as String).intern(), Utilities.formatValue(level.getGems()))
        val limitFormat = arrayOfNulls<Any>(1)
        decode('\u0000', 7, 7, limitFormat)
        holder.binding.tvAmount.text = String.format(Locale.US, (limitFormat[0] as String).intern(), Utilities.formatValue(level.getCashout()))
    }

    /**
     * @see [RecyclerView.Adapter.onCreateViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemsCashOutLevelsViewHolder = createLevelViewHolder(parent, viewType)

    /**
     * @see [RecyclerView.Adapter.onBindViewHolder]
     */
    override fun onBindViewHolder(holder: GemsCashOutLevelsViewHolder, position: Int) = bindLevel(holder, position)

    /**
     * @see [RecyclerView.Adapter.getItemCount]
     */
    override fun getItemCount(): Int = levels.size

    companion object {
        /**
         * Bytes from which the names of the decoder methods are built.
         */
        @JvmField val methodNameBytes = byteArrayOf()

        /**
         * Base seed for the decoder method names.
         */
        const val METHOD_NAME_OFFSET = 50

        /**
         * Encoded characters of the format strings.
         */
        private val encodedChars = charArrayOf()

        /**
         * Key mixed into every decoded character.
         */
        private const val DECODE_KEY = 1625240473843973309L

        /**
         * Decodes [length] characters starting at [offset] of the encoded characters and stores the text in [out].
         */
        @JvmStatic
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val counter = Counter()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val position = counter.value
                val encoded = encodedChars[offset + counter.value]
                val seed = invokeDecoderMethod(-400040601, 718, '\u0000', 42, 0,
                        arrayOf(Int::class.javaPrimitiveType!!),
                        arrayOf(encoded.code)) as Long
                values[position] = invokeDecoderMethod(-1399445463, 1539, '\u0000', 1, METHOD_NAME_OFFSET + 3,
                        arrayOf(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        arrayOf(seed, counter.value.toLong(), DECODE_KEY, key.code)) as Long
                advance(counter)
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                chars[counter.value] = values[counter.value].toInt().toChar()
                advance(counter)
            }
            out[0] = String(chars)
        }

        /**
         * Moves the counter to the next character.
         */
        @JvmStatic
        private fun advance(counter: Counter) {
            invokeDecoderMethod(-961145294, 1586, 48117.toChar(), 1, METHOD_NAME_OFFSET + 1,
                    arrayOf(Any::class.java, Any::class.java),
                    arrayOf(counter, counter))
        }

        /**
         * Looks up a decoder method once, caches it under [cacheKey] and calls it statically.
         */
        @JvmStatic
        private fun invokeDecoderMethod(cacheKey: Int, classId: Int, classKey: Char, classFlag: Int, nameSeed: Int,
                                        parameterTypes: Array<Class<*>>, args: Array<Any?>): Any? {
            try {
                var method = MethodCache.methods.get(cacheKey)
                if (method == null) {
                    val decoderClass = MethodCache.loadClass(classId, classKey, classFlag) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toShort(), 0, 0, name)
                    method = decoderClass.getMethod(name[0] as String, *parameterTypes)
                    MethodCache.methods.put(cacheKey, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a decoder method name from [seed] and the name bytes and stores it in [out].
         */
        @JvmStatic
        private fun decodeName(seed: Short, lengthFactor: Byte, start: Int, out: Array<Any?>) {
            var position = 4 - start * 2
            var current = 119 - seed
            val source = methodNameBytes
            val length = lengthFactor * 3 + 1
            val name = ByteArray(length)
            var written = 0
            while (true) {
                name[written++] = current.toByte()
                if (written == length) {
                    out[0] = String(name, Charsets.ISO_8859_1)
                    return
                }
                current -= source[position++]
            }
        }
    }

}
