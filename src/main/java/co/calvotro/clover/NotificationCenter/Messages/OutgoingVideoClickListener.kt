/*
 * Opens MessageVideoActivity when an outgoing video message is clicked, passing the message's
 * media URL as an extra whose key is produced at runtime by decryptChars. decryptChars rewrites a
 * character buffer from index 4 onward, pairing each character with one of the first four and
 * passing the result through a helper method found by reflection. A second reflected helper
 * advances the loop state. Both methods are cached in onConnectionSuspended.notify under fixed
 * integer keys, so decryptString builds their names from cipherBytes only when the cache has no
 * entry.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.NotificationCenter.Messages.view.MessageVideoActivity

import java.lang.reflect.Method

import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.onConnectionSuspended

/**
 * Opens the video of an outgoing message in [MessageVideoActivity].
 */
class OutgoingVideoClickListener(
    private val itemView: View,
    private val holder: ConversationAdapter.OutgoingVideoViewHolder
) : ClickListener() {

    /**
     * The message is read from the holder at click time, so the extra uses whatever message the
     * holder is bound to now. A null message or content puts a null URL under the key.
     */
    override fun onClicked(v: View) {
        val intent = Intent(itemView.context, MessageVideoActivity::class.java)

        val video = holder.message

        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // This is -1 minus the sign of packedPosition: a positive value gives -2, zero gives -1
        // and a negative value gives 0.
        val cipherKeyIndex = -1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        // A single-slot out array that decryptChars fills with the decoded string.
        val os0 = arrayOfNulls<Any>(1)
        decryptChars(charArrayOf(), cipherKeyIndex, os0)
        intent.putExtra((os0[0] as String).intern(), video?.content?.mediaUrl)
        itemView.context.startActivity(intent)
    }

    companion object {
        @JvmField
        val cipherBytes = byteArrayOf()
        const val cipherSeed = 137
        private const val cipherInit = -6633027126886761163L

        /**
         * Decodes an encrypted string; the per-character steps run through helpers
         * that are loaded and cached by reflection.
         */
        private fun decryptChars(encStr: CharArray, len: Int, outStr: Array<Any?>) {
            // initialI holds the loop state: ICustomTabsCallback is the buffer index and a is that
            // index minus 4. Nothing in this loop increments the index directly, so the loop
            // depends on the second reflected call to advance it.
            val initialI = AudioAttributesImplApi21Parcelizer()
            // The first four characters of de act as the key, and the output begins at index 4.
            val de = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(cipherInit xor 0x440c0a7f3e4f22c7L, encStr, len)
            initialI.ICustomTabsCallback = 4
            while (initialI.ICustomTabsCallback < de.size) {
                initialI.a = initialI.ICustomTabsCallback - 4
                val index = initialI.ICustomTabsCallback
                // For example, at index 6 the character there is XORed with the key character at 6
                // % 4 = 2.
                val mixed = (de[initialI.ICustomTabsCallback].code xor de[initialI.ICustomTabsCallback % 4].code).toLong()
                val decoded = try {
                    var method = onConnectionSuspended.notify.get(-1889512434)
                    if (method == null) {
                        // The third argument is the sign of the maximum volume: 1, 0 or -1.
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = onConnectionSuspended.ICustomTabsCallback(
                            1260 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (TextUtils.indexOf("", '0', 0, 0) + 8619).toChar(),
                            if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // With order 0, nBlockLen is 1, so the name is a single byte and
                        // cipherBytes is not read.
                        decryptString(0, 1, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        onConnectionSuspended.notify.put(-1889512434, method)
                    }
                    (method as Method).invoke(null, mixed, initialI.a.toLong(), cipherInit) as Char
                } catch (e: Throwable) {
                    // This unwraps an InvocationTargetException so the caller sees the helper's
                    // own exception. Errors without a cause, such as a failed getMethod, are
                    // rethrown as they are.
                    throw e.cause ?: e
                }
                // Writes start at index 4, so the key characters at indices 0 to 3 stay unchanged
                // for every later XOR.
                de[index] = decoded
                try {
                    var method = onConnectionSuspended.notify.get(2100891592)
                    if (method == null) {
                        val type = onConnectionSuspended.ICustomTabsCallback(
                            803 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Color.argb(0, 0, 0, 0).toChar(),
                            (Process.myTid() shr 22) + 40
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptString(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        onConnectionSuspended.notify.put(2100891592, method)
                    }
                    (method as Method).invoke(null, initialI, initialI)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped from the result.
            outStr[0] = String(de, 4, de.size - 4)
        }

        /** Builds the name of a reflected helper method from [cipherBytes]. */
        private fun decryptString(order: Byte, blockSize: Short, mgK: Int, decStr: Array<Any?>) {
            // The first byte comes from blockSize * 4 + 112. Each further byte subtracts the next
            // cipherBytes entry from the running value, starting at index 4 - mgK * 4, until
            // nBlockLen = order * 3 + 1 bytes are built.
            var decStrLen = blockSize * 4 + 112
            var key3 = 4 - mgK * 4
            val nBlockLen = order * 3 + 1
            val decryptedBytes = ByteArray(nBlockLen)
            var readByte = 0
            decryptedBytes[readByte++] = decStrLen.toByte()
            while (readByte != nBlockLen) {
                decStrLen -= cipherBytes[key3++]
                decryptedBytes[readByte++] = decStrLen.toByte()
            }
            // The hibyte constructor maps each byte straight to a char in the range 0 to 255, with
            // no charset decoding.
            decStr[0] = java.lang.String(decryptedBytes, 0).toString()
        }
    }
}
