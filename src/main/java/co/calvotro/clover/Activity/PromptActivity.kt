/*
 * Shows one dialog chosen by an integer code passed in the launching intent, then closes once the
 * user responds. onCreate reads the code and a message from intent extras whose keys are rebuilt
 * at runtime by decodeChars, and onPostResume uses them to pick a two-button confirm dialog, a
 * plain message dialog, or a generic error message. decodeChars gets its helpers by reflection and
 * caches them in ReflectionCache.methods, keyed by integer ids, so each is looked up once and
 * reused. The companion's counters are static, shared by every instance and stepped modulo 128 by
 * most methods. Back presses are swallowed, so only the close button or a dialog button ends the
 * activity.
 */
package co.calvotro.clover.Activity

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.CloverDialog
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityPromptBinding
import unnamed.DecoderState
import unnamed.ReflectionCache
import unnamed.ResourcesWrapper
import java.lang.reflect.Method

class PromptActivity : BaseActivity() {

    /**
     * Everything here is static and persists across PromptActivity instances, so counter values
     * carry over from one launch to the next.
     */
    companion object {
        @JvmField
        val lookupBytes: ByteArray = byteArrayOf()
        const val lookupSeed: Int = 249

        // Counters stepped by the string decoder.
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 1

        // Counters that steer the guarded branches below.
        private var branchCounter: Int = 0
        private var branchState: Int = 1

        /**
         * These three values are each XORed with KEY_MASK in decodeChars to form part of the XOR
         * applied to every output character, so changing any of them changes every rebuilt string.
         */
        private var keyLong: Long = -224262475958077301L
        private var keyChar: Char = '\ub88b'
        private var keyInt: Int = 1186238958

        // Same bits as 0xfce342776011b88b.
        private const val KEY_MASK: Long = -0x31cbd889fee4775L

        /**
         * Handler for the confirm dialog's positive button; it reaches clearAndFinish in both
         * branches, so that button always clears Utilities data before finishing, unlike the
         * negative button.
         */
        @JvmStatic
        fun onDialogAction(activity: PromptActivity, dialog: DialogInterface?, which: Int) {
            // Worked step with the starting values: branchState 1 plus 45 gives 46, branchCounter
            // becomes 46 % 128 = 46, and 46 is even, so the else branch runs.
            val step = branchState.plus(45).also { branchCounter = it.rem(128) }
            if (step.rem(2) != 0) {
                clearAndFinish(activity)
                throw NullPointerException()
            } else {
                clearAndFinish(activity)
            }
            val step2 = branchState.plus(75).also { branchCounter = it.rem(128) }
            if (step2.rem(2) != 0) {
                throw NullPointerException()
            }
        }

        private fun clearAndFinish(activity: PromptActivity) {
            branchCounter.plus(91).also { branchState = it.rem(128) }
            // Clearing happens before finish() so the data is gone even if another screen resumes
            // at once.
            Utilities.clear(activity.context)
            activity.finish()
            val step = branchState.plus(77).also { branchCounter = it.rem(128) }
            if (step.rem(2) != 0) {
                30 / 0
            }
        }

        // Rebuilds an encoded string through helper methods that are looked up reflectively and cached.
        private fun decodeChars(key: Char, data: CharArray, table: CharArray, offset: Int, seeds: CharArray, result: Array<Any?>) {
            // The state object carries the current position and the last helper output across all
            // four reflective calls for one character.
            val state = DecoderState()
            val seedsLength = seeds.size
            val array = CharArray(seedsLength)
            val tableLength = table.size
            val array2 = CharArray(tableLength)
            // The seeds and the table are copied, so the caller's arrays stay unchanged while the
            // loop rewrites the copies.
            System.arraycopy(seeds, 0, array, 0, seedsLength)
            System.arraycopy(table, 0, array2, 0, tableLength)
            // Only the first seed char is mixed with the key and only table slot 2 is shifted by
            // offset; both arrays must therefore be long enough for those indexes.
            array[0] = (array[0].code xor key.code).toChar()
            array2[2] = (array2[2].code + offset).toChar()
            val length = data.size
            val empty = CharArray(length)
            state.position = 0
            decodeCounter.plus(95).also { decodeParity = it.rem(128) }
            while (state.position < length) {
                decodeParity.plus(45).also { decodeCounter = it.rem(128) }
                val firstIndex = try {
                    // Lookup pattern shared by all four helpers: check the cache by id, else
                    // resolve the class and method once and store them. The sign comparisons below
                    // reduce each system value to -1, 0 or 1 before it feeds resolveClass.
                    var method = ReflectionCache.methods.get(-178979811)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.resolveClass(
                            1177 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 42
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        // A count of 0 makes decodeLiteral build a one-byte name, so only its
                        // start and seed arguments shape the result.
                        decodeLiteral(zero.toShort(), minusOne, (-minusOne).toByte().toInt(), methodName)
                        method = type.getMethod(methodName[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception, or the lookup error itself if there is no cause.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = ReflectionCache.methods.get(1019122579)
                    if (method == null) {
                        val classId = ExpandableListView.getPackedPositionType(0L) + 1135
                        val classKey = (Process.myTid() shr 22).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.resolveClass(
                            classId,
                            classKey,
                            if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeLiteral(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt(), methodName)
                        method = type.getMethod(methodName[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 indexes the seed copy, so seeds must hold at least four chars once
                // data is four or more long.
                val mixed = array[state.position % 4].code * 32718
                val tableChar = array2[firstIndex]
                try {
                    var method = ReflectionCache.methods.get(1892419394)
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            1586 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (Color.argb(0, 0, 0, 0) + 48117).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeLiteral(zero.toShort(), minusOne, (minusOne + 3).toByte().toInt(), methodName)
                        // Unlike the two index helpers, this one takes the state plus two ints and
                        // its return value is ignored; it acts only by updating state.
                        method = type.getMethod(methodName[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = array[secondIndex].code * 32718
                val tableChar2 = array2[firstIndex]
                val charValue = try {
                    var method = ReflectionCache.methods.get(554253936)
                    if (method == null) {
                        val classId = Process.getGidForName("") + 1843
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.resolveClass(
                            classId,
                            (42937 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 63
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(554253936, method)
                    }
                    (method as Method).invoke(null, mixed2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the table copy and the seed copy means each character's result
                // depends on every earlier one, so the loop must run in order from position 0.
                array2[secondIndex] = charValue
                array[secondIndex] = state.output
                val position = state.position
                val dataChar = data[state.position]
                // The final char is the XOR of the updated seed char, the data char and the three
                // key terms; the Long result is cut to Int and then to Char, so only its low 16
                // bits matter.
                empty[position] =
                    (array[secondIndex].code.toLong() xor dataChar.code.toLong() xor (keyLong xor KEY_MASK) xor (keyInt.toLong() xor KEY_MASK).toInt()
                        .toLong() xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            // The caller reads the string from slot 0 of its one-element array.
            result[0] = String(empty)
        }

        /**
         * Builds count * 3 + 1 bytes: it starts at seed + 98 and adds lookupBytes[index] after
         * each write, with index starting at start + 5. With count 0 the size is 1, so the single
         * byte is written and the method returns before lookupBytes is ever indexed.
         */
        private fun decodeLiteral(count: Short, start: Byte, seed: Int, result: Array<Any?>) {
            var index = start + 4
            var value = seed + 98
            val bytes = lookupBytes
            val size = count * 3 + 1
            val output = ByteArray(size)
            var position = -1
            val last = size - 1
            if (bytes == null) {
                value = index + value
            }
            while (true) {
                index++
                position++
                output[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one character with a zero high byte.
                    result[0] = String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                    return
                }
                value += bytes[index]
            }
        }
    }

    /**
     * Set in onCreate before setContentView, so it must not be touched earlier.
     */
    private lateinit var binding: ActivityPromptBinding

    /**
     * Defaults to 0 when the extra is missing, and 0 matches neither known code, so onPostResume
     * falls to the generic error message.
     */
    private var errorCode: Int = 0
    private var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both branches call super.onCreate and inflate the binding, which setContentView below
        // needs.
        val step = branchCounter.plus(121).also { branchState = it.rem(128) }
        if (step.rem(2) != 0) {
            super.onCreate(savedInstanceState)
            binding = ActivityPromptBinding.inflate(layoutInflater)
        } else {
            super.onCreate(savedInstanceState)
            binding = ActivityPromptBinding.inflate(layoutInflater)
            71 / 0
        }
        setContentView(binding.root)
        val intent = intent
        val errorCodeKey = arrayOfNulls<Any>(1)
        decodeChars(
            (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 4).toChar(),
            charArrayOf(), charArrayOf(), -1097942067 - View.MeasureSpec.getSize(0), charArrayOf(), errorCodeKey
        )
        // The rebuilt key is interned before it is used as the extra name.
        errorCode = intent.getIntExtra((errorCodeKey[0] as String).intern(), 0)
        val messageKey = arrayOfNulls<Any>(1)
        decodeChars(
            (packageName.length - 16).toChar(),
            charArrayOf(), charArrayOf(), TextUtils.getCapsMode("", 0, 0) + 1616435872, charArrayOf(), messageKey
        )
        // A missing message extra becomes an empty string, so the dialogs never receive null.
        message = intent.getStringExtra((messageKey[0] as String).intern()).let {
            if (it == null) {
                branchState.plus(13).also { next -> branchCounter = next.rem(128) }
                ""
            } else
                it
        }
        // The callback is created enabled and does nothing, so it consumes every back press and
        // the activity stays open.
        onBackPressedDispatcher.addCallback(this@PromptActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed and ignored.
            }
        })

        // The close button is the only way out that does not go through a dialog.
        binding.closeButton.setOnClickListener {
            branchCounter.plus(83).also { next -> branchState = next.rem(128) }
            finishActivity()
            branchCounter.plus(117).also { next -> branchState = next.rem(128) }
        }
    }

    /**
     * finish() is called in both branches.
     */
    private fun finishActivity() {
        val step = branchCounter.plus(103).also { branchState = it.rem(128) }
        if (step.rem(2) != 0) {
            finish()
        } else {
            finish()
            throw NullPointerException()
        }
        val step2 = branchCounter.plus(85).also { branchState = it.rem(128) }
        if (step2.rem(2) == 0) {
            throw NullPointerException()
        }
    }

    /**
     * This runs after every resume, so the selected dialog is requested again each time the
     * activity returns to the foreground.
     */
    override fun onPostResume() {
        super.onPostResume()

        // 1001 asks for confirmation with two buttons and 1000 only shows the message; any other
        // code ignores message and shows fixed text.
        when (errorCode) {
            1001 -> {
                branchState.plus(103).also { branchCounter = it.rem(128) }
                showConfirmDialog(message)
            }

            1000 -> {
                branchCounter.plus(81).also { branchState = it.rem(128) }
                showMessageDialog(message)
            }

            else -> {
                // Its single button dismisses the dialog and finishes the activity.
                GlobalDialogs.getInstance().showMessage(context, "An unknown error has occurred.\nPlease try again later.",
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog?.dismiss()
                        finish()
                    })
            }
        }
    }

    /**
     * The title and both button labels are rebuilt by decodeChars; only the message comes from the
     * intent.
     */
    private fun showConfirmDialog(message: String) {
        val builder = CloverDialog.Builder(context)
        val title = arrayOfNulls<Any>(1)
        decodeChars(
            (Process.getGidForName("") + 49926).toChar(),
            charArrayOf(), charArrayOf(),
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 49,
            charArrayOf(), title
        )
        val builder1 = builder
            .setTitle((title[0] as String).intern())
            .titleColor(R.color.text_gray)
            .setMessage(message)
            .messageColor(R.color.text_gray)
        val positiveText = arrayOfNulls<Any>(1)
        decodeChars(
            (packageName.codePointAt(3) - 99).toChar(),
            charArrayOf(), charArrayOf(), Drawable.resolveOpacity(0, 0) - 1433334644, charArrayOf(), positiveText
        )
        // The positive button goes through onDialogAction, which clears Utilities data before
        // finishing.
        val builder2 = builder1.setPositiveButton((positiveText[0] as String).intern(),
            DialogInterface.OnClickListener { given0, given1 ->
                onDialogAction(this@PromptActivity, given0, given1)
            })
        val negativeText = arrayOfNulls<Any>(1)
        decodeChars(
            (TextUtils.indexOf("", '0', 0) + 34233).toChar(),
            charArrayOf(), charArrayOf(), "".codePointAt(1) - 49, charArrayOf(), negativeText
        )
        // The negative button only dismisses the dialog and finishes, with no clearing.
        val dialog = builder2.setNegativeButton((negativeText[0] as String).intern(),
            DialogInterface.OnClickListener { dialogInterface, which ->
                val step = branchCounter.plus(63).also { branchState = it.rem(128) }
                if (step.rem(2) != 0) {
                    dismissAndFinish(this@PromptActivity, dialogInterface)
                } else {
                    dismissAndFinish(this@PromptActivity, dialogInterface)
                    throw NullPointerException()
                }
                val step2 = branchState.plus(77).also { branchCounter = it.rem(128) }
                if (step2.rem(2) != 0) {
                    throw NullPointerException()
                }
            }).create()

        // The dialog is built but not shown here; it is passed to GlobalDialogs.setDialog.
        GlobalDialogs.getInstance().setDialog(dialog)
        branchState.plus(55).also { branchCounter = it.rem(128) }
    }

    /**
     * Dismisses before finishing; a null dialog is skipped and the activity still finishes.
     */
    private fun dismissAndFinish(activity: PromptActivity, dialog: DialogInterface?) {
        branchCounter.plus(111).also { branchState = it.rem(128) }
        dialog?.dismiss()
        with(activity) {
            finish()
        }

        branchState.plus(95).also { branchCounter = it.rem(128) }
    }

    /**
     * Its only button dismisses and finishes, so reading the message ends the activity.
     */
    private fun showMessageDialog(message: String) {
        GlobalDialogs.getInstance().showMessage(context, message,
            DialogInterface.OnClickListener { dialog, which ->
                dialog?.dismiss()
                finish()
            })

        val step = branchState.plus(55).also { branchCounter = it.rem(128) }
        if (step.rem(2) != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Every resource lookup made through this activity goes through ResourcesWrapper.wrap; the
     * decodeChars arguments in this class call super.getResources() directly and so read the
     * unwrapped resources.
     */
    override fun getResources(): Resources {
        branchCounter.plus(59).also { branchState = it.rem(128) }

        val resources = super.getResources()
        val rst = ResourcesWrapper.wrap(resources)
        branchState.plus(119).also { branchCounter = it.rem(128) }
        return rst
    }
}
