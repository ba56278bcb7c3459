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

class GlobalDialogs {
    private var visible = false
    private var dialog: CloverDialog? = null
    private val redColor = R.color.text_red
    private val blueColor = R.color.text_blue

    fun setDialog(dialog: CloverDialog?) {
        stateA = (stateB + 117) % 128
        if (dialog == null) {
            return
        }
        this.dialog = dialog
        try {
            val builder = dialog.getBuilder()
            var context: Context? = null
            if (builder != null) {
                context = builder.getContext()
                stateA = (stateB + 63) % 128
            }
            val supportFragmentManager: FragmentManager = (context!! as AppCompatActivity).supportFragmentManager
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val os = arrayOfNulls<Any>(1)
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

    fun isShowing(): Boolean {
        stateB = (stateA + 103) % 128
        val dialog = this.dialog ?: return false
        stateA = (stateB + 111) % 128
        stateA = (stateB + 105) % 128
        if (dialog.isEnabled()) {
            stateB = (stateA + 51) % 128
            return true
        }
        return false
    }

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
            this.dialog = null
        }
    }

    @JvmOverloads
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        posBtnText: String = run {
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
            if (title.trim().isEmpty() || message == null) {
                return
            }
            stateA = (stateB + 3) % 128
            if (message.trim().isNotEmpty()) {
                dialog = CloverDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(posBtnText, posOnCLick)
                    .setNegativeButton(negBtnText, negOnCLick)
                    .setOnDismissListener(onDismiss).build()
                setDialog(dialog)
            }
        }
    }

    @JvmOverloads
    fun showMessage(context: Context, message: String?, posOnCLick: DialogInterface.OnClickListener? = null, onDismiss: DialogInterface.OnDismissListener? = null) {
        stateA = (stateB + 61) % 128
        if (message == null) {
            return
        }
        if (message.trim().isEmpty()) {
            return
        }
        val builder = CloverDialog.Builder(context).setMessage(message)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            (View.MeasureSpec.getSize(0) + 38714).toChar(),
            3 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            590 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            os
        )
        dialog = builder.setPositiveButton((os[0] as String).intern(), posOnCLick).setOnDismissListener(onDismiss).build()
        setDialog(dialog)
        stateB = (stateA + 95) % 128
    }

    companion object {
        private var instance: GlobalDialogs? = null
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

        init {
            initTables()
            stateB = (stateA + 37) % 128
        }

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

        private fun setInstance(globalDialogs: GlobalDialogs?) {
            stateA = (stateB + 73) % 128
            instance = globalDialogs
            stateA = (stateB + 87) % 128
        }
    }
}
