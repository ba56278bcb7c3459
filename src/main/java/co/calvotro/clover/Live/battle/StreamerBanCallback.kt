/*
 * Handles the server's reply to a battle request made by LiveStreamBattleBannerMenuFragment,
 * reading the fragment's context, battle key, stream info and battle controller through that
 * class's static accessors. On success it adds the battle key to the global battleFragments
 * collection and, when the host is a LiveStreamActivity, enables the battle controller and
 * attaches it to the activity's current service. On failure, code 4306 shows a fixed message
 * produced by decrypt, and every other code goes to the shared error dialog. The companion object
 * holds the values decrypt mixes into each char, and decryptString supplies the names of the
 * methods decrypt calls through reflection.
 */
package co.calvotro.clover.Live.battle

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.CipherState
import unnamed.ReflectionCache

internal class StreamerBanCallback(private val fragment: LiveStreamBattleBannerMenuFragment) : ApiResponseCallback<JSONObject?> {
    //  Callbacks
    override fun onSuccess(data: JSONObject?) {
        run {
            // The key is added before any check, so it stays registered even when the early return
            // below skips attaching.
            Global.getInstance().battleFragments.add(LiveStreamBattleBannerMenuFragment.getBattleKey(fragment))
            // Attaching needs the activity's service, so any other host only gets the key
            // registered.
            if (LiveStreamBattleBannerMenuFragment.getFragmentContext(fragment) is LiveStreamActivity) {
                run {
                    // Returns only when the stream is not live and its battle is not active.
                    // Either condition on its own lets attaching go on.
                    if (!LiveStreamBattleBannerMenuFragment.getStreamInfo(fragment).isLive) {
                        if (!LiveStreamBattleBannerMenuFragment.getStreamInfo(fragment).getBattle().isActive()) return
                    }
                }
                val activity = LiveStreamBattleBannerMenuFragment.getFragmentContext(fragment) as LiveStreamActivity
                // The controller is enabled before it is handed over. A null service leaves it
                // enabled but unattached.
                LiveStreamBattleBannerMenuFragment.getBattleController(fragment).isEnabled = true
                val service = activity.currentService()
                service?.attachBattle(LiveStreamBattleBannerMenuFragment.getBattleController(fragment))
            }
        }
    }

    override fun onFailure(data: JSONObject?, code: Int, message: String?) {
        run {
            // Code 4306 shows a message built locally by decrypt instead of the server's message.
            if (code == 4306) {
                val dialogs = GlobalDialogs.getInstance()
                val context = LiveStreamBattleBannerMenuFragment.getFragmentContext(fragment)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The key is 1 minus the sign of the scroll friction: 0 for positive friction, 1
                // for zero and 2 for negative.
                val key = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                val out = arrayOfNulls<Any>(1)
                // Color.alpha(0) is 0, so the offset passed is 329243495. decrypt narrows it to a
                // char, so only its low 16 bits take part.
                decrypt(key, charArrayOf(), charArrayOf(), 329243495 - Color.alpha(0), charArrayOf(), out)
                // decrypt always stores a String in out[0], so the cast holds.
                dialogs.showMessage(context, (out[0] as String).intern())
            } else {
                // Every other code goes to the shared dialog together with the server's message,
                // with true as the last argument.
                GlobalDialogs.getInstance().showDialog(LiveStreamBattleBannerMenuFragment.getFragmentContext(fragment), code, message, true)
            }
        }
    }

