/*
 * Continues starting the live stream after an RTM result arrives. On success it moves the app to
 * phase three, creates an RTM client on the service and joins the service's current channel, with
 * LiveStreamJoinResultCallback handling the outcome. On failure it sets phase one, then either
 * joins anyway or builds an error message and passes it to the service's reportError and callback.
 * The parts of that message come from decodeString in the companion. decodeString resolves helper
 * methods by reflection on first use, caches them in ReflectionCache under fixed integer keys, and
 * reads static state shared across all calls.
 */
package co.calvotro.clover.Live

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Utilities.CloverApp

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

import java.lang.reflect.Method

import kotlin.math.sign

import unnamed.CipherState
import unnamed.ReflectionCache

/**
 * Callback that goes on to join the live stream channel
 *
 * @param service Instance of LiveStreamServiceNew
 */
class LiveStreamChannelCallback(private val service: LiveStreamServiceNew) : ResultCallback<Void> {

    /**
     * Succeeded, attempting to join
     */
    override fun onSuccess(unused: Void?) {
        connectChannel()
    }

    /**
     * Join channel
     */
    private fun connectChannel() {
        // Phase three is set before the client is created, so it is already in place if the join
        // that follows fails.
        CloverApp.getInstance().setPhaseThree()
        service.rtmClient = service.client().createRtmClient()
        // The join runs only when currentChannel() returns a channel; on null nothing is joined
        // and no callback is invoked, so the flow stops here.
        service.currentChannel()?.join(LiveStreamJoinResultCallback(service))

    }

    /**
     * Failed; reports the error unless joining goes ahead anyway
     *
     * @param errorInfo info on the error
     */
    override fun onFailure(errorInfo: ErrorInfo?) {
        // Phase one is set even when errorInfo is null, and then nothing else happens; on the
        // retry path connectChannel replaces it with phase three.
        CloverApp.getInstance().setPhaseOne()
        errorInfo?.apply {
            service.apply {
                // error code 8 still joins the channel
                if (errorCode == 8) connectChannel()
                else {
                    // Single-slot array used as an out-parameter, because decodeString writes its
                    // result into index 0.
                    val textStart = arrayOfNulls<Any>(1)
                    decodeString(
                        3 - TextUtils.indexOf("", '0'),
                        (TextUtils.getOffsetBefore("", 0) + 115).toByte(),
                        charArrayOf(),
                        textStart
                    )
                    val textMiddle = arrayOfNulls<Any>(1)
                    decodeString(
                        1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (87 - MotionEvent.axisFromString("")).toByte(),
                        charArrayOf('\u363e'),
                        textMiddle
                    )
                    // The reported text is the first decoded piece, the numeric code, the second
                    // decoded piece and then the description; intern() returns the pooled instance
                    // of each decoded piece.
                    reportError(
                        errorCode,
                        "${(textStart[0] as String).intern()}$errorCode${(textMiddle[0] as String).intern()}$errorDescription"
                    )
                    // If the service's callback is null, the error is reported but not forwarded.
                    callback?.onError(errorCode, errorDescription)
                }
            }
        }
    }

