/*
 * Checks TLS certificate chains against pins held by a PinningManager, which also supplies the
 * delegate trust manager. A server chain passes only if it is non-empty, every certificate is
 * within its validity period, and the delegate accepts it. It must then also match the pinned
 * certificate while that is valid, or else match the intermediate certificate while that one is
 * valid. Client checks and accepted issuers go straight to the delegate. Rejection messages are
 * built by the companion's decrypt routine from a character table, a key and reflected helpers
 * cached in ReflectionCache.
 */
package co.calvotro.clover.MS.Network

import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import unnamed.DecodeCursor
import unnamed.ReflectionCache
import java.lang.reflect.Method
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Holds no state of its own; every check reads the pins and the delegate from manager on each
 * call.
 */
internal class PinningTrustManager(private val manager: PinningManager) : X509TrustManager {
    /**
     * Client chains are not pinned, so acceptance is whatever the delegate trust manager decides.
     */
    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate?>?, authType: String?) {
        PinningManager.getTrustManager(manager).checkClientTrusted(chain, authType)
    }

    /**
     * The local validity loop runs before the delegate, so an out-of-date certificate is reported
     * with its own exception as cause. Only a chain the delegate accepts reaches the pin
     * comparisons.
     */
    @Throws(CertificateException::class, CertificateExpiredException::class)
    override fun checkServerTrusted(certificates: Array<out X509Certificate?>?, authType: String?) {
        // Set only when the pinned certificate itself is within its validity period; a match
        // against an expired pin does not count.
        var hasPinnedCertificate = false

        var hasPinnedMatch = false

        // A null or empty chain fails before any delegate call, with a message built by decrypt.
        if (certificates.isNullOrEmpty()) {
            val out = arrayOfNulls<Any>(1)
            decrypt(null, null, byteArrayOf(), Process.getGidForName("") + 128, out)
            throw CertificateException((out[0] as String).intern())
        }

        // Every certificate of the chain has to be within its validity period
        var validatedCertificates = true
        var lastError: Exception? = null
        for (certificate in certificates) {
            try {
                // A null entry makes !! throw here; that exception is caught like an expiry and
                // marks the chain invalid.
                certificate!!.checkValidity()
            } catch (e: Exception) {
                validatedCertificates = false
                lastError = e
            }
        }

        if (!validatedCertificates) {
            if (lastError != null) {
                // Rejects the chain with the last failure as cause, so later certificates' errors
                // overwrite earlier ones.
                throw CertificateException(lastError)
            }
            val out = arrayOfNulls<Any>(1)
            decrypt(null, null, byteArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, out)
            throw CertificateException((out[0] as String).intern())
        }

        // The chain has to be signed up to one of the pinned certificates
        PinningManager.getTrustManager(manager).checkServerTrusted(certificates, authType)

        // Any exception from the pinned certificate, whether expired or not yet valid, leaves
        // hasPinnedCertificate false.
        try {
            PinningManager.getPinnedCertificate(manager).checkValidity()
            hasPinnedCertificate = true
        } catch (e: Exception) {
            // keep this false
        }
        // One matching certificate anywhere in the chain is enough; the loop stops at the first
        // match.
        for (serverCertificate in certificates) {
            if (PinningManager.matchesPin(manager, serverCertificate, PinningManager.getPinnedCertificate(manager))) {
                hasPinnedMatch = true
                break
            }
        }

        // Falls back to the intermediate pin whenever the primary pin is unmatched or out of date.
        // Example: the chain matches the pinned certificate but that certificate has expired, so
        // hasPinnedCertificate is false; the chain still passes if it also matches a valid
        // intermediate certificate.
        if (!hasPinnedMatch || !hasPinnedCertificate) {
            var hasIntermediateCertificate = false

            try {
                PinningManager.getIntermediateCertificate(manager).checkValidity()
                hasIntermediateCertificate = true
            } catch (e: Exception) {
                // keep this false
            }

            var hasIntermediateMatch = false
            for (serverCertificate in certificates) {
                if (PinningManager.matchesPin(manager, serverCertificate, PinningManager.getIntermediateCertificate(manager))) {
                    hasIntermediateMatch = true
                    break
                }
            }

            // A chain that matches only an expired intermediate is refused, even though a match
            // was found.
            if (hasIntermediateMatch && !hasIntermediateCertificate) {
                val out = arrayOfNulls<Any>(1)
                decrypt(null, null, byteArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, out)
                throw CertificateException((out[0] as String).intern())
            } else if (!hasIntermediateMatch) {
                // No valid primary match and no intermediate match, so the chain is refused.
                val out = arrayOfNulls<Any>(1)
                decrypt(null, null, byteArrayOf(), KeyEvent.normalizeMetaState(0) + 127, out)
                throw CertificateException((out[0] as String).intern())
            }
        }
    }

    /**
     * Returns the delegate's issuers unchanged; pinning adds none of its own.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        val trustManager = PinningManager.getTrustManager(manager)
        return trustManager.getAcceptedIssuers()
    }

    companion object {
        /**
         * Byte source read by buildName, which assembles each reflected method name from its
         * entries.
         */
        @JvmField
        val NAME_DATA: ByteArray = byteArrayOf()

        const val NAME_SEED = 252

        /**
         * These flags pick decrypt's input: bytes when useByteSource is set, otherwise chars when
         * useCharSource is set, otherwise ints.
         */
        private var useByteSource = true
        private var useCharSource = true
        /**
         * Each decrypt call maps this table entry by entry through a reflected method. The mapped
         * copy stays local, so this field never changes.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to a reflected method whose Int result is subtracted from every looked-up
         * character code.
         */
        private var keySeed = 434479577

        // Decodes an obfuscated string into out[0]
        private fun decrypt(ints: IntArray?, chars: CharArray?, bytes: ByteArray?, offset: Int, out: Array<Any?>) {
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                for (index in 0 until length) {
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(table[index].code)
                        // Resolved methods are stored in ReflectionCache.cache under a fixed key,
                        // so only the first call per key runs resolveClass and getMethod.
                        var method = ReflectionCache.cache.get(-1773083432)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                1995 - View.combineMeasuredStates(0, 0),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 28
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException.
                        // Rethrowing the cause gives callers the original throwable, and a
                        // throwable without a cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedTable[index] = charValue
                }
                table = decodedTable
            }

            val keyValue: Int = try {
                val args = arrayOf<Any?>(keySeed)
                var method = ReflectionCache.cache.get(-1180936822)
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 884,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 42
                    ) as Class<*>
                    val base: Byte = 0
                    val below = (base - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    buildName(base.toShort(), below.toInt(), (below + 1).toByte(), nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(-1180936822, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // The byte branch always returns from inside its loop, so the char and int branches
            // run only when useByteSource is false.
            if (useByteSource) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    if (cursor.index >= cursor.length) {
                        out[0] = String(result)
                        return
                    }
                    // Input is read back to front: with length 3, result[0] comes from bytes[2]
                    // and result[2] from bytes[0]. Each signed byte plus offset picks a table
                    // entry, and keyValue is subtracted from that entry's code.
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    try {
                        // Nothing else in this loop moves cursor.index. The loop ends only once
                        // the reflected helper, given the cursor twice, has advanced index to
                        // length.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.cache.get(1090187998)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                1582 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (View.combineMeasuredStates(0, 0) + 13367).toChar(),
                                (Process.myPid() shr 22) + 1
                            ) as Class<*>
                            val base: Byte = 0
                            val below = (base - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(base.toShort(), below.toInt(), (-below).toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1090187998, method)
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
            }

            if (useCharSource) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    if (cursor.index >= cursor.length) {
                        out[0] = String(result)
                        return
                    }
                    // Unlike the byte branch, the offset is subtracted from each character code
                    // before the table lookup.
                    result[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.cache.get(1090187998)
                        if (method == null) {
                            val classId = (ViewConfiguration.getPressedStateDuration() shr 16) + 1582
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ReflectionCache.resolveClass(
                                classId,
                                (13367 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                49 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val base: Byte = 0
                            val below = (base - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(base.toShort(), below.toInt(), (-below).toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1090187998, method)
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
            } else {
                // Only this branch advances cursor.index itself rather than through the reflected
                // helper.
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                    cursor.index++
                }
                out[0] = String(result)
            }
        }

        // Builds a reflected method name from NAME_DATA into out[0]
        private fun buildName(sizeSeed: Short, start: Int, valueSeed: Byte, out: Array<Any?>) {
            // Each unit of sizeSeed adds four characters. Every shown call passes sizeSeed 0,
            // which gives length 1, so only the first value is written and NAME_DATA is never
            // read.
            val length = sizeSeed * 4 + 1
            val data: ByteArray? = NAME_DATA
            // index is raised before each read, so the first byte taken from NAME_DATA is at start
            // + 5.
            var index = start + 4
            var value = valueSeed + 113
            val result = ByteArray(length)
            var position = 0
            // When NAME_DATA is null, the first character becomes length + index instead of
            // valueSeed + 113.
            if (data == null) {
                value = length + index
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                // Stops right after writing the last position, so the loop writes exactly length
                // bytes.
                if (next == length) {
                    // Each byte widened to a char with a zero high byte
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += data!![index]
                position = next
            }
        }
    }
}
