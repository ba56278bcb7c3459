/*
 * Handles a dialog button press by dismissing the dialog and then routing on the fragment's
 * moderation state. At moderator level 1 it asks the fragment to show the moderator menu. At any
 * other level it turns a char array into a message with decryptString and shows that message
 * through GlobalDialogs. decryptString does not do the per-character work itself: it calls static
 * methods found by reflection, and keeps them in ReflectionCache under fixed integer keys so each
 * is looked up once. Those calls and the click handler share the companion's step counters, which
 * are always rewritten as a sum modulo 128.
 */
package co.calvotro.clover.Live

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import unnamed.DecodeState
import unnamed.ReflectionCache

/**
 * Holds the fragment it was built with and reads its moderation state and host context on every
 * click.
 */
class ModeratorDialogClickListener(private val fragment : LiveStreamBannerMenuFragment) : DialogInterface.OnClickListener {
    companion object {
        @JvmField
        val emptyBytes: ByteArray = byteArrayOf()
        const val magicSeed = 109
        /**
         * Each counter is rewritten only as (other counter + constant) % 128, so from these
         * nonnegative starting values they stay in 0..127, and their parity picks the branch
         * taken.
         */
        private var decodeStep = 0
        private var decodeTick = 1
        private var clickStep = 0
        private var clickTick = 1
        /**
         * Never used directly as a key: the code XORs it with a fixed constant to make the mask
         * applied to every decoded value.
         */
        private var keyMask = 3386556306358165344L

        // Builds the name of a reflectively called method from the three byte arguments.
        private fun decodeMethodName(lengthTrick: Byte, offsetTrick: Int, xorTrick: Byte, outputHolder: Array<Any?>) {
            // The output length is lengthTrick * 3 + 1. Every call in this file passes 0, so the
            // array holds one byte, lastIndex is 0 and the loop returns on its first pass without
            // reading source.
            val decodedArray = ByteArray(lengthTrick * 3 + 1)
            val source: ByteArray? = emptyBytes
            var xorIndex = offsetTrick + 4
            var runningTotal = 111 - xorTrick * 3
            val lastIndex = decodedArray.size - 1
            var index = 0
            if (source == null) {
                runningTotal = -xorIndex + runningTotal
            }
            while (true) {
                decodedArray[index] = runningTotal.toByte()
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly as many
                    // characters as the array has bytes.
                    outputHolder[0] = String(decodedArray, Charsets.ISO_8859_1)
                    return
                }
                index++
                xorIndex++
                runningTotal = -source!![xorIndex] + runningTotal
            }
        }

