package co.calvotro.clover.customviews

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities

class GlobalDialogs {

    companion object {
        private var instance: GlobalDialogs? = null
        private var decodeKey: Long = 0
        private var decodeChars: CharArray? = null

        /**
         * The dialog is dismissed before the app settings screen opens, so it is not still showing
         * when the user comes back.
         */
        private fun dismissAndNotify(context: Context, dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
            Utilities.openAppSettings(context)
        }

        private fun dismissDialog(dialogs: GlobalDialogs) {
            dialogs.dialog?.dismiss()
        }

        private fun clearDialog(dialogs: GlobalDialogs) {
            dialogs.resetDialog()
        }
    }

    private var dialog: CloverDialog? = null

    private var visible: Boolean = false

    private val minLevel: Int
    private val maxLevel: Int

    fun showMicrophoneHint(context: Context) {
        // The action button does not just close the hint: it also opens the app settings through
        // dismissAndNotify.
        showMessageWithAction(context, "Use the microphone for audio and video messages and for live calling", DialogInterface.OnClickListener { dialogInterface, _ -> dismissAndNotify(context, dialogInterface) })
    }

    /*
    * Show call back dialog
    * */
    fun showCallbackDialog(context: Context, msg: String?, mListener: View.OnClickListener? = null, mOkClickListener: View.OnClickListener? = null) {
        // Any dialog already tracked here is cleared first. A null or blank msg therefore still
        // removes the previous dialog, but shows nothing new.
        resetDialog()
        if (msg != null && !msg.trim().isEmpty()) {
            dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_audio_video_state).setClearable(false).setDimAmount(0.8f).build()
            if (dialog != null) {
                // If the root view is missing, the method returns before setDialog, so the built
                // dialog is never shown.
                val dialogView = dialog!!.rootView ?: return
                val tv_dialog = dialogView.findViewById<TextView>(R.id.tv_dialog)
                tv_dialog.text = msg
                if (mListener != null) {
                    // btn_call_back is made visible only when both listeners are non-null.
                    // Otherwise it keeps the visibility set in the layout.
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
     * The dialog is reset before the listener runs, so a listener that opens another dialog is not
     * closed by this reset. A null listener just closes the dialog.
     */
    private fun notifyClickListener(listener: View.OnClickListener?, view: View) {
        resetDialog()
        listener?.onClick(view)
    }

    private fun invokeClickListener(listener: View.OnClickListener?, view: View) {
        resetDialog()
        listener?.onClick(view)
    }

    fun showLiveStreamDialog(context: Context) {
        resetDialog()
        dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_live_stream_mod).setClearable(true).setDimAmount(0.8f).build()
        if (dialog != null) {
            val view = dialog!!.rootView ?: return
            view.findViewById<CloverButton>(R.id.btn_got_it).setOnClickListener { onLiveStreamGotIt(this, it) }
            val tv2Desc = view.findViewById<TextView>(R.id.tv_2_desc)
            val textBuilder = SpannableStringBuilder()
            // The text parts are stored encoded and decoded at runtime
            val firstPart = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getTouchSlop() shr 8).toChar(), 4 - (ViewConfiguration.getWindowTouchSlop() shr 8), TextUtils.getTrimmedLength("") + 487, firstPart)
            // decodeString puts its result in slot 0 of the one-element array, and that slot is
            // read back as a String.
            textBuilder.append((firstPart[0] as String).intern())
            val secondPart = arrayOfNulls<Any>(1)
            decodeString(View.getDefaultSize(0, 0).toChar(), -ExpandableListView.getPackedPositionChild(0L), ExpandableListView.getPackedPositionGroup(0L) + 491, secondPart)
            textBuilder.append((secondPart[0] as String).intern())
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_live_stream_banner_menu)
            if (icon != null) {
                icon.setBounds(0, 0, Utilities.dpToPx(context, 20f), Utilities.dpToPx(context, 20f))
                // The ImageSpan covers only the last character appended so far, so the icon
                // replaces that character. If the drawable is missing, the text shows unchanged.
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
        resetDialog()
        dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_new_live_stream_welcome).setClearable(true).setDimAmount(0.8f).build()
        if (dialog != null) {
            val dialogView = dialog!!.rootView ?: return
            val descTitle = "Watch live streams, make friends,\nsend gifts and more!\n\nYou can start your own stream\nby tapping the GO LIVE button"
            var descSpanText = SpannableStringBuilder(descTitle)
            var textColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.actionBlue))
            // descText and descSpanText are the same object, so the indexOf lookups below search
            // the text that receives the spans.
            val descText: CharSequence = descSpanText
            // Span boundaries are located by runtime-decoded marker strings
            val colorStart = arrayOfNulls<Any>(1)
            decodeString(AndroidCharacter.getMirror('0') - 48, 7 - (ViewConfiguration.getDoubleTapTimeout() shr 16), 413 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), colorStart)
            // The decoded markers must occur in descTitle. indexOf returns -1 for a missing
            // marker, and that would give invalid span bounds.
            val colorStartIndex = descText.indexOf((colorStart[0] as String).intern())
            val colorEnd = arrayOfNulls<Any>(1)
            decodeString((Color.rgb(0, 0, 0) + 16777216).toChar(), 7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), 414 - SystemClock.elapsedRealtime().compareTo(0L), colorEnd)
            // The span ends 7 characters past the start of the end marker, so it also covers those
            // 7 characters.
            descSpanText.setSpan(textColorSpan, colorStartIndex, descText.indexOf((colorEnd[0] as String).intern()) + 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = arrayOfNulls<Any>(1)
            decodeString(View.MeasureSpec.getMode(0).toChar(), KeyEvent.normalizeMetaState(0) + 7, TextUtils.getTrimmedLength("") + 413, boldStart)
            val boldStartIndex = descText.indexOf((boldStart[0] as String).intern())
            val boldEnd = arrayOfNulls<Any>(1)
            decodeString((-1 - MotionEvent.axisFromString("")).toChar(), 7 - Drawable.resolveOpacity(0, 0), 413 - TextUtils.indexOf("", "", 0, 0), boldEnd)
            descSpanText.setSpan(boldSpan, boldStartIndex, descText.indexOf((boldEnd[0] as String).intern()) + 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            dialogView.findViewById<AppCompatTextView>(R.id.tv_description).setText(descSpanText)
            dialogView.findViewById<CloverButton>(R.id.btn_got_it).setOnClickListener { onWelcomeGotIt(this, it) }
            val manager = PreferencesManager.getInstance()
            val uptimeMillis = SystemClock.uptimeMillis()
            val flagKey = arrayOfNulls<Any>(1)
            decodeString((uptimeMillis.compareTo(0L) - 1).toChar(), Color.argb(0, 0, 0, 0) + 12, Color.rgb(0, 0, 0) + 16777636, flagKey)
            // commit() writes the flag synchronously, and this happens before the dialog is shown,
            // so the flag is cleared even if the user never taps "got it".
            manager.setFlag((flagKey[0] as String).intern(), false).commit()
            setDialog(dialog!!)
        }
    }

    /*
   * Shows the earn bonus gems dialog
   * */
    fun showEarnBonusGems(context: Context) {
        // This local dialog hides the field of the same name. No resetDialog runs first, and
        // setDialog receives this local instance.
        val dialog = CloverDialog.Builder(context).setLayout(R.layout.dialog_earn_bonus_gems_model).setClearable(true).setDimAmount(0.8f).build()
        if (dialog != null) {
            val view = dialog.rootView ?: return
            view.findViewById<AppCompatImageView>(R.id.iv_earn_bonus_gems_model).setOnClickListener { onEarnBonusIconClick(context, dialog, it) }
            val manager = PreferencesManager.getInstance()
            val flagKey = arrayOfNulls<Any>(1)
            decodeString(Gravity.getAbsoluteGravity(0, 0).toChar(), 24 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), 347 - TextUtils.getOffsetBefore("", 0), flagKey)
            manager.setFlag((flagKey[0] as String).intern(), false).commit()
            setDialog(dialog)
        }
    }
}