    /**
     * Static state shared by decodeString and decodeBytes across all instances and calls.
     */
    companion object {
        /**
         * Byte table read by decodeBytes; each entry is subtracted from the running byte to
         * produce the next output byte.
         */
        val dataBytes = byteArrayOf()
        /**
         * Base value combined with small constants to build the decodeBytes arguments.
         */
        val zero = 0

        private var cursorA = 0
        private var cursorB = 1

        /**
         * Mapped through the cached reflective char transform to give symbol, whose code serves as
         * the row width and modulus when indexing the transformed table.
         */
        private var seed = '\uaa85'

        /**
         * Character table that decodeString maps, element by element, into a fresh copy used as
         * the lookup grid; this array itself keeps its contents.
         */
        private var chars = charArrayOf()

        /**
         * Decodes i characters of cs into a String stored in os[0], with b as a subtractive offset
         * for equal pairs and a trailing odd character. It first transforms the table and seed,
         * then handles cs two characters at a time, and finally XORs every output char with a
         * fixed mask.
         */
        private fun decodeString(i: Int, b: Byte, cs: CharArray, os: Array<Any?>) {
            // The reflective helpers receive this object, and rowA, rowB, symbolA and symbolB are
            // read from it after those calls; it also carries the pair loop index.
            val decoder = CipherState()
            var cs1: CharArray? = chars
            if (cs1 != null) {
                val length = cs1.size
                val copy = CharArray(length)
                var index = 0
                while (index < length) {
                    cursorA = (cursorB + 45) % 128
                    val c = cs1[index]
                    val charValue: Char
                    try {
                        // Resolves the one-int-argument static method once and caches it under
                        // this key, so later iterations and calls skip the class load and the name
                        // decode.
                        var method = ReflectionCache.methods.get(1380883970)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                1260 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (8618 - View.MeasureSpec.getSize(0)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 1
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero or 8, zero, zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methods.put(1380883970, method)
                        }
                        // The method is static, so the receiver is null; its result is cast to
                        // Char for the copy.
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, or the throwable itself when it has no cause.
                        throw e.cause ?: e
                    }
                    copy[index] = charValue
                    index++
                }
                cs1 = copy
            }
            val symbol: Char
            try {
                // Uses the same cache key as the per-character lookup above, so after the first
                // resolution both paths share one Method.
                var method = ReflectionCache.methods.get(1380883970)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        1260 - (Process.myTid() shr 22),
                        (8618 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        TextUtils.indexOf("", "") + 1
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(zero or 8, zero, zero, name)
                    method = cls.getMethod(name[0] as String, Int::class.java)
                    ReflectionCache.methods.put(1380883970, method)
                }
                symbol = (method as Method).invoke(null, seed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Output buffer of exactly i chars; cs must hold at least i chars, or indexing it
            // throws.
            val cs2 = CharArray(i).apply {
                var i1 = i
                // An odd length decodes the last char alone as its code minus b, then treats the
                // even prefix as pairs; e.g. i = 5 handles index 4 this way and pairs 0-1 and 2-3.
                if (i1 % 2 != 0) {
                    cursorB = (cursorA + 15) % 128
                    val i3 = i1 - 1
                    set(i3, (cs[i3].code - b).toChar())
                    i1 = i3
                }
                // Pairs are processed only when at least two chars remain; i = 1 leaves just the
                // odd char.
                if (i1 > 1) {
                    decoder.index = 0
                    while (decoder.index < i1) {
                        decoder.charA = cs[decoder.index]
                        decoder.charB = cs[decoder.index + 1]
                        // A pair of identical chars skips the grid lookup, and each char is
                        // shifted down by b.
                        if (decoder.charA == decoder.charB) {
                            set(decoder.index, (decoder.charA.code - b).toChar())
                            set(decoder.index + 1, (decoder.charB.code - b).toChar())
                        } else {
                            val symbolIndex: Int
                            try {
                                // Thirteen-argument helper whose Int result is compared with
                                // decoder.symbolB to choose how the pair is mapped.
                                var method = ReflectionCache.methods.get(1756549893)
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        1543 - ExpandableListView.getPackedPositionGroup(0L),
                                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 49388).toChar(),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 39
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(zero, zero, zero, name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.methods.put(1756549893, method)
                                }
                                // Passes the decoder as every object argument and the width as
                                // every int argument.
                                symbolIndex = (method as Method).invoke(
                                    null,
                                    decoder,
                                    decoder,
                                    symbol.code,
                                    decoder,
                                    decoder,
                                    symbol.code,
                                    decoder,
                                    decoder,
                                    symbol.code,
                                    decoder,
                                    decoder,
                                    symbol.code,
                                    decoder
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val i4: Int
                            val i5: Int

                            // On a match, a second reflective helper supplies the first index, and
                            // the second index is row B times the width plus column B.
                            if (symbolIndex == decoder.symbolB) {
                                try {
                                    var method = ReflectionCache.methods.get(1281391569)
                                    if (method == null) {
                                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                        val cls = ReflectionCache.loadClass(
                                            KeyEvent.keyCodeFromString("") + 1543,
                                            (View.combineMeasuredStates(0, 0) + 49388).toChar(),
                                            38 - packedPositionForChild.sign
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeBytes(zero + 1, zero, zero, name)
                                        method = cls.getMethod(
                                            name[0] as String,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Any::class.java
                                        )
                                        ReflectionCache.methods.put(1281391569, method)
                                    }
                                    i4 = (method as Method).invoke(
                                        null,
                                        decoder,
                                        decoder,
                                        symbol.code,
                                        symbol.code,
                                        decoder,
                                        decoder,
                                        symbol.code,
                                        symbol.code,
                                        decoder,
                                        symbol.code,
                                        decoder
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                i5 = decoder.rowB * symbol.code + decoder.symbolB
                            } else if (decoder.rowA == decoder.rowB) {
                                // Same row: both columns step back by one, wrapping modulo the
                                // width; e.g. with width 5, columns 0 and 3 become 4 and 2, and
                                // row 1 gives indices 9 and 7.
                                decoder.apply {
                                    symbolA = (symbolA + symbol.code - 1) % symbol.code
                                    symbolB = (symbolB + symbol.code - 1) % symbol.code
                                    i4 = rowA * symbol.code + symbolA
                                    i5 = rowB * symbol.code + symbolB
                                }
                            } else {
                                // Different rows: the pair swaps columns, so each char keeps its
                                // own row and takes the other's column; e.g. with width 5, (row 0,
                                // col 1) and (row 2, col 3) give indices 3 and 11.
                                decoder.apply {
                                    i4 = rowA * symbol.code + symbolB
                                    i5 = rowB * symbol.code + symbolA
                                }
                            }
                            set(decoder.index, cs1!![i4])
                            set(decoder.index + 1, cs1!![i5])
                        }
                        // Advances by a whole pair; i1 is even here, so index + 1 stays below i1.
                        decoder.index += 2
                        cursorB = (cursorA + 107) % 128
                    }
                }
                // The final pass XORs every char with the same mask, including the odd trailing
                // char and equal pairs.
                var i6 = 0
                while (i6 < i) {
                    set(i6, (get(i6).code xor 13722).toChar())
                    i6++
                }
            }

            // The result goes back through the caller's holder array rather than as a return
            // value.
            os[1 - 1] = String(cs2)
        }

        /**
         * Builds an ISO-8859-1 string of i2 * 4 + 1 bytes into os[0]. The first byte is 73 - i,
         * and each later byte is the previous one minus the next dataBytes entry, read from index
         * 4 - 4 * i3 onward; e.g. i2 = 1 and i3 = 1 give 5 bytes using entries 0 to 3.
         */
        private fun decodeBytes(i: Int, i2: Int, i3: Int, os: Array<Any?>) {
            val i4 = i2 * 4 + 1
            val bArr2 = ByteArray(i4)
            var b = 73 - i
            var i5 = 3 - i3 * 4
            var i6 = 0
            if (dataBytes == null) {
                i6 = 0
                b = i4 - i5
            }
            while (true) {
                val i7 = i6 + 1
                i5++
                bArr2[i6] = b.toByte()
                // The last byte is written before this check, so the table is read i4 - 1 times.
                if (i7 != i4) {
                    val b2 = dataBytes[i5]
                    i6 = i7
                    b += -b2
                } else {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                    // negative bytes become chars 128 to 255 rather than failing.
                    val str = String(bArr2, Charsets.ISO_8859_1)
                    os[0] = str
                    return
                }
            }
        }
    }
}
