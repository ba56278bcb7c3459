/*
 * Handles the server reply to a join-live-stream request for LiveStreamServiceNew and drives the
 * next joining step. On success the reply is stored in streamConfig. A missing encryption secret
 * ends the flow with error 100000. Otherwise the secret goes to the RTC engine, the three audio
 * players are reset, and control passes to one of three steps: RTM login, RTC join plus streaming,
 * or RTM channel join, chosen by app phase and config readiness. Failures clear the in-progress
 * flag and notify liveStreamCallback through the service's handler. The companion object builds
 * the error text at run time from seed arguments, key tables and reflectively resolved static
 * helpers.
 */
package co.calvotro.clover.Live

import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.CloverApp

import io.agora.rtc.RtcEngine
import io.agora.rtm.RtmChannel

import java.lang.reflect.Method

import org.json.JSONObject

import unnamed.RemoteActionCompatParcelizer
import unnamed.onConnectionSuspended

/**
 * Holds only the service reference; all state it reads and changes belongs to liveStreamService.
 */
class JoinLiveStreamCallback(private val liveStreamService: LiveStreamServiceNew) : ApiResponseCallback<JSONObject> {
    fun handleResponse(jSONObject: JSONObject?) {
        // Cleared before anything else, so every exit path below, including the early returns,
        // leaves the flag false.
        liveStreamService.setRequestInProgress(false)
        // The reply is stored before the secret check, so the checks below read values taken from
        // this response.
        liveStreamService.streamConfig.storeResponse(jSONObject)

        // An empty secret aborts the join: the callback, if set, gets error 100000, and none of
        // the engine, player or channel steps run.
        if (liveStreamService.streamConfig.encryptionSecret.isEmpty()) {
            val liveStreamCallback = liveStreamService.liveStreamCallback
            if (liveStreamCallback != null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                // The message is produced at run time by decryptString from these seed arguments,
                // and intern() returns the pooled instance of the resulting text.
                liveStreamCallback.onStreamError(100000,
                    decryptString(
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toShort(),
                        101507582 - AndroidCharacter.getMirror('0').code,
                        TextUtils.indexOf("", "") - 1224924185,
                        (43 - TextUtils.indexOf("", "", 0, 0)).toByte(),
                        (KeyEvent.getMaxKeyCode() shr 16) - 1
                    ).intern()
                )
            }
            return
        }
        // The secret is applied to the RTC engine before any channel is joined further down; with
        // no engine this step is skipped silently.
        val rtcEngine: RtcEngine? = liveStreamService.rtcEngine
        if (rtcEngine != null) {
            rtcEngine.setEncryptionSecret(
                liveStreamService.streamConfig.encryptionSecret
            )
        }

        // Each of the three players is reset independently, and a null player is simply skipped.
        val giftPlayer = liveStreamService.giftAudioPlayer
        if (giftPlayer != null) {
            giftPlayer.reset()
        }

        val audioPlayer = liveStreamService.audioPlayer
        if (audioPlayer != null) {
            audioPlayer.reset()
        }

        val effectPlayer = liveStreamService.effectAudioPlayer
        if (effectPlayer != null) {
            effectPlayer.reset()
        }

        // Outside phase three, the app moves to phase two and RTM login comes first;
        // JoinLiveStreamLoginCallback carries the flow on from there, so nothing below runs on
        // this path.
        if (!CloverApp.getInstance().isPhaseThree()) {
            CloverApp.getInstance().setPhaseTwo()
            liveStreamService.loginToRtm(
                JoinLiveStreamLoginCallback(liveStreamService)
            )
            return
        }

        // In phase three the RTM channel is created for the configured name before the readiness
        // check, so it exists on both branches below.
        liveStreamService.createRtmChannel(liveStreamService.streamConfig.channelName)
        // When the config is not ready, the RTC channel is joined and streaming is started
        // directly, without joining the RTM channel here.
        if (!liveStreamService.streamConfig.isReady()) {
            liveStreamService.joinRtcChannel()
            liveStreamService.startStreaming()
            return
        }

        // Otherwise the RTM channel is joined, and LiveStreamJoinResultCallback handles the
        // outcome; a null channel makes this a no-op.
        val rtmChannel: RtmChannel? = liveStreamService.rtmChannel
        rtmChannel?.join(LiveStreamJoinResultCallback(liveStreamService))
    }