    companion object {
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()
        const val BYTE_SEED: Int = 100
        /**
         * Each of these three values is XORed with the same 64-bit mask inside decrypt and folded
         * into every output char. Only decrypt reads them.
         */
        private var cipherKey: Long = -224262475958077301L
        private var xorKeyChar: Char = '\ud5c8'
        private var cipherMask: Int = 1611774091

        // Decodes the given character data and stores the resulting string in out[0].
        private fun decrypt(key: Char, input: CharArray, seed: CharArray, offset: Int, keyChars: CharArray, out: Array<Any?>) {
            // CipherState carries the loop position and keyChar between this loop and the
            // reflected methods, which receive it as their first argument.
            val state = CipherState()
            val keyLength = keyChars.size
            // Working copies leave the caller's keyChars and seed arrays unchanged while the loop
            // rewrites their entries.
            val keyCopy = CharArray(keyLength)
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            // The arguments change only the first key char and the third seed char. The loop then
            // reads keyCopy by position modulo 4 and by keyIndex.
            keyCopy[0] = (keyCopy[0].code xor key.code).toChar()
            seedCopy[2] = (seedCopy[2].code + offset.toChar().code).toChar()
            val inputLength = input.size
            val result = CharArray(inputLength)
            state.position = 0
            while (state.position < inputLength) {
                // Each reflected method is looked up only once. Its class comes from
                // ReflectionCache.loadClass and its name from decryptString. The Method is then
                // stored under a fixed int key, so later iterations and later calls skip the
                // lookup.
                val seedIndex = try {
                    var method = ReflectionCache.cache.get(-178979811)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength("") + 1176,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 42) as Class<*>
                        val base: Byte = 0
                        val bound = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptString(base.toInt(), bound.toInt(), (bound - 1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and e is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = ReflectionCache.cache.get(1019122579)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                                1135 - TextUtils.getTrimmedLength(""),
                                Color.blue(0).toChar(),
                                1 - View.MeasureSpec.getMode(0)) as Class<*>
                        val base: Byte = 0
                        val bound = base
                        val name = arrayOfNulls<Any>(1)
                        decryptString(base.toInt(), bound.toInt(), bound.toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is chosen by position modulo 4, so positions 1 and 5 both read
                // keyCopy[1].
                val mixed = keyCopy[state.position % 4].code * 32718
                val seedChar = seedCopy[seedIndex]
                // The result of this call is discarded. It takes state first, and state.keyChar is
                // read after it returns.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seedChar.code
                    args[1] = mixed
                    args[0] = state
                    var method = ReflectionCache.cache.get(1892419394)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                                1586 - View.resolveSize(0, 0),
                                (48117 - TextUtils.indexOf("", "")).toChar(),
                                1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                        val base: Byte = 0
                        val bound = (base + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptString(base.toInt(), bound.toInt(), (bound - 2).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(1892419394, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyMixed = keyCopy[keyIndex].code * 32718
                val nextSeedChar = seedCopy[seedIndex]
                val nextChar = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = nextSeedChar.code
                    args[0] = keyMixed
                    var method = ReflectionCache.cache.get(554253936)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                                Color.argb(0, 0, 0, 0) + 1842,
                                (42938 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                TextUtils.indexOf("", '0', 0) + 65) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(554253936, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into seedCopy and keyCopy means later iterations read the updated
                // entries, not the caller's originals.
                seedCopy[keyIndex] = nextChar
                keyCopy[keyIndex] = state.keyChar
                val position = state.position
                val current = input[state.position]
                // The output char is keyCopy[keyIndex] XOR the input char XOR the three unmasked
                // fields. The mask terms are narrowed to Int or Char before the Long result is cut
                // down to a char.
                result[position] = ((keyCopy[keyIndex].code xor current.code).toLong()
                        xor (cipherKey xor 0xfce342776011b88buL.toLong())
                        xor (cipherMask.toLong() xor 0xfce342776011b88buL.toLong()).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor 0xfce342776011b88buL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            // The result holds exactly one char per input char.
            out[0] = String(result)
        }

        // Builds a string from the encoded byte table and stores it in out[0].
        private fun decryptString(length: Int, start: Int, offset: Short, out: Array<Any?>) {
            // index starts at 3 - 3*offset and is incremented before each read, so the first table
            // entry read is at 4 - 3*offset.
            var index = 3 - offset * 3
            // With a length of 0 the size is one byte, holding start + 98, and no table entry is
            // read. All three calls in this file pass length 0.
            val size = length * 3 + 1
            val source = encodedBytes
            var value = start + 98
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            if (source == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each byte is the running sum of start + 98 and the table entries read so far,
                // truncated to 8 bits.
                bytes[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte straight
                    // into a char from 0 to 255, with no charset involved.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += source[index]
                position = next
            }
        }
    }
}
