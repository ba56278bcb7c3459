/*
 * Handles taps on an outgoing photo message in the conversation list. If the message is neither
 * sending nor failed, it opens MessagePhotoActivity with the photo URL as an extra; the extra's
 * key is built by decodeString. If the message failed, it asks ConversationActivity to show a
 * delete dialog, handled by OutgoingPhotoDeleteDialogListener. decodeString passes each input
 * character through two static helpers looked up by reflection, with one shared DecodeState, and
 * stores each Method in ReflectionCache so the lookup runs once per key. decodeName builds those
 * helpers' method names.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.NotificationCenter.Messages.view.MessagePhotoActivity
import unnamed.DecodeState
import unnamed.ReflectionCache
import java.lang.reflect.Method

class OutgoingPhotoClickListener(
    private val holder: ConversationAdapter.OutgoingPhotoViewHolder,
    private val adapter: ConversationAdapter,
    private val view: View
) :
    ClickListener() {
    /**
     * A tap while the message is still sending does nothing. The holder's conversation is read
     * again before each use, and a null value throws UninitializedPropertyAccessException.
     */
    override fun onClicked(v: View) {
        var `object`: ConversationObject? = null
        `object` = holder.conversation
        if (`object` == null) {
            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        }
        if (!`object`.isSending()) {
            `object` = holder.conversation
            if (`object` == null) {
                throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
            }
            if (!`object`.isFailed()) {
                val intent: Intent = Intent(view.context, MessagePhotoActivity::class.java)
                `object` = holder.conversation
                if (`object` == null) {
                    throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                }
                // A one-slot out-parameter that decodeString fills with the extra's key string.
                val decoded = arrayOfNulls<Any>(1)
                // The shift drops every timeout below 65536 ms, so for such timeouts the seed is
                // exactly 12917.
                decodeString(
                    charArrayOf(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 12917,
                    decoded
                )
                intent.putExtra(
                    (decoded[0] as String).intern(),
                    `object`.message().photoUrl()
                )
                view.context.startActivity(intent)
            } else {
                // With an empty message list the tap is ignored and no dialog is shown.
                if (ConversationAdapter.getMessages(adapter).size <= 0) {
                    return
                }
                (ConversationAdapter.getContext(adapter) as ConversationActivity)
                    .showDeleteDialog(
                        ConversationAdapter.getContext(adapter),
                        OutgoingPhotoDeleteDialogListener(
                            v,
                            adapter,
                            holder
                        )
                    )
            }
        }
    }

    companion object {
        @JvmField
        val NAME_TABLE = byteArrayOf()

        // Mixed into every decoded character value
        private const val KEY_MASK = -3592511341158512539L

        // Decodes an obfuscated string; each character passes through reflectively loaded helpers
        private fun decodeString(chars: CharArray, seed: Int, out: Array<Any?>) {
            // The seed and the running index live in DecodeState, which is also handed to the
            // reflective helpers.
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Neither loop increments state.index itself, so each loop ends only when the step
            // helper called through reflection advances it.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                // First pass: the three-argument helper receives the character code and the shared
                // state twice, and returns a long for that position.
                val value: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // Cache miss path: load the class, build the method name and resolve it with
                    // getMethod, then store it so later characters skip this lookup.
                    var method = ReflectionCache.cache[-1988969826]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            1304 - TextUtils.lastIndexOf("", '0'),
                            (20249 - Color.red(0)).toChar(),
                            41 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache[-1988969826] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                // Each value is XORed with one combined mask, which is KEY_MASK XOR the second
                // constant.
                values[index] = value xor (KEY_MASK xor 0xa461ac454a659b94uL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // The step helper uses the same cache key here and in the second loop, so
                    // whichever loop reaches it first fills the entry for the other.
                    var method = ReflectionCache.cache[2057350650]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 1347,
                            (52502 - TextUtils.indexOf("", "", 0)).toChar(),
                            43 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache[2057350650] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: toInt then toChar keeps only the low 16 bits of each masked long as the
            // output character.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.cache[2057350650]
                    if (method == null) {
                        val classId = 1345 - TextUtils.lastIndexOf("", '0', 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.loadClass(
                            classId,
                            (packedPositionForChild.compareTo(0L) + 52503).toChar(),
                            zoomControlsTimeout.compareTo(0L) + 42
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache[2057350650] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(result)
        }

        // Builds a reflective method name from NAME_TABLE
        private fun decodeName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
            // The arguments size the name: length is 1 - 3*b, so b = 0 gives one byte. The first
            // byte is i*3 + 108, so i selects between the two method names used above.
            var tableIndex = 3 - s * 3
            val table = NAME_TABLE
            val length = 1 - b * 3
            var value = i * 3 + 108
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            // Each later byte equals the previous value plus the next table entry. With length 1
            // the loop returns after writing the first byte and never reads NAME_TABLE.
            while (true) {
                position++
                bytes[position] = value.toByte()
                tableIndex++
                if (position == last) {
                    // The `and 0xff` turns each byte into an unsigned 0–255 value, so a negative
                    // byte becomes one character rather than a sign-extended code.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += table[tableIndex]
            }
        }
    }
}
