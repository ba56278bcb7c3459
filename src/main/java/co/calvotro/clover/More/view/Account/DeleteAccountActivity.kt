/*
 * Lets the user delete their account. Choosing a reason in the radio group enables the delete
 * button. A tap checks the network and opens a confirmation dialog, and confirming sends the
 * chosen reason through CloverAPI. On success the session is cleared and a last dialog restarts
 * the app; on error the button comes back and an error dialog is shown. Dialog titles, messages,
 * button labels and the request key are rebuilt at run time by the companion decoders, which call
 * helper methods looked up by reflection and cached in ReflectionCache.methodCache under fixed
 * integer ids.
 */
package co.calvotro.clover.More.view.Account

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat

import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.CloverDialog
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityDeleteAccountBinding

import java.lang.reflect.Method
import java.util.TreeMap

import unnamed.ReflectionCache
import unnamed.ResourcesWrapper
import unnamed.StringCipherState
import unnamed.StringShiftState

/**
 * getResources is overridden below, so resource lookups made through this activity's getResources
 * go through ResourcesWrapper. The decoders call super.getResources() to skip that wrapper.
 */
class DeleteAccountActivity : BaseSessionActivity() {

    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException, so
     * click handlers and applySubmitState must only run after onCreate.
     */
    private lateinit var binding: ActivityDeleteAccountBinding

    /**
     * Resolved once in onCreate and used by applySubmitState(true) as the enabled button
     * background.
     */
    private var buttonBackgroundColor: Int = 0
    /**
     * applySubmitState(false) uses this for both the normal and pressed colour, so a disabled
     * button shows no press feedback.
     */
    private var grayColor: Int = 0
    private var whiteColor: Int = 0
    /**
     * Text colour for the disabled button; white is used when enabled.
     */
    private var textBlackColor: Int = 0
    /**
     * Passed as the pressed colour by applySubmitState(true).
     */
    private var pressedColor: Int = 0

