package co.calvotro.clover.customviews

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.Utilities

class GlobalDialogs {

    companion object {
        private var instance: GlobalDialogs? = null

        // Rolling counters whose parity picks between equivalent code paths.
        private var limit = 0
        private var offset = 0
    }

    /**
     * True while this helper considers a dialog shown. It is reset in the dismiss paths.
     */
    private var visible: Boolean = false

    /**
     * The dialog last built by showConfirm, or null if none has been built.
     */
    private var dialog: CloverDialog? = null

    private val primaryCode: Int

    private val secondaryCode: Int

    private fun GlobalDialogs.handleDismiss(onDismiss: DialogInterface.OnDismissListener?, dialogInterface: DialogInterface) {
        // Every counter update is taken modulo 128, so a non-negative counter stays in 0..127. For
        // example, (100 + 89) % 128 = 61.
        limit = (offset + 89) % 128

        // The flag is cleared before the caller's listener runs, so the listener already sees the
        // dialog as not visible.
        visible = false

        // With no listener, only the flag is cleared.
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

            // Counter parity picks the flag value. The flag is set whether or not a callback is
            // present.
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

        // A null listener only clears the flag.
        onDismiss?.onDismiss(dialogInterface)

        offset = (limit + 25) % 128
    }

    private fun GlobalDialogs.resetWithCallback(callback: BaseCallback?) {
        limit = (offset + 55) % 128

        // The flag follows counter parity, as in invokeCallback. A null callback returns after the
        // flag is set.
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

    fun showMessage(context: Context, message: String?) {
        // Any open dialog is closed first, so this call replaces it rather than stacking a second
        // one.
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
        val listener1 = DialogInterface.OnClickListener { dialog, which ->
            limit = (offset + 23) % 128
            val odd = limit % 2 != 0
            dismissDialog(dialog!!)
            if (odd) {
                (null as Array<Any?>?)!!.size
            }
        }
        val os = arrayOfNulls<Any>(1)
        decodeString((47699 - Color.alpha(0)).toChar(), 128 - View.resolveSizeAndState(0, 0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 689, os)
        // Each decoded string comes back through a one-slot array and is interned before use.
        val text = (os[0] as String).intern()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(((ViewConfiguration.getLongPressTimeout() shr 16) + 38714).toChar(), 2 - TextUtils.indexOf("", ""),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 591, os1)
        val positiveText = (os1[0] as String).intern()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getMode(0).toChar(), 6 - View.getDefaultSize(0, 0),
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 270, os2)
        // The positive button opens the link and the negative button only dismisses.
        showDialog(context, text, positiveText, listener, (os2[0] as String).intern(), listener1)
        limit = (offset + 5) % 128
        if (limit % 2 == 0) {
            return
        }
        (null as Any?)!!.hashCode()
    }

    // Tries the link with a fixed target package first, then retries without one.
    private fun openLink(message: String?, context: Context, dialog: DialogInterface) {
        // The dialog is closed before launching, so it is gone whether or not an activity starts.
        dialog.dismiss()
        // The flag is set before any launch is tried, so it stays true even when both attempts
        // fail.
        Global.getInstance().externalLinkOpened = true

        try {
            var useMessage = false
            if (message != null) {
                if (message.trim().isNotEmpty()) {
                    useMessage = true
                } else {
                    limit = (offset + 41) % 128
                    // A blank message can still be used here, depending on counter parity. The
                    // retry below never uses a blank message.
                    useMessage = limit % 2 != 0
                }
            }
            // The URI is the decoded prefix, then the message, then a decoded separator, then this
            // app's package name.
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
                // Pinning the intent to one package means startActivity throws when that package
                // cannot handle it, which sends control to the second attempt below.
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

        try {
            var useMessage = false
            if (message != null) {
                // A null or whitespace-only message goes to the link that does not include the
                // message.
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

    fun showConfirm(context: Context, message: String?, onclick: DialogInterface.OnClickListener) {
        offset = (limit + 93) % 128

        // The existing dialog is dismissed even when the message turns out null or blank and no
        // new dialog is shown.
        dismissCurrentDialog()

        // A null or whitespace-only message leaves no dialog on screen.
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
                // Only the positive button gets the caller's listener; the negative button is
                // given text alone.
                val builder1 = builder.setPositiveButton((os[0] as String).intern(), onclick)
                val uptimeMillis = SystemClock.uptimeMillis()
                val os1 = arrayOfNulls<Any>(1)
                decodeString(((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6, 271 - Drawable.resolveOpacity(0, 0), os1)
                // The new dialog is kept in the field and handed to setDialog, so a later
                // dismissCurrentDialog can reach it.
                setDialog(builder1.setNegativeButton((os1[0] as String).intern()).build().also { dialog = it })
            }
        }
    }

    fun showCameraPrompt(context: Context) {
        showConfirm(context, "Use the camera to upload photos, video and for live video calling",
                DialogInterface.OnClickListener { dialog, which ->
                    offset = (limit + 121) % 128
                    val odd = offset % 2 != 0
                    // The confirm button closes the prompt and then opens this app's settings
                    // screen.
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
        // Dismissing comes before opening settings, so the prompt is not left behind the settings
        // screen.
        dialog.dismiss()
        Utilities.openAppSettings(context)
        offset = (limit + 61) % 128
    }
}
