/*
 * Handles the redirect dialog's button press: it dismisses the dialog, builds an Intent whose
 * action and data URI are computed by str, and starts it only if an activity resolves it. Any
 * exception in between is swallowed, so the press cannot crash the fragment. str works on private
 * copies of its arrays and mixes them with masked keys through cached reflective helpers. Those
 * helpers read and update an AudioAttributesImplBaseParcelizer that serves as loop state.
 * methodName builds the helper names from ENCODED_BYTES.
 */
package co.calvotro.clover.Profile.gift

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.MethodCache

/**
 * Holds the fragment so the context for resolving and the startActivity call both come from it.
 */
class CoinPackageDialogClickListener(private val fragment: GiftFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Dismissing first closes the dialog even when building or resolving the intent fails.
        dialogInterface?.dismiss()
        // Any Exception here, including the NullPointerException from a missing context, is caught
        // and ignored, so a failed press only closes the dialog.
        try {
            // setData returns the same Intent, so the action and the data URI are set in a single
            // chain.
            val intent = Intent(
                str(
                    char(61 - (android.os.Process.myPid() shr 22)),
                    CharArray(0),
                    CharArray(0),
                    ImageFormat.getBitsPerPixel(0) + 1,
                    CharArray(0)
                ).intern()
            )
                .setData(
                    Uri.parse(
                        str(
                            View.MeasureSpec.getMode(0).toChar(),
                            CharArray(0),
                            CharArray(0),
                            (ViewConfiguration.getTouchSlop() shr 8) - 785186934,
                            CharArray(0)
                        ).intern()
                    )
                )
            // Checking resolveActivity first avoids ActivityNotFoundException when no installed
            // activity handles the intent.
            if (intent.resolveActivity(fragment.context!!.packageManager) != null) {
                fragment.startActivity(intent)
            }
        } catch (ign: Exception) {
        }
    }

    companion object {
        private val ENCODED_BYTES: ByteArray = byteArrayOf()

        private val keyLong = -224262475958077301L
        private val keyChar = '\uced4'
        private val keyInt = 1611774091
        /**
         * Each key is XORed with this mask in str before it is mixed into the output; the unsigned
         * literal keeps the full 64-bit pattern as a Long.
         */
        private val KEY_MASK = 0xfce342776011b88buL.toLong()

        private fun char(i: Int): Char {
            // The conversion keeps only the low 16 bits of the int.
            return i.toChar()
        }

        // Decodes an encoded string; the helper methods it needs are looked up reflectively and cached.
        private fun str(c: Char, cs: CharArray, cs1: CharArray, i: Int, cs2: CharArray): String {
            // The parcelizer is mutable loop state: `asBinder` is the index, and
            // `ICustomTabsCallback` supplies values written back into cs3.
            val parcelizer = AudioAttributesImplBaseParcelizer()
            // Working on copies leaves the callers' arrays unchanged.
            val cs3 = CharArray(cs2.size)
            val cs4 = CharArray(cs1.size)
            System.arraycopy(cs2, 0, cs3, 0, cs2.size)
            System.arraycopy(cs1, 0, cs4, 0, cs1.size)
            // These writes require `cs2` to hold at least one character and `cs1` at least three;
            // otherwise ArrayIndexOutOfBoundsException is thrown.
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i).toChar()
            val cs5 = CharArray(cs.size)
            parcelizer.asBinder = 0
            // The loop produces one output character per character of `cs`, and the index advances
            // explicitly at the end of each pass.
            while (parcelizer.asBinder < cs.size) {
                val first = try {
                    // Two helpers return indices, `first` and `second`, computed from the
                    // parcelizer's state; they select the entries of cs4 and cs3 used below.
                    var method = MethodCache.methods.get(-178979811)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            Color.green(0) + 1176,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            42 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 1), Any::class.java)
                        MethodCache.methods.put(-178979811, method)
                    }
                    (method as Method).invoke(null, parcelizer) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodCache.methods.get(1019122579)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            View.MeasureSpec.getSize(0) + 1135,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            Color.red(0) + 1
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Any::class.java)
                        MethodCache.methods.put(1019122579, method)
                    }
                    (method as Method).invoke(null, parcelizer) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The `% 4` keeps this index in 0 to 3, so cs3 must hold at least min(4, cs.size)
                // characters.
                val i6 = cs3[parcelizer.asBinder % 4].code * 32718
                val c1 = cs4[first]
                // This helper runs for its effect on the parcelizer; its return value is ignored.
                try {
                    var method = MethodCache.methods.get(1892419394)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            1585 - TextUtils.lastIndexOf("", '0', 0),
                            (Drawable.resolveOpacity(0, 0) + 48117).toChar(),
                            1 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        method = type.getMethod(
                            methodName(0, 0, 2),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(1892419394, method)
                    }
                    (method as Method).invoke(null, parcelizer, i6, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i7 = cs3[second].code * 32718
                val c2 = cs4[first]
                val charValue = try {
                    var method = MethodCache.methods.get(554253936)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (MethodCache.loadClass(
                            1842 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (42938 - Color.green(0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 64
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(554253936, method)
                    }
                    (method as Method).invoke(null, i7, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into cs4 and cs3 means later iterations read the values updated by
                // earlier ones.
                cs4[second] = charValue
                cs3[second] = parcelizer.ICustomTabsCallback
                val index = parcelizer.asBinder
                val c3 = cs[parcelizer.asBinder]
                // The output character XORs the updated cs3 entry, the source character and the
                // three masked keys. The masked keyInt is narrowed to 32 bits and the masked
                // keyChar to 16 bits before being widened again, and the final toChar keeps 16
                // bits.
                cs5[index] = (cs3[second].code.toLong() xor c3.code.toLong() xor
                        (keyLong xor KEY_MASK) xor
                        (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                        (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                parcelizer.asBinder++
            }
            return String(cs5)
        }

        // Builds a reflective method name from ENCODED_BYTES.
        private fun methodName(i: Int, s: Int, i1: Int): String {
            // With `i` = 0 the length is 1, so the value `i1 + 98` is returned on the first pass
            // without reading the table. The three calls with `i1` = 0, 1 and 2 therefore give
            // one-character names whose byte values differ by one.
            var index = 3 - s * 4
            val length = i * 4 + 1
            val bytes = ENCODED_BYTES
            var value = i1 + 98
            val out = ByteArray(length)
            val last = length - 1
            var position = 0
            if (bytes == null) {
                value = -last + value
            }
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps bytes above 127 to chars 128 to 255 instead of
                    // negative values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each further table byte is subtracted from the running value
                // before it is stored.
                val b = bytes[index]
                position++
                value = -b + value
            }
        }
    }
}
