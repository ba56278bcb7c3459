/*
 * A screen for changing the payment PIN, with three fields: current PIN, new PIN and retyped new
 * PIN. Text watchers on the fields update the validity icons and turn the save text on or off.
 * Tapping save runs attemptPin, which either shows a local message or sends the current and
 * retyped PINs through CloverAPI. onPinResponse then finishes the screen or shows a dialog chosen
 * by status code. The pinSubmitted flag is shared by attemptPin, onPinResponse and the back
 * handler, so a request cannot be sent twice and back does nothing while one is pending. Some
 * dialog texts are built at runtime by decodeString.
 */
package co.calvotro.clover.More.view.Account

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat

import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.CloverDialog
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityPaymentPinCodeBinding

import java.lang.reflect.Method

import org.json.JSONObject

import unnamed.DecoderRegistry
import unnamed.DecoderState
import unnamed.ResourcesWrapper

class PaymentPINCodeActivity : BaseSessionActivity() {

    /**
     * Assigned only after recoverAppNow returns false. Every helper that touches a view relies on
     * onCreate having reached the inflate step.
     */
    private lateinit var binding: ActivityPaymentPinCodeBinding
    /**
     * True from the moment a request is sent until onPinResponse runs. While it is true,
     * attemptPin and onBackPressedAction return at once.
     */
    private var pinSubmitted: Boolean = false

