/*
 * Shows the support screen: a contact line built from two differently coloured runs, a debug-mode
 * toggle whose icon mirrors a flag kept by PreferencesManager, and links to the bug-report screen,
 * the privacy-code screen and a feedback message. Every logged or displayed string here comes from
 * decodeString, which runs each character through two reflectively loaded helper methods that
 * share one DecodeState and writes the result into slot 0 of an out array. Helper methods are
 * looked up once and kept in MethodCache, and their names are built by decodeName. onCreate must
 * finish before any handler runs, because the handlers read binding and the toggle drawables it
 * sets.
 */
package co.calvotro.clover.More.view

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Utilities.BugReport
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.ActivitySupportBinding
import unnamed.DecodeState
import unnamed.MethodCache
import unnamed.ResourcesWrapper
import java.lang.reflect.Method
import kotlin.math.sign

class SupportActivity : BaseSessionActivity() {
    /**
     * Assigned only when onCreate gets past the recoverAppNow check; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySupportBinding
    /**
     * Loaded once in onCreate so toggleDebugMode can swap icons without reloading;
     * ContextCompat.getDrawable may return null, which leaves the icon empty.
     */
    private var toggleOnDrawable: Drawable? = null
    private var toggleOffDrawable: Drawable? = null

    /**
     * Lookups made through this activity's getResources receive the ResourcesWrapper.wrap result
     * instead of the framework object.
     */
    override fun getResources(): Resources {
        return ResourcesWrapper.wrap(super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When recoverAppNow returns true, setup stops here, so there is no layout, no binding and
        // no listeners.
        if (this.recoverAppNow()) {
            return
        }
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toggleOnDrawable = ContextCompat.getDrawable(this, R.drawable.toggle_on)
        toggleOffDrawable = ContextCompat.getDrawable(this, R.drawable.toggle_off)

        val screenName = arrayOfNulls<Any>(1)
        // Only the final int passed as the key matters to decodeString, which stores it in
        // DecodeState.key before decoding.
        decodeString(charArrayOf(), 61441 - ExpandableListView.getPackedPositionForGroup(0).sign, screenName)
        // The cast holds because decodeString always puts a String in slot 0 when it returns
        // normally.
        BugReport.log((screenName[0] as String).intern())

        val emailText = SpannableStringBuilder().apply {
            val label = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), packageName.length + 64135, label)
            append(SpannableString((label[0] as String).intern()).apply {
                // Only the first 8 characters get the dark grey; setSpan throws
                // IndexOutOfBoundsException if the label is shorter than that.
                setSpan(ForegroundColorSpan(0xFF333333.toInt()), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            val address = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), packageName.length + 12603, address)
            // The address run is coloured text_blue over its whole length, so it follows the grey
            // label as a separately coloured run.
            append(SpannableString((address[0] as String).intern()).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@SupportActivity, R.color.text_blue)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }

        // BufferType.SPANNABLE keeps the colour spans attached to the displayed text.
        binding.contactText.setText(emailText, TextView.BufferType.SPANNABLE)
        binding.contactText.setOnClickListener {
            sendContactEmail(this)
        }

        // The initial icon reflects the stored flag, so the screen opens in the state the user
        // last chose.
        binding.debugModeIcon.setImageDrawable(
            if (PreferencesManager.getInstance().isFlagSet()) toggleOnDrawable else toggleOffDrawable
        )
        binding.closeButton.setOnClickListener { closeActivity(this) }

        binding.reportBugText.setOnClickListener { openReportBug(this) }
        binding.debugModeText.setOnClickListener { toggleDebugMode(this) }
        // The privacy-code row goes through onBugReportClicked, which ignores the view and opens
        // PrivacyCodeActivity.
        binding.privacyCodeText.setOnClickListener { view -> onBugReportClicked(this, view) }
    }


