package co.calvotro.clover.More.view.Account

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageButton

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout

import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.customviews.RowTextView
import java.util.TreeMap

class AccountNotificationsPushActivity : BaseSessionActivity() {

    private lateinit var layout: ConstraintLayout
    private lateinit var closeButton: ImageButton
    private lateinit var saveButton: RowTextView

    private lateinit var remoteView: RowTextView
    private lateinit var parcelButton: RowTextView
    private lateinit var callbackButton: RowTextView
    private lateinit var clearAllButton: RowTextView

    private lateinit var defaultButton: RowTextView
    private lateinit var proxyButton: RowTextView

    private lateinit var notifyButton: RowTextView
    private lateinit var infoButton: RowTextView
    private lateinit var writeButton: RowTextView
    private lateinit var readButton: RowTextView
    private lateinit var settingsButton: RowTextView

    private var flag = false

    /**
     * Values are boxed Ints. The toggles compare them with == 1, so storing any other type or
     * number reads back as off.
     */
    private var stateMap = TreeMap<String, Any>()

    /**
     * Each row maps to exactly one handler. Rebinding a row here replaces its earlier listener
     * rather than adding a second one.
     */
    private fun setupListeners() {
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed. Back presses go through onBack instead of finishing directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack(this@AccountNotificationsPushActivity)
                }
            }
        )

        closeButton.setOnClickListener { onRefreshClick(this, it) }

        remoteView.setOnClickListener { toggleOption(this) }

        parcelButton.setOnClickListener { toggleParcel(this) }

        clearAllButton.setOnClickListener { toggleCallback(this) }

        saveButton.setOnClickListener { onSaveClick(this, it) }

        notifyButton.setOnClickListener { cancelNotifications(this) }

        readButton.setOnClickListener { markRead(this) }

        infoButton.setOnClickListener { onInfoClick(this, it) }

        settingsButton.setOnClickListener { openSettings(this) }

        writeButton.setOnClickListener { clearAll(this) }

        defaultButton.setOnClickListener { onDefaultClick(this, it) }

        proxyButton.setOnClickListener { refresh(this) }

        callbackButton.setOnClickListener { onCallbackClick(this, it) }

    }

    companion object {

        private fun navigateBack(activity: AccountNotificationsPushActivity) {
            // This re-dispatches through the same dispatcher, so any enabled callback registered
            // above runs instead of the default finish.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // Each state key is decoded at runtime; a stored 1 marks the option as set, 0 as cleared.
        private fun toggleOption(activity: AccountNotificationsPushActivity) {
            // decodeString fills slot 0 of this one-element array. If that slot holds anything but
            // a String, the cast below throws.
            val lookupKey = arrayOfNulls<Any>(1)
            decodeString(
                (64965 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                26 - TextUtils.getOffsetAfter("", 0),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                lookupKey
            )
            // A key that is absent, or maps to anything but the Int 1, counts as off, so the first
            // tap on a fresh map always takes the else branch and stores 1.
            val isOn = activity.stateMap[(lookupKey[0] as String).intern()] == 1
            if (isOn) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (64965 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 27,
                    ViewConfiguration.getTapTimeout() shr 16,
                    storeKey
                )
                // The key used for writing is built separately from the lookup key. The toggle
                // flips only when both resolve to the same string.
                activity.stateMap[(storeKey[0] as String).intern()] = 0
                // The row's look is updated only after the map write, so the view follows the
                // stored state rather than the other way round.
                applyToggle(false, activity.remoteView)
            } else {
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (64965 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    26 - ((Process.getThreadPriority(0) + 20) shr 6),
                    ViewConfiguration.getWindowTouchSlop() shr 8,
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 1
                applyToggle(true, activity.remoteView)
            }
        }

        /**
         * This follows the same read-then-flip pattern as toggleOption, but for the parcel row and
         * its own key.
         */
        private fun toggleParcel(activity: AccountNotificationsPushActivity) {
            val minVolume = AudioTrack.getMinVolume()
            val lookupKey = arrayOfNulls<Any>(1)
            decodeString(
                (TextUtils.indexOf("", "") + 30080).toChar(),
                17 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                26 - ExpandableListView.getPackedPositionGroup(0L),
                lookupKey
            )
            // As in toggleOption, a missing entry reads as off, and the else branch then turns the
            // option on.
            val isOn = activity.stateMap[(lookupKey[0] as String).intern()] == 1
            if (isOn) {
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 30080).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
                    TextUtils.indexOf("", "", 0) + 26,
                    storeKey
                )
                // Writing 0 rather than removing the key keeps the entry in the map, so a later
                // lookup still finds it and reads it as off.
                activity.stateMap[(storeKey[0] as String).intern()] = 0
                applyToggle(false, activity.parcelButton)
            } else {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 30079).toChar(),
                    (Process.myTid() shr 22) + 17,
                    26 - ((Process.getThreadPriority(0) + 20) shr 6),
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 1
                applyToggle(true, activity.parcelButton)
            }
        }

        /**
         * This follows the same pattern for clearAllButton. It is wired to that row even though
         * the name refers to callbacks.
         */
        private fun toggleCallback(activity: AccountNotificationsPushActivity) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val lookupKey = arrayOfNulls<Any>(1)
            decodeString(
                (TextUtils.indexOf("", "") + 47046).toChar(),
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 30,
                43 - KeyEvent.keyCodeFromString(""),
                lookupKey
            )
            // Only an exact Int 1 counts as on. A stored Long or a String "1" would not match.
            val isOn = activity.stateMap[(lookupKey[0] as String).intern()] == 1
            if (isOn) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (47046 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    31 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 42,
                    storeKey
                )
                // The cleared state is stored as 0, which is the same result as the key being
                // absent for any reader that checks == 1.
                activity.stateMap[(storeKey[0] as String).intern()] = 0
                applyToggle(false, activity.clearAllButton)
            } else {
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (47046 - Color.red(0)).toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 32,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 44,
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 1
                applyToggle(true, activity.clearAllButton)
            }
        }

    }

}