    /**
     * Lazy, so the drawable is fetched on first use, after the activity context exists. It is then
     * reused by every watcher call.
     */
    val drawableOK: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.drawable.ic_available_valid)
    }

    val drawableNotOK: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.drawable.ic_unavailable_invalid)
    }

    /**
     * One instance is shared by all three PIN fields; it holds no state.
     */
    private val etCallbackDisableClipboard = ClipboardActionModeCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When recovery takes over, onCreate stops before any layout or listener is set up.
        if (recoverAppNow()) {
            return
        }
        binding = ActivityPaymentPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Routes both system back and the close button (through backPress) to onBackPressedAction.
        // The callback is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressedAction()
            }
        )

        backPress()
        submitPin()
        getBindingOf()

        // Must run after submitPin: setOnClickListener makes the view clickable, so the save text
        // would start out enabled without this call.
        disableSubmitButton()
    }

    private fun getBindingOf() {
        //Disable clipboard selection
        binding.currentPinInput.customSelectionActionModeCallback = etCallbackDisableClipboard
        binding.retypePinInput.customSelectionActionModeCallback = etCallbackDisableClipboard
        binding.newPinInput.customSelectionActionModeCallback = etCallbackDisableClipboard

        // The current PIN field only affects the save state; it has no icon logic.
        binding.currentPinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitButtonState()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Typing here sets newPinIcon from this field's length and sets retypePinIcon from the
        // match. Clearing this field clears newPinIcon but leaves retypePinIcon as it was.
        binding.retypePinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitButtonState()
                if (s.isEmpty()) {
                    binding.newPinIcon.setImageDrawable(null)
                    return
                }
                // Example: retyped "12345" (5 chars) with new PIN "123456" gives both icons the
                // not-OK drawable. Retyped "123456" then gives newPinIcon OK and retypePinIcon OK,
                // because the two texts are equal.
                if (s.length >= 6) {
                    binding.newPinIcon.setImageDrawable(drawableOK)
                    // The match icon changes only once the new PIN field has text; otherwise it
                    // stays as last set.
                    if (binding.newPinInput.text.toString().isNotEmpty()) {
                        if (binding.newPinInput.text.toString() == binding.retypePinInput.text.toString()) {
                            binding.retypePinIcon.setImageDrawable(drawableOK)
                        } else {
                            binding.retypePinIcon.setImageDrawable(drawableNotOK)
                        }
                    }
                } else {
                    binding.newPinIcon.setImageDrawable(drawableNotOK)
                    if (binding.newPinInput.text.toString().isNotEmpty()) {
                        binding.retypePinIcon.setImageDrawable(drawableNotOK)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Mirror of the retype watcher, but it only drives retypePinIcon.
        binding.newPinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitButtonState()
                if (s.isEmpty()) {
                    binding.retypePinIcon.setImageDrawable(null)
                    return
                }
                if (s.length >= 6) {
                    // Set to OK first, then replaced by the match result when the retype field has
                    // text. With an empty retype field, length 6 or more alone shows OK.
                    binding.retypePinIcon.setImageDrawable(drawableOK)
                    if (binding.retypePinInput.text.toString().isNotEmpty()) {
                        if (binding.newPinInput.text.toString() == binding.retypePinInput.text.toString()) {
                            binding.retypePinIcon.setImageDrawable(drawableOK)
                        } else {
                            binding.retypePinIcon.setImageDrawable(drawableNotOK)
                        }
                    }
                } else {
                    binding.retypePinIcon.setImageDrawable(drawableNotOK)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }


    private fun backPress() {
        // Uses the dispatcher so the close button goes through the same back callback as the
        // system back gesture.
        binding.closeButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun submitPin() {
        binding.saveText.setOnClickListener {
            attemptPin()
        }
    }

    /**
     * Enables save only when all three fields are non-empty and the new and retyped PINs are
     * equal. PIN length is not checked here. Example: "1", "2", "2" enables save, while "1", "2",
     * "3" disables it.
     */
    private fun updateSubmitButtonState() {
        if (isInputComplete()) {
            if (!pinsMatch()) {
                disableSubmitButton()
                return
            }
            setupState()
            return
        }
        disableSubmitButton()
    }

    private fun pinsMatch(): Boolean {
        return binding.retypePinInput.text.toString() == binding.newPinInput.text.toString()
    }

    /**
     * Enabling means the normal blue text plus clickable. disableSubmitButton uses the pressed
     * shade and makes it unclickable, so color is the only visual cue.
     */
    private fun setupState() {
        val color = ContextCompat.getColor(this, R.color.text_blue)
        binding.saveText.setTextColor(color)
        binding.saveText.isClickable = true
    }

    private fun disableSubmitButton() {
        val color = ContextCompat.getColor(this, R.color.text_blue_pressed)
        binding.saveText.setTextColor(color)
        binding.saveText.isClickable = false
    }

    /**
     * Ignored while a request is pending. If any field is empty the screen closes at once; with
     * all three filled, a confirmation dialog is shown instead.
     */
    private fun onBackPressedAction() {
        if (pinSubmitted) {
            return
        }

        if (!isInputComplete()) {
            finish()
        } else {
            GlobalDialogs.sharedInstance.alertBeforeClosing(this)
        }
    }

    /**
     * Non-empty is the only test; content and length are not checked.
     */
    private fun isInputComplete(): Boolean {
        return binding.currentPinInput.text.toString().isNotEmpty() &&
            binding.retypePinInput.text.toString().isNotEmpty() &&
            binding.newPinInput.text.toString().isNotEmpty()
    }

    /**
     * Guarded by pinSubmitted, which stops a second tap from sending a duplicate request.
     */
    private fun attemptPin() {
        if (pinSubmitted) {
            return
        }
        val pin = binding.currentPinInput.text.toString()
        val confirmedPin = binding.retypePinInput.text.toString()

        // Compares the current PIN with the retyped new PIN. If they are equal, nothing is sent
        // and a message dialog is shown instead.
        if (pin == confirmedPin) {
            val messageOut = arrayOfNulls<Any>(1)
            // Fills messageOut[0] with the text for that dialog. The arguments are computed from
            // resource strings and packageName, read through super.getResources() so the override
            // below is bypassed.
            decodeString(
                (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 49).toShort(),
                packageName.codePointAt(11) + 937089640,
                super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 1117143088,
                0,
                packageName.codePointAt(15) - 126,
                messageOut
            )
            handleServerMessage((messageOut[0] as String).intern())
            return
        }

        // The flag, spinner and hidden keyboard are all set before the call, so a response
        // arriving quickly finds the screen already in its loading state.
        pinSubmitted = true
        setLoading(true)
        Utilities.hideKeyboard(activityContext, binding.currentPinInput)
        val api = CloverAPI(activityContext)
        // Sends the current PIN and the retyped new PIN; the new PIN field itself is not sent. The
        // result comes back in onPinResponse.
        api.updatePaymentPin(pin,
            binding.retypePinInput.text.toString(),
            this::onPinResponse)
    }

    /**
     * Returns early if the activity is already finishing, so no dialog is shown on a closing
     * screen; pinSubmitted then stays true.
     */
    private fun onPinResponse(response: String) {
        if (this.isFinishing) {
            return
        }

        // Cleared before parsing so the user can retry after any failure dialog.
        this.pinSubmitted = false
        setLoading(false)
        ApiResponse.fetchJson(activityContext, response, object : ApiResponseCallback<JSONObject> {
            override fun onSuccess(response: JSONObject?) = finish()

            override fun onFailure(reason: JSONObject?, statusCode: Int, message: String?) {
                // Codes 4000 and 7100 show the server message as plain text, and 7103 shows the
                // disabled-feature dialog. Any other code goes to the error dialog. A null message
                // skips the dialog for every code except 7103.
                when (statusCode) {
                    4000, 7100 -> if (message != null) handleServerMessage(message)
                    7103 -> finishForLocked()
                    else -> if (message != null) showErrorFromActivity(statusCode, message)
                }
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        binding.progressGroup.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Also hides the spinner, because attemptPin calls this without ever having shown it.
     */
    private fun handleServerMessage(message: String) {
        this.setLoading(false)
        GlobalDialogs.sharedInstance.showMessage(this, message)
    }

    private fun showErrorFromActivity(statusCode: Int, message: String) {
        this.setLoading(false)
        GlobalDialogs.sharedInstance.showError(this,
            statusCode,
            message,
            true)
    }

    /**
     * Builds and shows a one-button dialog. The title and button label come from decodeString, and
     * the message is fixed text saying the feature has been disabled.
     */
    private fun finishForLocked() {
        val builder = CloverDialog.Builder(activityContext)
        val titleOut = arrayOfNulls<Any>(1)
        decodeString(
            View.MeasureSpec.getSize(0).toShort(),
            Color.red(0) + 937089838,
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 1117143093,
            (packageName.codePointAt(0) - 99).toByte(),
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 116,
            titleOut
        )
        // Each decoded result goes through intern, so equal texts share one String instance.
        val messageBuilder = builder.setTitle((titleOut[0] as String).intern())
            .setMessage("There were 3 failed attempts at entering your payment PIN code. To keep your account secure, we have temporarily disabled this feature.\nContact support@helpdesk.example for more info.")
        val buttonOut = arrayOfNulls<Any>(1)
        decodeString(
            (android.os.Process.myTid() shr 22).toShort(),
            super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 937089869,
            -1117143094 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length - 4).toByte(),
            -101,
            buttonOut
        )
        // The button is given no click action here; what it does depends on CloverDialog.
        val deleteDialog = messageBuilder.setPositiveButton((buttonOut[0] as String).intern())
            .build()

        GlobalDialogs.sharedInstance.showDialog(deleteDialog)
    }

    /**
     * Every resource lookup through this activity goes through ResourcesWrapper.wrap.
     * decodeString's argument code calls super.getResources() directly instead.
     */
    override fun getResources(): Resources {
        return ResourcesWrapper.wrap(super.getResources())
    }

    companion object {
        /**
         * The decoder inputs. encodedChars is used only when encodedBytes is null. charKey,
         * offsetKey and seedKey are passed to the reflective methods or mixed with XOR_MASK.
         */
        private var encodedChars: ShortArray? = null

        @JvmField
        val methodNameBytes: ByteArray? = byteArrayOf()

        const val DECODER_SEED = 122

        private var encodedBytes: ByteArray? = byteArrayOf()
        private var charKey = 1834035455
        private var offsetKey = -1519120972
        private var seedKey = 801597469

        /**
         * Each use widens a value to Long, XORs it with this mask, then narrows it. After toInt
         * only the low 32 bits of the mask matter, and after toByte only the low 8 bits.
         */
        private const val XOR_MASK = 0x789c80a26d512898L

        // Rebuilds an encoded string with the help of the reflective decoder and stores it in out[0].
        private fun decodeString(shift: Short, base: Int, extra: Int, mask: Byte, key: Int, out: Array<Any?>) {
            // Shared with the third reflective method, which reads and updates index, current and
            // previous; the loop below then keeps using that state.
            val state = DecoderState()
            val builder = StringBuilder()
            // The first reflective call, given key and charKey, returns the length of the output.
            // -1 selects the table path below.
            var length = try {
                // Methods are looked up once and stored in DecoderRegistry.methodCache under a
                // fixed int id. Later calls reuse the cached Method, and id 449664032 is shared
                // with the second lookup further down.
                var method = DecoderRegistry.methodCache.get(449664032)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val decoderClass = DecoderRegistry.loadClass(
                        1591 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                        (52666 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 1, nameOut)
                    method = decoderClass.getMethod(nameOut[0] as String,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    DecoderRegistry.methodCache.put(449664032, method)
                }
                (method as Method).invoke(null, key, charKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the target. Rethrowing the cause passes the
                // original exception to the caller, with the wrapper thrown only when there is no
                // cause.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Remembered because it also moves the start index by one in the decoding step.
            val useTable = length == -1
            if (useTable) {
                // Each byte is passed through a one-argument reflective method into a new array,
                // leaving encodedBytes itself unchanged.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = try {
                            var method = DecoderRegistry.methodCache.get(1863615137)
                            if (method == null) {
                                val first = Color.blue(0) + 129
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (DecoderRegistry.loadClass(
                                    first,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                    30 - TextUtils.lastIndexOf("", '0', 0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                DecoderRegistry.methodCache.put(1863615137, method)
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
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = encodedBytes
                    val offset = offsetKey
                    // The index into the table comes from another reflective call with base and
                    // offsetKey.
                    val tableIndex = try {
                        var method = DecoderRegistry.methodCache.get(449664032)
                        if (method == null) {
                            val first = android.os.Process.getGidForName("") + 1592
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val decoderClass = DecoderRegistry.loadClass(
                                first,
                                ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 52666).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 1, nameOut)
                            method = decoderClass.getMethod(nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            DecoderRegistry.methodCache.put(449664032, method)
                        }
                        (method as Method).invoke(null, base, offset) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The length is rebuilt from one masked table byte plus the masked charKey,
                    // then narrowed to a byte. The result ranges from -128 to 127.
                    val sum = (table!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                        (charKey.toLong() xor XOR_MASK).toInt()
                    length = sum.toByte().toInt()
                } else {
                    // The same rebuild, but read from encodedChars and narrowed to a short.
                    length = ((encodedChars!![base + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (charKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // With a length of zero or less nothing is decoded, and out[0] receives an empty
            // string.
            if (length > 0) {
                val start = base + length - 2
                val shifted = start + (offsetKey.toLong() xor XOR_MASK).toInt()
                val tableStep = if (useTable) 1 else 0
                // Reading starts at base + length - 2 plus the masked offsetKey, one further on
                // the table path, and moves down by one per character.
                state.index = shifted + tableStep
                val seed = seedKey
                // The third reflective call receives state, extra, seedKey and builder. It returns
                // the builder, and state.current is appended as the first character.
                val result = try {
                    var method = DecoderRegistry.methodCache.get(1545653321)
                    if (method == null) {
                        val decoderClass = DecoderRegistry.loadClass(
                            160 - ExpandableListView.getPackedPositionGroup(0L),
                            Color.alpha(0).toChar(),
                            34 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        DecoderRegistry.methodCache.put(1545653321, method)
                    }
                    (method as Method).invoke(null, state, extra, seed, builder)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                // Only the nullness of encodedBytes matters here; the loop reads encodedBytes or
                // encodedChars directly.
                val useBytes = bytes != null
                state.count = 1
                // Count starts at 1 because the first character was appended above. This loop adds
                // length - 1 more, so the output has length characters.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous code plus ((masked value + shift) xor
                        // mask). Example: previous code 100, value 3, shift 2 and mask 1 give (5
                        // xor 1) = 4, so the new code is 104.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedChars!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Results are returned through the array, so callers read out[0] and cast it to
            // String.
            out[0] = builder.toString()
        }

        // Builds the name of a decoder method and stores it in out[0].
        private fun decodeMethodName(start: Int, length: Byte, seed: Byte, out: Array<Any?>) {
            // Writes size = length * 4 + 1 bytes. The first byte is 110 - seed, and each later
            // byte subtracts the next byte read from methodNameBytes. With length 0, as in every
            // call shown, size is 1, so the loop stores one byte and returns without reading
            // source.
            var value = 110 - seed
            val source = methodNameBytes
            val size = length * 4 + 1
            var position = 4 - start * 3
            val result = ByteArray(size)
            val last = size - 1
            var index = 0
            // When source is null, value becomes position minus value and position moves forward
            // by one. Any later read of source would then throw.
            if (source == null) {
                var next = position
                next++
                value = position + -value
                position = next
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has size
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = source!![position]
                position++
                value += -step
            }
        }
    }
}
