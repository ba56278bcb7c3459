package co.calvotro.clover.NotificationCenter.Messages

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method
import kotlin.math.sign
import unnamed.BlockCipherState
import unnamed.ClassResolver

class ConversationAdapter(
    private val primaryValue: Int,
    private val secondaryValue: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @JvmField
        val keyBytes: ByteArray = byteArrayOf()
        private var counterA = 0
        private var counterB = 0
    }

    // ======== View Holders ========
    internal class SystemMsgViewHolder(
        itemView: View,
        private val messageText: TextView
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmField
            val keyBytes: ByteArray = byteArrayOf()
            private var counterA = 0
            private var counterB = 0
            private var intKeys: IntArray? = null

            // Decodes the packed ints two at a time with a 16-round Feistel scheme and
            // stores the first `length` characters as a String in out[0].
            private fun decryptText(encrypted: IntArray, length: Int, out: Array<Any?>) {
                val state = BlockCipherState()
                val block = CharArray(4)
                val chars = CharArray(encrypted.size * 2)
                var keys = intKeys
                if (keys != null) {
                    val keyCount = keys.size
                    val decoded = IntArray(keyCount)
                    for (i in 0 until keyCount) {
                        val key = keys[i]
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = ClassResolver.methodCache.get(343352785)
                            if (method == null) {
                                val classId = 1633 - ImageFormat.getBitsPerPixel(0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = (ClassResolver.resolveClass(
                                    classId,
                                    (60461 - elapsedRealtimeNanos.sign).toChar(),
                                    65 - elapsedRealtime.sign
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(343352785, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[i] = intValue
                    }
                    keys = decoded
                }
                val size = keys!!.size
                val keySchedule = IntArray(size)
                var source = intKeys
                if (source != null) {
                    val startCounter = counterA + 99
                    counterB = startCounter % 128
                    val sourceSize = source.size
                    val decoded = IntArray(sourceSize)
                    var i = if (startCounter % 2 != 0) 0 else 1
                    while (i < sourceSize) {
                        counterB = (counterA + 105) % 128
                        val key = source[i]
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = ClassResolver.methodCache.get(343352785)
                            if (method == null) {
                                method = (ClassResolver.resolveClass(
                                    1634 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (View.MeasureSpec.getMode(0) + 60460).toChar(),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 65
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(343352785, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[i] = intValue
                        i++
                    }
                    counterB = (counterA + 89) % 128
                    source = decoded
                }
                System.arraycopy(source, 0, keySchedule, 0, size)
                state.index = 0
                while (state.index < encrypted.size) {
                    counterA = (counterB + 45) % 128
                    block[0] = (encrypted[state.index] shr 16).toChar()
                    block[1] = encrypted[state.index].toChar()
                    block[2] = (encrypted[state.index + 1] shr 16).toChar()
                    block[3] = encrypted[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    BlockCipherState.prepareKeys(keySchedule)
                    var round = 0
                    while (true) {
                        if (round >= 16) {
                            val previousLeft = state.left
                            state.left = state.right
                            state.right = previousLeft
                            state.right = state.right xor keySchedule[16]
                            state.left = state.left xor keySchedule[17]
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            BlockCipherState.prepareKeys(keySchedule)
                            chars[state.index * 2] = block[0]
                            chars[state.index * 2 + 1] = block[1]
                            chars[state.index * 2 + 2] = block[2]
                            chars[state.index * 2 + 3] = block[3]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ClassResolver.methodCache.get(-1149249803)
                                if (method == null) {
                                    val classId = TextUtils.getTrimmedLength("") + 1346
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val resolved = ClassResolver.resolveClass(
                                        classId,
                                        (elapsedCpuTime.sign + 52501).toChar(),
                                        android.os.Process.getGidForName("") + 44
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    unpackString(b, b1.toShort(), (b1.toInt() or 0x10).toByte(), name)
                                    method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ClassResolver.methodCache.put(-1149249803, method)
                                }
                                (method as Method).invoke(null, *args)
                                break
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        state.left = state.left xor keySchedule[round]
                        val roundOutput = BlockCipherState.applyRound(state.left)
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(state, roundOutput, state, state)
                            var method = ClassResolver.methodCache.get(172641193)
                            if (method == null) {
                                val resolved = ClassResolver.resolveClass(
                                    View.MeasureSpec.getSize(0) + 632,
                                    (3787 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    View.getDefaultSize(0, 0) + 44
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val name = arrayOfNulls<Any>(1)
                                unpackString(b, b1.toShort(), (b1.toInt() or 0x13).toByte(), name)
                                method = resolved.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ClassResolver.methodCache.put(172641193, method)
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        state.left = state.right
                        state.right = intValue
                        round++
                        counterB = (counterA + 59) % 128
                    }
                }
                out[0] = String(chars, 0, length)
            }

            // Builds a string from a running byte value advanced by the deltas in keyBytes.
            private fun unpackString(b: Byte, s: Short, b1: Byte, out: Array<Any?>) {
                var value = 122 - b1
                val size = 1 - s * 4
                var position = 3 - b * 3
                val source = keyBytes
                val result = ByteArray(size)
                var index: Int
                if (source == null) {
                    value = size + position
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    result[index] = value.toByte()
                    if (next == size) {
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    position++
                    value += source[position]
                    index = next
                }
            }
        }
    }
}
