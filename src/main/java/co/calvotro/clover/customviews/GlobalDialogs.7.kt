package co.calvotro.clover.customviews

import android.content.Context
import android.content.DialogInterface
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import co.calvotro.clover.R

// Builds and shows the shared dialogs: confirm, stream status, PIN lock, account
// validation and error dialogs, and dispatches their button clicks.
class GlobalDialogs {

    private var visible = false

    private var dialog: CloverDialog? = null

    companion object {
        private var instance: GlobalDialogs? = null
    }

    /**
     * Shown only when both title and message are non-blank after trimming; otherwise nothing is
     * shown and none of the listeners are attached.
     */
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

    fun showStreamStatus(context: Context, status: String?, listener: View.OnClickListener?) {
        // The current dialog is cleared before the status check, so a null or blank status only
        // dismisses what was showing.
        clearDialog()

        status?.let {
            if(it.trim().isNotEmpty()) {
                dialog = CloverDialog.Builder(context)
                    .setLayout(R.layout.dialog_audio_video_state)
                    .setClearable(false)
                    .setWidthRatio(0.8f)
                    .create()

                // Without a root view the method returns before the dialog is shown.
                val layout = dialog?.getRootView() ?: return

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
     * The dialog is cleared before the listener runs, so a listener that opens another dialog is
     * not dismissed by this click.
     */
    private fun notifyClickListener(listener: View.OnClickListener?, it: View?) {
        clearDialog()
        listener?.onClick(it)
    }

    fun showPinLockedDialog(context: Context) {
        val builder = CloverDialog.Builder(context)

        // decodeString writes its result into element 0; the later cast to String throws if that
        // slot is still null.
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

        // When create() returns null, no dialog is shown.
        pinDialog?.let {
            setDialog(it)
        }
    }

    fun showAccountValidation (context: Context, listener: View.OnClickListener) {
        // Does nothing while isShowing() is true, so an open dialog is never replaced by this one.
        if(isShowing()) return

        dialog = CloverDialog.Builder(context)
            .setLayout(R.layout.dialog_profile_account_validation)
            .setClearable(true)
            .create()

        // If the root view is null, the new dialog is stored in the field but never shown.
        dialog?.getRootView()?.let {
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
     * Returns true only for 9999 and 100000, after showing a dialog; any other code shows nothing
     * and is left to the caller.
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

    fun showErrorDialog(context: Context) {
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42,
            370 - TextUtils.lastIndexOf("", '0'),
            messageOut
        )
        // Uses the same 9999 that handleErrorCode routes here.
        showCodedDialog(context, 9999, (messageOut[0] as String).intern(), true)
    }
}
