/*
 * Opens a report screen for a user when the report confirmation dialog is accepted. onClick fills
 * a Bundle whose keys, one fixed value and the fragment tag all come from decode, adds the user's
 * display name, then adds a ReportMenuFragment to the host activity's home_container and dismisses
 * the dialog. decode rebuilds each string from a character table, an index source and a key, and
 * fetches its helper methods by reflection, caching them in ReflectionCache and building their
 * names with methodName. When the report fragment runs its lambda, notifyCallback hands the
 * ModsMenuFragment's selected user to that fragment's callback.
 */
package co.calvotro.clover.More.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import co.calvotro.clover.DataModel.BaseUser
import co.calvotro.clover.Fragments.ReportMenuFragment
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.R

import java.lang.reflect.Method

import unnamed.DecodeCursor
import unnamed.ReflectionCache

/**
 * user may be null here, but onClick needs it to be non-null. fragment supplies the host context,
 * the callback and the selected user.
 */
class ReportConfirmClickListener(private val user: ActivityUser?, private val fragment: ModsMenuFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, id: Int) {
        val bundle = Bundle()
        val firstKeyOut = arrayOfNulls<Any>(1)
        // Each decode call takes an offset made of a platform call plus a constant and puts the
        // rebuilt string into the one-element out array, which is then read back with a cast.
        decode(null, null, byteArrayOf(), MotionEvent.axisFromString("") + 128, firstKeyOut)
        // intern returns the JVM's canonical instance of the string, so equal keys share one
        // object.
        val firstKey = (firstKeyOut[0] as String).intern()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstValueOut = arrayOfNulls<Any>(1)
        // The offset is 127 minus the sign of degrees, so it is 126, 127 or 128.
        decode(
            null, null, byteArrayOf(),
            127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
            firstValueOut
        )
        bundle.putString(firstKey, (firstValueOut[0] as String).intern())
        // A null user throws NullPointerException here, before any fragment is created, and the
        // dialog is then left open.
        val reportedUser = user!!
        val secondKeyOut = arrayOfNulls<Any>(1)
        // For thread ids below 4194304 the shift gives 0 and the offset is 127.
        decode(null, null, byteArrayOf(), 127 - (Process.myTid() shr 22), secondKeyOut)
        bundle.putString((secondKeyOut[0] as String).intern(), reportedUser.getDisplayName())

        // The lambda runs only when ReportMenuFragment invokes it, and it reports back to the
        // constructor's fragment.
        val reportFrag: Fragment = ReportMenuFragment({
            notifyCallback(fragment)
        })
        // Arguments are attached before the transaction commits, so the report fragment can read
        // them when it is created.
        reportFrag.setArguments(bundle)

        try {
            // A null host context or a host that is not an AppCompatActivity throws here. The
            // catch below swallows it, so the report screen is not shown but the dialog is still
            // dismissed.
            val context: Context = ModsMenuFragment.getHostContext(fragment)!!
            val transaction: FragmentTransaction = (context as AppCompatActivity).supportFragmentManager
                .beginTransaction()
            val tagOut = arrayOfNulls<Any>(1)
            // Color.alpha takes the top eight bits of the color, which are 0 for 0, so the offset
            // is 127.
            decode(null, null, byteArrayOf(), Color.alpha(0) + 127, tagOut)
            // add places the report fragment in home_container without removing what is already
            // there. commit schedules the change rather than running it at once.
            transaction.add(R.id.home_container, reportFrag, (tagOut[0] as String).intern()).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // dismiss runs whether or not the transaction succeeded, and the safe call skips it when
        // no dialog was passed.
        dialog?.dismiss()
    }

    private fun notifyCallback(fragment: ModsMenuFragment) {
        val cb: BaseParamCallback<Int>? = ModsMenuFragment.getCallback(fragment)
        // With no callback registered nothing is reported. Otherwise the selected user's Int is
        // passed to onResult.
        if (cb != null) cb.onResult(ModsMenuFragment.getSelectedUser(fragment))
    }

