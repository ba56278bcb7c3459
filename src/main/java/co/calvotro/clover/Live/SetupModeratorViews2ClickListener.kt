/*
 * Handles a tap on a moderation control in the live-stream banner menu and chooses one of three
 * outcomes from the fragment's state. A status code other than 1 shows a message; status 1 with a
 * target user who isn't banned opens a confirmation dialog, with BanConfirmListener handling the
 * confirmation; an already banned user gets a different message. Each displayed literal is
 * produced by decode, which writes its String into slot 0 of a one-element array. Reflected helper
 * methods are looked up once per fixed integer key and kept in ReflectionCache.methodCache. The
 * companion counters are shared by every instance of this listener.
 */
package co.calvotro.clover.Live

import android.content.Context
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import unnamed.DecodeCursor
import unnamed.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

class SetupModeratorViews2ClickListener internal constructor(private val fragment: LiveStreamBannerMenuFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Called before the moderation state and target user are read below.
        LiveStreamBannerMenuFragment.ensureReady(fragment)
        val status = LiveStreamBannerMenuFragment.getModerationState(fragment).statusCode
        // Only status code 1 can reach the ban dialog; every other value ends with a message.
        if (status != 1) {
            // The shared counters are always reduced modulo 128, so they stay within 0..127.
            stateA = (stateB + 7) % 128
            val dialogs = GlobalDialogs.getInstance()
            val context: Context = LiveStreamBannerMenuFragment.getHostContext(fragment)
            val out = arrayOfNulls<Any>(1)
            // The key repeat timeout shifted right by 16 is 0 for any timeout below 65536 ms,
            // which gives an offset of 127.
            decode(null, null, byteArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, out)
            // decode stores its result in out[0], and intern() returns the canonical pooled
            // instance of that string.
            dialogs.showMessage(context, (out[0] as String).intern())
            val parity = stateB + 19
            stateA = parity % 128
            if (parity % 2 == 0) {
                return
            }
            // Throws a NullPointerException when the parity is odd.
            (null as Array<Any>?)!!.size
            return
        }
        // A user who isn't banned gets the confirmation dialog; an already banned user falls
        // through to the message at the end.
        if (!LiveStreamBannerMenuFragment.getTargetUser(fragment).isBanned) {
            val titleFormat = fragment.getString(R.string.live_stream_ban_dialog_title)
            // The length of the zero vector is 0.0, so the sign expression below yields 0 and the
            // offset is 127.
            val length = PointF.length(0.0f, 0.0f)
            val titleOut = arrayOfNulls<Any>(1)
            decode(null, null, byteArrayOf(), (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127, titleOut)
            // Locale.US keeps the formatting independent of the device locale.
            val title = String.format(Locale.US, titleFormat, (titleOut[0] as String).intern())
            val contentFormat = fragment.getString(R.string.live_stream_ban_dialog_content)
            // The display name comes from the moderation state's parcel, not from the target user
            // object checked above.
            val name = LiveStreamBannerMenuFragment.getModerationState(fragment).parcel.displayName
            val builder = StringBuilder().append(name)
            val suffixOut = arrayOfNulls<Any>(1)
            // normalizeMetaState(0) returns 0, so the offset is 127. Here decode receives two
            // bytes to work from.
            decode(null, null, byteArrayOf(-117, -107), KeyEvent.normalizeMetaState(0) + 127, suffixOut)
            // The content placeholder is filled with the display name followed by the decoded
            // suffix.
            val content = String.format(Locale.US, contentFormat, builder.append((suffixOut[0] as String).intern()).toString())
            val dialogs = GlobalDialogs.getInstance()
            val context: Context = LiveStreamBannerMenuFragment.getHostContext(fragment)
            // The confirm listener is built around the same fragment, so it works on the same
            // state this click read.
            dialogs.showConfirmDialog(context, title, content, BanConfirmListener(fragment))
            return
        }
        // Reached only when the target user is already banned.
        stateB = (stateA + 51) % 128
        val dialogs = GlobalDialogs.getInstance()
        val context: Context = LiveStreamBannerMenuFragment.getHostContext(fragment)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val out = arrayOfNulls<Any>(1)
        // The offset is 128 minus the sign of the elapsed CPU time; a positive time gives 127.
        decode(null, null, byteArrayOf(), 128 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), out)
        dialogs.showMessage(context, (out[0] as String).intern())
    }

    companion object {
        const val SEED_KEY: Int = 159

        @JvmField
        val EMPTY_BYTES: ByteArray = byteArrayOf()

        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * backward and forward pick decode's branch. Because backward starts true, the bytes
         * branch runs, and backwardChars and forwardChars go unread while it stays true.
         */
        private var backward: Boolean = true
        private var forward: Boolean = true
        /**
         * A null table skips the mapping step in decode. An empty table makes the mapping loop run
         * zero times.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * decode passes this seed to a reflected method, whose Int result becomes the shift bToS
         * applied to every output char.
         */
        private var seedInt: Int = 434479572

        /**
         * Builds a CharArray from the source selected by the branch flags and stores it as a
         * String in objArr[0]. Each output char comes from a lookup in the mapped char table,
         * indexed from the source value and offset, then adjusted by bToS.
         */
        private fun decode(backwardChars: IntArray?, forwardChars: CharArray?, bytes: ByteArray?, offset: Int, objArr: Array<Any?>) {
            val cursor = DecodeCursor()
            var table: CharArray? = charTable
            // Each table char is replaced by the Char returned from a reflected static method that
            // takes the char's code as an int.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The cache is checked first, so class loading and getMethod happen only
                        // on the first use of this key.
                        var method = ReflectionCache.methodCache.get(-1773083432)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(1995 - TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(), KeyEvent.normalizeMetaState(0) + 28) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            val seedValue = seedInt
            val bToS: Int = try {
                val args = arrayOf<Any?>(seedValue)
                var method = ReflectionCache.methodCache.get(-1180936822)
                if (method == null) {
                    val cls = ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() shr 16) + 884,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            Process.getGidForName("") + 43) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val nameOut = arrayOfNulls<Any>(1)
                    // The reflected method's name is built by decodeString rather than written as
                    // a literal.
                    decodeString(b, b1, b1.toShort(), nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1180936822, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (backward) {
                // bytes must not be null here; the !! throws a NullPointerException otherwise.
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                cursorB = (cursorA + 31) % 128
                while (cursor.index < cursor.length) {
                    // The parity of the shared counter decides which lookup formula fills the
                    // current slot.
                    val parity = cursorB + 43
                    cursorA = parity % 128
                    if (parity % 2 != 0) {
                        result[cursor.index] = (table!![bytes[(cursor.length - 0) / cursor.index] % offset].code shr bToS).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            // The same cursor is passed as both arguments. This loop never
                            // increments cursor.index itself, so it moves forward only through
                            // this reflected call.
                            args[1] = cursor
                            args[0] = cursor
                            var method = ReflectionCache.methodCache.get(1090187998)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(1582 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        (13367 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(b, b1, (b1 + 1).toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1090187998, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        continue
                    }
                    // This lookup reads bytes back to front (length - 1 - index), adds offset to
                    // the byte to index the table, and subtracts bToS from the char code.
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - bToS).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.methodCache.get(1090187998)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(1581 - TextUtils.lastIndexOf("", '0', 0),
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 13367).toChar(),
                                    -MotionEvent.axisFromString("")) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(b, b1, (b1 + 1).toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The finished chars become the output string in objArr[0].
                objArr[0] = String(result)
                return
            } else if (forward) {
                // The forward branch runs only when backward is false. forwardChars must then not
                // be null.
                cursor.length = forwardChars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                cursorA = (cursorB + 109) % 128
                while (cursor.index < cursor.length) {
                    // Reads forwardChars in reverse, subtracts offset from each char code to index
                    // the table, and subtracts bToS from the result.
                    result[cursor.index] = (table!![forwardChars[cursor.length - 1 - cursor.index].code - offset].code - bToS).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        // This shares cache key 1090187998 with the backward branch, so whichever
                        // branch runs first stores the method both branches use.
                        var method = ReflectionCache.methodCache.get(1090187998)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1582,
                                    (13367 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                    1 - View.combineMeasuredStates(0, 0)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(b, b1, (b1 + 1).toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                objArr[0] = String(result)
                return
            } else {
                // This branch runs only when both flags are false. Unlike the other branches, it
                // advances cursor.index itself.
                cursor.length = backwardChars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    if (cursor.index >= cursor.length) {
                        objArr[0] = String(result)
                        return
                    }
                    val parity = cursorB + 25
                    cursorA = parity % 128
                    if (parity % 2 != 0) {
                        result[cursor.index] = (table!![backwardChars[cursor.length / 1 + cursor.index] ushr offset].code shl bToS).toChar()
                        cursor.index = cursor.index shr 0
                    } else {
                        // Reads backwardChars in reverse, subtracts offset from each value to
                        // index the table, and subtracts bToS from the result.
                        result[cursor.index] = (table!![backwardChars[cursor.length - 1 - cursor.index] - offset].code - bToS).toChar()
                        cursor.index++
                    }
                }
            }
        }

        /**
         * Fills a byte array of length b2*3+1. The first byte is s+113, and each later byte is the
         * running value minus the next byte read from EMPTY_BYTES, starting at index b*3+4. The
         * bytes are returned as a String in objArr[0].
         */
        private fun decodeString(b: Byte, b2: Byte, s: Short, objArr: Array<Any?>) {
            val i = s + 113
            var i1 = b * 3 + 4
            val b3 = b2 * 3 + 1
            // This reference is non-null, so the null branch below is never taken.
            val bArr: ByteArray? = EMPTY_BYTES
            val bArr2 = ByteArray(b3)
            val i2 = b3 - 1
            run block@{
                var i4: Int
                var i5: Int
                var i6: Int
                if (bArr == null) {
                    i4 = i2
                    i5 = 0
                    i6 = i1
                } else {
                    val i7 = 0
                    bArr2[i7] = i.toByte()
                    i5 = i7 + 1
                    // With b2 equal to 0 the array has a single slot, so this early return fires
                    // before any source byte is read.
                    if (i7 == i2) {
                        return@block
                    }
                    i4 = bArr[i1].toInt()
                    i6 = i1
                    i1 = i
                }
                while (true) {
                    i6++
                    val i7 = i5
                    // Subtracts the next source byte from the running value; the store truncates
                    // it to a byte.
                    i1 += -i4
                    bArr2[i7] = i1.toByte()
                    i5 = i7 + 1
                    // Stops after writing index i2, the last slot of the array.
                    if (i7 == i2) {
                        break
                    }
                    i4 = bArr!![i6].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            objArr[0] = String(CharArray(bArr2.size) { (bArr2[it].toInt() and 0xff).toChar() })
        }
    }
}
