package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Analytic.CloverStat
import co.calvotro.clover.Utilities.DeviceSettings
import co.calvotro.clover.Utilities.Utilities

class GlobalDialogs {

    private var dialog: CloverDialog? = null
    private var visible: Boolean = false
    private val rowCount = 0

    private val colCount = 0

    companion object {
        private var instance: GlobalDialogs? = null
        private var decodeKey: Long = 0
        private var encodedChars: CharArray? = null
        private var evenCounter: Int = 0
        private var oddCounter: Int = 0
    }


    fun showRateUsDialog(context: Context) {
        // Any dialog already showing is closed first, so this class holds at most one open dialog.
        dismissCurrent()

        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_rate_us)
                .setDismissible(true)
                .build()

        // If build() or rootView returns null, nothing is wired or recorded, but the earlier
        // dialog has still been dismissed.
        dialog?.rootView?.apply {
            findViewById<AppCompatTextView>(R.id.tv_dialog_content)
                    .text = DeviceSettings.getInstance().contentText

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

    private fun trackRateUsAction(context: Context) {
        // The finally block stores the flag and shows the toast even when tracking throws, so a
        // failing stat call never leaves the prompt re-showable.
        try {
            CloverStat.trackStart()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            val prefs = PreferencesManager.getInstance()
            val keyOut = arrayOfNulls<Any>(1)
            // decodeString writes its result into the first slot of keyOut; the cast below throws
            // if that slot is left null or is not a String.
            decodeString(0.toChar(), 16 + Color.blue(0), Process.getThreadPriority(0) + 20 shr 6, keyOut)
            prefs.getFlag((keyOut[0] as String).intern(), false)
                    .commit()

            Utilities.showToastOnce(context)
        }

        // Runs after the finally block, so the dialog closes whether or not tracking succeeded.
        dismissCurrent()
    }

    private fun disableRateUs() {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getSize(0).toChar(), 16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), 1 + android.os.Process.getGidForName(""), keyOut)
        // Both keys are written on the same chained object and saved by the single commit below,
        // so they are stored together or not at all.
        val updated = prefs.getFlag((keyOut[0] as String).intern(), true)
        val keyOut1 = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 16 + (ViewConfiguration.getDoubleTapTimeout() shr 16), 17 + MotionEvent.axisFromString(""), keyOut1)
        updated.getFlag((keyOut1[0] as String).intern(), 0)
                .commit()

        dismissCurrent()
    }

    private fun disableReminder() {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString((1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(), 16 - (ViewConfiguration.getKeyRepeatDelay() shr 16), ViewConfiguration.getMaximumDrawingCacheSize() shr 24, keyOut)
        prefs.getFlag((keyOut[0] as String).intern(), false)
                .commit()

        dismissCurrent()
    }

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

    private fun shareReferral(context: Context) {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(Gravity.getAbsoluteGravity(0, 0).toChar(), (ViewConfiguration.getPressedStateDuration() shr 16) + 16, 32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), keyOut)
        // The flag is committed before the link is opened, so it persists even when opening the
        // URL fails.
        prefs.getFlag((keyOut[0] as String).intern(), false)
                .commit()

        val template = DeviceSettings.getInstance().subtitle
        val length = PointF.length(0f, 0f)
        val oldOut = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 10 + (if (length > 0f) 1 else if (length == 0f) 0 else -1), 49 - Process.getElapsedCpuTime().compareTo(0L), oldOut)
        val newOut = arrayOfNulls<Any>(1)
        decodeString((12854 - ExpandableListView.getPackedPositionType(0L)).toChar(), 1 - (ViewConfiguration.getLongPressTimeout() shr 16), 58 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), newOut)
        // The first decoded value is replaced in the template, and the session tag is substituted
        // into that result, so the order of the two replacements matters.
        val replaced = template.replace((oldOut[0] as String).intern(), (newOut[0] as String).intern())
        val sessionTag = SessionHelper.getSessionTag()
        val tagOut = arrayOfNulls<Any>(1)
        decodeString((36492 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), 9 + (Process.myPid() shr 22), 60 + TextUtils.indexOf("", '0'), tagOut)
        val link = Utilities.substringAfterLastMarker(replaced.replace((tagOut[0] as String).intern(), sessionTag))
        // trackEnd runs before openUrl, so a throw from tracking also skips opening the link and
        // falls into the toast path.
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
            // Returns early because the dialog was already dismissed above; every exit from this
            // method closes the dialog exactly once.
            return
        }

        dismissCurrent()

    }

    private fun disableReferral() {
        val prefs = PreferencesManager.getInstance()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), AndroidCharacter.getMirror('0').code - 32, 32 + (ViewConfiguration.getMinimumFlingVelocity() shr 16), keyOut)
        // As in disableRateUs, two keys are written and then committed in one step.
        val updated = prefs.getFlag((keyOut[0] as String).intern(), true)
        val keyOut1 = arrayOfNulls<Any>(1)
        decodeString((46141 + ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(), 16 + (ViewConfiguration.getTapTimeout() shr 16), 85 - MotionEvent.axisFromString(""), keyOut1)
        updated.getFlag((keyOut1[0] as String).intern(), 0)
                .commit()

        dismissCurrent()
    }

    private fun dismissReferral() {
        val prefs = PreferencesManager.getInstance()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString((1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar(), 16 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), 32 - (ViewConfiguration.getTapTimeout() shr 16), keyOut)
        prefs.getFlag((keyOut[0] as String).intern(), false)
                .commit()

        dismissCurrent()
    }

}
