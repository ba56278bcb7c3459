package co.calvotro.clover.customviews

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import co.calvotro.clover.Utilities.Utilities

class GlobalDialogs {

    private var isActive = false
    private var dialog: CloverDialog? = null
    private val positiveButtonColor: Int
    private val negativeButtonColor: Int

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
            // The dialog is kept in the field so later dismiss and showing checks reach it. A
            // blank title builds nothing and leaves any earlier dialog in place.
            dialog = CloverDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, negativeListener)
                .setOnDismissListener(dismissListener)
                .build()

            // dialog was assigned just above.
            setDialog(dialog!!)
        }
    }

    /**
     * Codes 1000 and 1001 are always silent. Codes 9999 and 100000 replace the message with stored
     * text only when fromWebView is set. Any other case, including those two codes outside a web
     * view, shows message as given.
     */
    fun showErrorDialog(context: Context, errorCode: Int, message: String?, fromWebView: Boolean) {
        // Codes 1000 and 1001 show nothing
        if (errorCode == 1000 || errorCode == 1001) {
            return
        }
        if (fromWebView) {
            if (errorCode == 9999) {
                // Decodes the stored text shown for this code
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val out = arrayOfNulls<Any>(1)
                // decodeString writes its result into the one-slot out array. The String cast
                // throws if the slot is left null or holds another type.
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
        showDialog(context, message)
    }

    private fun clearCache(context: Context) {
        Utilities.clearCache(context)
    }

    fun showConfirmDialog(
        context: Context,
        message: String? = null,
        listener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        // Closes any open dialog first so the confirm replaces it rather than opening beside it.
        dismiss()
        var title = message
        // A null or whitespace-only message falls back to the stored title.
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
        // Only the negative button gets an explicit colour here. The positive button keeps the
        // builder's default.
        this.setDialog(withPositive.setNegativeButton((negativeText[0] as String).intern(), negativeListener, negativeButtonColor).build())
    }

    /**
     * flag picks which of two stored messages is shown.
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

    fun showDiscardConfirm(context: Context) {
        // Closes any open dialog before building the discard prompt.
        dismiss()
        val discardListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { _, _ -> dismissAndFinish(context) }

        val cancelListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { _, _ -> dismissSafely() }

        // DISCARD dismisses and finishes the activity. CANCEL only dismisses, so the screen stays
        // open.
        this.dialog = CloverDialog.Builder(context).setTitle("Discard Changes?").setPositiveButton(
            "DISCARD",
            discardListener,
            this.positiveButtonColor
        ).setNegativeButton("CANCEL", cancelListener, this.negativeButtonColor).build()
        this.setDialog(this.dialog!!)
    }

    private fun dismissAndFinish(context: Context) {
        dismiss()
        // Only an AppCompatActivity context is finished. Any other context just has its dialog
        // dismissed.
        if (context is AppCompatActivity) {
            val activity: Activity = context
            // Skips finish() when the activity is already finishing, so a second tap does not
            // finish it twice.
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

    fun showMessageIfNotShowing(context: Context, message: String?) {
        // While a dialog is showing, the new message is dropped, not queued.
        if (isShowing()) {
            return
        } else {
            showDialog(context, message)
        }
    }

    private fun dismissSafely() {
        dismiss()
    }

    companion object {
        private var instance: GlobalDialogs = GlobalDialogs()
    }
}
