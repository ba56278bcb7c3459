/*
 * Asks the engine to snapshot the current channel into a file under the app's files directory. It
 * skips when recording or snapshotting is already under way, or when no channel name is set. The
 * file path joins the files directory, a string produced by the companion's decode routine and the
 * service's path suffix. decode builds characters in several passes, and its per-character
 * transforms are static methods looked up by reflection, cached in ReflectionCache under fixed
 * keys, and named by strings from methodName. The service's snapshotRequested flag is raised
 * before the attempt and cleared on every early exit or failure.
 */
package co.calvotro.clover.Live

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.reflect.Method
import unnamed.MediaBrowserCompat
import unnamed.ReflectionCache

class ScreenShotRunnable constructor(private val service: LiveStreamServiceNew) : Runnable {
    override fun run() {
        val file: String
        // Both skip paths also remove this runnable from handlerOf, so pending reposts of it are
        // dropped.
        if (service.liveStreamInfo.isRecording || service.liveStreamInfo.isSnapshotting) {
            service.snapshotRequested = false
            service.handlerOf.removeCallbacks(this)
            return
        }
        val channelName = service.liveStreamInfo.channelName
        if (channelName.isEmpty()) {
            service.snapshotRequested = false
            service.handlerOf.removeCallbacks(this)
            return
        }
        try {
            // The flag is raised before the path is built, so that a failure anywhere below can
            // reset it.
            service.snapshotRequested = true
            val absolutePath = service.filesDir.absolutePath
            val pathSuffix = service.pathSuffix
            val decoded = arrayOfNulls<Any>(1)
            decode(byteArrayOf(1), true, intArrayOf(), decoded)
            // intern() yields the canonical instance of the decoded string before it is joined
            // with the directory and suffix.
            file = absolutePath + (decoded[0] as String).intern() + pathSuffix
        } catch (th: Throwable) {
            service.snapshotRequested = false
            FirebaseCrashlytics.getInstance().recordException(th)
            return
        }
        try {
            // A null engine skips the call, which leaves the flag set. On success the flag also
            // stays set.
            service.engine?.takeSnapshot(service.liveStreamInfo.channelName, 0, file)
        } catch (th2: Throwable) {
            service.snapshotRequested = false
            FirebaseCrashlytics.getInstance().recordException(th2)
            return
        }
    }

    companion object {
        @JvmField
        val methodNameBytes = byteArrayOf()

        @JvmField
        val methodNameSeed = 52

        /**
         * Both counters are companion fields, so they persist across calls, and decodeToggle feeds
         * the start index of the reverse pass.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        private var encodedChars: CharArray? = charArrayOf('\u82c7')

        // Rebuilds an obfuscated string from encodedChars; the per-character transforms are resolved reflectively
        private fun decode(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val cursor = MediaBrowserCompat()
            // params must hold at least four values. start and length pick the slice of source
            // characters to keep, shift is subtracted from every char in the last pass, and
            // rotation is the amount of a left rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            // First pass: every source character is mapped through a one-argument Int-to-Char
            // static method, which is resolved once and then reused from the cache key.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    val arguments = arrayOf<Any?>(source[index].code)
                    val value = try {
                        var method = ReflectionCache.methods.get(135092870)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                194 - MotionEvent.axisFromString(""),
                                (14457 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                44 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(135092870, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the underlying
                        // cause is rethrown when present.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Only the slice from start to start + length survives. A slice that runs past the
            // mapped array's end throws.
            System.arraycopy(source, start, chars, 0, length)
            // Second pass, with flags: each char is combined with the previously produced char by
            // one of two two-argument methods, chosen by whether its flag byte is 1. flags must
            // therefore be at least length long.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.a = 0
                var previous = '\u0000'
                while (cursor.a < length) {
                    decodeCounter = (decodeToggle + 7) % 128
                    if (flags[cursor.a].toInt() == 1) {
                        val position = cursor.a
                        val arguments = arrayOf<Any?>(chars[cursor.a].code, previous.code)
                        val value = try {
                            var method = ReflectionCache.methods.get(1421996385)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    1541 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    -ImageFormat.getBitsPerPixel(0)
                                ) as Class<*>
                                val first: Byte = 1
                                val second = (-first).toByte()
                                val name = arrayOfNulls<Any>(1)
                                methodName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1421996385, method)
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val position = cursor.a
                        val arguments = arrayOf<Any?>(chars[cursor.a].code, previous.code)
                        val value = try {
                            var method = ReflectionCache.methods.get(244049620)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 843,
                                    (32954 - AndroidCharacter.getMirror('0').code).toChar(),
                                    1 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                val first: Byte = 3
                                val second = (first - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                methodName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(244049620, method)
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // previous holds the output char, not the input char, so each result is
                    // chained to everything before it.
                    previous = mixed[cursor.a]
                    try {
                        // Nothing else in this loop changes cursor.a, so this reflective call on
                        // the cursor is what moves the loop forward.
                        val arguments = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods.get(-1200895906)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 759,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                43 - java.lang.Long.signum(SystemClock.uptimeMillis())
                            ) as Class<*>
                            val first = methodNameBytes.size.toByte()
                            val second = (first - 5).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1200895906, method)
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation; for example, with length 5 and rotation 2, offset is 3 and
            // abcde becomes cdeab.
            if (rotation > 0) {
                decodeToggle = (decodeCounter + 101) % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val offset = length - rotation
                System.arraycopy(copy, 0, chars, offset, rotation)
                System.arraycopy(copy, rotation, chars, 0, offset)
                decodeCounter = (decodeToggle + 47) % 128
            }
            // Reverses into a fresh array. The loop starts at 1 when decodeToggle + 111 is odd;
            // when decodeToggle is 1, step is 112, which is even, so the loop starts at 0 and
            // every slot is filled.
            if (reverse) {
                val step = decodeToggle + 111
                decodeCounter = step % 128
                val reversed = CharArray(length)
                var next = if (step % 2 != 0) 1 else 0
                while (true) {
                    cursor.a = next
                    if (cursor.a >= length) {
                        break
                    }
                    decodeToggle = (decodeCounter + 63) % 128
                    reversed[cursor.a] = chars[length - cursor.a - 1]
                    next = cursor.a + 1
                }
                chars = reversed
            }
            // Subtracts params[2], which is the same value as shift, from every char code; for
            // example, a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                decodeCounter = (decodeToggle + 19) % 128
                cursor.a = 0
                while (cursor.a < length) {
                    chars[cursor.a] = (chars[cursor.a].code - params[2]).toChar()
                    cursor.a++
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective method name from methodNameBytes
        private fun methodName(base: Int, offset: Short, lengthSeed: Int, out: Array<Any?>) {
            // index rises before each read and value accumulates: each byte read is added to the
            // running value before it becomes the next output byte.
            var index = offset + 4
            var value = base + 117
            val bytes: ByteArray? = methodNameBytes
            // The output length is 1 - 2 * lengthSeed. Callers pass second + 1; for example, base
            // 0 gives second -1, so lengthSeed is 0 and size is 1.
            val size = 1 - lengthSeed * 2
            val result = ByteArray(size)
            var position = -1
            val last = size - 1
            // A null byte table only raises the starting value by last.
            if (bytes == null) {
                value += last
                position = -1
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                // When size is 1, the loop returns right after writing the first byte, without
                // reading the byte table.
                if (position == last) {
                    // Each byte is widened as an unsigned value from 0 to 255 into a char, so the
                    // name is built as Latin-1 text.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value = bytes!![index] + value
            }
        }
    }
}
