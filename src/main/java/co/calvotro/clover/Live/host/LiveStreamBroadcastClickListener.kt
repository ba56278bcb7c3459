/*
 * On click, this hands the live stream over if the host's service is connected, and otherwise runs
 * the host's pre-battle fade. The hand-over sends a local broadcast and then closes the host. The
 * broadcast action and its extra key are strings built at runtime by decodeString. decodeString
 * copies a slice of a shared character table and maps each char through static methods found by
 * reflection and cached in ReflectionCache. It then may rotate, reverse and shift the result.
 * decodeName supplies the names of the reflected methods. The cursor fields in the companion are
 * static state that persists across calls and steers one branch in decodeString.
 */
package co.calvotro.clover.Live.host

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import java.lang.reflect.Method
import unnamed.MediaBrowserCompat
import unnamed.ReflectionCache

class LiveStreamBroadcastClickListener(private val host: LiveStreamHostFragment) : ClickListener() {

    override fun onClicked(v: View) {
        // When the host has no service, only the counter update at the end of onClicked runs.
        host.getService()?.let { service ->
            tempCursor = (tempNextCursor + 15) % 128
            // The callback is cleared before either branch, so no callback stays set on the
            // service whether the stream is handed over or kept.
            service.setCallback(null)
            if (service.isConnected()) {
                // The intent uses broadcastAction as its action and carries the LiveStreamActivity
                // class name under a key that decodeString builds.
                val intent = Intent(broadcastAction()).apply {
                    putExtra(decodeString(byteArrayOf(), false,
                        intArrayOf(), arrayOfNulls<Any?>(1))?.intern(),
                        LiveStreamActivity::class.java.name)
                }
                // LocalBroadcastManager delivers only to receivers registered in this app's
                // process. The host is closed right after the send.
                LocalBroadcastManager.getInstance(host.requireContext()).sendBroadcast(intent)
                host.closeHost()
                // Returning here skips the counter update at the end of onClicked.
                return
            } else {
                // With a disconnected service, the host stays open and runs its pre-battle fade
                // with true.
                host.animatePreBattleFade(true)
            }
        }
        tempCursor = (tempNextCursor + 111) % 128
    }
    companion object {
        @JvmField
        val encodedBytes = byteArrayOf()
        const val encodedKey = 231
        /**
         * decodeCursor is never reset between calls, and decodeString reads it to choose its
         * rotation branch, so the result of one call can depend on earlier calls.
         */
        private var decodeCursor = 0
        private var decodeNextCursor = 1
        private var tempCursor: Int = 0
        private var tempNextCursor: Int = 1
        /**
         * decodeString slices from this table. Each call maps a local copy, so the mapped chars
         * are never written back here.
         */
        private var decodeChars: CharArray? = null
        init {
            decodeChars = charArrayOf()
        }

        // The action of the stream hand-over broadcast; Home registers its receiver (HomeActivity$36) for it.
        @JvmStatic
        fun broadcastAction(): String? = decodeString(byteArrayOf(), false, intArrayOf(), arrayOfNulls<Any?>(1))?.intern()

        // Decodes an obfuscated string; the result is also stored in out[0].
        private fun decodeString(bytes: ByteArray?, flag: Boolean, ints: IntArray, out: Array<Any?>): String? {
            // In order, ints holds the slice start, the slice length, the amount subtracted from
            // each char, and the rotation count. The caller must pass at least four values.
            try {
                // compat is used only for its mutable field a, which is the loop index in the
                // later passes and is also passed to a reflected call after each char.
                val compat = MediaBrowserCompat()
                val i = ints[0]
                val i1 = ints[1]
                val i2 = ints[2]
                val i3 = ints[3]
                var chars  = decodeChars
                if (chars != null) {
                    val length = chars.size
                    val cs = CharArray(length)
                    var i4 = 0
                    while (true) {
                        if (i4 >= length) {
                            decodeNextCursor = (decodeCursor + 13) % 128
                            chars = cs
                            break
                        }
                        // Every char of the table goes through a static method that takes one int.
                        // It is looked up once and cached under a fixed key, so later chars and
                        // later calls skip the lookup.
                        val c = chars!![i4]
                        cs[i4] = try {
                            var o: Any? = ReflectionCache.methodCache.get(135092870)
                            if (o == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val c2 = ReflectionCache.loadClass(195 + (ViewConfiguration.getEdgeSlop() shr 16),
                                    (14457 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                    45 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)) as Class<*>
                                val name = arrayOfNulls<Any?>(1)
                                decodeName(0, 0, 0, name)
                                // getMethod finds the method by the built name. Invoking it with a
                                // null receiver requires it to be static.
                                o = c2.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(135092870, o)
                            }
                            (o as Method).invoke(null, c.code) as Char
                        } catch (e2: Throwable) {
                            // This unwraps the InvocationTargetException from Method.invoke, so
                            // callers see the target's own exception.
                            throw e2.cause ?: e2
                        }
                        i4++
                        decodeNextCursor = (decodeCursor + 47) % 128
                    }
                }
                // Copies i1 chars starting at index i. If i plus i1 runs past the table's end,
                // arraycopy throws.
                var cs = CharArray(i1)
                System.arraycopy(chars, i, cs, 0, i1)
                if (bytes != null) {
                    val cs1 = CharArray(i1)
                    compat.a = 0
                    var c = '\u0000'
                    while (compat.a < i1) {
                        decodeCursor = (decodeNextCursor + 111) % 128
                        if (bytes[compat.a].toInt() == 1) {
                            decodeCursor = (decodeNextCursor + 17) % 128
                            val a2 = compat.a
                            val c1 = cs[compat.a]
                            cs1[a2] = try {
                                var o: Any? = ReflectionCache.methodCache.get(1421996385)
                                if (o == null) {
                                    val c2 = ReflectionCache.loadClass(1542 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        TextUtils.indexOf("", "").toChar(), Color.rgb(0, 0, 0) + 16777217) as Class<*>
                                    val name = arrayOfNulls<Any?>(1)
                                    decodeName(0, 0, 1, name)
                                    o = c2.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(1421996385, o)
                                }
                                (o as Method).invoke(null, c1.code, c.code) as Char
                            } catch (e2: Throwable) {
                                throw e2.cause ?: e2
                            }
                        } else {
                            val a2 = compat.a
                            val c1 = cs[compat.a]
                            cs1[a2] = try {
                                var o: Any? = ReflectionCache.methodCache.get(244049620)
                                if (o == null) {
                                    val length = PointF.length(0f, 0f)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val c2 = ReflectionCache.loadClass(843 - (android.os.Process.myTid() shr 22),
                                        (32906 - (if (length > 0f) 1 else if (length == 0f) 0 else -1)).toChar(),
                                        if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) as Class<*>
                                    val name = arrayOfNulls<Any?>(1)
                                    decodeName(0, 0, 3, name)
                                    o = c2.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(244049620, o)
                                }
                                (o as Method).invoke(null, c1.code, c.code) as Char
                            } catch (e2: Throwable) {
                                throw e2.cause ?: e2
                            }
                        }
                        c = cs1[compat.a]
                        try {
                            var o: Any? = ReflectionCache.methodCache.get(-1200895906)
                            if (o == null) {
                                val c1 = ReflectionCache.loadClass(760 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    41 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                                val name = arrayOfNulls<Any?>(1)
                                decodeName(0, 0, encodedBytes.size.toByte(), name)
                                o = c1.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1200895906, o)
                            }
                            (o as Method).invoke(null, compat, compat)
                        } catch (e2: Throwable) {
                            throw e2.cause ?: e2
                        }
                    }
                    cs = cs1
                }
                // Rotation runs only for a positive count, and the count must not exceed the slice
                // length.
                if (i3 > 0) {
                    val i4 = decodeCursor + 87
                    decodeNextCursor = i4 % 128
                    val cs1 = CharArray(i1)
                    // This branch runs when decodeCursor is even, because 87 is odd. For i1 = 5
                    // and i3 = 2, "abcde" becomes "cdeab", a left rotation by i3.
                    if (i4 % 2 != 0) {
                        System.arraycopy(cs, 0, cs1, 0, i1)
                        System.arraycopy(cs1, 0, cs, i1 - i3, i3)
                        System.arraycopy(cs1, i3, cs, 0, i1 - i3)
                    } else {
                        System.arraycopy(cs, 1, cs1, 0, i1)
                        System.arraycopy(cs1, 1, cs, i1 shr i3, i3)
                        System.arraycopy(cs1, i3, cs, 1, i1 - i3)
                    }
                }
                // When flag is set, the chars are reversed, so "cdeab" becomes "baedc".
                if (flag) {
                    val cs1 = CharArray(i1)
                    compat.a = 0
                    while (compat.a < i1) {
                        decodeNextCursor = (decodeCursor + 63) % 128
                        cs1[compat.a] = cs[i1 - compat.a - 1]
                        compat.a++
                    }
                    cs = cs1
                }
                // Subtracts ints[2] from every char code, so a shift of 1 turns 'b' into 'a'. A
                // code below zero wraps into the top of the char range through toChar.
                if (i2 > 0) {
                    decodeNextCursor = (decodeCursor + 69) % 128
                    compat.a = 0
                    decodeNextCursor = (decodeCursor + 89) % 128
                    while (compat.a < i1) {
                        cs[compat.a] = (cs[compat.a].code - ints[2]).toChar()
                        compat.a++
                    }
                }
                return String(cs).also { out[0] = it }
            } catch (x: Throwable) {
                // The throwable is rethrown unchanged, so any failure above, including an
                // out-of-range slice, reaches the caller.
                throw x
            }
        }

        // Builds a reflection member name from encodedBytes; the result is stored in out[0].
        private fun decodeName(s: Short, b: Byte, b1: Byte, out: Array<Any?>) {
            // The first byte is b1 + 117. Each later byte adds the next entry of encodedBytes,
            // read from index 4 - 4 * b onward. With s = 0, as in every call here, the output has
            // s * 3 + 1 = 1 byte, so encodedBytes is not read. For example, b1 = 0 gives the
            // single code 117.
            var i = b1 + 117
            var i1 = 4 - b * 4
            val bs: ByteArray? = encodedBytes
            val i2 = s * 3 + 1
            val bs1 = ByteArray(i2)
            var i3 = -1
            val i4 = i2 - 1
            if (bs == null) {
                i += i1++
            }
            while (true) {
                i3++
                bs1[i3] = i.toByte()
                if (i3 == i4) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                    // negative sums come out as codes 128 to 255.
                    out[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                // For s above 0, this needs 3 * s bytes of encodedBytes starting at the first
                // index. Any shortfall throws.
                val b2 = bs!![i1]
                i1++
                i += b2
            }
        }
    }

}
