/*
 * Fetches one code from the server and shows it in a screen where tapping the code copies it,
 * tapping the error layout retries and the close button finishes. onCreate wires the listeners and
 * calls loadPrivacyCode, which sets isLoading, shows progress and sends a CloverAPI request; the
 * raw response then reaches showCode, which clears the flag and reads a nested JSON value. The
 * request path, JSON keys, clipboard label, service name and toast text are all built at runtime
 * by the companion decoders. Each decoder looks up its helper methods by reflection on first use
 * and keeps them in ReflectionCache.methodCache under fixed integer ids.
 */
package co.calvotro.clover.More.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.BugReport
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityPrivacyCodeBinding
import org.json.JSONObject
import unnamed.BlockCipherState
import unnamed.KeyedCharDecoder
import unnamed.ReflectionCache
import unnamed.ResourceProxy
import unnamed.XorCharDecoder
import java.lang.reflect.Method
import kotlin.math.sign

class PrivacyCodeActivity : BaseSessionActivity() {
    private lateinit var binding: ActivityPrivacyCodeBinding
    /**
     * Set just before a request and cleared only in showCode, so repeated taps on the error layout
     * cannot start overlapping requests.
     */
    private var isLoading = false

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // When recoverAppNow returns true, onCreate stops here, so binding is never set and no
        // listener or request is created.
        if (recoverAppNow()) {
            return
        }
        this.binding = ActivityPrivacyCodeBinding.inflate(getLayoutInflater())
        setContentView(
            this.binding.getRoot()
        )
        this.binding.closeButton.setOnClickListener(
            View.OnClickListener { view -> finish() })
        this.binding.privacyCode.setOnClickListener(
            View.OnClickListener { view -> copyCodeToClipboard() })
        // The error layout doubles as a retry button; the isLoading guard ignores taps made while
        // a request is still running.
        this.binding.errorLayout.rootLayout.setOnClickListener(
            View.OnClickListener { view -> loadPrivacyCode() })
        loadPrivacyCode()
    }

    /**
     * Hides both the progress and error layouts; showProgress and showPlaceholder call it first,
     * so at most one of the two is ever visible.
     */
    private fun hideViews() {
        this.binding.progressLayout.container.setVisibility(View.GONE)
        this.binding.errorLayout.rootLayout.setVisibility(View.GONE)
    }

    private fun showProgress() {
        hideViews()
        this.binding.progressLayout.container.setVisibility(View.VISIBLE)
    }

    private fun showPlaceholder() {
        hideViews()
        this.binding.errorLayout.rootLayout.setVisibility(View.VISIBLE)
    }

    private fun loadPrivacyCode() {
        if (this.isLoading) {
            return
        }
        this.isLoading = true
        showProgress()
        val api = CloverAPI(this)
        // A one-element array serves as an out-parameter, because every decoder writes its result
        // into out[0] instead of returning it.
        val path = arrayOfNulls<Any>(1)
        // With all-zero arguments the MeasureSpec mode is unspecified and the requested size is 0,
        // so the View call adds 0 and the key passed is 40423.
        decodeCipherText(charArrayOf(), 40423 + View.resolveSizeAndState(0, 0, 0), path)
        // The callback hands the raw response string to showCode, which does the parsing and the
        // view updates.
        api.request((path[0] as String).intern()) { response -> showCode(response) }
    }

    private fun copyCodeToClipboard() {
        // Copying is skipped while nothing is displayed, for example before the first load or
        // after a blank value left the text empty.
        if (this.binding.privacyCode.getText().length <= 0) {
            return
        }
        try {
            val serviceName = arrayOfNulls<Any>(1)
            decodeLookupName(charArrayOf(), 1 + TextUtils.getCapsMode("", 0, 0), serviceName)
            // If the service lookup returns null, the !! throws, and that exception is handled by
            // the catch block below like any other failure.
            val clipboard = getSystemService((serviceName[0] as String).intern())!! as ClipboardManager
            val label = arrayOfNulls<Any>(1)
            // View.combineMeasuredStates(0, 0) ORs two zero states, so the key passed here is
            // exactly 62897.
            decodeCipherText(charArrayOf(), 62897 - View.combineMeasuredStates(0, 0), label)
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    (label[0] as String).intern(),
                    this.binding.privacyCode.getText()
                )
            )
            val copiedMessage = arrayOfNulls<Any>(1)
            decodeLookupName(charArrayOf(), -TextUtils.indexOf("", '0', 0, 0), copiedMessage)
            Toast.makeText(
                context,
                (copiedMessage[0] as String).intern(),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // Any failure while decoding, getting the service or setting the clip is printed, sent
            // to BugReport and shown in a message dialog rather than crashing the screen.
            e.printStackTrace()
            BugReport.report(e)
            val dialogs = GlobalDialogs.instance()
            val errorMessage = arrayOfNulls<Any>(1)
            decodeLookupName(charArrayOf(), 1 - (ViewConfiguration.getWindowTouchSlop() shr 8), errorMessage)
            dialogs.showMessage(
                context,
                (errorMessage[0] as String).intern()
            )
        }
    }

    private fun showCode(response: String) {
        // A response that arrives after the activity has started finishing is ignored, so no views
        // are touched. isLoading is not reset in that case.
        if (isFinishing()) {
            return
        }
        // The flag is cleared before parsing, so a retry is possible whichever callback runs next.
        this.isLoading = false
        ApiResponse.requestJson(
            context,
            response,
            object : ApiResponseCallback<JSONObject?> {
                override fun onSuccess(jSONObject: JSONObject?) {
                    var code = ""
                    if (jSONObject != null) {
                        val dataKey = arrayOfNulls<Any>(1)
                        // getThreadPriority returns a value from -20 to 19, so adding 20 gives 0
                        // to 39 and shifting right by 6 gives 0. The decoded key therefore has
                        // length 7.
                        decodeIntKey(intArrayOf(), 7 + (android.os.Process.getThreadPriority(0) + 20 shr 6), dataKey)
                        val data = jSONObject.optJSONObject((dataKey[0] as String).intern())
                        // optJSONObject yields null when the key is missing or does not hold an
                        // object. An empty object is handled like a missing one, so the code stays
                        // empty.
                        if (data != null && data.length() > 0) {
                            val codeKey = arrayOfNulls<Any>(1)
                            // Shifting a small non-negative configuration value right by 16 bits
                            // gives 0, so the decoded key has length 12.
                            decodeIntKey(intArrayOf(), 12 + (ViewConfiguration.getFadingEdgeLength() shr 16), codeKey)
                            val value = data.optString((codeKey[0] as String).intern())
                            // Blank values are shown as empty; others keep their original spacing.
                            if (value.trim().isNotEmpty()) {
                                code = value
                            }
                        }
                    }
                    // The text is set even when it is empty, so a value left by an earlier load is
                    // replaced; hideViews then removes the progress and error layouts.
                    binding.privacyCode.setText(code)
                    hideViews()
                }

                override fun onFailure(jSONObject: JSONObject?, i: Int, str: String) {
                    // On failure the error layout is shown so the user can tap it to retry, and
                    // the API error dialog is displayed as well.
                    showPlaceholder()
                    GlobalDialogs.instance()
                        .showApiError(context, i, str, true)
                }
            })
    }

    override fun getResources(): Resources {
        // Every resource lookup made by this activity goes through the proxy that
        // ResourceProxy.wrap returns.
        return ResourceProxy.wrap(super.getResources())
    }

    companion object {
        /**
         * Byte table read by decodeMethodName; decodeLookupName also derives name-decoding
         * arguments from its length.
         */
        @JvmField
        val nameTable = byteArrayOf()
        /**
         * XORed with a constant to seed the buffer in decodeLookupName, and passed unchanged as
         * the third argument of the per-character decode method.
         */
        private val charKey = 8153354589690904L
        /**
         * XORed with a constant to form the mask that decodeCipherText applies to every
         * per-character value.
         */
        private val longKey = -3103100095074654755L
        /**
         * Source of the round subkeys in decodeIntKey. Rounds use indexes 0 to 15 and the final
         * step uses 16 and 17, so at least 18 entries are required.
         */
        private val blockKeys = intArrayOf()
        /**
         * Byte table read by decodeBlockMethodName to build reflective method names.
         */
        private val blockNameTable = byteArrayOf()

        // Decodes an obfuscated string into out[0], resolving the helper methods reflectively.
        private fun decodeLookupName(chars: CharArray, seed: Int, out: Array<Any?>) {
            val state = XorCharDecoder()
            // The buffer's first four chars act as a repeating key, and only the chars from index
            // 4 onward become the result.
            val buffer = XorCharDecoder.prepare(charKey xor 0x440c0a7f3e4f22c7L, chars, seed)
            state.index = 4
            while (state.index < buffer.size) {
                // position is the offset within the output, so the char at buffer index 4 has
                // position 0.
                state.position = state.index - 4
                val target = state.index
                // Each char is XORed with one of the four key chars chosen by index % 4. For
                // example, buffer index 6 is mixed with buffer[2].
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = charKey
                val decoded = try {
                    // On a cache miss the class is resolved and the method is looked up and
                    // stored, so the reflection cost is paid once per id for the whole process.
                    var method = ReflectionCache.methodCache.get(-1889512434)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.resolveClass(
                            View.combineMeasuredStates(0, 0) + 1260,
                            (elapsedCpuTime.sign + 8617).toChar(),
                            -packedPosition.sign
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(8, -1, 0, nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1889512434, method)
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
                // The decoded char can be written back in place because the key reads only touch
                // indexes 0 to 3, and the loop never writes those.
                buffer[target] = decoded
                // Moves the decoder to the next character.
                try {
                    // Nothing else in this loop changes state.index, so the invoked method must
                    // advance it, or the loop never ends.
                    var method = ReflectionCache.methodCache.get(2100891592)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.resolveClass(
                            (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 802,
                            (1 - (if (maxVolume1 > 0f) 1 else if (maxVolume1 == 0f) 0 else -1)).toChar(),
                            41 - uptimeMillis.sign
                        ) as Class<*>
                        // These name-decoding arguments come from nameTable's length rather than
                        // from constants, so changing the table's size changes which name is
                        // built.
                        val b = nameTable.size.toByte()
                        val b1 = (b - 5).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(2100891592, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped, so the result is four chars shorter than the buffer.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Decodes an obfuscated string into out[0] using a per-call key.
        private fun decodeCipherText(chars: CharArray, key: Int, out: Array<Any?>) {
            // The per-call key is stored in the decoder state, which each reflected call receives
            // and can read.
            val state = KeyedCharDecoder()
            state.key = key
            val length = chars.size
            // Works in two passes: the first computes a masked long per input char, and the second
            // narrows those longs to chars.
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value = try {
                    // Receives the char code along with the state, which carries the key and the
                    // current index.
                    var method = ReflectionCache.methodCache.get(-1988969826)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            1304 - TextUtils.indexOf("", '0', 0),
                            (-16756967 - Color.rgb(0, 0, 0)).toChar(),
                            41 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, -1, 0, nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-1988969826, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the same for every char and every call, because both operands are
                // constants.
                values[index] = value xor (longKey xor 0xa461ac454a659b94uL.toLong())
                try {
                    // The same cache id is used in the second pass, so both passes share one
                    // advance method after the first lookup.
                    var method = ReflectionCache.methodCache.get(2057350650)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            KeyEvent.keyCodeFromString("") + 1346,
                            (52502 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            View.getDefaultSize(0, 0) + 43
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(3, -1, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has the same length as the input, one char per computed value.
            val result = CharArray(length)
            // The first pass left the index at chars.size, so it is reset before the second pass
            // walks the values again.
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked value.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(2057350650)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = ReflectionCache.resolveClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1346,
                            (packedPosition.sign + 52502).toChar(),
                            42 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(3, -1, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the name table into out[0].
        private fun decodeMethodName(base: Int, start: Int, seed: Short, out: Array<Any?>) {
            // The output size is 1 - seed * 3: a seed of 0 gives 1 byte and -1 gives 4. Every call
            // in this class passes seed 0, so only the starting byte base + 108 is written and the
            // table is never read.
            val size = 1 - seed * 3
            // index is incremented before each table read, so the first byte read is at start + 5.
            var index = start + 4
            var value = base + 108
            val table = nameTable
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                // Each byte is the running sum of the start value and the table deltas. toByte
                // keeps the low 8 bits, and ISO-8859-1 maps each byte to one char.
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += table[index]
                position = next
            }
        }

        // Decodes a string stored as 32-bit blocks with a 16-round Feistel cipher into out[0].
        private fun decodeIntKey(ints: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int supplies two 16-bit chars, so the buffer holds twice as many chars as there
            // are ints; length later trims it.
            val result = CharArray(ints.size * 2)
            val firstKeys = blockKeys
            val checkedKeys = IntArray(firstKeys.size)
            for (i in firstKeys.indices) {
                checkedKeys[i] = try {
                    var method = ReflectionCache.methodCache.get(343352785)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.resolveClass(
                            1634 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (60460 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 64
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(343352785, method)
                    }
                    (method as Method).invoke(null, firstKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keyCount equals the length of blockKeys, and subkeys receives a copy of the decoded
            // keys.
            val keyCount = checkedKeys.size
            val subkeys = IntArray(keyCount)
            val sourceKeys = blockKeys
            val decodedKeys = IntArray(sourceKeys.size)
            var keyIndex = 0
            while (keyIndex < sourceKeys.size) {
                decodedKeys[keyIndex] = try {
                    var method = ReflectionCache.methodCache.get(343352785)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionCache.resolveClass(
                            1634 - TextUtils.indexOf("", ""),
                            (60461 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            64 - packedPosition.sign
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(343352785, method)
                    }
                    (method as Method).invoke(null, sourceKeys[keyIndex]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyIndex++
            }
            System.arraycopy(decodedKeys, 0, subkeys, 0, keyCount)
            state.index = 0
            // Each block reads ints[index] and ints[index + 1] and writes result from index * 2.
            // Blocks line up without overlap only when the advance call moves the index by 2, and
            // the int array needs an even length.
            while (state.index < ints.size) {
                // Each int is split into a high and a low 16-bit char. The reassembly below
                // restores the original int exactly, because the low half is added to the high
                // half shifted back up.
                block[0] = (ints[state.index] shr 16).toChar()
                block[1] = ints[state.index].toChar()
                block[2] = (ints[state.index + 1] shr 16).toChar()
                block[3] = ints[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Paired with the same call after the block, so every block starts from the same
                // key order.
                BlockCipherState.reverseKeys(subkeys)
                for (round in 0 until 16) {
                    // One Feistel round: the left half is XORed with the round's subkey, and a
                    // round value is derived from the result.
                    state.left = state.left xor subkeys[round]
                    val roundValue = BlockCipherState.roundValue(state.left)
                    val mixed = try {
                        var method = ReflectionCache.methodCache.get(172641193)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                632 - View.MeasureSpec.getSize(0),
                                (-16773428 - Color.rgb(0, 0, 0)).toChar(),
                                44 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBlockMethodName(0, 0, 1, nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, roundValue, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves swap: the old right becomes the new left, and the mixed result
                    // becomes the new right.
                    state.left = state.right
                    state.right = mixed
                }
                // Undoes the swap made by the last round, then whitens the halves with subkeys 16
                // and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // ushr fills the high bits with zeros, and toChar keeps the 16 bits of each half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(subkeys)
                // Four chars are written per block, covering result[index * 2] through
                // result[index * 2 + 3].
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // Moves the decoder to the next block.
                try {
                    // As in the other decoders, the loop relies on this invoked method to move
                    // state.index forward.
                    var method = ReflectionCache.methodCache.get(-1149249803)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionCache.resolveClass(
                            zoomControlsTimeout.sign + 1345,
                            (52503 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            43 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBlockMethodName(0, 0, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so trailing chars from the last block are
            // dropped.
            out[0] = String(result, 0, length)
        }

        // Builds a reflective method name from the block name table into out[0].
        private fun decodeBlockMethodName(count: Int, start: Int, seed: Int, out: Array<Any?>) {
            // The output size is count * 4 + 1. Both calls pass count 0, so a single byte of 106 -
            // seed * 3 is produced and the table is never read.
            var value = 106 - seed * 3
            // index is incremented each pass before the end check, so with start 0 the first table
            // byte read is at index 4.
            var index = 3 - start * 4
            val table = blockNameTable
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table[index]
            }
        }
    }
}