    override fun onSuccess(response: JSONObject?) {
        handleResponse(response)
    }

    /**
     * The response body is not used; only the code and message reach the listener.
     */
    fun reportError(response: JSONObject?, code: Int, message: String) {
        liveStreamService.setRequestInProgress(false)
        // The notification is posted to the service handler instead of being called inline, so
        // onStreamError runs when the handler processes the Runnable rather than on the thread
        // that delivered the error.
        liveStreamService.handler.post(Runnable {
            notifyStreamError(liveStreamService, code, message)
        })
    }

    override fun onError(response: JSONObject?, i: Int, error: String) {
        reportError(response, i, error)
    }

    /**
     * Reads liveStreamCallback when the Runnable runs, so a listener cleared before then is not
     * called.
     */
    private fun notifyStreamError(liveStreamService: LiveStreamServiceNew, code: Int, message: String) {
        val callback = liveStreamService.liveStreamCallback
        if (callback != null) {
            callback.onStreamError(code, message)
        }
    }

    companion object {
        /**
         * Values read from the key tables, keyC and keyD are XORed with this mask before use;
         * after toInt() only its low 32 bits matter, and after toByte() only its low 8.
         */
        private const val KEY_MASK = 0x789c80a26d512898L
        private val keyBytes: ByteArray = byteArrayOf()
        private var encBytes: ByteArray? = byteArrayOf()
        /**
         * Read by decryptString as the second argument of the length helper and as the additive
         * term in the derived-length formula.
         */
        private var keyC: Int = 1834035352
        private var keyD: Int = -1801308502
        private var seedB: Int = 609481922
        private var keyShorts: ShortArray? = null

        // Builds a reflective method name from keyBytes.
        private fun decodeName(lengthSeed: Byte, valueSeed: Short, offsetSeed: Byte, strArr: Array<Any?>) {
            // Output size is 1 - lengthSeed * 4 bytes. The first byte is valueSeed + 109, and each
            // later byte adds the next keyBytes entry, read upward from index 4 - offsetSeed * 4.
            var index = 4 - offsetSeed * 4
            var value = valueSeed + 109
            val bArr = keyBytes
            val size = 1 - lengthSeed * 4
            val bArr2 = ByteArray(size)
            var i4 = 0
            while (true) {
                val next = i4 + 1
                bArr2[i4] = value.toByte()
                // Example: decodeName(0, 0, 0, name) gives size 1, writes the single byte 109,
                // finds next == size at once and returns without reading keyBytes; decodeName(0,
                // 1, 0, name) writes 110 the same way.
                if (next == size) {
                    // The String(byte[], int) constructor puts the high byte, here 0, above each
                    // byte, so every char code equals the unsigned byte value; the result is
                    // handed back through strArr[0].
                    strArr[0] = java.lang.String(bArr2, 0).toString()
                    return
                }
                val step = bArr[index]
                index++
                i4 = next
                value += step
            }
        }

        // Decodes an obfuscated string constant through reflectively resolved helpers.
        private fun decryptString(
            seed: Short,
            offset: Int,
            mixValue: Int,
            xorKey: Byte,
            lengthSeed: Int
        ): String {
            // mid carries state between the reflective helper and the loop below: asInterface
            // serves as the read index and asBinder as the character counter.
            val mid = RemoteActionCompatParcelizer()
            val ct = StringBuilder()
            var length = try {
                // The resolved Method is stored in onConnectionSuspended.notify under a fixed key,
                // so the class and name lookup happens only when no entry exists. The static
                // method is invoked with lengthSeed and keyC to get the output length.
                var method: Any? = onConnectionSuspended.notify.get(449664032)
                if (method == null) {
                    val target = onConnectionSuspended.ICustomTabsCallback(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1591,
                        (52666 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    onConnectionSuspended.notify.put(449664032, method)
                }
                (method as Method).invoke(null, lengthSeed, keyC) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing its cause surfaces the helper's own exception, and anything without a
                // cause is rethrown as is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // A result of -1 switches to deriving the length from the tables; any other value is
            // used directly.
            val useShorts = length == -1
            if (useShorts) {
                var bytes = encBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        val value = try {
                            var method: Any? = onConnectionSuspended.notify.get(1863615137)
                            if (method == null) {
                                method = (onConnectionSuspended.ICustomTabsCallback(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 129,
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    31 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                onConnectionSuspended.notify.put(1863615137, method)
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = value
                        index++
                    }
                    bytes = decoded
                }
                // The derived length is the table entry XORed with the mask and narrowed, plus
                // keyC XORed with the mask, then narrowed again; it wraps into byte or short range
                // and can come out zero or negative.
                length = if (bytes != null) {
                    val index = try {
                        var method: Any? = onConnectionSuspended.notify.get(449664032)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val target = onConnectionSuspended.ICustomTabsCallback(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1590,
                                (TextUtils.indexOf("", "", 0) + 52666).toChar(),
                                -TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            onConnectionSuspended.notify.put(449664032, method)
                        }
                        (method as Method).invoke(null, offset, keyD) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    ((encBytes!![index].toLong() xor KEY_MASK).toInt().toByte() +
                            (keyC.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![offset + (keyD.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                            (keyC.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips decoding, and the method returns an empty string.
            if (length > 0) {
                // Characters are read backwards from this start index, which is one higher only
                // when the length came from the tables.
                val start = offset + length - 2 + (keyD.toLong() xor KEY_MASK).toInt()
                mid.asInterface = start + (if (useShorts) 1 else 0)
                // The helper receives mid, mixValue, seedB and ct and returns a StringBuilder; the
                // character then held in mid.ICustomTabsCallback$Stub is appended to it as the
                // first output character.
                val appended = try {
                    var method: Any? = onConnectionSuspended.notify.get(1545653321)
                    if (method == null) {
                        val target = onConnectionSuspended.ICustomTabsCallback(
                            KeyEvent.normalizeMetaState(0) + 160,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 36
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = target.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        onConnectionSuspended.notify.put(1545653321, method)
                    }
                    (method as Method).invoke(null, mid, mixValue, seedB, ct)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(mid.`ICustomTabsCallback$Stub`)
                mid.a = mid.`ICustomTabsCallback$Stub`

                // The mask-decoded copy only decides whether the byte table exists; the loop below
                // reads encBytes again and applies the mask itself.
                var bytes = encBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        decoded[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null

                // The counter starts at 1 because one character is already emitted, so the loop
                // adds length - 1 more. Each character is the previous one plus ((entry + seed),
                // narrowed, XOR xorKey), so every output character depends on the one before it.
                // For example, length 3 gives the first character plus iterations at counters 1
                // and 2.
                mid.asBinder = 1
                while (mid.asBinder < length) {
                    if (useBytes) {
                        // asInterface-- reads the current entry and then steps one position back.
                        val value = (encBytes!![mid.asInterface--].toLong() xor KEY_MASK).toInt().toByte()
                        mid.`ICustomTabsCallback$Stub` =
                            (mid.a.code + ((value + seed).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![mid.asInterface--].toLong() xor KEY_MASK).toInt().toShort()
                        mid.`ICustomTabsCallback$Stub` =
                            (mid.a.code + ((value + seed).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    ct.append(mid.`ICustomTabsCallback$Stub`)
                    mid.a = mid.`ICustomTabsCallback$Stub`
                    mid.asBinder++
                }
            }
            return ct.toString()
        }
    }
}
