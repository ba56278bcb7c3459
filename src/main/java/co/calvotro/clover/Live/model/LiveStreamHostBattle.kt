/*
 * Parses a JSON object into two lists, battle types and opponents, and then sets a phase on
 * opponents that match pending invitations. parseJson clears both lists first, keeps only battle
 * types with a positive type and a non-blank name, and keeps only opponents whose own parse leaves
 * them valid. applyInvitations works only on opponents already in the list, so it has an effect
 * only after parseJson has filled it. Every JSON key is produced by a private companion helper
 * that builds strings from an input array, a character table, a key and methods looked up by
 * reflection and cached in ReflectionCache.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.DataModel.BaseDataObject
import org.json.JSONObject
import unnamed.DecodeCursor
import unnamed.ReflectionCache
import java.lang.reflect.Method

class LiveStreamHostBattle : BaseDataObject() {
    /**
     * The public opponents getter returns this same list typed as read-only, so a later parseJson
     * call also changes what earlier callers hold.
     */
    private val opponentList: MutableList<LiveStreamHostOpponent> = ArrayList()
    val opponents: List<LiveStreamHostOpponent>
        get() = opponentList
    private val battleTypeList: MutableList<BattleType> = ArrayList()
    val battleTypes: List<BattleType>
        get() = battleTypeList

    /**
     * The clears run before the null and empty check, so a null or empty object leaves both lists
     * empty rather than keeping old entries.
     */
    fun parseJson(json: JSONObject?) {
        opponentList.clear()
        battleTypeList.clear()
        if (json != null && json.length() > 0) {
            val battleTypeArray = json.optJSONArray(decode(byteArrayOf(), null, null,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127).intern())
            if (battleTypeArray != null) {
                for (i in 0 until battleTypeArray.length()) {
                    val battleTypeObj = battleTypeArray.optJSONObject(i)
                    if (battleTypeObj != null) {
                        // A null type field yields 0, which the type > 0 check below rejects, so
                        // such an entry is never added.
                        val type =
                            if (battleTypeObj.isNull(decode(byteArrayOf(-121, -122), null, null,
                                    127 - ExpandableListView.getPackedPositionGroup(0L)).intern())
                            ) 0 else toIntFromObject(
                                battleTypeObj.opt(decode(byteArrayOf(-121, -122), null, null,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 127).intern()))
                        var name = ""
                        // The comparison on threadTime gives -1, 0 or 1, and that result shifts
                        // the offset passed to decode for the name key.
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        if (!battleTypeObj.isNull(decode(byteArrayOf(), null, null,
                                128 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).intern())) {
                            name =
                                battleTypeObj.optString(
                                    decode(byteArrayOf(), null, null,
                                        126 - ExpandableListView.getPackedPositionChild(0L)).intern())
                        }
                        // Example: type 2 with name "  " is skipped because trimming leaves it
                        // empty, while type 3 with a non-blank name is added with state 0.
                        if (type > 0 && !name.trim().isEmpty()) {
                            battleTypeList.add(BattleType(type, name))
                        }
                    }
                }
            }
            val opponentArray = json.optJSONArray(decode(byteArrayOf(), null, null,
                127 - KeyEvent.normalizeMetaState(0)).intern())
            if (opponentArray != null) {
                for (i in 0 until opponentArray.length()) {
                    // A fresh opponent is built for each index, and its isValid result alone
                    // decides whether it is kept.
                    val objOpponent: LiveStreamHostOpponent = LiveStreamHostOpponent()
                    objOpponent.parseJson(opponentArray.optJSONObject(i))
                    if (objOpponent.isValid) {
                        opponentList.add(objOpponent)
                    }
                }
            }
        }
    }

    /**
     * For each invitation, opponents are scanned in order for a matching user id. Battle type 1 or
     * 2 sets that phase on the first match and ends the scan. Any other type changes nothing and
     * lets the scan go on to later opponents with the same id. The cost is invitations times
     * opponents.
     */
    fun applyInvitations(invitations: List<LiveStreamInvitation>) {
        for (i in invitations.indices) {
            for (j in opponentList.indices) {
                if (invitations[i].getUserId() == opponentList[j].user.userId()) {
                    if (invitations[i].getBattleType() == 1) {
                        opponentList[j].setPhase(1)
                        break
                    } else if (invitations[i].getBattleType() == 2) {
                        opponentList[j].setPhase(2)
                        break
                    }
                }
            }
        }
    }

    /**
     * Being inner, each BattleType keeps a reference to its enclosing battle, and state starts at
     * 0 and is the only mutable field.
     */
    inner class BattleType(val type: Int, val name: String, var state: Int = 0)

    companion object {
        @JvmField
        val NAME_BYTES = byteArrayOf()
        const val NAME_KEY = 190
        /**
         * These flags choose the input decode reads: bytes when useByteInput is set, else chars
         * when useCharInput is set, else ints.
         */
        private var useByteInput = true
        private var useCharInput = true
        private var charTable: CharArray? = charArrayOf()
        private var decodeKey = 434479506

        // Decodes an obfuscated string constant with the help of reflectively resolved methods.
        private fun decode(bytes: ByteArray, ints: IntArray?, chars: CharArray?, offset: Int): String {
            // The cursor carries the length and the current index, and it is handed to a
            // reflective helper inside the loops below.
            val cursor = DecodeCursor()
            var table = charTable
            // When charTable is set, each character goes through a reflective int-to-char method,
            // and the mapped copy replaces table only inside this call while charTable itself
            // stays unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (k in 0 until length) {
                    val mappedChar = try {
                        // The Method is cached under a fixed key, so the class load and lookup run
                        // only on the first call.
                        var method = ReflectionCache.methodCache[-1773083432]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionCache.loadClass(
                                1996 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                28 - Color.alpha(0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1773083432] = method
                        }
                        (method as Method).invoke(null, table[k].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown when present to surface the original exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[k] = mappedChar
                }
                table = mapped
            }
            // decodeKey is not used directly; a reflective method turns it into keyValue, which is
            // subtracted from every table character below.
            val key = decodeKey
            val keyValue = try {
                var method = ReflectionCache.methodCache[-1180936822]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val helperClass = ReflectionCache.loadClass(
                        883 - TextUtils.indexOf("", '0'),
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                        View.resolveSize(0, 0) + 42) as Class<*>
                    method = helperClass.getMethod(buildMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1180936822] = method
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (useByteInput) {
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // Input is read in reverse: output position i takes bytes[length - 1 - i], adds
                // offset to form a table index, and subtracts keyValue. Example: with two bytes,
                // result[0] comes from bytes[1] and result[1] from bytes[0].
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    // The loop body never increments cursor.index; the reflective call, which
                    // receives the cursor twice, is the only step here that can change it.
                    try {
                        var method = ReflectionCache.methodCache[1090187998]
                        if (method == null) {
                            val slopClass = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1582
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val helperClass = ReflectionCache.loadClass(
                                slopClass,
                                (13367 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1) as Class<*>
                            method = helperClass.getMethod(buildMethodName(1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[1090187998] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                return String(result)
            }
            // The char path subtracts offset from each char code instead of adding it, and chars!!
            // throws when chars is null.
            if (useCharInput) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = ReflectionCache.methodCache[1090187998]
                        if (method == null) {
                            val classId = 1582 - KeyEvent.normalizeMetaState(0)
                            val classChar = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 13367).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val helperClass = ReflectionCache.loadClass(
                                classId,
                                classChar,
                                1 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                            method = helperClass.getMethod(buildMethodName(1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[1090187998] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                return String(result)
            }
            // The int path is the fallback and increments the index itself with no reflective
            // step, and ints!! throws when ints is null.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                cursor.index++
            }
            return String(result)
        }

        // Builds a reflective method name from NAME_BYTES; each byte maps to one character.
        private fun buildMethodName(start: Int, shift: Short, size: Byte): String {
            val table = NAME_BYTES
            val length = size * 4 + 1
            var value = start + 113
            var position = 4 - shift * 4
            val out = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits, so the running sum wraps instead of
                // overflowing the byte.
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // sign-extended value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += table[position]
                position++
            }
        }
    }
}
