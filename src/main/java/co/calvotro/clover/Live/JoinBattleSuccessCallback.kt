/*
 * Handles the outcome of a join call for a battle invitation. On success it checks whether the
 * service's battle session is still active. If it is, the service marks the battle joined and sets
 * state 0, then the stored result goes to the API callback. If it is not, the invitation is
 * cleared, the session is reset, the matching invitation is dropped and failure code 100000 is
 * reported. On failure, error code 3 lets the first invitation of battle type 4 become the
 * opponent and count as success; every other outcome does the same cleanup and reports code 3. The
 * companion builds the failure message with helper methods that are resolved by reflection and
 * cached by numeric id.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamInvitation

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

import java.lang.reflect.Method

import org.json.JSONObject

import unnamed.CipherState
import unnamed.ReflectionCache

class JoinBattleSuccessCallback internal constructor(
    internal val service: LiveStreamServiceNew,
    internal val callback: ApiResponseCallback<JSONObject>,
    internal val result: JSONObject,
    internal val invitation: LiveStreamInvitation
) : ResultCallback<Void?> {

    override fun onSuccess(p0: Void?) {
        // The session can end while the join is pending, so an inactive session turns this success
        // into a failure.
        if (!service.battleSession().isActive()) {
            invitation.setType(0)
            service.battleSession().reset()
            // Only the first invitation with a matching user id is removed. The break is required:
            // n was read before removeAt shifts later items down, so carrying on could index past
            // the end.
            var x = 0
            val n = service.invitations().size
            while (x < n) {
                if (service.invitations()[x].getUserId() == invitation.getUserId()) {
                    service.invitations().removeAt(x)
                    break
                }
                x++
            }
            callback.onFailure(
                null,
                100000,
                decryptString(intArrayOf(), 54).intern()
            )
            return
        } else {
            // The service is marked joined and set to state 0 before the callback runs, so code
            // reached from onSuccess sees the updated service.
            service.onBattleJoined()
            service.setState(0)
            callback.onSuccess(result)
        }
    }

    override fun onFailure(p0: ErrorInfo?) {
        var x = 0
        var isUserNotFound: Boolean
        // Only error code 3 can still end in success; a null error always takes the cleanup path
        // below.
        isUserNotFound = if (p0 != null && p0.errorCode == 3) {
            true
        } else {
            false
        }
        if (isUserNotFound) {
            val n = service.invitations().size
            while (x < n) {
                // Only the first invitation with battle type 4 is used. Its user becomes the
                // opponent and the original result is reported as success.
                if (service.invitations()[x].getBattleType() == 4) {
                    service.setOpponent(service.invitations()[x].getUserId())
                    service.onBattleJoined()
                    service.setState(0)
                    callback.onSuccess(result)
                    return
                }
                x++
            }
        }
        // Reached when the error is null, its code is not 3, or no type-4 invitation exists. This
        // is the same cleanup as the inactive-session path.
        invitation.setType(0)
        service.battleSession().reset()
        x = 0
        val n = service.invitations().size
        while (x < n) {
            if (service.invitations()[x].getUserId() == invitation.getUserId()) {
                service.invitations().removeAt(x)
                break
            }
            x++
        }
        // Unlike the inactive-session failure, this passes the result object and an empty message
        // with code 3.
        callback.onFailure(
            result,
            3,
            ""
        )
    }

    companion object {
        // Key material for the string decoder, mapped through a helper method before use
        private val KEY = intArrayOf()
        // Encoded bytes from which the helper method names are built
        private val NAME_DATA = byteArrayOf()

        // Looks up a helper method once, caches it by id and invokes it statically,
        // rethrowing the underlying cause of any failure
        private fun invokeCached(id: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // The cache lives in ReflectionCache and is keyed only by id, so each id must
                // always stand for the same method. The lookup lambda runs only when the id is not
                // yet cached.
                var method = ReflectionCache.cache.get(id)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.cache.put(id, method)
                }
                // The null receiver means the resolved method has to be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Returns a new array the same length as KEY; each entry is passed through the helper
         * cached under id 343352785.
         */
        private fun decodeKey(): IntArray {
            val source = KEY
            val decoded = IntArray(source.size)
            for (i in source.indices) {
                decoded[i] = invokeCached(343352785, {
                    (ReflectionCache.resolveClass(1634, 60460.toChar(), 64) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType)
                }, source[i]) as Int
            }
            return decoded
        }

        // Decodes an encrypted string: every two ints form one block that runs
        // through 16 Feistel rounds keyed by the decoded key
        private fun decryptString(data: IntArray, length: Int): String {
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // decodeKey is called twice, once to size the key array and once to fill it.
            val keyLength = decodeKey().size
            val key = IntArray(keyLength)
            System.arraycopy(decodeKey(), 0, key, 0, keyLength)
            state.index = 0
            // Each pass reads data[state.index] and data[state.index + 1], so one block takes two
            // ints.
            while (state.index < data.size) {
                // Each int is split into a high and a low 16-bit char and then rejoined into one
                // half. For example, 0x00410042 gives the chars 0x0041 and 0x0042, and left
                // becomes 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKey(key)
                // Each of the 16 rounds XORs left with key[round] and passes it through
                // roundFunction. The helper then combines that value with the state to give the
                // new right half, while the old right becomes left. Key entries 16 and 17 are used
                // after the loop, so the key needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = invokeCached(172641193, {
                        val seed = NAME_DATA[1]
                        (ReflectionCache.resolveClass(632, 3788.toChar(), 44) as Class<*>).getMethod(
                            methodName((-seed).toByte().toInt(), seed.toInt(), (seed + 1).toByte().toShort()),
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // The last round's swap is undone, then both halves are XORed with key[16] and
                // key[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(key)
                // Output is written from index * 2, so a block at index i fills chars 2i through
                // 2i + 3.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Moves the state on to the next block
                invokeCached(-1149249803, {
                    val seed = NAME_DATA[1]
                    (ReflectionCache.resolveClass(1346, 52502.toChar(), 43) as Class<*>).getMethod(
                        methodName((seed + 1).toByte().toInt(), seed.toInt(), (seed + 1).toByte().toShort()),
                        Any::class.java, Any::class.java
                    )
                }, state, state)
            }
            // Only the first length chars are kept, which trims any padding in the last block.
            return String(output, 0, length)
        }

        // Builds a helper method name from the encoded name bytes
        private fun methodName(start: Int, offset: Int, size: Short): String {
            // Produces size * 2 + 1 bytes. The first byte is 106 - 3 * start, and each later byte
            // adds the next NAME_DATA value, starting at offset + 5. For example, with start 2 and
            // size 1 the bytes are 100, then 100 + NAME_DATA[offset + 5], then that plus
            // NAME_DATA[offset + 6].
            val data = NAME_DATA
            val length = size * 2 + 1
            var index = offset + 4
            var value = 106 - start * 3
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                position++
                if (position == length) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly length chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data[index]
            }
        }
    }
}
