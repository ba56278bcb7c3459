/*
 * Provides a base fragment for live-stream screens that reaches the hosting LiveStreamActivity
 * through mContext and reads stream details from that activity's service, plus companion helpers
 * that decode strings. The instance members first check that mContext is a LiveStreamActivity, and
 * otherwise do nothing or return null or a blank LiveStreamInfo. The streamer and activity getters
 * each go through info, so every read asks the service again. In the companion, decodeString finds
 * helper methods by reflection and caches them in ClassResolver.methodCache. It uses decodeLiteral
 * to build their names before decoding character pairs against a table.
 */
package co.calvotro.clover.Live

import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Global

import java.lang.reflect.Method

import unnamed.CipherState
import unnamed.ClassResolver

/**
 * Open so that concrete live-stream fragments can extend it; it keeps no instance state of its own
 * and derives everything from mContext.
 */
open class LiveStreamBaseFragment : BasicFragment() {

    // Helper methods

    fun updateState(inBackground: Boolean = false) {
        // Does nothing when hosted elsewhere; otherwise the shared session timer is reset and
        // zeroed before, not after, the activity is told to update its live state.
        if (mContext is LiveStreamActivity) {
            SessionHelper.getTimer().reset()
            SessionHelper.getTimer().setValues(0L, 0L)
            (mContext as LiveStreamActivity).updateLiveState(inBackground)
        }
    }

    fun finishActivity() {
        if (mContext is LiveStreamActivity) {
            (mContext as LiveStreamActivity).finish()
        }
    }

    /**
     * Fetched from the Global singleton on every access rather than stored, so it always reflects
     * whatever helper Global holds at that moment.
     */
    val helper: LiveStreamHelper
        get() = Global.getInstance().getLiveStreamHelper()

    /**
     * Returns null both when the host is not a LiveStreamActivity and when that activity's
     * streamService is null.
     */
    fun getService(): LiveStreamServiceNew? {
        if (mContext is LiveStreamActivity) {
            return (mContext as LiveStreamActivity).streamService
        }

        return null
    }

    /**
     * Falls back to a new, blank LiveStreamInfo when there is no LiveStreamActivity or no service;
     * because of the !!, a service that returns null stream info throws NullPointerException here.
     */
    val info: LiveStreamInfo
        get() {
            if (mContext is LiveStreamActivity) {
                if ((mContext as LiveStreamActivity).streamService != null) {
                    return (mContext as LiveStreamActivity).streamService?.getStreamInfo()!!
                }
            }

            // A fresh instance is built on each fallback call, so changes made to it are not kept.
            return LiveStreamInfo()
        }

    /**
     * Like the getters below, this calls info again, so consecutive reads may see different
     * service states; without a service they read the blank fallback.
     */
    val streamName: String
        get() = info.getStreamer().getName()

    val userDisplayName: String
        get() = info.getStreamer().getDisplayName()

    val streamTitle: String
        get() = info.getStreamer().getTitle()

    val activityUser: ActivityUser?
        get() = info.getActivity().getUser()

    val targetActivityUser: ActivityUser?
        get() = info.getActivity().getTargetUser()

