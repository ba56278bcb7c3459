package co.calvotro.clover.Live

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Utilities.dpToPx
import co.calvotro.clover.databinding.ItemGemsLeaderboardBinding
import java.lang.reflect.Method
import unnamed.CipherState
import unnamed.ReflectionCache

// Lookup table and state of the top-100 holder's label decoder.
@JvmField val holderEmptyBytes = byteArrayOf()
private var holderDecodeStep = 0
private var holderDecodeRound = 0
private var holderKey = '\u0000'
private var holderAlphabet: CharArray? = null

// Counters that steer the top-100 holder's branches.
private var holderParity = 0
private var holderSeed = 0

class LiveStreamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val whiteColor: Int
    private val accentColor: Int
    private val secondaryColor: Int
    val constraintSet: ConstraintSet
    var selectedTop100 = 0
    private var selectedFollowing = 0

    companion object {
        @JvmField val emptyBytes = byteArrayOf()
        private var decodeStep = 0
        private var decodeRound = 0
        private var decoderBytes: ByteArray? = null
    }

    inner class Top100ItemViewHolder(private val binding: ItemGemsLeaderboardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            this.binding.root.setOnClickListener {
                val step = holderSeed + 29
                holderParity = step % 128
                computeHash(this, this@LiveStreamAdapter)
                if (step % 2 != 0) {
                    (null as Any?)!!.hashCode()
                }
            }
        }

        fun bindStroke() {
            val step = holderParity + 99
            holderSeed = step % 128
            this.binding.button.setButtonColor(getAccent(this@LiveStreamAdapter))
            this.binding.button.setButtonPressedColor(getAccent(this@LiveStreamAdapter))
            this.binding.button.setStroke(1.dpToPx(), getAccent(this@LiveStreamAdapter))
            val length = 9 - View.MeasureSpec.getMode(0)
            val key = (79 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
            val data = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(length, key, data, out)
            this.binding.button.text = (out[0] as String).intern()
            this.binding.button.setTextColor(ContextCompat.getColor(getStatusContext(this@LiveStreamAdapter), android.R.color.white))
            val next = holderSeed + 45
            holderParity = next % 128
            if (next % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
        }

        fun bindAccent() {
            holderParity = (holderSeed + 111) % 128
            this.binding.button.setButtonColor(getWhiteColor(this@LiveStreamAdapter))
            this.binding.button.setButtonPressedColor(getWhiteColor(this@LiveStreamAdapter))
            this.binding.button.setStroke(1.dpToPx(), getAccent(this@LiveStreamAdapter))
            val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6
            val key = (71 - View.MeasureSpec.getSize(0)).toByte()
            val data = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(length, key, data, out)
            this.binding.button.text = (out[0] as String).intern()
            this.binding.button.setTextColor(getAccent(this@LiveStreamAdapter))
            holderParity = (holderSeed + 89) % 128
        }

        fun animateColor(reversed : Boolean) {
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), getWhiteColor(this@LiveStreamAdapter), getAccent(this@LiveStreamAdapter))
            animator.duration = 200
            animator.addUpdateListener {
                holderParity = (holderSeed + 13) % 128
                computeHash(this, this@LiveStreamAdapter, it)
                holderParity = (holderSeed + 111) % 128
            }
            if (reversed) {
                val step = holderParity + 79
                holderSeed = step % 128
                if (step % 2 != 0) {
                    animator.reverse()
                } else {
                    animator.reverse()
                    (null as Any?)!!.hashCode()
                }
                holderParity = (holderSeed + 3) % 128
                return
            }
            animator.start()
            holderParity = (holderSeed + 11) % 128
        }

        private fun computeHash(holder : Top100ItemViewHolder, adapter : LiveStreamAdapter, it : ValueAnimator) {
            holderParity = (holderSeed + 9) % 128
            val background = it.animatedValue!! as Int
            holder.binding.button.setButtonColor(background)
            holder.binding.button.setButtonPressedColor(background)
            holder.binding.button.setTextColor(getAccent(adapter) - 1 - (it.animatedValue!! as Int))
            holderSeed = (holderParity + 31) % 128
        }

    }

}