    private fun sendContactEmail(activity: SupportActivity) {
        val context = activity
        val recipient = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), Color.rgb(0, 0, 0) + 16789835, recipient)
        // Passes a one-element recipient array and an empty string as the third argument.
        Utilities.giveFeedback(context, arrayOf((recipient[0] as String).intern()), "")
    }

    private fun closeActivity(activity: SupportActivity) {
        activity.finish()
    }


    private fun openReportBug(activity: SupportActivity) {
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance of SupportReportBugActivity already on top
        // receives onNewIntent instead of being created again.
        activity.startActivity(
            Intent(activity, SupportReportBugActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        )
    }


    private fun toggleDebugMode(activity: SupportActivity) {
        // The flag is toggled first and then read back, so the icon shows the stored state rather
        // than an assumed inversion.
        PreferencesManager.getInstance().toggleFlag()
        activity.binding.debugModeIcon.setImageDrawable(
            if (PreferencesManager.getInstance().isFlagSet()) activity.toggleOnDrawable
            else activity.toggleOffDrawable
        )
        // Logs are cleared only on the transition to off; turning the mode on keeps them.
        if (!PreferencesManager.getInstance().isFlagSet()) {
            BugReport.getInstance().clearLogs()
        }
    }

    private fun openPrivacyCode(activity: SupportActivity) {
        activity.startActivity(
            Intent(activity, PrivacyCodeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        )
    }


    fun onBugReportClicked(activity: SupportActivity, view: View) {
        openPrivacyCode(activity)
    }


    companion object {
        @JvmField
        val NAME_TABLE = byteArrayOf()
        const val NAME_SEED = 73
        /**
         * Combined by xor with a second constant in decodeString, giving the same mask for every
         * character.
         */
        private const val DECODE_KEY = -4809239921710500566L

        // Decodes an encoded character array through reflectively loaded helper methods.
        private fun decodeString(chars: CharArray, key: Int, out: Array<Any?>) {
            // One state object is passed as both trailing arguments to each helper and carries the
            // key and the current index between calls.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so the loop ends only because the
            // second helper changes it.
            while (state.index < chars.size) {
                // Captured before the helper calls, because they can change state.index.
                val index = state.index
                val c = chars[state.index]
                val value = try {
                    var method = MethodCache.cache.get(-1988969826)
                    if (method == null) {
                        val clazz = MethodCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 1306,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 20249).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 41
                        ) as Class<*>
                        // NAME_SEED is 73, and 73 and 7 is 1, so seed is 1 and offset is 0.
                        val seed = (NAME_SEED and 7).toByte()
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), offset, offset.toInt(), name)
                        method = clazz.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        MethodCache.cache.put(-1988969826, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause exposes the original, while lookup failures with no
                    // cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each helper result is unmasked with the combined constant and stored at the
                // index captured before the calls.
                values[index] = value xor (DECODE_KEY xor 0xa461ac454a659b94uL.toLong())
                try {
                    var method = MethodCache.cache.get(2057350650)
                    if (method == null) {
                        val clazz = MethodCache.loadClass(
                            1345 - android.os.Process.getGidForName(""),
                            (52501 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            SystemClock.elapsedRealtime().sign + 42
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero, zero.toInt(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass turns the stored longs into characters, once again relying on the
            // helper to advance state.index.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits; for example 0x10041 becomes 0x0041.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = MethodCache.cache.get(2057350650)
                    if (method == null) {
                        // This lookup shares cache key 2057350650 with the first pass, so
                        // whichever loop stores the method first lets the other reuse it.
                        val clazz = MethodCache.loadClass(
                            View.resolveSize(0, 0) + 1346,
                            (52502 - Drawable.resolveOpacity(0, 0)).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 43
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero, zero.toInt(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The result always has the same length as the input array.
            out[0] = String(decoded)
        }

        // Builds a helper method name from NAME_TABLE.
        private fun decodeName(start: Short, position: Byte, count: Int, out: Array<Any?>) {
            val table = NAME_TABLE
            // For example, count 0 gives size 1, and count 2 would give 1 - 8 = -7, which makes
            // the ByteArray constructor throw NegativeArraySizeException.
            val size = 1 - count * 4
            var value = 111 - start * 3
            // With position 0, reading starts at NAME_TABLE index 4, and each step moves one byte
            // forward.
            var pos = 4 - position * 2
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                // A byte is written before the size check, so the result always holds at least one
                // character; with size 1 the method returns without reading the table.
                bytes[written] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one character, so the string length
                    // equals size.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each table byte is subtracted from the running value to produce the next output
                // byte.
                val delta = table[pos]
                pos++
                value += -delta
                written = next
            }
        }
    }
}
