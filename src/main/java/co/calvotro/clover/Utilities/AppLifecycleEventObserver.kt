/*
 * Runs one registered callback on a lifecycle ON_START event and one on ON_STOP, and ignores other
 * events. Each callback is looked up by a key string that decode builds at run time. addCallbacks
 * stores callbacks in two maps under caller-supplied strings, so a callback fires only when its
 * key equals the decoded key. decode turns a char array into a string by shifting each char,
 * passing it through a method found by reflection and cached in ReflectionCache, and then rotating
 * and reversing the result. decodeName builds the name of a second reflective method from
 * encodedBytes.
 */
package co.calvotro.clover.Utilities

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import co.calvotro.clover.Interfaces.BaseCallback

import java.lang.reflect.Method

import unnamed.DecoderState
import unnamed.ReflectionCache

class AppLifecycleEventObserver
    : LifecycleEventObserver
{
    companion object
    {
        @JvmField val encodedKeyLength = 49
        @JvmField val encodedBytes = byteArrayOf()

        private var decodeSequenceNext = 0
        private var decodeSequenceIndex = 1
        private var sequenceNext = 0
        private var sequenceIndex = 1
        private var decodeKey = 1932100717

        // Rebuilds a string: every character is shifted, passed through a reflectively
        // loaded transform, then the result is optionally rotated and reversed.
        private fun decode(length: Int, encoded: CharArray, reverse: Boolean, rotation: Int, shift: Int): String
        {
            // DecoderState holds the loop index and current char so the reflective step method can
            // read them. The loop itself never increments state.index, so progress depends on that
            // call.
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            while(state.index < length)
            {
                val step = decodeSequenceNext + 63
                decodeSequenceIndex = step % 128
                state.current = encoded[state.index]
                // Each char is first offset by shift. For example, a code of 10 with a shift of
                // 284 becomes 294 before the transform runs.
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val transformed: Char = try
                {
                    // The transform method is resolved once and cached under a fixed id, so later
                    // calls skip class loading and lookup.
                    var method: Any? = ReflectionCache.methods.get(1741952746)
                    if(method == null)
                    {
                        method = (ReflectionCache.loadClass(1739 - (ViewConfiguration.getTapTimeout() shr 16),
                                (1012 - View.MeasureSpec.getSize(0)).toChar(),
                                62 - TextUtils.getCapsMode("", 0, 0)) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1741952746, method)
                    }
                    (method as Method).invoke(null, current.code, decodeKey) as Char
                }
                catch(e: Throwable)
                {
                    // Rethrows the cause so the exception raised inside the invoked method
                    // propagates instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try
                {
                    // The step method shares the cache id 1215437583 with the reversal loop below,
                    // so whichever loop runs first resolves it for both.
                    var method: Any? = ReflectionCache.methods.get(1215437583)
                    if(method == null)
                    {
                        val classId = TextUtils.getOffsetBefore("", 0) + 1540
                        val classKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 30485).toChar()
                        val loaded = ReflectionCache.loadClass(classId, classKey,
                                SystemClock.uptimeMillis().compareTo(0L)) as Class<*>
                        method = loaded.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                }
                catch(e: Throwable)
                {
                    throw e.cause ?: e
                }
            }
            // Moves the first rotation chars to the end. With length 9 and rotation 7, chars 0..6
            // land at 2..8 and chars 7..8 land at 0..1. The copy is needed because the source and
            // target ranges overlap, and rotation must not exceed length or arraycopy throws.
            if(rotation > 0)
            {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, chars, 0, length - state.offset)
                val step = decodeSequenceIndex + 29
                decodeSequenceNext = step % 128
            }
            // Writes the chars in reverse order into a fresh array, reading from the end; again,
            // only the reflective step advances state.index.
            if(reverse)
            {
                val reversed = CharArray(length)
                state.index = 0
                while(state.index < length)
                {
                    val step = decodeSequenceIndex + 61
                    decodeSequenceNext = step % 128
                    reversed[state.index] = chars[length - state.index - 1]
                    try
                    {
                        var method: Any? = ReflectionCache.methods.get(1215437583)
                        if(method == null)
                        {
                            val loaded = ReflectionCache.loadClass(1540 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30485).toChar(),
                                    1 - View.resolveSize(0, 0)) as Class<*>
                            method = loaded.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    }
                    catch(e: Throwable)
                    {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Rebuilds the name of the reflectively called step method from encodedBytes.
        private fun decodeName(start: Int, sizeSeed: Byte, valueSeed: Byte): String
        {
            // index starts at 3 - 3*start and is incremented before each read of source.
            var index = 3 - start * 3
            // The output length is 1 - 3*sizeSeed, so sizeSeed must be zero or negative for the
            // array to be allocated.
            val size = 1 - sizeSeed * 3
            // The first byte is valueSeed*4 + 104, and each later byte is the previous value plus
            // the next source byte.
            var value = valueSeed * 4 + 104
            val source = encodedBytes
            val result = ByteArray(size)
            var position = -1
            val last = size - 1
            if(source == null)
            {
                value = last + index
                position = -1
            }
            while(true)
            {
                index++
                position++
                result[position] = value.toByte()
                if(position == last)
                {
                    // ISO-8859-1 maps each byte to exactly one char, so the accumulated byte
                    // values come through unchanged.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[index]
            }
        }
    }

    // Both maps are keyed by the strings given to addCallbacks. Adding again under the same key
    // replaces the earlier callback.
    private val startCallbacks = HashMap<String, BaseCallback>()
    private val stopCallbacks = HashMap<String, BaseCallback>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
    {
        val step = sequenceNext + 75
        sequenceIndex = step % 128
        when(event)
        {
            // The decoded key is interned before lookup. A missing entry skips the callback
            // through the safe call.
            Lifecycle.Event.ON_START -> startCallbacks[decode(9 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), true,
                KeyEvent.getDeadChar(0, 0) + 7, 284 - TextUtils.indexOf("", '0', 0)).intern()]?.onCallback()

            Lifecycle.Event.ON_STOP ->
            {
                val callback = stopCallbacks[decode(Color.green(0) + 9, charArrayOf(), true,
                    View.MeasureSpec.getMode(0) + 7, TextUtils.getOffsetAfter("", 0) + 285).intern()]
                if(callback != null)
                {
                    val callStep = sequenceNext + 15
                    sequenceIndex = callStep % 128
                    callback.onCallback()
                    if(callStep % 2 == 0)
                    {
                        (null as Array<Any>?)!!.size
                        return
                    }
                }
            }

            else -> {}
        }
    }

    // Registers one start and one stop callback per call. They go into separate maps, so the start
    // and stop keys may differ.
    fun addCallbacks(startKey: String, startCallback: BaseCallback,
                     stopKey: String, stopCallback: BaseCallback)
    {
        val step = sequenceNext + 27
        sequenceIndex = step % 128
        startCallbacks[startKey] = startCallback
        stopCallbacks[stopKey] = stopCallback
        val nextStep = sequenceNext + 23
        sequenceIndex = nextStep % 128
        if(nextStep % 2 == 0)
        {
            (null as Any?)!!.hashCode()
        }
    }

}
