/*
 * Handles clicks on the host's pre-battle button by toggling a LiveStreamHostPreBattleFragment
 * inside the host's pre-battle container. A click does nothing while the host fragment is hidden,
 * and shows a message if the host is not hosting. Otherwise it either removes the pre-battle
 * fragment it finds by tag and restores the host controls, or builds an argument bundle, adds a
 * new pre-battle fragment and disables the controls. The fragment tag and bundle keys are built at
 * run time by the companion's decode routine, which maps through a char table and calls helper
 * methods that are looked up by reflection and cached in ReflectionCache. The companion's counters
 * are static state shared by every instance.
 */
package co.calvotro.clover.Live.host

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import co.calvotro.clover.R
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.customviews.GlobalDialogs
import unnamed.DecoderState
import unnamed.ReflectionCache
import java.lang.reflect.Method

/**
 * Reads the host's binding, child fragment manager and hosting state anew on each click instead of
 * caching them, so each click sees the host's current views.
 */
class PreBattleClickListener internal constructor(private val host: LiveStreamHostFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The parity of step picks the branch. With clickStep at its initial 1, step is 74,
        // clickCounter becomes 74, and the even branch runs the plain visibility check.
        val step = clickStep + 73
        clickCounter = step % 128
        if (step % 2 != 0) {
            val visible = host.isVisible
            // Always throws when this branch is reached.
            val quotient = 16 / 0
            if (!visible) {
                val hiddenStep = clickStep + 5
                clickCounter = hiddenStep % 128
                return
            }
        } else if (!host.isVisible) {
            val hiddenStep = clickStep + 5
            clickCounter = hiddenStep % 128
            return
        }
        // Checked before any fragment work, so a host that is not hosting gets only the message
        // dialog, and the container is left alone.
        if (!host.info.isHosting()) {
            val dialogs = GlobalDialogs.getInstance()
            val context: Context = host.mContext
            dialogs.showMessage(
                context,
                host.getString(R.string.live_stream_pre_battle_button_not_available)
            )
            return
        }
        val bundle: Bundle
        val indicatorVisible: Boolean
        // Any exception in this block, during tag lookup, fragment removal or bundle building,
        // hides the container and refreshes the views instead of leaving them half-updated.
        try {
            val childFragmentManager = host.childFragmentManager
            val tagOut = arrayOfNulls<Any>(1)
            // MeasureSpec.getMode(0) is 0, so the offset is 127. The tag decoded here must equal
            // the one decoded when the fragment is added below, or the toggle-off path would never
            // find it.
            decode(null, null, byteArrayOf(), View.MeasureSpec.getMode(0) + 127, tagOut)
            val existing = childFragmentManager.findFragmentByTag((tagOut[0] as String).intern())
            // An existing fragment means the panel is open, so this click closes it. The five
            // calls reverse the add path further down: remove, hide, update views, re-enable
            // controls, fade out.
            if (existing != null) {
                host.childFragmentManager.beginTransaction().remove(existing).commit()
                host.binding.preBattleContainer.visibility = View.GONE
                host.updateAllViews(true)
                host.setControlsEnabled(true)
                host.animatePreBattleFade(false)
                return
            }
            bundle = Bundle()
            val widthKeyOut = arrayOfNulls<Any>(1)
            // A packed position of 0 denotes a group, so getPackedPositionChild returns -1 and the
            // offset is 126 - (-1) = 127.
            decode(null, null, byteArrayOf(), 126 - ExpandableListView.getPackedPositionChild(0L), widthKeyOut)
            // Integer division happens before the float conversion. For example, a width of 241 px
            // gives 120, stored as 120.0f.
            bundle.putFloat(
                (widthKeyOut[0] as String).intern(),
                (host.binding.viewChallenge.width / 2).toFloat()
            )
            // Read inside the try so that a failure reading the binding goes to the same catch as
            // the rest of the setup.
            indicatorVisible = host.binding.ivChallengeDot.visibility == View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            host.binding.preBattleContainer.visibility = View.GONE
            host.updateAllViews(true)
            return
        }
        var showIndicator = false
        // The indicator flag is true only when the dot is visible and the stepped value is even.
        // With clickStep at 1, the step is 98, so clickCounter becomes 98 and the flag is true.
        if (indicatorVisible) {
            val indicatorStep = clickStep + 97
            clickCounter = indicatorStep % 128
            showIndicator = indicatorStep % 2 == 0
        }
        try {
            // With a complex value of 0 the fraction is 0.0f, so the sign term is 0 and the offset
            // is 127.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val flagKeyOut = arrayOfNulls<Any>(1)
            decode(
                null, null, byteArrayOf(),
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 127,
                flagKeyOut
            )
            bundle.putBoolean((flagKeyOut[0] as String).intern(), showIndicator)
            val fragment: Fragment = LiveStreamHostPreBattleFragment()
            fragment.arguments = bundle
            // The fragment is added under the decoded tag, which is what lets the next click find
            // it and take the removal path.
            val transaction = host.childFragmentManager.beginTransaction()
            val containerId = host.binding.preBattleContainer.id
            val tagOut = arrayOfNulls<Any>(1)
            // For any long-press timeout below 65536 ms the shift yields 0, so the offset is 127,
            // the same as in the lookup above.
            decode(null, null, byteArrayOf(), 127 - (ViewConfiguration.getLongPressTimeout() shr 16), tagOut)
            transaction.add(containerId, fragment, (tagOut[0] as String).intern()).commit()
            // Mirrors the removal path: the container is shown, views are updated with false, the
            // battle button gets its state and the two-dp value, controls are disabled and the
            // fade runs inward.
            host.binding.preBattleContainer.visibility = View.VISIBLE
            host.updateAllViews(false)
            val battleButton: CloverView = host.binding.viewChallenge
            host.applyViewState(battleButton, true, host.twoDpPixels)
            host.setControlsEnabled(false)
            host.animatePreBattleFade(true)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the add block throws. The container is hidden and views refreshed so
        // the screen returns to its closed layout.
        host.binding.preBattleContainer.visibility = View.GONE
        host.updateAllViews(true)
    }

    companion object {
        @JvmField
        val NAME_BYTES: ByteArray = byteArrayOf()
        const val NAME_KEY = 150

        /**
         * Plain static vars with no synchronization. decode and onClick write decodeCounter and
         * clickCounter, and read their step values.
         */
        private var decodeCounter = 0
        private var decodeStep = 1
        private var clickCounter = 0
        private var clickStep = 1
        /**
         * These flags select which input decode reads. While useByteTable is true, the byte path
         * returns before the char and index paths are tried.
         */
        private var useByteTable = true
        private var useCharTable = true
        private var charTable: CharArray? = charArrayOf()
        private var charKey = 434479454

        /**
         * Builds a string from one of the index tables and the char table,
         * resolving the helper methods reflectively and caching them.
         */
        @JvmStatic
        private fun decode(indices: IntArray?, chars: CharArray?, bytes: ByteArray?, offset: Int, out: Array<Any?>) {
            // The shared position and length live in this state object so the reflected advance
            // method, which is passed it, can move the loop forward.
            val state = DecoderState()
            // The mapped table is a local copy. charTable itself is never reassigned, so each call
            // maps the chars again.
            var table = charTable
            if (table != null) {
                val step = decodeStep + 5
                decodeCounter = step % 128
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val original = table[index]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(original.code)
                        // Each helper method is resolved once per cache key and reused afterwards.
                        // The key must stay tied to the same class and signature, because the cast
                        // and argument count depend on it.
                        var method = ReflectionCache.cache.get(-1773083432)
                        if (method == null) {
                            val classId = 1994 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val classKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.lookupClass(
                                classId, classKey,
                                29 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-1773083432, method)
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the cause, such as the one inside an InvocationTargetException,
                        // so callers see the helper's own exception. If there is no cause, the
                        // original throwable is rethrown.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            // The shift comes from a reflected static method applied to charKey. Every decoded
            // char has it subtracted, or shifted by it on the odd char path.
            val key = charKey
            val shift: Int
            try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.cache.get(-1180936822)
                if (method == null) {
                    val owner = ReflectionCache.lookupClass(
                        883 - TextUtils.indexOf("", '0', 0, 0),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        KeyEvent.normalizeMetaState(0) + 42
                    ) as Class<*>
                    val first = 1.toByte()
                    val second = (first - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    buildName(first.toInt(), second.toShort(), second, nameOut)
                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(-1180936822, method)
                }
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads bytes from the end. With a length of 3, position 0 reads bytes[2], adds
            // offset, indexes the table and subtracts shift. The loop itself never increments
            // position, so it ends only if the reflected call advances state.position.
            if (useByteTable) {
                val step = decodeStep + 33
                decodeCounter = step % 128
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    result[state.position] =
                        (table!![bytes[state.length - 1 - state.position] + offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.cache.get(1090187998)
                        if (method == null) {
                            val owner = ReflectionCache.lookupClass(
                                (Process.myPid() shr 22) + 1582,
                                (ExpandableListView.getPackedPositionChild(0L) + 13368).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(first.toInt(), second.toShort(), second, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Requires chars to be non-null, since the !! throws a NullPointerException otherwise.
            // Each pass steps decodeCounter and picks one of two write formulas by parity.
            if (useCharTable) {
                val length = chars!!.size
                state.length = length
                val result = CharArray(state.length)
                state.position = 0
                while (true) {
                    if (state.position >= state.length) {
                        out[0] = String(result)
                        return
                    }
                    val step = decodeStep + 125
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        result[state.position] =
                            (table!![chars[(state.length + 1) ushr state.position].code ushr offset].code shl shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.cache.get(1090187998)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val owner = ReflectionCache.lookupClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1582,
                                    (13367 - View.combineMeasuredStates(0, 0)).toChar(),
                                    1 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                ) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                val nameOut = arrayOfNulls<Any>(1)
                                buildName(first.toInt(), second.toShort(), second, nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache.put(1090187998, method)
                            }
                            (method as Method).invoke(null, *args)
                            // Skips the even-step write so that each position receives exactly one
                            // formula per pass.
                            continue
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Same reverse read as the byte path, except that offset is subtracted from
                    // the char code before indexing the table.
                    result[state.position] =
                        (table!![chars[state.length - 1 - state.position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.cache.get(1090187998)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.lookupClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1582,
                                (Color.green(0) + 13367).toChar(),
                                TextUtils.getTrimmedLength("") + 1
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(first.toInt(), second.toShort(), second, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Fallback when both flags are false. Unlike the other paths it advances position
            // itself, reading indices in reverse and subtracting offset and then shift.
            state.length = indices!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (true) {
                if (state.position >= state.length) {
                    out[0] = String(result)
                    return
                }
                result[state.position] =
                    (table!![indices[state.length - 1 - state.position] - offset].code - shift).toChar()
                state.position++
            }
        }

        /** Builds a method name from [NAME_BYTES]. */
        @JvmStatic
        private fun buildName(seed: Int, shortArg: Short, byteArg: Byte, out: Array<Any?>) {
            // The name's length is byteArg * 4 + 1, its first byte is 114 - seed, and each later
            // byte adds the next source value to the running total. With byteArg 0 the length is
            // 1, so the loop writes one byte and returns before it reads source.
            val source = NAME_BYTES
            var value = 114 - seed
            var index = 3 - shortArg * 3
            val length = byteArg * 4 + 1
            val result = ByteArray(length)
            val position: Int
            if (source == null) {
                value = index + length
                position = 0
            } else {
                position = 0
            }
            var current = position
            while (true) {
                // index is advanced before source is read, so the first source byte read is at 4 -
                // shortArg * 3, not at the start value.
                index++
                result[current] = value.toByte()
                if (++current == length) {
                    // Masking with 0xff maps each byte to a char from 0 to 255. For example, a
                    // running value of 300 is stored as the byte 44 and comes out as char 44.
                    out[0] = String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value += source[index]
            }
        }
    }
}