    companion object {
        /**
         * Step table read by decodeMethodName: each byte is subtracted from the running value to
         * give the next name byte.
         */
        @JvmField
        val encryptedBytes = byteArrayOf()

        /**
         * Masked at the lookup sites to form name bases: 134 and 0xb gives 2, and 134 and 0x1f
         * gives 6.
         */
        @JvmField
        val keyMask = 134

        /**
         * None of these three keys is used as it stands. decodeXorString XORs each one with the
         * same 64-bit mask before mixing it into every output char.
         */
        private val xorKeyLong = -224262475958077301L
        private val xorKeyChar = '\u92ca'
        private val xorKeyInt = 1611774091
        /**
         * Passed as the second int argument to the per-char helper in decodeShiftedString.
         */
        private val shiftKey = 1932100626

        // Rebuilds a string from its encoded chars using a rolling key held by the cipher state.
        private fun decodeXorString(
            seed: Char,
            data: CharArray,
            keyChars: CharArray,
            keyOffset: Int,
            stateChars: CharArray,
            out: Array<Any?>
        ) {
            // The reflected helpers receive this state object. The loop reads index and lastChar
            // from it after the helper calls.
            val state = StringCipherState()
            val stateLength = stateChars.size
            // Works on copies because the loop writes into both arrays, so the caller's arrays
            // stay unchanged between calls.
            val stateCopy = CharArray(stateLength)
            val keyLength = keyChars.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            // Needs stateChars to have at least one char and keyChars at least three; shorter
            // arrays throw ArrayIndexOutOfBoundsException here or on the next line.
            stateCopy[0] = (stateCopy[0].code xor seed.code).toChar()
            // toChar keeps only the low 16 bits of keyOffset, so an offset of 65537 adds just 1 to
            // the third key char.
            keyCopy[2] = (keyCopy[2].code + keyOffset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            // Produces one output char per data char. The result array has the same length as
            // data.
            while (state.index < dataLength) {
                val keyIndex = try {
                    // On a cache miss the class is loaded from three computed arguments and the
                    // method name is built by decodeMethodName. The Method is then cached so later
                    // chars skip the lookup. The returned Int indexes keyCopy.
                    var method = ReflectionCache.methodCache.get(-178979811)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // For any tap timeout under 65536 ms the shift yields 0, so the first
                        // argument is 1176. A positive global action key timeout gives 42 as the
                        // third.
                        val type = ReflectionCache.loadClass(
                            1176 - (ViewConfiguration.getTapTimeout() shr 16),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            globalActionKeyTimeout.compareTo(0L) + 41
                        ) as Class<*>
                        val nameBase: Byte = 1
                        val nameCount = (nameBase - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // A count of 0 makes the name length 1, so decodeMethodName writes its
                        // first byte and returns without reading the table.
                        decodeMethodName(nameBase, nameCount.toShort(), nameCount, name)
                        // Looked up as a static method taking one Object. invoke is called with a
                        // null receiver.
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and if there is no
                    // cause the original is rethrown.
                    throw e.cause ?: e
                }
                // The second helper yields the slot that this iteration updates in both keyCopy
                // and stateCopy.
                val stateIndex = try {
                    var method = ReflectionCache.methodCache.get(1019122579)
                    if (method == null) {
                        // View.getDefaultSize(0, 0) and View.combineMeasuredStates(0, 0) both
                        // return 0, so the first and third arguments are 1135 and 1.
                        val type = ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0) + 1135,
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            View.combineMeasuredStates(0, 0) + 1
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val nameCount: Byte = nameBase
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameCount.toShort(), nameCount, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 ranges over 0..3, so once data has four or more chars stateChars needs
                // at least four entries.
                val mixedState = stateCopy[state.index % 4].code * 32718
                val keyChar = keyCopy[keyIndex]
                try {
                    // The return value of this third helper is ignored. Only changes it makes to
                    // state matter to the rest of the iteration.
                    var method = ReflectionCache.methodCache.get(1892419394)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.loadClass(
                            1585 - TextUtils.lastIndexOf("", '0', 0),
                            (48117 - packedPositionForGroup.compareTo(0L)).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1
                        ) as Class<*>
                        // 134 and 0xb gives 2, so nameCount is 0 and the name is again one byte
                        // long.
                        val nameBase = (keyMask and 0xb).toByte()
                        val nameCount = (nameBase - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameCount.toShort(), nameCount, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, mixedState, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = stateCopy[stateIndex].code * 32718
                val nextKeyChar = keyCopy[keyIndex]
                // Combines mixedKey with the current key char into the replacement key char stored
                // at stateIndex.
                val nextChar = try {
                    var method = ReflectionCache.methodCache.get(554253936)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            1843 - elapsedCpuTime.compareTo(0L),
                            (42939 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                            64 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(554253936, method)
                    }
                    (method as Method).invoke(null, mixedKey, nextKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both write-backs happen before the output char is computed. Later positions
                // therefore see the updated key, and this position XORs with the state char taken
                // from lastChar.
                keyCopy[stateIndex] = nextChar
                stateCopy[stateIndex] = state.lastChar
                val position = state.index
                val dataChar = data[state.index]
                // Output char = updated state char XOR data char XOR three key terms. Each key
                // term is unmasked with the same 64-bit constant, and the int and char terms are
                // narrowed before widening. The final toInt().toChar() keeps only the low 16 bits.
                result[position] = (stateCopy[stateIndex].code.toLong() xor
                        dataChar.code.toLong() xor
                        (xorKeyLong xor 0xfce342776011b88buL.toLong()) xor
                        (xorKeyInt.toLong() xor 0xfce342776011b88buL.toLong()).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0xfce342776011b88buL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // Callers read the decoded text back from out[0] and cast it to String.
            out[0] = String(result)
        }

        // Rebuilds a string by shifting each char, then optionally rotating and reversing the result.
        private fun decodeShiftedString(
            rotation: Int,
            data: CharArray,
            reverse: Boolean,
            length: Int,
            base: Int,
            out: Array<Any?>
        ) {
            // Holds index, the current source char and the rotation amount while the string is
            // built.
            val state = StringShiftState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // data must hold at least length chars.
                state.current = data[state.index]
                // base is added before the helper runs; for example, base 295 and a data char of
                // 10 give 305.
                chars[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val shifted = chars[position]
                val key = shiftKey
                val decoded = try {
                    var method = ReflectionCache.methodCache.get(1741952746)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        // TextUtils.getOffsetAfter("", 0) and Drawable.resolveOpacity(0, 0) both
                        // return 0 here, so the first and third arguments are 1739 and 62.
                        method = (ReflectionCache.loadClass(
                            1739 - TextUtils.getOffsetAfter("", 0),
                            ((if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 1012).toChar(),
                            Drawable.resolveOpacity(0, 0) + 62
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1741952746, method)
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // The loop body never increments state.index itself, so progress depends on this
                // call changing state.
                try {
                    var method = ReflectionCache.methodCache.get(1215437583)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 1540,
                            (30485 - Drawable.resolveOpacity(0, 0)).toChar(),
                            -MotionEvent.axisFromString("")
                        ) as Class<*>
                        // 134 and 0x1f gives 6. A count of 0 again gives a one-byte name.
                        val nameBase = (keyMask and 0x1f).toByte()
                        val nameCount: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameCount.toShort(), nameCount, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For example, "abcde" rotated by 2 becomes "cdeab". A
            // rotation of 0 or less leaves the chars in place, and a rotation above length would
            // make arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation. Doing these steps in the other order would give a
            // different string.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        // Uses the same cache id as the first loop, so after one call the Method
                        // is reused and the fallback arguments are not evaluated.
                        var method = ReflectionCache.methodCache.get(1215437583)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                1540 - packedPositionForGroup.compareTo(0L),
                                (30485 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                Color.red(0) + 1
                            ) as Class<*>
                            val nameBase = (keyMask and 0x1f).toByte()
                            val nameCount: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameBase, nameCount.toShort(), nameCount, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively looked-up method from the encoded byte table.
        private fun decodeMethodName(base: Byte, start: Short, count: Byte, out: Array<Any?>) {
            // Each output byte is the running value, which starts at base + 98; the next table
            // byte is then subtracted from it. The output length is count * 2 + 1. position is
            // incremented before each read, so with start 0 the table is read from index 4 onward,
            // and 2 * count bytes in all.
            var current = base + 98
            var position = 3 - start * 4
            val bytes = encryptedBytes
            val length = count * 2 + 1
            val result = ByteArray(length)
            var written: Int
            if (bytes == null) {
                current = -position + length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                result[written] = current.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has the same
                    // length as result.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = bytes[position]
                written = next
                current = -step + current
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before any listener below touches its views.
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val context = this
        // Colours are resolved once here and reused by every later applySubmitState call.
        buttonBackgroundColor = ContextCompat.getColor(context, R.color.btn_deactivate_background)
        grayColor = ContextCompat.getColor(context, R.color.more_settings_button_gray)
        whiteColor = ContextCompat.getColor(context, R.color.white)
        textBlackColor = ContextCompat.getColor(context, R.color.text_black)

        binding.closeButton.setOnClickListener {
            navigateBack(context)
        }

        binding.deleteButton.setOnClickListener {
            onDeleteClicked(context)
        }

        // clearCheck in applySubmitState(false) fires this listener with View.NO_ID, and the NO_ID
        // test keeps that from re-enabling the button. The isEnabled test skips re-applying
        // colours when the button is already enabled.
        binding.reasonGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID && !binding.deleteButton.isEnabled) {
                applySubmitState(true)
            }
        }
    }

    /**
     * Checks the network before showing the confirmation dialog. When offline, it shows the shared
     * error dialog with code 9999 and no message instead.
     */
    private fun onDeleteClicked(actionText: DeleteAccountActivity) {
        if (actionText.isNetworkAvailable()) {
            actionText.showDeleteConfirmDialog()
            return
        }
        GlobalDialogs.getInstance().showErrorDialog(actionText, 9999, null, true)
    }

    private fun navigateBack(actionText: DeleteAccountActivity) {
        actionText.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Confirming dismisses the dialog and starts deleteAccount. Cancelling dismisses it and calls
     * applySubmitState(false), which clears the chosen reason and disables the button, so the user
     * must pick a reason again.
     */
    private fun showDeleteConfirmDialog() {
        val dialogs = GlobalDialogs.getInstance()
        val builder = CloverDialog.Builder(this)
        val minVolume = AudioTrack.getMinVolume()
        val title = arrayOfNulls<Any>(1)
        // AudioTrack.getMinVolume() returns 0, so the rotation here is 3. The length depends on
        // the app's targetSdkVersion.
        decodeShiftedString(
            3 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
            charArrayOf(),
            true,
            applicationInfo.targetSdkVersion - 19,
            super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0) + 257,
            title
        )
        // The decoded strings are interned before they are handed to the builder.
        val titleBuilder = builder.setTitle((title[0] as String).intern())
        val message = arrayOfNulls<Any>(1)
        decodeXorString(
            (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length - 4).toChar(),
            charArrayOf(),
            charArrayOf(),
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 1973185099,
            charArrayOf(),
            message
        )
        val messageBuilder = titleBuilder
            .setMessage((message[0] as String).intern())
            .scale(1.1)
        val positiveText = arrayOfNulls<Any>(1)
        decodeShiftedString(
            super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 7,
            charArrayOf(),
            true,
            applicationInfo.targetSdkVersion - 19,
            "".codePointAt(3) + 179,
            positiveText
        )
        // Captured so the button lambdas can call back into this activity.
        val actionText = this
        val positiveBuilder = messageBuilder.setPositiveButton(
            (positiveText[0] as String).intern(),
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                actionText.deleteAccount()
            },
            R.color.text_red
        )
        val negativeText = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf on an empty string returns -1, so this label is rotated by 3, not
        // reversed, and built from 6 chars with base 295.
        decodeShiftedString(TextUtils.lastIndexOf("", '0', 0, 0) + 4, charArrayOf(), false, 6, 295, negativeText)

        dialogs.setDialog(
            positiveBuilder
                .setNegativeButton(
                    (negativeText[0] as String).intern(),
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        actionText.applySubmitState(false)
                    }
                )
                .build()
        )
    }

    /**
     * Shown after a successful deletion. Its one button dismisses the dialog and restarts the app
     * through Utilities.restartApp.
     */
    private fun showDeleteDialog() {
        val dialogs = GlobalDialogs.getInstance()
        val builder = CloverDialog.Builder(this)
        // A window touch slop under 256 shifts to 0, giving a rotation of 14.
        // currentThreadTimeMillis is never below -1, so the length on the next call is 15.
        val touchSlopShift = (ViewConfiguration.getWindowTouchSlop() shr 8) + 14
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val title = arrayOfNulls<Any>(1)
        decodeShiftedString(
            touchSlopShift,
            charArrayOf(),
            true,
            16 - currentThreadTimeMillis.compareTo(-1L),
            applicationInfo.targetSdkVersion + 261,
            title
        )
        val titleBuilder = builder.setTitle((title[0] as String).intern())
        val message = arrayOfNulls<Any>(1)
        decodeXorString(
            (Color.alpha(0) + 31649).toChar(),
            charArrayOf(),
            charArrayOf(),
            super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 233640036,
            charArrayOf(),
            message
        )
        val messageBuilder = titleBuilder
            .setMessage((message[0] as String).intern())
            .scale(1.1)
        val buttonText = arrayOfNulls<Any>(1)
        // Reads the code point at index 14 of packageName, so the package name must be at least 15
        // chars long.
        decodeXorString(
            (packageName.codePointAt(14) + 32713).toChar(),
            charArrayOf('\u41b5', '\u46f8'),
            charArrayOf(),
            packageName.codePointAt(14) - 101,
            charArrayOf(),
            buttonText
        )
        val actionText = this

        dialogs.setDialog(
            messageBuilder
                .setPositiveButton(
                    (buttonText[0] as String).intern(),
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        Utilities.restartApp(actionText)
                    },
                    R.color.text_blue
                )
                .build()
        )
    }

    /**
     * Disabling the button first stops a second tap from sending another request while this one is
     * in flight.
     */
    private fun deleteAccount() {
        binding.deleteButton.isEnabled = false

        // Preferences are reset to their defaults before the request is sent, whatever the
        // outcome.
        PreferencesManager.getInstance().saveDefaults()
        val params = TreeMap<String, Int>()

        // Maps the checked reason to the number sent to the server. For example, rb_reason5 sends
        // 5; any id not listed, including no selection, sends 8.
        val order = when (binding.reasonGroup.checkedRadioButtonId) {
            R.id.rb_reason3 -> 2
            R.id.rb_reason4 -> 4
            R.id.rb_reason5 -> 5
            R.id.rb_reason6 -> 6
            R.id.rb_reason7 -> 7
            else -> 8
        }

        val maxVolume = AudioTrack.getMaxVolume()
        val reasonKey = arrayOfNulls<Any>(1)
        decodeXorString(
            (47360 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
            charArrayOf(),
            charArrayOf(),
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 49,
            charArrayOf(),
            reasonKey
        )
        // The request carries a single entry: the decoded key mapped to the reason number.
        params[(reasonKey[0] as String).intern()] = order
        setProgressVisible(true)
        CloverAPI(this).deleteAccount(params) { response ->
            ApiResponse.handleResponse(this@DeleteAccountActivity, response, object : ApiResponseCallback<Void?> {
                // Restores the button and hides the progress overlay so the user can retry after
                // reading the error.
                override fun onError(result: Void?, code: Int, message: String?) {
                    binding.deleteButton.isEnabled = true
                    setProgressVisible(false)
                    GlobalDialogs.getInstance().showErrorDialog(this@DeleteAccountActivity, code, message, true)
                }

                // The session is cleared before the final dialog, so restarting from that dialog
                // starts without the deleted account's session.
                override fun onSuccess(result: Void?) {
                    SessionHelper.clearSession(this@DeleteAccountActivity)
                    showDeleteDialog()
                }
            })
        }
    }

    /**
     * Shows or hides the shared progress overlay; GONE also removes it from layout.
     */
    private fun setProgressVisible(show: Boolean) {
        binding.progressBinding.container.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * true gives an enabled, clickable button in the active colours. false also clears the radio
     * selection, and the listener then ignores the resulting NO_ID.
     */
    private fun applySubmitState(descriptionText: Boolean) {
        binding.deleteButton.isEnabled = descriptionText
        binding.deleteButton.isClickable = descriptionText
        if (descriptionText) {
            binding.deleteButton.setButtonColor(buttonBackgroundColor)
            binding.deleteButton.setButtonPressedColor(pressedColor)
            binding.deleteButton.setTextColor(whiteColor)
        } else {
            binding.reasonGroup.clearCheck()
            binding.deleteButton.setButtonColor(grayColor)
            binding.deleteButton.setButtonPressedColor(grayColor)
            binding.deleteButton.setTextColor(textBlackColor)
        }
    }

    /**
     * Wraps the base Resources on every call. The decoders call super.getResources() so they read
     * resource strings without the wrapper.
     */
    override fun getResources(): Resources {
        return ResourcesWrapper.wrap(super.getResources())
    }
}
