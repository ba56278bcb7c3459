/*
 * Keeps one shared helper that builds dialogs with the custom builder, remembers the current one
 * in a single field and shows it through the support fragment manager of the screen the builder
 * was made with. Most public methods funnel into a few core paths: showMessage for one button,
 * showDialog and showTwoButtonDialog for two, showErrorDialog for error codes, and layout-based
 * builders that wire their own buttons. Every path ends in setDialog, which stores and shows.
 * dismiss closes the dialog when it is showing and always clears the field, so many builders call
 * it first. Many labels, texts and preference keys are produced at runtime by decodeString from a
 * character table that the companion loads on first use.
 */
package co.calvotro.clover.customviews

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.calvotro.clover.R
import android.app.Activity
import android.util.TypedValue
import co.calvotro.clover.Utilities.Utilities
import android.graphics.PointF
import android.os.Process
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Analytic.CloverStat
import co.calvotro.clover.Utilities.DeviceSettings
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.KeyEvent
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Utilities.Global
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.LiveStreamStartDialogAdapter
import co.calvotro.clover.ModelClasses.BadgeLevel
import co.calvotro.clover.ModelClasses.VIPLounge
import java.util.Locale
import java.lang.reflect.Method
import java.nio.ByteBuffer
import unnamed.ClassResolver
import unnamed.Counter

// Builds and shows the shared dialogs: confirm, stream status, PIN lock, account
// validation and error dialogs, and dispatches their button clicks.
class GlobalDialogs {
    private var visible = false

    /**
     * The one dialog this helper tracks. Each builder method replaces it and dismiss sets it back
     * to null, so at most one dialog is tracked at a time, even when an earlier one was replaced
     * without being dismissed.
     */
    private var dialog: CloverDialog? = null
    /**
     * These are color resource ids, not color values. positiveButtonColor and negativeButtonColor
     * copy them and pass them as the button color argument of the builder.
     */
    private val redColor = R.color.text_red
    private val blueColor = R.color.text_blue

    fun setDialog(dialog: CloverDialog?) {
        stateA = (stateB + 117) % 128
        if (dialog == null) {
            return
        }
        this.dialog = dialog
        try {
            val builder = dialog.builder
            var context: Context? = null
            // The context comes from the dialog's builder. With no builder it stays null, the !!
            // below throws a NullPointerException and the catch only prints it, so the dialog
            // stays stored but is never shown. A context that is not an AppCompatActivity fails
            // the same way, with a ClassCastException.
            if (builder != null) {
                context = builder.context
                stateA = (stateB + 63) % 128
            }
            val supportFragmentManager: FragmentManager = (context!! as AppCompatActivity).supportFragmentManager
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val os = arrayOfNulls<Any>(1)
            // The fragment tag is produced by decodeString into os[0] and then interned. The three
            // call arguments are computed from platform queries.
            decodeString(
                ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 59898).toChar(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 592,
                os
            )
            dialog.show(supportFragmentManager, (os[0] as String).intern())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the dialog set aside by setDialog in the given screen, unless it is already showing. */
    fun show(context: Context) {
        // Passes a null tag, unlike setDialog, and skips the call when the stored dialog already
        // reports that it is showing.
        val dialog = this.dialog ?: return
        if (!dialog.isShowingDialog) {
            dialog.show((context as AppCompatActivity).supportFragmentManager, null)
        }
    }

    /**
     * Returns false when nothing is stored, even if a dialog that was replaced without dismissal
     * is still on screen. Otherwise it defers to the dialog's own isShowingDialog flag.
     */
    fun isShowing(): Boolean {
        stateB = (stateA + 103) % 128
        val dialog = this.dialog ?: return false
        stateA = (stateB + 111) % 128
        stateA = (stateB + 105) % 128
        if (dialog.isShowingDialog) {
            stateB = (stateA + 51) % 128
            return true
        }
        return false
    }

    /**
     * Closes the stored dialog only when isShowing reports it visible. An error thrown by the
     * dismissal is printed and not passed on.
     */
    fun dismiss() {
        stateB = (stateA + 95) % 128
        try {
            if (isShowing()) {
                stateB = (stateA + 21) % 128
                val dialog: DialogFragment? = this.dialog
                if (dialog != null) {
                    dialog.dismiss()
                    stateB = (stateA + 109) % 128
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The field is cleared even when dismissal failed or was skipped. Builders rely on
            // this to start from an empty slot, and a later show(context) then has nothing to
            // show.
            this.dialog = null
        }
    }

    /**
     * Shows a titled dialog with two buttons. Title and message must both be non-null and not
     * blank after trimming; otherwise the method returns and the earlier stored dialog stays. For
     * example, a title of "   " or a null message shows nothing. When the caller leaves out a
     * button text, its default is decoded again on each call.
     */
    @JvmOverloads
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        posBtnText: String = run {
            // Default positive label, decoded by decodeString into os[0] each time the default is
            // used.
            val maxVolume = AudioTrack.getMaxVolume()
            val os = arrayOfNulls<Any>(1)
            decodeString(
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 50731).toChar(),
                Color.blue(0) + 8,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 263,
                os
            )
            (os[0] as String).intern()
        },
        posOnCLick: DialogInterface.OnClickListener? = null,
        negBtnText: String = run {
            // Default negative label, decoded the same way into its own array.
            val os = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                6 - Color.blue(0),
                TextUtils.indexOf("", '0', 0, 0) + 272,
                os
            )
            (os[0] as String).intern()
        },
        negOnCLick: DialogInterface.OnClickListener? = null,
        onDismiss: DialogInterface.OnDismissListener? = null
    ) {
        stateB = (stateA + 21) % 128
        if (title != null) {
            // Returns when the title is blank or the message is null. A null title never reaches
            // this test, and the method ends without a dialog in that case too.
            if (title.trim().isEmpty() || message == null) {
                return
            }
            stateA = (stateB + 3) % 128
            // A message made only of whitespace falls through without building anything.
            if (message.trim().isNotEmpty()) {
                dialog = CloverDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(posBtnText, posOnCLick)
                    .setNegativeButton(negBtnText, negOnCLick)
                    .setOnDismissListener(onDismiss).build()
                // dialog was already assigned above. setDialog stores it again and shows it in the
                // builder's screen.
                setDialog(dialog)
            }
        }
    }

    /**
     * Shows a message with one positive button whose label is decoded at runtime. A null or blank
     * message is ignored: for example, " \n " trims to empty and returns before any dialog is
     * built, so the current one stays in place.
     */
    @JvmOverloads
    fun showMessage(context: Context, message: String?, posOnCLick: DialogInterface.OnClickListener? = null, onDismiss: DialogInterface.OnDismissListener? = null) {
        stateA = (stateB + 61) % 128
        if (message == null) {
            return
        }
        if (message.trim().isEmpty()) {
            return
        }
        // The builder gets only the message and no title.
        val builder = CloverDialog.Builder(context).setMessage(message)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            (View.MeasureSpec.getSize(0) + 38714).toChar(),
            3 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            590 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            os
        )
        // The dismiss listener is attached to the built dialog. posOnCLick may be null, and the
        // builder then receives null as the click listener.
        dialog = builder.setPositiveButton((os[0] as String).intern(), posOnCLick).setOnDismissListener(onDismiss).build()
        setDialog(dialog)
        stateB = (stateA + 95) % 128
    }

