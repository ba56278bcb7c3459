/*
 * A DialogFragment that shows a rounded, configurable dialog described by a Builder. The dialog is
 * either a caller-supplied layout or a standard stub with a title, a message, an optional text
 * field and up to two buttons. Builder methods collect settings, and create() returns the
 * fragment, or null when there is neither a custom layout nor a message. The Builder constructor
 * inflates the root view, onCreateView hands it over, onViewCreated styles and binds it, and
 * onStart and onConfigurationChanged size the window. isShowingDialog finds a fragment by a tag
 * that decodeString produces; decodeString loads its helper methods through reflection and caches
 * them by integer keys.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.showKeyboardOnFocus
import co.calvotro.clover.databinding.StubRegularDialogBinding

import java.lang.reflect.Method

import unnamed.CipherCursor
import unnamed.ReflectionCache

class CloverDialog : DialogFragment {

    /**
     * Set only by the Builder-taking constructor; every lifecycle method below reads it, so it
     * must be set before the fragment is shown.
     */
    lateinit var builder: Builder
    /**
     * Inflated once in the constructor and returned unchanged from onCreateView; only this class
     * can replace it.
     */
    var rootView: View? = null
        private set
    /**
     * Non-null only after onViewCreated binds the stub layout; it stays null when a custom layout
     * is used.
     */
    private var binding: StubRegularDialogBinding? = null
    val dialogView:View?
        get() = rootView

    fun getContentView(): View? = rootView

    /**
     * Returns false when there is no fragment manager, or when the fragment under the decoded tag
     * is missing or is not a CloverDialog; otherwise it reports that fragment's showsDialog.
     */
    val isShowingDialog: Boolean get() {
        val fragment = fragmentManager?.let {
            val tag = arrayOfNulls<Any>(1)
            // decodeString writes its result into tag[0], which is then interned and used as the
            // lookup tag.
            decodeString(charArrayOf(), 6 - ExpandableListView.getPackedPositionType(0L), tag)
            it.findFragmentByTag((tag[0] as String).intern())
        }
        if (fragment is CloverDialog) {
            return fragment.showsDialog
        }
        return false
    }

    /**
     * Throws through !! if read before onViewCreated has bound the stub, so only code that runs
     * after binding may use it.
     */
    private val getBinding: StubRegularDialogBinding get() {
        return binding!!
    }

    constructor() {}

    /**
     * Any exception from dismiss() is printed and dropped, so the click handlers and lifecycle
     * callbacks that call this continue normally.
     */
    private fun dismissDialog() {
        try {
            dismiss()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflating with a null parent means the root's own layout params from XML are not applied;
     * the window sizing in onStart sets the dialog width instead.
     */
    constructor(builder:Builder) : this() {
        this.builder = builder
        rootView = if (builder.customLayoutId != null)
            LayoutInflater.from(builder.context).inflate(builder.customLayoutId!!, null)
        else
            LayoutInflater.from(builder.context).inflate(R.layout.stub_regular_dialog, null)
    }

    /**
     * Without a listener the dialog closes itself; with one, closing is left to the listener,
     * which receives BUTTON_NEGATIVE.
     */
    private fun onNegativeClick(view:View) {
        if (builder.negativeListener == null)
            dismissDialog()
        else
            builder.negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    /**
     * Handles the positive button. It follows the same listener-or-dismiss rule as the negative
     * button, then passes a non-empty input to the callback. The callback receives the live
     * Editable, not a copy, and runs after the listener or dismiss.
     */
    private fun onClearClick(view:View) {
        if (builder.positiveListener == null)
            dismissDialog()
        else
            builder.positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)

        // A hidden edit text stays empty, so the callback is skipped for dialogs without input.
        getBinding.let {
            if (!it.editText.text.isNullOrEmpty()) {
                it.editText.clearFocus()
                builder.callback?.onCallback(it.editText.text)
            }
        }
    }

    /**
     * builder is set only by the Builder constructor, and the system does not call it when
     * restoring a fragment, so an instance restored from saved state dismisses itself.
     */
    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState:Bundle?):View? {
        if (savedInstanceState != null)
            dismissDialog()
        // The title bar is removed before the content is shown so that only the inflated root view
        // is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return rootView
    }

    /**
     * Cancelable, background and dismiss listener apply to custom layouts too; everything after
     * the customLayoutId check applies only to the stub layout.
     */
    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = builder.cancelable

        // The rounded shape becomes the view background; onStart makes the window background
        // transparent so that these corners show.
        val shape = GradientDrawable()
        shape.cornerRadius = builder.cornerRadius.toFloat()
        shape.setColor(builder.backgroundColor)
        view.background = shape

        if (builder.onDismissListener != null)
            dialog?.setOnDismissListener(builder.onDismissListener)

        if (builder.customLayoutId != null)
            return

        if (builder.context == null) {
            dismissDialog()
            return
        }

        // The stub binding is inflated into rootView and attached to it; padding is zeroed so the
        // bound content fills the rounded background.
        binding = StubRegularDialogBinding.inflate(layoutInflater, rootView!! as ViewGroup, true)
        (rootView!! as ViewGroup).setPadding(0,0,0,0)

        getBinding.let { ui ->
            if (!TextUtils.isEmpty(builder.title)) {
                ui.titleText.visibility = View.VISIBLE
                // titleColor, messageColor, positiveColor and negativeColor are color resource ids
                // and are resolved here, unlike backgroundColor, which is already a color int.
                ui.titleText.setTextColor(ContextCompat.getColor(builder.context, builder.titleColor))
                ui.titleText.text = builder.title
            }

            ui.bodyText.setTextColor(ContextCompat.getColor(builder.context, builder.messageColor))
            ui.bodyText.isAllCaps = builder.isEnabledFlag
            ui.bodyText.text = builder.message
            // setLineSpacing takes (extra, multiplier), so scaleB is the extra spacing and scaleA
            // the multiplier; scale(1.2) gives 1.2 times the normal line height with no extra.
            ui.bodyText.setLineSpacing(builder.scaleB.toFloat(), builder.scaleA.toFloat())

            // The text field appears when a hint is set or any non-zero inputType is given.
            if (builder.inputHint?.isNotEmpty()!! || builder.inputType != 0) {
                ui.editText.visibility = View.VISIBLE
                ui.editText.inputType = builder.inputType
                ui.editText.hint = builder.inputHint
                ui.editText.filters = arrayOf(InputFilter.LengthFilter(builder.maxLength))

                // With a minimum length, the positive button starts disabled so that an empty
                // field cannot be confirmed before the watcher first runs.
                if (builder.minLength > 0) {
                    ui.positiveButton.isEnabled = false
                    ui.positiveButton.alpha = 0.5f
                }

                if (builder.clearable)
                    ui.editText.showKeyboardOnFocus()

                ui.editText.addTextChangedListener(object : TextWatcher{
                    override fun afterTextChanged(s: Editable) {
                        // The range 0 until minLength is empty when minLength is 0 or -1, so the
                        // button is always enabled then. With minLength 3, lengths 0 to 2 disable
                        // it and 3 or more enable it.
                        if (s.length in 0 until builder.minLength) {
                            getBinding.let {
                                it.positiveButton.isEnabled = false
                                it.positiveButton.alpha = 0.5f
                            }
                        }
                        else
                        {
                            getBinding.let {
                                it.positiveButton.isEnabled = true
                                it.positiveButton.alpha = 1f
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                })
            }

            // Each button is shown only when its text is non-empty; the positive button is wired
            // to onClearClick and the negative to onNegativeClick.
            if (builder.positiveText.isNotEmpty()) {
                ui.positiveButton.visibility = View.VISIBLE
                ui.positiveButton.text = builder.positiveText
                ui.positiveButton.setTextColor(ContextCompat.getColor(builder.context, builder.positiveColor))
                ui.positiveButton.setOnClickListener(::onClearClick)
            }

            if (builder.negativeText.isNotEmpty()) {
                ui.negativeButton.visibility = View.VISIBLE
                ui.negativeButton.text = builder.negativeText
                ui.negativeButton.setTextColor(ContextCompat.getColor(builder.context, builder.negativeColor))
                ui.negativeButton.setOnClickListener(::onNegativeClick)
            }
        }
    }

    /**
     * Sizing waits until onStart because the dialog window exists by then; with no dialog, nothing
     * is sized.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return

        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.dimAmount = builder.dimAmount
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                // In portrait the width is a fraction of the screen width, for example 1080 px
                // times 0.9 gives 972 px. In landscape it is taken from heightPixels instead.
                it.attributes.width = (resources.displayMetrics.widthPixels * builder.widthFactor).toInt()
            else
                it.attributes.width = (resources.displayMetrics.heightPixels * builder.widthFactor).toInt()
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back to the window so that the in-place changes take
            // effect.
            dialog.window?.attributes = it.attributes
        }
    }

    /**
     * Recomputes the width from the new orientation with the same rule as onStart, so rotation
     * keeps the dialog at widthFactor of the chosen screen side.
     */
    override fun onConfigurationChanged(newConfig:Configuration) {
        super.onConfigurationChanged(newConfig)
        val dialog = dialog ?: return
        dialog.window?.let {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
                it.attributes.width = (resources.displayMetrics.widthPixels * builder.widthFactor).toInt()
            else
                it.attributes.width = (resources.displayMetrics.heightPixels * builder.widthFactor).toInt()
            it.attributes.height =ViewGroup.LayoutParams.WRAP_CONTENT
            val dialog = dialog?.window ?: return
            dialog.attributes = it.attributes
        }
    }

    /**
     * cipherBytes is read by decodeName; the KEY constants feed the round mixing in decodeString.
     */
    companion object {
        @JvmField
        val cipherBytes = byteArrayOf()
        @JvmField
        val cipherSeed = 23

        private const val KEY_1 = '\u674a'
        private const val KEY_2 = '\u57d4'
        private const val KEY_3 = '\u8594'
        private const val KEY_4 = '\u529c'

        // Restores an obfuscated string; each round step and the cursor advance run through reflectively loaded helpers.
        private fun decodeString(chars: CharArray, length: Int, out: Array<Any?>) {
            val cursor = CipherCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            // This loop never increments cursor.position itself; it relies on the reflected helper
            // called after each pair to advance it.
            while (cursor.position < chars.size) {
                pair[0] = chars[cursor.position]
                pair[1] = chars[cursor.position + 1]
                var round = 0
                var sum = 58224
                while (round < 16) {
                    val second = pair[1]
                    // Combines the first char plus the running sum with the first char shifted
                    // left by 4 plus the low 16 bits of KEY_1 xored with the 64-bit constant; this
                    // becomes the helper's second argument.
                    val mixed = (pair[0].code + sum) xor
                            ((pair[0].code shl 4) + ((KEY_1.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt() and 0xFFFF))
                    val shifted = pair[0].code ushr 5
                    val key = KEY_2
                    val newSecond = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = second.code
                        // Reflected methods are cached in ReflectionCache.methods under fixed
                        // integer keys, so each class load and getMethod call happens at most once
                        // per key.
                        var method = ReflectionCache.methods.get(87103898)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(Color.alpha(0) + 1085,
                                TextUtils.indexOf("", "", 0).toChar(), 48 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), (zero + 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Int::class.java, Int::class.java,
                                Int::class.java, Int::class.java)
                            ReflectionCache.methods.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in an
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val first = pair[0]
                    // Mirrors the first half, but uses the updated second char and KEY_3 to
                    // compute the first char's replacement.
                    val mixedSecond = (pair[1].code + sum) xor
                            ((pair[1].code shl 4) + ((KEY_3.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt() and 0xFFFF))
                    val shiftedSecond = pair[1].code ushr 5
                    val secondKey = KEY_4
                    val newFirst = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedSecond
                        args[1] = mixedSecond
                        args[0] = first.code
                        var method = ReflectionCache.methods.get(87103898)
                        if (method == null) {
                            val classId = KeyEvent.keyCodeFromString("") + 1085
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(classId,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                48 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), (zero + 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Int::class.java, Int::class.java,
                                Int::class.java, Int::class.java)
                            ReflectionCache.methods.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    // sum falls by 40503 per round, from 58224 to -589824 after 16 rounds, well
                    // within Int range.
                    sum -= 40503
                    round++
                }
                // Each pair is written back at the same index it was read from, before the cursor
                // moves on.
                result[cursor.position] = pair[0]
                result[cursor.position + 1] = pair[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = ReflectionCache.methods.get(-371574924)
                    if (method == null) {
                        val classId = 1590 - Gravity.getAbsoluteGravity(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(classId,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 203).toChar(),
                            Color.green(0) + 1) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt(), zero, name)
                        // The advance helper takes two Object parameters, and the same cursor is
                        // passed as both arguments.
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-371574924, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Truncates to length, so trailing decoded chars beyond it are dropped.
            out[0] = String(result, 0, length)
        }

        // Builds a reflected member name from the cipher bytes.
        private fun decodeName(first: Byte, offset: Int, seed: Byte, out: Array<Any?>) {
            val bytes = cipherBytes
            var value = seed * 55 + 67
            var index = offset * 4 + 4
            val size = 1 - first * 2
            val buffer = ByteArray(size)
            var position: Int
            if (bytes == null) {
                index++
                position = 0
                value = size + value
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                buffer[position] = value.toByte()
                if (next == size) {
                    // every byte becomes one char with a zero high byte
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val step = bytes[index]
                index++
                position = next
                value += step
            }
        }
    }

    /**
     * Collects dialog settings; every field has a private setter and changes only through the
     * fluent methods, each of which returns this so calls can be chained.
     */
    class Builder(val context:Context) {

        /**
         * The empty default keeps the title hidden unless one is set.
         */
        var title: String? = ""
            private set
        var titleColor = R.color.black
            private set
        var message: String? = ""
            private set
        var messageColor = R.color.text_gray
            private set
        var isEnabledFlag = false
            private set
        /**
         * When set, the stub is not bound, so title, message, input and button settings are
         * ignored; cancelable, background, dismiss listener, dim amount and width still apply.
         */
        var customLayoutId:Int?=null
            private set
        /**
         * scaleA and scaleB are plain public fields, so Java and Kotlin callers can write them
         * directly, unlike the other settings.
         */
        @JvmField
        var scaleA = 1.0
        @JvmField
        var scaleB = 0.0
        var cancelable = false
            private set
        var inputType = 0
            private set
        var onDismissListener : DialogInterface.OnDismissListener?=null
            private set
        var positiveText = ""
            private set
        var positiveListener : DialogInterface.OnClickListener?=null
            private set
        var positiveColor = R.color.text_blue
            private set
        var negativeText = ""
            private set
        var negativeListener : DialogInterface.OnClickListener?=null
            private set
        var negativeColor = R.color.text_red
            private set
        var dimAmount = 0.6f
            private set
        /**
         * Converted to pixels once, when the Builder is created, using its context.
         */
        var cornerRadius = Utilities.dpToPx(context, 16f)
            private set
        var backgroundColor = Color.WHITE
            private set
        var inputHint: String? = ""
            private set
        /**
         * minLength -1 means no minimum, because the watcher's range check is then empty.
         */
        var minLength = -1
            private set
        var maxLength = -1
            private set
        /**
         * Fraction of the screen side chosen in onStart: width in portrait, height in landscape.
         */
        var widthFactor = 0.9f
            private set
        var callback:BaseParamCallback<CharSequence>?=null
            private set
        var clearable = false
            private set

        fun title(title:String?):Builder {
            this.title = title
            return this
        }

        fun titleColor(color:Int):Builder {
            this.titleColor = color
            return this
        }

        fun message(message:String?):Builder {
            this.message = message
            return this
        }

        fun messageColor(color:Int):Builder {
            this.messageColor = color
            return this
        }

        fun customLayoutId(layoutId:Int):Builder {
            this.customLayoutId = layoutId
            return this
        }

        /**
         * Sets the line-spacing multiplier and resets the extra spacing to zero.
         */
        fun scale(scale:Double):Builder {
            this.scaleA = scale
            this.scaleB = 0.0
            return this
        }

        fun cancelable(cancelable:Boolean):Builder {
            this.cancelable = cancelable
            return this
        }

        fun inputType(type:Int):Builder {
            this.inputType = type
            return this
        }

        fun onDismissListener(dismissListener : DialogInterface.OnDismissListener?):Builder {
            this.onDismissListener = dismissListener
            return this
        }

        fun inputHint(hint:String?):Builder {
            this.inputHint = hint
            return this
        }

        /**
         * Receives the edit text's contents only when the positive button is pressed with a
         * non-empty field.
         */
        fun callback(callback:BaseParamCallback<CharSequence>):Builder {
            this.callback = callback
            return this
        }

        fun minLength(minLength:Int):Builder {
            this.minLength = minLength
            return this
        }

        fun setMaxLength(maxLength:Int):Builder {
            this.maxLength = maxLength
            return this
        }

        fun setClearable(clear:Boolean):Builder {
            this.clearable = clear
            return this
        }

        fun widthFactor(widthFactor:Float):Builder {
            this.widthFactor = widthFactor
            return this
        }

        @JvmOverloads
        fun setPositiveButton(text:String, listener : DialogInterface.OnClickListener? = null, color:Int = positiveColor):Builder {
            positiveText = text
            positiveColor = color
            positiveListener = listener
            return this
        }

        @JvmOverloads
        fun setNegativeButton(text:String, listener : DialogInterface.OnClickListener? = null, color:Int = negativeColor):Builder {
            negativeText = text
            negativeColor = color
            negativeListener = listener
            return this
        }

        /**
         * The set-prefixed methods below are aliases that write the same fields as the short-named
         * methods.
         */
        fun setTitle(title:String?):Builder = title(title)

        fun setMessage(message:String?):Builder = message(message)

        fun setLayout(layoutId:Int):Builder = customLayoutId(layoutId)

        fun setLayoutRes(layoutId:Int):Builder = customLayoutId(layoutId)

        fun setContentLayout(layoutId:Int):Builder = customLayoutId(layoutId)

        fun setCancelable(cancelable:Boolean):Builder = cancelable(cancelable)

        fun setDismissible(cancelable:Boolean):Builder = cancelable(cancelable)

        fun setInputType(type:Int):Builder = inputType(type)

        fun setOnDismissListener(dismissListener : DialogInterface.OnDismissListener?):Builder = onDismissListener(dismissListener)

        fun setWidthRatio(widthFactor:Float):Builder = widthFactor(widthFactor)

        /**
         * Unlike scale(), this changes widthFactor, not line spacing.
         */
        fun setScale(widthFactor:Float):Builder = widthFactor(widthFactor)

        fun setDimAmount(dimAmount:Float):Builder {
            this.dimAmount = dimAmount
            return this
        }

        /**
         * Forwards to setNegativeButton, so the left button and the negative button are the same
         * button.
         */
        @JvmOverloads
        fun setLeftButton(text:String, listener : DialogInterface.OnClickListener? = null, color:Int = negativeColor):Builder =
            setNegativeButton(text, listener, color)

        /**
         * Same result as create(), including null.
         */
        fun build(): CloverDialog? = create()

        /**
         * Returns null when neither a custom layout nor a non-empty message is set, so callers
         * must handle a missing dialog.
         */
        fun create(): CloverDialog? {
            if (customLayoutId == null && message.isNullOrEmpty())
                return null
            return CloverDialog(this)
        }
    }
}