        // Decodes the given chars with the helpers looked up through ReflectionCache; the index is advanced by those helpers.
        private fun decryptString(inputString: CharArray, offset: Int, outputHolder: Array<Any?>) {
            // One state object carries both the offset and the running index, and the reflected
            // helpers receive it twice as their Object arguments.
            val decodeState = DecodeState()
            decodeState.offset = offset
            val length = inputString.size
            val decodedValues = LongArray(length)
            decodeState.index = 0
            while (decodeState.index < inputString.size) {
                // The index is saved before the helpers run, because the advance call below
                // changes decodeState.index and the value must be stored at the original slot.
                val position = decodeState.index
                val current = inputString[decodeState.index]
                val value: Long
                try {
                    // A cache miss loads the class and resolves the method once, then stores it
                    // under the same key, so later characters and later calls skip the lookup.
                    var method = ReflectionCache.cache.get(-1988969826)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0') + 1306,
                            (20249 - View.combineMeasuredStates(0, 0)).toChar(),
                            AndroidCharacter.getMirror('0').code - 7
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, minusOne.toInt(), (-minusOne).toByte(), nameHolder)
                        method = type.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1988969826, method)
                    }
                    // The helper takes the char code as an int plus the state, and its boxed Long
                    // result is cast back for masking.
                    value = (method as Method).invoke(null, current.code, decodeState, decodeState) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception in an InvocationTargetException;
                    // throwing its cause lets the original exception reach the caller unchanged.
                    throw e.cause ?: e
                }
                // The mask is rebuilt from keyMask on every character, so it follows any change to
                // keyMask.
                decodedValues[position] = value xor (keyMask xor 0xa461ac454a659b94uL.toLong())
                try {
                    var method = ReflectionCache.cache.get(2057350650)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionType(0L) + 1346
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            first,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52501).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 43
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, minusOne.toInt(), (minusOne + 1).toByte(), nameHolder)
                        method = type.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decodeStep + 51
                decodeTick = step % 128
            }

            // The second pass narrows each stored Long to Int and then to Char, so only the low 16
            // bits of each value survive.
            val decodedChars = CharArray(length)
            // The index is reset because the first pass left it at or past the end of the input.
            decodeState.index = 0
            while (true) {
                if (decodeState.index >= inputString.size) {
                    // For an empty input neither loop body runs, so a zero-length string comes
                    // back without any class being loaded.
                    val result = String(decodedChars)
                    val step = decodeTick + 55
                    decodeStep = step % 128
                    outputHolder[0] = result
                    return
                }
                val step = decodeTick + 23
                decodeStep = step % 128
                if (step % 2 != 0) {
                    decodedChars[decodeState.index] = decodedValues[decodeState.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.cache.get(2057350650)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                MotionEvent.axisFromString("") + 1347,
                                (View.MeasureSpec.getMode(0) + 52502).toChar(),
                                43 - Color.red(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, minusOne.toInt(), (minusOne + 1).toByte(), nameHolder)
                            method = type.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(2057350650, method)
                        }
                        (method as Method).invoke(null, decodeState, decodeState)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw ArithmeticException("/ by zero")
                }
                // Same narrowing as in the other branch. The advance call that follows is again
                // what moves the loop toward its exit.
                decodedChars[decodeState.index] = decodedValues[decodeState.index].toInt().toChar()
                try {
                    // This call shares cache key 2057350650 with the first pass, so the method
                    // resolved there is reused here.
                    var method = ReflectionCache.cache.get(2057350650)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1346 - View.resolveSize(0, 0),
                            (TextUtils.indexOf("", "") + 52502).toChar(),
                            Drawable.resolveOpacity(0, 0) + 43
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, minusOne.toInt(), (minusOne + 1).toByte(), nameHolder)
                        method = type.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog skips the dismiss step and goes straight to the moderation check.
        if (dialog != null) {
            val step = clickStep + 79
            clickTick = step % 128
            if (step % 2 == 0) {
                dialog.dismiss()
                throw NullPointerException()
            } else {
                dialog.dismiss()
            }
        }

        // open the moderator menu at level 1, otherwise show a dialog
        if (LiveStreamBannerMenuFragment.getModerationState(fragment).moderatorLevel() != 1) {
            val step = clickTick + 79
            clickStep = step % 128
            val dialogs = GlobalDialogs.getInstance()
            // The context comes from the fragment, so the dialog is shown against the fragment's
            // host.
            val context = LiveStreamBannerMenuFragment.getHostContext(fragment)
            val encoded = charArrayOf()
            val key = ExpandableListView.getPackedPositionGroup(0L) + 30449
            val decoded = arrayOfNulls<Any>(1)
            // The result is written into slot 0 of the one-element holder rather than returned,
            // and is read back out on the next line.
            decryptString(encoded, key, decoded)
            // intern() makes the decoded message the shared String instance for equal text.
            dialogs.showDialog(context, (decoded[0] as String).intern())
            return
        }
        // The level-1 branch shows the menu after the dialog has already been dismissed above, so
        // only the menu stays on screen.
        LiveStreamBannerMenuFragment.showModeratorMenu(fragment)
        val step = clickStep + 25
        clickTick = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

}
