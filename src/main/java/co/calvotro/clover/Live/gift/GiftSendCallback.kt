/*
 * Handles the server reply after a gift is sent from the battle gift fragment. The reply's key
 * names are kept as encoded int arrays, which decryptString turns into strings. It does this with
 * a sixteen-round block transform whose keys come from cipherKey and whose step functions are
 * found by reflection and cached in ReflectionLoader.methodCache. decodeMethodName builds the
 * names of those reflected methods. onSuccess uses the decoded keys to copy a count into
 * fragment.info and a balance into the session user, then forwards the gift to the live service
 * and, for non-local sends, to the fragment's gift callback.
 */
package co.calvotro.clover.Live.gift

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.ModelClasses.SessionUser
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.CipherBlock
import unnamed.ReflectionLoader

/**
 * When gift is null nothing goes to the service; local decides whether the fragment's gift
 * callback is skipped.
 */
class GiftSendCallback(
    private val fragment: LiveStreamBattleGiftFragment,
    private val gift: LiveStreamGift?,
    private val local: Boolean
) : ApiResponseCallback<JSONObject> {
    /**
     * A null reply returns before any state changes, so neither the service send nor the callback
     * runs.
     */
    override fun onSuccess(`object`: JSONObject?) {
        if (`object` == null) return
        // convertQuartSecToDecDegrees(0) yields 0.0, so the sign expression is 0 and the decoded
        // length is 6.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Single-element arrays serve as out parameters; decryptString stores its result in slot
        // 0.
        val outerKey = arrayOfNulls<Any>(1)
        decryptString(
            intArrayOf(-1399440653, -1347456972, 928739247, 1176081246),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
            outerKey
        )
        // The nested object is read only when the decoded key is present and not JSON null; isNull
        // treats a missing key as null.
        if (!`object`.isNull((outerKey[0] as String).intern())) {
            val outerKeyToRead = arrayOfNulls<Any>(1)
            // The same encoded key is decoded again instead of reusing outerKey; for thread ids
            // below 2^22 the shift gives 0, so the length is again 6.
            decryptString(
                intArrayOf(-1399440653, -1347456972, 928739247, 1176081246),
                6 - (android.os.Process.myTid() shr 22),
                outerKeyToRead
            )
            val payload = `object`.optJSONObject((outerKeyToRead[0] as String).intern())
            if (payload != null) {
                val infoKey = arrayOfNulls<Any>(1)
                // getAbsoluteGravity(0, 0) returns 0, giving a length of 5.
                decryptString(intArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 5, infoKey)
                if (!payload.isNull((infoKey[0] as String).intern())) {
                    val info: LiveStreamInfo = fragment.info
                    val infoKeyToRead = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), ImageFormat.getBitsPerPixel(0) + 6, infoKeyToRead)
                    // toSafeInt converts whatever raw value is stored there, and the result is
                    // widened to Long for info.count.
                    info.count = Utilities.toSafeInt(payload.opt((infoKeyToRead[0] as String).intern())).toLong()
                }
                val userKey = arrayOfNulls<Any>(1)
                // Color.blue(0) is 0, so the length is 3; the same two ints are decoded again
                // below to read the balance.
                decryptString(intArrayOf(399710356, -643148410), Color.blue(0) + 3, userKey)
                if (!payload.isNull((userKey[0] as String).intern())) {
                    val user: SessionUser = SessionHelper.currentUser()
                    val userKeyToRead = arrayOfNulls<Any>(1)
                    decryptString(
                        intArrayOf(399710356, -643148410),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                        userKeyToRead
                    )
                    user.setBalance(Utilities.toSafeInt(payload.opt((userKeyToRead[0] as String).intern())))
                }
            }
        }
        // The gift is forwarded for any non-null reply, even one without the payload; a null
        // service skips the send.
        val service: LiveStreamServiceNew? = fragment.getService()
        if (gift != null) service?.sendGift(gift, LiveStreamBattleGiftFragment.bindingOf(fragment))
        // The gift callback runs only for non-local sends, and it may receive a null gift.
        if (!local) {
            val callback: BaseParamCallback<LiveStreamGift>? = LiveStreamBattleGiftFragment.giftCallbackOf(fragment)
            callback?.onCallback(gift)
        }
    }

    /**
     * Errors are ignored: no count or balance is updated and the gift is not forwarded.
     */
    override fun onError(`object`: JSONObject?, i: Int, str: String?) {
    }

    companion object {
        @JvmField
        val METHOD_NAME_DATA = byteArrayOf()

        /**
         * Only the low bit of this value is used when building the round-function name.
         */
        const val METHOD_NAME_SEED = 95

        /**
         * Source of the round keys; each element is passed through a reflected int-to-int method
         * before use, and a null value skips that step.
         */
        private var cipherKey: IntArray? = intArrayOf()

        // Decodes an encoded string constant into out[0].
        private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
            // CipherBlock carries the block index and the left and right halves, and it is handed
            // to the reflected round and step methods.
            val state = CipherBlock()
            val block = CharArray(4)
            // Each input Int yields two chars, so chars has twice as many slots as data; length
            // trims it at the end.
            val chars = CharArray(data.size * 2)
            var keys = cipherKey
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    val value = try {
                        // Each reflected method is looked up once under a fixed int id and then
                        // served from methodCache, so later calls skip loadClass and getMethod.
                        var method = ReflectionLoader.methodCache.get(343352785)
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1634,
                                (60460 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                Color.green(0) + 64
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache.put(343352785, method)
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // rethrowing the cause surfaces the original error.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                keys = transformed
            }
            // keyCount comes from the first transformed array, while roundKeys is filled from a
            // second transformation of cipherKey.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var copied = cipherKey
            if (copied != null) {
                val transformed = IntArray(copied.size)
                for (index in copied.indices) {
                    val value = try {
                        var method = ReflectionLoader.methodCache.get(343352785)
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                1634 - TextUtils.getOffsetAfter("", 0),
                                (View.resolveSize(0, 0) + 60460).toChar(),
                                64 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache.put(343352785, method)
                        }
                        (method as Method).invoke(null, copied[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                copied = transformed
            }
            System.arraycopy(copied, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each pass takes data[index] and data[index + 1] as one 64-bit block; the reflected
            // call at the end of the pass receives state, which holds the index this loop tests.
            while (state.index < data.size) {
                // Each Int splits into its high and low 16 bits, for example 0x12345678 into
                // 0x1234 and 0x5678, and the next lines rebuild the two Ints from these chars.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // prepareKeys is applied to the same roundKeys array both before and after each
                // block.
                CipherBlock.prepareKeys(roundKeys)
                // Each round XORs left with roundKeys[round], mixes it, and passes it with state
                // to the reflected round function; right then moves into left and the result
                // becomes the new right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherBlock.mix(state.left)
                    val result = try {
                        var method = ReflectionLoader.methodCache.get(172641193)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionLoader.loadClass(
                                632 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (TextUtils.getOffsetBefore("", 0) + 3788).toChar(),
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 45
                            ) as Class<*>
                            // METHOD_NAME_SEED is odd, so seed is 1 and offset is 0, which makes
                            // decodeMethodName produce a single-char name.
                            val seed = (METHOD_NAME_SEED and 1).toByte()
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, offset.toShort(), offset.toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionLoader.methodCache.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // After the sixteenth round the halves swap back and are XORed with roundKeys[16]
                // and roundKeys[17], so the rounds read key indexes 0 through 17.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the upper half unsigned when the halves are split back into chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlock.prepareKeys(roundKeys)
                // The output slot is index * 2 because each input Int produces two chars.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionLoader.methodCache.get(-1149249803)
                    if (method == null) {
                        val owner = ReflectionLoader.loadClass(
                            1394 - AndroidCharacter.getMirror('0').code,
                            (52502 - View.getDefaultSize(0, 0)).toChar(),
                            43 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // A zero seed, size and position also yield a one-char name for this
                        // per-block step method.
                        decodeMethodName(seed, seed.toShort(), seed.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops the leftover chars of the last
            // block.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflected method name from METHOD_NAME_DATA into out[0].
        private fun decodeMethodName(b: Byte, s: Short, i: Int, out: Array<Any?>) {
            val data: ByteArray? = METHOD_NAME_DATA
            var pos = i * 3 + 4
            val size = s * 3 + 1
            var value = 106 - b * 3
            val bytes = ByteArray(size)
            var count = 0
            // With null data the starting value grows by size and the read position moves one
            // place ahead.
            if (data == null) {
                value += size
                pos++
            }
            while (true) {
                // The byte is written before the size test, so a size of 1 returns after one byte
                // without reading data.
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char
                    // whose high byte is zero.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += data!![pos]
                pos++
                count = next
            }
        }
    }
}
