/*
 * A ClickableSpan for system messages that is drawn in the link color without an underline. When
 * clicked inside a ConversationActivity, it resets the notification count and adds
 * LiveStreamVIPLoungeFragment over android.R.id.content; decryptChars produces the fragment tag
 * and the back stack name. decryptChars processes its input two characters at a time through 16
 * rounds, and each round updates one half from the other through a reflected round function cached
 * under 87103898. After each pair, a second reflected helper cached under -371574924 advances the
 * pair index. decryptString builds the method names only when the cache has no entry.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.More.view.LiveStreamVIPLoungeFragment
import co.calvotro.clover.Utilities.Global

import java.lang.reflect.Method

import unnamed.IconCompatParcelizer
import unnamed.onConnectionSuspended

/**
 * Link in a system message that opens the VIP lounge on top of the conversation.
 */
class SystemMsgSpanClickListener(private val adapter: ConversationAdapter) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the theme's link color but removes the underline.
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        // In any other context the click does nothing. The is check also rules out a null context,
        // which the !! below relies on.
        if (this.adapter.context is ConversationActivity) {
            // The count is cleared before the transaction, so it stays cleared even if the
            // transaction fails.
            Global.getInstance().notificationCount.setCount(0)

            try {
                val ta = (this.adapter.context!! as ConversationActivity).supportFragmentManager.beginTransaction()

                val tag = arrayOfNulls<Any>(1)
                decryptChars(charArrayOf(), KeyEvent.keyCodeFromString("") + 14, tag)
                val added = ta.add(android.R.id.content, LiveStreamVIPLoungeFragment(), (tag[0] as String).intern())
                val backStackName = arrayOfNulls<Any>(1)
                decryptChars(charArrayOf(), 14 - (KeyEvent.getMaxKeyCode() shr 16), backStackName)
                // Adding to the back stack lets Back pop the fragment and return to the
                // conversation. An IllegalStateException from committing after the state is saved
                // lands in the catch below and is only printed.
                added.addToBackStack((backStackName[0] as String).intern()).commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        val cipherBytes = byteArrayOf()
        const val cipherSeed = 48
        /**
         * The two masks are XORed with KEY_MASK and cut to their low 16 bits inside the mix. The
         * two keys are passed as the last argument of the round function, leftKey for the right
         * half and rightKey for the left half.
         */
        private const val rightKey = '\uf979'
        private const val leftMask = '\ua111'
        private const val rightMask = '\u53a4'
        private const val leftKey = '\ue1d9'

        // 0x91cc56f5ae6b9a0b as a signed Long
        private const val KEY_MASK = -0x6e33a90a519465f5L

        /**
         * Decodes an encrypted string two characters at a time in 16 rounds; the round
         * function runs through a helper that is loaded and cached by reflection.
         */
        private fun decryptChars(encStr: CharArray, len: Int, outStr: Array<Any?>) {
            // initialI.ICustomTabsCallback is the index of the current pair, and the reflected
            // helper at the end of each pair advances it.
            val initialI = IconCompatParcelizer()
            val de = CharArray(encStr.size)
            initialI.ICustomTabsCallback = 0
            val cS = CharArray(2)
            while (initialI.ICustomTabsCallback < encStr.size) {
                // Reads the pair at the index and index + 1, so the input is expected to have an
                // even length; an odd length reads past the end.
                cS[0] = encStr[initialI.ICustomTabsCallback]
                cS[1] = encStr[initialI.ICustomTabsCallback + 1]
                // The round value decreases by 40503 each round: 58224, then 17721, then -22782,
                // and so on.
                var sb = 58224

                for (i in 0 until 16) {
                    val right = cS[1]
                    // Computes (left + sb) XOR ((left shl 4) + the low 16 bits of leftMask XOR
                    // KEY_MASK).
                    val mixedLeft = (cS[0].code + sb) xor
                            ((cS[0].code shl 4) + (leftMask.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedLeft = cS[0].code ushr 5
                    // The new right half comes from the old right half, the mixed value, left ushr
                    // 5 and leftKey.
                    cS[1] = try {
                        var method = onConnectionSuspended.notify.get(87103898)
                        if (method == null) {
                            // Both round call sites share cache key 87103898. Whichever runs first
                            // stores the method, so the other site's class arguments matter only
                            // when the cache is empty.
                            val type = onConnectionSuspended.ICustomTabsCallback(
                                1085 - Color.blue(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                48 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // With order 0, nBlockLen is 1, so the name is a single byte and
                            // cipherBytes is not read. Both call sites pass the same arguments and
                            // so build the same name.
                            decryptString(1, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            onConnectionSuspended.notify.put(87103898, method)
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, leftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val left = cS[0]
                    // This half uses the right half just updated in this same round.
                    val mixedRight = (cS[1].code + sb) xor
                            ((cS[1].code shl 4) + (rightMask.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedRight = cS[1].code ushr 5
                    cS[0] = try {
                        var method = onConnectionSuspended.notify.get(87103898)
                        if (method == null) {
                            val type = onConnectionSuspended.ICustomTabsCallback(
                                1085 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 49
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decryptString(1, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            onConnectionSuspended.notify.put(87103898, method)
                        }
                        (method as Method).invoke(null, left.code, mixedRight, shiftedRight, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sb -= 40503
                }

                // The finished pair is stored at the same positions it was read from.
                de[initialI.ICustomTabsCallback] = cS[0]
                de[initialI.ICustomTabsCallback + 1] = cS[1]
                try {
                    var method = onConnectionSuspended.notify.get(-371574924)
                    if (method == null) {
                        val type = onConnectionSuspended.ICustomTabsCallback(
                            1590 - Gravity.getAbsoluteGravity(0, 0),
                            (203 - TextUtils.getTrimmedLength("")).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptString(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        onConnectionSuspended.notify.put(-371574924, method)
                    }
                    (method as Method).invoke(null, initialI, initialI)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns the first len characters. A len above the input size throws
            // StringIndexOutOfBoundsException.
            outStr[0] = String(de, 0, len)
        }

        /** Builds the name of a reflected helper method from [cipherBytes]. */
        private fun decryptString(blockSize: Short, mgK: Int, order: Byte, decStr: Array<Any?>) {
            // The first byte is blockSize * 55 + 67. Each further byte adds the next cipherBytes
            // entry, starting at index 4 - mgK * 3, until order * 4 + 1 bytes are built.
            val nBlockLen = order * 4 + 1
            var decStrLen = blockSize * 55 + 67
            var key3 = 4 - mgK * 3
            val decryptedBytes = ByteArray(nBlockLen)
            var readByte = 0
            while (true) {
                decryptedBytes[readByte++] = decStrLen.toByte()
                if (readByte == nBlockLen) {
                    break
                }
                decStrLen += cipherBytes[key3++]
            }
            // Each byte maps directly to a char in the range 0 to 255, with no charset decoding.
            decStr[0] = java.lang.String(decryptedBytes, 0).toString()
        }
    }
}