    /**
     * Holds the shared instance, the call counters and the runtime text decoding used by the
     * dialog methods. Its init block loads the character table before any decodeString call can
     * run.
     */
    companion object {
        /**
         * Created together with the companion. obtain and dialogs read and replace this field.
         */
        private var instance: GlobalDialogs = GlobalDialogs()
        private var cipherKey = 0L
        private var charBuffer: CharArray? = null

        @JvmField
        val tableBytes = byteArrayOf()

        @JvmField
        val tableOffset = 101

        private var decodeStateA = 0
        private var decodeStateB = 1

        // call counters shared by the dialog helpers
        private var stateA = 0
        private var stateB = 1

        /**
         * initCharTable must run before the first decodeString call, because decodeString reads
         * charTable with !! and uses the seed. Placing the call in init ties it to the companion's
         * first use.
         */
        init {
            initCharTable()
            stateB = (stateA + 37) % 128
        }

        /**
         * getInstance, get, instance, instancePicker, getDefault and the sharedInstance property
         * all return obtain(), so they share the same instance.
         */
        @JvmStatic
        fun getInstance(): GlobalDialogs = obtain()

        @JvmStatic
        fun get(): GlobalDialogs = obtain()

        @JvmStatic
        fun instance(): GlobalDialogs = obtain()

        @JvmStatic
        fun instancePicker(): GlobalDialogs = obtain()

        @JvmStatic
        fun getDefault(): GlobalDialogs = obtain()

        @JvmStatic
        val sharedInstance: GlobalDialogs
            get() = obtain()

        /**
         * Returns the stored instance, storing a new one first if the slot reads null. The two
         * private helpers below wrap the field access, so each read and each write also advances
         * stateA.
         */
        @JvmStatic
        fun obtain(): GlobalDialogs {
            if (storedInstance() == null) {
                setInstance(GlobalDialogs())
            }
            return storedInstance()!!
        }

        private fun storedInstance(): GlobalDialogs? {
            stateA = (stateB + 33) % 128
            val globalDialogs = instance
            stateA = (stateB + 81) % 128
            return globalDialogs
        }

        private fun setInstance(globalDialogs: GlobalDialogs) {
            stateA = (stateB + 73) % 128
            instance = globalDialogs
            stateA = (stateB + 87) % 128
        }
        private var decodeKey: Long = 0
        private var encodedChars: CharArray? = null
        private var evenCounter: Int = 0
        private var oddCounter: Int = 0

        // Rolling counters whose parity picks between equivalent code paths.
        private var limit = 0
        private var offset = 1
        private var decodeChars: CharArray? = null

        /**
         * Closes the given dialog before opening the app's settings screen through Utilities.
         */
        private fun dismissAndNotify(context: Context, dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
            Utilities.openAppSettings(context)
        }

        /**
         * Dismisses the instance's stored dialog directly, without clearing the field the way
         * dismiss() does.
         */
        private fun dismissDialog(dialogs: GlobalDialogs) {
            dialogs.dialog?.dismiss()
        }

        /**
         * resetDialog, and the _resetDialogs and _clearDialogs helpers through resetDialogState,
         * all reach dismiss(), which both closes the dialog and clears the field.
         */
        private fun clearDialog(dialogs: GlobalDialogs) {
            dialogs.resetDialog()
        }

        /**
         * Runs the Utilities action for the context first and dismisses the given dialog only
         * afterwards.
         */
        private fun runActionAndDismiss(context: Context, dialog: CloverDialog) {
            Utilities.handleDialogAction(context)
            dialog.dismiss()
        }

        private fun _resetDialogs(`_this`: GlobalDialogs) {
            `_this`.resetDialogState()
        }

        private fun _clearDialogs(`_this`: GlobalDialogs) {
            `_this`.resetDialogState()
        }

        /**
         * Closes and clears the current dialog before calling the listener. A dialog the listener
         * shows is stored after the clearing, so the clearing does not remove it.
         */
        private fun notifyClickListener(`_this`: GlobalDialogs, clickListener: View.OnClickListener, rootView: View) {
            `_this`.resetDialogState()
            clickListener.onClick(rootView)
        }
        private var seed: Long = 0
        private var charTable: CharArray? = null
        private var cursorA: Int = 0
        private var cursorB: Int = 1

        // Decodes `length` characters of the char table, starting at `offset`, with `key` and stores the text in out[0].
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // reader carries the loop index. This method only reads it and resets it; it moves
            // forward through the reflective call at the end of each pass.
            val reader: Counter = Counter()
            // Holds one long per output character. The first pass fills it and the second pass
            // turns the longs into chars.
            val longs: LongArray = LongArray(length)
            reader.index = 0
            while (reader.index < length) {
                val step = cursorB + 109
                cursorA = step % 128
                val parity = step % 2
                val slot = reader.index
                // Reads the table entry at offset plus index, so offset plus length must not
                // exceed the 817 entries of charTable, or the access throws.
                val encoded = charTable!![offset + reader.index]
                val value: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each reflective method is looked up once: a class is resolved through
                    // ClassResolver, a name comes from decodeStrings, and the method is kept in
                    // ClassResolver.cache under a fixed key so later characters skip the lookup.
                    var method = ClassResolver.cache[-400040601]
                    if (method == null) {
                        val type = ClassResolver.resolve((KeyEvent.getMaxKeyCode() shr 16) + 718,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(), -16777174 - Color.rgb(0, 0, 0)) as Class<*>
                        val lead: Byte = -1
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(53.toShort(), lead, (lead + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Int::class.java)
                        ClassResolver.cache[-400040601] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps an error thrown by the invoked method in an exception whose
                    // cause is the real error. Rethrowing the cause gives callers that error
                    // instead of the wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val position = reader.index.toLong()
                val seedValue = seed
                // The second step receives the first step's value, the character position, the
                // seed set by initCharTable and the key character, in that argument order.
                val decoded: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seedValue
                    args[1] = position
                    args[0] = value
                    var method = ClassResolver.cache[-1399445463]
                    if (method == null) {
                        val typeId = 1539 - TextUtils.getCapsMode("", 0, 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ClassResolver.resolve(typeId,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1) as Class<*>
                        val lead: Byte = 0
                        val mark = (lead - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        ClassResolver.cache[-1399445463] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Stored at the index read before the steps, because the advancing call below is
                // what moves reader.index.
                longs[slot] = decoded
                // Advances the reader to the next character
                try {
                    // The reader is passed as both arguments. Nothing else in this loop changes
                    // reader.index, so the loop ends only if this call moves it forward.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = reader
                    args[0] = reader
                    var method = ClassResolver.cache[-961145294]
                    if (method == null) {
                        val type = ClassResolver.resolve(1586 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (TextUtils.getOffsetAfter("", 0) + 48117).toChar(), -android.os.Process.getGidForName("")) as Class<*>
                        val lead: Byte = 2
                        val mark = (lead - 3).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.cache[-961145294] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // In the second pass each long is narrowed to Int and then to Char, which keeps its
            // low 16 bits. For example, 0x10041 becomes the char 0x0041.
            val stringBuilder = CharArray(length)
            // The index is reset so the second pass starts again from the first character.
            reader.index = 0
            while (reader.index < length) {
                val step = cursorA + 63
                cursorB = step % 128
                if (step % 2 == 0) {
                    stringBuilder[reader.index] = longs[reader.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = reader
                        args[0] = reader
                        var method = ClassResolver.cache[-961145294]
                        if (method == null) {
                            val typeId = 1586 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ClassResolver.resolve(typeId,
                                    ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                            + 48116).toChar(), TextUtils.getOffsetAfter("", 0) + 1) as Class<*>
                            val lead: Byte = 2
                            val mark = (lead - 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.cache[-961145294] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Always throws ArithmeticException
                    val trap = 65 / 0
                    continue
                }
                // Same narrowing as in the other branch. The reader is then advanced by the same
                // cached method.
                stringBuilder[reader.index] = longs[reader.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = reader
                    args[0] = reader
                    var method = ClassResolver.cache[-961145294]
                    if (method == null) {
                        val type = ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 1586,
                                (android.os.Process.getGidForName("") + 48118).toChar(),
                                -android.os.Process.getGidForName("")) as Class<*>
                        val lead: Byte = 2
                        val mark = (lead - 3).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStrings(lead.toShort(), mark, (mark + 1).toByte().toShort(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.cache[-961145294] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The result is handed back through out[0]. Every caller casts it to String and
            // interns it.
            out[0] = stringBuilder.concatToString()
        }

        // Loads the encoded char table and the decoding seed.
        internal fun initCharTable() {
            // The bytes are taken as ISO-8859-1 and viewed through a char buffer, which pairs
            // every two bytes into one char in the buffer's default big-endian order.
            val bb = ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1")))
            val table = CharArray(817)
            // get copies exactly 817 chars and throws if the buffer holds fewer.
            bb.asCharBuffer().get(table, 0, 817)
            charTable = table
            // decodeString passes this seed to its second reflective step for every character.
            seed = 5168569029129320049L
        }

        @JvmField
        val STRING_DATA = byteArrayOf()

        // Decodes a string from STRING_DATA and stores it in result[0]
        private fun decodeStrings(offset: Short, start: Byte, count: Short, result: Array<Any?>) {
            // The first output byte is offset + 66. Each later byte is the running value minus the
            // next source byte.
            var value = offset + 66
            val source: ByteArray? = STRING_DATA
            // index starts at start + 4 and is incremented before each source read, so the first
            // byte read is at start + 5.
            var index = start + 4
            // The output length is 1 - 2 * count. A count of 0 gives one byte, a count of -1 gives
            // three, and a positive count gives a negative size, which makes ByteArray throw.
            val size = 1 - count * 2
            val bytes = ByteArray(size)
            val last = size - 1
            if (source == null) {
                value = index - last
            }
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                // The loop returns as soon as the byte at position last is written, so a one-byte
                // result never reads the source array.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = source!![index]
                position = next
                value -= current
            }
        }

        /**
         * Reads and writes the instance field directly, so unlike obtain it does not advance
         * stateA.
         */
        @JvmStatic
        fun dialogs(): GlobalDialogs {
            if (instance == null) {
                instance = GlobalDialogs()
            }
            return instance!!
        }
    }

    private var isActive = false
    private val positiveButtonColor: Int = redColor
    private val negativeButtonColor: Int = blueColor

    /**
     * Message-only overload. It forwards to showMessage with no listener, so a null or blank
     * message shows nothing.
     */
    fun showDialog(context: Context, message: String?) {
        showMessage(context, message)
    }

    fun showDialog(context: Context, message: String?, posOnCLick: DialogInterface.OnClickListener?) {
        showMessage(context, message, posOnCLick)
    }

    /**
     * Forwards to showErrorDialog. showError, showApiError, showErrorCode, show and showErrorAlert
     * with the same parameters do the same.
     */
    fun showDialog(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        showErrorDialog(context, errorCode, message, fromWebView)
    }

    /**
     * Stores and shows a dialog that was built elsewhere, through setDialog. show(dialog) behaves
     * the same.
     */
    fun showDialog(dialog: CloverDialog?) {
        setDialog(dialog)
    }

    /**
     * This method and the other no-argument helpers below only call dismiss, so each of them
     * closes and clears the stored dialog.
     */
    fun dismissCurrent() {
        dismiss()
    }

    private fun dismissCurrentDialog() {
        dismiss()
    }

    private fun resetDialog() {
        dismiss()
    }

    private fun resetDialogState() {
        dismiss()
    }

    private fun clearDialog() {
        dismiss()
    }

    /**
     * showMessageWithAction, showMessageWithListener, showAlert and the listener form of showError
     * all forward to showMessage, so a blank message shows nothing.
     */
    fun showMessageWithAction(context: Context, message: String?, posOnCLick: DialogInterface.OnClickListener?) {
        showMessage(context, message, posOnCLick)
    }

    fun showMessageWithListener(context: Context, message: String?, posOnCLick: DialogInterface.OnClickListener?) {
        showMessage(context, message, posOnCLick)
    }

    @JvmOverloads
    fun showAlert(context: Context, message: String?, posOnCLick: DialogInterface.OnClickListener? = null) {
        showMessage(context, message, posOnCLick)
    }

    @JvmOverloads
    fun showError(context: Context, message: String?, posOnCLick: DialogInterface.OnClickListener? = null) {
        showMessage(context, message, posOnCLick)
    }

    fun showError(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        showErrorDialog(context, errorCode, message, fromWebView)
    }

    fun showApiError(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        showErrorDialog(context, errorCode, message, fromWebView)
    }

    fun showErrorCode(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        showErrorDialog(context, errorCode, message, fromWebView)
    }

    fun show(dialog: CloverDialog?) {
        setDialog(dialog)
    }

    fun show(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        showErrorDialog(context, errorCode, message, fromWebView)
    }

    fun showErrorAlert(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        showErrorDialog(context, errorCode, message, fromWebView)
    }

    fun showMessageDialog(context: Context, message: String?) {
        showMessage(context, message)
    }

    /**
     * showRestrictedDialog and showRestrictionDialog pass the flag on to showPromptDialog.
     */
    fun showRestrictedDialog(context: Context, restricted: Boolean) {
        showPromptDialog(context, restricted)
    }

    /**
     * The permission helpers map onto two prompts. showAudioPermissionDialog and
     * showSettingsDialog use showMicrophoneHint; the video, camera and permission-settings helpers
     * use showCameraPrompt.
     */
    fun showAudioPermissionDialog(context: Context) {
        showMicrophoneHint(context)
    }

    fun showVideoPermissionDialog(context: Context) {
        showCameraPrompt(context)
    }

    fun showCameraPermissionDialog(context: Context) {
        showCameraPrompt(context)
    }

    fun showSettingsDialog(context: Context) {
        showMicrophoneHint(context)
    }

    fun showPermissionSettingsDialog(context: Context) {
        showCameraPrompt(context)
    }

    fun dismissDialog() {
        dismiss()
    }

    /**
     * showDiscardDialog, showDiscardChangesDialog and alertBeforeClosing all open
     * showDiscardConfirm.
     */
    fun showDiscardDialog(context: Context) {
        showDiscardConfirm(context)
    }

    fun showDiscardChangesDialog(context: Context) {
        showDiscardConfirm(context)
    }

    fun alertBeforeClosing(context: Context) {
        showDiscardConfirm(context)
    }

    fun showRestrictionDialog(context: Context, restricted: Boolean) {
        showPromptDialog(context, restricted)
    }

    /**
     * Uses title as the only text, with no dismiss listener. No message line is shown, and a blank
     * title shows nothing.
     */
    fun showChoiceDialog(context: Context, title: String?, positiveText: String, listener: DialogInterface.OnClickListener?,
                         negativeText: String, negativeListener: DialogInterface.OnClickListener?) {
        showTwoButtonDialog(context, title, positiveText, listener, negativeText, negativeListener, null)
    }

    fun showVipLoungeDialog(context: Context, vipLounge: VIPLounge) {
        showVipLoungeFirstTime(context, vipLounge)
    }

    // The More tab's log out row: yes ends the session and opens the first screen
    fun showLogoutDialog(context: Context) {
        // The question is used as the title. Each button dismisses its dialog before doing
        // anything else, so the logout runs only after the dialog has closed.
        showTwoButtonDialog(context, "Are you sure you want to log out?", "LOG OUT",
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss(); Utilities.logout(context) },
            "CANCEL", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }, null)
    }

    // The More tab's clear cache row
    fun showClearCacheDialog(context: Context) {
        // Dismisses first, then calls the private clearCache, which hands off to
        // Utilities.clearCache.
        showTwoButtonDialog(context, "Clear the cached photos and data?", "CLEAR",
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss(); clearCache(context) },
            "CANCEL", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }, null)
    }

    // A request that failed and can be tried again later
    fun showRetryDialog(context: Context) {
        // Takes the error path with code 9999 and fromWebView true. showErrorDialog then ignores
        // the null message and shows its stored text for that code.
        showErrorDialog(context, 9999, null, true)
    }

    // A visitor who is not signed in is asked to sign in first (following a live host)
    fun showLoginDialog(context: Context) {
        // The text comes from string resources. showMessage shows it with one decoded positive
        // button.
        showMessage(context, context.getString(R.string.live_login_required))
    }

    // Tapping the moderator banner of a live stream tells the user what a moderator can do
    fun showModDialog(context: Context) {
        showMessage(context, context.getString(R.string.live_moderator_info))
    }

    // blockedByMe: I blocked the user; otherwise the user blocked me
    fun showBlockedDialog(context: Context, blockedByMe: Boolean) {
        // Picks one of two fixed texts depending on which side set the block.
        showMessage(context, if (blockedByMe) "You have blocked this user." else "This user has blocked you.")
    }

    // A bug report needs some text about what went wrong
    fun showInvalidFeedbackDialog(context: Context) {
        showMessage(context, "Please describe the problem before sending the report.")
    }

    fun isDialogShowing(): Boolean = isShowing()

    /**
     * The context is not used. This only closes and clears the stored dialog.
     */
    fun dismiss(context: Context?) {
        dismiss()
    }

    fun dismissAll() {
        dismiss()
    }

    fun hide() {
        dismiss()
    }

    fun clear() {
        dismiss()
    }

    /**
     * Builds a title-only dialog with two buttons and an optional dismiss listener. Unlike
     * showDialog it needs no message; the title check below is its only guard, and a failed check
     * leaves the current dialog as it is.
     */
    fun showTwoButtonDialog(
        context: Context,
        title: String?,
        positiveText: String,
        listener: DialogInterface.OnClickListener?,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        // If title is null or blank, don't show dialog
        if (title != null && title.trim().isNotEmpty()) {
            dialog = CloverDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, negativeListener)
                .setOnDismissListener(dismissListener)
                .build()

            setDialog(dialog!!)
        }
    }

    /**
     * Decides what an error code shows. Codes 1000 and 1001 show nothing. With fromWebView set,
     * codes 9999 and 100000 show a stored decoded text and ignore message. Every other case shows
     * message through showMessage, which ignores null or blank text. For example, code 9999 with
     * fromWebView false shows the message, and code 404 with a null message shows nothing.
     */
    fun showErrorDialog(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        // Codes 1000 and 1001 show nothing
        if (errorCode == 1000 || errorCode == 1001) {
            return
        }
        // The stored texts are used only when fromWebView is true.
        if (fromWebView) {
            if (errorCode == 9999) {
                // Decodes the stored text shown for this code
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                    42 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    371 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    out
                )
                showDialog(context, (out[0] as String).intern())
                return
            }
            if (errorCode == 100000) {
                // Decodes the stored text shown for this code
                val maxVolume = AudioTrack.getMaxVolume()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    View.combineMeasuredStates(0, 0).toChar(),
                    55 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    600 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                    out
                )
                showDialog(context, (out[0] as String).intern())
                return
            }
        }
        // showDialog(context, message) reaches showMessage, so this dialog has a single positive
        // button.
        showDialog(context, message)
    }

    private fun clearCache(context: Context) {
        Utilities.clearCache(context)
    }

    /**
     * Confirms an action. message is used as the title, not as body text. The current dialog is
     * closed first. Both button labels are decoded at runtime; the negative button gets
     * negativeButtonColor, and the positive one keeps the builder's default color.
     */
    @JvmOverloads
    fun showConfirmDialog(
        context: Context,
        message: String? = null,
        listener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        dismiss()
        // title starts as the message. For example, null or "  " leads to the decoded fallback
        // below, while any non-blank text is used as it is.
        var title = message
        if (title == null || title.trim().isEmpty()) {
            // Falls back to a stored default title
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val out = arrayOfNulls<Any>(1)
            decodeString(
                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                67 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 514,
                out
            )
            title = (out[0] as String).intern()
        }
        val builder = CloverDialog.Builder(context).setTitle(title)
        val positiveText = arrayOfNulls<Any>(1)
        decodeString(
            View.resolveSizeAndState(0, 0, 0).toChar(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 9,
            581 - android.os.Process.getGidForName(""),
            positiveText
        )
        val withPositive = builder.setPositiveButton((positiveText[0] as String).intern(), listener)
        val threadTimeMillis = SystemClock.currentThreadTimeMillis()
        val negativeText = arrayOfNulls<Any>(1)
        decodeString(
            ((if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1) + 38713).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 2,
            TextUtils.getTrimmedLength("") + 591,
            negativeText
        )
        // The built dialog goes straight to setDialog, which stores it in this.dialog and shows
        // it.
        this.setDialog(withPositive.setNegativeButton((negativeText[0] as String).intern(), negativeListener, negativeButtonColor).build())
    }

    /**
     * The same confirm dialog, with the button texts given by the caller.
     */
    fun showConfirmDialog(
        context: Context,
        message: String?,
        positiveText: String,
        listener: DialogInterface.OnClickListener?,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        // Unlike the other overload, this one has no blank check: a null or blank message still
        // builds and shows a dialog.
        dismiss()
        val builder = CloverDialog.Builder(context).setTitle(message).setPositiveButton(positiveText, listener)
        this.setDialog(builder.setNegativeButton(negativeText, negativeListener, negativeButtonColor).build())
    }

    /**
     * Shows one of two stored decoded texts as a one-button message: true picks the first and
     * false the second. Neither path closes the current dialog first; the new dialog only replaces
     * the field.
     */
    fun showPromptDialog(context: Context, flag: Boolean) {
        val out = arrayOfNulls<Any>(1)
        if (flag) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            decodeString(
                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                36 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                278 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                out
            )
            showDialog(context, (out[0] as String).intern())
            return
        }
        val minVolume = AudioTrack.getMinVolume()
        val complexToFloat = TypedValue.complexToFloat(0)
        decodeString(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34,
            313 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            out
        )
        showDialog(context, (out[0] as String).intern())
    }

    /**
     * Asks whether to drop unsaved changes. The current dialog is closed first. DISCARD uses
     * positiveButtonColor and closes the screen through dismissAndFinish; CANCEL only closes the
     * dialog.
     */
    fun showDiscardConfirm(context: Context) {
        dismiss()
        val discardListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { _, _ -> dismissAndFinish(context) }

        val cancelListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { _, _ -> dismissSafely() }

        this.dialog = CloverDialog.Builder(context).setTitle("Discard Changes?").setPositiveButton(
            "DISCARD",
            discardListener,
            this.positiveButtonColor
        ).setNegativeButton("CANCEL", cancelListener, this.negativeButtonColor).build()
        this.setDialog(this.dialog!!)
    }

    /**
     * Clears the dialog, then finishes the context only when it is an AppCompatActivity that is
     * not already finishing. Any other kind of context is left open.
     */
    private fun dismissAndFinish(context: Context) {
        dismiss()
        if (context is AppCompatActivity) {
            val activity: Activity = context
            if (activity.isFinishing) {
                return
            } else {
                activity.finish()
            }
        }
    }

    private fun resetDialogs() {
        dismiss()
    }

    /**
     * Does nothing while a tracked dialog is showing. Otherwise it behaves like
     * showDialog(context, message).
     */
    fun showMessageIfNotShowing(context: Context, message: String?) {
        if (isShowing()) {
            return
        } else {
            showDialog(context, message)
        }
    }

    private fun dismissSafely() {
        dismiss()
    }
    private val rowCount = 0

    private val colCount = 0


    /**
     * Closes the current dialog and builds the rate-us layout, with its content text from
     * DeviceSettings. It wires three actions, and each one writes preference values and then
     * closes the dialog. If the build returns null or the layout has no root view, the apply block
     * is skipped and nothing is shown.
     */
    fun showRateUsDialog(context: Context) {
        dismissCurrent()

        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_rate_us)
                .setDismissible(true)
                .build()

        dialog?.rootView?.apply {
            findViewById<AppCompatTextView>(R.id.tv_dialog_content)
                    .text = DeviceSettings.getInstance().contentText

            // The positive button tracks the action and clears the rate-us flag through
            // trackRateUsAction.
            findViewById<CloverButton>(R.id.btn_dialog_positive)
                    .setOnClickListener {
                        trackRateUsAction(context)
                    }

            findViewById<CloverButton>(R.id.btn_dialog_negative)
                    .setOnClickListener {
                        disableRateUs()
                    }

            findViewById<AppCompatTextView>(R.id.tv_no_thanks)
                    .setOnClickListener {
                        disableReminder()
                    }

            setDialog(dialog)
        }
    }

    /**
     * A failure while tracking the start event is only printed. The finally block still writes the
     * decoded flag as false, commits it and shows the toast, and the dialog is closed last.
     */
    private fun trackRateUsAction(context: Context) {
        try {
            CloverStat.trackStart()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            val prefs = PreferencesManager.getInstance()
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(0.toChar(), 16 + Color.blue(0), Process.getThreadPriority(0) + 20 shr 6, keyOut)
            // put returns the object that commit is called on, so the value is saved only when
            // commit runs.
            prefs.put((keyOut[0] as String).intern(), false)
                    .commit()

            Utilities.showToastOnce(context)
        }

        dismissCurrent()
    }

    /**
     * Writes true under one decoded key and 0 under another. Both puts are chained on the same
     * object, so one commit saves both before the dialog closes.
     */
    private fun disableRateUs() {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getSize(0).toChar(), 16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), 1 + android.os.Process.getGidForName(""), keyOut)
        val updated = prefs.put((keyOut[0] as String).intern(), true)
        val keyOut1 = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 16 + (ViewConfiguration.getDoubleTapTimeout() shr 16), 17 + MotionEvent.axisFromString(""), keyOut1)
        updated.put((keyOut1[0] as String).intern(), 0)
                .commit()

        dismissCurrent()
    }

    /**
     * Writes false under a single decoded key, commits it and closes the dialog.
     */
    private fun disableReminder() {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString((1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(), 16 - (ViewConfiguration.getKeyRepeatDelay() shr 16), ViewConfiguration.getMaximumDrawingCacheSize() shr 24, keyOut)
        prefs.put((keyOut[0] as String).intern(), false)
                .commit()

        dismissCurrent()
    }

    /**
     * Follows the same flow as showRateUsDialog, with the refer-friend layout, body text from
     * DeviceSettings and the three referral actions.
     */
    fun showReferFriendDialog(context: Context) {
        dismissCurrent()

        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_refer_friend)
                .setDismissible(true)
                .build()

        dialog?.rootView?.apply {
            findViewById<AppCompatTextView>(R.id.tv_dialog_content)
                    .text = DeviceSettings.getInstance().body

            findViewById<CloverButton>(R.id.btn_dialog_positive)
                    .setOnClickListener {
                        shareReferral(context)
                    }

            findViewById<CloverButton>(R.id.btn_dialog_negative)
                    .setOnClickListener {
                        disableReferral()
                    }

            findViewById<AppCompatTextView>(R.id.tv_no_thanks)
                    .setOnClickListener {
                        dismissReferral()
                    }

            setDialog(dialog)
        }
    }

    /**
     * Sets the referral flag to false, then builds the share link from the DeviceSettings subtitle
     * and opens it.
     */
    private fun shareReferral(context: Context) {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(Gravity.getAbsoluteGravity(0, 0).toChar(), (ViewConfiguration.getPressedStateDuration() shr 16) + 16, 32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), keyOut)
        prefs.put((keyOut[0] as String).intern(), false)
                .commit()

        // The subtitle is a template. One decoded marker is replaced with another decoded text, a
        // second marker is replaced with the session value, and the result is then passed through
        // substringAfterLastMarker.
        val template = DeviceSettings.getInstance().subtitle
        val length = PointF.length(0f, 0f)
        val oldOut = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 10 + (if (length > 0f) 1 else if (length == 0f) 0 else -1), 49 - Process.getElapsedCpuTime().compareTo(0L), oldOut)
        val newOut = arrayOfNulls<Any>(1)
        decodeString((12854 - ExpandableListView.getPackedPositionType(0L)).toChar(), 1 - (ViewConfiguration.getLongPressTimeout() shr 16), 58 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), newOut)
        val replaced = template.replace((oldOut[0] as String).intern(), (newOut[0] as String).intern())
        val sessionTag = SessionHelper.getSessionValue()
        val tagOut = arrayOfNulls<Any>(1)
        decodeString((36492 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), 9 + (Process.myPid() shr 22), 60 + TextUtils.indexOf("", '0'), tagOut)
        val link = Utilities.substringAfterLastMarker(replaced.replace((tagOut[0] as String).intern(), sessionTag))
        // The end event is tracked before the link is opened. If either call throws, a toast with
        // decoded text is shown instead, so each path closes the dialog exactly once.
        try {
            CloverStat.trackEnd()
            Utilities.openUrl(context, link)
        } catch (e: Exception) {
            e.printStackTrace()
            val minVolume = AudioTrack.getMinVolume()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(), 18 + (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1), 68 + TextUtils.indexOf("", "", 0, 0), messageOut)
            Toast.makeText(context, (messageOut[0] as String).intern(), Toast.LENGTH_SHORT).show()
            dismissCurrent()
            return
        }

        dismissCurrent()

    }

    /**
     * Uses the same two-key write as disableRateUs, with the referral keys, and then closes the
     * dialog.
     */
    private fun disableReferral() {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), AndroidCharacter.getMirror('0').code - 32, 32 + (ViewConfiguration.getMinimumFlingVelocity() shr 16), keyOut)
        val updated = prefs.put((keyOut[0] as String).intern(), true)
        val keyOut1 = arrayOfNulls<Any>(1)
        decodeString((46141 + ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(), 16 + (ViewConfiguration.getTapTimeout() shr 16), 85 - MotionEvent.axisFromString(""), keyOut1)
        updated.put((keyOut1[0] as String).intern(), 0)
                .commit()

        dismissCurrent()
    }

    /**
     * Writes false under one decoded key, commits it and closes the dialog.
     */
    private fun dismissReferral() {
        val prefs = PreferencesManager.getInstance()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString((1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar(), 16 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), 32 - (ViewConfiguration.getTapTimeout() shr 16), keyOut)
        prefs.put((keyOut[0] as String).intern(), false)
                .commit()

        dismissCurrent()
    }

    private val primaryCode: Int = 0

    private val secondaryCode: Int = 0

    private fun GlobalDialogs.handleDismiss(onDismiss: DialogInterface.OnDismissListener?, dialogInterface: DialogInterface) {
        limit = (offset + 89) % 128

        visible = false

        if (onDismiss == null) {
            return
        }

        limit = (offset + 5) % 128

        onDismiss!!.onDismiss(dialogInterface)

        offset = (limit + 81) % 128
    }

    private fun GlobalDialogs.invokeCallback(callback: BaseCallback?) {
        try {
            limit = (offset + 37) % 128

            if (limit % 2 != 0) {
                visible = true
                if (callback == null) {
                    return
                }
            } else {
                visible = false
                if (callback == null) {
                    return
                }
            }

            callback!!.onCallback()

            offset = (limit + 15) % 128
        } catch (_t: Throwable) {
            throw _t
        }

    }

    private fun GlobalDialogs.dismissWithListener(onDismiss: DialogInterface.OnDismissListener?, dialogInterface: DialogInterface) {
        offset = (limit + 119) % 128

        visible = false

        onDismiss?.onDismiss(dialogInterface)

        offset = (limit + 25) % 128
    }

    private fun GlobalDialogs.resetWithCallback(callback: BaseCallback?) {
        limit = (offset + 55) % 128

        if (limit % 2 != 0) {
            visible = true
            if (callback == null) {
                return
            }
        } else {
            visible = false
            if (callback == null) {
                return
            }
        }

        try {
            callback!!.onCallback()
        } catch (e: Exception) {
            throw e
        }

        offset = (limit + 109) % 128
    }

    /**
     * Closes the current dialog and shows message with a decoded title and two decoded button
     * labels. The positive button dismisses the dialog and opens a link built from message; the
     * negative button only dismisses.
     */
    fun showMessageWithLink(context: Context, message: String?) {
        dismissCurrentDialog()
        val listener = DialogInterface.OnClickListener { dialog, which ->
            offset = (limit + 9) % 128
            if (offset % 2 != 0) {
                openLink(message, context, dialog!!)
                return@OnClickListener
            }
            openLink(message, context, dialog!!)
            (null as Array<Any?>?)!!.size
        }
        val negativeListener = DialogInterface.OnClickListener { dialog, which ->
            limit = (offset + 23) % 128
            val odd = limit % 2 != 0
            dismissDialog(dialog!!)
            if (odd) {
                (null as Array<Any?>?)!!.size
            }
        }
        // The title, the positive label and the negative label come from three decodeString calls,
        // in that order.
        val os = arrayOfNulls<Any>(1)
        decodeString((47699 - Color.alpha(0)).toChar(), 128 - View.resolveSizeAndState(0, 0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 689, os)
        val text = (os[0] as String).intern()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(((ViewConfiguration.getLongPressTimeout() shr 16) + 38714).toChar(), 2 - TextUtils.indexOf("", ""),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 591, os1)
        val positiveText = (os1[0] as String).intern()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getMode(0).toChar(), 6 - View.getDefaultSize(0, 0),
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 270, os2)
        // Calls the full showDialog, which needs both title and message to be non-blank, so a null
        // or blank message shows nothing.
        showDialog(context, text, message, positiveText, listener, (os2[0] as String).intern(), negativeListener)
        limit = (offset + 5) % 128
        if (limit % 2 == 0) {
            return
        }
        (null as Any?)!!.hashCode()
    }

    // Tries the link with a fixed target package first, then retries without one.
    private fun openLink(message: String?, context: Context, dialog: DialogInterface) {
        // The dialog is closed and the global flag is set before any attempt, so both stay set
        // even if no activity can be started.
        dialog.dismiss()
        Global.getInstance().externalLinkOpened = true

        try {
            var useMessage = false
            if (message != null) {
                if (message.trim().isNotEmpty()) {
                    useMessage = true
                } else {
                    limit = (offset + 41) % 128
                    useMessage = limit % 2 != 0
                }
            }
            // With a usable message, the URI is a decoded prefix, the message, a decoded separator
            // and the app's package name. Otherwise a fixed decoded URI is used.
            if (useMessage) {
                val pkg = context.packageName
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val os = arrayOfNulls<Any>(1)
                decodeString(((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47539).toChar(),
                        56 - (ViewConfiguration.getTouchSlop() shr 8), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 102, os)
                val sb = StringBuilder((os[0] as String).intern()).append(message)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val os1 = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getCapsMode("", 0, 0).toChar(),
                        8 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 158, os1)
                sb.append((os1[0] as String).intern()).append(pkg)
                val os2 = arrayOfNulls<Any>(1)
                decodeString((KeyEvent.keyCodeFromString("") + 65199).toChar(), TextUtils.indexOf("", "", 0, 0) + 26,
                        Color.blue(0) + 167, os2)
                val action = (os2[0] as String).intern()
                val intent = Intent(action, Uri.parse(sb.toString()))
                val os3 = arrayOfNulls<Any>(1)
                decodeString(((ViewConfiguration.getJumpTapTimeout() shr 16) + 9485).toChar(),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19, 193 - View.combineMeasuredStates(0, 0), os3)
                // Setting the package limits the intent to that one app. If no activity there
                // handles it, startActivity throws ActivityNotFoundException, and the catch below
                // moves on to the second attempt.
                intent.`package` = (os3[0] as String).intern()
                context.startActivity(intent)
                return
            }
            val os = arrayOfNulls<Any>(1)
            decodeString((65199 - TextUtils.getOffsetBefore("", 0)).toChar(), 26 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 167, os)
            val action = (os[0] as String).intern()
            val os1 = arrayOfNulls<Any>(1)
            decodeString((TextUtils.lastIndexOf("", '0', 0) + 17891).toChar(), 50 - TextUtils.indexOf("", '0'),
                    ExpandableListView.getPackedPositionType(0L) + 212, os1)
            val intent = Intent(action, Uri.parse((os1[0] as String).intern()))
            val os2 = arrayOfNulls<Any>(1)
            decodeString((TextUtils.indexOf("", '0', 0, 0) + 9486).toChar(), 18 - ExpandableListView.getPackedPositionChild(0L),
                    193 - (ViewConfiguration.getJumpTapTimeout() shr 16), os2)
            intent.`package` = (os2[0] as String).intern()
            context.startActivity(intent)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The second attempt builds the same kind of URI without a package, so any app that
        // handles the action may open it. A failure here is only printed.
        try {
            var useMessage = false
            if (message != null) {
                if (message.trim().isEmpty()) {
                    limit = (offset + 51) % 128
                } else {
                    offset = (limit + 9) % 128
                    useMessage = true
                }
            }
            if (useMessage) {
                val pkg = context.packageName
                val os = arrayOfNulls<Any>(1)
                decodeString((47540 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), 55 - ImageFormat.getBitsPerPixel(0),
                        102 - Color.green(0), os)
                val sb = StringBuilder((os[0] as String).intern()).append(message)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val os1 = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getOffsetBefore("", 0).toChar(), View.MeasureSpec.getSize(0) + 9,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 157, os1)
                sb.append((os1[0] as String).intern()).append(pkg)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val os2 = arrayOfNulls<Any>(1)
                decodeString((65199 - TextUtils.indexOf("", "", 0)).toChar(),
                        27 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        167 - (KeyEvent.getMaxKeyCode() shr 16), os2)
                val action = (os2[0] as String).intern()
                val uri = Uri.parse(sb.toString())
                context.startActivity(Intent(action, uri))
                return
            }
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val os = arrayOfNulls<Any>(1)
            decodeString((65200 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                    android.os.Process.getGidForName("") + 27, 215 - AndroidCharacter.getMirror('0').code, os)
            val action = (os[0] as String).intern()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val elapsedRealtime1 = SystemClock.elapsedRealtime()
            val os1 = arrayOfNulls<Any>(1)
            decodeString((17890 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar(),
                    (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) + 50,
                    KeyEvent.getModifierMetaStateMask().toByte() + 213, os1)
            val uri = Uri.parse((os1[0] as String).intern())
            context.startActivity(Intent(action, uri))
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

    }

    private fun dismissDialog(dialog: DialogInterface) {
        offset = (limit + 69) % 128
        if (offset % 2 != 0) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                throw e
            }
        } else {
            dialog.dismiss()
            (null as Any?)!!.hashCode()
        }
    }

    /**
     * Closes the current dialog, then shows message with a decoded positive label that runs
     * onclick and a decoded negative label with no listener. A null or blank message only closes
     * the current dialog.
     */
    fun showConfirm(context: Context, message: String?, onclick: DialogInterface.OnClickListener) {
        offset = (limit + 93) % 128

        dismissCurrentDialog()

        if (message != null) {
            val isEmpty: Boolean
            if (message.trim().isEmpty()) {
                limit = (offset + 71) % 128
                isEmpty = true
            } else {
                offset = (limit + 61) % 128
                isEmpty = false
            }
            if (!isEmpty) {
                val builder = CloverDialog.Builder(context).setMessage(message)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val os = arrayOfNulls<Any>(1)
                decodeString(((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                        TextUtils.indexOf("", '0', 0) + 9, TextUtils.getTrimmedLength("") + 506, os)
                val builder1 = builder.setPositiveButton((os[0] as String).intern(), onclick)
                val uptimeMillis = SystemClock.uptimeMillis()
                val os1 = arrayOfNulls<Any>(1)
                decodeString(((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6, 271 - Drawable.resolveOpacity(0, 0), os1)
                // also stores the built dialog in the field, and setDialog then stores and shows
                // it.
                setDialog(builder1.setNegativeButton((os1[0] as String).intern()).build().also { dialog = it })
            }
        }
    }

    /**
     * Uses showConfirm with a fixed explanation. Its positive button dismisses the dialog and
     * opens the app's settings screen.
     */
    fun showCameraPrompt(context: Context) {
        showConfirm(context, "Use the camera to upload photos, video and for live video calling",
                DialogInterface.OnClickListener { dialog, which ->
                    offset = (limit + 121) % 128
                    val odd = offset % 2 != 0
                    dismissAndNotify(context, dialog!!)
                    if (!odd) {
                        (null as Any?)!!.hashCode()
                    }
                })

        limit = (offset + 55) % 128
        if (limit % 2 == 0) {
            return
        }
        (null as Array<Any?>?)!!.size
    }

    private fun dismissAndNotify(context: Context, dialog: DialogInterface) {
        limit = (offset + 1) % 128
        dialog.dismiss()
        Utilities.openAppSettings(context)
        offset = (limit + 61) % 128
    }

    private val minLevel: Int = 0
    private val maxLevel: Int = 0

    /**
     * Shows a one-button message whose button dismisses the dialog and then opens the app's
     * settings screen.
     */
    fun showMicrophoneHint(context: Context) {
        showMessageWithAction(context, "Use the microphone for audio and video messages and for live calling", DialogInterface.OnClickListener { dialogInterface, _ -> dismissAndNotify(context, dialogInterface) })
    }

    /*
    * Show call back dialog
    * */
    fun showCallbackDialog(context: Context, msg: String?, mListener: View.OnClickListener? = null, mOkClickListener: View.OnClickListener? = null) {
        // Clears the current dialog first. A non-blank msg is shown in the audio/video state
        // layout, built with setClearable(false) and a dim amount of 0.8. The call-back button is
        // made visible only when both listeners are given; otherwise it keeps the layout's own
        // visibility. Each button closes the dialog before calling its listener, and a null
        // listener just closes it.
        resetDialog()
        if (msg != null && !msg.trim().isEmpty()) {
            dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_audio_video_state).setClearable(false).setDimAmount(0.8f).build()
            if (dialog != null) {
                // Without a root view the method returns, and the built dialog stays stored but is
                // not shown.
                val dialogView = dialog!!.rootView ?: return
                val tv_dialog = dialogView.findViewById<TextView>(R.id.tv_dialog)
                tv_dialog.text = msg
                if (mListener != null) {
                    if (mOkClickListener != null) {
                        val btn_call_back = dialogView.findViewById<CloverButton>(R.id.btn_call_back)
                        btn_call_back.visibility = View.VISIBLE
                    }
                }
                val btn_call_back: CloverButton = dialogView.findViewById(R.id.btn_call_back)
                btn_call_back.setOnClickListener { notifyClickListener(mListener, it) }
                dialogView.findViewById<CloverButton>(R.id.btn_ok).setOnClickListener { invokeClickListener(mOkClickListener, it) }
                setDialog(dialog!!)
            }
        }
    }

    /**
     * Closes and clears first, so a dialog opened by the listener is not cleared afterwards.
     * invokeClickListener below does the same.
     */
    private fun notifyClickListener(listener: View.OnClickListener?, view: View) {
        resetDialog()
        listener?.onClick(view)
    }

    private fun invokeClickListener(listener: View.OnClickListener?, view: View) {
        resetDialog()
        listener?.onClick(view)
    }

    /**
     * Builds the moderator layout and fills tv_2_desc from three decoded parts, with an icon drawn
     * between the second and third parts.
     */
    fun showLiveStreamDialog(context: Context) {
        resetDialog()
        dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_live_stream_mod).setClearable(true).setDimAmount(0.8f).build()
        if (dialog != null) {
            val view = dialog!!.rootView ?: return
            // Got it only closes and clears the dialog.
            view.findViewById<CloverButton>(R.id.btn_got_it).setOnClickListener { _resetDialogs(this) }
            val tv2Desc = view.findViewById<TextView>(R.id.tv_2_desc)
            val textBuilder = SpannableStringBuilder()
            // The text parts are stored encoded and decoded at runtime
            val firstPart = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getTouchSlop() shr 8).toChar(), 4 - (ViewConfiguration.getWindowTouchSlop() shr 8), TextUtils.getTrimmedLength("") + 487, firstPart)
            textBuilder.append((firstPart[0] as String).intern())
            val secondPart = arrayOfNulls<Any>(1)
            decodeString(View.getDefaultSize(0, 0).toChar(), -ExpandableListView.getPackedPositionChild(0L), ExpandableListView.getPackedPositionGroup(0L) + 491, secondPart)
            textBuilder.append((secondPart[0] as String).intern())
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_live_stream_banner_menu)
            if (icon != null) {
                // The icon is sized 20 by 20 dp through Utilities.dpToPx. The ImageSpan covers
                // only the last character appended so far, so the icon is drawn in place of the
                // final character of the second part.
                icon.setBounds(0, 0, Utilities.dpToPx(context, 20f), Utilities.dpToPx(context, 20f))
                textBuilder.setSpan(ImageSpan(icon), textBuilder.length - 1, textBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val thirdPart = arrayOfNulls<Any>(1)
            decodeString(((ViewConfiguration.getFadingEdgeLength() shr 16) + 1229).toChar(), 13 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 492, thirdPart)
            textBuilder.append((thirdPart[0] as String).intern())
            tv2Desc.text = textBuilder
            setDialog(dialog!!)
        }
    }

    /*
    * Shows new live stream welcome dialog
    * */
    fun showNewLiveStreamWelcome(context: Context) {
        // Clears the current dialog, then builds the welcome layout, colors and bolds parts of a
        // fixed description, writes a decoded preference flag and shows the dialog.
        resetDialog()
        dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_new_live_stream_welcome).setClearable(true).setDimAmount(0.8f).build()
        if (dialog != null) {
            val dialogView = dialog!!.rootView ?: return
            val descTitle = "Watch live streams, make friends,\nsend gifts and more!\n\nYou can start your own stream\nby tapping the GO LIVE button"
            var descSpanText = SpannableStringBuilder(descTitle)
            var textColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.actionBlue))
            // descText is the same builder object as descSpanText, so the index lookups search
            // exactly the text that receives the spans.
            val descText: CharSequence = descSpanText
            // Span boundaries are located by runtime-decoded marker strings
            val colorStart = arrayOfNulls<Any>(1)
            decodeString(AndroidCharacter.getMirror('0') - 48, 7 - (ViewConfiguration.getDoubleTapTimeout() shr 16), 413 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), colorStart)
            val colorStartIndex = descText.indexOf((colorStart[0] as String).intern())
            val colorEnd = arrayOfNulls<Any>(1)
            decodeString((Color.rgb(0, 0, 0) + 16777216).toChar(), 7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), 414 - SystemClock.elapsedRealtime().compareTo(0L), colorEnd)
            // The color span runs from the start marker's index to the end marker's index plus 7.
            // If a marker is missing from the text, indexOf gives -1 and setSpan throws for the
            // negative range.
            descSpanText.setSpan(textColorSpan, colorStartIndex, descText.indexOf((colorEnd[0] as String).intern()) + 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = arrayOfNulls<Any>(1)
            decodeString(View.MeasureSpec.getMode(0).toChar(), KeyEvent.normalizeMetaState(0) + 7, TextUtils.getTrimmedLength("") + 413, boldStart)
            val boldStartIndex = descText.indexOf((boldStart[0] as String).intern())
            val boldEnd = arrayOfNulls<Any>(1)
            decodeString((-1 - MotionEvent.axisFromString("")).toChar(), 7 - Drawable.resolveOpacity(0, 0), 413 - TextUtils.indexOf("", "", 0, 0), boldEnd)
            // The bold span is located the same way, with its own pair of decoded markers and the
            // same offset of 7.
            descSpanText.setSpan(boldSpan, boldStartIndex, descText.indexOf((boldEnd[0] as String).intern()) + 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            dialogView.findViewById<AppCompatTextView>(R.id.tv_description).setText(descSpanText)
            dialogView.findViewById<CloverButton>(R.id.btn_got_it).setOnClickListener { _clearDialogs(this) }
            val manager = PreferencesManager.getInstance()
            val uptimeMillis = SystemClock.uptimeMillis()
            val flagKey = arrayOfNulls<Any>(1)
            decodeString((uptimeMillis.compareTo(0L) - 1).toChar(), Color.argb(0, 0, 0, 0) + 12, Color.rgb(0, 0, 0) + 16777636, flagKey)
            // A decoded preference flag is written as false and committed before the dialog is
            // shown.
            manager.put((flagKey[0] as String).intern(), false).commit()
            setDialog(dialog!!)
        }
    }

    /*
   * Shows the earn bonus gems dialog
   * */
    fun showEarnBonusGems(context: Context) {
        // Does not close the current dialog first; the new one only takes its place in the field.
        val dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_earn_bonus_gems_model).setClearable(true).setDimAmount(0.8f).build()
        if (dialog != null) {
            val view = dialog.rootView ?: return
            // Tapping the image runs Utilities.handleDialogAction and then dismisses this dialog
            // directly, without clearing the stored field.
            view.findViewById<AppCompatImageView>(R.id.iv_earn_bonus_gems_model).setOnClickListener { runActionAndDismiss(context, dialog) }
            val manager = PreferencesManager.getInstance()
            val flagKey = arrayOfNulls<Any>(1)
            decodeString(Gravity.getAbsoluteGravity(0, 0).toChar(), 24 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), 347 - TextUtils.getOffsetBefore("", 0), flagKey)
            manager.put((flagKey[0] as String).intern(), false).commit()
            setDialog(dialog)
        }
    }
    private val titleRes: Int = 0
    private val messageRes = 0

    /**
     * Closes the current dialog and builds the explainer as cancelable with a scale of 0.8. OK
     * closes and clears it.
     */
    fun showFindFriendsExplainer(context: Context) {
        resetDialogState()
        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_find_friends_explainer)
                .setCancelable(true)
                .setScale(0.8f)
                .build()

        if (dialog != null) {
            val rootView = dialog.rootView
            if (rootView != null) {
                val btnOk = rootView.findViewById<CloverButton>(R.id.btn_ok)
                btnOk.setOnClickListener { _resetDialogs(this) }
            }
        }
        // A null build still reaches setDialog, which returns without showing anything.
        setDialog(dialog)
    }

    /**
     * Closes the current dialog and stores the start dialog before filling it in. Continue closes
     * it and then calls clickListener with the layout root.
     */
    fun liveStreamStartDialog(context: Context, clickListener: View.OnClickListener) {
        resetDialogState()
        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_live_stream_start)
                .setCancelable(true)
                .setScale(0.8f)
                .build()
        this.dialog = dialog

        if (dialog != null) {

            val rootView = dialog.rootView
            if (rootView != null) {

                // The legal text is fixed. The link ranges are found in it by searching for
                // decoded substrings.
                val spannableString = SpannableStringBuilder("By tapping Continue, I agree to the Terms of Use & the livestreaming Content and Conduct Policy and understand that breaking the rules may result in account removal.")

                // The texts to link are decoded at runtime; decodeString() stores the result in the given array
                val firstCheck = arrayOfNulls<Any>(1)
                decodeString((-1 - MotionEvent.axisFromString("")).toChar(), KeyEvent.normalizeMetaState(0) + 12,
                        431 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), firstCheck)
                // Spans, the rules list and link movement are set up only when both checks find
                // their text. Otherwise the text is still set below, but without links or rules.
                if (spannableString.indexOf((firstCheck[0] as String).intern()) >= 0) {
                    val secondCheck = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.indexOf("", "", 0, 0).toChar(), 25 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 444, secondCheck)
                    if (spannableString.indexOf((secondCheck[0] as String).intern()) >= 0) {
                        val firstSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                Utilities.showTermsOfUse(context)
                            }
                        }
                        val firstStart = arrayOfNulls<Any>(1)
                        decodeString(View.resolveSize(0, 0).toChar(), 12 - (ViewConfiguration.getTapTimeout() shr 16),
                                432 - TextUtils.getCapsMode("", 0, 0), firstStart)
                        val firstStartIndex = spannableString.indexOf((firstStart[0] as String).intern())
                        val firstEnd = arrayOfNulls<Any>(1)
                        decodeString(KeyEvent.getDeadChar(0, 0).toChar(), 12 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 432, firstEnd)
                        // The end index is the end marker's position plus 12, so the span reaches
                        // 12 characters past the point where that marker starts.
                        spannableString.setSpan(firstSpan, firstStartIndex,
                                spannableString.indexOf((firstEnd[0] as String).intern()) + 12,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                        val secondSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                Utilities.showLiveStreamingPolicy(context)
                            }
                        }
                        val secondStart = arrayOfNulls<Any>(1)
                        decodeString(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                                26 - Color.argb(0, 0, 0, 0),
                                444 - AudioTrack.getMinVolume().compareTo(0.0f), secondStart)
                        val secondStartIndex = spannableString.indexOf((secondStart[0] as String).intern())
                        val secondEnd = arrayOfNulls<Any>(1)
                        decodeString((TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), KeyEvent.keyCodeFromString("") + 26,
                                445 - ViewConfiguration.getScrollFriction().compareTo(0.0f), secondEnd)
                        // The second span uses the same pattern, ending 26 characters past the
                        // start of its end marker.
                        spannableString.setSpan(secondSpan, secondStartIndex,
                                spannableString.indexOf((secondEnd[0] as String).intern()) + 26,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                        //Build rules
                        val adapter = LiveStreamStartDialogAdapter()
                        // The rules come from a string array resource and are copied into the
                        // adapter's list.
                        val rules: Array<String> = context.getResources().getStringArray(R.array.live_stream_rules)
                        adapter.getRules().addAll(rules.toList())

                        // Init the recycler view
                        val rvRules = rootView.findViewById<RecyclerView>(R.id.rv_live_rules)
                        rvRules.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
                        rvRules.isVerticalScrollBarEnabled = true
                        rvRules.setAdapter(adapter)

                        // LinkMovementMethod is what lets taps on the ClickableSpans reach their
                        // onClick.
                        rootView.findViewById<BaseTextView>(R.id.tv_legal_terms).movementMethod = LinkMovementMethod.getInstance()
                    }
                }

                // Set terms text
                val tvLegalTerms = rootView.findViewById<BaseTextView>(R.id.tv_legal_terms)
                tvLegalTerms.text = spannableString

                val btnContinue = rootView.findViewById<CloverButton>(R.id.btn_continue)
                // Continue closes and clears this dialog first, then passes the layout root to
                // clickListener.
                btnContinue.setOnClickListener {
                    notifyClickListener(this, clickListener, rootView)
                }
                setDialog(this.dialog)
            }
        }
    }

    /**
     * Closes the current dialog, then shows the VIP lounge rows for the tiers found in vipLounge,
     * but only while a decoded preference flag reads true.
     */
    fun showVipLoungeFirstTime(context: Context, vipLounge: VIPLounge) {
        resetDialogState()

        val manager = PreferencesManager.getInstance()
        val keyArgs = arrayOfNulls<Any>(1)
        decodeString((36086 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                13 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                469 - TextUtils.indexOf("", '0', 0), keyArgs)
        // key is the preference written at the end. The branch with no root view replaces it with
        // another decoded key.
        var key = (keyArgs[0] as String).intern()
        val flagArgs = arrayOfNulls<Any>(1)
        decodeString((TextUtils.indexOf("", "") + 36086).toChar(), View.MeasureSpec.getMode(0) + 12,
                470 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), flagArgs)
        // If the flag reads false, the method returns before building anything; the current dialog
        // has already been closed.
        if (!manager.getFlag((flagArgs[0] as String).intern())) {
            return
        }

        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_live_stream_vip_lounge_first_time_vip)
                .setCancelable(true)
                .setScale(0.8f)
                .build()
        this.dialog = dialog

        val rootView = dialog?.rootView
        if (rootView != null) {
            val tvVipLevelBlack: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_black)
            val tvVipRankBlack: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_black)
            val tvVipLevelGold: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_gold)
            val tvVipRankGold: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_gold)
            val tvVipLevelSilver: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_silver)
            val tvVipRankSilver: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_silver)
            val tvVipLevelBronze: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_bronze)
            val tvVipRankBronze: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_bronze)
            // All eight rows start hidden, so only the tiers found in badgeLevels appear.
            tvVipLevelBlack.visibility = View.GONE
            tvVipRankBlack.visibility = View.GONE
            tvVipLevelGold.visibility = View.GONE
            tvVipRankGold.visibility = View.GONE
            tvVipLevelSilver.visibility = View.GONE
            tvVipRankSilver.visibility = View.GONE
            tvVipLevelBronze.visibility = View.GONE
            tvVipRankBronze.visibility = View.GONE
            var itemCount = 0
            // A later badge level with the same tier overwrites the text of an earlier one.
            // itemCount counts entries shown, not distinct tiers.
            for (i in 0 until vipLounge.badgeLevels.size) {
                val badgeLevel = vipLounge.badgeLevels[i] as BadgeLevel
                val name: String = badgeLevel.label.uppercase(Locale.US)
                val level = badgeLevel.pages
                // Rank text: decoded prefix, the level number and a decoded suffix
                val prefixArgs = arrayOfNulls<Any>(1)
                decodeString((32928 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                        482 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), prefixArgs)
                val rankBuilder = StringBuilder((prefixArgs[0] as String).intern()).append(level)
                val suffixArgs = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 486, suffixArgs)
                val rank: String = rankBuilder.append((suffixArgs[0] as String).intern()).toString()
                // Only display VIP levels greater than 0, and less than 100
                if (badgeLevel.pages > 0 && badgeLevel.pages < 100) {
                    // Tiers 1 to 4 map to the black, gold, silver and bronze rows, and any other
                    // tier is skipped. For example, pages 5 with tier 2 fills the gold row, while
                    // pages 0 or 100 stays hidden whatever the tier.
                    if (badgeLevel.tier == 1) {
                        itemCount++
                        tvVipLevelBlack.visibility = View.VISIBLE
                        tvVipRankBlack.visibility = View.VISIBLE
                        tvVipLevelBlack.text = name
                        tvVipRankBlack.text = rank
                    } else if (badgeLevel.tier == 2) {
                        itemCount++
                        tvVipLevelGold.visibility = View.VISIBLE
                        tvVipRankGold.visibility = View.VISIBLE
                        tvVipLevelGold.text = name
                        tvVipRankGold.text = rank
                    } else if (badgeLevel.tier == 3) {
                        itemCount++
                        tvVipLevelSilver.visibility = View.VISIBLE
                        tvVipRankSilver.visibility = View.VISIBLE
                        tvVipLevelSilver.text = name
                        tvVipRankSilver.text = rank
                    } else if (badgeLevel.tier == 4) {
                        itemCount++
                        tvVipLevelBronze.visibility = View.VISIBLE
                        tvVipRankBronze.visibility = View.VISIBLE
                        tvVipLevelBronze.text = name
                        tvVipRankBronze.text = rank
                    }
                }
            }
            // When no row is shown, the dialog is closed and the method returns before the
            // preference write, so the flag keeps its current value.
            if (itemCount > 0) {
                val btnGotIt = rootView.findViewById<View>(R.id.btn_got_it)!! as CloverButton
                btnGotIt.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Got it switches off the global showVipLounge value and then closes and
                        // clears the dialog.
                        Global.instance().showVipLounge = false
                        resetDialogState()
                    }
                })
                setDialog(this.dialog)
            } else {
                resetDialogState()
                return
            }
        } else {
            val fallbackArgs = arrayOfNulls<Any>(1)
            decodeString((ExpandableListView.getPackedPositionGroup(0L) + 36086).toChar(), 12 - View.MeasureSpec.getMode(0),
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 470, fallbackArgs)
            key = (fallbackArgs[0] as String).intern()
        }
        // Runs after the dialog is shown, or when the layout had no root view, and writes false
        // under key.
        val prefs = PreferencesManager.getInstance()
        prefs.put(key, false).commit()
    }

    /**
     * Shows a titled confirm with a red BAN button and a blue CANCEL button. Title and message
     * must both be non-null and non-blank; otherwise nothing is built and the current dialog
     * stays.
     */
    @JvmOverloads
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        btnconfirm: DialogInterface.OnClickListener? = null,
        btnskip: DialogInterface.OnClickListener?= null,
        dismissListener: DialogInterface.OnDismissListener? = null) {

        title?.let {
            if(it.trim().isNotEmpty()) {
                if(message != null) {
                    if(message.trim().isNotEmpty()) {

                        dialog = CloverDialog.Builder(context)
                            .setTitle(it)
                            .setMessage(message)
                            .setPositiveButton("BAN", btnconfirm, R.color.red)
                            .setNegativeButton("CANCEL", btnskip, R.color.text_blue)
                            .setOnDismissListener(dismissListener)
                            .create()

                        setDialog(dialog)
                    }
                }
            }
        }
    }

    /**
     * Closes the current dialog, then shows status in the audio/video layout with the camera icon
     * and the call-back button hidden. OK closes the dialog and notifies listener. A null or blank
     * status leaves no dialog.
     */
    fun showStreamStatus(context: Context, status: String?, listener: View.OnClickListener?) {
        clearDialog()

        status?.let {
            if(it.trim().isNotEmpty()) {
                dialog = CloverDialog.Builder(context)
                    .setLayout(R.layout.dialog_audio_video_state)
                    .setClearable(false)
                    .setWidthRatio(0.8f)
                    .create()

                // Without a root view the method returns, and the built dialog stays stored but is
                // not shown.
                val layout = dialog?.rootView ?: return

                with(layout) {
                    findViewById<TextView>(R.id.tv_dialog)!!.text = it
                    findViewById<AppCompatImageView>(R.id.iv_dialog)!!.setImageResource(R.drawable.icon_livestreaming_modal_icon_camera)
                    findViewById<View>(R.id.btn_call_back).visibility = View.GONE
                    findViewById<CloverButton>(R.id.btn_ok).setOnClickListener { notifyClickListener(listener, it) }
                }

                setDialog(dialog)
            }
        }
    }

    /**
     * Builds a locked-PIN notice with a decoded title, a fixed message and one decoded button that
     * has no listener. It does not close the current dialog first, and a null build is not shown.
     */
    fun showPinLockedDialog(context: Context) {
        val builder = CloverDialog.Builder(context)

        val titleOut = arrayOfNulls<Any>(1)
        val maxVolume = AudioTrack.getMaxVolume()
        decodeString(
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            TextUtils.getTrimmedLength("") + 36,
            654 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            titleOut
        )
        val messageBuilder = builder
            .setTitle((titleOut[0] as String).intern())
            .setMessage(
                "There were 3 failed attempts at entering your payment PIN code. To keep your account secure, we have temporarily disabled this feature.\nContact support@helpdesk.example for more info."
            )

        val buttonOut = arrayOfNulls<Any>(1)
        decodeString(
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 38714).toChar(),
            2 - (ViewConfiguration.getTouchSlop() shr 8),
            591 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            buttonOut
        )
        val pinDialog = messageBuilder
            .setPositiveButton((buttonOut[0] as String).intern())
            .create()

        pinDialog?.let {
            setDialog(it)
        }
    }

    /**
     * Returns at once while a tracked dialog is showing. Otherwise it builds the validation
     * layout, whose button closes and clears the dialog before calling listener. If the layout has
     * no root view, the method returns and the built dialog stays stored without being shown.
     */
    fun showAccountValidation (context: Context, listener: View.OnClickListener) {
        if(isShowing()) return

        dialog = CloverDialog.Builder(context)
            .setLayout(R.layout.dialog_profile_account_validation)
            .setClearable(true)
            .create()

        dialog?.rootView?.let {
            with(it){
                findViewById<CloverButton>(R.id.btn_dialog).setOnClickListener { it1 ->
                    clearDialog()
                    listener.onClick(it1)
                }
            }
        }?:return

        setDialog(dialog)
    }

    fun showUnknownError (context: Context) {
        showMessage(context = context, message = "An unknown error has occurred.\nPlease try again later.")
    }

    /**
     * Returns whether code was handled. 9999 shows the stored error text and 100000 the
     * unknown-error message; any other code returns false and shows nothing. For example, 100000
     * shows the fixed unknown-error text here, whereas showErrorDialog(context, 100000, message,
     * true) shows a decoded text.
     */
    fun handleErrorCode (context: Context, code: Int) : Boolean{
        return when (code) {
            9999 -> {
                showErrorDialog(context)
                true
            }

            100000 -> {
                showUnknownError(context)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Decodes a message and passes it on with code 9999 and fromWebView true. That path ignores
     * the message and shows its own stored text for 9999.
     */
    fun showErrorDialog(context: Context) {
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42,
            370 - TextUtils.lastIndexOf("", '0'),
            messageOut
        )
        showErrorDialog(context, 9999, (messageOut[0] as String).intern(), true)
    }
    private val dialogType: Int = 0
    private val buttonStyle: Int = 0

    /**
     * Forwards to showTwoButtonDialog with no dismiss listener, so a blank title shows nothing.
     */
    fun showTwoButtonMessage(
        context: Context,
        title: String?,
        positiveButtonText: String,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonText: String,
        onNegativeClick: DialogInterface.OnClickListener?
    ) {
        showTwoButtonDialog(context, title, positiveButtonText, onPositiveClick, negativeButtonText, onNegativeClick, null)
    }

    /**
     * Keeps the default positive label and no positive listener. Only the negative label and its
     * listener come from the caller, and both title and message must be non-blank.
     */
    fun showThreeButtonMessage(
        context: Context,
        title: String?, message: String?,
        negativeButtonText: String,
        onNegativeClick: DialogInterface.OnClickListener?
    ) {
        showDialog(context, title, message, negBtnText = negativeButtonText, negOnCLick = onNegativeClick)
    }

    /**
     * title is shown as the message body of a one-button dialog, so a blank title shows nothing.
     */
    fun showLabelMessage(context: Context, title: String?) {
        showMessage(context, title, null, null)
    }

    fun showOptionMessage(context: Context, title: String?, listener: DialogInterface.OnClickListener?) {
        showMessage(context, title, listener, null)
    }

    fun showLabelMessage(context: Context, title: String?, listener: DialogInterface.OnClickListener?) {
        showMessage(context, title, listener, null)
    }
}
