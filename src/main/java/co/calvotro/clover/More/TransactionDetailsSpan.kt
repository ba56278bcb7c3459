/*
 * Provides a clickable span for a transaction row, drawn in the action-blue color with no
 * underline. On tap it formats a text that includes the transaction id and passes it to
 * Utilities.sendEmail. onClick gets the format pattern from decode rather than from a literal.
 * decode shifts, transforms, rotates and reverses characters, and calls methods that are loaded
 * reflectively and cached in ReflectionCache under fixed integer keys. decodeName rebuilds the
 * name of the stepping method the first time advance looks it up.
 */
package co.calvotro.clover.More

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import co.calvotro.clover.ModelClasses.CashOutTransaction
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities

import java.lang.reflect.Method
import java.util.Locale

import unnamed.CipherState
import unnamed.ReflectionCache

/**
 * The holder supplies the context for the email, and argument is passed unchanged as the last
 * parameter of sendEmail.
 */
class TransactionDetailsSpan(private val adapter: TransactionListAdapter, private val holder: TransactionListAdapter.TransactionViewHolder, private val transaction: CashOutTransaction, private val argument: String) : ClickableSpan() {

    override fun updateDrawState(paint: TextPaint) {
        // The color is resolved from the adapter's context on every draw.
        paint.color = ContextCompat.getColor(adapter.getContext(), R.color.actionBlue)
        paint.isUnderlineText = false
    }

    override fun onClick(view: View) {
        val context = holder.itemView.context
        // This one-slot array receives decode's result, because decode returns nothing.
        val decoded = arrayOfNulls<Any>(1)
        decode(22, charArrayOf(), false, 12, 130, decoded)
        // Locale.US fixes the locale for any locale-sensitive conversion in the pattern, whatever
        // the device setting.
        val text = String.format(Locale.US, (decoded[0] as String).intern(), transaction.transactionId)
        Utilities.sendEmail(context, text, "", argument)
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val CHAR_KEY = 1932100845

        // Builds a string from the given chars: shifts each by the offset, transforms it through
        // a reflectively loaded method, then optionally rotates and reverses the result.
        private fun decode(length: Int, chars: CharArray, reverse: Boolean, rotation: Int, offset: Int, out: Array<Any?>) {
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index, so the loop ends only if advance
            // moves it forward.
            while (state.index < length) {
                state.current = chars[state.index]
                // The offset is added to each char code before the transform; for example, offset
                // 130 and char code 5 give 135.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val transformed: Char = try {
                    charMethod().invoke(null, result[position].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the original error.
                    throw e.cause ?: e
                }
                result[position] = transformed
                advance(state)
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // These two copies rotate left by rotation; with length 5 and rotation 2, abcde
                // becomes cdeab. A rotation larger than length makes arraycopy throw.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(state)
                }
                result = reversed
            }
            out[0] = String(result)
        }

        private fun charMethod(): Method {
            // The reflective lookup runs only when the cache has no entry for this key.
            var method = ReflectionCache.methodCache.get(1741952746)
            if (method == null) {
                method = (ReflectionCache.loadClass(1739, 1012.toChar(), 62) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(1741952746, method)
            }
            return method as Method
        }

        // Moves the state to the next position through a reflectively loaded method.
        private fun advance(state: CipherState) {
            try {
                var method = ReflectionCache.methodCache.get(1215437583)
                if (method == null) {
                    val type = ReflectionCache.loadClass(1540, 30485.toChar(), 1) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1215437583, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeName(start: Short, sizeSeed: Short, valueSeed: Byte, out: Array<Any?>) {
            // With all-zero arguments, index starts at 4, size is 1, and the loop returns after
            // one byte without reading NAME_BYTES.
            var index = start * 3 + 4
            var value = 104 - valueSeed * 2
            val source = NAME_BYTES
            val size = 1 - sizeSeed * 3
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value += source[index]
                index++
            }
        }
    }
}