    companion object {
        @JvmField
        val nameBytes = byteArrayOf()

        @JvmField
        val nameSeed = 17

        private val useBytes = true
        private val useChars = true
        /**
         * Characters in this table are indexed by decode. When the table is non-null, each entry
         * is first remapped through a reflective call.
         */
        private val table: CharArray? = charArrayOf()
        /**
         * decode passes key to a reflective method, and the Int that comes back is subtracted from
         * every looked-up character.
         */
        private val key = 434479366

        // Decodes an obfuscated string from the lookup table into out[0].
        private fun decode(ints: IntArray?, chars: CharArray?, bytes: ByteArray?, offset: Int, out: Array<Any?>) {
            // The cursor holds length and position and is shared with the reflective step method
            // that moves position forward.
            val cursor = DecodeCursor()
            var activeTable = table
            if (activeTable != null) {
                val length = activeTable.size
                val converted = CharArray(length)
                for (index in 0 until length) {
                    val convertedChar = try {
                        val args = arrayOf<Any?>(activeTable[index].code)
                        // The Method is cached under a fixed Int key, so the class load and lookup
                        // happen only while the cache has no entry for that key.
                        var method = ReflectionCache.methods.get(-1773083432)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                1995 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                28 - View.MeasureSpec.getMode(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps the InvocationTargetException thrown by Method.invoke so
                        // the caller sees the real failure. When there is no cause, the original
                        // exception is rethrown.
                        throw e.cause ?: e
                    }
                    converted[index] = convertedChar
                }
                activeTable = converted
            }
            val keyValue = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methods.get(-1180936822)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        Gravity.getAbsoluteGravity(0, 0) + 884,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        View.getDefaultSize(0, 0) + 42
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val nameOut = arrayOfNulls<Any>(1)
                    // With first, second and count all 0, methodName writes a single byte and
                    // returns without reading nameBytes.
                    methodName(first.toShort(), second.toShort(), second, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1180936822, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Source bytes are read in reverse, so for a length of 3, position 0 reads
                    // bytes[2]. Adding an offset of 128 moves signed bytes from -128..127 into
                    // indices 0..255.
                    decoded[cursor.position] =
                        (activeTable!![bytes[cursor.length - 1 - cursor.position] + offset].code - keyValue).toChar()
                    // The reflective call advances cursor.position.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        // The same cursor is passed as both arguments of the step method.
                        args[0] = cursor
                        var method = ReflectionCache.methods.get(1090187998)
                        if (method == null) {
                            val first = 1581 - TextUtils.indexOf("", '0')
                            val second = (13367 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                first, second,
                                -(if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            ) as Class<*>
                            val nameFirst = (nameSeed and 7).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(nameFirst.toShort(), nameSecond.toShort(), nameSecond, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The string is built from the filled char array, and the method returns before
                // the other branches.
                out[0] = String(decoded)
                return
            }
            if (useChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (activeTable!![chars[cursor.length - 1 - cursor.position].code - offset].code - keyValue).toChar()
                    // The reflective call advances cursor.position.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.methods.get(1090187998)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                1582 - View.MeasureSpec.getMode(0),
                                (View.MeasureSpec.getMode(0) + 13367).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1
                            ) as Class<*>
                            val nameFirst = (nameSeed and 7).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(nameFirst.toShort(), nameSecond.toShort(), nameSecond, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1090187998, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                if (cursor.position >= cursor.length) {
                    out[0] = String(decoded)
                    return
                }
                decoded[cursor.position] =
                    (activeTable!![ints[cursor.length - 1 - cursor.position] - offset].code - keyValue).toChar()
                cursor.position++
            }
        }

        // Builds a reflective method name from nameBytes into out[0].
        private fun methodName(first: Short, second: Short, count: Byte, out: Array<Any?>) {
            // count 1 gives a length of 3. The name is then first+113, followed by that value plus
            // nameBytes[second*2+4], and then that total plus the next byte. Each sum is truncated
            // to a byte.
            val length = count * 2 + 1
            val source = nameBytes
            var sourceIndex = second * 2 + 4
            var value = first + 113
            val result = ByteArray(length)
            var written = 0
            if (source == null) {
                value = sourceIndex + length
                sourceIndex++
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // Each byte maps to the char with the same low byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Indices run upward from second*2+4, so nameBytes must hold at least count*2
                // bytes from that point or an ArrayIndexOutOfBoundsException is thrown.
                value += source[sourceIndex]
                sourceIndex++
                written = next
            }
        }
    }
}