    companion object {
        // Exposed as a plain static field for Java callers; decodeLiteral reads it as its key for
        // every byte after the first.
        @JvmField
        val literalBytes = byteArrayOf()
        private val seedChar: Char = '\uaa82'
        // Table read by decodeString; when non-null it is remapped character by character before
        // any pair is looked up.
        private var charTable: CharArray? = charArrayOf()

        // Decodes an obfuscated string with a digraph substitution table; the result goes to context[0]
        @JvmStatic
        private fun decodeString(amount: Int, offset: Byte, input: CharArray, context: Array<Any?>) {
            // Shared scratch state for the pair loop: the index, the two input characters, and the
            // row and column fields read by the reflected methods and the branches below.
            val decoder = CipherState()
            var table = charTable

            if (table != null) {
                val size = table.size
                val permuted = CharArray(size)
                for (i in 0 until size) {
                    val source = table[i]
                    val mapped = try {
                        // The int-to-char method is resolved once and stored under this cache key;
                        // the alphaSize step below uses the same key, so whichever runs first
                        // fills the entry.
                        var transform = ClassResolver.methodCache.get(1380883970)
                        if (transform == null) {
                            val owner = ClassResolver.resolveClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1260,
                                (8617 - MotionEvent.axisFromString("")).toChar(),
                                1 - (android.os.Process.myTid() shr 22)
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeLiteral(seed.toInt(), seed.toInt() or 8, seed.toShort(), nameHolder)
                            // The method name comes from decodeLiteral, and the lookup requires a
                            // single primitive int parameter.
                            transform = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(1380883970, transform)
                        }
                        (transform as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the invoked method in
                        // InvocationTargetException, so the cause is rethrown when present;
                        // otherwise the lookup error itself propagates.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    permuted[i] = mapped
                }
                // Only the local copy is replaced; charTable keeps its original contents for the
                // next call.
                table = permuted
            }

            // Side length of the square table, taken as the code of the character that the same
            // mapped method returns for seedChar; row and column pairs are flattened as row *
            // alphaSize + column.
            val alphaSize = try {
                var transform = ClassResolver.methodCache.get(1380883970)
                if (transform == null) {
                    val floatValue = TypedValue.complexToFloat(0)
                    val owner = ClassResolver.resolveClass(
                        (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 1260,
                        (TextUtils.indexOf("", '0', 0) + 8619).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1
                    ) as Class<*>
                    val seed: Byte = 0
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeLiteral(seed.toInt(), seed.toInt() or 8, seed.toShort(), nameHolder)
                    transform = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(1380883970, transform)
                }
                ((transform as Method).invoke(null, seedChar.code) as Char).code
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            val result = CharArray(amount)
            val limit: Int

            // An odd length leaves one unpaired character at the end, which is only shifted by
            // offset; for example, amount 5 gives limit 4, pairs (0,1) and (2,3), and result[4] =
            // input[4] - offset.
            if (amount % 2 != 0) {
                limit = amount - 1
                result[limit] = (input[limit].code - offset).toChar()
            } else {
                limit = amount
            }

            // Characters are consumed two at a time, so a limit of 0 or 1 skips the loop and
            // leaves only the XOR pass.
            if (limit > 1) {
                decoder.index = 0
                while (decoder.index < limit) {
                    decoder.first = input[decoder.index]
                    decoder.symbol = input[decoder.index + 1]

                    // Two identical characters bypass the table, and each is shifted by offset.
                    if (decoder.first == decoder.symbol) {
                        result[decoder.index] = (decoder.first.code - offset).toChar()
                        result[decoder.index + 1] = (decoder.symbol.code - offset).toChar()
                    } else {
                        val column = try {
                            val args = arrayOf<Any?>(
                                decoder, decoder, alphaSize, decoder, decoder, alphaSize,
                                decoder, decoder, alphaSize, decoder, decoder, alphaSize, decoder
                            )
                            // Receives the shared decoder and alphaSize and returns a column that
                            // is compared with decoder.colB; its own cache key keeps it separate
                            // from the char mapper.
                            var locate = ClassResolver.methodCache.get(1756549893)
                            if (locate == null) {
                                val owner = ClassResolver.resolveClass(
                                    TextUtils.getOffsetBefore("", 0) + 1543,
                                    (ImageFormat.getBitsPerPixel(0) + 49389).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 39
                                ) as Class<*>
                                val seed: Byte = 0
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeLiteral(seed.toInt(), seed.toInt(), seed.toShort(), nameHolder)
                                locate = owner.getMethod(
                                    nameHolder[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ClassResolver.methodCache.put(1756549893, locate)
                            }
                            (locate as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }

                        // When the returned column equals colB, a second reflected method supplies
                        // the flat index of the first output character, while the second output
                        // uses colA and colB.
                        if (column == decoder.colB) {
                            val target = try {
                                val args = arrayOf<Any?>(
                                    decoder, decoder, alphaSize, alphaSize, decoder, decoder,
                                    alphaSize, alphaSize, decoder, alphaSize, decoder
                                )
                                var locate = ClassResolver.methodCache.get(1281391569)
                                if (locate == null) {
                                    val classId = View.getDefaultSize(0, 0) + 1543
                                    val classKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 49388).toChar()
                                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val owner = ClassResolver.resolveClass(
                                        classId, classKey,
                                        (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 38
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val next: Byte = (seed + 1).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    // With seed 0, next is 1 and next - 1 is 0, so this call
                                    // passes 0, 1 and delta 0.
                                    decodeLiteral(seed.toInt(), next.toInt(), (next - 1).toShort(), nameHolder)
                                    locate = owner.getMethod(
                                        nameHolder[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ClassResolver.methodCache.put(1281391569, locate)
                                }
                                (locate as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }

                            val prevIndex = decoder.colA * alphaSize + decoder.colB
                            result[decoder.index] = table!![target]
                            result[decoder.index + 1] = table[prevIndex]
                        } else if (decoder.rowA == decoder.colA) {
                            // Both fields step back one place with wrap-around; adding alphaSize
                            // first keeps the dividend non-negative, so alphaSize 9 and rowB 0
                            // give (0 + 8) % 9 = 8.
                            decoder.rowB = (decoder.rowB + alphaSize - 1) % alphaSize
                            decoder.colB = (decoder.colB + alphaSize - 1) % alphaSize

                            val nextIndex = decoder.rowA * alphaSize + decoder.rowB
                            val prevIndex = decoder.colA * alphaSize + decoder.colB
                            result[decoder.index] = table!![nextIndex]
                            result[decoder.index + 1] = table[prevIndex]
                        } else {
                            // Otherwise the fields cross: the first output takes rowA with colB
                            // and the second takes colA with rowB; for example, alphaSize 5, rowA
                            // 1 and colB 3 give index 8.
                            val nextIndex = decoder.rowA * alphaSize + decoder.colB
                            val prevIndex = decoder.colA * alphaSize + decoder.rowB
                            result[decoder.index] = table!![nextIndex]
                            result[decoder.index + 1] = table[prevIndex]
                        }
                    }

                    decoder.index += 2
                }
            }

            // The XOR reaches every position, including the odd tail and identical pairs; applying
            // the same constant twice restores a character.
            for (i in 0 until amount) {
                result[i] = (result[i].code xor 13722).toChar()
            }

            // The result goes back through slot 0 of the caller's array rather than as a return
            // value.
            context[0] = String(result)
        }

        // Builds a string whose first byte is 73 - flags; each further byte subtracts the key byte
        // at keyIndex, which starts at length * 3 + 4, and each byte becomes one char.
        @JvmStatic
        private fun decodeLiteral(length: Int, flags: Int, delta: Short, context: Array<Any?>) {
            // Only delta 0 or below gives a positive size: 0 gives one byte and -1 gives four;
            // every call in decodeString passes delta 0, so there a single byte is written.
            val size = 1 - delta * 3
            val key = literalBytes
            var value = 73 - flags
            var keyIndex = length * 3 + 4
            val bytes = ByteArray(size)
            val last = size - 1
            var pos = 0

            if (key == null) {
                value = keyIndex++ - value
            }

            while (true) {
                bytes[pos] = value.toByte()
                // The end check runs before the key is read, so a one-byte result returns without
                // touching literalBytes, while size 4 reads three key bytes.
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte
                    context[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                pos++
                val step = key[keyIndex]
                keyIndex++
                value += -step
            }
        }
    }
}
