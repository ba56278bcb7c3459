/*
 * Shows the account deactivation screen, where the user picks a reason and confirms it in a
 * dialog. The chosen reason code is then sent to the server, and a successful reply signs the user
 * out. Any reason selection enables the deactivate button, and a tap on it checks for a network
 * before the confirmation dialog opens. cancelMark and DeviceHelper.isDeactivating are raised
 * before the request and lowered when its reply arrives, so this activity sends only one request
 * at a time. Some dialog text and the request parameter name are built at run time by companion
 * decoders, which call methods found by reflection and cached in ReflectionCache.methodCache.
 */
package co.calvotro.clover.More.view.Account

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.DeviceHelper
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.CloverButton
import co.calvotro.clover.customviews.CloverDialog
import co.calvotro.clover.customviews.GlobalDialogs

import java.lang.reflect.Method
import java.util.TreeMap

import unnamed.CipherState
import unnamed.DecodeState
import unnamed.ReflectionCache
import unnamed.ResourcesWrapper

class DeactivateActivity : BaseSessionActivity() {
    companion object {
        @JvmField
        val NAME_TABLE = byteArrayOf()
        /**
         * NAME_SEED is masked with 0xa in decryptString to choose a decodeName base: 189 and 10
         * gives 8.
         */
        const val NAME_SEED = 189
        /**
         * CHAR_KEY is XORed with a second constant in decryptChars to form the mask applied to
         * every decoded value.
         */
        private val CHAR_KEY = -5957324687815481830L
        /**
         * STRING_KEY is used twice: XORed with a constant to seed CipherState.prepare, and passed
         * unchanged as the third argument of each per-char call.
         */
        private val STRING_KEY = 9147358571264161199L

        // Decodes an encoded char sequence; each step is done by reflectively resolved methods.
        private fun decryptChars(chars: CharArray, key: Int): String {
            // The same DecodeState is handed to every reflective call, so the key and index travel
            // through it rather than through locals.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            // Results are gathered as longs first and narrowed to chars only in the second pass.
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop body assigns state.index; the loop ends only because the second
            // invoked method advances it.
            while (state.index < chars.size) {
                // The index is captured before the calls because state.index may have moved by the
                // time the value is stored.
                val index = state.index
                val c = chars[state.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // Resolved methods are cached under fixed int keys, so the class lookup and
                    // getMethod run only when the cache has no entry for that key.
                    var method: Any? = ReflectionCache.methodCache[-1988969826]
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        // On a normal device these platform calls fold to constants.
                        // Color.green(0) is 0, so the id is 1305. elapsedRealtimeNanos is
                        // positive, so the char is 20250 minus 1. makeMeasureSpec(0, 0) is 0,
                        // giving 41.
                        val clazz = ReflectionCache.loadClass(
                            1305 - Color.green(0),
                            (20250 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 41
                        ) as Class<*>
                        method = clazz.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-1988969826] = method
                    }
                    // The resolved method is static, hence the null receiver; it takes the char
                    // code and the state twice and returns a Long.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // passes the underlying exception to the caller.
                    throw t.cause ?: t
                }
                // Each returned value is XORed with the same derived mask and stored at the index
                // captured above.
                values[index] = value xor (CHAR_KEY xor 0xa461ac454a659b94uL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = ReflectionCache.methodCache[2057350650]
                    if (method == null) {
                        // Thread priorities lie between -20 and 19, so adding 20 and shifting
                        // right by 6 gives 0 and the id is 1346. Long-press timeouts below 65536
                        // ms shift to 0, leaving 52502.
                        val clazz = ReflectionCache.loadClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1346,
                            (52502 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            TextUtils.getTrimmedLength("") + 43
                        ) as Class<*>
                        // first minus 3 makes second 0, so decodeName is called with a zero offset
                        // and count.
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        method = clazz.getMethod(
                            decodeName(first.toInt(), second.toInt(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[2057350650] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // The second pass resets the index and walks the same positions, again relying on the
            // step method to advance it.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt then toChar keeps only the low 16 bits of each masked value.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = ReflectionCache.methodCache[2057350650]
                    if (method == null) {
                        // A child packed position has its top bit set, so this value is negative
                        // and classId becomes 1346. With positive elapsed time the third argument
                        // becomes 43, matching the first loop's lookup.
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classId =
                            1345 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val classKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 52502).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val clazz = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            44 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        ) as Class<*>
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        method = clazz.getMethod(
                            decodeName(first.toInt(), second.toInt(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        // Both passes share cache key 2057350650, so whenever the first pass has
                        // run at least once this branch is skipped.
                        ReflectionCache.methodCache[2057350650] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            return String(result)
        }

        // Decodes an encoded string; the first four chars of the prepared buffer are the seed.
        private fun decryptString(chars: CharArray, offset: Int): String {
            val state = CipherState()
            // prepare returns the working buffer. Its first four chars act as the seed and are
            // never overwritten, since writes start at index 4.
            val decoded = CipherState.prepare(STRING_KEY xor 0x440c0a7f3e4f22c7L, chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                // lagIndex is the position in the output, four behind the buffer index.
                state.lagIndex = state.index - 4
                val index = state.index
                // Each char is XORed with a seed char chosen by position modulo 4; for example,
                // index 9 uses decoded[1].
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val lag = state.lagIndex.toLong()
                val key = STRING_KEY
                val value: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = lag
                    args[0] = mixed
                    var method: Any? = ReflectionCache.methodCache[-1889512434]
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 1260,
                            (8618 - TextUtils.indexOf("", "")).toChar(),
                            Drawable.resolveOpacity(0, 0) + 1
                        ) as Class<*>
                        // 189 and 0xa is 8, so decodeName starts from base 8 with a zero count.
                        val first = (NAME_SEED and 0xa).toByte()
                        val second: Byte = 0
                        method = clazz.getMethod(
                            decodeName(first.toInt(), second.toInt(), second),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-1889512434] = method
                    }
                    // The static resolved method takes the mixed value, the output position and
                    // the key as primitive longs and returns the final char.
                    value = (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Later steps read only seed positions 0 to 3 as mixers, so overwriting the
                // current slot does not change what they see.
                decoded[index] = value
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = ReflectionCache.methodCache[2100891592]
                    if (method == null) {
                        // The sign of getMinVolume picks 802, 803 or 804; the usual 0.0 gives 803.
                        val minVolume = AudioTrack.getMinVolume()
                        val clazz = ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 803,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 40
                        ) as Class<*>
                        // The name base is the table length, and second is four less; second is
                        // passed as both offset and count.
                        val first = NAME_TABLE.size.toByte()
                        val second = (first - 4).toByte()
                        method = clazz.getMethod(
                            decodeName(first.toInt(), second.toInt(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[2100891592] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // The four seed chars are dropped from the returned string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(base: Int, offset: Int, count: Byte): String {
            // The first byte is base plus 108. Each later byte adds the next table entry to the
            // running value, so the name is a running sum over NAME_TABLE.
            var value = base + 108
            val table = NAME_TABLE
            // offset moves the first table read back by two entries per unit. With offset 0 the
            // first read is table[4], because position is incremented before use.
            var position = 3 - offset * 2
            // count must be zero or negative. 0 gives a one-byte name that returns before any
            // table read, and -1 gives four bytes. A positive count makes the array size negative
            // and throws.
            val length = 1 - count * 3
            val bytes = ByteArray(length)
            var written: Int
            if (table == null) {
                value = position + length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                position++
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = table[position]
                written = next
                // value is an Int and only its low byte is kept when written, so the sums wrap
                // modulo 256.
                value += step.toInt()
            }
        }
    }

    /**
     * These views are bound in onCreate; touching them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closeBtn: ImageButton
    private lateinit var reasonRadioGroup: RadioGroup
    private lateinit var deactivateBtn: CloverButton
    private lateinit var loadingLayout: ConstraintLayout

    /**
     * Colors are read once in onCreate and reused by setButtonsEnabled to switch between the
     * active and gray styles.
     */
    private var mWhiteColor = 0
    /**
     * Set when a request starts and cleared when its reply is handled, blocking a second request
     * in between.
     */
    private var cancelMark = false
    private var mColor = 0
    private var mPressedColor = 0
    private var mGrayColor = 0
    private var mTextColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When recoverAppNow returns true, the layout is never set and the lateinit views stay
        // unbound, so nothing below may run.
        if (recoverAppNow()) return

        setContentView(R.layout.activity_deactivate)
        // Colors are loaded before setupListeners so any listener-driven call to setButtonsEnabled
        // finds them set.
        mColor = ContextCompat.getColor(this@DeactivateActivity, R.color.btn_deactivate_background)
        mPressedColor =
            ContextCompat.getColor(this@DeactivateActivity, R.color.btn_deactivate_background_pressed)
        mWhiteColor = ContextCompat.getColor(this@DeactivateActivity, R.color.white)
        mGrayColor = ContextCompat.getColor(this@DeactivateActivity, R.color.more_settings_button_gray)
        mTextColor = ContextCompat.getColor(this@DeactivateActivity, R.color.text_black)

        closeBtn = findViewById(R.id.ib_close)
        reasonRadioGroup = findViewById(R.id.rg_reason)
        deactivateBtn = findViewById(R.id.btn_deactivate)
        loadingLayout = findViewById(R.id.layout_progress)
        // Listeners are attached only after every view has been bound.
        setupListeners()
    }

    private fun setupListeners() {
        closeBtn.setOnClickListener { goBack(this@DeactivateActivity) }

        // The listener ignores the group and the checked id, enabling the deactivate button
        // whenever the selection changes.
        reasonRadioGroup.setOnCheckedChangeListener { _: RadioGroup?, _: Int ->
            setButtonsEnabled(
                true
            )
        }
        deactivateBtn.setOnClickListener { onDeactivateClick(this@DeactivateActivity) }
    }

    private fun goBack(deactivateActivity: DeactivateActivity) {
        // Going through the dispatcher lets registered back callbacks handle the press before the
        // default behaviour.
        deactivateActivity.onBackPressedDispatcher.onBackPressed()
    }

    private fun onDeactivateClick(deactivateActivity: DeactivateActivity) {
        // Without a network, the confirmation dialog is skipped and an error dialog with code 9999
        // and no message is shown instead.
        if (Utilities.isNetworkAvailable(deactivateActivity)) deactivateActivity.showConfirmDialog() else GlobalDialogs.getInstance()
            .showErrorDialog(deactivateActivity.activityContext, 9999, null, true)
    }

    /**
     * Enabled and clickable are set together, and the colors switch between the active set and the
     * gray set.
     */
    private fun setButtonsEnabled(value: Boolean) {
        deactivateBtn.isEnabled = value
        deactivateBtn.isClickable = value
        if (value) {
            deactivateBtn.setButtonColor(mColor)
            deactivateBtn.setButtonPressedColor(mPressedColor)
            deactivateBtn.setTextColor(mWhiteColor)
        } else {
            // Disabling also clears the chosen reason, so the user must pick one again.
            reasonRadioGroup.clearCheck()
            deactivateBtn.setButtonColor(mGrayColor)
            deactivateBtn.setButtonPressedColor(mGrayColor)
            deactivateBtn.setTextColor(mTextColor)
        }
    }

    private fun showConfirmDialog() {
        // A null dialog or content view ends the method quietly, and a missing title, body or
        // button is just skipped.
        val deactivationDialog: CloverDialog =
            CloverDialog.Builder(activityContext).setContentLayout(R.layout.dialog_regular_scrollable)
                .build() ?: return
        val contentView: View = deactivationDialog.getContentView() ?: return
        val tvTitle = contentView.findViewById<AppCompatTextView>(R.id.dialog_tv_title)
        val tvBody = contentView.findViewById<AppCompatTextView>(R.id.dialog_tv_body)
        val btnDeactivate = contentView.findViewById<AppCompatButton>(R.id.dialog_btn_positive)
        val btnCancel = contentView.findViewById<AppCompatButton>(R.id.dialog_btn_negative)
        if (tvTitle != null) tvTitle.text = "Confirm Deactivation"
        // The body joins three fixed paragraphs with two strings built by decryptString at run
        // time; the second offset is targetSdkVersion minus 33.
        if (tvBody != null) tvBody.text =
            "Deactivating your account will permanently remove your connections and messages from Pinecone." + decryptString(
                charArrayOf(),
                0
            ).intern() + "You can reactivate your account within 60 days and restore your profile including your unused in-app purchases, gems and hearts by logging in with the same account you used to sign up." + decryptString(
                charArrayOf(),
                applicationInfo.targetSdkVersion - 33
            ).intern() + "If you reactivate your account after 60 days, we can’t restore your profile and you will lose your gems, hearts and any unused in-app purchases."
        if (btnDeactivate != null) {
            btnDeactivate.text = "DEACTIVATE"
            btnDeactivate.setTextColor(
                ContextCompat.getColor(
                    activityContext,
                    R.color.text_red
                )
            )
            // The dialog is dismissed before the request starts.
            btnDeactivate.setOnClickListener { deactivationDialog.dismiss(); requestDeactivation() }
        }
        if (btnCancel != null) {
            btnCancel.text = "CANCEL"
            // Cancelling resets the button to its gray look and clears the selected reason.
            btnCancel.setOnClickListener { deactivationDialog.dismiss(); setButtonsEnabled(false) }
        }
        GlobalDialogs.getInstance().showDialog(deactivationDialog)
    }

    private fun requestDeactivation() {
        // A second tap while a request is outstanding returns here without sending anything.
        if (cancelMark) return
        cancelMark = true
        // The user id is stored and isDeactivating raised before the network call, so both hold
        // while the request is in flight.
        PreferencesManager.getInstance().saveDeactivatedUserId(
            SessionHelper
                .getUserId()
        )
        DeviceHelper.isDeactivating = true
        val params: MutableMap<String, Int> = TreeMap()
        val reason: Int
        // Radio ids map to server reason codes; for example, rb_reason4 sends 4. Any other id,
        // including -1 when nothing is checked, sends 8.
        when (reasonRadioGroup.checkedRadioButtonId) {
            R.id.rb_reason3 -> reason = 2
            R.id.rb_reason4 -> reason = 4
            R.id.rb_reason5 -> reason = 5
            R.id.rb_reason6 -> reason = 6
            R.id.rb_reason7 -> reason = 7
            else -> reason = 8
        }
        // The single parameter's name is built by decryptChars with a key of targetSdkVersion plus
        // 1916, then interned.
        params[decryptChars(
            charArrayOf(),
            applicationInfo.targetSdkVersion + 1916
        ).intern()] = reason
        // The loading overlay appears before the call and is hidden again only on failure.
        setLoadingVisible(true)
        CloverAPI(this@DeactivateActivity).deactivateAccount(params) { response ->
            handleDeactivateResponse(this@DeactivateActivity, response)
        }
    }

    /**
     * Both flags are cleared before the reply is parsed, so a new request can start after either
     * outcome.
     */
    private fun handleDeactivateResponse(activity: DeactivateActivity, response: String) {
        activity.cancelMark = false
        DeviceHelper.isDeactivating = false
        ApiResponse.handleResponse(activity.activityContext, response, object : ApiResponseCallback<Void?> {
            override fun onSuccess(result: Void?) {
                // On success the overlay stays visible and the user is signed out.
                activity.showUtilities()
            }

            override fun onFailure(result: Void?, code: Int, message: String?) {
                activity.setLoadingVisible(false)
                // The error dialog shows the code and message from the parsed reply.
                GlobalDialogs.getInstance().showErrorDialog(activity.activityContext, code, message, true)
            }
        })
    }

    private fun setLoadingVisible(bVisible: Boolean) {
        loadingLayout.visibility =
            if (bVisible) View.VISIBLE else View.GONE
    }

    private fun showUtilities() {
        Utilities.signOut(this@DeactivateActivity)
    }

    /**
     * Every Resources lookup on this activity returns the object that ResourcesWrapper.wrap
     * produces around the base Resources.
     */
    override fun getResources(): Resources {
        return ResourcesWrapper.wrap(super.getResources())
    }
}