// Decodes a holder label: maps the alphabet and key through reflected helpers,
// undoes the pair substitution and strips the XOR mask.
private fun decryptString(length: Int, key: Byte, data: CharArray, out: Array<Any?>) {
    val state = CipherState()
    var alphabet = holderAlphabet
    if (alphabet != null) {
        val round = holderDecodeStep + 61
        holderDecodeRound = round % 128
        val size = alphabet.size
        val mapped = CharArray(size)
        var index = if (round % 2 == 0) 1 else 0
        while (index < size) {
            val source = alphabet[index]
            val mappedChar: Char
            try {
                val args = arrayOf<Any?>(source.code)
                var method = ReflectionCache.methods.get(1380883970)
                if (method == null) {
                    val type = ReflectionCache.loadClass(1260 - TextUtils.getTrimmedLength(""),
                            (8618 - Drawable.resolveOpacity(0, 0)).toChar(),
                            1 - KeyEvent.normalizeMetaState(0)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1380883970, method)
                }
                mappedChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            mapped[index] = mappedChar
            index++
        }
        alphabet = mapped
    }
    val keySource = holderKey
    val keyChar: Char
    try {
        val args = arrayOf<Any?>(keySource.code)
        var method = ReflectionCache.methods.get(1380883970)
        if (method == null) {
            val type = ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() shr 16) + 1260,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 8618).toChar(),
                    -TextUtils.lastIndexOf("", '0', 0)) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decryptName(0, 0, 0, name)
            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(1380883970, method)
        }
        keyChar = (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }
    val decoded = CharArray(length)
    val end: Int
    if (length % 2 != 0) {
        val round = holderDecodeRound + 115
        holderDecodeStep = round % 128
        if (round % 2 != 0) {
            end = length + 87
            decoded[end] = (data[end].code / key).toChar()
        } else {
            end = length - 1
            decoded[end] = (data[end].code - key).toChar()
        }
    } else {
        end = length
    }
    if (end > 1) {
        val round = holderDecodeStep + 65
        holderDecodeRound = round % 128
        if (round % 2 != 0) {
            state.index = 0
        } else {
            state.index = 1
        }
        while (state.index < end) {
            state.first = data[state.index]
            state.second = data[state.index + 1]
            if (state.first == state.second) {
                decoded[state.index] = (state.first.code - key).toChar()
                decoded[state.index + 1] = (state.second.code - key).toChar()
            } else {
                val position: Int
                try {
                    val args = arrayOfNulls<Any>(13)
                    args[12] = state
                    args[11] = keyChar.code
                    args[10] = state
                    args[9] = state
                    args[8] = keyChar.code
                    args[7] = state
                    args[6] = state
                    args[5] = keyChar.code
                    args[4] = state
                    args[3] = state
                    args[2] = keyChar.code
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methods.get(1756549893)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(1543 - TextUtils.getTrimmedLength(""),
                                (ExpandableListView.getPackedPositionChild(0L) + 49389).toChar(),
                                39 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptName(8, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methods.put(1756549893, method)
                    }
                    position = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val column = state.secondColumn
                if (position == column) {
                    val firstIndex: Int
                    try {
                        val args = arrayOfNulls<Any>(11)
                        args[10] = state
                        args[9] = keyChar.code
                        args[8] = state
                        args[7] = keyChar.code
                        args[6] = keyChar.code
                        args[5] = state
                        args[4] = state
                        args[3] = keyChar.code
                        args[2] = keyChar.code
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methods.get(1281391569)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1542,
                                    (49388 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                    Color.red(0) + 39) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decryptName(7, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                            ReflectionCache.methods.put(1281391569, method)
                        }
                        firstIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                    decoded[state.index] = alphabet!![firstIndex]
                    decoded[state.index + 1] = alphabet!![secondIndex]
                    holderDecodeRound = (holderDecodeStep + 45) % 128
                } else if (state.firstRow == state.secondRow) {
                    holderDecodeRound = (holderDecodeStep + 69) % 128
                    state.firstColumn = (state.firstColumn + keyChar.code - 1) % keyChar.code
                    state.secondColumn = (state.secondColumn + keyChar.code - 1) % keyChar.code
                    val firstIndex = state.firstRow * keyChar.code + state.firstColumn
                    val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                    decoded[state.index] = alphabet!![firstIndex]
                    decoded[state.index + 1] = alphabet!![secondIndex]
                } else {
                    val firstIndex = state.firstRow * keyChar.code + state.secondColumn
                    val secondIndex = state.secondRow * keyChar.code + state.firstColumn
                    decoded[state.index] = alphabet!![firstIndex]
                    decoded[state.index + 1] = alphabet!![secondIndex]
                }
            }
            state.index += 2
        }
    }
    for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
    }
    out[0] = String(decoded)
}

// Builds the name of a reflected helper method from the lookup table.
private fun decryptName(offset: Int, step: Byte, count: Int, out: Array<Any?>) {
    var value = offset + 65
    var position = 3 - step * 3
    val size = 1 - count * 4
    val table: ByteArray? = holderEmptyBytes
    val bytes = ByteArray(size)
    val last = size - 1
    var index: Int
    if (table == null) {
        value = position + last
        index = 0
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            out[0] = java.lang.String(bytes, 0).toString()
            return
        }
        position++
        val b = table!![position]
        index = next
        value = b + value
    }
}
