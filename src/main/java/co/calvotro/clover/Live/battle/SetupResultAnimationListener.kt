/*
 * When the battle result animation ends, updates the host fragment's flag and, if the view is
 * still present, swaps the timer and blocker for the win/lose panel and status text. The status
 * text comes from decodeChars. That method shifts each input character, passes it through a
 * per-character method found by reflection and cached in ReflectionCache, and then may rotate or
 * reverse the result. decodeBytes supplies the name of the step method by building bytes from
 * running differences in cipherTable.
 */
package co.calvotro.clover.Live.battle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import unnamed.DecoderState
import unnamed.ReflectionCache

class SetupResultAnimationListener(
    private val fragment: LiveStreamBattleHostFragment
) : AnimatorListenerAdapter() {
    companion object {
        @JvmField
        val cipherTable: ByteArray = byteArrayOf()

        @JvmField
        val seed: Int = 201
        private var key: Int = 1932100717
    }

    override fun onAnimationEnd(animation: Animator) {
        // The flag is set before the view check, so it is updated even when the method returns
        // early.
        LiveStreamBattleHostFragment.updateFlag(fragment, true)

        if (fragment.isViewGone()) return

        fragment.requireBinding().pbTimerProgress.setVisibility(View.GONE)
        fragment.requireBinding().viewBlackBlockerBg.setVisibility(View.GONE)
        fragment.requireBinding().viewBattleWinLose.root.setVisibility(View.VISIBLE)
        fragment.requireBinding().tvBattleStatus.setVisibility(View.VISIBLE)

        // complexToFraction with data 0 yields 0, so the sign term is 0 and the length passed is
        // 4. Color.red(0) is 0, giving second 1, and resolveOpacity(0, 0) returns 0, giving shift
        // 237.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val decoded = decodeChars(4 + (
                if (fraction > 0.0f) 1
                else if (fraction == 0.0f) 0
                else -1
                ), charArrayOf(), false, 1 - Color.red(0), 237 + Drawable.resolveOpacity(0, 0)).first

        fragment.requireBinding().tvBattleStatus.setText(decoded.intern())
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Builds length chars, each being the input char plus shift and then replaced by the reflected
     * transform's result. The array is then rotated left by second places when second is positive
     * and reversed when reverse is true. The Unit half of the pair carries nothing.
     */
    private fun decodeChars(length: Int, chars: CharArray, reverse: Boolean, second: Int, shift: Int): Pair<String, Unit> {
        // state holds the loop index in second and the current char in current. It is handed to
        // the reflected step method, which is what ends each loop.
        val state = DecoderState()
        var result = CharArray(length)
        state.second = 0

        // The reflected step method advances state.second
        while (state.second < length) {
            state.second.let { idx ->
                state.current = chars[idx]

                // Example: with shift 237, an input char of code 10 becomes code 247 before the
                // transform.
                result[idx] = (shift + state.current.code).toChar()

                // Transforms the character through a cached, reflectively looked-up method
                val transformed = try {
                    // Each Method is looked up once per cache key, and later iterations reuse the
                    // cached instance.
                    var method = ReflectionCache.methodCache[1741952746]
                    if (method == null) {
                        val fadeOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1739
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.findClass(
                            fadeOffset,
                            (1012 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            android.os.Process.getGidForName("") + 63
                        ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache[1741952746] = method
                    }
                    (method as Method).invoke(null, result[idx].code, key) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the reflected method's own exception
                    // propagates; a null cause rethrows the original.
                    throw e.cause ?: e
                }
                result[idx] = transformed

                try {
                    var method = ReflectionCache.methodCache[1215437583]
                    if (method == null) {
                        val type = ReflectionCache.findClass(
                            1540 - View.getDefaultSize(0, 0),
                            (30485 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1215437583] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Rotates left: with length 4 and second 1, chars abcd become bcda. second must not exceed
        // length, or the copy lengths turn negative and arraycopy throws.
        if (second > 0) {
            state.offset = second

            val copy = CharArray(length)

            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.offset, state.offset)
            System.arraycopy(copy, state.offset, result, 0, length - state.offset)
        }

        // The reverse pass reuses the same state index and step method, so this loop also depends
        // on that method to advance second.
        if (reverse) {
            val reversed = CharArray(length)
            state.second = 0

            while (state.second < length) {
                reversed[state.second] = result[length - state.second - 1]

                try {
                    var method = ReflectionCache.methodCache[1215437583]
                    // The key matches the one in the first loop, so this lookup runs only if that
                    // loop never filled it, for example when length is 0.
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.findClass(
                            1541 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 30486).toChar(),
                            1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        method = type.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1215437583] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            result = reversed
        }

        val decoded = String(result)

        return decoded to Unit
    }

    /**
     * Produces length*3+1 bytes. It starts from 104 - base*3 and, for each further byte, subtracts
     * the next cipherTable entry read from index start*2+4 on. Example: length 1 gives four bytes
     * and reads three entries. Each byte becomes one char.
     */
    private fun decodeBytes(start: Byte, length: Byte, base: Int): String {
        var value = 104 - base * 3
        val size = length * 3 + 1
        val table = cipherTable
        var tableIndex = start * 2 + 4
        val out = ByteArray(size)
        var outIndex = 0
        if (table == null) {
            tableIndex++
            value = size + -value
        }
        while (true) {
            out[outIndex] = value.toByte()
            outIndex++
            if (outIndex == size) break
            // Each table byte is subtracted from the running Int, which wraps into byte range when
            // narrowed by toByte.
            val step = table[tableIndex]
            tableIndex++
            value += -step
        }
        // Each byte becomes one char with a zero high byte
        return java.lang.String(out, 0).toString()
    }
}
