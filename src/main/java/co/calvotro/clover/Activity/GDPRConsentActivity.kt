/*
 * Shows the consent screen and records acceptance. The body text and the link phrase are decoded
 * from a fixed char table by the companion's decode routine. A trailing phrase inside the text
 * becomes an underlined clickable link, and a transparent-to-white gradient is laid over the view.
 * Decoding resolves helper methods by reflection and stores them in a shared cache under fixed
 * integer keys. The instance initializer's decode therefore fills that cache before onCreate
 * decodes the link phrase. Accepting clears the consent requirement, updates the session, then
 * navigates back.
 */
package co.calvotro.clover.Activity

import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.DeviceSettings
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.ActivityGdprConsentBinding
import java.lang.reflect.Method
import java.nio.ByteBuffer
import unnamed.DecoderState
import unnamed.DynamicLoader
import unnamed.ResourcesWrapper

class GDPRConsentActivity : BaseActivity() {

    /**
     * Set by inflate in onCreate, so any use before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGdprConsentBinding

    /**
     * Decoded once per instance in the initializer below, before onCreate can run.
     */
    private val consentText: String

    init {
        // One-slot array that decode fills, because decode returns its result through the out
        // parameter.
        val out = arrayOfNulls<Any>(1)
        decode(
            Color.green(0).toChar(),
            1055 - ImageFormat.getBitsPerPixel(0),
            Color.rgb(0, 0, 0) + 16777216,
            out
        )
        // Throws if decode did not store a String, which fails construction of the activity.
        consentText = (out[0] as String).intern()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGdprConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back navigation
        binding.closeButton.setOnClickListener { goBack() }

        // Make the trailing link text clickable
        val spannable = SpannableStringBuilder(consentText)
        // The decoded phrase is what gets searched for inside the consent text to place the link.
        val linkOut = arrayOfNulls<Any>(1)
        decode(
            (applicationInfo.targetSdkVersion - 33).toChar(),
            14 - KeyEvent.keyCodeFromString(""),
            1056 - (ViewConfiguration.getScrollBarSize() shr 8),
            linkOut
        )
        // lastIndexOf picks the final occurrence, so earlier copies of the phrase in the text stay
        // plain.
        val linkStart = spannable.lastIndexOf((linkOut[0] as String).intern())
        // The span width is fixed at 14 chars, whatever the decoded phrase's length.
        val linkEnd = linkStart + 14
        // If the phrase is missing, lastIndexOf gives -1 and no link is added, leaving the text
        // unclickable.
        if (linkStart >= 0 && linkEnd <= spannable.length) {
            // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the span join the
            // link.
            spannable.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    // Qualified this is needed because a bare this here would be the
                    // ClickableSpan.
                    Utilities.openConsentLink(this@GDPRConsentActivity.activityContext)
                }
            }, linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // Without LinkMovementMethod, taps never reach ClickableSpan.onClick; it is set only
            // when a span exists.
            binding.consentText.movementMethod = LinkMovementMethod.getInstance()
        }
        // Assigned on both paths, so the text still shows when no link was found.
        binding.consentText.text = spannable

        // Fade gradient
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.TRANSPARENT, Color.WHITE)
        ).apply {
            cornerRadius = 0f
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
        }
        // The top of the drawable is transparent and the bottom is opaque white, so content behind
        // it fades toward the bottom.
        binding.gradientBlocker.setImageDrawable(gradient)

        // Accept button
        binding.consentButton.setOnClickListener { acceptConsent() }
    }

    /**
     * Every resource lookup made through this activity goes through ResourcesWrapper.wrap.
     */
    override fun getResources(): Resources = ResourcesWrapper.wrap(super.getResources())

    private fun goBack() {
        // Routes through the dispatcher, so registered back callbacks run before the activity
        // finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun acceptConsent() {
        // The flag is cleared before the session update, so updateConsent runs after the setting
        // has changed.
        DeviceSettings.getInstance().setGdprConsentRequired(false)
        SessionHelper.getInstance().updateConsent()
        goBack()
    }

    companion object {
        @JvmField
        val METHOD_NAME_TABLE = byteArrayOf()

        const val SEED = 162

        private const val CIPHER_KEY = 4267707556175393978L

        /**
         * Each char is built from two bytes of the ISO-8859-1 encoded string, read big-endian as
         * ByteBuffer's default.
         */
        private val charTable: CharArray = CharArray(1070).also {
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(it, 0, 1070)
        }

        // Decodes an obfuscated string of the given length from the character table
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val state = DecoderState()
            // Holds intermediate values as longs; they are narrowed to chars only in the second
            // pass.
            val values = LongArray(length)
            state.index = 0
            // Only the reflective step call at the end of each iteration changes state.index, so
            // the loop depends on it to end.
            while (state.index < length) {
                val index = state.index
                val encoded = charTable[offset + state.index]
                // Step one maps the code of the table char at offset + index through a single-int
                // method.
                val mapped: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each resolved Method is cached under a fixed key, so class loading and name
                    // decoding happen only on first use.
                    var method: Any? = DynamicLoader.methodCache.get(-400040601)
                    if (method == null) {
                        val cls = DynamicLoader.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 719,
                            TextUtils.indexOf("", "").toChar(),
                            42 - Color.alpha(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the underlying error.
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                // Step two combines the mapped value with its position, CIPHER_KEY and the key
                // char's code.
                val transformed: Long = try {
                    val args = arrayOf<Any?>(mapped, position, CIPHER_KEY, key.code)
                    var method: Any? = DynamicLoader.methodCache.get(-1399445463)
                    if (method == null) {
                        val cls = DynamicLoader.loadClass(
                            1539 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -android.os.Process.getGidForName("")
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne.toInt() and 0x35).toByte().toShort(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DynamicLoader.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Index was captured before the step call, so the value lands in the right slot
                // even though that call moves state.index.
                values[index] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicLoader.methodCache.get(-961145294)
                    if (method == null) {
                        val uptime = SystemClock.elapsedRealtimeNanos()
                        val cls = DynamicLoader.loadClass(
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1585,
                            (TextUtils.lastIndexOf("", '0', 0) + 48118).toChar(),
                            1 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne.toInt() and 0x33).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt then toChar keeps only the low 16 bits of each value.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicLoader.methodCache.get(-961145294)
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val cls = DynamicLoader.loadClass(
                            1586 - Color.argb(0, 0, 0, 0),
                            (48165 - AndroidCharacter.getMirror('0').code).toChar(),
                            (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 1
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne.toInt() and 0x33).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        // Uses the same cache key as the first loop, so this branch only runs if
                        // that entry is missing.
                        DynamicLoader.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Builds a reflective method name from the name table
        private fun decodeName(count: Int, offset: Short, base: Short, out: Array<Any?>) {
            // With count 0, as in every call shown, length is 1 and the loop stores one byte and
            // returns before reading the table.
            val length = count * 2 + 1
            val table = METHOD_NAME_TABLE
            // Position is advanced before each table read, so the first byte read is at offset +
            // 5.
            var position = offset + 4
            // Each later byte is the previous byte plus the next table entry, a running sum
            // truncated to a byte.
            var value = 119 - base
            val bytes = ByteArray(length)
            val last = length - 1
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                position++
                if (i == last) {
                    // The hibyte constructor with 0 makes each char equal to its unsigned byte
                    // value, 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                i++
                value = table[position] + value
            }
        }
    }
}
